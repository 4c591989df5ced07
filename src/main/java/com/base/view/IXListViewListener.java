/*
 * Lets one listener serve several XListViews, which it tells apart by the id passed back in every
 * callback.
 */
package com.base.view;

/**
 * Callbacks of {@link XListView}: a pull past the header's height asks for a refresh, a tap on
 * the footer (or a pull up past it) asks for the next page. The id is the one given to
 * {@link XListView#setXListViewListener(IXListViewListener, int)}.
 */
public interface IXListViewListener {

    void onRefresh(int id);

    void onLoadMore(int id);
}
