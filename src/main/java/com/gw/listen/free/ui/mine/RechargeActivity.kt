/*
 * Shows VIP recharge tiers and starts a payment for the chosen tier. initView sets up the
 * agreement link, the back button and a one-row tier list, and initData fills in cached user info
 * and asks the view model for the price list. createObserver loads the result into the adapter,
 * the rights row and the pay-button label, or shows the empty or error state with a retry. The pay
 * button needs a login and the mFlag agreement checkbox, then passes the selected tier's priceid
 * to GooglePayHelper with this activity as listener. On success, "token-Success" is posted, which
 * onEventBusMainThread handles by reloading user info.
 */
package com.gw.listen.free.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.adapter.VipRechargeAdapter
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.CreateOrderBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.ViPTipsBean
import com.gw.listen.free.beans.VipTextBean
import com.gw.listen.free.databinding.ActivityRechargeBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.mine.viewmodel.StoreViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.DateUtil
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.utils.google.OnPurchaseSuccessListener
import com.gw.listen.free.utils.toast.AppToastUtils
import com.gw.listen.free.view.tagview.DeviceUtil

import org.greenrobot.eventbus.EventBus

import unnamed.GooglePayHelper
import unnamed.ProductVip

class RechargeActivity : BaseActivity<StoreViewModel, ActivityRechargeBinding>(),
    OnPurchaseSuccessListener {
    /**
     * Holds the agreement checkbox state; the pay click stops with a toast while it is false.
     */
    private var mFlag: Boolean = false

    var vipRechargeAdapter: VipRechargeAdapter? =null

    private var selectorPosition = 0
    /**
     * The adapter's current selection, read after setData and after each tap; its priceid is the
     * product sent to GooglePayHelper.
     */
    var selectBean: ProductVip? = null

    /**
     * Filled from the price-list response and used both for the rights dialog and for building the
     * icon row.
     */
    var vipRights: List<ViPTipsBean>? = null

    /**
     * Comes from the "page_fr" intent extra, with "" when it is missing, and is forwarded to
     * GooglePayHelper.start.
     */
    private var page_fr: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        setRootBgVisivility(View.GONE)
        setToolBarVisible(false)
        page_fr = intent?.getStringExtra("page_fr") ?: ""

        // Pushes the custom title below the status bar; the as? cast makes this do nothing if the
        // parent is not a RelativeLayout.
        val lp = mDatabind.titleLaout.layoutParams
        (lp as? RelativeLayout.LayoutParams)?.topMargin = UIUtils.getStatusBarHeight(this@RechargeActivity).toInt()


        // 创建包含点击事件的协议文本
        val fullText = "我已阅读并同意《会员服务协议》"
        val spannableString = SpannableString(fullText)

        // 设置"《会员服务协议》"的点击效果
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 点击事件，跳转到协议页面
                val intent = Intent(this@RechargeActivity, PrivacyPolicyActivity::class.java)
                intent.putExtra("type", "7")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The colour and underline are set after super so they replace the default link
                // styling.
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF6A00")  // 设置文本颜色
                ds.isUnderlineText = false // 不显示下划线
            }
        }

        // 将 ClickableSpan 应用到协议部分（"《会员服务协议》"）
        val startIndex = fullText.indexOf("《会员服务协议》")
        val endIndex = startIndex + "《会员服务协议》".length
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置给TextView
        mDatabind.tvAgreements.text = spannableString

        // 设置LinkMovementMethod，使得链接可以点击
        mDatabind.tvAgreements.movementMethod = LinkMovementMethod.getInstance()

        mDatabind.ivLefta.setOnClickListener {
            finish()
        }

        mDatabind.click = ProxyClick()

        // A span count of 1 with a horizontal orientation gives a single row that scrolls
        // sideways.
        mDatabind.vipRecharge.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        vipRechargeAdapter = VipRechargeAdapter(this@RechargeActivity)
        mDatabind.vipRecharge.adapter = vipRechargeAdapter

        vipRechargeAdapter!!.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                rechargeType = 1
                selectorPosition = position
                // changeState runs first so getSelectBean returns the tier just tapped; a price of
                // 30 makes the label "去支付：30元".
                vipRechargeAdapter?.changeState(position)
                selectBean = vipRechargeAdapter?.getSelectBean()
                mDatabind.tvRecharge.setText("去支付：" + selectBean?.price + "元")

                Log.e("TAG", "onSingleTapUp: >>>>>>>>>>>>>>>>>>>>点击了充值档位>>")
            }
        })
    }


    fun updateUI() {
        // The WeChat check mark is selected only while the pay type is the "wxpay" string.
        mDatabind.ivWechatCheck.isSelected = selectedPayType == "wxpay"
    }


    private var rechargeType = 0
    var selectedPayType = "wxpay"    // 微信支付 wxpay

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener handed to GooglePayHelper.start, so no purchase callback reaches this
        // activity once it is destroyed.
        GooglePayHelper.clearListener()
    }


    override fun initData() {
        initUserData()
        showLoading(true)
        mViewModel.PayPriceList()   //获取价格列表
    }

    override fun initListener() {

        mDatabind.totalCheck.setOnClickListener {
            // The checkbox is driven from mFlag, so the view and the flag stay equal after every
            // click.
            mFlag = !mFlag
            mDatabind.totalCheck.isChecked =mFlag
        }


        mDatabind.layoutWechat.setOnClickListener {
            selectedPayType = "wxpay"
        }

        mDatabind.centerLayout.setOnClickListener {
            // vipRights is still null if this is tapped before the price list has loaded.
            DialogUtils.showqsnDialogClose1(this@RechargeActivity,"",{
            },false,vipRights)
        }

        //充值记录视图
        mDatabind.maskBtn.setOnClickListener {
            if (CacheUtil.isLogin() == false){
                startActivity(Intent(this@RechargeActivity,LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(this@RechargeActivity,RechargeHistoryActivity::class.java))
        }

        mDatabind.tvRecharge.setOnClickListener {
            // The checks run in order: login first, then agreement. The loading view only appears
            // once both pass and is dismissed by onPurchaseSuccess or onPurchaseFailure.
            if (!CacheUtil.isLogin()) {
                val intents = Intent(this, LoginActivity::class.java)
                startActivity(intents)
                return@setOnClickListener
            }

            if (!mFlag) {
                AppToastUtils.show("请阅读并同意《会员服务协议》",Toast.LENGTH_SHORT)
                return@setOnClickListener
            }

            showLoading(false)

            // 选择支付方式并发起支付请求
            val productid = selectBean?.priceid
            // Builds the page-event key from the fixed "RECHARGE", "list" and "1" values, passed
            // along with the payment request.
            val key = PageEvent.filterStr("RECHARGE","list","1")
            GooglePayHelper.start(
                this,
                "1",
                selectedPayType,
                productid.toString(),
                "",
                "",
                page_fr?:"",
                key,
                this
            )
        }
    }


    override fun createObserver() {
        // A 200 response with a non-empty list fills the screen. An empty list or another code
        // shows the empty state, and a failed request shows the error state. The last two also
        // make the toolbar visible.
        mViewModel.rechargeLivedata.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, { it ->
                if (it.code == 200){
                    dimiss()
                    if (it.data != null && it.data!!.size>0){
                        setToolBarVisible(false)
                        // The tier list is cached as JSON before it is shown.
                        CacheUtil.setVipRechargeJson(GsonUtils.toJson(it.data))
                        vipRechargeAdapter!!.setData(it.data)
                        vipRights = it.vip_rights     //会员权益信息

                        // Rebuilds the rights row from vipRights; the returned container is not
                        // used here.
                        createVipFunctionLayout(this@RechargeActivity)

                        // Right after setData the adapter's default selection is read, so the
                        // button shows a price before any tap.
                        selectBean = vipRechargeAdapter?.getSelectBean()
                        mDatabind.tvRecharge.setText("去支付：" + selectBean?.price + "元")
                    }else{
                        showEmpty()
                        setToolBarVisible(true)
                    }
                }else{
                    showEmpty()
                    setToolBarVisible(true)

                }
            }, {
                showError()
                setToolBarVisible(true)

            })
        })

        // Retry from the empty or error view repeats the initData request with the loading view
        // shown.
        setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                showLoading(true)
                mViewModel.PayPriceList()
            }

        })

    }

    override fun onEventBusMainThread(bean: EventBusBean?) {
        // equals on a nullable String returns false for a null action, so a null bean falls
        // through both branches.
        if (bean?.action.equals("token-Success")) {
            dimiss()
            initUserData()
        } else if (bean?.action.equals("WXEntryActivity")) {
            // bean is non-null here, because a null bean gives a null action, which fails the
            // equals check above.
            val code = bean!!.objectType
            dimiss()
            if ("-300".equals(code)) {
            } else if ("-404".equals(code)) {
            }
        }
    }

    override fun getViewBinding(): ActivityRechargeBinding {
        return ActivityRechargeBinding.inflate(inflater)
    }

    override fun onPurchaseSuccess(orderid: String, bean: CreateOrderBean.DataDTO) {
        dimiss()
        // Posts the same "token-Success" event that onEventBusMainThread answers by dismissing and
        // reloading user info.
        EventBus.getDefault().post(EventBusBean("token-Success", ""))
    }

    override fun onPurchaseFailure(error: String, code: Int) {
        dimiss()
    }

    fun initUserData() {
        val isvip = CacheUtil.isvip()
        val vip_endtime = CacheUtil.getVip_endtime()
        val bean: VipTextBean? = CacheUtil.getvip_textBean()
        // Uses the cached pay_vip_text when present, else a fixed slogan; for a VIP (isvip == 1)
        // both are replaced by the expiry date.
        if (bean != null) {
            mDatabind.vipTips.text = bean.pay_vip_text
        } else {
            mDatabind.vipTips.text = "成为会员，全站内容无限畅享~"
        }
        // 会员显示到期时间
        if (isvip == 1) {
            val endDate = DateUtil.timestampToDate2(vip_endtime)
            mDatabind.vipTips.text = "VIP会员 " + endDate + "到期"
        }
        mDatabind.name.text = CacheUtil.getUserBean()?.data?.user_nickname
        GlideUtil.setHeadMedium(mDatabind.imageView, CacheUtil.getUserBean()?.data?.user_picture)
    }

    /**
     * Clears centerLayout and adds one column per right, each with weight 1 and zero width, so the
     * visible columns share the row width equally.
     */
    fun createVipFunctionLayout(context: Context): LinearLayout {
        mDatabind.centerLayout.removeAllViews()
        vipRights?.forEachIndexed { index, bean ->
            val layout = LinearLayout(context)
            layout.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            layout.gravity = Gravity.CENTER
            layout.orientation = LinearLayout.VERTICAL
            // 第四项不显示
            if (index == 3) {
                layout.visibility = View.GONE
            }
            val icon = ImageView(context)
            // Icons are a fixed 42dp square, converted to pixels for the current display.
            icon.layoutParams = LinearLayout.LayoutParams(DeviceUtil.dp2px(context, 42), DeviceUtil.dp2px(context, 42))
            GlideUtil.setImageMedium(icon, bean.icon)
            val title = TextView(context)
            title.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            title.text = bean.title
            title.setTextColor(Color.BLACK)
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (index == 3) 10.0f else 13.0f)
            layout.addView(icon)
            layout.addView(title)
            mDatabind.centerLayout.addView(layout)
        }
        return mDatabind.centerLayout
    }

    /**
     * An empty class assigned to the binding's click variable in initView.
     */
    inner class ProxyClick
}
