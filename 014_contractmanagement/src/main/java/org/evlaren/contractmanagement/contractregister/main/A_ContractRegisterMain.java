package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.opensymphony.xwork.ActionContext;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 自建合同登记
 */
public class A_ContractRegisterMain extends A_ContractSuperMain implements IA_ContractRegisterMain,IAssignMain,IPHdVoucherEditMain{

    public final static String voucherType="Contract";

    public String getEditDetailProperty() {
        return "subjectLine,contractProductLine,contractPaymentItems,inquiryPricePurchasingLine";
    }

    public void execAction(MAction action) throws BfpException {
        // On modify, table titles are registered for each editable detail property listed in
        // getEditDetailProperty. Renaming a property there changes the tableTitle_ keys the page
        // looks up.
        if(action.getCode().equals("modify")){
            String[] properties = StringUtils.split(getEditDetailProperty(), ",");
            if(properties != null){
                for (int i = 0; i < properties.length; i++) {
                    addInitData("tableTitle_"+properties[i], getTableTitleXML(properties[i]));
                }
            }
            setBFPEditTableActions();
            enrollComponentStatus("model.oprValueObject.purchaseProgramme.purchaseApply.name", true, true);
        }else if(action.getCode().equals("viewDetail")){
            //加载合同查看数据
            viewDetail();
        }
        super.execAction(action);
        ContractVO contract = (ContractVO) getValueObject();
        if(!"create".equals(action.getCode()) && contract == null){
            contract = (ContractVO)getCurrentValueObject();
        }else{
            if(!"create".equals(action.getCode())){
            }
        }
    }

