/*
 * Single-method callback that receives a progress value as an int.
 */
package com.zenratix.step_count;

public interface OnProgressState {
    void setOnProgressState(int progress);
}
