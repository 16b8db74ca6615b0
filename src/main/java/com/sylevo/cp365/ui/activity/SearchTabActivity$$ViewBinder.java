/*
 * Binds the search screen's hint text, keyword box and role tab row to SearchTabActivity's fields
 * after the base binder runs, and clears the same three fields on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchTabActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchTabActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails, naming the field in its message, when the layout lacks this id,
        // so a renamed id shows up at bind time.
        view = finder.findRequiredView(source, R.id.tv_search_title_back, "field 'tv_search_title_back'");
        target.tv_search_title_back = finder.castView(view, R.id.tv_search_title_back, "field 'tv_search_title_back'");
        view = finder.findRequiredView(source, R.id.search_tab_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_tab_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.search_tab_roles_ll, "field 'rolesLl'");
        target.rolesLl = finder.castView(view, R.id.search_tab_roles_ll, "field 'rolesLl'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the three fields bound here are cleared; super.unbind handles the base activity's
        // own.
        target.tv_search_title_back = null;
        target.searchEt = null;
        target.rolesLl = null;
    }
}
