// Stand-in for the sticker library's size icon event (renamed k): scales the current sticker as
// the finger drags away from or toward its centre.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class k implements h {
    @Override
    public void a(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void b(StickerView stickerView, MotionEvent event) {
        stickerView.zoomCurrentSticker(event);
    }

    @Override
    public void c(StickerView stickerView, MotionEvent event) {
    }
}
