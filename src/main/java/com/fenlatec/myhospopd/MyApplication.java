package com.fenlatec.myhospopd;

import android.app.Application;
import android.content.Context;

import com.fenlatec.myhospopd.util.FontLoader;
import com.fenlatec.myhospopd.util.ResourceUtils;

/**
 * Keeps the running application for the static helpers and detects the Myanmar font state once at
 * start.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; getContext throws a NullPointerException if it is called before that.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the helpers are initialised, so getContext already works while they run.
        instance = this;
        ResourceUtils.init(this);
        FontLoader.init(this);
    }
}
