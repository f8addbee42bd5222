/*
 * Thrown when license.dat is absent or cannot be read or decrypted, and also when saving it fails.
 */
package com.fennorex.ris.license;

import org.evlaren.core.exception.BfpException;

public class LicenseFileNotFoundException extends BfpException implements ILicenseException{

    public LicenseFileNotFoundException(){
        super(LICENSEFILENOTFOUND);
    }

    public LicenseFileNotFoundException(String errorMsg){
        super(errorMsg);
    }
}
