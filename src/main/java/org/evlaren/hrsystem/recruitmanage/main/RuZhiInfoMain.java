/*
 * Serves the web screen for ruZhi records on top of the voucher-with-attachment template: it
 * validates each record before save or tempSave, and answers small UI-event requests by putting a
 * string under the init-data key returnValue. Metadata for the PeopleResume and LuYongInfo classes
 * is fetched through the service invoker, and their properties, enumeration options and edit-form
 * items are merged into this screen under the prefixes peopleResume_ and luYongInfo_. The two
 * fetched activities are cloned and cached in the activity context, so later calls reuse them.
 * getResumeInfo and setOffDate derive beOfficialDate and contractEndDate from the ruZhi date plus
 * the linked record's probation months and contract years.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.LuYongInfoVO;
import org.evlaren.hrsystem.recruitmanage.vo.PeopleResumeVO;
import org.evlaren.hrsystem.recruitmanage.vo.RuZhiInfoVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * Both save and tempSave pass through validate; the other overrides add the prefixed resume and
 * luYong data to what the template already publishes.
 */
public class RuZhiInfoMain extends VoucherWithAttachmentMain implements IRuZhiInfoMain {
  /**
   * Created lazily by initialPeopleResumeDetail and reused on later calls; no other method reads
   * it.
   */
  private ResumeManageMain resumeManageMain;
  
  /**
   * Names the value object's detail-line property; getCurrentEditMUI leaves the UI of the
   * RuZhiInfoLine class unchanged.
   */
  public String getDetailProperty() {
    return "ruZhiInfoLine";
  }
  
  /**
   * Returns the luYong type of the luYong record whose oid is in the request as the UI event
   * result; nothing when no record has that oid.
   */
  public void getLuYongType() throws BfpException {
    // The oid is sent as the single String parameter; getResumeInfo makes the same service call to
    // load the whole record.
    String oid = this.getParameter("luYongInfo");
    List serviceList = new ArrayList();
    ServiceParam serviceParam = new ServiceParam();
    serviceParam.setParam(oid);
    serviceParam.setParamType(String.class);
    serviceList.add(serviceParam);

    LuYongInfoVO info = (LuYongInfoVO)this.getServiceInvoker()
                                          .servcieInvoker("RuZhiInfo", "ruZhiGetLuYongType",
                                                          serviceList);
    // The UI-event flag is set before the null check, so an unknown oid still ends as a UI event,
    // just without returnValue.
    setUiEvent(true);
    if(info != null)
      addInitData("returnValue", info.getLuYongType());
  }
  
  /**
   * After the template's own setup, reorders the toolbar actions for list actions and prepares the
   * luYong remark for display when editing.
   */
  public void initData(MAction action) throws BfpException {
    super.initData(action);

    // The list comes from the OGNL value stack and is changed in place, so whatever renders
    // model.actionList sees the new order.
    List<MActivityAction> actionList = (List)this.getOgnlValueStack()
                                                 .findValue("model.actionList");
    // move the ruZhi, modify, remove and view actions to the end of the list, in that order
    if(actionList != null && actionList.size()>0 &&
    		(action.getCode().equals("initial") || action.getCode().equals("fresh") || action.getCode().equals("find"))){
    	// Each of the four passes moves at most one action, and only the one whose code fills the
    	// next expected slot; with actions [view, ruZhi, add], pass one takes ruZhi and passes two
    	// to four all look for modify and find nothing, giving [view, add, ruZhi]. When a code is
    	// absent, no code later in the order is moved either.
    	ArrayList tempList = new ArrayList();
    	for(int i=0;i<4;i++){
	    	for(int j=0;j<actionList.size();j++){
	    		if(actionList.get(j).getMAction().getCode().equals("ruZhi") && tempList.size()==0){
	    			tempList.add(actionList.get(j));
	    			// Breaking right after the removal keeps index j from running past the
	    			// shortened list.
	    			actionList.remove(j);
	    			break;
	    		}else{
	    			if(actionList.get(j).getMAction().getCode().equals("modify") && tempList.size()==1){
		    			tempList.add(actionList.get(j));
		    			actionList.remove(j);
		    			break;
		    		}else{
		    			if(actionList.get(j).getMAction().getCode().equals("remove") && tempList.size()==2){
			    			tempList.add(actionList.get(j));
			    			actionList.remove(j);
			    			break;
			    		}else{
			    			if(actionList.get(j).getMAction().getCode().equals("view") && tempList.size()==3){
				    			tempList.add(actionList.get(j));
				    			actionList.remove(j);
				    			break;
				    		}
			    		}
		    		}
	    		}
	    	}
    	}
    	// The collected actions go back at the end, after every action that was not moved.
    	actionList.addAll(tempList);
    }
    // For modify, CRLF pairs in the luYong remark become <br> and are exposed as remark_bak; a
    // null remark gives an empty string, and a lone LF is left as it is.
    if (action.getCode().equals("modify")) {
      RuZhiInfoVO ruzhiinfoVO = (RuZhiInfoVO)this.getValueObject() ;
      if (ruzhiinfoVO.getLuYongInfo() != null)
        addInitData("remark_bak",
              (ruzhiinfoVO.getLuYongInfo().getRemark() == null ? "" :
              ruzhiinfoVO.getLuYongInfo().getRemark().replaceAll("\r\n", "<br>")));
    }
  }

  public void execAction(MAction action) throws BfpException {
    super.execAction(action);
  }
  
  /**
   * Two action codes get their own result names; every other code gets the template's result.
   */
  public String getExecActionResult(MAction action) {
    if ("showInformation".equals(action.getCode()))
      return "information";
    if ("initialPeopleResumeDetail".equals(action.getCode()))
      return "initialDetail";

    return super.getExecActionResult(action);
  }

  @Override
  public IBfpValueObject save(IBfpValueObject bfpValueObject)
                       throws BfpException {
    // Validation runs first, so any failed rule stops the save with one combined exception.
    validate((RuZhiInfoVO)bfpValueObject);
    return super.save(bfpValueObject);
  }

  @Override
  public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
                           throws BfpException {
    // Draft saves go through the same checks as full saves.
    validate((RuZhiInfoVO)bfpValueObject);
    return super.tempSave(bfpValueObject);
  }

