/*
 * Handles contract payment-plan vouchers: it validates a plan before save, books and reverses
 * budget usage as the voucher is submitted, validated and undone, and derives subject, product and
 * tax splits from the contract, its alterations and progress settlements. beforeSave runs its
 * checks in a fixed order and throws BfpException at the first failure. writeSubmit adds each
 * monthly fund line's money to usingMoneyI on the linked budget line and usingMoney on its
 * parents; writeValidate moves the money from usingMoneyI to usingMoneyV; unWriteSubmit and
 * unWriteValidate undo those moves, clamping at zero. The split helpers key their data by joined
 * oid strings, and a lookup only matches when both sides build the key with the same parts in the
 * same order.
 */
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
import java.sql.Date;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.user.vo.UserVO;
import java.sql.Timestamp;
import org.evlaren.budgetmanagement.common.util.IBudgetSaveCommon;
import org.evlaren.calculationmanagement.budgetedit.domain.BudgetSubjectBookDomain;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.subjectbase.domain.SubjectHdVoucherDomain;
import java.util.Collections;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentInvoiceLineVO;
import org.evlaren.core.exception.SysException;
import org.evlaren.financemanagement.dg_financemanagement.domain.FinancePayMakeDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeCostAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeProductAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;
import org.evlaren.messagecenter.constant.FinanceApiTypeCon;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import com.fennorex.ris.core.vo.IProjectVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import com.fennorex.ris.util.BfpBeanUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import com.fennorex.ris.util.HDateTime;
import java.text.SimpleDateFormat;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.help.CostHelper;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.costobject.domain.BillVoucherManagerDomain;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;

