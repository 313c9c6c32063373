/*
 * Extends RecyclerView with a wrapping adapter that places a refresh header, added header views,
 * the caller's items, added footer views and a load-more footer in one position space. Touch
 * events drive the refresh header and fire LoadingListener.onRefresh on release; reaching the end
 * of the list when scrolling stops fires onLoadMore, and the caller ends each load through
 * setNoMore, setLoadMoreComplete, setLoadError or setRefreshComplete. A data observer on the
 * caller's adapter shifts every change by the header count so the wrapper reports it at the right
 * positions.
 */
package com.cydetec.foreman.infrastructure.view.XRecyclerView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header/footer views, pull-to-refresh and load-more.
 * <p>
 * Adapter positions run: refresh header (only while pull-to-refresh is enabled), header views,
 * the items of the set adapter, footer views, the load-more footer (only while load-more is
 * enabled). Headers and footers may be added before or after setAdapter.
 * Pull-to-refresh is off until setPullRefreshEnabled(true); load-more is on by default.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Fixed view types for the two built-in rows; the caller's adapter must not return these or
     * any type handed to header and footer views, or onCreateViewHolder would build the wrong row.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_LOAD_MORE_FOOTER = 10001;
    /**
     * Each header/footer view gets its own view type from here on.
     */
    private static final int TYPE_VIEW_BASE = 10002;

    //下拉时手指移动距离与头部增高的比例
    private static final float DRAG_RATE = 3;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<Integer> mHeaderTypes = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private final List<Integer> mFooterTypes = new ArrayList<>();
    /**
     * Grows by one per added header or footer, so the first one gets 10002, the next 10003, and no
     * two views share a type.
     */
    private int mNextViewType = TYPE_VIEW_BASE;

    private final PullRefreshHeader mRefreshHeader;
    private final LoadMoreFooter mLoadMoreFooter;

    private final WrapAdapter mWrapAdapter = new WrapAdapter();
    private Adapter mAdapter;

    private boolean pullRefreshEnabled = false;
    private boolean loadingMoreEnabled = true;
    /**
     * isLoadingData blocks a second onLoadMore until the caller ends the load; isNoMore stops
     * load-more until setNoMore(false).
     */
    private boolean isLoadingData = false;
    private boolean isNoMore = false;

    /**
     * Last raw Y of the finger; -1 means no gesture is being tracked.
     */
    private float mLastY = -1;

    private LoadingListener mLoadingListener;
    private OnItemClickListener mOnItemClickListener;

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new PullRefreshHeader(context);
        mLoadMoreFooter = new LoadMoreFooter(context);
        // 加载失败时点击底部重试
        mLoadMoreFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error state retries; taps in other states do nothing. Setting
                // isLoadingData first keeps onScrollStateChanged from starting a second load.
                if (mLoadMoreFooter.getState() == LoadMoreFooter.STATE_ERROR && mLoadingListener != null) {
                    isLoadingData = true;
                    mLoadMoreFooter.setState(LoadMoreFooter.STATE_LOADING);
                    mLoadingListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Moves the observer from the old adapter to the new one so only the current adapter's
        // changes reach the wrapper.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mDataObserver);
        }
        // The list always holds the wrapper, even when adapter is null; it then shows only headers
        // and footers.
        super.setAdapter(mWrapAdapter);
        mWrapAdapter.notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Each header keeps its own type, stored at the same index as the view.
        mHeaderTypes.add(mNextViewType++);
        mWrapAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        mFooterTypes.add(mNextViewType++);
        mWrapAdapter.notifyDataSetChanged();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        if (pullRefreshEnabled != enabled) {
            pullRefreshEnabled = enabled;
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            if (!enabled) {
                // Hides the footer and stops its indicator before it leaves the item count.
                mLoadMoreFooter.setState(LoadMoreFooter.STATE_COMPLETE);
            }
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Item positions given to the listener count adapter items only (headers excluded).
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Ends a load-more; true shows "没有更多了" and stops further load-more, false allows it again.
     */
    public void setNoMore(boolean noMore) {
        // Clears the loading flag and sets isNoMore together, so the next idle scroll can load
        // again only when noMore is false.
        isLoadingData = false;
        isNoMore = noMore;
        mLoadMoreFooter.setState(noMore ? LoadMoreFooter.STATE_NOMORE : LoadMoreFooter.STATE_COMPLETE);
    }

    public void setLoadMoreComplete() {
        isLoadingData = false;
        // Keeps showing the no-more row if setNoMore(true) was called earlier.
        mLoadMoreFooter.setState(isNoMore ? LoadMoreFooter.STATE_NOMORE : LoadMoreFooter.STATE_COMPLETE);
    }

    /**
     * Ends a load-more that failed; a tap on the footer tries again.
     */
    public void setLoadError() {
        isLoadingData = false;
        mLoadMoreFooter.setState(LoadMoreFooter.STATE_ERROR);
    }

    public void setRefreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    private int getRefreshHeaderCount() {
        return pullRefreshEnabled ? 1 : 0;
    }

    /**
     * Number of positions before the first adapter item.
     */
    private int getHeadersCount() {
        // Example: refresh on and two header views give 3, so adapter item 0 sits at position 3.
        return getRefreshHeaderCount() + mHeaderViews.size();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only when scrolling has stopped, a listener exists, no load is running,
        // load-more is on, more data may exist and the header is below the refreshing state.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || mRefreshHeader.getState() >= BaseRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // Example: 20 items, no headers or footers and load-more on give 21 positions; the check
        // fires once position 19 is visible and the 21 positions do not all fit on screen.
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // 滑到最后一项且列表不止一屏时加载更多；最后的加载底部隐藏时高度为0，不算可见，所以比到它前一项
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            mLoadMoreFooter.setState(LoadMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the last Y from the first event seen when no DOWN was recorded, so that event
        // yields a zero delta.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop()) {
                    // Example: a 90px finger move grows the header by 30px; an upward move gives a
                    // negative delta and shrinks it.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // 头部已拉出且未在刷新时，由头部消费此次移动
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        // Returning without calling super.onTouchEvent keeps the list from
                        // scrolling while the header follows the finger.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // releaseAction returns true only when this release arms a refresh, so onRefresh
                // fires once per pull.
                if (pullRefreshEnabled && isOnTop() && mRefreshHeader.releaseAction()) {
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        // Counts the list as at the top whenever the refresh header view is attached to a parent,
        // that is, held by the list as a child.
        return mRefreshHeader.getParent() != null;
    }

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Every range is shifted by the header count. Example: with the refresh header on and
            // one header view, a change at adapter position 0 is reported at position 2.
            mWrapAdapter.notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends are shifted by the same header count.
            mWrapAdapter.notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
        }
    };

    /**
     * Wraps the caller's adapter and puts the header and footer views around its items.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Example: refresh on, two headers, five items, one footer and load-more on give 1 + 2
            // + 5 + 1 + 1 = 10 positions.
            return getHeadersCount() + getItemsCount() + mFooterViews.size() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getItemViewType(int position) {
            // Walks the sections in order, subtracting each one's size. With the counts above,
            // position 0 is the refresh header, 1 and 2 use header types, 3 to 7 use the adapter's
            // types for items 0 to 4, 8 is the footer and 9 the load-more footer.
            if (position < getRefreshHeaderCount()) {
                return TYPE_REFRESH_HEADER;
            }
            position -= getRefreshHeaderCount();
            if (position < mHeaderViews.size()) {
                return mHeaderTypes.get(position);
            }
            position -= mHeaderViews.size();
            if (position < getItemsCount()) {
                return mAdapter.getItemViewType(position);
            }
            position -= getItemsCount();
            if (position < mFooterViews.size()) {
                return mFooterTypes.get(position);
            }
            return TYPE_LOAD_MORE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int index = position - getHeadersCount();
            if (index >= 0 && index < getItemsCount()) {
                return mAdapter.getItemId(index);
            }
            // Header and footer rows report no stable id.
            return NO_ID;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new SimpleViewHolder(mLoadMoreFooter);
            }
            // Header and footer types are looked up by index in their lists, which hold each view
            // at the same index as its type.
            int index = mHeaderTypes.indexOf(viewType);
            if (index >= 0) {
                return new SimpleViewHolder(mHeaderViews.get(index));
            }
            index = mFooterTypes.indexOf(viewType);
            if (index >= 0) {
                return new SimpleViewHolder(mFooterViews.get(index));
            }
            final ViewHolder holder = mAdapter.onCreateViewHolder(parent, viewType);
            // The adapter's own click listener on the item view wins over the item click listener.
            if (!holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Converted to an item index at click time, since rows may have shifted
                        // since creation; header, footer and unplaced positions fall out of range
                        // and are ignored.
                        int position = holder.getAdapterPosition() - getHeadersCount();
                        if (mOnItemClickListener != null && position >= 0 && position < getItemsCount()) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
            }
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int index = position - getHeadersCount();
            // Header and footer rows are not bound; their views are shown as they are.
            if (index >= 0 && index < getItemsCount()) {
                mAdapter.onBindViewHolder(holder, index);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int index = position - getHeadersCount();
            if (index >= 0 && index < getItemsCount()) {
                mAdapter.onBindViewHolder(holder, index, payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Header and footer holders are never passed to the caller's adapter, which did not
            // create them.
            if (!(holder instanceof SimpleViewHolder) && mAdapter != null) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * Holder for the built-in and added views, which need no binding.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
