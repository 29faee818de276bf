// Stand-in for GPUImage's exclusion blend (renamed aa), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class aa extends by {
    @Override
    float channel(float base, float overlay) {
        return base + overlay - 2 * base * overlay;
    }
}
