/*
 * Edits the plan warning setting for one control level. initial opens the edit UI and loads the
 * level-1 setting when the model lists companies, otherwise it starts a new setting with default
 * colours. changeControlLevel stores the chosen level in the activity context and then loads that
 * level's setting or creates one, and create picks the stored level up. save prefixes each colour
 * with "#" before the superclass stores it. The save action then rebuilds the edit screen with the
 * saved object marked as modified.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanWarnSetVO;
import org.evlaren.web.template.main.GeneralDataMain;

public class PlanWarnSetMain extends GeneralDataMain implements IPlanWarnSetMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		// The saved object is enrolled again after the UI, constants and property map are rebuilt,
		// so the form reopens on it.
		if (action.getCode().equals("save")) {
			IBfpValueObject valueObject = save(getValueObject());
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			valueObject.setOprStatus((short) 2);// 存在主键，设置为修改状态
			addInitData("oprValueObject", valueObject);
			enrollOprValueObject(valueObject);

		} else if (action.getCode().equals("fresh")) {
			// Only rebuilds the edit UI; no setting is reloaded.
			initEditUI();
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {

		if (action.getCode().equals("initial"))
			return "mntInput";
		else if (action.getCode().equals("save"))
			return "mntInput";
		else if (action.getCode().equals("changeControlLevel"))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}

	@Override
	public void initial() throws BfpException {
		initEditUI();
		List companyList = (List) findValue("model.company");
		if (companyList != null && !companyList.isEmpty()) {
			// Always asks for level 1 here, whatever companies the model holds.
			PlanWarnSetVO vo = findPlanWarnSetByCompany((short) 1);
			if (vo != null) {
				vo.setOprStatus((short) 2);
				vo.setStatus((short) 3);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
			} else {
				create();
			}
		} else
			create();
	}

	@Override
	public void create() throws BfpException {
		super.create();
		PlanWarnSetVO vo = (PlanWarnSetVO) getValueObject();
		vo.setStartEnable(true);
		vo.setEndEnable(true);
		// 正常状态的颜色
		vo.setNormalColor("#FFFFFF");
		// 延期状态的颜色
		vo.setDelayColor("#cc0000");
		// 未开始状态的颜色
		vo.setNoPerformColor("#666666");
		// 完成状态的颜色
		vo.setCompleteColor("#00ff00");
		// This value is set by changeControlLevel; before that it is null and the new object keeps
		// its default level.
		Short controlLevel = (Short) getBfpActivityContext().get("controlLevel");
		vo.setStatus((short) 3);
		if (controlLevel != null)
			vo.setControlLevel(controlLevel);
	}

	public void changeControlLevel() throws BfpException {
		initEditUI();
		PlanWarnSetVO vo = (PlanWarnSetVO) getValueObject();
		short controlLevel = vo.getControlLevel();
		getBfpActivityContext().put("controlLevel", controlLevel);

		// An existing setting for the level replaces the form object, and create runs only when
		// none is found.
		PlanWarnSetVO oldVO = findPlanWarnSetByCompany(controlLevel);
		if (oldVO != null) {
			oldVO.setOprStatus((short) 2);
			enrollOprValueObject(oldVO);
			addInitData("oprValueObject", oldVO);
			enrollCompany(getUser().getCompany());
			setContinueSave();
		} else {
			create();
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		PlanWarnSetVO vo = (PlanWarnSetVO) bfpValueObject;
		// Each colour gets "#" prepended, so "cc0000" is stored as "#cc0000". A null colour
		// becomes "#null" through string concatenation.
		vo.setNormalColor("#" + vo.getNormalColor());
		vo.setDelayColor("#" + vo.getDelayColor());
		vo.setNoPerformColor("#" + vo.getNoPerformColor());
		vo.setCompleteColor("#" + vo.getCompleteColor());
		return super.save(bfpValueObject);
	}

	private PlanWarnSetVO findPlanWarnSetByCompany(short controlLevel) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(controlLevel, short.class);
		spList.add(sp);
		// The service receives only the control level as a short.
		return (PlanWarnSetVO) InvokeCtrlService("findPlanWarnSetByCompany", spList);
	}

}
