/*
 * Builds two-button confirmation dialogs whose answers go to a ConfirmCallback, and picks an
 * output image size from a quality name and the application's memory flags. Each nested listener
 * wraps one callback. Two listeners only forward the click, and two also dismiss the dialog
 * afterwards. showConfirmDialog uses the forwarding pair with a fixed message resource.
 * showConfirmDialogWithMessage takes the message text and uses the dismissing pair.
 */
package prinetro.photogrid.photocollage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;
import prinetro.photogrid.photocollage.model.StickerRepository;

public class ActivityDialogHelper implements StickerRepository {
  public static boolean enabled;

  static class DialogConfirmListener
    implements DialogInterface.OnClickListener {
    ActivityDialogHelper.ConfirmCallback callback;

    DialogConfirmListener(ActivityDialogHelper.ConfirmCallback callbackParam) {
      callback = callbackParam;
    }

    public void onClick(DialogInterface dialog, int which) {
      callback.onConfirm();
    }
  }

  static class DialogCancelListener
    implements DialogInterface.OnClickListener {
    ActivityDialogHelper.ConfirmCallback callback;

    DialogCancelListener(ActivityDialogHelper.ConfirmCallback callbackParam) {
      callback = callbackParam;
    }

    public void onClick(DialogInterface dialog, int which) {
      callback.cancel();
    }
  }

  /**
   * Unlike the two listeners above, this pair dismisses the dialog itself after the callback
   * returns.
   */
  static class DialogDismissConfirmListener
    implements DialogInterface.OnClickListener {
    ActivityDialogHelper.ConfirmCallback callback;

    DialogDismissConfirmListener(ActivityDialogHelper.ConfirmCallback callbackParam) {
      callback = callbackParam;
    }

    public void onClick(DialogInterface dialog, int which) {
      callback.onConfirm();
      dialog.dismiss();
    }
  }

  static class DialogDismissCancelListener
    implements DialogInterface.OnClickListener {
    ActivityDialogHelper.ConfirmCallback callback;

    DialogDismissCancelListener(ActivityDialogHelper.ConfirmCallback callbackParam) {
      callback = callbackParam;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      callback.cancel();
      dialog.dismiss();
    }
  }

  // Output image size for a quality level, adjusted to the device class
  public static int getSizeByQuality(String type) {
    // Names are matched by substring in the order high, middle, lower, so the first match wins.
    // Within each level lowMemory is tested before highMemory, so a device with both flags gets
    // the smaller size. Example: "middle" on a high-memory device returns 960. A null type throws
    // on contains.
    if (type.contains("high")) {
      if (PhotoCollageProApplication.lowMemory) {
        return 800;
      }
      if (PhotoCollageProApplication.highMemory) {
        return 1280;
      }
      return 960;
    }
    if (type.contains("middle")) {
      if (PhotoCollageProApplication.lowMemory) {
        return 600;
      }
      if (PhotoCollageProApplication.highMemory) {
        return 960;
      }
      return 800;
    }
    if (type.contains("lower")) {
      if (PhotoCollageProApplication.lowMemory) {
        return 480;
      }
      if (PhotoCollageProApplication.highMemory) {
        return 800;
      }
      return 612;
    }

    // A name matching none of the three levels falls back to 960, whatever the memory flags.
    return 960;
  }

  /**
   * Returns true for any context, including null.
   */
  public static boolean isAvailable(Context context) {
    return true;
  }

  public static boolean isBannerShown() {
    return prinetro.photogrid.photocollage.util.RolloutUtils.isInRollout("main_banner_show");
  }

  /**
   * The title, message and both button labels come from string resources. No dialog reference is
   * kept, so callers learn the answer only through the callback.
   */
  public static void showConfirmDialog(Activity activity, ActivityDialogHelper.ConfirmCallback callback) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    builder.setTitle(R.string.fm);
    builder.setMessage(R.string.fl);
    builder.setPositiveButton(R.string.fn, new DialogConfirmListener(callback));
    builder.setNegativeButton(R.string.fk,
      new DialogCancelListener(callback));
    builder.create().show();
  }

  public static void showConfirmDialogWithMessage(Activity activity, String message, ActivityDialogHelper.ConfirmCallback callback) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    builder.setTitle(R.string.fm);
    builder.setMessage(message);
    builder.setPositiveButton(R.string.fn, new DialogDismissConfirmListener(callback));
    builder.setNegativeButton(R.string.fk, new DialogDismissCancelListener(callback));
    builder.create().show();

  }

  /**
   * Callers implement this: onConfirm runs for the positive button and cancel for the negative
   * one.
   */
  static public interface ConfirmCallback {
    void onConfirm();

    void cancel();
  }

}
