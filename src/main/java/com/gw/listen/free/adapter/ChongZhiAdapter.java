/*
 * Shows a list of recharge records, one chongzhijilu_item per record with its chapter name, amount
 * and time. setPages keeps the caller's list and redraws. getItemCount returns 0 while the list is
 * null, so onBindViewHolder, which reads pages without a null check, is only reached once a list
 * is set.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.RechargeRecordBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.date.AllDateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ChongZhiAdapter extends RecyclerView.Adapter<ChongZhiAdapter.HomeActivityViewHolder> {
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    private List<RechargeRecordBean.DataBean> pages;

    public void setPages(List<RechargeRecordBean.DataBean> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public ChongZhiAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.chongzhijilu_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        holder.tv_name.setText(pages.get(position).getChapter_name());

        /*  Fee divided by 100, shown with two decimal places   */
        DecimalFormat pf=new DecimalFormat("0.00");
        // For example, a fee of 1990 gives 19.9, which "0.00" formats as "19.90", shown as "¥
        // 19.90". getFee must be non-null because doubleValue is called on it.
        String s = pf.format(pages.get(position).getFee().doubleValue()/100.0);
        holder.tv_num.setText("¥ "+s);

        // addtime goes through AllDateUtil.trimT, then through AllDateUtil.format with the
        // minute-precision and second-precision pattern constants, before display.
        String addTime = AllDateUtil.trimT(pages.get(position).getAddtime());
        String formattedTime = AllDateUtil.format(AllDateUtil.Constant.yyyy_MM_dd_HH_mm, addTime, AllDateUtil.Constant.yyyy_MM_dd_HH_mm_ss);
        holder.tv_context.setText(formattedTime);
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() != 0 ? pages.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        TextView tv_name;
        TextView tv_num;

        TextView tv_context;
        TextView tv_type;
        TextView tv_time;

        /**
         * Only tv_name, tv_num and tv_context are looked up; the other view fields stay null.
         */
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);

            tv_context = itemView.findViewById(R.id.tv_context);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
