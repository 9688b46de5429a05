/*
 * Shows up to ten audio titles, each with its cover, combined play count, name and intro, plus a
 * top background made from the cover, blurred and clipped to rounded top corners.
 * Type1ViewHolder.bind loads the cover through Glide into a CustomTarget. When the bitmap arrives
 * it is set on the cover view, passed through blurBitmap1 and redrawn as the background. When the
 * target is cleared, the plain drawable background comes back. A tap opens AudioDetailActivity
 * with the title id and the source tag set through setpage_fr.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.NoverlListBeanAudioAudio
import com.gw.listen.free.databinding.ItemHomeChild1x2Binding
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.app.UIUtils

class HomeChild1x2Adapter(
    val context: Context,
    items: MutableList<NoverlListBeanAudioAudio>
) :
    MultiTypeAdapter<NoverlListBeanAudioAudio>(items) {

    /**
     * Empty until setpage_fr is called. The click listener reads this field when the click
     * happens, so a later call also affects rows that are already bound.
     */
    private var page_fr = ""

    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr

    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemHomeChild1x2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Type1ViewHolder(binding)
    }

    /**
     * Caps the list at ten rows: 25 items report 10, 4 items report 4, and an empty list reports
     * 0. Items after the tenth are never bound.
     */
    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) {
            if (items.size > 10){
                10
            }else{
                items.size
            }
        } else {
            0
        }
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is Type1ViewHolder -> holder.bind(item, position)
        }
    }


    inner class Type1ViewHolder(private val binding: ItemHomeChild1x2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds this holder's current Glide target, so a rebind can cancel the previous cover load
         * before starting a new one. A late result from the old load then cannot paint the reused
         * row.
         */
        private var coverTarget: CustomTarget<Bitmap>? = null

        fun bind(itemData: NoverlListBeanAudioAudio, position: Int) {
            binding.itemChild3x1 = itemData
            binding.executePendingBindings()
            // Shows the sum of the two play counters, formatted by AppUtils.formatNumber.
            val playNumText = AppUtils.formatNumber((itemData.play_num)+(itemData.play_num1))
            binding.playNum.text = playNumText
            binding.bookName.text = itemData.novel_name
            binding.introduction.text = itemData.novel_intro
            // Clearing the previous target cancels its load and triggers its onLoadCleared, which
            // resets the top background before the new load starts.
            Glide.with(context).clear(coverTarget)
            coverTarget = Glide.with(context).asBitmap().load(itemData.novel_cover).into(object :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (resource.isRecycled) {
                        // Bitmap 已被回收，重新加载
                        GlideUtil.setImageMedium(binding.bookCover, itemData.novel_cover)
                        return // 退出回调，避免使用已回收的 Bitmap
                    } else {
                        // Bitmap 有效，设置到 ImageView
                        binding.bookCover.setImageBitmap(resource)
                        // 安全地检查 Bitmap 的尺寸
                        if (resource.width != 0 && resource.height != 0) {
                            // 模糊处理
                            val scaledBitmap = blurBitmap1(context, resource)
                            // The background bitmap is 196 by 115 dp converted to pixels.
                            // drawBitmap later stretches the blurred cover over this whole
                            // rectangle, whatever the cover's aspect ratio.
                            val widthPx = UIUtils.dp2px(context, 196f)
                            val heightPx = UIUtils.dp2px(context, 115f)
                            val roundedBitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(roundedBitmap)
                            val path = Path()
                            val rect = RectF(0f, 0f, widthPx.toFloat(), heightPx.toFloat())
                            // Each corner takes an x and a y radius in pixels. The first four
                            // values round only the top two corners by 20 px, and the bottom edge
                            // stays square.
                            val radii = floatArrayOf(20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f) // 左上、右上、右下、左下
                            path.addRoundRect(rect, radii, Path.Direction.CW)
                            // Clipping before drawing keeps the blurred image inside the rounded
                            // outline. Pixels outside it stay transparent in the ARGB_8888 bitmap.
                            canvas.clipPath(path)
                            canvas.drawBitmap(scaledBitmap, null, rect, null)
                            val drawable = BitmapDrawable(AppApplication.getInstance().resources, roundedBitmap)
                            binding.topLayout.background = drawable
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Runs whenever this target is cleared, including on rebind, so a reused row
                    // shows the plain drawable until the new cover arrives.
                    binding.topLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_home_tags_bg1)
                }
            })

            binding.root.setOnClickListener {
                val intent = Intent(context, AudioDetailActivity::class.java)
                intent.putExtra("novelid", itemData.novel_id)
                intent.putExtra("page_fr", page_fr) //来源页面
                context.startActivity(intent)
            }
        }
    }

    /**
     * Blurs at full size with RenderScript and returns a new bitmap with the input's size and
     * config. The input bitmap is left as it is, and its config must be non-null or the !! throws.
     */
    fun blurBitmap(context: Context, bitmap: Bitmap,blurRadius: Float = 20.0f): Bitmap {
        val renderScript = RenderScript.create(context)
        // 创建输入输出Allocation
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        val output = Allocation.createTyped(renderScript, input.type)
        // 创建并配置ScriptIntrinsicBlur
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
            setRadius(blurRadius)
            setInput(input)
        }
        // 执行模糊操作并获取结果Bitmap
        scriptIntrinsicBlur.forEach(output)
        val blurredBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!).apply {
            output.copyTo(this)
        }
        // 清理资源
        renderScript.destroy()
        // 返回模糊后的Bitmap
        return blurredBitmap
    }


    /**
     * Makes a cheaper blur by halving each side, blurring the small copy and scaling it back up,
     * so the blur spreads about twice as far as the radius would at full size. For a 400x600 cover
     * it blurs a 200x300 copy and returns a new 400x600 bitmap. The source bitmap is neither
     * changed nor recycled.
     */
    fun blurBitmap1(context: Context, bitmap: Bitmap, blurRadius: Float = 25.0f): Bitmap {
        // 步骤 1: 创建一个1/2大小的临时Bitmap
        val scaledWidth = bitmap.width / 2
        val scaledHeight = bitmap.height / 2
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        // 步骤 2: 对这个较小的Bitmap应用模糊效果
        val renderScript: RenderScript = RenderScript.create(context)
        val input: Allocation = Allocation.createFromBitmap(renderScript, scaledBitmap)
        val output: Allocation = Allocation.createTyped(renderScript, input.type)
        val scriptIntrinsicBlur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        scriptIntrinsicBlur.setRadius(blurRadius.coerceAtMost(25.0f)) // 限制最大半径为25，因为RenderScript的限制
        scriptIntrinsicBlur.setInput(input)
        scriptIntrinsicBlur.forEach(output) // 执行模糊处理
        val blurredSmallBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        output.copyTo(blurredSmallBitmap)
        // 步骤 3: 将模糊后的较小Bitmap缩放回原始尺寸
        val blurredBitmap = Bitmap.createScaledBitmap(blurredSmallBitmap, bitmap.width, bitmap.height, true)
        // 清理资源
        renderScript.destroy()
        if (scaledBitmap != blurredSmallBitmap) {
            scaledBitmap.recycle() // 回收缩放后的临时Bitmap，除非它和模糊后的较小Bitmap是同一个对象
        }
        blurredSmallBitmap.recycle() // 回收模糊后的较小Bitmap
        return blurredBitmap
    }

    /**
     * Every position uses the single row type that createCustomViewHolder builds.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }
}
