/*
 * View type MainActivity implements so MainPresenter can attach to it.
 */
package com.ixleza.whatsupsaver.ui.main;

import com.ixleza.whatsupsaver.ui.base.BaseView;

public interface MainView extends BaseView {
}
