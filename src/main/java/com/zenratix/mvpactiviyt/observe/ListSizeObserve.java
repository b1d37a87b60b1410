/*
 * Observer that, on each notification, logs the current size of the list given to its constructor;
 * the Observable and its argument are ignored.
 */
package com.zenratix.mvpactiviyt.observe;

import com.zenratix.utils.LogUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 观察者对象
 */
public abstract class ListSizeObserve implements Observer {
    private List list;
    public ListSizeObserve(List list1){
        this.list=list1;
    }
// 当被监视的对象发生改变时
    @Override
    public void update(Observable o, Object arg) {
        LogUtils.info("list size"+list.size());
    }
}
