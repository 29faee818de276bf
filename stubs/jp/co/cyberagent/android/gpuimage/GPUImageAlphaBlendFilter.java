// Stand-in for GPUImage's alpha blend, done on Bitmap pixels: the second picture laid over
// the first by its alpha, which is what GPUImageTwoInputFilter does as itself.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAlphaBlendFilter extends GPUImageTwoInputFilter {
}
