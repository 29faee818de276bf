// Stand-in for the sticker library's sticker icon: a drawable shown at one corner of
// the current sticker (0 left top, 1 right top, 2 left bottom, 3 right bottom) and its event.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    final Drawable drawable;
    final int position;
    StickerIconEvent event;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent event) {
        this.event = event;
    }
}
