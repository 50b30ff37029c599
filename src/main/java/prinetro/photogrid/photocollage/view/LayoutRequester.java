package prinetro.photogrid.photocollage.view;

/**
 *  Runnable used to kick off a layout request on a View.
 */

class LayoutRequester implements Runnable {

    final HorizontalListView listView;

    LayoutRequester(HorizontalListView paramHLV)
    {
        listView=paramHLV;
    }

    @Override
    public void run()
    {
        // Only requests layout; it does not invalidate.
        listView.requestLayout();
    }
}
