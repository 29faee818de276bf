// Stand-in for the support library's fragment manager (renamed q): hands on to the platform's.
package android.support.v4.b;

import android.app.FragmentManager;

public class q {
    private final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    public v a() {
        return new v(manager.beginTransaction());
    }
}
