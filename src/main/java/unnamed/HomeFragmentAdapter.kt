/*
 * Renders a list of DataListBean modules as rows of eight layouts, most of which hold a nested
 * RecyclerView with its own child adapter. getItemType turns each module_style into a ViewType,
 * createCustomViewHolder inflates the matching data-binding layout, and bindCustomItem picks the
 * holder's bind by the holder's class. Each bind first pushes the bean into the row binding, then
 * sets up the child list, its spacing decoration and click handlers. The handlers open
 * SecondCategoryActivity or AudioDetailActivity with a page_fr string built from channel_name and
 * the module title. channel_name and selectTagPos are shared by all rows, so setchannel_name has
 * to run before rows bind for child adapters to get the right page_fr.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gw.listen.free.AppApplication
import com.gw.listen.free.adapter.BannerAdapter
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.DataListBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverlListBeanAudioAudio
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.ItemHomeBannerBinding
import com.gw.listen.free.databinding.ItemHomeType1x2Binding
import com.gw.listen.free.databinding.ItemHomeType1x3Binding
import com.gw.listen.free.databinding.ItemHomeType1xnBinding
import com.gw.listen.free.databinding.ItemHomeType2xnBinding
import com.gw.listen.free.databinding.ItemHomeType2xnPlayBinding
import com.gw.listen.free.databinding.ItemHomeType3xnBinding
import com.gw.listen.free.databinding.ItemHomeTypeRankBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.mine.SecondCategoryActivity
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.view.AppRectangleIndicator
import com.lib.common.util.LogUtils
import com.youth.banner.listener.OnBannerListener
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus

/**
 * context is used to build child adapters and layout managers and to call startActivity from the
 * click listeners. items goes to the base class and is read back by position in getItemType and
 * bindCustomItem.
 */
