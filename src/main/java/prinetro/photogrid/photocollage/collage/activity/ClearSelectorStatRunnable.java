/*
 * Runnable that turns off the selector state of the label item on the template bottom bar. Any
 * exception it throws is printed and swallowed, so the thread that posted it keeps running.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateBottomBar;

class ClearSelectorStatRunnable implements Runnable {
	final TemplateCollageNewActivity activity;
	ClearSelectorStatRunnable(TemplateCollageNewActivity ac) {
		this.activity = ac;
	}

	@Override
	public void run() {
		try {
			activity.bottomBar.setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.label, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
