/*
 * Builds a fragment that takes no arguments and whose entire view is a ProgressBar made in code,
 * without a layout file. inflater.getContext() gives the bar the host's themed context.
 */
package com.scanner.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * The fragment that the SDK's exit screen shows: a progress indicator.
 */
public class ExitProgressFragment extends Fragment {

    public static ExitProgressFragment newInstance() {
        return new ExitProgressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }
}
