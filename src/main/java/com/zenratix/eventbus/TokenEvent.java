package com.zenratix.eventbus;

public class TokenEvent {
    private boolean b;

    public TokenEvent(boolean b) {
        this.b = b;
    }

    public boolean getB() {
        return b;
    }
}
