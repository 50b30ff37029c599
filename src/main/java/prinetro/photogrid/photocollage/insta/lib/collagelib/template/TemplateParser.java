package prinetro.photogrid.photocollage.insta.lib.collagelib.template;

import android.graphics.Point;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.CollageSlot;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.LibBMCollagePoint;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a TemplateInfo.xml: a template element (name, photoCount, width, height) holding one slot
 * element per photo (an optional mask asset path), each holding its point elements (x, y and the
 * divider indices lineX, lineY). Points are scaled from the given width and height to the 3060
 * grid.
 */
public class TemplateParser {

    /** Fills template with the slots, name and photo count of xml and returns it. */
    public static CollageTemplate parse(String xml, CollageTemplate template) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        List<CollageSlot> slots = new ArrayList<>();
        List<LibBMCollagePoint> points = null;
        String mask = null;
        float scaleX = 1f;
        float scaleY = 1f;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("template".equals(tag)) {
                    if (parser.getAttributeValue(null, "name") != null && template.getName() == null) {
                        template.setName(parser.getAttributeValue(null, "name"));
                    }
                    template.setPhotoCount(intAttr(parser, "photoCount", 0));
                    scaleX = 3060f / intAttr(parser, "width", 3060);
                    scaleY = 3060f / intAttr(parser, "height", 3060);
                } else if ("slot".equals(tag)) {
                    points = new ArrayList<>();
                    mask = parser.getAttributeValue(null, "mask");
                } else if ("point".equals(tag) && points != null) {
                    LibBMCollagePoint point = new LibBMCollagePoint();
                    point.setPoint(new Point((int) (intAttr(parser, "x", 0) * scaleX + 0.5f),
                            (int) (intAttr(parser, "y", 0) * scaleY + 0.5f)));
                    point.setIndexX(intAttr(parser, "lineX", 0));
                    point.setIndexY(intAttr(parser, "lineY", 0));
                    points.add(point);
                }
            } else if (event == XmlPullParser.END_TAG && "slot".equals(parser.getName()) && points != null) {
                slots.add(mask == null ? new CollageSlot(points, 0, 0, 0)
                        : new CollageSlot(points, 0, 0, 0, mask, template.getContext()));
                points = null;
            }
        }
        template.setSlotList(slots);
        return template;
    }

    private static int intAttr(XmlPullParser parser, String name, int defaultValue) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }
}
