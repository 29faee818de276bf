// Stand-in for GPUImage's screen blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return 1 - (1 - base) * (1 - overlay);
    }
}
