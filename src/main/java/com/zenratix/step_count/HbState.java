/*
 * Single-method callback that reports one boolean state through hbState.
 */
package com.zenratix.step_count;

public interface HbState {
    void hbState(boolean b);
}
