package org.evlaren.contractmanagement.contractsettlement.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettleProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractUnProgressSettlementPALineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.jdom.Element;
import org.jdom.Text;

public class A_ContractProgressSettlementMain extends ContractBaseMain implements IA_ContractProgressSettlementMain,
        IAssignMain {

    
    /**
     * Keeps only product lines whose status is 2 or 3, and turns every status-2 line into status
     * 3. All other lines are removed from the collection in place through the iterator.
     */
    private void clearProductLine(ContractProgressSettlementVO vo) {
            Collection productCollection = vo.getLine("contractProgressSettleProductLine");
            if(productCollection!=null && !productCollection.isEmpty()) {
                Iterator<ContractProgressSettleProductLineVO> it = productCollection.iterator();
                while(it.hasNext()) {
                    ContractProgressSettleProductLineVO pLine = it.next();
                    if(pLine.getOprStatus()==3 || pLine.getOprStatus()==2) {
                        if(pLine.getOprStatus()==2) {
                            pLine.setOprStatus((short) 3);
                        }
                    }
                    else {
                        it.remove();
                    }
                }
            }
        }

    /**
     * Subject lines with status 1 are dropped, and their PA child link is cleared first. Every
     * other subject line, and each of its PA lines, is set to status 3.
     */
    private void clearSubjectAndProAssignLine(ContractProgressSettlementVO vo) {
        Collection subCollection =vo.getLine("contractProgressSubjectLine");
        if(subCollection!=null && !subCollection.isEmpty()) {
            Iterator<ContractProgressSubjectLineVO> subIterator = subCollection.iterator();
            while(subIterator.hasNext()) {
                ContractProgressSubjectLineVO subjectLine = subIterator.next();

                if(subjectLine.getOprStatus()==1) {                        
                    // Clears the association to the child table before the line is removed.
                    subjectLine.setLine("contractUnProgressSettlementPALine",null);//清除子表以外的关联
                    // Removing through the iterator lets the list be changed during the loop
                    // without a ConcurrentModificationException.
                    subIterator.remove();
                }
                else {
                    subjectLine.setOprStatus((short) 3);
                    Collection paCollection = subjectLine.getLine("contractUnProgressSettlementPALine");
                    if(paCollection!=null && !paCollection.isEmpty()) {
                        Iterator<ContractUnProgressSettlementPALineVO> paIterator = paCollection.iterator();
                        while(paIterator.hasNext()) {
                            ContractUnProgressSettlementPALineVO paLine = paIterator.next();
                            paLine.setOprStatus((short) 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a progress assign line for each contract assign line under the subject. It splits the
     * subject's alteration amount in proportion to the contract lines' money, then derives tax,
     * no-tax amount and quantity. Nothing is added when the contract has no assign lines or the
     * alteration amount is null.
     */
    private void setProductAssignLineByContract(SubjectLineVO contract_subjectLine,ContractProgressSubjectLineVO subjectLine,
                    Map productASLineMap) throws BfpException {
        
        BigDecimal incomeRate = subjectLine.getIncomeRates()==null?BigDecimal.ZERO:subjectLine.getIncomeRates();
        Collection contract_proAssignLines = contract_subjectLine.getLine("contractProductAssignLine");
        int index=0;
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal noTaxSum = BigDecimal.ZERO;
        if(contract_proAssignLines!=null && !contract_proAssignLines.isEmpty() && subjectLine.getAlterationAmount()!=null) {
            Map productAssignData = getProductAssignData(contract_proAssignLines,subjectLine.getAlterationAmount());
            MClass contracProcess_PAMClass = getDetailMClass("contractProgressSubjectLine.contractProcessProductAssignLine");
            Iterator<ContractProductAssignLineVO> contract_proAssignIt = contract_proAssignLines.iterator();
            while(contract_proAssignIt.hasNext()) {
                ContractProductAssignLineVO contract_proAssignLine = contract_proAssignIt.next();
                ContractProcessProductAssignLineVO contracProcess_PALine = (ContractProcessProductAssignLineVO)createNewDetailValueObject(contracProcess_PAMClass);
                contracProcess_PALine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                            getLoginNo())));
                contracProcess_PALine.setParent(subjectLine);
                contracProcess_PALine.setProduct(contract_proAssignLine.getProduct());
                contracProcess_PALine.setArea(contract_proAssignLine.getArea());
                // The price is taken from the contract assign line's getUnit() value.
                contracProcess_PALine.setPrice(contract_proAssignLine.getUnit());
                if(productAssignData!=null && productAssignData.size()>0) {
                    contracProcess_PALine.setMoney((BigDecimal)productAssignData.get(contract_proAssignLine.getOid()));
                }
                else {
                	contracProcess_PALine.setMoney(BigDecimal.ZERO);
                }
                
                BigDecimal m = null;
                BigDecimal noTax = null;
                BigDecimal tax = null;
                // the last line takes the remainder so the lines add up to the subject totals
                if(index == contract_proAssignLines.size()-1){
                	m = subjectLine.getAlterationAmount().subtract(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
                	noTax = subjectLine.getNoTaxAmount().subtract(noTaxSum).setScale(2,BigDecimal.ROUND_HALF_UP);
                }else{
                	// A money value that is missing from the split map arrives here as null and is
                	// passed through NumberUtils.getBD before the arithmetic.
                	m = NumberUtils.getBD(contracProcess_PALine.getMoney());
                	// The no-tax amount backs the tax out of a gross amount. For example, 113.00
                	// at rate 13 gives 113.00 * 100 / 113 = 100.00, and the tax is 13.00. A null
                	// income rate is treated as 0, so the no-tax amount equals the gross amount.
                	noTax = (m.multiply(new BigDecimal(100))).divide(new BigDecimal(100).add(incomeRate),2,BigDecimal.ROUND_HALF_UP);
                }
                tax = m.subtract(noTax).setScale(2,BigDecimal.ROUND_HALF_UP);
                contracProcess_PALine.setInputTax(tax);
                contracProcess_PALine.setNoTaxAmount(noTax);
                if(contracProcess_PALine.getPrice()!=null && contracProcess_PALine.getPrice().compareTo(BigDecimal.ZERO)!=0) {
                    // Quantity is money divided by price, rounded to 2 places. It is skipped for a
                    // null or zero price to avoid an ArithmeticException, and in that case the
                    // number stays unset.
                    contracProcess_PALine.setNumber(contracProcess_PALine.getMoney().divide(contracProcess_PALine.getPrice(),2,BigDecimal.ROUND_HALF_UP));
                }
                // Merging the per-product running totals only happens when a non-empty map is
                // supplied.
                if(productASLineMap!=null && !productASLineMap.isEmpty()) {
                    setProductASLineSumMoneyNumberPrice(contracProcess_PALine, productASLineMap);
                }
                index++;
                sum = sum.add(m);
                noTaxSum = noTaxSum.add(noTax);
                // The new line is attached only after index, sum and noTaxSum are updated, so the
                // remainder for the last line is based on all earlier lines.
                subjectLine.addLine("contractProcessProductAssignLine", contracProcess_PALine);
            }
        }
    }

    private Map getProductAssignData(Collection contract_proAssignLines,BigDecimal assignMoney) {
        Map map = new HashMap();
        // An empty map means "no split" to the caller, which then sets every assign line's money
        // to zero. That happens for an empty collection, a null amount, or an amount that is zero
        // or negative.
        if(contract_proAssignLines==null || contract_proAssignLines.isEmpty() || assignMoney==null || assignMoney.compareTo(BigDecimal.ZERO)!=1) {
            return map;
        }
        BigDecimal sumAssignMoney = BigDecimal.ZERO;
        
        Iterator<ContractProductAssignLineVO> contract_proAssignIt = contract_proAssignLines.iterator();
        while(contract_proAssignIt.hasNext()) {
            ContractProductAssignLineVO contract_proAssignLine = contract_proAssignIt.next();
            if(contract_proAssignLine.getMoney()!=null) {
                sumAssignMoney = sumAssignMoney.add(contract_proAssignLine.getMoney());
            }
        }
        // If the base lines sum to zero or less, there is no ratio to split by. Returning here
        // also avoids dividing by zero below.
        if(sumAssignMoney.compareTo(BigDecimal.ZERO)!=1) {
            return map;
        }

        contract_proAssignIt = contract_proAssignLines.iterator();
        BigDecimal sum = BigDecimal.ZERO;
        int i=1;
        while(contract_proAssignIt.hasNext()) {
            ContractProductAssignLineVO contract_proAssignLine = contract_proAssignIt.next();
            if(contract_proAssignLine.getMoney()!=null) {
                // Each share is assignMoney * lineMoney / sumAssignMoney, rounded half-up to 2
                // places. For example, 100.00 split over line moneys 1, 1 and 1 gives 33.33 and
                // 33.33, and the last line gets 100.00 - 66.66 = 33.34, so the shares always add
                // up to assignMoney.
                BigDecimal money = assignMoney.multiply(contract_proAssignLine.getMoney()).divide(sumAssignMoney,2,BigDecimal.ROUND_HALF_UP);
                if(i!=contract_proAssignLines.size()) {
                    sum = sum.add(money);
                }

                // Only lines before the last position go into the running sum, because the last
                // position takes the remainder. If the last line in the collection has a null
                // money, no remainder is written and the map total can fall short of assignMoney.
                if(i!=contract_proAssignLines.size()) {
                    map.put(contract_proAssignLine.getOid(), money);
                }
                else {
                    map.put(contract_proAssignLine.getOid(), assignMoney.subtract(sum));
                }
            }
            i++;
        }
        return map;        
    }

    public Map getContractProgressSettlementDataByContract(ContractVO contract) throws BfpException {
        List<ServiceParam> spList = new ArrayList<ServiceParam>();
        
        ServiceParam sp = new ServiceParam(contract, ContractVO.class);
        spList.add(sp);
        
        return (Map) InvokeCtrlService("getContractProgressSettlementDataByContract", spList);
    }

    public void checkWarnInfo() throws BfpException {
        this.setUiEvent(true);
        // The model is parsed before the value object is read for the warning check.
        parseModeal();
        addInitData("returnValue",super.checkWarnInfo((IShareObject)getValueObject()));
    }

    /**
     * Writes each contract subject's oid and its fraction of the total subject amount straight to
     * the response.
     */
    public void subjectAmountAutoShare() throws BfpException {
        JSONArray jsonArray = new JSONArray();
        ContractProgressSettlementVO settlement = (ContractProgressSettlementVO) getValueObject();
        ContractVO contractVO = settlement.getContract();
        if (contractVO != null) {
            BigDecimal totalAmount = BigDecimal.ZERO;
            Collection<SubjectLineVO> subjectLines = contractVO.getSubjectLine();
            if(subjectLines!=null && !subjectLines.isEmpty()) {
                for (SubjectLineVO subjectLineVO:subjectLines) {
                    totalAmount = totalAmount.add(subjectLineVO.getAmount());
                }
                List comboboxList = new ArrayList();
                for (SubjectLineVO subjectLineVO:subjectLines) {
                    Map map = new HashMap();
                    // Subjects are keyed by project subject when the contract has a project, and
                    // by company subject otherwise.
                    if (contractVO.getProject()!=null){
                        map.put("oid", subjectLineVO.getProjectSubject().getOid());
                    }else{
                        map.put("oid", subjectLineVO.getCompanySubject().getOid());
                    }
                    // Each subject's share of the contract total is kept to 20 decimal places. A
                    // zero total makes the divide throw ArithmeticException, and a null subject
                    // amount makes the summing above fail.
                    map.put("percent", subjectLineVO.getAmount().divide(totalAmount,20,BigDecimal.ROUND_HALF_DOWN));
                    comboboxList.add(map);
                }
                jsonArray = JSONArray.fromObject(comboboxList);
            }
        } 
        try {
            // The body is JSON even though the content type is text/xml. When there is no contract
            // or no subject, an empty array "[]" is written.
            getResponse().setContentType("text/xml");
            getResponse().setCharacterEncoding("utf-8");
            getResponse().getWriter().write(jsonArray.toString());
            getResponse().getWriter().flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Builds the XML for a product line from a contract line, a supply, a settlement product line,
     * a whole contract, or a whole settlement. It returns null for any other type.
     */
    private Element getProductElementXMl(IBfpValueObject valueObject) {
        if(valueObject instanceof ContractProductLineVO) {
            Element productLine = new Element("productLine");
            ContractProductLineVO contractProductLine = (ContractProductLineVO)valueObject;
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(true)));
            productLine.addContent(contract);
            Element product = new Element("product");
            product.setAttribute("code", contractProductLine.getProduct().getCode());
            product.setAttribute("name", contractProductLine.getProduct().getName());
            product.addContent(new Text(contractProductLine.getProduct().getOid()));
            
            productLine.addContent(product);
            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(contractProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);
            Element specification = new Element("specification");
            specification.addContent(new Text(contractProductLine.getSpecification()));
            productLine.addContent(specification);
            Element measureUnits = new Element("measureUnits");
            // The line's own unit is preferred, then the product's default unit. A missing unit is
            // written as empty attributes.
            MeasureUnitVO unit = contractProductLine.getUnit()==null? 
                            ((contractProductLine.getProduct()==null)?null:contractProductLine.getProduct().getMeasureUnits())
                            :contractProductLine.getUnit(); 
            
            measureUnits.setAttribute("code", unit==null?"":unit.getCode());
            measureUnits.setAttribute("name", unit==null?"":unit.getName());
            measureUnits.setAttribute("scale", String.valueOf(unit==null?"":unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit==null?"":unit.getOid())));
            productLine.addContent(measureUnits);
            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(contractProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);
            Element unitPrice = new Element("unitPrice");
            unitPrice.addContent(new Text(String.valueOf(contractProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);
            Element count = new Element("count");
            count.addContent(new Text(String.valueOf(contractProductLine.getCount())));
            productLine.addContent(count);
            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String.valueOf(contractProductLine.getTotalPrice())));
            productLine.addContent(totalPrice);
            return productLine;
        }
        else if(valueObject instanceof SupplyVO) {
            Element productLine = new Element("productLine");
            SupplyVO supply = (SupplyVO)valueObject;
            IBfpValueObject currentObject = supply;
            boolean contract_value = false;
            ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)getValueObject();
            if(settlement.getContract()!=null) {
                Collection<ContractProductLineVO> contractProductLines = settlement.getContract().getContractProductLine();
                if(contractProductLines!=null && !contractProductLines.isEmpty()) {
                    Iterator<ContractProductLineVO> it = contractProductLines.iterator();
                    while(it.hasNext()) {
                        ContractProductLineVO lineVO = it.next();
                        // A supply that matches a contract product line with delivery type 2 is
                        // rendered as that contract line instead, so contract=true. Every contract
                        // line must have a product here.
                        if(lineVO.getProduct().getOid().equals(supply.getOid()) && lineVO.getDeliveryType()==2) {
                            currentObject = lineVO;
                            contract_value = true;
                            break;
                        }
                    }
                }
            }
            if(contract_value) {
                // This recursion ends after one step, because the contract line takes the
                // ContractProductLineVO branch.
                return getProductElementXMl(currentObject);
            }
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(contract_value)));
            productLine.addContent(contract);
            Element product = new Element("product");
                product.setAttribute("code", supply.getCode());
                product.setAttribute("name", supply.getName());
                product.addContent(new Text(supply.getOid()));
            
            productLine.addContent(product);
            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(supply.isSpecifyBrand())));
            productLine.addContent(specifyBrand);
            Element specification = new Element("specification");
            specification.addContent(new Text(supply.getSpecification()));
            productLine.addContent(specification);
            Element measureUnits = new Element("measureUnits");
            measureUnits.setAttribute("code", supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getCode());
            measureUnits.setAttribute("name", supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getName());
            measureUnits.setAttribute("scale", String.valueOf(supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getScale()));
            measureUnits.addContent(new Text(String.valueOf(supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getOid())));
            productLine.addContent(measureUnits);
            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(supply.isCheckPrice())));
            productLine.addContent(checkPrice);
            Element unitPrice = new Element("unitPrice");
            BigDecimal supplyPrice = supply.getPrice()==null? BigDecimal.ZERO: supply.getPrice();
            unitPrice.addContent(new Text(String.valueOf(supplyPrice)));
            productLine.addContent(unitPrice);
            Element count = new Element("count");
            // A loose supply is shown as a count of 1, so its total equals its unit price, with a
            // null price taken as 0.
            count.addContent(new Text(String.valueOf(1)));
            productLine.addContent(count);
            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String.valueOf(supplyPrice)));
            productLine.addContent(totalPrice);
            return productLine;
        }
        else if(valueObject instanceof ContractProgressSettleProductLineVO) {
            Element productLine = new Element("productLine");
            ContractProgressSettleProductLineVO settlementProductLine = (ContractProgressSettleProductLineVO)valueObject;
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(settlementProductLine.isContract())));
            productLine.addContent(contract);
            Element product = new Element("product");            
            product.setAttribute("code", settlementProductLine.getProduct()==null?"":settlementProductLine.getProduct().getCode());
            product.setAttribute("name", settlementProductLine.getProduct()==null?"":settlementProductLine.getProduct().getName());
            product.addContent(new Text(settlementProductLine.getProduct()==null?"":settlementProductLine.getProduct().getOid()));
            
            productLine.addContent(product);
            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(settlementProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);
            Element specification = new Element("specification");
            specification.addContent(new Text(settlementProductLine.getSpecification()));
            productLine.addContent(specification);
            Element measureUnits = new Element("measureUnits");
            MeasureUnitVO unit = settlementProductLine.getUnit()==null? 
                            ((settlementProductLine.getProduct()==null)?null:settlementProductLine.getProduct().getMeasureUnits())
                            :settlementProductLine.getUnit(); 
            measureUnits.setAttribute("code", unit!=null && unit.getCode()!=null?unit.getCode():"");            
            measureUnits.setAttribute("name", unit==null || unit.getName()==null?"":unit.getName());
            measureUnits.setAttribute("scale", String.valueOf(unit==null?"":unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit==null || unit.getOid()==null?"":unit.getOid())));
            productLine.addContent(measureUnits);
            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(settlementProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);
            Element unitPrice = new Element("unitPrice");
            // Null numeric fields are written as "0.00" rather than the text "null".
            unitPrice.addContent(new Text(String.valueOf(settlementProductLine.getUnitPrice()==null?"0.00":settlementProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);
            Element count = new Element("count");
            count.addContent(new Text(String.valueOf(settlementProductLine.getCount()==null?"0.00":settlementProductLine.getCount())));
            productLine.addContent(count);
            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String.valueOf(settlementProductLine.getTotalPrice()==null?"0.00":settlementProductLine.getTotalPrice())));
            productLine.addContent(totalPrice);
            return productLine;        
        }
        else if(valueObject instanceof ContractVO){
            ContractVO contract = (ContractVO)valueObject;            
            Collection<ContractProductLineVO> contractProductLines =  contract.getContractProductLine();
            Element productLines = new Element("productLines");
            if(contractProductLines!=null && !contractProductLines.isEmpty()) {
                for(ContractProductLineVO line:contractProductLines) {
                    productLines.addContent(getProductElementXMl(line));
                }
                return productLines;
            }
            else {
                return productLines;
            }
        }
        else if(valueObject instanceof ContractProgressSettlementVO) {
            // Before rendering, each settlement line's contract flag, brand flag and price-check
            // flag are refreshed from the matching contract product line by product oid. If there
            // is no match, the flags come from the product itself. This update only runs when both
            // collections are non-empty.
            ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)valueObject;
            Collection<ContractProgressSettleProductLineVO> contractProgressSettleProductLines = settlement.getContractProgressSettleProductLine();
            if(settlement.getContract()!=null) {
                Collection<ContractProductLineVO> contractProductLines = settlement.getContract().getContractProductLine();
                if(contractProgressSettleProductLines!=null && !contractProgressSettleProductLines.isEmpty() && contractProductLines!=null && !contractProductLines.isEmpty()) {
                    for(ContractProgressSettleProductLineVO productLine:contractProgressSettleProductLines) {
                        if(productLine.getProduct()!=null) {
                            boolean isContract = false;
                            Iterator<ContractProductLineVO> it = contractProductLines.iterator();
                            while(it.hasNext()) {
                                ContractProductLineVO contractProductLine = it.next();
                                if(productLine.getProduct().getOid().equals(contractProductLine.getProduct().getOid())) {
                                    productLine.setContract(true);
                                    productLine.setSpecifyBrand(contractProductLine.isSpecifyBrand());
                                    productLine.setCheckPrice(contractProductLine.isCheckPrice());
                                    isContract = true;
                                    break;
                                }
                            }
                            if(!isContract) {
                                productLine.setContract(false);
                                productLine.setSpecifyBrand(productLine.getProduct().isSpecifyBrand());
                                productLine.setCheckPrice(productLine.getProduct().isCheckPrice());
                            }
                        }
                    }
                }
            }
            Element productLines = new Element("productLines");
            if(contractProgressSettleProductLines!=null && !contractProgressSettleProductLines.isEmpty()) {
                for(ContractProgressSettleProductLineVO line:contractProgressSettleProductLines) {
                    productLines.addContent(getProductElementXMl(line));
                }
                return productLines;
            }
            else {
                return productLines;
            }
        }
        return null;
    }

    
}
