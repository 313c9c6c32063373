/*
 * Drives the quote flow end to end under Robolectric against a stub server, then checks both what
 * the screens show and what the server holds by posting forms to its quote endpoints. Each test
 * logs in with a seeded token and enters through the home screen's quote entry via quoteList, and
 * newQuote goes on as far as the measurement screen. View lookups walk the top activity's decor
 * view tree, either by exact text (find, visible views only) or by id (all, every match in
 * depth-first order). The server is started once for the class in the shown code, so a change made
 * by one test stays in place for the tests that run after it.
 */
package com.cydetec.foreman;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydetec.foreman.biz_home.activity.HouseDataInputActivity;
import com.cydetec.foreman.biz_home.activity.QuoteDetailActivity;
import com.cydetec.foreman.biz_home.activity.QuoteListActivity;
import com.cydetec.foreman.biz_home.activity.QuoteManifestActivity;
import com.cydetec.foreman.infrastructure.utils.PriceUtil;

import cn.qqtheme.framework.widget.WheelView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The quote tool from the home tab: quote list, house info, measurements, manifest, fees, detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuoteTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class; every test and the post helper talk to this
        // server.
        AppHost.freshServer();
    }

    @Test
    public void newQuoteAsksForTheAreaThenSavesTheHouse() {
        AppHost host = quoteList();
        host.click("+ 新建报价");
        host.type(R.id.etSiteName, "西溪花园");
        chooseRooms(host, 1, 1, 0, 1);
        // A layout is chosen but the area is left empty, so Next is refused with the area toast.
        host.click(R.id.tvNext);
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());

        // With an area the house is saved, and the data input screen lists one row per chosen room
        // type: counts 1,1,0,1 give bedroom, living room and bathroom, and no kitchen.
        host.type(R.id.etHouseArea, "90").click(R.id.tvNext);
        assertEquals(HouseDataInputActivity.class, host.top().getClass());
        assertEquals(List.of("卧室", "客厅", "卫生间"), texts(host, R.id.house_type_text));
        // Confirms the save on the server by asking for the first 50 quotes of user 1 and looking
        // for the new site name.
        assertTrue(post("cydetecCHome/quote/queryquotelist", "userId=1&pageNum=1&pageSize=50").contains("西溪花园"));
    }

    @Test
    public void deletingAQuoteTakesItOffTheList() {
        AppHost host = quoteList();
        // row finds the row that shows the site and clicks its edit control, which offers the
        // delete option.
        row(host, "城西银泰", R.id.tvQuoteEdit);
        host.click("删除报价").click("确定");
        assertEquals(QuoteListActivity.class, host.top().getClass());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(host.texts().contains("城西银泰"));
        // On the server, asking for quote 2 by id now answers with the not-found message.
        assertTrue(post("cydetecCHome/quote/selectquotebyid", "quoteId=2").contains("报价不存在"));
    }

    @Test
    public void measurementsAreSavedPerRoomOnceAllAreFilledIn() {
        // Counts 1,1,0,0 give two rooms, with the bedroom at index 0 and the living room at index
        // 1.
        AppHost host = newQuote("良渚文化村", 1, 1, 0, 0);
        // Only the first room is filled in, so Next is refused until every room has perimeter,
        // area and height.
        fill(host, 0, "16", "15", "2.8");
        host.click(R.id.tvNext);
        assertEquals("请填写所有量房数据", ShadowToast.getTextOfLatestToast());

        fill(host, 1, "22", "30", "2.8");
        host.click(R.id.tvNext);
        assertEquals(QuoteManifestActivity.class, host.top().getClass());
        // The manifest screen carries the quote id as the "id" intent extra, and the server must
        // store the second room's numbers as doubles.
        String rooms = post("cydetecCHome/quote/selectvolumedata", "quoteId=" + host.top().getIntent().getIntExtra("id", 0));
        assertTrue(rooms, rooms.contains("\"name\":\"客厅\",\"type\":\"2\",\"area\":30.0,\"height\":2.8,\"perimeter\":22.0"));
    }

    @Test
    public void manifestTotalFollowsTheChosenItemsAndQuantities() {
        // A house with one bathroom, measured with perimeter 9, area 5 and height 2.8.
        AppHost host = newQuote("金地自在城", 0, 0, 0, 1);
        fill(host, 0, "9", "5", "2.8");
        host.click(R.id.tvNext);
        // The quote id is taken from the manifest screen's intent for the server check at the end.
        int id = host.top().getIntent().getIntExtra("id", 0);
        double before = amount(host);
        // 卫生间: 地面找平 35 + 地砖铺贴 65 per ㎡ of 5, 墙砖 70 on 9 x 2.8, 集成吊顶 120 on 5.
        assertTrue(host.texts().contains("工程量 25.2㎡"));

        // add the bathroom's ground supplement 地面防水 ...
        host.click(((RadioGroup) host.view(R.id.rgItem)).getChildAt(3));
        // After the fourth tab of the item group is picked, this opens the change list of the
        // ground supplement section.
        host.click(changeButton(host, "地面装修补充项"));
        // row hands back the checkbox without clicking it, so the check is set directly.
        CheckBox box = row(host, "地面防水", R.id.checkBox);
        box.setChecked(true);
        host.click(R.id.tvSave);
        host.click(R.id.tvNext);
        // The new item has no quantity yet, so moving on is refused with a toast that names the
        // room.
        assertEquals("卫生间还有未填项", ShadowToast.getTextOfLatestToast());

        // ... and give it its quantity
        View edit = ((View) find(host.top().getWindow().getDecorView(), "地面防水").getParent()).findViewById(R.id.ivEdit);
        host.click(edit);
        host.type(R.id.etProjectNum, "6").click(R.id.tvConfirm);
        // A quantity of 6 adds 480 to the total, which puts the item's unit price at 80 (6 × 80 =
        // 480).
        assertEquals(before + 480, amount(host), 0.01);

        host.click(R.id.tvNext);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String quote = post("cydetecCHome/quote/selectquotebyid", "quoteId=" + id);
        // The server's projectAmount must equal the new total, written the way Java prints the
        // double.
        assertTrue(quote, quote.contains("\"projectAmount\":" + (before + 480)));
    }

    @Test
    public void feeAdjustmentNeedsARemarkAndChangesTheActualPrice() {
        AppHost host = quoteList();
        // Opens the edit menu of the row for quote 1, the quote the server check below reads.
        row(host, "湖畔花园", R.id.tvQuoteEdit);
        host.click(R.id.rlFeeChange);
        host.type(R.id.etPrice, "8000").click(R.id.tvConfirm);
        // A new price with no remark is refused.
        assertEquals("请输入调整说明", ShadowToast.getTextOfLatestToast());

        host.type(R.id.etRemark, "老客户优惠").click(R.id.tvConfirm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8000元", ((TextView) host.view(R.id.tvActualPrice)).getText().toString());
        // Only the actual price takes the new value; the total price keeps its computed value.
        assertNotEquals("8000元", ((TextView) host.view(R.id.tvTotalPrice)).getText().toString());
        assertTrue(post("cydetecCHome/quote/selectquotebyid", "quoteId=1").contains("\"adjustmentRemark\":\"老客户优惠\""));
    }

    @Test
    public void finishedQuoteShowsItsRoomsAndSharingSendsNothing() {
        AppHost host = quoteList();
        row(host, "湖畔花园", R.id.tvQuoteDetail);
        assertEquals(QuoteDetailActivity.class, host.top().getClass());
        // The detail lists the rooms along with the comprehensive and soft furnishing sections.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("湖畔花园", "卧室", "客厅", "综合", "软装")));
        // The total must equal the sum of every price row, formatted by PriceUtil; for example,
        // rows of 100元 and 250.5元 add up to 350.5 before formatting.
        double sum = 0;
        for (String price : texts(host, R.id.tvPrice)) {
            sum += Double.parseDouble(price.replace("元", ""));
        }
        assertEquals(((TextView) host.view(R.id.tvTotalPrice)).getText().toString(), PriceUtil.formatPrice(sum) + "元");
        // Sharing must leave the number of host.external entries unchanged, keep the detail screen
        // on top and show no success toast.
        int sent = host.external.size();
        host.click(R.id.ibRight1);
        assertEquals(QuoteDetailActivity.class, host.top().getClass());
        assertEquals(sent, host.external.size());
        assertNotEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private static AppHost quoteList() {
        // Logs in with a seeded token, launches the app and taps the home screen's quote entry.
        StartTest.logIn("seed-token-13800000000");
        return new AppHost().launch().click(R.id.tvQuote);
    }

    /** From the quote list to the measurement screen of a new quote with these room counts. */
    private static AppHost newQuote(String name, int... rooms) {
        // The area is always 80 here, so only the name and the room counts vary.
        AppHost host = quoteList().click("+ 新建报价");
        host.type(R.id.etSiteName, name).type(R.id.etHouseArea, "80");
        chooseRooms(host, rooms);
        return host.click(R.id.tvNext);
    }

    /** Rooms, halls, kitchens, bathrooms on the layout wheels. */
    private static void chooseRooms(AppHost host, int... counts) {
        host.click(R.id.llHouseType);
        // The layout dialog holds one wheel per count, in order; a count of zero skips its wheel
        // and leaves the wheel's current row.
        List<View> wheels = all(AppHost.dialog().getWindow().getDecorView(), R.id.room_wheel);
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                wheel((WheelView) wheels.get(i), counts[i]);
            }
        }
        host.click(R.id.confirm_button);
    }

    /** Drags the wheel up row by row until the row at index is chosen. */
    private static void wheel(WheelView v, int index) {
        // All events share one timestamp. The pointer starts at y=100 and moves up 1 pixel at a
        // time, and the selection is checked after each move, so the drag stops at the first move
        // that reaches the index and the up event ends it there.
        long t = SystemClock.uptimeMillis();
        float y = 100;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        while (v.getSelectedIndex() < index) {
            y -= 1;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static void fill(AppHost host, int room, String perimeter, String area, String height) {
        // Sets the three inputs of the room at this index, counted in on-screen order: the
        // perimeter goes into the length field and the area into the width field.
        View root = host.top().getWindow().getDecorView();
        ((TextView) all(root, R.id.input_length_editText).get(room)).setText(perimeter);
        ((TextView) all(root, R.id.input_width_editText).get(room)).setText(area);
        ((TextView) all(root, R.id.input_height_editText).get(room)).setText(height);
    }

    private static double amount(AppHost host) {
        // tvAmount must hold a plain number with no unit, or parseDouble throws.
        return Double.parseDouble(((TextView) host.view(R.id.tvAmount)).getText().toString());
    }

    /** The "修改" button beside the section title shown on the current page. */
    private static View changeButton(AppHost host, String section) {
        // Takes the change button from the parent of the visible title with this text.
        return ((View) find(host.top().getWindow().getDecorView(), section).getParent()).findViewById(R.id.tvChangeItem);
    }

    /** The view with this id in the list row that shows the text; a click on it when clickable. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T row(AppHost host, String text, int id) {
        // The text must be visible on the top screen. The loop climbs through the parents until
        // one contains a view with the id, so the nearest enclosing row wins.
        View v = find(host.top().getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        View target = v.findViewById(id);
        if (!(target instanceof CheckBox)) {
            host.click(target);
        }
        return (T) target;
    }

    private static View find(View v, String text) {
        // Depth-first search that skips hidden subtrees and returns the first TextView, in child
        // order, whose text equals the argument exactly, or null.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        // Collects every view with the id in depth-first order, hidden ones included; the index
        // arguments of fill and chooseRooms count in this order.
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    private static List<String> texts(AppHost host, int id) {
        // Texts of all the views with the id; each of them must be a TextView.
        List<String> out = new ArrayList<>();
        for (View v : all(host.top().getWindow().getDecorView(), id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** What the server holds, asked the way the app asks (form POST). */
    static String post(String path, String form) {
        // Posts the form, UTF-8 encoded, to the server's base URL plus the path and returns the
        // body as a string. Any I/O failure, including an error status when the response is read,
        // becomes an IllegalStateException.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
