/*
 * Backs the edit screen of a finance target voucher. A new voucher gets the current year, version
 * 10 ("V 1.0"), target type 1 and twelve monthly lines, each with its own oid and status 1.
 * Opening a project or changing the target type calls the controller service findFinanceTargetYear
 * with company, project and type, and proposes the year after the one it returns. Changing project
 * builds a fresh voucher that keeps only the project. Copying clones the current voucher and its
 * lines into a new version ten numbers higher, with new oids throughout.
 */
package org.evlaren.operationmanagement.financelinemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceTargetLineVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * The finance target voucher, with twelve monthly lines and a version number.
 */
public class FinanceTargetMain extends PHdVoucherMain implements IFinanceTargetMain {
	
	/**
	 * Both detail properties name the financeTargetLine collection that createNewValueObject and
	 * copy fill.
	 */
	public String getDetailProperty() {
		return "financeTargetLine";
	}

	public String getEditDetailProperty() {
		return "financeTargetLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Action codes map to result names here; changeTargetType shares the mntInput result, and
		// any other code is resolved by the parent class.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		if("changeTargetType".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		FinanceTargetVO vo = (FinanceTargetVO) super.createNewValueObject();
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR);
		vo.setYear(year);
		// Version text and number are set together: number 10 is "V 1.0".
		vo.setVersionNo("V 1.0");
		vo.setVersionNum(10);
		vo.setGestor(this.getUser().getStaff());
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date())));
		vo.setEditorPeople(this.getUser().getStaff());
		vo.setEditorDepartment(this.getUser().getStaff() == null ? null : this
				.getUser().getStaff().getDepartment());
		vo.setEditorDate(java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date())));
		// The target type is part of the year lookup key, so a new voucher proposes years from
		// type 1 targets only.
		vo.setTargetType((short) 1);
		Collection<FinanceTargetLineVO> col = new HashSet<FinanceTargetLineVO>();
		// 每月一行
		for (int i = 1; i <= 12; i++) {
			FinanceTargetLineVO line = new FinanceTargetLineVO();
			line.setMonth(i);
			// Each of the twelve lines draws its own oid through the current login's connection.
			line.setOid(ObjectIdGenerator.generateId(ServiceContext
					._singleton().getConnection(getLoginNo())));
			line.setParent(vo);
			line.setIndex(i);
			line.setOprStatus((short) 1);
			col.add(line);
		}
		vo.setFinanceTargetLine(col);
		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	public void changeTargetType() throws BfpException {
		FinanceTargetVO vo = (FinanceTargetVO) this.getValueObject();
		// The year is reset to the current year first, so if no earlier target exists for the new
		// type, the voucher shows this year rather than a year derived from the previous type.
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR);
		vo.setYear(year);
		this.findFinanceTargetYear(vo);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	
	public FinanceTargetVO findFinanceTargetYear(FinanceTargetVO vo)throws BfpException{
		// Without a company nothing is looked up and the voucher comes back unchanged; a missing
		// project is sent as an empty string.
		if (vo != null && vo.getCompany() != null) {
			String projectStr = vo.getProject() == null ? "" : vo.getProject()
					.getOid();
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			// The argument order here is company, project, type, which differs from the budget
			// lookup.
			splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
			splist.add(new ServiceParam(projectStr, String.class));
			splist.add(new ServiceParam(vo.getTargetType(), short.class));
			FinanceTargetVO vo_year = (FinanceTargetVO) InvokeCtrlService("findFinanceTargetYear",
					splist);
			if (vo_year != null) {
				// A later year is proposed: one past the last year found for this company, project
				// and type.
				vo.setYear(vo_year.getYear() + 1);
			}
		}
		return vo;
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		FinanceTargetVO vo = (FinanceTargetVO) this.getValueObject();
		// Status 3 vouchers keep their year, and a null voucher is skipped.
		if(vo!=null && vo.getStatus() != 3){
			// Only first versions (10) move the year on; revised copies keep the year they were
			// copied with.
			if(vo.getVersionNum() ==10){
				this.findFinanceTargetYear(vo);
			}
		}
	}

	@Override
	public void changeProject() throws BfpException {
		// The project is read before createNewValueObject replaces the voucher, since the new
		// voucher is built without one.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this
				.getValueObject(), "project");
		// Earlier input, including the target type and version, is dropped; the new voucher is
		// back at type 1 and "V 1.0".
		FinanceTargetVO vo = (FinanceTargetVO) this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", project,new Class[]{IProjectVO.class});
		} else {
			vo.setProject(null);
		}
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		// The edit UI, its action list, constants and property map are rebuilt for the fresh
		// voucher.
		MUI mui = super.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", super.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
	}
	

	
	public void whetherRevise()throws BfpException{
		this.setUiEvent(true);
		boolean result = false;
		FinanceTargetVO vo = (FinanceTargetVO)this.getCurrentValueObject();
		// Returns "true" when the voucher is not status 3; a null voucher gives "false".
		if(vo != null && vo.getStatus()!=3){
			result = true;
		}
		// The flag goes back as the text "true" or "false" under returnValue.
		addInitData("returnValue", String.valueOf(result));
	}
	
	@Override
	public void copy()throws BfpException{
		FinanceTargetVO oldVo = (FinanceTargetVO) this.getCurrentValueObject();
		int oldVersionNum = oldVo.getVersionNum();
		// Each copy adds 10; for example 20 becomes 30, giving "V 3.0" by integer division.
		int versionNum = oldVersionNum+10;
		// For example, a source at 10 gives 20 and "V 2.0"; versions past 99 (number 1000) would
		// read "V 100.0".
		String version = "V "+versionNum/10+".0";
		// Any failure from cloning or id generation is rethrown as a BfpException by the catch
		// below.
		try {
			FinanceTargetVO newVo = (FinanceTargetVO)oldVo.clone();
			newVo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			// Creation and last update times are both set to the same moment of the copy.
			newVo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			newVo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			// The copy's creator is the current user, not the creator of the source voucher.
			newVo.setCreator(this.getUser());
			Collection<FinanceTargetLineVO> lines = newVo.getFinanceTargetLine();
			if(lines!= null && lines.size()>0){
				Collection<FinanceTargetLineVO> newLines = new HashSet<FinanceTargetLineVO>();
				// index is never used here; the lines keep the indexes they were cloned with.
				int index = 0;
				for (FinanceTargetLineVO line:lines){
					FinanceTargetLineVO newLine = (FinanceTargetLineVO) line.clone();
					newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					newLine.setParent(newVo);
					// New oids and status 1 make the cloned lines save as new rows under the new
					// parent.
					newLine.setOprStatus((short) 1);
					newLines.add(newLine);
				}
				newVo.setFinanceTargetLine(newLines);
			}
			// Status 1 on the parent matches its lines, so the whole copy is handled as new.
			newVo.setOprStatus((short) 1);
			newVo.setVersionNo(version);
			newVo.setVersionNum(versionNum);
			// The copy starts at status 1 whatever the source status was.
			newVo.setStatus((short)1);
			this.enrollOprValueObject(newVo);
			this.addInitData("oprValueObject", newVo);
			this.setContinueSave();
		} catch (Exception e) {
			throw BfpException.get(e);
		}
		
	}
	

}
