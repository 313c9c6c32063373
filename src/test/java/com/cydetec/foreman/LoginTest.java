/*
 * Drives the app's login flows end to end under Robolectric against a stub server. Each test
 * launches the app through AppHost, types into and clicks views by id or visible text, then checks
 * the top activity, the latest toast, what SettingsUtil holds locally and the user record the
 * server keeps. loginScreen and passwordLogin build the common starting point. sms and user read
 * the stub server's private state by reflection, so a test can type the code that was "sent" or
 * check a stored field. The server is started once per class, so sent codes and changed passwords
 * carry over between tests.
 */
package com.cydetec.foreman;

import android.content.Intent;
import android.webkit.WebView;

import com.cydetec.foreman.biz_home.activity.AccountTypeSelectActivity;
import com.cydetec.foreman.biz_personal.activity.BindWechatActivity;
import com.cydetec.foreman.biz_personal.activity.FindPassActivity;
import com.cydetec.foreman.biz_personal.activity.FindPassSureActivity;
import com.cydetec.foreman.biz_personal.activity.LoginActivity;
import com.cydetec.foreman.biz_personal.activity.OneLoginCodeActivity;
import com.cydetec.foreman.biz_personal.activity.PassLoginActivity;
import com.cydetec.foreman.biz_personal.activity.UserServiceContractActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: password, SMS code, new device, WeChat bind, account type, password reset, agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once before any test in the class, so every test here works against the same server
     * state rather than a fresh one each.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void passwordLoginSavesTheProfileAndTheNextStartGoesStraightIn() {
        // User 30 is a complete account, so a correct password leads straight to MainActivity with
        // no extra step.
        AppHost host = passwordLogin("13600000030", "abc12345");
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(30, SettingsUtil.getUserId());
        assertEquals("钱师傅", SettingsUtil.getTrueName());
        // The locally saved token must be the one the server stores on the user record, not just
        // any non-empty value.
        assertEquals(user(30).get("rememberToken").getAsString(), SettingsUtil.getToken());

        // A second launch with a new AppHost and no typing lands on MainActivity, which shows the
        // login was persisted and not only held in the first activity.
        assertEquals(MainActivity.class, new AppHost().launch().top().getClass());
    }

    @Test
    public void passwordLoginMistakesKeepTheLoginScreen() {
        AppHost host = loginScreen();
        // A seven-character password keeps the login button disabled; the eight-character one
        // typed next enables it.
        host.type(R.id.passLogin_phoneEdit, "13600000030").type(R.id.passLogin_passEdit, "abc1234");
        assertFalse(host.view(R.id.passLogin_loginTv).isEnabled());

        host.type(R.id.passLogin_passEdit, "abc12399");
        host.click(R.id.passLogin_loginTv);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // A well-formed but unknown number passes the local checks, so the refusal is the server's
        // message.
        host.type(R.id.passLogin_phoneEdit, "13600009999");
        host.click(R.id.passLogin_loginTv);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        // A number not starting with 1 fails the app's own phone check, so the toast comes from a
        // string resource rather than from the server.
        host.type(R.id.passLogin_phoneEdit, "23600000030");
        host.click(R.id.passLogin_loginTv);
        assertEquals(host.top().getString(R.string.phone_number_false), ShadowToast.getTextOfLatestToast());
        assertEquals(PassLoginActivity.class, host.top().getClass());
        // None of the three failures may leave a login behind.
        assertFalse(SettingsUtil.isLogin());
    }

    @Test
    public void smsCodeLogin() {
        AppHost host = loginScreen();
        // Switches from the password screen to SMS-code login by the link's visible text.
        host.click("验证码登录");
        assertEquals(LoginActivity.class, host.top().getClass());
        host.type(R.id.login_phoneEdit, "13600000038");
        host.click(R.id.login_codeTv);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // The send-code button stays disabled while its countdown runs, so it cannot be pressed
        // twice in a row.
        assertFalse(host.view(R.id.login_codeTv).isEnabled());

        // wrong() derives a code that is certain to differ from the one actually sent, so the
        // rejection is guaranteed.
        host.type(R.id.login_codeEdit, wrong(sms("13600000038")));
        assertFalse("still counting down", host.view(R.id.login_codeTv).isEnabled());
        host.click(R.id.login_btnTv);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, host.top().getClass());

        host.type(R.id.login_codeEdit, sms("13600000038"));
        host.click(R.id.login_btnTv);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(38, SettingsUtil.getUserId());
    }

    @Test
    public void newDeviceAsksForTheSecurityCode() {
        // User 32 logs in from what the server treats as an unknown device, so a confirmation
        // dialog appears instead of the main screen; the screen texts are passed as the failure
        // message.
        AppHost host = passwordLogin("13600000032", "abc12345");
        assertTrue(host.texts().toString(), host.texts().contains("确定"));
        host.click("确定");
        assertEquals(OneLoginCodeActivity.class, host.top().getClass());
        // The phone is shown masked, keeping the first three and last four digits.
        assertTrue(host.texts().contains("136****0032"));

        host.type(R.id.login_codeEdit, wrong(sms("13600000032")));
        host.click(R.id.tv_sure);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(OneLoginCodeActivity.class, host.top().getClass());

        host.type(R.id.login_codeEdit, sms("13600000032"));
        host.click(R.id.tv_sure);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(32, SettingsUtil.getUserId());
    }

    @Test
    public void wechatSignInErrorLeavesTheLoginScreen() {
        AppHost host = loginScreen();
        // In the test environment the WeChat button only toasts and no login happens, so the
        // password screen stays on top.
        host.click(R.id.login_wechatLoginIv);
        assertEquals("微信登录", ShadowToast.getTextOfLatestToast());
        assertEquals(PassLoginActivity.class, host.top().getClass());
        assertFalse(SettingsUtil.isLogin());
    }

    @Test
    public void unboundWechatAccountBindsThePhoneWithACode() {
        AppHost host = loginScreen();
        // What ShareUtil.checkExist sends when the server reports the WeChat account unbound.
        host.top().startActivity(new Intent(host.top(), BindWechatActivity.class).putExtra("nickName", "小陈")
                .putExtra("gender", 0).putExtra("avatar", "").putExtra("uid", "wx-open-34"));
        // settle lets the started activity come up before the test reads the top activity.
        host.settle();
        assertEquals(BindWechatActivity.class, host.top().getClass());
        host.type(R.id.input_phone_editText, "13600000034");
        host.click(R.id.fetch_verify_text);
        // Requests a code for phone 34, which later steps read through sms().
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // A valid code typed together with a different phone is refused, so the server ties each
        // code to the phone it was sent to.
        host.type(R.id.input_phone_editText, "13600000030").type(R.id.input_verify_editText, sms("13600000034"));
        host.click(R.id.bind_button);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // The code field still holds phone 34's code from above; only the phone changes back.
        host.type(R.id.input_phone_editText, "13600000034");
        host.click(R.id.bind_button);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(34, SettingsUtil.getUserId());
        // Binding writes the WeChat uid from the intent into the server's openId and sets the
        // weChat flag.
        assertEquals("wx-open-34", user(34).get("openId").getAsString());
        assertTrue(user(34).get("weChat").getAsBoolean());
    }

    @Test
    public void accountWithoutTypeChoosesOneFirst() {
        // User 31 has no account type yet, so login stops at the type chooser before the main
        // screen.
        AppHost host = passwordLogin("13600000031", "abc12345");
        assertEquals(AccountTypeSelectActivity.class, host.top().getClass());
        host.click(R.id.tvChoose);
        assertEquals("请选择您的身份", ShadowToast.getTextOfLatestToast());

        // Choosing the foreman radio stores type "2" both locally and on the server record.
        host.click(R.id.rbForeman).click(R.id.tvChoose);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("2", SettingsUtil.getAccountType());
        assertEquals("2", user(31).get("userType").getAsString());
    }

    @Test
    public void resetPasswordWithAnSmsCodeThenLogInWithTheNewOne() {
        AppHost host = loginScreen();
        host.click(R.id.passLogin_toFindPassTv);
        assertEquals(FindPassActivity.class, host.top().getClass());
        host.type(R.id.findPass_phoneEdit, "13600000033");
        // Typing and then clearing the code runs the field's text listener, so the next button is
        // checked for the empty case rather than for the initial state.
        host.type(R.id.findPass_codeEdit, "123456").type(R.id.findPass_codeEdit, "");
        assertFalse("no code, no next step", host.view(R.id.findPass_nextTv).isEnabled());
        // Requests a code so sms() has one for phone 33.
        host.click(R.id.findPass_codeTv);
        host.type(R.id.findPass_codeEdit, wrong(sms("13600000033")));
        host.click(R.id.findPass_nextTv);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        host.type(R.id.findPass_codeEdit, sms("13600000033"));
        host.click(R.id.findPass_nextTv);
        assertEquals(FindPassSureActivity.class, host.top().getClass());
        // Passwords that differ are refused locally with pass_equals_false.
        host.type(R.id.findPassSure_passEdit, "new12345").type(R.id.findPassSure_passAgainEdit, "new12346");
        host.click(R.id.findPassSure_saveTv);
        assertEquals(host.top().getString(R.string.pass_equals_false), ShadowToast.getTextOfLatestToast());
        // Matching passwords can still fail the app's password rule; this all-digit one gets
        // pass_false.
        host.type(R.id.findPassSure_passEdit, "12345678").type(R.id.findPassSure_passAgainEdit, "12345678");
        host.click(R.id.findPassSure_saveTv);
        assertEquals(host.top().getString(R.string.pass_false), ShadowToast.getTextOfLatestToast());

        host.type(R.id.findPassSure_passEdit, "new12345").type(R.id.findPassSure_passAgainEdit, "new12345");
        host.click(R.id.findPassSure_saveTv);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // A successful reset returns to the password login screen instead of logging in.
        assertEquals(PassLoginActivity.class, host.top().getClass());

        // The old password now fails and the new one works, so the reset reached the server; phone
        // 33 keeps the new password for the rest of the shared server's life.
        host.type(R.id.passLogin_phoneEdit, "13600000033").type(R.id.passLogin_passEdit, "abc12345");
        host.click(R.id.passLogin_loginTv);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        host.type(R.id.passLogin_passEdit, "new12345");
        host.click(R.id.passLogin_loginTv);
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void resetForAnUnregisteredPhoneShowsTheRefusal() {
        // An unregistered phone gets through the code step; the refusal only comes when saving the
        // new password, and the screen stays.
        AppHost host = loginScreen();
        host.click(R.id.passLogin_toFindPassTv);
        host.type(R.id.findPass_phoneEdit, "13600000099").click(R.id.findPass_codeTv);
        host.type(R.id.findPass_codeEdit, sms("13600000099")).click(R.id.findPass_nextTv);
        host.type(R.id.findPassSure_passEdit, "new12345").type(R.id.findPassSure_passAgainEdit, "new12345");
        host.click(R.id.findPassSure_saveTv);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals(FindPassSureActivity.class, host.top().getClass());
    }

    @Test
    public void serviceAgreementAndPrivacyPages() {
        // Opens each agreement by its link text and checks the page title and the URL the WebView
        // loaded.
        AppHost host = loginScreen();
        host.click("《服务协议》");
        assertEquals(UserServiceContractActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("用户服务协议"));
        assertEquals("https://www.contract-host.example/elandlordsvr/protocol/decoratorService.html", page(host));
        // Goes back and settles so the login screen is on top again before the privacy link is
        // clicked.
        host.top().onBackPressed();
        host.settle().click("《隐私政策》");
        assertTrue(host.texts().contains("用户隐私协议"));
        assertEquals("https://www.contract-host.example/elandlordsvr/protocol/decoratorPrivacy.html", page(host));
    }

    /**
     * Reads the URL last loaded into the page's WebView from Robolectric's shadow.
     */
    private static String page(AppHost host) {
        return shadowOf((WebView) host.view(R.id.mWebView)).getLastLoadedUrl();
    }

    private static AppHost loginScreen() {
        // Set before launching; the assertion below then checks that launch lands on the password
        // login screen, which every caller relies on.
        SettingsUtil.setGuidePage(true);
        AppHost host = new AppHost().launch();
        assertEquals(PassLoginActivity.class, host.top().getClass());
        return host;
    }

    /**
     * Makes no assertion on the outcome; each caller checks where the login ended up.
     */
    private static AppHost passwordLogin(String phone, String password) {
        AppHost host = loginScreen();
        host.type(R.id.passLogin_phoneEdit, phone).type(R.id.passLogin_passEdit, password);
        host.click(R.id.passLogin_loginTv);
        return host;
    }

    /** Another 6-digit code than this one. */
    static String wrong(String code) {
        // Changes only the first character: '9' becomes '1', anything else becomes '9'. For
        // example, "482913" gives "982913" and "905112" gives "105112". The length stays the same,
        // so only the code's value is wrong. It throws on null or empty input, so a code must have
        // been sent first.
        return (code.charAt(0) == '9' ? "1" : "9") + code.substring(1);
    }

    /** The SMS code the server last sent to this phone (what the user reads on the phone). */
    @SuppressWarnings("unchecked")
    static String sms(String phone) {
        // smsCodes is a private map from phone to the last code sent; the result is null for a
        // phone that never received one, and wrong() would then throw.
        return ((Map<String, String>) field(state(), "smsCodes")).get(phone);
    }

    /** The user record the server holds. */
    static JsonObject user(int id) {
        // Calls the state's private user(long) method; the int id is widened to long to match its
        // signature, and any reflection failure is rethrown unchecked so tests need no throws
        // clause.
        try {
            Object state = state();
            Method m = state.getClass().getDeclaredMethod("user", long.class);
            m.setAccessible(true);
            return (JsonObject) m.invoke(state, (long) id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object state() {
        // Reads the private "state" field from the running server.
        return field(AppHost.server(), "state");
    }

    private static Object field(Object o, String name) {
        try {
            // For a StubServer, including a subclass, the field is looked up on StubServer itself,
            // because getDeclaredField sees only fields declared by the exact class and not
            // inherited ones; any other object uses its runtime class.
            Field f = (o instanceof StubServer ? StubServer.class : o.getClass()).getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
