/*
 * Measures how long each activity stays visible and uploads the collected durations when the last
 * tracked activity is destroyed. init registers lifecycle callbacks on the Application. Create and
 * resume store a start time keyed by the activity's simple class name, stop turns the elapsed time
 * into a DurationParam in durationParams, and destroy drops the key. Once no keys remain, destroy
 * posts the whole list as JSON. init must run before activities are created, and durationParams is
 * null until it does.
 */
package com.zenratix.utils.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zenratix.app.MyApplication;
import com.zenratix.bean.DurationParam;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;
import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeRecord {

    private String TAG = "cxxoooooooo";
    /**
     * Keyed by simple class name, so two live instances of one activity class share a single
     * entry, and destroying either one removes it.
     */
    private Map<String, Long> startTimes = new HashMap<>();
    private ArrayList<DurationParam> durationParams;

    public void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        durationParams = new ArrayList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                startTimes.put(activity.getClass().getSimpleName(), System.currentTimeMillis());
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Either branch leaves the resume time as the start, so a duration counts from the
                // latest resume rather than from creation.
                if (startTimes.keySet().contains(activity.getClass().getSimpleName())) {
                    startTimes.remove(activity.getClass().getSimpleName());
                    startTimes.put(activity.getClass().getSimpleName(), System.currentTimeMillis());
                } else {
                    startTimes.put(activity.getClass().getSimpleName(), System.currentTimeMillis());
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                DurationParam durationParam = new DurationParam();
                long currentTime = System.currentTimeMillis();
                if (startTimes.keySet().contains(activity.getClass().getSimpleName())) {
                    // Duration in milliseconds as text: resumed at 10000 and stopped at 13500
                    // gives "3500". With no start entry, duraTime stays unset but the record is
                    // still added.
                    durationParam.setDuraTime((currentTime - startTimes.get(activity.getClass().getSimpleName())) + "");
                }
                durationParam.setAppName("com.zenratix.kankando");
                durationParam.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                durationParam.setDeviceId(OtherUtils.getOaid().replace(":", ""));
                durationParam.setEventName(activity.getClass().getSimpleName());
                durationParam.setFromModel("1");
                if (Constans.user != null) {
                    durationParam.setUnTel(Constans.user.getTelphone());
                } else {
                    durationParam.setUnTel("");
                }
                durationParam.setVersion(OtherUtils.getVersionCode(MyApplication.context) + "");
                durationParam.setEventId(Constans.uuid.replace("-", ""));
                // A record is added on every stop, so an activity stopped and restarted several
                // times contributes one record per visible period.
                durationParams.add(durationParam);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                startTimes.remove(activity.getClass().getSimpleName());
                // The upload fires only when the map empties, which with class-name keys means
                // every tracked activity class has been destroyed; enqueue sends the request
                // asynchronously.
                if (startTimes.size() == 0) {
                    Request request = RetrofitManager.getNewsRequest().create(Request.class);
                    String json = new Gson().toJson(durationParams);
                    RequestBody body =
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
                    request.durations(body).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // The list is cleared only on a 2xx response; on failure or an
                                // error status the durations are kept and sent again with later
                                // ones at the next upload.
                                durationParams.clear();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
                }
            }
        });
    }

}
