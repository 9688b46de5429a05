// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: no ad ever loads.
// Its ad screens' base class; the app only tests whether an activity is one.
package com.kwad.sdk.api.proxy;

import android.app.Activity;

public class BaseProxyActivity extends Activity {
}
