package com.sylevo.cp365.ui.activity;

/**
 * The detail of a medicine delivery order: the shared order detail.
 */
public class MedicineDeliverDetailActivity extends OrderDetailActivity {
}
