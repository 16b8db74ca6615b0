/*
 * Screen for picking a department in two levels: a list of first-level departments, and for the
 * checked one its second-level entries shown in a custom layout inside a scroll view. onCreate
 * sets the list's layout manager and then calls doRefreshdata, which loads all departments, checks
 * the first one and builds the adapter. Row clicks go through the adapter's tag-based listener
 * back into the activity, which moves the check, records departmentId and refills the second-level
 * layout. That layout is given myHandler, and a message with what 0 arriving there ends the screen
 * with the chosen pair as its result.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.customview.MySecondTechOffTwoLinearLayout;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class ChooseTechOffTwoActivity extends BaseActivity {

    /**
     * Set to departmentId + "_" + the second message field just before the screen finishes.
     */
    String department = "";
    String departmentName = "";
    /**
     * Id of the checked first-level department as text; it stays empty when the response list is
     * empty, because the loop never runs then.
     */
    String departmentId = "";
    /**
     * True until the first row that has second-level entries is bound; see onBindViewHolder.
     */
    boolean isFirstIn = true;
    ChooseTechOffAdapter mAdapter;
    @Bind(R.id.choosetechoff_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.choosetechoff_mylinear)
    MySecondTechOffTwoLinearLayout linear_mylinear;

    @Bind(R.id.choosetechoff_scrollview)
    ScrollView mScrollView;
    @Bind(R.id.ll_choosetechoff_two_parent)
    View parentView;

    /**
     * First-level departments backing the adapter; after a load or a click at most one of them has
     * isCheck set.
     */
    ArrayList<AllDepartmentData.DataEntity> myDatas = new ArrayList<>();
    /**
     * Every second-level entry of every first-level department, flattened in response order on
     * each successful load.
     */
    ArrayList<AllDepartmentData.DataEntity.SecondDepartsEntity> secondDatas = new ArrayList<>();

    public void doRefreshdata() {
        showDialog("正在联网，请稍后...");
        // The list is cleared here and again on success, so a failed request or a code other than
        // "0000" leaves it empty.
        myDatas.clear();
        bindObservable(mAppClient.getAllDepartmentData(), new Action1<AllDepartmentData>() {
            @Override
            public void call(AllDepartmentData allDepartmentData) {
                closeDialog();
                // Only code "0000" counts as success; any other code shows the server message
                // instead.
                if (allDepartmentData.getCode().equals("0000")) {
                    myDatas.clear();
                    secondDatas.clear();
                    myDatas.addAll(allDepartmentData.getData());
                    for (int i = 0; i < myDatas.size(); i++) {
                        secondDatas.addAll(myDatas.get(i).getSecondDeparts());
                        // The first department starts checked and supplies departmentId; for
                        // example, a first id of 3 gives "3".
                        if (i == 0) {
                            myDatas.get(i).isCheck = true;
                            departmentId = myDatas.get(0).getFirstDepartId() + "";
                        } else {
                            myDatas.get(i).isCheck = false;
                        }
                    }
                    // A new adapter is made on every successful load, and its listener indexes
                    // myDatas directly with the clicked position.
                    mAdapter = new ChooseTechOffAdapter();
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            for (int i = 0; i < myDatas.size(); i++) {
                                myDatas.get(i).isCheck = false;
                            }
                            // Only the tapped row stays checked, and then all rows are rebound so
                            // that their colour and tick follow isCheck.
                            myDatas.get(position).isCheck = true;
                            departmentId = myDatas.get(position).getFirstDepartId() + "";

                            mAdapter.notifyDataSetChanged();
                            // A department with second-level entries refills the layout and
                            // scrolls back to the top; one without hides the scroll view and
                            // closes the keyboard if some view has focus.
                            if (myDatas.get(position).getSecondDeparts().size() > 0) {
                                linear_mylinear.setDeparList(myDatas.get(position).getSecondDeparts(), myHandler);
                                if (mScrollView.getVisibility() == View.GONE) {
                                    mScrollView.setVisibility(View.VISIBLE);
                                }
                                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                            } else {
                                mScrollView.setVisibility(View.GONE);
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                View focusView = getCurrentFocus();
                                if (focusView != null) {
                                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }
                        }
                    });
                    // The parent layout becomes visible only after a successful load.
                    parentView.setVisibility(View.VISIBLE);
                } else {
                    showToast(allDepartmentData.getMessage());
                }
                // Runs after both outcomes; when the code is not "0000" and an adapter already
                // exists, this redraws the now-empty list.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });


    }

    /**
     * Expects msg.what 0 with an obj whose text has at least two comma-separated fields; fewer
     * fields throw on s[1]. For example, departmentId "3" and s[1] "12" give department "3_12".
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Intent intent = new Intent();
                String[] s = msg.obj.toString().split(",");
                department = departmentId + "_" + s[1];
                // The first field goes back as the display text, and departmentId and the second
                // field go back as the two ids.
                intent.putExtra("selecttechoff", s[0]);
                intent.putExtra("department1", departmentId);
                intent.putExtra("department2", s[1]);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("科室");
        setContentView(R.layout.activity_choosetechoff_two_layout);
        // The layout manager must be set before doRefreshdata attaches the adapter; without it the
        // list lays out no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        doRefreshdata();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping pending messages here means that a selection still queued when the screen stops
        // never becomes a result.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Adapter over myDatas; each created row view uses the adapter itself as its click listener
     * and reads its position from the tag set at bind time.
     */
    class ChooseTechOffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choosetechofftwo_item, parent, false);
            view.setOnClickListener(this);
            return new ChooseTechOffViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChooseTechOffViewHolder viewHolder = (ChooseTechOffViewHolder) holder;
            viewHolder.tv_item_name.setText(myDatas.get(position).getFirstDepartName());

            // The position is stored as a tag so that onClick can pass it to the listener; because
            // views are recycled, it is rewritten on every bind.
            viewHolder.itemView.setTag(position);

            viewHolder.tv_item_name.setChecked(myDatas.get(position).isCheck);
            if (myDatas.get(position).isCheck) {
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                viewHolder.img_item_select.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.keshi));
                viewHolder.img_item_select.setVisibility(View.GONE);
            }

            // The first bound row that has second-level entries clears isFirstIn, and row 0's list
            // is posted only if that row is position 0. For example, if row 0 has no entries but
            // row 1 has three, nothing is posted and the flag is still cleared.
            if (myDatas.get(position).getSecondDeparts().size() > 0) {
                if (isFirstIn) {
                    if (position == 0) {
                        // Posting defers the layout update and the showing of the scroll view
                        // until the current pass on the UI thread has finished.
                        linear_mylinear.post(new Runnable() {
                            @Override
                            public void run() {
                                linear_mylinear.setDeparList(myDatas.get(0).getSecondDeparts(), myHandler);
                                mScrollView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    isFirstIn = false;
                }
            }

        }

        @Override
        public int getItemCount() {
            return myDatas.size();
        }


        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before a listener has been set are ignored.
            if (mOnItemClickListener != null) {
                //注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        class ChooseTechOffViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.choosetechoff_item_tv_name)
            CheckedTextView tv_item_name;
            @Bind(R.id.choosetechoff_item_img)
            ImageView img_item_select;

            public ChooseTechOffViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receives the clicked row view and its adapter position, taken from the view's tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
