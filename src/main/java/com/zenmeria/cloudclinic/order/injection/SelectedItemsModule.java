/*
 * Builds confirm-order presenters from a view and a list of selected ids, both captured by the
 * constructor. The module passes along the list it was given without copying it.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.ConfirmOrderContract;
import com.zenmeria.cloudclinic.order.mvp.presenter.ConfirmOrderPresenterImpl;

import dagger.Provides;

import java.util.ArrayList;

public class SelectedItemsModule {

    final ConfirmOrderContract.ConfirmOrderView view;
    /**
     * Handed to every presenter this module builds; a null list is stored and passed on as is.
     */
    private ArrayList<String> selectedIds;

    public SelectedItemsModule(ConfirmOrderContract.ConfirmOrderView view, ArrayList<String> selectedIds) {
        this.view = view;
        this.selectedIds = selectedIds;
    }

    @Provides
    public ConfirmOrderContract.ConfirmOrderPresenter provideSelectedItemsPresenter() {
        // A new presenter is created on each call, each receiving the same list reference.
        return new ConfirmOrderPresenterImpl(view, selectedIds);
    }
}
