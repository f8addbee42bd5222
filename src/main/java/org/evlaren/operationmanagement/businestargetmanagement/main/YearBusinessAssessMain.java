/*
 * Backs yearly business-assessment vouchers: it seeds new documents, limits the target-purpose
 * choices, orders detail rows for display and rebuilds the assessment and crux-node detail lines
 * from server data. New documents get the login user, the user's department and company, the year
 * before the current one and the first target-purpose option. initialData and initProjectData keep
 * only the target-purpose nodes whose keys a control service returns, and fall back to a single
 * option "3". changeCompany and changeTargetPurpose both call saveYearBusinessAssessLines, which
 * clears generated lines and fills new ones from target definitions, yearly target rows, monthly
 * result rows and yearly crux-node rows fetched through InvokeCtrlService. State passes between
 * steps through the parent's value object and the init-data keys "oprValueObject",
 * "targetPurpose", "subTitle" and "detailTableData".
 */
package org.evlaren.operationmanagement.businestargetmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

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
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.businestargetmanagement.vo.MonthBusinessTargetLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.TargetDefinitionVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessAssessCruxNodeLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessAssessLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessAssessVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessCruxNodeLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessTargetLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;

public class YearBusinessAssessMain extends PHdVoucherMain implements
        IYearBusinessAssessMain {

    /**
     * Names the assessment-line collection as the detail property; the edit variant below adds the
     * crux-node collection, separated by a comma with no space.
     */
    public String getDetailProperty() {
        return "yearBusinessAssessLine";
    }

    public String getEditDetailProperty() {
        return "yearBusinessAssessLine,yearBusinessAssessCruxNodeLine";
    }

    @Override
    public void execAction(MAction action) throws BfpException {

        super.execAction(action);
    }

    /**
     * Maps action codes to view names: showInformation keeps its own view, and changeTargetPurpose
     * returns "mntInput" so the edit input view is shown again with the rebuilt lines; every other
     * code is resolved by the parent.
     */
    @Override
    public String getExecActionResult(MAction action) {
        /**
         * 其他动作成功后返回的视图名
         */
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        } else if ("changeTargetPurpose".equals(action.getCode())) {
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    @Override
    public void onExecute(MAction action) throws BfpException {
        // The parent runs first, so the "oprValueObject" init entry it may register is present
        // before the check below.
        super.onExecute(action);
        if (this.hasInitData("oprValueObject")) {
            YearBusinessAssessVO vo = (YearBusinessAssessVO) this
                    .getValueObject();
            // Purposes 1 and 2 are the only ones for which saveYearBusinessAssessLines builds
            // assessment lines, so only they get the assessment-line section and flag; every other
            // purpose shows crux nodes and attachments only.
            if (vo.getTargetPurpose() == 1 || vo.getTargetPurpose() == 2) {
                this.addInitData("subTitle", "年度指标评价行,关键节点,附件");
                this.addInitData("isyearBusinessAssessLine", true);
            } else {
                this.addInitData("subTitle", "关键节点,附件");
                this.addInitData("isyearBusinessAssessLine", false);
            }
        }
    }

    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {

        return super.find(queryScheme);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        YearBusinessAssessVO vo = (YearBusinessAssessVO) super
                .createNewValueObject();
        // 录入人默认为当前的登录用户
        vo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
        // 录入人默认为当前的登录用户的部门
        vo.setGestorDepart(this.getUser() == null ? null : this.getUser()
                .getStaff() == null ? null : this.getUser().getStaff()
                .getDepartment());

        vo.setVoucherDate(new Date(System.currentTimeMillis()));

        // Unlike the two lines above, this reads the user without a null check, so a user must be
        // present from here on.
        vo.setCompany(this.getUser().getCompany());
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        int year = c.get(Calendar.YEAR);
        // The assessed year is the calendar year before the current one, taken from the system
        // clock at creation time.
        vo.setYear(year - 1);
        // The default purpose is the first node of the option list on the value stack; its key
        // must parse as a short, or Short.valueOf throws NumberFormatException.
        List list = (List) this.findValue("model.targetPurpose");
        if (list != null && !list.isEmpty()) {
            Node node = (Node) list.get(0);
            short targetPurpose = Short.valueOf(node.getKey().toString());
            vo.setTargetPurpose(targetPurpose);
        }
        // A new document starts with no project; changeProject is where one is carried over.
        vo.setProject(null);
        return vo;
    }

    @Override
    public void initialData() throws BfpException {
        // Replaces the raw "targetPurpose" options with the subset the control service allows for
        // the current company and project; the same logic appears in initProjectData.
        super.initialData();
        List list = (List) findValue("model.targetPurpose");
        if (list != null && !list.isEmpty()) {
            List rs = new ArrayList();
            YearBusinessAssessVO vo = (YearBusinessAssessVO) this
                    .getValueObject();
            // With no value object the current company's oid is used; a value object without a
            // company sends an empty string instead.
            String companyStr = vo == null ? this.getCompany().getOid()
                    : vo.getCompany() == null ? ""
                            : vo.getCompany().getOid();
            String projectStr = vo == null ? "" : vo.getProject() == null ? ""
                    : vo.getProject().getOid();
            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            // 公司
            splist.add(new ServiceParam(companyStr, String.class));
            // 项目
            splist.add(new ServiceParam(projectStr, String.class));
            // Called with two string parameters, this service returns purpose codes as Shorts;
            // saveYearBusinessAssessLines calls the same service name with a third parameter and
            // casts the result to TargetDefinitionVO.
            List<Short> list_td = (List<Short>) this.InvokeCtrlService(
                    "findTargetDefinitionsByDisable", splist);
            if (list_td != null && !list_td.isEmpty()) {
                // Sorts codes ascending; subtracting two shorts in int arithmetic cannot overflow,
                // so the difference is a valid comparator result.
                Collections.sort(list_td, new Comparator() {

                    @Override
                    public int compare(Object arg0, Object arg1) {
                        short line1 = (Short) arg0;
                        short line2 = (Short) arg1;
                        return (line1 - line2);
                    }
                });
                // Output follows the sorted codes, not the original node order: codes [2, 1] give
                // nodes keyed "1" then "2". Codes without a node with the same decimal key are
                // dropped, and a repeated code adds its node twice.
                Iterator ita = list_td.iterator();
                while (ita.hasNext()) {
                    Short value = (Short) ita.next();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Node node = (Node) it.next();
                        if (node.getKey().equals(value + "")) {
                            rs.add(node);
                        }
                    }
                }
            } else {
                // With no codes returned, only the option "3" labelled "职能部门" is offered; the
                // value object's own purpose is left unchanged here, unlike in initProjectData.
                rs.add(new Node("3", "职能部门"));
            }
            this.addInitData("targetPurpose", rs);
        }
    }

    @Override
    public void create() throws BfpException {
        super.create();
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException {
        return super.save(bfpValueObject);
    }

    @Override
    public void modify() throws BfpException {
        super.modify();
    }

    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
    }

    /**
     * 初始化明细，年度指标评价行按目标分类、目标定义编码排序
     */
    @Override
    public void initialDetail() throws BfpException {
        super.initialDetail();
        // Without a property parameter there is nothing to reorder, so the parent's detail data
        // stands.
        String propertyStr = this.getParameter("property");
        if (propertyStr == null || "".equals(propertyStr)) {
            return;
        }
        // Only the assessment-line detail is reordered; crux-node rows keep whatever order the
        // parent produced.
        if (propertyStr != null
                && "yearBusinessAssessLine".equals(propertyStr)) {
            // Reads the rows the parent placed on the WebWork value stack under
            // "model.detailTableData".
            Collection<YearBusinessAssessLineVO> dataList = (Collection<YearBusinessAssessLineVO>) ActionContext
                    .getContext().getValueStack()
                    .findValue("model.detailTableData");
            if (this.getValueObject() == null || dataList == null
                    || dataList.isEmpty()) {
                return;
            }
            List temp = new ArrayList();
            for (YearBusinessAssessLineVO line : dataList) {
                // Null rows and rows with operation status 3 are left out, so those rows disappear
                // from the displayed table.
                if (line != null && line.getOprStatus() != 3) {
                    temp.add(line);
                }
            }
            List detailTableData = new ArrayList(temp);
            // Orders by classification code, then by definition code. A missing classification or
            // definition counts as an empty code.
            Collections.sort(detailTableData, new Comparator() {

                @Override
                public int compare(Object arg0, Object arg1) {
                    YearBusinessAssessLineVO line1 = (YearBusinessAssessLineVO) arg0;
                    YearBusinessAssessLineVO line2 = (YearBusinessAssessLineVO) arg1;
                    // Null rows compare as equal; the filter above has already removed them, so
                    // this only guards the casts.
                    if (!(line1 != null && line2 != null)) {
                        return 0;
                    }
                    String targetClassifyCode1 = line1.getTargetClassify() == null ? ""
                            : line1.getTargetClassify().getCode();
                    String targetClassifyCode2 = line2.getTargetClassify() == null ? ""
                            : line2.getTargetClassify().getCode();
                    // Padding each code to 100 characters, left-justified, makes the
                    // classification part end at the same position on both sides, so the second
                    // code only breaks ties. For example, classification "A" sorts before "AB"
                    // because the padding space sorts before "B", whatever the definition codes
                    // are. Codes longer than 100 characters are not cut, so the boundary then
                    // moves.
                    targetClassifyCode1 = String.format("%-100s",
                            targetClassifyCode1);
                    targetClassifyCode2 = String.format("%-100s",
                            targetClassifyCode2);
                    String targetDefinitionCode1 = line1
                            .getTargetDefinition() == null ? ""
                            : line1.getTargetDefinition().getCode();
                    String targetDefinitionCode2 = line2
                            .getTargetDefinition() == null ? ""
                            : line2.getTargetDefinition().getCode();
                    targetDefinitionCode1 = String.format("%-100s",
                            targetDefinitionCode1);
                    targetDefinitionCode2 = String.format("%-100s",
                            targetDefinitionCode2);
                    return (targetClassifyCode1 + targetDefinitionCode1)
                            .compareTo(targetClassifyCode2
                                    + targetDefinitionCode2);
                }
            });
            // The sorted, filtered list replaces the parent's "detailTableData" entry for the
            // view.
            this.addInitData("detailTableData", detailTableData);
        }
    }

    @Override
    public void changeProject() throws BfpException {
        // Starts from a fresh object with the creation defaults (handler, date, previous year,
        // default purpose), so any other field edited on the current document is not carried over.
        YearBusinessAssessVO vo = (YearBusinessAssessVO) createNewValueObject();
        // 从原字段中取得 项目字段值
        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
                this.getValueObject(), "project");
        if (project != null) {
            vo.setProject(project);
        } else {
            vo.setProject(null);
        }

        CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(this
                .getValueObject(), "company");
        if (company != null) {
            vo.setCompany(company);
        } else {
            vo.setCompany(this.getCompany());
        }

        // Registers the new object and republishes the edit UI, its action list, constants and
        // property map, so the edit view is rebuilt around the replaced object.
        this.addInitData("oprValueObject", vo);
        this.enrollOprValueObject(vo);
        MUI mui = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(mui,
                null));
        this.addInitData("ui", mui);
        this.setConstantData(this.getMClass());
        this.setPropertyMap(getMClass(), "oprValueObject");
    }

    /**
     * 当变更公司时
     */
    @Override
    public void changeCompany() throws BfpException {
        // After the parent has handled the company change, the project is cleared and the detail
        // lines are rebuilt. Rebuilding them would otherwise query with the old project's oid.
        super.changeCompany();
        YearBusinessAssessVO vo = (YearBusinessAssessVO) this.getValueObject();
        vo.setProject(null);
        this.saveYearBusinessAssessLines(vo);
    }

    /**
     * 初始化项目
     */
    @Override
    protected void initProjectData() throws BfpException {
        super.initProjectData();
        YearBusinessAssessVO vo = (YearBusinessAssessVO) this.getValueObject();
        // During a company change the project is also cleared here, so the purpose lookup below
        // runs without the previous company's project.
        if ("changeCompany".equals(this.getAction().getCode())
                && vo.getProject() != null) {
            vo.setProject(null);
        }
        // Same option filtering as initialData.
        List list = (List) findValue("model.targetPurpose");
        if (list != null && !list.isEmpty()) {
            List rs = new ArrayList();
            String companyStr = vo == null ? this.getCompany().getOid()
                    : vo.getCompany() == null ? ""
                            : vo.getCompany().getOid();
            String projectStr = vo == null ? "" : vo.getProject() == null ? ""
                    : vo.getProject().getOid();
            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            // 公司
            splist.add(new ServiceParam(companyStr, String.class));
            // 项目
            splist.add(new ServiceParam(projectStr, String.class));
            List<Short> list_td = (List<Short>) this.InvokeCtrlService(
                    "findTargetDefinitionsByDisable", splist);
            if (list_td != null && !list_td.isEmpty()) {
                Collections.sort(list_td, new Comparator() {

                    @Override
                    public int compare(Object arg0, Object arg1) {
                        short line1 = (Short) arg0;
                        short line2 = (Short) arg1;
                        return (line1 - line2);
                    }
                });
                Iterator ita = list_td.iterator();
                while (ita.hasNext()) {
                    Short value = (Short) ita.next();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Node node = (Node) it.next();
                        if (node.getKey().equals(value + "")) {
                            rs.add(node);
                        }
                    }
                }
            } else {
                // Here the fallback also sets the document's purpose to 3, so the value object
                // matches the only option offered.
                rs.add(new Node("3", "职能部门"));
                vo.setTargetPurpose((short) 3);
            }
            this.addInitData("targetPurpose", rs);
        }
    }

    /**
     * Rebuilds the lines for the new purpose only when an object exists, then registers it and
     * reinitialises the edit UI; getExecActionResult then sends the request to "mntInput".
     */
    public void changeTargetPurpose() throws BfpException {
        YearBusinessAssessVO vo = (YearBusinessAssessVO) this.getValueObject();
        if (vo != null) {
            this.saveYearBusinessAssessLines(vo);
        }
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
        this.initEditUI();
    }

    /**
     * 保存评价行
     */
    public YearBusinessAssessVO saveYearBusinessAssessLines(
            YearBusinessAssessVO vo) throws BfpException {
        // 1.取得保存的单据表体行
        Collection<YearBusinessAssessLineVO> coll_AssessLines = new HashSet<YearBusinessAssessLineVO>();
        // Strips lines from the document's own collection, so removeAll below changes the value
        // object directly. Lines with status 1 are always removed. When the document's status is
        // 2, every other line is kept but set to status 3. For any other document status, the
        // other lines are left as they are.
        if (vo != null && vo.getYearBusinessAssessLine() != null
                && !vo.getYearBusinessAssessLine().isEmpty()) {
            coll_AssessLines = vo.getYearBusinessAssessLine();
            // Removals are gathered in a separate set and applied after the loop, since removing
            // from the collection while iterating it would throw ConcurrentModificationException.
            Collection<YearBusinessAssessLineVO> list_ds = new HashSet<YearBusinessAssessLineVO>();
            for (YearBusinessAssessLineVO line : coll_AssessLines) {
                if (vo.getOprStatus() == 2) {
                    if (line.getOprStatus() == 1) {
                        list_ds.add(line);
                    } else {
                        line.setOprStatus((short) 3);
                    }
                } else if (line.getOprStatus() == 1) {
                    list_ds.add(line);
                }
            }
            if (list_ds != null && !list_ds.isEmpty()) {
                coll_AssessLines.removeAll(list_ds);
            }
        }

        // 2.从月度目标行基表维护表中取值，创建出年度目标评价行基表数据维护对象
        // 准备维护参数
        String companyOid = vo.getCompany().getOid();
        String projectOid = vo.getProject() == null ? "" : vo.getProject()
                .getOid();
        String departOid = vo.getGestorDepart() == null ? "" : vo
                .getGestorDepart().getOid();
        short targetPurpose = vo.getTargetPurpose();
        int year = vo.getYear();
        // Assessment lines are generated only for purposes 1 and 2; for any other purpose the
        // stripped collection is left as it is, and the method goes straight to crux nodes.
        if (vo.getTargetPurpose() == 1 || vo.getTargetPurpose() == 2) {
            // 调服务方法，取出符合条件的目标定义行基表数据
            List<ServiceParam> splist_TargetDefinitions = new ArrayList<ServiceParam>();
            // 公司
            splist_TargetDefinitions.add(new ServiceParam(companyOid,
                    String.class));
            // 项目
            splist_TargetDefinitions.add(new ServiceParam(projectOid,
                    String.class));
            // 目标定义用途
            splist_TargetDefinitions.add(new ServiceParam(targetPurpose,
                    short.class));
            // With three parameters (company, project, purpose) the service returns target
            // definitions; an empty result leaves the assessment collection as stripped above.
            List<TargetDefinitionVO> list_TargetDefinitions = (List<TargetDefinitionVO>) this
                    .InvokeCtrlService("findTargetDefinitionsByDisable",
                            splist_TargetDefinitions);
            if (list_TargetDefinitions != null
                    && !list_TargetDefinitions.isEmpty()) {

                // 3.准备将要从月度目标行基表 List<MonthBusinessTargetLine> 中取目标数量/实际完成情况的取值参数
                // 月度目标行基表取值参数列表集合
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                // 项目
                splist.add(new ServiceParam(projectOid, String.class));
                // 公司
                splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
                // 目标定义用途
                splist.add(new ServiceParam(targetPurpose, short.class));
                splist.add(new ServiceParam(year, int.class));
                List<MonthBusinessTargetLineVO> list_monthTLs = (List<MonthBusinessTargetLineVO>) this
                        .InvokeCtrlService("findMonthBusinessTargetLinesByYear",
                                splist);

                // 4.准备将要从年度目标行基表 List<YearBusinessTargetLine> 中取目标数量/实际完成情况的取值参数
                List<ServiceParam> splist_yearTLs = new ArrayList<ServiceParam>(
                        splist);
                // 年度
                splist_yearTLs.add(new ServiceParam((short) 13, short.class));
                // 调服务方法，取出符合条件的年度目标行基表 List YearBusinessTargetLine
                splist_yearTLs.add(new ServiceParam(2, int.class));
                List<YearBusinessTargetLineVO> list_YearTLs = (List<YearBusinessTargetLineVO>) this
                        .InvokeCtrlService("findTargetDefinitionsByYear",
                                splist_yearTLs);

                // 5.循环目标定义行基表数据，拼装生成年度目标评价行数据
                int index = 1;
                for (TargetDefinitionVO targetDefinition : list_TargetDefinitions) {
                    if (targetDefinition == null) {
                        index++;
                        continue;
                    }
                    // 生成单个目标行基表数据维护对象
                    YearBusinessAssessLineVO YearBusinessAssessLine = (YearBusinessAssessLineVO) this
                            .createNewDetailValueObject(this
                                    .getMClass(new YearBusinessAssessLineVO()
                                            .getMClassCode()));
                    // 主表行
                    YearBusinessAssessLine.setParent(vo);
                    // 列号
                    YearBusinessAssessLine.setIndex(index);
                    // 操作状态：1:新建状态
                    YearBusinessAssessLine.setOprStatus((short) 1);
                    // oid
                    YearBusinessAssessLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                            ._singleton()
                            .getConnection(this.getLoginNo())));
                    // 目标定义：目标定义行基表
                    YearBusinessAssessLine.setTargetDefinition(targetDefinition);
                    // 目标分类：目标定义行基表.目标分类VO
                    YearBusinessAssessLine.setTargetClassify(targetDefinition
                            .getTargetClassify());
                    // 目标名称
                    YearBusinessAssessLine.setTargetName(YearBusinessAssessLine
                            .getTargetDefinition().getName());
                    // 6.目标数量
                    // 年度目标行中目标定义相同的所有行的目标数量求和（没有数据时为0）
                    BigDecimal targetNumberSum = BigDecimal.ZERO;
                    // Sums targetNumber over every yearly row whose definition oid equals this
                    // line's, both being non-empty; rows of 40 and 60 for the same definition give
                    // 100. With no rows the sum stays 0.
                    if (list_YearTLs != null && !list_YearTLs.isEmpty()) {
                        for (YearBusinessTargetLineVO YearTL : list_YearTLs) {
                            if (YearTL == null) {
                                continue;
                            }
                            // 目标定义oid
                            String TargetClassifyOid_ = YearBusinessAssessLine
                                    .getTargetDefinition() == null ? ""
                                    : YearBusinessAssessLine
                                            .getTargetDefinition().getOid();
                            String TargetClassifyOid_YearTL = YearTL
                                    .getTargetDefinition() == null ? ""
                                    : YearTL.getTargetDefinition().getOid();
                            if (!StringUtils.isEmpty(TargetClassifyOid_)
                                    && !StringUtils
                                            .isEmpty(TargetClassifyOid_YearTL)
                                    && TargetClassifyOid_
                                            .equals(TargetClassifyOid_YearTL)) {
                                targetNumberSum = targetNumberSum.add(YearTL
                                        .getTargetNumber());
                            }
                        }
                    }
                    YearBusinessAssessLine.setTargetNumber(targetNumberSum);

                    // 7.实际完成情况求和
                    // 月度目标行中目标定义相同的所有行的目标完成情况求和（没有数据时为0）
                    BigDecimal finishSituationSum = BigDecimal.ZERO;
                    // Sums finishSituationMonth over the monthly rows for the same definition in
                    // the same way; monthly values 8, 9 and 10 give 27, and with no rows the sum
                    // stays 0.
                    if (list_monthTLs != null && !list_monthTLs.isEmpty()) {
                        for (MonthBusinessTargetLineVO monthTL : list_monthTLs) {
                            if (monthTL == null) {
                                continue;
                            }
                            // 目标定义oid
                            String TargetClassifyOid_ = YearBusinessAssessLine
                                    .getTargetDefinition() == null ? ""
                                    : YearBusinessAssessLine
                                            .getTargetDefinition().getOid();
                            String TargetClassifyOid_monthTL = monthTL
                                    .getTargetDefinition() == null ? ""
                                    : monthTL.getTargetDefinition().getOid();

                            if (!StringUtils.isEmpty(TargetClassifyOid_)
                                    && !StringUtils
                                            .isEmpty(TargetClassifyOid_monthTL)
                                    && TargetClassifyOid_
                                            .equals(TargetClassifyOid_monthTL)) {
                                finishSituationSum = finishSituationSum.add(monthTL
                                        .getFinishSituationMonth());
                            }
                        }
                    }
                    YearBusinessAssessLine.setFinishSituationSum(finishSituationSum);

                    // 8.达成率
                    // .本月底完成情况 除以 目标数量 乘以 100
                    // 结果 >= 100 结果为100
                    // 结果< 0 结果为0
                    // .目标数量为负
                    // 1 - (本月底完成情况 除以 目标数量) 加上 1 乘以 100
                    // 结果 >= 100，结果为100
                    // 结果 < 0， 结果为0
                    // .目标数量为0
                    // 直接填入0
                    BigDecimal finishTargetRateSum = BigDecimal.ZERO;
                    // compareTo is used rather than equals, so a zero target stored as 0.00 still
                    // leaves the rate at 0 instead of dividing.
                    if (targetNumberSum.compareTo(BigDecimal.ZERO) != 0) {
                        if (targetNumberSum
                                .compareTo(new BigDecimal("0")) < 0) {
                            // Negative target: the rate is (1 − finish/target + 1) × 100. With
                            // target −50 and finish −75, the ratio is 1.5, giving 0.5, which
                            // becomes 50.00. With finish −40, the ratio is 0.8, giving 1.2 and
                            // 120.00, which the clamp below lowers to 100.
                            BigDecimal finishTargetRateSum_divide = finishSituationSum
                                    .divide(targetNumberSum, 4,
                                            BigDecimal.ROUND_HALF_UP);
                            BigDecimal finishTargetRateSum_add = BigDecimal.ONE
                                    .subtract(finishTargetRateSum_divide).add(
                                            BigDecimal.ONE);
                            finishTargetRateSum = finishTargetRateSum_add
                                    .multiply(new BigDecimal(100)).setScale(2,
                                            BigDecimal.ROUND_HALF_UP);
                        } else if (targetNumberSum.compareTo(new BigDecimal("0")) > 0) {
                            // Positive target: the rate is finish × 100 / target, rounded half-up
                            // to four places and then two. With finish 27 and target 100 the rate
                            // is 27.00.
                            BigDecimal finishTargetRateSum_multiply = finishSituationSum
                                    .multiply(new BigDecimal(100));
                            finishTargetRateSum = finishTargetRateSum_multiply
                                    .divide(targetNumberSum, 4,
                                            BigDecimal.ROUND_HALF_UP).setScale(2,
                                            BigDecimal.ROUND_HALF_UP);
                        }

                        // Rates are clamped to the range 0 to 100: finish 150 against target 100
                        // gives 150.00, which becomes 100, and a negative result becomes 0.
                        if (finishTargetRateSum.compareTo(new BigDecimal("100")) > 0) {
                            finishTargetRateSum = new BigDecimal("100");
                        } else if (finishTargetRateSum
                                .compareTo(new BigDecimal("0")) < 0) {
                            finishTargetRateSum = BigDecimal.ZERO;
                        }
                    }
                    YearBusinessAssessLine.setFinishTargetRate(finishTargetRateSum);

                    // 9. 评价分数
                    YearBusinessAssessLine.setAssessScore(BigDecimal.ZERO);
                    // New lines join the surviving old lines in the same collection, which is then
                    // set back on the document.
                    coll_AssessLines.add(YearBusinessAssessLine);
                    index++;
                }
                vo.setYearBusinessAssessLine(coll_AssessLines);
            }
        }

        // 6.从年度关键节点行基表维护表中取值，拼装生成年度关键节点行基表数据维护对象
        // 关键节点集合
        Collection<YearBusinessAssessCruxNodeLineVO> coll_cruxNodeLines = new HashSet<YearBusinessAssessCruxNodeLineVO>();
        // Crux-node lines get the same stripping rule as assessment lines, and unlike those they
        // are rebuilt for every purpose.
        if (vo != null && vo.getYearBusinessAssessCruxNodeLine() != null
                && !vo.getYearBusinessAssessCruxNodeLine().isEmpty()) {
            coll_cruxNodeLines = vo.getYearBusinessAssessCruxNodeLine();
            Collection<YearBusinessAssessCruxNodeLineVO> list_ds = new HashSet<YearBusinessAssessCruxNodeLineVO>();
            for (YearBusinessAssessCruxNodeLineVO line : coll_cruxNodeLines) {
                if (vo.getOprStatus() == 2) {
                    if (line.getOprStatus() == 1) {
                        list_ds.add(line);
                    } else {
                        line.setOprStatus((short) 3);
                    }
                } else if (line.getOprStatus() == 1) {
                    list_ds.add(line);
                }
            }
            if (list_ds != null && !list_ds.isEmpty()) {
                coll_cruxNodeLines.removeAll(list_ds);
            }
        }
        // Parameters go in the order department, project, company, purpose, year, then an int 2
        // whose meaning lies with the service.
        List<ServiceParam> splist_CruxNodes = new ArrayList<ServiceParam>();
        // 部门
        splist_CruxNodes.add(new ServiceParam(departOid, String.class));
        // 项目
        splist_CruxNodes.add(new ServiceParam(projectOid, String.class));
        splist_CruxNodes.add(new ServiceParam(companyOid, String.class));
        splist_CruxNodes.add(new ServiceParam(targetPurpose, short.class));
        // 年度
        splist_CruxNodes.add(new ServiceParam(year, int.class));
        // 调服务方法，取出符合条件的年度关键节点行基表 List<YearBusinessCruxNodeLine>
        splist_CruxNodes.add(new ServiceParam(2, int.class));
        List<YearBusinessCruxNodeLineVO> list_cruxNodeLines = (List<YearBusinessCruxNodeLineVO>) this
                .InvokeCtrlService("findYearBusinessCruxNodeLinesByYear",
                        splist_CruxNodes);

        // With no source rows the stripped crux collection stays in place; when the document had
        // no crux lines, no new collection is set.
        if (list_cruxNodeLines == null || list_cruxNodeLines.isEmpty()) {
            return vo;
        }
        // Indexing restarts at 1, and null source rows are skipped without advancing it, unlike
        // the assessment loop.
        int index = 1;
        for (YearBusinessCruxNodeLineVO cruxNodeLine : list_cruxNodeLines) {
            if (cruxNodeLine == null) {
                continue;
            }
            // 生成单个目标行基表数据维护对象
            YearBusinessAssessCruxNodeLineVO yearBusinessAssessCruxNodeLine = (YearBusinessAssessCruxNodeLineVO) this
                    .createNewDetailValueObject(this
                            .getMClass(new YearBusinessAssessCruxNodeLineVO()
                                    .getMClassCode()));
            // 列号
            yearBusinessAssessCruxNodeLine.setIndex(index);
            // 操作状态：1:新建状态
            yearBusinessAssessCruxNodeLine.setOprStatus((short) 1);
            // oid
            yearBusinessAssessCruxNodeLine.setOid(ObjectIdGenerator.generateId(ServiceContext
                    ._singleton()
                    .getConnection(this.getLoginNo())));
            // Copies the source row's type, matter, target date, finish type, explanation and
            // actual date onto the new line.
            yearBusinessAssessCruxNodeLine.setParent(vo);
            // 类型
            yearBusinessAssessCruxNodeLine.setType(cruxNodeLine.getType());
            // 节点事项
            yearBusinessAssessCruxNodeLine.setCruxNodeMatter(cruxNodeLine
                    .getCruxNodeMatter());
            // 目标完成日期
            yearBusinessAssessCruxNodeLine.setTargetEndDate(cruxNodeLine
                    .getTargetEndDate());
            // 是否正常结束
            yearBusinessAssessCruxNodeLine.setFinishType(cruxNodeLine
                    .getFinishType());
            // 未完成说明
            yearBusinessAssessCruxNodeLine.setFinishExplain(cruxNodeLine
                    .getFinishExplain());
            // 实际完成日期
            yearBusinessAssessCruxNodeLine.setActualEndDate(cruxNodeLine
                    .getActualEndDate());
            coll_cruxNodeLines.add(yearBusinessAssessCruxNodeLine);
            index++;
        }
        vo.setYearBusinessAssessCruxNodeLine(coll_cruxNodeLines);
        return vo;
    }

    /**
     * Excel导出要过滤的属性
     */
    public Map<String, String[]> getExcelExceptMap() {
        // Leaves the "expecteEndDate" property out of Excel export for the assessment-line table.
        String[] except = new String[] { "expecteEndDate" };
        Map map = new HashMap();
        // 年度指标评价表
        map.put("YearBusinessAssessLine", except);
        return map;
    }

    /**
     * Excel导出要选中的属性
     */
    public Map<String, String[]> getExcelIncludeMap() {
        // Limits the assessment-line Excel export to these seven properties, in this order.
        String[] include = new String[] { "targetClassify", "targetName",
                "targetNumber", "finishSituationSum", "finishTargetRate",
                "assessScore", "remark" };
        Map map = new HashMap();

        // 指标评价表
        map.put("YearBusinessAssessLine", include);
        return map;
    }

    @Override
    public void exportToExcelAll(MClass mClass, Collection datas)
            throws BfpException {
        super.exportToExcelAll(mClass, datas);
    }

    public void exportToExcel() throws BfpException {

    }

}
