package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

@SuppressWarnings("unchecked")
public class A_ContractScheduleSettlementMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,
        IPHdVoucherEditMain, IAssignMain {

    /**
     * 根据合同科目设置结算单对象
     * 
     * @param vo
     * @param sum
     * @throws BfpException
     * @throws CloneNotSupportedException
     */
    private void setSubjectLineByContractR(ContractSettlementVVO vo, BigDecimal sum) throws BfpException,
            CloneNotSupportedException {
        // 结算欠扣调整额
        if (vo.getSettlementadjustMoney() == null || vo.getSettlementadjustMoney().compareTo(BigDecimal.ZERO) == 0)
            return;

        // Returns early when the adjustment is null or zero; below, the map is only applied when
        // the adjustment is strictly positive, so a negative adjustment leaves the lines
        // untouched.
        ContractVO contract = vo.getContract();

        Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = getContractAlterationVSubjectLineDataByContract(
                vo.getContract(), 1);
        boolean isProject = (contract.getProject() != null);
        Map<String, Object[]> subjectData = mergeSubjectAssignData(contract, alteration_subjectLines, isProject);// 科目与专业分配表数据合并
        if (subjectData.size() > 0
                && (vo.getSettlementadjustMoney() != null && vo.getSettlementadjustMoney().compareTo(BigDecimal.ZERO) > 0)) {
            // 科目分配
            Set<Entry<String, Object[]>> set = subjectData.entrySet();
            // Index n counts only lines that matched a subject key, so the remainder rule fires on
            // the last match only when every entry of subjectData matches exactly one existing
            // line; otherwise the rounding remainder may be assigned to no line.
            if (set != null && set.size() > 0) {
                // The subject-line MClass is looked up once and cached in the activity context
                // under "subjectLineMClass" so later calls in the same activity reuse it.
                if (getBfpActivityContext().get("subjectLineMClass") == null)
                    getBfpActivityContext().put("subjectLineMClass", getDetailMClass("contractSettlementVSubjectLine"));// 结算科目MClass
                MClass subjectMClass = (MClass) getBfpActivityContext().get("subjectLineMClass");// 结算科目MClass

                int n = 1;
                BigDecimal sumMoney = BigDecimal.ZERO;
                BigDecimal settleMoney = vo.getSettlementadjustMoney() == null ? BigDecimal.ZERO : vo
                        .getSettlementadjustMoney();
                // 结算科目分配
                for (Iterator it = set.iterator(); it.hasNext();) {
                    Entry<String, Object[]> entry = (Entry<String, Object[]>) it.next();
                    String stroid = entry.getKey();
                    Object[] objs = entry.getValue();
                    Collection subLine = vo.getContractSettlementVSubjectLine();
                    for (Iterator subs = subLine.iterator(); subs.hasNext();) {
                        ContractSettlementVSubjectLineVO subjectLine = (ContractSettlementVSubjectLineVO) subs.next();
                        // Entries of the merged subject map are matched to lines already on the
                        // settlement by project subject oid; a line whose project subject is null
                        // throws here.
                        if (subjectLine.getProjectSubject().getOid().equals(stroid)) {
                            subjectLine.setCostproject((ProjectVO) objs[1]);// 归集项目
                            subjectLine.setAssignType((Short) objs[2]);// 是否专业类型
                            subjectLine.setMeasureUnit(((MeasureUnitVO) objs[3]));// 计量单位
                            BigDecimal contractPrice = (BigDecimal) objs[4];// 合同单价
                            BigDecimal contractMoney = (BigDecimal) objs[5];// 合同原币金额
                            BigDecimal alterMoney = (BigDecimal) objs[6];// 补充合同金额
                            BigDecimal contractSubMoney = (BigDecimal) objs[7];// 补充合同实体项已结算金额
                            // 结算科目按比例分配
                            if (n == set.size()) {
                                // 如果是最后一条科目就用总金额减去之前的分配金额的和，来作为本科目的分配金额
                                subjectLine.setMoney(settleMoney.subtract(sumMoney));
                            } else {
                                BigDecimal assignMoney = BigDecimal.ZERO;
                                if (sum != null && sum.compareTo(BigDecimal.ZERO) != 0) {
                                    // Proportional share of the adjustment by this subject's
                                    // contract amount over sum, rounded to 2 places with mode 4
                                    // (half up); e.g. 1000 * 300 / 1200 = 250.00. When sum is null
                                    // or zero the share stays zero and the whole adjustment falls
                                    // to the last matched line.
                                    assignMoney = settleMoney.multiply(contractMoney).divide(sum, 2, 4);
                                }
                                sumMoney = sumMoney.add(assignMoney);
                                subjectLine.setMoney(assignMoney);// 结算金额
                            }
                            // 税率与税种
                            TaxsVO taxVO = (TaxsVO) objs[8];
                            BigDecimal taxRate = (BigDecimal) (objs[9] == null ? BigDecimal.ZERO : objs[9]);// 税率

                            // 无税金额
                            BigDecimal money = subjectLine.getMoney();
                            // Net of tax treats the rate as a percentage: money*100/(100+rate),
                            // e.g. 113.00 at rate 13 gives 100.00; a null rate was already
                            // replaced by zero so the divisor is at least 100 for non-negative
                            // rates.
                            BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(
                                    new BigDecimal(100).add(taxRate), 2, BigDecimal.ROUND_HALF_UP);// 无税金额
                            // 进项税额
                            BigDecimal tax = money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);// 进项税额

                            subjectLine.setTaxs(taxVO);// 税种
                            subjectLine.setIncomeRates(taxRate);// 税率
                            subjectLine.setNoTaxAmount(noTax);// 无税金额
                            subjectLine.setInputTax(tax);// 进项税额
                            subjectLine.setUnitPrice(contractPrice);// 单价
                            if (subjectLine.getMoney() != null && contractPrice != null
                                    && contractPrice.compareTo(BigDecimal.ZERO) != 0) {
                                // 结算数量
                                subjectLine.setSum(subjectLine.getMoney().divide(contractPrice, 2,
                                        BigDecimal.ROUND_HALF_UP));
                            }
                            subjectLine.setUnAssianMoney(BigDecimal.ZERO);// 未专业分配金额
                            subjectLine.setOriginalAmount(contractMoney);// 合同原币金额
                            subjectLine.setCandAamount(contractMoney);// 批量调整后金额

                            BigDecimal contractNum = BigDecimal.ZERO;// 合同数量
                            // The quantity is computed only when isBigDecimalZERO(contractPrice)
                            // is true, and contractMoney is then divided by contractPrice, so that
                            // helper must return true for a non-zero price or this division by
                            // zero would throw.
                            if (isBigDecimalZERO(contractPrice))
                                contractNum = contractMoney.divide(contractPrice, 2, BigDecimal.ROUND_HALF_UP);
                            // The stored original quantity is truncated to an int, dropping the
                            // two decimals kept in the adjusted quantity.
                            subjectLine.setOriginalNumber(contractNum.intValue());// 合同数量
                            subjectLine.setCandASum(contractNum);// 调整后合同数量
                            if (contractMoney != null && isBigDecimalZERO(contractNum)) {
                                subjectLine.setCandAUnit(contractMoney.divide(contractNum, 2, BigDecimal.ROUND_HALF_UP));// 调整后合同单价
                            }
                            subjectLine.setCandAUnassianMoney(BigDecimal.ZERO);// 调整后合同未专业分配
                            subjectLine.setAmountDifference(subjectLine.getMoney().subtract(
                                    subjectLine.getCandAamount()));// 金额差异
                            subjectLine.setSumDifference((subjectLine.getSum() == null ? BigDecimal.ZERO : subjectLine
                                    .getSum()).subtract(subjectLine.getCandASum() == null ? BigDecimal.ZERO
                                    : subjectLine.getCandASum()));// 数量差异
                            if (subjectLine.getAmountDifference() != null && subjectLine.getSumDifference() != null
                                    && subjectLine.getSumDifference().compareTo(BigDecimal.ZERO) != 0) {
                                subjectLine.setUnitDifference(subjectLine.getAmountDifference().divide(
                                        subjectLine.getSumDifference(), 2, BigDecimal.ROUND_HALF_UP));//单位差异
                            }
                            subjectLine.setUnassianDifference(BigDecimal.ZERO);// 未专业分配差异
                            // Status 2 marks an existing line as modified, unlike the new lines
                            // built in setSubjectLineByContract which get status 1.
                            subjectLine.setOprStatus((short) 2);
                            n++;
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据合同科目设置结算单对象
     * 
     * @param vo
     * @param sum
     * @throws BfpException
     * @throws CloneNotSupportedException
     */
    private void setSubjectLineByContract(ContractSettlementVVO vo, BigDecimal sum) throws BfpException,
   CloneNotSupportedException {
        ContractVO contract = vo.getContract();
        // A settlement with no contract gets no subject lines and its header tax totals are left
        // unchanged.
        if(contract!=null){
	        Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = getContractAlterationVSubjectLineDataByContract(
	                vo.getContract(), 1);
	        boolean isProject = (contract.getProject() != null);
	        Map<String, Object[]> subjectData = mergeSubjectAssignData(contract, alteration_subjectLines, isProject);// 科目与专业分配表数据合并
	        if (subjectData.size() > 0) {
	            // 科目分配
	            Set<Entry<String, Object[]>> set = subjectData.entrySet();
	            if (set != null && set.size() > 0) {
	                if (getBfpActivityContext().get("subjectLineMClass") == null)
	                    getBfpActivityContext().put("subjectLineMClass", getDetailMClass("contractSettlementVSubjectLine"));// 结算科目MClass
	                MClass subjectMClass = (MClass) getBfpActivityContext().get("subjectLineMClass");// 结算科目MClass
	
	                BigDecimal settlementInputTax = BigDecimal.ZERO;
	                BigDecimal settlementNoTaxAmount = BigDecimal.ZERO;
	                BigDecimal sumMoney = BigDecimal.ZERO;
	                BigDecimal settleMoney = vo.getSettlementadjustMoney() == null ? BigDecimal.ZERO : vo
	                        .getSettlementadjustMoney();
	                int n = 1;
	                // 结算科目分配
	                for (Iterator it = set.iterator(); it.hasNext();) {
	                    Entry<String, Object[]> entry = (Entry<String, Object[]>) it.next();
	                    Object[] objs = entry.getValue();
	                    // 调整额为零时只累计税金
	                    if (settleMoney.compareTo(BigDecimal.ZERO) == 0) {
	                        BigDecimal lsettlementInputTax = objs[10] == null ? BigDecimal.ZERO : new BigDecimal(objs[10]
	                                .toString());
	                        BigDecimal lsettlementNoTaxAmount = objs[11] == null ? BigDecimal.ZERO : new BigDecimal(
	                                objs[11].toString());
	                        settlementInputTax = settlementInputTax.add(lsettlementInputTax);
	                        settlementNoTaxAmount = settlementNoTaxAmount.add(lsettlementNoTaxAmount);
	                    } else {
	                        ContractSettlementVSubjectLineVO subjectLine = (ContractSettlementVSubjectLineVO) createNewDetailValueObject(subjectMClass);
	                        subjectLine.setReferOid(null);
	                        subjectLine.setYear(0);
	                        subjectLine.setMonth((short) 0);
	
	                        if (isProject) {// 关联项目科目
	                            ProjectAccountLineVO subject = (ProjectAccountLineVO) objs[0];
	                            subjectLine.setProjectSubject(subject);// 结算科目
	                            subjectLine.setSubjectName(subject == null ? "" : subject.getName());
	                        } else {
	                            CmpAndProAccountLineVO subject = (CmpAndProAccountLineVO) objs[0];
	                            subjectLine.setCompanySubject(subject);// 结算科目
	                            // Unlike the project branch, a null company subject throws here.
	                            subjectLine.setSubjectName(subject.getName());
	                        }
	                        subjectLine.setCostproject((ProjectVO) objs[1]);// 归集项目
	                        subjectLine.setAssignType((Short) objs[2]);// 是否专业类型
	                        subjectLine.setMeasureUnit(((MeasureUnitVO) objs[3]));// 计量单位
	                        BigDecimal contractPrice = (BigDecimal) objs[4];// 合同单价
	                        BigDecimal contractMoney = (BigDecimal) objs[5];// 合同原币金额
	                        BigDecimal alterMoney = (BigDecimal) objs[6];// 补充合同金额
	                        BigDecimal contractSubMoney = (BigDecimal) objs[7];// 补充合同实体项已结算金额
	                        // 结算科目按比例分配
	                        if (n == set.size()) {
	                            // 如果是最后一条科目就用总金额减去之前的分配金额的和，来作为本科目的分配金额
	                            subjectLine.setMoney(settleMoney.subtract(sumMoney));
	                        } else {
	                            BigDecimal assignMoney = BigDecimal.ZERO;
	                            // The share is computed only when isBigDecimalZERO(sum) is true,
	                            // and the division is by sum, so that helper must mean non-zero
	                            // for this to avoid division by zero.
	                            if (isBigDecimalZERO(sum))
	                                assignMoney = settleMoney.multiply(contractMoney).divide(sum, 2, 4);
	                            sumMoney = sumMoney.add(assignMoney);
	                            subjectLine.setMoney(assignMoney);// 结算金额
	                        }
	                        // 税率与税种
	                        TaxsVO taxVO = (TaxsVO) objs[8];
	                        BigDecimal taxRate = (BigDecimal) (objs[9] == null ? BigDecimal.ZERO : objs[9]);// 税率
	                        
	                        // When the merged data carries no rate or a zero rate, the rate of the
	                        // tax kind is used instead if one is set.
	                        if(BigDecimal.ZERO.compareTo(taxRate)==0&&taxVO!=null)
	                        	taxRate = taxVO.getIncomeRates();
	                        
	                        // Cumulative amount after this settlement is the contract amount plus
	                        // this settlement's money; its net and input tax are split with the
	                        // same percentage formula, with tax as the exact difference.
	                        subjectLine.setSettlementMoney(contractMoney.add(subjectLine.getMoney()));//本次结算后累计原币金额
	                        subjectLine.setSettleNoTaxAmount(subjectLine.getSettlementMoney().multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate),
	                        		2,4)
	                        		);//本次结算后累计无税金额
	                        subjectLine.setSettleInputTax(subjectLine.getSettlementMoney().subtract(subjectLine.getSettleNoTaxAmount()));//本次结算后累计进项税
	                        // 无税金额
	                        BigDecimal money = subjectLine.getMoney();
	                        BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(
	                                new BigDecimal(100).add(taxRate), 2, BigDecimal.ROUND_HALF_UP);// 无税金额
	                        // 进项税额
	                        BigDecimal tax = money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);// 进项税额
	
	                        subjectLine.setTaxs(taxVO);// 税种
	                        subjectLine.setIncomeRates(taxRate);// 税率
	                        subjectLine.setNoTaxAmount(noTax);// 无税金额
	                        subjectLine.setInputTax(tax);// 进项税额
	                        subjectLine.setUnit(contractPrice);// 单价
	                        BigDecimal lsettlementInputTax = objs[10] == null ? BigDecimal.ZERO : new BigDecimal(objs[10]
	                                .toString());
	                        BigDecimal lsettlementNoTaxAmount = objs[11] == null ? BigDecimal.ZERO : new BigDecimal(
	                                objs[11].toString());
	                        settlementInputTax = settlementInputTax.add(lsettlementInputTax);
	                        settlementNoTaxAmount = settlementNoTaxAmount.add(lsettlementNoTaxAmount);
	
	                        // 本次计算数量
	                        if (subjectLine.getMoney() != null && contractPrice != null
	                                && contractPrice.compareTo(BigDecimal.ZERO) != 0) {
	                            // 结算数量
	                            subjectLine.setSum(subjectLine.getMoney().divide(contractPrice, 2,
	                                    BigDecimal.ROUND_HALF_UP));
	                        }
	                        // 本次计算未专业分配
	                        subjectLine.setUnAssianMoney(subjectLine.getAssignMoney());
	
	                        subjectLine.setOriginalAmount(contractMoney);// 合同原币金额
	                        subjectLine.setCandAamount(contractMoney);// 批量调整后金额
	
	                        BigDecimal contractNum = BigDecimal.ZERO;// 合同数量
	                        if (contractPrice != null && contractPrice.compareTo(BigDecimal.ZERO) != 0)
	                            contractNum = contractMoney.divide(contractPrice, 2, BigDecimal.ROUND_HALF_UP);
	                        subjectLine.setOriginalNumber(contractNum.intValue());// 合同数量
	
	                        subjectLine.setCandASum(contractNum);// 调整后合同数量
	                        if (contractMoney != null && contractNum != null
	                                && contractNum.compareTo(BigDecimal.ZERO) != 0) {
	                            subjectLine.setCandAUnit(contractMoney.divide(contractNum, 2, BigDecimal.ROUND_HALF_UP));// 调整后合同单价
	                        }
	                        subjectLine.setCandAUnassianMoney(BigDecimal.ZERO);// 调整后合同未专业分配
	                        subjectLine.setAmountDifference(subjectLine.getMoney().subtract(
	                                subjectLine.getCandAamount()));// 金额差异
	                        subjectLine.setSumDifference((subjectLine.getSum() == null ? BigDecimal.ZERO : subjectLine
	                                .getSum()).subtract(subjectLine.getCandASum() == null ? BigDecimal.ZERO
	                                : subjectLine.getCandASum()));// 数量差异
	                        if (subjectLine.getAmountDifference() != null && subjectLine.getSumDifference() != null
	                                && subjectLine.getSumDifference().compareTo(BigDecimal.ZERO) != 0) {
	                            subjectLine.setUnitDifference(subjectLine.getAmountDifference().divide(
	                                    subjectLine.getSumDifference(), 2, BigDecimal.ROUND_HALF_UP));//单位差异
	                        }
	                        subjectLine.setUnassianDifference(BigDecimal.ZERO);// 未专业分配差异
	
	                        // 合同变更：设置变更信息
	                        setContractProductAssignLine(contract, alteration_subjectLines, subjectLine);
	
	                        // Each new line gets a fresh oid from the generator on the login's
	                        // connection and is attached to the settlement as a new line, status
	                        // 1.
	                        subjectLine.setOid(ObjectIdGenerator
	                                .generateId(ServiceContext._singleton().getConnection(getLoginNo())));
	                        subjectLine.setParent(vo);
	                        subjectLine.setOprStatus((short) 1);
	                        // objs[12] and objs[13] must hold an Integer and a String, or these
	                        // casts throw ClassCastException.
	                        subjectLine.setIndex((Integer) objs[12]);//明细编号
	                        subjectLine.setContractPLanoid((String) objs[13]);//合同实施计划
	                        vo.addLine("contractSettlementVSubjectLine", subjectLine);
	                    }
	                    // n advances for every map entry, including skipped ones, so with a
	                    // non-zero adjustment the last entry in iteration order always receives
	                    // the remainder settleMoney minus the sum of earlier shares.
	                    n++;
	                }
	
	                // The totals are written both to the fields and to addInfo under matching
	                // keys, so both places hold the same values.
	                vo.setSettlementInputTax(settlementInputTax);//本次合计进项税
	                vo.setSettlementNoTaxAmount(settlementNoTaxAmount);//本次合计无税金额
	                vo.setAddInfo("settlementInputTax", settlementInputTax);
	                vo.setAddInfo("settlementNoTaxAmount", settlementNoTaxAmount);
	            }
	        }
        }
    }

    private List getContractAlterationVSubjectLineDataByContract(ContractVO contract, int type) throws BfpException {
        List<ServiceParam> spList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam(contract, ContractVO.class);
        spList.add(sp);
        // Type 1 reads subject lines from contract alterations; any other value reads the
        // alteration budget subject data instead.
        if (type == 1)// 从合同变更的变更科目获取
            return (List) InvokeCtrlService("getContractAlterationVSubjectLineDataByContract", spList);
        else
            // 从合同变更的变更预算获取
            return (List) InvokeCtrlService("getContractAlterationSetSubjectDataByContract", spList);
    }

}
