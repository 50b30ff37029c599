package prinetro.photogrid.photocollage.insta.lib.resource;

/**
 * A plain colour entry of a resource list, given by a colour resource id.
 */
public class BMWBColorRes extends BMWBRes {
    private int colorId;

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getColorValue() {
        return getResources().getColor(colorId);
    }
}
