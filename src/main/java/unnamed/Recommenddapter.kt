/*
 * Shows recommended novels in a RecyclerView, one NoverInfoPlayBean per row and a single view
 * type. Each row shows its cover and announcer. Tapping a row opens AudioDetailActivity for that
 * novel_id with a detail page_fr tag, then posts an "AddListenNovelHistory" event on the default
 * EventBus.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ItemRecommendBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.GlideUtil

import org.greenrobot.eventbus.EventBus

class Recommenddapter(
    private val context: Context,
    items: MutableList<NoverInfoPlayBean>
) : MultiTypeAdapter<NoverInfoPlayBean>(items) {

    private var page_fr:String=""
    private var novelid:String?=""
    /**
     * bind builds its tag from its own local page_fr, so the value stored here does not reach the
     * detail intent.
     */
    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr
    }
    fun setNovelid(novelid: String?) {
        this.novelid = novelid
    }
    private var bean: NoverInfoPlayBean? = null
    fun setNoverInfoPlayBean(bean: NoverInfoPlayBean?) {
        this.bean = bean
    }
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecommendBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = items[position]
        if (holder is ReadViewHolder) {
            holder.bind(itemData,position)
        }
    }

    override fun getItemType(position: Int): Int = 0

    inner class ReadViewHolder(private val binding: ItemRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(itemData: NoverInfoPlayBean,position:Int) {
            binding.run {
                novelInfo=itemData
                // Flushes the binding before the cover and author are set by hand, so those later
                // assignments win.
                executePendingBindings()
                GlideUtil.setImageMedium(bookCover,itemData.novel_cover)
                // Removes every [ and ] from the string form, so "[A, B]" shows as "A, B".
                playerAuthor.text=itemData.announcer_name.toString().replace("[","").replace("]","")
               val  page_fr="list"
                val tagid:String="1"
                // Built once per bind from the fixed "list" and tag "1", so every row sends the
                // same page_fr.
                val detailPageFr= PageEvent.filterStr("detail",page_fr,tagid)
                root.setOnClickListener{
                    val intent = Intent(context, AudioDetailActivity::class.java)
                    intent.putExtra("novelid", itemData.novel_id)
                    intent.putExtra("page_fr",detailPageFr)
                    context!!.startActivity(intent)
                    // Posted after startActivity with an empty payload. Subscribers on the default
                    // bus get it for every tap.
                    EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))

                }

            }
        }
    }


}
