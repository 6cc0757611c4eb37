/*
 * Holds one help-center list entry with the same fields as HelpCenterDetailBean: content, title,
 * sketch, problem class id and name, problem type and creation time. Like the detail bean it sends
 * no change notification. It adds a toString for logging.
 */
package com.elrivia.zysmartbulter.net.bean;

public class HelpCenterItemBean {

    private String contentInfo;
    private Long createTime;
    private String id;
    private String problemClassId;
    private String problemClassName;
    /**
     * Boxed, so a missing type reads as null and must be checked before unboxing.
     */
    private Integer problemType;
    private String sketch;
    private String title;

    public String getContentInfo() {
        return contentInfo;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getProblemClassId() {
        return problemClassId;
    }

    public String getProblemClassName() {
        return problemClassName;
    }

    public Integer getProblemType() {
        return problemType;
    }

    public String getSketch() {
        return sketch;
    }

    public String getTitle() {
        return title;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProblemClassId(String problemClassId) {
        this.problemClassId = problemClassId;
    }

    public void setProblemClassName(String problemClassName) {
        this.problemClassName = problemClassName;
    }

    public void setProblemType(Integer problemType) {
        this.problemType = problemType;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The printed label is HelpCenterTitleBean, so search logs for that text. problemClassId is
     * printed without quotes while the other string fields are quoted.
     */
    @Override
    public String toString() {
        return "HelpCenterTitleBean{" +
                "contentInfo='" + contentInfo + '\'' +
                ", createTime=" + createTime +
                ", id='" + id + '\'' +
                ", problemClassId=" + problemClassId +
                ", problemClassName='" + problemClassName + '\'' +
                ", problemType=" + problemType +
                ", sketch='" + sketch + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

}
