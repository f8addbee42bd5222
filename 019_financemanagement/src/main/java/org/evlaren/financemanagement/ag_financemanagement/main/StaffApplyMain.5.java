package org.evlaren.financemanagement.ag_financemanagement.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;

public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements IStaffApplyMain, IAssignMain,
        IBudgetSubjectBookMain {
	 @SuppressWarnings("unchecked")
	    @Override
	    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
	        List<TableTitle> list = super.getTableTitle(queryScheme);
	        if (list != null && !list.isEmpty()) {
	            int executeType = 0;
	            String staffApplyPurchasePlan = SystemParametersUtil.getInstance().getValue("staffApplyPurchasePlan");
	            // The purchase plan parameter defaults to 0 when blank; a non-numeric value
	            // throws.
	            if (staffApplyPurchasePlan != null && !"".equals(staffApplyPurchasePlan))
	                executeType = Integer.valueOf(staffApplyPurchasePlan);
	            boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
	                    ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, getCompany(), null);
	            StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
	            for (TableTitle tableTitle : list) {
	                if (tableTitle != null && StringUtils.isNotEmpty(tableTitle.getName())) {
	                    if (tableTitle.getName().equals("purchaseAsk")) {
	                        // With execute type 0 the purchase ask column gets zero width.
	                        if (executeType == 0) {
	                            tableTitle.setWidth(0);
	                        }
	                    } else if ("taxs.incomeRates".equals(tableTitle.getName()) || "inputTax".equals(tableTitle.getName())
	                            || "noTaxAmount".equals(tableTitle.getName())) {
	                        if (enditIncomeTax) {
	                            tableTitle.setHidden(false);
	                        } else {
	                            tableTitle.setHidden(true);
	                        }
	                    }
	                }
	            }
	            // Inserts the paid amount column right after the apply sum column and returns at
	            // once, so the list is not walked again after it grows.
	            for (int i = 0; i < list.size(); i++) {
	                TableTitle tableTitle = list.get(i);
	                if (tableTitle.getName().equals("applySumAmount")) {
	                    ReportQueryTitle tt = new ReportQueryTitle();
	                    tt.setDisplay("实付金额");
	                    tt.setName("addInfo.finAmount");
	                    tt.setFormat("##,###.00");
	                    tt.setWidth(100);
	                    ((List) list).add(i + 1, tt);
	                    return list;
	                }
	            }
	        }
	        return list;
	    }
    public void createLineCharm() throws BfpException {
        this.setUiEvent(true);
        StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
        boolean chengBen = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
                (ProjectVO) vo.getProject());
        // 是否启用资金计划
        boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
        // 是否启用预算明细
        CompanyVO company = null;
        if (vo != null) {
            company = vo.getCompany();
        }
        boolean contractPaymentAllows = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                ContractSettingsUtil.ContractSettingEnum.contractPaymentAllows, vo.getCompany(), vo.getProject());
        boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(
                company == null ? this.getCompany() : company);
        // A single blank line is added only when unit price cost, funding plans and budget detail
        // are all off; returnValue 1 tells the page this happened, 0 that lines must be picked
        // from subjects.
        if (!chengBen && !costApplyEnableFinancing && !enableBudgetSet) {
            LinkedHashSet set = new LinkedHashSet<StaffApplyLineVO>();
            StaffApplyLineVO lineVO = new StaffApplyLineVO();
            // The oid is drawn from the connection of the logged-in user, so the new line has its
            // key before it is saved.
            lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
            lineVO.setOprStatus((short) 1);
            lineVO.setParent(vo);
            set.add(lineVO);
            vo.setStaffApplyLine(set);
            this.addInitData("returnValue", 1);
        } else {
            this.addInitData("returnValue", 0);
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    protected MUIItem getTableMUIItem(String property) throws BfpException {
        MUIItem tableItem = super.getTableMUIItem(property);
        if (tableItem != null && "staffApplyLine".equals(property)) {

            StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
            ProjectVO project = vo == null ? null : (ProjectVO) vo.getProject();
            boolean hasProject = false;
            // For view actions the header may not be loaded, so whether the apply has a project
            // comes from the session detail data when its oid matches the request, or else from a
            // count query on the stored record.
            if (this.getAction().getCode().equals("showInformation") || this.getAction().getCode().equals("viewDetail")) {
                IBfpValueObject bfpValueObject = null;
                if (bfpValueObject == null) {
                    bfpValueObject = (IBfpValueObject) this.getSession().get("detailData");
                    // Session data is kept when no oid is requested or its oid matches; otherwise
                    // it belongs to another record and is discarded.
                    if (StringUtils.isEmpty(this.getParameter("oid")) || bfpValueObject == null
                            || this.getParameter("oid").equals(bfpValueObject.getOid())) {

                    } else {
                        bfpValueObject = null;
                    }
                    if (bfpValueObject == null) { // 如果从缓存里取到为空，则查询一次
                        String oid = this.getParameter("oid");
                        if (!StringUtils.isEmpty(oid)) {
                            String hql = " select count(vo.project.oid) from StaffApplyVO vo where vo.oid=?";
                            List listParam = new ArrayList();
                            listParam.add(new ServiceParam(hql, java.lang.String.class));
                            listParam.add(new ServiceParam(new Object[] { oid }, java.lang.Object[].class));
                            List rs = (List) this.InvokeCtrlService("findByHQL", listParam);
                            // count of project oid is above zero only when the stored apply
                            // references a project.
                            long count = (Long) rs.get(0);
                            hasProject = count > 0;
                        }
                    }
                }
                if (bfpValueObject != null)
                    hasProject = vo.getProject() != null;
            } else {
                hasProject = vo == null ? false : vo.getProject() != null;
            }
            try {
                // The item is cloned before widths and flags change so the shared template item is
                // left untouched; if cloning fails the original is changed in place.
                tableItem = (MUIItem) tableItem.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
            boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), project);
            boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
            // 是否按月预算资金计划从项目科目
            boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(),
                    vo.getProject());
            // 是否启用预算明细
            CompanyVO company = null;
            if (vo != null) {
                company = vo.getCompany();
            }
            boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(
                    company == null ? this.getCompany() : company);

            boolean unbudget = false;
            if (vo != null) {
                unbudget = vo.isUnbudgetApply();
            }
            boolean inputEnable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
            for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);

                if (item.getMProperty() != null) {
                    if ("credentialsCode".equals(item.getMProperty().getCode())) {
                        // The credentials code column is shown only when the finance engine is on
                        // and the record status is 0.
                        item.setWidth(MessageCenter.isFinanceEnginEnable()
                                && vo.getOprStatus() == 0 ? 100 : 0);
                    }
                    // With unit price cost on, only one of project subject and company subject is
                    // shown, depending on whether the apply has a project.
                    if (enableSubject) {
                        if ("projectSubject".equals(item.getMProperty().getCode())) {
                            if (!hasProject)
                                item.setWidth(0);
                        } else if ("companySubject".equals(item.getMProperty().getCode())) {
                            if (hasProject)
                                item.setWidth(0);
                        }
                        if (!hasProject) {
                            if ("companySubject".equals(item.getMProperty().getCode())) {
                                item.setReadOnly(true);
                            }
                        } else if ("projectSubject".equals(item.getMProperty().getCode())) {
                            item.setReadOnly(true);
                        }
                    } else if ("subjectName".equals(item.getMProperty().getCode())) {
                        item.setWidth(0);
                    } else if ("projectSubject".equals(item.getMProperty().getCode())) {
                        if (!hasProject)
                            item.setWidth(0);
                        else
                            item.setWidth(150);
                    } else if ("companySubject".equals(item.getMProperty().getCode())) {
                        if (hasProject)
                            item.setWidth(0);
                        else {
                            item.setWidth(150);
                        }
                    }

                    // With unit price cost, funding plans and budget detail all off, subject and
                    // unassigned money columns are hidden.
                    if (!enableSubject && !costApplyEnableFinancing && !enableBudgetSet) {
                        if ("companySubject".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        } else if ("projectSubject".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        } else if ("unAssignMoney".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }

                    // Budget money and month stay visible, read-only, only under the same three
                    // conditions that fill them on save; otherwise they are hidden.
                    if (costApplyEnableFinancing && !unbudget && monthFinancingRequiredSubject) {
                        if ("budgetMoney".equals(item.getMProperty().getCode())
                                || "budgetMonth".equals(item.getMProperty().getCode())) {
                            item.setReadOnly(true);
                        }
                    } else {
                        if ("budgetMoney".equals(item.getMProperty().getCode())
                                || "budgetMonth".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }
                    // Without income tax editing the tax columns are hidden; continue skips the
                    // later checks, which never apply to these codes.
                    if (!inputEnable) {
                        if ("taxs".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                            continue;
                        }
                        if ("incomeRates".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                            continue;
                        }
                        if ("noTaxAmount".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                            continue;
                        }
                        if ("inputTax".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                            continue;
                        }

                    }

                    if ("costproject".equals(item.getMProperty().getCode())) {
                        item.setDisabled(true);
                        item.setReadOnly(true);
                        // 检查是否项目
                        if (!hasProject) {

                            item.setWidth(0);
                        }
                    }
                    if ("costAmount".equals(item.getMProperty().getCode())) {
                        if (!hasProject) {

                            item.setWidth(0);
                        }
                    }
                    if ("costSurplus".equals(item.getMProperty().getCode())) {

                        if (!hasProject) {

                            item.setWidth(0);
                        }
                    }
                }

            }
        }
        return tableItem;
    }

    @Override
    public List getDetailTableList() {
        getDetailMClass();
        StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
        List list = super.getDetailTableList();
        // 设置可见列
        try {
            boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
                    (ProjectVO) vo.getProject());
            boolean inputEnable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
                    ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
            // 是否启用资金计划
            boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
            List<TableTitle> tts = new ArrayList<TableTitle>();
            TableTitle tt;
            for (Iterator i = list.iterator(); i.hasNext();) {
                tt = (TableTitle) i.next();
                // Skipped titles keep their width; the matching subject column is left shown,
                // depending on whether the apply has a project.
                if (enableSubject) {
                    if (vo.getProject() != null ? "projectSubject".equals(tt.getName()) : "companySubject".equals(tt
                            .getName())) {
                        continue;
                    }
                }
                if (inputEnable) {
                    if ("taxs".equals(tt.getName())) {
                        continue;
                    }
                    if ("incomeRates".equals(tt.getName())) {
                        continue;
                    }
                    if ("noTaxAmount".equals(tt.getName())) {
                        continue;
                    }
                }
                if (costApplyEnableFinancing) {

                    if ("budgetMoney".equals(tt.getName()) || "budgetMonth".equals(tt.getName())) {
                        continue;
                    }
                }
                // Subject and budget columns reaching here are hidden by zero width; earlier
                // continues keep them visible.
                if ("companySubject".equals(tt.getName()) || "projectSubject".equals(tt.getName())
                        || "budgetMoney".equals(tt.getName()) || "budgetMonth".equals(tt.getName())) {
                    tt.setWidth(0);
                }
            }

            return list;
        } catch (BfpException e) {
            e.printStackTrace();
        }
        return list;
    }
    @SuppressWarnings("unchecked")
    @Override
    public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException {
        return super.detailRowEdit(rowdata, tblProperty);
    }

    public void saveStaffApplyLine() throws BfpException {
        this.setUiEvent(true);
        // 解析修改过的数据
        parseJqGridDatas();
        StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
        if (vo != null) {
            IProjectVO project = vo.getProject();
            Collection<StaffApplyLineVO> coll = vo.getStaffApplyLine();
            // With no existing lines a new ordered set is started, so generated lines keep the
            // order the services returned them in.
            if (coll == null) {
                coll = new LinkedHashSet<StaffApplyLineVO>();
            }
            ProjectVO costproject = null;
            String projectOid = this.getParameter("project");
            if (StringUtils.isNotEmpty(projectOid)) {
                costproject = new ProjectVO();
                costproject.setOid(projectOid);
                ProjectVO totalProject = new ProjectVO();
                // The project oid comes from the request and is concatenated into SQL text, so
                // single quotes are doubled before appending; removing the replace lets a quote
                // end the literal early.
                String sql = new StringBuilder("select p.FTOTALPROJECT project from TProject p where p.fOid='").append(
                        projectOid.replace("'", "''")).append("'").toString();
                List pas = findBySQLMap(sql);
                if (pas != null && !pas.isEmpty()) {
                    Map map = (Map) pas.get(0);
                    String poid = (String) map.get("project");
                    totalProject.setOid(poid);
                    costproject.setTotalProject(totalProject);
                }
                // The header's project is swapped for a stub built from the request so the
                // services below look up subjects for the chosen project; the stored project is
                // put back after line generation.
                vo.setProject(costproject);
            } else {
                vo.setProject(null);
            }
            String json = this.getParameter("rows");
            if (StringUtils.isNotEmpty(json)) {
                String budgetItem_oids = "";
                if (StringUtils.isNotEmpty(json)) {
                    List rows = Jacksons.toList(json);
                    if (rows != null && !rows.isEmpty()) {
                        for (int i = 0; i < rows.size(); i++) {
                            Map row = (Map) rows.get(i);
                            String oid = (String) row.get("oid");
                            // Builds a comma-separated list of quoted oids, e.g. rows with oids A
                            // and B give 'A','B', with a trailing comma trimmed below; quotes are
                            // doubled because the list is passed on as literal text.
                            budgetItem_oids += "'" + String.valueOf(oid).replace("'", "''") + "',";
                        }
                    }
                }
                boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
                if (budgetItem_oids != null && !"".equals(budgetItem_oids)) {
                    // Drops the trailing comma left by the loop; skipped when no rows gave an oid,
                    // so an empty string is passed on rather than a negative-length substring.
                    budgetItem_oids = budgetItem_oids.substring(0, budgetItem_oids.length() - 1);
                }
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(vo, StaffApplyVO.class));
                splist.add(new ServiceParam(budgetItem_oids, String.class));
                boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(
                        vo.getCompany() == null ? this.getCompany() : vo.getCompany());

                boolean unbudgetApply = vo.isUnbudgetApply();

                // 是否按月预算资金计划从项目科目下直接取数
                boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(
                                ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(),
                                vo.getProject());

                // Lines come from this month's funding plan only when funding plans are on, the
                // apply is not marked unbudgeted, and the setting says month plans take subjects
                // from the project; otherwise plain subject lookups are used.
                if (costApplyEnableFinancing && !unbudgetApply && monthFinancingRequiredSubject) {
                    List<BudgetPlanMCSubjectLineVO> list = (List<BudgetPlanMCSubjectLineVO>) this.InvokeCtrlService(
                            "findBudgetPlanLineByStaffApp", splist);
                    List<ContractYearFinancingLineVO> contractYearFinancingLines = null;
                    // 没有项目时，再查询合同年度资金计划中的科目
                    if (vo.getProject() == null) {
                        splist = new ArrayList<ServiceParam>();
                        splist.add(new ServiceParam(vo, StaffApplyVO.class));
                        splist.add(new ServiceParam(budgetItem_oids, String.class));
                        contractYearFinancingLines = (List<ContractYearFinancingLineVO>) this.InvokeCtrlService(
                                "findContractYearFinancingLinesByStaffApply", splist);
                    }
                    // Fails only when both sources are empty; one non-empty source is enough to
                    // continue.
                    if ((list == null || list.isEmpty())
                            && (contractYearFinancingLines == null || contractYearFinancingLines.isEmpty()))
                        throw new BizException("所选科目本月未编制资金计划或资金计划已使用完,请核实！");
                    if (list != null) {
                        for (BudgetPlanMCSubjectLineVO budgetPlanMCLine : list) {
                            StaffApplyLineVO line = null;
                            ProjectAccountLineVO budgetItemV = budgetPlanMCLine.getProjectSubject();
                            CmpAndProAccountLineVO subjectc = budgetPlanMCLine.getCompanySubject();
                            // A company subject whose budget control is 1 is skipped, so no line
                            // is made for it.
                            if (subjectc != null)
                                if (subjectc.getBudgetControl() == 1)// 如果是不加控，过滤掉
                                    continue;
                            // 计划资金，计划日期
                            String budgetMonth = budgetPlanMCLine.getParent().getParent().getYear() + "-"
                                    + budgetPlanMCLine.getParent().getParent().getMonth();
                            // Used money is the sum of the two used amounts, each read as zero
                            // when null, e.g. 30 and 20 give 50.
                            BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyV();
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            BigDecimal ppMoney = usingMoneyV.add(usingMoneyI);
                            // Always true because line is set to null on each pass; every plan
                            // line gets a fresh detail object.
                            if (line == null) {
                                line = (StaffApplyLineVO) this.createNewDetailValueObject(getDetailMClass());
                                line.setParent((StaffApplyVO) vo);
                                line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                        this.getLoginNo())));
                                TaxsVO tax = null;// 转设置进项税
                                if (vo.getProject() != null) {
                                    line.setCostproject(budgetPlanMCLine.getCostProject());
                                    line.setSubjectP(budgetItemV);
                                    tax = budgetItemV.getIncomeTax();
                                } else {
                                    line.setSubjectC(subjectc);
                                    tax = subjectc.getIncomeTax();
                                }
                                if (tax != null) {
                                    line.setTaxs(tax);
                                    line.setIncomeRates(tax.getIncomeRates());
                                }
                                line.setBudgetMonth(budgetMonth);
                                // Remaining budget is reviewed money minus used money, e.g. 100
                                // reviewed and 50 used leaves 50; a null reviewed amount gives
                                // zero, which the check below then drops.
                                line.setBudgetMoney(budgetPlanMCLine.getReviewMoney() == null ? BigDecimal.ZERO
                                        : budgetPlanMCLine.getReviewMoney().subtract(ppMoney));
                                line.setBudgetPlanMCLineOid(budgetPlanMCLine.getOid());
                                // Only lines with a positive remaining budget are added; a zero or
                                // negative balance yields no line, though its money name is still
                                // set on the discarded object.
                                if (line.getBudgetMoney().compareTo(BigDecimal.ZERO) == 1)
                                    coll.add(line);
                                line.setMoneyName(budgetPlanMCLine.getParent().getMoneyName());
                            }
                            continue;
                        }
                    }
                    if (contractYearFinancingLines != null) {
                        Iterator it = contractYearFinancingLines.iterator();
                        StaffApplyLineVO line;
                        while (it.hasNext()) {
                            ContractYearFinancingLineVO contractYearLine = (ContractYearFinancingLineVO) it.next();
                            line = (StaffApplyLineVO) this.createNewDetailValueObject(getDetailMClass());
                            line.setParent((StaffApplyVO) vo);
                            line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                    this.getLoginNo())));
                            line.setSubjectC(contractYearLine.getSubjectC());
                            line.setBudgetMoney(contractYearLine.getMoneyBalance());
                            line.setContractYearFinancingLineOid(contractYearLine.getOid());
                            // Contract year lines are added without a balance check, unlike month
                            // plan lines.
                            coll.add(line);
                        }
                    }
                } else {
                    List list_subjectPCs = (List) this.InvokeCtrlService("findSubjectProjectAndCompany", splist);
                    if (list_subjectPCs != null && !list_subjectPCs.isEmpty())
                        for (int i = 0; i < list_subjectPCs.size(); i++) {
                            StaffApplyLineVO line = (StaffApplyLineVO) this.createNewDetailValueObject(getDetailMClass());
                            line.setParent((StaffApplyVO) vo);
                            line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                    this.getLoginNo())));
                            TaxsVO tax = null;// 转设置进项税
                            // The service returns project subject lines when a project is set and
                            // company subject lines otherwise, so the cast follows whether the
                            // header has a project.
                            if (vo.getProject() != null) {
                                ProjectAccountLineVO budgetItemV = (ProjectAccountLineVO) list_subjectPCs.get(i);
                                line.setSubjectP(budgetItemV);
                                line.setCostproject(costproject);
                                tax = budgetItemV.getIncomeTax();
                            } else {
                                CmpAndProAccountLineVO subjectc = (CmpAndProAccountLineVO) list_subjectPCs.get(i);
                                line.setSubjectC(subjectc);
                                tax = subjectc.getIncomeTax();
                            }
                            if (tax != null) {
                                line.setTaxs(tax);
                                line.setIncomeRates(tax.getIncomeRates());
                            }
                            coll.add(line);
                        }
                }
                vo.setStaffApplyLine(coll);
                // Runs after the line collection is set so the cost amounts are computed over the
                // newly added lines.
                setLineCostAmount(vo);
            }
            // Restores the project read at entry, so the stub set above never stays on the value
            // object once this method returns, even when no rows were sent.
            vo.setProject(project);
        }
        String result = "true";
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        this.addInitData("returnValue", result);
    }

}
