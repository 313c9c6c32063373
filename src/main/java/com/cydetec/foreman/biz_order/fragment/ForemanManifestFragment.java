/*
 * Shows one order's project manifest as a list whose footer holds the project count, the total
 * amount and a submit button. onCreate reads the order id, combo type and client id from the
 * arguments. initData builds the list and footer, then fetches the manifest; the response fills
 * the footer, replaces the list rows and sets the isSetTime flag that gates submitting. The time
 * and project-editing screens are started for a result: returning RESULT_OK either enables submit
 * or reloads the manifest. A successful submit posts a ManifestEventBean and removes three
 * activities through ActivityManager.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.FillInfoActivity;
import com.cydetec.foreman.biz_order.activity.ManifestActivity;
import com.cydetec.foreman.biz_order.activity.ProjectEditActivity;
import com.cydetec.foreman.biz_order.activity.SelectPriceActivity;
import com.cydetec.foreman.biz_order.activity.SetTimeActivity;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.adapters.ManifestAdapter;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.ManifestEventBean;
import com.cydetec.foreman.model.ManifestModel;
import com.cydetec.foreman.model.ProjectList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ForemanManifestFragment extends BaseFragment {

    /**
     * These two request codes are different so that onActivityResult can tell a returning time
     * screen from a returning project editor; if they were equal, the two cases would be merged.
     */
    private static final int TIME_REQUEST_CODE = 0x10;
    private static final int PROJECT_REQUEST_CODE = 0x11;

    @BindView(R.id.manifest_listView) ListView mManifestListView;

    private TextView mAmountText;
    private TextView mTotalMoneyText;
    private ManifestAdapter mManifestAdapter;
    /**
     * The order id, combo type and client id are set only in onCreate; with no arguments they stay
     * zero.
     */
    private long mOrderId;
    private int mComboType;
    private long mClientId;
    /**
     * Holds the amount text from the last manifest response. It is null until the first success,
     * and doSubmit sends nothing while it is null.
     */
    private String mProjectAmount;
    /**
     * Collects the manifest request subscriptions so onDestroyView can cancel them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Gates the submit button. The manifest response sets it (type 0 gives false, any other type
     * gives true), and a RESULT_OK from the time screen forces it to true.
     */
    private boolean isSetTime = false;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderId = bundle.getLong( "orderId" );
            mComboType = bundle.getInt( "comboType" );
            mClientId = bundle.getLong("clientId");
            LogUtil.d( TAG, "orderId=" + mOrderId + "\tcomboType=" + mComboType );
        }
    }

    @Override
    protected void initData() {
        // The adapter and the footer text views must exist before the fetch, because the success
        // callback writes to all of them.
        initListView();
        fetchManifest();
        LogUtil.d(TAG, "fragment 启动");
    }

    private void fetchManifest() {
        // Each fetch adds its subscription to the container, so a response that arrives after
        // onDestroyView has cleared it is never delivered.
        mDisposables.add( HttpUtil.getInstance()
                .createService( IOrderService.class )
                .fetchForemanManifest( mOrderId, mComboType )
                .compose( new CustomTransformer<>() )
                .map( new CustomFunction<>() )
                .doOnSubscribe( new Consumer< Disposable >() {
                    @Override
                    public void accept( Disposable disposable ) throws Exception {
                        showLoadingDialog();
                    }
                } )
                .subscribe( new Consumer<ManifestModel>() {
                    @Override
                    public void accept( ManifestModel manifestModel ) throws Exception {
                        hideLoadingDialog();
                        setFooter(manifestModel);
                        int type = manifestModel.getType();
                        // The manifest's type decides whether submitting is allowed at once or
                        // must wait until the time screen returns OK.
                        if (type == 0) {
                            isSetTime = false;
                        } else {
                            isSetTime = true;
                        }
                        // Replaces the list rows with this response's project list. It is called
                        // on every refetch, including after a project edit.
                        mManifestAdapter.setData( manifestModel.getProjectList() );
                        LogUtil.d( TAG, "请求成功, data=" + manifestModel );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept( Throwable throwable ) throws Exception {
                        // On failure the error is only logged; the footer, the rows and isSetTime
                        // keep their earlier values.
                        hideLoadingDialog();
                        LogUtil.d( TAG, throwable.getLocalizedMessage() );
                    }
                } ) );
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending requests but leaves the container usable, so fetches after
        // the view is recreated are still tracked; dispose would also cancel every later add.
        mDisposables.clear();
        super.onDestroyView();
    }

    private void setFooter(ManifestModel model) {
        // Kept for doSubmit, which parses it with Double.parseDouble before sending.
        mProjectAmount = model.getProjectAmount();
        mTotalMoneyText.setText("¥ " + mProjectAmount);
        String amountStr = "共" + model.getCount() + "项工程";
        ForegroundColorSpan colorSpan = new ForegroundColorSpan( getResources().getColor( R.color.blue ) );
        SpannableString ss = new SpannableString( amountStr );
        // Example: for a count of 12, the text has the prefix character at 0, the digits at 1 and
        // 2, and this marker at 3, so the span [1, 3) colours only "12".
        int index = amountStr.indexOf("项");
        ss.setSpan( colorSpan, 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        mAmountText.setText( ss );
    }

    private void initListView() {
        View footerView = getLayoutInflater().inflate( R.layout.item_manifest_footer, mManifestListView, false );
        mAmountText = (TextView) footerView.findViewById( R.id.project_amount_text );
        mTotalMoneyText = (TextView) footerView.findViewById( R.id.total_money_text );
        // The submit button lives in the footer, not in the fragment layout, so it is found in the
        // inflated footer view.
        TextView btn = (TextView) footerView.findViewById( R.id.submit_button );
        btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Submitting is blocked until the manifest type or the time screen has set
                // isSetTime; otherwise the user only gets a toast.
                if (isSetTime) {
                    doSubmit();
                } else {
                    ToastUtil.showToast( "请在顶部设置验收时间" );
                }
            }
        } );
        // The footer is attached before setAdapter.
        mManifestListView.addFooterView( footerView );

        mManifestAdapter = new ManifestAdapter( mActivity, true );
        mManifestAdapter.setClickListener( new ManifestAdapter.IClickListener() {
            @Override
            public void onClick( ProjectList.SuppleProjectBean bean ) {
                String deleteFlag = bean.getDeleteFlag();
                // A delete flag of "1" opens the editor for that project, "2" shows a toast, and
                // any other value does nothing.
                if ("1".equals(deleteFlag)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("projectId",bean.getId());
                    bundle.putLong( "orderId", mOrderId );
                    // The edit path sends editType 20 together with a projectId; its result comes
                    // back under PROJECT_REQUEST_CODE and triggers a reload.
                    bundle.putInt( "editType", 20 );
                    Intent intent = new Intent( mActivity, ProjectEditActivity.class );
                    intent.putExtras( bundle );
                    startActivityForResult( intent, PROJECT_REQUEST_CODE );
                } else if ("2".equals(deleteFlag)) {
                    ToastUtil.showToast("该项工程不可编辑");
                }

            }
        } );
        mManifestListView.setAdapter( mManifestAdapter );
    }

    private void doSubmit() {
        // Nothing is sent when isFastClick reports true or before any manifest has loaded
        // (mProjectAmount is null).
        if (!isFastClick() && mProjectAmount != null) {
            HttpUtil.getInstance()
                    .createService( IOrderService.class )
                    .submitManifest( mOrderId, Double.parseDouble(mProjectAmount), SettingsUtil.getUserId(), SettingsUtil.getNickName() )
                    .compose( new CustomTransformer<>() )
                    .doOnSubscribe( new Consumer< Disposable >() {
                        @Override
                        public void accept( Disposable disposable ) throws Exception {
                            showLoadingDialog();
                        }
                    } )
                    .subscribe( new Consumer< BaseBean >() {
                        @Override
                        public void accept( BaseBean baseBean ) throws Exception {
                            hideLoadingDialog();
                            ToastUtil.showToast( baseBean.getMsg() );

                            // Other screens are notified first, then ManifestActivity,
                            // FillInfoActivity and SelectPriceActivity are removed through
                            // ActivityManager.
                            EventBus.getDefault().post( new ManifestEventBean() );
                            ActivityManager.getInstance().remove( ManifestActivity.class,
                                    FillInfoActivity.class, SelectPriceActivity.class );
                        }
                    }, new Consumer< Throwable >() {
                        @Override
                        public void accept( Throwable throwable ) throws Exception {
                            hideLoadingDialog();
                            // A failed submit closes the dialog and shows a fixed toast; the
                            // server message is shown only on success.
                            ToastUtil.showToast( "网络异常" );
                        }
                    } );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_foreman_manifest_layout;
    }

    @OnClick({R.id.check_time_button,R.id.add_project_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_time_button:
                // The time screen receives both the order id and the client id; its OK result only
                // sets isSetTime and does not reload.
                Bundle bundle = new Bundle();
                bundle.putLong( "orderId",mOrderId );
                bundle.putLong( "clientId",mClientId );
                Intent intent = new Intent( mActivity, SetTimeActivity.class );
                intent.putExtras( bundle );
                startActivityForResult( intent, TIME_REQUEST_CODE );
                break;
            case R.id.add_project_button:
                Bundle bundle2 = new Bundle();
                bundle2.putLong( "orderId", mOrderId );
                // Adding sends editType 1 and no projectId, unlike the row-click path, but returns
                // under the same request code.
                bundle2.putInt( "editType", 1 );
                Intent intent2 = new Intent( mActivity, ProjectEditActivity.class );
                intent2.putExtras( bundle2 );
                startActivityForResult( intent2, PROJECT_REQUEST_CODE );
                break;
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Cancelled or other non-OK results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TIME_REQUEST_CODE) {
                isSetTime = true;
            } else if (requestCode == PROJECT_REQUEST_CODE) {
                // A project added or edited changes the list and its total, so the whole manifest
                // is fetched again.
                fetchManifest();
            }
        }
    }
}
