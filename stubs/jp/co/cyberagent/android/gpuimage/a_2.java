// Stand-in for GPUImage's processor (renamed a_2). The GPU cannot run here: filters are applied
// to the picture's pixels on the CPU. No preview is ever attached, so a() has nothing to redraw.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {
    private Bitmap picture;
    private ad filter = new ad();

    public a_2(Context context) {
    }

    public void a(Bitmap picture) {
        this.picture = picture;
    }

    public void a(ad filter) {
        this.filter = filter;
    }

    public void a() {
    }

    /**
     * A new bitmap: the picture with the current filter applied, or null while there is no picture.
     */
    public Bitmap b() {
        return picture == null ? null : filter.render(picture);
    }
}
