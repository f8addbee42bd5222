package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 业务部门年度工作计划分解单 IMain逻辑接口.
 */
public interface IBusinessPlanResolveMain extends IVoucherWithAttachmentMain {

}
