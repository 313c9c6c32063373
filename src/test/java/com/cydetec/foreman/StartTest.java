/*
 * Robolectric tests of where the app goes on launch, depending on the saved settings and the
 * server's answer to the saved token. Without the guide flag the guide pages come first and
 * finishing them sets the flag. With the flag but no login the login screen opens directly. A
 * token the server accepts opens the main screen, whose five tabs are each checked for a known
 * text. A token the server rejects returns to the login screen and clears the saved login. logIn
 * is the shared helper that the other test classes use to seed a login before launching.
 */
package com.cydetec.foreman;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.cydetec.foreman.biz_home.activity.GuideActivity;
import com.cydetec.foreman.biz_personal.activity.PassLoginActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Opening the app: splash, guide, login screen, or straight in with a saved login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void firstOpenShowsTheGuideThenTheLoginScreen() {
        AppHost host = new AppHost().launch();
        assertEquals(GuideActivity.class, host.top().getClass());
        ViewPager pager = host.view(R.id.view_pager);
        // The guide has three pages, and the start button is on the last page, index 2.
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        host.settle().click("立即体验");
        assertEquals(PassLoginActivity.class, host.top().getClass());
        // Finishing the guide stores the flag, which is what makes later launches skip it.
        assertTrue(SettingsUtil.isGuidePage());
    }

    @Test
    public void laterOpenGoesStraightToTheLoginScreen() {
        // The guide flag is set but no login is saved, so the app skips the guide and stops at
        // login.
        SettingsUtil.setGuidePage(true);
        AppHost host = new AppHost().launch();
        assertEquals(PassLoginActivity.class, host.top().getClass());
    }

    @Test
    public void savedLoginOpensTheFiveTabs() {
        logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        assertEquals(MainActivity.class, host.top().getClass());
        ViewPager pager = host.view(R.id.main_viewPager);
        RadioGroup tabs = host.view(R.id.main_group);
        // Entry i is a text expected on tab i. RadioGroup child i and pager page i have to stay in
        // step for the loop to hold.
        String[] shown = {"工地总数", "未来科技城", "平台公告", "卫生间防水刷几遍合适？", "张建国"};
        for (int i = 0; i < shown.length; i++) {
            host.click(tabs.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            // On failure, the message lists every visible text on the page.
            assertTrue(shown[i] + ": " + host.texts(), host.texts().contains(shown[i]));
        }
    }

    @Test
    public void expiredLoginGoesBackToTheLoginScreen() {
        // The server rejects this token, so the launch ends on the login screen with an expiry
        // toast and the saved login cleared.
        logIn("a-token-the-server-never-issued");
        AppHost host = new AppHost().launch();
        assertEquals(PassLoginActivity.class, host.top().getClass());
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(!SettingsUtil.isLogin());
    }

    /** What a login leaves in the settings. */
    static void logIn(String token) {
        // The user id and phone are always the same here, so callers choose an accepted or
        // rejected login by the token alone.
        SettingsUtil.setUserId(1);
        SettingsUtil.setPhone("13800000000");
        SettingsUtil.setToken(token);
    }
}
