/*
 * Builds a fresh spinner dialog whenever the fragment creates one; without arguments it shows no
 * message.
 */
package prinetro.photogrid.photocollage.photoselect.photochoose;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A progress dialog that cannot be cancelled, showing the "text" argument.
 */
public class ProcessDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments() != null ? getArguments().getString("text") : null);
        dialog.setIndeterminate(true);
        // Set on the fragment rather than the dialog, because the fragment applies this flag to
        // the dialog it shows, so back presses cannot close it.
        setCancelable(false);
        return dialog;
    }
}
