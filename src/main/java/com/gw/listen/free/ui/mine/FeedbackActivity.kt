/*
 * A submit tap trims both fields and refuses with a toast when one is empty, checking the feedback
 * first. Otherwise it disables the button, shows loading and hands contact, then content, to
 * goSure. The answer returns through the observed loginResult, which HttpUtils.parseState splits
 * into a reply branch and an error branch. Both branches call dimiss and turn the button back on;
 * code 200 toasts and closes the screen, other replies toast msg, and errors toast errorMsg.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.gw.listen.free.R
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivityFeedbackBinding
import com.gw.listen.free.ui.mine.viewmodel.FeedbackViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.toast.AppToastUtils

/**
 * Sends the feedback text and a contact (both required) through FeedBackInfo.
 */
class FeedbackActivity : BaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    // The layout's views are looked up by id, as its binding declares none.
    private val inputEdit by lazy { mDatabind.root.requireViewById<EditText>(R.id.inputEdit) }
    private val inputEditPhone by lazy { mDatabind.root.requireViewById<EditText>(R.id.inputEdit_phone) }
    private val submitBtn by lazy { mDatabind.root.requireViewById<View>(R.id.submitBtn) }

    override fun getViewBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(inflater)

    /**
     * The toolbar's left text carries the screen title, and its left image closes the screen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        toolbar!!.setLeftTv(resources.getString(R.string.str_feedback), null)
        setToolBarVisible(true)
        toolbar!!.getLeftImgView().setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun initListener() {
        submitBtn.setOnClickListener {
            // Trimming makes a field of only spaces count as empty, so it stops the send like a
            // blank one.
            val content = inputEdit.text.toString().trim()
            val contact = inputEditPhone.text.toString().trim()
            if (content.isEmpty()) {
                AppToastUtils.show(resources.getString(R.string.str_leave_your_feedbacks_suggestions_complains_here_required))
                return@setOnClickListener
            }
            if (contact.isEmpty()) {
                AppToastUtils.show(resources.getString(R.string.str_leave_your_email_address_here_required))
                return@setOnClickListener
            }
            // The button stays off until the answer comes, so one tap sends one feedback.
            submitBtn.isEnabled = false
            showLoading()
            mViewModel.goSure(contact, content)
        }
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer {
            HttpUtils.parseState(it, {
                dimiss()
                submitBtn.isEnabled = true
                // Only code 200 counts as sent and finishes the screen; any other code leaves it
                // open with the button enabled again, so the user can retry.
                if (it.code == 200) {
                    AppToastUtils.show("提交成功")
                    finish()
                } else {
                    AppToastUtils.show(it.msg)
                }
            }, {
                dimiss()
                submitBtn.isEnabled = true
                AppToastUtils.show(it.errorMsg)
            })
        })
    }
}
