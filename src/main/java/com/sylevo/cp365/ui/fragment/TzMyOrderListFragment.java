package com.sylevo.cp365.ui.fragment;

/**
 * The orders tab of the main screen: all of the user's orders.
 */
public class TzMyOrderListFragment extends MyOrderListFragment {
}