    public String getExecActionResult(MAction action) {
        if(action.getCode().equals("filterContractPlan")){
            return "mntInput";
        }else if(action.getCode().equals("showWorkFlow")){
            return "workflow";
        }else if(action.getCode().equals("contractList")){
            return "contractList";
        }else if(action.getCode().equals("showPrint")){
            return "viewPrint";
        }else if("saveContractProductLines".equals(action.getCode())){
            return "mntInput";
        }else if("initialProductTableList".equals(action.getCode())){
            return "initialProductTableList";
        }else if("changeContractType".equals(action.getCode())){
            return "none";
        }else if("changePurchaseProgramme".equals(action.getCode())){
            return "mntInput";
        }else if("unitContractChanged".equals(action.getCode())){
            return "mntInput";
        } else if("getPartBByPurchaseApply".equals(action.getCode())){
            return "none";
        }else if("changeUnProjectContract".equals(action.getCode())){
            return "mntInput";
        }else if("getSubjectName".equals(action.getCode())){
            return "none";
        }else if("subjectAmountAutoShare".equals(action.getCode())){
            return "none";
        }else if("showInformation".equals(action.getCode())){
            return "showInformation";
        }else if("ProductAssign".equals(action.getCode())){
            return "mntDetailInputContractSubjectLine";
        }else if("initialDetail".equals(action.getCode())){
            // The result name is built from the property parameter. For example,
            // property=subjectLine gives mntDetailInitialsubjectLine.
            return new StringBuilder("mntDetailInitial").append(getParameter("property")).toString();
        }else if("viewDetail".equals(action.getCode())){
            return new StringBuilder("mntDetailView").append(getParameter("property")).toString();
        }else if("initContractProductAssign".equals(action.getCode())){
            return "none";
        }else if("refreshContact".equals(action.getCode())){
            return "mntInput";
        }else if(action.getCode().equals("PromptpickerDecideMarkedListPage")){
            return "PromptpickerDecideMarkedListPage";
        }else if(action.getCode().equals("saveDecideMarkedList")){
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
        if(hasInitData("oprValueObject")){
            ContractVO vo = (ContractVO)getValueObject();
            addInitData("subTitle", getSubTitleName((ContractVO) getValueObject()));
            // 代扣个税
            boolean enditIncomeTax =(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
            addInitData("enditIncomeTax", enditIncomeTax);
            //启用抵扣付款
            boolean enableOffsetPay= (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.enableOffsetPay, vo.getCompany(), vo.getProject());
            addInitData("enableOffsetPay", enableOffsetPay);
        }
    }

    public void initData(MAction action) throws BfpException {
        ContractVO contract = (ContractVO)getValueObject();
        // On create, any value object left from earlier is discarded, both locally and on the
        // value stack, so the form starts blank.
        if("create".equals(action.getCode()) && contract != null){
            contract = null;
            getOgnlValueStack().setValue("model.oprValueObject", null);
        }
        // Because && binds before ||, modify always reloads the current value object, and any
        // other non-create action reloads it only when none is present.
        if(!("create".equals(action.getCode())) && contract == null || "modify".equals(action.getCode())){
            contract = (ContractVO)getCurrentValueObject();
        }
        if("create".equals(action.getCode())||contract!=null){
            //设置默认发货方式
            addBFPTableDefaultValue("contractProductLine", "deliveryType", 1);
        }
        if("showInformation".equals(action.getCode())){
            enrollComponentStatus("subjectLine.companySubject_891304221016549503", true, true);
            enrollComponentStatus("subjectLine.projectSubject_891304221017301704", true, true);
            enrollComponentStatus("subjectLine.amount_89130422114012460A", true, true);
            enrollComponentStatus("subjectLine.remark_89130422114161000B", true, true);
            enrollComponentStatus("contractProductLine.deliveryType_891401241411557301", true, true);
            enrollComponentStatus("contractProductLine.specifyBrand_891401241416042802", true, true);
            enrollComponentStatus("contractProductLine.checkPrice_891401241416240303", true, true);
            enrollComponentStatus("contractProductLine.specification_891401241416613405", true, true);
            enrollComponentStatus("contractProductLine.remark_891401241419075907", true, true);
            enrollComponentStatus("contractProductLine.product_AD1211291135008502", true, true);
            enrollComponentStatus("contractProductLine.count_AD1211291136300603", true, true);
            enrollComponentStatus("contractProductLine.unit_AD1211291142068505", true, true);
            enrollComponentStatus("contractProductLine.unitPrice_AD1211291142297006", true, true);
            enrollComponentStatus("contractProductLine.totalPrice_AD1211291143882307", true, true);
        }
        super.initData(action);
    }
    /**
     * 递归修改所有下级业务数据的状态
     * @param valueobject
     */
    private void removeAllDetail(IBfpValueObject valueobject) {
        Map lines = ((IHdVO) valueobject).getAllDetail();
        if(lines != null){
            Iterator it = lines.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry entry = (Map.Entry) it.next();
                Collection line = (Collection) entry.getValue();
                if(line != null){
                    for (Iterator iter = line.iterator(); iter.hasNext();) {
                        IDetailValueObject valueObject1 =(IDetailValueObject)iter.next();
                        if(valueObject1.getOprStatus() == 1){
                            iter.remove();
                        }else{
                            deleteOprStatus(valueObject1);
                        }
                    }
                }
            }
        }
    }
    /**
     * Marks this object as deleted (status 3) and recurses through every child collection, so a
     * whole subtree is deleted together.
     */
    private void deleteOprStatus(IDetailValueObject valueObject){
        valueObject.setOprStatus((short) 3);
        Map lines = valueObject.getLines();
        if(lines != null && !lines.isEmpty()){
            for (Iterator it = lines.keySet().iterator(); it.hasNext();) {
                String linePropertyCode = (String)it.next();
                Collection detail = valueObject.getLine(linePropertyCode);
                if(detail != null && !detail.isEmpty()){
                    for (Iterator iter = detail.iterator(); iter.hasNext();) {
                        IDetailValueObject detailVO = (IDetailValueObject)iter.next();
                        deleteOprStatus(detailVO);
                    }
                }
            }
        }
    }

    /**
     * Returns the last leaf whose oid matches. It returns null for a null or empty list, for a
     * null or empty oid, or when nothing matches.
     */
    public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products, String oid){
        ProductStructLineVO vo = null;
        if(list_products == null || list_products.isEmpty() || oid == null || "".equals(oid)){
            return vo;
        }
        for (ProductStructLineVO pslvo : list_products) {
            if(pslvo.isLeaf()){
                if(pslvo.getOid().equals(oid)){
                    vo = pslvo;
                }
            }
        }
        return vo;
    }

