package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 采购设置
 *
 */
public interface IPurchaseSettingDomain extends IHdBasicDataDomain {



}
