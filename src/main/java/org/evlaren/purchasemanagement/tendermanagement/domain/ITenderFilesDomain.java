package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 在线投标-争议答疑及变更公式（专家） Domain 接口
 * 
 * Comments: 在线投标-争议答疑及变更公式（专家） Domain 接口
 */
public interface ITenderFilesDomain extends IPHdVoucherDomain {

}
