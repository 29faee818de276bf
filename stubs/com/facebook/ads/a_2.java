// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// a_2 stands in for an ad.
package com.facebook.ads;

public interface a_2 {
}
