// Stand-in for Aliyun NUI speech SDK (stubs/): the SDK's event, state and mode enums the app uses.
package com.alibaba.idst.nui;

public class Constants {
    public enum NuiEvent { EVENT_VAD_START, EVENT_VAD_END, EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_ASR_ERROR, EVENT_MIC_ERROR }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiVprEvent { }

    public enum VadMode { TYPE_P2T }

    public enum LogLevel { LOG_LEVEL_VERBOSE }

    public enum ModeType { MODE_TTS }
}
