package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 楼盘销售计划附件行
 */
public interface ISalePlanFilesLineDomain extends IBfpDomain{
}
