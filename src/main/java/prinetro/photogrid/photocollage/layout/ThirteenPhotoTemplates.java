/*
 * Passes the photo count 13 and the border radius, width and colour to GridPhotoTemplates, which
 * adds the templates to the given list; context is not used.
 */
package prinetro.photogrid.photocollage.layout;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;

import java.util.List;

/**
 * The templates for 13 photos.
 */
class ThirteenPhotoTemplates {

    static void addTemplates(int borderRadius, int borderWidth, int borderColor, List<CollageTemplate> templates, Context context) {
        GridPhotoTemplates.addTemplates(13, borderRadius, borderWidth, borderColor, templates);
    }
}
