package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVProductAssignVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class A_ContractScheduleSettlementMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,
        IPHdVoucherEditMain, IAssignMain {

    /**
     * Sums quantity and money per product oid over the contract's product assignment lines and the
     * alteration's product assignment lines whose subject matches subjectLine. The values are
     * {quantity, money, product}. A contract with a project matches subjects by project subject
     * oid; a contract without one matches by company subject oid. Products that are null are
     * skipped, and a null money or quantity counts as zero.
     */
    private Map<String, Object[]> getProductAssignLineData(ContractVO contract,
            Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines,
            ContractSettlementVSubjectLineVO subjectLine) {
        Map<String, Object[]> productData = new HashMap<>();
        boolean isProjectAccount = true;
        if (contract.getProjectVO() == null) {
            isProjectAccount = false;
        }
        
        Collection<ContractProductAssignLineVO> contractProductAssignLines = null;
        Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines = null;
        // 合同产品分配明细
        Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");
        if (contract_subjectLines != null && contract_subjectLines.size() > 0) {
            Iterator<SubjectLineVO> subjectIter = contract_subjectLines.iterator();
            while (subjectIter.hasNext()) {
                SubjectLineVO contract_subjectLine = subjectIter.next();
                if (isProjectAccount) {
                    if (contract_subjectLine != null && 
                            subjectLine != null && 
                            contract_subjectLine.getProjectSubject() != null && 
                            subjectLine.getProjectSubject() != null && 
                            contract_subjectLine.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid())) {
                        // The first matching collection is used as the accumulator itself, so
                        // later matches are added into the collection the contract subject line
                        // returned.
                        Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
                        if (contractProductAssignLines2 != null) {
                            if (contractProductAssignLines == null) {
                                contractProductAssignLines = contractProductAssignLines2;
                            } else {
                                contractProductAssignLines.addAll(contractProductAssignLines2);
                            }
                        }
                    }
                } else {
                    if (contract_subjectLine != null && 
                            subjectLine != null && 
                            contract_subjectLine.getCompanySubject() != null && 
                            subjectLine.getCompanySubject() != null && 
                            contract_subjectLine.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid())) {
                        Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
                        if (contractProductAssignLines2 != null) {
                            if (contractProductAssignLines == null) {
                                contractProductAssignLines = contractProductAssignLines2;
                            } else {
                                contractProductAssignLines.addAll(contractProductAssignLines2);
                            }
                        }
                    }
                }
            }
        }
        
        if (alteration_subjectLines != null && alteration_subjectLines.size() > 0) {
            Iterator<ContractAlterationVSubjectLineVO> subjectIter = alteration_subjectLines.iterator();
            while (subjectIter.hasNext()) {
                ContractAlterationVSubjectLineVO alterationSubject = subjectIter.next();
                if (isProjectAccount) {
                    if (alterationSubject != null && 
                            subjectLine != null && 
                            alterationSubject.getProjectSubject() != null && 
                            subjectLine.getProjectSubject() != null && 
                            alterationSubject.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid())) {
                        // The same accumulation as for contract lines: the first matching
                        // alteration collection becomes the accumulator, and later ones are
                        // appended to it.
                        Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
                        if (alterationProductAssignLines2 != null) {
                            if (alterationProductAssignLines == null) {
                                alterationProductAssignLines = alterationProductAssignLines2;
                            } else {
                                alterationProductAssignLines.addAll(alterationProductAssignLines2);
                            }
                        }
                    }
                } else {
                    if (alterationSubject != null && 
                            subjectLine != null && 
                            alterationSubject.getCompanySubject() != null && 
                            subjectLine.getCompanySubject() != null && 
                            alterationSubject.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid())) {
                        Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
                        if (alterationProductAssignLines2 != null) {
                            if (alterationProductAssignLines == null) {
                                alterationProductAssignLines = alterationProductAssignLines2;
                            } else {
                                alterationProductAssignLines.addAll(alterationProductAssignLines2);
                            }
                        }
                    }
                }
            }
        }
        
        if (contractProductAssignLines != null && contractProductAssignLines.size() > 0) {
            Iterator<ContractProductAssignLineVO> lineIter = contractProductAssignLines.iterator();
            while (lineIter.hasNext()) {
                ContractProductAssignLineVO contractProductLine = lineIter.next();
                ProductStructLineVO product = contractProductLine.getProduct();
                if (product != null) {
                    BigDecimal money = contractProductLine.getMoney() == null ? BigDecimal.ZERO : contractProductLine.getMoney();
                    BigDecimal number = contractProductLine.getSum() == null ? BigDecimal.ZERO : contractProductLine.getSum();
                    Object[] objs = productData.get(product.getOid());
                    if (objs == null) {
                        productData.put(product.getOid(), new Object[] {number, money, product});
                    } else {
                        // The same product can come from several subject lines or from both
                        // sources, so its quantity and money are summed into one entry rather than
                        // replaced.
                        objs[0] = ((BigDecimal) objs[0]).add(number);
                        objs[1] = ((BigDecimal) objs[1]).add(money);
                    }
                }
            }
        }
        
        if (alterationProductAssignLines != null && alterationProductAssignLines.size() > 0) {
            Iterator<ContractAlterationVProductAssignVO> lineIter = alterationProductAssignLines.iterator();
            while (lineIter.hasNext()) {
                ContractAlterationVProductAssignVO alterationProductLine = lineIter.next();
                ProductStructLineVO product = alterationProductLine.getProduct();
                if (product != null) {
                    BigDecimal money = alterationProductLine.getMoney() == null ? BigDecimal.ZERO : alterationProductLine.getMoney();
                    BigDecimal number = alterationProductLine.getSum() == null ? BigDecimal.ZERO : alterationProductLine.getSum();
                    Object[] objs = productData.get(product.getOid());
                    if (objs == null) {
                        productData.put(product.getOid(), new Object[] {number, money, product});
                    } else {
                        objs[0] = ((BigDecimal) objs[0]).add(number);
                        objs[1] = ((BigDecimal) objs[1]).add(money);
                    }
                }
            }
        }
        
        return productData;
    }
    
    /**
     * Rebuilds the settlement product assignment lines of subjectLine from the aggregated contract
     * and alteration product data. It splits the subject's money, in-contract amount, net amount
     * and tax across the products in proportion to each product's assigned money. Nothing is added
     * when there are no matching products.
     */
    @SuppressWarnings("unchecked")
    private void setContractProductAssignLine(ContractVO contract, 
            Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, 
            ContractSettlementVSubjectLineVO subjectLine) throws BfpException {
        Map<String, Object[]> productData = getProductAssignLineData(contract, alteration_subjectLines, subjectLine);
        if (productData.size() > 0) {
            // First pass: the total product money is the denominator for each product's
            // proportion.
            BigDecimal totalProductAssignMoney = BigDecimal.ZERO;
            Set<Map.Entry<String, Object[]>> set = productData.entrySet(); 
            Iterator<Map.Entry<String, Object[]>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object[]> entry = it.next();
                Object[] objs = (Object[]) entry.getValue();
                totalProductAssignMoney = totalProductAssignMoney.add((BigDecimal) objs[1]);
            }
            BigDecimal taxRate = subjectLine.getIncomeRates() == null ? BigDecimal.ZERO : subjectLine.getIncomeRates();
            BigDecimal noTaxSum = subjectLine.getNoTaxAmount() == null ? BigDecimal.ZERO : subjectLine.getNoTaxAmount();
            BigDecimal taxSum = subjectLine.getInputTax() == null ? BigDecimal.ZERO : subjectLine.getInputTax();
            
            int n = 1;
            BigDecimal sumAssignMoney = BigDecimal.ZERO;
            BigDecimal sumContractAssignMoney = BigDecimal.ZERO;
            MClass productMClass = getDetailMClass("contractSettlementVSubjectLine.contractSettlementVProductAssign");
            it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object[]> entry = it.next();
                String productOid = entry.getKey();
                Object[] objs = (Object[]) entry.getValue();
                ContractSettlementVProductAssignVO productAssign_line = (ContractSettlementVProductAssignVO) createNewDetailValueObject(productMClass);
                ProductStructLineVO product = null;
                if (objs.length > 2) {
                    product = (ProductStructLineVO) objs[2];
                }
                productAssign_line.setProduct(product);
                // 产品分配本期累计合计
                BigDecimal assignMoney = totalProductAssignMoney.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney()).multiply(((BigDecimal) objs[1])).divide(totalProductAssignMoney, 2, 4);
                // 合同内产品分配本期累计合计
                BigDecimal contractMoney = totalProductAssignMoney.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (subjectLine.getCandAamount() == null ? BigDecimal.ZERO : subjectLine.getCandAamount()).multiply(((BigDecimal) objs[1])).divide(totalProductAssignMoney, 2, 4);
                
                // Every product except the last gets its rounded proportional share; the last one
                // takes whatever is left, so the lines always add up exactly to the subject totals
                // despite rounding. Example: 1000.00 split three ways gives 333.33, 333.33 and
                // 333.34. This depends on the map iteration order staying the same as in the first
                // pass over the same set.
                if (n != set.size()) {
                    sumAssignMoney = sumAssignMoney.add(assignMoney);
                    productAssign_line.setMoney(assignMoney);
                    // 不含税金额 = assignMoney * 100 / (100 + taxRate)
                    BigDecimal noTax = assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate), 2, 4);
                    // 税额 = 合计 - 不含税金额
                    BigDecimal tax = assignMoney.subtract(noTax);
                    // noTaxSum and taxSum start as the subject's own totals and lose each non-last
                    // product's part, so the last product receives the remainder and the net and
                    // tax columns also add up exactly.
                    noTaxSum = noTaxSum.subtract(noTax);
                    taxSum = taxSum.subtract(tax);
                    productAssign_line.setNoTaxAmount(noTax);
                    productAssign_line.setInputTax(tax);
                } else {
                    // 该产品合计 = 科目合计 - 其余合计
                    productAssign_line.setMoney((subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney()).subtract(sumAssignMoney));
                    productAssign_line.setNoTaxAmount(noTaxSum);
                    productAssign_line.setInputTax(taxSum);
                }
                productAssign_line.setSum(((BigDecimal) objs[0]));
                if (productAssign_line.getMoney() != null && productAssign_line.getSum() != null && productAssign_line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                    // The unit price is only derived when the quantity is non-zero; otherwise it
                    // stays unset.
                    productAssign_line.setUnit(productAssign_line.getMoney().divide(productAssign_line.getSum(), 2, BigDecimal.ROUND_HALF_UP));
                }
                
                // The in-contract amount is split with the same rule: proportional shares for all
                // but the last product, and the remainder for the last.
                if (n != set.size()) {
                    sumContractAssignMoney = sumContractAssignMoney.add(contractMoney);
                    productAssign_line.setCandAamount(contractMoney);
                } else {
                    // 该产品合计 = 科目合计 - 其余合计
                    productAssign_line.setCandAamount((subjectLine.getCandAamount() == null ? BigDecimal.ZERO : subjectLine.getCandAamount()).subtract(sumContractAssignMoney));
                }
                productAssign_line.setCandASum(((BigDecimal) objs[0]));
                if (productAssign_line.getCandAamount() != null && productAssign_line.getCandASum() != null && productAssign_line.getCandASum().compareTo(BigDecimal.ZERO) != 0) {
                    productAssign_line.setCandAUnit(productAssign_line.getCandAamount().divide(productAssign_line.getCandASum(), 2, BigDecimal.ROUND_HALF_UP));
                }
               
                // getMoney and getCandAamount are always set on both branches above, so these
                // subtractions see non-null values. getSum comes from objs[0], which starts as a
                // BigDecimal.
                productAssign_line.setAmountDifference(productAssign_line.getMoney().subtract(productAssign_line.getCandAamount()));
                productAssign_line.setSumDifference(productAssign_line.getSum().subtract(productAssign_line.getCandASum()));
                if (productAssign_line.getAmountDifference() != null && 
                        productAssign_line.getSumDifference() != null && 
                        productAssign_line.getSumDifference().compareTo(BigDecimal.ZERO) != 0) {
                    productAssign_line.setUnitDifference(productAssign_line.getAmountDifference().divide(productAssign_line.getSumDifference(), 2, 4));
                }
                
                // Each generated line gets a fresh id from the current login's connection before
                // it is attached under the subject line.
                productAssign_line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                productAssign_line.setParent(subjectLine);
                subjectLine.addLine("contractSettlementVProductAssign", productAssign_line);
                n++;
            }
            // Once the lines are generated the whole subject amount counts as assigned. This only
            // runs when at least one product was found; otherwise the unassigned money is left as
            // it was.
            subjectLine.setUnAssianMoney(BigDecimal.ZERO);
        }
    }
    
    /**
     * Handles an edit of money, price or quantity on one settlement subject line, named by
     * subjectLineOid. It recomputes the dependent field according to flag, then the differences
     * against the in-contract values. The line is returned as single-line XML in "returnValue".
     * Nothing is returned when the oid is empty or no line matches.
     */
    public void getSubjectLineMoneyPriceNum() throws BfpException {
        setUiEvent(true);
        parseModeal();
        String subjectLineOid = getParameter("subjectLineOid");
        if (!StringUtils.isEmpty(subjectLineOid)) {
            ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
            
            String flag = getParameter("flag");
            
            Collection<ContractSettlementVSubjectLineVO> collection = vo.getLine("contractSettlementVSubjectLine");
            if (collection != null && !collection.isEmpty()) {
                Iterator iterator = collection.iterator();
                
                while (iterator.hasNext()) {
                    ContractSettlementVSubjectLineVO line = (ContractSettlementVSubjectLineVO) iterator.next();
                    if (line.getOid().equals(subjectLineOid)) {
                        if (!StringUtils.isEmpty(flag)) {
                            if (flag.equals("money")) {
                                if (line.getMoney() != null) {
                                    // When money changes, a known non-zero price drives the
                                    // quantity. Only when the price is missing or zero is the
                                    // price derived from the quantity.
                                    if (line.getUnit() != null && line.getUnit().compareTo(BigDecimal.ZERO) != 0) {
                                        // 数量 = 金额/单价
                                        line.setSum(line.getMoney().divide(line.getUnit(), 2, 4)); // 四舍五入保留两位小数 
                                    } else if (line.getUnit() == null || line.getUnit().compareTo(BigDecimal.ZERO) == 0) {
                                        if (line.getSum() != null && line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                            // 单价 = 金额/数量
                                            line.setUnit(line.getMoney().divide(line.getSum(), 2, 4)); // 四舍五入保留两位小数 
                                        }
                                    }
                                }
                            }
                            if (flag.equals("price")) {
                                // When the price changes and money is non-zero, the quantity is
                                // recomputed. When money is zero or null, money is rebuilt from
                                // price × quantity instead.
                                if (line.getMoney() != null && line.getMoney().compareTo(BigDecimal.ZERO) != 0) {
                                    if (line.getUnit() != null && line.getUnit().compareTo(BigDecimal.ZERO) != 0) {
                                        // 数量 = 金额/单价
                                        line.setSum(line.getMoney().divide(line.getUnit(), 2, 4)); // 四舍五入保留两位小数
                                    }
                                } else {
                                    if (line.getUnit() != null && line.getSum() != null && line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                        // 金额 = 单价 * 数量
                                        line.setMoney(line.getUnit().multiply(line.getSum()).setScale(2, 4)); // 四舍五入保留两位小数
                                    }
                                }
                            }
                            if (flag.equals("number")) {
                                if (line.getMoney() != null && line.getMoney().compareTo(BigDecimal.ZERO) != 0) {
                                    // When the quantity changes and money is set, the quantity is
                                    // recomputed from money ÷ price if the price is known, which
                                    // can overwrite the value just entered. Otherwise the price is
                                    // derived.
                                    if (line.getSum() != null && line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                        if (line.getUnit() != null && line.getUnit().compareTo(BigDecimal.ZERO) != 0) {
                                            // 数量 = 金额/单价 
                                            line.setSum(line.getMoney().divide(line.getUnit(), 2, 4)); // 四舍五入保留两位小数 
                                        } else {
                                            // 单价 = 金额/数量 
                                            line.setUnit(line.getMoney().divide(line.getSum(), 2, 4)); // 四舍五入保留两位小数 
                                        }
                                    }
                                } else {
                                    if (line.getUnit() != null && line.getUnit().compareTo(BigDecimal.ZERO) != 0 && line.getSum() != null && line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                        // 金额 = 单价 * 数量
                                        line.setMoney(line.getUnit().multiply(line.getSum()).setScale(2, 4)); // 四舍五入保留两位小数
                                    }
                                }
                            }
                            
                            // 金额变更 = 本期（月）累计合计 - 合同内本期（月）累计合计
                            if (line.getMoney() != null && line.getCandAamount() != null ) {
                                line.setAmountDifference(line.getMoney().subtract(line.getCandAamount()));
                            }
                            // 数量变更 =  本期（月）累计数量-合同内本期（月）累计数量
                            if (line.getSum() != null && line.getCandASum() != null) {
                                line.setSumDifference(line.getSum().subtract(line.getCandASum()));
                            }
                            // 单价 = 金额变更/数量变更
                            if (line.getAmountDifference() != null && 
                                    line.getSumDifference() != null && 
                                    line.getSumDifference().compareTo(BigDecimal.ZERO) != 0) {
                                line.setUnitDifference(line.getAmountDifference().divide(line.getSumDifference(), 2, 4));
                            }
                        }
                        
                        // The XML is flattened by stripping tabs and line breaks so it can travel
                        // as one string value.
                        Element element = getSubjectXMLData(line);
                        Format format = Format.getPrettyFormat();
                        format.setEncoding("UTF-8");
                        format.setIndent("\t");
                        XMLOutputter out = new XMLOutputter(format);
                        String xmlStr = out.outputString(element);
                        
                        addInitData("returnValue", xmlStr.replaceAll("[\\t\\n\\r]", ""));
                        
                        break;
                    }
                }
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    private Element getSubjectXMLData(ContractSettlementVSubjectLineVO line) {
        Element subjectLine = new Element("subjectLine");
        
        Element money = new Element("money");
        money.addContent(new Text(String.valueOf(line.getMoney() == null ? "" : line.getMoney())));
        subjectLine.addContent(money);
        
        Element number = new Element("number");
        number.addContent(new Text(String.valueOf(line.getSum() == null ? "" : line.getSum())));
        subjectLine.addContent(number);
        
        Element price = new Element("price");
        price.addContent(new Text(String.valueOf(line.getUnit() == null ? "" : line.getUnit())));
        subjectLine.addContent(price);
        
        Element moneyChange = new Element("moneyChange");
        moneyChange.addContent(new Text(String.valueOf(line.getAmountDifference() == null ? "" : line.getAmountDifference())));
        subjectLine.addContent(moneyChange);
        
        Element numberChange = new Element("numberChange");
        numberChange.addContent(new Text(String.valueOf(line.getSumDifference() == null ? "" : line.getSumDifference())));
        subjectLine.addContent(numberChange);
        
        Element priceChange = new Element("priceChange");
        priceChange.addContent(new Text(String.valueOf(line.getUnitDifference() == null ? "" : line.getUnitDifference())));
        subjectLine.addContent(priceChange);
        
        return subjectLine;
    }
    
    /**
     * Opens the product assignment editor for the current subject line. Code and name come from
     * the project subject when the settlement has a project, otherwise from the company subject;
     * the matching subject must be non-null. Null price, quantity, money and unassigned money are
     * shown as zero.
     */
    public void productAssign() throws BfpException {
            parseModeal();
            
            ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
            ContractSettlementVSubjectLineVO subjectLine = (ContractSettlementVSubjectLineVO) getCurrentDetailValueObject();
            if (vo.getProjectVO() != null) {
                subjectLine.setSubjectCode(subjectLine.getProjectSubject().getCode()); // 科目编码
                subjectLine.setSubjectName(subjectLine.getProjectSubject().getName()); // 科目名称
            } else {
                subjectLine.setSubjectCode(subjectLine.getCompanySubject().getCode()); // 科目编码
                subjectLine.setSubjectName(subjectLine.getCompanySubject().getName()); // 科目名称
            }
            subjectLine.setUnit(subjectLine.getUnit() == null ? BigDecimal.ZERO : subjectLine.getUnit());  // 单价
            subjectLine.setSum(subjectLine.getSum() == null ? BigDecimal.ZERO : subjectLine.getSum());  // 数量
            subjectLine.setMoney(subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney());  // 金额
            subjectLine.setUnAssianMoney(subjectLine.getUnAssianMoney() == null ? BigDecimal.ZERO : subjectLine.getUnAssianMoney());  // 未分配金额
            subjectLine.setAssignType(subjectLine.getAssignType());  // 分配方式
            
            enrollOprDetailValueObject(subjectLine);
            addInitData("oprDetailValueObject", subjectLine);
        
            MUI mui = getCurrentEditMUI(getDetailMClass());
        
            addInitData("actionList", getCurrentMActionList(mui, null));
        
            addInitData("ui", mui);
            setConstantData(getDetailMClass());
            setPropertyMap(getDetailMClass(), "oprDetailValueObject");
        
            initialData();
    }
    
    // 明细查询
    public void initContractSettlementVProductAssign() throws BfpException {
        StringBuffer handlers = new StringBuffer();
        StringBuffer treeJson = new StringBuffer();
        
        ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
        ContractSettlementVSubjectLineVO subjectLine = (ContractSettlementVSubjectLineVO) getDetailValueObject();
        if (subjectLine != null) {
            List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO) vo.getProject());
            getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
            if (list_Product != null) {
                Collection lines = (Collection) list_Product;
                parseProductStructLineHtml(handlers, subjectLine, lines, "", "");
                int total = countLines(lines);
                
                // json格式 {"total": 16,"rows": [],"footer":[{}]}
                treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
                // The row builder leaves a trailing comma after each row, so everything from the
                // last comma on is cut off to keep the array valid.
                if (!handlers.toString().equals("")) {
                    treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
                }
                treeJson.append("],");
                treeJson.append(parseContractAlterationSettlementSubjectLines(subjectLine));
                treeJson.append("}");
            } else {
                treeJson = treeJson.append("{\"total\":0,"
                        + "\"rows\":[],"
                        + "\"footer\":[{\"productName\":\"合计\",\"unit\":\"0.00\",\"sum\":\"0.00\",\"money\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
            }
            
            // The response is declared as text/html in GBK even though it carries JSON, and a
            // write failure is only printed.
            try {
                HttpServletResponse rep = getResponse();
                rep.setContentType("text/html;charset=gbk");
                rep.getWriter().println(treeJson.toString());
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
    
    }
    
}
