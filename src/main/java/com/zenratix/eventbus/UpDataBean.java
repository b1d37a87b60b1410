package com.zenratix.eventbus;

public class UpDataBean {
    private boolean b;

    public UpDataBean(boolean b) {
        this.b = b;
    }

    public boolean getB() {
        return b;
    }
}
