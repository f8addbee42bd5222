package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

/**
 * 供应分类基础资料
 *如：电动工具、计算机网络产品、消费电子产品等
 */
public class SupplierQualificationDomain extends TreeBasicDataDomain implements ISupplierQualificationDomain {

}
