/*
 * Holds a response envelope of code, message, logo and a payload kept as a Gson JsonElement, so
 * the data may be any JSON shape.
 */
package com.dalmevex.exam.bean;

import com.google.gson.JsonElement;

public class ResultBean {
    private int code;//响应编码
    private String message;//提示信息
    private String logo;
    private JsonElement data;//返回数据

    public int getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }

    public String getLogo() {
        return logo;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints code, message and data only; logo is left out.
     */
    @Override
    public String toString() {
        return "ResultBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
