/*
 * Runs a photo editor screen: a cropper opens on start, and the cropped picture is loaded so the
 * user can apply GPU filters and two-input blend overlays, set frame backgrounds, and add drawable
 * stickers and text stickers. The result is saved by drawing mainFrame into a JPEG. Filter and
 * blend taps put a filter on the shared gpuImage and start one of three AsyncTask subclasses; each
 * renders on a worker thread into the shared filteredBitmap and shows it on the UI thread. The
 * spinner's visibility works as the busy flag that refuses new taps while a render runs. Text
 * stickers are composed in textFrame, whose buttons are rebound by setupTextPanel for a new
 * sticker and by showTextEditor for editing one. Interstitial ads are requested after several
 * actions, and showAdIfDue requests one after a random count of calls.
 */
package com.dalvalin.photolab.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.service.sdk.CoverFlowActivity;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

public class MainActivity extends Activity {

    /**
     * Latest render from a filter task. Each task's onPreExecute recycles the previous one before
     * rendering again, and onDestroy recycles the last one, so no view or field should keep using
     * it once a new render has started.
     */
    Bitmap filteredBitmap;
    ImageButton adsButton;
    /**
     * Together with textStickerButton, cropButton, frameButton, effectButton and overlayButton,
     * this is one of the six toolbar buttons whose backgrounds selectTab swaps to mark the active
     * tool; adsButton is not among them.
     */
    ImageButton stickerButton;
    ImageButton textStickerButton;
    ImageButton cropButton;
    ImageButton frameButton;


    ImageButton effectButton;

    /**
     * Controls of the text panel, bound by setupTextPanel. showTextEditor looks up the same ids
     * again with findViewById and gets these same views, so both methods attach listeners to one
     * set of buttons and the later call's listeners win.
     */
    ImageButton fontTextButton;
    ImageButton okButton;
    ImageButton colorPickerButton;
    ImageButton closeButton;

    /**
     * The text panel's input, shared with showTextEditor's local input because both come from
     * R.id.edittext; its typeface and color preview what the sticker will look like.
     */
    EditText textInput;


    /**
     * Cropped picture from onActivityResult and the input image of gpuImage. If a filter task runs
     * out of memory, it replaces this field with a copy scaled to 720 pixels wide, so all later
     * renders work on the smaller image.
     */
    Bitmap selectedBitmap = null;
    /**
     * Snapshot of mainFrame made by saveImage; a new bitmap is created on every save and kept here
     * until the next one.
     */
    Bitmap savedBitmap = null;
    /**
     * Second input handed to every blend filter. It is set when a picture in blindRecycler is
     * tapped and stays null until then, so a blend mode picked before any overlay passes null to
     * createBlendFilter.
     */
    Bitmap overlayBitmap = null;


    /**
     * Displays the original picture, a filter result or a scaled fallback of it; onCreate sets its
     * zoom to 2.0 before any image arrives.
     */
    TouchImageView photoView;
    /**
     * expandButtonLayout is hidden while saveImage draws mainFrame and shown again afterwards, on
     * both the success and the failure path.
     */
    LinearLayout expandButtonLayout, topLayout, hiddenListLayout,hiddenViewLayout;
    /**
     * The one renderer shared by all three tasks: onActivityResult sets its image, list taps set
     * its filter, and the tasks read the filtered bitmap from it on a worker thread.
     */
    private GPUImage gpuImage;
    ImageButton backButton, saveButton, overlayButton;
    /**
     * holistRecycler lists blend mode names and blindRecycler lists overlay pictures;
     * frameRecycler shows frameResIds thumbnails, effectRecycler shows filter previews,
     * stickerRecycler shows stickers, and textPhotoRecycler shows fonts.
     */
    RecyclerView holistRecycler, blindRecycler, frameRecycler,effectRecycler,stickerRecycler,textPhotoRecycler;
    /**
     * Both adapters are rebuilt on every tap of overlayButton, so their positions are the only
     * link between a tap and blendModes or photoResIds.
     */
    BlendAdapter holistAdapter;
    PhotoAdapter blindAdapter;

    /**
     * Frame tap target: its background is set from shapeResIds at the tapped position of
     * frameRecycler.
     */
    RelativeLayout saveLayout;

    /**
     * Filter last stored by updateFilter in setupEffectList; it is compared only by class, so two
     * instances of the same filter class count as one choice.
     */
    private GPUImageFilter currentFilter;
    /**
     * Rebuilt from currentFilter each time updateFilter switches to a filter of a new class.
     */
    private FilterAdapter.FilterCallback filterState;

    /**
     * Color for the next text sticker; 0 means no pick was made, and the ok buttons then fall back
     * to black. setupTextPanel resets it to 0, but showTextEditor does not.
     */
    int textColor;
    /**
     * Asset file name of the chosen font, taken from fontFiles when a font is tapped; null makes
     * the ok buttons use font1.ttf.
     */
    String fontName;
    /**
     * Text that setupTextPanel's ok button last read from textInput, stored untrimmed.
     */
    String textContent;
    /**
     * True once a text panel has added the font list's tap listener; both panels' listeners act
     * alike, so the first one serves both.
     */
    boolean fontListenerAdded;

    /**
     * Holds the drawable and text stickers laid over the picture; saveImage locks it while drawing
     * and unlocks it afterwards.
     */
    StickerView stickerView;

    /**
     * Uri of the last successful crop. It is passed to FilterAdapter, and while it is null a
     * cancelled crop sends the user to Image_choose.
     */
    Uri imageUri;

    /**
     * Visible while a filter task runs. The list tap handlers accept work only when it is GONE,
     * and each task hides it at the end of its display step.
     */
    SpinKitView spinner;


    /**
     * mainFrame is the view drawn into the saved JPEG; textFrame is the text panel, shown whenever
     * upperLayout is hidden for text editing.
     */
    FrameLayout mainFrame, textFrame;
    LinearLayout upperLayout;


    AdHelper appStore;
    /**
     * The activity itself, kept in a field so anonymous listeners can hand it to the ad loaders
     * without MainActivity.this.
     */
    Context activityContext = this;
    //Ads show Integers
    int adInterval;
    /**
     * Calls to showAdIfDue since the last ad request from it. When it equals adInterval, which
     * onCreate draws from 8 to 10, an ad is requested and the counter starts again at 0.
     */
    int adCounter = 0;
    /**
     * Set by an ad loader's error callback just before it starts the other loader, which takes it
     * back: that load is the fallback and falls back no further.
     */
    private boolean adFallback;


    /**
     * This creates clazz through its public no-argument constructor and passes overlay to setBitmap(). Any
     * exception, including a missing or inaccessible constructor, is printed and turned into a
     * null return, so callers must expect null.
     */
    private static GPUImageFilter createFilter(Context local, Class<? extends GPUImageTwoInputFilter> clazz, Bitmap overlay) {
        GPUImageTwoInputFilter filter = null;
        try {
            // newInstance throws for a class without an accessible no-argument constructor; that
            // lands in the catch below like any other failure.
            filter = clazz.newInstance();
            filter.setBitmap(overlay);
        } catch (Exception e) {
            e.printStackTrace();
            filter = null;
        }
        return filter;
    }

    public boolean isReady = true;
    /**
     * Names shown in holistRecycler paired with their modes. FilterList.add appends to both lists
     * together, so index i of names matches index i of modes; onCreate fills 21 pairs with Overlay
     * at index 0.
     */
    final FilterList blendModes = new FilterList();

    /**
     * Overlay pictures listed in blindRecycler. A tap decodes the resource at the tapped position
     * and makes it overlayBitmap, so this order must match the adapter's order.
     */
    int[] photoResIds = {



            R.drawable.image14,
            R.drawable.image1,
            R.drawable.image2,
            R.drawable.image3,
            R.drawable.p1,
            R.drawable.p2,
            R.drawable.p3,
            R.drawable.p4,
            R.drawable.p5,
            R.drawable.p6,
            R.drawable.p7,
            R.drawable.p8,
            R.drawable.p9,
            R.drawable.p10,
            R.drawable.p11,
            R.drawable.p12,
            R.drawable.p13,
            R.drawable.p14,
            R.drawable.p15,
            R.drawable.image4,
            R.drawable.image5,

            R.drawable.s1,
            R.drawable.s2,
            R.drawable.s3,
            R.drawable.s4,
            R.drawable.s5,
            R.drawable.s6,
            R.drawable.s7,
            R.drawable.s8,
            R.drawable.s9,



            R.drawable.image6,
            R.drawable.image7,
            R.drawable.image8,
            R.drawable.image9,
            R.drawable.image10,
            R.drawable.image11,
            R.drawable.image12,
            R.drawable.image13,
            R.drawable.image15,
            R.drawable.image16,
            R.drawable.image17,
            R.drawable.image18,
            R.drawable.image19,
            R.drawable.image20,
            R.drawable.image21,
            R.drawable.image22,
            R.drawable.image23,
            R.drawable.image24,
            R.drawable.image25,
            R.drawable.image26,
            R.drawable.image27,
            R.drawable.image28,
            R.drawable.image29,
            R.drawable.image30,



            R.drawable.overlay111,
            R.drawable.overlay2,
            R.drawable.overlay3,
            R.drawable.overlay4,
            R.drawable.overlay5,
            R.drawable.overlay6,
            R.drawable.overlay7,
            R.drawable.overlay8,
            R.drawable.overlay9,
            R.drawable.overlay10,
            R.drawable.overlay11,
            R.drawable.overlay12,
            R.drawable.overlay13,
            R.drawable.overlay14,
            R.drawable.overlay15,
            R.drawable.overlay16,
            R.drawable.overlay17,
            R.drawable.overlay18,
    };

