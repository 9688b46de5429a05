// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: no ad ever loads.
// Its rewarded video screen; the app only tests whether an activity is one.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsRewardVideoActivity extends Activity {
}
