// Ad service stand-in (no ad network here): a load neither succeeds nor fails, and show does nothing.
// c stands in for an ad error.
package com.facebook.ads;

public class c {
}
