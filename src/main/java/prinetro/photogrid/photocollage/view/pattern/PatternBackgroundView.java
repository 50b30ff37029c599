/*
 * Hosts a pattern-picking panel. initViews inflates the layout, wires the close button, and then
 * builds the MainOpController's view inside the inner container. Selections and close taps come
 * back through PatternMainOpListener and PatternCloseClickListener. Both read the package-visible
 * eventListener field and forward only when it is set. The background image path is kept here and
 * pushed to the controller at creation and again on every setUserImgBgPath call.
 */
package prinetro.photogrid.photocollage.view.pattern;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.background.BackgroundItem;
import prinetro.photogrid.photocollage.collage.view.mainOp.MainOpController;

public class PatternBackgroundView extends FrameLayout {

    private FrameLayout container;
    private MainOpController mainOpController;
    /**
     * Package-visible so the helper listeners can read it at event time; while it is null,
     * selections and closes are dropped.
     */
    PatternEventListener eventListener;
    private String userImgBgPath;

    public PatternBackgroundView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PatternBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PatternBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Creates the controller only once; if the container lookup failed, nothing is added and no
     * path is passed.
     */
    private void initContent(Context context) {
        if (mainOpController == null) {
            mainOpController = new MainOpController(new PatternMainOpListener(PatternBackgroundView.this));
        }
        if (container != null) {
            View view = mainOpController.createView(context, container);
            if (view != null) {
                container.addView(view);
            }
            // During construction this passes null, because the constructors run before any setter
            // can store a path.
            mainOpController.setUserImgBgPath(userImgBgPath);
        }
    }

    private void initViews(Context context) {
        // The layout is inflated into this view itself, so the lookups below search its new
        // children.
        View view = inflate(context, R.layout.fr, this);
        container = view.findViewById(R.id.zo);

        View closeBtn = view.findViewById(R.id.pg);
        closeBtn.setOnClickListener(new PatternCloseClickListener(PatternBackgroundView.this));

        // Must run after the container lookup, because initContent adds the controller's view to
        // that container.
        initContent(context);
    }

    public void setPatternBackgroundEventListener(PatternEventListener listener) {
        this.eventListener = listener;
    }

    public void setUserImgBgPath(String path){
        userImgBgPath = path;
        if(mainOpController != null){
            mainOpController.setUserImgBgPath(userImgBgPath);
        }
    }

    public interface PatternEventListener {
        void onPatternSelected(BackgroundItem backgroundElement);

        void onClose();
    }
}
