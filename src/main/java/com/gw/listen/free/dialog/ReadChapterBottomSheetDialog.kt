package com.gw.listen.free.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gw.listen.free.R
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.DialogChapterBottomSheetBinding
import com.gw.listen.free.utils.GlideUtil
import unnamed.MenuAdapter
import unnamed.OnAppClickListener

/**
 * The reader's chapter sheet: book header and the chapter list (MenuAdapter), with the chapter
 * at selectPos marked with its reading progress [percent]. Tapping a chapter hands its index in
 * [chapterMenu] to [itemListener] and closes the sheet. The sort switch reverses the list between
 * "asc" and "desc" and tells [sortListener].
 */
class ReadChapterBottomSheetDialog(
    private val percent: Float,
    private val chapterMenu: MutableList<BookChapterListBean>,
    private val novelInfo: BookInfoBean?,
    private val selectPos: Int,
    private var sort: String,
    private val itemListener: OnAppClickListener,
    private val sortListener: OnAppClickListener? = null
) : BottomSheetDialogFragment() {
    /**
     * For the system, which re-creates a sheet left open when the screen is rebuilt; onViewCreated
     * closes that one.
     */
    constructor() : this(0f, mutableListOf(), null, 0, "asc", object : OnAppClickListener {})

    private var viewBinding: DialogChapterBottomSheetBinding? = null
    private var menuAdapter: MenuAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogChapterBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system re-created has none of the chapters or the listener: it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding ?: return
        binding.bookName.text = novelInfo?.novel_name
        binding.chapters.text = "共${chapterMenu.size}章"
        binding.level.setImageResource(
            if (novelInfo?.user_collect_status == 1) R.drawable.ic_play_shoucang2 else R.drawable.ic_play_shoucang
        )
        GlideUtil.setImageMedium(binding.bookCover, novelInfo?.novel_cover)

        val adapter = MenuAdapter(requireContext(), ordered())
        adapter.percent = percent
        adapter.setonAppClickListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int, itemData: BookChapterListBean) {
                val index = chapterMenu.indexOf(itemData)
                if (index < 0) return
                itemListener.OnAppClickListener(index)
                dismiss()
            }
        })
        menuAdapter = adapter
        binding.chapterlist.layoutManager = LinearLayoutManager(requireContext())
        binding.chapterlist.adapter = adapter
        showSort()

        binding.sortLayout.setOnClickListener {
            sort = if ("asc" == sort) "desc" else "asc"
            showSort()
            sortListener?.OnAppClickListener()
        }
    }

    /** Marks the chapter at selectPos (an index into chapterMenu) in the shown order, scrolled to. */
    private fun showSort() {
        val binding = viewBinding ?: return
        val adapter = menuAdapter ?: return
        adapter.items = ordered()
        val shown = if ("asc" == sort) selectPos else chapterMenu.size - 1 - selectPos
        adapter.setselect(shown)
        adapter.notifyDataSetChanged()
        binding.sort.text = if ("asc" == sort) "正序" else "倒序"
        binding.sortIv.setImageResource(if ("asc" == sort) R.drawable.img_daoxu1 else R.drawable.img_daoxu)
        if (shown in chapterMenu.indices) {
            binding.chapterlist.scrollToPosition(shown)
        }
    }

    private fun ordered(): MutableList<BookChapterListBean> {
        return if ("asc" == sort) chapterMenu.toMutableList() else chapterMenu.asReversed().toMutableList()
    }

    /** Opens expanded, over a transparent sheet so only the layout's own background shows. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.setOnShowListener {
                val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                sheet?.setBackgroundColor(Color.TRANSPARENT)
                sheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
        return dialog
    }
}
