/*
 * Reports the music stream's volume, as a percentage, to one listener whenever a volume broadcast
 * arrives. register installs a VolumeReceiver that holds this monitor only through a weak
 * reference, so the receiver alone does not keep it reachable. On each broadcast whose action and
 * stream extra match, the receiver reads the level through VolumeController and forwards it.
 * unregister detaches the receiver and clears the listener, and it does nothing until register has
 * set the registered flag.
 */
package app.feature.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.core.StringCrypto;

import java.lang.ref.WeakReference;

public class VolumeMonitor {
    public static final String volumeAction =
            StringCrypto.decrypt("");

    static {
        StringCrypto.decrypt("");
    }

    public Context context;

    public VolumeController volume;

    /**
     * Listener for volume level changes.
     */
    public LevelListener listener;

    /**
     * Broadcast receiver for volume changes.
     */
    public VolumeReceiver receiver;

    /**
     * Indicates whether the receiver has been registered or not.
     */
    public volatile boolean registered = false;

    public final int getVolumePercent() {
        return volume.getVolumePercent();
    }

    public static class VolumeReceiver extends BroadcastReceiver {
        public WeakReference<VolumeMonitor> owner;

        public VolumeReceiver(final VolumeMonitor owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Every check fails silently: a different action, a stream other than music, a missing
            // stream extra (read as -1), a monitor already collected, or no listener all end
            // without a callback.
            if (StringCrypto.decrypt("")
                    .equals(intent.getAction())) {
                if (intent.getIntExtra(StringCrypto.decrypt(""), -1)
                        == AudioManager.STREAM_MUSIC) {
                    VolumeMonitor monitor = owner.get();
                    if (monitor != null) {
                        LevelListener listener = monitor.getListener();
                        if (listener != null) {
                            int level = readVolumeLevel(monitor);
                            // getVolumePercent never returns a negative value, so this guard
                            // passes every reading from the shown controller.
                            if (level >= 0) {
                                listener.onVolumeChanged(level);
                            }
                        }
                    }
                }
            }
        }
    }

    public static int readVolumeLevel(final VolumeMonitor monitor) {
        return monitor.getVolumePercent();
    }

    public LevelListener getListener() {
        return this.listener;
    }

    public VolumeMonitor(final Context context) {
        this.context = context;
        volume = new VolumeController(context);
    }

    public void setListener(final LevelListener listener) {
        this.listener = listener;
    }

    /**
     * The registered flag is set only after registerReceiver returns, so a registration that
     * throws leaves the monitor marked as unregistered.
     */
    public void register() {
        this.receiver = new VolumeReceiver(this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(volumeAction);
        context.registerReceiver(this.receiver, intentFilter);
        registered = true;
    }

    public void unregister() {
        if (registered) {
            try {
                // If unregistering throws, the error is only printed, and both the listener and
                // the registered flag stay as they were, so a later unregister call tries again.
                context.unregisterReceiver(receiver);
                this.listener = null;
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface LevelListener {
        /**
         * Called with the new music volume in percent.
         */
        void onVolumeChanged(int level);
    }
}
