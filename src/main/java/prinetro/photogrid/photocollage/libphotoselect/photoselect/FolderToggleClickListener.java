package prinetro.photogrid.photocollage.libphotoselect.photoselect;

/**
 * The folder toggle opens and closes the album list like the header does.
 */
class FolderToggleClickListener extends HeaderButtonClickListener {

    FolderToggleClickListener(PhotoSelectActivity activity) {
        super(activity);
    }
}
