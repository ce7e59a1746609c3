/*
 * Binds KSActivity's list, current-file text, size and unit texts and clear button after
 * FullBaseActivity_ViewBinding has bound the base class views. Clicks on the clear button go to
 * clearClick through a debounced listener.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.FullBaseActivity_ViewBinding;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class KSActivity_ViewBinding extends FullBaseActivity_ViewBinding
{
    public KSActivity_ViewBinding(final KSActivity target, View view)
    {
        super(target, view);

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_junk, StringCrypto.decrypt(""), LRecyclerView.class);
        target.mUIFile = Utils.findRequiredViewAsType(view, R.id.ks_scan_file, StringCrypto.decrypt(""), TextView.class);
        target.mTotalSize = Utils.findRequiredViewAsType(view, R.id.ks_total_size, StringCrypto.decrypt(""), TextView.class);
        target.mTotalUnit = Utils.findRequiredViewAsType(view, R.id.ks_total_unit, StringCrypto.decrypt(""), TextView.class);
        // The parameter view is overwritten here and refers to the clear button from now on, so
        // any lookup under the layout root has to come before this line.
        view = Utils.findRequiredView(view, R.id.btn_ks_clear, StringCrypto.decrypt(""));
        target.mClearButton = Utils.castView(view, R.id.btn_ks_clear, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.clearClick();
            }

        });
    }

}
