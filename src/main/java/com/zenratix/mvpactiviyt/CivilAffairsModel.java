/*
 * Builds the network request that looks up an ID number. Both methods encrypt the number with
 * AES.Encrypt first: getData returns a Retrofit Call and getObData an RxJava Observable.
 * getNetData returns null.
 */
package com.zenratix.mvpactiviyt;

import com.zenratix.basemvp.Model;
import com.zenratix.bean.Civil_QueryID;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.response.Response;
import com.zenratix.network.response.ResponseLiu;
import com.zenratix.utils.AES;

import io.reactivex.Observable;

import retrofit2.Call;

public class CivilAffairsModel implements Model {

    /**
     * Each field holds the last request built; if encryption throws, the method returns the
     * earlier value, which is null before any success.
     */
    private Call<Civil_QueryID> responseBodyCall;
    private Observable<ResponseLiu<Civil_QueryID.ResultBean>> responseLiuObservable;

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }

    public Call<Civil_QueryID> getData(String idnum) {
        try {
            String allw = AES.Encrypt(idnum);
            responseBodyCall = NetWorkManager.getRequestLiu().quierIDCard(allw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBodyCall;
    }

    public Observable<ResponseLiu<Civil_QueryID.ResultBean>> getObData(String idnum) {
        try {
            String allw = AES.Encrypt(idnum);
            responseLiuObservable = NetWorkManager.getRequestLiu().quierobIDCard(allw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseLiuObservable;
    }
}
