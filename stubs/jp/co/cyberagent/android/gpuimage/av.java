// Stand-in for GPUImage's luminosity blend (renamed av), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class av extends by {
    @Override
    float[] mix(float[] base, float[] overlay) {
        return setLum(base, lum(overlay));
    }
}
