package com.zenratix.eventbus;

public class NewsTitleRefresh {
    private boolean b;

    public NewsTitleRefresh(boolean b) {
        this.b = b;
    }
}
