package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目执行部门 Domain 接口
 * 
 * Comments: 项目执行部门 Domain 接口
 */
public interface ITenderDepartmentListDomain extends IBfpDomain {

}
