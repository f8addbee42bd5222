package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.MonthBudgetPlanlineVO;
import org.evlaren.contractmanagement.contractregister.domain.ContractDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;

public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain
        implements IContractPaymentPlanVDomain {

    public static final String GETPAYMENTPLANLIST = "getPaymentPlanList";
    // 查询差额
    public static final String GETALTERATIONVAMOUNT = "getAlterationVAmount";
    // 计划付款时，同时生成应付记录
    public static final String CONTRACTPAYMENTPLANINSERTAP = "contractPaymentPlanInsertAp";
    // 变更合同时变更付款计划的合同
    public static final String PAYMENTPLANCONTRACTCHANGE = "paymentPlanContractChange";
    //根据合同履约进度归集科目和形象进度把需申的款项分解到归集科目下；
    public static final String AUTOSHARESUBJECTANDPRODUCEBYPROGRESS = "autoShareSubjectAndProduceByProgress";

    /** 合同付款信息查询 */
    public static final String GETCONTRACTPAYMENTINFOLIST = "getContractPaymentInfoList";

    @Override
    public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
        valueObject.setAddInfo("containsCancel","false");
        return super.isRelated(valueObject);
    }

    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        voucherVO.setSrcMActivityOid(getActivity().getOid());
       if(voucherVO.getStatus() == 3){
           if(getActivity().isInProcess() && voucherVO.getOprStatus() != 3){
               throw new BfpException("合同付款申请已经生效，不能再次提交！请记录业务操作并联系管理员");
           }
        }
        // ------------- 以下为单据保存前的校验
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) voucherVO;

        if("true".equals(vo.getAddInfo("_fromDataTransfer")+"")){
            importDataCheck(vo);//数据方案处理导入数据校验
        }
        if(vo.isUnPlanPayMent()){
            vo.setMonthBudgetPlanline(new HashSet());
        }

        /* _________________________计划申请开始 合同进度款结算，由合同进度款结算生产 */
        // 合同进度款结算须已生效
            if(vo.getProgressSettlement()!=null)
            {
                String sql = "select foid from tContractProgressSettlement " +
                        "where fstatus !=3 and foid = '"+vo.getProgressSettlement().getOid()+"'";
                List list = getBfpDao().findBySQL(sql);
                if(list!=null
                            &&!list.isEmpty())
                {
                    throw new BfpException("该合同的合同进度结算款（"+vo.getProgressSettlement().getSumReceivableMoney()
                            +"/"+vo.getProgressSettlement().getHandlDate()+"）尚未生效，请核实！");
                }
                //累计申请付款金额=已申请付款金额+本次申请付款金额，不能大于结算金额
                BigDecimal  sumApply = BigDecimal.ZERO;
                sql = "select sum(FPAYMENTPLANOAMOUNT) from tContractPaymentPlanV where fstatus in(2,3) and " +
                        "fprogressSettlement = '"+vo.getProgressSettlement().getOid()+"' and foid<>'"+ vo.getOid()+"'";
                list = getBfpDao().findBySQL(sql);
                if(list!=null&&!list.isEmpty())
                    sumApply =NumberUtils.getBD(((List)list.get(0)).get(0));
                sumApply = NumberUtils.add(new BigDecimal[]{sumApply,vo.getPaymentPlanOAmount()});
                if(sumApply.compareTo(vo.getProgressSettlement().getSettlementMoney())>0){
                    throw new BfpException("该进度结算的累计申请金额("+sumApply+")不能超过进度结算金额("+vo.getProgressSettlement().getSettlementMoney()+")，请核实！");
                }
            }
        /* _________________________计划申请结束 合同进度款结算，由合同进度款结算生产 */

        boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, vo.getCompany(),vo.getProject());
        ContractDomain contractDomain = (ContractDomain)getDomain("Contract");
        if(!allowExceed){
            if(vo.getFundName().getInExpenseProperty() != 84)
                contractDomain.checkPaymentApplication(BigDecimal.ZERO, vo.getPaymentPlanOAmount(), false,vo.getContract().getMarginMoney());
            else
                contractDomain.checkPaymentApplication(BigDecimal.ZERO, vo.getPaymentPlanOAmount(), true,vo.getContract().getMarginMoney());

            //合同费用归集功能  付款计划必须控制归集科目
            if(!("true".equals(vo.getAddInfo("costAccount")+""))){

                Collection lines = vo.getContractPaymentPlanVSubjectLine();

                String sql = "SELECT amount,subject,subjectName, "
                        + "(SELECT sum(FAPPLYAMOUNT) apply "
                        + " from TCONTRACTPAYMENTPLANVSUBJECTLINE mx,TCONTRACTPAYMENTPLANV s "
                        + " where mx.fparent=s.foid and s.fstatus in(2,3) and s.fcontract=v2.fcontract " +
                        " and mx.FPROJECTSUBJECT=v2.subject " + "and s.foid<>'"+vo.getOid()+"' ) as apply"
                        + " FROM"
                        + " (" + " select sum(famount) amount,FPROJECTSUBJECT subject ,fsubjectName subjectName,fcontract "
                        + " from V_COSTHAVE v"
                        + " where v.fcontract='" +  vo.getContract().getOid()  + "'"
                        + " group by fcontract,FPROJECTSUBJECT,fsubjectName "
                        + " ) "
                        + " v2 ";

                List list = getBfpDao().findBySQLPage(sql, "subject", Integer.MAX_VALUE, 1);
                String errinfo = "";
                if(!CollectionUtils.isEmpty(list)){
                    for(Iterator it = list.iterator();it.hasNext();){
                        Map m = (Map)it.next();
                        BigDecimal apply =  (BigDecimal)m.get("apply");
                        String subject = (String)m.get("subject");
                        if(!CollectionUtils.isEmpty(lines)){
                            for(Iterator its = lines.iterator();its.hasNext();){
                                ContractPaymentPlanVSubjectLineVO line = (ContractPaymentPlanVSubjectLineVO)its.next();
                                if(line.getOprStatus()==3){
                                    continue;
                                }
                                if(line.getProjectSubject()!=null && line.getProjectSubject().getOid().equals(subject)){
                                    apply =  NumberUtils.add(new BigDecimal[]{apply,line.getApplyAmount()});
                                    m.put("apply", apply);
                                    if(line.getApplyAmount()!=null && line.getApplyAmount().compareTo(BigDecimal.ZERO)!=0){
                                        m.put("check", true);
                                    }
                                }
                            }
                        }
                    }

                    for(Iterator it = list.iterator();it.hasNext();){
                        Map m = (Map)it.next();

                        BigDecimal amount = (BigDecimal)m.get("amount");
                        String subject = (String)m.get("subject");
                        BigDecimal apply =  (BigDecimal)m.get("apply");
                        if(!m.containsKey("check")){
                            continue;
                        }
                        if ( NumberUtils.getBD(m.get("amount")).compareTo(NumberUtils.getBD(m.get("apply")))<0) {
                            if(StringUtils.isNotEmpty(errinfo)){
                                    errinfo +=  "科目【" + (String)m.get("subjectName")+ "】累计申请金额【" + apply  +"】" + "超出了该科目的合同+变更金额【"+amount+"】);";
                            }
                            else{
                                errinfo =   "科目【" + (String)m.get("subjectName")+ "】累计申请金额【" + apply  +"】" + "超出了该科目的合同+变更金额【"+amount+"】;";
                            }
                        }
                    }
                    if(!StringUtils.isEmpty(errinfo)){
                        throw new BfpException(errinfo+"请核实！");
                    }
                }
            }
        }

        //--校验《资金计划单明细》
        boolean whetherCheckFinancingV = getContractPaymentProject(vo);
        if(whetherCheckFinancingV && !vo.isUnPlanPayMent()){
            Collection<MonthBudgetPlanlineVO> coll = vo.getMonthBudgetPlanline();
            if(coll == null || coll.isEmpty()){
                throw new BfpException("启用资金计划，则合同付款资金计划明细不能为空，请核实！");
            }
            boolean flag = false;
            for(MonthBudgetPlanlineVO line : coll){
                if(line.getOprStatus() != 3){
                    flag = true;
                    break;
                }
            }
            if(!flag){
                throw new BfpException("启用资金计划，则合同付款资金计划明细不能为空，请核实！");
            }

            BigDecimal sum = BigDecimal.ZERO;
            if(!CollectionUtils.isEmpty(coll)){
                for(MonthBudgetPlanlineVO line : coll){
                    if(line.getOprStatus() != 3)
                        sum = sum.add(line.getMoney());
                }
            }
            if(sum.compareTo(vo.getPaymentPlanOAmount()) != 0){
                throw new BfpException("资金计划明细金额之和不等于本次申请付款金额,请核实！");
            }

            Collection<ContractPaymentPlanVSubjectLineVO> subs = vo.getContractPaymentPlanVSubjectLine();
            if(CollectionUtils.isNotEmpty(subs)){
                List su = new ArrayList();
                for(ContractPaymentPlanVSubjectLineVO sub : subs){
                    if(sub.getOprStatus() != 3){
                        su.add(sub.getSubjectOid());
                    }
                }
                if(CollectionUtils.isNotEmpty(su) && CollectionUtils.isNotEmpty(coll)){
                    for(MonthBudgetPlanlineVO line : coll){
                        if(line.getOprStatus() == 3){
                            continue;
                        }
                        if(line.getAppMoney().compareTo(BigDecimal.ZERO)==0){
                            continue;
                        }
                        if(line.getBudgetItem() != null && !su.contains(line.getBudgetItem().getOid())){
                            throw new BfpException("资金计划科目不属于合同成本归集科目，请核实！");
                        }
                    }
                }
            }
        }

        ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
        if(!vo.isLackBill()){
            if(conSet.isEnableBill()){
                List list =(List) vo.getAddInfo("A_ContractPaymentPlan");
                String oids = StringUtils.isEmpty((String)vo.getAddInfo("A_ContractPaymentPlanRemoveOid")) ? "" : (String)vo.getAddInfo("A_ContractPaymentPlanRemoveOid");
                BillVoucherManagerVO voucher;
                BigDecimal sumBill = BigDecimal.ZERO;
                if(!CollectionUtils.isEmpty(list)){
                    for(int i = 0; i < list.size(); i ++){
                        voucher = (BillVoucherManagerVO)list.get(i);
                        oids += voucher.getOid() + ",";
                        sumBill = sumBill.add(voucher.getAmount());
                    }
                }
                List<Object> params = new ArrayList<Object>();
                params.add(vo.getContract().getOid());
                StringBuilder inClause = new StringBuilder();
                for (String oid : oids.split(",")) {
                    if (oid.length() == 0) {
                        continue;
                    }
                    if (inClause.length() > 0) {
                        inClause.append(",");
                    }
                    inClause.append("?");
                    params.add(oid);
                }
                if (inClause.length() == 0) {
                    inClause.append("?");
                    params.add("");
                }
                String sql = "select sum(famount) amount from tBillVoucherManager where fcontract=?"
                    + " and fstatus in (2,3)"
                    + " and foid not in (" + inClause + ")";
                List nlist = getBfpDao().findBySQLMap(sql, params.toArray());
                if(CollectionUtils.isNotEmpty(nlist)){
                    Map map = (Map)nlist.get(0);
                    BigDecimal amount = (BigDecimal)(map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
                    sumBill = sumBill.add(amount);
                }

                BigDecimal sumBill1 = BigDecimal.ZERO;
                    String sql1 = "select  isnull(sum(subjectLine.fapplyAmount),0) applyAmount " +
                            " from tContractPaymentPlanVSubjectLine subjectLine, tContractPaymentPlanV parent where subjectLine.fparent=parent.foid " +
                            "and parent.fcontract=? and (parent.fstatus=3 or parent.fstatus=2)";

                                    List list1 = getBfpDao().findBySQLMap(sql1, new Object[]{vo.getContract().getOid()});
                                    if(CollectionUtils.isNotEmpty(list1)){
                                        Map map=(Map)list1.get(0);
                                        sumBill1 = (BigDecimal)map.get("applyAmount");
                                    }
            }
        }
        if (MessageCenter.isFinanceEnginEnable()) {
			FinanceMessage message = new FinanceMessage(voucherVO,
					"checkCondition");
			String result = (String) MessageCenter.send(message);
			if (result != null) {
				throw new BfpException(result);
			}
		}
        super.beforeSave(voucherVO);
    }

}
