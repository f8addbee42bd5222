package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 地产发展商调查表附件行
 */
public interface IMarketQuestionnaireFilesLineDomain extends IBfpDomain{

}
