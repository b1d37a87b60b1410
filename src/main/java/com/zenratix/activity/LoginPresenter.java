/*
 * Runs three login paths that end the same way: view.getDataSuccess with the user on success, or a
 * toast followed by view.getDataFail. Password login and one-tap login go through subscribe, which
 * runs the model's RxJava observable on the io scheduler, delivers on the ui scheduler and treats
 * status 0 as success. SMS-code login uses a Retrofit callback around a loading dialog and treats
 * code 0 as success.
 */
package com.zenratix.activity;

import android.content.Context;

import com.zenratix.app.MyApplication;
import com.zenratix.basemvp.Presenter;
import com.zenratix.basemvp.View;
import com.zenratix.bean.ClassInfo;
import com.zenratix.bean.ResultBean;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.response.Response;
import com.zenratix.network.schedulers.BaseSchedulerProvider;
import com.zenratix.utils.DES;
import com.zenratix.utils.MyLoading;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * 登录 presenter：成功时把用户交给 view.getDataSuccess，失败时提示并调用 getDataFail
 */
public class LoginPresenter extends Presenter {

    private LoginModel model;
    private View view;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Collects every subscription created in subscribe so they can be disposed together.
     */
    private CompositeDisposable mDisposable;

    public LoginPresenter(LoginModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model, view, schedulerProvider);
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        mDisposable = new CompositeDisposable();
    }

    //账号密码登录
    public void userLogin(String name, String pwd) {
        subscribe(model.login(name, pwd), "账号或密码错误");
    }

    //一键登录
    public void miaoYanLogin(String opToken, String token, String operator) {
        // The version name comes from the application context, so this call does not need an
        // activity.
        subscribe(model.miaoYanLogin(opToken, token, operator, OtherUtils.getVersionName(MyApplication.context)), "一键登录失败，请使用验证码登录");
    }

    //短信验证码登录
    public void msgCodeLogin(Context context, String phone, String code) {
        MyLoading loading = new MyLoading(context, "登录中。。。");
        // The dialog is shown before the request is queued and is dismissed first in both
        // callbacks, so it closes however the call ends.
        loading.showDialog();
        NetWorkManager.getRequest().convenientLogin(DES.encrypt(phone), DES.encrypt(code)).enqueue(new Callback<ClassInfo<ResultBean>>() {
            @Override
            public void onResponse(Call<ClassInfo<ResultBean>> call, retrofit2.Response<ClassInfo<ResultBean>> response) {
                loading.dismiss();
                ClassInfo<ResultBean> body = response.body();
                // A missing body and a nonzero code both lead to the same expired-code message.
                if (body != null && body.getCode() == 0) {
                    view.getDataSuccess(body.getResult());
                } else {
                    fail("验证码错误或已过期");
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<ResultBean>> call, Throwable t) {
                loading.dismiss();
                fail("网络异常!");
            }
        });
    }

    /**
     * A reply that arrives with a nonzero status shows the caller's error text; an error in the
     * stream shows the generic network message. Observing on the ui scheduler keeps the view
     * callbacks and toasts on the main thread.
     */
    private void subscribe(Observable<Response<ResultBean>> observable, String error) {
        mDisposable.add(observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                    if (response.getStatus() == 0) {
                        view.getDataSuccess(response.getUserinfo());
                    } else {
                        fail(error);
                    }
                }, throwable -> fail("网络异常!")));
    }

    /**
     * Every failure path comes through here, so the view is told after the toast in each case.
     */
    private void fail(String msg) {
        ToastUtil.showToast(msg);
        view.getDataFail();
    }
}
