/*
 * Supplies the cells of one pager page of a group. For an online group it adds pages from sticker
 * offset page × 8 through StickerPageDataSource.addPages. For any other group that is not newly
 * added, it adds named items from the same offset. A newly added group instead shows a single
 * cell, the group itself, whose click goes to a GroupApplyClickListener along with the matching
 * server group found by name in StickerGroupManager. Each cell is a new 64 dp ImageView tagged
 * with a GroupHolder.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;

/**
 * The stickers of one page of a group, eight at most. A group of the server that is not downloaded
 * yet shows its icon, which leads to the group.
 */
class StickerGroupAdapter extends BaseAdapter {
    private final PCPVerStickerView owner;
    private final StickerItem group;
    private final StickerPageDataSource stickers;

    StickerGroupAdapter(PCPVerStickerView owner, StickerItem group, int page) {
        this.owner = owner;
        this.group = group;
        this.stickers = new StickerPageDataSource(owner.context);
        if (group.isOnline()) {
            // Page 0 starts at sticker 0 and page 1 at sticker 8, which matches the eight-a-page
            // layout of the pager.
            stickers.addPages(group, page * 8);
        } else if (!group.isNewlyAdded()) {
            stickers.addNamedItems(group, page * 8);
        }
    }

    @Override
    public int getCount() {
        // A newly added group always shows exactly one cell, whatever its sticker count.
        return group.isNewlyAdded() ? 1 : stickers.getCount();
    }

    @Override
    public StickerItem getItem(int position) {
        // For a newly added group every position gives the group itself; the count above keeps
        // that to position 0.
        return group.isNewlyAdded() ? group : stickers.getRes(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A new view is built on every call, so the holder tag and the click listener always
        // belong to this position's item.
        ImageView image = new ImageView(context);
        int size = DisplayUtil.dpToPx(context, 64);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GroupHolder holder = new GroupHolder(owner, image);
        // The holder is set as the view's tag, so the view carries its owning panel and its own
        // ImageView.
        image.setTag(holder);
        image.setImageBitmap(getItem(position).loadIcon(image, null));
        if (group.isNewlyAdded()) {
            image.setOnClickListener(new GroupApplyClickListener(holder, findGroup()));
        }
        return image;
    }

    private PCPStickerGroup findGroup() {
        // Returns the first server group whose name equals this group's name, or null when none
        // matches; that result is passed to the click listener as it is.
        for (PCPStickerGroup serverGroup : StickerGroupManager.getInstance().getAllGroups()) {
            if (serverGroup.getName().equals(group.getName())) {
                return serverGroup;
            }
        }
        return null;
    }
}
