/*
 * Follows orders that are already under way or finished through the foreman's screens: an order's
 * detail tabs, adding, editing and deleting project lines, work logs, phase acceptance, the
 * owner's review, and the qualification prompt for an uncertified account. Navigation goes through
 * OrderTest's helpers (orders, page, row, texts, post). Results are checked both in the UI and by
 * posting to the server's construction-project endpoint, where lastSupplement and count read order
 * 5's added lines and line total. The server is started once for the class, so the lines added
 * here stay for the other tests.
 */
package com.cydetec.foreman;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.cydetec.foreman.biz_log.activity.LogDetailActivity;
import com.cydetec.foreman.biz_order.activity.CommentDetailActivity;
import com.cydetec.foreman.biz_order.activity.OrderListActivity;
import com.cydetec.foreman.biz_order.activity.OrderingDetailActivity;
import com.cydetec.foreman.biz_order.activity.ProjectAcceptActivity;
import com.cydetec.foreman.biz_order.activity.ProjectEditActivity;
import com.cydetec.foreman.biz_personal.activity.AcceptDoneActivity;
import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Orders under way and done: detail tabs, project lines, work logs, phase acceptance, the owner's review; the prompt for uncertified foremen. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Runs once before all tests; they share one server.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void followAnOrderThroughItsTabs() {
        AppHost host = OrderTest.orders();
        // Page 3 of the order list holds the orders under construction.
        ListView working = OrderTest.page(host, 3, R.id.working_listView);
        View row = OrderTest.row(host, working, "杭州市余杭区未来科技城9幢803");
        // The row is clicked as a list item, with its position from getPositionForView, to trigger
        // the list's item listener.
        working.performItemClick(row, working.getPositionForView(row), 0);
        host.settle();
        assertEquals(OrderingDetailActivity.class, host.top().getClass());
        host.click("订单信息");
        assertTrue(host.texts().contains("DD20240005"));
        assertEquals(View.GONE, host.view(R.id.gridView).getVisibility());
        host.click("订单日志");
        assertTrue(OrderTest.texts(host.view(R.id.orderLogFrag_listview)).contains("已开工"));

        host.click("工程清单").click(R.id.add_project_button);
        assertEquals(ProjectEditActivity.class, host.top().getClass());
        // An empty quantity is refused and the editor stays open.
        host.type(R.id.input_area_editText, "").click(R.id.confirm_button); // no quantity yet
        assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast());
        host.type(R.id.input_area_editText, "6");
        host.click(R.id.confirm_button);
        assertEquals(OrderingDetailActivity.class, host.top().getClass());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The added line with the highest id is taken as the one just added, and its quantity must
        // be the 6 typed.
        JsonObject added = lastSupplement(5);
        assertEquals(6.0, added.get("num").getAsDouble(), 0);
        // The detail screen's project count must match the server's count after the addition.
        assertTrue(host.texts().contains("共" + count(5) + "项工程"));

        // editing and deleting a line: the intent the unreached OrderManifestActivity sends
        Intent edit = new Intent(host.top(), ProjectEditActivity.class).putExtra("projectId", added.get("id").getAsLong())
                .putExtra("orderId", 5L).putExtra("editType", 20);
        // host.start opens the editor for the saved line; changing the quantity to 8 updates that
        // line instead of adding another.
        host.start(edit).type(R.id.input_area_editText, "8").click(R.id.confirm_button);
        assertEquals(8.0, lastSupplement(5).get("num").getAsDouble(), 0);
        // The same intent reopens the editor, this time to delete the line.
        host.start(edit).click(R.id.delete_project_button);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After deleting, either order 5 has no added lines left or its highest-id line is a
        // different one.
        assertTrue(lastSupplement(5) == null || lastSupplement(5).get("id").getAsLong() != added.get("id").getAsLong());

        host.click("施工日志");
        ListView logs = host.view(R.id.workLogFrag_listView);
        // The log row is found by its text, then clicked as a list item as above.
        View log = OrderTest.row(host, logs, "水电开槽完成，线管已布好。");
        logs.performItemClick(log, logs.getPositionForView(log), 0);
        host.settle();
        assertEquals(LogDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("2024-05-20上传"));
    }

    @Test
    public void phaseAcceptanceIsRequested() {
        AppHost host = OrderTest.orders();
        // Uses the acceptance link inside the row, not a click on the row itself.
        host.click(OrderTest.row(host, OrderTest.page(host, 3, R.id.working_listView), "杭州市余杭区未来科技城9幢803")
                .findViewById(R.id.working_toProAcceptTv));
        assertEquals(ProjectAcceptActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("水电阶段待验收"));
        // Saving without a completion time is refused.
        host.click(R.id.inputResult_saveTv);
        assertEquals("请选择完成时间", ShadowToast.getTextOfLatestToast());
        // Opens the time picker, confirms its default, then saves.
        host.click(R.id.inputResult_timeLayout).click("确定").click(R.id.inputResult_saveTv);
        assertEquals(AcceptDoneActivity.class, host.top().getClass());
        // Finishing the acceptance returns to the order list.
        host.click("完成");
        assertEquals(OrderListActivity.class, host.top().getClass());
    }

    @Test
    public void ownerReviewOfACompletedOrder() {
        AppHost host = OrderTest.orders();
        // Page 4 holds finished orders; the row's review link opens the owner's comment.
        host.click(OrderTest.row(host, OrderTest.page(host, 4, R.id.overOrder_listView), "杭州市西湖区文新街道12幢402")
                .findViewById(R.id.overOrder_toCommentDetailTv));
        assertEquals(CommentDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("施工细致，准时完工"));
    }

    @Test
    public void uncertifiedForemanIsLedToQualification() {
        // Logs in by password as a different account, not with the seeded token used elsewhere.
        SettingsUtil.setGuidePage(true);
        AppHost host = new AppHost().launch();
        host.type(R.id.passLogin_phoneEdit, "13700000020").type(R.id.passLogin_passEdit, "12345678").click(R.id.passLogin_loginTv);
        // Index 4 of main_group is the fifth main tab, from which container_order opens the
        // orders.
        host.click(((RadioGroup) host.view(R.id.main_group)).getChildAt(4)).click(R.id.container_order);
        assertEquals(View.VISIBLE, host.view(R.id.qualification_Layout).getVisibility());
        host.click(R.id.toQualificationTv);
        assertEquals(QualificationBaseInfoActivity.class, host.top().getClass());
    }

    /** The order's added line with the highest id in the server's construction list, or null. */
    private static JsonObject lastSupplement(int id) {
        // Walks every room's suppleProject array and keeps the line with the largest id; it
        // returns null when no room has any added line. Each call posts to the server again, so it
        // reads the current state.
        JsonObject last = null;
        for (JsonElement room : OrderTest.post("constructionPro", "ownerOrderId=" + id).getAsJsonArray("projectList")) {
            for (JsonElement line : room.getAsJsonObject().getAsJsonArray("suppleProject")) {
                if (last == null || line.getAsJsonObject().get("id").getAsLong() > last.get("id").getAsLong()) {
                    last = line.getAsJsonObject();
                }
            }
        }
        return last;
    }

    private static int count(int id) {
        // Reads the total count from the same endpoint, queried afresh.
        return OrderTest.post("constructionPro", "ownerOrderId=" + id).get("count").getAsInt();
    }
}
