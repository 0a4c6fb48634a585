/*
 * Each method builds one implicit intent from the activity's package name or string resources and
 * starts it from that activity, handing the user to the store, a mail app or a share target.
 */
package com.ixleza.whatsupsaver.core.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixleza.whatsupsaver.R;

/**
 * Starts the activities outside the app: the store, mail and sharing.
 */
public class Navigator {

    public void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void sendFeedbackMail(Activity activity) {
        // SENDTO with a mailto: URI is answered only by mail apps; the subject is the app name.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    public void openPlayStore(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher_name))));
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null title lets the chooser use the system's default; the shared text is the web store
        // link, which opens in any browser.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
