// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// d stands in for an ad listener: a(ad) loaded, a(ad, error) failed, b and c clicked and shown.
package com.facebook.ads;

public interface d {
    void a(a_2 ad);

    void a(a_2 ad, c error);

    void b(a_2 ad);

    void c(a_2 ad);
}
