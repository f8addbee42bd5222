package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 各部门项目投资指标下达(ProjectInvestmentIndex)domain接口类
 */
public interface IProjectInvestmentIndexDomain extends IPHdVoucherDomain {


}
