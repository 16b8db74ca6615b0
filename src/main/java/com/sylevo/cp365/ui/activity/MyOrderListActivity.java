/*
 * Shows the user's orders as four swipeable tabs, each backed by its own MyOrderListFragment whose
 * argument is the tab index as a string. onCreate reads the launch extras first, which set the
 * toolbar title and the starting tab, and then builds the fragments. The adapter and tab binding
 * are deferred with a post, and a 300 ms delayed task selects the starting tab afterwards. The
 * adapter reads the titles array and the fragment list in parallel by position.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.MyOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 *
 */
public class MyOrderListActivity extends BaseActivity {

    @Bind(R.id.my_order_viewpager)
    ViewPager mViewPager;

    @Bind(R.id.my_order_tablayout)
    TabLayout mTabLayout;

    MyOrderListAdapter myOrderListAdapter;

    public static final int TYPE_MYASK = 0;
    public static final int TYPE_MYORDER = 1;

    private static final String KEY_TYPE = "KEY_TYPE";

    private int type;

    private String[] mTitles = {"全部", "待付款", "待服务", "待评价"};

    private List<MyOrderListFragment> mFragmentList;

    private String queryStatus = "";

    private int nowIndex = 0;

    /**
     * Only the type is put in the extras; callers wanting a starting tab must add an int extra
     * named nowIndex themselves.
     */
    public static Intent getOrderListIntent(Context mContext, int type){
        Intent intent = new Intent(mContext, MyOrderListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorderlist);
        ButterKnife.bind(this);
        getIntentBundle();
        initData();
    }
    MyOrderListFragment myOrderListFragment;
    private void initData() {

        mFragmentList = new ArrayList<>();
        // Four fragments match the four entries of mTitles; getPageTitle reads the array at the
        // same position, so the two counts must stay equal.
        for (int i = 0; i < 4; i++) {
            myOrderListFragment = MyOrderListFragment.newInstance(""+i);
            mFragmentList.add(myOrderListFragment);
        }

        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                myOrderListAdapter = new MyOrderListAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
                mViewPager.setAdapter(myOrderListAdapter);
                // A limit of 4 is more than the three other pages, so all four fragments are kept
                // alive once created.
                mViewPager.setOffscreenPageLimit(4);
                //绑定TabLayout到ViewPager
                mTabLayout.setupWithViewPager(mViewPager);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The adapter is only created inside the posted runnable, so scroll callbacks that
                // arrive before it ran must skip the refresh.
                if(myOrderListAdapter!=null) {
                    myOrderListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With the default nowIndex of 0 this stays on the first tab, 全部; an extra of 2
                // would open 待服务.
                mViewPager.setCurrentItem(nowIndex);
            }
        }, 300);
    }

    public class MyOrderListAdapter extends FragmentPagerAdapter {

        private List<MyOrderListFragment> list_fragment;     //fragment列表
        private String[] list_Title;     //tab名的列表

        public MyOrderListAdapter(FragmentManager fm, List<MyOrderListFragment> list_fragment, String[] list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title[position];
        }
    }

    private void getIntentBundle(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // getInt returns 0 when the key is absent, so a missing type falls back to TYPE_MYASK.
            type = bundle.getInt(KEY_TYPE);
        }

        // Any type other than TYPE_MYASK, not only TYPE_MYORDER, gets the 我的预约 title.
        if(type == TYPE_MYASK){
            getSupportActionBar().setTitle("我的问诊");
        }else{
            getSupportActionBar().setTitle("我的预约");

        }
        if(getIntent().hasExtra("nowIndex")){
            nowIndex = getIntent().getIntExtra("nowIndex",0);
        }
    }


}
