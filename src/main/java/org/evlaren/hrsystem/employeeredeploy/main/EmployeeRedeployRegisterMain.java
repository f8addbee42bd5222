/*
 * Controls the employee redeploy voucher. getCom and getDep are UI events. Each rebuilds the edit
 * page's action list, constants, property map and initial data, then fills derived fields on the
 * voucher. getCom copies the employee's current company, department, position, salary level,
 * salary and insurance type into the "former" fields. getDep derives the target department and
 * company from the chosen position. save checks part-time redeploys against the employee's
 * existing PartTimeInformationVO records before delegating. The helpers at the end wrap the
 * findByHQL and findByPrimaryKey controller services.
 */
package org.evlaren.hrsystem.employeeredeploy.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.basedata.vo.InsuranceTypeVO;
import org.evlaren.hrsystem.basedata.vo.SalaryLevelVO;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeRedeployRegisterVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.IStaffVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class EmployeeRedeployRegisterMain extends HdVoucherMain implements
		IEmployeeRedeployRegisterMain {
	/**
	 * Fills the former-position fields from the redeploy man's current employee record and keeps
	 * the page in continue-save mode.
	 */
	public void getCom() throws BfpException {
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		EmployeeRedeployRegisterVO evo = (EmployeeRedeployRegisterVO) getValueObject();
		if (evo != null) {
			EmployeeVO svo = null;
			CompanyVO cvo = null;
			DepartmentVO dvo = null;
			FirmPositionVO fvo = null;
			SalaryLevelVO sl = null;
			BigDecimal salary = null;
			InsuranceTypeVO safeType = null;
			// Every former field is still written when there is no man or no employee record, so
			// in that case they are all reset to null.
			if (evo != null && evo.getRedployMan() != null) {
				String staffOid = evo.getRedployMan().getOid();
				List<ServiceParam> listParam = new ArrayList<ServiceParam>(); 
				listParam.add(new ServiceParam((new EmployeeVO()).getMClassValueObjectCode(), String.class));
				listParam.add(new ServiceParam(staffOid, String.class));
				svo = (EmployeeVO)this.InvokeCtrlService("findByPrimaryKey", listParam);
				if (svo != null) {
					cvo = svo.getCompany();
					dvo = svo.getDepartment();
					fvo = svo.getFirmPosition();
					sl = svo.getSalaryLevel();
					salary = svo.getSalary();
					String name = svo.getName();
					String oid = svo.getOid();
					// When the employee's name equals its oid, the record is fetched again with
					// class code "EmployeeVO" and replaces the redeploy man. safeType is then read
					// from the re-fetched record, while the other former fields come from the
					// first one. The name must be non-null here.
					if (name.equals(oid)) {
						listParam = new ArrayList<ServiceParam>(); 
						listParam.add(new ServiceParam("EmployeeVO", String.class));
						listParam.add(new ServiceParam(oid, String.class));
						svo = (EmployeeVO)this.InvokeCtrlService("findByPrimaryKey", listParam);
						evo.setRedployMan(svo);
					}
					safeType = svo.getSafeType();
				}
			}
			evo.setFormerCompany(cvo);
			evo.setFormerDepartment(dvo);
			evo.setFormerPosition(fvo);
			evo.setFormerSalaryLevel(sl);
			evo.setFormerSalary(salary);
			evo.setOldSafeType(safeType);
			addInitData("oprValueObject", evo);
			// The former position is also published on its own under formerPosition, next to the
			// full voucher.
			addInitData("formerPosition", fvo);
			setContinueSave();

		}
	}

	/**
	 * getCom, getDep and getType all stay on the "mntInput" edit view.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("getCom"))
			return "mntInput";
		if (action.getCode().equals("getDep"))
			return "mntInput";
		else if (action.getCode().equals("showInformation"))
			return "showInformation";
		else if ("getType".equals(action.getCode()))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}

	/**
	 * The checks read the voucher held by the controller. The argument is only passed on to
	 * super.save.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {

		// 兼职异动办理人判断
		// 没兼职在兼职（重复办理）
		// 兼职,取消后再兼职
		// (兼职对一个人但是不同的职位)
		EmployeeRedeployRegisterVO evo = (EmployeeRedeployRegisterVO) this
				.getValueObject();
		short status = evo.getOprStatus();
		FirmPositionVO fvo = evo.getRedployPosition();
		short type = evo.getRedployType();
		String code = "";
		if (evo != null) {
			IStaffVO svo = evo.getRedployMan();
			// The redeploy man must be set. Its code selects the PartTimeInformationVO rows whose
			// parent code matches, and those rows give the positions already held part-time.
			code = svo.getCode();
		}
		List<FirmPositionVO> part = new ArrayList<FirmPositionVO>();
		List<PartTimeInformationVO> list = new ArrayList<PartTimeInformationVO>();
		String hql = "from PartTimeInformationVO vo where vo.parent.code=?";
		list = (List<PartTimeInformationVO>) findByHQL(hql,
				new Object[] { code });
		// Status 1 collects every existing part-time position.
		if (status == 1 && list != null && list.size()!=0) {
			for (PartTimeInformationVO vo : list) {
				part.add(vo.getPartTimePosition());
			}
		}
		// Status 2 skips any row whose oid equals the voucher ID after trimming, so the record
		// being edited is not counted against itself. With no voucher ID, each pass of the outer
		// loop adds the whole list again, which repeats entries but does not change contains().
		if (status == 2) {
			String voucherId = evo.getVoucherID();
			if (list != null && list.size()!=0) {
				for (PartTimeInformationVO vo : list) {
					if(voucherId!=null){
						if (!vo.getOid().trim().equals(voucherId.trim()))
							part.add(vo.getPartTimePosition());
					}else{
						for(PartTimeInformationVO pvo : list)
							part.add(pvo.getPartTimePosition());
					}

				}
			}
		}
		// Example: the existing part-time positions are [A, B]. Type 2 with A throws, and type 3
		// with C throws. For any status other than 1 or 2 the list stays empty, so type 3 always
		// throws. Other types skip both checks.
		if (type == 2) {
			if (part.contains(fvo)) {
				throw new BfpException("该员工已经在兼职该职位，请核实！");
			}
		}
		if (type == 3) {
			if (!part.contains(fvo)) {
				throw new BfpException("该员工已经不再兼职该职位，请核实！");
			}
		}
		return super.save(bfpValueObject);
	}

	/**
	 * Resets the part-time salary to zero. Nothing else on the voucher changes.
	 */
	public void updateSalary() throws BfpException {
		this.setUiEvent(true);
		EmployeeRedeployRegisterVO evo = (EmployeeRedeployRegisterVO) this
				.getValueObject();
		evo.setPartTimeSalary(new BigDecimal(0));
	}

	/**
	 * Derives the target department and company from the chosen position.
	 */
	public void getDep() throws BfpException {
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		EmployeeRedeployRegisterVO evo = (EmployeeRedeployRegisterVO) getValueObject();
		List<DepartmentVO> list = new ArrayList<DepartmentVO>();
		List<OrgUnitVO> comList = new ArrayList<OrgUnitVO>();
		String companyName = "";
		String oid = "";
		String name = "";
		String companyOid = "";
		String firmoid = "";
		if (evo != null) {
			FirmPositionVO fvo = evo.getRedployPosition();
			if (fvo != null) {
				String fhql = "from FirmPositionVO fvo where fvo.oid=?";
				// The position is reloaded by oid to reach its superior org unit, whose oid then
				// drives the department lookup.
				List<FirmPositionVO> flist = findByHQL(fhql, new Object[] { fvo.getOid() });
				OrgUnitVO ovo = null;
				if (flist != null && flist.size() != 0)
					ovo = flist.get(0)
							.getSuperOrgUnit();
				if (ovo != null)
					oid = ovo.getOid();
				firmoid = fvo.getOid();
			}
			CompanyVO cvo = evo.getCompany();
			if (cvo != null)
				companyOid = cvo.getOid();
		}
		String hql = "from DepartmentVO vo where vo.oid=?";
		// The department is only touched when a superior org unit was found. It is set to the
		// first DepartmentVO with that oid, or cleared if none matches.
		if (oid != "") {
			list = findByHQL(hql, new Object[] { oid });
			if (list != null && list.size() > 0)
				evo.setRedployDepartment(list.get(0));
			else
				evo.setRedployDepartment(null);
		}
		if (firmoid != null || firmoid != "") {
			// The org unit whose oid equals the position's oid supplies the company. When it has
			// no company name, the target company is cleared.
			String comhql = "from OrgUnitVO vo where vo.oid=?";
			comList = findByHQL(comhql, new Object[] { firmoid });
			if (comList != null && comList.size() != 0)
				companyName = comList.get(0).getCompany()
						.getName();
		}
		if (companyName != "")
			evo.setRedployCompany(comList.get(0).getCompany());
		else
			evo.setRedployCompany(null);
		addInitData("returnValue","true");
	}
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		return super.tempSave(bfpValueObject);
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
	/**
	 * The position and man prompts only list records whose company struId starts with the current
	 * company's struId. For example, "01" matches "01" and "0102". Other components use the
	 * default scheme.
	 */
	public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		String component = this.getParameter("component");
		IStaffVO svo = null;
		EmployeeRedeployRegisterVO evo = (EmployeeRedeployRegisterVO) this.getValueObject();
		if (evo != null)
			svo = evo.getRedployMan();
		if (component != null && component.equals("redployPosition"))
			getBfpActivityContext().put("promptParamCustomWhere",
				" and FirmPositionVO.company.struId like '"+getCompany().getStruId()+"%'");
		else if (component != null && component.equals("redployMan"))
			getBfpActivityContext().put("promptParamCustomWhere",
				" and StaffVO.company.struId like '"+getCompany().getStruId()+"%'");
		else
			super.setQeruySchemeParam();
		addInitData("returnValue", "true");
	}
	/**
	 * Runs an HQL query through the controller, with the values bound to the ? placeholders in
	 * order.
	 */
	protected List findByHQL(String hql,Object[] values)throws BfpException{
		 List serviceParamList = new ArrayList();
		 serviceParamList.add(new ServiceParam(hql,String.class));
		 serviceParamList.add(new ServiceParam(values,Object[].class));
		 return (List) InvokeCtrlService("findByHQL", serviceParamList );
	}
	protected List findByHQL(String hql) throws BfpException{
		 List serviceParamList = new ArrayList();
		 serviceParamList.add(new ServiceParam(hql,String.class));
		 return (List) InvokeCtrlService("findByHQL", serviceParamList );
	}
	/**
	 * Loads a value object by class code and oid through the controller's findByPrimaryKey
	 * service.
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException {
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(mClassCode,String.class));
		serviceParamList.add(new ServiceParam(oid,String.class));
		return (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", serviceParamList);
	}
}
