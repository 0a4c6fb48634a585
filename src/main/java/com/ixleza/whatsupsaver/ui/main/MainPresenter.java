/*
 * Presenter for MainActivity; rateApp passes the attached view, cast to Activity, to the
 * Navigator.
 */
package com.ixleza.whatsupsaver.ui.main;

import android.app.Activity;

import com.ixleza.whatsupsaver.core.navigation.Navigator;
import com.ixleza.whatsupsaver.ui.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {
    private static final String TAG = MainPresenter.class.getSimpleName();

    public Navigator navigator;

    public MainPresenter(Navigator navigator) {
        this.navigator = navigator;
    }

    public void rateApp() {

        // Needs attachView with an Activity first, as MainActivity does in onCreate.
        Activity activity = (Activity) getView();
        navigator.rateApp(activity);
    }
}
