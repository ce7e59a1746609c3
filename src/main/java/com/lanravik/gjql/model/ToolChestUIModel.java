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
    private  String contentTitle;

    private  String btnColor;

    private String btnTxt;


    private  String strokeColor;//外边线描色彩

    private  String strokeResolveColor;//外边线描色彩处理


    private  String btnResolveColor;//处理按钮颜色

    private  String textColor;

    private  String textResolveColor;

    private String stepTitle;

    private  boolean isResolve;

    private int index;

    private  int icon;


    private ToolUIModel.ClickType  clickType;

    private Function2<? super View, ? super Integer, Unit> onItemClickListener = new Function2<View, Integer, Unit>() {
        @Override
        public Unit invoke(View view, Integer integer) {
            return Unit.INSTANCE;
        }
    };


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

    @SuppressWarnings("unchecked")
    public final Function2<View, Integer, Unit> getOnItemClickListener() {
        return (Function2<View, Integer, Unit>) onItemClickListener;
    }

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


    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /*synthetic*/ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<ToolChestUIModel> initData(Context context) {
            Object stored = PrefsUtils.getPreference(context, StringCrypto.decrypt(""), 0);
            // Entries whose index is below the stored value are shown as resolved.
            int intValue = (Integer) stored;
            ArrayList arrayList = new ArrayList();

            ToolChestUIModel toolChestUIModel1 = new ToolChestUIModel();
            toolChestUIModel1.setStepTitle(StringCrypto.decrypt(""));
            toolChestUIModel1.setIndex(0);
            toolChestUIModel1.setContentTitle(StringCrypto.decrypt(""));
            toolChestUIModel1.setBtnTxt(StringCrypto.decrypt(""));
            toolChestUIModel1.setTextColor(StringCrypto.decrypt(""));
            toolChestUIModel1.setTextResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel1.setBtnColor(StringCrypto.decrypt(""));
            toolChestUIModel1.setBtnResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel1.setStrokeColor(StringCrypto.decrypt(""));
            toolChestUIModel1.setStrokeResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel1.setIcon(R.drawable.bg_panshi);
            toolChestUIModel1.setResolve(toolChestUIModel1.getIndex() < intValue);

            toolChestUIModel1.setClickType(ToolUIModel.ClickType.CLEAN);
            toolChestUIModel1.setOnItemClickListener(new Function2<View, Integer, Unit>() {

                @Override
                public Unit invoke(View view, Integer num) {

                    EventBus.getDefault().post(new PairEvent<>(9001, new Pair<>(ToolUIModel.ClickType.CLEAN, num)));

                    return Unit.INSTANCE;

                }


            });

            ToolChestUIModel toolChestUIModel2 = new ToolChestUIModel();
            toolChestUIModel2.setStepTitle(StringCrypto.decrypt(""));
            toolChestUIModel2.setIndex(1);
            toolChestUIModel2.setContentTitle(StringCrypto.decrypt(""));
            toolChestUIModel2.setBtnTxt(StringCrypto.decrypt(""));
            toolChestUIModel2.setTextColor(StringCrypto.decrypt(""));
            toolChestUIModel2.setTextResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel2.setBtnColor(StringCrypto.decrypt(""));
            toolChestUIModel2.setBtnResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel2.setStrokeColor(StringCrypto.decrypt(""));
            toolChestUIModel2.setStrokeResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel2.setIcon(R.drawable.icon_tsqq);
            toolChestUIModel2.setResolve(toolChestUIModel2.getIndex() < intValue);

            toolChestUIModel2.setClickType(ToolUIModel.ClickType.QQ);
            toolChestUIModel2.setOnItemClickListener(new Function2<View, Integer, Unit>() {

                @Override
                public Unit invoke(View view, Integer num) {

                    EventBus.getDefault().post(new PairEvent<>(9001, new Pair<>(ToolUIModel.ClickType.QQ, num)));

                    return Unit.INSTANCE;

                }


            });

            ToolChestUIModel toolChestUIModel3 = new ToolChestUIModel();
            toolChestUIModel3.setStepTitle(StringCrypto.decrypt(""));
            toolChestUIModel3.setIndex(2);
            toolChestUIModel3.setContentTitle(StringCrypto.decrypt(""));
            toolChestUIModel3.setBtnTxt(StringCrypto.decrypt(""));
            toolChestUIModel3.setTextColor(StringCrypto.decrypt(""));
            toolChestUIModel3.setTextResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel3.setBtnColor(StringCrypto.decrypt(""));
            toolChestUIModel3.setBtnResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel3.setStrokeColor(StringCrypto.decrypt(""));
            toolChestUIModel3.setStrokeResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel3.setIcon(R.drawable.icon_tsks);
            toolChestUIModel3.setResolve(toolChestUIModel3.getIndex() < intValue);

            toolChestUIModel3.setClickType(ToolUIModel.ClickType.KS);
            toolChestUIModel3.setOnItemClickListener(new Function2<View, Integer, Unit>() {

                @Override
                public Unit invoke(View view, Integer num) {

                    EventBus.getDefault().post(new PairEvent<>(9001, new Pair<>(ToolUIModel.ClickType.KS, num)));

                    return Unit.INSTANCE;

                }


            });



            ToolChestUIModel toolChestUIModel4 = new ToolChestUIModel();
            toolChestUIModel4.setStepTitle(StringCrypto.decrypt(""));
            toolChestUIModel4.setIndex(3);
            toolChestUIModel4.setContentTitle(StringCrypto.decrypt(""));
            toolChestUIModel4.setBtnTxt(StringCrypto.decrypt(""));
            toolChestUIModel4.setTextColor(StringCrypto.decrypt(""));
            toolChestUIModel4.setTextResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel4.setBtnColor(StringCrypto.decrypt(""));
            toolChestUIModel4.setBtnResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel4.setStrokeColor(StringCrypto.decrypt(""));
            toolChestUIModel4.setStrokeResolveColor(StringCrypto.decrypt(""));
            toolChestUIModel4.setIcon(R.drawable.icon_tswx);
            toolChestUIModel4.setResolve(toolChestUIModel4.getIndex() < intValue);

            toolChestUIModel4.setClickType(ToolUIModel.ClickType.WECHAT);
            toolChestUIModel4.setOnItemClickListener(new Function2<View, Integer, Unit>() {

                @Override
                public Unit invoke(View view, Integer num) {

                    EventBus.getDefault().post(new PairEvent<>(9001, new Pair<>(ToolUIModel.ClickType.WECHAT, num)));

                    return Unit.INSTANCE;

                }


            });
            arrayList.add(toolChestUIModel1);
            arrayList.add(toolChestUIModel2);
            arrayList.add(toolChestUIModel3);
            arrayList.add(toolChestUIModel4);
            return arrayList;
        }
    }

}
