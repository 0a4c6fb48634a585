/*
 * Base for fragments; getApp goes through the host activity, so it needs the fragment attached.
 */
package com.ixleza.whatsupsaver.ui.base;

import android.support.v4.app.Fragment;

import com.ixleza.whatsupsaver.App;

public class BaseFragment extends Fragment {

    protected App getApp() {
        return (App) getActivity().getApplication();
    }
}
