/*
 * Shows a quote manifest as a paged set of place fragments, kept in step with a row of radio
 * buttons. There is one fragment for each place type 1–6 and 12, plus type 13 when the soft-dress
 * extra equals 1. Order id, quote type and quote package id come from the launching intent and are
 * passed to every fragment. A radio check moves the pager, and a page selection checks the radio
 * child at the same index. Item-picking and item-editing results are routed by place type to the
 * matching fragment's adapter. The next action serializes the per-place manifest lists to JSON and
 * opens FeeAdjustActivity.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.adapter.PlaceItemAdapter;
import com.cydetec.foreman.biz_order.adapter.ProjectQuoteManifestPagerAdapter;
import com.cydetec.foreman.biz_order.fragment.ProjectQuoteManifestFragment;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;
import com.cydetec.foreman.infrastructure.utils.GsonUtil;
import com.cydetec.foreman.model.ProjectItem;
import com.cydetec.foreman.model.ProjectQuoteManifest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ProjectQuoteManifestActivity
        extends AbsDrownActivity
        implements ViewPager.OnPageChangeListener {

    /**
     * Request codes that onActivityResult switches on. 0x1000 expects the list result whose keys
     * SelectBaseItemActivity writes on commit, and 0x1001 expects a single edited item.
     */
    public static final int REQUEST_CODE_SET_MANIFEST_ITEMS = 0x1000;
    public static final int REQUEST_CODE_SET_MANIFEST_ITEM = 0x1001;

    private RelativeLayout rlBack;
    private TextView tvActionNext;
    private HorizontalScrollView hsvPlaces;
    private ViewPager vpManifest;
    private RadioGroup rgPlaces;
    private List<ProjectQuoteManifestFragment> fragmentList;
    private ProjectQuoteManifestPagerAdapter projectQuoteManifestPagerAdapter;
    /**
     * Only the value 1 adds the eighth page (place type 13) and shows its radio button. The -1
     * default, like any other value, hides it.
     */
    private int displaySoftDress;
    private RadioButton rbSoftDress;
    private long orderId;
    private int quotePackageId;
    /**
     * One inner list per fragment, in the same index order as fragmentList. They are created empty
     * in onCreate, and the whole structure is serialized when the next action fires.
     */
    private ArrayList<ArrayList<ProjectQuoteManifest>> manifestsList;
    private int quoteType;
    private int newDecorationType;

    @Override
    protected int activityContentView() {
        return R.layout.activity_project_quote_manifest;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rbSoftDress = (RadioButton) findViewById(R.id.ctv_apqm_soft);
        // Each missing extra falls back to -1. The order id is read as a long so that the full
        // value can be forwarded to FeeAdjustActivity.
        displaySoftDress = getIntent().getIntExtra("key:display_soft_dress", -1);
        quotePackageId = getIntent().getIntExtra("key:quote_package_id", -1);
        orderId = getIntent().getLongExtra("key_order_id", -1L);
        quoteType = getIntent().getIntExtra("key:quote_type", -1);
        // This local holds orderId cut to int, keeping the low 32 bits (the default -1L stays
        // -1). The quotePackageId field is passed separately as this.quotePackageId.
        int intOrderId = Long.valueOf(orderId).intValue();
        newDecorationType = getIntent().getIntExtra("key:new_decoration_type", -1);
        fragmentList = new ArrayList<>();
        // The second argument is the place type. Types 1–6 land at list indices 0–5, 12 at index 6
        // and 13 at index 7. Both the radio mapping below and findFragmentByPlaceType depend on
        // this exact order, so inserting or reordering fragments means updating both.
        fragmentList.add(ProjectQuoteManifestFragment.newInstance(intOrderId, 1, quoteType,this.quotePackageId));//卧室
        fragmentList.add(ProjectQuoteManifestFragment.newInstance(intOrderId, 2, quoteType,this.quotePackageId));//客厅
        fragmentList.add(ProjectQuoteManifestFragment.newInstance(intOrderId, 3, quoteType,this.quotePackageId));//厨房
        fragmentList.add(ProjectQuoteManifestFragment.newInstance(intOrderId, 4, quoteType,this.quotePackageId));//卫生间
        fragmentList.add(ProjectQuoteManifestFragment.newInstance(intOrderId, 5, quoteType,this.quotePackageId));//阳台
        fragmentList.add(ProjectQuoteManifestFragment.newInstance(intOrderId, 6, quoteType,this.quotePackageId));//过道
        fragmentList.add(ProjectQuoteManifestFragment.newInstance(intOrderId, 12, quoteType,this.quotePackageId));//综合
        if (displaySoftDress == 1) {
            fragmentList.add(ProjectQuoteManifestFragment.newInstance(intOrderId, 13, quoteType,this.quotePackageId));//软装
            rbSoftDress.setVisibility(View.VISIBLE);
        } else {
            rbSoftDress.setVisibility(View.GONE);
        }
        // Sized from the final fragment count, giving 7 or 8 empty lists, so manifest index i
        // always lines up with fragment i.
        manifestsList = new ArrayList<>(fragmentList.size());
        for (int i = 0; i < fragmentList.size(); i++) {
            manifestsList.add(new ArrayList<ProjectQuoteManifest>());
        }
        // Created only once, then shared by the ViewPager and setFragments.
        if (projectQuoteManifestPagerAdapter == null) {
            projectQuoteManifestPagerAdapter = new ProjectQuoteManifestPagerAdapter(getSupportFragmentManager());
        }
        hsvPlaces = (HorizontalScrollView) findViewById(R.id.hsv_apqm_places);
        rgPlaces = (RadioGroup) findViewById(R.id.rg_apqm_places);
        rlBack = (RelativeLayout) findViewById(R.id.rl_apqm_back);
        tvActionNext = (TextView) findViewById(R.id.tv_manifest_action_next);
        vpManifest = (ViewPager) findViewById(R.id.vp_hsc_project_manifest);
        vpManifest.setAdapter(projectQuoteManifestPagerAdapter);
        // The activity itself is the listener, which is why onDestroy removes it.
        vpManifest.addOnPageChangeListener(this);
        projectQuoteManifestPagerAdapter.setFragments(fragmentList);
        // Maps each radio id to a pager index that matches fragmentList order. For example,
        // ctv_apqm_balcony selects index 4, the fragment built with place type 5, and
        // ctv_apqm_synthesize selects index 6, place type 12.
        RxRadioGroup.checkedChanges(rgPlaces)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        switch (integer) {
                            case R.id.ctv_apqm_balcony:
                                vpManifest.setCurrentItem(4, true);
                                break;
                            case R.id.ctv_apqm_gangway:
                                vpManifest.setCurrentItem(5, true);
                                break;
                            case R.id.ctv_apqm_hall:
                                vpManifest.setCurrentItem(1, true);
                                break;
                            case R.id.ctv_apqm_kitchen:
                                vpManifest.setCurrentItem(2, true);
                                break;
                            case R.id.ctv_apqm_room:
                                vpManifest.setCurrentItem(0, true);
                                break;
                            case R.id.ctv_apqm_soft:
                                vpManifest.setCurrentItem(7, true);
                                break;
                            case R.id.ctv_apqm_synthesize:
                                vpManifest.setCurrentItem(6, true);
                                break;
                            case R.id.ctv_apqm_toilet:
                                vpManifest.setCurrentItem(3, true);
                                break;
                            default:
                                // Any id outside these eight throws inside the subscriber.
                                throw new IndexOutOfBoundsException("no index of " + integer);
                        }
                    }
                });
        // throttleFirst accepts the first tap and drops any further taps within one second, so a
        // quick double tap finishes the activity only once.
        RxView.clicks(rlBack)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        RxView.clicks(tvActionNext)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Serializes every place's list as it stands at tap time, including empty
                        // ones, into the string sent under key:project_manifest.
                        String jsonObject =
                                GsonUtil.toJSONObject(manifestsList);
                        Intent it = new Intent(ProjectQuoteManifestActivity.this, FeeAdjustActivity.class);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The order id travels as a long here, unlike the int that the fragments
                        // receive.
                        it.putExtra("orderId", orderId);
                        it.putExtra("key:project_manifest", jsonObject);
                        it.putExtra("key:new_decoration_type", newDecorationType);
                        startActivity(it);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vpManifest.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checks the radio child at the pager index, which triggers the checkedChanges subscriber
        // to request the same page again. This assumes the group's children are laid out in
        // fragment order, so that child 4 is the one mapped to index 4.
        rgPlaces.check(rgPlaces.getChildAt(position).getId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SET_MANIFEST_ITEMS:
                    // Reads the picked items and where to insert them, with -1 defaults. The place
                    // type then selects the fragment, so an unknown or missing type makes
                    // findFragmentByPlaceType throw.
                    if (data != null) {
                        List<ProjectItem> projectItems = data.getParcelableArrayListExtra("key:return_data");
                        int placeType = data.getIntExtra("key:return_place_type", -1);
                        int decorationLocationType = data.getIntExtra("key:return_decoration_location_type", -1);
                        int position2Insert = data.getIntExtra("key:return_position_2_insert", -1);
                        int basicType = data.getIntExtra("key:return_base_or_not", -1);
                        ProjectQuoteManifestFragment fragmentByPlaceType = findFragmentByPlaceType(placeType);
                        PlaceItemAdapter adapter = fragmentByPlaceType.getAdapter();
                        adapter.setReturnedData(projectItems, decorationLocationType, position2Insert, basicType);
                    }
                    break;
                case REQUEST_CODE_SET_MANIFEST_ITEM:
                    // A single edited item arrives together with its manifest and project
                    // positions, and updateDataSetting applies it at those positions in the
                    // selected fragment's adapter.
                    ProjectItem projectItem = data.getParcelableExtra("key:edit_return_data");
                    int manifestPosition = data.getIntExtra("key:manifest_position", -1);
                    int projectPosition = data.getIntExtra("key:project_position", -1);
                    int placeType1 = data.getIntExtra("key:project_type", -1);
                    int decorationLocation = data.getIntExtra("key:decoration_location", -1);
                    int basicType1 = data.getIntExtra("key:basic_type", -1);
                    ProjectQuoteManifestFragment fragmentByPlaceType1 =
                            findFragmentByPlaceType(placeType1);
                    PlaceItemAdapter adapter = fragmentByPlaceType1.getAdapter();
                    adapter.updateDataSetting(projectItem, manifestPosition, projectPosition, decorationLocation, basicType1);
                    break;
            }
        }
    }

    /**
     * Inverts the construction order from onCreate: types 1–6 map to indices 0–5, 12 to 6 and 13
     * to 7. For example, type 12 returns fragmentList.get(6). Any other value, including the -1
     * default, throws IllegalStateException.
     */
    private ProjectQuoteManifestFragment findFragmentByPlaceType(int placeType) {
        ProjectQuoteManifestFragment fragmentByPlaceType;
        switch (placeType) {
            case 1:
                fragmentByPlaceType = fragmentList.get(0);
                break;
            case 2:
                fragmentByPlaceType = fragmentList.get(1);
                break;
            case 3:
                fragmentByPlaceType = fragmentList.get(2);
                break;
            case 4:
                fragmentByPlaceType = fragmentList.get(3);
                break;
            case 5:
                fragmentByPlaceType = fragmentList.get(4);
                break;
            case 6:
                fragmentByPlaceType = fragmentList.get(5);
                break;
            case 12:
                fragmentByPlaceType = fragmentList.get(6);
                break;
            case 13:
                fragmentByPlaceType = fragmentList.get(7);
                break;
            default:
                throw new IllegalStateException("No place type valued " + placeType);
        }
        return fragmentByPlaceType;
    }

    /**
     * Returns the live list held by this activity, so callers see and change the same inner lists
     * that the next action serializes.
     */
    public ArrayList<ArrayList<ProjectQuoteManifest>> getManifestsList() {
        return manifestsList;
    }
}
