package prinetro.photogrid.photocollage.libcollage.widget.gradient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.libcollage.resource.background.GradientBackground;

/**
 * Bar for picking a gradient background. It has a horizontal list of gradients, a seek bar for the
 * angle, a rotate button and an apply button, and it passes every action to one listener.
 */
public class GradientBarView extends FrameLayout
  implements android.widget.AdapterView.OnItemClickListener // widget interaction interface
{

  private GradientAdapter adapter; // list view adapter
  private BMWBHorizontalListView listView; // list view
  GradientBgChangedListener listener;
  View applyButton;
  private View optionsView;
  private SeekBar seekBar;
  private ImageView rotateButton;
  int selectedIndex = 0;
  boolean suppressNextSeek = false;
  GradientProvider gradientSource;
  Context context;

  public GradientBarView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
    ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.et, this, true);
    // The adapter shows this provider's gradient objects, so a rotation made through getRes on
    // this provider changes the same objects the list shows.
    gradientSource = new GradientProvider(getContext());

    listView = (BMWBHorizontalListView) findViewById(R.id.is);
    adapter = new GradientAdapter(context, gradientSource.getGradients());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);

    applyButton = findViewById(R.id.a2u);
    applyButton.setOnClickListener(new BarClickListener(this));

    seekBar = (SeekBar) findViewById(R.id.wg);
    // The seek range is 0..360 and the listener gets progress minus 180, so 180 means 0 degrees
    // and 270 means 90 degrees.
    seekBar.setMax(360); //midpoint = no rotation
    seekBar.setProgress(180); // no rotation by default
    seekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));

    rotateButton = (ImageView) findViewById(R.id.va);
    rotateButton.setOnClickListener(new OrientationClickListener(this));

    optionsView = findViewById(R.id.r3);
  }

  /**
   * Item click callback
   * @param parent the AdapterView where the click happened.
   * @param view the view within the AdapterView that was clicked (this
   *            will be a view provided by the adapter)
   * @param position the position of the view in the adapter, to get the
   *            gradient from the adapter for callback.
   * @param id the row id of the item that was clicked.
  */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (null == adapter)
    {
      return;
    }

    BMWBRes gradient = adapter.getItem(position);
    // The index is stored before the null check, so the rotate button then targets this position
    // even when the item is null.
    selectedIndex = position;
    if (null == gradient)
    {
      return;
    }
    GradientBackground gbg = (GradientBackground) gradient;
    // reset to the default orientation
    gbg.setOrientation(gbg.getDefaultOrientation());
    optionsView.setVisibility(VISIBLE);

    if (null != listener)
    {
      // Moving the bar back to the midpoint would be reported as an angle change. The flag makes
      // the progress listener drop that one callback.
      suppressNextSeek = true;
      seekBar.setProgress(180);
      listener.onGradientSelected(gradient);
    }
  }

  public void setOnGradientBgChangedListener(GradientBarView.GradientBgChangedListener listener)
  {
    this.listener = listener;
  }

  public interface GradientBgChangedListener
  {
    void onGradientSelected(BMWBRes gradientBackground);
    void onOrientationChanged(BMWBRes gradientBackground);
    void onAngleChanged(float degree);
    void onApply();
  }
}
