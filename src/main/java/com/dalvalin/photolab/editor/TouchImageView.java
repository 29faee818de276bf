/*
 * Places the picture through an image matrix that is rebuilt from scratch whenever the picture,
 * the view's size or the zoom changes, or a drag moves it. The matrix fits the picture inside the
 * view, centred, then scales it by zoom about the view's centre, then shifts it by the accumulated
 * drag offset, which is kept across new pictures and zoom changes.
 */
package com.dalvalin.photolab.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The picture view. The picture is fitted to the view, scaled by the zoom factor about the view's
 * centre, and moved by dragging it.
 */
public class TouchImageView extends ImageView {
    private float zoom = 1f;
    private float offsetX, offsetY, lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        updateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable picture = getDrawable();
        if (picture == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // For example, a 60x60 picture in a 480x800 view is fitted at scale 8 with x offset 0, and
        // zoom 2 about x = 240 gives scale 16 and x offset -240.
        matrix.postScale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        matrix.postTranslate(offsetX, offsetY);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offsetX += event.getX() - lastX;
            offsetY += event.getY() - lastY;
            updateMatrix();
        }
        // The position is stored on every event, so a down marks the start of a drag and each move
        // adds only its own delta.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
