package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 模块中文名：NC控制调整户室面积明细
 * 模块代码：AdjustRoomAreaLine
 * 主键：foid
 * 模块描述：Domain实现类
 **/
public class AdjustRoomAreaLineDomain extends BfpDomain implements IAdjustRoomAreaLineDomain {

}
