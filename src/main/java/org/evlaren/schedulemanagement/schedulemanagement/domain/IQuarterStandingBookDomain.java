package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 季度台账(QuarterStandingBook)domain接口类
 */
public interface IQuarterStandingBookDomain extends IHdVoucherDomain {


}
