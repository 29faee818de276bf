// Stand-in for GPUImage's filter, done on Bitmap pixels. As itself it leaves the
// picture as it is; subclasses change apply, and blend filters give a second picture.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {
    Bitmap render(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        int[] second = second(width, height);
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = apply(pixels[i], second == null ? 0 : second[i]);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    int[] second(int width, int height) {
        return null;
    }

    int apply(int color, int secondColor) {
        return color;
    }
}
