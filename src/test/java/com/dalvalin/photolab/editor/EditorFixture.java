/*
 * Test base that drives MainActivity through the same screens a user sees. startEditor builds the
 * editor and runs the main looper, and crop plays the crop screen the editor opened, feeds its
 * result back and idles again. The remaining helpers make pictures, touch views and read the
 * result. Each step that posts work is followed by idle, since queued main-thread work runs only
 * when the looper is idled.
 */
package com.dalvalin.photolab.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Starts the editor as the app does and loads a picture through its crop screen. Robolectric's
 * own MediaStore shadow hands back a blank 100x100 bitmap for any Uri; RealMediaStore decodes the
 * Uri's content as Android's MediaStore.Images.Media.getBitmap does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorFixture.RealMediaStore.class)
public abstract class EditorFixture {
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaStore {
        /**
         * The content at the Uri is decoded as it is, so a test sees the size and colours it
         * wrote, and content that can't be decoded gives null.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity startEditor() {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return editor;
    }

    /** A file holding a solid picture of the colour, as PNG. */
    static Uri pictureFile(Activity activity, int width, int height, int color) throws IOException {
        // An ARGB_8888 bitmap saved as PNG keeps every pixel exact, so assertColor can compare the
        // loaded picture with the colour given.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file = File.createTempFile("picked", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static void crop(MainActivity editor, Uri picked) {
        crop(editor, picked, false);
    }

    /**
     * Runs the crop screen that the editor started: the user picks the Uri (null: picks nothing),
     * drags the crop window's left top corner to the picture's centre when asked, crops (when the
     * picture is read), and the editor gets the crop screen's result.
     */
    static void crop(MainActivity editor, Uri picked, boolean dragCorner) {
        ShadowActivity.IntentForResult cropRequest = shadowOf(editor).getNextStartedActivityForResult();
        // A start for result is also listed among plain starts. Taking it off here leaves later
        // getNextStartedActivity calls to see only what the editor starts afterwards.
        shadowOf(editor).getNextStartedActivity();
        assertEquals(203, cropRequest.requestCode);
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, cropRequest.intent).setup().get();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(cropScreen).getNextStartedActivityForResult();
        shadowOf(cropScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A null pick answers RESULT_CANCELED with no data; otherwise the answer is RESULT_OK with
        // the Uri as the data.
        shadowOf(cropScreen).receiveResult(pick.intent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(picked));
        idle();
        // A crop screen that already finished itself on the pick result, as after a cancelled
        // pick, has no crop to perform.
        if (!cropScreen.isFinishing()) {
            ViewGroup screen = (ViewGroup) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0);
            View cropView = screen.getChildAt(0);
            if (dragCorner) {
                // The drag starts at the left top of the centred square of side min(width, height)
                // and ends at its centre: for a 400x600 crop view, it runs from (0, 100) to (200,
                // 300).
                float side = Math.min(cropView.getWidth(), cropView.getHeight());
                float left = (cropView.getWidth() - side) / 2;
                float top = (cropView.getHeight() - side) / 2;
                touch(cropView, MotionEvent.ACTION_DOWN, left, top);
                touch(cropView, MotionEvent.ACTION_MOVE, left + side / 2, top + side / 2);
                touch(cropView, MotionEvent.ACTION_UP, left + side / 2, top + side / 2);
            }
            screen.getChildAt(1).performClick();
        }
        assertTrue(cropScreen.isFinishing());
        // The crop screen's result code and intent are handed to the editor as the reply to the
        // crop request.
        shadowOf(editor).receiveResult(cropRequest.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        idle();
    }

    static MainActivity editorWithPicture(int color) throws IOException {
        MainActivity editor = startEditor();
        crop(editor, pictureFile(editor, 60, 60, color));
        return editor;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger's tap on the list item at the adapter position, as the user gives it. */
    static void tap(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // A row scrolled out of view has no holder, so the list is first scrolled to it and laid
        // out by idling.
        if (recycler.findViewHolderForAdapterPosition(position) == null) {
            recycler.scrollToPosition(position);
            idle();
        }
        View item = recycler.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        // Down and up go to the list itself at the row's centre, in list coordinates, so its item
        // touch listeners see the tap as they would a finger's.
        touch(recycler, MotionEvent.ACTION_DOWN, x, y);
        touch(recycler, MotionEvent.ACTION_UP, x, y);
    }

    /** Waits for the render in the background to be shown, as the spinner going tells. */
    static void awaitRender(MainActivity editor) throws InterruptedException {
        // Up to 500 waits of 10 ms, about five seconds, each followed by idle so the result posted
        // from the background reaches the main thread.
        for (int i = 0; i < 500 && editor.spinner.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, editor.spinner.getVisibility());
    }

    static Bitmap shownPicture(MainActivity editor) {
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    static void assertColor(int expected, int actual) {
        // Each byte (alpha, red, green and blue) may differ by at most 4, so 0xFF808080 matches
        // 0xFF7C8384 but not 0xFF858080.
        for (int shift = 0; shift < 32; shift += 8) {
            int e = (expected >>> shift) & 0xff;
            int a = (actual >>> shift) & 0xff;
            assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected), Math.abs(e - a) <= 4);
        }
    }
}
