// Stand-in for GPUImage's multiply blend (renamed ay), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class ay extends by {
    @Override
    float channel(float base, float overlay) {
        return base * overlay;
    }
}
