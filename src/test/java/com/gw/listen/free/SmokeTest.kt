package com.gw.listen.free

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmokeTest {
    @Test
    fun appName() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals("听书", app.getString(R.string.app_name))
    }
}
