/*
 * Prepares and maintains work-rest vouchers on top of the voucher template controller. It fills in
 * the rest person, department, position and available rest balance before the form is shown.
 * viewUseInfo, createNewValueObject and modify each ask the control service "findRestUnitDays" for
 * the rest person's balance and copy any non-null answer into useCount. checkIsOverLap and
 * trueRestCount answer page requests by putting a "returnValue" into the init data. The methods
 * share the framework's current value object from getValueObject and its init-data map, so they
 * rely on the request already being bound to that object.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.timemanage.vo.WorkRestAppManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class WorkRestAppManageMain extends HdVoucherMain implements
	IWorkRestAppManageMain {

	@Override
	public String getExecActionResult(MAction action) {
		if ("viewUseInfo".equals(action.getCode()))
			return "mntInput";
		else if ("showInformation".equals(action.getCode()))
			return "showInformation";
		return super.getExecActionResult(action);
	}

	/**
	 * Refreshes the edit form after the rest person or position changes. Department and position
	 * come from the chosen position when the request carries one, otherwise from the rest person's
	 * staff record. Both are cleared when neither source resolves.
	 */
	public void viewUseInfo() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		WorkRestAppManageVO workRestAppManageVO = (WorkRestAppManageVO) getValueObject();
		// The parameter name must match the form field path exactly; an empty value sends control
		// to the staff-based branch below.
		String firmPostionOid = getParameter("model.oprValueObject.restMan_firmPosition");
		if (!(StringUtils.isEmpty(firmPostionOid))) {
			List paramList = new ArrayList();

			// findByPrimaryKey takes two positional parameters: the value-object code first, then
			// the key.
			ServiceParam param = new ServiceParam("FirmPositionVO",
					String.class);
			paramList.add(param);

			param = new ServiceParam(firmPostionOid, String.class);
			paramList.add(param);
			FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService(
					"findByPrimaryKey", paramList);

			if (firmPositionVO != null) {
				OrgUnitVO orgUnit = firmPositionVO.getSuperOrgUnit();
				// climb past nested positions (at most 50 levels) to reach the owning unit
				for (int i = 50; (orgUnit instanceof FirmPositionVO)
						&& (i > 0); i--) {
					orgUnit = ((FirmPositionVO) orgUnit).getSuperOrgUnit();
				}
				// Only a department is copied. If the chain ends at another unit type, or is still
				// at a position after 50 steps, the department already on the voucher is kept,
				// while the position below is still replaced.
				if ((orgUnit != null) && (orgUnit instanceof DepartmentVO)) {
					workRestAppManageVO.setDepartment((DepartmentVO) orgUnit);
				}
				workRestAppManageVO
						.setPosition(firmPositionVO);
			} else {
				// An unknown position key clears both fields instead of leaving values from an
				// earlier selection.
				workRestAppManageVO.setDepartment(null);
				workRestAppManageVO.setPosition(null);
			}
		} else {
			StaffVO staff = workRestAppManageVO.getRestMan();
			if (staff != null) {
				workRestAppManageVO.setDepartment(staff
						.getDepartment());
				workRestAppManageVO.setPosition(staff
						.getFirmPosition());
			} else {
				workRestAppManageVO.setDepartment(null);
				workRestAppManageVO.setPosition(null);
			}
		}
		@SuppressWarnings("rawtypes")
		List<ServiceParam> params = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParamType(String.class);
		// With no rest person the service is called with an empty oid; a null answer leaves
		// useCount as it was.
		param.setParam((workRestAppManageVO.getRestMan() == null) ? "" : workRestAppManageVO
				.getRestMan().getOid());
		params.add(param);
		BigDecimal restUnitDays = (BigDecimal) InvokeCtrlService(
				"findRestUnitDays", params);
		if (restUnitDays != null) {
			workRestAppManageVO.setUseCount(restUnitDays);
		}

		// Publishes the refreshed voucher under the same "oprValueObject" name that setPropertyMap
		// bound above.
		addInitData("oprValueObject", workRestAppManageVO);
		initialData();
		setContinueSave();
	}

	/**
	 * Reports whether the voucher's time range collides with other vouchers of the same rest
	 * person. It returns false without querying when either end is missing. Outside a save action
	 * the call is flagged as a UI event.
	 */
	public boolean checkIsOverLap() throws BfpException {

		if (!getAction().getCode().equals("save")) {
			setUiEvent(true);
		}
		WorkRestAppManageVO vo = (WorkRestAppManageVO) getValueObject();
		if ("".equals(vo.getBeginTime())||vo.getBeginTime()==null||"".equals(vo.getEndTime())||vo.getEndTime()==null)
		{
			addInitData("returnValue",false);
			return false;
		}else
		{
			// findByProperties takes three positional parameters: the value-object code, the
			// property names, and one matching value per name.
			ArrayList  paramList=new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new WorkRestAppManageVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(new String[] { "restMan" });
			param.setParamType(String[].class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(new Object[] { vo.getRestMan() });
			param.setParamType(Object[].class);
			paramList.add(param);
			List list = (List) InvokeCtrlService("findByProperties", paramList);
			Map<Timestamp, Timestamp> timeMap = new HashMap();
			if (list != null && !list.isEmpty()) {
				for (Iterator it = list.iterator(); it.hasNext();) {
					WorkRestAppManageVO sivo = (WorkRestAppManageVO) it.next();
					// The voucher being edited is skipped so it is never compared with its own
					// stored copy; a voucher without an oid yet compares against all stored ones.
					if (!sivo.getOid().equals(vo.getOid())) {
						// Keyed by begin time; vouchers sharing a begin time keep the latest end
						// time, whose range covers the others.
						Timestamp prevEnd = timeMap.get(sivo.getBeginTime());
						// Example: stored ranges 09:00–12:00 and 09:00–17:00 leave the single
						// entry 09:00→17:00.
						if (prevEnd == null || prevEnd.before(sivo.getEndTime()))
							timeMap.put(sivo.getBeginTime(), sivo.getEndTime());
					}
				}
			}
			boolean result;
			// The answer is both returned and published as "returnValue" for the page.
			result=DateUtil.checkDateIsOverlap(vo.getBeginTime(), vo.getEndTime(), timeMap);
			addInitData("returnValue",result);
			return result;
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		String result = getParameter("tempRestCount");
		if(result!=null&&!result.equals(""))
		{
			bfpValueObject.setAddInfo("tempRestCount", getParameter("tempRestCount"));
		}else{
			bfpValueObject.setAddInfo("tempRestCount", 0);
		}
		return super.save(bfpValueObject);
	}

	@Override
	public IBfpValueObject createNewValueObject() throws BfpException {
		// Defaults a new voucher to the logged-in user's staff record, position and department.
		// The rest unit comes from the HR settings' overtime units only when settings exist.
		WorkRestAppManageVO wr = (WorkRestAppManageVO) super.createNewValueObject();
		HRSystemSettingVO HRvo = HRSystemSettingUtil.getInstance().getSettings(null);
		
		if(HRvo!=null){
			wr.setRestUnit(HRvo.getOvertimeUnits());
		}
		// The current user must have a staff record, because its oid is read below without a null
		// check.
		wr.setRestMan(getUser().getStaff());
		wr.setPosition(getUser().getStaff().getFirmPosition());
		wr.setDepartment(getUser().getStaff().getDepartment());
		@SuppressWarnings({ "rawtypes" })
		List<ServiceParam> params = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam(wr.getRestMan().getOid());   
		params.add(param);
		BigDecimal restUnitDays = (BigDecimal) InvokeCtrlService(
				"findRestUnitDays", params);
		if (restUnitDays != null) {
			wr.setUseCount(restUnitDays);
		}	
		
		initialData();
		setContinueSave();
		return wr;
	}
	@Override
	public void modify() throws BfpException {
		// After the template loads the voucher for editing, the rest balance is reloaded; the
		// stored useCount is replaced whenever the service returns a value.
		super.modify();
		WorkRestAppManageVO wr = (WorkRestAppManageVO) getValueObject();
		@SuppressWarnings({ "rawtypes" })
		List<ServiceParam> params = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam((wr.getRestMan() == null) ? "" : wr
				.getRestMan().getOid());
		params.add(param);
		BigDecimal restUnitDays = (BigDecimal) InvokeCtrlService(
				"findRestUnitDays", params);
		if (restUnitDays != null) {
			wr.setUseCount(restUnitDays);
		}
	}

	/**
	 * Answers a page request for the overtime precision from the HR settings and publishes it as
	 * "returnValue". Without settings it returns 0 and publishes nothing.
	 */
	public int trueRestCount() throws BfpException {
		setUiEvent(true);
		HRSystemSettingVO HRvo = HRSystemSettingUtil.getInstance().getSettings(null);
		if(HRvo!=null){
			int num=HRvo.getOvertimePrecision();
			initialData();
			setContinueSave();
			addInitData("returnValue",num);
			return num;
		}
		return 0;
	}

}
