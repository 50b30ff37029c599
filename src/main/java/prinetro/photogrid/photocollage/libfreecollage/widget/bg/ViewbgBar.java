/*
 * Background selection panel. It inflates its layout and shows a horizontal strip of background
 * groups built from BgGroupResourceList, with a pager below whose pages come from a BgPagerAdapter
 * for the selected group. Tapping a group marks it as selected and replaces the pager adapter with
 * one whose mode is that group's position. Picks made inside a page are forwarded to the
 * BgPanelListener. The hosting context must be a BaseActivity, because its support fragment
 * manager backs the pager, and clear() must be the last call, since the other methods then
 * dereference null fields.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.activity.BaseActivity;
import prinetro.photogrid.photocollage.base.common.material.model.cache.ProjectCache;
import prinetro.photogrid.photocollage.editor.status.AppStatus;
import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.insta.lib.onlinestore.activity.StoreResourceType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PCPCirclePageIndicator;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PageIndicator;

public class ViewbgBar
  extends FrameLayout
  implements AdapterView.OnItemClickListener, BackgroundCallback
{
  boolean adFree = false;
  View firstButton;
  ResourceAdapter groupAdapter;
  BgGroupResourceList bgAdapter;
  private BMWBHorizontalListView groupList;
  BgPanelListener listener;
  PageIndicator pageIndicator;
  View secondButton;
  BgPagerAdapter stickerAdapter;
  ViewPager viewPager;
  
  public ViewbgBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.it, this, true);
    this.adFree = AppStatus.isAdFree(getContext());
    this.viewPager = ((ViewPager)findViewById(R.id.tg));
    this.pageIndicator = ((PCPCirclePageIndicator)findViewById(R.id.me));
    // The cache is initialized for backgrounds before its materials are read on the next line.
    ProjectCache.init(getContext(), StoreResourceType.BACKGROUND);
    this.bgAdapter = new BgGroupResourceList(paramContext, 0, ProjectCache.getMaterials(StoreResourceType.BACKGROUND));
    this.groupList = ((BMWBHorizontalListView)findViewById(R.id.it));
    this.groupList.setOnItemClickListener(this);
    this.firstButton = findViewById(R.id.a2s);
    this.firstButton.setOnClickListener(new BgFirstClickListener(this));
    findViewById(R.id.jq).setOnClickListener(new BgSecondClickListener(this));
    this.secondButton = findViewById(R.id.a2t);
    this.secondButton.setOnClickListener(new BgSecondButtonClickListener(this));
    findViewById(R.id.jx).setOnClickListener(new BgThirdClickListener(this));
    // This view is shown or hidden depending on whether the cache reports new background
    // materials; INVISIBLE keeps its space in the layout.
    if (ProjectCache.hasNewMaterial(StoreResourceType.BACKGROUND)) {
      findViewById(R.id.jy).setVisibility(VISIBLE);
    } else {
      findViewById(R.id.jy).setVisibility(INVISIBLE);
    }
    // The group strip is set up first, then the pager for group 0, so the panel opens on the first
    // group.
    setStickerGroupAdapter(this.bgAdapter);
    setStickerAdapter(0);
  }
  
  private BaseActivity getMyContext()
  {
    // Throws ClassCastException if the view was inflated with a context that is not a
    // BaseActivity.
    return (BaseActivity)getContext();
  }
  
  private void setStickerAdapter(int paramInt)
  {
    // Before a new adapter for group paramInt replaces the old one, the old adapter's listener is
    // cleared and its last created fragment released.
    BgPagerAdapter localBgPagerAdapter = this.stickerAdapter;
    if (localBgPagerAdapter != null)
    {
      localBgPagerAdapter.setItemListener(null);
      this.stickerAdapter.clearCurrent();
      this.stickerAdapter = null;
    }
    this.stickerAdapter = new BgPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), paramInt);
    this.stickerAdapter.setItemListener(new BgSelectForwarder());
    this.viewPager.setAdapter(this.stickerAdapter);
    this.pageIndicator.setViewPager(this.viewPager);
    // The indicator is rebound and reset to page 0, because the new adapter can report a different
    // page count.
    this.pageIndicator.setCurrentItem(0);
    this.pageIndicator.notifyDataSetChanged();
  }
  
  private void setStickerGroupAdapter(BMWBResProvider paramBMWBResProvider)
  {
    // The strip is built only once; later calls with another provider are ignored while
    // groupAdapter is set.
    if (this.groupAdapter == null)
    {
      // Entries are copied in provider order, so strip position i shows getRes(i) and becomes
      // pager mode i in onItemClick.
      int n = paramBMWBResProvider.getCount();
      BMWBRes[] arrayOfBMWBRes = new BMWBRes[n];
      for (int i = 0; i < n; i++) {
        arrayOfBMWBRes[i] = paramBMWBResProvider.getRes(i);
      }
      this.groupAdapter = new ResourceAdapter(getContext(), arrayOfBMWBRes);
      this.groupAdapter.setSize(50, 50, 42);
      this.groupList.setAdapter(this.groupAdapter);
      this.groupList.setOnItemClickListener(this);
    }
  }
  
  public void clear()
  {
    // Releases the shared project cache, then drops the views and adapters, disposing the group
    // adapter and releasing the page adapter's current fragment.
    ProjectCache.release();
    this.listener = null;
    this.pageIndicator = null;
    this.firstButton = null;
    this.secondButton = null;
    BMWBHorizontalListView localBMWBHorizontalListView = this.groupList;
    if (localBMWBHorizontalListView != null)
    {
      localBMWBHorizontalListView.setAdapter(null);
      this.groupList = null;
    }
    ViewPager localViewPager = this.viewPager;
    if (localViewPager != null)
    {
      localViewPager.setAdapter(null);
      this.viewPager = null;
    }
    if (this.groupAdapter != null) {
      this.groupAdapter.dispose();
    }
    this.groupAdapter = null;
    this.bgAdapter = null;
    if (this.stickerAdapter != null)
    {
      this.stickerAdapter.setItemListener(null);
      this.stickerAdapter.clearCurrent();
      this.stickerAdapter = null;
    }
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ((ResourceAdapter)this.groupList.getAdapter()).setSelectPosition(paramInt);
    // The clicked position becomes the pager mode, so group 0 gives mode 0, group 3 gives mode 3,
    // and so on.
    setStickerAdapter(paramInt);
  }
  
  public void setBgOnClickListener(BgPanelListener paramBgPanelListener)
  {
    this.listener = paramBgPanelListener;
  }
  
  public class BgSelectForwarder
    implements StickerFragment.StickerSelectListener
  {
    @Override
    public void onStickerSelected(BMWBRes paramBMWBRes, int paramInt)
    {
      // The index argument is dropped and the listener always receives an empty string; with no
      // listener set, the selection is ignored.
      if (ViewbgBar.this.listener != null) {
        ViewbgBar.this.listener.onBgSelected(paramBMWBRes, "");
      }
    }
  }
  
  /**
   * Callbacks for the panel's owner, set through setBgOnClickListener.
   */
  public static abstract interface BgPanelListener
  {
    public abstract void onDismiss();
    
    public abstract void onBgSelected(BMWBRes paramBMWBRes, String paramString);
    
    public abstract void onReset();
  }
}
