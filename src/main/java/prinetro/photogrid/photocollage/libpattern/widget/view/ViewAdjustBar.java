/*
 * Adjust panel that inflates its layout and wires three seek bars and five buttons to small
 * listener classes, all reporting to one AdjustListener. Each listener class holds this bar and
 * reads adjustListener when its event fires, so setOnAdjustChangeListener can be called any time
 * after construction. Slider changes arrive as onSeekChanged, with index 0 for space and 1 for
 * rotate, or as onAngleChanged. Buttons arrive as onEditItem or onConfirm.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.editor.callback.PhotoSaveCallback;

public class ViewAdjustBar extends LinearLayout implements PhotoSaveCallback {

    SeekBar rotateBar;
    SeekBar spaceBar;
    int selectedIndex;
    View confirmButton;
    private View leftButton;
    private View rightButton;
    private View mirrorButton;
    private View updownButton;
    /**
     * Edit actions sent through onEditItem, one for each edit button.
     */
    public enum EditItem {
        Left,
        Right,
        Mirror,
        Updown
    }
    public interface AdjustListener {
        void onSeekChanged(int index, int value);

        void onEditItem(EditItem item);

        void onAngleChanged(int angle);

        void onConfirm();
    }
    /**
     * Package-private so the listener classes in this package can read it. It is null until
     * setOnAdjustChangeListener is called, and every event is dropped while it is null.
     */
    AdjustListener adjustListener;

    public ViewAdjustBar(Context context) {
        super(context);
        selectedIndex = 0;
        init();
    }

    public ViewAdjustBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedIndex = 0;
        init();
    }

    /**
     * Each seek bar's enclosing group gets a SeekBarTouchHelper touch listener before the bar's
     * change listener is set. The angle bar is not kept in a field, so it has no setter here.
     */
    protected void init() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.is, this, true);
        SeekBar bar = (SeekBar) findViewById(R.id.w5);
        spaceBar = bar;
        TextView txt = (TextView) findViewById(R.id.a1s);
        final ViewGroup vg = (ViewGroup) findViewById(R.id.w6);
        SeekBarTouchHelper.attachTouchListener(vg, spaceBar);
        spaceBar.setOnSeekBarChangeListener(new SpaceSeekListener(this, txt));
        TextView txt2 = (TextView) findViewById(R.id.a1p);
        SeekBar bar2 = (SeekBar) findViewById(R.id.w3);
        rotateBar = bar2;
        final ViewGroup vg2 = (ViewGroup) findViewById(R.id.w4);
        SeekBarTouchHelper.attachTouchListener(vg2, rotateBar);
        rotateBar.setOnSeekBarChangeListener(new RotateSeekListener(this, txt2));
        TextView txt3 = (TextView) findViewById(R.id.a1j);
        SeekBar bar3 = (SeekBar) findViewById(R.id.w7);
        final ViewGroup vg3 = (ViewGroup) findViewById(R.id.w8);
        SeekBarTouchHelper.attachTouchListener(vg3, bar3);
        bar3.setOnSeekBarChangeListener(new AngleSeekListener(this, txt3));

        confirmButton = findViewById(R.id.a2s);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        initEditButtons();
    }

    public void setOnAdjustChangeListener(AdjustListener l) {
        adjustListener = l;
    }

    public void setRotateValue(int rotate) {
        // SeekBar.setProgress notifies RotateSeekListener when the value changes, so the adjust
        // listener also hears values set from code.
        rotateBar.setProgress(rotate);
    }

    public void setSpaceValue(int space) {
        spaceBar.setProgress(space);
    }

    protected void initEditButtons() {
        leftButton = findViewById(R.id.l8);
        leftButton.setOnClickListener(new LeftClickListener(this));

        rightButton = findViewById(R.id.lj);
        rightButton.setOnClickListener(new RightClickListener(this));

        mirrorButton = findViewById(R.id.lb);
        mirrorButton.setOnClickListener(new MirrorClickListener(this));

        updownButton = findViewById(R.id.mb);
        updownButton.setOnClickListener(new UpdownClickListener(this));

        // This is the same view as in init. This second setOnClickListener replaces
        // ConfirmClickListener with FinishClickListener, and both call onConfirm.
        confirmButton = findViewById(R.id.a2s);
        confirmButton.setOnClickListener(new FinishClickListener(this));
    }
}
