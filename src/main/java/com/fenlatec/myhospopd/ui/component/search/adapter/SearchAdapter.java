/*
 * Rows are inflated from the caller's layout, and setItems swaps the whole list and redraws every
 * row. The listener and the dialog are both optional and are set after construction, so a tap
 * before they are set does nothing.
 */
package com.fenlatec.myhospopd.ui.component.search.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatec.myhospopd.ui.component.search.base.ItemSelectListener;
import com.fenlatec.myhospopd.ui.component.search.base.NamedItem;

import java.util.ArrayList;

/**
 * Lists the items by their display name, one row of itemLayout (with a text1 TextView) each. A tap
 * tells the ItemSelectListener and closes the dialog.
 */
public class SearchAdapter<T extends NamedItem> extends RecyclerView.Adapter<SearchAdapter.Holder> {
    private final Context context;
    private final int itemLayout;
    /**
     * May be null, which getItemCount counts as empty. The list is held by reference, so outside
     * changes show after the next notify.
     */
    private ArrayList<T> items;
    private String query = "";
    private ItemSelectListener<T> itemSelectListener;
    private Dialog dialog;

    public SearchAdapter(Context context, int itemLayout, ArrayList<T> items) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.items = items;
    }

    public void setItemSelectListener(ItemSelectListener<T> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public SearchAdapter<T> setQuery(String query) {
        this.query = query;
        return this;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are resolved, and attachToRoot is false
        // because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final T item = items.get(position);
        // Items that also implement the picker NamedItem show their display name, and all other
        // items show getName().
        holder.text.setText(item instanceof com.fenlatec.myhospopd.ui.component.picker.item.NamedItem
                ? ((com.fenlatec.myhospopd.ui.component.picker.item.NamedItem) item).getDisplayName()
                : item.getName());
        // A new listener is set on every bind so the captured item always matches a recycled row's
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectListener != null) {
                    itemSelectListener.onSelected(item);
                }
                // The listener runs first, so it still sees the dialog open.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // itemLayout must contain android.R.id.text1 as a TextView, or this cast or the later
            // setText fails.
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
