/*
 * Shows one chapter per list row as continuous text with indented paragraphs, or a loading view
 * while the chapter has no content. ReadViewHolder.bind scales the chapter text and title by the
 * font-size offset from CacheUtil. When content is present, it hides the loader, lets the row wrap
 * its height and collapses runs of blank lines. setParagraphHeight then adds a first-line indent
 * to each paragraph separated by "\n\n". When the content is empty, the row fills its parent and
 * shows the loader instead. novel_info is stored through setNovelInfo.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.ItemReadBinding
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.StringUtils

class ReadAdapter(private val context: Context, items: MutableList<BookChapterListBean>) : MultiTypeAdapter<BookChapterListBean>(items) {

    var novel_info:BookInfoBean?=null

    fun setNovelInfo(novelInfo:BookInfoBean){
        this.novel_info = novelInfo
    }

    override fun createCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemReadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }

    inner class ReadViewHolder(private val binding: ItemReadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: BookChapterListBean, position: Int) {
            binding.itemRead = itemData
            binding.executePendingBindings()

            // fontSize is an offset added to base sizes of 18 (content) and 24 (title), in the
            // TextView's default sp unit. For example, an offset of 2 gives 20 and 26.
            val fontSize = CacheUtil.getFontSize()
            val defaultTextSize = binding.contentTv.textSize

            // 根据fontSize增加字体大小
            binding.contentTv.setTextSize((18+fontSize).toFloat())
            binding.chapterName.setTextSize((24+fontSize).toFloat())

            if (!StringUtils.isEmpty(itemData.chapter_content)){
                binding.iemLoadView.dimiss()
                // The height is reset on every bind because a recycled row may still be
                // MATCH_PARENT from an earlier loading state.
                binding.root.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
                try {
                    // 合并连续的多个空行
                    val _content = Regex("(\\r?\\n|\\r){2,}").replace(itemData.chapter_content!!, "\n\n")
                    // The regex turns any run of two or more line breaks (\n, \r\n or \r) into
                    // exactly "\n\n"; for example, "a\n\n\n\nb" becomes "a\n\nb". That "\n\n" is
                    // the paragraph separator setParagraphHeight splits on, and single line breaks
                    // stay inside a paragraph. The indent is 40dp converted to pixels.
                    val paragraphHeight = AppUtils.dip2px(AppApplication.instance, 40f)
                    //创建 SpannableStringBuilder对象
                    val spannableStringBuilder = SpannableStringBuilder(_content)
                    setParagraphHeight(spannableStringBuilder, _content, paragraphHeight)
                    binding.contentTv.setText(spannableStringBuilder)
                }catch (e:Exception){
                }
            }else{
                binding.contentTv.setText("")
                // While loading, the row takes the parent's full height so the loading view fills
                // the space.
                binding.root.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.iemLoadView.showLoading()
            }
        }

        fun removeExtraNewlines(input: String): String {
            // 这个正则表达式匹配一个或多个连续的换行符和可能的后续空白字符
            val regex = Regex("(\\n\\s*)+")
            // 替换所有匹配项为单个换行符
            return regex.replace(input, "\n")
        }

        /**
         * Splits content on "\n\n" and gives each paragraph a LeadingMarginSpan that indents only
         * its first line by paragraphHeight pixels. Trace for "ab\n\ncd": the first pass spans
         * [0,2) and sets start to 4. The second pass finds no separator, so end is 6 and the span
         * is [4,6). start then becomes 8 and the loop ends.
         */
        private fun setParagraphHeight(
            spannableStringBuilder: SpannableStringBuilder,
            content: String,
            paragraphHeight: Int
        ) {
            var start = 0
            var end: Int
            // When content ends with "\n\n", start reaches content.length exactly and the loop
            // stops without adding a span.
            while (start < content.length) {
                // 找到下一个段落的开始位置
                end = content.indexOf("\n\n", start)
                // 如果没有找到下一个换行符，则段落结束于文本的末尾
                if (end == -1) {
                    end = content.length
                }
                // 查找当前段落的真正开始
                if (start > 0) {
                    // start always follows a "\n\n", so the newline at start-1 is the one found
                    // and start stays where it is.
                    val lastNewLineIndex = content.lastIndexOf('\n', start - 1)
                    if (lastNewLineIndex != -1) {
                        start = lastNewLineIndex + 1
                    }
                }
                // 设置段落的行边距
                spannableStringBuilder.setSpan(
                    LeadingMarginSpan.Standard(paragraphHeight, 0),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 更新开始位置为下一段落的开始
                start = end + 2
            }

        }
    }


    override fun bindCustomItem(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only ReadViewHolder instances are bound; any other holder is left untouched.
        val item = items[position]
        if (holder is ReadViewHolder) {
            holder.bind(item, position)

        }
    }

    private var OnAppunlockClickListenr: OnAppClickListener? = null
    private var OnApprechargeClickListenr: OnAppClickListener? = null

    fun setunlockNow(onAppClickListener: OnAppClickListener) {
       this.OnAppunlockClickListenr = onAppClickListener
    }

    fun setRechargeBtn(onAppClickListener: OnAppClickListener) {
        OnApprechargeClickListenr = onAppClickListener
    }
    /**
     * Every row uses view type 0, so one holder type serves the whole list.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }
}
