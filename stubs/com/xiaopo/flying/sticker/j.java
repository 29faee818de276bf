// Stand-in for the sticker library's text sticker (renamed j): text in a box of a fixed size,
// whose text size d() fits to the box.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class j extends g {
    private static final float MAX_TEXT_SIZE = 100f;
    private static final float MIN_TEXT_SIZE = 6f;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public j(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        width = Math.round(200 * density);
        height = Math.round(80 * density);
        paint.setTextSize(MAX_TEXT_SIZE);
    }

    public j a(String text) {
        this.text = text;
        layout = null;
        return this;
    }

    public String a() {
        return text;
    }

    public j a(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
        return this;
    }

    public Typeface b() {
        return paint.getTypeface();
    }

    public j a(int color) {
        paint.setColor(color);
        return this;
    }

    public int c() {
        return paint.getColor();
    }

    public j a(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
        return this;
    }

    /**
     * Sets the largest text size at which the whole text fits in the box.
     */
    public j d() {
        float size = MAX_TEXT_SIZE;
        paint.setTextSize(size);
        layout = null;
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
