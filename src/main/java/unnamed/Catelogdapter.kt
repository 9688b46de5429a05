/*
 * Lists a book's chapters in a RecyclerView with one row layout. Each row shows the chapter
 * number, file size, duration, date and listened percentage, and the selected chapter is
 * highlighted. The host sets the novel id and the selected chapter id, and each bind reads them
 * together with the shared audio player state and a per-chapter cache keyed by novel id and
 * chapter id. Duration strings pass through parseTimeToMilliseconds and then
 * formatMillisecondsToMinutesAndSeconds, and cached progress passes through
 * getPlayPercentageString. Tapping a row opens the player screen for that chapter and posts an
 * event on the default EventBus.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gw.listen.free.R
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ItemCatelogBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.player.AudioActivity
import com.gw.listen.free.utils.CacheUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus

class Catelogdapter (
    private val context: Context,
    items: MutableList<ChapterListPlayBean>
) : MultiTypeAdapter<ChapterListPlayBean>(items) {
    /**
     * Compared with each row's chapter_id in bind to decide which row is highlighted.
     */
    private var selectchapterid: String? = null
    private var bean: NoverInfoPlayBean? = null
    /**
     * Passed to the player screen, and used as the first half of the progress cache key.
     */
    private var novelid: String? = ""
    private var page_fr :String = ""
    fun setpage_fr(page_fr : String){
        this.page_fr = page_fr
    }

    /**
     * Stores the selection and rebinds every row, so the old highlight is cleared and the new one
     * is drawn.
     */
    fun selectChapterId(chapterid: String?) {
        selectchapterid = chapterid
        notifyDataSetChanged()
    }
    /**
     * Stores the selection without notifying, so visible rows keep their old highlight until
     * something else rebinds them.
     */
    fun selectChapterId1(chapterid: String?) {
        selectchapterid = chapterid
    }

    fun setNovelid(novelid: String?) {
        this.novelid = novelid
    }

    fun setNoverInfoPlayBean(bean: NoverInfoPlayBean?) {
        this.bean = bean
    }

    /**
     * Always returns view type 0, so every row uses ReadViewHolder.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCatelogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        if (holder is ReadViewHolder) {
            holder.bind(bean, position)
        }
    }

    inner class ReadViewHolder(private val binding: ItemCatelogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ChapterListPlayBean, position: Int) {
            binding.itemCategory = itemData
            binding.executePendingBindings()//刷新数据
            // The selected row swaps its number for the playing image. INVISIBLE on index keeps
            // its space, while GONE on playstatus removes it from the layout.
            if (itemData.chapter_id == selectchapterid) {
                binding.tvName.setTextColor(context.resources.getColor(R.color.color_DE4C11))
                binding.playing.visibility = View.VISIBLE
                binding.index.visibility = View.INVISIBLE
                binding.playstatus.visibility = View.GONE
                // The player state is read only at bind time, so the image changes only when the
                // row is rebound.
                if (AudioPlayer.getInstance(context).isPlaying) {
                    checkPlayAnimation(true, binding.playing)
                } else {
                    checkPlayAnimation(false, binding.playing)
                }
            } else {
                binding.tvName.setTextColor(context.resources.getColor(R.color.color_333))
                checkPlayAnimation(false, binding.playing)
                binding.playing.visibility = View.INVISIBLE
                binding.index.visibility = View.VISIBLE
                binding.playstatus.visibility = View.VISIBLE
            }
            binding.index.text = itemData.chapter_several.toString()
            binding.tvSize.text = "" + itemData.filesize
            val milliseconds: Long = parseTimeToMilliseconds(itemData.duration)
            val formattedTime: String = formatMillisecondsToMinutesAndSeconds(milliseconds)
            binding.tvTime1.text = formattedTime + ""
            // This text is overwritten below by the listened percentage.
            binding.playstatus.text = formattedTime + ""
            binding.tvDate.text = (timestampToDateTime(itemData._add_time))

            //已听进度获取
            val cachedChapter: ChapterListPlayBean? = CacheUtil.getchapterData(novelid+"-"+itemData.chapter_id)
            // Without a cached entry the row shows 0%. With one, the cached user_history_crate is
            // measured against this item's duration_second.
            if (cachedChapter != null) {
                val currentProgress = cachedChapter.user_history_crate
                val totalDuration = itemData.duration_second
                val playPercentage = getPlayPercentageString(currentProgress, totalDuration)
                binding.playstatus.text = ("已听" + playPercentage)
            } else {
                binding.playstatus.text = ("已听" + "0%")
            }
            val ref = PageEvent.filterStr("detail", "list", "1")

            // Opens the player for this chapter first, then posts the AddListenNovelHistory event.
            binding.root.setOnClickListener { v ->
                val intent = Intent(context, AudioActivity::class.java)
                intent.putExtra("novelid", novelid)
                intent.putExtra("updata", true)
                intent.putExtra("page_fr",ref)
                intent.putExtra("chapter_id", itemData.chapter_id)
                context.startActivity(intent)
                //刷新播放列表
                EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
            }
        }
    }

    /**
     * 检查播放动画
     */
    fun checkPlayAnimation(play: Boolean, imageview: ImageView) {
        // Loads ic_play through Glide when playing and ic_home_lib otherwise.
        if (play) {
            Glide.with(context).load(R.drawable.ic_play).into(imageview)
        } else {
            Glide.with(context).load(R.drawable.ic_home_lib).into(imageview)
        }
    }

    /**
     * Takes a Unix time in seconds, multiplies it by 1000 for Date, and formats it as
     * year.month.day in the device's default time zone and locale.
     */
    fun timestampToDateTime(timestampSeconds: Long): String {
        // 将时间戳从秒转换为毫秒
        val timestampMillis = timestampSeconds * 1000

        // 创建Date对象
        val date = Date(timestampMillis)

        // 创建SimpleDateFormat对象并设置日期时间格式
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        // 格式化Date对象为日期时间字符串
        return sdf.format(date)
    }

    /**
     * Accepts MM:SS or HH:MM:SS, so "4:05" gives 245000 and "01:02:03" gives 3723000. Null or
     * blank input, any other number of parts, and non-numeric parts all give 0.
     */
    fun parseTimeToMilliseconds(timeString: String?): Long {
        if (timeString.isNullOrBlank()) return 0L

        val parts = timeString.split(":")
        return try {
            when (parts.size) {
                2 -> { // 处理 MM:SS
                    val minutes = parts[0].toLong()
                    val seconds = parts[1].toLong()
                    (minutes * 60 * 1000) + (seconds * 1000)
                }

                3 -> { // 处理 HH:MM:SS
                    val hours = parts[0].toLong()
                    val minutes = parts[1].toLong()
                    val seconds = parts[2].toLong()
                    (hours * 3600 * 1000) + (minutes * 60 * 1000) + (seconds * 1000)
                }

                else -> 0L
            }
        } catch (e: NumberFormatException) {
            0L
        }
    }

    /**
     * Hours are folded into minutes, so 3723000 ms gives "62:03". Negative input gives "00:00".
     */
    fun formatMillisecondsToMinutesAndSeconds(milliseconds: Long): String {
        // 防止负数差异
        if (milliseconds < 0) {
            return "00:00"
        }

        // 计算总分钟和秒（小时计入分钟）
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        return String.format("%02d:%02d", minutes, remainingSeconds)

    }

    /**
     * Both arguments must use the same unit. For example, 50 of 200 gives "25%", and 97 of 100
     * gives "100%" because anything within 3 units of the end counts as finished. A zero or
     * negative total gives "0%".
     */
    fun getPlayPercentageString(currentProgress: Long, totalDuration: Long): String {
        // 防止除以零
        if (totalDuration <= 0) {
            return "0%"
        }

        // 计算百分比
        val percentage = (currentProgress.toFloat() / totalDuration.toFloat() * 100).roundToInt()

        //大于就当等于
        if (currentProgress + 3 >= totalDuration) {
            return "100%"
        }

        // 确保百分比不超过100
        val clampedPercentage = when {
            percentage > 100 -> 100
            else -> percentage
        }

        return "$clampedPercentage%"
    }
}
