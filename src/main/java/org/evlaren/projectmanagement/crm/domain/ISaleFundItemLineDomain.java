package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * Title:客户资金项线
 * </p>
 * <p>
 * Description:注释，客户资金项线
 * </p>
 */
public abstract interface ISaleFundItemLineDomain extends IBfpDomain
{

}
