// Stand-in for the support library's fragment (renamed l): a platform Fragment.
package android.support.v4.b;

public class l extends android.app.Fragment {
}
