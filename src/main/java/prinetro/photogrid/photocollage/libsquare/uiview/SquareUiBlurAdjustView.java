/*
 * Offers a seek bar for a blur ratio from 0 to 1 and a button that confirms. Both controls report
 * to the BlurAdjustListener stored in this view's listener field, through BlurSeekBarListener and
 * BlurClickListener. Those helper classes read the seekBar and listener fields directly.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;

public class SquareUiBlurAdjustView extends FrameLayout {

	private View clearButton;
	SeekBar seekBar;

	public SquareUiBlurAdjustView(Context context) {
		super(context);
		initView(context);
	}

	public SquareUiBlurAdjustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.i_, this, true);

		seekBar = (SeekBar) findViewById(R.id.wc);
		seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
		clearButton = findViewById(R.id.qq);
		clearButton.setOnClickListener(new BlurClickListener(this));
	}

	/**
	 * The ratio is scaled to progress and truncated, so 0.357 becomes 35. A change to zero also
	 * reaches the listener through onProgressChanged.
	 */
	public void setCurrentRatio(float ratio) {
		seekBar.setProgress((int) (ratio * 100));
	}

	public interface BlurAdjustListener {
		void onRatioChanged(float ratio);
		void onConfirm();
	}

	/**
	 * May stay null; only the seek bar's stop-tracking callback calls it without checking.
	 */
	BlurAdjustListener listener;
	public void setOnSquareUiBlurAdjustViewListener(BlurAdjustListener l) {
		listener = l;
	}

}
