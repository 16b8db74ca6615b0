package com.sylevo.cp365.caibodata;

/** The reply to a push message's read receipt. */
public class FeedBackData extends BaseData {
}
