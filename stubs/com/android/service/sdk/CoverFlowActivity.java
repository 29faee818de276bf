// Cross-promotion stand-in: the screen that the ads button opens. It shows nothing of its own.
package com.android.service.sdk;

import android.app.Activity;

public class CoverFlowActivity extends Activity {
}
