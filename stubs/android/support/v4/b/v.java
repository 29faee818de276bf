// Stand-in for the support library's fragment transaction (renamed v): hands on to the platform's.
package android.support.v4.b;

import android.app.FragmentTransaction;

public class v {
    private final FragmentTransaction transaction;

    v(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public v a(int containerId, l fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public int a() {
        return transaction.commit();
    }
}
