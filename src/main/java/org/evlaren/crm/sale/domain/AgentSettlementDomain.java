/*
 * Validates and writes back the agent-fee settlement voucher through its voucher base class's save
 * and write/unwrite hooks, and builds a paged agent-fee report. Before saving, it rejects a
 * voucher if a non-deleted line has more cumulative settlement than its due agent fee. On write,
 * the due fee and control amount of each qualifying line are copied onto the line's subscription.
 * On unwrite, the subscription gets back the amounts from the newest other settlement that matches
 * it. The report puts a correlated settled-sum subquery inside the main subscription query, and
 * both share one ordered parameter list.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.AgentSettlementLineVO;
import org.evlaren.crm.sale.vo.AgentSettlementVO;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.crm.sale.vo.SubscribeVVO;

/**
 * 模块名称：NC控制代理费调整
 * 模块代码：AgentSettlement
 * 主键：foid
 * 模块描述：Domain实现类
 **/
public class AgentSettlementDomain extends PHdVoucherDomain implements
    IAgentSettlementDomain {

  /**
   * The line check runs before super.beforeSave, so an over-settled line stops the save before the
   * base processing starts.
   */
  @Override
  protected void beforeSave(IVoucherVO voucherVO) throws BfpException {

    AgentSettlementVO vo = (AgentSettlementVO) voucherVO;
    if (vo.getAgentSettlementLine() != null) {
      Iterator it = vo.getAgentSettlementLine().iterator();
      while (it.hasNext()) {
        AgentSettlementLineVO line = (AgentSettlementLineVO) it.next();
        // 跳过已删除的明细
        if (line.getOprStatus() != 3) {
          // Example: cumAmount 1200 against yagentAmount 1000 gives compareTo 1 and the save
          // fails, while equal amounts (1000 and 1000) pass.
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
    // Base validation runs first, and the subscription updates follow only if it does not throw.
    super.writeValidate(valueObject);
    AgentSettlementVO vo = (AgentSettlementVO) valueObject;
    if (vo.getAgentSettlementLine() != null) {
      Iterator it = vo.getAgentSettlementLine().iterator();
      while (it.hasNext()) {//累计代理费区分调整或者返还的情况
        AgentSettlementLineVO line = (AgentSettlementLineVO) it.next();
        // Only lines with a subscription, controls false and orBack 2 are written back, which is
        // the same filter unWriteValidate uses, so write and unwrite touch the same subscriptions.
        if (line.getSubscribeV() != null && line.isControls() == false && line.getOrBack()==2) {
          // Only the two named properties of the subscription are updated, found by its primary
          // key, and the rest of the record is left as it was.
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
    // Reverses writeValidate by restoring each qualifying subscription from the latest other
    // settlement rather than by subtracting this voucher's amounts.
    super.unWriteValidate(valueObject);
    //反写累计代理费
    AgentSettlementVO vo = (AgentSettlementVO) valueObject;
    if (vo.getAgentSettlementLine() != null) {
      Iterator it = vo.getAgentSettlementLine().iterator();
      while (it.hasNext()) {
        AgentSettlementLineVO line = (AgentSettlementLineVO) it.next();
        if (line.getSubscribeV() != null && line.isControls() == false && line.getOrBack()==2) {//查最后一条累计结款单，赋值
          // The query filters on the same project, provider directory and subscription, skips this
          // voucher by oid, and takes the top 1 row by voucher date descending, which is the
          // newest. isnull turns missing amounts into 0.00.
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
          // If no earlier settlement is found, the subscription keeps the values this voucher
          // wrote.
          if(list==null || list.size()==0){
            continue;
          }
          // The map keys are the column aliases yagentAmount and controlAmount from the query
          // above.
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

  /**
   * 代理结算报表 (AgentSettlementReportMain): the valid subscriptions of the project with their agent fee
   * as the settlement screen lists them: due (the subscription's yagentAmount), settled (lines of
   * settlements in status 2 or 3, not withheld, returned: orBack 2), still open, the payments collected
   * on the subscription and the settled share in percent. The agent company limits the subscriptions to
   * those sold by its sale groups and the settled lines to its settlements; the settle status keeps the
   * rows unsettled (1), settled (2) or settled in part (3), by the settlement screen's rules.
   */
  public Map findAgentSettlementReport(String project, String building, String roomNo, String cusName, String providerDirectory,
      String settleStatus, int pageSize, int currentPage) throws BfpException {
    // One list holds every bind value. The settled subquery sits in the select list, ahead of the
    // outer where clause, so its values must be added before the outer conditions to keep the
    // placeholders in order.
    List<Object> params = new ArrayList<Object>();
    StringBuilder settled = new StringBuilder("select isnull(sum(anLine.FAMOUNT), 0) from TAGENTSETTLEMENTLINE anLine"
        + " left join TAGENTSETTLEMENT an on an.FOID = anLine.FPARENT where anLine.FSUBSCRIBEV = sub.FOID and an.FSTATUS in (2, 3)"
        + " and anLine.FCONTROLS = 0 and anLine.FORBACK = 2");
    SaleReportQuery.and(settled, params, "an.FPROJECT = ?", project);
    SaleReportQuery.and(settled, params, "an.FPROVIDERDIRECTORY = ?", providerDirectory);
    StringBuilder sql = new StringBuilder("select sub.FOID as \"oid\", build.FNAME as \"building\", room.FNAME as \"roomName\","
        + " customer.FNAME as \"cus\", sub.FVOUCHERID as \"subVoucher\", CONVERT(varchar(100), sub.FVOUCHERDATE, 23) as \"subDate\","
        + " sub.FCONTRACTAMOUNT as \"amount\", payM.FNAME as \"payment\", sub.FYAGENTAMOUNT as \"yjAmount\","
        + " (select max(sale.FOID) from TSALECONTRACT sale where sale.FSUBSCRIBEV = sub.FOID) as \"saleOid\","
        + " (select max(sale.FVOUCHERID) from TSALECONTRACT sale where sale.FSUBSCRIBEV = sub.FOID) as \"saleVoucherId\","
        + " (select max(prov.FNAME) from TAGENTSETTLEMENTLINE anLine left join TAGENTSETTLEMENT an on an.FOID = anLine.FPARENT"
        + " left join TPROVIDERDIRECTORY prov on prov.FOID = an.FPROVIDERDIRECTORY where anLine.FSUBSCRIBEV = sub.FOID) as \"provider\","
        + " (").append(settled).append(") as \"yyjAmount\","
        + " (select isnull(sum(line.FNOWPAYMENT), 0) from TFINANCECOLLECTMAKELINE line left join TFINANCECOLLECTMAKE make on line.FPARENT = make.FOID"
        + " left join TSERVICECOMEGOBOOK book on line.FBOOKOID = book.FOID where book.FMCLASSOID = 'A_SubscribeV' and book.FMCLASSNAMEOID = sub.FOID"
        + " and make.FSTATUS = 3 and line.FNOWPAYMENT > 0) as \"backAmount\""
        + " from TSUBSCRIBEV sub left join TROOM room on room.FOID = sub.FROOM left join TBUILDING build on build.FOID = room.FBUILDING"
        + " left join TPAYMENTMODE payM on payM.FOID = sub.FPAYMENTMODE left join TSALEOPPORUNITY oppor on oppor.FOID = sub.FSALEOPPORUNITY"
        + " left join TCUSTOMER customer on customer.FOID = oppor.FCUSTOMER where sub.FSTATUS = 3");
    SaleReportQuery.and(sql, params, "sub.FPROJECT = ?", project);
    SaleReportQuery.and(sql, params, "room.FBUILDING = ?", building);
    // When roomNo is empty, null is passed instead of the pattern "%%". Otherwise the value is
    // wrapped for a contains-match, e.g. "12" becomes "%12%".
    SaleReportQuery.and(sql, params, "room.FNAME like ?", StringUtils.isEmpty(roomNo) ? null : "%" + roomNo + "%");
    SaleReportQuery.and(sql, params, "customer.FNAME like ?", StringUtils.isEmpty(cusName) ? null : "%" + cusName + "%");
    // providerDirectory is bound a second time here. Subscriptions are kept only if one of their
    // sales lines belongs to a status-3 sale group of that provider.
    SaleReportQuery.and(sql, params, "sub.FOID in (select line.FPARENT from TSUBSCRIBESALESLINE line where line.FSALEGROUP in"
        + " (select g.FOID from TSALEGROUP g where g.FSTATUS = 3 and g.FPROVIDERDIRECTORY = ?))", providerDirectory);
    // Wrapping the query as the derived table dd lets the outer query filter on the computed
    // aliases. Example: yjAmount 2000 and yyjAmount 500 give wjAmount 1500 and yRate 25. When
    // yjAmount is 0, the case returns null and no division happens.
    StringBuilder report = new StringBuilder("select dd.*, dd.\"yjAmount\" - dd.\"yyjAmount\" as \"wjAmount\","
        + " case when dd.\"yjAmount\" <> 0 then dd.\"yyjAmount\" * 100 / dd.\"yjAmount\" end as \"yRate\" from (").append(sql).append(") dd where 1 = 1");
    // Any other settleStatus, including null or empty, adds no filter. A row whose settled amount
    // is above the due amount matches neither 2 nor 3.
    if ("1".equals(settleStatus)) {
      report.append(" and dd.\"yyjAmount\" = 0");
    } else if ("2".equals(settleStatus)) {
      report.append(" and dd.\"yyjAmount\" <> 0 and dd.\"yyjAmount\" = dd.\"yjAmount\"");
    } else if ("3".equals(settleStatus)) {
      report.append(" and dd.\"yyjAmount\" <> 0 and dd.\"yyjAmount\" < dd.\"yjAmount\"");
    }
    // The fixed ordering keeps rows in the same sequence from one page to the next.
    report.append(" order by dd.\"building\", dd.\"roomName\", dd.\"subVoucher\"");
    // The finished SQL, its ordered parameters and the paging arguments go to
    // SaleReportQuery.page, and its result map is returned unchanged.
    return SaleReportQuery.page(getBfpDao(), report.toString(), params, pageSize, currentPage);
  }
}
