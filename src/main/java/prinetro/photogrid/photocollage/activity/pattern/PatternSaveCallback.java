/*
 * Reacts to the outcome of saving the rendered pattern image. PCPPatternMainActivity.saveBitmap
 * passes one of these to BitmapSaver.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import prinetro.photogrid.photocollage.activity.PCPShareActivitDASFAadsay;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveCallback;

/**
 * Both outcomes hide the loading view; success opens the share screen, failure says so.
 */
class PatternSaveCallback implements SaveCallback {

	final PCPPatternMainActivity patternActivity;

	PatternSaveCallback(PCPPatternMainActivity patternMainActivity){
		this.patternActivity = patternMainActivity;
	}

	@Override
	public void onSaveSuccess(String filePath, Uri uri) {
		patternActivity.hideLoadingView();
		Intent intent = new Intent(patternActivity, PCPShareActivitDASFAadsay.class);
		// The no-animation flag together with overridePendingTransition(0, 0) makes the switch to
		// the share screen instant.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		// uri must be non-null here, because toString is called on it. The share screen gets it as
		// a string under "uri".
		intent.putExtra("uri", uri.toString());
		patternActivity.startActivity(intent);
		patternActivity.overridePendingTransition(0, 0);
	}

	@Override
	public void onSaveError(Exception e) {
		patternActivity.hideLoadingView();
		// The user stays on the pattern screen and can try saving again.
		Toast.makeText(patternActivity, "Save failed", Toast.LENGTH_SHORT).show();
	}
}
