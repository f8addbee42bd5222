/*
 * Drives the register page for a self-built contract: each action reads the ContractVO from
 * getValueObject, changes it or its detail collections (subject lines with nested
 * product-assignment lines, product lines, payment items, inquiry-price lines) and hands it back
 * through enrollOprValueObject and addInitData. Ajax-style methods call setUiEvent(true) and
 * either set a "returnValue" or write text straight to the response. save runs a chain of checks
 * before super.save. The activity context carries state between requests:
 * initContractProductAssign caches list_ProductStructLineVO for saveDetail, and
 * SelectDecideMarkedListPage caches the lists that saveDecideMarkedList reads. Detail lines use
 * oprStatus 1 for new and 3 for deleted.
 */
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
import bsh.EvalError;
import com.opensymphony.util.BeanUtils;
import net.sf.json.JSONObject;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import cn.hutool.core.collection.CollectionUtil;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.util.HashMap;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import com.fennorex.ris.core.vo.IPDataVO;
import java.io.IOException;
import java.util.HashSet;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.contractmanagement.contractregister.vo.InquiryPricePurchasingLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseApplyVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.InquiryPurchasingLineVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchaseSubjectLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import java.util.Set;
import net.sf.json.JSONArray;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookProductShareLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.workflow.vo.WfAuditVO;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Comparator;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.vo.ISimpleTreeVO;
import com.opensymphony.webwork.ServletActionContext;
import java.util.LinkedHashMap;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedContractPlanLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderDepartmentListVO;
import org.evlaren.common.util.DateUtils;

/**
 * 自建合同登记
 */
public class A_ContractRegisterMain extends A_ContractSuperMain implements IA_ContractRegisterMain,IAssignMain,IPHdVoucherEditMain{

    /**
     * Voucher type code for contracts. The methods in this class write the literal "Contract"
     * themselves for session keys, bill titles and the import map, so changing this constant alone
     * changes none of those lookups.
     */
    public final static String voucherType="Contract";

    /**
     * The detail collections that can be edited, as one comma-separated string. execAction splits
     * it on commas and registers a title XML under "tableTitle_" plus each code, for example
     * "tableTitle_subjectLine", so a code added here gets its own registered table title whenever
     * a contract is modified.
     */
    public String getEditDetailProperty() {
        return "subjectLine,contractProductLine,contractPaymentItems,inquiryPricePurchasingLine";
    }

