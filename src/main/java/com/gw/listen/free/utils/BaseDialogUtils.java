package com.gw.listen.free.utils;

/**
 * Base of DialogUtils, whose dialogs are all built by static methods.
 */
public class BaseDialogUtils {
}
