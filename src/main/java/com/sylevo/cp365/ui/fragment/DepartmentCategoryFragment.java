/*
 * Shows a two-pane picker: an expandable list on the left and a disease list on the right. The
 * left list holds synthetic "common disease" groups followed by first-level departments.
 * updateData fills leftList and simulates a tap on the first row. The group and child click
 * handlers then refill recyclerChildList, move the select flags, and record fromType and the
 * department ids. Tapping a disease reads that recorded state to choose the extras
 * HospitalListActivity receives. updateData uses the adapters created in onViewCreated, so it must
 * not be called before that.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.DepartmentCategoryAdapter;
import com.sylevo.cp365.adapter.DepartmentCategoryExpandAdapter;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.caibodata.TypeDiseaseData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.ui.activity.HospitalListActivity;

import java.util.ArrayList;
import java.util.List;

public class DepartmentCategoryFragment extends BaseFragment {

    /**
     * Left-pane groups, indexed by the group position the list reports; always cleared and
     * refilled in place, never reassigned.
     */
    private List<TypeDiseaseData.DataBean.FirstDeptListBean> leftList = new ArrayList<>();
    private DepartmentCategoryExpandAdapter expandAdapter;
    private DepartmentCategoryAdapter adapter;
    /**
     * Diseases in the right pane; its index is the position passed to the adapter's click
     * callback, and it is refilled in place like leftList.
     */
    private List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean> recyclerChildList = new ArrayList<>();

    /**
     * "2" after a common-disease group is clicked, "4" after a second-level department is chosen,
     * and "" until either happens; the disease click switches on it.
     */
    private String fromType = ""; //跳转类型
    private String firstDeptId = ""; //一级科室ID
    private String secondDeptId = ""; //二级科室ID
    /**
     * Holds the id of the last clicked group and is copied into firstDeptId only when one of that
     * group's children is picked, so clicking a group alone leaves firstDeptId unchanged.
     */
    private String firstDeptIdTemp = ""; //一级科室ID-临时

    /**
     * Marks the synthetic groups built in updateData, which carry their diseases directly and have
     * an empty secondDeptList.
     */
    public static final int TYPE_COMMON = -1;
    /**
     * Position of the group this fragment last expanded, or -1 when none is open.
     */
    private int expandedGroup = -1;

    @Bind(R.id.xlv_department_category)
    ExpandableListView expandableListView;
    @Bind(R.id.rv_department_category)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_department_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        expandAdapter = new DepartmentCategoryExpandAdapter(getActivity(), leftList);
        expandableListView.setAdapter(expandAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Cleared for every child click; for a common group nothing is added back here.
                recyclerChildList.clear();

                TypeDiseaseData.DataBean.FirstDeptListBean firstDeptListBean = leftList.get(groupPosition);
                if (firstDeptListBean != null) {

                    // Common groups are skipped, because their diseases are loaded by the group
                    // click instead.
                    if (TYPE_COMMON != firstDeptListBean.getType()) {
                        List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean> secondDeptList = firstDeptListBean.getSecondDeptList();

                        if (secondDeptList != null && !secondDeptList.isEmpty()) {

                            TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean secondDeptListBean = secondDeptList.get(childPosition);
                            if (secondDeptListBean != null) {

                                List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean> diseaseList = secondDeptListBean.getDiseaseList();
                                if (diseaseList != null) {
                                    for (int i = 0; i < diseaseList.size(); i++) {
                                        TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean diseaseListBean = diseaseList.get(i);
                                        // Select flags are reset first, so the right pane opens
                                        // with no disease highlighted even if one was picked in
                                        // this list earlier.
                                        diseaseListBean.setSelect(false);
                                    }
                                    recyclerChildList.addAll(diseaseList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Example: childPosition 2 in a three-item list sets items 0 and 1
                            // unselected and item 2 selected, stores item 2's id as secondDeptId,
                            // and takes firstDeptId from the group clicked before.
                            for (int i = 0; i < secondDeptList.size(); i++) {
                                TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean secondDeptListBean1 = secondDeptList.get(i);
                                if (i == childPosition) {
                                    secondDeptListBean1.setSelect(true);

                                    secondDeptId = secondDeptListBean1.getRecordId();
                                    firstDeptId = firstDeptIdTemp;
                                    fromType = "4";

                                } else {
                                    secondDeptListBean1.setSelect(false);
                                }
                            }
                            expandAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Returning false leaves the child click unconsumed, so the list's default child
                // handling still runs.
                return false;
            }
        });

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                TypeDiseaseData.DataBean.FirstDeptListBean firstDeptListBean = leftList.get(groupPosition);
                if (firstDeptListBean != null) {

                    // A common group fills the right pane from its own disease list and blanks
                    // both department ids, so a later "2" launch carries only the disease.
                    if (TYPE_COMMON == firstDeptListBean.getType()) {
                        List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean> diseaseList = firstDeptListBean.getDiseaseList();
                        for (int i = 0; i < diseaseList.size(); i++) {
                            TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean diseaseListBean = diseaseList.get(i);
                            diseaseListBean.setSelect(false);
                        }
                        recyclerChildList.clear();
                        recyclerChildList.addAll(diseaseList);
                        adapter.notifyDataSetChanged();

                        firstDeptId = "";
                        secondDeptId = "";
                        fromType = "2";
                    }

                    // Exactly the clicked group ends up selected, and every second-level flag in
                    // every group is cleared, removing any earlier child highlight. This relies on
                    // each group having a non-null secondDeptList; the synthetic groups get an
                    // empty one in updateData.
                    for (int i = 0; i < leftList.size(); i++) {
                        TypeDiseaseData.DataBean.FirstDeptListBean firstDeptListBean1 = leftList.get(i);
                        if (i == groupPosition) {
                            firstDeptListBean1.setSelect(true);

                            firstDeptIdTemp = firstDeptListBean1.getRecordId();

                        } else {
                            firstDeptListBean1.setSelect(false);
                        }
                        List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean> secondDeptList = firstDeptListBean1.getSecondDeptList();
                        for (int j = 0; j < secondDeptList.size(); j++) {
                            TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean secondDeptListBean = secondDeptList.get(j);
                            secondDeptListBean.setSelect(false);
                        }
                    }

                    expandAdapter.notifyDataSetChanged();
                }

                // Expansion is driven by expandedGroup. With none open, the group expands.
                // Clicking the open group collapses it. Clicking another group collapses the old
                // one and expands the new one.
                if (expandedGroup == -1) {
                    expandableListView.expandGroup(groupPosition);
                    expandableListView.setSelectedGroup(groupPosition);
                    expandedGroup = groupPosition;
                } else if (expandedGroup == groupPosition) {
                    expandableListView.collapseGroup(expandedGroup);
                    expandedGroup = -1;
                } else {
                    expandableListView.collapseGroup(expandedGroup);
                    expandableListView.expandGroup(groupPosition);
                    expandableListView.setSelectedGroup(groupPosition);
                    expandedGroup = groupPosition;
                }

                // Returning true consumes the click, so the list does not also toggle the group
                // itself and expansion follows only the branch above.
                return true;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Asks every index below getCount(), except the group just expanded, to collapse.
                // This also applies when expandGroup is called from elsewhere.
                for (int i = 0; i < expandableListView.getCount(); i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });

        adapter = new DepartmentCategoryAdapter(getActivity(), recyclerChildList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {

                TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean bean = recyclerChildList.get(position);

                // "2" wraps the disease id in a DiseaseLsBean sent as "diseaseData". "4" sends
                // both department ids and the disease id as separate extras. Any other value, such
                // as "" before any selection, launches nothing but still moves the highlight
                // below.
                if ("2".equals(fromType)) {
                    SearchNewHosAndDocData.DataBean.DiseaseLsBean diseaseLsBean = new SearchNewHosAndDocData.DataBean.DiseaseLsBean();
                    diseaseLsBean.setDiseaseId(bean.getRecordId());
                    Intent intent = new Intent(getActivity(), HospitalListActivity.class);
                    intent.putExtra("diseaseData", diseaseLsBean);
                    intent.putExtra("fromType", fromType);
                    startActivity(intent);

                } else if ("4".equals(fromType)) {
                    Intent intent = new Intent(getActivity(), HospitalListActivity.class);
                    intent.putExtra("firstDeptId", firstDeptId);
                    intent.putExtra("secondDeptId", secondDeptId);
                    intent.putExtra("diseaseId", bean.getRecordId());
                    intent.putExtra("fromType", fromType);
                    startActivity(intent);
                }

                // Single selection: only the tapped row keeps its flag.
                for (int i = 0; i < recyclerChildList.size(); i++) {
                    TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean diseaseListBean = recyclerChildList.get(i);
                    if (i == position) {
                        diseaseListBean.setSelect(true);
                    } else {
                        diseaseListBean.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Example: 2 common diseases and 3 departments give 5 groups. Positions 0–1 are TYPE_COMMON
     * and 2–4 are departments. The simulated tap then selects group 0, shows its diseases and sets
     * fromType to "2".
     */
    public void updateData(TypeDiseaseData.DataBean data) {

        // The right pane is not cleared here. It is refilled by the simulated tap when group 0 is
        // a common group, otherwise by the default selection below.
        leftList.clear();

        List<TypeDiseaseData.DataBean.DiseaseBean> diseaseList = data.getDiseaseList();
        List<TypeDiseaseData.DataBean.FirstDeptListBean> firstDeptList = data.getFirstDeptList();

        if (diseaseList != null && !diseaseList.isEmpty()) {
            for (int i = 0; i < diseaseList.size(); i++) {

                // Each common-disease entry becomes a group named after the disease, with an empty
                // second-level list so the selection loops can walk it.
                TypeDiseaseData.DataBean.FirstDeptListBean firstDeptListBean = new TypeDiseaseData.DataBean.FirstDeptListBean();

                TypeDiseaseData.DataBean.DiseaseBean diseaseBean = diseaseList.get(i);

                firstDeptListBean.setName(diseaseBean.getDiseaseName());
                firstDeptListBean.setType(TYPE_COMMON);
                firstDeptListBean.setSecondDeptList(new ArrayList<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean>());
                firstDeptListBean.setDiseaseList(diseaseBean.getDiseases());

                leftList.add(firstDeptListBean);
            }
        }
        // Departments always follow the common groups, so common groups take the lowest positions.
        leftList.addAll(firstDeptList);
        expandAdapter.notifyDataSetChanged();

        // Simulates a tap on the first row, if there is one. This runs the group-click handler,
        // which selects the first group and applies the expandedGroup toggle.
        if (!leftList.isEmpty()) {
            // Flat position 0 is the header of group 0. Because expandedGroup survives between
            // calls, a second call while group 0 is open collapses it.
            expandableListView.performItemClick(expandableListView.getAdapter().getView(0, null, null), 0, expandableListView.getAdapter().getItemId(0));
        }

        //没有常见疾病时，默认选中第一个科室的第一个二级科室
        if ((diseaseList == null || diseaseList.isEmpty()) && leftList != null && !leftList.isEmpty()) {
            // This runs after the simulated tap because the group click clears every second-level
            // select flag; selecting the first child before it would be undone. firstDeptId is set
            // directly because no child click will copy firstDeptIdTemp.
            TypeDiseaseData.DataBean.FirstDeptListBean firstDeptListBean = leftList.get(0);

            firstDeptId = firstDeptListBean.getRecordId();

            List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean> secondDeptList = firstDeptListBean.getSecondDeptList();
            if (secondDeptList != null && !secondDeptList.isEmpty()) {
                TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean secondDeptListBean = secondDeptList.get(0);

                if (secondDeptListBean != null) {

                    secondDeptId = secondDeptListBean.getRecordId();

                    secondDeptListBean.setSelect(true);
                    expandAdapter.notifyDataSetChanged();

                    recyclerChildList.clear();
                    recyclerChildList.addAll(secondDeptListBean.getDiseaseList());
                    adapter.notifyDataSetChanged();
                    
                    fromType = "4";
                }
            }

        }
    }
}
