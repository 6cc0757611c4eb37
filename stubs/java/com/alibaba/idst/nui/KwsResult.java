// Stand-in for Aliyun NUI speech SDK (stubs/): a keyword-spotting result (no keyword spotting here).
package com.alibaba.idst.nui;

public class KwsResult {
}
