// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// o stands in for the native ad's view template: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class o {
    public enum a {
        HEIGHT_300
    }

    public static View a(Context context, n nativeAd, a type) {
        return new View(context);
    }
}
