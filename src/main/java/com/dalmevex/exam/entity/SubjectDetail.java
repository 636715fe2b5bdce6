/*
 * One collected question: its eqId, the libId and libName of its library, a type code, its content
 * and a creation time kept as a string.
 */
package com.dalmevex.exam.entity;

/**
 * Description:收藏试题
 */
public class SubjectDetail {

    private int eqId;
    private int libId;
    private String libName;
    private int type;
    private String content;
    private String createTime;

    public int getEqId() {
        return eqId;
    }

    public int getLibId() {
        return libId;
    }

    public String getLibName() {
        return libName;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
