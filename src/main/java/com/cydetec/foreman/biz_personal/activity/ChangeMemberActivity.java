/*
 * Shows the user's current role, foreman when the stored account type is "1" and worker otherwise,
 * with a header image and a label whose role name is tinted blue, and offers one button to switch
 * to the other role. init reads the type from SettingsUtil and picks the button text and the
 * appearance. A click on the button runs changeType, which sends the opposite type to the server.
 * On a success code the stored type is flipped locally and the screen closes; any other code shows
 * the server message and leaves the screen open.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityChangeIdentityBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description 切换身份
 */
public class ChangeMemberActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Layout binding created in onCreate; its views btChange, headImage and tvCharacter are used
     * directly instead of being looked up.
     */
    private ActivityChangeIdentityBinding bind;
    Button btChange;

    /**
     * Read once in init: "1" means foreman and any other value is treated as worker; it is not
     * refreshed after a switch because the screen finishes.
     */
    private String identityType;//当前账户类型
    /**
     * Prefix text for the role label; apperanceShow appends to it and uses its length to place the
     * color span, so it must be set before apperanceShow runs.
     */
    private String identity;//当前身份文案

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated through data binding and set as the content view here, so
        // getLayoutId supplies no layout id.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_change_identity, null, false);
        setContentView(bind.getRoot());
        init();
    }

    private void init() {
        setTitle("切换身份");
        // Loaded before the apperanceShow calls below, since both branches append to this text and
        // measure it.
        identity = getResources().getString(R.string.current_identity);
        identityType = SettingsUtil.getAccountType();
        if ("1".equals(identityType)) {
            //当前角色是工长  需要切换的是工人
            bind.btChange.setText("切换为工人");
            apperanceShow("1");
        } else {
            bind.btChange.setText("切换为工长");
            apperanceShow("2");
        }
        bind.btChange.setOnClickListener(this);
    }

    /**
     * 切换身份类型
     */
    public void changeType() {
        showLoadingDialog();
        // The requested type is the opposite of the one read in init: "1" sends "2", anything else
        // sends "1". The loading dialog is hidden only in onError or onComplete, not in onNext.
        NetWork.changeTypeOfRole(SettingsUtil.getUserId(), "1".equals(identityType) ? "2" : "1", new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "选择成功");
                    //保存切换后的类型
                    if ("1".equals(SettingsUtil.getAccountType())) {
                        SettingsUtil.setAccountType("2");
                    } else {
                        SettingsUtil.setAccountType("1");
                    }
                    finish();
                } else {
                    // A nonzero code keeps the screen open so the user can try again.
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, "切换失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 动态显示
     */
    public void apperanceShow(String type) {
        //如果是工长
        if ("1".equals(type)) {
            // Type "1" (foreman) shows this header image; the other branch shows a different one.
            Bitmap headBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_type_header_select);
            bind.headImage.setImageBitmap(headBitmap);
            //原字符串
            SpannableStringBuilder stb = new SpannableStringBuilder(identity + "\"工长\"");
            //设置颜色的开始位置
            int blodstart = identity.length() + 1;
            //设置颜色的结束位置
            int blodend = "工长".length() + blodstart + 1;
            // Worked example: if identity has 5 characters, the text is 9 long (prefix, quote,
            // two-character name, quote); blodstart is 6 and blodend is 9, so the exclusive span
            // covers the name and the closing quote.
            int color = mContext.getResources().getColor(R.color.blue);
            CharacterStyle charaStyle = new ForegroundColorSpan(color);
            //给身份名称设置前景色
            stb.setSpan(charaStyle, blodstart, blodend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bind.tvCharacter.setText(stb);
        } else {//当前是工人 --按钮为切换到工长
            Bitmap headBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_foreman_select);
            bind.headImage.setImageBitmap(headBitmap);
            //原字符串
            SpannableStringBuilder stb = new SpannableStringBuilder(identity + "\"工人\"");
            //设置颜色的开始位置
            int blodstart = identity.length() + 1;
            //设置颜色的结束位置
            int blodend = "工人".length() + blodstart + 1;
            // Same span arithmetic as the foreman branch, since both role names are two characters
            // long.
            int color = mContext.getResources().getColor(R.color.blue);
            CharacterStyle charaStyle = new ForegroundColorSpan(color);
            //给身份名称设置前景色
            stb.setSpan(charaStyle, blodstart, blodend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bind.tvCharacter.setText(stb);
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handler runs first; only a click on btChange then starts a role switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btChange:
                changeType();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
