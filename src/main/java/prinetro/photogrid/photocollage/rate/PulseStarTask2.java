/*
 * Pulses the dialog's third star for 248 ms when its handler runs this delayed task.
 */
package prinetro.photogrid.photocollage.rate;

class PulseStarTask2 implements Runnable {
    final RateDialogFragment dialog;

    PulseStarTask2(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.pulseStar(this.dialog.stars[2], 248);
    }
}