  /**
   * For the luYongInfo picker, limits choices to luYong records with status 3 that no ruZhi record
   * references yet; any other component falls back to the template.
   */
  public void setQeruySchemeParam() throws BfpException{
    setUiEvent(true);
    String component = this.getParameter("component");
    if("luYongInfo".equals(component)){
      // Selects the luYong oid of every stored ruZhi record, including the one being edited.
      String hql = "select rz.luYongInfo.oid from RuZhiInfoVO as rz";
      List serviceList = new ArrayList();
      ServiceParam serviceParam1 = new ServiceParam();
      serviceParam1.setParam(hql);
      serviceParam1.setParamType(String.class);
      serviceList.add(serviceParam1);

      ServiceParam serviceParam2 = new ServiceParam();
      // The query has no placeholders, so the second parameter is passed as null with type
      // Object[].
      serviceParam2.setParam(null);
      serviceParam2.setParamType(Object[].class);
      serviceList.add(serviceParam2);

      List list = (List)getServiceInvoker().servcieInvoker(null,"findByHQL", serviceList);
      StringBuffer handlers = new StringBuffer();
      if(list !=null && list.size()>0){
        for(Iterator iter = list.iterator();iter.hasNext();){
          // Each oid is wrapped in single quotes and followed by a comma; oids a and b give
          // 'a','b', once the trailing comma is dropped below.
          handlers.append("'").append(iter.next()).append("',");
        }
        handlers.deleteCharAt(handlers.length()-1);
      }
      // When no ruZhi record exists, no custom where clause is put, so the status 3 filter is not
      // applied either.
      if(handlers.length()>0){
        // The clause begins with and, so it is appended to a condition the picker already has.
        this.getBfpActivityContext().put("promptParamCustomWhere"," and LuYongInfoVO.status=3 and LuYongInfoVO.oid not in("+handlers.toString()+")");
      }
    }else{
      super.setQeruySchemeParam();
    }
    // returnValue is set to true on both branches.
    addInitData("returnValue", "true");
  }
  
  /**
   * Gathers every failed rule into a list and throws them together at the end, so all messages
   * appear at once; the three duplicate checks form an if/else-if chain, so at most one of those
   * messages is added.
   */
  public void validate(RuZhiInfoVO info) throws BfpException {
    List list = new ArrayList();
    // A planned beOfficial date is required unless the linked luYong type is 3; with no linked
    // record there is no requirement.
    if(info.getLuYongInfo()!=null && (info.getLuYongInfo().getLuYongType()!=3)
                                              && info.getBeOfficialDate()==null)
      list.add(new BfpException("计划转正日期不能为空"));
    // Equal dates pass: only a beOfficial date strictly before the ruZhi date fails.
    if(info.getBeOfficialDate()!=null && info.getRuZhiDate()!=null &&
                                    (info.getBeOfficialDate().compareTo(info.getRuZhiDate())<0))
      list.add(new BfpException("计划转正日期必须大于等于入职日期"));
    // Same comparison for the deal date, so a deal date on the ruZhi day passes.
    if(info.getDealDate()!=null && info.getRuZhiDate()!=null &&
                                              (info.getDealDate().compareTo(info.getRuZhiDate())<0))
      list.add(new BfpException("经办日期必须大于入职日期"));
    // The voucher ID clashes if the ruZhiExists lookup or an employee lookup with quit flag 1
    // finds it; the record's own oid is passed to both lookups.
    if((info.getVoucherID()!=null && isExists(info.getVoucherID(),info.getOid())) ||
      (info.getVoucherID()!=null && isExistsEmployee(null,info.getVoucherID(),null,1,info.getOid()))){
        list.add(new BfpException("员工编号重复，请重新录入！"));
    }else if(info.getLuYongInfo()!=null && info.getLuYongInfo().getPeopleResume()!=null &&
                            isExistsEmployee(info.getLuYongInfo().getPeopleResume().getIdentificationCardID(),null,
                            info.getLuYongInfo().getPeopleResume().getHuZhaoCardID(),1,info.getOid())){
      // Reached only when the voucher ID is free: an ID card or passport match among employees
      // with quit flag 1 adds this error.
      list.add(new BfpException("该身份证号已存在，请核实！"));
    }else if(info.getLuYongInfo()!=null && info.getLuYongInfo().getPeopleResume()!=null &&
          isExistsEmployee(info.getLuYongInfo().getPeopleResume().getIdentificationCardID(),null,
                           info.getLuYongInfo().getPeopleResume().getHuZhaoCardID(),2,info.getOid()) && !isRepeat()){
      // A match with quit flag 2 is an error only when the HR setting disallows repeats; isRepeat
      // comes last, so the setting is read only after a match.
      list.add(new BfpException("该人员属于离职员工再次入职，不允许录用！"));
     }

    // Asks for ruZhi records tied to the same luYong record, passing this record's oid and then
    // the luYong oid.
    if(info.getLuYongInfo()!=null && info.getLuYongInfo().getPeopleResume()!=null){
      List serviceList = new ArrayList();
      ServiceParam serviceParam1 = new ServiceParam();
      serviceParam1.setParam(info.getOid());
      serviceParam1.setParamType(String.class);
      serviceList.add(serviceParam1);
        
      ServiceParam serviceParam2 = new ServiceParam();
      serviceParam2.setParam(info.getLuYongInfo().getOid());
      serviceParam2.setParamType(String.class);
      serviceList.add(serviceParam2);
      
      // Typed as a RuZhiInfoVO list, but only its size is read.
      List<RuZhiInfoVO> resultList = (List<RuZhiInfoVO>)getServiceInvoker().servcieInvoker(
                                                      "RuZhiInfo", "ruZhiGetAllRuZhiInfo", serviceList);
      // For operation status 1 or 2, any returned record adds the same message; other statuses
      // skip this rule.
      if(info.getOprStatus()==1){
        if(resultList!=null && resultList.size()>0)
          list.add(new BfpException("员工 "+info.getLuYongInfo().getLuYongPerson()+" 已经入职，不能重复入职"));
      }else if(info.getOprStatus()==2){
        if(resultList!=null && resultList.size()>0)
          list.add(new BfpException("员工 "+info.getLuYongInfo().getLuYongPerson()+" 已经入职，不能重复入职"));
      }
      resultList.clear();
    }
    // getBfpException joins all collected messages into one BizException.
    if(list.size()>0)
      throw this.getBfpException(list);
  }

  /**
   * A record counts as existing when ruZhiExists returns a non-empty list for the code and oid; a
   * null result, or a service exception that is printed, gives false.
   */
  private boolean isExists(String code,String oid) {
    List list = new ArrayList();
    ServiceParam serviceParam1 = new ServiceParam();
    serviceParam1.setParam(code);
    serviceParam1.setParamType(String.class);
    list.add(serviceParam1);

    ServiceParam serviceParam2 = new ServiceParam();
    serviceParam2.setParam(oid);
    serviceParam2.setParamType(String.class);
    list.add(serviceParam2);

    List<RuZhiInfoVO> ruZhiList = null;
    try {
      ruZhiList = (List<RuZhiInfoVO>)getServiceInvoker().servcieInvoker("RuZhiInfo","ruZhiExists", list);
    } catch (BfpException e) {
      e.printStackTrace();
    }
    if(ruZhiList!=null && ruZhiList.size()>0)
      return true;
    else
      return false;
  }
  
