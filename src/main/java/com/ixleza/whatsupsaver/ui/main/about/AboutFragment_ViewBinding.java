/*
 * Wires AboutFragment's three rows to its contactUs, moreApps and tellFriends methods and keeps
 * each row view so unbind can remove its listener. The constructor fails through findRequiredView
 * if an id is missing from the source view.
 */
package com.ixleza.whatsupsaver.ui.main.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleza.whatsupsaver.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    private View contactUsView;
    private View moreAppsView;
    private View tellFriendsView;

    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.afLlTvContactUs, "method 'contactUs'");
        contactUsView = view;
        // ButterKnife's debouncing listener ignores a further click that comes before the first
        // has been handled, so a double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.contactUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.afLlTvMoreApps, "method 'moreApps'");
        moreAppsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.moreApps();
            }
        });
        view = Utils.findRequiredView(source, R.id.afLlTvTellFriends, "method 'tellFriends'");
        tellFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tellFriends();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws; target is cleared last, after all three listeners are removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        contactUsView.setOnClickListener(null);
        contactUsView = null;
        moreAppsView.setOnClickListener(null);
        moreAppsView = null;
        tellFriendsView.setOnClickListener(null);
        tellFriendsView = null;

        this.target = null;
    }
}
