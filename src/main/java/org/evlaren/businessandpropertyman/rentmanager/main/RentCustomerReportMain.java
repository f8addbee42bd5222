/*
 * Builds a rental-customer report screen on top of ReportJqMain, passing values between its steps
 * through the activity context. initial turns request parameters, including a drill-down column
 * name (cname), a date preset (datetype) and a source type, into condition values in the context.
 * getConditionList reads those values back as defaults for the filter panel, and getTableTitle
 * fixes the grid columns. queryDataList sends the parsed conditions and the current page to the
 * "findRentCustomerReportPage" control service. setQeruySchemeParam and initComboboxDatas narrow
 * lookup lists by storing a query fragment under "promptParamCustomWhere" before calling the base
 * class. The remaining UI-event methods return name*oid lists for cascading selects, and
 * exportGrid writes the grid to an .xlsx file.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Declares no fields of its own; every value handed from one method of this class to another
 * (condition defaults, the chosen questionnaire, query fragments) goes through
 * getBfpActivityContext().
 */
public class RentCustomerReportMain extends ReportJqMain {

  @Override
  public void setQeruySchemeParam() throws BfpException {
    // The "component" parameter names the lookup being opened, and only one branch below runs for
    // it. A component not listed here leaves "promptParamCustomWhere" as it already was.
    String component = this.getParameter("component");
    String company = this.getParameter("company");
    String project = this.getParameter("project");
    if ("project".equals(component)) {
      // The company filter is added only when a company is given; otherwise no fragment is stored
      // for the project lookup.
      if (!StringUtils.isEmpty(company)) {
        this.getBfpActivityContext().put("promptParamCustomWhere",
            " and ProjectVO.company.oid='" + escapeQuotes(company) + "' ");
      }
    } else if ("salegroup".equals(component)) {
      if (!StringUtils.isEmpty(project)) {
        // The project parameter may be a comma-separated list. Quotes are doubled first, then each
        // comma becomes "','", so "a,b" yields in('a','b'). Groups with no project are kept as
        // well.
        this.getBfpActivityContext()
            .put("promptParamCustomWhere",
                " and (SaleGroupVO.project.oid in('" + escapeQuotes(project).replaceAll(",", "','") + "') "
                    + "or SaleGroupVO.project.oid is null)");
      } else {
        // With no project chosen, only groups that have no project are offered.
        this.getBfpActivityContext().put("promptParamCustomWhere",
            " and SaleGroupVO.project is null ");
      }
    } else if ("saler".equals(component)) {
      String salegroup = this.getParameter("salegroup");
      // Both fragments are appended to one string. If neither project nor salegroup is set, an
      // empty string is still stored, which replaces any fragment put there earlier.
      String where = "";
      if (!StringUtils.isEmpty(project)) {
        where += " and (SaleGroupMemberLineVO.parent.project.oid in('"
            + escapeQuotes(project).replaceAll(",", "','") + "') "
            + "or SaleGroupMemberLineVO.parent.project.oid is null)";
      }
      if (!StringUtils.isEmpty(salegroup)) {
        where += " and SaleGroupMemberLineVO.parent='" + escapeQuotes(salegroup) + "' ";
      }
      this.getBfpActivityContext().put("promptParamCustomWhere", where);
    } else if ("media".equals(component)) {
      String media = this.getParameter("media");
      if (StringUtils.isNotEmpty(media)) {
        this.getBfpActivityContext().put("promptParamCustomWhere",
            " and AdvertisingMediaLineVO.parent.oid='" + escapeQuotes(media) + "' ");
      }
    }  else if ("salechannel".equals(component)) {
      if (!StringUtils.isEmpty(company)) {
        this.getBfpActivityContext().put("promptParamCustomWhere",
            " and SaleChannelVO.company.oid='" + escapeQuotes(company) + "' ");
      }
    }
    // The fragment is stored before delegating, so it is already in the context when the base
    // implementation runs.
    super.setQeruySchemeParam();
  }

  
  @Override
  public void changeCompany() throws BfpException {
    super.changeCompany();
  }

