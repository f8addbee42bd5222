/*
 * Adds no members of its own; all behaviour comes from GeneralBasicDataDomain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class FinanceSubjectDomain extends GeneralBasicDataDomain implements IFinanceSubjectDomain {
}
