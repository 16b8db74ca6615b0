package com.sylevo.cp365.ui.activity;

/**
 * The detail of a health check order: the shared order detail.
 */
public class HealthCheckupOrderDetailActivity extends OrderDetailActivity {
}
