/*
 * Shows at most the first three NoverlListBeanAudioAudio items as cover, name and announcer rows
 * via MultiTypeAdapter. getItemCount sets how many positions are bound, and Type1ViewHolder.bind
 * fills each row and sets its tap handler. A tap opens AudioDetailActivity with the item's id and
 * the page_fr value last given to setpage_fr.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.NoverlListBeanAudioAudio
import com.gw.listen.free.databinding.ItemHomeChild1x3Binding
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.GlideUtil

class HomeChildAdapter(
    private val context: Context,
    items: List<NoverlListBeanAudioAudio>
) : MultiTypeAdapter<NoverlListBeanAudioAudio>(items) {
    /**
     * Read when a row is tapped, not at bind time, so a later setpage_fr call also reaches rows
     * already on screen.
     */
    private var page_fr: String = ""

    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr
    }


    /**
     * Caps the list at three rows, for example 7 items give 3, 2 give 2 and none give 0.
     */
    override fun getItemCount(): Int {

        if(getItems().size>0){
            if (getItems().size>3){
                return 3
            }else{
                return  getItems().size
            }
        }else{
            return  0
        }


    }

    /**
     * A single view type is used, so every row inflates the same binding.
     */
    override fun getItemType(position: Int): Int {

        return 0

    }

    // Create your custom ViewHolder types.
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {





        val binding = ItemHomeChild1x3Binding.inflate(LayoutInflater.from(parent.context), parent, false)



        return Type1ViewHolder(binding) // return your ViewHolder object here.

    }

    // Bind the data to your custom ViewHolder types.
    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItems()[position]
        when (holder) {

            is Type1ViewHolder -> holder.bind(itemData , position) // bind your Type1ViewHolder object here
        }
    }


    inner class Type1ViewHolder(private val binding: ItemHomeChild1x3Binding) : RecyclerView.ViewHolder(binding .root) {



        fun bind(itemData: NoverlListBeanAudioAudio , position: Int) {
            // Bind your ViewHolder here
            binding.itemChild3x1 = itemData
            // Forces pending binding expressions to run now, ahead of the explicit setText calls
            // below.
            binding.executePendingBindings()



            GlideUtil.setImageMedium(binding.bookCover,itemData.novel_cover)
            binding.bookName.setText(itemData.novel_name)
            // Removes every '[' and ']' from the string form of announcer_name, so "[Ann, Bo]" is
            // displayed as "Ann, Bo".
            binding.playerAuthor.setText(itemData.announcer_name.toString().replace("[","").replace("]",""))
            binding.root.setOnClickListener {

                var intent = Intent(
                    context,
                    AudioDetailActivity::class.java
                )
                // Extras pass the row's novel_id as "novelid" and the page_fr field as "page_fr".
                intent.putExtra("novelid", itemData.novel_id)

                intent.putExtra("page_fr",page_fr)
                context.startActivity(intent)


            }


        }
    }




}
