// Stand-in for GPUImage's subtract blend (renamed bt), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class bt extends by {
    @Override
    float channel(float base, float overlay) {
        return base - overlay;
    }
}
