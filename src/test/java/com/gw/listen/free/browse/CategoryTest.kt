package com.gw.listen.free.browse

import android.app.Activity
import android.view.View
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.category.CategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CategoryTest {
    /** The filter dialog's class choice lists exactly the server's audiobooks of that class. */
    @Test
    fun filterListsTheClassesBooks() {
        val main = Browse.main()
        AppHost.run(1000)
        main.findViewById<View>(R.id.mycategory).performClick()
        val category: Activity = AppHost.start(Browse.started(CategoryActivity::class.java))
        AppHost.run(2000)
        val classes: List<Json> = Browse.server("/Yss/GetAllClass")
        // Index 1 requires the server to return at least two classes; with fewer, this line
        // throws.
        val chosen = classes[1]

        category.findViewById<View>(R.id.categoryDialog).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The class is chosen by the text it shows in the dialog, so its class_name must be
        // visible there.
        AppHost.click(dialog.window!!.decorView, chosen["class_name"] as String)
        dialog.findViewById<View>(R.id.confirm).performClick()
        AppHost.run(2000)

        val books: List<Json> = Browse.server("/Yss/GetClass2NovelList", "classid" to chosen["class_id"] as String)
        val names = AppHost.backend.backend.catalog.audiobooks.map { it.name }
        val shown = AppHost.texts(category.findViewById<View>(R.id.bookRv)).filter { it in names }
        assertEquals(books.map { it["novel_name"] }, shown)
    }
}
