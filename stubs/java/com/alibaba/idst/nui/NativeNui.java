// Stand-in for Aliyun NUI speech SDK (stubs/): no native engine; the host is the microphone and the cloud recogniser (speak(text), the level read from the app's recorder) and the listener (takeSpoken()).
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One engine holds each callback: initialize and tts_initialize store them, startDialog makes this
 * engine the one that speak() feeds, stopDialog reports everything heard as the final result, and
 * startTts records the text and hands silent PCM to the TTS callback on its own thread.
 */
public class NativeNui {
    private static final int ERR_NOT_INITIALIZED = 240011;
    private static final int ERR_ILLEGAL_PARAM = 240003;
    private static final NativeNui INSTANCE = new NativeNui();
    /** The engine whose dialog is open: the host's words go to it. */
    private static volatile NativeNui listening;
    private static final List<String> spoken = new ArrayList<>();

    private INativeNuiCallback asrCallback;
    private INativeTtsCallback ttsCallback;
    private final Map<String, String> ttsParams = new HashMap<>();
    private final StringBuilder heard = new StringBuilder();

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    public static NativeNui GetInstance() {
        return INSTANCE;
    }

    public String GetVersion() {
        return "stand-in";
    }

    /** Host: words said to the microphone during an open dialog; false when no dialog listens. */
    public static boolean speak(String text) {
        NativeNui nui = listening;
        if (nui == null) return false;
        nui.hear(text);
        return true;
    }

    /** Host: the texts the app has had synthesised since the last call. */
    public static List<String> takeSpoken() {
        synchronized (spoken) {
            List<String> out = new ArrayList<>(spoken);
            spoken.clear();
            return out;
        }
    }

    /**
     * params, level and saveLog are ignored in this stub; any non-null callback and params
     * succeed, with no native engine to set up.
     */
    public synchronized int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        if (callback == null || params == null) return ERR_ILLEGAL_PARAM;
        asrCallback = callback;
        return 0;
    }

    /**
     * The parameters are ignored in this stub; only whether initialize ran decides the result.
     */
    public synchronized int setParams(String params) {
        return asrCallback == null ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int startDialog(Constants.VadMode mode, String params) {
        if (asrCallback == null) return ERR_NOT_INITIALIZED;
        heard.setLength(0);
        listening = this;
        asrCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        asrCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_VAD_START, 0, 0, null, null);
        return 0;
    }

    private synchronized void hear(String text) {
        if (listening != this || asrCallback == null) return;
        heard.append(text);
        byte[] pcm = new byte[2560];
        // The app's audio only sets the level; the text comes from speak(), not from recognising
        // that PCM.
        asrCallback.onNuiAudioRMSChanged(rmsDb(pcm, asrCallback.onNuiNeedAudioData(pcm, pcm.length)));
        asrCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null, result("RecognitionResultChanged"));
    }

    /** The level of 16-bit PCM in dB below full scale, -160 (silence) to 0. */
    private static float rmsDb(byte[] pcm, int len) {
        double sum = 0;
        int n = Math.max(0, len) / 2;
        for (int i = 0; i < n; i++) {
            double v = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8)) / 32768.0;
            sum += v * v;
        }
        return n == 0 || sum == 0 ? -160f : (float) Math.max(-160, 10 * Math.log10(sum / n));
    }

    /** Push-to-talk ends: the final result carries everything heard since startDialog. */
    public synchronized int stopDialog() {
        if (!endDialog()) return 0;
        asrCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_VAD_END, 0, 0, null, null);
        asrCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, result("RecognitionCompleted"));
        return 0;
    }

    public synchronized int cancelDialog() {
        endDialog();
        return 0;
    }

    private boolean endDialog() {
        if (listening != this || asrCallback == null) return false;
        listening = null;
        asrCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        return true;
    }

    public synchronized int release() {
        endDialog();
        if (asrCallback != null) asrCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        asrCallback = null;
        return 0;
    }

    private AsrResult result(String name) {
        try {
            JSONObject header = new JSONObject().put("namespace", "SpeechRecognizer").put("name", name).put("status", 20000000);
            JSONObject payload = new JSONObject().put("result", heard.toString());
            return new AsrResult(new JSONObject().put("header", header).put("payload", payload).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized int tts_initialize(INativeTtsCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        if (callback == null || params == null) return ERR_ILLEGAL_PARAM;
        ttsCallback = callback;
        return 0;
    }

    public synchronized int setparamTts(String key, String value) {
        ttsParams.put(key, value);
        return 0;
    }

    public synchronized String getparamTts(String key) {
        return ttsParams.get(key);
    }

    public int getUtf8CharsNum(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    /** Synthesises on a worker thread like the SDK: start, the voice's PCM (silence, 0.2 s a character), end. */
    public synchronized int startTts(String priority, String taskId, String text) {
        INativeTtsCallback callback = ttsCallback;
        if (callback == null) return ERR_NOT_INITIALIZED;
        synchronized (spoken) {
            spoken.add(text);
        }
        String rate = ttsParams.get("sample_rate");
        int bytes = (rate == null ? 16000 : Integer.parseInt(rate)) * 2 / 5 * getUtf8CharsNum(text);
        new Thread(() -> {
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
            // The audio is all zeros here, not synthesised speech.
            callback.onTtsDataCallback("", 0, new byte[bytes]);
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
        }, "nui-tts").start();
        return 0;
    }

    public synchronized int tts_release() {
        ttsCallback = null;
        return 0;
    }
}
