// Stand-in for GPUImage's saturation blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float[] mix(float[] base, float[] overlay) {
        return setLum(setSat(base, sat(overlay)), lum(base));
    }
}
