/*
 * Shows one construction log: its text content and a swipeable pager with one Glide-loaded image
 * per picture. onCreate inflates the data-binding layout, init installs a PagerAdapter over the
 * shared viewList, and getData requests the log by the intent's id. The response callback fills
 * viewList and notifies the adapter, which reads the list live.
 */
package com.cydetec.foreman.biz_home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityConstructionLogDetailBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ConstruLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ConstructionLogDetailActivity extends BaseActivity {

  private ActivityConstructionLogDetailBinding bind;

  private ConstruLog construLog;
  private List<ImageView> viewList = new ArrayList<>();
  private PagerAdapter pagerAdapter;


  /**
   * The layout comes from the data-binding inflation in onCreate, not from this value.
   */
  @Override protected int getLayoutId() {
    return 0;
  }

  @Override protected void initData() {

  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent and not attached, then installed through setContentView so the
    // binding's root becomes the whole screen.
    bind = DataBindingUtil.inflate(LayoutInflater.from(this.mContext),
        R.layout.activity_construction_log_detail, null, false);
    setContentView(bind.getRoot());
    // init must come before getData so pagerAdapter exists when the response callback calls
    // notifyDataSetChanged.
    init();
    getData();
  }

  private void init() {
    setTitle("施工日志");
    // Each page object is the ImageView itself, so isViewFromObject is a plain identity check and
    // instantiateItem and destroyItem add and remove the same instance by position.
    pagerAdapter = new PagerAdapter() {
      @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override public int getCount() {
        return viewList.size();
      }

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
      }

      @Override public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
      }
    };
    bind.mViewPager.setAdapter(pagerAdapter);
  }

  public void getData() {
    showLoadingDialog();
    // If the intent has no logId extra, -1 is sent as the id.
    NetWork.construlogdetail(getIntent().getIntExtra("logId", -1),
        new Observer<BaseResult<ConstruLog>>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(BaseResult<ConstruLog> construLogBaseResult) {
            // Only a result code of 0 changes the screen; any other code, or an error, leaves the
            // text and pager empty.
            if (construLogBaseResult.getCode() == 0) {
              construLog = construLogBaseResult.getData();
              bind.tvContent.setText(construLog.construContents);
              // Creates one page per picture entry, e.g. three entries give getCount() = 3; pages
              // are appended, so a second getData call would add to the existing pages rather than
              // replace them.
              for (int i = 0; i < construLog.construPicArray.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                Glide.with(mContext).load(construLog.construPicArray.get(i)).into(imageView);
                viewList.add(imageView);
              }
              // Without this call the pager keeps the count it read before the images were added
              // and shows no new pages.
              pagerAdapter.notifyDataSetChanged();
            }
          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onComplete() {

          }
        });
    hideLoadingDialog();
  }
}
