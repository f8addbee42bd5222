package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.util.HBigDecimalUtil;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.help.ContractHelper;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;

public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements IA_ContractPaymentPlanSuperMain {

    /**
     * Builds an HTML summary of the contract's cumulative amounts. It returns null when the
     * contract is missing. vo is used before its null check, so a null vo throws instead of
     * returning null.
     */
    public String getContractInfoByTime(ContractPaymentPlanVVO vo) throws BfpException {
        ContractVO contract = vo.getContract();
        //累计有效金额 合计有效金额+累计有效金额 ＋累计实际支付金额+累计已申请多少金额 累计已申请多少比例 累计未申请多少金额 累计未申请多少比例  保证金 已申请保证金  未申请保证金
        if (vo == null || contract == null) {
            return null;
        }
        Calendar cl=Calendar.getInstance();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cl.getTime());
        // For a plan with oprStatus 0, or with oprStatus 2 and status 3, figures are taken as of
        // the plan's last update time rather than now, so a finished plan shows the totals it had
        // at that moment.
        if (vo.getOprStatus()==0||(vo.getOprStatus()==2&&vo.getStatus()==3)) {
            time=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getLastUpdTime().getTime());
        }
        boolean isProjectContract = contract.getContractType().isProjectContract();
        BigDecimal effectiveAmount = BigDecimal.ZERO,
                alterationAmount = BigDecimal.ZERO,
                effectiveAndAlterationAmount = BigDecimal.ZERO,
                produceValue = BigDecimal.ZERO,
                pressContractMoney = BigDecimal.ZERO,
                applySumAmount = BigDecimal.ZERO,
                applySumRate = BigDecimal.ZERO,
                cutAmount = BigDecimal.ZERO,
                paiedAmount = BigDecimal.ZERO,
                unApplyAmount = BigDecimal.ZERO,
                unApplySumRate = BigDecimal.ZERO,
                marginMoney = BigDecimal.ZERO,
                applyMargin = BigDecimal.ZERO,
                marginBalance = BigDecimal.ZERO;

        ContractHelper helper = new ContractHelper(this);
        Map map = helper.getContractInfoValueByTime(vo, time);
        if(map!=null){
            effectiveAmount = NumberUtils.getBD(map.get("effectiveAmount"));
            alterationAmount = NumberUtils.getBD(map.get("alterationAmount"));
            // Contract total shown as signed plus altered amount. Example: 100000 + 5000 gives
            // 105000.
            effectiveAndAlterationAmount = NumberUtils.add(effectiveAmount, alterationAmount);
            produceValue = NumberUtils.getBD(map.get("produceValue"));
            pressContractMoney = NumberUtils.getBD(map.get("pressContractMoney"));
            applySumAmount =NumberUtils.getBD(map.get("applySumAmount"));
            //申请金额/ 产值 施工单  总价（合同含变更）

            cutAmount = NumberUtils.getBD(map.get("cutAmount"));
            paiedAmount =NumberUtils.getBD(map.get("paiedAmount"));

            marginMoney = NumberUtils.getBD(map.get("marginMoney"));
            // The key is read as "appyMargin"; it has to match the key the helper puts in the map.
            applyMargin = NumberUtils.getBD(map.get("appyMargin"));
            // The remaining margin is the margin amount minus the margin already applied. Example:
            // 5000 - 2000 gives 3000.
            marginBalance =NumberUtils.sub(marginMoney, applyMargin);

            // Project contracts measure applied and unapplied amounts against the cumulative
            // payable (pressContractMoney); other contracts measure them against signed plus
            // altered.
            if(isProjectContract) {
                unApplyAmount = NumberUtils.sub(pressContractMoney, applySumAmount);
                // Percentage is divided to 4 places and then multiplied by 100. Example: 30000 /
                // 120000 gives 0.2500, which shows as 25.
                applySumRate = NumberUtils.div(applySumAmount, pressContractMoney, 4).multiply(new BigDecimal(100));
                unApplySumRate =  NumberUtils.div(unApplyAmount, pressContractMoney, 4).multiply(new BigDecimal(100));
            } else {
                unApplyAmount = NumberUtils.sub(effectiveAndAlterationAmount, applySumAmount);
                applySumRate = NumberUtils.div(applySumAmount, effectiveAndAlterationAmount, 4).multiply(new BigDecimal(100));
                unApplySumRate =  NumberUtils.div(unApplyAmount, effectiveAndAlterationAmount, 4).multiply(new BigDecimal(100));
            }
        }

        StringBuffer info =new StringBuffer();
        info.append("<div class=\"ui-w w-a c-max view\" style='margin-top:5px;margin-bottom:5px;border-top: 1px solid #ddd;'>");
        info.append("<div class='ui-c c-max'>");
        info.append("<div class='label'>合同(签约+变更)</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(effectiveAndAlterationAmount)+"</div>");
        info.append("</div> ");
        if(isProjectContract) {
            info.append("<div class='ui-c'> ");
            info.append("<div class='label'>累计审定产值</div> ");
            info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(produceValue)+"</div>");
            info.append("</div> ");
            info.append("<div class='ui-c c-2' > ");
            info.append("<div class='label'>累计应付金额</div> ");
            info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(pressContractMoney)+"</div>");
            info.append("</div> ");
        }
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>累计已申请金额</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(applySumAmount)+"("+HBigDecimalUtil.bigDecimalCurrencyFormat(applySumRate)+"%)</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>累计扣款</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(cutAmount)+"</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>累计实际支付金额</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(paiedAmount)+"</div>");
        info.append("</div> ");
        info.append("<div class='ui-c c-max'> ");
        info.append("<div class='label'>累计未申请金额  (不含质保金)</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(unApplyAmount)+"("+HBigDecimalUtil.bigDecimalCurrencyFormat(unApplySumRate)+"%)</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>质保金金额</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(marginMoney)+"</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>已申请质保金</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(applyMargin)+"</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>未申请质保金</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(marginBalance)+"</div>");
        info.append("</div> ");
        info.append("</div>");
        return info.toString();
    }


    /**
     * Returns "amount", the paid total from pay lines of submitted (status 2 or 3) makes tied to
     * this contract's approved plans, and "billAmount", the bill total. A key is absent only when
     * its query returns no rows.
     */
    public Map findBillDataByPayMent(ContractPaymentPlanVVO vo) throws BfpException {
        Map result=new HashMap();
        String sql="select " +
                " isnull(sum(FnowPayment),0.00) amount from TFinancePayMakeLine line " +
                "left join TFinancePayMake make on make.fOid=line.fParent " +
                "where make.fStatus in (2,3) and line.fBookOid in ("+
                " select foid from TSERVICECOMEGOBOOK book where fmclassNameOid in (select FOID from TCONTRACTPAYMENTPLANV where FCONTRACT='"
                +sqlLiteral(vo.getContract().getOid())+"' and FSTATUS=3) ";
        // Closes the IN subquery that is opened in the SQL string above.
        sql+=" )";
        List list=this.findBySQLMap(sql);
        if(CollectionUtils.isNotEmpty(list)){
            for(int i=0;i<list.size();i++) {
                Map map=(Map) list.get(i);
                result.put("amount",map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
            }
        }

        ContractSettingsVO conSet= ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(),null);
        // When the settings flag is on, bills with status 2 as well as 3 are counted; otherwise
        // only status 3 bills are counted.
        if(conSet.isContractPayPlanBill()){
            sql="select isnull(sum(famount),0.00) amount from tBillVoucherManager where fstatus in (2,3) and fcontract='"+sqlLiteral(vo.getContract().getOid())+"'";
        }else {
            sql="select isnull(sum(famount),0.00) amount from tBillVoucherManager where fstatus = 3 and fcontract='"+sqlLiteral(vo.getContract().getOid())+"'";
        }
        list=this.findBySQLMap(sql);
        if(CollectionUtils.isNotEmpty(list)){
            for(int i=0;i<list.size();i++) {
                Map map=(Map) list.get(i);
                result.put("billAmount",map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
            }
            return result;
        }
        return result;
    }




    /**
     * Builds one new plan line (oprStatus 1, new oid) for each non-null alteration subject line
     * and appends it to subjectLines, which is also returned. When there is no contract or the
     * list is empty, subjectLines comes back unchanged.
     */
    public Collection<ContractPaymentPlanVSubjectLineVO> addAlterSubjectLine(ContractPaymentPlanVVO vo,Collection<ContractAlterationVSubjectLineVO> list,Collection<ContractPaymentPlanVSubjectLineVO> subjectLines,BigDecimal alterAmount) throws BfpException {
        ContractVO contract = vo.getContract();
        if(contract != null && list != null && list.size() > 0){
            ContractAlterationVSubjectLineVO contractAlterationVSubjectLineVO =null;
            ContractPaymentPlanVSubjectLineVO subjectLine = null;
            for(Iterator iterator = list.iterator(); iterator.hasNext();) {
                contractAlterationVSubjectLineVO = (ContractAlterationVSubjectLineVO)iterator.next();
                if(contractAlterationVSubjectLineVO != null){
                    subjectLine = new ContractPaymentPlanVSubjectLineVO();
                    subjectLine.setOprStatus((short) 1);
                    subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    subjectLine.setReferOid(contractAlterationVSubjectLineVO.getOid());
                    subjectLine.setCompanySubject(contractAlterationVSubjectLineVO.getCompanySubject());
                    subjectLine.setProjectSubject(contractAlterationVSubjectLineVO.getProjectSubject());
                    if(vo.getProject() != null){
                        if(contractAlterationVSubjectLineVO.getProjectSubject() != null)
                            subjectLine.setSubjectName(contractAlterationVSubjectLineVO.getProjectSubject().getName());
                    } else if(contractAlterationVSubjectLineVO.getCompanySubject() != null)
                        subjectLine.setSubjectName(contractAlterationVSubjectLineVO.getCompanySubject().getName());
                    BigDecimal sumApplyAmount = getSubjectLineSumApplyAmount(contract, contractAlterationVSubjectLineVO.getCompanySubject(),
                            contractAlterationVSubjectLineVO.getProjectSubject());

                    // Covers two cases of editing (oprStatus 2): status 2 while the workflow is
                    // still running, or status 3 once it is no longer in process.
                    if((getMActivity().isInProcess() && vo.getOprStatus() == 2 && vo.getStatus() == 2)
                    ||(!getMActivity().isInProcess() && vo.getOprStatus() == 2 && vo.getStatus() == 3)){//修改数据结束时累加
                        BigDecimal oldAmount = new BigDecimal(0);
                        // The previous version of this plan is read from the activity context;
                        // without it oldAmount stays zero and nothing is taken off the accumulated
                        // total.
                        if(getBfpActivityContext().get("old_paymentPlanVVO") != null){
                            ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO) getBfpActivityContext().get("old_paymentPlanVVO");
                            Collection<ContractPaymentPlanVSubjectLineVO> old_subjectLines = oldVO.getContractPaymentPlanVSubjectLine();
                            if(old_subjectLines != null && !old_subjectLines.isEmpty()){
                                for(ContractPaymentPlanVSubjectLineVO oldLines : old_subjectLines) {
                                    if (vo.getProject() != null) {
                                        // Matching is by project subject when the plan has a
                                        // project, otherwise by company subject, the same rule
                                        // used for the subject name above; when several old lines
                                        // match, the last one wins.
                                        if (contractAlterationVSubjectLineVO.getProjectSubject().getOid().equals(oldLines.getProjectSubject().getOid()))
                                            oldAmount = oldLines.getApplyAmount();
                                    }else{
                                        if(contractAlterationVSubjectLineVO.getCompanySubject().getOid().equals(oldLines.getCompanySubject().getOid()))
                                            oldAmount = oldLines.getApplyAmount();
                                    }
                                }
                            }
                        }
                        // When an already submitted plan is being edited, the accumulated total
                        // already contains this plan's old amount for the subject, so it is taken
                        // off to avoid counting it twice. Example: total 500 with old line 120
                        // gives 380.
                        subjectLine.setSumApplyAmount(sumApplyAmount.subtract(oldAmount));
                    }else
                        subjectLine.setSumApplyAmount(sumApplyAmount);
                    BigDecimal amount = contractAlterationVSubjectLineVO.getAmount() == null ?
                            BigDecimal.ZERO : contractAlterationVSubjectLineVO.getAmount();
                    subjectLine.setContractSumAmount(amount);

                    BigDecimal paymentPlanAmount = vo.getPaymentPlanOAmount() == null ? BigDecimal.ZERO : vo.getPaymentPlanOAmount();

                    BigDecimal amountRate = BigDecimal.ZERO;
                    // Denominator is the original effective amount plus the alteration amount; if
                    // the original amount is null the whole total is zero, even when alterAmount
                    // is set.
                    BigDecimal total = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount().add
                            (alterAmount == null ? BigDecimal.ZERO : alterAmount);

                    // A zero total leaves the rate at zero so the divide cannot throw; every line
                    // then gets a zero apply amount.
                    if(total.compareTo(BigDecimal.ZERO) != 0)
                        amountRate = amount.divide(total,4,BigDecimal.ROUND_HALF_UP);//计算占比
                    // The plan amount is split by the line's share of the total. Example: 10000 x
                    // 0.3333 gives 3333.0000; the product is not rounded again.
                    subjectLine.setApplyAmount(paymentPlanAmount.multiply(amountRate));//当前申请
                    subjectLines.add(subjectLine);
                }
            }
            return subjectLines;
        }
        return subjectLines;
    }

    /**
     * Builds one new plan line for each non-null contract subject line, parented to vo. The
     * contract_subjectLines collection must not be null when a contract is present.
     */
    public Collection<ContractPaymentPlanVSubjectLineVO> addSubjectLine(ContractPaymentPlanVVO vo,Collection<SubjectLineVO> contract_subjectLines,BigDecimal alterLineSum,Collection<ContractPaymentPlanVSubjectLineVO> subjectLines,BigDecimal alterAmount) throws BfpException {
        ContractVO contract = vo.getContract();
        if(contract != null){
            ContractPaymentPlanVSubjectLineVO subjectLine = null;
            for(SubjectLineVO contract_subjectLine : contract_subjectLines){
                if(contract_subjectLine != null){
                    subjectLine = new ContractPaymentPlanVSubjectLineVO();
                    subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    subjectLine.setReferOid(contract_subjectLine.getOid());
                    subjectLine.setParent(vo);
                    subjectLine.setCompanySubject(contract_subjectLine.getCompanySubject());
                    subjectLine.setProjectSubject(contract_subjectLine.getProjectSubject());
                    if(vo.getProject() != null){
                        if(contract_subjectLine.getProjectSubject() != null)
                            subjectLine.setSubjectName(contract_subjectLine.getProjectSubject().getName());
                    } else if(contract_subjectLine.getCompanySubject() != null)
                        subjectLine.setSubjectName(contract_subjectLine.getCompanySubject().getName());
                    subjectLine.setOprStatus((short) 1);
                    BigDecimal sumApplyAmount = getSubjectLineSumApplyAmount(contract, subjectLine.getCompanySubject(),
                            subjectLine.getProjectSubject());
                    if((getMActivity().isInProcess() && vo.getOprStatus() == 2 && vo.getStatus() == 2)
                    ||(!getMActivity().isInProcess() && vo.getOprStatus() == 2 && vo.getStatus() == 3)){//修改数据结束时累加
                        BigDecimal oldAmount = new BigDecimal(0);
                        if(getBfpActivityContext().get("old_paymentPlanVVO") != null){
                            ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO) getBfpActivityContext().get("old_paymentPlanVVO");
                            Collection<ContractPaymentPlanVSubjectLineVO> old_subjectLines = oldVO.getContractPaymentPlanVSubjectLine();
                            if(old_subjectLines != null && !old_subjectLines.isEmpty()){
                                for(ContractPaymentPlanVSubjectLineVO oldLines : old_subjectLines) {
                                    if (vo.getProject() != null) {
                                        if (contract_subjectLine.getProjectSubject().getOid().equals(oldLines.getProjectSubject().getOid()))
                                            oldAmount = oldLines.getApplyAmount();
                                    }else{
                                        if(contract_subjectLine.getCompanySubject().getOid().equals(oldLines.getCompanySubject().getOid()))
                                            oldAmount = oldLines.getApplyAmount();
                                    }
                                }
                            }
                        }
                        subjectLine.setSumApplyAmount(sumApplyAmount.subtract(oldAmount));
                    }else
                        subjectLine.setSumApplyAmount(sumApplyAmount);
                    BigDecimal paymentPlanAmount = vo.getPaymentPlanOAmount() == null ? BigDecimal.ZERO : vo.getPaymentPlanOAmount();

                    BigDecimal amountRate = BigDecimal.ZERO;
                    BigDecimal total = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount().add
                            (alterAmount == null ?BigDecimal.ZERO : alterAmount);

                    if(total.compareTo(BigDecimal.ZERO) != 0)
                        amountRate = (contract_subjectLine.getAmount().add(alterLineSum)).divide(total,4,BigDecimal.ROUND_HALF_UP);
                    subjectLine.setApplyAmount(paymentPlanAmount.multiply(amountRate));
                    // The contract sum amount is set to alterLineSum, not to the line's own
                    // amount.
                    subjectLine.setContractSumAmount(alterLineSum);
                    subjectLines.add(subjectLine);
                }
            }
            return subjectLines;
        }
        return subjectLines;
    }

    /**
     * Doubles every single quote so the value can sit inside a '...' SQL literal; the result is
     * always wrapped in quotes by the callers, and a null value becomes the text "null".
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Marks lines as deleted (oprStatus 3) rather than removing them, so the deletion can still be
     * saved. Lines with oprStatus 1 are skipped, and so is every line when vo itself has oprStatus
     * 1.
     */
    public void clearPaymentSubject(ContractPaymentPlanVVO vo) throws BfpException {
        if(vo == null)
            throw new BfpException("null object error!");
        Collection subjectLines = vo.getContractPaymentPlanVSubjectLine();
        if(subjectLines != null && subjectLines.size() > 0){
            Iterator<ContractPaymentPlanVSubjectLineVO> iter = subjectLines.iterator();
            while (iter.hasNext()) {
                ContractPaymentPlanVSubjectLineVO subjectLineVO = iter.next();
                // mark existing lines as deleted instead of removing them
                if(vo.getOprStatus() != 1 && subjectLineVO.getOprStatus() != 1){
                    subjectLineVO.setOprStatus((short) 3);
                }
            }
        }
    }
}
