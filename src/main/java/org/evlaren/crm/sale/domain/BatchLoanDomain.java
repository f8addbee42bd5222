/*
 * Checks a batch bank-loan voucher on save, turns each of its lines into records on write, and
 * removes those records on unwrite. Before saving, it checks that the voucher number is unique,
 * that each line's money item matches the loan type, that cumulative loans stay within the planned
 * receivable, and that each contract is a status-3 subscription of sale voucher type 3. On write,
 * each line becomes a status-3 finance collection of collect type 7. If a schedule maintenance
 * record exists for the loan type, it also produces a customer service form. Both generated
 * records store the line oid as srcVoucherOid, and unwrite uses that link to find them and remove
 * them again.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.BatchLoanLineVO;
import org.evlaren.crm.sale.vo.BatchLoanVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.salemangement.financemanagement.domain.SaleFinanceCollectMakeDomain;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.saleservice.domain.CustomerServiceFormDomain;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.servicemanagement.constant.LoanTypeCon;

/**
 * 模块名称：收款批量放款
 * 模块代码：BatchLoan
 * 主键：foid
 * 模块描述：批量放款Domain实现类
 **/
public class BatchLoanDomain extends PHdVoucherDomain implements
    IBatchLoanDomain {

  /**
   * 将值转换为SQL字符串常量内容（单引号成对转义）
   */
  private static String escapeLiteral(Object value) {
    // Doubles every single quote so the value stays inside a '...' literal, e.g. a'b becomes a''b.
    // String.valueOf turns null into the text "null".
    return String.valueOf(value).replace("'", "''");
  }

  @Override
  protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
    // The base checks run first, and the batch-specific checks follow.
    super.beforeSave(voucherVO);
    BatchLoanVO vo =(BatchLoanVO)voucherVO;
    // 单据号不可重复
    List lists = getBfpDao()
        .findBySQL(new StringBuilder("select foid from TBatchLoan where fvoucherID='").append(escapeLiteral(vo.getVoucherID()))
            .append("' and fstatus in(2,3) and foid<>'").append(escapeLiteral(vo.getOid())).append("'").toString(), true);

    // Any other voucher in status 2 or 3 with the same voucher ID blocks the save. The voucher's
    // own oid is excluded, so saving it again does not clash with itself.
    if(lists.size()>0){
      throw new BfpException(new StringBuilder("放款单号").append(vo.getVoucherID()).append("已存在，请核实！").toString());
    }
    Collection lines = vo.getBatchLoanLine();
    if (lines != null) {
      for (Object o : lines) {
        BatchLoanLineVO line=(BatchLoanLineVO)o;
        //明细上的款项属性是否和保存放款单的放款类型一致
        if(!LoanTypeCon.getInExpenseProperty(vo.getLoanType()).equals(String.valueOf(line.getMoneyName().getInExpenseProperty()))){
            throw  new BfpException(new StringBuilder("【").append(line.getContractID()).append("】签约合同的【").append(line.getMoneyName()).append("】款项的贷款性质是【")
                .append(InExpensePropertyCon.getNameByKey(line.getMoneyName().getInExpenseProperty())).append("】与放款单的贷款类型【").append(LoanTypeCon.getName(vo.getLoanType()))
                .append("】不一致，请核实！").toString());
        }
        //放款总额不能大于应收总额
        BigDecimal shouldPay = BigDecimal.ZERO;
        // shouldPay stays zero when no pay plan rows are found, so any positive loan then fails
        // the limit check below.
        BigDecimal havePay = BigDecimal.ZERO;
        // 获取某款项应收总额
        String sql = new StringBuilder("select sum(famount)amount from tsalepayplan jh,tsubscribev ht ")
            .append(" where jh.fstatus=3 and jh.fmoneyName=")
            .append("'").append(line.getMoneyName().getOid()).append("'")
            .append(" and ht.fstatus=3 and jh.froom=ht.froom and jh.fsaleopporunity=ht.fsaleopporunity ")
            .append(" and ht.foid ='").append(line.getContract()).append("' ").toString();
        // The planned receivable is the sum of the money item's status-3 pay plans for the same
        // room and sale opportunity as the contract.
        List lsJH = getBfpDao().findBySQLMap(sql,null);
        if(CollectionUtils.isNotEmpty(lsJH)) {
          Map m=(Map)lsJH.get(0);
          shouldPay = NumberUtils.getBD(m.get("amount"));
        }

        //累计放款 指定款项累计 放款类型为实收与批量放款
        sql =new StringBuilder("select sum(famount) havePay from TSALEFINANCECOLLECTMAKELINE mx,TSALEFINANCECOLLECTMAKE sk ")
            .append(" where mx.fparent=sk.foid and sk.fstatus in(2,3) AND sk.FCOLLECTTYPE IN ( 6,7)")
            .append(" and mx.fmoneyName='").append(line.getMoneyName().getOid()).append("'")
            .append(" and sk.fvoucheroid='").append(line.getContract()).append("' ")
            .append(" and isnull(sk.fsrcvoucheroid,'')<>'").append(line.getOid()).append("'").toString();
        // Earlier loans are status 2 or 3 collections of type 6 or 7 for the same contract and
        // money item. Collections sourced from this line are excluded, so saving again does not
        // count the line's own generated collection on top of its loanMoney. isnull keeps
        // collections that have no source.
        List lsFK = getBfpDao().findBySQLMap(sql, null);
        if(CollectionUtils.isNotEmpty(lsFK)) {
          Map m=(Map)lsFK.get(0);
          havePay =NumberUtils.getBD(m.get("havePay"));
        }
        havePay=NumberUtils.add(havePay,line.getLoanMoney());
        //放款金额如果大于某个款项的应收总额则提示，不允许保存
        if(havePay.compareTo(shouldPay)>0) {
          throw  new BfpException(new StringBuilder("【").append(line.getAddInfo("room")).append(":").append(line.getAddInfo("customer")).append("】累计放款金额(")
              .append(havePay).append(")已经超过应收金额(").append(shouldPay).append (")，请核实！").toString());

        }

        // 是否提交或生效的签约合同记录——存在
        lists = getBfpDao()
            .findBySQL(new StringBuilder("select foid from TSUBSCRIBEV where foid='").append(line.getContract())
                .append("' and  fstatus in (3) and fSaleVoucherType=").append(3).toString(), true);

        // The line's contract must be a subscription in status 3 with sale voucher type 3.
        if(lists==null || lists.size()==0){
          throw  new BfpException(new StringBuilder("【").append(line.getAddInfo("room")).append(":").append(line.getAddInfo("customer"))
              .append("】不存在提交或有效的签约合同记录，请核实！").toString());
        }
      }
    }


  }

  @Override
  public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    // Base write processing runs before any collection or form is generated.
    super.writeValidate(valueObject);
    BatchLoanVO vo =(BatchLoanVO)valueObject;
    Collection lines = vo.getBatchLoanLine();
    // 取放款类型对应的最新进度维护
    List ss = getBfpDao().findByHQL(new StringBuilder(" from ScheduleMaintainVO where type=")
            .append(LoanTypeCon.getCustomerServiceType(vo.getLoanType()))
            .append(" and fcompanyOid in('_DefaultCompanyOId','")
            .append(vo.getCompany().getOid()).append("')")
            .append(" and childType=").append(3).append(" order by createTime desc").toString());
    // The schedule is the newest record by createTime for the loan type's service type, child type
    // 3, taken from the default company or the voucher's company. When it is null, no service
    // forms are generated.
    ScheduleMaintainVO schedule = ss.isEmpty() ? null : (ScheduleMaintainVO) ss.get(0);
    if (lines != null) {
      SaleFinanceCollectMakeDomain sfcDomain = (SaleFinanceCollectMakeDomain) getDomain("SaleFinanceCollectMake");
      CustomerServiceFormDomain serviceDomain = (CustomerServiceFormDomain) getDomain("CustomerServiceForm");
      // The counter rises only when a form is created, so form voucher IDs become the voucher ID
      // followed by 1001, 1002 and so on.
      int index =1001;
      for (Object o : lines) {
        BatchLoanLineVO line = (BatchLoanLineVO) o;
        SaleFinanceCollectMakeVO sfvo = new SaleFinanceCollectMakeVO();
        sfvo.setOprStatus((short) 1);
        setSystemProperty(sfvo);
        sfvo.setCreator(vo.getCreator());
        sfvo.setGestor(vo.getGestor());
        sfvo.setHandler(vo.getHandler());
        sfvo.setCompany(vo.getCompany());
        sfvo.setProject(vo.getProject());
        sfvo.setVoucherDate(vo.getLoanDate());
        sfvo.setCollectType((short) 7);
        sfvo.setVoucherType((short) 1);
        sfvo.setVoucherOid(line.getContract());
        // When the contract lookup returns null, the opportunity, room, QR code and payer are left
        // unset on the collection.
        SubscribeVVO temp = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", line.getContract());
        if (temp != null) {
          sfvo.setSaleOpporunity(temp.getSaleOpporunity());
          sfvo.setRoom(temp.getRoom());
          sfvo.setQrCode(temp.getQrCode());
          //处理付款人信息
          List ls = getBfpDao().findBySQL(new StringBuilder("select stuff(( ")
              .append("select ','+ fname from TPROPERTYOWNERLINE where fparent='").append(line.getContract()).append("' for xml path('')),1,1,'') payer").toString(), true);
          if (ls.size() > 0 && ((Map) ls.get(0)).get("payer") != null) {
            Map lsit = (Map) ls.get(0);
            sfvo.setPayer(lsit.get("payer").toString());
          } else if (sfvo.getSaleOpporunity() != null &&
              sfvo.getSaleOpporunity().getCustomer() != null) {
            sfvo.setPayer(sfvo.getSaleOpporunity().getCustomer().getName());
          }
        }

        // The collection total equals the single line amount, since each collection carries
        // exactly one line.
        sfvo.setAmountSum(line.getLoanMoney());
        sfvo.setBillType((short) 0);
        sfvo.setBillNo(new StringBuilder("银行批量放款单:").append(vo.getVoucherID()).toString());
        sfvo.setSrcMClassOid("BatchLoanLine");
        // The line oid stored here is the link that beforeSave excludes from earlier loans and
        // that unWriteValidate searches on.
        sfvo.setSrcVoucherOid(line.getOid());
        sfvo.setSrcMActivityOid("C81902191329202801");
        sfvo.setRemark(new StringBuilder("银行放款单【").append(vo.getVoucherID()).append("】自动生成").toString());

        SaleFinanceCollectMakeLineVO sfLine = new SaleFinanceCollectMakeLineVO();
        sfLine.setOprStatus((short) 1);
        setSystemProperty(sfLine);
        sfLine.setIndex(1);
        sfLine.setAutomaticWriteGenerated(false);
        sfLine.setLineType((short) 1);
        sfLine.setCollectionDate(vo.getLoanDate());
        sfLine.setMoneyName(line.getMoneyName());
        sfLine.setAmount(line.getLoanMoney());

        //处理结算信息
        sfLine.setSettlementModes(vo.getBalanceMode());
        sfLine.setBankAccount(vo.getBankAccount());
        sfLine.setTaxRate(line.getTaxRate());
        sfLine.setTaxAmount(line.getTaxAmount());
        sfLine.setNoTaxAmount(line.getNoTaxAmount());
        sfLine.setRemark(new StringBuilder("银行放款单【").append(vo.getVoucherID()).append("】自动生成").append("  ").append(line.getRemark()).toString());

        Collection sflines = new HashSet();
        sflines.add(sfLine);
        sfvo.setSaleFinanceCollectMakeLine(sflines);

        // The collection is built directly in status 3 and flagged with saveInMatter before it is
        // passed to the finance domain.
        sfvo.setStatus((short) 3);//生效
        sfvo.setAddInfo("saveInMatter", true);
        sfcDomain.saveInMatter(sfvo);

        //生成客户服务单
        //判断是否启用银行放款管理的客户服务维护
        if (schedule != null) {
          // A form is created only if none exists yet for this contract and schedule, so a
          // contract that appears on several lines or vouchers gets at most one form per schedule.
          List lists = getBfpDao().findBySQL(new StringBuilder("select foid from TCUSTOMERSERVICEFORM where fsaleVoucher='").append(temp.getOid())
              .append("' and FSCHEDULE='").append(schedule.getOid()).append("'").toString(), true);

          if (lists.isEmpty()) {
            CustomerServiceFormVO form = new CustomerServiceFormVO();
            form.setOprStatus((short) 1);
            setSystemProperty(form);
            form.setVoucherID(new StringBuilder(String.valueOf(vo.getVoucherID())).append(index++).toString());
            form.setServiceStatus((short) 3);
            form.setSaleVoucher(temp);
            form.setCreator(vo.getCreator());
            form.setGestor(vo.getGestor());
            form.setHandler(vo.getHandler());
            form.setCompany(vo.getCompany());
            form.setProject(vo.getProject());
            form.setSaleOpporunity(temp.getSaleOpporunity());
            form.setRoom(temp.getRoom());
            form.setLoanType(vo.getLoanType());

            //获取计划信息
            lists =
                getBfpDao().findByHQL(new StringBuilder(" from SubscribeVLineVO where room.oid='").append(form.getRoom().getOid()).
                    append("' and saleOpporunity.oid='").append(form.getSaleOpporunity().getOid()).append("' and moneyName.inExpenseProperty=").
                    append(vo.getLoanType() == 2 ? 3 : 2)
                    .toString());
            if (lists.size() > 0) {
              SubscribeVLineVO p = (SubscribeVLineVO) lists.get(0);
              form.setPlanFinishDate(p.getPlanDate());
              form.setYear(p.getYear().intValue());
            }

            form.setBank(vo.getBankName());
            form.setAmount(line.getLoanMoney());
            form.setSchedule(schedule);
            form.setNumber(vo.getVoucherID());
            form.setVoucherDate(vo.getLoanDate());
            form.setSrcMClassOid("BatchLoanLine");//源单类
            form.setSrcVoucherOid(line.getOid());//源单oid
            form.setSrcMActivityOid("C81902191329202801");//源单活动
            form.setRemark(new StringBuilder("银行放款单【").append(vo.getVoucherID()).append("】自动生成").toString());
            form.setStatus((short) 3);//生效

            form.setAddInfo("saveInMatter", true);
            serviceDomain.saveInMatter(form);
          }
        }
      }
    }
  }

  @Override
  public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
    // Base unwrite runs before the generated records are checked and removed.
    super.unWriteValidate(valueObject);
    BatchLoanVO vo = (BatchLoanVO) valueObject;

    //1、判断生成的收付款单是否已产生财务操作
    String sql =new StringBuilder("select SUM(fsurplusAmount) surplusAmount from TSALEFINANCECOLLECTMAKELINE_VIEW l LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent")
        .append(" where p.fStatus in (2,3) and p.fSrcVoucherOid in (select foid from TBATCHLOANLINE where fparent='").append(vo.getOid()).append("')").toString();
    // Sums the surplus amounts of status 2 or 3 collections whose source is a line of this
    // voucher.
    List lists = getBfpDao().findBySQL(sql,true);

    if(lists.size()>0) {
      Map item = (Map) lists.get(0);
      BigDecimal amount = vo.getLoanMoneySUM();//放款总金额
      BigDecimal surplusAmount = (BigDecimal) item.get("surplusAmount");
      // The voucher may be undone only while the surplus still equals the total loan. Example: a
      // total of 50000 with a surplus of 30000 means 20000 has been processed, so it fails.
      if(amount.compareTo(surplusAmount)!=0){
        throw new BfpException(new StringBuilder("【").append(vo.getVoucherID()).append("】放款单生成的财务收款单已发生财务操作此放款单不可修改,删除或作废，请核实！").toString());
      }
    }

      Collection lines = vo.getBatchLoanLine();
      if(lines!=null) {
        SaleFinanceCollectMakeDomain sfcDomain = (SaleFinanceCollectMakeDomain) getDomain("SaleFinanceCollectMake");
        CustomerServiceFormDomain serviceDomain = (CustomerServiceFormDomain) getDomain("CustomerServiceForm");

        // Each line's generated collections and forms are found through srcVoucherOid and removed
        // through their own domains.
        for (Object o : lines) {
          BatchLoanLineVO line = (BatchLoanLineVO) o;
          //反写删除生成的财务收款单
          lists = getBfpDao().findByHQL(new StringBuilder(" from SaleFinanceCollectMakeVO where srcVoucherOid='").append(line.getOid()).append("'").toString());
          if (lists.size() > 0) {
            Iterator sfit = lists.iterator();
            while (sfit.hasNext()) {
              SaleFinanceCollectMakeVO sfItem = (SaleFinanceCollectMakeVO) sfit.next();
              sfcDomain.remove(sfItem);
            }
          }
          //反写删除生成的客户服务单
          lists = getBfpDao().findByHQL(new StringBuilder(" from CustomerServiceFormVO where srcVoucherOid='").append(line.getOid()).append("'").toString());
          if(lists.size()>0) {
            Iterator sfit = lists.iterator();
            while (sfit.hasNext()) {
              CustomerServiceFormVO sfItem = (CustomerServiceFormVO) sfit.next();
              serviceDomain.remove(sfItem);
            }
          }
      }
    }
  }
}
