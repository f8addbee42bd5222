/*
 * Manages a monthly staff attendance voucher whose header holds a company, year and month, and
 * whose lines each hold one staff member with day1 to day31 status text. A new voucher is filled
 * with the company's attendance staff, sorted by department and then position. The line grid
 * (getJqGridJsonData) turns stored day values into comma-separated status names. When the context
 * flag "sync" is "true", it rebuilds the leave, outing, trip and abnormal statuses from approved
 * records. It then tallies per-status totals and caches the rows, which the import check and
 * printModel read. The activity context links the steps: create or modify clears "didClickSync",
 * syncSignInStaus sets it, beforeImport requires it, and every grid load resets "sync" to "false".
 */
package org.evlaren.hrsystem.timemanage.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.hrsystem.constant.registExceptionCon;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInManageVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * 员工考勤管理
 */
public class EmployeeSignInManageMain extends HdVoucherMain implements IEmployeeSignInManageMain {

    /**
     * Names the detail collections that the base voucher loads and saves with the header: the
     * attendance lines and the attachments.
     */
    @Override
    public String getDetailProperty() {
        return "employeeSignInManageLine,attachments";
    }

    /**
     * The edit view works on the same detail collections as the display view.
     */
    public String getEditDetailProperty() {
        return this.getDetailProperty();
    }

    /**
     * Runs the base action and then stores orgMaxLevel on the value object, which printModel reads
     * back later.
     */
    @Override
    public void execAction(MAction action) throws BfpException {
        // Starting a create or modify clears the sync marker, so beforeImport refuses an import
        // until syncSignInStaus has run again for this voucher.
        if (action.getCode().equals("create") || action.getCode().equals("modify")) {
            this.getBfpActivityContext().put("didClickSync", "false");
        }
        super.execAction(action);
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        if (vo != null) {
            // findOrgUnitTitleList caches its result per company in the activity context, so this
            // call repeats no service call after the first.
            Map orgInfo = this.findOrgUnitTitleList();
            int maxLevel = (Integer) orgInfo.get("maxLevel");
            vo.setAddInfo("orgMaxLevel", maxLevel);
        }
    }

