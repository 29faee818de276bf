// Stand-in for GPUImage's soft light blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSoftLightBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return (1 - 2 * overlay) * base * base + 2 * overlay * base;
    }
}
