package com.sylevo.cp365.ui.activity;

/**
 * The detail of a nurse order: the shared order detail.
 */
public class NurseOrderDetailActivity extends OrderDetailActivity {
}
