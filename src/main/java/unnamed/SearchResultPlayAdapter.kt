/*
 * Shows search results in a list with one row type. Each row binds a PlayInfoBean through data
 * binding, then sets its tag labels, cover and name by hand, and opens VideoActivity when tapped.
 * createCustomViewHolder always builds a Type1ViewHolder and getItemType always returns 0, so
 * bindCustomItem always passes the bean at that position to Type1ViewHolder.bind.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.donkingliang.labels.LabelsView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.ItemSearchResultPlayBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.play.VideoActivity
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.StringUtils

class SearchResultPlayAdapter(private val context: Context, items: List<PlayInfoBean>) :
    MultiTypeAdapter<PlayInfoBean>(items) {

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchResultPlayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Type1ViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        when (holder) {
            is Type1ViewHolder -> holder.bind(bean, position)
        }
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    inner class Type1ViewHolder(private val binding: ItemSearchResultPlayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: PlayInfoBean, position: Int) {
            binding.itemChild2xn = itemData

            // Applies the bound bean to the views now rather than on the next frame, so the
            // binding is finished before the manual view settings below run.
            binding.executePendingBindings()
            var tag_text=itemData.tag_text
            // Both branches set visibility because holders are recycled; without the GONE branch,
            // a row reused from a tagged item would keep showing that item's old labels.
            if (!StringUtils.isEmpty(tag_text)){
                binding.labelTop.visibility=View.VISIBLE
                var tags: List<String>
                // A comma-separated value gives one label per part, e.g. "hot,new" becomes ["hot",
                // "new"]; a value without a comma becomes one label.
                if(tag_text!!.contains(",")){
                    tags=tag_text.split(",")
                }else{
                    tags=arrayListOf(tag_text)
                }
                binding.labelTop.setLabels(tags, object : LabelsView.LabelTextProvider<String?>{
                    override fun getLabelText(label: TextView?, position: Int, data: String?): CharSequence {
                        // A null label shows as empty text.
                        return data ?: ""                    }

                })
            } else{
                binding.labelTop.visibility=View.GONE
            }
            GlideUtil.setImageMedium(binding.bookCover, itemData.tv_image)
            binding.bookName.text = itemData.tv_name
            // Computed once per bind and captured by the click lambda, which sends it as "page_fr"
            // alongside tv_id as "novelid".
            var current_page_fr=PageEvent.filterStr("search","list","1")
            binding.root.setOnClickListener {

                val intent = Intent(context, VideoActivity::class.java).apply {
                    putExtra("novelid", itemData!!.tv_id)
                    putExtra("page_fr", current_page_fr)
                }
                context.startActivity(intent)
            }
        }
    }

}
