// Stand-in for GPUImage's normal blend (renamed ba), done on Bitmap pixels: the second
// picture laid over the first by its alpha, which is what by does as itself.
package jp.co.cyberagent.android.gpuimage;

public class ba extends by {
}
