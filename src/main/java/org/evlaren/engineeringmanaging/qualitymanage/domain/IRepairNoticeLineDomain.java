package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 *
 * <b>概    述:</b> 维修通知单 Domain接口
 * <p>
 */
public  interface IRepairNoticeLineDomain  extends IBfpDomain 
{
}
