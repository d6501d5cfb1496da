/*
 * Builds the dialog in onCreate from the subclass's layout, recycler id and search input id.
 * Nothing here calls setContentView, so the inflated view appears only if onViewCreated sets it.
 * The recycler is looked up only in onCreate, so setAdapter and setLayoutManager work only after
 * the dialog is created, normally by show(). Until then the constructor's adapter is just stored,
 * and each edit of the input sends the whole text to the filter.
 */
package com.fenlatec.myhospopd.ui.component.search.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Filter;

import java.util.ArrayList;

/**
 * Dialog that inflates getLayoutRes() when it is first shown, hands the view to onViewCreated and
 * then runs the filter on every change of the search input. The filter's owner passes its results
 * on to getSearchResultCallback().
 */
public abstract class SearchDialogHandle<T> extends Dialog {
    private final ArrayList<T> items;
    private final Filter filter;
    /**
     * Stored from the constructor, but it reaches the recycler only when setAdapter is called.
     */
    private RecyclerView.Adapter adapter;
    private ResultCallback<T> searchResultCallback;
    private RecyclerView recyclerView;

    public SearchDialogHandle(Context context, ArrayList<T> items, Filter filter,
                              RecyclerView.Adapter adapter, ResultCallback<T> searchResultCallback) {
        super(context);
        this.items = items;
        this.filter = filter;
        this.adapter = adapter;
        this.searchResultCallback = searchResultCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any content is set, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's own layout width and height are not applied.
        View dialogView = LayoutInflater.from(getContext()).inflate(getLayoutRes(), null);
        recyclerView = (RecyclerView) dialogView.findViewById(getRecyclerId());
        // Called after the recycler is found, so subclasses may call setAdapter and
        // setLayoutManager from here.
        onViewCreated(dialogView);
        EditText searchInput = (EditText) dialogView.findViewById(getSearchInputId());
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change filters the full text, so typing "eye" runs passes for "e", "ey" and
                // "eye". android.widget.Filter drops a queued older request when a newer one
                // arrives.
                filter.filter(s.toString());
            }
        });
    }

    protected abstract void onViewCreated(View dialogView);

    protected abstract int getLayoutRes();

    protected abstract int getSearchInputId();

    protected abstract int getRecyclerId();

    public ArrayList<T> getItems() {
        return items;
    }

    public Filter getFilter() {
        return filter;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Throws NullPointerException before onCreate, because recyclerView is still null then.
        recyclerView.setAdapter(adapter);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public ResultCallback<T> getSearchResultCallback() {
        return searchResultCallback;
    }

    /**
     * Only stored here, so whatever drives the filter must fetch it through
     * getSearchResultCallback to pass results on.
     */
    public void setSearchResultCallback(ResultCallback<T> searchResultCallback) {
        this.searchResultCallback = searchResultCallback;
    }
}
