/*
 * Holds one view: getView returns null before attachView and otherwise the last view attached.
 */
package com.ixleza.whatsupsaver.ui.base;

/**
 * Holds the view that the presenter acts on.
 */
public class BasePresenter<V extends BaseView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
