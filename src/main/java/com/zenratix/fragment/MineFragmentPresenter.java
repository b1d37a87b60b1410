/*
 * Presenter for the personal-center screen. The constructor hands the model, view and scheduler
 * provider to the Presenter base, keeps its own references and creates a fresh CompositeDisposable
 * for each instance.
 */
package com.zenratix.fragment;

import com.zenratix.basemvp.Presenter;
import com.zenratix.basemvp.View;
import com.zenratix.network.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Name: MineFragmentPresenter
 * Dsc: 个人中心 presenter
 */
public class MineFragmentPresenter extends Presenter {

    private MineFragmentModel model;
    private View view;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable mDisposable;

    public MineFragmentPresenter(MineFragmentModel model,View view,BaseSchedulerProvider schedulerProvider){
        super(model,view,schedulerProvider);
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        mDisposable = new CompositeDisposable();
    }


}
