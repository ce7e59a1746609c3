/*
 * Assigns the six view fields that ResidueCleanActivity's getters check, each found by id under
 * the given root through findRequiredViewAsType, which throws when the id is absent or the view is
 * not of the stated class. unbind is empty, so the fields keep their views afterwards.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lanravik.gjql.R;

import app.core.StringCrypto;

import butterknife.internal.Utils;

public final class ResidueCleanActivity_ViewBinding implements Unbinder {
    /**
     * The third argument is the description butterknife puts in its error message when a lookup
     * fails.
     */
    public ResidueCleanActivity_ViewBinding(com.lanravik.gjql.ui.activity.ResidueCleanActivity activity, View view) {
        activity.back = Utils.findRequiredViewAsType(view, R.id.icon_top_back_parent_function, StringCrypto.decrypt(""), androidx.appcompat.widget.AppCompatImageView.class);
        activity.parentTitle = Utils.findRequiredViewAsType(view, R.id.title_bar_parent_function, StringCrypto.decrypt(""), androidx.appcompat.widget.AppCompatTextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rc_parent_function, StringCrypto.decrypt(""), androidx.recyclerview.widget.RecyclerView.class);
        activity.selectAll = Utils.findRequiredViewAsType(view, R.id.select_all, StringCrypto.decrypt(""), android.widget.CheckBox.class);
        activity.btnAction = Utils.findRequiredViewAsType(view, R.id.btn_parent_function, StringCrypto.decrypt(""), android.widget.Button.class);
        activity.txtScanner = Utils.findRequiredViewAsType(view, R.id.txt_scanner_parent_function, StringCrypto.decrypt(""), androidx.appcompat.widget.AppCompatTextView.class);
    }

    public void unbind() {
    }
}
