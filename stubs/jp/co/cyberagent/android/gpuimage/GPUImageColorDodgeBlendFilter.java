// Stand-in for GPUImage's colour dodge blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorDodgeBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return base <= 0 ? 0 : overlay >= 1 ? 1 : base / (1 - overlay);
    }
}
