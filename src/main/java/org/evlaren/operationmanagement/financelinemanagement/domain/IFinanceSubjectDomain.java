/*
 * Adds no members; FinanceSubjectDomain implements it through GeneralBasicDataDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IFinanceSubjectDomain extends IGeneralBasicDataDomain {
}
