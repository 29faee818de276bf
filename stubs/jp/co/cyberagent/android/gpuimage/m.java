// Stand-in for GPUImage's colour blend (renamed m), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class m extends by {
    @Override
    float[] mix(float[] base, float[] overlay) {
        return setLum(overlay, lum(base));
    }
}
