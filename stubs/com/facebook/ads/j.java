// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// j stands in for the interstitial's listener.
package com.facebook.ads;

public interface j extends d {
    void d(a_2 ad);

    void e(a_2 ad);
}
