/*
 * Shows one place's quote manifest rows in a RecyclerView, for an order, place type, quote type
 * and package given through newInstance arguments. onViewCreated reads those arguments, creates
 * the presenter and starts one of three queries chosen by place type. Each query's success
 * callback goes to fillAdapterData. fillAdapterData prefers the rows the host
 * ProjectQuoteManifestActivity already keeps for this place, and fills them from the server only
 * when they are empty. collect lets other code gather the adapter's rows, and onDestroyView
 * releases the presenter's subscriptions.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.ProjectQuoteManifestActivity;
import com.cydetec.foreman.biz_order.adapter.PlaceItemAdapter;
import com.cydetec.foreman.infrastructure.base.interfaces.ProjectQuoteManifestContract;
import com.cydetec.foreman.infrastructure.base.interfaces.ProjectQuoteManifestDataCollector;
import com.cydetec.foreman.infrastructure.presenter.ProjectQuoteManifestPresenter;
import com.cydetec.foreman.model.ProjectQuoteManifest;

import java.util.ArrayList;
import java.util.List;

public class ProjectQuoteManifestFragment extends Fragment implements ProjectQuoteManifestContract.View, ProjectQuoteManifestDataCollector {

    /**
     * Argument keys written by newInstance and read back in onViewCreated; a missing key reads as
     * -1.
     */
    public static final String KEY_PLACE_TYPE = "key:place_type";
    public static final String KEY_ORDER_ID = "key:order_id";
    public static final String KEY_QUOTE_TYPE = "key:quote_type";
    public static final String KEY_QUOTE_PACKAGE_ID = "key:quote_package_id";

    private ProjectQuoteManifestContract.Presenter presenter;

    private int placeType = -1;
    private int orderId = -1;
    private int quoteType = -1;
    private int quotePackageId = -1;
    private RecyclerView rvManifest;
    private PlaceItemAdapter adapter;

    public boolean isCompleted;

    public PlaceItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * The values go into an arguments Bundle rather than fields, so they survive the framework
     * recreating the fragment.
     */
    public static ProjectQuoteManifestFragment newInstance(int orderId, int place, int quoteType, int quotePackageId) {
        Bundle args = new Bundle();
        args.putInt(KEY_ORDER_ID, orderId);
        args.putInt(KEY_PLACE_TYPE, place);
        args.putInt(KEY_QUOTE_TYPE, quoteType);
        args.putInt(KEY_QUOTE_PACKAGE_ID, quotePackageId);
        ProjectQuoteManifestFragment fragment = new ProjectQuoteManifestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_project_quote_manifest, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quotePackageId=getArguments().getInt(KEY_QUOTE_PACKAGE_ID, -1);
        placeType = getArguments().getInt(KEY_PLACE_TYPE, -1);
        orderId = getArguments().getInt(KEY_ORDER_ID, -1);
        quoteType = getArguments().getInt(KEY_QUOTE_TYPE, -1);

        presenter = new ProjectQuoteManifestPresenter(this);

        rvManifest = (RecyclerView) view.findViewById(R.id.rv_hsc_manifest);
        rvManifest.setHasFixedSize(true);
        rvManifest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // An existing adapter is kept when the view is recreated for the same fragment instance,
        // so its rows are not rebuilt from nothing.
        if (adapter == null) {
            adapter = new PlaceItemAdapter(placeType,quotePackageId,orderId);
        }
        rvManifest.setAdapter(adapter);

        // Place types 12 and 13 each have their own presenter query; every other type goes through
        // selectQuoteItem. All three report back through fillAdapterData.
        if(placeType == 12){//综合项目
            presenter.selectComprehensivePro(orderId, placeType, quoteType);
        }else if(placeType == 13){//软装搭配
            presenter.selectSoftDressPro(orderId, placeType, quoteType);
        }else{
            presenter.selectQuoteItem(orderId, placeType, quoteType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's pending subscriptions so no callback reaches this fragment
        // after its view is gone.
        presenter.unsubscribeDisposables();
    }

    @Override
    public void onSelectQuoteItemError(int code) {
        // The error code is shown as raw text, so code 3 appears as "3".
        Toast.makeText(getContext(), String.valueOf(code), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectQuoteItemPost(ArrayList<ProjectQuoteManifest> data) {
        fillAdapterData(data);
    }

    @Override
    public void collect(List<ProjectQuoteManifest> collection) {
        // Appends rather than replaces, so a caller can gather the rows of several fragments into
        // one list.
        collection.addAll(adapter.getContents());
    }

    /**
     * Maps placeType to the host activity's list for that place. Types 1 to 6 use indices 0 to 5,
     * type 12 uses 6 and type 13 uses 7, so type 13 needs at least eight lists in the bucket. Any
     * other type throws, and a host other than ProjectQuoteManifestActivity fails the cast.
     */
    private ArrayList<ProjectQuoteManifest> getOperatingManifests() {
        ProjectQuoteManifestActivity activity = (ProjectQuoteManifestActivity) getActivity();
        ArrayList<ArrayList<ProjectQuoteManifest>> bucket = activity.getManifestsList();
        ArrayList<ProjectQuoteManifest> op;
        switch (placeType) {
            case 1:
                op = bucket.get(0);
                break;
            case 2:
                op = bucket.get(1);
                break;
            case 3:
                op = bucket.get(2);
                break;
            case 4:
                op = bucket.get(3);
                break;
            case 5:
                op = bucket.get(4);
                break;
            case 6:
                op = bucket.get(5);
                break;
            case 12:
                op = bucket.get(6);
                break;
            case 13:
                op = bucket.get(7);
                break;
            default:
                throw new IllegalStateException("No place type valued " + placeType);
        }
        return op;
    }

    @Override
    public void onSelectComprehensiveProError(int error) {
        Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectComprehensiveProPost(ArrayList<ProjectQuoteManifest> data) {
        fillAdapterData(data);
    }

    /**
     * Data already held by the activity wins. A non-empty local list is shown as it is and
     * remoteData is ignored, so rows already in the activity survive a reload. An empty local list
     * is filled with remoteData and then shown, which also stores the server rows in the activity
     * for the next call. A null list only shows an error toast and leaves the adapter unchanged.
     */
    private void fillAdapterData(ArrayList<ProjectQuoteManifest> remoteData){
        ArrayList<ProjectQuoteManifest> localData = getOperatingManifests();
        if (localData == null || localData.size() == 0) {
            if (localData == null) {
                Toast.makeText(getContext(), "数据出错，请重试〜", Toast.LENGTH_LONG).show();
            } else {
                localData.clear();
                localData.addAll(remoteData);
                adapter.setContents(localData);
            }
        } else {
            adapter.setContents(localData);
        }
    }

    @Override
    public void onSelectSoftDressProError(int error) {
        Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectSoftDressProPost(ArrayList<ProjectQuoteManifest> data) {
        fillAdapterData(data);
    }
}
