// Stand-in for the colour picker's dialog builder (renamed b): an AlertDialog holding a colour
// view (c_2), with ok and cancel buttons.
package com.c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.c.a.c_2;
import com.c.a.e;

public class b {
    private final AlertDialog.Builder builder;
    private final c_2 colorView;

    private b(Context context) {
        builder = new AlertDialog.Builder(context);
        colorView = new c_2(context);
        builder.setView(colorView);
    }

    public static b a(Context context) {
        return new b(context);
    }

    public b a(String title) {
        builder.setTitle(title);
        return this;
    }

    /**
     * The wheel type; FLOWER, the only one, is round dots.
     */
    public b a(c_2.a wheelType) {
        return this;
    }

    public b a(int density) {
        colorView.a(density);
        return this;
    }

    public b a(e listener) {
        colorView.a(listener);
        return this;
    }

    public b a(String text, final a listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a(dialog, colorView.getSelectedColor(), colorView.getAllColors());
            }
        });
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        return builder.create();
    }
}
