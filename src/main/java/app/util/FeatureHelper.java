/*
 * Decides from stored preference values whether each cleaning or boosting feature ran recently,
 * reads stored flags and residue-size strings, and picks a random feature to recommend. Each time
 * check subtracts a stored millisecond timestamp from the current time and compares the result
 * with a 15- or 30-minute window. Every value comes from PrefsUtils.getPreference under a key from
 * StringCrypto.decrypt, and the result is cast to the type of the default passed in.
 * pickRandomFeature uses seven of the 15-minute checks to skip features still within their window.
 */
package app.util;

import android.content.Context;

import app.core.StringCrypto;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.CompleteRandomModel;
import com.lanravik.gjql.ui.activity.BatteryOptimizationActivity;
import com.lanravik.gjql.ui.activity.CPUCoolActivity;
import com.lanravik.gjql.ui.activity.GameBoosterActivity;
import com.lanravik.gjql.ui.activity.MemoryCleanActivity;
import com.lanravik.gjql.ui.activity.NotificationActivity;
import com.lanravik.gjql.ui.activity.RubbishActivity;
import com.lanravik.gjql.ui.activity.VirusScanningActivity;
import com.lanravik.gjql.ui.activity.im.WXScanActivity;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class FeatureHelper {

    static public boolean isResidueSize1Recent(final Context context) {
        long cur = System.currentTimeMillis();
        // An unset timestamp defaults to 0, so the difference is the full current epoch time and
        // the check is false. A timestamp stored 10 minutes ago gives 600000 < 1800000, which is
        // true. A timestamp in the future gives a negative difference and also counts as recent.
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isBatteryCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        // The window is 900000 ms. A timestamp 20 minutes old gives 1200000, which is not less
        // than the window, so the cooldown is over and the method returns false.
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isResidueSize2Recent(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isCpuCoolCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isGuideShown(final Context context) {
        // Boolean flags read as false until something stores true under the key.
        return (boolean) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), false);
    }

    public static boolean hasStoredTimestamp(Context context) {
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        // Unlike the window checks, this ignores the current time and is true for any stored
        // timestamp greater than zero.
        return last > 0L;
    }

    static public boolean isGameBoosterCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isOptionEnabled2(final Context context) {
        return (boolean) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), false);
    }

    static public boolean isMemoryCleanCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);

        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isNotificationCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isRubbishCleanCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isResidueCleanCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    /**
     * This uses the same 30-minute window as the other residue-size checks, each reading its own
     * key.
     */
    static public boolean isResidueSize3Recent(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isResidueSize4Recent(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    /**
     * pickRandomFeature never consults this check or isResidueCleanCooldownActive, so they affect
     * only their own callers.
     */
    static public boolean isShortVideoCleanCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isVirusScanCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isResidueSize5Recent(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isResidueSize6Recent(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public String getStoredResidueSize1(final Context context) {
        // The fallback default is also produced by decrypt. The cast assumes that whatever was
        // stored under the key is a String.
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    static public String getStoredResidueSize2(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }


    static public String getStoredResidueSize3(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    static public String getStoredResidueSize4(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    static public String getStoredResidueSize5(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    static public String getStoredResidueSize6(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }


    /**
     * Draws one of eight cases with equal chance. Each case returns a model built from a title, a
     * recommendation text, an icon and the target activity's simple class name, unless that
     * feature's 15-minute cooldown is active. In that case it breaks out and returns null without
     * trying another feature. Case 2 has no cooldown, so even when every other feature is cooling
     * down, one call in eight still returns a model.
     */
    static public CompleteRandomModel pickRandomFeature(final Context context) {
        // A new Random is created on every call, and nextInt(8) yields 0 through 7, one value for
        // each case below.
        int choice = new Random().nextInt(8);
        switch (choice) {
            case 0:// memory clean
                if (!isMemoryCleanCooldownActive(context))
                    return new CompleteRandomModel(R.string.memory_clean_title, R.string.complete_memory_recommend, R.drawable.ic_recommend_memory, MemoryCleanActivity.class.getSimpleName());
                break;
            case 1: // junk file clean
                if (!isRubbishCleanCooldownActive(context))
                    return new CompleteRandomModel(R.string.rubbish_clean_title, R.string.complete_rubbish_recommend, R.drawable.ic_recommend_rubbish, RubbishActivity.class.getSimpleName());
                break;
            case 2: // WX scan
                return new CompleteRandomModel(R.string.wechat_clean_title, R.string.complete_wechat_recommend, R.drawable.ic_recommend_wechat, WXScanActivity.class.getSimpleName());
            case 3: // CPU cool
                if (!isCpuCoolCooldownActive(context))
                    return new CompleteRandomModel(R.string.cpu_cool_title, R.string.complete_cpu_recommend, R.drawable.ic_recommend_cpu, CPUCoolActivity.class.getSimpleName());
                break;
            case 4: // notification cleaner
                if (!isNotificationCooldownActive(context))
                    return new CompleteRandomModel(R.string.notification_clean_title, R.string.complete_notification_recommend, R.drawable.ic_recommend_notification, NotificationActivity.class.getSimpleName());
                break;
            case 5: // battery optimization
                if (!isBatteryCooldownActive(context))
                    return new CompleteRandomModel(R.string.battery_optimization_title, R.string.complete_battery_recommend, R.drawable.ic_recommend_battery, BatteryOptimizationActivity.class.getSimpleName());
                break;
            case 6: // Virus scanner
                if (!isVirusScanCooldownActive(context))
                    return new CompleteRandomModel(R.string.virus_scan_title, R.string.complete_virus_recommend, R.drawable.ic_recommend_virus, VirusScanningActivity.class.getSimpleName());
                break;
            case 7: // game booster
                if (!isGameBoosterCooldownActive(context))
                    return new CompleteRandomModel(R.string.game_booster_title, R.string.complete_game_recommend, R.drawable.ic_recommend_game, GameBoosterActivity.class.getSimpleName());
                break;
            // nextInt(8) never produces a value outside 0..7, so this branch cannot be reached.
            default:
                break;
        }
        // Callers must handle null, which is reached whenever the drawn feature is still within
        // its cooldown window.
        return null;
    }

}
