/*
 * About screen with three actions: send feedback by mail, share the app and open the store.
 * onCreateView injects the presenter, logs a screen event, inflates about_frag, binds the click
 * methods and attaches itself to the presenter. Each click method calls the matching presenter
 * method first and then logs the click to Firebase and to the app's analytics.
 */
package com.ixleza.whatsupsaver.ui.main.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleza.whatsupsaver.R;
import com.ixleza.whatsupsaver.core.analytics.AnalyticsEvent;
import com.ixleza.whatsupsaver.firebase.FirebaseHelper;
import com.ixleza.whatsupsaver.ui.base.BaseFragment;
import com.ixleza.whatsupsaver.utils.AppUtils;

public class AboutFragment extends BaseFragment  implements AboutView{

    AboutPresenter presenter;
    /**
     * Args are an empty bundle; the fragment reads none.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment frag = new AboutFragment();
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before attachView below, which needs presenter set.
        getApp().getComponent().inject(this);
        AppUtils.sendEvent(new AnalyticsEvent(getString(R.string.about_us), AboutFragment.class.getName(), getString(R.string.about_us)));



        View view = inflater.inflate(R.layout.about_frag, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        return view;
    }


    @OnClick
    public void contactUs() {
        presenter.sendFeedbackMail();

        // The Firebase event id is the class hash code as a string, so it is the same for every
        // click from this class.
        FirebaseHelper.getInstance().logEvent("" + AboutFragment.class.hashCode(), AboutFragment.class.getSimpleName(), "onClick", "sentMail");
        AppUtils.sendEvent(new AnalyticsEvent("ContactUs Page", "Feedback", "ContactUs Page"));

    }
    @OnClick
    public void tellFriends() {
        presenter.shareApp();
        FirebaseHelper.getInstance().logEvent("" + AboutFragment.class.hashCode(), AboutFragment.class.getSimpleName(), "onClick", "tellFriends");
        AppUtils.sendEvent(new AnalyticsEvent("Share Page", "Share", "Share Page"));


    }

    @OnClick
    public void moreApps() {
        presenter.openPlayStore();
        FirebaseHelper.getInstance().logEvent("" + AboutFragment.class.hashCode(), AboutFragment.class.getSimpleName(), "onClick", "moreApps");
        AppUtils.sendEvent(new AnalyticsEvent("PlayStore Page", "MoreApps", "PlayStore Page"));



    }
}
