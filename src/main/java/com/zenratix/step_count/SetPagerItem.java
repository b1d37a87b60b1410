/*
 * Callback that receives a pager index from EventManager.setPagerItem.
 */
package com.zenratix.step_count;

public interface SetPagerItem {
    void pagerItem(int index);
}
