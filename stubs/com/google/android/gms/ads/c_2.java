// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// c_2 stands in for an ad request, built by new c_2.a().a().
package com.google.android.gms.ads;

public class c_2 {
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
