/*
 * Serializable holder of two int codes, status and paperStatus, read through getters and 0 unless
 * filled.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * Description:流程状态
 */
public class FlowStatus implements Serializable {

    private int status;
    private int paperStatus;

    public int getStatus() {
        return status;
    }

    public int getPaperStatus() {
        return paperStatus;
    }
}
