// Stand-in for the support library's default item animator (renamed ak): the platform's internal one.
package android.support.v7.widget;

public class ak extends com.android.internal.widget.DefaultItemAnimator {
}
