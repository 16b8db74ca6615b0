/*
 * Shows a two-column department picker: first-level departments on the left, the selected one's
 * second-level departments on the right. initData loads all departments once, preselects the first
 * and fills the child column from it; a parent click swaps the child column and moves the
 * selection. A child click opens HospitalListActivity with the remembered first-level id and the
 * clicked child's id. Both adapters share the activity's lists, which are refilled in place and
 * followed by notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.AllDepartmentChildAdapter;
import com.sylevo.cp365.adapter.AllDepartmentParentAdapter;
import com.sylevo.cp365.caibodata.HospitalAllDept;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AllDepartmentActivity extends BaseActivity {

    @Bind(R.id.rv_all_department_parent)
    RecyclerView parentRecyclerView;
    @Bind(R.id.rv_all_department_child)
    RecyclerView childRecyclerView;
    private AllDepartmentParentAdapter parentAdapter;
    /**
     * Both lists are created once and later cleared and refilled rather than reassigned, so the
     * references given to the adapters keep showing current data.
     */
    private List<HospitalAllDept.DataBean> parentList = new ArrayList<HospitalAllDept.DataBean>();
    private AllDepartmentChildAdapter childAdapter;
    private List<HospitalAllDept.DataBean.ChildrenListBean> childList =
            new ArrayList<HospitalAllDept.DataBean.ChildrenListBean>();
    /**
     * Record id of the selected first-level department; set on load and on each parent click, and
     * sent with every child click.
     */
    private String firstDeptId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_department);
        // initView must run first so both adapters exist before initData's callback notifies them.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        parentRecyclerView.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        childRecyclerView.setLayoutManager(linearLayoutManager2);

        parentAdapter = new AllDepartmentParentAdapter(this, parentList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                HospitalAllDept.DataBean firstDeptBean = parentList.get(position);
                firstDeptId = firstDeptBean.getRecordId();
                List<HospitalAllDept.DataBean.ChildrenListBean> childrenList =
                        firstDeptBean.getChildrenList();

                // Clearing before adding means a parent with a null children list leaves the child
                // column empty.
                childList.clear();
                if (childrenList != null) {
                    childList.addAll(childrenList);
                }
                childAdapter.notifyDataSetChanged();
                // Exactly one parent ends up selected: the clicked position.
                for (int i = 0; i < parentList.size(); i ++) {
                    HospitalAllDept.DataBean bean = parentList.get(i);
                    if (i == position) {
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                }
                parentAdapter.notifyDataSetChanged();
            }
        });
        parentRecyclerView.setAdapter(parentAdapter);

        childAdapter = new AllDepartmentChildAdapter(this, childList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                HospitalAllDept.DataBean.ChildrenListBean bean = childList.get(position);
                // Opens the hospital list filtered by both department levels, with fromType passed
                // as the string "3".
                Intent intent = new Intent(AllDepartmentActivity.this, HospitalListActivity.class);
                intent.putExtra("firstDeptId", firstDeptId);
                intent.putExtra("secondDeptId", bean.getRecordId());
                intent.putExtra("fromType", "3");
                startActivity(intent);

                // Marks only the clicked child as selected, after the new activity has been
                // started.
                for (int i = 0; i < childList.size(); i ++) {
                    HospitalAllDept.DataBean.ChildrenListBean childBean = childList.get(i);
                    if (i == position) {
                        childBean.setSelected(true);
                    } else {
                        childBean.setSelected(false);
                    }
                }
                childAdapter.notifyDataSetChanged();
            }
        });
        childRecyclerView.setAdapter(childAdapter);

    }

    private void initData() {
        bindObservable(mAppClient.getHospitalAllDept(), new Action1<HospitalAllDept>() {
            @Override
            public void call(HospitalAllDept data) {
                closeDialog();
                // Only code "0000" is handled; any other code leaves both lists as they were, with
                // the dialog already closed.
                if (data.getCode().equals("0000")) {
                    List<HospitalAllDept.DataBean> list = data.getData();
                    // A null or empty department list also leaves the current lists untouched.
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    // The first department is preselected so the child column has content before
                    // any click.
                    HospitalAllDept.DataBean firstDeptBean = list.get(0);
                    firstDeptBean.setSelected(true);
                    parentList.clear();
                    parentList.addAll(list);
                    parentAdapter.notifyDataSetChanged();

                    if (firstDeptBean != null) {
                        firstDeptId = firstDeptBean.getRecordId();
                        List<HospitalAllDept.DataBean.ChildrenListBean> childrenList =
                                firstDeptBean.getChildrenList();
                        // If the first department has no children list, the child list is not
                        // cleared, unlike in the parent click path.
                        if (childrenList != null) {
                            childList.clear();
                            childList.addAll(childrenList);
                            childAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // On error the dialog is closed after ErrorAction's own handling, and both lists
                // keep their contents.
                closeDialog();
            }
        });
    }
}
