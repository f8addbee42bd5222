package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import net.sf.json.JSONObject;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class A_ContractScheduleSettlementMain extends ContractBaseMain
                                              implements
                                                  IA_ContractScheduleSettlementMain,
                                                  IPHdVoucherEditMain,
                                                  IAssignMain {

    /**
     * Builds the XML for product lines. Contract product lines, supplies and settlement lines each
     * give one productLine element; a contract or settlement gives a productLines wrapper of its
     * lines; any other type gives null.
     */
    private Element getProductElementXMl(IBfpValueObject valueObject)
            throws BfpException {
        if (valueObject instanceof ContractProductLineVO) {
            Element productLine = new Element("productLine");
            ContractProductLineVO contractProductLine = (ContractProductLineVO) valueObject;
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(true)));
            productLine.addContent(contract);

            Element product = new Element("product");
            product.setAttribute("code", contractProductLine.getProduct()
                    .getCode());
            product.setAttribute("name", contractProductLine.getProduct()
                    .getName());
            product.addContent(new Text(contractProductLine.getProduct()
                    .getOid()));
            productLine.addContent(product);

            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String
                    .valueOf(contractProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(
                    contractProductLine.getSpecification()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");
            // The line's own unit wins; otherwise the product's measure unit is used, and with
            // neither the unit attributes are written as empty strings.
            MeasureUnitVO unit = (contractProductLine.getUnit() == null ? (contractProductLine
                    .getProduct() == null ? null : contractProductLine
                    .getProduct().getMeasureUnits())
                    : contractProductLine.getUnit());
            measureUnits.setAttribute("code", unit == null ? "" : unit.getCode());
            measureUnits.setAttribute("name", unit == null ? "" : unit.getName());
            measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit == null ? "" : unit.getOid())));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String
                    .valueOf(contractProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            unitPrice.addContent(new Text(String
                    .valueOf(contractProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);

            Element count = new Element("count");
            // Count is the default count for the product under the owning contract, and the total
            // is unit price times that count, e.g. 12.50 × 4 = 50.00.
            BigDecimal detaultCount = getDefaultCount(contractProductLine
                    .getParent(), contractProductLine.getProduct());
            count.addContent(new Text(String.valueOf(detaultCount)));
            productLine.addContent(count);

            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String
                    .valueOf(contractProductLine.getUnitPrice().multiply(
                            detaultCount))));
            productLine.addContent(totalPrice);

            return productLine;

        } else if (valueObject instanceof SupplyVO) {
            Element productLine = new Element("productLine");
            SupplyVO supply = (SupplyVO) valueObject;

            // 合同中有同一产品且交付类型为2时，按该合同产品行生成
            IBfpValueObject currentObject = supply;
            boolean contract_value = false;
            ContractSettlementVVO settlement = (ContractSettlementVVO) getValueObject();
            if (settlement.getContract() != null) {
                Collection<ContractProductLineVO> contractProductLines = settlement
                        .getContract().getContractProductLine();
                if (contractProductLines != null
                        && !contractProductLines.isEmpty()) {
                    for (ContractProductLineVO lineVO : contractProductLines) {
                        if (lineVO.getProduct().getOid().equals(
                                supply.getOid())
                                && (lineVO.getDeliveryType() == 2)) {
                            currentObject = lineVO;
                            contract_value = true;
                            break;
                        }
                    }
                }
            }
            if (contract_value) {
                // Recursion here ends after one step, since the contract-line branch never calls
                // back into the supply branch.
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
            specifyBrand.addContent(new Text(String
                    .valueOf(supply.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(supply.getSpecification()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");
            measureUnits.setAttribute("code", supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getCode());
            measureUnits.setAttribute("name", supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getName());
            measureUnits.setAttribute("scale", String.valueOf(supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getScale()));
            measureUnits.addContent(new Text(String.valueOf(supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getOid())));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice
                    .addContent(new Text(String.valueOf(supply.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            // A supply with no price is treated as zero, so the total also becomes zero.
            BigDecimal supplyPrice = (supply.getPrice() == null ? BigDecimal.ZERO
                    : supply.getPrice());
            unitPrice.addContent(new Text(String.valueOf(supplyPrice)));
            productLine.addContent(unitPrice);

            Element count = new Element("count");
            BigDecimal defaultCount = getDefaultCount(settlement.getContract(),
                    supply);
            count.addContent(new Text(String.valueOf(defaultCount)));
            productLine.addContent(count);

            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String.valueOf(supplyPrice
                    .multiply(defaultCount))));
            productLine.addContent(totalPrice);
            return productLine;
        } else if (valueObject instanceof ContractSettlementProductLineVO) {
            Element productLine = new Element("productLine");
            ContractSettlementProductLineVO settlementProductLine = (ContractSettlementProductLineVO) valueObject;
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(settlementProductLine
                    .isContract())));
            productLine.addContent(contract);

            Element product = new Element("product");
            product
                    .setAttribute("code",
                                  settlementProductLine.getProduct() == null ? ""
                                          : settlementProductLine.getProduct()
                                                  .getCode());
            product
                    .setAttribute("name",
                                  settlementProductLine.getProduct() == null ? ""
                                          : settlementProductLine.getProduct()
                                                  .getName());
            product
                    .addContent(new Text(
                            settlementProductLine.getProduct() == null ? ""
                                    : settlementProductLine.getProduct()
                                            .getOid()));
            productLine.addContent(product);

            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String
                    .valueOf(settlementProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(settlementProductLine
                    .getSpecification()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");
            MeasureUnitVO unit = (settlementProductLine.getUnit() == null ? (settlementProductLine
                    .getProduct() == null ? null
                    : settlementProductLine.getProduct().getMeasureUnits())
                    : settlementProductLine.getUnit());
            measureUnits.setAttribute("code", unit != null && unit.getCode() != null ? unit.getCode() : "");
            measureUnits.setAttribute("name", unit != null && unit.getName() != null ? unit.getName() : "");
            measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit != null && unit.getOid() != null ? unit.getOid() : "")));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String
                    .valueOf(settlementProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            // Missing price, count or total are written as the text "0.00" rather than being
            // derived from the other fields.
            unitPrice.addContent(new Text(String
                    .valueOf(settlementProductLine.getUnitPrice() == null ? "0.00"
                            : settlementProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);

            Element count = new Element("count");
            count.addContent(new Text(String
                    .valueOf(settlementProductLine.getCount() == null ? "0.00"
                            : settlementProductLine.getCount())));
            productLine.addContent(count);

            Element totalPrice = new Element("totalPrice");
            totalPrice
                    .addContent(new Text(settlementProductLine.getTotalPrice() == null ? "0.00":settlementProductLine
                                    .getTotalPrice().toString())
                            );
            productLine.addContent(totalPrice);
            return productLine;
        } else if (valueObject instanceof ContractVO) {
            ContractVO contract = (ContractVO) valueObject;
            Collection<ContractProductLineVO> contractProductLines = contract
                    .getContractProductLine();
            Element productLines = new Element("productLines");
            if (contractProductLines != null && !contractProductLines.isEmpty()) {
                for (ContractProductLineVO line : contractProductLines) {
                    productLines.addContent(getProductElementXMl(line));
                }
            }
            return productLines;
        } else if (valueObject instanceof ContractSettlementVVO) {
            ContractSettlementVVO settlement = (ContractSettlementVVO) valueObject;
            Collection<ContractSettlementProductLineVO> contractSettlementProductLines = settlement
                    .getContractSettlementProductLine();

            // Before rendering, each settlement line's contract, specify-brand and check-price
            // flags are refreshed: taken from the matching contract product line when the product
            // appears in the contract, otherwise from the product itself. This only runs when both
            // collections are non-empty, so otherwise the stored flags are rendered unchanged.
            if (settlement.getContract() != null) {
                Collection<ContractProductLineVO> contractProductLines = settlement
                        .getContract().getContractProductLine();

                if (contractSettlementProductLines != null
                        && !contractSettlementProductLines.isEmpty()
                        && contractProductLines != null
                        && !contractProductLines.isEmpty()) {
                    for (ContractSettlementProductLineVO productLine : contractSettlementProductLines) {
                        // Lines without a product are skipped and keep their existing flags.
                        if (productLine.getProduct() != null) {
                            boolean isContract = false;
                            for (ContractProductLineVO contractProductLine : contractProductLines) {
                                if (productLine.getProduct().getOid().equals(
                                        contractProductLine.getProduct()
                                                .getOid())) {
                                    productLine.setContract(true);
                                    productLine
                                            .setSpecifyBrand(contractProductLine
                                                    .isSpecifyBrand());
                                    productLine
                                            .setCheckPrice(contractProductLine
                                                    .isCheckPrice());
                                    isContract = true;
                                    break;
                                }
                            }
                            if (!isContract) {
                                productLine.setContract(false);
                                productLine.setSpecifyBrand(productLine
                                        .getProduct().isSpecifyBrand());
                                productLine.setCheckPrice(productLine
                                    .getProduct().isCheckPrice());
                            }
                        }
                    }
                }
            }
            // Settlement lines are rendered in collection order, one productLine element each.
            Element productLines = new Element("productLines");
            if (contractSettlementProductLines != null
                    && !contractSettlementProductLines.isEmpty()) {
                for (ContractSettlementProductLineVO line : contractSettlementProductLines) {
                    productLines.addContent(getProductElementXMl(line));
                }
            }
            return productLines;
        }
        return null;
    }

    /**
     * Returns the product lines as a tab-indented UTF-8 XML string. A result that is already a
     * productLines element is used as the root so it is not nested twice; a null result yields an
     * empty productLines element.
     */
    private Object getProductLinesXMl(IBfpValueObject valueObject)
            throws BfpException {
        Element productLines = new Element("productLines");
        Element temp = getProductElementXMl(valueObject);
        if (temp != null) {
            if ("productLines".equals(temp.getName())) {
                productLines = temp;
            } else {
                productLines.addContent(temp);
            }
        }
        Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("\t");
        XMLOutputter XMLOut = new XMLOutputter(format);
        return XMLOut.outputString(productLines);
    }

    public void saveContractSettlementProductLines() throws BfpException {
        parseModeal();
        String oidsString = getParameter("oids");
        // With no oids selected nothing is saved and the edit UI is not re-initialised.
        if (StringUtils.isEmpty(oidsString)) {
            return;
        }
        ContractVO contract = ((ContractSettlementVVO) getValueObject())
                .getContract();
        if (contract != null) {
            Collection c = contract.getContractProductLine();
            if (c != null && c.size() > 0) {
                Iterator it = c.iterator();
                int i = 0;
                while (it.hasNext()) {
                    ContractProductLineVO cpl = (ContractProductLineVO) it
                            .next();
                    // The oids parameter is a comma-separated list of contract product line oids;
                    // each contract line yields at most one settlement line because of the break
                    // after the first match.
                    String[] oids = oidsString.split(",");
                    for (String oid : oids) {
                        if (oid.equals(cpl.getOid())) {
                            // Unit price takes the contract line's fact price, not its unit price,
                            // and the total is copied as-is rather than recomputed.
                            ContractSettlementProductLineVO pl = (ContractSettlementProductLineVO) createNewDetailValueObject();
                            pl.setUnitPrice(cpl.getFactPrice());
                            pl.setTotalPrice(cpl.getTotalPrice());
                            // 不足18位的oid用序号补齐
                            if(pl.getOid()!=null && pl.getOid().length() < 18){
                                while(pl.getOid().length() < 18){
                                    pl.setOid(pl.getOid() + i);
                                }
                                i++;
                            }

                            saveDetail(pl);
                            
                            break;
                        }
                    }
                }
            }
        }
        initEditUI();
    }

    @Override
    public void parsePromptData() throws BfpException {
        setUiEvent(true);
        String oid = getParameter("oid");
        String property = getParameter("comProperty");
        // For the product field the chosen prompt row may be a contract product line or a plain
        // supply. Contract rows carry the default count and isContract=true so the grid can tell
        // them apart.
        if ("product".equals(property)) {
            SupplyVO product = null;
            Object promptVO = getBfpMainContext().getContext(
                        getLoginNo() + "prompt").get("queryList",
                                oid);

            if (promptVO instanceof ContractProductLineVO) {
                ContractProductLineVO vo = (ContractProductLineVO) promptVO;
                product = vo.getProduct();
                JSONObject params = getJqGridUtils().getJqGridEditModel(
                                "ContractProductLine", "");
                JSONObject rowdata = getJqGridUtils().getJqGridRowData(params,
                                vo);
                BigDecimal count = getDefaultCount(vo.getParent(), vo.getProduct());
                rowdata.put("count", count);
                rowdata.put("isContract", true);
                addInitData("returnValue", rowdata);
            } else if (promptVO instanceof SupplyVO) {
                product = (SupplyVO) promptVO;
                JSONObject params = getJqGridUtils().getJqGridEditModel(
                                "Supply", "");
                JSONObject rowdata = getJqGridUtils().getJqGridRowData(params,
                        product);
                addInitData("returnValue", rowdata);
            } 

            // Both the product and its measure unit are registered so the unit field follows the
            // chosen product.
            if (product != null) {
                enrollPromptData(property, product);
                enrollPromptData("unit", product.getMeasureUnits());
            }

        } else {
            super.parsePromptData();
        }
    }

    /**
     * Rejects a voucher where two live lines share the same product and specification. Deleted
     * lines (status 3) and lines without a product are ignored. Each product is reported once, and
     * all messages are thrown together.
     */
    private void checkProductRepeat(PVoucherWithAttachmentVO vo)throws BfpException{
        Collection<ContractSettlementProductLineVO> productLines = vo
                .getLine("contractSettlementProductLine");
        if (productLines == null || productLines.isEmpty()) {
            return;
        }
        
        int i = 0;
        Set<String> repeats = new HashSet<String>();
        List<BfpException> exceptions = new ArrayList<BfpException>();
        for (ContractSettlementProductLineVO productLine : productLines) {
            if (productLine.getOprStatus() == 3
                    || productLine.getProduct() == null) {
                continue;
            }
            // The inner pass also counts the line itself, so a count of two or more means at least
            // one other duplicate.
            i=0;
            for(ContractSettlementProductLineVO productLine2 : productLines){
                if (productLine2.getOprStatus() == 3
                        || productLine2.getProduct() == null) {
                    continue;
                }
                if(productLine2.getProduct().getOid().equals(productLine.getProduct().getOid())
                        && productLine2.getSpecification().equals(productLine.getSpecification())){
                    i++;
                }
            }
            if(i >= 2 && (!repeats.contains(productLine.getProduct().getOid()))){
                repeats.add(productLine.getProduct().getOid());
                exceptions.add(new BfpException("产品【"+productLine.getProduct().getCode()+":"+productLine.getProduct().getName()+"】的规格型号重复"));
            }

        }
        if (exceptions.size() != 0) {
            throw getBfpException(exceptions);
        }       
    }
    
    /** 
     * 检测是否超合同总额
     */
    public void checkAlterationAmount() throws BfpException  {
       
        // Replies "true" when the amount is within the contract total, otherwise a confirmation
        // message with the excess; when exceeding is not allowed it throws instead.
        setUiEvent(true);
        String rs = "true";
        
        String oid = getParameter("oid");
        // A non-empty oid means a deletion check on the current settlement; otherwise the check
        // runs on save of an edited settlement (oprStatus 2).
        if(oid != null && !oid.equals("")){
            //删除时
            ContractSettlementVVO settlement = (ContractSettlementVVO) getCurrentValueObject();
            boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, settlement.getCompany(), settlement.getProject());
            if(settlement.getStatus() == 3){
                ContractVO contract =  settlement.getContract();
                if(contract != null){
                    BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
                    BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
                    BigDecimal marginMoney = getContractAmount(contract,(short) 4);
                    // Remaining balance is the effective-plus-alteration amount minus applied
                    // payments minus margin, e.g. 1000 − 600 − 50 = 350. The check only applies
                    // once some payment has been applied.
                    BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
                    if(applySumAmount.compareTo(BigDecimal.ZERO) > 0 && settlement.getSettlementadjustMoney().compareTo(unMarginBalance)> 0){
                        if(!allowExceed ){
                            throw new BfpException("删除失败，付款申请不允许超合同总额！");  
                        }else{
                            // The excess shown is the settlement adjustment minus the remaining
                            // balance, fixed at two decimals.
                            rs= "付款申请超出合同总额<font color=\\'red\\'>"+settlement.getSettlementadjustMoney().subtract(unMarginBalance).setScale(2)+"</font>，是否继续？"; 
                        }
                    }
                }
            }
        }else{
            //保存时
            ContractSettlementVVO settlement = (ContractSettlementVVO) getValueObject();
            if(settlement != null && settlement.getOprStatus() == 2){
                boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, settlement.getCompany(), settlement.getProject());
                ContractVO contract =  settlement.getContract();
                if(contract != null){
                    BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
                    BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
                    BigDecimal marginMoney = getContractAmount(contract,(short) 4);
                    BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
                    // Outside a workflow process the check uses the change against the saved
                    // version: old adjustment minus new, taken from the oldVO stored in the
                    // activity context.
                    if(!getMActivity().isInProcess()){
                        ContractSettlementVVO oldVO = (ContractSettlementVVO) getBfpActivityContext().get("oldVO");
                        BigDecimal balance = oldVO.getSettlementadjustMoney().subtract(settlement.getSettlementadjustMoney());
                        if(applySumAmount.compareTo(BigDecimal.ZERO) > 0 && balance.compareTo(unMarginBalance)>0){
                            if(!allowExceed){
                                throw new BfpException("保存失败，付款申请不允许超合同总额！");  
                            }else{
                                rs= "付款申请超出合同总额<font color=\\'red\\'>"+balance.subtract(unMarginBalance).setScale(2)+"</font>，是否继续？"; 
                            }
                        }
                    }
                }
            }
        }
        
        addInitData("returnValue", rs);
    }
    
    /**
     * Loads a value object through the controller service, passing the class code and oid as two
     * String parameters in that order.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
            throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam();
        param.setParam(mClassCode);
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        BfpValueObject result = (BfpValueObject) InvokeCtrlService(
                "findByPrimaryKey", paramList);
        return result;
    }

    /**
     * 将合同相关的台账费用记录放入请求属性charges
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    private void getAllContractCharge(ContractVO contract) throws BfpException {
        // A null list leaves the request attribute unset; an empty list sets it to null.
        List charges =  getAllContractChargeList(contract);
        if(charges == null){
            return;
        }
        if (charges != null && charges.size() > 0) {
            getRequest().setAttribute("charges", charges);
        } else {
            getRequest().setAttribute("charges", null);
        }
    }
}
