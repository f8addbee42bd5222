package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 经营测算
 *
 */
public interface IOperatingMeasureDomain extends IHdVoucherDomain {

}
