/*
 * Handles the UI actions for a plan voucher with a year and a month, whose header holds plan lines
 * and each line holds subject lines. It creates, edits and saves the voucher, fills its lines from
 * department plans, builds a subject tree grid for it and checks its lines against the year plan.
 * Many steps read a setting through ContractSettingsUtil for the header company and project, then
 * pass flags to the page with addInitData. When the budget precision setting is 2, amounts are
 * divided by 10000 for display and multiplied back in save, tempSave, modifyDetail and viewDetail.
 * Page events get their answer as a delimited string under returnValue.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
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

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil.ContractSettingEnum;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.FinancingPlanTypeVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.CompanyAccountVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * The header value object is a BudgetPlanMCVO. Its budgetPlanMCLine collection holds
 * BudgetPlanMCLineVO rows, and each row has its own budgetPlanMCSubjectLine collection. The
 * header, the current detail line, the activity context and the init data are shared state that
 * the methods below read and fill in turn.
 */
public class BudgetPlanMCMain extends PVoucherWithAttachmentMain implements IBudgetPlanMCMain {

    public BudgetPlanMCMain() {
    }

    /**
     * Returns the dotted paths of the two nested collections, separated by commas. The second path
     * reaches the subject lines under each plan line.
     */
    public String getDetailProperty() {
        return "budgetPlanMCLine,budgetPlanMCLine.budgetPlanMCSubjectLine";
    }

    /**
     * Returns the same path list as getDetailProperty. If a nested collection is added or renamed,
     * both strings need the same change to stay alike.
     */
    public String getEditDetailProperty() {
        return "budgetPlanMCLine,budgetPlanMCLine.budgetPlanMCSubjectLine";
    }

