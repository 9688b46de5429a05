/*
 * Shows one of three overlay states over other content: a loading layer with an animated GIF, an
 * empty placeholder or an error placeholder, all inflated from view_loading into this
 * RelativeLayout. Each public show method stores the state in viewType and calls show(). show()
 * makes the whole view visible, shows the chosen layer and hides the other two, while dimiss()
 * hides the whole view. Taps on the empty or error layer go to an OnRefreshListener with EMPTY or
 * ERROR, and the empty button finishes the host Activity. The setters change images, text and
 * colors without changing the state.
 */
package com.gw.listen.free.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gw.listen.free.R

class LoadView : RelativeLayout {
    private var parent: View? = null
    private var emptyLayout: View? = null
    private var tv_error: TextView? = null
    private var LoadLayout: View? = null
    private var tvEmpty: TextView? = null
    private var tvError: TextView? = null
    private var ivEmpty: ImageView? = null
    private var ivLoading: ImageView? = null
    private var ivError: ImageView? = null
    private var errorLayout: View? = null
    private var tvLoading: TextView? = null
    /**
     * Holds LOADING, EMPTY or ERROR; it is 0 until the first show call, and show() then makes the
     * view visible without switching any layer.
     */
    private var viewType = 0
    private var errorBtn: TextView? = null
    private var emptyBtn: TextView? = null
    /**
     * Null until setOnRefreshListener is called, so taps before then do nothing; only one listener
     * is kept.
     */
    private var clickListener: OnRefreshListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)

    }

    constructor(context: Context) : super(context) {
        initView(context)
    }
    fun setEmptyBtnVisiblity(txt:String?) {
        emptyBtn!!.visibility = VISIBLE
        emptyBtn!!.text = txt
    }
    fun setToolbarMarginTop(height: Int) {
        // The cast succeeds only when this view sits in a RelativeLayout; the margin is written
        // into the existing params object, so it applies on the next layout pass.
        val params: RelativeLayout.LayoutParams = this.parent!!.layoutParams as LayoutParams
        params.topMargin = height
    }
    fun setToolbarPaddingTop(height: Int) {
        this.parent?.setPadding(0, height, 0, 0)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // inflate with this as root attaches the layout's children here and returns the root, so
        // parent refers to the LoadView itself.
        parent = inflate(context, R.layout.view_loading, this)
        emptyLayout = findViewById(R.id.ll_empty)
        tvEmpty = findViewById(R.id.tv_empty)
        tv_error = findViewById(R.id.tv_error)
        ivEmpty = findViewById(R.id.iv_empty)
        errorBtn = findViewById(R.id.errorBtn)
        emptyBtn = findViewById(R.id.emptyBtn)
        emptyLayout!!.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.OnClick(EMPTY)
            }
        }
        LoadLayout = findViewById(R.id.ll_loading)
        tvLoading = findViewById(R.id.tv_loading)
        ivLoading = findViewById(R.id.loading)
        errorLayout = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)
        ivError = findViewById(R.id.iv_error)
        errorLayout!!.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.OnClick(ERROR)
            }
        }

        setLanguageTheme()
        // The cast requires this view to have been created with an Activity context.
        emptyBtn!!.setOnClickListener{
            (context as Activity).finish()
        }
    }

    fun showLoading() {
        LoadLayout!!.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        showLoading(false)
    }
    fun setDarkBackGroundColor() {
        // Sets the loading layer to the white color resource, the same as showLoading(true), but
        // leaves the state unchanged.
        LoadLayout!!.setBackgroundColor(resources.getColor(R.color.white))
    }
    fun setDarkBackGroundColor(res:Int) {
        LoadLayout!!.setBackgroundColor(resources.getColor(res))
    }
    fun setEmptyBackGroundColor(res:Int) {
        emptyLayout!!.setBackgroundColor(resources.getColor(res))
    }
    /**
     * true gives the loading layer a white background and false a transparent one; either way the
     * loading state is then shown.
     */
    fun showLoading(needBackGround: Boolean) {
        if (needBackGround) {
            LoadLayout!!.setBackgroundColor(resources.getColor(R.color.white))
        } else {
            LoadLayout!!.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        viewType = LOADING
        show()
    }
    fun isLoading(): Boolean {
        // This reads the view's own visibility and the loading layer's; dimiss() hides the whole
        // view, so this returns false afterwards.
        return if (LoadLayout == null) false else visibility==VISIBLE && LoadLayout!!.visibility==VISIBLE
    }
    fun setLoadingImage(res:Int){
        ivLoading!!.setImageResource(res)
    }
    fun setLoadingText(txt:String?) {
        tvLoading!!.text = txt
    }

    fun showEmpty(needBackGround: Boolean) {
        if (needBackGround) {
            emptyLayout!!.setBackgroundColor(resources.getColor(R.color.white))
        } else {
            emptyLayout!!.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        showEmpty()
    }
    /**
     * The empty layer is shown first, then its top margin is changed; the cast requires ll_empty
     * to sit in a RelativeLayout.
     */
    fun showEmpty(margin: Int) {
        viewType = EMPTY
        show()
        var params = emptyLayout?.layoutParams as LayoutParams
        params.topMargin = margin
    }

    fun showEmpty() {
        viewType = EMPTY
        show()
    }
    fun showEmptyMarintop() {
        viewType = EMPTY
        show()
    }

    /**
     * The image always changes, but a null or empty message keeps the previous text.
     */
    fun showEmpty(res: Int, emptyMsz: String?) {
        viewType = EMPTY
        ivEmpty!!.setImageResource(res)
        if (!TextUtils.isEmpty(emptyMsz)) {
            tvEmpty!!.text = emptyMsz
        }
        show()
    }
    /**
     * needBackGround is a color resource id passed to getColor, not a flag.
     */
    fun showEmpty(res: Int, emptyMsz: String?, needBackGround: Int) {
        viewType = EMPTY
        emptyLayout!!.setBackgroundColor(resources.getColor(needBackGround))
        ivEmpty!!.setImageResource(res)
        if (!TextUtils.isEmpty(emptyMsz)) {
            tvEmpty!!.text = emptyMsz
        }
        show()
    }
    /**
     * Besides setting the text, this also switches to the empty state and shows it.
     */
    fun setEmptyText(emptyMsz: String?) {
        viewType = EMPTY
        if (!TextUtils.isEmpty(emptyMsz)) {
            tvEmpty!!.text = emptyMsz
        }
        show()
    }
    fun setEmptyTextColor(res:Int){
        tvEmpty!!.setTextColor(resources.getColor(res))
    }
    fun showError() {
        viewType = ERROR
        show()
    }
    fun setErrorImage(res:Int){
        ivError!!.setImageResource(res)
    }
    fun setErrorText(txt:String?) {
        tvError!!.text = txt
    }
    /**
     * needBackGround is a color resource id.
     */
    fun showLoadingColor(needBackGround: Int) {
        LoadLayout!!.setBackgroundColor(resources.getColor(needBackGround))
        viewType = LOADING
        show()
    }

    /**
     * Only the LOADING branch starts the GIF; each call issues a new Glide request into ivLoading,
     * which replaces the earlier one on that view.
     */
    private fun show() {
        // Setting the whole view visible first undoes an earlier dimiss().
        visibility = VISIBLE
        when (viewType) {
            LOADING -> {
                val glideRequest = Glide.with(context).asGif().load(R.raw.loading)
                glideRequest.into(ivLoading!!)
                LoadLayout!!.visibility = VISIBLE
                errorLayout!!.visibility = GONE
                emptyLayout!!.visibility = GONE
            }
            EMPTY -> {
                emptyLayout!!.visibility = VISIBLE
                LoadLayout!!.visibility = GONE
                errorLayout!!.visibility = GONE
            }
            ERROR -> {
                errorLayout!!.visibility = VISIBLE
                LoadLayout!!.visibility = GONE
                emptyLayout!!.visibility = GONE
            }
        }
    }


    fun setOnRefreshListener(listener: OnRefreshListener) {
        clickListener = listener
    }

    interface OnRefreshListener {
        /**
         * Receives EMPTY or ERROR, depending on which layer was tapped; this view never passes
         * LOADING.
         */
        fun OnClick(viewType: Int)
    }

    fun dimiss(){
        // Hides only the whole view and leaves viewType and the layer visibilities as they were.
        visibility = GONE
    }

    fun setLanguageTheme(){

    }

    companion object {
        const val LOADING = 1
        const val EMPTY = 2
        const val ERROR = 3
    }
}
