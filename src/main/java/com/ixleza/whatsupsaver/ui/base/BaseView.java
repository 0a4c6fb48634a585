package com.ixleza.whatsupsaver.ui.base;

/**
 * What a presenter attaches to.
 */
public interface BaseView {
}
