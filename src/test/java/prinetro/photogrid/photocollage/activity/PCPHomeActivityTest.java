/*
 * Drives the home screen. Each home button must start the expected screen with the expected
 * "action" extra, the card button and the banner handler must open theirs, and the banner must
 * advance on its own. The second test starts home as the launch screen does, without storage
 * allowed. It follows the storage prompt through decline, allow, a denied result and a granted
 * result, checking that the photo screens wait for permission.
 */
package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.activity.pattern.PCPPatternMainActivity;
import prinetro.photogrid.photocollage.collage.activity.PCPCollagePhotoSelector;
import prinetro.photogrid.photocollage.res.material.ui.EffectMaterialDetailActivity;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.view.banner.HomeBannerItem;

@RunWith(RobolectricTestRunner.class)
public class PCPHomeActivityTest {
    /**
     * Both storage permissions in the order passed to onRequestPermissionsResult; the denied and
     * granted arrays below line up with it index by index.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * A null action asserts the extra is absent, since getStringExtra returns null for a missing
     * key.
     */
    private static void assertOpens(Intent intent, String className, String action) {
        assertEquals(className, intent.getComponent().getClassName());
        assertEquals(action, intent.getStringExtra("action"));
    }

    @Test
    public void homeOpensEachScreenItOffers() {
        PCPHomeActivity home = AppDriver.home();
        // Opened this way, home shows no dialog, so the clicks below reach their buttons rather
        // than a prompt.
        assertNull(ShadowDialog.getLatestDialog());

        String picker = PCPCollagePhotoSelector.class.getName();
        // Collage and free collage go to the same picker class; only the action extra tells them
        // apart.
        assertOpens(AppDriver.click(home, R.id.home_collage), picker, "collage");
        assertOpens(AppDriver.click(home, R.id.home_free), picker, "freecollage");
        assertOpens(AppDriver.click(home, R.id.home_single), PCPPhotoSelectorActivity.class.getName(), null);
        assertOpens(AppDriver.click(home, R.id.home_pattern), PCPPatternMainActivity.class.getName(), null);
        assertOpens(AppDriver.click(home, R.id.home_material), MaterialLibraryActivity.class.getName(), null);
        assertOpens(AppDriver.click(home, R.id.home_effect), EffectMaterialDetailActivity.class.getName(), null);
        assertOpens(AppDriver.click(home, R.id.home_setting), PCPMainSettingActivity.class.getName(), null);

        // Runs pending main-looper work first; the view with id to is looked up only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.findViewById(R.id.to));
        home.findViewById(R.id.to).performClick();
        assertOpens(shadowOf(home).getNextStartedActivity(), picker, "collage");

        // A bare item with only its fun type set is enough for handleBannerItem to choose the
        // pattern screen.
        HomeBannerItem pattern = new HomeBannerItem();
        pattern.setFunType(HomeBannerItem.FunType.PATTERN);
        home.handleBannerItem(pattern);
        assertOpens(shadowOf(home).getNextStartedActivity(), PCPPatternMainActivity.class.getName(), null);

        // With no touch the banner moves on one card every 4 s, back to the first after the last;
        // the current card's dot is the dark one.
        ViewGroup banner = (ViewGroup) home.findViewById(R.id.home_banner);
        // Relies on the banner holding the card list at child 0 and the dot list at child 1; a
        // different layout breaks these casts.
        RecyclerView cards = (RecyclerView) banner.getChildAt(0);
        RecyclerView dots = (RecyclerView) banner.getChildAt(1);
        // Shifts the checks by half a period, so each 4000 ms step below lands between card
        // changes rather than on one.
        AppDriver.idle(2000);
        // With four cards, the steps end at 6, 10, 14 and 18 s and expect cards 1, 2, 3, then the
        // wrap back to 0.
        for (int card : new int[]{1, 2, 3, 0}) {
            AppDriver.idle(4000);
            // The card under the list's centre point is taken as the one showing.
            View centre = cards.findChildViewUnder(cards.getWidth() / 2f, cards.getHeight() / 2f);
            assertEquals(card, cards.getChildAdapterPosition(centre));
            // dots.getChildAt(card) assumes every dot is laid out, so the child index equals the
            // card's position.
            assertEquals(Color.DKGRAY, ((GradientDrawable) dots.getChildAt(card).getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void photoScreensWaitForTheStoragePrompt() {
        // as the launch screen opens it, storage not yet allowed
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PCPHomeActivity.class).putExtra("is_from_startpage", "true");
        PCPHomeActivity home = AppDriver.start(PCPHomeActivity.class, start);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Declining only closes the prompt; nothing is requested yet.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!prompt.isShowing());

        // With storage not allowed, the single-photo button starts nothing and the prompt is
        // raised again, fetched below as the latest dialog.
        assertNull(AppDriver.click(home, R.id.home_single));
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Allowing makes home ask Android for storage, with READ_EXTERNAL_STORAGE first.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        int requestCode = shadowOf(home).getLastRequestedPermission().requestCode;
        // The permission request itself is recorded as a started activity; taking it off the queue
        // here keeps it from being mistaken for a screen later.
        assertNotNull(shadowOf(home).getNextStartedActivity());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // A denied result must start nothing, so no photo screen opens without storage.
        home.onRequestPermissionsResult(requestCode, STORAGE, denied);
        assertNull(shadowOf(home).getNextStartedActivity());

        // The button is tapped again before permission exists; only the granted result that
        // follows may lead to the single-photo picker.
        home.findViewById(R.id.home_single).performClick();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        home.onRequestPermissionsResult(requestCode, STORAGE, granted);
        assertEquals(PCPPhotoSelectorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Settings opens straight from a click.
        assertNotNull(AppDriver.click(home, R.id.home_setting));
    }
}
