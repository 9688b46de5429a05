/*
 * Feeds a home-screen list in which each DataListBean is one module, and its module_style picks
 * the row layout: a banner, grids, horizontal strips or a ranking block. createCustomViewHolder
 * maps the style to a binding and a holder class. bindCustomItem then sends the item to that
 * holder's bind, which sets the binding variable, usually builds a child adapter over the module's
 * list, and for most rows wires clicks to SecondCategoryActivity or AudioDetailActivity. Those
 * screens and child adapters get a page_fr built from channel_name, so setchannel_name should run
 * before rows bind. The ranking row reads and writes the adapter's selectTagPos and rebinds itself
 * when a tag is tapped.
 */
package unnamed

import android.annotation.SuppressLint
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
import com.gw.listen.free.beans.NoverlListBeanAudioAudio
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.ItemBookHomeType2xnBinding
import com.gw.listen.free.databinding.ItemHomeBannerBinding
import com.gw.listen.free.databinding.ItemHomeType1x2Binding
import com.gw.listen.free.databinding.ItemHomeType1x3Binding
import com.gw.listen.free.databinding.ItemHomeType1xnBinding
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
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus

/**
 * context1 inflates nothing but serves as the layout-manager context, the activity launcher and,
 * in the banner row, the LifecycleOwner. It must therefore implement LifecycleOwner whenever a
 * banner row binds.
 */
