/*
 * Shows a bottom sheet of category labels and tracks the index of the chosen one. The host fills
 * the labels and the starting index through setLableList, then registers an OnAppClickListener
 * with setOnTWClickListener. Label taps update selectPos, Reset sets it back to the first label,
 * and Confirm copies it to a CategoryActivity host before passing it to the listener. Close
 * dismisses the sheet without reporting anything.
 */
package com.gw.listen.free.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.base.BaseDialog
import com.gw.listen.free.beans.ClassBean
import com.gw.listen.free.databinding.DialogCategoryBinding
import com.gw.listen.free.ui.category.CategoryActivity
import com.gw.listen.free.utils.AppLabelsView
import com.gw.listen.free.utils.app.UIUtils
import com.lib.common.util.LogUtils
import unnamed.OnAppClickListener

class CategoryDialog(context: Context) : BaseDialog(context, R.style.dialog_normal) {

    /**
     * Null until initView inflates the layout. Every later access goes through ?., so calls made
     * before then touch no views.
     */
    private var viewBinding: DialogCategoryBinding? = null
    /**
     * Index into dataLable of the chosen label. It is 0, the first label, by default and after
     * Reset.
     */
    private var selectPos: Int = 0
    private var listener: OnAppClickListener? = null
    private var dataLable: List<ClassBean>? = mutableListOf()

    /**
     * Makes the window a full-width panel pinned to the bottom of the screen. The background is
     * transparent and the decor padding is zero, so the layout's own background and edges show.
     */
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
        viewBinding = DialogCategoryBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding?.root!!)
        setCancelable(true)
        setLanguageTheme()
    }

    override fun initData() {

    }

    override fun setListener() {
        viewBinding?.close?.setOnClickListener {
            dismiss()
        }
        // Only selection events change selectPos. A deselect keeps the last selected index, so
        // Confirm still reports it.
        viewBinding?.labelTop?.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect) {
                this.selectPos = position
                LogUtils.errorInfo(">>>>>>>>>setOnLabelSelectChangeListener>" + selectPos)
            }
        }

        // Inside apply the assignment targets the activity's selectPos, so the host's copy is
        // updated before the listener fires. A host of any other type is skipped. Nothing here
        // dismisses the dialog.
        viewBinding?.confirm?.setOnClickListener {
            (mContext as? CategoryActivity)?.apply {
                selectPos = this@CategoryDialog.selectPos
            }
            listener?.OnAppClickListener(selectPos)
        }

        // Moves the visible selection back to the first label but reports nothing until Confirm is
        // tapped.
        viewBinding?.Reset?.setOnClickListener {
            this.selectPos = 0
            viewBinding?.labelTop?.setSelects(selectPos)
        }
    }

    fun setLanguageTheme() {

    }

    /**
     * The label calls need the binding from initView; before then only the list and the index are
     * stored. Labels are laid out before setSelects so that the index applies to the new list.
     */
    fun setLableList(selePos: Int, lableList: List<ClassBean>?) {
        this.dataLable = lableList
        // Each label gets a third of the screen width minus dp2px(60f). For example, if the screen
        // is 1080px and dp2px returns 180, then (1080 - 180) / 3 = 300px.
        viewBinding?.labelTop?.setmLabelWidth((UIUtils.getScreenWidthInPx(mContext) - UIUtils.dp2px(mContext, 60f)) / 3)
        viewBinding?.labelTop?.setLabels(dataLable, object : AppLabelsView.LabelTextProvider<ClassBean> {
            override fun getLabelText(
                label: TextView?,
                position: Int,
                data: ClassBean?
            ): CharSequence? {
                // A null bean or name shows as an empty label instead of failing.
                return data?.class_name ?: ""
            }
        })
        // Logs the previous index, because selectPos is only overwritten on the next line.
        LogUtils.errorInfo(">>>>>>>>>setLableList>" + selectPos)
        this.selectPos = selePos
        viewBinding?.labelTop?.setSelects(selectPos)
    }

    fun setOnTWClickListener(listener: OnAppClickListener) {
        this.listener = listener
    }
}
