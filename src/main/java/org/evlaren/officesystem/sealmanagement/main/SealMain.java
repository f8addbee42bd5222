/*
 * Manages seal records. It builds new seals with the next company-prefixed serial code, routes
 * list, detail and attachment actions to their views, checks dates and sets the status on save. It
 * also answers UI events for the granting department, inspection-date saving and prompt query
 * filters. Detail pages share a "detailView" flag in the activity context: viewDetail and
 * showInformation set it, create and modify clear it, and initialDetail reads and then removes it
 * to pick a read-only view. Query filters reach the base find as HQL fragments under
 * promptParamCustomWhere.
 */
package org.evlaren.officesystem.sealmanagement.main;

import com.fennorex.ris.util.HDateTime;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.sealmanagement.vo.SealVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.template.main.GeneralDataWithAttachmentMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class SealMain extends GeneralDataWithAttachmentMain implements ISealMain {
    /**
     * Child collection shown as the seal's detail lines.
     */
    public String getDetailProperty() {
        return "sealLine";
    }

    protected IBfpValueObject createNewValueObject() throws BfpException {

        IBfpValueObject bfpValueObject = null;

        try {
            // Builds the VO class name from metadata: package p with class code Seal gives
            // p.vo.SealVO; the object is later cast to SealVO, so it must be one.
            bfpValueObject = (IBfpValueObject) Class.forName(
                    getMClass().getPackageName() + ".vo." +
                    getMClass().getCode() +
                    "VO").newInstance();

            bfpValueObject.setMClass(this.getMClass());

            BfpValueObjectUtils.initialVO(bfpValueObject,
                                          this.getServiceInvoker());

            bfpValueObject.setCompany(this.getCompany());
            bfpValueObject.setOprStatus((short) 1);
            
            List list = new ArrayList();

            ServiceParam serviceParam = new ServiceParam();

            // findAll on the Seal service takes the entity name as its single String argument.
            serviceParam.setParam("SealVO");
            serviceParam.setParamType(String.class);
            
            list.add(serviceParam);
            
            // Every seal is loaded to find the highest serial; the digits after this company's
            // code, or else the last three characters, must be digits or parsing fails.
            Collection all = (Collection)(this.getServiceInvoker().servcieInvoker("Seal",
                    "findAll", list));
            
            Iterator iterator = null;
            
            if(all==null)
            	iterator=null;
            else
            	iterator=all.iterator();
           // Worked example with company code AB: AB012 yields 12, while XY045 does not start with
           // AB and so yields 45 from its last three characters; with 45 highest, the new code
           // becomes AB046.
           int max = 0;
            while(iterator!=null&&iterator.hasNext()){           
            	SealVO seal = (SealVO)iterator.next();
            	String sealCode = seal.getSealCode();
            	String rest = sealCode.startsWith(this.getCompany().getCode()) ? sealCode.substring(this.getCompany().getCode().length()) : "";
            	int temp = Integer.valueOf(rest.matches("\\d{3,9}") ? rest : sealCode.substring(sealCode.length()-3));
            	if(temp>max)
            		max= temp;           	
            }
            
            // With no seals at all max stays 0, so the first code ends in 001.
            max = max+1;
            
            String code = this.getCompany().getCode();
            
            // Padding to three digits covers only up to 999; from 1000 on the suffix has four
            // digits, and the whole suffix after this company's code is read back.
            if(max<10)
            	code += ("00"+max);
            else if(max>=10&&max<100)
            	code += ("0"+max);
            else
            	code += max;
           
            ((SealVO) bfpValueObject).setSealCode(code);
            
        } catch (ClassNotFoundException ex) {
            throw new BfpException(getMClass().getCode() +
                                   "VO class not found!", ex);
        } catch (Exception ex) {
            // Any reflection, service or parsing failure, including a non-numeric serial, surfaces
            // as a BfpException naming the VO class.
            throw new BfpException(getMClass().getCode() +
                                   "VO class initial error!", ex);
        }

        return bfpValueObject;
    }
    public void execAction(MAction action) throws BfpException {
            super.execAction(action);
    }
    /**
     * Maps each action code to a result name. For initialDetail the name is built up: the
     * attachments property with detailView set gives mntDetailInitialattachmentsView, and the flag
     * is then removed so it affects a single detail load.
     */
    public String getExecActionResult(MAction action) {
        if (action.getCode().equals("create") ||
            action.getCode().equals("modify")) {
            this.getBfpActivityContext().remove("detailView");

            return super.getExecActionResult(action);
        } else if (action.getCode().equals("viewDetail")) {
            this.getBfpActivityContext().put("detailView", "true");

            return "showInformation";
        }  else if ("viewUseInfo".equals(action.getCode())) {
            // viewUseInfo opens the maintenance input view without touching the detailView flag.
            return "mntInput";
        } else if (action.getCode().equals("showInformation")) {
            this.getBfpActivityContext().put("detailView", "true");

            return super.getExecActionResult(action);
        } else if (action.getCode().equals("initialDetail")) {
            String result = "mntDetailInitial";
            if ("attachments".equals(getCurrentProperty())) {
                result += "attachments";
            }
            if ("true".equals(this.getBfpActivityContext().get("detailView"))) {
                result += "View";
            }
            this.getBfpActivityContext().remove("detailView");

            return result;
        } else {
            return super.getExecActionResult(action);
        }
    }
    /**
     * 取日期串
     *
     * @param key   属性名
     * @param style 风格
     * @return 串
     * @throws BfpException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    public String getDateString(String key, String style) throws BfpException,
            IllegalAccessException, InvocationTargetException,
            NoSuchMethodException {
        // Reads the named property by reflection and formats it with the given pattern; the
        // property must hold a Date or the cast fails.
        BfpValueObject vo = (BfpValueObject) this.getValueObject();
        return HDateTime.format((Date) PropertyUtils.getProperty(vo, key),
                                style);
    }
    /**
     * 保存实体数据
     *
     * @param bfpValueObject IBfpValueObject
     * @return IBfpValueObject
     * @throws BfpException BfpException
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws
            BfpException {
        // Rejects an effective date after the expiration date, while equal or missing dates pass;
        // each save through here then sets status to 3 whatever it was before.
        SealVO seal = (SealVO)bfpValueObject;
        if (seal.getEffectiveDate() != null && seal.getExpirationDate() != null) {
            if (seal.getEffectiveDate().after(seal.getExpirationDate())) {
                throw new BfpException("开始日期应早于终止日期！");
            }
        }
        seal.setStatus(Short.parseShort("3"));
        return super.save(bfpValueObject);
    }

    /**
     * Only the createTime and lastUpdTime keys produce text, formatted to the second; any other
     * key returns null.
     */
    public String getDisplayString(String key) throws BfpException {
        IBfpValueObject vo = this.getValueObject();
        if (key.equals("createTime") || key.equals("lastUpdTime")) {
            return HDateTime.format(vo.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        }
        return null;
    }
    /**
     * 设置经管部门
     * @throws BfpException
     */
    public void getGrantDept() throws BfpException{
    	this.setUiEvent(true);
    	List list = new ArrayList();
    	ServiceParam serviceParam = new ServiceParam();
    	serviceParam.setParam(this.getParameter("oid"));   
    	serviceParam.setParamType(String.class);   	
    	list.add(serviceParam);   	
    	DepartmentVO deparment = (DepartmentVO)this.getServiceInvoker().servcieInvoker("seal", "sealGetGrantDept", list);
    	if(deparment!=null){
    		SealVO seal = (SealVO)this.getOgnlValueStack().findValue("model.oprValueObject");
    		seal.setGrantDept(deparment);
    		this.addInitData("returnValue",deparment.getOid()+","+deparment.getName());
    	}
    }
  public void setQeruySchemeParam() throws BfpException {
	this.setUiEvent(true);
	int computerYear=0;
	int computerMonth=0;
	Calendar c=Calendar.getInstance();
	computerYear=c.get(Calendar.YEAR);
	// Calendar months start at 0, so one is added: March gives index 2 and becomes 3, the value
	// HQL MONTH() returns.
	computerMonth=c.get(Calendar.MONTH)+1;
	String cdIndex =this.getParameter("cdIndex");
	String component= this.getParameter("component");
	// For this prompt, lists only status-3 seals that were not inspected this year, whose
	// inspection begin or end month is this month or next month, or whose expiration month is this
	// month.
	if("761301092119760101".equals(cdIndex)){
		this.getBfpActivityContext().put("promptParamCustomWhere", "and SealVO.status=3 and (YEAR(SealVO.recentInspectionDate)!="+computerYear+" or SealVO.inspectionBeginMonth-1="+computerMonth+" or SealVO.inspectionBeginMonth="+computerMonth+" or SealVO.inspectionEndMonth-1="+computerMonth+" or SealVO.inspectionEndMonth="+computerMonth+" or MONTH(SealVO.expirationDate)="+computerMonth+")");
	}else if("keeper".equals(component)||"grantDept".equals(component)||"yearResponsible".equals(component)||"yearResponsibleDepartment".equals(component)){
		// For these person and department pickers, an always-true or clause is appended to the
		// prompt filter.
		this.getBfpActivityContext().put("promptParamCustomWhere", " or 1=1");
	}else{
		super.setQeruySchemeParam();
	}
	this.addInitData("returnValue", "true");
}
  /**
   * Sends the oid parameter to the controller's saveInspectionDate service, then reloads the page
   * data and marks the form to continue saving before replying "true".
   */
  public void saveInspectionDate() throws BfpException{
	  this.setUiEvent(true);
	  String sealOid = this.getParameter("oid");
	  List<ServiceParam> paramList = new ArrayList<ServiceParam>();     
      ServiceParam oidParam = new ServiceParam();
      oidParam.setParamType(String.class);
      oidParam.setParam(sealOid);
      paramList.add(oidParam);     
      List result=(List)this.InvokeCtrlService("saveInspectionDate",paramList);
      this.initialData();
      this.setContinueSave();
      this.addInitData("returnValue", "true");
  }
  /**
   * Adds a creator LIKE '%%' term, which matches any non-null creator, as an or clause on the
   * prompt filter before running the base query.
   */
  public List find(MQueryScheme queryScheme)throws BfpException{
	  this.getBfpActivityContext().put("promptParamCustomWhere", " or SealVO.creator like '%%'");
	  return super.find(queryScheme);
  }
 }
