// Stand-in for GPUImage's linear burn blend (renamed at), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class at extends by {
    @Override
    float channel(float base, float overlay) {
        return base + overlay - 1;
    }
}
