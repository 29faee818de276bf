// Stand-in for GPUImage's dissolve blend, done on Bitmap pixels: each pixel takes the
// second picture's colour with the chance of that pixel's alpha.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

import java.util.Random;

public class GPUImageDissolveBlendFilter extends GPUImageTwoInputFilter {
    private final Random random = new Random();

    @Override
    int apply(int color, int secondColor) {
        return random.nextFloat() * 255 < Color.alpha(secondColor) ? (secondColor & 0xffffff) | (color & 0xff000000) : color;
    }
}
