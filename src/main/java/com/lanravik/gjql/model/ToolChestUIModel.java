/*
 * Holds display data for one card in a list of tool entries: step and content titles, a button
 * label, two sets of colour strings (plain and "resolve") for text, button and outline, an icon
 * resource, an index, a click type and a click callback. The companion's initData builds a fixed
 * list of four entries, CLEAN, QQ, KS and WECHAT, with indexes 0 to 3, and takes every string from
 * StringCrypto.decrypt. It reads one integer preference and marks each entry resolved by comparing
 * its index with that number. Each entry's callback posts a PairEvent with code 9001 on the
 * default EventBus, carrying its click type and the clicked position, so the click is handled
 * wherever that event is subscribed to.
 */
package com.lanravik.gjql.model;

import android.content.Context;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import app.util.PrefsUtils;
import app.feature.pair.PairEvent;

import com.lanravik.gjql.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

public final class ToolChestUIModel {
    /**
     * The colour fields are kept as plain strings and are never parsed or checked in this class.
     */
    private  String contentTitle;

    private  String btnColor;

    private String btnTxt;


    private  String strokeColor;//外边线描色彩

    private  String strokeResolveColor;//外边线描色彩处理


    private  String btnResolveColor;//处理按钮颜色

    private  String textColor;

    private  String textResolveColor;

    private String stepTitle;

    /**
     * Set by initData from the index comparison. This class never reads it to pick between the
     * plain and resolve colours.
     */
    private  boolean isResolve;

    private int index;

    private  int icon;


    /**
     * Null until a setter runs. initData sets it on every entry it builds.
     */
    private ToolUIModel.ClickType  clickType;

    /**
     * The default callback ignores its arguments and returns Unit.INSTANCE. A fresh instance can
     * therefore be clicked without effect, and the getter returns null only if null is passed to
     * the setter.
     */
    private Function2<? super View, ? super Integer, Unit> onItemClickListener = new Function2<View, Integer, Unit>() {
        @Override
        public Unit invoke(View view, Integer integer) {
            return Unit.INSTANCE;
        }
    };


    /**
     * Every string starts as "" so the getters do not return null before the setters run. The
     * exception is clickType, which stays null.
     */
    public ToolChestUIModel() {
        this.contentTitle = "";
        this.btnColor="";
        this.btnTxt="";
        this.strokeColor = "";
        this.strokeResolveColor = "";
        this.btnResolveColor= "";
        this.textColor = "";
        this.textResolveColor = "";
        this.stepTitle= "";
        this.isResolve= false;
        this.index= 0;
        this.icon= 0;
        this.clickType=null;

    }


    public final String getBtnColor() {
        return btnColor;
    }

    public final void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public final String getBtnResolveColor() {
        return btnResolveColor;
    }

    public final void setBtnResolveColor(String btnResolveColor) {
        this.btnResolveColor = btnResolveColor;
    }

    public final String getBtnTxt() {
        return btnTxt;
    }

