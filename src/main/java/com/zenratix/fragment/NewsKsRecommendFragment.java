/*
 * Fills its container with a hotspot page loaded through the KsAdSDK load manager. onCreateView
 * binds the container and starts the load, and the asynchronous success callback swaps the
 * returned entry view into the container. The page is requested at full screen width and at the
 * screen height minus 400.
 */
package com.zenratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsHotspotPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zenratix.kankando.R;
import com.zenratix.utils.ViewUtil;

public class NewsKsRecommendFragment extends Fragment {

    //快手热点页广告位ID
    private static final long KS_HOTSPOT_POS_ID = 0L;

    @BindView(R.id.ks_recommend_container)
    FrameLayout ksRecommendContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ksrecommendlayout, container, false);
        ButterKnife.bind(this, rootView);

        loadKSHotspotPage();

        return rootView;
    }

    private void loadKSHotspotPage() {
        KsScene scene = new KsScene.Builder(KS_HOTSPOT_POS_ID)
                .width(ViewUtil.getScreenWidth(getActivity()))
                .height(ViewUtil.getScreenHeight(getActivity())  - 400)
                .build();

        KsAdSDK.getLoadManager().loadHotspotPage(scene, new KsLoadManager.KsHotSpotPageListener() {
            @Override
            public void onError(int code, String msg) {
                //加载异常
                if (getActivity() != null) {
                    if (getActivity().isFinishing()) {

                    }
                }
            }

            @Override
            public void onKsHotspotPageLoad(@NonNull KsHotspotPage ksHotspotPage) {
                //加载KsHotspotPage成功，ksHotspotPage为即将要展示的视图
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        View hotspotView = ksHotspotPage.getHotspotEntryView(getContext());
                        // Existing children are removed first, so the container holds only the
                        // latest page view.
                        ksRecommendContainer.removeAllViews();
                        ksRecommendContainer.addView(hotspotView);
                    }
                }
            }
        });
    }
}
