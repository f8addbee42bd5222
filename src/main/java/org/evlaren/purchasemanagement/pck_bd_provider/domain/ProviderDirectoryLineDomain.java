package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 供应商档案行
 */
public class ProviderDirectoryLineDomain extends BfpDomain implements IProviderDirectoryLineDomain {

}
