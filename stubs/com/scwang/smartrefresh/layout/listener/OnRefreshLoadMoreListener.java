/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which is not served:
 * both the refresh and the load-more listener.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
