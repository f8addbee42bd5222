package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 项目通报资料填写(ProjectAuditDataFill)domain接口类
 */
public interface IProjectAuditDataFillDomain extends IPHdVoucherDomain {


}
