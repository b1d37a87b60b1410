/*
 * Answers whether a user is logged in by asking OtherUtils.
 */
package com.zenratix.utils.isLoginUtil;

import com.zenratix.utils.OtherUtils;

public class IsLoginUtil {

    public static boolean isLogin() {
        return OtherUtils.isLogin();
    }
}
