package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * One message of the message centre: its title and number.
 */
public class MessageDetailActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        showPage(title == null ? "消息详情" : title, extraLine("消息编号", "msgId"));
    }
}
