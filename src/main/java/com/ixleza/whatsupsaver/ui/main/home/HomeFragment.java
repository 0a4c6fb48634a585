/*
 * Home page: a fragment with no state whose view is just the inflated home_frag layout.
 */
package com.ixleza.whatsupsaver.ui.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleza.whatsupsaver.R;
import com.ixleza.whatsupsaver.ui.base.BaseFragment;

/**
 * Home page.
 */
public class HomeFragment extends BaseFragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves adding the view to the fragment manager; true would make inflate return the
        // container instead.
        return inflater.inflate(R.layout.home_frag, container, false);
    }
}
