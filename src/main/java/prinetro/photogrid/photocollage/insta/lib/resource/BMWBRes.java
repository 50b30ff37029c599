package prinetro.photogrid.photocollage.insta.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;

/**
 * One entry of a resource list (filter, background, frame, sticker, template...): a name and an
 * icon that is read from the assets, the app's drawables or a cached file.
 */
public class BMWBRes {

    /** Where a file of the resource lives. */
    public enum LocationType {
        RES, ASSERT, CACHE, ONLINE, FILTERED
    }

    public Context context;
    protected String name;
    protected String displayName;
    protected String iconFileName;
    protected LocationType iconType;
    protected boolean showText;
    /** Set when the icon is the caller's own source bitmap, which the list must not recycle. */
    public boolean usesSourceBitmap;
    protected String id;
    protected boolean selectable = true;
    protected boolean visible = true;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getResName() {
        return name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconPath(String iconPath) {
        this.iconFileName = iconPath;
    }

    public String getIconPath() {
        return iconFileName;
    }

    public String getIconResName() {
        return iconFileName;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }

    public LocationType getIconType() {
        return iconType;
    }

    public void setLocationType(LocationType type) {
        this.iconType = type;
    }

    public LocationType getLocationType() {
        return iconType;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public boolean isShowText() {
        return showText;
    }

    /** The label shown under the icon: the display name, else the name. */
    public String getShowText() {
        return displayName != null ? displayName : name;
    }

    public int getTextColor() {
        return Color.WHITE;
    }

    public boolean hasTextBg() {
        return false;
    }

    public int getTextBgColor() {
        return Color.TRANSPARENT;
    }

    public Bitmap getIconBitmap() {
        return loadBitmap(iconType, iconFileName);
    }

    public Bitmap getBitmap() {
        return getIconBitmap();
    }

    /** Hands the resource's bitmap to the listener; filter resources render theirs first. */
    public void loadBitmapAsync(FilterResultListener listener) {
        listener.onResult(getIconBitmap());
    }

    /** Decodes a file of this resource from where its type says it lives; null if it can't. */
    protected Bitmap loadBitmap(LocationType type, String fileName) {
        if (type == null || fileName == null || context == null) {
            return null;
        }
        switch (type) {
            case ASSERT:
                return BitmapLoader3.loadFromAssets(getResources(), fileName);
            case RES:
                int id = getResources().getIdentifier(fileName, "drawable", context.getPackageName());
                return id == 0 ? null : BitmapFactory.decodeResource(getResources(), id);
            case CACHE:
                return BitmapFactory.decodeFile(fileName);
            default:
                return null;
        }
    }
}
