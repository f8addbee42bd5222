/*
 * Helper controller that fills project-dependent data for the voucher screen. It reads and writes
 * the initialData map in the activity context, keyed by MProperty, to find project lists, default
 * projects and objects by oid. initProjectData sets the record's develop process and project from
 * a request parameter on create, or picks a default project. It then calls the initProjectData
 * service and writes each returned list into the model map as oid/label nodes and into initialData
 * as raw objects. setInitParams and setActualModel must be called before initProjectData.
 */
package com.fennorex.ris.core.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.main.MntMain;
import org.evlaren.web.taglib.data.Node;

public class ProjectMain extends MntMain implements IProjectMain {

	
	/**
	 * Keys sent to the initProjectData service; if null or empty, initProjectData stops before the
	 * call.
	 */
	private List initParams = null;

	/**
	 * Model that receives one node list for each service result key.
	 */
	private Map actualModel = null;
	/**
	 * @param initParams the initParams to set
	 */
	public void setInitParams(List initParams) {
		this.initParams = initParams;
	}

	/**
	 * @param actualModel the actualModel to set
	 */
	public void setActualModel(Map actualModel) {
		this.actualModel = actualModel;
	}

	public void addListToInitialData(List processList, String key)
			throws BfpException {
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			List propertyList = this.getMClass().getMPropertyList();

			for (int i = 0; i < propertyList.size(); i++) {
				MProperty property = (MProperty) propertyList.get(i);
				if (property != null && property.getCode().equals(key)) {

					// Only the first property whose code equals key is replaced; no initialData or
					// no match leaves the map unchanged.
					initialData.remove(property);
					initialData.put(property, processList);
					return;
				}

			}
		}

	}

	public Object getObjectfromInitDataList(String key, String oid)
			throws BfpException {
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		List processList = null;
		if (initialData != null) {
			Iterator it = initialData.keySet().iterator();
			while (it.hasNext()) {
				MProperty property = (MProperty) it.next();
				if (property != null && property.getCode().equals(key)) {
					processList = (List) initialData.get(property);
					break;
				}
			}
		}

		// Returns the first object in the key's list whose oid equals oid. It returns null when
		// there is no such list, the list is empty, or nothing matches.
		if (processList != null && processList.size() > 0) {
			for (int i = 0; i < processList.size(); i++) {
				IBfpValueObject vo = (IBfpValueObject) processList.get(i);
				if (vo.getOid().equals(oid))
					return vo;
			}
			return null;
		} else
			return null;
	}

	public IProjectVO getDefaultProject() throws BfpException {

		Map initialData = (Map) getBfpActivityContext().get("initialData");

		if (initialData != null) {
			List processList = null;
			Iterator i = initialData.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry e = (Map.Entry) i.next();
				if (e.getKey() instanceof MProperty
						&& ((MProperty) e.getKey()).getCode() != null
						&& ((MProperty) e.getKey()).getCode().equals("project")) {
					processList = (List) e.getValue();
					break;
				}
			}
			if (processList == null)
				return null;
			// The default is the first element of the first entry whose property code is project.
			return (IProjectVO) processList.get(0);
		} else
			return null;

	}
	

	public void changeProject() throws BfpException {}
		

	public void initProjectData() throws BfpException {
		
		IPDataVO vo = (IPDataVO) this.getValueObject();
		if (vo == null) {
			return;
		}

		if ("create".equals(this.getAction().getCode())) {

			// On create, a non-empty developProcess parameter is looked up by primary key. If
			// found, it sets developProcess and that object's project, sets projectDisable, and
			// returns without loading the service lists.
			String process_oid = this.getParameter("developProcess");
			if (process_oid != null
					&& !process_oid.equals("")) {
				List paramList1 = new ArrayList();
				ServiceParam param1 = new ServiceParam(
						"ProjectDevelopProcessVO", String.class);
				paramList1.add(param1);

				param1 = new ServiceParam(process_oid, String.class);
				paramList1.add(param1);

				IBfpValueObject developProcess = (IBfpValueObject) this
						.InvokeCtrlService("findByPrimaryKey",
								paramList1);
				if (developProcess != null) {
					BfpBeanUtils.setValue(vo, "developProcess",
							developProcess, developProcess.getClass());
					Object project = BfpBeanUtils.getValueByProperty(
							developProcess, "project");
					if (project != null)
						BfpBeanUtils.setValue(vo, "project", project,
								IProjectVO.class);
					getBfpActivityContext().put("projectDisable", true);
					return;
				}
			}
		}
		// This default runs even when initParams is empty, unlike the one below.
		if ("changeCompany".equals(this.getAction().getCode())) {
			if (vo.getProject() == null)
				vo.setProject(this.getDefaultProject());
		}
		
		if(initParams == null || initParams.size() <=0)
			return;
		if(vo.getProject() == null)
			vo.setProject(this.getDefaultProject());
		if (vo.getProject() == null) {
			return;
		}
		
		Map initProjectData = null;
		// The service gets three arguments in this order: the class code, the project, and
		// initParams.
		List paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getMClass().getCode());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(vo.getProject());
		param.setParamType(IProjectVO.class);
		paramList.add(param);			
		param = new ServiceParam();
		param.setParam(initParams);
		param.setParamType(List.class);
		paramList.add(param);		
		initProjectData = (Map) this.InvokeCtrlService("initProjectData",paramList);
							
		if (initProjectData == null)
			return;
		getBfpActivityContext().put("initProjectData", initProjectData);

		Iterator i = initProjectData.entrySet().iterator();
		while (i.hasNext()) {
			List comboboxList = new ArrayList();
			Map.Entry e = (Map.Entry) i.next();
			// Each key is removed from the model first, so an entry that is null, not a List, or
			// empty leaves no old list behind. Example: key developProcess with [a, b] puts two
			// nodes (oid, toString) in the model and [a, b] under the developProcess property in
			// initialData.
			actualModel.remove((String) e.getKey());
			for (int j = 0; e.getValue() != null
					&& (e.getValue() instanceof List) && j < ((List) e.getValue()).size(); j++) {
				IBfpValueObject value = (IBfpValueObject) ((List) e.getValue())
						.get(j);
				Node node = new Node(value.getOid(), value.toString());
				comboboxList.add(node);
			}
			if (comboboxList != null && comboboxList.size() > 0) {
				actualModel.put((String) e.getKey(), comboboxList);
				addListToInitialData((List) e.getValue(), (String) e.getKey());
			}
		}

	}
}
