/*
 * Drives an annual budget book voucher screen. It fills new books with the current year and month,
 * returns year-to-date figures when the date, department or subject changes, inserts subtotal rows
 * into the main grid, and computes budget, executed amount, difference and rate for the detail
 * view. The detail view also hosts five side grids of receipt, payment, contract payment
 * application and staff reimbursement lines. getJqGridModel registers their column titles, and
 * getJqGridData pages their rows through getOtherDataList, whose queries read the filters that
 * showInformation left on the value object, including the "partA" extra info. Data access goes
 * through InvokeCtrlService, called by service name with typed ServiceParam lists.
 */
package org.evlaren.calculationmanagement.budgetedit.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetBookVO;
import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.Page;

public class AnnualBudgetBookMain extends GeneralVoucherMain implements
        IAnnualBudgetBookMain {

    @Override
    public void execAction(MAction action) throws BfpException {
        // Adds no behaviour of its own; the result name for the action is chosen separately in
        // getExecActionResult.
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction action) {
        // For showInformation, the result name depends on the "view" flag that showInformation
        // stores in the activity context. True routes to "view". The cast and unboxing rely on
        // showInformation having stored the flag first.
        if ("showInformation".equals(action.getCode())) {
            Boolean b = (Boolean) this.getBfpActivityContext().get("view");
            return b.booleanValue() ? "view" : "showInformation";
        } else {
            return super.getExecActionResult(action);
        }
    }

    /**
     * Runs only the inherited showInformation, so none of the node summing and rate work of the
     * override below happens here.
     */
    public void showview() throws BfpException {
        super.showInformation();
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        AnnualBudgetBookVO vo = (AnnualBudgetBookVO) (super
                .createNewValueObject());


        // Defaults the period of a new book to today. Calendar months are zero-based, so March
        // yields MONTH 2 and the book stores 3.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        vo.setYear(c.get(Calendar.YEAR));
        vo.setMonth(c.get(Calendar.MONTH) + 1);
        return vo;
    }

    /**
     * 改变日期或部门科目调用此方法返回相关数据
     *
     * @throws BfpException
     */
    public void changeDateAndDepartSubject() throws BfpException {
        // Marks this as a UI event; the answer goes back to the client as init data under
        // "returnValue", either the string "false" or a JSON object with two amounts.
        this.setUiEvent(true);
        AnnualBudgetBookVO vo = (AnnualBudgetBookVO) this.getValueObject();
        String year = this.getParameter("year");
        String month = this.getParameter("month");
        String department = this.getParameter("department");
        String subject = this.getParameter("subject");
        //判断是否需要执行查询年度预算书的年初预算和年初执行金额
        //如果是1月或部门或科目为空时，则直接返回false
        if (Integer.valueOf(month).intValue() == 1 || StringUtils.isEmpty(department) || StringUtils.isEmpty(subject)) {
            this.addInitData("returnValue", "false");
            return;
        }
        JSONObject result = new JSONObject();
        int yearValue = Integer.valueOf(year).intValue();
        int monthValue = Integer.valueOf(month).intValue();
        // Finds approved (status 3) books with the same company, department, subject and year, up
        // to and including the chosen month, and also the same project when the book has one.
        // Sorting by month descending puts the latest month first. For example, choosing June with
        // approved books for March and May returns May's yearly budget and yearly executed
        // amounts. Single quotes in department and subject are doubled so they stay inside the
        // quoted literals.
        List list = this.findByHQL(" from AnnualBudgetBookVO where status=3 and company='" + vo.getCompany().getOid() + "' and department='" + department.replace("'", "''") + "' and subject='" + subject.replace("'", "''") + "' and year=" + yearValue + " and month<=" + monthValue + (vo.getProject() == null ? "" : (" and fproject='" + vo.getProject().getOid() + "'")) + " order by month desc ");
        if (list != null && !list.isEmpty()) {
            AnnualBudgetBookVO pre = (AnnualBudgetBookVO) list.get(0);
            result.put("yearBudgetAmount", pre.getYearBudgetAmount());
            result.put("yearExecuteAmount", pre.getYearExecuteAmount());
        } else {
            result.put("yearBudgetAmount", BigDecimal.ZERO);
            result.put("yearExecuteAmount", BigDecimal.ZERO);
        }
        this.addInitData("returnValue", result);
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException {
        return super.save(bfpValueObject);
    }

    /**
     * Adds a subtotal row ("合计") after each run of consecutive rows that share year, month,
     * company and department, so rows must arrive grouped by those keys. Each subtotal copies the
     * last row of its group, gets a fresh oid, and carries the sums of four amounts. Its execution
     * rate is yearExecuteAmount*100/yearBudgetAmount, rounded half-up to two decimals, or zero
     * when the budget is zero. For example, 250 executed against a 1000 budget gives 25.00.
     */
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params,
                                           Collection dataList, Page page) throws BfpException {
        JSONObject json = super.getJqGridJsonData(params, dataList, page);
        JSONArray rows = json.getJSONArray("rows");
        // An empty grid is returned unchanged. A grid with exactly one row also gets no subtotal,
        // because the loop below starts at index 1 and never runs.
        if (rows == null || rows.size() == 0) {
            return json;
        }
        JSONObject row = rows.getJSONObject(0);
        String year = row.getString("year");
        String month = row.getString("month");
        String company = row.getString("company");
        String department = row.getString("department");
        BigDecimal yearBudgetAmount = new BigDecimal(row.getString("yearBudgetAmount"));
        BigDecimal budgetExecuteAmount = new BigDecimal(row.getString("budgetExecuteAmount"));
        BigDecimal yearExecuteAmount = new BigDecimal(row.getString("yearExecuteAmount"));
        BigDecimal yearBudgetSurplus = new BigDecimal(row.getString("yearBudgetSurplus"));
        // Keyed by the index where each subtotal belongs. TreeMap keeps the keys ascending, which
        // the insertion loop at the end depends on.
        Map map = new TreeMap();
        JSONObject insertJson = JSONObject.fromObject(row);
        // The first row seeds the running group. Each later row either joins it or closes it.
        for (int i = 1; i < rows.size(); i++) {
            row = rows.getJSONObject(i);
            if (year.equals(row.getString("year")) && month.equals(row.getString("month")) && company.equals(row.getString("company")) && department.equals(row.getString("department"))) {
                yearBudgetAmount = yearBudgetAmount.add(new BigDecimal(row.getString("yearBudgetAmount")));
                budgetExecuteAmount = budgetExecuteAmount.add(new BigDecimal(row.getString("budgetExecuteAmount")));
                yearExecuteAmount = yearExecuteAmount.add(new BigDecimal(row.getString("yearExecuteAmount")));
                yearBudgetSurplus = yearBudgetSurplus.add(new BigDecimal(row.getString("yearBudgetSurplus")));
                insertJson = JSONObject.fromObject(row);
            } else {
                // Row i starts a new group, so the closed group's subtotal is stored under key i
                // and later lands just before row i. The totals then restart from row i.
                insertJson.put("oid", StringUtils.gennerateCode());
                insertJson.put("subject", "合计");
                insertJson.put("yearBudgetAmount", yearBudgetAmount);
                insertJson.put("budgetExecuteAmount", budgetExecuteAmount);
                insertJson.put("yearExecuteAmount", yearExecuteAmount);
                insertJson.put("yearBudgetSurplus", yearBudgetSurplus);
                insertJson.put("yearExecuteRate", yearBudgetAmount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : yearExecuteAmount.multiply(new BigDecimal(100)).divide(yearBudgetAmount, 2, BigDecimal.ROUND_HALF_UP));
                map.put(i, insertJson);
                year = row.getString("year");
                month = row.getString("month");
                company = row.getString("company");
                department = row.getString("department");
                yearBudgetAmount = new BigDecimal(row.getString("yearBudgetAmount"));
                budgetExecuteAmount = new BigDecimal(row.getString("budgetExecuteAmount"));
                yearExecuteAmount = new BigDecimal(row.getString("yearExecuteAmount"));
                yearBudgetSurplus = new BigDecimal(row.getString("yearBudgetSurplus"));
                insertJson = JSONObject.fromObject(row);
            }
            // The last row closes the final group under key rows.size(), which appends the
            // subtotal after every original row. If that last row had just started a new group,
            // the row alone gets its own subtotal.
            if (i == rows.size() - 1) {
                insertJson.put("oid", StringUtils.gennerateCode());
                insertJson.put("subject", "合计");
                insertJson.put("yearBudgetAmount", yearBudgetAmount);
                insertJson.put("budgetExecuteAmount", budgetExecuteAmount);
                insertJson.put("yearExecuteAmount", yearExecuteAmount);
                insertJson.put("yearBudgetSurplus", yearBudgetSurplus);
                insertJson.put("yearExecuteRate", yearBudgetAmount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : yearExecuteAmount.multiply(new BigDecimal(100)).divide(yearBudgetAmount, 2, BigDecimal.ROUND_HALF_UP));
                map.put(rows.size(), insertJson);
            }
        }
        if (!map.isEmpty()) {
            Set keys = map.keySet();
            int no = 0;
            // Insert positions shift by one for each subtotal already added. With five rows
            // grouped as 0-1 and 2-4, the keys are 2 and 5. The first subtotal goes in at 2, and
            // the second at 5+1=6, which is the end of the now six-row array.
            for (Iterator it = keys.iterator(); it.hasNext(); ) {
                Integer index = (Integer) it.next();
                // 每插入一行合计，后续插入位置顺延一行
                rows.add(index.intValue() + no, map.get(index));
                no++;
            }
        }
        return json;
    }

    /**
     * 显示预算书信息，按甲方节点汇总预算金额并计算执行金额、差额和执行率
     */
    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
        AnnualBudgetBookVO vo = (AnnualBudgetBookVO) getValueObject();
        String nodeType = this.getParameter("nodeType");
        String nodeOid = this.getParameter("nodeOid");
        String month = this.getParameter("month");
        String oid = this.getParameter("oid");
        BigDecimal budgetAmount = null;
        BigDecimal executeAmount = null;
        // "view" defaults to false. It is set to true, with an early return, only when nodeType,
        // nodeOid and month are all empty, and getExecActionResult then picks the "view" result.
        this.getBfpActivityContext().put("view", false);
        if (StringUtils.isEmpty(nodeType) && StringUtils.isEmpty(nodeOid) && StringUtils.isEmpty(month)) {
            this.getBfpActivityContext().put("view", true);
            return;
        } else {
            String where = "";
            // In effect this block runs only when nodeType is "partA" and no oid is given.
            // Otherwise the rates below are computed from the amounts already on the loaded book.
            if ((month == null || "".equals(month) || "undefined".equals(month) || nodeType != null)
                    && "partA".equals(nodeType) && StringUtils.isEmpty(oid)) {
                // Company, project and department each filter either by oid or by a null column,
                // so only books with exactly the same set of dimensions are summed together.
                if (vo.getCompany() != null) {
                    where += " and fcompanyOid='" + vo.getCompany().getOid() + "'";
                } else {
                    where += " and fcompanyOid is null ";
                }
                if (vo.getProject() != null) {
                    where += " and fproject='" + vo.getProject().getOid() + "'";
                } else {
                    where += " and fproject is null ";
                }
                if (vo.getDepartment() != null) {
                    where += " and fdepartment='" + vo.getDepartment().getOid() + "'";
                } else {
                    where += " and fdepartment is null ";
                }
                // Stores the party oid as extra info. getOtherDataList later sees it and switches
                // its line queries from company and project filters to party filters.
                if (nodeType != null && "partA".equals(nodeType)) {
                    where += " and fpartA='" + (nodeOid == null ? null : nodeOid.replace("'", "''")) + "'";
                    vo.setAddInfo("partA", nodeOid);
                }
                // When a month is given, the filter uses the book's own month, not the parameter's
                // value. Otherwise the month is set to 0, which getOtherDataList treats as the
                // whole year.
                if (month != null && !"".equals(month) && !"undefined".equals(month)) {
                    where += " and fmonth='" + vo.getMonth() + "' ";
                } else {
                    vo.setMonth(0);
                }
                // Sums the budget, executed, used and in-use amounts over matching rows for the
                // book's year and subject. The book must have a subject here.
                String sql = " select sum(fBudgetAmount) BudgetAmount , sum(fbudgetExecuteAmount),sum(fusedBudgetAmount),sum(fusingBudgetAmount)   from tAnnualBudgetBook  where 1=1 and fyear='" + vo.getYear() + "' and fsubject='" + vo.getSubject().getOid() + "'" + where;

                // Each result row is a list of four sums in query order. A null sum, as when
                // nothing matches, becomes zero. The single aggregate row sets all four amounts
                // once.
                List list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
                if (list != null) {
                    for (Iterator it = list.iterator(); it.hasNext(); ) {
                        List list1 = (List) it.next();
                        if (list1 != null) {
                            Object budgetAmount1 = list1.get(0);
                            Object budgetExecuteAmount = list1.get(1);
                            Object usedBudgetAmount = list1.get(2);
                            Object usingBudgetAmount = list1.get(3);
                            vo.setBudgetAmount(budgetAmount1 == null ? BigDecimal.ZERO : new BigDecimal(budgetAmount1.toString()));
                            vo.setBudgetExecuteAmount(budgetExecuteAmount == null ? BigDecimal.ZERO : new BigDecimal(budgetExecuteAmount.toString()));
                            vo.setUsedBudgetAmount(usedBudgetAmount == null ? BigDecimal.ZERO : new BigDecimal(usedBudgetAmount.toString()));
                            vo.setUsingBudgetAmount(usingBudgetAmount == null ? BigDecimal.ZERO : new BigDecimal(usingBudgetAmount.toString()));
                        }
                    }

                }
                // Publishes the recalculated book so the page shows the summed amounts.
                this.enrollOprValueObject(vo);
                this.addInitData("oprValueObject", vo);
            }
        }
        // Missing amounts count as zero in the difference and rate below.
        budgetAmount = vo.getBudgetAmount() == null ? BigDecimal.ZERO : vo.getBudgetAmount();
        executeAmount = vo.getBudgetExecuteAmount() == null ? BigDecimal.ZERO : vo.getBudgetExecuteAmount();
        BudgetItemsVO subject = vo.getSubject();
        String type = this.getParameter("type");


        BigDecimal diff = null;
        BigDecimal rate = null;
        this.addInitData("financeCollectMake", false);
        this.addInitData("financePayMake", false);
        this.addInitData("apply", false);
        // Subjects with balancePayments 1 only enable the receipt list and get no difference or
        // rate. Other subjects compare the budget with the executed amount when the type is
        // "payment", and with the used plus in-use amounts for any other type.
        if (subject.getBalancePayments() == 1) {
            this.addInitData("financeCollectMake", true);
            this.addInitData("subTitle", "财务收款");
        } else {
            if ("payment".equals(type)) {
                this.addInitData("financePayMake", true);
                this.addInitData("subTitle", "财务付款");
            } else {
                // For the application view, "executed" means committed money. For example, 300
                // used plus 200 still in use gives 500.
                executeAmount = vo.getUsedBudgetAmount().add(vo.getUsingBudgetAmount());
                this.addInitData("apply", true);
                this.addInitData("subTitle", "合同付款申请,非合同付款申请,财务直接付款");
            }

            diff = budgetAmount.subtract(executeAmount);
            // The difference is budget minus executed, and the rate is a percentage with two
            // decimals, half-up. For example, a budget of 2000 with 500 executed gives a
            // difference of 1500 and a rate of 25.00. A zero budget gives a rate of zero instead
            // of dividing by zero.
            rate = (budgetAmount.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO : (executeAmount.multiply(new BigDecimal(100)).divide(budgetAmount, 2, BigDecimal.ROUND_HALF_UP));
            vo.setAddInfo("excu", executeAmount);
            vo.setAddInfo("diff", diff);
            vo.setAddInfo("rate", rate);
        }


    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        String property = this.getParameter("property") == null ? "" : this.getParameter("name");
        // When params carries a non-empty name, the property is taken from the params' own
        // "property" field instead of from the request.
        property = StringUtils.isEmpty(params.getString("name")) ? property : params.getString("property");
        List titles = null;
        // For the five side grids, the column titles are built and stored in the activity context
        // under the key given by params' titleKey. Any other property goes straight to the
        // inherited model.
        if ("financeCollectMakeList".equals(property)) {
            titles = this.getTableTitle(property);
            this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        } else if ("financePayMakeList".equals(property)) {
            titles = this.getTableTitle(property);
            this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        } else if ("contractPaymentPlanList".equals(property)) {
            titles = this.getTableTitle(property);
            this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        } else if ("staffApplyList".equals(property)) {
            titles = this.getTableTitle(property);
            this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        } else if ("financePayMakeList2".equals(property)) {
            titles = this.getTableTitle(property);
            this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        }
        return super.getJqGridModel(params);
    }

    /**
     * Builds jqGrid column titles from three parallel arrays of codes, display names and pixel
     * widths, which must have equal lengths. The subject column reads the project subject when the
     * book has a project, and the company subject otherwise. An unknown property yields only the
     * two hidden key columns.
     */
    public List getTableTitle(String property) throws BfpException {
        AnnualBudgetBookVO vo = (AnnualBudgetBookVO) this.getValueObject();
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        String[] codes = null;
        String[] names = null;
        int[] widths = null;
        if ("financeCollectMakeList".equals(property)) {
            codes = new String[]{"parent.voucherID", "parent.billingDate", "moneyName", vo.getProject() == null ? "subjectC" : "subjectP", "parent.currentAccountName", "hourseId", "nowPayment", "parent.gestor", "parent.handleDate", "parent.remark"};
            names = new String[]{"收款单号", "收款日期", "款项名称", "科目", "付款人(往来户)", "房号", "金额", "经办人", "经办日期", "备注"};
            widths = new int[]{150, 100, 100, 200, 200, 100, 100, 100, 100, 300};
        } else if ("financePayMakeList".equals(property)) {
            codes = new String[]{"parent.voucherID", "parent.voucherDate", "moneyName", vo.getProject() == null ? "subjectC" : "subjectP", "parent.currentAccountName", "nowPayment", "contractID", "parent.gestor", "parent.handleDate", "parent.remark"};
            names = new String[]{"付款单号", "付款日期", "款项名称", "科目", "收款人(往来户)", "金额", "合同单号", "经办人", "经办日期", "备注"};
            widths = new int[]{150, 100, 100, 200, 200, 100, 150, 100, 100, 300};
        } else if ("contractPaymentPlanList".equals(property)) {
            codes = new String[]{"parent.voucherID", "parent.applyDate", "parent.fundName", vo.getProject() == null ? "companySubject" : "projectSubject", "parent.contract.partB", "applyAmount", "parent.contract.voucherID", "parent.gestor", "parent.handlDate"};
            names = new String[]{"申请单号", "申请日期", "款项名称", "科目", "供应商", "申请金额", "合同单号", "经办人", "经办日期"};
            widths = new int[]{150, 100, 100, 200, 200, 100, 150, 100, 100};
        } else if ("staffApplyList".equals(property)) {
            codes = new String[]{"parent.voucherID", "parent.voucherDate", "moneyName", vo.getProject() == null ? "subjectC" : "subjectP", "parent.applier", "applyAmount", "explain"};
            names = new String[]{"报销单号", "报销日期", "款项名称", "科目", "员工", "报销金额", "备注"};
            widths = new int[]{150, 100, 100, 200, 200, 100, 300};
        } else if ("financePayMakeList2".equals(property)) {
            codes = new String[]{"parent.voucherID", "parent.voucherDate", "moneyName", vo.getProject() == null ? "subjectC" : "subjectP", "parent.currentAccountName", "nowPayment", "parent.gestor", "parent.handleDate", "parent.remark"};
            names = new String[]{"付款单号", "付款日期", "款项名称", "科目", "收款人(往来户)", "金额", "经办人", "经办日期", "备注"};
            widths = new int[]{150, 100, 100, 200, 200, 100, 100, 100, 300};
        }

        // Two hidden columns always come first, carrying the line oid and its parent voucher oid
        // for row actions.
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("parent.oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                tt = new TableTitle();
                tt.setName(codes[i]);
                tt.setDisplay(names[i]);
                tt.setWidth(widths[i]);
                titleList.add(tt);
            }
        }
        return titleList;
    }

    @Override
    public void getJqGridData() throws BfpException {
        String property = this.getParameter("property");
        // Grid parameters must already be stored in the activity context under "jqgridParams_"
        // plus the property, because the branch below reads pageSize and dataKey from them.
        JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
        // The five side grids are answered here by writing JSON straight to the response. Every
        // other grid is left to the inherited handler.
        if ("financeCollectMakeList".equals(property) || "financePayMakeList".equals(property) || "contractPaymentPlanList".equals(property) || "staffApplyList".equals(property) || "financePayMakeList2".equals(property)) {
            try {
                Page page = null;
                if (page == null) {
                    page = new Page();
                    if (params.get("pageSize") != null) {
                        page.setPageSize(params.getInt("pageSize"));
                    }

                }
                String currentPage = this.getParameter("currentPage");
                // Pages are 1-based, and a missing or empty currentPage means the first page.
                currentPage = StringUtils.isEmpty(currentPage) ? "1" : currentPage;
                page.setCurrentPage(Integer.valueOf(currentPage));
                page.autoCalculate();
                Collection dataList = this.getOtherDataList(property, page);
                // The raw line list is stored under params' dataKey before the JSON is built from
                // the same collection.
                this.getBfpActivityContext().put(params.getString("dataKey"), dataList);
                JSONObject tb = this.getJqGridJsonData(params, dataList, page);
                HttpServletResponse rep = this.getResponse();
                // The JSON is sent as GBK text. The replaceAll turns escaped "<\/" sequences back
                // into "</" in the output.
                rep.setContentType("text/json;charset=gbk");
                rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
            } catch (IOException e) {
                // Writer failures are printed and not rethrown, so the action itself still
                // completes.
                e.printStackTrace();
            }
        } else {
            super.getJqGridData();
        }
    }

    /**
     * Builds one HQL query over voucher lines for the given side grid. Every query keeps lines
     * whose parent status is 2 or 3 and whose budget item is the book's subject. It also filters
     * on the year of the voucher date (the apply date for contract plans), on an optional month,
     * and on the book's department or a null department. Scope is company plus project (or no
     * project) unless showInformation stored a "partA" party, which replaces it with a party
     * filter specific to each list.
     */
    private Collection getOtherDataList(String property, Page page) throws BfpException {
        AnnualBudgetBookVO vo = (AnnualBudgetBookVO) this.getValueObject();
        CompanyVO company = vo.getCompany();
        IProjectVO project = vo.getProject();
        DepartmentVO department = vo.getDepartment();
        int year = vo.getYear();
        int month = vo.getMonth();
        BudgetItemsVO subject = vo.getSubject();
        String where = "";
        String conPay = "";
        String finPay = "";
        String colPay = "";
        String staff = "";
        if (vo.getAddInfo("partA") == null) {
            where = " and vo.parent.status in (2,3) and vo.parent.company='" + company.getOid() + "' ";
            if (project != null) {
                where += " and vo.parent.project='" + project.getOid() + "' ";
            } else {
                where += " and vo.parent.project is null ";
            }

        } else {
            // The party is matched differently per list type: through the contract's party A for
            // contract plans, the applying unit for staff claims, and the line's own partA for
            // finance receipts and payments.
            String partA = vo.getAddInfo("partA").toString().replace("'", "''");
            where = "  and vo.parent.status in (2,3) ";
            conPay += " and vo.parent.contract.partA.oid='" + partA + "' ";
            staff += " and vo.parent.applyUnit.oid='" + partA + "'";
            finPay += " and vo.partA='" + partA + "'";
            colPay += " and vo.partA='" + partA + "'";
        }

        String monthCom = "";
        String monthCom1 = "";
        // Month 0 means the whole year, so no month condition is added. Contract plans filter on
        // applyDate, and the other lists filter on voucherDate.
        if (month == 0) {
            monthCom = "";
            monthCom1 = "";
        } else {
            monthCom = " and MONTH(vo.parent.voucherDate)=" + month;
            monthCom1 = " and MONTH(vo.parent.applyDate)=" + month;
        }
        where += " and vo.budgetItems='" + subject.getOid() + "'";
        List dataList = new ArrayList();
        String hql = "";
        if ("financeCollectMakeList".equals(property)) {
            where += " and YEAR(vo.parent.voucherDate) =" + year + monthCom + colPay;
            if (department == null) {
                where += " and vo.moneyDepartment is null ";
            } else {
                where += " and vo.moneyDepartment ='" + department.getOid() + "' ";
            }
            hql = " from FinanceCollectMakeLineVO vo where 1=1  " + where;
        } else if ("financePayMakeList".equals(property)) {
            where += " and YEAR(vo.parent.voucherDate) =" + year + monthCom + finPay;
            if (department == null) {
                where += " and vo.moneyDepartment is null ";
            } else {
                where += " and vo.moneyDepartment ='" + department.getOid() + "' ";
            }

            // Lines whose linked come-and-go book has the class "StaffBorrow" are excluded from
            // this payment list.
            hql = " from FinancePayMakeLineVO vo where 1=1  " + where + " and 'StaffBorrow' " + " not in (select book.mclassOid from ServiceComeGoBookVO book where book.oid=vo.bookOid) ";
        } else if ("contractPaymentPlanList".equals(property)) {
            where += " and YEAR(vo.parent.applyDate) =" + year + monthCom1 + conPay;
            if (department == null) {
                where += " and vo.parent.applyDepartment is null ";
            } else {
                where += " and vo.parent.applyDepartment ='" + department.getOid() + "' ";
            }
            hql = "" + " from ContractPaymentPlanVSubjectLineVO vo where 1=1 " + where;
        } else if ("staffApplyList".equals(property)) {
            where += " and YEAR(vo.parent.voucherDate) =" + year + monthCom + staff;
            if (department == null) {
                where += " and vo.parent.applyDepartment is null ";
            } else {
                where += " and vo.parent.applyDepartment ='" + department.getOid() + "' ";
            }
            hql = "" + " from StaffApplyLineVO vo where 1=1 " + where;
        } else if ("financePayMakeList2".equals(property)) {
            where += " and YEAR(vo.parent.voucherDate) =" + year + monthCom + finPay;
            if (department == null) {
                where += " and vo.moneyDepartment is null ";
            } else {
                where += " and vo.moneyDepartment ='" + department.getOid() + "' ";
            }
            where += " and (vo.srcBillCode  is null or vo.srcBillCode = '' )";
            hql = " from FinancePayMakeLineVO vo where 1=1  " + where;
        }

        // The service takes a zero-based page index, hence currentPage - 1. Ordering is appended
        // only to the page query, so the count query below stays a plain aggregate.
        dataList = this.findByHQLPage(hql + " order by vo.parent.voucherDate desc ", page.getCurrentPage() - 1, page.getPageSize());
        // The total row count sets the page total. The recalculated Page is stored under the
        // property name plus "Page" for the grid's pager.
        List list = this.findByHQL("select count(vo.oid) " + hql);
        if (list != null && list.size() > 0) {
            Long count = (Long) list.get(0);
            page.setTotalNumber(count.intValue());
            page.autoCalculate();
            this.getBfpActivityContext().put(property + "Page", page);
        }
        return dataList;
    }

    /**
     * Wraps the query as a single String-typed ServiceParam and calls the "findByHQL" control
     * service. The result is cast to List.
     */
    public List findByHQL(String hql) throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam();
        param.setParam(hql);
        param.setParamType(String.class);
        paramList.add(param);
        List result = (List) this.InvokeCtrlService("findByHQL", paramList);
        return result;
    }

    /**
     * Sends four typed parameters to "findByHQLPage": the query, an empty positional-argument
     * array, the zero-based page index and the page size. The last two are declared as primitive
     * int.
     */
    public List findByHQLPage(String hql, int page, int pageSize) throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        paramList.add(new ServiceParam(hql, String.class));
        paramList.add(new ServiceParam(new Object[0], Object[].class));
        paramList.add(new ServiceParam(Integer.valueOf(page), int.class));
        paramList.add(new ServiceParam(Integer.valueOf(pageSize), int.class));
        List result = (List) this.InvokeCtrlService("findByHQLPage", paramList);
        return result;
    }

    /**
     * Looks up one value object by its metadata class code and oid, both passed as String
     * parameters to the "findByPrimaryKey" control service.
     */
    @Override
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
        BfpValueObject result = (BfpValueObject) this.InvokeCtrlService(
                "findByPrimaryKey", paramList);
        return result;
    }
}
