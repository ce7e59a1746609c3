/*
 * Shows one tool screen chosen by a string extra on the launching Intent. onCreate compares that
 * extra against a chain of constants produced by StringCrypto.decrypt and builds the matching
 * fragment. Some fragments answer to more than one identifier. A missing or unmatched extra falls
 * back to WeatherFragment. The chosen fragment is added to the container only on first creation,
 * and the back icon simply finishes the activity.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mediation.literary.ChickenSoupFragment;
import com.mediation.today.TodayFragment;
import com.tool.bmi.BmiFragment;
import com.tool.cookbook.CookBookFragment;
import com.tool.cookbook.LifeTipsFragment;
import com.tool.cookbook.NutrientContentFragment;
import com.tool.mobilelocation.MobileLocationFragment;
import com.tool.score.ScoreIndicatorFragment;
import com.tools.base.fontscale.FontScaleFragment;
import com.tools.bless.BlessFragment;
import com.tools.calendar.DatePickerFragment;
import com.tools.camera.CameraFragment;
import com.tools.charge.ChargeFragment;
import com.tools.constellation.ConstellationFragment;
import com.tools.copywriting.CopyWritingFragment;
import com.tools.countdownday.CountDownDayFragment;
import com.tools.givename.fragment.GiveNameFragment;
import com.tools.healthy.HealthyFragment;
import com.tools.liferecord.LifeRecordFragment;
import com.tools.memory.fragment.MemoryFragment;
import com.tools.nous.NousFragment;
import com.tools.psytest.fragment.PsyFragment;
import com.tools.sleepaid.SleepAidFragment;
import com.tools.surname.SurnameOriginFragment;
import com.tools.weather.WeatherFragment;
import com.tools.zodiac.ZodiacFragment;
import com.youxiangdaziban.garbagesort.GarbageSortFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.StringCrypto;
import com.lanravik.gjql.R;

public final class ToolsBoxActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Intent extra key under which a caller passes the tool identifier; it is decoded once, when
     * the class is initialized.
     */
    public static final String EXTRA_TOOL = StringCrypto.decrypt("");

    private final Map<Integer, View> mViews = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_box);
        // A method reference is used because onBackClick has the View-taking signature that
        // OnClickListener expects.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent; that case takes the outer else
        // branch, so equals is only called on a non-null string.
        String tool = intent.getStringExtra(EXTRA_TOOL);
        Fragment fragment;
        if (tool != null) {
            // The branches are tested top to bottom and the first match wins, so if two constants
            // decoded to the same text, only the earlier fragment could ever be chosen.
            if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new CookBookFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new LifeTipsFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))
                    || tool.equals(StringCrypto.decrypt(""))
                    || tool.equals(StringCrypto.decrypt(""))
                    || tool.equals(StringCrypto.decrypt(""))) {
                fragment = new HealthyFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))
                    || tool.equals(StringCrypto.decrypt(""))) {
                fragment = new NousFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new WeatherFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new CountDownDayFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new NutrientContentFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new GiveNameFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new SleepAidFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))
                    || tool.equals(StringCrypto.decrypt(""))) {
                fragment = new BmiFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))
                    || tool.equals(StringCrypto.decrypt(""))) {
                fragment = new MemoryFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new ScoreIndicatorFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new ChickenSoupFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new FontScaleFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))
                    || tool.equals(StringCrypto.decrypt(""))) {
                fragment = new LifeRecordFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new SurnameOriginFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new ConstellationFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new PsyFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new GarbageSortFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new BlessFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new CopyWritingFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new ZodiacFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new ChargeFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new MobileLocationFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new CameraFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new TodayFragment();
            } else if (tool.equals(StringCrypto.decrypt(""))) {
                fragment = new DatePickerFragment();
            } else {
                // An identifier that matches no branch gets the same WeatherFragment as a missing
                // extra, so every launch shows some screen.
                fragment = new WeatherFragment();
            }
        } else {
            fragment = new WeatherFragment();
        }

        // a restored activity gets its fragment back from the saved state
        if (savedInstanceState == null) {
            // A fragment object is built on every onCreate, but on a restore it is discarded
            // unused; adding it there would stack a second copy over the restored one.
            FragmentManager man = getSupportFragmentManager();
            FragmentTransaction trans = man.beginTransaction();
            // Uses add rather than replace, relying on the container being empty on first
            // creation.
            trans.add(R.id.container, fragment);
            // commit only schedules the transaction, so the fragment attaches after onCreate
            // returns, not inside this call.
            trans.commit();
        }
    }

    private void onBackClick(View v) {
        finish();
    }
}
