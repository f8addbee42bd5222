/*
 * Backs the safety-check voucher form: it maps UI action codes to result names, narrows the lookup
 * prompts for control processes, engineering items, contracts, providers and templates with extra
 * HQL where-fragments, and reacts to field changes by filling or clearing dependent fields. Change
 * and check handlers read the voucher from getValueObject, answer the page through a comma-joined
 * string under "returnValue", and the change handlers re-register the voucher with
 * enrollOprValueObject. Related safety checks, control-process execution views and task divisions
 * are fetched through InvokeCtrlService by service name, with findList choosing between two of
 * those services. A previously saved check can be opened; it is kept under "previousVO" both as
 * init data and in the activity context, where the previous* getters and initialDetail pick it up.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.engineeringmanaging.basedata.vo.CheckLevelVO;
import org.evlaren.engineeringmanaging.basedata.vo.CheckTypeVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessLineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SafetyCheckMain
    extends PVoucherWithAttachmentMain implements ISafetyCheckMain
{
    /**
     * Names the detail-line collection property of this voucher.
     */
    public String getDetailProperty()
    {
        return "safetyCheckLine";
    }

    /**
     * Doubles every single quote so the value stays inside a single-quoted HQL literal, e.g. a'b
     * becomes a''b; null is returned as null, which string concatenation then renders as the text
     * null.
     */
    private static String escapeHqlLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public String getExecActionResult(MAction action)
    {
        // The "detailView" flag set here is read and removed by the next initialDetail action, so
        // it affects exactly one detail load.
        if (action.getCode().equals("showInformation")) {
            getBfpActivityContext().put("detailView", "true");
            return "showInformation";
        }
        // Builds the detail result from up to two suffixes: "attachments" for the attachments
        // property and "View" when the flag is set, e.g. both present gives
        // "mntDetailInitialattachmentsView", neither gives "mntDetailInitial".
        if (action.getCode().equals("initialDetail"))
        {
            String result = "mntDetailInitial";
            if ("attachments".equals(getParameter("property")))
                result = result + getParameter("property");
            if ("true".equals(getBfpActivityContext().get("detailView")))
                result = result + "View";
            // Removed whether or not it was set, so a later detail load without showInformation
            // returns the editable result.
            getBfpActivityContext().remove("detailView");
            return result;
        }
        // getCheck, getTemp and refreshSafetyCheck all redraw the input page with the data those
        // methods prepared.
        if (action.getCode().equals("getCheck")) {
            return "mntInput";
        }
        if (action.getCode().equals("getTemp"))
            return "mntInput";
        if (action.getCode().equals("refreshSafetyCheck")) {
            return "mntInput";
        }
        if (action.getCode().equals("viewPreviousSafetyCheckInfo")) {
            return "previousSafetyCheckInfo";
        }
        return super.getExecActionResult(action);
    }

    @Override
    public void execAction(MAction action)
        throws BfpException
    {
        super.execAction(action);
    }

    @Override
    public void setQeruySchemeParam()
        throws BfpException
    {
        setUiEvent(true);
        SafetyCheckVO vo = (SafetyCheckVO)getValueObject();
        String component = getParameter("component");

        // Candidate control processes must belong to the voucher's project, or have no project
        // when the voucher has none, and must have status 3 and chargeType 2.
        if ("controlProcess".equals(component)) {
            String hql = "";
            /** 首先该控制点的项目和该安全检查相同 */
            if (vo.getProject() != null)
                hql = hql + " and ControlProcessVO.project.oid = '" + escapeHqlLiteral(vo.getProject().getOid()) + "' ";
            else
                hql = hql + " and ControlProcessVO.project is null ";
            hql = hql + " and ControlProcessVO.status = 3 ";

            hql = hql + " and ControlProcessVO.chargeType = 2 ";

            // Excludes non-repeated control processes that have no execution view with performance
            // other than 1; this also removes a non-repeated process with no execution views at
            // all.
            hql = hql +
                " and ControlProcessVO.oid not in( select con.oid from ControlProcessVO con where " +
                "\tcon.repeatedly = 0 " +
                " and con.oid not in( select ConProcessViewVO.controlProcess from ConProcessViewVO ConProcessViewVO " +
                "where ConProcessViewVO.performance <> 1 ))";

            // Second fragment, started with "or", re-admits some of the processes excluded above;
            // it stays empty unless both check level and project are set.
            String hql_ = "";

            /** 已完成的非重复控制点，若只在其他检查级别下有安全检查单，仍可选择 */
            if ((vo.getCheckLevel() != null) && (vo.getProject() != null)) {
                // Re-admits an excluded non-repeated process when a safety check in the same
                // project already uses it under a check level different from this voucher's.
                hql_ = hql_ + " or ControlProcessVO.oid in( select SafetyCheckVO.controlProcess.oid from SafetyCheckVO SafetyCheckVO " +
                    " where SafetyCheckVO.project.oid = '" + escapeHqlLiteral(vo.getProject().getOid()) + "' and SafetyCheckVO.controlProcess.oid in(" +
                    " select con.oid from ControlProcessVO con where " +
                    "\tcon.repeatedly = 0 " +
                    " and con.oid not in(" +
                    " select ConProcessViewVO.controlProcess from ConProcessViewVO ConProcessViewVO" +
                    " where ConProcessViewVO.performance <> " + 1 + " )" +
                    " )" +
                    " and SafetyCheckVO.checkLevel.oid <> '" + escapeHqlLiteral(vo.getCheckLevel().getOid()) + "')";

                List<ServiceParam> splist = new ArrayList();
                splist.add(new ServiceParam(vo, SafetyCheckVO.class));

                // The returned text is placed as-is between the parentheses of "not in(...)", so
                // it has to be a ready-made list of quoted oids; null or empty skips the clause.
                String notOids = (String)InvokeCtrlService("getWhetherSafetyControlProcess", splist);

                if ((notOids != null) && (!"".equals(notOids))) {
                    hql_ = hql_ + " and ControlProcessVO.oid not in(" + notOids + ")";
                }
            }

            // The prompt condition is the base fragment followed by the optional re-admit
            // fragment.
            getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(String.valueOf(hql)).append(hql_).toString());
        } else if ("engineering".equals(component)) {
            // Engineering items follow the same project and status 3 rules; once a control process
            // is chosen, they are limited to items referenced by that process's lines through
            // engineeringCode.
            String hql = "";
            if (vo.getProject() != null)
                hql = hql + " and EngineeringDecomposeVO.project.oid = '" + escapeHqlLiteral(vo.getProject().getOid()) + "' ";
            else {
                hql = hql + " and EngineeringDecomposeVO.project is null ";
            }
            hql = hql + " and EngineeringDecomposeVO.status = 3 ";
            if (vo.getControlProcess() != null) {
                hql = hql + " and EngineeringDecomposeVO.oid in (select ControlProcessLineVO.engineeringCode from ControlProcessLineVO ControlProcessLineVO where  ControlProcessLineVO.parent.oid ='" + escapeHqlLiteral(vo.getControlProcess().getOid()) + "')";
            }
            getBfpActivityContext().put("promptParamCustomWhere", hql);
        } else if ("compactForConstruct".equals(component)) {
            // Construction and supervision contract prompts use identical filters: same project
            // (or none) and status 3.
            String hql = "";
            if (vo.getProject() != null)
                hql = hql + " and ContractVO.project.oid = '" + escapeHqlLiteral(vo.getProject().getOid()) + "' ";
            else {
                hql = hql + " and ContractVO.project is null ";
            }
            hql = hql + " and ContractVO.status = 3 ";
            getBfpActivityContext().put("promptParamCustomWhere", hql);
        } else if ("compactForSupervision".equals(component)) {
            String hql = "";
            if (vo.getProject() != null)
                hql = hql + " and ContractVO.project.oid = '" + escapeHqlLiteral(vo.getProject().getOid()) + "' ";
            else {
                hql = hql + " and ContractVO.project is null ";
            }
            hql = hql + " and ContractVO.status = 3 ";
            getBfpActivityContext().put("promptParamCustomWhere", hql);
        }
        else if ("constructionUnit".equals(component)) {
            // Provider prompts for construction and supervising units filter on status 3 only,
            // with no project restriction.
            String hql = "";
            hql = hql + " and ProviderDirectoryVO.status = 3 ";
            getBfpActivityContext().put("promptParamCustomWhere", hql);
        }
        else if ("supervisingUnit".equals(component)) {
            String hql = "";
            hql = hql + " and ProviderDirectoryVO.status = 3 ";
            getBfpActivityContext().put("promptParamCustomWhere", hql);
        }
        else if ("businessTemplate".equals(component)) {
            // Template prompt filters on business type '6' and status 3.
            getBfpActivityContext().put("promptParamCustomWhere", "and DocumentTemplateVO.businessType='6' and DocumentTemplateVO.status=3");
        }
        else
        {
            super.setQeruySchemeParam();
        }
        addInitData("returnValue", "true");
    }

    /**
     * Rebuilds the edit page data first, then, when a check type is chosen, loads the stored check
     * type by oid and copies its template into businessTemplate and the template's text into
     * safetyCheckContext.
     */
    public void getCheck() throws BfpException
    {
        setUiEvent(true);

        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));

        setConstantData(getMClass());

        setPropertyMap(getMClass(), "oprValueObject");
        initialData();

        addInitData("returnValue", "true");
        SafetyCheckVO svo = (SafetyCheckVO)getValueObject();
        BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
        if (svo != null) {
            CheckTypeVO cvo = svo.getCheckType();
            if (cvo != null) {
                String hql = "from CheckTypeVO vo where vo.oid='" + escapeHqlLiteral(cvo.getOid()) + "'";
                List<CheckTypeVO> list = dao.findByHQL(hql);
                // If no stored check type matches the oid, template and context are left as they
                // were.
                if ((list != null) && (list.size() > 0)) {
                    DocumentTemplateVO dvo = list.get(0).getTemplate();
                    svo.setBusinessTemplate(dvo);
                    if (dvo != null)
                        svo.setSafetyCheckContext(dvo.getTemplate());
                    else
                        svo.setSafetyCheckContext(null);
                }
            }
            else {
                svo.setBusinessTemplate(null);
                svo.setSafetyCheckContext(null);
            }
        }
    }

    /**
     * Copies the chosen template's text into safetyCheckContext; unlike getCheck, clearing the
     * template leaves the existing context untouched.
     */
    public void getTemp() throws BfpException
    {
        setUiEvent(true);

        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));

        setConstantData(getMClass());

        setPropertyMap(getMClass(), "oprValueObject");
        initialData();

        addInitData("returnValue", "true");
        SafetyCheckVO svo = (SafetyCheckVO)getValueObject();
        if (svo != null) {
            DocumentTemplateVO dvo = svo.getBusinessTemplate();
            if (dvo != null)
                svo.setSafetyCheckContext(dvo.getTemplate());
        }
    }

    @Override
    protected IBfpValueObject createNewValueObject()
        throws BfpException
    {
        SafetyCheckVO svo = (SafetyCheckVO)super.createNewValueObject();
        svo.setGestor(getUser().getStaff());
        svo.setAbarbeitungLimit(null);
        svo.setPlanReCheckDate(null);
        svo.setResponsibilityPerson(getUser().getStaff());
        svo.setDepartment(svo.getResponsibilityPerson() == null ? null : svo.getResponsibilityPerson().getDepartment());
        return svo;
    }

    @Override
    public void changeProject()
        throws BfpException
    {
        ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");

        IBfpValueObject bfpObject = createNewValueObject();
        if (project != null) {
            BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });
        }

        addInitData("oprValueObject", bfpObject);
        enrollOprValueObject(bfpObject);

        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));

        setConstantData(getMClass());

        setPropertyMap(getMClass(), "oprValueObject");
        initialData();
    }

    /**
     * Sets the department from the responsible person and returns "deptOid,deptName", or an empty
     * string when no department was resolved.
     */
    public void changeResponsibilityPerson() throws BfpException {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO vo = (SafetyCheckVO)getValueObject();
        if (vo != null) {
            if (vo.getResponsibilityPerson() != null) {
                if (vo.getResponsibilityPerson() != null) {
                    StaffVO svo = vo.getResponsibilityPerson();
                    // When the page posts a firm position for the person, the department comes
                    // from that position's organisation chain rather than from the staff record.
                    String firmPostionOid = getParameter("model.oprValueObject.responsibilityPerson_firmPosition");
                    if (!StringUtils.isEmpty(firmPostionOid)) {
                        List<ServiceParam> paramList = new ArrayList();
                        ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
                        paramList.add(param);
                        param = new ServiceParam(firmPostionOid, String.class);
                        paramList.add(param);
                        // The service is called with the class name and the oid as two string
                        // parameters.
                        FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey", paramList);
                        if (firmPositionVO != null) {
                            OrgUnitVO orgUnit = firmPositionVO.getSuperOrgUnit();
                            // walk up at most 50 levels of positions to the owning department
                            int i = 50; for (; ((Object) orgUnit instanceof FirmPositionVO) && (i > 0); i--) orgUnit = ((FirmPositionVO) (Object) orgUnit).getSuperOrgUnit();
                            // If the chain ends in null, in another unit type, or is still a
                            // position after the loop's cap, the department is left unchanged and
                            // the result stays empty.
                            if ((orgUnit != null) && ((Object) orgUnit instanceof DepartmentVO))
                            {
                                DepartmentVO dept = (DepartmentVO) (Object) orgUnit;
                                vo.setDepartment(dept);
                                result = result + dept.getOid() + "," + dept.getName();
                            }
                        }
                    }
                    else if (svo.getDepartment() != null) {
                        vo.setDepartment(svo.getDepartment());
                        result = result + svo.getDepartment().getOid() + "," + svo.getDepartment().getName();
                    }
                }
            }
            else {
                vo.setDepartment(null); }
        }
        enrollOprValueObject(vo);
        addInitData("returnValue", result);
    }

    /**
     * Sets the construction unit to the chosen contract's partB and returns "oid,name"; the unit
     * is set even when the result stays empty because the oid or name is empty.
     */
    public void changeCompactForConstruct()
        throws BfpException
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO vo = (SafetyCheckVO)getValueObject();

        if (vo != null) {
            // A contract without partB leaves the construction unit as it was; clearing the
            // contract clears the unit.
            if (vo.getCompactForConstruct() != null) {
                if (vo.getCompactForConstruct().getPartB() != null) {
                    ProviderDirectoryVO pvo = vo.getCompactForConstruct().getPartB();
                    vo.setConstructionUnit(pvo);
                    if ((pvo.getOid() != null) && (!"".equals(pvo.getOid())) && (pvo.getName() != null) && (!"".equals(pvo.getName())))
                    {
                        result = result + pvo.getOid() + "," + pvo.getName();
                    }
                }
            }
            else {
                vo.setConstructionUnit(null);
            }
        }
        enrollOprValueObject(vo);

        addInitData("returnValue", result);
    }

    /**
     * Same rules as changeCompactForConstruct, applied to the supervision contract and the
     * supervising unit.
     */
    public void changeCompactForSupervision() throws BfpException
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO vo = (SafetyCheckVO)getValueObject();

        if (vo != null) {
            if (vo.getCompactForSupervision() != null) {
                if (vo.getCompactForSupervision().getPartB() != null) {
                    ProviderDirectoryVO pvo = vo.getCompactForSupervision().getPartB();
                    vo.setSupervisingUnit(pvo);
                    if ((pvo.getOid() != null) && (!"".equals(pvo.getOid())) && (pvo.getName() != null) && (!"".equals(pvo.getName())))
                    {
                        result = result + pvo.getOid() + "," + pvo.getName();
                    }
                }
            }
            else
            {
                vo.setSupervisingUnit(null);
            }
        }
        enrollOprValueObject(vo);

        addInitData("returnValue", result);
    }

    public void refreshSafetyCheck() throws BfpException {
        // Rebuilds the page data without setUiEvent and without changing the voucher.
        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));

        setConstantData(getMClass());

        setPropertyMap(getMClass(), "oprValueObject");
        initialData();
    }

    /**
     * Returns the safety checks found for the voucher's control process, or null when no control
     * process is chosen or nothing is found.
     */
    public List getAllSafetyCheckLists()
        throws BfpException
    {
        SafetyCheckVO pvo = (SafetyCheckVO)getValueObject();

        if ((pvo != null) && (pvo.getControlProcess() != null)) {
            return findList(pvo, 1);
        }
        return null;
    }

    /**
     * Type 1 passes the whole voucher to findSafetyChecksByCon; any other type passes the control
     * process and engineering item (either may be null) to findConProcessViewVOsBySafetyCheck. An
     * empty result is returned as null.
     */
    public List findList(SafetyCheckVO pvo, int type)
        throws BfpException
    {
        List<ServiceParam> splist = new ArrayList();
        List list = null;

        if (type == 1) {
            splist.add(new ServiceParam(pvo, SafetyCheckVO.class));
            list = (List)InvokeCtrlService("findSafetyChecksByCon", splist);
        }
        else {
            splist.add(new ServiceParam(pvo.getControlProcess(), ControlProcessVO.class));
            splist.add(new ServiceParam(pvo.getEngineering(), EngineeringDecomposeVO.class));

            list = (List)InvokeCtrlService("findConProcessViewVOsBySafetyCheck", splist);
        }

        if ((list != null) && (!list.isEmpty())) {
            return list;
        }

        return null;
    }

    /**
     * Answers "<performedTogether>," followed by an optional flag, e.g. a process not performed
     * together gives "false,".
     */
    public void changeControlprocess() throws BfpException
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO pvo = (SafetyCheckVO)getValueObject();

        if ((pvo != null) && (pvo.getControlProcess() != null)) {
            ControlProcessVO con = pvo.getControlProcess();
            boolean performedTogethe = con.isPerformedTogether();
            boolean repeatedly = con.isRepeatedly();

            result = result + performedTogethe + ",";

            // For a process performed together the engineering entry is cleared before the
            // execution views are queried, so findList runs with a null engineering item.
            if (performedTogethe)
            {
                pvo.setEngineering(null);

                // For a non-repeated process only the first execution view decides: performance
                // other than 1 appends "true", otherwise the voucher's recheck flag, e.g.
                // performance 1 with recheck false gives "true,false".
                if (!repeatedly)
                {
                    List list = findList(pvo, 2);

                    if ((list != null) && (!list.isEmpty()))
                    {
                        ConProcessViewVO cvo = (ConProcessViewVO)list.get(0);

                        if (cvo != null)
                        {
                            if (cvo.getPerformance() != 1) {
                                result = result + "true";
                            }
                            else
                            {
                                result = result + pvo.isRecheck();
                            }
                        }
                    }
                }
            }
        }
        enrollOprValueObject(pvo);
        addInitData("returnValue", result);
    }


    /**
     * Answers "<rejected>," plus an optional flag, where rejected is true when the chosen
     * engineering item is not on any line of the control process.
     */
    public void changeEngineering()
        throws BfpException
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO pvo = (SafetyCheckVO)getValueObject();

        if ((pvo != null) && (pvo.getControlProcess() != null)) {
            ControlProcessVO con = pvo.getControlProcess();
            boolean performedTogethe = con.isPerformedTogether();
            boolean repeatedly = con.isRepeatedly();


            if (pvo.getEngineering() != null)
            {
                boolean flag = false;
                // the engineering must belong to one of the control process lines
                findLine: if (con.getControlProcessLine() != null) {
                    String eng_oid = pvo.getEngineering().getOid();

                    Collection<ControlProcessLineVO> con_lines = con.getControlProcessLine();
                    Iterator iters = con_lines.iterator();

                    while (iters.hasNext()) {
                        ControlProcessLineVO conline = (ControlProcessLineVO)iters.next();
                        if ((conline != null) && (conline.getEngineeringCode() != null)) if (conline.getEngineeringCode().getOid().equals(eng_oid))
                        {
                            flag = true;
                            break findLine;
                        }
                    }
                }
                // A process without lines also leaves flag false, so the engineering item is
                // cleared and reported as rejected.
                if (!flag) {
                    pvo.setEngineering(null);
                }

                result = result + !flag + ",";

                // Only for processes neither performed together nor repeated is the first
                // execution view checked, with the same rule as changeControlprocess, e.g. an
                // accepted item whose first view has performance 0 gives "false,true".
                if ((!performedTogethe) && (!repeatedly))
                {
                    List list = findList(pvo, 2);

                    if ((list != null) && (!list.isEmpty()))
                    {
                        ConProcessViewVO cvo = (ConProcessViewVO)list.get(0);

                        if (cvo != null)
                        {
                            if (cvo.getPerformance() != 1) {
                                result = result + "true";
                            }
                            else
                            {
                                result = result + pvo.isRecheck();
                            }
                        }
                    }
                }
            }
        }
        enrollOprValueObject(pvo);
        addInitData("returnValue", result);
    }

    /**
     * A check level that is not associated with a process clears control process, engineering and
     * recheck and returns "true"; any other case returns an empty string.
     */
    public void changeCheckLevel()
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO pvo = (SafetyCheckVO)getValueObject();

        if ((pvo != null) && (pvo.getCheckLevel() != null))
        {
            CheckLevelVO cvo = pvo.getCheckLevel();

            if (!cvo.isAssociatedProcess())
            {
                pvo.setControlProcess(null);
                pvo.setEngineering(null);
                pvo.setRecheck(false);
                result = result + "true";
            }
        }

        enrollOprValueObject(pvo);
        addInitData("returnValue", result);
    }

    /**
     * Validation only, with no change to the voucher: "true" when the level needs a process and
     * none is chosen, "false" when the level needs none but one is set, otherwise empty.
     */
    public void checkCheckLevel()
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO pvo = (SafetyCheckVO)getValueObject();

        if ((pvo != null) && (pvo.getCheckLevel() != null))
        {
            CheckLevelVO cvo = pvo.getCheckLevel();

            if (cvo.isAssociatedProcess()) {
                if (pvo.getControlProcess() == null)
                {
                    result = result + "true";
                }
            }
            else if (pvo.getControlProcess() != null)
            {
                result = result + "false";
            }
        }

        addInitData("returnValue", result);
    }

    /**
     * Returns "true" when the chosen process is not performed together yet no engineering item is
     * chosen.
     */
    public void checkControlProcess() throws BfpException
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO pvo = (SafetyCheckVO)getValueObject();

        if ((pvo != null) && (pvo.getControlProcess() != null))
        {
            ControlProcessVO con = pvo.getControlProcess();
            boolean performedTogethe = con.isPerformedTogether();

            if ((!performedTogethe) && (pvo.getEngineering() == null))
            {
                result = result + "true";
            }
        }

        addInitData("returnValue", result);
    }

    /**
     * Reports, for a non-repeated process, existing safety checks that already use this voucher's
     * check level; an empty result means none were found.
     */
    public void whetherControlProcessConfrom()
        throws BfpException
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO pvo = (SafetyCheckVO)getValueObject();

        if ((pvo != null) && (pvo.getControlProcess() != null) && (pvo.getCheckLevel() != null))
        {
            ControlProcessVO con = pvo.getControlProcess();
            boolean performedTogethe = con.isPerformedTogether();
            boolean repeatedly = con.isRepeatedly();

            if (!repeatedly)
            {
                List list = findList(pvo, 2);

                // Two symmetric cases are checked: no engineering item with a process performed
                // together, or an engineering item with a process not performed together; the
                // other combinations return empty.
                if (pvo.getEngineering() == null)
                {
                    if ((performedTogethe) &&
                        (list != null) && (!list.isEmpty()))
                    {
                        ConProcessViewVO cvo = (ConProcessViewVO)list.get(0);

                        // Only when the first execution view has performance 1 are the existing
                        // checks for the process listed and compared by check level oid.
                        if ((cvo != null) && (cvo.getPerformance() == 1))
                        {
                            List list_ = findList(pvo, 1);

                            if ((list_ != null) && (!list_.isEmpty()))
                            {
                                for (int i = 0; i < list_.size(); i++)
                                {
                                    String checkoid = pvo.getCheckLevel().getOid();
                                    String checkoid_ = ((SafetyCheckVO)list_.get(i)).getCheckLevel().getOid();

                                    if (checkoid.equals(checkoid_))
                                    {
                                        // One "true" is added per matching check; this case puts
                                        // the comma after each, giving "true,true," for two
                                        // matches.
                                        result = result + "true" + ",";
                                    }
                                }
                            }
                        }
                    }
                }
                else if ((!performedTogethe) &&
                    (list != null) && (!list.isEmpty()))
                {
                    ConProcessViewVO cvo = (ConProcessViewVO)list.get(0);

                    if ((cvo != null) && (cvo.getPerformance() == 1))
                    {
                        List list_ = findList(pvo, 1);

                        if ((list_ != null) && (!list_.isEmpty()))
                        {
                            for (int i = 0; i < list_.size(); i++) {
                                String checkoid = pvo.getCheckLevel().getOid();
                                String checkoid_ = ((SafetyCheckVO)list_.get(i)).getCheckLevel().getOid();

                                if (checkoid.equals(checkoid_))
                                {
                                    // This case puts the comma before each match, giving
                                    // ",true,true" for two matches.
                                    result = result + "," + "true";
                                }
                            }
                        }
                    }
                }
            }
        }

        addInitData("returnValue", result);
    }

    /**
     * Lists the names of predecessor processes that still have an execution view with performance
     * other than 1, each followed by a comma, e.g. "Pre A,Pre B,"; empty when there are none or no
     * predecessors.
     */
    public void whetherControlProcessPreTask()
        throws BfpException
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO pvo = (SafetyCheckVO)getValueObject();

        if ((pvo != null) && (pvo.getControlProcess() != null))
        {
            ControlProcessVO con = pvo.getControlProcess();

            Collection col = con.getPreTask();

            if ((col != null) && (!col.isEmpty()))
            {
                String con_oids = "";

                Iterator iters = col.iterator();

                // count advances for null entries too, so the comma is left off only after the
                // element in the last position.
                int count = 1;

                while (iters.hasNext())
                {
                    ControlProcessVO con_ = (ControlProcessVO)iters.next();

                    if (con_ != null) {
                        if (count != col.size())
                            con_oids = con_oids + "'" + escapeHqlLiteral(con_.getOid()) + "',";
                        else
                        {
                            con_oids = con_oids + "'" + escapeHqlLiteral(con_.getOid()) + "'";
                        }
                    }
                    count++;
                }

                List<ServiceParam> splist = new ArrayList();
                splist.add(new ServiceParam(con_oids, String.class));

                // The quoted, comma-joined oids are passed as one string to the service.
                List<ConProcessViewVO> list_views = (List)InvokeCtrlService("findConProcessViewVOsByCons", splist);

                if ((list_views != null) && (!list_views.isEmpty()))
                {
                    String oid = "";

                    for (int i = 0; i < list_views.size(); i++) {
                        ConProcessViewVO cvo = list_views.get(i);

                        if ((cvo != null) && (cvo.getPerformance() != 1)) {
                            // Repeats are suppressed only against the previous view's process, so
                            // a name appears once only when its views arrive next to each other.
                            if (!oid.equals(cvo.getControlProcess().getOid()))
                            {
                                result = result + cvo.getControlProcess().getName() + ",";
                                oid = cvo.getControlProcess().getOid();
                            }
                        }
                    }
                }
            }
        }
        addInitData("returnValue", result);
    }

    /**
     * For a voucher with status 3, returns "true" when whetherRepairNoticeRelevance_safety reports
     * a relation for its oid; otherwise empty.
     */
    public void checkedSafetyCheck() throws BfpException
    {
        setUiEvent(true);
        String result = "";
        SafetyCheckVO vo = (SafetyCheckVO)getCurrentValueObject();
        if ((vo != null) && (vo.getStatus() == 3))
        {
            List<ServiceParam> splist = new ArrayList();
            splist.add(new ServiceParam(vo.getOid(), String.class));
            boolean flag = ((Boolean)InvokeCtrlService("whetherRepairNoticeRelevance_safety", splist)).booleanValue();
            if (flag) {
                result = "true";
            }
        }

        addInitData("returnValue", result);
    }

    /**
     * A voucher without an oid returns null before any service call; otherwise the task divisions
     * whose source is this check, or null when there are none.
     */
    public List getAllTaskDivisionLists()
        throws BfpException
    {
        SafetyCheckVO vo = (SafetyCheckVO)getValueObject();

        if (vo != null)
        {
            if ((vo.getOid() == null) || ("".equals(vo.getOid()))) {
                return null;
            }
            List<ServiceParam> splist = new ArrayList();
            splist.add(new ServiceParam(vo.getOid(), String.class));

            List<TaskDivisionVO> lists = (List)InvokeCtrlService("findTaskDivisionsBySrcOid_safety", splist);
            if ((lists != null) && (!lists.isEmpty())) {
                return lists;
            }

        }

        return null;
    }

    /**
     * Loads the previous check when an "oid" parameter is present and stores it both as init data,
     * for the page and the previous* getters, and in the activity context, for later initialDetail
     * calls with "previous".
     */
    public void viewPreviousSafetyCheckInfo()
        throws BfpException
    {
        String previousOid = getParameter("oid");
        SafetyCheckVO previousVO = null;

        if (!StringUtils.isEmpty(previousOid)) {
            previousVO = (SafetyCheckVO)getCurrentValueObject();
        }
        addInitData("previousVO", previousVO);
        getBfpActivityContext().put("previousVO", previousVO);

        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);

        setConstantData(getMClass());

        setPropertyMap(getMClass(), "oprValueObject");

        setContinueSave();

        // For each property in the comma-separated edit detail list, e.g.
        // "safetyCheckLine,attachments", adds tableTitle_ and tableData_ entries built from the
        // previous voucher; skipped when no previous voucher was loaded.
        if ((getEditDetailProperty() != null) && (previousVO != null)) {
            String[] properties = StringUtils.split(getEditDetailProperty(), ",");
            if (properties != null) {
                for (int i = 0; i < properties.length; i++) {
                    addInitData("tableTitle_" + properties[i], getTableTitleXML(properties[i]));
                    addInitData("tableData_" + properties[i], getTableDataXML(previousVO, properties[i]));
                }
            }
        }
    }

    /**
     * Reads the previous voucher from "model.previousVO", which viewPreviousSafetyCheckInfo put
     * into the model; returns null when it is absent or has no control process.
     */
    public List getPriviouseAllSafetyCheckLists() throws BfpException
    {
        SafetyCheckVO pvo = (SafetyCheckVO)getOgnlValueStack().findValue("model.previousVO");

        if ((pvo != null) && (pvo.getControlProcess() != null)) {
            return findList(pvo, 1);
        }
        return null;
    }

    /**
     * Same rules as getAllTaskDivisionLists, applied to the previous voucher held in the model.
     */
    public List getPreviousAllTaskDivisionLists() throws BfpException
    {
        SafetyCheckVO vo = (SafetyCheckVO)getOgnlValueStack().findValue("model.previousVO");

        if (vo != null)
        {
            if ((vo.getOid() == null) || ("".equals(vo.getOid()))) {
                return null;
            }
            List<ServiceParam> splist = new ArrayList();
            splist.add(new ServiceParam(vo.getOid(), String.class));

            List<TaskDivisionVO> lists = (List)InvokeCtrlService("findTaskDivisionsBySrcOid_safety", splist);
            if ((lists != null) && (!lists.isEmpty())) {
                return lists;
            }
        }

        return null;
    }

    @Override
    public void initialDetail()
        throws BfpException
    {
        System.currentTimeMillis();

        // For attachments, the "previous" parameter switches the source from the parent voucher to
        // the one stored in the activity context by viewPreviousSafetyCheckInfo.
        if ("attachments".equals(getCurrentProperty())) {
            if (!StringUtils.isEmpty(getParameter("previous"))) {
                IHdVO hdVO = (IHdVO)getBfpActivityContext().get("previousVO");
                if (hdVO != null) {
                    initAttachments(hdVO, "attachments");
                }
            }
            else {
                initAttachments(getParentValueObject(), "attachments");
            }
        }
        else {
            MUI mui = getCurrentEditMUI(getMClass());
            addInitData("actionList", getCurrentMActionList(mui, getCurrentProperty()));

            MClass mclass = getDetailMClass();
            if (mclass != null) {
                addInitData("ui", getCurrentEditMUI(mclass));
                addInitData("detailTableTitle", getDetailTableList());
            }
            // Other properties build the detail table from the parent voucher's lines for the
            // current property, leaving out lines with oprStatus 3.
            IHdVO hdVO = getParentValueObject();
            if ((hdVO != null) && (hdVO.getLine(getCurrentProperty()) != null)) {
                List detailTableData = new ArrayList();
                Collection lines = hdVO.getLine(getCurrentProperty());
                Iterator it = lines == null ? null : lines.iterator();
                while ((it != null) && (it.hasNext())) {
                    IDetailValueObject detailVO = (IDetailValueObject)it.next();
                    if (detailVO.getOprStatus() != 3) {
                        detailTableData.add(detailVO);
                    }
                }
                // Orders lines by index ascending; Collections.sort is stable, so lines with equal
                // index keep their collection order.
                Collections.sort(detailTableData, new Comparator() {
                    @Override
                    public int compare(Object first, Object second) {
                        if (((IDetailValueObject)first).getIndex() > ((IDetailValueObject)second).getIndex()) {
                            return 1;
                        }

                        if (((IDetailValueObject)first).getIndex() < ((IDetailValueObject)second).getIndex()) {
                            return -1;
                        }
                        return 0;
                    }
                });
                addInitData("detailTableData", detailTableData);
            }
        }
    }
}
