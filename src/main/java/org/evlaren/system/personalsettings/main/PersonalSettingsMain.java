/*
 * Edits one personal-properties template, looked up by the fixed oid "PersonalProperties", whose
 * detail lines copy the "system" entries of the system parameters. initial loads the template by
 * HQL or builds a new one, setDetails rebuilds its detail lines, and initMainUI registers the edit
 * UI. A detail is enabled when its "code.name" string is in the template's settings list. save
 * rebuilds that list from the enabled details, falling back to setDefault when none are enabled.
 * Both save paths cache the result in the session under "PersonalPropertiesTemplate".
 */
package org.evlaren.system.personalsettings.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesTemplateDetailVO;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesTemplateVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO;
import org.evlaren.system.systemparameters.vo.SystemParametersVO;
import org.evlaren.web.template.main.GeneralDataWithAttachmentMain;
import org.evlaren.web.template.main.IGeneralHdEditMain;

public class PersonalSettingsMain extends GeneralDataWithAttachmentMain
        implements IPersonalSettingsMain, IGeneralHdEditMain {

    /**
     * Returns the two detail collections, comma-separated, that the generic template treats as
     * detail properties; getEditDetailProperty returns only the editable one.
     */
    public String getDetailProperty() {
        return "personalPropertiesTemplateLine,personalPropertiesTemplateDetail";
    }

    public String getEditDetailProperty() {
        return "personalPropertiesTemplateDetail";
    }

    /**
     * Resets the template to an empty selection: with empty settings, setDetails marks every line
     * disabled, and the template is then saved through the control service's "save" call rather
     * than super.save.
     */
    public PersonalPropertiesTemplateVO setDefault() throws BfpException {
        PersonalPropertiesTemplateVO vo = (PersonalPropertiesTemplateVO) getValueObject();
        List<String> settings = new ArrayList<String>();
        vo.setSettings(settings);

        this.setDetails(vo);
        // The page receives the object as it was before the save; the object returned by the
        // service goes only to the session and the caller.
        this.addInitData("oprValueObject", vo);
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo);
        param.setParamType(IBfpValueObject.class);
        paramList.add(param);
        vo = (PersonalPropertiesTemplateVO) this.InvokeCtrlService("save", paramList);

        ActionContext.getContext().getSession().put("PersonalPropertiesTemplate", vo);
        return vo;
    }

    /**
     * Each system-parameter line of type "system" becomes a detail with code "system", name from
     * the key, and the value and remark copied; for key "k" it is enabled only when settings
     * contain "system.k".
     */
    public void setDetails(final PersonalPropertiesTemplateVO vo) throws BfpException {
        try {
            SystemParametersVO spVO = SystemParametersUtil.getInstance().getSystemParameters();
            // Old detail lines are dropped first so that repeated calls do not duplicate them.
            vo.removeAllLine("personalPropertiesTemplateDetail");
            MClass mc = this.getMClass("PersonalPropertiesTemplateDetail");
            List<PersonalPropertiesTemplateDetailVO> details = new ArrayList<PersonalPropertiesTemplateDetailVO>();
            for (SystemParametersDetailLineVO line : spVO.getSystemParametersDetailLine()) {
                if (!"system".equals(line.getParamType()))
                    continue;
                PersonalPropertiesTemplateDetailVO detail = (PersonalPropertiesTemplateDetailVO) this.createNewDetailValueObject(mc);
                detail.setPropertyCode(line.getParamType());
                detail.setPropertyName(line.getKey());
                detail.setRemark(line.getRemark());
                detail.setPropertyValue(line.getValue());
                // Null settings leave every line disabled.
                if (vo.getSettings() != null && vo.getSettings().contains(line.getParamType() + "." + line.getKey())) {
                    detail.setEnable(true);
                } else {
                    detail.setEnable(false);
                }
                details.add(detail);
                vo.addLine("personalPropertiesTemplateDetail", detail);
            }
            // Sorts by name ignoring case ("alpha" before "Beta"); this orders only the list
            // passed to setPersonalPropertiesTemplateDetail, because addLine already received the
            // lines in system-parameter order.
            Collections.sort(details, new Comparator<PersonalPropertiesTemplateDetailVO>() {
                public int compare(PersonalPropertiesTemplateDetailVO o1, PersonalPropertiesTemplateDetailVO o2) {
                    return o1.getPropertyName().compareToIgnoreCase(o2.getPropertyName());
                }
            });
            vo.setPersonalPropertiesTemplateDetail(details);

            // Settings are recomputed from the enabled lines, so ["system.a","system.gone"] with
            // only key "a" present becomes ["system.a"]; when nothing matches, the old list is
            // kept unchanged.
            List<String> settings = new ArrayList<String>();
            for (PersonalPropertiesTemplateDetailVO detail : details) {
                if (detail.isEnable())
                    settings.add(detail.getPropertyCode() + "." + detail.getPropertyName());
            }
            if (settings.size() > 0)
                vo.setSettings(settings);
        } catch (Exception e) {
            // Any failure, including a null system-parameters object, surfaces as a BfpException.
            throw new BfpException(e);
        }
    }

    /**
     * Resolves the metadata class of a detail property from the dotted request parameter
     * "property", default "personalPropertiesTemplateDetail". Only a property whose relation has
     * association kind 2 moves the search into the related class. A related class with no property
     * list is loaded by "getClassAllByCode" and stored on the relation. A failed load is ignored
     * and the unloaded class is kept. Returns null when no segment matches.
     */
    public MClass getDetailMClass() {
        MClass mClass = null;
        List list = getMClass() == null ? null : getMClass().getMPropertyList();
        String property = this.getParameter("property");

        if (property == null)
            property = "personalPropertiesTemplateDetail";

        // For "a.b", "a" is matched in the main class, the search list switches to a's related
        // class, and "b" is searched there; the result is the last class reached.
        String[] propertys = StringUtils.split(property, ".");
        for (int i = 0; i < propertys.length; i++) {
            for (int j = 0; list != null && j < list.size(); j++) {
                if (((MProperty) list.get(j)).getCode().equals(propertys[i])) {
                    MRelation relation = ((MProperty) list.get(j)).getMRelation();
                    if (relation == null) continue;
                    if (relation.getMAssociationKindCon() == 2) {
                        mClass = relation.getMClass();
                        if (mClass.getMPropertyList() == null) {
                            List paramList = new ArrayList();
                            ServiceParam param = new ServiceParam();
                            param.setParam(this.getLoginNo());
                            param.setParamType(String.class);
                            paramList.add(param);

                            param = new ServiceParam();
                            param.setParam(mClass.getCode());
                            param.setParamType(String.class);
                            paramList.add(param);
                            try {
                                mClass = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
                                relation.setMClass(mClass);
                            } catch (BfpException e) {
                            }
                        }

                        list = mClass.getMPropertyList();
                        // Stops scanning this level after a match; the outer loop then looks for
                        // the next segment in the new list.
                        break;
                    }
                }
            }

        }

        return mClass;
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        this.parseModeal();
        PersonalPropertiesTemplateVO vo = (PersonalPropertiesTemplateVO) bfpValueObject;
        List<String> settings = new ArrayList<String>();
        vo.setSettings(settings);
        // The list is never null here, so only emptiness matters: with no enabled details the
        // template is reset by setDefault instead of saved by super.save.
        for (PersonalPropertiesTemplateDetailVO detail : vo.getPersonalPropertiesTemplateDetail()) {
            if (detail.isEnable())
                settings.add(detail.getPropertyCode() + "." + detail.getPropertyName());
        }
        if (vo.getSettings() == null || vo.getSettings().size() == 0) {
            vo = this.setDefault();
        } else {
            vo = (PersonalPropertiesTemplateVO) super.save(vo);
        }
        // The session copy is refreshed on both paths; setDefault has already stored it once.
        ActionContext.getContext().getSession().put("PersonalPropertiesTemplate", vo);
        return vo;
    }

    /**
     * An existing template gets oprStatus 2, while a new one gets code and name "system" and empty
     * settings. Both then have their details rebuilt before the UI is set up and the object is
     * registered.
     */
    public void initial() throws BfpException {
        Map params = new HashMap();
        // The user's company is handed to prompts through "promptParam" in the activity context.
        params.put("company", this.getUser().getCompany());
        getBfpActivityContext().put("promptParam", params);

        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(" from PersonalPropertiesTemplateVO vo where vo.oid=?");
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        // 缺省oid
        param.setParam(new Object[]{"PersonalProperties"});
        param.setParamType(Object[].class);
        paramList.add(param);

        List list = (List) this.InvokeCtrlService("findByHQL", paramList);
        PersonalPropertiesTemplateVO vo = null;
        if (list != null && list.size() > 0) {
            vo = (PersonalPropertiesTemplateVO) list.get(0);
            vo.setOprStatus((short) 2);
        } else {
            vo = (PersonalPropertiesTemplateVO) this.createNewValueObject();
            // 缺省oid
            vo.setOid("PersonalProperties");
            vo.setCode("system");
            vo.setName("system");
            List<String> settings = new ArrayList<String>();
            vo.setSettings(settings);
        }

        // Details are rebuilt before the UI and registration, so the lines shown match the current
        // system parameters even for a stored template.
        this.setDetails(vo);
        this.initMainUI();

        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
    }


    /**
     * Builds the edit UI of the main class, its action list, constants and the property map bound
     * to "oprValueObject", then runs initialData and setContinueSave.
     */
    public void initMainUI() throws BfpException {
        MUI mui = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(mui, null));
        this.addInitData("ui", mui);
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(), "oprValueObject");

        this.initialData();
        this.setContinueSave();
    }

    /**
     * Reruns initial, so the template is read again and its details are rebuilt.
     */
    public void fresh() throws BfpException {
        this.initial();
    }

}
