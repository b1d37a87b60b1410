// Stand-in for Mob's push SDK (not served by any registry): an asynchronous answer.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
