// Stand-in for GPUImage's two-input filter, done on Bitmap pixels. The second picture is scaled
// to the first; each blend gives its result per channel (channel) or per colour (mix), and the
// result is laid over the picture by the second picture's alpha. As itself it lays the second
// picture over the first.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap secondPicture;

    public void setBitmap(Bitmap bitmap) {
        secondPicture = bitmap;
    }

    @Override
    int[] second(int width, int height) {
        if (secondPicture == null) {
            return null;
        }
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(secondPicture, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    @Override
    int apply(int color, int secondColor) {
        float[] base = rgb(color);
        float[] result = mix(base, rgb(secondColor));
        float alpha = Color.alpha(secondColor) / 255f;
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            out[i] = Math.round(255 * (base[i] + (Math.max(0f, Math.min(1f, result[i])) - base[i]) * alpha));
        }
        return Color.argb(Color.alpha(color), out[0], out[1], out[2]);
    }

    float[] mix(float[] base, float[] overlay) {
        float[] result = new float[3];
        for (int i = 0; i < 3; i++) {
            result[i] = channel(base[i], overlay[i]);
        }
        return result;
    }

    float channel(float base, float overlay) {
        return overlay;
    }

    static float[] rgb(int color) {
        return new float[]{Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f};
    }

    static float lum(float[] c) {
        return 0.3f * c[0] + 0.59f * c[1] + 0.11f * c[2];
    }

    static float sat(float[] c) {
        return Math.max(c[0], Math.max(c[1], c[2])) - Math.min(c[0], Math.min(c[1], c[2]));
    }

    /**
     * The colour moved to the luminosity l, then clipped into range with its hue kept.
     */
    static float[] setLum(float[] c, float l) {
        float d = l - lum(c);
        float[] r = {c[0] + d, c[1] + d, c[2] + d};
        float lr = lum(r);
        float min = Math.min(r[0], Math.min(r[1], r[2]));
        float max = Math.max(r[0], Math.max(r[1], r[2]));
        for (int i = 0; i < 3; i++) {
            if (min < 0) {
                r[i] = lr + (r[i] - lr) * lr / (lr - min);
            }
            if (max > 1) {
                r[i] = lr + (r[i] - lr) * (1 - lr) / (max - lr);
            }
        }
        return r;
    }

    /**
     * The colour with its hue kept and its saturation set to s.
     */
    static float[] setSat(float[] c, float s) {
        float min = Math.min(c[0], Math.min(c[1], c[2]));
        float range = sat(c);
        float[] r = new float[3];
        for (int i = 0; i < 3; i++) {
            r[i] = range > 0 ? (c[i] - min) * s / range : 0;
        }
        return r;
    }
}
