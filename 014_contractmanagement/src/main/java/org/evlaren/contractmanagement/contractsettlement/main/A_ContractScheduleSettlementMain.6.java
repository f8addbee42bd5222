package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HParameter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVProductAssignVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class A_ContractScheduleSettlementMain extends ContractBaseMain implements
        IA_ContractScheduleSettlementMain, IPHdVoucherEditMain,  IAssignMain {
    private void getAllExecuteReport(ContractVO contractVo) throws BfpException {
        List reports = getAllExecuteReportList(contractVo);
        // A null list leaves the request attribute untouched. An empty list sets it to null. The
        // three helpers below follow the same rule.
        if(reports==null) return ;
        if(reports!=null&&reports.size()>0){
            getRequest().setAttribute("reports",reports);
        } else {
            getRequest().setAttribute("reports",null);
        }
    }

    private void getAllPaymentPlan(ContractVO contractVo) throws BfpException {
        List plans = getPaymentPlanList(contractVo);
        if(plans==null) return ;
        if(plans!=null&&plans.size()>0){
            getRequest().setAttribute("plans",plans);
        } else {
            getRequest().setAttribute("plans",null);
        }
    }

    private void getAllAlteration(ContractVO contractVo) throws BfpException {
        List alterations = getAllAlterationList(contractVo);
        if(alterations==null) return ;
        if(alterations!=null&&alterations.size()>0){
            getRequest().setAttribute("alterations",alterations);
        } else {
            getRequest().setAttribute("alterations",null);
        }
    }


    private void getAllContractClarification(ContractVO contractVo) throws BfpException {
        List clarifications = getAllContractClarificationList(contractVo);
        if(clarifications==null) return ;
        if(clarifications!=null&&clarifications.size()>0){
            getRequest().setAttribute("clarifications",clarifications);
        } else {
            getRequest().setAttribute("clarifications",null);
        }
    }

    public void subjectAmountAutoShare() throws BfpException {
        JSONArray jsonArray = new JSONArray();
        ContractSettlementVVO vvo = (ContractSettlementVVO) getValueObject();
        getParameter("contract");
        ContractVO contractVO = vvo.getContract();

        if (contractVO != null) {
            BigDecimal totalAmount = BigDecimal.ZERO;
            Collection<SubjectLineVO> subjectLineVOs = contractVO.getSubjectLine();
            if (subjectLineVOs != null && !subjectLineVOs.isEmpty()) {
                for (SubjectLineVO subjectLineVO : subjectLineVOs) {
                    // A null amount on any subject line throws here, because the sum does not skip
                    // nulls.
                    totalAmount = totalAmount.add(subjectLineVO.getAmount());
                }
                List comboboxList = new ArrayList();
                for (SubjectLineVO temp : subjectLineVOs) {
                    Map map = new HashMap();
                    map.put("year", temp.getYear());
                    map.put("month", temp.getMonth());
                    // Project contracts key the share by project subject and other contracts by
                    // company subject. The subject matching the contract type must be set on every
                    // line.
                    if (contractVO.getProject() != null) {
                        map.put("oid", temp.getProjectSubject().getOid());
                    } else {
                        map.put("oid", temp.getCompanySubject().getOid());
                    }
                    BigDecimal percent = BigDecimal.ZERO;
                    if (totalAmount.compareTo(BigDecimal.ZERO) != 0) {
                        // Each line's share of the contract total is kept to 20 decimal places, so
                        // the client can split an amount by these percents with little rounding
                        // loss. For example, amounts 30 and 70 give 0.3 and 0.7. A total of zero
                        // leaves every percent at zero instead of dividing by zero.
                        percent = temp.getAmount().divide(totalAmount, 20, BigDecimal.ROUND_HALF_DOWN);
                    }
                    map.put("percent", percent);
                    comboboxList.add(map);
                }
                jsonArray = JSONArray.fromObject(comboboxList);
            }
        }
        try {
            // The body is JSON even though the content type says xml. It is an empty array when
            // there is no contract or it has no subject lines.
            getResponse().setContentType("text/xml");
            getResponse().setCharacterEncoding("utf-8");
            getResponse().getWriter().write(jsonArray.toString());
            getResponse().getWriter().flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeProject() throws BfpException {
        super.changeProject();
        enrollComponentStatus("model.oprValueObject.voucherID", true, true);
        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
        ContractSettlementVVO settlementVO = (ContractSettlementVVO)getValueObject();
        if (project != null) {
            BfpBeanUtils.setValue(settlementVO, "project", project, new Class[]{IProjectVO.class});
        } else {

            BfpBeanUtils.setValue(settlementVO, "project", null, new Class[]{IProjectVO.class});
        }
        // Changing the project invalidates the chosen contract and its subject lines, so both are
        // cleared before the edit table is rebuilt.
        BfpBeanUtils.setValue(settlementVO, "contract", null, new Class[]{ContractVO.class});
        settlementVO.setContractSettlementVSubjectLine(null);//科目明细
        addInitData("oprValueObject", settlementVO);
        enrollOprValueObject(settlementVO);
        initEditTable();
    }

    public void checkActivityModified() throws BfpException {
        setUiEvent(true);
        ContractSettlementVVO bfpValueObject = (ContractSettlementVVO) getCurrentValueObject();
        if (!getMActivity().isInProcess()) {
            addInitData("returnValue", "RANDOM");
        } else {
            if (bfpValueObject.getStatus() == 1) {
                addInitData("returnValue", "RANDOM");
            } else {
                List paramList = new ArrayList();
                ServiceParam param1 = new ServiceParam();
                param1.setParam(getLoginNo() + "/" + getMActivity().getCode());
                param1.setParamType(String.class);

                paramList.add(param1);
                ServiceParam param2 = new ServiceParam();
                param2.setParam(bfpValueObject);
                param2.setParamType(IBfpValueObject.class);
                paramList.add(param2);
                // The service result decides the returned flag: 3 means no callback, 2 means
                // callback unless the workflowCanCallBack parameter is "false", and any other
                // value means RANDOM. A null result would throw on unboxing.
                Short ret = (Short) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "checkActivityModified", paramList);
                String callback = null;
                if (ret.shortValue() == 3) {
                    addInitData("returnValue", "NOTCALLBACK");
                } else if (ret.shortValue() == 2) {
                    if ("false".equals(HParameter.getStringParameter("workflowCanCallBack"))) {
                        addInitData("returnValue", "NOTCALLBACK");
                    } else {
                        callback = "CANCALLBACK";
                        addInitData("returnValue", "CANCALLBACK");
                    }
                } else {
                    callback = "RANDOM";
                    addInitData("returnValue", "RANDOM");
                }
                // The exceed check below runs only when a callback flag was set.
                if (callback == null){
                    return;
                }

                // This unboxes the setting, so a null value throws.
                boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
                if (allowExceed) {
                    ContractVO contract = bfpValueObject.getContract();
                    BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short)3);
                    BigDecimal applySumAmount = getContractAmount(contract, (short)8);
                    BigDecimal marginMoney = getContractAmount(contract, (short)4);
                    // The remaining balance is the effective-plus-altered amount, minus the
                    // applied sum, minus the margin money. A settlement adjustment above it adds
                    // "_WARN" to the flag, and this happens only when exceeding is allowed.
                    BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
                    if (bfpValueObject.getSettlementadjustMoney().compareTo(unMarginBalance) > 0) {
                        addInitData("returnValue", callback + "_WARN");
                    }
                }
            }

        }
    }


    /**
     * Outside a running process, this only reports "hasPullBack". Inside one, it refuses recall
     * when status is 3, the adjustment exceeds the balance and exceeding is not allowed. Otherwise
     * it calls the activity service for any status other than 1 and refreshes the query list with
     * the result.
     */
    public void pullBackData() throws BfpException {
        setUiEvent(true);
        if (!getMActivity().isInProcess()) {
        } else {
            ContractSettlementVVO bfpValueObject = (ContractSettlementVVO) getCurrentValueObject();
            boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
            ContractVO contract = bfpValueObject.getContract();
            BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short)3);
            BigDecimal applySumAmount = getContractAmount(contract, (short)8);
            BigDecimal marginMoney = getContractAmount(contract, (short)4);
            BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
            if (bfpValueObject.getSettlementadjustMoney().compareTo(unMarginBalance) > 0 && bfpValueObject.getStatus() == 3) {
                if(!allowExceed){
                    throw new BfpException("回收失败，付款申请不允许超合同总额！");
                }
            }
            if (!(bfpValueObject.getStatus() == 1)) {
                List paramList = new ArrayList();
                ServiceParam param1 = new ServiceParam();
                param1.setParam(bfpValueObject);
                param1.setParamType(IBfpValueObject.class);
                paramList.add(param1);
                bfpValueObject = (ContractSettlementVVO)getServiceInvoker().servcieInvoker(getMActivity().getCode(), "pullBackData", paramList);
                getBfpActivityContext().updateItem("queryList", bfpValueObject);
            }
        }
        addInitData("returnValue", "hasPullBack");
    }


    /**
     * Lines with status 3 are kept and lines with status 2 are turned into 3. All other lines are
     * removed.
     */
    private void clearProductLine(ContractSettlementVVO vo) {
        Collection productCollection = vo.getLine("contractSettlementProductLine");
        if (productCollection == null || productCollection.isEmpty()) {
            return;
        }

        Iterator<ContractSettlementProductLineVO> it = productCollection.iterator();
        while (it.hasNext()) {
            ContractSettlementProductLineVO pLine = it.next();
            if (pLine.getOprStatus() != 3 && 2 != pLine.getOprStatus()) {
                it.remove();
            } else {
                if (pLine.getOprStatus() == 2) {
                    pLine.setOprStatus((short) 3);
                }
            }
        }
    }

    /**
     * New subject lines (status 1) are dropped along with their unprogress assign lines. Every
     * other subject line, and its product-assign lines, is marked with status 3.
     */
    private void clearSubjectAndProAssignLine(ContractSettlementVVO vo) {
        Collection subCollection = vo.getLine("contractSettlementVSubjectLine");
        if (subCollection == null || subCollection.isEmpty()) {
            return;
        }
        Iterator<ContractSettlementVSubjectLineVO> subIterator = subCollection.iterator();
        while (subIterator.hasNext()) {
            ContractSettlementVSubjectLineVO subjectLine = subIterator.next();
            if (subjectLine.getOprStatus() == 1) {
                subjectLine.setLine("contractUnProgressSettlementPALine", null);
                subIterator.remove();
            } else {
                subjectLine.setOprStatus((short) 3);
                Collection paCollection = subjectLine.getLine("contractSettlementVProductAssign");
                if (paCollection != null && !paCollection.isEmpty()) {
                    Iterator<ContractSettlementVProductAssignVO> paIterator = paCollection.iterator();
                    while (paIterator.hasNext()) {
                        ContractSettlementVProductAssignVO paLine = paIterator.next();
                        paLine.setOprStatus((short) 3);
                    }
                }
            }
        }
    }

    /**
     * Only contract product lines with delivery type 2 and a positive unit price are copied, and
     * they become new lines with status 1. The total price is the unit price times the default
     * count, for example 5 × 4 = 20. A null unit price or count would throw.
     */
    private void setProductLineByContract(ContractSettlementVVO vo) throws BfpException {
        ContractVO contract = vo.getContract();
        if (contract != null && contract.getContractProductLine() != null && !contract.getContractProductLine().isEmpty()) {
            Collection<ContractProductLineVO> contract_productLines = contract.getContractProductLine();
            if (contract_productLines.size() != 0 && !contract_productLines.isEmpty()) {

                MClass productMClass = getDetailMClass("contractSettlementProductLine");
                for (ContractProductLineVO contract_productLine : contract_productLines) {
                    if (contract_productLine.getDeliveryType() == 2 && contract_productLine.getUnitPrice().compareTo(BigDecimal.ZERO) > 0) {
                        ContractSettlementProductLineVO productLine = (ContractSettlementProductLineVO) createNewDetailValueObject(productMClass);
                        productLine.setContract(true);
                        productLine.setProduct(contract_productLine.getProduct());
                        productLine.setSpecification(contract_productLine.getSpecification());
                        productLine.setUnit(contract_productLine.getUnit());
                        productLine.setUnitPrice(contract_productLine.getUnitPrice());
                        productLine.setCount(getDefaultCount(contract_productLine.getParent(), contract_productLine.getProduct()));
                        productLine.setTotalPrice(productLine.getUnitPrice().multiply(productLine.getCount()));
                        // Each copied line gets a fresh id from the login's connection.
                        productLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                        productLine.setParent(vo);
                        productLine.setOprStatus((short) 1);
                        vo.addLine("contractSettlementProductLine", productLine);
                    }
                }
            }
        }
        // Clears the cached product list for this contract so it is loaded again on next use.
        if (contract != null) {
            getBfpActivityContext().put("ContractProductLineList_" + contract.getOid(), null);
        }
    }


    /**
     * Merges the contract's subject lines with its alteration subject lines into one map. Each
     * entry is keyed by subject oid, plus "_" and the cost-project oid, tax oid and plan oid when
     * each is present. Every value is a 14-slot array: subject, cost project, assign type, measure
     * unit, price, money, alteration money, contract money, taxes, income rates, input tax, no-tax
     * amount, index and plan oid. Index order matters to the merge code below.
     */
    private Map mergeSubjectAssignData(ContractVO contract, Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, boolean isProject) throws BfpException {
        Map<String, Object[]> dataMap = new HashMap();
        Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");

        BigDecimal alterMoney = BigDecimal.ZERO;
        BigDecimal contractSubMoney = BigDecimal.ZERO;
        String key;
        if (contract_subjectLines != null && contract_subjectLines.size() > 0) {
            for (SubjectLineVO contract_subjectLine : contract_subjectLines) {
                if (contract_subjectLine == null) {
                    continue;
                }
                Object subject = isProject ? contract_subjectLine.getProjectSubject() : contract_subjectLine.getCompanySubject();
                if (subject == null) {
                    continue;
                }
                BigDecimal money = contract_subjectLine.getAmount() == null ? BigDecimal.ZERO : contract_subjectLine.getAmount();
                // This holds only the current line's amount, not a running total. Alteration
                // entries created later copy whatever value the last contract line left here.
                contractSubMoney = contract_subjectLine.getAmount() == null ? BigDecimal.ZERO : contract_subjectLine.getAmount();
                BigDecimal price = contract_subjectLine.getUnit() == null ? BigDecimal.ZERO : contract_subjectLine.getUnit();
                key = ((IBfpValueObject) subject).getOid();
                ProjectVO costproject = contract_subjectLine.getCostproject();
                if (costproject != null) {
                    key += "_" + costproject.getOid();
                }
                TaxsVO taxs = contract_subjectLine.getTaxs();
                if (taxs != null) {
                    key += "_" + taxs.getOid();
                }
                if (StringUtils.isNotEmpty(contract_subjectLine.getContractPLanoid())) {
                    key += "_" + contract_subjectLine.getContractPLanoid();
                }
                // A later contract line with the same key replaces an earlier one rather than
                // adding to it, so duplicate contract lines are not summed.
                dataMap.put(key, new Object[]{subject, costproject, contract_subjectLine.getAssignType(),
                        contract_subjectLine.getMeasureUnit(), price, money, alterMoney, contractSubMoney
                        , taxs, contract_subjectLine.getIncomeRates(), contract_subjectLine.getInputTax(), contract_subjectLine.getNoTaxAmount(), contract_subjectLine.getIndex(),contract_subjectLine.getContractPLanoid()});
            }
        }
        if (alteration_subjectLines != null && alteration_subjectLines.size() > 0) {
            for (ContractAlterationVSubjectLineVO alteration_subjectLine : alteration_subjectLines) {
                if (alteration_subjectLine == null) {
                    continue;
                }

                Object subject = isProject ? alteration_subjectLine.getProjectSubject() : alteration_subjectLine.getCompanySubject();
                if (subject == null) {
                    continue;
                }
                ContractAlterationVVO alterationv = alteration_subjectLine.getParent();
                // An alteration that needs settlement contributes its settled lines for the same
                // subject instead of its own money. Those lines are fetched again for every such
                // alteration line, so a settled line can be added once per matching alteration
                // line.
                if (alterationv.isNeedSettlement()) {
                    Collection<ContractAlterationSettlementSubjectLineVO> alterationSet_subjectLines = getContractAlterationVSubjectLineDataByContract(contract, 2);
                    // With no settled lines, the alteration line adds nothing, and its own money
                    // is not used as a fallback.
                    if (alterationSet_subjectLines == null || alterationSet_subjectLines.isEmpty())
                        continue;
                    for (ContractAlterationSettlementSubjectLineVO alterationSet_subjectLine : alterationSet_subjectLines) {
                        Object settledSubject = isProject ? alterationSet_subjectLine.getProjectSubject() : alterationSet_subjectLine.getCompanySubject();

                        if (settledSubject != null && ((IBfpValueObject) subject).getOid().equals(((IBfpValueObject) settledSubject).getOid())) {
                            BigDecimal money = alterationSet_subjectLine.getMoney() == null ? BigDecimal.ZERO : alterationSet_subjectLine.getMoney();
                            BigDecimal price = alterationSet_subjectLine.getUnit() == null ? BigDecimal.ZERO : alterationSet_subjectLine.getUnit();
                            key = ((IBfpValueObject) settledSubject).getOid();
                            ProjectVO costproject = alterationSet_subjectLine.getCostproject();
                            if (costproject != null) {
                                key += "_" + costproject.getOid();
                            }
                            TaxsVO taxs = alterationSet_subjectLine.getTaxs();
                            if (taxs != null) {
                                key += "_" + taxs.getOid();
                            }
                            if (StringUtils.isNotEmpty(alterationSet_subjectLine.getContractPLanoid())) {
                                key += "_" + alterationSet_subjectLine.getContractPLanoid();
                            }
                            Object[] objs = dataMap.get(key);
                            if (objs == null) {
                                dataMap.put(key, new Object[]{settledSubject, costproject, alteration_subjectLine.getAssignType(), alteration_subjectLine.getMeasureUnit(), price, money, alterMoney, contractSubMoney
                                        , taxs, alterationSet_subjectLine.getIncomeRates(), alterationSet_subjectLine.getInputTax(), alterationSet_subjectLine.getNoTaxAmount(), alterationSet_subjectLine.getIndex(), alterationSet_subjectLine.getContractPLanoid()});
                            } else {
                                // When the price differs from the stored one, slot 5 is first
                                // reset to the new price and then the money is added to it. For
                                // example, a stored price of 10, a new price of 12 and money of 50
                                // give slot 5 = 62. The stored price in slot 4 itself is never
                                // updated.
                                BigDecimal prevPrice = (BigDecimal) objs[4];
                                if (prevPrice.compareTo(price) != 0) {
                                    objs[5] = price;
                                }
                                objs[5] = ((BigDecimal) objs[5]).add(money);
                                // Slot 6 collects only the alteration money merged onto an
                                // existing key. Entries created here start with alterMoney, which
                                // is never changed from zero.
                                objs[6] = ((BigDecimal) objs[6]).add(money);
                            }
                        }
                    }
                    continue;
                }
                BigDecimal money = alteration_subjectLine.getMoney() == null ? BigDecimal.ZERO : alteration_subjectLine.getMoney();
                BigDecimal price = alteration_subjectLine.getUnit() == null ? BigDecimal.ZERO : alteration_subjectLine.getUnit();
                key = ((IBfpValueObject) subject).getOid();
                ProjectVO costproject = alteration_subjectLine.getCostproject();
                if (costproject != null) {
                    key += "_" + costproject.getOid();
                }
                TaxsVO taxs = alteration_subjectLine.getTaxs();
                if (taxs != null) {
                    key += "_" + taxs.getOid();
                }
                if (StringUtils.isNotEmpty(alteration_subjectLine.getContractPLanoid())) {
                    key += "_" + alteration_subjectLine.getContractPLanoid();
                }
                Object[] objs = dataMap.get(key);
                if (objs == null) {
                    dataMap.put(key, new Object[]{subject, costproject, alteration_subjectLine.getAssignType(), alteration_subjectLine.getMeasureUnit(), price, money, alterMoney, contractSubMoney
                            , taxs, alteration_subjectLine.getIncomeRates(), alteration_subjectLine.getInputTax(), alteration_subjectLine.getNoTaxAmount(), alteration_subjectLine.getIndex(), alteration_subjectLine.getContractPLanoid()});

                } else {

                    BigDecimal prevPrice = (BigDecimal) objs[4];
                    if (prevPrice.compareTo(price) != 0) {
                        objs[5] = price;
                    }

                    // Unlike the settled path above, this path also adds input tax and no-tax
                    // amount into slots 10 and 11. These adds need a non-null BigDecimal in both
                    // the stored slot and the alteration line.
                    objs[5] = ((BigDecimal) objs[5]).add(money);
                    objs[6] = ((BigDecimal) objs[6]).add(money);
                    objs[10] = ((BigDecimal) objs[10]).add(alteration_subjectLine.getInputTax());//进项税额
                    objs[11] = ((BigDecimal) objs[11]).add(alteration_subjectLine.getNoTaxAmount());//不含税金额
                }
            }
            // Both returns give back the same map. When there are no alteration lines, it holds
            // only the contract lines.
            return dataMap;
        }
        return dataMap;
    }


}
