/*
 * Shows an image whose file path arrives in the "uri" intent extra and offers four buttons that
 * share that file as a content URI. Three share targets are fixed apps and one is a generic
 * chooser. When a connection is reported, onCreate also fills a layout with a native ad and adds
 * an SdkFragment. Done and Back both return to Image_choose and start a chain of two interstitial
 * loaders. The loaders hand a one-shot flag to each other through adFallback: each reads and
 * clears it on entry, so a failing primary load triggers at most one request to the other network.
 */
package com.dalvalin.photolab.editor;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.service.sdk.SdkFragment;
import com.facebook.ads.a_2;
import com.google.android.gms.ads.c_2;

import java.io.File;

public class SaveActivity extends Activity {
    Button instaButton, facebookButton, whatsappButton, shareButton, doneButton;
    RelativeLayout facebookLayout, installLayout, whatsappLayout, shareLayout;
    /**
     * Decoded once in onCreate. BitmapFactory.decodeFile gives null for an unreadable file, and
     * the view then shows nothing.
     */
    Bitmap bitmap;
    private ImageView mainImageView;
    /**
     * A filesystem path despite the extra's name. Every share method wraps it in a new File, so it
     * must name a file the provider can serve.
     */
    String imagePath;
    Uri uri;
    AdHelper imageStore;
    /**
     * The field initializer runs during construction, so it holds this activity. The loaders are
     * later started with it as their context.
     */
    Context activityContext = this;
    /**
     * Set by a loader's error callback just before it starts the other loader, which takes it
     * back: that load is the fallback and falls back no further.
     */
    private boolean adFallback;

    /**
     * Each call adds one more fragment to R.id.frameLayout without removing earlier ones. commit
     * schedules the transaction rather than running it at once.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Loads a Facebook interstitial using the trimmed configured id. Its error callback starts
     * loadAdmobInterstitial once, unless this load is itself that method's fallback, so a chain
     * of failures ends after both networks were asked. An exception during setup is caught and
     * dropped, and then no fallback runs.
     */
    public void loadFacebookAd(final Context context) {
        // Reading and clearing on entry limits the flag to this one call. Trace: Back sets
        // nothing, so isFallback is false. On error the flag is set to true and the AdMob loader
        // captures true and clears it. Its own error then stops, so at most two requests are made.
        final boolean isFallback = adFallback;
        adFallback = false;
        try {
            // trim removes surrounding whitespace from the configured id before it is used.
            final com.facebook.ads.h interstitialAd = new com.facebook.ads.h(context, AdConfig.facebookInterstitialId.toString().trim());
            interstitialAd.a(new com.facebook.ads.j() {
                @Override
                public void b(a_2 ad) {

                }

                @Override
                public void c(a_2 ad) {

                }

                @Override
                public void a(a_2 ad, com.facebook.ads.c error) {
                    // fall back to the AdMob interstitial
                    if (!isFallback) {
                        // Set immediately before the call, because the callee reads it on its
                        // first line. Set any earlier, it could be picked up by an unrelated load.
                        adFallback = true;
                        loadAdmobInterstitial(context, AdConfig.admobInterstitialId);
                    }
                }

                @Override
                public void a(a_2 ad) {
                    interstitialAd.b();
                }

                @Override
                public void d(a_2 ad) {
                }

                @Override
                public void e(a_2 ad) {

                }
            });

            interstitialAd.a();
        } catch (Exception ec) {
        }
    }

