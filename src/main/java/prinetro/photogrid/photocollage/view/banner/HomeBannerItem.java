/*
 * Plain data holder for one home banner card: how its image is located, the drawable resource id
 * to load, and which feature type it stands for. HomeBannerAdapter reads the location type and the
 * id; funType is only stored and returned here.
 */
package prinetro.photogrid.photocollage.view.banner;

public class HomeBannerItem {
    /**
     * 图片的加载方式
     */
    private LocationType locationType;

    /**
     * 加载的图片资源id
     */
    private int position;

    /**
     * 功能类型
     */
    private FunType funType;

    public FunType getFunType() {
        return funType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFunType(FunType funType) {
        this.funType = funType;
    }

    public void setLocationType(LocationType locationType) {
        this.locationType = locationType;
    }

    public LocationType getLocationType() {

        return locationType;
    }


    /**
     * Despite its name this returns the image resource id, not a list position.
     */
    public int getPosition() {
        return position;
    }

    public enum LocationType {
        RES,
        ASSERT,
        FILTERED,
        ONLINE,
        CACHE;
    }

    public enum FunType {
        COLLAGE,
        SINGLE,
        FREECOLLAGE,
        PATTERN;
    }
}
