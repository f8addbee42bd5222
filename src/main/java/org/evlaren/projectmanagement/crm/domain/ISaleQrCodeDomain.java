package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * <p>
 * Title:销售二维码
 * </p>
 * <p>
 * Description:注释，销售二维码
 * </p>
 */
public abstract interface ISaleQrCodeDomain extends IPHdVoucherDomain
{

}
