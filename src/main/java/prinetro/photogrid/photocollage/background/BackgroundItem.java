/*
 * Base type for one entry of the background picker: it carries a label, a selection flag and an
 * id, and leaves loading the thumbnail and full image into a view to each subclass.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.Bitmap;
import android.view.View;

public abstract class BackgroundItem {
    private boolean selected=false;
    private String label;
    /**
     * -1 marks an item without an id; BackgroundManager.assignId replaces only this value.
     */
    private int id=-1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public abstract void loadThumbnail(View view, int width, int height, Bitmap bitmap);

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public abstract void loadFullImage(View view, int width, int height, Bitmap bitmap);

    public boolean isSelected() {
        return selected;
    }
}
