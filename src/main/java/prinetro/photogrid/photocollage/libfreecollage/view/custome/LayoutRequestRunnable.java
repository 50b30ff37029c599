/*
 * Wraps a requestLayout call on a HorizontalListView in a Runnable, so the request can be handed
 * to anything that runs Runnables later.
 */
package prinetro.photogrid.photocollage.libfreecollage.view.custome;

import prinetro.photogrid.photocollage.view.HorizontalListView;

class LayoutRequestRunnable
  implements Runnable
{
  final HorizontalListView listView;

  LayoutRequestRunnable(HorizontalListView paramHorizontalListView)
  {
    this.listView = paramHorizontalListView;
  }
  
  @Override
  public void run()
  {
    this.listView.requestLayout();
  }
}
