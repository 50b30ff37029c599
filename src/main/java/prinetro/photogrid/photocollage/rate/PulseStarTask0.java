/*
 * Pulses the dialog's first star for 248 ms when its handler runs this delayed task.
 */
package prinetro.photogrid.photocollage.rate;

class PulseStarTask0 implements Runnable {
    final RateDialogFragment dialog;

    PulseStarTask0(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.pulseStar(this.dialog.stars[0], 248);
    }
}
