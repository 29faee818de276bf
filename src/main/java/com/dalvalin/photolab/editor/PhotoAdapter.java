package com.dalvalin.photolab.editor;

import android.content.Context;

/**
 * The overlay pictures, shown as thumbnails like the frames and stickers.
 */
public class PhotoAdapter extends ResourceAdapter {
    public PhotoAdapter(Context context, int[] photoResIds) {
        super(context, photoResIds);
    }
}
