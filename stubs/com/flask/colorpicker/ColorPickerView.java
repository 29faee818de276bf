// Stand-in for the colour picker's ColorPickerView: density colours as round dots
// around a wheel; a touch selects the nearest dot and reports its colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer[] colors = new Integer[0];
    private int selected;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    /**
     * Here density is how many full-saturation hue dots sit on one ring; in the library, density
     * sets how many rings of dots fill the wheel.
     */
    public void setDensity(int density) {
        colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        selected = 0;
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return colors[selected];
    }

    public Integer[] getAllColors() {
        return colors;
    }

    private float[] dotCentre(int i) {
        double angle = 2 * Math.PI * i / colors.length;
        float wheel = Math.min(getWidth(), getHeight()) / 2f - 1.5f * dotRadius();
        return new float[]{getWidth() / 2f + wheel * (float) Math.cos(angle), getHeight() / 2f + wheel * (float) Math.sin(angle)};
    }

    private float dotRadius() {
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < colors.length; i++) {
            float[] centre = dotCentre(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawCircle(centre[0], centre[1], dotRadius(), paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dotRadius() / 4);
                paint.setColor(Color.BLACK);
                canvas.drawCircle(centre[0], centre[1], dotRadius(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double nearest = Double.MAX_VALUE;
        for (int i = 0; i < colors.length; i++) {
            float[] centre = dotCentre(i);
            double distance = Math.hypot(event.getX() - centre[0], event.getY() - centre[1]);
            if (distance < nearest) {
                nearest = distance;
                selected = i;
            }
        }
        listener.onColorSelected(colors[selected]);
        invalidate();
        return true;
    }
}