    ArrayList<String> imagePaths = new ArrayList<>();
   private Matrix drawMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private int touchMode = 0;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    private float scale = 1f;
    private float offsetX = 0f;
    private float offsetY = 0f;
    private float[] matrixValues = null;

    /**
     * Font assets shown by FontAdapter in both text panels. A tapped position indexes this array
     * directly to load the typeface and to set fontName, so the list and the adapter must stay in
     * the same order.
     */
    private String[] fontFiles = {
            "font1.ttf",
            "font2.ttf",
            "font3.ttf",
            "font4.ttf",
            "font5.ttf",
            "font6.ttf",
            "font7.ttf",
            "font8.ttf",
            "font9.ttf",
            "font10.ttf",
            "font11.ttf",
            "font12.ttf",
            "font25.ttf",
            "font14.ttf",
            "font15.ttf",
            "font16.ttf",
            "font17.ttf",
            "font18.ttf",
            "font19.ttf",
            "font20.ttf",
            "font21.ttf",
            "font22.ttf",
            "font23.ttf",
            "font25.ttf",
            "font26.ttf",
            "font29.ttf",
            "font30.ttf",
            "font31.ttf",
            "font32.ttf",
            "font33.ttf",
            "font34.ttf",
            "font35.ttf",
            "font36.ttf"
    };

    private boolean adShown = false;


    /**
     * One constant per two-input filter class that createBlendFilter can build, 24 in all.
     * onCreate offers 21 of them, leaving out SUBTRACT, CHROMA_KEY and NORMAL.
     */
    private enum BlendMode {
        BLEND_COLOR_BURN, BLEND_COLOR_DODGE, BLEND_DARKEN, BLEND_DIFFERENCE, BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_SOURCE_OVER, BLEND_HARD_LIGHT, BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE, BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA, BLEND_COLOR, BLEND_HUE, BLEND_SATURATION, BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT, BLEND_SUBTRACT, BLEND_CHROMA_KEY, BLEND_NORMAL
    }

    /**
     * Two parallel lists kept the same length by add: names feeds BlendAdapter and modes is
     * indexed by the same tap position to pick the BlendMode.
     */
    private static class FilterList {
        public List<String> names = new LinkedList<String>();
        public List<BlendMode> modes = new LinkedList<BlendMode>();

        public void add(final String name, final BlendMode mode) {
            names.add(name);
            modes.add(mode);
        }
    }

    /**
     * Renders the effect chosen in effectRecycler. doInBackground calls filterImage on a worker
     * thread, and onPostExecute passes the result to showFilteredBitmap on the UI thread.
     * onPreExecute runs first on the UI thread, so the old result is released before the new
     * render starts.
     */
    private class FilterTask extends AsyncTask {
        /**
         * Reads gpuImage with whatever filter was set before execute(). On an OutOfMemoryError it
         * shrinks selectedBitmap, resets gpuImage's image and renders once more; an error on that
         * second render is not caught.
         */
        protected Bitmap filterImage(Void... undefined) {
            try {
                filteredBitmap = gpuImage.getBitmapWithFilterApplied();
            } catch (OutOfMemoryError e) {
                Log.e("blinmd", "" + e.toString());
                int targetLength = 720;
                // Width becomes 720 and height keeps the aspect ratio: a 3000x4000 picture gives
                // 4000 * (720 / 3000) = 960, so the retry renders 720x960.
                int targetHeight = (int) (selectedBitmap.getHeight() * ((double) targetLength / (double) selectedBitmap.getWidth()));
                selectedBitmap = Bitmap.createScaledBitmap(selectedBitmap, targetLength, targetHeight, true);
                gpuImage.setImage(selectedBitmap);
                filteredBitmap = gpuImage.getBitmapWithFilterApplied();
                return filteredBitmap;
            }

            return filteredBitmap;
        }

        /**
         * Counts the render toward the ad interval, then shows it. If setImageBitmap runs out of
         * memory, a copy scaled to 720 pixels wide is shown in its place. Hiding the spinner comes
         * last, which lets the list taps accept work again.
         */
        protected void showFilteredBitmap(final Bitmap bitmap) {
            super.onPostExecute(bitmap);
            showAdIfDue();

            try {
                photoView.setImageBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                Log.e("blinmd", "" + e.toString());
                int targetLength = 720;
                int newHeight = (int) (bitmap.getHeight() * ((double) targetLength / (double) bitmap.getWidth()));
                Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, targetLength, newHeight, true);
                photoView.setImageBitmap(resizeBitmap);

            }
            spinner.setVisibility(View.GONE);
        }

        /**
         * The raw AsyncTask parameters are ignored; the filter and image already live on gpuImage.
         */
        @Override
        protected Object doInBackground(Object[] params) {

            return filterImage();
        }

        @Override
        protected void onPostExecute(Object o) {
            showFilteredBitmap((Bitmap) o);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The previous result is recycled before a new one is rendered, here on the UI thread.
            // photoView is pointed back at selectedBitmap so the view never keeps drawing a
            // recycled bitmap.
            if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                filteredBitmap.recycle();
                filteredBitmap = null;
                photoView.setImageBitmap(selectedBitmap);

            }

