/*
 * Builds and holds the rows of a home-screen list. Each row is a MainAdapterEntity with a view
 * type, title, icon, subtitle, a badge visibility value, four button text and colour strings, and
 * two click handlers that take the hosting Activity. The static initDatas forwards to the
 * Companion, which builds a new list on each call: one header row followed by four cards. Each
 * card handler calls a launch method of an activity class, and six of the eight first record a
 * click event through PageTrackUtils. All card text and colour strings come from
 * StringCrypto.decrypt while the list is being built.
 */
package com.lanravik.gjql.model;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import app.module.main.util.prefs.store.CleanPermissions;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.ui.activity.BatteryOptimizationActivity;
import com.lanravik.gjql.ui.activity.CompleteActivity;
import com.lanravik.gjql.ui.activity.MemoryCleanActivity;
import com.lanravik.gjql.ui.activity.ResidueCleanActivity;
import com.lanravik.gjql.ui.activity.VirusScanningActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainAdapterEntity {
    /**
     * Single Companion instance that holds the list builder. It is created with a null marker
     * through the public constructor, because the no-argument constructor is private.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Row kind: initDatas sets 1 for the header row and 0 for each card.
     */
    private int type;
    private String title = "";
    private int icon;
    /**
     * Holds an android.view.View visibility constant. initDatas sets View.VISIBLE on the battery
     * card and View.GONE on the other cards. Left unset, the value is 0, which equals
     * View.VISIBLE, so the header row also reports visible.
     */
    private int bubleVisible;
    private SpannableStringBuilder subTitle = new SpannableStringBuilder();
    // Click handlers do nothing until set.
    private Function1<? super Activity, Unit> itemViewClick = activity -> Unit.INSTANCE;
    private Function1<? super Activity, Unit> btnClick = activity -> Unit.INSTANCE;
    /**
     * initDatas fills the button label and the three colour strings on every card. The header row
     * keeps these defaults. The model stores whatever it is given, with no parsing or checks.
     */
    private String btnText = "";
    private String btnBgColor = "";
    private String btnStrokeColor = "";
    private String btnTxtColor = "";

    /**
     * Static shortcut so callers need not go through Companion. Each call returns a newly built
     * list, so editing the entities of one result does not affect another.
     */
    public static final List<MainAdapterEntity> initDatas() {
        return Companion.initDatas();
    }

    public final String getBtnBgColor() {
        return this.btnBgColor;
    }

    /**
     * The cast only narrows the declared parameter type. A handler that accepts any supertype of
     * Activity can also take an Activity. Because of generic erasure, the cast does no runtime
     * check.
     */
    public final Function1<Activity, Unit> getBtnClick() {
        return (Function1<Activity, Unit>) this.btnClick;
    }

    public final String getBtnStrokeColor() {
        return this.btnStrokeColor;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final String getBtnTxtColor() {
        return this.btnTxtColor;
    }

    public final int getBubleVisible() {
        return this.bubleVisible;
    }

    public final int getIcon() {
        return this.icon;
    }

    /**
     * Uses the same narrowing cast as getBtnClick, so the caller can pass the hosting Activity
     * directly.
     */
    public final Function1<Activity, Unit> getItemViewClick() {
        return (Function1<Activity, Unit>) this.itemViewClick;
    }

    public final SpannableStringBuilder getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setBtnBgColor(String btnBgColor) {
        this.btnBgColor = btnBgColor;
    }

    /**
     * Nothing here guards against null. A null handler replaces the no-op default, and invoking it
     * would then throw.
     */
    public final void setBtnClick(Function1<? super Activity, Unit> btnClick) {
        this.btnClick = btnClick;
    }

    public final void setBtnStrokeColor(String btnStrokeColor) {
        this.btnStrokeColor = btnStrokeColor;
    }

    public final void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public final void setBtnTxtColor(String btnTxtColor) {
        this.btnTxtColor = btnTxtColor;
    }

    public final void setBubleVisible(int bubleVisible) {
        this.bubleVisible = bubleVisible;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setItemViewClick(Function1<? super Activity, Unit> itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

    /**
     * The reference is stored as is, not copied, so later edits to the builder through either
     * reference show up in this row.
     */
    public final void setSubTitle(SpannableStringBuilder subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one. The
         * Companion field is created through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the home list: a header row followed by four feature cards.
         */
        public final List<MainAdapterEntity> initDatas() {

            // Raw list filled in display order: index 0 is the header, 1 virus scan, 2 memory, 3
            // battery, 4 residue.
            List data = new ArrayList();
            // The header sets only its type. Its title, icon, button strings and both handlers
            // keep their defaults, so clicks on it do nothing.
            MainAdapterEntity taskTitle = new MainAdapterEntity();
            taskTitle.setType(1);
            data.add(taskTitle);
            MainAdapterEntity firstItem = new MainAdapterEntity();
            firstItem.setType(0);
            // StringCrypto.decrypt is called again on every initDatas call, once per text or
            // colour value.
            firstItem.setTitle(StringCrypto.decrypt(""));
            firstItem.setIcon(R.mipmap.ic_main_virus);
            firstItem.setBubleVisible(View.GONE);
            firstItem.setSubTitle(SpannableStringBuilder.valueOf(StringCrypto.decrypt("")));
            firstItem.setItemViewClick(new Function1() {
                // Bridge method that satisfies Function1's generic invoke. It casts the argument
                // to Activity, runs the typed invoke, and returns Unit.INSTANCE. A non-Activity
                // argument throws ClassCastException.
                public Object invoke(Object arg) {
                    invoke((Activity)arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(Activity it) {
                    // Tracking runs before the launch, so if trackElement throws, the scan screen
                    // is not launched.
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    VirusScanningActivity.launchScanning(it);
                }

            });
            // This repeats the row handler exactly, so tapping the card or its button has the same
            // effect.
            firstItem.setBtnClick(new Function1() {
                public Object invoke(Object arg) {
                    this.invoke((Activity)arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(Activity it) {
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    VirusScanningActivity.launchScanning(it);
                }
            });
            firstItem.setBtnText(StringCrypto.decrypt(""));
            firstItem.setBtnBgColor(StringCrypto.decrypt(""));
            firstItem.setBtnTxtColor(StringCrypto.decrypt(""));
            firstItem.setBtnStrokeColor(StringCrypto.decrypt(""));
            data.add(firstItem);
            MainAdapterEntity secondItem = new MainAdapterEntity();
            secondItem.setType(0);
            secondItem.setTitle(StringCrypto.decrypt(""));
            secondItem.setIcon(R.mipmap.ic_main_memory);
            secondItem.setBubleVisible(View.GONE);
            secondItem.setSubTitle(SpannableStringBuilder.valueOf(StringCrypto.decrypt("")));
            secondItem.setItemViewClick(new Function1() {
                public Object invoke(Object arg) {
                    invoke((Activity)arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(Activity it) {
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    // The permission check picks the route. If it passes, the state is stored as
                    // true and MemoryCleanActivity launches. If not, false is stored and
                    // CompleteActivity starts with false as its last argument. The state is
                    // written on every click, so it always reflects the latest check.
                    if (CleanPermissions.hasPermissions(it)) {
                        CleanPermissions.setPermissionState(it, true);
                        MemoryCleanActivity.launch(it);
                    } else {
                        CleanPermissions.setPermissionState(it, false);
                        CompleteActivity.startWithTypeAndHint(it, StringCrypto.decrypt(""), false);
                    }
                }
            });
            // Same logic as the row handler above, including tracking and the permission branch.
            secondItem.setBtnClick(new Function1() {
                public Object invoke(Object arg) {
                    invoke((Activity)arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(Activity it) {
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    if (CleanPermissions.hasPermissions(it)) {
                        CleanPermissions.setPermissionState(it, true);
                        MemoryCleanActivity.launch(it);
                    } else {
                        CleanPermissions.setPermissionState(it, false);
                        CompleteActivity.startWithTypeAndHint(it, StringCrypto.decrypt(""), false);
                    }
                }
            });
            secondItem.setBtnText(StringCrypto.decrypt(""));
            secondItem.setBtnBgColor(StringCrypto.decrypt(""));
            secondItem.setBtnTxtColor(StringCrypto.decrypt(""));
            secondItem.setBtnStrokeColor(StringCrypto.decrypt(""));
            data.add(secondItem);
            MainAdapterEntity thirdItem = new MainAdapterEntity();
            thirdItem.setType(0);
            thirdItem.setTitle(StringCrypto.decrypt(""));
            thirdItem.setIcon(R.mipmap.ic_main_battery);
            // The only card whose badge value is View.VISIBLE.
            thirdItem.setBubleVisible(View.VISIBLE);
            thirdItem.setSubTitle(SpannableStringBuilder.valueOf(StringCrypto.decrypt("")));
            thirdItem.setItemViewClick(new Function1() {
                public Object invoke(Object arg) {
                    invoke((Activity)arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(Activity it) {
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    BatteryOptimizationActivity.launch(it);
                }

            });
            thirdItem.setBtnClick(new Function1() {
                public Object invoke(Object arg) {
                    invoke((Activity)arg);
                    return Unit.INSTANCE;
                }

                // Unlike the row click above, this button launches without a tracking call, so
                // button taps on the battery card record no event.
                public final void invoke(Activity it) {
                    BatteryOptimizationActivity.launch(it);
                }
            });
            thirdItem.setBtnText(StringCrypto.decrypt(""));
            thirdItem.setBtnBgColor(StringCrypto.decrypt(""));
            thirdItem.setBtnTxtColor(StringCrypto.decrypt(""));
            thirdItem.setBtnStrokeColor(StringCrypto.decrypt(""));
            data.add(thirdItem);
            MainAdapterEntity fourthItem = new MainAdapterEntity();
            fourthItem.setType(0);
            fourthItem.setTitle(StringCrypto.decrypt(""));
            fourthItem.setIcon(R.mipmap.ic_main_residue);
            fourthItem.setBubleVisible(View.GONE);
            fourthItem.setSubTitle(SpannableStringBuilder.valueOf(StringCrypto.decrypt("")));
            fourthItem.setItemViewClick(new Function1() {
                public Object invoke(Object arg) {
                    invoke((Activity)arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(Activity it) {
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    // Here the launch goes through ResidueCleanActivity's Companion object, not
                    // through a static method as on the other cards.
                    ResidueCleanActivity.Companion.launch(it);
                }
            });
            fourthItem.setBtnClick(new Function1() {
                public Object invoke(Object arg) {
                    invoke((Activity)arg);
                    return Unit.INSTANCE;
                }

                // Like the battery button, this launches without tracking, while the row click
                // records an event first.
                public final void invoke(Activity it) {
                    ResidueCleanActivity.Companion.launch(it);
                }
            });
            fourthItem.setBtnText(StringCrypto.decrypt(""));
            fourthItem.setBtnBgColor(StringCrypto.decrypt(""));
            fourthItem.setBtnTxtColor(StringCrypto.decrypt(""));
            fourthItem.setBtnStrokeColor(StringCrypto.decrypt(""));
            data.add(fourthItem);
            // The raw list is returned as List<MainAdapterEntity> through an unchecked conversion;
            // it holds exactly the five entities added above.
            return data;
        }
    }
}
