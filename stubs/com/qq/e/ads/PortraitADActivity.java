// Stand-in for the Tencent GDT ad SDK (com.qq.e.ads), not served by any registry: no ad ever loads.
// Its portrait ad screen; the app only tests whether an activity is one.
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}
