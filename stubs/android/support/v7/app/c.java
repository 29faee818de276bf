// Stand-in for the support library's activity base (renamed c): a plain platform Activity whose
// e() hands on to the platform's fragment manager.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.b.q;

public class c extends Activity {
    public q e() {
        return new q(getFragmentManager());
    }
}
