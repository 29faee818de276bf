/*
 * Robolectric tests of MainActivity's sticker tools, built on EditorFixture's helpers for making
 * an editor with a plain picture, tapping list items, touching views and idling. Results are
 * judged by rendering stickerView into a bitmap and reading pixels, by measuring text width to
 * tell typefaces apart, and by driving the stub colour picker dialog. Icon taps assume the new
 * sticker sits centred in stickerView with its four icons on its corners. The text tests walk one
 * panel through open, back, font, colour, ok, edit and delete in order, so each step depends on
 * the state the one before left.
 */
package com.dalvalin.photolab.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.flask.colorpicker.ColorPickerView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StickerTest extends EditorFixture {
    /**
     * Colour expected inside the first sticker drawable and absent from the blue background.
     */
    private static final int STICKER_COLOR = 0xFF61DBF2;

    /** A finger's tap on the view at x, y. */
    private static void tapAt(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static Bitmap render(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    /** Taps the icon at the corner (0 left top, 1 right top, 2 left bottom, 3 right bottom) of a centred sticker. */
    private static void tapIcon(MainActivity editor, int corner, int width, int height) {
        View view = editor.stickerView;
        // Bit 0 of corner picks left or right and corner < 2 picks top; e.g. corner 3 gives ((W +
        // width) / 2, (H + height) / 2), the centre plus half the sticker, its bottom right
        // corner.
        tapAt(view, (view.getWidth() + ((corner & 1) == 0 ? -width : width)) / 2f,
                (view.getHeight() + (corner < 2 ? -height : height)) / 2f);
    }

    /**
     * Typefaces are told apart by the width of the same sample at size 40, as two fonts with
     * different glyph widths give different widths.
     */
    private static float textWidth(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(40);
        return paint.measureText("Hello sticker");
    }

    @Test
    public void stickerTapAddsItWithDeleteSizeAndFlipIcons() throws Exception {
        MainActivity editor = editorWithPicture(Color.BLUE);
        editor.stickerButton.performClick();
        idle();
        tap(editor.stickerRecycler, 0);
        assertTrue(editor.stickerView.getCurrentSticker() instanceof DrawableSticker);
        View view = editor.stickerView;
        // The sticker is expected at the drawable's intrinsic size, so half of side reaches from
        // its centre to its edge.
        int side = editor.getDrawable(R.drawable.cm_sticker_1).getIntrinsicWidth();
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        assertColor(STICKER_COLOR, render(view).getPixel((int) cx, (int) cy));
        // A point one side from the centre lies half a side past the sticker's edge, so the
        // background must show there.
        assertNotEquals(STICKER_COLOR, render(view).getPixel((int) cx + side, (int) cy));

        // the size icon, dragged to twice its distance from the centre, doubles the sticker
        touch(view, MotionEvent.ACTION_DOWN, cx + side / 2f, cy + side / 2f);
        touch(view, MotionEvent.ACTION_MOVE, cx + side, cy + side);
        touch(view, MotionEvent.ACTION_UP, cx + side, cy + side);
        // The drag goes from half a side to a whole side from the centre, doubling the scale; the
        // half width becomes side, so 3/4 side from the centre, outside before, is now inside.
        assertColor(STICKER_COLOR, render(view).getPixel((int) cx + side * 3 / 4, (int) cy));

        // After doubling, the sticker is 2 × side square, which puts the delete icon at its top
        // left corner.
        tapIcon(editor, 0, side * 2, side * 2);
        assertNull(editor.stickerView.getCurrentSticker());
        assertNotEquals(STICKER_COLOR, render(view).getPixel((int) cx, (int) cy));
    }

    @Test
    public void textPanelOkAddsTextStickerWithTypedTextFontAndColour() throws Exception {
        MainActivity editor = editorWithPicture(Color.BLUE);
        editor.textStickerButton.performClick();
        idle();
        // The shadow drawable reports the resource it was created from, which shows which
        // background each button holds after the panel opens.
        assertEquals(R.drawable.text1, shadowOf(editor.textStickerButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.overlay, shadowOf(editor.overlayButton.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, editor.textFrame.getVisibility());

        editor.onBackPressed();
        // Back does not close the open text panel; it only shows this toast.
        assertEquals("Please Select Close button For exit", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, editor.textFrame.getVisibility());

        editor.textInput.setText("Hello");
        tap(editor.textPhotoRecycler, 1);
        Typeface font2 = Typeface.createFromAsset(editor.getAssets(), "font2.ttf");
        assertEquals(textWidth(font2), textWidth(editor.textInput.getTypeface()), 0.01f);
        // font1 and font2 must measure differently, or the check above could pass with the wrong
        // font.
        assertNotEquals(textWidth(Typeface.createFromAsset(editor.getAssets(), "font1.ttf")), textWidth(font2), 0.01f);

        editor.colorPickerButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView colors = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Tapping the bottom centre of the picker selects the dot nearest that point; the editor's
        // colour listener sets textColor before ok is pressed.
        tapAt(colors, colors.getWidth() / 2f, colors.getHeight() - 1f);
        int picked = editor.textColor;
        assertNotEquals(0, picked);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button is what applies the picked colour to the input text.
        assertEquals(picked, editor.textInput.getCurrentTextColor());

        editor.okButton.performClick();
        assertEquals(View.GONE, editor.textFrame.getVisibility());
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("Hello", sticker.getText());
        assertEquals(picked, sticker.getTextColor());
        assertEquals(textWidth(font2), textWidth(sticker.getTypeface()), 0.01f);

        editor.textStickerButton.performClick();
        editor.okButton.performClick();
        TextSticker blank = (TextSticker) editor.stickerView.getCurrentSticker();
        // A sticker made without typing gets the app name in black, so text and colour do not
        // carry over from the sticker before.
        assertEquals(editor.getString(R.string.app_name), blank.getText());
        assertEquals(Color.BLACK, blank.getTextColor());
    }

    @Test
    public void editIconReopensThePanelFilledAndOkReplacesTheSticker() throws Exception {
        MainActivity editor = editorWithPicture(Color.BLUE);
        editor.textStickerButton.performClick();
        editor.textInput.setText("First");
        editor.okButton.performClick();
        idle();
        // The text sticker is expected to be 200 by 80 dp, converted to pixels; at density 1.5
        // this is 300 by 120.
        int width = Math.round(200 * editor.getResources().getDisplayMetrics().density);
        int height = Math.round(80 * editor.getResources().getDisplayMetrics().density);

        Bitmap before = render(editor.stickerView);
        // The top right icon flips the sticker, so one tap changes the rendering and a second tap
        // restores it pixel for pixel.
        tapIcon(editor, 1, width, height);
        assertFalse(before.sameAs(render(editor.stickerView)));
        tapIcon(editor, 1, width, height);
        assertTrue(before.sameAs(render(editor.stickerView)));

        // The bottom left icon reopens the panel with the sticker's text, hides upperLayout, and
        // ok then changes the current sticker's text.
        tapIcon(editor, 2, width, height);
        idle();
        assertEquals(View.VISIBLE, editor.textFrame.getVisibility());
        assertEquals(View.GONE, editor.upperLayout.getVisibility());
        assertEquals("First", editor.textInput.getText().toString());
        editor.textInput.setText("Second");
        editor.okButton.performClick();
        assertEquals("Second", ((TextSticker) editor.stickerView.getCurrentSticker()).getText());

        tapIcon(editor, 2, width, height);
        idle();
        editor.textInput.setText(" ");
        editor.okButton.performClick();
        // When an edit leaves only a space, the sticker gets "Photodemo" as its text.
        assertEquals("Photodemo", ((TextSticker) editor.stickerView.getCurrentSticker()).getText());
        tapIcon(editor, 0, width, height);
        assertNull(editor.stickerView.getCurrentSticker());
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in child order, or null when none matches; the instanceof test in the loop keeps leaf
     * views from being cast.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
