package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 项目计划执行反馈(ProjectPlanExecuteFeedBack)domain接口类
 */
public interface IProjectPlanExecuteFeedBackDomain extends IPVoucherWithAttachmentDomain {


}
