// Stand-in for PictureSelector's LocalMedia (stubs/): one picked picture, by its file path and those of its cropped and compressed copies.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String realPath;
    private String cutPath;
    private String compressPath;

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
