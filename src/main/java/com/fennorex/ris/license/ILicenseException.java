/*
 * Shared default messages that the three license exception classes pass to their base constructor.
 */
package com.fennorex.ris.license;

public interface ILicenseException{

    static final String LICENSEFILENOTFOUND = "license文件未找到!";
    static final String LICENSEINVALID = "非法的License文件！";
    static final String LICENSEEXPRIED = "License已经过期，请重新申请!";
}
