/*
 * A custom toolbar that inflates view_toolbar into itself through data binding and pads its top by
 * the status bar height. It offers a left slot, a centre title and three right slots, each with a
 * text and an icon view inside a clickable container. The setters switch each slot between text
 * and icon by changing visibility and replace the container's click listener. Until a left
 * listener is set, a left click runs onLeftBack, which calls back on the hosting activity.
 */
package com.gw.listen.free.utils

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.databinding.ViewToolbarBinding
import com.gw.listen.free.utils.app.UIUtils

open class ToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
  /**
   * Assigned during construction, so the non-null assertions in every method rely on init having
   * run first.
   */
  private var mBinding: ViewToolbarBinding? = null

  init {
    init(attrs)
  }

  private fun init(attrs: AttributeSet?) {
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_toolbar, this, true)

    val statusBarHeight = UIUtils.getStatusBarHeight(AppApplication.instance)
    // The padding keeps the toolbar's content below the status bar area when the view starts at
    // the top of the screen.
    mBinding!!.toolbarLayout.setPadding(0, statusBarHeight.toInt(), 0, 0)
    initListener()
  }

  fun setToolbarMarginBottom(top: Int){
    // The cast throws unless the view already has RelativeLayout params from its parent; note the
    // argument named top sets the bottom margin.
    val layoutParams = layoutParams as RelativeLayout.LayoutParams
    layoutParams.bottomMargin = top
  }

  fun setLeftIcon(resId: Int) {
    mBinding!!.ivLeft.setImageResource(resId)
  }

  fun getLeftView(): View = mBinding!!.ivLeft

  fun getLeftImgView(): ImageView = mBinding!!.ivLeft

  fun getRightView(): ImageView = mBinding!!.ivRight

  fun getRightTextView1(): TextView = mBinding!!.tvRight

  fun setRightIcon(resId: Int) {
    mBinding!!.ivRight.setImageResource(resId)
  }


  fun setToobarTitle(msg: String?) {
    mBinding?.tvCenter?.visibility = View.VISIBLE
    mBinding!!.tvCenter.text = msg
  }
  private fun initListener() {
    // This default back handling is replaced by any setter that installs a new left listener.
    mBinding!!.reLeft.setOnClickListener {
      onLeftBack()
    }
  }

  fun setOnLeftClickListener(visibility: Boolean, listener: ClickListener?) {
    mBinding!!.tvLeft.visibility= View.GONE
    // A null listener still replaces the default, so the left area then ignores clicks.
    mBinding!!.ivLeft.visibility = if (visibility) View.VISIBLE else View.GONE
    mBinding!!.reLeft.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setOnLeftClickListener(listener: ClickListener?) {
    mBinding!!.tvLeft.visibility= View.GONE
    mBinding!!.ivLeft.visibility= View.VISIBLE
    mBinding!!.reLeft.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setOnCenterClickListener(listener: ClickListener?) {
    mBinding!!.tvCenter.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setOnRightClickListener(listener: ClickListener?) {
    mBinding!!.tvRight.visibility= View.GONE
    mBinding!!.ivRight.visibility= View.VISIBLE
    mBinding!!.reRight.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setLeftTv(str: String?, listener: ClickListener?) {
    mBinding!!.tvLeft.text = str
    mBinding!!.tvLeft.visibility = View.VISIBLE
    // The default back handler is kept when listener is null, and the left icon is not hidden, so
    // text and icon can show together.
    if (listener != null) { mBinding!!.reLeft.setOnClickListener { view -> listener.onClick(view) } }
  }

  fun setLeftIv(listener: ClickListener?) {
    mBinding!!.tvLeft.visibility= View.GONE
    mBinding!!.ivLeft.visibility= View.VISIBLE
    // Like setLeftTv, a null listener leaves the existing left click behaviour in place.
    if (listener != null) { mBinding!!.reLeft.setOnClickListener { view -> listener.onClick(view) } }
  }

  fun setLeftIv(resId: Int, listener: ClickListener?) {
    mBinding!!.tvLeft.visibility= View.GONE
    mBinding!!.ivLeft.visibility= View.VISIBLE
    mBinding!!.ivLeft.setImageResource(resId)
    if (listener != null) {mBinding!!.reLeft.setOnClickListener { view -> listener.onClick(view) } }
  }

  fun setLeftIv(resId: Int) {
    // Only shows and changes the icon; left text visibility and the click listener stay as they
    // were.
    mBinding!!.ivLeft.visibility= View.VISIBLE
    mBinding!!.ivLeft.setImageResource(resId)
  }

  fun setCenterTv(listener: ClickListener?) {
    if (listener != null) { mBinding!!.tvCenter.setOnClickListener { view -> listener.onClick(view) } }
  }

  fun setRightIv(resId: Int, listener: ClickListener?) {
    mBinding!!.tvRight.visibility= View.GONE
    mBinding!!.ivRight.visibility= View.VISIBLE
    mBinding!!.ivRight.setImageResource(resId)
    mBinding!!.reRight.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setRightIv(listener: ClickListener?) {
    mBinding!!.tvRight.visibility= View.GONE
    mBinding!!.ivRight.visibility = View.VISIBLE
    mBinding!!.reRight.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setRightTv(str: String?, listener: ClickListener?) {
    mBinding!!.tvRight.text = str
    mBinding!!.tvRight.visibility = View.VISIBLE
    mBinding!!.ivRight.visibility= View.GONE
    // Unlike the left setters, a null listener here still replaces the click handler, leaving a
    // right slot that ignores clicks.
    mBinding!!.reRight.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setRight2Iv(resId: Int, listener: ClickListener?) {
    // The second and third right slots follow the same text-or-icon pattern as the first.
    mBinding!!.tvRight2.visibility= View.GONE
    mBinding!!.ivRight2.visibility= View.VISIBLE
    mBinding!!.ivRight2.setImageResource(resId)
    mBinding!!.reRight2.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setRight2Tv(str: String?, listener: ClickListener?) {
    mBinding!!.tvRight2.text = str
    mBinding!!.tvRight2.visibility = View.VISIBLE
    mBinding!!.ivRight2.visibility= View.GONE
    mBinding!!.reRight2.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setRight3Iv(resId: Int, listener: ClickListener?) {
    mBinding!!.tvRight3.visibility= View.GONE
    mBinding!!.ivRight3.visibility = View.VISIBLE
    mBinding!!.ivRight3.setImageResource(resId)
    mBinding!!.reRight3.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setRight3Tv(str: String?, listener: ClickListener?) {
    mBinding!!.tvRight3.text = str
    mBinding!!.tvRight3.visibility = View.VISIBLE
    mBinding!!.ivRight3.visibility= View.GONE
    mBinding!!.reRight3.setOnClickListener { view -> listener?.onClick(view) }
  }

  fun setCenterTextColor(color: Int) {
    // color is a colour resource id, resolved through resources here, not an ARGB value.
    mBinding!!.tvCenter.setTextColor(resources.getColor(color))
  }

  fun setLeftTextColor(color: Int) {
    mBinding!!.tvLeft.setTextColor(resources.getColor(color))
  }

  fun setRightTextColor(color: Int) {
    mBinding!!.tvRight.setTextColor(resources.getColor(color))
  }

  fun onLeftBack() {
    // Once the context is an Activity it is cast to AppCompatActivity, so this expects an
    // AppCompatActivity host; it does nothing while that activity is finishing.
    if (context is Activity) {
      if (!(context as AppCompatActivity).isFinishing) {
        (context as AppCompatActivity).onBackPressed()
      }
    }
  }

  fun setLineVisibility(visibility:Int){
    mBinding!!.line.visibility=visibility
  }

  /**
   * Receives the clicked container view, not the inner text or image view.
   */
  interface ClickListener {
    fun onClick(v: View?)
  }
}
