/*
 * A single shared wrapper for playing music tracks and sound effects. The haveSound switch mutes
 * only effects; the music methods play regardless of it.
 */
package com.daltemex.tjhalloweengame.utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioManager {

    public static final AudioManager instance =
            new AudioManager();
    private boolean haveSound;

    public AudioManager() {
        haveSound = true;
    }

    public static AudioManager getInstance() {
        return instance;
    }

    /**
     * Loops by default; the two-argument form lets a track play once instead.
     */
    public Music play(Music music) {
        music.setLooping(true);
        music.play();
        return music;
    }

    public Music play(Music music, boolean isLop) {
        music.setLooping(isLop);
        music.play();
        return music;
    }

    /**
     * Pausing or stopping is skipped when the track is not currently playing.
     */
    public void pauseMusic(Music music) {

        if (music.isPlaying()) {
            music.pause();

        }
    }

    public void stopMusic(Music music) {

        if (music.isPlaying()) {
            music.stop();
        }
    }

    /**
     * A chain that fills in defaults one step at a time, volume 1, then pitch 1, then pan 0, and
     * ends in the four-argument play.
     */
    public void playSound(Sound sound) {
        play(sound, 1);
    }

    public void play(Sound sound, float volume) {
        play(sound, volume, 1);
    }

    public void play(Sound sound, float volume, float pitch) {
        play(sound, volume, pitch, 0);
    }

    public void play(Sound sound, float volume, float pitch, float pan) {
        // With effects switched off, the call returns before touching the sound, so nothing is
        // heard.
        if (!haveSound)
            return;
        sound.play(volume, pitch, pan);
    }

    public boolean isHaveSound() {
        return haveSound;
    }

    public void setHaveSound(boolean haveSound) {
        this.haveSound = haveSound;
    }

}
