/*
 * Shows hot departments and common diseases in two grids, and each entry opens
 * HospitalListActivity. initData fetches both lists from mAppClient when the view is created, and
 * again each time the fragment is shown after being hidden. The responses replace hotList and
 * comList in place and notify the adapters. The two heading labels open the full department and
 * common-disease screens.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.DiagnosisCommonDiseasesAdapter;
import com.sylevo.cp365.adapter.DiagnosisHotDepartmentAdapter;
import com.sylevo.cp365.caibodata.CommonDiseaseData;
import com.sylevo.cp365.caibodata.HospitalHotDept;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.AllDepartmentActivity;
import com.sylevo.cp365.ui.activity.CommonDiseasesMoreActivity;
import com.sylevo.cp365.ui.activity.HospitalListActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 诊断
 */
public class DiagnosisFragment extends BaseFragment {

    /**
     * Both lists are refilled in place, and a click position indexes straight into them.
     */
    private List<HospitalHotDept.DataBean> hotList = new ArrayList<>();
    private List<CommonDiseaseData.DataBean> comList = new ArrayList<>();
    DiagnosisHotDepartmentAdapter diagnosisHotDepartmentAdapter;
    DiagnosisCommonDiseasesAdapter diagnosisCommonDiseasesAdapter;

    @Bind(R.id.rv_hot_department)
    RecyclerView hotDepartmentRecyclerView;
    @Bind(R.id.rv_common_diseases)
    RecyclerView commonDiseasesRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnosis, container, false);
    }

    @OnClick(R.id.tv_diagnosis_hot_department)
    void goHotDepartment() {

        Intent intent = new Intent(getActivity(), AllDepartmentActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.tv_diagnosis_common_diseases)
    void goCommonDiseases() {

        Intent intent = new Intent(getActivity(), CommonDiseasesMoreActivity.class);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hot departments are laid out with 4 spans per row and common diseases with 3.
        hotDepartmentRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        hotDepartmentRecyclerView.setHasFixedSize(true);
        hotDepartmentRecyclerView.setNestedScrollingEnabled(false);

        commonDiseasesRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        commonDiseasesRecyclerView.setHasFixedSize(true);
        commonDiseasesRecyclerView.setNestedScrollingEnabled(false);

        diagnosisHotDepartmentAdapter = new DiagnosisHotDepartmentAdapter(getActivity(), hotList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {

                // A hot department sends its first-level id, uses its own record id as the
                // second-level id, and marks the launch with fromType "3".
                HospitalHotDept.DataBean dataBean = hotList.get(position);

                Intent intent = new Intent(getActivity(), HospitalListActivity.class);
                intent.putExtra("firstDeptId", dataBean.getFirstDeptId());
                intent.putExtra("secondDeptId", dataBean.getRecordId());
                intent.putExtra("fromType", "3");

                startActivity(intent);
            }
        });

        diagnosisCommonDiseasesAdapter = new DiagnosisCommonDiseasesAdapter(getActivity(), comList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                // A disease is sent only as a DiseaseLsBean under "diseaseData" with fromType "2",
                // the same shape DepartmentCategoryFragment uses for common diseases.
                CommonDiseaseData.DataBean dataBean = comList.get(position);

                SearchNewHosAndDocData.DataBean.DiseaseLsBean diseaseLsBean = new SearchNewHosAndDocData.DataBean.DiseaseLsBean();
                diseaseLsBean.setDiseaseId(dataBean.getRecordId());

                Intent intent = new Intent(getActivity(), HospitalListActivity.class);
                intent.putExtra("diseaseData", diseaseLsBean);
                intent.putExtra("fromType", "2");

                startActivity(intent);
            }
        });


        hotDepartmentRecyclerView.setAdapter(diagnosisHotDepartmentAdapter);
        commonDiseasesRecyclerView.setAdapter(diagnosisCommonDiseasesAdapter);

        // The first load runs after both adapters are attached, because the response callbacks
        // notify them.
        initData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Data is reloaded only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            initData();
        }
    }

    /**
     * Starts two independent requests whose callbacks may arrive in either order. Each callback
     * closes the dialog on success, on a non-success code, and on error.
     */
    private void initData() {
        bindObservable(mAppClient.getHospitalHotDept("0"), new Action1<HospitalHotDept>() {
            @Override
            public void call(HospitalHotDept data) {
                // "0000" is treated as success; any other code shows the server message and leaves
                // the list unchanged.
                if (data.getCode().equals("0000")) {

                    List<HospitalHotDept.DataBean> list = data.getData();
                    // A null or empty hot list keeps the previous entries, whereas the common list
                    // below is replaced by any non-null list, even an empty one.
                    if (list != null && !list.isEmpty()) {
                        hotList.clear();
                        hotList.addAll(list);
                        diagnosisHotDepartmentAdapter.notifyDataSetChanged();
                    }

                } else {
                    showToast(data.getMessage());
                }
                closeDialog();
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction handles the throwable first, then the dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });

        bindObservable(mAppClient.getCommonDisease(), new Action1<CommonDiseaseData>() {
            @Override
            public void call(CommonDiseaseData data) {
                if (data.getCode().equals("0000")) {
                    List<CommonDiseaseData.DataBean> list = data.getData();
                    if (list != null) {
                        comList.clear();
                        comList.addAll(list);
                        diagnosisCommonDiseasesAdapter.notifyDataSetChanged();
                    }

                } else {
                    showToast(data.getMessage());
                }
                closeDialog();
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
