// Stand-in for GPUImage's divide blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDivideBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return overlay <= 0 ? 1 : base / overlay;
    }
}
