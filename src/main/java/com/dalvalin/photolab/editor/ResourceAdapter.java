/*
 * Shows one drawable per row. Each row is the item_image layout, cast to an ImageView, with
 * resIds[position] set as its image. The array's length is the item count, and PhotoAdapter reuses
 * all of this unchanged.
 */
package com.dalvalin.photolab.editor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A horizontal list of drawables shown as thumbnails, in the order of the array.
 */
public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.Holder> {
    private final Context context;
    private final int[] resIds;

    public ResourceAdapter(Context context, int[] resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_image's root must be an ImageView, or creating a row throws ClassCastException.
        return new Holder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(resIds[position]);
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }
}
