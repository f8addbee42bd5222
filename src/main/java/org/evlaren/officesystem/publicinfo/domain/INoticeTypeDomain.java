/*
 * Adds no methods to the general basic-data domain interface.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface INoticeTypeDomain extends IGeneralBasicDataDomain {

}
