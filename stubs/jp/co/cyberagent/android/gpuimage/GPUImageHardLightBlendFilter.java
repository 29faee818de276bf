// Stand-in for GPUImage's hard light blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHardLightBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return overlay < 0.5f ? 2 * base * overlay : 1 - 2 * (1 - base) * (1 - overlay);
    }
}
