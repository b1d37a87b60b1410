/*
 * Keeps two lifecycle flags for subclasses to read: isStart is true between onStart and onStop,
 * and isVisible holds the last value passed to setUserVisibleHint.
 */
package com.zenratix.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * Only setUserVisibleHint changes this, so it stays false until the host calls that method at
     * least once.
     */
    protected boolean isVisible=false;
    protected boolean isStart=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
        isStart=false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStart=true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible=isVisibleToUser;
    }
}
