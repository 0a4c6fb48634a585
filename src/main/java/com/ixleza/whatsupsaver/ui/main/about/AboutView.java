/*
 * View type AboutFragment implements so AboutPresenter can attach to it.
 */
package com.ixleza.whatsupsaver.ui.main.about;

import com.ixleza.whatsupsaver.ui.base.BaseView;

public interface AboutView extends BaseView {
}
