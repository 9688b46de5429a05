/*
 * Builds a bottom-sheet list of the languages cached in CacheUtil and marks the current one with a
 * check image. A tapped language is stored back into CacheUtil. Rows and title come from
 * setLanguageTheme, which initView calls, so the cache must already hold the language list and nav
 * labels when the view is created. A tap on a different language saves it, then calls the listener
 * set by setOnTWClickListener with the tapped TextView.
 */
package com.gw.listen.free.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.base.BaseDialog
import com.gw.listen.free.databinding.DialogLanguageBinding
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.LanguageUtils

class LanguageDialog(context: Context) : BaseDialog(context, R.style.dialog_normal) {

    private var viewBinding: DialogLanguageBinding? = null

    /**
     * Read at tap time, so it can be registered after the rows already exist.
     */
    private var listener: View.OnClickListener? = null


    /**
     * Each call appends a full set of rows, because the container is never cleared.
     */
    fun setLanguageTheme(){
        var nav = CacheUtil.getNavBean()
        // Without a cached nav bean or language pack, the title keeps the text from the layout.
        if (nav != null) {
            var language = nav.language_pack

            if (language != null) {
                viewBinding?.tvTitle?.text = language!!.language_settings
            }
        }

        var languageList = CacheUtil.getLanguageList()
        if (languageList != null) {
            for (language in languageList) {
                // Inflating with a null parent means the layout_ attributes on the row's root are
                // not applied, so the container's defaults are used.
                var rowView = layoutInflater.inflate(R.layout.view_language,null)
                var textView = rowView.findViewById<TextView>(R.id.languageNama)
                var imageview = rowView.findViewById<ImageView>(R.id.imageview)
                textView.text = language.lang_name

                // The mark follows LanguageUtils.currentLanguage, but the tap check below compares
                // with the value stored in CacheUtil.
                var currentLanuage = LanguageUtils.currentLanguage
                if (currentLanuage == language.lang) {
                    imageview.setImageResource(R.drawable.img_trun_yes)
                } else {
                    imageview.setImageResource(R.drawable.img_trun_no)
                }


                viewBinding?.container?.addView(rowView)
                // Only the name text is clickable, not the whole row. Tapping the language already
                // stored does nothing. Otherwise the new language is saved before the listener
                // runs, so the listener can read it. Check marks are not refreshed and the dialog
                // stays open.
                textView?.setOnClickListener {
                    var oldLanguage = CacheUtil.getLanguage()
                    if (oldLanguage != language.lang) {
                        CacheUtil.setLanguage(language.lang)

                        listener?.onClick(textView)
                    }
                }
            }
        }

    }

    fun setOnTWClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    override fun setProperty() {
        val window = window!!
        window.setBackgroundDrawableResource(R.color.transparent)
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = LayoutParams.MATCH_PARENT
        attributes.height = LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }

    override fun initView() {
        viewBinding = DialogLanguageBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding?.root!!)
        setCancelable(true)
        var oldLanguage = CacheUtil.getLanguage()

        setLanguageTheme()

    }

    /**
     * Close only dismisses. It neither saves a language nor calls the listener.
     */
    override fun initData() {
        viewBinding?.close?.setOnClickListener {
            dismiss()
        }
    }

    override fun setListener() {

    }

    fun setOnChinaClickListener(listener: View.OnClickListener) {
    }

    fun setOnEnglishClickListener(listener: View.OnClickListener) {
    }


}
