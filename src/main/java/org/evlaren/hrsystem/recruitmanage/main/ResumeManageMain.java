/*
 * Web controller for recruitment resumes. It validates and saves resume records, imports resumes
 * from .xls sheets, builds the condition query for the resume list and assigns interviews to
 * selected resumes. Per-login state lives in an activity context keyed by login number, which
 * caches the query scheme, the loaded activity and lists such as Resume_Query_List between
 * requests. queryResumeData or allotInterView fill Resume_Query_List; dispatchInterview then reads
 * that list, removes the dispatched resumes and saves one interview record for each oid. save and
 * tempSave run ID, contact, date-range and duplicate checks through controller services, merge all
 * failures into one exception and generate a voucher id before handing over to the parent class.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import com.opensymphony.xwork.ActionContext;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Sheet;
import jxl.Workbook;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.EducationInfoVO;
import org.evlaren.hrsystem.recruitmanage.vo.InterviewRecordVO;
import org.evlaren.hrsystem.recruitmanage.vo.PeopleResumeVO;
import org.evlaren.hrsystem.recruitmanage.vo.WorkUndergoVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * 简历管理
 */
public class ResumeManageMain extends VoucherWithAttachmentMain implements
        IResumeManageMain {

    /**
     * Prepares the interview-assignment screen from the per-login activity context. When the
     * "falg" parameter is present it shows the list already cached under Resume_Query_List.
     * Otherwise it takes the list stored under queryList and caches it under Resume_Query_List,
     * which dispatchInterview later reads and trims.
     */
    public void allotInterView() throws BfpException {
        super.initial();
        // The table title in both branches is built from the scheme cached under querySchema.
        MQueryScheme mqs = (MQueryScheme) getBfpActivityContext().get(
                "querySchema");
        // Only the presence of "falg" is tested, so any value, even an empty one, selects the
        // redisplay branch.
        if (getParameter("falg") != null) {

            addInitData("tableTitle", getTableTitle(mqs));
            addInitData("select_valueObjectList", getBfpActivityContext().get(
                    "Resume_Query_List"));

        } else {
            List qsList = (List) getBfpActivityContext().get("querySchemaList");
            // querySchemaList is seeded with the current scheme only when it is missing or empty;
            // an existing list is left unchanged.
            if (qsList == null || qsList.size() <= 0) {
                qsList = new ArrayList();
                qsList.add(mqs);
                getBfpActivityContext().put("querySchemaList", qsList);
            }
            addInitData("tableTitle", getTableTitle(mqs));

            List list = (List) getBfpActivityContext().get("queryList");

            // Caching this list lets dispatchInterview look up resumes by oid and remove them once
            // their interviews are created.
            getBfpActivityContext().put("Resume_Query_List", list);

            addInitData("select_valueObjectList", list);
        }
    }

    @Override
    public String getQueryConditionInfo(String module) throws BfpException {

        return super.getQueryConditionInfo(module);
    }

    /**
     * 返回所选简历的状态，各值之间用“^”隔开
     *
     * @throws BfpException
     */
    public void retu() throws BfpException {
        // Answers a UI event with the states of the resumes whose oids are given comma-separated
        // in "oid", joined with "^" in oid order. Each resume is reloaded by primary key, so the
        // states come from the service and not from any cached list.
        setUiEvent(true);
        String resumeOids = this.getParameter("oid");
        String[] oidarray = resumeOids.split(",");
        String lists = "";
        for (String oid : oidarray) {
            PeopleResumeVO resume = this.getResumeByOid(oid);
            Short stat = resume.getResumeState();

            lists = lists + stat + "^";
        }
        // split always returns at least one element, so lists ends with "^" here and dropping the
        // last character removes only that separator: states 1 and 3 build "1^3^" and become
        // "1^3".
        String listst = lists.substring(0, lists.length() - 1);

        addInitData("returnValue", listst);
    }

    /**
     * Maps action codes to result names. The four detail actions append the request's "property"
     * parameter, so createDetail with property "X" yields "mntDetailInputX". Codes not matched
     * here fall through to the parent class.
     */
    public String getExecActionResult(MAction action) {
        // allotInterView and dispatchInterview share one result, so after interviews are assigned
        // the same screen is shown again with the trimmed list.
        if ("allotInterView".equals(action.getCode())
                || "dispatchInterview".equals(action.getCode())) {
            return "allotInterView";
        }
        if (action.getCode().equals("initialDetail")) {
            return "mntDetailInitial" + getParameter("property");

        } else if (action.getCode().equals("createDetail")) {

            return "mntDetailInput" + getParameter("property");

        } else if (action.getCode().equals("modifyDetail")) {

            return "mntDetailInput" + getParameter("property");

        } else if (action.getCode().equals("removeDetail")) {

            return "mntDetailInitial" + getParameter("property");

        } else if ("queryResumeData".equals(action.getCode())) {
            return "none";
        } else if ("showInformation".equals(action.getCode())) {
            return "information";
        } else if ("getBir".equals(action.getCode())) {

            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    /**
     * 多选Tab页时返回多个属性，主要各个值之间用“,”隔开 getTableTitle，getTableData都调用了这个
     */
    public String getDetailProperty() {

        // Returns one property name. The Javadoc describes a comma-separated list for several
        // tabs, but this override always gives exactly one.
        return "peopleResumeLine";
    }

    /**
     * 后台取得人事相关信息 （编号，经办人名称）
     *
     * @throws BfpException
     */
    public void getUserCodeAndName() throws BfpException {
        // Answers a UI event with the user's code and name as "code^name", looked up through
        // getUserByOid by the staffOid parameter.
        setUiEvent(true);
        String oid = getParameter("staffOid");
        UserVO staff = getUserByOid(oid);
        addInitData("returnValue", staff.getCode() + "^" + staff.getName());

    }

    /**
     * Loads a UserVO through the controller service "findByPrimaryKey". The service receives two
     * String parameters in order: the value-object class code taken from a fresh UserVO, then the
     * oid.
     */
    private UserVO getUserByOid(String oid) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam((new UserVO()).getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);

        return (UserVO) InvokeCtrlService("findByPrimaryKey", paramList);

    }

    /**
     * 指定面试官
     *
     * @throws BfpException
     */
    public void dispatchInterview() throws BfpException {

        // "oids" must hold a comma-separated list. Each entry becomes one new interview record
        // that shares the interviewer, address and time parameters read in createNewInterview.
        String resumeOids = this.getParameter("oids");
        String[] oidarray = resumeOids.split(",");

        // This is the same list object that allotInterView or queryResumeData cached. The removals
        // below change the cached list itself, so the refreshed table and later requests no longer
        // show the dispatched resumes.
        List<InterviewRecordVO> select_ObjList = (List) getBfpActivityContext()
                .get("Resume_Query_List");

        List<InterviewRecordVO> list = new ArrayList<InterviewRecordVO>();

        for (String oid : oidarray) {
            InterviewRecordVO interview = createNewInterview();
            // The resume is looked up by oid inside the cached list rather than reloaded from the
            // service.
            PeopleResumeVO resume = (PeopleResumeVO) getBfpActivityContext()
                    .get("Resume_Query_List", oid);

            interview.setResume(resume);

            list.add(interview);

            // Removal goes through the list's remove(Object), so it depends on the looked-up
            // resume being found in that list.
            select_ObjList.remove(resume);
        }
        // All records are saved in one "save" call, which receives the collection and the boolean
        // true as positional parameters. If createNewInterview throws for any entry, the loop
        // stops before this point and nothing is saved.
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(list);
        param.setParamType(Collection.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(true);
        param.setParamType(boolean.class);
        paramList.add(param);
        InvokeCtrlService("save", paramList);

        // The table title is rebuilt from the activity's query scheme, and the list is shown again
        // without the dispatched resumes.
        addInitData("tableTitle", getTableTitle(this.getMActivity()
                .getMQueryScheme()));

        addInitData("select_valueObjectList", select_ObjList);
    }

    /**
     * 创建一个新的 InterviewRecordVO 值对象，初始信息 状态录入 的面试记录
     *
     * @return
     * @throws BfpException
     */
    protected InterviewRecordVO createNewInterview() throws BfpException {
        // Builds an interview record in entry status (oprStatus 1). It sets the meta class, fills
        // defaults with BfpValueObjectUtils.initialVO, sets the current company, loads the
        // interviewer as a user whose oid is in "interview", and takes the address from
        // "interviewAddr".
        InterviewRecordVO bfpValueObject = null;
        bfpValueObject = new InterviewRecordVO();
        bfpValueObject.setMClass(getMClass());
        BfpValueObjectUtils.initialVO(bfpValueObject, getServiceInvoker());
        bfpValueObject.setCompany(this.getCompany());

        bfpValueObject
                .setInterviewPeople(getUserByOid(this.getParameter("interview")));

        bfpValueObject.setInterviewAddr(this.getParameter("interviewAddr"));

        bfpValueObject.setOprStatus((short) 1);
        // The pattern requires date, hours, minutes and seconds, so a time value without seconds
        // fails to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // A missing or blank interviewTime leaves the interview date unset instead of failing.
            // Any parse error is rethrown as a BfpException with a time-format message, which ends
            // dispatchInterview before its save.
            if (getParameter("interviewTime") != null
                    && getParameter("interviewTime").trim().length() > 0) {
                bfpValueObject.setInterviewDate(new Timestamp(sdf.parse(
                        getParameter("interviewTime")).getTime()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException("面试时间格式不对");
        }

        return bfpValueObject;
    }

    /**
     * The workbook and its stream are kept in fields because validateXls opens them and
     * importDataFromExcel reads the sheets and then closes both in its finally block. The two
     * methods must run in that order.
     */
    private Workbook wb = null;
    private InputStream is = null;

    /**
     * 从Excel导入简历，第一列为编号，反馈导入结果信息
     */
    public void importDataFromExcel() {
        // Imports resumes from the first uploaded file in importDataFile. In each sheet the first
        // row is a header and each later row becomes one resume. A row is saved only when its
        // first column passes findVourchId. A success or failure line per row is collected into
        // errLog.
        setUiEvent(true);
        StringBuffer sb = new StringBuffer();
        PeopleResumeVO peopleResumeVo = null;
        List fileItemList = (List) getBfpActivityContext().get(
                "importDataFile");

        try {
        if (fileItemList != null && fileItemList.size() > 0) {
            // Only the first uploaded item is used, and its toString value is taken as the file
            // path.
            String filePath = fileItemList.get(0).toString();

            try {
                // A validation failure is written to errLog but does not stop the method. When no
                // workbook was opened, wb is null and the empty sheet array below skips the sheet
                // loop.
                validateXls(filePath);
            } catch (Exception e) {
                e.printStackTrace();
                sb.append(e.getMessage());
                addInitData("errLog", sb.toString());
            }
            Sheet[] sheets = wb == null ? new Sheet[0] : wb.getSheets();

            for (int i = 0; i < sheets.length; i++) {
                /* 每张Sheet表 */
                Sheet s = sheets[i];

                // A sheet with exactly one row holds only the header. It is reported as empty only
                // through a printed stack trace and adds nothing to errLog. A sheet with zero rows
                // takes the other branch and loops zero times.
                if (s.getRows() != 1) {

                    /* 从第二行开始分析数据 */

                    int rows = s.getRows();
                    int cols = s.getColumns();
                    // k starts at 1 to skip the header row. The row number written to errLog is
                    // this zero-based sheet index, so the first data row is reported as row 1.
                    for (int k = 1; k < rows; k++) {
                        try {
                            // Each row starts from createNewValueObject's defaults, so cells left
                            // blank keep the default register, catch date, sex and other codes.
                            peopleResumeVo = (PeopleResumeVO) createNewValueObject();
                        } catch (BfpException e1) {
                            e1.printStackTrace();
                        }
                        // 第一列编号的校验结果，不通过则该行不导入
                        Boolean obj = null;
                        // obj stays null unless column 0 is non-blank and the service call
                        // succeeds. The check after it leaves the column loop at the first column
                        // unless obj is TRUE, so a row whose id is blank or rejected fills no
                        // fields and is reported as failed.
                        for (int j = 0; j < cols; j++) {

                            if (j == 0) {

                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    // The id text is used only for the findVourchId check and is
                                    // not copied onto the resume here.
                                    String voucherID = s.getCell(j, k)
                                            .getContents();
                                    List paramList = new ArrayList();
                                    ServiceParam param1 = new ServiceParam();
                                    param1.setParam(voucherID);
                                    param1.setParamType(String.class);
                                    paramList.add(param1);
                                    try {
                                        obj = (Boolean) InvokeCtrlService(
                                                "findVourchId", paramList);
                                    } catch (BfpException e2) {
                                        e2.printStackTrace();
                                    }
                                }

                            }

                            // 编号校验未通过则不再处理该行
                            if (!Boolean.TRUE.equals(obj)) {

                                break;
                            }
                            // 设置公司、计划、状态和登记日期
                            if (j == 0) {

                                // Runs once per accepted row: current company, no plan, resume
                                // state 1, and the current time as a java.sql.Date catch date in
                                // place of the default.
                                peopleResumeVo.setCompany(this.getCompany());
                                peopleResumeVo.setPlanId(null);
                                peopleResumeVo.setResumeState(Short
                                        .parseShort("1"));
                                peopleResumeVo.setCatchDate(new java.sql.Date(
                                        new java.util.Date().getTime()));
                            }
                            if (j == 1) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setName(s.getCell(j, k)
                                            .getContents());
                                }

                            } else if (j == 2) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    // Only the exact text "男" maps to 1. Any other non-blank text
                                    // maps to 2.
                                    if (s.getCell(j, k).getContents()
                                            .equals("男")) {
                                        peopleResumeVo.setSex(Short
                                                .parseShort("1"));
                                    } else {
                                        peopleResumeVo.setSex(Short
                                                .parseShort("2"));
                                    }
                                }

                            } else if (j == 3) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    // A value that is not an integer, such as "3.5", throws
                                    // NumberFormatException. Nothing in the row loop catches it,
                                    // so it ends the whole import after the finally block closes
                                    // the workbook, and initial() is not reached.
                                    peopleResumeVo.setWorkYear(Integer
                                            .parseInt(s.getCell(j, k)
                                                    .getContents()));
                                }

                            } else if (j == 4) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    String birthDay = s.getCell(j, k)
                                            .getContents();
                                    // The cell is read at fixed positions 0–3, 5–6 and 8–9, so it
                                    // must hold a four-digit year, a separator, a two-digit month,
                                    // a separator and a two-digit day. Parsing to Integer drops
                                    // leading zeros, so a month "03" reaches Date.valueOf as 3.
                                    Integer year = Integer.parseInt(birthDay
                                            .substring(0, 4));
                                    Integer month = Integer.parseInt(birthDay
                                            .substring(5, 7));
                                    Integer day = Integer.parseInt(birthDay
                                            .substring(8, 10));
                                    peopleResumeVo.setBirthday(Date.valueOf(year
                                            + "-" + month + "-" + day));
                                }

                            } else if (j == 5) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    // 将学历变成所需类型
                                    String education = s.getCell(j, k)
                                            .getContents();
                                    // Unknown education text falls back to code 1, the same as
                                    // "大专". The other codes are 本科 2, 研究生 3, 高中 4, 初中 5 and 小学 6.
                                    String educationId = "1";
                                    if (education.equals("大专")) {
                                        educationId = "1";
                                    } else if (education.equals("本科")) {
                                        educationId = "2";
                                    } else if (education.equals("研究生")) {
                                        educationId = "3";
                                    } else if (education.equals("高中")) {
                                        educationId = "4";
                                    } else if (education.equals("初中")) {
                                        educationId = "5";
                                    } else if (education.equals("小学")) {
                                        educationId = "6";
                                    }
                                    peopleResumeVo.setHighestEducation(Short
                                            .parseShort(educationId));
                                }

                            } else if (j == 6) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setHighestJob(s.getCell(j, k)
                                            .getContents());
                                }

                            } else if (j == 7) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setLinkPhone(s.getCell(j, k)
                                            .getContents());
                                }

                            } else if (j == 8) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setEmail(s.getCell(j, k)
                                            .getContents());
                                }

                            } else if (j == 9) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo
                                            .setRegisteredPermanentResidence(s
                                                    .getCell(j, k).getContents());
                                }

                            } else if (j == 10) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setNowAddress(s.getCell(j, k)
                                            .getContents());
                                }

                            } else if (j == 11) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setGetResource(s.getCell(j,
                                            k).getContents());
                                }

                            } else if (j == 12) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setJob(s.getCell(j, k)
                                            .getContents());
                                }

                            } else if (j == 13) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    // The value is parsed through a double, so "5000" becomes a
                                    // BigDecimal of 5000.0 through BigDecimal.valueOf. Non-numeric
                                    // text throws in the same way as the work-year column.
                                    peopleResumeVo
                                            .setHopeWages(BigDecimal
                                                    .valueOf(Double.parseDouble(s
                                                            .getCell(j, k)
                                                            .getContents())));
                                }

                            } else if (j == 14) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    // 将 nowState 变成所需的整型数据
                                    String nowState = s.getCell(j, k)
                                            .getContents();
                                    // Only "在职" gives 1. "离职" and any other non-blank text give 2.
                                    String nowStateId = "2";
                                    if (nowState.equals("在职")) {
                                        nowStateId = "1";
                                    } else if (nowState.equals("离职")) {
                                        nowStateId = "2";
                                    }

                                    peopleResumeVo.setNowState(Short
                                            .parseShort(nowStateId));
                                }

                            } else if (j == 15) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setAppraiseOnself(s.getCell(
                                            j, k).getContents());
                                }

                            } else if (j == 16) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setJobExpression(s.getCell(
                                            j, k).getContents());
                                }

                            } else if (j == 17) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setItemExpression(s.getCell(
                                            j, k).getContents());
                                }

                            } else if (j == 18) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo
                                            .setSecialtySkill(s.getCell(j, k)
                                                    .getContents());
                                }

                            } else if (j == 19) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setCertificate(s.getCell(j,
                                            k).getContents());
                                }

                            } else if (j == 20) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setEducationExpression(s
                                            .getCell(j, k).getContents());
                                }

                            } else if (j == 21) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setLanguageAbility(s.getCell(
                                            j, k).getContents());
                                }

                            } else if (j == 22) {
                                if (s.getCell(j, k) != null
                                        && s.getCell(j, k).getContents()
                                        .trim() != "") {
                                    peopleResumeVo.setHobby(s.getCell(j, k)
                                            .getContents());
                                }

                            }

                        }

                        // obj is TRUE only when column 0 passed. In that case the row is saved
                        // through the controller "save" service with the resume typed as
                        // IBfpValueObject. A save error is printed and recorded as a failure line
                        // rather than stopping the import.
                        if (Boolean.TRUE.equals(obj)) {
                            try {
                                List paramList = new ArrayList();
                                ServiceParam param = new ServiceParam();
                                param.setParam(peopleResumeVo);
                                param.setParamType(IBfpValueObject.class);
                                paramList.add(param);
                                InvokeCtrlService("save", paramList);
                                // Lines end with a literal backslash followed by n, not a newline
                                // character. The sheet number is 1-based.
                                sb.append("第" + (i + 1) + "张excel表中第" + k
                                        + "行数据导入成功!\\n");
                            } catch (BfpException e) {
                                e.printStackTrace();
                                sb.append("第" + (i + 1) + "张excel表中第" + k
                                        + "行数据导入失败!\\n");
                            }

                        } else {
                            sb.append("第" + (i + 1) + "张excel表中第" + k
                                    + "行数据导入失败!\\n");
                        }
                    }
                } else {
                    try {
                        throw new Exception("Sheet" + (i + 1) + "为空！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // errLog is overwritten after every sheet with the whole buffer so far, so its
                // final value holds the lines of all sheets.
                addInitData("errLog", sb.toString());
            }

        } else {

            sb.append("上传的文件为空,或者上传的过程中出错！");
            addInitData("errLog", sb.toString());
        }
        } finally {
            // Closing runs even when a row throws. The workbook is closed before the stream it was
            // read from, and a close error is only printed.
            try {
                if (wb != null) {
                    wb.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        try {
            // initial() refreshes the screen after the import whatever the row results were,
            // unless an unchecked exception left the method earlier.
            initial();
        } catch (BfpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the workbook only when the path's extension, case-insensitive, is "xls". The extension
     * is the text after the last dot, so a path with no dot is compared whole. A null or blank
     * path throws IOException and any other extension throws a plain Exception, and
     * importDataFromExcel writes either message to errLog.
     */
    public void validateXls(String filepath) throws Exception {
        if (filepath == null || filepath.trim().equals("")) {
            throw new IOException("导入文件路径不能为空！");
        } else {
            String fileType = filepath
                    .substring(filepath.lastIndexOf(".") + 1);

            if (fileType.equalsIgnoreCase("xls")) {
                is = new FileInputStream(filepath);

                wb = Workbook.getWorkbook(is);

            } else {
                throw new Exception("不是.xls文件，请选择.xls格式文件！");
            }
        }
    }

    /**
     * 增加 对 其 属性的 判断 (保存)
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException {
        // Validates the resume and collects every problem before throwing, so all messages are
        // shown together. A voucher id is generated and the parent save is called only when no
        // problem was found. parseModeal runs before any field is read.
        parseModeal();
        String birthDay = null;
        PeopleResumeVO line = (PeopleResumeVO) bfpValueObject;

        List list = new ArrayList();
        // At least one of ID card and passport number must be present. The ID-card format and
        // birthday checks run only when the ID card is given, so a resume with only a passport
        // skips them.
        if (line.getIdentificationCardID() == null
                && line.getHuZhaoCardID() == null) {
            list.add(new BfpException("身份证号和护照号不可以同时为空"));
        }
        else {
            if (line.getIdentificationCardID() != null) {
                // Because matches() must cover the whole value, the ID must be 15 digits, 18
                // digits, or 17 digits followed by a digit, X or x.
                Pattern pattern_IDCard = Pattern
                        .compile("^\\d{15}|\\d{18}|(\\d{17}(\\d|X|x))$");
                Matcher matcher_IDCard = pattern_IDCard.matcher(line
                        .getIdentificationCardID());
                if (!matcher_IDCard.matches()) {
                    list.add(new BfpException("身份证号格式不对"));
                } else {
                    // A 15-digit number stores a two-digit year. "19" is prefixed to digits 6–11
                    // to make yyyyMMdd, and getBirthDate inserts the dashes. A 17-digit value
                    // ending in X has length 18 and takes the next branch.
                    if (line.getIdentificationCardID().length() == 15) {
                        birthDay = getBirthDate("19"
                                + line.getIdentificationCardID()
                                .substring(6, 12));
                        // The expression accepts only a real calendar date in yyyy-MM-dd form. It
                        // refuses year 0000, applies each month's day limit and allows February 29
                        // only in leap years, so a number that carries an impossible date is
                        // reported as badly formatted.
                        String express = "^(?:(?!0000)[0-9]{4}-(?:(?:0[1-9]|1[0-2])-(?:0[1-9]|1[0-9]|2[0-8])|(?:0[13-9]|1[0-2])-(?:29|30)|(?:0[13578]|1[02])-31)|(?:[0-9]{2}(?:0[48]|[2468][048]|[13579][26])|(?:0[48]|[2468][048]|[13579][26])00)-02-29)$";
                        Pattern p = Pattern.compile(express);
                        Matcher m = p.matcher(birthDay);
                        if (!m.matches()) {
                            list.add(new BfpException("身份证号格式不对"));
                        } else {
                            line.setBirthday(Date.valueOf(birthDay));
                            // Age is counted from calendar years only: the current year minus "19"
                            // plus digits 6–7. Month and day play no part.
                            line.setAge((new java.util.Date()).getYear() + 1900
                                    - Integer
                                    .parseInt(("19"
                                            + line.getIdentificationCardID()
                                            .substring(6, 8))));
                        }
                    } else if (line.getIdentificationCardID().length() == 18) {
                        // For 18 characters, digits 6–13 already hold yyyyMMdd, and digits 6–9
                        // give the birth year that the age is taken from.
                        birthDay = getBirthDate(line.getIdentificationCardID()
                                .substring(6, 14));
                        String express = "^(?:(?!0000)[0-9]{4}-(?:(?:0[1-9]|1[0-2])-(?:0[1-9]|1[0-9]|2[0-8])|(?:0[13-9]|1[0-2])-(?:29|30)|(?:0[13578]|1[02])-31)|(?:[0-9]{2}(?:0[48]|[2468][048]|[13579][26])|(?:0[48]|[2468][048]|[13579][26])00)-02-29)$";
                        Pattern p = Pattern.compile(express);
                        Matcher m = p.matcher(birthDay);
                        if (!m.matches()) {
                            list.add(new BfpException("身份证号格式不对"));
                        } else {
                            line.setBirthday(Date.valueOf(birthDay));
                            line.setAge((new java.util.Date()).getYear()
                                    + 1900
                                    - Integer.parseInt(line
                                    .getIdentificationCardID().substring(
                                            6, 10)));
                        }
                    }
                }
            }
        }

        // 手机号码
        if (line.getMobilePhone() != null) {
            // The mobile number must be one or more digits with nothing else.
            Pattern pattern_mobilePhone = Pattern.compile("^[0-9]\\d*$");
            Matcher matcher_mobilePhone = pattern_mobilePhone.matcher(line
                    .getMobilePhone());
            if (!matcher_mobilePhone.matches()) {
                list.add(new BfpException("手机号格式不对"));
            }
        }

        if (line.getEmail() != null) {
            // The part before @ may contain only letters, digits, underscore and hyphen. After @
            // come one or more such characters and then at least one more character that may also
            // be a dot.
            Pattern pattern_email = Pattern
                    .compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+[\\.a-zA-Z0-9_-]+$");
            Matcher matcher_email = pattern_email.matcher(line.getEmail());
            if (!matcher_email.matches()) {
                list.add(new BfpException("电子邮件格式不对"));
            }
        }

        if (line.getZipCode() != null) {
            // The zip code must be exactly six digits and must not start with 0.
            Pattern pattern_zipCode = Pattern.compile("^[1-9][0-9]{5}$");
            Matcher matcher_zipCode = pattern_zipCode.matcher(line
                    .getZipCode());
            if (!matcher_zipCode.matches()) {
                list.add(new BfpException("邮编格式不对"));
            }
        }

        // 紧急联系人电话
        if (line.getClosedPersonPhone() != null) {
            // The phone may start with 3–4 digits, with 3–4 digits and a hyphen, or with one
            // whitespace character, and must end in 7 to 14 digits.
            Pattern pattern_closedPersonPhone = Pattern
                    .compile("^((\\d{3,4})|\\d{3,4}-|\\s)?\\d{7,14}$");
            Matcher matcher_closedPersonPhone = pattern_closedPersonPhone
                    .matcher(line.getClosedPersonPhone());
            if (!matcher_closedPersonPhone.matches()) {
                list.add(new BfpException("紧急联系人电话格式不对"));
            }
        }

        // 验证工作经历数据是否正确
        Collection workUndergoCollection = line.getWorkUndergo();
        // A null collection is treated as empty. i numbers rows from 1 in iteration order. Rows
        // with either date missing are skipped, and equal dates pass because only an end date
        // strictly before the begin date is reported.
        Iterator iterator = workUndergoCollection == null ? null
                : workUndergoCollection.iterator();

        WorkUndergoVO workUndergo = null;
        int i = 0;
        while (iterator != null && iterator.hasNext()) {
            workUndergo = (WorkUndergoVO) iterator.next();
            i++;
            if (workUndergo.getBeginDate() != null
                    && workUndergo.getEndDate() != null
                    && workUndergo.getEndDate().compareTo(
                    workUndergo.getBeginDate()) < 0) {
                list.add(new BfpException("工作经历：第" + i
                        + "行结束时间必须大于开始时间"));
            }
        }
        // 验证教育信息数据是否正确
        Collection educationCollection = line.getEducationInfo();
        // Same rule as for work history, with the counter reset so education rows are numbered
        // from 1.
        Iterator iter = educationCollection == null ? null : educationCollection
                .iterator();

        EducationInfoVO education = null;
        i = 0;
        while (iter != null && iter.hasNext()) {
            education = (EducationInfoVO) iter.next();
            i++;
            if (education.getBeginDate() != null
                    && education.getEndDate() != null
                    && education.getEndDate().compareTo(
                    education.getBeginDate()) < 0) {
                list.add(new BfpException("教育信息：第" + i
                        + "行结束时间必须大于开始时间"));
            }
        }

        // 验证简历身份证号（护照号）是否存在、或者已录用未报到或此人员属于离职员工又入职
        if (!isExistsResume(line.getIdentificationCardID(),
                line.getHuZhaoCardID(), line.getOid())
                && ((line.getOid() != null && !isModifyPeopleResume(
                line.getIdentificationCardID(), line.getHuZhaoCardID(),
                line.getOid()))
                || !isExistsEmployee(line.getIdentificationCardID(),
                line.getHuZhaoCardID(), 1))) {
            // This branch is reached when no other resume has the same ID or passport, and either
            // the resume already has an oid and isModifyPeopleResume is false, or no employee is
            // found under quit flag 1. It then refuses a match under quit flag 2 unless the
            // company settings allow repeats. For a new resume with no oid the first alternative
            // is false, so an employee match under flag 1 leads to the duplicate message.
            if (isExistsEmployee(line.getIdentificationCardID(),
                    line.getHuZhaoCardID(), 2) && !isRepeat()) {
                list.add(new BfpException("该人员属于离职员工再次入职，不允许该人员参与招聘！"));
            }
        } else {
            // Reached when another resume matches, or when both alternatives above fail.
            list.add(new BfpException("该身份证号（护照号）已存在，请核实！"));
        }

        if (list.size() > 0) {
            // getBfpException merges all collected messages into one BizException.
            throw getBfpException(list);
        } else {
            // A voucher id is generated only for a resume that has none and is in entry status 1.
            // The voucher date is today's date with the time stripped by formatting and reparsing,
            // and it becomes part of the id prefix in setVoucherId.
            if (line.getVoucherID() == null
                    && line.getOprStatus() == 1) {
                // 没有凭证号且为录入状态时生成凭证号
                line.setVoucherMaker(this.getUser().getStaff());
                line.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat(
                        "yyyy-MM-dd").format(new java.util.Date())));// 获得当前时间
                this.setVoucherId(line);
            }
        }
        // The parent save receives the original argument, which is the same object as line, so the
        // voucher fields set above are saved.
        line = (PeopleResumeVO) super.save(bfpValueObject);
        return line;
    }

    /**
     * Inserts dashes into an eight-character yyyyMMdd string: "abcdefgh" becomes "abcd-ef-gh".
     * Input shorter than eight characters throws StringIndexOutOfBoundsException.
     */
    private String getBirthDate(String date) {
        String birthDate = date.substring(0, 4) + "-" + date.substring(4, 6)
                + "-" + date.substring(6, 8);
        return birthDate;
    }

    /**
     * queryResumeData and viewScheme are handled here. commonQuery and queryData get a default
     * filter before the query main runs them. Every other action goes to the parent class.
     */
    public void execAction(MAction action) throws BfpException {
        if (action.getCode().equals("queryResumeData")) {

            this.queryResumeData(action);

        } else if (action.getCode().equals("viewScheme")) {

            this.viewScheme();

        } else if (action.getCode().equals("commonQuery")
                || action.getCode().equals("queryData")) {

            // 无查询条件时默认只查今年创建的简历
            if (!isExistsCondition(this.getQueryMain().getCurrentScheme())) {
                // When no displayed condition has a value, customWhere limits the results to
                // resumes created on or after the first day of the current year, with the year
                // taken from the first four characters of today's formatted date. Otherwise the
                // filter is cleared so only the user's conditions apply.
                String date = new SimpleDateFormat("yyyy-MM-dd")
                        .format(new java.util.Date());
                this.getQueryMain()
                        .getCurrentScheme()
                        .setValue(
                                "customWhere",
                                (" and PeopleResumeVO.createTime>='" + date
                                        .substring(0, 4)) + "-01-01 00:00'");
            } else {
                this.getQueryMain().getCurrentScheme()
                        .setValue("customWhere", "");
            }
            // 再去初始化查询
            this.getQueryMain().execAction(action);
        } else
            super.execAction(action);

    }

    private void hasCondition() {

    }

    /**
     * 按条件查询简历并关闭弹出窗口
     *
     * @param action
     */
    public void queryResumeData(MAction action) throws BfpException {
        // Builds the condition map from the popup fields and loads matching resumes through
        // findResumeByMap. The list is cached as Resume_Query_List for the interview screen before
        // the response is written. The response is a script asking the parent page to close the
        // popup, and a writer failure is only printed.
        Map map = this.getConditionMap();
        List list = this.getDataListByMap(map);
        this.getBfpActivityContext().put("Resume_Query_List", list);
        PrintWriter out = null;
        try {
            out = this.getResponse().getWriter();
            out.write("<script>window.parent.closeWindow();</script>");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }

    }

    /**
     * Keys combine a property path with an operator, and the values are sent to the service as
     * given. Text filters are wrapped in % for substring matching, so resumeName "ab" becomes
     * "%ab%" under "name like". Missing or empty parameters add no key.
     */
    private Map getConditionMap() {
        Map map = new HashMap();
        // 获取从jsp页面传来的条件参数
        String planVoucher = getParameter("planVoucher");
        String resumeVoucher = getParameter("resumeVoucher");
        String resumeName = getParameter("resumeName");
        String experience = getParameter("experience");
        String edu_level = getParameter("edu_level");
        String catchDate = getParameter("catchDate");
        String getResource = getParameter("getResource");
        String resumeState[] = (String[]) getParameterValue("resumeState");
        // 对参数进行处理得到条件语句
        if (planVoucher != null && !"".equals(planVoucher)) {
            map.put("planId.voucherID like", "%" + planVoucher + "%");
        }
        if (resumeVoucher != null && !"".equals(resumeVoucher)) {
            map.put("voucherID like", "%" + resumeVoucher + "%");
        }
        if (resumeName != null && !"".equals(resumeName)) {
            map.put("name like", "%" + resumeName + "%");
        }
        if (experience != null && !"".equals(experience)) {
            map.put("workYear >=", experience);
        }
        if (edu_level != null && !"".equals(edu_level)) {
            map.put("highestEducation >=", edu_level);
        }
        if (catchDate != null && !"".equals(catchDate)) {
            map.put("catchDate=", catchDate);
        }
        if (getResource != null && !"".equals(getResource)) {
            map.put("getResource =", getResource);
        }
        String stateList = null;
        // Only values made of an optional minus sign and digits are kept, trimmed and comma-joined
        // in parentheses: ["1", " 3 ", "x"] gives "(1,3)". If nothing is left, or no values were
        // sent, the filter defaults to states 1 and 2.
        if (resumeState != null && resumeState.length > 0) {
            StringBuilder states = new StringBuilder();
            for (String str : resumeState) {
                if (str != null && str.trim().matches("-?\\d+")) {
                    if (states.length() > 0) {
                        states.append(",");
                    }
                    states.append(str.trim());
                }
            }
            if (states.length() > 0) {
                stateList = "(" + states + ")";
            }
        }
        if (stateList != null) {
            map.put("resumeState in", stateList);
        } else {
            map.put("resumeState in", "(1,2)");
        }
        return map;
    }

    /**
     * Sends the property name itself, typed as its own class (String), to findResumeByMap, the
     * same service that getDataListByMap calls with a Map. viewScheme uses it to fetch the values
     * for "getResource".
     */
    private List getPropertyValueList(String property) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(property);
        param.setParamType(property.getClass());
        paramList.add(param);
        return (List) InvokeCtrlService("findResumeByMap", paramList);
    }

    /**
     * Prepares the condition popup. It puts the getResource values and an option list for the
     * "education" enumeration into the XWork ActionContext. The option list holds one option
     * element per map entry, with the code as value and the label as text, in the map's iteration
     * order.
     */
    private void viewScheme() throws BfpException {
        List resourcelist = getPropertyValueList("getResource");
        Map<Short, String> eduMap = getEnumByCode("education");

        StringBuilder eudOptionList = new StringBuilder();
        for (Short key : eduMap.keySet()) {
            eudOptionList.append("<option value='").append(key).append("'>")
                    .append(eduMap.get(key)).append("</option>");
        }
        ActionContext.getContext().put("getResource", resourcelist);
        ActionContext.getContext().put("eudOptionList",
                eudOptionList.toString());
    }

    /**
     * Wraps the condition map as a single Map-typed parameter for findResumeByMap.
     */
    private List getDataListByMap(Map map) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(map);
        param.setParamType(Map.class);
        paramList.add(param);
        return (List) InvokeCtrlService("findResumeByMap", paramList);
    }

    /**
     * Returns the enumeration for the given type code as a map from Short code to label, loaded
     * through findEnumByCode.
     */
    private Map getEnumByCode(String enumerationTypeCode) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(enumerationTypeCode);
        param.setParamType(String.class);
        paramList.add(param);
        Map<Short, String> result = (Map) InvokeCtrlService("findEnumByCode",
                paramList);
        return result;
    }

    /**
     * Uses the same two-parameter "findByPrimaryKey" call as getUserByOid, with PeopleResumeVO's
     * class code.
     */
    private PeopleResumeVO getResumeByOid(String oid) throws BfpException {
        PeopleResumeVO resumeVO = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam((new PeopleResumeVO()).getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        resumeVO = (PeopleResumeVO) InvokeCtrlService("findByPrimaryKey",
                paramList);
        return resumeVO;
    }

    /**
     * 取得需要编辑的重复项属性名
     *
     * @return 需要编辑的重复项属性名
     */
    public String getEditDetailProperty() {
        // Returns the four repeated-item properties, comma-separated with no spaces.
        return "workUndergo,educationInfo,familyBackground,train";

    }

    /**
     * 设置查询方案参数
     */
    public void setQeruySchemeParam() throws BfpException {
        // Narrows the lookup prompt for the department or position being applied for to the
        // company already chosen on the form. The company oid is read from the OGNL value stack,
        // not from a request parameter. Other components are left to the parent class.
        String component = this.getParameter("component");
        if (component.equals("emplayingDept")) {

            String companyOid = (String) getOgnlValueStack().findValue(
                    "model.oprValueObject.emplayingCompany.oid");
            // A null company oid stops the prompt with a request to enter the company first, and
            // returnValue is then never set.
            if (companyOid == null) {
                throw new BfpException("请录入应聘公司");
            }
            // Single quotes in the oid are doubled before it is placed inside a quoted literal of
            // the custom where clause. The cached data entries for this component are then set to
            // null.
            getBfpActivityContext().put("promptParamCustomWhere",
                    " and DepartmentVO.company.oid='"
                            + companyOid.replace("'", "''") + "'");
            getBfpActivityContext().put("DataList_emplayingDept", null);
            getBfpActivityContext().put("AllOrgUnits_emplayingDept", null);
        } else if (component.equals("empayingPosition")) {

            String companyOid = (String) getOgnlValueStack().findValue(
                    "model.oprValueObject.emplayingCompany.oid");
            if (companyOid == null) {
                throw new BfpException("请录入应聘公司");
            }
            DepartmentVO dept = (DepartmentVO) getOgnlValueStack().findValue(
                    "model.oprValueObject.emplayingDept");

            String customWhere = "";
            customWhere += " and FirmPositionVO.company.oid='"
                    + companyOid.replace("'", "''")
                    + "'";
            // With a department selected, positions are further limited to those whose struId
            // begins with the department's struId.
            if (dept != null) {
                customWhere += " and FirmPositionVO.struId like '"
                        + dept.getStruId() + "%'";
            }
            getBfpActivityContext().put("promptParamCustomWhere", customWhere);
            getBfpActivityContext().put("DataList_empayingPosition", null);
            getBfpActivityContext().put("AllOrgUnits_empayingPositiont", null);
        } else {
            super.setQeruySchemeParam();
        }
        // Reached only when no exception was thrown, so the page receives "true" only after the
        // filter was stored.
        setUiEvent(true);
        this.addInitData("returnValue", "true");
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // Defaults for a new resume: register set to the current user's staff, catch date set to
        // today without time, code 1 for household type, sex, marital status and housing, and code
        // 2 for educational background. The Excel import starts every row from these values.
        PeopleResumeVO peopleResume = (PeopleResumeVO) super
                .createNewValueObject();
        peopleResume.setRegister(this.getUser().getStaff());
        /*****************
         * 登记日期:捕获日期
         **************/
        peopleResume.setCatchDate(java.sql.Date
                .valueOf(new SimpleDateFormat("yyyy-MM-dd")
                        .format(new java.util.Date())));

        /*******************************
         * 户口类别默认
         **************/
        peopleResume.setHuKouProperty((short) 1);

        /******************
         * 性别默认 男性
         *************/
        peopleResume.setSex((short) 1);

        /*******************
         * 婚姻状况默认
         ********************/
        peopleResume.setIsMarried((short) 1);
        /*******************
         * 教育背景默认
         ********************/
        peopleResume
                .setEducationalBackground((short) 2);

        /**
         * 住宅性质默认
         */
        peopleResume.setHousingProperty((short) 1);
        return peopleResume;
    }

    private void setVoucherId(PeopleResumeVO valueObject)
            throws BfpException {
        // The voucher id is "YPDJ" plus the company code plus the voucher date's string form,
        // followed by a sequence number. The digits after the prefix in each resume that
        // resumeFindByCode returns are parsed, and the largest plus one is used. With suffixes 03
        // and 07 the new id ends in 08. After 09 comes 10, and numbers from 10 up are appended
        // without padding.
        String prefix = "YPDJ" + valueObject.getCompany().getCode()
                + valueObject.getVoucherDate();
        List list = new ArrayList();
        ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam(prefix);
        serviceParam.setParamType(String.class);
        list.add(serviceParam);

        List<PeopleResumeVO> appList = (List<PeopleResumeVO>) getServiceInvoker()
                .servcieInvoker("ResumeManage", "resumeFindByCode", list);

        // With no resumes returned, max stays 0 and the first id ends in 01. A returned id with
        // non-digits after the prefix makes parseInt throw.
        int max = 0;
        for (int i = 0; i < appList.size(); i++) {
            PeopleResumeVO line = appList.get(i);
            int temp = Integer.parseInt(line.getVoucherID().substring(
                    prefix.length()));
            if (temp > max) {
                max = temp;
            }
        }
        max++;
        if (max < 10) {
            valueObject.setVoucherID(prefix + "0" + max);
        } else {
            valueObject.setVoucherID(prefix + max);
        }
    }

    @Override
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
            throws BfpException {
        // Runs the same checks as save plus a QQ number check, then voucher generation and the
        // parent tempSave. The two copies of the rules are independent, so a rule changed in one
        // method is not changed in the other.
        parseModeal();
        String birthDay = null;
        PeopleResumeVO line = (PeopleResumeVO) bfpValueObject;

        List list = new ArrayList();
        if (line.getIdentificationCardID() == null
                && line.getHuZhaoCardID() == null) {
            list.add(new BfpException("身份证号和护照号不可以同时为空"));
        }
        else {
            if (line.getIdentificationCardID() != null) {
                Pattern pattern_IDCard = Pattern
                        .compile("^\\d{15}|\\d{18}|(\\d{17}(\\d|X|x))$");
                Matcher matcher_IDCard = pattern_IDCard.matcher(line
                        .getIdentificationCardID());
                if (!matcher_IDCard.matches()) {
                    list.add(new BfpException("身份证号格式不对"));
                } else {
                    if (line.getIdentificationCardID().length() == 15) {
                        birthDay = getBirthDate("19"
                                + line.getIdentificationCardID()
                                .substring(6, 12));
                        String express = "^(?:(?!0000)[0-9]{4}-(?:(?:0[1-9]|1[0-2])-(?:0[1-9]|1[0-9]|2[0-8])|(?:0[13-9]|1[0-2])-(?:29|30)|(?:0[13578]|1[02])-31)|(?:[0-9]{2}(?:0[48]|[2468][048]|[13579][26])|(?:0[48]|[2468][048]|[13579][26])00)-02-29)$";
                        Pattern p = Pattern.compile(express);
                        Matcher m = p.matcher(birthDay);
                        if (!m.matches()) {
                            list.add(new BfpException("身份证号格式不对"));
                        } else {
                            line.setBirthday(Date.valueOf(birthDay));
                            // Same year-only age rule as in save: month and day are ignored.
                            line.setAge((new java.util.Date()).getYear() + 1900
                                    - Integer
                                    .parseInt(("19"
                                            + line.getIdentificationCardID()
                                            .substring(6, 8))));
                        }
                    } else if (line.getIdentificationCardID().length() == 18) {
                        birthDay = getBirthDate(line.getIdentificationCardID()
                                .substring(6, 14));
                        String express = "^(?:(?!0000)[0-9]{4}-(?:(?:0[1-9]|1[0-2])-(?:0[1-9]|1[0-9]|2[0-8])|(?:0[13-9]|1[0-2])-(?:29|30)|(?:0[13578]|1[02])-31)|(?:[0-9]{2}(?:0[48]|[2468][048]|[13579][26])|(?:0[48]|[2468][048]|[13579][26])00)-02-29)$";
                        Pattern p = Pattern.compile(express);
                        Matcher m = p.matcher(birthDay);
                        if (!m.matches()) {
                            list.add(new BfpException("身份证号格式不对"));
                        } else {
                            line.setBirthday(Date.valueOf(birthDay));
                            line.setAge((new java.util.Date()).getYear()
                                    + 1900
                                    - Integer.parseInt(line
                                    .getIdentificationCardID().substring(
                                            6, 10)));
                        }
                    }
                }
            }
        }
        if (line.getMobilePhone() != null) {
            Pattern pattern_mobilePhone = Pattern.compile("^[0-9]\\d*$");
            Matcher matcher_mobilePhone = pattern_mobilePhone.matcher(line
                    .getMobilePhone());
            if (!matcher_mobilePhone.matches()) {
                list.add(new BfpException("手机号格式不对"));
            }
        }
        if (line.getEmail() != null) {
            Pattern pattern_email = Pattern
                    .compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+[\\.a-zA-Z0-9_-]+$");
            Matcher matcher_email = pattern_email.matcher(line.getEmail());
            if (!matcher_email.matches()) {
                list.add(new BfpException("电子邮件格式不对"));
            }
        }
        // This check exists only in tempSave. Because matches() must cover the whole value, it
        // must be either five digits not starting with 0 or six to ten digits.
        if (line.getQq() != null) {
            Pattern pattern_qq = Pattern
                    .compile("^([1-9][0-9]{4})|([0-9]{6,10})$");
            Matcher matcher_qq = pattern_qq.matcher(line.getQq());
            if (!matcher_qq.matches()) {
                list.add(new BfpException("QQ号格式不对"));
            }
        }
        if (line.getZipCode() != null) {
            Pattern pattern_zipCode = Pattern.compile("^[1-9][0-9]{5}$");
            Matcher matcher_zipCode = pattern_zipCode.matcher(line
                    .getZipCode());
            if (!matcher_zipCode.matches()) {
                list.add(new BfpException("邮编格式不对"));
            }
        }

        // 紧急联系人电话
        if (line.getClosedPersonPhone() != null) {
            Pattern pattern_closedPersonPhone = Pattern
                    .compile("^((\\d{3,4})|\\d{3,4}-|\\s)?\\d{7,14}$");
            Matcher matcher_closedPersonPhone = pattern_closedPersonPhone
                    .matcher(line.getClosedPersonPhone());
            if (!matcher_closedPersonPhone.matches()) {
                list.add(new BfpException("紧急联系人电话格式不对"));
            }
        }

        Collection workUndergoCollection = line.getWorkUndergo();
        Iterator iterator = workUndergoCollection == null ? null
                : workUndergoCollection.iterator();

        WorkUndergoVO workUndergo = null;
        int i = 0;
        while (iterator != null && iterator.hasNext()) {
            workUndergo = (WorkUndergoVO) iterator.next();
            i++;
            if (workUndergo.getBeginDate() != null
                    && workUndergo.getEndDate() != null
                    && workUndergo.getEndDate().compareTo(
                    workUndergo.getBeginDate()) < 0) {
                list.add(new BfpException("工作经历：第" + i
                        + "行结束时间必须大于开始时间"));
            }
        }
        // 验证教育信息数据是否正确
        Collection educationCollection = line.getEducationInfo();
        Iterator iter = educationCollection == null ? null : educationCollection
                .iterator();

        EducationInfoVO education = null;
        i = 0;
        while (iter != null && iter.hasNext()) {
            education = (EducationInfoVO) iter.next();
            i++;
            if (education.getBeginDate() != null
                    && education.getEndDate() != null
                    && education.getEndDate().compareTo(
                    education.getBeginDate()) < 0) {
                list.add(new BfpException("教育信息：第" + i
                        + "行结束时间必须大于开始时间"));
            }
        }

        // 验证简历身份证号（护照号）是否存在、或者已录用未报到或此人员属于离职员工又入职
        if (!isExistsResume(line.getIdentificationCardID(),
                line.getHuZhaoCardID(), line.getOid())
                && ((line.getOid() != null && !isModifyPeopleResume(
                line.getIdentificationCardID(), line.getHuZhaoCardID(),
                line.getOid()))
                || !isExistsEmployee(line.getIdentificationCardID(),
                line.getHuZhaoCardID(), 1))) {
            if (isExistsEmployee(line.getIdentificationCardID(),
                    line.getHuZhaoCardID(), 2) && !isRepeat()) {
                list.add(new BfpException("该人员属于离职员工再次入职，不允许该人员参与招聘！"));
            }
        } else {
            list.add(new BfpException("该身份证号（护照号）已存在，请核实！"));
        }

        if (list.size() > 0) {
            throw getBfpException(list);
        } else {
            if (line.getVoucherID() == null
                    && line.getOprStatus() == 1) {
                // 没有凭证号且为录入状态时生成凭证号
                line.setVoucherMaker(this.getUser().getStaff());
                line.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat(
                        "yyyy-MM-dd").format(new java.util.Date())));// 获得当前时间
                this.setVoucherId(line);
            }
        }
        // The parent tempSave receives the same object as line, so the generated voucher fields
        // are included.
        line = (PeopleResumeVO) super.tempSave(bfpValueObject);
        return line;
    }

    /**
     * 判断简历库中是否已存在该员工（包含简历入库和简历录入两种情况）
     *
     * @param idCard
     * @return
     */
    private boolean isExistsResume(String idCard, String passportNumber,
                                   String oid) {
        // Returns true when resumeFindRegisted returns any resume. The service receives the ID
        // card, the passport number and the resume's own oid, in that order. A service error is
        // printed and treated as no match.
        List list = new ArrayList();
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParam(idCard);
        serviceParam1.setParamType(String.class);
        list.add(serviceParam1);
        ServiceParam serviceParam2 = new ServiceParam();
        serviceParam2.setParam(passportNumber);
        serviceParam2.setParamType(String.class);
        list.add(serviceParam2);
        ServiceParam serviceParam3 = new ServiceParam();
        serviceParam3.setParam(oid);
        serviceParam3.setParamType(String.class);
        list.add(serviceParam3);
        try {
            List<PeopleResumeVO> resumeList = (List<PeopleResumeVO>) getServiceInvoker()
                    .servcieInvoker("ResumeManage", "resumeFindRegisted", list);
            if (resumeList == null || resumeList.size() <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (BfpException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断员工库中是否存在该人员
     *
     * @param idCard
     * @return
     */
    private boolean isExistsEmployee(String idCard, String passportNumber,
                                     int quit) {
        // Returns true when resumeFindStaff returns any staff for the ID card, passport number and
        // quit flag, the flag sent as an int. save and tempSave use flags 1 and 2. A service error
        // is printed and treated as no match.
        List list = new ArrayList();
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParam(idCard);
        serviceParam1.setParamType(String.class);
        list.add(serviceParam1);
        ServiceParam serviceParam2 = new ServiceParam();
        serviceParam2.setParam(passportNumber);
        serviceParam2.setParamType(String.class);
        list.add(serviceParam2);
        ServiceParam serviceParam3 = new ServiceParam();
        serviceParam3.setParam(quit);
        serviceParam3.setParamType(int.class);
        list.add(serviceParam3);
        try {
            List<StaffVO> employeeList = (List<StaffVO>) getServiceInvoker()
                    .servcieInvoker("ResumeManage", "resumeFindStaff", list);
            if (employeeList == null || employeeList.size() <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (BfpException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads isAllowRepeat from the company's HR settings. Missing settings or a service error give
     * false, which makes the former-employee check in save and tempSave reject the resume.
     */
    private boolean isRepeat() {
        try {
            HRSystemSettingVO hrs = HRSystemSettingUtil
                    .getInstance().getSettings(getCompany());
            if (hrs == null) {
                return false;
            }
            return hrs.isIsAllowRepeat();
        } catch (BfpException e) {
            e.printStackTrace();

        }
        return false;
    }

    private boolean isModifyPeopleResume(String idCard, String passportNumber,
                                         String oid) {
        // Returns true when resumeCheckModify finds nothing for the ID card, passport number and
        // oid. It returns false when rows come back or the call fails.
        List serviceList = new ArrayList();
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParam(idCard);
        serviceParam1.setParamType(String.class);
        serviceList.add(serviceParam1);
        ServiceParam serviceParam2 = new ServiceParam();
        serviceParam2.setParam(passportNumber);
        serviceParam2.setParamType(String.class);
        serviceList.add(serviceParam2);
        ServiceParam serviceParam3 = new ServiceParam();
        serviceParam3.setParam(oid);
        serviceParam3.setParamType(String.class);
        serviceList.add(serviceParam3);
        try {
            List<PeopleResumeVO> list = (List<PeopleResumeVO>) getServiceInvoker()
                    .servcieInvoker("ResumeManage", "resumeCheckModify",
                            serviceList);
            if (list == null || list.size() <= 0) {
                return true;
            } else {
                return false;
            }
        } catch (BfpException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
        // Before every scheme query, puts a customWhere into the activity context that limits
        // results to resumes created from the first day of the current year. Unlike execAction,
        // this path applies the filter without checking for user conditions.
        String date = new SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date());
        this.getBfpActivityContext()
                .put(
                        "customWhere",
                        (" and PeopleResumeVO.createTime>='" + date
                                .substring(0, 4)) + "-01-01 00:00'");
        return super.find(queryScheme);
    }

    /**
     * Returns null for a null or empty collection. Otherwise each message has double quotes turned
     * into single quotes and is followed by a literal backslash and n, and the last two characters
     * are cut off: messages "A" and "B" give "A", backslash-n, "B". Remarks are joined the same
     * way but keep their final separator, and a null remark is appended as the text "null".
     */
    protected BfpException getBfpException(Collection bfpExceptions)
            throws BfpException {
        if (bfpExceptions == null || bfpExceptions.isEmpty()) {
            return null;
        }
        String message = "";
        String remark = "";
        BfpException bfpException = null;
        for (Iterator it = bfpExceptions.iterator(); it.hasNext(); ) {
            bfpException = (BfpException) it.next();
            message = message
                    + bfpException.getMessage().replaceAll("\"", "'") + "\\n";
            remark = remark + bfpException.getRemark() + "\\n";
        }
        BizException bizException = new BizException(message.substring(0,
                message.length() - 2));
        bizException.setRemark(remark);
        return bizException;
    }

    /**
     * Returns true when at least one displayed condition has a non-empty request parameter whose
     * name is the property path followed by the trimmed condition oid written twice: path "name"
     * with oid "7" reads parameter "name77". A null scheme or condition list gives false.
     */
    private boolean isExistsCondition(MQueryScheme queryScheme) {
        Iterator iter = null;
        if (queryScheme != null) {
            iter = queryScheme.getMQueryConditionList() == null ? null
                    : queryScheme.getMQueryConditionList().iterator();
        }
        int count = 0;
        while (iter != null && iter.hasNext()) {
            MQueryCondition mQueryCondition = (MQueryCondition) iter.next();
            if (mQueryCondition.isDisplay()
                    && getParameter(mQueryCondition.getPropertyPath()
                    + mQueryCondition.getOid().trim()
                    + mQueryCondition.getOid().trim()) != null
                    && !"".equals(getParameter(mQueryCondition
                    .getPropertyPath()
                    + mQueryCondition.getOid().trim()
                    + mQueryCondition.getOid().trim()))) {
                count++;
            }
        }
        if (count > 0) {
            return true;
        }
        return false;
    }

    /**
     * Answers a UI event with the birthday and age derived from the identificationCardID parameter
     * as "birthday,age", using the same rules as save. A bad format or impossible date throws. A
     * missing ID, or an age that is not above 0, gives "error" instead.
     */
    public void getBirthDayAndAge() throws BfpException {

        String birthDay = null;
        int age = 0;
        setUiEvent(true);
        String identificationCardID = getParameter("identificationCardID");

        if (identificationCardID != null) {
            Pattern pattern_IDCard = Pattern
                    .compile("^\\d{15}|\\d{18}|(\\d{17}(\\d|X|x))$");
            Matcher matcher_IDCard = pattern_IDCard
                    .matcher(identificationCardID);

            if (!matcher_IDCard.matches()) {
                throw new BfpException("身份证号格\t式不对");

            } else {
                if (identificationCardID.length() == 15) {

                    birthDay = getBirthDate("19"
                            + identificationCardID.substring(6, 12));
                    String express = "^(?:(?!0000)[0-9]{4}-(?:(?:0[1-9]|1[0-2])-(?:0[1-9]|1[0-9]|2[0-8])|(?:0[13-9]|1[0-2])-(?:29|30)|(?:0[13578]|1[02])-31)|(?:[0-9]{2}(?:0[48]|[2468][048]|[13579][26])|(?:0[48]|[2468][048]|[13579][26])00)-02-29)$";

					Pattern p = Pattern.compile(express);
					Matcher m = p.matcher(birthDay);
					if (!m.matches()) {
						birthDay = null;
						throw new BfpException("身份证号格式不对");
					} else {
						// Age comes from calendar years only, as in save.
						age = (new java.util.Date()).getYear()
								+ 1900
								- Integer.parseInt(("19" + identificationCardID
										.substring(6, 8)));

                    }

                } else if (identificationCardID.length() == 18) {
                    birthDay = getBirthDate(identificationCardID.substring(6,
                            14));
                    String express = "^(?:(?!0000)[0-9]{4}-(?:(?:0[1-9]|1[0-2])-(?:0[1-9]|1[0-9]|2[0-8])|(?:0[13-9]|1[0-2])-(?:29|30)|(?:0[13578]|1[02])-31)|(?:[0-9]{2}(?:0[48]|[2468][048]|[13579][26])|(?:0[48]|[2468][048]|[13579][26])00)-02-29)$";

					Pattern p = Pattern.compile(express);
					Matcher m = p.matcher(birthDay);
					if (!m.matches()) {
						birthDay = null;
						throw new BfpException("身份证号格式不对");
					} else {
						age = (new java.util.Date()).getYear()
								+ 1900
								- Integer.parseInt(identificationCardID
										.substring(6, 10));

                    }
                }
            }
        }

        if (birthDay != null && age > 0) {
            addInitData("returnValue", birthDay + "," + age);
        } else {
            addInitData("returnValue", "error");
        }

    }

    /**
     * Answers a UI event with the company and the nearest type-2 department for the position whose
     * oid is in positionOID. Each step is loaded with a "findByHQL" query that receives its one
     * positional argument as an Object array.
     */
    public void getCompanyAndDept() throws BfpException {
        setUiEvent(true);
        String positionOID = getParameter("positionOID");

        List _serviceParamList = new ArrayList();
        ServiceParam _serviceParam1 = new ServiceParam();
        _serviceParam1
                .setParam("select fp from FirmPositionVO as fp where fp.oid=?");
        _serviceParam1.setParamType(String.class);
        _serviceParamList.add(_serviceParam1);
        ServiceParam _serviceParam2 = new ServiceParam();
        _serviceParam2.setParam(new Object[]{positionOID});
        _serviceParam2.setParamType(Object[].class);
        _serviceParamList.add(_serviceParam2);
        List<FirmPositionVO> positionList = (List<FirmPositionVO>) this
                .getServiceInvoker().servcieInvoker(null, "findByHQL",
                        _serviceParamList);
        // The first HQL result is used, so the position oid must match at least one position.
        FirmPositionVO position = positionList.get(0);
        // struId is built from four-character segments, and the parent is found by dropping the
        // last four characters: a 12-character struId leads to its first 8 characters. A struId of
        // four characters or fewer has no parent, and the search ends with no department.
        String struId = position.getStruId().length() > 4 ? position
                .getStruId().substring(0, position.getStruId().length() - 4)
                : null;
        DepartmentVO dept = null;
        // 逐级向上查找类型为2的部门
        while (struId != null) {
            // Each pass loads the department at struId. The search stops when no department exists
            // there or its type is 2; otherwise it moves up one more level.
            List serviceParamList = new ArrayList();
            ServiceParam serviceParam1 = new ServiceParam();
            serviceParam1.setParam("select o from DepartmentVO as o where o.struId=?");
            serviceParam1.setParamType(String.class);
            serviceParamList.add(serviceParam1);
            ServiceParam serviceParam2 = new ServiceParam();
            serviceParam2.setParam(new Object[]{struId});
            serviceParam2.setParamType(Object[].class);
            serviceParamList.add(serviceParam2);
            List<DepartmentVO> deptList = (List<DepartmentVO>) this
                    .getServiceInvoker().servcieInvoker(null, "findByHQL",
                            serviceParamList);
            if (deptList == null || deptList.size() <= 0) {
                break;
            } else if (deptList.get(0).getType() == 2) {
                dept = deptList.get(0);
                break;
            }
            struId = deptList.get(0).getStruId().length() > 4 ? deptList.get(0)
                    .getStruId().substring(0, deptList.get(0)
                    .getStruId().length() - 4) : null;
        }
        // Builds an object-literal string with unquoted keys and double-quoted values. When no
        // department is found, the three department values are empty strings. The company values
        // always come from the position.
        StringBuffer handlers = new StringBuffer();
        handlers.append("{");
        handlers.append("emplayingDept_oid:\"");
        if (dept != null) {
            handlers.append(dept.getOid());
            handlers.append("\",");
            handlers.append("emplayingDept_code:\"");
            handlers.append(dept.getCode());
            handlers.append("\",");
            handlers.append("emplayingDept_name:\"");
            handlers.append(dept.getName());
            handlers.append("\",");
            // Besides answering the page, the found department and the position's company are
            // stored on the current value object.
            PeopleResumeVO people = (PeopleResumeVO) this.getValueObject();
            people.setEmplayingDept(dept);
            people.setEmplayingCompany(position.getCompany());
        } else {
            handlers.append("\",");
            handlers.append("emplayingDept_code:\"");
            handlers.append("\",");
            handlers.append("emplayingDept_name:\"");
            handlers.append("\",");
        }
        handlers.append("emplayingCompany_oid:\"");
        handlers.append(position.getCompany().getOid());
        handlers.append("\",");
        handlers.append("emplayingCompany_code:\"");
        handlers.append(position.getCompany().getCode());
        handlers.append("\",");
        handlers.append("emplayingCompany_name:\"");
        handlers.append(position.getCompany().getName());
        handlers.append("\"}");
        addInitData("returnValue", handlers.toString());
    }

    public void initAttachments(IBfpValueObject valueObject, String property)
            throws BfpException {
        // When "outer" is "true", attachments are set up for the resume cached under
        // "peopleResume" in the activity context instead of the object passed in.
        if ("true".equals(getParameter("outer"))) {
            valueObject = (IBfpValueObject) getBfpActivityContext().get(
                    "peopleResume");
        }
        super.initAttachments(valueObject, property);
    }

    public IBfpActivityContext getBfpActivityContext() {
        Object o = null;
        if (o == null) {
            // The context is keyed by login number plus "ResumeManage". It is created and
            // registered on first use, so later calls for the same login share it, and every
            // cached key in this class lives in it.
            o = getBfpMainContext().getContext(
                    getLoginNo() + "ResumeManage");
        }
        if (o == null) {
            o = new BfpActivityContext();
            getBfpMainContext().setContext(getLoginNo() + "ResumeManage",
                    (IBfpContext) o);
        }
        return ((IBfpActivityContext) o);
    }

    /**
     * 表单的ACTIVITY对像
     *
     * @return
     */
    public MActivity getMActivity() {
        // The activity is cached under "activity". On a miss it is loaded through
        // getActivityAllByCode with the login number and "ResumeManage".
        MActivity activity = (MActivity) getBfpActivityContext().get(
                "activity");
        if (activity == null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(getLoginNo());
            param.setParamType(String.class);
            paramList.add(param);
            param = new ServiceParam();
            param.setParam("ResumeManage");
            param.setParamType(String.class);
            paramList.add(param);
            MActivity activity1;
            try {
                activity1 = (MActivity) getServiceInvoker()
                        .servcieInvoker(null, "getActivityAllByCode",
                                paramList);
                // A null result returns null without caching anything.
                if (activity1 == null) {
                    return null;
                }
                // The cached object is a clone. If loading throws, the error is printed and null
                // is cached and returned.
                activity = (MActivity) activity1.clone();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            getBfpActivityContext().put("activity", activity);
            return activity;
        }
        return activity;
    }

    public String getTableTitleXML(String property) throws BfpException {

        return super.getTableTitleXML(property);
    }

    public String getTableDataXML(IBfpValueObject valueObject, String property)
            throws BfpException {
        return super.getTableDataXML(valueObject, property);
    }

    public void showInformation() throws BfpException {
        // An oid of "nullvo" means no resume exists yet, so a new one is created and the
        // information UI is set up for it. Any other oid goes to the parent class.
        if ("nullvo".equals(getParameter("oid"))) {
            create();
            initInformationUI();
        } else {
            super.showInformation();
        }
    }
}
