// Stand-in for GPUImage's lighten blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLightenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return Math.max(base, overlay);
    }
}
