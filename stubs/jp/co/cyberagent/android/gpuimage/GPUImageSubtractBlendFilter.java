// Stand-in for GPUImage's subtract blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSubtractBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return base - overlay;
    }
}
