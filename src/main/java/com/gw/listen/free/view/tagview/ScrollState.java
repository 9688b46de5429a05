/*
 * Scroll state constants with the same values as ViewPager's idle, dragging and settling states.
 */
package com.gw.listen.free.view.tagview;

public interface ScrollState {

    int SCROLL_STATE_IDLE = 0;

    int SCROLL_STATE_DRAGGING = 1;

    int SCROLL_STATE_SETTLING = 2;
}
