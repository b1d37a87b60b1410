/*
 * Event carrying a latest flag, fixed at construction and read through isLatest.
 */
package com.zenratix.eventbus;

public class UpDataBean {
    private boolean latest;

    public UpDataBean(boolean latest) {
        this.latest = latest;
    }

    public boolean isLatest() {
        return latest;
    }
}
