/*
 * Binds audio titles into rows that show cover, name, intro and announcer, and opens
 * AudioDetailActivity for the tapped title. All positions share one row type. bindCustomItem
 * passes each item to Type1ViewHolder.bind, which fills the data-bound layout and sets the click
 * handler. The source tag from setpage_fr goes along in the intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.NoverlListBeanAudioAudio
import com.gw.listen.free.databinding.ItemHomeChild2xnBinding
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.GlideUtil

class HomeChild2xnAdapter(
    private val context: Context,
    items: MutableList<NoverlListBeanAudioAudio>
) :
    MultiTypeAdapter<NoverlListBeanAudioAudio>(items) {
    /**
     * Empty until setpage_fr is called. The click listener reads this field when the click
     * happens, not when the row is bound, so a later call still reaches rows already on screen.
     */
    private var page_fr = ""

    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr

    }
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemHomeChild2xnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Type1ViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is Type1ViewHolder -> holder.bind(item, position)
        }
    }

    inner class Type1ViewHolder(private val binding: ItemHomeChild2xnBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: NoverlListBeanAudioAudio, position: Int) {
            binding.itemChild2xn = itemData
            binding.executePendingBindings()
            // The announcer value is turned into text and stripped of square brackets, so text
            // such as [A, B] shows as A, B.
            var player_author = itemData.announcer_name.toString()
            player_author = player_author.replace("[", "").replace("]", "")
            binding.playerAuthor.text = player_author
            GlideUtil.setImageMedium(binding.bookCover, itemData.novel_cover)
            binding.bookName.text = itemData.novel_name
            binding.introduction.text = itemData.novel_intro

            binding.root.setOnClickListener {
                val intent = Intent(context, AudioDetailActivity::class.java)
                intent.putExtra("novelid", itemData.novel_id)
                intent.putExtra("page_fr", page_fr) //来源页面
                context.startActivity(intent)
            }
        }
    }






    override fun getItemType(position: Int): Int {
        return 0
    }
}
