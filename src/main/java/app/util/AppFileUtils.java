/*
 * Builds AppFileModel lists of installed apps for display. getFrequentApps and getLongUnusedApps
 * query yearly usage-stat buckets from a decoded start time until now and keep one bucket per
 * package. They pass each package to buildAppFileModel, which drops system apps and inconsistent
 * times and fills cache and data sizes. getInstalledUserApps instead reads the installed-package
 * list directly and does no size lookup. Failures are mostly caught and printed or swallowed, so
 * callers get a shorter or empty list rather than an exception, except from getInstalledUserApps.
 */
package app.util;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.lanravik.gjql.model.AppFileModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import static app.core.StringCrypto.decrypt;

public class AppFileUtils {

    /**
     * Empty below Lollipop or when the usage query or date parsing fails; an exception partway
     * through the loop keeps the models already added.
     */
    public static ArrayList<AppFileModel> getFrequentApps(Context context) {
        ArrayList<AppFileModel> apps = new ArrayList<>();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(decrypt(""));
                long timeEnd = Calendar.getInstance().getTimeInMillis();
                // The window start comes from a decoded date string parsed with a decoded pattern;
                // a ParseException lands in the outer catch.
                long timeStart = new SimpleDateFormat(decrypt("")).parse(decrypt("")).getTime();
                // Yearly buckets can list one package several times, hence the set below.
                List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, timeStart, timeEnd);
                if (appList != null && appList.size() > 0) {
                    Set<String> appSet = new HashSet<>();
                    for (UsageStats app : appList) {
                        try {
                            // Set.add returns false for a package already seen, so only its first
                            // bucket in list order supplies the last-used time.
                            if (appSet.add(app.getPackageName())) {
                                // A package listed in the stats but no longer installed throws
                                // NameNotFoundException and is just skipped.
                                PackageManager pm = context.getPackageManager();
                                PackageInfo pi = pm.getPackageInfo(app.getPackageName(), 0);
                                long firstTime = pi.firstInstallTime;
                                long recentTime = app.getLastTimeUsed();

                                AppFileModel model = buildAppFileModel(context, pm, pi, firstTime, recentTime);
                                if (model != null) apps.add(model);
                            }
                        } catch (PackageManager.NameNotFoundException e) {}
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Largest cache + data first
        Collections.sort(apps, new Comparator<AppFileModel>() {
            @Override
            public int compare(AppFileModel o1, AppFileModel o2) {
                Long t1 = o1.getCache() + o1.getData();
                Long t2 = o2.getCache() + o2.getData();
                return t2.compareTo(t1);
            }
        });
        return apps;
    }

    /**
     * Returns null for a system app, a null recentTime, a recentTime before firstTime, a formatted
     * time containing the decoded marker, or any exception, including a null firstTime unboxed in
     * the comparison. A null tells callers to leave the app out.
     */
    public static AppFileModel buildAppFileModel(Context context, PackageManager pm, PackageInfo pi, Long firstTime, Long recentTime) {
        try {
            if (isSystemApp(pi)) return null;
            if (recentTime ==  null) return null;
            // For example, firstTime 2000 and recentTime 1500 rejects the app.
            if (recentTime < firstTime) return null;

            SimpleDateFormat sdf = new SimpleDateFormat(decrypt(""));
            // Both timestamps are formatted with the decoded pattern and checked for the same
            // decoded substring.
            if (sdf.format(new Date(firstTime)).contains(decrypt(""))) return null;
            if (sdf.format(new Date(recentTime)).contains(decrypt(""))) return null;

            AppFileModel model = new AppFileModel();

            Drawable icon = pi.applicationInfo.loadIcon(pm);
            String name = pi.applicationInfo.loadLabel(pm).toString();
            String pkg = pi.packageName;

            model.setIcon(icon);
            model.setName(name);
            model.setPkg(pkg);

            model.setFirstInstall(firstTime);
            model.setRecentUse(recentTime);

            // On O and later the sizes come from StorageStatsManager for the app's storage volume
            // and uid. Any exception there, such as a SecurityException, makes the whole method
            // return null, so the app is dropped rather than listed without sizes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(decrypt(""));
                ApplicationInfo applicationInfo = pm.getApplicationInfo(pi.packageName, 0);

                StorageStats storageStat = storageStatsManager.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);
                model.setCache(storageStat.getCacheBytes());
                model.setData(storageStat.getDataBytes());
            } else {
                // Older releases report the sizes through a reflective PackageManager call, whose
                // callback comes on another thread: wait for it so the model leaves with its sizes
                CountDownLatch sizesReady = new CountDownLatch(1);
                // The method is found by a decoded name taking a package name and an observer; if
                // it is missing, the exception is swallowed and null is returned.
                PackageManager.class
                        .getDeclaredMethod(decrypt(""), String.class, IPackageStatsObserver.class)
                        .invoke(pm, pi.applicationInfo.packageName, new IPackageStatsObserver.Stub() {
                            @Override
                            public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
                                model.setCache(packageStats.cacheSize);
                                model.setData(packageStats.dataSize);
                                sizesReady.countDown();
                            }
                        });
                // Blocks the calling thread, with no timeout, until onGetStatsCompleted has set
                // cache and data on this same model.
                sizesReady.await();
            }
            return model;
        } catch (Exception e) {}
        return null;
    }

    /**
     * Lists packages that have usage buckets but none used within the last 30 days, most recently
     * used first; it fails quietly in the same way as getFrequentApps.
     */
    public static ArrayList<AppFileModel> getLongUnusedApps(Context context) {
        ArrayList<AppFileModel> apps = new ArrayList<>();

        try {
            long timeStart;
            long timeEnd;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(decrypt(""));
                Calendar calendar = Calendar.getInstance();
                timeEnd = calendar.getTimeInMillis();
                timeStart = new SimpleDateFormat(decrypt("")).parse(decrypt("")).getTime();
                // timeEnd was already read, so moving the calendar back 30 days only sets the
                // cutoff.
                calendar.add(Calendar.DATE, -30);
                long lastTime = calendar.getTimeInMillis();

                List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, timeStart, timeEnd);
                if (appList != null && appList.size() > 0) {
                    Set<String> appSet = new HashSet<>();
                    // A package with any bucket used within the last 30 days counts as seen from the start
                    for (UsageStats app : appList) {
                        // First pass: a package with one recent bucket is added here, so the
                        // second pass's add fails for it. For example, a package with buckets last
                        // used 5 and 60 days ago is excluded.
                        if (app.getLastTimeUsed() >= lastTime) appSet.add(app.getPackageName());
                    }
                    for (UsageStats app : appList) {
                        try {
                            // Only apps not used within the last 30 days
                            if (app.getLastTimeUsed() < lastTime && appSet.add(app.getPackageName())) {
                                PackageManager pm = context.getPackageManager();
                                PackageInfo pi = pm.getPackageInfo(app.getPackageName(), 0);
                                long firstTime = pi.firstInstallTime;
                                long recentTime = app.getLastTimeUsed();

                                AppFileModel model = buildAppFileModel(context, pm, pi, firstTime, recentTime);
                                if (model != null)
                                    apps.add(model);
                            }
                        } catch (PackageManager.NameNotFoundException e) {}
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Descending by last use, so the least idle of the unused apps come first.
        Collections.sort(apps, new Comparator<AppFileModel>() {
            @Override
            public int compare(AppFileModel o1, AppFileModel o2) {
                Long t1 = o1.getRecentUse();
                Long t2 = o2.getRecentUse();
                return t2.compareTo(t1);
            }
        });

        return apps;
    }

    /**
     * Unlike the usage-based lists, this has no try block: PackageManager exceptions reach the
     * caller, and no sizes are set.
     */
    public static List<AppFileModel> getInstalledUserApps(Context context) {
        List<AppFileModel> apps = new ArrayList<>();
        PackageManager pManager = context.getPackageManager();

        List<PackageInfo> packages = pManager.getInstalledPackages(0);
        for (int i=0; i < packages.size(); i++) {
            PackageInfo info = packages.get(i);
            int flags = info.applicationInfo.flags;
            // Skip system, updated system and stopped apps, and this app itself
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (flags & ApplicationInfo.FLAG_STOPPED) == 0 && !info.packageName.equals(context.getPackageName())) {
                Drawable icon = info.applicationInfo.loadIcon(pManager);
                String name = info.applicationInfo.loadLabel(pManager).toString();
                String pkg = info.packageName;

                AppFileModel model = new AppFileModel();
                model.setIcon(icon);
                model.setName(name);
                model.setPkg(pkg);
                // Every returned entry starts selected.
                model.setSelect(true);

                model.setFirstInstall(info.firstInstallTime);
                // recentUse holds the last update time here, not a usage time, and the sort below
                // orders by it.
                model.setRecentUse(info.lastUpdateTime);

                apps.add(model);
            }
        }

        Collections.sort(apps, new Comparator<AppFileModel>() {
            @Override
            public int compare(AppFileModel o1, AppFileModel o2) {
                Long t1 = o1.getRecentUse();
                Long t2 = o2.getRecentUse();
                return t2.compareTo(t1);
            }
        });

        // Long lists are cut down to 8 to 10 entries
        if (apps.size() > 12) {
            Random random = new Random();
            int randomSize = random.nextInt(3) + 8;
            return apps.subList(0, randomSize);
        }

        return apps;
    }

    /**
     * Tests only FLAG_SYSTEM, unlike the wider flag check in getInstalledUserApps.
     */
    public static boolean isSystemApp(PackageInfo pi) {
        return (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
