// Stand-in for the crop library's CropImageView: the picture fitted to the view, with a crop
// window (at first the whole picture) whose corners the user drags, and guidelines when ON.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only the crop window's corners can be grabbed, the nearest one within the touch radius, and the
 * window is kept at least one picture pixel wide and high; the library's view also drags edges and
 * moves the whole window.
 */
public class CropImageView extends View {
    /**
     * Has only ON, where the library also has OFF and ON_TOUCH; a null value draws no guidelines
     * here.
     */
    public enum Guidelines {
        ON
    }

    private Bitmap bitmap;
    private Guidelines guidelines;
    /** The crop window, in the picture's pixels. */
    private final RectF window = new RectF();
    private final Paint paint = new Paint();
    private final float touchRadius;
    /** The dragged corner: 0 left top, 1 right top, 2 left bottom, 3 right bottom, -1 none. */
    private int corner = -1;

    public CropImageView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);
        touchRadius = 24 * context.getResources().getDisplayMetrics().density;
    }

    void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Starts the crop window on the whole picture, where the library by default leaves a
        // padding of a tenth of the picture.
        window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    Bitmap getCroppedImage() {
        Rect crop = new Rect();
        window.round(crop);
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    private Matrix pictureToView() {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = pictureToView();
        canvas.drawBitmap(bitmap, matrix, null);
        RectF w = new RectF();
        matrix.mapRect(w, window);
        canvas.drawRect(w, paint);
        for (int i = 1; guidelines == Guidelines.ON && i < 3; i++) {
            float x = w.left + w.width() * i / 3;
            float y = w.top + w.height() * i / 3;
            canvas.drawLine(x, w.top, x, w.bottom, paint);
            canvas.drawLine(w.left, y, w.right, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix toPicture = new Matrix();
        pictureToView().invert(toPicture);
        float[] p = {event.getX(), event.getY()};
        toPicture.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float radius = toPicture.mapRadius(touchRadius);
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    float x = (i & 1) == 0 ? window.left : window.right;
                    float y = i < 2 ? window.top : window.bottom;
                    if (Math.hypot(p[0] - x, p[1] - y) <= radius) {
                        corner = i;
                        radius = (float) Math.hypot(p[0] - x, p[1] - y);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
                float y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
                if (corner == 0 || corner == 2) {
                    window.left = Math.min(x, window.right - 1);
                } else if (corner >= 0) {
                    window.right = Math.max(x, window.left + 1);
                }
                if (corner == 0 || corner == 1) {
                    window.top = Math.min(y, window.bottom - 1);
                } else if (corner >= 0) {
                    window.bottom = Math.max(y, window.top + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                corner = -1;
                break;
        }
        return true;
    }
}
