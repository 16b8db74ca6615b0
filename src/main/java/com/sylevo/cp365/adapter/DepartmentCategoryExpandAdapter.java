/*
 * Feeds an ExpandableListView from a list of first-level departments, each group's children being
 * that department's second-level list. The views only read each bean's select flag to choose
 * colours, so code that changes the flags must then call notifyDataSetChanged for the colours to
 * follow. Group and child rows are inflated once and then reused through convertView.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TypeDiseaseData;

import java.util.List;

/**
 * Left pane of the department category: one group per common-disease group or first-level
 * department, its children the second-level departments. The selected group gets a white
 * background, the selected child a checked label and a green line.
 */
public class DepartmentCategoryExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Must not be null, since getGroupCount reads its size directly.
     */
    private List<TypeDiseaseData.DataBean.FirstDeptListBean> mList;

    public DepartmentCategoryExpandAdapter(Context context, List<TypeDiseaseData.DataBean.FirstDeptListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose second-level list is null counts as having no children, so expanding it
        // shows nothing.
        List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean> children = mList.get(groupPosition).getSecondDeptList();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getSecondDeptList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift whenever the list changes; that is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused row still shows the text and colour of its last group, so both are set again
        // below on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.all_department_paremt_item, parent, false);
        }
        TypeDiseaseData.DataBean.FirstDeptListBean bean = mList.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_all_department_parent)).setText(bean.getName());
        // A selected group gets a white background and every other group gets
        // main_title_backgroud; a reused row always gets one of the two.
        convertView.findViewById(R.id.ll_all_department_parent).setBackgroundColor(context.getResources()
                .getColor(bean.isSelect() ? R.color.white : R.color.main_title_backgroud));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.all_department_child_item, parent, false);
        }
        // Reads the child list without a null check, unlike getChildrenCount, so this only works
        // for positions below that count.
        TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean bean =
                mList.get(groupPosition).getSecondDeptList().get(childPosition);
        CheckedTextView nameTv = (CheckedTextView) convertView.findViewById(R.id.tv_all_department_child);
        nameTv.setText(bean.getName());
        // The checked state follows the bean's flag on every call, so a reused row never keeps
        // another child's check.
        nameTv.setChecked(bean.isSelect());
        // The line under the child turns text_all_green when the child is selected and grey_line
        // otherwise.
        convertView.findViewById(R.id.view).setBackgroundColor(context.getResources()
                .getColor(bean.isSelect() ? R.color.text_all_green : R.color.grey_line));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be tapped, so a child-click listener receives taps on all of them.
        return true;
    }
}
