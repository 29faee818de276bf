// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// n stands in for a native ad.
package com.facebook.ads;

import android.content.Context;

public class n {
    public n(Context context, String placementId) {
    }

    public void a(d listener) {
    }

    public void b() {
    }
}
