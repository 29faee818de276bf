// Stand-in for GPUImage's source over blend (renamed br), done on Bitmap pixels: the second
// picture laid over the first by its alpha, which is what by does as itself.
package jp.co.cyberagent.android.gpuimage;

public class br extends by {
}
