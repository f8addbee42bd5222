/*
 * Drives the employee personnel-file screens on top of HdBasicDataMain. It routes action codes to
 * handlers and to result page names, filters and orders the employee list by an organisation-tree
 * node, and fills the edit and view pages with lookup data. Tree-node filters, paging state,
 * cached list pages and the detail-view flag live in the activity context, so one action leaves
 * state that a later one reads; for example, initialList stores headerlist and searchData pages
 * through it. Pairs of title and list methods feed the read-only tables on the file page, each
 * title column naming a key of the row maps its list query returns. Other handlers copy a status-3
 * entry application into the employee, check experience dates before saving and export the current
 * query to Excel.
 */
package org.evlaren.officesystem.humanresource.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;
import org.evlaren.hrsystem.constant.redployTypeCon;
import org.evlaren.hrsystem.constant.registExceptionCon;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialApplyVO;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeLeaveRegisterVO;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeRedeployRegisterVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEntryEmployLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEntryEmployVO;
import org.evlaren.hrsystem.recruitmanage.vo.EntryEducationExperVO;
import org.evlaren.hrsystem.recruitmanage.vo.EntryWorkExperienceVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingActivityVO;
import org.evlaren.hrsystem.workcontractregister.vo.WorkContractRegisterVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.constant.staffEditCon;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.FamilyMemberVO;
import org.evlaren.system.organization.vo.TeachExperienceVO;
import org.evlaren.system.organization.vo.WorkExperienceVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Handlers here keep no fields of their own. State between requests goes through the activity
 * context, the init data added for the page and the base class's current value object, which most
 * methods cast to EmployeeVO.
 */
public class PersonalFileMain extends HdBasicDataMain implements IPersonalFileMain {
    @Override
    public IBfpQueryMain getQueryMain() {
        return super.getQueryMain();
    }

    /**
     * 获取可编辑的从表属性
     *
     * @return
     */
    public String getEditDetailProperty() {
        // Comma-separated detail collections that the edit page may change. It leaves out
        // staffLine, which getDetailProperty lists, so that collection is shown on the read-only
        // page but is not offered for editing.
        return "teachExperience,workExperience,familyMember,partTimeInformation,otherInformation";
    }

    /**
     * 只读编辑页面中的详细属性字符串
     *
     * @return
     */
    public String getDetailProperty() {
        return "staffLine,teachExperience,workExperience,familyMember,partTimeInformation,otherInformation";
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        EmployeeVO svo = (EmployeeVO) getCurrentValueObject();
        // Dispatch is on the action code. Codes not matched by one of the branches below go to the
        // base class unchanged.
        if (action.getCode().equals("download")) {
            download();
        } else if (action.getCode().equals("saveDetail")) {
            saveDetail(getDetailValueObject());
        } else if ("initial".equals(action.getCode()) || "queryData".equals(action.getCode()) || "commonQuery".equals(action.getCode()) || "getJqGridData".equals(action.getCode())) {
            // A request that carries struId comes from a click on the organisation tree, and the
            // node and relation are remembered in the activity context. A request without one,
            // such as paging or a re-query, reuses the last remembered node, so the list keeps its
            // tree filter across requests.
            String struId = getParameter("struId");
            String relative = getParameter("relative");
            if (!StringUtils.isEmpty(struId)) {
                //保存节点信息状态
                getBfpActivityContext().put("struId", struId);
                getBfpActivityContext().put("relative", relative);
            } else {
                //读取节点信息状态
                struId = (String) getBfpActivityContext().get("struId");
                relative = (String) getBfpActivityContext().get("relative");
            }

            if (!StringUtils.isEmpty(struId)) {
                String where = "";
                // The root node means no tree filter, so any stored custom where clause is
                // removed. Any other node builds a like clause on the chosen relation's struId.
                if (!"root".equals(struId)) {
                    // relative is written into the HQL text as a property path, so it must be a
                    // dotted identifier path. Anything else stops the action with a BfpException
                    // before the clause is built or stored.
                    if (!isPropertyPath(relative)) {
                        throw new BfpException("无效的属性路径：" + relative);
                    }
                    // Only the company relation matches the node id exactly. Other relations get a
                    // trailing % so every node below the chosen one also matches: struId 0102 with
                    // relative department gives like '0102%', while with relative company it gives
                    // like '0102'.
                    if (!"company".equals(relative)) struId = struId + "%";
                    where = " and EmployeeVO." + relative + ".struId like '" + struId.replace("'", "''") + "'";
                    // Only the initial action also excludes employees whose positionState is 4.
                    // Queries, common queries and grid reloads from the same node keep the like
                    // clause without that condition.
                    if ("initial".equals(action.getCode())) {
                        where += " and EmployeeVO.positionState <> 4 ";
                    }
                    // The clause is kept in the activity context under promptParamCustomWhere and
                    // stays there until another node replaces it or the root removes it.
                    getBfpActivityContext().put("promptParamCustomWhere", where);
                } else {
                    getBfpActivityContext().remove("promptParamCustomWhere");
                }
            }
            // Replaces whatever ordering the query scheme had with company struId, then department
            // struId, then employee code, so rows are grouped by their place in the tree. The
            // scheme's own order list is cleared and refilled, so the scheme keeps this order
            // afterwards.
            if (getMActivity() != null && getMActivity().getMQueryScheme() != null) {
                List orderby = getMActivity().getMQueryScheme().getMOrderByList();
                orderby.clear();

                MQueryOrderBy ord = new MQueryOrderBy();
                ord.setSeqNum(0);
                ord.setPropertyPath("company.struId");
                orderby.add(ord);

                ord = new MQueryOrderBy();
                ord.setSeqNum(1);
                ord.setPropertyPath("department.struId");
                orderby.add(ord);

                ord = new MQueryOrderBy();
                ord.setSeqNum(2);
                ord.setPropertyPath("code");
                orderby.add(ord);
            }

            // A cached page is set back to page 0 and recalculated, so a new filter starts from
            // the first page rather than from a page number left by the previous query.
            Page page = (Page) getBfpActivityContext().get("queryPage");
            if (page != null) {
                page.setCurrentPage(0);
                page.autoCalculate();
            }

            //设置调岗调薪菜单的显示值
            getListMenuName();
            super.execAction(action);
        } else if ("modify".equals(action.getCode())) {
            super.execAction(action);
            // After the base modify runs, the company field's component status is registered with
            // the flags false, true. modify() below may register the department and position
            // fields with true, true.
            enrollComponentStatus("model.oprValueObject.company", false, true);
        } else {
            super.execAction(action);
        }
    }

    /**
     * 执行动作后最终返回的页面
     *
     * @param action
     * @return
     */
    @Override
    public String getExecActionResult(MAction action) {
        // Maps an action code to the result name of the page to show. download and volumePrint
        // return the name none, and codes not listed here use the base mapping.
        if ("download".equals(action.getCode())) {
            return "none";
        } else if ("initialList".equals(action.getCode())) {
            return "headerlist";
        } else if ("fresh".equals(action.getCode())) {
            return "mainInitial";
        } else if ("searchData".equals(action.getCode())) {
            return "mainInitial";
        } else if (action.getCode().equals("create") || action.getCode().equals("modify")) {
            // Opening the editor removes the detailView flag, so detail pages opened from the
            // editor get their editable variant.
            getBfpActivityContext().remove("detailView");
            return super.getExecActionResult(action);
        } else if (action.getCode().equals("viewDetail")) {
            // viewDetail sets the detailView flag, so the next initialDetail result gets the View
            // suffix.
            getBfpActivityContext().put("detailView", "true");
            return "showInformation";
        } else if (action.getCode().equals("seeCurOtherWfAudit")) {
            return "seeOtherWfAudit";
        } else if ("volumePrint".equals(action.getCode())) {
            return "none";
        } else if (action.getCode().equals("showInformation")) {
            return "showInformation";
        } else if (action.getCode().equals("initialDetail")) {
            // The detail page name is built from parts. property=attachments while detailView is
            // set gives mntDetailInitialattachmentsView; a plain editable detail gives
            // mntDetailInitial. The flag is removed afterwards, so it applies to one detail page
            // only.
            String result = "mntDetailInitial";
            if ("attachments".equals(getParameter("property"))) {
                result += getParameter("property");
            }
            if ("true".equals(getBfpActivityContext().get("detailView"))) {
                result += "View";
            }
            getBfpActivityContext().remove("detailView");
            return result;
        } else if (action.getCode().equals("getEmpINfo")) {
            return "mntInput";
        } else if (action.getCode().equals("getDep")) {
            return "mntInput";
        } else if ("initial".equals(action.getCode())) {
            // A nodeCode parameter selects the tree list page; without one the plain main page is
            // the result.
            if (getParameter("nodeCode") != null)
                return "treeheaderlist";
            else
                return "mainInitial";
        } else {
            return super.getExecActionResult(action);
        }
    }

