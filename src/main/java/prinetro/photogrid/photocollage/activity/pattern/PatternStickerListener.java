/*
 * Handles the sticker panel for the pattern screen. Picking stickers starts one bitmap load per
 * sticker, and each successful load replaces the pattern source through PatternImageLoadCallback.
 * So when several are picked, the last load to finish wins. Closing opens the material library and
 * picking a group opens its detail screen, both for a result. Clearing slides the loading view
 * down and removes the panels.
 */
package prinetro.photogrid.photocollage.activity.pattern;

import android.content.Intent;
import android.view.ViewGroup;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.res.material.ui.StickerMaterialDetail;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;

import java.util.List;

class PatternStickerListener implements VerStickerView.StickerSelectionListener {

	final PCPPatternMainActivity patternActivity;

	PatternStickerListener(PCPPatternMainActivity patternMainActivity){
		this.patternActivity = patternMainActivity;
	}

	@Override
	public void onClose() {
		Intent intent = new Intent(patternActivity, MaterialLibraryActivity.class);
		intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
		// The activity resets the sticker view when a result comes back with result code 1638 or
		// 1640.
		patternActivity.startActivityForResult(intent, 1638);
	}

	@Override
	public void onCleared() {
		// The slide distance is 50 dp, converted to pixels before sliding.
		patternActivity.slideDown((ViewGroup) patternActivity.loadingView,
				DisplayUtil.dpToPx(patternActivity, 50.0F),
				null,
				null);
		patternActivity.removePanels();
	}

	@Override
	public void onStickersSelected(List<BMWBRes> res) {
		// The list is cast unchecked. An entry that is a BMWBRes but not a BMWBImageRes throws
		// ClassCastException here.
		for (BMWBImageRes pCSticker1Res : (List<BMWBImageRes>) (List) res) {
			pCSticker1Res.loadImageBitmap(patternActivity, new PatternImageLoadCallback(this));
		}
	}

	@Override
	public void onGroupSelected(PCPStickerGroup pCPStickerGroup) {
		Intent intent = new Intent(patternActivity, StickerMaterialDetail.class);
		intent.putExtra("sticker", pCPStickerGroup);
		intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
		// The activity's own switch does not handle request 1911, so its result goes straight to
		// super.onActivityResult.
		patternActivity.startActivityForResult(intent, 1911);
	}
}
