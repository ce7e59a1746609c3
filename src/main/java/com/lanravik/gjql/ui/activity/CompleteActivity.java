/*
 * Shows a result screen after a cleaning or boosting task and recommends one follow-up feature in
 * a content card. Callers start it through the static start methods, which put a type string in
 * the intent, plus a hint flag or a count where needed. onCreate binds the views, and applyType
 * then maps the type to a header title, description and icon and to a card target. The target is
 * kept as a class simple name in targetSimpleName, written by applyType or by loadRandomModel, and
 * contentBtn later opens the matching screen. Most types replace the fixed card with a random one
 * while that feature's cooldown is active.
 */
package com.lanravik.gjql.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.CompleteRandomModel;
import com.lanravik.gjql.ui.activity.im.WXScanActivity;

import java.math.BigDecimal;
import java.util.Random;

import app.cleaner.SizeFormatter;
import app.core.StringCrypto;
import app.permission.PermissionUtils;
import app.cleaner.core.ui.view.ViewUtils;
import app.util.FeatureHelper;
import app.util.PrefsUtils;

public class CompleteActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Intent extra keys, read back in loadFromIntent and in the junk count branch of applyType.
     */
    public static final String EXTRA_TYPE = StringCrypto.decrypt("");
    public static final String EXTRA_SHOW_HINT = StringCrypto.decrypt("");
    public static final String EXTRA_COUNT = StringCrypto.decrypt("");

    /**
     * Type values that applyType accepts; each is matched by equals after a hash check.
     */
    public static final String TYPE_TRAFFIC = StringCrypto.decrypt("");
    public static final String TYPE_VIRUS = StringCrypto.decrypt("");
    public static final String TYPE_JUNK_COUNT = StringCrypto.decrypt("");
    public static final String TYPE_NOTIFICATION = StringCrypto.decrypt("");
    public static final String TYPE_SCAN = StringCrypto.decrypt("");
    /**
     * These are assigned in the static initializer below rather than inline, and they play the
     * same role as the type constants above.
     */
    public static final String TYPE_WIFI_SPEED;
    public static final String TYPE_BATTERY;
    public static final String TYPE_MEMORY;
    public static final String TYPE_CPU_COOL;
    public static final String TYPE_CPU_COOL_LOW;
    public static final String TYPE_CPU_COOL_HIGH;
    public static final String TYPE_DONE;
    @BindView(R.id.complete_ads_layout)
    public RelativeLayout adsLayout;
    @BindView(R.id.complete_again_wifi)
    public LinearLayout againWifiLayout;
    @BindView(R.id.complete_content_icon)
    public AppCompatImageView contentIcon;
    @BindView(R.id.complete_content_text)
    public AppCompatTextView contentText;
    @BindView(R.id.complete_content_title)
    public AppCompatTextView contentTitle;
    /**
     * Simple class name of the screen the content card opens. It is null until applyType or
     * loadRandomModel sets it, and contentBtn ignores clicks while it is empty.
     */
    public String targetSimpleName;
    @BindView(R.id.complete_parent_title)
    public AppCompatTextView parentTitle;
    @BindView(R.id.complete_top_content)
    public AppCompatTextView topContent;
    @BindView(R.id.complete_top_icon)
    public AppCompatImageView topIcon;
    @BindView(R.id.complete_top_title)
    public AppCompatTextView topTitle;

    static {
        StringCrypto.decrypt("");
        TYPE_WIFI_SPEED = StringCrypto.decrypt("");
        TYPE_BATTERY = StringCrypto.decrypt("");
        TYPE_MEMORY = StringCrypto.decrypt("");
        TYPE_CPU_COOL = StringCrypto.decrypt("");
        TYPE_CPU_COOL_LOW = StringCrypto.decrypt("");
        TYPE_CPU_COOL_HIGH = StringCrypto.decrypt("");
        TYPE_DONE = StringCrypto.decrypt("");
    }

    /**
     * Passes only a type, so loadFromIntent falls back to true for the hint flag.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context, start
     * this screen.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passing false for showResult makes applyType replace the header title with the already-best
     * message after the type is applied.
     */
    public static void startWithTypeAndHint(Context context, String type, boolean showResult) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SHOW_HINT, showResult);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The type is fixed to TYPE_JUNK_COUNT, whose branch in applyType reads the count back. The
     * calling activity is finished after the launch so it leaves the back stack.
     */
    public static void startWithCountAndFinish(Activity activity, int count) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_TYPE, TYPE_JUNK_COUNT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same as startWithType, but it also finishes the calling activity once the new one has been
     * started.
     */
    public static void startWithTypeAndFinish(Activity activity, String type) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // loadFromIntent, because applyType writes straight into the bound fields. Any other order
        // leaves them null.
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);
        setImmersiveStatusBar();
        loadFromIntent();
    }

    public final void setImmersiveStatusBar() {
        // Lets the layout draw under the status bar while keeping stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public final void loadFromIntent() {
        // A missing extra gives null, which applyType treats as empty and returns early on.
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // The hint flag defaults to true, so only an explicit false from startWithTypeAndHint
        // shows the already-best title.
        applyType(type, getIntent().getBooleanExtra(EXTRA_SHOW_HINT, true));
        handleType(type);
    }

    public final CompleteRandomModel loadRandomModel() {
        // This may return null. The card is then left untouched, and each caller in applyType
        // falls back to its fixed recommendation.
        CompleteRandomModel feature = FeatureHelper.pickRandomFeature(this);
        if (feature != null) {
            this.contentIcon.setImageResource(feature.getRes());
            this.contentTitle.setText(getString(feature.getTitle()));
            this.contentText.setText(getString(feature.getContent()));
            // Setting the target here is what makes the random card clickable. applyType leaves
            // cls null after a random pick so it does not overwrite this value.
            this.targetSimpleName = feature.getGoPager();
        }
        return feature;
    }

    @OnClick
    public void againWifi() {
        // Opens the WiFi speed scanner again and closes this result screen.
        WifiSpeedScannerActivity.start(this);
        finish();
    }

    @OnClick
    public void back() {
        onBackPressed();
    }

    @OnClick
    public void contentBtn() {
        // With no target, for example after an unknown type, the click is ignored.
        if (!TextUtils.isEmpty(this.targetSimpleName)) {
            try {
                // Each branch compares the stored name with a class's simple name, so a target
                // only opens something if it came from getSimpleName of one of these classes.
                if (CPUCoolActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    CPUCoolActivity.launch(this);
                } else if (WXScanActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    WXScanActivity.checkPermissionAndScan(this);
                } else if (MemoryCleanActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    MemoryCleanActivity.launch(this);
                } else if (BatteryOptimizationActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    BatteryOptimizationActivity.launch(this);
                } else if (VirusScanningActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    VirusScanningActivity.launchScanning(this);
                } else if (NotificationActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    NotificationActivity.start(this);
                } else if (RubbishActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    // Click tracking is sent only for the RubbishActivity and ResidueCleanActivity
                    // targets.
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    RubbishActivity.open(this);
                } else if (GameBoosterActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    GameBoosterActivity.launch(this);
                } else if (WifiSpeedScannerActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    WifiSpeedScannerActivity.start(this);
                } else if (ResidueCleanActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    ResidueCleanActivity.start(this);
                }
                // Every other target closes this screen after the launch; only the WXScanActivity
                // target keeps it open.
                if (!WXScanActivity.class.getSimpleName().equals(this.targetSimpleName)) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void handleType(String type) {
    }

    public final void applyType(String type, boolean showResult) {
        // A null or empty type keeps the layout defaults and also skips the showResult override at
        // the end.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // c starts at 65535, a value no case below uses, so an unmatched type falls through to the
        // default branch.
        char c = 65535;
        // The hash picks one candidate constant and equals confirms it, so two strings with the
        // same hash cannot be confused. c then serves as the index for the second switch.
        switch (type.hashCode()) {
            case -2134498968:
                if (type.equals(TYPE_DONE)) {
                    c = 11;
                }
                break;
            case -1711674424:
                if (type.equals(TYPE_CPU_COOL)) {
                    c = 2;
                }
                break;
            case -1612457141:
                if (type.equals(TYPE_BATTERY)) {
                    c = 5;
                }
                break;
            case -1522307288:
                if (type.equals(TYPE_NOTIFICATION)) {
                    c = 8;
                }
                break;
            case -565462293:
                if (type.equals(TYPE_CPU_COOL_HIGH)) {
                    c = 3;
                }
                break;
            case -16722086:
                if (type.equals(TYPE_CPU_COOL_LOW)) {
                    c = 1;
                }
                break;
            case 53327528:
                if (type.equals(TYPE_TRAFFIC)) {
                    c = 0;
                }
                break;
            case 465687437:
                if (type.equals(TYPE_MEMORY)) {
                    c = 4;
                }
                break;
            case 570160122:
                if (type.equals(TYPE_WIFI_SPEED)) {
                    c = 10;
                }
                break;
            case 1646411721:
                if (type.equals(TYPE_JUNK_COUNT)) {
                    c = 7;
                }
                break;
            case 1661307335:
                if (type.equals(TYPE_VIRUS)) {
                    c = 6;
                }
                break;
            case 1663882365:
                if (type.equals(TYPE_SCAN)) {
                    c = 9;
                }
                break;
        }
        // Each type fills the header; unless a random recommendation is shown instead,
        // the content card points to a fixed follow-up screen.
        Class cls = null;
        switch (c) {
            case 0: {
                // Reads the stored cleaned size, using 0 when it was never saved, and formats it
                // as text. That text is split on a separator into a number and a unit; both fill
                // the title format, and the number is enlarged to 44 dp from index 0.
                String cleanedSize = SizeFormatter.formatSize((Long) PrefsUtils.getPreference(this, StringCrypto.decrypt(""), 0L));
                this.parentTitle.setText(getString(R.string.rubbish_clean_title));
                this.topContent.setText(getString(R.string.complete_rubbish_desc));
                this.topIcon.setImageResource(R.drawable.complete_top_clean);
                highlightText(this.topTitle, getString(R.string.complete_rubbish_title, cleanedSize.split(StringCrypto.decrypt(""))[0], cleanedSize.split(StringCrypto.decrypt(""))[1]), 0, cleanedSize.split(StringCrypto.decrypt(""))[0], 44);
                // Below API 23 there are no runtime permissions, so the WXScanActivity card is
                // offered directly. From API 23 it also needs PermissionUtils.hasPermission;
                // without it the residue card is shown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasPermission(this)) {
                    this.contentIcon.setImageResource(R.drawable.ic_recommend_wechat);
                    this.contentTitle.setText(getString(R.string.wechat_clean_title));
                    this.contentText.setText(getString(R.string.complete_wechat_recommend));
                    cls = WXScanActivity.class;
                } else {
                    this.contentIcon.setImageResource(R.drawable.ic_recommend_residue);
                    this.contentTitle.setText(getString(R.string.residue_clean_title));
                    this.contentText.setText(getString(R.string.complete_residue_recommend));
                    cls = ResidueCleanActivity.class;
                }
                break;
            }
            case 1:
            case 2:
            case 3: {
                // Three types share this branch. Title and icon are chosen by comparing type with
                // the low and high constants, and TYPE_CPU_COOL takes the last option.
                this.parentTitle.setText(getString(TYPE_CPU_COOL_LOW.equals(type) ? R.string.tiktok_clean_title : TYPE_CPU_COOL_HIGH.equals(type) ? R.string.watermelon_clean_title : R.string.ks_clean_title));
                this.topContent.setText(getString(R.string.complete_short_video_desc));
                this.topIcon.setImageResource(TYPE_CPU_COOL_LOW.equals(type) ? R.drawable.complete_top_tiktok : TYPE_CPU_COOL_HIGH.equals(type) ? R.drawable.complete_top_watermelon : R.drawable.complete_top_ks);
                String cleanedSize = SizeFormatter.formatSize((Long) PrefsUtils.getPreference(this, StringCrypto.decrypt(""), 0L));
                // For display the separator is replaced with a space, while the first split part
                // gives the length of the enlarged number.
                highlightText(this.topTitle, cleanedSize.replace(StringCrypto.decrypt(""), " "), 0, cleanedSize.split(StringCrypto.decrypt(""))[0], 44);
                // Thanks to short-circuiting, loadRandomModel runs only while the cooldown is
                // active. A non-null model ends the case with cls still null; otherwise the fixed
                // CPU card is used.
                if (FeatureHelper.isCpuCoolCooldownActive(this) && loadRandomModel() != null) {
                    break;
                }
                this.contentIcon.setImageResource(R.drawable.ic_recommend_cpu);
                this.contentTitle.setText(getString(R.string.cpu_cool_title));
                this.contentText.setText(getString(R.string.complete_cpu_recommend));
                cls = CPUCoolActivity.class;
                break;
            }
            case 4: {
                // nextInt(20) + 10 gives 10 to 29; for example, nextInt returning 7 shows 17.
                int extendedMinutes = new Random().nextInt(20) + 10;
                this.parentTitle.setText(getString(R.string.battery_optimization_title));
                this.topContent.setText(getString(R.string.complete_battery_desc));
                this.topIcon.setImageResource(R.drawable.complete_top_battery);
                // The whole formatted title is passed as the highlight, so the full text is
                // enlarged to 32 dp and bolded.
                highlightText(this.topTitle, getString(R.string.complete_battery_title, Integer.valueOf(extendedMinutes)), 0, getString(R.string.complete_battery_title, Integer.valueOf(extendedMinutes)), 32);
                // Same pattern as above, but here the memory clean cooldown decides whether a
                // random card replaces the memory card.
                if (FeatureHelper.isMemoryCleanCooldownActive(this) && loadRandomModel() != null) {
                    break;
                }
                this.contentIcon.setImageResource(R.drawable.ic_recommend_memory);
                this.contentTitle.setText(getString(R.string.memory_clean_title));
                this.contentText.setText(getString(R.string.complete_battery_recommend));
                cls = MemoryCleanActivity.class;
                break;
            }
            case 5: {
                // Reads the stored count as a string, falling back to the given default when it is
                // unset, and puts it into the title format.
                String cleanedCount = (String) PrefsUtils.getPreference(this, StringCrypto.decrypt(""), StringCrypto.decrypt(""));
                this.parentTitle.setText(getString(R.string.notification_clean_title));
                this.topContent.setText(getString(R.string.complete_notification_desc));
                this.topIcon.setImageResource(R.drawable.complete_top_clean);
                highlightText(this.topTitle, getString(R.string.complete_notification_title, cleanedCount), 0, getString(R.string.complete_notification_title, cleanedCount), 32);
                if (FeatureHelper.isBatteryCooldownActive(this) && loadRandomModel() != null) {
                    break;
                }
                this.contentIcon.setImageResource(R.drawable.ic_recommend_battery);
                this.contentTitle.setText(getString(R.string.battery_optimization_title));
                this.contentText.setText(getString(R.string.complete_battery_recommend));
                cls = BatteryOptimizationActivity.class;
                break;
            }
            case 6: {
                this.parentTitle.setText(getString(R.string.memory_clean_title));
                this.topContent.setText(getString(R.string.complete_memory_desc));
                this.topIcon.setImageResource(R.drawable.complete_top_memory);
                // nextInt(10) + 5 gives 5 to 14.
                int speedUpPercent = new Random().nextInt(10) + 5;
                // The highlight starts at index 3 and covers only the digits; for example, 12
                // spans indices 3 up to 5.
                highlightText(this.topTitle, getString(R.string.complete_memory_title, Integer.valueOf(speedUpPercent)), 3, String.valueOf(speedUpPercent), 38);
                if (FeatureHelper.isVirusScanCooldownActive(this) && loadRandomModel() != null) {
                    break;
                }
                this.contentIcon.setImageResource(R.drawable.ic_recommend_virus);
                this.contentTitle.setText(getString(R.string.virus_scan_title));
                this.contentText.setText(getString(R.string.complete_virus_recommend));
                cls = VirusScanningActivity.class;
                break;
            }
            case 7: {
                this.parentTitle.setText(getString(R.string.residue_clean_title));
                this.topContent.setText(getString(R.string.complete_junk_count_desc));
                this.topIcon.setImageResource(R.drawable.complete_top_junk_count);
                // The count comes from startWithCountAndFinish and is 0 when the extra is absent.
                int count = getIntent().getIntExtra(EXTRA_COUNT, 0);
                highlightText(this.topTitle, getString(R.string.complete_junk_count_title, Integer.valueOf(count)), 0, String.valueOf(count), 38);
                // Uses the same virus scan cooldown check as TYPE_VIRUS, so both types lead to the
                // same fallback card.
                if (FeatureHelper.isVirusScanCooldownActive(this) && loadRandomModel() != null) {
                    break;
                }
                this.contentIcon.setImageResource(R.drawable.ic_recommend_virus);
                this.contentTitle.setText(getString(R.string.virus_scan_title));
                this.contentText.setText(getString(R.string.complete_virus_recommend));
                cls = VirusScanningActivity.class;
                break;
            }
            case 8: {
                this.parentTitle.setText(getString(R.string.cpu_cool_title));
                this.topContent.setText(getString(R.string.complete_cpu_desc));
                this.topIcon.setImageResource(R.drawable.complete_top_cpu);
                // A random value from 2.0 to 5.0 with one decimal place, such as 3.4.
                float cooledDegrees = randomOneDecimal(2.0f, 5.0f).floatValue();
                highlightText(this.topTitle, getString(R.string.complete_cpu_title, String.valueOf(cooledDegrees)), 0, getString(R.string.complete_cpu_title, String.valueOf(cooledDegrees)), 44);
                if (FeatureHelper.isNotificationCooldownActive(this) && loadRandomModel() != null) {
                    break;
                }
                this.contentIcon.setImageResource(R.drawable.ic_recommend_notification);
                this.contentTitle.setText(getString(R.string.notification_clean_title));
                this.contentText.setText(getString(R.string.complete_notification_recommend));
                cls = NotificationActivity.class;
                break;
            }
            case 9: {
                this.parentTitle.setText(getString(R.string.virus_scan_title));
                this.topContent.setText(getString(R.string.complete_virus_desc));
                this.topIcon.setImageResource(R.drawable.complete_top_virus);
                highlightText(this.topTitle, getString(R.string.complete_virus_title), 0, getString(R.string.complete_virus_title), 32);
                if (FeatureHelper.isRubbishCleanCooldownActive(this) && loadRandomModel() != null) {
                    break;
                }
                this.contentIcon.setImageResource(R.drawable.ic_recommend_rubbish);
                this.contentTitle.setText(getString(R.string.rubbish_clean_title));
                this.contentText.setText(getString(R.string.complete_rubbish_recommend));
                cls = RubbishActivity.class;
                break;
            }
            // There is no cooldown check in this branch, so this type always recommends the WiFi
            // speed screen.
            case 10: {
                // randomInt(35, 40) yields a value from 35 to 40.
                int speedUpPercent = randomInt(35, 40);
                this.parentTitle.setText(getString(R.string.game_booster_title));
                this.topContent.setText(getString(R.string.complete_speed_desc));
                this.topIcon.setImageResource(R.drawable.complete_top_clean);
                // The same appended text goes into both the format argument and the highlight, so
                // the highlight length from index 3 stays in step with the shown number.
                highlightText(this.topTitle, getString(R.string.complete_speed_title, speedUpPercent + StringCrypto.decrypt("")), 3, speedUpPercent + StringCrypto.decrypt(""), 44);
                this.contentIcon.setImageResource(R.drawable.ic_recommend_wifi);
                this.contentTitle.setText(getString(R.string.wifi_speed_title));
                this.contentText.setText(getString(R.string.complete_game_recommend));
                cls = WifiSpeedScannerActivity.class;
                break;
            }
            case 11: {
                // The header texts here come from StringCrypto rather than string resources, and
                // the card is the fixed rubbish recommendation.
                this.parentTitle.setText(StringCrypto.decrypt(""));
                this.topTitle.setText(StringCrypto.decrypt(""));
                this.topContent.setText(StringCrypto.decrypt(""));
                this.topIcon.setImageResource(R.mipmap.ic_complete_done);
                this.contentIcon.setImageResource(R.drawable.ic_recommend_rubbish);
                this.contentTitle.setText(getString(R.string.rubbish_clean_title));
                this.contentText.setText(getString(R.string.complete_rubbish_recommend));
                cls = RubbishActivity.class;
                break;
            }
            default:
                // An unknown type sets no target, so contentBtn does nothing unless a target was
                // set earlier.
                cls = null;
                break;
        }
        // Skipped when a random card was chosen, so the target set in loadRandomModel survives.
        if (cls != null) {
            this.targetSimpleName = cls.getSimpleName();
        }
        // This runs after the switch, so it overrides whatever title the type set.
        if (!showResult) {
            highlightText(this.topTitle, getString(R.string.complete_already_best), 0, getString(R.string.complete_already_best), 32);
        }
    }

    public final int randomInt(int min, int max) {
        // nextInt(max) gives 0 to max - 1, the modulo folds that into 0 to max - min, and min is
        // then added. Example with (35, 40): nextInt returns 17, 17 % 6 = 5, so the result is 40.
        return new Random().nextInt(max) % (max - min + 1) + min;
    }

    // Random value between min and max, cut to one decimal place.
    public final BigDecimal randomOneDecimal(float min, float max) {
        // nextFloat lies in [0, 1) and is scaled to [0, 10). Values outside [min, max] are
        // redrawn, so the range must overlap [0, 10) or the loop never ends.
        Random random = new Random();
        float nextFloat = random.nextFloat();
        while (true) {
            float value = nextFloat * 10.0f;
            if (value >= min && value <= max) {
                String text = String.valueOf(value);
                // Keeps the text up to one digit past the decimal point without rounding: 3.4567
                // becomes 3.4. For values in this range, String.valueOf never uses exponent form.
                return new BigDecimal(text.substring(0, text.indexOf(46) + 2));
            }
            nextFloat = random.nextFloat();
        }
    }

    /**
     * Enlarges and bolds highlight.length() characters starting at start. start plus that length
     * must not exceed the text length, or setSpan throws. textSizeDp is converted to pixels
     * because the one-argument AbsoluteSizeSpan takes pixels.
     */
    public final void highlightText(TextView textView, String text, int start, String highlight, int textSizeDp) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ViewUtils.toPx(this, textSizeDp)), start, highlight.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, highlight.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }
}
