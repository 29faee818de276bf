// Stand-in for GPUImage's divide blend (renamed y), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class y extends by {
    @Override
    float channel(float base, float overlay) {
        return overlay <= 0 ? 1 : base / overlay;
    }
}
