/*
 * Event carrying a real-name flag, fixed at construction and read through isRealname.
 */
package com.zenratix.eventbus;

public class RealnameEvent {
    private boolean realname;

    public RealnameEvent(boolean realname) {
        this.realname = realname;
    }

    public boolean isRealname() {
        return realname;
    }
}
