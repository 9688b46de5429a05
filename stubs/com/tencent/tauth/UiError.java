// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), not served by any
// registry: QQ is not installed, so every sign-in and user-info request fails (on the main thread).
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
