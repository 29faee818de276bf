// Stand-in for the crop library's entry point (renamed d): a() gives the builder that starts the
// crop screen for a result (request code 203), and a(Intent) reads that result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class d {
    static final String EXTRA_GUIDELINES = "guidelines";
    static final String EXTRA_URI = "uri";
    static final String EXTRA_ERROR = "error";

    public static a a() {
        return new a();
    }

    public static b a(Intent data) {
        return data == null ? null : new b((Uri) data.getParcelableExtra(EXTRA_URI), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static class a {
        private CropImageView.c guidelines;

        public a a(CropImageView.c guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public void a(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtra(EXTRA_GUIDELINES, guidelines), 203);
        }
    }

    public static class b {
        private final Uri uri;
        private final Exception error;

        b(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri b() {
            return uri;
        }

        public Exception c() {
            return error;
        }
    }
}
