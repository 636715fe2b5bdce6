/*
 * Serializable holder of a single ftId, read through its getter.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * Description:正式考试/补考
 */
public class Formal implements Serializable {

    private int ftId;

    public int getFtId() {
        return ftId;
    }
}
