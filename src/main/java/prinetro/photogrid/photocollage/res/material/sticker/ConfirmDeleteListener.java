/*
 * Deletes a row's sticker when the confirm control in its menu dialog is pressed. It removes the
 * item from the adapter's list, notifies the list, and saves the new order. It then asks the
 * loader to remove the sticker by name, shows the empty-state view once the list is empty, and
 * closes the dialog.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.app.AlertDialog;
import android.view.View;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.sticker2.MaterialItem;

class ConfirmDeleteListener implements View.OnClickListener {
    final ItemMenuListener owner;
    final AlertDialog dialog;

    ConfirmDeleteListener(ItemMenuListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MaterialItem item = owner.holder.adapter.items.remove(owner.holder.getAdapterPosition());

        owner.holder.adapter.notifyItemRemoved(owner.holder.getAdapterPosition());
        owner.holder.adapter.notifyItemChanged(0, owner.holder.adapter.items.size() - 2);
        // The order is saved after the removal, so the stored name list no longer contains the
        // deleted sticker.
        owner.holder.adapter.saveOrder();
        owner.holder.adapter.fragment.loader.removeStickerAsync(item.getName());

        if (owner.holder.adapter.items.size() == 0) {
            owner.holder.adapter.fragment.rootView.findViewById(R.id.fr).setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }
}
