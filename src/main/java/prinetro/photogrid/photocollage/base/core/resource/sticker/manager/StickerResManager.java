package prinetro.photogrid.photocollage.base.core.resource.sticker.manager;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stickers of one kind: the pictures of an assets folder, each named after its file without
 * the extension, and the one chosen by name.
 */
public class StickerResManager {
    private final String folder;
    private final List<BMWBImageRes> resList = new ArrayList<>();
    private Context context;
    private String resName;

    public StickerResManager(String folder) {
        this.folder = folder;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void initList() {
        resList.clear();
        String[] files;
        try {
            files = context.getAssets().list(folder);
        } catch (Exception e) {
            files = null;
        }
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (String file : files) {
            String path = folder + "/" + file;
            BMWBImageRes res = new BMWBImageRes();
            res.setContext(context);
            res.setName(file.lastIndexOf('.') > 0 ? file.substring(0, file.lastIndexOf('.')) : file);
            res.setIconFileName(path);
            res.setIconType(BMWBRes.LocationType.ASSERT);
            res.setImageFileName(path);
            res.setImageType(BMWBRes.LocationType.ASSERT);
            resList.add(res);
        }
    }

    /**
     * The sticker of that name; null if there is none.
     */
    public BMWBImageRes getRes(String name) {
        for (BMWBImageRes res : resList) {
            if (res.getName().equals(name)) {
                return res;
            }
        }
        return null;
    }

    public StickerResManager setResName(String name) {
        this.resName = name;
        return this;
    }

    public void load() {
        initList();
    }

    /**
     * Loads the picture of the sticker named by setResName; the callback is told of a failure if
     * there is no such sticker.
     */
    public void load(Context context, BMWBImageRes.BitmapCallback callback) {
        setContext(context);
        if (resList.isEmpty()) {
            initList();
        }
        BMWBImageRes res = getRes(resName);
        if (res == null) {
            callback.onLoadFailed();
        } else {
            res.loadImageBitmap(context, callback);
        }
    }
}
