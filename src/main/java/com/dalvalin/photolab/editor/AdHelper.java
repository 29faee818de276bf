package com.dalvalin.photolab.editor;

import android.content.Context;

/**
 * Both activities create one of these on start and call nothing else on it.
 */
public class AdHelper {
    public AdHelper(Context context) {
    }
}
