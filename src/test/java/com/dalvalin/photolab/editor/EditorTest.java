/*
 * Runs the editor end to end: loading a picture through the crop screen, recropping or cancelling,
 * the picture's matrix and drag, frame taps, the back button and dialog, the ads button, and
 * saving the picture area to a file or failing to.
 */
package com.dalvalin.photolab.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.net.Uri;

import com.android.service.sdk.CoverFlowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class EditorTest extends EditorFixture {
    @Test
    public void cropResultBecomesThePictureAndFillsTheEffectList() throws Exception {
        MainActivity editor = editorWithPicture(Color.RED);
        // The shown bitmap keeps the file's 60-pixel width and red centre, and the effect list
        // holds the six effects FilterAdapter names.
        assertEquals(60, shownPicture(editor).getWidth());
        assertColor(Color.RED, shownPicture(editor).getPixel(30, 30));
        assertEquals(6, editor.effectRecycler.getAdapter().getItemCount());

        // the picture is fitted, zoomed 2x about the centre, and a drag on the picture area moves it
        float[] matrix = new float[9];
        editor.photoView.getImageMatrix().getValues(matrix);
        float side = Math.min(editor.photoView.getWidth(), editor.photoView.getHeight());
        // The fit scale is side/60 and the zoom doubles it: in a 480x800 view that gives 16 on x,
        // with x offset (480 - 960) / 2 = -240.
        assertEquals(2 * side / 60, matrix[Matrix.MSCALE_X], 0.001f);
        assertEquals((editor.photoView.getWidth() - 2 * side) / 2, matrix[Matrix.MTRANS_X], 0.001f);
        // The touches go to saveLayout, not to the picture view, and must still move the picture;
        // the 30-pixel move to the right adds 30 to the x offset.
        touch(editor.saveLayout, MotionEvent.ACTION_DOWN, 100, 100);
        touch(editor.saveLayout, MotionEvent.ACTION_MOVE, 130, 90);
        editor.photoView.getImageMatrix().getValues(matrix);
        assertEquals((editor.photoView.getWidth() - 2 * side) / 2 + 30, matrix[Matrix.MTRANS_X], 0.001f);
    }

    @Test
    public void cropWindowDraggedInCropsThePicture() throws Exception {
        MainActivity editor = startEditor();
        crop(editor, pictureFile(editor, 60, 60, Color.RED), true);
        // Moving the left top corner to the centre halves each side of the 60x60 picture.
        assertEquals(30, shownPicture(editor).getWidth());
        assertEquals(30, shownPicture(editor).getHeight());
    }

    @Test
    public void cancelledCropWithoutPictureGoesHome() {
        MainActivity editor = startEditor();
        crop(editor, null);
        // With no picture loaded, a cancelled crop leaves the editor for the home screen.
        assertEquals(Image_choose.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledCropKeepsTheLoadedPicture() throws Exception {
        MainActivity editor = editorWithPicture(Color.RED);
        // Drains any start left over from loading, so the null check below covers only what this
        // cancel starts.
        shadowOf(editor).getNextStartedActivity();
        editor.cropButton.performClick();
        crop(editor, null);
        // With a picture already loaded, a cancel starts nothing and the red picture stays.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertColor(Color.RED, shownPicture(editor).getPixel(30, 30));
    }

    @Test
    public void unreadablePictureShowsSomethingIsWrong() throws Exception {
        MainActivity editor = startEditor();
        File notAPicture = new File(editor.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes());
        }
        crop(editor, Uri.fromFile(notAPicture));
        assertEquals("Something is wrong", ShadowToast.getTextOfLatestToast());
        // Undecodable content gives a toast and leaves selectedBitmap null rather than holding a
        // picture.
        assertNull(editor.selectedBitmap);
    }

    @Test
    public void cropAgainReplacesThePicture() throws Exception {
        MainActivity editor = editorWithPicture(Color.RED);
        editor.cropButton.performClick();
        // After the click, the crop button's background is the imagee drawable.
        assertEquals(R.drawable.imagee, shadowOf(editor.cropButton.getBackground()).getCreatedFromResId());
        crop(editor, pictureFile(editor, 30, 20, Color.BLUE));
        // The new 30x20 blue file replaces the red picture entirely.
        assertEquals(30, shownPicture(editor).getWidth());
        assertColor(Color.BLUE, shownPicture(editor).getPixel(10, 10));
    }

    @Test
    public void frameTapPutsItsShapeBehindThePicture() throws Exception {
        MainActivity editor = editorWithPicture(Color.RED);
        assertEquals(R.drawable.frame1, shadowOf(editor.frameButton.getBackground()).getCreatedFromResId());
        // a drag along the list scrolls it and picks no frame
        touch(editor.frameRecycler, MotionEvent.ACTION_DOWN, 150, 30);
        touch(editor.frameRecycler, MotionEvent.ACTION_MOVE, 50, 30);
        touch(editor.frameRecycler, MotionEvent.ACTION_UP, 50, 30);
        assertNull(editor.saveLayout.getBackground());
        tap(editor.frameRecycler, 2);
        // Position 2 of the frame list sets customshape3 as the background of saveLayout.
        assertEquals(R.drawable.customshape3, shadowOf(editor.saveLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backButtonGoesHome() {
        MainActivity editor = startEditor();
        shadowOf(editor).getNextStartedActivity();
        editor.backButton.performClick();
        assertEquals(Image_choose.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksHomePageAndYesGoesHome() {
        MainActivity editor = startEditor();
        shadowOf(editor).getNextStartedActivity();
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("HomePage", shadowOf(dialog).getTitle().toString());
        // The negative button dismisses the dialog without leaving, while the positive one starts
        // the home screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(editor).getNextStartedActivity());
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Image_choose.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsButtonOpensCoverFlow() {
        MainActivity editor = startEditor();
        shadowOf(editor).getNextStartedActivity();
        editor.adsButton.performClick();
        assertEquals(CoverFlowActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesThePictureAreaAndOpensSaveActivity() throws Exception {
        MainActivity editor = startEditor();
        // A picture six times wider than tall leaves the top edge of the saved area to the frame
        // background picked at position 0, so the pixel near the top must show that colour rather
        // than red.
        crop(editor, pictureFile(editor, 60, 10, Color.RED));
        tap(editor.frameRecycler, 0);
        editor.saveButton.performClick();
        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), saved.getComponent().getClassName());
        // The path comes in the "uri" extra as a plain file path, inside a folder named after the
        // app on external storage, with a file name made of the app name, digits and .jpg.
        File file = new File(saved.getStringExtra("uri"));
        File expectedDir = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        assertEquals(expectedDir, file.getParentFile());
        assertTrue(file.getName().matches(editor.getString(R.string.app_name) + "\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        // The saved image is the picture area as laid out, as wide as mainFrame, rather than the
        // source bitmap.
        assertEquals(editor.mainFrame.getWidth(), picture.getWidth());
        assertColor(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertColor(0xFF28F224, picture.getPixel(picture.getWidth() / 2, 1));
    }

    @Test
    public void saveThatCannotWriteOpensNothingAndGivesTheControlsBack() throws Exception {
        MainActivity editor = editorWithPicture(Color.RED);
        // a file stands where the picture folder goes, so the picture can't be written
        new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)).createNewFile();
        editor.saveButton.performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // After the failed save, the back button and the expand controls must be visible.
        assertEquals(View.VISIBLE, editor.backButton.getVisibility());
        assertEquals(View.VISIBLE, editor.expandButtonLayout.getVisibility());
    }
}
