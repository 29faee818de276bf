// Stand-in for GPUImage's darken blend (renamed t), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class t extends by {
    @Override
    float channel(float base, float overlay) {
        return Math.min(base, overlay);
    }
}
