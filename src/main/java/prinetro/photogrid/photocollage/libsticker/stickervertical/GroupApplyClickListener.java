/*
 * Click handler bound to one group row. A tap reports that row's group to the owning view's
 * listener through onApplyGroup, and does nothing when either the group or the listener is null.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.view.View;

import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;

class GroupApplyClickListener implements View.OnClickListener {
    final GroupHolder holder;
    final PCPStickerGroup group;

    GroupApplyClickListener(GroupHolder groupHolder, PCPStickerGroup group) {
        this.holder = groupHolder;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if (this.group != null && this.holder.owner.listener != null) {
            this.holder.owner.listener.onApplyGroup(this.group);
        }
    }
}
