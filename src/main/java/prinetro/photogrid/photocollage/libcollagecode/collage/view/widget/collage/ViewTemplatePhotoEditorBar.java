/*
 * Bar for editing one photo. Each button is wired to a small listener class that forwards clicks
 * to an OnPhotoEditorBarListener, and a filter selector is built on demand from the photo's
 * bitmap. The filter view is set up on the first filter click. If the bitmap is missing or
 * recycled, it is first decoded from imageUri and otherwise loaded from a bundled asset. release
 * frees the filter view and recycles the bitmap, so the bar takes ownership of the bitmap passed
 * to its constructor.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.filter.PCPLibCollageViewSelectorFilter;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;

public class ViewTemplatePhotoEditorBar extends RelativeLayout
{

    /**
     * Source image for the filter view. initFilterView may replace it with a decoded or asset
     * bitmap, and release recycles it.
     */
    protected Bitmap bitmap;
    /**
     * Read only while the filter view is first built and bitmap is null or recycled. Setting it
     * after the filter view exists has no effect until release clears filterView.
     */
    Uri imageUri;
    OnPhotoEditorBarListener listener;
    private PCPLibCollageViewSelectorFilter filterView;
    private View firstButton;
    private View secondButton;
    private View thirdButton;
    private View fourthButton;
    private View fifthButton;
    private View rotateButton;
    private View rotateLabel;

    public ViewTemplatePhotoEditorBar(Context context, Bitmap bitmap)
    {
        super(context);
        this.bitmap = bitmap;
        initViews(context);
    }

    /**
     * Each click target gets its own listener instance holding this bar. Those listeners read the
     * listener field at click time, so setOnViewFreePhotoEditorBarListener may be called after
     * construction.
     */
    private void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.e0, this, true);

        firstButton = findViewById(R.id.bf);
        firstButton.setOnClickListener(new PhotoEditorNoopClickListener(this));

        secondButton = findViewById(R.id.ik);
        secondButton.setOnClickListener(new PhotoEditorConfirmClickListener(this));

        thirdButton = findViewById(R.id.my);
        thirdButton.setOnClickListener(new PhotoEditorFilterClickListener(this));

        fourthButton = findViewById(R.id.o5);
        fourthButton.setOnClickListener(new PhotoEditorRotateClickListener(this));

        fifthButton = findViewById(R.id.nn);
        fifthButton.setOnClickListener(new PhotoEditorResetClickListener(this));

        rotateLabel = findViewById(R.id.ns);
        rotateLabel.setOnClickListener(new PhotoEditorCancelClickListener(this));

        rotateButton = findViewById(R.id.ms);
        rotateButton.setOnClickListener(new PhotoEditorFlipClickListener(this));

    }

    final void initFilterView()
    {

        // filterView is non-null after the first run, so later filter clicks leave the existing
        // selector untouched until release sets it back to null.
        if ( filterView == null )
        {
            filterView = (PCPLibCollageViewSelectorFilter)findViewById(R.id.a2z);

            // For example, after release the bitmap is null. The next filter click then decodes
            // imageUri if one was set, and falls through to the asset load if that yields null.
            if ( bitmap == null || bitmap.isRecycled() )
            {
                if ( imageUri != null )
                {
                    bitmap = BitmapLoader2.decodeUri(
                            getContext(), imageUri, 300);
                }
                // fall back to the bundled sample image when no usable bitmap is available
                if ( bitmap == null || bitmap.isRecycled() )
                {
                    bitmap = BitmapLoader3.loadFromAssets(
                            getContext().getResources(), "filter/mm.jpg");
                }

            }

            // The source bitmap is handed over before init is called on the filter view, and the
            // view is made visible last.
            filterView.setSrcBitmap(bitmap);
            filterView.init();
            filterView.setWBOnResourceChangedListener(new EditorBarCallbackAdapter(this));

            filterView.setVisibility(VISIBLE);

        }


    }
    /**
     * Recycles the bitmap even when it came from the constructor's caller, so callers must not
     * draw it afterwards. An already recycled bitmap is neither recycled again nor cleared.
     */
    public void release()
    {
        if ( filterView != null )
        {
            filterView.release();
        }

        filterView = null;

        if ( bitmap != null && ! bitmap.isRecycled() )
        {
            bitmap.recycle();
            bitmap = null;
        }

    }

    /**
     * Takes effect only for a filter view built after this call, and only when the current bitmap
     * is null or recycled.
     */
    public void setImageUri(Uri imageUri)
    {
        this.imageUri = imageUri;

    }

    public void setOnViewFreePhotoEditorBarListener(OnPhotoEditorBarListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoEditorBarListener
    {
        void onConfirm();
        void onResourceChanged(BMWBRes e, final String effectPackText, int effectStyle, int effectIndex);
        void onCancel();
        void onRotate();
        void onFlip();
        void onReset();
    }

    /**
     * Shows or hides rotateButton and rotateLabel together. GONE also removes both views from the
     * layout, unlike INVISIBLE.
     */
    public void setRatationVisible(boolean isVisible)
    {
        rotateButton.setVisibility(isVisible ? VISIBLE : GONE);
        rotateLabel.setVisibility(isVisible ? VISIBLE : GONE);



    }
}
