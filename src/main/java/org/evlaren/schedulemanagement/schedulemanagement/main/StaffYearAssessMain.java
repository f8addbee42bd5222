/*
 * Sets up and edits yearly staff assessment documents. A new document gets the current year and
 * the current user as creator, and starts with no lines. assessLineChange rebuilds the edit page,
 * reads the year and staff oids from the request, and has the findAssessLines service fill the
 * lines. clearAssessLines empties the lines, and find limits searches to documents with status 3.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffYearAssessLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffYearAssessVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 年度综合评估维护事件控制程序
 * 
 */
public class StaffYearAssessMain extends VoucherWithAttachmentMain implements IStaffYearAssessMain {


	public String getEditDetailProperty() {
		return "staffYearAssessLine";
	}
	
	/**
	 * Two custom action codes get their own views: showInformation opens the information view and
	 * assessLineChange returns to the input view; any other code uses the base class mapping.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "information";
		}
		if ("assessLineChange".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	
	protected org.evlaren.core.vo.IBfpValueObject createNewValueObject() throws BfpException {
		StaffYearAssessVO newVo = (StaffYearAssessVO) super.createNewValueObject();
		// Only the year and creator are preset here, so a new document has no lines until
		// assessLineChange fills them.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		newVo.setAssessYear(year);
		newVo.setCreator(getUser());
		return newVo;
	}
	
	
	/**
	 * 清空评估明细信息
	 * 
	 * @throws BfpException
	 */
	public void clearAssessLines() throws BfpException {
		setUiEvent(true);
		Collection lines = ( (StaffYearAssessVO)getValueObject()).getStaffYearAssessLine();
		Iterator iter = lines == null ? null : lines.iterator();
		while (iter != null && iter.hasNext()) {
			StaffYearAssessLineVO line = (StaffYearAssessLineVO) iter.next();
			// Unsaved lines (status 1) are removed; saved lines are marked with status 3 so they
			// get deleted on save.
			if (line.getOprStatus() == 1) {
				iter.remove();
			} else {
				line.setOprStatus((short) 3);
			}
		}
		addInitData("returnValue", "true");
	}
	
	public List find(MQueryScheme queryScheme) throws BfpException {
		//只查找状态为3的单据
		getBfpActivityContext().put("customWhere", " and StaffYearAssessVO.status=3 ");
		return super.find(queryScheme);
	}
	
	public void assessLineChange() throws BfpException{
		
		// The edit UI, action list, constants and property map are set up again so the page can
		// redraw in edit mode around the refreshed document.
		MUI mui = this.getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		// The related properties on the VO are filled from the request before it is passed to the
		// service.
		parseModeal();	// 给VO的关联属性赋值
		StaffYearAssessVO vo = (StaffYearAssessVO) getValueObject();
		// A missing year is passed as 0. staffOids is passed through exactly as received, and may
		// be null.
		int assessYear = getParameter("assessYear") == null || getParameter("assessYear").length() == 0 ? 0 :Integer.parseInt(getParameter("assessYear"));
		String staffOids = getParameter("staffOids");
		// The VO returned by the service replaces the local one, and only that returned object is
		// registered and shown.
		vo = findAssessLines(assessYear,staffOids,vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		// When the document is being modified (status 2), the company field gets its own component
		// status.
		if(vo.getOprStatus()==2){
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
		initEditUI();
	}
	
	private StaffYearAssessVO findAssessLines(int assessYear,String staffOids,StaffYearAssessVO vo) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		
		// The order of these parameters and their types must match the findAssessLines service.
		param.setParam(new Integer(assessYear));
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(staffOids);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(StaffYearAssessVO.class);
		paramList.add(param);
		
		// The result is cast to StaffYearAssessVO, so any other return type from the service
		// causes a ClassCastException.
		vo = (StaffYearAssessVO) this.InvokeCtrlService("findAssessLines", paramList);
		return vo;
	}

}
