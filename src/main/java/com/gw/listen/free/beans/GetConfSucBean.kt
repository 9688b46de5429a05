package com.gw.listen.free.beans

/**
 * Every field is non-null with no default, unlike GetRewardAdConfig, so each must be supplied when
 * constructing.
 */
class GetConfSucBean(
    val navbar:List<NavbarItem>,//底部导航
    val agreement_url: AgreementUrl,//协议
    val voice_broadcast: String,//语音播报
    val android_rule: String,
    val vip_agreement: String,
    val vip_text: VipTextBean,
    val thirdparty_checklist: String,//第三方清单
    val person_checklist: String,//个人权限清单
    val ios_rule: String,
    val app_pay_status: Int,//支付状态
    val language_pack: LanguagefPackBean,//语言包
    val channel_list: List<NavItem>,//顶部 导航
    val tab_list: List<TabListBean>//精选 下面二级导航
):BaseBean(){
}
