/*
 * Drives a home screen made of one RecyclerView: a banner header, an optional row of service
 * shortcuts, an optional row of recommended hospitals, then a paged hospital ranking list. Shared
 * lists on the fragment feed these rows. onViewCreated sets up the list and pull-to-refresh, then
 * starts four loaders whose callbacks refill those lists and notify HospitalListAdapter. The
 * adapter picks row types from which lists are non-empty. Every reload uses cityCode, read from
 * settings and changed by the city picker or a location prompt. Banners cycle in an auto-scrolling
 * pager whose clicks dispatch on a jump type.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mosads.adslib.MosCustomAD;
import com.mosads.adslib.MosCustomADListener;
import com.mosads.adslib.MosTADSize;
import com.qq.e.comm.util.AdError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.HomeRecommendDoctorAdapter;
import com.sylevo.cp365.adapter.HomeRecommendHospitalAdapter;
import com.sylevo.cp365.adapter.HomeRecommendJinGangAdapter;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.CheckOperateData;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.MedicineInfoDetailData;
import com.sylevo.cp365.caibodata.RecommendDoctorResponseData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.caibodata.TzJinGangData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.ui.fragment.HomeFirstPageFragmentNew;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

public class TzHomeFragment extends BaseFragment {
	public static final String TAG = LogUtils.makeLogTag(TzHomeFragment.class);
	/**
	 * Static, so once service() replaces it with the stored "onlineKfUrl" value, the replacement
	 * persists for every later instance of the fragment in the same process.
	 */
	public static String ONLINE_SERVER = "http://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID";

	/**
	 * View-type ids returned by HospitalListAdapter.getItemViewType; onCreateViewHolder maps the
	 * first three to their header rows and treats every other value as a hospital ranking row.
	 */
	public static final int TYPE_HOMEBANNER = 0x0000ff01;
	public static final int TYPE_RECOMMEND_DOCTOR = 0x0000ff02;
	public static final int TYPE_RECOMMEND_HOSPITAL = 0x0000ff03;
	public static final int TYPE_HOSPITAL_LIST = 0x0000ff04;
	/**
	 * Number of header rows before the ranking list, from 1 to 3. getItemCount rewrites it on
	 * every call, and onBindViewHolder subtracts it to turn an adapter position into an index into
	 * hospData.
	 */
	public int typeCount = 1;
	/**
	 * Request code used by jumpToChangeCity and checked in onActivityResult.
	 */
	static final int CHANGE_CITY_CODE = 1000;

	/**
	 * Loaders clear and refill these lists in place. The banner adapter keeps a reference to
	 * bannarList, and getItemViewType and getItemCount read the two recommend lists directly when
	 * laying out the header rows.
	 */
	public ArrayList<BannarData.BannarContent> bannarList = new ArrayList<>();
	public ArrayList<SearchNewHosAndDocData.DataBean.DocLsBean> recommendDoctorList = new ArrayList<>();
	public ArrayList<HospitalRankListData.DataBean> recommendHospitalList = new ArrayList<>();
	public ArrayList<TzJinGangData> recommendJingangList = new ArrayList<>();

	@Bind(R.id.giv_home_title_service)
	GifImageView serviceGiv;
	@Bind(R.id.hosp_list)
	RecyclerView GhHospList;
	@Bind(R.id.myptrframelayout)
	MyHomePtrFrameLayout myptrframelayout;
	@Bind(R.id.main_city)
	public TextView mCity;

	String userid;

	RecyclerViewUtil mRecyclerViewUtil;
	/**
	 * Backing list of the ranking rows. HospitalListAdapter keeps this same list object, so
	 * getHospList and doGetMore change it and then only need notifyDataSetChanged.
	 */
	List<HospitalRankListData.DataBean> hospData = new ArrayList<>();
	HospitalListAdapter mAdapter;
	/**
	 * provinceCode is never changed in this class and goes to every ranking request as it is.
	 * cityCode is loaded from settings in onViewCreated and replaced when another city is chosen.
	 */
	String provinceCode = "";
	String cityCode = "";
	String headPicUrl = "";
	/**
	 * Last ranking page loaded. getHospList resets it to 1; doGetMore asks for pageNo + 1 and
	 * advances it only when that page returned rows.
	 */
	int pageNo = 1;
	int pageSize = 20;
	@OnClick(R.id.search_hospital_RL)
	protected void onSearch() {
		Intent intent = new Intent(getActivity(), CCSearchGHHospitalActivity.class);
		getActivity().startActivity(intent);
	}

	@OnClick(R.id.giv_home_title_service)
	protected void service() {
		// The stored "onlineKfUrl" setting takes the place of the default address whenever
		// StringUtil.checkNull does not flag it.
		if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "onlineKfUrl"))) {
			ONLINE_SERVER = CaiboSetting.getStringAttr(getActivity(), "onlineKfUrl");
		}
		Intent serverIntent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
		serverIntent.putExtra("h5_url", ONLINE_SERVER);
		serverIntent.putExtra("servetitle", "在线客服");
		startActivity(serverIntent);
	}

	@OnClick(R.id.main_city)
	void jumpToChangeCity() {
		// The picked city comes back in onActivityResult under CHANGE_CITY_CODE.
		startActivityForResult(new Intent(getActivity(), CCSearchHospitalCityNewActivity.class),
				CHANGE_CITY_CODE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_guahao_main, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With no city known on the app object, falls back to a default name and code "131", so
		// later code that shows or compares the location city has a value.
		if (CaiboApp.getInstance().city == null || CaiboApp.getInstance().city.length() == 0) {
			CaiboApp.getInstance().city = "北京市";
			CaiboApp.getInstance().setCityCode("131");
		}

		// The service icon's drawable must be a GifDrawable or this cast throws. After each play
		// completes, a message goes to gifHandler five seconds later to restart it.
		drawable = (GifDrawable) serviceGiv.getDrawable();
		drawable.addAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationCompleted(int loopNumber) {
				gifHandler.sendEmptyMessageDelayed(0, 5000);
			}
		});

		// The adapter must exist before the loaders below run, because getGhJingangRecommend
		// notifies mAdapter synchronously.
		initRecyclerView();
		myptrframelayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull may start a refresh only when the list content is already at its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// A pull reloads all four sections for the current cityCode. getHospList also
				// restarts paging at page 1 and is the call that ends the refresh animation on
				// both success and failure.
				getBannerData();
				getHospList();
				getGhJingangRecommend();
				getGhHospitalRecommend(cityCode, "1", "5");
			}
		});

		// Restores the last chosen city from settings, defaulting to the same name and "131" code
		// used above.
		String lastCity = CaiboSetting.getStringAttr(getActivity(), "selectedCity", "北京市");
		mCity.setText(lastCity);
		cityCode = CaiboSetting.getStringAttr(getActivity(), "selectedCityCode", "131");
		final String locationCityCode = CaiboApp.getInstance().getCityCode();

		// 定位城市与当前选择的城市不一致时，按后台开关询问用户是否切换
		if (!TextUtils.isEmpty(locationCityCode) && !locationCityCode.equals(cityCode)) {
			// The server decides whether to ask. Only code "0000" with non-null data whose
			// checkCitySwitch is "0" shows the prompt; any other answer or an error leaves the
			// stored city in place.
			bindObservable(
					mAppClient.checkOperateData(),
					new Action1<CheckOperateData>() {
						@Override
						public void call(CheckOperateData data) {
							if (data.getCode().equals("0000")&&data.getData()!=null) {
								// 为 0 时弹窗提示
								String checkCitySwitch =data.getData().getCheckCitySwitch();
								if("0".equals(checkCitySwitch)){
									new AlertDialog.Builder(getActivity()).setMessage("定位到您在 【"+CaiboApp.getInstance().city+"】"+" 是否切换至该城市进行探索？").setPositiveButton(R.string.common_change,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// Accepting switches to the location city. The label
													// shows its showFiveCityText form, all sections
													// reload for the new code, and both name and code
													// are saved so the next start restores them.
													mCity.setText(HomeFirstPageFragmentNew.showFiveCityText(CaiboApp.getInstance().city));
													cityCode = CaiboApp.getInstance().getCityCode();
													getBannerData();
													getHospList();
													getGhJingangRecommend();
													getGhHospitalRecommend(cityCode, "1", "5");
													CaiboSetting.setStringAttr(getActivity(), "selectedCity", HomeFirstPageFragmentNew.showFiveCityText(CaiboApp.getInstance().city));
													CaiboSetting.setStringAttr(getActivity(), "selectedCityCode", cityCode);
												}
											}).setNegativeButton(R.string.common_cancle, null).show();
								}

							}
						}
					}, new ErrorAction(getActivity()) {
						@Override
						public void call(Throwable throwable) {
							super.call(throwable);
						}
					});
		}

		// Initial load for the stored city. It runs whether or not the location prompt appears;
		// the prompt reloads again only if the user accepts.
		getHospList();
		getBannerData();
		getGhJingangRecommend();
		getGhHospitalRecommend(cityCode, "1", "5");

	}

	public void initRecyclerView() {
		FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity(), FullyLinearLayoutManager.VERTICAL, false);

		GhHospList.setHasFixedSize(true);
		GhHospList.setLayoutManager(manager);

		// userid is read once here and is empty when no account is logged in.
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			userid = CaiboApp.getInstance().getCurrentAccount().userId;
		} else {
			userid = "";
		}

		// Clicks carry an index into hospData, because onBindViewHolder already subtracted the
		// header rows. A hospital whose enableSubscribe is "0" opens its detail page; any other
		// value, including null, shows the no-order dialog instead.
		mAdapter = new HospitalListAdapter(hospData, new MyClickListener() {
			@Override
			public void myOnclick(View v, int position) {
				HospitalRankListData.DataBean dataBean = hospData.get(position);
				String enableSubscribe = dataBean.getEnableSubscribe();
				if("0".equals(enableSubscribe)){
					Intent intent = new Intent(getActivity(), HospitalDetailActivity.class);
					intent.putExtra("hospData", hospData.get(position));
					intent.putExtra("hospitalId", hospData.get(position).getHospitalId());
					startActivity(intent);
				}else{
					new NoOrderListDialog(getActivity(), new IRespCallBack() {
						@Override
						public boolean callback(int callCode, Object... param) {
							return true;
						}
					},0).show();
				}

			}
		});

		// callBack goes to RecyclerViewUtil; its doLoadMore runs doGetMore, while doRefresh does
		// nothing because pull-to-refresh goes through myptrframelayout.
		mRecyclerViewUtil = new RecyclerViewUtil(callBack, GhHospList, mAdapter, true);
		GhHospList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				if (layoutManager instanceof LinearLayoutManager) {
					// A scroll step upward of more than 15 px shows the city label, and one
					// downward of more than 15 px hides it; steps within ±15 px leave the label as
					// it is.
					if (dy < -15) {
						mCity.setVisibility(View.VISIBLE);
					} else if (dy > 15) {
						mCity.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void getHospList() {
		// Reloads page 1. On code "0000" the list is cleared even when the page comes back empty,
		// so a city with no hospitals shows no rows; other codes keep the old rows. Success and
		// failure both close the dialog and end pull-to-refresh, but onLoadComplete(false) is
		// reported only on the success path.
		showDialog("加载中...");
		pageNo = 1;
		bindObservable(
				mAppClient.getGhHospitalRankList(provinceCode, cityCode, pageNo + "", pageSize + ""), new Action1<HospitalRankListData>() {
					@Override
					public void call(HospitalRankListData data) {
						if (data.getCode().equals("0000")) {
							hospData.clear();
							if (data.getData().size() > 0) {
								hospData.addAll(data.getData());

								if (mAdapter != null)
									mAdapter.notifyDataSetChanged();
							} else {
								if (mAdapter != null)
									mAdapter.notifyDataSetChanged();
							}
						}
						closeDialog();
						myptrframelayout.refreshComplete();
						mRecyclerViewUtil.onLoadComplete(false);
					}
				}, new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						closeDialog();
						myptrframelayout.refreshComplete();
					}
				});
	}

	RecyclerViewUtil.RecyclerCallBack callBack = new RecyclerViewUtil.RecyclerCallBack() {
		@Override
		public void doRefresh() {

		}

		@Override
		public void doLoadMore() {
			doGetMore();
		}
	};

	private void doGetMore() {
		// Fetches page pageNo + 1 and appends it. With pageSize 20: after page 1, a response of 12
		// rows makes pageNo 2 and reports onLoadComplete(true), since 12 < 20; a full page of 20
		// reports false. An empty page leaves pageNo unchanged, and a code other than "0000" shows
		// the server's message.
		showDialog("加载中...");

		bindObservable(
				mAppClient.getGhHospitalRankList(provinceCode, cityCode, (pageNo + 1) + "", pageSize + ""),
				new Action1<HospitalRankListData>() {
					@Override
					public void call(HospitalRankListData data) {
						if (data.getCode().equals("0000")) {


							if (data.getData().size() > 0) {
								pageNo++;
								hospData.addAll(data.getData());
								mRecyclerViewUtil.onLoadComplete(data.getData().size() < pageSize);
								if (mAdapter != null)
									mAdapter.notifyDataSetChanged();
							}
						} else {
							showToast(data.getMessage());
						}
						closeDialog();
						myptrframelayout.refreshComplete();
					}
				}, new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						// A failed request keeps pageNo, so the next load-more asks for the same
						// page again.
						mRecyclerViewUtil.onLoadMoreFailed();
						closeDialog();
						myptrframelayout.refreshComplete();
					}
				});
	}

	/**
	 * Row holding the horizontal recommended-hospital list. update only refreshes the inner
	 * adapter that onBindViewHolder created and stored in homeRecommendHospitalAdapter.
	 */
	class HospitalViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.rv_home_recommend_hospital)
		RecyclerView hospitalRecyclerView;
		@Bind(R.id.tv_parent_recommend_hospital_item_more)
		TextView moreTv;

		public HospitalViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void update() {
			if (homeRecommendHospitalAdapter != null) {
				homeRecommendHospitalAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * This row's list shows the service shortcuts from recommendJingangList, and update refreshes
	 * homeRecommendJinGangAdapter, which onBindViewHolder creates.
	 */
	class DoctorViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.rv_home_recommend_doctor)
		RecyclerView doctorRecyclerView;
		public DoctorViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void update() {
			if (homeRecommendJinGangAdapter != null) {
				homeRecommendJinGangAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Single adapter for the whole screen. Rows come in this order: banner, then the shortcuts row
	 * if recommendJingangList is non-empty, then the recommended-hospital row if
	 * recommendHospitalList is non-empty, then one row per hospData entry.
	 */
	class HospitalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private List<HospitalRankListData.DataBean> mList = new ArrayList<>();
		private MyClickListener myClickListener;
		/**
		 * Each of these is overwritten whenever a holder of that kind is created, so it points at
		 * the latest one. The loaders use them to refresh a header row without a full rebind.
		 */
		BannerViewHolder bannerViewHolder;
		DoctorViewHolder doctorViewHolder;
		HospitalViewHolder hospitalViewHolder;
		HosptalViewHolder hosptalViewHolder;

		public HospitalListAdapter(List<HospitalRankListData.DataBean> hospData, MyClickListener myClickListener) {
			// Stores the caller's list object, not a copy, so changes made to hospData appear
			// after notifyDataSetChanged.
			mList = hospData;
			this.myClickListener = myClickListener;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder viewHolder;
			switch (viewType) {
				case TzHomeFragment.TYPE_HOMEBANNER:
					View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_layout, parent, false);
					this.bannerViewHolder = new BannerViewHolder(view);
					viewHolder = this.bannerViewHolder;
					break;
				case TzHomeFragment.TYPE_RECOMMEND_DOCTOR:
					View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.parent_recommend_doctor_item, parent, false);
					doctorViewHolder = new DoctorViewHolder(view1);
					viewHolder = doctorViewHolder;
					break;
				case TzHomeFragment.TYPE_RECOMMEND_HOSPITAL:
					View view3 = LayoutInflater.from(getActivity()).inflate(R.layout.parent_recommend_hospital_item, parent, false);
					hospitalViewHolder = new HospitalViewHolder(view3);
					viewHolder = hospitalViewHolder;
					break;
				// Every type other than the three header types lands here, including
				// TYPE_HOSPITAL_LIST.
				default://TYPE_HOSPITAL_LIST
					View view2 =LayoutInflater.from(getActivity()).inflate(R.layout.item_hospital_list_new, parent, false);
					hosptalViewHolder = new HosptalViewHolder(view2, myClickListener);
					viewHolder = hosptalViewHolder;
					 break;
			}

			return viewHolder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int _position) {
			if (viewHolder instanceof BannerViewHolder) {
				BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
				bannerViewHolder.update();
			}else if(viewHolder instanceof HosptalViewHolder){
				// Shifts past the header rows. With banner, shortcuts and recommended rows all
				// present, typeCount is 3, so adapter position 3 binds hospData index 0.
				final int position = _position - typeCount;
				final HosptalViewHolder holder=((HosptalViewHolder) viewHolder);
				holder.hotRank.setVisibility(View.GONE);
				HospitalRankListData.DataBean item = mList.get(position);
				// Resets to the placeholder first, so a recycled row does not keep the previous
				// hospital's picture while the new one loads.
				holder.hospImg.setImageResource(R.drawable.icon_hospital_default_new);
				holder.hospImg.setTag(item.getPic());
				if(item.getPic().equals(holder.hospImg.getTag())){
					GlideUtil.setNormalImage(getActivity().getApplicationContext(), item.getPic(), holder.hospImg, R.drawable.icon_hospital_default_new, -1);
				}
				holder.hospName.setText(item.getHospitalName());
				String grade = item.getGrade();
				// An empty grade hides the label with INVISIBLE, which keeps its space in the row.
				if (TextUtils.isEmpty(grade)) {
					holder.hospLevel.setVisibility(View.INVISIBLE);
				} else {
					holder.hospLevel.setVisibility(View.VISIBLE);
					holder.hospLevel.setText(grade);
				}
				holder.hospHotNumber.setText("" + item.getSubscribeSize());

				// The listener captures this bind's list index and is replaced on every bind, so a
				// recycled row always reports the hospital it currently shows.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (myClickListener != null)
							myClickListener.myOnclick(holder.itemView, position);
					}
				});
				//隐藏分割线
				holder.dividerView.setVisibility(View.GONE);

				String enableSubscribe = item.getEnableSubscribe();
				// Uses the same rule as the click handler: the not-bookable marker shows for any
				// enableSubscribe other than "0".
				if("0".equals(enableSubscribe)){
					holder.noOrderIv.setVisibility(View.INVISIBLE);
				}else{
					holder.noOrderIv.setVisibility(View.VISIBLE);
				}
				// Only the first ranking row shows titleHideTv, so it appears once, at the top of
				// the list.
				if (position == 0) {
					holder.titleHideTv.setVisibility(View.VISIBLE);
				} else {
					holder.titleHideTv.setVisibility(View.GONE);
				}
			}else if (viewHolder instanceof DoctorViewHolder) {
				final DoctorViewHolder holder = (DoctorViewHolder) viewHolder;
				// Each bind makes a new shortcut adapter and stores it where
				// DoctorViewHolder.update finds it. Clicks route by the code set in
				// getGhJingangRecommend. "001" opens the stored "onlineConsultation" page, only
				// when that value starts with "http". "002" opens TzInsuranceActivity, and "003"
				// opens ServiceProductionActivity with a fixed address and a shown title.
				homeRecommendJinGangAdapter = new HomeRecommendJinGangAdapter(getActivity(), recommendJingangList, new MyClickListener() {
					@Override
					public void myOnclick(View v, int position) {
						if (recommendJingangList.get(position).getCode().equals("001")) {

							if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "onlineConsultation")) && CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "onlineConsultation").startsWith("http")) {
								Intent intent = new Intent(getActivity(), CommonWebActivity.class);
								intent.putExtra("h5_url", CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "onlineConsultation") + "?from=android&screenheight=" + CaiboApp.getInstance().getScreenHeight());
								startActivity(intent);

							}
						} else if (recommendJingangList.get(position).getCode().equals("002")) {
							Intent intent = new Intent(getActivity(), TzInsuranceActivity.class);
							startActivity(intent);

						} else if (recommendJingangList.get(position).getCode().equals("003")) {
							Intent intent = new Intent(getActivity(), ServiceProductionActivity.class);
							intent.putExtra("h5_url", "http://survey.example/form");
							intent.putExtra("isnnedShowTitle",true);
							startActivity(intent);
						}

					}
				});
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
				linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				holder.doctorRecyclerView.setLayoutManager(linearLayoutManager);

				holder.doctorRecyclerView.setAdapter(homeRecommendJinGangAdapter);
			} else if (viewHolder instanceof HospitalViewHolder) {
				HospitalViewHolder holder = (HospitalViewHolder) viewHolder;
				// Clicks open the hospital detail with resourceClickType "2" and also report the
				// click through resourceClick, which requires the host activity to be a
				// BaseActivity.
				homeRecommendHospitalAdapter = new HomeRecommendHospitalAdapter(getActivity(), recommendHospitalList, new MyClickListener() {
					@Override
					public void myOnclick(View v, int position) {
						HospitalRankListData.DataBean dataBean = recommendHospitalList.get(position);
						Intent intent = new Intent(getActivity(), HospitalDetailActivity.class);
						intent.putExtra("hospData", dataBean);
						intent.putExtra("hospitalId", dataBean.getHospitalId());
						intent.putExtra("resourceClickType", "2");
						startActivity(intent);
						((BaseActivity)getActivity()).resourceClick("2", "2", dataBean.getHospitalId(),""+recommendHospitalList.get(position).getWeight());
					}
				});
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
				linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				holder.hospitalRecyclerView.setLayoutManager(linearLayoutManager);

				holder.hospitalRecyclerView.setAdapter(homeRecommendHospitalAdapter);

				holder.moreTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HospitalListActivity.startAction(getActivity());
					}
				});
			}
		}


		@Override
		public int getItemViewType(int position) {
			// Places each header from which recommend lists are non-empty. With both filled: 0
			// banner, 1 shortcuts, 2 recommended, 3 onward hospitals. With only recommended
			// filled: 0 banner, 1 recommended, 2 onward hospitals. With both empty, hospitals
			// start at 1.
			int type;
			if (position == 0) {
				type = TzHomeFragment.TYPE_HOMEBANNER;
			} else if (position == 1) {
				if (!recommendJingangList.isEmpty()) {
					type = TzHomeFragment.TYPE_RECOMMEND_DOCTOR;
				} else if (!recommendHospitalList.isEmpty()) {
					type = TzHomeFragment.TYPE_RECOMMEND_HOSPITAL;
				} else {
					type = TzHomeFragment.TYPE_HOSPITAL_LIST;
				}
			} else if (position == 2) {
				if (!recommendJingangList.isEmpty()) {
					if (!recommendHospitalList.isEmpty()) {
						type = TzHomeFragment.TYPE_RECOMMEND_HOSPITAL;
					}else {
						type = TzHomeFragment.TYPE_HOSPITAL_LIST;
					}
				}else {
					type = TzHomeFragment.TYPE_HOSPITAL_LIST;
				}
			}else {
				type = TzHomeFragment.TYPE_HOSPITAL_LIST;
			}
			return type;
		}

		@Override
		public int getItemCount() {
			// The header count matches getItemViewType: 1 for the banner plus one for each
			// non-empty recommend list. Storing it in typeCount is what lets onBindViewHolder map
			// positions back to hospData.
			int count =1;
			if (!recommendJingangList.isEmpty() && !recommendHospitalList.isEmpty()) {
				count = 3;
			}else if (!recommendJingangList.isEmpty() || !recommendHospitalList.isEmpty()) {
				count = 2;
			}
			typeCount = count;
			return mList.size() + count;
		}

		class BannerViewHolder extends RecyclerView.ViewHolder {

			@Bind(R.id.main_banner)
			AutoScrollViewPager viewPager;
			@Bind(R.id.home_advertisement_dots_ll)
			LinearLayout mDotsLinearLayout;
			@Bind(R.id.tv_home_advertisement_dots)
			TextView dotsTv;

			@Bind(R.id.home_banner_bg)
			RelativeLayout home_banner_bg;

			public BannerViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}

			public void update() {
				// Does nothing until banners exist. Once they do, the counter starts at "1/total"
				// and initViewPager builds a new bannerAdapter, so the adapter is non-null when
				// notifyDataSetChanged runs.
				if(bannarList.size()>0){
					dotsTv.setText("1/" + bannarList.size());
					initViewPager(viewPager,home_banner_bg,dotsTv);
					bannerAdapter.notifyDataSetChanged();
				}
			}
		}

		class HosptalViewHolder extends RecyclerView.ViewHolder{
			@Bind(R.id.hosp_img)
			ImageView hospImg;
			@Bind(R.id.hosp_name)
			TextView hospName;
			@Bind(R.id.hosp_level)
			TextView hospLevel;
			@Bind(R.id.hosp_hot_number)
			TextView hospHotNumber;
			@Bind(R.id.tv_hot_rank)
			TextView hotRank;
			@Bind(R.id.hospital_list_new_divider)
			View dividerView;

			@Bind(R.id.tv_recommend_hospital_item_no_order)
			TextView noOrderIv;
			@Bind(R.id.hosp_title)
			TextView titleHideTv;

			private  MyClickListener myClickListener;
			public HosptalViewHolder(View itemView,MyClickListener myClickListener) {
				super(itemView);
				ButterKnife.bind(this, itemView);
				this.myClickListener=myClickListener;
			}
		}
	}

	/**
	 * Keeps the "n/total" counter text in step with the page the user lands on.
	 */
	public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		private final TextView dotsTv;

		public MyPageChangeListener(TextView dotsTv) {
			this.dotsTv = dotsTv;
		}


		@Override
		public void onPageSelected(int position) {
			// Returns early when there are no banners, which also keeps the modulo below from
			// dividing by zero.
			if (bannerAdapter.getCount() == 0) {
				return;
			}

			// Pager positions can exceed the banner count, so they are reduced modulo it. With 3
			// banners, the start item 300 gives 0 and shows "1/3", and 301 shows "2/3".
			int realPosition = position % bannerAdapter.getCount();
			if (bannerAdapter != null)
				if (bannarList.size() > 0) {
					dotsTv.setText(realPosition + 1 + "/" + bannarList.size());
				}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}


		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	/**
	 * Each initViewPager call replaces bannerAdapter; bannerHandler only schedules the delayed
	 * start of auto-scroll.
	 */
	private HomeBannerAdapter bannerAdapter;
	private Handler bannerHandler = new Handler();
	/**
	 * Service-icon GIF taken in onViewCreated and restarted by gifHandler and onResume.
	 */
	private GifDrawable drawable;
	private HomeRecommendDoctorAdapter homeRecommendDoctorAdapter;
	private HomeRecommendHospitalAdapter homeRecommendHospitalAdapter;
	private HomeRecommendJinGangAdapter homeRecommendJinGangAdapter;

	public void getBannerData() {
		// Replaces bannarList only on code "0000" with at least one item, so an empty response
		// keeps the current banners, and errors are ignored. The header is refreshed only if its
		// holder already exists; otherwise its first bind calls update and picks up the list.
		bindObservable(mAppClient.getBannar(), new Action1<BannarData>() {
			@Override
			public void call(BannarData bannarData) {

				if (bannarData.getCode().equals("0000")) {
					if (bannarData.getData().size() > 0) {
						bannarList.clear();
						bannarList.addAll(bannarData.getData());
						if(mAdapter!=null && mAdapter.bannerViewHolder!=null){
							mAdapter.bannerViewHolder.update();
							mAdapter.notifyDataSetChanged();
						}

					}
				}
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {

			}
		});
	}

	public void getGhDoctorsRecommend(String cityCode, String pageNo, String pageSize) {
		bindObservable(mAppClient.getGhDoctorsRecommend(cityCode, pageNo, pageSize), new Action1<RecommendDoctorResponseData>() {
			@Override
			public void call(RecommendDoctorResponseData recommendDoctorResponseData) {

				if (recommendDoctorResponseData.getCode().equals("0000")) {
					recommendDoctorList.clear();
					if (recommendDoctorResponseData.getData().size() > 0) {
						recommendDoctorList.addAll(recommendDoctorResponseData.getData());
						mAdapter.notifyDataSetChanged();
					}
					if(mAdapter!=null && mAdapter.doctorViewHolder!=null)
						mAdapter.doctorViewHolder.update();
				}
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {

			}
		});
	}

	public void getGhJingangRecommend(){
		// Builds the shortcut list locally from stored switches, with no request. Nothing is added
		// unless "ghHomeService" is "1"; then each of "ghHomeZxwz", "ghHomeJxbx" and "ghHomeHwsz"
		// adds one entry when it is "1". The codes "001" to "003" are what the click handler in
		// onBindViewHolder matches.
		recommendJingangList.clear();
			if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "ghHomeService")) && CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "ghHomeService").equals("1")) {
				if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "ghHomeZxwz")) && CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "ghHomeZxwz").equals("1")) {
					TzJinGangData tzJinGangData = new TzJinGangData();
					tzJinGangData.setIconStr("home_zxwz_img");
					tzJinGangData.setNameStr("在线问诊");
					tzJinGangData.setCode("001");
					recommendJingangList.add(tzJinGangData);
				}
				if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "ghHomeJxbx")) && CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "ghHomeJxbx").equals("1")) {
					TzJinGangData tzJinGangData = new TzJinGangData();
					tzJinGangData.setIconStr("home_jxbz_img");
					tzJinGangData.setNameStr("精选保险");
					tzJinGangData.setCode("002");
					recommendJingangList.add(tzJinGangData);
				}
				if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "ghHomeHwsz")) && CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "ghHomeHwsz").equals("1")) {
					TzJinGangData tzJinGangData = new TzJinGangData();
					tzJinGangData.setIconStr("home_hwsz_img");
					tzJinGangData.setNameStr("海外生殖");
					tzJinGangData.setCode("003");
					recommendJingangList.add(tzJinGangData);
				}
			}

		// Notifying the outer adapter lets getItemCount and getItemViewType add or drop the
		// shortcuts row as the list becomes non-empty or empty.
		mAdapter.notifyDataSetChanged();
		if (mAdapter != null && mAdapter.doctorViewHolder != null)
			mAdapter.doctorViewHolder.update();
	}

	public void getGhHospitalRecommend(String cityCode, String pageNo, String pageSize) {
		// On code "0000" the list is cleared and refilled. The outer adapter is notified only when
		// rows arrive, while an existing row's inner adapter is refreshed either way. Failures are
		// ignored.
		bindObservable(mAppClient.getGhHospitalRecommend(cityCode, pageNo, pageSize), new Action1<HospitalRankListData>() {
			@Override
			public void call(HospitalRankListData hospitalRankListData) {
				if (hospitalRankListData.getCode().equals("0000")) {
					recommendHospitalList.clear();
					if (hospitalRankListData.getData().size() > 0) {
						recommendHospitalList.addAll(hospitalRankListData.getData());
						mAdapter.notifyDataSetChanged();
					}
					if(mAdapter!=null && mAdapter.hospitalViewHolder!=null)
						mAdapter.hospitalViewHolder.update();
				}
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {

			}
		});
	}

	private void initViewPager(AutoScrollViewPager mViewpager,RelativeLayout rl,TextView dotsTv) {
		// Rebuilds the pager whenever banners change: a new HomeBannerAdapter over bannarList,
		// wrapped in InfinitePagerAdapter. Old page listeners are removed first, so only one
		// counter listener stays attached.
		bannerAdapter = new HomeBannerAdapter(bannarList, getActivity());
		mViewpager.setAdapter(new InfinitePagerAdapter(bannerAdapter));


		mViewpager.clearOnPageChangeListeners();
		mViewpager.addOnPageChangeListener(new MyPageChangeListener(dotsTv));

		// Starts at 100 times the banner count, which the modulo in MyPageChangeListener maps to
		// the first banner.
		mViewpager.setCurrentItem(bannarList.size() * 100);

		mViewpager.setInterval(4000);
		myptrframelayout.setViewPager(mViewpager);
		//轮播延迟开始一次
		bannerHandler.removeCallbacksAndMessages(null);
		// Clearing pending callbacks first means repeated update() calls leave a single scheduled
		// start, two seconds after the latest rebuild.
		bannerHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mViewpager.startAutoScroll();
			}
		}, 2000);
	}

	//初始化指示点
	public void initcoverflowpoint(int length, LinearLayout mDotsLinearLayout) {
		mDotsLinearLayout.removeAllViews();
		for (int i = length; i > 0; i--) {
			ImageView pointImg = new ImageView(getActivity());
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			p.gravity = Gravity.CENTER_HORIZONTAL;
			p.rightMargin = (int) (5 * getResources().getDisplayMetrics().density);
			pointImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_pager_unselect));
			mDotsLinearLayout.addView(pointImg, p);
		}
	}

	public void coverflowpointSelected(int index, LinearLayout mDotsLinearLayout) {
		coverflowpointNormal(mDotsLinearLayout);
		ImageView secectPoint = (ImageView) mDotsLinearLayout.getChildAt(index);
		secectPoint.setImageDrawable(getResources().getDrawable(R.drawable.icon_pager_select));
	}

	public void coverflowpointNormal(LinearLayout mDotsLinearLayout) {
		for (int i = 0; i < mDotsLinearLayout.getChildCount(); i++) {
			ImageView secectPoint = (ImageView) mDotsLinearLayout.getChildAt(i);
			secectPoint.setImageDrawable(getResources().getDrawable(R.drawable.icon_pager_unselect));
		}
	}

	// 广告宽度撑满，高度自适应
	private MosTADSize getADSize() {
		int nw = -1;
		int nh = -2;

		return new MosTADSize(nw, nh);
	}

	/**
	 * Supplies one page per entry of the list it was given; instantiateItem builds either an ad
	 * container or a clickable image for each.
	 */
	public class HomeBannerAdapter extends PagerAdapter {
		private ArrayList<BannarData.BannarContent> mList;
		Context mContext;
		public HomeBannerAdapter(ArrayList<BannarData.BannarContent> list , Context mContext){
			mList = list;
			this.mContext = mContext;
		}
		@Override
		public int getCount() {

			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public void startUpdate(ViewGroup container) {

		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View view;
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// A banner with STATE "1" becomes an ad slot only when the host's verify flag is also
			// "1". The host must be a MainActivityOld for this cast to succeed.
			if ("1".equals(mList.get(position).getSTATE()) && ((MainActivityOld)getActivity()).getVerifyFlag().equals("1")){
				//这里是广告，需要特殊处理
				final FrameLayout frameLayout = new FrameLayout(mContext);
				view = frameLayout;
				frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
				// The frame starts empty and gets the ad view only if the loader returns exactly
				// one. A click on it is counted with countStartADPic for this banner's id, and the
				// count result is ignored.
				MosCustomAD customADNTemplate = new MosCustomAD(getActivity(), "T1", "", getADSize(),new MosCustomADListener(){

					@Override
					public void onADError(AdError error) {
						Log.i("AdsLog",
								String.format("createCustomT1Stlye onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),
										error.getErrorMsg()));

					}


					@Override
					public void onLoadViews(List<View> templateExpressViews) {
						Log.i("AdsLog", "onLoadExpressViews");
						if (templateExpressViews.size() == 1) {
							frameLayout.addView(templateExpressViews.get(0));


						}
					}
					@Override
					public void onADClick() {
						super.onADClick();
						BannarData.BannarContent bannarContentt = mList.get(position);
						if (bannarContentt != null) {
							bindObservable(mAppClient.countStartADPic(bannarContentt.getBANNER_ID(), "1"), new Action1<CountADPicData>() {
								@Override
								public void call(CountADPicData countADPicData) {
								}
							}, new ErrorAction(getActivity()));
						}
					}
				});
				customADNTemplate.load(1);
				container.addView(view, param);
			}else {
				ImageView imageView = new ImageView(mContext);
				imageView.setLayoutParams(param);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				GlideUtil.loadeImageWithRoundView(mContext, imageView, mList.get(position).getPIC_URL(), R.drawable.background_default_bigpic,3);
				imageView.setTag(position);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Every click is counted first, then the banner's jump type picks the
						// target. Optional fields default to empty strings when they are blank.
						BannarData.BannarContent bannarContent = mList.get(position);
						String jump_type = bannarContent.getJUMP_TYPE();
						Intent intent = null;
						String userId = "";
						String roleCode = "";
						String distance = "";
						String serviceCode = "";
						String roleName = "";
						String roleTitle = "";

						bindObservable(mAppClient.countStartADPic(bannarContent.getBANNER_ID(), "1"), new Action1<CountADPicData>() {
							@Override
							public void call(CountADPicData countADPicData) {
							}
						}, new ErrorAction(getActivity()));



						if (!TextUtils.isEmpty(bannarContent.getUSER_ID())) {
							userId = bannarContent.getUSER_ID();
						}
						if (!TextUtils.isEmpty(bannarContent.getROLECODE())) {
							roleCode = bannarContent.getROLECODE();
						}
						if (!TextUtils.isEmpty(bannarContent.getDISTANCE())) {
							distance = bannarContent.getDISTANCE();
						}
						if (!TextUtils.isEmpty(bannarContent.getSERVICE_CODE())) {
							serviceCode = bannarContent.getSERVICE_CODE();
						}
						if (!TextUtils.isEmpty(bannarContent.getROLENAME())) {
							roleName = bannarContent.getROLENAME();
						}
						if (!TextUtils.isEmpty(bannarContent.getACTIVITY_TITLE())) {
							roleTitle = bannarContent.getACTIVITY_TITLE();
						}
						// Jump types: "1" needs a role code; "2" hands off to the host's
						// OnBannarSelectListener; "3" opens ANDROID_URL in a web screen; "4" opens
						// it with ACTION_VIEW; "5" opens VoiceTextViewActivity; "6" does nothing;
						// "7" and "12" depend on login; "11" uses the first home service item;
						// "14" opens AdWebViewActivity. Any other value does nothing.
						if("1".equals(jump_type) && !TextUtils.isEmpty(roleCode)){
							intent = BaseHomePageNewActivity.getIntent(getActivity(), userId, roleCode, 1, distance, serviceCode);
						}else if("2".equals(jump_type)){
							mOnBannarListener.onBannarSelect();
						}else if("3".equals(jump_type) && !TextUtils.isEmpty(bannarContent.getANDROID_URL())){
							intent = new Intent(getActivity(),ServiceProductionActivity.class);
							// For addresses containing "mobile" with a logged-in user,
							// "&userPhone=" and the account's mobile number are appended.
							if (bannarContent.getANDROID_URL().contains("mobile") && isLogin()) {
								intent.putExtra("h5_url", bannarContent.getANDROID_URL() + "&userPhone=" + (CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userMobile));
							} else {
								intent.putExtra("h5_url", bannarContent.getANDROID_URL());
							}
							intent.putExtra("bannerData",bannarContent);
						}else if("4".equals(jump_type)){
							intent = new Intent(Intent.ACTION_VIEW);
							String url = bannarContent.getANDROID_URL();
							Uri uri = Uri.parse(url);
							intent.setData(uri);
						}else if("5".equals(jump_type)){
							intent = new Intent(getActivity(),VoiceTextViewActivity.class);
						}else if("6".equals(jump_type)){
						}else if("7".equals(jump_type)){
							if(isLogin()){
								// Logged-in users with userStatus "2" get ANDROID_URL with their
								// user id appended. Other logged-in users get a dialog whose
								// positive button opens PersonalInfoActivity, and logged-out users
								// go to MGNewLoginActivity.
								if(CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2") && !TextUtils.isEmpty(bannarContent.getANDROID_URL())){
									intent = new Intent(getActivity(),ServiceProductionActivity.class);
									intent.putExtra("h5_url",bannarContent.getANDROID_URL()+CaiboApp.getInstance().getCurrentAccount().userId);
								}else{
									AlarmDialog dialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {

										@Override
										public boolean callback(int callCode, Object... param) {
											if (callCode == DialogInterface.BUTTON_POSITIVE) {
												Intent intentt = new Intent(getActivity(), PersonalInfoActivity.class);
												startActivity(intentt);
												//跳转到完善信息页面
											}
											return true;
										}
									}, "", "请先完善信息");
									dialog.setSmallmessage("再返回首页领取流量");
									dialog.setStr_okbtn("我就不领");
									dialog.setStr_cancelbtn("完善信息");
									dialog.show();
								}
							}else{
								intent = new Intent(getActivity(),MGNewLoginActivity.class);
							}

						}else if("11".equals(jump_type)){
							if (bannarContent.getHomeSerList().size() > 0) {
								final HomePageListData.PageItem pItem = bannarContent.getHomeSerList().get(0);
								String code = pItem.getCode();
								// A first item whose openStatus is "0" stops here without opening
								// anything. Only code "000" produces an intent, which then carries
								// the item.
								if(!TextUtils.isEmpty(pItem.getOpenStatus()) && pItem.getOpenStatus().equals("0")) return;
								if ("000".equals(code)) {
									intent = new Intent(getActivity(), RegisterWithDiagnosisActivity.class);
								}
								if (intent != null) {
									intent.putExtra("item", pItem);
								}

							}
						}else if("12".equals(jump_type)){
							if (isLogin()) {
								// Mall pages get source, screen height, user id, token and from
								// parameters after "?". Other pages get token, user_id, sid and
								// from, joined with "&" when the address already has a "?" and
								// with "?" otherwise. Logged-out users are sent to login through
								// MainActivityOld.
								if (bannarContent.getH5_URL().contains("page/mall/index")) {
									intent = new Intent(getActivity(), MallWebActivity.class);
									intent.putExtra("h5_url", bannarContent.getH5_URL() + "?source="
											+ CaiboApp.getInstance().getSid() + "&screenheight=" + ((BaseActivity) getActivity()).getScreenHeight()
											+ "&userId=" + ((BaseActivity) getActivity()).getCurrentUserId() + "&token="
											+ (CaiboApp.getInstance().getAccesstoken() != null ? CaiboApp.getInstance().getAccesstoken() : "") + "&from=guahao");
									intent.putExtra("closeSelf", false);
								} else {
									intent = new Intent(getActivity(), ServiceProductionActivity.class);
									intent.putExtra("h5_url", bannarContent.getH5_URL().contains("?") ?
											bannarContent.getH5_URL() + "&token="
													+ CaiboApp.getInstance().getAccesstoken()
													+ "&user_id=" + ((BaseActivity) getActivity()).getCurrentUserId()
													+ "&sid=" + CaiboApp.getInstance().getSid() + "&from=guahao"
											: bannarContent.getH5_URL() + "?token="
											+ CaiboApp.getInstance().getAccesstoken()
											+ "&user_id=" + ((BaseActivity) getActivity()).getCurrentUserId()
											+ "&sid=" + CaiboApp.getInstance().getSid() + "&from=guahao");
								}
							}else{
								((MainActivityOld)getActivity()).JumpToLogin();
							}
						}else if("14".equals(jump_type)){//广告页
							intent = new Intent(getActivity(), AdWebViewActivity.class);
							intent.putExtra("h5_url", bannarContent.getANDROID_URL());
						}


						// Branches that only show a dialog, call the listener or match no type
						// leave intent null, so nothing starts.
						if (intent!=null)
							startActivity(intent);
					}
				});

				container.addView(imageView, param);
				view = imageView;
			}

			return view;
		}

		public void setBackgroud(final ImageView img, MedicineInfoDetailData.DataBean.PicListBean bannerDatas) {
			GlideUtil.setNormalImage(mContext, bannerDatas.getPic(), img, R.drawable.banner_normal_bg, -1);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on a successful picker result that carries both a name and a code. The
		// app-wide city and code change, the label shows the shortened name, all sections reload,
		// the list jumps to the top, and the choice is saved as the selected city.
		if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_CITY_CODE) {
			//选择城市返回后刷新当前页内容
			if (!TextUtils.isEmpty(data.getStringExtra("cityName")) && !TextUtils.isEmpty(data.getStringExtra("cityCode"))) {

				cityCode = data.getStringExtra("cityCode");
				CaiboApp.getInstance().setCityCode(data.getStringExtra("cityCode"));
				CaiboApp.getInstance().city = data.getStringExtra("cityName");
				String city = HomeFirstPageFragmentNew.showFiveCityText(CaiboApp.getInstance().city);
				mCity.setText(city);
				getBannerData();
				getHospList();
				getGhJingangRecommend();
				getGhHospitalRecommend(cityCode, "1", "5");
				GhHospList.scrollToPosition(0);
				CaiboSetting.setStringAttr(getActivity(), "selectedCity", city);
				CaiboSetting.setStringAttr(getActivity(), "selectedCityCode", cityCode);
			}

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the service GIF each time the screen comes back.
		if (drawable != null)
			drawable.reset();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Removing pending message 0 keeps a queued GIF restart from running while the screen is
		// not visible.
		if (gifHandler != null) {
			gifHandler.removeMessages(0);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		gifHandler.removeMessages(0);
	}

	//客服 GIF 播放结束后延时重新播放
	private Handler gifHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {


			// Resets only a GIF that has stopped, so a message arriving mid-play does not restart
			// it early.
			if (drawable != null && !drawable.isRunning()) {
				drawable.reset();
			}
		}
	};

	/**
	 * Set in onAttach only when the host implements OnBannarSelectListener; banner jump type "2"
	 * calls it.
	 */
	private OnBannarSelectListener mOnBannarListener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnBannarSelectListener) mOnBannarListener = (OnBannarSelectListener) context;
	}

	protected Class activityClassToMakeOrder = AppointmentRegistrationActivity.class;

	/**
	 * Implemented by the host activity to handle banners whose jump type is "2".
	 */
	public interface OnBannarSelectListener {
		void onBannarSelect();
	}
}
