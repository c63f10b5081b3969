/*
 * Contract for paged order lists; both OrderListPresenterImpl and DrugListPresenterImpl implement
 * its presenter.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.LoadMorePresenter;

public class OrderListContract {
    public interface OrderListView extends BaseView {
    }

    public interface OrderListPresenter extends LoadMorePresenter {
    }
}
