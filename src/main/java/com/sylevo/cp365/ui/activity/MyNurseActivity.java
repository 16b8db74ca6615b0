/*
 * Shows the current account's list of care providers in a paged RecyclerView and opens a chat with
 * one when a row is tapped. onCreate resolves the user id, then initRecycleView sets up the
 * adapter, requests page 1 and installs pull-to-refresh. The load-more callback and the pull
 * handler both go through getMyDoctorList, which merges each page into the shared dataList that
 * the inner adapter reads. The isLoadMore flag and mPageNum are the shared state that decide
 * whether a reply replaces or extends dataList and which page is asked for next. The info fetchers
 * store a Nurse through CaiboSetting before starting the chat.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyNurseActivity extends BaseActivity {
    /**
     * Sent with every list request; a reply shorter than this marks the end of the list, e.g. 7
     * rows gives onLoadComplete(true) and 10 rows gives false.
     */
    private static final int PAGESIZE = 10;
    @Bind(R.id.my_nurse_no_message_ll)
    LinearLayout ll_my_nurse_no_message;
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;

    MyNurseRecycleViewAdapter mAdapter;
    /**
     * Backing list for the adapter; only the success path of getMyDoctorList changes it, and each
     * change is followed by notifyDataSetChanged.
     */
    List<MyDoctorListData.ListEntity> dataList = new ArrayList<>();
    /**
     * Empty string when there is no current account, and it is still sent with every request.
     */
    private String userid;

    //////////// recycleView 刷新加载
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Number of the last requested page, starting at 1; doLoadMore raises it before asking and a
     * failed load-more lowers it again.
     */
    private int mPageNum = 1;
    /**
     * Set true by doLoadMore and false by pull-to-refresh; the reply handler reads it to decide
     * between appending to dataList and replacing it.
     */
    boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynurse);
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userid = "";
        }

        // Sets up the list and also fires the first page request.
        initRecycleView();


    }


    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new MyNurseRecycleViewAdapter();
        // Page 1 is asked for with isLoadMore still false, so its reply replaces dataList.
        getMyDoctorList(1);
        // Handing mCallBack to RecyclerViewUtil is what makes reaching the end of the list call
        // doLoadMore.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, includeRecyclerview, mAdapter, true);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the pull start only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both values are reset so the reply replaces the list from page 1 and the next
                // load-more asks for page 2.
                isLoadMore = false;
                mPageNum = 1;
                getMyDoctorList(1);
            }
        });


    }

    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doLoadMore() {
            isLoadMore = true;
            // Raised before the request, e.g. after page 1 it becomes 2 and page 2 is asked for.
            mPageNum++;
            getMyDoctorList(mPageNum);
        }

        @Override
        public void doRefresh() {

        }

    };

    /**
     * Shared by first load, refresh and load-more; the pagenum argument is the page sent, while
     * isLoadMore decides how the rows are merged.
     */
    private void getMyDoctorList(final int pagenum) {
        bindObservable(mAppClient.getMyDoctorList(userid, pagenum, PAGESIZE), new Action1<MyDoctorListData>() {
                    @Override
                    public void call(MyDoctorListData data) {
                        // Called on every reply, including load-more replies where no
                        // pull-to-refresh is running.
                        mPtrFrameLayout.refreshComplete();
                        // Any code other than "0000" shows the server message and the empty view
                        // and leaves dataList unchanged.
                        if (data.getCode().equals("0000")) {
                            ll_my_nurse_no_message.setVisibility(View.GONE);
                            if (data.getList() != null) {
                                // An empty first page empties the list and shows the empty
                                // view; an empty later page leaves dataList as it was.
                                if (data.getList().size() > 0) {
                                    ll_my_nurse_no_message.setVisibility(View.GONE);
                                    if (!isLoadMore) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(data.getList());
                                    mAdapter.notifyDataSetChanged();

                                } else if (!isLoadMore) {
                                    dataList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    ll_my_nurse_no_message.setVisibility(View.VISIBLE);
                                }

                                // Tells the footer whether more pages may exist, e.g. 10 rows
                                // gives false and 3 rows gives true.
                                mRecyclerViewUtil.onLoadComplete(data.getList().size() < PAGESIZE ? true : false);
                            } else {
                                // A null list shows the empty view but leaves dataList and the
                                // footer state as they were.
                                ll_my_nurse_no_message.setVisibility(View.VISIBLE);
                            }

                        } else {
                            showToast(data.getMessage());
                            ll_my_nurse_no_message.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorAction(MyNurseActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // ErrorAction reports the failure first, then the refresh ends, the
                        // load-more footer is marked as failed and a failed page is asked again.
                        mPtrFrameLayout.refreshComplete();
                        // Runs on refresh failures as well as load-more failures.
                        mRecyclerViewUtil.onLoadMoreFailed();
                        if (isLoadMore) {
                            // Example: loading page 3 fails, mPageNum goes back from 3 to 2, and
                            // the next doLoadMore raises it to 3 again.
                            mPageNum--;
                        }
                    }
                }
        );


    }


    /**
     * Picks the fetch by roleType: "004", "005" and "006" use the same fetch as "001", and any
     * other value, including an empty one, does nothing.
     */
    private void getNurseInfo(@NonNull String roleType, @NonNull String nurseid) {
        if ("001".equals(roleType)) {//大钱医
            getDoctorInfoData(nurseid);
        } else if ("002".equals(roleType)) {//护士
            getNurseInfoData(nurseid);
        } else if ("003".equals(roleType)) {//陪护
            getPatientWithInfoData(nurseid);
        } else if ("004".equals(roleType) || "005".equals(roleType) || "006".equals(roleType)) {//大钱医详情
            getDoctorInfoData(nurseid);
        }
    }

    /**
     * 陪护聊聊
     * @param m_userid
     */
    private void getPatientWithInfoData(@NonNull final String m_userid) {
        // Sends the other party's id, this user's id and the device code from CaiboApp.
        bindObservable(mAppClient.getPatientWithInfo(m_userid, userid, CaiboApp.getInstance().getMacCode()), new Action1<DoctorHomePageData>() {
                    @Override
                    public void call(DoctorHomePageData doctorHomePageData) {
                        closeDialog();
                        // The returned Nurse gets the requested id and cleared message status and
                        // order type before it is stored, so the stored object always carries the
                        // id that was asked for.
                        Nurse intellDoctor = doctorHomePageData.getData();
                        intellDoctor.setUserId(m_userid);
                        intellDoctor.setMsgStatus("");
                        intellDoctor.setOrderType("");
                        CaiboSetting.setObject(MyNurseActivity.this, intellDoctor);
                        // Picture comes from getHeadPicUrl here, while getNurseInfoData uses
                        // getUserHeadPicUrl.
                        startTimChat(m_userid, doctorHomePageData.getData().getUserRealName(), doctorHomePageData.getData().getHeadPicUrl());
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // The dialog is closed on the error path as well as on success.
                        closeDialog();
                    }
                }
        );
    }

    /**
     * 护士聊聊
     * @param m_userid
     */
    private void getNurseInfoData(@NonNull final String m_userid) {


        bindObservable(mAppClient.getNurseInfo(m_userid, userid, CaiboApp.getInstance().getMacCode()), new Action1<DoctorHomePageData>() {
                    @Override
                    public void call(DoctorHomePageData doctorHomePageData) {
                        closeDialog();
                        Nurse intellDoctor = doctorHomePageData.getData();
                        intellDoctor.setUserId(m_userid);
                        intellDoctor.setMsgStatus("");
                        intellDoctor.setOrderType("");
                        CaiboSetting.setObject(MyNurseActivity.this, intellDoctor);
                        startTimChat(m_userid, doctorHomePageData.getData().getUserRealName(), doctorHomePageData.getData().getUserHeadPicUrl());
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    private void getWorkerInfoData(@NonNull String m_userid) {
    }

    /**
     * 大钱医聊聊
     * @param m_userid
     */
    private void getDoctorInfoData(@NonNull final String m_userid) {


        // Argument order differs from the other fetches: this user's id comes first, then the
        // other party's, and no device code is sent.
        bindObservable(mAppClient.getDoctorInfo(userid, m_userid), new Action1<DoctorHomePageData>() {
                    @Override
                    public void call(DoctorHomePageData doctorHomePageData) {
                        closeDialog();
                        Nurse intellDoctor = doctorHomePageData.getData();
                        intellDoctor.setUserId(m_userid);
                        intellDoctor.setMsgStatus("");
                        intellDoctor.setOrderType("");
                        CaiboSetting.setObject(MyNurseActivity.this, intellDoctor);
                        startTimChat(m_userid, doctorHomePageData.getData().getUserRealName(), doctorHomePageData.getData().getHeadPicUrl());
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Reads dataList directly, with one row per entry, so rows change only when getMyDoctorList
     * notifies it.
     */
    class MyNurseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.doctordetails_item, parent, false);
            return new MyNurseRecycleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            MyNurseRecycleViewHolder myDoctorRecycleViewHolder = (MyNurseRecycleViewHolder) holder;
            final MyDoctorListData.ListEntity data = dataList.get(position);

            // Hidden first, then set again by role further down.
            myDoctorRecycleViewHolder.tv_item_distance.setVisibility(View.GONE);

            // The divider is hidden only above the first row; recycled views need the explicit
            // VISIBLE in the other branch.
            if (position == 0) {
                myDoctorRecycleViewHolder.view_item_line.setVisibility(View.GONE);
            } else {
                myDoctorRecycleViewHolder.view_item_line.setVisibility(View.VISIBLE);
            }
            myDoctorRecycleViewHolder.tv_item_name.setText(data.getUserRealName());
            // Empty experience gives a blank label, e.g. "5" becomes "5年经验".
            myDoctorRecycleViewHolder.tv_item_type.setText(TextUtils.isEmpty(data.getExperienced()) ? "" : data.getExperienced() + "年经验");
            // Roles "004", "005" and "006" show the native place; every other role shows the 擅长
            // prefix with the good-at text.
            if (data.getRoleType().equals("004") || data.getRoleType().equals("005") || data.getRoleType().equals("006")) {
                myDoctorRecycleViewHolder.tv_item_desc.setText(data.getNativeplace());
            } else {
                myDoctorRecycleViewHolder.tv_item_desc.setText("擅长: " + data.getGoodat());
            }
            myDoctorRecycleViewHolder.tv_item_love.setText("" + data.getAngelValue());
            //加载头像
            GlideUtil.setHeadImage(myDoctorRecycleViewHolder.itemView.getContext(),
                    data.getHeadpic(),
                    myDoctorRecycleViewHolder.img_item_head,
                    R.drawable.icon_intell_doctor_default,
                    -1);

            // The distance label shows for every role except "003".
            if (data.getRoleType().equals("003")) {
                myDoctorRecycleViewHolder.tv_item_distance.setVisibility(View.GONE);
            } else {
                myDoctorRecycleViewHolder.tv_item_distance.setVisibility(View.VISIBLE);
            }

            // The attention icon shows only when gzFlag is exactly "1"; null, empty or other
            // values hide it.
            if (!TextUtils.isEmpty(data.getGzFlag()) && data.getGzFlag().equals("1")) {
                myDoctorRecycleViewHolder.attentionImg.setVisibility(View.VISIBLE);
            } else {
                myDoctorRecycleViewHolder.attentionImg.setVisibility(View.GONE);
            }

            myDoctorRecycleViewHolder.tv_item_love.setText("" + data.getAngelValue());
            //加载头像
            GlideUtil.setHeadImage(myDoctorRecycleViewHolder.itemView.getContext(),
                    data.getHeadpic(),
                    myDoctorRecycleViewHolder.img_item_head,
                    R.drawable.icon_intell_doctor_default,
                    -1);
            // A tap builds a new Nurse from the row's own fields instead of fetching info, stores
            // it, then opens the chat; the listener is set on each bind so a recycled view always
            // points at its current row.
            myDoctorRecycleViewHolder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Nurse intellDoctor = new Nurse();
                            intellDoctor.setUserId(data.getUserId());
                            intellDoctor.setUserRealName(data.getUserRealName());
                            intellDoctor.setHeadPicUrl(data.getHeadpic());
                            intellDoctor.setMsgStatus("");
                            intellDoctor.setOrderType("");
                            CaiboSetting.setObject(MyNurseActivity.this, intellDoctor);
                            //直接进入聊聊
                           startTimChat(data.getUserId(), data.getUserRealName(),data.getHeadpic());
                        }
                    }
            );

            if (!TextUtils.isEmpty(data.getGzFlag()) && data.getGzFlag().equals("1")) {
                myDoctorRecycleViewHolder.attentionImg.setVisibility(View.VISIBLE);
            } else {
                myDoctorRecycleViewHolder.attentionImg.setVisibility(View.GONE);
            }

            // The appointment icon shows only when yyFlag is exactly "1".
            if (!TextUtils.isEmpty(data.getYyFlag()) && data.getYyFlag().equals("1")) {
                myDoctorRecycleViewHolder.appointImg.setVisibility(View.VISIBLE);
            } else {
                myDoctorRecycleViewHolder.appointImg.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {

            return dataList.size();
        }

        class MyNurseRecycleViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.doctordetails_img_head)
            ImageView img_item_head;
            @Bind(R.id.doctordetails_img_attention)
            ImageView attentionImg;
            @Bind(R.id.doctordetails_img_appoint)
            ImageView appointImg;
            @Bind(R.id.doctordetails_view_line)
            View view_item_line;
            @Bind(R.id.doctordetails_tv_name)
            TextView tv_item_name;
            @Bind(R.id.doctordetails_tv_type)
            TextView tv_item_type;
            @Bind(R.id.doctordetails_tv_distance)
            TextView tv_item_distance;
            @Bind(R.id.doctordetails_tv_desc)
            TextView tv_item_desc;
            @Bind(R.id.doctordetails_tv_headzan)
            TextView tv_item_love;
            @Bind(R.id.doctordetails_tv_greed)
            TextView tv_item_greed;

            public MyNurseRecycleViewHolder(View itemView) {
                super(itemView);
                // Binds the @Bind fields above to views inside this row.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
