package com.jalvivo.third.flyco_tablayout.listener;

public interface OnTabSelectListener {
    /**
     * A tap on a tab other than the current one; the tab is already highlighted.
     */
    void onTabSelect(int position);

    /**
     * A tap on the tab that is already current.
     */
    void onTabReselect(int position);
}
