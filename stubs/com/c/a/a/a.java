// Stand-in for the colour picker's ok listener (renamed a): the dialog, the selected colour and
// the colours shown.
package com.c.a.a;

import android.content.DialogInterface;

public interface a {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
