package com.zenratix.step_count;

/**
 * 今日步数的来源，经 EventManager.setStep 原样交给 TodayListener
 */
public interface GetStepCount {
}
