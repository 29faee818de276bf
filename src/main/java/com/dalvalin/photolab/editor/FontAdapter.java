/*
 * Shows the word "Text" once per font file. The word is set when a row is created, and binding
 * only swaps the typeface, which is loaded from the app's assets at the path fontFiles[position]
 * each time a row is bound.
 */
package com.dalvalin.photolab.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One sample word for each asset font, set in that font, in the order of the array.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    private final Context context;
    private final String[] fontFiles;

    public FontAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        // Rows are reused across positions, so the text can be set once here; only the typeface
        // depends on the position.
        view.setText("Text");
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
    }

    @Override
    public int getItemCount() {
        return fontFiles.length;
    }
}
