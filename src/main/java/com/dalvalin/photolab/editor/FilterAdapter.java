/*
 * Builds the effect list. The constructor reads the picture at the Uri once and keeps a
 * 120-pixel-wide copy, each bound row renders that copy through the effect for its position, and a
 * tap creates a fresh filter for the row's current position and hands it to the listener.
 * Positions tie these three parts together, so EFFECT_NAMES, the cases in createFilter and the
 * item count must stay in the same order.
 */
package com.dalvalin.photolab.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The effect list: each effect shown on a thumbnail of the picture at the Uri, with its name. A
 * tap hands a new filter of that effect to the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public interface FilterSelectListener {
        void onFilterSelected(GPUImageFilter filter);
    }

    /**
     * MainActivity builds one for the current filter and reads nothing from it.
     */
    public static class FilterCallback {
        public FilterCallback(GPUImageFilter filter) {
        }
    }

    /**
     * Index i names the effect that createFilter builds for position i, and the array's length is
     * the item count.
     */
    private static final String[] EFFECT_NAMES = {"Original", "Grayscale", "Sepia", "Invert", "Vivid", "Warm"};
    private static final int THUMBNAIL_WIDTH = 120;

    private final Context context;
    private final FilterSelectListener listener;
    private Bitmap thumbnail;

    public FilterAdapter(Context context, FilterSelectListener listener, Uri imageUri) {
        this.context = context;
        this.listener = listener;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            // The height keeps the aspect ratio with integer division and is at least 1: a 600x400
            // picture gives 120*400/600 = 80, while a 1000x5 one gives 0, which is raised to 1.
            thumbnail = Bitmap.createScaledBitmap(picture, THUMBNAIL_WIDTH,
                    Math.max(1, picture.getHeight() * THUMBNAIL_WIDTH / picture.getWidth()), true);
        } catch (IOException e) {
            Log.e("FilterAdapter", "" + e.toString());
        }
    }

    private static GPUImageFilter createFilter(int position) {
        ColorMatrix matrix = new ColorMatrix();
        // Each matrix maps r, g, b and a. Positions without a case, 0 and also -1 from a tap on a
        // row that has no adapter position, get a plain filter that leaves the picture unchanged.
        switch (position) {
            case 1:
                matrix.setSaturation(0f);
                break;
            case 2:
                matrix.setSaturation(0f);
                ColorMatrix tone = new ColorMatrix();
                tone.setScale(1f, 0.89f, 0.71f, 1f);
                // postConcat applies the tone after the desaturation, so the gray is then scaled
                // to red 1, green 0.89 and blue 0.71.
                matrix.postConcat(tone);
                break;
            case 3:
                // Each colour channel c becomes 255 - c and alpha is kept, so (64, 128, 192) turns
                // into (191, 127, 63).
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4:
                matrix.setSaturation(1.8f);
                break;
            case 5:
                matrix.setScale(1.1f, 1f, 0.85f, 1f);
                break;
            default:
                return new GPUImageFilter();
        }
        return new GPUImageColorMatrixFilter(matrix);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;

        Holder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after the list changes.
                listener.onFilterSelected(createFilter(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A new renderer per bind means the thumbnail is rendered again each time a row is
        // rebound.
        GPUImage preview = new GPUImage(context);
        preview.setImage(thumbnail);
        preview.setFilter(createFilter(position));
        holder.thumbnail.setImageBitmap(preview.getBitmapWithFilterApplied());
        holder.name.setText(EFFECT_NAMES[position]);
    }

    @Override
    public int getItemCount() {
        return EFFECT_NAMES.length;
    }
}
