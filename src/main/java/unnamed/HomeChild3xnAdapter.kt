/*
 * Shows at most the first ten NoverlListBeanAudioAudio items as cover, name and combined play
 * count rows through MultiTypeAdapter. The row count comes from getItemCount, and each row is
 * built by Type1ViewHolder.bind. A tap opens AudioDetailActivity with the item's id and the
 * page_fr string, which the owner can set at any time through setpage_fr.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.NoverlListBeanAudioAudio
import com.gw.listen.free.databinding.ItemHomeChild3xnBinding
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil

class HomeChild3xnAdapter(
    private val context: Context,
    items: List<NoverlListBeanAudioAudio>
) : MultiTypeAdapter<NoverlListBeanAudioAudio>(items) {

    /**
     * Caps the visible rows at ten, for example 25 items give 10, 4 give 4 and an empty list gives
     * 0; positions past the cap are never bound.
     */
    override fun getItemCount(): Int {

        if(getItems().size>0){
            if (getItems().size>10){
                return 10
            }else{
                return  getItems().size
            }
        }else{
            return  0
        }


    }

    override fun getItemType(position: Int): Int {

        return 0

    }

    /**
     * Read when a row is tapped, not when it is bound, so calling setpage_fr after rows are shown
     * still changes what later taps send.
     */
    private var page_fr: String = ""

    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr
    }


    // Create your custom ViewHolder types.
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {




        val binding = ItemHomeChild3xnBinding.inflate(LayoutInflater.from(parent.context), parent, false)



        return Type1ViewHolder(binding) // return your ViewHolder object here.

    }

    // Bind the data to your custom ViewHolder types.
    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItems()[position]
        when (holder) {

            is Type1ViewHolder -> holder.bind(itemData , position) // bind your Type1ViewHolder object here
        }
    }


    inner class Type1ViewHolder(private val binding: ItemHomeChild3xnBinding) : RecyclerView.ViewHolder(binding .root) {



        fun bind(itemData: NoverlListBeanAudioAudio , position: Int) {
            // Bind your ViewHolder here
            binding.itemChild3xn = itemData
            // Applies the layout's binding expressions immediately so the explicit setText calls
            // below run after them.
            binding.executePendingBindings()


            GlideUtil.setImageMedium(binding.bookCover,itemData.novel_cover)
            binding.bookName.setText(itemData.novel_name)

            // The two play counters are added before formatting, so play_num1 = 120 and play_num =
            // 30 display the formatted value of 150.
            var playnum=itemData.play_num1+ itemData.play_num
            binding.playNum.setText(AppUtils.formatNumber(playnum))


            binding.root.setOnClickListener {

                var intent = Intent(
                    context,
                    AudioDetailActivity::class.java
                )
                // Extras carry the item's novel_id under "novelid" and the current page_fr under
                // "page_fr".
                intent.putExtra("novelid", itemData.novel_id)

                intent.putExtra("page_fr",page_fr)
                context.startActivity(intent)


            }





        }
    }




}
