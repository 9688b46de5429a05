package com.gw.listen.free.old.read

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The battery state Android always holds as a sticky broadcast: asked for with no receiver, as the
 * old reader's page drawing does, it is returned (Robolectric has none). Registering a receiver
 * stays as Robolectric does it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class SystemBattery : ShadowContextImpl() {
    @Implementation
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? =
        if (receiver == null && filter.hasAction(Intent.ACTION_BATTERY_CHANGED))
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
        else super.registerReceiver(receiver, filter)
}
