package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 模块名称：定金退款分录
 * 模块代码：BookingVoucherLine
 * 主键：foid
 * 模块描述：定金退款分录Domain实现类
 **/
public class BookingVoucherLineDomain extends BfpDomain implements
    IBookingVoucherLineDomain {

}
