/*
 * Centered dialog that pages through ad images with a dot indicator and a close icon. init builds
 * one ImageView per entry in the given list, then one dot per image, then the ViewPager adapter,
 * so pages and dots always match in count. Tapping an image either opens login or opens a web page
 * for the entry. When the context is MainActivityOld, the tap is also reported to the server. Page
 * changes move the highlighted dot, and the dialog dismisses itself when detached from its window.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivityOld;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtilities;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IntegralRewardDialog extends Dialog {

    private Window window = null;
    private Context context;
    private ImageView closeIv;
    //小圆点指示容器
    private LinearLayout indicatorLayout;
    private ViewPager viewPager;
    MyPagerAdapter adapter;
    List<ImageView> mViewList = new ArrayList<>();
    List<HomeScreenAdData.DataBean> dataList = new ArrayList<>();

    public IntegralRewardDialog(@NonNull Context context, List<HomeScreenAdData.DataBean> list) {
        super(context, R.style.DialogBackgroundNull);
        this.context = context;
        // The list is used as given; its size sets how many pages and dots are built in init.
        this.dataList = list;
        init();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private void init() {
        // Content is set before windowDeploy and the findViewById calls, because both need the
        // inflated window content.
        setContentView(R.layout.dialog_integral_reward);
        windowDeploy();
        // Outside touches don't close the dialog, so the close icon is the way to dismiss it.
        setCanceledOnTouchOutside(false);
        closeIv = (ImageView) findViewById(R.id.iv_integral_reward_close);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_integral_reward_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_integral_reward);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With an empty list no pages or dots are created, and the pager shows nothing.
        for (int i=0;i<dataList.size();i++){
            final HomeScreenAdData.DataBean dataBean = dataList.get(i);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The default picture shows at once; GlideUtil then loads PIC_URL and falls back to
            // the same default on failure.
            imageView.setImageResource(R.drawable.img_integral_reward_default);
            GlideUtil.setNormalImage(context, dataBean.getPIC_URL(), imageView, R.drawable.img_integral_reward_default, R.drawable.img_integral_reward_default);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String jump_type = dataBean.getJUMP_TYPE();
                    // A jump type of "1" with no logged-in account opens login instead of the ad
                    // page; any other case opens AdWebViewActivity with the entry's H5 address and
                    // name.
                    if ("1".equals(jump_type) && CaiboApp.getInstance().getCurrentAccount() == null) {
                        Intent intent = new Intent(context, MGNewLoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AdWebViewActivity.class);
                        intent.putExtra("h5_url", dataBean.getH5_URL());
                        intent.putExtra("title", dataBean.getCP_NAME());
                        context.startActivity(intent);
                    }

                    // The tap is reported through the activity's client with the entry id and type
                    // "3". The success action does nothing, and errors go to ErrorAction.
                    if (context instanceof MainActivityOld) {
                        ((MainActivityOld)context). bindObservable(((MainActivityOld)context).mAppClient.countStartADPic(dataBean.getCP_ID(), "3"), new Action1<CountADPicData>() {
                            @Override
                            public void call(CountADPicData countADPicData) {

                            }
                        }, new ErrorAction(context));

                    }
                }
            });
            mViewList.add(imageView);
        }
        for (int i = 0; i < mViewList.size(); i++) {
            ImageView bt = new ImageView(context);
            // The first dot starts selected, matching the pager's initial page 0.
            if (i==0){
                bt.setImageResource(R.drawable.icon_integral_reward_selected);
            }else {
                bt.setImageResource(R.drawable.icon_integral_reward_unselect);
            }
            // Adds 5 dp of horizontal padding on each side of every dot.
            bt.setPadding(ImageUtilities.dip2px(context, 5), 0, ImageUtilities.dip2px(context, 5), 0);
            indicatorLayout.addView(bt);
        }

        adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);

        // Only page selection matters here; the scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reset every dot first, then highlight the selected one, so exactly one dot is
                // selected; e.g. selecting page 2 of 3 leaves dots 0 and 1 unselected and dot 2
                // selected.
                for (int i = 0; i < mViewList.size(); i++) {
                    ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
                    imageView.setImageResource(R.drawable.icon_integral_reward_unselect);
                }
                // Dot index equals page index because the dots were created in the same order as
                // mViewList.
                ImageView imageView = (ImageView) indicatorLayout.getChildAt(position);
                imageView.setImageResource(R.drawable.icon_integral_reward_selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages are the prebuilt ImageViews, so the object returned for a position is the view itself,
     * which is why isViewFromObject compares by identity.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added to the container and also returned as the page key.
            container.addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same prebuilt view; it stays in mViewList and is added again when the
            // page comes back.
            container.removeView(mViewList.get(position));
        }
    }

    /**
     * Gives the window the animation style and transparent background, and centers it; this must
     * run after setContentView.
     */
    private void windowDeploy() {
        window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismissing here closes the dialog whenever its window detaches, for example when the
        // host goes away.
        super.onDetachedFromWindow();
        dismiss();
    }
}
