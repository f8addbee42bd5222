/*
 * Extends the general basic-data domain contract with one lookup that returns address book entries
 * for a given type id.
 */
package org.evlaren.officesystem.personaloffice.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IAddressbookDomain extends IGeneralBasicDataDomain {
    public Collection findByAddressBook(String addressTypeId) throws BfpException;
}
