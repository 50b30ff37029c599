/*
 * Gives each screen one progress dialog, created on first use and not cancelable by the user.
 * Every show-style method ends in showProcessDialog and every hide-style method in
 * dismissProcessDialog, so any of those names controls the same dialog. onDestroy dismisses it
 * before the activity goes away.
 */
package prinetro.photogrid.photocollage.base.common.activity;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: one progress dialog, shown and dismissed under the names the
 * screens use.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public void showProcessDialog() {
        // A finishing activity is skipped because showing a dialog on a window that is going away
        // can fail.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Calling show twice in a row leaves a single dialog on screen.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProcessDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Dismiss errors are swallowed so hiding the dialog never breaks the caller.
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    public void showProgress() {
        showProcessDialog();
    }

    public void hideProgress() {
        dismissProcessDialog();
    }

    public void dismissProgress() {
        dismissProcessDialog();
    }

    public void showSavingProgress() {
        showProcessDialog();
    }

    public void hideSavingProgress() {
        dismissProcessDialog();
    }

    public void showLoadingDialog() {
        showProcessDialog();
    }

    public void dismissLoadingDialog() {
        dismissProcessDialog();
    }

    public void hideLoadingView() {
        dismissProcessDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from outliving its
        // window.
        dismissProcessDialog();
        super.onDestroy();
    }
}
