/*
 * Runs a combined search. Text typed into searchHospitalEt becomes keyWord, and pressing Enter or
 * tapping a history row calls initData, which sends the request and keeps at most three hospitals,
 * doctors, departments and diseases. SearchResultAdatper shows these four lists in one
 * RecyclerView in that fixed order, with a header on each section's first row and a "more" link to
 * a fuller list. Up to ten past keywords live in historyList, are saved through CaiboSetting under
 * "historyList", and are listed while the field is empty. While a request runs, a panel shows an
 * image orbiting via CircleAnimation; when nothing comes back, the panel turns into a no-result
 * notice.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.Collection;

import rx.functions.Action1;

public class CCSearchGHHospitalActivity extends BaseActivity {

    @Bind(R.id.search_tv_searchcontent)
    MyAutoCompleteTextView searchHospitalEt;
    @Bind(R.id.search_hospital_rcyclerview)
    RecyclerView searchHospitalRecyclerview;
    @Bind(R.id.search_history_rcyclerview)
    RecyclerView searchHistoryRecyclerview;
    /**
     * midLl is the empty-state area, shown when there is neither history nor a result list. Each
     * method that shows another area hides it first.
     */
    @Bind(R.id.search_mid_rl)
    RelativeLayout midLl;
    @Bind(R.id.search_mid_img)
    ImageView midImg;
    @Bind(R.id.search_mid_tv)
    TextView midTv;
    @Bind(R.id.search_mid_refresh_rl)
    RelativeLayout midRefreshLl;
    @Bind(R.id.search_mid_refresh_img)
    ImageView midRefreshImg;
    @Bind(R.id.search_mid_refresh_tv)
    TextView midRefreshTv;
    @Bind(R.id.search_mid_bg_img)
    ImageView midBgImg;

    /**
     * Both adapters are created once in initView, and every later refresh goes through
     * notifyDataSetChanged on these instances.
     */
    SearchResultAdatper searchResultAdatper;
    SearchHistoryAdapter searchHistoryAdapter;
    /**
     * historyList holds keywords oldest first. initData caps it at ten entries, and updateHistData
     * replaces its contents with the stored copy.
     */
    ArrayList<String> historyList = new ArrayList<>();
    /**
     * These four lists are the result adapter's only data. getItemViewType and onBindViewHolder
     * recompute section bounds from their current sizes, so any change must be followed by
     * notifyDataSetChanged.
     */
    ArrayList<SearchNewHosAndDocData.DataBean.HosLsBean> mListHos = new ArrayList<>();
    ArrayList<SearchNewHosAndDocData.DataBean.DocLsBean> mListDoc = new ArrayList<>();
    ArrayList<SearchNewHosAndDocData.DataBean.DeptLsBean> mListDep = new ArrayList<>();
    ArrayList<SearchNewHosAndDocData.DataBean.DiseaseLsBean> mListDis = new ArrayList<>();
    /**
     * keyWord mirrors the field's text minus at most one leading space. When it is empty, initData
     * neither shows anything nor sends a request.
     */
    private String keyWord = "";
    /**
     * Its name goes to the login screen as "className" when a logged-out user taps a hospital.
     * Because the field is protected and non-final, a subclass can assign another activity.
     */
    protected Class activityClassToMakeOrder = AppointmentRegistrationActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reaches into the layout's views, so the content view has to be set first.
        setContentView(R.layout.activity_cc_search_gh_hospital_layout);
        initView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Switches the middle area to the searching panel by hiding the empty-state, history and
     * result areas and then starting the orbit on midRefreshImg. With radius 50 and 2500 ms per
     * cycle, the image completes one lap every 2.5 s until goneGifView or showNoresultView clears
     * it.
     */
    void showGifView() {
        midLl.setVisibility(View.GONE);
        searchHistoryRecyclerview.setVisibility(View.GONE);
        searchHospitalRecyclerview.setVisibility(View.GONE);
        midBgImg.setImageResource(R.drawable.searching_book);
        // The radius is in pixels because an Animation translates the view's drawing matrix, and
        // the orbit's centre lies 50 px below the image's laid-out position.
        CircleAnimation animation = new CircleAnimation(50);
        animation.setDuration(2500);//设置动画持续周期
        // The orbit only stops through clearAnimation.
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        animation.setInterpolator(new LinearInterpolator());//匀速
        // All three callbacks are empty, so nothing reacts to the orbit starting, repeating or
        // ending.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        midRefreshImg.startAnimation(animation);
        midRefreshImg.setVisibility(View.VISIBLE);
        midRefreshTv.setText("搜索中，请勿离开… ");
        midRefreshLl.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the orbit and hides the panel but makes no other area visible, so the caller decides
     * what appears next.
     */
    void goneGifView() {
        midRefreshImg.clearAnimation();
        midRefreshLl.setVisibility(View.GONE);
    }

    /**
     * Reuses the searching panel's views with the no-result image and text. It stops and hides the
     * orbiting image, so the panel shows a static notice, and it hides the history and result
     * lists.
     */
    void showNoresultView() {
        midLl.setVisibility(View.GONE);
        searchHistoryRecyclerview.setVisibility(View.GONE);
        searchHospitalRecyclerview.setVisibility(View.GONE);
        midRefreshImg.clearAnimation();
        midRefreshImg.setVisibility(View.GONE);
        midBgImg.setImageResource(R.drawable.searching_noresult);
        midRefreshTv.setText("没有找到相关医院、医生、科室和疾病");
        midRefreshLl.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the search for keyWord and rebuilds the four result lists from the reply. An empty
     * keyWord makes the call a no-op. bindObservable receives the request and two callbacks: the
     * Action1 gets a parsed reply, and ErrorAction.call gets a failure. Both paths call
     * hideKeyboard when isKeyBoradOpen reports true and clear all four lists first, so rows from
     * the previous search never mix with new ones.
     */
    private void initData() {
        if (!TextUtils.isEmpty(keyWord)) {
            midLl.setVisibility(View.GONE);
            showGifView();
            // The request carries keyWord and four fixed string arguments that this screen never
            // varies.
            bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", "1", "3"), new Action1<SearchNewHosAndDocData>() {

                                       @Override
                                       public void call(SearchNewHosAndDocData hospitalGHSjData) {
                                           if (isKeyBoradOpen()) {
                                               hideKeyboard();
                                           }
                                           // The searching panel is hidden before the code chooses
                                           // between showing results and showing the no-result
                                           // panel.
                                           goneGifView();
                                           mListHos.clear();
                                           mListDoc.clear();
                                           mListDep.clear();
                                           mListDis.clear();
                                           // Only the reply code "0000" counts as a result. Any
                                           // other code skips the history update and goes straight
                                           // to the no-result panel.
                                           if ("0000".equals(hospitalGHSjData.getCode())) {
                                               // A keyword that is already in historyList is
                                               // neither added again nor moved, so it keeps the
                                               // place it got when first searched.
                                               boolean isAdded = false;
                                               for (String myData : historyList) {
                                                   if (keyWord.equals(myData)) {
                                                       isAdded = true;
                                                       break;
                                                   }
                                               }
                                               if (!isAdded) {
                                                   // At ten entries the oldest one, at index 0, is
                                                   // dropped before appending, so the list stays at
                                                   // ten. For example, searching "k" with [a … j] saved
                                                   // gives [b … k].
                                                   if (historyList.size() == 10)
                                                       historyList.remove(0);
                                                   historyList.add(keyWord);
                                                   // Saving right after each change keeps the stored
                                                   // copy in step, because updateHistData reloads
                                                   // historyList from CaiboSetting.
                                                   CaiboSetting.setObject(CCSearchGHHospitalActivity.this, historyList, "historyList");
                                               }
                                               // Each section keeps the first three entries of its
                                               // reply list in server order, so seven hospitals
                                               // give three rows and two give two. getData() and
                                               // all four of its lists are sized directly, so the
                                               // reply must carry each of them.
                                               if (hospitalGHSjData.getData().getHos_ls().size() > 0) {
                                                   if (hospitalGHSjData.getData().getHos_ls().size() > 3) {
                                                       for (int i = 0; i < 3; i++) {
                                                           mListHos.add(hospitalGHSjData.getData().getHos_ls().get(i));
                                                       }
                                                   } else {
                                                       mListHos.addAll(hospitalGHSjData.getData().getHos_ls());
                                                   }
                                               }
                                               if (hospitalGHSjData.getData().getDoc_ls().size() > 0) {
                                                   if (hospitalGHSjData.getData().getDoc_ls().size() > 3) {
                                                       for (int i = 0; i < 3; i++) {
                                                           mListDoc.add(hospitalGHSjData.getData().getDoc_ls().get(i));
                                                       }
                                                   } else {
                                                       mListDoc.addAll(hospitalGHSjData.getData().getDoc_ls());
                                                   }
                                               }
                                               if (hospitalGHSjData.getData().getDept_ls().size() > 0) {
                                                   if (hospitalGHSjData.getData().getDept_ls().size() > 3) {
                                                       for (int i = 0; i < 3; i++) {
                                                           mListDep.add(hospitalGHSjData.getData().getDept_ls().get(i));
                                                       }
                                                   } else {
                                                       mListDep.addAll(hospitalGHSjData.getData().getDept_ls());
                                                   }
                                               }
                                               if (hospitalGHSjData.getData().getDisease_ls().size() > 0) {
                                                   if (hospitalGHSjData.getData().getDisease_ls().size() > 3) {
                                                       for (int i = 0; i < 3; i++) {
                                                           mListDis.add(hospitalGHSjData.getData().getDisease_ls().get(i));
                                                       }
                                                   } else {
                                                       mListDis.addAll(hospitalGHSjData.getData().getDisease_ls());
                                                   }
                                               }
                                               // The no-result panel is chosen only when all four
                                               // lists end up empty; a single hit in any section
                                               // shows the result list.
                                               if (mListHos.size() <= 0 && mListDoc.size() <= 0 && mListDep.size() <= 0 && mListDis.size() <= 0) {
                                                   showNoresultView();
                                               } else {
                                                   if (searchResultAdatper != null) {
                                                       searchHospitalRecyclerview.setVisibility(View.VISIBLE);
                                                       searchResultAdatper.notifyDataSetChanged();
                                                   }
                                               }

                                           } else {
                                               showNoresultView();
                                           }
                                       }
                                   }, new

                    ErrorAction(this) {
                        // On failure the keyword is still recorded in history, unlike a reply with
                        // a non-"0000" code, and the no-result panel is shown at the end.
                        @Override
                        public void call(Throwable throwable) {
                            if (isKeyBoradOpen()) {
                                hideKeyboard();
                            }
                            mListHos.clear();
                            mListDoc.clear();
                            mListDep.clear();
                            mListDis.clear();
                            boolean isAdded = false;
                            for (String myData : historyList) {
                                if (keyWord.equals(myData)) {
                                    isAdded = true;
                                    break;
                                }
                            }
                            if (!isAdded) {
                                if (historyList.size() == 10)
                                    historyList.remove(0);
                                historyList.add(keyWord);
                                CaiboSetting.setObject(CCSearchGHHospitalActivity.this, historyList, "historyList");
                            }
                            if (searchResultAdatper != null) {
                                searchHospitalRecyclerview.setVisibility(View.VISIBLE);
                                searchResultAdatper.notifyDataSetChanged();
                            }
                            showNoresultView();
                        }
                    }
            );
        }
    }

    /**
     * Attaches both RecyclerViews to vertical LinearLayoutManagers and their adapters, adds the
     * text and Enter listeners, and asks for the keyboard. It then loads saved history, which
     * decides whether the history list or the empty-state area shows first.
     */
    private void initView() {
        searchHospitalRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResultAdatper = new SearchResultAdatper();
        searchHospitalRecyclerview.setAdapter(searchResultAdatper);
        searchHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchHistoryAdapter = new SearchHistoryAdapter();
        searchHistoryRecyclerview.setAdapter(searchHistoryAdapter);
        // The watcher only tracks keyWord and swaps the middle area; typing never starts a search
        // by itself.
        searchHospitalEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field returns to history if any exists. Otherwise it drops the
                // hospital and doctor rows, when there are any, and shows the empty-state area.
                if (TextUtils.isEmpty(charSequence)) {
                    keyWord = "";
                    if (historyList != null && historyList.size() != 0) {
                        midLl.setVisibility(View.GONE);
                        searchHospitalRecyclerview.setVisibility(View.GONE);
                        searchHistoryRecyclerview.setVisibility(View.VISIBLE);
                        searchHistoryAdapter.notifyDataSetChanged();
                    } else {
                        if (mListHos.size() > 0 || mListDoc.size() > 0) {
                            mListHos.clear();
                            mListDoc.clear();
                            searchResultAdatper.notifyDataSetChanged();
                        }
                        midLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only one leading space is removed. " heart" becomes "heart", "  heart"
                    // becomes " heart", and a lone " " becomes "", which initData ignores.
                    if (charSequence.toString().startsWith(" ")) {
                        keyWord = charSequence.toString().substring(1, charSequence.toString().length());
                    } else {
                        keyWord = charSequence.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchHospitalEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only an Enter key-down with a KeyEvent starts a search; an editor action
                // delivered without a KeyEvent is ignored. Returning false leaves the event
                // unconsumed.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    hideKeyBoadr(searchHospitalEt);
                    initData();
                }
                return false;
            }
        });
        // If isKeyBoradOpen reports true, showOrhideKeyBoard runs now. showKeyBoard for the search
        // field follows 200 ms later.
        if (isKeyBoradOpen())
            showOrhideKeyBoard();
        // The Handler is created on the main thread during onCreate, so the delayed Runnable runs
        // there too and may touch searchHospitalEt.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyBoard(searchHospitalEt);
            }
        }, 200);
        // The history load runs last, so its result sets the initial visibility of the history
        // list and the empty-state area.
        updateHistData();
    }

    /**
     * Reloads historyList from CaiboSetting and shows either the history list or the empty-state
     * area. The stored object is read up to three times and treated as a Collection of strings. A
     * null or empty result clears historyList and shows the empty state.
     */
    private void updateHistData() {
        if (CaiboSetting.getObject(CCSearchGHHospitalActivity.this, historyList, "historyList") != null && ((Collection) CaiboSetting.getObject(CCSearchGHHospitalActivity.this, historyList, "historyList")).size() != 0) {
            // Clearing before addAll replaces the entries instead of appending to them, so
            // repeated calls never duplicate keywords.
            historyList.clear();
            historyList.addAll((Collection<? extends String>) CaiboSetting.getObject(CCSearchGHHospitalActivity.this, historyList, "historyList"));
            searchHistoryRecyclerview.setVisibility(View.VISIBLE);
            midLl.setVisibility(View.GONE);
            searchHistoryAdapter.notifyDataSetChanged();
        } else {
            historyList.clear();
            searchHistoryAdapter.notifyDataSetChanged();
            searchHistoryRecyclerview.setVisibility(View.GONE);
            midLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The cancel view only closes the screen, and its clicks arrive through the debounced listener
     * set in the view binder.
     */
    @OnClick(R.id.search_cancle_tv)
    public void onClick(View view) {
        finish();
    }

    /**
     * Shows the four lists as consecutive sections in one RecyclerView: hospitals, then doctors,
     * then departments, then diseases. A position maps to its list by subtracting the sizes of the
     * earlier sections. With 2 hospitals, 3 doctors, 1 department and no diseases, the count is 6;
     * positions 0–1 are hospitals, 2–4 are doctors (position 3 reads mListDoc index 1), and 5 is
     * the department.
     */
    class SearchResultAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The type codes start at 1. RecyclerView's base item view type is 0, which
         * onCreateViewHolder sends to the default branch and so to the hospital layout.
         */
        public static final int TYPE_HOS = 1;
        public static final int TYPE_DOC = 2;
        public static final int TYPE_DEP = 3;
        public static final int TYPE_DIS = 4;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HOS:
                    return new SearchHospitalResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hospital_list, parent, false));
                case TYPE_DOC:
                    return new SearchDoctorResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_doctor_list_new, parent, false));
                case TYPE_DEP:
                    return new SearchDepartmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_department, parent, false));
                case TYPE_DIS:
                    return new SearchDiseaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_disease, parent, false));
                default:
                    return new SearchHospitalResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hospital_list, parent, false));


            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SearchHospitalResultViewHolder && mListHos.size() > 0) {
                final SearchHospitalResultViewHolder viewHolder = (SearchHospitalResultViewHolder) holder;
                final SearchNewHosAndDocData.DataBean.HosLsBean mData = mListHos.get(position);
                // Hospital rows start at position 0, so only the first one shows the section
                // header.
                viewHolder.searchTopLl.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // A section holds exactly three rows whenever the reply had three or more entries,
                // so "more" appears only then and opens SearchHospitalMoreActivity with the
                // current keyWord. With one or two rows, the link is hidden.
                if (mListHos.size() == 3) {
                    viewHolder.searchMoreTv.setVisibility(View.VISIBLE);
                    // Listeners are set again on every bind, so a recycled row acts on the item it
                    // now shows and not on the one it showed before.
                    viewHolder.searchMoreTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyWord", keyWord);
                            readyGo(SearchHospitalMoreActivity.class, bundle);
                        }
                    });
                } else {
                    viewHolder.searchMoreTv.setVisibility(View.GONE);
                }

                // The picture URL becomes the image's tag right before the check. A non-empty URL
                // goes to GlideUtil with the default hospital icon, and an empty or null one takes
                // the else branch.
                viewHolder.hospImg.setTag(mData.getPic());
                if (!TextUtils.isEmpty(mData.getPic()) && mData.getPic().equals(viewHolder.hospImg.getTag())) {
                    GlideUtil.setNormalImage(getApplicationContext(), mData.getPic(), viewHolder.hospImg, R.drawable.icon_hospital_default_new, -1);
                } else {
                    // Without a picture a recycled row drops the one it showed.
                    Glide.clear(viewHolder.hospImg);
                    viewHolder.hospImg.setImageResource(R.drawable.icon_hospital_default_new);
                }
                // An enableSubscribe value of "1" shows the no-order label and makes a tap open
                // NoOrderListDialog instead of the detail page. getEnableSubscribe must not return
                // null here.
                viewHolder.hospitalNoOrderTv.setVisibility(mData.getEnableSubscribe().equals("1") ? View.VISIBLE : View.GONE);
                viewHolder.hospName.setText(mData.getName());
                viewHolder.hospLevel.setText(mData.getGrade());
                // An empty grade hides the level with INVISIBLE, which keeps its space so the rest
                // of the row does not shift.
                viewHolder.hospLevel.setVisibility(TextUtils.isEmpty(mData.getGrade()) ? View.INVISIBLE : View.VISIBLE);
                viewHolder.hospHotNumber.setText(mData.getSubscribeSize());
                viewHolder.midLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mData.getEnableSubscribe().equals("1")) {
                            NoOrderListDialog dialog = new NoOrderListDialog(CCSearchGHHospitalActivity.this, new IRespCallBack() {
                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    return true;
                                }
                            }, 0);
                            dialog.show();
                        } else {
                            // Logged-in users go straight to HospitalDetailActivity. Everyone else
                            // goes to MGNewLoginActivity, which gets the same hospital plus the
                            // class name held in activityClassToMakeOrder.
                            if (isLogin()) {
                                Intent intent = new Intent(CCSearchGHHospitalActivity.this, HospitalDetailActivity.class);
                                intent.putExtra("hospDataNew", mData);
                                // Prefixing an empty string stores the id extra as a String,
                                // whatever type getHospitalId returns.
                                intent.putExtra("hospitalId", "" + mData.getHospitalId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(CCSearchGHHospitalActivity.this, MGNewLoginActivity.class);
                                intent.putExtra("className", activityClassToMakeOrder.getName());
                                intent.putExtra("hospDataNew", mData);
                                startActivity(intent);
                            }
                        }
                    }
                });
            } else if (holder instanceof SearchDoctorResultViewHolder && mListDoc.size() > 0) {
                final SearchDoctorResultViewHolder viewHolder = (SearchDoctorResultViewHolder) holder;
                // Doctor rows follow the hospital rows, so the doctor index is the position minus
                // the hospital count.
                final SearchNewHosAndDocData.DataBean.DocLsBean mData = mListDoc.get(position - mListHos.size());
                // The header goes on the first doctor row, which sits at position mListHos.size();
                // with 3 hospitals, that is position 3.
                if (position == 0 || position == mListHos.size()) {
                    viewHolder.searchTopLl.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.searchTopLl.setVisibility(View.GONE);
                }
                if (mListDoc.size() == 3) {
                    viewHolder.searchMoreTv.setVisibility(View.VISIBLE);
                    viewHolder.searchMoreTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyWord", keyWord);
                            readyGo(SearchDoctorMoreActivity.class, bundle);
                        }
                    });
                } else {
                    viewHolder.searchMoreTv.setVisibility(View.GONE);
                }
                viewHolder.doctorNameTv.setText(mData.getDoctor());
                // A null or empty title is shown as "".
                viewHolder.doctorProfessionTv.setText(TextUtils.isEmpty(mData.getTitle()) ? "" : mData.getTitle());
                viewHolder.doctorHospitalTv.setText(mData.getHospitalName());
                viewHolder.doctorDepartmentTv.setText(mData.getSubDepartName());
                viewHolder.doctorIntroTv.setText(mData.getSpecialty());
                // An empty specialty hides its block with INVISIBLE, which keeps the row height
                // steady.
                viewHolder.doctorIntroLl.setVisibility(TextUtils.isEmpty(mData.getSpecialty()) ? View.INVISIBLE : View.VISIBLE);
                viewHolder.doctorHeadIv.setTag(mData.getHeadPic());
                if (!TextUtils.isEmpty(mData.getHeadPic()) && mData.getHeadPic().equals(viewHolder.doctorHeadIv.getTag())) {
                    GlideUtil.setNormalImage(getApplicationContext(), mData.getHeadPic(), viewHolder.doctorHeadIv, R.drawable.icon_doctor_default_new, -1);
                } else {
                    Glide.clear(viewHolder.doctorHeadIv);
                    viewHolder.doctorHeadIv.setImageResource(R.drawable.icon_doctor_default_new);
                }
                viewHolder.doctorNoOrderTv.setVisibility(mData.getEnableSubscribe().equals("1") ? View.VISIBLE : View.GONE);

                viewHolder.doctorMidLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mData.getEnableSubscribe().equals("1")) {
                            // The dialog's last argument is 1 here and 0 in the hospital branch.
                            // Its callback returns true and does nothing else.
                            NoOrderListDialog dialog = new NoOrderListDialog(CCSearchGHHospitalActivity.this, new IRespCallBack() {
                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    return true;
                                }
                            }, 1);
                            dialog.show();
                        } else {
                            // Opening a doctor's detail needs no login check, unlike the hospital
                            // branch.
                            Intent intent = new Intent(CCSearchGHHospitalActivity.this, DoctorDetailActivity.class);
                            intent.putExtra("doctorId", mData.getDoctorId());
                            intent.putExtra("doctorDataNew", mData);
                            startActivity(intent);
                        }
                    }
                });
            } else if (holder instanceof SearchDepartmentViewHolder) {
                final SearchDepartmentViewHolder viewHolder = (SearchDepartmentViewHolder) holder;
                // The department index subtracts both earlier section sizes, so with 3 hospitals
                // and 2 doctors, position 6 reads mListDep index 1.
                final SearchNewHosAndDocData.DataBean.DeptLsBean mData = mListDep.get(position - mListDoc.size() - mListHos.size());
                // The text joins the first and second names with two spaces and passes it,
                // together with keyWord and the allcolor colour, to matcherSearchText.
                viewHolder.departmentTv.setText(matcherSearchText(getResources().getColor(R.color.allcolor), mData.getFirstName() + "  " + mData.getSecondName(), keyWord));
                // The header goes on the first department row, at position mListHos.size() +
                // mListDoc.size().
                if (position == 0 || position == mListHos.size() + mListDoc.size()) {
                    viewHolder.searchTopLl.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.searchTopLl.setVisibility(View.GONE);
                }
                if (mListDep.size() == 3) {
                    viewHolder.searchMoreTv.setVisibility(View.VISIBLE);
                    viewHolder.searchMoreTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyWord", keyWord);
                            readyGo(SearchDepartmentMoreActivity.class, bundle);
                        }
                    });
                } else {
                    viewHolder.searchMoreTv.setVisibility(View.GONE);
                }
                // Department taps open HospitalListActivity with the department under
                // "departMentData" and fromType "1". Disease taps use "diseaseData" and "2".
                viewHolder.departmentMidLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("departMentData", mData);
                        bundle.putString("fromType", "1");
                        HospitalListActivity.startActionWithBundle(CCSearchGHHospitalActivity.this, bundle);
                    }
                });
            } else if (holder instanceof SearchDiseaseViewHolder) {
                final SearchDiseaseViewHolder viewHolder = (SearchDiseaseViewHolder) holder;
                // Disease rows come last, so all three earlier section sizes are subtracted from
                // the position.
                final SearchNewHosAndDocData.DataBean.DiseaseLsBean mData = mListDis.get(position - mListDoc.size() - mListHos.size() - mListDep.size());
                viewHolder.diseaseTv.setText(matcherSearchText(getResources().getColor(R.color.allcolor), mData.getDiseaseName(), keyWord));
                if (position == 0 || position == mListHos.size() + mListDoc.size() + mListDep.size()) {
                    viewHolder.searchTopLl.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.searchTopLl.setVisibility(View.GONE);
                }
                // As in the other sections, exactly three rows means the reply had at least three
                // diseases, so the link to SearchDiseaseMoreActivity appears.
                if (mListDis.size() == 3) {
                    viewHolder.searchMoreTv.setVisibility(View.VISIBLE);
                    viewHolder.searchMoreTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyWord", keyWord);
                            readyGo(SearchDiseaseMoreActivity.class, bundle);
                        }
                    });
                } else {
                    viewHolder.searchMoreTv.setVisibility(View.GONE);
                }
                viewHolder.diseaseMidLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("diseaseData", mData);
                        bundle.putString("fromType", "2");
                        HospitalListActivity.startActionWithBundle(CCSearchGHHospitalActivity.this, bundle);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // This count is the sum of the four lists. initData fills each with at most three
            // entries, so it never exceeds 12.
            return mListHos.size() + mListDoc.size() + mListDep.size() + mListDis.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Compares the position against the running section totals in order. A position past
            // the total falls back to the base type 0.
            if (position < mListHos.size()) {
                return TYPE_HOS;
            } else if (position < mListHos.size() + mListDoc.size()) {
                return TYPE_DOC;
            } else if (position < mListHos.size() + mListDoc.size() + mListDep.size()) {
                return TYPE_DEP;
            } else if (position < mListHos.size() + mListDoc.size() + mListDep.size() + mListDis.size()) {
                return TYPE_DIS;
            } else {
                return super.getItemViewType(position);
            }
        }


        public class SearchHospitalResultViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.search_more_tv)
            TextView searchMoreTv;
            @Bind(R.id.hosp_img)
            ImageView hospImg;
            @Bind(R.id.tv_hot_rank)
            TextView tvHotRank;
            @Bind(R.id.hosp_name)
            TextView hospName;
            @Bind(R.id.hosp_hot_number)
            TextView hospHotNumber;
            @Bind(R.id.hosp_level)
            TextView hospLevel;
            @Bind(R.id.search_mid_ll)
            LinearLayout midLl;
            @Bind(R.id.hospital_noorder_tv)
            TextView hospitalNoOrderTv;

            /**
             * Binding in the constructor means every field is set as soon as onCreateViewHolder
             * returns, before the first onBindViewHolder.
             */
            public SearchHospitalResultViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class SearchDoctorResultViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.search_more_tv)
            TextView searchMoreTv;
            @Bind(R.id.doctor_head_iv)
            CircleImageView doctorHeadIv;
            @Bind(R.id.doctor_name_tv)
            TextView doctorNameTv;
            @Bind(R.id.doctor_profession_tv)
            TextView doctorProfessionTv;
            @Bind(R.id.doctor_hospital_tv)
            TextView doctorHospitalTv;
            @Bind(R.id.doctor_department_tv)
            TextView doctorDepartmentTv;
            @Bind(R.id.doctor_intro_tv)
            TextView doctorIntroTv;
            @Bind(R.id.doctor_intro_ll)
            LinearLayout doctorIntroLl;
            @Bind(R.id.doctor_list_new_divider)
            View doctorListNewDivider;
            @Bind(R.id.doctor_mid_ll)
            LinearLayout doctorMidLl;
            @Bind(R.id.doctor_noorder_tv)
            TextView doctorNoOrderTv;

            public SearchDoctorResultViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class SearchDepartmentViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.search_more_tv)
            TextView searchMoreTv;
            @Bind(R.id.department_tv)
            TextView departmentTv;
            @Bind(R.id.department_mid_ll)
            LinearLayout departmentMidLl;

            public SearchDepartmentViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class SearchDiseaseViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.disease_tv)
            TextView diseaseTv;
            @Bind(R.id.search_more_tv)
            TextView searchMoreTv;
            @Bind(R.id.disearse_department_tv)
            TextView disearseDepartmentTv;
            @Bind(R.id.disease_mid_ll)
            LinearLayout diseaseMidLl;

            public SearchDiseaseViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Lists historyList oldest first. Only the last row shows the clear-history link and its
     * divider.
     */
    class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {
        @Override
        public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_recyclerview, parent, false));
        }

        @Override
        public void onBindViewHolder(final SearchHistoryViewHolder viewHolder, final int position) {
            viewHolder.tvHistoryHospital.setText(historyList.get(position));
            // Visibility is set both ways on every bind, so a recycled row that used to be last
            // does not keep the clear link.
            if (position != historyList.size() - 1) {
                viewHolder.tvClearHistory.setVisibility(View.GONE);
                viewHolder.viewClearHistory.setVisibility(View.GONE);
            } else {
                viewHolder.tvClearHistory.setVisibility(View.VISIBLE);
                viewHolder.viewClearHistory.setVisibility(View.VISIBLE);
            }
            // Clearing empties the list, saves the empty list, and calls updateHistData, which
            // finds nothing stored and switches to the empty-state area.
            viewHolder.tvClearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (historyList.size() > 0) {
                        historyList.clear();
                        CaiboSetting.setObject(CCSearchGHHospitalActivity.this, historyList, "historyList");
                        updateHistData();
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the text first runs the watcher, which sets keyWord to this entry,
                    // so the initData call below searches for it. The cursor then moves to the
                    // end.
                    searchHospitalEt.setText(historyList.get(position));
                    searchHospitalEt.setSelection(searchHospitalEt.getText().length());
                    hideKeyBoadr(searchHospitalEt);
                    initData();
                }
            });
        }

        @Override
        public int getItemCount() {
            return historyList.size();
        }

        public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.clear_history_tv)
            TextView tvClearHistory;
            @Bind(R.id.clear_history_view)
            View viewClearHistory;
            @Bind(R.id.history_hospital_tv)
            TextView tvHistoryHospital;

            public SearchHistoryViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Moves a view around a circle of radius radii, one lap per animation cycle, by translating
     * its drawing matrix; the view's layout position stays unchanged. The lap starts at the view's
     * own position, which is the top of the circle, so the centre lies radii pixels below it.
     */
    public class CircleAnimation extends Animation {

        /**
         * The orbit radius in pixels is fixed at construction, and showGifView passes 50.
         */
        private int radii;

        public CircleAnimation(int radii) {
            this.radii = radii;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // An interpolatedTime from 0 to 1 maps to 180–540 degrees, folded back into 0–360. For
            // example, t = 0 gives 180, t = 0.5 gives 360, t = 0.75 gives 90, and t = 1 gives 180
            // again.
            float innerAngle = 360 * interpolatedTime + 180;//让图片开始的位置在圆心的正上方
            if (innerAngle > 360) {
                innerAngle = innerAngle - 360;
            }
            // The angle is truncated to whole degrees before the lookup, and it never goes below 1
            // or above 360.
            int[] newLocation = getNewLocation((int) innerAngle, radii, 0, 0);
            // With radii 50, angle 180 gives (0, 50) and a translation of (0, 0); angle 270 gives
            // (-50, 0) and a translation of (-50, 50); angle 360 gives a translation of (0, 100);
            // angle 90 gives (50, 50). On screen the image thus goes from the top through the left
            // to the bottom and back by the right.
            transformation.getMatrix().setTranslate(newLocation[0], -newLocation[1] + radii); //让图片开始的位置在圆心的正上方
        }

        // Point on a circle of radius curR around (oriX, oriY); angle 0 is straight up, increasing clockwise
        public int[] getNewLocation(int nowAngle, int curR, int oriX, int oriY) {
            // The quarter angles return exact points, and angles above 360 return the top point. A
            // negative angle matches no branch and returns {0, 0}, whatever the origin.
            int desX = 0, desY = 0;
            if (nowAngle == 0) {
                desX = oriX;
                desY = oriY - curR;
            } else if (nowAngle == 90) {
                desX = oriX + curR;
                desY = oriY;
            } else if (nowAngle == 180) {
                desX = oriX;
                desY = oriY + curR;
            } else if (nowAngle == 270) {
                desX = oriX - curR;
                desY = oriY;
            } else if (nowAngle == 360) {
                desX = oriX;
                desY = oriY - curR;
            } else if (nowAngle > 360) {
                desX = oriX;
                desY = oriY - curR;
            } else if (nowAngle > 0 && nowAngle < 90) {
                // Example for the first quadrant: nowAngle 30 and curR 50 give x = 50·sin 30° = 25
                // and y = −50·cos 30° ≈ −43.3, which truncates to −43.
                desX = (int) (oriX + curR * Math.sin(Math.PI * nowAngle / 180));
                desY = (int) (oriY - curR * Math.cos(Math.PI * nowAngle / 180));
            } else if (nowAngle > 90 && nowAngle < 180) {
                desX = (int) (oriX + curR * Math.sin(Math.PI * (180 - nowAngle) / 180));
                desY = (int) (oriY + curR * Math.cos(Math.PI * (180 - nowAngle) / 180));
            } else if (nowAngle > 180 && nowAngle < 270) {
                // Example for the third quadrant: nowAngle 225 and curR 50 give x = −50·cos 45° ≈
                // −35.4 → −35 and y = 50·sin 45° ≈ 35.4 → 35.
                desX = (int) (oriX - curR * Math.cos(Math.PI * (270 - nowAngle) / 180));
                desY = (int) (oriY + curR * Math.sin(Math.PI * (270 - nowAngle) / 180));
            } else if (nowAngle > 270 && nowAngle < 360) {
                desX = (int) (oriX - curR * Math.sin(Math.PI * (360 - nowAngle) / 180));
                desY = (int) (oriY - curR * Math.cos(Math.PI * (360 - nowAngle) / 180));
            }
            return new int[]{desX, desY};
        }

    }
}
