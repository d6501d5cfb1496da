/*
 * Case-insensitive substring filter over a private copy of the items it is given. performFiltering
 * runs on the Filter's worker thread, signals the start through BaseFilter and builds a new list
 * of matches; publishResults then hands that list to the ResultCallback and signals the finish.
 * SearchDialog turns these two signals into its progress bar.
 */
package com.fenlatec.myhospopd.ui.component.search;

import android.widget.Filter;

import com.fenlatec.myhospopd.ui.component.search.base.BaseFilter;
import com.fenlatec.myhospopd.ui.component.search.base.NamedItem;
import com.fenlatec.myhospopd.ui.component.search.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Filter} implementation to filter a list of {@link NamedItem}
 * Notify the {@link ResultCallback#onResults(ArrayList)} listener back after performing any filtration
 *
 */
public class SearchFilter<T extends NamedItem> extends BaseFilter {

    /**
     * Snapshot taken in the constructor; later changes to the caller's list are not seen.
     */
    private ArrayList<T> items;
    private ResultCallback<T> listener;
    private final float threshold;
    private boolean enabled;

    /**
     *
     * @param items List of items to be filtered
     */
    public SearchFilter(List<T> items, ResultCallback listener, boolean enabled, float threshold) {
        this.listener = listener;
        this.enabled = enabled;
        this.threshold = threshold;
        this.items = new ArrayList<>();

        synchronized (this) {
            this.items.addAll(items);
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        notifyFilterStarted();

        // Both sides are lower-cased, so the query "AN" matches an item named "Banana", since
        // "banana" contains "an".
        String filterString = constraint.toString().toLowerCase();
        FilterResults results = new FilterResults();

        if (filterString != null && filterString.length() > 0) {
            ArrayList<T> filteredList = new ArrayList<>();
            for (T item : items) {
                if (item.getName().toLowerCase().contains(filterString)) {
                    filteredList.add(item);
                }
            }

            results.values = filteredList;
            results.count = filteredList.size();
        } else {
            // An empty query returns the stored list itself rather than a copy, so the receiver
            // shares it with the filter.
            synchronized (this) {
                results.values = items;
                results.count = items.size();
            }
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Android calls this after performFiltering and off the worker thread; the listener gets
        // the list before the finish is signalled.
        ArrayList<T> filtered = (ArrayList<T>) results.values;
        listener.onResults(filtered);
        notifyFilterFinished();
    }
}
