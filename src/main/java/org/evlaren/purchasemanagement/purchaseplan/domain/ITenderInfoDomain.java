package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 描述：
 * 招标信息
 * </P>
 *
 */
public interface ITenderInfoDomain extends IBfpDomain {
}
