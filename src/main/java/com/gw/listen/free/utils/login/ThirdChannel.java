/*
 * Source-retained string constraint limiting channel values to "wx" or "qq", as set in LoginBean.
 */
package com.gw.listen.free.utils.login;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({ThirdChannel.wx,ThirdChannel.qq})
@Retention(RetentionPolicy.SOURCE)
public @interface ThirdChannel {
    String wx = "wx";
    String qq = "qq";
}