class HomeFragmentAdapter(
    private val context: Context,
    items: List<DataListBean>
) : MultiTypeAdapter<DataListBean>(items) {

    /**
     * Index of the chosen tag in the rank row, shared by every TypeRankViewHolder. The tag click
     * listener sets it, and each rebind reads it to pick which ranking_novellist entry to show and
     * where to scroll the tag strip. It starts at 0, the first tag.
     */
    var selectTagPos: Int = 0
    /**
     * Second argument of every PageEvent.filterStr call here; it stays empty until setchannel_name
     * runs.
     */
    private var channel_name: String = ""

    /**
     * Nothing is rebound here. Child adapters and the 1xn header listener keep the page_fr they
     * got at bind time. Only the click handlers that call filterStr inside the click pick up the
     * new name.
     */
    fun setchannel_name(channel_name: String) {
        this.channel_name = channel_name
    }

    /**
     * module_style -1 selects the rank row, and 1 to 7 select TYPE_1 to TYPE_7. Any other style,
     * such as 0 or 8, falls back to TYPE_6, the same as style 6. Example: style 2 gives TYPE_2,
     * which createCustomViewHolder turns into a Type3x1ViewHolder.
     */
    override fun getItemType(position: Int): Int {
        return when (items[position].module_style) {
            -1 -> ViewType.TYPE_rank.value
            1 -> ViewType.TYPE_1.value
            2 -> ViewType.TYPE_2.value
            3 -> ViewType.TYPE_3.value
            4 -> ViewType.TYPE_4.value
            5 -> ViewType.TYPE_5.value
            6 -> ViewType.TYPE_6.value
            7 -> ViewType.TYPE_7.value
            else -> ViewType.TYPE_6.value
        }
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the row view
     * itself. Type numbers and holder names do not follow the same pattern: TYPE_1 is the banner,
     * TYPE_2 the 1x3 layout in Type3x1ViewHolder, TYPE_3 the 3xn layout, TYPE_4 the 1x2 layout,
     * TYPE_5 the 1xn layout, TYPE_6 the 2xn layout and TYPE_7 the 2xn play layout.
     */
    override fun createCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder{
        return when (viewType) {
            ViewType.TYPE_1.value -> {
                val binding = ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TypeBannerViewHolder(binding)
            }

            ViewType.TYPE_2.value -> {
                val binding =
                    ItemHomeType1x3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                Type3x1ViewHolder(binding)
            }

            ViewType.TYPE_3.value -> {
                val binding =
                    ItemHomeType3xnBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                Type3xnViewHolder(binding)
            }

            ViewType.TYPE_4.value -> {
                val binding =
                    ItemHomeType1x2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                Type1x2ViewHolder(binding)
            }

            ViewType.TYPE_5.value -> {
                val binding =
                    ItemHomeType1xnBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                Type1xnViewHolder(binding)
            }

            ViewType.TYPE_6.value -> {
                val binding =
                    ItemHomeType2xnBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                Type2xnViewHolder(binding)
            }
            ViewType.TYPE_7.value -> {
                val binding =
                    ItemHomeType2xnPlayBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                Type2xnVideoViewHolder(binding)
            }

            ViewType.TYPE_rank.value -> {
                val binding =
                    ItemHomeTypeRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TypeRankViewHolder(binding)
            }

            else -> {
                // Falls back to the 2xn row, matching the default branch of getItemType.
                val binding =
                    ItemHomeType2xnBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                Type2xnViewHolder(binding)
            }
        }
    }

    /**
     * Dispatch is by holder class, not viewType, so the holder created for a type decides which
     * bind runs. A holder of any other class is left unbound. Only the banner bind does not take
     * the position.
     */
    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        when (holder) {
            is Type3x1ViewHolder -> {
                holder.bind(bean, position)
            }

            is TypeBannerViewHolder -> {
                holder.bind(bean)
            }

            is Type1xnViewHolder -> {
                holder.bind(bean, position)
            }

            is Type2xnViewHolder -> {
                holder.bind(bean, position)
            }

            is Type1x2ViewHolder -> {
                holder.bind(bean, position)
            }

            is TypeRankViewHolder -> {
                holder.bind(bean, position)
            }

            is Type3xnViewHolder -> {
                holder.bind(bean, position)
            }

            is Type2xnVideoViewHolder -> {
                holder.bind(bean, position)
            }
        }
    }

    /**
     * Shows the first entry of novel_list as a large book card and the remaining entries in a
     * three-column grid below it.
     */
    inner class Type3x1ViewHolder(private val binding: ItemHomeType1x3Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean, position: Int) {


            // setItemType1x3 hands the module to the layout. executePendingBindings applies it at
            // once instead of on the next frame, so the header text is in place before the early
            // returns below.
            binding.setItemType1x3(item)
            binding.executePendingBindings()

            // Returning here leaves the header bound from item. The book card and childRv are
            // hidden, and the "all" click listener is cleared.
            if (item.novel_list == null || item.novel_list.size == 0) {
                binding.bookLayouot.visibility = View.GONE
                binding.childRv.visibility = View.GONE
                binding.all.setOnClickListener(null)
                return
            }
            // Set visible again because an earlier bind of this recycled holder may have hidden
            // it.
            binding.bookLayouot.visibility = View.VISIBLE

            val audio = item.novel_list[0]
            // A null first entry returns before any card field, grid or listener is set for this
            // module.
            if (audio == null) {
                return
            }
            GlideUtil.setImageMedium(binding.bookCover, audio.novel_cover)
            binding.bookName.text = audio.novel_name
            binding.introduction.text = audio.novel_intro
            binding.author.text = audio.author_name
            // The shown play count is the sum of play_num and play_num1, formatted by
            // AppUtils.formatNumber.
            binding.playNum.text = AppUtils.formatNumber(audio.play_num +audio.play_num1)
            // announcer_name is turned into its string form and all square brackets are removed.
            // Example: a value printed as [A, B] shows as A, B.
            binding.playerAuthor.text = audio.announcer_name.toString().replace("[","").replace("]","").replace("[","").replace("]","")
            // Entries from index 1 onward fill the grid, and with a single entry the grid is
            // hidden. Example: five entries give one card and a four-item grid.
            if (item.novel_list.size > 1) {
                val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
                // toMutableList copies the sublist, so the child adapter holds its own list rather
                // than a view backed by novel_list.
                val list = item.novel_list.subList(1, item.novel_list.size).toMutableList()
                val adapter = HomeChildAdapter(context, list)
                adapter.setpage_fr(page_fr)
                // A new GridLayoutManager and child adapter are created on every bind, replacing
                // whatever the recycled holder held.
                binding.childRv.layoutManager =
                    GridLayoutManager(context, 3)
                binding.childRv.adapter = adapter
                binding.childRv.visibility = View.VISIBLE
            } else {
                binding.childRv.visibility = View.GONE
            }
            // page_fr is computed inside the click, so it uses channel_name as it is at click
            // time.
            binding.all.setOnClickListener {
                val intent = Intent(context, SecondCategoryActivity::class.java)
                intent.putExtra("moduleid", item.module_id)
                intent.putExtra("module_title", item.module_title)

                val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
                intent.putExtra("page_fr", page_fr)

                context.startActivity(intent)
            }
            // audio is captured from this bind, so the card opens the detail page of the first
            // entry of the module bound at that moment.
            binding.bookLayouot.setOnClickListener {
                val intent = Intent(context, AudioDetailActivity::class.java)
                intent.putExtra("novelid", audio.novel_id)

                val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
                intent.putExtra("page_fr", page_fr)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Lays out all of novel_list in a horizontally scrolling grid three rows high, through
     * HomeChildNewBookAdapter.
     */
    inner class Type3xnViewHolder(private val binding: ItemHomeType3xnBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean, position: Int) {
            binding.setItemType3xn(item)
            binding.executePendingBindings()


            // Unlike the 1x3 row, an empty novel_list still leaves childRv visible, with no
            // children.
            val list = item.novel_list.toMutableList()
            val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
            val adapter = HomeChildNewBookAdapter(context, list)
            adapter.setpage_fr(page_fr)
            // In a HORIZONTAL GridLayoutManager the span count is the number of rows. Items fill a
            // column top to bottom before moving right, so adapter position p sits in row p % 3.
            binding.childRv.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
            // A recycled holder keeps its decorations across binds, so the decoration is added
            // only on the first bind. Adding it again would stack the offsets.
            if(binding.childRv.itemDecorationCount == 0){
                binding.childRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // dip2px converts dp to pixels through the application instance, not the
                        // row's context.
                        val normalX: Int = UIUtil.dip2px(AppApplication.instance,15.0)
                        val normalY: Int = UIUtil.dip2px(AppApplication.instance,24.0)
                        // With three rows per column, (p + 1) % 3 == 0 marks the bottom row.
                        // Positions 2, 5 and 8 get a 24dp bottom offset and all others 15dp.
                        // Example: p = 4 is a middle row, so its bottom offset is 15dp.
                        val haveY = if((parent.getChildAdapterPosition(view) +1)%3 == 0){  normalY }else{ normalX }
                        if (parent.getChildAdapterPosition(view) % 2 == 0 || parent.getChildAdapterPosition(
                                view
                            ) % 1 == 0 || parent.getChildAdapterPosition(view) % 2 == 0
                        ) {
                            outRect.set(normalX, 0, 0, haveY)
                        } else {
                            outRect.set(0, 0, normalX, haveY)
                        }
                    }
                })
            }

            // Opens the full category page for this module and recomputes page_fr when clicked.
            binding.all.setOnClickListener(View.OnClickListener {
                val intent = Intent(context, SecondCategoryActivity::class.java)
                intent.putExtra("moduleid", item.module_id)
                intent.putExtra("module_title", item.module_title)
                val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
                intent.putExtra("page_fr", page_fr)
                context.startActivity(intent)
            })

            // The adapter is set only after the layout manager and decoration are in place.
            binding.childRv.adapter = adapter
            binding.childRv.visibility = View.VISIBLE
        }
    }

    /**
     * Shows novel_list in one horizontally scrolling row through HomeChild1x2Adapter.
     */
    inner class Type1x2ViewHolder(private val binding: ItemHomeType1x2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean, position: Int) {


            // The 1x2 layout is bound through setItemType1xn, the same setter name the 1xn and
            // rank layouts use.
            binding.setItemType1xn(item)
            binding.executePendingBindings()

            val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
            val list = item.novel_list.toMutableList()
            val adapter = HomeChild1x2Adapter(context, list)
            adapter.setpage_fr(page_fr)
            binding.childRv.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            if(binding.childRv.itemDecorationCount == 0){
                binding.childRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // The cast relies on the LinearLayoutManager set in this bind. itemCount
                        // is read at each measurement, so the last-item check follows the current
                        // adapter size.
                        val manager = parent.layoutManager as LinearLayoutManager
                        // Edge items get 15dp on their outer side and 5dp inside, and middle items
                        // 5dp on each side, so neighbours sit 10dp apart. Example: with 4 items,
                        // item 0 gets left 15 and right 5, items 1 and 2 get 5 and 5, and item 3
                        // gets 5 and 15. A single item takes only this first branch.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.set(
                                UIUtil.dip2px(AppApplication.instance,15.0), 0, UIUtil.dip2px(
                                    AppApplication.instance,5.0
                                ), 0
                            )
                        } else if (parent.getChildAdapterPosition(view) == manager.itemCount - 1) {
                            outRect.set(
                                UIUtil.dip2px(
                                    AppApplication.instance,5.0
                                ), 0, UIUtil.dip2px(AppApplication.instance,15.0), 0
                            )
                        } else {
                            val space = UIUtil.dip2px(AppApplication.instance,5.0)
                            outRect.set(space, 0, space, 0)
                        }
                    }
                })
            }


            binding.all.setOnClickListener(View.OnClickListener {
                val intent = Intent(context, SecondCategoryActivity::class.java)
                intent.putExtra("moduleid", item.module_id)
                intent.putExtra("module_title", item.module_title)
                val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
                intent.putExtra("page_fr", page_fr)
                context.startActivity(intent)
            })
            binding.childRv.adapter = adapter
            binding.childRv.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same horizontal single-row layout and spacing as Type1x2ViewHolder, but through
     * HomeChild3xnAdapter and with an early return on an empty list.
     */
    inner class Type1xnViewHolder(private val binding: ItemHomeType1xnBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean, position: Int) {


            binding.setItemType1xn(item)
            binding.executePendingBindings()

            // An empty list keeps only the header binding: the grid is hidden and the "all"
            // click listener cleared.
            if (item.novel_list.isEmpty()) {
                binding.childRv.visibility = View.GONE
                binding.all.setOnClickListener(null)
                return
            }

            // page_fr is computed once here and captured by the click listener below. A later
            // setchannel_name changes what this header click sends only after the row is bound
            // again.
            val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())

            val list = item.novel_list.toMutableList()
            val adapter = HomeChild3xnAdapter(context, list)
            adapter.setpage_fr(page_fr)
            binding.childRv.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            if(binding.childRv.itemDecorationCount == 0){
                binding.childRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val manager = parent.layoutManager as LinearLayoutManager
                        // The spacing is the same as in the 1x2 row: 15dp at the outer ends and
                        // 10dp between neighbours.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.set(
                                UIUtil.dip2px(AppApplication.instance,15.0), 0, UIUtil.dip2px(
                                    AppApplication.instance,5.0
                                ), 0
                            )
                        } else if (parent.getChildAdapterPosition(view) == manager.itemCount - 1) {
                            outRect.set(
                                UIUtil.dip2px(
                                    AppApplication.instance,5.0
                                ), 0, UIUtil.dip2px(AppApplication.instance,15.0), 0
                            )
                        } else {
                            val space = UIUtil.dip2px(AppApplication.instance,5.0)
                            outRect.set(space, 0, space, 0)
                        }
                    }
                })
            }


            binding.all.setOnClickListener(View.OnClickListener {
                val intent = Intent(context, SecondCategoryActivity::class.java)
                intent.putExtra("moduleid", item.module_id)
                intent.putExtra("module_title", item.module_title)
                intent.putExtra("page_fr", page_fr)
                context.startActivity(intent)
            })

            binding.childRv.adapter = adapter
            binding.childRv.visibility = View.VISIBLE
        }
    }

    /**
     * Shows novel_list in a two-column staggered grid, so cards of different heights pack without
     * aligned rows.
     */
    inner class Type2xnViewHolder(private val binding: ItemHomeType2xnBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean, position: Int) {
            binding.setItemType2xn(item)
            binding.executePendingBindings()

            // Both a null and an empty novel_list hide childRv and return, keeping only the header
            // binding.
            if (item.novel_list == null || item.novel_list.size == 0) {
                binding.childRv.visibility = View.GONE
                return
            }
            if (item.novel_list.isEmpty()) {
                return
            }
            val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
            val list = item.novel_list.toMutableList()
            val adapter = HomeChild2xnAdapter(context, list)
            adapter.setpage_fr(page_fr)

            // Span 2 with VERTICAL orientation gives two columns. This row adds no item
            // decoration.
            binding.childRv.layoutManager =
                StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

            binding.childRv.adapter = adapter
            binding.childRv.visibility = View.VISIBLE
        }
    }

    /**
     * Shows tv_list as a two-column grid of PlayInfoBean items, with vertical offsets between
     * rows.
     */
    inner class Type2xnVideoViewHolder(private val binding: ItemHomeType2xnPlayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean, position: Int) {
            binding.setItemType2xn(item)
            binding.executePendingBindings()

            // This row uses tv_list rather than novel_list. An empty or null list hides the grid
            // and the title, then returns.
            val tvList: List<PlayInfoBean>? = item.tv_list
            if (tvList == null || tvList.size == 0) {
                binding.childRv.visibility = View.GONE
                binding.moduleTitle.visibility = View.GONE
                return
            }
            // This child adapter gets no page_fr, unlike the novel rows.
            val list = item.tv_list.toMutableList()
            val adapter = HomeChild2xnPlayAdapter(context, list)
            binding.childRv.layoutManager =
                GridLayoutManager(context, 2)
            binding.childRv.adapter = adapter
            binding.childRv.visibility = View.VISIBLE
            binding.moduleTitle.visibility = View.VISIBLE

            // Added after the adapter is set, but still only on the first bind of this
            // RecyclerView, so offsets do not pile up on rebinds.
            if(binding.childRv.itemDecorationCount == 0){
                binding.childRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val foot= UIUtil.dip2px(AppApplication.instance,12.0)
                        val manager = parent.layoutManager
                        // Offsets are set only while the layout manager is a GridLayoutManager.
                        // Otherwise outRect keeps the values RecyclerView passed in.
                        if (manager is GridLayoutManager) {
                            val position = parent.getChildAdapterPosition(view)
                            // state.itemCount is the adapter's current count, not the size of the
                            // list captured at bind.
                            val itemCount = state.itemCount

                            // 2 是列数
                            val row = position / 2
                            // maxRow is the index of the last row, with an odd count rounded up.
                            // Example: 5 items give (5 + 1) / 2 - 1 = 2, so position 4 is in the
                            // last row. 4 items give 1.
                            val maxRow = (itemCount + 1) / 2 - 1
                            // 左右间距
                            outRect.left = 0
                            outRect.right = 0
                            // Row 0 is tested first, so when the grid has one row (one or two
                            // items) that row gets no vertical offsets. Example: with 6 items, row
                            // 1 gets 12dp top and bottom and row 2 gets 12dp top only.
                            if ( row == 0) {
                                //第一行, 上下间距都为0
                                outRect.top = 0
                                outRect.bottom = 0
                            } else if (row == maxRow) {
                                //最后一行, 上间距12dp, 下间距0
                                outRect.top = foot
                                outRect.bottom = 0
                            } else {
                                //中间的行, 上间距12dp, 下间距12dp
                                outRect.top = foot
                                outRect.bottom = foot
                            }
                        }
                    }
                })
            }

        }
    }

    /**
     * Shows a strip of ranking tags and, below it, the ranking for the tag at selectTagPos.
     * Tapping a tag stores its index and rebinds this row through notifyItemChanged.
     */
    inner class TypeRankViewHolder(private val binding: ItemHomeTypeRankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean, position: Int) {
            binding.setItemType1xn(item)
            binding.executePendingBindings()

            // Indexed by the tag position selectTagPos, so its entries are read in the same order
            // as ranking_class.
            val ranking_novellist = item.ranking_novellist
            // Everything after the header binding depends on ranking_class being non-null and
            // non-empty.
            if (item.ranking_class != null && item.ranking_class.size != 0) {

                val list = item.ranking_class.toMutableList()
                val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())

                val adapter = HomeChildTagAdapter(context, list)
                adapter.setpage_fr(page_fr)
                // Tells the tag adapter which tag to draw as selected.
                adapter.selectRankPos = selectTagPos
                val linearLayoutManager = LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false
                )
                binding.tagRv.layoutManager = linearLayoutManager
                // Scrolls the strip so the selected tag sits at the left edge, with offset 0, on
                // each rebind.
                linearLayoutManager.scrollToPositionWithOffset(selectTagPos, 0)
                binding.tagRv.adapter = adapter

                // Besides opening the category page, posts an EventBusBean with "homePos" and
                // "rank" on the default EventBus.
                binding.all.setOnClickListener(View.OnClickListener {
                    val intent = Intent(context, SecondCategoryActivity::class.java)
                    intent.putExtra("moduleid", item.module_id)
                    intent.putExtra("module_title", item.module_title)
                    val clickPageFr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
                    intent.putExtra("page_fr", clickPageFr)
                    context.startActivity(intent)
                    LogUtils.errorInfo(">>>>>>>>>>>>>setOnClickListener>>")
                    EventBus.getDefault()
                        .post(EventBusBean("homePos","rank"))
                })

                // Returning here keeps the tags and the all listener but skips the tag listener
                // and the ranking grid, so tags cannot change the selection when there is no
                // ranking data.
                if (ranking_novellist == null || ranking_novellist.size == 0) return
                // The listener writes the adapter-wide selectTagPos and calls notifyItemChanged
                // with the position this bind received. The rebind then picks the new ranking and
                // scroll position.
                adapter.setTagOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(view: View?, pos: Int) {
                        LogUtils.errorInfo(">>>>>>>>>>>>>onItemClick>>$pos")
                        selectTagPos = pos
                        notifyItemChanged(position)
                    }
                })

                //当前选中标签的排行数据
                val rankList = ranking_novellist[selectTagPos.coerceAtMost(ranking_novellist.size - 1)].novel_list.toMutableList()
                // rankList was taken after capping selectTagPos at the last ranking index, so a
                // tag beyond ranking_novellist shows the last ranking. Example: with 3 rankings
                // and selectTagPos 5, index 2 is used.
                val rankAdapter = HomeChildRankAdapter(context, rankList)
                rankAdapter.setpage_fr(page_fr)
                // Three rows scrolling sideways, with the same geometry and offsets as the 3xn
                // row.
                binding.childRv.layoutManager =
                    GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)

                // A decoration is added only when the RecyclerView has none yet, so repeated
                // rebinds after tag taps do not stack offsets.
                if(binding.childRv.itemDecorationCount == 0){
                    binding.childRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            val normalX: Int = UIUtil.dip2px(AppApplication.instance,15.0)
                            val normalY: Int = UIUtil.dip2px(AppApplication.instance,24.0)
                            val haveY = if((parent.getChildAdapterPosition(view) +1)%3 == 0){  normalY }else{ normalX }
                            if (parent.getChildAdapterPosition(view) % 2 == 0 || parent.getChildAdapterPosition(
                                    view
                                ) % 1 == 0 || parent.getChildAdapterPosition(view) % 2 == 0
                            ) {
                                outRect.set(normalX, 0, 0, haveY)
                            } else {
                                outRect.set(0, 0, normalX, haveY)
                            }
                        }
                    })
                }

                binding.childRv.adapter = rankAdapter
                binding.childRv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Feeds novel_list to a carousel, turns off nested scrolling on its inner list, and opens the
     * detail page of the tapped entry.
     */
    inner class TypeBannerViewHolder(private val binding: ItemHomeBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean) {
            binding.setItemTypeBanner(item)
            binding.executePendingBindings()

            // A new BannerAdapter with this module's novel_list is set on every bind.
            binding.banner.setAdapter(BannerAdapter(item.novel_list))

            // 获取Banner内部的ViewPager2实例
            val viewPager2 = binding.banner.viewPager2

            // 查找RecyclerView子视图，并禁用嵌套滚动
            val recyclerView = viewPager2.children.firstOrNull { it is RecyclerView } as? RecyclerView
            // With nested scrolling off, swipes on the carousel are not passed to the outer list
            // as nested scrolls. setHasFixedSize tells the inner list that its size does not
            // depend on its contents. If no RecyclerView child is found, both calls are skipped.
            recyclerView?.isNestedScrollingEnabled = false
            recyclerView?.setHasFixedSize(true)

            binding.banner.setOnBannerListener(object : OnBannerListener<NoverlListBeanAudioAudio> {
                override fun OnBannerClick(
                    data: NoverlListBeanAudioAudio?,
                    position: Int
                ) {
                    val intent = Intent(context, AudioDetailActivity::class.java)
                    intent.putExtra("novelid", data?.novel_id)
                    // page_fr is computed when the banner is tapped, using channel_name as it is
                    // then.
                    val page_fr = PageEvent.filterStr("index", channel_name.toString(), item.module_title.toString())
                    intent.putExtra("page_fr", page_fr)
                    context.startActivity(intent)
                }
            })
            // A new indicator, with linear start and decelerating end interpolation, is built and
            // set on every bind.
            val indicator = AppRectangleIndicator(context)
            indicator.startInterpolator = LinearInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2f)
            binding.banner.setIndicator(indicator)
            // context is cast to LifecycleOwner here, so the adapter must be built with an
            // Activity or other LifecycleOwner as its context, or binding a banner row throws
            // ClassCastException. This ties the banner to that lifecycle, not to the row's own
            // attach and detach.
            binding.banner.addBannerLifecycleObserver(context as LifecycleOwner)
        }
    }

}
