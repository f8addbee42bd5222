package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 项目实际计划维护(ProjectRealPlan)domain接口类
 */
public interface IProjectRealPlanDomain extends IPHdVoucherDomain {


}