  /**
   * The five positional parameters must stay in this order: ID card, code, passport, quit flag,
   * oid; validate passes null for whichever key it does not search by. A non-empty staff list
   * means a match, and a service exception is printed and gives false.
   */
  private boolean isExistsEmployee(String idCard,String code,String passportNumber,int quit,String oid){
    List list = new ArrayList();
    ServiceParam serviceParam1 = new ServiceParam();
    serviceParam1.setParam(idCard);
    serviceParam1.setParamType(String.class);
    list.add(serviceParam1);
    
    ServiceParam serviceParam2 = new ServiceParam();
    serviceParam2.setParam(code);
    serviceParam2.setParamType(String.class);
    list.add(serviceParam2);
    
    ServiceParam serviceParam3 = new ServiceParam();
    serviceParam3.setParam(passportNumber);
    serviceParam3.setParamType(String.class);
    list.add(serviceParam3);
    
    ServiceParam serviceParam4 = new ServiceParam();
    serviceParam4.setParam(quit);
    serviceParam4.setParamType(int.class);
    list.add(serviceParam4);
    
    ServiceParam serviceParam5 = new ServiceParam();
    serviceParam5.setParam(oid);
    serviceParam5.setParamType(String.class);
    list.add(serviceParam5);
    
    try {
      List<StaffVO> employeeList = (List<StaffVO>)getServiceInvoker().servcieInvoker("RuZhiInfo","ruZhiFindStaff", list);
      if(employeeList!=null && employeeList.size()>0)
        return true;
      else
        return false;
    } catch (BfpException e) {
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * Only the first HR setting row is read; with no rows or a service error, repeats count as not
   * allowed.
   */
  private boolean isRepeat(){
    try {
      List<HRSystemSettingVO> hrList = (List<HRSystemSettingVO>)
                                                getServiceInvoker().servcieInvoker("RuZhiInfo","ruZhiFindHRSetting",null);
      if(hrList!=null && hrList.size()>0)
        return(hrList.get(0)).isIsAllowRepeat();
    } catch (BfpException e) {
      e.printStackTrace();
    }
    return false;
  }
  
  @Override
  protected IBfpValueObject createNewValueObject() throws BfpException {
    // New records default the ruZhi and deal dates to today and the deal person to the current
    // user's staff.
    RuZhiInfoVO ruZhiInfo = (RuZhiInfoVO)super.createNewValueObject();
    // Formatting today as yyyy-MM-dd and parsing it back with Date.valueOf drops the time of day.
    Date curDate = Date.valueOf((new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date()));
    ruZhiInfo.setRuZhiDate(curDate);
    ruZhiInfo.setDealPerson(this.getUser().getStaff());
    ruZhiInfo.setDealDate(curDate);
    return ruZhiInfo;
  }

  @Override
  public void create() throws BfpException {
    super.create();
  }

  /**
   * Returns null for a null or empty collection; otherwise builds one BizException from all the
   * messages and remarks.
   */
  protected BfpException getBfpException(Collection bfpExceptions) throws BfpException {
    if(bfpExceptions != null && !bfpExceptions.isEmpty()){
      String message = "";
      String remark = "";
      BizException bizException;        

      for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
        BfpException bfpException = (BfpException)it.next();
        // Double quotes become single quotes, and each message is followed by a literal backslash
        // and n, two characters rather than a newline.
        message = message + bfpException.getMessage().replaceAll("\"","'") + "\\n";
        // Remarks are joined the same way but keep their trailing separator, and a null remark is
        // appended as the text null.
        remark = remark + bfpException.getRemark() + "\\n";
      }
      // Dropping the last two characters removes the final separator; messages A and B give A\nB,
      // four characters in all.
      bizException = new BizException(message.substring(0, message.length() - 2));
      bizException.setRemark(remark);

      return bizException;
    }
    return null;
  }
  
  /**
   * Maps each property code of clazz to its MProperty; for the luYongInfo property it also adds
   * every PeopleResume and LuYongInfo property under the peopleResume_ and luYongInfo_ prefixes,
   * with company skipped.
   */
  protected void setPropertyMap(MClass clazz, String expression) {
    Map propertyMap = new HashMap();

    for(int i = 0;clazz!= null && clazz.getMPropertyList()!=null && i < clazz.getMPropertyList().size();i++){
      MProperty property = clazz.getMPropertyList().get(i);
      if(property.getCode().equals("luYongInfo")){
        try{
          List subList = null;
          List paramList = new ArrayList();
          ServiceParam param = new ServiceParam();
          param.setParam(this.getLoginNo());
          param.setParamType(String.class);
          paramList.add(param);

          param = new ServiceParam();
          param.setParam("PeopleResume");
          param.setParamType(String.class);
          paramList.add(param);
          // getClassAllByCode takes the login number and then the class code; each class is
          // fetched in its own try, so one failure does not stop the other.
          subList = ((MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode",
                                                       paramList)).getMPropertyList();
          for(int j = 0;subList!=null && j < subList.size();j++){
            MProperty subProperty = (MProperty)subList.get(j);
            if("company".equals(subProperty.getCode()))
              continue;
            propertyMap.put("peopleResume_" + subProperty.getCode(),subProperty);
          }
        }catch(BfpException e){
          e.printStackTrace();
        }

        try{
          List paramList = new ArrayList();
          ServiceParam param = new ServiceParam();
          param.setParam(this.getLoginNo());
          param.setParamType(String.class);
          paramList.add(param);

          param = new ServiceParam();
          param.setParam("LuYongInfo");
          param.setParamType(String.class);
          paramList.add(param);
          List luYongList = ((MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode",
                                                       paramList)).getMPropertyList();
          for(int j = 0;luYongList!=null && j < luYongList.size();j++){
            MProperty subProperty = (MProperty)luYongList.get(j);
            if("company".equals(subProperty.getCode()))
              continue;
            propertyMap.put("luYongInfo_" + subProperty.getCode(),subProperty);
          }
        }catch(BfpException e){
          e.printStackTrace();
        }
      }
      // The luYongInfo property itself is still stored under its plain code beside its expansions.
      propertyMap.put(property.getCode(), property);
    }
    propertyMap.put("voExpression", expression);
    // The map always holds voExpression, so a size of 1 means no property was found and nothing is
    // published.
    if(propertyMap.size()!=1){
      this.addInitData("property", propertyMap);
    }
  }
  
  /**
   * After the template's constants, publishes every enumeration-typed property of PeopleResume and
   * LuYongInfo as a list of options under its prefixed code, with company skipped.
   */
  protected void setConstantData(MClass clazz) {
    super.setConstantData(clazz);

    try{
      MClass subMClass = null;
      List paramList = new ArrayList();
      ServiceParam param = new ServiceParam();
      param.setParam(this.getLoginNo());
      param.setParamType(String.class);
      paramList.add(param);

      param = new ServiceParam();
      param.setParam("PeopleResume");
      param.setParamType(String.class);
      paramList.add(param);
      subMClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);

      // Each class has its own try block, so a failure while reading PeopleResume still lets the
      // LuYongInfo options be added.
      for(int i = 0; subMClass.getMPropertyList()!=null && i < subMClass.getMPropertyList().size();i++){
        MProperty property = subMClass.getMPropertyList().get(i);
        if("company".equals(property.getCode()))
          continue;
        if (property.getMDataType() != null &&
            property.getMDataType().getMEnumerationType() != null &&
            property.getMDataType().getMEnumerationType().getMEnumerationLiteralList() !=
            null) {
          List listItem = new ArrayList();
          for (int j = 0;
               j < property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();
               j++) {
            MEnumerationLiteral literal = property.getMDataType().
                                          getMEnumerationType().getMEnumerationLiteralList().get(j);
            // Each option pairs the literal id, as a string, with its trimmed name.
            Node node = new Node(String.valueOf(literal.getId()), literal.getName().trim());
            listItem.add(node);
          }
          this.addInitData("peopleResume_" + property.getCode(), listItem);
        }
      }
    }catch(BfpException e){
      e.printStackTrace();
    }

    try{
      MClass subMClass = null;
      List paramList = new ArrayList();
      ServiceParam param = new ServiceParam();
      param.setParam(this.getLoginNo());
      param.setParamType(String.class);
      paramList.add(param);

      param = new ServiceParam();
      param.setParam("LuYongInfo");
      param.setParamType(String.class);
      paramList.add(param);
      subMClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);

      for(int i = 0; subMClass.getMPropertyList()!=null && i < subMClass.getMPropertyList().size();i++){
        MProperty property = subMClass.getMPropertyList().get(i);
        if("company".equals(property.getCode()))
          continue;
        if (property.getMDataType() != null &&
            property.getMDataType().getMEnumerationType() != null &&
            property.getMDataType().getMEnumerationType().getMEnumerationLiteralList() !=
            null) {
          List listItem = new ArrayList();
          for (int j = 0;
               j < property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();
               j++) {
            MEnumerationLiteral literal = property.getMDataType().
                                          getMEnumerationType().getMEnumerationLiteralList().get(j);
            Node node = new Node(String.valueOf(literal.getId()), literal.getName().trim());
            listItem.add(node);
          }
          this.addInitData("luYongInfo_" + property.getCode(), listItem);
        }
      }
    }catch(BfpException e){
      e.printStackTrace();
    }
  }
  
  /**
   * For any class but RuZhiInfoLine, appends the edit items of the ResumeManage and LuYongInfo
   * activities to this form, prefixing each property item's code so that its value binds to the
   * matching prefixed key.
   */
  protected MUI getCurrentEditMUI(MClass clazz) {
    MUI ui = super.getCurrentEditMUI(clazz);
    if(clazz.getCode().equals("RuZhiInfoLine"))
      return ui;
    try{
      MUI mui = null;
      // Picks the first UI whose class oid equals the oid of the activity's main class.
      List muiList = getMActivityOfResume().getMUIMain().getMUIList();
      for(int i=0;muiList!=null && i<muiList.size();i++){
        if(((MUI)muiList.get(i)).getMClass()!=null &&
           ((MUI)muiList.get(i)).getMClass().getOid().equals(getMActivityOfResume().getMClass().getOid())){
          mui = (MUI)muiList.get(i);
          break;
        }
      }
      // If no UI matched, the catch below prints the error and this block adds nothing.
      List list = mui.getMUIItemList();
      for(int j=0;list!=null && j<list.size();j++){
        if(list.get(j) instanceof org.evlaren.metadata.ui.core.MPropertyItem){
          org.evlaren.metadata.ui.core.MPropertyItem propertyItem =
                  (org.evlaren.metadata.ui.core.MPropertyItem)list.get(j);
          // company and the three sub-table properties skipped below are not renamed, but they are
          // still appended with the rest of the list.
          if("company".equals(propertyItem.getMProperty().getCode()))
            continue;
          if("workUndergo".equals(propertyItem.getMProperty().getCode()))
            continue;
          if("educationInfo".equals(propertyItem.getMProperty().getCode()))
            continue;
          if("familyBackground".equals(propertyItem.getMProperty().getCode()))
            continue;
          // Renaming changes the MProperty objects themselves, and the prefix check keeps a
          // repeated call from adding the prefix twice.
          if(!(propertyItem.getMProperty().getCode().startsWith("peopleResume_")))
            propertyItem.getMProperty().setCode("peopleResume_"+propertyItem.getMProperty().getCode());
        }
      }
      // Items are appended to the list that the template's UI holds.
      ui.getMUIItemList().addAll(list);
    }catch(Exception e){
      e.printStackTrace();
    }

    try{
      MUI mui = null;
      List muiList = getMActivityOfLuYongInfo().getMUIMain().getMUIList();
      for(int i=0;muiList!=null && i<muiList.size();i++){
        if(((MUI)muiList.get(i)).getMClass()!=null &&
           ((MUI)muiList.get(i)).getMClass().getOid().equals(getMActivityOfLuYongInfo().getMClass().getOid())){
          mui = (MUI)muiList.get(i);
          break;
        }
      }
      List list = mui.getMUIItemList();
      for(int j=0;list!=null && j<list.size();j++){
        if(list.get(j) instanceof org.evlaren.metadata.ui.core.MPropertyItem){
          org.evlaren.metadata.ui.core.MPropertyItem propertyItem =
                  (org.evlaren.metadata.ui.core.MPropertyItem)list.get(j);
          if("company".equals(propertyItem.getMProperty().getCode()))
            continue;
          if(!(propertyItem.getMProperty().getCode().startsWith("luYongInfo_")))
            propertyItem.getMProperty().setCode("luYongInfo_"+propertyItem.getMProperty().getCode());
        }
      }
      ui.getMUIItemList().addAll(list);
    }catch(Exception e){
      e.printStackTrace();
    }
    return ui;
  }
  
  /**
   * Returns the ResumeManage activity, fetching and cloning it on first use and caching it under
   * activityResume. A null service result returns null without caching; after an exception null is
   * stored, so the next call fetches again.
   */
  public MActivity getMActivityOfResume() {
    MActivity activity = (MActivity)this.getBfpActivityContext().get("activityResume");
    if(activity == null){
      List paramList = new ArrayList();
      ServiceParam param = new ServiceParam();
      param.setParam(this.getLoginNo());
      param.setParamType(String.class);
      paramList.add(param);

      param = new ServiceParam();
      param.setParam("ResumeManage");
      param.setParamType(String.class);
      paramList.add(param);

      try{
        MActivity activity1 = (MActivity)getServiceInvoker().servcieInvoker(null,
                                                       "getActivityAllByCode",
                                                       paramList);
        if(activity1 == null){
          return null;
        }
        activity = (MActivity)activity1.clone();
      }catch(Exception ex){
        ex.printStackTrace();
      }
      this.getBfpActivityContext().put("activityResume",activity);
      return activity;
    }else{
      return activity;
    }
  }
  
  /**
   * Same lookup and caching as getMActivityOfResume, for the LuYongInfo activity under
   * activityLuYongInfo.
   */
  public MActivity getMActivityOfLuYongInfo() {
    MActivity activity = (MActivity) this.getBfpActivityContext().get("activityLuYongInfo");
    if(activity == null){
      List paramList = new ArrayList();
      ServiceParam param = new ServiceParam();
      param.setParam(this.getLoginNo());
      param.setParamType(String.class);
      paramList.add(param);

      param = new ServiceParam();
      param.setParam("LuYongInfo");
      param.setParamType(String.class);
      paramList.add(param);

      try{
        MActivity activity1 = (MActivity) getServiceInvoker().servcieInvoker(null,
                                                       "getActivityAllByCode",
                                                       paramList);
        if(activity1 == null){
          return null;
        }
        activity = (MActivity)activity1.clone();
      }catch(Exception ex){
        ex.printStackTrace();
      }
      this.getBfpActivityContext().put("activityLuYongInfo",activity);
      return activity;
    }else{
      return activity;
    }
  }
  
  /**
   * Builds the resume detail tables for the current ruZhi record through a ResumeManageMain
   * helper, then shares the luYong record through a per-login context.
   */
  public void initialPeopleResumeDetail() throws BfpException{
    if(this.resumeManageMain==null)
      this.resumeManageMain = new ResumeManageMain();
    RuZhiInfoVO ruZhiInfo = (RuZhiInfoVO)this.getOgnlValueStack().findValue("model.oprValueObject");
    // The helper sits on top of the OGNL stack while it renders and is popped below, so this push
    // and that pop must stay paired.
    this.getOgnlValueStack().push(resumeManageMain);
    if(resumeManageMain.getEditDetailProperty() != null){
      // The helper's comma-separated property list names the tables; each gets a title XML, and a
      // data XML only when a resume is present.
      String[] properties = StringUtils.split(resumeManageMain.getEditDetailProperty(), ",");
      if(properties != null){
        PeopleResumeVO peopleResume = null;
        // With no linked luYong record an empty PeopleResumeVO is used; a linked record without a
        // resume gives null, so only titles are added.
        if(ruZhiInfo.getLuYongInfo()==null)
          peopleResume = new PeopleResumeVO();
        else
          peopleResume = ruZhiInfo.getLuYongInfo().getPeopleResume();

        resumeManageMain.addInitData("oprValueObject",peopleResume);
        resumeManageMain.getBfpActivityContext().put("peopleResume",peopleResume);

        for(int i = 0; i < properties.length; i++){
          this.addInitData("tableTitle_" + properties[i],
                            resumeManageMain.getTableTitleXML(properties[i]));
          if(peopleResume!=null){
            this.addInitData("tableData_" + properties[i],
                                resumeManageMain.getTableDataXML(peopleResume,
                                                                properties[i]));
          }
        }
      }
    }
    this.getOgnlValueStack().pop();
    // The key is the login number followed by LuYongInfo; the context is created on first use and
    // reused after that.
    Object context = this.getBfpMainContext().getContext(this.getLoginNo()+"LuYongInfo");
    if(context==null){
      context = new BfpActivityContext();
      this.getBfpMainContext().setContext(this.getLoginNo()+"LuYongInfo",(IBfpContext)context);
    }
    // An empty LuYongInfoVO is stored when none is linked, so the luYongInfo entry is always set.
    if(ruZhiInfo.getLuYongInfo()!=null){
      ((IBfpActivityContext)context).put("luYongInfo",ruZhiInfo.getLuYongInfo());
    }else{
      ((IBfpActivityContext)context).put("luYongInfo",
                                         new LuYongInfoVO());
    }
  }
  
  /**
   * Returns an object literal with every peopleResume_ field and the three derived fields set
   * empty, some dates using dash placeholders; its keys match those built by getResumeInfo, except
   * ruZhiDate, which is not cleared.
   */
  public void clearResumeInfo() throws BfpException{
    setUiEvent(true);
    addInitData("returnValue", "{peopleResume_voucherID:\"\","
             +"peopleResume_register:\"\","
             +"peopleResume_catchDate:\"--\","
             +"peopleResume_name:\"\","
             +"peopleResume_sex:\"\","
             +"peopleResume_age:\"\","
             +"peopleResume_nation:\"\","
             +"peopleResume_country:\"\","
             +"peopleResume_identificationCardID:\"\","
             +"peopleResume_huZhaoCardID:\"\","
             +"peopleResume_birthAddress:\"\","
             +"peopleResume_registeredPermanentResidence:\"\","
             +"peopleResume_huKouProperty:\"\","
             +"peopleResume_politicalStatus:\"\","
             +"peopleResume_isMarried:\"\","
             +"peopleResume_isHealthy:\"\","
             +"peopleResume_bloodType:\"\","
             +"peopleResume_height:\"\","
             +"peopleResume_weight:\"\","
             +"peopleResume_educationalBackground:\"\","
             +"peopleResume_positionalTitles:\"\","
             +"peopleResume_emplayingCompany:\"\","
             +"peopleResume_emplayingDept:\"\","
             +"peopleResume_empayingPosition:\"\","
             +"peopleResume_hopeWages:\"\","
             +"peopleResume_workDay:\"\","
             +"peopleResume_linkPhone:\"\","
             +"peopleResume_mobilePhone:\"\","
             +"peopleResume_email:\"\","
             +"peopleResume_qq:\"\","
             +"peopleResume_housingProperty:\"\","
             +"peopleResume_nowAddress:\"\","
             +"peopleResume_zipCode:\"\","
             +"peopleResume_closedPerson:\"\","
             +"peopleResume_relationship:\"\","
             +"peopleResume_closedPersonPhone:\"\","
             +"peopleResume_birthday:\"\","
             +"peopleResume_school:\"\","
             +"peopleResume_major:\"\","
             +"peopleResume_employeeChannel:\"\","
             +"peopleResume_signature:\"\","
             +"beOfficialDate:\" - - \","
             +"contractEndDate:\" - - \","
             +"luYongType:\"\"}");
  }

  /**
   * Clears every luYongInfo_ field that getLuYongInfo fills, with dash placeholders for the two
   * date fields that have them.
   */
  public void clearLuYongInfo() throws BfpException{
    setUiEvent(true);
    addInitData("returnValue", "{luYongInfo_luYongDate:\" - - \","
             +"luYongInfo_peopleResume:\"\","
             +"luYongInfo_luYongPerson:\"\","
             +"luYongInfo_comingDate:\" - - \","
             +"luYongInfo_luYongCompany:\"\","
             +"luYongInfo_luYongDept:\"\","
             +"luYongInfo_luYongPosition:\"\","
             +"luYongInfo_luYongType:\"\","
             +"luYongInfo_salaryGrade:\"\","
             +"luYongInfo_salary:\"\","
             +"luYongInfo_probation:\"\","
             +"luYongInfo_dealPerson:\"\","
             +"luYongInfo_dealDate:\"\","
             +"luYongInfo_welfare:\"\","
             +"luYongInfo_contractDeadline:\"\","
             +"luYongInfo_probationSalary:\"\","
             +"luYongInfo_remark:\"\"}");
  }
  
  /**
   * Loads the chosen luYong record, stores it on the value object, and returns its resume fields
   * plus derived dates as a JSON-like string. Text values go through toJsString so they can be
   * placed inside quotes. When no record has the oid, nothing is returned.
   */
  public void getResumeInfo() throws BfpException{
    String oid = this.getParameter("luYongInfo");
    List serviceList = new ArrayList();
    ServiceParam serviceParam = new ServiceParam();
    serviceParam.setParam(oid);
    serviceParam.setParamType(String.class);
    serviceList.add(serviceParam);

    LuYongInfoVO info = (LuYongInfoVO)this.getServiceInvoker()
                                          .servcieInvoker("RuZhiInfo", "ruZhiGetLuYongType",
                                                          serviceList);
    // The loaded record, or null, is written to the value object before the null check, so an
    // unknown oid also unlinks any earlier record.
    this.getOgnlValueStack().setValue("model.oprValueObject.luYongInfo",info);
    if(info == null){
      setUiEvent(true);
      return;
    }
    
    StringBuffer handlers = new StringBuffer();
    handlers.append("{peopleResume_voucherID:\"");
    // Fields guarded by a null test become empty strings; register, nation, country and
    // empayingPosition are read through getName without one and must be set, as must catchDate and
    // workDay.
    handlers.append(toJsString(info.getPeopleResume().getVoucherID()));
    handlers.append("\",");
    handlers.append("peopleResume_register:\"");
    handlers.append(toJsString(info.getPeopleResume().getRegister().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_catchDate:\"");
    // getYear counts from 1900 and getMonth from 0, hence the +1900 and +1; month and day are not
    // zero-padded.
    handlers.append(info.getPeopleResume().getCatchDate().getYear() + 1900);
    handlers.append("-");
    handlers.append(info.getPeopleResume().getCatchDate().getMonth() + 1);
    handlers.append("-");
    handlers.append(info.getPeopleResume().getCatchDate().getDate());
    handlers.append("\",");
    handlers.append("peopleResume_name:\"");
    handlers.append(toJsString(info.getPeopleResume().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_sex:\"");
    handlers.append(toJsString(info.getPeopleResume().getSex()));
    handlers.append("\",");
    handlers.append("peopleResume_age:\"");
    handlers.append(toJsString(info.getPeopleResume().getAge()));
    handlers.append("\",");
    handlers.append("peopleResume_nation:\"");
    handlers.append(toJsString(info.getPeopleResume().getNation().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_country:\"");
    handlers.append(toJsString(info.getPeopleResume().getCountry().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_identificationCardID:\"");
    handlers.append(toJsString(info.getPeopleResume().getIdentificationCardID()==null?"":
                                            info.getPeopleResume().getIdentificationCardID()));
    handlers.append("\",");
    handlers.append("peopleResume_huZhaoCardID:\"");
    handlers.append(toJsString(info.getPeopleResume().getHuZhaoCardID()==null?"":
                                            info.getPeopleResume().getHuZhaoCardID()));
    handlers.append("\",");
    handlers.append("peopleResume_birthAddress:\"");
    handlers.append(toJsString(info.getPeopleResume().getBirthAddress()==null?"":
                                            info.getPeopleResume().getBirthAddress()));
    handlers.append("\",");
    handlers.append("peopleResume_registeredPermanentResidence:\"");
    handlers.append(toJsString(info.getPeopleResume().getRegisteredPermanentResidence()==null?"":
                                            info.getPeopleResume().getRegisteredPermanentResidence()));
    handlers.append("\",");
    handlers.append("peopleResume_huKouProperty:\"");
    handlers.append(toJsString(info.getPeopleResume().getHuKouProperty()));
    handlers.append("\",");
    handlers.append("peopleResume_politicalStatus:\"");
    handlers.append(toJsString(info.getPeopleResume().getPoliticalStatus()==null?"":
                                            info.getPeopleResume().getPoliticalStatus().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_isMarried:\"");
    handlers.append(toJsString(info.getPeopleResume().getIsMarried()));
    handlers.append("\",");
    handlers.append("peopleResume_isHealthy:\"");
    handlers.append(toJsString(info.getPeopleResume().getIsHealthy()==null?"":
                                            info.getPeopleResume().getIsHealthy().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_bloodType:\"");
    handlers.append(toJsString(info.getPeopleResume().getBloodType()));
    handlers.append("\",");
    handlers.append("peopleResume_height:\"");
    handlers.append(toJsString(info.getPeopleResume().getHeight()==null?"":info.getPeopleResume().getHeight()));
    handlers.append("\",");
    handlers.append("peopleResume_weight:\"");
    handlers.append(toJsString(info.getPeopleResume().getWeight()==null?"":info.getPeopleResume().getWeight()));
    handlers.append("\",");
    handlers.append("peopleResume_educationalBackground:\"");
    handlers.append(toJsString(info.getPeopleResume().getEducationalBackground()));
    handlers.append("\",");
    handlers.append("peopleResume_positionalTitles:\"");
    handlers.append(toJsString(info.getPeopleResume().getPositionalTitles()==null?"":
                                              info.getPeopleResume().getPositionalTitles().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_emplayingCompany:\"");
    handlers.append(toJsString(info.getPeopleResume().getEmplayingCompany()==null?"":
      info.getPeopleResume().getEmplayingCompany().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_emplayingDept:\"");
    handlers.append(toJsString(info.getPeopleResume().getEmplayingDept()==null?"":
      info.getPeopleResume().getEmplayingDept().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_empayingPosition:\"");
    handlers.append(toJsString(info.getPeopleResume().getEmpayingPosition().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_hopeWages:\"");
    handlers.append(toJsString(info.getPeopleResume().getHopeWages()));
    handlers.append("\",");
    handlers.append("peopleResume_workDay:\"");
    handlers.append(info.getPeopleResume().getWorkDay().getYear() + 1900);
    handlers.append("-");
    handlers.append(info.getPeopleResume().getWorkDay().getMonth() + 1);
    handlers.append("-");
    handlers.append(info.getPeopleResume().getWorkDay().getDate());
    handlers.append("\",");
    handlers.append("peopleResume_linkPhone:\"");
    handlers.append(toJsString(info.getPeopleResume().getLinkPhone()==null?"":info.getPeopleResume().getLinkPhone()));
    handlers.append("\",");
    handlers.append("peopleResume_mobilePhone:\"");
    handlers.append(toJsString(info.getPeopleResume().getMobilePhone()==null?"":info.getPeopleResume().getMobilePhone()));
    handlers.append("\",");
    handlers.append("peopleResume_email:\"");
    handlers.append(toJsString(info.getPeopleResume().getEmail()));
    handlers.append("\",");
    handlers.append("peopleResume_qq:\"");
    handlers.append(toJsString(info.getPeopleResume().getQq()==null?"":info.getPeopleResume().getQq()));
    handlers.append("\",");
    handlers.append("peopleResume_housingProperty:\"");
    handlers.append(toJsString(info.getPeopleResume().getHousingProperty()));
    handlers.append("\",");
    handlers.append("peopleResume_nowAddress:\"");
    handlers.append(toJsString(info.getPeopleResume().getNowAddress()==null?"":info.getPeopleResume().getNowAddress()));
    handlers.append("\",");
    handlers.append("peopleResume_zipCode:\"");
    handlers.append(toJsString(info.getPeopleResume().getZipCode()==null?"":info.getPeopleResume().getZipCode()));
    handlers.append("\",");
    handlers.append("peopleResume_closedPerson:\"");
    handlers.append(toJsString(info.getPeopleResume().getClosedPerson()==null?"":info.getPeopleResume().getClosedPerson()));
    handlers.append("\",");
    handlers.append("peopleResume_relationship:\"");
    handlers.append(toJsString(info.getPeopleResume().getRelationship()==null?"":info.getPeopleResume().getRelationship()));
    handlers.append("\",");
    handlers.append("peopleResume_closedPersonPhone:\"");
    handlers.append(toJsString(info.getPeopleResume().getClosedPersonPhone()==null?"":
                                            info.getPeopleResume().getClosedPersonPhone()));
    handlers.append("\",");
    handlers.append("peopleResume_birthday:\"");
    // A missing birthday is sent as the dash placeholder that clearResumeInfo also uses for dates.
    if(info.getPeopleResume().getBirthday()==null)
      handlers.append(" - - ");
    else{
      handlers.append(info.getPeopleResume().getBirthday().getYear() + 1900);
      handlers.append("-");
      handlers.append(info.getPeopleResume().getBirthday().getMonth() + 1);
      handlers.append("-");
      handlers.append(info.getPeopleResume().getBirthday().getDate());
    }
    handlers.append("\",");
    handlers.append("peopleResume_school:\"");
    handlers.append(toJsString(info.getPeopleResume().getSchool()==null?"":info.getPeopleResume().getSchool()));
    handlers.append("\",");
    handlers.append("peopleResume_major:\"");
    handlers.append(toJsString(info.getPeopleResume().getMajor()==null?"":info.getPeopleResume().getMajor()));
    handlers.append("\",");
    handlers.append("peopleResume_employeeChannel:\"");
    handlers.append(toJsString(info.getPeopleResume().getEmployeeChannel()==null?"":
                                  info.getPeopleResume().getEmployeeChannel().getName()));
    handlers.append("\",");
    handlers.append("peopleResume_signature:\"");
    handlers.append(toJsString(info.getPeopleResume().getSignature()));
    handlers.append("\",");

    // The ruZhi date on the value object anchors both derived dates; when it is unset, now is used
    // and sent back as ruZhiDate, and otherwise ruZhiDate is left out of the reply.
    java.util.Date curDate = (Date)this.getOgnlValueStack().findValue("model.oprValueObject.ruZhiDate");
    if(curDate==null){
      curDate = new java.util.Date();
      handlers.append("ruZhiDate:\"");
      handlers.append(curDate.getYear() + 1900);
      handlers.append("-");
      handlers.append(curDate.getMonth() + 1);
      handlers.append("-");
      handlers.append(curDate.getDate());
      handlers.append("\",");
    }
    // beOfficialDate is the ruZhi date plus probation months, minus one day; probation 3 from the
    // 10th of a month gives the 9th three months later.
    int pro = info.getProbation();
    java.util.Date curDate1 = (java.util.Date)curDate.clone();
    Calendar ca = Calendar.getInstance();
    ca.setTime(curDate1);
    ca.add(Calendar.MONTH , pro);
    ca.add(Calendar.DATE, -1);
    curDate1 = ca.getTime();
    handlers.append("beOfficialDate:\"");
    handlers.append(curDate1.getYear() + 1900);
    handlers.append("-");
    handlers.append(curDate1.getMonth() + 1);
    handlers.append("-");
    handlers.append(curDate1.getDate());
    handlers.append("\",");

    // contractEndDate is the ruZhi date plus contractDeadline years, minus one day; 2 years from
    // the 10th ends on the 9th of the same month two years later.
    java.util.Date curDate2 = (java.util.Date)curDate.clone();
    int conLine = info.getContractDeadline();
    Calendar cal = Calendar.getInstance();
    cal.setTime(curDate2);
    cal.add(Calendar.YEAR, conLine);
    cal.add(Calendar.DATE, -1);
    curDate2 = cal.getTime();
    handlers.append("contractEndDate:\"");
    handlers.append(curDate2.getYear() + 1900);
    handlers.append("-");
    handlers.append(curDate2.getMonth() + 1);
    handlers.append("-");
    handlers.append(curDate2.getDate());
    handlers.append("\",");

    handlers.append("luYongType:\"");
    // luYongType is written as the raw value, without escaping.
    handlers.append(info.getLuYongType());
    handlers.append("\"}");
    
    setUiEvent(true);
    addInitData("returnValue", handlers.toString());
  }
  
  /**
   * Returns the luYong fields of the current value object under luYongInfo_ keys. A linked record
   * is required, as are its resume, comingDate, luYongPosition, dealPerson and dealDate; a null
   * luYongDate gives an empty value.
   */
  public void getLuYongInfo() throws BfpException{
    RuZhiInfoVO info = (RuZhiInfoVO)this.getValueObject();

    StringBuffer handlers = new StringBuffer();
    handlers.append("{luYongInfo_luYongDate:\"");
    if(info.getLuYongInfo().getLuYongDate()==null)
    	handlers.append("");
    else{
    	handlers.append(info.getLuYongInfo().getLuYongDate().getYear() + 1900);
	    handlers.append("-");
	    handlers.append(info.getLuYongInfo().getLuYongDate().getMonth() + 1);
	    handlers.append("-");
	    handlers.append(info.getLuYongInfo().getLuYongDate().getDate());
    }
    handlers.append("\",");
    handlers.append("luYongInfo_peopleResume:\"");
    handlers.append(toJsString(info.getLuYongInfo().getPeopleResume().getVoucherID()));
    handlers.append("\",");
    handlers.append("luYongInfo_luYongPerson:\"");
    handlers.append(toJsString(info.getLuYongInfo().getLuYongPerson()));
    handlers.append("\",");
    handlers.append("luYongInfo_comingDate:\"");
    handlers.append(info.getLuYongInfo().getComingDate().getYear() + 1900);
    handlers.append("-");
    handlers.append(info.getLuYongInfo().getComingDate().getMonth() + 1);
    handlers.append("-");
    handlers.append(info.getLuYongInfo().getComingDate().getDate());
    handlers.append("\",");
    handlers.append("luYongInfo_luYongCompany:\"");
    handlers.append(toJsString(info.getLuYongInfo().getLuYongCompany()==null?"":info.getLuYongInfo().getLuYongCompany().getName()));
    handlers.append("\",");
    handlers.append("luYongInfo_luYongDept:\"");
    handlers.append(toJsString(info.getLuYongInfo().getLuYongDept()==null?"":info.getLuYongInfo().getLuYongDept().getName()));
    handlers.append("\",");
    handlers.append("luYongInfo_luYongPosition:\"");
    handlers.append(toJsString(info.getLuYongInfo().getLuYongPosition().getName()));
    handlers.append("\",");
    handlers.append("luYongInfo_luYongType:\"");
    handlers.append(info.getLuYongInfo().getLuYongType());
    handlers.append("\",");
    handlers.append("luYongInfo_salaryGrade:\"");
    handlers.append(toJsString(info.getLuYongInfo().getSalaryGrade()==null?"":info.getLuYongInfo().getSalaryGrade().getName()));
    handlers.append("\",");
    handlers.append("luYongInfo_salary:\"");
    // A null salary is sent as 0.0, the text of new Double(0).
    handlers.append(info.getLuYongInfo().getSalary()==null?new Double(0):info.getLuYongInfo().getSalary());
    handlers.append("\",");
    handlers.append("luYongInfo_probation:\"");
    handlers.append(info.getLuYongInfo().getProbation());
    handlers.append("\",");
    handlers.append("luYongInfo_dealPerson:\"");
    handlers.append(toJsString(info.getLuYongInfo().getDealPerson().getName()));
    handlers.append("\",");
    handlers.append("luYongInfo_dealDate:\"");
    handlers.append(info.getLuYongInfo().getDealDate().getYear() + 1900);
    handlers.append("-");
    handlers.append(info.getLuYongInfo().getDealDate().getMonth() + 1);
    handlers.append("-");
    handlers.append(info.getLuYongInfo().getDealDate().getDate());
    handlers.append("\",");
    handlers.append("luYongInfo_welfare:\"");
    handlers.append(toJsString(info.getLuYongInfo().getWelfare()==null?"":info.getLuYongInfo().getWelfare()));
    handlers.append("\",");
    handlers.append("luYongInfo_contractDeadline:\"");
    handlers.append(info.getLuYongInfo().getContractDeadline());
    handlers.append("\",");
    handlers.append("luYongInfo_probationSalary:\"");
    handlers.append(toJsString(info.getLuYongInfo().getProbationSalary()==null?"":info.getLuYongInfo().getProbationSalary()));
    handlers.append("\",");
    handlers.append("luYongInfo_remark:\"");
    handlers.append(toJsString(info.getLuYongInfo().getRemark()==null?"":
      info.getLuYongInfo().getRemark().replaceAll("\r\n","<br>")));
    handlers.append("\"}");
    
    setUiEvent(true);
    addInitData("returnValue", handlers.toString());
  }
  
  /**
   * Recomputes both derived dates from the current ruZhi date when a luYong record is linked and
   * a ruZhi date is set. Otherwise nothing is returned.
   */
  public void setOffDate() throws BfpException{
    setUiEvent(true);
    // No reply is added when there is no value object, no linked luYong record or no ruZhi date.
    RuZhiInfoVO rvo = (RuZhiInfoVO)this.getValueObject();
    if(rvo != null){
      LuYongInfoVO lvo = rvo.getLuYongInfo();
      if(lvo!=null){
        int pro = lvo.getProbation();
        int line = lvo.getContractDeadline();
        // Without a ruZhi date both stored dates are left as they were.
        Date rdate = rvo.getRuZhiDate();
        if(rdate == null)
          return;
        Calendar cal = Calendar.getInstance();
        cal.setTime(rdate);
        // Calendar clamps to the month's end: the 31st plus one month in a 30-day month lands on
        // the 30th, and minus a day gives the 29th.
        cal.add(Calendar.MONTH , pro);
        cal.add(Calendar.DATE, -1);
        java.util.Date bDate = cal.getTime();
        // Both dates are stored on the value object as java.sql.Date as well as being sent back.
        rvo.setBeOfficialDate(new Date(bDate.getTime()));
        
        Calendar caCon = Calendar.getInstance();
        caCon.setTime(rdate);
        caCon.add(Calendar.YEAR, line);
        caCon.add(Calendar.DATE, -1);
        java.util.Date conDate = caCon.getTime();
        rvo.setContractEndDate(new Date(conDate.getTime()));

        // The reply is year_month_day, unpadded, for beOfficialDate, then a comma, then
        // contractEndDate; unlike getResumeInfo it uses underscores in place of dashes.
        addInitData("returnValue",(bDate.getYear()+1900)+"_"+(bDate.getMonth() + 1)+"_"+bDate.getDate()+","+
                                  (conDate.getYear()+1900)+"_"+(conDate.getMonth() + 1)+"_"+conDate.getDate());
      }
    }
  }

  private static String toJsString(Object value) {
    String text = String.valueOf(value);
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '\\': sb.append("\\\\"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '<': sb.append("\\u003c"); break;
        case '>': sb.append("\\u003e"); break;
        case '&': sb.append("\\u0026"); break;
        default:
          if (c < 0x20 || c == (char)0x2028 || c == (char)0x2029)
            sb.append(String.format("\\u%04x", (int)c));
          else
            sb.append(c);
      }
    }
    return sb.toString();
  }

  public void ruZhi() throws BfpException {
  }
}
