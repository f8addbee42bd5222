/*
 * Maintains a fee standard template whose feeStandardModelLine details each point to a fee
 * standard definition. setDefaultCondition limits the fee standard prompt to the template's
 * company and project. getSelectedFeeStandardModel turns the chosen comma-separated oids into new
 * lines, looking each one up in the per-login prompt results first. changeProject starts a fresh
 * template, and its initData branch rebuilds the edit UI. Lines marked with oprStatus 3 are hidden
 * from the table built by initialDetail.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdBasicDataMain;

public class FeeStandardModelMain extends HdBasicDataMain implements IFeeStandardModelMain{

	/**
	 * A single property name; changeProject splits this on commas, so each added name would get
	 * its own table.
	 */
	public String getEditDetailProperty() {
		return "feeStandardModelLine";
	}
	public String getExecActionResult(MAction action) {
		// The information view reuses the input page with the edit table actions cleared.
		if(action.getCode().equals("showInformation")){
			addInitData("editTableActions", null);
			return "mntInput";
		}else if(action.getCode().equals("changeProject")){
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	public void initialDetail()throws BfpException{
		super.initialDetail();
		String propertyStr = getParameter("property") == null?"":getParameter("property").toString();
		if(StringUtils.isNotEmpty(propertyStr)){
			if("feeStandardModelLine".equals(propertyStr)){
				// Rows come from the value stack and are copied into a new list, so removing
				// marked lines leaves the found collection unchanged.
				Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
				if(dataList!=null){
					FeeStandardModelVO vo = (FeeStandardModelVO)getValueObject();
					short status = vo == null?0:vo.getStatus();
					List detailTableData = new ArrayList(dataList);
					//去掉已标记删除的明细
					for(Iterator it=detailTableData.iterator();it.hasNext();){
						FeeStandardModelLineVO line = (FeeStandardModelLineVO)it.next();
						// Status 3 is what getSelectedFeeStandardModel sets on replaced lines, so
						// they stay on the object but are not shown.
						if(line !=null 
								&& line.getOprStatus()==3)
							it.remove();
					}
					addInitData("detailTableData",detailTableData);
				}
			}
		}
	}
	
	
	/**
     * 将选中的费用标准加入模板明细
     */
	public void getSelectedFeeStandardModel()throws BfpException{
		setUiEvent(true);
		FeeStandardModelVO vo = (FeeStandardModelVO)getValueObject();
		String oids = getParameter("oid");
		if (oids != null) {
			/**设置状态*/
			Collection collection = vo.getLine("feeStandardModelLine");
			// The branch depends on the template's own oprStatus, not each line's. At 1, every
			// existing line is removed. At 2, lines with status 2 become 3 and all others are
			// removed. Any other status leaves the lines unchanged.
			if (CollectionUtils.isNotEmpty(collection)) {
				for (Iterator it = collection.iterator(); it.hasNext();) {
					FeeStandardModelLineVO line = (FeeStandardModelLineVO) it.next();
					if(vo.getOprStatus()==1){
						it.remove();
						continue;
					}
					if(vo.getOprStatus()==2){
						if(line.getOprStatus()==2){
							line.setOprStatus((short)3);
						}else{
							it.remove();
						}
					}
				}
			}
			String[] oidArray = oids.split(",");
			// Indexes count only oids that resolve, starting at 1: for "a,b,c" with b not found, a
			// gets 1 and c gets 2.
			int count = 1;
			for(int i=0;i<oidArray.length;i++){
				FeeStandardDefineVO feeStandard = getFeeStandardByOid(oidArray[i]);
				if(feeStandard!=null){
					FeeStandardModelLineVO line = new FeeStandardModelLineVO();
					line.setFeeStandard(feeStandard);
					line.setParent(vo);
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					line.setOprStatus((short)1);
					line.setIndex(count);
					vo.addLine("feeStandardModelLine", line);
					count++;
				}
			}
		}
		// Runs even when no oid parameter arrived, returning the template unchanged.
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		addInitData("returnValue",true);
	}
	
	private FeeStandardDefineVO getFeeStandardByOid(String oid)throws BfpException{
	    // Prompt results are kept per login under loginNo plus "prompt"; the findByPrimaryKey
	    // service is called only when the oid is not found there.
	    FeeStandardDefineVO feeStandard = (FeeStandardDefineVO)getBfpMainContext().getContext(getLoginNo()+"prompt").get("queryList", oid);
	    if(feeStandard==null){
	        List<ServiceParam> spList = new ArrayList<ServiceParam>();
	        ServiceParam sp = new ServiceParam(FeeStandardDefineVO.class.getSimpleName(),String.class);
	        spList.add(sp);
	        sp = new ServiceParam(oid,String.class);
	        spList.add(sp);
	        return (FeeStandardDefineVO)InvokeCtrlService("findByPrimaryKey",spList);
	    }
	    return feeStandard;
	}
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		parseModeal();
		FeeStandardModelVO vo = (FeeStandardModelVO)getValueObject();
		String component = getParameter("component");
		// For feeStand, the company and project checks can throw before returnValue is set.
		if(component!=null&&component.equals("feeStand")){
			setDefaultCondition(vo);
		}else
			super.setQeruySchemeParam();
		addInitData("returnValue","true");
	}
	
	/**
	 * 设置选择费用标准的前置条件
	 * @param vo
	 */
	private void setDefaultCondition(FeeStandardModelVO vo)throws BizException{
		if(vo.getCompany()==null)	
			throw new BizException("请选择公司!");
		if(vo.getProject()==null)	
			throw new BizException("请选择项目!");
		Map params = new HashMap();
		params.put("company", vo.getCompany());
		params.put("project", vo.getProject());
		getBfpActivityContext().put("promptParam", params);
	}
	public void changeProject()throws BfpException{
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(),"project");
		CompanyVO company = (CompanyVO)BfpBeanUtils.getValueByProperty(getValueObject(),"company");
		// A new object replaces the edited one, dropping its lines. Company is copied even when
		// null; project is copied only when set, otherwise the new object keeps its own value.
		FeeStandardModelVO vo = (FeeStandardModelVO)this.createNewValueObject();
		vo.setCompany(company);
		if(project!=null)
			vo.setProject(project);
		if(getEditDetailProperty()!=null){
			String[] properties = StringUtils.split(getEditDetailProperty(),",");
			if(properties!=null){
				for(int i=0;i<properties.length;i++){
					this.addInitData("tableTitle_"+properties[i], this.getTableTitleXML(properties[i]));
					this.addInitData("tableData_"+properties[i], null);
				}
			}
			setBFPEditTableActions();
		}
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo);
	}
	public void initData(MAction action) throws BfpException {
		// changeProject builds the edit screen itself instead of taking the parent's path, binding
		// the property map to oprValueObject before the data and edit table are initialised.
		if(action.getCode().equals("changeProject")){
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList",getCurrentMActionList(mui, null));
			addInitData("ui", mui);
	   		setConstantData(getMClass());
	   		setPropertyMap(getMClass(), "oprValueObject");
	   		initialData();
	   		setContinueSave();
	   		super.initEditTable();
		}else{
			super.initData(action);
		}
	}
}
