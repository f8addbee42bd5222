package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 计划模板(PlanTemplate)domain接口类
 */
public interface IPlanTemplateDomain extends IPVoucherWithAttachmentDomain {


}
