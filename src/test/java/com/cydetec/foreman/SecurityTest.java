/*
 * Drives the settings screens under Robolectric: logging out, and setting, changing and recovering
 * the pay password through the password fields. Each test enters through settings, which writes a
 * saved login for a seeded account into SettingsUtil, launches the app and opens Settings from the
 * fifth child of the bottom group. Server state is read through LoginTest.user, and a stored pay
 * password is compared with the MD5 hex of the digits. Each test uses its own account id, so
 * stored passwords do not carry over between tests.
 */
package com.cydetec.foreman;

import android.widget.RadioGroup;

import com.cydetec.foreman.biz_personal.activity.ConfirmPayPasswordActivity;
import com.cydetec.foreman.biz_personal.activity.ForgotPasswordActivity;
import com.cydetec.foreman.biz_personal.activity.IdentityVerifyActivity;
import com.cydetec.foreman.biz_personal.activity.ModifyPasswordActivity;
import com.cydetec.foreman.biz_personal.activity.PassLoginActivity;
import com.cydetec.foreman.biz_personal.activity.PasswordSettingActivity;
import com.cydetec.foreman.biz_personal.activity.SettingsActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.view.widgets.PwdEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings: log out, and set, change and recover the pay password. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void logOutClearsTheLoginAndTheNextStartShowsTheLoginScreen() {
        AppHost host = settings(1, "13800000000");
        // Declining the dialog keeps the login.
        host.click("退出登录").click("暂不退出");
        assertEquals(SettingsActivity.class, host.top().getClass());
        assertTrue(SettingsUtil.isLogin());

        // Confirming clears the login flag and the token locally, and a fresh launch then opens
        // the password login screen.
        host.click("退出登录").click("马上退出");
        assertEquals(PassLoginActivity.class, host.top().getClass());
        assertFalse(SettingsUtil.isLogin());
        assertEquals("", SettingsUtil.getToken());
        assertEquals(PassLoginActivity.class, new AppHost().launch().top().getClass());
    }

    @Test
    public void setThePayPasswordTheFirstTime() {
        // Account 35 has no pay password yet, so pay settings first asks for one to be set.
        AppHost host = settings(35, "13600000035");
        host.click("支付设置");
        assertTrue(host.texts().contains("为保障您的财产安全，请先设置支付密码"));
        host.click("设置支付密码");
        assertEquals(ModifyPasswordActivity.class, host.top().getClass());

        // Entering the digits moves on to the next screen by itself.
        enter(host, R.id.pet_modify_password, "246810");
        assertEquals(ConfirmPayPasswordActivity.class, host.top().getClass());
        // The confirm button stays hidden until the second entry. A mismatch shows a dialog, and
        // dismissing it returns to the first entry with nothing stored.
        assertFalse(host.view(R.id.tv_confirm_password).isShown());
        enter(host, R.id.pet_confirm_password, "246811");
        assertTrue(host.texts().contains("两次密码不一致，请重新输入"));
        host.click("确定");
        assertEquals(ModifyPasswordActivity.class, host.top().getClass());
        assertEquals("", payPassword(35));

        enter(host, R.id.pet_modify_password, "246810");
        enter(host, R.id.pet_confirm_password, "246810");
        // On a match, tapping confirm stores the MD5 of the password and returns to Settings.
        host.click(R.id.tv_confirm_password);
        assertEquals("密码设置完成", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingsActivity.class, host.top().getClass());
        assertEquals(md5("246810"), payPassword(35));

        // With a password set, pay settings opens the password menu instead of the prompt.
        host.click("支付设置");
        assertEquals(PasswordSettingActivity.class, host.top().getClass());
    }

    @Test
    public void changeThePayPasswordAfterVerifyingTheOldOne() {
        AppHost host = settings(36, "13600000036");
        host.click("支付设置").click("修改支付密码");
        assertEquals(IdentityVerifyActivity.class, host.top().getClass());

        // Only the right current password opens the change screen; a wrong one shows a retry
        // dialog that clears the field.
        enter(host, R.id.pet_identity_verify, "111111");
        assertTrue(host.texts().contains("支付密码错误，请重试"));
        host.click("重试");
        assertEquals("", ((PwdEditText) host.view(R.id.pet_identity_verify)).getText().toString());

        enter(host, R.id.pet_identity_verify, "123456");
        assertEquals(ModifyPasswordActivity.class, host.top().getClass());
        enter(host, R.id.pet_modify_password, "135790");
        enter(host, R.id.pet_confirm_password, "135790");
        host.click(R.id.tv_confirm_password);
        assertEquals(PasswordSettingActivity.class, host.top().getClass());
        assertEquals(md5("135790"), payPassword(36));
    }

    @Test
    public void recoverThePayPasswordWithAnSmsCode() {
        AppHost host = settings(37, "13600000037");
        host.click("支付设置").click("忘记支付密码");
        assertEquals(ForgotPasswordActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("为了保障您的账户安全,本次操作需要验证手机号码，请输入136****0037收到的验证码"));

        // Next with no code is refused; a code is then requested, and a wrong one made from the
        // real code by LoginTest.wrong is refused too.
        host.click(R.id.tv_forgot_password_next);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        host.click(R.id.tv_forgot_password_verify_code);
        enter(host, R.id.pet_forgot_password, LoginTest.wrong(LoginTest.sms("13600000037")));
        host.click(R.id.tv_forgot_password_next);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(ForgotPasswordActivity.class, host.top().getClass());

        // The real code opens the change screen in its forgot-password form.
        enter(host, R.id.pet_forgot_password, LoginTest.sms("13600000037"));
        host.click(R.id.tv_forgot_password_next);
        assertEquals(ModifyPasswordActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("忘记密码"));
        enter(host, R.id.pet_modify_password, "864200");
        enter(host, R.id.pet_confirm_password, "864200");
        host.click(R.id.tv_confirm_password);
        assertEquals(PasswordSettingActivity.class, host.top().getClass());
        assertEquals(md5("864200"), payPassword(37));
    }

    /** Opens Settings from the Me tab with the saved login of this seeded account. */
    private static AppHost settings(int id, String phone) {
        // Marks the guide page as seen and stores the user id, the phone and a token built from
        // the phone, so the launch starts logged in as that account.
        SettingsUtil.setGuidePage(true);
        SettingsUtil.setUserId(id);
        SettingsUtil.setPhone(phone);
        SettingsUtil.setToken("seed-token-" + phone);
        AppHost host = new AppHost().launch();
        host.click(((RadioGroup) host.view(R.id.main_group)).getChildAt(4)).click("设置");
        assertEquals(SettingsActivity.class, host.top().getClass());
        return host;
    }

    private static void enter(AppHost host, int id, String digits) {
        // Settling lets the input's follow-up run, such as moving to the next screen.
        host.type(id, digits).settle();
    }

    private static String payPassword(int id) {
        // An account with no payPassword field reads as empty, the same as one where it is unset.
        return LoginTest.user(id).has("payPassword") ? LoginTest.user(id).get("payPassword").getAsString() : "";
    }

    private static String md5(String s) {
        try {
            // Lowercase hex of the MD5 digest, padded with zeros to 32 characters; a BigInteger
            // with sign 1 keeps a leading byte of 0x80 or more from reading as negative.
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
