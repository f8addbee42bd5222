/*
 * Adds no methods; it types the address book type domain as ITreeBasicDataDomain.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IAddressBookTypeDomain extends ITreeBasicDataDomain {
}
