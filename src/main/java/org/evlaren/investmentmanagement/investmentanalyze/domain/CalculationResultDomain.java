/*
 * Implements the calculation-result contract on GeneralVoucherDomain and adds no fields or
 * methods.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.GeneralVoucherDomain;

public class CalculationResultDomain extends GeneralVoucherDomain implements ICalculationResultDomain{

}
