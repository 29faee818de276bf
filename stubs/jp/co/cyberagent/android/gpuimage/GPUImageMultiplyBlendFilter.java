// Stand-in for GPUImage's multiply blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMultiplyBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return base * overlay;
    }
}
