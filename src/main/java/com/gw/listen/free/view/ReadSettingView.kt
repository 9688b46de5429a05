/*
 * Shows the reading-settings panel as a full-width bottom popup for an Activity. The font-size
 * buttons store the new size through CacheUtil, then re-read the label from ReaderConfig and
 * notify the font listener. The brightness bar writes straight to the host window. The page-mode
 * and spacing sliders notify their listeners only when the choice differs from what ReaderConfig
 * already holds. Listeners are set after construction through the setters, and until then each
 * callback is skipped by the safe call; the theme is applied once at the end of construction and
 * again whenever setTheme is called.
 */
package com.gw.listen.free.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import com.gw.listen.free.R
import com.gw.listen.free.ui.read.ReaderConfig
import com.gw.listen.free.utils.CacheUtil
import com.lib.common.util.LogUtils

import unnamed.OnAppClickListener

/**
 * 设置布局
 */
class ReadSettingView : PopupWindow {
    /**
     * Must be an Activity, because setBrightness casts it to reach the window.
     */
    private val mContext: Context //activity的参数
    private var fontLeft: View?
    private var fontRight: View?
    private var textSize: TextView? = null
    private var font2tv: TextView?=null
    private var font1tv: TextView?=null
    private val settingPop: ViewGroup
    private val rootLaout: ViewGroup
    private val brightnessSeekbar: SeekBar
    private var fontSizeOnClickListener: OnAppClickListener? = null//字体的监听事件
    private var setScrollModeListener: OnAppClickListener? = null//翻页模式的监听
    private var setLineSpacingTypeListener: OnAppClickListener? = null//动态调节间距的监听



    /**
     * Views are looked up in the inflated footer, so the non-null fields fail if the layout lacks
     * any of these IDs.
     */
    constructor(context:Context) : super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
        val view = View.inflate(context, R.layout.view_read_setting_footer, null)
        contentView = view
        this.mContext=context
        // A tap on the content root closes the panel; child views with their own click listeners
        // take their taps first.
        view.setOnClickListener { popDismiss() }
        //基本设置
        fontLeft=view.findViewById(R.id.fontLeft)
        fontRight=view.findViewById(R.id.fontRight)
        textSize=view.findViewById(R.id.textSize)
        font1tv=view.findViewById(R.id.font1tv)
        font2tv=view.findViewById(R.id.font2tv)



        val fontRemove:View=view.findViewById(R.id.fontRemove)
        val fontAdd:View =view.findViewById(R.id.fontAdd)
        settingPop=view.findViewById(R.id.settingPop)
        rootLaout=view.findViewById(R.id.rootLaout)


        // The label shows the value ReaderConfig gives, not the raw cached number, so it is read
        // again after every change.
        textSize?.text=ReaderConfig.contentFontsizedp().toString()
        fontAdd.setOnClickListener {
            // Neither handler checks a bound: a cached 16 is stored as 17, and the label then
            // shows whatever ReaderConfig now returns.
            var size=CacheUtil.getFontSize()
             size++
            LogUtils.errorInfo(">>>>>>>>>>>>>>>${ReaderConfig.contentFontsizedp()}")

            CacheUtil.setFontSize(size)

            textSize?.text=ReaderConfig.contentFontsizedp().toString()
            fontSizeOnClickListener?.OnAppClickListener()
        }
        fontRemove.setOnClickListener {
            var size=CacheUtil.getFontSize()
            // Mirrors the add handler; the size can be lowered as far as the caller keeps
            // pressing.
            size--
            CacheUtil.setFontSize(size)
            LogUtils.errorInfo(">>>>>>>>>>>>>>>${ReaderConfig.contentFontsizedp()}")

            textSize?.text=ReaderConfig.contentFontsizedp().toString()
            fontSizeOnClickListener?.OnAppClickListener()
        }

        brightnessSeekbar = view.findViewById(R.id.brightnessSeekbar)
        brightnessSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            var brightness=0
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this.brightness=progress
                // Applied on every change, including ones made in code, because fromUser is not
                // checked.
                setBrightness(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        //翻页样式
        val  scrollMode=view.findViewById<SegmentSliderView1>(R.id.scrollMode)
        scrollMode.setOnItemSelectedListener { position->
            // 与当前翻页模式相同时不处理
            if (position == ReaderConfig.pageEffect!!.id) return@setOnItemSelectedListener

           setScrollModeListener?.OnAppClickListener(position)
        }

        //Paragraphspacing 间距类型调整

        var  slider= view.findViewById<SegmentSliderView>(R.id.slider)
        // The new spacing type is stored in ReaderConfig before the listener fires, so the
        // listener can read it there; a position outside 0 to 4 is not stored, yet the listener
        // still fires.
        slider.setOnItemSelectedListener { position->
            if (position== ReaderConfig.lineSpacingType){
                return@setOnItemSelectedListener
            }else{
                  when(position){
                       0->
                       {
                           ReaderConfig.lineSpacingType=position
                       }
                       1->{
                           ReaderConfig.lineSpacingType=position
                       }
                       2->{
                           ReaderConfig.lineSpacingType=position
                       }
                      3-> {
                          ReaderConfig.lineSpacingType=position
                      }
                      4->{
                          ReaderConfig.lineSpacingType=position
                      }

                  }
            }

            setLineSpacingTypeListener?.OnAppClickListener()
        }
          // Runs last because it needs rootLaout and both font labels already assigned.
          setTheme()

    }

    fun isPopShow(): Boolean {
        return isShowing
    }

    fun popDismiss() {
        if (isPopShow()) {
            dismiss()
        }

    }


     /**
      * Theme colors are resource IDs resolved through mContext. The background changes only for a
      * solid-color theme, meaning no bgImage and a nonzero bgColor; otherwise the layout keeps its
      * current background.
      */
     fun setTheme() {
        val pageTheme = ReaderConfig.getPageTheme
         //主题包括文字颜色和背景色，为资源ID值

        pageTheme?.let {
            //纯色背景
            if (it.bgImage == 0 && it.bgColor != 0) {
                rootLaout.setBackgroundColor(mContext.resources.getColor(it.bgColor))

            }

        }
        pageTheme?.textColor?.let {
            font1tv?.setTextColor(mContext.resources.getColor(it))
            font2tv?.setTextColor(mContext.resources.getColor(it))
        }
    }


    private fun setBrightness(percent: Int) {

        val attributes=(mContext as Activity).window.attributes
        // Progress is taken as a percentage, so 50 gives 0.5f. The attributes are assigned back
        // because the window applies the change only on that reassignment.
        attributes.screenBrightness=(percent/100f)
        (mContext as Activity).window.attributes = attributes
    }


    //字体的监听事件

    fun setfontSizeListener(onClickListener: OnAppClickListener){
        // Each setter replaces the earlier listener, so each event has one receiver at most.
        fontSizeOnClickListener=onClickListener
    }
    //滑动模式的监听事件
    fun setScrollModeListener(onClickListener: OnAppClickListener){
        this.setScrollModeListener=onClickListener
    }
    //间距类型调整事件
    fun setLineSpacingTypeListener(onClickListener: OnAppClickListener){
       this.setLineSpacingTypeListener=onClickListener
    }




}
