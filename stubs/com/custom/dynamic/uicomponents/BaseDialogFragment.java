// Stand-in for the maker's in-house dialog library (not available here).
package com.custom.dynamic.uicomponents;

import androidx.fragment.app.DialogFragment;

/** A DialogFragment that shows the data a builder gave it. */
public abstract class BaseDialogFragment<T> extends DialogFragment {

    protected T data;

    public void setData(T data) {
        this.data = data;
    }
}
