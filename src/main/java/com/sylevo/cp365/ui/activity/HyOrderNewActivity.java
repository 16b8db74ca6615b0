package com.sylevo.cp365.ui.activity;

/**
 * The detail of a hospital care order: the shared order detail.
 */
public class HyOrderNewActivity extends OrderDetailActivity {
}
