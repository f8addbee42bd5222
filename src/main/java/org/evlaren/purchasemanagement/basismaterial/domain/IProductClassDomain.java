package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * 供应分类
 *
 */
public interface IProductClassDomain extends ITreeBasicDataDomain {

}
