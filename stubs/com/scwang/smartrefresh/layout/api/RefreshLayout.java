/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which is not served:
 * the refresh layout as its listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);
}