class BookFragmentAdapter(
    private val context1: Context,
    items: List<DataListBean>
) : MultiTypeAdapter<DataListBean>(items) {

    /**
     * Shared by every rank row. TypeRankViewHolder reads it on bind, and a tag tap overwrites it
     * before rebinding that row.
     */
    var selectTagPos = 0//排行榜选中排行类型标识
    /**
     * Mixed into every page_fr string through PageEvent.filterStr. It stays empty until
     * setchannel_name is called.
     */
    private var channel_name:String = ""

    /**
     * Rows bound before this call keep page_fr strings built from the old value in their child
     * adapters, and Type1xnViewHolder also keeps one in its click handler. The other click
     * handlers rebuild page_fr at click time, so they see the new value.
     */
    fun setchannel_name(channel_name:String) {
        this.channel_name = channel_name
    }
    /**
     * The raw module_style is used as the view type, so it must equal one of the ViewType values
     * to get its own layout. Any other value falls to the else branch in createCustomViewHolder.
     */
    override fun getItemType(position: Int): Int {
        return items[position].module_style
    }

    /**
     * Inflates with attachToParent false because RecyclerView attaches the holder view itself.
     * TYPE_6 and every unmatched style both end up as Type2xnViewHolder on the book 2xn layout.
     */
    override fun createCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.TYPE_1.value -> {
                val binding =
                    ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TypeBannerViewHolder(binding)
            }

            ViewType.TYPE_2.value -> {
                val binding =
                    ItemHomeType1x3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                Type3x1ViewHolder(binding)
            }

            ViewType.TYPE_3.value -> {
                val binding =
                    ItemHomeType3xnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Type3xnViewHolder(binding)
            }

            ViewType.TYPE_4.value -> {
                val binding =
                    ItemHomeType1x2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                Type1x2ViewHolder(binding)
            }

            ViewType.TYPE_5.value -> {
                val binding =
                    ItemHomeType1xnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Type1xnViewHolder(binding)
            }
            ViewType.TYPE_6.value -> {
                val binding =
                    ItemBookHomeType2xnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Type2xnViewHolder(binding)
            }

            ViewType.TYPE_7.value -> {
                val binding =
                    ItemHomeType2xnPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Type2xnVideoViewHolder(binding)
            }

            ViewType.TYPE_rank.value -> {
                val binding =
                    ItemHomeTypeRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TypeRankViewHolder(binding)
            }

            else -> {
                // Fallback for module_style values without a branch, so such a module still
                // renders as the two-column book grid.
                val binding =
                    ItemBookHomeType2xnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Type2xnViewHolder(binding)
            }
        }
    }

    /**
     * Dispatches on the holder's runtime class rather than the view type, so both paths that
     * create Type2xnViewHolder share one bind. The banner holder is the only one whose bind takes
     * no position.
     */
    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        when (holder) {
            is Type3x1ViewHolder -> holder.bind(bean, position)
            is TypeBannerViewHolder -> holder.bind(bean)
            is Type1xnViewHolder -> holder.bind(bean, position)
            is Type2xnViewHolder -> holder.bind(bean, position)
            is Type1x2ViewHolder -> holder.bind(bean, position)
            is TypeRankViewHolder -> holder.bind(bean, position)
            is Type3xnViewHolder -> holder.bind(bean, position)
            is Type2xnVideoViewHolder -> holder.bind(bean, position)
        }
    }

    /**
     * Shows the module's first novel as a large card and the remaining novels in a three-column
     * grid below it. The card opens the detail screen and the all view opens the category screen.
     */
    inner class Type3x1ViewHolder(
        private val binding: ItemHomeType1x3Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DataListBean, position: Int) {
            binding.itemType1x3 = item
            // executePendingBindings applies the binding variable at once, so this recycled view
            // shows the new item before RecyclerView measures it rather than on a later frame.
            binding.executePendingBindings()
            // Nothing below runs when novel_list is null or empty, or when its first entry is
            // null. In those cases the header texts, child grid and click listeners are not
            // touched by this method.
            item.novel_list?.takeIf { it.isNotEmpty() }?.let { lists ->
                lists[0]?.let {audio->
                    GlideUtil.setImageMedium(binding.bookCover, audio.novel_cover)
                    binding.bookName.text = audio.novel_name
                    binding.introduction.text = audio.novel_intro
                    binding.author.text = audio.author_name
                    // Shows the sum of the two play counters, formatted by AppUtils.formatNumber.
                    binding.playNum.text = AppUtils.formatNumber(audio.play_num+audio.play_num1)
                    // Strips square brackets from announcer_name's string form, so a value
                    // printing as [A, B] shows as A, B.
                    binding.playerAuthor.text =
                        audio.announcer_name.toString().replace("[", "").replace("]", "").replace("[", "").replace("]", "")
                    // The first novel is already on the card, so the grid only appears when at
                    // least one more follows. With exactly one novel the grid is hidden, so a
                    // recycled holder does not keep an older grid.
                    if (item.novel_list.size>1){
                        val page_fr = PageEvent.filterStr("index",channel_name,item.module_title.toString())
                        // subList(1, size) drops the header novel. toMutableList copies the rest
                        // into a new list for the child adapter. For example, four novels give a
                        // three-item grid.
                        val childData = item.novel_list.subList(1, item.novel_list.size).toMutableList()
                        val childAdapter = HomeChildAdapter(context1, childData)
                        childAdapter.setpage_fr(page_fr)
                        binding.childRv.layoutManager = GridLayoutManager(context1, 3)
                        binding.childRv.adapter = childAdapter
                        binding.childRv.visibility = View.VISIBLE
                    }else{
                        binding.childRv.visibility = View.GONE
                    }

                    // Opens the category screen for this module, passing its id, its title and a
                    // page_fr rebuilt at click time.
                    binding.all.setOnClickListener {
                        val intent = Intent(context1, SecondCategoryActivity::class.java)
                        intent.putExtra("moduleid", item.module_id)
                        intent.putExtra("module_title", item.module_title)
                        intent.putExtra("page_fr", PageEvent.filterStr("index",channel_name,item.module_title.toString()))
                        context1.startActivity(intent)
                    }
                    // Opens the detail screen for the featured novel only, using its novel_id.
                    binding.bookLayouot.setOnClickListener {
                        val intent = Intent(context1, AudioDetailActivity::class.java)
                        intent.putExtra("novelid", audio.novel_id)
                        intent.putExtra("page_fr", PageEvent.filterStr("index",channel_name,item.module_title.toString()))
                        context1.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Lays out the module's novels as one horizontal strip. Its layout manager, adapter and click
     * handler are replaced on every bind, while the item decoration is added only once per
     * RecyclerView.
     */
    inner class Type1x2ViewHolder(
        private val binding: ItemHomeType1x2Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DataListBean, position: Int) {
            binding.itemType1xn = item
            binding.executePendingBindings()
            // module_title.toString() yields the text null when the title is null, so page_fr is
            // still built.
            val page_fr = PageEvent.filterStr("index",channel_name,item.module_title.toString())

            // Copies novel_list before handing it to HomeChild1x2Adapter. Unlike
            // Type1xnViewHolder, this row binds fully even when the list is empty.
            val childAdapter = HomeChild1x2Adapter(context1, item.novel_list.toMutableList())
            childAdapter.setpage_fr(page_fr)
            binding.childRv.layoutManager = LinearLayoutManager(context1, RecyclerView.HORIZONTAL, false)
            // Holders are recycled and bind runs many times. Without this check, every bind would
            // stack another decoration and the offsets would add up.
            if (binding.childRv.itemDecorationCount == 0){
                binding.childRv.addItemDecoration(object :RecyclerView.ItemDecoration(){
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val layoutManager = parent.layoutManager as LinearLayoutManager
                        // First item gets 15dp left and 5dp right, last item 5dp left and 15dp
                        // right, all others 5dp on each side. Neighbours therefore sit 10dp apart
                        // with 15dp at both edges. With a single item, position 0 matches this
                        // first branch and gets 15dp and 5dp.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            // 为第一个位置的 item 设置一种布局
                            outRect.set(UIUtil.dip2px(AppApplication.instance, 15.0), 0, UIUtil.dip2px(AppApplication.instance, 5.0), 0)
                        } else if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                            // 为最后一个位置的 item 设置另一种布局
                            outRect.set(UIUtil.dip2px(AppApplication.instance, 5.0), 0, UIUtil.dip2px(AppApplication.instance, 15.0), 0)
                        } else {
                            // 为其他位置的 item 设置另一种布局
                            val space = UIUtil.dip2px(AppApplication.instance, 5.0)
                            outRect.set(space, 0, space, 0)
                        }
                    }


                })
            }


            binding.all.setOnClickListener {
                val intent = Intent(context1, SecondCategoryActivity::class.java)
                intent.putExtra("moduleid", item.module_id)
                intent.putExtra("module_title", item.module_title)
                intent.putExtra("page_fr", PageEvent.filterStr("index",channel_name,item.module_title.toString()))
                context1.startActivity(intent)
            }
            binding.childRv.adapter = childAdapter
            binding.childRv.visibility = View.VISIBLE
        }
    }

    /**
     * Same horizontal strip as Type1x2ViewHolder, but backed by HomeChild3xnAdapter. One page_fr
     * built at bind time serves both the child adapter and the click handler.
     */
    inner class Type1xnViewHolder(
        private val binding: ItemHomeType1xnBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DataListBean, position: Int) {
            binding.itemType1xn = item
            binding.executePendingBindings()
            // An empty novel_list returns before the child adapter, decoration and click handler
            // are set. Those views keep their previous state.
            if (item.novel_list.isEmpty()){
                return
            }
            val page_fr = PageEvent.filterStr("index",channel_name,item.module_title.toString())

            val childAdapter = HomeChild3xnAdapter(context1, item.novel_list.toMutableList())
            childAdapter.setpage_fr(page_fr)
            binding.childRv.layoutManager = LinearLayoutManager(context1, RecyclerView.HORIZONTAL, false)
            if (binding.childRv.itemDecorationCount == 0){
                binding.childRv.addItemDecoration(object :RecyclerView.ItemDecoration(){
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val layoutManager = parent.layoutManager as LinearLayoutManager
                        // Same offsets as the 1x2 row: 15dp at the outer edges and 10dp between
                        // neighbours.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            // 为第一个位置的 item 设置一种布局
                            outRect.set(UIUtil.dip2px(AppApplication.instance, 15.0), 0, UIUtil.dip2px(AppApplication.instance, 5.0), 0)
                        } else if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                            // 为最后一个位置的 item 设置另一种布局
                            outRect.set(UIUtil.dip2px(AppApplication.instance, 5.0), 0, UIUtil.dip2px(AppApplication.instance, 15.0), 0)
                        } else {
                            // 为其他位置的 item 设置另一种布局
                            val space = UIUtil.dip2px(AppApplication.instance, 5.0)
                            outRect.set(space, 0, space, 0)
                        }
                    }


                })
            }


            binding.all.setOnClickListener {
                val intent = Intent(context1, SecondCategoryActivity::class.java)
                intent.putExtra("moduleid", item.module_id)
                intent.putExtra("module_title", item.module_title)
                // Uses the page_fr captured at bind time, so a later setchannel_name change shows
                // up here only after the row rebinds.
                intent.putExtra("page_fr", page_fr)
                context1.startActivity(intent)
            }
            binding.childRv.adapter = childAdapter
            binding.childRv.visibility = View.VISIBLE
        }
    }

    /**
     * Shows tv_list in a two-column vertical grid and makes the module title visible. When tv_list
     * is null or empty, only the binding variable changes.
     */
    inner class Type2xnVideoViewHolder(
        private val binding: ItemHomeType2xnPlayBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DataListBean, position: Int) {
            binding.itemType2xn = item
            binding.executePendingBindings()
            item.tv_list?.takeIf { it.isNotEmpty() }?.let { lists ->
                val childAdapter = HomeChild2xnPlayAdapter(context1, lists.toMutableList())
                binding.childRv.layoutManager = GridLayoutManager(context1, 2)
                binding.childRv.adapter = childAdapter
                binding.childRv.visibility = View.VISIBLE
                binding.moduleTitle.visibility =View.VISIBLE
                // Added once per RecyclerView, for the same reason as in the strip rows.
                if (binding.childRv.itemDecorationCount == 0) {
                    binding.childRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            val spacing = UIUtil.dip2px(AppApplication.instance, 12.0) // 间距
                            val layoutManager = parent.layoutManager
                            if (layoutManager !is GridLayoutManager) return

                            // Must match the two columns of the GridLayoutManager set above, or
                            // the row and last-row calculations use the wrong column count.
                            val spanCount = 2
                            val position = parent.getChildAdapterPosition(view)
                            val totalCount = state.itemCount
                            val row = position / spanCount

                            // Ceiling division. With 5 items, (5 + 1) / 2 = 3 rows. Position 4
                            // falls in row 4 / 2 = 2, the last row, so it gets 12dp on top and
                            // none below. Position 2 sits in middle row 1 and gets 12dp above and
                            // below.
                            val totalRows = (totalCount + spanCount - 1) / spanCount // 总行数

                            // 计算左右间距，首行不需要上边距，末行不需要下边距
                            outRect.left = 0
                            outRect.right = 0
                            // Row 0 is checked first, so when everything fits in one row the items
                            // get no vertical offset at all.
                            if (row == 0) { // 首行不需要上边距
                                outRect.top = 0
                                outRect.bottom = 0
                            }else if (row == totalRows - 1) { // 末行不需要下边距
                                outRect.top = spacing
                                outRect.bottom = 0
                            } else { // 中间行的上下保持固定间距
                                outRect.top = spacing
                                outRect.bottom = spacing
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Shows book_list in a two-column vertical StaggeredGridLayoutManager, so cells may differ in
     * height. Unlike the other rows, it sets no page_fr, click handler or decoration.
     */
    inner class Type2xnViewHolder(
        private val binding: ItemBookHomeType2xnBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DataListBean, position: Int) {
            binding.itemType2xn = item
            binding.executePendingBindings()
            // With book_list null or empty, childRv is left as it was.
            item.book_list?.takeIf { it.isNotEmpty() }?.let { lists ->
                val childAdapter = BookHomeChild2xnAdapter(context1, lists.toMutableList())
                binding.childRv.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.childRv.adapter = childAdapter
                binding.childRv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows novel_list in a horizontal grid three items tall, backed by HomeChildNewBookAdapter,
     * with the all view opening the category screen.
     */
    inner class Type3xnViewHolder(
        private val binding: ItemHomeType3xnBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DataListBean, position: Int) {
            binding.itemType3xn = item
            binding.executePendingBindings()

            val page_fr = PageEvent.filterStr("index",channel_name,item.module_title.toString())
            val childAdapter = HomeChildNewBookAdapter(context1, item.novel_list.toMutableList())
            childAdapter.setpage_fr(page_fr)

            // With HORIZONTAL orientation the three spans are rows. Positions 0, 1 and 2 fill the
            // first column from top to bottom, then 3, 4 and 5 fill the next.
            binding.childRv.layoutManager = GridLayoutManager(context1, 3, RecyclerView.HORIZONTAL, false)
            if (binding.childRv.itemDecorationCount == 0){
                binding.childRv.addItemDecoration(object :RecyclerView.ItemDecoration(){
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // 为每个 item 设置间距
                        val space_w = UIUtil.dip2px(AppApplication.instance, 15.0)
                        val space_h = UIUtil.dip2px(AppApplication.instance, 24.0)
                        // Every third position, the bottom cell of a column, gets 24dp below it
                        // and the rest get 15dp. Position 2 gives (2 + 1) % 3 = 0, so 24dp.
                        // Position 4 gives 5 % 3 = 2, so 15dp.
                        val finalBottomSpace = if ((parent.getChildAdapterPosition(view) + 1) % 3 != 0) {
                            space_w
                        } else {
                            space_h
                        }
                        if (parent.getChildAdapterPosition(view)%2!=0  && parent.getChildAdapterPosition(view)%1!=0  && parent.getChildAdapterPosition(view)%2!=0) {
                            outRect.set(
                                0,
                                0,
                                space_w,
                                finalBottomSpace)
                        }else{
                            outRect.set(
                                space_w,
                                0,
                                0,
                                finalBottomSpace)
                        }
                    }


                })
            }


            binding.all.setOnClickListener {
                val intent = Intent(context1, SecondCategoryActivity::class.java)
                intent.putExtra("moduleid", item.module_id)
                intent.putExtra("module_title", item.module_title)
                intent.putExtra("page_fr", PageEvent.filterStr("index",channel_name,item.module_title.toString()))
                context1.startActivity(intent)
            }
            binding.childRv.adapter = childAdapter
            binding.childRv.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the banner from novel_list. Every bind sets a new adapter, click listener, indicator
     * and lifecycle observer on the same banner view.
     */
    inner class TypeBannerViewHolder(
        private val binding: ItemHomeBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean) {
            binding.itemTypeBanner = item
            binding.executePendingBindings()

            binding.banner.apply {
                setAdapter(BannerAdapter(item.novel_list))
                // 获取 ViewPager2 实例并禁用嵌套滑动
                // ViewPager2 lays out pages through an inner RecyclerView child. Turning off its
                // nested scrolling keeps vertical drags with the outer list. If no such child is
                // found, this step is skipped.
                val recyclerView = viewPager2.children.firstOrNull { it is androidx.recyclerview.widget.RecyclerView }
                if (recyclerView != null) {
                    val rv = recyclerView as androidx.recyclerview.widget.RecyclerView
                    rv.isNestedScrollingEnabled = false
                    rv.setHasFixedSize(true)
                }

                // A tap opens the detail screen for the tapped entry, with page_fr rebuilt at tap
                // time from the current channel_name.
                setOnBannerListener { data, position ->
                    val intent = Intent(
                        context1,
                        AudioDetailActivity::class.java
                    )
                    // The safe cast means an entry of another type sends a null novelid instead of
                    // throwing.
                    intent.putExtra("novelid", (data as? NoverlListBeanAudioAudio)?.novel_id)
                    intent.putExtra("page_fr", PageEvent.filterStr("index",channel_name,item.module_title.toString()))
                    context1.startActivity(intent)

                }

                // The indicator's motion starts linearly and ends decelerating with factor 2.
                val indicator = AppRectangleIndicator(context1)
                indicator.startInterpolator = LinearInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                setIndicator(indicator)
                // This cast throws ClassCastException if context1 does not implement
                // LifecycleOwner when a banner row binds.
                addBannerLifecycleObserver(context1 as LifecycleOwner)

            }
        }
    }

    /**
     * Shows ranking tags in a horizontal strip above the novels of the selected ranking, laid out
     * in a horizontal three-row grid. Tapping a tag stores its index in selectTagPos and rebinds
     * this row, so both lists are rebuilt for the new choice.
     */
    inner class TypeRankViewHolder(
        private val binding: ItemHomeTypeRankBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataListBean, position: Int) {
            binding.itemType1xn = item
            binding.executePendingBindings()
            // Without ranking_class entries nothing else is bound, including the all handler and
            // the novel grid.
            item.ranking_class?.takeIf { it.isNotEmpty() }?.let { lists ->
                val childTag = lists.toMutableList()
                val childTagAdapter = HomeChildTagAdapter(context1, childTag)
                val page_fr = PageEvent.filterStr("index",channel_name,item.module_title.toString())
                childTagAdapter.setpage_fr(page_fr)

                // Hands the shared selection to HomeChildTagAdapter on each bind, since a new tag
                // adapter is built every time.
                childTagAdapter.selectRankPos = selectTagPos
                val rankLayoutManager = LinearLayoutManager(context1, LinearLayoutManager.HORIZONTAL, false)
                binding.tagRv.layoutManager = rankLayoutManager
                // Scrolls so the selected tag sits at the left edge with zero offset, keeping the
                // choice visible after the rebind a tap triggers.
                rankLayoutManager.scrollToPositionWithOffset(selectTagPos, 0)


                binding.tagRv.adapter = childTagAdapter


                // Both steps run on each tap: the category screen starts first, then the event is
                // posted on the default EventBus.
                binding.all.setOnClickListener {
                    val intent = Intent(context1, SecondCategoryActivity::class.java)
                    intent.putExtra("moduleid", item.module_id)
                    intent.putExtra("module_title", item.module_title)
                    intent.putExtra("page_fr", PageEvent.filterStr("index",channel_name,item.module_title.toString()))
                    context1.startActivity(intent)
                    LogUtils.errorInfo(">>>>>>>>>>>>>setOnClickListener>>")
                    //发送消息跳转到排行页面
                    EventBus.getDefault().post(EventBusBean("homePos","rank"))
                }
                // The tag listener and the novel grid are set only when ranking_novellist has
                // entries. Otherwise the tags still show, but no tap listener is attached from
                // this row.
                item.ranking_novellist?.takeIf { it.isNotEmpty() }?.let { ranking_list ->
                    childTagAdapter.setTagOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(view: View?, pos: Int) {
                            LogUtils.errorInfo(">>>>>>>>>>>>>onItemClick>>$pos")
                            // notifyItemChanged uses the position captured at bind time.
                            // RecyclerView then rebinds this row, rebuilding the tag strip and
                            // grid with the new selectTagPos.
                            selectTagPos = pos
                            notifyItemChanged(position)
                        }

                    })

                    // selectTagPos comes from a tag tap in any rank row, so a row with fewer
                    // rankings than that shows its last one.
                    val childAdapter = HomeChildRankAdapter(context1, ranking_list[selectTagPos.coerceAtMost(ranking_list.size - 1)].novel_list.toMutableList())
                    // The grid's adapter gets the same bind-time page_fr as the tag adapter.
                    childAdapter.setpage_fr(page_fr)
                    // Same horizontal three-row grid and spacing rules as Type3xnViewHolder, with
                    // the decoration again added only once.
                    binding.childRv.layoutManager = GridLayoutManager(context1, 3, RecyclerView.HORIZONTAL, false)

                    if (binding.childRv.itemDecorationCount == 0){
                        binding.childRv.addItemDecoration(object :RecyclerView.ItemDecoration(){
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                // 为每个 item 设置间距
                                val space_w = UIUtil.dip2px(AppApplication.instance, 15.0)
                                val space_h = UIUtil.dip2px(AppApplication.instance, 24.0)
                                // Same worked case as there: position 5 gives (5 + 1) % 3 = 0 and
                                // 24dp below, while position 3 gives 4 % 3 = 1 and 15dp.
                                val finalBottomSpace = if ((parent.getChildAdapterPosition(view) + 1) % 3 != 0) {
                                    space_w
                                } else {
                                    space_h
                                }
                                if (parent.getChildAdapterPosition(view)%2!=0  && parent.getChildAdapterPosition(view)%1!=0  && parent.getChildAdapterPosition(view)%2!=0) {
                                    outRect.set(
                                        0,
                                        0,
                                        space_w,
                                        finalBottomSpace)
                                }else{
                                    outRect.set(
                                        space_w,
                                        0,
                                        0,
                                        finalBottomSpace)
                                }
                            }


                        })
                    }
                    binding.childRv.adapter = childAdapter
                    binding.childRv.visibility = View.VISIBLE
                }
            }
        }
    }
}
