package prinetro.photogrid.photocollage.base.common.material.model;

import java.io.File;

/**
 * A downloaded material: its folder (holding group_icon.pdata and numbered item folders), named
 * after the folder, and the extra values of its info file (the first one is the fit type).
 */
public class MaterialInfo {
    private final File folder;
    private final Object[] extras;

    public MaterialInfo(String folderPath, Object[] extras) {
        this.folder = new File(folderPath);
        this.extras = extras;
    }

    public String getName() {
        return folder.getName();
    }

    /**
     * The material's kind (its parent folder) and name, e.g. "background_12".
     */
    public String getUniqueName() {
        File parent = folder.getParentFile();
        return parent != null ? parent.getName() + "_" + getName() : getName();
    }

    public String getRootPath() {
        return folder.getAbsolutePath();
    }

    public String getFolderPath() {
        return getRootPath();
    }

    public String getLocalPath() {
        return getRootPath();
    }

    public String getContentPath() {
        return getRootPath();
    }

    public String getContentFilePath() {
        return getRootPath();
    }

    public boolean isDownloaded() {
        return folder.isDirectory();
    }

    public boolean isContentExist() {
        return isDownloaded();
    }

    public boolean isAvailable() {
        return isDownloaded();
    }

    public boolean hasContent() {
        return isDownloaded();
    }

    public Object[] getExtras() {
        return extras;
    }

    public Object[] getExtraTexts() {
        return extras;
    }

    public Object[] getParams() {
        return extras;
    }
}
