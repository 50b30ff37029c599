/*
 * Wraps one multi-line text field in an alert dialog and hands it to an inner send listener. The
 * field is read only when the send button is tapped, so the mail gets whatever was typed at that
 * moment.
 */
package prinetro.photogrid.photocollage.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;

/**
 * Asks for the user's feedback and hands it to a mail app, with the app's name as the subject.
 */
public class FeedbackDialog extends AlertDialog {
    /**
     * Created in the constructor and shared with the inner listener, which reads its text when the
     * send button is tapped.
     */
    final EditText input;

    public FeedbackDialog(Context context) {
        super(context);
        input = new EditText(context);
        input.setHint(R.string.feedback_hint);
        input.setMinLines(3);
        setTitle(R.string.setting_feedback);
        setView(input);
        setButton(BUTTON_POSITIVE, context.getString(R.string.feedback_send), new SendClickListener());
        // With a null listener this button does nothing but dismiss the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.a7), (DialogInterface.OnClickListener) null);
    }

    private class SendClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Context context = getContext();
            // A bare mailto: URI with ACTION_SENDTO offers only mail apps; with none installed
            // startActivity throws, and the toast below shows instead.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, input.getText().toString());
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, R.string.feedback_no_app, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
