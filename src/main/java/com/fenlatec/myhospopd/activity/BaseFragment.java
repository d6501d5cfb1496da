package com.fenlatec.myhospopd.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.i;
import android.view.View;

import butterknife.Unbinder;

/**
 * Base fragment that keeps its BaseActivity while attached and releases view bindings on teardown.
 */
public abstract class BaseFragment extends i {
    private Unbinder unbinder;
    private BaseActivity activity;

    @Override
    public void a(Context context) {
        super.a(context);
        // Only a BaseActivity host is kept and notified; with any other host getBaseActivity
        // returns null.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity)context;
            this.activity.onAttachReady();
        }

    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // restoreState is called only when saved state exists.
        if (savedInstanceState != null) {
            this.restoreState(savedInstanceState);
        }
        this.e(false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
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
    public void c() {
        // Clearing the reference on detach keeps the fragment from holding the activity after it
        // leaves.
        this.activity = null;
        super.c();
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void f() {
        // Unbinding happens before the superclass so bound fields are cleared while the view is
        // still being torn down.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        super.f();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.refreshView();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void v() {
        super.v();
    }
}
