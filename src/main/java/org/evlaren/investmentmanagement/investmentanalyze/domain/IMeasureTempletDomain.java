package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 测算统计科目
 *
 */
public interface IMeasureTempletDomain extends IHdBasicDataDomain {

}
