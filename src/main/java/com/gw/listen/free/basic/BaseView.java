package com.gw.listen.free.basic;

/**
 * The view side of the old MVP screens: every {@code *Constact.View} extends it and declares the
 * callbacks its presenter reports to, so it holds no member of its own.
 */
public interface BaseView {
}
