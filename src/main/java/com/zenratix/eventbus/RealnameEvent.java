package com.zenratix.eventbus;

public class RealnameEvent {
    private boolean b;

    public RealnameEvent(boolean b) {
        this.b = b;
    }

    public boolean isB() {
        return b;
    }
}
