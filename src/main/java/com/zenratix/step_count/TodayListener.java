/*
 * Callback whose initStep receives the GetStepCount object for today's steps.
 */
package com.zenratix.step_count;

public interface TodayListener {
    void initStep(GetStepCount getStepCount);
}
