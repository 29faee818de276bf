// Stand-in for GPUImage's processor. The GPU cannot run here: filters are applied to the
// picture's pixels on the CPU. No preview is ever attached, so requestRender() has nothing to redraw.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap picture;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap picture) {
        this.picture = picture;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void requestRender() {
    }

    /**
     * A new bitmap: the picture with the current filter applied, or null while there is no picture.
     */
    public Bitmap getBitmapWithFilterApplied() {
        return picture == null ? null : filter.render(picture);
    }
}
