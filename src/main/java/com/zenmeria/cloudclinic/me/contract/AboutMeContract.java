/*
 * Pairs the about-me view, which displays an AboutMeInfo, with a presenter that loads it by a key
 * string; AboutMePresenter calls showAboutMe with the result.
 */
package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.me.entity.AboutMeInfo;

public class AboutMeContract {

    public interface View2 extends BaseView {

        void showAboutMe(AboutMeInfo info);
    }

    public interface Presenter extends BasePresenter {

        void loadAboutMe(String key);
    }
}
