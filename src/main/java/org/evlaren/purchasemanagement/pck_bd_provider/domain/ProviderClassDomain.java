package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

/**
 * 供应商分类
 */
public class ProviderClassDomain extends TreeBasicDataDomain implements IProviderClassDomain {

}
