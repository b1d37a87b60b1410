package com.zenratix.home;

import com.zenratix.bean.ResultBean;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.DES;

/** Logs a user of the server's data in the way the password login does, for the tests that need one. */
final class Users {

    static ResultBean login(String phone, String password) {
        try {
            return NetWorkManager.getRequest().login(DES.encrypt(phone), DES.encrypt(password), "", 1, "kkanface", "", "", "")
                    .execute().body().getUserinfo();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
