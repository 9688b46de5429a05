/*
 * Inflates the app's generated binding classes under Robolectric and checks that the layouts and
 * the bindings agree. A few tests look at single bindings: roots that are also named fields, tags
 * used up by data binding, click handlers set once bindings execute, and nested layouts. The last
 * test finds every *Binding class beside ActivityMainBinding's class file and calls each static
 * inflate through reflection into a scratch FrameLayout. It collects every null view field and
 * every thrown error into one list, so one run reports all mismatches.
 */
package com.gw.listen.free.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.gw.listen.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.Modifier

/** The layouts and their binding classes agree: each binding inflates and finds its views. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    // an activity in the app theme: some views (the search bar) need their activity
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = activity.layoutInflater
    /**
     * Every inflate call passes attachToParent false, so this parent only supplies layout params
     * and never holds the views.
     */
    private val parent = FrameLayout(activity)

    @Test
    fun welcomeScreenFindsItsCountdownAndIsRegisteredOnItsRoot() {
        val binding = ActivityWelcomeBinding.inflate(inflater)
        assertEquals(R.id.countdown, binding.countdown.id)
        // getBinding on the root returns this very object, which means the binding is registered
        // on its root view.
        assertSame(binding, DataBindingUtil.getBinding<ActivityWelcomeBinding>(binding.root))
        // the root's layout tag is consumed by the mapping
        assertNull(binding.root.tag)
    }

    @Test
    fun mainAndReadScreenRootsAreTheirLayoutFields() {
        val main = ActivityMainBinding.inflate(inflater)
        // For these layouts the root is also exposed as a named field, and the two must be the
        // same instance.
        assertSame(main.root, main.layoutMain)
        assertEquals(R.id.mian_viewPger, main.mianViewPger.id)
        assertEquals(R.id.imgStop, main.imgStop.id)
        val read = ActivityReadBinding.inflate(inflater)
        assertSame(read.root, read.rootLayout)
        assertNotNull(read.readView)
        assertNotNull(read.recyclerView)
        val read2 = ActivityRead2Binding.inflate(inflater)
        assertSame(read2.root, read2.rootLayout)
        assertEquals(R.id.duration, read2.duration.id)
    }

    @Test
    fun settingsRowsFoundByTagAreHandedTheirClickHandlers() {
        val binding = ActivitySettingsBinding.inflate(inflater)
        // Data binding otherwise applies pending bindings later, so running them now is needed
        // before the click listeners can be checked.
        binding.executePendingBindings()
        for (row in listOf(binding.devMode, binding.rlYhfuxy, binding.reYjfk, binding.reHp,
                binding.rlClearCache, binding.delete, binding.logOut)) {
            // Each row was found by its tag, which must now be cleared, and each must have a click
            // listener.
            assertNull(row.tag)
            assertTrue(row.hasOnClickListeners())
        }
    }

    @Test
    fun shortVideoItemLeavesTheNestedBindingsToTheirOwnViews() {
        val binding = ItemShortVideoBinding.inflate(inflater, parent, false)
        val unlock = binding.playAdUnlock
        val recharge = binding.readRechargeId
        // the nested views bound their own layouts when they were built
        assertTrue(DataBindingUtil.findBinding<ViewDataBinding>((unlock as ViewGroup).getChildAt(0)) is ViewPlayAdUnlockBinding)
        assertTrue(DataBindingUtil.findBinding<ViewDataBinding>((recharge as ViewGroup).getChildAt(0)) is ViewPlayRechargeBinding)
        // the unlock view's title is not taken for the item's (portrait has none)
        assertNull(binding.title)
        assertEquals(R.id.likeTv, binding.likeTv.id)
    }

    /** Views a layout variant leaves out on purpose (the land variant holds them). */
    private val absent = mapOf(
        "ItemShortVideoBinding" to setOf("bottomLayout", "playingIvLand", "playingStatusLayout", "readBack", "title", "topLayout"),
    )

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        // The directory of the compiled ActivityMainBinding class is listed for all binding
        // classes of this package; getResource must point at a file in a directory for this to
        // work.
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // The threshold guards against a scan that finds only a few classes and passes with almost
        // nothing checked.
        assertTrue(names.size > 140)
        val failures = mutableListOf<String>()
        for (name in names) {
            val cls = Class.forName("com.gw.listen.free.databinding.$name")
            try {
                // A binding class without this static three-argument inflate throws
                // NoSuchMethodException, which is recorded as a failure.
                val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                val binding = inflate.invoke(null, inflater, parent, false)
                if (binding is ViewDataBinding) binding.executePendingBindings()
                assertTrue(binding is ViewDataBinding || binding is ViewBinding)
                for (field in cls.fields) {
                    // Only public instance fields of a View type are checked; static fields and
                    // non-view fields, such as included bindings, are skipped.
                    if (Modifier.isStatic(field.modifiers) || !View::class.java.isAssignableFrom(field.type)) continue
                    // A null view counts as a failure unless the absent map lists it for that
                    // binding.
                    if (field.get(binding) == null && field.name !in absent[name].orEmpty()) failures += "$name.${field.name}"
                }
            } catch (e: Exception) {
                // The innermost cause of the exception chain is recorded, since reflection wraps
                // inflate's own error in InvocationTargetException.
                failures += "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // Comparing with an empty list prints every collected failure in the assertion message.
        assertEquals(emptyList<String>(), failures)
    }
}