    /**
     * The base action runs first, and this method then adds page flags by action code. Header
     * actions get plain keys. Detail actions get keys prefixed with "Detail". List actions replace
     * the query list with the service's version. Every flag is read with the header's company and
     * project, so a change to either one changes what the page receives.
     */
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
        if ("create".equals(action.getCode()) || "modify".equals(action.getCode())
                || "changeProject".equals(action.getCode())
                || "changeCompany".equals(action.getCode())
                || "budgetPlanMCLineCollect".equals(action.getCode())
                || "clearBudgetPlanMCLines".equals(action.getCode())
                || "showInformation".equals(action.getCode())
        ) {
            // Header branch. Each Boolean setting is unboxed into a boolean, so the setting
            // service has to return a non-null value for these keys.
            BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
            /** 是否按项目填列 */
            boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
            // The project flag is read with the header's current project, so it reflects the
            // project chosen at the moment of the action.
            addInitData("monthFinancingProject", monthFinancingProject);
            /** 是否按部门填列 */
            boolean monthFinancingDepartment = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject());
            // The department flag is read here and sent as is. No exemption list applies to it.
            addInitData("monthFinancingDepartment", monthFinancingDepartment);
            /** 年度资金计划约束 */
            boolean yearConstraintMonthFinancing = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing,
                            vo.getCompany(), vo.getProject());
            // This flag may be replaced with false just below when the header project is in the
            // manyProject setting.
            addInitData("yearConstraintMonthFinancing", yearConstraintMonthFinancing);
            // The exemption check only runs when the header has a project. Without one, the
            // constraint flag stays as read from the setting.
            if (vo != null && vo.getProject() != null) {
                // The manyProject setting returns a Set of ProjectVO entries. Each entry's oid is
                // compared with the header project's oid.
                Set set = (Set) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(),
                        vo.getProject());
                if (vo.getProject() == null || set == null) {
                    // Returning here only skips the exemption loop, because every flag above has
                    // already been added.
                    return;
                }
                // The loop does not stop at the first match. A project listed twice just repeats
                // the same override.
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ProjectVO map = (ProjectVO) it.next();
                    // A project listed in the manyProject setting is exempt from the year
                    // constraint. The flag sent to the page is overwritten with false.
                    if (vo.getProject().getOid().equals(map.getOid())) {
                        addInitData("yearConstraintMonthFinancing", false);
                    }
                }
            }
        } else if ("createDetail".equals(action.getCode())
                || "modifyDetail".equals(action.getCode())
                || "changeDetailProject".equals(action.getCode())
                || "viewDetail".equals(action.getCode())
        ) {
            // Detail branch. It reads the same project and constraint settings as the header
            // branch, adds the subject-required flag and the check level, and sends all of them
            // under "Detail"-prefixed keys, separate from the header keys.
            BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
            /** 是否按项目填列 */
            boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
            addInitData("DetailmonthFinancingProject", monthFinancingProject);
            /** 项目类型资金计划科目必填控制 */
            boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
            addInitData("DetailmonthFinancingRequiredSubject", monthFinancingRequiredSubject);
            /** 年度资金计划约束 */
            boolean yearConstraintMonthFinancing = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing,
                            vo.getCompany(), vo.getProject());
            addInitData("DetailyearConstraintMonthFinancing", yearConstraintMonthFinancing);
            // The check level is read as a Short. checkLineMoney only reports over-plan items when
            // this level is 1 or 2.
            short yearConstraintMonthFinancingCheckLevel = (Short) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancingCheckLevel,
                            vo.getCompany(), vo.getProject());
            addInitData("DetailyearConstraintMonthFinancingCheckLevel", yearConstraintMonthFinancingCheckLevel);
            // Same exemption rule as the header branch, keyed on the header project, not the
            // line's project.
            if (vo != null && vo.getProject() != null) {
                Set set = (Set) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(),
                        vo.getProject());
                if (vo.getProject() == null || set == null) {
                    return;
                }
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ProjectVO map = (ProjectVO) it.next();
                    if (vo.getProject().getOid().equals(map.getOid())) {
                        // Only the Detail-prefixed constraint flag is overwritten here. The check
                        // level sent above is left as it was.
                        addInitData("DetailyearConstraintMonthFinancing", false);
                    }
                }
            }
        } else if ("initial".equals(action.getCode())||"commonQuery".equals(action.getCode())||"queryData".equals(action.getCode())) {
            // The query list is replaced with the service's enriched list before the page renders
            // it.
            List dataList = (List) getBfpActivityContext().get("queryList");
            // The service gets a single argument, the current query list, declared as List.
            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam(dataList, List.class));
            dataList = (List) InvokeCtrlService("findBudgetPlanMCsByList",
                    splist);
            // The service result is stored under the same key, so the list page renders the
            // returned rows instead of the base query's rows.
            getBfpActivityContext().put("queryList", dataList);
        }
    }

    /**
     * Maps action codes to result names. Any code not handled here goes to the base class. Detail
     * results add the request's property parameter to the name. A missing parameter therefore
     * makes a name that ends in "null", by Java string concatenation.
     */
    public String getExecActionResult(MAction action) {
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }
        // Collecting lines and clearing lines both rebuild the header's line collection, and both
        // return to the header input view.
        if ("budgetPlanMCLineCollect".equals(action.getCode())) {
            return "mntInput";
        }
        if ("clearBudgetPlanMCLines".equals(action.getCode())) {
            return "mntInput";
        }
        // The result name carries the property, so each detail table maps to its own input view.
        if (action.getCode().equals("createDetail"))
            return "mntDetailInput" + getParameter("property");
        if (action.getCode().equals("modifyDetail"))
            return "mntDetailInput" + getParameter("property");
        // Saving a detail goes to the header submit result, not to a detail view.
        if (action.getCode().equals("saveDetail"))
            return "mntSubmit";
        // Removing a detail picks one of three views: attachments, the tree view when a grid entry
        // exists, or the plain detail list.
        if (action.getCode().equals("removeDetail")) {
            if ("attachments".equals(getCurrentProperty())) {
                return "mntDetailInitialattachments";
            }
            // A grid entry in the activity context means the detail table is a tree, so the tree
            // view is returned.
            if (this.getBfpActivityContext().get(getParameter("property") + "_grid") != null) {
                return "mntDetailInitialtree";
            }
            return "mntDetailInitial";
        }
        // A project change on a line and a line view both pick their view by property, the same
        // way createDetail and modifyDetail do.
        if ("changeDetailProject".equals(action.getCode())) {
            return "mntDetailInput" + getParameter("property");
        }
        if ("viewDetail".equals(action.getCode())) {
            return "viewDetail" + getParameter("property");
        }
        // initTreeList writes its JSON directly to the response, so no view result is needed.
        if ("initTreeList".equals(action.getCode())) {
            return "none";
        }
        return super.getExecActionResult(action);
    }

    public void initial() throws BfpException {
        super.initial();
    }

    /**
     * Changes the header list columns. The project column is hidden when lines are not filled per
     * project. A computed monthly balance column is inserted after reviewMoney. The values for
     * that column are added by the three-argument getJqGridJsonData below, under the same name
     * addInfo.monBalance.
     */
    protected List getTableTitle(MQueryScheme queryScheme)
            throws BfpException {
        List<TableTitle> list = super.getTableTitle(queryScheme);
        // index starts at 1 and counts the titles before reviewMoney. Example without reviewMoney
        // in three titles: index ends at 4, and Math.min(4, 3) = 3 appends the new column at the
        // end.
        int index = 1;
        if (list != null && !list.isEmpty()) {
            BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
            boolean monthFinancingProject = false;
            // Before a header exists, the project setting is read for the user's company with no
            // project.
            if (vo != null) {
                // 是否按项目填列
                monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
            } else {
                //是否按项目填列
                monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(ContractSettingEnum.monthFinancingProject, getCompany(), null);
            }

            // The width rule only runs when the setting is off. Otherwise the base widths are
            // kept.
            if (!monthFinancingProject) {
                for (TableTitle tableTitle : list) {
                    // getName() is called on every non-null title, so each title must have a name.
                    if (tableTitle != null && tableTitle.getName().equals("project")) {
                        // A width of 0 hides the project column when lines are not filled per
                        // project.
                        tableTitle.setWidth(0);
                    }
                }
            }
            // This second pass stops on the first title named reviewMoney, and index then points
            // just past it.
            for (TableTitle tableTitle : list) {
                if (tableTitle != null && tableTitle.getName().equals("reviewMoney")) {
                    break;
                }
                index++;
            }
        }
        // The inserted column is a ReportQueryTitle. Its format groups thousands and shows two
        // decimals, for example 1234.5 as 1,234.50.
        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("本月审定差额");
        tt.setName("addInfo.monBalance");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        // index ends one past the position of reviewMoney, so the new column is inserted right
        // after it.
        list.add(Math.min(index, list.size()), tt);
        return list;
    }

    /**
     * Changes the header list grid JSON after the base has built it. Each row gains
     * addInfo.monBalance, computed from that row's money and reviewMoney.
     */
    protected JSONObject getJqGridJsonData(final JSONObject params, final Collection dataList, Page page) throws BfpException {
        JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
        JSONArray _array = new JSONArray();
        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
        // A missing or empty rows array returns the base JSON unchanged, with no balance key
        // added.
        if (jsonArray == null || jsonArray.isEmpty()) {
            return jsonObject;
        }

        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject obj = (JSONObject) jsonArray.get(i);
            // The casts expect BigDecimal values in the row JSON, and a missing key counts as
            // zero. accumulate adds the key. If a row already had that key, the JSON library turns
            // the value into an array.
            BigDecimal money = (BigDecimal) (obj.get("money") == null ? BigDecimal.ZERO : obj.get("money"));
            BigDecimal reviewMoney = (BigDecimal) (obj.get("reviewMoney") == null ? BigDecimal.ZERO : obj.get("reviewMoney"));
            // Adds a column equal to money minus reviewMoney, with missing values as 0. For
            // example, 500 - 300 gives 200.
            obj.accumulate("addInfo.monBalance", money.subtract(reviewMoney));
        }
        return jsonObject;
    }

    /**
     * After the base loads a detail grid, only the budgetPlanMCLine grid is changed here. When
     * lines are filled per department, each line gets the precision. At precision 2 its amounts
     * are divided by 10000. The list is then handed to the page again as detailTableData.
     */
    public void initialDetail() throws BfpException {
        super.initialDetail();
        String propertyStr = getParameter("property");
        // The test uses the request's property parameter. Grids of other properties, including the
        // subject lines, are left as the base built them.
        if (propertyStr != null && !"".equals(propertyStr) && "budgetPlanMCLine".equals(propertyStr)) {
            // The rows come from the xwork value stack under model.detailTableData. The copy is a
            // new list of the same line objects, so the setters below change those lines in place.
            Collection dataList = (Collection) ActionContext.getContext()
                    .getValueStack().findValue("model.detailTableData");
            // Without grid rows or a header, the method returns before addInitData, and the page
            // keeps the base data.
            if (dataList == null || getValueObject() == null) {
                return;
            }
            List detailTableData = new ArrayList(dataList);
            BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
            boolean monthFinancingDepartment = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject());
            // Nothing below runs unless lines are filled per department. Without that setting,
            // neither the precision nor any division is applied in this method.
            if (monthFinancingDepartment) {
                short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(ContractSettingEnum.budgetPrecision, vo.getCompany(), vo.getProject());
                for (int i = 0; i < detailTableData.size(); i++) {
                    BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) detailTableData
                            .get(i);
                    // The precision is stored on every line even when it is not 2. budgetPrecision
                    // is also one of the export fields in getExcelIncludeMap.
                    line.setBudgetPrecision(budgetPrecision);
                    // With a precision other than 2, the line keeps its stored amounts and only
                    // records the precision.
                    if (budgetPrecision == 2) {
                        // Under precision 2 the stored amounts are shown divided by 10000 at scale
                        // 4 with half-up rounding. For example, 123456.78 becomes 12.3457. Null
                        // amounts become zero instead of failing.
                        line.setSettlementMoney(line.getSettlementMoney() == null ? BigDecimal.ZERO : line.getSettlementMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                        line.setContractMoney(line.getContractMoney() == null ? BigDecimal.ZERO : line.getContractMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                        line.setAppMoney(line.getAppMoney() == null ? BigDecimal.ZERO : line.getAppMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                        line.setNonAppMoney(line.getNonAppMoney() == null ? BigDecimal.ZERO : line.getNonAppMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                        line.setBudgetY(line.getBudgetY() == null ? BigDecimal.ZERO : line.getBudgetY().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                        line.setAppBudgetY(line.getAppBudgetY() == null ? BigDecimal.ZERO : line.getAppBudgetY().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                        line.setMoney(line.getMoney() == null ? BigDecimal.ZERO : line.getMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                        line.setReviewMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    }
                }
            }
            // The page's detailTableData is replaced with this list of scaled lines.
            addInitData("detailTableData", detailTableData);

        }
    }

    /**
     * This overload is used for detail grids and is given the property name. An empty list, or a
     * property other than budgetPlanMCLine, reaches the base unchanged.
     */
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page
            , String property, MActivity mActivity)
            throws BfpException {
        if (dataList != null && !dataList.isEmpty() && "budgetPlanMCLine".equals(property)) {
            // Only the budgetPlanMCLine grid is re-sorted. It is copied into a new list first,
            // because sortLine sorts in place and also rewrites each line's index.
            dataList = sortLine(new ArrayList(dataList));
        }
        return super.getJqGridJsonData(params, dataList, page, property, mActivity);
    }

    public void create() throws BfpException {
        super.create();
    }

    /**
     * Builds a new header. It starts from the base object and sets the user's staff as gestor,
     * today as voucher date, and the current year and month. The project setting is then read with
     * the company and project the base filled in.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) super.createNewValueObject();
        // getUser().getStaff() is the staff record linked to the logged-in user.
        vo.setGestor(getUser().getStaff());
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to get 1-12.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The plan year and month are the current calendar values. checkLineMoney and
        // findYearMoney later compare against this month.
        vo.setYear(year);
        vo.setMonth((short) month);
        /** 是否按项目填列 */
        boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
        // Without per-project filling, the voucher never carries a header project.
        if (!monthFinancingProject) {
            vo.setProject(null);
        }
        return vo;
    }

    /**
     * Empties the plan. It clears the collected department set, removes or marks every line
     * through removeAllLine, zeroes both header totals, and then re-registers the header.
     * initEditUI redraws the form. execAction then adds the setting flags, and getExecActionResult
     * returns mntInput.
     */
    public void clearBudgetPlanMCLines() throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        // collDepartments is cleared first, as budgetPlanMCLineCollect does before it fills the
        // set again.
        vo.setCollDepartments(null);
        removeAllLine(vo);
        // Both header totals are set to zero here because removeAllLine does not touch them.
        vo.setMoney(BigDecimal.ZERO);
        vo.setReviewMoney(BigDecimal.ZERO);
        enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        initEditUI();
    }

    /**
     * 检测分录
     *
     * @throws BfpException
     */
    public void checkLineMoney() throws BfpException {
        setUiEvent(true);
        String result = "";
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        boolean yearConstraintMonthFinancing = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing,
                        vo.getCompany(), vo.getProject());
        short yearConstraintMonthFinancingCheckLevel = (Short) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancingCheckLevel,
                        vo.getCompany(), vo.getProject());
        // Header-level exemption. Each line's own flag starts from this value, so once this is
        // false no line can turn the constraint back on.
        if (vo.getProject() != null) {
            Set set = (Set) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(),
                    vo.getProject());
            if (vo.getProject() != null && set != null) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ProjectVO map = (ProjectVO) it.next();
                    if (vo.getProject().getOid().equals(map.getOid())) {
                        yearConstraintMonthFinancing = false;
                    }
                }
            }
        }
        // The start month is read as a Short. Plans dated before this month produce no over-plan
        // items.
        short constraintBeginMonth = (Short) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.constraintBeginMonth,
                        vo.getCompany(), vo.getProject());
        // The reply is "constraint@@level@@" followed by "true@@<items>" or "false@@". For
        // example: "true@@1@@true@@P:【01：Labour】".
        result += yearConstraintMonthFinancing + "@@" + yearConstraintMonthFinancingCheckLevel + "@@";
        boolean flag = false;
        String budgetItemName = "";
        // With no header lines, the item part stays empty and the reply ends in "false@@".
        if (vo == null || vo.getBudgetPlanMCLine() == null
                || vo.getBudgetPlanMCLine().isEmpty()
                ) {
        } else {
            Collection<BudgetPlanMCLineVO> coll = vo.getBudgetPlanMCLine();
            // The manyProject set is fetched again for every line, always for the header company
            // and project. Only the project that is compared with it comes from the line.
            for (BudgetPlanMCLineVO line : coll) {
                Set set = (Set) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(),
                        vo.getProject());
                // If a line's project is in the manyProject setting, the year constraint is turned
                // off for that line only.
                boolean lineYearConstraint = yearConstraintMonthFinancing;
                if (line.getProject_2() != null && set != null) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ProjectVO map = (ProjectVO) it.next();
                        if (line.getProject_2().getOid().equals(map.getOid())) {
                            lineYearConstraint = false;
                        }
                    }
                }
                // Status 3 is the value removeAllLine sets on lines it marks for deletion, so
                // those lines are skipped. The project exemption above is worked out before this
                // test.
                if (line == null || line.getOprStatus() == 3) {
                    continue;
                }

                String projectName = "";
                String budgetitemoid = "";
                // The key rule is the same as in isMoneySumMaxYearFinancing. Project lines use the
                // budget item oid and other lines use the company subject oid. Only project lines
                // get a project-name prefix.
                if (line.getProject_2() != null) {
                    if (line.getBudgetItem() != null) {
                        budgetitemoid = line.getBudgetItem().getOid();
                    }

                    projectName = line.getProject_2().getName() + ":";
                } else if (line.getSubjectC() != null) {
                    budgetitemoid = line.getSubjectC().getOid();
                }
                // Checks only run when the year constraint applies and the check level is 1 or 2.
                // They also need the plan month to be at or after the configured start month. Each
                // line over its year plan adds "project:【code：name】," to the list.
                if (lineYearConstraint
                        && (yearConstraintMonthFinancingCheckLevel == 1 || yearConstraintMonthFinancingCheckLevel == 2)) {
                    // The total is computed again for each line. Two over-plan lines with the same
                    // budget item therefore list that item twice, for example
                    // "P:【01：Labour】,P:【01：Labour】".
                    if (vo.getMonth() >= constraintBeginMonth && isMoneySumMaxYearFinancing(coll, budgetitemoid)) {
                        budgetItemName += projectName + "【" + line.getBudgetItemCode() + "："
                                + line.getBudgetItemName() + "】,";
                    }
                }
            }
        }
        if (!"".equals(budgetItemName)) {
            // Drops the trailing comma left by the last appended item.
            result += "true@@" + budgetItemName.substring(0, budgetItemName.length() - 1);
        } else {
            result += "false@@";
        }
        addInitData("returnValue", result);
    }

    /**
     * Returns false at once for an empty collection or an empty key. Otherwise it looks only at
     * lines whose key equals budgetitemoid, whatever project each line has.
     */
    public boolean isMoneySumMaxYearFinancing(Collection<BudgetPlanMCLineVO> coll, String budgetitemoid) throws BfpException {
        boolean flag = false;
        if (coll == null || coll.isEmpty() || budgetitemoid == null || "".equals(budgetitemoid)) {
            return flag;
        }
        BigDecimal money_sum = BigDecimal.ZERO;
        BigDecimal budgetY = BigDecimal.ZERO;
        BigDecimal appBudgetY = BigDecimal.ZERO;
        for (BudgetPlanMCLineVO line : coll) {
            // Lines with status 3 add neither money nor plan figures to the total.
            if (line == null || line.getOprStatus() == 3) {
                continue;
            }
            String budgetitemoid_v = "";
            if (line.getProject_2() != null) {
                if (line.getBudgetItem() != null) {
                    budgetitemoid_v = line.getBudgetItem().getOid();
                }
            } else if (line.getSubjectC() != null) {
                budgetitemoid_v = line.getSubjectC().getOid();
            }
            // A line's key is its project budget item when it has a project, otherwise its company
            // subject. A line with a project but no budget item gets "" and matches nothing,
            // because an empty key returns false earlier.
            if (budgetitemoid.equals(budgetitemoid_v)) {
                BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
                money_sum = money_sum.add(money);
                budgetY = line.getBudgetY() == null ? BigDecimal.ZERO : line.getBudgetY();
                appBudgetY = line.getAppBudgetY() == null ? BigDecimal.ZERO : line.getAppBudgetY();
            }

        }
        // Adds up money over all live lines sharing the given budget item. It then adds the year's
        // already-used amount and compares the total with the year's plan amount. Example: lines
        // of 300 and 200 plus 600 used against a plan of 1000 give 1100 > 1000, which is true.
        // budgetY and appBudgetY are taken from the last matching line, not summed.
        money_sum = money_sum.add(appBudgetY);
        if (money_sum.compareTo(budgetY) > 0) {
            flag = true;
        }
        return flag;
    }


    /**
     * Persists the header. It clears the project when per-project filling is off and turns scaled
     * amounts back into full amounts at precision 2. It then sets reviewMoney to money and passes
     * the same object, now changed, to the base save.
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) bfpValueObject;
        /** 是否按项目填列 */
        boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
        // The project setting is read before the project is cleared. The precision lookup below
        // then already uses the cleared project.
        if (!monthFinancingProject) {
            vo.setProject(null);
        }

        // Scaling only runs when there is at least one line. A header with no lines saves its
        // money as entered, even at precision 2.
        if (vo != null && vo.getBudgetPlanMCLine() != null && !vo.getBudgetPlanMCLine().isEmpty()) {
            List detailTableData = new ArrayList(vo.getBudgetPlanMCLine());
            short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.budgetPrecision, vo.getCompany(), vo.getProject());
            // Precision 2 means the form holds amounts divided by 10000. Before saving, the header
            // money and every line amount are multiplied back. For example, 12.3457 is stored as
            // 123457.0000. Other precision values are saved as entered.
            if (budgetPrecision == 2) {
                // The header reviewMoney is not multiplied here. It is replaced by money after
                // this block.
                vo.setMoney(vo.getMoney() == null ? BigDecimal.ZERO : vo.getMoney().multiply(new BigDecimal("10000")));
                for (int i = 0; i < detailTableData.size(); i++) {
                    BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) detailTableData
                            .get(i);
                    // Every line in the collection is multiplied, including lines with status 3,
                    // because the loop does not check status.
                    line.setSettlementMoney(line.getSettlementMoney() == null ? BigDecimal.ZERO : line.getSettlementMoney().multiply(new BigDecimal("10000")));
                    line.setContractMoney(line.getContractMoney() == null ? BigDecimal.ZERO : line.getContractMoney().multiply(new BigDecimal("10000")));
                    line.setAppMoney(line.getAppMoney() == null ? BigDecimal.ZERO : line.getAppMoney().multiply(new BigDecimal("10000")));
                    line.setNonAppMoney(line.getNonAppMoney() == null ? BigDecimal.ZERO : line.getNonAppMoney().multiply(new BigDecimal("10000")));
                    line.setBudgetY(line.getBudgetY() == null ? BigDecimal.ZERO : line.getBudgetY().multiply(new BigDecimal("10000")));
                    line.setAppBudgetY(line.getAppBudgetY() == null ? BigDecimal.ZERO : line.getAppBudgetY().multiply(new BigDecimal("10000")));
                    // unAppBudgetY is recomputed after both operands are scaled back and
                    // null-defaulted, so it never uses a mix of scaled and unscaled values.
                    // Example: 500000 - 120000 = 380000.
                    line.setUnAppBudgetY(line.getBudgetY().subtract(line.getAppBudgetY()));
                    line.setMoney(line.getMoney() == null ? BigDecimal.ZERO : line.getMoney().multiply(new BigDecimal("10000")));
                    line.setReviewMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney().multiply(new BigDecimal("10000")));
                }
            }
        }
        // The header reviewMoney is set to the header money after any scaling, so both are saved
        // in the same unit.
        vo.setReviewMoney(vo.getMoney());
        return super.save(bfpValueObject);
    }

    /**
     * Applies the same project rule and unit restore as save before the base temporary save.
     * reviewMoney ends equal to money in every path.
     */
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
            throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) bfpValueObject;
        /** 是否按项目填列 */
        boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
        if (!monthFinancingProject) {
            // When lines are not filled per project, reviewMoney is first copied from the unscaled
            // money. It is overwritten again after scaling below.
            vo.setReviewMoney(vo.getMoney());
            vo.setProject(null);
        }
        // As in save, a header without lines skips scaling completely.
        if (vo != null && vo.getBudgetPlanMCLine() != null && !vo.getBudgetPlanMCLine().isEmpty()) {
            List detailTableData = new ArrayList(vo.getBudgetPlanMCLine());
            short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.budgetPrecision, vo.getCompany(), vo.getProject());
            // Same unit restore as in save, so a temporary save stores full amounts too. The
            // reviewMoney copy at the end runs after the multiplication.
            if (budgetPrecision == 2) {
                vo.setMoney(vo.getMoney() == null ? BigDecimal.ZERO : vo.getMoney().multiply(new BigDecimal("10000")));
                for (int i = 0; i < detailTableData.size(); i++) {
                    BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) detailTableData
                            .get(i);
                    line.setSettlementMoney(line.getSettlementMoney() == null ? BigDecimal.ZERO : line.getSettlementMoney().multiply(new BigDecimal("10000")));
                    line.setContractMoney(line.getContractMoney() == null ? BigDecimal.ZERO : line.getContractMoney().multiply(new BigDecimal("10000")));
                    line.setAppMoney(line.getAppMoney() == null ? BigDecimal.ZERO : line.getAppMoney().multiply(new BigDecimal("10000")));
                    line.setNonAppMoney(line.getNonAppMoney() == null ? BigDecimal.ZERO : line.getNonAppMoney().multiply(new BigDecimal("10000")));
                    line.setBudgetY(line.getBudgetY() == null ? BigDecimal.ZERO : line.getBudgetY().multiply(new BigDecimal("10000")));
                    line.setAppBudgetY(line.getAppBudgetY() == null ? BigDecimal.ZERO : line.getAppBudgetY().multiply(new BigDecimal("10000")));
                    line.setUnAppBudgetY(line.getBudgetY().subtract(line.getAppBudgetY()));
                    line.setMoney(line.getMoney() == null ? BigDecimal.ZERO : line.getMoney().multiply(new BigDecimal("10000")));
                    line.setReviewMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney().multiply(new BigDecimal("10000")));
                }
            }
        }
        vo.setReviewMoney(vo.getMoney());
        return super.tempSave(bfpValueObject);
    }

    /**
     * The base loads the header for editing. At precision 2, and only when lines exist, the header
     * money and reviewMoney are then divided by 10000 for display. The line amounts are not
     * changed here.
     */
    public void modify() throws BfpException {
        super.modify();
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        /** 是否按项目填列 */
        boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
        // With per-project filling off, reviewMoney takes money's value before both are divided,
        // so the two stay equal after scaling.
        if (!monthFinancingProject) {
            vo.setReviewMoney(vo.getMoney());
            vo.setProject(null);
        }

        // A header without lines keeps full header amounts, just as save skips scaling for it.
        if (vo != null && vo.getBudgetPlanMCLine() != null && !vo.getBudgetPlanMCLine().isEmpty()) {
            short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.budgetPrecision, vo.getCompany(), vo.getProject());
            // Only the header totals are scaled down here. The line amounts are scaled when the
            // detail grid loads in initialDetail or when the tree is built.
            if (budgetPrecision == 2) {
                vo.setMoney(vo.getMoney() == null ? BigDecimal.ZERO : vo.getMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                vo.setReviewMoney(vo.getReviewMoney() == null ? BigDecimal.ZERO : vo.getReviewMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            }
        }
    }

    /**
     * Prepares the read-only view. At precision 2 the header totals are scaled. Under the year
     * constraint, the service supplies the lines by date, and each line's usingMoneyV becomes the
     * total of its live subject lines.
     */
    public void showInformation() throws BfpException {
        super.showInformation();
        BudgetPlanMCVO mdvo = (BudgetPlanMCVO) getValueObject();
        short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.budgetPrecision, mdvo.getCompany(), mdvo.getProject());
        // The header totals are divided here whether or not any lines exist, unlike modify.
        if (budgetPrecision == 2) {
            List detailTableData = new ArrayList(mdvo.getBudgetPlanMCLine());
            mdvo.setMoney(mdvo.getMoney() == null ? BigDecimal.ZERO : mdvo.getMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            mdvo.setReviewMoney(mdvo.getReviewMoney() == null ? BigDecimal.ZERO : mdvo.getReviewMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
        }


        if (mdvo != null && mdvo.getBudgetPlanMCLine() != null && !mdvo.getBudgetPlanMCLine().isEmpty()) {
            List detailTableData = new ArrayList(mdvo.getBudgetPlanMCLine());
            // The term setting goes to the service as a short, together with the header and a copy
            // of its lines.
            short monthFinancingTerm = (Short) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingTerm,
                            mdvo.getCompany(), mdvo.getProject());
            boolean yearConstraintMonthFinancing = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing,
                            mdvo.getCompany(), mdvo.getProject());
            // Without the year constraint, the lines are put back unchanged and usingMoneyV is not
            // recomputed.
            if (yearConstraintMonthFinancing) {
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(mdvo, BudgetPlanMCVO.class));
                splist.add(new ServiceParam(monthFinancingTerm, short.class));
                splist.add(new ServiceParam(detailTableData,
                        List.class));
                detailTableData = (List) InvokeCtrlService("findBudgetPlanMCLinesByDate", splist);
                for (int i = 0; i < detailTableData.size(); i++) {
                    BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) detailTableData.get(i);
                    Collection<BudgetPlanMCSubjectLineVO> subs = line.getBudgetPlanMCSubjectLine();
                    // A line with no subject lines keeps the usingMoneyV the service returned.
                    if (subs == null || subs.isEmpty()) {
                        continue;
                    }
                    BigDecimal sum = BigDecimal.ZERO;
                    for (BudgetPlanMCSubjectLineVO sub : subs) {
                        if (sub.getOprStatus() != 3) {
                            // Each live subject line adds usingMoneyI plus usingMoneyV. For
                            // example, 30 + 20 and 10 + 0 give 60, shown as 0.0060 at precision 2.
                            sum = sum.add(sub.getUsingMoneyI().add(sub.getUsingMoneyV()));
                        }
                    }
                    // At precision 2 the total is divided for display. Any other precision stores
                    // the raw total.
                    if (budgetPrecision == 2) {
                        line.setUsingMoneyV(sum.divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    } else {
                        line.setUsingMoneyV(sum);
                    }

                }
            }
            // A LinkedHashSet keeps the order returned by the service.
            mdvo.setBudgetPlanMCLine(new LinkedHashSet(detailTableData));
        }

    }


    /**
     * Sorts the list in place and returns the same list. Collections.sort is stable, so lines with
     * equal keys keep their earlier order before the index is renumbered.
     */
    public List sortLine(List detailTableData) {
        Collections.sort(detailTableData, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                BudgetPlanMCLineVO line1 = (BudgetPlanMCLineVO) arg0;
                BudgetPlanMCLineVO line2 = (BudgetPlanMCLineVO) arg1;

                if (line1 == null || line2 == null) {
                    return 0;
                }
                //项目
                String projectOid1 = line1.getProject_2() == null ? "" : line1.getProject_2().getOid();
                String projectOid2 = line2.getProject_2() == null ? "" : line2.getProject_2().getOid();
                // Each key part is left-padded with spaces to a fixed 100 characters before
                // concatenation. This lets one string comparison order by project first, then
                // department, then type. Without the padding, ids of different lengths would bleed
                // into the next field. The padding only works while ids stay within 100
                // characters.
                projectOid1 = String.format("%-100s", projectOid1);
                projectOid2 = String.format("%-100s", projectOid2);

                //科目
                String budgetitemoid1 = "";
                if (line1.getProject_2() != null) {
                    if (line1.getBudgetItem() != null) {
                        budgetitemoid1 = line1.getBudgetItem().getStruId();
                    }
                } else if (line1.getSubjectC() != null) {
                    budgetitemoid1 = line1.getSubjectC().getStruId();
                }

                String budgetitemoid2 = "";
                if (line1.getProject_2() != null) {
                    if (line2.getBudgetItem() != null) {
                        budgetitemoid2 = line2.getBudgetItem().getStruId();
                    }
                } else if (line2.getSubjectC() != null) {
                    budgetitemoid2 = line2.getSubjectC().getStruId();
                }
                budgetitemoid1 = String.format("%-100s", budgetitemoid1);
                budgetitemoid2 = String.format("%-100s", budgetitemoid2);

                //部门
                String departOid1 = line1.getPlanDepart() == null ? "" : line1.getPlanDepart().getOid();
                String departOid2 = line2.getPlanDepart() == null ? "" : line2.getPlanDepart().getOid();
                departOid1 = String.format("%-100s", departOid1);
                departOid2 = String.format("%-100s", departOid2);

                //类别
                String typeOid1 = line1.getType() == null ? "" : line1.getType().getOid();
                String typeOid2 = line2.getType() == null ? "" : line2.getType().getOid();
                typeOid1 = String.format("%-100s", typeOid1);
                typeOid2 = String.format("%-100s", typeOid2);

                // The sort key is project, then plan department, then type. The budget item
                // strings built above are not part of the key.
                return (projectOid1 + departOid1 + typeOid1).compareTo((projectOid2 + departOid2 + typeOid2));
            }
        });
        int id = 1;
        // After sorting, the index is renumbered 1..n so the displayed sequence follows the sorted
        // order rather than the order of entry.
        for (int i = 0; i < detailTableData.size(); i++) {
            BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) detailTableData.get(i);
            line.setIndex(id);
            id++;
        }

        return detailTableData;
    }

    /**
     * Builds the tree grid for the header's lines. The latest project ledger is used when the
     * header has a project, otherwise the latest company ledger. Its subjects become rows through
     * parseLineHtml, leaf amounts are rolled up into parent rows, and {total, rows} is written as
     * JSON to the response.
     */
    public void initTreeList() throws BfpException {
        Map datas = new LinkedHashMap();
        List rows = new ArrayList();
        BudgetPlanMCVO budgetplanmc = (BudgetPlanMCVO) getValueObject();
        Collection colls = budgetplanmc.getBudgetPlanMCLine();// 预算分录

        // A header without lines writes total 0 and an empty rows list.
        if (colls != null && !colls.isEmpty()) {
            ProjectAccountVO projectAccount = null;
            if (budgetplanmc.getProject() != null) {
                ProjectVO project = (ProjectVO) budgetplanmc.getProject();
                // 获取当前项目发布的最新版本项目总账
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(project.getOid(),
                        String.class));
                // The project oid is passed as a String. The returned ledger is used directly, so
                // the project must have one.
                projectAccount = (ProjectAccountVO) InvokeCtrlService("getMaxVersionByProject",
                        splist);
                Collection gaLine = projectAccount.getProjectAccountLine();
                MClass accountClass = getDetailMClass("projectAccountLine");
                // The root call passes an empty struId and an empty parent oid. Top-level rows
                // therefore come out without a _parentId key.
                rows = parseLineHtml(accountClass, gaLine, "", "", colls);
            } else {
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(budgetplanmc.getCompany().getOid(),
                        String.class));
                // With no header project, the company ledger's cmpAndProAccountLine subjects build
                // the tree, and it is looked up by the company oid.
                CompanyAccountVO companyAccount = (CompanyAccountVO) InvokeCtrlService(
                        "getCompanyAccountLatestVer", splist);
                Collection gaLine = companyAccount.getCmpAndProAccountLine();
                MClass accountClass = getDetailMClass("cmpAndProAccountLine");
                rows = parseLineHtml(accountClass, gaLine, "", "", colls);
            }
        }
        try {
            // total is the number of rows, which includes the zero rows for subjects, not the
            // number of plan lines.
            datas.put("total", rows.size());
            datas.put("rows", rows);
            HttpServletResponse rep = getResponse();
            // The JSON goes out as gbk text/html, so the page has to read it with that charset.
            rep.setContentType("text/html;charset=gbk");
            List list = (List) datas.get("rows");
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    Map lmap = (Map) list.get(i);
                    String struid = (String) lmap.get("struId");
                    // Every non-leaf row's amounts are replaced with the sums from the leaf rows
                    // below it.
                    boolean leaf = Boolean.valueOf(lmap.get("leaf").toString());
                    // Only leaf rows are summed into parents, and leaf rows are never changed. The
                    // order in which parents are processed therefore does not change any result.
                    if (!leaf) {
                        collectGradually(lmap, list, struid);
                    }
                }
            }
            rep.getWriter().println(Jacksons.toJson(datas));
        } catch (IOException e) {
            // An IOException while writing is printed to standard error and not thrown again.
            e.printStackTrace();
        }
    }

    /**
     * Recomputes one non-leaf row from every leaf under it, at any depth. Example: parent "0001"
     * with leaves "00010001" (money 100) and "000100020001" (money 50) gets money 150. The parent
     * map is updated in place in the shared row list.
     */
    public void collectGradually(Map lmap, List list, String struid) {
        List layerList = findLayer(list, struid);
        // Sorting by struId puts the rows of one subject next to each other. The appBudgetY rule
        // below depends on that order.
        layerList = sortTreeDatas(layerList, new Comparator() {
            public int compare(Object o1, Object o2) {
                String struid_1 = (String) ((Map) o1).get("struId");
                String struid_2 = (String) ((Map) o2).get("struId");
                return struid_1.compareTo(struid_2);
            }
        });
        // A parent with no leaves below keeps the zeros that parseTreeToOpenNode gave it.
        if (layerList == null || layerList.isEmpty()) {
            return;
        }
        BigDecimal budgetY = BigDecimal.ZERO;
        BigDecimal appBudgetY = BigDecimal.ZERO;
        BigDecimal contractMoney = BigDecimal.ZERO;
        BigDecimal appMoney = BigDecimal.ZERO;
        BigDecimal nonAppMoney = BigDecimal.ZERO;
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal reviewMoney = BigDecimal.ZERO;
        // struid_temp starts empty, so the first leaf always adds its appBudgetY.
        String struid_temp = "";
        for (int i = 0; i < layerList.size(); i++) {
            Map map = (Map) layerList.get(i);
            // Amounts are parsed back from the strings stored in the row maps. They were written
            // with BigDecimal.toString, which new BigDecimal parses, including exponent forms such
            // as 1E+3.
            budgetY = budgetY.add(new BigDecimal(map.get("budgetY").toString()));
            contractMoney = contractMoney.add(new BigDecimal(map.get("contractMoney").toString()));
            appMoney = appMoney.add(new BigDecimal(map.get("appMoney").toString()));
            nonAppMoney = nonAppMoney.add(new BigDecimal(map.get("nonAppMoney").toString()));
            money = money.add(new BigDecimal(map.get("money").toString()));
            reviewMoney = reviewMoney.add(new BigDecimal(map.get("reviewMoney").toString()));

            // 同一科目的已使用金额只累加一次
            String truid_in = map.get("struId").toString();
            // After sorting by struId, appBudgetY is added only when the struId changes. Several
            // lines under one subject therefore share one used amount. Example: two leaves
            // "00010001" with 50 each and one "00010002" with 30 give 80.
            if (!struid_temp.equals(truid_in)) {
                appBudgetY = appBudgetY.add(new BigDecimal(map.get("appBudgetY").toString()));
            }
            struid_temp = map.get("struId").toString();
        }

        // The parent's amounts are replaced, not added to. Its unAppBudgetY and its text fields
        // keep the values from parseTreeToOpenNode.
        lmap.put("budgetY", budgetY.toString());
        lmap.put("appBudgetY", appBudgetY.toString());
        lmap.put("contractMoney", contractMoney.toString());
        lmap.put("appMoney", appMoney.toString());
        lmap.put("nonAppMoney", nonAppMoney.toString());
        lmap.put("money", money.toString());
        lmap.put("reviewMoney", reviewMoney.toString());
    }

    /**
     * Works on the flat row list from initTreeList. Every row must have a string struId and a leaf
     * value. The match is by character prefix, so "0001" covers "00010002" but not "00020001".
     */
    protected List findLayer(List list, String struid) {
        List layerList = new ArrayList();
        if (list == null || list.isEmpty()) {
            return layerList;
        }
        for (int i = 0; i < list.size(); i++) {
            Map map = (Map) list.get(i);
            String struid_l = (String) map.get("struId");
            boolean leaf = Boolean.valueOf(map.get("leaf").toString());
            // Takes every leaf whose struId starts with the node's struId, at any depth, excluding
            // the node itself.
            if (leaf && struid_l.startsWith(struid) && !struid_l.equals(struid)) {
                layerList.add(map);
            }
        }
        return layerList;
    }

    /**
     * 计算有效的分录行数<br>
     * 动作标志为将要保存的行数
     *
     * @param lines
     * @return int
     */
    private int countSubjectLines(Collection lines) {
        int i = 0;
        if (lines == null || lines.size() <= 0) {
            return i;
        }
        for (Iterator iter = lines.iterator(); iter.hasNext(); ) {
            IBfpValueObject valueObject = (IBfpValueObject) iter.next();
            if (valueObject.getOprStatus() != 3) {
                i++;
            }
        }
        return i;
    }

    /**
     * 递归调用把serviceResult转名为List
     *
     * @param accountClass
     * @param lines
     * @param struId
     * @param parentOid
     * @param colls
     * @return List
     */
    private List parseLineHtml(MClass accountClass, Collection lines,
                               String struId, String parentOid, Collection colls)
            throws BfpException {
        // Builds the rows depth first. Each node's own rows come right before the rows of its
        // whole subtree, and siblings are in struId order. This parent-before-children order is
        // what the tree grid reads through _parentId.
        List<ISimpleTreeVO> list = findLineNextLayer(lines, struId);
        // Siblings are ordered by string comparison of struId. With fixed 4-character segments,
        // "00010002" comes before "00010010".
        list = sortTreeDatas(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((ISimpleTreeVO) o1).getStruId().compareTo(
                        ((ISimpleTreeVO) o2).getStruId());
            }
        });
        int total = 0;
        List l = new ArrayList();
        if (list == null || list.size() <= 0) {
            return l;
        }
        // The ledger class is set only on subjects that have none, so rows carry the class named
        // in initTreeList.
        for (ISimpleTreeVO gavo : list) {
            if (gavo.getMClass() == null)
                gavo.setMClass(accountClass);
            // If parseTreeToOpenNode drops a subject because no plan line lies at or under it, its
            // children are still visited. They are dropped too, because any line under a child
            // would also lie under the parent.
            List rows = parseTreeToOpenNode(gavo, parentOid, colls);
            List subRows = parseLineHtml(accountClass, lines, gavo.getStruId(),
                    gavo.getOid(), colls);
            l.addAll(rows);
            l.addAll(subRows);
        }
        return l;
    }

    /**
     * 找到下一层的数据<br>
     * 数据结构: <br>
     * <field>struId </field> <br>
     * 下一层的数据必须为 这样的结构: <br>
     * <field>中的值为 父级别的 struId+4, 被删除的数据不算在内
     *
     * @param lines
     * @param struid
     * @return List
     */
    protected List findLineNextLayer(Collection lines, String struid) {
        // Every call scans all ledger lines, so building the whole tree reads the full ledger once
        // per visited subject.
        List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
        if (lines == null || lines.size() <= 0)
            return list;
        for (Iterator it = lines.iterator(); it.hasNext(); ) {
            ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
            if (treeVO.getOprStatus() != 3) {
                // A child's struId is its parent's struId plus exactly 4 more characters. Parent
                // "0001" has direct children such as "00010003", but not "000100030001". The root
                // call passes "", so the top layer is the 4-character ids. Lines with oprStatus 3
                // are skipped.
                if (treeVO.getStruId().length() - 4 == struid.length()
                        && treeVO.getStruId().substring(0, struid.length())
                        .equals(struid)) {
                    list.add(treeVO);
                }
            }
        }
        return list;
    }

    /**
     * Sorts in place and returns the same list. A null list is returned as null without sorting.
     */
    protected List sortTreeDatas(List treeDatas, Comparator compare) {
        if (treeDatas == null)
            return treeDatas;
        Collections.sort(treeDatas, compare);
        return treeDatas;
    }

    /**
     * 将结果树转换为开放式的节点
     *
     * @param hbdvo
     * @param oid
     * @param colls
     * @return List
     * @throws BfpException
     */
    private List parseTreeToOpenNode(IBfpValueObject hbdvo, String oid, Collection colls)
            throws BfpException {
        List array = new ArrayList();
        ISimpleTreeVO gavo = (ISimpleTreeVO) hbdvo;
        String struId = gavo.getStruId();
        if (!"".equals(struId)) {
            boolean ischeck = false;
            Iterator iter = colls.iterator();
            while (iter.hasNext()) {
                BudgetPlanMCLineVO mcline = (BudgetPlanMCLineVO) iter.next();
                // A line's budget item is tested first. The company subject is only tested when
                // the line has no budget item.
                if (mcline != null && mcline.getBudgetItem() != null) {
                    String item_struid = mcline.getBudgetItem().getStruId();
                    // Compares the line's subject struId cut to the node's length. A node is kept
                    // when some line's subject is the node itself or lies below it. For example,
                    // node "0001" matches line "00010002". The root "" is always kept.
                    if (struId.length() <= item_struid.length()) {
                        item_struid = item_struid.substring(0, struId.length());
                    }
                    // After the cut, both strings have the same length, so indexOf only finds a
                    // match when they are equal. A line struId shorter than the node is not cut
                    // and never matches.
                    if (item_struid.indexOf(struId) != -1) {
                        ischeck = true;
                        break;
                    }
                } else if (mcline != null && mcline.getSubjectC() != null) {
                    // Lines without a budget item use their company subject's struId with the same
                    // prefix test.
                    String item_struid = mcline.getSubjectC().getStruId();
                    if (struId.length() <= item_struid.length()) {
                        item_struid = item_struid.substring(0, struId.length());
                    }
                    if (item_struid.indexOf(struId) != -1) {
                        ischeck = true;
                        break;
                    }
                }
            }
            // A subject with no plan line at or under it yields no rows. Its whole branch is then
            // left out of the tree.
            if (!ischeck) {
                return array;
            }

        }

        String mcline_oid = "";
        String budgetItemCode = gavo.getCode() == null ? "" : gavo.getCode();
        String budgetItemName = gavo.getName() == null ? "" : gavo.getName();
        String type = "";
        String supplier = "";
        String contract = "";
        BigDecimal budgetY = BigDecimal.ZERO;
        BigDecimal appBudgetY = BigDecimal.ZERO;// 年度资金计划中本月之前已审核使用金额
        BigDecimal unAppBudgetY = BigDecimal.ZERO;// 未申请
        BigDecimal contractMoney = BigDecimal.ZERO;
        BigDecimal appMoney = BigDecimal.ZERO;
        BigDecimal nonAppMoney = BigDecimal.ZERO;
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal reviewMoney = BigDecimal.ZERO;
        String planDepart = "";
        String remark = "";
        String adminReview = "";
        String financeReview = "";
        String appendixNum = "";
        // Collects the lines whose budget item or company subject is exactly this subject, matched
        // by oid. Lines on deeper subjects are handled when those subjects are visited.
        List<BudgetPlanMCLineVO> list = new ArrayList();
        Iterator iter = colls.iterator();
        while (iter.hasNext()) {
            BudgetPlanMCLineVO mcline = (BudgetPlanMCLineVO) iter.next();
            if (mcline != null && mcline.getBudgetItem() != null && mcline.getBudgetItem().getOid().equals(gavo.getOid())) {
                list.add(mcline);
            } else if (mcline != null && mcline.getSubjectC() != null && mcline.getSubjectC().getOid().equals(gavo.getOid())) {
                list.add(mcline);
            }
        }
        // A subject without its own lines still becomes a non-leaf row with zero amounts. This
        // keeps the path down to deeper lines visible.
        if (list == null || list.isEmpty()) {
            // The zero row's id is the subject's oid, while leaf rows below use the oids of the
            // lines.
            Map node = new LinkedHashMap();
            node.put("id", gavo.getOid());
            node.put("code", budgetItemCode);
            node.put("name", budgetItemName);
            node.put("struId", struId);
            node.put("leaf", "false");
            node.put("type", type);
            node.put("mcline_oid", mcline_oid);
            node.put("supplier", supplier);
            node.put("contract", contract);
            node.put("budgetY", budgetY.toString());
            node.put("appBudgetY", appBudgetY.toString());
            node.put("unAppBudgetY", unAppBudgetY.toString());
            node.put("contractMoney", contractMoney.toString());
            node.put("appMoney", appMoney.toString());
            node.put("nonAppMoney", nonAppMoney.toString());
            node.put("money", money.toString());
            node.put("reviewMoney", reviewMoney.toString());
            node.put("planDepart", planDepart);
            node.put("remark", remark);
            node.put("adminReview", adminReview);
            node.put("financeReview", financeReview);
            // _parentId is the parent subject's oid passed down by parseLineHtml. Top-layer rows
            // get no _parentId key at all.
            if (!oid.equals("")) {
                node.put("appendixNum", appendixNum);
                node.put("_parentId", oid);
            } else {
                node.put("appendixNum", appendixNum);
            }
            array.add(node);
            return array;
        } else {
            for (BudgetPlanMCLineVO mcline : list) {
                // Each line is scaled by the precision of its own parent company and project
                // before its amounts are written into the node.
                short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(ContractSettingEnum.budgetPrecision,mcline.getParent().getCompany(),mcline.getProject_2());
                // Every line's parent must be set, because its company is read just above. The
                // precision is written back to the line itself.
                mcline.setBudgetPrecision(budgetPrecision);
                // The division changes the line objects in the header's collection, so after the
                // tree is built the header keeps the divided amounts.
                if(budgetPrecision==2){
                    mcline.setSettlementMoney(mcline.getSettlementMoney()==null?BigDecimal.ZERO:mcline.getSettlementMoney().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    mcline.setContractMoney(mcline.getContractMoney()==null ? BigDecimal.ZERO :mcline.getContractMoney().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    mcline.setAppMoney(mcline.getAppMoney()==null? BigDecimal.ZERO :mcline.getAppMoney().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    mcline.setNonAppMoney(mcline.getNonAppMoney()==null?BigDecimal.ZERO: mcline.getNonAppMoney().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    mcline.setBudgetY(mcline.getBudgetY()==null ? BigDecimal.ZERO :mcline.getBudgetY().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    mcline.setAppBudgetY(mcline.getAppBudgetY()==null ? BigDecimal.ZERO :mcline.getAppBudgetY().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    // unAppBudgetY is recomputed from the plan and used amounts after they have
                    // been divided.
                    mcline.setUnAppBudgetY(mcline.getBudgetY().subtract(mcline.getAppBudgetY()));
                    mcline.setMoney(mcline.getMoney()==null ? BigDecimal.ZERO :mcline.getMoney().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    mcline.setReviewMoney(mcline.getReviewMoney()==null? BigDecimal.ZERO :mcline.getReviewMoney().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                    mcline.setUsingMoneyV(mcline.getUsingMoneyV()==null ? BigDecimal.ZERO : mcline.getUsingMoneyV().divide(new java.math.BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
                }

                // Each line becomes its own leaf row carrying the subject's code, name and struId.
                // One subject with three lines gives three sibling rows with the same struId, and
                // collectGradually counts their appBudgetY once.
                Map node = new LinkedHashMap();
                mcline_oid = mcline.getOid();
                type = mcline.getType() == null ? "" : mcline.getType().getName();
                supplier = mcline.getSupplier() == null ? "" : mcline.getSupplier().getName();
                contract = mcline.getContract() == null ? "" : mcline.getContract().getTitle();
                budgetY = mcline.getBudgetY() == null ? BigDecimal.ZERO : mcline.getBudgetY();
                appBudgetY = mcline.getAppBudgetY() == null ? BigDecimal.ZERO : mcline.getAppBudgetY();
                unAppBudgetY = mcline.getUnAppBudgetY() == null ? BigDecimal.ZERO : mcline.getUnAppBudgetY();
                contractMoney = mcline.getContractMoney() == null ? BigDecimal.ZERO : mcline.getContractMoney();
                appMoney = mcline.getAppMoney() == null ? BigDecimal.ZERO : mcline.getAppMoney();
                nonAppMoney = mcline.getNonAppMoney() == null ? BigDecimal.ZERO : mcline.getNonAppMoney();
                money = mcline.getMoney() == null ? BigDecimal.ZERO : mcline.getMoney();
                reviewMoney = mcline.getReviewMoney() == null ? BigDecimal.ZERO : mcline.getReviewMoney();
                planDepart = mcline.getPlanDepart() == null ? "" : mcline.getPlanDepart().getName();
                remark = mcline.getRemark() == null ? "" : mcline.getRemark();
                adminReview = mcline.getAdminReview() == null ? "" : mcline.getAdminReview();
                financeReview = mcline.getFinanceReview() == null ? "" : mcline.getFinanceReview();
                // Turns the count into text. A zero count becomes "0".
                appendixNum = mcline.getAppendixNum() + "";

                // The row id is the line's oid, which is repeated as mcline_oid for the page.
                node.put("id", mcline_oid);
                node.put("code", budgetItemCode);
                node.put("name", budgetItemName);
                node.put("struId", struId);
                node.put("leaf", "true");
                node.put("type", type);
                node.put("mcline_oid", mcline_oid);
                node.put("supplier", supplier);
                node.put("contract", contract);
                node.put("budgetY", budgetY.toString());
                node.put("appBudgetY", appBudgetY.toString());
                node.put("unAppBudgetY", unAppBudgetY.toString());
                node.put("contractMoney", contractMoney.toString());
                node.put("appMoney", appMoney.toString());
                node.put("nonAppMoney", nonAppMoney.toString());
                node.put("money", money.toString());
                node.put("reviewMoney", reviewMoney.toString());
                node.put("planDepart", planDepart.toString());
                node.put("remark", remark);
                node.put("adminReview", adminReview);
                node.put("financeReview", financeReview);
                if (!oid.equals("")) {
                    node.put("appendixNum", appendixNum);
                    node.put("_parentId", oid);
                } else {
                    node.put("appendixNum", appendixNum);
                }
                array.add(node);
            }
            return array;
        }
    }

    /**
     * Starts a fresh header from createNewValueObject and keeps only the project and company of
     * the current one, using the user's company when none is set. It registers the fresh header
     * before the base handles the change. Lines of the current header are not copied by this
     * method.
     */
    public void changeProject() throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) createNewValueObject();
        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
                getValueObject(), "project");
        // The project is set after createNewValueObject, so it is kept even when per-project
        // filling is off and createNewValueObject had cleared it.
        if (project != null) {
            vo.setProject(project);
        } else {
            vo.setProject(null);
        }
        CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(
                getValueObject(), "company");
        if (company != null) {
            vo.setCompany(company);
        } else {
            vo.setCompany(getCompany());
        }
        // The new header is handed to the page and registered as the working object before
        // super.changeProject runs.
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        super.changeProject();
    }


    /**
     * After the base switches company, the project setting is read for the new company. The
     * project is dropped when that company does not fill lines per project.
     */
    public void changeCompany() throws BfpException {
        super.changeCompany();
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        /** 是否按项目填列 */
        boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
        // The project passed to the setting lookup is the one on the header before it is cleared
        // here.
        if (!monthFinancingProject) {
            vo.setProject(null);
        }
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
    }


    /**
     * Returns extra query text for the line budget-item picker, keyed by the dotted property path.
     * With no header or no header project, the map is empty.
     */
    public Map getProjectSubjectPromptpicker() {
        Map map = new HashMap();
        if (getValueObject() == null
                || ((IPDataVO) getValueObject()).getProject() == null) {
        } else {
            BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
            // Limits the budget item picker to the header project, with subjectType 2.
            String param = "&project=" + vo.getProject().getOid();
            if (vo != null) {
                param += "&subjectType=2";
            }
            map.put("budgetPlanMCLine.budgetItem", param);
        }
        return map;
    }

    /**
     * Builds a new line with the default type from the service, the header as parent and, under
     * per-project filling, the header project. isBudgetItem is true exactly when the line ends up
     * with a project. This matches the rule elsewhere that project lines use budgetItem and other
     * lines use subjectC.
     */
    protected IDetailValueObject createNewDetailValueObject() throws BfpException {
        BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) super.createNewDetailValueObject();
        // New lines get the default financing plan type. whetherContract tells the page whether
        // contract fields apply.
        FinancingPlanTypeVO type = (FinancingPlanTypeVO) InvokeCtrlService("findFinancingPlanType", new ArrayList<ServiceParam>());
        line.setType(type);
        // Here whetherContract follows the type's own flag. changeDetailProject, modifyDetail and
        // viewDetail derive it from large class 1 instead.
        addInitData("whetherContract", line.getType() == null ? false : line.getType().isWhetherContract());
        /** 是否按项目填列 */
        boolean monthFinancingProject = false;
        if (getValueObject() != null) {
            BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
            // The setting is read with the line's own project, which a new line only has if the
            // base filled it.
            monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), line.getProject_2());
            line.setParent(vo);
        }
        // Under per-project filling, the line takes the header project, and isBudgetItem then
        // depends only on whether the header has one.
        if (monthFinancingProject) {
            ProjectVO project = null;
            if (getValueObject() != null) {
                project = (ProjectVO) ((BudgetPlanMCVO) getValueObject()).getProject();
            }
            line.setProject(project);
            if (project != null) {
                addInitData("isBudgetItem", true);
            } else {
                addInitData("isBudgetItem", false);
            }
        } else if (line.getProject_2() != null) {
            addInitData("isBudgetItem", true);

        } else {
            addInitData("isBudgetItem", false);
        }
        return line;
    }

    /**
     * Re-registers the current header and answers returnValue true without any checks.
     */
    public void beforeDetail() {
        setUiEvent(true);
        BudgetPlanMCVO bfpObject = (BudgetPlanMCVO) getValueObject();
        addInitData("oprValueObject", bfpObject);
        enrollOprValueObject(bfpObject);
        addInitData("returnValue", true);
    }

    public void createDetail() throws BfpException {
        super.createDetail();
    }

    /**
     * A null collection is left as it is. For status-2 headers the marked lines stay in the
     * collection, so budgetPlanMCLineCollect then adds the new lines next to them with addAll.
     */
    private void removeAllLine(BudgetPlanMCVO vo) {
        Collection<BudgetPlanMCLineVO> coll = vo.getBudgetPlanMCLine();
        if (coll == null)
            return;
        // For a header with oprStatus 2, existing lines and their subject lines are marked 3
        // rather than removed. This lets the save treat them as deletions. Other headers drop the
        // lines from the collection directly.
        if (vo.getOprStatus() == 2) {
            for (BudgetPlanMCLineVO line : coll) {
                line.setOprStatus((short) 3);
                Collection<BudgetPlanMCSubjectLineVO> subjects = line.getBudgetPlanMCSubjectLine();
                if (subjects == null || subjects.isEmpty()) {
                    continue;
                }
                for (BudgetPlanMCSubjectLineVO dline : subjects) {
                    dline.setOprStatus((short) 3);
                }
            }
        } else {
            vo.removeAllLine("budgetPlanMCLine");
        }
    }

    /**
     * Rebuilds the lines from department plans. The old lines are cleared, and the service is
     * asked for the department plans that match this header. Each live department line becomes a
     * new plan line, and the departments that contributed are recorded. The header is then
     * re-registered and the edit form redrawn.
     */
    public void budgetPlanMCLineCollect() throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        vo.setCollDepartments(null);
        removeAllLine(vo);
        // A HashSet holds the new lines, so their iteration order is not their index order.
        // sortLine renumbers index when the grid loads.
        Collection<BudgetPlanMCLineVO> budgetPlanMCLines = new HashSet<BudgetPlanMCLineVO>();//资金计划分录
        Set<DepartmentVO> collDepartments = new HashSet<DepartmentVO>();//部门set{}
        List<ServiceParam> splist = new ArrayList<ServiceParam>();
        splist.add(new ServiceParam(vo,
                BudgetPlanMCVO.class));
        //部门预算的结果
        List<BudgetPlanMDVO> list_budgetPlanMDs = (List<BudgetPlanMDVO>) InvokeCtrlService(
                "findValueByBudgetplanMC", splist);
        Set<BudgetPlanMDLineVO> lines = new HashSet<BudgetPlanMDLineVO>();
        if (list_budgetPlanMDs == null || list_budgetPlanMDs.isEmpty()) {
        } else {
            int id = 1;
            BigDecimal sum = BigDecimal.ZERO;
            for (BudgetPlanMDVO budgetPlanMD : list_budgetPlanMDs) {
                // Department plans with oprStatus 3 are skipped entirely, so their department is
                // not listed in collDepartments either.
                if (budgetPlanMD == null
                        || budgetPlanMD.getOprStatus() == 3) {
                    continue;
                }
                // The plan department is added as it is, so a plan without one puts null into the
                // set.
                collDepartments.add(budgetPlanMD.getPlanDept());
                BigDecimal money = budgetPlanMD.getMoney();
                if (budgetPlanMD.getBudgetPlanMDLine() == null || budgetPlanMD.getBudgetPlanMDLine().isEmpty()) {
                } else {
                    for (Iterator<BudgetPlanMDLineVO> it = budgetPlanMD.getBudgetPlanMDLine().iterator(); it.hasNext(); ) {
                        BudgetPlanMDLineVO mdline = it.next();
                        // Only lines not marked 3 are copied. If a copy throws because subject
                        // lines are required and missing, the method stops. removeAllLine has
                        // already removed or marked the old lines, and no new lines are attached.
                        if (mdline != null && mdline.getOprStatus() != 3) {
                            // Each live department line becomes a new main line with a running
                            // index, starting at 1 across all department plans.
                            BudgetPlanMCLineVO line = getBudgetPlanMCLineByMDLineValue(vo, mdline);
                            line.setIndex(id);
                            budgetPlanMCLines.add(line);
                            id++;
                        }
                        sum = sum.add(mdline.getMoney());
                    }
                }
            }
        }
        // New lines are appended when a collection exists, for example when status-2 headers kept
        // their marked lines. Otherwise the set becomes the collection.
        if (vo.getBudgetPlanMCLine() != null) {
            vo.getBudgetPlanMCLine().addAll(budgetPlanMCLines);
        } else {
            vo.setBudgetPlanMCLine(budgetPlanMCLines);
        }
        // collDepartments lists every department with a live plan, even one whose plan had no live
        // lines.
        vo.setCollDepartments(collDepartments);
        enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        initEditUI();
    }

    /**
     * Copies one department line into a new plan line. Each field is taken from the department
     * line, the plan department comes from its parent, and its oid is kept in budgetPlanMDLineOid.
     * Subject lines are copied field by field into new subject lines.
     */
    public BudgetPlanMCLineVO getBudgetPlanMCLineByMDLineValue(BudgetPlanMCVO vo, BudgetPlanMDLineVO mdline) throws BfpException {
        // This calls the overload that takes a class. The type is overwritten from the department
        // line below anyway.
        BudgetPlanMCLineVO mcline = (BudgetPlanMCLineVO) createNewDetailValueObject(getDetailMClass());
        // Every collected line gets a freshly generated oid. This keeps it distinct from others in
        // the HashSet and lets it be saved as a new row.
        mcline.setOid(ObjectIdGenerator.generateId(ServiceContext.
                _singleton().getConnection(getLoginNo())));
        mcline.setParent(vo);
        mcline.setProject(mdline.getProject());
        mcline.setBudgetItem(mdline.getBudgetItem());
        mcline.setSubjectC(mdline.getSubjectC());
        mcline.setType(mdline.getType());
        mcline.setSupplier(mdline.getSupplier());
        mcline.setContract(mdline.getContract());
        mcline.setContractMoney(mdline.getContractMoney());
        mcline.setSettlementMoney(mdline.getSettlementMoney());
        mcline.setAppMoney(mdline.getAppMoney());
        mcline.setAppRatio(mdline.getAppRatio());
        mcline.setNonAppMoney(mdline.getNonAppMoney());
        mcline.setBudgetY(mdline.getBudgetY());// 依据月份和设置查询中的查询期间来查询
        mcline.setAppBudgetY(mdline.getAppBudgetY());// 年度资金计划中本月之前已审核使用金额
        // A null budgetY or appBudgetY on the source line counts as zero here.
        mcline.setUnAppBudgetY((mcline.getBudgetY() == null ? BigDecimal.ZERO : mcline.getBudgetY())
                .subtract(mcline.getAppBudgetY() == null ? BigDecimal.ZERO : mcline.getAppBudgetY()));
        mcline.setMoney(mdline.getMoney());
        mcline.setReviewMoney(mdline.getReviewMoney());
        // planDepart is null when the department line has no parent.
        mcline.setPlanDepart(mdline.getParent() == null ? null : mdline.getParent().getPlanDept());
        mcline.setAdminReview(mdline.getAdminReview());
        mcline.setFinanceReview(mdline.getFinanceReview());
        mcline.setRemark(mdline.getRemark());
        mcline.setAppendixNum(mdline.getAppendixNum());
        mcline.setAppendixName(mdline.getAppendixName());
        mcline.setBudgetPlanMDLineOid(mdline.getOid());
        mcline.setPayerUnit(mdline.getPayerUnit());
        mcline.setMoneyName(mdline.getMoneyName());
        // The subject lines of the department line decide whether the copy gets subject lines or,
        // when the setting requires them, whether it fails.
        Collection<BudgetPlanSubjectLineVO> coll = mdline.getBudgetPlanSubjectLine();
        // A department line without subject lines is allowed unless the subject-required setting
        // is on. In that case collection stops with an error naming the supplier.
        if (coll == null || coll.isEmpty()) {
            boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
            if (monthFinancingRequiredSubject) {
                // The supplier name is printed to standard output before the exception is thrown.
                System.out.println(mdline.getSupplierName() + "=======================资金计划科目行为空！！");
                throw new BfpException(mdline.getSupplierName() + "-资金计划科目行为空,请核实！");
            }
        } else {
            // index restarts at 1 for each copied line, so subject lines are numbered within their
            // own parent line.
            int index = 1;
            Set sets = new LinkedHashSet();
            for (BudgetPlanSubjectLineVO line : coll) {
                // A temporary BudgetPlanMCSubjectLineVO is created only to supply the class code
                // for the new subject line.
                BudgetPlanMCSubjectLineVO dLine = (BudgetPlanMCSubjectLineVO) createNewDetailValueObject(getMClass(new BudgetPlanMCSubjectLineVO().getMClassCode()));
                dLine.setIndex(index++);
                dLine.setOid(ObjectIdGenerator.generateId(ServiceContext.
                        _singleton().getConnection(getLoginNo())));
                // Copied subject lines are marked 1 and numbered from 1 within their parent line.
                dLine.setOprStatus((short) 1);
                dLine.setCompanySubject(line.getCompanySubject());
                dLine.setProjectSubject(line.getProjectSubject());
                dLine.setYearMoneyPlan(line.getYearMoneyPlan());
                dLine.setYearUnAmount(line.getYearUnAmount());
                dLine.setCompany(line.getCompany());
                dLine.setAmount(line.getAmount());
                dLine.setCostProject(line.getCostProject());
                dLine.setTaxs(line.getTaxs());
                sets.add(dLine);
            }
            if (mcline.getBudgetPlanMCSubjectLine() != null) {
                mcline.getBudgetPlanMCSubjectLine().addAll(sets);
            } else {
                mcline.setBudgetPlanMCSubjectLine(sets);
            }
        }
        return mcline;
    }

    /**
     * Overwrites an existing line from a department line. It copies the same fields as
     * getBudgetPlanMCLineByMDLineValue except subject lines, oid, parent and moneyName, and sets
     * status 2.
     */
    public void updateBudgetPlanMCLineByMDLineValue(BudgetPlanMCLineVO mcline, BudgetPlanMDLineVO mdline) throws BfpException {
        mcline.setProject(mdline.getProject());
        mcline.setBudgetItem(mdline.getBudgetItem());
        mcline.setSubjectC(mdline.getSubjectC());
        mcline.setType(mdline.getType());
        mcline.setSupplier(mdline.getSupplier());
        mcline.setContract(mdline.getContract());
        mcline.setContractMoney(mdline.getContractMoney());
        mcline.setSettlementMoney(mdline.getSettlementMoney());
        mcline.setAppMoney(mdline.getAppMoney());
        mcline.setAppRatio(mdline.getAppRatio());
        mcline.setNonAppMoney(mdline.getNonAppMoney());
        mcline.setBudgetY(mdline.getBudgetY());// 依据月份和设置查询中的查询期间来查询
        mcline.setAppBudgetY(mdline.getAppBudgetY());// 年度资金计划中本月之前已审核使用金额
        // The copied budgetY and appBudgetY are subtracted directly, with no zero default, so both
        // must be non-null on the department line.
        mcline.setUnAppBudgetY(mcline.getBudgetY().subtract(mcline.getAppBudgetY()));
        mcline.setMoney(mdline.getMoney());
        mcline.setReviewMoney(mdline.getReviewMoney());
        mcline.setPlanDepart(mdline.getParent() == null ? null : mdline.getParent().getPlanDept());
        mcline.setAdminReview(mdline.getAdminReview());
        mcline.setFinanceReview(mdline.getFinanceReview());
        mcline.setRemark(mdline.getRemark());
        mcline.setAppendixNum(mdline.getAppendixNum());
        mcline.setAppendixName(mdline.getAppendixName());
        mcline.setBudgetPlanMDLineOid(mdline.getOid());
        mcline.setPayerUnit(mdline.getPayerUnit());
        // An updated line is marked 2, unlike newly collected lines.
        mcline.setOprStatus((short) 2);
    }


    /**
     * Clears every subject, contract and amount field of the line after its project changes and
     * restores the default type. It then redraws the detail form with new flags, UI, actions,
     * constants and property map.
     */
    public void changeDetailProject() throws BfpException {
        BudgetPlanMCLineVO detailValueObject = (BudgetPlanMCLineVO) getDetailValueObject();
        detailValueObject.setBudgetItem(null);
        detailValueObject.setSubjectC(null);
        detailValueObject.setBudgetItemName("");
        detailValueObject.setBudgetItemCode("");
        detailValueObject.setSupplier(null);
        detailValueObject.setContract(null);
        detailValueObject.setContractName("");
        detailValueObject.setContractMoney(BigDecimal.ZERO);
        detailValueObject.setAppMoney(BigDecimal.ZERO);
        detailValueObject.setAppRatio(BigDecimal.ZERO);
        detailValueObject.setNonAppMoney(BigDecimal.ZERO);
        detailValueObject.setBudgetY(BigDecimal.ZERO);// 依据月份和设置查询中的查询期间来查询
        detailValueObject.setAppBudgetY(BigDecimal.ZERO);// 年度资金计划中本月之前已审核使用金额
        detailValueObject.setUnAppBudgetY(BigDecimal.ZERO);
        detailValueObject.setMoney(BigDecimal.ZERO);
        detailValueObject.setReviewMoney(BigDecimal.ZERO);
        detailValueObject.setAdminReview("");
        detailValueObject.setFinanceReview("");
        detailValueObject.setRemark("");
        // The attachment count goes back to 0 along with the attachment names.
        detailValueObject.setAppendixNum(0);
        detailValueObject.setAppendixName("");
        FinancingPlanTypeVO type = (FinancingPlanTypeVO) InvokeCtrlService("findFinancingPlanType", new ArrayList<ServiceParam>());
        detailValueObject.setType(type);
        // whetherContract is added from the type's flag and then added again just below from the
        // large-class rule.
        addInitData("whetherContract", detailValueObject.getType() == null ? false : detailValueObject.getType().isWhetherContract());

        if (detailValueObject.getType() != null) {
            // Large class 1 is the only type that enables the contract fields.
            short large = detailValueObject.getType().getLargeClass();
            if (large == 1) {
                addInitData("whetherContract", true);
            } else {
                addInitData("whetherContract", false);
            }
        } else {
            addInitData("whetherContract", false);
        }
        // isBudgetItem follows the line's own project, which this reset leaves in place.
        if (detailValueObject.getProject_2() != null) {
            addInitData("isBudgetItem", true);
        } else {
            addInitData("isBudgetItem", false);
        }
        enrollOprDetailValueObject(detailValueObject);
        addInitData("oprDetailValueObject",
                detailValueObject);
        // The edit UI and its action list are rebuilt for the line class, the constants and
        // property map are set for oprDetailValueObject, and then initialData runs.
        MUI mui = getCurrentEditMUI(getDetailMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        setConstantData(getDetailMClass());
        setPropertyMap(getDetailMClass(), "oprDetailValueObject");
        initialData();
    }

    /**
     * Prepares the picker for the component named in the request: budget item or company subject,
     * supplier, contract, or any other through the base. Subject pickers fix and lock the project
     * or company. HQL conditions narrow them to leaf subjects whose ledger has status 3, and to
     * the contract's own subjects when a contract is chosen.
     */
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        // The component parameter must be present, since equals is called on it directly.
        String component = getParameter("component");
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        // budgetItem and subjectC share one branch. A later test on component chooses which picker
        // settings are stored.
        if (component.equals("budgetItem") || "subjectC".equals(component)) {
            BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();
            // Every subject picker needs a type on the line first, and without one the call fails
            // with a message.
            if (line.getType() == null) {
                throw new BfpException("请先选择类别…");
            }
            ProjectVO project = null;
            /** 是否按项目填列 */
            boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
            // With per-project filling, the header project takes priority. The line's own project
            // is used only when the header has none.
            if (monthFinancingProject) {
                project = (ProjectVO) vo.getProject();
            }
            if (line != null) {
                if (project == null) {
                    project = line.getProject_2();
                }
                boolean whetherContract = false;
                if (line.getType() != null) {
                    short large = line.getType().getLargeClass();
                    if (large == 1) {
                        whetherContract = true;
                    } else {
                        whetherContract = false;
                    }
                }
                // The unit-price costing setting is read with the chosen project, which can be the
                // line's own project when the header has none.
                boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), project);
                // Under unit-price costing, a contract-type line must have its contract chosen
                // before a subject can be picked.
                if (whetherContract && enableSubject && line.getContract() == null) {
                    throw new BfpException("请先选择合同…");
                }

                // The budget-item picker gets the project, locked. The company-subject picker gets
                // the header company, locked.
                if (component.equals("budgetItem")) {
                    Map viewSchemeParam = new HashMap();
                    viewSchemeParam.put("project", project);
                    getBfpActivityContext().put("promptParam", viewSchemeParam);
                    Map readOnly = new HashMap();
                    readOnly.put("project", true);
                    getBfpActivityContext().put("viewSchemeStatus", readOnly);
                } else {
                    Map viewSchemeParam = new HashMap();
                    viewSchemeParam.put("company", vo.getCompany());
                    getBfpActivityContext().put("promptParam", viewSchemeParam);
                    Map readOnly = new HashMap();
                    readOnly.put("company", true);
                    getBfpActivityContext().put("viewSchemeStatus", readOnly);
                }
                // oids collects quoted subject oids from the contract's subject lines. It takes
                // project subjects when a project is known and company subjects otherwise.
                String oids = "";
                if (line.getContract() != null && line.getContract().getSubjectLine() != null) {
                    Collection<SubjectLineVO> coll = line.getContract().getSubjectLine();
                    for (Iterator it = coll.iterator(); it.hasNext(); ) {
                        SubjectLineVO subjectLine = (SubjectLineVO) it.next();
                        if (subjectLine != null) {
                            if (project != null) {
                                if (subjectLine.getProjectSubject() != null) {
                                    oids += "'" + subjectLine.getProjectSubject().getOid() + "',";
                                }
                            } else {
                                if (subjectLine.getCompanySubject() != null) {
                                    oids += "'" + subjectLine.getCompanySubject().getOid() + "',";
                                }
                            }
                        }
                    }
                }

                String where_ = "";
                // Project case: leaf lines of the given project's ledgers whose parent has status
                // 3.
                if (project != null) {
                    where_ = " and ProjectAccountLineVO.parent.status=3 and ProjectAccountLineVO.project='"
                            + project.getOid() + "'" + " and ProjectAccountLineVO.leaf=1";
                    // Drops the trailing comma. For example, "'a','b'," becomes "'a','b'". The
                    // list then limits the picker to the contract's own subjects.
                    if (oids != null && !"".equals(oids)) {
                        oids = oids.substring(0, oids.length() - 1);
                        where_ += " and ProjectAccountLineVO.oid in (" + oids + ")";
                    }
                } else {
                    // Company case: enabled leaf lines of ledgers whose parent has status 3.
                    where_ = " and CmpAndProAccountLineVO.parent.status=3"
                            + " and CmpAndProAccountLineVO.leaf=1"
                            + " and CmpAndProAccountLineVO.isEnable=1";
                    if (oids != null && !"".equals(oids)) {
                        oids = oids.substring(0, oids.length() - 1);
                        where_ += " and CmpAndProAccountLineVO.oid in (" + oids + ")";
                    }
                    oids = "";
                }
                getBfpActivityContext().put("promptParamCustomWhere", where_);
            }
        } else if (component.equals("supplier")) {
            // The supplier picker needs both a type and a header company, and is then limited to
            // that company.
            BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();
            if (line.getType() == null) {
                throw new BfpException("请先选择类别…");
            } else if (vo.getCompany() == null) {
                throw new BfpException("请先选择公司");
            } else {
                Map viewSchemeParam = new HashMap();
                viewSchemeParam.put("company", vo.getCompany());
                getBfpActivityContext().put("promptParam", viewSchemeParam);
                Map readOnly = new HashMap();
                readOnly.put("company", true);
                getBfpActivityContext().put("viewSchemeStatus", readOnly);
                // The supplier branch calls the base after setting its own parameters. The subject
                // and contract branches do not.
                super.setQeruySchemeParam();
            }
        } else if (component.equals("contract")) {
            BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();

            if (line.getType() == null) {
                throw new BfpException("请先选择类别…");
            } else {
                // The same readOnly map is stored twice. After the second put it marks both
                // project and company as read-only.
                Map readOnly = new HashMap();
                readOnly.put("project", true);
                getBfpActivityContext().put("viewSchemeStatus", readOnly);
                readOnly.put("company", true);
                getBfpActivityContext().put("viewSchemeStatus", readOnly);
                if (line != null) {
                    String where_ = "";
                    // With a header company, contracts are limited to it through an oid condition.
                    if (vo.getCompany() != null) {
                        Map viewSchemeParam = new HashMap();
                        viewSchemeParam.put("company", vo.getCompany());
                        getBfpActivityContext().put("promptParam", viewSchemeParam);
                        where_ += " and ContractVO.company.oid = '" + vo.getCompany().getOid() + "'";
                    }
                    // When the line has a project, contracts are limited to that project, and
                    // promptParam is replaced by one that also holds the company. Without a line
                    // project, only contracts with no project are offered.
                    if (line.getProject_2() != null) {
                        Map viewSchemeParam = new HashMap();
                        if (vo.getCompany() != null) {
                            viewSchemeParam.put("company", vo.getCompany());
                        }
                        viewSchemeParam.put("project", line.getProject_2());
                        getBfpActivityContext().put("promptParam", viewSchemeParam);
                        where_ += " and ContractVO.project.oid='" + line.getProject_2().getOid() + "'";
                    } else {
                        where_ += " and ContractVO.project is null";
                    }
                    getBfpActivityContext().put("promptParamCustomWhere", where_);
                }
            }
        } else {
            super.setQeruySchemeParam();
        }
        // returnValue "true" is only reached when no exception was thrown above.
        addInitData("returnValue", "true");
    }

    /**
     * Answers true only when the line's type has large class 1, the same rule that sets
     * whetherContract in modifyDetail and viewDetail.
     */
    public void changeType() throws BfpException {
        setUiEvent(true);
        BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();
        if (line.getType() != null) {
            short large = line.getType().getLargeClass();
            if (large == 1) {
                addInitData("returnValue", true);
            } else {
                addInitData("returnValue", false);
            }
        } else {
            addInitData("returnValue", false);
        }
    }

    /**
     * Fills the line from the chosen contract and answers one delimited string. Besides the reply,
     * it sets the line's contract name, its supplier (party B) and its payer unit (party A). It
     * also stores the payer unit in the activity context, where saveDetail reads it for lines that
     * have none.
     */
    public void changeContract() throws BfpException {
        setUiEvent(true);
        String result = "";
        BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();
        if (line == null || line.getContract() == null) {
            // With no contract, the reply is empty and has none of the separators of the full
            // reply.
            addInitData("returnValue", result);
            return;
        }
        //科目
        String collContract_subject = "";
        String Contract_subject = "";
        boolean flag_siPandC = false;
        ContractVO contract = line.getContract();

        String budgetitemoid = "";
        // Project lines compare the contract's project subjects. Other lines compare its company
        // subjects.
        if (line.getProject_2() != null) {
            if (line.getBudgetItem() != null) {
                budgetitemoid = line.getBudgetItem().getOid();
            }
            // The reply parts are separated by "@!!@". The first part holds "true"/"false"
            // (project or company subject), then the single contract subject's
            // name@~~@code@~~@oid, or two empty fields. After that come: required flag, match
            // flag, contract title, supplier name@^@oid, total amount, applied amount, contract
            // oid, settlement money, and payer name@^@oid.
            collContract_subject += "true" + "@~~@";
            flag_siPandC = true;
        } else {
            if (line.getSubjectC() != null) {
                budgetitemoid = line.getSubjectC().getOid();
            }
            collContract_subject += "false" + "@~~@";
            flag_siPandC = false;
        }
        boolean flag = false;
        // With no subject chosen, flag stays false, whatever subjects the contract has.
        if (budgetitemoid == null || "".equals(budgetitemoid)) {
        } else if (line.getContract() == null || line.getContract().getSubjectLine() == null
                || line.getContract().getSubjectLine().isEmpty()
                ) {
            // A contract without subject lines counts as matching any chosen subject. No chosen
            // subject leaves the flag false.
            flag = true;
        } else {
            Collection<SubjectLineVO> subjectLines = line.getContract().getSubjectLine();
            // One matching subject line is enough to set the flag.
            for (SubjectLineVO subjectLine : subjectLines) {
                if (subjectLine == null) {
                    continue;
                }
                if (flag_siPandC) {
                    if (subjectLine.getProjectSubject() != null && budgetitemoid.equals(subjectLine.getProjectSubject().getOid())) {
                        flag = true;
                        break;
                    }
                } else {
                    if (subjectLine.getCompanySubject() != null && budgetitemoid.equals(subjectLine.getCompanySubject().getOid())) {
                        flag = true;
                        break;
                    }
                }
            }
            // Only when the contract has exactly one subject line is that subject returned, so the
            // page can fill it in.
            if (subjectLines.size() == 1) {
                for (SubjectLineVO subjectLine : subjectLines) {
                    if (subjectLine == null) {
                        continue;
                    }
                    if (flag_siPandC) {
                        if (subjectLine.getProjectSubject() != null) {
                            String name = subjectLine.getProjectSubject().getName();
                            String code = subjectLine.getProjectSubject().getCode();
                            String oid = subjectLine.getProjectSubject().getOid();
                            Contract_subject = name + "@~~@" + code + "@~~@" + oid;
                        }
                    } else {
                        if (subjectLine.getCompanySubject() != null) {
                            String name = subjectLine.getCompanySubject().getName();
                            String code = subjectLine.getCompanySubject().getCode();
                            String oid = subjectLine.getCompanySubject().getOid();
                            Contract_subject = name + "@~~@" + code + "@~~@" + oid;
                        }
                    }
                }
            }
        }
        // Without a single subject to propose, two empty fields keep this part at four fields,
        // like "true@~~@@~~@@~~@".
        if (Contract_subject == null || "".equals(Contract_subject)) {
            collContract_subject += "@~~@" + "@~~@";
        } else {
            collContract_subject += Contract_subject;
        }
        result += collContract_subject + "@!!@";

        // The subject-required setting is read with the line parent's company and the line's
        // project, so the line's parent must be set.
        boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, line.getParent().getCompany(), line.getProject_2());
        if (monthFinancingRequiredSubject) {
            if (flag) {
                result += "true" + "@!!@" + flag + "@!!@";
            } else {
                result += "true" + "@!!@" + flag + "@!!@";
            }
        } else {
            result += "false" + "@!!@" + flag + "@!!@";
        }

        // The contract name is set on the line and then read back into the reply.
        line.setContractName(contract.getTitle());
        result += line.getContractName() + "@!!@";// 合同
        // Party B of the contract becomes the supplier, and further down party A becomes the payer
        // unit.
        line.setSupplier(contract.getPartB());// 合同乙方设为供应商
        // A contract without party B leaves the supplier field empty but keeps its separator.
        if (line.getSupplier() != null) {
            result += line.getSupplier().getName() + "@^@" + line.getSupplier().getOid() + "@!!@";// 供应商
        } else {
            result += "@!!@";// 供应商
        }
        BigDecimal sum = new BigDecimal(0);
        // The same one-element list, holding the contract, is passed to all three service calls
        // below.
        List<ServiceParam> paramList = new ParamList();
        ServiceParam param = new ServiceParam();
        param.setParam(contract);
        param.setParamType(ContractVO.class);
        paramList.add(param);
        List<List<Object>> list = (List<List<Object>>) InvokeCtrlService(
                "getContractAlterationInfoList", paramList);
        if (list != null && !list.isEmpty()) {
            for (List<Object> o : list) {
                sum = sum.add((BigDecimal) o.get(1) == null ? BigDecimal.ZERO : (BigDecimal) o.get(1));
            }
        }
        // The total contract amount is the original effective amount plus every alteration amount
        // (column 1). Nulls count as 0. Example: 1000 + 200 + (-50) = 1150.
        sum = sum.add(contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount());
        // The total follows the supplier part with no separator of its own, because the supplier
        // part already ends with "@!!@".
        result += sum;

        BigDecimal appMoney = BigDecimal.ZERO;
        List<List<Object>> rs = (List<List<Object>>) InvokeCtrlService(
                "getSubmitContractPaymentInfoList", paramList);
        // With no submitted payments, the applied amount is 0.
        if (rs == null || rs.isEmpty()) {
        } else {
            for (int i = 0; i < rs.size(); i++) {
                // Applied money is the sum of column 8 of the submitted payment rows.
                appMoney = appMoney.add((BigDecimal) rs.get(i).get(8));
            }
        }
        result += "@!!@" + appMoney;
        result += "@!!@" + contract.getOid();

        BigDecimal settlementMoney = BigDecimal.ZERO;
        ContractSettlementVVO contractSettlementVVO = ((ContractSettlementVVO) InvokeCtrlService("getSettlementByContract",
                paramList));
        // A contract with no settlement reports 0. A settlement whose money is null puts the text
        // "null" into the reply.
        if (contractSettlementVVO != null) {
            settlementMoney = contractSettlementVVO.getSettlementMoney();
        }
        result += "@!!@" + settlementMoney;

        // Party A of the contract becomes the line's payer unit. It is also stored in the activity
        // context for later detail saves.
        line.setPayerUnit(contract.getPartA());// 合同甲方设为付款单位
        getBfpActivityContext().put(
                "payerUnit",
                line.getPayerUnit());
        if (line.getPayerUnit() != null) {
            result += "@!!@" + line.getPayerUnit().getName() + "@^@" + line.getPayerUnit().getOid();
        } else {
            result += "@!!@";
        }

        // The reply has eleven "@!!@"-separated parts in a fixed order, so the page splits it by
        // position.
        addInitData("returnValue", result);
    }

    public void chnageBudgetItem() throws BfpException {
        setUiEvent(true);
        String result = "";
        BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();
        String budgetItemName = "";
        BigDecimal budgetY = BigDecimal.ZERO;
        BigDecimal appBudgetY = BigDecimal.ZERO;// 年度资金计划中本月之前已审核使用金额
        // A contract with exactly one subject line forces that project subject onto the line
        // before the year amounts are looked up.
        if (line.getContract() != null && line.getContract().getSubjectLine() != null && line.getContract().getSubjectLine().size() == 1) {
            // The contract's only subject line is read from a list copy of its collection.
            List subjects = new ArrayList(line.getContract().getSubjectLine());
            SubjectLineVO subject = (SubjectLineVO) subjects.get(0);
            // If that subject line has no project subject, the budget item becomes null and the
            // reply is "@@0@@0".
            line.setBudgetItem(subject.getProjectSubject());
        }
        // Only a line with a budget item gets a name and, under the year constraint, looked-up
        // amounts.
        if (line != null && line.getBudgetItem() != null) {
            ProjectAccountLineVO budgetItem = line.getBudgetItem();
            budgetItemName = budgetItem.getName();
            /** 年度资金计划约束 */
            boolean yearConstraintMonthFinancing = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, line.getParent().getCompany(), line.getProject_2());
            // Plan and used amounts are looked up only under the year constraint. Otherwise both
            // are returned as 0. The reply is "name@@plan@@used".
            if (yearConstraintMonthFinancing) {
                BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
                int year = vo.getYear();
                short month = vo.getMonth();
                CompanyVO company = vo.getCompany();
                ProjectVO project = line.getProject_2();
                budgetY = findYearFinancing(company, project, year, budgetItem, "");
                appBudgetY = findYearMoney(company, project, year, month, budgetItem.getOid(), "");
            }
        }
        // The amounts go into the reply as BigDecimal.toString, so values such as 1E+3 can appear
        // in exponent form.
        result += budgetItemName + "@@" + budgetY + "@@" + appBudgetY;
        addInitData("returnValue", result);
    }

    /**
     * Asks the service for the year plan line of company, project, year and subject oid, with
     * depart as a fifth argument. It returns that line's money, or 0 when there is no line or no
     * money.
     */
    public BigDecimal findYearFinancing(CompanyVO company, ProjectVO project, int year, ProjectAccountLineVO budgetItem, String depart) throws BfpException {
        BigDecimal budgetY = BigDecimal.ZERO;
        List<ServiceParam> splist = new ArrayList<ServiceParam>();
        splist.add(new ServiceParam(company,
                CompanyVO.class));
        splist.add(new ServiceParam(project,
                ProjectVO.class));
        splist.add(new ServiceParam(year,
                int.class));
        splist.add(new ServiceParam(budgetItem.getOid(), String.class));
        splist.add(new ServiceParam(depart, String.class));
        ContractYearFinancingLineVO contractYearFinancingLine =
                (ContractYearFinancingLineVO) InvokeCtrlService("findYearFinancingByCPBY", splist);
        // No matching plan line leaves the result at 0.
        if (contractYearFinancingLine != null) {
            budgetY = contractYearFinancingLine.getMoney() == null ? BigDecimal.ZERO : contractYearFinancingLine.getMoney();
        }
        return budgetY;
    }

    /**
     * Computes the used amount of the year for one subject. Rows of months outside the plan's
     * current period add usingMoneyV and usingmoneyI. Rows inside the period add reviewMoney.
     * monthFinancingTerm sets the period, and the result is the sum of both totals.
     */
    public BigDecimal findYearMoney(CompanyVO company, ProjectVO project, int year, short month, String subjectOid, String depart) throws BfpException {
        BigDecimal appBudgetY = BigDecimal.ZERO;
        short monthFinancingTerm = (Short) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingTerm, company, project);
        BigDecimal usingMoney_sum = BigDecimal.ZERO;// 年度资金计划中已经审核更新的已使用金额
        BigDecimal reviewMoney_sum = BigDecimal.ZERO;// 年度资金计划中未审核的的已使用金额
        List<ServiceParam> splist = new ArrayList<ServiceParam>();
        splist.add(new ServiceParam(company,
                CompanyVO.class));
        splist.add(new ServiceParam(project,
                ProjectVO.class));
        splist.add(new ServiceParam(year,
                int.class));
        // The month passed to the service is always 12, so it returns rows for every month of the
        // year. The split into current and earlier periods happens in the loop below, not in the
        // query.
        splist.add(new ServiceParam((short) 12,
                short.class));
        splist.add(new ServiceParam(subjectOid, String.class));
        // The service returns maps with the keys month, usingMoneyV, usingmoneyI and reviewMoney.
        List list = (List) InvokeCtrlService("findUsingMoneyByCPYMB", splist);
        if (list == null || "".equals(list)) {
        } else {
            // A term value other than 1 to 4 matches no branch, so every row is ignored and the
            // result is 0.
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                Map item = (Map) it.next();
                BigDecimal usingmoney = (BigDecimal) (item.get("usingMoneyV") == null ? BigDecimal.ZERO : item.get("usingMoneyV"));
                // The map keys are read exactly as spelled, including the lower-case usingmoneyI.
                BigDecimal usingmoneyI = (BigDecimal) (item.get("usingmoneyI") == null ? BigDecimal.ZERO : item.get("usingmoneyI"));
                BigDecimal reviewMoney = (BigDecimal) (item.get("reviewMoney") == null ? BigDecimal.ZERO : item.get("reviewMoney"));
                // The month arrives as an untyped map value. It is turned into text and parsed, so
                // both a number and a numeric string work.
                int monthn = Integer.valueOf(item.get("month") + "");
                // 资金计划期间: 1 月度, 2 季度, 3 半年, 4 年度
                if (monthFinancingTerm == 1) {
                    // In the monthly term only the plan month itself is the current period. Every
                    // other month of the year, earlier or later, counts as used.
                    if (month == monthn) {
                        reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
                    } else {
                        usingMoney_sum = usingMoney_sum.add(usingmoney).add(usingmoneyI);
                    }
                } else if (monthFinancingTerm == 2) {
                    // Quarter number of a month: a multiple of 3 divides evenly, any other month
                    // rounds up. So month 5 gives 5/3+1 = 2, month 6 gives 6/3 = 2 and month 7
                    // gives 7/3+1 = 3. Two months count as the same period when their quarters
                    // match.
                    int q = month % 3 == 0 ? month / 3 : month / 3 + 1;
                    int q2 = monthn % 3 == 0 ? monthn / 3 : monthn / 3 + 1;
                    if (q == q2) {
                        reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
                    } else {
                        usingMoney_sum = usingMoney_sum.add(usingmoney);
                        usingMoney_sum = usingMoney_sum.add(usingmoneyI);
                    }
                } else if (monthFinancingTerm == 3) {
                    // Half-year term. Rows of the plan month's half add their reviewMoney, and
                    // rows of the other half add their used amounts.
                    if (month <= 6) {
                        // Example with plan month 8: a month-3 row adds its used amounts, and a
                        // month-10 row adds its reviewMoney.
                        if (monthn <= 6) {
                            reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
                        } else {
                            usingMoney_sum = usingMoney_sum.add(usingmoney);
                            usingMoney_sum = usingMoney_sum.add(usingmoneyI);
                        }
                    } else {
                        if (monthn <= 6) {
                            usingMoney_sum = usingMoney_sum.add(usingmoney);
                            usingMoney_sum = usingMoney_sum.add(usingmoneyI);
                        } else {
                            reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
                        }
                    }
                } else if (monthFinancingTerm == 4) {
                    // Yearly term: the whole year is the current period, so only reviewMoney is
                    // added.
                    reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
                }
            }
        }
        // Example with the monthly term and plan month 3. A month-1 row with usingMoneyV 100 and
        // usingmoneyI 20 adds 120 to the used sum. A month-3 row with reviewMoney 50 adds 50 to
        // the review sum. The method returns 170.
        appBudgetY = usingMoney_sum.add(reviewMoney_sum);
        return appBudgetY;
    }

    /**
     * Does for a company subject what chnageBudgetItem does for a project budget item. The reply
     * format is the same, and it uses the subject overload of findYearFinancing, which sends no
     * depart argument.
     */
    public void chnageSubjectC() throws BfpException {
        setUiEvent(true);
        String result = "";
        BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();
        String budgetItemName = "";
        BigDecimal budgetY = BigDecimal.ZERO;
        BigDecimal appBudgetY = BigDecimal.ZERO;// 年度资金计划中本月之前已审核使用金额

        if (line != null && line.getSubjectC() != null) {
            CmpAndProAccountLineVO subjectC = line.getSubjectC();
            budgetItemName = subjectC.getName();
            /** 年度资金计划约束 */
            boolean yearConstraintMonthFinancing = (Boolean) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, line.getParent().getCompany(), line.getProject_2());
            if (yearConstraintMonthFinancing) {
                BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
                int year = vo.getYear();
                short month = vo.getMonth();
                CompanyVO company = vo.getCompany();
                ProjectVO project = line.getProject_2();
                budgetY = findYearFinancing(company, project, year, subjectC, "");
                appBudgetY = findYearMoney(company, project, year, month, subjectC.getOid(), "");
            }
        }
        result += budgetItemName + "@@" + budgetY + "@@" + appBudgetY;
        addInitData("returnValue", result);
    }

    /**
     * Unlike the budget-item overload, this one sends four arguments to the same service, without
     * depart.
     */
    public BigDecimal findYearFinancing(CompanyVO company, ProjectVO project, int year, CmpAndProAccountLineVO subjectC, String depart) throws BfpException {
        BigDecimal budgetY = BigDecimal.ZERO;
        List<ServiceParam> splist = new ArrayList<ServiceParam>();
        splist.add(new ServiceParam(company,
                CompanyVO.class));
        splist.add(new ServiceParam(project,
                ProjectVO.class));
        splist.add(new ServiceParam(year,
                int.class));
        splist.add(new ServiceParam(subjectC.getOid(), String.class));
        ContractYearFinancingLineVO contractYearFinancingLine =
                (ContractYearFinancingLineVO) InvokeCtrlService("findYearFinancingByCPBY", splist);
        if (contractYearFinancingLine != null) {
            budgetY = contractYearFinancingLine.getMoney();
        }
        return budgetY;
    }

    /**
     * For a contract-type line with a contract and a subject, adds up the money of the other live
     * lines with the same project, subject and contract. Each of those lines then gets this line's
     * nonAppMoney minus that total. Example: nonAppMoney 1000 and other lines of 300 and 200 give
     * a total of 500, and both lines get 500.
     */
    public void countMoney() throws BfpException {
        setUiEvent(true);
        BigDecimal result = BigDecimal.ZERO;
        String result_oids = "";
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();
        boolean whetherContract = false;
        if (line.getType() != null) {
            short large = line.getType().getLargeClass();
            if (large == 1) {
                whetherContract = true;
            } else {
                whetherContract = false;
            }
        }
        // The totals are only computed for contract-type lines (large class 1) that have a
        // contract and a subject that suits the project choice.
        if (vo != null && vo.getBudgetPlanMCLine() != null
                && !vo.getBudgetPlanMCLine().isEmpty()
                && line != null && whetherContract && line.getContract() != null
                && ((line.getProject_2() != null && line.getBudgetItem() != null)
                || (line.getProject_2() == null && line.getSubjectC() != null))
        ) {
            String projectOid = "";
            String budgetitemoid = "";
            if (line.getProject_2() != null) {
                if (line.getBudgetItem() != null) {
                    budgetitemoid = line.getBudgetItem().getOid();
                }

                projectOid = line.getProject_2().getOid();
            } else if (line.getSubjectC() != null) {
                budgetitemoid = line.getSubjectC().getOid();
            }

            // A line without a contract compares as "", but the guard above already requires a
            // contract.
            String contractOid = line.getContract() == null ? "" : line.getContract().getOid();
            Collection<BudgetPlanMCLineVO> coll = vo.getBudgetPlanMCLine();
            for (BudgetPlanMCLineVO line_v : coll) {
                // The line being edited is left out, so the total covers only the other live lines
                // with the same project, subject and contract. Their oids are returned joined by
                // "@!!@".
                if (line_v == null || line_v.getOprStatus() == 3 || line_v.getOid().equals(line.getOid())) {
                    continue;
                }
                String projectOid_v = "";
                String budgetitemoid_v = "";
                if (line_v.getProject_2() != null) {
                    if (line_v.getBudgetItem() != null) {
                        budgetitemoid_v = line_v.getBudgetItem().getOid();
                    }
                    projectOid_v = line_v.getProject_2().getOid();
                } else if (line_v.getSubjectC() != null) {
                    budgetitemoid_v = line_v.getSubjectC().getOid();
                }
                String contractOid_v = line_v.getContract() == null ? "" : line_v.getContract().getOid();
                if (projectOid_v.equals(projectOid)
                        && budgetitemoid_v.equals(budgetitemoid)
                        && contractOid_v.equals(contractOid)) {
                    BigDecimal money = line_v.getMoney() == null ? BigDecimal.ZERO : line_v.getMoney();
                    result = result.add(money);
                    result_oids += line_v.getOid() + "@!!@";
                }
            }
            // A second pass is needed because the total is only known after the first pass has
            // seen every matching line.
            for (BudgetPlanMCLineVO line_v : coll) {
                if (line_v == null || line_v.getOprStatus() == 3 || line_v.getOid().equals(line.getOid())) {
                    continue;
                }
                String projectOid_v = "";
                String budgetitemoid_v = "";
                if (line_v.getProject_2() != null) {
                    if (line_v.getBudgetItem() != null) {
                        budgetitemoid_v = line_v.getBudgetItem().getOid();
                    }
                    projectOid_v = line_v.getProject_2().getOid();
                } else if (line_v.getSubjectC() != null) {
                    budgetitemoid_v = line_v.getSubjectC().getOid();
                }
                String contractOid_v = line_v.getContract() == null ? "" : line_v.getContract().getOid();
                if (projectOid_v.equals(projectOid)
                        && budgetitemoid_v.equals(budgetitemoid)
                        && contractOid_v.equals(contractOid)) {
                    BigDecimal nonAppMoney_v = line.getNonAppMoney() == null ? BigDecimal.ZERO : line.getNonAppMoney();
                    // Each matching other line gets this line's nonAppMoney minus the total of the
                    // matching lines.
                    line_v.setNonAppMoney(nonAppMoney_v.subtract(result));
                }
            }
        }
        // The header is registered again after the change, even when the guard above skipped all
        // the work.
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        // The reply is the total and the oid list joined by "!!@~~@!!". The oid list ends with
        // "@!!@" whenever it is not empty.
        addInitData("returnValue", result + "!!@~~@!!" + result_oids);
    }


    /**
     * Checks and adjusts one line before the base stores it. It enforces the subject when
     * required, fills the payer unit, copies money into reviewMoney and counts attachments. At
     * precision 2 it converts to the display unit, and it rejects a used amount above the plan.
     */
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) detailValueObject;
        boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
        if (monthFinancingRequiredSubject) {
            // A line passes when it has a budget item, a company subject, or a non-empty item
            // code.
            if (line.getBudgetItem() == null && line.getSubjectC() == null && StringUtils.isEmpty(line.getBudgetItemCode())) {
                throw new BfpException("科目不能为空，请核实！");
            }
        }
        if (line.getPayerUnit() == null) {
            // When the line has no payer unit, the one stored in the activity context by
            // changeContract is used. This is the last contract's party A chosen in this activity.
            ProjectPartnerVO payerUnit = (ProjectPartnerVO) getBfpActivityContext().get("payerUnit");
            line.setPayerUnit(payerUnit);
        }
        // reviewMoney is copied from money before scaling, so both then go through the same
        // conversion.
        line.setReviewMoney(line.getMoney());
        // The count is only recomputed when names are present. A trailing comma adds no empty
        // name, because split drops trailing empty strings, so "a,b," also gives 2.
        String appendixName = line.getAppendixName();
        if (appendixName == null || "".equals(appendixName)) {
        } else {
            // The attachment count is the number of comma-separated names. For example,
            // "a.pdf,b.doc" gives 2. An empty or null name list leaves the count unchanged.
            int appendixNum = appendixName.split(",").length;
            line.setAppendixNum(appendixNum);
        }
        // The precision here is read with the header project, while the tree view reads it for
        // each line's own project.
        short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.budgetPrecision, vo.getCompany(), vo.getProject());
        // saveDetail divides the entered amounts by 10000 at scale 4. This keeps the edited line
        // in the same display unit as the rest of the form until the header save multiplies
        // everything back.
        if (budgetPrecision == 2) {
            line.setSettlementMoney(line.getSettlementMoney() == null ? BigDecimal.ZERO : line.getSettlementMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            line.setContractMoney(line.getContractMoney() == null ? BigDecimal.ZERO : line.getContractMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            line.setAppMoney(line.getAppMoney() == null ? BigDecimal.ZERO : line.getAppMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            line.setNonAppMoney(line.getNonAppMoney() == null ? BigDecimal.ZERO : line.getNonAppMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            line.setBudgetY(line.getBudgetY() == null ? BigDecimal.ZERO : line.getBudgetY().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            line.setAppBudgetY(line.getAppBudgetY() == null ? BigDecimal.ZERO : line.getAppBudgetY().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            line.setUnAppBudgetY(line.getBudgetY().subtract(line.getAppBudgetY()));
            line.setMoney(line.getMoney() == null ? BigDecimal.ZERO : line.getMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
            line.setReviewMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney().divide(new BigDecimal("10000"), 4, BigDecimal.ROUND_HALF_UP));
        }
        // Null amounts count as 0 in the check. At precision 2 they were already turned into 0
        // above.
        BigDecimal appBudgetY = line.getAppBudgetY() == null ? BigDecimal.ZERO : line.getAppBudgetY();
        BigDecimal budgetY = line.getBudgetY() == null ? BigDecimal.ZERO : line.getBudgetY();
        // Rejects the line when the year's used amount is greater than the year's plan amount.
        // Both are compared after scaling, so they are in the same unit. Equal values pass.
        if (appBudgetY.compareTo(budgetY) > 0) {
            throw new BfpException("年度已使用金额 超出 年度资金计划金额，请核实！");
        }
        // The base saves the line only after every check above has passed.
        super.saveDetail(detailValueObject);
    }

    /**
     * Opens a line for editing in full amounts. At precision 2 the stored display values are
     * multiplied by 10000 and rounded to 2 places. isBudgetItem and whetherContract are then set
     * as in createNewDetailValueObject and changeType.
     */
    public void modifyDetail() throws BfpException {
        super.modifyDetail();
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) getDetailValueObject();
        short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.budgetPrecision, vo.getCompany(), vo.getProject());
        if (budgetPrecision == 2) {
            // Going from the scaled display unit back to full amounts, the result is rounded to 2
            // decimals. For example, 12.3457 becomes 123457.00, not 123457.0000.
            line.setSettlementMoney(line.getSettlementMoney() == null ? BigDecimal.ZERO : line.getSettlementMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setContractMoney(line.getContractMoney() == null ? BigDecimal.ZERO : line.getContractMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setAppMoney(line.getAppMoney() == null ? BigDecimal.ZERO : line.getAppMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setNonAppMoney(line.getNonAppMoney() == null ? BigDecimal.ZERO : line.getNonAppMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setBudgetY(line.getBudgetY() == null ? BigDecimal.ZERO : line.getBudgetY().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setAppBudgetY(line.getAppBudgetY() == null ? BigDecimal.ZERO : line.getAppBudgetY().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            // unAppBudgetY is derived from the converted plan and used amounts and rounded the
            // same way.
            line.setUnAppBudgetY(line.getBudgetY().subtract(line.getAppBudgetY()).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setMoney(line.getMoney() == null ? BigDecimal.ZERO : line.getMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setReviewMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        /** 是否按项目填列 */
        boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.monthFinancingProject, line.getParent().getCompany(), line.getProject_2());
        // Under per-project filling, the line's project is replaced with the header project, even
        // when the header has none.
        if (monthFinancingProject) {
            ProjectVO project = null;
            if (getValueObject() != null) {
                project = (ProjectVO) ((BudgetPlanMCVO) getValueObject()).getProject();
            }
            line.setProject(project);
            if (project != null) {
                addInitData("isBudgetItem", true);
            } else {
                addInitData("isBudgetItem", false);
            }
        } else if (line.getProject_2() != null) {
            addInitData("isBudgetItem", true);
        } else {
            addInitData("isBudgetItem", false);
        }
        // whetherContract is true only for a type of large class 1, and false when the line has no
        // type.
        if (line.getType() != null) {
            short large = line.getType().getLargeClass();
            if (large == 1) {
                addInitData("whetherContract", true);
            } else {
                addInitData("whetherContract", false);
            }
        } else {
            addInitData("whetherContract", false);
        }
    }

    public void removeDetail() throws BfpException {
        super.removeDetail();
    }

    /**
     * Converts the current detail line to full amounts just as modifyDetail does, then registers
     * it for display. Unlike modifyDetail, it does not call a base method first.
     */
    public void viewDetail() throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        BudgetPlanMCLineVO detailValueObject = (BudgetPlanMCLineVO) getCurrentDetailValueObject();
        BudgetPlanMCLineVO line = detailValueObject;
        short budgetPrecision = (Short) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingEnum.budgetPrecision, vo.getCompany(), vo.getProject());
        // Amounts are converted at precision 2 only. Other precisions show the stored values
        // unchanged.
        if (budgetPrecision == 2) {
            line.setSettlementMoney(line.getSettlementMoney() == null ? BigDecimal.ZERO : line.getSettlementMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setContractMoney(line.getContractMoney() == null ? BigDecimal.ZERO : line.getContractMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setAppMoney(line.getAppMoney() == null ? BigDecimal.ZERO : line.getAppMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setNonAppMoney(line.getNonAppMoney() == null ? BigDecimal.ZERO : line.getNonAppMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setBudgetY(line.getBudgetY() == null ? BigDecimal.ZERO : line.getBudgetY().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setAppBudgetY(line.getAppBudgetY() == null ? BigDecimal.ZERO : line.getAppBudgetY().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setUnAppBudgetY(line.getBudgetY().subtract(line.getAppBudgetY()).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setMoney(line.getMoney() == null ? BigDecimal.ZERO : line.getMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
            line.setReviewMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney().multiply(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        if (line.getType() != null) {
            short large = line.getType().getLargeClass();
            if (large == 1) {
                addInitData("whetherContract", true);
            } else {
                addInitData("whetherContract", false);
            }
        } else {
            addInitData("whetherContract", false);
        }
        // The converted line is registered as the working detail object and passed to the page.
        enrollOprDetailValueObject(detailValueObject);
        addInitData("oprDetailValueObject",
                detailValueObject);
    }

    /**
     * Sets the Detail year-constraint flag to false when the given project is in manyProject for
     * the header company and project. A null project or a missing set changes nothing.
     */
    public void ConstraintProject(IProjectVO project) throws BfpException {
        BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();
        Set set = (Set) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(),
                vo.getProject());
        if (project == null || set == null) {
            return;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ProjectVO map = (ProjectVO) it.next();
            if (project.getOid().equals(map.getOid())) {
                addInitData("DetailyearConstraintMonthFinancing", false);
            }
        }
    }

    /**
     * Sets column widths of the two detail tables from the settings. The line table first decides
     * whether the header has a project, then shows or hides the review, year-plan, project,
     * department and subject columns. The subject-line table hides taxs for some types.
     */
    protected org.evlaren.metadata.ui.core.MUIItem getTableMUIItem(String property)
            throws BfpException {
        org.evlaren.metadata.ui.core.MUIItem tableItem = super.getTableMUIItem(property);
        // Only the line table and its subject-line table are changed. Other tables come back as
        // the base built them.
        if (tableItem != null && "budgetPlanMCLine".equals(property)) {
            if (getValueObject() != null) {
                BudgetPlanMCVO vo = (BudgetPlanMCVO) getValueObject();//最外层
                boolean hasProject = false;
                // For a saved voucher, hasProject comes from the detail object kept in session
                // when its oid matches the request. Otherwise a count of the stored project is
                // used.
                if (vo.getOprStatus() == 0) {//如果保存过了
                    IBfpValueObject bfpValueObject = null;
                    if (bfpValueObject == null) {
                        // The detailData in the session is used only when it belongs to the oid in
                        // the request, or when the request has no oid.
                        bfpValueObject = (IBfpValueObject) getSession().get("detailData");
                        if (!StringUtils.isEmpty(getParameter("oid"))
                                && bfpValueObject != null
                                && !getParameter("oid").equals(bfpValueObject.getOid())) {
                            bfpValueObject = null;
                        }
                        if (bfpValueObject == null) {
                            String oid = getParameter("oid");
                            if (!StringUtils.isEmpty(oid)) {
                                // The HQL binds the oid as a positional parameter and returns one
                                // count row.
                                String hql = " select count(vo.project.oid) from BudgetPlanMCVO vo where vo.oid=?";
                                List listParam = new ArrayList();
                                listParam.add(new ServiceParam(hql, String.class));
                                listParam.add(new ServiceParam(new Object[]{oid}, Object[].class));
                                List rs = (List) InvokeCtrlService("findByHQL", listParam);
                                // count(vo.project.oid) counts non-null project references, so any
                                // value above 0 means the stored voucher has a project.
                                long count = (Long) rs.get(0);
                                hasProject = count > 0 ? true : false;
                            }
                        }
                    }
                    if (bfpValueObject != null) {
                        hasProject = BeanUtils.getValue(bfpValueObject, "project") == null
                                ? false : true;
                    }
                } else {
                    // For an unsaved header, the project is read directly from the current object.
                    hasProject = getValueObject() == null ? false : BeanUtils.getValue(
                            getValueObject(), "project") == null ? false : true;
                }
                try {
                    // The item is cloned before its widths change, so the column layout stays
                    // per-request. The widths set below only affect this copy. If cloning fails,
                    // the item returned by super is changed instead.
                    tableItem = (MUIItem) tableItem.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // The cast requires the line table item to be an MSubClassItem.
                List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();

                /** 年度资金计划约束 */
                boolean yearConstraintMonthFinancing = (Boolean) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(ContractSettingEnum.yearConstraintMonthFinancing, vo.getCompany(), vo.getProject());
                // The manyProject set is read once for the header, before the column loop.
                Set set = (Set) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.manyProject, vo.getCompany(),
                        vo.getProject());
                // Same manyProject exemption as in execAction. It is applied here so that the
                // budgetY, appBudgetY and unAppBudgetY columns are hidden for exempt projects.
                if (vo.getProject() != null && set != null) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ProjectVO map = (ProjectVO) it.next();
                        if (vo.getProject().getOid().equals(map.getOid())) {
                            yearConstraintMonthFinancing = false;
                        }
                    }
                }
                /** 是否按项目填列 */
                boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
                /** 是否按部门填列 */
                boolean monthFinancingDepartment = (Boolean) ContractSettingsUtil.getInstance()
                        .getContractSettingValue(ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject());
                // The rules run in order for each column, so later rules decide shared columns. A
                // budgetY hidden by the year rule stays hidden. monBalance gets 100 on saved
                // headers, but unsaved headers leave its width as it was.
                for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                    MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
                            .get(i);
                    // A width of 0 hides a column. Saved vouchers (oprStatus 0) show the review
                    // columns. Unsaved ones hide them.
                    if (vo.getOprStatus() == 0) {//如果保存过了
                        if ("usingMoneyV".equals(item.getMProperty().getCode())) {
                            item.setWidth(100);
                        }
                        if ("reviewMoney".equals(item.getMProperty().getCode())) {
                            item.setWidth(100);
                        }
                        if ("monBalance".equals(item.getMProperty().getCode())) {
                            item.setWidth(100);
                        }
                        if ("adminReview".equals(item.getMProperty().getCode())) {
                            item.setWidth(200);
                        }
                        if ("financeReview".equals(item.getMProperty().getCode())) {
                            item.setWidth(200);
                        }
                    } else {
                        if ("usingMoneyV".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                        if ("reviewMoney".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                        if ("adminReview".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                        if ("financeReview".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }
                    // Without the year constraint, including exempt projects, the three year-plan
                    // columns are hidden.
                    if (!yearConstraintMonthFinancing) {
                        if ("budgetY".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                        if ("appBudgetY".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                        if ("unAppBudgetY".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }
                    // With per-project filling, the line project column is hidden. Otherwise it is
                    // shown at 120.
                    if (monthFinancingProject) {
                        if ("project".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    } else {
                        if ("project".equals(item.getMProperty().getCode())) {
                            item.setWidth(120);
                        }
                    }
                    // Without per-department filling, the plan department and precision columns
                    // are hidden.
                    if (!monthFinancingDepartment) {
                        if ("planDepart".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                        if ("budgetPrecision".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }
                    // The subject-required setting is read again for each column, with the same
                    // arguments each time.
                    boolean monthFinancingSubject = (Boolean) ContractSettingsUtil.getInstance()
                            .getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
                    // Without required subjects, the subject code, subject name, budgetY and
                    // unAppBudgetY columns are hidden. appBudgetY is not among them.
                    if (!monthFinancingSubject) {
                        if ("budgetItemName".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        } else if ("budgetItemCode".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        } else if ("budgetY".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        } else if ("unAppBudgetY".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }
                }
            }
        } else if (tableItem != null && "budgetPlanMCLine.budgetPlanMCSubjectLine".equals(property)) {
            // The subject-line table is only changed when a detail line is open and its type has
            // large class 2, 3 or 4.
            if (getDetailValueObject() != null) {
                BudgetPlanMCLineVO vo = (BudgetPlanMCLineVO) getDetailValueObject();
                // Large classes 2, 3 and 4 hide the taxs column of the subject lines.
                if (vo.getType() != null && (vo.getType().getLargeClass() == 3
                        || vo.getType().getLargeClass() == 4
                        || vo.getType().getLargeClass() == 2)) {
                    try {
                        tableItem = (MUIItem) tableItem.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // The same MSubClassItem cast applies to the subject-line table.
                    List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
                    for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                        MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
                                .get(i);
                        if ("taxs".equals(item.getMProperty().getCode())) {
                            item.setWidth(0);
                        }
                    }
                }
            }
        }
        return tableItem;
    }

    /**
     * Maps the line class name BudgetPlanMCLine to fields left out of Excel export, here only
     * expecteEndDate.
     */
    public Map<String, String[]> getExcelExceptMap() {
        String[] except = {"expecteEndDate"};
        Map map = new HashMap();
        map.put("BudgetPlanMCLine", except);
        return map;
    }

    /**
     * Lists the line fields for Excel export under the same key. parent.year and parent.month come
     * from the header, and the rest belong to the line.
     */
    public Map<String, String[]> getExcelIncludeMap() {
        String[] include = {"parent.year", "parent.month", "project"
                , "type", "budgetItemCode", "budgetItemName", "payerUnit"
                , "supplier", "contract","budgetPrecision"
                , "budgetY", "appBudgetY", "unAppBudgetY", "contractMoney"
                , "appMoney", "nonAppMoney", "money", "reviewMoney", "usingMoneyV"
                , "planDepart", "remark", "adminReview", "financeReview", "appendixNum"
        };
        Map map = new HashMap();
        map.put("BudgetPlanMCLine", include);
        return map;
    }

    /**
     * Adds year and month columns taken from the line's parent header, then runs the base export.
     * tableTitles is changed in place, so it must allow inserts at positions 1 and 2.
     */
    public void exportToExcel(String mClassCode, String mClassName,
                              String sheetName, List<TableTitle> tableTitles, Collection datas) throws BfpException {
        TableTitle title = new TableTitle();
        title.setDisplay("年度");
        title.setPropertyPth("parent.year");
        // Year goes in at column 1, then month at column 2, so they follow the first column in
        // that order.
        tableTitles.add(1, title);
        title = new TableTitle();
        title.setDisplay("月份");
        title.setPropertyPth("parent.month");
        tableTitles.add(2, title);
        super.exportToExcel(mClassCode, mClassName, sheetName, tableTitles, datas);
    }

}
