/*
 * Feeds a RecyclerView of community posts. Each row shows the author's avatar, name, time, text,
 * view and comment counts, and up to three picture thumbnails. setData replaces the backing list
 * and addData extends it, and every change redraws all rows through notifyDataSetChanged. Rows
 * whose author id matches the stored user id get a delete button; it asks for confirmation and
 * then calls deleteForumPost, which removes the post locally once the server accepts it. Tapping a
 * row opens the post details screen with the post id, and tapping the avatar opens the author's
 * personal page with foremanId.
 */
package com.cydetec.foreman.biz_community.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_community.activity.CommunityPersonalActivity;
import com.cydetec.foreman.biz_community.activity.PostDetailsActivity;
import com.cydetec.foreman.databinding.ItemImageShowNumBinding;
import com.cydetec.foreman.databinding.ItemPostBinding;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.TwoButtonMsgDialogUtil;
import com.cydetec.foreman.model.AlmanacBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.PostBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list read by every bind and every click. It stays null until setData or addData
     * supplies one, and getMyList hands out this same object.
     */
    private List<PostBean> myList;

    public List<PostBean> getMyList() {
        return myList;
    }

    public PostAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PostBean> myList) {
        this.myList = myList;
        notifyDataSetChanged();
    }

    /**
     * When ListUtil reports the current list empty, the incoming list object itself becomes the
     * backing list, so later addData calls and deletions modify the caller's list. Otherwise its
     * items are appended in order.
     */
    public void addData(List<PostBean> list) {
        if (ListUtil.isEmpty(myList))
            myList = list;
        else
            myList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoaderUtils.loadAvatar(myList.get(position).photo, holder.itemBind.ivAvatar, 17);
        holder.itemBind.tvContent.setText(myList.get(position).postContent);
        holder.itemBind.tvName.setText(myList.get(position).truename);
        holder.itemBind.tvTime.setText(myList.get(position).createTimeStr);
        holder.itemBind.tvViewNum.setText("浏览" + String.valueOf(myList.get(position).viewNum));
        holder.itemBind.tvCommentNum.setText("评论" + String.valueOf(myList.get(position).commentsNum));
        // Posts without pictures hide the thumbnail strip. Otherwise the strip is emptied first,
        // because a recycled row still holds the thumbnails of the post it showed before.
        if (ListUtil.isEmpty(myList.get(position).pictureUrlsList)) {
            holder.itemBind.llImageContainer.setVisibility(View.GONE);
        } else {
            holder.itemBind.llImageContainer.removeAllViews();
            holder.itemBind.llImageContainer.setVisibility(View.VISIBLE);
            int i;
            // Three square thumbnails share the screen width minus a fixed 42 dp. For example, if
            // the screen is 1080 px and dp2px gives 126 px for 42 dp, the usable width is 954 and
            // each thumbnail is 318 by 318.
            int width = ScreenUtil.screenWidth() - DpUtil.dp2px(context, 42);
            int rightMargin = DpUtil.dp2px(context, 6);
            int imageWidth = width / 3;
            int imageHeight = imageWidth;
            // Only the first three pictures get thumbnails. With five pictures the loop runs for i
            // = 0, 1 and 2, and the other two show up only in the count label.
            for (i = 0; i < 3 && i < ListUtil.getSize(myList.get(position).pictureUrlsList); i++) {
                ItemImageShowNumBinding mItemBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_image_show_num, holder.itemBind.llImageContainer, false);
                final ImageView itemIv = (ImageView) mItemBind.getRoot().findViewById(R.id.ivPic);
                itemIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                // The gap goes to the right of the first two thumbnails only, so the third sits at
                // the end of the strip.
                if (i != 2) {
                    params.setMargins(0, 0, rightMargin, 0);
                }
                // When there are more than three pictures, the third thumbnail carries a label
                // with the total count, for example 5 for five pictures. Otherwise the label is
                // hidden.
                if (myList.get(position).pictureUrlsList.size() > 3 && i == 2) {
                    TextView tvNum = (TextView) mItemBind.getRoot().findViewById(R.id.tvNum);
                    String str = "共" + String.valueOf(myList.get(position).pictureUrlsList.size()) + "张";
                    tvNum.setText(str);
                    tvNum.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) mItemBind.getRoot().findViewById(R.id.tvNum)).setVisibility(View.GONE);
                }
                holder.itemBind.llImageContainer.addView(mItemBind.getRoot(), params);
                ImageLoaderUtils.loadImage(myList.get(position).pictureUrlsList.get(i), itemIv);
            }
        }
        // The delete button appears only when the post's foremanId equals the id held by
        // SettingsUtil. The else branch hides it again because a recycled row may have shown it
        // for an earlier post.
        if (myList.get(position).foremanId == SettingsUtil.getUserId()) {
            holder.itemBind.tvDelete.setVisibility(View.VISIBLE);
            holder.itemBind.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TwoButtonMsgDialogUtil.showDialog(context, "删除贴子", "确认删除该帖子？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed right after the request starts. The list
                            // itself only changes later, when the server replies.
                            deleteForumPost(myList.get(position).id);
                            TwoButtonMsgDialogUtil.dismiss();
                        }
                    });
                    TwoButtonMsgDialogUtil.show();
                }
            });
        } else {
            holder.itemBind.tvDelete.setVisibility(View.GONE);
        }
        holder.itemBind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PostDetailsActivity.class).putExtra("id", myList.get(position).id));
            }
        });
        holder.itemBind.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommunityPersonalActivity.class).putExtra("foremanId", myList.get(position).foremanId));
            }
        });
    }

    /**
     * On code 0, the entry with that id is removed, the whole list is redrawn and an AlmanacBean is
     * posted on EventBus. Any other code only shows the server message, and a network error does
     * nothing.
     */
    public void deleteForumPost(final int id) {
        NetWork.deleteForumPost(id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(context, "删除成功");
                    // Only the first post with a matching id is removed. If none matches, for
                    // example because the list was replaced meanwhile, nothing is removed, but the
                    // redraw and the event still happen.
                    for (int k = 0; k < ListUtil.getSize(myList); k++) {
                        if (myList.get(k).id == id) {
                            myList.remove(k);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                    // A new AlmanacBean built with its no-argument constructor is posted only
                    // after a successful deletion, so EventBus subscribers can react to it.
                    EventBus.getDefault().post(new AlmanacBean());
                } else {
                    ToastUtil.show(context, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(myList);
    }

    /**
     * Binds the inflated item_post row to its generated binding once, so onBindViewHolder reaches
     * every view through itemBind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemPostBinding itemBind;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBind = DataBindingUtil.bind(itemView);
        }
    }
}
