package org.evlaren.newoperationmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * -------------------------------------------------
 * 功能说明: 数字化运营管理--员工/项目--基础数据设置--项目指标分类树DOMAIN
 * -------------------------------------------------
 */
public interface IOperationTargetClassifyDomain extends IGeneralBasicDataDomain {

}
