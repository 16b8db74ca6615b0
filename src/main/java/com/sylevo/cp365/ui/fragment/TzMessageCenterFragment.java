/*
 * Holds only unreadTv, which is set in onViewCreated and filled from onResume. A logged-out user
 * gets a login prompt and no request is made; otherwise the server's count replaces the text once
 * it arrives.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * The message centre: how many messages are unread, asked again each time it shows.
 */
public class TzMessageCenterFragment extends BaseFragment {
    private TextView unreadTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unreadTv = (TextView) view.findViewById(R.id.message_center_unread_tv);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login check runs on every resume, so a user who logs in elsewhere and comes back
        // gets the count on the next resume.
        if (!isLogin()) {
            unreadTv.setText("登录后查看消息");
            return;
        }
        bindObservable(mAppClient.getMessageNoticeNo(getCurrentUserId()), new Action1<MessageNoticeNo>() {
            @Override
            public void call(MessageNoticeNo messageNoticeNo) {
                // Only code "0000" counts as success; for example, data 3 shows "未读消息：3 条". Any
                // other code toasts the server's message and leaves the old text in place.
                if ("0000".equals(messageNoticeNo.getCode())) {
                    unreadTv.setText("未读消息：" + messageNoticeNo.getData() + " 条");
                } else {
                    showToast(messageNoticeNo.getMessage());
                }
            }
        }, new ErrorAction(getActivity()));
    }
}
