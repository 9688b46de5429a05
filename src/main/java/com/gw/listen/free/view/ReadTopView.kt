/*
 * Shows the reading screen's top bar as a popup holding the book title, a collect button and a
 * back button. The constructor makes the popup transparent and unclipped with a top animation, and
 * pads the title area by the status-bar height. Callers attach click handling through the setters
 * and push state through setNovelInfo and setLikeStatus. Nothing here changes the collect state
 * itself.
 */
package com.gw.listen.free.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.ui.read.ReaderConfig
import com.gw.listen.free.utils.app.UIUtils

//阅读界面 导航布局

class ReadTopView : PopupWindow {
    /**
     * Holds the last book passed to setNovelInfo; it is null until then.
     */
    var novel_info: BookInfoBean? = null

    private val mContext: Context
    private val titleChapter: TextView?
    private val collectLayout: ViewGroup?
    private val libIv: ImageView?
    private val libTv: TextView?
    private val readBack: View?
    private val titleLayout: ViewGroup

    constructor(context: Context) : super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

        //允许弹窗超出屏幕边界
        this.isClippingEnabled = false
        //设置透明背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //软键盘弹出时不调整布局
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        //设置动画效果
        this.animationStyle = R.style.anim_top_popwindow
        val contentView = View.inflate(context, R.layout.view_read_setting_header, null)
        this.contentView = contentView


        this.mContext = context
        //标题
        titleChapter = contentView.findViewById(R.id.titleChapter)

        //加入收藏，返回
        collectLayout=contentView.findViewById(R.id.collectLayout)
        libIv=contentView.findViewById(R.id.libIv)
        libTv=contentView.findViewById(R.id.libTv)
        readBack=contentView.findViewById(R.id.readBack)

        titleLayout = contentView.findViewById(R.id.titleLayout)



        // The status-bar height is read with the application context and truncated to an int for
        // the top padding.
        titleLayout.setPadding(0, UIUtils.getStatusBarHeight(AppApplication.getInstance()).toInt(), 0, 0)


        setTheme()


    }

    val isPopShow: Boolean
        get() = this.isShowing


    fun popDismiss() {
        if (isPopShow) {
            this.dismiss()


        }
    }

    /**
     * Only libTv takes the theme text color, and the background is set only for solid-color
     * themes.
     */
    fun setTheme() {
        val pageTheme = ReaderConfig.getPageTheme
        val  fontColor=pageTheme?.textColor
        //主题包括文字颜色和背景色，为资源ID值

        pageTheme?.let {
            //纯色背景
            if (it.bgImage==0 && it.bgColor != 0) {
                titleLayout.setBackgroundColor(mContext.resources.getColor(it.bgColor))

            }

        }

        fontColor?.let {
            libTv?.setTextColor(mContext.resources.getColor(it))
        }



    }

    //返回
    fun setBacklistner(onClickListener: View.OnClickListener){
        // Wraps the caller's listener and passes readBack as the clicked view; calling this again
        // replaces the earlier handler.
        readBack?.setOnClickListener {
            onClickListener.onClick(readBack)
        }
    }
    //收藏 监听
    fun setBookCollect(onClickListener: View.OnClickListener){
        // Same wrapping as for back, passing collectLayout so the caller can tell the source.
        collectLayout?.setOnClickListener {
            onClickListener.onClick(collectLayout)
        }

    }

    //设置数据
    fun setNovelInfo(novel_info:BookInfoBean){
        this.novel_info=novel_info

        titleChapter?.setText(novel_info.novel_name)

    }

    /**
     * Only swaps the icon and label, so the caller must keep the real collected state and call
     * this after each change.
     */
    fun setLikeStatus(isCollect:Boolean){
        if (isCollect){
            libIv?.setImageResource(R.drawable.ic_read_select_bookshelf)
            libTv?.setText("已收藏")

        }else{
            libIv?.setImageResource(R.drawable.ic_read_bookshelf)
            libTv?.setText("加入收藏")
        }

    }




}
