package com.dalmevex.exam.entity;

import java.io.Serializable;

/**
 * Description:收藏记录
 */
public class Collect implements Serializable {

}
