/*
 * Event object carrying a single refresh flag, fixed when it is constructed.
 */
package com.zenratix.eventbus;

public class NewsTitleRefresh {
    private boolean refresh;

    public NewsTitleRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
