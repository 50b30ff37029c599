package prinetro.photogrid.photocollage.insta.lib.media;

/**
 * A media file of the device, known by its path.
 */
public class BMMediaItemRes {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
