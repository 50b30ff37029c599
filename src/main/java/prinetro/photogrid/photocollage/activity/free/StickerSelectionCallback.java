/*
 * Handles the vertical sticker picker. Closing it opens the material library and picking a group
 * opens that group's detail, both for a result. Chosen stickers are loaded one by one, and each
 * bitmap reaches the text sticker view through StickerBitmapCallback, as long as the placed count
 * plus the new ones stays within the limit.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libfreecollage.widget.label.ISShowTextStickerView;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.res.material.ui.StickerMaterialDetail;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;

import java.util.List;

class StickerSelectionCallback implements VerStickerView.StickerSelectionListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    StickerSelectionCallback(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClose() {
        
		// The library is started for a result, which returns to the activity under request code
		// 1638.
		Intent intent = new Intent(activity, MaterialLibraryActivity.class);
		intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
        activity.startActivityForResult(intent, 1638);

    }

    @Override
    public void onGroupSelected(PCPStickerGroup group) {
        Intent intent = new Intent(activity, StickerMaterialDetail.class);
        intent.putExtra("sticker", group);
        intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
        // The group detail returns under request code 1911, with the group passed as the "sticker"
        // extra.
        activity.startActivityForResult(intent, 1911);
    }

    @Override
    public void onStickersSelected(List<BMWBRes> list) {
        // An empty selection resets the overlays and then still runs the count check, with a list
        // size of 0.
        if(list.size() == 0){
            activity.resetOverlays();
        }
        // For example, 8 stickers already placed plus a selection of 3 gives 11, so a toast is
        // shown and nothing loads.
        int max = 10;
        // The cast assumes that textView's show view is an ISShowTextStickerView.
        ISShowTextStickerView stickerView = (ISShowTextStickerView) activity.textView
                .getShowTextView();
        // The check counts the stickers already placed plus those in this selection, so the
        // total stays within 10.
        if (stickerView.getStickerCount() + list.size() > max) {
            // The message is formatted with the limit as its argument.
            String mesg = String.format(activity
                    .getResources().getString(R.string.eg),
                    max);
            Toast.makeText(activity, mesg,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The raw cast assumes every selected resource is a BMWBImageRes. Each one gets its own
        // load and callback.
        for (BMWBImageRes imageRes : (List<BMWBImageRes>) (List) list) {
            imageRes.loadImageBitmap(activity,
                    new StickerBitmapCallback(this));
        }
    }

    @Override
    public void onCleared() {
        // Clearing resets the overlays and makes textView visible again.
        activity.resetOverlays();
        activity.textView.setVisibility(View.VISIBLE);
    }
    
}
