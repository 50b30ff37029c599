package prinetro.photogrid.photocollage.insta.lib.service;

import java.util.List;

/**
 * The device's images grouped by album, newest album first.
 */
public class BMMediaData {
    private final List<List<BMImageMediaItem>> groups;

    public BMMediaData(List<List<BMImageMediaItem>> groups) {
        this.groups = groups;
    }

    public List<List<BMImageMediaItem>> getGroups() {
        return groups;
    }
}
