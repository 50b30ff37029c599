/*
 * Pulses the dialog's second star for 248 ms when its handler runs this delayed task.
 */
package prinetro.photogrid.photocollage.rate;

class PulseStarTask1 implements Runnable {
    final RateDialogFragment dialog;

    PulseStarTask1(RateDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.pulseStar(this.dialog.stars[1], 248);
    }
}
