/*
 * Drives the edit, view and helper actions of a finance payment voucher whose detail lines record
 * amounts owed to and paid to a counterparty, and whose invoice grid lists linked bills. Most UI
 * helpers read the voucher from getValueObject, change it, and publish it or a "returnValue"
 * through addInitData. The voucher's "productInfo" add-info map, keyed by payment line oid,
 * carries product assignment lines from the tax recalculation helpers to save, saveDetail and
 * refresh. create sets "isOneLoad" false and getCurrentAccountInfo sets it true. Session keys
 * "FinancePayMake", "FinancePayMakeRemoveOid" and "detailData" hold bill edits and the last viewed
 * voucher.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.budgetmanagement.common.util.IBudgetValidateCommon;
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.utils.BudgetSubjectUtil;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.FinancePayMakeDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeCostAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeProductAssignLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FundDispatchVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffBorrowVO;
import org.evlaren.financemanagement.utils.SubjectFilterUtil;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * 财务付款单
 */
public class FinancePayMakeMain extends ProductAssignPSubjectHdvoucherMain implements IFinancePayMakeMain,IAssignMain,IBudgetSubjectBookMain {
    private static final long serialVersionUID = 829240551174623015L;
    private static final FinancePayMakeVO vo = null;
    /**
     * Passed to the "generateCredentials" control service as the voucher type key when credentials
     * are generated for a voucher of this kind.
     */
    public static final String voucherType = "FinancePayMake";


    /**
     * Both detail collections, payment lines and invoice lines, are named here as a
     * comma-separated list, while getEditDetailProperty below names only the payment lines.
     */
    public String getDetailProperty() {
        return "financePayMakeLine,financePayInvoiceLine";
    }

