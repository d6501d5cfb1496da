/*
 * Searchable picker dialog: the base handle supplies the item list and the filter, onViewCreated
 * wires the title, hint, input, list and progress bar, and the filter's start and finish events
 * switch between the list and a progress bar. Filtered results come back through the callback
 * registered in init, which passes them and the current query to the SearchAdapter. Progress
 * changes are posted through a Handler, because the filter reports its start from its worker
 * thread.
 */
package com.fenlatec.myhospopd.ui.component.search;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.ui.component.search.adapter.SearchAdapter;
import com.fenlatec.myhospopd.ui.component.search.base.BaseFilter;
import com.fenlatec.myhospopd.ui.component.search.base.FilterStateListener;
import com.fenlatec.myhospopd.ui.component.search.base.ItemSelectListener;
import com.fenlatec.myhospopd.ui.component.search.base.NamedItem;
import com.fenlatec.myhospopd.ui.component.search.base.ResultCallback;
import com.fenlatec.myhospopd.ui.component.search.base.SearchDialogHandle;

import java.util.ArrayList;

public class SearchDialog<T extends NamedItem> extends SearchDialogHandle<T> {

    private String title, hint;
    private ItemSelectListener<T> searchListener;

    private TextView titleView;
    private EditText searchInput;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private Handler handler;

    /**
     * Both trailing base arguments are passed as null; the filter given here must be a BaseFilter,
     * because onViewCreated casts it.
     */
    public SearchDialog(Context context, String title, String hint, Filter filter,
                        ArrayList<T> rawData, ItemSelectListener<T> listener) {
        super(context, rawData, filter, null, null);
        this.init(title, hint, listener);
    }

    private void init(String title, String hint, ItemSelectListener<T> listener) {
        this.title = title;
        this.hint = hint;
        this.searchListener = listener;

        // Runs when filtering publishes; it reads the query from searchInput and casts the
        // adapter, so it relies on onViewCreated having set both.
        setSearchResultCallback(new ResultCallback<T>() {
            @Override
            public void onResults(ArrayList<T> results) {
                ((SearchAdapter<T>) getAdapter()).setQuery(searchInput.getText().toString()).setItems(results);
            }
        });

        // Bound to the Looper of the thread that constructs the dialog, normally the main thread;
        // setLoading posts here so that view changes happen on that thread.
        handler = new Handler();
    }

    @Override
    protected void onViewCreated(View dialogView) {
        setContentView(dialogView);
        // Lets the layout's own background show instead of the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);

        titleView = (TextView) dialogView.findViewById(R.id.txt_title);
        searchInput = (EditText) dialogView.findViewById(getSearchInputId());
        recyclerView = (RecyclerView) dialogView.findViewById(getRecyclerId());
        progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);

        titleView.setText(title);
        searchInput.setHint(hint);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        // Tapping the area around the content closes the dialog, in addition to the back key
        // allowed by setCancelable.
        dialogView.findViewById(R.id.dummy_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter starts from getItems() and is given the selection listener and this dialog
        // before it is attached.
        SearchAdapter<T> adapter = new SearchAdapter<T>(getContext(),
                android.R.layout.simple_list_item_1,
                getItems());
        adapter.setItemSelectListener(searchListener);
        adapter.setDialog(this);

        setLayoutManager(getLayoutManager());
        setAdapter(adapter);

        // Focus goes to the search box; the filter is then cast to BaseFilter, which throws
        // ClassCastException if the constructor was given another Filter type.
        searchInput.requestFocus();

        ((BaseFilter) getFilter()).setFilterStateListener(new FilterStateListener() {
            @Override
            public void onFilterStarted() {
                setLoading(true);
            }

            @Override
            public void onFilterFinished() {
                setLoading(false);
            }
        });
    }

    /**
     * Can be called from any thread: show true hides the list and shows the spinner, and false
     * does the reverse.
     */
    public void setLoading(final boolean show) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(progressBar != null) {
                    recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
                if(recyclerView != null) {
                    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * The ids returned below must exist in this layout, because onViewCreated looks them up in the
     * inflated view.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.search_dialog_compat;
    }

    @Override
    protected int getSearchInputId() {
        return R.id.txt_search;
    }

    @Override
    protected int getRecyclerId() {
        return R.id.rv_items;
    }

    public EditText getSearchInput() {
        return this.searchInput;
    }
}
