/*
 * Lists search results for one role chosen in SearchTabActivity, filtered by a profession picked
 * from a drop-down RadioGroup built from that role's data. A keyword from searchCallBack, a
 * profession change, pull-to-refresh or the fragment being shown again each call getDataList,
 * which reloads page 1 into dataList. Scrolling to the end reaches doMoreGetDataList through
 * mCallBack, which appends the next page. dataList is shared with TzSearchDoctorAdapter, which
 * renders it. Nothing is requested until a non-empty keyword has arrived.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.SearchData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseHomePageNewActivity;
import com.sylevo.cp365.ui.activity.SearchTabActivity;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class SearchDoctorFragment extends BaseFragment
        implements SearchTabActivity.SearchCallBack, SearchTabActivity.SearchFragmentGoneView {
    boolean isShowToast = true;
    /**
     * Requests ask for 20 results per page, and a page with fewer rows than this is treated as
     * short.
     */
    private static final byte PAGECOUNT = 20;
    /**
     * Holds the last page loaded, counted from 1; getDataList resets it to 1, and
     * doMoreGetDataList raises it only after a non-empty page arrives.
     */
    private int mPageNum=1;

    @Bind(R.id.recyclerview_searchdoctor)
    RecyclerView mRecyclerView;
    TzSearchDoctorAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;

    @Bind(R.id.search_empty_ll)
    LinearLayout emptyLl;
    @Bind(R.id.searchdoctor_group_down)
    RadioGroup group;
    @Bind(R.id.searchdoctor_name)
    TextView nameTv;
    ArrayList<RoleData.RoleListEntity.ProListEntity> rbtnList;
    /**
     * Tapping the tab header opens the profession drop-down if it is closed and closes it if it is
     * open.
     */
    @OnClick(R.id.linearlayout_tab)
    void showDownLl(){
        if(group.getVisibility()==View.VISIBLE)
            group.setVisibility(View.GONE);
        else
            group.setVisibility(View.VISIBLE);
    }
    @Bind(R.id.searchdoctor_tv_type)
    TextView tv_type;
    /**
     * Backs the adapter: getDataList replaces its contents and doMoreGetDataList appends to it.
     */
    ArrayList<SearchData.RetListEntity> dataList=new ArrayList<>();
    public final static String ROLENAME="Role_name";
    public final static String ROLEID="Role_id";
    private String role_name="";
    private String muser_id="";
    String roleId="";
    /**
     * Sent with each search as the profession filter; it comes from the tag of the checked radio
     * button and is empty for the catch-all button.
     */
    String professionId="";
    String index="";
    /**
     * Set by searchCallBack; while it is empty, neither loader sends a request.
     */
    String keyWords="";
    boolean isNeedGetDatas=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, and role_name must later match one of the
        // activity's roles.
        role_name = getArguments().getString(ROLENAME);
        roleId=getArguments().getString(ROLEID);
        index=getArguments().getString("index0");
        // Without a logged-in account, searches are sent with an empty user id.
        if(isLogin())
            muser_id=CaiboApp.getInstance().getCurrentAccount().userId;
        else
            muser_id="";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_searchdoctor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter=new TzSearchDoctorAdapter();
        // mCallBack is a field initializer, so it already exists when it is passed here; load-more
        // reaches doMoreGetDataList through it.
        mRecyclerViewUtil=new RecyclerViewUtil(mCallBack,mRecyclerView,mAdapter,true);
        // The buttons must exist before the listener is attached and before the check below.
        addRadioGroup();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
                // Looks the button up by id through the activity, shows its label in the header
                // and uses its tag as the filter; picking one also collapses the drop-down and
                // reloads page 1.
                RadioButton mCheckBtn=(RadioButton)getActivity().findViewById(checkid);
                setTv_type(mCheckBtn.getText().toString());
                professionId=mCheckBtn.getTag().toString();
                goneTypeLinearlayout();
                getDataList();
            }
        });
        // Child 0 is the divider that insertLine adds first, so child 1 is the catch-all button.
        // Checking it fires the listener above, which clears professionId and calls getDataList;
        // with no keyword yet, that call only ends a refresh.
        group.check(group.getChildAt(1).getId());
        nameTv.setText(role_name);
        // A pull is allowed only while the list is scrolled to its top, and a pull reloads from
        // page 1.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getDataList();
            }
        });

    }

    private void addRadioGroup(){
        RoleData.RoleListEntity role=null;
        // When several roles share role_name, the last match wins. role_name must match some role,
        // because role is dereferenced below without a null check.
        for(int j =0;j<((SearchTabActivity) getActivity()).getRoleItemData().size();j++){
            if(((SearchTabActivity) getActivity()).getRoleItemData().get(j).getRoleName().equals(role_name)){
                role=((SearchTabActivity) getActivity()).getRoleItemData().get(j);
            }
        }

        // Every button is full width and 30dp tall with a 1px side margin, and this one params
        // object is reused for all of them.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
        params.height=dip2px(30f);
        params.setMargins(1,0,1,0);

        RadioButton radio = new RadioButton(getActivity());
        // The catch-all entry shows the role name after a fixed prefix.
        radio.setText("全部"+role.getRoleName());
        radio.setTag(role.getRoleId());
        radio.setBackgroundResource(R.drawable.search_down_drawable);
        radio.setPadding(dip2px(10f),0,0,0);
        radio.setTextColor(getResources().getColorStateList(R.color.search_down_color));
        radio.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This second setTag replaces the role id set above, so the catch-all button's tag is the
        // empty string and selecting it clears professionId.
        radio.setTag("");
        // A divider goes in before each button, so the group's children run line, button, line,
        // button.
        insertLine();
        group.addView(radio, params);
        // A role whose profession list is null or empty gets only the catch-all button.
        if(role.getProList()!=null&&role.getProList().size()>0){
            for(int i=0;i<role.getProList().size();i++){
                RadioButton radios = new RadioButton(getActivity());
                radios.setText(role.getProList().get(i).getProfessionName());
                radios.setTag(role.getProList().get(i).getProfessionId());
                radios.setBackgroundResource(R.drawable.search_down_drawable);
                radios.setPadding(dip2px(10f),0,0,0);
                radios.setTextColor(getResources().getColorStateList(R.color.search_down_color));
                radios.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                insertLine();
                group.addView(radios,params);
            }
        }




    }
    /**
     * Adds a full-width divider, 1px high, in the search gray color.
     */
    public void insertLine(){
        TextView lineView=new TextView(getActivity());
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.height=1;
        lineView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSearchGray));
        group.addView(lineView,params1);
    }
    /**
     * Starts a fresh search at page 1 and replaces dataList. While no keyword has been entered it
     * only ends a pull-to-refresh.
     */
    public void getDataList(){
        if(!TextUtils.isEmpty(keyWords)) {
            showDialog("加载中...");
            mPageNum = 1;
            // Location is sent as longitude, underscore, latitude, together with a page size of 20
            // and page 1.
            bindObservable(mAppClient.getSearchMedicalByKeyWord(muser_id, keyWords, roleId, professionId, CaiboApp.getInstance().longitude + "_" + CaiboApp.getInstance().latitude, PAGECOUNT, mPageNum), new Action1<SearchData>() {
                @Override
                public void call(SearchData searchData) {
                    closeDialog();
                    // A response with any other code changes neither the list nor the empty view,
                    // but the refresh is still ended below.
                    if (searchData.getCode().equals("0000")) {
                        // Results count only when both the returned list and the size field are
                        // positive; otherwise the empty view is shown and dataList is cleared.
                        if(searchData.getRetList().size()>0&&searchData.getSize()>0){
                            SearchTabActivity activity=(SearchTabActivity)getActivity();
                            emptyLl.setVisibility(View.GONE);
                            activity.tv_search_title_back.setVisibility(View.GONE);
                            dataList.clear();
                            dataList.addAll(searchData.getRetList());
                            // A short first page, for example 12 of 20 rows, passes true, the same
                            // value doMoreGetDataList passes when a page comes back empty.
                            mRecyclerViewUtil.onLoadComplete(searchData.getRetList().size() < PAGECOUNT);
                            mAdapter.notifyDataSetChanged();

                        }else {
                            SearchTabActivity activity=(SearchTabActivity)getActivity();
                            activity.tv_search_title_back.setVisibility(View.GONE);
                            if(!index.equals("0")) {
                                index="0";
                            }
                            emptyLl.setVisibility(View.VISIBLE);
                            dataList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs whatever the response code is, so the pull-to-refresh header closes
                    // after every answer.
                    mPtrFrameLayout.refreshComplete();
                    isShowToast = false;
                }
            }, new ErrorAction(getActivity()) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    // On failure the list is left as it was.
                    mPtrFrameLayout.refreshComplete();
                    isShowToast = false;
                    closeDialog();
                }
            });
        } else {
            // No request is sent without a keyword, but a pull the user has already started must
            // still be closed.
            mPtrFrameLayout.refreshComplete();
        }
    }
    /**
     * Requests page mPageNum+1 without appending until it arrives. A failed load leaves mPageNum
     * unchanged, so the same page is asked for again next time; an empty one ends the paging.
     */
    public void doMoreGetDataList(){
        if(!TextUtils.isEmpty(keyWords)) {
            showDialog("加载中...");
            // Asks for the page after the last one loaded; with two pages loaded, that is page 3.
            bindObservable(mAppClient.getSearchMedicalByKeyWord(muser_id,keyWords, roleId, professionId, CaiboApp.getInstance().longitude + "_" +CaiboApp.getInstance().latitude,PAGECOUNT,mPageNum+1), new Action1<SearchData>() {
                @Override
                public void call(SearchData searchData) {
                    closeDialog();
                    if(searchData.getCode().equals("0000")){
                        if(searchData.getRetList().size()>0&&searchData.getSize()>0) {
                            // The page count advances only now, once the page is known to hold
                            // rows.
                            mPageNum++;
                            SearchTabActivity activity=(SearchTabActivity)getActivity();
                            emptyLl.setVisibility(View.GONE);
                            activity.tv_search_title_back.setVisibility(View.GONE);
                            dataList.addAll(searchData.getRetList());
                            mRecyclerViewUtil.onLoadComplete(searchData.getRetList().size()<PAGECOUNT);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // Shows the server's message, then reports loading complete with no
                            // more pages.
                            showToast(searchData.getMessage());
                            mRecyclerViewUtil.onLoadComplete(true);
                        }
                    } else {
                        // A non-success code is reported as a failed load, the same way as a
                        // thrown error.
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                    mPtrFrameLayout.refreshComplete();
                    isShowToast = false;
                }
            }, new ErrorAction(getActivity()){
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    isShowToast = false;
                    mRecyclerViewUtil.onLoadMoreFailed();
                    closeDialog();
                }
            });
        }
    }
    /**
     * Created together with the fragment. Refreshes come from the PtrFrameLayout handler set in
     * onViewCreated, so doRefresh is left empty.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack=new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() { }

        @Override
        public void doLoadMore() {
            doMoreGetDataList();
        }
    };
    class TzSearchDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.doctordetails_item,null);
            return new TzSearchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TzSearchViewHolder viewHolder=(TzSearchViewHolder)holder;
            // Reads the shared dataList at this position; getItemCount keeps the position within
            // its size.
            final SearchData.RetListEntity data=dataList.get(position);
            // The top row hides its separator, so no line appears above the first entry.
            if(position==0){
                viewHolder.view_item_line.setVisibility(View.GONE);
            }else {
                viewHolder.view_item_line.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_item_name.setText(data.getNurserName());
            viewHolder.tv_item_type.setText(TextUtils.isEmpty(data.getExperience())?"":data.getExperience()+"年经验");
            // Any negative distance shows the offline label instead of a value; further down, role
            // 003 hides the distance view entirely.
            if(data.getDistance()<0){//表示不在线
                viewHolder.tv_item_distance.setText("不在线");
            }else {
                viewHolder.tv_item_distance.setText(distanceValue(data.getDistance()));
            }
            // Role 003 gets a blank second line. Roles 004, 005 and 006 get sex and age, with sex
            // 1 showing the female label. All other roles get hospital and department joined by a
            // bar.
            if(data.getRoleId().equals("003")){
                viewHolder.tv_item_greed.setText("");
            }else if(data.getRoleId().equals("004")||data.getRoleId().equals("005")||data.getRoleId().equals("006")){
                String greedone=data.getSex()==1?"女  ":"男  ";
                String greedtwo=data.getAge()+"岁";
                viewHolder.tv_item_greed.setText(greedone+greedtwo);
            }else {
                viewHolder.tv_item_greed.setText(data.getHospital() + " | " + data.getDepartment());
            }
            // The same three roles show native place as the description, and all others show their
            // skilled symptoms.
            if(data.getRoleId().equals("004")||data.getRoleId().equals("005")||data.getRoleId().equals("006")){
                viewHolder.tv_item_desc.setText(data.getNativeplace());
            }else {
                viewHolder.tv_item_desc.setText("擅长: "+data.getSkilledSymptom());
            }
            viewHolder.tv_item_love.setText(""+data.getAngelValue());
            GlideUtil.setHeadImage(viewHolder.itemView.getContext(),data.getUserhead_img(),viewHolder.img_item_head,R.drawable.icon_intell_doctor_default,-1);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The detail screen receives the user id, role id and distance as strings.
                    Intent intent = BaseHomePageNewActivity.getIntent(getActivity(), data.getUserId() + "", data.getRoleId() + "", 1, data.getDistance() + "", "");
                    getActivity().startActivity(intent);
                }
            });
            // Visibility is set in both branches on every bind because holders are recycled and
            // would otherwise keep the previous row's state.
            if(data.getRoleId().equals("003")){
                viewHolder.tv_item_distance.setVisibility(View.GONE);
            }else {
                viewHolder.tv_item_distance.setVisibility(View.VISIBLE);
            }
            // Each badge shows only when its flag equals "1"; a null or empty flag hides it.
            if(!TextUtils.isEmpty(data.getGzFlag())&&data.getGzFlag().equals("1")){
                viewHolder.attentionImg.setVisibility(View.VISIBLE);
            }else {
                viewHolder.attentionImg.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(data.getYyFlag())&&data.getYyFlag().equals("1")){
                viewHolder.appointImg.setVisibility(View.VISIBLE);
            }else {
                viewHolder.appointImg.setVisibility(View.GONE);
            }

        }
        /**
         * Formats metres. Values under 1000 stay in metres, so 850 gives 850m. From 1000 up they
         * become kilometres with one truncated decimal: 1250 gives 1.2km, 1999 gives 1.9km, and
         * 2000 gives 2km with no decimal.
         */
        private String distanceValue(int distance){
            String s="";
            if(distance>=1000){
                int point=distance/1000;
                int afterpoint=(distance/100)%10;
                s=point+(afterpoint==0?"km":"."+afterpoint+"km");
            }else {
                s=distance+"m";
            }
            return s;
        }
        @Override
        public int getItemCount() {
            return dataList.size();
        }
        class TzSearchViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.doctordetails_view_line)
            View view_item_line;
            @Bind(R.id.doctordetails_img_attention)
            ImageView attentionImg;
            @Bind(R.id.doctordetails_img_appoint)
            ImageView appointImg;
            @Bind(R.id.doctordetails_img_head)
            ImageView img_item_head;
            @Bind(R.id.doctordetails_tv_name)
            TextView tv_item_name;
            @Bind(R.id.doctordetails_tv_type)
            TextView tv_item_type;
            @Bind(R.id.doctordetails_tv_distance)
            TextView tv_item_distance;
            @Bind(R.id.doctordetails_tv_greed)
            TextView tv_item_greed;
            @Bind(R.id.doctordetails_tv_desc)
            TextView tv_item_desc;
            @Bind(R.id.doctordetails_tv_headzan)
            TextView tv_item_love;
            public TzSearchViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /**
     * Collapses the profession drop-down if it is open; this runs after a selection and when the
     * fragment is hidden.
     */
    public void goneTypeLinearlayout(){
        if(group.getVisibility()==View.VISIBLE){
            group.setVisibility(View.GONE);
        }
    }
    /**
     * Becomes true when onHiddenChanged shows the fragment and false when it hides it; onResume
     * reloads only while it is true.
     */
    boolean isRefreshData=false;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("onHiddenChanged:",role_name);
        // Each time the fragment is shown again, the current search reruns from page 1.
        if(!hidden){
            isRefreshData=true;
            getDataList();
        }else {
            isRefreshData=false;
            goneTypeLinearlayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onresume:",role_name);
        if(isRefreshData)
            getDataList();
    }

    public void setTv_type(String texts){
        tv_type.setText(texts);
    }

    @Override
    public void goneView() {

    }

    @Override
    public void searchCallBack(boolean isneedgetdata, String keyword) {
        // The activity passes each new keyword here; if the keyword is empty, getDataList only
        // ends a refresh.
        keyWords=keyword;
        isNeedGetDatas=isneedgetdata;
        getDataList();
    }

}
