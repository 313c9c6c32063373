/*
 * Shows one card per project package with a picture loaded by Glide, its package name and a style
 * label, sizing the picture by picType. Clicks on a card go through the holder to the listener set
 * with setItemClickListener, which receives the card's position. setData refills the list given to
 * the constructor instead of swapping it.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.model.ProjectListBean;

import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {


    private Context context;
    private List<ProjectListBean> data;
    private MyItemClickListener myItemClickListener;

    public ProjectListAdapter(Context context, List<ProjectListBean> data){
        this.context = context;
        // The constructor's list is kept and later cleared and refilled by setData, so it must be
        // non-null and mutable, and the caller sees every refill.
        this.data = data ;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_list, parent, false);
        // The listener is captured when the holder is created, so setItemClickListener must be
        // called before rows are first created; holders made earlier keep the listener they got.
        final ViewHolder holder = new ViewHolder(view,myItemClickListener);
        return holder;
    }

    public void setData(List<ProjectListBean> data) {
        this.data.clear();
        // A null or empty argument leaves the list empty after the clear above.
        if(data!=null && data.size() >0){
            for(ProjectListBean d : data){
                this.data.add(d);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ProjectListBean projectListBean = data.get(position);
        // Shows default_license when the picture fails to load.
        Glide.with(context) //配置上下文
                .load(projectListBean.getPicture())  //设置图片路径
                .error(R.mipmap.default_license)  //设置错误图片
                .into(holder.picture);  //设置显示的ImageView;
        holder.name.setText(projectListBean.getPackageName());
        holder.style.setText("所属风格：" + projectListBean.getStyle());


        // picType 0 gives a 178dp tall picture and any other value gives 101dp, converted to
        // pixels by ScreenUtil.dip2Px. The params are set on every bind so a recycled holder
        // doesn't keep another card's height.
        int picType = projectListBean.getPicType();
        if (picType == 0) {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,ScreenUtil.dip2Px(178));
            holder.picture.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,ScreenUtil.dip2Px(101));
            holder.picture.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 接口回调的方式,子项被点击的时间交给使用者实现
     */
    public interface  MyItemClickListener{
         void onItemClick(View view,int postion);
    }
    public void setItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        private MyItemClickListener listener;
        ImageView picture;  // 套餐图片
        TextView name;   //    方案名称
        TextView style;// 所属风格
        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            picture = itemView.findViewById(R.id.project_list_picture);
            name = itemView.findViewById(R.id.project_list_name);
            style = itemView.findViewById(R.id.project_list_style);
            listener = myItemClickListener;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if(listener != null){
                // Reports the holder's position at click time, not the one it was bound with.
                listener.onItemClick(view,getPosition());
            }
        }
    }
}
