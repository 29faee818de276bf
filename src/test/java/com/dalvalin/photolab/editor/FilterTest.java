/*
 * Checks blending and effects on a picture of colour (64, 128, 192). An overlay tap renders in the
 * background while further taps are refused, and blend modes then render the same overlay again.
 * Effect taps render from the loaded picture, never from the previous result.
 */
package com.dalvalin.photolab.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class FilterTest extends EditorFixture {
    /** The loaded picture's colour; the first overlay picture is 0xFF24F273. */
    private static final int PICTURE = Color.rgb(64, 128, 192);

    private static int shownCentre(MainActivity editor) {
        return shownPicture(editor).getPixel(30, 30);
    }

    @Test
    public void overlayTapBlendsInOverlayModeThenBlendModesReblend() throws Exception {
        MainActivity editor = editorWithPicture(PICTURE);
        editor.overlayButton.performClick();
        idle();
        assertEquals(View.VISIBLE, editor.blindRecycler.getVisibility());
        assertEquals(View.GONE, editor.holistRecycler.getVisibility());

        tap(editor.blindRecycler, 0);
        // This tap comes while the first render runs, so it is refused with a toast, and the first
        // overlay is the one blended.
        tap(editor.blindRecycler, 1);
        assertEquals("Please Waiting", ShadowToast.getTextOfLatestToast());
        // Red 64 is below half, giving 2*64*36/255 = 18; green 128 and blue 192 are above, giving
        // 255 - 2*127*13/255 = 242 and 255 - 2*63*140/255 = 186.
        awaitRender(editor);
        // overlay: 2bs below half, 1 - 2(1-b)(1-s) above
        assertColor(Color.rgb(18, 242, 186), shownCentre(editor));
        assertEquals(View.VISIBLE, editor.holistRecycler.getVisibility());

        tap(editor.holistRecycler, 3);
        // Difference gives |64 - 36| = 28, |128 - 242| = 114 and |192 - 115| = 77.
        awaitRender(editor);
        // difference: |b - s|
        assertColor(Color.rgb(28, 114, 77), shownCentre(editor));

        tap(editor.holistRecycler, 16);
        awaitRender(editor);
        // hue: the overlay's hue at the picture's saturation and luminosity
        assertColor(Color.rgb(35, 163, 84), shownCentre(editor));
    }

    @Test
    public void effectTapRendersItAndATapWhileRenderingIsRefused() throws Exception {
        MainActivity editor = editorWithPicture(PICTURE);
        editor.effectButton.performClick();
        idle();
        assertEquals(View.VISIBLE, editor.effectRecycler.getVisibility());
        // performClick reaches FilterAdapter's own click listener. Position 1 starts grayscale,
        // and position 3, clicked during that render, is refused with a toast.
        editor.effectRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        editor.effectRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("Please Wait", ShadowToast.getTextOfLatestToast());
        // 0.213*64 + 0.715*128 + 0.072*192 is about 119 for each channel.
        awaitRender(editor);
        // grayscale: 0.213 r + 0.715 g + 0.072 b
        assertColor(Color.rgb(119, 119, 119), shownCentre(editor));

        PausedExecutorService renders = new PausedExecutorService();
        // The paused executor holds the next background render until runAll, so the picture can be
        // checked before that render starts.
        ShadowPausedAsyncTask.overrideExecutor(renders);
        editor.effectRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        // the previous result leaves the view on the UI thread before the next render starts
        assertColor(PICTURE, shownCentre(editor));
        renders.runAll();
        awaitRender(editor);
        // Invert acts on the loaded picture rather than the gray result: 255 minus (64, 128, 192).
        assertColor(Color.rgb(191, 127, 63), shownCentre(editor));
    }
}
