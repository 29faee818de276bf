// Cross-promotion stand-in: the fragment that SaveActivity adds when online. It shows nothing of its own.
package com.android.service.sdk;

public class SdkFragment extends android.app.Fragment {
}
