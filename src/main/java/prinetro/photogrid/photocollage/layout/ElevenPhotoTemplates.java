package prinetro.photogrid.photocollage.layout;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;

import java.util.List;

/**
 * The templates for 11 photos.
 */
class ElevenPhotoTemplates {

    static void addTemplates(int borderRadius, int borderWidth, int borderColor, List<CollageTemplate> templates, Context context) {
        GridPhotoTemplates.addTemplates(11, borderRadius, borderWidth, borderColor, templates);
    }
}