    @Override
    public String getExecActionResult(MAction action) {
        if ("showSignInLineList".equals(action.getCode())) {
            return "showSignInLineList";
        }
        return super.getExecActionResult(action);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) super.createNewValueObject();
        vo.setGestor(this.getUser().getStaff());
        Calendar c = Calendar.getInstance();
        vo.setYear(c.get(Calendar.YEAR));
        vo.setMonth(c.get(Calendar.MONTH) + 1);
        // Creates the line set when the base object has none; the clear below removes any lines
        // the base may have supplied.
        Collection lines = vo.getEmployeeSignInManageLine();
        if (lines == null) {
            lines = new HashSet();
            vo.setEmployeeSignInManageLine(lines);
        }
        lines.clear();
        // Selects staff whose position has attendance set to 1 and whose quit flag is 1, limited
        // to the voucher's company.
        List staffs = this.findByHQL(" from StaffVO StaffVO where StaffVO.firmPosition.attendance=1 and StaffVO.quit=1 and StaffVO.company.oid='"
                + vo.getCompany().getOid() + "'");
        // Orders staff by department struId and then position struId. Each id is padded with
        // trailing spaces to 100 characters, so the department part always ends at the same
        // offset. With ids "01" and "011", the padded "01" has a space (32) where the other has
        // '1', so "01" sorts first whatever the positions are. A null department counts as all
        // spaces and sorts ahead of ids made of digits or letters.
        Collections.sort(staffs, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                StaffVO o = (StaffVO) o1;
                StaffVO t = (StaffVO) o2;
                String ds = o.getDepartment() == null ? "" : o.getDepartment().getStruId();
                String fps = o.getFirmPosition() == null ? "" : o.getFirmPosition().getStruId();
                ds = String.format("%-100s", ds);
                fps = String.format("%-100s", fps);
                String ds2 = t.getDepartment() == null ? "" : t.getDepartment().getStruId();
                String fps2 = t.getFirmPosition() == null ? "" : t.getFirmPosition().getStruId();
                ds2 = String.format("%-100s", ds2);
                fps2 = String.format("%-100s", fps2);
                return (ds + fps).compareTo(ds2 + fps2);
            }
        });
        if (staffs != null) {
            // Line numbers start at 1 and follow the sorted order, so they match department and
            // position order.
            int index = 1;
            for (Iterator it = staffs.iterator(); it.hasNext(); ) {
                StaffVO stf = (StaffVO) it.next();
                // Each line copies the staff member's position and department at this moment, and
                // those copies are what the grid later uses for org columns and sorting.
                EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) this.createNewDetailValueObject(this.getDetailMClass("employeeSignInManageLine"));
                line.setIndex(index++);
                line.setSignInStaff(stf);
                line.setFirmPosition(stf.getFirmPosition());
                line.setDepartment(stf.getDepartment());
                line.setCompany(vo.getCompany());
                line.setParent(vo);
                lines.add(line);
            }
            return vo;
        }
        return vo;
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) bfpValueObject;
        String errorInfo = (String) vo.getAddInfo("errorInfo");
        if (StringUtils.isNotEmpty(errorInfo)) {
            throw new BfpException(errorInfo);
        }
        return super.save(bfpValueObject);
    }

    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
        // Runs the column setup for the attendance line table.
        this.getTableMUIItem("employeeSignInManageLine");
    }

    @Override
    public void initial() throws BfpException {
        super.initial();
        Map uiConfig = Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
        Map registExceptionColors = (Map) uiConfig.get("registExceptionColors");
        WebServiceContext.instance().put("registExceptionColors", registExceptionColors);
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        String component = this.getParameter("component");
        if (component.equals("staff")) {
            String existStaffOidsStr = "";
            String staffWhere = "";
            Collection<EmployeeSignInManageLineVO> lineVOs = vo.getEmployeeSignInManageLine();
            // Collects existing staff oids as "A,B," and turns them into an in-list. With no
            // lines, the fragment is only the company condition.
            if (lineVOs != null && !lineVOs.isEmpty()) {
                for (EmployeeSignInManageLineVO lineVO : lineVOs) {
                    existStaffOidsStr += lineVO.getSignInStaff().getOid() + ",";
                }
                if (StringUtils.isNotEmpty(existStaffOidsStr)) {
                    existStaffOidsStr = StringUtils.commaStrToSqlInValue(existStaffOidsStr);
                    staffWhere = " and StaffVO.oid not in " + existStaffOidsStr;
                }
            }
            this.getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.company.oid='" + vo.getCompany().getOid() + "'" + staffWhere);
        }
        super.setQeruySchemeParam();
    }

    @Override
    protected void parseModeal() throws BfpException {
        super.parseModeal();
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        Collection lines = vo.getEmployeeSignInManageLine();
        if (lines != null) {
            for (Iterator it = lines.iterator(); it.hasNext(); ) {
                EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) it.next();
                for (int j = 1; j <= 31; j++) {
                    String day = "day" + j;
                    try {
                        String v = (String) Ognl.getValue(day, line);
                        // A cell rendered as a link keeps only the text between the first '>' and
                        // the next '<'. For "<a href=x>Y</a>", split(">") gives "<a href=x",
                        // "Y</a" and "", and splitting the second part at "<" leaves "Y".
                        if (v.contains("<a")) {
                            String ss[] = v.split(">");
                            v = ss[1].split("<")[0];
                        }
                        Ognl.setValue(day, line, registExceptionCon.getStatus(v));
                    } catch (OgnlException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void modify() throws BfpException {
        super.modify();
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        Collection lines = vo.getEmployeeSignInManageLine();
        if (lines != null) {
            for (Iterator it = lines.iterator(); it.hasNext(); ) {
                EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) it.next();
                for (int j = 1; j <= 31; j++) {
                    String day = "day" + j;
                    try {
                        String v = (String) Ognl.getValue(day, line);
                        Ognl.setValue(day, line, registExceptionCon.getNames(v));
                    } catch (OgnlException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Takes year and month from request parameters, stores them on the voucher and returns the
     * number of days in that month as "returnValue". A leap-year February returns 29.
     */
    public void changeMonth() throws BfpException {
        this.setUiEvent(true);
        String year = this.getParameter("year");
        String month = this.getParameter("month");
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        vo.setYear(Integer.valueOf(year));
        vo.setMonth(Integer.valueOf(month));
        this.enrollOprValueObject(vo);
        Calendar c = Calendar.getInstance();
        // The day is set to 1 before the month. Otherwise a current day of 31 plus a 30-day month
        // would roll the calendar into the following month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, vo.getYear());
        c.set(Calendar.MONTH, vo.getMonth() - 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.addInitData("returnValue", maxDay);
    }

    /**
     * Raises both flags: "sync" makes the next line grid load rebuild application statuses, and
     * "didClickSync" lets beforeImport allow an import. getJqGridJsonData sets "sync" back to
     * "false" once it returns.
     */
    public void syncSignInStaus() throws BfpException {
        this.setUiEvent(true);
        this.getBfpActivityContext().put("sync", "true");
        this.getBfpActivityContext().put("didClickSync", "true");
        this.addInitData("returnValue", "true");
    }

    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
        // The org map holds "maxLevel" plus one org row per firm position oid, whose keys "org1"
        // to "orgN" are the level labels.
        Map orgs = this.findOrgUnitTitleList();
        int maxLevel = (Integer) orgs.get("maxLevel");
        // Before the base builds JSON, each line gets its staff oid and org labels as add-info.
        // They appear in the rows as "addInfo.signInStaffOid" and "addInfo.orgN".
        if ("employeeSignInManageLine".equals(property) && dataList != null) {
            for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) it.next();
                line.setAddInfo("signInStaffOid", line.getSignInStaff().getOid());
                if (line.getFirmPosition() != null) {
                    Map m = (Map) orgs.get(line.getFirmPosition().getOid());
                    for (int i = 1; i <= maxLevel; i++) {
                        String org1 = (String) m.get("org" + i);
                        if (StringUtils.isEmpty(org1)) {
                            // Empty level labels are shown as "/", so each row has a value for
                            // every level up to maxLevel.
                            org1 = "/";
                        }
                        line.setAddInfo("org" + i, org1);
                    }
                }
            }
            // Uses the same department-then-position ordering as createNewValueObject, so row
            // order and the index written below agree. dataList has to be a List for this cast.
            Collections.sort((List) dataList, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    EmployeeSignInManageLineVO o = (EmployeeSignInManageLineVO) o1;
                    EmployeeSignInManageLineVO t = (EmployeeSignInManageLineVO) o2;
                    String ds = o.getDepartment() == null ? "" : o.getDepartment().getStruId();
                    String fps = o.getFirmPosition() == null ? "" : o.getFirmPosition().getStruId();
                    ds = String.format("%-100s", ds);
                    fps = String.format("%-100s", fps);
                    String ds2 = t.getDepartment() == null ? "" : t.getDepartment().getStruId();
                    String fps2 = t.getFirmPosition() == null ? "" : t.getFirmPosition().getStruId();
                    ds2 = String.format("%-100s", ds2);
                    fps2 = String.format("%-100s", fps2);
                    return (ds + fps).compareTo(ds2 + fps2);
                }
            });
        }
        JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);
        if ("employeeSignInManageLine".equals(property)) {
            JSONArray rows = json.getJSONArray("rows");
            Calendar calendar = Calendar.getInstance();
            EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, vo.getYear());
            calendar.set(Calendar.MONTH, vo.getMonth() - 1);
            // Day count of the voucher month; day columns after it are blanked. The day is set to
            // 1 first so the month does not roll over.
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (rows != null) {
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Rows are renumbered 1..n in sorted order, whatever index the stored lines
                    // carry.
                    row.put("index", i + 1);
                    for (int k = 1; k <= maxLevel; k++) {
                        row.put("org" + k, row.get("addInfo.org" + k));
                    }
                    // cm maps each status name to the number of days it appears on. For the three
                    // application kinds, the day count is later replaced by summed application
                    // days.
                    Map cm = new HashMap();
                    boolean appH = false;
                    boolean appWC = false;
                    boolean appCC = false;
                    boolean appYC = false;
                    String staff = null;
                    BigDecimal holidays = BigDecimal.ZERO;
                    BigDecimal goOutdays = BigDecimal.ZERO;
                    BigDecimal businessTripdays = BigDecimal.ZERO;
                    staff = row.getString("addInfo.signInStaffOid");
                    int c = 0;
                    // Approved (fstatus=3) holiday lines of this staff and company that begin or
                    // end in the voucher month, grouped by write-off status. Groups with status 3
                    // sum real days, and the others sum planned days.
                    String sql = "select count(l.foid), case when l.FWRITEOFFSTATUS = 3 then SUM(ISNULL(l.frealDays,0)) else sum(ISNULL(l.FDAYS,0)) end from THolidayAppManageLine l LEFT JOIN THolidayAppManage p on p.foid =l.fparent where p.fstatus=3 and p.FAPPMAN='" + staff + "' and p.fcompanyOid='" + vo.getCompany().getOid() + "' and ((year(l.FBEGINDATE)=" + vo.getYear() + " and month(l.FBEGINDATE)=" + vo.getMonth() + ") or (year(l.FENDDATE)=" + vo.getYear() + " and month(l.FENDDATE)=" + vo.getMonth() + ")) group by l.FWRITEOFFSTATUS";
                    List applys = this.findBySQL(sql);
                    if (applys != null && !applys.isEmpty()) {
                        // Adds up counts and days over the groups. Groups of 1 line with 2.5 days
                        // and 2 lines with 3 days give c=3 and holidays=5.5.
                        for (int j = 0; j < applys.size(); j++) {
                            List list = (List) applys.get(j);
                            if (list != null && !list.isEmpty()) {
                                c += (Integer) (list.get(0));
                                if (list.get(1) != null) {
                                    holidays = holidays.add(new BigDecimal(list.get(1).toString()));
                                }
                            }
                        }
                    }
                    appH = c > 0;
                    // Approved outings of type 5 that the staff belongs to through the relation
                    // table. An aggregate without group by returns exactly one row, so row 0 is
                    // read directly, with the count at index 0.
                    applys = this.findBySQL("select count(l.foid),sum(ISNULL(l.FREALDAYS,0)) from TOUTAPPMANAGELine l LEFT JOIN TOUTAPPMANAGE p on p.foid =l.fparent LEFT JOIN TOUTAPPMANAGEOUTMANRel rel on rel.fOUTAPPMANAGEOid = p.fOid where p.fstatus=3 and p.FOFFICIALOUTTYPE=5 and rel.fstaffOid ='" + staff + "' and p.fcompanyOid='" + vo.getCompany().getOid() + "' and ((year(l.FBEGINDATE)=" + vo.getYear() + " and month(l.FBEGINDATE)=" + vo.getMonth() + ")" + "or (year(l.FENDDATE)=" + vo.getYear() + " and month(l.FENDDATE)=" + vo.getMonth() + "))");
                    applys = (List) applys.get(0);
                    c = (Integer) (applys.get(0));
                    appWC = c > 0;
                    if (applys.get(1) != null) {
                        goOutdays = goOutdays.add(new BigDecimal(applys.get(1).toString()));
                    }
                    // Approved trips of type 6, grouped per trip line. When an approved
                    // verification line with write-off status 3 points at a trip line, the sum of
                    // its real days replaces that line's own real days.
                    sql = "select count(l.foid),case when (select COUNT(verline.fOid) from TOUTVERIFICATIONMANAGELine verline, TOUTVERIFICATIONMANAGE verparent where verparent.fStatus = 3 and verline.FWRITEOFFSTATUS = 3 and fSrcVoucherLineOid = l.fOid)>0 then (select SUM(verline.FREALDAYS) from TOUTVERIFICATIONMANAGELine verline, TOUTVERIFICATIONMANAGE verParent where verline.fParent = verParent.fOid and verParent.fStatus = 3 and verline.FWRITEOFFSTATUS = 3 and fSrcVoucherLineOid = l.fOid) else sum(ISNULL(l.FREALDAYS,0)) end from TOUTAPPMANAGELine l LEFT JOIN TOUTAPPMANAGE p on p.foid =l.fparent LEFT JOIN TOUTAPPMANAGEOUTMANRel rel on rel.fOUTAPPMANAGEOid = p.fOid where p.fstatus=3 and p.FOFFICIALOUTTYPE=6 and rel.fstaffOid ='" + staff + "' and p.fcompanyOid='" + vo.getCompany().getOid() + "' " + "and ((year(l.FBEGINDATE)=" + vo.getYear() + " and month(l.FBEGINDATE)=" + vo.getMonth() + ") or (year(l.FENDDATE)=" + vo.getYear() + " and month(l.FENDDATE)=" + vo.getMonth() + ")) group by l.fOid";
                    applys = this.findBySQL(sql);
                    c = 0;
                    if (applys != null && !applys.isEmpty()) {
                        for (int j = 0; j < applys.size(); j++) {
                            List list = (List) applys.get(j);
                            if (list != null && !list.isEmpty()) {
                                c += (Integer) (list.get(0));
                                if (list.get(1) != null) {
                                    businessTripdays = businessTripdays.add(new BigDecimal(list.get(1).toString()));
                                }
                            }
                        }
                    }
                    appCC = c > 0;
                    // The abnormal record count for the same staff, company, year and month only
                    // decides whether per-day abnormal queries are needed below.
                    applys = this.findBySQL("select count(l.foid) from TEmployeeSignInAbnormalManageLine l LEFT JOIN TEmployeeSignInAbnormalManage p" + " on p.foid =l.fparent where p.fstatus=3 and p.FsignInStaff='" + staff + "' and p.fcompanyOid='" + vo.getCompany().getOid() + "' " + "and p.fyear=" + vo.getYear() + " and p.fmonth=" + vo.getMonth());
                    applys = (List) applys.get(0);
                    c = (Integer) (applys.get(0));
                    appYC = c > 0;
                    // Always walks all 31 day columns. Days after the month's last day are set to
                    // "" so no status from an earlier longer month stays in the row.
                    for (int j = 1; j <= 31; j++) {
                        String day = "day" + j;
                        String date = null;
                        if (j <= maxDay) {
                            // The date is built without zero padding, so the 5th of March reads
                            // year-3-5 in the per-day queries.
                            date = vo.getYear() + "-" + vo.getMonth() + "-" + j;
                            String names = (String) row.get(day);
                            names = registExceptionCon.getNames(names);

                            // During a sync, the four application-driven names are removed with or
                            // without a trailing comma and then added back from per-day queries.
                            // Other statuses stay, while these follow the current approved
                            // records.
                            if ("true".equals(this.getBfpActivityContext().get("sync"))) {
                                names = names.replaceAll("请假,", "").replaceAll("请假", "").replaceAll("出差,", "").replaceAll("出差", "").replaceAll("外出,", "").replaceAll("外出", "").replaceAll("补录考勤,", "").replaceAll("补录考勤", "");
                                applys = null;
                                c = 0;

                                // A per-day query only runs when the month query found records of
                                // that kind, which saves one query per day for staff without any.
                                if (appH) {
                                    // A holiday covers the date when it lies between begin and end
                                    // and the line is either not written off or the date is before
                                    // begin plus the real days rounded up. Begin on the 10th with
                                    // 1.5 real days covers the 10th and 11th only.
                                    sql = "select count(l.foid) from THolidayAppManageLine l LEFT JOIN THolidayAppManage p on p.foid =l.fparent where p.fstatus=3 and p.FAPPMAN='" + staff + "'" + " and Convert(date,l.FBEGINDATE,23)<='" + date + "' AND Convert(date,l.FENDDATE,23)>='" + date + "' AND (l.FWRITEOFFDATE is null or CONVERT(date,l.FBEGINDATE + ceiling(l.FREALDAYS),23) > '" + date + "') and p.fcompanyOid = '" + vo.getCompany().getOid() + "'";

                                    applys = this.findBySQL(sql);
                                    applys = (List) applys.get(0);
                                    c = (Integer) (applys.get(0));
                                    // Appends the name for code 7 only once, adding a comma only
                                    // when names does not already end with one. On an empty names
                                    // this gives a leading comma, which is removed further down.
                                    if (c > 0 && (!names.contains(registExceptionCon.getName((short) 7)))) {
                                        if (names.endsWith(",")) {
                                            names += registExceptionCon.getName((short) 7);
                                        } else {
                                            names += "," + registExceptionCon.getName((short) 7);
                                        }
                                    }
                                }

                                if (appWC) {
                                    // Outing per day: an approved type 5 outing whose begin and
                                    // end dates include the date adds the name for code 5.
                                    applys = this.findBySQL("select count(l.foid) from TOUTAPPMANAGELine l LEFT JOIN TOUTAPPMANAGE p on p.foid =l.fparent LEFT JOIN TOUTAPPMANAGEOUTMANRel rel on rel.fOUTAPPMANAGEOid = p.fOid where p.fstatus=3 and p.FOFFICIALOUTTYPE=5 and rel.fstaffOid ='" + staff + "' " + "and Convert(date,l.FBEGINDATE,23)<='" + date + "' AND Convert(date,l.FENDDATE,23)>='" + date + "' and p.fcompanyOid = '" + vo.getCompany().getOid() + "'");
                                    applys = (List) applys.get(0);
                                    c = (Integer) (applys.get(0));
                                    if (c > 0 && (!names.contains(registExceptionCon.getName((short) 5)))) {
                                        if (names.endsWith(",")) {
                                            names += registExceptionCon.getName((short) 5);
                                        } else {
                                            names += "," + registExceptionCon.getName((short) 5);
                                        }
                                    }
                                }

                                if (appCC) {
                                    // Trip per day: the join to verification lines applies the
                                    // same written-off cutoff as holidays, using the verification
                                    // line's begin date and rounded-up real days.
                                    sql = "select count(l.foid) from TOUTAPPMANAGELine l LEFT JOIN TOUTAPPMANAGE p on p.foid =l.fparent LEFT JOIN TOUTAPPMANAGEOUTMANRel rel on rel.fOUTAPPMANAGEOid = p.fOid " + "left join TOUTVERIFICATIONMANAGELine verline on verline.fSrcVoucherLineOid = l.fOid " + "left join TOUTVERIFICATIONMANAGE ver on ver.fOid = verline.fParent and ver.FVERIFICATIONMAN = rel.fstaffOid " + "where p.fstatus=3 and p.FOFFICIALOUTTYPE=6 and rel.fstaffOid ='" + staff + "' " + "and Convert(date,l.FBEGINDATE,23)<='" + date + "' AND Convert(date,l.FENDDATE,23)>='" + date + "' " + "and (verline.FWRITEOFFDATE is null or Convert(date,verline.FBEGINDATE + CEILING(verline.FREALDAYS),23)>'" + date + "') " + "and p.fcompanyOid = '" + vo.getCompany().getOid() + "'";
                                    applys = this.findBySQL(sql);
                                    applys = (List) applys.get(0);
                                    c = (Integer) (applys.get(0));
                                    if (c > 0 && (!names.contains(registExceptionCon.getName((short) 6)))) {
                                        if (names.endsWith(",")) {
                                            names += registExceptionCon.getName((short) 6);
                                        } else {
                                            names += "," + registExceptionCon.getName((short) 6);
                                        }
                                    }
                                }

                                if (appYC) {
                                    // Abnormal records match the day through the line's
                                    // fsignInDate compared with the unpadded date string.
                                    applys = this.findBySQL("select count(l.foid) from TEmployeeSignInAbnormalManageLine l LEFT JOIN TEmployeeSignInAbnormalManage p" + " on p.foid =l.fparent where p.fstatus=3 and p.FsignInStaff='" + staff + "' and p.fcompanyOid='" + vo.getCompany().getOid() + "' " + "and p.fyear=" + vo.getYear() + " and p.fmonth=" + vo.getMonth() + " and l.fsignInDate='" + date + "'");
                                    applys = (List) applys.get(0);
                                    c = (Integer) (applys.get(0));
                                    if (c > 0 && (!names.contains(registExceptionCon.getName((short) 8)))) {
                                        if (names.endsWith(",")) {
                                            names += registExceptionCon.getName((short) 8);
                                        } else {
                                            names += "," + registExceptionCon.getName((short) 8);
                                        }
                                    }
                                }
                            }
                            // A day with no status at all becomes "出勤". Otherwise "出勤," entries
                            // are removed so it does not sit next to other statuses.
                            if (StringUtils.isEmpty(names)) {
                                names = "出勤";
                            } else {
                                names = names.replaceAll("出勤,", "");
                            }
                            // Leave, outing or trip on a day removes "缺勤", so an approved absence
                            // does not also count as an absence.
                            if (names.contains("请假") || names.contains("外出") || names.contains("出差")) {
                                names = names.replaceAll("缺勤,", "").replaceAll("缺勤", "");
                            }
                            // Removes the single leading comma left when the first name was
                            // appended to an empty value.
                            if (names.startsWith(",")) {
                                names = names.replaceFirst(",", "");
                            }
                            row.put(day, names);
                            // The colour comes from the final names, so it matches what the cell
                            // shows.
                            row.put(day + "Color", registExceptionCon.getColor(names));

                            // Tallies every name on the day. Two days of "A,B" give A=2 and B=2.
                            String[] ns = names.split(",");
                            for (String n : ns) {
                                Integer cc = (Integer) cm.get(n);
                                if (cc == null) {
                                    cc = 0;
                                }
                                cc += 1;
                                cm.put(n, cc);
                            }
                        } else {
                            row.put(day, "");
                        }
                    }
                    // For leave, outing and trip, the total becomes the summed application days
                    // from the month queries. When that sum is zero the entry is removed, even if
                    // some days show the name.
                    if (holidays.compareTo(BigDecimal.ZERO) > 0) {
                        cm.put(registExceptionCon.getName((short) 7), holidays);
                    } else {
                        cm.remove(registExceptionCon.getName((short) 7));
                    }
                    if (goOutdays.compareTo(BigDecimal.ZERO) > 0) {
                        cm.put(registExceptionCon.getName((short) 5), goOutdays);
                    } else {
                        cm.remove(registExceptionCon.getName((short) 5));
                    }
                    if (businessTripdays.compareTo(BigDecimal.ZERO) > 0) {
                        cm.put(registExceptionCon.getName((short) 6), businessTripdays);
                    } else {
                        cm.remove(registExceptionCon.getName((short) 6));
                    }
                    // Only the listed names reach the summary. The three application kinds get a
                    // day-unit suffix and the others a count-unit suffix, in HashMap iteration
                    // order.
                    Set<String> ks = cm.keySet();
                    StringBuffer sb = new StringBuffer();
                    for (String k : ks) {
                        if ("外出".equals(k) || "出差".equals(k) || "请假".equals(k)) {
                            sb.append(k + ":" + cm.get(k) + "天; ");
                        } else if ("迟到".equals(k) || "早退".equals(k) || "上午未打卡".equals(k) || "下午未打卡".equals(k) || "缺勤".equals(k)) {
                            sb.append(k + ":" + cm.get(k) + "次; ");
                        }
                    }
                    // Attendance days are the month length minus the days tallied under the name
                    // for code 9. A 30-day month with 8 such days gives 22.
                    Integer resetDay = (Integer) cm.get(registExceptionCon.getName((short) 9));
                    resetDay = resetDay == null ? 0 : resetDay;
                    row.put("signInDays", maxDay - resetDay);
                    row.put("countInfo", sb.toString());
                    // exceptionInfo repeats the countInfo text; it is a hidden column in
                    // getTableMUIItem.
                    row.put("exceptionInfo", sb.toString());
                }
                // The computed rows are cached for beforeImportDataFromExcelHD and printModel, so
                // those need a grid load of the lines first.
                this.getBfpActivityContext().put("employeeSignInManageLineRows", rows);
            }
        }
        // Reset after every grid load, for any property, so one sync request rebuilds statuses for
        // a single load only.
        this.getBfpActivityContext().put("sync", "false");
        return json;
    }

    /**
     * Returns the names of line staff whose quit flag is 2, joined with "、", for the client to
     * warn with before saving. It returns "" when there are none.
     */
    public void beforeSave() {
        this.setUiEvent(true);
        String staffNamesStr = "";
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        Collection<EmployeeSignInManageLineVO> lineVOs = vo.getEmployeeSignInManageLine();
        if (lineVOs != null && !lineVOs.isEmpty()) {
            for (EmployeeSignInManageLineVO lineVO : lineVOs) {
                if (lineVO.getSignInStaff().getQuit() == 2) {
                    staffNamesStr += lineVO.getSignInStaff().getName() + "、";
                }
            }
            if (StringUtils.isNotEmpty(staffNamesStr)) {
                // Removes the trailing separator, turning "A、B、" into "A、B".
                staffNamesStr = staffNamesStr.substring(0, staffNamesStr.length() - 1);
            }
        }
        this.addInitData("returnValue", staffNamesStr);
    }

    /**
     * Fetches the company's org unit list once per company and keeps it in the activity context
     * under "OrgUnitList_" plus the company oid. The service gets the condition map and the ints
     * Integer.MAX_VALUE and 1.
     */
    private Map findOrgUnitList(CompanyVO company) throws BfpException {
        Map map = (Map) this.getBfpActivityContext().get("OrgUnitList_" + company.getOid());
        if (map == null) {
            Map<String, String> conds = CollectionUtils.map().put("company", company.getOid()).put("hasSub", "0").put("detail", "0").put("pay", "0").put("staff", "0").get();
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(conds, Map.class));
            paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
            paramList.add(new ServiceParam(1, int.class));
            map = (Map) this.InvokeCtrlService("findOrgUnitList", paramList);
            this.getBfpActivityContext().put("OrgUnitList_" + company.getOid(), map);
        }
        return map;
    }

    /**
     * Reshapes the org list into one map holding "maxLevel" from "orgMap" and each row keyed by
     * its "oidFirm". If two rows share an oidFirm, the later one wins. The result is cached per
     * company under "orgUnitInfo_".
     */
    private Map findOrgUnitTitleList() throws BfpException {
        CompanyVO company = this.getValueObject().getCompany();
        Map result = (Map) this.getBfpActivityContext().get("orgUnitInfo_" + company.getOid());
        if (result == null) {
            result = new HashMap();
            Map org1 = this.findOrgUnitList(company);
            Map temp = (Map) org1.get("orgMap");
            int maxLevel = (Integer) temp.get("maxLevel");
            List rows = (List) org1.get("rows");
            result.put("maxLevel", maxLevel);
            for (Iterator it = rows.iterator(); it.hasNext(); ) {
                Map item = (Map) it.next();
                String oidFirm = (String) item.get("oidFirm");
                result.put(oidFirm, item);
            }
            this.getBfpActivityContext().put("orgUnitInfo_" + company.getOid(), result);
        }
        return result;
    }

    @Override
    public JSONArray detailRowDel(Map rowdata, String tblProperty) throws BfpException {
        return super.detailRowDel(rowdata, tblProperty);
    }

    @Override
    public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException {
        JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + tblProperty);
        net.sf.json.JSONArray colModel = params.getJSONArray("colModel");
        if (colModel != null) {
            for (Iterator it1 = colModel.iterator(); it1.hasNext(); ) {
                net.sf.json.JSONObject model = (net.sf.json.JSONObject) it1.next();
                if (model.getString("name") != null && model.getString("name").startsWith("org")) {
                    it1.remove();
                }
            }
        }
        return super.detailRowEdit(rowdata, tblProperty);
    }

    //override to show flexing attribute
    @Override
    protected MUIItem getTableMUIItem(String property) throws BfpException {
        MUIItem muiItem = super.getTableMUIItem(property);
        if ("employeeSignInManageLine".equals(property)) {
            Map orgs = this.findOrgUnitTitleList();
            int maxLevel = (Integer) orgs.get("maxLevel");
            MSubClassItem tableItem = (MSubClassItem) (Object) muiItem;
            List subPropertyItemList = tableItem.getMSubPropertyItemList();
            boolean countInfo = false;
            EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
            Calendar c = null;
            int maxDay = 0;
            // Without a value object, maxDay stays 0 and the day columns keep their configured
            // widths.
            if (vo != null) {
                c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.YEAR, vo.getYear());
                c.set(Calendar.MONTH, vo.getMonth() - 1);
                maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            for (Iterator it = subPropertyItemList.iterator(); it.hasNext(); ) {
                MSubPropertyItem item = (MSubPropertyItem) it.next();
                if ("countInfo".equals(item.getMProperty().getCode())) {
                    countInfo = true;
                }
                if ("department".equals(item.getMProperty().getCode())) {
                    item.setWidth(0);
                }
                if ("firmPosition".equals(item.getMProperty().getCode())) {
                    item.setWidth(100);
                }
                if ("signInStaff".equals(item.getMProperty().getCode())) {
                    item.setWidth(80);
                }
                if ("signInDays".equals(item.getMProperty().getCode())) {
                    item.setWidth(50);
                }
                if ("exceptionInfo".equals(item.getMProperty().getCode())) {
                    item.setWidth(0);
                }
                String code = item.getMProperty().getCode();
                if (maxDay > 0 && code.startsWith("day")) {
                    item.setWidth(35);
                    // The day number is read from the column code. In a 30-day month, "day31" is
                    // set to width 0.
                    if (Integer.valueOf(code.replace("day", "")) > maxDay) {
                        item.setWidth(0);
                    }
                }
                if (maxLevel > 0 && code.startsWith("org")) {
                    item.setWidth(60);
                    if (code.startsWith("org") && Integer.valueOf(code.replace("org", "")) > maxLevel) {
                        item.setWidth(0);
                    }
                }
            }
            // A countInfo column in the list is taken as the sign that the extra columns were
            // already added. Otherwise it adds a hidden staff oid column, a 300-wide countInfo
            // column and, per org level, a hidden "addInfo.orgN" and a visible "orgN" column.
            if (!countInfo) {
                MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.signInStaffOid',label:'考勤员工OID',width:0,tableSeqNo:359,readOnly:true,mproperty:{oid:'考勤员工OID',code:'addInfo.signInStaffOid', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
                subPropertyItemList.add(item);
                item = Jacksons.toObj("{name:'countInfo',label:'考勤异常类型',width:300,tableSeqNo:359,readOnly:true,mproperty:{oid:'考勤异常类型',code:'countInfo', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
                subPropertyItemList.add(item);

                // Roman numeral suffixes for department levels. Level 1 is labelled as the company
                // and level i as department dc[i-1], so level 2 gets "I". The array covers up to
                // 10 levels.
                String[] dc = new String[]{"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX"};
                for (int i = 1; i <= maxLevel; i++) {
                    String code = "addInfo.org" + i;
                    String name = "公司";
                    if (i > 1) {
                        name = "部门" + dc[i - 1];
                    }
                    item = Jacksons.toObj("{name:'" + code + "',label:'" + name + "',width:0,tableSeqNo:" + i + ",readOnly:true," + "mproperty:{oid:'" + name + "',code:'" + code + "', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
                    subPropertyItemList.add(item);

                    code = "org" + i;
                    item = Jacksons.toObj("{name:'" + code + "',label:'" + name + "',width:60,tableSeqNo:" + i + ",readOnly:true," + "mproperty:{oid:'" + name + "',code:'" + code + "', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
                    subPropertyItemList.add(item);
                }
            }
            tableItem.setMSubPropertyItemList(subPropertyItemList);
        }
        return muiItem;
    }

    @Override
    public void removeDetail() throws BfpException {
        EmployeeSignInManageLineVO lineVO = (EmployeeSignInManageLineVO) this.getCurrentDetailValueObject();
        if (lineVO != null) {
            EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
            Collection coll = vo.getEmployeeSignInManageLine();
            if (coll != null && coll.size() > 0) {
                for (Iterator iterator = coll.iterator(); iterator.hasNext(); ) {
                    EmployeeSignInManageLineVO object = (EmployeeSignInManageLineVO) iterator.next();
                    if (object.getOid().equals(lineVO.getOid())) {
                        lineVO.setOprStatus((short) 3);
                    }
                }
            }
        }
        super.removeDetail();
    }

    /**
     * Adds one line per oid in the comma-separated "staffOids" parameter, with each oid looked up
     * as a staff record. Oids with no match are skipped.
     */
    public void generateEmployeeSignInManageLineByStaff() throws BfpException {
        this.setUiEvent(true);
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        Collection lines = vo.getEmployeeSignInManageLine();
        if (lines == null) {
            lines = new HashSet();
            vo.setEmployeeSignInManageLine(lines);
        }
        String staffOidsStr = this.getParameter("staffOids");
        if (!StringUtils.isEmpty(staffOidsStr)) {
            String[] staffOids = staffOidsStr.split(",");
            // Numbering continues from the current line count, so with 5 lines the first added
            // line gets index 5.
            int index = lines.size();
            for (String staffOid : staffOids) {
                // escape quotes so the request value stays inside the literal
                List staffs = this.findByHQL(" from StaffVO StaffVO where StaffVO.oid='" + staffOid.replace("'", "''") + "'");
                if (staffs != null && !staffs.isEmpty()) {
                    StaffVO stf = (StaffVO) staffs.get(0);
                    EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) this.createNewDetailValueObject(this.getDetailMClass("employeeSignInManageLine"));
                    line.setIndex(index++);
                    line.setSignInStaff(stf);
                    line.setFirmPosition(stf.getFirmPosition());
                    line.setDepartment(stf.getDepartment());
                    line.setCompany(vo.getCompany());
                    line.setParent(vo);
                    lines.add(line);
                }
            }
        } else {
            this.addInitData("returnValue", "false");
        }
        this.addInitData("returnValue", "true");
    }

    public void beforeImport() {
        // Returns "true" only when sync was clicked and the triggered grid reload has finished
        // (sync back to "false"). Otherwise it returns a wait message, or a prompt to sync first.
        this.setUiEvent(true);
        String didClickSync = (String) this.getBfpActivityContext().get("didClickSync");
        String sync = (String) this.getBfpActivityContext().get("sync");
        if ("true".equals(didClickSync)) {
            if ("true".equals(sync)) {
                this.addInitData("returnValue", "正在同步,请稍后再试！");
            } else {
                this.addInitData("returnValue", "true");
            }
        } else {
            this.addInitData("returnValue", "请先同步考勤状态！");
        }
    }

    @Override
    public void importDataFromExcel() {
        this.getBfpActivityContext().put("sync", "true");
        super.importDataFromExcel();
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        Collection lines = vo.getEmployeeSignInManageLine();
        if (lines != null) {
            for (Iterator it = lines.iterator(); it.hasNext(); ) {
                EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) it.next();
                // A line without staff is dropped from the set if it is new (status 1); a stored
                // one is kept and marked status 3.
                if (line.getSignInStaff() == null) {
                    if (line.getOprStatus() != 1) {
                        line.setOprStatus((short) 3);
                    } else {
                        it.remove();
                    }
                    continue;
                }
                // Fills a missing department or position from the staff record, so the position
                // check below and the org columns have data.
                if (line.getDepartment() == null && line.getSignInStaff() != null) {
                    line.setDepartment(line.getSignInStaff().getDepartment());
                }
                if (line.getFirmPosition() == null && line.getSignInStaff() != null) {
                    line.setFirmPosition(line.getSignInStaff().getFirmPosition());
                }
                // Only lines whose position has attendance set stay in the collection; any other
                // line is removed from the set.
                if (line.getFirmPosition() != null && line.getFirmPosition().isAttendance()) {
                    continue;
                }
                it.remove();
            }
        }
    }

    @Override
    public void importDataFromExcelHD() {
        JSONArray rows = (JSONArray) this.getBfpActivityContext().get("employeeSignInManageLineRows");
        EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
        // Clears earlier conflict text, so save only blocks on conflicts found by this import.
        vo.setAddInfo("errorInfo", "");
        StringBuffer sb = new StringBuffer();
        try {
            MClass mClass = null;
            IHdVO hdvo = null;
            String curProperty = null;
            String servicecode = "importData";
            if (!StringUtils.isEmpty(this.getParameter("property"))) {   //说明是在明细賬單上导入
                String property = this.getParameter("property");
                mClass = this.getDetailMClass(property);
                if (mClass == null) {
                    return;
                }
                hdvo = this.getParentValueObject(property);
                String[] propertys = StringUtils.split(property, ".");
                curProperty = propertys[propertys.length - 1];
                servicecode = "importDetailData";
            } else {
                mClass = this.getMClass();
            }

            List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
            if (fileItemList != null && fileItemList.size() > 0) {
                String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
                // The temporary folder is built with backslash separators under the web root, per
                // activity code and user code.
                String tmp = "tmpmodel\\transfer\\" + this.getMActivity().getCode() + "\\" + this.getUser().getCode();
                Map dataMap = null;
                if ("true".equals(this.getParameter("grid"))) {
                    dataMap = this.getGridData(mClass, fileItemList);
                } else {
                    dataMap = TransferDataUtils._singleton().getImportDataHD(mClass, fileItemList, path + tmp);
                }
                // Only dotted "uniqueKey" entries are kept. Each is split at its last dot into
                // class code and property, so "a.b.c" maps "a.b" to "c". The alert type rides
                // along under "_alertType_".
                Map uniqueKeys = new HashMap();
                if (!StringUtils.isEmpty(this.getParameter("uniqueKey"))) {
                    String[] keys = this.getParameter("uniqueKey").split(",");
                    for (int i = 0; i < keys.length; i++) {
                        if (keys[i].contains(".")) {  //说明是明细属性唯一验证
                            int pos = keys[i].lastIndexOf(".");
                            String k = keys[i].substring(0, pos);
                            String v = keys[i].substring(pos + 1);
                            uniqueKeys.put(k, v);
                        }
                    }
                    uniqueKeys.put("_alertType_", this.getParameter("alertType"));
                }

                List paramList = new ArrayList();
                if (curProperty != null) {
                    paramList.add(new ServiceParam(mClass, MClass.class));
                    paramList.add(new ServiceParam(dataMap, Map.class));
                    paramList.add(new ServiceParam(hdvo, IHdVO.class));
                    paramList.add(new ServiceParam(uniqueKeys, Map.class));
                } else {
                    paramList.add(new ServiceParam(dataMap, Map.class));
                    paramList.add(new ServiceParam(uniqueKeys, Map.class));
                }
                Map rs = (Map) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), servicecode, paramList);
                int right = 0;
                int wrong = 0;
                if (rs != null && rs.size() > 0) {
                    sb = new StringBuffer();
                    // The "_info" entry is removed. The remaining keys are sorted, and keys
                    // without a dot hold the imported detail lists.
                    rs.remove("_info");
                    if (hdvo != null) {
                        List ps = new ArrayList();
                        ps.addAll(rs.keySet());
                        Collections.sort(ps, new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        for (int n = 0; n < ps.size(); n++) {
                            String classCode = (String) ps.get(n);
                            if (!classCode.contains(".")) {   //说明是明细对象
                                List question = (List) rs.get(classCode);
                                // Starts numbering after the highest index among lines not marked
                                // deleted (status 3).
                                Collection lines = hdvo.getLine(curProperty);
                                int index = 0;
                                if (lines != null) {
                                    Iterator<IDetailValueObject> it = lines.iterator();
                                    while (it.hasNext()) {
                                        IDetailValueObject line = it.next();
                                        if (line.getOprStatus() != 3) {
                                            index = index < line.getIndex() ? line.getIndex() : index;
                                        }
                                    }
                                }
                                for (int i = 0; i < question.size(); i++) {
                                    IDetailValueObject detail = (IDetailValueObject) question.get(i);
                                    Ognl.setValue("parent", detail, hdvo);
                                    // With a unique key for this class, an existing line with the
                                    // same non-empty value gives its oid to the import. The detail
                                    // becomes a modify (2) unless the old line was new. The old
                                    // line leaves the set so addLine replaces it.
                                    if (uniqueKeys != null && uniqueKeys.get(classCode) != null) {
                                        String uniqueKey = (String) uniqueKeys.get(classCode);
                                        Collection c = hdvo.getLine(curProperty);
                                        if (c == null) {
                                            c = new LinkedHashSet();
                                            hdvo.setLine(curProperty, c);
                                        }
                                        if (c != null) {
                                            Object unique = Ognl.getValue(uniqueKey, detail);
                                            if (unique != null && !"".equals(unique)) {
                                                for (Iterator<IDetailValueObject> it = c.iterator(); it.hasNext(); ) {
                                                    IDetailValueObject line = it.next();
                                                    Object unique1 = Ognl.getValue(uniqueKey, line);
                                                    if (unique != null && !"".equals(unique)) {
                                                        if (unique1 != null && !"".equals(unique1)) {
                                                            if (unique.equals(unique1)) {
                                                                detail.setOid(line.getOid());
                                                                if (line.getOprStatus() != 1) {
                                                                    detail.setOprStatus((short) 2);
                                                                }
                                                                it.remove();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // A detail with an empty unique value gets the next
                                                // free index.
                                                index++;
                                                detail.setIndex(index);
                                            }
                                        } else {
                                            index++;
                                            detail.setIndex(index);
                                        }
                                    }
                                    // Each detail is counted as passed or conflicting but is added
                                    // in either case; the conflict check may already have
                                    // rewritten its day values.
                                    boolean b = beforeImportDataFromExcelHD(hdvo, curProperty, detail, sb, rows);
                                    if (b) {
                                        right++;
                                    } else {
                                        wrong++;
                                    }
                                    hdvo.addLine(curProperty, detail);
                                }
                            }
                        }
                    }
                }
                // The saved error text holds only conflict messages, with "*" turned into line
                // breaks. The success and failure counts are appended afterwards and appear only
                // in "errLog".
                vo.setAddInfo("errorInfo", sb.toString().replace("*", "<br>"));
                sb.append("成功导入记录" + right + "条,导入失败" + wrong + "条!*");
            } else {
                sb.append("上传的文件为空,或者上传的过程中出错！*");
            }
        } catch (Exception e) {
            // Any failure is printed and its message added to the log returned to the client.
            e.printStackTrace();
            sb.append(e.getMessage());
        }
        this.addInitData("errLog", sb == null ? "" : sb.toString());
    }

    //检查导入的数据
    public boolean beforeImportDataFromExcelHD(IHdVO hdvo, String curProperty, IDetailValueObject detail, StringBuffer sb, JSONArray rows) throws BfpException {
        EmployeeSignInManageLineVO importLineVO = (EmployeeSignInManageLineVO) detail;
        for (Iterator iterator = rows.iterator(); iterator.hasNext(); ) {
            JSONObject row = (JSONObject) iterator.next();
            String staff = row.getString("addInfo.signInStaffOid");
            StringBuffer errorInfo = new StringBuffer();
            if (staff.equals(importLineVO.getSignInStaff().getOid())) {
                for (int j = 1; j <= 31; j++) {
                    String day = "day" + j;
                    String dayValue = (String) row.get(day);
                    List<String> dayValues = Arrays.asList(dayValue.split(","));
                    if (dayValues.contains(registExceptionCon.getName((short) 5)) || dayValues.contains(registExceptionCon.getName((short) 6)) || dayValues.contains(registExceptionCon.getName((short) 7))) {
                        try {
                            String importDayValue = (String) Ognl.getValue(day, importLineVO);
                            List<String> importDayValues = Arrays.asList(importDayValue.split(","));
                            boolean hasConflict = false;
                            if (!importDayValues.contains(registExceptionCon.getName((short) 5)) && !importDayValues.contains(registExceptionCon.getName((short) 6)) && !importDayValues.contains(registExceptionCon.getName((short) 7)) && (importDayValues.contains(registExceptionCon.getName((short) 0)) || importDayValues.contains(registExceptionCon.getName((short) 4)))) {
                                hasConflict = true;
                            }
                            if (hasConflict) {
                                Ognl.setValue(day, importLineVO, dayValue);
                                // A conflict on day 3 with cached value "X" is logged as "3号-X,".
                                errorInfo.append(j + "号-" + dayValue + ",");
                            }
                        } catch (OgnlException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (errorInfo.length() > 0) {
                    // Only the final comma is removed, because the commas inside each day's value
                    // are part of the message.
                    errorInfo = new StringBuffer(errorInfo.toString().substring(0, errorInfo.lastIndexOf(",")));
                    sb.append(importLineVO.getSignInStaff().getName() + "-" + errorInfo + "-考勤状态有冲突,请核实!*");
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Finds the line by "lineOid" and loads the approved applications that cover the given day for
     * that staff, depending on whether the decoded "type" mentions leave, outing or trip. The
     * column titles and the rows go into the context keys "signInApplyLineTitleKey" and
     * "signInApplyLineListDataKey".
     */
    public void showSignInLineList() throws BfpException, UnsupportedEncodingException {
        this.setUiEvent(true);
        String type = this.getParameter("type");
        String lineOid = this.getParameter("lineOid");
        String day = this.getParameter("day");
        type = URLDecoder.decode(type, "utf-8");
        EmployeeSignInManageVO pvo = (EmployeeSignInManageVO) this.getValueObject();
        Collection lines = pvo.getEmployeeSignInManageLine();
        EmployeeSignInManageLineVO detailValueObject = null;
        if (lines != null) {
            for (Iterator it = lines.iterator(); it.hasNext(); ) {
                IDetailValueObject detailVO = (IDetailValueObject) it.next();
                if (detailVO.getOid().equals(lineOid)) {
                    detailValueObject = (EmployeeSignInManageLineVO) detailVO;
                    break;
                }
            }
        }
        String staff = detailValueObject.getSignInStaff().getOid();
        // escape quotes so the request value stays inside the literal
        String date = pvo.getYear() + "-" + pvo.getMonth() + "-" + String.valueOf(day).replace("'", "''");
        String outAppManageOidsWhere = "";

        // For outing or trip, collects the outing applications that list this staff in the
        // relation table and limits the later query to those parents.
        if (type.contains("外出") || type.contains("出差")) {
            List<List<String>> manageOids = this.findBySQL("SELECT fOUTAPPMANAGEOid oid FROM TOUTAPPMANAGEOUTMANRel WHERE fstaffOid = '" + staff + "'");
            if (manageOids != null && !manageOids.isEmpty()) {
                for (List<String> oids : manageOids) {
                    outAppManageOidsWhere += oids.get(0) + ",";
                }
                if (!StringUtils.isEmpty(outAppManageOidsWhere)) {
                    outAppManageOidsWhere = outAppManageOidsWhere.substring(0, outAppManageOidsWhere.lastIndexOf(","));
                }
                outAppManageOidsWhere = " and OutAppManageLineVO.parent.oid in " + StringUtils.commaStrToSqlInValue(outAppManageOidsWhere);
            }
        }

        // Leave is checked first, so a type naming several statuses shows the leave applications.
        if (type.contains("请假")) {
            this.getBfpActivityContext().put("signInApplyLineTitleKey", this.getApplyHolidayTitle());
            List list = this.findByHQL(" from HolidayAppManageLineVO lineVO where lineVO.parent.status=3 and lineVO.parent.appMan='" + staff + "' " + "and Convert(date,lineVO.beginDate,23)<='" + date + "' AND Convert(date,lineVO.endDate,23)>='" + date + "'");
            this.getBfpActivityContext().put("signInApplyLineListDataKey", list);
        } else if (type.contains("外出")) {
            this.getBfpActivityContext().put("signInApplyLineTitleKey", this.getApplyOutTitle());
            List list = this.findByHQL(" from OutAppManageLineVO OutAppManageLineVO where OutAppManageLineVO.parent.status=3 and OutAppManageLineVO.parent.officialOutType=5" + outAppManageOidsWhere + "and Convert(date,OutAppManageLineVO.beginDate,23)<='" + date + "' AND Convert(date,OutAppManageLineVO.endDate,23)>='" + date + "'");
            this.getBfpActivityContext().put("signInApplyLineListDataKey", list);
        } else if (type.contains("出差")) {
            this.getBfpActivityContext().put("signInApplyLineTitleKey", this.getApplyOutTitle());
            List list = this.findByHQL(" from OutAppManageLineVO OutAppManageLineVO where OutAppManageLineVO.parent.status=3 and OutAppManageLineVO.parent.officialOutType=6" + outAppManageOidsWhere + "and Convert(date,OutAppManageLineVO.beginDate,23)<='" + date + "' AND Convert(date,OutAppManageLineVO.endDate,23)>='" + date + "'");
            this.getBfpActivityContext().put("signInApplyLineListDataKey", list);
        }

        this.addInitData("returnValue", true);
    }

    /**
     * Builds the leave popup columns from parallel arrays that must keep the same length. The two
     * oid columns have width 0 and stay hidden.
     */
    public List getApplyHolidayTitle() throws BfpException {
        List titles = new ArrayList();
        String[] codes = new String[]{"parent.oid", "oid", "parent.voucherID", "parent.appMan", "beginDate", "endDate", "remark"};
        int[] widths = new int[]{0, 0, 150, 80, 150, 150, 300};
        String[] names = new String[]{"", "", "单据号", "请假人", "开始时间", "结束时间", "备注"};
        for (int i = 0; i < codes.length; i++) {
            TableTitle tt = new TableTitle();
            tt.setName(codes[i]);
            tt.setDisplay(names[i]);
            tt.setWidth(widths[i]);
            titles.add(tt);
        }
        return titles;
    }

    /**
     * Same layout as the leave titles, with the outing applicant in place of the leave applicant.
     */
    public List getApplyOutTitle() throws BfpException {
        List titles = new ArrayList();
        String[] codes = new String[]{"parent.oid", "oid", "parent.voucherID", "parent.outMan", "beginDate", "endDate", "remark"};
        int[] widths = new int[]{0, 0, 150, 80, 150, 150, 300};
        String[] names = new String[]{"", "", "单据号", "申请人", "开始时间", "结束时间", "备注"};
        for (int i = 0; i < codes.length; i++) {
            TableTitle tt = new TableTitle();
            tt.setName(codes[i]);
            tt.setDisplay(names[i]);
            tt.setWidth(widths[i]);
            titles.add(tt);
        }
        return titles;
    }

    @Override
    public void printModel() throws BfpException {
        String exportLine = this.getParameter("exportLine");
        boolean ouput = true;
        if ("true".equals(exportLine)) {
            EmployeeSignInManageVO vo = (EmployeeSignInManageVO) this.getValueObject();
            ContractPrtModelVO cpmvo = new ContractPrtModelVO();
            AttachmentVO atta = new AttachmentVO();
            SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
            this.addInitData("prtnullstring", "\\\\");
            String fileTitle = vo.getYear() + "年" + vo.getMonth() + "月员工考勤管理";
            atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/EmployeeSignInManageTemp.xlsx");
            this.addInitData("prtfilename", fileTitle);
            cpmvo.addLine("attachments", atta);
            Map data = new HashMap();
            data.put("sheetName", fileTitle);
            data.put("creator", vo.getCreator().getName());
            data.put("createTime", d.format(vo.getVoucherDate()));

            JSONArray rows = (JSONArray) this.getBfpActivityContext().get("employeeSignInManageLineRows");
            // Reads the orgMaxLevel that execAction stored and the rows cached by the last grid
            // load, so both must exist before an export.
            int maxLevel = (Integer) vo.getAddInfo("orgMaxLevel");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, vo.getYear());
            c.set(Calendar.MONTH, vo.getMonth() - 1);
            int maxday = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (rows != null) {
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    for (int j = 1; j <= maxLevel; j++) {
                        row.put("org" + j, row.get("addInfo.org" + j));
                    }
                    for (int day = 1; day <= maxday; day++) {
                        String dc = "day" + day;
                        // Each day cell gets a background-colour style taken from the colour that
                        // getJqGridJsonData computed for that day.
                        row.put(dc + "style", "backgroundColor:" + row.get(dc + "Color") + ";");
                    }
                }
            }
            data.put("rows", rows);
            new PrtModelUtils(this).replaceFileContext(cpmvo, data, null, ouput);
            if (ouput == false) {
                try {
                    getResponse().setCharacterEncoding("GBK");
                    this.getResponse().getWriter().print("true");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.printModel();
        }
    }

}
