package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.contractmanagement.contractalteration.domain.ContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;

public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,
        IA_ContractAlterationMain, IAssignMain, IPHdVoucherEditMain {

    public void changeAlterationAmount() throws BfpException {
        setUiEvent(true);
        parseModeal();
        ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
        ContractPlanBookVO contractPlan = vo.getContractPlan();
        if (vo.getContract() != null && contractPlan != null) {
            /**
             * 获取合同下的合同预算
             */
            contractPlan.getContractPlanBookSubjectLine();
            //合同任务分配金额
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(vo.getContract(), ContractVO.class));
            paramList.add(new ServiceParam(vo, ContractAlterationVVO.class));
            // Each row of the result is a list of the subject oid and that subject's assigned
            // money. The total of the money column is the denominator for every subject's share.
            List rs = (List) this.InvokeCtrlService(ContractAlterationVDomain.CALCCONTRACTANDALTERATIONCONTRACTPLANASSIGNRATE,
                    paramList);
            if (rs != null && rs.size() > 0) {
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < rs.size(); i++) {
                    List temp = (List) rs.get(i);
                    BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                    total = total.add(money);
                }
                BigDecimal sumSubjectMoney = BigDecimal.ZERO;
                BigDecimal alteration = vo.getAlterstion() == null ? BigDecimal.ZERO : vo.getAlterstion();
                Collection subjectLine = vo.getLine("contractAlterationVSubjectLine");
                ContractAlterationVSubjectLineVO subjectLine1 = null;
                if (subjectLine != null && subjectLine.size() > 0) {
                    Iterator it = subjectLine.iterator();
                    while (it.hasNext()) {
                        subjectLine1 = (ContractAlterationVSubjectLineVO) it.next();
                        // A line that is unchanged (status 0) is marked as modified (status 2) so
                        // that the recalculated amounts are persisted.
                        if (subjectLine1.getOprStatus() == 0) {
                            subjectLine1.setOprStatus((short) 2);
                        }
                        String subjectOid = null;
                        int i = 0;
                        for (i = 0; i < rs.size(); i++) {
                            List temp = (List) rs.get(i);
                            subjectOid = (String) temp.get(0);
                            // This looks up the subject's row in the service result, where column
                            // 0 is the subject oid and column 1 is the money. If the loop runs to
                            // the end (i == rs.size()), no row matched and the line's money is
                            // left as it was.
                            if (subjectOid.equals(subjectLine1.getProjectSubject().getOid())) {
                                break;
                            }
                        }
                        if (i != rs.size()) {
                            List temp = (List) rs.get(i);
                            BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                            BigDecimal rate = BigDecimal.ZERO;
                            if (total != null && total.compareTo(BigDecimal.ZERO) != 0) {
                                // The share is kept at ten decimals so that the later two-decimal
                                // rounding of alteration times rate loses little. A zero total
                                // leaves the rate at zero, so every line gets 0.00 before the
                                // last-line remainder.
                                rate = money.divide(total, 10, RoundingMode.HALF_UP);
                            }
                            subjectLine1.setMoney(alteration.multiply(rate).setScale(2,
                                    RoundingMode.HALF_UP));
                            BigDecimal price = BigDecimal.ZERO;
                            if (subjectLine1.getSum() != null && subjectLine1.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                // Here the two, 4 arguments mean scale 2 and rounding mode 4,
                                // which is HALF_UP. The unit price is set only when the quantity
                                // is non-zero, so a zero or null quantity leaves the old unit in
                                // place.
                                price = subjectLine1.getMoney().divide(subjectLine1.getSum(), 2, 4);
                                subjectLine1.setUnit(price);
                            }
                            subjectLine1.setUnAssianMoney(BigDecimal.ZERO);
                        }
                        // Only the last subject line is overwritten here: its money becomes the
                        // alteration minus the sum of all earlier lines, so the lines add up
                        // exactly to the alteration despite the two-decimal rounding of each
                        // share. Example: an alteration of 100.00 over three equal shares gives
                        // 33.33, 33.33 and then 100.00 - 66.66 = 33.34.
                        if (!it.hasNext()) {
                            subjectLine1.setMoney(alteration.subtract(sumSubjectMoney).setScale(
                                    2, RoundingMode.HALF_UP));
                        }
                        if (subjectLine1.getTaxs() != null) {
                            // The untaxed amount is money / (1 + rate/100), with the rate
                            // percentage first rounded to two decimals. Example: 113.00 at a rate
                            // of 13 gives 113.00 / 1.13 = 100.00, and the input tax is 13.00.
                            BigDecimal _noTaxAmount = subjectLine1.getMoney().divide(
                                    subjectLine1.getTaxs().getIncomeRates().divide(new BigDecimal("100"), 2, 4)
                                            .add(BigDecimal.ONE), 2, 4);
                            BigDecimal _inputTax = subjectLine1.getMoney().subtract(_noTaxAmount);
                            subjectLine1.setNoTaxAmount(_noTaxAmount);
                            subjectLine1.setInputTax(_inputTax);
                        }
                        // The running sum must be taken after the last-line overwrite and before
                        // the next line is read; the overwrite in the last iteration relies on
                        // this sum holding only the lines before it.
                        sumSubjectMoney = sumSubjectMoney.add(subjectLine1.getMoney());
                        BigDecimal planAmount = subjectLine1.getPlanAmount() == null ? BigDecimal.ZERO : subjectLine1.getPlanAmount();
                        BigDecimal amount = subjectLine1.getMoney() == null ? BigDecimal.ZERO : subjectLine1.getMoney();
                        BigDecimal unPlan = subjectLine1.getUnPlanAmount() == null ? BigDecimal.ZERO : subjectLine1
                                .getUnPlanAmount();
                        subjectLine1.setPlanAmount(planAmount);
                        // The plan surplus is the plan amount minus this line's money, minus the
                        // unplanned amount, minus what other documents have already planned for
                        // the subject (getSubjectHavePlan).
                        BigDecimal PlanSurplus = planAmount.subtract(amount).subtract(unPlan);

                        List listParam = new ArrayList();
                        ServiceParam param = new ServiceParam();
                        param.setParam(subjectLine1.getProjectSubject().getOid());
                        param.setParamType(String.class);
                        listParam.add(param);
                        ServiceParam param2 = new ServiceParam();
                        param2.setParam(subjectLine1.getOid());
                        param2.setParamType(String.class);
                        listParam.add(param2);
                        ServiceParam param3 = new ServiceParam();
                        param3.setParam(vo.getContractPlan().getOid());
                        param3.setParamType(String.class);
                        listParam.add(param3);
                        // The result is used without a null check, so a null answer from this
                        // service makes the subtraction below fail.
                        BigDecimal havePlan = (BigDecimal) this.InvokeCtrlService("getSubjectHavePlan", listParam);

                        PlanSurplus = PlanSurplus.subtract(havePlan);

                        subjectLine1.setPlanSurplus(PlanSurplus);

                        BigDecimal subjectSum = subjectLine1.getAmount() == null ? BigDecimal.ZERO : subjectLine1.getAmount();
                        BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
                        // 应对产品预算总金额
                        BigDecimal totalAlter = BigDecimal.ZERO;
                        List paramListAlter = new ArrayList();
                        paramListAlter.add(new ServiceParam(vo.getContract(), ContractVO.class));
                        paramListAlter.add(new ServiceParam(vo, ContractAlterationVVO.class));
                        paramListAlter.add(new ServiceParam(contractPlan.getOid(), String.class));
                        paramListAlter.add(new ServiceParam(subjectLine1.getProjectSubject().getOid(), String.class));
                        // Each row of this result is a product oid and the money assigned to it
                        // under this subject. Their total is the denominator used for the rates
                        // recalculated below.
                        List rsALter = (List) this.InvokeCtrlService(ContractAlterationVDomain.GetContractPlanProductAssignMoney,
                                paramListAlter);
                        if (rsALter != null && rsALter.size() > 0) {
                            for (int i1 = 0; i1 < rsALter.size(); i1++) {
                                List temp = (List) rsALter.get(i1);
                                BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                                totalAlter = totalAlter.add(money);
                            }
                        }
                        BigDecimal subNoTaxAmount = BigDecimal.ZERO;
                        if (subjectLine1.getTaxs() != null) {
                            // This is the subject line's untaxed amount as just computed above. It
                            // is read only when taxes are set, and the last product line uses it
                            // to take the untaxed remainder.
                            subNoTaxAmount = subjectLine1.getNoTaxAmount();
                        }
                        BigDecimal sumNoTaxAmount = BigDecimal.ZERO;
                        Collection productAssigns = subjectLine1.getContractAlterationVProductAssign();
                        ContractAlterationVProductAssignVO pLine = null;
                        if (productAssigns != null && productAssigns.size() > 0) {
                            Iterator pit = productAssigns.iterator();
                            while (pit.hasNext()) {
                                pLine = (ContractAlterationVProductAssignVO) pit.next();
                                if (pLine.getOprStatus() == 0) {
                                    pLine.setOprStatus((short) 2);
                                }
                                // With no alteration or no plan amount, product lines are only
                                // marked as modified and keep their money. The status change above
                                // still runs first, because it comes before this continue.
                                if (vo.getAlterstion() == null 
                                        || vo.getAlterstion().compareTo(BigDecimal.ZERO) == 0
                                        || vo.getContractPlanAmount() == null 
                                        || vo.getContractPlanAmount().compareTo(BigDecimal.ZERO) == 0) {
                                    continue;
                                }
                                BigDecimal assignMoney = null;
                                BigDecimal assignRate = (BigDecimal) pLine.getAddInfo().get("assignRate");
                                if (assignRate == null) {
                                    assignRate = BigDecimal.ZERO;
                                }
                                // should update assign rate if alteration is
                                // changed
                                if (vo.getOprStatus() == 2) {
                                    for (int i1 = 0; i1 < rsALter.size(); i1++) {
                                        List temp = (List) rsALter.get(i1);
                                        String product = (String) temp.get(0);
                                        if (product.equals(pLine.getProduct().getOid())) {
                                            BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                                            if (totalAlter.compareTo(BigDecimal.ZERO) != 0) {
                                                assignRate = money.divide(totalAlter, 10, 4);
                                            }
                                        }
                                    }
                                }

                                // Every product line except the last gets rate times subject
                                // amount, rounded to two decimals. The last line gets the subject
                                // amount minus the assigned sum, so the product lines total the
                                // subject amount exactly. Example: a subject amount of 10.00 with
                                // rates 0.3333 and 0.6667 gives 3.33 and then 6.67.
                                if (pit.hasNext()) {
                                    assignMoney = assignRate.multiply(subjectSum).setScale(2, 4);
                                    sumProduductAssignMoney = sumProduductAssignMoney.add(assignMoney);
                                    if (subjectLine1.getTaxs() != null) {
                                        BigDecimal _noTaxAmount = assignMoney.divide(
                                                subjectLine1.getTaxs().getIncomeRates().divide(new BigDecimal("100"), 2, 4)
                                                        .add(BigDecimal.ONE), 2, 4);
                                        BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
                                        sumNoTaxAmount = sumNoTaxAmount.add(_noTaxAmount);
                                        pLine.setNoTaxAmount(_noTaxAmount);
                                        pLine.setInputTax(_inputTax);
                                    }
                                } else {
                                    // The untaxed amount of the last product line is likewise the
                                    // subject's untaxed amount minus the untaxed amounts already
                                    // given out, so the untaxed parts add up to the subject's. The
                                    // input tax then follows as the money minus that untaxed
                                    // remainder.
                                    assignMoney = subjectSum.subtract(sumProduductAssignMoney);
                                    if (subjectLine1.getTaxs() != null) {
                                        BigDecimal _noTaxAmount = subNoTaxAmount.subtract(sumNoTaxAmount);
                                        BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
                                        pLine.setNoTaxAmount(_noTaxAmount);
                                        pLine.setInputTax(_inputTax);
                                    }
                                }
                                pLine.setMoney(assignMoney);
                                // 计算单价 单价=分配总额/分配数量
                                BigDecimal price = BigDecimal.ZERO;
                                if (pLine.getSum() != null && pLine.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                    price = assignMoney.divide(pLine.getSum(), 2, 4);
                                }
                                pLine.setUnit(price);
                            }
                        }
                    }
                }
            }
        } else if (vo.getContract() != null && contractPlan == null) {
            //合同任务分配金额
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(vo.getContract(), ContractVO.class));
            List rs = (List) this.InvokeCtrlService(ContractAlterationVDomain.getContractAssignRate, paramList);
            if (rs != null && rs.size() > 0) {
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < rs.size(); i++) {
                    List temp = (List) rs.get(i);
                    BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                    total = total.add(money);
                }
                BigDecimal sumSubjectMoney = BigDecimal.ZERO;
                BigDecimal alteration = vo.getAlterstion() == null ? BigDecimal.ZERO : vo.getAlterstion();
                Collection subjectLine = vo.getLine("contractAlterationVSubjectLine");
                ContractAlterationVSubjectLineVO subjectLine1 = null;
                if (subjectLine != null && subjectLine.size() > 0) {
                    // This first pass counts the lines whose status is not 3. The second loop uses
                    // the count to recognise its last non-deleted line, which a plain hasNext()
                    // check cannot do when deleted lines come last.
                    int subSize = 0;
                    Iterator its = subjectLine.iterator();
                    while (its.hasNext()) {
                        subjectLine1 = (ContractAlterationVSubjectLineVO) its.next();
                        if (subjectLine1.getOprStatus() != 3) {
                            subSize++;
                        }
                    }
                    Iterator it = subjectLine.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        subjectLine1 = (ContractAlterationVSubjectLineVO) it.next();
                        if (subjectLine1.getOprStatus() != 3) {
                            index++;
                        } else {
                            continue;
                        }
                        String subjectOid = null;
                        int i = 0;
                        for (i = 0; i < rs.size(); i++) {
                            List temp = (List) rs.get(i);
                            subjectOid = (String) temp.get(0);
                            // Unlike the plan branch, a subject line without a project subject is
                            // tolerated here; it simply finds no matching row.
                            if (subjectLine1.getProjectSubject() != null && subjectOid.equals(subjectLine1.getProjectSubject().getOid())) {
                                break;
                            }
                        }
                        if (i != rs.size()) {
                            List temp = (List) rs.get(i);
                            BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                            BigDecimal rate = BigDecimal.ZERO;
                            if (total != null && total.compareTo(BigDecimal.ZERO) != 0) {
                                rate = money.divide(total, 10, RoundingMode.HALF_UP);
                            }
                            subjectLine1.setMoney(alteration.multiply(rate).setScale(2,
                                    RoundingMode.HALF_UP));
                            // 计算单价=合计金额/数量
                            BigDecimal price = subjectLine1.getUnit();
                            // A positive existing unit price takes priority: the quantity is then
                            // recomputed as money / price. Otherwise, when a quantity exists, the
                            // price is derived from money / quantity, and the unit is written back
                            // either way.
                            if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
                                subjectLine1.setNumber(subjectLine1.getMoney().divide(price, 2, 4));
                            } else if (subjectLine1.getSum() != null && subjectLine1.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                price = subjectLine1.getMoney().divide(subjectLine1.getSum(), 2, 4);
                            }
                            subjectLine1.setUnit(price);
                            // 此处将未分配金额置为0
                            subjectLine1.setUnAssianMoney(BigDecimal.ZERO);
                        }
                        /**
                         * 此处只会执行一次，进行任务的尾差处理
                         **/
                        if (subSize == index) {
                            // The last line that is not deleted (status 3) takes the remainder, so
                            // that the non-deleted lines sum exactly to the alteration. Here
                            // subSize and index count only non-deleted lines, so a deleted line at
                            // the end of the collection never receives the remainder.
                            subjectLine1.setMoney(alteration.subtract(sumSubjectMoney).setScale(2,
                                    RoundingMode.HALF_UP));
                        }
                        sumSubjectMoney = sumSubjectMoney.add(subjectLine1.getMoney());
                        // 不含税金额以及进项税额计算
                        if (subjectLine1.getTaxs() != null) {
                            BigDecimal _noTaxAmount = subjectLine1.getMoney().divide(
                                    subjectLine1.getTaxs().getIncomeRates().divide(new BigDecimal("100"), 2, 4)
                                            .add(BigDecimal.ONE), 2, 4);
                            BigDecimal _inputTax = subjectLine1.getMoney().subtract(_noTaxAmount);
                            subjectLine1.setNoTaxAmount(_noTaxAmount);
                            subjectLine1.setInputTax(_inputTax);
                        }
                        BigDecimal planAmount = subjectLine1.getPlanAmount() == null ? BigDecimal.ZERO : subjectLine1.getPlanAmount();
                        BigDecimal amount = subjectLine1.getMoney() == null ? BigDecimal.ZERO : subjectLine1.getMoney();
                        BigDecimal unPlan = subjectLine1.getUnPlanAmount() == null ? BigDecimal.ZERO : subjectLine1
                                .getUnPlanAmount();
                        subjectLine1.setPlanAmount(planAmount);
                        BigDecimal PlanSurplus = planAmount.subtract(amount).subtract(unPlan);
                        subjectLine1.setPlanSurplus(PlanSurplus);

                        BigDecimal subjectSum = subjectLine1.getAmount() == null ? BigDecimal.ZERO : subjectLine1.getAmount();
                        BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
                        // 预算科目下所有产品行预算不含税金额合计
                        BigDecimal subNoTaxAmount = BigDecimal.ZERO;
                        if (subjectLine1.getTaxs() != null) {
                            subNoTaxAmount = subjectLine1.getNoTaxAmount();
                        }
                        BigDecimal sumNoTaxAmount = BigDecimal.ZERO;
                        Collection productAssigns = subjectLine1.getContractAlterationVProductAssign();
                        ContractAlterationVProductAssignVO pLine = null;
                        if (productAssigns != null && productAssigns.size() > 0) {
                            Iterator pit = productAssigns.iterator();
                            while (pit.hasNext()) {
                                pLine = (ContractAlterationVProductAssignVO) pit.next();
                                // This branch skips product lines only on a null or zero
                                // alteration. Unlike the plan branch, it does not look at the plan
                                // amount, and it does not change the product line's status.
                                if (vo.getAlterstion() == null || vo.getAlterstion().compareTo(BigDecimal.ZERO) == 0) {
                                    continue;
                                }
                                BigDecimal assignMoney = null;
                                BigDecimal assignRate = (BigDecimal) pLine.getAddInfo().get("assignRate");
                                if (assignRate == null) {
                                    assignRate = BigDecimal.ZERO;
                                }
                                if (pit.hasNext()) {
                                    assignMoney = assignRate.multiply(subjectSum).setScale(2, 4);
                                    sumProduductAssignMoney = sumProduductAssignMoney.add(assignMoney);
                                    if (subjectLine1.getTaxs() != null) {
                                        BigDecimal _noTaxAmount = assignMoney.divide(
                                                subjectLine1.getTaxs().getIncomeRates().divide(new BigDecimal("100"), 2, 4)
                                                        .add(BigDecimal.ONE), 2, 4);
                                        BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
                                        sumNoTaxAmount = sumNoTaxAmount.add(_noTaxAmount);
                                        pLine.setNoTaxAmount(_noTaxAmount);
                                        pLine.setInputTax(_inputTax);
                                    }
                                } else {
                                    assignMoney = subjectSum.subtract(sumProduductAssignMoney);
                                    if (subjectLine1.getTaxs() != null) {
                                        BigDecimal _noTaxAmount = subNoTaxAmount.subtract(sumNoTaxAmount);
                                        BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
                                        pLine.setNoTaxAmount(_noTaxAmount);
                                        pLine.setInputTax(_inputTax);
                                    }
                                }
                                pLine.setMoney(assignMoney);
                                BigDecimal price = BigDecimal.ZERO;
                                if (pLine.getSum() != null && pLine.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                    price = assignMoney.divide(pLine.getSum(), 2, 4);
                                }
                                pLine.setUnit(price);
                            }
                        }
                    }
                }
            }
        }

        // The plan surplus is computed and the value object registered only after every line has
        // been recalculated, so that the UI receives the final amounts.
        addInitData("returnValue", calContractPlanSurplus());
        this.enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        initEditUI();
    }

    /**
     * Recomputes each subject line's plan surplus as the plan amount minus (the amount already
     * planned elsewhere plus this line's amount). It does nothing when the alteration has no
     * contract plan.
     */
    public void setSubjectLine(ContractAlterationVVO vo) throws BfpException {
        if (vo.getContractPlan() == null) {
            return;
        }
        Collection subjectLine = vo.getLine("contractAlterationVSubjectLine");
        ContractAlterationVSubjectLineVO subjectLine1 = null;
        if (subjectLine != null && subjectLine.size() > 0) {
            Iterator it = subjectLine.iterator();
            while (it.hasNext()) {
                subjectLine1 = (ContractAlterationVSubjectLineVO) it.next();
                List listParam = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam(subjectLine1.getProjectSubject().getOid());
                param.setParamType(String.class);
                listParam.add(param);
                ServiceParam param2 = new ServiceParam();
                param2.setParam(subjectLine1.getOid());
                param2.setParamType(String.class);
                listParam.add(param2);
                ServiceParam param3 = new ServiceParam();
                param3.setParam(vo.getContractPlan().getOid());
                param3.setParamType(String.class);
                listParam.add(param3);
                BigDecimal planAmount = subjectLine1.getPlanAmount();
                planAmount = planAmount == null ? BigDecimal.ZERO : planAmount;
                BigDecimal havePlan = (BigDecimal) this.InvokeCtrlService("getSubjectHavePlan", listParam);
                // Here a null answer is treated as nothing planned yet, unlike in
                // changeAlterationAmount.
                havePlan = havePlan == null ? BigDecimal.ZERO : havePlan;
                BigDecimal amount = subjectLine1.getAmount();
                amount = amount == null ? BigDecimal.ZERO : amount;
                havePlan = havePlan.add(amount);
                BigDecimal plus = planAmount.subtract(havePlan);

                subjectLine1.setPlanSurplus(plus);
            }
        }

    }

    /**
     * Asks the "findPaymentpalnMet" service about payment plans for this alteration and returns
     * its text to the UI as returnValue.
     */
    public void checkPaymentApplication() throws BfpException {
        setUiEvent(true);
        parseModeal();
        ContractAlterationVVO altVO = (ContractAlterationVVO) this.getValueObject();
        String info = "";
        List listParam = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam("contractAlteration");
        param.setParamType(String.class);
        listParam.add(param);

        param = new ServiceParam();
        param.setParam(altVO);
        // The parameter is declared as the base value-object type rather than
        // ContractAlterationVVO.
        param.setParamType((new BfpValueObject()).getClass());
        listParam.add(param);
        info = (String) this.InvokeCtrlService("findPaymentpalnMet", listParam);
        addInitData("returnValue", info);
    }
}
