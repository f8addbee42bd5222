/*
 * Builds and edits a monthly pay statistics voucher. The voucher has a header with a year and
 * month, staff lines tied to organisation units, and per-line amounts keyed by pay definition
 * columns. On first display with no staff lines, the company's organisation unit list is fetched
 * through the control service and seeds org, staff and define lines on the voucher; after that the
 * same row-map shape is rebuilt from the stored lines. The grid column titles, paging, spreadsheet
 * export with merged org cells, and grid import all share the row keys index, orgFirm, orgStaff
 * and def_<oid>. The title list and the define list are cached in init data and the activity
 * context.
 */
package org.evlaren.hrsystem.paymanage.main;

import com.fennorex.ris.util.HDateTime;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.paymanage.vo.PayCountDefineLineVO;
import org.evlaren.hrsystem.paymanage.vo.PayCountLineAmountVO;
import org.evlaren.hrsystem.paymanage.vo.PayCountLineVO;
import org.evlaren.hrsystem.paymanage.vo.PayCountOrgLineVO;
import org.evlaren.hrsystem.paymanage.vo.PayCountVO;
import org.evlaren.hrsystem.paymanage.vo.PayDefineLineVO;
import org.evlaren.hrsystem.paymanage.vo.PayDefineVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.system.organization.main.OrgUnitListMain;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.SheetColumnFilter;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * 数据服务单据-工资统计单
 */
public class PayCountMain extends HdVoucherMain implements IPayCountMain {

    @Override
    public String getDetailProperty() {
        // This detail property is the one getDetailTableList checks before building the custom pay
        // columns; any other property falls through to the superclass.
        return "payCountLine";
    }

