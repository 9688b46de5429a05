package com.gw.listen.free.basic;

import com.gw.listen.free.AppApplication;

/**
 * The old version's handle on the running application. The app has one application class,
 * {@link AppApplication}; this hands the old callers that one.
 */
public final class BaseApplication {

    private BaseApplication() {
    }

    public static AppApplication getApp() {
        return AppApplication.Companion.getInstance();
    }
}
