// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// h stands in for an interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
    }

    public void a(a_2 listener) {
    }

    public void a() {
    }
}
