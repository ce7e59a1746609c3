/*
 * IMCleanFragment subclass bound to QqFileScanner. loadCleanData hands that singleton to the base
 * class and getTitle supplies the cu_qq_file label. Delete or save proceeds only after
 * CleanPermissions.hasQqAccess passes; otherwise access is requested and the action stops.
 */
package com.lanravik.gjql.ui.fragment.cleanup;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;

import app.core.StringCrypto;
import app.clean.scan.QqFileScanner;
import app.module.main.util.prefs.store.CleanPermissions;

public class QQCleanFragment extends IMCleanFragment {

    public QQCleanFragment(String categoryKey, int categoryCode) {
        super(categoryKey, categoryCode);
    }

    @Override
    public void beforeSave() {
        // Records an APP_CLICK tracking event before the save action.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
    }

    @Override
    public void doDelete() {
        // Without access, the request is made and nothing else happens; loading is shown only once
        // access exists.
        if (!CleanPermissions.hasQqAccess(requireContext())) {
            CleanPermissions.requestQqAccess(requireContext());
            return;
        }
        showLoading();
        deleteSelectedAsync();
    }

    @Override
    public void beforeDelete() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
    }

    @Override
    public void doSave(String dirName) {
        // Same check as doDelete; dirName is used only once access exists.
        if (!CleanPermissions.hasQqAccess(requireContext())) {
            CleanPermissions.requestQqAccess(requireContext());
            return;
        }
        showLoading();
        saveSelectedAsync(dirName);
    }

    @Override
    public String getTitle() {
        return getString(R.string.cu_qq_file);
    }

    @Override
    public void loadCleanData() {
        // Called first in initData, which reads cleanData right after this returns.
        cleanData = QqFileScanner.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
