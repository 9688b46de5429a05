// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), not served by any
// registry: QQ is not installed, so every sign-in and user-info request fails (on the main thread).
package com.tencent.tauth;

public interface IUiListener {
    /** The answer, a JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
