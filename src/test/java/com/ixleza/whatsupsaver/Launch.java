/*
 * Brings MainActivity up and drives it the way a user would, both for this run and for
 * MainActivityTest, which reuses start and step. start builds the activity and step performs one
 * named action; both end in idle, which advances the main looper and the drawer so that every
 * effect has landed before anything is read. show then prints the visible state, consuming started
 * intents and the log as it goes, so each report holds only what followed the previous one.
 */
package com.ixleza.whatsupsaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixleza.whatsupsaver.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start here (the test run does not pick it up): brings MainActivity up under Robolectric
 * as Android does, then takes the steps that -Dsteps names, comma-separated, and prints what shows
 * after each. A step is home (the toolbar's home button), back, update or cancel (the update
 * dialog's buttons), an item of the drawer (nav_about_us ...) or a view of the page to click
 * (afLlTvContactUs ...). -Dnetwork=off starts with no network; -Dremote.config names the file of
 * published remote config values.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static MainActivity start() {
        // Set before the activity is built, so the network check made while it starts up already
        // sees no network.
        if ("off".equals(System.getProperty("network"))) {
            ConnectivityManager manager = (ConnectivityManager)
                    RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        // setup() runs create, start, postCreate, resume and visible in order, as a launch does.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(activity);
        return activity;
    }

    /** Runs what is posted, and lets a moving drawer settle (nothing draws here to move it). */
    static void idle(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Each round moves the clock 50 ms, runs what falls due, and lets the drawer advance its
        // settling by that time; 20 rounds make one simulated second.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    static void step(MainActivity activity, String step) {
        // Read before acting, so that back goes to a showing dialog instead of to the activity.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        boolean dialogShows = dialog != null && dialog.isShowing();
        if (step.equals("home")) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // The navigation (home) button is the toolbar's ImageButton child; every ImageButton
            // found is clicked.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            }
        } else if (step.equals("back") && dialogShows) {
            // A dialog starts tracking back on key down and acts on key up, cancelling only when
            // it is cancelable, so both events are needed.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("update") || step.equals("cancel")) {
            dialog.getButton(step.equals("update") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        } else {
            // The step name is an id name in the app package, e.g. nav_about_us gives
            // R.id.nav_about_us; an unknown name gives 0.
            int id = activity.getResources().getIdentifier(step, "id", activity.getPackageName());
            // Drawer items are menu entries, not views, so they are fired through the menu, which
            // calls the NavigationView's item listener as a tap would.
            if (step.startsWith("nav_")) {
                ((android.support.design.widget.NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
            } else {
                activity.findViewById(id).performClick();
            }
        }
        idle(activity);
    }

    @Test
    public void run() {
        MainActivity activity = start();
        show(activity, "launch");
        // Blank entries and the spaces around names are skipped, so "home, nav_about_us," gives
        // two steps; without the property only the launch report is printed.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                step(activity, step.trim());
                show(activity, step.trim());
            }
        }
    }

    private static void show(MainActivity activity, String step) {
        System.out.println("== " + step);
        System.out.println("title: " + activity.getSupportActionBar().getTitle());
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
        System.out.println("page: " + (page == null ? "none" : page.getClass().getSimpleName() + texts(page.getView())));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        System.out.println("drawer: " + (drawer.isDrawerOpen(Gravity.START) ? "open" : "closed"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage()
                    + (shadowOf(dialog).isCancelable() ? " (cancelable)" : " (cannot be cancelled)"));
        }
        if (WindowToast.shown != null && WindowToast.shown.getView().isShown()) {
            System.out.println("toast: " + ((TextView) WindowToast.shown.getView()).getText());
        }
        // getNextStartedActivity removes what it returns, so this loop empties the queue.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // A chooser carries the share intent in EXTRA_INTENT, which is printed after it.
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("started: " + intent.toUri(0) + (inner == null ? "" : " with " + inner.toUri(0)));
        }
        // The analytics stub writes each event under this tag; clearing the log afterwards keeps
        // the next report to new events.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            System.out.println("analytics: " + item.msg);
        }
        ShadowLog.clear();
        if (activity.isFinishing()) System.out.println("finished");
    }

    /**
     * Joins the text of every TextView under view, depth-first, e.g. " [A] [B]" for two text
     * views; a null view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return " [" + ((TextView) view).getText() + "]";
        String texts = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
