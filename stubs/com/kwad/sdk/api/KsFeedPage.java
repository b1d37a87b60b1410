// Stand-in for the Kuaishou content SDK (not served by any registry): a content feed page, shown as a plain
// fragment that names its position id.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsFeedPage {

    private final KsScene scene;

    KsFeedPage(KsScene scene) {
        this.scene = scene;
    }

    public Fragment getFragment() {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putLong(FeedFragment.POS_ID, scene.posId);
        fragment.setArguments(args);
        return fragment;
    }

    public static class FeedFragment extends Fragment {
        static final String POS_ID = "posId";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("快手内容 " + requireArguments().getLong(POS_ID));
            return text;
        }
    }
}
