// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// h stands in for an interstitial ad.
package com.facebook.ads;

import android.content.Context;

public class h {
    public h(Context context, String placementId) {
    }

    public void a(j listener) {
    }

    public void a() {
    }

    public void b() {
    }
}
