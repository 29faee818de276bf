// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// a_2 stands in for the interstitial's listener: b() loaded, a(int) failed, c() closed.
package com.google.android.gms.ads;

public interface a_2 {
    void b();

    void a(int errorCode);

    void c();
}
