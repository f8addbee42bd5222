package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 测算方案
 *
 */
public interface IMeasureSchemeDomain  extends IHdVoucherDomain {

}
