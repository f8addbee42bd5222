package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.AgentSettlementLineVO;
import org.evlaren.crm.sale.vo.AgentSettlementVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;

/**
 * 模块名称：NC控制代理费调整
 * 模块代码：AgentSettlement
 * 主键：foid
 * 模块描述：Domain实现类
 **/
public class AgentSettlementDomain extends PHdVoucherDomain implements
    IAgentSettlementDomain {

  @Override
  protected void beforeSave(IVoucherVO voucherVO) throws BfpException {

    AgentSettlementVO vo = (AgentSettlementVO) voucherVO;
    if (vo.getAgentSettlementLine() != null) {
      Iterator it = vo.getAgentSettlementLine().iterator();
      while (it.hasNext()) {
        AgentSettlementLineVO line = (AgentSettlementLineVO) it.next();
        // 跳过已删除的明细
        if (line.getOprStatus() != 3) {
          if(line.getCumAmount().compareTo(line.getYagentAmount())>0){
            throw new BfpException("累计结款不能大于应结代理费,请核实!");
          }
        }
      }
    }

    super.beforeSave(voucherVO);
  }

  @Override
  public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    super.writeValidate(valueObject);
    AgentSettlementVO vo = (AgentSettlementVO) valueObject;
    if (vo.getAgentSettlementLine() != null) {
      Iterator it = vo.getAgentSettlementLine().iterator();
      while (it.hasNext()) {//累计代理费区分调整或者返还的情况
        AgentSettlementLineVO line = (AgentSettlementLineVO) it.next();
        if (line.getSubscribeV() != null && line.isControls() == false && line.getOrBack()==2) {
          getBfpDao().updatePropertiesByPrimaryKey(
              new SubscribeVVO().getMClassValueObjectCode(),
              new String[]{"yagentAmount", "controlAmount"},
              new Object[]{line.getYagentAmount(), line.getControlAmount()},
              line.getSubscribeV().getOid());
        }
      }
    }
  }

  @Override
  public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
    super.unWriteValidate(valueObject);
    //反写累计代理费
    AgentSettlementVO vo = (AgentSettlementVO) valueObject;
    if (vo.getAgentSettlementLine() != null) {
      Iterator it = vo.getAgentSettlementLine().iterator();
      while (it.hasNext()) {
        AgentSettlementLineVO line = (AgentSettlementLineVO) it.next();
        if (line.getSubscribeV() != null && line.isControls() == false && line.getOrBack()==2) {//查最后一条累计结款单，赋值
          String sql = new StringBuilder(
              " select top 1 isnull(anLine.fyagentAmount,0.00) yagentAmount,isnull(anLine.fcontrolAmount,0.00) controlAmount from TAgentSettlementLine anLine")
              .append(" left join TAgentSettlement an on an.foid=anLine.fparent")
              .append(
                  " where anLine.fcontrols=0 and anLine.forBack=2 and an.fstatus in (2,3) and an.fproject='")
              .append(vo.getProject().getOid()).append("' ")
              .append(" and an.fproviderDirectory='").append(
                  vo.getProviderDirectory().getOid()).append("'")
              .append(" and anLine.fsubscribeV='").append(
                  line.getSubscribeV().getOid()).append("'")
              .append(" and an.foid <> '").append(vo.getOid()).append("'")
              .append(" order by an.fvoucherDate desc ").toString();

          List list = getBfpDao().findBySQL(sql, true);
          if(list==null || list.size()==0){
            continue;
          }
          Map map = (Map) list.get(0);
          BigDecimal yagentAmount =(BigDecimal)map.get("yagentAmount") ;
          BigDecimal controlAmount = (BigDecimal)map.get("controlAmount") ;
          getBfpDao().updatePropertiesByPrimaryKey(
              new SubscribeVVO().getMClassValueObjectCode(),
              new String[]{"yagentAmount", "controlAmount"},
              new Object[]{yagentAmount, controlAmount},
              line.getSubscribeV().getOid());
        }
      }
    }
  }
}
