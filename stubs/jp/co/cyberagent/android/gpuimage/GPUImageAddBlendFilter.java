// Stand-in for GPUImage's add blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAddBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return base + overlay;
    }
}
