// Stand-in for GPUImage's colour burn blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBurnBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return base >= 1 ? 1 : overlay <= 0 ? 0 : 1 - (1 - base) / overlay;
    }
}
