/*
 * Plain holder for one help-center article: its content, title, short sketch, problem class id and
 * name, problem type and creation time. It is not observable, so any view showing it must be
 * refreshed by hand after a change. It has the same fields as HelpCenterItemBean but no toString,
 * so logging it shows only the default identity text.
 */
package com.elrivia.zysmartbulter.net.bean;

public class HelpCenterDetailBean {

    private String contentInfo;
    /**
     * Boxed, so it stays null when no value was set rather than defaulting to 0.
     */
    private Long createTime;
    private String id;
    private String problemClassId;
    private String problemClassName;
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
}
