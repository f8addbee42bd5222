/*
 * Handles the edit page of a service scope, which holds two detail line sets: buildings and
 * service issue types. Action codes select handler methods and result views. Each handler first
 * rebuilds the page with freshPage, fetches data through invokeService and puts results on the
 * request for the view. Building lines are rebuilt from the submitted "serverBuilding" values, and
 * type lines from "sitCheck"; setDataChecked reads those lines back to mark what is selected.
 */
package org.evlaren.projectmanagement.service.main;

import com.fennorex.ris.core.main.PGeneralHdMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.projectmanagement.service.vo.ServiceIssuseTypeVO;
import org.evlaren.projectmanagement.service.vo.ServiceScopeBuildingLineVO;
import org.evlaren.projectmanagement.service.vo.ServiceScopeTypeLineVO;
import org.evlaren.projectmanagement.service.vo.ServiceScopeVO;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class A_ServiceScopeMain extends PGeneralHdMain implements
		IA_ServiceScopeMain {

	/**
	 * Both detail line property names are returned as one comma-separated string, building lines
	 * first.
	 */
	public String getDetailProperty() {
		return "serviceScopeBuildingLine,serviceScopeTypeLine";
	}

	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);

		String component = this.getParameter("component");
		String[] paramName = { "project" };
		Object[] paramValue = { ((ServiceScopeVO) this.getValueObject())
				.getProject() };
		if (component != null && component.equals("building")) {
			fillSchemaParam(paramName, paramValue);
		}
		this.addInitData("returnValue", "true");
	}

	private void fillSchemaParam(String[] paramName, Object[] paramValue) {
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < paramName.length; i++) {
			params.put(paramName[i], paramValue[i]);
		}
		this.getBfpActivityContext().put("promptParam", params);
	}

	@Override
	public void execAction(MAction action) throws BfpException {

		String code = action.getCode();
		if (code.equals("create")) {
			super.execAction(action);
			getRequest().setAttribute("initDataByPrj", "Y");
		} else if (code.equals("modify")) {
			super.execAction(action);
			getRequest().setAttribute("initDataByPrj", "Y");
		} else {
			super.execAction(action);
		}

	}

	@Override
	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		if (code.equals("initDataByPrj")) {
			setDataChecked();
			return "mntInput";
		} else if (code.equals("serviceIssuseCheck")) {
			return "serviceIssuseCheck";
		} else if (code.equals("stopSITSelect")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		ServiceScopeVO obj = (ServiceScopeVO) vo;

		fillBuildings2VO(obj);
		return super.save(vo);
	}

	/**
	 * Arguments and types are matched by index, so paramClass must be at least as long as
	 * paramObj; with no arguments it returns null without calling the service.
	 */
	private Object invokeService(String serviceName, Object[] paramObj,
			Class[] paramClass) throws BfpException {
		List paramList = new ParamList();
		if (paramObj == null || paramObj.length == 0)
			return null;

		int l = paramObj.length;

		for (int i = 0; i < l; i++) {
			ServiceParam param = new ServiceParam();
			param.setParam(paramObj[i]);

			param.setParamType(paramClass[i]);

			paramList.add(param);
		}

		Object data = InvokeCtrlService(serviceName, paramList);

		return data;
	}

	/**
	 * Reloads UI metadata, action list, constants, property map and initial data for the current
	 * class, then marks the page to continue saving.
	 */
	private void freshPage() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");

		initialData();
		setContinueSave();
	}

	/**
	 * Buildings of the value object's project come from "findBuildingByProject" and reach the view
	 * as "dataFoundByPrj".
	 */
	public void initDataByPrj() throws BfpException {
		freshPage();
		ServiceScopeVO ss = (ServiceScopeVO) this.getValueObject();
		IProjectVO prj = ss.getProject();
		Collection data = (Collection) invokeService(
				"findBuildingByProject", new Object[] { prj },
				new Class[] { ProjectVO.class });
		getRequest().setAttribute("dataFoundByPrj", data);
	}

	/**
	 * All issue types are fetched with the type's class code and a short argument of 3 and exposed
	 * as "SIT". The building lines are then rebuilt so buildings checked before this step stay on
	 * the value object.
	 */
	public void serviceIssuseCheck() throws BfpException {
		freshPage();
		Collection data = (Collection) invokeService("findAll", new Object[] {
				new ServiceIssuseTypeVO().getMClassValueObjectCode(),
				Short.valueOf((short) 3) }, new Class[] { String.class,
				Short.TYPE });
		getRequest().setAttribute("SIT", data);

		ServiceScopeVO vo = (ServiceScopeVO) getValueObject();
		fillBuildings2VO(vo);
	}

	@SuppressWarnings("unchecked")
	private void fillBuildings2VO(ServiceScopeVO vo) throws BfpException {
		String[] buildings = (String[]) getParameterValue("serverBuilding");
		vo.removeAllLine("serviceScopeBuildingLine");
		if (buildings != null && buildings.length > 0) {
			String mClassVOCode = (new BuildingVO()).getMClassValueObjectCode();
			BuildingVO buildingObj = null;
			for (int i = 0; i < buildings.length; i++) {
				String buildingOid = buildings[i];
				buildingObj = (BuildingVO) this.invokeService("findByPrimaryKey", new Object[]{mClassVOCode, buildingOid},
						new Class[]{String.class, String.class});
				ServiceScopeBuildingLineVO line = this.createServiceScopeBuildingLine();
				line.setParent(vo);
				line.setBuilding(buildingObj);

				vo.addLine("serviceScopeBuildingLine", line);
			}
		}
	}

	/**
	 * Replaces all type lines with one per oid in "sitCheck", loaded by primary key, then sets the
	 * "initDataByPrj" flag.
	 */
	public void stopSITSelect() throws BfpException {
		freshPage();
		String[] sitParam = (String[]) getParameterValue("sitCheck");
		ServiceScopeVO vo = (ServiceScopeVO) getValueObject();

		vo.removeAllLine("serviceScopeTypeLine");
		if (sitParam != null && sitParam.length != 0) {
			ServiceIssuseTypeVO sitObj = null;
			String mClassVOCode = (new ServiceIssuseTypeVO())
					.getMClassValueObjectCode();
			String sitOid;
			for (int i = 0; i < sitParam.length; i++) {
				sitOid = sitParam[i];
				sitObj = (ServiceIssuseTypeVO) invokeService("findByPrimaryKey", new Object[] { mClassVOCode,
						sitOid }, new Class[] { String.class, String.class });
				ServiceScopeTypeLineVO line = createServiceScopeTypeLine();
				line.setParent(vo);
				line.setServiceIssuseType(sitObj);
				vo.addLine("serviceScopeTypeLine", line);
			}
		}
		getRequest().setAttribute("initDataByPrj", "Y");
	}

	/**
	 * The oid is a generated unique code, so lines created within the same millisecond get
	 * distinct oids.
	 */
	protected ServiceScopeTypeLineVO createServiceScopeTypeLine()
			throws BfpException {
		ServiceScopeTypeLineVO detailValueObject = new ServiceScopeTypeLineVO();
		detailValueObject.setMClass(getDetailMClass());
		BfpValueObjectUtils.initialVO(detailValueObject, this
				.getServiceInvoker());
		detailValueObject.setOid(StringUtils.gennerateCode());
		detailValueObject.setOprStatus((short) 1);
		return detailValueObject;
	}

	/**
	 * The caller must set the parent and building; only the class, initial values, oid and status
	 * are set here.
	 */
	protected ServiceScopeBuildingLineVO createServiceScopeBuildingLine()
			throws BfpException {
		ServiceScopeBuildingLineVO detailValueObject = new ServiceScopeBuildingLineVO();
		detailValueObject.setMClass(getDetailMClass());
		BfpValueObjectUtils.initialVO(detailValueObject, this
				.getServiceInvoker());
		detailValueObject.setOid(StringUtils.gennerateCode());
		detailValueObject.setOprStatus((short) 1);
		return detailValueObject;
	}

	/**
	 * Exposes the building of each building line as "buildingChecked" and the issue type names as
	 * one string "sitChecked".
	 */
	private void setDataChecked() {
		ServiceScopeVO vo = (ServiceScopeVO) this.getValueObject();
		Collection c0 = vo.getServiceScopeBuildingLine();
		if (c0 != null) {
			ServiceScopeBuildingLineVO line;
			List buildingChecked = new ArrayList();
			// The update clause runs after the body assigns line, so each pass adds the building
			// of the line just read.
			for (Iterator it = c0.iterator(); it.hasNext(); buildingChecked
					.add(line.getBuilding())) {
				line = (ServiceScopeBuildingLineVO) it.next();
			}

			getRequest().setAttribute("buildingChecked", buildingChecked);
		}

		Collection c1 = vo.getServiceScopeTypeLine();
		// The size check keeps substring(1) from failing on an empty buffer.
		if (c1 != null && c1.size() > 0) {
			StringBuffer nameStr = new StringBuffer();
			ServiceScopeTypeLineVO line;
			for (Iterator it = c1.iterator(); it.hasNext();) {
				line = (ServiceScopeTypeLineVO) it.next();
				ServiceIssuseTypeVO sitObj = line.getServiceIssuseType();
				// Names "A" and "B" build ",A,B", and dropping the leading comma gives "A,B".
				nameStr.append(",");
				nameStr.append(sitObj.getName());
			}

			String names = nameStr.substring(1);
			getRequest().setAttribute("sitChecked", names);
		}
	}
}
