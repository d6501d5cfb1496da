/*
 * Base for the app's fragments: it keeps a reference to a BaseActivity host between attach and
 * detach, runs the subclass's restoreState on recreation and initViews once the view exists, and
 * releases the Unbinder when the view is destroyed. Configuration changes call the subclass's
 * refreshView.
 */
package com.fenlatec.myhospopd.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves the reference null, so getBaseActivity returns
        // null for it.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity)context;
            this.activity.onAttachReady();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restoreState runs only when the fragment is recreated with saved state; its default does
        // nothing.
        if (savedInstanceState != null) {
            this.restoreState(savedInstanceState);
        }
        this.setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews(view);
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public BaseActivity getBaseActivity() {
        return this.activity;
    }

    protected abstract void refreshView();

    protected abstract void initViews(View view);

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // The unbinder field keeps its value after unbinding, so a recreated view needs a fresh
        // unbinder passed to setUnbinder.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.refreshView();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
