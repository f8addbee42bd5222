/*
 * Backs the sales target voucher screen on top of PHdVoucherMain, tracking a year and a version
 * rather than a month. A new target starts at version V 1.0 (number 10) with the current year, the
 * user as handler and editor, today's dates and twelve lines for months 1 to 12. initProjectData
 * sets the year to one past the latest target found for the same project and company. Copy clones
 * the current target and its lines under fresh ids as the next version, and the whether checks
 * reply through init data.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesTargetLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesTargetMain extends PHdVoucherMain implements ISalesTargetMain {

	public String getDetailProperty() {
		return "salesTargetLine";
	}

	public String getEditDetailProperty() {
		return "salesTargetLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SalesTargetVO vo = (SalesTargetVO) super.createNewValueObject();
		// 计算采购目标跟进年份
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(new java.util.Date());
		int year = c.get(java.util.Calendar.YEAR);
		vo.setYear(year);
		// 版本号
		vo.setVersionNo("V 1.0");
		// versionNum holds the version times ten, so 10 matches the "V 1.0" label, and copy
		// derives later labels from it.
		vo.setVersionNum(10);
		// 设置经办人及部门
		vo.setGestor(getUser().getStaff());
		// 制单日期
		vo.setVoucherDate(Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		// 编辑人及部门
		vo.setEditorPeople(getUser().getStaff());
		vo.setEditorDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment());
		// 编辑日期
		vo.setEditorDate(Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		// 默认带出1-12月
		Collection<SalesTargetLineVO> col = new HashSet<SalesTargetLineVO>();
		// Each of the twelve lines gets its own generated oid from the login's connection, a
		// back-reference to vo, an index equal to its month and oprStatus 1. The set is then
		// attached as salesTargetLine.
		for (int i = 1; i <= 12; i++) {
			SalesTargetLineVO line = new SalesTargetLineVO();
			line.setMonth(i);
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line.setParent(vo);
			line.setIndex(i);
			line.setOprStatus((short) 1);
			col.add(line);
		}
		vo.setSalesTargetLine(col);
		return vo;
	}

	/**
	 * 获取采购目标是第几年
	 */
	public SalesTargetVO findSalesTargetYear(SalesTargetVO vo) throws BfpException {
		// Project and company are passed as oids in that order. Without either of them, or when no
		// earlier target is found, vo keeps its current year.
		if (vo != null && vo.getProject() != null && vo.getCompany() != null) {
			SalesTargetVO vo_year = null;
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(vo.getProject().getOid(), String.class));
			splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
			vo_year = (SalesTargetVO) InvokeCtrlService("findSalesTargetYear", splist);
			if (vo_year != null) {
				// Only the year moves: a previous target for year N makes this one year N+1.
				vo.setYear(vo_year.getYear() + 1);
			}
		}
		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		SalesTargetVO vo = (SalesTargetVO) getValueObject();
		String verify = getParameter("verify");
		// The verifier and verify date are stamped only when the verify parameter is exactly
		// "verify"; the date carries no time part.
		if (verify != null && !"".equals(verify) && "verify".equals(verify)) {
			vo.setVerifyMan(getUser() == null ? null : getUser().getStaff());
			vo.setVerifyDate(Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		}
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
		SalesTargetVO vo = (SalesTargetVO) getValueObject();

		// A target with status 3 keeps its stored year; any other status recomputes the year from
		// the previous target.
		if (null != vo && vo.getStatus() != 3) {
			findSalesTargetYear(vo);
		}
	}

	@Override
	public void changeProject() throws BfpException {
		// The project is captured before createNewValueObject builds a fresh target. The result
		// therefore holds only that project plus new defaults, including a fresh set of twelve
		// month lines.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		SalesTargetVO vo = (SalesTargetVO) this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", (IBfpValueObject) project, new Class[] { IProjectVO.class });
		} else {
			vo.setProject(null);
		}
		// The fresh target replaces oprValueObject and is enrolled before the edit UI, its
		// actions, constants and property map are reloaded.
		this.addInitData("oprValueObject", vo);
		// 基础数据
		this.enrollOprValueObject(vo);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		super.setPropertyMap(this.getMClass(), "oprValueObject");
	}
	
    /**
     * 校验是否可以进行删除操作
     * @throws BfpException
     */
    public void whetherRemove() throws BfpException {
        this.setUiEvent(true);
        boolean result = false;
        SalesTargetVO vo = (SalesTargetVO) getCurrentValueObject();
        // The answer is "true" only when both a verifier and a verify date are present; otherwise,
        // or for a null object, it is "false".
        if ((vo != null) && (vo.getVerifyMan() != null && vo.getVerifyDate() != null)) {
            result = true;
        }
        addInitData("returnValue", String.valueOf(result));
    }
    
    /**
     * 校验是否可以进行修订操作
     * @throws BfpException
     */
    public void whetherRevise() throws BfpException {
        this.setUiEvent(true);
        boolean result = false;
        SalesTargetVO vo = (SalesTargetVO) getCurrentValueObject();
        // Any status other than 3 gives "true"; a null object gives "false".
        if ((vo != null) && vo.getStatus()!=3) {
            result = true;
        }
        addInitData("returnValue", String.valueOf(result));
    }
    
    @Override
    public void copy() throws BfpException {
    	SalesTargetVO oldVo = (SalesTargetVO)this.getCurrentValueObject();

        // Version numbers step by ten: from 10 the copy gets 20, and 20 / 10 gives the label "V
        // 2.0". Because of integer division, a stored 25 would become 35 and be labelled "V 3.0".
        int oldVersionNum = oldVo.getVersionNum();
		int versionNum = oldVersionNum + 10;

		String version = "V " + (versionNum / 10) + ".0";

        // Any exception from cloning or id generation is rethrown as a BfpException.
        try {
			SalesTargetVO newVo = (SalesTargetVO)oldVo.clone();	
			newVo.setOid(ObjectIdGenerator.generateId(
	                ServiceContext._singleton().getConnection(this.getLoginNo())));
	        newVo.setCreateTime(new Timestamp(System.currentTimeMillis()));
	        newVo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
	        newVo.setCreator(this.getUser());
	        Collection<SalesTargetLineVO> lines = newVo.getSalesTargetLine();
	        int index = 0;
	        // A null or empty line collection is left as the clone holds it.
	        if(lines != null && lines.size() > 0){
	        	Collection<SalesTargetLineVO> newLines = new HashSet<SalesTargetLineVO>();
	        	for (SalesTargetLineVO line: lines) {
	        		SalesTargetLineVO newLine = (SalesTargetLineVO) line.clone();
	        		// Each cloned line gets a new oid and points at the new header, so the copy
	        		// shares no line ids with the original.
	        		newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
	                newLine.setParent(newVo);
	                // 操作类型
	                newLine.setOprStatus((short) 1);
	                newLines.add(newLine);
	            }
	        	newVo.setSalesTargetLine(newLines);
	        }
	        // The header is marked oprStatus 1 like its lines, takes the stepped version and has
	        // its status reset to 1. It is then enrolled and set as oprValueObject before
	        // setContinueSave.
	        newVo.setOprStatus((short) 1);
	        // 复制后版本号加一
	        newVo.setVersionNo(version);
	        newVo.setVersionNum(versionNum);
	        newVo.setStatus((short)1);
	        this.enrollOprValueObject(newVo);
	        this.addInitData("oprValueObject", newVo);
	        this.setContinueSave();
		} catch (Exception e) {
			throw BfpException.get(e);
		}
    }
    
    /**
     * 校验是否可以进行审核操作
     * @throws BfpException
     */
    public void whetherVerify() throws BfpException {
        this.setUiEvent(true);
        boolean result = false;
        SalesTargetVO vo = (SalesTargetVO) getCurrentValueObject();
        // Any status other than 2 gives "true"; a null object gives "false".
        if ((vo != null) && vo.getStatus()!=2) {
            result = true;
        }
        addInitData("returnValue", String.valueOf(result));
    }
    
}
