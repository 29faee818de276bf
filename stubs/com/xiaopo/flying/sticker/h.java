// Stand-in for the sticker library's icon event (renamed h): a on the finger's down, b on its
// moves, c on its up.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface h {
    void a(StickerView stickerView, MotionEvent event);

    void b(StickerView stickerView, MotionEvent event);

    void c(StickerView stickerView, MotionEvent event);
}
