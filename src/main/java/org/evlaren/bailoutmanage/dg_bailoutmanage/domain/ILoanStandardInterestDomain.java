/*
 * Extends the general data contract with findLoanOrderDate, a lookup of loan standard interest
 * records by credit time limit.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface ILoanStandardInterestDomain extends IGeneralDataDomain {

   public Collection findLoanOrderDate(short credittime)throws BfpException;

}
