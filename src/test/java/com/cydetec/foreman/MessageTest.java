/*
 * Checks the Messages tab against the stub server. Each test logs in with a seeded token, launches
 * the app, switches to the third main tab, and compares badges and lists with what the server
 * reports. unread asks the server's message summary directly through LogTest.get, so assertions
 * compare the UI with live counts rather than fixed numbers. shown reads a badge the way a user
 * sees it, and tap scrolls a RecyclerView position by position to click a row by its text. The
 * server is started once per class, so a message marked read in one test changes the counts others
 * see.
 */
package com.cydetec.foreman;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydetec.foreman.biz_message.activity.CommunityMessageActivity;
import com.cydetec.foreman.biz_message.activity.MessageDealActivity;
import com.cydetec.foreman.biz_message.activity.MessageSystemActivity;
import com.cydetec.foreman.biz_message.activity.MessageSystemWebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages tab: categories with unread counts, system/order/transaction messages, the web page, community notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Runs once for the class; all tests share one server.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void categoriesShowTheirUnreadCounts() {
        AppHost host = messageTab();
        int[] counts = {R.id.tv_number_system, R.id.tv_number_community, R.id.tv_number_deal, R.id.tv_number_order};
        // Message types 1 to 4 map in order to the system, community, deal and order badges in
        // counts.
        for (int type = 1; type <= 4; type++) {
            assertEquals("type " + type, shown(host, counts[type - 1]), unread(type));
        }
        // The seeded data has exactly one unread deal message, whose summary line shows the income
        // text.
        assertEquals("1", shown(host, R.id.tv_number_deal));
        assertEquals("收入到账", ((TextView) host.view(R.id.tv_des_deal)).getText().toString());

        host.click(R.id.rl_message_deal);
        assertEquals(MessageDealActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("订单收入"));
        assertTrue(host.texts().contains("+500"));
    }

    @Test
    public void aTappedMessageIsMarkedReadAndTheCountDrops() {
        AppHost host = messageTab();
        host.click(R.id.rl_message_order);
        assertTrue(host.texts().contains("订单消息"));
        tap(host, "新订单");
        // Finishing the list and settling returns to the tab, which must refresh its badges from
        // the server.
        host.top().finish();
        host.settle();
        assertEquals("0", unread(4));
        assertEquals(View.GONE, host.view(R.id.tv_number_order).getVisibility());

        // Captures the current count so the check below is a drop of exactly one, whatever the
        // seed held.
        String before = unread(1);
        host.click(R.id.rl_message_system);
        tap(host, "平台公告");
        assertEquals(MessageSystemActivity.class, host.top().getClass());
        host.top().finish();
        host.settle();
        assertEquals(String.valueOf(Integer.parseInt(before) - 1), unread(1));
        assertEquals(unread(1), shown(host, R.id.tv_number_system));
    }

    @Test
    public void aSystemMessageWithTextOpensAsAWebPage() {
        AppHost host = messageTab();
        host.click(R.id.rl_message_system);
        // A system message opened here shows the in-app detail screen.
        tap(host, "系统升级通知");
        assertEquals(MessageSystemActivity.class, host.top().getClass());

        // A message that carries text opens MessageSystemWebActivity instead.
        tap(host, "工长学堂开课");
        assertEquals(MessageSystemWebActivity.class, host.top().getClass());
        // The WebView is found by type anywhere in the window, not by id.
        WebView web = find(host.top().getWindow().getDecorView(), WebView.class);
        // The page URL carries the message's id, 5 here.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("newDetail.html?messageId=5"));
    }

    @Test
    public void communityMessagesHaveCommentAndLikeTabs() {
        AppHost host = messageTab();
        host.click(R.id.rl_message_community);
        assertEquals(CommunityMessageActivity.class, host.top().getClass());
        TabLayout tabs = host.view(R.id.mTabLayout);
        assertEquals("评论", tabs.getTabAt(0).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        // Clicking the second tab by its text selects position 1.
        host.click("点赞");
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    private static AppHost messageTab() {
        // Logs in with a seeded token before launch, so the app starts on the main screen.
        StartTest.logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        // Index 2 of main_group is the third button, the Messages tab.
        return host.click(((RadioGroup) host.view(R.id.main_group)).getChildAt(2));
    }

    /** The count badge as the user sees it ("0" when hidden). */
    private static String shown(AppHost host, int id) {
        TextView v = host.view(id);
        // Any visibility other than VISIBLE, GONE or INVISIBLE, counts as "0", matching what
        // unread returns for a type the server omits.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "0";
    }

    /** Taps the list row that shows the text. */
    private static void tap(AppHost host, String text) {
        RecyclerView list = host.view(R.id.mRecyclerView);
        // A RecyclerView only creates views for visible rows, so each position is scrolled to and
        // settled before its laid-out children are searched; an AssertionError reports a row that
        // was never found.
        for (int n = 0; n < list.getAdapter().getItemCount(); n++) {
            list.scrollToPosition(n);
            host.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (LogTest.find(list.getChildAt(i), text) != null) {
                    host.click(list.getChildAt(i));
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The server's unread count for the message type. */
    private static String unread(int type) {
        // Reads the server's summary for foreman 1 and returns the count of the first entry with
        // this type, or "0" when no entry has it.
        for (JsonElement e : LogTest.get("lianjiaaccount/androidMember/queryMessage?foremanId=1").getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("type").getAsInt() == type) {
                return s.get("count").getAsString();
            }
        }
        return "0";
    }

    /**
     * Depth-first search that returns the first view of the class in pre-order, the root included,
     * or null when none matches.
     */
    private static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), c);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
