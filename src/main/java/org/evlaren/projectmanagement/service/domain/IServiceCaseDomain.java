package org.evlaren.projectmanagement.service.domain;

import com.fennorex.ris.core.domain.IPGeneralDataWithAttachmentDomain;

/**
 * 服务案件 --关联业务对象 案件编号 案件名称 案件日期 供防:客户 案件等级 案件类型 案件发生区域：片区、小区、楼层、房间 案件状态 案件描述 相关人员/相关房间
 * 申办人、责任人、接待人、下一步落实、主办交办人、承办人 交办期限 / 承办事项 涉及事宜 / 承办情况
 * 
 */
public interface IServiceCaseDomain extends IPGeneralDataWithAttachmentDomain {

}
