package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 进度参数
 *
 */
public interface IProgressParaDomain extends IBfpDomain {

}
