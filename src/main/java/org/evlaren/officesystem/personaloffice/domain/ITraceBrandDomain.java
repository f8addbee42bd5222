/*
 * Adds to IGeneralBasicDataDomain a lookup of TraceBrandVO records by staff oid, which
 * TraceBrandDomain implements.
 */
package org.evlaren.officesystem.personaloffice.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ITraceBrandDomain extends IGeneralBasicDataDomain {
    List findTraceBrandByStaff(String staffOid) throws BfpException;
    
}
