package com.gw.listen.free.utils;

/**
 * Selects which system bars to hide or show. The constants carry no flag values of their own.
 */
public enum BarHide {
    /**
     * Hide the status bar
     */
    FLAG_HIDE_STATUS_BAR,
    /**
     * Hide the navigation bar
     */
    FLAG_HIDE_NAVIGATION_BAR,
    /**
     * Hide top and bottom
     */
    FLAG_HIDE_BAR,
    /**
     * Show Bar
     */
    FLAG_SHOW_BAR
}
