/*
 * A process-wide singleton checks the given permissions. If any is missing, it attaches a headless
 * PermissionFragment whose fields hold the callback and the permission names. The fragment asks
 * the system when created and removes itself once the answer arrives. The callback and permissions
 * are passed as plain fields, not fragment arguments.
 */
package com.zenratix.app;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 动态权限申请：已全部授予时直接 onSuccess，否则由一个无界面的 Fragment 发起申请并接收结果，
 * 全部同意 onSuccess，有一项拒绝 onFail
 */
public class AppPermissionRequest {
    private static final String TAG = "AppPermissionRequest";
    private static final int REQUEST_CODE = 1001;
    private static AppPermissionRequest instance;

    /**
     * synchronized so concurrent first calls still create a single instance. The instance keeps no
     * per-request state.
     */
    public static synchronized AppPermissionRequest getInstanse() {
        if (instance == null) {
            instance = new AppPermissionRequest();
        }
        return instance;
    }

    public void checkPermission(FragmentActivity activity, PermissionResult result, String... permissions) {
        boolean granted = true;
        // Stops at the first missing permission. With no permissions passed at all, granted stays
        // true and onSuccess runs immediately.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            result.onSuccess();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.result = result;
        fragment.permissions = permissions;
        // commitNowAllowingStateLoss attaches the fragment before this method returns, so its
        // onCreate fires the request right away. This works even after the activity's state has
        // been saved.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        private PermissionResult result;
        private String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 重建后的空实例没有回调可交付
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Requesting through the fragment routes the answer to this fragment's
            // onRequestPermissionsResult. The answer does not go to the host activity.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty grantResults, which the system returns when the request is interrupted,
            // counts as a denial.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The fragment is removed before the callback runs, on both the success and the
            // failure path.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                result.onSuccess();
            } else {
                result.onFail();
            }
        }
    }
}
