package com.zenmeria.base.ui;

import java.util.List;

/**
 * A screen that shows a paged list: the first page replaces the rows, later pages are appended.
 */
public interface ListView<M> extends BaseView {

    void setData(List<M> list);

    void appendData(List<M> list);

    void noMoreData();

    void loadMoreFailed();
}
