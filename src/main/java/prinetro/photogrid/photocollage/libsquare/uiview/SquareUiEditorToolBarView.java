/*
 * Inflates a toolbar of six buttons and attaches one click listener class to each. Each click
 * calls the matching EditorToolBarListener method on the listener stored here. Clicks are ignored
 * while that listener is null, because every button listener checks it first.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;

public class SquareUiEditorToolBarView extends FrameLayout {

	public interface EditorToolBarListener {
		void onSecondButtonClick();
		void onFourthButtonClick();
		void onFirstButtonClick();
		void onThirdButtonClick();
		void onSixthButtonClick();
		void onFifthButtonClick();
	}

	EditorToolBarListener listener;

	public SquareUiEditorToolBarView(Context context) {
		super(context);
		initView(context);
	}

	public SquareUiEditorToolBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.gb, this, true);

		// Each layout id is paired with its own listener class, so swapping a listener here
		// changes which callback that button triggers.
		view.findViewById(R.id.mu).setOnClickListener(new FirstButtonClickListener(this));
		view.findViewById(R.id.ny).setOnClickListener(new SecondButtonClickListener(this));
		view.findViewById(R.id.n5).setOnClickListener(new ThirdButtonClickListener(this));
		view.findViewById(R.id.o6).setOnClickListener(new FourthButtonClickListener(this));
		view.findViewById(R.id.nb).setOnClickListener(new FifthButtonClickListener(this));
		view.findViewById(R.id.np).setOnClickListener(new SixthButtonClickListener(this));
	}

	/**
	 * Can be called at any time; the button listeners read the field at click time.
	 */
	public void setOnSquareUiEditorToolBarViewListner(EditorToolBarListener l) {
		listener = l;
	}
}
