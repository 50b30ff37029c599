/*
 * Dialog button listener that first dismisses the dialog and then calls cancel on the stored
 * ConfirmCallback; when the callback is null nothing else happens.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.DialogInterface;

final class DialogDismissCancelListener implements DialogInterface.OnClickListener
{
    final ActivityDialogHelper.ConfirmCallback callback;
    
    DialogDismissCancelListener(final ActivityDialogHelper.ConfirmCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        if (this.callback != null) {
            this.callback.cancel();
        }
    }
}
