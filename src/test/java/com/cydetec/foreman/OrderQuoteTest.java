/*
 * Quotes to-visit orders through the SelectQuote flow against the stub server, on a screen
 * configured 2000dp tall. selectQuote logs in with a seeded token and walks from the fifth main
 * tab to a given order's upload button. Each test picks another address and so another order, then
 * follows the package, on-site or renovation route, checking toasts, the top activity, shown
 * amounts and server records fetched through QuoteTest.post. pickPhoto writes a real PNG into the
 * public Pictures folder and grants camera and storage permissions, so the album picker has an
 * image to pick. The server is started once for the class and shared.
 */
package com.cydetec.foreman;

import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydetec.foreman.biz_home.activity.HouseDataInputTwoActivity;
import com.cydetec.foreman.biz_home.activity.QuoteManifestActivity;
import com.cydetec.foreman.biz_order.activity.FeeAdjustActivity;
import com.cydetec.foreman.biz_order.activity.ProjectAmountActivity;
import com.cydetec.foreman.biz_order.activity.SelectQuoteActivity;
import com.cydetec.foreman.biz_order.activity.UploadManifestActivity;
import com.cydetec.foreman.biz_personal.activity.ModifyRoomActivity;
import com.cydetec.foreman.biz_personal.activity.ProductDetailActivity;
import com.cydetec.foreman.biz_personal.activity.UserContractActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quoting an order from the to-visit list: quote type, house data, manifest, fees, amount and contract. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderQuoteTest {

    /**
     * Runs once before all tests; they share one server.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void packageQuoteAsksForTheAreaThenPricesIt() {
        AppHost host = selectQuote("杭州市西湖区古荡新村9幢101");
        // An empty area is refused before any price is computed.
        host.type(R.id.et_asq_house_area, "").click(R.id.tv_asq_label_next);
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());

        // Confirms the package dialog after entering 100 square metres.
        host.type(R.id.et_asq_house_area, "100").click(R.id.tv_asq_label_next).click(R.id.tv_dqsam_action_ok);
        assertEquals(ProjectAmountActivity.class, host.top().getClass());
        // 简约699套餐: 699 per square metre
        assertEquals("69900.00", ((TextView) host.view(R.id.project_cost)).getText().toString());
    }

    @Test
    public void onSiteQuoteGoesFromHouseDataThroughManifestAndFeesToTheSubmittedAmount() {
        AppHost host = selectQuote("杭州市西湖区古荡新村7幢201");
        // For this order, next goes to the room-by-room house data instead of a package price.
        host.click(R.id.tv_asq_label_next);
        assertEquals(HouseDataInputTwoActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(java.util.List.of("现场报价", "卧室1", "客厅", "厨房", "卫生间")));

        host.click(R.id.tvNext);
        assertEquals(QuoteManifestActivity.class, host.top().getClass());
        // Saves the catalogue total before fees, so the adjusted amount can be compared with it.
        String total = ((TextView) host.view(R.id.tvAmount)).getText().toString();
        host.click(R.id.tvNext);
        assertEquals(FeeAdjustActivity.class, host.top().getClass());
        // the rooms' items go with it
        assertTrue(host.top().getIntent().getStringExtra(FeeAdjustActivity.KEY_PROJECT_MANIFEST).contains("\"projectListId\""));
        // a fee of 3 x 300 added: the amount is the adjusted total handed on, not the catalogue's
        host.click(R.id.rb_adjust_need);
        ((ExpandableListView) host.view(R.id.elv_adjust)).expandGroup(0);
        host.settle().click(R.id.ll_child_adjust_add);
        // A fee of unit price 300 and count 3 adds 3 x 300 = 900 to the total saved above.
        host.type(R.id.et_child_unit_price, "300").type(R.id.et_child_project_count, "3");
        host.click("下一步");
        assertEquals(ProjectAmountActivity.class, host.top().getClass());
        assertEquals(Double.parseDouble(total) + 900, Double.parseDouble(((TextView) host.view(R.id.project_cost)).getText().toString()), 0.01);

        // Opens the contract page and closes it again; the amount screen must still be usable
        // afterwards.
        host.click(R.id.contract_name);
        assertEquals(UserContractActivity.class, host.top().getClass());
        host.top().finish();
        host.settle();

        // A duration alone is not enough; submitting without a start time is refused.
        host.type(R.id.total_work_day, "60").click(R.id.submit_button);
        assertEquals("请选择预计开工时间", ShadowToast.getTextOfLatestToast());
        // Each of the three pickers is opened and confirmed with its default value.
        host.click(R.id.rl_asmsl_predicating_start_time).click("确定");
        host.click(R.id.rl_asmsl_water_electricity_warranty).click("确定");
        host.click(R.id.rl_asmsl_other_warranty).click("确定");
        // Submitting needs a confirmation in a dialog, after which the app goes back to the main
        // screen.
        host.click(R.id.submit_button).click(R.id.dialog_ok);
        assertEquals(MainActivity.class, host.top().getClass());
        // The submitted amount for order 7 is stored with disply 0, and the order keeps the fee
        // adjustment and the 60-day duration.
        String amount = QuoteTest.post("cydetecCHome/foremanorder/selectProjectAmount/v1.2.0", "ownerOrderId=7");
        assertTrue(amount, amount.contains("\"disply\":0"));
        String order = QuoteTest.post("cydetecCHome/foremanorder/findOrderDetailById", "id=7");
        assertTrue(order, order.contains("\"feeAdjustment\"") && order.contains("\"totalDuration\":60"));
    }

    @Test
    public void packageDetailShowsThePackagePage() {
        AppHost host = selectQuote("杭州市西湖区古荡新村9幢101");
        host.click(R.id.tv_asq_action_wrap_detail);
        assertEquals(ProductDetailActivity.class, host.top().getClass());
        WebView page = host.view(R.id.wv_product_detail);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("简约699套餐"));
        // From here the package page is for viewing only, so its next button is hidden.
        assertEquals(View.GONE, host.view(R.id.tv_product_detail_action_next).getVisibility());
        host.click(R.id.rl_apd_back);
        assertEquals(SelectQuoteActivity.class, host.top().getClass());
    }

    @Test
    public void changingTheRoomsNeedsOneRoomAndRebuildsTheHouseData() {
        AppHost host = selectQuote("杭州市西湖区古荡新村9幢103");
        // Next goes to house data, where the reform button opens the room editor.
        host.click(R.id.tv_asq_label_next).click(R.id.reform_button);
        assertEquals(ModifyRoomActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(List.of("卧室", "客厅", "厨房", "卫生间", "阳台")));
        // After one press of reduce on each of the first four rows, confirming is refused for
        // having no room.
        for (int row = 0; row < 4; row++) {
            room(host, row, R.id.reduce_image);
        }
        host.click(R.id.confirm_button);
        assertEquals("请至少选择一个房间", ShadowToast.getTextOfLatestToast());
        assertEquals(ModifyRoomActivity.class, host.top().getClass());

        // Two increases on row 0 and one on row 3 give two bedrooms and a bathroom, as both the
        // rebuilt house data and the server's counts (2 rooms, 0 halls) show.
        room(host, 0, R.id.increase_image);
        room(host, 0, R.id.increase_image);
        room(host, 3, R.id.increase_image);
        host.click(R.id.confirm_button);
        assertEquals(HouseDataInputTwoActivity.class, host.top().getClass());
        List<String> shown = host.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("卧室1", "卧室2", "卫生间")) && !shown.contains("客厅"));
        String counts = QuoteTest.post("cydetecCHome/foremanorder/queryReformTypeById", "ownerOrderId=33");
        assertTrue(counts, counts.contains("\"reformTypeRoom\":2") && counts.contains("\"reformTypeHall\":0"));
    }

    @Test
    public void renovationUploadsManifestPhotosBeforeTheAmount() throws Exception {
        AppHost host = selectQuote("杭州市西湖区古荡新村9幢102");
        // For this renovation order, next after house data leads to uploading photos of the
        // manifest.
        host.click(R.id.tv_asq_label_next).click(R.id.tvNext);
        assertEquals(UploadManifestActivity.class, host.top().getClass());
        // Committing without any image is refused.
        host.click(R.id.upload_manifest_commit);
        assertEquals("请上传工程清单图片", ShadowToast.getTextOfLatestToast());

        pickPhoto(host);
        host.type(R.id.upload_manifest_remark, "纸质清单").click(R.id.upload_manifest_commit);
        assertEquals(ProjectAmountActivity.class, host.top().getClass());
        // the amount of the paper manifest is the foreman's to type
        assertEquals("", ((TextView) host.view(R.id.project_cost)).getText().toString());
        // The cost field takes input, so the amount can be typed by hand.
        assertTrue(host.view(R.id.project_cost).isFocusable());
        String order = QuoteTest.post("cydetecCHome/foremanorder/findOrderDetailById", "id=32");
        // The server's order keeps the typed remark and an uploaded image name ending in .jpg.
        assertTrue(order, order.contains("\"manifestRemark\":\"纸质清单\"") && order.contains(".jpg"));
    }

    /** From the app's start through 我的 -> 我的订单 -> the to-visit order at this address -> 上传清单. */
    private static AppHost selectQuote(String address) {
        // Logs in with a seeded token so launch lands on the main screen.
        StartTest.logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        // Index 4 of main_group is the fifth main tab; container_order opens the order list.
        host.click(((RadioGroup) host.view(R.id.main_group)).getChildAt(4)).click(R.id.container_order);
        // Page 1 is the to-visit list; the row's upload button opens the quote choice.
        host.click(OrderTest.row(host, OrderTest.page(host, 1, R.id.listView), address).findViewById(R.id.upload_manifest));
        assertEquals(SelectQuoteActivity.class, host.top().getClass());
        return host;
    }

    private static void room(AppHost host, int row, int button) {
        // getChildAt counts laid-out rows, not adapter positions, so only rows currently on screen
        // can be reached.
        host.click(((ListView) host.view(R.id.room_listView)).getChildAt(row).findViewById(button));
    }

    /** Puts a small PNG in the public Pictures folder and picks it through the add tile and the album. */
    private static void pickPhoto(AppHost host) throws Exception {
        // mkdirs ensures the folder exists before the 40 x 30 bitmap is written there as a PNG at
        // quality 100.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "manifest.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants the camera and storage permissions up front, so the picker opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView tiles = host.view(R.id.upload_manifest_recycler);
        // The first tile is the add tile; its option opens the album.
        host.click(tiles.getChildAt(0).findViewById(R.id.select_image)).click("从相册选择");
        GridView grid = find(host.top().getWindow().getDecorView(), GridView.class);
        // Picks the first image in the album grid, which is found by type in the window.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The finish button's text shows the picked count, one of at most six.
        host.settle().click("完成(1/6)");
        // With the photo picked, the tile list grows to two items.
        assertEquals(2, tiles.getAdapter().getItemCount());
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
