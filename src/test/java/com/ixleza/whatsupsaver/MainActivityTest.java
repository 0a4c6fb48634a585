/*
 * Tests each user job through Launch.start and Launch.step, then checks what Launch.show would
 * print: the title and the page in container_body, the drawer, the dialog, the started intents,
 * the toast WindowToast recorded and the events the analytics stub logged. Remote config is set by
 * publishing a temporary properties file before start(), because the startup fetch reads it then;
 * the network is switched off the same way, through a system property.
 */
package com.ixleza.whatsupsaver;

import static com.ixleza.whatsupsaver.Launch.start;
import static com.ixleza.whatsupsaver.Launch.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.ixleza.whatsupsaver.ui.main.MainActivity;
import com.ixleza.whatsupsaver.ui.main.about.AboutFragment;
import com.ixleza.whatsupsaver.ui.main.home.HomeFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs, each through MainActivity as the start example brings it up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both properties are JVM-wide, so they are cleared here, or the next test would start with
     * this test's config or without network.
     */
    @After
    public void clearSettings() {
        System.clearProperty("remote.config");
        System.clearProperty("network");
    }

    private static void assertPage(MainActivity activity, String title, Class<? extends Fragment> page) {
        assertEquals(title, activity.getSupportActionBar().getTitle());
        // isInstance is false for null too, so a missing page fails the check.
        assertTrue(page.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container_body)));
    }

    private static boolean drawerOpen(MainActivity activity) {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START);
    }

    /**
     * Writes the values in properties form, e.g. current_version=2 on one line, to a temp file
     * removed when the JVM exits, and names it in remote.config for the next fetch.
     */
    private static void publish(String values) throws IOException {
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write(values);
        }
        System.setProperty("remote.config", file.getPath());
    }

    /**
     * The last alert dialog shown, or null when none was, which the no-dialog test relies on.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Looks for a log line starting with the event name and a space, so sentMail doesn't match
     * sentMailX; logs build up over the test, since only Launch.show clears them.
     */
    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith(event + " ")) return true;
        }
        return false;
    }

    @Test
    public void launchShowsHome() {
        assertPage(start(), "Home", HomeFragment.class);
    }

    /**
     * The toolbar's home button opens the drawer and picking any item closes it; nav_all_apps
     * leaves the page at, or brings it back to, Home.
     */
    @Test
    public void drawerSwitchesPagesAndClosesOnEachItem() {
        MainActivity activity = start();
        step(activity, "home");
        assertTrue(drawerOpen(activity));
        step(activity, "nav_about_us");
        assertFalse(drawerOpen(activity));
        assertPage(activity, "About us", AboutFragment.class);
        step(activity, "home");
        step(activity, "nav_all_apps");
        assertFalse(drawerOpen(activity));
        assertPage(activity, "Home", HomeFragment.class);
    }

    @Test
    public void exitFinishes() {
        MainActivity activity = start();
        step(activity, "nav_exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensOwnStorePage() {
        MainActivity activity = start();
        step(activity, "nav_rate");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ixleza.whatsupsaver", intent.getDataString());
    }

    @Test
    public void backClosesDrawerThenLeavesAboutThenExitsOnSecondPressOnHome() {
        MainActivity activity = start();
        step(activity, "nav_about_us");
        step(activity, "home");
        step(activity, "back");
        assertFalse(drawerOpen(activity));
        assertPage(activity, "About us", AboutFragment.class);
        step(activity, "back");
        assertPage(activity, "Home", HomeFragment.class);
        step(activity, "back");
        // A toast whose view is attached and shown marks the first back on Home; the activity must
        // stay open until the second.
        assertTrue(WindowToast.shown.getView().isShown());
        assertFalse(activity.isFinishing());
        step(activity, "back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsCancelableDialogWhoseUpdateOpensStore() throws IOException {
        // A current_version of 2 counts as newer, since the same file with 1 shows no dialog in
        // the test below.
        publish("current_version=2\nis_force_update=false\n");
        MainActivity activity = start();
        assertTrue(dialog().isShowing());
        assertTrue(shadowOf(dialog()).isCancelable());
        // Update opens the store listing and also dismisses a cancelable dialog.
        step(activity, "update");
        assertEquals("market://details?id=com.ixleza.whatsupsaver", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog().isShowing());

        // Each start() builds a new activity under the same published values, so cancel and back
        // are each tried on a fresh dialog.
        step(start(), "cancel");
        assertFalse(dialog().isShowing());
        step(start(), "back");
        assertFalse(dialog().isShowing());
    }

    @Test
    public void forcedUpdateDialogCannotBeClosed() throws IOException {
        publish("current_version=2\nis_force_update=true\n");
        MainActivity activity = start();
        step(activity, "update");
        assertEquals("market://details?id=com.ixleza.whatsupsaver", shadowOf(activity).getNextStartedActivity().getDataString());
        // Back reaches the dialog itself, which is not cancelable, so it stays.
        step(activity, "back");
        assertTrue(dialog().isShowing());
    }

    @Test
    public void noDialogForSameVersionFailedFetchOrNoNetwork() throws IOException {
        // Three starts that must show nothing: the same version, a fetch that fails on an
        // unreadable path, and a newer version with no network; the last file leaves
        // is_force_update out, which the stub reads as false.
        publish("current_version=1\nis_force_update=true\n");
        start();
        assertNull(dialog());
        System.setProperty("remote.config", "/nonexistent/remote.properties");
        start();
        assertNull(dialog());
        publish("current_version=2\n");
        System.setProperty("network", "off");
        start();
        assertNull(dialog());
    }

    @Test
    public void aboutRowsStartTheirIntentsAndLogEvents() {
        MainActivity activity = start();
        step(activity, "nav_about_us");
        assertTrue(logged("About us"));

        step(activity, "afLlTvContactUs");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertTrue(logged("sentMail") && logged("ContactUs Page"));

        step(activity, "afLlTvMoreApps");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Ixleza", store.getDataString());
        assertTrue(logged("moreApps") && logged("PlayStore Page"));

        step(activity, "afLlTvTellFriends");
        // Sharing goes through a chooser, so the ACTION_SEND intent is read out of its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixleza.whatsupsaver", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(logged("tellFriends") && logged("Share Page"));
    }
}
