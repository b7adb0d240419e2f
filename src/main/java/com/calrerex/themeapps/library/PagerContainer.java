/*
 * Wraps a ViewPager so that touches anywhere in the container drive the pager, and pages lying
 * outside the pager's bounds stay visible. onFinishInflate takes the first child as the pager and
 * registers this container as its page-change listener. The tracked scroll state decides whether
 * scroll callbacks redraw the container. onSizeChanged stores the container's centre, and
 * onTouchEvent uses it to shift each touch before handing it to the pager.
 */
package com.calrerex.themeapps.library;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class PagerContainer extends RelativeLayout implements ViewPager.OnPageChangeListener
{

    boolean scrolling = false;

    private Point mCenter = new Point();
    private Point mInitialTouch = new Point();

    private ViewPager mPager;

    public PagerContainer(Context context)
    {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        // Without clipping, the pager's neighbouring pages can draw beyond its own bounds inside
        // this container.
        setClipChildren(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onPageSelected(int position)
    {

    }

    // Page scrolled: redraw while the pager is moving
    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPx)
    {
        // The container redraws only during a drag or settle, so the side pages outside the
        // pager's area move with it.
        if (scrolling)
            invalidate();
    }

    // Scroll state changed: any state other than idle counts as scrolling
    @Override
    public void onPageScrollStateChanged(int state)
    {
        scrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }

    public ViewPager getViewPager()
    {
        return mPager;
    }

    @Override
    protected void onFinishInflate()
    {
        // If there is no first child, or it is not a ViewPager, the cast or the listener call
        // throws, and either failure becomes an IllegalStateException.
        try
        {
            // The ViewPager must be the first child.
            mPager = (ViewPager) getChildAt(0);
            mPager.setOnPageChangeListener(this);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(
                    "The root child of PagerContainer must be a ViewPager");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        mCenter.x = w / 2;
        mCenter.y = h / 2;
    }

    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mInitialTouch.x = (int) ev.getX();
                mInitialTouch.y = (int) ev.getY();
            default:
                break;
        }

        // The shift is fixed at ACTION_DOWN and reused for later moves. Example: centre (200, 300)
        // and a down at (50, 320) give an offset of (150, -20). The pager then receives (200,
        // 300), and later moves keep their distance from that point.
        ev.offsetLocation(mCenter.x - mInitialTouch.x, mCenter.y
                - mInitialTouch.y);

        // mPager is only set in onFinishInflate, so this depends on the container being inflated
        // from a layout.
        return mPager.dispatchTouchEvent(ev);
    }

}
