// Stand-in for GPUImage's difference blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDifferenceBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return Math.abs(base - overlay);
    }
}