    /**
     * 执行动作时内部执行的方法
     *
     * @throws BfpException 异常
     */
    @Override
    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
    }

    /**
     * 初始化
     *
     * @throws BfpException 异常
     */
    @Override
    public void initial() throws BfpException {
        // With a nodeCode present the base initialisation does not run, and only the result chosen
        // in getExecActionResult applies to the request.
        if (StringUtils.isEmpty(getParameter("nodeCode"))) {
            super.initial();
        }
    }

    /**
     * Adds drop-down menu data for the redeploy-register button. When the current module's actions
     * include the action coded EmployeeRedeployRegister, init data keys built from that code
     * (EmployeeRedeployRegisterMenuList, EmployeeRedeployRegisterListWidth,
     * EmployeeRedeployRegisterLists) mark it as a menu 55 wide with four entries keyed 1 to 4.
     */
    public void getListMenuName() throws BfpException {
        List mActivityActionList = getMActivity(getCompany()).getMActivityActionList(); //当前模块的菜单按钮
        if (mActivityActionList != null) {
            // Sorts the module's action list in place by ascending seqNo by subtracting the two
            // numbers: seqNo 3 against 7 gives -4, so the action numbered 3 comes first.
            Collections.sort(mActivityActionList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return ((MActivityAction) o1).getSeqNo() - ((MActivityAction) o2).getSeqNo();
                }
            });

            // Every action is checked, so more than one action with that code would each add the
            // same keys, the later overwriting the earlier.
            for (int i = 0; mActivityActionList != null && i < mActivityActionList.size(); i++) {
                MActivityAction action = (MActivityAction) mActivityActionList.get(i);
                if ("EmployeeRedeployRegister".equals(action.getMAction().getCode()))//员工调岗管理显示对应的中文名称
                {
                    String code = action.getMAction().getCode(); //Action编码
                    addInitData(code + "MenuList", "true");
                    addInitData(code + "ListWidth", "55");
                    List list = new ArrayList();
                    list.add(new Node("1", "员工调岗"));
                    list.add(new Node("2", "员工调薪"));
                    list.add(new Node("3", "员工兼职"));
                    list.add(new Node("4", "取消兼职"));
                    addInitData(code + "Lists", list);
                }
            }
        }

    }

    /**
     * 新建时将经办人设为当前登录用户关联的人员
     *
     * @throws BfpException 执行异常
     */
    @Override
    public void create() throws BfpException {
        // The base create runs first and builds the new object. The handler is then filled from
        // the staff record linked to the login user, and a user with no linked staff gets a
        // BfpException after that base create.
        super.create();
        EmployeeVO sv = (EmployeeVO) getValueObject();
        UserVO user = getUser();
        if (user.getStaff() == null) {
            throw new BfpException("当前登录用户没有关联人员！");
        } else {
            sv.setHandler(user.getStaff().getName());
        }

        // initialData runs after the handler is set on the new object.
        initialData();
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // The edit UI data, including the staffEdit list, is prepared before the base class builds
        // the new object.
        initEditUI();
        EmployeeVO svo = (EmployeeVO) super.createNewValueObject();

        if (svo != null) {
            List<CountryVO> list = new ArrayList<CountryVO>();
            List<CountryVO> listTemp = new ArrayList<CountryVO>();
            // All countries are loaded and the first one returned becomes the default country.
            // With no countries the field stays as the base class left it; the HQL has no order
            // by, so which country is first depends on the query result.
            String hql = "from CountryVO";
            list = this.findByHQL(hql);
            if (list.size() != 0) {
                svo.setCountry(list.get(0));// 默认取第一个国家
            }
        }
        return svo;
    }

    /**
     * 重写编辑前的方法，设置可编辑的字段能否编辑
     *
     * @throws BfpException
     */
    @Override
    public void modify() throws BfpException {
        super.modify();
        EmployeeVO vo = (EmployeeVO) getValueObject();
        // Each edit writes the current user's staff name over the stored handler. Unlike create, a
        // user with no linked staff is not rejected here and the stored handler is kept.
        if (getUser().getStaff() != null) {
            vo.setHandler(getUser().getStaff().getName());
        }
        // A file with no register date gets the day of its last update. Formatting to yyyy-MM-dd
        // and parsing back into a java.sql.Date drops the time of day.
        if (vo.getRegisterDate() == null) {
            vo.setRegisterDate(Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(vo.getLastUpdTime())));
        }
        // Files linked to an entry application (entrantNumber set, as getEmpINfo does) have their
        // department and position components registered with the flags true, true.
        if (vo.getEntrantNumber() != null) {
            enrollComponentStatus("model.oprValueObject.department", true, true);
            enrollComponentStatus("model.oprValueObject.firmPosition", true, true);
        }
    }

    /**
     * 查看基础资料
     *
     * @throws BfpException
     */
    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
        EmployeeVO vo = (EmployeeVO) getValueObject();
        // The stored staffEdit code is turned into its display name through staffEditCon before
        // the view page shows it.
        addInitData("staffEdit", staffEditCon.getName(vo.getStaffEdit()));
    }

    /**
     * Returns an HTML link whose text is the number of attachments whose voucher oid equals the
     * employee's application voucher oid, or an empty string when that number is zero. The link
     * calls showAttachmentList with the voucher oid and the given type, so 3 attachments give a
     * link with the text 3.
     */
    public String attachmentCount(String type) throws BfpException {
        EmployeeVO vo = (EmployeeVO) getValueObject();
        String oid = vo.getApplyVoucherID_oid(); //单据标识
        String attachmentCount = "";
        // The voucher oid is written into the SQL text as a quoted literal.
        String attachmentSql = "select count(foid) from TATTACHMENT where FVOUCHEROID = '" + oid + "'";
        List rs = this.findBySQL(attachmentSql);
        if (rs != null && !rs.isEmpty()) {
            // Each result row is a list. The first column of the first row holds the count and is
            // cast to Integer, and a null first row counts as 0.
            int attachment = rs.get(0) == null ? 0 : (Integer) ((List) rs.get(0)).get(0);
            if (attachment != 0)
                attachmentCount = "<a href=\"#\" id=\"cvoucherID1\"  onclick=\"showAttachmentList('" + oid + "','" + type + "');\">" + attachment + "</a>";
        }
        return attachmentCount;
    }

    /**
     * 辅助实体的界面初始化。主表主页面直接调用Initial，子页面调用InitEditUI
     *
     * @throws BfpException
     */
    @Override
    public void initEditUI() throws BfpException {
        // The staffEdit option list is added after the base UI init, giving the information-source
        // drop-down its entries.
        super.initEditUI();
        List staffEditList = setStaffEditList();
        addInitData("staffEditList", staffEditList);
    }

    //设置staffEditList，给员工信息来源下拉框使用
    private List setStaffEditList() throws BfpException {
        // Reads the literals of the enumeration type coded staffEdit through the findBySql control
        // service. distinct keeps each id and name pair once, and the left join can give a row
        // with null columns when the type has no literals.
        List paramList = new ArrayList();
        List resultList = new ArrayList();

        //从枚举字典表中获取staffEdit信息
        String sql = "select distinct r.FID FID,r.FNAME from tMEnumerationType t " +
                "left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID where t.FCODE='staffEdit'";
        paramList = new ArrayList();
        paramList.add(new ServiceParam(sql, String.class));

        List remarkList = (List) InvokeCtrlService("findBySql", paramList);
        if (remarkList != null && remarkList.size() > 0) {
            Iterator its = remarkList.iterator();
            while (its.hasNext()) {
                // Each row is a list of id and name. The id arrives as a Double and becomes the
                // integer text of the key, so 2.0 becomes 2. remarkList is reused as the row
                // variable, while the loop keeps the iterator it already took.
                remarkList = (List) its.next();
                Node node = new Node();
                node.setKey(String.valueOf(((Double) remarkList.get(0)).intValue()));
                node.setValue((String) remarkList.get(1));
                resultList.add(node);
            }
        }

        // The prompt entry keyed -1 is put at the front only when at least one literal was found,
        // so an empty enumeration gives an empty list with no prompt entry.
        if (!resultList.isEmpty()) {
            Node node = new Node();
            node.setKey("-1");
            node.setValue("--请选择--");
            resultList.add(0, node);
        }
        return resultList;
    }

    /**
     * 获取Excel文件不需要导出的属性与文件名的对照Map
     *
     * @return
     */
    @Override
    public Map<String, String[]> getExcelExceptMap() {
        return super.getExcelExceptMap();
    }

    /**
     * 获取只需要导出的属性与文件名的对照Map
     *
     * @return
     */
    @Override
    public Map<String, String[]> getExcelIncludeMap() {
        return super.getExcelIncludeMap();
    }

    /**
     * 打开列表中从表的编辑页面
     *
     * @throws BfpException
     */
    @Override
    public void initialDetail() throws BfpException {
        super.initialDetail();
    }

    /**
     * 设置promoptparams的值到Session中
     *
     * @throws BfpException
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // Marks the request as a UI event. For the firmPosition prompt the choices are limited to
        // positions whose superOrgUnit is the employee's current department, read from the value
        // object being edited; any other prompt component uses the base behaviour.
        setUiEvent(true);
        EmployeeVO svo = (EmployeeVO) getValueObject();
        String oid = "";
        if (svo != null) {
            DepartmentVO dvo = svo.getDepartment();
            if (dvo != null) {
                oid = dvo.getOid();
            }
        }

        String component = getParameter("component"); // 参照组件名称
        if ("firmPosition".equals(component)) {
            getBfpActivityContext().put("promptParamCustomWhere", "and FirmPositionVO.superOrgUnit.oid ='" + oid + "'");
        } else {
            super.setQeruySchemeParam();
        }
        // returnValue is set to true in both branches.
        addInitData("returnValue", "true");
    }

    /**
     * 合同信息表头
     *
     * @return
     */
    public List getContractsTitle() {
        // Column definitions for the contract table. Every name must match a key in the row maps
        // from getContractsList, and the hidden primary_oid column comes first, as in each title
        // list of this class.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("voucherID");
        tt.setDisplay("合同编号");
        tt.setWidth(100);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("conType");
        tt.setDisplay("合同类型");
        tt.setWidth(120);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("signDate");
        tt.setDisplay("签约日期");
        // Date columns carry a yyyy-MM-dd display format; the list query returns the raw column
        // values.
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(75);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("startDate");
        tt.setDisplay("起始时间");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(75);
        titleList.add(tt);


        tt = new TableTitle();
        tt.setName("endDate");
        tt.setDisplay("终止时间");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(75);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("handler");
        tt.setDisplay("经办人");
        tt.setWidth(60);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("voucherDate");
        tt.setDisplay("经办日期");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(75);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("remark");
        tt.setDisplay("备注");
        tt.setWidth(240);
        titleList.add(tt);

        tt = new TableTitle();
        // attachmentCount holds the HTML link built by the list method and is shown centred.
        tt.setName("attachmentCount");
        tt.setDisplay("附件");
        tt.setWidth(35);
        tt.setAlign("center");
        titleList.add(tt);

        return titleList;
    }

    /**
     * Lists the employee's work-contract registers with status 3, ordered by voucherDate through
     * the findBySQL control service. An employee with no oid, such as one not yet saved, gets an
     * empty list without any query.
     */
    public List getContractsList() throws BfpException {
        List transfersList = new ArrayList();

        EmployeeVO vo = (EmployeeVO) getValueObject();
        if (vo == null || vo.getOid() == null || StringUtils.isEmpty(vo.getOid())) {
            return transfersList;
        }

        // The contract type name comes from a subquery on TWorkConType. The femployeeName column
        // is compared with the employee oid, so it holds an oid rather than a name.
        String select = " select twc.fOid as oid ,"
                + "	fvoucherID as voucherID, "
                + "	(select wtype.fName from TWorkConType wtype where wtype.fOid = twc.fconType ) as conType, "
                + "	fsignDate as signDate, "
                + "	fstartDate as startDate, "
                + "	fendDate as endDate, "
                + "	fhandler as handler, "
                + "	fvoucherDate as voucherDate, "
                + "	fremark as remark, "
                + "	femployeeName as employeeName "
                + "	from TWORKCONTRACTREGISTER twc "
                + " where 1=1 "
                + " and twc.fStatus = 3"
                + " and twc.femployeeName = '" + vo.getOid() + "'";

        // The four service arguments are the SQL, the sort column, Integer.MAX_VALUE and 1. Every
        // list method here that calls findBySQL passes the same two int values.
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select, String.class));
        paramList.add(new ServiceParam("voucherDate", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));

        transfersList = (List) InvokeCtrlService("findBySQL", paramList);

        if (transfersList == null || transfersList.isEmpty()) {
            return transfersList;
        }

        for (int i = 0; i < transfersList.size(); i++) {
            // Rows come back as maps keyed by the SQL aliases. A row with no oid, or an empty one,
            // is left as returned, with no link and no attachment count.
            Map map = (Map) transfersList.get(i);

            if (map.get("oid") == null || !StringUtils.isNotEmpty(map.get("oid").toString())) {
                continue;
            }

            String oid = map.get("oid").toString();
            String voucherID = map.get("voucherID").toString();
            // The voucher number is replaced by a link that calls showWorkContractRegister with
            // the row oid, keeping the voucher number as the link text.
            String voucherIDStr = "<a href=\"#\" id=\"cvoucherID\"  onclick=\"showWorkContractRegister('" + oid + "');\">" + voucherID + "</a>";
            map.put("voucherID", voucherIDStr);

            String attachmentCount = "";
            // One count query per row fetches the attachments of that contract. A zero count
            // leaves attachmentCount empty rather than showing 0, and the link opens the list with
            // the type WorkContractRegister.
            String attachmentSql = "select count(foid) from TATTACHMENT where FVOUCHEROID = '" + oid + "'";
            List rs = this.findBySQL(attachmentSql);
            if (rs != null && !rs.isEmpty()) {
                int attachment = rs.get(0) == null ? 0 : (Integer) ((List) rs.get(0)).get(0);
                if (attachment != 0)
                    attachmentCount = "<a href=\"#\" id=\"cvoucherID1\"  onclick=\"showAttachmentList('" + oid + "','WorkContractRegister');\">" + attachment + "</a>";
            }
            map.put("attachmentCount", attachmentCount);
        }
        return transfersList;
    }

    /**
     * 调岗信息表头
     *
     * @return
     */
    public List getTransfersTitle() {
        // Columns for the transfer table. formerPosition and redployPosition show names that the
        // list query resolves from org units.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployDate");
        tt.setDisplay("调岗日期");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("formerPosition");
        tt.setDisplay("原职位");
        tt.setWidth(130);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployPosition");
        tt.setDisplay("调整后职位");
        tt.setWidth(130);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("payLevel");
        tt.setDisplay("调整后薪酬等级");
        tt.setWidth(120);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployReason");
        tt.setDisplay("调岗原因");
        tt.setWidth(375);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("attachmentCount");
        tt.setDisplay("附件");
        tt.setWidth(35);
        tt.setAlign("center");
        titleList.add(tt);

        return titleList;
    }

    /**
     * Lists this employee's redeploy registers with status 3 and redployType 1, 5, 6, 7, 8 or 9,
     * sorted by redployDate. Position names come from TORGUNIT, and the new pay level shows its
     * salary level.
     */
    public List getTransfersList() throws BfpException {
        List transfersList = new ArrayList();

        EmployeeVO vo = (EmployeeVO) getValueObject();
        if (vo == null || vo.getOid() == null || StringUtils.isEmpty(vo.getOid())) {
            return transfersList;
        }

        // redployMan is compared with the employee oid. Only the columns named in
        // getTransfersTitle are shown, although the query also returns the former pay level and
        // the type.
        String select = " select err.fOid as oid , "
                + "	err.fredployDate as redployDate, "
                + "	(select org.fName from TORGUNIT org where org.fOid = err.fformerPosition )  as formerPosition,"
                + "	(select org.fName from TORGUNIT org  where org.fOid = err.fredployPosition ) as redployPosition,"
                + "	(select pl.fsalaryLevel from TPayLevel pl where pl.fOid = err.fpayLevel )  as payLevel,"
                + "	err.fredployReason as redployReason,"
                + "	(select pl.fpositionLevel from TPayLevel pl where pl.fOid = err.fformerPayLevel )  as formerPayLevel,"
                + "	err.fredployType as redployType,"
                + "	err.fredployMan as redployMan"
                + "	from TEMPLOYEEREDEPLOYREGISTER err "
                + "	where 1=1 "
                + "	and err.fredployType in (1,5,6,7,8,9)"
                + " 	and err.fStatus = 3"
                + " 	and err.fredployMan = '" + vo.getOid() + "' ";

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select, String.class));
        paramList.add(new ServiceParam("redployDate", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));

        transfersList = (List) InvokeCtrlService("findBySQL", paramList);

        if (transfersList == null || transfersList.isEmpty()) {
            return transfersList;
        }

        for (int i = 0; i < transfersList.size(); i++) {
            Map map = (Map) transfersList.get(i);
            // Rows without an oid keep no attachmentCount key.
            if (map.get("oid") == null || !StringUtils.isNotEmpty(map.get("oid").toString())) {
                continue;
            }
            String oid = map.get("oid").toString();

            String attachmentCount = "";
            // Per-row attachment count, linked with the id cvoucherID2 and the type
            // EmployeeTransfer; a zero count leaves the cell empty.
            String attachmentSql = "select count(foid) from TATTACHMENT where FVOUCHEROID = '" + oid + "'";
            List rs = this.findBySQL(attachmentSql);
            if (rs != null && !rs.isEmpty()) {
                int attachment = rs.get(0) == null ? 0 : (Integer) ((List) rs.get(0)).get(0);
                if (attachment != 0)
                    attachmentCount = "<a href=\"#\" id=\"cvoucherID2\"  onclick=\"showAttachmentList('" + oid + "','EmployeeTransfer');\">" + attachment + "</a>";
            }
            map.put("attachmentCount", attachmentCount);
        }

        return transfersList;
    }

    /**
     * 员工调薪表头
     *
     * @return
     */
    public List getSalaryAdjustmentsTitle() {
        // Columns for the salary-adjustment table; both pay-level columns show the salary levels
        // resolved by the list query.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployDate");
        tt.setDisplay("调薪日期");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("formerPayLevel");
        tt.setDisplay("原薪酬等级");
        tt.setWidth(125);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("payLevel");
        tt.setDisplay("调整后薪酬等级");
        tt.setWidth(120);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployReason");
        tt.setDisplay("调薪原因");
        tt.setWidth(515);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("attachmentCount");
        tt.setDisplay("附件");
        tt.setWidth(35);
        tt.setAlign("center");
        titleList.add(tt);

        return titleList;
    }

    /**
     * Same redeploy-register source as the transfer list, but only redployType 4 with status 3.
     * Here both the former and the new pay level are resolved to salary levels.
     */
    public List getSalaryAdjustmentsList() throws BfpException {
        List transfersList = new ArrayList();

        EmployeeVO vo = (EmployeeVO) getValueObject();
        if (vo == null || vo.getOid() == null || StringUtils.isEmpty(vo.getOid())) {
            return transfersList;
        }

        String select = " select err.fOid as oid , "
                + "	err.fredployDate as redployDate, "
                + "	(select org.fName from TORGUNIT org where org.fOid = err.fformerPosition )  as formerPosition,"
                + "	(select org.fName from TORGUNIT org  where org.fOid = err.fredployPosition ) as redployPosition,"
                + "	(select pl.fsalaryLevel from TPayLevel pl where pl.fOid = err.fpayLevel )  as payLevel,"
                + "	err.fredployReason as redployReason,"
                + "	(select pl.fsalaryLevel from TPayLevel pl where pl.fOid = err.fformerPayLevel )  as formerPayLevel,"
                + "	err.fredployType as redployType,"
                + "	err.fredployMan as redployMan"
                + "	from TEMPLOYEEREDEPLOYREGISTER err "
                + "	where 1=1 "
                + "	and err.fredployType = 4"
                + " 	and err.fStatus =  3"
                + " 	and err.fredployMan = '" + vo.getOid() + "' ";

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select, String.class));
        paramList.add(new ServiceParam("redployDate", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));

        transfersList = (List) InvokeCtrlService("findBySQL", paramList);

        if (transfersList == null || transfersList.isEmpty()) {
            return transfersList;
        }

        for (int i = 0; i < transfersList.size(); i++) {
            Map map = (Map) transfersList.get(i);

            if (map.get("oid") == null || !StringUtils.isNotEmpty(map.get("oid").toString())) {
                continue;
            }

            String oid = map.get("oid").toString();

            String attachmentCount = "";
            String attachmentSql = "select count(foid) from TATTACHMENT where FVOUCHEROID = '" + oid + "'";
            // Per-row attachment count, linked with the id cvoucherID3 and the type
            // EmployeeSalaryAdjustment.
            List rs = this.findBySQL(attachmentSql);
            if (rs != null && !rs.isEmpty()) {
                int attachment = rs.get(0) == null ? 0 : (Integer) ((List) rs.get(0)).get(0);
                if (attachment != 0)
                    attachmentCount = "<a href=\"#\" id=\"cvoucherID3\"  onclick=\"showAttachmentList('" + oid + "','EmployeeSalaryAdjustment');\">" + attachment + "</a>";
            }
            map.put("attachmentCount", attachmentCount);
        }

        return transfersList;
    }

    /**
     * 兼职信息表头
     *
     * @return
     */
    public List getOtherpartTimesTitle() {
        // Columns for the part-time table; redployType holds the display name the list method puts
        // in place of the code.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployDate");
        tt.setDisplay("记录日期");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployType");
        tt.setDisplay("兼职类型");
        tt.setWidth(120);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("formerPosition");
        tt.setDisplay("原职位");
        tt.setWidth(135);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployPosition");
        tt.setDisplay("调整后职位");
        tt.setWidth(135);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("redployReason");
        tt.setDisplay("备注");
        tt.setWidth(365);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("attachmentCount");
        tt.setDisplay("附件");
        tt.setWidth(35);
        tt.setAlign("center");
        titleList.add(tt);

        return titleList;
    }

    /**
     * Part-time rows are redeploy registers of type 2 or 3 for this employee, sorted by
     * redployDate. The query has no status condition, so registers in any status appear.
     */
    public List getOtherpartTimesList() throws BfpException {
        List transfersList = new ArrayList();

        EmployeeVO vo = (EmployeeVO) getValueObject();
        if (vo == null || vo.getOid() == null || StringUtils.isEmpty(vo.getOid())) {
            return transfersList;
        }

        String select = " select err.fOid as oid , "
                + "	err.fredployDate as redployDate, "
                + "	(select org.fName from TORGUNIT org where org.fOid = err.fformerPosition )  as formerPosition,"
                + "	(select org.fName from TORGUNIT org  where org.fOid = err.fredployPosition ) as redployPosition,"
                + "	err.fredployReason as redployReason,"
                + "	err.fredployType as redployType,"
                + "	err.fredployMan as redployMan"
                + "	from TEMPLOYEEREDEPLOYREGISTER err "
                + "	where 1=1 "
                + "	and err.fredployType in (2,3)"
                + " 	and err.fredployMan = '" + vo.getOid() + "' ";

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select, String.class));
        paramList.add(new ServiceParam("redployDate", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));

        transfersList = (List) InvokeCtrlService("findBySQL", paramList);

        if (transfersList == null || transfersList.isEmpty()) {
            return transfersList;
        }

        for (int i = 0; i < transfersList.size(); i++) {
            Map map = (Map) transfersList.get(i);

            // The numeric type is replaced by its display name through redployTypeCon; a null type
            // is looked up as 0.
            short redployType = map.get("redployType") == null ? 0 : Short.valueOf(map.get("redployType").toString());
            map.put("redployType", redployTypeCon.getName(redployType));

            String oid = map.get("oid").toString();
            String attachmentCount = "";
            // Per-row attachment count, linked with the id cvoucherID4 and the type
            // EmployeePartTime.
            String attachmentSql = "select count(foid) from TATTACHMENT where FVOUCHEROID = '" + oid + "'";
            List rs = this.findBySQL(attachmentSql);
            if (rs != null && !rs.isEmpty()) {
                int attachment = rs.get(0) == null ? 0 : (Integer) ((List) rs.get(0)).get(0);
                if (attachment != 0)
                    attachmentCount = "<a href=\"#\" id=\"cvoucherID4\"  onclick=\"showAttachmentList('" + oid + "','EmployeePartTime');\">" + attachment + "</a>";
            }
            map.put("attachmentCount", attachmentCount);
        }

        return transfersList;
    }

    /**
     * 奖惩信息表头
     *
     * @return
     */
    public List getPrizepsTitle() {
        // Declares a single status column besides the hidden key.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("status");
        tt.setDisplay("状态");
        tt.setWidth(50);
        titleList.add(tt);

        return titleList;
    }

    /**
     * Returns a new empty list on each call, so the reward-and-punishment table shows no rows.
     */
    public List getPrizepsList() throws BfpException {
        List transfersList = new ArrayList();

        return transfersList;
    }

    /**
     * 薪酬信息表头
     *
     * @return
     */
    public List getPaysTitle() {
        // Columns for the pay table. The two totals are right-aligned, and yearMonth and payLevel
        // are filled by the list method rather than the query.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("yearMonth");
        tt.setDisplay("年月");
        tt.setWidth(65);
        tt.setAlign("center");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("payLevel");
        tt.setDisplay("薪酬等级");
        tt.setWidth(95);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("salaryTotal");
        tt.setDisplay("薪金总额");
        tt.setWidth(100);
        tt.setAlign("right");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("relsalaryTotal");
        tt.setDisplay("实发总额");
        tt.setWidth(100);
        tt.setAlign("right");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("remark");
        tt.setDisplay("备注");
        tt.setWidth(505);
        titleList.add(tt);

        return titleList;
    }

    /**
     * Builds the employee's pay history from pay-count lines that belong to status-3 pay counts of
     * the employee's company. Each row gets the pay count's year, month and remark through
     * subqueries on TPAYCOUNT.
     */
    public List getPaysList() throws BfpException {
        List transfersList = new ArrayList();

        EmployeeVO vo = (EmployeeVO) getValueObject();
        if (vo == null || vo.getOid() == null || StringUtils.isEmpty(vo.getOid())) {
            return transfersList;
        }

        String signInStaff = vo.getOid();
        String companyoid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
        // salaryTotal is the line amount whose define line is flagged fisPayroll = 1, and
        // relsalaryTotal the one flagged FISACTUALTOTAL = 1, each 0 when no amount exists. The
        // joins on staff, positions, part-time data and departments give the data-permission
        // clause below table aliases it can refer to.
        String select = "select line.fOid as oid , line.fparent as parentOid, \n" +
                "\t(select fyear from TPAYCOUNT where fOid = line.fParent ) as paycountYear, \n" +
                "\t(select fmonth from TPAYCOUNT where fOid = line.fParent ) as paycountMonth,\n" +
                "\tCASE when (\n" +
                "\t\t\tselect \n" +
                "\t\t\tfamount\n" +
                "\t\t\tfrom \n" +
                "\t\t\ttPayCountLineAmount \n" +
                "\t\t\twhere fParent = line.foid\n" +
                "\t\t\tand fdefineOid in (\n" +
                "\t\t\t\t\tselect fdefineOid from \n" +
                "\t\t\t\t\ttpayCountDefineLine \n" +
                "\t\t\t\t\twhere fParent = line.fParent\n" +
                "\t\t\t\t\tand fisPayroll = 1 \n" +
                "\t\t\t)) is null \n" +
                "\t\t\tthen 0  else \n" +
                "\t\t\t(\n" +
                "\t\t\t\tselect \n" +
                "\t\t\t\tfamount\n" +
                "\t\t\t\tfrom \n" +
                "\t\t\t\ttPayCountLineAmount \n" +
                "\t\t\t\twhere fParent = line.foid\n" +
                "\t\t\t\tand fdefineOid in (\n" +
                "\t\t\t\t\t\t\tselect fdefineOid from \n" +
                "\t\t\t\t\t\t\ttpayCountDefineLine \n" +
                "\t\t\t\t\t\t\twhere fParent = line.fParent\n" +
                "\t\t\t\t\t\t\tand fisPayroll = 1 \n" +
                "\t\t\t\t)\n" +
                "\t\t) end as salaryTotal, \n" +
                " CASE when ( \n" +
                "\t\t\t select \n" +
                "\t\t\t famount\n" +
                "\t\t\t from \n" +
                "\t\t\t tPayCountLineAmount \n" +
                "\t\t\t where fParent = line.foid\n" +
                "\t\t\t and fdefineOid in ( \n" +
                "\t\t\t select fdefineOid from \n" +
                "\t\t\t tpayCountDefineLine \n" +
                "\t\t\t where fParent = line.fParent\n" +
                "\t\t\t and FISACTUALTOTAL = 1 \n" +
                "\t\t\t ) \n" +
                "\t\t\t)  is null \n" +
                "\t\t\tthen 0  else \n" +
                "\t\t\t ( \n" +
                "\t\t\t select \n" +
                "\t\t\t famount\n" +
                "\t\t\t from \n" +
                "\t\t\t tPayCountLineAmount \n" +
                "\t\t\t where fParent = line.foid\n" +
                "\t\t\t and fdefineOid in ( \n" +
                "\t\t\t select fdefineOid from \n" +
                "\t\t\t tpayCountDefineLine \n" +
                "\t\t\t where fParent = line.fParent\n" +
                "\t\t\t and FISACTUALTOTAL = 1 \n" +
                "\t\t\t ) \n" +
                "\t\t\t) end as relsalaryTotal,\n" +
                "\t(select fremark from TPAYCOUNT where fOid = line.fParent ) as remark \n" +
                " from tPayCountline line \n" +
                " left join TSYSCORESTAFF staff on staff.TOID = line.FEMPNAME \n" +
                " LEFT JOIN TSYSCORESTAFF _c_staff on line.FEMPNAME=_c_staff.toid \n" +
                " LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION \n" +
                " LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid \n" +
                " LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION \n" +
                " LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID \n" +
                " LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment \n" +
                " LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader \n" +
                " LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader \n" +
                " where 1=1 and line.FEMPNAME ='" + signInStaff + "' "
                + " and line.fParent in (select fOid from TPAYCOUNT where fStatus = 3 and fcompanyoid ='" + companyoid + "')";

        QueryHelper helper = QueryHelper.instance(this.getLoginNo());
        MClass mClass = this.getMClass("PayCount");// 获取需要过滤查询的实体MClass对象
        // The data-permission conditions for PayCount come from QueryHelper for the current user
        // and the fixed scheme id passed in.
        String commonWhere = helper.getCommonQuery(this.getUser(), mClass, "771108050951622601", null);

        if (StringUtils.isEmpty(commonWhere)) {
            // With no conditions, the rows are limited to lines whose employee is the logged-in
            // user's own staff record, so users see their own pay only.
            commonWhere = " and (staff.toid='" + (this.getUser().getStaff() != null ? this.getUser().getStaff().getOid() : "") + "')";
        } else {
            // Otherwise the conditions are appended after the always-false 1<>1 inside one
            // bracket, so only they can let a row through.
            commonWhere = " and (1<>1 " + commonWhere + ")";
        }

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select + commonWhere, String.class));
        // Rows are sorted by year, then by month.
        paramList.add(new ServiceParam("paycountYear,paycountMonth", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));


        transfersList = (List) InvokeCtrlService("findBySQL", paramList);

        if (transfersList == null || transfersList.isEmpty()) {
            return transfersList;
        }

        for (int i = 0; i < transfersList.size(); i++) {
            Map map = (Map) transfersList.get(i);

            // yearMonth joins year and month with a dash and no padding, so month 3 of year Y
            // gives Y-3; a missing year or month becomes 0.
            int paycountYear = map.get("paycountYear") == null ? 0 : Integer.valueOf(map.get("paycountYear").toString());
            int paycountMonth = map.get("paycountMonth") == null ? 0 : Integer.valueOf(map.get("paycountMonth").toString());
            map.put("yearMonth", paycountYear + "-" + paycountMonth);

            // Pay level is not taken from the pay line. Every row shows the employee's current
            // position pay level or, if that is empty, the pay level of the entry application's
            // apply-for-employ record, else an empty string.
            String payLevel = "";
            if (vo.getFirmPosition() != null) {
                payLevel = vo.getFirmPosition().getPayLevel() == null ? "" : vo.getFirmPosition().getPayLevel().getSalaryLevel();
            }
            if (StringUtils.isEmpty(payLevel)) {
                payLevel = vo.getEntrantNumber() == null ? "" : vo.getEntrantNumber().getApplyForEmploy() == null ? "" : vo.getEntrantNumber().getApplyForEmploy().getPayLevel() == null ? "" : vo.getEntrantNumber().getApplyForEmploy().getPayLevel().getSalaryLevel();
            }
            map.put("payLevel", payLevel);

            String oid = map.get("oid").toString();
        }

        return transfersList;
    }

    /**
     * 员工考勤表头
     *
     * @return
     */
    public List getSignInsTitle() {
        // Columns for the attendance table. countInfo and the recomputed salaryDays are filled by
        // the list method.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("yearMonth");
        tt.setDisplay("年月");
        tt.setWidth(70);
        tt.setAlign("center");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("signInDays");
        tt.setDisplay("出勤");
        tt.setWidth(60);
        tt.setAlign("right");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("countInfo");
        tt.setDisplay("考勤异动");
        tt.setWidth(260);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("salaryDays");
        tt.setDisplay("考勤合计");
        tt.setWidth(80);
        tt.setAlign("right");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("remark");
        tt.setDisplay("备注");
        tt.setWidth(400);
        titleList.add(tt);

        return titleList;
    }

    /**
     * Builds monthly attendance rows from the lines of status-3 sign-in reports for this employee.
     * They are filtered by the EmployeeSignInReport data-permission clause in the same way as the
     * pay list, then exception counts are added and salaryDays is recomputed.
     */
    public List getSignInsList() throws BfpException {
        List transfersList = new ArrayList();

        EmployeeVO vo = (EmployeeVO) getValueObject();
        if (vo == null || vo.getOid() == null || StringUtils.isEmpty(vo.getOid())) {
            return transfersList;
        }

        String signInStaff = vo.getOid();

        String select = "select line.fOid as oid , line.fparent as parentOid, "
                + "	(select fyear from tEmployeeSignInReport where fOid = line.fParent ) as signInReportYear, "
                + "	(select fmonth from tEmployeeSignInReport where fOid = line.fParent ) as signInReportMonth, "
                + "	(select fStatus from tEmployeeSignInReport where fOid = line.fParent ) as assignInReportStatus, "
                + " line.FSIGNINSTAFF as signInStaff, "
                + " line.fsignInDays as signInDays, "
                + " line.fsalaryDays as salaryDays, "
                + " line.fremark as remark "
                + " from TEmployeeSignInReportLine line "
                + " left join TSYSCORESTAFF staff on staff.TOID = line.FSIGNINSTAFF "
                + " LEFT JOIN TSYSCORESTAFF _c_staff on line.FSIGNINSTAFF=_c_staff.toid "
                + " LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION "
                + " LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid "
                + " LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION "
                + " LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID "
                + " LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment "
                + " LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader "
                + " LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader "
                + " where 1=1 "
                + " and line.FSIGNINSTAFF = '" + signInStaff + "' "
                + " and line.fParent in (select fOid from tEmployeeSignInReport where fStatus = 3)";

        QueryHelper helper = QueryHelper.instance(this.getLoginNo());
        MClass mClass = this.getMClass("EmployeeSignInReport");// 获取需要过滤查询的实体MClass对象
        // Data-permission conditions for sign-in reports. As in getPaysList, with none the rows
        // are limited to the user's own staff record, and with some they follow the always-false
        // 1<>1.
        String commonWhere = helper.getCommonQuery(this.getUser(), mClass, "7F1302202140920601", null);

        if (StringUtils.isEmpty(commonWhere)) {
            commonWhere = " and (staff.toid='" + (this.getUser().getStaff() != null ? this.getUser().getStaff().getOid() : "") + "')";
        } else {
            commonWhere = " and (1<>1 " + commonWhere + ")";
        }

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select + commonWhere, String.class));
        paramList.add(new ServiceParam("signInReportYear,signInReportMonth", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));
        transfersList = (List) InvokeCtrlService("findBySQL", paramList);

        // Both maps are keyed by report oid. exceInfosMap holds, for each report, a count per
        // exception name, and noWorkDaysMap holds the number of exceptions with status 4.
        Map noWorkDaysMap = new HashMap();
        Map exceInfosMap = new HashMap();

        if (transfersList == null || transfersList.isEmpty()) {
            return transfersList;
        }

        for (int i = 0; i < transfersList.size(); i++) {
            Map map = (Map) transfersList.get(i);

            // yearMonth is formed as in the pay list, with missing parts read as 0.
            int signInReportYear = map.get("signInReportYear") == null ? 0 : Integer.valueOf(map.get("signInReportYear").toString());
            int signInReportMonth = map.get("signInReportMonth") == null ? 0 : Integer.valueOf(map.get("signInReportMonth").toString());
            String parentOid = map.get("parentOid") == null ? "" : map.get("parentOid").toString();
            map.put("yearMonth", signInReportYear + "-" + signInReportMonth);

            // 从考勤异常参照中获取异常信息
            List applys = this.findBySQL(" select sline.foid,sline.fsignInStatus from TSignInExceptionLine sline " +
                    "where sline.fparent = '" + parentOid + "' " +
                    " and sline.FSIGNINSTAFF = '" + signInStaff + "' ");
            // Exceptions are read for each report and this employee from TSignInExceptionLine. A
            // report with none is skipped in this pass and later gets no countInfo.
            if (applys == null || applys.isEmpty()) {
                continue;
            }
            for (int cc = 0; cc < applys.size(); cc++) {
                List apply = (List) applys.get(cc);
                short signInStatus = apply.get(1) == null ? 0 : Short.valueOf(apply.get(1).toString());
                //按异常类型统计次数
                Map infos = (Map) exceInfosMap.get(parentOid);
                // The inner map for a report is created the first time one of its exceptions is
                // seen.
                if (infos == null) {
                    infos = new HashMap();
                    exceInfosMap.put(parentOid, infos);
                }
                // Counts are keyed by the display name from registExceptionCon, so statuses that
                // share a name add to one count.
                String n = registExceptionCon.getName(signInStatus);
                Integer c = (Integer) infos.get(n);
                if (c == null) {
                    c = 0;
                }
                c = c + 1;
                infos.put(n, c);
                // Only status 4 also raises the per-report count that the second pass subtracts
                // from attendance days.
                if (signInStatus == 4) {
                    c = ((Integer) noWorkDaysMap.get(parentOid));
                    if (c == null) {
                        c = 0;
                    }
                    c++;
                    noWorkDaysMap.put(parentOid, c);
                }
            }
        }

        // Second pass: each row's salaryDays is replaced by attendance days minus status-4
        // exceptions minus unpaid leave days. For example, 22 attendance days, 2 status-4
        // exceptions and 1.5 days of unpaid leave give 18.5.
        for (int i = 0; i < transfersList.size(); i++) {
            Map map = (Map) transfersList.get(i);
            String parentOid = map.get("parentOid") == null ? "" : map.get("parentOid").toString();
            Integer nc = (Integer) noWorkDaysMap.get(parentOid);

            int signInReportYear = map.get("signInReportYear") == null ? 0 : Integer.valueOf(map.get("signInReportYear").toString());
            int signInReportMonth = map.get("signInReportMonth") == null ? 0 : Integer.valueOf(map.get("signInReportMonth").toString());

            BigDecimal signInDays = map.get("signInDays") == null ? BigDecimal.ZERO : new BigDecimal(map.get("signInDays").toString());
            BigDecimal salaryDays = map.get("salaryDays") == null ? BigDecimal.ZERO : new BigDecimal(map.get("salaryDays").toString());

            // Unpaid leave is the sum of FDAYS over status-3 holiday lines of this employee whose
            // leave type has FHOLIDAYWITHSALARY = 0 and whose begin or end date falls in the
            // report's year and month. A matching line counts with all its days, even when its
            // other end lies in a different month.
            List applys = this.findBySQL("select sum(l.FDAYS) from THolidayAppManageLine l " +
                    "LEFT JOIN THolidayAppManage p on p.foid =l.fparent " +
                    "left join TLEAVETYPE t on p.FAPPTYPE=t.foid " +
                    "where t.FHOLIDAYWITHSALARY =0 " +
                    "and p.fstatus=3 " +
                    "and p.FAPPMAN='" + signInStaff + "' " +
                    "and ((year(l.FBEGINDATE)=" + signInReportYear + " and month(l.FBEGINDATE)=" + signInReportMonth + ")" +
                    "or (year(l.FENDDATE)=" + signInReportYear + " and month(l.FENDDATE)=" + signInReportMonth + "))");

            // The sum query gives one row with one column; a null sum, when no lines match,
            // becomes zero.
            applys = (List) applys.get(0);
            BigDecimal d = (BigDecimal) applys.get(0);
            d = d == null ? BigDecimal.ZERO : d;

            // A report with no status-4 exceptions subtracts nothing here.
            BigDecimal sd = signInDays.subtract(nc != null ? new BigDecimal(nc) : BigDecimal.ZERO);

            map.put("salaryDays", sd.subtract(d));

            // countInfo lists each exception name with its count, so a name seen twice adds
            // name:2次; followed by a space. The order follows the HashMap's key order, and rows
            // with no exceptions keep no countInfo.
            Map m = (Map) exceInfosMap.get(parentOid);
            StringBuffer sb = new StringBuffer();
            if (m != null && !m.isEmpty()) {
                Set<String> ks = m.keySet();
                for (String k : ks) {
                    sb.append(k).append(":").append(m.get(k)).append("次; ");
                }
                map.put("countInfo", sb);
            }
            if (sb.length() > 0) {
                map.put("countInfo", sb);
            }
        }

        return transfersList;
    }

    //员工绩效

    public List getPerformancesTitle() {
        // Columns for the performance table; the department and personal performance values are
        // shown right-aligned as returned.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("yearMonth");
        tt.setDisplay("年月");
        tt.setWidth(75);
        tt.setAlign("center");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("deptPerform");
        tt.setDisplay("部门绩效");
        tt.setWidth(125);
        tt.setAlign("right");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("personPerform");
        tt.setDisplay("个人绩效");
        tt.setWidth(125);
        tt.setAlign("right");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("remark");
        tt.setDisplay("备注");
        tt.setWidth(550);
        titleList.add(tt);

        return titleList;
    }

    /**
     * Lists evaluation lines for this employee from status-3 evaluations, sorted by year and
     * month. They are restricted by the EmployeeEvaluation data-permission clause or, without one,
     * to the user's own staff record.
     */
    public List getPerformancesList() throws BfpException {
        List transfersList = new ArrayList();

        EmployeeVO vo = (EmployeeVO) getValueObject();
        if (vo == null || vo.getOid() == null || StringUtils.isEmpty(vo.getOid())) {
            return transfersList;
        }

        String select = "select  line.fOid as oid , line.fParent as parentOid, "
                + "	(select fevaluateYear from tEmployeeEvaluation where fOid = line.fParent )	as evaluateYear,"
                + "	(select fevaluateMonth from tEmployeeEvaluation where fOid = line.fParent ) as evaluateMonth, "
                + "	(select fevaluateMonth from tEmployeeEvaluation where fOid = line.fParent ) as pstatus,"
                + "	line.FDEPTPERFORM	as deptPerform,"
                + "	line.FPERSONPERFORM as personPerform, "
                + " line.fRemark as remark "
                + " from tEmployeeEvaluationLine line "
                + " left join TSYSCORESTAFF staff on staff.TOID = line.femployeeOid "
                + " LEFT JOIN TSYSCORESTAFF _c_staff on line.femployeeOid=_c_staff.toid "
                + " LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION "
                + " LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid "
                + " LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION "
                + " LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID "
                + " LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment "
                + " LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader "
                + " LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader "
                + " where 1=1 "
                + " and line.femployeeOid ='" + vo.getOid() + "' "
                + " and line.fParent in (select fOid from tEmployeeEvaluation where fStatus = 3)";

        QueryHelper helper = QueryHelper.instance(this.getLoginNo());
        MClass mClass = this.getMClass("EmployeeEvaluation");// 获取需要过滤查询的实体MClass对象
        // Same data-permission pattern as the pay and attendance lists, with the
        // EmployeeEvaluation class and its own fixed scheme id.
        String commonWhere = helper.getCommonQuery(this.getUser(), mClass, "8E1302231335125702", null);

        if (StringUtils.isEmpty(commonWhere)) {
            commonWhere = " and (staff.toid='" + (this.getUser().getStaff() != null ? this.getUser().getStaff().getOid() : "") + "')";
        } else {
            commonWhere = " and (1<>1 " + commonWhere + ")";
        }

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select + commonWhere, String.class));
        paramList.add(new ServiceParam("evaluateYear,evaluateMonth", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));

        transfersList = (List) InvokeCtrlService("findBySQL", paramList);

        if (transfersList == null || transfersList.isEmpty()) {
            return transfersList;
        }

        for (int i = 0; i < transfersList.size(); i++) {
            Map map = (Map) transfersList.get(i);

            // yearMonth is formed as in the other monthly lists, with missing parts read as 0.
            int evaluateYear = map.get("evaluateYear") == null ? 0 : Integer.valueOf(map.get("evaluateYear").toString());
            int evaluateMonth = map.get("evaluateMonth") == null ? 0 : Integer.valueOf(map.get("evaluateMonth").toString());
            map.put("yearMonth", evaluateYear + "-" + evaluateMonth);
        }

        return transfersList;
    }

    //员工培训

    /**
     * 员工培训表头
     *
     * @return
     */
    public List getTrainingsTitle() {
        // Columns for the training table, including the training title, the voucher number and the
        // training mode name.
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("startTime");
        tt.setDisplay("开始时间");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("endTime");
        tt.setDisplay("结束时间");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("trainingTitle");
        tt.setDisplay("培训主题");
        tt.setWidth(380);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("voucherID");
        tt.setDisplay("培训单号");
        tt.setWidth(100);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("trainModel");
        tt.setDisplay("培训模式");
        tt.setWidth(130);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("handler");
        tt.setDisplay("经办人");
        tt.setWidth(60);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("attachmentCount");
        tt.setDisplay("附件");
        tt.setWidth(35);
        tt.setAlign("center");
        titleList.add(tt);

        return titleList;
    }

    /**
     * Lists status-3 training activities that have a line whose staff is this employee, sorted by
     * trainingDate. Each row gets an attachment link of the type TrainingActivity.
     */
    public List getTrainingsList() throws BfpException {
        List transfersList = new ArrayList();

        EmployeeVO vo = (EmployeeVO) getValueObject();
        if (vo == null || vo.getOid() == null || StringUtils.isEmpty(vo.getOid())) {
            return transfersList;
        }

        // The training mode name comes from a subquery on TTRAINMODEL, and the employee is matched
        // through the activity lines rather than the activity itself.
        String select = "select  tt.fOid as oid , tt.fstartTime as startTime, "
                + " tt.FENDTIME as endTime, "
                + " tt.ftrainingTitle as trainingTitle, "
                + " tt.fVoucherId as voucherID, "
                + " (select model.fName from TTRAINMODEL model  where model.fOid = tt.ftrainModel ) "
                + " as trainModel, "
                + " tt.fHandler as handler, "
                + " tt.fremark as remark, "
                + " tt.ftrainingDate as  trainingDate "
                + " from TTRAININGACTIVITY tt "
                + " where 1=1 "
                + " and tt.fStatus = 3"
                + " and tt.fOid in "
                + " (select line.fParent from TTrainingActivityLine line "
                + " where line.FSTAFF = '" + vo.getOid() + "' )";

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select, String.class));
        paramList.add(new ServiceParam("trainingDate", String.class));
        paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
        paramList.add(new ServiceParam(1, int.class));

        transfersList = (List) InvokeCtrlService("findBySQL", paramList);

        if (transfersList == null || transfersList.isEmpty()) {
            return transfersList;
        }

        for (int i = 0; i < transfersList.size(); i++) {
            Map map = (Map) transfersList.get(i);

            if (map.get("oid") == null || !StringUtils.isNotEmpty(map.get("oid").toString())) {
                continue;
            }

            String oid = map.get("oid").toString();

            String attachmentCount = "";
            String attachmentSql = "select count(foid) from TATTACHMENT where FVOUCHEROID = '" + oid + "'";
            List rs = this.findBySQL(attachmentSql);
            if (rs != null && !rs.isEmpty()) {
                int attachment = rs.get(0) == null ? 0 : (Integer) ((List) rs.get(0)).get(0);
                if (attachment != 0)
                    attachmentCount = "<a href=\"#\" id=\"cvoucherID5\"  onclick=\"showAttachmentList('" + oid + "','TrainingActivity');\">" + attachment + "</a>";
            }
            map.put("attachmentCount", attachmentCount);
        }

        return transfersList;
    }

    /**
     * 查看员工档案时加载资料列表至页面缓存中
     *
     * @throws BfpException
     */
    private void loadDatas() throws BfpException {
        //-----------------合同-----------------
        List<WorkContractRegisterVO> wcvList = new ArrayList<WorkContractRegisterVO>();
        // Loads the employee's contracts by employee code, training activities by oid and redeploy
        // registers by oid through three control services. It stores them as the init data
        // wcvList, trainList and redeployList for the file page.
        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam();
        EmployeeVO svo = (EmployeeVO) this.getValueObject();
        if (svo != null) {
            String code = svo.getCode();
            sp.setParam(code);
            sp.setParamType(String.class);
            serviceParamList.add(sp);
            wcvList = (List<WorkContractRegisterVO>) InvokeCtrlService("findByNumber", serviceParamList);

            this.addInitData("wcvList", wcvList);
        }
        //------------------培训------------------
        String oid = svo.getOid();
        // The training and redeploy lookups read the oid of the same value object as the contract
        // lookup above.
        List<TrainingActivityVO> trainList = new ArrayList<TrainingActivityVO>();
        List<ServiceParam> trainServiceParamList = new ArrayList<ServiceParam>();
        ServiceParam sp1 = new ServiceParam();
        sp1.setParam(oid);
        sp1.setParamType(String.class);
        trainServiceParamList.add(sp1);
        trainList = (List<TrainingActivityVO>) InvokeCtrlService("findTrainingActivityByStaffOid", trainServiceParamList);

        this.addInitData("trainList", trainList);
        //------------------调岗、兼职-----------------
        List<EmployeeRedeployRegisterVO> redeployList = new ArrayList<EmployeeRedeployRegisterVO>();
        List<ServiceParam> redeployServiceParamList = new ArrayList<ServiceParam>();
        ServiceParam sp2 = new ServiceParam();
        sp2.setParam(oid);
        sp2.setParamType(String.class);
        redeployServiceParamList.add(sp2);
        redeployList = (List<EmployeeRedeployRegisterVO>) InvokeCtrlService("findByRedployManNum", redeployServiceParamList);

        this.addInitData("redeployList", redeployList);
    }

    /**
     * 入职信息的身份证号码的唯一性校验
     *
     * @throws BfpException
     */
    public void changeCardID() throws BfpException {
        // Checks for an entry application with this card id and status 3. returnValue is true when
        // one exists and an empty string otherwise; the card id is bound to the ? marker rather
        // than written into the HQL text.
        this.setUiEvent(true);
        String result = "";
        String cardId = getParameter("cardId");
        String hql = "select vo.oid,vo.cardId from ApplyEntryEmployVO vo where vo.cardId=? and vo.status=3 ";
        List list = findByHQL(hql, new Object[]{cardId});
        if (list != null && !list.isEmpty()) {
            result = "true";
        }
        this.addInitData("returnValue", result);
    }

    /**
     * 根据入职申请的身份证号，生成员工信息
     */
    public void getEmpINfo() throws BfpException {
        // Fills the current employee from the first status-3 entry application with the given card
        // id. With no match the employee is left as it is, and only the edit UI data is rebuilt.
        String cardId = getParameter("cardId");
        EmployeeVO employeeVO = (EmployeeVO) this.getValueObject();
        ApplyEntryEmployVO envo = null;

        String hql = " from ApplyEntryEmployVO vo where vo.cardId=? and vo.status=3 ";
        List list = findByHQL(hql, new Object[]{cardId});
        if (list != null && !list.isEmpty()) {
            envo = (ApplyEntryEmployVO) list.get(0);
            //取入职申请里的值
            employeeVO.setEntrantNumber(envo);
            employeeVO.setCode(envo.getStaffVoucherId());
            employeeVO.setName(envo.getStaffName());
            employeeVO.setSex(envo.getSex());
            employeeVO.setCountry(envo.getCountry());
            employeeVO.setIdentityCard(envo.getCardId());
            employeeVO.setFamilyPhone(envo.getPhone());
            // The application's one phone number fills both home phone and cellphone, and its
            // domicile fills both native place and household place.
            employeeVO.setCellphone(envo.getPhone());
            employeeVO.setEmail(envo.getEmail());
            employeeVO.setImNumber(envo.getImEId());
            employeeVO.setRegisterDate(envo.getApplyDate());
            employeeVO.setEducation(envo.getRecordStudy());
            employeeVO.setMaryState(envo.getMarriageStatus());
            employeeVO.setNativePlace(envo.getDomicile());
            employeeVO.setHoseholdProperty(envo.getHouseType());
            employeeVO.setPresentAddres(envo.getAddress());
            employeeVO.setPostCard(envo.getPostcode());
            employeeVO.setHeight(envo.getHeight());
            employeeVO.setWeight(envo.getWeight());
            employeeVO.setUrgencyLinkMan(envo.getEmerContact());
            employeeVO.setUrgencyLinkPhone(envo.getEmerTell());
            employeeVO.setRelationSelf(envo.getRelationship());
            employeeVO.setFirmPosition(envo.getFirmPosition());

            employeeVO.setPositionState(envo.getOfficeType());
            employeeVO.setHkPlace(envo.getDomicile());
            employeeVO.setJoinDate(envo.getEntryDate());
            // The salary is the pay level's salary total, so the application must have a pay level
            // here.
            employeeVO.setSalary(envo.getPayLevel().getSalaryTotal());
            employeeVO.setBankCardNumber(envo.getBankId());
            employeeVO.setCompany(envo.getCompany());
            employeeVO.setDepartment(envo.getEnDepartment());
            employeeVO.setBelongBank(envo.getBank());
            employeeVO.setWechatNumber(envo.getWeChat());
            employeeVO.setAge(envo.getAge());
            employeeVO.setNationality(envo.getNational());
            // quit is set to 1; getAllStaff drops employees whose quit is 2.
            employeeVO.setQuit((short) 1);
            employeeVO.setBirthdate(envo.getBorn());
            employeeVO.setPhoto(envo.getHeader());
            employeeVO.setAdress(envo.getAddress());
            //员工教育经历
            List jxjl = new ArrayList();
            // Each education entry of the application becomes a new TeachExperienceVO with a fresh
            // oid from the connection of this login, oprStatus 1 and the employee as parent.
            if (envo.getEntryEducationExper() != null) {//入职申请的员工教育经历
                Iterator it = envo.getEntryEducationExper().iterator();
                while (it.hasNext()) {
                    EntryEducationExperVO aEx = (EntryEducationExperVO) it.next();
                    TeachExperienceVO aline = new TeachExperienceVO();
                    aline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    aline.setStartDate(aEx.getStartDate());
                    aline.setEndDate(aEx.getEndDate());
                    aline.setSchoolName(aEx.getSchoolName());
                    aline.setMajorName(aEx.getMajorName());
                    aline.setEducation(aEx.getEducation());
                    aline.setDegree(aEx.getDegree());
                    aline.setRemark(aEx.getRemark());
                    aline.setFullTime(aEx.isFullTime());
                    aline.setOprStatus((short) 1);
                    aline.setParent(employeeVO);
                    jxjl.add(aline);
                }
            }
            //员工工作经历
            List gzjl = new ArrayList();
            // Work history entries are copied into WorkExperienceVO lines in the same way, mapping
            // the begin date, work unit, contact, position and leave reason fields.
            if (envo.getEntryWorkExperience() != null) {//入职申请的员工工作经历
                Iterator it = envo.getEntryWorkExperience().iterator();
                while (it.hasNext()) {
                    EntryWorkExperienceVO aEx = (EntryWorkExperienceVO) it.next();
                    WorkExperienceVO aline = new WorkExperienceVO();
                    aline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    aline.setStartDate(aEx.getBeginDate());
                    aline.setEndDate(aEx.getEndDate());
                    aline.setWorkUnit(aEx.getWorkUnits());
                    aline.setLinkManner(aEx.getLinkManner());
                    aline.setCertifier(aEx.getContactCustomer());
                    aline.setSalary(aEx.getSalary());
                    aline.setPostPosition(aEx.getPosition());
                    aline.setLeaveReason(aEx.getLeavRason());
                    aline.setOprStatus((short) 1);
                    aline.setParent(employeeVO);
                    gzjl.add(aline);
                }
            }
            //员工家庭成员--取入职申请里的值
            List jtcy = new ArrayList();
            // Family members from the application lines are copied into FamilyMemberVO lines in
            // the same way.
            if (envo.getApplyEntryEmployLine() != null) {//入职申请的家庭成员
                Iterator it = envo.getApplyEntryEmployLine().iterator();
                while (it.hasNext()) {
                    ApplyEntryEmployLineVO aEx = (ApplyEntryEmployLineVO) it.next();
                    FamilyMemberVO aline = new FamilyMemberVO();
                    aline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    aline.setWorkUnit(aEx.getWorkUnit());
                    aline.setAge(aEx.getAge());
                    aline.setLinkManner(aEx.getLinkManner());
                    aline.setPostPosition(aEx.getPostPosition());
                    aline.setName(aEx.getName());
                    aline.setRelationSelf(aEx.getRelationSelf());
                    aline.setRemark(aEx.getRemark());
                    aline.setOprStatus((short) 1);
                    aline.setParent(employeeVO);
                    jtcy.add(aline);
                }
            }
        }
        // initEditUI runs whether or not an application was found, so the input page has its
        // lookup lists.
        this.initEditUI();
    }

    @Override
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
        return super.tempSave(bfpValueObject);
    }

    /**
     * 重写保存，保存前校验经历的起止日期
     *
     * @param bfpValueObject
     * @return
     * @throws BfpException
     */
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        // parseModeal runs first, then the experience dates of the current value object, not the
        // passed one, are checked. Any start date after its end date stops the save with a
        // BfpException before the base save runs.
        parseModeal();
        if (!getInfo()) {
            throw new BfpException("工作经历或教育经历中的开始日期不能大于结束日期！");
        }
        EmployeeVO pfvo = (EmployeeVO) bfpValueObject;

        pfvo.getName();
        pfvo.getCode();
        pfvo.setJoinDate(pfvo.getJoinDate());
        pfvo.setBirthdate(pfvo.getBirthdate());
        pfvo = (EmployeeVO) super.save(bfpValueObject);

        return pfvo;
    }

    /**
     * Passes the comma-separated employee oids from the oid parameter to the clearAddWorkAppZero
     * control service. It then sets the register date of those employees in the cached list page
     * to today, so the list shows the change without a new query.
     */
    public void clearAddWorkAppZero() throws BfpException {
        this.setUiEvent(true);
        String removeStaff = getParameter("oid");
        Date nowDate = new Date(System.currentTimeMillis());
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam sp1 = new ServiceParam();
        sp1.setParamType(String.class);
        sp1.setParam(removeStaff);
        paramList.add(sp1);
        List result = (List) InvokeCtrlService("clearAddWorkAppZero", paramList);
        this.initialData();
        this.setContinueSave();

        // Each oid is matched against the cached queryList; a missing or empty cache leaves
        // nothing to update. updateItem writes each changed entry back under queryList.
        String[] list = removeStaff.split(",");
        for (int i = 0; i < list.length; i++) {
            String oid = list[i];
            List queryList = (List) this.getBfpActivityContext().get("queryList");
            if (queryList == null || queryList.size() <= 0) {
                continue;
            }
            for (int j = 0; j < queryList.size(); j++) {
                EmployeeVO sv = (EmployeeVO) queryList.get(j);
                if (sv.getOid().equals(oid)) {
                    sv.setRegisterDate(nowDate);
                    this.getBfpActivityContext().updateItem("queryList", sv);
                }
            }
        }

        this.addInitData("returnValue", "true");
    }

    /**
     * Creates a blank detail line for the collection named by the property parameter and numbers
     * it one past the lines whose oprStatus is not 3. Four existing lines, one of them with status
     * 3, give index 4; no lines give index 1.
     */
    public void createDetail() throws BfpException {
        long beginTime = System.currentTimeMillis();
        IDetailValueObject detailValueObject = createNewDetailValueObject();

        int id = 1; //当前最大序号
        IHdVO hdVO = (IHdVO) this.getValueObject();
        Collection lines = hdVO.getLine(this.getParameter("property"));

        if (lines != null) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                IDetailValueObject valueObject = (IDetailValueObject) it.next();
                if (valueObject.getOprStatus() != 3) {
                    id++;
                }
            }
        }
        detailValueObject.setIndex(id);

        //根据属性路径设置对应的从表可视对象
        enrollOprDetailValueObject(detailValueObject);
        //将从表可视对象存放到页面缓存中
        addInitData("oprDetailValueObject", detailValueObject);

        // continueSave is true only when the parameter is exactly the string true.
        if (this.getParameter("continueSave") != null && this.getParameter("continueSave").equals("true"))
            this.addInitData("continueSave", true);
        else
            this.addInitData("continueSave", false);
    }

    /**
     * When a file parameter is present the detail must be an AttachmentVO whose content is already
     * set; its name, extension and size are derived before the base save.
     */
    @Override
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
        /* 将附件的名称、类型和大小存入到对应属性中 */
        if (this.getParameter("file") != null) {
            String file = this.getParameter("file").trim();
            try {
                // The parameter text is turned back into its ISO-8859-1 bytes and decoded with the
                // platform default charset, which restores non-Latin file names when the request
                // text was read as ISO-8859-1.
                byte[] tmpbyte = file.getBytes("iso-8859-1");
                file = new String(tmpbyte);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Name is the text after the last backslash and extension the text after the last dot:
            // C:\docs\cv.pdf gives cv.pdf and pdf. A name without a dot keeps the whole text as
            // its extension.
            String filename = file.substring(file.lastIndexOf("\\") + 1);
            String fileext = file.substring(file.lastIndexOf(".") + 1);
            AttachmentVO avo = (AttachmentVO) detailValueObject;
            byte[] content = avo.getFileContent();

            avo.setFileName(filename);
            avo.setFileExt(fileext);
            // Size is the content's length in bytes.
            avo.setFileSize(content.length);
        }
        super.saveDetail(detailValueObject);
    }

    @Override
    public void download() throws BfpException {
        super.download();
    }

    /**
     * Returns the absolute directory made of the web root, then attachment, the activity code and
     * the user code, joined with the platform separator, creating it and any missing parents.
     */
    private String getFilesDirPath() throws BfpException {
        HttpServletRequest req = this.getRequest();

        String fileDir = new StringBuilder("attachment").append(File.separator).append(getMActivity().getCode()).append(File.separator).append(getUser().getCode()).toString();
        String tmppath = new StringBuilder(String.valueOf(req.getSession().getServletContext().getRealPath(""))).append(File.separator).append(fileDir).toString();

        File tmpdir = new File(tmppath);
        if (!tmpdir.exists()) tmpdir.mkdirs();
        tmpdir = null;

        return tmppath;
    }

    /**
     * initial查询列表数据
     *
     * @throws BfpException
     */
    public void initialList() throws BfpException {
        // Builds the list shown on the headerlist page from all employees under the requested
        // node, or the company, whose positionState is not 4. It is narrowed to the oids in the
        // oid parameter when that is given, and the full list is kept as headerlist for
        // searchData.
        MActivity activity = this.getMActivity();
        MQueryScheme qScheme = activity.getMQueryScheme();

        String oid = this.getParameter("oid");
        String[] oids = null;
        List list = new ArrayList();
        List dataList = findAllStaff();

        if (dataList != null && dataList.size() > 0) {
            // A comma-separated oid parameter keeps matching employees in the order of the oids,
            // so B,A puts B's file before A's. An oid given twice adds the employee twice.
            if (oid != null && !oid.equals("")) {
                if (oid.indexOf(",") != -1) {
                    oids = StringUtils.split(oid, ",");
                } else {
                    oids = new String[1];
                    oids[0] = oid;
                }
                for (int i = 0; i < oids.length; i++) {
                    for (Object obj : dataList) {
                        EmployeeVO staff = (EmployeeVO) obj;
                        if (staff.getOid().equals(oids[i])) {
                            list.add(staff);
                        }
                    }
                }
            } else {
                list.addAll(dataList);
            }
        }

        if (list.size() > 0) {// 要查询列表有数据的情况下
            String currentPage = this.getParameter("currentPage");
            int start = 0;
            int end = 0;
            // Only a request without currentPage builds the first page here: a new Page over the
            // total and rows 0 up to the page size, clamped to the total. Later pages come from
            // searchData.
            if (currentPage == null) {
                Page page = new Page();
                int totalNumber = list.size();
                page.setTotalNumber(totalNumber);
                page.autoCalculate();
                getBfpActivityContext().put("queryPage", page);
                int pageSize = page.getPageSize();
                end += pageSize;
                if (totalNumber < end) {
                    end = totalNumber;
                }
                List tempList = new ArrayList();
                for (int i = start; i < end; i++) {
                    tempList.add(list.get(i));
                }
                this.addInitData("valueObjectList", tempList);
                getBfpActivityContext().put("queryList", tempList);
            }
        } else {//要查询列表无数据的情况下
            // With no rows, the list data, the page and the cached page slice are all cleared.
            this.addInitData("valueObjectList", null);
            getBfpActivityContext().put("queryPage", null);
            getBfpActivityContext().put("queryList", null);
        }

        // headerlist is stored whether or not it has rows, so searchData always finds a list after
        // initialList has run.
        this.addInitData("tableTitle", this.getTableTitle(qScheme));
        getBfpActivityContext().put("headerlist", list);

        List schemalist = new ArrayList();
        // The query-scheme choice lists every scheme except PROMPT ones, or only the activity's
        // own scheme when the activity uses that one alone.
        if (!activity.isUseOnlyQS()) {
            List schemes = this.getQueryMain().getQuerySchemeList();
            for (int i = 0; i < schemes.size(); i++) {
                MQueryScheme mQueryScheme = (MQueryScheme) schemes.get(i);
                if (mQueryScheme.getUseType() != MQuerySchemeTypeCon.PROMPT) {// 提示类型的查询条件不能在查询列表中显示
                    Node node = new Node(mQueryScheme.getOid(), mQueryScheme.getName());
                    schemalist.add(node);
                }
            }
        } else {
            Node node = new Node(activity.getMQueryScheme().getOid(), activity.getMQueryScheme().getName());
            schemalist.add(node);
        }
        this.addInitData("querySchema", schemalist);
        getBfpActivityContext().remove("queryDataType");
    }

    private List findAllStaff() throws BfpException {
        // Without a tree node the login company's struId and the company relation are used.
        String struId = StringUtils.isEmpty(this.getParameter("struId")) ? this.getCompany().getStruId() : this.getParameter("struId");
        String relative = StringUtils.isEmpty(this.getParameter("relative")) ? "company" : this.getParameter("relative");
        return findNextLayer(struId, relative, true);
    }

    protected List findNextLayer(String struId, String relative, boolean initial) throws BfpException {
        // Runs an HQL query for employees whose relative.struId matches and whose positionState is
        // not 4, ordered by that struId. relative is written into the query text, hence the path
        // check, while struId is bound to the ? marker.
        if (struId == null) throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
        if (!isPropertyPath(relative)) throw new IllegalArgumentException("invalid property path: " + relative);
        String hql = "";
        List list = new ArrayList();
        hql = "from EmployeeVO EmployeeVO where EmployeeVO." + relative + ".struId like ? and EmployeeVO.positionState <> 4 order by EmployeeVO." + relative + ".struId";

        // As in execAction, only relations other than company get a trailing % for a prefix match.
        if (!"company".equals(relative)) {
            struId = struId + "%";
        }
        Object[] o = {struId};
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(hql);
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(o);
        param.setParamType(Object[].class);
        paramList.add(param);
        list = (List) InvokeCtrlService("findByHQL", paramList);

        return list;
    }

    /**
     * Accepts dot-separated identifier paths: each part starts with a letter or underscore and
     * goes on with letters, digits or underscores. department.struId passes, while null, empty,
     * a..b, .a, a. and a b fail; the -1 split limit keeps trailing empty parts, so a trailing dot
     * is caught.
     */
    private static boolean isPropertyPath(String path) {
        if (path == null || path.length() == 0) return false;
        for (String part : path.split("\\.", -1)) {
            if (part.length() == 0) return false;
            char first = part.charAt(0);
            if (!Character.isLetter(first) && first != '_') return false;
            for (int i = 1; i < part.length(); i++) {
                char c = part.charAt(i);
                if (!Character.isLetterOrDigit(c) && c != '_') return false;
            }
        }
        return true;
    }

    /**
     * search查询列表数据
     *
     * @throws BfpException
     */
    public void searchData() throws BfpException {

        // Serves later pages of the list that initialList cached as headerlist, so it needs that
        // list in the context and a numeric currentPage parameter.
        MActivity activity = this.getMActivity();
        MQueryScheme qScheme = activity.getMQueryScheme();
        List list = (List) getBfpActivityContext().get("headerlist");

        int currentPage = Integer.parseInt(this.getParameter("currentPage"));
        int start = 0;
        int end = 0;
        Page page = (Page) getBfpActivityContext().get("queryPage");
        if (page == null) page = new Page();
        int totalNumber = list.size();
        page.setCurrentPage(currentPage);
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        getBfpActivityContext().put("queryPage", page);
        int pageSize = page.getPageSize();

        // Page n covers rows (n-1)*pageSize up to n*pageSize, clamped to the total. With a page
        // size of 10 and 25 rows, page 3 gives rows 20 to 24; zero or a negative page gives the
        // first page.
        if (currentPage > 0) {
            start = (currentPage - 1) * pageSize;
            end = (currentPage) * pageSize;
            if (totalNumber < end) {
                end = totalNumber;
            }
        } else {
            end += pageSize;
            if (totalNumber < end) {
                end = totalNumber;
            }
        }
        List tempList = new ArrayList();
        for (int i = start; i < end; i++) {
            tempList.add(list.get(i));
        }
        // Only the slice is cached as queryList; headerlist keeps the full list.
        getBfpActivityContext().put("queryList", tempList);
    }

    private List<EmployeeVO> getAllStaff() {
        List<EmployeeVO> staffList = null;
        // The full employee list is kept in the activity context under the login number followed
        // by staff_list and is loaded with findAll on first use. A failed load is printed and does
        // not store a list.
        if (getBfpActivityContext().get(getLoginNo() + "staff_list") != null) {// 存在value时
            staffList = (List<EmployeeVO>) getBfpActivityContext().get(getLoginNo() + "staff_list");
        } else {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(new EmployeeVO().getMClassValueObjectCode());
            param.setParamType(String.class);
            paramList.add(param);
            try {
                staffList = (List<EmployeeVO>) InvokeCtrlService("findAll", paramList);
                getBfpActivityContext().put(getLoginNo() + "staff_list", staffList);
            } catch (BfpException e) {
                e.printStackTrace();
            }
        }

        // Employees whose quit value is 2 are removed from the returned list through its iterator.
        Iterator iterator = staffList.iterator();
        while (iterator.hasNext()) {
            EmployeeVO employee = (EmployeeVO) iterator.next();
            if (employee.getQuit() == 2) {//剔除已离职的员工
                iterator.remove();
            }
        }


        return staffList;
    }

    /**
     * 此方法做提交和保存时的验证
     */
    public boolean getInfo() {

        // Returns false when any education or work experience has both dates set and a start after
        // its end; entries missing either date are not checked. It reads the current value object.
        boolean flag = true;
        EmployeeVO svo = (EmployeeVO) this.getValueObject();
        Collection cteach = svo.getTeachExperience();
        Collection cwork = svo.getWorkExperience();
        if (cteach != null) {
            java.util.Date st = null;
            java.util.Date et = null;
            for (Iterator<TeachExperienceVO> it = cteach.iterator(); it.hasNext(); ) {
                TeachExperienceVO teach = it.next();
                st = teach.getStartDate();
                et = teach.getEndDate();
                //如果教育经历中的开始时间大于结束时间则提示错误信息
                if (st != null && et != null && st.after(et)) {
                    flag = false;
                }
            }
        }
        if (cwork != null) {
            java.util.Date swt = null;
            java.util.Date ewt = null;
            for (Iterator<WorkExperienceVO> it = cwork.iterator(); it.hasNext(); ) {
                WorkExperienceVO work = it.next();
                swt = work.getStartDate();
                ewt = work.getEndDate();
                //如果工作经历中的开始时间大于结束时间则提示错误信息
                if (ewt != null && swt != null && swt.after(ewt)) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * 返回当前员工转正申请的oid
     *
     * @throws BfpException
     * @throws ParseException
     */
    public void getOid() throws BfpException, ParseException {
        // Finds the EmployeeOfficialApplyVO records whose applicant code is this employee's code
        // and whose personnelAssessResult is 1. The first one's oid becomes returnValue, or null
        // when none match; with no employee code no returnValue is added.
        this.setUiEvent(true);
        List<EmployeeOfficialApplyVO> list = new ArrayList<EmployeeOfficialApplyVO>();
        EmployeeVO svo = (EmployeeVO) this.getValueObject();
        String code = null;
        if (svo != null) {
            code = svo.getCode();
        }
        if (code != null) {
            String hql = "from EmployeeOfficialApplyVO evo where evo.applyMan.code=? and evo.personnelAssessResult=1";
            list = findByHQL(hql, new Object[]{code});
            if (list.size() != 0) {
                String oid = list.get(0).getOid();
                this.addInitData("returnValue", oid);
            } else {
                this.addInitData("returnValue", null);
            }
        }
    }

    /**
     * 离职信息中已离职员工的oid返回
     *
     * @throws BfpException
     */
    public void getLeaveOid() throws BfpException {
        // Same lookup pattern for leave registers whose leaveMan code is this employee's code,
        // with no further condition.
        this.setUiEvent(true);
        List<EmployeeLeaveRegisterVO> list = new ArrayList<EmployeeLeaveRegisterVO>();
        EmployeeVO svo = (EmployeeVO) this.getValueObject();
        String code = null;
        if (svo != null) {
            code = svo.getCode();
        }
        if (code != null) {
            String hql = "from EmployeeLeaveRegisterVO leaveVo where leaveVo.leaveMan.code=? ";
            list = findByHQL(hql, new Object[]{code});
            if (list.size() != 0) {
                String oid = list.get(0).getOid();
                this.addInitData("returnValue", oid);
            } else {
                this.addInitData("returnValue", null);
            }
        }
    }

    public void getDep() throws BfpException {
        this.setUiEvent(true);
        // Rebuilds the edit page data (actions, constants and property map for oprValueObject)
        // before changing the employee.
        MUI mui = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(mui, null));
        setConstantData(this.getMClass());//设置所用常量字典值
        setPropertyMap(this.getMClass(), "oprValueObject");
        this.initialData();

        EmployeeVO svo = (EmployeeVO) this.getValueObject();
        svo.getDepartment();
        // The department stays and the position is cleared, so a position must be chosen again
        // after a department change.
        svo.setFirmPosition(null);

        this.addInitData("returnValue", "true");
        this.initEditUI();
        // loadDatas runs after the edit UI, adding the contract, training and redeploy lists to
        // the same page data.
        loadDatas();
    }

    /**
     * 关闭删除单据时外键约束失效
     */
    public void closeFK() throws BfpException {
        // Calls the closeFK control service with no arguments.
        List paramList = new ArrayList();
        InvokeCtrlService("closeFK", paramList);
    }

    /**
     * 重写删除方法，删除后调用closeFK服务
     *
     * @param bfpValueObject
     * @throws BfpException
     */
    @Override
    public void remove(IBfpValueObject bfpValueObject) throws BfpException {
        // closeFK runs only after the base remove returns; a remove that throws skips it.
        super.remove(bfpValueObject);
        closeFK();
    }

    @Override
    public void exportTemplateFile() throws BfpException {
        // The row grid gets the xlsx template name without any file check. Otherwise
        // Staff_data_template.xls under the configured transfer folder is offered when it exists,
        // else the base template export runs; that path is joined with a backslash.
        String fileName = "bfpweb";
        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);

        //相对于根目录的导入模板文件路径
        String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
        //根目录
        String realPath = ServletActionContext.getServletContext().getRealPath("/");
        if ("row".equals(getParameter("grid"))) {
            addInitData("exportFilePath", "EmployeeDataTemplate.xlsx");
        } else {

            String oldFilePath = realPath + templateFilePath + "\\Staff_data_template.xls";
            File file = new File(oldFilePath);
            if (file.exists()) {
                addInitData("exportFilePath", "Staff_data_template.xls");
            } else {
                super.exportTemplateFile();
            }

        }
    }

    @Override
    public void exportToExcelFile() throws BfpException {
        try {
            // Writes the current query result to an .xls file and hands its name to the page as
            // exportFilePath.
            BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton("bfpweb");

            //相对于根目录的导入模板文件路径
            String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
            //根目录
            String realPath = ServletActionContext.getServletContext().getRealPath("/");

            // The file is named after the class code and the login number with the suffix
            // _data.xls in the transfer folder, so each user has one export file per class; the
            // file is created when missing.
            File excelFile = new File(realPath + templateFilePath + File.separator + getMClass().getCode() + "_" + getLoginNo() + "_data.xls");
            if (!excelFile.exists()) {
                excelFile.createNewFile();
            }
            // exportData holds, in order, a caption made of the class name and the scheme name,
            // the title array, then one list of cell values per row.
            List exportData = new ArrayList();
            exportData.add(getMClass().getName() + "_" + this.getQueryMain().getCurrentScheme().getName());

            List tableTitle = this.getTableTitle(this.getQueryMain().getCurrentScheme());

            String[] titles = null;
            // The title array is one shorter than the column list because the oid column is left
            // out, so the scheme's columns must include exactly one oid column to fill every slot.
            if (tableTitle != null && tableTitle.size() > 0) {
                titles = new String[tableTitle.size() - 1];
                int j = 0;
                for (int i = 0; i < tableTitle.size(); i++) {
                    TableTitle tt = (TableTitle) tableTitle.get(i);
                    if ("oid".equals(tt.getMProperty().getCode().trim()))
                        continue;
                    titles[j] = tt.getDisplay();
                    j++;
                }
            }
            exportData.add(titles);

            //获取页面上的查询条件
            MQueryData mQueryData = (MQueryData) getBfpActivityContext().get("queryData");
            // The query stored as queryData by the last list query is reused from row 0 with
            // Integer.MAX_VALUE as the count, so the export covers the whole filtered result
            // rather than one page.
            mQueryData.setFrom(0);
            mQueryData.setCount(Integer.MAX_VALUE);

            ServiceParam param = new ServiceParam();
            param.setParamType(MQueryData.class);
            param.setParam(mQueryData);
            List list = new ArrayList();
            // When this activity's context holds PromptQuerySchemeCompanyCondition as true, an
            // extra boolean false is passed to findByCond after the query data.
            list.add(param);

            //从上下文环境中获取参照条件的提示条件状态
            Boolean promptQuerySchemeCompanyCondition = (Boolean) getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).get("PromptQuerySchemeCompanyCondition");
            //不为空且等于true时，追加一个false参数
            if (promptQuerySchemeCompanyCondition != null && promptQuerySchemeCompanyCondition) {
                ServiceParam param1 = new ServiceParam();
                param1.setParamType(boolean.class);
                param1.setParam(false);
                list.add(param1);
            }

            // The query goes straight to the activity's findByCond service, not through the list
            // cache.
            List queryData = (List) getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "findByCond", list);
            if (queryData != null && queryData.size() > 0) {
                for (int i = 0; i < queryData.size() - 1; i++) {
                    IBfpValueObject bfpValueObject = (IBfpValueObject) queryData.get(i);
                    List detailList = new ArrayList();
                    for (int j = 0; j < tableTitle.size(); j++) {
                        TableTitle tt = (TableTitle) tableTitle.get(j);
                        if ("oid".equals(tt.getMProperty().getCode().trim()))
                            continue;
                        String value = null;
                        try {
                            // Each value object is read along each column's property path with
                            // BeanUtils. A null in the middle of a path yields an empty cell
                            // instead of an error.
                            value = BeanUtils.getProperty(bfpValueObject, tt.getPropertyPth());
                        } catch (NestedNullException e) {
                            //当属性路径有空值时，忽略掉空指
                            value = "";
                        }
                        if (value != null && !"".equals(value)) {
                            // Values are converted by property kind: related objects keep the text
                            // read, enumeration values are parsed as a Short and formatted through
                            // BfpTagUtils, and the rest by the primitive type code named in each
                            // case comment. Null or empty values are added as read.
                            if (tt.getMProperty().getMRelation() != null) //关联其它对象
                            {
                                detailList.add(value);
                            } else if (tt.getMProperty().getMDataType() != null && tt.getMProperty().getMDataType().getMEnumerationType() != null) //枚举字典数据
                            {
                                detailList.add(BfpTagUtils.parseToStr(new Short(value), tt.getMProperty()));
                            } else //原始类型或是常量字典
                            {
                                switch (tt.getMProperty().getMDataType() == null ? (short) -1 : tt.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
                                    case 3: //Boolean
                                        detailList.add(BfpTagUtils.parseToStr(new Boolean(value), tt.getMProperty()));
                                        break;
                                    case 4: //String
                                        detailList.add(value);
                                        break;
                                    case 5: //Date
                                        // Date text must be in the java.sql.Timestamp.valueOf
                                        // format, yyyy-mm-dd hh:mm:ss with optional fraction, or
                                        // the conversion throws.
                                        detailList.add(BfpTagUtils.parseToStr(Timestamp.valueOf(value), tt.getMProperty()));
                                        break;

                                    case 7: //Float
                                        detailList.add(BfpTagUtils.parseToStr(new BigDecimal(value), tt.getMProperty()));
                                        break;
                                    case 8: //File
                                        detailList.add(new File(value));
                                        break;
                                    default:
                                        detailList.add(value);
                                        break;
                                } //end switch
                            }
                        } else {
                            detailList.add(value);
                        }
                    } //end inner for

                    exportData.add(detailList);
                }
            } //end if

            TransferDataUtils._singleton().exportToExcel(this.getQueryMain().getCurrentScheme().getName(), exportData, excelFile);

            this.addInitData("exportFilePath", excelFile.getName());
        } catch (IOException ioe) {
            // Each checked exception is printed and rethrown as a BfpException; for
            // InvocationTargetException the target's cause is attached rather than the wrapper.
            ioe.printStackTrace();
            throw new BfpException(ioe.getMessage(), ioe);
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            throw new BfpException(nsme.getMessage(), nsme);
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
            throw new BfpException(iae.getMessage(), iae);
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
            throw new BfpException(ite.getMessage(), ite.getCause());
        }
    }

    @Override
    public void initData(MAction action) throws BfpException {
        // For initialList the action list, the edit UI and a dialog feature string are prepared. A
        // missing UI or a zero size falls back to 768 by 1024, giving
        // status:no;scroll=no;dialogHeight:768px;dialogwidth:1024px;. Other actions use the base
        // initialisation.
        if (action.getCode().equals("initialList")) {
            this.addInitData("actionList", this.getCurrentMActionList(null, null));

            MUI mui = this.getCurrentEditMUI(this.getMClass());
            this.addInitData("ui", mui);

            StringBuffer sFeatures = new StringBuffer();
            sFeatures.append("status:no;scroll=no;");
            sFeatures.append("dialogHeight:").append((mui != null && mui.getHeight() != 0) ? (int) mui.getHeight() : 768);
            sFeatures.append("px;");
            sFeatures.append("dialogwidth:").append((mui != null && mui.getWidth() != 0) ? (int) mui.getWidth() : 1024);
            sFeatures.append("px;");

            this.addInitData("viewFeatures", sFeatures.toString());
        } else {
            super.initData(action);
        }

    }

    /**
     * Runs parameterised HQL through the findByHQL control service; the values bind to the ?
     * markers in order.
     */
    protected List findByHQL(String hql, Object[] values) throws BfpException {
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(hql, String.class));
        serviceParamList.add(new ServiceParam(values, Object[].class));
        return (List) InvokeCtrlService("findByHQL", serviceParamList);
    }

    /**
     * Variant for HQL without parameters, passing the query text alone to the same service.
     */
    protected List findByHQL(String hql) throws BfpException {
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(hql, String.class));
        return (List) InvokeCtrlService("findByHQL", serviceParamList);
    }

    /**
     * Loads one value object by class code and oid through the findByPrimaryKey control service.
     */
    protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(mClassCode, String.class));
        serviceParamList.add(new ServiceParam(oid, String.class));
        return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", serviceParamList);
    }
}
