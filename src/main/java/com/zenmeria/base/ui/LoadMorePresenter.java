package com.zenmeria.base.ui;

/**
 * A presenter of a paged list.
 */
public interface LoadMorePresenter extends BasePresenter {

    /**
     * Loads the first page; refresh is true on a pull to refresh, which shows no loading view.
     */
    void loadData(boolean refresh);

    /**
     * Loads the page after the last one shown.
     */
    void loadMore();
}
