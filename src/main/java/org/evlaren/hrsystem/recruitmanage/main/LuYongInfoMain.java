/*
 * Controls the web form and queries for LuYongInfoVO vouchers, building on
 * VoucherWithAttachmentMain. Picking a position or resume calls the "LuYongInfo" service and
 * copies the matching company and department into the form. Prompt pickers are narrowed by HQL
 * fragments stored under "promptParamCustomWhere". A save is refused while the service reports
 * another LuYongInfo record for the same resume. Default queries start at the first day of the
 * current month. The metadata, UI items and enumerations of the "PeopleResume" class and
 * "ResumeManage" activity are merged in under "peopleResume_" codes and cached in context entries
 * that later calls reuse.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.LuYongInfoVO;
import org.evlaren.hrsystem.recruitmanage.vo.PeopleResumeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class LuYongInfoMain extends VoucherWithAttachmentMain implements ILuYongInfoMain
{
    /**
     * Created on the first call to initialPeopleResumeDetail and reused by later calls on this
     * instance; it is on the OGNL value stack only while that method runs.
     */
    private ResumeManageMain resumeManageMain;

    public LuYongInfoMain()
    {

    }

    public void luYong() throws BfpException
    {
    }

    /**
     * Uses the "positionId" request parameter to fetch a FirmPositionVO from luYongInfoGetInfo and
     * copies its company, and its department when the superior unit has type 2, onto
     * oprValueObject. It returns "returnValue" as comma-joined pairs, e.g.
     * "deptOid,deptName,companyOid,companyName", or just "companyOid,companyName".
     */
    public void getInfo() throws BfpException
    {
        String positionId = getParameter("positionId");

        // Service arguments are positional: each ServiceParam pairs a value with the type it is
        // declared as, and the list carries them in call order.
        List serviceParamList = new ArrayList();
        ServiceParam serviceParam = new ServiceParam();
        serviceParam.setParam(positionId);
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);

        FirmPositionVO position = (FirmPositionVO)getServiceInvoker().servcieInvoker("LuYongInfo",
                "luYongInfoGetInfo", serviceParamList);
        setUiEvent(true);
        if (position.getSuperOrgUnit().getType() == 2)// superior org unit is a department
        {
            getOgnlValueStack().setValue("oprValueObject.luYongDept", position.getSuperOrgUnit());
            getOgnlValueStack().setValue("oprValueObject.luYongCompany", position.getCompany());
            addInitData("returnValue", position.getSuperOrgUnit().getOid() + ","
                + position.getSuperOrgUnit().getName() + "," + position.getCompany().getOid() + "," + position.getCompany().getName());
        } else
        {
            getOgnlValueStack().setValue("oprValueObject.luYongCompany", position.getCompany());
            addInitData("returnValue", position.getCompany().getOid() + "," + position.getCompany().getName());
        }
    }

    /**
     * Chooses a filter from the "component" request parameter and stores it under
     * "promptParamCustomWhere" for the prompt picker. Components it does not know go to the
     * superclass. It puts "returnValue" = "true" unless an exception is thrown first.
     */
    public void setQeruySchemeParam() throws BfpException
    {
        setUiEvent(true);
        Map params = (java.util.Map)getBfpActivityContext().get("promptParam");
        if (params == null)
            params = new HashMap();
        String component = getParameter("component");
        // Company and department are read from the form's current value object, so getInfo or a
        // prior pick must already have set them for the filters below to narrow anything.
        CompanyVO company = (CompanyVO)findValue("model.oprValueObject.luYongCompany");
        DepartmentVO department = (DepartmentVO)findValue("model.oprValueObject.luYongDept");
        if ("luYongDept".equals(component))
        {
            // The department picker needs a company; without one a BfpException is thrown and no
            // filter or returnValue is stored.
            if (company == null)
                throw new BfpException("\u5f55\u7528\u516c\u53f8\u4e0d\u80fd\u4e3a\u7a7a");
            getBfpActivityContext().put("promptParamCustomWhere", " and DepartmentVO.company.oid='" + company.getOid() + "'");
            // Resets the DataList_ and AllOrgUnits_ context entries for this component to null
            // together with the new filter.
            getBfpActivityContext().put("DataList_luYongDept", null);
            getBfpActivityContext().put("AllOrgUnits_luYongDept", null);
        } else if ("luYongPosition".equals(component))
        {
            // Starts empty, so with no company chosen (with or without a department) an empty
            // filter is stored and replaces any earlier one.
            String where = "";
            if (company != null && department == null)
                where = " and FirmPositionVO.company.oid='" + company.getOid() + "'";
            else if (company != null && department != null)
                where = " and FirmPositionVO.company.oid='" + company.getOid() + "' and FirmPositionVO.superOrgUnit.oid='" + department.getOid() + "'";
            getBfpActivityContext().put("promptParamCustomWhere", where);
            getBfpActivityContext().put("DataList_luYongPosition", null);
            getBfpActivityContext().put("AllOrgUnits_luYongPosition", null);
        } else if ("peopleResume".equals(component)) {
          // Collects the resume oids already referenced by any LuYongInfoVO, so the picker offers
          // only resumes with status 3 that are not yet used.
          String hql = "select ly.peopleResume.oid from LuYongInfoVO as ly";
          List serviceParamList = new ArrayList();
          ServiceParam serviceParam = new ServiceParam();
          serviceParam.setParam(hql);
          serviceParam.setParamType(String.class);
          serviceParamList.add(serviceParam);

          // The second findByHQL argument is a null Object[], so the query runs with no positional
          // parameters.
          serviceParam = new ServiceParam();
          serviceParam.setParam(null);
          serviceParam.setParamType(Object[].class);
          serviceParamList.add(serviceParam);

          List list = (List)getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);

          // Builds a quoted, comma-separated list. Oids a and b give "'a','b',", and deleteCharAt
          // drops the trailing comma to leave "'a','b'".
          StringBuffer handlers = new StringBuffer();
          if ((list != null) && (list.size() > 0))
          {
            Iterator iter = list.iterator();
            while (iter.hasNext())
            {
              handlers.append("'");
              handlers.append(iter.next());
              handlers.append("',");
            }
            handlers.deleteCharAt(handlers.length() - 1);
          }
          // With no used resumes the "not in" clause is left out, so an empty "not in()" list is
          // never produced.
          if (handlers.length() > 0)
          {
            getBfpActivityContext().put("promptParamCustomWhere", " and PeopleResumeVO.status=3 and PeopleResumeVO.oid not in(" + handlers.toString() + ")");
          }
          else
          {
            getBfpActivityContext().put("promptParamCustomWhere", " and PeopleResumeVO.status=3");
          }
        }
        else
        {
            super.setQeruySchemeParam();
        }
        addInitData("returnValue", "true");
    }

    /**
     * Checks for a duplicate before delegating the save, then stamps the maker and the date. The
     * checks in tempSave must be kept identical.
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws org.evlaren.core.exception.BfpException
    {
        LuYongInfoVO luYongInfo = (LuYongInfoVO) bfpValueObject;
        if (luYongInfo.getPeopleResume() != null)
        {
            List serviceParamList = new ArrayList();
            ServiceParam serviceParam = new ServiceParam();
            serviceParam.setParam(luYongInfo.getOid());
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);

            serviceParam = new ServiceParam();
            serviceParam.setParam(luYongInfo.getPeopleResume().getOid());
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);

            // luYongInfoGetAllLuYongInfo receives this record's oid and its resume's oid. Any
            // non-empty result is treated as a conflict.
            List resultList = (List) getServiceInvoker().servcieInvoker("LuYongInfo",
                    "luYongInfoGetAllLuYongInfo", serviceParamList);

            // Only oprStatus 1 and 2 are checked, and both throw the same message on a non-empty
            // result. Any other status skips the check.
            if (luYongInfo.getOprStatus() == 1)
            {
                if (resultList != null && resultList.size() > 0)
                    throw new BfpException("\u5458\u5de5 " + luYongInfo.getPeopleResume().getName() + " \u5df2\u7ecf\u5f55\u7528\uff0c\u4e0d\u80fd\u91cd\u590d\u5f55\u7528");
            } else if (luYongInfo.getOprStatus() == 2
                && resultList != null && resultList.size() > 0)
            {
                throw new BfpException("\u5458\u5de5 " + luYongInfo.getPeopleResume().getName() + " \u5df2\u7ecf\u5f55\u7528\uff0c\u4e0d\u80fd\u91cd\u590d\u5f55\u7528");
            }
        }


        // The maker is the logged-in user's staff. The date is formatted as yyyy-MM-dd and parsed
        // back with java.sql.Date.valueOf, which keeps only the day and drops the time of day.
        luYongInfo.setVoucherMaker(getUser().getStaff());
        luYongInfo.setVoucherDate(java.sql.Date.valueOf((new SimpleDateFormat("yyyy-MM-dd")).format(new Date())));
        return super.save(bfpValueObject);
    }

    @Override
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException
    {
        // Runs the same duplicate check and stamping as save, then delegates to the superclass
        // tempSave instead of save.
        LuYongInfoVO luYongInfo = (LuYongInfoVO) bfpValueObject;
        if (luYongInfo.getPeopleResume() != null)
        {
            List serviceParamList = new ArrayList();
            ServiceParam serviceParam = new ServiceParam();
            serviceParam.setParam(luYongInfo.getOid());
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);

            serviceParam = new ServiceParam();
            serviceParam.setParam(luYongInfo.getPeopleResume().getOid());
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);

            List resultList = (List) getServiceInvoker().servcieInvoker("LuYongInfo",
                    "luYongInfoGetAllLuYongInfo", serviceParamList);

            if (luYongInfo.getOprStatus() == 1)
            {
                if (resultList != null && resultList.size() > 0)
                    throw new BfpException("\u5458\u5de5 " + luYongInfo.getPeopleResume().getName() + " \u5df2\u7ecf\u5f55\u7528\uff0c\u4e0d\u80fd\u91cd\u590d\u5f55\u7528");
            } else if (luYongInfo.getOprStatus() == 2
                && resultList != null && resultList.size() > 0)
            {
                throw new BfpException("\u5458\u5de5 " + luYongInfo.getPeopleResume().getName() + " \u5df2\u7ecf\u5f55\u7528\uff0c\u4e0d\u80fd\u91cd\u590d\u5f55\u7528");
            }
        }

        luYongInfo.setVoucherMaker(getUser().getStaff());
        luYongInfo.setVoucherDate(java.sql.Date.valueOf((new SimpleDateFormat("yyyy-MM-dd")).format(new Date())));
        return super.tempSave(bfpValueObject);
    }

    /**
     * Caches the query schemes under "querySchemaList" in the per-user prompt context from
     * getActivityContext, so processMActivity must have installed that context first. On a cache
     * miss it asks the service named by activityCode for the schemes of the login number and class
     * code.
     */
    public List getQuerySchemeList(String mClassCode, String activityCode) throws BfpException {
        List querySchemeList = (List)getActivityContext().get("querySchemaList");
        if(querySchemeList == null) {
        querySchemeList = new ArrayList();

        List serviceParamList = new ArrayList();
        ServiceParam serviceParam = new ServiceParam();

        serviceParam.setParam(getLoginNo());
        serviceParam.setParamType(String.class);
        serviceParamList.add(serviceParam);

        serviceParam = new ServiceParam();
        serviceParam.setParamType(String.class);
        serviceParam.setParam(mClassCode);
        serviceParamList.add(serviceParam);

        MValueObject[] mValueObjects = (MValueObject[])getServiceInvoker().servcieInvoker(activityCode, "getQuerySchemeByMClassCode", serviceParamList);
        // The null check is part of the loop condition, so a null service result simply leaves the
        // list empty.
        for (int i = 0; (mValueObjects != null) && (i < mValueObjects.length); i++)
            querySchemeList.add(mValueObjects[i]);
         // An empty list is stored as null. Because null also marks a cache miss, a class with no
         // schemes is looked up again on every call.
         querySchemeList = querySchemeList.size() == 0 ? null : querySchemeList;
         getActivityContext().put("querySchemaList", querySchemeList);
        }

        return querySchemeList;
    }

    /**
     * Resets the per-user prompt context and installs a fresh MActivity for activityCode, whose
     * MClass is loaded by code. Any exception from the lookup is printed and leaves the MClass
     * null.
     */
    public void processMActivity(String mClassCode, String activityCode) {
        MActivity activity = getActivityContext() == null ? null : (MActivity)getActivityContext().get("activity");
        // && binds tighter than ||. The method returns at once when mClassCode is null, or when
        // the current activity already holds a class with that code.
        if (mClassCode == null || activity != null && activity.getMClass() != null && activity.getMClass().getCode().equals(mClassCode))
            return;
        // The old context is removed before the new one is set, and the activity is put only after
        // setContext, because getActivityContext resolves the same loginNo + "prompt" key.
        getBfpMainContext().removeContext(getLoginNo()+"prompt");
        activity = new MActivity();
        activity.setCode(activityCode);
        MClass mClass = null;
        try {
            if(mClassCode != null) {
            List serviceParamList = new ArrayList();
            ServiceParam serviceParam = new ServiceParam();

            serviceParam.setParam(getLoginNo());
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);

            serviceParam = new ServiceParam();
            serviceParam.setParam(mClassCode);
            serviceParam.setParamType(String.class);
            serviceParamList.add(serviceParam);

            mClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", serviceParamList);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        activity.setMClass(mClass);
        getBfpMainContext().setContext(getLoginNo()+"prompt", new BfpActivityContext());
        getActivityContext().put("activity", activity);
    }

    /**
     * The key is the login number plus "prompt", so each user has separate prompt state. The
     * result is null until processMActivity installs a context.
     */
    public IBfpActivityContext getActivityContext() {
        return getBfpMainContext().getContext(getLoginNo() + "prompt");
    }

    /**
     * date.substring(0, 7) keeps "yyyy-MM", and appending "-01 00:00" gives the start of the
     * current month, so only records created this month are found.
     */
    public List find(MQueryScheme queryScheme)throws BfpException
    {
        String date = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
      getBfpActivityContext().put("customWhere", " and LuYongInfoVO.createTime>='" + date.substring(0, 7) + "-01 00:00'");
        return super.find(queryScheme);
    }

    /**
     * Maps two action codes to their result names, "information" and "initialDetail". All other
     * codes use the superclass mapping.
     */
    @Override
    public String getExecActionResult(MAction action)
    {
        if ("showInformation".equals(action.getCode()))
        {
            return "information";
        } else if ("initialPeopleResumeDetail".equals(action.getCode()))
        {
            return "initialDetail";
        }
        return super.getExecActionResult(action);
    }

    /**
     * When srcMenu is "ruzhi", a new value object with the defaults from createNewValueObject is
     * published as "oprValueObject" before the superclass initialises the detail view.
     */
    public void initialDetail() throws BfpException
    {
        String srcMenu = this.getParameter("srcMenu");
        if (srcMenu != null && "ruzhi".equals(srcMenu))
        {
          IBfpValueObject object = createNewValueObject();
          addInitData("oprValueObject", object);
        }
        super.initialDetail();
    }

    /**
     * Defaults a new record: luYongDate and dealDate are today, luYongType is 2, contractDeadline
     * is 3 and dealPerson is the current staff. Probation is taken from the first
     * HRSystemSettingVO from luYongInfoHRSetting and is left unset when none comes back.
     */
    @Override
    protected IBfpValueObject createNewValueObject() throws org.evlaren.core.exception.BfpException
    {
        LuYongInfoVO luYongInfo = (LuYongInfoVO) super.createNewValueObject();
        java.sql.Date curDate = java.sql.Date.valueOf((new SimpleDateFormat("yyyy-MM-dd")).format(new Date()));
        luYongInfo.setLuYongDate(curDate);
        luYongInfo.setLuYongType((short)2);
        luYongInfo.setContractDeadline(3);
        luYongInfo.setDealPerson(getUser().getStaff());
        luYongInfo.setDealDate(curDate);
        List serviceParamList = new ArrayList();
        List resultList = (List) getServiceInvoker().servcieInvoker("LuYongInfo",
                "luYongInfoHRSetting",  null);
        if (resultList != null && resultList.size() > 0)
        {
            luYongInfo.setProbation(((HRSystemSettingVO)resultList.get(0)).getProbation());
        }
        return luYongInfo;
    }

    /**
     * For "commonQuery" and "queryData", the default filter to the current month is used only when
     * the user filled in no displayed condition. Otherwise customWhere is emptied so only the
     * user's conditions apply. The query main then runs the action.
     */
    @Override
    public void execAction(MAction action) throws BfpException
    {
      if ((action.getCode().equals("commonQuery")) || (action.getCode().equals("queryData")))
      {
        if (!isExistsCondition(getQueryMain().getCurrentScheme()))
        {
            String date = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
          getQueryMain().getCurrentScheme().setValue("customWhere", " and LuYongInfoVO.createTime>='" + date.substring(0, 7) + "-01 00:00'");
        }
        else {
          getQueryMain().getCurrentScheme().setValue("customWhere", "");
        }
        getQueryMain().execAction(action);
      }
        else{
            super.execAction(action);
        }
    }

    /**
     * After the superclass builds the list, the reordering runs only for "initial", "fresh" and
     * "find".
     */
    public void initData(MAction action) throws BfpException
    {
        super.initData(action);
        List<MActivityAction> actionList = (List<MActivityAction>) this.getOgnlValueStack().findValue("model.actionList");
        if (actionList != null && actionList.size() > 0 && (action.getCode().equals("initial") || action.getCode().equals("fresh")
            || action.getCode().equals("find")))
        {
            // move luYong, modify, remove and view to the end of the list, in that order
            ArrayList<MActivityAction> tempList = new ArrayList<MActivityAction>();
            // There is one pass per code. tempList's size decides which code is looked for next,
            // so the codes are taken strictly in order. If "modify" is absent, the size stays 1,
            // and "remove" and "view" are left where they are.
            for (int i = 0; i < 4; i++)
            {
                for (int j = 0; j < actionList.size(); j++)
                {
                    // The break after remove(j) stops the scan before the shifted indexes matter.
                    // Example: [a, view, luYong, b, modify, remove] becomes [a, b, luYong, modify,
                    // remove, view].
                    if (actionList.get(j).getMAction().getCode().equals("luYong") && tempList.size() == 0) {tempList.add(actionList.get(j));actionList.remove(j);break;}
                    if (actionList.get(j).getMAction().getCode().equals("modify") && tempList.size() == 1) {tempList.add(actionList.get(j));actionList.remove(j);break;}
                    if (actionList.get(j).getMAction().getCode().equals("remove") && tempList.size() == 2) {tempList.add(actionList.get(j));actionList.remove(j);break;}
                    if (actionList.get(j).getMAction().getCode().equals("view") && tempList.size() == 3) {tempList.add(actionList.get(j));actionList.remove(j);break;}
                }
            }
            actionList.addAll(tempList);
        }
    }
    /**
     * Returns true when at least one displayed condition has a non-empty request parameter. A null
     * scheme or a null condition list gives false.
     */
    private boolean isExistsCondition(MQueryScheme queryScheme)
    {
      Iterator iter = null;

      if (queryScheme != null)
        iter = queryScheme.getMQueryConditionList() == null ? null : queryScheme.getMQueryConditionList().iterator();

      int count = 0;
      while ((iter != null) && (iter.hasNext()))
      {
        MQueryCondition mQueryCondition = (MQueryCondition)iter.next();
        if (mQueryCondition.isDisplay()) {
          // The parameter name is propertyPath followed by the trimmed oid twice, e.g. path "name"
          // and oid "x1" read parameter "namex1x1".
          if ((getParameter(mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim()) != null) && 
            (!"".equals(getParameter(mQueryCondition.getPropertyPath() + mQueryCondition.getOid().trim() + mQueryCondition.getOid().trim())))) {
            count++;
          }
        }
      }

      if (count > 0)
      {
        return true;
      }
      return false;
    }



    /**
     * When the "outer" parameter is "true", the passed value object is replaced by the one stored
     * under "luYongInfo" in the activity context before attachments are loaded.
     */
    @Override
    public void initAttachments(IBfpValueObject valueObject, String property) throws BfpException
    {
      if("true".equals(getParameter("outer"))) {
        valueObject = (IBfpValueObject)getBfpActivityContext().get("luYongInfo");
      }
        super.initAttachments(valueObject,property);
    }
    /**
     * Maps each property code of clazz to its MProperty and adds "voExpression". The
     * "peopleResume" property also brings in the PeopleResume class's properties as
     * "peopleResume_<code>", leaving out "company".
     */
    @Override
    protected void setPropertyMap(MClass clazz, String expression) {
        java.util.Map propertyMap = new java.util.HashMap();
        for (int i = 0; (clazz != null) && (clazz.getMPropertyList() != null) && (i < clazz.getMPropertyList().size()); i++)
        {
            MProperty property = clazz.getMPropertyList().get(i);
            if(property.getCode().equals("peopleResume")) {
              List subList = null;
              try {
                List serviceParamList = new ArrayList();
                ServiceParam serviceParam = new ServiceParam();

                serviceParam.setParam(getLoginNo());
                serviceParam.setParamType(String.class);
                serviceParamList.add(serviceParam);

                serviceParam = new ServiceParam();
                serviceParam.setParam("PeopleResume");
                serviceParam.setParamType(String.class);
                serviceParamList.add(serviceParam);

                 // When this lookup throws a BfpException, the exception is printed and subList
                 // stays null, so no "peopleResume_" entries are added.
                 subList=((MClass)getServiceInvoker().servcieInvoker(null,"getClassAllByCode",serviceParamList)).getMPropertyList();
              }
              catch(BfpException e) {
                e.printStackTrace();
              }
              for (int j = 0; (subList!= null) && (j < subList.size()); j++)
              {
                MProperty subProperty = (MProperty) subList.get(j);
                if(!"company".equals(subProperty.getCode()))
                  propertyMap.put("peopleResume_" + subProperty.getCode() ,subProperty);
              }
            }
            // The property is added under its own code even when it is "peopleResume", after its
            // prefixed sub-entries.
            propertyMap.put(property.getCode(), property);
        }
        propertyMap.put("voExpression", expression);
        // A size of 1 means only "voExpression" is present, e.g. clazz is null or has no
        // properties, so nothing is published.
        if(propertyMap.size()==1 ) {
          return;
        }
        addInitData("property", propertyMap);
    }
    /**
     * Starts from the superclass constants, then edits the "luYongType" option list in place and
     * adds option lists for the enumerated PeopleResume properties.
     */
    @Override
    protected void setConstantData(MClass clazz) {
        super.setConstantData(clazz);
        java.util.List<Node> list = (java.util.List<Node>)getOgnlValueStack().findValue("luYongType");
        // Removal goes through the iterator, so matching nodes are deleted during the walk without
        // a ConcurrentModificationException. Three fixed option values are removed.
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
          org.evlaren.web.taglib.data.Node node = (Node)iter.next();
          if((node.getValue().equals("\u79bb\u804c")) || (node.getValue().equals("\u8058\u7528")) || (node.getValue()
              .equals("\u5176\u4ed6")))
            iter.remove();
        }

        MClass subMClass = null;
        try {
           List serviceParamList = new ArrayList();
          ServiceParam serviceParam = new ServiceParam();

          serviceParam.setParam(getLoginNo());
          serviceParam.setParamType(String.class);
          serviceParamList.add(serviceParam);

          serviceParam = new ServiceParam();
          serviceParam.setParam("PeopleResume");
          serviceParam.setParamType(String.class);
          serviceParamList.add(serviceParam);

          subMClass = (MClass) getServiceInvoker().servcieInvoker(null,"getClassAllByCode", serviceParamList);
        }
        catch (BfpException e) {
          e.printStackTrace();
        }
        for (int i = 0; (subMClass.getMPropertyList() != null) && (i < subMClass.getMPropertyList().size()); i++)
        {
          MProperty property = subMClass.getMPropertyList().get(i);
          // Only non-"company" properties whose data type has an enumeration with a literal list
          // get options.
          if ((!"company".equals(property.getCode())) && (property.getMDataType()!= null) && (property.getMDataType().getMEnumerationType() != null) && (property.getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null))
          {
            List listItem = new ArrayList();

            for (int j = 0; j < property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().size(); j++)
            {
              MEnumerationLiteral literal = property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
              // Each option's value is the literal's id as a string and its label is the trimmed
              // literal name. The list is published as "peopleResume_<code>".
              org.evlaren.web.taglib.data.Node node = new org.evlaren.web.taglib.data.Node(String.valueOf(literal.getId()), literal.getName().trim());
              listItem.add(node);
            }
            addInitData("peopleResume_" + property.getCode(), listItem);
          }
        }
    }
    /**
     * Edit UIs for "LuYongInfoLine" and "Attachment" are returned unchanged. For other classes the
     * resume activity's main UI items are appended to the superclass UI.
     */
    @Override
    protected MUI getCurrentEditMUI(MClass clazz) {
        MUI ui = super.getCurrentEditMUI(clazz);
        if((clazz.getCode().equals("LuYongInfoLine"))||(clazz.getCode().equals("Attachment")))
          return ui;
        MUI mui=null;
        List muiList = getMActivityOfResume().getMUIMain().getMUIList();
        for (int i = 0; (muiList != null) && (i < muiList.size()); i++) {
          // Picks the first UI in the resume activity whose MClass has the same oid as that
          // activity's own class.
          if((((MUI)muiList.get(i)).getMClass() != null) && ((MUI)muiList.get(i)).getMClass().getOid().equals(getMActivityOfResume().getMClass().getOid())) {
            mui = (MUI)muiList.get(i);
            break;
          }
        }
        List list = mui.getMUIItemList();
        for (int j = 0; (list != null) && (j < list.size()); j++) {
          if (list.get(j) instanceof MPropertyItem) {
            MPropertyItem propertyItem = (MPropertyItem)list.get(j);
            // Items are renamed in place. Because the activity is cached by getMActivityOfResume,
            // the startsWith check stops a second call from producing
            // "peopleResume_peopleResume_x". The four listed codes keep their names.
            if ((!"company".equals(propertyItem.getMProperty().getCode())) && 
              (!"workUndergo".equals(propertyItem.getMProperty().getCode())) && 
              (!"educationInfo".equals(propertyItem.getMProperty().getCode())) && 
              (!"familyBackground".equals(propertyItem.getMProperty().getCode())) && 
              (!propertyItem.getMProperty().getCode().startsWith("peopleResume_")))
              propertyItem.getMProperty().setCode("peopleResume_" + propertyItem.getMProperty().getCode());
          }
        }
        ui.getMUIItemList().addAll(list);
        return ui;
    }

    /**
     * Caches a clone() of the "ResumeManage" activity under "activityResume" in the activity
     * context. If the service returns null, the method returns null and caches nothing. If the
     * call throws, null is cached, and a later call fetches again.
     */
    public MActivity getMActivityOfResume()
    {
        MActivity activity = (MActivity)getBfpActivityContext().get("activityResume");
        if(activity==null){
        List serviceParamList = new ArrayList();
          ServiceParam serviceParam = new ServiceParam();

          serviceParam.setParam(getLoginNo());
          serviceParam.setParamType(String.class);
          serviceParamList.add(serviceParam);

          serviceParam = new ServiceParam();
          serviceParam.setParam("ResumeManage");
          serviceParam.setParamType(String.class);
          serviceParamList.add(serviceParam);
          try {
          MActivity activity1 = (MActivity)getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", serviceParamList);
          if(activity1 == null)
            return null;
          activity = (MActivity)activity1.clone();
          }catch(Exception ex) {
            ex.printStackTrace();
          }
          getBfpActivityContext().put("activityResume", activity);
          return activity;
        }
        return activity;
    }
    /**
     * Fills the resume's detail tables. For each comma-separated property in ResumeManageMain's
     * editDetailProperty it adds "tableTitle_<p>" and "tableData_<p>" XML.
     */
    public void initialPeopleResumeDetail() throws org.evlaren.core.exception.BfpException {
      if(resumeManageMain == null)
        resumeManageMain = new ResumeManageMain();
        LuYongInfoVO luYongInfo = (LuYongInfoVO)getOgnlValueStack().findValue("model.oprValueObject");
        // resumeManageMain stays on the value stack while its methods run, and the pop at the end
        // must match this push.
        getOgnlValueStack().push(resumeManageMain);
        if(resumeManageMain.getEditDetailProperty() != null) {
          String [] properties = StringUtils.split(resumeManageMain.getEditDetailProperty(),",");
          if (properties != null) {
            PeopleResumeVO peopleResume = null;
            // If the record has no resume yet, an empty PeopleResumeVO is used, so the table
            // titles are still built and the data tables come out for an empty resume.
            if(luYongInfo.getPeopleResume() == null)
              peopleResume = new PeopleResumeVO();
            else
              peopleResume = luYongInfo.getPeopleResume();
            resumeManageMain.addInitData("oprValueObject",peopleResume);
            resumeManageMain.getBfpActivityContext().put("peopleResume", peopleResume);
            for(int i = 0;i < properties.length;i++) {
              addInitData("tableTitle_" + properties[i], resumeManageMain.getTableTitleXML(properties[i]));
              if(peopleResume != null) {
                addInitData("tableData_" + properties[i], resumeManageMain.getTableDataXML(peopleResume,properties[i]));
              }
            }
          }
        }
        getOgnlValueStack().pop();
    }
    /**
     * Builds a script object literal of the resume's fields plus the company and department of its
     * position, and returns it as "returnValue". Every value goes through escapeScriptString.
     */
    public void getResumeInfo() throws org.evlaren.core.exception.BfpException {
      LuYongInfoVO info = (LuYongInfoVO) getOgnlValueStack().findValue("model.oprValueObject");
      StringBuffer handlers = new StringBuffer();
        handlers.append("{peopleResume_voucherID:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getVoucherID()));
        handlers.append("\",");
        handlers.append("peopleResume_register:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getRegister().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_catchDate:\"");
        // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1. There is no
        // zero padding: getYear 99, getMonth 0 and getDate 5 give "1999-1-5".
        handlers.append(1900 + info.getPeopleResume().getCatchDate().getYear());
        handlers.append("-");
        handlers.append(info.getPeopleResume().getCatchDate().getMonth() + 1);
        handlers.append("-");
        handlers.append(info.getPeopleResume().getCatchDate().getDate());
        handlers.append("\",");
        handlers.append("peopleResume_name:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_sex:\"");
        // Fields without a null guard go straight to escapeScriptString, which renders null as the
        // text "null".
        handlers.append(escapeScriptString(info.getPeopleResume().getSex()));
        handlers.append("\",");
        handlers.append("peopleResume_age:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getAge()));
        handlers.append("\",");
        handlers.append("peopleResume_nation:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getNation().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_country:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getCountry().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_identificationCardID:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getIdentificationCardID() == null ? "" :
          info.getPeopleResume().getIdentificationCardID()));
        handlers.append("\",");
        handlers.append("peopleResume_huZhaoCardID:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getHuZhaoCardID() == null ? "" :
          info.getPeopleResume().getHuZhaoCardID()));
        handlers.append("\",");
        handlers.append("peopleResume_birthAddress:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getBirthAddress() == null ? "" :
          info.getPeopleResume().getBirthAddress()));
        handlers.append("\",");
        handlers.append("peopleResume_registeredPermanentResidence:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getRegisteredPermanentResidence() == null ? "" : info.getPeopleResume().getRegisteredPermanentResidence()));
        handlers.append("\",");
        handlers.append("peopleResume_huKouProperty:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getHuKouProperty()));
        handlers.append("\",");
        handlers.append("peopleResume_politicalStatus:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getPoliticalStatus() ==
          null ? "" : info.getPeopleResume().getPoliticalStatus().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_isMarried:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getIsMarried()));
        handlers.append("\",");
        handlers.append("peopleResume_isHealthy:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getIsHealthy() == null ? ""
        : info.getPeopleResume().getIsHealthy().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_bloodType:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getBloodType()));
        handlers.append("\",");
        handlers.append("peopleResume_height:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getHeight() == null ? "" :
          (Object) info.getPeopleResume().getHeight()));
        handlers.append("\",");
        handlers.append("peopleResume_weight:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getWeight() == null ? "" :
          (Object) info.getPeopleResume().getWeight()));
        handlers.append("\",");
        handlers.append("peopleResume_educationalBackground:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getEducationalBackground()));
        handlers.append("\",");
        handlers.append("peopleResume_positionalTitles:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getPositionalTitles() ==
          null ? "" : info.getPeopleResume().getPositionalTitles().getName()));

        handlers.append("\",");
        handlers.append("peopleResume_emplayingCompany:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getEmplayingCompany() == null ? ""
        : info.getPeopleResume().getEmplayingCompany().getName()));

        handlers.append("\",");
        handlers.append("peopleResume_emplayingDept:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getEmplayingDept() == null ? ""
        : info.getPeopleResume().getEmplayingDept().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_empayingPosition:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getEmpayingPosition().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_empayingPosition_oid:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getEmpayingPosition().getOid()));

        handlers.append("\",");
        handlers.append("peopleResume_hopeWages:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getHopeWages()));
        handlers.append("\",");
        handlers.append("peopleResume_workDay:\"");
        handlers.append(1900 + info.getPeopleResume().getWorkDay().getYear());
        handlers.append("-");
        handlers.append(info.getPeopleResume().getWorkDay().getMonth() + 1);
        handlers.append("-");
        handlers.append(info.getPeopleResume().getWorkDay().getDate());
        handlers.append("\",");
        handlers.append("peopleResume_linkPhone:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getLinkPhone() == null ? "" :
          info.getPeopleResume().getLinkPhone()));
        handlers.append("\",");
        handlers.append("peopleResume_mobilePhone:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getMobilePhone() == null ? "" :
          info.getPeopleResume().getMobilePhone()));
        handlers.append("\",");
        handlers.append("peopleResume_email:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getEmail()));
        handlers.append("\",");
        handlers.append("peopleResume_qq:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getQq() == null ? "" :
          info.getPeopleResume().getQq()));
        handlers.append("\",");
        handlers.append("peopleResume_housingProperty:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getHousingProperty()));
        handlers.append("\",");
        handlers.append("peopleResume_nowAddress:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getNowAddress() == null ? "" :
          info.getPeopleResume().getNowAddress()));
        handlers.append("\",");
        handlers.append("peopleResume_zipCode:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getZipCode() == null ? "" :
          info.getPeopleResume().getZipCode()));
        handlers.append("\",");
        handlers.append("peopleResume_closedPerson:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getClosedPerson() == null ?
          "" : info.getPeopleResume().getClosedPerson()));
        handlers.append("\",");
        handlers.append("peopleResume_relationship:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getRelationship() == null ? "" :
          info.getPeopleResume().getRelationship()));
        handlers.append("\",");
        handlers.append("peopleResume_closedPersonPhone:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getClosedPersonPhone() == null
        ? "" : info.getPeopleResume().getClosedPersonPhone()));
        handlers.append("\",");
        // A missing birthday is written as " - - " instead of a formatted date.
        if (info.getPeopleResume().getBirthday() != null) {
          handlers.append("peopleResume_birthday:\"");
          handlers.append(1900 + info.getPeopleResume().getBirthday().getYear());
          handlers.append("-");
          handlers.append(info.getPeopleResume().getBirthday().getMonth() + 1);
          handlers.append("-");
          handlers.append(info.getPeopleResume().getBirthday().getDate());
          handlers.append("\",");
        } else {
          handlers.append("peopleResume_birthday:\"");
          handlers.append(" - - ");
          handlers.append("\",");
        }
        handlers.append("peopleResume_school:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getSchool() == null ? "" :
          info.getPeopleResume().getSchool()));
        handlers.append("\",");
        handlers.append("peopleResume_major:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getMajor() == null ? "" :
          info.getPeopleResume().getMajor()));
        handlers.append("\",");
        handlers.append("peopleResume_employeeChannel:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getEmployeeChannel() == null ? ""
        : info.getPeopleResume().getEmployeeChannel().getName()));
        handlers.append("\",");
        handlers.append("peopleResume_signature:\"");
        handlers.append(escapeScriptString(info.getPeopleResume().getSignature()));
        handlers.append("\",");

        // The resume's applied-for position becomes the record's luYongPosition. That position is
        // then looked up to fill in the company, and the department when the superior unit has
        // type 2.
        info.setLuYongPosition(info.getPeopleResume().getEmpayingPosition());

        List serviceParamList = new ArrayList();
          ServiceParam serviceParam = new ServiceParam();

          serviceParam.setParam(info.getPeopleResume().getEmpayingPosition().getOid());
          serviceParam.setParamType(String.class);
          serviceParamList.add(serviceParam);

          FirmPositionVO position = (FirmPositionVO)getServiceInvoker().servcieInvoker("LuYongInfo",
                  "luYongInfoGetInfo", serviceParamList);
        setUiEvent(true);
        if (position.getSuperOrgUnit().getType() == 2) {
          getOgnlValueStack().setValue("oprValueObject.luYongDept", position.getSuperOrgUnit());
          handlers.append("luYongDept_oid:\"");
          handlers.append(escapeScriptString(position.getSuperOrgUnit().getOid()));
          handlers.append("\",");
          handlers.append("luYongDept:\"");
          handlers.append(escapeScriptString(position.getSuperOrgUnit().getName()));
          handlers.append("\",");
        }
        getOgnlValueStack().setValue("oprValueObject.luYongCompany", position.getCompany());
        handlers.append("luYongCompany_oid:\"");
        handlers.append(escapeScriptString(position.getCompany().getOid()));
        handlers.append("\",");
        handlers.append("luYongCompany:\"");
        handlers.append(escapeScriptString(position.getCompany().getName()));
        // Closes the literal; the company pair is written last, so it carries no trailing comma.
        handlers.append("\"}");
        setUiEvent(true);
        addInitData("returnValue", handlers.toString());
    }

    /**
     * String.valueOf turns null into "null". Backslashes and double quotes get a leading
     * backslash. Control characters, single quote, <, >, & and the two line/paragraph separators
     * become a backslash-u escape. Every other character is copied.
     */
    private static String escapeScriptString(Object value) {
      String text = String.valueOf(value);
      StringBuffer out = new StringBuffer(text.length());
      for (int i = 0; i < text.length(); i++) {
        char c = text.charAt(i);
        if (c == '\\' || c == '"') {
          out.append('\\').append(c);
        } else if (c < 0x20 || c == '\'' || c == '<' || c == '>' || c == '&' || c == (char) 0x2028 || c == (char) 0x2029) {
          String hex = Integer.toHexString(c);
          // Left-pads the hex digits to four: '<' is 0x3c, "0000".substring(2) gives "00", and the
          // output is backslash, u, then 003c.
          out.append("\\u").append("0000".substring(hex.length())).append(hex);
        } else {
          out.append(c);
        }
      }
      return out.toString();
    }


}
