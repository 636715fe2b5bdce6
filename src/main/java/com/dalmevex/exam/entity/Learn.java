package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * Description:学习记录
 */
public class Learn implements Serializable {

}
