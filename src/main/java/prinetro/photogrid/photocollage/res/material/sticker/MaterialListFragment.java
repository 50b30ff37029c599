/*
 * Shows the stored stickers in a vertical list whose rows can be dragged to reorder or deleted
 * through a per-row menu. onCreateView inflates the layout and sets up the list with an adapter
 * and an ItemTouchHelper driven by StickerItemTouchCallback. It also creates a StickerConfigCache,
 * whose async load fills the adapter through MaterialLoadCallback. Each reorder or delete rewrites
 * the full list of sticker names as a JSON array through SaveStickersTask on the shared serial
 * disk executor, so saves run in the order they were requested.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.callback.StickerSelectionListener;
import prinetro.photogrid.photocollage.insta.lib.onlineImage.BMImageViewOnline;
import prinetro.photogrid.photocollage.res.material.cache.DiskCache;
import prinetro.photogrid.photocollage.res.material.sticker2.MaterialItem;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class MaterialListFragment extends Fragment implements StickerSelectionListener {
    View rootView;
    /**
     * Created in setupList and also used by the row listeners to remove a sticker.
     */
    StickerConfigCache loader;
    /**
     * Kept so that row drag handles can start a drag through startDrag.
     */
    ItemTouchHelper touchHelper;

    private void setupList(RecyclerView list, View view) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        MaterialAdapter adapter;

        list.setAdapter(adapter = new MaterialAdapter());

        touchHelper = new ItemTouchHelper(new StickerItemTouchCallback(this, adapter));
        touchHelper.attachToRecyclerView(list);

        loader = new StickerConfigCache(getContext());
        // Loading starts only after the adapter and touch helper are in place, so loaded items go
        // into a list that is ready for them.
        loader.loadStickersAsync(new MaterialLoadCallback(this, view, adapter));
    }

    /**
     * Called from a row's drag handle; touchHelper is null until setupList has run.
     */
    final void startDrag(MaterialAdapter.MaterialViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getContext(), R.layout.fa, null);
        setupList(rootView.findViewById(R.id.vc), rootView);
        return rootView;
    }

    class MaterialAdapter extends RecyclerView.Adapter {
        /**
         * Row data in display order: a list index equals the adapter position, and this order is
         * what saveOrder stores.
         */
        List<MaterialItem> items;
        // Enclosing fragment, reachable from the item listeners
        final MaterialListFragment fragment = MaterialListFragment.this;

        private MaterialAdapter() {
            items = new ArrayList<>();
        }

        /**
         * Copies the names at call time into a JSONArray, so later edits to items do not change
         * what the queued task writes. Any exception is logged and that save is dropped.
         */
        final void saveOrder() {
            try {
                List<String> strlist;

                strlist = new ArrayList<>();
                for (MaterialItem item : items) {
                    strlist.add(item.getName());
                }
                JSONArray array = new JSONArray(strlist);

                DiskCache.DEFAULT_EXECUTOR.execute(new SaveStickersTask(this, array));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tag", "c3");
            }
        }

        /**
         * Out-of-range positions are ignored. Only the two entries trade places: swapItems(0, 2)
         * on [a, b, c] gives [c, b, a], not [b, c, a]. Each call saves the whole order.
         */
        public void swapItems(int fromPosition, int toPosition) {
            if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
                return;
            }

            Collections.swap(items, fromPosition, toPosition);
            saveOrder();
        }

        /**
         * Appends to any existing rows rather than replacing them, then redraws the whole list.
         */
        public void addItems(List<MaterialItem> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialViewHolder materialViewHolder = (MaterialViewHolder) holder;

            materialViewHolder.title.setText(items.get(position).getName());
            materialViewHolder.image.setImageBitmapFromUrl(items.get(position).getIconUrl());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MaterialViewHolder(View.inflate(getContext(), R.layout.ff, null));
        }

        /**
         * Finds a row's views and attaches its drag-handle touch listener and menu click listener
         * once, when the holder is created; binding only updates the title and icon.
         */
        class MaterialViewHolder extends RecyclerView.ViewHolder {
            // Enclosing adapter, reachable from the item listeners
            final MaterialAdapter adapter = MaterialAdapter.this;
            private TextView title;
            private BMImageViewOnline image;
            private ImageView dragHandle;
            private ImageView menuButton;

            public MaterialViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.s4);
                image = itemView.findViewById(R.id.wv);
                dragHandle = itemView.findViewById(R.id.f_);
                menuButton = itemView.findViewById(R.id.wu);
                dragHandle.setOnTouchListener(new BannerTouchListener(this, MaterialAdapter.this));
                menuButton.setOnClickListener(new ItemMenuListener(this, MaterialAdapter.this));
            }
        }
    }
}
