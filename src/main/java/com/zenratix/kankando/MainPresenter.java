/*
 * Presenter that switches ViewPager pages and uploads collected statistics. upLoadStatistics
 * serialises the whole shared Constans.list with Gson and sends it as one JSON body through the
 * Retrofit statistics request. On a successful reply it removes only the entries that were sent.
 * The constructor keeps the model, view and scheduler provider and creates a CompositeDisposable.
 */
package com.zenratix.kankando;

import android.content.Context;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zenratix.basemvp.Presenter;
import com.zenratix.basemvp.View;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;
import com.zenratix.network.schedulers.BaseSchedulerProvider;
import com.zenratix.utils.Constans;
import com.zenratix.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends Presenter {

    private MainModel model;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable mDisposable;
    private View view;
    private Context context;

    public MainPresenter(MainModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model, view, schedulerProvider);
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        mDisposable = new CompositeDisposable();
    }

    /**
     * Delegates straight to the ViewPager, so `which` must be a valid page index for its adapter.
     */
    public void setCurrentFragment(ViewPager viewPager, int which) {
        viewPager.setCurrentItem(which);
    }

    public void upLoadStatistics(Handler handler) {
        if (Constans.list.size() > 0) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(Constans.list);
            MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
            // The count is captured before sending, so entries queued while the request is in
            // flight survive. With 3 entries sent and 2 added meanwhile, clearing subList(0, 3)
            // leaves the 2 newer ones for the next round.
            int sent = Constans.list.size();
            RetrofitManager.getNewsRequest().create(Request.class).statistics(body).enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseBodyResponse) {
                    // Only the entries sent leave the queue, and only when the server took them;
                    // on an error reply or a network failure they are kept for the next round.
                    if (responseBodyResponse.isSuccessful()) {
                        Constans.list.subList(0, sent).clear();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // A failure only shows the throwable's message as a toast.
                    ToastUtil.showToast(throwable.getMessage());
                }
            });
        }
        // 1000 * 60 = 60000 ms. This is posted on every call, whether or not the list was empty,
        // so the caller's Handler gets message 1 one minute after each call.
        handler.sendEmptyMessageDelayed(1, 1000 * 60);
    }
}
