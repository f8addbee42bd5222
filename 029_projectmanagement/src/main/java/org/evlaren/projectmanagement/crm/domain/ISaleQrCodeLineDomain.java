package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * Title:销售二维码线
 * </p>
 * <p>
 * Description:注释，销售二维码线
 * </p>
 */

public abstract interface ISaleQrCodeLineDomain extends IBfpDomain
{

}