    /**
     * Every new voucher gets the logged-in user's staff record as handler. For the changeCompany
     * operation the counterparty type is set to 2, which showInformation labels as supplier and
     * which create also sets.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        FinancePayMakeVO vo = (FinancePayMakeVO) super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        if ("changeCompany".equals(getParameter("operation"))) {
            vo.setCurrentAccountType((short) 2);
        }
        return vo;
    }

    /**
     * After the parent runs, and only when the operation value object has been published, the
     * company's contract settings decide "financeEnginEnable" for the page. The session bill
     * caches are then cleared for the operations listed in clearSessionByOpreration.
     */
    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
        if (hasInitData("oprValueObject")) {
            FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
            String strName = "财务付款行";
            ContractSettingsVO conSet = ContractSettingsUtil
                    .getInstance().getContractSettings(vo.getCompany(), null);
            boolean enable = conSet.isEnableBill();
            addInitData("financeEnginEnable", enable);
            addInitData("subTitle", strName);
        }
        clearSessionByOpreration(this.getParameter("operation"));

    }

    /**
     * Turns subjects picked in the UI into new payment lines. The "rows" parameter is a JSON list
     * of maps with an "oid". With a "project" parameter the oids are read as project subjects,
     * otherwise as company subjects. New lines are appended after the existing ones with running
     * indexes.
     */
    public void intoFinancePayMakeLine() throws BfpException {
        this.setUiEvent(true);
        this.parseModeal();
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        String projectOid = getParameter("project");
        String json = this.getParameter("rows");
        Collection<FinancePayMakeLineVO> coll = vo.getFinancePayMakeLine();
        String oldOid = "";
        // Numbering continues after the lines that are not in oprStatus 3. Example: two such lines
        // plus one line with status 3 give a starting index of 3, so the new lines get 3, 4 and so
        // on.
        int index = 1;
        if (coll != null && !coll.isEmpty()) {
            for (FinancePayMakeLineVO line : coll) {
                if (line.getOprStatus() != 3) {
                    index++;
                }
            }
        }
        String oids = "";
        if (StringUtils.isNotEmpty(json)) {
            List rows = Jacksons.toList(json);
            if (rows != null&&!rows.isEmpty()) {
                for (int i = 0; i < rows.size(); i++) {
                    Map row = (Map) rows.get(i);
                    String oid = (String) row.get("oid");
                    // Row ids can carry a suffix after an underscore, for example "abc_2", and
                    // only the part before the first underscore, "abc", is used as the subject
                    // oid.
                    if(oid.indexOf("_")!=-1){
                    	oid = oid.split("_")[0];
                    }
                    if (oldOid.indexOf(oid) == -1) {
                    	// Oids build up as a comma-terminated string such as "a,b,", which
                    	// StringUtils.commaStrToSqlInValue turns into the IN list of the HQL
                    	// below.
                    	oids+=oid+",";
                    }
                }
            }
        }
        ProjectVO project = null;
        List colls = new ArrayList();
        String hql = "";
        if (StringUtils.isNotEmpty(projectOid)) {
            // With a project, the picked oids are looked up as project subjects, and the project
            // itself is loaded so it can be set as each new line's cost project.
            hql = " from ProjectAccountLineVO where  oid in  " + StringUtils.commaStrToSqlInValue(oids);
            colls = findByHQL(hql);
            hql = "from ProjectVO where oid=?";
            List listParam = new ArrayList();
            listParam.add(new ServiceParam(hql, String.class));
            listParam.add(new ServiceParam(new Object[]{projectOid}, Object[].class));
            List<ProjectVO> pro = (List<ProjectVO>) InvokeCtrlService("findByHQL", listParam);
            if (pro != null) {
                project = pro.get(0);
            }
        } else {
            // Without a project, the same oids are looked up as company subjects, and the new
            // lines get no cost project.
            hql = " from CmpAndProAccountLineVO where  oid in  " + StringUtils.commaStrToSqlInValue(oids);
            colls = findByHQL(hql);

        }
        // A LinkedHashSet keeps the new lines in the order the query returned the subjects, so
        // their indexes stay in ascending order.
        Set<FinancePayMakeLineVO> set = new LinkedHashSet<FinancePayMakeLineVO>();
        if (colls != null) {
            for (int i = 0; i < colls.size(); i++) {
                BfpValueObject obj = (BfpValueObject) colls.get(i);
                // Each line is created through the metadata class so detail defaults apply. It
                // gets a generated oid at once, so later row events such as changeSubject can find
                // it by rowid before anything is saved.
                FinancePayMakeLineVO dLine = (FinancePayMakeLineVO) createNewDetailValueObject(getMClass(new FinancePayMakeLineVO().getMClassCode()));
                dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                dLine.setIndex(index++);
                dLine.setShouldPayDate(new Date(System.currentTimeMillis()));
                dLine.setOprStatus((short) 1);
                dLine.setCostproject(project);
                dLine.setAutoCreate("1");
                // A project subject fills both projectSubject and subjectP, and a company subject
                // fills both companySubject and subjectC. Which pair is set decides which subject
                // column the sorting and tax code read later.
                if (obj instanceof ProjectAccountLineVO) {
                    dLine.setProjectSubject((ProjectAccountLineVO) obj);
                    dLine.setSubjectP((ProjectAccountLineVO) obj);
                } else {
                    dLine.setCompanySubject((CmpAndProAccountLineVO) obj);
                    dLine.setSubjectC((CmpAndProAccountLineVO) obj);
                }
                set.add(dLine);

            }
            // New lines are added to the existing collection when there is one. Otherwise the set
            // itself becomes the voucher's payment line collection.
            if (vo.getFinancePayMakeLine() != null) {
                vo.getFinancePayMakeLine().addAll(set);
            } else {
                vo.setFinancePayMakeLine(set);
            }
        }
        this.addInitData("returnValue", true);
        return;
    }

    /**
     * Changing the project clears the counterparty, its entity oid and every payment line, then
     * republishes the voucher and rebuilds the edit UI for the new project.
     */
    public void changeProject() throws BfpException {
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        vo.setCurrentAccount(null);
        vo.setCurrentAccountName(null);
        vo.setEntityOId(null);
        vo.setLine("financePayMakeLine", null);
        addInitData("oprValueObject", vo);
        initEditUI();
    }

    public String getEditDetailProperty() {
        return "financePayMakeLine";
    }

    public void initialData() throws BfpException {
        super.initialData();

    }

    /**
     * On create, any voucher left on the OGNL stack under model.oprValueObject is cleared first,
     * so the parent builds a new object and does not reuse the earlier one.
     */
    public void initData(MAction action) throws BfpException {
        if (action.getCode().equals("create")) {
            if (getValueObject() != null) {
                getOgnlValueStack().setValue("model.oprValueObject", null);
            }
        }
        super.initData(action);
    }

    /**
     * Returns extra URL parameters for the company subject picker, company oid and subjectType 2,
     * only when there is no voucher or it has no project. Otherwise the map is empty.
     */
    public Map getCompanySubjectPromptpicker() {
        Map map = new HashMap();
        if (getValueObject() == null || ((IPDataVO) getValueObject()).getProject() == null) {
            String param = "&company=" + getCompany().getOid();
            param += "&subjectType=" + "2";
            map.put("financePayMakeLine.subjectC", param);
        }
        return map;
    }


    /**
     * This is the exact complement of getCompanySubjectPromptpicker, so only one of the two
     * pickers ever receives parameters. The project picker gets only subjectType 2, because the
     * project filter is added later in setQeruySchemeParam.
     */
    public Map getProjectSubjectPromptpicker() {
        Map map = new HashMap();
        if (getValueObject() != null && ((IPDataVO) getValueObject()).getProject() != null) {
            FinancePayMakeVO finance = (FinancePayMakeVO) getValueObject();
            String param = "";
            param += "&subjectType=" + "2";
            map.put("financePayMakeLine.subjectP", param);
        }
        return map;
    }


    /**
     * For actions other than create, a missing working voucher falls back to the current one. It
     * then publishes the unit-price cost flag, the budget flag (using the login company when the
     * voucher has none) and the income-tax editing flag for the page.
     */
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
        FinancePayMakeVO finance = (FinancePayMakeVO) getValueObject();
        if (!"create".equals(action.getCode()) && finance == null) {
            finance = (FinancePayMakeVO) getCurrentValueObject();
        }
        if ("create".equals(action.getCode()) || finance != null) {

            boolean enableSubject = CostSettingsUtil.getInstance()
                    .enableUnitpriceCost(finance.getCompany(), (ProjectVO) finance.getProject());
            addInitData("enableSubject", enableSubject);
            CompanyVO company = null;
            if (finance != null) {
                company = finance.getCompany();
            }
            boolean enableBudgetSet = (Boolean) BudgetSettingsUtil.getInstance().enableBudgetSet(company == null ? getCompany() : company);
            addInitData("enableBudgetSet", enableBudgetSet);
            boolean inputEnable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, finance.getCompany(), finance.getProject());
            addInitData("enditIncomeTax", inputEnable);
        }
    }

    /**
     * Maps action codes to result views. For initialDetail the property name is appended, so
     * property financePayMakeLine gives "mntDetailInitialfinancePayMakeLine".
     */
    public String getExecActionResult(MAction action) {
        if ("getCurrentAccountInfo".equals(action.getCode())) {
            return "mntInput";
        } else if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        } else if ("ProductAssign".equals(action.getCode())) {
            return "mntDetailInputFinancePayMakeLine";
        } else if ("initialDetail".equals(action.getCode())) {
            return "mntDetailInitial" + getParameter("property");
        } else if ("refresh".equals(action.getCode())) {
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    /**
     * For the payment line grid, the detail data on the value stack is copied into a list, cleaned
     * and sorted, then published as "detailTableData". It returns early when there is no data or
     * no voucher.
     */
    public void initialDetail() throws BfpException {
        super.initialDetail();
        String property = this.getParameter("property");

        if (property != null && !"".equals(property)) {
            if ("financePayMakeLine".equals(property)) {

                Collection<FinancePayMakeLineVO> dataList = (Collection<FinancePayMakeLineVO>) ActionContext
                        .getContext().getValueStack().findValue("model.detailTableData");
                if (dataList == null || this.getValueObject() == null) {
                    return;
                }
                // The ArrayList copy holds the same line objects, so zeroing the amounts below
                // also changes the lines that the value stack refers to.
                List<FinancePayMakeLineVO> detailTableData = new ArrayList<FinancePayMakeLineVO>(dataList);
                Iterator<FinancePayMakeLineVO> it = detailTableData.iterator();
                while (it.hasNext()) {
                    FinancePayMakeLineVO line = it.next();
                    // compareTo rather than equals treats 0 and 0.00 alike, so any line with a
                    // zero payment also shows zero net amount and zero input tax.
                    if (line != null && line.getNowPayment() != null && line.getNowPayment().compareTo(BigDecimal.ZERO) == 0) {
                        line.setNoTaxAmount(BigDecimal.ZERO);
                        line.setInputTax(BigDecimal.ZERO);
                    }
                }
                // Which key is used depends only on the first line: if it has a cost project, the
                // key is project oid plus subject code; if not, the key is source bill code plus
                // due date. Pairs that include a null line compare as equal.
                Collections.sort(detailTableData, new Comparator() {

                    @Override
                    public int compare(Object arg0, Object arg1) {
                        FinancePayMakeLineVO line1 = (FinancePayMakeLineVO) arg0;
                        FinancePayMakeLineVO line2 = (FinancePayMakeLineVO) arg1;
                        if (line1 != null && line2 != null) {
                            if (line1.getCostproject() != null) {
                                String p1 = line1.getCostproject() == null ? "" : line1.getCostproject().getOid();
                                // A company subject code is preferred, then a project subject
                                // code, then an empty string.
                                String c1 = line1.getSubjectC() == null ? (line1.getSubjectP() == null ? "" : line1.getSubjectP().getCode()) : line1.getSubjectC().getCode();

                                String p2 = line2.getCostproject() == null ? "" : line2.getCostproject().getOid();
                                String c2 = line2.getSubjectC() == null ? (line2.getSubjectP() == null ? "" : line2.getSubjectP().getCode()) : line2.getSubjectC().getCode();

                                // Padding each part to a fixed width makes the joined keys compare
                                // part by part. Without it, "P1"+"C9" sorts after "P10"+"A"
                                // because 'C' follows '0'; padded, the space after "P1" sorts
                                // before '0', so P1 comes first.
                                p1 = String.format("%-50s", p1);
                                p2 = String.format("%-50s", p2);
                                c1 = String.format("%-50s", c1);
                                c2 = String.format("%-50s", c2);

                                return (p1.concat(c1)).compareTo(p2.concat(c2));
                            } else {
                                // A missing due date counts as today. java.sql.Date.toString gives
                                // yyyy-mm-dd, so comparing the strings also orders the lines by
                                // date.
                                Date shouldPayDate1 = line1.getShouldPayDate() == null ? new Date(System.currentTimeMillis()) : line1.getShouldPayDate();
                                Date shouldPayDate2 = line2.getShouldPayDate() == null ? new Date(System.currentTimeMillis()) : line2.getShouldPayDate();
                                String contractOid1 = line1.getSrcBillCode() == null ? "" : line1.getSrcBillCode();
                                String contractOid2 = line2.getSrcBillCode() == null ? "" : line2.getSrcBillCode();

                                // Source bill codes are padded to 100 characters so that the date
                                // part always starts at the same position in both keys.
                                contractOid1 = String.format("%-100s", contractOid1);
                                contractOid2 = String.format("%-100s", contractOid2);

                                return (contractOid1.concat(shouldPayDate1.toString())).compareTo(contractOid2.concat(shouldPayDate2.toString()));
                            }
                        }
                        return 0;
                    }
                });
                addInitData("detailTableData", detailTableData);
            }
        }

    }

    /**
     * Sets the custom HQL filters for the prompt picker named by "component" in the activity
     * context. A trailing "null" is stripped first, so "subjectCnull" is treated as "subjectC".
     */
    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        String component = this.getParameter("component");
        if (component != null && component.endsWith("null")) {
            component = component.substring(0, component.length() - 4);
        }
        // For the room picker, only rooms of the voucher's project are offered; without a project
        // no filter is set here.
        if (component != null && component.equals("hourseId")) {
            IProjectVO project = vo.getProject();
            if (project != null) {
                StringBuffer hql = new StringBuffer("");
                hql.append(" and RoomVO.project='" + project.getOid() + "'");
                this.getBfpActivityContext().put("promptParamCustomWhere", hql.toString());
            }
        } else if (component != null && component.equals("subjectC")) {
            // When budgeting is enabled, a department is required before a company subject can be
            // picked. A missing, blank or "undefined" parameter raises an error.
            String moneyNameDeptOid = getParameter("moneyNameDepartment");
            boolean enableBudgetSet = (Boolean) BudgetSettingsUtil.getInstance().enableBudgetSet(vo.getCompany() == null ? getCompany() : vo.getCompany());
            if ((moneyNameDeptOid == null || moneyNameDeptOid.trim().equals("") || moneyNameDeptOid.equals("undefined")) && enableBudgetSet) {
                throw new BfpException("请选择部门！");
            }
            String hql = SubjectFilterUtil.getQuerySubjectCSql("", "2", getCompany().getOid());
            this.getBfpActivityContext().put("promptParamCustomWhere", hql);
        } else if (component != null && component.equals("subjectP")) {
            // Requires a voucher project, because the project subject filter is built from the
            // project's oid.
            String hql = SubjectFilterUtil.getQuerySubjectPSql(vo.getProject().getOid(), "2", getCompany().getOid());
            this.getBfpActivityContext().put("promptParamCustomWhere", hql);
        } else if (component != null && component.equals("currentAccount") && vo.getCurrentAccountType() == 1 && vo.getProject() != null) {
            String hql = " and (CustomerVO.project.oid='" + vo.getProject().getOid() + "' or CustomerVO.oid in (select CustomerProjectLineVO.parent.oid from CustomerProjectLineVO CustomerProjectLineVO where CustomerProjectLineVO.project.oid = '" + vo.getProject().getOid() + "'))";
            this.getBfpActivityContext().put("promptParamCustomWhere", hql);
            // The view-scheme parameters are kept in the main context under the login number plus
            // activity code. The voucher's project and company are added to them, creating the map
            // when it is absent.
            Map viewSchemeParam = (Map) getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).get("viewschemeparamcurrentAccount");
            if (viewSchemeParam == null) {
                viewSchemeParam = new HashMap();
            }
            viewSchemeParam.put("project", vo.getProject());
            viewSchemeParam.put("company", vo.getCompany());
            getBfpActivityContext().put("viewschemeparamcurrentAccount", viewSchemeParam);
            super.setQeruySchemeParam();
        }
        // 银行账户只能关联所属的项目，公司账户不限
        else if (component != null && component.equals("bankAccount")) {
            if (vo.getProject() != null) {
                // The left join keeps accounts with no bound project, so company-level accounts
                // stay available next to accounts of this voucher's project.
                String from = " left join BankAccountVO.beloadProject p ";
                String where = " and (p.oid is null or p.oid='" + vo.getProject().getOid() + "')";
                this.getBfpActivityContext().put("promptParamCustomFrom", from);
                this.getBfpActivityContext().put("promptParamCustomWhere", where);
            }
        }
        else {
            // Other components get an empty custom filter, so a filter from an earlier picker does
            // not stay in effect, and the parent then sets its own parameters.
            this.getBfpActivityContext().put("promptParamCustomWhere", "");
            super.setQeruySchemeParam();
        }
        addInitData("returnValue", "true");
    }

    /**
     * Returns "true" to allow the delete straight away, or a confirmation question when the
     * voucher's credentials code reads "成功", meaning credentials were already generated.
     */
    public void removeBeforeCheck() throws BfpException {
        setUiEvent(true);
        this.getParameter("oid");
        FinancePayMakeVO vo = (FinancePayMakeVO) this.getCurrentValueObject();
        String result = "true";
        if ("成功".equals(vo.getCredentialsCode()))
            result = "该财务付款单已经生成过财务凭证，是否继续？";
        this.addInitData("returnValue", result);
    }

    /**
     * Needs an "oid" parameter. Any non-empty service result other than "success" is raised as an
     * error whose message is that result, so only "success" or an empty result reaches the page.
     */
    public void generateCredentialsCode() throws BfpException {

        this.setUiEvent(true);
        String oid = this.getParameter("oid");
        if (StringUtils.isEmpty(oid)) {
            throw new BfpException("请选择要生成凭证的单据!");
        }
        List listParam = new ArrayList();
        listParam.add(new ServiceParam(oid, String.class));
        listParam.add(new ServiceParam(voucherType, String.class));
        String result = (String) this.InvokeCtrlService("generateCredentials", listParam);
        if (StringUtils.isNotEmpty(result) && !"success".equals(result)) {
            throw new BfpException(result);
        }
        addInitData("returnValue", result);
    }

    /**
     * After the parent creates the voucher, "isOneLoad" is set false, the handler and supplier
     * type are set, and getCurrentAccountInfo runs; that call sets the flag back to true once the
     * lines are loaded.
     */
    public void create() throws BfpException {
        super.create();
        this.getBfpActivityContext().put("isOneLoad", false);
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        vo.setGestor(getUser().getStaff());
        vo.setCurrentAccountType((short) 2);
        this.getCurrentAccountInfo();
        this.addInitData("model.oprValueObject", vo);
    }

    /**
     * Shows a saved voucher: counterparty types 1 to 5 map to readable labels (other values give
     * an empty label), and the invented flag maps to yes or no.
     */
    public void showInformation() throws BfpException {
        FinancePayMakeVO vo = (FinancePayMakeVO) getCurrentValueObject();
        if (vo != null) {
            vo.setCurrentAccount(vo.getCurrentAccount());
            String currentAccountType = "";
            short type = vo.getCurrentAccountType();
            if (type == 4) {
                currentAccountType = "公司";
            } else if (type == 3) {
                currentAccountType = "员工";
            } else if (type == 5) {
                currentAccountType = "其它";
            } else if (type == 1) {
                currentAccountType = "客户";
            } else if (type == 2) {
                currentAccountType = "供应商";
            }
            addInitData("currentAccountType0", currentAccountType);
            if (vo.isInvented()) {
                addInitData("invented0", "是");
            } else {
                addInitData("invented0", "否");
            }
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(vo);
            param.setParamType(FinancePayMakeVO.class);
            paramList.add(param);
            // Lines are rebuilt by the "restructPayLines" service and product assignment info is
            // reloaded. The voucher is stored in the session as "detailData", which
            // getTableMUIItem reads to decide the project columns.
            Collection<FinancePayMakeLineVO> lines = (Collection<FinancePayMakeLineVO>) this.InvokeCtrlService("restructPayLines", paramList);
            vo.setFinancePayMakeLine(lines);
            initProductAssignInfo(vo);
            this.enrollOprValueObject(vo);
            addInitData("oprValueObject", vo);
            getSession().put("detailData", vo);
        }
        super.showInformation();
    }

    /**
     * Before the parent saves, the counterparty's class code plus "VO" and its oid are written to
     * the entity fields. Each line gets its parent link and any cached product lines, and lines
     * with product assignments are checked against the cost settings.
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        this.parseModeal();
        FinancePayMakeVO vo = (FinancePayMakeVO) bfpValueObject;
        IBfpValueObject basicData = vo.getCurrentAccount();
        if (basicData != null) {
            vo.setEntityMetaValue(basicData.getMClassCode() + "VO");
            vo.setEntityOId(basicData.getOid());
        }
        Collection<FinancePayMakeLineVO> lines = vo.getFinancePayMakeLine();
        BigDecimal sum = BigDecimal.ZERO;
        if (lines != null && !lines.isEmpty()) {
            ProjectVO project = (ProjectVO) vo.getProject();
            boolean contractEnable = false;
            boolean enableSubjectNot = false;
            contractEnable = CostSettingsUtil.getInstance().enableUnitpriceCost(
                    vo.getCompany(), project);
            enableSubjectNot = CostSettingsUtil.getInstance()
                    .enableSubjectNot(vo.getCompany(), project);
            for (FinancePayMakeLineVO line : lines) {
                // Product lines cached in the "productInfo" map under this line's oid replace the
                // line's assigned product lines, so edits made by the tax helpers reach the saved
                // line.
                Map infos = (Map) vo.getAddInfo("productInfo");
                if (infos != null) {
                    Collection coll = (Collection) infos.get(line.getOid());
                    line.setAssignProductLines(coll);
                }
                line.setParent(vo);
                if (line.getOprStatus() != 3) {
                    BigDecimal nowPayment = line.getNowPayment() == null ? BigDecimal.ZERO : line
                            .getNowPayment();
                    sum = sum.add(nowPayment);
                }
                if (line != null) {
                    Collection coll = line
                            .getLine("financePayMakeProductAssignLine");
                    if (coll != null && coll.size() > 0) {
                        BigDecimal unStanfAmount = line.getUnStandAmount() == null ? BigDecimal.ZERO
                                : line.getUnStandAmount();
                        BigDecimal nowPayment = line.getNowPayment() == null ? BigDecimal.ZERO
                                : line.getNowPayment();
                        // The check applies only when unit-price costing is on and the line has a
                        // project subject. With enableSubjectNot, any unassigned amount is an
                        // error. Otherwise the unassigned amount and the payment must not have
                        // opposite signs: unassigned -10 with payment 100 gives -1000 and fails.
                        if (contractEnable) {
                            if (enableSubjectNot) {
                                if (unStanfAmount.compareTo(BigDecimal.ZERO) != 0&&line.getSubjectP()!=null) {
                                    throw new BfpException(line.getSubjectP().getName()+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
                                }
                            } else {
                                if (unStanfAmount.multiply(nowPayment)
                                        .compareTo(BigDecimal.ZERO) < 0&&line.getSubjectP()!=null) {
                                    throw new BfpException(
                                            line.getSubjectP().getName()+"科目的金额应该大于等于该科目的所有产品的金额合计数，请核实！");
                                }
                            }
                        }
                    }
                }
            }
        }
        // The same hook as tempSave runs just before the parent save.
        this.setAddInfoBySession(vo);
        return super.save(vo);
    }

    /**
     * 判断所选结算方式是否为银行结算
     *
     * @throws BfpException
     */
    public void isBankBalance() throws BfpException {
        // Returns "1" when the balance mode with the given oid is a bank mode (bank flag 1),
        // otherwise "0". The mode found is also set on the voucher.
        setUiEvent(true);
        String flag = "0";
        String oid = this.getParameter("oid");
        if (oid != null && !"".equals(oid)) {
            FinancePayMakeVO vo = (FinancePayMakeVO) this.getValueObject();
            String hql = " from BalanceModeVO vo where vo.oid=?";
            List listParam = new ArrayList();
            listParam.add(new ServiceParam(hql, String.class));
            listParam.add(new ServiceParam(new Object[]{oid}, Object[].class));
            @SuppressWarnings("unchecked")
            List<BalanceModeVO> coms = (List<BalanceModeVO>) InvokeCtrlService("findByHQL", listParam);
            if (coms != null && !coms.isEmpty()) {
                BalanceModeVO mode = coms.get(0);
                vo.setBalanceMode(mode);
                if (mode != null) {
                    if (mode.getBank() == (short) 1) {
                        flag = "1";
                    }
                }

            }
        }
        addInitData("returnValue", flag);
    }

    /**
     * 检查 费用名称
     *
     * @throws BfpException
     */
    public void checkMonenyName() throws BfpException {
        this.setUiEvent(true);
        String oid = this.getParameter("oid");
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                "bfpDao", this.getLoginNo());
        MoneyNameVO moneyName = (MoneyNameVO) bfpDao
                .findByPrimaryKey(new MoneyNameVO()
                        .getMClassValueObjectCode(), oid);
        short inExpenseProperty = moneyName.getInExpenseProperty();
        boolean flag = false;
        if (100 == inExpenseProperty) {
            FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
            Collection<FinancePayMakeLineVO> lines = (Collection<FinancePayMakeLineVO>) vo.getLine("financePayMakeLine");
            if (lines != null && !lines.isEmpty()) {
                Set<String> set = new HashSet<String>();
                for (FinancePayMakeLineVO line : lines) {
                    short status = line.getOprStatus();
                    if (status == 3) {
                        continue;
                    }
                    MoneyNameVO moneyName2 = line.getMoneyName();
                    if (moneyName2 == null) {
                        continue;
                    }
                    short property = moneyName2.getInExpenseProperty();
                    if (100 != property) {
                        continue;
                    }
                    // Traced result: zero matching lines give true, exactly one gives false, and
                    // two or more give true. With no lines at all nothing is published, and a
                    // money name with any other property gives false.
                    flag = set.add("true");
                    if (!flag) {
                        break;
                    }
                }
                addInitData("returnValue", !flag);
                return;
            }
        } else {
            addInitData("returnValue", flag);
        }

    }

    /**
     * Vouchers opened from a workflow relation lose the tempSave action. Any other voucher keeps
     * the full action list.
     */
    @Override
    @SuppressWarnings("rawtypes")
    protected List getCurrentMActionList(MUI mui, String property) {
        List actionList = super.getCurrentMActionList(mui, property);
        IBfpValueObject vo = getValueObject();
        if (vo != null && vo.getAddInfo("wfVoucherRelation") != null && actionList != null) {
            Iterator it = actionList.iterator();
            while (it.hasNext()) {
                MActivityAction maa = (MActivityAction) it.next();
                if (maa.getMAction() != null) {
                    if ("tempSave".equals(maa.getMAction().getCode())) {
                        it.remove();
                    }
                }
            }
            return actionList;
        } else {
            return actionList;
        }
    }

    /**
     * Finds the source voucher this payment is made from. It first uses the workflow relation and
     * mail, loading the source by its class code and oid when the mail carries no full data
     * ("allInfo"). Then it uses the stored activity oid. It returns null when neither leads to a
     * voucher.
     */
    public IBfpValueObject getRelationsVO(FinancePayMakeVO vo) throws BfpException {
        IBfpValueObject srcVO = null;
        WfVoucherRelation vr = (WfVoucherRelation) vo.getAddInfo("wfVoucherRelation");
        if (vr != null && vo.getAddInfo("bizMail") != null) {
            WfBizMailVO mail = (WfBizMailVO) vo.getAddInfo("bizMail");
            // The mail's source oid is copied to the voucher's mclassNameOid before the lookup, so
            // the fallback below and later saves see the same source.
            vo.setMclassNameOid(mail.getSrcOid());
            if (mail != null && mail.getBizData() != null) {
                srcVO = mail.getBizData();
            }
            if (srcVO == null || srcVO.getAddInfo("allInfo") == null) {
                if (mail.getSrcOid() != null) {
                    String mClassCode = vr.getSrcClass().getCode();
                    List paramList = new ArrayList();
                    paramList.add(new ServiceParam(mClassCode + "VO", String.class));
                    paramList.add(new ServiceParam(mail.getSrcOid(), String.class));
                    srcVO = (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
                }
            }
        }

        // Without a workflow source, the class code comes from the metadata tables via the
        // activity oid. The first row's first column is taken as that code, and the source is
        // loaded by primary key.
        if (srcVO == null && vo.getMclassNameOid() != null && vo.getMactivityOid() != null) {
            List paramList = new ArrayList();
            paramList.add(new ServiceParam("select mc.fcode from TMClass mc left join TMActivity ma on ma.fmclass=mc.foid where ma.foid=?", String.class));
            paramList.add(new ServiceParam(new Object[]{vo.getMactivityOid()}, Object[].class));
            List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
            if (rs != null && rs.size() > 0) {
                String mClassCode = (String) ((List) rs.get(0)).get(0);
                paramList = new ArrayList();
                paramList.add(new ServiceParam(mClassCode + "VO", String.class));
                paramList.add(new ServiceParam(vo.getMclassNameOid(), String.class));
                srcVO = (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
            }
        }
        return srcVO;
    }

    /**
     * Fills the counterparty and payment lines. A source voucher, if any, sets the company,
     * project, counterparty and amount to allocate. The counterparty then gives the entity fields,
     * the service "findCurrentAccountInfo" returns the open lines, payments are allocated across
     * them, and header totals are set.
     */
    public void getCurrentAccountInfo() throws BfpException {
        this.setUiEvent(true);
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        IBfpValueObject srcVO = this.getRelationsVO(vo);
        BigDecimal paymentAmountSum = BigDecimal.ZERO;
        // Without a source voucher the borrow-offset flag stays true and the amount to allocate
        // starts at zero. With a source, each branch below decides the flag.
        boolean verificationBorrow = true;
        if (srcVO != null) {
            verificationBorrow = false;
            this.addInitData("isRelationVoucher", "true");//关联单据
            vo.setCompany(srcVO.getCompany());
            this.setCompany(vo.getCompany());
            if (srcVO instanceof StaffApplyVO) {
                StaffApplyVO staffApply = (StaffApplyVO) srcVO;
                paymentAmountSum = staffApply.getApplySumAmount();
                // Borrow offsetting applies only when the source asks for it and its amount is not
                // negative, for both expense claims and contract payment plans.
                verificationBorrow = staffApply.isVerificationBorrow() && paymentAmountSum.compareTo(BigDecimal.ZERO) >= 0;
                vo.setProject(staffApply.getProject());
                vo.setAddInfo("feeUnit", staffApply.getApplyUnit());
                // Expense type 3 with a supplier pays the supplier (type 2). Any other claim pays
                // the applicant as staff (type 3).
                if (staffApply.getExpenseType() == 3 && staffApply.getProviderDirectory() != null) {
                    vo.setCurrentAccountType((short) 2);
                    vo.setCurrentAccount(staffApply.getProviderDirectory());
                } else {
                    vo.setCurrentAccountType((short) 3);
                    vo.setCurrentAccount(staffApply.getApplier());
                }
            } else if (srcVO instanceof ContractPaymentPlanVVO) {
                ContractPaymentPlanVVO conPayPlan = (ContractPaymentPlanVVO) srcVO;
                paymentAmountSum = conPayPlan.getPaymentPlanOAmount();
                verificationBorrow = conPayPlan.isVerificationBorrow() && paymentAmountSum.compareTo(BigDecimal.ZERO) >= 0;
                vo.setAddInfo("feeUnit", conPayPlan.getContract().getPartA());
                vo.setProject(conPayPlan.getProject());
                vo.setCurrentAccountType((short) 2);
                vo.setCurrentAccount(conPayPlan.getContract().getPartB());
            } else if (srcVO instanceof FundDispatchVO) {
                FundDispatchVO fundVO = (FundDispatchVO) srcVO;
                vo.setCurrentAccountType((short) 4);
                // For fund dispatch the counterparty is the other company. With generate code
                // inFund, the voucher's company is the receiving company and the counterparty the
                // sending one; outFund swaps them.
                if ("inFund".equals(vo.getGenerateCode())) {
                    vo.setCompany(fundVO.getInCompany());
                    vo.setCurrentAccount(fundVO.getOutCompany());
                } else if ("outFund".equals(vo.getGenerateCode())) {
                    vo.setCompany(fundVO.getOutCompany());
                    vo.setCurrentAccount(fundVO.getInCompany());
                }
            } else if (srcVO instanceof StaffBorrowVO) {
                StaffBorrowVO borrowVO = (StaffBorrowVO) srcVO;
                vo.setProject(borrowVO.getProject());
                if (borrowVO.getStaffBorrowType() == 2) {
                    vo.setCurrentAccountType((short) 2);
                    vo.setCurrentAccount(borrowVO.getProviderDirectory());
                } else {
                    vo.setCurrentAccountType((short) 3);
                    vo.setCurrentAccount(borrowVO.getBorrower());
                }
            } else if (srcVO instanceof ContractChargeVO) {
            	ContractChargeVO chargeVO = (ContractChargeVO) srcVO;
                vo.setCompany(chargeVO.getCompany());
                vo.setProject(chargeVO.getProject());
                vo.setCurrentAccountType((short) 2);
                vo.setCurrentAccount(chargeVO.getContract().getPartB());
            }
        }
        // The counterparty's class decides the entity meta name, entity oid and display name. A
        // type not listed keeps the earlier entity fields with an empty name.
        IBfpValueObject basicData = vo.getCurrentAccount();
        String currentAccountName = "";
        if (basicData instanceof ProviderDirectoryVO) {
            ProviderDirectoryVO provider = (ProviderDirectoryVO) basicData;
            vo.setEntityMetaValue("ProviderDirectoryVO");
            vo.setEntityOId(provider.getOid());
            currentAccountName = provider.getName();
        } else if (basicData instanceof CompanyVO) {
            CompanyVO company = (CompanyVO) basicData;
            vo.setEntityMetaValue("CompanyVO");
            vo.setEntityOId(company.getOid());
            currentAccountName = company.getName();
        } else if (basicData instanceof StaffVO) {
            StaffVO staff = (StaffVO) basicData;
            vo.setEntityMetaValue("StaffVO");
            vo.setEntityOId(staff.getOid());
            currentAccountName = staff.getName();
        } else if (basicData instanceof CustomerVO) {
            CustomerVO customer = (CustomerVO) basicData;
            vo.setEntityMetaValue("CustomerVO");
            vo.setEntityOId(customer.getOid());
            currentAccountName = customer.getName();
        } else if (basicData == null) {
            vo.setEntityOId(null);
        }
        vo.setCurrentAccountName(currentAccountName);
        vo.setCurrentAccount(basicData);
        short currentAccountType = vo.getCurrentAccountType();
        // Type 4, company to company, clears the project and locks the project field, the same
        // rule clearCurrentAccountData keeps.
        if (currentAccountType == 4) {
            vo.setProject(null);
            this.enrollComponentStatus("model.oprValueObject.project", true, true);
        }
        //重新取明细行
        vo.removeAllLine("financePayMakeLine");
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        // The borrow flag travels to the service as add info on the voucher, and the returned
        // lines carry it back per line as the string "true".
        vo.setAddInfo("verificationBorrow", verificationBorrow);
        param.setParam(vo);
        param.setParamType(FinancePayMakeVO.class);
        paramList.add(param);
        Set<FinancePayMakeLineVO> lineList = (Set<FinancePayMakeLineVO>) InvokeCtrlService("findCurrentAccountInfo", paramList);
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal noTaxAmount = BigDecimal.ZERO;
        if (lineList != null && lineList.size() > 0) {
            if (paymentAmountSum.compareTo(new BigDecimal(0)) == 0) {
                for (FinancePayMakeLineVO line : lineList) {
                    if (line.getShouldPaySum() != null && line.getShouldPaySum().compareTo(new BigDecimal(0)) > 0 && "true".equals(line.getAddInfo("verificationBorrow"))) {
                        paymentAmountSum = paymentAmountSum.add(line.getShouldPaySum().subtract((line.getHavePaySum() == null ? BigDecimal.ZERO : line.getHavePaySum())));
                    }
                }
            }
            for (FinancePayMakeLineVO line : lineList) {
                line.setIsPay(true);
                BigDecimal shouldPay = line.getShouldPaySum() == null ? BigDecimal.ZERO : line.getShouldPaySum();
                BigDecimal havedPay = line.getHavePaySum() == null ? BigDecimal.ZERO : line.getHavePaySum();
                line.setUnPayment(shouldPay.subtract(havedPay));
                BigDecimal unPayment = line.getUnPayment();
                // Negative lines use up the positive amount in set order. With 100 to allocate, a
                // line open at -30 pays -30 and leaves 70; a later line open at -90 is capped at
                // -70 and leaves 0.
                if (paymentAmountSum.compareTo(BigDecimal.ZERO) > 0 && shouldPay.compareTo(BigDecimal.ZERO) < 0 && unPayment.compareTo(BigDecimal.ZERO) < 0) {
                    if (unPayment.abs().compareTo(paymentAmountSum) > 0) {
                        line.setNowPayment(BigDecimal.ZERO.subtract(paymentAmountSum));
                        paymentAmountSum = BigDecimal.ZERO;
                    } else {
                        line.setNowPayment(unPayment);
                        paymentAmountSum = paymentAmountSum.subtract(unPayment.abs());
                    }
                } else if (paymentAmountSum.compareTo(BigDecimal.ZERO) <= 0 && shouldPay.compareTo(BigDecimal.ZERO) < 0) {
                    if ("A_ContractCharge".equals(line.getSrcBillMclasscode())) {
                        line.setNowPayment(line.getUnPayment());
                    } else {
                        line.setNowPayment(BigDecimal.ZERO);
                    }
                } else {

                    // Positive and zero lines always pay their full open amount.
                    line.setNowPayment(line.getUnPayment());
                }
            }
            vo.setFinancePayMakeLine(lineList);
            for (FinancePayMakeLineVO l : lineList) {
                money = money.add(l.getNowPayment());
                noTaxAmount = noTaxAmount.add(l.getNoTaxAmount());
            }
        }

        // Header totals are rounded half-up to two decimals. Input tax is the difference of the
        // unrounded totals, for example 113.00 paid and 100.00 net give 13.00.
        vo.setSumAmount(money.setScale(2, BigDecimal.ROUND_HALF_UP));
        vo.setNoTaxAmount(noTaxAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
        vo.setInputTax(money.subtract(noTaxAmount).setScale(2, BigDecimal.ROUND_HALF_UP));
        this.addInitData("oprValueObject", vo);
        this.addInitData("returnValue", "true");
        short oprStatus = vo.getOprStatus();
        // Company and project are locked while modifying (oprStatus 2) or when the voucher comes
        // from a source voucher.
        if (oprStatus == 2 || (srcVO != null)) {//关联单据也不去编辑公司和项目
            this.enrollComponentStatus("model.oprValueObject.company", true, true);
            this.enrollComponentStatus("model.oprValueObject.project", true, true);
        }
        this.initEditUI();
        this.getBfpActivityContext().put("isOneLoad", true);
        this.addInitData("returnValue", "true");
    }

    /**
     * Sets oprStatus 2 on the current voucher, which getCurrentAccountInfo reads to lock company
     * and project. It then publishes the balance mode for the progress setting when there is one,
     * and rebuilds lines and product assignment info as showInformation does.
     */
    public void modify() throws BfpException {
        super.modify();
        FinancePayMakeVO fpmvo = (FinancePayMakeVO) this.getCurrentValueObject();
        if (fpmvo.getSrcVoucherOid() != null) {
            this.addInitData("isRelationVoucher", "true");//关联单据
        }
        fpmvo.setOprStatus((short) 2);
        if (fpmvo.getBalanceMode() != null) {
            addInitData("setProgress", "true");
            addInitData("proSetOid", fpmvo.getBalanceMode().getOid());
        }
        //重新取明细行
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(fpmvo);
        param.setParamType(FinancePayMakeVO.class);
        paramList.add(param);
        Collection<FinancePayMakeLineVO> lines = (Collection<FinancePayMakeLineVO>) this.InvokeCtrlService("restructPayLines", paramList);
        fpmvo.setFinancePayMakeLine(lines);
        initProductAssignInfo(fpmvo);
        this.enrollOprValueObject(fpmvo);
        this.addInitData("oprValueObject", fpmvo);
    }

    /**
     * Rebuilds the "productInfo" cache from the saved cost assignment lines. The map is created
     * first, so it exists even when one of the early returns below is taken for a voucher without
     * project, payment lines or cost assignment lines.
     */
    public void initProductAssignInfo(FinancePayMakeVO vo)
            throws BfpException {
        Map infos = (Map) vo.getAddInfo("productInfo");
        if (infos == null) {
            infos = new HashMap();
            vo.setAddInfo("productInfo", infos);
        }
        if (vo.getProject() == null)
            return;
        if (vo.getFinancePayMakeLine() == null)
            return;
        if (vo.getFinancePayMakeCostAssignLine() == null)
            return;
        Collection<FinancePayMakeLineVO> fpmls = vo.getFinancePayMakeLine();
        Collection<FinancePayMakeCostAssignLineVO> fpmcals = vo.getFinancePayMakeCostAssignLine();
        for (FinancePayMakeLineVO li : fpmls) {
            // Only lines with a null or zero should-pay sum take part. For each, the first cost
            // assignment line pointing at the line's oid supplies its product lines.
            if (li.getShouldPaySum() != null && li.getShouldPaySum().compareTo(BigDecimal.ZERO) != 0) {
                continue;
            }
            for (FinancePayMakeCostAssignLineVO cal : fpmcals) {
                if (cal.getPayMakeLineOid().equals(li.getOid())) {
                    infos.put(li.getOid(), cal.getFinancePayMakeProductAssignLine());
                    break;
                }
            }
        }
    }

    /**
     * Reloads the counterparty named by the entity meta name and oid and returns "oid:name". An
     * unknown meta name or a missing record returns an empty string and leaves the counterparty
     * unchanged.
     */
    public void loadCurrentAccountData() throws BfpException {
        this.setUiEvent(true);
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        String entityMetaValue = vo.getEntityMetaValue();
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                "bfpDao", this.getLoginNo());
        String entityOid = vo.getEntityOId();
        String returnValue = "";
        if ("StaffVO".equals(entityMetaValue)) {
            List list = findCurrentAccountByOid("from StaffVO where oid=?", entityOid);
            if (list != null && !list.isEmpty()) {
                StaffVO staff = (StaffVO) list.get(0);
                vo.setCurrentAccount(staff);
                returnValue = staff.getOid() + ":" + staff.getName();
            }
        } else if ("CompanyVO".equals(entityMetaValue)) {
            List list = findCurrentAccountByOid("from CompanyVO where oid=?", entityOid);
            if (list != null && !list.isEmpty()) {
                CompanyVO company = (CompanyVO) list.get(0);
                vo.setCurrentAccount(company);
                returnValue = company.getOid() + ":" + company.getName();
            }
        } else if ("ProviderDirectoryVO".equals(entityMetaValue)) {
            List list = findCurrentAccountByOid("from ProviderDirectoryVO where oid=?", entityOid);
            if (list != null && !list.isEmpty()) {
                ProviderDirectoryVO provider = (ProviderDirectoryVO) list.get(0);
                vo.setCurrentAccount(provider);
                returnValue = provider.getOid() + ":" + provider.getName();
            }
        } else if ("CustomerVO".equals(entityMetaValue)) {
            List list = findCurrentAccountByOid("from CustomerVO where oid=?", entityOid);
            if (list != null && !list.isEmpty()) {
                CustomerVO customer = (CustomerVO) list.get(0);
                vo.setCurrentAccount(customer);
                returnValue = customer.getOid() + ":" + customer.getName();
            }
        }
        this.addInitData("oprValueObject", vo);
        this.addInitData("returnValue", returnValue);
    }

    private List findCurrentAccountByOid(String hql, String oid) throws BfpException {
        List listParam = new ArrayList();
        listParam.add(new ServiceParam(hql, String.class));
        listParam.add(new ServiceParam(new Object[]{oid}, Object[].class));
        return (List) InvokeCtrlService("findByHQL", listParam);
    }


    /**
     * Recomputes the header total, without rounding, from the current payments. Lines without a
     * book oid always count; lines with a book oid count only while they are marked to pay, as set
     * by selectAndDeselect.
     */
    public void calculateSumAmount() throws BfpException {
        this.setUiEvent(true);
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        Collection lines = vo.getLine("financePayMakeLine");
        BigDecimal sum = BigDecimal.ZERO;
        if (lines != null && !lines.isEmpty()) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
                String bookOid = line.getBookOid();
                if (bookOid == null || "".endsWith(bookOid)) {
                    BigDecimal nowPayment = line.getNowPayment();
                    if (nowPayment == null)
                        nowPayment = BigDecimal.ZERO;
                    sum = sum.add(nowPayment);
                } else {
                    if (line.isIsPay()) {
                        BigDecimal nowPayment = line.getNowPayment();
                        if (nowPayment == null)
                            nowPayment = BigDecimal.ZERO;
                        sum = sum.add(nowPayment);
                    }
                }
            }
        }
        vo.setSumAmount(sum);
        this.addInitData("oprValueObject", vo);
        this.addInitData("returnValue", sum);
    }

    /**
     * Clears the counterparty and empties the entity fields. For type 4 it also drops the project,
     * as getCurrentAccountInfo does.
     */
    public void clearCurrentAccountData() throws BfpException {
        this.setUiEvent(true);
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        vo.setCurrentAccount(null);
        vo.setCurrentAccountName(null);
        if (vo.getCurrentAccountType() == 4) {
            vo.setProject(null);
        }
        vo.setEntityMetaValue("");
        vo.setEntityOId("");
        this.addInitData("oprValueObject", vo);
        this.addInitData("returnValue", true);
        this.initEditUI();
    }

    /**
     * Collects warning text: the budget check message when there are lines, then, for project
     * vouchers, the domain's warnings for lines that have no book oid or use a money name with
     * expense property 100.
     */
    public void checkWarnInfo() throws BfpException {
        this.setUiEvent(true);
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        Collection<FinancePayMakeLineVO> lines = vo.getFinancePayMakeLine();
        String result = "";
        if (lines != null && lines.size() > 0) {
            IBudgetValidateCommon budValidate = (IBudgetValidateCommon) BeanFactoryUtil
                    ._singleton().getBean("budgetValidateCommon");
            result = budValidate.validateBudget(vo, true);
        }
        if (vo.getProject() != null && lines != null && !lines.isEmpty()) {
            Set<FinancePayMakeLineVO> shareLines = new HashSet<FinancePayMakeLineVO>();
            for (FinancePayMakeLineVO line : lines) {
                String bookOid = line.getBookOid();
                short inExpenseProperty = line.getMoneyName() == null ? 0 : line.getMoneyName().getInExpenseProperty();
                if (bookOid == null || bookOid.trim().equals("") || 100 == inExpenseProperty) {
                    shareLines.add(line);
                }
            }

            if (shareLines != null && shareLines.size() > 0) {
                FinancePayMakeDomain payDomain = (FinancePayMakeDomain) BeanFactoryUtil
                        ._singleton().getBean("financePayMakeDomain");


                // The domain check reads the voucher's line collection, so the voucher briefly
                // holds only the shared lines. The full collection is put back afterwards, because
                // the voucher stays in use.
                vo.setFinancePayMakeLine(shareLines);
                IShareObject shareObject = (IShareObject) vo;
                result += payDomain.checkWarnInfo(shareObject);
            }
            vo.setFinancePayMakeLine(lines);
        }

        this.addInitData("returnValue", result);
    }

    /**
     * Returns "mclassOid^mclassNameOid" of the business book entry with the given oid, or an empty
     * string when there is no oid or no entry.
     */
    public void queryVoucherOid() throws BfpException {
        this.setUiEvent(true);
        String returnValue = "";
        String bookOid = this.getParameter("bookOid");
        if (bookOid != null && !bookOid.trim().equals("")) {
            BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                    "bfpDao", this.getLoginNo());
            ServiceComeGoBookVO book = (ServiceComeGoBookVO) bfpDao.findByPrimaryKey(new ServiceComeGoBookVO().getMClassValueObjectCode(), bookOid);
            if (book != null) {
                String mclassOid = book.getMclassOid();
                String mclassNameOid = book.getMclassNameOid();
                returnValue = mclassOid + "^" + mclassNameOid;
            }

        }
        this.addInitData("returnValue", returnValue);
    }

    /**
     * Reports the "isOneLoad" flag, false after create until getCurrentAccountInfo has finished.
     */
    public void checkIsOneLoad() throws BfpException {
        this.setUiEvent(true);
        this.addInitData("returnValue", this.getBfpActivityContext().get("isOneLoad"));
    }

    /**
     * Returns "bank name:account number", using the account's parent for the name, or an empty
     * string without a bank account.
     */
    public void getBankAccountName() throws BfpException {
        this.setUiEvent(true);
        String allBankName = "";
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        BankAccountVO bankAccount = vo.getBankAccount();
        if (bankAccount != null) {
            allBankName = bankAccount.getParent().getName() + ":" + bankAccount.getAccount();
        }
        this.addInitData("returnValue", allBankName);
    }


    /**
     * Cached product assignment info is written to the detail before the parent saves it.
     */
    public void saveDetail(IDetailValueObject detailValueObject)
            throws BfpException {
        saveProductAssignInfo(detailValueObject);
        super.saveDetail(detailValueObject);
    }

    /**
     * Returns true or false by whether the money name has expense property 100. Nothing is
     * returned when the oid is empty or not found, but the edit UI is rebuilt either way.
     */
    public void moneyNameLine() throws BfpException{
    	this.setUiEvent(true);
    	String oid = this.getParameter("moneyNameOid");
    	List paramList = new ArrayList();
    	if(oid!=null&&!oid.isEmpty()){
    		String sql = "  from MoneyNameVO vo  where vo.oid=?";
    		paramList.add(new ServiceParam(sql, String.class));
    		paramList.add(new ServiceParam(new Object[]{oid}, Object[].class));
            List rs = (List) InvokeCtrlService("findByHQL", paramList);
            if(rs!=null&&!rs.isEmpty()){
            	MoneyNameVO moneyName = (MoneyNameVO) rs.get(0);
            	if(moneyName.getInExpenseProperty()==100){
            		this.addInitData("returnValue", true);
            	}else{
            		this.addInitData("returnValue", false);
            	}
            	
            }
    	}
    	
    	initEditUI();
    }

    /**
     * Asks the control service for a new id, so the page can give a new line its oid before the
     * line is sent.
     */
    public void createLineOid() throws BfpException {
        this.setUiEvent(true);
        String result = (String) InvokeCtrlService("getAutoGenerateId", null);
        this.addInitData("returnValue", result);
    }

    /**
     * Cached product lines for the line are attached before the parent refresh, so the refresh
     * starts from the user's latest assignments.
     */
    public void productAssginRefreshDataBefore(IAssignObject vo,
                                               IAssignSubject linevo) throws BfpException {
        Map infos = (Map) vo.getAddInfo("productInfo");
        if (infos != null) {
            Collection coll = (Collection) infos.get(linevo.getOid());
            linevo.setAssignProductLines(coll);
        }
        super.productAssginRefreshDataBefore(vo, linevo);
    }

    /**
     * The subject button is hidden unless the voucher has a company and a project and either
     * budgeting ("isEnableBud") or unit-price costing is enabled for them.
     */
    public void isHeddenSubjectBut() throws BfpException {
        setUiEvent(true);
        boolean isHidden = true;
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        if (vo.getCompany() != null && vo.getProjectVO() != null) {
            ProjectVO project = vo.getProject() == null ? null : (ProjectVO) vo
                    .getProject();
            boolean isStartBudget = false;
            boolean isStartCost = false;
            boolean returnValue = false;
            Object obj = BudgetSettingsUtil.getInstance()
                    .getSettingValue("isEnableBud", vo.getCompany(),
                            project);
            if (obj != null) {
                isStartBudget = (Boolean) obj;
            }
            isStartCost = CostSettingsUtil.getInstance().enableUnitpriceCost(
                    vo.getCompany(), project);
            if (!isStartBudget && !isStartCost) {
                returnValue = true;
            }
            isHidden = returnValue;
        }
        addInitData("returnValue", isHidden);
    }

    /**
     * When income-tax editing is enabled, each live line fully paid in this voucher and linked to
     * a source line is checked. Its net amount, and then its input tax, must match the source
     * line. Mismatching subjects are collected into one confirmation question.
     */
    public void checkEnditIncomeTax() throws BfpException {
        setUiEvent(true);
        String result = "";
        this.parseModeal();
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        if (vo != null && vo.getFinancePayMakeLine() != null && !vo.getFinancePayMakeLine().isEmpty()) {
            boolean inputEnable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany() == null ? getCompany() : vo.getCompany(), vo.getProject());
            if (inputEnable) {
                Collection coll = vo.getFinancePayMakeLine();
                Iterator it = coll.iterator();
                while (it.hasNext()) {
                    FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
                    if (line != null && line.getOprStatus() != 3 && line.getAddInfo("relationLine") != null) {
                        BigDecimal nowPayment = line.getNowPayment();
                        BigDecimal unPayment = line.getUnPayment();
                        // Only lines whose payment equals the open amount are checked, because
                        // only a full payment should bring the totals level with the source.
                        if (nowPayment.compareTo(unPayment) == 0) {
                            BigDecimal noTaxAmount = line.getNoTaxAmount();
                            BigDecimal inputTax = line.getInputTax();
                            String srcbillCode = line.getSrcBillCode();
                            // For supplier vouchers with a source bill, amounts already paid for
                            // the same bill and subject are added. These come from other vouchers
                            // in status 2 or 3 for the same counterparty and project, excluding
                            // this voucher. Example: 60 here plus 40 earlier is compared with a
                            // source net of 100.
                            if (vo.getCurrentAccountType() == 2 && StringUtils.isNotEmpty(srcbillCode)) {
                                String subjectp = line.getSubjectP() == null ? "" : line.getSubjectP().getOid();
                                String sql = "select SUM(line.fnoTaxAmount),SUM(line.finputTax) from tFinancePayMakeLine line  where line.fsrcbillCode = ? ";
                                List sqlValues = new ArrayList();
                                sqlValues.add(srcbillCode);
                                if (line.getSubjectC() != null) {
                                    sql += " and line.fsubjectc=? ";
                                    sqlValues.add(line.getSubjectC().getOid());
                                } else if (StringUtils.isNotEmpty(subjectp)) {
                                    sql += " and line.fsubjectp=? ";
                                    sqlValues.add(subjectp);
                                }
                                sql += " and line.fparent in( select p.foid from tFinancePayMake p where p.fstatus in (2,3)  and p.FcurrentAccountType = 2";
                                if (vo.getCurrentAccount() != null) {
                                    sql += " and p.entityOId =?";
                                    sqlValues.add(vo.getCurrentAccount().getOid());
                                }
                                if (vo.getProject() != null) {
                                    sql += " and p.fproject =?";
                                    sqlValues.add(vo.getProject().getOid());
                                }
                                if (StringUtils.isNotEmpty(vo.getOid())) {
                                    sql += " and p.foid !=?";
                                    sqlValues.add(vo.getOid());
                                }

                                List sqlParam = new ArrayList();
                                // The sub-select opened above is closed here, when the statement
                                // is passed on, after all optional conditions have been added.
                                sqlParam.add(new ServiceParam(sql + ")", String.class));
                                sqlParam.add(new ServiceParam(sqlValues.toArray(), Object[].class));
                                List list = (List) InvokeCtrlService("findBySQL", sqlParam);
                                if (list != null && !list.isEmpty()) {
                                    List obj = (List) list.get(0);
                                    BigDecimal no = obj.get(0) == null ? BigDecimal.ZERO : (BigDecimal) obj.get(0);
                                    noTaxAmount = noTaxAmount.add(no);
                                    BigDecimal in = obj.get(1) == null ? BigDecimal.ZERO : (BigDecimal) obj.get(1);
                                    inputTax = inputTax.add(in);
                                }
                            }


                            BfpValueObject object = (BfpValueObject) line.getAddInfo("relationLine");
                            Object obj_n = null;
                            try {
                                // The source line's amounts are read by OGNL property name, since
                                // the source can be of any value object type. A failed read counts
                                // as zero.
                                obj_n = Ognl.getValue("noTaxAmount", object);
                            } catch (OgnlException e) {
                                e.printStackTrace();
                            }
                            BigDecimal line_noTaxAmount = obj_n == null ? BigDecimal.ZERO : (BigDecimal) obj_n;
                            String subjectName = "";
                            if (line.getSubjectC() != null) {
                                subjectName = line.getSubjectC().getName();
                            } else if (line.getSubjectP() != null) {
                                subjectName = line.getProjectSubject().getName();
                            }
                            // Input tax is compared only when the net amounts match, so each
                            // subject is reported at most once.
                            if (noTaxAmount.compareTo(line_noTaxAmount) != 0) {
                                result += "【" + subjectName + "】的“不含税金额”,";
                            } else {
                                Object obj_i = null;
                                try {
                                    obj_i = Ognl.getValue("inputTax", object);
                                } catch (OgnlException e) {
                                    e.printStackTrace();
                                }
                                BigDecimal line_inputTax = obj_i == null ? BigDecimal.ZERO : (BigDecimal) obj_i;
                                if (inputTax.compareTo(line_inputTax) != 0) {
                                    result += "【" + subjectName + "】的“进项税额”,";
                                }
                            }
                        }
                    }
                }
                if (StringUtils.isNotEmpty(result)) {
                    result = "付款行 " + result + "和来源单据 付款申请单（或报销单）的不相等，是否继续?";
                }
            }
        }
        addInitData("returnValue", result);
    }

    /**
     * Returns the part of the line's payment not yet spread over products: payment minus the money
     * of product lines not in status 3. Example: 100 with 30 and 50 assigned gives 20. Without
     * product lines the full payment is returned, and nothing is returned when the line is not
     * found.
     */
    public void subjectLineMoneyChange() throws BfpException{
    	setUiEvent(true);
    	FinancePayMakeVO vo = (FinancePayMakeVO)getValueObject();
    	Collection<FinancePayMakeLineVO> subjectLines = (Collection<FinancePayMakeLineVO>)vo.getLine("financePayMakeLine");
    	String lineOid = this.getParameter("lineOid");
    	if(subjectLines==null||StringUtils.isEmpty(lineOid))
    		return;
    	Iterator<FinancePayMakeLineVO> it = subjectLines.iterator();
    	while(it.hasNext()){
    		FinancePayMakeLineVO subjectLine = it.next();
    		if(!subjectLine.getOid().equals(lineOid))
    			continue;
    		BigDecimal subjectMoney = subjectLine.getNowPayment()==null?BigDecimal.ZERO:subjectLine.getNowPayment();
    		Collection<FinancePayMakeProductAssignLineVO> productAssignLines = (Collection<FinancePayMakeProductAssignLineVO>)subjectLine.getLine("financePayMakeProductAssignLine");
    		if(productAssignLines==null||productAssignLines.size()<=0){
        		
        		addInitData("returnValue", subjectMoney);
        		return;
        	}
    		BigDecimal totalUnAssignMoney = BigDecimal.ZERO;
    		for(FinancePayMakeProductAssignLineVO productAssignLine : productAssignLines){
    			if(productAssignLine.getOprStatus()==3)
    				continue;
    			totalUnAssignMoney=totalUnAssignMoney.add(productAssignLine.getMoney()==null?BigDecimal.ZERO:productAssignLine.getMoney());
    		}
    		addInitData("returnValue", subjectMoney.subtract(totalUnAssignMoney));
    		return;
    	}
    }

    /**
     * 编辑界面初始化时，重新设定一些特殊控件的状态
     */
    protected MUIItem getTableMUIItem(String property) throws BfpException {
        MUIItem tableItem = super.getTableMUIItem(property);
        if ("financePayMakeLine".equals(property) && getValueObject() != null) {
            //1.是否有项目
            FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
            boolean hasProject = false;
            // For a voucher in oprStatus 0, whether it has a project is taken from the session
            // "detailData" voucher when its oid matches the "oid" parameter. Otherwise the
            // database is asked by counting the project oid of that voucher.
            if (vo != null && vo.getOprStatus() == 0) {
                IBfpValueObject bfpValueObject = null;
                if (bfpValueObject == null) {
                    bfpValueObject = (IBfpValueObject) getSession().get("detailData");
                    if (!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject != null && !getParameter("oid").equals(bfpValueObject.getOid())) {
                        bfpValueObject = null;
                    }
                    if (bfpValueObject == null) { //从数据库查询单据是否关联项目
                        String oid = getParameter("oid");
                        if (!StringUtils.isEmpty(oid)) {
                            String hql = "select count(vo.project.oid) from FinancePayMakeVO vo where vo.oid=?";
                            List listParam = new ArrayList();
                            listParam.add(new ServiceParam(hql, String.class));
                            listParam.add(new ServiceParam(new Object[]{oid}, Object[].class));
                            List rs = (List) InvokeCtrlService("findByHQL", listParam);
                            long count = (Long) rs.get(0);
                            hasProject = (count > 0);
                        }
                    }
                }
                if (bfpValueObject != null) {
                    hasProject = BeanUtils.getValue(bfpValueObject, "project") != null;
                }
            } else {
                hasProject = getValueObject() == null ? false : BeanUtils.getValue(getValueObject(), "project") != null;
            }

            try {
                // Widths are changed on a clone, so the item returned by the parent is left as it
                // was. If cloning fails, the original item is changed instead.
                tableItem = (MUIItem) tableItem.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            CompanyVO company = null;
            if (vo != null) {
                company = vo.getCompany();
            }
            boolean enableBudgetSet = (Boolean) BudgetSettingsUtil.getInstance().enableBudgetSet(company == null ? getCompany() : company);
            // 列编辑
            List subPropertyItemList = ((MSubClassItem) tableItem)
                    .getMSubPropertyItemList();
            boolean inputEnable = (Boolean) ContractSettingsUtil
                    .getInstance().getContractSettingValue(
                            ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,
                            company == null ? getCompany() : company,
                            vo.getProject());
            for (int i = 0; subPropertyItemList != null
                    && i < subPropertyItemList.size(); i++) {
                MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
                        .get(i);
                // Without income-tax editing the four tax columns are hidden, and continue skips
                // the other checks for them.
                if (!inputEnable) {
                    if ("taxs".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                        continue ;
                    } else if ("incomeRates".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                        continue ;
                    } else if ("noTaxAmount".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                        continue ;
                    } else if ("inputTax".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                        continue ;
                    }
                }

                // Project vouchers show project subject and cost project and hide the company
                // subject. Vouchers without a project do the opposite.
                if ("subjectP".equals(item.getMProperty().getCode())) {
                    if (!hasProject) {
                        item.setWidth(0);
                    }
                } else if ("costproject".equals(item.getMProperty().getCode())) {
                    if (!hasProject) {
                        item.setWidth(0);
                    }
                } else if ("subjectC".equals(item.getMProperty().getCode())) {
                    if (hasProject) {
                        item.setWidth(0);
                    }
                }

                if (enableBudgetSet) {
                    if ("unbudgetLine".equals(item.getMProperty().getCode())) {
                        item.setWidth(100);
                    }
                    if ("hourseId".equals(item.getMProperty().getCode())) {
                        item.setWidth(200);
                    }

                    if ("moneyDepartment".equals(item.getMProperty().getCode())) {
                        item.setWidth(120);
                    }
                } else {
                    if ("unbudgetLine".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                    }
                    if ("hourseId".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                    }

                    if ("moneyDepartment".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                    }
                }

                // The contract column is shown only for supplier counterparties (type 2).
                if (vo.getCurrentAccountType() != 2 && "contract".equals(item.getMProperty().getCode())) {
                    item.setWidth(0);
                }
            }
        }

        return tableItem;
    }

    /**
     * Recomputes a line's tax split after its subject changes. The subject's income tax rate
     * applies, or zero when there is no tax or the money name has expense property 100. It returns
     * "net,tax,rate,isPrePay" and refreshes the product assignment for project subjects.
     */
    public void changeSubject() throws BfpException {
        this.setUiEvent(true);
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        Collection lines = vo.getFinancePayMakeLine();
        String type = this.getParameter("type");
        String subjectOid = this.getParameter("subject");
        String m = this.getParameter("money");
        String rowId = this.getParameter("rowid");
        String moneyNameOid = this.getParameter("moneyName");
        boolean productAssign = Boolean.valueOf(this.getParameter("productAssign"));
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                "bfpDao", getLoginNo());
        boolean isPrePayMoney = false;
        if (moneyNameOid != null && !moneyNameOid.isEmpty()) {
            MoneyNameVO moneyName = (MoneyNameVO) bfpDao.findByPrimaryKey("MoneyNameVO", moneyNameOid);
            isPrePayMoney = moneyName.getInExpenseProperty() == 100? true : false;
        }
        FinancePayMakeLineVO lineVO = null;
        if (lines != null) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                FinancePayMakeLineVO lvo = (FinancePayMakeLineVO) it.next();
                if (rowId.equals(lvo.getOid())) {
                    lineVO = lvo;
                    break;
                }
            }
        }
        //金额
        BigDecimal money = StringUtils.isEmpty(m) ? BigDecimal.ZERO : new BigDecimal(m);
        TaxsVO taxVO = null;
        String projectAcct = null;
        // Only a project subject sets projectAcct. For a company subject it stays null, and
        // productAssignInfo then loads the project subject by that null oid.
        if ("project".equals(type)) {
            ProjectAccountLineVO pal = (ProjectAccountLineVO) bfpDao.findByPrimaryKey("ProjectAccountLineVO", subjectOid);

            taxVO = pal.getIncomeTax();
            projectAcct = pal.getOid();
        } else {
            CmpAndProAccountLineVO pal = (CmpAndProAccountLineVO) bfpDao.findByPrimaryKey("CmpAndProAccountLineVO", subjectOid);
            taxVO = pal.getIncomeTax();
        }
        BigDecimal taxRate = taxVO != null && !isPrePayMoney ? taxVO.getIncomeRates() : BigDecimal.ZERO;

        //自动计算不含税金额和进项税额
        BigDecimal noTaxAmount = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal taxAmount = money.subtract(noTaxAmount)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        enrollOprValueObject(vo);
        String result = noTaxAmount + "," + taxAmount + "," + taxRate+","+isPrePayMoney;
        productAssignInfo(rowId, projectAcct, money, taxRate, taxAmount, productAssign);
        addInitData("returnValue", result);

    }

    /**
     * Same split as changeSubject but with the rate from the tax record in the "tax" parameter,
     * zero when none is given. It returns "net,tax,rate".
     */
    public void changeTax() throws BfpException {
        this.setUiEvent(true);
        String rowId = this.getParameter("rowid");
        String m = this.getParameter("money");
        String taxOid = this.getParameter("tax");//增加的或修改的科目的税率
        String projectAcct = this.getParameter("projectAcct");
        boolean productAssign = Boolean.valueOf(this.getParameter("productAssign"));
        TaxsVO taxVO = null;
        if (!StringUtils.isEmpty(taxOid)) {
            BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                    "bfpDao", getLoginNo());
            taxVO = (TaxsVO) bfpDao.findByPrimaryKey("TaxsVO", taxOid);
        }
        BigDecimal taxRate = taxVO == null ? BigDecimal.ZERO : taxVO.getIncomeRates();
        BigDecimal money = StringUtils.isEmpty(m) ? BigDecimal.ZERO : new BigDecimal(m);

        //自动计算不含税金额和进项税额
        BigDecimal noTaxAmount = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal taxAmount = money.subtract(noTaxAmount)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        String result = noTaxAmount + "," + taxAmount + "," + taxRate;
        productAssignInfo(rowId, projectAcct, money, taxRate, taxAmount, productAssign);
        addInitData("returnValue", result);

    }

    /**
     * Same split using the "rate" parameter as given, zero when missing, after the payment amount
     * changes. It returns "net,tax"; for example 50 at 6 gives 47.17 and 2.83.
     */
    public void changeNowPayMoney() throws BfpException {
        this.setUiEvent(true);
        String rowId = this.getParameter("rowid");
        String m = this.getParameter("money");
        String projectAcct = this.getParameter("projectAcct");
        boolean productAssign = Boolean.valueOf(this.getParameter("productAssign"));
        BigDecimal taxRate = this.getParameter("rate") == null ? BigDecimal.ZERO : new BigDecimal(this.getParameter("rate"));
        //金额
        BigDecimal money = StringUtils.isEmpty(m) ? BigDecimal.ZERO : new BigDecimal(m);
        //自动计算不含税金额和进项税额
        BigDecimal noTaxAmount = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal taxAmount = money.subtract(noTaxAmount)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        String result = noTaxAmount + "," + taxAmount;
        productAssignInfo(rowId, projectAcct, money, taxRate, taxAmount, productAssign);
        addInitData("returnValue", result);

    }

    /**
     * Rebuilds the cached product lines of one payment line by spreading the amount over the
     * project subject's products through subjectAutoShare. It does nothing when the project
     * subject is not found.
     */
    public void productAssignInfo(String oid, String projectAcct, BigDecimal money, BigDecimal taxRate, BigDecimal inputTax, boolean assignProduct)
            throws BfpException {
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                "bfpDao", getLoginNo());
        ProjectAccountLineVO pal = (ProjectAccountLineVO) bfpDao.findByPrimaryKey("ProjectAccountLineVO", projectAcct);
        if (pal == null)
            return;
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        Map infos = (Map) vo.getAddInfo("productInfo");
        if (infos == null) {
            infos = new HashMap();
            vo.setAddInfo("productInfo", infos);
        }
        // Without product assignment the line's cached entry is removed first. The loop below then
        // stores a new set for the line.
        if (!assignProduct) {
            infos.remove(oid);
        }

        Collection productInfos = new HashSet();
        // The share map is keyed by product structure line oid, and each value holds "money",
        // "inputTax" and "noTaxAmount". Keys whose product line is not found, or that have no
        // values, are skipped.
        Map map = subjectAutoShare(pal, null, BigDecimal.ZERO, BigDecimal.ZERO, money, taxRate, inputTax);
        Set<String> keys = map.keySet();
        if (keys != null) {
            for (String k : keys) {
                ProductStructLineVO psl = (ProductStructLineVO) bfpDao
                        .findByPrimaryKey("ProductStructLineVO", k);
                Map info = (Map) map.get(k);
                if (psl == null || info == null) {
                    continue;
                }
                FinancePayMakeProductAssignLineVO pa = new FinancePayMakeProductAssignLineVO();
                pa.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                pa.setOprStatus((short) 1);
                // Values are parsed from their string form, so any numeric type returned by the
                // share is accepted.
                pa.setMoney(new BigDecimal(info.get("money") + ""));
                pa.setInputTax(new BigDecimal(info.get("inputTax") + ""));
                pa.setNoTaxAmount(new BigDecimal(info.get("noTaxAmount") + ""));
                pa.setProduct(psl);
                pa.setArea(psl.getOccupyArea());
                productInfos.add(pa);
            }
            // The new set replaces whatever was cached for the line; save and saveDetail later
            // read it from here.
            infos.put(oid, productInfos);
        }
    }

    public Map getContractPlanInfo() throws BfpException {
        return null;
    }

    /**
     * Delegates to the parent with the path of the product lines under the cost assignment lines,
     * which is where this voucher keeps them.
     */
    public void productAutoShare(Object vo, String subjectOid,
                                 String productOids, BigDecimal unitPrice, BigDecimal number,
                                 BigDecimal assignMoney, BigDecimal incomeRates,
                                 BigDecimal inputTax) throws BfpException {
        super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax, "financePayMakeCostAssignLine.financePayMakeProductAssignLine");
    }

    //业务科目的验证
    public void checkBudgetSubject() throws BfpException {
        // Returns the budget subject check message for the parsed voucher.
        this.setUiEvent(true);
        this.parseModeal();
        IBudgetCostVO vo = (IBudgetCostVO) getValueObject();
        String result = BudgetSubjectUtil.getInstance().checkSubject(vo);
        this.addInitData("returnValue", result);
    }

    //导入数据时人员、部门的查询条件去掉公司
    public void importDataFromExcel() {
        // The listener is registered for this login before the parent import runs, so it only
        // affects this user's lookups. For staff and department lookups whose last condition is
        // company.oid, that condition and the last value are dropped, so records match across
        // companies.
        EventEngine.instance().addEventListener(getLoginNo(), new ImportDataRelationHandler() {

            @SuppressWarnings("rawtypes")
            @Override
            public List on(Event event, String mClassCode,
                           String[] wherePropertyCodes, Object[] whereValues,
                           IBfpValueObject vo, IBfpDao dao) {

                try {
                    if (wherePropertyCodes != null && whereValues != null && wherePropertyCodes[wherePropertyCodes.length - 1].equals("company.oid") && ("StaffVO".equals(mClassCode) || "DepartmentVO".equals(mClassCode))) {
                        String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length - 1];
                        boolean hasRemove = false;
                        // When company.oid occurs only at the end, skipping it leaves every
                        // earlier index unchanged: codes ["code","company.oid"] with values
                        // ["S01","c1"] become ["code"] and ["S01"].
                        for (int i = 0; i < wherePropertyCodes.length; i++) {
                            if (!hasRemove && wherePropertyCodes[i].equals("company.oid")) {
                                hasRemove = true;
                                continue;
                            }
                            wherePropertyCodes_temp[i] = wherePropertyCodes[i];
                        }

                        hasRemove = false;
                        Object[] whereValues_temp = new String[whereValues.length - 1];
                        for (int i = 0; i < whereValues.length; i++) {
                            if (!hasRemove && (i + 1 == whereValues.length)) {
                                hasRemove = true;
                                continue;
                            }
                            whereValues_temp[i] = whereValues[i];
                        }

                        return dao.findByProperties(mClassCode, wherePropertyCodes_temp, whereValues_temp, null, null, null);
                    }

                    return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null, null, null);
                } catch (SysException e) {
                    e.printStackTrace();
                }
                return null;
            }

        });
        super.importDataFromExcel();
    }

    public void exportTemplateFile() throws BfpException {
        // The row grid always uses the fixed payment template file; any other grid uses the
        // parent's template.
        if ("row".equals(this.getParameter("grid")))
            this.addInitData("exportFilePath", "FinancePayMakeTemplate.xlsx");
        else
            super.exportTemplateFile();
    }

    @Override
    public Map<String, String[]> getExcelExceptMap() {
        return super.getExcelExceptMap();
    }

    @Override
    public Map<String, String[]> getExcelIncludeMap() {
        return super.getExcelIncludeMap();
    }

    /**
     * After the parent builds the import map, the readable source bill type labels in the line
     * sheet are replaced by their class codes. Unknown labels stay as they are.
     */
    @Override
    public void handleGetImportDataMap(Map dataMap) throws BfpException {
        super.handleGetImportDataMap(dataMap);

        if (dataMap != null) {
            Map mainMap = (Map) dataMap.get("FinancePayMake");
            Map lineMap = (Map) dataMap.get("FinancePayMake.FinancePayMakeLine");


            List srcBillMclasscodeList = (List) lineMap.get("srcBillMclasscode");

            if (srcBillMclasscodeList != null) {
                for (int i = 0; i < srcBillMclasscodeList.size(); i++) {
                    if ("员工报销".equals(srcBillMclasscodeList.get(i)))
                        srcBillMclasscodeList.set(i, "StaffApply");
                    else if ("非合同付款申请".equals(srcBillMclasscodeList.get(i)))
                        srcBillMclasscodeList.set(i, "StaffApplyNoContract");
                    else if ("合同付款申请".equals(srcBillMclasscodeList.get(i)))
                        srcBillMclasscodeList.set(i, "A_ContractPaymentPlan");
                }
            }
        }

    }

    /**
     * The invoice grid's rows are computed and put into the activity context before the parent
     * builds the grid data from it.
     */
    @Override
    public Map getJqGridData(String property) throws BfpException {
        if ("publicInvoiceLine".equals(property)) {
        	Collection dataList = getPublicInvoiceLineList();
        	getBfpActivityContext().put("publicInvoiceLineList", dataList);
        }
        return super.getJqGridData(property);
    }

    /**
     * The "property" in params overrides the request parameter. The invoice grid titles are cached
     * in the activity context under the given title key, so they are built only once.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        String property = this.getParameter("property") == null ? "" : this
                .getParameter("property");
        property = StringUtils.isEmpty(params.optString("property")) ? property
                : params.getString("property");

        if ("publicInvoiceLine".equals(property)) {
            List titles = (List) this.getBfpActivityContext().get(params.getString("titleKey"));
            if (titles == null) {
                titles = BillVoucherManagerCon.getTitleList("FinancePayMake");
                this.getBfpActivityContext().put(
                		params.getString("titleKey"), titles);
            }
        }

        return super.getJqGridModel(params);
    }

    /**
     * Lists the invoice rows for this voucher. Bills from the database are found through the
     * voucher's book oids, minus the ones removed in the session and the session copies in status
     * 2. Then every bill in the session map is appended as a row.
     */
    public List getPublicInvoiceLineList() throws BfpException {
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        Map mapData = (Map) getSession().get("FinancePayMake");
        
        inBillByBookOid(vo);
        
        String sql = BillVoucherManagerCon.getListSql("FinancePayMake",
                (String) vo.getAddInfo("voucherOid"), vo.getOid(), vo.getCompany());
        
        // Example: removed {b1} and session {b2 in status 2, b3 in status 1}. The query excludes
        // b1 and b2, and b2 and b3 are then appended from the session.
        Set<String> oidData = (Set) getSession().get("FinancePayMakeRemoveOid");
        String oids = "";
        if (oidData != null) {
        	for (String oid : oidData) {
        		oids += oid + ",";
        	}
        }
        
        if (mapData != null) {
            Iterator it = mapData.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                BillVoucherManagerVO bill = (BillVoucherManagerVO) mapData.get(key);

                if (bill.getOprStatus() == 2)
                	oids += bill.getOid() + ",";
            }
        }
    	
        if (StringUtils.isNotEmpty(oids)) {
        	sql += " and bill.foid not in " + StringUtils.commaStrToSqlInValue(oids);
        }
        
        List list = findBySQLMap(sql);
        if (mapData != null) {
            Iterator it = mapData.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                BillVoucherManagerVO bill = (BillVoucherManagerVO) mapData.get(key);
                Map map = new LinkedHashMap();
                map.put("oid", bill.getOid());
                map.put("billDate", bill.getVoucherDate());
                map.put("billType", BillTypeCon.getName(bill.getBillType()));
                map.put("codeType", bill.getCodeType());
                map.put("billVoucherId", bill.getVoucherID());
                map.put("noTaxAmount", bill.getNoTaxAmount());
                map.put("inputTax", bill.getInputTax());
                map.put("amount", bill.getAmount());
                map.put("partA", bill.getPartA().getName());
                map.put("source", bill.getSrcVoucherID());
                list.add(map);
            }
            return list;
        }
        
        return list;
    }

    /**
     * 根据付款行的标记找出票据
     */
    public void inBillByBookOid(FinancePayMakeVO vo) throws BfpException {
        String bookOid = "";
        Collection<FinancePayMakeLineVO> coll = vo.getFinancePayMakeLine();
        String code = "";
        if (CollectionUtils.isNotEmpty(coll)) {
            for (FinancePayMakeLineVO line : coll) {
                if (line.getOprStatus() != 3) {
                    bookOid += line.getBookOid() + ",";
                    if (StringUtils.isNotEmpty(line.getSrcBillMclasscode())) {
                        code = line.getSrcBillMclasscode();
                    }
                }
            }
            if (StringUtils.isNotEmpty(bookOid)) {
                bookOid = bookOid.substring(0, bookOid.length() - 1);
            }
        }
        List list = findBySQLMap(BillVoucherManagerCon.getListSqlByBookOid("FinancePayMake", bookOid));
        if (CollectionUtils.isNotEmpty(list)) {
            String voucherOid = "";
            for (int i = 0; i < list.size(); i++) {
                Map map = (Map) list.get(i);
                String oid = (String) map.get("oid");
                voucherOid += oid + ",";
            }
            vo.setAddInfo("voucherOid", voucherOid);
        }
    }

    /**
     * Runs the same hook as save before the parent's temporary save.
     */
    @Override
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
            throws BfpException {
        setAddInfoBySession(bfpValueObject);
        return super.tempSave(bfpValueObject);
    }

    /**
     * Looks up the company's contract settings; the returned settings are not kept here.
     */
    public void setAddInfoBySession(IBfpValueObject vo) throws BfpException {
        ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
    }

    /**
     * For these five operations the cached session bills and removed oids are dropped, so a
     * voucher does not show bill edits left over from another voucher.
     */
    public void clearSessionByOpreration(String opreaction) {
        if ("create".equals(opreaction) || "modify".equals(opreaction) || "changeCompany".equals(opreaction)
                || "changeProject".equals(opreaction) || "showInformation".equals(opreaction)) {
            getSession().remove("FinancePayMake");
            getSession().remove("FinancePayMakeRemoveOid");
        }
    }

    /**
     * With type "1" every live line is marked to pay its full open amount. Any other type unmarks
     * the live lines and sets their payment to zero.
     */
    public void selectAndDeselect() throws BfpException {
        this.setUiEvent(true);
        String type = this.getParameter("type");
        FinancePayMakeVO vo = (FinancePayMakeVO) getValueObject();
        Collection<FinancePayMakeLineVO> coll = vo.getFinancePayMakeLine();
        if (coll != null && !coll.isEmpty()) {
            for (FinancePayMakeLineVO line : coll) {
                if (line.getOprStatus() != 3) {
                    if (type.equals("1")) {
                        line.setIsPay(true);
                        line.setNowPayment(line.getUnPayment());
                    } else {
                        line.setIsPay(false);
                        line.setNowPayment(BigDecimal.ZERO);
                    }
                }
            }
        }
        this.addInitData("returnValue", true);
    }

}