    /**
     * Does the action-specific setup before handing over to super.execAction. For "modify" it
     * registers a table title per editable detail, the row actions from setBFPEditTableActions and
     * a component status for the purchase-apply name. For "viewDetail" it first loads the subject
     * line that the detail page shows; viewDetail returns at once when the request carries no oid.
     */
    public void execAction(MAction action) throws BfpException {
        if(action.getCode().equals("modify")){
            String[] properties = StringUtils.split(getEditDetailProperty(), ",");
            // A null result from the split registers no table titles and the method still goes on
            // to set the table actions.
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
        ContractVO contract = getValueObject();
        if(!"create".equals(action.getCode()) && contract == null){
            contract = (ContractVO)getCurrentValueObject();
        }else{
            if(!"create".equals(action.getCode())){
            }
        }
    }

    /**
     * Maps an action code to the result name that picks the page or response. Codes not listed
     * fall through to the superclass. Several codes that rebuild the edit form share "mntInput",
     * so one page serves all of them.
     */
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
            // The "none" results belong to actions that write their answer straight to the HTTP
            // response themselves: changeContractType, getPartBByPurchaseApply, getSubjectName,
            // subjectAmountAutoShare and initContractProductAssign.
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
            // The result name is built from the "property" request parameter, e.g.
            // property=subjectLine gives "mntDetailInitialsubjectLine". When the parameter is
            // missing, StringBuilder appends the text "null", giving "mntDetailInitialnull".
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

    /**
     * After the superclass has run, and only when it left an "oprValueObject" in the init data,
     * adds the page subtitle and two flags read from the contract settings for the contract's
     * company and project.
     */
    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
        if(hasInitData("oprValueObject")){
            ContractVO vo = getValueObject();
            // getSubTitleName is called for its side effects too: it adds the unit-contract,
            // unit-price, plan, inquiry and subject flags to the init data while it builds the tab
            // title list.
            addInitData("subTitle", getSubTitleName(getValueObject()));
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

    /**
     * Chooses the contract the page starts from before the superclass initialises. "create"
     * discards any contract already in the model and clears model.oprValueObject so the new form
     * starts empty. "showInformation" registers a component status for each listed subject-line
     * and product-line column.
     */
    public void initData(MAction action) throws BfpException {
        ContractVO contract = getValueObject();
        if("create".equals(action.getCode()) && contract != null){
            contract = null;
            getOgnlValueStack().setValue("model.oprValueObject", null);
        }
        // && binds tighter than ||, so this reads (not create and no contract) or "modify".
        // "modify" therefore always reloads the current value object, even when the model already
        // holds a contract.
        if(!("create".equals(action.getCode())) && contract == null || "modify".equals(action.getCode())){
            contract = (ContractVO)getCurrentValueObject();
        }
        // On "create" the local contract was set to null above, so it is the first clause that
        // makes new forms get delivery type 1 as the product-line default.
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
        // Clears every detail collection of the given object. Lines with oprStatus 1 are removed
        // from their collection through the iterator, which avoids a
        // ConcurrentModificationException. Every other line, with all lines nested below it, is
        // kept and marked 3 by deleteOprStatus. saveDetail calls this on a subject line so its
        // product-assignment lines can be rebuilt from scratch.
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
     * Marks the object oprStatus 3 and walks each of its line collections, recursing into every
     * child at any depth. Children are only marked, never removed, even when they are new.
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
     * Linear search over the product structure lines for a leaf with the given oid. A null or
     * empty list, or a null or empty oid, returns null. The loop does not stop at a match, so if
     * two leaves share an oid the last one wins; matching non-leaf nodes are ignored.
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

    /**
     * Rebuilds the product-assignment lines of one subject line from the "datas" parameter, then
     * saves the line. Rows are separated by "@" and fields by ",": product structure oid, unit,
     * sum, money and an optional remark. For "P1,10,2,20,a@P2,5,4,20" two assignment lines are
     * made and the subject line amount becomes 20+20 = 40.
     */
    @SuppressWarnings("unchecked")
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
        SubjectLineVO linevo = (SubjectLineVO)detailValueObject;
        BigDecimal amount = BigDecimal.ZERO;
        if(linevo != null){
            removeAllDetail(linevo);
            // Product structure lines cached by initContractProductAssign. If that page was not
            // opened first, or the contract has no project, the cache is null and every new
            // assignment line gets a null product.
            List<ProductStructLineVO> list_products = (List<ProductStructLineVO>)getBfpActivityContext().get("list_ProductStructLineVO");
            String datas = getParameter("datas");
            if(datas != null && !"".equals(datas)){
                // String.split never returns null elements, so the null tests below never fire. A
                // row with fewer than four fields throws ArrayIndexOutOfBoundsException, and an
                // empty numeric field makes the BigDecimal constructor throw
                // NumberFormatException.
                String[] row_datas = datas.split("@");
                if(row_datas != null && row_datas.length > 0){
                    for (int i = 0; i < row_datas.length; i++) {
                        String[] data_prodcut =row_datas[i].split(",");
                        String oid = data_prodcut[0]==null?"":data_prodcut[0]; //产品结构oid
                        BigDecimal unit = data_prodcut[1]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[1]);
                        BigDecimal sum = data_prodcut[2]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[2]);
                        BigDecimal money = data_prodcut[3]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[3]);
                        amount = amount.add(money); //总金额
                        String remark = "";//备注
                        // split drops trailing empty strings, so "P1,10,2,20," has four fields and
                        // the remark stays empty.
                        if(data_prodcut.length>4){
                            remark = data_prodcut[4]==null?"":data_prodcut[4].toString();
                        }else{
                            remark = "";
                        }
                        ContractProductAssignLineVO caspalvo = (ContractProductAssignLineVO)createNewDetailValueObject(
                                getDetailMClass("subjectLine.contractProductAssignLine"));
                        caspalvo.setProduct(getProductStructLine(list_products, oid));
                        caspalvo.setUnit(unit);
                        caspalvo.setSum(sum);
                        caspalvo.setMoney(money);
                        caspalvo.setRemark(remark);
                        caspalvo.setParent(linevo);
                        caspalvo.setOprStatus((short) 1);
                        // Each rebuilt line gets a fresh id from the login's connection and status
                        // 1, since every earlier line was dropped or marked deleted by
                        // removeAllDetail.
                        caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                        linevo.addLine("contractProductAssignLine", caspalvo);
                    }
                }

            }
            // The amount is always replaced by the money total, so an empty "datas" sets the
            // subject line amount to zero.
            linevo.setAmount(amount);
        }
        super.saveDetail(linevo);
    }

    /**
     *生成器生成唯一编码
     *@throws BfpException
     */
    public void createLineOid() throws BfpException {
        // Asks the control service "getAutoGenerateId" for a new id with no parameters and returns
        // it to the page as "returnValue".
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
        // Hands the current contract back to the edit page unchanged, rebuilds the edit UI and
        // echoes the "from" parameter so the page knows where the refresh came from.
        ContractVO contract = getValueObject();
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
     * Builds a new contract with defaults before the page shows it. The handler and both
     * departments come from the logged-in staff member, the money fields start at zero and the
     * handling date is today. A default tax, the first partner of the project and the voucher-ID
     * component status follow.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // Clears "lastProject" in the activity context, so nothing remembered from an earlier
        // contract carries over to this new one.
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
        // x && (x || y) equals x for any y, so the project test has no effect: setting true gives
        // true, setting false gives false.
        enableUnitpriceCost = enableUnitpriceCost&&(enableUnitpriceCost||(newVO.getProject()!=null));
        if(!enableUnitpriceCost){
            int num = (Integer)ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.defaultIncomeTaxRate, newVO.getCompany(), newVO.getProject());
            // Looks up the tax whose incomeRates equals the default rate setting; for a setting of
            // 13 the clause is "taxs.incomeRates='13'". Only the first match is used, and no match
            // leaves the tax unset.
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
        // With no project the empty string is passed, and whatever partner the service returns for
        // it becomes party A.
        newVO.setPartA(queryFirstParter(newVO.getProjectVO()==null?"":newVO.getProjectVO().getOid()));
        boolean enditIncomeTax =(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, newVO.getCompany(), newVO.getProject());
        // When income-tax editing is on, the rate setting is copied directly, overwriting the rate
        // taken from the tax above even when no tax was found.
        if(enditIncomeTax){
            int rate= (Integer) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.defaultIncomeTaxRate, newVO.getCompany(), newVO.getProject());
            newVO.setDefaultIncomeTaxRate(rate);
        }
        if(isAutoGenVoucherID()){
            // 需要自动生成ID
            enrollComponentStatus("model.oprValueObject.voucherID", true, true);
        }else{
            enrollComponentStatus("model.oprValueObject.voucherID", false, true);
        }
        return newVO;
    }

    /**
     * Prepares the subject-line detail page used for product assignment. It takes the current
     * detail line or a blank one, brings its status into line with the contract, copies code, name
     * and apportion type from the matching subject, turns null figures into zero, and registers
     * the detail UI, actions, constants and property map.
     */
    public void ProductAssign() throws BfpException {
        ContractVO vo = getValueObject();
        SubjectLineVO linevo = (SubjectLineVO)getCurrentDetailValueObject();
        if(linevo == null){
            linevo = new SubjectLineVO();
        }
        // A new contract (1) makes the line new as well. A contract with status 2 sets the line to
        // 2 unless the line is itself new, so a line added during this edit keeps status 1.
        if(vo.getOprStatus() == 1){
            linevo.setOprStatus((short) 1);
        }else if(vo.getOprStatus() == 2 && linevo.getOprStatus() != 1){
            linevo.setOprStatus((short) 2);
        }
        // Contracts without a project use the company subject; contracts with one use the project
        // subject. If the relevant subject is not set, the code, name and assign type stay as they
        // are.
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
        linevo.setUnit(linevo.getUnit() == null?BigDecimal.ZERO:linevo.getUnit());
        linevo.setSum(linevo.getSum() == null?BigDecimal.ZERO:linevo.getSum());
        linevo.setAmount(linevo.getAmount() == null?BigDecimal.ZERO:linevo.getAmount());
        linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null?BigDecimal.ZERO:linevo.getUnAssianMoney());
        enrollOprDetailValueObject(linevo);
        addInitData("oprDetailValueObject", linevo);
        MUI mui = getCurrentEditMUI(getDetailMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        setConstantData(getDetailMClass());
        setPropertyMap(getDetailMClass(), ("oprDetailValueObject"));
        initialData();
    }

    /**
     * For the subject-line table only, republishes the detail rows without deleted ones (oprStatus
     * 3), sorted by cost project and then subject name. The rows are copied into a new list first,
     * so the collection held in the model is neither filtered nor reordered.
     */
    public void initialDetail() throws BfpException{
        super.initialDetail();
        String propertyStr = (getParameter("property")==null?"":getParameter("property").toString());
        if(StringUtils.isNotEmpty(propertyStr) && "subjectLine".equals(propertyStr)){
            Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
            if(dataList != null){
                List detailTableData = new ArrayList(dataList);
                for(Iterator it = detailTableData.iterator();it.hasNext();){
                    DetailValueObject line = (DetailValueObject)it.next();
                    if(line != null && line.getOprStatus() == 3)
                        it.remove();
                }
                CollectionUtils.sort3(detailTableData, new String[]{"costproject","subjectName"}, false);
                addInitData("detailTableData",detailTableData);
            }
        }
    }


    /**
     * Validates in a fixed order and throws the first failure as a BfpException before super.save
     * runs: payment items need a money name unless deleted, the valid date when the setting asks
     * for it, the status checks, a project unless the contract is marked as not tied to a project,
     * subject-line coverage, a non-negative signed amount, then the duplicate, plan, parameter and
     * tax checks.
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        parseModeal();
        ContractVO vo = (ContractVO) bfpValueObject;
        Collection<ContractPaymentItemsVO> coll = vo.getContractPaymentItems();
        if(coll != null){
            for(ContractPaymentItemsVO item:coll){
                if(item.getMoneyName() == null && item.getOprStatus() != 3)
                    throw new BfpException("付款条款的款项名称不能为空，请核实！");
            }
        }
        // The cast unboxes the setting value, so the contract settings must supply a Boolean for
        // this key.
        boolean contractValidateNotNull = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                ContractSettingsUtil.ContractSettingEnum.contractValidateNotNull, vo.getCompany(), vo.getProject());
        //启用生效日期必填时，生效日期不能为空
        if(contractValidateNotNull && vo.getValidDate() == null){
            throw new BfpException("生效日期不能为空，请核实！");
        }
        checkContractStatus(vo, (short) 2, true);
        checkContractStatus(vo, (short) 1, true);
        // A project is needed unless the contract is explicitly flagged as not tied to a project.
        if(vo.getProject() == null && !vo.isUnProjectContract()){
            throw new BfpException("项目不能为空，请核实！");
        }
        boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());
        boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO)vo.getProject());
        // With both unit-price cost and subject settings on, at least one subject line that is not
        // deleted must exist. The flag stays true only when every line has status 3, so two
        // deleted lines fail with the same message as an empty list.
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

	/**
	 * 检查归集行的税种
	 * @param vo
	 * @throws BfpException
	 */
	private void checkContractTaxs(ContractVO vo) throws BfpException{
		// Only when income-tax editing is enabled for the contract's company and project: the
		// first subject line that is not deleted and has no tax aborts with an error. An empty or
		// null subject collection passes.
		boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		if(enditIncomeTax){//归集行的税种不能为空
			Collection<SubjectLineVO> subjectLines = vo.getSubjectLine();
			if(subjectLines!=null&&!subjectLines.isEmpty()){
				for (SubjectLineVO subjectLine : subjectLines) {
					if(subjectLine.getOprStatus() == 3){//已删除的行不检查
						continue;
					}else if(subjectLine.getTaxs()==null){
						throw new BfpException("归集行的税种不能为空，请核实!");
					}
				}
			}
		}
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		ContractVO vo = getValueObject();
		setContractPaymentItemValue(vo);//设置合同支付项目的已付金额
		if(vo.getPurchaseProgramme()!=null&&vo.getPurchaseProgramme().getPurchasePlan()!=null){//采购方案带有采购计划时，设置采购部门、合同来源、采购方式的组件状态
			this.enrollComponentStatus("model.oprValueObject.purchaseDept",true, true);
			this.enrollComponentStatus("model.oprValueObject.contractSource",true, true);
			this.enrollComponentStatus("model.oprValueObject.purchaseForm",true, true);
		}
		// setContractPlanMoney returns the contract unchanged in this class; setSubjectLine only
		// acts when a contract plan is linked, recomputing each subject line's plan surplus.
		setContractPlanMoney(vo);
		if(vo.getContractPlan()!=null){
			setSubjectLine(vo);
		}
		// "subjectSize" is "true" when there are subject lines and "false" only when the
		// collection is null; a non-null empty collection adds no entry at all.
		if(vo.getSubjectLine()!=null){
			if(vo.getSubjectLine().size()!=0){
				addInitData("subjectSize", "true");
			}
		}else{
			addInitData("subjectSize", "false");
		}
		if(isAutoGenVoucherID()){
			this.enrollComponentStatus("model.oprValueObject.voucherID",true, true);
		}else{
			this.enrollComponentStatus("model.oprValueObject.voucherID",false, true);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/**
	 * 设置合同支付项目的已付金额(已审核付款计划的原币金额合计)
	 * @param contract
	 * @throws BfpException
	 */
	public void setContractPaymentItemValue(ContractVO contract) throws BfpException {
		Collection<ContractPaymentItemsVO> coll = contract.getContractPaymentItems();
		if (coll != null) {
			for (ContractPaymentItemsVO item : coll) {
				String sql = "select sum(FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV where fcontract='" + contract.getOid()
						+ "' and FCONTRACTPAYMENTITEM='" + item.getOid() + "' and fstatus=3";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				List res = (List) InvokeCtrlService("findBySQL", paramList);
				// findBySQL returns rows as lists, so the first row's first column holds the sum.
				// SUM over no rows is SQL NULL, which is turned into zero.
				res = (List) res.get(0);
				BigDecimal amount = (BigDecimal) (res.get(0) == null ? BigDecimal.ZERO : res.get(0));
				item.setOriginalPaymentAmount(amount);
			}
		}
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		initialSettlementInfo();
		ContractVO contract = getValueObject();
		setContractPaymentItemValue(contract);
		contract.setContractProductLine(getContractProductLineList(contract));
		setContractPlanMoney(contract);
		setSubjectLine(contract);
		enrollOprValueObject(contract);
		BigDecimal alterationSumAmount = getContractAmount(contract, (short) 2);
		addInitData("alterationSumAmount", alterationSumAmount);
		BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short) 3);
		addInitData("effectiveAndAlterationAmount", effectiveAndAlterationAmount);
		BigDecimal marginMoney = getContractAmount(contract, (short) 4);
		BigDecimal applySumAmount = getContractAmount(contract, (short) 8);
		BigDecimal applySumAmount_B = BigDecimal.ZERO;
		// Percentages divide to four places, rounding half-up, then multiply by 100. The result
		// always ends in two zeros, so setScale(2) needs no rounding: 250/1000 gives 0.2500, then
		// 25.0000, then 25.00; 1/3 gives 33.33. A zero divisor leaves the percentage at 0.
		if (effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO) != 0) {
			applySumAmount_B = applySumAmount.divide(effectiveAndAlterationAmount, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
		}
		// If formatting throws EvalError the stack trace is printed and the default "0.00" stays.
		String applySumAmountStr = "0.00";
		try {
			applySumAmountStr = formatToString(applySumAmount, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		applySumAmountStr = applySumAmountStr + "(" + applySumAmount_B + "%)";
		boolean enableOffsetPay = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableOffsetPay, contract.getCompany(), contract.getProject());
		BigDecimal applyOffsetSumAmount = BigDecimal.ZERO;
		String applyOffsetSumAmountStr = "";
		// With offset payment on, the applied amount is shown as cash plus offset, e.g.
		// "现付：300.00(30.00%)</br>抵付：100.00(10.00%) ". applySumAmount then includes the offset
		// part, so the balances computed below use the combined total.
		if (enableOffsetPay) {//启用抵付时，申请金额分为现付和抵付
			applyOffsetSumAmount = getContractAmount(contract, (short) 9);
			BigDecimal applyOffsetSumAmount_B = BigDecimal.ZERO;
			if (effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO) != 0) {
				applyOffsetSumAmount_B = applyOffsetSumAmount.divide(effectiveAndAlterationAmount, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
			}
			applyOffsetSumAmountStr = "0.00";
			try {
				applyOffsetSumAmountStr = formatToString(applyOffsetSumAmount, "###,##0.00", (short) 7);
			} catch (EvalError e) {
				e.printStackTrace();
			}
			applyOffsetSumAmountStr = "</br>抵付：" + applyOffsetSumAmountStr + "(" + applyOffsetSumAmount_B + "%) ";
			applySumAmountStr = "现付：" + applySumAmountStr + applyOffsetSumAmountStr;
			applySumAmount = applySumAmount.add(applyOffsetSumAmount);
		}
		addInitData("applySumAmount", applySumAmountStr);
		// Unmargined balance = effective-and-alteration amount minus applied amount minus margin
		// money, e.g. 1000 − 400 − 50 = 550.
		BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
		String unMarginBalanceStr = "0.00";
		try {
			unMarginBalanceStr = formatToString(unMarginBalance, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("unMarginBalance", unMarginBalanceStr);
		BigDecimal applyRetentionSumAmount = getContractAmount(contract, (short) 5);
		BigDecimal applyRetentionSumAmount_B = BigDecimal.ZERO;
		if (marginMoney.compareTo(BigDecimal.ZERO) != 0) {
			applyRetentionSumAmount_B = applyRetentionSumAmount.divide(marginMoney, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
		}
		String applyRetentionSumAmountStr = "0.00";
		try {
			applyRetentionSumAmountStr = formatToString(applyRetentionSumAmount, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("applyRetentionSumAmount", applyRetentionSumAmountStr + "(" + applyRetentionSumAmount_B + "%)");
		BigDecimal marginBalance = getContractAmount(contract, (short) 7);
		String marginBalanceStr = "0.00";
		try {
			marginBalanceStr = formatToString(marginBalance, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("marginBalance", marginBalanceStr);
		// Paid-up amounts of all payment plans are split by fund: money names with
		// inExpenseProperty 84, which the inline comment marks as margin items, add to
		// marginPaymentAmt; every other fund adds to paymentAmt.
		BigDecimal paymentAmt = BigDecimal.ZERO;
		BigDecimal marginPaymentAmt = BigDecimal.ZERO;
		BigDecimal unPaymentAmt = BigDecimal.ZERO;
		List allPaymentPlanList = getPaymentPlanList(contract);
		if (allPaymentPlanList != null && allPaymentPlanList.size() > 0) {
			for (int i = 0; i < allPaymentPlanList.size(); i++) {
				ContractPaymentPlanVVO listVO = (ContractPaymentPlanVVO) allPaymentPlanList.get(i);
				BigDecimal paidupAmount = listVO.getPaidupOAmount();
				MoneyNameVO moneyName = listVO.getFundName();
				if (moneyName.getInExpenseProperty() == 84) {//保证金类款项单独累计
					marginPaymentAmt = marginPaymentAmt.add(paidupAmount);
				} else {
					paymentAmt = paymentAmt.add(paidupAmount);
				}
			}
		}
		BigDecimal paymentAmt_B = BigDecimal.ZERO;
		if (effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO) != 0) {
			paymentAmt_B = paymentAmt.divide(effectiveAndAlterationAmount, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
		}
		String paymentAmtStr = "0.00";
		try {
			paymentAmtStr = formatToString(paymentAmt, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		paymentAmtStr = paymentAmtStr + "(" + paymentAmt_B + "%)";
		if (enableOffsetPay) {
			paymentAmtStr = "现付：" + paymentAmtStr + applyOffsetSumAmountStr;
		}
		addInitData("paymentAmt", paymentAmtStr);
		// Unpaid = applied minus paid; with offset payment on, the applied figure already includes
		// the offset amount added above.
		unPaymentAmt = applySumAmount.subtract(paymentAmt);
		String unPaymentAmtStr = "0.00";
		try {
			unPaymentAmtStr = formatToString(unPaymentAmt, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("unPaymentAmt", unPaymentAmtStr);
		String marginPaymentAmtStr = "0.00";
		try {
			marginPaymentAmtStr = formatToString(marginPaymentAmt, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("marginPaymentAmt", marginPaymentAmtStr);
		// The page flag defaults to true when the system parameter is empty; otherwise
		// Boolean.parseBoolean is true only for "true" in any letter case.
		String settings = SystemParametersUtil.getInstance().getValue("paymentplanShowPayment");
		boolean isCurrentPage = true;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Boolean.parseBoolean(settings);
		}
		addInitData("paymentplanShowPayment", isCurrentPage);
		String directPurchaseOid = "";
		// For purchase pattern 2, which the inline comment calls direct purchase, looks up the
		// first direct purchase application of the programme with fStatus=3; otherwise the page
		// gets an empty oid.
		if (contract.getPurchaseProgramme() != null && contract.getPurchaseProgramme().getPurchasePattern() == 2) {//直接采购时查找已审核的直接采购申请
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			String sql = "select foid from TDIRECTPURCHASEAPPLY where FPURCHASEPROGRAMME='" + contract.getPurchaseProgramme().getOid() + "' and fStatus=3";
			List res = dao.findBySQL(sql);
			if (res != null && res.size() > 0) {
				directPurchaseOid = (String) ((List) res.get(0)).get(0);
			}
		}
		addInitData("directPurchaseOid", directPurchaseOid);
		addInitData("oprValueObject", contract);
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUI mui = null;
		List list = getMActivity().getMUIMain().getMUIList();
		for (int i = 0; list != null && i < list.size(); i++) {
			if (((MUI) list.get(i)).getMUITypeCon() == 1) {
				mui = (MUI) list.get(i);
				break;
			}
		}
		MUIItem tableItem = null;
		if (mui != null) {
			List itemList = mui.getMUIItemList();
			for (int i = 0; itemList != null && i < itemList.size(); i++) {
				MUIItem item = (MUIItem) itemList.get(i);
				if (item.getMUIItemTypeCon() == 1 && ((MPropertyItem) (Object) item).getMUIComponentTypeCon() == 4) {
					MSubClassItem classItem = (MSubClassItem) (Object) item;
					if (classItem.getMProperty().getCode().equals(property)) {
						// The read-only flag is read from the product-line grid parameters for
						// every property, but it only changes the choice when the property is
						// contractProductLine.
						Object obj = getBfpActivityContext().get("jqgridParams_contractProductLine");
						boolean readonly = obj == null ? false : ((JSONObject) obj).getBoolean("readOnly");
						//查看或只读时，产品线使用查看用的表格
						if (("showInformation".equals(getAction().getCode()) || readonly)
								&& "contractProductLine".equals(property)
								&& "产品与服务查看".equals(item.getName())) {
							// In view mode or when read-only, the item named "产品与服务查看" is taken
							// for product lines. The loop stops at the first qualifying item, so
							// if the ordinary product table comes first in the list it is chosen
							// even in view mode.
							tableItem = item;
							break;
						}
						if (!"产品与服务查看".equals(item.getName())) {
							tableItem = item;
							break;
						}
					}
				}
			}
		}
		short index = 0;
		// For payment items, the paymentPeriod column takes the table sequence number of
		// originalPaymentAmount when that column comes earlier in the list, and is given width 60.
		// No clone is taken in this branch, so the item returned by the metadata lookup is the one
		// changed.
		if (tableItem != null && "contractPaymentItems".equals(property)) {//付款期次列放到已付金额列的位置
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				if ("originalPaymentAmount".equals(item.getMProperty().getCode())) {
					index = item.getTableSeqNo();
				}
				if ("paymentPeriod".equals(item.getMProperty().getCode())) {
					if (index != 0) {
						item.setTableSeqNo(index);
					}
					item.setWidth(60);
				}
			}
		}
		// For subject lines, columns are hidden by width 0 depending on whether the contract has a
		// project and a plan. In edit actions the project is read from the current value object.
		if (tableItem != null && "subjectLine".equals(property)) {//归集行按是否有项目、是否有计划隐藏列
			boolean hasProject = false;
			if (!getAction().getCode().equals("showInformation") && !getAction().getCode().equals("viewDetail")) {
				hasProject = getValueObject() == null ? false : BeanUtils.getValue(getValueObject(), "project") != null;
			} else {
				IBfpValueObject bfpValueObject = null;
				if (bfpValueObject == null) {
					// In view actions the contract comes from the session "detailData" when its
					// oid matches the request oid, or when no oid is given. Otherwise the HQL
					// counts the contract's project oid, which is 1 when a project is set and 0
					// when not.
					bfpValueObject = (IBfpValueObject) getSession().get("detailData");
					if (!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject != null
							&& !getParameter("oid").equals(bfpValueObject.getOid())) {
						bfpValueObject = null;
					}
					if (bfpValueObject == null) {
						String oid = getParameter("oid");
						if (!StringUtils.isEmpty(oid)) {
							String hql = "select count(vo.project.oid) from ContractVO vo where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql, String.class));
							listParam.add(new ServiceParam(new Object[]{oid}, Object[].class));
							List rs = (List) InvokeCtrlService("findByHQL", listParam);
							long count = (Long) rs.get(0);
							hasProject = count > 0L;
						}
					}
				}
				if (bfpValueObject != null) {
					hasProject = BeanUtils.getValue(bfpValueObject, "project") != null;
				}
			}
			// The width changes below are made on a clone of the item; if cloning throws, the
			// stack trace is printed and the original item is changed instead.
			try {
				tableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			// Without a project the project-subject and cost-project columns are hidden; with one
			// the company-subject column is hidden.
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				if ("projectSubject".equals(item.getMProperty().getCode())) {
					if (!hasProject) {
						item.setWidth(0);
					}
				} else if ("costproject".equals(item.getMProperty().getCode())) {
					if (!hasProject) {
						item.setWidth(0);
					}
				} else if ("companySubject".equals(item.getMProperty().getCode()) && hasProject) {
					item.setWidth(0);
				}
				// Plan columns are hidden only when a contract is loaded and it has no plan; with
				// no contract in the model they stay visible.
				ContractVO cont = getValueObject();
				if (cont != null && cont.getContractPlan() == null) {
					if ("planAmount".equals(item.getMProperty().getCode())) {
						item.setWidth(0);
					} else if ("planSurplus".equals(item.getMProperty().getCode())) {
						item.setWidth(0);
					} else if ("unPlanAmount".equals(item.getMProperty().getCode())) {
						item.setWidth(0);
					}
				}
			}
		}
		return tableItem;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = getParameter("component");

		ContractVO contractVO = getValueObject();
		// Non-admin users may only pick a main contract of the same company and project, or one
		// with no project, that is not itself a subpackage contract. For project P the clause ends
		// " and ContractVO.project.oid = 'P' and ContractVO.subpackageContract = 0".
		if(component!=null&&component.equals("mainContract")){
			if(!getUser().isAdmin()){
				this.getSession().put(
					"promptParamCustomWhere",
					" and ContractVO.company.oid = "+hqlLiteral(contractVO.getCompany().getOid())+
					(contractVO.getProject()==null?" and ContractVO.project is null":
						" and ContractVO.project.oid = "+hqlLiteral(contractVO.getProject().getOid()))
					+" and ContractVO.subpackageContract = 0");
			}
		}
		else if(component!=null&&component.equals("purchaseApply")){
			
			// The purchase-apply picker fixes the project filter to the contract's project and
			// marks that filter read-only.
			if(contractVO.getProject()!=null)
			{   
				Map viewSchemeParam = new HashMap();
				viewSchemeParam.put("project", contractVO.getProject());
				this.getBfpActivityContext().put(
						"promptParam", viewSchemeParam);
			}
			Map readOnly_p=new HashMap();
			readOnly_p.put("project", true);
			
			this.getBfpActivityContext().put(
					"viewSchemeStatus", readOnly_p);
			
			// Offers plans with status 3, whetherSign 1 and a purchase form, that are not already
			// the purchase apply of a contract with status 2 or 3, and whose form type is 4 or
			// whose executionStatus is 2 or 4.
			String where_="";
			where_+=" and PurchasePlanVO.status = 3"
				+" and  PurchasePlanVO.whetherSign=1  "
				+" and  PurchasePlanVO.purchaseFormD is not null ";
			
			where_ += " and PurchasePlanVO.oid not in ( select con.purchaseApply.oid from ContractVO  con "
				+"	where ( con.status = 3  or con.status =2   )  and con.purchaseApply.oid is not null )) ";
			
			
			where_+=" and ((PurchasePlanVO.purchaseFormD.type =4）"+
					" or (PurchasePlanVO.purchaseFormD.type <> 4"+
					" and PurchasePlanVO.executionStatus  in (2,4)))";
			
				this.getBfpActivityContext().put("promptParamCustomWhere",where_);
		}
		else if(component!=null&&component.equals("contractPlan")){
			// Offers only leaf contract plans of the same project, or without a project when the
			// contract has none, whose executeStatus is not 3.
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					(contractVO.getProject()==null?" and ContractPlanBookVO.project is null":
						" and ContractPlanBookVO.project.oid = "+hqlLiteral(contractVO.getProject().getOid()))
					+" and ContractPlanBookVO.executeStatus != "+3
					+" and ContractPlanBookVO.leaf=1");
		}
		else if (component != null && component.equals("moneyName")) {
			// Money names are limited to status 3, inExpenseType -2 and inExpenseProperty 84, 100
			// or 102. When the contract has a project and the system parameter
			// filterMoneyNameByProject is "1", the remark must also contain the project name.
			String moneySql=(" and MoneyNameVO.status=3"+
									" and MoneyNameVO.inExpenseType=-2"
									+" and MoneyNameVO.inExpenseProperty in (84,100,102)");
			
			if(contractVO.getProject()!=null){
				String filterMoneyNameByProject = SystemParametersUtil
						.getInstance().getValue("filterMoneyNameByProject") == null ? ""
						: SystemParametersUtil.getInstance().getValue(
								"filterMoneyNameByProject");	
				if (filterMoneyNameByProject.equals("1")) { 
					ProjectVO project=(ProjectVO)contractVO.getProject();
					// quotes doubled so the name stays inside the HQL literal
					moneySql+=" and MoneyNameVO.remark like '%"+String.valueOf(project.getName()).replace("'", "''")+"%' ";
				}
			} 
		this.getBfpActivityContext().put(
					"promptParamCustomWhere", moneySql);
		}else if("partD".equals(component)){
			super.setQeruySchemeParam();
		}
		else if("SupplyApplication".equals(component)){
			this.getBfpActivityContext().put(
				"promptParamCustomWhere",
				"");
		}
		else if(contractVO!=null&&"code".equals(component)){
			// The code picker excludes supplies already used on product lines that are not deleted
			// and have a code. If none qualify, "''" keeps the clause valid as "not in ('')". With
			// no product lines at all no clause is stored.
			Collection<ContractProductLineVO> vo=contractVO.getContractProductLine();
			if(vo!=null&&!vo.isEmpty())
			{
				String supplyOids="";
				for(ContractProductLineVO contractProductLineVO:vo)
				{   if(contractProductLineVO.getOprStatus()!=3&&contractProductLineVO.getCode()!=null)
				{
					
				    supplyOids += hqlLiteral(contractProductLineVO.getCode().getOid())+",";
				}
				}
				// Drops the trailing comma, e.g. "'A','B'," becomes "'A','B'".
				if(StringUtils.isNotEmpty(supplyOids))
				{
					supplyOids = supplyOids.substring(0,
							supplyOids.length() - 1);
				}
				else
				{
					supplyOids = "''";
				}
				String where = "and  SupplyVO.oid not in (" + supplyOids
						+ ")";
				this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					where);
			}
		}
		else if("contractType".equals(component)){
			this.getBfpActivityContext().put(
				"promptParamCustomWhere",
				"");
		}
		else if("decideMarked".equals(component)){
			
			// The decide-marked picker filters on the contract's project, read-only, and offers
			// only decisions with status 3.
			if(contractVO.getProject()!=null)
			{   
				Map viewSchemeParam = new HashMap();
				viewSchemeParam.put("project", contractVO.getProject());
				this.getBfpActivityContext().put(
						"promptParam", viewSchemeParam);
			}
			Map readOnly_p=new HashMap();
			readOnly_p.put("project", true);
			
			this.getBfpActivityContext().put(
					"viewSchemeStatus", readOnly_p);
			
			String where_="";
			where_+=" and DecideMarkedVO.status = 3";
				this.getBfpActivityContext().put("promptParamCustomWhere",where_);
		}
		else
			super.setQeruySchemeParam();
		
		this.addInitData("returnValue", "true"); 
	}

	// quotes doubled so the value stays inside the HQL literal
	private static String hqlLiteral(Object value) {
		// Example: a'b becomes 'a''b'. A null value becomes the text 'null' through
		// String.valueOf.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@Override
	protected ContractVO getValueObject() {
		return (ContractVO) super.getValueObject();
	}

	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		super.cancel(voucherVO);
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	@Override
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		IBfpValueObject bfpObject = this.getValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project,new Class[]{IProjectVO.class});
			((ContractVO)bfpObject).setPurchaseApply(null);
			((ContractVO)bfpObject).setSubjectLine(null);
			((ContractVO)bfpObject).setOriginalEffectiveAmount(null);
			((ContractVO)bfpObject).setIncomeTaxRateMoney(null);
			((ContractVO)bfpObject).setNoIncomeTaxRateMoney(null);
		}else{
			((ContractVO)bfpObject).setPurchaseApply(null);
			((ContractVO)bfpObject).setSubjectLine(null);
			((ContractVO)bfpObject).setOriginalEffectiveAmount(null);
			((ContractVO)bfpObject).setIncomeTaxRateMoney(null);
			((ContractVO)bfpObject).setNoIncomeTaxRateMoney(null);
		}

		ContractVO vo = ((ContractVO) bfpObject);
		
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(vo.getCompany(),
						(ProjectVO) vo.getProject());

		// As in createNewValueObject this expression reduces to the unit-price cost setting
		// itself.
		enableUnitpriceCost = enableUnitpriceCost
				&& (enableUnitpriceCost || vo.getProject() != null);
		// 单价合同不取默认税率
		if (enableUnitpriceCost) {
			// Unit-price contracts get no default tax and rate 0; other contracts get the first
			// tax whose income rate equals the default rate setting, and keep their previous tax
			// when none matches.
			vo.setTaxs(null);
			vo.setDefaultIncomeTaxRate(0);
		} else {
			int defaultIncomeTaxRate = (Integer) ContractSettingsUtil
					.getInstance().getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.defaultIncomeTaxRate,
							vo.getCompany(), vo.getProject());
			String hql = " from TaxsVO taxs where taxs.incomeRates='"
					+ defaultIncomeTaxRate + "'";
			List paramList1 = new ArrayList();
			ServiceParam param1 = new ServiceParam(hql, String.class);
			paramList1.add(param1);
			List taxs = (List) InvokeCtrlService("findByHql", paramList1);
			if (taxs == null || taxs.size() == 0)
				;
			else {
				TaxsVO tax = (TaxsVO) taxs.get(0);
				vo.setTaxs(tax);
				vo.setDefaultIncomeTaxRate(tax.getIncomeRates().intValue());
			}
		}
		// With no project, the empty string is passed to the partner lookup.
		vo.setPartA(queryFirstParter(project == null ? "" : project.getOid()));
		// 自动生成合同编号
		if (this.isAutoGenVoucherID()) {
			this
					.enrollComponentStatus("model.oprValueObject.voucherID",
							true, true);
		} else {
			this.enrollComponentStatus("model.oprValueObject.voucherID", false,
					true);
		}
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
		this.initEditUI();
	}

	/**
	 * Asks the control service "queryFirstParter" for a partner of the project with the given oid
	 * and returns whatever it answers; callers pass "" when there is no project.
	 */
	private ProjectPartnerVO queryFirstParter(String projectOid)
			throws BfpException {
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(projectOid, String.class));
		ProjectPartnerVO partner = (ProjectPartnerVO) InvokeCtrlService(
				"queryFirstParter", params);
		return partner;
	}

	@Override
	public void initEditUI() throws BfpException {
		// After the superclass builds the edit UI, flags "saveContractProductLines" when the
		// "operation" parameter names that action, so the page can tell the UI was rebuilt after
		// product lines were added.
		super.initEditUI();
		String property = getParameter("operation");
		if (!StringUtils.isEmpty(property)
		&& "saveContractProductLines".equals(property)) {
			this.addInitData("saveContractProductLines", "true");
		}
	}

	@Override
	public void parsePromptData() throws BfpException {
		String oid = this.getParameter("oid");
		String property = this.getParameter("comProperty");
		if ("product".equals(property)) {
			this.setUiEvent(true);
			SupplyVO product = (SupplyVO) this.getBfpMainContext().getContext(
					this.getLoginNo() + "prompt").get("queryList", oid);
			if (product != null) {
				this.enrollPromptData(property, product);
				this.enrollPromptData("unit", product.getMeasureUnits());
				JSONObject params = this.getJqGridUtils().getJqGridEditModel(
						"Supply", "");
				JSONObject rowdata = this.getJqGridUtils().getJqGridRowData(
						params, product);
				this.addInitData("returnValue", rowdata);
			}
		} else {
			super.parsePromptData();
		}

	}

	/**
	 * Serialises product lines as indented UTF-8 XML under a "productLines" root. A contract
	 * already yields a "productLines" element, which becomes the root; a single line is wrapped in
	 * a new root; any other type gives an empty root.
	 */
	private Object getProductLinesXMl(IBfpValueObject valueObject) {
		Element productLines = new Element("productLines");
		Element temp = getProductElementXMl(valueObject);
		if (temp != null) {
			if ("productLines".equals(temp.getName()))
				productLines = temp;
			else
				productLines.addContent(temp);
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");// 设置xml文件的字符为UTF-8
		format.setIndent("\t");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(productLines);
	}

	/**
	 * Builds the XML for one product line, one supply or a whole contract. Elements for contract,
	 * product, brand, specification, unit, price-includes-tax, price and count appear in the same
	 * order for both line kinds. Other value object types return null.
	 */
	private Element getProductElementXMl(IBfpValueObject valueObject) {
		if (valueObject instanceof ContractProductLineVO) {
			Element productLine = new Element("productLine");
			ContractProductLineVO contractProductLine = (ContractProductLineVO) valueObject;
			// 合同
			Element contract = new Element("contract");
			contract.addContent(new Text(String.valueOf(true)));
			productLine.addContent(contract);

			// 產品
			Element product = new Element("product");
			product.setAttribute(
					"code",
					(contractProductLine.getProduct() == null || contractProductLine
							.getProduct().getCode() == null ? "" : contractProductLine
							.getProduct().getCode()));
			product.setAttribute(
					"name",
					(contractProductLine.getProduct() == null || contractProductLine
							.getProduct().getCode() == null ? "" : contractProductLine
							.getProduct().getName()));
			product.addContent(new Text(
					(contractProductLine.getProduct() == null || contractProductLine
							.getProduct().getCode() == null ? "" : contractProductLine
							.getProduct().getOid())));
			productLine.addContent(product);

			// 是否指定品牌
			Element specifyBrand = new Element("specifyBrand");
			specifyBrand.addContent(new Text(String
					.valueOf(contractProductLine.isSpecifyBrand())));
			productLine.addContent(specifyBrand);

			// 規格型號
			Element specification = new Element("specification");
			specification.addContent(new Text(contractProductLine
					.getSpecification()));
			productLine.addContent(specification);

			// 單位
			Element measureUnits = new Element("measureUnits");
			// The line's own unit is used; without one the product's measure unit; without a
			// product the unit attributes are empty.
			MeasureUnitVO unit = contractProductLine.getUnit() == null ? (contractProductLine
					.getProduct() == null ? null : contractProductLine
					.getProduct().getMeasureUnits())
					: contractProductLine.getUnit();
			measureUnits.setAttribute("code",
					(unit == null || unit.getCode() == null ? "" : unit
							.getCode()));
			measureUnits.setAttribute("name",
					(unit == null || unit.getName() == null ? "" : unit
							.getName()));
			// A missing unit makes the scale attribute an empty string rather than a number.
			measureUnits.setAttribute("scale", String
					.valueOf((unit == null ? "" : unit.getScale())));
			measureUnits.addContent(new Text(String
					.valueOf((unit == null || unit.getOid() == null ? "" : unit
							.getOid()))));
			productLine.addContent(measureUnits);

			// 单价是否含税
			Element checkPrice = new Element("checkPrice");
			checkPrice.addContent(new Text(String
					.valueOf(contractProductLine.isCheckPrice())));
			productLine.addContent(checkPrice);

			// 单价
			Element unitPrice = new Element("unitPrice");
			unitPrice.addContent(new Text(String
					.valueOf((contractProductLine.getUnitPrice()))));
			productLine.addContent(unitPrice);

			// 数量
			Element count = new Element("count");
			count.addContent(new Text(String.valueOf(contractProductLine
					.getCount())));
			productLine.addContent(count);
			// 產品单价是否含税
			Element productCheckPrice = new Element("productCheckPrice");
			if (contractProductLine.getProduct() != null
					&& contractProductLine.getProduct().isCheckPrice())
				productCheckPrice.addContent(new Text("true"));
			else
				productCheckPrice.addContent(new Text("false"));
			productLine.addContent(productCheckPrice);
			// 產品是否指定品牌
			Element productSpecifyBrand = new Element("productSpecifyBrand");
			if (contractProductLine.getProduct() != null
					&& contractProductLine.getProduct().isSpecifyBrand())
				productSpecifyBrand.addContent(new Text("true"));
			else
				productSpecifyBrand.addContent(new Text("false"));
			productLine.addContent(productSpecifyBrand);
			return productLine;
		} else if (valueObject instanceof SupplyVO) {
			// A supply has no line data, so count is always 1 and both product flags are written
			// as "true" regardless of the supply.
			Element productLine = new Element("productLine");
			SupplyVO supply = (SupplyVO) valueObject;
			// 合同
			Element contract = new Element("contract");
			contract.addContent(new Text(String.valueOf(true)));
			productLine.addContent(contract);

			// 產品
			Element product = new Element("product");
			product.setAttribute("code", supply.getCode());
			product.setAttribute("name", supply.getName());
			product.addContent(new Text(supply.getOid()));
			productLine.addContent(product);

			// 是否指定品牌
			Element specifyBrand = new Element("specifyBrand");
			specifyBrand.addContent(new Text(String.valueOf(supply
					.isSpecifyBrand())));
			productLine.addContent(specifyBrand);

			// 規格型號
			Element specification = new Element("specification");
			specification.addContent(new Text(supply.getSpecification()));
			productLine.addContent(specification);

			// 單位
			Element measureUnits = new Element("measureUnits");
			measureUnits.setAttribute("code", (supply.getMeasureUnits() == null ? ""
					: supply.getMeasureUnits().getCode()));
			measureUnits.setAttribute("name", (supply.getMeasureUnits() == null ? ""
					: supply.getMeasureUnits().getName()));
			measureUnits.setAttribute("scale", String.valueOf((supply
					.getMeasureUnits() == null ? "" : supply.getMeasureUnits()
					.getScale())));
			measureUnits.addContent(new Text(String.valueOf((supply
					.getMeasureUnits() == null ? "" : supply.getMeasureUnits()
					.getOid()))));
			productLine.addContent(measureUnits);

			// 单价是否含税
			Element checkPrice = new Element("checkPrice");
			checkPrice.addContent(new Text(String.valueOf(supply
					.isCheckPrice())));
			productLine.addContent(checkPrice);

			// 单价
			Element unitPrice = new Element("unitPrice");
			unitPrice.addContent(new Text(String.valueOf(supply.getPrice())));
			productLine.addContent(unitPrice);

			// 数量
			Element count = new Element("count");
			count.addContent(new Text(String.valueOf(1)));
			productLine.addContent(count);
			// 產品单价是否含税
			Element productCheckPrice = new Element("productCheckPrice");
			productCheckPrice.addContent(new Text("true"));
			productLine.addContent(productCheckPrice);
			// 產品是否指定品牌
			Element productSpecifyBrand = new Element("productSpecifyBrand");
			productSpecifyBrand.addContent(new Text("true"));
			productLine.addContent(productSpecifyBrand);
			return productLine;
		} else if (valueObject instanceof ContractVO) {
			// Each product line of the contract becomes a child element through a recursive call;
			// an empty or null collection returns the empty "productLines" element.
			ContractVO contract = (ContractVO) valueObject;
			Collection<ContractProductLineVO> contractProductLines = contract
					.getContractProductLine();
			Element productLines = new Element("productLines");
			if (contractProductLines == null || contractProductLines.isEmpty()) {
				return productLines;
			} else {
				for (ContractProductLineVO line : contractProductLines) {
					productLines.addContent(getProductElementXMl(line));
				}
				return productLines;
			}
		}
		return null;
	}
	
	/**
	 * Hands the contract back to the edit page and rebuilds the edit UI after the unit-contract
	 * choice changes, with no other change to the contract.
	 */
	public void unitContractChanged() throws BfpException{
		ContractVO bfpValueObject = getValueObject();
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		this.initEditUI();
	}
	
	
	/**
	 * Returns the comma-separated tab titles for the contract page and publishes the feature flags
	 * the page needs. The order is cost collection, products and services, payment terms, other
	 * terms, inquiry results, then in view mode material checks and invoices, then attachments.
	 * With only products switched on and not in view mode the result is "产品与服务,付款条款,其他条款,附件".
	 */
	public String getSubTitleName(ContractVO contract)
			throws BfpException {
		StringBuilder titles=new StringBuilder();
		boolean unitContract = contract.isUnitContract();
		addInitData("unitContract", unitContract);

		// 产品与服务是否展示
		boolean enable = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract,
						contract.getCompany(), contract.getProject());
		// The products-and-services tab and its flag follow the enableUnitpriceContract setting
		// for the contract's company and project.
		addInitData("enableUnitpriceContract", enable);

		// 询价结果清单是否展示
		boolean inquiryPricePurchasing = (Boolean) ContractSettingsUtil
				.getInstance().getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.inquiryPricePurchasing,
						contract.getCompany(), contract.getProject());
		addInitData("inquiryPricePurchasing", inquiryPricePurchasing);

		// 是否启用单价成本
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(contract.getCompany(),
						(ProjectVO) contract.getProject());

		// As elsewhere, this reduces to the unit-price cost setting alone.
		enableUnitpriceCost = enableUnitpriceCost
				&& (enableUnitpriceCost || contract.getProject() != null);
		addInitData("enableUnitpriceCost", enableUnitpriceCost);
		// 是否启用合同计划
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(
				contract.getCompany(),
				(ProjectVO) contract.getProject());
		addInitData("enableContractPlan", enableContractPlan);
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(
				contract.getCompany(),
				(ProjectVO) contract.getProject());
		addInitData("enableSubjectNot", enableSubjectNot);
		//Tab标签
		if (enableUnitpriceCost) {
			// Only the first title is written without a leading comma, which is why each optional
			// title checks whether anything was appended before it.
			titles.append("成本归集");
		}
		if (enable) {
			if (!StringUtils.isEmpty(titles.toString()))
			    titles.append(",产品与服务");
			else
				titles.append("产品与服务");
		}

		// Payment terms is always present, so every title from here on can start with a comma.
		if (!StringUtils.isEmpty(titles.toString()))
			
			titles.append(",付款条款");
		else
			titles.append("付款条款");
		titles.append(",其他条款");
		if (inquiryPricePurchasing) {
			titles.append(",询价结果清单");
		}
		// The material-check and invoice tabs depend on the "operation" request parameter, while
		// the multi-tab titles further down depend on the action code; both must be
		// "showInformation" for all of them to appear.
		if ("showInformation".equals(getParameter("operation"))) {
			List dataList = this.getSupplyMaterialsCheckDataList(contract);
			if (CollectionUtil.isNotEmpty(dataList)) {
				titles.append(",材料验收明细");
				addInitData("supplyCheckLine", true);
				this.getBfpActivityContext().put("supplyCheckLineList",
						dataList);
				this.getBfpActivityContext().put("supplyCheckLineTitle",
						getSupplyMaterialsCheckTitle());
			}

			// The invoice setting is read at company level, with no project.
			ContractSettingsVO conSet = ContractSettingsUtil.getInstance()
					.getContractSettings(contract.getCompany(), null);
			addInitData("enableBill", conSet.isEnableBill());
			if (conSet.isEnableBill()) {
				titles.append(",发票");
			}
		}
		titles.append(",附件");
		// 构造多页签
		try {
			if ("showInformation".equals(this.getAction().getCode()))
				titles.append(constructMultiTabTitle(contract));
		} catch (EvalError e) {
			e.printStackTrace();
		}
		// A failure in constructMultiTabTitle is printed and the titles built so far are still
		// returned.
		return titles.toString();
	}
	/**
	 * 生成采购计划科目行的XML
	 * 
	 * @return
	 */
	private String getPurchasePlanSubjectXMl(PurchasePlanVO purchasePlan) {
		Element subjectLines = new Element("subjectLines"); // subjectLines
		Iterator<PurchaseSubjectLineVO> it = purchasePlan.getPurchaseSubjectLine()
				.iterator();
		while (it.hasNext()) {
			PurchaseSubjectLineVO subject = it.next();
			Element subjectLine = new Element("SubjectLine"); // subjectLine
			// oid
			Element oid = new Element("oid");
			if (purchasePlan.getProject() != null) {
				oid.addContent(new Text(subject.getProAccount().getOid()));
			} else {
				oid.addContent(new Text(subject.getCmpAccount().getOid()));
			}
			subjectLine.addContent(oid);
			subjectLines.addContent(subjectLine);
		}

		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8"); // xml头及编码方式
		format.setIndent("	"); // 设置缩进，为制表符
		format.setLineSeparator("\n"); // 设置换行符
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(subjectLines);
	}

	/**
	 * 生成合同产品行的XML
	 * 
	 * @return
	 */
	private Object getProductLineXMl() {
		ContractVO contract = getValueObject();
		Element productLines = new Element("productLines"); // productLines

		if (contract != null && contract.getContractProductLine() != null
				&& !contract.getContractProductLine().isEmpty()) {
			Iterator<ContractProductLineVO> it = contract
					.getContractProductLine().iterator();
			while (it.hasNext()) {
				ContractProductLineVO productLineVO = it.next();
				Element productLine = new Element("productLine"); // productLine

				// product
				Element product = new Element("product"); // product
				product.addContent(new Text(productLineVO.getProduct() == null ? ""
						: productLineVO.getProduct().getOid()));
				productLine.addContent(product);

				// specifyBrand
				Element specifyBrand = new Element("specifyBrand"); // specifyBrand
				specifyBrand
						.addContent(new Text(
								String.valueOf(productLineVO.getProduct() == null ? false
										: productLineVO.getProduct()
												.isSpecifyBrand())));
				productLine.addContent(specifyBrand);

				// checkPrice
				Element checkPrice = new Element("checkPrice"); // checkPrice
				checkPrice.addContent(new Text(String
						.valueOf(productLineVO.getProduct() == null ? false
								: productLineVO.getProduct().isCheckPrice())));
				productLine.addContent(checkPrice);

				// measureUnits
				Element measureUnits = new Element("measureUnits"); // measureUnits
				// 获取计量单位
				MeasureUnitVO unit = productLineVO.getUnit() == null ? (productLineVO
						.getProduct() == null ? null : productLineVO
						.getProduct().getMeasureUnits())
						: productLineVO.getUnit();
				// 加入属性
				measureUnits.setAttribute("scale",
						String.valueOf(unit == null ? "" : unit.getScale()));
				// The unit falls back to the product's measure unit; when neither exists the scale
				// attribute and the text are both empty.
				measureUnits.addContent(new Text(String.valueOf(unit == null ? ""
						: unit.getOid())));
				productLine.addContent(measureUnits);

				productLines.addContent(productLine);
			}
		}

		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8"); // xml头及编码方式
		format.setIndent("	"); // 设置缩进，为制表符
		format.setLineSeparator("\n"); // 设置换行符
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(productLines);
	}

	/**
	 * Sums the settlement money of the contract's settlements, treating null as zero, into a new
	 * ContractSettlementVVO for the view page. With no settlements the page receives null rather
	 * than a zero total.
	 */
	private void initialSettlementInfo() throws BfpException {
		ContractVO contract = getValueObject();
		ContractSettlementVVO settlement = null;
		List list = getSettlementByContract(contract, 0);
		if (list != null && !list.isEmpty()) {
			settlement = new ContractSettlementVVO();
			BigDecimal settlementMoney = BigDecimal.ZERO;
			Iterator it = list.iterator();
			while (it.hasNext()) {
				ContractSettlementVVO columns = (ContractSettlementVVO) it
						.next();
				if (columns != null) {
					BigDecimal c = columns.getSettlementMoney() == null ? BigDecimal.ZERO
							: columns.getSettlementMoney();
					settlementMoney = settlementMoney.add(c);
				}
			}
			settlement.setSettlementMoney(settlementMoney);
		}
		addInitData("settlement", settlement);
	}

	/**
	 * Returns "true" when the contract may be modified, or a message saying why not. Each later
	 * check overwrites the earlier message, so when several apply the settlement message wins,
	 * then payment, then progress settlement, then status 7, which the inline comment calls
	 * cancelled.
	 */
	public void checkContract() throws BfpException {
		setUiEvent(true);
		String result = "true";
		ContractVO contractVO = (ContractVO) getCurrentValueObject();
		if (contractVO != null) {
			// 判断合同状态是否是作废.
			if (contractVO.getStatus() == 7) {
				result = "当前合同已经作废，不能修改！";
			}

			// 判断是否有进度结算
			if (getProgressSettlementList(contractVO) != null) {
				// Only null counts as absent here: a non-null list from these lookups, even an
				// empty one, sets the message.
				result = "当前合同已经进度结算，不能修改！";
			}

			// 判断是否有付款计划
			if (getPaymentPlanList(contractVO) != null) {
				result = "当前合同已经申请付款，不能修改！";
			}

			// 判断是否有结算
			if (getSettlementByContract(contractVO) != null) {
				result = "当前合同已经结算，不能修改！";
			}
		}
		addInitData("returnValue", result);
	}

	/**
	 * 改变合同类别时,带出相关的方法
	 * 
	 * @throws BfpException
	 */
	public void changeContractType() throws BfpException {
		BfpValueObject department = null;
		ContractVO vo = getValueObject();
		try {
			// 获取当前选中的合同类别的采购部门.
			if (vo.getContractType() != null) {
				department = (BfpValueObject) Ognl.getValue(
						"contractType.purchaseDept", vo);
			}
		} catch (OgnlException e) {
			e.printStackTrace();
		}
		// 如果当前合同类别的采购部门不为空,设置当前部门数据到合同VO中.
		if (department != null) {
			try {
				Ognl.setValue("purchaseDept", getValueObject(), department);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		// 拼接当前部门数据.
		StringBuilder sb = new StringBuilder();
		// The same department is read again through OGNL to build the reply, so the page receives
		// exactly the values just set on the contract.
		if (department != null) {
			try {
				sb.append(Ognl.getValue("oid", department)).append("^").append(
						Ognl.getValue("name", department)).append("^").append(
						Ognl.getValue("code", department));
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(sb.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 改变采购计划方法
	 * 
	 * @throws BfpException
	 */
	public void changePurchaseProgramme() throws BfpException {
		setUiEvent(true);
		parseModeal();
		ContractVO vo = getValueObject();
		if (vo != null) {
			PurchaseProgrammeVO purchaseProgramme = vo.getPurchaseProgramme();
			if (purchaseProgramme != null
					&& purchaseProgramme.getPurchasePlan() != null) {
				vo.setPartB(purchaseProgramme.getSupplier());
				vo
						.setContractSource(purchaseProgramme.getPurchasePlan()
								.getPurchaseForm());
				vo.setPurchaseDept(purchaseProgramme.getPurchasePlan()
						.getPurchaseDepartment());
				vo.setPurchaseForm(purchaseProgramme.getPurchasePatternD());
				// The contract source set just above is overwritten here: the purchase form type
				// when the programme has a form, otherwise the purchase pattern code itself.
				vo.setContractSource(purchaseProgramme.getPurchasePatternD() == null ? purchaseProgramme
						.getPurchasePattern()
						: purchaseProgramme.getPurchasePatternD().getType());
				// For patterns 4 and 3, party A and the signed amount are copied from the plan
				// only when the programme is flagged whetherContract. Any other pattern always
				// copies the plan amount.
				if (purchaseProgramme.getPurchasePattern() == 4) {
					if (purchaseProgramme.isWhetherContract()) {
						vo.setPartA(purchaseProgramme.getPurchasePlan()
								.getConstructionUnit());
						vo.setOriginalEffectiveAmount(purchaseProgramme
								.getPurchasePlan().getGetAmount());
					}
				} else if (purchaseProgramme.getPurchasePattern() == 3) {
					if (purchaseProgramme.isWhetherContract()) {
						vo.setPartA(purchaseProgramme.getPurchasePlan()
								.getConstructionUnit());
						vo.setOriginalEffectiveAmount(purchaseProgramme
								.getPurchasePlan().getGetAmount());
					}
					// Pattern 3 also replaces the inquiry-price lines with copies of the direct
					// purchase application's inquiry lines, but only when that application exists,
					// has a supplier and has at least one line.
					Collection<InquiryPricePurchasingLineVO> inquiryPricePurchasingLine = vo
							.getInquiryPricePurchasingLine();
					if (inquiryPricePurchasingLine == null) {
						inquiryPricePurchasingLine = new HashSet<InquiryPricePurchasingLineVO>();
					}
					DirectPurchaseApplyVO directPurchaseApplyVO = getDirectPurchaseApplyByPurchasePlan(purchaseProgramme
							.getPurchasePlan());
					if (directPurchaseApplyVO != null
							&& directPurchaseApplyVO.getSupplier() != null
							&& directPurchaseApplyVO
									.getInquiryPurchasingLine() != null
							&& !directPurchaseApplyVO
									.getInquiryPurchasingLine().isEmpty()) {
						// Each copied line gets a fresh id, status 1 and this contract as parent,
						// and takes index, supplier, enquiry date, quotation, commitment and
						// remarks from its source line.
						vo.removeAllLine("inquiryPricePurchasingLine");
						Collection<InquiryPurchasingLineVO> coll = directPurchaseApplyVO
								.getInquiryPurchasingLine();

						for (InquiryPurchasingLineVO inquityP : coll) {
							InquiryPricePurchasingLineVO line = (InquiryPricePurchasingLineVO) createNewDetailValueObject(getDetailMClass("inquiryPricePurchasingLine"));
							line
									.setOid(ObjectIdGenerator
											.generateId(ServiceContext
													._singleton()
													.getConnection(getLoginNo())));
							line.setParent(vo);
							line.setOprStatus((short) 1);
							line.setIndex(inquityP.getIndex());
							line.setSupplier(inquityP.getSupplier());
							line.setEnquiryDate(inquityP.getEnquiryDate());
							line.setQuotationAmount(inquityP
									.getQuotationAmount());
							line.setCommitment(inquityP.getCommitment());
							line.setRemarks(inquityP.getRemarks());
							inquiryPricePurchasingLine.add(line);
						}
						vo.setInquiryPricePurchasingLine(inquiryPricePurchasingLine);
					}
				} else {
					vo.setOriginalEffectiveAmount(purchaseProgramme
							.getPurchasePlan().getGetAmount());
				}
				enrollComponentStatus("model.oprValueObject.company", true,
						true);
				enrollComponentStatus("model.oprValueObject.project", true,
						true);
				enrollComponentStatus(
						"model.oprValueObject.partB.name", true, true);
				// The project is taken from the purchase plan last, after the amounts and parties
				// are set.
				vo.setProject(purchaseProgramme.getPurchasePlan().getProject());
			}
		}
		if (isAutoGenVoucherID()) {
			enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		} else {
			enrollComponentStatus("model.oprValueObject.voucherID", false, true);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}

	/**
	 * 根据采购计划抓取中标的信息
	 * 
	 * @param purchasePlanVO
	 * @return
	 * @throws BfpException
	 */
	public DecideMarkedVO getDecideMarkedByPurchasePlan(
			PurchasePlanVO purchasePlanVO) throws BfpException {
		// A null plan returns null without calling the service; otherwise the control service
		// finds the bid decision for the plan.
		if (purchasePlanVO == null) {
			return null;
		}
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(purchasePlanVO);
		param.setParamType(PurchasePlanVO.class);
		paramList.add(param);
		DecideMarkedVO decideMarkedVO = (DecideMarkedVO) InvokeCtrlService(
				"findDecideMarkedByPurchasePlan", paramList);
		return decideMarkedVO;
	}

	/**
	 * 根据采购计划抓取直接询价的信息
	 * 
	 * @param purchasePlanVO
	 * @return
	 * @throws BfpException
	 */
	public DirectPurchaseApplyVO getDirectPurchaseApplyByPurchasePlan(
			PurchasePlanVO purchasePlanVO) throws BfpException {
		// A null plan returns null without calling the service; otherwise the control service
		// finds the direct purchase application for the plan.
		if (purchasePlanVO == null) {
			return null;
		}
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(purchasePlanVO);
		param.setParamType(PurchasePlanVO.class);
		paramList.add(param);
		DirectPurchaseApplyVO directPurchaseApplyVO = (DirectPurchaseApplyVO) InvokeCtrlService(
				"findDirectPurchaseApplyByPurchasePlan", paramList);
		return directPurchaseApplyVO;
	}

	/**
	 * 选择采购申请单，自动带出乙方，投标人的信息.
	 * 
	 * @throws BfpException
	 */
	public void getPartBByPurchaseApply() throws BfpException {
		PurchasePlanVO purchaseApply = (PurchasePlanVO) BfpBeanUtils
				.getValueByProperty(getValueObject(), "purchaseApply");
		StringBuilder sb = new StringBuilder();

		if (purchaseApply.getPurchaseForm() == 2) {
			DirectPurchaseApplyVO directPurchaseApplyVO = getDirectPurchaseApplyByPurchasePlan(purchaseApply);
			if (directPurchaseApplyVO != null
					&& directPurchaseApplyVO.getSupplier() != null) {
				ProviderDirectoryVO providerDirectory = directPurchaseApplyVO
						.getSupplier();
				BfpBeanUtils.setValue(getValueObject(), "partB",
						providerDirectory, new Class[0]);
				// 拼接乙方数据.
				sb
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "oid")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "name")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "code")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										directPurchaseApplyVO, "budgetcost"));
			}
		} else {
			DecideMarkedVO decideMarkedVO = getDecideMarkedByPurchasePlan(purchaseApply);
			if (decideMarkedVO != null
					&& decideMarkedVO.getPitchProvider() != null) {
				ProviderDirectoryVO providerDirectory = decideMarkedVO
						.getPitchProvider();
				BfpBeanUtils.setValue(getValueObject(), "partB",
						providerDirectory, new Class[0]);
				sb
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "oid")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "name")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										providerDirectory, "code")).append("^")
						.append(
								BfpBeanUtils.getValueByProperty(
										decideMarkedVO, "pitchProviderPrice"));
			}
		}
		// The reply is written as UTF-8 straight to the response; IO errors are printed and
		// swallowed.
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(sb.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 改变非关联项目合同的方法.
	 * 
	 * @throws BfpException
	 */
	public void changeUnProjectContract() throws BfpException {
		initEditUI();
		ContractVO vo = getValueObject();
		if (vo != null) {
			vo.setProject(null);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			vo.setDevelopProcess(null);
			enrollComponentStatus("model.oprValueObject.developProcess", true,
					true);
		}
		if (vo.getOprStatus() == 2) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
		addInitData("oprValueObject", vo);
		// The project was just cleared, so this branch runs whenever a contract exists. The
		// project read back is null, so the page receives a fresh default contract with no project
		// that keeps only the not-tied-to-project flag from the edited one.
		if (vo.getProject() == null) {
			ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(vo,
					"project");
			ContractVO bfpObject = (ContractVO) createNewValueObject();
			if (project != null) {
				BfpBeanUtils.setValue(bfpObject, "project", project,
						new Class[] { IProjectVO.class });
			} else {
				BfpBeanUtils.setValue(bfpObject, "project", null,
						new Class[] { IProjectVO.class });
			}
			bfpObject.setUnProjectContract(vo.isUnProjectContract());
			addInitData("oprValueObject", bfpObject);
			enrollOprValueObject(bfpObject);
		}
	}

	/**
	 * 检查超长,超值提示方法.
	 * 
	 * @throws BfpException
	 */
	public void checkWarnInfo() throws BfpException {

		setUiEvent(true);
		parseModeal();

		addInitData("returnValue", super.checkWarnInfo(getValueObject()));
	}

	/*
	 * 公司的会计科目
	 */
	@Override
	public Map getCompanySubjectPromptpicker() {
		Map map = new HashMap();
		if (this.getValueObject() != null
				&& ((IPDataVO) this.getValueObject()).getProject() != null) {
			return map;
		}
		ContractVO contract = this.getValueObject();

		String param = new StringBuilder("&company=").append(
				this.getCompany().getOid()).toString();

		if (contract != null) {
			String depOid = contract.getDutyDepartment() == null ? ""
					: contract.getDutyDepartment().getOid();
			if (!depOid.equals("")) {
				param = new StringBuilder(param).append("&depart=").append(
						depOid).toString();
			}
			param = new StringBuilder(param).append("&subjectType=").append(
					2).toString();
		} else if (this.getUser() != null && this.getUser().getStaff() != null) {
			if (this.getUser().getStaff().getDepartment() != null) {
				param = new StringBuilder(param).append("&depart=").append(
						this.getUser().getStaff().getDepartment().getOid())
						.toString();
				param = new StringBuilder(param).append("&subjectType=").append(
						2).toString();
			} else {
				param = new StringBuilder(param).append("&subjectType=").append(
						2).toString();
			}
		}// 归属部门

		// The key names the subject-line field that the parameters apply to.
		map.put("subjectLine.companySubject", param);
		return map;
	}

	/*
	 * 项目的会计科目
	 */
	@Override
	public Map getProjectSubjectPromptpicker() {
		// Mirror of the company version for project subjects: an empty map unless a contract with
		// a project is loaded. There is no company part, so the value is "&depart=D&subjectType=2"
		// or just "&subjectType=2". The early return means the contract is never null below, so
		// the staff branch is not reached.
		Map map = new HashMap();
		if (this.getValueObject() == null
				|| ((IPDataVO) this.getValueObject()).getProject() == null) {
			return map;
		}
		ContractVO contract = this.getValueObject();

		String param = "";

		if (contract != null) {
			String depOid = contract.getDutyDepartment() == null ? ""
					: contract.getDutyDepartment().getOid();
			if (!depOid.equals("")) {
				param = new StringBuilder(param).append("&depart=").append(
						depOid).toString();
			}
			param = new StringBuilder(param).append("&subjectType=").append(
					2).toString();
		} else if (this.getUser() != null && this.getUser().getStaff() != null) {
			if (this.getUser().getStaff().getDepartment() != null) {
				param = new StringBuilder(param).append("&depart=").append(
						this.getUser().getStaff().getDepartment().getOid())
						.toString();
				param = new StringBuilder(param).append("&subjectType=").append(
						2).toString();
			} else {
				param = new StringBuilder(param).append("&subjectType=").append(
						2).toString();
			}
		}// 归属部门

		map.put("subjectLine.projectSubject", param);
		return map;
	}

	/**科目检查重复
	 * @param vo
	 * @throws BfpException
	 */
	public void checkSubjectRepeat(PVoucherWithAttachmentVO vo) throws BfpException
	{
		// Reports duplicate subject lines and an amount mismatch in one BfpException built from
		// all problems found. Deleted lines are skipped. Two lines are duplicates when their
		// account, tax, cost project (or company when there is no project) and contract plan oid
		// all match.
		Collection<SubjectLineVO> subjectLines = vo.getLine("subjectLine");
        if(subjectLines == null || subjectLines.isEmpty()) return;
        
        // Holds account oids already reported, so three copies of one account still give a single
        // message.
        Set<String> repeats = new HashSet<String>();
        List<BfpException> exceptions = new ArrayList<BfpException>();
        BigDecimal amount = BigDecimal.ZERO;
        if(vo.getProject() != null){
	        for (SubjectLineVO subjectLine : subjectLines)
			{
				// 3 = deleted line
				if(subjectLine.getOprStatus() == 3)continue;
				amount = NumberUtils.add(amount, subjectLine.getAssignMoney());
				
				// The inner loop also meets the line itself, so a count of 2 or more means at
				// least one other matching line. Lines A and B with account X and tax T count 2
				// each, so X is reported once; a third line with X and tax U counts 1.
				int i=0;
				if(subjectLine.getProAccount()!= null)
				{
					String taxOid = subjectLine.getTaxs() == null ? "": subjectLine.getTaxs().getOid();
					String projecto = subjectLine.getCostproject() == null ? "" :subjectLine.getCostproject().getOid();
					String contractPLanoid = subjectLine.getContractPLanoid() == null ? "" : subjectLine.getContractPLanoid();
					String taxsoid = subjectLine.getTaxs() == null ? "" : subjectLine.getTaxs().getOid();
					for (SubjectLineVO subjectLine2 : subjectLines) 
					{
						String taxOid2 = subjectLine2.getTaxs() == null ? "": subjectLine2.getTaxs().getOid();
						String projecto2 = subjectLine2.getCostproject() == null ? "" :subjectLine2.getCostproject().getOid();
						String contractPLanoid2 = subjectLine2.getContractPLanoid() == null ? "" : subjectLine2.getContractPLanoid();
						String taxsoid2 = subjectLine2.getTaxs() == null ? "" : subjectLine2.getTaxs().getOid();
						if(subjectLine2!=null && subjectLine2.getOprStatus()!=3){
							
							if(subjectLine2.getProAccount()!= null 
									&& subjectLine2.getProAccount().getOid().equals(subjectLine.getProAccount().getOid())
									&& taxOid.equals(taxOid2)
									&& projecto.equals(projecto2)
									&& contractPLanoid.equals(contractPLanoid2)
									&& taxsoid.equals(taxsoid2)){
								i++;
							}
						}
					}
					
					if(i>=2 && !repeats.contains(subjectLine.getProAccount().getOid()))
					{
						repeats.add(subjectLine.getProAccount().getOid());
						exceptions.add(new BfpException(new StringBuilder("科目【").append(subjectLine.getProAccount().getCode()).append(":").append(subjectLine.getProAccount().getName()).append("】重复").toString()));
					}
				}
			}
        }else{
	        for (SubjectLineVO subjectLine : subjectLines)
			{
				if(subjectLine.getOprStatus() == 3)continue;
				amount = NumberUtils.add(amount, subjectLine.getAssignMoney());
				
				int i=0;
				if(subjectLine.getCmpAccount()!= null)
				{
					String taxOid = subjectLine.getTaxs() == null ? "": subjectLine.getTaxs().getOid();
					String companyo = subjectLine.getCompany() == null ? "" :subjectLine.getCompany().getOid();
					String contractPLanoid = subjectLine.getContractPLanoid() == null ? "" : subjectLine.getContractPLanoid();
					String taxsoid = subjectLine.getTaxs() == null ? "" : subjectLine.getTaxs().getOid();
					for (SubjectLineVO subjectLine2 : subjectLines) 
					{
						String taxOid2 = subjectLine2.getTaxs() == null ? "": subjectLine2.getTaxs().getOid();
						String companyo2 = subjectLine2.getCompany() == null ? "" :subjectLine2.getCompany().getOid();
						String contractPLanoid2 = subjectLine2.getContractPLanoid() == null ? "" : subjectLine2.getContractPLanoid();
						String taxsoid2 = subjectLine2.getTaxs() == null ? "" : subjectLine2.getTaxs().getOid();
						
						if(subjectLine2.getOprStatus()!=3 && subjectLine2.getCmpAccount()!= null
								&& subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())
								&& taxOid.equals(taxOid2)
								&& companyo.equals(companyo2)
								&& contractPLanoid.equals(contractPLanoid2)
								&& taxsoid.equals(taxsoid2)
						){
							i++;
						} 				}
					if(i>=2 && !repeats.contains(subjectLine.getCmpAccount().getOid()))
					{
						repeats.add(subjectLine.getCmpAccount().getOid());
						exceptions.add(new BfpException(new StringBuilder("科目【").append(subjectLine.getCmpAccount().getCode()).append(":").append(subjectLine.getCmpAccount().getName()).append("】重复").toString()));
					}
				}
			}
        }
        
        // The assigned money of the lines that are not deleted, including lines without an
        // account, must equal the signed amount of the contract from getValueObject, not the
        // argument. compareTo ignores scale, so 100 equals 100.00; a null signed amount skips this
        // check.
        ContractVO contract = this.getValueObject();
        if(contract != null && contract.getOriginalEffectiveAmount() != null && contract.getOriginalEffectiveAmount().compareTo(amount) != 0)
        {
        	exceptions.add(new BfpException("科目金额之和不等于合同金额,请核实"));
        }
        if(exceptions.size() != 0)
			throw this.getBfpException(exceptions);
	}
	
	//科目自动分配--按照合同来源执行计划
	public void subjectAmountAutoShare() throws BfpException
	{
		// Writes a JSON array of {oid, percent} share ratios for the subject lines. The source is
		// the programme's purchase plan, else the plan named by the "purchasePlan" parameter, else
		// the linked contract plan book. A bid decision or direct purchase application found for
		// the plan replaces any plan-book result.
		JSONArray jsonArray = new JSONArray();
		ContractVO contract = this.getValueObject();
		// The contract must have a purchase programme here; only the plan inside it may be
		// missing.
		PurchasePlanVO purchasePlan = contract.getPurchaseProgramme().getPurchasePlan();
		if(purchasePlan == null){
			String purchasePlanOid = getParameter("purchasePlan");
			purchasePlan = (PurchasePlanVO) findByPrimaryKey("PurchasePlanVO" , purchasePlanOid);
			if(purchasePlan == null){
				ContractPlanBookVO bookVO = contract.getContractPlan();
				if(bookVO!=null){
					// A plan book without an amount divides by 1, so each percent equals that
					// subject's plan amount itself.
					BigDecimal totalAmount = bookVO.getAmount() == null ? BigDecimal.ONE : bookVO.getAmount();
					BigDecimal contractAmount = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount();
					Collection<ContractPlanBookSubjectLineVO> bookSubjectLineVOs = bookVO.getContractPlanBookSubjectLine();
					ProjectVO project = (ProjectVO) contract.getProject();
					boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(contract.getCompany(),project);
					if(enableUnitpriceCost){
						List comboboxList = new ArrayList();
						if(bookSubjectLineVOs != null && bookSubjectLineVOs.size() > 0){
							for (ContractPlanBookSubjectLineVO lineVO : bookSubjectLineVOs) {
								Map map = new HashMap();
								if(bookVO.getProject() != null){
									map.put("oid", lineVO.getProjectAccount().getOid());
								}else{
									map.put("oid", lineVO.getCompanyAccount().getOid());
								}
								// Ratios carry 20 decimal places with half-down rounding: plan
								// amounts 300 and 700 of a book amount of 1000 give 0.3 and 0.7 at
								// that scale.
								map.put("percent", lineVO.getPlanAmount().divide(totalAmount , 20 , BigDecimal.ROUND_HALF_DOWN));
								comboboxList.add(map);
							}
							jsonArray = JSONArray.fromObject(comboboxList);
						}
					}
				}
			}
		}
		// With no plan both lookups return null and the plan-book result, or the empty array, is
		// sent.
		DecideMarkedVO decideMarkedVO = getDecideMarkedByPurchasePlan(purchasePlan);
		if(decideMarkedVO != null){
			BigDecimal totalAmount = BigDecimal.ZERO;
			Collection<PurchaseSubjectLineVO> decideMarkedSubjectLines = purchasePlan.getPurchaseSubjectLine();
			if(decideMarkedSubjectLines != null && !decideMarkedSubjectLines.isEmpty()) {
				for (PurchaseSubjectLineVO subjectLineVO : decideMarkedSubjectLines) {
					totalAmount = NumberUtils.add(totalAmount,subjectLineVO.getAmount());
				}
				List comboboxList = new ArrayList();
				for (PurchaseSubjectLineVO subjectLineVO : decideMarkedSubjectLines) {
					Map map = new HashMap();
					if(purchasePlan.getProject() != null){
						map.put("oid", subjectLineVO.getProjectsubjectCode().getOid());
					}else{
						map.put("oid", subjectLineVO.getCompanySubjectCode().getOid());
					}
					// Each subject's share is its amount over the total of all lines, e.g. 200 of
					// 800 gives 0.25. A total of zero makes divide throw ArithmeticException.
					map.put("percent", subjectLineVO.getAmount().divide(totalAmount , 20 , BigDecimal.ROUND_HALF_DOWN));
					comboboxList.add(map);
				}
				jsonArray = JSONArray.fromObject(comboboxList);
			}
		}else{
			DirectPurchaseApplyVO directPurchaseApplyVO = this.getDirectPurchaseApplyByPurchasePlan(purchasePlan);
			if(directPurchaseApplyVO != null){
				BigDecimal totalAmount = BigDecimal.ZERO;
				Collection<DirectPurchaseSubjectLineVO> decideMarkedSubjectLines = directPurchaseApplyVO.getDirectPurchaseSubjectLine();
				if(decideMarkedSubjectLines != null && !decideMarkedSubjectLines.isEmpty()) {
					for (DirectPurchaseSubjectLineVO subjectLineVO : decideMarkedSubjectLines) {
						totalAmount = NumberUtils.add(totalAmount,subjectLineVO.getAmount());
					}
					List comboboxList = new ArrayList();
					for (DirectPurchaseSubjectLineVO subjectLineVO : decideMarkedSubjectLines) {
						Map map = new HashMap();
						if(directPurchaseApplyVO.getProject() != null){
							map.put("oid", subjectLineVO.getProjectSubjectCode().getOid());
						}else{
							map.put("oid", subjectLineVO.getCompanySubjectCode().getOid());
						}
						map.put("percent", subjectLineVO.getAmount().divide(totalAmount , 20 , BigDecimal.ROUND_HALF_DOWN));
						comboboxList.add(map);
					}
					jsonArray = JSONArray.fromObject(comboboxList);
				}
			}
		}
		try {
			getResponse().setContentType("text/xml");  
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(jsonArray.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Writes the account names for the comma-separated "oids" parameter, looked up in both the
	 * company and project account tables and joined by commas. Oids with no row are skipped, so
	 * for "a,b" with only a known the reply is just a's name.
	 */
	public void getSubjectName() throws BfpException {
		String oids = getParameter("oids");
		
		StringBuffer returnValue = new StringBuffer("");
		
		if (!"".equals(oids)) {
			String[] oidArray = oids.split(",");
			
			for (String oid : oidArray) {
				// quotes are doubled so the oid stays a plain SQL literal
				List<List> accName = findListBySQL("select facctName from (select foid,facctName from tCmpAndProAccountLine union all select foid,facctName from tProjectAccountLine) a where foid = '" + oid.replace("'", "''") + "'");
				if (accName != null && !accName.isEmpty()) {
					returnValue.append(accName.get(0).get(0)).append(",");
				}
			}
		}
		String result = "";
		// The trailing comma is cut only when at least one name was found; otherwise the reply is
		// empty.
		if (returnValue.indexOf(",")!=-1) result = returnValue.substring(0, returnValue.length() - 1);
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(result);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds one product line per supply oid in the "oids" parameter and saves each through the
	 * superclass detail save. Oids that find no SupplyVO are skipped. Each line gets delivery type
	 * 1, the product's unit, specification and flags, and a unit price that is also used as the
	 * total price.
	 */
	public void saveContractProductLines() throws BfpException {
		this.parseModeal();
		String oidsString = getParameter("oids");
		if (StringUtils.isEmpty(oidsString)) return;
		
		String[] oids = oidsString.split(",");
		int suffix = 0;
		for (String oid : oids) {
			ArrayList paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("SupplyVO");
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			
			SupplyVO product = (SupplyVO)InvokeCtrlService("findByPrimaryKey" , paramList);
			if (product == null) continue;
			
			ContractProductLineVO pl = (ContractProductLineVO)createNewDetailValueObject();
			pl.setDeliveryType((short)1);
			pl.setProduct(product);
			pl.setUnit(product.getMeasureUnits());
			pl.setSpecifyBrand(product.isSpecifyBrand());
			pl.setSpecification(product.getSpecification());
			pl.setCheckPrice(product.isCheckPrice());
			// A supply without a price gives a unit price of zero.
			pl.setUnitPrice(product.getPrice() == null ? BigDecimal.ZERO : product.getPrice());
			pl.setTotalPrice(pl.getUnitPrice());
			
			// pad short oids to 18 characters
			if (pl.getOid() != null && pl.getOid().length() < 18) {
				// Short ids are padded by appending the current suffix until they reach 18
				// characters, and the suffix then goes up by one. A 17-character id with suffix 0
				// gains "0"; a 15-character id gains "000"; with suffix 12 a 17-character id
				// becomes 19 characters, since whole numbers are appended.
				while(pl.getOid().length() < 18) {
					pl.setOid(new StringBuilder(pl.getOid()).append(suffix).toString());
				}
				suffix += 1;
			}
			super.saveDetail(pl);
		}
		this.initEditUI();
	}

	
	/**产品检查重复
	 * @param vo
	 * @throws BfpException
	 */
	public void checkProductRepeat(PVoucherWithAttachmentVO vo) throws BfpException
	{
		Collection<ContractProductLineVO> productLines = vo.getLine("contractProductLine");
        if(productLines == null || productLines.isEmpty()) return;
        
        Set<String> repeats = new HashSet<String>();
        List<BfpException> exceptions = new ArrayList<BfpException>();
        
        for (ContractProductLineVO productLine : productLines)
		{
			if(productLine.getOprStatus() == 3 || productLine.getProduct() == null)continue;
			int i=0;
			for (ContractProductLineVO productLine2 : productLines) 
			{
				
				if(productLine2.getProduct()!= null
						&& productLine2.getOprStatus()!=3 
						&&productLine2.getProduct().getOid().equals(productLine.getProduct().getOid())){
					i++;
				}
				
			}
		}
        if(exceptions.size() != 0)
			throw this.getBfpException(exceptions);
	}
	
	/**
	 * Only for contracts with a plan: a negative plan surplus is refused, and so is a plan whose
	 * executeStatus is 3, which the message describes as being modified or under approval.
	 */
	public void checkContrctPlanRepeat(ContractVO vo) throws BfpException{
		
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if(bookVO!=null){
			if(vo.getContractPlanSurplus().compareTo(BigDecimal.ZERO)<0){
				throw new BfpException("规划余量不能小于0，请核实！");
			}
			if(bookVO.getExecuteStatus() == 3){
				throw new BfpException("关联合约规划正在修改或提交审批中，请核实！");
			}
		}			
		
			
		
	}
	/**
	 * 检查合同参数信息
	 */
	public void checkProjectParamRepeat(ContractVO vo)throws BfpException{
		// Checks the subject lines that are not deleted against the cost settings and throws at
		// the first problem. Only with unit-price cost enabled are unit, count, amount and
		// assignment lines checked; the contract total is compared only when subject settings are
		// on too. An empty subject collection passes every check.
		BigDecimal sum = BigDecimal.ZERO;
		BigDecimal contractAmount = vo.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : vo.getOriginalEffectiveAmount(); //合同的原始生效金额
		
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProjectVO()); //判断是否使用科目单价成本
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), vo.getProjectVO());  //科目金额不等于合同金额
		boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(), vo.getProjectVO());	//产品金额不等于科目金额
		Collection<SubjectLineVO> subjectlines = vo.getSubjectLine();	//成本科目明细
		if(subjectlines!=null && subjectlines.size()>0){
			for (Iterator iterator = subjectlines.iterator(); iterator.hasNext();) {
				SubjectLineVO subjectline = (SubjectLineVO) iterator.next();
				if (subjectline.getOprStatus() == 3) {
					continue;
				}
				BigDecimal amount = subjectline.getAmount() == null ? BigDecimal.ZERO : subjectline.getAmount();
				sum = sum.add(amount);		
			
				String subjectName = "";
				String costpname="";
				if(vo.getProject()!=null){
					subjectName = subjectline.getProjectSubject()==null?"":subjectline.getProjectSubject().getName();
					costpname =  subjectline.getCostproject()==null?"":subjectline.getCostproject().getName();
				}else{
					subjectName = subjectline.getCompanySubject()==null?"":subjectline.getCompanySubject().getName();
				}	
				BigDecimal unStanfAmount = subjectline.getUnAssianMoney()==null?BigDecimal.ZERO:subjectline.getUnAssianMoney();
				// Unassigned product money must be zero when the subject and product settings are
				// on as well. A line with neither the project nor the company subject it needs is
				// let through even when money is unassigned.
				if(enableUnitpriceCost){	
					if(enableSubjectNot && enableUnitProduct){ 
						if(unStanfAmount.compareTo(BigDecimal.ZERO)!=0){
							if(vo.getProject()!=null && subjectline.getProjectSubject()!=null){
								throw new BfpException(costpname+"项目 "+subjectName+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");		
							}
							if(vo.getProject()==null && subjectline.getCompanySubject()!=null){
								throw new BfpException(subjectName+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");			
							}
						}
					}
					// Unit, count and amount may each be zero but not negative; a null value
					// counts as zero.
					BigDecimal unit = subjectline.getUnit()==null?BigDecimal.ZERO:subjectline.getUnit();
					if(unit.compareTo(BigDecimal.ZERO) == -1){
						throw new BfpException(costpname+"项目 "+subjectName+"科目单价应该大于等于0，请核实！");			
					}
					BigDecimal count = subjectline.getSum()==null?BigDecimal.ZERO:subjectline.getSum();
					if(count.compareTo(BigDecimal.ZERO) == -1){
						throw new BfpException(costpname+"项目 "+subjectName+"科目数量应该大于等于0，请核实！");		
					}	
					
					BigDecimal money = subjectline.getAmount()==null?BigDecimal.ZERO:subjectline.getAmount();
					if(money.compareTo(BigDecimal.ZERO) == -1){
						throw new BfpException(costpname+"项目 "+subjectName+"科目金额应该大于0，请核实！");		
					}					
					
					// Each assignment line needs a non-negative unit, count and money. The money
					// test also fails whenever the subject line's own amount is zero, so any
					// assignment line under a zero-amount subject is refused.
					Collection<ContractProductAssignLineVO> product = subjectline.getContractProductAssignLine();
					if(product!=null && product.size()>0){
						for (Iterator iterator2 = product.iterator(); iterator2.hasNext();) {
							ContractProductAssignLineVO contractProductAssignLineVO = (ContractProductAssignLineVO) iterator2.next();
							if(contractProductAssignLineVO !=null){
								String productName = contractProductAssignLineVO.getProduct()==null?"":contractProductAssignLineVO.getProduct().getName();
								BigDecimal productunit = contractProductAssignLineVO.getUnit()==null?BigDecimal.ZERO:contractProductAssignLineVO.getUnit();
								if(productunit.compareTo(BigDecimal.ZERO) == -1){
									throw new BfpException(subjectName+"科目"+productName+"产品单价应该大于等于0，请核实！");			
								}
								BigDecimal productcount = contractProductAssignLineVO.getSum()==null?BigDecimal.ZERO:contractProductAssignLineVO.getSum();
								if(productcount.compareTo(BigDecimal.ZERO) == -1){
									throw new BfpException(subjectName+"科目"+productName+"产品数量应该大于等于0，请核实！");		
								}
								BigDecimal productmoney = contractProductAssignLineVO.getMoney()==null?BigDecimal.ZERO:contractProductAssignLineVO.getMoney();
								if(productmoney.compareTo(BigDecimal.ZERO) == -1 || money.compareTo(BigDecimal.ZERO) == 0  ){		
									throw new BfpException(subjectName+"科目"+productName+"产品金额应该大于0，请核实！");		
								}
							}
						}
					}					
				}		
			}
			// The signed amount must equal the subject total: 1000 against lines of 600 and 400
			// passes, 600 and 300 fails.
			if(enableUnitpriceCost && enableSubjectNot){  //启用科目单价成本
				if(contractAmount.compareTo(sum)!=0){ //检查合同实际签订最新金额是不是等于费用科目之和
					throw new BfpException("合同金额不等于科目金额合计，请核实！");
				}
			}
		}	
	}
	
	/**
	* 获取所有批注
	*/
	public void showPrint() throws BfpException{
		IBfpValueObject bfpValueObject = getCurrentValueObject();
		addInitData("oprValueObject", bfpValueObject);
		StringBuffer sf = new StringBuffer();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		// The company is switched to the voucher's own company for the lookup and restored in
		// finally, so a failing service call does not leave it changed.
		CompanyVO company = getCompany();
		setCompany(bfpValueObject.getCompany()==null?company:bfpValueObject.getCompany());
		List valueObjects;
		try {
			valueObjects = (List) InvokeCtrlService("findBySrcOid", paramList);
		} finally {
			setCompany(company);
		}
		sf.append("<table width=\"100%\"  border=\"1\" bordercolor=\"black\" style=\"border-collapse: collapse\"  cellspacing=\"0\" cellpadding=\"0\">");
		sf.append("<tr><td colspan=\"2\" height=\"30\" >他人意见</td></tr>");
		if(valueObjects!=null && valueObjects.size()>0){
			for (Object obj : valueObjects) {
				sf.append("<tr height=\"30\"><td colspan=\"2\">");
				WfAuditVO wfv = (WfAuditVO) obj;
				sf.append(wfv.getHandler());
				sf.append("&nbsp;");
				if (wfv.getResult() == 1) {
					sf.append("同意");
				}
				if (wfv.getResult() == 2) {
					sf.append("不同意");
				}
				sf.append("&nbsp;");
				sf.append(wfv.getVoucherDate());
				sf.append("</td></tr>");
			}
		}else{
			sf.append("<tr><td colspan=\"2\" height=\"30\" >&nbsp;</td></tr>");
		}
		sf.append("</table>");
		getSession().put("otheroption", sf.toString());		
	}		
	
	//过滤选择合同规划，自动带出数据
	public void filterContractPlan() throws BfpException {
		// Refreshes figures after a contract plan is chosen and rebuilds subject lines from it.
		// The service answers "contractAmount,alterAmount", where "false" means none;
		// "1200.50,300" gives a total of 1500.50, and a plan amount of 2000 leaves a balance of
		// 499.50 on the plan.
		parseModeal();
		ContractVO vo = getValueObject(); // 当前值对象
		ContractPlanBookVO contractPlanVO = vo.getContractPlan(); //合同规划
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(contractPlanVO);
		param.setParamType(ContractPlanBookVO.class);
		listParam.add(param);
		String datas = (String) InvokeCtrlService("findContractAmountAndAlterAmount", listParam);
		BigDecimal contractAmount = BigDecimal.ZERO;
		BigDecimal alterAmount = BigDecimal.ZERO;
		BigDecimal sum = BigDecimal.ZERO;
		if(datas!=null && !datas.equals("")){
			String[] data = datas.split(",");
			if(data!=null && data.length>0){
				String amount = data[0]==null?"":data[0].toString();
				// Reading data[1] needs at least two comma-separated tokens in the service's
				// answer.
				String alter = data[1]==null?"":data[1].toString();
				if(!amount.equals("false")){
					contractAmount = new BigDecimal(amount);
				}
				if(!alter.equals("false")){
					alterAmount = new BigDecimal(alter);
				}
			}
		}
		sum = contractAmount.add(alterAmount);
		if(contractPlanVO != null){
			BigDecimal  amount = contractPlanVO.getAmount() == null ? BigDecimal.ZERO : contractPlanVO.getAmount();
			// subtract never returns null, so the balance is always the plan amount minus the
			// total.
			BigDecimal blance  = amount.subtract(sum) == null ? BigDecimal.ZERO : amount.subtract(sum);
			
			contractPlanVO.setContractAmount(contractAmount);
			contractPlanVO.setAlterationAmount(alterAmount);
			contractPlanVO.setPlanBalance(blance);
		}
		
		BigDecimal total = BigDecimal.ZERO;  //合同原始金额
		if(contractPlanVO !=null){
			boolean leaf = contractPlanVO.isLeaf();		//判断选择的合同规划是否是明细节点
			// Only leaf plans may be chosen; for a leaf, old subject and assignment lines are
			// cleared and new ones generated from the plan.
			if(!leaf){
				throw new BfpException("只能选择明细节点的合约规划，请核实！");
			}
			setContractPlanMoney(vo);
			clearSubjectAndProAssignLine(vo);
			changedContractPlan(vo);
		}else if(contractPlanVO==null && vo.getPurchaseProgramme()!=null && vo.getPurchaseProgramme().getPurchasePlan()==null)	{
			clearSubjectAndProAssignLine(vo);  
		}
		
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("totalOriginalAmount", total);
		initEditUI();		
	}
	
	/**
	 * 设置合同规划金额:子类可以重定义.
	 */
	public ContractVO setContractPlanMoney(ContractVO vo)throws BfpException{
		return vo;
	}

	/**
	 * 根据合同规划计算。
	 * @throws BfpException
	 */	
	public void changedContractPlan(ContractVO vo)throws BfpException{
		ContractPlanBookVO contractPlanVO = vo.getContractPlan(); //合同规划
		if(contractPlanVO == null) return ;
		BigDecimal contractAmount = vo.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : vo.getOriginalEffectiveAmount(); //合同的原始生效金额
		Collection<ContractPlanBookSubjectLineVO> target = contractPlanVO.getContractPlanBookSubjectLine();//获取合约规划科目行记录
		BigDecimal total = BigDecimal.ZERO;
		
		if(target == null || target.isEmpty()) return ;
		
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProjectVO()); //判断是否使用科目单价成本
		CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), vo.getProjectVO());
		CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(), vo.getProjectVO());
		
		if(enableUnitpriceCost){
			/*占比按合同规划计算*/
			MClass mclass = getDetailMClass("subjectLine");
			// m counts positions in the plan's subject lines, so the last one can take the
			// remainder.
			int m =  1;
			BigDecimal sumSubjectMoney = BigDecimal.ZERO;
			for (Iterator<ContractPlanBookSubjectLineVO> it = target.iterator(); it.hasNext();) {
				ContractPlanBookSubjectLineVO bookSubjectLine =  it.next();
				SubjectLineVO lineVO = (SubjectLineVO) createNewDetailValueObject(mclass);
				if (bookSubjectLine != null) {
					lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					lineVO.setParent(vo);//主表
					lineVO.setProjectSubject(bookSubjectLine.getProjectAccount());//工程科目
					lineVO.setCompanySubject(bookSubjectLine.getCompanyAccount());
					lineVO.setMeasureUnit(bookSubjectLine.getUnit());  //单位
					lineVO.setSum(bookSubjectLine.getCount()); //合同数量
					
					// Amounts are split only when both the signed amount and the plan amount are
					// non-zero; otherwise the new line keeps no amount.
					if(contractAmount.compareTo(BigDecimal.ZERO) != 0 && contractPlanVO.getAmount()!=null && contractPlanVO.getAmount().compareTo(BigDecimal.ZERO)!=0){
						//合同金额按合同规划金额占比计算
						BigDecimal contractPlanSubMoney = bookSubjectLine.getPlanAmount() == null ? BigDecimal.ZERO : bookSubjectLine.getPlanAmount();
						BigDecimal subjectMoney = null;
						// Each line gets amount × plan share / plan amount, rounded half-up to two
						// places, and the last gets what is left so the total matches exactly:
						// 1000 over three equal shares gives 333.33, 333.33 and 333.34.
						if(m != target.size()){
							subjectMoney = contractAmount.multiply(contractPlanSubMoney).divide(contractPlanVO.getAmount(),2,BigDecimal.ROUND_HALF_UP);
							sumSubjectMoney = sumSubjectMoney.add(subjectMoney);
						}else{
							//最后一个明细科目金额按剩余倒冲。
							subjectMoney = contractAmount.subtract(sumSubjectMoney);
						}
						lineVO.setAmount(subjectMoney);
						BigDecimal price = BigDecimal.ZERO; 
						// Unit price = amount / count, rounded half-up to two places; a zero or
						// missing count leaves the unit unset.
						if(bookSubjectLine.getCount() != null && bookSubjectLine.getCount().compareTo(BigDecimal.ZERO) != 0){
							price = lineVO.getAmount().divide(bookSubjectLine.getCount(),2,BigDecimal.ROUND_HALF_UP);
							lineVO.setUnit(price);
						}
						
						lineVO.setUnAssianMoney(BigDecimal.ZERO);		//未分摊产品金额
					}
					
					//计算费用科目计划剩余
					BigDecimal  planAmount = bookSubjectLine.getPlanAmount() == null ? BigDecimal.ZERO :bookSubjectLine.getPlanAmount();
					// Plan surplus = plan amount − this amount − unplanned amount − what the
					// service reports as already planned for the subject. A new line has no
					// unplanned amount, so it counts as zero.
					BigDecimal  amount = lineVO.getAmount() == null ? BigDecimal.ZERO  : lineVO.getAmount();
					BigDecimal  planSurplus = lineVO.getUnPlanAmount() == null ? BigDecimal.ZERO  : lineVO.getUnPlanAmount();
					lineVO.setPlanAmount(planAmount);
					
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(lineVO.getProjectSubject().getOid());
					param.setParamType(String.class);
					listParam.add(param);
							
					ServiceParam param2 = new ServiceParam();
					param2.setParam(lineVO.getOid());
					param2.setParamType(String.class);
					listParam.add(param2);
					
					ServiceParam param3 = new ServiceParam();
					param3.setParam(vo.getContractPlan().getOid());
					param3.setParamType(String.class);
					listParam.add(param3);
					
					BigDecimal havePlan = (BigDecimal) InvokeCtrlService("getSubjectHavePlan", listParam);
					lineVO.setPlanSurplus(planAmount.subtract(amount).subtract(planSurplus).subtract(havePlan));		
					vo.addLine("subjectLine", lineVO);
					
					/**
					 * 占比按分摊规划计算（金额/成本数量）算单价
					 */
					Collection<ContractPlanBookProductShareLineVO> productLine = bookSubjectLine.getLine("contractPlanBookProductShareLine");
					// Assignment amounts follow the same remainder scheme against the subject
					// amount: a subject of 333.33 with shares of 600 and 400 from a plan amount of
					// 1000 gives 200.00 and 133.33.
					BigDecimal productTotal = BigDecimal.ZERO;
					if(productLine!=null && productLine.size()>0){
						MClass mclass2 = getDetailMClass("subjectLine.contractProductAssignLine");
						int n = 1;
						BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;	
						BigDecimal subjectSum = lineVO.getAmount()==null?BigDecimal.ZERO:lineVO.getAmount();
						for (Iterator iterator = productLine.iterator(); iterator.hasNext();) {
							ContractPlanBookProductShareLineVO productShareLineVO = (ContractPlanBookProductShareLineVO) iterator.next();
							if (productShareLineVO!=null) {
								ContractProductAssignLineVO assignLineVO = (ContractProductAssignLineVO) createNewDetailValueObject(mclass2);
								assignLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
								assignLineVO.setProduct(productShareLineVO.getProduct());//产品
								assignLineVO.setArea(productShareLineVO.getArea());//成本分区
								assignLineVO.setSum(productShareLineVO.getCount());//数量
								assignLineVO.setParent(lineVO);
								if(contractAmount.compareTo(BigDecimal.ZERO) != 0
										&& contractPlanVO.getAmount() != null && contractPlanVO.getAmount().compareTo(BigDecimal.ZERO)!=0
										&& bookSubjectLine.getPlanAmount() != null && bookSubjectLine.getPlanAmount().compareTo(BigDecimal.ZERO)!=0){
									//合同金额按合同规划分摊产品金额占比计算
									BigDecimal assignMoney = null;
									if(n != productLine.size()){
										assignMoney = subjectSum.multiply(productShareLineVO.getAmount()==null ? BigDecimal.ZERO : productShareLineVO.getAmount()).divide(bookSubjectLine.getPlanAmount(),2,BigDecimal.ROUND_HALF_UP);
										sumProduductAssignMoney = sumProduductAssignMoney.add(assignMoney);							
									}else{
										//最后一个产品金额按剩余倒冲。
										assignMoney = subjectSum.subtract(sumProduductAssignMoney);
									}											
									assignLineVO.setMoney(assignMoney);
									BigDecimal price = BigDecimal.ZERO; 
									// The product unit price is the assigned money over the share
									// count, rounded half-up; a zero count leaves the unit at
									// zero.
									if(productShareLineVO.getCount()!=null && productShareLineVO.getCount().compareTo(BigDecimal.ZERO)!=0){
										price = assignMoney.divide(productShareLineVO.getCount(),2,BigDecimal.ROUND_HALF_UP);
									}						
									assignLineVO.setUnit(price);
								}
								lineVO.addLine("contractProductAssignLine", assignLineVO);
							}
							n++;
						}
					}
				}
				m++;
			}
		}
	}

	/**
	 * Returns the alteration amount that the service reports for the contract, or zero when it
	 * reports none.
	 */
	public void getAlteration()throws BfpException{
		setUiEvent(true);
		ContractVO vo = getValueObject();
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(ContractVO.class);
		listParam.add(param);
		BigDecimal originalAmount =(BigDecimal) InvokeCtrlService("getAlterationVAmount", listParam);
		if(originalAmount == null){
			originalAmount = BigDecimal.ZERO;
		}
		addInitData("returnValue",originalAmount);		
		
	}	
	/**
	 * Returns the sum of the amounts of subject lines that are not deleted, treating null as zero.
	 * Starting from 0.00 keeps at least two decimals in the text: 100.5 plus 20 gives "120.50".
	 */
	public void A_ContractRegister_summy() throws BfpException{
		setUiEvent(true);
		BigDecimal summy = new BigDecimal(0).setScale(2);	//科目金额合计
		ContractVO contractVO = getValueObject();
		if(contractVO != null){
			Collection collection = contractVO.getLine("subjectLine");
			if(collection != null && collection.size() > 0){
				for (Iterator it = collection.iterator(); it.hasNext();) {
					SubjectLineVO object = (SubjectLineVO) it.next();
					if(object != null && object.getOprStatus() != 3){
						BigDecimal money = object.getAmount();
						summy = summy.add(money == null ? new BigDecimal(0).setScale(2) :money);
					}
				}	
			}
		}
		addInitData("returnValue",summy.toString()); 
	}
	

	/**
	 * 验证合同总金额
	 * 
	 */
	public void checkTotalAmount () throws BfpException {
		// Checks the plan limits and sends "returnValue" as comma-separated flags. First pass: the
		// first subject line with a cost project that overspends its plan returns at once. Second
		// pass, only with a contract plan: compares signed plus alteration amount with the plan
		// amount. With no plan and no overspending line no value is set.
		setUiEvent(true);
		ContractVO vo = getValueObject();
		// 是否允许细化到成本科目、是否启用控制单价成本
		ProjectVO project =(ProjectVO)vo.getProject();
		boolean enableSubjectNot=CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany() ,project);
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(
									 vo.getCompany() ,project);
		// 是否启用合同计划
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), project);
		// 合同设置（合同计划校验方式）
		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), project);
		Collection<SubjectLineVO> coll =vo.getSubjectLine();
		if(coll != null && !coll.isEmpty()){
			for(SubjectLineVO line:coll){
				if(line.getOprStatus()==3){
					continue;
				}
				// Lines without a cost project are skipped, and for the others the settings are
				// read for the cost project. Those values overwrite the ones read for the contract
				// project, so the second pass uses the settings of the last cost project seen.
				if(line.getCostproject()!=null){
					// 控制单价成本设置是否启用	
					enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(
							 vo.getCompany(), line.getCostproject());
					// 是否启用合同计划
					enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), line.getCostproject());
				}else{
					continue;
				}
				// Handle mode defaults to 2. Mode 1 tests the "savingsTax" extra value; any other
				// mode tests the plan surplus.
				Short balanceHandleMode = (Short)line.getAddInfo("balanceHandleMode");
				balanceHandleMode = balanceHandleMode==null ?(short)2:balanceHandleMode;
				BigDecimal amount  = balanceHandleMode==1?(BigDecimal)line.getAddInfo("savingsTax"):line.getPlanSurplus();
				short balanceHandleModeJC = (Short) (line.getAddInfo("balanceHandleModeJC")==null?(short)0:line.getAddInfo("balanceHandleModeJC"));
				// A line is skipped when it has no contract plan oid, or when NumberUtils.lessZero
				// rejects its amount and the JC mode is not 1.
				if((!NumberUtils.lessZero(amount)&&balanceHandleModeJC!=1)|| StringUtils.isEmpty(line.getContractPLanoid())){//不超支或未关联合同计划时跳过
					continue;
				}
				// 获取合同计划信息
				String sql = new StringBuilder("select  book.fname name from tContractPlanBook book   ")
				  .append("where book.fOid='")
				  .append(line.getContractPLanoid().replace("'", "''"))
				  .append("'").toString();

				@SuppressWarnings("unchecked")
				List list = findBySQLMap(sql);
				String name ="";
				if(list != null && !list.isEmpty()){
					Map map = (Map)list.get(0);
					name = (String)map.get("name");
				}
				
				String subjectName = line.getProjectSubject() == null ? "" : line.getProjectSubject().getName();
				String costpName = line.getCostproject() == null ? "" : line.getCostproject().getName();
				// The reply has the form
				// "-planName-(costProjectSubject)^checkLevel,false,false,subject,", where the
				// check level comes from the contract settings.
				addInitData("returnValue",new StringBuilder("-").append(name)
									.append("-(").append(costpName).append(subjectName).append(")^")
									.append(conSet.getContractPlanCheckLevel())
									.append(",").append(false)
									.append(",").append(false)
									.append(",").append(subjectName) //科目
									.append(",").toString());
			return;
			

			}
		}
		//存在合同计划
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if (bookVO != null) {

			List listParam1 = new ArrayList();
			ServiceParam param1 =  new ServiceParam();
			param1.setParam(vo);
			param1.setParamType(ContractVO.class);
			listParam1.add(param1);
			BigDecimal alterAmount = (BigDecimal)InvokeCtrlService("getAlterationVAmount", listParam1);
			if(alterAmount == null) {
				alterAmount = BigDecimal.ZERO;
			}
			BigDecimal contractAmount = vo.getOriginalEffectiveAmount() == null?BigDecimal.ZERO:vo.getOriginalEffectiveAmount();

			// Total = alteration + signed amount; with 200 and 900 against a plan of 1000 the
			// total is 1100, which exceeds the plan.
			BigDecimal total = alterAmount.add(contractAmount);
			BigDecimal amount = bookVO.getAmount();
			BigDecimal sum = BigDecimal.ZERO;
			// 合同金额与科目金额合计是否不一致
			boolean contractAmountAndsubject=false;
			// 是否存在未分摊金额不为0的科目明细
			boolean unStanfAmountisZero = false;
			// 科目名称和成本项目名称
			String subjectName = "";
			String costpName = "";
			Collection<SubjectLineVO> subjectlines = vo.getSubjectLine();
			if(subjectlines != null &&subjectlines.size() > 0){
				for(Iterator iterator = subjectlines.iterator();iterator.hasNext();){
					SubjectLineVO subjectline = (SubjectLineVO)iterator.next();
					if(subjectline.getOprStatus() == 3){
						continue;
					}
					BigDecimal subjectamount = subjectline.getAmount()==null ? BigDecimal.ZERO:subjectline.getAmount();
					sum = sum.add(subjectamount);
					BigDecimal unStanfAmount = subjectline.getUnAssianMoney() == null ? BigDecimal.ZERO : subjectline.getUnAssianMoney();
					// Unassigned product money and a subject-total mismatch are only flagged when
					// unit-price cost is on and the subject setting is off; the names kept are
					// those of the last line with unassigned money.
					if(enableUnitpriceCost && !enableSubjectNot){
						if(unStanfAmount.compareTo(BigDecimal.ZERO) != 0){
							unStanfAmountisZero = true;
							if(vo.getProject() != null){
								subjectName = subjectline.getProjectSubject() == null ? "" : subjectline.getProjectSubject().getName();
								costpName = subjectline.getCostproject() == null ? "" : subjectline.getCostproject().getName();
							}else{
								subjectName = subjectline.getCompanySubject() == null ? "" : subjectline.getCompanySubject().getName();
							}
						}
					}
					 
				}
				// 启用控制单价成本且允许细化到成本科目
				if(enableUnitpriceCost && !enableSubjectNot){
					// 合同金额与科目金额合计不一致
					if(contractAmount.compareTo(sum) != 0 ){
						 contractAmountAndsubject=true;
					}
				}
			}
			if(enableContractPlan) {
				// 合同总金额不能大于合同计划金额
				if(total.compareTo(amount) > 0 ){
					// When plan control is on and the plan is exceeded, the reply starts with the
					// plan name, e.g. "PlanA,false,false,,"; in every other case it starts with
					// "false".
					addInitData("returnValue",new StringBuilder(String.valueOf(bookVO.getName()))
					.append(",").append(contractAmountAndsubject)
					.append(",").append(unStanfAmountisZero)
					.append(",").append(subjectName)
					.append(",").append(costpName).toString());
				}else{
					addInitData("returnValue",new StringBuilder("false")
					.append(",").append(contractAmountAndsubject)
					.append(",").append(unStanfAmountisZero)
					.append(",").append(subjectName)
					.append(",").append(costpName).toString());
				}
			} else {
				// 未启用合同计划时不判断超支
				addInitData("returnValue",new StringBuilder("false")
				                   .append(",").append(contractAmountAndsubject)
								   .append(",").append(unStanfAmountisZero)
								   .append(",").append(subjectName)
								   .append(",").append(costpName).toString()
								   );
			}


		}
	}
	/**
	 * 查询项目中的产品结构线
	 * @return
	 * @throws BfpException
	 */
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{
		// A null project returns null without calling the service; otherwise the service
		// "findProductByProject" supplies the product structure lines.
		if(project != null){
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
    	splist.add(new ServiceParam((project == null?null:project),ProjectVO.class));
    	@SuppressWarnings("unchecked")
		List<ProductStructLineVO> list = (List<ProductStructLineVO>)InvokeCtrlService("findProductByProject",splist);
    	return list;
		}
		return null;
	}
	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if(treeDatas ==null)return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	/**
	 * 由分摊方式返回项目产品结构 相对应的面积属性
	 * @param assignType
	 * @param pslvo	
	 * @return
	 */
	public BigDecimal getAssignTypeArea(short assignType, ProductStructLineVO pslvo) {
		BigDecimal area = BigDecimal.ZERO;
		// Assign types 1 to 4 pick building, occupied, saleable and usable area; any other value
		// gives zero. The chosen area may be null, which the caller shows as zero.
		if(assignType == 1){
			area =pslvo.getBuildingArea();
		}else if(assignType == 2){
			area =pslvo.getOccupyArea();
		}else if(assignType == 3){
			area = pslvo.getSaleableArea();
		}else if(assignType == 4){
			area = pslvo.getUsableArea();
		}else{
			area = BigDecimal.ZERO;
		}
		return area;
	}
	/**
	 * 产品结构树结构组合
	 * @param assignType 科目分摊方式
	 * @param pslvo 产品机构线
	 * @param oid 合同科目明细id
	 * @param i 序列
	 * @return
	 * @throws BfpException
	 */
	private String parseSubjectTreeToOpenNode(ContractProductAssignLineVO casslvo,short assignType,ProductStructLineVO pslvo, String oid, int i) throws BfpException{
		// Builds one JSON row of the product tree grid for a structure line and its assignment
		// line. Unit, sum and money are shown to two places. Only leaves show an area, chosen by
		// the subject's assign type.
		StringBuilder node = new StringBuilder();
		BigDecimal area = BigDecimal.ZERO;
		BigDecimal unit = casslvo.getUnit() == null?BigDecimal.ZERO:casslvo.getUnit();
		BigDecimal sum = casslvo.getSum() == null?BigDecimal.ZERO:casslvo.getSum();
		BigDecimal money = casslvo.getMoney() == null?BigDecimal.ZERO:casslvo.getMoney();
		String remark = casslvo.getRemark();

		node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
		node.append("\"struId\":\"").append(pslvo.getStruId() == null?"":pslvo.getStruId()).append("\",");
		node.append("\"productName\":\"").append(pslvo.getName() == null?"":StringUtils.string2Json(pslvo.getName())).append("\",");
		node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
		//叶子节点按分摊方式取面积，其余为0
		if(pslvo.isLeaf()) {
			area = getAssignTypeArea(assignType, pslvo);
			node.append("\"area\":\"").append((area == null?BigDecimal.ZERO:area).setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		} else {
			node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}
		
		//产品结构线的各类面积
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea() == null?BigDecimal.ZERO:pslvo.getBuildingArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		// A null area prints as "0" while a set area is scaled, e.g. "12.30", because only the
		// non-null branch calls setScale.
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea() == null?BigDecimal.ZERO:pslvo.getOccupyArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea() == null?BigDecimal.ZERO:pslvo.getSaleableArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea() == null?BigDecimal.ZERO:pslvo.getUsableArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		
		node.append("\"unit\":\"").append(unit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sum\":\"").append(sum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		// Names and remarks pass through string2Json before being placed in quotes. The row closes
		// with _parentId, the struId minus its last four characters: "00010003" points to "0001",
		// and a four-character root points to "".
		node.append("\"remark\":\"").append(remark==null ? "":StringUtils.string2Json(remark)).append("\",");
		//父节点的结构编码
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0,pslvo.getStruId().length()-4)).append("\"}");
		return node.toString();
		
	}


	/**
	 * 根据项目 产品机构母线 和合同科目明细 转成产品树形节点
	 * @param handlers
	 * @param casslvo
	 * @param lines
	 * @param struId
	 * @param parentOid
	 * @throws BfpException
	 */
	private void parseProductStructLineHtml(StringBuffer handlers,SubjectLineVO casslvo,
			Collection lines, String struId, String parentOid) throws BfpException {
		
		// Appends rows depth-first: children of the struId are sorted by struId, and each row is
		// followed by its own subtree, so a parent always comes before its children in the output.
		List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO)o1)
						.getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
			}

		});
		int i = 0;
		if (list != null && list.size() > 0) {
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo = (ProductStructLineVO)gavo;
				ContractProductAssignLineVO linevo = getContractProductAssignLineVO(casslvo,pslvo);
				if(linevo == null ){
					linevo = new ContractProductAssignLineVO();
				}
				// A structure line with no assignment line gets a blank one, so the row still
				// shows with zero figures.
				handlers.append(parseSubjectTreeToOpenNode(linevo,casslvo.getAssignType(),pslvo,parentOid,i)).append(",");
				parseProductStructLineHtml(handlers,casslvo,lines, pslvo.getStruId(), linevo.getOid());
			}
		}
	}

	/**
	 * 取得指定节点下一层的树结构向量
	 *
	 * @param lines
	 * @param struid
	 * @return
	 */
	protected List findTreeLinesNextLayer(Collection lines, String struid) {

		// Returns the direct children of a struId: lines that are not deleted, whose struId is
		// exactly four characters longer and starts with it. Parent "0001" matches "00010002" but
		// not "000100020001"; the root "" matches every four-character id.
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines == null || lines.size() <= 0) {
			return list;
		}
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
			if (lineVO.getOprStatus() == 3) {
				continue;
			}
			int length = lineVO.getStruId().length() - 4;
			if (length == struid.length()
					&& lineVO.getStruId().substring(0, struid.length()).equals(
							struid)) {
				list.add(lineVO);
			}
		}
		return list;
	}
	/**
	 * 由合同科目明细和项目产品结构线取得相应的合同产品分摊明细
	 * @param casslvo
	 * @param pslvo
	 * @return
	 */
	private ContractProductAssignLineVO getContractProductAssignLineVO(SubjectLineVO casslvo,
			ProductStructLineVO pslvo) {

		// Returns the first assignment line that is not deleted and whose product oid equals the
		// structure line's oid, or null.
		ContractProductAssignLineVO lineVO = null;
		Collection contractASLines = casslvo.getContractProductAssignLine();
		if(contractASLines == null || contractASLines.size() <=0){
			return lineVO;
		}
		Iterator iter = contractASLines.iterator();
		while(iter.hasNext()){
			ContractProductAssignLineVO linevo = (ContractProductAssignLineVO)iter.next();
			if(linevo.getOprStatus() == 3){
				continue;
			}
			if(linevo.getProduct().getOid().equals(pslvo.getOid())){
				lineVO = linevo;
				return lineVO;
			}
		}
		return lineVO;
	}
	/**
	 * 统计分摊数据
	 * @param lines
	 * @return
	 */
	private int countLines(Collection lines) {
		// Counts the lines whose oprStatus is not 3; the result is the "total" of the tree grid.
		int i = 0;
		if(lines == null || lines.size() <=0){
			return i;
		}
		Iterator iter = lines.iterator();
		while(iter.hasNext()){
			IBfpValueObject valueObject = (IBfpValueObject)iter.next();
			if(valueObject.getOprStatus() == 3){
				continue;
			}
			i++;
		}
		return i;
	}
	/**
	 * 显示该分摊明细的合同金额和附加栏的值
	 * 
	 * @return
	 */
	private String parseContractSubjectLines(SubjectLineVO linevo) {
		// Builds the grid footer with the total sum and money of the assignment lines that are not
		// deleted, to two places. Lines with sums 2 and 3 and money 20 and 30 give "sum":"5.00"
		// and "money":"50.00".
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalUnit = BigDecimal.ZERO;
		BigDecimal totalSum = BigDecimal.ZERO;
		BigDecimal totalMoney = BigDecimal.ZERO;
		if(linevo != null){
			Collection<ContractProductAssignLineVO> lines = linevo.getContractProductAssignLine();
			if(lines != null && lines.size() > 0){
				Iterator iter = lines.iterator();
				while(iter.hasNext()){
					ContractProductAssignLineVO line = (ContractProductAssignLineVO)iter.next();
					if(line != null){
						if ( line.getOprStatus() == 3 ) { // 已删除的不计算
							continue;
						}
						BigDecimal unit =line.getUnit() == null?BigDecimal.ZERO:line.getUnit();
						BigDecimal sum = line.getSum() == null ?BigDecimal.ZERO:line.getSum();
						BigDecimal moeny = line.getMoney()== null ? BigDecimal.ZERO:line.getMoney();

						totalSum = totalSum.add(sum);
						totalMoney = totalMoney.add(moeny);
					}
				}
			}
		}
			buffer.append("\"footer\":[{\"productName\":\"合计\"")
			  .append(",\"sum\":\"").append(totalSum.setScale(2, RoundingMode.HALF_UP)).append("\"")
			  .append(",\"money\":\"").append(totalMoney.setScale(2, RoundingMode.HALF_UP)).append("\"")
			  .append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	/**
	 * 初始化合同产品分摊页面
	 * @throws BfpException
	 */
	public void initContractProductAssign() throws BfpException{
		// Writes the product-assignment tree for one subject line as JSON
		// {"total","rows","footer"} to the response, with content type text/html in gbk.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractVO casvo = getValueObject();
		SubjectLineVO linevo = (SubjectLineVO) getDetailValueObject();
		if(linevo == null ){
			linevo = new SubjectLineVO();
		}
		List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO)casvo.getProject());
		// The structure lines are cached for saveDetail. For a contract without a project the
		// cache is set to null, so a later save finds no products.
		getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		if(list_Product != null ){
			Collection lines = list_Product;
			parseProductStructLineHtml(handlers,linevo, lines, "", ""); // 从根节点开始
			int total = countLines(lines);
			treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
			if(!handlers.toString().equals("")){
				// Drops the comma after the last row.
				treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
			}
			treeJson.append("],");
			treeJson.append(parseContractSubjectLines(linevo));
			treeJson.append("}");
		}else{
			// Without product structure lines a fixed empty grid with a zero footer is written.
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],")
							 .append("\"footer\":[{\"productName\":\"合计\"")
							 .append(",\"sum\":\"0.00\"")
							 .append(",\"money\":\"0.00\"")
							 .append(",\"iconCls\":\"icon-sum\"}]}");
		}
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 合同分摊查看页面初始化
	 */
	public void viewDetail() throws BfpException {
		// Prepares the read-only subject-line detail from the line whose oid is in the request,
		// the same way ProductAssign does. With no oid it returns without registering anything. A
		// line that cannot be found is replaced by a blank one.
		ContractVO vo = getValueObject();
		String oid = getParameter("oid");
		if (oid == null || "".equals(oid)) {
			return;
		}


		// The primary key lookup needs the class code of SubjectLineVO and the oid, passed as two
		// string parameters.
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new SubjectLineVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		listParam.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		SubjectLineVO linevo =(SubjectLineVO) InvokeCtrlService("findByPrimaryKey",listParam);
		if(linevo == null) {
			linevo = new SubjectLineVO();
		}
		if(vo.getOprStatus() == 1){
			linevo.setOprStatus((short) 1);
		}else if(vo.getOprStatus() == 2){
			if(linevo.getOprStatus() != 1){
				linevo.setOprStatus((short) 2);
			}
		}
		if(vo.getProject() == null) {
			if(linevo.getCompanySubject() != null) {
				linevo.setSubjectCode(linevo.getCompanySubject().getCode());
				linevo.setSubjectName(linevo.getCompanySubject().getName());
				linevo.setAssignType(linevo.getCompanySubject().getApportionType());
			}
		}else {
			if(linevo.getProjectSubject() != null) {
				linevo.setSubjectCode(linevo.getProjectSubject().getCode());
				linevo.setSubjectName(linevo.getProjectSubject().getName());
				linevo.setAssignType(linevo.getProjectSubject().getApportionType());
			}
		}
		linevo.setUnit(linevo.getUnit() == null ?BigDecimal.ZERO:linevo.getUnit()); 
		linevo.setSum(linevo.getSum() == null ? BigDecimal.ZERO : linevo.getSum());
		linevo.setAmount(linevo.getAmount() == null ?BigDecimal.ZERO:linevo.getAmount()); 
		linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null ? BigDecimal.ZERO : linevo.getUnAssianMoney());
		
		enrollOprDetailValueObject(linevo);
		addInitData("oprDetailValueObject", linevo);

		MUI mui = getCurrentEditMUI(getDetailMClass());

		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		
		// 设置常量数据
		this.setConstantData(getDetailMClass());
		// valuename和propertyname 的映射关系
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		 
		initialData();
	}
	
	/**
	 * 由合同产品分摊页面获取合同分摊总计数据
	 */
	public void getProductTotal(){
		// Returns the sum of getAmount over the assignment lines of the current detail line that
		// are not deleted. A BfpException is printed and the sum built so far, usually zero, is
		// returned.
		BigDecimal sum = BigDecimal.ZERO;
		setUiEvent(true);
		try {
			parseModeal();
			SubjectLineVO lineVO =(SubjectLineVO)getCurrentDetailValueObject();
			if(lineVO != null){
				Collection<ContractProductAssignLineVO> collection = lineVO.getContractProductAssignLine();
				if(collection != null && collection.size() > 0){
					Iterator iterator = collection.iterator();
					while(iterator.hasNext()){
						ContractProductAssignLineVO contractProductAssignLineVO = (ContractProductAssignLineVO)iterator.next();
						if(contractProductAssignLineVO == null){
							continue;
						}
						if ( contractProductAssignLineVO.getOprStatus() == 3 ) { // 已删除的不计算
							continue;
						}
						BigDecimal amount = contractProductAssignLineVO.getAmount() == null ? BigDecimal.ZERO : contractProductAssignLineVO.getAmount();
						sum = sum.add(amount);
					}
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		addInitData("returnValue", sum);
	}
	/**
	 * 清除项目分摊信息
	 * @param vo
	 */
	private void clearSubjectAndProAssignLine(ContractVO vo){
		// Clears the subject and assignment lines of a contract. New subject lines are removed
		// along with their assignment lines. Lines with status 2 or 0 are marked 3, lines already
		// at another status keep it, and every assignment line of a kept subject line is marked 3.
		Collection subCollection = vo.getLine("subjectLine");
		if(subCollection != null && !subCollection.isEmpty()){
			Iterator<SubjectLineVO> subIterator = subCollection.iterator();
			while(subIterator.hasNext()){
				SubjectLineVO subjectLine = subIterator.next();
				if(subjectLine.getOprStatus() == 1){
					subjectLine.setLine("contractProductAssignLine", null);
					subIterator.remove();
				}else{
					if(subjectLine.getOprStatus() == 2||subjectLine.getOprStatus() == 0){
						subjectLine.setOprStatus((short) 3);
					}
					Collection paCollection = subjectLine.getLine("contractProductAssignLine");
					if(paCollection != null && !paCollection.isEmpty()){
						Iterator<ContractProductAssignLineVO> paIterator = paCollection.iterator();
						while(paIterator.hasNext()){
							ContractProductAssignLineVO paLine = paIterator.next();
							paLine.setOprStatus((short) 3);
						}
					}
				}
			}
		}
	}

	/**
	 * Recomputes dependent figures after the signed amount changes: regenerates plan-based subject
	 * lines, then the margin. Returns "{marginRatio:…,marginMoney:…,contractPlanSurplus:…}" with
	 * unquoted keys and rebuilds the edit UI.
	 */
	public void changeOriginalEffectiveAmount() throws BfpException {
        setUiEvent(true);
        parseModeal();
        ContractVO vo = getValueObject();
        
        ContractPlanBookVO contractPlan = vo.getContractPlan();

        if(contractPlan != null)
        {
        	clearSubjectAndProAssignLine(vo);
        	changedContractPlan(vo);           
        }
        setContractPlanMoney(vo);
        
        //合同固定总金额
        BigDecimal contractMoney = vo.getOriginalEffectiveAmount() == null? BigDecimal.ZERO:vo.getOriginalEffectiveAmount();
        
        getContractAmount(vo,(short)2).add(contractMoney);
        
        Collection<ContractPaymentItemsVO> collection=vo.getLine("contractPaymentItems");
        
        if(collection!=null&&collection.size()>0)
        {
         for(ContractPaymentItemsVO payItem:collection)
         {
          if(payItem.getOprStatus()==3)
          {
          }
         }
        }
        // A zero amount sets both margin fields to zero.
        if(contractMoney == null||contractMoney.compareTo(BigDecimal.ZERO) == 0)
        {
            vo.setMarginRatio(BigDecimal.ZERO);
            vo.setMarginMoney(BigDecimal.ZERO);
        }else
        {
            BigDecimal marginRatio = vo.getMarginRatio();
            BigDecimal marginMoney = vo.getMarginMoney();            

            // A non-zero ratio wins: 50000 at 5% gives margin money 2500.00.
            if(marginRatio != null && marginRatio.compareTo(BigDecimal.ZERO) != 0)
            {
                vo.setMarginMoney(contractMoney.multiply(marginRatio).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP));
            }else if(marginMoney != null && marginMoney.compareTo(BigDecimal.ZERO) != 0)
            {
                // Otherwise a non-zero margin money sets the ratio: 3000 of 50000 gives 6.00.
                vo.setMarginRatio(marginMoney.multiply(new BigDecimal(100)).divide(contractMoney,2,BigDecimal.ROUND_HALF_UP));
            }
        
        }
        
        addInitData("returnValue", "{marginRatio:"+vo.getMarginRatio()+",marginMoney:"+vo.getMarginMoney()+","+
        		"contractPlanSurplus:"+vo.getContractPlanSurplus()+"}");
        
        enrollOprValueObject(vo);        
        addInitData("oprValueObject", vo);
        initEditUI(); 
    }	
    
    /**
     * Sends the plan surplus from calContractPlanSurplus as "returnValue".
     */
    public void getContractPlanSurplus() throws BfpException
    {
        setUiEvent(true);
        
        addInitData("returnValue",calContractPlanSurplus());
    }
    
    /**
     * Surplus = the contract's plan amount minus the service's signed total for the plan (passed
     * this contract's oid), minus the plan's alteration total, minus this contract's amount. 10000
     * − 6000 − 500 − 2000 = 1500. With no contract or no plan it returns zero.
     */
    public BigDecimal calContractPlanSurplus() throws BfpException
    {
        ContractVO cont = getValueObject();
        
        if(cont != null)
        {
            ContractPlanBookVO contractPlan = cont.getContractPlan();
            if(contractPlan != null)
            {
                //合同签订总金额
                List paramList = new ArrayList();
                paramList.add(new ServiceParam(contractPlan.getOid(),String.class));
                paramList.add(new ServiceParam(cont.getOid(),String.class));
                
                BigDecimal contractAmount = (BigDecimal)InvokeCtrlService("getContractSignMoneyByContractPlan",paramList);
                
                //变更签证总金额
                List paramList2 = new ArrayList();
                paramList2.add(new ServiceParam(contractPlan.getOid(),String.class));
                paramList2.add(new ServiceParam(null,String.class));            
                BigDecimal alterAmount = (BigDecimal)InvokeCtrlService("getContractALterVMoneyByContractPlan",paramList2);

                alterAmount = alterAmount == null ? BigDecimal.ZERO : alterAmount;
                
                //合同金额
                BigDecimal amount = cont.getOriginalEffectiveAmount();

                amount = amount == null ? BigDecimal.ZERO : amount;
                
                contractAmount = contractAmount == null ? BigDecimal.ZERO : contractAmount;
                
                // The plan amount is read from the contract's own contractPlanAmount field, not
                // from the plan book.
                BigDecimal contractPlanAmount = cont.getContractPlanAmount() == null ? BigDecimal.ZERO : cont.getContractPlanAmount();
                
                //预算成本签证差异=预算成本总金额－所有合同签证总金额－变更签证总金额－本合同签订金额
                BigDecimal surplus = contractPlanAmount.subtract(contractAmount.add(alterAmount).add(amount));

                return surplus;
            }
        }
        
        return BigDecimal.ZERO;
    }
    /**
     * 合同预付款项目金额预算值检测
     * @throws BfpException
     */
    public void checkEstimateAmount() throws BfpException
    {
        // Compares the total estimated payment with the signed amount. When they differ,
        // "returnValue" is "true" if payment control is on and "false" otherwise; when equal, or
        // with no items, no value is set.
        setUiEvent(true);
        ContractVO vo = getValueObject();
        boolean contractpaymentCont=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentControl, vo.getCompany(), vo.getProject());
        if(vo != null)
        {
            Collection<ContractPaymentItemsVO> collection=vo.getLine("contractPaymentItems");
            BigDecimal estimatePaymenttotal= BigDecimal.ZERO;
            if(collection!=null&&collection.size()>0)
            {
                // Every item is summed whatever its oprStatus: 400 and 500 against 1000 differ.
                for(Iterator iterator = collection.iterator();iterator.hasNext();){
                    ContractPaymentItemsVO contractPaymentItemsVO=(ContractPaymentItemsVO) iterator.next();
                    if(contractPaymentItemsVO!=null){
                        BigDecimal estimatePaymentAmount = contractPaymentItemsVO.getEstimatePaymentAmount() == null ? BigDecimal.ZERO : contractPaymentItemsVO.getEstimatePaymentAmount();
                        estimatePaymenttotal=estimatePaymenttotal.add(estimatePaymentAmount);
                    }
                }
                if(estimatePaymenttotal.compareTo(vo.getOriginalEffectiveAmount()) != 0){
                    if(contractpaymentCont){
                        addInitData("returnValue","true");
                        return;
                    }
                    else
                        addInitData("returnValue","false");
                }
            }
        }
    }
    
    /**
     * Returns "oid:property" pairs joined by commas for money names with status 3, expense type -2
     * and property 84, 100 or 102, e.g. "M1:84,M2:100". The values are bound as HQL parameters.
     * With no matches it returns "".
     */
    public String getMoneyNamesForContract()throws BfpException
    {
        String hql ="select MoneyNameVO.oid,MoneyNameVO.inExpenseProperty from MoneyNameVO " +
                "MoneyNameVO where MoneyNameVO.status=? and MoneyNameVO.inExpenseType=? " +
                "and MoneyNameVO.inExpenseProperty in (?,?,?)";
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(hql,String.class));
        paramList.add(new ServiceParam(new Object[]{(short)3,(short)-2,(short)84,(short)100,(short)102},Object[].class));
        List rs = (List)InvokeCtrlService("findByHQL",paramList);
        String monyNames= "";
        if(rs != null && rs.size() >0){
            for(Object obj : rs)
                monyNames = monyNames+((Object[])obj)[0]+":"+((Object[])obj)[1]+",";
            monyNames = monyNames.substring(0,monyNames.length()-1);       
            return monyNames; 
        }
        return monyNames;
    }
    
    @Override
    protected Map getJqGridEditModel(String property,JSONObject params)throws BfpException
    {
        // For the editable product-line grid outside view mode, the first "unit" column is set
        // editable but disabled, both on the column and in its editoptions.
        Map model = super.getJqGridEditModel(property,params);
        
        // The model is cast to JSONObject to read readOnly; a null model counts as not read-only.
        boolean readonly = model == null? false : ((JSONObject)model).getBoolean("readOnly");
        
        if("contractProductLine".equals(property) && !"showInformation".equals(getAction().getCode()) && !readonly) {
            JSONArray colModel = (JSONArray)model.get("colModel");
            
            for(Iterator it = colModel.iterator();it.hasNext();)
            {
                JSONObject m = (JSONObject)it.next();

                if("unit".equals(m.get("name")))
                {
                    m.put("editable", true);
                    m.put("disabled",true);
                    JSONObject editoptions = (JSONObject)m.get("editoptions");
                    if(editoptions != null)
                        editoptions.put("disabled",true);
                    break;
                }
            }
        }
        
        return model;
    }
    
    /**
     * Returns the plan name and oid, empty strings when there is no plan, together with the
     * plan-enabled flag. A failure reading that setting is printed and leaves the flag false.
     */
    public Map getContractPlanInfo() throws BfpException
    {
        boolean enableContractPlan = false;
        try{
            enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(getValueObject().getCompany(),(ProjectVO)getValueObject().getProject());
        }catch(BfpException e)
        {
            e.printStackTrace();
        }
        ContractVO contract = getValueObject();
        Map map = new HashMap();
        if(contract.getContractPlan() != null) {
            map.put("contractPlanName", contract.getContractPlan().getName());
            map.put("contractPlanOid", contract.getContractPlan().getOid());
        }else {
            map.put("contractPlanName", "");
            map.put("contractPlanOid", "");
        }
        map.put("enableContractPlan", enableContractPlan);
        
        return map;
    }    
    
    /**
     * Sets each subject line's plan surplus = plan amount − (already planned + this line's
     * amount). Plan 5000, planned 2000 and amount 1500 give 1500. Null figures count as zero, and
     * deleted lines are not skipped.
     */
    public void setSubjectLine(ContractVO vo) throws BfpException
    {
        if(vo.getContractPlan() == null)
            return;
        Collection subjectLine = vo.getLine("subjectLine");
        if(subjectLine != null && subjectLine.size() >0)
        {
            for(Iterator it = subjectLine.iterator();it.hasNext();)
            {
                SubjectLineVO lineVO = (SubjectLineVO)it.next();
                List listParam = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam(lineVO.getProjectSubject().getOid());
                param.setParamType(String.class);
                listParam.add(param);
                
                ServiceParam param2 = new ServiceParam();
                param2.setParam(lineVO.getOid());
                param2.setParamType(String.class);
                listParam.add(param2);            
                
                ServiceParam param3 = new ServiceParam();
                param3.setParam(vo.getContractPlan().getOid());
                param3.setParamType(String.class);
                listParam.add(param3);
                
                BigDecimal planAmount = lineVO.getPlanAmount();
                planAmount = planAmount == null ? BigDecimal.ZERO : planAmount;
                BigDecimal havePlan = (BigDecimal)InvokeCtrlService("getSubjectHavePlan",listParam);
                havePlan = havePlan == null ? BigDecimal.ZERO : havePlan;
                BigDecimal amount = lineVO.getAmount();
                amount = amount == null ? BigDecimal.ZERO : amount;
                havePlan = havePlan.add(amount);
                BigDecimal plus = planAmount.subtract(havePlan);
                lineVO.setPlanSurplus(plus);
            }
        }        
    } 
    @Override
    public void changeTaxs() throws BfpException {
    	// Updates the default rate from the chosen tax. The reply starts "true" when subject lines
    	// exist and "false" otherwise, and with a tax adds "^rate", e.g. "true^13".
    	setUiEvent(true);
        String result = "false";
    	 ContractVO contract = getValueObject();
    	//判断子目行是否有记录
    	 if(contract.getSubjectLine() !=null && contract.getSubjectLine().size()>0){
    		 result = 	"true";
    	 }
    	 if(contract != null && contract.getTaxs()!=null){
    		 // intValue drops the fraction, so a rate of 6.5 becomes 6; a tax without a rate gives
    		 // 0.
    		 int  num = contract.getTaxs().getIncomeRates()==null?0: contract.getTaxs().getIncomeRates().intValue()	;
    		 contract.setDefaultIncomeTaxRate(num);
    		 result = result+"^"+num;
    		 addInitData("returnValue",result);
    	 }else{
    		 addInitData("returnValue",result); 
    	 }
    	

    }

	/**
	 * Splits one subject line's assigned money over the selected products. With a contract plan,
	 * the shares come from the plan's product lines under the matching project account; without
	 * one the superclass handles it. The result is a JSON array, or null when nothing matched.
	 */
	public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice, BigDecimal number, BigDecimal assignMoney,
			   BigDecimal incomeRates, BigDecimal inputTax)throws BfpException{
    	 JSONArray  jsonArray = new  JSONArray();
    	 List comboboxList = new ArrayList();
    	 ContractVO contract = (ContractVO)vo;
    	 SubjectLineVO _subject =  null;
    	 Collection<SubjectLineVO> subjectLines = contract.getSubjectLine();
    	 for (SubjectLineVO subject : subjectLines)
		{
			if(subject.getOid().equals(subjectOid)){
				_subject =  subject;
				break;
			}
		}
		// The number of comma-separated names decides which matched product is last, so if fewer
		// names match than were sent the remainder branch is never reached.
		int productNum = 0 ;
		//计算物资(产品)信息
		productNum = productOids.split(",").length;
		//和合同计划关联，则按照合同计划确定分摊比例
		if(contract.getContractPlan() != null){
			ContractPlanBookVO contractPlanVO = contract.getContractPlan();
			Collection<ContractPlanBookSubjectLineVO> ContractPlanBookSubjectLine = contractPlanVO.getContractPlanBookSubjectLine();
			//判断子目
			for (ContractPlanBookSubjectLineVO bookSubjectLine : ContractPlanBookSubjectLine) 
			{
				
				// Only plan subject lines whose project account equals the subject line's project
				// account are used.
				if(bookSubjectLine.getProjectAccount().getOid().equals(_subject.getProAccount().getOid())){
					//得到产品行
					Collection<ContractPlanBookProductShareLineVO> productLine = bookSubjectLine.getLine("contractPlanBookProductShareLine");
					//计算所选产品的金额合计
					BigDecimal bookProductSUM = BigDecimal.ZERO;
					for (ContractPlanBookProductShareLineVO productShareLineVO : productLine) 
					{
						
						// A product is matched when its name is one of the comma-joined
						// productOids items.
						if(("," + productOids + ",").contains("," + productShareLineVO.getProduct().getName() + ",")){
							bookProductSUM = bookProductSUM.add(productShareLineVO.getAmount());
						}
					}
					int n = 1;
					//不含税金额总计
					BigDecimal sumNotaxAmount = BigDecimal.ZERO; 
					//所有物资不含税金额总计，尾数金额在最后一项。
					BigDecimal notaxAmount = BigDecimal.ZERO; 
					//计算物资的所有不含税金额
					if(assignMoney.compareTo(BigDecimal.ZERO) != 0)
					{
						// The no-tax total is assigned money minus input tax; with zero assigned
						// money it stays zero.
						notaxAmount = assignMoney.subtract(inputTax);
					}
					//已分摊的含税金额总计
					BigDecimal sumProduductAssignMoney =BigDecimal.ZERO; 
					BigDecimal sumInputTaxs =  BigDecimal.ZERO; 
					for (ContractPlanBookProductShareLineVO productShareLineVO : productLine) 
					{
						
						if(("," + productOids + ",").contains("," + productShareLineVO.getProduct().getName() + ",")){
							if(contractPlanVO.getAmount() != null && contractPlanVO.getAmount().compareTo(BigDecimal.ZERO) != 0
									 && bookProductSUM!=null&&bookProductSUM.compareTo(BigDecimal.ZERO)!=0 )
							{
								BigDecimal _assignMoney = null;
								BigDecimal _noTaxAmount= BigDecimal.ZERO;
								BigDecimal _inputTax = BigDecimal.ZERO; 
								//物资个数不为1个且不是最后一个物资
								if(n != productNum){
									//分摊价=输入金额×物资金额/物资总额
									_assignMoney = assignMoney.multiply(productShareLineVO.getAmount() == null ? BigDecimal.ZERO: productShareLineVO.getAmount()).divide(bookProductSUM,2,BigDecimal.ROUND_HALF_UP);
									
									// Each product but the last gets assigned money × its plan
									// amount / the matched total, rounded half-up to two places:
									// 1000 over 300 and 700 gives 300.00 first.
									sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
									//计算不含税金额
									//增值税票不含税金额
									if(incomeRates.compareTo(BigDecimal.ZERO) > 0 ){
										// The no-tax amount divides by 1 + rate/100, e.g. 300.00 /
										// 1.13 = 265.49 with tax 34.51; a zero rate treats the
										// whole amount as no-tax.
										_noTaxAmount = _assignMoney.divide(incomeRates.divide(new BigDecimal("100.00"),2, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE),2, BigDecimal.ROUND_HALF_UP);
										_inputTax = _assignMoney.subtract(_noTaxAmount);
										sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
									}else{
										//增值税票含税金额
										_noTaxAmount =  _assignMoney;
									}
									
								
								}else{
									// The last product takes the remainders: 700.00 money and
									// (1000 − 115.04) − 265.49 = 619.47 no-tax, so its tax is
									// 80.53 and the figures add up exactly.
									_assignMoney = assignMoney.subtract(sumProduductAssignMoney);
									if(incomeRates.compareTo(BigDecimal.ZERO) > 0 ){
										_noTaxAmount = notaxAmount.subtract(sumNotaxAmount);
										_inputTax = _assignMoney.subtract(_noTaxAmount);
									}else{
										//增值税票含税金额
										_noTaxAmount =  _assignMoney;
									}
									
								}
								
							   BigDecimal price = BigDecimal.ZERO;
							   // The unit price is the product's money over its count; a zero or
							   // missing count leaves it at zero.
							   if(productShareLineVO.getCount()!=null&&productShareLineVO.getCount().compareTo(BigDecimal.ZERO)!=0){
								   price = _assignMoney.divide(productShareLineVO.getCount(), 2, BigDecimal.ROUND_HALF_UP);
							   }
							   Map map = new HashMap();
							   map.put("productStruct", productShareLineVO.getProduct().getName());
							   map.put("number",productShareLineVO.getCount() == null ? BigDecimal.ZERO :productShareLineVO.getCount());
							   map.put("unitPrice", price);
							   map.put("money",_assignMoney);
							   map.put("inputTax",_inputTax);
							   map.put("noTaxAmount",_noTaxAmount);
							   comboboxList.add(map);
							}
							   n++;
						}
						
					}
					
				}
				
				
			}
			  jsonArray = JSONArray.fromObject(comboboxList);
			  if(jsonArray.size() == 0){
			    	addInitData("returnValue",null);
			    	return;
			    }
			  addInitData("returnValue",jsonArray.toString());
		}else{
			
			super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, 
					incomeRates, inputTax, "subjectLine.contractProductAssignLine");
		}
		
    }
	@Override 
    protected List getTableTitle(MQueryScheme queryScheme)throws BfpException{
    	List<TableTitle> list = super.getTableTitle(queryScheme);
    	boolean enditIncomeTax =(Boolean)ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, getCompany(), null);
        if(list != null && !list.isEmpty())
        {
        	for(TableTitle  tableTitle : list){
        		if(tableTitle != null && ("taxs.incomeRates".equals(tableTitle.getName()) || "incomeTaxRateMoney".equals(tableTitle.getName())||"noIncomeTaxRateMoney".equals(tableTitle.getName())))
        	     {
        			if(enditIncomeTax){
        				tableTitle.setHidden(false);
        			}else{
        				tableTitle.setHidden(true);
        			}
        	     }
        	}
        }
    	return list;
    }
	
	@Override
	public void exportTemplateFile() throws BfpException {
	        final String fileName = "bfpweb";
	        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
	        topconfig.getConfigProperty("bfp.transferFileHome");
	        ServletActionContext.getServletContext().getRealPath("/");
	       if("row".equals(getParameter("grid"))){
	    	   addInitData("exportFilePath","Contract_Template.xlsx");
	       }else{
	        super.exportTemplateFile();
	       }
	}
	
	@Override
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
	}
	
	@Override
	public void handleGetImportDataMap(Map dataMap)throws BfpException{
	    super.handleGetImportDataMap(dataMap);
	    if(dataMap != null){
	      Map map =  (Map)dataMap.get("Contract"); 
	      if(map != null){
	    	   List list = (List)map.get("addInfo.parent");
	           if(!CollectionUtils.isEmpty(list))
	           { 
	               StringBuilder sb= new StringBuilder();
	               for(Iterator it = list.iterator();it.hasNext();){
	        	      String str = (String)it.next();
	        	      int index = 0;
	        	      for(Iterator its = list.iterator();its.hasNext();){
	        		     String strs = (String)its.next();
	        		     if(str.equals(strs))
	        		    	 index ++ ;
	        	      }
	        	    if(index > 1 && str.length() >6)
	        		sb.append("合同编码+名称("+str.substring(6,str.length())+")，不能重复！*");
	        	   }
	            if(!StringUtils.isEmpty(sb.toString()))
	            throw new BfpException(sb.toString());
	          }
	       }
	    }
	    
	}
	@Override
	public Map getJqGridData(String property) throws BfpException {
		if("publicInvoiceLine".equals(property)){
			Collection dataList = getPublicInvoiceLineList();
			getBfpActivityContext().put("publicInvoiceLineList", dataList);
		 }
		return super.getJqGridData(property);
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException{
		String property = this.getParameter("property") == null ? "": this.getParameter("property");
		// A property in the params overrides the request parameter.
		property = StringUtils.isEmpty(params.optString("property")) ? property: params.getString("property");
		if("publicInvoiceLine".equals(property)){
			// The invoice titles are built once and then reused from the activity context under
			// the given titleKey.
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if(titles == null){ 
				titles = BillVoucherManagerCon.getTitleList("Contract");
				getBfpActivityContext().put(params.getString("titleKey"),titles);
			}
		}
		return super.getJqGridModel(params);
		
	}
	/**
	 * 关联票据明细数据List
	 * @return
	 * @throws BfpException
	 */
	public List getPublicInvoiceLineList() throws BfpException
    {
		// Lists invoice lines for the contract: rows from the database, newest first, followed by
		// every bill held in the session map "Contract".
		ContractVO vo= getValueObject();
		Map mapData = (Map)getSession().get("Contract"); //获取当前Map对象  
		String sql = BillVoucherManagerCon.getListSql("Contract", vo.getOid(), vo.getOid(), vo.getCompany()); 
		// Oids listed in the session set "ContractRemoveOid", and those of session bills with
		// oprStatus 2, are left out of the query, so such bills appear only from the session.
		Set<String> oidData = (Set<String>)getSession().get("ContractRemoveOid");
		String oids="";
		if(oidData !=null){
			for(String oid :oidData ){
				oids+=oid +",";
			}
		}
		if(mapData !=null){
			for(Iterator it= mapData.keySet().iterator();it.hasNext();){ //循环所有对象
				String key= (String)it.next();
			  	BillVoucherManagerVO bill = (BillVoucherManagerVO)mapData.get(key);
			  	// Session bills with any other status are still appended below, so one can appear
			  	// both from the database and from the session.
			  	if(bill.getOprStatus()==2){
			  		oids+=bill.getOid()+",";
				}
			}
		}
	  	if(StringUtils.isNotEmpty(oids)){
	  		sql +=" and bill.foid not in "+StringUtils.commaStrToSqlInValue(oids);
	  	}
		List list =this.findBySQLMap(sql+" order by bill.fvoucherDate  desc ");
		if(mapData !=null){
			for(Iterator it= mapData.keySet().iterator();it.hasNext();){ //循环所有对象
			String key= (String)it.next();
		  	BillVoucherManagerVO bill = (BillVoucherManagerVO)mapData.get(key);
		  	Map map= new LinkedHashMap();
		  	map.put("oid", bill.getOid());
		  	map.put("billDate",bill.getVoucherDate());
		  	map.put("billType",BillTypeCon.getName(bill.getBillType()));
		  	map.put("codeType",bill.getCodeType());
		  	map.put("billVoucherId",bill.getVoucherID());
		  	map.put("noTaxAmount",bill.getNoTaxAmount());
		  	map.put("inputTax",bill.getInputTax());
		  	map.put("amount",bill.getAmount());
		  	map.put("partA",bill.getPartB()==null?"":bill.getPartB().getName());
		  	map.put("source",bill.getSrcVoucherID());
		  	list.add(map);
		   	}
			return list;
		}else{
			return list;
		}
  	}

	/**
	 *              获得供料清单验收字段
	 */
	public List getSupplyMaterialsCheckTitle() {
		// Column definitions for the material-check tab; the names match the keys filled by
		// getSupplyMaterialsCheckDataList, and the first four oid columns are hidden.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("checkOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt= new TableTitle();
		tt.setName("applyOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt= new TableTitle();
		tt.setName("checkOddNumber");
		tt.setDisplay("验收单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt= new TableTitle();
		tt.setName("applyOddNumber");
		tt.setDisplay("采购单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("需求名称");
		tt.setWidth(120);
		titleList.add(tt);
		tt= new TableTitle();
		tt.setName("unit");
		tt.setDisplay("施工单位");
		tt.setWidth(140);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderNumber");
		tt.setDisplay("订单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderType");
		tt.setDisplay("订单类型");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("supplier");
		tt.setDisplay("材料供应商");
		tt.setWidth(140);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("price");
		tt.setDisplay("材料金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		return titleList;
	}
	
	/**
	 *        获得供料清单验收的数据
	 */
	protected List getSupplyMaterialsCheckDataList(ContractVO vo) throws BfpException {
		// Returns null when there is no contract, party B or project; otherwise a list, empty when
		// the query finds nothing.
		if(vo == null){
			return null;
		}
		if(vo.getPartB() == null){
			return null;
		}
		if(vo.getProjectVO() == null){
			return null;
		}
		List resList = new ArrayList();
	
		// Sums check number × bill price per check and deposit bill, over check lines with a
		// non-zero check number in checks with m.fStatus=3.
		String sql = "SELECT a.fOid as aoid,a.fVoucherId as avoucherId ,d.fOid as doid, m.fOid AS moid,m.fCompanyOid AS companyoId,org.FNAME AS company, " +
					"m.fproject AS projectId,project.FNAME AS project,d.fconstruction as constructionId, conTPro.fname as construction," +
					"d.fsupplyContract as supplyContractId,supplyTPro.fname as supplyContract,SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice," +
					"m.fcheckDate as checkDate,con.fvoucherid  AS conVoucherid,supplyCon.fvoucherid  AS supplyConVoucherid," +
					"m.fVoucherId AS voucherId,d.fVoucherId as dvoucherID ," +
					"m.fdemandName as demandName,d.fcontract as dcontract" +
					" from TSupplyMaterialsCheckLine mline " +
					//供料清单验收单
					" LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid " +
					//供料清单
					" LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid " +
					//供料需求编制
					" LEFT JOIN TsupplyApplication a on m.foddNumber=a.fOid " +
					//施工合同
					" LEFT JOIN tContract con ON con.foid=d.fconstruction " +
					//供应合同
					" LEFT JOIN tContract supplyCon ON supplyCon.foid=d.fsupplyContract " +
					//施工单位
					" LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName " +
					//采购人
					" LEFT JOIN TProviderDirectory supplyTPro ON supplyTPro.foid= d.fcontractPartA " +
					//供料清单明细
					" LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply " +
					//公司
					" LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid " +
					//工程名称
					" LEFT JOIN tproject project ON project.FOID=m.fproject " +
					" WHERE mline.fcheckNumber<>0 AND m.fStatus=3 ";
			// Filters on the contract's project, company, this contract as supply contract, and
			// party B as the bill's contract party A. quoteLiteral only doubles quotes, so the
			// surrounding quotes are added here.
			sql = sql+" and project.foid='"+quoteLiteral(vo.getProjectVO().getOid())+"' and org.foid='"+quoteLiteral(vo.getCompany().getOid())+"' ";
			
			sql = sql+" and supplyCon.foid='"+quoteLiteral(vo.getOid())+"' and d.fcontractPartA='"+quoteLiteral(vo.getPartB().getOid())+"' ";
		sql = sql+" GROUP BY  m.fOid ,m.fCompanyOid,org.FNAME,m.fproject, project.FNAME, d.fconstruction,conTPro.fname," +
				"d.fsupplyContract," +
				" supplyTPro.fname,m.fcheckDate,m.fVoucherId, con.fvoucherid, supplyCon.fvoucherid,d.fVoucherId," +
				" d.fOid ,m.fdemandName,d.fcontract,a.fVoucherId,a.fOid";
		List<Map<String, Object>> list = this.findBySQLMap(sql);
		if(CollectionUtil.isNotEmpty(list)){
			for (Map<String, Object> map2 : list) {
				// The key joins the bill oid and the check oid with "-", e.g. "D1-M1", so one row
				// per pair can be picked.
				Map<String, Object> resMap = new HashMap<String, Object>();
				//主键：供料清单OID-验收单OID
				resMap.put("primary_oid", new StringBuilder(String.valueOf(map2.get("doid").toString())).append("-").append(map2.get("moid").toString()).toString()); 
				resMap.put("checkOid", map2.get("moid"));
				resMap.put("orderOid", map2.get("doid"));
				resMap.put("applyOid", map2.get("aoid"));
				//验收单号
				resMap.put("checkOddNumber", map2.get("voucherId"));
				//采购单号
				resMap.put("applyOddNumber", map2.get("avoucherId"));
				//需求名称
				resMap.put("name", map2.get("demandName"));
				//施工单位
				resMap.put("unit", map2.get("construction"));
				//材料清单号
				resMap.put("orderNumber", map2.get("dvoucherID"));  
				// A dcontract of 1 is shown as a material contract and any other value as none.
				int fcontract=(int)map2.get("dcontract");
				if(1==fcontract){
					resMap.put("orderType","材料合同");
				}else{
					resMap.put("orderType","无材料合同");
				}
				resMap.put("supplier", map2.get("supplyContract"));
				resMap.put("price", map2.get("checkPrice"));
				resList.add(resMap);
			}
			return resList;
		}
		return resList;
	}
	
	/**
	 * 
	 * 将采购需求中的信息带入
	 */
	public void setContractProductLine() throws BfpException {
		// Adds product lines from the selected supply applications. Lines that are not deleted are
		// renumbered 1..n and their supply oids collected; application lines for the supplies in
		// the "oid" parameter whose code is not yet present are then added, each code once. Two
		// kept lines plus two new ones give indexes 1 to 4.
		setUiEvent(true);
		
		ContractVO vo = getValueObject();
		
		if(vo!=null){
			//1.整理未删除的明细行，收集已有物资的编码
			Collection<ContractProductLineVO> coll=vo.getContractProductLine();
			Collection<ContractProductLineVO> collNew = new HashSet();
			String supplyOids="";
			
			if(null!=coll&&coll.isEmpty()==false){
				//重排序列号;
				int indexCounter=0;
				for (ContractProductLineVO contractProductLineVO : coll) {
	    			short oprStatus = contractProductLineVO.getOprStatus();
	    			//3：已删除
	    			if (oprStatus != 3) {
	    				 indexCounter++;
	    				 contractProductLineVO.setIndex(indexCounter);
	    				 collNew.add(contractProductLineVO);
	    				 supplyOids+="'"+quoteLiteral(contractProductLineVO.getCode().getOid())+"',";
					}
				}
				// With no remaining codes, "''" keeps the not-in clause valid.
				supplyOids=supplyOids.isEmpty()?"''":supplyOids.substring(0,supplyOids.length()-1);
				
			}else{
				//初始化
				coll=new HashSet();
				supplyOids="''";
			}
			
			//2.获取选中的供应申请单id
			String oid = getParameter("oid");
			if(oid!=null&&!"".equals(oid)){              //选中行存在
				
				String [] selectoids = oid.split(",");
				String oids="";
				//格式化
				for(int i=0;i<selectoids.length;i++){
					oids+="'"+quoteLiteral(selectoids[i])+"',";
				}
				oids=oids.substring(0,oids.length()-1);
				

				//3.查询选中申请单中物资不与现存物资重复的供应申请单行列表
				List<SupplyApplicationLineVO> lvo = findSupplyVOByOids(oids,supplyOids);
				
				//4.在合同中新建物资清单行
				if(lvo!=null&&!lvo.isEmpty()){
					// New lines continue the numbering after the kept lines.
					int i = collNew.size();
					Map map=new HashMap();
					for (SupplyApplicationLineVO line : lvo) {
						//排除重复的物资
						if(map.get(line.getCode().toString())==null){
							// The map stops the same code being added twice from the selected
							// applications.
							map.put(line.getCode().toString(), line.getCode().getPrice());
							ContractProductLineVO product = new ContractProductLineVO();
							product.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							//重排序列号;
							product.setIndex(++i);
							product.setParent(vo);
							
								product.setCode(line.getCode());                           //物资
								product.setSupplyName(line.getName());                     //需求名称
								product.setProductClass(line.getSupplytype().getName());                    //采购类型
								product.setSpecification(line.getSpecification());         //规格型号
			        			product.setUnit(line.getMeasureUnits());                    //单位
			        			product.setBrand(line.getCode().getBrand());                               //品牌
			        			product.setSupplier(line.getCode().getSupplier());                        //供应商
			        			product.setSupplyGrade(line.getCode().getSupplyGrade());                             //供货等级
			        			product.setCount(line.getApplicationNum());                      //数量
			        			product.setUnitPrice(line.getCode().getPrice());
			        			collNew.add(product);
						}

					}
					// The collection is replaced only when lines were added; the replacement holds
					// the kept lines without the deleted ones.
					vo.setContractProductLine(collNew);
				}
			}
		}
		
		String result = "true";
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	
	/**
	 * 根据 oids 获得 申请的材料列表
	 * @param selectoids      -- 新选择的需求               
	 * @param supplyOids      --已添加进入清单的物资
	 */
	public List<SupplyApplicationLineVO> findSupplyVOByOids(String selectoids,String supplyOids){
		// Returns the application lines whose parent is in selectoids and whose code is not in
		// supplyOids; both are already quoted lists. An empty selection returns null.
		List<SupplyApplicationLineVO> list = null;
		if(selectoids!=null&&!"".equals(selectoids)){
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			String hql = " from SupplyApplicationLineVO lvo where lvo.parent.oid "
						+ " in ("+selectoids+") and lvo.code not in("+supplyOids+") "; 
			list = dao.findByHQL(hql);
		}
		return list;
	}
	
	/**
	 * 产品分类变化
	 */
	public void codeChanged() throws BfpException {
		// Rebuilds the product lines that are not deleted and have a code, renumbered, and appends
		// one new line for the supply in the "oid" parameter with count 0. The collection is
		// replaced even when the supply is not found.
		setUiEvent(true);
		ContractVO vo = getValueObject();
		
		if(vo != null){
			//获得字表的信息
			Collection<ContractProductLineVO> coll=vo.getContractProductLine();
			Collection<ContractProductLineVO> collNew = new HashSet();
			int i=0;
			String oid = getParameter("oid");
			for (ContractProductLineVO lvo : coll) {
				
				//3：已删除
				if(lvo.getOprStatus()!=3&&lvo.getCode()!=null){
					//重排序列号;
					lvo.setIndex(++i);
					collNew.add(lvo);
				}
			}
			
			//初始化SupplyVO
			SupplyVO svo = (SupplyVO) findByPrimaryKey("SupplyVO", oid);
			if(svo!=null){
				ContractProductLineVO product = new ContractProductLineVO();
				product.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				//重排序列号;
				product.setIndex(++i);
				product.setParent(vo);
				product.setCode(svo);
				product.setSupplyName(svo.getName());                                    //需求名称
				product.setProductClass(svo.getSupplyType().getName());					  //采购类型
				product.setSpecification(svo.getSpecification());                        //规格型号
				product.setUnit(svo.getMeasureUnits());                     // 单位
				product.setBrand(svo.getBrand());
				product.setSupplier(svo.getSupplier());
				product.setSupplyGrade(svo.getSupplyGrade()); 
				product.setCount(BigDecimal.ZERO);
				product.setUnitPrice(svo.getPrice());								  //价格
				
				collNew.add(product);
			}
			
			vo.setContractProductLine(collNew);
		}
		
		String result = "true";
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	
	/**
	 * Applies the bid decision chosen in the picker: sets decision, purchase form and party B, and
	 * either regenerates subject lines from the selected plan lines (plan enabled) or takes the
	 * amount from the decision. With no choice, the decision fields are cleared and the amount is
	 * set to zero.
	 */
	public void saveDecideMarkedList() throws BfpException {
		setUiEvent(true);
		String result = "true";
	
	
		ContractVO vo = getValueObject();
		if(vo!=null){
			boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),(ProjectVO)vo.getProject());
			String selectdecideMarked=this.getParameter("selectdecideMarked");
			
			if(StringUtils.isNotEmpty(selectdecideMarked)){
				DecideMarkedVO decideMarked=null;
				// The cached map from SelectDecideMarkedListPage is tried first; the database is
				// used only when the decision is not in it.
				if(getBfpActivityContext().get("DecideMarkedVOList")!=null){
					Map decideMarkedMap = (Map)getBfpActivityContext().get("DecideMarkedVOList");
					if(decideMarkedMap!=null&&!decideMarkedMap.isEmpty()){
						decideMarked = (DecideMarkedVO) decideMarkedMap.get(selectdecideMarked);
					}
				}
				if(decideMarked==null){
					decideMarked= (DecideMarkedVO)findByPrimaryKey("DecideMarkedVO", selectdecideMarked);
				}
				if(decideMarked!=null){
					vo.setDecideMarked(decideMarked);
					PurchaseProgrammeVO programme = decideMarked.getPurchaseProgramme();
					if(programme!=null){
						vo.setPurchaseForm(programme.getPurchasePatternD());
					}
					ProviderDirectoryVO partB=null;
					// Purchase type 1 takes party B from the chosen tender line, type 2 from the
					// project partner; any other type clears it.
					if(decideMarked.getPurchaseType()==1){
						String tenderDepartmentListOid = this.getParameter("tenderDepartmentListOid");
						if(StringUtils.isNotEmpty(tenderDepartmentListOid)){
							TenderDepartmentListVO l = null;
							if(getBfpActivityContext().get("alltenderDepartmentListList")!=null){
								List alltenderDepartmentListList = (List) getBfpActivityContext().get("alltenderDepartmentListList");
								for(Iterator it=alltenderDepartmentListList.iterator();it.hasNext();){
									TenderDepartmentListVO line = (TenderDepartmentListVO)it.next();
									if(line!=null && line.getOid().equals(tenderDepartmentListOid)){
										l = line;
										break;
									}
								}
								
								
							}
							if(l==null){
								l = (TenderDepartmentListVO) findByPrimaryKey("TenderDepartmentListVO", tenderDepartmentListOid);
							}
							if(l!=null && l.getTenderProvider()!=null){
								partB = l.getTenderProvider();
								
							}
						}
					}else if(decideMarked.getPurchaseType()==2){
						partB=decideMarked.getProjectPartner();
					}
					vo.setPartB(partB);
					
					// With plans enabled, the existing subject lines are cleared, new ones dropped
					// and others marked deleted, then rebuilt from each selected plan line's plan
					// book. The signed amount becomes the sum of the selected plan line amounts,
					// or zero when none were chosen.
					if(enableContractPlan){
						BigDecimal sum=BigDecimal.ZERO;
						String decideMarkedContractPlanLineOid=this.getParameter("decideMarkedContractPlanLineOid");
						if(StringUtils.isNotEmpty(decideMarkedContractPlanLineOid)){
							Collection<SubjectLineVO> coll=vo.getSubjectLine();
							
							if(!CollectionUtils.isEmpty(coll)){
								Iterator iter = coll.iterator();
								while(iter.hasNext()) {
									SubjectLineVO subjectLine = (SubjectLineVO)iter.next();
									//1：新增的行直接移除
									if (subjectLine.getOprStatus() == 1) {
										iter.remove();
						         	    continue;
						            }
									deleteOprStatus(subjectLine);
								}
							}else{
								coll=new HashSet();
								vo.setSubjectLine(coll);
							}
							// The selected plan lines are looked up in the list cached by
							// SelectDecideMarkedListPage.
							Map map=new HashMap();
							if(getBfpActivityContext().get("alldecideMarkedContractPlanLineList")!=null){
								List alldecideMarkedContractPlanLineList = (List) getBfpActivityContext().get("alldecideMarkedContractPlanLineList");
								for(Iterator it=alldecideMarkedContractPlanLineList.iterator();it.hasNext();){
									DecideMarkedContractPlanLineVO line = (DecideMarkedContractPlanLineVO)it.next();
									map.put(line.getOid(), line);
								}
							}
							
							//生成新的行
							MClass mclass=this.getDetailMClass("subjectLine");
							
							
							String decideMarkedContractPlanLineOids[] = decideMarkedContractPlanLineOid.split(",");
							for(int i=0;i<decideMarkedContractPlanLineOids.length;i++){
								DecideMarkedContractPlanLineVO line=(DecideMarkedContractPlanLineVO)map.get(decideMarkedContractPlanLineOids[i]);
								BigDecimal amount=NumberUtils.getBD(line.getAmount());
								sum=NumberUtils.add(sum,amount);
								String bookOid = line.getContractPlanOid();
								if(StringUtils.isNotEmpty(bookOid)){
									ContractPlanBookVO book=(ContractPlanBookVO)findByPrimaryKey("ContractPlanBookVO",bookOid);
									if(book!=null){
										if(CollectionUtils.isNotEmpty(book.getContractPlanBookSubjectLine())){
											int index=0;
											for(Iterator it=book.getContractPlanBookSubjectLine().iterator();it.hasNext();){
												ContractPlanBookSubjectLineVO planline=(ContractPlanBookSubjectLineVO)it.next();
												if(planline!=null){
													SubjectLineVO subjectline = (SubjectLineVO)createNewDetailValueObject(mclass);
													subjectline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
													subjectline.setCostproject(planline.getCostproject());
													
													subjectline.setProjectSubject(planline.getProjectSubject());
													// Each subject line created for a book takes the
													// selected plan line's amount, its tax rate and the
													// book's oid; no-tax and input tax start at zero,
													// and the index restarts at 0 for each book.
													subjectline.setAmount(amount);
													subjectline.setAssignType(planline.getAssignType());
													subjectline.setTaxs(planline.getTaxs());
											    	BigDecimal incomeRates=planline.getTaxs()==null? BigDecimal.ZERO : NumberUtils.getBD(planline.getTaxs().getIncomeRates());
											    	subjectline.setIncomeRates(incomeRates);
											    	subjectline.setNoTaxAmount(BigDecimal.ZERO);
											    	subjectline.setInputTax(BigDecimal.ZERO);
											    	//合同计划
											    	subjectline.setContractPLanoid(bookOid);
											    	subjectline.setIndex(index++);
											    	subjectline.setParent(vo);
											    	coll.add(subjectline);
												}
											}
										}
									}
								}
							}
							
						}
						vo.setOriginalEffectiveAmount(sum);
					}else{
						// Without plans, type 1 copies the decision amount only when exactly one
						// tender line that is not deleted is marked; type 2 always copies it.
						if(decideMarked.getPurchaseType()==1){
							int sum=0;
							if(CollectionUtils.isNotEmpty(decideMarked.getTenderDepartmentList())){
								for(Iterator it=decideMarked.getTenderDepartmentList().iterator();it.hasNext();){
									TenderDepartmentListVO l=(TenderDepartmentListVO)it.next();
									if(l.getOprStatus()!=3 && l.isIfMarked()){
										sum++;
									}
								}
							}
							if(sum==1){
								vo.setOriginalEffectiveAmount(decideMarked.getAmount());
							}
						}else if(decideMarked.getPurchaseType()==2){
							vo.setOriginalEffectiveAmount(decideMarked.getAmount());
						}
					}

				}
				
			}else{
				vo.setDecideMarked(null);
				vo.setPurchaseForm(null);
				vo.setPartB(null);
				vo.setOriginalEffectiveAmount(BigDecimal.ZERO);
				if(enableContractPlan){
					Collection<SubjectLineVO> coll=vo.getSubjectLine();
					if(CollectionUtils.isNotEmpty(coll)){
						Iterator iter = coll.iterator();
						while(iter.hasNext()) {
							SubjectLineVO subjectLine = (SubjectLineVO)iter.next();
							//1：新增的行直接移除
							if (subjectLine.getOprStatus() == 1) {
								iter.remove();
				         	    continue;
				            }
							deleteOprStatus(subjectLine);
						}
					}
				}
			}
			
		}
		
	
	
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
		
		initEditUI();
	}
	
	/**
	 * Doubles single quotes for use inside a quoted SQL literal that the caller writes; a null
	 * stays null. "a'b" becomes "a''b".
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Publishes the plan flag, then loads or filters the decision lists for the picker page.
	 */
	public void PromptpickerDecideMarkedListPage() throws BfpException{
		ContractVO vo = getValueObject();
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),(ProjectVO)vo.getProject());
		addInitData("enableContractPlan", enableContractPlan);
		SelectDecideMarkedListPage();
	}
	/**
	 * 查询定标，招标的明细
	 */
	@SuppressWarnings("unchecked")
	public void SelectDecideMarkedListPage() throws BfpException {
		// Feeds the decision picker. Without "type" it fetches all data for the company and
		// project, caches the three lists and shows every tender line. "query" filters the cached
		// tender lines; "onSelectRow" picks the plan lines of one decision. Both resulting lists
		// go into the activity context.
		this.setUiEvent(true);
		String result = "true";
		String typeStr=this.getParameter("type");
		List  alltenderDepartmentListList = null;
		if(getBfpActivityContext().get("alltenderDepartmentListList") != null){
			alltenderDepartmentListList = (List)  getBfpActivityContext().get("alltenderDepartmentListList");
		}
		if(StringUtils.isEmpty(typeStr)){
			ContractVO vo = getValueObject();	
			List splist=new ArrayList();
			 splist.add(new ServiceParam(vo.getCompany(),CompanyVO.class));
			 splist.add(new ServiceParam(vo.getProject(),ProjectVO.class));
		
			Map map = (Map) InvokeCtrlService("findAllDecideMarkedData", splist);	
			if (map != null && ! map.isEmpty()){
				//获取定标
				getBfpActivityContext().put("DecideMarkedVOList",map.get("DecideMarkedVOList"));				

				alltenderDepartmentListList = map.get("alltenderDepartmentListList")==null?null:(List) map.get("alltenderDepartmentListList");
				getBfpActivityContext().put("alltenderDepartmentListList",alltenderDepartmentListList);		
				
				List alldecideMarkedContractPlanLineList=map.get("alldecideMarkedContractPlanLineList")==null?null:(List) map.get("alldecideMarkedContractPlanLineList");
				getBfpActivityContext().put("alldecideMarkedContractPlanLineList",alldecideMarkedContractPlanLineList);
			
			}			
		}
		
		  List tenderDepartmentListList = new ArrayList() ;
		  List decideMarkedContractPlanLineList =  new ArrayList() ;
		if(StringUtils.isNotEmpty(typeStr)){ 	
			  if(typeStr.equals("query")){
				  String keyNameStr=this.getParameter("keyName");
					String purchaseTypeStr=this.getParameter("purchaseType");
					String decideTime1Str=this.getParameter("decideTime1");
					String decideTime2Str=this.getParameter("decideTime2");	
				  
					if(StringUtils.isNotEmpty(keyNameStr) || StringUtils.isNotEmpty(purchaseTypeStr)
							|| StringUtils.isNotEmpty(decideTime1Str) || StringUtils.isNotEmpty(decideTime2Str)){
						if(CollectionUtils.isNotEmpty(alltenderDepartmentListList)){					
							Iterator it         = alltenderDepartmentListList.iterator();
							while(it.hasNext()){		
								TenderDepartmentListVO line = (TenderDepartmentListVO) it.next();
								// A tender line is kept only when it passes all four filters; a
								// filter with no value passes.
								boolean keyName=false;
								  //编号，工程名称
								 if(StringUtils.isNotEmpty(keyNameStr) && !("定标单号/招标单号/工程名称").equals(keyNameStr)){
									 String decideMarkedVoucherID= (String)line.getAddInfo("decideMarkedVoucherID") ;
									 String purchaseProgrammeId = (String)line.getAddInfo("purchaseProgrammeId");
								    String purchaseProgrammeName    =(String) line.getAddInfo("purchaseProgrammeName")   ;
					                    if((StringUtils.isNotEmpty(decideMarkedVoucherID) && decideMarkedVoucherID.contains(keyNameStr))
								    			|| (StringUtils.isNotEmpty(purchaseProgrammeId) && purchaseProgrammeId.contains(keyNameStr))
								    			|| (StringUtils.isNotEmpty(purchaseProgrammeName) && purchaseProgrammeName.contains(keyNameStr))){
								    		keyName=true;
					                    }
								  }else{
									  keyName=true;
								  }
								  //采购方式
								  
								  boolean purchaseType=false;
								  
								  // The purchase type test is a substring test, so "1" matches any
								  // stored text containing 1; "-1" means any type.
								  if(StringUtils.isNotEmpty(purchaseTypeStr) && !purchaseTypeStr.equals("-1")){
									  String decideMarkedpurchaseTypeStr    =   line.getAddInfo("decideMarkedpurchaseTypeStr")+"";
                                      if(StringUtils.isNotEmpty(decideMarkedpurchaseTypeStr)
                                                              && decideMarkedpurchaseTypeStr.contains(purchaseTypeStr)){
                                    	  purchaseType=true;
                                      }
									  
								  }else{
									  purchaseType=true;
								  }
								 
								  boolean decideTime1=false;
								  // Decision times are parsed as "yyyy-MM-dd HH:mm" and the bounds
								  // are inclusive; a line without a decision time fails whenever a
								  // bound is given.
								  if(StringUtils.isNotEmpty(decideTime1Str)){
									  String    decideTime   =(String) line.getAddInfo("decideTime")    ;
									  if(StringUtils.isNotEmpty(decideTime)){
										  
											Date date=DateUtils.StringToDate(decideTime,"yyyy-MM-dd HH:mm");
											Date date1 =DateUtils.StringToDate(decideTime1Str,"yyyy-MM-dd HH:mm");
											if(date.getTime() >=date1.getTime()){
												decideTime1=true;
											}
									  }									  
								  }else{
									  decideTime1=true;
								  }
								  
								  boolean decideTime2=false;
								  if(StringUtils.isNotEmpty(decideTime2Str)){
									  String    decideTime   =(String) line.getAddInfo("decideTime")   ;
									  if(StringUtils.isNotEmpty(decideTime)){
										  
											Date date=DateUtils.StringToDate(decideTime,"yyyy-MM-dd HH:mm");
											Date date1 =DateUtils.StringToDate(decideTime2Str,"yyyy-MM-dd HH:mm");
											if(date.getTime() <=date1.getTime()){
												decideTime2=true;
											}
									  }									  
								  }else{
									  decideTime2=true;
								  }
								
								  if(keyName && purchaseType &&  decideTime1 && decideTime2){
									  tenderDepartmentListList.add(line);
								  }
							}	
						}
						
					}else{
						tenderDepartmentListList=alltenderDepartmentListList;	
					}
				
			  }else if(typeStr.equals("onSelectRow")){			  
				  // Plan lines belong to the selected decision when their "selectdecideMarked"
				  // extra value equals the parameter.
				  String selectdecideMarked = this.getParameter("selectdecideMarked");//定标关联虚假主键
				  if(StringUtils.isNotEmpty(selectdecideMarked) && getBfpActivityContext().get("alldecideMarkedContractPlanLineList") != null){
					  List alldecideMarkedContractPlanLineList = (List)  getBfpActivityContext().get("alldecideMarkedContractPlanLineList");
					  Iterator it     =       alldecideMarkedContractPlanLineList.iterator();
					  while(it.hasNext()){
						  DecideMarkedContractPlanLineVO l=(DecideMarkedContractPlanLineVO) it.next();
						  if(l!=null && l.getAddInfo("selectdecideMarked")!=null
								  	&& l.getAddInfo("selectdecideMarked").toString().equals(selectdecideMarked)){
							  decideMarkedContractPlanLineList.add(l);
						  }
					  }
				  } 
			  }			
		}else{
			tenderDepartmentListList=alltenderDepartmentListList;		
		}
		 getBfpActivityContext().put("tenderDepartmentListList",tenderDepartmentListList);	
		 getBfpActivityContext().put("decideMarkedContractPlanLineList",decideMarkedContractPlanLineList);	
		addInitData("returnValue", result);				
	} 
	
	 /**
	  * 供应商供货列表子表
	  */
	public List getTenderDepartmentListTitle()throws BfpException{
		// Columns of the tender picker; the addInfo names match the values set by
		// getTenderDepartmentListList.
		List titleList = new ArrayList(); 
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.purchaseProgrammeId");tt.setDisplay("招标单号");tt.setWidth(145);
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("addInfo.purchaseProgrammeName");tt.setDisplay("工程名称");tt.setWidth(300);
		titleList.add(tt);				
		tt = new TableTitle();
		tt.setName("addInfo.ifMarked");tt.setDisplay("中标");tt.setWidth(45);
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("addInfo.tenderProviderName");tt.setDisplay("供应商名称");tt.setWidth(200);
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("addInfo.decideTime");tt.setDisplay("定标日期");tt.setWidth(120);
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("finalQuotation");
		tt.setDisplay("中标金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);	
		tt = new TableTitle();
		// Width 0 keeps the decision key in the row without showing it, so onSelectRow can send it
		// back.
		tt.setName("addInfo.selectdecideMarked");tt.setWidth(0);
		titleList.add(tt);
		return titleList;
	}
	
	
	 /**
	  * 合约规划子表
	  */
	public List getDecideMarkedContractPlanLineTitle()throws BfpException{
		// Columns of the plan-line picker; the key and plan oid columns have width 0 so their
		// values travel with the row without being shown.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.selectdecideMarked");tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractPlanOid");tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.project");tt.setDisplay("项目");tt.setWidth(200);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractPlan");tt.setDisplay("合约规划");tt.setWidth(300);
		titleList.add(tt);			
		tt = new TableTitle();
		tt.setName("planAmount");
		tt.setDisplay("规划金额");
		tt.setWidth(200);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("amount");
		tt.setDisplay("本次金额 ");
		tt.setWidth(190);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		return titleList;
	}
	
	
	
	/**
	 * 获取定标关联的供应商供货列表
	 * @param d 定标
	 * @return 供应商分供商供货列表,如果无则返回空列表
	 * @throws BfpException
	 */
	public List getTenderDepartmentListList(DecideMarkedVO d)throws BfpException{
		// Lists the tender lines of a decision that can still be contracted, falling back to the
		// contract's decision when none is given. Type 1 lists marked lines that are not deleted,
		// whose provider is not already party B of a contract with status 2 or 3 for this
		// decision. Type 2 returns one line built from the project partner.
		List dataList=new ArrayList();
		if( null == d){
			ContractVO vo = getValueObject();	
			if(vo!=null){
				d=vo.getDecideMarked();
			}
		
		}	
		
		Map map=new HashMap();		
		//当定标为招标时,过滤已建立过合同的数据
		if(d.getPurchaseType()==1){			  
			
			// Providers already used as party B by contracts in status 2 or 3 for this decision
			// are collected so their tender lines are left out.
			String hql="select ContractVO.oid,ContractVO.partB from ContractVO ContractVO where ContractVO.status in(2,3) and ContractVO.decideMarked.oid ='"+d.getOid()+"' ";
			List list=this.findByHQL(hql);
			if(CollectionUtils.isNotEmpty(list)){
				for(Iterator it =list.iterator();it.hasNext();){
					Object [] obj=(Object[]) it.next();
					if(obj[1]!=null){
						ProviderDirectoryVO pd=(ProviderDirectoryVO)obj[1];
						map.put(pd.getOid(), pd);
					}
				}
			}
					
			if(CollectionUtils.isNotEmpty(d.getTenderDepartmentList())){
				dataList=new ArrayList();	
				for(Iterator it =d.getTenderDepartmentList().iterator();it.hasNext();){
					TenderDepartmentListVO l=(TenderDepartmentListVO) it.next();
					if(l.getOprStatus()!=3 && l.isIfMarked()  && map.get(l.getTenderProvider().getOid())==null){
						String purchaseProgrammeId="";
						if (d.getPurchaseProgramme() !=null){
							PurchaseProgrammeVO p=d.getPurchaseProgramme();
							purchaseProgrammeId=p.getVoucherID();
						}
						l.setAddInfo("purchaseProgrammeId", purchaseProgrammeId);

						String purchaseProgrammeName =d.getPurchaseProgramme()==null?"":d.getPurchaseProgramme().getNeedName();
						l.setAddInfo("purchaseProgrammeName",purchaseProgrammeName);	

						String ifMarked=l.isIfMarked()==false?"否":"是";
						l.setAddInfo("ifMarked", ifMarked);
										
						String tenderProviderName=l.getTenderProvider()==null ? "":l.getTenderProvider().getName();
						l.setAddInfo("tenderProviderName",tenderProviderName);
						
						String decideTime=DateUtils.formatDateStr(d.getDecideTime());
						l.setAddInfo("decideTime",decideTime);
						dataList.add(l);
					}
				}
				return dataList;
			}
		}else if(d.getPurchaseType()==2){
			// The type 2 line is not stored: its oid is the partner's oid and its final quotation
			// the decision amount.
			TenderDepartmentListVO l=new TenderDepartmentListVO();
			l.setOid(d.getProjectPartner().getOid());
			String purchaseProgrammeId="";
			if (d.getPurchaseProgramme() !=null){
				PurchaseProgrammeVO p=d.getPurchaseProgramme();
				purchaseProgrammeId=p.getVoucherID();
			}
			l.setAddInfo("purchaseProgrammeId", purchaseProgrammeId);

			String purchaseProgrammeName =d.getPurchaseProgramme()==null?"":d.getPurchaseProgramme().getNeedName();
			l.setAddInfo("purchaseProgrammeName",purchaseProgrammeName);	
	
			String ifMarked="是";
			l.setAddInfo("ifMarked", ifMarked);
			

			String tenderProviderName=d.getProjectPartner()==null ? "":d.getProjectPartner().getName();
			l.setAddInfo("tenderProviderName",tenderProviderName);
			
			String decideTime=DateUtils.formatDateStr(d.getDecideTime());
			l.setAddInfo("decideTime",decideTime);
			l.setFinalQuotation(d.getAmount() );
			dataList.add(l);	
			return dataList;
		}
		return dataList;
	}
	
	
	/**
	 * 获取定标关联的规划列表
	 * @param d 定标
	 * @return 规划列表,如果无则返回空列表
	 * @throws BfpException
	 */
	public List getDecideMarkedContractPlanLineList(DecideMarkedVO d)throws BfpException{
		// Lists the decision's plan lines that are not deleted and whose plan is not yet used by a
		// subject line of a contract with status 2 or 3 for the same decision, adding the project
		// name for display.
		List dataList=new ArrayList();
		if( null == d){
			ContractVO vo = getValueObject();	
			if(vo!=null){
				d=vo.getDecideMarked();
			}		
		}	
		if(CollectionUtils.isNotEmpty(d.getDecideMarkedContractPlanLine())){
			Map map=new HashMap();
			
			String hql="select SubjectLineVO from" +
					" SubjectLineVO SubjectLineVO left join SubjectLineVO.parent p where p.status in(2,3) and p.decideMarked.oid ='"+d.getOid()+"' ";
			List list=this.findByHQL(hql);

			if(CollectionUtils.isNotEmpty(list)){
				for(Iterator it =list.iterator();it.hasNext();){
					SubjectLineVO l=(SubjectLineVO) it.next();
					if(StringUtils.isNotEmpty(l.getContractPLanoid())){
						map.put(l.getContractPLanoid(), l.getContractPLanoid());
					}
					
				}
			}
			dataList=new ArrayList();	
			for(Iterator it =d.getDecideMarkedContractPlanLine().iterator();it.hasNext();){
				DecideMarkedContractPlanLineVO l=(DecideMarkedContractPlanLineVO) it.next();			
				// A plan oid found on an existing contract subject line excludes every plan line
				// with that oid.
				if(l.getOprStatus()!=3  && map.get(l.getContractPlanOid())==null ){
					String projectName=l.getProject()==null?"":l.getProject().getName();
					l.setAddInfo("project", projectName);				
					dataList.add(l);
				}

			}
			return dataList;
		}
		return dataList;
	}

}
