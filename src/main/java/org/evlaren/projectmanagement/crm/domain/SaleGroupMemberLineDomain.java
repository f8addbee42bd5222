package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 销售组业务员行表头实现类
 */
public class SaleGroupMemberLineDomain extends BfpDomain implements ISaleGroupMemberLineDomain 
{
	
}
