package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 模块名称：NC控制代理费调整明细
 * 模块代码：AgentSettlementLine
 * 主键：foid
 * 模块描述：Domain实现类
 **/
public class AgentSettlementLineDomain extends BfpDomain implements
    IAgentSettlementLineDomain {

}
