package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

/**
 * <p>描述: 论坛回复领域模型接口类</p>
 */
public interface IBbsPostingDomain extends IGeneralHdDomain {

}
