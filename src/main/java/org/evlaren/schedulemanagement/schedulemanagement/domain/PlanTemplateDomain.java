package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/** 
 * 计划模板域类
 */
public class PlanTemplateDomain extends PVoucherWithAttachmentDomain implements IPlanTemplateDomain {
}