            // Made visible before the background work starts, so taps arriving during the render
            // see a visible spinner and are turned away.
            spinner.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last render's pixels when the activity goes away; the null and isRecycled
        // checks skip the work when no render exists or a task already recycled it.
        if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
            filteredBitmap.recycle();
            filteredBitmap = null;
        }

    }

    /**
     * Fills the text panel from an existing TextSticker, called by StickerTouchListener when the
     * edit icon is tapped. Empty text shows the app name, a null typeface shows font1.ttf, and
     * color 0 shows black. Its ok button replaces stickerView's current sticker instead of adding
     * one, and takes font and color from the fontName and textColor fields.
     */
    private void showTextEditor(final String text, final int color, final Typeface typeface) {
        ImageButton fonttext = (ImageButton) findViewById(R.id.fonttext);
        ImageButton ok = (ImageButton) findViewById(R.id.ok);
        ImageButton colorPicker = (ImageButton) findViewById(R.id.colorpicker);
        final EditText input = (EditText) findViewById(R.id.edittext);
        ImageButton close = (ImageButton) findViewById(R.id.close);
        // Same view as textPhotoRecycler, since both are found by R.id.text_photo; this is why one
        // item-touch listener, guarded by fontListenerAdded, serves both panels.
        final RecyclerView mPhotoRecycler = (RecyclerView) findViewById(R.id.text_photo);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPhotoRecycler.setHasFixedSize(true);
        mPhotoRecycler.setLayoutManager(layoutManager1);
        mPhotoRecycler.setAdapter(new FontAdapter(this, fontFiles));
        // An empty stored text falls back to the app name so the preview is never blank.
        if (text.length() > 0) {
         input.setText(text);
        } else {
            input.setText(getString(R.string.app_name));
        }
        if (typeface != null) {
            input.setTypeface(typeface);
        } else {
            input.setTypeface(Typeface.createFromAsset(getAssets(), "font1.ttf"));
        }
        // 0 is treated as no color and shown as black; a sticker whose real color is 0 therefore
        // previews in black too.
        if (color != 0) {
            input.setTextColor(color);
        } else {
            input.setTextColor(Color.parseColor("#000000"));
        }
        // Leaves the sticker unchanged: the panel closes and an interstitial is requested.
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadAdmobAd(activityContext,AdConfig.admobInterstitialId);
                upperLayout.setVisibility(View.VISIBLE);
                textFrame.setVisibility(View.GONE);

            }
        });
          // Builds a fresh TextSticker and swaps it in for the sticker being edited.
          // setupTextIcons runs before the swap so the edit icon stays available on the result.
          ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                upperLayout.setVisibility(View.VISIBLE);
                textFrame.setVisibility(View.GONE);
                setupTextIcons();
                TextSticker textSticker = new TextSticker(MainActivity.this);

                Log.e("Heree text", text);
                // Only whitespace-only input falls back to the placeholder; other input is used
                // untrimmed, so "  hi " stays "  hi ".
                if (input.getText().toString().trim().length() > 0) {
                    textSticker.setText(input.getText().toString());
                } else {
                    textSticker.setText("Photodemo");
                }
                if (fontName != null) {
                    Log.e("font name", fontName);
                    textSticker.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
                } else {
                    textSticker.setTypeface(Typeface.createFromAsset(getAssets(), "font1.ttf"));
                }
                if (textColor != 0) {
                    Log.e("color code", String.valueOf(textColor));
                    textSticker.setTextColor(textColor);

                } else {
                    textSticker.setTextColor(Color.parseColor("#000000"));

                }
                // Centering comes before resizeText so the sticker is sized for the final layout.
                textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                textSticker.resizeText();
                // replace swaps the current sticker in stickerView, so editing keeps a single
                // sticker where setupTextPanel's ok would add a second.
                stickerView.replace(textSticker);


            }
        });
        // Fixed preview size; the sticker's own size comes from resizeText, not from this value.
        input.setTextSize(25.0f);
        // Rebuilding the adapter resets the font list to its first item; the item-touch listener
        // on the recycler is not affected.
        fonttext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FontAdapter fa = new FontAdapter(MainActivity.this, fontFiles);
                mPhotoRecycler.setAdapter(fa);
            }
        });
        // The listener belongs to the recycler, not the adapter, so adding it again on every open
        // would fire the font change more than once per tap.
        if (!fontListenerAdded) {
            fontListenerAdded = true;
            mPhotoRecycler.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped position indexes fontFiles directly, so the adapter must list
                    // fonts in the same order.
                    Typeface fontFace = Typeface.createFromAsset(getAssets(), fontFiles[position]);
                    input.setTypeface(fontFace);
                    fontName = fontFiles[position];
                }
            }));
        }
        colorPicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // textColor follows every wheel selection as it happens, so it holds the last pick
                // even if the dialog is then cancelled. Only the positive button also recolors the
                // input.
                ColorPickerDialogBuilder.with(MainActivity.this).setTitle("Choose color").wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {

                    @Override
                    public void onColorSelected(int color) {
                     textColor = color;
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        input.setTextColor(selectedColor);

                         textColor = selectedColor;
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadAdmobAd(activityContext,AdConfig.admobInterstitialId);

                    }
                }).build().show();
            }
        });
    }

    /**
     * Needs selectedBitmap, so it is called from onActivityResult after a successful crop; with no
     * image it only shows a toast. It rebuilds effectRecycler's adapter each time, passing
     * imageUri for the previews.
     */
    private void setupEffectList() {

        if (selectedBitmap == null) {

            Toast.makeText(this,"Please First Select Image",Toast.LENGTH_SHORT).show();
        } else {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            effectRecycler.setLayoutManager(layoutManager);
            effectRecycler.setHasFixedSize(true);



             FilterAdapter mAdapter = new FilterAdapter(this, new FilterAdapter.FilterSelectListener() {
                // Switches currentFilter only when none is stored yet or the new filter's class
                // differs. Example: picking sepia, then another sepia instance, keeps the first
                // instance; a null filter after the first pick is ignored here.
                private void updateFilter(final GPUImageFilter filter) {
                    if (currentFilter == null
                            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
                        currentFilter = filter;
                        gpuImage.setFilter(currentFilter);
                        filterState = new FilterAdapter.FilterCallback(currentFilter);
                       }
                }

                 @Override
                 public void onFilterSelected(GPUImageFilter filter) {

                     // The spinner doubles as the busy flag: while a render is in progress, the
                     // tap only shows a toast.
                     if (spinner.getVisibility() == View.GONE) {

                         updateFilter(filter);
                         // gpuImage gets the tapped filter here whatever updateFilter decided, so
                         // the render below uses this exact instance.
                         gpuImage.setFilter(filter);
                         gpuImage.requestRender();
                         new FilterTask().execute();


                     } else {
                         Toast.makeText(MainActivity.this,"Please Wait",Toast.LENGTH_SHORT).show();
                     }

                }
            },imageUri);



            effectRecycler.setAdapter(mAdapter);





        }
    }

    /**
     * Gives stickerView delete, zoom and flip icons only. It runs before each drawable sticker is
     * added, replacing the four-icon set that setupTextIcons installs for text.
     */
    private void setupStickerIcons() {


        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.closetext), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());


        BitmapStickerIcon sizeIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.size), 3);
        sizeIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.flip), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());


        stickerView.setIcons(Arrays.asList(deleteIcon, sizeIcon, flipIcon));



    }

    /**
     * Opens a fresh text panel for a new sticker: it clears the input, rebuilds the font list and
     * rebinds the shared buttons. Its ok button adds a new TextSticker, whereas showTextEditor's
     * ok replaces one; whichever method ran last owns the buttons.
     */
    private void setupTextPanel() {
        // reset the text sticker input
        fontName = null;
        textColor = 0;
        textInput.setHint("Write here");
        textInput.setText("");
        textInput.setTextColor(Color.parseColor("#000000"));
        Typeface defaultFont = Typeface.createFromAsset(getAssets(), "font1.ttf");
        textInput.setTypeface(defaultFont);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        textPhotoRecycler.setHasFixedSize(true);
        textPhotoRecycler.setLayoutManager(layoutManager1);
        FontAdapter fonts = new FontAdapter(this, fontFiles);
        textPhotoRecycler.setAdapter(fonts);
        // Closing discards the typed text without touching stickerView and requests an
        // interstitial.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadAdmobAd(activityContext,AdConfig.admobInterstitialId);
                upperLayout.setVisibility(View.VISIBLE);
                textFrame.setVisibility(View.GONE);

            }
        });
          okButton.setOnClickListener(new View.OnClickListener() {


              public void onClick(View v) {
                  upperLayout.setVisibility(View.VISIBLE);
                  setupTextIcons();
                  textFrame.setVisibility(View.GONE);
                  // Read before the blank check, so whitespace-only input is still stored here
                  // even though the sticker shows the app name.
                  textContent = textInput.getText().toString();
                  TextSticker textSticker = new TextSticker(MainActivity.this);
                  // Blank input falls back to the app name here, while showTextEditor's ok falls
                  // back to "Photodemo".
                  if (textInput.getText().toString().trim().length() > 0) {
                      textSticker.setText(textInput.getText().toString());

                  } else {
                      textSticker.setText(getString(R.string.app_name));
                  }
                  if (fontName != null) {
                      Log.e("font name", fontName);
                      textSticker.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
                  } else {
                      textSticker.setTypeface(Typeface.createFromAsset(getAssets(), "font1.ttf"));
                  }
                  if (textColor != 0) {
                      Log.e("color code", String.valueOf(textColor));
                      textSticker.setTextColor(textColor);

                  } else {
                      textSticker.setTextColor(Color.parseColor("#000000"));

                  }
                  textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                  textSticker.resizeText();
                  // Adds rather than replaces, so each confirm from this panel puts another text
                  // sticker on the picture.
                  stickerView.addSticker(textSticker);


              }
          });
        textInput.setTextSize(25.0f);
        fontTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FontAdapter fa = new FontAdapter(MainActivity.this, fontFiles);
                textPhotoRecycler.setAdapter(fa);
            }
        });
        // Shares the flag with showTextEditor because both register on the same recycler;
        // whichever runs first adds the only listener.
        if (!fontListenerAdded) {
            fontListenerAdded = true;
            textPhotoRecycler.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tap both previews the font on textInput and records its file name for
                    // the ok button.
                    Typeface fontFace = Typeface.createFromAsset(getAssets(), fontFiles[position]);
                    textInput.setTypeface(fontFace);
                    fontName = fontFiles[position];
                }
            }));
        }
        colorPickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same picker as in showTextEditor: wheel picks update textColor at once, and ok
                // also recolors textInput.
                ColorPickerDialogBuilder.with(MainActivity.this).setTitle("Choose color").wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {

                    @Override
                    public void onColorSelected(int color) {
                        textColor = color;
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        textInput.setTextColor(selectedColor);

                        textColor = selectedColor;
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadAdmobAd(activityContext, AdConfig.admobInterstitialId);

                    }
                }).build().show();
            }
        });


    }

    /**
     * Gives stickerView the delete, zoom and flip icons plus an edit icon handled by
     * StickerTouchListener. It runs before a text sticker is added or replaced, so the edit icon
     * appears until setupStickerIcons runs again for a drawable sticker.
     */
    private void setupTextIcons() {


        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.closetext), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());


        BitmapStickerIcon sizeIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.size), 3);
        sizeIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.flip), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon edittextIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.eddit), 2);
        edittextIcon.setIconEvent(new StickerTouchListener());


        stickerView.setIcons(Arrays.asList(deleteIcon, sizeIcon, flipIcon, edittextIcon));

    }

    /**
     * setupTextIcons attaches this listener to the edit icon. Only onActionUp does anything;
     * onActionDown and onActionMove ignore their events.
     */
    private class StickerTouchListener implements StickerIconEvent {

        @Override
        public void onActionDown(StickerView stickerView, MotionEvent event) {

        }

        @Override
        public void onActionMove(StickerView stickerView, MotionEvent event) {

        }

        @Override
        public void onActionUp(StickerView stickerView, MotionEvent event) {
            // The text panel opens even when the current sticker is not a TextSticker. In that case
            // showTextEditor is not called and the panel keeps its previous contents and
            // listeners.
            upperLayout.setVisibility(View.GONE);
            textFrame.setVisibility(View.VISIBLE);
            Sticker findSticker = stickerView.getCurrentSticker();

            if (findSticker instanceof TextSticker) {
                // The sticker's own text, color and typeface seed the editor's preview; the ok
                // button reads fontName and textColor instead.
                final String text = ((TextSticker) findSticker).getText();
                final int color = ((TextSticker) findSticker).getTextColor();
                final Typeface typeface = ((TextSticker) findSticker).getTypeface();

                showTextEditor(text, color, typeface);
            }

        }
    }

    /**
     * Maps a BlendMode to its filter class and delegates to createFilter, so the result is null
     * whenever construction fails. Every constant has a case, so the default throws only if a
     * constant is added without one.
     */
    private static GPUImageFilter createBlendFilter(Context local, BlendMode type, Bitmap overlay) {
        GPUImageFilter result = null;
        switch (type) {
            case BLEND_COLOR_BURN:
                result = createFilter(local, GPUImageColorBurnBlendFilter.class, overlay);
                break;
            case BLEND_COLOR_DODGE:
                result = createFilter(local, GPUImageColorDodgeBlendFilter.class, overlay);
                break;
            case BLEND_DARKEN:
                result = createFilter(local, GPUImageDarkenBlendFilter.class, overlay);
                break;
            case BLEND_DIFFERENCE:
                result = createFilter(local, GPUImageDifferenceBlendFilter.class, overlay);
                break;
            case BLEND_DISSOLVE:
                result = createFilter(local, GPUImageDissolveBlendFilter.class, overlay);
                break;
            case BLEND_EXCLUSION:
                result = createFilter(local, GPUImageExclusionBlendFilter.class, overlay);
                break;
            case BLEND_SOURCE_OVER:
                result = createFilter(local, GPUImageSourceOverBlendFilter.class, overlay);
                break;
            case BLEND_HARD_LIGHT:
                result = createFilter(local, GPUImageHardLightBlendFilter.class, overlay);
                break;
            case BLEND_LIGHTEN:
                result = createFilter(local, GPUImageLightenBlendFilter.class, overlay);
                break;
            case BLEND_ADD:
                result = createFilter(local, GPUImageAddBlendFilter.class, overlay);
                break;
            case BLEND_DIVIDE:
                result = createFilter(local, GPUImageDivideBlendFilter.class, overlay);
                break;
            case BLEND_MULTIPLY:
                result = createFilter(local, GPUImageMultiplyBlendFilter.class, overlay);
                break;
            case BLEND_OVERLAY:
                result = createFilter(local, GPUImageOverlayBlendFilter.class, overlay);
                break;
            case BLEND_SCREEN:
                result = createFilter(local, GPUImageScreenBlendFilter.class, overlay);
                break;
            case BLEND_ALPHA:
                result = createFilter(local, GPUImageAlphaBlendFilter.class, overlay);
                break;
            case BLEND_COLOR:
                result = createFilter(local, GPUImageColorBlendFilter.class, overlay);
                break;
            case BLEND_HUE:
                result = createFilter(local, GPUImageHueBlendFilter.class, overlay);
                break;
            case BLEND_SATURATION:
                result = createFilter(local, GPUImageSaturationBlendFilter.class, overlay);
                break;
            case BLEND_LUMINOSITY:
                result = createFilter(local, GPUImageLuminosityBlendFilter.class, overlay);
                break;
            case BLEND_LINEAR_BURN:
                result = createFilter(local, GPUImageLinearBurnBlendFilter.class, overlay);
                break;
            case BLEND_SOFT_LIGHT:
                result = createFilter(local, GPUImageSoftLightBlendFilter.class, overlay);
                break;
            case BLEND_SUBTRACT:
                result = createFilter(local, GPUImageSubtractBlendFilter.class, overlay);
                break;
            case BLEND_CHROMA_KEY:
                result = createFilter(local, GPUImageChromaKeyBlendFilter.class, overlay);
                break;
            case BLEND_NORMAL:
                result = createFilter(local, GPUImageNormalBlendFilter.class, overlay);
                break;


            default:
                throw new IllegalStateException("No filter of that type!");
        }
        return result;
    }

    /**
     * Renders after a blend mode is tapped in holistRecycler. It works like FilterTask, except
     * that a null result skips the ad count and the display; the spinner is still hidden.
     */
    private class ThumbnailTask extends AsyncTask {
        protected Bitmap filterImage(Void... undefined) {
            try {
                filteredBitmap = gpuImage.getBitmapWithFilterApplied();
            } catch (OutOfMemoryError e) {
                Log.e("blinmd", "" + e.toString());
                int targetLength = 720;
                // Same fallback as FilterTask: 720 pixels wide, height scaled in proportion, then
                // one more render attempt.
                int targetHeight = (int) (selectedBitmap.getHeight() * ((double) targetLength / (double) selectedBitmap.getWidth()));
                selectedBitmap = Bitmap.createScaledBitmap(selectedBitmap, targetLength, targetHeight, true);
                gpuImage.setImage(selectedBitmap);
                filteredBitmap = gpuImage.getBitmapWithFilterApplied();
                return filteredBitmap;
            }
            return filteredBitmap;
        }

        protected void showFilteredBitmap(final Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null render leaves photoView on whatever onPreExecute put there, which is
            // selectedBitmap when an earlier result was recycled.
            if (bitmap != null) {
            showAdIfDue();


                try {
                    photoView.setImageBitmap(bitmap);
                } catch (OutOfMemoryError e) {
                    Log.e("blinmd", "" + e.toString());
                    int targetLength = 720;
                    int newHeight = (int) (bitmap.getHeight() * ((double) targetLength / (double) bitmap.getWidth()));
                    Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, targetLength, newHeight, true);
                    photoView.setImageBitmap(resizeBitmap);

                }
                Log.e("GONE11", "GONE11");
            }
            spinner.setVisibility(View.GONE);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return filterImage();
        }

        @Override
        protected void onPostExecute(Object o) {
            showFilteredBitmap((Bitmap) o);


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Recycles the previous render and shows the source image in its place so the view is
            // not left drawing freed pixels.
            if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                filteredBitmap.recycle();
                filteredBitmap = null;
                photoView.setImageBitmap(selectedBitmap);

            }

            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders after an overlay picture is tapped in blindRecycler. On success it also reveals
     * holistRecycler, so blend modes become choosable only once an overlay has rendered.
     */
    private class RecyclerFilterTask extends AsyncTask {
        protected Bitmap filterImage(Void... undefined) {
            try {
                filteredBitmap = gpuImage.getBitmapWithFilterApplied();
            } catch (OutOfMemoryError e) {
                Log.e("blinmddssss777", "" + e.toString());
                int targetLength = 720;
                // Same 720-pixel-wide fallback as the other two tasks; the smaller selectedBitmap
                // remains for later renders.
                int targetHeight = (int) (selectedBitmap.getHeight() * ((double) targetLength / (double) selectedBitmap.getWidth()));
                selectedBitmap = Bitmap.createScaledBitmap(selectedBitmap, targetLength, targetHeight, true);
                gpuImage.setImage(selectedBitmap);
                filteredBitmap = gpuImage.getBitmapWithFilterApplied();
                return filteredBitmap;
            }
            return filteredBitmap;
        }

        protected void showFilteredBitmap(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                showAdIfDue();

                try {
                    photoView.setImageBitmap(bitmap);
                } catch (OutOfMemoryError e) {
                    Log.e("blinmd", "" + e.toString());
                    int targetLength = 720;
                    int newHeight = (int) (bitmap.getHeight() * ((double) targetLength / (double) bitmap.getWidth()));
                    Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, targetLength, newHeight, true);
                    photoView.setImageBitmap(resizeBitmap);

                }
                // Shows the blend mode list only after a successful overlay render; a null result
                // keeps it hidden.
                holistRecycler.setVisibility(View.VISIBLE);
            }
            spinner.setVisibility(View.GONE);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return filterImage();
        }

        @Override
        protected void onPostExecute(Object o) {
            showFilteredBitmap((Bitmap) o);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same release order as the other tasks: recycle, clear the field, point photoView
            // back at selectedBitmap, then show the spinner.
            if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                filteredBitmap.recycle();
                filteredBitmap = null;
                photoView.setImageBitmap(selectedBitmap);

            }
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any exception while building or loading the request is swallowed, so a bad unit id or
     * context shows nothing and reports nothing. The a(int) callback hands over to loadFacebookAd,
     * and that method's callback receiving adError hands back to this method, each only when its
     * own load is not already the other's fallback, so a chain of failures ends after both.
     */
    public void loadAdmobAd(final Context context, String admob_ad_unitId) {
        // The flag is read and cleared on entry, so it only marks this one call. Trace: a normal
        // call starts with false; on failure it sets true and calls loadFacebookAd, which reads
        // true and clears it; if that load fails as well, its callback sees isFallback and stops.
        final boolean isFallback = adFallback;
        adFallback = false;
        try {
            final com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().a();
            final com.google.android.gms.ads.h interstitial = new com.google.android.gms.ads.h(context);
            interstitial.a(admob_ad_unitId);
            interstitial.a(adRequest);
            interstitial.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void b() {
                    interstitial.a();
                }

                @Override
                public void c() {
                }

                @Override
                public void a(int i) {
                    if (!isFallback) {
                        adFallback = true;
                        loadFacebookAd(context);
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * This requests an interstitial with AdConfig.facebookInterstitialId trimmed of surrounding
     * whitespace. Exceptions are swallowed the same way as in loadAdmobAd.
     */
    public void loadFacebookAd(final Context context) {
        // Mirrors loadAdmobAd's flag handling. Trace from onBackPressed: this call starts with
        // false; on failure it sets the flag and calls loadAdmobAd, which takes it as its fallback
        // marker, so a second failure ends the chain there.
        final boolean isFallback = adFallback;
        adFallback = false;
        try {
            final com.facebook.ads.h facebookInterstitialAd = new com.facebook.ads.h(context, AdConfig.facebookInterstitialId.toString().trim());
            facebookInterstitialAd.a(new com.facebook.ads.j() {
                @Override
                public void e(com.facebook.ads.a_2 ad) {

                }

                @Override
                public void c(com.facebook.ads.a_2 ad) {

                }

                @Override
                public void a(com.facebook.ads.a_2 ad) {
                    facebookInterstitialAd.b();
                }

                @Override
                public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c adError) {
                    if (!isFallback) {
                        adFallback = true;
                        loadAdmobAd(context,AdConfig.admobInterstitialId);
                    }
                }

                @Override
                public void b(com.facebook.ads.a_2 ad) {

                }

                @Override
                public void d(com.facebook.ads.a_2 ad) {

                }
            });
            facebookInterstitialAd.a();
        } catch (Exception e) {
        }
    }

    /**
     * Starts the crop screen with guidelines; the cropped picture comes back through
     * onActivityResult, which loads it into gpuImage and photoView.
     */
    private void startCrop() {
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(MainActivity.this);
    }

    /**
     * Called from the three tasks' display steps and from the text button. Example: with
     * adInterval 9, the ninth call requests an ad, resets adCounter to 0 and draws a new interval,
     * so the next request comes after 8 to 10 more calls.
     */
    private void showAdIfDue() {

            adCounter++;

        // Equality is enough because adCounter climbs by one from 0 and adInterval is at least 8,
        // so the count passes through the target.
        if (adCounter == adInterval) {
            adInterval = randomInt(8, 10);
            adCounter = 0;
             loadAdmobAd(activityContext, AdConfig.admobInterstitialId);
        }

    }

    /**
     * Both bounds are inclusive: for 8 and 10, nextInt(10 - 8 + 1) yields 0, 1 or 2, and adding 8
     * gives 8, 9 or 10.
     */
    public int randomInt(int min, int max) {
        Random randomGenerator = new Random();
        int randomNumber = randomGenerator.nextInt((max - min) + 1) + min;
        return randomNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView; Android rejects a feature
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        appStore = new AdHelper(getBaseContext());
         // The first ad comes after 8 to 10 calls to showAdIfDue.
         adInterval=randomInt(8,10);
        if (ConnectionUtil.isConnected(getBaseContext())) {
        }

        // Insertion order sets the blend list order and the tap positions; Overlay must stay first
        // because overlay-picture taps always use blendModes.modes.get(0).
        blendModes.add("Overlay", BlendMode.BLEND_OVERLAY);
        blendModes.add("Color", BlendMode.BLEND_COLOR);
        blendModes.add("Lighten", BlendMode.BLEND_LIGHTEN);
        blendModes.add("Difference", BlendMode.BLEND_DIFFERENCE);
        blendModes.add("Source Over", BlendMode.BLEND_SOURCE_OVER);
        blendModes.add("Color Burn", BlendMode.BLEND_COLOR_BURN);
        blendModes.add("Color Dodge", BlendMode.BLEND_COLOR_DODGE);
        blendModes.add("Darken", BlendMode.BLEND_DARKEN);
        blendModes.add("Dissolve", BlendMode.BLEND_DISSOLVE);
        blendModes.add("Exclusion", BlendMode.BLEND_EXCLUSION);
        blendModes.add("Hard Light", BlendMode.BLEND_HARD_LIGHT);
        blendModes.add("Add", BlendMode.BLEND_ADD);
        blendModes.add("Divide", BlendMode.BLEND_DIVIDE);
        blendModes.add("Multiply", BlendMode.BLEND_MULTIPLY);
        blendModes.add("Screen", BlendMode.BLEND_SCREEN);
        blendModes.add("Alpha", BlendMode.BLEND_ALPHA);
        blendModes.add("Hue", BlendMode.BLEND_HUE);
        blendModes.add("Saturation", BlendMode.BLEND_SATURATION);
        blendModes.add("Luminosity", BlendMode.BLEND_LUMINOSITY);
        blendModes.add("Linear Burn", BlendMode.BLEND_LINEAR_BURN);
        blendModes.add("Soft Light", BlendMode.BLEND_SOFT_LIGHT);
        gpuImage = new GPUImage(this);
        spinner = (SpinKitView) findViewById(R.id.spin_kit);
        photoView = (TouchImageView) findViewById(R.id.im);
        expandButtonLayout = (LinearLayout) findViewById(R.id.expand_btn);
        holistRecycler = (RecyclerView) findViewById(R.id.holist);
        blindRecycler = (RecyclerView) findViewById(R.id.blind);
        saveButton = (ImageButton) findViewById(R.id.save);
        backButton = (ImageButton) findViewById(R.id.backmenu);
        adsButton = (ImageButton) findViewById(R.id.btnads);
        stickerButton = (ImageButton) findViewById(R.id.sticker);
        textStickerButton = (ImageButton) findViewById(R.id.textsticker);
        cropButton = (ImageButton) findViewById(R.id.crop);
        frameButton = (ImageButton) findViewById(R.id.frame);
        overlayButton = (ImageButton) findViewById(R.id.overlay);
        mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        textFrame = (FrameLayout) findViewById(R.id.textStcker_frame);
        topLayout = (LinearLayout) findViewById(R.id.top);

        // Enabled here and again after each save, where mainFrame's drawing cache is turned into
        // its background.
        mainFrame.setDrawingCacheEnabled(true);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        upperLayout = (LinearLayout) findViewById(R.id.upper);
        hiddenListLayout = (LinearLayout) findViewById(R.id.hidden_rcview);
        hiddenViewLayout = (LinearLayout) findViewById(R.id.hiddn_view);
        saveLayout = (RelativeLayout) findViewById(R.id.save_picture);
        frameRecycler = (RecyclerView) findViewById(R.id.frame_photo);
        effectButton = (ImageButton) findViewById(R.id.effect);
        effectRecycler = (RecyclerView) findViewById(R.id.frame_effect);
        stickerRecycler = (RecyclerView) findViewById(R.id.frame_sticker);
        fontTextButton = (ImageButton) findViewById(R.id.fonttext);
        okButton = (ImageButton) findViewById(R.id.ok);
        colorPickerButton = (ImageButton) findViewById(R.id.colorpicker);
        closeButton = (ImageButton) findViewById(R.id.close);
        textInput = (EditText) findViewById(R.id.edittext);
        textPhotoRecycler = (RecyclerView) findViewById(R.id.text_photo);


        photoView.setZoom(2.0f);
        // The frame tab is highlighted first, matching frameRecycler being filled right below.
        selectTab(4);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        frameRecycler.setLayoutManager(layoutManager3);
        frameRecycler.setHasFixedSize(true);
        // frameResIds provides the thumbnails, while taps index shapeResIds; both arrays hold 100
        // entries, so every position maps to one shape.
        ResourceAdapter adapter2 = new ResourceAdapter(this, frameResIds);
        frameRecycler.setAdapter(adapter2);
        // Opens the overlay tool: it hides the other lists, rebuilds both overlay adapters and
        // shows the picture list. The blend mode list stays as it was until a picture render
        // succeeds.
        overlayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                frameRecycler.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);

                stickerRecycler.setVisibility(View.GONE);

                selectTab(6);


                holistAdapter = new BlendAdapter(MainActivity.this, blendModes.names);
                LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                holistRecycler.setHasFixedSize(true);
                holistRecycler.setLayoutManager(layoutManager);
                holistRecycler.setItemAnimator(new DefaultItemAnimator());
                holistRecycler.setAdapter(holistAdapter);
                blindAdapter = new PhotoAdapter(MainActivity.this, photoResIds);
                LinearLayoutManager blindLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                blindRecycler.setHasFixedSize(true);
                blindRecycler.setLayoutManager(blindLayoutManager);
                blindRecycler.setItemAnimator(new DefaultItemAnimator());
                blindRecycler.setAdapter(blindAdapter);
                blindRecycler.setVisibility(View.VISIBLE);


            }
        });
        // Blend mode tap: builds a filter of the tapped mode with the current overlayBitmap and
        // renders it with ThumbnailTask, unless a render is already running.
        holistRecycler.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                if (spinner.getVisibility() == View.GONE) {

                    Log.e("VISIBLE", "VISIBLE");

                    // The position indexes modes, which lines up with the names handed to
                    // BlendAdapter; the overlay is whatever picture was last tapped.
                    gpuImage.setFilter(createBlendFilter(MainActivity.this, blendModes.modes.get(position), overlayBitmap));

                    gpuImage.requestRender();
                    new ThumbnailTask().execute();
                } else {
                    Toast.makeText(MainActivity.this,"Please Waiting",Toast.LENGTH_SHORT).show();

                }
            }
        }));
        // Overlay picture tap: decodes the resource at full size, applies it with the Overlay mode
        // at index 0, and renders with RecyclerFilterTask, unless a render is running.
        blindRecycler.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                if (spinner.getVisibility() == View.GONE) {
                    Log.e("VISIBLEbbb", "VISIBLEbb");
                    overlayBitmap = BitmapFactory.decodeResource(getResources(), photoResIds[position]);
                    gpuImage.setFilter(createBlendFilter(MainActivity.this, blendModes.modes.get(0), overlayBitmap));

                    gpuImage.requestRender();
                    new RecyclerFilterTask().execute();
                } else {

                    Toast.makeText(MainActivity.this,"Please Waiting",Toast.LENGTH_SHORT).show();
                }

            }
        }));
          // Returning false leaves every touch unconsumed by this listener, so saveLayout's normal
          // touch handling still runs.
          saveLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Opens Image_choose on top of this screen; this activity is not finished here.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              startActivity(new Intent(MainActivity.this,Image_choose.class));

            }
        });
        // The cropper opens as soon as the screen is created, so an image normally arrives through
        // onActivityResult before any tool is used.
        startCrop();
        // Only switches the visible list; effectRecycler's adapter is built in setupEffectList
        // after a crop, so before that the list has no adapter.
        effectButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {

                selectTab(5);
                holistRecycler.setVisibility(View.GONE);
                blindRecycler.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.VISIBLE);
                frameRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);



            }
        });
        adsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, CoverFlowActivity.class));
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            // This draws mainFrame into an ARGB_8888 bitmap of the same size and writes it as JPEG
            // at quality 90. The back button and expand layout are hidden, and stickerView.setLocked(true)
            // is called, before drawing. They are restored after the write; if writing throws,
            // the stream is closed and null is returned in place of the file's path.
            private String saveImage() {
                backButton.setVisibility(View.GONE);
                stickerView.setLocked(true);
                expandButtonLayout.setVisibility(View.GONE);
                savedBitmap = Bitmap.createBitmap(
                        mainFrame.getWidth(),
                        mainFrame.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(savedBitmap);
                mainFrame.draw(canvas);

                // Pictures go to a folder named after app_name at the root of external storage;
                // mkdirs leaves an existing folder as it is.
                String path = Environment.getExternalStorageDirectory().toString();
                FileOutputStream outputStream = null;


                File dir = new File(path + "/" + getString(R.string.app_name));
                dir.mkdirs();


                // The name is app_name followed by a number from 0 to 9999 and ".jpg", for example
                // app_name + "4821.jpg"; a file already using that name is deleted first, so a
                // repeated number replaces an earlier save.
                int n = 10000;
                n = new Random().nextInt(n);
                String fname = getString(R.string.app_name) + n + ".jpg";
                final File file = new File(dir, fname);
                if (file.exists())
                    file.delete();
                try {
                    outputStream = new FileOutputStream(file);
                    // JPEG has no alpha channel, so transparent areas of the ARGB_8888 snapshot do
                    // not survive in the file.
                    savedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();


                    String pathh = file.getAbsolutePath();

                    Toast.makeText(MainActivity.this, "Image saved to " + pathh, Toast.LENGTH_SHORT).show();
                    backButton.setVisibility(View.VISIBLE);
                    // The frame's current drawing cache becomes mainFrame's background after a
                    // successful save; the failure path skips this step.
                    mainFrame.setDrawingCacheEnabled(true);

                    Bitmap bitmap = mainFrame.getDrawingCache();

                    BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
                    mainFrame.setBackground(ob);
                    stickerView.setLocked(false);
                    expandButtonLayout.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (outputStream != null) outputStream.close();
                    } catch (Exception closeError) {
                    }
                    backButton.setVisibility(View.VISIBLE);
                    stickerView.setLocked(false);
                    expandButtonLayout.setVisibility(View.VISIBLE);
                    return null;
                }


                return file.getPath();


            }

            @Override
            public void onClick(View v) {
                // A null path means the write failed; the user gets a toast and nothing is scanned
                // or opened.
                String path1 = saveImage();
                if (path1 == null) {
                    Toast.makeText(MainActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("path", path1);
                // Asks the media scanner to index the new file so other apps can see it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path1)));
                Intent i = new Intent(MainActivity.this, SaveActivity.class);

                // SaveActivity receives the file system path under the "uri" key, not a content
                // uri.
                i.putExtra("uri", path1);

                startActivity(i);
                loadAdmobAd(activityContext, AdConfig.admobInterstitialId);
            }
        });
         // Text tool: highlights tab 1, counts toward the ad interval, swaps the toolbar area for
         // the text panel and resets it for a new sticker.
         textStickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTab(1);
                showAdIfDue();
                upperLayout.setVisibility(View.GONE);
                textFrame.setVisibility(View.VISIBLE);
                setupTextPanel();



            }
        });
        // Sticker tool: rebuilds the sticker adapter on every tap and shows only the sticker list.
        stickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTab(2);
                holistRecycler.setVisibility(View.GONE);
                blindRecycler.setVisibility(View.GONE);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                stickerRecycler.setLayoutManager(layoutManager2);
                stickerRecycler.setHasFixedSize(true);
                ResourceAdapter adapter3 = new ResourceAdapter(MainActivity.this, stickerResIds);
                stickerRecycler.setAdapter(adapter3);
                frameRecycler.setVisibility(View.GONE);
                effectRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.VISIBLE);



            }
        });


        // Frame tool: shows the frame list built in onCreate and hides the others.
        frameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTab(4);
                holistRecycler.setVisibility(View.GONE);
                blindRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.VISIBLE);
                effectRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);

            }
        });

        effectRecycler.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {

            @Override
            public void onItemClick(View view, int position) {
            }
        }));
        // setupStickerIcons runs first so the new drawable sticker gets the icon set without the
        // text edit icon.
        stickerRecycler.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {

            @Override
            public void onItemClick(View view, int position) {

                setupStickerIcons();
                // The tapped position indexes stickerResIds, the same array the adapter was built
                // from.
                Drawable drawable = ContextCompat.getDrawable(MainActivity.this, stickerResIds[position]);
                stickerView.addSticker(new DrawableSticker(drawable));

            }
        }));
        frameRecycler.addOnItemTouchListener(new RecyclerClickListener(this, new RecyclerClickListener.ItemClickCallback() {

            @Override
            public void onItemClick(View view, int position) {
                // Position comes from frameRecycler, whose thumbnails are frameResIds; the
                // background itself is taken from shapeResIds.
                saveLayout.setBackgroundResource(shapeResIds[position]);
            }
        }));
        // Reopens the cropper; a successful new crop replaces selectedBitmap, gpuImage's image and
        // the effect list.
        cropButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                selectTab(3);
                holistRecycler.setVisibility(View.GONE);
                blindRecycler.setVisibility(View.GONE);
                startCrop();

            }
        });


    }

    /**
     * Backgrounds applied to saveLayout, indexed by frameRecycler tap positions; it needs at least
     * as many entries as frameResIds.
     */
    private int[] shapeResIds =
            {R.drawable.customshape1,
                    R.drawable.customshape2,
                    R.drawable.customshape3,
                    R.drawable.customshape4,
                    R.drawable.customshape5,
                    R.drawable.customshape6,
                    R.drawable.customshape7,
                    R.drawable.customshape8,
                    R.drawable.customshape9,
                    R.drawable.customshape10,
                    R.drawable.customshape11,
                    R.drawable.customshape12,
                    R.drawable.customshape13,
                    R.drawable.customshape14,
                    R.drawable.customshape15,
                    R.drawable.customshape16,
                    R.drawable.customshape17,
                    R.drawable.customshape18,
                    R.drawable.customshape19,
                    R.drawable.customshape20,
                    R.drawable.customshape21,
                    R.drawable.customshape22,
                    R.drawable.customshape23,
                    R.drawable.customshape24,
                    R.drawable.customshape25,
                    R.drawable.customshape26,
                    R.drawable.customshape27,
                    R.drawable.customshape28,
                    R.drawable.customshape29,
                    R.drawable.customshape30,
                    R.drawable.customshape31,
                    R.drawable.customshape32,
                    R.drawable.customshape33,
                    R.drawable.customshape34,
                    R.drawable.customshape35,
                    R.drawable.customshape36,
                    R.drawable.customshape37,
                    R.drawable.customshape38,
                    R.drawable.customshape39,
                    R.drawable.customshape40,
                    R.drawable.customshape41,
                    R.drawable.customshape42,
                    R.drawable.customshape43,
                    R.drawable.customshape44,
                    R.drawable.customshape45,
                    R.drawable.customshape46,
                    R.drawable.customshape47,
                    R.drawable.customshape48,
                    R.drawable.customshape49,
                    R.drawable.customshape50,
                    R.drawable.customshape51,
                    R.drawable.customshape52,
                    R.drawable.customshape53,
                    R.drawable.customshape54,
                    R.drawable.customshape55,
                    R.drawable.customshape56,
                    R.drawable.customshape57,
                    R.drawable.customshape58,
                    R.drawable.customshape59,
                    R.drawable.customshape60,
                    R.drawable.customshape61,
                    R.drawable.customshape62,
                    R.drawable.customshape63,
                    R.drawable.customshape64,
                    R.drawable.customshape65,
                    R.drawable.customshape66,
                    R.drawable.customshape67,
                    R.drawable.customshape68,
                    R.drawable.customshape69,
                    R.drawable.customshape70,
                    R.drawable.customshape71,
                    R.drawable.customshape72,
                    R.drawable.customshape73,
                    R.drawable.customshape74,
                    R.drawable.customshape75,
                    R.drawable.customshape76,
                    R.drawable.customshape77,
                    R.drawable.customshape78,
                    R.drawable.customshape79,
                    R.drawable.customshape80,
                    R.drawable.customshape81,
                    R.drawable.customshape82,
                    R.drawable.customshape83,
                    R.drawable.customshape84,
                    R.drawable.customshape85,
                    R.drawable.customshape86,
                    R.drawable.customshape87,
                    R.drawable.customshape88,
                    R.drawable.customshape89,
                    R.drawable.customshape90,
                    R.drawable.customshape91,
                    R.drawable.customshape92,
                    R.drawable.customshape93,
                    R.drawable.customshape94,
                    R.drawable.customshape95,
                    R.drawable.customshape96,
                    R.drawable.customshape97,
                    R.drawable.customshape98,
                    R.drawable.customshape99,
                    R.drawable.customshape100,
            };

    /**
     * Thumbnails shown in frameRecycler; its positions select entries of shapeResIds.
     */
    private int[] frameResIds =
            {
                    R.drawable.a1,
                    R.drawable.a2,
                    R.drawable.a3,
                    R.drawable.a4,
                    R.drawable.a5,
                    R.drawable.a6,
                    R.drawable.a7,
                    R.drawable.a8,
                    R.drawable.a9,
                    R.drawable.a10,
                    R.drawable.a11,
                    R.drawable.a12,
                    R.drawable.a13,
                    R.drawable.a14,
                    R.drawable.a15,
                    R.drawable.a16,
                    R.drawable.a17,
                    R.drawable.a18,
                    R.drawable.a19,
                    R.drawable.a20,
                    R.drawable.a21,
                    R.drawable.a22,
                    R.drawable.a23,
                    R.drawable.a24,
                    R.drawable.a25,
                    R.drawable.a26,
                    R.drawable.a27,
                    R.drawable.a28,
                    R.drawable.a29,
                    R.drawable.a30,
                    R.drawable.a31,
                    R.drawable.a32,
                    R.drawable.a33,
                    R.drawable.a34,
                    R.drawable.a35,
                    R.drawable.a36,
                    R.drawable.a37,
                    R.drawable.a38,
                    R.drawable.a39,
                    R.drawable.a40,
                    R.drawable.a41,
                    R.drawable.a42,
                    R.drawable.a43,
                    R.drawable.a44,
                    R.drawable.a45,
                    R.drawable.a46,
                    R.drawable.a47,
                    R.drawable.a48,
                    R.drawable.a49,
                    R.drawable.a50,
                    R.drawable.a51,
                    R.drawable.a52,
                    R.drawable.a53,
                    R.drawable.a54,
                    R.drawable.a55,
                    R.drawable.a56,
                    R.drawable.a57,
                    R.drawable.a58,
                    R.drawable.a59,
                    R.drawable.a60,
                    R.drawable.a61,
                    R.drawable.a62,
                    R.drawable.a63,
                    R.drawable.a64,
                    R.drawable.a65,
                    R.drawable.a66,
                    R.drawable.a67,
                    R.drawable.a68,
                    R.drawable.a69,
                    R.drawable.a70,
                    R.drawable.a71,
                    R.drawable.a72,
                    R.drawable.a73,
                    R.drawable.a74,
                    R.drawable.a75,
                    R.drawable.a76,
                    R.drawable.a77,
                    R.drawable.a78,
                    R.drawable.a79,
                    R.drawable.a80,
                    R.drawable.a81,
                    R.drawable.a82,
                    R.drawable.a83,
                    R.drawable.a84,
                    R.drawable.a85,
                    R.drawable.a86,
                    R.drawable.a87,
                    R.drawable.a88,
                    R.drawable.a89,
                    R.drawable.a90,
                    R.drawable.a91,
                    R.drawable.a92,
                    R.drawable.a93,
                    R.drawable.a94,
                    R.drawable.a95,
                    R.drawable.a96,
                    R.drawable.a97,
                    R.drawable.a98,
                    R.drawable.a99,
                    R.drawable.a100
            };


    /**
     * Stickers shown in stickerRecycler; a tap loads the drawable at the same position.
     */
    private int[] stickerResIds =
            {

                    R.drawable.cm_sticker_1,
                    R.drawable.cm_sticker_2,
                    R.drawable.cm_sticker_3,
                    R.drawable.cm_sticker_4,
                    R.drawable.cm_sticker_5,
                    R.drawable.cm_sticker_6,
                    R.drawable.cm_sticker_7,
                    R.drawable.cm_sticker_8,
                    R.drawable.cm_sticker_9,
                    R.drawable.cm_sticker_10,
                    R.drawable.cm_sticker_11,
                    R.drawable.cm_sticker_12,
                    R.drawable.cm_sticker_13,
                    R.drawable.cm_sticker_14,
                    R.drawable.cm_sticker_15,
                    R.drawable.cm_sticker_16,
                    R.drawable.cm_sticker_17,
                    R.drawable.cm_sticker_18,
                    R.drawable.cm_sticker_19,
                    R.drawable.cm_sticker_20,

                    R.drawable.sticker_chic0,
                    R.drawable.sticker_chic1,
                    R.drawable.sticker_chic2,
                    R.drawable.sticker_chic3,
                    R.drawable.sticker_chic4,
                    R.drawable.sticker_chic5,
                    R.drawable.sticker_chic6,
                    R.drawable.sticker_chic7,
                    R.drawable.sticker_emily0,
                    R.drawable.sticker_emily1,
                    R.drawable.sticker_emily2,
                    R.drawable.sticker_emily3,
                    R.drawable.sticker_emily4,
                    R.drawable.sticker_emily5,
                    R.drawable.sticker_emily6,
                    R.drawable.sticker_emily7,
                    R.drawable.sticker_emily8,
                    R.drawable.sticker_emily9,
                    R.drawable.sticker_emily10,
                    R.drawable.sticker_emily11,
                    R.drawable.sticker_emily12,
                    R.drawable.sticker_emily13,
                    R.drawable.sticker_emily14,
                    R.drawable.sticker_emily15,
                    R.drawable.sticker_emily16,
                    R.drawable.sticker_emily17,
                    R.drawable.sticker_emily18,
                    R.drawable.sticker_emily19,
                    R.drawable.sticker_emily20,
                    R.drawable.sticker_emily21,
                    R.drawable.sticker_emily22,
                    R.drawable.sticker_emily23,
                    R.drawable.sticker_emily24,
                    R.drawable.sticker_love0,
                    R.drawable.sticker_love1,
                    R.drawable.sticker_love2,
                    R.drawable.sticker_love3,
                    R.drawable.sticker_love4,
                    R.drawable.sticker_love5,
                    R.drawable.sticker_love6,
                    R.drawable.sticker_love7,
                    R.drawable.sticker_love8,
                    R.drawable.sticker_love9,
                    R.drawable.sticker_love10,
                    R.drawable.sticker_love11,
                    R.drawable.sticker_love12,
                    R.drawable.sticker_love13,
                    R.drawable.sticker_love14,
                    R.drawable.sticker_animal0,
                    R.drawable.sticker_animal1,
                    R.drawable.sticker_animal2,
                    R.drawable.sticker_animal3,
                    R.drawable.sticker_animal4,
                    R.drawable.sticker_animal5,
                    R.drawable.sticker_animal6,
                    R.drawable.sticker_animal7,
                    R.drawable.sticker_animal8,
                    R.drawable.sticker_prop0,
                    R.drawable.sticker_prop1,
                    R.drawable.sticker_prop2,
                    R.drawable.sticker_prop3,
                    R.drawable.sticker_prop4,
                    R.drawable.sticker_prop5,
                    R.drawable.sticker_prop6,
                    R.drawable.sticker_prop7,
                    R.drawable.sticker_prop8,
                    R.drawable.sticker_prop9,
                    R.drawable.sticker_prop10,
                    R.drawable.sticker_prop11,
                    R.drawable.sticker_prop12,
                    R.drawable.sticker_prop13,
                    R.drawable.sticker_prop14,
                    R.drawable.sticker_prop15,
                    R.drawable.sticker_prop16,
                    R.drawable.sticker_prop17,
                    R.drawable.sticker_prop18,
                    R.drawable.sticker_prop19,
                    R.drawable.sticker_prop20,
                    R.drawable.sticker_star0,
                    R.drawable.sticker_star1,
                    R.drawable.sticker_star2,
                    R.drawable.sticker_star3,
                    R.drawable.sticker_star4,
                    R.drawable.sticker_star5,
                    R.drawable.sticker_star6,
                    R.drawable.sticker_star7,
                    R.drawable.sticker_star8,
            };

    /**
     * Highlights one tool: 1 text, 2 sticker, 3 crop, 4 frame, 5 effect, 6 overlay. Each branch
     * sets all six buttons, giving the highlighted drawable to one of them and the plain drawable
     * to the rest; any other number changes nothing.
     */
    public void selectTab(int obj) {
        if (obj == 1) {
            textStickerButton.setBackgroundResource(R.drawable.text1);
            stickerButton.setBackgroundResource(R.drawable.sticker);
            cropButton.setBackgroundResource(R.drawable.image);
            frameButton.setBackgroundResource(R.drawable.frame);

            effectButton.setBackgroundResource(R.drawable.effect);

            overlayButton.setBackgroundResource(R.drawable.overlay);
        } else if (obj == 2) {
            textStickerButton.setBackgroundResource(R.drawable.text);
            stickerButton.setBackgroundResource(R.drawable.sticker1);
            cropButton.setBackgroundResource(R.drawable.image);
            frameButton.setBackgroundResource(R.drawable.frame);
            effectButton.setBackgroundResource(R.drawable.effect);

            overlayButton.setBackgroundResource(R.drawable.overlay);

        } else if (obj == 3) {
            textStickerButton.setBackgroundResource(R.drawable.text);
            stickerButton.setBackgroundResource(R.drawable.sticker);
            cropButton.setBackgroundResource(R.drawable.imagee);
            frameButton.setBackgroundResource(R.drawable.frame);
            effectButton.setBackgroundResource(R.drawable.effect);

            overlayButton.setBackgroundResource(R.drawable.overlay);


        } else if (obj == 4) {
            textStickerButton.setBackgroundResource(R.drawable.text);
            stickerButton.setBackgroundResource(R.drawable.sticker);
            cropButton.setBackgroundResource(R.drawable.image);
            frameButton.setBackgroundResource(R.drawable.frame1);
            effectButton.setBackgroundResource(R.drawable.effect);

            overlayButton.setBackgroundResource(R.drawable.overlay);



        } else if (obj == 5) {
            textStickerButton.setBackgroundResource(R.drawable.text);
            stickerButton.setBackgroundResource(R.drawable.sticker);
            cropButton.setBackgroundResource(R.drawable.image);
            frameButton.setBackgroundResource(R.drawable.frame);
            effectButton.setBackgroundResource(R.drawable.effect1);

            overlayButton.setBackgroundResource(R.drawable.overlay);


        } else if (obj == 6) {
            textStickerButton.setBackgroundResource(R.drawable.text);
            stickerButton.setBackgroundResource(R.drawable.sticker);
            cropButton.setBackgroundResource(R.drawable.image);
            frameButton.setBackgroundResource(R.drawable.frame);
            effectButton.setBackgroundResource(R.drawable.effect);

            overlayButton.setBackgroundResource(R.drawable.overlay1);


        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 203: crop request, 204: crop error result
        if (requestCode == 203) {
            // The crop result is read before checking resultCode because both the success and the
            // error branch use it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // Kept for FilterAdapter previews and for the cancel branch below.
                imageUri = result.getUri();
                try {
                    selectedBitmap = MediaStore.Images.Media
                            .getBitmap(getContentResolver(), imageUri);
                    if (selectedBitmap != null) {
                        // gpuImage gets the new picture before setupEffectList so the effect list
                        // is built against it.
                        gpuImage.setImage(selectedBitmap);

                        photoView.setImageBitmap(selectedBitmap);
                        loadAdmobAd(activityContext, AdConfig.admobInterstitialId);
                        setupEffectList();

                    } else {
                        Toast.makeText(MainActivity.this, " Please Select Image", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    // Read failures are only printed; the screen keeps its previous picture and no
                    // effect list is rebuilt.
                    e.printStackTrace();
                }
            } else if (resultCode == 204) {
                result.getError();
                Toast.makeText(MainActivity.this, "Something is wrong", Toast.LENGTH_SHORT).show();
            } else {
                // A cancelled crop returns to Image_choose only when no picture was ever loaded;
                // with an earlier crop the screen stays as it was.
                if (imageUri == null) {
                    Intent i = new Intent(MainActivity.this, Image_choose.class);
                     startActivity(i);

                }
            }
        }
    }


    /**
     * Back never closes this activity directly. While the text panel is open it only shows a
     * toast; otherwise a dialog asks whether to open Image_choose, and both answers request a
     * Facebook interstitial.
     */
    @Override
    public void onBackPressed() {
        if (textFrame.getVisibility() == View.VISIBLE) {
            Toast.makeText(MainActivity.this, "Please Select Close button For exit", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = null;
            // The Material alert theme exists only from Lollipop on, so older versions use the
            // default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(MainActivity.this,
                        android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(MainActivity.this);
            }
            builder.setTitle("HomePage")
                    .setMessage("Are you sure you want move on Homepage?")
                    .setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent i = new Intent(MainActivity.this, Image_choose.class);
                                    startActivity(i);
                                    loadFacebookAd(activityContext);
                                }
                            }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    loadFacebookAd(activityContext);
                }
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }


    }
}
