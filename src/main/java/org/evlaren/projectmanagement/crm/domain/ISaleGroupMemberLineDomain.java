package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title:销售组成员</p>
 * <p>Description:注释，销售组成员</p>
 */
public abstract interface ISaleGroupMemberLineDomain extends IBfpDomain
{

}
