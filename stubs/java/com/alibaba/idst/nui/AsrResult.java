// Stand-in for Aliyun NUI speech SDK (stubs/): a recognition result, JSON text as the cloud recogniser sends it.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
