package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 历史信息（供应商资质预审） Domain 接口
 * 
 * Comments: 历史信息（供应商资质预审） Domain 接口
 */
public interface ISupplierQualificationPredictLineDomain extends IBfpDomain {

}