  @Override
  public void initial() throws BfpException {
    // The base initialization runs first. Every value below is then written over whatever it left
    // under the same context keys.
    super.initial();
    String companyCond = getParameter("companyCond");
    String projectCond = getParameter("projectCond");
    String poid = getParameter("poid");
    String salegroupCond = getParameter("salegroupCond");

    String staffOid = getParameter("staffOid");
    String salerCond = getParameter("salerCond");
    String obtainType = "";
    String CustomerLevel = "";
    // An explicit phase from the request wins over the cname mapping only if the cname branches
    // below leave it alone. -1 means no phase was chosen.
    String phase = getParameter("opporunitySalePhaseCond");
    short opporunitySalePhase = -1;
    try {
      // An empty or non-numeric value, such as "abc", falls back to -1 instead of failing the
      // request.
      opporunitySalePhase = StringUtils.isEmpty(phase) ? (short) -1 : Short.valueOf(phase);
    } catch (Exception e) {
      opporunitySalePhase = -1;
    }
    // cname is the drill-down column the user clicked in a summary report. It is never null after
    // this line, so an absent parameter becomes "".
    String cname = getParameter("cname") == null ? "" : getParameter("cname").toString();
    // These tests use contains, so the first match in this order wins: "contactnum" gives obtain
    // type "2", "accessnum" "3" and "othersum" "4".
    if (cname.contains("contactnum") || cname.contains("bcontactnum")) {
      obtainType = "2";
    } else {
      if (cname.contains("accessnum") || cname.contains("baccessnum")) {
        obtainType = "3";
      } else {
        if (cname.contains("othersum") || cname.contains("bothersum")) {
          obtainType = "4";
        } else {
          if (cname.contains("level") || cname.contains("blevel")) {
            // Expects the form level_<value>: "level_abc" yields the customer level "abc", taken
            // from the text between the first and second underscore.
            CustomerLevel = cname.split("_")[1].toString();
          } else {
            // From here on, exact names map to fixed phase numbers 1 to 7, for example "xdsum" or
            // "bxdsum" gives phase 4.
            if (cname.equals("wxsum") || cname.equals("bwxsum")) {
              opporunitySalePhase = (short) 1;
            } else {
              if (cname.equals("kfsum") || cname.equals("bkfsum")) {
                opporunitySalePhase = (short) 2;
              } else {
                if (cname.equals("phsum") || cname.equals("bphsum")) {
                  opporunitySalePhase = (short) 3;
                } else {
                  if (cname.equals("xdsum") || cname.equals("bxdsum")) {
                    opporunitySalePhase = (short) 4;
                  } else {
                    if (cname.equals("subscribesum") || cname.equals("bsubscribesum")) {
                      opporunitySalePhase = (short) 5;
                    } else {
                      if (cname.equals("contractsum") || cname.equals("bcontractsum")) {
                        opporunitySalePhase = (short) 6;
                      } else {
                        if (cname.equals("outsum") || cname.equals("boutsum")) {
                          opporunitySalePhase = (short) 7;
                        }
                      }
                    }
                  }
                }
              }
            }

          }
        }
      }
    }
    // 客户状态：既可从 opporunitySalePhase 传入 Enum，也可以从 cname 拼接过来
    if (opporunitySalePhase == -1 && !StringUtils.isEmpty(cname)) {
      // This also runs for names that only set an obtain type, because those leave the phase at
      // -1. For example, "contactnum_x" is looked up as getStatus("contactnum").
      String[] ss = cname.split("_");
      opporunitySalePhase = OpporunitySalePhaseCon.getStatus(ss[0]);
    }
    // Start from the explicit condition parameters. The voucherDate_GTE and voucherDate_LTE
    // bounds, when present, override them.
    String begindateCond = "";
    String enddateCond = "";
    begindateCond = getParameter("begindateCond");
    enddateCond = getParameter("enddateCond");
    if (getParameter("voucherDate_GTE") != null) {
      begindateCond = getParameter("voucherDate_GTE");
    }
    if (getParameter("voucherDate_LTE") != null) {
      enddateCond = getParameter("voucherDate_LTE");
    }
    // These raw values are read back by getConditionList to preset the filter fields.
    this.getBfpActivityContext().put("companyCond", companyCond);
    this.getBfpActivityContext().put("projectCond", projectCond);
    this.getBfpActivityContext().put("poid", poid);
    this.getBfpActivityContext().put("salegroupCond", salegroupCond);

    this.getBfpActivityContext().put("staffOid", staffOid);

    this.getBfpActivityContext().put("salerCond", salerCond);
    this.getBfpActivityContext().put("begindateCond", begindateCond);
    this.getBfpActivityContext().put("enddateCond", enddateCond);
    // cname is never null here. An empty cname contains no "_", so the stored dates are cleared
    // whenever no drill-down column is given. "bcustomersum" is the one name that keeps them.
    if (cname != null && (cname.contains("sum") || !cname.contains("_") || cname.startsWith("level_"))
        && !"bcustomersum".equals(cname)) {
      // Only the context entries are cleared. The local begindateCond and enddateCond keep their
      // values, and the datetype block below tests the locals.
      this.getBfpActivityContext().put("begindateCond", null);
      this.getBfpActivityContext().put("enddateCond", null);
    }
    this.getBfpActivityContext().put("obtainTypeCond", obtainType);
    this.getBfpActivityContext().put("customerLevelCond", CustomerLevel);
    // Stored as a Short, so "no phase" reaches the context as -1 rather than as null.
    this.getBfpActivityContext().put("opporunitySalePhaseCond", opporunitySalePhase);
    String channel = getParameter("channel");
    this.getBfpActivityContext().put("channel", channel);
    // Default customer source. The sourceType codes 991 and 992 below overwrite it.
    this.getBfpActivityContext().put("customerSourceCond", "1");

    String datetype = getParameter("datetype");
    // Date presets apply only when neither bound was supplied in any form. Codes 1 to 7 mean
    // today, this week, last week, this month, this quarter, this year and last year.
    if (StringUtils.isNotEmpty(datetype) && StringUtils.isEmpty(begindateCond)
        && StringUtils.isEmpty(enddateCond)) {
      if (datetype.equals("1")) {
        begindateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
        enddateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
      } else if (datetype.equals("2")) {
        Calendar cal = Calendar.getInstance();
        // With Monday as the first day of the week, setting DAY_OF_WEEK to 2 (Calendar.MONDAY)
        // moves back to this week's Monday. A Wednesday goes back two days, and the add of 6 lands
        // on the following Sunday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0,
            0, 0);
        cal.set(Calendar.DAY_OF_WEEK, 2);
        begindateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());
        cal.add(Calendar.DAY_OF_WEEK, 6);
        enddateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());

      } else if (datetype.equals("3")) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0,
            0, 0);
        cal.set(Calendar.DAY_OF_WEEK, 2);
        // Stepping back 7 days from this week's Monday gives last week's Monday. Adding 6 below
        // then gives last week's Sunday.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        begindateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());
        cal.add(Calendar.DAY_OF_WEEK, 6);
        enddateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());

      } else if (datetype.equals("4")) {
        Calendar cal = Calendar.getInstance();
        // 获取当前年月日
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0,
            0, 0);
        // The actual minimum and maximum of DATE are the first and last day of the current month,
        // for example 1 to 29 in a leap-year February.
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
        begindateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        enddateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());

      } else if (datetype.equals("5")) {
        Calendar cal = Calendar.getInstance();
        // 当前第几个月加1是因为，calendar的月份是从0开始的
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        // Maps the month to the first month of its quarter as a zero-based index: August (8) falls
        // in 7..9, so the month is set to 6, which is July.
        if (currentMonth >= 1 && currentMonth <= 3) {
          cal.set(Calendar.MONTH, 0);
        } else if (currentMonth >= 4 && currentMonth <= 6) {
          cal.set(Calendar.MONTH, 3);
        } else if (currentMonth >= 7 && currentMonth <= 9) {
          cal.set(Calendar.MONTH, 6);
        } else if (currentMonth >= 10 && currentMonth <= 12) {
          cal.set(Calendar.MONTH, 9);
        }
        cal.set(Calendar.DAY_OF_MONTH, 1);// 设置本季度第一天
        begindateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());
        // Two months after the quarter's first month is its last month, for example July (6) + 2 =
        // 8, September. The next line then takes that month's last day, the 30th.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 2);// 设置成当年第几个月
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));// 设置为最后一天
        enddateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());

      } else if (datetype.equals("6")) {
        Calendar cal = Calendar.getInstance();
        // 获取当前年月日
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0,
            0, 0);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        begindateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());
        // December's maximum day is always 31, so the year runs from 1 January to 31 December.
        cal.set(Calendar.MONTH, 11);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        enddateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());

      } else if (datetype.equals("7")) {
        Calendar cal = Calendar.getInstance();
        // 获取当前年月日
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0,
            0, 0);
        // The same whole-year span, moved one year back.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        begindateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());
        cal.set(Calendar.MONTH, 11);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        enddateCond = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());

      }
      // An unrecognized datetype leaves the locals as they were, and null ones are not written.
      if (begindateCond != null) {
        this.getBfpActivityContext().put("begindateCond", begindateCond);
      }
      if (enddateCond != null) {
        this.getBfpActivityContext().put("enddateCond", enddateCond);
      }
    }

    String sourceType = getParameter("sourceType");
    // A source type is applied only when no channel was passed explicitly.
    if (StringUtils.isNotEmpty(sourceType) && StringUtils.isEmpty(channel)) {
      String salechannelCond = "";

      // Only the literal codes 1 to 5 reach this SQL, because sourceType is matched against them
      // before it is concatenated.
      if (sourceType.equals("1") || sourceType.equals("2") || sourceType.equals("3")
          || sourceType.equals("4") || sourceType.equals("5")) {
        List lists = findBySQLMap(
            "Select fOid from TSALECHANNEL Where FCHANNELTYPE = " + sourceType);
        if (lists.size() > 0) {
          // The matching channel oids are joined by CollectionUtils.toString on "fOid" and replace
          // "channel" in the context. If no rows match, "channel" keeps the empty value from the
          // request.
          salechannelCond = CollectionUtils.toString(lists, "fOid");
        }
      } else if (sourceType.equals("991")) {
        // Codes 991 and 992 select obtain type 2 or 3 with customer source "3" instead of a
        // channel list.
        this.getBfpActivityContext().put("obtainTypeCond", "2");
        this.getBfpActivityContext().put("customerSourceCond", "3");
      } else if (sourceType.equals("992")) {
        this.getBfpActivityContext().put("obtainTypeCond", "3");
        this.getBfpActivityContext().put("customerSourceCond", "3");
      }
      if (StringUtils.isNotEmpty(salechannelCond)) {
        this.getBfpActivityContext().put("channel", salechannelCond);
      }

    }

  }

  /**
   * Builds the filter panel in display order. Defaults come from the context values that initial
   * stored.
   */
  public List<ReportCondition> getConditionList() {
    List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
    ReportCondition condition = null;
    RelativeVariable variable = new RelativeVariable();

    // 1.公司
    condition = new ReportCondition();
    condition.setProperty("company");
    condition.setLabel("公司");
    condition.setNullProperty(false);
    condition.setDataType((short) 7);
    variable.setCombox(true);
    variable.setQuerySchema("CompanyPrompt");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("oid");
    condition.setRelativeComp(variable);
    // The current company is the default, and a companyCond stored by initial replaces it.
    condition.setDefalutValue(this.getCompany().getOid());
    condition.setAdvancedConditio(false);
    String companyCond = this.getBfpActivityContext().get("companyCond") == null ? ""
        : this.getBfpActivityContext().get("companyCond").toString();
    if (StringUtils.isNotEmpty(companyCond)) {
      condition.setDefalutValue(companyCond);
    }
    conditionList.add(condition);

    // 2.项目
    condition = new ReportCondition();
    condition.setProperty("project");
    condition.setLabel("项目");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    condition.setMulti(true);
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("ProjectValiaQ");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("code");
    condition.setRelativeComp(variable);
    condition.setAdvancedConditio(false);
    String projectCond = "";

    // "poid" takes precedence over "projectCond". Either can be a comma-separated project list,
    // since this condition allows several values.
    projectCond = this.getBfpActivityContext().get("poid") == null
        ? (this.getBfpActivityContext().get("projectCond") == null ? ""
            : this.getBfpActivityContext().get("projectCond").toString())
        : this.getBfpActivityContext().get("poid").toString();

    if (StringUtils.isNotEmpty(projectCond)) {
      condition.setDefalutValue(projectCond);
    }
    conditionList.add(condition);

    // 3.关键字
    condition = new ReportCondition();
    condition.setProperty("Intentiondemand");
    condition.setLabel("关键字");
    condition.setNullProperty(true);
    condition.setDataType((short) 2);
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    // 4.业务组
    condition = new ReportCondition();
    condition.setProperty("salegroup");
    condition.setLabel("业务组");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    condition.setMulti(false);
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("SaleGroupQuery");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("oid");
    condition.setRelativeComp(variable);
    condition.setAdvancedConditio(false);
    String salegroupCond = this.getBfpActivityContext().get("salegroupCond") == null ? ""
        : this.getBfpActivityContext().get("salegroupCond").toString();
    if (StringUtils.isNotEmpty(salegroupCond)) {
      condition.setDefalutValue(salegroupCond);
    }
    conditionList.add(condition);

    // 5.业务员
    condition = new ReportCondition();
    condition.setProperty("saler");
    condition.setLabel("业务员");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    condition.setMulti(true);
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("SaleStaffQuery");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("oid");
    condition.setRelativeComp(variable);
    condition.setAdvancedConditio(false);
    String salerCond = "";

    // "staffOid" takes precedence over "salerCond".
    salerCond = this.getBfpActivityContext().get("staffOid") == null
        ? (this.getBfpActivityContext().get("salerCond") == null ? ""
            : this.getBfpActivityContext().get("salerCond").toString())
        : this.getBfpActivityContext().get("staffOid").toString();

    if (StringUtils.isNotEmpty(salerCond)) {
      try {
        // Turns a staff oid into the oids of that staff member's member lines in groups with
        // status 3. Several rows are joined into one value. With no rows, or if the query throws,
        // the raw staff value stays as the default.
        List lists = findBySQLMap(
            "select l.foid oid from TSALEGROUPMEMBERLINE l "
                + "left join TSaleGroup p on p.foid=l.fparent where fprojectStaff='" + escapeQuotes(salerCond)
                + "' and p.fstatus=3 ");
        if (lists.size() > 0) {
          salerCond = CollectionUtils.toString(lists, "oid");
        }
      } catch (BfpException e) {
        e.printStackTrace();
      }
      condition.setDefalutValue(salerCond);
    }
    conditionList.add(condition);

    // Two date fields form one range: "begindate" and "enddate", both formatted yyyy-MM-dd. Their
    // defaults come from initial's date handling.
    condition = new ReportCondition();
    condition.setProperty("begindate");
    condition.setLabel("首接日期");
    condition.setNullProperty(true);
    condition.setDataType((short) 6);
    condition.setFormat("yyyy-MM-dd");
    String begindateCond = this.getBfpActivityContext().get("begindateCond") == null ? ""
        : this.getBfpActivityContext().get("begindateCond").toString();
    if (StringUtils.isNotEmpty(begindateCond)) {
      condition.setDefalutValue(begindateCond);
    }
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    condition = new ReportCondition();
    condition.setProperty("enddate");
    condition.setLabel("至");
    condition.setNullProperty(true);
    condition.setDataType((short) 6);
    condition.setFormat("yyyy-MM-dd");
    String enddateCond = this.getBfpActivityContext().get("enddateCond") == null ? ""
        : this.getBfpActivityContext().get("enddateCond").toString();
    if (StringUtils.isNotEmpty(enddateCond)) {
      condition.setDefalutValue(enddateCond);
    }
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    // 6.首接类型
    condition = new ReportCondition();
    condition.setProperty("obtainType");
    condition.setLabel("首接类型");
    // This condition is hand-built HTML rather than a typed field. Value 1 is the blank "--"
    // choice, and obtainTypeCond 2, 3 or 4 from initial marks one option as selected.
    StringBuffer sb3 = new StringBuffer();
    sb3.append("<select name ='obtainType' class='sel' style='width:120px;' >")
        .append("<option value='1'>--</option>");
    String selected2 = "";
    String selected3 = "";
    String selected4 = "";
    String obtainTypeCond = this.getBfpActivityContext().get("obtainTypeCond") == null ? ""
        : this.getBfpActivityContext().get("obtainTypeCond").toString();
    if (StringUtils.isNotEmpty(obtainTypeCond) && obtainTypeCond.equals("2")) {
      selected2 = "selected";
    } else if (StringUtils.isNotEmpty(obtainTypeCond) && obtainTypeCond.equals("3")) {
      selected3 = "selected";
    } else if (StringUtils.isNotEmpty(obtainTypeCond) && obtainTypeCond.equals("4")) {
      selected4 = "selected";
    }
    sb3.append("<option " + selected2 + " value='2'>来电</option>");
    sb3.append("<option " + selected3 + " value='3'>来访</option>");
    sb3.append("<option " + selected4 + " value='4'>电转访</option>");
    sb3.append("</select>");
    condition.setComp(sb3.toString());
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    // 首接方式
    condition = new ReportCondition();
    condition.setProperty("followType");
    condition.setLabel("首接方式");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    condition.setMulti(true);
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("FollowTypeQuery");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("code");
    condition.setRelativeComp(variable);
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    condition = new ReportCondition();
    condition.setProperty("customerType");
    condition.setEnumProperty("customerType");
    condition.setLabel("客户大类");
    condition.setDataType((short) 3);
    condition.setNullProperty(true);
    condition.setMulti(true);
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    // 7.客户等级
    condition = new ReportCondition();
    condition.setProperty("CustomerLevel");
    condition.setLabel("客户等级");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    condition.setAdvancedConditio(true);
    condition.setMulti(true);
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("OpporunityLevelQuery");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("oid");
    String customerLevelCond = this.getBfpActivityContext().get("customerLevelCond") == null ? ""
        : this.getBfpActivityContext().get("customerLevelCond").toString();
    if (StringUtils.isNotEmpty(customerLevelCond)) {
      condition.setDefalutValue(customerLevelCond);
    }
    condition.setRelativeComp(variable);
    conditionList.add(condition);

    // 客户状态
    condition = new ReportCondition();
    condition.setProperty("opporunitySalePhase");
    condition.setEnumProperty("opporunitySalePhase");
    condition.setLabel("客户状态");
    condition.setDataType((short) 3);
    condition.setNullProperty(true);
    condition.setMulti(true);
    // The context holds a Short, so "no phase" (-1) becomes the non-empty string "-1" and is set
    // as the default value.
    String opporunitySalePhaseCond = this.getBfpActivityContext().get("opporunitySalePhaseCond") == null
        ? ""
        : this.getBfpActivityContext().get("opporunitySalePhaseCond").toString();
    if (StringUtils.isNotEmpty(opporunitySalePhaseCond)) {
      condition.setDefalutValue(opporunitySalePhaseCond);
    }
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    // 未跟进天数
    condition = new ReportCondition();
    condition.setProperty("unTraceDays");
    condition.setLabel("未跟进天数");
    condition.setNullProperty(true);
    // Data type 1, in contrast with the text (2), date (6) and lookup (7) types used above.
    condition.setDataType((short) 1);
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    condition = new ReportCondition();
    condition.setProperty("OldSales");
    condition.setLabel("原业务员");
    condition.setNullProperty(true);
    condition.setDataType((short) 2);
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    // 是否电转访客户
    condition = new ReportCondition();
    condition.setProperty("isTurnVisit");
    condition.setLabel("是否电转访客户");
    StringBuffer cs4 = new StringBuffer();
    // Another hand-built select, offering "--" (1), yes (2) and no (3) with no preselected value.
    cs4.append("<select name ='isTurnVisit' class='sel' style='width:120px;' >")
        .append("<option value='1'>--</option>");
    cs4.append("<option value='2'>是</option>");
    cs4.append("<option value='3'>否</option>");
    cs4.append("</select>");
    condition.setComp(cs4.toString());
    condition.setAdvancedConditio(true);
    conditionList.add(condition);

    condition = new ReportCondition();
    condition.setProperty("brand");
    condition.setLabel("经营品牌");
    condition.setAdvancedConditio(true);
    condition.setDataType((short) 2);
    conditionList.add(condition);

    // 品牌分类
    condition = new ReportCondition();
    condition.setProperty("brandType");
    condition.setLabel("品牌分类");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("BrandTypeQuery");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("code");
    condition.setAdvancedConditio(true);
    condition.setRelativeComp(variable);
    conditionList.add(condition);

    condition = new ReportCondition();
    condition.setProperty("propertyType");
    condition.setLabel("业态");
    condition.setNullProperty(true);
    condition.setAdvancedConditio(true);
    condition.setDataType((short) 2);
    conditionList.add(condition);
    return conditionList;
  }

  @Override
  public void queryData() throws BfpException {
    super.queryData();
  }

  /**
   * Stores the chosen questionnaire under "questionnaireoid", where queryDataList picks it up on
   * the next query. It then answers the UI event with "true".
   */
  public void refreshTableTitle() {
    this.setUiEvent(true);
    String questionnaire = this.getParameter("questionnaire");
    this.getBfpActivityContext().put("questionnaireoid", questionnaire);
    this.addInitData("returnValue", "true");
  }

  /**
   * Each title's name is the key read from the row maps returned by the report service. The list
   * order is the column order.
   */
  public List<ReportQueryTitle> getTableTitle() {
    List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
    ReportQueryTitle tt = new ReportQueryTitle();
    tt = new ReportQueryTitle();
    tt.setDisplay("商机Oid");
    tt.setName("saleOid");
    tt.setWidth(200);
    tt.setHidden(true);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("项目");
    tt.setName("projectName");
    tt.setWidth(120);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("客户名称");
    tt.setName("name");
    tt.setWidth(120);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("联系电话");
    tt.setName("officetel");
    // Masking applies only when the system parameter is "true". In that case, a user without the
    // viewPhone right on SaleOpporunity, or whose check throws, gets the "nullMobile" column
    // instead of "officetel".
    if ("true".equals(SystemParametersUtil.getInstance().getValue("allowViewPhoneForReport"))) {
      boolean viewPhone = false;
      try {
        viewPhone = getActionAuthority("viewPhone", "SaleOpporunity");
      } catch (BfpException e) {
        e.printStackTrace();
      }
      if (!viewPhone) {
        tt.setName("nullMobile");
      }
    }
    tt.setWidth(120);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("证件号码");
    tt.setName("certificateID");
    // The same rule for the ID number, using the viewId right and the "nullCertificateID" column.
    if ("true".equals(SystemParametersUtil.getInstance().getValue("allowViewPhoneForReport"))) {
      boolean viewId = false;
      try {
        viewId = getActionAuthority("viewId", "SaleOpporunity");
      } catch (BfpException e) {
        e.printStackTrace();
      }
      if (!viewId) {
        tt.setName("nullCertificateID");
      }
    }
    tt.setWidth(140);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("经营品牌");
    tt.setName("brand");
    tt.setWidth(120);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("品牌分类");
    tt.setName("brandType");
    tt.setWidth(100);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("业态");
    tt.setName("propertyType");
    tt.setWidth(100);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("证件地址");
    tt.setName("CERTIFICATEADDRESS");
    tt.setWidth(200);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("通讯地址");
    tt.setName("faddress");
    tt.setWidth(200);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("首接方式");
    tt.setName("obtainType");
    tt.setWidth(65);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("首接日期");
    tt.setName("firstDate");
    tt.setWidth(80);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("电转访客户");
    tt.setName("turnVisit");
    tt.setWidth(100);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("电转访日期");
    tt.setName("turnVisitDate");
    tt.setWidth(100);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("客户大类");
    tt.setName("opportunityDL");
    tt.setWidth(75);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("客户等级");
    tt.setName("opporunityLevel");
    tt.setWidth(80);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("客户状态");
    tt.setName("opporunitySalePhase");
    tt.setWidth(65);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("租售类型");
    tt.setName("saleType");
    tt.setWidth(65);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("需求信息");
    tt.setName("requirement");
    tt.setWidth(150);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("业务组");
    tt.setName("salegroup");
    tt.setWidth(110);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("业务员");
    tt.setName("saler");
    tt.setWidth(100);
    list.add(tt);

    System.out.print(tt.getName());
    tt = new ReportQueryTitle();
    tt.setDisplay("最近跟进日期");
    tt.setName("recentlydate");
    tt.setWidth(85);
    list.add(tt);

    tt = new ReportQueryTitle();
    tt.setDisplay("最近跟进内容");
    tt.setName("lastContactContent");
    tt.setWidth(150);
    list.add(tt);

    return list;
  }

  /**
   * Converts the panel's condition entries to a map, adds the questionnaire, and calls the control
   * service with the map, the page size and the current page, in that order.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
    Page page = getPager();
    Map conds = toParameterMap(queryDataList);

    String questionnaire = (String) this.getBfpActivityContext().get("questionnaireoid");
    conds.put("questionnaire", questionnaire);

    List paramList = new ArrayList();
    paramList.add(new ServiceParam(conds, Map.class));
    paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
    paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
    Map rs = (Map) this.InvokeCtrlService("findRentCustomerReportPage", paramList);
    // The service answers with a map holding "totalNumber" and "rows". If there is no map or no
    // total, the total becomes 0 and the list is null.
    int totalNumber =
        (rs != null) && (rs.get("totalNumber") != null) ? ((Integer) rs.get("totalNumber"))
            .intValue() : 0;
    // The total is set before autoCalculate so that the page count is derived from it.
    page.setTotalNumber(totalNumber);
    page.autoCalculate();

    List list = (rs == null) ? null : (List) rs.get("rows");

    return list;
  }

  /**
   * 表格设置
   */
  @Override
  public JSONObject getJqGridModel(JSONObject params) throws BfpException {

    // Starts from the base grid settings, then turns on the footer row and row numbers and turns
    // off row checkboxes.
    JSONObject setting = super.getJqGridModel(params);
    setting.put("footer", true);
    // 设置选择框
    setting.put("multiselect", false);
    setting.put("rownumbers", true);

    return setting;
  }

  public int getPageSize() {
    // A fixed 50 rows, whatever the request asks for.
    return 50;
  }

  /**
   * Doubles each single quote so the value stays inside the quoted literal it is placed in, for
   * example O'Neil becomes O''Neil. null stays null.
   */
  private static String escapeQuotes(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Answers a cascading-select event with options read from the table named by the "table"
   * parameter.
   */
  public void dynamics() throws BfpException {
    this.setUiEvent(true);
    String company = this.getParameter("company");
    String project = this.getParameter("project");
    String table = this.getParameter("table");

    String sql = "";

    String companyCond = StringUtils.isEmpty(company) ? ""
        : ("and  fcompanyOid='" + escapeQuotes(company) + "'");
    String projectCond = StringUtils.isEmpty(project) ? ""
        : ("and  fproject='" + escapeQuotes(project) + "'");
    String str = "";
    // The table name is concatenated into the SQL with a "t" prefix, so it must consist only of
    // word characters. For example, "brandType" reads "tbrandType". Anything else returns an empty
    // string.
    if ((table != null) && !"".equals(table) && table.matches("\\w+")) {
      // Only these two tables are also filtered by project. Every other table is filtered by
      // company alone.
      if ("opportunitySource".equals(table) || "intentionLayout".equals(table)) {
        sql = "select fname   name,foid oid from t" + table + " where 1=1 "
            + companyCond + projectCond;
      } else {
        sql = "select fname   name,foid oid from t" + table + " where 1=1 "
            + companyCond;
      }
      System.out.println(sql);
      List paramList = new ArrayList();
      paramList.add(new ServiceParam(sql, String.class));
      paramList.add(new ServiceParam("name", String.class));
      paramList.add(new ServiceParam(1000, Integer.TYPE));
      paramList.add(new ServiceParam(1, Integer.TYPE));
      // Uses the same four findBySQL arguments as the other lookup methods in this class.
      List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
      if ((rs != null) && (rs.size() != 0)) {
        for (int i = 0; i < rs.size(); i++) {
          LinkedHashMap map = (LinkedHashMap) rs.get(i);
          String name = (String) map.get("name");
          String oid = (String) map.get("oid");
          // Joins the rows as name*oid separated by "^", with no trailing separator: rows (A,1)
          // and (B,2) give "A*1^B*2". An empty or null result gives "".
          if (i == (rs.size() - 1)) {
            str += (name + "*" + oid);
          } else {
            str += (name + "*" + oid + "^");
          }
        }
      }
    }
    this.addInitData("returnValue", str);

  }

  // 问卷调查
  public void questionnaireFun() throws Exception {
    this.setUiEvent(true);
    String company = this.getParameter("company");
    String project = this.getParameter("project");

    String companyCond = StringUtils.isEmpty(company) ? ""
        : ("and  fcompanyOid='" + escapeQuotes(company) + "'");
    String projectCond = StringUtils.isEmpty(project) ? ""
        : ("and  fproject='" + escapeQuotes(project) + "'");

    // Only the company condition is appended to this query.
    String sql = "select wj.fName name,foid oid from TQUESTIONNAIRE wj where 1=1 "
        + companyCond;
    List paramList = new ArrayList();
    paramList.add(new ServiceParam(sql, String.class));
    paramList.add(new ServiceParam("oid", String.class));
    paramList.add(new ServiceParam(1000, Integer.TYPE));
    paramList.add(new ServiceParam(1, Integer.TYPE));
    List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
    String str = "";
    if ((rs != null) && (rs.size() > 0)) {
      for (int i = 0; i < rs.size(); i++) {
        LinkedHashMap map = (LinkedHashMap) rs.get(i);
        String name = (String) map.get("name");
        String oid = (String) map.get("oid");
        if (i == (rs.size() - 1)) {
          str += (name + "*" + oid);
        } else {
          str += (name + "*" + oid + "^");
        }
      }
    }
    this.addInitData("returnValue", str);

  }

  /**
   * 问题(点击问卷获取问题)
   *
   * @throws BfpException
   */
  public void questionAns() throws BfpException {
    this.setUiEvent(true);
    String company = this.getParameter("company");
    String questionnaireValue = this.getParameter("questionnaireValue");
    String companyCond = StringUtils.isEmpty(company) ? ""
        : (" and  fcompanyOid='" + escapeQuotes(company) + "' ");
    String questionnaireValueCond = StringUtils.isEmpty(questionnaireValue)
        ? "" : (" and  fparent='" + escapeQuotes(questionnaireValue) + "' ");

    String sql = "select fquestionTitle name,foid oid from tQuestionnaireLine  "
        + "where 1=1 " + companyCond + questionnaireValueCond;
    List paramList = new ArrayList();
    paramList.add(new ServiceParam(sql, String.class));
    paramList.add(new ServiceParam("oid", String.class));
    paramList.add(new ServiceParam(1000, Integer.TYPE));
    paramList.add(new ServiceParam(1, Integer.TYPE));
    List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
    String str = "";
    if ((rs != null) && (rs.size() > 0)) {
      for (int i = 0; i < rs.size(); i++) {
        LinkedHashMap map = (LinkedHashMap) rs.get(i);
        String name = (String) map.get("name");
        String oid = (String) map.get("oid");
        if (i == (rs.size() - 1)) {
          str += (name + "*" + oid);
        } else {
          str += (name + "*" + oid + "^");
        }
      }
    }
    this.addInitData("returnValue", str);
  }

  /**
   * Lists the answers under the chosen question, optionally limited to a company, in the same
   * format.
   */
  public void AnswerFun() throws BfpException {
    this.setUiEvent(true);
    String company = this.getParameter("company");
    String project = this.getParameter("project");
    String question = this.getParameter("questionValue");
    String companyCond = StringUtils.isEmpty(company) ? ""
        : ("and  da.fcompanyOid='" + escapeQuotes(company) + "'");
    String projectCond = StringUtils.isEmpty(project) ? ""
        : ("and  da.fproject='" + escapeQuotes(project) + "'");
    String questionCond = StringUtils.isEmpty(question) ? ""
        : ("and  da.fParent='" + escapeQuotes(question) + "'");
    String str = "";

    String sql1 = "select da.fname name,da.foid oid from tQuestionnaireAnswer da left join tQuestionnaireLine zt on zt.fOid=da.fParent  "
        + "where 1=1 " + companyCond + questionCond;
    String sql2 = "select da.fname name,da.fOid oid from TQuestionnaireResultLine jgmx,"
        + "tQuestionnaireLine wt,tQuestionnaireAnswer da,TQuestionnaireResult jg where "
        + "jgmx.fquestion=wt.fOid and jgmx.fanswer=da.fOid and jg.fOid=jgmx.fParent "
        + companyCond + projectCond + questionCond;

    List paramList = new ArrayList();
    paramList.add(new ServiceParam(sql1, String.class));
    paramList.add(new ServiceParam("oid", String.class));
    paramList.add(new ServiceParam(1000, Integer.TYPE));
    paramList.add(new ServiceParam(1, Integer.TYPE));
    // Only sql1 is passed to findBySQL.
    List rs = (List) this.InvokeCtrlService("findBySQL", paramList);

    if ((rs != null) && (rs.size() > 0)) {
      for (int i = 0; i < rs.size(); i++) {
        LinkedHashMap map = (LinkedHashMap) rs.get(i);
        // String.valueOf turns a null name into the text "null" rather than failing.
        String name = String.valueOf(map.get("name"));
        String oid = (String) map.get("oid");
        if (i == (rs.size() - 1)) {
          str += (name + "*" + oid);
        } else {
          str += (name + "*" + oid + "^");
        }
      }
    }
    this.addInitData("returnValue", str);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
      throws BfpException {
    // Each listed property gets a fixed fragment stored under the same key, before the base class
    // loads the combobox. The project fragment is set only for the default company oid and only
    // when the staff member has authorized projects.
    if (property.equals("project")) {
      String companyOid = this.getCompany().getOid();
      if (!StringUtils.isEmpty(companyOid) && "_DefaultCompanyOId".equals(companyOid)) {
        String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(
            this.getUser().getStaff());
        if (!StringUtils.isEmpty(projectids)) {
          // This fragment starts with "or", so it widens the project list rather than narrowing
          // it.
          this.getBfpActivityContext()
              .put("promptParamCustomWhere", " or ProjectVO.oid in " + projectids);
        }
      }
    } else if (property.equals("saler")) {
      String hql = "";
      // Limits sales staff, sales groups, customer categories and levels below to opportunity type
      // 2.
      hql += " and SaleGroupMemberLineVO.parent.opporunityType=2";
      this.getBfpActivityContext().put("promptParamCustomWhere", hql);
    } else if (property.equals("salegroup")) {
      this.getBfpActivityContext().put("promptParamCustomWhere",
          " and SaleGroupVO.opporunityType=2");
    } else if (property.equals("customerCategory")) {
      this.getBfpActivityContext().put("promptParamCustomWhere",
          " and CustomerCategoryVO.opporunityType=2");
    } else if (property.equals("CustomerLevel")) {
      this.getBfpActivityContext().put("promptParamCustomWhere",
          " and OpporunityLevelVO.opporunityType=2");
    }
    return super.initComboboxDatas(property, mQueryScheme);
  }

  /**
   * Builds a chained conditional expression over the enum entries. For "opporunitySalePhase" with
   * 1→问询 and 2→看房, it gives
   * opporunitySalePhase==1?'问询':opporunitySalePhase==2?'看房':opporunitySalePhase.
   */
  protected String getEnumExpressionByCode(String code) {
    try {
      Map m = this.findEnumByCode(code);
      String exp = "";
      for (Iterator it = m.entrySet().iterator(); it.hasNext();) {
        Map.Entry e = (Map.Entry) it.next();
        // Each key is compared separately, so the map's iteration order does not change which
        // label a value gets. An unknown value falls through to the raw code.
        exp += (code + "==" + e.getKey() + "?'" + e.getValue() + "':");
      }
      exp += code;
      code = exp;
    } catch (BfpException localBfpException) {
    }
    // If the enum lookup throws, the partly built expression is dropped and the plain code is
    // returned.
    return code;
  }

  public void exportGrid() throws BfpException {
    // Activities listed in the comma-separated "exportCurrentPage" parameter export only the page
    // on screen by default.
    String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
    boolean isCurrentPage = false;
    if (!StringUtils.isEmpty(settings)) {
      isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
    }
    boolean all = "all".equals(getParameter("exportPage"));
    boolean currentPage = "currentPage".equals(getParameter("exportPage"));
    // "currentPageForce" restricts the export to the current page even for activities not in the
    // list.
    if ("currentPageForce".equals(getParameter("exportPage"))) {
      isCurrentPage = true;
      currentPage = true;
    }
    String property = getParameter("property");
    property = property == null ? "" : property;
    // Grid settings cached under "jqgridParams_" plus the property are reused. Otherwise they are
    // rebuilt from getJqGridModel.
    JSONObject setting = (JSONObject) this.getBfpActivityContext()
        .get("jqgridParams_" + property);
    if (setting == null) {
      setting = getJqGridModel(
          JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
    }
    Map tb = null;
    Page page = getPager();
    int cp = page.getCurrentPage();
    int ps = page.getPageSize();
    String dataKey = (String) setting.get("dataKey");
    // The on-screen data list is kept so it can be put back after the export's own query.
    List oldList = (List) this.getBfpActivityContext().get(dataKey);
    try {
      // Re-queries all rows when the activity is not limited to the current page, or when "all"
      // was requested. For example, a listed activity with exportPage "currentPage" skips the
      // query and exports the cached page.
      if ((!isCurrentPage) || (all && !currentPage)) {
        page.setCurrentPage(0);
        // Page 0 with an unlimited size makes queryData load every row into the same dataKey
        // entry.
        page.setPageSize(Integer.MAX_VALUE);
        page.autoCalculate();
        queryData();
      }
      List dataList = (List) this.getBfpActivityContext().get(dataKey);
      tb = getJqGridJsonData(setting, dataList, page);
    } finally {
      // Whether the export succeeds or fails, this restores the pager and the cached rows so the
      // grid on screen keeps its page.
      page.setCurrentPage(cp);
      page.setPageSize(ps);
      page.autoCalculate();
      this.getBfpActivityContext().put(dataKey, oldList);
    }
    // A property-specific grid uses the class code with ".property" appended.
    String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
        : getMClassCode() + "." + property;
    Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting,
        tb == null ? null : (List) tb.get("rows"));
    // Writes one sheet named after the activity and publishes the file's URL to the page as
    // "exportFilePath".
    String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
    addInitData("exportFilePath", filePath);
  }

  /**
   * Writes each sheet map into a new .xlsx under a fresh UUID folder in the temp directory and
   * returns the file's web URL. A null or empty list is rejected before anything is created.
   */
  public String exportGrid(String fileName, List sheetDatas) throws BfpException {
    if ((sheetDatas == null) || (sheetDatas.isEmpty())) {
      throw new IllegalArgumentException("the parameter is invalid!");
    }
    POIExcel tool = null;
    try {
      String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
      // A leading slash or backslash is stripped so the configured directory joins directly onto
      // the host real path.
      tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/")
          ? tempfile.substring(1) : tempfile;
      String filePath = ServiceContext._singleton().getHostRealPath() + tempfile
          + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";

      tool = POIExcel._instance();
      tool.createExcel(filePath);
      for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
        Map sheetData = (Map) it.next();
        String sheetName = (String) sheetData.get("sheetName");
        tool.createSheet(sheetName);
        Map setting = (Map) sheetData.get("setting");
        // Column widths and hidden flags come from "colModelTemp", indexed the same way as the
        // cells in each row.
        List colModel = (List) setting.get("colModelTemp");
        for (int i = 0; i < colModel.size(); i++) {
          Map model = (Map) colModel.get(i);
          if (model.get("width") != null) {
            tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
          }
          if (Boolean.TRUE.equals(model.get("hidden"))) {
            tool.hideCol(i);
          }
        }
        List rows = (List) sheetData.get("rows");

        for (int i = 0; i < rows.size(); i++) {
          Map row = (Map) rows.get(i);
          // A null row or cell is skipped but keeps its index, leaving a blank row or cell in the
          // sheet.
          if (row != null) {
            List cells = (List) row.get("cells");
            String cellstyle = (String) row.get("cellstyle");
            for (int j = 0; j < cells.size(); j++) {
              Map cell = (Map) cells.get(j);
              if (cell != null) {
                String style = cellstyle == null ? "" : cellstyle;
                // The row's cell style comes first and the cell's own style is appended after ";".
                // For example, "a" and "b" become "a;b".
                style = cell.get("style") == null ? style
                    : (style + ";" + cell.get("style"));
                tool.setValue(i, j, cell.get("value"), style);
              }
            }
            tool.setRowStyle(i, (String) row.get("style"));
          }
        }
        boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
        // Protected sheets are locked with the password held in the "tkey" system parameter.
        if (protection) {
          String password = SystemParametersUtil.getInstance().getValue("tkey");
          tool.setSheetProtection(password);
        }
      }
      tool.setCreateFreezePane(3, 3, 1, 3);
      File file1 = tool.save();
      // Strips the host real path from the saved file's absolute path and converts backslashes, so
      // a file saved under <real path>tmp\x\y.xlsx is served as <host URL>/tmp/x/y.xlsx.
      String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),
          "");
      return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
    } catch (Exception e) {
      e.printStackTrace();
      throw new BfpException(e.getMessage(), e);
    } finally {
      try {
        if (tool != null) {
          tool.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected Map findEnumByCode(String enumCode) throws BfpException {
    // The sale-phase enum is fixed here to five entries with Short keys 1, 2, 8, 9 and 10. Every
    // other code goes to the base lookup.
    if ("opporunitySalePhase".equals(enumCode)) {
      Map map = new HashMap();
      map.put((short) 1, "问询");
      map.put((short) 2, "看房");
      map.put((short) 8, "意向");
      map.put((short) 9, "签约");
      map.put((short) 10, "入住");
      return map;
    } else {
      return super.findEnumByCode(enumCode);
    }
  }

}
