/*
 * Shows an animated GIF, then asks the ad SDK's load manager for an entry element whose scene
 * width is set from OtherUtils.getWidth. On success the element's view is appended to the
 * container frame, and tapping a card in it opens TestSubAdSimpleActivity with a shared-element
 * transition, passing the same scene in the intent extras. On failure only a short toast appears.
 * ButterKnife must bind before the GIF load, because testImg is filled by that binding.
 */
package com.zenratix.atest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zenratix.kankando.R;
import com.zenratix.threeactivity.TestSubAdSimpleActivity;
import com.zenratix.utils.OtherUtils;

public class TestActivity2 extends FragmentActivity {

    @BindView(R.id.testactivity_container)
    FrameLayout testactivityContainer;
    @BindView(R.id.test_img)
    ImageView testImg;
    /**
     * Same container as testactivityContainer, looked up again by id in onCreate; onEntryLoad adds
     * the entry view to this reference.
     */
    private FrameLayout viewById;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testlayout1);
        ButterKnife.bind(this);
        viewById = (FrameLayout) findViewById(R.id.testactivity_container);
        Glide.with(this).asGif().load(R.drawable.aboatus).into(testImg);


        // Runs after viewById is assigned, so the asynchronous load callback always finds the
        // container set.
        initKsVideo();
    }


    private void initKsVideo() {
        // The scene is final so the click listener can capture it and send it to the next screen;
        // its width is set before the load request uses it.
        final KsScene scene = new KsScene.Builder(6030000154L).build();
        scene.setWidth(OtherUtils.getWidth(this));
        KsAdSDK.getLoadManager().loadEntryElement(
                scene, new KsLoadManager.EntryElementListener<KsEntryElement>() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(TestActivity2.this, "加载入口组件失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEntryLoad(KsEntryElement ksEntryElement) {
                        // 构建入口组件
                        View entryView = ksEntryElement.getEntryView(
                                TestActivity2.this, new KsEntryElement.OnFeedClickListener() {
                                    // 点击入口卡片后跳转到内容页
                                    @Override
                                    public void handleFeedClick(int feedsType, int position, View view) {
                                        try {
                                            Intent intent = new Intent(TestActivity2.this, TestSubAdSimpleActivity.class);
                                            ActivityOptionsCompat options = ActivityOptionsCompat
                                                    .makeSceneTransitionAnimation(TestActivity2.this, view, "ksad_content_base_layout");
                                            Bundle bundle = new Bundle();
                                            // The KsScene goes in as a Serializable under
                                            // key_scene; the receiving screen has to read it back
                                            // with that same key.
                                            bundle.putSerializable("key_scene", scene);
                                            intent.putExtras(bundle);
                                            // Request code 0 with the options bundle, so the
                                            // tapped card view animates toward the view named
                                            // ksad_content_base_layout in the new screen.
                                            ActivityCompat.startActivityForResult(TestActivity2.this, intent, 0, options.toBundle());
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                        viewById.addView(entryView);
                    }
                });
    }


}
