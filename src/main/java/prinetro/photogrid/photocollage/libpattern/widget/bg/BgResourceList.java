/*
 * Fixed list of background colour resources. For type 0 the constructor fills thirty colour
 * entries, each carrying a name and a colour resource id; any other type leaves the list empty.
 * getRes and getCount expose the list in insertion order through the provider interface.
 */
package prinetro.photogrid.photocollage.libpattern.widget.bg;

import android.content.Context;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.action.ActionHandler;
import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBColorRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.editor.callback.PhotoEditCallback;

import java.util.ArrayList;
import java.util.List;

public class BgResourceList implements BMWBResProvider, PhotoEditCallback, ActionHandler {
    private Context context;
    private List<BMWBRes> resources = new ArrayList<BMWBRes>();
    private int type;

    public BgResourceList(Context context, int type, List<MaterialInfo> mMaterialList) {
        this.context = context;
        resources.clear();
        this.type = type;
        // Thirty entries, indexed 0 to 29 in the order added. getRes looks them up by that
        // index.
        if (this.type == 0) {
            resources.add(createResource("bg_fresh0", R.color.o5));
            // Order, not the number in the name, decides the index: getRes(1) returns this
            // "bg_fresh30" entry, and getRes(2) returns "bg_fresh1".
            resources.add(createResource("bg_fresh30", R.color.ct));
            resources.add(createResource("bg_fresh1", R.color.ap));
            resources.add(createResource("bg_fresh2", R.color.b0));
            resources.add(createResource("bg_fresh3", R.color.b_));
            resources.add(createResource("bg_fresh4", R.color.ba));
            resources.add(createResource("bg_fresh5", R.color.bb));
            resources.add(createResource("bg_fresh6", R.color.bc));
            resources.add(createResource("bg_fresh7", R.color.bd));
            resources.add(createResource("bg_fresh8", R.color.be));
            resources.add(createResource("bg_fresh9", R.color.bf));
            resources.add(createResource("bg_fresh10", R.color.aq));
            resources.add(createResource("bg_fresh11", R.color.ar));
            resources.add(createResource("bg_fresh12", R.color.as));
            resources.add(createResource("bg_fresh13", R.color.at));
            resources.add(createResource("bg_fresh14", R.color.au));
            resources.add(createResource("bg_fresh15", R.color.av));
            resources.add(createResource("bg_fresh16", R.color.aw));
            resources.add(createResource("bg_fresh17", R.color.ax));
            resources.add(createResource("bg_fresh18", R.color.ay));
            resources.add(createResource("bg_fresh19", R.color.az));
            resources.add(createResource("bg_fresh20", R.color.b1));
            resources.add(createResource("bg_fresh21", R.color.b2));
            resources.add(createResource("bg_fresh22", R.color.b3));
            resources.add(createResource("bg_fresh23", R.color.b4));
            resources.add(createResource("bg_fresh24", R.color.b5));
            resources.add(createResource("bg_fresh25", R.color.b6));
            resources.add(createResource("bg_fresh27", R.color.b7));
            resources.add(createResource("bg_fresh28", R.color.b8));
            resources.add(createResource("bg_fresh29", R.color.b9));
        }
    }

    @Override
    public BMWBRes getRes(int index) {
        // Valid indexes run from 0 to getCount() - 1; anything else, including every index when
        // type is not 0 and the list is empty, makes List.get throw IndexOutOfBoundsException.
        return resources.get(index);
    }

    /**
     * Builds a fresh colour resource carrying this list's context, the given name and the colour
     * resource id; being protected, a subclass may override how each entry is built.
     */
    protected BMWBColorRes createResource(String name, int id) {
        BMWBColorRes res = new BMWBColorRes();
        res.setContext(context);
        res.setName(name);
        res.setColorId(id);
        return res;
    }

    @Override
    public int getCount() {
        // Gives 30 for type 0 and 0 for any other type.
        return resources.size();
    }
}
