/*
 * Shows the result screen after a payment, choosing success or failure from the "type" intent
 * extra. Only initView has a body, and it sets the status image, the two text lines and the
 * button's action in one pass.
 */
package com.gw.listen.free.ui.mine

import android.content.Intent
import android.os.Bundle
import com.gw.listen.free.R
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivityPaymentBinding
import com.gw.listen.free.ui.mine.viewmodel.PaymentViewModel
import com.gw.listen.free.utils.AppUtils

class PaymentActivity :
    BaseActivity<PaymentViewModel, ActivityPaymentBinding>() {
    override fun getViewBinding(): ActivityPaymentBinding {
        return ActivityPaymentBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏透明化
        AppUtils.addChenJinShi(this, true)
        // Kotlin's nullable equals returns false for a missing extra, so only an exact "1" gives
        // the success screen and a null or any other value gives the failure screen.
        if (intent.getStringExtra("type")
                .equals("1")
        ) {
            mDatabind.imgZt.setBackground(resources.getDrawable(R.drawable.img_zf_suc))
            mDatabind.tvZt.setText("Thank you!")
            mDatabind.tvZt2.setText("Your payment is succ")
            // On success the button opens RechargeActivity and leaves this screen on the back
            // stack.
            mDatabind.submitBtn.setOnClickListener { startActivity(Intent(this, RechargeActivity::class.java)) }
        } else {
            mDatabind.imgZt.setBackground(resources.getDrawable(R.drawable.img_cz_sb))
            mDatabind.tvZt.setText("Sorry…")
            mDatabind.tvZt2.setText("Your payment failed.")
            // On failure the button only closes this screen.
            mDatabind.submitBtn.setOnClickListener { finish() }
        }
    }

    override fun initListener() {

    }

    override fun createObserver() {

    }

    override fun initData() {

    }
}
