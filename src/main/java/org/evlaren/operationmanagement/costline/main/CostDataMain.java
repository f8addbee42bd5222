/*
 * Web-side controller for cost data vouchers whose detail rows live in the costDataLine property.
 * A new voucher is prefilled with the current user's staff as gestor, that staff's department and
 * today's gather date. changeProject builds such a fresh voucher that keeps only the chosen
 * project, hands it to the page as oprValueObject and reinitialises the edit view. For prompts,
 * setQeruySchemeParam blocks the cost item picker until a project is chosen.
 * getProjectSubjectPromptpicker supplies the project and subject type filter for the line cost
 * item field. copy resets the gather date on the copied voucher.
 */
package org.evlaren.operationmanagement.costline.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.operationmanagement.costline.vo.CostDataVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CostDataMain extends PHdVoucherMain implements ICostDataMain {
	
	public String getDetailProperty() {
		return "costDataLine";
	}
	public String getEditDetailProperty() {
		return "costDataLine";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CostDataVO vo = (CostDataVO)super.createNewValueObject();
		// With no user or no staff, both gestor and handle department stay null and no exception
		// is raised.
		StaffVO staff = this.getUser()==null?null:this.getUser().getStaff();
		DepartmentVO dept  = (staff == null ? null : staff.getDepartment());
		vo.setGestor(staff);
		vo.setHandleDept(dept);
		vo.setGatherDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		// Returns the base titles unchanged.
		List list = super.getTableTitle(queryScheme);
		return list;
	}

	/***********************************************************************************************
	 * Action
	 **********************************************************************************************/
	@Override
	public void changeProject() throws BfpException {
		CostDataVO vo = (CostDataVO)this.getValueObject();
		// Only the project carries over from the current voucher; every other entered field is
		// replaced by the defaults of a new voucher.
		CostDataVO bfpObject = (CostDataVO)createNewValueObject();
		bfpObject.setProject(vo.getProject());
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
		// This class reinitialises the edit UI directly instead of calling super.changeProject as
		// the other voucher controllers do.
		this.initEditUI();
	}

	public void setQeruySchemeParam() throws BfpException {
		// The returnValue TRUE below is only reached when no exception was thrown, so the page can
		// treat its absence as a refusal.
		setUiEvent(true);
		String component = getParameter("component");
		if("costItem".equals(component)){
			CostDataVO vo = (CostDataVO)getValueObject();
			if(vo == null || vo.getProject() == null){
				throw new BfpException("请先选择项目！");
			}
		} else {
			// Every component other than costItem falls back to the base query setup.
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", Boolean.TRUE);
	}

	/***********************************************************************************************
	 * Prompt
	 **********************************************************************************************/
	public Map getProjectSubjectPromptpicker(){
		Map map = new HashMap();
		// The map stays empty when there is no voucher or no project, so the picker gets no extra
		// parameters.
		if(this.getValueObject()!= null && ((IPDataVO)this.getValueObject()).getProject() != null){
			CostDataVO vo = (CostDataVO)this.getValueObject();
			// Worked case: project oid P1 gives "&project=P1&subjectType=2", stored under the
			// line's costItem field path.
			String param = "&project=" + vo.getProject().getOid(); 
			if(vo!=null){
				param += "&subjectType=2";
			}
			map.put("costDataLine.costItem", param);	
		}		
		return map;
	}

	/***********************************************************************************************
	 * Simple
	 **********************************************************************************************/
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}
	
	@Override
	public void copy() throws BfpException {
		// The gather date is reset after the base copy, so the copied voucher carries today's date
		// instead of the source's date.
		super.copy();
		CostDataVO vo = (CostDataVO) getValueObject();
		vo.setGatherDate(new Date(System.currentTimeMillis()));
	}

}
