package com.cydetec.foreman;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void explore() {
        StartTest.logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        ((RadioGroup) host.view(R.id.main_group)).getChildAt(2).performClick();
        host.settle();
        host.click(R.id.rl_message_system);
        System.out.println("SYS " + host.top() + " " + host.texts());
        RecyclerView rv = host.view(R.id.mRecyclerView);
        System.out.println("RV " + rv.getChildCount() + " " + rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        host.settle();
        System.out.println("SYS2 " + host.top() + " " + host.texts() + ShadowToast.getTextOfLatestToast());
        host.top().finish();
        host.settle();
        System.out.println("MAIN " + host.texts());
        host.click(R.id.rl_message_order);
        System.out.println("ORD " + host.top() + " " + host.texts());
        host.top().finish();
        host.settle();
        host.click(R.id.rl_message_deal);
        System.out.println("DEAL " + host.top() + " " + host.texts());
        host.top().finish();
        host.settle();
        host.click(R.id.rl_message_community);
        System.out.println("COM " + host.top() + " " + host.texts());
    }
}
