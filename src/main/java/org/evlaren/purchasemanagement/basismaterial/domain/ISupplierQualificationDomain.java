package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * 供应分类基础资料
 *
 */
public interface ISupplierQualificationDomain extends ITreeBasicDataDomain {

}
