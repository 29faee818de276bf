/*
 * Turns a list of names into list rows. Each row is the item_text layout, whose root is cast to a
 * TextView and shows the name at its position, and the list size is the item count.
 */
package com.dalvalin.photolab.editor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The blend mode names as a horizontal list of text items.
 */
public class BlendAdapter extends RecyclerView.Adapter<BlendAdapter.Holder> {
    private final Context context;
    private final List<String> names;

    public BlendAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires item_text's root view to be a TextView, or creating a row throws.
        return new Holder((TextView) LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
