/*
 * Declares no members beyond those of IGeneralBasicDataDomain.
 */
package org.evlaren.financemanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ICashflowItemsDomain extends IGeneralBasicDataDomain {

}
