// Stand-in for the sticker library's flip icon event (renamed e): flips the current sticker
// horizontally.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class e implements h {
    @Override
    public void a(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void b(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void c(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
