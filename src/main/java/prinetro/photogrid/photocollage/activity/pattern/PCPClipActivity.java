/*
 * Full-screen screen where the user clips a region out of a photo passed in as a Uri extra. The
 * photo is loaded through BitmapLoader and reaches the clip view through showBitmap. The top bar's
 * share action shrinks or enlarges the clipped bitmap so its longer side lies within 100..160 px.
 * It then hands the bitmap over through TempBitmapStore under "p_s_c_p" and finishes with
 * RESULT_OK. Back asks for confirmation first.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;
import prinetro.photogrid.photocollage.base.utils.bitmap.BitmapLoadListener;
import prinetro.photogrid.photocollage.base.core.bitmap.BitmapLoader;
import prinetro.photogrid.photocollage.base.utils.bitmap.BitmapScaler;
import prinetro.photogrid.photocollage.insta.lib.io.TempBitmapStore;
import prinetro.photogrid.photocollage.view.PCPClipPathView;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;

public class PCPClipActivity extends AppCompatActivity implements TemplateTopBar.TemplateTopBarListener, BitmapLoadListener {


	private PCPClipPathView clipPathView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.bf);

		((TextView)findViewById(R.id.si)).setText(R.string.am);
		((TextView)findViewById(R.id.a1r)).setText(R.string.ei);

		TemplateTopBar topBar = findViewById(R.id.a0y);
		topBar.setOnTemplateTopBarListener(this);

		clipPathView = findViewById(R.id.dt);

		// Without a Uri extra nothing is loaded, and the clip view stays empty.
		Uri uri = getIntent().getParcelableExtra("isFromPattern");
		if (uri != null) {
			int quality = ActivityDialogHelper.getSizeByQuality("middle");
			// The load size is the "middle" quality size clamped to at most 1200.
			BitmapLoader.load(this, uri, (quality > 1200) ? 1200 : quality, this);
		}
	}

	/**
	 * Keeps the longest side within 100..160. A 400x300 clip is scaled to 160 on its long side, an
	 * 80x60 clip up to 100, and a 120x90 clip is returned as is. Null passes through.
	 */
	private Bitmap limitBitmapSize(Bitmap bitmap) {
		if (bitmap == null)
			return bitmap;
		else {
			int maxLength = Math.max(bitmap.getWidth(), bitmap.getHeight());
			if (maxLength >= 100 && maxLength <= 160)
				return bitmap;
			else if (maxLength > 160)
				return BitmapScaler.scale(bitmap,160);
			else return BitmapScaler.scale(bitmap, 100);
		}
	}

	@Override
	public void showBitmap(Bitmap bitmap) {
		clipPathView.setImageBitmap(bitmap);
	}

	@Override
	public void onTopBarClick(TemplateTopBar.TemplateTopBarType templateTopBarType) {
		switch (templateTopBarType) {
			case TOP_SHARE:
				Bitmap bitmap = limitBitmapSize(clipPathView.getClipBitmap());
				// The bitmap must be stored before finish, because the caller reads it from
				// TempBitmapStore when it gets RESULT_OK.
				TempBitmapStore.put("p_s_c_p", bitmap);
				setResult(RESULT_OK);
				finish();
				break;
			case TOP_BACK:
				ActivityDialogHelper.showConfirmDialogWithMessage(this, "Exit wit", new ClipExitListener(this));
				break;
			default:
				break;
		}
	}
}
