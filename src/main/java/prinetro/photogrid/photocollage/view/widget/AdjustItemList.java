/*
 * Builds the adjust panel's option list in one constructor. Each option becomes a string-keyed map
 * handed to the inherited addItem, so the list's order is the order of the addItem calls below.
 * Every option reads its label from string resources and the same colour resource. Each unselected
 * icon is decoded from assets during construction, so creating the list costs seven asset decodes
 * on the calling thread.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.insta.lib.resource.list.OptionItemList;

import java.util.HashMap;
import java.util.Map;

/**
 * Adjust options in display order. Each item holds an unselected bitmap that is loaded at once, a
 * label, a colour, a selected-image asset path (path only), and an int id: the adjust panel's
 * mode for that label (exposure drives its gamma mode).
 */
public class AdjustItemList extends OptionItemList {
    /**
     * Needs a Context whose Resources can open the adjust assets and resolve the strings and
     * colour; the context is passed to the OptionItemList constructor before any item is added.
     */
    public AdjustItemList(Context context) {
        super(context);
        // Each option gets its own map: the later options reuse the variable item, but always
        // assign a new HashMap before filling it, so no two entries share a map.
        Map<String, Object> item0 = new HashMap();
        item0.put("image", BitmapLoader3.loadFromAssets(context.getResources(), "adjust/pcp_adjust_brightness1.png"));
        item0.put("text", context.getResources().getString(R.string.ew));
        item0.put("textColor", context.getResources().getColor(R.color.ln));
        item0.put("imageSelAssetFile", "adjust/pcp_adjust_brightness2.png");
        // Ids are not in display order: position 3 (exposure) carries 65299 and position 4
        // (temperature) carries 65283, so code that maps a position to a mode has to read the id
        // rather than assume ascending values.
        item0.put("id", 65281);
        addItem(item0);
        Map<String, Object> item = new HashMap();
        item.put("image", BitmapLoader3.loadFromAssets(context.getResources(), "adjust/pcp_adjust_contrast1.png"));
        item.put("text", context.getResources().getString(R.string.ex));
        item.put("textColor", context.getResources().getColor(R.color.ln));
        item.put("imageSelAssetFile", "adjust/pcp_adjust_contrast2.png");
        item.put("id", 65282);
        addItem(item);
        item = new HashMap();
        item.put("image", BitmapLoader3.loadFromAssets(context.getResources(), "adjust/pcp_adjust_saturation1.png"));
        item.put("text", context.getResources().getString(R.string.ez));
        item.put("textColor", context.getResources().getColor(R.color.ln));
        item.put("imageSelAssetFile", "adjust/pcp_adjust_saturation2.png");
        item.put("id", 65284);
        addItem(item);
        item = new HashMap();
        item.put("image", BitmapLoader3.loadFromAssets(context.getResources(), "adjust/pcp_adjust_exposure1.png"));
        item.put("text", context.getResources().getString(R.string.ey));
        item.put("textColor", context.getResources().getColor(R.color.ln));
        item.put("imageSelAssetFile", "adjust/pcp_adjust_exposure2.png");
        item.put("id", 65299);
        addItem(item);

        item = new HashMap();
        item.put("image", BitmapLoader3.loadFromAssets(context.getResources(), "adjust/pcp_adjust_temperature1.png"));
        item.put("text", context.getResources().getString(R.string.f1));
        item.put("textColor", context.getResources().getColor(R.color.ln));
        item.put("imageSelAssetFile", "adjust/pcp_adjust_temperature2.png");
        item.put("id", 65283);
        addItem(item);

        item = new HashMap();
        item.put("image", BitmapLoader3.loadFromAssets(context.getResources(), "adjust/pcp_adjust_sharpen1.png"));
        item.put("text", context.getResources().getString(R.string.f0));
        item.put("textColor", context.getResources().getColor(R.color.ln));
        item.put("imageSelAssetFile", "adjust/pcp_adjust_sharpen2.png");
        item.put("id", 65286);
        addItem(item);

        item = new HashMap();
        item.put("image", BitmapLoader3.loadFromAssets(context.getResources(), "adjust/pcp_adjust_vignette1.png"));
        item.put("text", context.getResources().getString(R.string.f2));
        item.put("textColor", context.getResources().getColor(R.color.ln));
        item.put("imageSelAssetFile", "adjust/pcp_adjust_vignette2.png");
        item.put("id", 65288);
        addItem(item);
    }
}
