package prinetro.photogrid.photocollage.insta.lib.resource;

/**
 * A plain colour entry of a resource list, given as a colour value or a colour resource id.
 */
public class BMWBColorRes extends BMWBRes {
    private int colorValue;
    private int colorId;

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
        this.colorId = 0;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getColorValue() {
        return colorId != 0 ? getResources().getColor(colorId) : colorValue;
    }
}
