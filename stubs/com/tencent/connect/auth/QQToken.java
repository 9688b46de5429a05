// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), not served by any
// registry: QQ is not installed, so every sign-in and user-info request fails (on the main thread).
package com.tencent.connect.auth;

/** The signed-in user's token, handed to UserInfo; QQ signs no one in, so it never holds one. */
public class QQToken {
}
