/*
 * Checks for an update against a server config value. A number no higher than the installed
 * version code posts UpDataBean(true); a higher one shows a dialog whose confirm opens the app's
 * market page and posts UpDataBean(false). An unparsable value reports failure through
 * EventManager.
 */
package com.zenratix.yybupdata;

import android.app.Activity;

import com.zenratix.dialog.UpDataDialog;
import com.zenratix.eventbus.UpDataBean;
import com.zenratix.inter_face.AppShow;
import com.zenratix.step_count.EventManager;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 检查更新：服务端配置 kkwjAndroidVersion 为最新版本号。已是最新发 UpDataBean(true)；
 * 有新版本时询问，确定后去应用市场（应用宝）更新并发 UpDataBean(false)；取不到配置时经 EventManager 提示
 */
public class UpdateUtils {

    public static void update(final Activity activity) {
        AppShow.getInstance().getMenuConfig("kkwjAndroidVersion", result -> {
            int latest;
            try {
                latest = Integer.parseInt(result);
            } catch (Exception e) {
                EventManager.setCheckUpDate("检查更新失败，请稍后重试");
                return;
            }
            // Equal counts as current: a server value of 3 with an installed version of 3 posts
            // true.
            if (latest <= OtherUtils.getVersionCode(activity)) {
                EventBus.getDefault().post(new UpDataBean(true));
                return;
            }
            final UpDataDialog dialog = new UpDataDialog(activity);
            dialog.setMessage("发现新版本，是否立即更新?");
            // Declining only closes the dialog; no event is posted.
            dialog.setNoOnclickListener(dialog::dismiss);
            dialog.setYesOnclickListener(() -> {
                dialog.dismiss();
                OtherActivityUtil.toSpecialUri(activity, "market://details?id=" + activity.getPackageName());
                EventBus.getDefault().post(new UpDataBean(false));
            });
            dialog.show();
        });
    }
}
