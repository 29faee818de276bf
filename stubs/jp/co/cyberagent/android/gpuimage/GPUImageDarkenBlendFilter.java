// Stand-in for GPUImage's darken blend, done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDarkenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    float channel(float base, float overlay) {
        return Math.min(base, overlay);
    }
}
