/*
 * Builds the home screen, clicks its edit_photo view and checks that the next started activity is
 * MainActivity.
 */
package com.dalvalin.photolab.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeButtonOpensTheEditor() {
        Image_choose home = Robolectric.buildActivity(Image_choose.class).setup().get();
        home.findViewById(R.id.edit_photo).performClick();
        // The started intent is read from Robolectric's record, so no activity is actually
        // launched.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
