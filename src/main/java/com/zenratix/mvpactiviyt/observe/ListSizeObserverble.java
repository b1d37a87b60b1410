/*
 * Observable whose listSizeChange sets the changed flag, without which notifyObservers does
 * nothing, then notifies every registered observer.
 */
package com.zenratix.mvpactiviyt.observe;

import java.util.Observable;

public class ListSizeObserverble extends Observable {

    public void listSizeChange(){
        //被观察对象改变时调用
        setChanged();
        //进行通知
        notifyObservers();
    }
}
