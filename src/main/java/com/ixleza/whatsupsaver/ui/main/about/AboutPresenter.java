/*
 * Passes About screen actions to the Navigator with the Activity of the attached fragment. Each
 * method casts getView to Fragment, so a Fragment view must be attached, and the fragment must be
 * attached to an activity.
 */
package com.ixleza.whatsupsaver.ui.main.about;

import android.support.v4.app.Fragment;

import com.ixleza.whatsupsaver.core.navigation.Navigator;
import com.ixleza.whatsupsaver.ui.base.BasePresenter;

public class AboutPresenter extends BasePresenter {
    public Navigator navigator;

    public AboutPresenter(Navigator navigator) {
        this.navigator = navigator;
    }



    public void sendFeedbackMail() {
        Fragment frag = (Fragment) getView();
        navigator.sendFeedbackMail(frag.getActivity());

    }

    public void shareApp() {
        Fragment frag = (Fragment) getView();
        navigator.shareApp(frag.getActivity());

    }

    public void openPlayStore() {
        Fragment frag = (Fragment) getView();
        navigator.openPlayStore(frag.getActivity());
    }

}
