package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>title:成本科目商品房信息域对象处理类</p>
 * <p>description:该类的主要功能是处理成本科目（施工图预算）中的房间信息</p>.
 */

public class CostSubjectProductLineDomain extends BfpDomain implements ICostSubjectProductLineDomain{
    
}