public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain
        implements IContractPaymentPlanVDomain {

    /**
     * The value of each constant here is the exact name of a public method declared in this class,
     * such as getPaymentPlanList or paymentPlanContractChange. Renaming one of those methods
     * without changing its constant breaks the pairing.
     */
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

    /**
     * Sets the containsCancel add-info to the string "false" before the inherited relation check
     * runs. The flag is written onto the caller's object and stays there after the call returns.
     */
    @Override
    public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
        valueObject.setAddInfo("containsCancel","false");
        return super.isRelated(valueObject);
    }

    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        // The current activity's oid is recorded as the source activity before any check runs, so
        // it is already set when a later check throws.
        voucherVO.setSrcMActivityOid(getActivity().getOid());
       // A voucher already at status 3 may pass here while the activity is in process only if its
       // oprStatus is also 3. Any other oprStatus in that state is refused with an exception.
       if(voucherVO.getStatus() == 3){
           if(getActivity().isInProcess() && voucherVO.getOprStatus() != 3){
               throw new BfpException("合同付款申请已经生效，不能再次提交！请记录业务操作并联系管理员");
           }
        }
        // ------------- 以下为单据保存前的校验
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) voucherVO;

        // The add-info value is joined with an empty string, so a missing key becomes "null" and a
        // Boolean true becomes "true". Only data-transfer imports run importDataCheck, which also
        // fills creator, gestor, subjects and the header tax totals.
        if("true".equals(vo.getAddInfo("_fromDataTransfer")+"")){
            importDataCheck(vo);//数据方案处理导入数据校验
        }
        // An unplanned payment gets an empty monthly fund set, replacing any lines it had. The
        // fund-plan block further down is skipped for unplanned payments in any case.
        if(vo.isUnPlanPayMent()){
            vo.setMonthBudgetPlanline(new HashSet());
        }

        /* _________________________计划申请开始 合同进度款结算，由合同进度款结算生产 */
        // 合同进度款结算须已生效
            if(vo.getProgressSettlement()!=null)
            {
                // Any returned row means the linked progress settlement is not at status 3, and
                // the plan cannot be built on it yet. The oid is escaped before it goes into the
                // literal.
                String sql = "select foid from tContractProgressSettlement " +
                        "where fstatus !=3 and foid = '"+escapeSqlLiteral(vo.getProgressSettlement().getOid())+"'";
                List list = getBfpDao().findBySQL(sql);
                if(list!=null
                            &&!list.isEmpty())
                {
                    throw new BfpException("该合同的合同进度结算款（"+vo.getProgressSettlement().getSumReceivableMoney()
                            +"/"+vo.getProgressSettlement().getHandlDate()+"）尚未生效，请核实！");
                }
                //累计申请付款金额=已申请付款金额+本次申请付款金额，不能大于结算金额
                BigDecimal  sumApply = BigDecimal.ZERO;
                // Sums paymentPlanOAmount of other plans at status 2 or 3 on the same progress
                // settlement. This voucher's own oid is excluded, so saving it again does not
                // count its amount twice.
                sql = "select sum(FPAYMENTPLANOAMOUNT) from tContractPaymentPlanV where fstatus in(2,3) and " +
                        "fprogressSettlement = '"+escapeSqlLiteral(vo.getProgressSettlement().getOid())+"' and foid<>'"+ escapeSqlLiteral(vo.getOid())+"'";
                list = getBfpDao().findBySQL(sql);
                if(list!=null&&!list.isEmpty())
                    sumApply =NumberUtils.getBD(((List)list.get(0)).get(0));
                sumApply = NumberUtils.add(new BigDecimal[]{sumApply,vo.getPaymentPlanOAmount()});
                // Example: settlement money 1000, other plans 700 and this plan 400 give 1100,
                // which is greater and throws. With 300 the total is exactly 1000 and passes,
                // because only a strictly larger total fails.
                if(sumApply.compareTo(vo.getProgressSettlement().getSettlementMoney())>0){
                    throw new BfpException("该进度结算的累计申请金额("+sumApply+")不能超过进度结算金额("+vo.getProgressSettlement().getSettlementMoney()+")，请核实！");
                }
            }
        /* _________________________计划申请结束 合同进度款结算，由合同进度款结算生产 */

        boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, vo.getCompany(),vo.getProject());
        ContractDomain contractDomain = (ContractDomain)getDomain("Contract");
        if(!allowExceed){
            // A fund whose inExpenseProperty is 84, which checkPaymentApplication's comment marks
            // as retention money, passes true as the third argument; every other fund passes
            // false. Both calls pass zero as the first amount and the contract's marginMoney as
            // the last.
            if(vo.getFundName().getInExpenseProperty() != 84)
                contractDomain.checkPaymentApplication(BigDecimal.ZERO, vo.getPaymentPlanOAmount(), false,vo.getContract().getMarginMoney());
            else
                contractDomain.checkPaymentApplication(BigDecimal.ZERO, vo.getPaymentPlanOAmount(), true,vo.getContract().getMarginMoney());

            //合同费用归集功能  付款计划必须控制归集科目
            if(!("true".equals(vo.getAddInfo("costAccount")+""))){

                // This per-subject block runs only when the costAccount add-info is not the string
                // true. It takes the plan's subject lines, including those marked deleted, which
                // are filtered out in the loop below.
                Collection lines = vo.getContractPaymentPlanVSubjectLine();

                // For each contract subject the derived table gives the summed amount from
                // V_COSTHAVE, and the correlated subquery gives the apply amounts already on other
                // plans at status 2 or 3 for the same contract and subject. This plan's own lines
                // are added in memory next.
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

                // Rows come back as maps keyed by the aliases amount, subject, subjectName and
                // apply, which both loops below read.
                List list = getBfpDao().findBySQLPage(sql, "subject", Integer.MAX_VALUE, 1);
                String errinfo = "";
                if(!CollectionUtils.isEmpty(list)){
                    // First pass: for each subject row, the apply amounts of this plan's live
                    // lines (oprStatus other than 3) with the same project subject are added to
                    // apply. The row gets a check key only when at least one such line has a
                    // non-zero amount.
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
                        // Messages for every over-limit subject are gathered into errinfo, and the
                        // single exception after the loop lists them all.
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
        // getContractPaymentProject decides whether monthly fund lines are required for this
        // company, project and contract party. Unplanned payments skip the whole block regardless
        // of that result.
        if(whetherCheckFinancingV && !vo.isUnPlanPayMent()){
            Collection<MonthBudgetPlanlineVO> coll = vo.getMonthBudgetPlanline();
            // An empty collection and a collection whose lines all have oprStatus 3 raise the same
            // message, because lines marked deleted do not count as present.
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

            // The money of the live monthly lines must equal paymentPlanOAmount under compareTo,
            // so 100.00 and 100 match while 100.01 does not.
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

            // Collects subject oids of the live plan lines. Each live monthly line with non-zero
            // appMoney and a budget item must then use one of those subjects, or the save is
            // refused.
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

        // The bill settings are read at company level with a null project, unlike the settings
        // reads above, which pass the project.
        ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
        if(!vo.isLackBill()){
            if(conSet.isEnableBill()){
                // A_ContractPaymentPlan holds the bill vouchers attached in this edit, and
                // A_ContractPaymentPlanRemoveOid a comma-separated list of bill oids being
                // removed. The attached bills are summed in memory, and both groups are kept out
                // of the database sum so none is counted twice or after removal.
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
                // Builds one placeholder per non-empty oid so every oid is bound as a parameter.
                // Example: "x,a,b," yields "?,?,?" with parameters contract oid, x, a and b.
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
                // With no oids at all, a single placeholder bound to an empty string keeps the NOT
                // IN list valid, since an empty list would not parse.
                if (inClause.length() == 0) {
                    inClause.append("?");
                    params.add("");
                }
                String sql = "select sum(famount) amount from tBillVoucherManager where fcontract=?"
                    + " and fstatus in (2,3)"
                    + " and foid not in (" + inClause + ")";
                // sumBill ends up as the attached bills' amounts plus the amounts of all other
                // bills at status 2 or 3 on the contract; a null database sum counts as 0.
                List nlist = getBfpDao().findBySQLMap(sql, params.toArray());
                if(CollectionUtils.isNotEmpty(nlist)){
                    Map map = (Map)nlist.get(0);
                    BigDecimal amount = (BigDecimal)(map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
                    sumBill = sumBill.add(amount);
                }

                BigDecimal sumBill1 = BigDecimal.ZERO;
                    // Sums the apply amounts of every subject line on this contract's plans at
                    // status 2 or 3. The isnull wrapper makes the result 0 instead of null when
                    // there are no such lines.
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
        // With the finance engine enabled, a checkCondition message is sent. A non-null string
        // reply is thrown as the error text, and a null reply lets the save go on.
        if (MessageCenter.isFinanceEnginEnable()) {
			FinanceMessage message = new FinanceMessage(voucherVO,
					"checkCondition");
			String result = (String) MessageCenter.send(message);
			if (result != null) {
				throw new BfpException(result);
			}
		}
        // The inherited save preparation runs only after every check above has passed.
        super.beforeSave(voucherVO);
    }
    /**
     * 导入的数据校验
     *
     * @param contractPaymentPlanVVO
     */
    private void importDataCheck(ContractPaymentPlanVVO contractPaymentPlanVVO) throws BfpException {

        // When enditIncomeTax is true, every imported subject line must carry a tax rate, checked
        // near the end of the line loop.
        boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, contractPaymentPlanVVO.getCompany(), contractPaymentPlanVVO.getProject());
        // coms is derived from the company's struId and limits the staff-name search below to org
        // units whose struId is in that list.
        String coms = StringUtils.stridsByPar(contractPaymentPlanVVO.getCompany().getStruId(), true);
        if (contractPaymentPlanVVO.getApplyman() != null) { //申请人
            // The first user whose staff is the applicant becomes the creator; with none found the
            // creator is left as it was. The applicant also becomes the gestor.
            String sql = "from UserVO vo where vo.staff.oid=?";
            List<UserVO> us = getBfpDao().findByHQL(sql, new Object[]{contractPaymentPlanVVO.getApplyman().getOid()});
            if (!CollectionUtils.isEmpty(us)) {
                contractPaymentPlanVVO.setCreator(us.get(0));
            }
            //设置管控人
            contractPaymentPlanVVO.setGestor(contractPaymentPlanVVO.getApplyman());

            //集团和子公司有无相同的责任人
            sql = new StringBuilder("select tname name from TSysCoreStaff vo left join TORGUNIT org on  vo.Tcompanyoid=org.FOID where vo.tname=?").append(" and org.FSTRUID in ").append(StringUtils.commaStrToSqlInValue(coms)).toString();
            // The import identifies the responsible person only by name, so a name found more than
            // once within those org units is refused as ambiguous.
            List list = getBfpDao().findBySQLMap(sql, new Object[]{contractPaymentPlanVVO.getGestor().getName()});
            if (!CollectionUtils.isEmpty(list) && list.size() > 1) {
                throw new BfpException("集团和子公司存在相同的责任人(" + contractPaymentPlanVVO.getGestor().getName() + ")，请核实！");
            }
        }
        //校验明细行并汇总税额
        if (contractPaymentPlanVVO.getContractPaymentPlanVSubjectLine() != null) {
            // input and noInput accumulate each line's input tax and net amount, nulls counting as
            // 0. After the loop they replace the header totals, so the header always equals the
            // line sums.
            BigDecimal input = BigDecimal.ZERO, noInput = BigDecimal.ZERO;
            for (Iterator it = contractPaymentPlanVVO.getContractPaymentPlanVSubjectLine().iterator(); it.hasNext(); ) {
                ContractPaymentPlanVSubjectLineVO lineVO = (ContractPaymentPlanVSubjectLineVO) it.next();
                if (StringUtils.isNotEmpty((String) lineVO.getAddInfo("relation_taxs"))
                        && lineVO.getTaxs() == null) {
                    throw new BfpException("系统不存在此税率【" + lineVO.getAddInfo("relation_taxs") + "】,请核实！");
                }
                // Each line must satisfy round(inputTax, 2) + round(noTaxAmount, 2) = amount.
                // Example: 100.00 net plus 6.00 tax passes for an amount of 106.00; 100.004 plus 6
                // also passes, since it rounds to 100.00.
                if (NumberUtils.add(new BigDecimal[]{NumberUtils.round(lineVO.getInputTax(), 2), NumberUtils.round(lineVO.getNoTaxAmount(), 2)}).compareTo(lineVO.getAmount()) != 0) {
                    throw new BfpException("科目行归集金额(" + lineVO.getAmount() + ")不等于不含税金额+进项税额(" + lineVO.getNoTaxAmount() + "+" + lineVO.getInputTax() + ")" + ",请核实！");
                }
                String projectOid = lineVO.getCostproject() == null ? "" : lineVO.getCostproject().getOid();
                input = input.add(lineVO.getInputTax() == null ? BigDecimal.ZERO : lineVO.getInputTax());
                noInput = noInput.add(lineVO.getNoTaxAmount() == null ? BigDecimal.ZERO : lineVO.getNoTaxAmount());
                // A line with a cost project is resolved to a project account line by project oid
                // and subject name; a line without one but with a name and code is resolved to a
                // company account line. A line with neither keeps its subjects as imported.
                if (!StringUtils.isEmpty(projectOid)) {
                    String subjectName = lineVO.getProjectSubject() == null ? lineVO.getSubjectName() : lineVO.getProjectSubject().getName();
                    String hql = "select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid=? and line.name=?";
                    List<ProjectAccountLineVO> lines = getBfpDao().findByHQL(hql, new Object[]{projectOid, subjectName});
                    if (CollectionUtils.isEmpty(lines)) {
                        throw new BfpException(lineVO.getCostproject().getName() + " 不存在科目信息(" + subjectName + ")" + ",请核实！");
                    }
                    // When several account lines share the name, the first one returned is used.
                    lineVO.setProjectSubject(lines.get(0));
                } else if (StringUtils.isEmpty(projectOid)
                        && StringUtils.isNotEmpty(lineVO.getSubjectName())
                        && StringUtils.isNotEmpty(lineVO.getSubjectCode())) {
                    String hql = new StringBuilder(" select line from CmpAndProAccountLineVO line ")
                            .append(" left join line.parent vo ")
                            .append(" where vo.company.oid = ?")
                            .append(" and line.code = ?")
                            .append(" and line.name = ?").toString();
                    List<CmpAndProAccountLineVO> lines = getBfpDao().findByHQL(hql,
                            new Object[]{contractPaymentPlanVVO.getCompany().getOid(), lineVO.getSubjectCode(), lineVO.getSubjectName()});
                    if (CollectionUtils.isEmpty(lines)) {
                        throw new BfpException(contractPaymentPlanVVO.getCompany().getName() + " 不存在科目信息(" + lineVO.getSubjectName() + ")" + ",请核实！");
                    }
                    lineVO.setCompanySubject(lines.get(0));
                }
                if (enditIncomeTax
                        && lineVO.getTaxs() == null) {
                    throw new BfpException("进项税率不可为空,请核实！");
                }
                // realAmount defaults to paymentPlanOAmount when it is null or zero. The test sits
                // inside the line loop, so it only runs when at least one subject line exists.
                if(contractPaymentPlanVVO.getRealAmount() == null || contractPaymentPlanVVO.getRealAmount().compareTo(BigDecimal.ZERO)==0) {
                    contractPaymentPlanVVO.setRealAmount(contractPaymentPlanVVO.getPaymentPlanOAmount());
                }
            }
            // Both header totals are replaced even when every line carried nulls, in which case
            // they become 0.
            contractPaymentPlanVVO.setInputTax(input);
            contractPaymentPlanVVO.setNoTaxAmount(noInput);
        }
    }

    /**
     * 根据合同设置 判断付款计划是否需要校验资金落实
     *
     * @param contractPaymentPlanVVO
     * @return
     * @throws BfpException
     */
    private boolean getContractPaymentProject(ContractPaymentPlanVVO contractPaymentPlanVVO) throws BfpException {
        // Starts from the whetherCheckFinancingV setting and can only switch it off. Party A of
        // the contract being in the excluded-party set, or the plan's project being in the
        // excluded-project set, turns the fund-plan requirement off.
        boolean whetherCheckFinancingV = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.whetherCheckFinancingV, contractPaymentPlanVVO.getCompany(), contractPaymentPlanVVO.getProject());
        if (whetherCheckFinancingV) {
            //合同设置中的甲方不走资金落实
            Set contractPaymentAPartner = (Set) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentAPartner, contractPaymentPlanVVO.getCompany(), contractPaymentPlanVVO.getProject());
            //合同设置中的项目不走资金落实
            Set contractPaymentProject = (Set) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentProject, contractPaymentPlanVVO.getCompany(), contractPaymentPlanVVO.getProject());
            if (contractPaymentAPartner != null && !contractPaymentAPartner.isEmpty()) {
                // Membership is tested as a substring of the joined oid string from
                // CollectionKeyToString, not as an exact lookup in the set.
                String contractPaymentAPartnerStr = StringUtils.CollectionKeyToString(contractPaymentAPartner, "oid");
                String cOid = contractPaymentPlanVVO.getContract() == null ? "" : contractPaymentPlanVVO.getContract().getPartA() == null ? "" : contractPaymentPlanVVO.getContract().getPartA().getOid();
                if (!StringUtils.isEmpty(contractPaymentAPartnerStr) && !StringUtils.isEmpty(cOid) && contractPaymentAPartnerStr.contains(cOid))
                    whetherCheckFinancingV = false;
                // In this branch the project test needs a non-null project; in the else branch a
                // missing project becomes an empty string, which the isEmpty test then skips.
                if (contractPaymentPlanVVO.getProject() != null && contractPaymentProject != null && !contractPaymentProject.isEmpty()) {
                    String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject, "oid");
                    String projectOid = contractPaymentPlanVVO.getProject().getOid();
                    if (!StringUtils.isEmpty(contractPaymentProjectStr) && contractPaymentProjectStr.contains(projectOid))
                        whetherCheckFinancingV = false;
                }
            } else if (contractPaymentProject != null && !contractPaymentProject.isEmpty()) {
                String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject, "oid");
                String projectOid = contractPaymentPlanVVO.getProject() == null ? "" : contractPaymentPlanVVO.getProject().getOid();
                if (!StringUtils.isEmpty(contractPaymentProjectStr) && !StringUtils.isEmpty(projectOid) && contractPaymentProjectStr.contains(projectOid))
                    whetherCheckFinancingV = false;
            }
        }
        return whetherCheckFinancingV;
    }

    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
        // This overload only delegates; the voucher checks live in the IVoucherVO overload above.
        super.beforeSave(valueObject);

    }

    @Override
    public List<ContractPaymentPlanVVO> findByContract(ContractVO contractVO) throws BfpException {
        // Runs the ValidContractPaymentPlanVQuery scheme for the login user, filtered to the
        // contract's oid and status 3. getPaymentPlanList below runs the same scheme but with
        // status 2 or 3.
        String customWhere = new StringBuilder(" and ContractPaymentPlanVVO.contract.oid='").append(contractVO.getOid()).append("' and ContractPaymentPlanVVO.status = 3").toString();
        MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
        return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ValidContractPaymentPlanVQuery", "891303271753641202", customWhere);
    }

    /**
     * 根据合同进度结算行的detail得到已经生成的"付款计划"
     */
    public ContractPaymentPlanVVO getProSettlementByPaymentOid(ContractProgressSettlementVO detail, String oid) throws BfpException {
        // Finds another plan at status 2 or 3 linked to the same progress settlement, leaving out
        // the plan with the given oid. Returns the first match, or null when there is none.
        String hql = new StringBuilder("from ContractPaymentPlanVVO ContractPaymentPlanVVO where " +
                "ContractPaymentPlanVVO.progressSettlement.oid = '")
                .append(detail.getOid()).append("' ")
                .append(" and ContractPaymentPlanVVO.status in (2,3) and ContractPaymentPlanVVO.oid!='")
                .append(oid).append("'").toString();
        List<ContractPaymentPlanVVO> rs = (List<ContractPaymentPlanVVO>) getBfpDao().findByHQL(hql, new Object[0]);
        return rs == null || rs.isEmpty() ? null : rs.get(0);

    }

    public List<ContractPaymentPlanVVO> getPaymentPlanList(ContractVO contractVO) throws BfpException {
        String customWhere = new StringBuilder(" and ContractPaymentPlanVVO.contract.oid='").append(contractVO.getOid()).append("' and ContractPaymentPlanVVO.status in (2,3)").toString();
        MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
        return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ValidContractPaymentPlanVQuery", "891303271753641202", customWhere);
    }

    /**
     * Loads the contract's plans with exactly the given status, ordered by paymentPlanDate with
     * order flag 1.
     */
    public List<ContractPaymentPlanVVO> getPaymentPlanList(ContractVO contractVO, short status) throws BfpException {
        return getBfpDao().findByProperties((new ContractPaymentPlanVVO()).getMClassValueObjectCode(),
                new String[]{"contract", "status"},
                new Object[]{contractVO, status},
                null, new String[]{"paymentPlanDate"},
                new short[]{1});
    }

    /**
     * 科目 行汇总申请金额
     *
     * @param contractVO
     * @throws BfpException
     */
    public List getSubjectLineSumApplyAmountList(ContractVO contractVO) throws BfpException {
        // A contract without a project reads company subjects from the view, one with a project
        // reads project subjects. Rows whose chosen subject column is null are left out, and each
        // row holds a subject oid and its summed apply amount.
        String sql = "";
        if (contractVO.getProject() == null) {
            sql = new StringBuilder("SELECT v.FCOMPANYSUBJECT,v.sumApplymount FROM View_ContractPaymentPlanSubject_applymount v WHERE v.fcontract = '")
                    .append(contractVO.getOid()).append("'")
                    .append("AND v.FCOMPANYSUBJECT IS NOT NULL ").toString();
        } else {
            sql = new StringBuilder(
                    "SELECT v.FPROJECTSUBJECT,v.sumApplymount FROM View_ContractPaymentPlanSubject_applymount v WHERE v.fcontract = '")
                    .append(contractVO.getOid()).append("'")
                    .append("AND v.FPROJECTSUBJECT IS NOT NULL ")
                    .toString();
        }
        return getBfpDao().findBySQL(sql);
    }

    @Override
    public void calculatePaidupAmount(ContractPaymentPlanVVO paymentPlanVO) throws BfpException {
        // A null plan is ignored and nothing is written.
        if (paymentPlanVO == null)
            return;
        // The paid figures are rebuilt from all payment lines linked to the plan, so running this
        // again gives the same result instead of adding twice.
        List<ContractPaymentLineVO> paymentLines = getContractPaymentVDomain().findByContractPlan(paymentPlanVO);
        if (paymentLines != null && paymentLines.size() > 0) {
            BigDecimal[] paidupAmt = new BigDecimal[]{new BigDecimal(0), new BigDecimal(0)}; //源币、本币
            ContractPaymentLineVO paymentLineVO;
            for (int i = 0; i < paymentLines.size(); i++) {
                paymentLineVO = paymentLines.get(i);
                paidupAmt[0] = paidupAmt[0].add(paymentLineVO.getPaymentOAmount());
                paidupAmt[1] = paidupAmt[1].add(paymentLineVO.getPaymentNAmount());
            }
            getBfpDao().updatePropertiesByPrimaryKey((new ContractPaymentPlanVVO()).getMClassValueObjectCode(),
                    new String[]{"paidupOAmount", "paidupNAmount", "complete"},
                    new Object[]{paidupAmt[0], paidupAmt[1], (paidupAmt[0].compareTo(paymentPlanVO.getPaymentPlanOAmount()) >= 0) ? new Boolean(true) : new Boolean(false)},
                    paymentPlanVO.getOid());
        } else {
            // With no payment lines both paid figures are reset to 0 and complete to false.
            getBfpDao().updatePropertiesByPrimaryKey((new ContractPaymentPlanVVO()).getMClassValueObjectCode(),
                    new String[]{"paidupOAmount", "paidupNAmount", "complete"},
                    new Object[]{new BigDecimal(0), new BigDecimal(0), new Boolean(false)},
                    paymentPlanVO.getOid());
        }
    }

    private IContractPaymentVDomain getContractPaymentVDomain() throws BfpException {
        return (IContractPaymentVDomain) getDomain(new ContractPaymentVVO().getMClassCode());
    }

    @Override
    public Map getCurMonthPaymentPlanInfo(ProjectVO projectVO) throws BfpException {
        // The range runs from the first of the current month, hour and minute set to zero, to the
        // same moment one month later. getPaymentPlanInfo treats the end as exclusive, so a plan
        // dated on the first of next month is not counted.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0);
        Date beginDate = new Date(c.getTimeInMillis());
        c.add(Calendar.MONTH, 1);
        Date endDate = new Date(c.getTimeInMillis());
        // result.get(0) is the single row of count and sum. The sum is null when no plan matches,
        // so it is replaced by 0.
        List result = getPaymentPlanInfo(projectVO, beginDate, endDate, (short) 3); //"总条数、总金额"
        if (result == null)
            return null;
        int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
        BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
        amt = amt == null ? new BigDecimal(0) : amt;
        Map hs = new HashMap();
        hs.put("CURMONTHPAYMENTPLANINFO_NEWQTY", Integer.valueOf(qty));
        hs.put("CURMONTHPAYMENTPLANINFO_TOTALAMOUNT", amt);
        return hs;
    }

    @Override
    public Map getCurProjectPaymentPlanInfo(ProjectVO projectVO) throws BfpException {
        // Null dates make getPaymentPlanInfo drop the date filter, so this counts every status-3
        // plan of the project.
        List result = getPaymentPlanInfo(projectVO, null, null, (short) 3); //"总条数、总金额"
        if (result == null) {
            return null;
        }
        int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
        BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
        amt = amt == null ? new BigDecimal(0) : amt;
        Map hs = new HashMap();
        hs.put("CURPROJECTPAYMENTPLANINFO_NEWQTY", Integer.valueOf(qty));
        hs.put("CURPROJECTPAYMENTPLANINFO_TOTALAMOUNT", amt);
        return hs;
    }

    @Override
    public Map getCurYearPaymentPlanInfo(ProjectVO projectVO) throws BfpException {
        // Covers the current calendar year: January 1 up to January 1 of the next year.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), 0, 1, 0, 0);
        Date beginDate = new Date(c.getTimeInMillis());
        c.add(Calendar.YEAR, 1);
        Date endDate = new Date(c.getTimeInMillis());
        List result = getPaymentPlanInfo(projectVO, beginDate, endDate, (short) 3); //"总条数、总金额"
        if (result == null)
            return null;
        int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
        BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
        amt = amt == null ? new BigDecimal(0) : amt;
        Map hs = new HashMap();
        hs.put("CURYEARPAYMENTPLANINFO_NEWQTY", Integer.valueOf(qty));
        hs.put("CURYEARPAYMENTPLANINFO_TOTALAMOUNT", amt);
        return hs;
    }

    public List getPaymentPlanInfo(ProjectVO projectVO, Date beginDate, Date endDate, short status) throws BfpException {
        StringBuffer hql = new StringBuffer();
        hql.append("select count(vo.oid),sum(vo.paymentPlanNAmount) from ContractPaymentPlanVVO vo ")
                .append("where vo.project=? and vo.status=?");
        List values = new ArrayList();
        values.add(projectVO);
        values.add(new Short(status));
        // The date filter is added only when both bounds are given; the begin bound is inclusive
        // and the end exclusive.
        if (beginDate != null && endDate != null) {
            hql.append(" and vo.voucherDate>=? and vo.voucherDate<?");
            values.add(beginDate);
            values.add(endDate);
        }
        return getBfpDao().findByHQL(hql.toString(), values.toArray());
    }

    @Override
    public List<BigDecimal> getPaymentPlanAmountByMonth(ProjectVO projectVO) throws BfpException {
        // Returns one amount per month from January up to the current month, so in April the list
        // has four entries. Months without any status-3 plan contribute 0.
        StringBuffer hql = new StringBuffer();
        // Unlike the month and year counts above, the end bound here uses <=, so a plan dated
        // exactly January 1 of next year falls in the range.
        hql.append("select sum(vo.paymentPlanNAmount),month(vo.voucherDate) from ContractPaymentPlanVVO vo where vo.project=? and vo.status=? and vo.voucherDate>=? and vo.voucherDate<=? group by month(vo.voucherDate)");

        Calendar c = Calendar.getInstance();
        // len is the current month number from 1 to 12, since Calendar.MONTH counts from 0.
        int len = c.get(Calendar.MONTH) + 1;
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), 0, 1, 0, 0);
        Date beginDate = new Date(c.getTimeInMillis());
        c.add(Calendar.YEAR, 1);
        Date endDate = new Date(c.getTimeInMillis());
        List hqlResult = getBfpDao().findByHQL(hql.toString(), new Object[]{projectVO, new Short((short) 3)
                , beginDate, endDate});
        List<BigDecimal> result = new ArrayList<BigDecimal>();
        for (int i = 0; i < len; i++) {
            BigDecimal amount = getAmountFromQuery(hqlResult, i + 1);
            result.add(amount);
        }
        return result;
    }

    /**
     * Scans the grouped rows for the one whose month column equals index and returns its sum,
     * reading the month column as an Integer. With no row for that month, or no rows at all, it
     * returns 0.
     */
    private BigDecimal getAmountFromQuery(List hqlResult, int index)
            throws BfpException {
        BigDecimal result = new BigDecimal(0);
        if (hqlResult != null && hqlResult.size() > 0) {
            for (int i = 0; i < hqlResult.size(); i++) {
                Object[] values = (Object[]) hqlResult.get(i);
                if (((Integer) values[1]).intValue() == index)
                    return (BigDecimal) values[0];
            }
            return result;
        } else {
            return result;
        }
    }

    @Override
    public Map getPaymentPlanDeptAmount(ProjectVO projectVO) throws BfpException {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0);
        Date beginDate = new Date(c.getTimeInMillis());
        c.add(Calendar.MONTH, 1);
        Date endDate = new Date(c.getTimeInMillis());

        StringBuffer hql = new StringBuffer();
        // Groups the current month's status-3 plan amounts by the name of the contract's
        // department. The caller gets null instead of an empty map when nothing matches.
        hql.append("select sum(vo.paymentPlanNAmount),vo.contract.department.name ")
                .append("from ContractPaymentPlanVVO vo where vo.project=? and vo.status=?")
                .append(" and vo.voucherDate>=? and vo.voucherDate<?")
                .append(" group by vo.contract.department.name");

        List result = getBfpDao().findByHQL(hql.toString(),
                new Object[]{projectVO, new Short((short) 3),
                        beginDate, endDate});

        if (result != null && result.size() > 0) {
            Map hs = new HashMap(); // key=部门名称
            for (int i = 0; i < result.size(); i++) {
                Object[] data = (Object[]) result.get(i);
                // Departments with the same name share a single entry, because the grouping is by
                // name and not by department.
                hs.put((String) data[1], (BigDecimal) data[0]);
            }
            return hs;
        } else
            return null;
    }

    /**
     * 设置合同签约单据的主体
     */
    private IBfpValueObject setVoucherSubject(IBfpValueObject valueObject) {
        // For each subject line, a company subject takes precedence over a project subject:
        // subjectEntityMetaValue becomes that class's simple name and subjectEntityOId its oid.
        // Lines with neither subject are left as they are, and the same object is returned.
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
        Collection lines = vo.getLine("contractPaymentPlanVSubjectLine");
        if (lines == null || lines.isEmpty()) {
            return valueObject;

        } else {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                ContractPaymentPlanVSubjectLineVO line = (ContractPaymentPlanVSubjectLineVO) it.next();
                CmpAndProAccountLineVO sub1 = line.getCompanySubject();
                if (sub1 != null) {
                    line.setSubjectEntityMetaValue(CmpAndProAccountLineVO.class.getSimpleName());
                    line.setSubjectEntityOId(sub1.getOid());
                    continue;
                }
                ProjectAccountLineVO sub2 = line.getProjectSubject();
                if (sub2 != null) {
                    line.setSubjectEntityMetaValue(ProjectAccountLineVO.class.getSimpleName());
                    line.setSubjectEntityOId(sub2.getOid());
                    continue;
                }
            }

            return valueObject;
        }
    }

    /**
     * 流动资金的借款合同到账模型的加锁动作。
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        ((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).locking((IVoucherVO) valueObject);

        // Budget auditing is written with true here, after the come-go book for this voucher has
        // been locked; unWriteSubmit later makes the matching call with false.
        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
        budSave.writeAuditing(valueObject, null, true);

        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
        // monthFinancingRequiredSubject chooses which table budgetPlanMCLineOid points to:
        // BudgetPlanMCSubjectLineVO when true, BudgetPlanMCLineVO when false. writeValidate,
        // unWriteSubmit and unWriteValidate make the same choice, so all four must agree.
        boolean monthFinancingRequiredSubject = (Boolean) (ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
                        vo.getCompany(), vo.getProject()));
        boolean whetherCheckFinancingV = this.getContractPaymentProject(vo);
        if (whetherCheckFinancingV && vo != null && vo.getMonthBudgetPlanline() != null
                && !vo.getMonthBudgetPlanline().isEmpty()) {
            Collection<MonthBudgetPlanlineVO> lines = vo.getMonthBudgetPlanline();
            for (MonthBudgetPlanlineVO line : lines) {
                // Only live lines with a budget line oid post money; a null money counts as 0.
                if (line != null && line.getOprStatus() != 3 && line.getBudgetPlanMCLineOid() != null) {
                    BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
                    if (monthFinancingRequiredSubject) {
                        // Subject-level posting: usingMoneyI grows by money on the subject line,
                        // and usingMoney grows on its parent and, if present, on the grandparent.
                        // Example: money 200 on a line whose usingMoneyI is 300 leaves 500.
                        BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            budgetPlanMCLine.setUsingMoneyI(money.add(usingMoneyI));
                            // 到合同的源头小类累加已用金额
                            BigDecimal usingMoney =
                                    budgetPlanMCLine.getParent().getParent() == null ? BigDecimal.ZERO : budgetPlanMCLine
                                            .getParent().getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                                    : budgetPlanMCLine.getParent().getParent().getUsingMoney();
                            // 到大类累加已用金额
                            BigDecimal usingMoneyLine =
                                    budgetPlanMCLine.getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                            : budgetPlanMCLine.getParent().getUsingMoney();
                            if (budgetPlanMCLine.getParent().getParent() != null) {
                                budgetPlanMCLine.getParent().getParent().setUsingMoney(money.add(usingMoney));
                            }
                            budgetPlanMCLine.getParent().setUsingMoney(money.add(usingMoneyLine));
                            // For large class 2 with non-zero money, the parent records this
                            // voucher's contract; unWriteSubmit clears it again under the same
                            // condition.
                            if (budgetPlanMCLine.getType().getLargeClass() == 2
                                    && BigDecimal.ZERO.compareTo(money) != 0) {
                                budgetPlanMCLine.getParent().setContract(vo.getContract());
                            }
                        }
                    } else {
                        // Line-level posting: the line's own usingMoney and usingMoneyI grow by
                        // money, and its parent's usingMoney grows when a parent exists.
                        BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            budgetPlanMCLine.setUsingMoneyI(money.add(usingMoneyI));
                            // 到合同的源头小类累加已用金额
                            BigDecimal usingMoney = budgetPlanMCLine.getParent() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                            : budgetPlanMCLine.getParent().getUsingMoney();
                            String parent_oid = budgetPlanMCLine.getParent() == null ? "" : budgetPlanMCLine.getParent()
                                    .getOid();
                            // 到大类累加已用金额
                            BigDecimal usingMoneyLine = budgetPlanMCLine.getUsingMoney() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoney();
                            if (budgetPlanMCLine.getParent() != null) {
                                budgetPlanMCLine.getParent().setUsingMoney(money.add(usingMoney));
                            }
                            budgetPlanMCLine.setUsingMoney(money.add(usingMoneyLine));
                            // For large class 2 the budget line takes the contract and swaps its
                            // budget item for the monthly line's item. The previous item is kept
                            // in oldBudgetItem so unWriteSubmit can put it back.
                            if (budgetPlanMCLine.getType().getLargeClass() == 2) {
                                budgetPlanMCLine.setContract(vo.getContract());
                                // 详表的科目，需要分别替换实体为公司政策科目设置和更目政策科目设置
                                budgetPlanMCLine.setOldBudgetItem(budgetPlanMCLine.getBudgetItem());
                                budgetPlanMCLine.setBudgetItem(line.getBudgetItem());
                            }
                        }
                    }
                }
            }
        }
        // The budget subject book and the inherited submit run only after all budget lines have
        // been updated.
        ContractPaymentPlanVVO vo1 = (ContractPaymentPlanVVO) valueObject;
        ((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).writeSubmit(vo1);
        super.writeSubmit(valueObject);
    }

    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {

        // The reversal works on the object returned by findOriginalValueObject and calls
        // writeAuditing with false to pair with the true call in writeSubmit.
        IBfpValueObject oldVo = this.getBfpDao().findOriginalValueObject(valueObject);
        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
        budSave.writeAuditing(oldVo, null, false);

        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) oldVo;
        boolean monthFinancingRequiredSubject = (Boolean) (ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
                        vo.getCompany(), vo.getProject()));
        boolean whetherCheckFinancingV = this.getContractPaymentProject(vo);
        if (whetherCheckFinancingV && vo != null && vo.getMonthBudgetPlanline() != null
                && !vo.getMonthBudgetPlanline().isEmpty()) {
            Collection<MonthBudgetPlanlineVO> lines = vo.getMonthBudgetPlanline();
            for (MonthBudgetPlanlineVO line : lines) {
                if (line != null && line.getOprStatus() != 3 && line.getBudgetPlanMCLineOid() != null) {
                    BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
                    if (monthFinancingRequiredSubject) {
                        BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            // Every subtraction here is clamped at 0, so undoing more than the
                            // stored figure leaves 0 rather than a negative. Example: usingMoneyI
                            // 150 minus money 200 gives 0.
                            BigDecimal money_subtract = usingMoneyI.subtract(money);
                            if (money_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                money_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.setUsingMoneyI(money_subtract);
                            // 到合同的源头小类扣减已用金额
                            BigDecimal usingMoney =
                                    budgetPlanMCLine.getParent().getParent() == null ? BigDecimal.ZERO : budgetPlanMCLine
                                            .getParent().getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                                    : budgetPlanMCLine.getParent().getParent().getUsingMoney();
                            BigDecimal usingMoney_subtract = usingMoney.subtract(money);
                            if (usingMoney_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                usingMoney_subtract = BigDecimal.ZERO;
                            }
                            // 到大类扣减已用金额
                            BigDecimal usingMoneyLine =
                                    budgetPlanMCLine.getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                            : budgetPlanMCLine.getParent().getUsingMoney();
                            BigDecimal usingMoneyLine_subtract = usingMoneyLine.subtract(money);
                            if (usingMoneyLine_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                usingMoneyLine_subtract = BigDecimal.ZERO;
                            }
                            if (budgetPlanMCLine.getParent().getParent() != null) {
                                budgetPlanMCLine.getParent().getParent().setUsingMoney(usingMoney_subtract);
                            }
                            budgetPlanMCLine.getParent().setUsingMoney(usingMoneyLine_subtract);
                            // Mirrors writeSubmit: for large class 2 with non-zero money, the
                            // parent's contract link is cleared.
                            if (budgetPlanMCLine.getType().getLargeClass() == 2
                                    && BigDecimal.ZERO.compareTo(money) != 0) {
                                budgetPlanMCLine.getParent().setContract(null);
                            }
                        }
                    } else {
                        BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            BigDecimal money_subtract = usingMoneyI.subtract(money);
                            if (money_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                money_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.setUsingMoneyI(money_subtract);
                            // 到合同的源头小类扣减已用金额
                            BigDecimal usingMoney = budgetPlanMCLine.getParent() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                            : budgetPlanMCLine.getParent().getUsingMoney();
                            BigDecimal usingMoney_subtract = usingMoney.subtract(money);
                            if (usingMoney_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                usingMoney_subtract = BigDecimal.ZERO;
                            }
                            String parent_oid = budgetPlanMCLine.getParent() == null ? "" : budgetPlanMCLine.getParent()
                                    .getOid();
                            // 到大类扣减已用金额
                            BigDecimal usingMoneyLine = budgetPlanMCLine.getUsingMoney() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoney();
                            BigDecimal usingMoneyLine_subtract = usingMoneyLine.subtract(money);
                            if (usingMoneyLine_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                usingMoneyLine_subtract = BigDecimal.ZERO;
                            }
                            if (budgetPlanMCLine.getParent() != null) {
                                budgetPlanMCLine.getParent().setUsingMoney(usingMoney_subtract);
                            }
                            budgetPlanMCLine.setUsingMoney(usingMoneyLine_subtract);
                            // The contract link is cleared for large class 2, and the saved
                            // oldBudgetItem is put back only when one was stored.
                            if (budgetPlanMCLine.getType().getLargeClass() == 2) {
                                budgetPlanMCLine.setContract(null);
                                // 详表的科目，需要分别替换实体为公司政策科目设置和更目政策科目设置
                                if (budgetPlanMCLine.getOldBudgetItem() != null) {
                                    budgetPlanMCLine.setBudgetItem(budgetPlanMCLine.getOldBudgetItem());
                                }
                            }
                        }
                    }
                }
            }
        }
        // As in writeSubmit, the book reversal and the inherited step follow the budget updates;
        // they take the incoming object, not the one read at the start.
        ContractPaymentPlanVVO vo1 = (ContractPaymentPlanVVO) valueObject;
        ((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).unWriteSubmit(vo1);
        super.unWriteSubmit(valueObject);
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) valueObject;
        // validTime is stamped with the current time only when unset, so validating again keeps
        // the first time.
        if (paymentPlanVVO.getValidTime() == null) {
            paymentPlanVVO.setValidTime(new Timestamp(System.currentTimeMillis()));
        }
        // 根据合同的主键，查询合同是否为有效状态，如果不为有效状态，不允许执行审核动作
        // 主键中的单引号需转义
        String sql = "select fStatus status from TCONTRACT where foid = '"
                + String.valueOf(paymentPlanVVO.getContract().getOid()).replace("'", "''") + "'";
        // The contract must be at status 3 for validation to continue. When the contract row is
        // not found at all, no error is raised.
        List list = this.getBfpDao().findBySQLMap(sql, null);
        if (list != null && !list.isEmpty()) {
            Map map = (Map) list.get(0);
            Integer status = (Integer) map.get("status");
            if (status.intValue() != 3) {
                throw new BfpException("该单据对应的合同不为有效状态，请核实！");
            }
        }
        // yusuan and enableSubject come from the budget and cost settings and are passed to the
        // come-go book generation below. The come-go book is unlocked and setVoucherSubject fills
        // the subject entity fields before that generation runs.
        boolean yusuan = BudgetSettingsUtil.getInstance().enableBudgetSet(paymentPlanVVO.getCompany());
        boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(paymentPlanVVO.getCompany(),
                (ProjectVO) paymentPlanVVO.getProject());
        ((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).unLocking(paymentPlanVVO);

        // 设置相关的辅助比较数据subjectEntityOId和subjectEntityMetaValue
        valueObject = setVoucherSubject(valueObject);

        // 同帐表的自动生成
        ((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).insertComeGoAfterValidatePayMent(
                paymentPlanVVO, yusuan, enableSubject);

        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
        // writeAudited with true here is matched by the false call in unWriteValidate.
        budSave.writeAudited(paymentPlanVVO, null, true);

        boolean whetherCheckFinancingV = this.getContractPaymentProject(paymentPlanVVO);
        boolean monthFinancingRequiredSubject = (Boolean) (ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
                        paymentPlanVVO.getCompany(), paymentPlanVVO.getProject()));
        // Validation moves each live monthly line's money from usingMoneyI to usingMoneyV on the
        // linked budget line, clamping usingMoneyI at 0. Example: usingMoneyI 500, usingMoneyV 100
        // and money 200 give 300 and 300. Parent figures are not touched here.
        if (whetherCheckFinancingV && paymentPlanVVO != null && paymentPlanVVO.getMonthBudgetPlanline() != null
                && !paymentPlanVVO.getMonthBudgetPlanline().isEmpty()) {
            Collection<MonthBudgetPlanlineVO> lines = paymentPlanVVO.getMonthBudgetPlanline();
            for (MonthBudgetPlanlineVO line : lines) {
                if (line != null && line.getOprStatus() != 3 && line.getBudgetPlanMCLineOid() != null) {
                    BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
                    if (monthFinancingRequiredSubject) {
                        BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyV();
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            BigDecimal money_subtract = usingMoneyI.subtract(money);
                            if (money_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                money_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.setUsingMoneyV(usingMoneyV.add(money));
                            budgetPlanMCLine.setUsingMoneyI(money_subtract);
                        }
                    } else {
                        BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyV();
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            BigDecimal money_subtract = usingMoneyI.subtract(money);
                            if (money_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                money_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.setUsingMoneyV(usingMoneyV.add(money));
                            budgetPlanMCLine.setUsingMoneyI(money_subtract);
                        }
                    }
                }
            }
        }

        // Only a save-in-matter validation rebuilds the cost and product splits of the linked
        // pay-make vouchers.
        if (Boolean.TRUE.equals(valueObject.getAddInfo("saveInMatter"))) {
            productAssign(paymentPlanVVO);
        }

        // 做voucherSubject,审核的时候就分配主体，直接生成分录
        SubjectHdVoucherDomain subjectHdVoucherDomain = (SubjectHdVoucherDomain) getDomain("subjectHdVoucher");
        // Subject voucher entries are created during validation, after the come-go records and
        // budget figures are in place.
        subjectHdVoucherDomain.writeValidate(valueObject);

        // 合同月度到账计划明细账
        ContractPaymentPlanVVO vo1 = (ContractPaymentPlanVVO) valueObject;
        ((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).writeValidate(vo1);

        // contractPaymentPlanInsertAp can change oprStatus and credentialsCode; it returns the
        // same object, which the rest of the method uses.
        valueObject = contractPaymentPlanInsertAp(valueObject);

        // Imported vouchers additionally get a pay-make voucher built from the user-data add-info.
        if ("true".equals("" + valueObject.getAddInfo("_fromDataTransfer"))) {
            genFinancePaynMake((ContractPaymentPlanVVO) valueObject);
        }
        super.writeValidate(valueObject);
    }

	/**
	 * 生成付款单
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	public void genFinancePaynMake(ContractPaymentPlanVVO valueObject)
			throws BfpException {
		// Without subject lines there is nothing to build a pay-make voucher from.
		Collection<ContractPaymentPlanVSubjectLineVO> lines = valueObject
				.getContractPaymentPlanVSubjectLine();
		if (lines == null || lines.isEmpty()) {
			return;
		}

		String financeHandler = "";
		// 判断用户是否点击了生成付款计划
		boolean canContinue = false;
		// Probes userData.repaymentAmount_1 up to _n, n being the number of subject lines. The
		// first key found also supplies the financeHandler name for the whole voucher; with no key
		// found nothing is generated.
		for (int i = 1; i <= lines.size(); i++) {
			if (valueObject.getAddInfo("userData.repaymentAmount_" + i) != null) {
				// 说明用户已生成了付款计划
				canContinue = true;
				financeHandler = (String) valueObject.getAddInfo("userData.financeHandler_"
						+ i);
				break;
			}
		}

		if (!canContinue) {
			return;
		}

		// 找到来往记录
		Map<String, ServiceComeGoBookVO> bookMap = new HashMap<String, ServiceComeGoBookVO>();
		// Indexes this voucher's come-go records by line oid, so each subject line can find its
		// own record below.
		String hql = "from ServiceComeGoBookVO v where v.mclassNameOid='"
				+ valueObject.getOid() + "'";
		List<ServiceComeGoBookVO> lst = this.getBfpDao().findByHQL(hql);
		if (!CollectionUtils.isEmpty(lst)) {
			for (ServiceComeGoBookVO book : lst) {
				bookMap.put(book.getMclassLineOid(), book);
			}
		}

		FinancePayMakeVO financePayMakeVO = new FinancePayMakeVO();
		financePayMakeVO.setOprStatus((short) 1);
		financePayMakeVO.setCompany(valueObject.getCompany());
		financePayMakeVO.setProject(valueObject.getProject());
		financePayMakeVO.setVoucherDate(valueObject.getVoucherDate());
		financePayMakeVO.setSumAmount(valueObject.getPaymentPlanOAmount());
		// The handler name selects the first staff with that name as gestor and that staff's first
		// user as creator. When no creator is found, the current user becomes the creator.
		hql = "from StaffVO v where v.name='" + escapeHqlString(financeHandler) + "'";
		List l = this.getBfpDao().findByHQL(hql);
		if (l != null && !l.isEmpty()) {
			financePayMakeVO.setGestor((StaffVO) l.get(0));
			// 找到用户
			String hqlUser = "from UserVO v where v.staff.oid='"
					+ financePayMakeVO.getGestor().getOid() + "'";
			List lst3 = this.getBfpDao().findByHQL(hqlUser);
			if (lst3 != null && !lst3.isEmpty()) {
				financePayMakeVO.setCreator((UserVO) lst3.get(0));
			}
		}
		financePayMakeVO.setHandler(financeHandler);
		financePayMakeVO.setHandleDate(valueObject.getHandlDate());
		financePayMakeVO.setCreateTime(valueObject.getCreateTime());
		financePayMakeVO.setLastUpdTime(valueObject.getCreateTime());
		if (financePayMakeVO.getCreator() == null) {
			financePayMakeVO.setCreator(getUser());
		}
		// The counterparty is party B of the contract, stored as a ProviderDirectoryVO entity with
		// account type 2, which the comment marks as payable.
		financePayMakeVO
				.setCurrentAccountType((short) 2);// 应付
		financePayMakeVO.setCurrentAccount(valueObject.getContract()
				.getPartB());
		financePayMakeVO.setCurrentAccountName(valueObject.getContract()
				.getPartB().getName());
		financePayMakeVO.setEntityMetaValue("ProviderDirectoryVO");
		financePayMakeVO
				.setEntityOId(valueObject.getContract().getPartB().getOid());
		financePayMakeVO.setVoucherID(valueObject.getVoucherID());

		Set set = new HashSet();
		int index = 0;
		// index counts subject lines in iteration order starting at 1 to match the _1, _2
		// suffixes, so the user data must have been numbered against the same line order.
		for (ContractPaymentPlanVSubjectLineVO line : lines) {
			index++;
			if (valueObject.getAddInfo("userData.repaymentAmount_" + index) == null) {
				// 说明用户未生成了付款计划
				continue;
			}

			BigDecimal repaymentAmount = NumberUtils
					.getBD(valueObject
							.getAddInfo("userData.repaymentAmount_" + index));
			String taxs = (String)valueObject.getAddInfo("userData.taxs_" + index);
			// Tax and net amounts from user data are rounded to 2 places half down. Example:
			// 12.345 becomes 12.34, while 12.346 becomes 12.35.
			BigDecimal inputTax =  NumberUtils.getBD(valueObject.getAddInfo("userData.inputTax_" + index)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
			BigDecimal noTaxAmount =  NumberUtils.getBD(valueObject.getAddInfo("userData.noTaxAmount_" + index)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
			// 拆分金额
			BigDecimal assignMoney = line.getAssignMoney();

			// 往账记录
			ServiceComeGoBookVO book = bookMap.get(line.getOid());

			{
				FinancePayMakeLineVO payLine = new FinancePayMakeLineVO();
				payLine.setOid(ObjectIdGenerator
						.generateId(this.getConnection()));
				payLine.setParent(financePayMakeVO);
				// Each line carrying a repayment amount is expected to have a come-go record in
				// bookMap, since the pay line takes that record's oid.
				payLine.setBookOid(book.getOid());
				payLine.setCostproject(line.getCostproject());
				payLine.setOprStatus((short) 1);
				// shouldPaySum and unPayment both take the line's assignMoney and havePaySum
				// starts at 0, while nowPayment is the user's repayment amount.
				payLine.setShouldPaySum(assignMoney);
				payLine.setHavePaySum(BigDecimal.ZERO);
				payLine.setUnPayment(assignMoney);
				payLine.setNowPayment(repaymentAmount);
				payLine.setHourseId(null);
				payLine.setMoneyName(valueObject.getFundName());
				payLine.setMoneyDepartment(valueObject.getApplyDepartment());
				payLine.setSubjectC(line.getCompanySubject());
				payLine.setSubjectP(line.getProjectSubject());
				payLine.setCompany(valueObject.getCompany());
				payLine.setShouldPayDate(valueObject.getVoucherDate());
				payLine.setComment("导入");
				payLine.setSubjectEntityMetaValue(null);
				payLine.setSubjectEntityOId(null);

				payLine.setUnbudgetLine(false);
				payLine.setIsPay(true);
				payLine.setSrcBillMclasscode("A_ContractPaymentPlan");
				payLine.setSrcBillCode(valueObject.getVoucherID());
				payLine.setFinanceHandle((short) 0);
				payLine.setCreateTime(valueObject.getCreateTime());
				payLine.setCreator(financePayMakeVO.getCreator());
				// The tax rate is matched by name; an unknown name leaves taxs unset, but the tax
				// and net amounts are still copied onto the pay line.
				hql = " from TaxsVO vo where vo.name = '"+escapeHqlString(taxs)+"'";
				List<TaxsVO> taxsVOs = this.getBfpDao().findByHQL(hql);
				if(taxsVOs != null && ! taxsVOs.isEmpty()){
					payLine.setTaxs(taxsVOs.get(0));
				}
				payLine.setInputTax(inputTax);
				payLine.setNoTaxAmount(noTaxAmount);
				set.add(payLine);
			}

		}

		financePayMakeVO.setFinancePayMakeLine(set);

		FinancePayMakeDomain domain = (FinancePayMakeDomain) this
				.getDomain("financePayMake");
		// The header and its new lines are saved in one call through the pay-make domain.
		domain.save(financePayMakeVO);
	}

	/**
	 * 转义HQL字符串常量中的单引号
	 * 
	 * @param value
	 * @return
	 */
	private static String escapeHqlString(String value) {
		// Doubles each single quote so the value can sit inside a quoted HQL literal; a'b becomes
		// a''b and null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 保存时向账务发送接口
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject contractPaymentPlanInsertAp(IBfpValueObject valueObject)
			throws BfpException {
		ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) valueObject;
		Collection<ContractPaymentInvoiceLineVO> lines = paymentPlanVVO.getContractPaymentInvoiceLine();
	
		String insertResult = "";
		String billNo = paymentPlanVVO.getCredentialsCode();
		List<String> billNos = new ArrayList<String>();
		// A credentialsCode starting with RIM means bills were already sent. The finance engine is
		// asked to reverse them, and the old comma-separated numbers are kept for reuse by the
		// groups below in order.
		if (!StringUtils.isEmpty(billNo) && billNo.startsWith("RIM")) {
			// 已有账单号时，先冲回原发票
			FinanceMessage message = new FinanceMessage(valueObject,
					"backFrmAp");
			String result = (String) MessageCenter.send(message);
			Collections.addAll(billNos, billNo.split(","));
		}
		
		boolean update = false;
		// oprStatus 0 is switched to 2 and remembered, so the voucher itself is updated at the
		// end; invoice lines later copy this status.
		if (valueObject.getOprStatus() == 0) {
			update = true;
			valueObject.setOprStatus((short) 2);
		}
		
		if (MessageCenter.isFinanceEnginEnable()) {
			if (lines != null && !lines.isEmpty()) {
				
				//找到人民币币种
				CurrencyVO currency = null;
				// The currency whose code or name is RMB is attached as add-info for the finance
				// messages; it is null when none exists.
				String hql = " from CurrencyVO CurrencyVO where code='RMB' or name='RMB'";
				List list =  this.getBfpDao().findByHQL(hql);
				if(list !=null && !  list.isEmpty()){
					currency = (CurrencyVO )list.get(0);
				}
				
				valueObject.setAddInfo("Currency", currency);
				
				
				String billNOStr = "";  //可能不止一张发票。
				// Invoice lines are grouped by subject oid, company subject first else project
				// subject, plus tax oid, and each group becomes one bill. Example: two lines with
				// subject S and tax T and one with S and U give groups S_T and S_U.
				Map commonSubjects = new HashMap();  //按相同的科目和税率放到一张发票。科目包含普通科目和项目对象
				for (ContractPaymentInvoiceLineVO lvo : lines) {
					String so = lvo.getCompanySubject() !=null ? lvo.getCompanySubject().getOid() : lvo.getProjectSubject().getOid();
					String to = lvo.getTax().getOid();
					String key = so + "_" +to;
					List cl = (List)commonSubjects.get(key);
					if(cl == null){
						cl = new ArrayList();
						commonSubjects.put(key, cl);
					}
					cl.add(lvo);
				}
				
				// Groups are processed in the key order of the HashMap, which therefore decides
				// which group reuses which old bill number.
				List<String> keys = new ArrayList(commonSubjects.keySet()) ;
				for(int i=0;i < keys.size();i++){
					String key = keys.get(i);
					List <ContractPaymentInvoiceLineVO> cl = (List)commonSubjects.get(key);
					if(cl != null){
						
						BigDecimal noTaxAmount = BigDecimal.ZERO;
						BigDecimal inputTax = BigDecimal.ZERO;
						TaxsVO taxvo = null;
						for (ContractPaymentInvoiceLineVO lvo : cl) {
							noTaxAmount = noTaxAmount.add(lvo.getNoTaxAmount());
							inputTax = inputTax.add(lvo.getInputTax());
							taxvo = lvo.getTax();
						}
						
						// Group i reuses the i-th old bill number when one exists, and otherwise
						// gets a new number from FinanceApiTypeCon.billNo.
						if (i >= billNos.size()) {
							billNo = FinanceApiTypeCon.billNo("RIM1",
									"jindie0001", this.getConnection());
						} else {
							billNo = billNos.get(i);
						}
						
						try {
							// A clone carries each group's totals, tax and lines to the finance
							// engine, so the voucher's own totals and invoice collection are not
							// replaced.
							ContractPaymentPlanVVO clonePayment = (ContractPaymentPlanVVO) valueObject.clone();
							clonePayment.setCredentialsCode(billNo);
							clonePayment.setNoTaxAmount(noTaxAmount);
							clonePayment.setInputTax(inputTax);  //进项税额
							clonePayment.setAddInfo("tax", taxvo);
							clonePayment.setAddInfo("Currency", currency);
							Collection coll = new HashSet(cl);
							clonePayment.setContractPaymentInvoiceLine(coll);
							
							FinanceMessage message = new FinanceMessage(
									clonePayment, "insertAp");
							String result = (String) MessageCenter.send(message);
							// On success every line of the group keeps the bill number and the
							// number joins billNOStr. On failure the lines' code is cleared and
							// the reply is appended to insertResult; an empty reply gives a fixed
							// configuration message instead.
							if ("success".equals(result)) {// 发送成功了，需要把账单号保存下来
								
								for (ContractPaymentInvoiceLineVO lvo : cl) {
									// 发送成功后
									lvo.setCredentialsCode(billNo);
									// Lines at oprStatus 1 keep it; every other line takes the
									// voucher's status, which is 2 if it was switched above.
									if (lvo.getOprStatus() != 1) {
										lvo.setOprStatus(valueObject.getOprStatus());
									}
								}
								billNOStr = billNOStr + billNo +",";
							} else {
								if (StringUtils.isEmpty(result)) {
									insertResult = "财务接口applicationContext_Engine.xml配置文件有错误,请检查!";
								} else {
									insertResult += result + ",";
								}

								// 发送失败后
								for (ContractPaymentInvoiceLineVO lvo : cl) {
									lvo.setCredentialsCode(null);
									if (lvo.getOprStatus() != 1) {
										lvo.setOprStatus(valueObject.getOprStatus());
									}
								}
							}
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
						
					}
				}
				
				// Strips the trailing comma, so bills B1 and B2 give "B1,B2". The voucher's
				// credentialsCode becomes this list, which is empty when every send failed.
				if(billNOStr.endsWith(",")){
					billNOStr = billNOStr.substring(0,billNOStr.lastIndexOf(","));
				}
				
				paymentPlanVVO.setCredentialsCode(billNOStr);
				
				// Only invoice lines now at oprStatus 2 are written back to the database.
				for (ContractPaymentInvoiceLineVO lvo : lines) {
					// 保存已更新的发票明细
					if (lvo.getOprStatus() == 2) {
						this.getBfpDao().update(lvo);
					}
				}
			}
		}
		
		if (update) {
			getBfpDao().update(valueObject);
		}
		// insertResult is handed back through add-info; an empty string means no failure was
		// recorded.
		valueObject.setAddInfo("insertResult", insertResult);
		
		return valueObject;
	}
	/**
	 * 根据付款审批重建相关付款单的费用拆分及产品拆分。
	 * @param paymentPlanVVO
	 * @throws BfpException
	 * @throws SysException
	 */
	private void productAssign(ContractPaymentPlanVVO paymentPlanVVO)throws BfpException,SysException{
		/*找到与此付款审批有关的付款单*/
		String sql = "select cost.fparent cwfk from TFinancePayMakeLine cost  where cost.fbookOid in ("+
					 "  select FOID from TSERVICECOMEGOBOOK where fmclassNameOid='"+paymentPlanVVO.getOid()+"') ";
		// Finds the pay-make headers whose lines point at come-go records of this voucher; the set
		// removes duplicate header oids.
		List list = this.getBfpDao().findBySQL(sql);
		String cbOid="";
		Set set = new HashSet();
		if(list !=null && list.size() !=0){
			for(int i = 0;i< list.size();i++){
				List data = (List)list.get(i);
				String cwfk = (String)data.get(0);
				set.add(cwfk);
			}
		}
		if(set != null && set.size()!=0){
			for(Iterator it = set.iterator();it.hasNext();){
				String oid = (String)it.next();
				// Builds a quoted, comma-separated oid list for the IN clause; the trailing comma
				// is cut before use.
				cbOid += "'"+oid+"',";
			}
		}
		if(cbOid != null && !"".equals(cbOid)){
			cbOid = cbOid.substring(0,cbOid.length()-1);			
			//找到付款单明细
			FinancePayMakeLineVO payMakeLine = findPayMakeLinebyPayment(paymentPlanVVO);
			
			// The first pay-make line found through the first come-go record links every new cost
			// line, whichever header it belongs to.
			String hql = "from FinancePayMakeVO vo where vo.oid in("+cbOid+")";
			List listFp = this.getBfpDao().findByHQL(hql);
			if(listFp != null){
				for(int i = 0; i < listFp.size();i++){
					FinancePayMakeVO finance = (FinancePayMakeVO)listFp.get(i);
					if(finance != null){
						//将费用拆分信息删除 
						String sqlC = "delete from TFINANCEPAYMAKECOSTASSIGNLINE where fparent in ('"+finance.getOid()+"')";
						
						// For each header, product split rows under its cost split lines are
						// deleted first, then the cost split lines themselves, and only then are
						// new rows built.
						Collection Collcost = finance.getFinancePayMakeCostAssignLine();
						
						if(Collcost != null){//将产品拆分的信息删除
							Iterator collIt = Collcost.iterator();
							while(collIt.hasNext()){
								FinancePayMakeCostAssignLineVO costAssignLine = (FinancePayMakeCostAssignLineVO)collIt.next();
								// Each product delete targets one cost split line by its oid.
								String sqlP =  "delete from TFINANCEPAYMAKEPRODUCTASSIGNLINE where fparent in ('"+costAssignLine.getOid()+"')";
								this.getBfpDao().executeBySQL(sqlP, null);
							}
						}
						this.getBfpDao().executeBySQL(sqlC, null);
						
						finance.setOprStatus((short) 2);
						
						List<FinancePayMakeCostAssignLineVO>cost_Share =new ArrayList();
						
						//将付款审批中的费用拆分信息放入其中
						Collection coll =paymentPlanVVO.getContractPaymentPlanVSubjectLine();
						if(coll != null){
							Iterator it = coll.iterator();
							while(it.hasNext()){
								ContractPaymentPlanVSubjectLineVO subvo = (ContractPaymentPlanVSubjectLineVO)it.next();
								
								// Each plan subject line becomes one cost split line carrying its
								// project subject, remark and assignMoney, linked to the header
								// being rebuilt.
								FinancePayMakeCostAssignLineVO costLineVO = new FinancePayMakeCostAssignLineVO();
								costLineVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
								costLineVO.setOprStatus((short) 1);
								costLineVO.setCostProject(subvo.getProjectSubject());
								costLineVO.setRemark(subvo.getRemark());
								costLineVO.setProject(paymentPlanVVO.getProject());
								costLineVO.setCompany(paymentPlanVVO.getCompany());
								costLineVO.setParent(finance);
								costLineVO.setMoney(subvo.getAssignMoney()); //设置拆分金额
								
								if(payMakeLine != null){
									costLineVO.setPayMakeLineOid(payMakeLine.getOid());
									costLineVO.setComeGoBookOid(payMakeLine.getBookOid());
								}
								costLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
								costLineVO.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
								Collection collP = subvo.getContractPayProductAssignLine();
								
								if(collP != null){
									
									Collection<FinancePayMakeProductAssignLineVO>ass_Share =new HashSet();
									for(Iterator itP = collP.iterator();itP.hasNext();){
										ContractPayProductAssignLineVO proAssign = (ContractPayProductAssignLineVO)itP.next();
										FinancePayMakeProductAssignLineVO assignline = new FinancePayMakeProductAssignLineVO();
										assignline.setOid(ObjectIdGenerator.generateId(this.getConnection()));
										assignline.setRemark(proAssign.getRemark());
										assignline.setArea(proAssign.getArea());
										assignline.setOprStatus((short) 1);
										assignline.setProduct(proAssign.getProduct());
										assignline.setParent(costLineVO);
										assignline.setCreateTime(new Timestamp(System.currentTimeMillis()));
										assignline.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
										assignline.setMoney(proAssign.getMoney());
										ass_Share.add(assignline);
									}
									costLineVO.setFinancePayMakeProductAssignLine(ass_Share);
									cost_Share.add(costLineVO);
									List array = new ArrayList(ass_Share);
									this.getBfpDao().insert(array);
								}
							}
							// All cost lines gathered for this header are inserted in one call
							// after the subject loop, while their product rows were inserted
							// earlier inside the loop.
							this.getBfpDao().insert(cost_Share);
						}
					}
				}
			}
		}
	}
	/**
	 * 根据付款审批找到相应的付款单明细
	 * @param paymentPlanVVO
	 * @return
	 * @throws SysException
	 */
	private FinancePayMakeLineVO findPayMakeLinebyPayment(ContractPaymentPlanVVO paymentPlanVVO)throws SysException{
		
		// Takes the first come-go record of the voucher and returns the first pay-make line
		// referring to it, or null when either lookup finds nothing.
		String sqlBook = " from  ServiceComeGoBookVO vo where vo.mclassNameOid='"+paymentPlanVVO.getOid()+"'";
		List listServio = this.getBfpDao().findByHQL(sqlBook);
		if(listServio !=null && listServio.size() !=0){
			ServiceComeGoBookVO serviceComevo = (ServiceComeGoBookVO)listServio.get(0);
			String payLineHql = " from FinancePayMakeLineVO vo where vo.bookOid='"+serviceComevo.getOid()+"'";
			List listPayLine = this.getBfpDao().findByHQL(payLineHql);
			if(listPayLine !=null && listPayLine.size() !=0){
				FinancePayMakeLineVO payMakeLine = (FinancePayMakeLineVO)listPayLine.get(0);
				return payMakeLine;
			}
		}
		return null;
	}
	/**
	 * 重写注销单据的校验方法，增加单据到账的冲销
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		
		// Works on the object returned by findOriginalValueObject and calls writeAudited with
		// false, undoing the true call made in writeValidate.
		ContractPaymentPlanVVO oldVo = (ContractPaymentPlanVVO) getBfpDao().findOriginalValueObject(valueObject);
		IBudgetSaveCommon budSave = (IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
		budSave.writeAudited(oldVo, null, false);

		// Come-go records are removed only when this is not a save-in-matter run.
		if(!Boolean.TRUE.equals(valueObject.getAddInfo("saveInMatter")))
			((ServiceComeGoBookDomain)getDomain("ServiceComeGoBook")).comeGoRemoveByVoucher(oldVo);

		ContractPaymentPlanVVO paymentPlanVVO =oldVo;
		// 批量回冲预算项目报量的可用金额
		boolean whetherCheckFinancingV = getContractPaymentProject(paymentPlanVVO);
		
		
		boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil
				.getInstance()
				.getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
						paymentPlanVVO.getCompany(),paymentPlanVVO.getProject());
		
		
		if (whetherCheckFinancingV
				&& paymentPlanVVO != null
				&& paymentPlanVVO.getMonthBudgetPlanline() != null
				&& !paymentPlanVVO.getMonthBudgetPlanline().isEmpty()) {
			Collection<MonthBudgetPlanlineVO> lines = paymentPlanVVO
					.getMonthBudgetPlanline();
			for (MonthBudgetPlanlineVO line : lines) {
				if (line != null && line.getOprStatus() != 3
						&& line.getBudgetPlanMCLineOid() != null) {
					BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO
							: line.getMoney();
					if(monthFinancingRequiredSubject){
					
						BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) getBfpDao()
						.findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(),
								line.getBudgetPlanMCLineOid());
	
						if (budgetPlanMCLine != null) {
							BigDecimal usingMoneyV = budgetPlanMCLine
									.getUsingMoneyV() == null ? BigDecimal.ZERO
									: budgetPlanMCLine.getUsingMoneyV();
	
							BigDecimal usingMoneyI = budgetPlanMCLine
									.getUsingMoneyI() == null ? BigDecimal.ZERO
									: budgetPlanMCLine.getUsingMoneyI();
	
							// Reverses writeValidate: usingMoneyV drops by money, clamped at 0,
							// and usingMoneyI grows by money. Example: both at 300 with money 200
							// give usingMoneyV 100 and usingMoneyI 500.
							BigDecimal lineUsingMoneyV = usingMoneyV.subtract(money);
							// 计算后的报量可用金额后如果小于0默认为0
							if (lineUsingMoneyV.compareTo(BigDecimal.ZERO) < 0) {
								lineUsingMoneyV = BigDecimal.ZERO;
							}
	
							budgetPlanMCLine.setUsingMoneyV(lineUsingMoneyV);
							budgetPlanMCLine.setUsingMoneyI(usingMoneyI.add(money));
	
						}
					}else{
					
					
						BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) getBfpDao()
								.findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(),
										line.getBudgetPlanMCLineOid());
			
						if (budgetPlanMCLine != null) {
							BigDecimal usingMoneyV = budgetPlanMCLine
									.getUsingMoneyV() == null ? BigDecimal.ZERO
									: budgetPlanMCLine.getUsingMoneyV();
			
							BigDecimal usingMoneyI = budgetPlanMCLine
									.getUsingMoneyI() == null ? BigDecimal.ZERO
									: budgetPlanMCLine.getUsingMoneyI();
			
							BigDecimal lineUsingMoneyV = usingMoneyV.subtract(money);
							// 计算后的报量可用金额后如果小于0默认为0
							if (lineUsingMoneyV.compareTo(BigDecimal.ZERO) < 0) {
								lineUsingMoneyV = BigDecimal.ZERO;
							}
			
							budgetPlanMCLine.setUsingMoneyV(lineUsingMoneyV);
							budgetPlanMCLine.setUsingMoneyI(usingMoneyI.add(money));
			
						}
					}
				}
			}
		}
		SubjectHdVoucherDomain subjectHdVoucherDomain = (SubjectHdVoucherDomain) this
				.getDomain("subjectHdVoucher");
		// Subject voucher entries and the budget subject book are reversed with the incoming
		// object after the budget lines.
		subjectHdVoucherDomain.unWriteValidate(valueObject);
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
		
		BudgetSubjectBookDomain bsDomain =(BudgetSubjectBookDomain) this.getDomain("BudgetSubjectBook");
		bsDomain.unWriteValidate(vo);
		super.unWriteValidate(valueObject);
	}

	/**
	 * 获取合同的合同变更中状态为3的科目行
	 * 
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List<ContractAlterationVSubjectLineVO> getContractAlterationV(
			ContractVO contract) throws BfpException {
		// Returns the alteration subject lines whose alteration belongs to this contract and is at
		// status 3.
		StringBuilder hql = new StringBuilder(
				" from ContractAlterationVSubjectLineVO vo where vo.parent.contract.oid=?")
				.append(" and vo.parent.status in (3)");

		List hqlResult = this.getBfpDao().findByHQL(hql.toString(),
				new Object[] { contract.getOid() });
		return hqlResult;

	}

	/**
	 * 根据合同获取提交和审核状态的付款计划
	 * 
	 * @param contract
	 * @return
	 */
	public List<ContractPaymentPlanVSubjectLineVO> getContractPaymentV(
			ContractVO contract)
			throws SysException {

		// Returns the subject lines of every plan on the contract at status 2 or 3, including the
		// plan being edited if it was already stored at one of those statuses.
		StringBuilder hql = new StringBuilder(
				" from ContractPaymentPlanVSubjectLineVO vo where vo.parent.contract.oid=?")
				.append("  and vo.parent.status in (2,3)");
		List hqlResult = this.getBfpDao().findByHQL(hql.toString(),
				new Object[] { contract.getOid() });
		return hqlResult;
	}

	public List getProjectParma(IProjectVO iProjectVO) throws BfpException {

		// Returns a new empty list whatever the argument.
		List list = new ArrayList();
		return list;
	}

	/**
	 * 获取变更金额
	 * 
	 * @param contract
	 *            对应合同
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getAlterationVAmount(ContractVO contract)
			throws BfpException {
		// Sums originalAmount of the contract's status-3 alterations; no rows or a null sum give
		// 0.
		StringBuilder sql = new StringBuilder(
				"select sum(t.foriginalAmount) from TCONTRACTALTERATIONV t where t.fcontract='")
				.append(contract.getOid()).append("' and t.fstatus=3");
		List<List<BigDecimal>> list = this.getBfpDao().findBySQL(sql.toString());
		BigDecimal originalAmount = BigDecimal.ZERO;
		if (list != null && !list.isEmpty() && list.get(0) != null
				&& list.get(0).get(0) != null) {
			originalAmount = list.get(0).get(0);

		}

		return originalAmount;
	}

	/**
	 * 根据参数和合同预算是否启用来确定是否显示科目按钮
	 * 
	 * @param company
	 * @param project
	 * @throws SysException
	 */
	public boolean isHeddenSubjectBut(CompanyVO company, ProjectVO project)
			throws SysException {
		// Reads the first BudgetSetVO flag and the ProjectParamVO enable flag for the company and
		// project. Returns true only when budget is enabled and cost is not; a missing row counts
		// as false.
		boolean isStartBudget = false;
		boolean isStartCost = false;
		boolean returnValue = false;
		String hql = "select isEnableBud from BudgetSetVO";
		List list1 = this.getBfpDao().findByHQL(hql, new Object[0]);
		if (list1 != null && !list1.isEmpty()) {
			isStartBudget = (Boolean) list1.get(0);
		}
		String hql2 = "select enable from ProjectParamVO where company = ? and project =?";
		List list2 = this.getBfpDao().findByHQL(hql2,
				new Object[] { company, project });
		if (list2 != null && !list2.isEmpty()) {
			isStartCost = (Boolean) list2.get(0);
		}

		if (!isStartCost && isStartBudget) {
			returnValue = true;
		}
		return returnValue;
	}

	/**
	 * 合同变更重新的付款计划
	 * 
	 * @param vo
	 *            合同付款计划
	 * @return
	 * @throws BfpException
	 * @throws CloneNotSupportedException
	 */
	public ContractPaymentPlanVVO paymentPlanContractChange(
			ContractPaymentPlanVVO vo) throws BfpException,
			CloneNotSupportedException {

		ContractVO contract = vo.getContract();

		// The contract having a project selects project accounting, which decides whether project
		// or company subjects are used throughout this method.
		boolean isProjectAccount = true;
		// 判断是否按项目
		if (contract.getProjectVO() == null) {
			isProjectAccount = false;
		}

		// Alteration lines are merged by subject, cost project, tax and plan oid before the
		// subject data is built from them.
		Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = this
				.getContractAlterationV(contract);
		// 合并变更中相同的科目信息
		alteration_subjectLines = mergeSameSubjectAlterationData(
				alteration_subjectLines, isProjectAccount);
		Collection<ContractPaymentPlanVSubjectLineVO> payment_subjectLines = this
				.getContractPaymentV(contract);

		// 同步数据
		payment_subjectLines = payMentPlanSubjectAlterationData(
				payment_subjectLines, isProjectAccount);

		// subjectData maps a key of subject, tax, cost project, index and plan oid, with no cost
		// project part for company contracts, to three amounts: quantity, contract plus alteration
		// money, and the grand total of all contract and alteration money.
		Map subjectData = getSubjectDataByContractSubPayMent(contract,
				alteration_subjectLines, null);
		// 科目集合
		if (subjectData.size() > 0) {

			// 暂时的科目e条件
			StringBuffer sb = new StringBuffer();
			// 暂时的税目e条件
			Set set = subjectData.keySet();
			StringBuffer taxsb = new StringBuffer();
			Iterator it = set.iterator();
			while (it.hasNext()) {
				String obj = (String) it.next();
				if (obj == null) {
					continue;
				}
				// Only the first two key parts, subject oid and tax oid, feed the IN lists for the
				// applied-sum query; other plans' sums exclude this voucher's oid.
				String[] ss = obj.split("-");
				sb.append("'").append(ss[0]).append("',");
				if (ss.length > 1 && !StringUtils.isEmpty(ss[1])) {
					taxsb.append("'").append(ss[1]).append("',");
				}

			}
			// 得到该合同已经提交和审核的付款金额
			Map sumApplyData = null;
			// 得到所有付款计划的科目申请金额
			if (sb.length() > 1) {
				// 得到该合同已经提交和审核的付款金额
				sumApplyData = findSumPaymentPlanVSubjectMoney(contract, vo
						.getOid(), isProjectAccount, sb.substring(0, sb
						.length() - 1), taxsb.length() > 0 ? taxsb.substring(0,
						taxsb.length() - 1) : null);
			}
			boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil
			.getInstance()
			.getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
			 vo.getCompany(),vo.getProject());
		
			// projectAccts maps budget item and company subject oids to their monthly lines, so
			// subjects can be matched to fund lines below.
			Collection plans = vo.getMonthBudgetPlanline();
			Map projectAccts=new HashMap();
			boolean limitSubject = true;
			// It is filled only for a planned payment with monthly lines under the subject-level
			// setting. limitSubject stays true unless some found budget line's parent has no
			// contract; when true, only subjects present in projectAccts get plan lines.
			if(plans!=null&&!plans.isEmpty()&&!vo.isUnPlanPayMent()&&monthFinancingRequiredSubject){
				for(Iterator it1 = plans.iterator();it1.hasNext();){
					MonthBudgetPlanlineVO mbpl = (MonthBudgetPlanlineVO)it1.next();
					ProjectAccountLineVO pal = mbpl.getBudgetItem();
					BudgetPlanMCSubjectLineVO bpml = (BudgetPlanMCSubjectLineVO)this.findByPrimaryKey("BudgetPlanMCSubjectLineVO", mbpl.getBudgetPlanMCLineOid());
					if(pal!=null)
						projectAccts.put(pal.getOid(), mbpl);
					if(mbpl.getSubjectC()!=null)
						projectAccts.put(mbpl.getSubjectC().getOid(), mbpl);
					if(bpml!=null&&bpml.getParent().getContract()==null){
						if(limitSubject)
							limitSubject = false;
					}
				}
			}else{
				limitSubject = false;
			}
			vo.setAddInfo("limitSubject", limitSubject);
			
			// n counts processed keys so the last one can take the remainder of realAmount;
			// sumMoney holds the shares given so far.
			int n = 1;
			BigDecimal sumMoney = BigDecimal.ZERO;
			Set<String> subjectAndTaxs = subjectData.keySet();
			// 保存申请单指定的科目头信息和科目的分摊
			// 按科目Oid循环所有科目
			for (String subjectAndTax : subjectAndTaxs) {
				BfpValueObject subject = null;
				
				// 键的各段依次为：科目oid-税目oid-项目oid-index-合同计划oid
				String[] sts = subjectAndTax.split("-");
				
				// String.split drops trailing empty strings, so a key whose plan oid is empty
				// yields only four parts; that is why sts[4] is read behind length checks. The
				// subject comes from the project or company account table depending on the plan's
				// project.
				subject = (BfpValueObject)this.findByPrimaryKey(vo.getProjectVO()!=null ? "ProjectAccountLineVO" : "CmpAndProAccountLineVO", sts[0]);
				
				if(limitSubject){
					if(projectAccts.get(subject.getOid())==null)
						continue;
				}
				BigDecimal[] moneydata = (BigDecimal[]) subjectData
						.get(subjectAndTax);
				// 得到当前科目的表头和所对应的科目信息
				// 新增一行科目
				ContractPaymentPlanVSubjectLineVO subjectLine = new ContractPaymentPlanVSubjectLineVO();
				if (vo.getProjectVO() != null) {
					subjectLine.setProjectSubject((ProjectAccountLineVO) subject);
					subjectLine.setSubjectCode(subjectLine.getProjectSubject()
							.getCode());
					subjectLine.setSubjectName(subjectLine.getProjectSubject()
							.getName());
					ProjectVO projectv = (ProjectVO)this.findByPrimaryKey("ProjectVO", sts[2]);
					
					subjectLine.setCostproject(projectv);
				} else {
					subjectLine.setCompanySubject((CmpAndProAccountLineVO) (Object) subject);
					subjectLine.setSubjectCode(subjectLine.getCompanySubject()
							.getCode());
					subjectLine.setSubjectName(subjectLine.getCompanySubject()
							.getName());
				}
				// contractSumAmount is the contract plus alteration money for this key.
				subjectLine.setContractSumAmount(moneydata[1]);
				// 取出变更中的已经分摊并且处于提交和审核状态的金额
				if (sumApplyData != null && sumApplyData.size() > 0) {
					// The applied-sum lookup uses the shorter subject-tax-plan key built by
					// findSumPaymentPlanVSubjectMoney; with no match it sets null.
					subjectLine.setSumApplyAmount((BigDecimal) sumApplyData
							.get(sts[0] + "-" + (sts.length > 1 ? sts[1] : "") + "-" + (sts.length > 4 ? sts[4] : "")));

				}

				subjectLine.getAssignMoney();
				subjectLine
						.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				subjectLine.setParent(vo);
				if(StringUtils.isNotEmpty(sts[3])){
					int index = Integer.valueOf(sts[3]);
					subjectLine.setIndex(index);
				}
				if(sts.length>4&&StringUtils.isNotEmpty(sts[4]))
					subjectLine.setContractPLanoid(sts[4]);
				subjectLine.setContractOut(true);
				subjectLine.setOprStatus((short) 1);
				if (sts.length > 1 && !StringUtils.isEmpty(sts[1])) {
					TaxsVO tax = (TaxsVO) this.findByPrimaryKey("TaxsVO",sts[1]);
					subjectLine.setTaxs(tax);
					subjectLine.setIncomeRates(tax.getIncomeRates());
				}
				vo.addLine("contractPaymentPlanVSubjectLine", subjectLine);
				// Each share is realAmount × key money ÷ total money, 2 places half up, and the
				// last key takes the remainder so the lines add up to realAmount. Example:
				// realAmount 100 with three equal keys gives 33.33, 33.33 and 33.34.
				BigDecimal paymentApplyMoney =vo.getRealAmount();
				// 判断申请金额是否不为空
				if (paymentApplyMoney != null) {
					// 未定价码
					subjectLine.setUnStandAmount(BigDecimal.ZERO);
					// 获取科目的份摊金额的百分比
					BigDecimal assignMoney1 = BigDecimal.ZERO;
					if (moneydata[1] != null && moneydata[2] != null
							&& moneydata[2].compareTo(BigDecimal.ZERO) > 0) {
						assignMoney1 = paymentApplyMoney.multiply(
								moneydata[1]).divide(moneydata[2],
								2, BigDecimal.ROUND_HALF_UP);
					}
					if (n != subjectAndTaxs.size()) {
						subjectLine.setApplyAmount(assignMoney1);
						// 保存金额累计
						sumMoney = sumMoney.add(assignMoney1);
					} else {
						// 最后一行保存剩余金额
						subjectLine.setApplyAmount(paymentApplyMoney
								.subtract(sumMoney));
					}
					// When a monthly fund line exists for the line's project subject, its money
					// replaces the computed share.
					if(subjectLine.getProjectSubject()!=null&&projectAccts.get(subjectLine.getProjectSubject().getOid())!=null){
						MonthBudgetPlanlineVO mp = (MonthBudgetPlanlineVO)projectAccts.get(subjectLine.getProjectSubject().getOid());
						subjectLine.setApplyAmount(mp.getMoney());
					}
					// Net is apply ÷ (1 + rate/100), with rate/100 first rounded to 2 places, then
					// net to 2 places; tax is apply minus net. Example: apply 106 at rate 6 gives
					// net 100.00 and tax 6.00; a rate of 6.5 is used as 0.07.
					if (subjectLine.getTaxs() != null) {
						TaxsVO tas = subjectLine.getTaxs();
						BigDecimal _noT = subjectLine
								.getApplyAmount()
								.divide(
										tas
												.getIncomeRates()
												.divide(
														new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP)
												.add(BigDecimal.ONE), 2,
										BigDecimal.ROUND_HALF_UP);
						BigDecimal _inp = subjectLine.getApplyAmount()
								.subtract(_noT);
						subjectLine.setNoTaxAmount(_noT);
						subjectLine.setInputTax(_inp);

					}
					// 创建合同分摊数据
					createProductAssignLine(subjectLine, contract,
							alteration_subjectLines);

				}
				n++;
			}

		}

		return vo;
	}

	@SuppressWarnings("unchecked")
	public ContractPaymentPlanVVO autoShareSubjectAndProduceByProgress(
			ContractPaymentPlanVVO vo) throws BfpException,
			CloneNotSupportedException {
		// Builds plan subject lines from the progress settlement's subject lines with a non-zero
		// alterationAmount, splitting realAmount by each line's share of the settlement money.
		Collection lines = vo.getProgressSettlement().getSubjectLines();
		Collection newlines = new ArrayList();
		if (CollectionUtils.isNotEmpty(lines)) {
			BigDecimal paymentApplyMoney = NumberUtils.getBD(vo.getRealAmount());
			newlines = CollectionUtils.fetch(lines,
					"alterationAmount!=null&&alterationAmount!=0");
			if (CollectionUtils.isNotEmpty(newlines)) {
				BigDecimal sumAssign = NumberUtils.getBD(vo
						.getProgressSettlement().getSettlementMoney());
				BigDecimal haveAssign = BigDecimal.ZERO;
				for (Iterator it = newlines.iterator(); it.hasNext();) {
					ContractProgressSubjectLineVO line = (ContractProgressSubjectLineVO) it
							.next();
					ContractPaymentPlanVSubjectLineVO subjectLine = new ContractPaymentPlanVSubjectLineVO();
					if (line.getCostproject() != null) {
						subjectLine.setProjectSubject(line.getProjectSubject());
						subjectLine.setSubjectCode(subjectLine
								.getProjectSubject() != null ? subjectLine.getProjectSubject().getCode() : null);
						subjectLine.setSubjectName(subjectLine
								.getProjectSubject() != null ? subjectLine.getProjectSubject().getName() : null);
						
						subjectLine.setCostproject(line.getCostproject());
						
					} else {
						subjectLine
								.setCompanySubject(line.getCompanySubject());
						subjectLine.setSubjectCode(subjectLine
								.getCompanySubject() != null ? subjectLine.getCompanySubject().getCode() : null);
						subjectLine.setSubjectName(subjectLine
								.getCompanySubject() != null ? subjectLine.getCompanySubject().getName() : null);
					}
					subjectLine.setOid(ObjectIdGenerator
							.generateId(this.getConnection()));
					subjectLine.setParent(vo);
					subjectLine.setIndex(line.getIndex());
					subjectLine.setContractPLanoid(line.getContractPLanoid());
					subjectLine.setContractOut(true);
					subjectLine.setOprStatus((short) 1);
					subjectLine.setTaxs(line.getTaxs());
					// 如果税目为空 则税率比例为0
					subjectLine.setIncomeRates(line.getTaxs() == null ? BigDecimal.ZERO :line.getTaxs().getIncomeRates());

					vo.addLine("contractPaymentPlanVSubjectLine", subjectLine);
					// 获取科目的份摊金额的百分比
					BigDecimal rate = NumberUtils.div(NumberUtils
							.getBD(line.getAssignMoney()), sumAssign, 8);
					subjectLine.setApportionType(line.getAssignType());
					// 未定价码
					subjectLine.setUnStandAmount(BigDecimal.ZERO);
					BigDecimal assignMoney = BigDecimal.ZERO;
					// 分摊金额=申请金额*分摊比例
					assignMoney = NumberUtils.mul(paymentApplyMoney, rate).setScale(2,BigDecimal.ROUND_HALF_UP);
					subjectLine.setAssignMoney(assignMoney);
					// 最后一行的赋值为剩余值
					if (!it.hasNext()) {
						// The last filtered line takes realAmount minus what earlier lines
						// received, absorbing rounding. Example: 400 over three equal thirds gives
						// 133.33, 133.33 and 133.34.
						subjectLine.setAssignMoney(NumberUtils.sub(
								paymentApplyMoney, haveAssign));
					}


					if (subjectLine.getTaxs() != null) {
					
						TaxsVO tas = subjectLine.getTaxs();
						// The net/tax split is taken from the assign money set above.
						BigDecimal _noT = subjectLine
								.getAssignMoney()
								.divide(
										tas
												.getIncomeRates()
												.divide(
														new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP)
												.add(BigDecimal.ONE), 2,
										BigDecimal.ROUND_HALF_UP);
						BigDecimal _inp = subjectLine.getAssignMoney()
								.subtract(_noT);
						subjectLine.setNoTaxAmount(_noT);
						subjectLine.setInputTax(_inp);

					
					}else{
						subjectLine.setNoTaxAmount(assignMoney);
						subjectLine.setInputTax(BigDecimal.ZERO);
					}
					// haveAssign accumulates the computed shares so the last line's remainder can
					// be worked out; product splits of the settlement line are then scaled onto
					// the new subject line.
					haveAssign = NumberUtils
							.add(haveAssign, NumberUtils.getBD(assignMoney));
					shareProductByProgress(vo, line, subjectLine);
				}
			}
		}
		return vo;
	}

	/**
	 * 按进度拆分到实物量
	 */
	public void shareProductByProgress(ContractPaymentPlanVVO vo,ContractProgressSubjectLineVO line, ContractPaymentPlanVSubjectLineVO subjectLine)
		throws BfpException{
		// Splits the subject line's assignMoney over the settlement line's product rows with
		// non-zero money, each by its assignMoney ÷ the settlement line's assignMoney. Without
		// such rows no product line is added.
		Collection lines=line.getProductSubjectLines();
		if(CollectionUtils.isNotEmpty(lines)){
			Collection newlines=CollectionUtils.fetch(lines,"money!=null&&money!=0");
			if(CollectionUtils.isEmpty(newlines)){
				return;
			}
			BigDecimal sumAssign=NumberUtils.getBD(line.getAssignMoney());
			BigDecimal haveAssign=BigDecimal.ZERO;
			BigDecimal totalAssign=NumberUtils.getBD(subjectLine.getAssignMoney());
			for(Iterator<ContractProcessProductAssignLineVO> it=newlines.iterator();it.hasNext();){
				ContractProcessProductAssignLineVO lineP=it.next();
				ContractPayProductAssignLineVO productLine=new ContractPayProductAssignLineVO();
				productLine.setProduct(lineP.getProduct());
				BigDecimal _noTaxAmount=BigDecimal.ZERO;
        		BigDecimal _inputTax=BigDecimal.ZERO;
				// The rate uses 8 places and the product money 2 places half up. Example: subject
				// total 100 with products 30 and 60 out of 90 gives 33.33, and the last gets 100 −
				// 33.33 = 66.67.
				BigDecimal rate=NumberUtils.div(NumberUtils.getBD(lineP.getAssignMoney()),sumAssign,8);
				BigDecimal assignMoney=NumberUtils.mul(totalAssign,rate).setScale(2,BigDecimal.ROUND_HALF_UP);
				productLine.setMoney(assignMoney);
				productLine.setOid(ObjectIdGenerator.generateId(getConnection()));
				productLine.setParent(subjectLine);
				productLine.setOprStatus((short) 1);
				subjectLine.addLine("contractPayProductAssignLine",productLine);
				// Only the final filtered line gets assign money; its money and assign money are
				// set to the subject total minus the money already given to earlier lines.
				if(!it.hasNext()){
					assignMoney=NumberUtils.sub(totalAssign,haveAssign);
					productLine.setMoney(assignMoney);
					productLine.setAssignMoney(assignMoney);
				}
                //拆分不含税金额与进项税
                if (subjectLine.getTaxs() != null) {
                    TaxsVO tax = subjectLine.getTaxs();
                    // Net and tax follow the same formula as the subject lines: money ÷ (1 +
                    // rate/100 rounded to 2 places), then money minus net.
                    BigDecimal _noTa = assignMoney.divide(tax.getIncomeRates().divide(new BigDecimal("100"), 2,
                            BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal _inpu = assignMoney.subtract(_noTa);
                    productLine.setNoTaxAmount(_noTa);
                    productLine.setInputTax(_inpu);
                } else{
                	productLine.setNoTaxAmount(productLine.getMoney());
                    productLine.setInputTax(BigDecimal.ZERO);
                }
                // haveAssign holds the money given so far, which the last product line subtracts
                // from the total.
                haveAssign=NumberUtils.add(haveAssign,NumberUtils.getBD(assignMoney));
			}
		}
	}

	//按项目细目oid汇总税率，合同细目的税率覆盖变更细目的税率
	private Map contractAndAlter(ContractVO contract,Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines){
			   // Maps project subject oid to tax. Among alteration lines with the same subject the
			   // last one iterated wins, and putAll then lets contract entries replace any
			   // alteration entry for the same subject.
			   Map alterationMap = new HashMap();
			   if(alteration_subjectLines!= null ){
					Iterator<ContractAlterationVSubjectLineVO> altSubs = alteration_subjectLines.iterator();
					while(altSubs.hasNext()){
						ContractAlterationVSubjectLineVO	altSub = altSubs.next();
						alterationMap.put(altSub.getProjectSubject().getOid(),altSub.getTaxs());
					}
				  }
			   Map contractMap = new HashMap();
			   Collection conSub  = contract.getSubjectLine();
			   if(conSub != null ){
				Iterator<SubjectLineVO> itSub = conSub.iterator();
				while(itSub.hasNext()){
					SubjectLineVO subjectLine = itSub.next();
					contractMap.put(subjectLine.getProjectSubject().getOid(),subjectLine.getTaxs());
				 }
			   }
			   alterationMap.putAll(contractMap);
			   return alterationMap;
		}
	
	/**
	 * 处理变更明细
	 * @param alteration_subjectLines
	 * @return
	 */
	private Collection payMentPlanSubjectAlterationData(
			Collection<ContractPaymentPlanVSubjectLineVO> alteration_subjectLines,boolean isProjectAccount) throws CloneNotSupportedException {
		// Returns null when given no lines or when no line has the subject that fits the account
		// type; otherwise returns one merged line per key.
		if(alteration_subjectLines==null||alteration_subjectLines.size()<=0)return null;
		Map<String,ContractPaymentPlanVSubjectLineVO> map = new HashMap<String,ContractPaymentPlanVSubjectLineVO>();
		for(ContractPaymentPlanVSubjectLineVO alteration_subjectLine:alteration_subjectLines){
			if(alteration_subjectLine!=null){
				//过滤细目为空的变更申请细目
				Object o = isProjectAccount?alteration_subjectLine.getProjectSubject():alteration_subjectLine.getCompanySubject();
				if(o==null)continue;
				//组装key值,保证不同的细目与成本项目以及与税率的组合不同
				String key = ((IBfpValueObject)o).getOid();
				ProjectVO costproject=alteration_subjectLine.getCostproject();
				if(costproject!=null){
					key+="_"+costproject.getOid();
				}
				TaxsVO taxs=alteration_subjectLine.getTaxs();
				if(taxs!=null){
					key+="_"+taxs.getOid();
				}
				String contractPLanoid=alteration_subjectLine.getContractPLanoid();
				if (StringUtils.isNotEmpty(contractPLanoid)) {
					key += "_"+contractPLanoid;
				}
				
				//获取是否已存在相同key的细目
				ContractPaymentPlanVSubjectLineVO mergeSubjectData = map.get(key);
				//如果不存在相同细目及关联信息,则存入map中
				if(mergeSubjectData==null){
					// The first line for a key is stored as its clone; later lines with that key
					// add their applyAmount to the stored one, a null counting as 0.
					map.put(key, (ContractPaymentPlanVSubjectLineVO)alteration_subjectLine.clone());
				}
				//如果存在相同的细目及关联信息
				else{
					//获取本次变更细目中的申请金额
					BigDecimal money = alteration_subjectLine.getApplyAmount()==null?BigDecimal.ZERO:alteration_subjectLine.getApplyAmount();
					//金额相加
					mergeSubjectData.setApplyAmount((mergeSubjectData.getApplyAmount()==null?BigDecimal.ZERO:mergeSubjectData.getApplyAmount()).add(money));
					//获取已经存在的变更细目中的实物量数据
					Collection<ContractPayProductAssignLineVO> mergeProductAssignDatas = mergeSubjectData.getLine("contractPayProductAssignLine");
					//获取本次变更细目中的实物量数据
					Collection<ContractPayProductAssignLineVO> alteration_proAssignLines = alteration_subjectLine.getLine("contractPayProductAssignLine");
					//相同项目合并变更细目规则，1：累加变更细目中金额，2：累加细目中实物量的金额
					//若已存在的变更细目中无实物量，且本次变更细目中存在实物量，则为顺序，步骤1：累加合并变更细目金额，步骤2：将本次变更中的实物量合并
					//若已存在的变更细目中存在实物量，且本次变更细目中存在实物量，则为顺序，步骤1：累加合并变更细目金额，步骤2：累加实物量中的金额
					//若已存在的变更细目中存在实物量，且本次变更细目中不存在实物量，则只需处理步骤1即可。
					//若已存在的变更细目中无实物量，且本次变更细目中不存在实物量，则只需处理步骤一即可
					if(mergeProductAssignDatas!=null&&mergeProductAssignDatas.size()>0
							&&alteration_proAssignLines!=null&&alteration_proAssignLines.size()>0){
						// Product rows of the incoming line whose product oid matches an existing
						// row add their money to that row.
						for(ContractPayProductAssignLineVO mergeProductAssignData:mergeProductAssignDatas){
							if(mergeProductAssignData==null||mergeProductAssignData.getProduct()==null)continue;
								for(ContractPayProductAssignLineVO alteration_proAssignLine:alteration_proAssignLines){
									if(alteration_proAssignLine==null||alteration_proAssignLine.getProduct()==null)continue;
									if(mergeProductAssignData.getProduct().getOid().equals(alteration_proAssignLine.getProduct().getOid())){
										BigDecimal productAssignMoney = alteration_proAssignLine.getMoney()==null?BigDecimal.ZERO:alteration_proAssignLine.getMoney();
										mergeProductAssignData.setMoney((mergeProductAssignData.getMoney()==null?BigDecimal.ZERO:mergeProductAssignData.getMoney()).add(productAssignMoney));
									}
								}
						}
					}
					//若本次变更细目中存在实物量
					if(alteration_proAssignLines!=null&&alteration_proAssignLines.size()>0){
						//如果已经存在的细目中存在实物量数据，则检查重复，合并对应实物量，不重复的找出来
						if(mergeProductAssignDatas!=null&&mergeProductAssignDatas.size()>0){
							// Incoming product rows with a product not yet present, counted by n
							// staying 0, are appended to the merged line.
							for(ContractPayProductAssignLineVO alteration_proAssignLine:alteration_proAssignLines){
								int n =0;
								for(ContractPayProductAssignLineVO mergeProductAssignData:mergeProductAssignDatas){
									if(mergeProductAssignData.getProduct()!=null&&alteration_proAssignLine.getProduct()!=null&&mergeProductAssignData.getProduct().getOid().equals(alteration_proAssignLine.getProduct().getOid())){
										n++;
									}
								}
								//如果不存在相同的实物量数据
								if(n==0){
									mergeSubjectData.addLine("contractPayProductAssignLine", alteration_proAssignLine);
								}
							}
						}
						//如果已经存在的细目中不存在实物量数据，则直接将本次变更的实物量数据存入
						else{
							for(ContractPayProductAssignLineVO alteration_proAssignLine:alteration_proAssignLines){
								mergeSubjectData.addLine("contractPayProductAssignLine", alteration_proAssignLine);
							}
						}
					}
				}
			}
		}
		//map中的数据即是合并变更后的细目
		if(map.size()>0){
			return map.values();
		}
		return null;
	}
	
	private Collection mergeSameSubjectAlterationData(
			Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines,boolean isProjectAccount) throws CloneNotSupportedException {
		// Same merge as payMentPlanSubjectAlterationData but for alteration lines, adding both
		// money and sum (quantity) on the lines and on their product rows.
		if(alteration_subjectLines==null||alteration_subjectLines.size()<=0)return null;
		Map<String,ContractAlterationVSubjectLineVO> map = new HashMap<String,ContractAlterationVSubjectLineVO>();
		for(ContractAlterationVSubjectLineVO alteration_subjectLine:alteration_subjectLines){
			if(alteration_subjectLine!=null){
				//过滤细目为空的变更申请细目
				Object o = isProjectAccount?alteration_subjectLine.getProjectSubject():alteration_subjectLine.getCompanySubject();
				if(o==null)continue;
				//组装key值,保证不同的细目与成本项目以及与税率的组合不同
				String key = ((IBfpValueObject)o).getOid();
				ProjectVO costproject=alteration_subjectLine.getCostproject();
				if(costproject!=null){
					key+="_"+costproject.getOid();
				}
				TaxsVO taxs=alteration_subjectLine.getTaxs();
				if(taxs!=null){
					key+="_"+taxs.getOid();
				}
				String contractPLanoid=alteration_subjectLine.getContractPLanoid();
				if (StringUtils.isNotEmpty(contractPLanoid)) {
					key += "_"+contractPLanoid;
				}
				
				//获取是否已存在相同key的细目
				ContractAlterationVSubjectLineVO mergeSubjectData = map.get(key);
				//如果不存在相同细目及关联信息,则存入map中
				if(mergeSubjectData==null){
					// The first alteration line for a key is stored as its clone, and later lines
					// with the same key add into that stored object.
					map.put(key, (ContractAlterationVSubjectLineVO)alteration_subjectLine.clone());
				}
				//如果存在相同的细目及关联信息
				else{
					//获取本次变更细目中的参与变更金额
					BigDecimal money = alteration_subjectLine.getMoney()==null?BigDecimal.ZERO:alteration_subjectLine.getMoney();
                    //获取本次变更细目中的数量
				 	BigDecimal number=alteration_subjectLine.getSum()==null?BigDecimal.ZERO:alteration_subjectLine.getSum();
					//金额相加
					mergeSubjectData.setMoney((mergeSubjectData.getMoney()==null?BigDecimal.ZERO:mergeSubjectData.getMoney()).add(money));
                  //数量相加
                    mergeSubjectData.setSum((mergeSubjectData.getSum()==null?BigDecimal.ZERO:mergeSubjectData.getSum()).add(number));
					
					//获取已经存在的变更细目中的实物量数据
					Collection<ContractAlterationVProductAssignVO> mergeProductAssignDatas = mergeSubjectData.getLine("contractAlterationVProductAssign");
					//获取本次变更细目中的实物量数据
					Collection<ContractAlterationVProductAssignVO> alteration_proAssignLines = alteration_subjectLine.getLine("contractAlterationVProductAssign");
					//相同项目合并变更细目规则，1：累加变更细目中金额与数量，2：累加细目中实物量的金额与数量
					//若已存在的变更细目中无实物量，且本次变更细目中存在实物量，则为顺序，步骤1：累加合并变更细目金额与数量，步骤2：将本次变更中的实物量合并
					//若已存在的变更细目中存在实物量，且本次变更细目中存在实物量，则为顺序，步骤1：累加合并变更细目金额与数量，步骤2：累加实物量中的金额与数量
					//若已存在的变更细目中存在实物量，且本次变更细目中不存在实物量，则只需处理步骤1即可。
					//若已存在的变更细目中无实物量，且本次变更细目中不存在实物量，则只需处理步骤一即可
					if(mergeProductAssignDatas!=null&&mergeProductAssignDatas.size()>0
							&&alteration_proAssignLines!=null&&alteration_proAssignLines.size()>0){
						for(ContractAlterationVProductAssignVO mergeProductAssignData:mergeProductAssignDatas){
							if(mergeProductAssignData==null||mergeProductAssignData.getProduct()==null)continue;
								for(ContractAlterationVProductAssignVO alteration_proAssignLine:alteration_proAssignLines){
									if(alteration_proAssignLine==null||alteration_proAssignLine.getProduct()==null)continue;
									if(mergeProductAssignData.getProduct().getOid().equals(alteration_proAssignLine.getProduct().getOid())){
										//变更金额
										BigDecimal productAssignMoney = alteration_proAssignLine.getMoney()==null?BigDecimal.ZERO:alteration_proAssignLine.getMoney();
										//变更数量
										BigDecimal productAssignNum = alteration_proAssignLine.getSum()==null?BigDecimal.ZERO:alteration_proAssignLine.getSum();
										// Matching product rows add both money and quantity, each
										// null counting as 0.
										mergeProductAssignData.setMoney((mergeProductAssignData.getMoney()==null?BigDecimal.ZERO:mergeProductAssignData.getMoney()).add(productAssignMoney));
										mergeProductAssignData.setSum((mergeProductAssignData.getSum()==null?BigDecimal.ZERO:mergeProductAssignData.getSum()).add(productAssignNum));
									}
								}
						}
					}
					//若本次变更细目中存在实物量
					if(alteration_proAssignLines!=null&&alteration_proAssignLines.size()>0){
						//如果已经存在的细目中存在实物量数据，则检查重复，合并对应实物量，不重复的找出来
						if(mergeProductAssignDatas!=null&&mergeProductAssignDatas.size()>0){
							for(ContractAlterationVProductAssignVO alteration_proAssignLine:alteration_proAssignLines){
								int n =0;
								for(ContractAlterationVProductAssignVO mergeProductAssignData:mergeProductAssignDatas){
									if(mergeProductAssignData.getProduct()!=null&&alteration_proAssignLine.getProduct()!=null&&mergeProductAssignData.getProduct().getOid().equals(alteration_proAssignLine.getProduct().getOid())){
										n++;
									}
								}
								//如果不存在相同的实物量数据
								if(n==0){
									mergeSubjectData.addLine("contractAlterationVProductAssign", alteration_proAssignLine);
								}
							}
						}
						//如果已经存在的细目中不存在实物量数据，则直接将本次变更的实物量数据存入
						else{
							for(ContractAlterationVProductAssignVO alteration_proAssignLine:alteration_proAssignLines){
								mergeSubjectData.addLine("contractAlterationVProductAssign", alteration_proAssignLine);
							}
						}
					}
				}
			}
		}
		//map中的数据即是合并变更后的细目
		if(map.size()>0){
			return map.values();
		}
		return null;
	}
	
	/**
	 * 重新产生实物量数据
	 * @param subjectLine
	 * @param contract
	 * @param alteration_subjectLines
	 * @throws BfpException 
	 */
	private void createProductAssignLine(ContractPaymentPlanVSubjectLineVO subjectLine, ContractVO contract, Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines)
	throws BfpException {
		//获取合并合同与合同变更后的实物量参与计涨金额数据信息
		//第一次返回参与计涨金额
		Map productData = mergeContractAndAlterationProductLine(subjectLine,contract,alteration_subjectLines,true);
		//获取合并合同后的实物量数据
		//第二次返回细目
		Map productS = mergeContractAndAlterationProductLine(subjectLine,contract,alteration_subjectLines,false);
		// productData maps product oid to summed contract plus alteration money for this subject;
		// productS maps the same oids to the product objects.
		if(productData.size()>0){
				     // totalSum, the sum of all products' money, is the divisor for every share
				     // below.
				     BigDecimal totalSum = BigDecimal.ZERO;
					 Set<Map.Entry<String, BigDecimal>> set = productData.entrySet(); 
					 for (Iterator<Map.Entry<String, BigDecimal>> it = set.iterator(); it.hasNext();) { 
							   Map.Entry<String, BigDecimal> entry = it.next(); 
							   BigDecimal assignMoney = entry.getValue() == null?BigDecimal.ZERO:entry.getValue();
							   totalSum=totalSum.add(assignMoney);
					 }
				  int n = 1;
				  BigDecimal subjectMoney = subjectLine.getApplyAmount();
				  BigDecimal unApply = subjectMoney;
                  BigDecimal sumAssignMoney = BigDecimal.ZERO;
                  
                  //累计已拆分的不含税金额，用于最后一行填补误差
                  BigDecimal sumNotaxAmount= BigDecimal.ZERO;
				  Set<Map.Entry<String, BigDecimal>> productEntries = productData.entrySet();
				  for (Iterator<Map.Entry<String, BigDecimal>> productIt = productEntries.iterator(); productIt.hasNext();) { 
					   Map.Entry<String, BigDecimal> entry = productIt.next(); 
					   String productOid = entry.getKey();
					   BigDecimal money = entry.getValue() == null?BigDecimal.ZERO:entry.getValue();
					   // An empty product oid is skipped but still advances n, so the last entry
					   // by position still takes the remainder.
					   if(StringUtils.isEmpty(productOid)){
						   n++;
						   continue;
					   }
					   ContractPayProductAssignLineVO productLine = new ContractPayProductAssignLineVO();
					   ProductStructLineVO product = productS.get(productOid) == null?null:(ProductStructLineVO)productS.get(productOid);
					   productLine.setProduct(product);
					   BigDecimal _noTaxAmount=BigDecimal.ZERO;
			           BigDecimal _inputTax=BigDecimal.ZERO;
			           
					   // Every entry before the last gets applyAmount × product money ÷ totalSum,
					   // 2 places half up, and the last takes applyAmount minus the shares given.
					   // Example: apply 100 with products 1 and 2 out of 3 gives 33.33 and 66.67.
					   if(n!=productEntries.size()){
            		     BigDecimal assignMoney = subjectMoney.multiply(money).divide(totalSum,2,BigDecimal.ROUND_HALF_UP); 
					     productLine.setMoney(assignMoney);
					     unApply = unApply.subtract(assignMoney);
                         if (subjectLine.getTaxs() != null) {
                             TaxsVO tax = subjectLine.getTaxs();
                             // Each product's net and tax use the same rate formula as the subject
                             // line, and the nets are summed for the last row.
                             BigDecimal _noTa = assignMoney.divide(tax.getIncomeRates().divide(new BigDecimal("100"), 2,
                            		 BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                             BigDecimal _inpu = assignMoney.subtract(_noTa);
                             productLine.setNoTaxAmount(_noTa);
                             productLine.setInputTax(_inpu);
                     
                             //填补误差
                             sumNotaxAmount=sumNotaxAmount.add(_noTa);
                             sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
                         }
					     sumAssignMoney = sumAssignMoney.add(assignMoney);
					   }else{
						 productLine.setMoney(subjectMoney.subtract(sumAssignMoney));
						 unApply = unApply.subtract(subjectMoney.subtract(sumAssignMoney));
	                     //最后一行取差额
	                     if (subjectLine.getTaxs() != null) {
	                         // The last product's net is the subject line's noTaxAmount minus the
	                         // nets already given, and its tax is its money minus that net, so
	                         // product nets add up to the subject's net.
	                         BigDecimal _noTa = subjectLine.getNoTaxAmount().subtract(sumNotaxAmount); //计算不含税
	                         BigDecimal _inpu = productLine.getMoney().subtract(_noTa);//进项税
	                         productLine.setNoTaxAmount(_noTa);
	                         productLine.setInputTax(_inpu);
	                     } 
					   }
					   //填入数据
					   productLine.setOid(ObjectIdGenerator.generateId(getConnection()));
					   productLine.setParent(subjectLine);
					   productLine.setOprStatus((short) 1);
					   subjectLine.addLine("contractPayProductAssignLine", productLine);
					   n++;
				  }
				  // unAssignMoney is whatever remains of applyAmount after all product rows; it
				  // comes out 0 once the last row has taken the remainder.
				  subjectLine.setUnAssignMoney(unApply);  
		}
	}
	
	//查询合同及其变更细目中，按细目-成本项目-合同计划-税率组合的合同计划oid
	public Map getContractPlanOid(ContractVO contract) throws BfpException{
      // Keys are subject, cost project, plan oid and tax joined by dashes, taken from contract and
      // alteration subject lines, project subject first else company subject. This order differs
      // from the keys in getSubjectDataByContractSubPayMent.
      String sql = new  StringBuilder(" select DISTINCT dd.keyN,dd.FcontractPLanoid from ")
      .append(" ( select isnull(subLine.FPROJECTSUBJECT,subLine.fcompanySubject)+'-'+isnull(subLine.Fcostproject,'')+'-'+isnull(subLine.FcontractPLanoid,'')+'-'+isnull(subLine.ftaxs,'') keyN,subLine.FcontractPLanoid  from TSUBJECTLINE subLine left join TCONTRACT con on subLine.fParent=con.foid ")
      .append(" where con.fOid='").append(escapeSqlLiteral(contract.getOid())).append("' ")
      .append(" union all ")
      .append(" select  isnull(subLine.FPROJECTSUBJECT,subLine.fcompanySubject)+'-'+isnull(subLine.Fcostproject,'')+'-'+isnull(subLine.FcontractPLanoid,'')+'-'+isnull(subLine.ftaxs,'') keyN,subLine.FcontractPLanoid ")
      .append(" from TContractAlterationVSubjectLine subLine left join  TContractAlterationV con on subLine.fParent=con.foid ")
      .append(" where con.FCONTRACT='").append(escapeSqlLiteral(contract.getOid())).append("' ")
      .append(" ) dd ").toString();
      Map result = new HashMap();
      List list = this.getBfpDao().findBySQLMap(sql, null);
      if(CollectionUtils.isNotEmpty(list)){
      for(int i=0;i<list.size();i++){
           Map map =(Map)list.get(i);
           String keyN =(String)map.get("keyN");
           String FcontractPLanoid =(String)map.get("FcontractPLanoid");
           // Rows without a plan oid are left out; for a repeated key the last row read wins.
           if(StringUtils.isNotEmpty(FcontractPLanoid))
           result.put(keyN, FcontractPLanoid);
      }
      return result;
      }else
           return result;
 }

	//转义字符串字面量中的单引号
	private static String escapeSqlLiteral(String value) {
		// Doubles single quotes so the value can sit inside a quoted SQL literal; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	private Map mergeContractAndAlterationProductLine(ContractPaymentPlanVSubjectLineVO subjectLine,ContractVO contract, Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, boolean isSumAssignMoney) {
		// With isSumAssignMoney true, the result maps product oid to the summed money of matching
		// contract and alteration product rows; with false, product oid to the product object.
		// Rows without a product are ignored.
		Map productData = new java.util.HashMap();
		boolean isProjectAccount = true;
		if(contract.getProjectVO() == null)
			isProjectAccount = false;
		// the helpers fill these collections in place, so they must not start as null
		Collection<ContractProductAssignLineVO> contractProductAssignLines = new ArrayList<ContractProductAssignLineVO>();
		this.getContractProductAssignLines(contractProductAssignLines, isProjectAccount, subjectLine,contract, alteration_subjectLines);
		Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines = new ArrayList<ContractAlterationVProductAssignVO>();
		this.getAlterationProductAssignLines(alterationProductAssignLines, isProjectAccount, subjectLine, alteration_subjectLines);
		if(contractProductAssignLines!=null&&contractProductAssignLines.size()>0){
			for(ContractProductAssignLineVO contractProductLine :contractProductAssignLines){
				ProductStructLineVO product = contractProductLine.getProduct();
				if(product!=null){
					// A null row money counts as 0 when summing.
					if(isSumAssignMoney){
						BigDecimal assignMoney = contractProductLine.getMoney()==null?BigDecimal.ZERO:contractProductLine.getMoney();
						BigDecimal sumAssignMoney = (BigDecimal)productData.get(product.getOid());
						if(sumAssignMoney==null)
							productData.put(product.getOid(), assignMoney);
						else
							productData.put(product.getOid(), sumAssignMoney.add(assignMoney));
					}else{
						productData.put(product.getOid(), product);
					}
				}
			}
		}
		if(alterationProductAssignLines!=null&&alterationProductAssignLines.size()>0){
			for(ContractAlterationVProductAssignVO alterationProductLine :alterationProductAssignLines){
				ProductStructLineVO product = alterationProductLine.getProduct();
				if(product!=null){
					if(isSumAssignMoney){
						BigDecimal assignMoney = alterationProductLine.getMoney()==null?BigDecimal.ZERO:alterationProductLine.getMoney();
						BigDecimal sumAssignMoney = (BigDecimal)productData.get(product.getOid());
						if(sumAssignMoney==null)
							productData.put(product.getOid(), assignMoney);
						else
							productData.put(product.getOid(), sumAssignMoney.add(assignMoney));
					}else{
						productData.put(product.getOid(), product);
					}
				}
			}
		}
		return productData;
	}

	private void getContractProductAssignLines(Collection<ContractProductAssignLineVO> contractProductAssignLines,boolean isProjectAccount, ContractPaymentPlanVSubjectLineVO subjectLine,ContractVO contract,Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines) {
		// Adds the product rows of each contract subject line whose project or company subject oid
		// equals the plan line's into the given collection.
		Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");
		if(contract_subjectLines!=null&&contract_subjectLines.size()>0){
			for(SubjectLineVO contract_subjectLine : contract_subjectLines){
				if(isProjectAccount){
					if(contract_subjectLine==null||subjectLine==null||contract_subjectLine.getProjectSubject()==null||subjectLine.getProjectSubject()==null||!contract_subjectLine.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid()))
						continue;
					Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
					if(contractProductAssignLines2!=null){
						if(contractProductAssignLines==null){
							contractProductAssignLines = contractProductAssignLines2;
						}else{
							contractProductAssignLines.addAll(contractProductAssignLines2);
						}
					}
				}else{
					if(contract_subjectLine==null||subjectLine==null||contract_subjectLine.getCompanySubject()==null||subjectLine.getCompanySubject()==null||!contract_subjectLine.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid()))
						continue;
					Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
					if(contractProductAssignLines2!=null){
						if(contractProductAssignLines==null){
							contractProductAssignLines = contractProductAssignLines2;
						}else{
							contractProductAssignLines.addAll(contractProductAssignLines2);
						}
					}
				}
			}
		}
	}


	private void getAlterationProductAssignLines(Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines,boolean isProjectAccount, ContractPaymentPlanVSubjectLineVO subjectLine,Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines) {
		// Does the same as the contract helper for the merged alteration subject lines.
		if(alteration_subjectLines!=null&&alteration_subjectLines.size()>0){
			for(ContractAlterationVSubjectLineVO alterationSubject: alteration_subjectLines){
				if(isProjectAccount){
					if(alterationSubject==null||subjectLine==null||alterationSubject.getProjectSubject()==null||subjectLine.getProjectSubject()==null||!alterationSubject.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid()))
						continue;
					Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
					if(alterationProductAssignLines2!=null){
						if(alterationProductAssignLines==null){
							alterationProductAssignLines = alterationProductAssignLines2;
						}else{
							alterationProductAssignLines.addAll(alterationProductAssignLines2);
						}
					}
				}else{
					if(alterationSubject==null||subjectLine==null||alterationSubject.getCompanySubject()==null||subjectLine.getCompanySubject()==null||!alterationSubject.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid()))
						continue;
					Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
					if(alterationProductAssignLines2!=null){
						if(alterationProductAssignLines==null){
							alterationProductAssignLines = alterationProductAssignLines2;
						}else{
							alterationProductAssignLines.addAll(alterationProductAssignLines2);
						}
					}
				}
			}
		}
	}

	private Map findSumPaymentPlanVSubjectMoney(ContractVO contract,String oid,boolean isProjectAccount,String subjectOids, String taxOids) throws BfpException {
		Map map = new HashMap();
		String sql = null;
		// subjectOids and taxOids arrive already quoted and comma-joined; without tax oids only
		// lines with a null tax are summed.
		String taxWhere = taxOids==null?" and subjectLine.ftaxs is null ":" and subjectLine.ftaxs in ("+taxOids+")";
		if(isProjectAccount){
			sql = new StringBuilder().append("select subjectLine.fprojectSubject,subjectLine.ftaxs, sum(subjectLine.fapplyAmount) ,subjectLine.fcontractPLanoid  from tContractPaymentPlanVSubjectLine subjectLine, tContractPaymentPlanV parent where subjectLine.fparent=parent.foid and parent.fcontract='"+ contract.getOid() + "' and  subjectLine.fprojectSubject in("+subjectOids+") " + taxWhere + " and (parent.fstatus=3 or parent.fstatus=2)").toString();
		}else{
			sql = new StringBuilder().append("select subjectLine.fcompanySubject,subjectLine.ftaxs, sum(subjectLine.fapplyAmount)  ,subjectLine.fcontractPLanoid  from tContractPaymentPlanVSubjectLine subjectLine, tContractPaymentPlanV parent where subjectLine.fparent=parent.foid and parent.fcontract='"+ contract.getOid() + "' and  subjectLine.fcompanySubject in("+subjectOids+")  " + taxWhere + " and (parent.fstatus=3 or parent.fstatus=2)").toString();
		}
		// A given oid excludes that plan from the sums.
		if (oid != null)
			sql += " and parent.foid!='"+oid+"'";
		if(isProjectAccount){
			sql += " group by subjectLine.fprojectSubject,subjectLine.ftaxs,subjectLine.fcontractPLanoid ";
		}else{
			sql += " group by subjectLine.fcompanySubject,subjectLine.ftaxs,subjectLine.fcontractPLanoid";
		}
		// Each row becomes a subject-tax-plan key, with empty strings for a null tax or plan,
		// mapped to the summed applyAmount.
		List list = getBfpDao().findBySQL(sql);
		if(list != null&&list.size()>0){
			for(int i=0;i<list.size();i++){
				List list1 = (List)list.get(i);
				if(list1!=null&&list1.size()>0)
					map.put(list1.get(0)+"-" + (list1.get(1)==null?"":list1.get(1))+ "-" + (list1.get(3)==null?"":list1.get(3)), list1.get(2));
			}
			return map;
		}
		return map;
	}

	private Map getSubjectDataByContractSubPayMent(ContractVO contract,Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines,Collection<ContractPaymentPlanVSubjectLineVO> payment_subjectLines) {
		Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");
		// totalSum is the grand total of all contract line amounts plus all alteration money,
		// stored as the third element of every entry so callers can compute shares.
		BigDecimal totalSum = BigDecimal.ZERO;
		if(contract_subjectLines!=null&&contract_subjectLines.size()>0){
			for(SubjectLineVO contract_subjectLine : contract_subjectLines){
				totalSum = totalSum.add(contract_subjectLine.getAmount()==null?BigDecimal.ZERO:contract_subjectLine.getAmount());
			}
		}
		if(alteration_subjectLines!=null&&alteration_subjectLines.size()>0){
			for(ContractAlterationVSubjectLineVO alterationSubject :alteration_subjectLines){
				if(alterationSubject!=null)
					totalSum = totalSum.add(alterationSubject.getMoney()==null?BigDecimal.ZERO:alterationSubject.getMoney());
			}
		}
		Map subjectMap = new HashMap();
		if(contract_subjectLines!=null&&contract_subjectLines.size()>0){
			for(SubjectLineVO contract_subjectLine : contract_subjectLines){
				BigDecimal sumMoney = contract_subjectLine.getAmount()==null?BigDecimal.ZERO:contract_subjectLine.getAmount();
				BigDecimal sumNumber = contract_subjectLine.getSum()==null?BigDecimal.ZERO:contract_subjectLine.getSum();
				String conTaxOid = contract_subjectLine.getTaxs()==null?"":contract_subjectLine.getTaxs().getOid();
				// A contract line's money and quantity include the alteration lines with the same
				// subject, a non-null matching plan oid and the same tax oid, an empty string when
				// none.
				if(alteration_subjectLines!=null&&alteration_subjectLines.size()>0){
					for(ContractAlterationVSubjectLineVO alterationSubject:alteration_subjectLines){
						String altTaxOid = alterationSubject.getTaxs()==null?"":alterationSubject.getTaxs().getOid();
						if(contract.getProjectVO()!=null){
							if(contract_subjectLine.getProjectSubject()!=null&&alterationSubject.getProjectSubject()!=null&&alterationSubject.getProjectSubject().getOid().equals(contract_subjectLine.getProjectSubject().getOid())&&alterationSubject.getContractPLanoid()!=null&&alterationSubject.getContractPLanoid().equals(contract_subjectLine.getContractPLanoid())&&altTaxOid.equals(conTaxOid)){
								sumMoney = sumMoney.add(alterationSubject.getMoney()==null?BigDecimal.ZERO:alterationSubject.getMoney());
								sumNumber = sumNumber.add(alterationSubject.getSum()==null?BigDecimal.ZERO:alterationSubject.getSum());
							}
						}else{
							if(contract_subjectLine.getCompanySubject()!=null&&alterationSubject.getCompanySubject()!=null&&alterationSubject.getCompanySubject().getOid().equals(contract_subjectLine.getCompanySubject().getOid())&&alterationSubject.getContractPLanoid()!=null&&alterationSubject.getContractPLanoid().equals(contract_subjectLine.getContractPLanoid())&&altTaxOid.equals(conTaxOid)){
								sumMoney = sumMoney.add(alterationSubject.getMoney()==null?BigDecimal.ZERO:alterationSubject.getMoney());
								sumNumber = sumNumber.add(alterationSubject.getSum()==null?BigDecimal.ZERO:alterationSubject.getSum());
							}
						}
					}
				}
				// Project keys are subject-tax-costproject-index-plan and company keys drop the
				// cost project. Example: subject S, tax T, no cost project, index 2 and no plan
				// give S-T--2-.
				if(contract.getProjectVO()!=null){
					subjectMap.put(contract_subjectLine.getProjectSubject().getOid()+"-"+(contract_subjectLine.getTaxs()!=null?contract_subjectLine.getTaxs().getOid():"")+"-"+(contract_subjectLine.getCostproject()==null?"":contract_subjectLine.getCostproject().getOid())+"-"+contract_subjectLine.getIndex()+"-" +(contract_subjectLine.getContractPLanoid()==null?"":contract_subjectLine.getContractPLanoid()), new BigDecimal[]{sumNumber,sumMoney,totalSum});
				}else{
					subjectMap.put(contract_subjectLine.getCompanySubject().getOid()+"-"+(contract_subjectLine.getTaxs()!=null?contract_subjectLine.getTaxs().getOid():"")+"-"+contract_subjectLine.getIndex()+"-" +(contract_subjectLine.getContractPLanoid()==null?"":contract_subjectLine.getContractPLanoid()), new BigDecimal[]{sumNumber,sumMoney,totalSum});
				}
			}
		}
		if(alteration_subjectLines==null||alteration_subjectLines.isEmpty())
			return subjectMap;
		for(ContractAlterationVSubjectLineVO alterationSubject:alteration_subjectLines){
			// n counts contract lines passed without a subject and tax match; reaching the full
			// count means no match, so the alteration line gets its own entry with its own
			// quantity and money.
			int n=0;
			String alterTaxOid = alterationSubject.getTaxs()==null?"":alterationSubject.getTaxs().getOid();
			// alteration lines that match a contract line were already added above
			if(contract_subjectLines!=null&&!contract_subjectLines.isEmpty()){
				for(SubjectLineVO contract_subjectLine : contract_subjectLines){
					String conTaxOid = contract_subjectLine.getTaxs()==null?"":contract_subjectLine.getTaxs().getOid();
					if(contract.getProjectVO()!=null){
						if(alterationSubject.getProjectSubject()!=null&&contract_subjectLine.getProjectSubject()!=null&&alterationSubject.getProjectSubject().getOid().equals(contract_subjectLine.getProjectSubject().getOid())&&alterTaxOid.equals(conTaxOid))
							break;
					}else{
						if(alterationSubject.getCompanySubject()!=null&&contract_subjectLine.getCompanySubject()!=null&&alterationSubject.getCompanySubject().getOid().equals(contract_subjectLine.getCompanySubject().getOid())&&alterTaxOid.equals(conTaxOid))
							break;
					}
					n++;
				}
				if(n!=contract_subjectLines.size())
					continue;
			}
			BigDecimal alterNum = alterationSubject.getSum()==null?BigDecimal.ZERO:alterationSubject.getSum();
			BigDecimal alterMoney = alterationSubject.getMoney()==null?BigDecimal.ZERO:alterationSubject.getMoney();
			if(contract.getProjectVO()!=null){
				subjectMap.put(alterationSubject.getProjectSubject().getOid()+"-"+(alterationSubject.getTaxs()!=null?alterationSubject.getTaxs().getOid():"")+"-"+(alterationSubject.getCostproject()==null?"":alterationSubject.getCostproject().getOid())+"-"+alterationSubject.getIndex()+"-"+(alterationSubject.getContractPLanoid()==null?"":alterationSubject.getContractPLanoid()), new BigDecimal[]{alterNum,alterMoney,totalSum});
			}else{
				subjectMap.put(alterationSubject.getCompanySubject().getOid()+"-"+(alterationSubject.getTaxs()!=null?alterationSubject.getTaxs().getOid():"")+"-"+alterationSubject.getIndex()+"-"+(alterationSubject.getContractPLanoid()==null?"":alterationSubject.getContractPLanoid()), new BigDecimal[]{alterNum,alterMoney,totalSum});
			}

		}
		return subjectMap;
	}

	public ContractPaymentPlanVVO setContractPaymentSubjectLineMoney(ContractPaymentPlanVVO vo) throws BfpException{
			// Refreshes contractSumAmount and sumApplyAmount on the plan's current subject lines
			// from contract, alteration and other plans' data. Any exception is printed and the
			// plan is returned as it stands.
			ContractVO contract = vo.getContract();
				try {
					//重新统计主合同各科目金额、
					Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = getContractAlterationV(contract);
					boolean isProjectAccount = vo.getProjectVO() != null;
					alteration_subjectLines = mergeSameSubjectAlterationData(alteration_subjectLines,isProjectAccount);
					//不获取请款金额
					Map subjectData = getSubjectDataByContractSubPayMent(contract,alteration_subjectLines ,null);
					
					StringBuffer sb = new StringBuffer();
					StringBuffer taxsb = new StringBuffer();
					Collection<ContractPaymentPlanVSubjectLineVO>  subjectLines = vo.getLine("contractPaymentPlanVSubjectLine");
					for(ContractPaymentPlanVSubjectLineVO subjectLine : subjectLines ){
						TaxsVO tax = subjectLine.getTaxs();
						String taxOid = tax == null ? "" : tax.getOid(); //税率
						String costpOid = subjectLine.getCostproject() == null ? "" : subjectLine.getCostproject().getOid();
						String contractPLanoid = subjectLine.getContractPLanoid() == null ? "" : subjectLine.getContractPLanoid();
						BfpValueObject o = (isProjectAccount ? subjectLine.getProjectSubject() : subjectLine.getCompanySubject());
						 
						// The lookup key must match, part for part and in order, the keys built by
						// getSubjectDataByContractSubPayMent: subject oid, tax oid, cost project
						// oid (project accounts only), line index, plan oid. A null tax, plan or
						// cost project becomes "", so a line without tax gives a key like
						// "S1--C1-0-P1". The subject here is
						// not null-checked, so a line without the subject that fits the account
						// type fails and drops into the catch.
						BigDecimal[] moneydata = (BigDecimal[]) subjectData.get(isProjectAccount
								? o.getOid()+"-"+taxOid+"-"+costpOid+"-"+subjectLine.getIndex()+"-"+contractPLanoid
								: o.getOid()+"-"+taxOid+"-"+subjectLine.getIndex()+"-"+contractPLanoid);
						if(moneydata != null){
							subjectLine.setContractSumAmount(moneydata[1]);
						}
						// Every line's subject oid joins the IN list, and its tax oid joins only
						// when present.
						sb.append("'"+escapeSqlLiteral(o.getOid())+"',");
						if (tax != null) {
							taxsb.append("'"+escapeSqlLiteral(tax.getOid())+"',");
						}
					}
					// The applied-sum query runs only when at least one subject oid was collected.
					if(sb.indexOf(",") > 0){//取除付款申请外的其他已经请款的单子累计已申请金额
						Map sumApplyData = findSumPaymentPlanVSubjectMoney(contract,vo.getOid(),isProjectAccount, sb.substring(0,sb.length() - 1),
								taxsb.length() > 0 ? taxsb.substring(0,taxsb.length()-1) : null);
						if(sumApplyData != null && sumApplyData.size() > 0){
							for(ContractPaymentPlanVSubjectLineVO subjectLine : subjectLines ){
								String subjectOid = (isProjectAccount ?  (subjectLine.getProjectSubject() == null ? null : subjectLine.getProjectSubject().getOid()) : 
										(subjectLine.getCompanySubject() == null ? null : subjectLine.getCompanySubject().getOid()));
								// Lines without the subject that fits the account type are skipped
								// when applying the sums.
								if(subjectOid != null){
									// The applied sum map uses a shorter key than the contract
									// sums: subject oid, tax oid and plan oid, with "" for none.
									// Lines sharing a subject, tax and plan all get the same
									// total, and a key with no match sets null.
									subjectLine.setSumApplyAmount((BigDecimal) sumApplyData.get(subjectOid+"-"+(subjectLine.getTaxs() == null ? "" : subjectLine.getTaxs().getOid())+"-"+(subjectLine.getContractPLanoid() == null ? "" : subjectLine.getContractPLanoid())));
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
		return vo;
	}

	
	/*
	 * 取合同月度付款计划
	 */

	public List getContractMonthFinancingOid(String applyDepartmentOid,BigDecimal year,BigDecimal month) throws BfpException{
		// Finds status-3 monthly financing vouchers for the department, year and month; year and
		// month are appended to the SQL as numbers.
		String Sql = "select t.foid from tContractMonthFinancingV t where t.fdepartment='"+escapeSqlLiteral(applyDepartmentOid) +"'"
		+" and t.fyear="+year+" and t.fmonth="+month+" and t.fstatus=3";
		
		List list = this.getBfpDao().findBySQL(Sql);
		
		return list;
	}
	
	/**
	 * 获得合同的请款信息
	 */
	public List<ContractPaymentPlanVVO> getContractPaymentAmount(ContractVO contract,ContractPaymentPlanVVO paymentPlan)
			throws BfpException {
		String hql="";
		// Lists the contract's plans at status 2 or 3, leaving out the given plan when it has an
		// oid.
		if(paymentPlan != null && paymentPlan.getOid() != null){
			hql = " from ContractPaymentPlanVVO vo where vo.oid!='"+ escapeSqlLiteral(paymentPlan.getOid()) +"' and vo.contract.oid='"+escapeSqlLiteral(contract.getOid())+"' and vo.status in(2,3)";
		}else{
			hql = " from ContractPaymentPlanVVO vo where vo.contract.oid='"+escapeSqlLiteral(contract.getOid())+"' and vo.status in(2,3)";
		}
		List list = this.getBfpDao().findByHQL(hql, null);
		return list;
	}
	
	/**
	 * 作废，并撤回已生成的财务单据
	 */
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// The inherited cancel runs first. Then, with the finance engine on and a stored
		// credentials code starting with RIM, a backFrmAp message asks to reverse the bills.
		super.cancel(voucherVO);
        ContractPaymentPlanVVO newVO = (ContractPaymentPlanVVO)voucherVO;
        ContractPaymentPlanVVO oldVo = (ContractPaymentPlanVVO) this.getBfpDao().findOriginalValueObject(voucherVO);
        if(MessageCenter.isFinanceEnginEnable()){
        	String billNo = oldVo.getCredentialsCode();
        	if(!StringUtils.isEmpty(billNo)){
        		if(billNo.startsWith("RIM")){
    				FinanceMessage message = new FinanceMessage(oldVo,"backFrmAp");					
    				String result = (String)MessageCenter.send(message);
    				// Only a success reply clears credentialsCode on both objects and sets every
    				// subject line to oprStatus 2 with no code.
    				if("success".equals(result)){
    					oldVo.setCredentialsCode(null);
                        newVO.setCredentialsCode(null);
                        
                        Collection oldList = oldVo.getContractPaymentPlanVSubjectLine();
                        if(oldList != null){
                        	Iterator it = oldList.iterator();
                        	while(it.hasNext()){
                        		ContractPaymentPlanVSubjectLineVO linevo =(ContractPaymentPlanVSubjectLineVO)it.next();
                        		linevo.setCredentialsCode(null);
                        		linevo.setOprStatus((short) 2);
                        	}
                        }
                        Collection newList = newVO.getContractPaymentPlanVSubjectLine();
                        if(newList != null){
                        	Iterator it = newList.iterator();
                        	while(it.hasNext()){
                        		ContractPaymentPlanVSubjectLineVO linevo = (ContractPaymentPlanVSubjectLineVO)it.next();
                        		linevo.setCredentialsCode(null);
                        		linevo.setOprStatus((short) 2);
                        	}
                        }
    				}
        		}
        	}
        }
        
		return voucherVO;
	}

	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		// Delegates only; no bill data is sent again.
		return super.unCancel(voucherVO);
	}
	
	/**
	 * 检查付款申请是否超标
	 */
	public String checkPaymentApplication(String fromWhere, BfpValueObject vo)
			throws BfpException {
		//是否超标提示后可以继续
		String msg = "";
		// allowExceed turns both over-limit errors into a returned warning text; without it they
		// are thrown. The project is read by property name because vo can be any of four voucher
		// types.
		boolean allowExceed = (boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, 
				vo.getCompany(), (IProjectVO) BfpBeanUtils.getValueByProperty(vo, "project"));
		ContractVO contract = null;
		ContractAlterationVVO alteration = null;
		ContractAlterationSettlementVO alterationSettlement = null;
		ContractPaymentPlanVVO paymentPlan = null;
		BigDecimal currendAmount = BigDecimal.ZERO;

		BigDecimal alterationAmount = BigDecimal.ZERO;
		BigDecimal applyRetentionSumAmount = BigDecimal.ZERO;
		BigDecimal applySumAmount = BigDecimal.ZERO;
		BigDecimal marginMoney = BigDecimal.ZERO;
		// fromWhere selects how vo is read: contract, contractAlteration,
		// contractAlterationSettlement or contractPaymentPlan. Any other value leaves contract
		// null and returns an empty message.
		if (fromWhere.equals("contract")) {
			contract = (ContractVO) vo;
			// 合同累计数
			alterationAmount = this.getTotalAlterationAmount(
					contract.getOid(), null);
			// 质保金的申请数
			applyRetentionSumAmount = this.getApplyRetentionSumAmount(contract,
					null);
			// 费用性的申请数
			applySumAmount = this.getApplyUnRetentionSumAmount(contract, null);
			marginMoney = contract.getMarginMoney() == null ? BigDecimal.ZERO
					: contract.getMarginMoney();
		} else if (fromWhere.equals("contractAlteration")) {
			// For an alteration, its own stored amount is excluded by oid from the total and its
			// current originalAmount added back, so editing it is not counted twice.
			alteration = (ContractAlterationVVO) vo;
			contract = alteration.getContract();
			if (contract != null) {
				// 合同累计数
				alterationAmount = this.getTotalAlterationAmount(
						contract.getOid(), alteration.getOid());
				// 质保金的申请数
				applyRetentionSumAmount = this.getApplyRetentionSumAmount(
						contract, null);
				// 费用性的申请数
				applySumAmount = this.getApplyUnRetentionSumAmount(contract,
						null);
			}
			// 本次已录数
			currendAmount = alteration.getOriginalAmount() == null ? BigDecimal.ZERO
					: alteration.getOriginalAmount(); 
			  
			// 总数加本次
			alterationAmount = alterationAmount.add(currendAmount);
			// The margin to compare against comes from the alteration itself rather than from the
			// contract.
			marginMoney = alteration.getMarginMoney() == null ? BigDecimal.ZERO
					: alteration.getMarginMoney();
		} else if (fromWhere.equals("contractAlterationSettlement")) {
			alterationSettlement = (ContractAlterationSettlementVO) vo;
			alteration = alterationSettlement.getContractAlteration();
			contract = alterationSettlement.getContract();
			if (contract != null) {
				// 合同累计数
				alterationAmount = this.getTotalAlterationAmount(
						contract.getOid(), alteration.getOid());
				// 质保金的申请数
				applyRetentionSumAmount = this.getApplyRetentionSumAmount(
						contract, null);
				// 费用性的申请数
				applySumAmount = this.getApplyUnRetentionSumAmount(contract,
						null);
			}
			// 本次已申请
			currendAmount = alterationSettlement.getSettlementAmount() == null ? BigDecimal.ZERO
					: alterationSettlement.getSettlementAmount();
			// 总数加本次
			alterationAmount = alterationAmount.add(currendAmount);
			marginMoney = alterationSettlement.getMarginMoney() == null ? BigDecimal.ZERO
					: alterationSettlement.getMarginMoney();
		} else if (fromWhere.equals("contractPaymentPlan")) {
			// For a plan, other plans' totals exclude this plan's oid and its current amount is
			// added to the retention or expense total by fund type.
			paymentPlan = (ContractPaymentPlanVVO) vo;
			contract = paymentPlan.getContract();
			if (paymentPlan.getFundName() == null) {
				throw new BfpException("请选择款项名称！");
			}
			if (contract != null) {
				// 合同累计数
				alterationAmount = this.getTotalAlterationAmount(
						contract.getOid(), null);
				// 质保金的申请数
				applyRetentionSumAmount = this.getApplyRetentionSumAmount(
						contract, paymentPlan.getOid());
				// 费用性的申请数
				applySumAmount = this.getApplyUnRetentionSumAmount(contract,
						paymentPlan.getOid());
			}
			// 本次已申请
			currendAmount = paymentPlan.getPaymentPlanOAmount() == null ? BigDecimal.ZERO
					: paymentPlan.getPaymentPlanOAmount();
			// 总数加本次（84为质保金款项）
			if (paymentPlan.getFundName().getInExpenseProperty() == 84) {
				applyRetentionSumAmount = applyRetentionSumAmount
						.add(currendAmount);
			} else {
				applySumAmount = applySumAmount.add(currendAmount);
			}
			if(contract != null){
				marginMoney = contract.getMarginMoney() == null ? BigDecimal.ZERO
						: contract.getMarginMoney();
			}
		}

		// Example: effective 1000, alterations 200, margin 100 and expense applied 1150 give a
		// limit of 1100, so 1150 fails. Retention: margin 100, retention applied 60 and charges 50
		// give −10, which also fails.
		if (contract != null) {
			// 成立金额
			BigDecimal effectiveAmount = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO
					: contract.getOriginalEffectiveAmount();
			// 全部扣款
			BigDecimal chargeSumAmount = this.getAllRetentionChargeSum(contract);
			// 成立加变更
			BigDecimal effectiveAndAlterationAmount = effectiveAmount
					.add(alterationAmount);

			// 质保金金额减质保金已申请金额减质保金预扣款金额
			BigDecimal marginBalance = marginMoney.subtract(
					applyRetentionSumAmount).subtract(
					chargeSumAmount);
			// 费用性金额
			BigDecimal applyAmount =effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
				
					
			// A negative effective amount, or a negative total after alterations, is always
			// thrown, even with allowExceed.
			if (effectiveAmount.compareTo(BigDecimal.ZERO) < 0 || effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO)  < 0) {
				throw new BfpException("本合同的合同总额（含变更）不能为负数，请核实！");
			} else {
				//最开始的额度
				applyAmount = effectiveAndAlterationAmount.subtract(marginMoney);
				// Both comparisons test against the same value, effective plus alteration minus
				// margin.
				if (applySumAmount.compareTo(applyAmount) > 0
						 || applySumAmount.compareTo(effectiveAndAlterationAmount.subtract(marginMoney)) > 0) {
					if(allowExceed){
						msg = "本合同的付款申请金额已经超出合同总额（不含质保金），是否继续！";	
					}else{
						throw new BfpException("本合同的付款申请金额已经超出合同总额（不含质保金），请核实！");
					}
				}
			}
			// 质保金是否超付
			if (marginBalance.compareTo(BigDecimal.ZERO) < 0) {
				// When both limits are exceeded under allowExceed, the retention message replaces
				// the expense one.
				if(allowExceed){
					msg = "本合同质保金的付款申请金额已经超出(合同质保金减扣质保金额)，是否继续！";
				}else{
					throw new BfpException("本合同质保金的付款申请金额已经超出(合同质保金减扣质保金额)，请核实！");	
				}
			}
		}
		return msg;
	}

	// 质保金的申请数
	public BigDecimal getApplyRetentionSumAmount(ContractVO contract,
			String paymentPlanOid) throws BfpException {
		// Takes column 2, the summed paymentAmount of the margin view row, giving 0 when there is
		// no row or the value is null.
		if (contract == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal sum = BigDecimal.ZERO;
		List list = this.getContractMarginMoneyInfoList(contract, paymentPlanOid);
		if(list == null || list.isEmpty()){
			sum = BigDecimal.ZERO;
		}else{
			// 统计金额
			sum = ((List<Object>) list.get(0)).get(2) == null ? BigDecimal.ZERO
					: (BigDecimal)((List<Object>) list.get(0)).get(2);
		}
		return sum;
	}

	//质保金信息统计
	public List getContractMarginMoneyInfoList(ContractVO contract,
			String paymentPlanOid) throws BfpException {
		// Grouped by contract, so at most one row comes back; a given paymentPlanOid removes that
		// plan's rows.
		String sql = "SELECT v.contractId,sum(v.marginMoney),sum(v.paymentAmount),sum(v.havePayment),sum(v.chargeAmount),sum(v.balance) FROM dbo.View_ContractMarginMoneyDetailInfo v ";
		sql += "where v.contractId = '"+escapeSqlLiteral(contract.getOid())+"'";
		if(paymentPlanOid != null){
			sql +=  " and  v.PAYMENTPLANOID<>'"+escapeSqlLiteral(paymentPlanOid)+"'";
		}
		sql += " group by v.contractId";
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}

	private ContractDomain getContractDomain() throws BfpException {
		return (ContractDomain) this.getDomain(new ContractVO().getMClassCode());
	}

	private BigDecimal getTotalAlterationAmount(String contractOid, String altOid)
			throws BfpException {
		//获取已变更变更金额
		BigDecimal alterAmount = BigDecimal.ZERO;
		// Sums alterationAmount for the contract, leaving out altOid when given; no rows or a null
		// sum give 0.
		String sql = "SELECT sum(v.alterationAmount) as alterationAmount FROM dbo.View_ContractAlterationDetailInfo v ";
		sql += "where v.contractId = '"+escapeSqlLiteral(contractOid)+"'";
		if(!StringUtils.isEmpty(altOid)){
			sql +=  " and  v.alterOId<>'"+escapeSqlLiteral(altOid)+"'";
		}
		List list= this.getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()){
			alterAmount = ((List<Object>) list.get(0)).get(0) == null ? BigDecimal.ZERO
					: (BigDecimal)((List<Object>) list.get(0)).get(0);
		}
	
		return alterAmount;
	}

	public BigDecimal getApplyUnRetentionSumAmount(ContractVO contract,
			String paymentPlanOid) throws BfpException {
		if (contract == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal sum = new BigDecimal(0);
		// Reads all payment info rows of the contract and skips the excluded plan in memory by
		// column 2, planId. Rows whose column 6, inExpenseProperty, is 84 are left to the
		// retention total; otherwise column 7, paymentAmount, is summed.
		List rs = this.getContractPaymentInfoList(contract, null);
		if(rs == null || rs.isEmpty()){
			return BigDecimal.ZERO;
		}
		Iterator it = rs.iterator();
		while(it.hasNext()){
			List list = (List) it.next();
			if(paymentPlanOid != null && paymentPlanOid.equals(list.get(2))){
				continue;
			}
			if(((Integer)list.get(6)).intValue() != 84){
				sum = sum.add((BigDecimal) list.get(7));
			}
		}
		return sum;
	}

	//请款信息视图
	public List getContractPaymentInfoList(ContractVO contract,String paymentPlanOid) throws BfpException{
		
		String sql = "SELECT v.contractId,v.planStatus,v.planId,v.paymentPlanDate,v.fundNameOid," +
				"v.fundName,v.inExpenseProperty,v.paymentAmount,v.havePayment,v.paymentRemark " +
				"FROM dbo.View_ContractPaymentInfo v ";
		
		// A non-null paymentPlanOid restricts rows to that single plan.
		sql += "WHERE v.contractId ='"+escapeSqlLiteral(contract.getOid())+"'";
		if(paymentPlanOid != null){
			sql +=  " and v.planid='"+escapeSqlLiteral(paymentPlanOid)+"'";
		}
		
		List rs = this.getBfpDao().findBySQL(sql);
		
		return rs;
		
	}
	
	public BigDecimal getAllRetentionChargeSum(ContractVO contract)
			throws BfpException {
		if (contract == null) {
			return BigDecimal.ZERO;
		}
		// Sums applyChargeMoney of charge-back records at status 2 or 3 for the contract, nulls
		// counting as 0.
		String sql = "select sum(isnull(FAPPLYCHARGEMONEY,0.00)) amount from TCHARGEBACKMONEY where FCONTRACT=?"
				+ " and fstatus in (2,3)";
		List list = this.getBfpDao().findBySQLMap(sql, new Object[] { contract.getOid() });
		if (CollectionUtils.isNotEmpty(list)) {
			Map map = (Map) list.get(0);
			return map.get("amount") == null ? BigDecimal.ZERO : (BigDecimal) map
					.get("amount");
		}
		return BigDecimal.ZERO;
	}
	
	//校验是否是质保金款项
	private boolean checkIsMarginPayment(ContractPaymentPlanVVO planVO)throws BfpException {
		
		// Throws when no fund is chosen and returns true only for inExpenseProperty 84.
		MoneyNameVO moneyName = planVO.getFundName();
		
		if(moneyName == null){
			throw new BfpException("款项名称必须录入!");
		}else if(moneyName.getInExpenseProperty() == 84){
			return true;
		}
		
		return false;
	}
	//已提交的质保金结算信息
	private List getSumbitSettlement(ContractPaymentPlanVVO planVO)throws BfpException{
		// Returns settlement and margin money of the contract's settlements at status 2 or 3, or
		// null when the plan has no contract.
		if(planVO.getContract() == null){
			return null;
		}
		String sql = "SELECT FSETTLEMENTMONEY,FMARGINMONEY FROM dbo.TCONTRACTSETTLEMENTV WHERE fStatus IN (2,3) AND FCONTRACT = '"+escapeSqlLiteral(planVO.getContract().getOid())+"'";
		return this.getBfpDao().findBySQL(sql);
	}

	/**
	 * Holds the name of the method below, like the constants at the top of the class.
	 */
	public static String DIRECTSAVEPAYMENTAUTOASSIGNSUJECTLINE = "directSavePaymentAutoAssignSujectLine";

	public void directSavePaymentAutoAssignSujectLine(ContractPaymentPlanVVO vo)
			throws BfpException {

			// Writes the subject lines straight through saveLine, then for every pay-make voucher
			// linked through come-go records deletes its cost and product split rows and lets
			// FinancePayMakeDomain.subjectAssign rebuild them.
			Collection detailList = vo.getContractPaymentPlanVSubjectLine();
			this.saveLine(detailList);

		String sql = "from FinancePayMakeVO vo where vo.oid in ( SELECT payLine.parent.oid from ContractPaymentPlanVVO fksq,ServiceComeGoBookVO book,FinancePayMakeLineVO payLine  where fksq.oid=book.mclassNameOid and book.mclassOid='A_ContractPaymentPlan' and payLine.bookOid=book.oid and fksq.oid='"
				+ escapeLiteral(vo.getOid()) + "')";
		List list = this.getBfpDao().findByHQL(sql);
		if (list == null || list.isEmpty()) {
			return;
		}

		for (int i = 0; i < list.size(); i++) {
			FinancePayMakeVO financePayMake = (FinancePayMakeVO) list.get(i);
			// The AutoAssignSujectLine flag is put on each pay-make voucher's add-info map before
			// its splits are rebuilt.
			financePayMake.getAddInfo().put("AutoAssignSujectLine", true);
			Collection Collcost = financePayMake.getFinancePayMakeCostAssignLine();
			FinancePayMakeCostAssignLineVO costLine;
			// The for-update clause deletes each cost line only after its inner loop has deleted
			// all of its product rows, so the children go first.
			for (Iterator it = Collcost.iterator(); it.hasNext(); getBfpDao().delete(costLine)) {
				costLine = (FinancePayMakeCostAssignLineVO) it.next();
				Collection Collproduct = costLine.getFinancePayMakeProductAssignLine();
				FinancePayMakeProductAssignLineVO productLine;
				for (Iterator productit = Collproduct.iterator(); productit.hasNext(); getBfpDao().delete(productLine)) {
					productLine = (FinancePayMakeProductAssignLineVO) productit.next();
				}
			}

			this.getFinancePayMakeDomain().subjectAssign(financePayMake);
		}
	}

	/**
	 * Doubles single quotes for a quoted literal; null stays null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	private FinancePayMakeDomain getFinancePayMakeDomain()
			throws BfpException {
		return (FinancePayMakeDomain) this.getDomain(new FinancePayMakeVO()
				.getMClassCode());
	}

	private void saveLine(Collection detailList)
			throws BfpException {

		// Only oprStatus 1 and 3 act: 1 inserts the line and then its product rows, 3 deletes the
		// product rows and then the line.
		if (detailList != null && detailList.size() > 0) {
			Iterator it = detailList.iterator();
			while (it.hasNext()) {
				ContractPaymentPlanVSubjectLineVO detailValueObject = (ContractPaymentPlanVSubjectLineVO) it
						.next();
				Iterator itP;
				Collection pList;
				// Any other oprStatus, such as 2, leaves the line untouched.
				switch (detailValueObject.getOprStatus()) {
					case 1 : // 创建

						this.getBfpDao().insert(detailValueObject);
						pList = detailValueObject.getContractPayProductAssignLine();
						itP = pList.iterator();
						while (itP.hasNext()) {
							ContractPayProductAssignLineVO pLine = (ContractPayProductAssignLineVO) itP
									.next();
							this.getBfpDao().insert(pLine);
						}
						break;
					case 3 : // 删除
						pList = detailValueObject
								.getContractPayProductAssignLine();
						itP = pList.iterator();
						while (itP.hasNext()) {
							ContractPayProductAssignLineVO pLine = (ContractPayProductAssignLineVO) itP
									.next();
							this.getBfpDao().delete(pLine);
						}
						this.getBfpDao().delete(detailValueObject);
						break;

				}
			}
		}
	}

	public static String GETCONTRACT_ALTER_PAYMENTPRODUCTASSIGNMONEY = "getContract_Alter_PaymentProductAssignMoney";
	public static final String CHECKCONTRACTSUBJECTOTHER ="checkContractSubjectOther";
	public static final String FINDSUPPLYTOTALUNVERIFICATIONBORROW = "findSupplyTotalUnVerificationBorrow";
	/**
	 * voucherType holds the same mclass code used in this class as the source bill code and as the
	 * come-go book's mclassOid.
	 */
	public static final String voucherType = "A_ContractPaymentPlan";
	/**
	 * 获取合同,变更及除当前单据外的付款计划分配到指定科目的产品结构分配金额
	 *
	 * @param  payment
	 *            付款计划
	 * @param subjectOid
	 *            科目ID
	 * @throws BfpException
	 */
	public List getContract_Alter_PaymentProductAssignMoney(
			ContractPaymentPlanVVO payment,String subjectOid) throws BfpException {

		// 合同
		ContractVO contract = payment.getContract();
		// Unions the product money of the status-3 contract, its status-3 alterations and other
		// status-3 plans for one project subject, then groups by product and struId, ordered by
		// struId. Returns null when the payment has no contract.
		if (contract != null) {
			ContractPlanBookVO contractPlan = contract.getContractPlan();
			String contractplanOid = (contractPlan == null ? "" : contractPlan
					.getOid());
			String sql = "SELECT fproduct,sum(fmoney),structName,fstruid from("
					+ "  SELECT cp.fproduct,cp.fmoney ,jg.fname structName ,jg.fstruid "
					+ "from  TSUBJECTLINE km,TCONTRACT ht,TCONTRACTPRODUCTASSIGNLINE cp,TProductStructLine jg "
					+ "where km.fparent=ht.foid and cp.fparent=km.foid " + "and jg.foid=cp.fproduct "
					+ " and ht.fstatus =3 ";
			// When the contract has a contract plan, the contract and alteration rows are also
			// limited to that plan.
			if (!StringUtils.isEmpty(contractplanOid))
				sql += " and ht.fcontractplan='" + escapeLiteral(contractplanOid) + "' ";

			sql += " and km.fparent='" + escapeLiteral(contract.getOid()) + "'"
					+ " and km.fprojectsubject='" + escapeLiteral(subjectOid) + "'"
					+ " union ALL"
					+ " SELECT cp.fproduct,cp.fmoney,jg.fname structName ,jg.fstruid  "
					+ "from  TContractAlterationVSubjectLine km,TContractAlterationV bg, TContractAlterationVProductAssign cp,TProductStructLine jg,TCONTRACT ht"
					+ " where km.fparent=bg.foid and cp.fparent=km.foid  and bg.fstatus =3 and jg.foid=cp.fproduct and ht.foid=bg.fcontract ";

			if (!StringUtils.isEmpty(contractplanOid))
				sql += " and bg.fcontractplan='" + escapeLiteral(contractplanOid) + "' ";

			sql += " and km.fprojectsubject='" + escapeLiteral(subjectOid) + "'"
					+ " and ht.foid="
					+ "'" + escapeLiteral(contract.getOid()) + "'";
			// The plan part of the union leaves out the plan being edited and is not limited by
			// contract plan.
			sql += " union ALL"
				+" SELECT cp.fproduct,cp.fmoney,jg.fname structName ,jg.fstruid  "
				+"from  TCONTRACTPAYMENTPLANVSUBJECTLINE km,TCONTRACTPAYMENTPLANV fksq, TContractPayProductAssignLine cp,TProductStructLine jg,TCONTRACT ht"
				+" where km.fparent=fksq.foid and cp.fparent=km.foid  and fksq.fstatus =3 and jg.foid=cp.fproduct and ht.foid=fksq.fcontract ";
			sql += " and km.fprojectsubject='" + escapeLiteral(subjectOid) + "'"+ " and ht.foid="
					+ "'" + escapeLiteral(contract.getOid()) + "' and fksq.foid<>'"+escapeLiteral(payment.getOid())+"'";
			sql += " ) v " + " GROUP BY v.fproduct ,v.structName,v.fstruid order by v.fstruid";
			List list = this.getBfpDao().findBySQL(sql);
			return list;
		}
		return null;
	}

	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException{
		// validationCostaccount has no body and is called before any check.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
		this.validationCostaccount(vo);
		//启用科目
		boolean enableSubject=CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());
		boolean enableSubNot=CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO)vo.getProject());
		// With both cost settings on, at least one live subject line is required, or the save
		// stops.
		if(enableSubject && enableSubNot){
			if(vo.getSubjectLines()==null || vo.getSubjectLines().isEmpty()){
				throw new BfpException("科目不能为空,请核实!");
			}
			else{
				boolean flag=true;
				Iterator it=vo.getSubjectLines().iterator();
				while(it.hasNext()){
					ContractPaymentPlanVSubjectLineVO su=(ContractPaymentPlanVSubjectLineVO)it.next();
					if(su.getOprStatus() !=3 ){
						flag=false;
						break;
					}
				}
				if(flag){
					throw new BfpException("科目不能为空,请核实!");
				}
			}
		}
		//启用作业成本
		if(enableSubject && vo.getOprStatus()==2
				&& "true".equals(vo.getAddInfo("costAccount")+"")
				&& Boolean.TRUE.equals(vo.getAddInfo("saveInMatter"))
		){
			//本单科目明细是否已关联付款单
			String sql="SELECT  fk.foid,book.FhavePayment from TSERVICECOMEGOBOOK book, " +
					"TCONTRACTPAYMENTPLANVSUBJECTLINE mx," +
					"TFinancePayMakeLine fkmx," +
					"TFinancePayMake fk " +
					" where book.fmclassLineOid=mx.foid and " +
					"fkmx.fParent=fk.foid and " +
					"fkmx.fbookoid=book.foid and " +
					"fk.FSTATUS <>7 and " +
					"mx.fparent='"+escapeLiteral(vo.getOid())+"'";
			// The adjusting path is taken when a pay-make voucher with status other than 7 is
			// linked to one of this plan's subject lines; updateInMatter then runs with
			// subjectAdjust set and CostHelper.subjectAdjust follows.
			List list=this.getBfpDao().findBySQL(sql);
			if(list!=null && !list.isEmpty()){
					vo.setAddInfo("subjectAdjust", true);
					IAssignObject v=(IAssignObject) super.updateInMatter(vo);
					CostHelper helper=new CostHelper(this.getBfpDao());
					helper.subjectAdjust(v);
					return v;
			}
			else{
			//本单是否已关联付款单

			sql="SELECT  fk.foid,book.FhavePayment from TSERVICECOMEGOBOOK book," +
					"TFinancePayMakeLine fkmx," +
					"TFinancePayMake fk " +
					"where  fkmx.fbookoid=book.foid and " +
					"fkmx.fparent=fk.foid and " +
					"fk.FSTATUS <>7 and " +
					"book.fmclassNameOid='"+escapeLiteral(vo.getOid())+"'";
			list=this.getBfpDao().findBySQL(sql);
			// The same path applies when such a voucher is linked to the plan itself; with neither
			// link, the come-go records are removed before the normal saveInMatter.
			if(list!=null && !list.isEmpty()){
					vo.setAddInfo("subjectAdjust", true);
					IAssignObject v=(IAssignObject) super.updateInMatter(vo);
					CostHelper helper=new CostHelper(this.getBfpDao());
					helper.subjectAdjust(v);
					return v;
			}
				((ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook")).comeGoRemoveByVoucher(vo);
		}
		}
		return super.saveInMatter(valueObject);
	}
	/**
	 * Has no body; saveInMatter calls it before its own checks.
	 */
	public void validationCostaccount(ContractPaymentPlanVVO vo) throws BfpException{
	}

	public BudgetPlanMCSubjectLineVO findBudgetPlanMCLine(String oid) throws SysException {

		// Returns null for a null or empty oid, and also when no line matches.
		if (oid == null || "".equals(oid))
			return null;
		BudgetPlanMCSubjectLineVO mclineVO = null;
		String hql = "from BudgetPlanMCSubjectLineVO vo" +
				" where vo.oid='" + escapeLiteral(oid) + "'";
		List list = getBfpDao().findByHQL(hql);

				if (list != null && list.size() > 0)
					mclineVO = (BudgetPlanMCSubjectLineVO) list.get(0);
		return mclineVO;
	}


	public String  checkContractSubjectOther(ContractVO contract,
			IBfpValueObject valueObject)
	{
		// Compares the set of live contract subjects with the live subjects of an alteration,
		// settlement or plan; any difference returns a message asking whether to continue, while
		// matching sets return an empty string.
		String info="";
		if (contract != null)
		{

			Set conSet=new HashSet();
			Set othSet=new HashSet();
			Collection ConCol=contract.getSubjectLines();
			if(contract.getSubjectLines()!=null)
			{
				Iterator it=contract.getSubjectLines().iterator();
				while(it.hasNext())
				{
					SubjectLineVO csu=(SubjectLineVO)it.next();
					if(csu.getOprStatus()!=3)
					{
						if(contract.getProject()!=null)
						{
							conSet.add(csu.getProjectSubject());
						}
						else
						{
							conSet.add(csu.getCompanySubject());
						}
					}
				}
			}

			if(valueObject instanceof ContractAlterationVVO)
			{
				ContractAlterationVVO con=(ContractAlterationVVO)valueObject;
				Collection collCon=con.getSubjectLines();
				if(collCon!=null)
				{
					Iterator it=collCon.iterator();
					while(it.hasNext())
					{
						ContractAlterationVSubjectLineVO csu=(ContractAlterationVSubjectLineVO)it.next();
						if(csu.getOprStatus()!=3)
						{
							if((con.getProject())!=null)
							{
								othSet.add(csu.getProjectSubject());
							}
							else
							{
								othSet.add(csu.getCompanySubject());
							}
						}
					}
				}
			}
			else if(valueObject instanceof ContractSettlementVVO)
			{
				ContractSettlementVVO con=(ContractSettlementVVO)valueObject;
				Collection collCon=con.getSubjectLines();
				if(collCon!=null)
				{
					Iterator it=collCon.iterator();
					while(it.hasNext())
					{
						ContractSettlementVSubjectLineVO csu=(ContractSettlementVSubjectLineVO)it.next();
						if(csu.getOprStatus()!=3)
						{
							if((con.getProject())!=null)
							{
								othSet.add(csu.getProjectSubject());
							}
							else
							{
								othSet.add(csu.getCompanySubject());
							}
						}
					}
				}

			}
			else if(valueObject instanceof ContractPaymentPlanVVO)
			{
				ContractPaymentPlanVVO con=(ContractPaymentPlanVVO)valueObject;
				Collection collCon=con.getSubjectLines();
				if(collCon!=null)
				{
					Iterator it=collCon.iterator();
					while(it.hasNext())
					{
						ContractPaymentPlanVSubjectLineVO csu=(ContractPaymentPlanVSubjectLineVO)it.next();
						if(csu.getOprStatus()!=3)
						{
							if((con.getProject())!=null)
							{
								othSet.add(csu.getProjectSubject());
							}
							else
							{
								othSet.add(csu.getCompanySubject());
							}
						}
					}
				}

			}

			// Settlements without subjects pass at once; otherwise each contract subject must
			// appear in the settlement, matched by oid.
			if(valueObject instanceof ContractSettlementVVO)
			{
				if(othSet!=null&& othSet.size()==0)
				{
					return info;
				}
				else
				{
					if(conSet!=null&&conSet.size()!=0)
					{
						for(Iterator it=conSet.iterator();it.hasNext();)
						{
							DetailValueObject detail=(DetailValueObject)it.next();
							Object object =CollectionUtils.fetchFirst(othSet, "'"+detail.getOid()+"'.equals(oid)");//本次签约的合同科目
							if(object==null)
							{
								info=info+"当前科目和合同登记科目不相同,是否继续!";
								return info;
							}
						}
					}
				}
			}
			if(conSet!=null&&othSet!=null)
			{
				// Sizes must match and every contract subject oid must be found among the other
				// voucher's subjects.
				if((conSet.size()!=0&&othSet.size()==0)||(conSet.size()==0&&othSet.size()!=0)||conSet.size()!=othSet.size())
				{
	     			info=info+"当前科目和合同登记科目不相同,是否继续!";
	     			return info;
				}
				else
				{
					for(Iterator it=conSet.iterator();it.hasNext();)
					{
						DetailValueObject detail=(DetailValueObject)it.next();
						Object object =CollectionUtils.fetchFirst(othSet, "'"+detail.getOid()+"'.equals(oid)");//本次签约的合同科目
						if(object==null)
						{
							info=info+"当前科目和合同登记科目不相同,是否继续!";
							return info;
						}
					}
				}
			}
		}
		return info;
    }

	public BigDecimal findSupplyTotalUnVerificationBorrow(String supplyOid,Date date,ContractPaymentPlanVVO vo) 		throws BfpException{
		// The date is moved one day forward and formatted as yyyy-MM-dd, so the creation-time test
		// below includes the whole given day.
		date=HDateTime.addDay(date,1L);
		SimpleDateFormat f = new SimpleDateFormat ( "yyyy-MM-dd" );
		String dateStr=f.format(date);
		String where="";
		// Rows are limited to the plan's project, or to company rows with no project.
		if(vo.getProject()!=null){
			where += " and book.fproject='"+escapeLiteral(vo.getProject().getOid())+"' ";
		}else{
			where += " and book.fcompanyoid='"+escapeLiteral(vo.getCompany().getOid())+"' and book.fproject  is null  ";
		}
		String unit="";
		if(vo.getContract()!=null && vo.getContract().getPartA()!=null){
			unit=vo.getContract().getPartA().getOid();
		}
		// Sums havePayment of status-3 StaffBorrow come-go records for this supplier whose borrow
		// unit is party A of the contract; a missing sum gives 0.
		String sql="SELECT sum(book.FhavePayMent) from TSERVICECOMEGOBOOK book " +
				"left join TStaffBorrow borrow on book.fmclassNameOid=borrow.foid " +
				" where borrow.FborrowUnit='"+escapeLiteral(unit)+"' and book.FMCLASSOID='StaffBorrow' AND book.ENTITYMETAVALUE='ProviderDirectoryVO'" +
				" and book.ENTITYOID='"+escapeLiteral(supplyOid)+"' and book.fstatus=3 and book.fcreatetime<'"+dateStr+"'" +
				where;
		List<List<BigDecimal>> list=this.getBfpDao().findBySQL(sql);
		BigDecimal amount=BigDecimal.ZERO;
		if(list!=null && !list.isEmpty() &&list.get(0)!=null && list.get(0).get(0)!=null){
			amount=list.get(0).get(0);
		}
		return amount;
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)throws BfpException {
		// After the inherited temp save, attached bills are linked to this voucher's oid and
		// voucher id and temp-saved.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)super.tempSave(valueObject);
		//保存张数
		List list = (List)valueObject.getAddInfo("A_ContractPaymentPlan");
		BillVoucherManagerDomain billDomain = (BillVoucherManagerDomain)this.getDomain("BillVoucherManager");
		if(!CollectionUtils.isEmpty(list)){
			for (int i = 0; i < list.size(); i++){
				BillVoucherManagerVO bill = (BillVoucherManagerVO)list.get(i);
				bill.setVoucherOid(valueObject.getOid());
				bill.setVoucherCode(vo.getVoucherID());

				billDomain.tempSave(bill);
			}
		}
		// Removed bill oids are dropped and the voucher lines are regenerated from the saved
		// object.
		String oids = (String)valueObject.getAddInfo("A_ContractPaymentPlanRemoveOid");

		if(StringUtils.isNotEmpty(oids))
				billDomain.removeAllBillVoucherByOids(oids);

		billDomain.generateVoucherLine(valueObject);

		return vo;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)throws BfpException {
		// Follows the same steps as tempSave, but the inherited save and full bill saves are used.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)super.save(valueObject);
		//保存张数
		List list = (List)valueObject.getAddInfo("A_ContractPaymentPlan");
		BillVoucherManagerDomain billDomain = (BillVoucherManagerDomain)this.getDomain("BillVoucherManager");
		if(!CollectionUtils.isEmpty(list)){
			for (int i = 0; i < list.size(); i++){
				BillVoucherManagerVO bill = (BillVoucherManagerVO)list.get(i);
				bill.setVoucherOid(valueObject.getOid());
				bill.setVoucherCode(vo.getVoucherID());

				billDomain.save(bill);
			}
		}
		String oids = (String)valueObject.getAddInfo("A_ContractPaymentPlanRemoveOid");

		if(StringUtils.isNotEmpty(oids))
				billDomain.removeAllBillVoucherByOids(oids);

		billDomain.generateVoucherLine(valueObject);

		return vo;
	}

}
