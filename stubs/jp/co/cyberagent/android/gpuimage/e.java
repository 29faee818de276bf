// Stand-in for GPUImage's alpha blend (renamed e), done on Bitmap pixels: the second
// picture laid over the first by its alpha, which is what by does as itself.
package jp.co.cyberagent.android.gpuimage;

public class e extends by {
}