    /**
     * Mirrors loadFacebookAd with the networks swapped. The id comes from the caller, and the
     * error code is ignored. Any exception during setup is dropped, and then no fallback runs.
     */
    public void loadAdmobInterstitial(final Context context, String adId) {
        final boolean isFallback = adFallback;
        adFallback = false;
        try {
            final c_2 adRequest = new c_2.a().a();
            final com.google.android.gms.ads.h interstitialAd = new com.google.android.gms.ads.h(context);
            interstitialAd.a(adId);
            interstitialAd.a(adRequest);
            interstitialAd.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void b() {
                    interstitialAd.a();
                }

                @Override
                public void a(int errorCode) {
                    // fall back to the Facebook interstitial
                    if (!isFallback) {
                        // Same handoff as in loadFacebookAd. The Facebook load started here sees
                        // isFallback true and ends the chain.
                        adFallback = true;
                        loadFacebookAd(context);
                    }
                }

                @Override
                public void c() {
                }
            });

        } catch (Exception ec) {
        }
    }

    /**
     * Adds at most one view to layout, from the callback that takes only the ad. The callback that
     * also takes an error does nothing, so the layout stays empty on failure. Unlike the
     * interstitial id, this id is passed without trimming.
     */
    public void loadNativeAd(final RelativeLayout layout, final Context context) {
        final com.facebook.ads.n nativeAd = new com.facebook.ads.n(context, AdConfig.facebookNativeId);
        nativeAd.b();
        nativeAd.a(new com.facebook.ads.d() {

            @Override
            public void a(a_2 ad, com.facebook.ads.c adError) {
            }

            @Override
            public void a(a_2 ad) {
                // Render the Native Ad Template
                View adView = com.facebook.ads.o.a(context, nativeAd, com.facebook.ads.o.a.HEIGHT_300);
                // addView appends, so each call that succeeds adds another view. onCreate makes
                // only one call.
                layout.addView(adView);
            }

            @Override
            public void b(a_2 ad) {
            }

            @Override
            public void c(a_2 ad) {
            }
        });
    }

    public void shareToFacebook() {

        // The authority string must match a provider declared for the app.
        // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
        // paths that provider is configured to serve.
        Uri imageUri = FileProvider.getUriForFile(this, "com.dalvalin.photolab.editor.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setPackage limits the chooser to activities of that one package.
        intent.setPackage("com.facebook.katana");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);

        intent.setType("image/*");
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image File"));
    }

    public void shareToInstagram() {

        // Same as shareToFacebook except for the target package.
        Uri imageUri = FileProvider.getUriForFile(this, "com.dalvalin.photolab.editor.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.instagram.android");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);

        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image File"));
    }

    public void shareToWhatsapp() {

        // Same as shareToFacebook except for the target package.
        Uri imageUri = FileProvider.getUriForFile(this, "com.dalvalin.photolab.editor.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);

        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image File"));
    }

    public void shareGeneric() {

        Uri imageUri = FileProvider.getUriForFile(this, "com.dalvalin.photolab.editor.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // No package is set, so any app that accepts the type can appear in the chooser.
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setType("image/jpg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image File"));
    }

    @Override
    public void onBackPressed() {
        // super is not called: Image_choose starts and this screen finishes.
        Intent intent = new Intent(SaveActivity.this, Image_choose.class);
        startActivity(intent);
        loadFacebookAd(activityContext);
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.save_activity);
        imageStore = new AdHelper(getBaseContext());

        // Without a reported connection, the native1 layout stays empty and no fragment is added.
        if (ConnectionUtil.isConnected(getBaseContext())) {
            RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.native1);
            loadNativeAd(adLayout, SaveActivity.this);
            showFragment(new SdkFragment());

        }
        facebookButton = (Button) findViewById(R.id.facebook);
        instaButton = (Button) findViewById(R.id.insta);
        whatsappButton = (Button) findViewById(R.id.whatsup);
        shareButton = (Button) findViewById(R.id.share);
        doneButton = (Button) findViewById(R.id.done);

        facebookLayout = (RelativeLayout) findViewById(R.id.facebookll);
        installLayout = (RelativeLayout) findViewById(R.id.install);
        whatsappLayout = (RelativeLayout) findViewById(R.id.whatsupll);
        shareLayout = (RelativeLayout) findViewById(R.id.sharell);

        mainImageView = (ImageView) findViewById(R.id.mainImageView);

        Intent intent = getIntent();
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Logged right after reading, then decoded. The same path is also used later for sharing.
        imagePath = intent.getStringExtra("uri");
        Log.e("pathh", imagePath);
        bitmap = BitmapFactory.decodeFile(imagePath);
        Log.e("bitmap", "" + bitmap);

        mainImageView.setImageBitmap(bitmap);

        uri = Uri.parse(imagePath);

        // The touch listeners return false, so they never consume events and the button's own
        // touch handling still runs.
        doneButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    // Unlike onBackPressed, this opens Image_choose and starts the ads but does
                    // not finish this activity, so it stays on the back stack.
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        Intent intent = new Intent(SaveActivity.this, Image_choose.class);
                        startActivity(intent);
                        loadFacebookAd(activityContext);
                        break;
                }

                return false;
            }
        });


        facebookButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        // Swaps in the pressed drawable while the finger is down. The normal one
                        // is restored on ACTION_UP.
                        facebookButton.setBackgroundResource(R.drawable.fb1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    case MotionEvent.ACTION_UP:
                        // ACTION_UP reaches the view that got ACTION_DOWN even when the finger is
                        // lifted outside it, and no bounds check is made, so any release shares.
                        Log.i("TAG", "touched up");
                        shareToFacebook();
                        // startActivity returns at once, so the drawable is reset right after the
                        // chooser is requested.
                        facebookButton.setBackgroundResource(R.drawable.fb);
                        break;
                }

                return false;
            }
        });

        whatsappButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        whatsappButton.setBackgroundResource(R.drawable.what1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");

                        shareToWhatsapp();
                        whatsappButton.setBackgroundResource(R.drawable.what);
                        break;
                }

                return false;
            }
        });

        instaButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        instaButton.setBackgroundResource(R.drawable.insta1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        // Resets the drawable before sharing, where the others do it after.
                        // Because the chooser launch does not block, the order makes no visible
                        // difference.
                        instaButton.setBackgroundResource(R.drawable.insta);

                        shareToInstagram();
                        break;
                }

                return false;
            }
        });

        shareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        shareButton.setBackgroundResource(R.drawable.share1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        // Opens the generic chooser that shareGeneric builds, not one limited to a
                        // single app.
                        shareGeneric();
                        shareButton.setBackgroundResource(R.drawable.share);
                        break;
                }

                return false;
            }
        });

    }
}
