/*
 * Shows every NoverlListBeanAudioAudio item as a row with a cover, an announcer line and a
 * combined play count, using MultiTypeAdapter. No getItemCount override is declared, so there is
 * no cap on how many items are shown. Type1ViewHolder.bind fills each row and sets a tap that
 * opens AudioDetailActivity with the item's id and the page_fr value set through setpage_fr.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.NoverlListBeanAudioAudio
import com.gw.listen.free.databinding.ItemHomeChildNewbookBinding
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil

class HomeChildNewBookAdapter(
    private val context: Context,
    items: List<NoverlListBeanAudioAudio>
) : MultiTypeAdapter<NoverlListBeanAudioAudio>(items) {


    /**
     * Read inside the click lambda at tap time, so setpage_fr may be called before or after rows
     * are bound.
     */
    private var page_fr: String = ""

    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr
    }




    /**
     * Always type 0, so one layout serves every row.
     */
    override fun getItemType(position: Int): Int {

        return 0

    }

    // Create your custom ViewHolder types.
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {



        val binding = ItemHomeChildNewbookBinding.inflate(LayoutInflater.from(parent.context), parent, false)



        return Type1ViewHolder(binding) // return your ViewHolder object here.

    }

    // Bind the data to your custom ViewHolder types.
    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItems()[position]
        when (holder) {

            is Type1ViewHolder -> holder.bind(itemData , position) // bind your Type1ViewHolder object here
        }
    }


    inner class Type1ViewHolder(private val binding: ItemHomeChildNewbookBinding) : RecyclerView.ViewHolder(binding .root) {



        fun bind(itemData: NoverlListBeanAudioAudio , position: Int) {
            // Bind your ViewHolder here
            binding.itemChild3x1 = itemData
            // Applies binding expressions immediately, before the explicit setText calls below.
            binding.executePendingBindings()

            GlideUtil.setImageMedium(binding.bookCover,itemData.novel_cover)

            // Sums both play counters before formatting; play_num = 40 and play_num1 = 2 show the
            // formatted value of 42.
            var num=itemData.play_num+itemData.play_num1
            binding.likes.setText(AppUtils.formatNumber(num))

            // Removes every '[' and ']' from announcer_name's string form, turning "[Ann]" into
            // "Ann".
            binding.playerAuthor.setText(itemData.announcer_name.toString().replace("[","").replace("]",""))

            binding.root.setOnClickListener {

                var intent = Intent(
                    context,
                    AudioDetailActivity::class.java
                )
                // The tap sends the row's novel_id as "novelid" and the page_fr field as
                // "page_fr".
                intent.putExtra("novelid", itemData.novel_id)
                intent.putExtra("page_fr",page_fr)

                context.startActivity(intent)


            }




        }
    }







}
