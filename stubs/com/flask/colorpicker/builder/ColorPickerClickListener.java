// Stand-in for the colour picker's ok listener: the dialog, the selected colour and
// the colours shown.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
