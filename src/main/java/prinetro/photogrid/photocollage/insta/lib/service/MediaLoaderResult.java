package prinetro.photogrid.photocollage.insta.lib.service;

import java.util.List;

/**
 * What a MediaLoader found: one list of images per album folder.
 */
public class MediaLoaderResult extends BMMediaData {

    public MediaLoaderResult(List<List<BMImageMediaItem>> folders) {
        super(folders);
    }

    public List<List<BMImageMediaItem>> getFolders() {
        return getGroups();
    }
}
