// Stand-in for the colour picker's colour listener: called with each colour touched.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
