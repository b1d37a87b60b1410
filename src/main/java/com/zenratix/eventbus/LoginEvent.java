/*
 * Carries a user's name and id as an event. Both are set once in the constructor and read through
 * getters.
 */
package com.zenratix.eventbus;

public class LoginEvent {
    private String name;
    private String id;

    public LoginEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
