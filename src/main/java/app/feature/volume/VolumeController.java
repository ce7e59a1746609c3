/*
 * Wraps the AudioManager fetched once in the constructor to read the music volume as a percentage
 * and to set the music, alarm and ring streams to a share of each stream's own maximum. Every
 * method shares that one service instance, and the flags field is applied to every volume change.
 */
package app.feature.volume;

import android.content.Context;
import android.media.AudioManager;

import app.core.StringCrypto;

public class VolumeController {
    /**
     * Only getMaxVolume reads streamType. Every setStreamVolume call passes flags, so the system
     * plays its feedback sound on each change.
     */
    public int streamType = AudioManager.STREAM_MUSIC;
    public int flags = AudioManager.FLAG_PLAY_SOUND;
    public AudioManager audioManager;

    public VolumeController(Context context) {
        audioManager = (AudioManager) context.getSystemService(StringCrypto.decrypt(""));
    }

    public int getVolumePercent() {
        // The music level is divided by the maximum of streamType, so the percentage is correct
        // only while streamType stays STREAM_MUSIC. Integer division truncates: level 7 of 15
        // gives 700 / 15 = 46.
        return (getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / getMaxVolume();
    }

    public int getStreamVolume(int stream) {
        return audioManager.getStreamVolume(stream);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    public void setVolumesToSixtyPercent() {
        setStreamVolumePercent(AudioManager.STREAM_MUSIC, 60);
        setStreamVolumePercent(AudioManager.STREAM_ALARM, 60);
        setStreamVolumePercent(AudioManager.STREAM_RING, 60);
    }

    public void setVolumesToMax() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        setStreamVolumePercent(AudioManager.STREAM_MUSIC, 100);
        setStreamVolumePercent(AudioManager.STREAM_ALARM, 100);
        setStreamVolumePercent(AudioManager.STREAM_RING, 100);
    }

    public void setStreamVolumePercent(int stream, int percent) {
        // scaled and clamped to the stream's own maximum, which differs between streams
        int max = audioManager.getStreamMaxVolume(stream);
        // Rounding up means a small nonzero percentage never lands on level 0. For example, a
        // maximum of 7 at 60 percent gives ceil(4.2) = 5.
        int newLevel = (int) Math.ceil(max * percent * 0.01);
        // The clamp keeps the level within 0..max even for percentages outside 0..100, so 150
        // gives max and -20 gives 0.
        newLevel = Math.min(Math.max(newLevel, 0), max);
        audioManager.setStreamVolume(stream, newLevel, flags);
    }
}
