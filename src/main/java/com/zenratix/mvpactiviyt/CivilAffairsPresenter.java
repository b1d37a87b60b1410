/*
 * Looks up a person by ID number through the model and, on a match, fills the shared record bean
 * and opens CivilBaseData. query shows a loading dialog and enqueues model.getData(id). The
 * callback then checks the reply in this order: missing body, state 700 (not logged in), a non-200
 * state or missing result, and finally the name match. The filled bean is stored in
 * Constans.recorduser, handed to view.getDataSuccess and passed on as the socail_civil_bean extra.
 */
package com.zenratix.mvpactiviyt;

import android.app.Activity;
import android.content.Intent;

import com.zenratix.basemvp.Presenter;
import com.zenratix.basemvp.View;
import com.zenratix.bean.Civil_QueryID;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.network.schedulers.BaseSchedulerProvider;
import com.zenratix.utils.AES;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.MyLoading;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 按身份证号到民政人员库查人，查到后把人员信息放进 socail_civil_bean 打开基础信息页
 */
public class CivilAffairsPresenter extends Presenter {

    private final CivilAffairsModel model;
    private final View view;

    public CivilAffairsPresenter(CivilAffairsModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model, view, schedulerProvider);
        this.model = model;
        this.view = view;
    }

    /**
     * fromSaved 为 true 时是本机保存过的已认证人员，只按身份证号查；手输的还要核对姓名
     */
    public void query(final String name, final String id, final Activity activity, final boolean fromSaved) {
        final MyLoading loading = new MyLoading(activity, "查询中...");
        loading.showDialog();
        model.getData(id).enqueue(new Callback<Civil_QueryID>() {
            @Override
            public void onResponse(Call<Civil_QueryID> call, Response<Civil_QueryID> response) {
                // The dialog is dismissed before any check, so every early return below also
                // clears it.
                loading.dismiss();
                Civil_QueryID body = response.body();
                if (body == null) {
                    view.getDataFail();
                    return;
                }
                // State 700 is tested before the 200 check so an expired login goes to
                // OtherUtils.notLogin instead of toasting the describe text.
                if (body.getState() == 700) {
                    OtherUtils.notLogin(activity);
                    return;
                }
                Civil_QueryID.ResultBean result = body.getResult();
                // A 200 state with a null result is treated like an error and shows the server's
                // describe text.
                if (body.getState() != 200 || result == null) {
                    ToastUtil.showToast(body.getDescribe());
                    return;
                }
                // The name comparison is exact string equality against the library's name, so any
                // difference in spacing or characters rejects the match.
                if (!fromSaved && !name.equals(result.getName())) {
                    ToastUtil.showToast("姓名与身份证号不匹配");
                    return;
                }
                // An existing Constans.recorduser is reused, so any of its fields not overwritten
                // below keep their earlier values; a new bean is made only when none exists.
                Socail_civil_Bean bean = Constans.recorduser == null ? new Socail_civil_Bean() : Constans.recorduser;
                bean.setCivil_name(result.getName());
                try {
                    // The ID is stored AES-encrypted; if Encrypt throws, the exception is only
                    // printed and civil_idnum keeps its previous value (null on a new bean).
                    bean.setCivil_idnum(AES.Encrypt(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bean.setCivil_provincename(result.getProvinceName());
                bean.setCivil_cityname(result.getCityName());
                bean.setCivil_address(result.getAddress());
                // 认证结果推送到该手机号关注的公众号，登录时用本账号的手机号
                bean.setTel(OtherUtils.isLogin() ? DES.decrypt(Constans.user.getTelphone()) : result.getTelphone());
                bean.setCivilType(result.getVerifyType());
                bean.setCivil_typecode(result.getVerifyTypeCode());
                bean.setCivil_libid(result.getLibid());
                // The bean is stored globally before the next page opens, so screens that read
                // Constans.recorduser see this person.
                Constans.recorduser = bean;
                view.getDataSuccess(bean);
                Intent intent = new Intent(activity, CivilBaseData.class);
                intent.putExtra("socail_civil_bean", bean);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(Call<Civil_QueryID> call, Throwable t) {
                // On a network failure the loading dialog closes, the throwable's message is
                // toasted and the view is told the lookup failed.
                loading.dismiss();
                ToastUtil.showToast(t.getMessage());
                view.getDataFail();
            }
        });
    }
}
