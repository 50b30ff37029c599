/*
 * Pulses the dialog's fifth star for 248 ms when its handler runs this delayed task.
 */
package prinetro.photogrid.photocollage.rate;

class PulseStarTask4 implements Runnable {
    final RateDialogFragment dialog;

    PulseStarTask4(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.pulseStar(this.dialog.stars[4], 248);
    }
}
