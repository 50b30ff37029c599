/*
 * Dialog button listener that first dismisses the dialog and then calls onConfirm on the stored
 * ConfirmCallback; when the callback is null nothing else happens.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.DialogInterface;

final class DialogDismissConfirmListener implements DialogInterface.OnClickListener
{
    final ActivityDialogHelper.ConfirmCallback callback;
    
    DialogDismissConfirmListener(final ActivityDialogHelper.ConfirmCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        if (this.callback != null) {
            this.callback.onConfirm();
        }
    }
}
