// Stand-in for the sticker library's delete icon event (renamed c): removes the current sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class c implements h {
    @Override
    public void a(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void b(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void c(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
