package prinetro.photogrid.photocollage.view;

/**
 *  Runnable posted to the main thread that hands the processed bitmap to the callback,
 *  if one has been set.
 */

class BitmapResultPoster implements Runnable
{
    final BitmapProcessTask task;

    BitmapResultPoster(BitmapProcessTask task)
    {
        this.task=task;
    }
    @Override
    public void run() {
        // The callback is read when the post runs, so clearing it before then drops the result.
        BitmapCallback lis=task.processor.callback;
        if (lis==null) {} else {
            lis.onBitmapReady(task.processor.resultBitmap);
        }
    }
}
