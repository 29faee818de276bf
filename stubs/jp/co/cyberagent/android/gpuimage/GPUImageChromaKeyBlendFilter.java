// Stand-in for GPUImage's chroma key blend, done on Bitmap pixels: where the picture
// is close to the key colour, green, the second picture shows instead.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageChromaKeyBlendFilter extends GPUImageTwoInputFilter {
    private static final float THRESHOLD = 0.4f;

    @Override
    float[] mix(float[] base, float[] overlay) {
        float distance = (float) Math.sqrt(base[0] * base[0] + (1 - base[1]) * (1 - base[1]) + base[2] * base[2]);
        return distance < THRESHOLD ? overlay : base;
    }
}
