/*
 * Lists unhandled refunds for a company, filtered by project, refund type and keyword, in pages of
 * 50 fetched from the queryUnhandleRefund control service. The company condition drives the rest.
 * changeCompany switches the current company to one from the cached initial data.
 * setQeruySchemeParam limits the project prompt to the chosen company before the base handling
 * runs. getTableTitle builds the columns from three parallel arrays, and getActionList takes the
 * export-to-Excel action out of the action list.
 */
package org.evlaren.crm.service.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 *
 * 页面名称:<font color="red"><b>未处理退款</b></font>
 *
 */
public class UnhandleRefundMain extends ReportJqMain {

    /**
     * Switches company only when the posted oid matches a CompanyVO in the initialData company
     * list. An empty oid, a missing map or list, or no match leaves the company unchanged and sets
     * no returnValue.
     */
    @Override
    public void changeCompany() throws BfpException {
        setUiEvent(true);
        String companyoid = getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map) getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List) initialdata.get("company");
                CompanyVO company = null;
                if (list != null) {
                    for (Object item : list) {
                        if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
                            company = (CompanyVO) item;
                            break;
                        }
                    }
                }
                if (company != null) {
                    setCompany(company);
                    addInitData("returnValue", true);
                }
            }
        }
    }

    @Override
    public List getActionList() {
        // Removes the exportToExcel action through the iterator, which avoids a
        // ConcurrentModificationException; a null list is returned unchanged.
        List actions = super.getActionList();
        if (actions != null) {
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                MActivityAction mActivityAction = (MActivityAction) it.next();
                MAction mc = mActivityAction.getMAction();
                if ("exportToExcel".equals(mc.getCode())) it.remove();
            }
            return actions;
        } else {
            return actions;
        }
    }

    /**
     * Company defaults to the current company and may not be empty; project, refund type and
     * keyword are optional.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");// 关联查询方案
        variable.setDisplayProperty("name");// 返回的参与查询的属性
        variable.setHiddenProperty("oid");// 返回的参与查询的属性
        condition.setRelativeComp(variable);
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty"); // 关联查询方案
        variable.setDisplayProperty("name");// 返回的参与查询的属性
        // The project prompt returns the project code, not its oid.
        variable.setHiddenProperty("code");// 返回的参与查询的属性
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("refundType");
        condition.setLabel("退款类型");
        condition.setDataType((short) 3);
        condition.setEnumProperty("refundType");
        // Refund type is a single choice from the refundType enum.
        condition.setMulti(false);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("keyword");
        condition.setLabel("关键字");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        return conditionList;
    }

    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        // displays, names and widths are read by the same index and must stay the same length. A
        // width of 0 hides a column, so the first four carry row data the page needs but does not
        // show.
        String[] displays = new String[]{
                "enableRefundAppley",
                "classCode",
                "oid",
                "voucherOid",
                "状态",
                "项目",
                "房屋",
                "客户",
                "销售状态",
                "退款类型",
                "经办人",
                "经办日期",
                "备注",
                ""
        };
        String[] names = new String[]{
                "enableRefundAppley",
                "classCode",
                "oid",
                "voucherOid",
                "status",
                "projectName",
                "roomName",
                "customerName",
                "voucherType",
                "refundType",
                "gestorName",
                "voucherDate",
                "remark",
                "handle"
        };
        final int widths[] = new int[]{
                0, 0, 0, 0,
                40, 150, 200, 100, 80, 80, 80, 80, 300, 40
        };
        ReportQueryTitle tt = null;
        for (int i = 0; i < displays.length; i++) {
            tt = new ReportQueryTitle();
            String code = names[i];
            tt.setDisplay(displays[i]);
            tt.setName(code);
            tt.setWidth(widths[i]);
            tt.setHidden(widths[i] == 0);
            list.add(tt);
            // Formats are chosen by name: voucherDate contains date and gets yyyy-MM-dd.
            if (code.toLowerCase().contains("amount")) {
                tt.setFormat("##,###.00");
            } else if (code.toLowerCase().contains("date")) {
                tt.setFormat("yyyy-MM-dd");
            }
            // status and refundType are shown through their enum expressions; handle, which has an
            // empty header, is centred.
            if ("status".equals(code) || "refundType".equals(code)) {
                tt.setExpression(getEnumExpressionByCode(code));
            } else if ("handle".equals(code)) {
                tt.setAlign("center");
            }
        }
        return list;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        String component = this.getParameter("component");
        // Only the project prompt is limited to the chosen company, with single quotes doubled.
        // With no company, a where fragment comparing the company oid to null is stored instead.
        // The fragment goes into the context before the base method runs.
        if ("project".equals(component)) {
            String company = getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                // 转义单引号, 防止查询语句注入
                getBfpActivityContext().put("promptParamCustomWhere",
                        " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
            } else {
                getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        }
        super.setQeruySchemeParam();
        addInitData("returnValue", "true");
    }

    /**
     * Sends the conditions, page size and current page to queryUnhandleRefund. The returned total,
     * or 0 when it is absent, updates the pager.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        Map<String, String> conds = toParameterMap(queryDataList);
        Page page = this.getPager();
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(conds, Map.class));
        paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
        paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
        Map rs = (Map) this.InvokeCtrlService("queryUnhandleRefund", paramList);
        int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : ((Integer) rs.get("totalNumber"))
                .intValue();
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // A missing result gives an empty list, not null.
        List list = rs == null ? new ArrayList() : (List) rs.get("rows");
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // Base grid settings plus a footer row and row numbers, without multi-select.
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        return setting;
    }

    public int getPageSize() {
        return 50;
    }

    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
        return super.initComboboxDatas(property, mQueryScheme);
    }

}
