/*
 * Gives presenters the schedulers for background work and UI delivery, so they can be given a
 * different provider.
 */
package com.zenratix.network.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
