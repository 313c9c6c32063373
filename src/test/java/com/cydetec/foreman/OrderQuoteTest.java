package com.cydetec.foreman;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydetec.foreman.biz_home.activity.HouseDataInputTwoActivity;
import com.cydetec.foreman.biz_home.activity.QuoteManifestActivity;
import com.cydetec.foreman.biz_order.activity.FeeAdjustActivity;
import com.cydetec.foreman.biz_order.activity.ProjectAmountActivity;
import com.cydetec.foreman.biz_order.activity.SelectQuoteActivity;
import com.cydetec.foreman.biz_personal.activity.UserContractActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Quoting an order from the to-visit list: quote type, house data, manifest, fees, amount and contract. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderQuoteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void packageQuoteAsksForTheAreaThenPricesIt() {
        AppHost host = selectQuote("杭州市西湖区古荡新村9幢101");
        host.type(R.id.et_asq_house_area, "").click(R.id.tv_asq_label_next);
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());

        host.type(R.id.et_asq_house_area, "100").click(R.id.tv_asq_label_next).click(R.id.tv_dqsam_action_ok);
        assertEquals(ProjectAmountActivity.class, host.top().getClass());
        // 简约699套餐: 699 per square metre
        assertEquals("69900.00", ((TextView) host.view(R.id.project_cost)).getText().toString());
    }

    @Test
    public void onSiteQuoteGoesFromHouseDataThroughManifestAndFeesToTheSubmittedAmount() {
        AppHost host = selectQuote("杭州市西湖区古荡新村7幢201");
        host.click(R.id.tv_asq_label_next);
        assertEquals(HouseDataInputTwoActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(java.util.List.of("现场报价", "卧室1", "客厅", "厨房", "卫生间")));

        host.click(R.id.tvNext);
        assertEquals(QuoteManifestActivity.class, host.top().getClass());
        String total = ((TextView) host.view(R.id.tvAmount)).getText().toString();
        host.click(R.id.tvNext);
        assertEquals(FeeAdjustActivity.class, host.top().getClass());
        host.click("下一步");
        assertEquals(ProjectAmountActivity.class, host.top().getClass());
        assertEquals(Double.parseDouble(total), Double.parseDouble(((TextView) host.view(R.id.project_cost)).getText().toString()), 0.01);

        host.click(R.id.contract_name);
        assertEquals(UserContractActivity.class, host.top().getClass());
        host.top().finish();
        host.settle();

        host.type(R.id.total_work_day, "60").click(R.id.submit_button);
        assertEquals("请选择预计开工时间", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rl_asmsl_predicating_start_time).click("确定");
        host.click(R.id.rl_asmsl_water_electricity_warranty).click("确定");
        host.click(R.id.rl_asmsl_other_warranty).click("确定");
        host.click(R.id.submit_button).click(R.id.dialog_ok);
        assertNotEquals(ProjectAmountActivity.class, host.top().getClass());
        String amount = QuoteTest.post("cydetecCHome/foremanorder/selectProjectAmount/v1.2.0", "ownerOrderId=7");
        assertTrue(amount, amount.contains("\"disply\":0"));
    }

    /** From the app's start through 我的 -> 我的订单 -> the to-visit order at this address -> 上传清单. */
    private static AppHost selectQuote(String address) {
        StartTest.logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        ((RadioGroup) host.view(R.id.main_group)).getChildAt(4).performClick();
        host.settle().click(R.id.container_order);
        View v = find(host.top().getWindow().getDecorView(), address);
        while (v.findViewById(R.id.upload_manifest) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(R.id.upload_manifest).performClick();
        host.settle();
        assertEquals(SelectQuoteActivity.class, host.top().getClass());
        return host;
    }

    private static View find(View v, String text) {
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
}
