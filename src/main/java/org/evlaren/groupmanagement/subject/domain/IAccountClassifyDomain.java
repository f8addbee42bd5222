/*
 * Contract for the account-classification domain, adding findAllExceptCompany to the generic
 * basic-data operations.
 */
package org.evlaren.groupmanagement.subject.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IAccountClassifyDomain extends IGeneralBasicDataDomain {
   public List findAllExceptCompany() throws BfpException;
}
