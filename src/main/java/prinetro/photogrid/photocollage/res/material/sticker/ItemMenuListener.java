/*
 * Opens a confirmation dialog when a row's menu button is tapped. One control in the dialog's
 * layout only dismisses it; the other runs ConfirmDeleteListener for this row's holder.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.app.AlertDialog;
import android.view.View;

import prinetro.photogird.photocollage.R;

class ItemMenuListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter.MaterialViewHolder holder;
    final MaterialListFragment.MaterialAdapter adapter;

    ItemMenuListener(MaterialListFragment.MaterialAdapter.MaterialViewHolder holder, MaterialListFragment.MaterialAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    private void showDialog() {
        AlertDialog dialog;
        dialog = new AlertDialog.Builder(holder.adapter.fragment.getContext()).create();
        View v = View.inflate(holder.adapter.fragment.getContext(), R.layout.f9, null);

        v.findViewById(R.id.t2).setOnClickListener(new DialogDismissListener(this, dialog));
        v.findViewById(R.id.t9).setOnClickListener(new ConfirmDeleteListener(this, dialog));

        dialog.show();
        // The window content is set after show() so that the AlertDialog, which installs its own
        // layout when first shown, does not replace it.
        dialog.getWindow().setContentView(v);
    }

    @Override
    public void onClick(View view) {
        showDialog();
    }
}
