// Stand-in for GPUImage's linear burn blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLinearBurnBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return base + overlay - 1;
    }
}
