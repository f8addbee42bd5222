/*
 * Runs a room model basic-data screen on top of PHdBasicDataMain, mostly by delegating to it. It
 * rejects saves whose build area is smaller than the inner area and maps the showInformation
 * action to a result of the same name. It picks a fixed import template when grid is "row". It
 * also supplies a cached query helper that runs each list query on a cloned scheme with a
 * normalised customWhere.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

public class A_RoomModelMain extends PHdBasicDataMain implements IA_RoomModelMain {
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Returns the action code itself as the result name for this action, instead of the base
		// class's result.
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Created on the first getQueryMain call and reused afterwards.
	 */
	BfpQueryMain queryMain=null;

	public IBfpQueryMain getQueryMain() {
		if(queryMain==null){
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData)throws BfpException {
					MQueryScheme ms=null;
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					Iterator it = qdps.iterator();
					while(it.hasNext()){
						MQueryDataParam m = (MQueryDataParam)it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					Set mdp=null;
					// Clones the scheme and copies the parameter set. The changes below are
					// applied to these copies, which are set back on mQueryData before the base
					// query runs.
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						ms =(MQueryScheme)m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Iterator iter =null;
					if(ms!=null){
						iter =  ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
					}
					// A missing customWhere becomes "", and that value is also stored in the
					// activity context as customWhere_page.
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					// When the context has no jqGridInitial_ marker for the requested property,
					// customWhere is set again from the value stored just above.
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}	
			};
		}
		return queryMain;
	}
	
	@Override
	public void create() throws BfpException {
		super.create();		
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
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
	    RoomModelVO  roomModel =(RoomModelVO) bfpValueObject;
	    // Checked only when both areas are present. Equal areas pass, while build 80 with inner 90
	    // gives a negative compareTo and is rejected.
	    if(roomModel.getBuildArea()!=null && roomModel.getInnerArea()!=null){
	    	if(roomModel.getBuildArea().compareTo(roomModel.getInnerArea())<0){
	    		throw new BizException("建筑面积小于套内面积,请核查!");
	    	}
	    }
		return super.save(bfpValueObject);
	}

	@Override
	public Map<String, String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}
	
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		return super.getExcelIncludeMap();
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		String grid = this.getParameter("grid");
		// Only grid "row" returns the fixed room model template name.
		if("row".equals(grid)){			
			this.addInitData("exportFilePath", "RoomModelImportTemplate.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}
	
	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

}
