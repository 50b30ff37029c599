/*
 * Pulses the dialog's fourth star for 248 ms when its handler runs this delayed task.
 */
package prinetro.photogrid.photocollage.rate;

class PulseStarTask3 implements Runnable {
    final RateDialogFragment dialog;

    PulseStarTask3(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.pulseStar(this.dialog.stars[3], 248);
    }
}
