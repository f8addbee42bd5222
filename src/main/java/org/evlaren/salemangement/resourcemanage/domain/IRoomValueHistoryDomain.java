package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * <p>Description: 房源价值线历史记录</p>
 *
 */

public interface IRoomValueHistoryDomain extends IGeneralVoucherDomain {

}
