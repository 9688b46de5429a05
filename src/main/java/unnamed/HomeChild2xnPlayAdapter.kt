/*
 * Turns a list of PlayInfoBean items into one kind of RecyclerView row on top of MultiTypeAdapter.
 * The base class gets type 0 from getItemType, gets a holder from createCustomViewHolder, and
 * passes each position's item to Type1ViewHolder.bind. bind fills the cover, name, optional top
 * label and optional corner tag, then sets a tap that opens VideoActivity for that item.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.ItemHomeChild2xnPlayBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.play.VideoActivity
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.StringUtils

class HomeChild2xnPlayAdapter(
    private val context: Context,
    items: List<PlayInfoBean>
) : MultiTypeAdapter<PlayInfoBean>(items) {


    /**
     * Every position reports type 0, so all rows share one layout and createCustomViewHolder
     * ignores viewType.
     */
    override fun getItemType(position: Int): Int {

        return 0

    }

    // Create your custom ViewHolder types.
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {



        val binding = ItemHomeChild2xnPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)



        return Type1ViewHolder(binding) // return your ViewHolder object here.

    }

    // Bind the data to your custom ViewHolder types.
    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItems()[position]
        // Only Type1ViewHolder is matched; any other holder type would be left unbound.
        when (holder) {

            is Type1ViewHolder -> holder.bind(itemData , position) // bind your Type1ViewHolder object here
        }
    }


    inner class Type1ViewHolder(private val binding: ItemHomeChild2xnPlayBinding) : RecyclerView.ViewHolder(binding .root) {



        fun bind(itemData: PlayInfoBean , position: Int) {
            // Bind your ViewHolder here
            binding.itemChild2xn = itemData
            // Runs the layout's binding expressions now, not on the next frame, so they apply
            // before the explicit setText and visibility calls below.
            binding.executePendingBindings()

            // Both branches set visibility because holders are recycled; without the GONE branch,
            // a row reused from a tagged item would keep showing the old label.
            if(!StringUtils.isEmpty(itemData.tag_text))
            {
                binding.labelTop!!.visibility =View.VISIBLE
                var labels = ArrayList<String>()
                labels.add("${itemData.tag_text}")
                // The label list always holds exactly one entry, the tag text, and the provider
                // shows each label string as its own text.
                binding.labelTop.setLabels(labels, LabelsView.LabelTextProvider<String?> { label, position, data -> data ?: "" } as LabelsView.LabelTextProvider<String>)
            }else{
                binding.labelTop!!.visibility =View.GONE
            }
            // Only icon_switch equal to 1 shows the corner tag; any other value, such as 0 or 2,
            // hides it.
            if(itemData.icon_switch==1){
                binding.leftTag.visibility=View.VISIBLE
                binding.leftTag.setText(itemData.icon_words)
                binding.leftTag.setBackgroundColor(Color.parseColor(itemData.icon_color))
            }else{
                binding.leftTag .visibility=View.GONE
            }



            GlideUtil.setImageMedium(binding.bookCover, itemData.tv_image)
            binding.bookName.setText(itemData.tv_name)

            // Computed once per bind and captured by the click lambda below, so every tap on this
            // row sends the same value.
            val page_fr = PageEvent.filterStr("index","list","1");
            binding.root.setOnClickListener {

                var intent = Intent(
                    context,
                    VideoActivity::class.java
                )
                intent.putExtra("novelid", itemData.tv_id)
                intent.putExtra("page_fr", page_fr)
                context.startActivity(intent)


            }



        }
    }







}
