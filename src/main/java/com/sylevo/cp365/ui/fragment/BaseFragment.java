/*
 * Gives fragments the app client and account manager from onCreate, binds their annotated views in
 * onViewCreated, and releases those views together with any progress dialog in onDestroyView. The
 * other helpers read the current account through CaiboApp and start activities from the host.
 * Toasts and progress dialogs are skipped while the fragment has no activity.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrFrameLayout;
import rx.Observable;
import rx.functions.Action1;

/**
 * Base of the tab and list fragments: binds the views once they exist and offers the same
 * helpers as BaseActivity.
 */
public class BaseFragment extends Fragment {
    public AppClient mAppClient;
    protected AccountManager mAccountManager;
    /** Pull-to-refresh container, bound when the layout has R.id.ptrframelayout. */
    @Nullable
    protected PtrFrameLayout mPtrFrameLayout;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppClient = AppClient.getInstance();
        mAccountManager = CaiboApp.getInstance().getAccountManager();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, so subclasses must call super before they touch bound fields;
        // MyOrderListFragment relies on this call to set mPtrFrameLayout.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog before the views go; unbinding sets bound fields back to null, and
        // callbacks that arrive later can check for that.
        closeDialog();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public <T> void bindObservable(Observable<T> observable, Action1<T> onNext, Action1<Throwable> onError) {
        mAppClient.bindObservable(observable, getActivity(), onNext, onError);
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showDialog(String message) {
        if (getActivity() == null) {
            return;
        }
        // One dialog is made lazily and reused, so a second showDialog only changes the message of
        // the open one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isLogin() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public String getCurrentUserId() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // Gives "" rather than null when nobody is logged in or the account has no id, so the
        // result can go straight into a request.
        return account == null || account.userId == null ? "" : account.userId;
    }

    public int dip2px(float dp) {
        return CaiboApp.dp2px(getActivity(), dp);
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