    public final void setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;
    }

    public final ToolUIModel.ClickType getClickType() {
        return clickType;
    }

    public final void setClickType(ToolUIModel.ClickType clickType) {
        this.clickType = clickType;
    }

    public final String getContentTitle() {
        return contentTitle;
    }

    public final void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public final int getIcon() {
        return icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * The stored function accepts View and Integer or their supertypes. Narrowing its declared
     * type to Function2<View, Integer, Unit> only changes how callers see it, which is why the
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public final Function2<View, Integer, Unit> getOnItemClickListener() {
        return (Function2<View, Integer, Unit>) onItemClickListener;
    }

    /**
     * The wildcards let a caller pass a broader function, for example one declared with Object
     * parameters.
     */
    public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final String getStepTitle() {
        return stepTitle;
    }

    public final void setStepTitle(String stepTitle) {
        this.stepTitle = stepTitle;
    }

    public final String getStrokeColor() {
        return strokeColor;
    }

    public final void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final String getStrokeResolveColor() {
        return strokeResolveColor;
    }

    public final void setStrokeResolveColor(String strokeResolveColor) {
        this.strokeResolveColor = strokeResolveColor;
    }

    public final String getTextColor() {
        return textColor;
    }

    public final void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public final String getTextResolveColor() {
        return textResolveColor;
    }

    public final void setTextResolveColor(String textResolveColor) {
        this.textResolveColor = textResolveColor;
    }

    public final boolean isResolve() {
        return isResolve;
    }

    public final void setResolve(boolean resolve) {
        isResolve = resolve;
    }


    /**
     * A single static instance, used as ToolChestUIModel.Companion.initData(context).
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor, which lets the static field above create the
         * instance by passing null.
         */
        public /*synthetic*/ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new list on each call, so callers can change the returned entries without
         * affecting later calls.
         */
        public final List<ToolChestUIModel> initData(Context context) {
            // The preference default is 0, so with nothing stored no entry is resolved. The result
            // is cast to Integer on the next statement, so a stored value of another type would
            // throw ClassCastException.
            Object stored = PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0);
            // Entries whose index is below the stored value are shown as resolved.
            int resolvedSteps = (Integer) stored;
            ArrayList arrayList = new ArrayList();

            ToolChestUIModel cleanTool = new ToolChestUIModel();
            cleanTool.setStepTitle(StringCrypto.decrypt(""));
            cleanTool.setIndex(0);
            cleanTool.setContentTitle(StringCrypto.decrypt(""));
            cleanTool.setBtnTxt(StringCrypto.decrypt(""));
            cleanTool.setTextColor(StringCrypto.decrypt(""));
            cleanTool.setTextResolveColor(StringCrypto.decrypt(""));
            cleanTool.setBtnColor(StringCrypto.decrypt(""));
            cleanTool.setBtnResolveColor(StringCrypto.decrypt(""));
            cleanTool.setStrokeColor(StringCrypto.decrypt(""));
            cleanTool.setStrokeResolveColor(StringCrypto.decrypt(""));
            cleanTool.setIcon(R.drawable.bg_panshi);
            // Worked example: with a stored value of 2, this entry (index 0) and the QQ entry
            // (index 1) are resolved, while the KS and WECHAT entries are not.
            cleanTool.setResolve(cleanTool.getIndex() < resolvedSteps);

            cleanTool.setClickType(ToolUIModel.ClickType.CLEAN);
            // The callback ignores the View and forwards the position exactly as the caller passed
            // it.
            cleanTool.setOnItemClickListener(new Function2<View, Integer, Unit>() {

                @Override
                public Unit invoke(View view, Integer position) {

                    // All four entries post the same code 9001, so a subscriber tells them apart
                    // only by the ClickType in the pair's first element.
                    EventBus.getDefault().post(new PairEvent<>(9001, new Pair<>(ToolUIModel.ClickType.CLEAN, position)));

                    return Unit.INSTANCE;

                }


            });

            ToolChestUIModel qqTool = new ToolChestUIModel();
            qqTool.setStepTitle(StringCrypto.decrypt(""));
            qqTool.setIndex(1);
            qqTool.setContentTitle(StringCrypto.decrypt(""));
            qqTool.setBtnTxt(StringCrypto.decrypt(""));
            qqTool.setTextColor(StringCrypto.decrypt(""));
            qqTool.setTextResolveColor(StringCrypto.decrypt(""));
            qqTool.setBtnColor(StringCrypto.decrypt(""));
            qqTool.setBtnResolveColor(StringCrypto.decrypt(""));
            qqTool.setStrokeColor(StringCrypto.decrypt(""));
            qqTool.setStrokeResolveColor(StringCrypto.decrypt(""));
            qqTool.setIcon(R.drawable.icon_tsqq);
            // With index 1, this entry is resolved only when the stored value is at least 2.
            qqTool.setResolve(qqTool.getIndex() < resolvedSteps);

            qqTool.setClickType(ToolUIModel.ClickType.QQ);
            qqTool.setOnItemClickListener(new Function2<View, Integer, Unit>() {

                @Override
                public Unit invoke(View view, Integer position) {

                    EventBus.getDefault().post(new PairEvent<>(9001, new Pair<>(ToolUIModel.ClickType.QQ, position)));

                    return Unit.INSTANCE;

                }


            });

            ToolChestUIModel kuaishouTool = new ToolChestUIModel();
            kuaishouTool.setStepTitle(StringCrypto.decrypt(""));
            kuaishouTool.setIndex(2);
            kuaishouTool.setContentTitle(StringCrypto.decrypt(""));
            kuaishouTool.setBtnTxt(StringCrypto.decrypt(""));
            kuaishouTool.setTextColor(StringCrypto.decrypt(""));
            kuaishouTool.setTextResolveColor(StringCrypto.decrypt(""));
            kuaishouTool.setBtnColor(StringCrypto.decrypt(""));
            kuaishouTool.setBtnResolveColor(StringCrypto.decrypt(""));
            kuaishouTool.setStrokeColor(StringCrypto.decrypt(""));
            kuaishouTool.setStrokeResolveColor(StringCrypto.decrypt(""));
            kuaishouTool.setIcon(R.drawable.icon_tsks);
            // With index 2, this entry needs a stored value of 3 or more to be resolved.
            kuaishouTool.setResolve(kuaishouTool.getIndex() < resolvedSteps);

            kuaishouTool.setClickType(ToolUIModel.ClickType.KS);
            kuaishouTool.setOnItemClickListener(new Function2<View, Integer, Unit>() {

                @Override
                public Unit invoke(View view, Integer position) {

                    EventBus.getDefault().post(new PairEvent<>(9001, new Pair<>(ToolUIModel.ClickType.KS, position)));

                    return Unit.INSTANCE;

                }


            });



            ToolChestUIModel wechatTool = new ToolChestUIModel();
            wechatTool.setStepTitle(StringCrypto.decrypt(""));
            wechatTool.setIndex(3);
            wechatTool.setContentTitle(StringCrypto.decrypt(""));
            wechatTool.setBtnTxt(StringCrypto.decrypt(""));
            wechatTool.setTextColor(StringCrypto.decrypt(""));
            wechatTool.setTextResolveColor(StringCrypto.decrypt(""));
            wechatTool.setBtnColor(StringCrypto.decrypt(""));
            wechatTool.setBtnResolveColor(StringCrypto.decrypt(""));
            wechatTool.setStrokeColor(StringCrypto.decrypt(""));
            wechatTool.setStrokeResolveColor(StringCrypto.decrypt(""));
            wechatTool.setIcon(R.drawable.icon_tswx);
            // With index 3, this entry is resolved only when the stored value is 4 or more, and at
            // that value all four entries are resolved.
            wechatTool.setResolve(wechatTool.getIndex() < resolvedSteps);

            wechatTool.setClickType(ToolUIModel.ClickType.WECHAT);
            wechatTool.setOnItemClickListener(new Function2<View, Integer, Unit>() {

                @Override
                public Unit invoke(View view, Integer position) {

                    EventBus.getDefault().post(new PairEvent<>(9001, new Pair<>(ToolUIModel.ClickType.WECHAT, position)));

                    return Unit.INSTANCE;

                }


            });
            // The add order matches the indexes 0 to 3, so each entry's list position equals its
            // getIndex() as built here.
            arrayList.add(cleanTool);
            arrayList.add(qqTool);
            arrayList.add(kuaishouTool);
            arrayList.add(wechatTool);
            return arrayList;
        }
    }

}
