/*
 * Dismisses its dialog when a button is clicked, then calls cancel on the ConfirmCallback given at
 * construction; with a null callback the click only dismisses.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener
{
    final ActivityDialogHelper.ConfirmCallback callback;
    
    DialogCancelListener(final ActivityDialogHelper.ConfirmCallback callback) {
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
