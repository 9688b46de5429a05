/*
 * Shows a consent dialog that back presses and outside taps cannot dismiss. It holds a fixed
 * notice in which the user-agreement and privacy-policy titles are orange links. Each link opens,
 * through an ACTION_VIEW intent, a URL read from CacheUtil at tap time. The caller wires the
 * confirm and cancel buttons through setOnDialogClickListener and setOnDialogCanleClickListener
 * once the view exists. Nothing in this class dismisses the dialog.
 */
package com.gw.listen.free.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.gw.listen.free.base.BaseDialog
import com.gw.listen.free.databinding.FwxyDialogBinding
import com.gw.listen.free.utils.CacheUtil
import java.util.regex.Pattern

class PrivacyPolicyDialog(context: Context) : BaseDialog(context) {

    private var viewBinding: FwxyDialogBinding? = null

    override fun initView() {
        viewBinding = FwxyDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding?.root!!)
        setCancelable(false)
    }

    override fun initData() {

        // A transparent highlight stops a tapped link from being painted with a background tint.
        viewBinding?.pupopTitleText?.setHighlightColor(context.resources.getColor(android.R.color.transparent))

        val spannableStringBuilder = SpannableStringBuilder()

        val searchTerm = "尊敬的用户我们将通过《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储个人信息的情况。特别是我们和三方SDK所收集的个人信息类型、用途、以及对信息的保护措施在《隐私政策》中有详细说明。\n" +
                "1.在使用本软件时我们可能会申请以下权限：\n" +
                "（1）获取设备信息（如 OAID、AndroidID、Deviceid、IMEI、IP 地址、设备品牌、型号、操作系统等），用于确保账号生成、系统稳定并关联用户行为。\n" +
                "（2）访问本地存储和媒体文件，用于读取、保存视频和缓存内容。 \n" +
                "（3）获取位置权限，用户不同地区精细化运营\n" +
                "2.关于我们和三方SDK所收集的个人信息类型、用途，以及对信息的保护措施的详细内容，您也可以在APP中“我的-关于我们”中查看《用户协议》和《隐私政策》\n" +
                "所有权限在未征得您的同意前不会默认启用，已授权过的权限您也可随时拒绝或撤销授权。"

        // Offsets found by matching searchTerm are valid in the builder, because the builder holds
        // exactly that text.
        spannableStringBuilder.append(searchTerm)

        // Set ClickableSpan for highlighted text
        val clickableSpan = object : ClickableSpan() {
            // The URL is fetched from CacheUtil on every tap, so a value cached after the dialog
            // opened is still used.
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(CacheUtil.getYongHuXy()))
                context?.startActivity(intent)
            }
        }
        // The two privacy spans are separate objects because a span instance sits on only one
        // range of a Spannable. Setting the same object again would move it rather than add a
        // second link.
        val clickableSpanYsxy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(CacheUtil.getYSzcXy()))
                context?.startActivity(intent)
            }
        }
        val secondClickableSpanYsxy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(CacheUtil.getYSzcXy()))
                context?.startActivity(intent)
            }
        }


        // 《用户协议》 occurs twice in the notice. An if rather than a loop means only the first
        // occurrence is linked.
        val pattern = Pattern.compile("《用户协议》", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(searchTerm)
        if (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableStringBuilder.setSpan(clickableSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A fresh ForegroundColorSpan is created for each range, for the same reason the click
            // spans are separate objects.
            spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF663C")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Only the first two occurrences of the privacy policy title become links
        val privacyPattern = Pattern.compile("《隐私政策》", Pattern.CASE_INSENSITIVE)
        val privacyMatcher = privacyPattern.matcher(searchTerm)
        var isFirstMatch = true
        // 《隐私政策》 occurs three times. The first match gets clickableSpanYsxy, the second gets
        // secondClickableSpanYsxy, and the loop then stops, leaving the third plain. Both spans
        // open the same URL.
        while (privacyMatcher.find()) {
            if (isFirstMatch) {
                isFirstMatch = false
                val start = privacyMatcher.start()
                val end = privacyMatcher.end()
                spannableStringBuilder.setSpan(clickableSpanYsxy,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF663C")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                continue
            } else {
                val start = privacyMatcher.start()
                val end = privacyMatcher.end()
                spannableStringBuilder.setSpan(secondClickableSpanYsxy,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF663C")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                break
            }
        }


        viewBinding?.pupopTitleText?.text = spannableStringBuilder
        // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it the text
        // shows but the links don't respond.
        viewBinding?.pupopTitleText?.movementMethod = LinkMovementMethod.getInstance()
        viewBinding?.pupopTitleText?.apply {
            text = spannableStringBuilder
        }
    }

    override fun setListener() {

    }


    /**
     * Tints, case-insensitively, every line of text that contains searchTerm. Pattern.quote keeps
     * regex characters in the term literal. The surrounding .* without DOTALL stretches each match
     * to the edges of its line. For text ab, newline, cXd and term x, the span covers cXd at
     * offsets 3 to 6. If the text or the term is empty or null, the text is set unstyled.
     */
    fun highlightText(text: String?,searchTerm:String?, textView: TextView) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(searchTerm)) {
            textView.text = text
            return
        }
        val pattern = Pattern.compile(".*" + Pattern.quote(searchTerm) + ".*", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(text)
        val spannableStringBuilder = SpannableStringBuilder(text)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableStringBuilder.setSpan(ForegroundColorSpan(Color.YELLOW), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannableStringBuilder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnDialogClickListener(listener: View.OnClickListener){
        // Call this after initView, because the binding must exist and the !! throws otherwise.
        // Each call replaces the earlier listener, and the tapped button is passed on as the view.
        viewBinding?.confirmBtn!!.setOnClickListener {
            listener?.onClick(it)
        }
    }
    fun setOnDialogCanleClickListener(listener: View.OnClickListener){
        // Same rules as the confirm button: it needs the binding, replaces any earlier listener
        // and passes on the tapped view.
        viewBinding?.cancelBtn!!.setOnClickListener {
            listener?.onClick(it)
        }
    }
}
