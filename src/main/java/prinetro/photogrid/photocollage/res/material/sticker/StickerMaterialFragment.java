/*
 * Shows the sticker library as a two-column grid: a full-width banner pager at position 0, then,
 * for each category, a full-width header followed by its sticker groups. loadStickerData pulls the
 * groups from StickerGroupManager and builds categoryOffsets, the header position of each
 * category, plus categoryByPosition, which maps each header position to its category. The adapter,
 * the span lookup and the click listeners all map positions through these two. onAttach must run
 * first to set pick mode and register for resume refreshes, and onCreateView loads the data before
 * it wires up the list.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.onlineImage.BMImageViewOnline;
import prinetro.photogrid.photocollage.res.material.bean.MaterialCategory;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.libsticker.stickervertical.ui.PCPHomeTopViewPagerIndicator;
import prinetro.photogrid.photocollage.view.widget.MaterialItemImageView;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StickerMaterialFragment
  extends Fragment
  implements MaterialLibraryActivity.ResumeListener
{
  /**
   * Fields without private are read by the banner, span and click helper classes of this package.
   */
  List<PCPStickerGroup> bannerGroups;
  /**
   * Strictly ascending, one entry per category in keySet order, since each offset adds at least
   * one to the one before.
   */
  int[] categoryOffsets;
  Map<MaterialCategory, List<PCPStickerGroup>> stickersByCategory;
  Map<Integer, MaterialCategory> categoryByPosition = new HashMap();
  private List<PCPStickerGroup> ungroupedStickers;
  private String selectedCategory;
  /**
   * -1 means no scroll; otherwise it holds the header position of the selected category.
   */
  private int pendingScrollPosition = -1;
  private StickerListAdapter adapter = new StickerListAdapter();
  private StickerConfigCache loader;
  /**
   * Set in onAttach from the host activity; when true, detail screens are started for a result.
   */
  boolean pickMode = false;
  
  private void markSelectedCategory(int position, MaterialCategory category)
  {
    // The stored value is compared with the category's name, and only a match sets the scroll
    // target, so setSelectedCategory has to be called before onCreateView builds the offsets.
    if ((!TextUtils.isEmpty(selectedCategory)) && (selectedCategory.equals(category.getName()))) {
      pendingScrollPosition = categoryOffsets[position];
    }
  }
  
  private void setupRecyclerView(View root)
  {
    RecyclerView listView = (RecyclerView)root.findViewById(R.id.hv);
    // Two spans per row; StickerSpanSizeLookup gives the banner and the headers both spans and
    // each sticker one.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    layoutManager.setSpanSizeLookup(new StickerSpanSizeLookup(this));
    listView.setLayoutManager(layoutManager);
    listView.setAdapter(adapter);
    // Jumps to the selected category's header when markSelectedCategory found one.
    if (pendingScrollPosition != -1) {
      layoutManager.scrollToPosition(pendingScrollPosition);
    }
  }
  
  private void loadStickerData()
  {
    // Kept for the download check in onBindViewHolder.
    loader = new StickerConfigCache(getContext());
    bannerGroups = StickerGroupManager.getInstance().getMBannerGroups();
    ungroupedStickers = StickerGroupManager.getInstance().getAllGroups();
    stickersByCategory = StickerGroupManager.getInstance().getGroupsByCategory();
    Set<MaterialCategory> categories = stickersByCategory.keySet();
    categoryOffsets = new int[categories.size()];
    int index = 0;
    MaterialCategory preCategory = null;
    // Each category header follows the banner and the stickers of the previous category.
    for (MaterialCategory category : categories)
    {
      if (index == 0) {
        // The first header sits right after the banner.
        categoryOffsets[index] = 1;
      } else {
        // Example: a first category of 3 groups puts the next header at 1 + 3 + 1 = 5, which
        // leaves positions 2 to 4 for its stickers.
        categoryOffsets[index] = (categoryOffsets[(index - 1)] + stickersByCategory.get(preCategory).size() + 1);
      }
      categoryByPosition.put(categoryOffsets[index], category);
      markSelectedCategory(index, category);
      index += 1;
      preCategory = category;
    }
    // With no categories, the manager is asked to fetch its data again with the application
    // context; the fields assigned above are not refreshed here.
    if ((stickersByCategory == null) || (stickersByCategory.size() == 0))
    {
      Log.i("stickerbug009", "Data Error stickerWithGroup");
      StickerGroupManager.getInstance().getData(FacebookSdk.getApplicationContext());
    }
  }
  
  @Override
  public void onResumed()
  {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }
  
  public void setSelectedCategory(String categoryId)
  {
    selectedCategory = categoryId;
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // The host has to be a MaterialLibraryActivity; any other context fails this cast.
    MaterialLibraryActivity activity = (MaterialLibraryActivity)context;
    pickMode = activity.isForResult();
    // Registers this fragment so the activity can call onResumed, which refreshes the grid.
    activity.setResumeListener(this);
  }
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View root = View.inflate(getContext(), R.layout.f_, null);
    // Data must be loaded before setupRecyclerView, which sets the adapter and may scroll to
    // pendingScrollPosition.
    loadStickerData();
    setupRecyclerView(root);
    return root;
  }
  
  class StickerListAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
    /**
     * Exposes the outer fragment to the view holders and helper listeners.
     */
    final StickerMaterialFragment fragment = StickerMaterialFragment.this;
    private int TYPE_BANNER = 0;
    private int TYPE_STICKER = 1;
    private int TYPE_CATEGORY = 2;
    
    private StickerListAdapter() {}
    
    /**
     * Scans for the first category whose header is below the position and whose next header is
     * above it; the last category takes every position past its header. Headers and position 0
     * give -1: with offsets 1 and 5, position 3 gives 0, position 7 gives 1 and position 5 gives
     * -1.
     */
    final int categoryIndexAt(int adapterPosition)
    {
      for (int i = 0; i < categoryOffsets.length; i++)
      {
        if ((adapterPosition > categoryOffsets[i]) && ((i == categoryOffsets.length - 1) || (adapterPosition < categoryOffsets[(i + 1)]))) {
          return i;
        }
      }
      return -1;
    }
    
    @Override
    public int getItemCount()
    {
      // One banner, one cell per group from getAllGroups, and one header per category.
      return 1 + ungroupedStickers.size() + stickersByCategory.size();
    }
    
    @Override
    public int getItemViewType(int position)
    {
      if (position == 0) {
        return TYPE_BANNER;
      }
      // A position equal to any header offset is a header; every other position after 0 is a
      // sticker cell.
      for (int offset : categoryOffsets)
      {
        if (position == offset) {
          return TYPE_CATEGORY;
        }
      }
      return TYPE_STICKER;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
      if (position == 0)
      {
        // Refreshes the pager's pages and resets the indicator to the current number of banners.
        if ((holder instanceof BannerViewHolder))
        {
          ((BannerViewHolder)holder).bannerAdapter.notifyDataSetChanged();
          ((BannerViewHolder)holder).indicator.setViewCount(bannerGroups.size(), 8, DisplayUtil.dpToPx(holder.itemView.getContext(), 10.0F));
        }
      }
      else if ((holder instanceof StickerViewHolder))
      {
        int k = categoryIndexAt(position);
        if (k == -1) {
          return;
        }
        // Index inside the category is the position minus the header offset minus one, so the cell
        // right after the header is 0.
        int index = position - categoryOffsets[k] - 1;
        List<PCPStickerGroup> groups = (List)stickersByCategory.get(categoryByPosition.get(Integer.valueOf(categoryOffsets[k])));
        StickerViewHolder stickerHolder = (StickerViewHolder)holder;
        // An out-of-range position leaves the cell as it was last bound.
        if ((index < 0) || (index >= groups.size())) {
          return;
        }
        PCPStickerGroup sticker = (PCPStickerGroup)groups.get(index);
        stickerHolder.imageView.setImageBitmapFromUrl(sticker.getImage());
        stickerHolder.nameView.setText(sticker.getName());
        // The mark's background shows whether the loader reports this group as downloaded.
        if (loader.isDownloaded(sticker)) {
          stickerHolder.selectedMarkView.setBackgroundResource(R.drawable.nz);
        } else {
          stickerHolder.selectedMarkView.setBackgroundResource(R.drawable.o0);
        }
      }
      else if ((holder instanceof CategoryViewHolder))
      {
        CategoryViewHolder cateHolder = (CategoryViewHolder)holder;
        // Only the header whose offset equals this position supplies the title and the icon.
        for (int offset : categoryOffsets)
        {
          if (position == offset)
          {
            MaterialCategory category = (MaterialCategory)categoryByPosition.get(Integer.valueOf(position));
            cateHolder.titleView.setText(category.getName());
            cateHolder.imageView.setImageBitmapFromUrl(category.getIconUrl());
          }
        }
      }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      // The banner view is inflated without a parent, while stickers and headers are inflated
      // against the list so they get its layout params.
      if (viewType == TYPE_BANNER) {
        return new BannerViewHolder(View.inflate(getContext(), R.layout.ha, null));
      }
      if (viewType == TYPE_STICKER) {
        return new StickerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.fg, parent, false));
      }
      if (viewType == TYPE_CATEGORY) {
        return new CategoryViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.h_, parent, false));
      }
      return null;
    }
    
    class BannerViewHolder
      extends RecyclerView.ViewHolder
    {
      final StickerListAdapter adapter = StickerListAdapter.this;
      PCPHomeTopViewPagerIndicator indicator;
      private PagerAdapter bannerAdapter = new BannerPagerAdapter(this);
      
      public BannerViewHolder(View view)
      {
        super(view);
        setupPager(view);
      }
      
      private void setupPager(View view)
      {
        final ViewPager bannerPager = (ViewPager)view.findViewById(R.id.zm);
        indicator = ((PCPHomeTopViewPagerIndicator)view.findViewById(R.id.mg));
        // Keeps up to three pages on each side of the current one built.
        bannerPager.setOffscreenPageLimit(3);
        indicator.setSelected(0);
        ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
        // Width is the screen width less 20dp, and height is about 0.567 of the width: on a 1080
        // px screen where 20dp is 60 px, that is 1020 by 577.
        params.width = (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dpToPx(getContext(), 20.0F));
        params.height = ((int)(params.width * 0.56666666F));
        // true reverses the drawing order, so pages are drawn from last to first.
        bannerPager.setPageTransformer(true, new BannerPageTransformer(this));
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this));
      }
    }
    
    class CategoryViewHolder
      extends RecyclerView.ViewHolder
    {
      private BMImageViewOnline imageView;
      private TextView titleView;
      
      public CategoryViewHolder(View itemView)
      {
        super(itemView);
        titleView = ((TextView)itemView.findViewById(R.id.ih));
        imageView = ((BMImageViewOnline)itemView.findViewById(R.id.zg));
      }
    }
    
    class StickerViewHolder
      extends RecyclerView.ViewHolder
    {
      final StickerListAdapter adapter = StickerListAdapter.this;
      MaterialItemImageView imageView;
      TextView nameView;
      TextView selectedMarkView;
      
      public StickerViewHolder(View itemView)
      {
        super(itemView);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Each cell is a square half the screen wide less 16dp; on a 1080 px screen where 16dp is
        // 48 px, that is 492.
        int size = DisplayUtil.getScreenWidth(getContext()) / 2 - DisplayUtil.dpToPx(getContext(), 16.0F);
        if (params == null) {
          params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        itemView.setLayoutParams(params);
        imageView = ((MaterialItemImageView)itemView.findViewById(R.id.of));
        // The cast relies on the image's parent being a RelativeLayout.
        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        imageViewParams.width = size;
        imageViewParams.height = size;
        imageView.setLayoutParams(imageViewParams);
        nameView = ((TextView)itemView.findViewById(R.id.ze));
        selectedMarkView = ((TextView)itemView.findViewById(R.id.o3));
        // One listener per holder; it reads the holder's position on click, so a recycled holder
        // needs no new listener.
        itemView.setOnClickListener(new StickerItemClickListener(this, adapter));
      }
    }
  }
}
