/*
 * Shows a two-column staggered grid of case items, loaded through CommonCasesPresenter for the
 * case type and/or platform source given in the arguments. onResume and pull-to-refresh ask the
 * presenter for cases. The presenter answers through the onSelect callbacks, which feed the
 * adapter and switch the LoadLayout between its loading, content, empty and failed states. The
 * value -10000 in caseType and platformSource marks an argument that was not supplied, and a
 * request is made only for a supplied one.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.adapter.CommonCasesAdapter;
import com.cydetec.foreman.infrastructure.base.interfaces.CommonCasesContract;
import com.cydetec.foreman.infrastructure.presenter.CommonCasesPresenter;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.CommonCaseItem;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class CommonCasesFragment extends Fragment implements CommonCasesContract.View {

    public static final String KEY_CASE_TYPE = "key:case_type";
    public static final String KEY_PLATFORM_SOURCE = "key:platform_source";

    private XRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadLayout mLoadLayout;
    private CommonCasesContract.Presenter presenter;
    private CommonCasesAdapter commonCasesAdapter;
    private List<CommonCaseItem> list;
    /**
     * -10000 means unset. getInt falls back to it when the argument key is absent.
     */
    private int caseType = -10000;
    private int platformSource = -10000;
    /**
     * Gap in pixels converted from 14dp, read by gridItemDecoration.
     */
    private int divider = DensityUtil.dp2px(14);
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_common_cases, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CommonCasesPresenter(this);
        // The adapter lives on the fragment instance, so a recreated view reuses it instead of
        // starting with a new, empty adapter.
        if (commonCasesAdapter == null) {
            commonCasesAdapter = new CommonCasesAdapter();
        }
        // getArguments is dereferenced directly, so arguments must be set on the fragment before
        // its view is created.
        caseType = getArguments().getInt(KEY_CASE_TYPE, caseType);
        platformSource = getArguments().getInt(KEY_PLATFORM_SOURCE, platformSource);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.mRecyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        mLoadLayout = (LoadLayout) view.findViewById(R.id.mLoadLayout);
        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("暂无案例信息");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, the type query is sent again and the refresh spinner
                // stops at once, without waiting for the answer. The loading view shows only while
                // no type result has arrived yet. platformSource is not requeried here.
                new Handler().postDelayed(() -> {
                    if (caseType != -10000) {
                        if (list == null) {
                            mLoadLayout.showLoading();
                        }
                        presenter.selectCase(SettingsUtil.getUserId(), caseType);

                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }, 1000);
            }
        });

        //创建一个布局管理器
        StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggered);

        mRecyclerView .setHasFixedSize(true);
        //为RecyclerView设置适配器
        mRecyclerView.setAdapter(commonCasesAdapter);
        //设置分割线
        mRecyclerView.addItemDecoration(gridItemDecoration);
    }

    /**
     * Splits the gap between the two columns. With divider d, an item in span 0 gets d on the left
     * and d/2 on the right; an item in span 1 gets d/2 on the left and d on the right. For
     * example, d of 42px gives 42px outer edges and a 21+21px middle gutter. Top and bottom stay
     * 0.
     */
    RecyclerView.ItemDecoration gridItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();

            if(spanIndex == 0){
                outRect.left = divider;
                outRect.right = divider/2;
            }else{
                outRect.right = divider;
                outRect.left = divider/2;
            }


        }
    };

    /**
     * Gives every item a left and bottom gap of space pixels. Items at positions 0, 3, 6 and so on
     * get no left gap, which lines up with the first column of a three-column grid.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
            outRect.bottom = space;

                if(parent.getChildLayoutPosition(view)%3 == 0){
                    //第一列左边不留间距
                    outRect.left = 0;
                }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Both queries can run on each resume. The loading view appears only until the first type
        // result has set list.
        if (caseType != -10000) {
            if (list == null) {
                mLoadLayout.showLoading();
            }
            presenter.selectCase(SettingsUtil.getUserId(), caseType);

        }

        if (platformSource != -10000) {
            presenter.selectLiteCase(SettingsUtil.getUserId(), platformSource);
        }
    }

    @Override
    public void onSelectCaseError(int error) {
        mLoadLayout.showFailed();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectCasePost(List<CommonCaseItem> items) {
        // list is set even for an empty answer, so later resumes and refreshes no longer show the
        // loading view. A result that ListUtil counts as empty shows the empty state and does not
        // pass anything to the adapter.
        list = items;
        mLoadLayout.showContent();
        if (!ListUtil.isEmpty(items)) {
            commonCasesAdapter.refreshContent(items);
        } else {
            mLoadLayout.showEmpty();
        }
    }

    @Override
    public void onSelectLiteCaseError(int error) {
        Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectLiteCasePost(List<CommonCaseItem> items) {
        // Lite results go to the same adapter as the type results, with no empty check and no
        // change to list or the LoadLayout state.
        commonCasesAdapter.refreshContent(items);
    }
}
