// Stand-in for GPUImage's lighten blend (renamed as), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class as extends by {
    @Override
    float channel(float base, float overlay) {
        return Math.max(base, overlay);
    }
}
