package prinetro.photogrid.photocollage.layout;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;

import java.util.List;

/**
 * The templates for 15 photos.
 */
class FifteenPhotoTemplates {

    static void addTemplates(int borderRadius, int borderWidth, int borderColor, List<CollageTemplate> templates, Context context) {
        GridPhotoTemplates.addTemplates(15, borderRadius, borderWidth, borderColor, templates);
    }
}
