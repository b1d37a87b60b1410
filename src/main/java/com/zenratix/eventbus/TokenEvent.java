/*
 * Event carrying a token-ready flag, fixed at construction and read through isTokenReady.
 */
package com.zenratix.eventbus;

public class TokenEvent {
    private boolean tokenReady;

    public TokenEvent(boolean tokenReady) {
        this.tokenReady = tokenReady;
    }

    public boolean isTokenReady() {
        return tokenReady;
    }
}
