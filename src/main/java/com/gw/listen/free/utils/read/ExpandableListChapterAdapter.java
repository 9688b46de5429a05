/*
 * Backs an ExpandableListView of a book's table of contents: each MenuBean is a group and its
 * getChapters() list supplies that group's children. The list given to the constructor is held by
 * reference, not copied, and getChapterList returns that same list. Group rows show the name and
 * an indicator whose selected state follows expansion; child rows show the chapter name and hide
 * the lock icon for free chapters. Group and child ids come from parsing the beans' string ids as
 * longs.
 */
package com.gw.listen.free.utils.read;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.listen.free.R;

import java.util.List;

public class ExpandableListChapterAdapter extends BaseExpandableListAdapter {
    List<ChapterMune.DataBean.MenuBean> mChapterList;

    public List<ChapterMune.DataBean.MenuBean> getChapterList() {
        return mChapterList;
    }

    Context mContext;

    public ExpandableListChapterAdapter(Context context, List<ChapterMune.DataBean.MenuBean> chapterList) {
        this.mChapterList = chapterList;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mChapterList.size();
    }





    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires getChapters() to be non-null for every group, or this throws
        // NullPointerException.
        return mChapterList.get(groupPosition).getChapters().size();
    }

    @Override
    public ChapterMune.DataBean.MenuBean getGroup(int groupPosition) {
        return mChapterList.get(groupPosition);
    }

    @Override
    public ChapterMune.DataBean.MenuBean.ChaptersBean getChild(int groupPosition, int childPosition) {
        return mChapterList.get(groupPosition).getChapters().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // An empty list returns 0; otherwise the string id must be numeric, e.g. "12" gives 12L,
        // or Long.parseLong throws NumberFormatException.
        if (mChapterList.size() == 0) {
            return 0;
        } else {
           return Long.parseLong(mChapterList.get(groupPosition).getId());
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Same parsing rule as getGroupId; a non-numeric chapter id throws NumberFormatException.
        return Long.parseLong(mChapterList.get(groupPosition).getChapters().get(childPosition).getId());
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    //用于绘制Group布局
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChapterMune.DataBean.MenuBean chapterArrayBean = mChapterList.get(groupPosition);

        // A new layout is inflated on every call and convertView is not reused.
        View rootView = View.inflate(mContext, R.layout.chapter_volumn_view, null);
        TextView tvVolumeName = rootView.findViewById(R.id.tv_volume_name);
        ImageView indicatorView = rootView.findViewById(R.id.indicator);

        tvVolumeName.setText(chapterArrayBean.getName());

        // The indicator's selected state mirrors isExpanded, so a selected-state drawable on it
        // can show an open or a closed image.
        if (isExpanded) {
            indicatorView.setSelected(isExpanded);
        } else {
            indicatorView.setSelected(isExpanded);
        }
        return rootView;
    }

    //用于绘制Child布局
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChapterMune.DataBean.MenuBean.ChaptersBean chaptersBean = mChapterList.get(groupPosition).getChapters().get(childPosition);

        View rootView = View.inflate(mContext, R.layout.chapter_child_view, null);
        // The child layout uses the ids tv_volume_name and indicator for the chapter title and the
        // lock icon.
        TextView tvChapterName = rootView.findViewById(R.id.tv_volume_name);
        ImageView indicatorView = rootView.findViewById(R.id.indicator);

        //免费章节隐藏锁图标
        indicatorView.setVisibility((chaptersBean.isFree()) ? View.GONE : View.VISIBLE);
        tvChapterName.setText(chaptersBean.getName());
        return rootView;
    }

    /**
     * 当选择子节点的时候，调用该方法
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on a chapter row reach the list's child-click listener.
        return true;
    }


}
