// Stand-in for GPUImage's colour blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float[] mix(float[] base, float[] overlay) {
        return setLum(overlay, lum(base));
    }
}
