// Stand-in for the support library's RecyclerView: hands on to the platform's internal one.
// addOnItemTouchListener(listener) adds an item touch listener that is given this RecyclerView type.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RecyclerView extends com.android.internal.widget.RecyclerView {
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event);

        void onTouchEvent(RecyclerView view, MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the support library, which stores the given listener itself, this stub registers a
     * new wrapper around it on each call.
     */
    public void addOnItemTouchListener(final OnItemTouchListener listener) {
        addOnItemTouchListener(new com.android.internal.widget.RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(com.android.internal.widget.RecyclerView view, MotionEvent event) {
                return listener.onInterceptTouchEvent(RecyclerView.this, event);
            }

            @Override
            public void onTouchEvent(com.android.internal.widget.RecyclerView view, MotionEvent event) {
                listener.onTouchEvent(RecyclerView.this, event);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
                listener.onRequestDisallowInterceptTouchEvent(disallow);
            }
        });
    }
}
