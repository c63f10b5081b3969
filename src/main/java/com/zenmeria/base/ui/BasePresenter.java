package com.zenmeria.base.ui;

/**
 * Marker for the presenters of the screens' contracts.
 */
public interface BasePresenter {
}
