/*
 * Disease list screen whose two tabs switch between a department-category fragment and a
 * typical-population fragment held in one container. onCreate adds or recovers both fragments,
 * shows the first, builds the tabs and starts one request whose result feeds both fragments. Each
 * tab selection goes through showIndex, which shows one fragment and hides the other in a new
 * transaction.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TypeDiseaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.DepartmentCategoryFragment;
import com.sylevo.cp365.ui.fragment.TypicalPopulationFragment;

import rx.functions.Action1;

/**
 * 常见疾病列表
 */

public class CommonDiseasesMoreActivity extends BaseActivity {
    @Bind(R.id.common_diseases_more_tablayout)
    TabLayout mTabLayout;
    DepartmentCategoryFragment departmentCategoryFragment;
    TypicalPopulationFragment typicalPopulartionFragment;
    /**
     * Tab titles in display order; in showIndex, index 0 maps to the category fragment and index 1
     * to the population fragment.
     */
    String[] titles = new String[]{"科室分类", "典型人群"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("疾病列表");
        setContentView(R.layout.activity_common_diseases_more);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // After a recreation the fragment manager has restored both fragments under their tags;
        // they are taken up again instead of adding a second pair.
        departmentCategoryFragment = (DepartmentCategoryFragment) getSupportFragmentManager().findFragmentByTag("f1");
        typicalPopulartionFragment = (TypicalPopulationFragment) getSupportFragmentManager().findFragmentByTag("f2");
        // Only the first tag is checked, because both fragments are created and added together;
        // finding one is taken to mean both are present.
        if (departmentCategoryFragment == null) {
            departmentCategoryFragment = new DepartmentCategoryFragment();
            typicalPopulartionFragment = new TypicalPopulationFragment();

            fragmentTransaction.
                    add(R.id.fl_common_diseases, departmentCategoryFragment, "f1")
                    .add(R.id.fl_common_diseases, typicalPopulartionFragment, "f2");
        }
        // The category fragment is the one visible at start, which matches the first tab.
        fragmentTransaction.hide(typicalPopulartionFragment)
                .show(departmentCategoryFragment);
        fragmentTransaction.commit();
        initView();
        initData();
    }

    private void initView() {
        for (int i = 0;i<titles.length;i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]));
        }

        // The listener is attached after the tabs are added, so the selection of the first tab
        // during addTab never reaches showIndex.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showIndex(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        showDialog("加载中，请稍后。。。");
        bindObservable(mAppClient.getTypeDisease(), new Action1<TypeDiseaseData>() {
            @Override
            public void call(TypeDiseaseData data) {
                closeDialog();
                if (data.getCode().equals("0000")){
                    TypeDiseaseData.DataBean dataBean = data.getData();
                    // A missing data body is ignored, and both fragments keep whatever they
                    // already show.
                    if (dataBean == null)return;
                    // Both fragments share one response: the category fragment gets the whole
                    // body, and the other gets only the typical crowd list.
                    if (departmentCategoryFragment !=null){
                        departmentCategoryFragment.updateData(dataBean);
                        typicalPopulartionFragment.updateData(dataBean.getTypicalCrowdList());
                    }
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    private void showIndex(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Any position other than 0 or 1 leaves the transaction empty.
        switch (position) {
            case 0:
                if (departmentCategoryFragment == null) {
                    departmentCategoryFragment = new DepartmentCategoryFragment();
                    transaction.add(R.id.fl_common_diseases, departmentCategoryFragment, "f1");
                }
                transaction.show(departmentCategoryFragment)
                        .hide(typicalPopulartionFragment);
                break;
            case 1:
                if (typicalPopulartionFragment == null) {
                    typicalPopulartionFragment = new TypicalPopulationFragment();
                    transaction.add(R.id.fl_common_diseases, typicalPopulartionFragment, "f2");
                }
                transaction.show(typicalPopulartionFragment)
                        .hide(departmentCategoryFragment);
                break;

        }
        // Allowing state loss lets a tab switch commit even after the activity state has been
        // saved, but such a switch can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }
}
