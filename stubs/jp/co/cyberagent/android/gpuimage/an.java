// Stand-in for GPUImage's hue blend (renamed an), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class an extends by {
    @Override
    float[] mix(float[] base, float[] overlay) {
        return setLum(setSat(overlay, sat(base)), lum(base));
    }
}
