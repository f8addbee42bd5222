/*
 * Thrown by the license check once the current time is after the license's parsed valid date.
 */
package com.fennorex.ris.license;

import org.evlaren.core.exception.BfpException;

public class LicenseExpriedException extends BfpException implements ILicenseException{

    public LicenseExpriedException(){
        super(LICENSEEXPRIED);
    }

    public LicenseExpriedException(String errorMsg){
        super(errorMsg);
    }
}
