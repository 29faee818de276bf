// Stand-in for GPUImage's saturation blend (renamed bi), done on Bitmap pixels.
package jp.co.cyberagent.android.gpuimage;

public class bi extends by {
    @Override
    float[] mix(float[] base, float[] overlay) {
        return setLum(setSat(base, sat(overlay)), lum(base));
    }
}
