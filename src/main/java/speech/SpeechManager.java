/*
 * Builds JSON parameter strings and initializes two NativeNui engines, one for speech recognition
 * and one for text-to-speech, both held on a lazily created singleton. Each init call resolves the
 * model workspace, makes a debug folder in the external cache, copies SDK assets, reuses or
 * creates its engine, then initializes it with the caller's token and callback. A zero result
 * returns the engine; any other code is logged and yields null.
 */
package speech;

import android.content.Context;
import android.os.Build;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.JsonObject;
import com.elrivia.zysmartbulter.util.AppLogger;
import com.elrivia.zysmartbulter.util.CommUtil;

import java.io.File;
import java.util.Objects;

public class SpeechManager {

    /**
     * Recognition engine, created on the first initAsr call and reused, but re-initialized, on
     * every later call.
     */
    private NativeNui asrEngine;
    /**
     * Text-to-speech engine built in TTS mode, with the same create-once, initialize-each-call
     * pattern as asrEngine.
     */
    private NativeNui ttsEngine;
    private static SpeechManager instance;

    /**
     * Serializes recognition settings for NativeNui.initialize: caller token, Build.SERIAL as
     * device id, model path as workspace, 16000 Hz opus audio, and WAV saving into saveFilePath.
     */
    private String buildAsrParams(String accessToken, String modelPath, String saveFilePath) {
        JsonObject params = new JsonObject();
        params.addProperty("app_key", "YOUR_APP_KEY");
        params.addProperty("token", accessToken);
        params.addProperty("device_id", Build.SERIAL);
        params.addProperty("url", "wss://nls-gateway-cn-shenzhen.aliyuncs.com/ws/v1");
        params.addProperty("workspace", modelPath);
        params.addProperty("sample_rate", "16000");
        params.addProperty("format", "opus");
        params.addProperty("save_wav", "true");
        params.addProperty("debug_path", saveFilePath);
        params.addProperty("service_mode", "4");
        return params.toString();
    }


    /**
     * Creates the shared instance on first call, so both engine fields live on one static object.
     */
    public static SpeechManager getInstance() {
        if (instance == null) {
            instance = new SpeechManager();
        }
        return instance;
    }

    /**
     * Shares the token, device id, endpoint and workspace fields with buildAsrParams, and adds a
     * mode_type entry instead of audio and debug settings.
     */
    private String buildTtsParams(String accessToken, String modelPath, String saveFilePath) {
        JsonObject params = new JsonObject();
        params.addProperty("app_key", "YOUR_APP_KEY");
        params.addProperty("token", accessToken);
        params.addProperty("device_id", Build.SERIAL);
        params.addProperty("url", "wss://nls-gateway-cn-shenzhen.aliyuncs.com/ws/v1");
        params.addProperty("workspace", modelPath);
        params.addProperty("mode_type", "2");
        return params.toString();
    }

    public NativeNui initAsr(Context context, String accessToken, INativeNuiCallback iNativeNuiCallback) {

        String modelPath = CommonUtils.getModelPath(context);
        File externalCacheDir = context.getExternalCacheDir();
        // Throws NullPointerException when no external cache directory is available, before any
        // engine work starts.
        Objects.requireNonNull(externalCacheDir);
        String saveFilePath = externalCacheDir.getAbsolutePath() + "/debug";
        CommUtil.Companion.createDir(saveFilePath);
        CommonUtils.copyAssetsData(context);
        if (asrEngine == null) {
            asrEngine = new NativeNui();
        }
        // Initializes with verbose logging; zero counts as success and any other value is an SDK
        // error code handled below.
        int code = asrEngine.initialize(iNativeNuiCallback, buildAsrParams(accessToken, modelPath, saveFilePath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (code == 0) {
            AppLogger.logAll("aliyun asr setup success.");
            return asrEngine;
        } else {
            // Two codes get a specific explanatory log line; every failure, these included, also
            // logs the generic line with the code and returns null.
            if (code == 144003) {
                AppLogger.logAll("错误信息: token过期或无效, 请检查token是否有效");
            } else if (code == 240003) {
                AppLogger.logAll("错误信息: 初始化参数非法。");
            }
            AppLogger.logAll("aliyun asr setup fail.code=" + code);
            return null;
        }
    }


    public NativeNui initTts(Context context, String accessToken, INativeTtsCallback iNativeTtsCallback) {
        String modelPath = CommonUtils.getModelPath(context);
        File externalCacheDir = context.getExternalCacheDir();
        Objects.requireNonNull(externalCacheDir);
        String saveFilePath = externalCacheDir.getAbsolutePath() + "/debug";
        CommUtil.Companion.createDir(saveFilePath);
        CommonUtils.copyAssetsData(context);
        if (ttsEngine == null) {
            ttsEngine = new NativeNui(Constants.ModeType.MODE_TTS);
        }
        int code = ttsEngine.tts_initialize(iNativeTtsCallback, buildTtsParams(accessToken, modelPath, saveFilePath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

        if (code == 0) {

            // Voice, output sample rate and subtitles are applied only after a successful
            // initialize, and again on each successful call.
            ttsEngine.setparamTts("font_name", "siqi");

            ttsEngine.setparamTts("sample_rate", "16000");

            ttsEngine.setparamTts("enable_subtitle", "1");

            return ttsEngine;
        } else {
            // Same failure handling as initAsr: an optional specific message, then the generic
            // line with the code, then a null return.
            if (code == 144003) {
                AppLogger.logAll("错误信息: token过期或无效, 请检查token是否有效");
            } else if (code == 240003) {
                AppLogger.logAll("错误信息: 初始化参数非法。");
            }
            AppLogger.logAll("aliyun asr setup fail.code=" + code);
            return null;
        }
    }
}
