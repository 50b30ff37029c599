/*
 * Frame-picker bar. init inflates the layout, wires the hide, top, cancel and confirm buttons to
 * small listener classes, builds a BorderResManager, and fills the horizontal list with a
 * FrameIconAdapter over its entries. Tapping a list position marks that adapter item selected,
 * scrolls the list, and hands the manager's resource at the same position to frameListener. This
 * relies on the adapter array being copied from the manager in index order. frameListener is
 * package-visible so the button listener classes can read it on each click, and release tears down
 * the list, adapter and manager.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.ui.adapter.FrameIconAdapter;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.view.HorizontalListView;

public class SquareFrameBarView extends RelativeLayout implements AdapterView.OnItemClickListener {

    final String tag="SquareFrameBarView";
    private Context context;
    private HorizontalListView frameList;
    private View headerView;
    private View hideButton;
    private View topButton;
    private FrameLayout cancelButton;
    private FrameLayout confirmButton;
    public BorderResManager frameIconManager;
    FrameIconAdapter frameAdapter;
    /**
     * Null until setOnSquareFrameChangedListener is called. While it is null, the cancel, confirm
     * and hide buttons do nothing, and item clicks only select and scroll.
     */
    OnSquareFrameChangedListener frameListener;
    private LinearLayout controllerLayout;
    private boolean showController = true;


    public BorderResManager getFrameIconManager() {
        return frameIconManager;
    }

    public interface OnSquareFrameChangedListener {

        void onFrameSelected(BMWBRes frame);
        void cancel();
        void onConfirm();
    }

    public SquareFrameBarView(Context context) {
        super(context);
        init(context);
    }

    public SquareFrameBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.j2, this, true);
        controllerLayout = (LinearLayout) findViewById(R.id.ur);
        TextView borderTitleText = (TextView) findViewById(R.id.hu);
        borderTitleText.setText(getResources().getText(R.string.fa));
        // Must exist before loadFrames runs at the end of init, which reads its count and entries.
        frameIconManager = new BorderResManager(getContext());
        frameList = (HorizontalListView) findViewById(R.id.iv);
        headerView = findViewById(R.id.po);
        hideButton = findViewById(R.id.pm);
        hideButton.setOnClickListener(new HideFrameBarClickListener(this));
        topButton = findViewById(R.id.bi);
        topButton.setOnClickListener(new NoopFrameBarClickListener(this));
        cancelButton = (FrameLayout) findViewById(R.id.hl);
        confirmButton = (FrameLayout) findViewById(R.id.ht);
        cancelButton.setOnClickListener(new CancelFrameClickListener(this));
        confirmButton.setOnClickListener(new ConfirmFrameClickListener(this));
        loadFrames();
    }

    /**
     * Copies every manager entry into an array so that adapter index i matches getRes(i); any
     * previous adapter is disposed before the new one replaces it.
     */
    private void loadFrames(){
        BMWBRes[] list = new BMWBRes[frameIconManager.getCount()];
        for (int i = 0; i < list.length; i++) {
            list[i] = frameIconManager.getRes(i);
        }
        if (this.frameAdapter != null) {
            this.frameAdapter.dispose();
        }
        this.frameAdapter = null;
        frameList.setVisibility(View.VISIBLE);
        this.frameAdapter = new FrameIconAdapter(getContext(), list,64);
        frameList.setAdapter(this.frameAdapter);
        frameList.setOnItemClickListener(this);
    }
    /**
     * Afterwards frameIconManager, frameList and frameAdapter are null, so onItemClick and
     * loadFrames would throw; call it only once the bar no longer receives clicks.
     */
    public void release() {
        if (frameIconManager != null) {
            frameIconManager = null;
        }
        if (this.frameList != null) {
            this.frameList.setAdapter(null);
            this.frameList = null;
        }
        if (this.frameAdapter != null) {
            this.frameAdapter.dispose();
        }
        this.frameAdapter=null;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        frameAdapter.setSelectedPosition(position);
        // center the clicked 80dp item in the screen
        int start = position * DisplayUtil.dip2px(getContext(), 80.0F);
        // With 80dp = 160 px, a 1080 px screen and position 3, start = 480 and scroll = 480 + (160
        // - 1080) / 2 = 20. The visible range is then 20 to 1100, whose middle is 560, the item's
        // centre.
        int scroll = start + (DisplayUtil.dip2px(getContext(), 80.0F) - DisplayUtil.getScreenWidth(getContext())) / 2;
        frameList.scrollToX(scroll);
        if (frameListener != null) {
            BMWBRes frame = frameIconManager.getRes(position);
            frameListener.onFrameSelected(frame);
        }
    }

    public void setOnSquareFrameChangedListener(OnSquareFrameChangedListener frameListener) {
        this.frameListener = frameListener;
    }

    /**
     * Only controllerLayout's visibility changes; GONE also removes its space from the layout,
     * unlike INVISIBLE.
     */
    public void setShowController(boolean showController) {
        this.showController = showController;
        controllerLayout.setVisibility(this.showController ? View.VISIBLE : View.GONE);
    }
}
