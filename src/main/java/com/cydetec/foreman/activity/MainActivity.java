/*
 * Main screen that holds four fragment pages behind a radio-button bar, on a pager with
 * setNoScroll(true). On creation it parses the stored login record, and when its identification is
 * 0 it shows a prompt that can open the qualification info screen. initData builds the pages and
 * links the radio group to the pager. A back press needs a second press within two seconds to
 * finish every activity through ActivityManager.
 */
package com.cydetec.foreman.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.NoScrollViewPager;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.fragment.IndexInteractFragment;
import com.cydetec.foreman.fragment.IndexLogFragment;
import com.cydetec.foreman.fragment.IndexOrderFragment;
import com.cydetec.foreman.fragment.PersonalFragment;
import com.cydetec.foreman.javaBean.LoginBean;
import com.cydetec.foreman.utils.ActivityManager;
import com.cydetec.foreman.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    @BindView(R.id.main_group)
    RadioGroup main_group;
    @BindView(R.id.main_viewPager)
    NoScrollViewPager main_viewPager;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mkeyTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to an empty JSON object when nothing is stored, so Gson still returns a bean
        // rather than null.
        String string = SpUtil.get("loginInfo", "{}");
        LoginBean.DataBean.ObjBean loginBean = new Gson().fromJson(string, LoginBean.DataBean.ObjBean.class);
        if (loginBean.getIdentification()==0){
            Dialog dialog = new Dialog(this, R.style.style_dialog_perfect);
            dialog.setContentView(R.layout.dialog_alert_dialog_with_head);
            // Touches outside the dialog are ignored, so the prompt closes through its buttons or
            // the back key.
            dialog.setCanceledOnTouchOutside(false);
            TextView tvSkip = (TextView) dialog.findViewById(R.id.tv_skip);
            tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView tvPerfect = (TextView) dialog.findViewById(R.id.tv_perfect);
            tvPerfect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the qualification info screen and then closes the prompt.
                    Intent intent = new Intent(MainActivity.this, QualificationBaseInfoActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

        // The button is checked before the listener is attached, so this does not move the pager,
        // which starts on page 0.
        main_group.check(R.id.main_indetBtn);
        main_viewPager.setNoScroll(true);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexOrderFragment());
        fragments.add(new IndexLogFragment());
        fragments.add(new IndexInteractFragment());
        fragments.add(new PersonalFragment());
        // A limit of 3 keeps the other three pages alive beside the current one, so none of the
        // four fragments is torn down when switching pages.
        main_viewPager.setOffscreenPageLimit(3);
        main_viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        main_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button's child index to a page. This needs the buttons to be
                // direct children in the same order as the fragments list.
                int index = radioGroup.indexOfChild(radioGroup.findViewById(i));
                main_viewPager.setCurrentItem(index);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the hint. Another press at t+1500 ms finishes
            // everything, while one at t+2500 ms shows the hint again and restarts the window.
            if (System.currentTimeMillis() - mkeyTime > 2000) {
                mkeyTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            } else {
                ActivityManager.getInstance().finishAll();
            }
        }
        return false;
    }
}
