/*
 * Pairs an address list view, which adds nothing to BaseView, with a LoadMorePresenter that also
 * offers a no-argument refresh.
 */
package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.LoadMorePresenter;

public class AddressListContract {

    public interface View2 extends BaseView {
    }

    public interface Presenter extends LoadMorePresenter {

        void refresh();
    }
}
