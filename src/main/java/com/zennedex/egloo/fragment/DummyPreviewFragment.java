/*
 * Fragment with no views or state, made through a plain factory method.
 */
package com.zennedex.egloo.fragment;

import androidx.fragment.app.Fragment;

public class DummyPreviewFragment extends Fragment {
    public static DummyPreviewFragment createInstance() {
        DummyPreviewFragment fragment = new DummyPreviewFragment();
        return fragment;
    }
}
