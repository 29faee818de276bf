// Stand-in for GPUImage's hue blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float[] mix(float[] base, float[] overlay) {
        return setLum(setSat(overlay, sat(base)), lum(base));
    }
}
