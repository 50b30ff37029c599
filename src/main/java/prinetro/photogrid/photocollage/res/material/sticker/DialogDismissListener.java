/*
 * Closes the given dialog when the view it is set on is clicked; the menu listener is only held.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener
  implements View.OnClickListener
{
  final ItemMenuListener holder;
  final AlertDialog dialog;
  
  DialogDismissListener(ItemMenuListener holder, AlertDialog dialog)
  {
    this.holder = holder;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v)
  {
    dialog.dismiss();
  }
}
