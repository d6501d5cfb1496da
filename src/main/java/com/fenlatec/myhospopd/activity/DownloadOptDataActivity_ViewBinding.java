/*
 * Fills the activity's view fields from the source view by id and keeps the Finished button view
 * so its listener can be removed later. Every lookup is required, so the constructor must run once
 * the layout holding all five ids is in place. unbind clears every field and the listener, and a
 * binding can be unbound only once.
 */
package com.fenlatec.myhospopd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlatec.myhospopd.R;

/**
 * Binds the five views of the download screen and wires the Finished button's click; unbind undoes
 * both.
 */
public class DownloadOptDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here means this binding has already been cleared.
     */
    private DownloadOptDataActivity target;

    /**
     * Kept apart from target.btnFinished so unbind can still detach the click listener after that
     * field is set to null.
     */
    private View viewFinished;

    public DownloadOptDataActivity_ViewBinding(final DownloadOptDataActivity target, View source) {
        this.target = target;

        target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", Button.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnFinished, "field 'btnFinished' and method 'finishButtonOnClick'");
        target.btnFinished = Utils.castView(view, R.id.btnFinished, "field 'btnFinished'", Button.class);
        viewFinished = view;
        // The debouncing listener ignores further clicks until the main thread next runs its
        // queue, so a fast double tap reaches finishButtonOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.finishButtonOnClick(clicked);
            }
        });
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tvPercentage, "field 'tvPercentage'", TextView.class);
        target.tvDownloadMessage = Utils.findRequiredViewAsType(source, R.id.tvDownloadMessage, "field 'tvDownloadMessage'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DownloadOptDataActivity target = this.target;
        // A second unbind throws here instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnDownload = null;
        target.btnFinished = null;
        target.tvPercentage = null;
        target.tvDownloadMessage = null;
        target.progressBar = null;
        viewFinished.setOnClickListener(null);
        viewFinished = null;
    }
}
