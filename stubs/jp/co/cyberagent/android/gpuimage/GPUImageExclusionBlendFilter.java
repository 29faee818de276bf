// Stand-in for GPUImage's exclusion blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExclusionBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return base + overlay - 2 * base * overlay;
    }
}
