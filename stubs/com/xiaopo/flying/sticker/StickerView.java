// Stand-in for the sticker library's StickerView: holds and draws stickers over the picture. A
// touch on a sticker makes it current and moves it; a touch on an icon of the current sticker
// sends the icon's event. While locked it draws no border or icons and takes no touches.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves stickers with one finger only and has no pinch to zoom or rotate, both of which the
 * library's view supports; the size icon here also scales without rotating.
 */
public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private final Paint borderPaint = new Paint();
    private final float iconRadius;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.WHITE);
        iconRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Adds the sticker in the middle of the view and makes it current.
     */
    public void addSticker(Sticker sticker) {
        // Places the sticker at its own size, and before layout measures against a width and
        // height of zero; the library scales it to fit half the view and waits for layout before
        // adding it.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Puts the sticker where the current one stands, in its place.
     */
    public void replace(Sticker sticker) {
        if (currentSticker == null) {
            return;
        }
        sticker.matrix.set(currentSticker.matrix);
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    void removeCurrentSticker() {
        // Does not redraw by itself, unlike the library's removal, which invalidates the view;
        // here the redraw comes from onTouchEvent after the icon's up event.
        stickers.remove(currentSticker);
        currentSticker = null;
    }

    void flipCurrentSticker() {
        if (currentSticker != null) {
            currentSticker.matrix.preScale(-1f, 1f, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        }
    }

    /**
     * Scales the current sticker, as it stood when the finger went down, about its centre by how
     * much farther from the centre the finger now is.
     */
    void zoomCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        currentSticker.matrix.set(downMatrix);
        RectF bounds = currentSticker.bounds();
        float downDistance = (float) Math.hypot(downX - bounds.centerX(), downY - bounds.centerY());
        if (downDistance > 0) {
            float scale = (float) Math.hypot(event.getX() - bounds.centerX(), event.getY() - bounds.centerY()) / downDistance;
            currentSticker.matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
        }
    }

    private float[] iconCentre(BitmapStickerIcon icon) {
        RectF bounds = currentSticker.bounds();
        return new float[]{(icon.position & 1) == 0 ? bounds.left : bounds.right, icon.position < 2 ? bounds.top : bounds.bottom};
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker != null) {
            for (BitmapStickerIcon icon : icons) {
                float[] centre = iconCentre(icon);
                if (Math.hypot(x - centre[0], y - centre[1]) <= iconRadius) {
                    return icon;
                }
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).bounds().contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        canvas.drawRect(currentSticker.bounds(), borderPaint);
        for (BitmapStickerIcon icon : icons) {
            float[] centre = iconCentre(icon);
            icon.drawable.setBounds(Math.round(centre[0] - iconRadius), Math.round(centre[1] - iconRadius),
                    Math.round(centre[0] + iconRadius), Math.round(centre[1] + iconRadius));
            icon.drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    currentSticker = findSticker(downX, downY);
                    if (currentSticker == null) {
                        invalidate();
                        return false;
                    }
                }
                downMatrix.set(currentSticker.matrix);
                if (currentIcon != null) {
                    currentIcon.event.onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.event.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.event.onActionUp(this, event);
                }
                currentIcon = null;
                break;
        }
        invalidate();
        return true;
    }
}
