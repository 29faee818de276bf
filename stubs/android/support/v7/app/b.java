// Stand-in for the support library's alert dialog (renamed b) and its builder a: hands on to
// the platform's AlertDialog.Builder.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {
    public static class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a(Context context, int theme) {
            builder = new AlertDialog.Builder(context, theme);
        }

        public a a(String title) {
            builder.setTitle(title);
            return this;
        }

        public a b(String message) {
            builder.setMessage(message);
            return this;
        }

        public a a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public a b(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public a a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        public AlertDialog c() {
            return builder.show();
        }
    }
}
