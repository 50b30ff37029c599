/*
 * Bottom menu bar that inflates its layout and gives each of its five buttons a listener class
 * that reports the matching MenuBottomItem. Those listeners read itemListener at click time. The
 * callback passed to setOnMenuBarItemClickListener therefore applies to all later clicks, and
 * clicks before it is set are ignored.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.editor.callback.PhotoSaveCallback;

public class ViewMenuBar extends LinearLayout implements PhotoSaveCallback {
    private View backgroundButton;
    private View adjustButton;
    private View stickerButton;
    private View photoButton;
    private View styleButton;

    public enum MenuBottomItem {
        Sticker,
        Style,
        Adjust,
        Photo,
        Background
    }

    public interface MenuItemClickListener {
         void onItemClick(MenuBottomItem item);
    }
    /**
     * Package-private so the button listener classes can read it. Only one listener is held, so
     * setting a new one replaces the old one, and setting null silences the menu.
     */
    MenuItemClickListener itemListener;
    public ViewMenuBar(Context context) {
        super(context);
        init();
    }

    public ViewMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout must be inflated into this bar first, because each findViewById below searches
     * only this bar's own view tree.
     */
    protected void init() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.iq, this, true);
        stickerButton = findViewById(R.id.lu);
        stickerButton.setOnClickListener(new StickerClickListener(this));

        styleButton = findViewById(R.id.lx);
        styleButton.setOnClickListener(new StyleClickListener(this));

        adjustButton = findViewById(R.id.ko);
        adjustButton.setOnClickListener(new AdjustClickListener(this));

        photoButton = findViewById(R.id.le);
        photoButton.setOnClickListener(new PhotoClickListener(this));

        backgroundButton = findViewById(R.id.kp);
        backgroundButton.setOnClickListener(new BackgroundClickListener(this));
    }

    public void setOnMenuBarItemClickListener(MenuItemClickListener listener) {
        itemListener = listener;
    }
}
