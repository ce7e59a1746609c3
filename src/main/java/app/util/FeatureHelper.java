package app.util;

import android.content.Context;

import app.core.StringCrypto;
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

    static public boolean isWithin30MinutesA(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isBatteryCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isWithin30MinutesC(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isCpuCoolCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isOptionEnabled1(final Context context) {
        return (boolean) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), false);
    }

    public static boolean hasStoredTimestamp(Context context) {
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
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

    static public boolean isWithin30MinutesL(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isWithin30MinutesM(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isWithin15MinutesN(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isVirusScanCooldownActive(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(15);
    }

    static public boolean isWithin30MinutesP(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public boolean isWithin30MinutesQ(final Context context) {
        long cur = System.currentTimeMillis();
        long last = (long) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0L);
        return cur - last < TimeUnit.MINUTES.toMillis(30);
    }

    static public String getStoredText1(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    static public String getStoredText2(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }


    static public String getStoredText3(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    static public String getStoredText4(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    static public String getStoredText5(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    static public String getStoredText6(final Context context) {
        return (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }


    static public CompleteRandomModel pickRandomFeature(final Context context) {
        int size = new Random().nextInt(8);
        switch (size) {
            case 0:// memory clean
                if (!isMemoryCleanCooldownActive(context))
                    return new CompleteRandomModel(2131886559, 2131886230, 2131231073, MemoryCleanActivity.class.getSimpleName());
                break;
            case 1: // junk file clean
                if (!isRubbishCleanCooldownActive(context))
                    return new CompleteRandomModel(2131886198, 2131886235, 2131231075, RubbishActivity.class.getSimpleName());
                break;
            case 2: // WX scan
                return new CompleteRandomModel(2131886728, 2131886241, 2131231078, WXScanActivity.class.getSimpleName());
            case 3: // CPU cool
                if (!isCpuCoolCooldownActive(context))
                    return new CompleteRandomModel(2131886251, 2131886222, 2131231071, CPUCoolActivity.class.getSimpleName());
                break;
            case 4: // notification cleaner
                if (!isNotificationCooldownActive(context))
                    return new CompleteRandomModel(2131886487, 2131886227, 2131231074, NotificationActivity.class.getSimpleName());
                break;
            case 5: // battery optimization
                if (!isBatteryCooldownActive(context))
                    return new CompleteRandomModel(2131886165, 2131886216, 2131231070, BatteryOptimizationActivity.class.getSimpleName());
                break;
            case 6: // Virus scanner
                if (!isVirusScanCooldownActive(context))
                    return new CompleteRandomModel(2131886718, 2131886239, 2131231076, VirusScanningActivity.class.getSimpleName());
                break;
            case 7: // game booster
                if (!isGameBoosterCooldownActive(context))
                    return new CompleteRandomModel(2131886326, 2131886224, 2131231072, GameBoosterActivity.class.getSimpleName());
                break;
            default:
                break;
        }
        return null;
    }

}
