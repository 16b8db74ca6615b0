/*
 * Shows a doctor's user evaluations in four tabs (all, good, middle, bad), fetching them page by
 * page through mAppClient and filling per-category counts from each response. A tab click records
 * the previous tab, reloads from the first record, then recolours the tab labels and moves the
 * cursor image. Pull-to-refresh reloads the current tab from the start, and the RecyclerViewUtil
 * load-more callback requests the next page. getDoctorCommentData is the single fetch path: it
 * resets or advances startIndex, replaces or appends to mCommentList, and hands the list to the
 * adapter. The doctor id comes from the launching intent's "doctorid" extra.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.CommentRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.EvaluationsData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AllCommentActivity extends BaseActivity {

    private static final String KEY_DOCTOR = "doctorid";
    private static final int PAGESIZE = 10;
    /**
     * Tab indices double as positions in txtList and countList, which are filled in all, good,
     * middle, bad order, and feed the server type value 4 - tab.
     */
    private static final int TAB_GOOD = 1;
    private static final int TAB_MIDDLE = 2;
    private static final int TAB_BAD = 3;
    private static final int TAB_ALL = 0;
    CommentRecyclerViewAdapter mAdapter;
    List<EvaluationsData.DataEntity.EvaluationsEntity> mCommentList;
    List<TextView> txtList;
    List<TextView> countList;
    int screenWidth;
    int tabWidth;
    boolean isloadmore;
    RecyclerViewUtil recyclerViewUtil;
    /**
     * 1-based page counter: reset to 1 on a fresh load and incremented after every response that
     * has data, so it names the next page to fetch.
     */
    int startIndex = 1;
    int mCurrentTab = 0;
    /**
     * -1 means no previous tab yet; every click handler overwrites it with mCurrentTab before
     * restTab reads it.
     */
    int mLastTab = -1;
    String doctorid;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.allcomment_tv)
    TextView allcommentTv;
    @Bind(R.id.goodcomment_tv)
    TextView goodcommentTv;
    @Bind(R.id.middlecomment_tv)
    TextView middlecommentTv;
    @Bind(R.id.badcomment_tv)
    TextView badcommentTv;
    @Bind(R.id.cursor)
    ImageView cursorIv;
    int cursorWidth;
    float offSet;
    @Bind(R.id.allcommentcount_tv)
    TextView allcommentcountTv;
    @Bind(R.id.goodcommentcount_tv)
    TextView goodcommentcountTv;
    @Bind(R.id.middlecommentcount_tv)
    TextView middlecommentcountTv;
    @Bind(R.id.badcommentcount_tv)
    TextView badcommentcountTv;

    /**
     * Each tab handler follows the same order: save the old tab, switch, refetch from record 1,
     * then let restTab recolour using both values.
     */
    @OnClick(R.id.comment_tab1)
    void clickAllComment() {
        mLastTab = mCurrentTab;
        mCurrentTab = TAB_ALL;
        getDoctorCommentData(1, false);
        restTab();
    }

    @OnClick(R.id.comment_tab2)
    void clickGoodComment() {
        mLastTab = mCurrentTab;
        mCurrentTab = TAB_GOOD;
        getDoctorCommentData(1, false);
        restTab();
    }

    @OnClick(R.id.comment_tab3)
    void clickMiddleComment() {
        mLastTab = mCurrentTab;
        mCurrentTab = TAB_MIDDLE;
        getDoctorCommentData(1, false);
        restTab();
    }

    @OnClick(R.id.comment_tab4)
    void clickBadComment() {
        mLastTab = mCurrentTab;
        mCurrentTab = TAB_BAD;
        getDoctorCommentData(1, false);
        restTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcomment);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Binding must happen before initView, which reads the bound TextViews and cursor image.
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("用户评价");
        // Without extras doctorid stays null and is still passed to the request.
        if (getIntent().getExtras() != null) {
            doctorid = getIntent().getExtras().getString(KEY_DOCTOR);
        }
        initView();
        initRecyclerView();
    }

    private void initView() {

        txtList = new ArrayList<TextView>();
        // The list must exist before initRecyclerView hands it to the adapter.
        createCommentData();
        showDialog("正在联网，请稍后...");
        getDoctorCommentData(1, false);
        txtList.add(allcommentTv);
        txtList.add(goodcommentTv);
        txtList.add(middlecommentTv);
        txtList.add(badcommentTv);
        countList = new ArrayList<>();
        countList.add(allcommentcountTv);
        countList.add(goodcommentcountTv);
        countList.add(middlecommentcountTv);
        countList.add(badcommentcountTv);

        // Example: on a 1080px wide screen each tab is 270px.
        tabWidth = screenWidth / 4;
        // the width is only known once the view has been laid out
        cursorIv.post(new Runnable() {
            @Override
            public void run() {
                cursorWidth = cursorIv.getWidth();
            }
        });
        offSet = (tabWidth - cursorWidth) / 4;
        // Highlights the starting tab (all, index 0) here because restTab only recolours on a
        // change.
        txtList.get(mCurrentTab).setTextColor(getResources().getColor(R.color.text_all_green));
        countList.get(mCurrentTab).setTextColor(getResources().getColor(R.color.text_all_green));

    }

    private void initRecyclerView() {
        mAdapter = new CommentRecyclerViewAdapter(this, mCommentList, "all");
        recyclerview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        // mCallBack is a field initialised when the activity is constructed, so it is already set
        // when onCreate reaches this line.
        recyclerViewUtil = new RecyclerViewUtil(mCallBack, recyclerview, mAdapter, true);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts the current tab from record 1; both result handlers
                // call refreshComplete.
                getDoctorCommentData(1, false);
            }
        });
    }

    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
        }

        @Override
        public void doLoadMore() {
            // Turns the page counter into a 1-based record offset: after the first page startIndex
            // is 2, so this asks for records from (2 - 1) * 10 + 1 = 11.
            getDoctorCommentData((startIndex - 1) * PAGESIZE + 1, true);
        }
    };

    private void getDoctorCommentData(int start, final boolean isloadmore) {
        // A fresh load resets paging before the request; the start argument itself always comes
        // from the caller.
        if (!isloadmore) {
            startIndex = 1;
        }
        // The type argument maps tabs to "4" down to "1": all gives "4", good "3", middle "2", bad
        // "1".
        bindObservable(mAppClient.getDoctorCommentInfo(doctorid, start, PAGESIZE, (4 - mCurrentTab) + "", "1"),
                new Action1<EvaluationsData>() {
                    @Override
                    public void call(EvaluationsData evaluationsData) {
                        // The loading dialog and the pull-to-refresh header are closed on every
                        // response, even when the data part is null.
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                        if (evaluationsData.getData() != null) {
                            if (evaluationsData.getData().getEs().size() >= 0) {
                                startIndex++;
                                // Load-more appends to the current list; a fresh load makes
                                // mCommentList the response's own list, which is what the adapter
                                // then receives.
                                if (isloadmore) {
                                    mCommentList.addAll(evaluationsData.getData().getEs());
                                } else {
                                    mCommentList.clear();
                                    mCommentList = evaluationsData.getData().getEs();
                                }
                                mAdapter.setData(mCommentList);
                                // Each count label shows the server value in brackets, or "(0)"
                                // when StringUtil.checkNull reports it empty; the middle label
                                // uses the norm count.
                                if (!StringUtil.checkNull(evaluationsData.getData().getAllEvaluations())) {
                                    allcommentcountTv.setText("(" + evaluationsData.getData().getAllEvaluations() + ")");
                                } else {
                                    allcommentcountTv.setText("(0)");
                                }
                                if (!StringUtil.checkNull(evaluationsData.getData().getGoodEvaluations())) {
                                    goodcommentcountTv.setText("(" + evaluationsData.getData().getGoodEvaluations() + ")");
                                } else {
                                    goodcommentcountTv.setText("(0)");
                                }
                                if (!StringUtil.checkNull(evaluationsData.getData().getBadEvaluations())) {
                                    badcommentcountTv.setText("(" + evaluationsData.getData().getBadEvaluations() + ")");
                                } else {
                                    badcommentcountTv.setText("(0)");
                                }
                                if (!StringUtil.checkNull(evaluationsData.getData().getNormEvaluations())) {
                                    middlecommentcountTv.setText("(" + evaluationsData.getData().getNormEvaluations() + ")");
                                } else {
                                    middlecommentcountTv.setText("(0)");
                                }

                            }
                            // Passes true when the page came back with fewer than PAGESIZE items,
                            // e.g. 7 of 10.
                            recyclerViewUtil.onLoadComplete(evaluationsData.getData().getEs().size() < PAGESIZE);
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                        // A failed request also reports a failed load-more to RecyclerViewUtil,
                        // even when it was a fresh load or a refresh.
                        recyclerViewUtil.onLoadMoreFailed();
                    }
                });
    }

    private void createCommentData() {
        mCommentList = new ArrayList<>();
    }

    private void restTab() {
        // Clicking the already active tab still refetches but leaves colours and cursor unchanged.
        if (mLastTab != mCurrentTab) {
            txtList.get(mLastTab).setTextColor(getResources().getColor(R.color.text_102));
            countList.get(mLastTab).setTextColor(getResources().getColor(R.color.text_102));
            txtList.get(mCurrentTab).setTextColor(getResources().getColor(R.color.text_all_green));
            countList.get(mCurrentTab).setTextColor(getResources().getColor(R.color.text_all_green));
            // The cursor moves by whole tab widths: tab 2 with a 270px tab width is shifted 540px.
            cursorIv.setTranslationX(mCurrentTab * tabWidth);
        }
    }
}
