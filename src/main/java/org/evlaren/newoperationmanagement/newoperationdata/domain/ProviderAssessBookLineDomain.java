package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 供应商考核-子表(ProviderAssessBookLine 供应商考核-子表)
 * 运营表域接口实现
 */
public class ProviderAssessBookLineDomain extends BfpDomain implements IProviderAssessBookLineDomain {

}