    /**
     * @函数功能说明 切换组织 <br>
     */
    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    /**
     * Maps the showInformation action code to a result of the same name, so it gets its own view
     * result; every other code keeps the superclass result.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        }
        return super.getExecActionResult(action);
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        if ("showInformation".equals(action.getCode())) {
            super.execAction(action);
            // Set after the base action returns, so the flag is present only when that action
            // finished without throwing.
            getBfpActivityContext().put("show", true);
        } else {
            super.execAction(action);
        }
    }

    @Override
    protected IBfpValueObject createNewValueObject()
            throws BfpException {
        Date now = new Date(System.currentTimeMillis());
        // The base object is cast to PayCountVO, so the configured value object class must be
        // PayCountVO or a subclass.
        PayCountVO vo = (PayCountVO) super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        // Registering the new voucher and publishing it as oprValueObject lets later calls in the
        // same activity find it.
        enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        java.util.Date d = new java.util.Date();
        // Year and month start at the current date, and the month is narrowed to short for the VO
        // field.
        vo.setYear(HDateTime.getYear(d));
        vo.setMonth((short) HDateTime.getMonth(d));
        return vo;
    }

    /**
     * Delegates unchanged; the show flag for this action is added in execAction, not here.
     */
    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
    }


    @SuppressWarnings("unchecked")
    private Map findOrgUnitList() throws BfpException {
        Map map = null;
        PayCountVO vo = (PayCountVO) getValueObject();
        if (vo != null && vo.getPayCountLine() != null && !vo.getPayCountLine().isEmpty()) {
            List<OrgUnitVO> orgUnits = CollectionUtils.fetchValues(vo.getPayCountOrgLine(), "orgUnit");
            map = dataListToJson(vo.getPayCountLine(), orgUnits);
        } else {
            // This condition map matches the one dataListToJson stores under conds, so both
            // branches describe the same org query.
            Map<String, String> conds = CollectionUtils.map()
                    .put("company", getCompany().getOid())
                    .put("hasSub", "0")
                    .put("detail", "0")
                    .put("pay", "1")
                    .put("staff", "1")
                    .put("nocompany", "1")
                    .get();
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(conds, Map.class));
            paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
            paramList.add(new ServiceParam(1, int.class));
            map = (Map) InvokeCtrlService("findOrgUnitList", paramList);
            // Seeds the voucher from the fetched data. Once this adds staff rows, later calls take
            // the first branch and rebuild from those lines instead of querying again.
            initVO(map);
        }
        return map;
    }


    /**
     * Never returns null. For a voucher with lines, the list comes from its define lines.
     * Otherwise it comes from the first enabled pay definition and is cached in the activity
     * context as PayDefineList. Both lists are sorted by struId.
     */
    private List getPayDefineList() throws BfpException {
        List defineLines = null;
        PayCountVO vo = (PayCountVO) getValueObject();
        if (vo != null && vo.getPayCountLine() != null && !vo.getPayCountLine().isEmpty()) {
            defineLines = CollectionUtils.fetchValues(vo.getPayCountDefineLine(), "define");
            CollectionUtils.sort(defineLines, "struId");
        } else {
            // While the cached entry exists it is reused as is, so the query runs only on the
            // first call in the activity.
            defineLines = (List) getBfpActivityContext().get("PayDefineList");
            if (defineLines == null) {
                defineLines = new ArrayList();
                //获取生效的工资定义单
                String hql = "from PayDefineVO where enable=1";
                List rs = findByHQL(hql);
                // Only the first row is used when the query returns more than one enabled
                // definition.
                PayDefineVO payDefine = (rs != null && !rs.isEmpty()) ? (PayDefineVO) rs.get(0) : null;
                if (payDefine != null && payDefine.getPayDefineLine() != null) {
                    defineLines.addAll(payDefine.getPayDefineLine());
                }
                // Sorting by struId keeps the children of one prefix next to each other. The group
                // counts in getDetailTableList rely on this order.
                CollectionUtils.sort(defineLines, "struId");
                getBfpActivityContext().put("PayDefineList", defineLines);
            }
        }
        return defineLines == null ? new ArrayList() : defineLines;
    }

    /**
     * @函数功能说明 获取表格栏目相关信息 <br>
     */
    @Override
    public List getDetailTableList() {
        // A list already found under payCountLineTitle is returned unchanged. The list built below
        // is stored under that same key, so the titles are built only once.
        if ("payCountLine".equals(getParameter("property"))) {
            List titles = (List) findValue("payCountLineTitle");
            if (titles != null) {
                return titles;
            }
            try {
                Map orgData = null;
                orgData = findOrgUnitList();
                // The org-level titles come first. Then the index column is inserted at the front,
                // the three standard columns are appended, and finally one column per leaf
                // definition.
                titles = OrgUnitListMain.getOrgUnitListTableTitle(orgData);
                int ff = titles.size();
                TableTitle tt = new TableTitle();
                tt.setDisplay("序号");
                tt.setName("index");
                tt.setWidth(50);
                titles.add(0, tt);

                tt = new TableTitle();
                tt.setDisplay("年薪<br>税后标准");
                tt.setName("yearAfterStandard");
                tt.setWidth(80);
                titles.add(tt);

                tt = new TableTitle();
                tt.setDisplay("月基本工资<br>税后标准");
                tt.setName("monthBashStandard");
                tt.setWidth(80);
                titles.add(tt);

                tt = new TableTitle();
                tt.setDisplay("年绩效工资<br>税后标准");
                tt.setName("yearMeritStandard");
                tt.setWidth(80);
                titles.add(tt);


                // Fills a struId-to-define map and a leaf list, and works out the prefix lengths
                // used for grouping. A 12-character struId sets three=4 and two=8; otherwise an
                // 8-character one sets two=4. With ids 0001, 00010001 and 000100010001, a leaf
                // groups under 0001 at level 3 and under 00010001 at level 2.
                List defineLines = getPayDefineList();
                Map defineMap = new HashMap();
                List leaf = new ArrayList();
                PayDefineLineVO p = null;
                int two = 0;
                int three = 0;
                for (int i = 0; i < defineLines.size(); i++) {
                    PayDefineLineVO pd = (PayDefineLineVO) defineLines.get(i);
                    defineMap.put(pd.getStruId(), pd);
                    if (pd.isLeaf()) {
                        leaf.add(pd);
                    }
                    if (pd.getStruId().length() == 8) {
                        // Keeps two at 8 if a 12-character id was already seen, so an 8-character
                        // id later in the list does not lower it back to 4.
                        two = two < 4 ? 4 : two;
                    } else if (pd.getStruId().length() == 12) {
                        three = 4;
                        two = 8;
                    }
                }
                // Holds the parent prefixes that already have a group header. Only the first leaf
                // of each run carries the group number and text, and later leaves of that run skip
                // it. Prefixes of length 4 and 8 never collide here.
                Set groupSet = new HashSet();
                for (int i = 0; i < leaf.size(); i++) {//叶子节点
                    PayDefineLineVO d = (PayDefineLineVO) leaf.get(i);
                    tt = new TableTitle();
                    tt.setDisplay(d.getName());
                    // The column name is def_ plus the define oid, the same key used for row
                    // amounts in dataListToJson and import.
                    tt.setName("def_" + d.getOid());
                    tt.setDataType((short) 7);
                    tt.setWidth(80);
                    titles.add(tt);
                    String struId = d.getStruId();
                    //若标记为3的为定义列三级分级，则将它们按父分组显示
                    if (three > 0 && struId.length() > three) {
                        String pstruId = struId.substring(0, three);
                        // p is null when the prefix already has a header or when no define has
                        // exactly that struId, and in both cases no group is set.
                        p = groupSet.contains(pstruId) ? null : (PayDefineLineVO) defineMap.get(pstruId);
                        if (p != null) {
                            int n = 1;
                            // Counts the run of consecutive leaves sharing the prefix. This works
                            // only because the leaves are in struId order. With leaves 00010001,
                            // 00010002 and 00020001 and two=4, the first gets n=2 under 0001, the
                            // second is skipped, and the third starts a new group.
                            for (int j = i + 1; j < leaf.size(); j++) {
                                PayDefineLineVO next = (PayDefineLineVO) leaf.get(j);
                                if (!next.getStruId().startsWith(pstruId)) {
                                    break;
                                }
                                n += 1;
                            }
                            tt.setGroupNumber3(n);
                            tt.setGroupText3(p.getName());
                            groupSet.add(pstruId);
                        }
                    }
                    //若标记为2的为定义列二级分级，则将它们按父分组显示
                    if (two > 0 && struId.length() > two) {
                        String pstruId = struId.substring(0, two);
                        p = groupSet.contains(pstruId) ? null : (PayDefineLineVO) defineMap.get(pstruId);
                        if (p != null) {
                            int n = 1;
                            for (int j = i + 1; j < leaf.size(); j++) {
                                PayDefineLineVO next = (PayDefineLineVO) leaf.get(j);
                                if (!next.getStruId().startsWith(pstruId)) {
                                    break;
                                }
                                n += 1;
                            }
                            tt.setGroupNumber2(n);
                            tt.setGroupText2(p.getName());
                            groupSet.add(pstruId);
                        }
                    }

                }
            } catch (BfpException e) {
                // The method signature declares no checked exception, so a BfpException from the
                // lookups is wrapped unchecked with its message and cause.
                throw new RuntimeException(e.getMessage(), e);
            }
            addInitData("payCountLineTitle", titles);
            return titles;
        } else {
            return super.getDetailTableList();
        }
    }


    /**
     * Requires orgData to hold rows and an orgMap with a maxLevel entry, since the cast unboxes
     * it. Adds one org line per org unit, one staff line per row and one define line per pay
     * definition. Each new line gets status 1 and the voucher as its parent.
     */
    protected PayCountVO initVO(Map orgData) throws BfpException {
        PayCountVO vo = (PayCountVO) getValueObject();
        List defineLines = getPayDefineList();
        OrgUnitVO orgUnit = null;
        List rows = (List) orgData.get("rows");
        Map orgMap = (Map) orgData.get("orgMap");
        int maxLevel = (Integer) orgMap.get("maxLevel");
        List orgUnits = (List) orgMap.get("orgUnits");
        for (int i = 0; orgUnits != null && i < orgUnits.size(); i++) {
            orgUnit = (OrgUnitVO) orgUnits.get(i);
            PayCountOrgLineVO lineorg = new PayCountOrgLineVO();
            lineorg.setOrgUnit(orgUnit);
            lineorg.setParent(vo);
            lineorg.setOprStatus((short) 1);
            vo.addLine("payCountOrgLine", lineorg);
        }
        for (int i = 0; rows != null && i < rows.size(); i++) {//人员
            Map row = (Map) rows.get(i);
            String oidStaff = (String) row.get("oidStaff");
            StaffVO staff = new StaffVO();
            staff.setOid(oidStaff);
            // The staff is rebuilt from only its oid and the orgStaff name, the keys
            // dataListToJson also writes.
            staff.setName((String) row.get("orgStaff"));
            PayCountLineVO line = new PayCountLineVO();
            line.setEmpName(staff);
            line.setParent(vo);
            line.setOprStatus((short) 1);
            line.setFirmOid((String) row.get("oidFirm"));
            // The line takes the firm's struId. Import later matches existing lines against a
            // firm's struId through findLine.
            line.setStruId((String) row.get("struIdFirm"));
            // Indexes are 1-based and follow the row order of the fetched data.
            line.setIndex(i + 1);
            vo.addLine("payCountLine", line);
        }
        for (int j = 0; defineLines != null && j < defineLines.size(); j++) {//工资定义
            PayDefineLineVO define = (PayDefineLineVO) defineLines.get(j);
            PayCountDefineLineVO dl = new PayCountDefineLineVO();
            dl.setOprStatus((short) 1);
            dl.setDefine(define);
            dl.setParent(vo);
            vo.addLine("payCountDefineLine", dl);
        }
        return vo;
    }


    /**
     * Converts staff lines into the row maps the grid and title builder expect. Each row holds the
     * index, staff, firm, every ancestor org as numbered org/oid/type/struId keys, the three
     * standards, and one def_ entry per amount. The orgMap records the name of each level,
     * dept/comp flags and the deepest level found.
     */
    protected Map dataListToJson(Collection payCountLines, List<OrgUnitVO> orgUnits) {
        Map map = new LinkedHashMap();
        // This is the count of the lines passed in. getJqGridJsonData replaces it with the full
        // total when it passes a single page.
        int totalNumber = payCountLines.size();
        List rows = new ArrayList();
        Map orgMap = new LinkedHashMap();
        OrgUnitVO orgUnit = null;
        Map m = new HashMap();
        for (int i = 0; orgUnits != null && i < orgUnits.size(); i++) {
            orgUnit = orgUnits.get(i);
            m.put(orgUnit.getOid(), orgUnit);
        }
        int maxLevel = 0;
        List lines = new ArrayList(payCountLines);
        // Iterating in struId order decides which ancestor name is recorded first for each level
        // in orgMap. Sorting the org units makes shallower ancestors come before deeper ones.
        CollectionUtils.sort(lines, 80, "struId,index");
        CollectionUtils.sort(orgUnits, "struId");
        PayCountLineVO line = null;
        for (Iterator it = lines.iterator(); it.hasNext();) {
            line = (PayCountLineVO) it.next();
            // Every line's firm oid must be among the given org units. A missing one leaves
            // orgUnit null and the next statement fails.
            orgUnit = (OrgUnitVO) m.get(line.getFirmOid());
            Map row = CollectionUtils.map()
                    .put("index", line.getIndex())
                    .put("oidStaff", line.getEmpName().getOid())
                    .put("orgStaff", line.getEmpName().getName())
                    .put("oidFirm", orgUnit.getOid())
                    .put("orgFirm", orgUnit.getName())
                    .put("struIdFirm", orgUnit.getStruId())
                    .get();
            String struId = orgUnit.getStruId();
            int level = 0;
            // Each org unit whose struId is a proper prefix of the firm's struId becomes the next
            // level. For a firm 000100020003 with units 0001 and 00010002, the row gets org1 and
            // org2, and maxLevel becomes at least 2. The firm itself is excluded by the equality
            // test.
            for (int i = 0; orgUnits != null && i < orgUnits.size(); i++) {
                OrgUnitVO org = orgUnits.get(i);
                String pstruId = org.getStruId();
                if (struId.startsWith(pstruId) && !struId.equals(pstruId)) {
                    maxLevel = maxLevel < (++level) ? level : maxLevel;
                    CollectionUtils.map(row)
                            .put("org" + level, org.getName())
                            .put("oid" + level, org.getOid())
                            .put("type" + level, org.getType())
                            .put("struId" + level, org.getStruId());
                    if (!orgMap.containsKey(level)) {
                        orgMap.put(level, org.getName());
                    }
                    // Type 2 sets the dept<level> flag; any other type sets comp<level>, so one
                    // level can carry both flags across rows.
                    if (org.getType() == 2) {
                        orgMap.put("dept" + level, true);
                    } else {
                        orgMap.put("comp" + level, true);
                    }
                }
            }
            row.put("yearAfterStandard", line.getYearAfterStandard());
            row.put("yearMeritStandard", line.getYearMeritStandard());
            row.put("monthBashStandard", line.getMonthBashStandard());
            if (line.getPayCountLineAmount() != null) {
                for (Iterator it1 = line.getPayCountLineAmount().iterator(); it1.hasNext();) {
                    PayCountLineAmountVO avo = (PayCountLineAmountVO) it1.next();
                    // Amounts use the same def_ prefix as the grid columns, so each value lands in
                    // its definition's column.
                    row.put("def_" + avo.getDefineOid(), avo.getAmount());
                }
            }
            rows.add(row);
        }
        // Rows are put back into index order for display, after the struId-ordered pass has filled
        // orgMap.
        CollectionUtils.sort(rows, "index");
        Map<String, String> conds = CollectionUtils.map()
                .put("company", getCompany().getOid())
                .put("hasSub", "0")
                .put("detail", "0")
                .put("pay", "1")
                .put("staff", "1")
                .put("nocompany", "1")
                .get();
        // maxLevel and conds are added next to the level names and dept/comp flags.
        orgMap.put("maxLevel", maxLevel);
        orgMap.put("conds", conds);
        map = CollectionUtils.map()
                .put("rows", rows)
                .put("totalNumber", totalNumber)
                .put("orgMap", orgMap)
                .get();
        return map;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected JSONObject getJqGridJsonData(JSONObject params,
                                           Collection dataList, Page page, String property,
                                           MActivity mActivity) throws BfpException {
        // Converts the VOs for the current page into row maps before handing them to the
        // superclass. Unless exportAll is true, only one page is converted, and dataList must then
        // be a List for subList.
        if (dataList != null) {
            int totalNumber = dataList.size();
            if (!"true".equals(getParameter("exportAll"))) {
                page = new Page();
                page.setCurrentPage(NumberUtils.getInt(getParameter("currentPage")));
                page.setTotalNumber(dataList.size());
                // pageSize must be an Integer in params, or the cast fails.
                page.setPageSize((Integer) params.get("pageSize"));
                page.autoCalculate();
                // The end index is clipped to the list size. If startindex is 40 with page size 20
                // and 45 lines, to goes from 60 to 45, giving five rows.
                int to = page.getStartindex() + page.getPageSize();
                to = to > totalNumber ? totalNumber : to;
                dataList = ((List) dataList).subList(page.getStartindex(), to);
                // The total stays the full line count set above, not the page length.
                totalNumber = page.getTotalNumber();
            }

            PayCountVO vo = (PayCountVO) getValueObject();
            // The org units come from the voucher's org lines, so rows resolve their firms just as
            // in findOrgUnitList.
            List orgUnits = CollectionUtils.fetchValues(vo.getPayCountOrgLine(), "orgUnit");
            Map data = dataListToJson(dataList, orgUnits);
            data.put("totalNumber", totalNumber);
            // From here the superclass receives row maps instead of PayCountLineVO objects.
            dataList = (Collection) data.get("rows");

        }
        return super.getJqGridJsonData(params, dataList, page, property, mActivity);
    }


    /**
     * Exports a detail grid and publishes the file URL as exportFilePath. If both property and oid
     * are given, the current voucher is loaded and registered first. The grid settings come from
     * the activity context, or are built when absent.
     */
    public void exportGrid() throws BfpException {
        String property = getParameter("property");
        if (StringUtils.isNotEmpty(property) && StringUtils.isNotEmpty(getParameter("oid"))) {
            IBfpValueObject vo = getCurrentValueObject();
            enrollOprValueObject(vo);
            addInitData("oprValueObject", vo);
        }
        // The MClass is looked up before a null property is turned into an empty string, so this
        // lookup can receive null.
        MClass mClass = getDetailMClass(property);
        property = property == null ? "" : property;
        JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
        if (setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(
                    CollectionUtils.map().put("property", property).get()));
        }
        Map tb = null;
        // Data is fetched unless the action is exportTemplateFile without exportAll. A template
        // export therefore passes null rows and writes headers only.
        if (!"exportTemplateFile".equals(this.getAction().getCode()) || "true".equals(getParameter("exportAll"))) {
            tb = this.getJqGridData(property);
        }


        // Without a detail MClass, the property string is used for both the class code and the
        // sheet name.
        String mClassCode = mClass != null ? mClass.getCode() : property;
        String sheetName = mClass != null ? mClass.getName() : property;

        Map sheetData = getSheetData(sheetName, mClassCode, setting,
                tb == null ? null : (List) tb.get("rows"));
        String filePath = exportGrid(mClassCode + "_data", sheetData);
        this.addInitData("exportFilePath", filePath);
    }


    public String exportGrid(String fileName, Map sheetData) throws BfpException {
        // Wraps a single sheet description in a list and delegates to the multi-sheet overload.
        return exportGrid(fileName, CollectionUtils.list(new Object[]{sheetData}));
    }


    @SuppressWarnings("unchecked")
    public String exportGrid(String fileName, List sheetDatas)
            throws BfpException {
        // An empty or null sheet list is rejected before any file is created.
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // One leading slash or backslash is stripped so the directory joins onto the host real
            // path. A value of /temp becomes temp.
            tempfile = (tempfile.startsWith("\\")
                    || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
            String realPath = ServiceContext._singleton().getHostRealPath() + tempfile;
            // Each export goes into its own uuid-named subdirectory, so two exports with the same
            // file name do not overwrite each other.
            String filePath = realPath + File.separator + StringUtils.uuid()
                    + File.separator + fileName + ".xlsx";
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            for (Iterator it = sheetDatas.iterator(); it.hasNext(); ) {
                Map sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map) sheetData.get("setting");

                // Column widths and hidden flags come from colModelTemp by position, so column i
                // of the model is sheet column i.
                List colModel = (List) setting.get("colModelTemp");
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map) colModel.get(i);
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i, NumberUtils
                                .getInt(model.get("width")));
                    }
                    if (Boolean.TRUE.equals(model.get("hidden"))) {
                        tool.hideCol(i);
                    }
                }
                List rows = (List) sheetData.get("rows");
                for (int i = 0; i < rows.size(); i++) {
                    Map row = (Map) rows.get(i);
                    if (row != null) {
                        List cells = (List) row.get("cells");
                        String cellstyle = (String) row.get("cellstyle");
                        for (int j = 0; j < cells.size(); j++) {
                            Map cell = (Map) cells.get(j);
                            if (cell != null) {
                                // A cell's style is the row cellstyle, then a semicolon, then the
                                // cell's own style. A row with cellstyle border:1 and a cell style
                                // of bold gives border:1;bold.
                                String style = cellstyle == null ? "" : cellstyle;
                                style = cell.get("style") == null ? style :
                                        (style + ";" + cell.get("style"));
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        // The row style, such as a height, is applied after all cells of that row
                        // are written.
                        tool.setRowStyle(i, (String) row.get("style"));
                    }
                }

                // Only sheets whose protection entry is Boolean TRUE are locked, using a password
                // read from system parameters.
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }

                List dataList = (List) sheetData.get("dataList");
                if (dataList != null && dataList.size() > 0) {
                    // Merges rows of repeated org values, starting at row index 5. A column whose
                    // name contains org2 is merged on its own with the false flag. Every other org
                    // column is merged with a key that pairs org<loop> with its own name, and loop
                    // starts at 2 and grows with each such column.
                    int startRow = 5;
                    int loop = 2;
                    for (int i = 0; i < colModel.size(); i++) {
                        String titleCode = "";
                        Map model = (Map) colModel.get(i);
                        if (model.get("name") != null) {
                            titleCode = (String) model.get("name");
                            if (titleCode.indexOf("org2") != -1) {//最后一级行合并
                                TransferDataUtils._singleton()
                                        .POIRowsMerger(tool, dataList, titleCode, startRow, i, false);
                            } else if (titleCode.indexOf("org") != -1) {
                                TransferDataUtils._singleton()
                                        .POIRowsMerger(tool, dataList,
                                                "org" + loop + "," + titleCode, startRow, i, true);

                                loop++;
                            }
                        }

                    }
                }

            }
            File file = tool.save();
            // The host real path is removed from the saved file's path and backslashes become
            // slashes, so the returned value is a URL under the host URL.
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is rethrown as BfpException with the message and the original exception
            // as its cause; the workbook is closed in all cases.
            throw new BfpException(e.getMessage(), e);
        } finally {
            // A failure while closing is only printed, so it never replaces the result or the
            // exception already thrown.
            try {
                if (tool != null) {
                    tool.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public Map getSheetData(String sheetName, String mClassCode, Map setting,
                            List dataList) throws BfpException {
        // The filter drops every column whose model marks it hidden, so hidden grid columns never
        // reach the sheet.
        Map sheetData = TransferDataUtils._singleton().getSheetData(sheetName, mClassCode,
                setting, dataList, new SheetColumnFilter() {

                    public boolean accept(Map model, String mClassCode) {
                        return !Boolean.TRUE.equals(model.get("hidden"));
                    }
                });
        // Only the PayCountLine sheet is restyled. It is named after the voucher's company, its
        // remark and info rows get fixed text, and its header rows get fill styles. Every other
        // row gets a height of 24.
        if ("PayCountLine".equals(mClassCode)) {
            PayCountVO vo = (PayCountVO) getValueObject();
            sheetName = vo.getCompany().getName();
            sheetData.put("sheetName", sheetName);
            // The info row text is built from the voucher's year and month, so those header fields
            // must be set before export.
            String info = vo.getYear() + "年" + vo.getMonth() + "月-工资明细表";
            List rows = (List) sheetData.get("rows");
            for (int i = 0; i < rows.size(); i++) {
                Map row = (Map) rows.get(i);
                if ("remark".equals(row.get("key"))) {
                    row.put("style", "height:30");
                    row.put("cellstyle", "background:255 00 00;border:1;wrap:true");
                    Map cell = (Map) ((List) row.get("cells")).get(0);
                    cell.put("value", "员工工资表\r\n         用于记录员工每月工资详细信息");
                } else if ("info".equals(row.get("key"))) {
                    row.put("style", "height:30");
                    row.put("cellstyle", "background:146 208 80;border:1;font-weight:bold;font-size:14;wrap:true;align:center;valign:center");
                    Map cell = (Map) ((List) row.get("cells")).get(0);
                    cell.put("value", info);
                } else if ("th1".equals(row.get("key")) || "th2".equals(row.get("key")) || "th3".equals(row.get("key"))) {
                    row.put("cellstyle", "background:255 255 0;border:1;font-weight:bold;font-size:11;wrap:true;align:center;valign:center");
                    if ("th1".equals(row.get("key"))) {
                        List cells = (List) row.get("cells");
                        // The expression is evaluated per cell to find the one whose key is index,
                        // and only that header cell gets the extra fill.
                        Map cell = (Map) CollectionUtils.fetchFirst(cells, "'index'.equals(key)");
                        if (cell != null) {
                            String style = (String) cell.get("style");
                            style = style == null ? "background:255 192 0" :
                                    (style + ";background:255 192 0");
                            cell.put("style", style);
                        }
                    }
                } else {
                    String rowstyle = (String) row.get("style");
                    rowstyle = rowstyle == null ? "" : rowstyle;
                    // A row with no style still gets ;height:24, because the empty string is
                    // prefixed.
                    row.put("style", rowstyle + ";height:24");
                }
            }
            return sheetData;
        } else {
            return sheetData;
        }
    }

    @Override
    public void importDataFromExcelHD() {
        // Non-grid imports are handled by the default handler only.
        if (StringUtils.isEmpty(getParameter("property")) || !"true".equals(getParameter("grid"))) {
            super.importDataFromExcelHD();
            return;
        }
        // Collects the per-row messages. Each message ends with an asterisk, and the whole text is
        // published as errLog at the end.
        StringBuffer sb = new StringBuffer();
        try {
            String property = this.getParameter("property");
            MClass mClass = this.getDetailMClass(property);
            if (mClass == null) {
                // With no detail MClass the method returns before errLog is set.
                return;
            }
            PayCountVO hdvo = (PayCountVO) this.getParentValueObject(property);
            List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
            if (fileItemList != null && fileItemList.size() > 0) {
                Map dataMap = getGridData(mClass, fileItemList);
                List rows = (List) dataMap.get(mClass.getCode());
                int errNum = 0;
                int sucNum = 0;
                if (hdvo != null) {
                    Collection lines = hdvo.getLine(property);
                    Collection defines = hdvo.getPayCountDefineLine();
                    PayCountLineVO line = null;
                    PayCountOrgLineVO orgLine = null;
                    Map orgs = new HashMap();
                    Map firms = new HashMap();
                    // orgs indexes every org line by its org oid. firms indexes only type-3 org
                    // lines by name, and a later line with the same name replaces an earlier one.
                    if (hdvo.getPayCountOrgLine() != null) {
                        for (Iterator it = hdvo.getPayCountOrgLine().iterator(); it.hasNext(); ) {
                            PayCountOrgLineVO org = (PayCountOrgLineVO) it.next();
                            orgs.put(org.getOrgOid(), org);
                            if (org.getType() == 3) {
                                firms.put(org.getName(), org);
                            }
                        }
                    }
                    if (rows != null && !rows.isEmpty()) {
                        // The def_ columns are taken from the first imported row only. Each one
                        // must already be among the voucher's define lines. The check throws
                        // before any line is changed, so a mismatch leaves the voucher as it was.
                        Map r = (Map) rows.get(0);
                        List defineOids = new ArrayList();
                        List existingDefineOids = CollectionUtils.fetchValues(defines, "defineOid");
                        for (Iterator it = r.keySet().iterator(); it.hasNext(); ) {
                            String key = (String) it.next();
                            if (key.startsWith("def_")) {
                                String defineOid = key.substring(4);
                                defineOids.add(defineOid);

                                if (existingDefineOids == null || !existingDefineOids.contains(defineOid)) {
                                    throw new BfpException("导入的工资定义列与当前单据不一致，请重新下载模板再导入！");
                                }
                            }
                        }
                        // Each entry is firm name, comma, staff name, the same form built from
                        // existing lines below.
                        List staffs = CollectionUtils.fetchValues(rows, "orgFirm + ',' + orgStaff");
                        for (Iterator it = lines.iterator(); it.hasNext(); ) {
                            line = (PayCountLineVO) it.next();
                            // Lines whose status isn't 1 are all marked 3 whether or not the file
                            // contains them. A matched row later moves them to 2, so lines absent
                            // from the file stay at 3. Lines with status 1 are removed when their
                            // firm is unknown or their firm and staff pair is missing from the
                            // file.
                            if (line.getOprStatus() != 1) {
                                line.setOprStatus((short) 3);
                            } else {
                                orgLine = (PayCountOrgLineVO) orgs.get(line.getFirmOid());
                                if (orgLine != null) {
                                    String s = orgLine.getName() + "," + line.getEmpName().getName();
                                    if (!staffs.contains(s)) {
                                        it.remove();
                                    }
                                } else {
                                    it.remove();
                                }
                            }
                            if (line.getPayCountLineAmount() != null) {
                                PayCountLineAmountVO amountVO = null;
                                // Amounts follow the same rule: status 1 amounts are removed and
                                // the rest are marked 3. The loop below then recreates or revives
                                // one amount per def_ column.
                                for (Iterator it1 = line.getPayCountLineAmount().iterator(); it1.hasNext(); ) {
                                    amountVO = (PayCountLineAmountVO) it1.next();
                                    if (amountVO.getOprStatus() != 1) {
                                        amountVO.setOprStatus((short) 3);
                                    } else {
                                        it1.remove();
                                    }
                                }
                            }
                        }
                        MClass amountMClass = new MClass();
                        amountMClass.setCode("PayCountLineAmount");
                        for (int i = 0; i < rows.size(); i++) {
                            Map row = (Map) rows.get(i);
                            String firmName = (String) row.get("orgFirm");
                            String staffName = (String) row.get("orgStaff");
                            orgLine = (PayCountOrgLineVO) firms.get(firmName);
                            // A row matches an existing line by staff name and the firm's struId.
                            // With no such firm or line, the staff is looked up in the database by
                            // name, firm name and company.
                            line = orgLine == null ? null : findLine(lines, staffName, orgLine.getStruId());
                            if (line == null) {
                                String sql = "select distinct top 1 staff.toid,org.foid,org.fstruId from tsyscorestaff staff "
                                        + "inner join torgunit org on org.foid=staff.FFIRMPOSITION "
                                        + "where staff.tname=? and org.fname=? and staff.tcompanyoid=? ";
                                List paramList = new ArrayList();
                                paramList.add(new ServiceParam(sql, String.class));
                                paramList.add(new ServiceParam(new Object[]{staffName, firmName, hdvo.getCompany().getOid()}, Object[].class));
                                List rs = (List) InvokeCtrlService("findBySQL", paramList);
                                if (rs == null || rs.isEmpty()) {
                                    // Row numbers in messages are 1-based. Failing rows are
                                    // counted and skipped, and the rest of the file is still
                                    // processed.
                                    sb.append((i + 1) + "-在实例化数据类" + mClass.getName() + "时出错，原因：*人员不存在或与职位不符*");
                                    errNum++;
                                    continue;
                                }
                                List l = (List) rs.get(0);
                                String orgOid = (String) l.get(1);
                                // The staff's org must be one of the voucher's org lines, or the
                                // row is rejected.
                                if (!orgs.containsKey(orgOid)) {
                                    sb.append((i + 1) + "-在实例化数据类" + mClass.getName() + "时出错，原因：*职位不存在*");
                                    errNum++;
                                    continue;
                                }
                                // The SQL result columns are staff oid, org oid and org struId, in
                                // that order, as the new line reads them.
                                line = (PayCountLineVO) createNewDetailValueObject(mClass);
                                StaffVO staff = new StaffVO();
                                staff.setOid((String) l.get(0));
                                staff.setName(staffName);
                                line.setEmpName(staff);
                                line.setFirmOid(orgOid);
                                line.setStruId((String) l.get(2));
                                hdvo.addLine("payCountLine", line);
                            }
                            // A line with status 1 keeps it; any other status becomes 2.
                            if (line.getOprStatus() != 1) {
                                line.setOprStatus((short) 2);
                            }

                            line.setIndex(NumberUtils.getInt(row.get("index")));
                            // The three standard columns are stored as the strings read from the
                            // row.
                            line.setYearAfterStandard((String) row.get("yearAfterStandard"));
                            line.setYearMeritStandard((String) row.get("yearMeritStandard"));
                            line.setMonthBashStandard((String) row.get("monthBashStandard"));
                            for (int j = 0; j < defineOids.size(); j++) {
                                String defineOid = (String) defineOids.get(j);
                                // Reuses the line's amount for the definition, or adds a new one
                                // with status 1. Amounts are parsed from the def_ column with
                                // NumberUtils.getBD.
                                PayCountLineAmountVO amountVO = findAmount(line.getPayCountLineAmount(), defineOid);
                                if (amountVO == null) {
                                    amountVO = new PayCountLineAmountVO();
                                    amountVO.setMClass(amountMClass);
                                    amountVO.setOprStatus((short) 1);
                                    amountVO.setDefineOid(defineOid);
                                    line.addLine("payCountLineAmount", amountVO);
                                }
                                if (amountVO.getOprStatus() != 1) {
                                    amountVO.setOprStatus((short) 2);
                                }
                                BigDecimal amount = NumberUtils.getBD(row.get("def_" + defineOid));
                                amountVO.setAmount(amount);
                            }

                            // The message uses the string form of the StaffVO.
                            sb.append((i + 1) + "-导入描述为" + line.getEmpName() + "的记录成功！*");
                            sucNum++;
                        }
                    }
                }
            } else {
                sb.append("上传的文件为空,或者上传的过程中出错！*");
            }

        } catch (Exception e) {
            e.printStackTrace();
            sb.append(e.getMessage());
        }
        addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
    }

    /**
     * Returns the first line whose staff name and struId both match, or null. String.valueOf turns
     * a null argument into the text null, so null inputs never throw here.
     */
    private PayCountLineVO findLine(Collection lines, String staffName, String struId) {
        if (lines == null) {
            return null;
        }
        String name = String.valueOf(staffName);
        String sid = String.valueOf(struId);
        for (Iterator it = lines.iterator(); it.hasNext(); ) {
            PayCountLineVO l = (PayCountLineVO) it.next();
            if (l != null && l.getEmpName() != null && name.equals(l.getEmpName().getName())
                    && sid.equals(l.getStruId())) {
                return l;
            }
        }
        return null;
    }

    /**
     * Returns the first amount whose define oid matches, or null when there is none or the
     * collection is null. A null defineOid is compared as the text null.
     */
    private PayCountLineAmountVO findAmount(Collection amounts, String defineOid) {
        if (amounts == null) {
            return null;
        }
        String oid = String.valueOf(defineOid);
        for (Iterator it = amounts.iterator(); it.hasNext(); ) {
            PayCountLineAmountVO a = (PayCountLineAmountVO) it.next();
            if (a != null && oid.equals(a.getDefineOid())) {
                return a;
            }
        }
        return null;
    }


}
