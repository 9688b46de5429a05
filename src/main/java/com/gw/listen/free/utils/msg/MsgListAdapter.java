package com.gw.listen.free.utils.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.view.RoundImageView;

import java.util.List;

/**
 * RecyclerView adapter for a message list whose rows are chosen by MsgEntity.type. Only type 2
 * gets the richer layout, with avatar, name and content. The avatar loads through Glide, and taps
 * on it are reported to an OnItemClickListener with the row position. Every other type uses the
 * plain layout and shows only the content text. Data comes only through setData, which replaces
 * the whole list and redraws every row.
 */
public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    private static final String TAG = "MsgListAdapter";

    private OnItemClickListener listener;

    /**
     * View type codes match entity type values 1 to 5. Any other value, including TYPE_NORMAL 0,
     * becomes TYPE6.
     */
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    private final LayoutInflater layoutInflater;
    private List<MsgEntity> mList;
    private Context context;
    private static final int TYPE3 = 3;
    private static final int TYPE4 = 4;
    private static final int TYPE5 = 5;
    private static final int TYPE6 = 6;

    public MsgListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list reference is kept, not copied. Passing null or an empty list yields zero rows
     * because of getItemCount.
     */
    public void setData(List<MsgEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: type 2 gives TYPE2, which uses the avatar layout; type 0 or 7 falls through to
        // TYPE6, which uses the plain layout.
        if (mList.get(position).type == 1) {
            return TYPE1;
        } else if (mList.get(position).type == 2) {
            return TYPE2;
        } else if (mList.get(position).type == 3) {
            return TYPE3;
        } else if (mList.get(position).type == 4) {
            return TYPE4;
        } else if (mList.get(position).type == 5) {
            return TYPE5;
        } else {
            return TYPE6;
        }
    }

    @NonNull
    @Override
    public MsgListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Only TYPE2 inflates trtcvoiceroom_item_msg2; all other codes share
        // trtcvoiceroom_item_msg.
        if (viewType == TYPE1) {
            return new MsgListAdapter.ViewHolder(layoutInflater.inflate(R.layout.trtcvoiceroom_item_msg, viewGroup, false));
        } else if (viewType == TYPE2) {
            return new MsgListAdapter.ViewHolder(layoutInflater.inflate(R.layout.trtcvoiceroom_item_msg2, viewGroup, false));
        } else if (viewType == TYPE3) {
            return new MsgListAdapter.ViewHolder(layoutInflater.inflate(R.layout.trtcvoiceroom_item_msg, viewGroup, false));
        } else if (viewType == TYPE4) {
            return new MsgListAdapter.ViewHolder(layoutInflater.inflate(R.layout.trtcvoiceroom_item_msg, viewGroup, false));
        } else if (viewType == TYPE5) {
            return new MsgListAdapter.ViewHolder(layoutInflater.inflate(R.layout.trtcvoiceroom_item_msg, viewGroup, false));
        } else {
            return new MsgListAdapter.ViewHolder(layoutInflater.inflate(R.layout.trtcvoiceroom_item_msg, viewGroup, false));
        }
    }

    /**
     * One holder class serves both layouts. initView looks up every id in whichever layout was
     * inflated, and findViewById returns null for ids that layout lacks. Binding must therefore
     * touch only the views that belong to the row's type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMsgContent;
        private ImageView img_sf;
        private RoundImageView img_head;
        private TextView tv_dj;
        private TextView tv_name;
        private TextView tv_msg_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            mTvMsgContent = itemView.findViewById(R.id.tv_content_tz);
            img_head = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_sf = itemView.findViewById(R.id.img_sf);
            tv_dj = itemView.findViewById(R.id.tv_dj);
            tv_msg_content = itemView.findViewById(R.id.tv_msg_content);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Guards binding when no data has been set.
        if (mList == null || mList.size() == 0) {
            return;
        }
        //  判断类型
        final MsgEntity entity = mList.get(position);
        // TYPE2 rows use the avatar, name and content views; every other type writes only the
        // plain content view.
        if (getItemViewType(position) == TYPE1) {
            viewHolder.mTvMsgContent.setText(entity.content);
        } else if (getItemViewType(position) == TYPE2) {
            //  加载头像
            Glide.with(context).load(entity.headPic).into(viewHolder.img_head);
            // Concatenating with "" turns the value into text, so a null name or content is shown
            // as "null".
            viewHolder.tv_name.setText(""+entity.userName);
            viewHolder.tv_msg_content.setText(""+entity.content);
            // The reported position is the one bound here, and nothing is sent while no listener
            // is set.
            viewHolder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else {
            viewHolder.mTvMsgContent.setText(entity.content);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so getItemViewType and onBindViewHolder are never
        // asked for a row before setData.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
    }

    /**
     * May be set before or after data; a null listener makes avatar taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
