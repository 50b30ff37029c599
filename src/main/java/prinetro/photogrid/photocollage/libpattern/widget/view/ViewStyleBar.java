/*
 * Style picker bar that inflates its layout and wires seven style buttons and a confirm button to
 * listener classes, all reporting to one StyleListener. Style buttons call onStyleSelected with
 * their StyleItem, and the confirm view calls onConfirm. The listener is read on each click, so
 * events before it is set are dropped.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.editor.callback.PhotoSaveCallback;

public class ViewStyleBar extends LinearLayout implements PhotoSaveCallback {
    private View style2Button;
    private View style4Button;
    private View style6Button;
    private View style1Button;
    private View style5Button;
    private View style3Button;
    private View style7Button;
    View confirmButton;

    public interface StyleListener {
        void onStyleSelected(StyleItem style);

        void onConfirm();
    }

    public enum StyleItem{
        Style1,
        Style2,
        Style3,
        Style4,
        Style5,
        Style6,
        Style7,
    }
    /**
     * Package-private so the style and confirm click listener classes can read it. It holds at
     * most one listener, and is null until the setter is called.
     */
    StyleListener itemListener;

    public ViewStyleBar(Context context) {
        super(context);
        init();
    }

    public ViewStyleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout must be inflated into this bar first, because every findViewById below searches
     * this bar's own view tree.
     */
    protected void init() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.iw, this, true);
        style1Button = findViewById(R.id.ly);
        style1Button.setOnClickListener(new Style1ClickListener(this));

        style2Button = findViewById(R.id.lz);
        style2Button.setOnClickListener(new Style2ClickListener(this));

        style3Button = findViewById(R.id.m0);
        style3Button.setOnClickListener(new Style3ClickListener(this));

        style4Button = findViewById(R.id.m1);
        style4Button.setOnClickListener(new Style4ClickListener(this));

        style5Button = findViewById(R.id.m2);
        style5Button.setOnClickListener(new Style5ClickListener(this));

        style6Button = findViewById(R.id.m3);
        style6Button.setOnClickListener(new Style6ClickListener(this));

        style7Button = findViewById(R.id.m4);
        style7Button.setOnClickListener(new Style7ClickListener(this));

        // ViewAdjustBar looks up a confirm view with the same id, but each lookup searches only
        // its own bar's inflated layout.
        confirmButton = findViewById(R.id.a2s);
        confirmButton.setOnClickListener(new StyleConfirmClickListener(this));
    }

    /**
     * The setter shares its name with ViewMenuBar's but takes a StyleListener. Passing null stops
     * all style callbacks.
     */
    public void setOnMenuBarItemClickListener(StyleListener listener) {
        itemListener = listener;
    }
}
