/*
 * Carries one app update package: minimum and newest versions in string and integer form, download
 * address, size, description and type, with plain getters and setters. It is Serializable, so it
 * can travel in an Android Bundle or Intent extra.
 */
package com.dalmevex.exam.entity;

import java.io.Serializable;

public class AppUpdatePackageBean implements Serializable {
    private String minVersion;//最小版本号
    private String newVersion;//最新的版本号
    private String apkUrl;//文件下载地址
    private int aupId;
    private String updateDescription;//更新描述
    /**
     * Integer twin of minVersion; integers order numerically, whereas as strings "10" would sort
     * before "9".
     */
    private int minversionInt;//最小版本号
    private int appType;
    /**
     * Integer twin of newVersion; each setter changes only its own field, so the string and
     * integer forms stay in step only if both are set.
     */
    private int newVersionInt;//最新的版本号
    /**
     * An int, so sizes above 2147483647 cannot be held.
     */
    private int apkSize;//大小
    /**
     * Defaults to false when never set.
     */
    private boolean validFlag;

    public int getApkSize() {
        return apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getAppType() {
        return appType;
    }

    public int getAupId() {
        return aupId;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public int getMinversionInt() {
        return minversionInt;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public int getNewVersionInt() {
        return newVersionInt;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public boolean isValidFlag() {
        return validFlag;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAupId(int aupId) {
        this.aupId = aupId;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setMinversionInt(int minversionInt) {
        this.minversionInt = minversionInt;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setNewVersionInt(int newVersionInt) {
        this.newVersionInt = newVersionInt;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public void setValidFlag(boolean validFlag) {
        this.validFlag = validFlag;
    }
}
