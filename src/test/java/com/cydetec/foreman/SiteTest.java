package com.cydetec.foreman;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.cydetec.foreman.infrastructure.utils.SettingsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void explore() throws Exception {
        AppHost host = open();
        host.click(R.id.tvSite);
        host.click(R.id.iv_new);
        host.type(R.id.etName, "吴业主").type(R.id.etPhone, "13900000099").type(R.id.etSiteName, "海创园吴宅").type(R.id.etArea, "88");
        host.click(R.id.llLocation);
        System.out.println("TOP " + host.top().getClass() + " " + host.texts() + " toast " + ShadowToast.getTextOfLatestToast());
        ListView near = host.view(R.id.choice_lv_near_address);
        near.performItemClick(near.getAdapter().getView(1, null, near), 1, 1);
        host.settle();
        System.out.println("TOP " + host.top().getClass() + " " + host.texts() + " toast " + ShadowToast.getTextOfLatestToast());
        host.click(R.id.rlStartDate);
        pickDate(host, 2099, 1, 10);
        host.click(R.id.rlEndDate);
        pickDate(host, 2099, 5, 20);
        addPhoto(host);
        System.out.println("TOP " + host.top().getClass() + " " + host.texts() + " toast " + ShadowToast.getTextOfLatestToast());
        host.click(R.id.tvSave);
        System.out.println("TOP " + host.top().getClass() + " " + host.texts() + " toast " + ShadowToast.getTextOfLatestToast());
    }

    private static void pickDate(AppHost host, int y, int m, int d) {
        DatePickerDialog dlg = (DatePickerDialog) AppHost.dialog();
        System.out.println("DATE DLG " + dlg);
        dlg.updateDate(y, m, d);
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** Puts a photo in the album, then taps the add cell, the album and the photo. */
    private static void addPhoto(AppHost host) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "site.png"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ViewGroup cells = laidOut(host.view(R.id.imageBrower));
        ((ViewGroup) cells.getChildAt(cells.getChildCount() - 1)).getChildAt(0).performClick();
        host.settle();
        System.out.println("DLG " + host.texts());
        host.click(R.id.mine_add_pic_by_album);
        GridView grid = find(host.top().getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        host.settle();
        System.out.println("GRID " + host.texts());
        host.click("完成(1/1)");
    }

    /** A list laid out on a phone-sized screen, so its rows exist. */
    static ViewGroup laidOut(ViewGroup v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private AppHost open() {
        StartTest.logIn("seed-token-13800000000");
        SettingsUtil.setAccountType("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        System.setProperty("foreman.location.lat", "30.2900");
        System.setProperty("foreman.location.lng", "120.0100");
        return new AppHost().launch();
    }
}
