// Stand-in for GPUImage's luminosity blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLuminosityBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float[] mix(float[] base, float[] overlay) {
        return setLum(base, lum(overlay));
    }
}
