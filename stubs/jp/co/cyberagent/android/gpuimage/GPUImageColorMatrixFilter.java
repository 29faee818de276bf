// Stand-in for GPUImage's colour matrix filter, done on Bitmap pixels: each pixel goes through a
// 4x5 android.graphics.ColorMatrix (RGBA rows, offsets in 0..255).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;
import android.graphics.ColorMatrix;

public class GPUImageColorMatrixFilter extends GPUImageFilter {
    private final float[] matrix;

    public GPUImageColorMatrixFilter(ColorMatrix colorMatrix) {
        matrix = colorMatrix.getArray();
    }

    @Override
    int apply(int color, int secondColor) {
        int[] in = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
        int[] out = new int[4];
        for (int row = 0; row < 4; row++) {
            float value = matrix[row * 5 + 4];
            for (int i = 0; i < 4; i++) {
                value += matrix[row * 5 + i] * in[i];
            }
            out[row] = Math.max(0, Math.min(255, Math.round(value)));
        }
        return Color.argb(out[3], out[0], out[1], out[2]);
    }
}