    @SuppressWarnings("unchecked")
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
        SubjectLineVO linevo = (SubjectLineVO)detailValueObject;
        BigDecimal amount = BigDecimal.ZERO;
        if(linevo != null){
            // Clears existing assignment lines before rebuilding them from the request. Lines with
            // status 1 that were never saved are dropped outright, and the rest are marked 3 so
            // the save deletes them. Without this step the new rows would be added on top of the
            // old ones.
            removeAllDetail(linevo);
            List<ProductStructLineVO> list_products = (List<ProductStructLineVO>)getBfpActivityContext().get("list_ProductStructLineVO");
            String datas = (String)getParameter("datas");
            if(datas != null && !"".equals(datas)){
                // The datas parameter holds rows separated by "@", each row being comma-separated
                // fields: structure oid, unit, sum, money and an optional remark. A row with fewer
                // than four fields throws ArrayIndexOutOfBoundsException, and a non-numeric field
                // makes new BigDecimal throw NumberFormatException. For example,
                // "a1,2,3,6@b2,1,1,4,note" adds two lines and sets the line amount to 10.
                String[] row_datas = datas.split("@");
                if(row_datas != null && row_datas.length > 0){
                    for (int i = 0; i < row_datas.length; i++) {
                        String[] data_prodcut =row_datas[i].split(",");
                        String oid = data_prodcut[0]==null?"":data_prodcut[0]; //产品结构oid
                        BigDecimal unit = data_prodcut[1]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[1]);
                        BigDecimal sum = data_prodcut[2]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[2]);
                        BigDecimal money = data_prodcut[3]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[3]);
                        // The subject line amount is always the sum of the money column, so it is
                        // recomputed from the posted rows rather than kept from any earlier value.
                        // When datas is empty the amount becomes zero.
                        amount = amount.add(money); //总金额
                        String remark = "";//备注
                        if(data_prodcut.length>4){
                            remark = data_prodcut[4]==null?"":data_prodcut[4].toString();
                        }else{
                            remark = "";
                        }
                        ContractProductAssignLineVO caspalvo = (ContractProductAssignLineVO)createNewDetailValueObject(
                                getDetailMClass("subjectLine.contractProductAssignLine"));
                        // The product is resolved only among leaf structure nodes. An oid that
                        // matches nothing, or matches a non-leaf node, leaves the product null.
                        caspalvo.setProduct(getProductStructLine(list_products, oid));
                        caspalvo.setUnit(unit);
                        caspalvo.setSum(sum);
                        caspalvo.setMoney(money);
                        caspalvo.setRemark(remark);
                        caspalvo.setParent(linevo);
                        caspalvo.setOprStatus((short) 1);
                        // Every rebuilt line receives a fresh generated oid, so assignment lines
                        // are never reused between saves.
                        caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                        linevo.addLine("contractProductAssignLine", caspalvo);
                    }
                }

            }
            linevo.setAmount(amount);
        }
        super.saveDetail(linevo);
    }

    /**
     *生成器生成唯一编码
     *@throws BfpException
     */
    public void createLineOid() throws BfpException {
        setUiEvent(true);
        String  result = (String)InvokeCtrlService("getAutoGenerateId", null);
        addInitData("returnValue", result);
    }


    public void setCASVOValueObject() throws BfpException {
        setUiEvent(true);
        parseModeal();
        enrollOprValueObject(getValueObject());
    }
    /**
     * 刷新自建合同登记界面子表列表
     * @throws BfpException
     */
    public void refreshContact() throws BfpException {
        ContractVO contract = (ContractVO)getValueObject();
        addInitData("oprValueObject",contract);
        enrollOprValueObject(getValueObject());
        initEditUI();
        addInitData("from",getParameter("from"));
    }
    /**
     * 列表中设置自定义列表按钮
     */
    protected void setBFPEditTableActions() throws BfpException{
        super.setBFPEditTableActions();
        // In showInformation mode, the subject line table gets only a view button, and the product
        // and payment tables lose all their row actions.
        if("showInformation".equals(getAction().getCode())){
            Map actions = (Map)((Map)getModel()).get("editTableActions");
            List actionList = new ArrayList();
            MActivityAction mActivityAction1 = new MActivityAction();
            mActivityAction1.setHide(false);
            MAction action = new MAction();
            action.setCode("SubjectLine_view");
            action.setName("查看");
            action.setPicture("white/btn/view.bmp");
            action.setShowPicOnly(true);
            mActivityAction1.setMAction(action);
            mActivityAction1.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
            mActivityAction1.setPermission(true);
            actionList.add(mActivityAction1);
            actions.put("subjectLine",actionList);
            actions.remove("contractProductLine");
            actions.remove("contractPaymentItems");
            addInitData("editTableActions",actions);
        }
    }

    /**
     * Clears lastProject in the activity context so that a new contract does not carry over
     * project state from an earlier one. The current staff member becomes gestor, and that staff
     * member's department (or null when there is no staff) fills both department fields.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        getBfpActivityContext().put("lastProject", null);
        ContractVO newVO = (ContractVO)super.createNewValueObject();
        //新建时默认为当前人员
        newVO.setGestor(getUser().getStaff());
        newVO.setDepartment(getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
        newVO.setDutyDepartment(getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
        newVO.setOriginalEffectiveAmount(BigDecimal.ZERO);
        newVO.setMarginRatio(BigDecimal.ZERO);
        newVO.setMarginMoney(BigDecimal.ZERO);
        newVO.setUnContPlanAmount(BigDecimal.ZERO);
        newVO.setGestDate(new java.sql.Date(System.currentTimeMillis()));
        boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(newVO.getCompany(),(ProjectVO)newVO.getProject());
        // This expression reduces to enableUnitpriceCost itself, so the project check has no
        // effect on the result.
        enableUnitpriceCost = enableUnitpriceCost&&(enableUnitpriceCost||(newVO.getProject()!=null));
        if(!enableUnitpriceCost){
            int num = (Integer)ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.defaultIncomeTaxRate, newVO.getCompany(), newVO.getProject());
            // The configured default income tax rate is matched against TaxsVO.incomeRates as a
            // string literal. Only the first match is used, and when there is no match the taxes
            // stay unset.
            String hql = new StringBuilder(" from TaxsVO taxs where taxs.incomeRates='").append(num).append("'").toString();
            List paramList1 = new ArrayList();
            ServiceParam param1 = new ServiceParam(hql,String.class);
            paramList1.add(param1);
            List<TaxsVO> taxs = (List<TaxsVO>)InvokeCtrlService("findByHql", paramList1);
            if(taxs!=null&&taxs.size()!=0) {
                TaxsVO tax = taxs.get(0);
                newVO.setTaxs(tax);
                newVO.setDefaultIncomeTaxRate(tax.getIncomeRates().intValue());
            }
        }
        newVO.setPartA(queryFirstParter(newVO.getProjectVO()==null?"":newVO.getProjectVO().getOid()));
        // When withholding of income tax is enabled, the configured default rate replaces any rate
        // taken from the matched tax record above.
        boolean enditIncomeTax =(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, newVO.getCompany(), newVO.getProject());
        if(enditIncomeTax){
            int rate= (Integer) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.defaultIncomeTaxRate, newVO.getCompany(), newVO.getProject());
            newVO.setDefaultIncomeTaxRate(rate);
        }
        // When voucher IDs are generated automatically, the voucherID field is registered with
        // different component flags than when the user has to enter it.
        if(isAutoGenVoucherID()){
            // 需要自动生成ID
            enrollComponentStatus("model.oprValueObject.voucherID", true, true);
        }else{
            enrollComponentStatus("model.oprValueObject.voucherID", false, true);
        }
        return newVO;
    }

    public void ProductAssign() throws BfpException {
        ContractVO vo = (ContractVO)getValueObject();
        SubjectLineVO linevo = (SubjectLineVO)getCurrentDetailValueObject();
        if(linevo == null){
            linevo = new SubjectLineVO();
        }
        // A new contract (status 1) forces its subject line to status 1. On a modified contract
        // (status 2), a line that is not new is marked 2, while a line that is already new stays
        // new.
        if(vo.getOprStatus() == 1){
            linevo.setOprStatus((short) 1);
        }else if(vo.getOprStatus() == 2 && linevo.getOprStatus() != 1){
            linevo.setOprStatus((short) 2);
        }
        // Subject code, name and apportion type come from the company subject when the contract
        // has no project, and from the project subject otherwise. If the relevant subject is null,
        // these fields are left unchanged.
        if(vo.getProject() == null){
            if(linevo.getCompanySubject() != null){
                linevo.setSubjectCode(linevo.getCompanySubject().getCode());
                linevo.setSubjectName(linevo.getCompanySubject().getName());
                linevo.setAssignType(linevo.getCompanySubject().getApportionType());
            }
        }else{
            if(linevo.getProjectSubject() != null){
                linevo.setSubjectCode(linevo.getProjectSubject().getCode());
                linevo.setSubjectName(linevo.getProjectSubject().getName());
                linevo.setAssignType(linevo.getProjectSubject().getApportionType());
            }
        }
        // Null numeric fields default to zero, so the detail form and later arithmetic never see
        // null.
        linevo.setUnit(linevo.getUnit() == null?BigDecimal.ZERO:linevo.getUnit());
        linevo.setSum(linevo.getSum() == null?BigDecimal.ZERO:linevo.getSum());
        linevo.setAmount(linevo.getAmount() == null?BigDecimal.ZERO:linevo.getAmount());
        linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null?BigDecimal.ZERO:linevo.getUnAssianMoney());
        enrollOprDetailValueObject(linevo);
        addInitData("oprDetailValueObject", linevo);
        MUI mui = (MUI)getCurrentEditMUI(getDetailMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        setConstantData(getDetailMClass());
        setPropertyMap(getDetailMClass(), ("oprDetailValueObject"));
        initialData();
    }

    public void initialDetail() throws BfpException{
        super.initialDetail();
        String propertyStr = (getParameter("property")==null?"":getParameter("property").toString());
        if(StringUtils.isNotEmpty(propertyStr) && "subjectLine".equals(propertyStr)){
            Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
            if(dataList != null){
                List detailTableData = new ArrayList(dataList);
                for(Iterator it = detailTableData.iterator();it.hasNext();){
                    DetailValueObject line = (DetailValueObject)it.next();
                    // Lines marked deleted (status 3) are removed from a copy of the table data
                    // before display, so the source collection on the value stack is left
                    // unchanged.
                    if(line != null && line.getOprStatus() == 3)
                        it.remove();
                }
                CollectionUtils.sort3(detailTableData, new String[]{"costproject","subjectName"}, false);
                addInitData("detailTableData",detailTableData);
            }
        }
    }


    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        parseModeal();
        ContractVO vo = (ContractVO) bfpValueObject;
        Collection<ContractPaymentItemsVO> coll = vo.getContractPaymentItems();
        if(coll != null){
            // Payment items that are being deleted (status 3) are exempt from the money-name
            // requirement.
            for(ContractPaymentItemsVO item:coll){
                if(item.getMoneyName() == null && item.getOprStatus() != 3)
                    throw new BfpException("付款条款的款项名称不能为空，请核实！");
            }
        }
        boolean contractValidateNotNull = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                ContractSettingsUtil.ContractSettingEnum.contractValidateNotNull, vo.getCompany(), vo.getProject());
        //启用生效日期必填时，生效日期不能为空
        if(contractValidateNotNull && vo.getValidDate() == null){
            throw new BfpException("生效日期不能为空，请核实！");
        }
        // Contract status is checked for both status 2 and status 1 before the project and costing
        // rules are applied.
        checkContractStatus(vo, (short) 2, true);
        checkContractStatus(vo, (short) 1, true);
        if(vo.getProject() == null && !vo.isUnProjectContract()){
            throw new BfpException("项目不能为空，请核实！");
        }
        boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());
        boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO)vo.getProject());
        // When unit-price costing and subject enforcement are both on, at least one cost
        // collection line must have a status other than 3. A list made up only of deleted lines
        // counts as empty.
        if(enableUnitpriceCost&&enableSubjectNot){
            if(vo.getSubjectLine() == null||vo.getSubjectLine().isEmpty()){
                throw new BfpException("成本归集不能为空，请核实！");
            }else{
                boolean flag = true;
                for (Iterator it = vo.getSubjectLines().iterator();it.hasNext();) {
                    SubjectLineVO su = (SubjectLineVO)it.next();
                    if(su.getOprStatus() != 3){
                        flag = false;
                        break;
                    }
                }
                if(flag)
                    throw new BfpException("成本归集不能为空，请核实！");
            }
        }
        if(vo.getProject() != null && enableSubjectNot && vo.getSubjectLine() == null){
            throw new BfpException("项目科目不能为空，该合同必须进行成本核算，请核实！");
        }
        //判断合同金额是否小于0
        if(vo.getOriginalEffectiveAmount() != null && vo.getOriginalEffectiveAmount().compareTo(BigDecimal.ZERO)<0){
            throw new BfpException("签约金额不能低于0，请核实 ！");
        }

        // The model is parsed again before the repeat checks, so they run against the latest
        // posted data.
        parseModeal();
        //校验合同成本归集行科目中是否重复
        checkSubjectRepeat(vo);
        //合同产品行校验
        checkProductRepeat(vo);
        //校验合同计划是否重复
        checkContrctPlanRepeat(vo);
        //校验项目参数是否重复
        checkProjectParamRepeat(vo);
        //校验税率
        checkContractTaxs(vo);
        return super.save(bfpValueObject);
    }

}
