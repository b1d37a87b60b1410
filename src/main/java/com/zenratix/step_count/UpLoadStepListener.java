/*
 * Single-method callback that receives one boolean value through loadListener.
 */
package com.zenratix.step_count;

public interface UpLoadStepListener {
    void loadListener(boolean value);
}
