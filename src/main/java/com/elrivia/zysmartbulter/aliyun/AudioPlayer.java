/*
 * Streams queued 16-bit mono PCM chunks into an AudioTrack from one background thread. Callers
 * push chunks with writeData and drive play, pause, stop and release under the object's lock,
 * while writeLoop reads the volatile flags without that lock and polls the shared queue. play
 * builds the track and starts the writer thread the first time it is called. finishSend(true) lets
 * the writer stop the track and report playOver once the queue runs dry.
 */
package com.elrivia.zysmartbulter.aliyun;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import speech.PlaybackListener;

/**
 * Plays the 16-bit mono PCM chunks handed to writeData through an AudioTrack, fed by one writer
 * thread. After finishSend(true), once every queued chunk is written, playback stops and the
 * listener's playOver runs (on the writer thread).
 */
public class AudioPlayer {
    private final PlaybackListener listener;
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private int sampleRate = 16000;
    private AudioTrack track;
    private Thread writer;
    private volatile boolean playing;
    private volatile boolean finished;
    private volatile boolean released;

    public AudioPlayer(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Passing the current rate does nothing; a new rate drops the existing track so that the next
     * play() builds one at that rate.
     */
    public synchronized void setSampleRate(int sampleRate) {
        if (this.sampleRate == sampleRate) return;
        this.sampleRate = sampleRate;
        if (track != null) {
            track.release();
            track = null;
        }
    }

    public void writeData(byte[] data) {
        queue.offer(data);
    }

    public void finishSend(boolean finish) {
        finished = finish;
    }

    public synchronized void play() {
        if (released || playing) return;
        if (track == null) {
            // The buffer is at least 2560 bytes: a minimum of 1280 gives 2560, and 4096 stays
            // 4096. A negative error code from getMinBufferSize also yields 2560.
            int size = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2560), AudioTrack.MODE_STREAM);
        }
        track.play();
        playing = true;
        // The writer thread keeps running through pause and stop, and release ends it, so later
        // play() calls reuse the same thread.
        if (writer == null) {
            writer = new Thread(this::writeLoop, "AudioPlayer");
            writer.start();
        }
        listener.playStart();
    }

    public synchronized void pause() {
        playing = false;
        if (track != null) track.pause();
    }

    /**
     * This clears pending chunks and the finish mark. pause plus flush drops audio already inside
     * the track, so none of it plays after the next play().
     */
    public synchronized void stop() {
        playing = false;
        finished = false;
        queue.clear();
        if (track != null) {
            track.pause();
            track.flush();
            track.stop();
        }
    }

    public synchronized void release() {
        stop();
        released = true;
        // The interrupt wakes the writer from its sleep or poll, so the loop exits through
        // InterruptedException without waiting for its next check of released.
        if (writer != null) writer.interrupt();
        if (track != null) {
            track.release();
            track = null;
        }
    }

    private void writeLoop() {
        try {
            while (!released) {
                if (!playing) {
                    Thread.sleep(10);
                    continue;
                }
                byte[] chunk = queue.poll(20, TimeUnit.MILLISECONDS);
                AudioTrack t = track;
                if (chunk != null && t != null) {
                    t.write(chunk, 0, chunk.length);
                } else if (chunk == null && finished) {
                    synchronized (this) {
                        finished = false;
                        playing = false;
                        if (track != null) track.stop();
                    }
                    listener.playOver();
                }
            }
        } catch (InterruptedException ignored) {
        }
    }
}
