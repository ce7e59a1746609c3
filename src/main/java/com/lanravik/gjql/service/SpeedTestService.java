/*
 * Runs a three-stage network test in an IntentService and reports results over the default
 * EventBus as PairEvent objects paired with a TestStage value. launch starts the service with
 * ACTION_SPEED_TEST, and onHandleIntent then runs a shell ping sample. Next, runLatencyTest starts
 * a download, and only when that completes does runDownloadTest start an upload. One Metrics
 * instance, created per ping run, is shared by all stages and filled by their callbacks. Event
 * 8003 marks a finished stage, 8002 and 8005 carry latency-stage and download-stage progress, and
 * 8004 carries an error text.
 */
package com.lanravik.gjql.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;

import app.feature.pair.PairEvent;

import app.core.StringCrypto;
import app.monitor.Metrics;
import app.monitor.SampleTask;
import app.monitor.ShellSampler;
import app.common.core.util.speedtest.TestStage;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpeedTestService extends IntentService {
    public static final String TAG = SpeedTestService.class.getCanonicalName();
    /**
     * Decrypted once when the class loads; launch sets this action and onHandleIntent requires it,
     * so any other action is ignored.
     */
    public static final String ACTION_SPEED_TEST = StringCrypto.decrypt("");
    /**
     * Replaced on each runPingTest; the socket callbacks read it through getSpeedTester, so a
     * second run started before earlier callbacks finish would send them to the new instance.
     */
    public Metrics speedTester;

    public SpeedTestService() {
        super(StringCrypto.decrypt(""));
        // Registered in the constructor and unregistered in onDestroy, so the subscription lasts
        // as long as this service instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Class method entrance
     * @param context app context
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, SpeedTestService.class);
        intent.setAction(ACTION_SPEED_TEST);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent or a different action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SPEED_TEST.equals(action)) {
                runPingTest();
            }
        }
    }

    /**
     * Receives events on a background thread; only event code 8006 is handled, and it just writes
     * an error log entry.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @SuppressLint("")
    @Keep
    public void stopService(PairEvent event) {
        int eventCode = event.getIndex();
        switch (eventCode) {
            case 8006:
                Log.e(TAG, StringCrypto.decrypt(""));
                break;
        }

    }

    public final void runPingTest(){
        speedTester = new Metrics();

        // Builds a shell sample task with a decrypted command and the numbers 5 and 5; its value
        // is read right after runSample returns and stored as the Metrics minimum.
        SampleTask task = new SampleTask(StringCrypto.decrypt(""), 5, 5, new StringBuffer());
        ShellSampler.runSample(task);
        Log.e(StringCrypto.decrypt(""),task.getName());
        Log.e(StringCrypto.decrypt(""),StringCrypto.decrypt("")+task.getValue());
        Log.e(StringCrypto.decrypt(""),task.isSuccess()+"");
        speedTester.setMinValue(task.getValue());

        // Posted before the latency stage begins, so subscribers see the ping result first.
        EventBus.getDefault().post(new PairEvent<>(8003,
                new Pair<>(TestStage.PING.value(),speedTester)));

        // Called directly rather than from a callback, so the latency stage runs regardless of
        // task.isSuccess().
        runLatencyTest();

    }

    final public static String getTag() {
        return TAG;
    }

    /**
     * Returns the field of the given service; the listeners below call it with
     * SpeedTestService.this.
     */
    final public static Metrics getSpeedTester(SpeedTestService app) {
        return app.speedTester;
    }

    final public static void runDownloadTestFor(SpeedTestService app) {
        app.runDownloadTest();
    }

    /**
     * Starts a download from a decrypted URI; each progress callback stores the bit rate as
     * averageBig and the percent as averageValue, then posts 8002.
     */
    public final void runLatencyTest() {
        fr.bmartel.speedtest.SpeedTestSocket download = new fr.bmartel.speedtest.SpeedTestSocket();
        download.addSpeedTestListener(new fr.bmartel.speedtest.inter.ISpeedTestListener(){
            @Override
            public void onCompletion(fr.bmartel.speedtest.SpeedTestReport report) {
                Log.v(getTag(), StringCrypto.decrypt("") + report.getTransferRateOctet());
                Log.v(getTag(), StringCrypto.decrypt("") + report.getTransferRateBit());

                EventBus.getDefault().post(new PairEvent<>(8003,
                        new Pair<>(TestStage.LATENCY.value(),getSpeedTester(SpeedTestService.this))));

                // The download stage starts only from here, so an error in the latency stage ends
                // the run after its 8004 event.
                runDownloadTestFor(SpeedTestService.this);

            }

            @Override
            public void onProgress(float percent, fr.bmartel.speedtest.SpeedTestReport report) {
                Log.v(getTag(), StringCrypto.decrypt("") + percent + StringCrypto.decrypt(""));
                Log.v(getTag(), StringCrypto.decrypt("") + report.getTransferRateOctet());
                Log.v(getTag(), StringCrypto.decrypt("") + report.getTransferRateBit());
                getSpeedTester(SpeedTestService.this).setAverageBig(report.getTransferRateBit());
                getSpeedTester(SpeedTestService.this).setAverageValue(percent);

                EventBus.getDefault().post(new PairEvent<>(8002,
                        new Pair<>(TestStage.LATENCY.value(),getSpeedTester(SpeedTestService.this))));

            }

            @Override
            public void onError(fr.bmartel.speedtest.model.SpeedTestError errorBigger, String simpleerror) {
                // Builds the error text from the error value between two decrypted pieces; the
                // plain error message is not included.
                String erro = StringCrypto.decrypt("") + errorBigger + StringCrypto.decrypt("");

                EventBus.getDefault().post(new PairEvent<>(8004,
                        new Pair<>(TestStage.LATENCY.value(),erro)));

            }
        });
        download.startDownload(StringCrypto.decrypt(""));
    }

    /**
     * Follows the same pattern as runLatencyTest but calls startUpload with 1000000 and 10000,
     * storing the progress percent as maxValue and the bit rate as sumBig before each 8005 event.
     */
    public final void runDownloadTest() {
        fr.bmartel.speedtest.SpeedTestSocket download = new fr.bmartel.speedtest.SpeedTestSocket();
        download.addSpeedTestListener(new fr.bmartel.speedtest.inter.ISpeedTestListener(){
            @Override
            public void onCompletion(fr.bmartel.speedtest.SpeedTestReport report) {
                Log.v(getTag(), StringCrypto.decrypt("") + report.getTransferRateOctet());
                Log.v(getTag(), StringCrypto.decrypt("") + report.getTransferRateBit());

                // Last completion event of the run; nothing is started after it.
                EventBus.getDefault().post(new PairEvent<>(8003,
                        new Pair<>(TestStage.DOWNLOAD.value(),getSpeedTester(SpeedTestService.this))));

            }

            @Override
            public void onProgress(float percent, fr.bmartel.speedtest.SpeedTestReport report) {
                Log.v(getTag(), StringCrypto.decrypt("") + percent + StringCrypto.decrypt(""));
                Log.v(getTag(), StringCrypto.decrypt("") + report.getTransferRateOctet());
                Log.v(getTag(), StringCrypto.decrypt("") + report.getTransferRateBit());
                getSpeedTester(SpeedTestService.this).setMaxValue(percent);
                getSpeedTester(SpeedTestService.this).setSumBig(report.getTransferRateBit());

                EventBus.getDefault().post(new PairEvent<>(8005,
                        new Pair<>(TestStage.DOWNLOAD.value(),getSpeedTester(SpeedTestService.this))));
            }

            @Override
            public void onError(fr.bmartel.speedtest.model.SpeedTestError errorBigger, String simpleerror) {
                // Unlike the latency stage, this appends the library's error message after the
                // error value.
                String erro = StringCrypto.decrypt("") + errorBigger + simpleerror;

                EventBus.getDefault().post(new PairEvent<>(8004,
                        new Pair<>(TestStage.DOWNLOAD.value(),erro)));
            }
        });
        download.startUpload(StringCrypto.decrypt(""), 1000000, 10000);
    }
}
