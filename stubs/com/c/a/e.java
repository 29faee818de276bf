// Stand-in for the colour picker's colour listener (renamed e): called with each colour touched.
package com.c.a;

public interface e {
    void a(int color);
}
