/*
 * Thrown when the register code recomputed from a license's fields differs from the stored one.
 */
package com.fennorex.ris.license;

import org.evlaren.core.exception.BfpException;

public class LicenseInValidException extends BfpException implements ILicenseException{

    public LicenseInValidException(){
        super(LICENSEINVALID);
    }

    public LicenseInValidException(String errorMsg){
        super(errorMsg);
    }
}
