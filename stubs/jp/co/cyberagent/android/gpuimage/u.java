// Stand-in for GPUImage's difference blend (renamed u), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class u extends by {
    @Override
    float channel(float base, float overlay) {
        return Math.abs(base - overlay);
    }
}
