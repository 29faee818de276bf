// Stand-in for the sticker library's text sticker: text in a box of a fixed size,
// whose text size resizeText() fits to the box.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private static final float MAX_TEXT_SIZE = 100f;
    private static final float MIN_TEXT_SIZE = 6f;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        width = Math.round(200 * density);
        height = Math.round(80 * density);
        paint.setTextSize(MAX_TEXT_SIZE);
    }

    public TextSticker setText(String text) {
        this.text = text;
        layout = null;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
        return this;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
        return this;
    }

    /**
     * Sets the largest text size at which the whole text fits in the box.
     */
    public TextSticker resizeText() {
        float size = MAX_TEXT_SIZE;
        paint.setTextSize(size);
        layout = null;
        // Stops at MIN_TEXT_SIZE even when the text still overflows the box, and drawContent then
        // lets it spill past both edges; the library can instead end such text with an ellipsis.
        while (size > MIN_TEXT_SIZE && layout().getHeight() > height) {
            size -= 1f;
            paint.setTextSize(size);
            layout = null;
        }
        return this;
    }

    private StaticLayout layout() {
        if (layout == null) {
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build();
        }
        return layout;
    }

    @Override
    int getWidth() {
        return width;
    }

    @Override
    int getHeight() {
        return height;
    }

    @Override
    void drawContent(Canvas canvas) {
        canvas.translate(0, (height - layout().getHeight()) / 2f);
        layout().draw(canvas);
    }
}
