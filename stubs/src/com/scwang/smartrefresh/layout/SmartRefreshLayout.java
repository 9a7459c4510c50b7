// Stand-in for SmartRefreshLayout: wraps one content view; pulling down at its top refreshes, pulling up at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View content, header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, pulled;
    private float downY;
    private final float threshold;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 50 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public SmartRefreshLayout setRefreshHeader(View view) {
        header = replace(header, view, Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(View view) {
        footer = replace(footer, view, Gravity.BOTTOM);
        return this;
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        // The header or footer is an overlay child, hidden until a pull. The library instead pulls
        // the content aside to reveal it, with animation.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        setShown(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        setShown(footer, false);
        return this;
    }

    private void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /**
     * This is empty, so a child's request to keep the gesture is ignored, unlike the ViewGroup
     * default, and a pull can still be taken over mid-scroll.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private boolean track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulled = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled && !refreshing && !loading && content != null) {
            float dy = event.getY() - downY;
            // The refresh or load fires during the drag, once per gesture, as soon as the finger
            // passes the threshold of 50dp (150px at density 3). The library waits for release.
            if (dy > threshold && !content.canScrollVertically(-1)) {
                pulled = refreshing = true;
                setShown(header, true);
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            } else if (dy < -threshold && !content.canScrollVertically(1)) {
                pulled = loading = true;
                setShown(footer, true);
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        return pulled;
    }
}
