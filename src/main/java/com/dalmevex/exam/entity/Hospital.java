/*
 * An id paired with a hospital name string, both read-only.
 */
package com.dalmevex.exam.entity;

/**
 * Description:医院
 */
public class Hospital {

    private int id;
    private String hospital;

    public int getId() {
        return id;
    }

    public String getHospital() {
        return hospital;
    }
}
