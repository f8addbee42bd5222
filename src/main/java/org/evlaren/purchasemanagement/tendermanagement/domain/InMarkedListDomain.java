package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 标书单列 Domain 实现
 * 
 * Comments: 标书单列 Domain 实现
 */
public class InMarkedListDomain extends BfpDomain  implements IInMarkedListDomain {

}
