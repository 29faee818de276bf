// Stand-in for GPUImage's add blend (renamed d), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class d extends by {
    @Override
    float channel(float base, float overlay) {
        return base + overlay;
    }
}
