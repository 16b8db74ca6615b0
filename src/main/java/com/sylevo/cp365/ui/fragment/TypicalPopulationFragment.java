/*
 * Shows typical crowds in a parent list and the crowds of the selected one in a child list, both
 * vertical. Data enters through updateData. Tapping a parent swaps its crowds into the child list,
 * and tapping a child opens HospitalListActivity for that entry's record id. parentList and
 * childList are edited in place, and each change is followed by notifyDataSetChanged on its
 * adapter. Selection is kept as a flag on the beans, and after each tap exactly one entry per list
 * is selected.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.TypicalPopulationChildAdapter;
import com.sylevo.cp365.adapter.TypicalPopulationParentAdapter;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.caibodata.TypeDiseaseData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.ui.activity.HospitalListActivity;

import java.util.ArrayList;
import java.util.List;

public class TypicalPopulationFragment extends BaseFragment {

    @Bind(R.id.rv_typical_popular)
    RecyclerView parentRecyclerView;
    @Bind(R.id.rv_typical_popular_child)
    RecyclerView childRecyclerView;

    private TypicalPopulationParentAdapter parentAdapter;
    private TypicalPopulationChildAdapter childAdapter;

    /**
     * These lists are created empty with the fragment and handed to the adapters in initView; the
     * code here changes their contents rather than assigning new lists.
     */
    private List<TypeDiseaseData.DataBean.TypicalCrowdListBean> parentList = new ArrayList<>();
    private List<TypeDiseaseData.DataBean.TypicalCrowdListBean.CrowdListBean> childList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_typical_population, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The parent adapter is built before childAdapter exists, which works because its listener
     * touches childAdapter only on a tap, and by then both adapters exist.
     */
    private void initView() {
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        parentRecyclerView.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        childRecyclerView.setLayoutManager(manager2);
        parentAdapter = new TypicalPopulationParentAdapter(getActivity(), parentList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                TypeDiseaseData.DataBean.TypicalCrowdListBean typicalCrowdListBean = parentList.get(position);
                if (typicalCrowdListBean != null) {
                    childList.clear();
                    // getCrowdList must not return null, because ArrayList.addAll throws on a null
                    // collection.
                    childList.addAll(typicalCrowdListBean.getCrowdList());
                    childAdapter.notifyDataSetChanged();
                }
                // Clears every other parent's flag, so only the tapped entry stays selected; for
                // example, tapping index 2 of 4 leaves only index 2 set to true.
                for (int i = 0; i < parentList.size(); i++) {
                    TypeDiseaseData.DataBean.TypicalCrowdListBean typicalCrowdListBean1 = parentList.get(i);
                    if (i == position) {
                        typicalCrowdListBean1.setSelect(true);
                    } else {
                        typicalCrowdListBean1.setSelect(false);
                    }
                }
                parentAdapter.notifyDataSetChanged();
            }
        });
        parentRecyclerView.setAdapter(parentAdapter);

        childAdapter = new TypicalPopulationChildAdapter(getActivity(), childList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                TypeDiseaseData.DataBean.TypicalCrowdListBean.CrowdListBean bean = childList.get(position);
                // The bean sent as diseaseData carries only a disease id, taken from the crowd's
                // record id, and fromType is passed as "2".
                SearchNewHosAndDocData.DataBean.DiseaseLsBean diseaseLsBean = new SearchNewHosAndDocData.DataBean.DiseaseLsBean();
                diseaseLsBean.setDiseaseId(bean.getRecordId());
                Intent intent = new Intent(getActivity(), HospitalListActivity.class);
                intent.putExtra("diseaseData",diseaseLsBean);
                intent.putExtra("fromType","2");
                startActivity(intent);
                // The highlight is set after startActivity is called, so it is already in place
                // when the user returns.
                for (int i = 0; i < childList.size(); i++) {
                    TypeDiseaseData.DataBean.TypicalCrowdListBean.CrowdListBean crowdListBean = childList.get(i);
                    if (i == position) {
                        crowdListBean.setSelect(true);
                    } else {
                        crowdListBean.setSelect(false);
                    }
                }
                childAdapter.notifyDataSetChanged();
            }
        });
        childRecyclerView.setAdapter(childAdapter);
    }

    /**
     * Must be called after onViewCreated, because the adapters are created there. A null or empty
     * list is ignored. Entries are appended to what is already shown, and the first entry of this
     * batch is preselected alone, with only its crowds listed.
     */
    public void updateData(List<TypeDiseaseData.DataBean.TypicalCrowdListBean> typicalCrowdList) {
        if (typicalCrowdList == null || typicalCrowdList.isEmpty()) {
            return;
        }
        // Earlier entries are deselected first so that the new batch's first entry is the only
        // selected parent.
        for (TypeDiseaseData.DataBean.TypicalCrowdListBean shown : parentList) {
            shown.setSelect(false);
        }
        typicalCrowdList.get(0).setSelect(true);
        parentList.addAll(typicalCrowdList);
        parentAdapter.notifyDataSetChanged();
        childList.clear();
        // Lists the crowds of this batch's first entry, so its getCrowdList must be non-null.
        childList.addAll(typicalCrowdList.get(0).getCrowdList());
        childAdapter.notifyDataSetChanged();
    }
}
