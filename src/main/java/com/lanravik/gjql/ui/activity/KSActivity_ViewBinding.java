package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

        target.mRecyclerView = Utils.findRequiredViewAsType(view, 2131362430, StringCrypto.decrypt(""), LRecyclerView.class);
        target.mUIFile = Utils.findRequiredViewAsType(view, 2131363071, StringCrypto.decrypt(""), TextView.class);
        target.mTotalSize = Utils.findRequiredViewAsType(view, 2131362938, StringCrypto.decrypt(""), TextView.class);
        target.mTotalUnit = Utils.findRequiredViewAsType(view, 2131362941, StringCrypto.decrypt(""), TextView.class);
        view = Utils.findRequiredView(view, 2131361964, StringCrypto.decrypt(""));
        target.mClearButton = Utils.castView(view, 2131361964, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.clearClick();
            }

        });
    }

}
