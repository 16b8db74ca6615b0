package com.sylevo.cp365.ui.activity;

/**
 * The detail of a home test order: the shared order detail.
 */
public class TzMedicallyExamineOrderDetailsActivity extends OrderDetailActivity {
}
