package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

/**
 * 计划管理体系计划设置(PlanManageSystemSet)domain接口类
 */
public interface IPlanManageSystemSetDomain extends IPHdBasicDataDomain {


}
