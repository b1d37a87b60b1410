/*
 * Inflates mychannelviewlayout using the container's context, binds its mychannel_group view with
 * ButterKnife and returns the root. The lifecycle and visibility overrides only delegate to the
 * superclass.
 */
package com.zenratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankando.R;

public class MyChannelVideoFragment extends Fragment {

    @BindView(R.id.mychannel_group)
    RelativeLayout mychannelGroup;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.mychannelviewlayout, container, false);
        // Binding must run before the root is returned so that mychannelGroup is set by the time
        // the view is shown.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
