/*
 * Handles the sticker picker's events for PCPCollageActivity. Clearing closes the panel, and
 * picking a group or closing opens a material screen for a result. Picking stickers hands each
 * one's bitmap load to StickerImageLoadCallback, within a limit of eight stickers on the collage.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.res.material.ui.StickerMaterialDetail;
import prinetro.photogrid.photocollage.stickervertical.VerStickerView;

import java.util.List;

class StickerActionListener implements VerStickerView.StickerSelectionListener {

    final PCPCollageActivity activity;

    StickerActionListener(PCPCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCleared() {
        this.activity.clearOverlays();
        this.activity.labelTextView.setVisibility(View.VISIBLE);
        this.activity.animateSlideUp();
    }

    @Override
    public void onGroupSelected(PCPStickerGroup stickerGroup) {
        // Opens the detail screen for the chosen group with request code 1911, flagged to return a
        // result.
        Intent intent = new Intent(
                this.activity,
                StickerMaterialDetail.class);
        intent.putExtra("sticker", stickerGroup);
        intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
        this.activity.startActivityForResult(
                intent,
                1911);
    }

    @Override
    public void onStickersSelected(List<BMWBRes> stickerFileList) {
        // An empty selection closes the panel and restores the label and top bar, then continues
        // to the check below with nothing added.
        if (stickerFileList.size() == 0) {
            this.activity.clearOverlays();
            this.activity.labelTextView.setVisibility(View.VISIBLE);
            this.activity.topBar.setVisibility(View.VISIBLE);
        }

        // The check counts stickers already on the collage plus the selected batch. Above 8 the whole
        // batch is refused; otherwise every selected sticker is loaded.
        if (this.activity.collageViewNew.getStickerCount() + stickerFileList.size() > 8) {
            String tip = String.format(this.activity.getResources().getString(R.string.eg),
                    8);
            Toast.makeText(this.activity, tip, Toast.LENGTH_SHORT).show();
            return;
        }
        // Every entry is cast to BMWBImageRes; an entry of another type throws ClassCastException
        // here.
        for (BMWBImageRes stickerFile : (List<BMWBImageRes>) (List) stickerFileList) {
            stickerFile.loadImageBitmap(this.activity, new StickerImageLoadCallback(this));
        }
    }

    @Override
    public void onClose() {
        Intent intent = new Intent(this.activity, MaterialLibraryActivity.class);
        intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
        // Uses request code 1638. The activity resets the picker when the result code is 1638 or
        // 1640.
        this.activity.startActivityForResult(intent, 1638);
    }
}
