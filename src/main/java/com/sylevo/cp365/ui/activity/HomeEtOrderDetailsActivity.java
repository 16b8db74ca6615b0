package com.sylevo.cp365.ui.activity;

/**
 * The detail of a home visit order: the shared order detail.
 */
public class HomeEtOrderDetailsActivity extends OrderDetailActivity {
}
