package prinetro.photogrid.photocollage.insta.lib.collagelib.template;

import android.content.Context;

import prinetro.photogrid.photocollage.base.core.util.AssetUtil;
import prinetro.photogrid.photocollage.insta.lib.collagelib.resource.collage.CollageSlot;
import prinetro.photogrid.photocollage.insta.lib.io.BMFileLocation;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A collage template: its slots, the outer and inner frame widths and the corner radius it starts
 * with. A template made from a folder has no slots until they are first asked for; they are then
 * read from the folder's TemplateInfo.xml, in the assets or on the device storage.
 */
public class CollageTemplate extends BMWBImageRes {
    private List<CollageSlot> slotList = new ArrayList<>();
    private int photoCount;
    private int outerFrameWidth;
    private int innerFrameWidth;
    private int cornerRadius;
    private int frameColor;
    private String templateFolder;
    private String templateInfoFile;
    private BMFileLocation fileLocation = BMFileLocation.ASSERT;

    public void setSlotList(List<CollageSlot> slotList) {
        this.slotList = slotList;
    }

    public void setSlots(List<CollageSlot> slots) {
        setSlotList(slots);
    }

    /** The slots, read from TemplateInfo.xml on the first call for a folder template. */
    public List<CollageSlot> getSlotList() {
        if (slotList.isEmpty() && templateInfoFile != null) {
            String xml = fileLocation == BMFileLocation.SDCARD ? readFile(templateInfoFile)
                    : context == null ? null : AssetUtil.readAssetText(context, templateInfoFile);
            if (xml != null) {
                try {
                    TemplateParser.parse(xml, this);
                } catch (Exception e) {
                    slotList = new ArrayList<>();
                }
            }
        }
        return slotList;
    }

    private static String readFile(String path) {
        try {
            FileInputStream in = new FileInputStream(new File(path));
            try {
                byte[] data = new byte[(int) new File(path).length()];
                int n = 0;
                while (n < data.length) {
                    int r = in.read(data, n, data.length - n);
                    if (r < 0) {
                        break;
                    }
                    n += r;
                }
                return new String(data, 0, n, "UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The number of photos the template takes: its slot count once the slots are known. */
    public int getPhotoCount() {
        return slotList.isEmpty() ? photoCount : slotList.size();
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getOuterFrameWidth() {
        return outerFrameWidth;
    }

    public void setOuterFrameWidth(int outerFrameWidth) {
        this.outerFrameWidth = outerFrameWidth;
    }

    public int getInnerFrameWidth() {
        return innerFrameWidth;
    }

    public void setInnerFrameWidth(int innerFrameWidth) {
        this.innerFrameWidth = innerFrameWidth;
    }

    /** The frame width the template falls back to: both the outer and the inner one. */
    public void setDefaultFrameWidth(int frameWidth) {
        this.outerFrameWidth = frameWidth;
        this.innerFrameWidth = frameWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(int frameColor) {
        this.frameColor = frameColor;
    }

    public String getTemplateFolder() {
        return templateFolder;
    }

    public void setTemplateFolder(String templateFolder) {
        this.templateFolder = templateFolder;
    }

    public void setFolderPath(String folderPath) {
        setTemplateFolder(folderPath);
    }

    public void setTemplateInfoFile(String templateInfoFile) {
        this.templateInfoFile = templateInfoFile;
    }

    public void setFileLocation(BMFileLocation fileLocation) {
        this.fileLocation = fileLocation;
    }

    public void setImageLocation(BMFileLocation location) {
        setFileLocation(location);
    }

    public Context getContext() {
        return context;
    }
}
