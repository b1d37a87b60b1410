/*
 * Base presenter whose constructor takes a model, a view and a scheduler provider.
 */
package com.zenratix.basemvp;

import com.zenratix.network.schedulers.BaseSchedulerProvider;

/**
 * 子类各自持有 model、view 和调度器
 */
public class Presenter {

    public Presenter(Model model, View view, BaseSchedulerProvider schedulerProvider) {
    }
}
