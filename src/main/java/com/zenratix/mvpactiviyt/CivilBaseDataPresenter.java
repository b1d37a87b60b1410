/*
 * Presenter for the basic-data flow. It passes the model, view and scheduler provider to the
 * Presenter base constructor and keeps its own final references to them. It also holds a new
 * CompositeDisposable for grouping Rx subscriptions.
 */
package com.zenratix.mvpactiviyt;

import com.zenratix.basemvp.Presenter;
import com.zenratix.basemvp.View;
import com.zenratix.network.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class CivilBaseDataPresenter  extends Presenter {

    private final CivilBaseDataModel model;
    private final View view;
    private final BaseSchedulerProvider schedulerProvider;
    private final CompositeDisposable mDisposable;

    public CivilBaseDataPresenter(CivilBaseDataModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model, view, schedulerProvider);
        this.model = model;
        this.view= view;
        this.schedulerProvider = schedulerProvider;
        mDisposable = new CompositeDisposable();
    }



}
