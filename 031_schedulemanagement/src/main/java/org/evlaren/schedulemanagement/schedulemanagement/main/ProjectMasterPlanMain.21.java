package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.DateTime;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {
    //节点序号，每生成一个节点加一
    public int number = 0;

    /**
     * Builds one node of a script object literal for the plan tree, with single-quoted keys and
     * values. The result ends with "children:" so the caller must append the child array or value
     * and close the brace. Each call advances the shared counter number, so nodes must be built in
     * display order and number reset before a new tree.
     */
    public String parseJasonDataText(ProjectPlanLineVO ptlv, String struId) {
        StringBuilder dataStr = new StringBuilder();
        new StringBuilder().append(ptlv.getDuration()).toString();
        dataStr.append(new StringBuilder(new StringBuilder("number:")
                .append(number).append(",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("OID:'")
                .append(ptlv.getOid()).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'isLeaf':'")
                .append(ptlv.isIsLeaf()).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'planType':'")
                .append(ptlv.getPlanType()).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'struid':'")
                .append(ptlv.getStruid()).append("',").toString()));
        dataStr.append("'operationStatus':'");
        switch (ptlv.getOperationStatus()) {
            case 0:
                dataStr.append("默认");
                break;
            case 1:
                dataStr.append("新增");
                break;
            case 2:
                dataStr.append("修改");
                break;
            case 3:
                dataStr.append("删除");
                break;
            default:
                break;
        }
        dataStr.append("',");
        // Code gets an "M" prefix when planType is 1 and "S" otherwise. For example plan type 1
        // with code "2.3" gives M2.3.
        dataStr.append(new StringBuilder(new StringBuilder("'code':'")
                .append(ptlv.getPlanType() == 1 ? "M" : "S")
                .append(escapeScriptText(ptlv.getCode(), '\'')).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'name':'")
                .append(escapeScriptText(ptlv.getName(), '\'')).append("',").toString()));
        dataStr.append("'standard':'");
        if (ptlv.getStandard() != null) {
            String result = escapeScriptText(ptlv.getStandard(), '\'');
            // After escaping, '@', '-' and '.' get an extra backslash as well. The front end must
            // undo these, or the text will show them with backslashes. Remark is handled the same
            // way, so change the two together.
            result = result.replace("@", "\\@");
            result = result.replace("-", "\\-");
            result = result.replace(".", "\\.");
            result = result.replace("\r", "\\r");
            result = result.replace("\n", "\\n");
            dataStr.append(result);
        } else {
            dataStr.append("");
        }

        dataStr.append("',");

        dataStr.append("'stage':'");
        dataStr.append("");
        dataStr.append("',");
        dataStr.append(new StringBuilder(new StringBuilder("'projectPlanType':'")
                .append(ptlv.getProjectPlanType() == null ? "" : escapeScriptText(ptlv.getProjectPlanType().getName(), '\'')).append("',").toString()));
        dataStr.append("'controlLevel':'");
        dataStr.append(ControlLevelCon.getName(ptlv.getControlLevel()));
        dataStr.append("',");
        dataStr.append("");
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String bDateStr = "";
        String eDateStr = "";
        if (ptlv.getPlanBeginDate() != null) {
            bDateStr = sdf.format(ptlv.getPlanBeginDate());
        }
        if (ptlv.getPlanEndDate() != null) {
            eDateStr = sdf.format(ptlv.getPlanEndDate());
        }
        dataStr.append(new StringBuilder(new StringBuilder("'planBeginDate':'")
                .append(bDateStr).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'planEndDate':'")
                .append(eDateStr).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'duration':'")
                .append(ptlv.getDuration()).append("',").toString()));
        dataStr.append("'sumDuration':'");
        // sumDuration is the number of whole days from the project's acquire-ground date to the
        // plan end date. Long division truncates toward zero. For example 36 hours later gives 1,
        // and an end date before the acquire date gives a negative value. The result is 0 if any
        // link in the chain is null.
        if (ptlv.getParent() != null &&
                ptlv.getParent().getProject() != null &&
                ((ProjectVO) ptlv.getParent().getProject()).getAcquireGroundDate() != null &&
                ptlv.getPlanEndDate() != null) {
            long quot = ptlv.getPlanEndDate().getTime() -
                    ((ProjectVO) ptlv.getParent().getProject()).getAcquireGroundDate().getTime();
            quot = quot / 1000 / 60 / 60 / 24;
            dataStr.append(quot);
        } else {
            dataStr.append("0");
        }
        dataStr.append("',");
        dataStr.append("'checkPerson':'");
        Collection<StaffVO> checkStaffs = ptlv.getCheckPerson();
        // Names are joined with a trailing space, for example "A B ". Null entries are skipped.
        if (checkStaffs != null && !checkStaffs.isEmpty() && checkStaffs.size() > 0) {
            for (StaffVO Staff : checkStaffs) {
                if (Staff != null) {
                    dataStr.append(new StringBuilder(new StringBuilder(String.valueOf(escapeScriptText(Staff.getName(), '\''))).append(" ").toString()));
                }
            }
        }
        dataStr.append("',");
        dataStr.append("'dutyPerson':'");
        dataStr.append(" ");
        dataStr.append("',");
        dataStr.append(new StringBuilder(new StringBuilder("'responseDepart':'")
                .append(ptlv.getResponseDepart() == null ? "" : escapeScriptText(ptlv.getResponseDepart().getName(), '\'')).append("',")
                .toString()));
        dataStr.append("'coorDepart':'");
        Collection<DepartmentVO> dvoCon = ptlv.getCoorDepart();
        if (dvoCon != null && dvoCon.size() > 0) {
            for (DepartmentVO dvo : dvoCon) {
                if (dvo != null) {
                    dataStr.append(new StringBuilder(new StringBuilder(String.valueOf(escapeScriptText(dvo.getName(), '\''))).append(" ").toString()));
                }
            }
        }

        dataStr.append("',");
        dataStr.append(new StringBuilder(new StringBuilder("'backFeed':'")
                .append(ptlv.isBackFeed() ? "是" : "否").append("',").toString()));
        dataStr.append("'beforeTask':'");
        dataStr.append("',");
        dataStr.append("'delayDay':'',");
        dataStr.append("'keyNodes':'");
        dataStr.append("");
        dataStr.append("',");
        dataStr.append("'fiveClass':'");
        dataStr.append("',");
        dataStr.append("'refenceNote':'");
        dataStr.append("");
        dataStr.append("',");
        dataStr.append(new StringBuilder(new StringBuilder("'weight':'")
                .append(ptlv.getWeight()).append("',").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("'schedule':'")
                .append(ptlv.getProgress()).append("',").toString()));
        dataStr.append("'assignedPerson':'");
        dataStr.append("',");


        dataStr.append("'remark':'");

        if (ptlv.getRemark() != null) {
            String result = escapeScriptText(ptlv.getRemark(), '\'');
            result = result.replace("@", "\\@");
            result = result.replace("-", "\\-");
            result = result.replace(".", "\\.");
            result = result.replace("\r", "\\r");
            result = result.replace("\n", "\\n");
            dataStr.append(result);
        } else {
            dataStr.append("");
        }

        dataStr.append("',");
        dataStr.append("children:");
        // The counter is bumped after the text is built, so the first node gets number:0.
        number++;
        // Removing all CR/LF keeps the node on one line. Text fields already had line breaks
        // turned into \r and \n escapes, so only raw breaks from unescaped values such as oid or
        // struid are dropped here.
        return dataStr.toString().replaceAll("[\n\r]", "");
    }

    //重新排列行号顺序
    public void reSetCodeOrder(List<ProjectPlanLineVO> newList, String struId, String code) {
        // Each level of struId takes four characters, so "" is level 0 and "00010002" is level 2.
        // Rows are renumbered 1..n in list order. Top-level rows get plain numbers, and deeper
        // rows get code plus "." plus the index, for example code "2" gives 2.1, 2.2.
        int level = struId.length() / 4;
        for (int i = 1; i <= newList.size(); i++) {
            ProjectPlanLineVO ptlv = newList.get(i - 1);
            String newCode = "";
            if (level == 0) {
                ptlv.setCode(new StringBuilder().append(i).toString());
            } else {
                ptlv.setCode(new StringBuilder().append(code)
                        .append(".").append(i).toString());
            }
        }
    }


    /**
     * Builds one row object for a tree grid as strict JSON with double quotes. Unlike
     * parseJasonDataText, this method closes with "}" only through the caller: the text here ends
     * after remark or _parentId with no closing brace.
     */
    public String getTreeJson(ProjectPlanLineVO ptlv, String struId) {
        StringBuffer dataStr = new StringBuffer();
        dataStr.append(new StringBuilder(new StringBuilder("{\"oid\":\"")
                .append(ptlv.getOid()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"isLeaf\":\"")
                .append(ptlv.isIsLeaf()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"planType\":\"")
                .append(ptlv.getPlanType()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"struid\":\"")
                .append(ptlv.getStruid()).append("\",").toString()));

        dataStr.append(new StringBuilder(new StringBuilder("\"code\":\"")
                .append(ptlv.getPlanType() == 1 ? "M" : "S")
                .append(escapeScriptText(ptlv.getCode(), '"')).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"name\":\"")
                .append(escapeScriptText(ptlv.getName(), '"')).append("\",").toString()));
        dataStr.append("\"controlLevel\":\"");
        switch (ptlv.getControlLevel()) {
            case 1:
                dataStr.append("一级");
                break;
            case 2:
                dataStr.append("二级");
                break;
            case 3:
                dataStr.append("三级");
                break;
            case 4:
                dataStr.append("四级");
                break;
            default:
                break;
        }

        dataStr.append("\",");
        dataStr.append(new StringBuilder(new StringBuilder("\"projectPlanType\":\"")
                .append(ptlv.getProjectPlanType() == null ? "" : escapeScriptText(ptlv.getProjectPlanType().getName(), '"')).append("\",")
                .toString()));
        dataStr.append("\"refenceNote\":\"\",");

        dataStr.append(new StringBuilder(new StringBuilder("\"duration\":\"")
                .append(ptlv.getDuration()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"weight\":\"")
                .append(ptlv.getWeight()).append("\",").toString()));
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String bDateStr = "";
        String eDateStr = "";
        if (ptlv.getPlanBeginDate() != null) {
            bDateStr = sdf.format(ptlv.getPlanBeginDate());
        }
        dataStr.append(new StringBuilder(new StringBuilder("\"planBeginDate\":\"")
                .append(bDateStr).append("\",").toString()));
        if (ptlv.getPlanEndDate() != null) {
            eDateStr = sdf.format(ptlv.getPlanEndDate());
        }
        dataStr.append(new StringBuilder(new StringBuilder("\"planEndDate\":\"")
                .append(eDateStr).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"schedule\":\"")
                .append(ptlv.getProgress()).append("\",").toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"responseDepart\":\"")
                .append(ptlv.getResponseDepart() == null ? "" : escapeScriptText(ptlv.getResponseDepart().getName(), '"')).append("\",")
                .toString()));
        dataStr.append(new StringBuilder(new StringBuilder("\"standard\":\"")
                .append(ptlv.getStandard() == null ? "" : escapeScriptText(ptlv.getStandard(), '"')).append("\",")
                .toString()));
        dataStr.append("\"coorDepart\":\"");
        Collection<DepartmentVO> dvoCon = ptlv.getCoorDepart();
        if (dvoCon != null && dvoCon.size() > 0) {
            // Unlike the single-quoted builder, null departments are not skipped here, and
            // dvo.getName() is called on every entry.
            for (DepartmentVO dvo : dvoCon) {
                dataStr.append(new StringBuilder(
                        new StringBuilder(String.valueOf(escapeScriptText(dvo.getName(), '"')))
                                .append(" ").toString()));
            }
        }

        dataStr.append("\",");
        dataStr.append("\"beforeTask\":\"");
        dataStr.append("\",");
        dataStr.append(new StringBuilder(new StringBuilder("\"remark\":\"").append(ptlv.getRemark() == null ? "" : escapeScriptText(ptlv.getRemark(), '"'))
                .append("\"").toString()));
        // _parentId is left out only for an empty struId, which marks a root row. A null struId
        // throws NullPointerException.
        if (!"".equals(struId)) {
            dataStr.append(new StringBuilder(
                    new StringBuilder(",\"_parentId\":\"").append(escapeScriptText(struId, '"'))
                            .append("\"").toString()));
        }
        return dataStr.toString().replaceAll("[\n\r]", "");
    }

    /**
     * Escapes text for embedding in a script string literal that is delimited by quote. Only the
     * given quote is backslash-escaped, so text for single-quoted output must pass '\'' and text
     * for double-quoted JSON must pass '"'. Returns null for null input, and StringBuilder.append
     * then writes the four letters "null".
     */
    private static String escapeScriptText(String value, char quote) {
        if (value == null) {
            return null;
        }
        // The 16 extra chars are headroom for escapes, so short inputs with a few escapes need no
        // regrowth.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == quote) {
                sb.append('\\').append(c);
            } else if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public boolean checkWeightSumEquals100() throws BfpException {
        setUiEvent(true);
        StringBuffer message = new StringBuffer("");
        addInitData("returnValue", message.toString());
        return true;
    }

    /**
     * 检查所选的前置任务的任务链上是否含有前置任务等于当前任务
     */
    public void checkBeforeTask() throws BfpException {
        ProjectPlanLineVO ptlv = (ProjectPlanLineVO) getDetailValueObject();
        // With a null task the check returns true at once, so this call never throws.
        boolean result = this.getProjectPlanLineByBeforeTask(ptlv, null);
        if (!result) {
            throw new BfpException("所选前置任务的任务链中已有前置任务等于当前任务！");
        }
    }

    /**
     * Returns false when task is curTask or sits under it, meaning its code equals curTask's code
     * or starts with it. Note that prefix matching also catches codes like "12" for "1". The task
     * is reloaded by oid before the codes are compared.
     */
    public boolean getProjectPlanLineByBeforeTask(ProjectPlanLineVO curTask, ProjectPlanLineVO task) throws BfpException {
        if (task != null) {
            task = getProjectPlanLine(task.getOid());
            // Needs non-null codes on both tasks.
            if (curTask.getCode().equals(task.getCode()) || task.getCode().indexOf(curTask.getCode()) == 0) {
                return false;
            }
            return getProjectPlanLineByBeforeTask(curTask, null);
        } else {
            return true;
        }
    }

    public void getBeforeTasksByProjectPlanLine(List planList, ProjectPlanLineVO plan) {
        ProjectPlanLineVO currentPlan = null;
        Collection collection = ((ProjectPlanVO) this.getValueObject()).getLine("projectPlanLine");
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            ProjectPlanLineVO p = (ProjectPlanLineVO) it.next();
            if (p.getOprStatus() == 3)
                continue;
        }
        if (currentPlan != null) {
            planList.add(currentPlan);
            this.getBeforeTasksByProjectPlanLine(planList, currentPlan);
        } else {
            return;
        }
    }

    public ProjectPlanLineVO getBeforeTaskByProjectPlanLine(ProjectPlanLineVO plan) {
        ProjectPlanLineVO currentPlan = null;
        Collection collection = ((ProjectPlanVO) this.getValueObject()).getLine("projectPlanLine");
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            ProjectPlanLineVO p = (ProjectPlanLineVO) iterator.next();
            if (p.getOprStatus() == 3)
                continue;
        }
        return currentPlan;
    }

    public void showProjectPlanLine() throws BfpException {
    }

    /**
     * 修改项目后执行时的方法
     */
    @Override
    public void changeProject() throws BfpException {
        super.changeProject();
        // Changing the project clears every detail line and all template links, then copies the
        // project's acquire-ground date onto the plan.
        ProjectPlanVO ptv = (ProjectPlanVO) this.getValueObject();
        this.removeAllDetail(ptv);
        ptv.setWhetherTemplate(false);
        ptv.setOrginRelease(null);
        ptv.setTemplateName(null);
        ptv.setAcquireGroundDate((((ProjectPlanVO) ptv).getProject() == null ? null : ((ProjectVO) ((ProjectPlanVO) ptv).getProject()).getAcquireGroundDate()));
        // Plan types 1 and 2 get a computed version. All other plan types start at versionNum 10,
        // which shows as "V 1.0" because 10/10 is 1.
        if (this.getPlanTypeValue() == 1 ||
                this.getPlanTypeValue() == 2) {
            this.initVersionNo(ptv);
        } else {
            int versionNum = 10;
            String version = new StringBuilder().append("V ").append(versionNum / 10).append(".0").toString();
            ptv.setRelease(version);
            ptv.setVersionNum(versionNum);
        }
        this.initEditUI();
    }

    /**
     * 修改公司后执行时的方法
     */
    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
        // Same reset as changeProject, except the template fields are kept and the edit UI is not
        // re-initialised.
        ProjectPlanVO ptv = (ProjectPlanVO) this.getValueObject();
        this.removeAllDetail(ptv);
        ptv.setAcquireGroundDate((((ProjectPlanVO) ptv).getProject() == null ? null : ((ProjectVO) ((ProjectPlanVO) ptv).getProject()).getAcquireGroundDate()));
        if (this.getPlanTypeValue() == 1 ||
                this.getPlanTypeValue() == 2) {
            this.initVersionNo(ptv);
        } else {
            int versionNum = 10;
            String version = new StringBuilder().append("V ").append(versionNum / 10).append(".0").toString();
            ptv.setRelease(version);
            ptv.setVersionNum(versionNum);
        }
    }

    /**
     * Returns the first line with this code whose operation status is not 3, meaning it is not
     * deleted. Returns null if there is no such line or the line collection is null. code must not
     * be null.
     */
    public ProjectPlanLineVO findProjectPlanLineByCode(String code) {
        ProjectPlanLineVO projectPlanLineVO = null;
        ProjectPlanVO ppv = (ProjectPlanVO) getValueObject();
        Collection col = ppv.getLine("projectPlanLine");
        if (col != null) {
            Iterator it = col.iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO pplv = (ProjectPlanLineVO) it.next();
                if (code.equals(pplv.getCode())) {
                    if (pplv.getOprStatus() == 3)
                        continue;
                    projectPlanLineVO = pplv;
                    break;
                }
            }
        }

        return projectPlanLineVO;
    }

    @Override
    public void remove(IBfpValueObject bfpValueObject) throws BfpException {
        super.remove(bfpValueObject);
    }

    public boolean isMasterTask(String taskSingleOid, String classCode) throws BfpException {
        boolean result = false;
        List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam();
        sp.setParam(taskSingleOid);
        sp.setParamType(String.class);
        serviceParamList.add(sp);


        ServiceParam sp2 = new ServiceParam();
        sp2.setParam("");
        sp2.setParamType(String.class);
        serviceParamList.add(sp2);


        // The second parameter is always sent as an empty string, and classCode is not passed.
        // Unboxing throws if the service returns null.
        result = (Boolean) InvokeCtrlService("isMasterTask", serviceParamList);

        return result;
    }

    public void validateHistoryProjectPlan(ProjectPlanVO sourcePlan) {
    }

    /**
     * 审核跳转页面
     */
    public void showAuditPage() throws BfpException {
        this.showInformation();
    }

    /**
     * 获取详细信息中日期字符串形式  日期格式 yyyy-MM-dd
     *
     * @param key 属性变量
     * @return 日期字符串
     */
    public String getDetailDateString(String key) throws BfpException {
        String dateString = "";
        ProjectPlanLineVO vo = (ProjectPlanLineVO) getDetailValueObject();
        getValueObject();
        // key must name a Date property of the current detail line. A null value gives "".
        Date date = (Date) BfpBeanUtils.getValueByProperty(vo, key);
        if (date != null) {
            dateString = DateTime.format(new Date(date.getTime()), "yyyy-MM-dd");
        }
        return dateString;
    }

    /**
     * 检查行信息
     */
    public void checkLines() throws BfpException {
        setUiEvent(true);
        boolean result = false;

        ProjectPlanVO ppv = (ProjectPlanVO) getValueObject();
        if (ppv != null) {
            Collection coll = ppv.getLine("projectPlanLine");
            if (coll != null && coll.size() > 0) {
                if (coll != null && coll.size() > 0) {
                    Iterator it = coll.iterator();
                    while (it.hasNext()) {
                        ProjectPlanLineVO pplv = (ProjectPlanLineVO) it.next();
                        if (pplv.getOperationStatus() == 3)
                            continue;
                        result = true;
                        break;
                    }
                }
            }
        }
        // The value returned to the page is always false, no matter which lines exist.
        addInitData("returnValue", false);
    }

    /**
     * 刷新项目计划
     */
    public void freshProjectPlan() throws BfpException {
        MUI mui = this.getCurrentEditMUI(this.getMClass());
        addInitData("actionList", this.getCurrentMActionList(mui, null));
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(), "oprValueObject");
        this.initialData();

        ProjectPlanVO bfpValueObject = (ProjectPlanVO) getValueObject();
        // Project and company stay editable for status 2, and for status 1 unless the release is
        // "v 1.0". The check is a case-sensitive match against a lowercase "v", while the version
        // set elsewhere here is "V 1.0".
        if (bfpValueObject.getOprStatus() == 2 ||
                (bfpValueObject.getOprStatus() == 1 &&
                        !"v 1.0".equals(bfpValueObject.getRelease()))) {
            this.enrollComponentStatus("model.oprValueObject.project", true, true);
            this.enrollComponentStatus("model.oprValueObject.company", true, true);
        }
        this.enrollComponentStatus("model.oprValueObject.dep", true, true);
    }

    /**
     * 修改项目经理时获取所属部门
     */
    public void changeGestor() {
        setUiEvent(true);
        ProjectPlanVO ppvo = (ProjectPlanVO) getValueObject();
        String depName = "";
        if (ppvo.getGestor() != null) {
            // Yields an empty string when there is no manager or the manager has no department.
            depName = ppvo.getGestor().getDepartment() == null ? "" : ppvo.getGestor().getDepartment().getName();
        }
        addInitData("returnValue", depName);
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        return super.getJqGridModel(params);
    }

    @Override
    public JSONObject getJqGridModel() throws BfpException {
        JSONObject json = super.getJqGridModel();
        return json;

    }

    @Override
    protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
        Map map = super.getJqGridEditModel(property, params);
        JSONArray colModel = (JSONArray) map.get("colModel");
        // For the plan-line grid only, the begin-date and end-date columns are centred. Other
        // properties get the parent model unchanged.
        if (property != null && property.equals("projectPlanLine")) {
            for (Iterator it = colModel.iterator(); it.hasNext(); ) {
                JSONObject obj = (JSONObject) it.next();
                if (obj != null && obj.get("name") != null && (obj.get("name").equals("planBeginDate") || obj.get("name").equals("planEndDate"))) {
                    obj.put("align", "center");
                }
            }
            return map;
        } else {
            return map;
        }

    }


}
