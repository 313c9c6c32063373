package com.cydetec.foreman;

import android.view.View;
import android.widget.RadioGroup;

import com.cydetec.foreman.infrastructure.utils.SettingsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private void p(AppHost host, String what) {
        System.out.println("### " + what + ": TOAST " + ShadowToast.getTextOfLatestToast() + " top " + host.top().getClass().getSimpleName() + " dialog " + AppHost.dialog() + " " + host.texts());
    }

    @Test
    public void logout() {
        AppHost host = settings(35, "13600000035");
        p(host, "settings");
        host.click(R.id.tvLoginOut);
        p(host, "dialog");
        host.click("马上退出");
        p(host, "out");
        System.out.println("### login? " + SettingsUtil.isLogin() + " token=" + SettingsUtil.getToken());
        AppHost again = new AppHost().launch();
        p(again, "relaunch");
    }

    @Test
    public void setFirst() {
        AppHost host = settings(35, "13600000035");
        host.click(R.id.rlPaymentSetting);
        p(host, "tip");
        host.click("设置支付密码");
        p(host, "modify");
        host.type(R.id.pet_modify_password, "246810");
        host.settle();
        p(host, "confirm");
        host.type(R.id.pet_confirm_password, "246811");
        host.settle();
        p(host, "mismatch");
        host.click("确定");
        p(host, "after mismatch");
        host.type(R.id.pet_modify_password, "246810");
        host.settle();
        host.type(R.id.pet_confirm_password, "246810");
        host.settle();
        p(host, "match");
        host.click(R.id.tv_confirm_password);
        p(host, "saved");
    }

    @Test
    public void change() {
        AppHost host = settings(36, "13600000036");
        host.click(R.id.rlPaymentSetting);
        p(host, "pwsetting");
        host.click(R.id.rl_update_pay_password);
        p(host, "identity");
        host.type(R.id.pet_identity_verify, "111111");
        host.settle();
        p(host, "wrong old");
        host.click("重试");
        p(host, "retry");
        host.type(R.id.pet_identity_verify, "123456");
        host.settle();
        p(host, "right old");
    }

    @Test
    public void recover() {
        AppHost host = settings(37, "13600000037");
        host.click(R.id.rlPaymentSetting);
        host.click(R.id.rl_forgot_pay_password);
        p(host, "forgot");
        host.click(R.id.tv_forgot_password_verify_code);
        p(host, "sent");
        host.type(R.id.pet_forgot_password, sms("13600000037"));
        host.settle();
        host.click(R.id.tv_forgot_password_next);
        p(host, "modify");
    }

    private static AppHost settings(int id, String phone) {
        SettingsUtil.setUserId(id);
        SettingsUtil.setPhone(phone);
        SettingsUtil.setToken("seed-token-" + phone);
        AppHost host = new AppHost().launch();
        ((RadioGroup) host.view(R.id.main_group)).getChildAt(4).performClick();
        host.settle();
        host.click(R.id.text_setting);
        return host;
    }

    @SuppressWarnings("unchecked")
    private static String sms(String phone) {
        try {
            Field f = StubServer.class.getDeclaredField("state");
            f.setAccessible(true);
            Object state = f.get(AppHost.server());
            Field codes = state.getClass().getDeclaredField("smsCodes");
            codes.setAccessible(true);
            return ((Map<String, String>) codes.get(state)).get(phone);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
