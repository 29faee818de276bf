/*
 * Robolectric tests of SaveActivity. Each test writes a green 20 by 10 JPEG to
 * PhotoLab/PhotoLab7.jpg under external storage and starts the activity with that path in the
 * "uri" extra. The tests then check the shown picture, whether the SdkFragment is added depending
 * on connectivity, the chooser intents that the four share buttons start, and the activity that
 * done and back open. Share URIs come from the FileProvider stub, so opening a URI through the
 * ContentResolver reads the file back through that stub's openFile.
 */
package com.dalvalin.photolab.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.service.sdk.SdkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * Writes a fresh file on each call, so every test starts from the same picture.
     */
    private File savedFile() throws Exception {
        // The folder and file name fix the path part of the expected share URI,
        // external_files/PhotoLab/PhotoLab7.jpg, so renaming either changes that URI.
        File dir = new File(Environment.getExternalStorageDirectory(), "PhotoLab");
        dir.mkdirs();
        File file = new File(dir, "PhotoLab7.jpg");
        // Width 20 is the value the tests read back to show this file was loaded; JPEG compression
        // can shift pixel colours, so colour is never asserted.
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private SaveActivity open(File file) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and fragments can be inspected at once.
        return Robolectric.buildActivity(SaveActivity.class, new Intent().putExtra("uri", file.getPath())).setup().get();
    }

    private static void press(View button) {
        // The press is sent as a down and an up at (1, 1), a point inside the button, rather than
        // as a performClick call.
        EditorFixture.touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        EditorFixture.touch(button, MotionEvent.ACTION_UP, 1, 1);
    }

    private static String startedClass(SaveActivity screen) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call yields the next started activity; a call with none queued fails on getComponent.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheSavedPictureAndAddsTheFragmentWhenOnline() throws Exception {
        SaveActivity screen = open(savedFile());
        // The shown bitmap's width matching the file's 20 pixels ties the image view to the saved
        // picture.
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.mainImageView)).getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.frameLayout) instanceof SdkFragment);
    }

    @Test
    public void offlineAddsNoFragment() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; this must happen before open, since
        // the fragment is already checked right after setup.
        shadowOf(manager).setActiveNetworkInfo(null);
        SaveActivity screen = open(savedFile());
        assertNull(screen.getFragmentManager().findFragmentById(R.id.frameLayout));
    }

    @Test
    public void shareButtonsSendTheFileThroughTheProvider() throws Exception {
        File file = savedFile();
        SaveActivity screen = open(file);
        // Each row pairs a button's id name with the package its send intent must target; null
        // means the plain share button targets no app.
        String[][] buttons = {{"facebook", "com.facebook.katana"}, {"insta", "com.instagram.android"},
                {"whatsup", "com.whatsapp"}, {"share", null}};
        for (String[] button : buttons) {
            press(screen.findViewById(screen.getResources().getIdentifier(button[0], "id", screen.getPackageName())));
            // Each press's chooser is taken from the queue in turn, so no press sees the intent of
            // the one before.
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(button[1], send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content://com.dalvalin.photolab.editor.provider/external_files/PhotoLab/PhotoLab7.jpg", stream.toString());
            // Without the read grant the receiving app could not open the content URI.
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Decoding through the provider, not from the file, proves that the URI maps back to
            // the same 20 pixel wide picture.
            try (InputStream in = screen.getContentResolver().openInputStream(stream)) {
                assertEquals(20, BitmapFactory.decodeStream(in).getWidth());
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void fileOutsideTheProviderPathsCannotBeShared() throws Exception {
        File outside = new File(RuntimeEnvironment.getApplication().getCacheDir(), "outside.jpg");
        // The cache directory lies outside the external storage root, so getUriForFile finds no
        // root and its IllegalArgumentException comes out of the press.
        savedFile().renameTo(outside);
        press(open(outside).findViewById(R.id.share));
    }

    @Test
    public void doneAndBackGoHome() throws Exception {
        SaveActivity screen = open(savedFile());
        press(screen.findViewById(R.id.done));
        assertEquals(Image_choose.class.getName(), startedClass(screen));
        // Back is expected to start the same home activity; this call reads the second queued
        // intent, not the first one again.
        screen.onBackPressed();
        assertEquals(Image_choose.class.getName(), startedClass(screen));
    }
}
