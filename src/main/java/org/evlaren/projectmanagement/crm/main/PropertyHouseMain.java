/*
 * Maintains room records flagged for property management on top of RoomSuperMain. New records get
 * default statuses and the project's sale and rent flags as init data. Saving rejects rooms whose
 * project is not a property project, or which lack the property flag, and copies property area
 * into rent area. The modify action opens the maintenance input page. Excel import parses the
 * uploaded file, runs a uniqueness filter on room columns, imports through the activity's service
 * and reports messages under errLog.
 */
package org.evlaren.projectmanagement.crm.main;

import com.opensymphony.webwork.ServletActionContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.transfer.util.TransferDataUtils;

/**
 * 类  名  称: PropertyHouseMain 
 * 类  描  述:物业房屋Main实现类
 **/
public class PropertyHouseMain extends RoomSuperMain implements IPropertyHouseMain{

	/**
	 * Names the detail-line property of RoomVO that this editor shows as its detail table.
	 */
	public String getDetailProperty() {
		return "roomInstrumentLine";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoomVO room = (RoomVO)super.createNewValueObject();
		java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
		// Room and rent status both start at 1, and the property flag is preset so the record
		// passes the check in save.
		room.setRoomStatus((short) 1);
		room.setRentStatus((short) 1);	
		room.setWhetherProperty(true);
		// With no project on the new room, no whetherSale or whetherRent init data is added.
		if(room.getProject()!=null){
			ProjectVO project = (ProjectVO)room.getProject();
			addInitData("whetherSale", project.isMarketing());
			addInitData("whetherRent", project.isTenantry());
		}
		return room;
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		RoomVO vo = (RoomVO)bfpValueObject;
		// Both checks apply only when a project is set; a room without a project skips them.
		if(vo.getProject()!=null){
			ProjectVO project = (ProjectVO)vo.getProject();
			if(!project.isTenement()){
				throw new BizException(project.getName()+"项目不是物业项目，请核实！");
			}
			if(!vo.isWhetherProperty()){
				throw new BizException("物业房屋数据添加时，物业必须勾选，请核实！");
			}
		}
		// Keeps rent area equal to property area on every save, so a rent area typed by the user
		// is overwritten.
		vo.setRentArea(vo.getPropertyArea());//设置面积
		return super.save(bfpValueObject);
	}
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("modify")){
			RoomVO vo = (RoomVO)getValueObject();
			// A property status of 2 clears editTableActions, so the detail table opens without
			// its row actions while the header can still be edited.
			if(vo.getPropertyStatus()==2){
				addInitData("editTableActions", null);//禁用明细表操作
			}
			return ("mntInput");
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void importDataFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
			// The uploaded files are read from the activity context under importDataFile; an empty
			// or absent list falls to the error message below.
			List fileItemList = (List)getBfpActivityContext().get("importDataFile");
			if(fileItemList != null && fileItemList.size() > 0){
				String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
				Map ExceptMap = getExcelExceptMap();//导入默认忽略和删除的列
				// Ignored columns are looked up by this class's code; with no except map the
				// import gets null and ignores nothing.
				String[] except = (ExceptMap == null) ? null : (String[])ExceptMap.get(getMClass().getCode());
				Map includeMap = getExcelIncludeMap();
				Map dataMap = TransferDataUtils._singleton().getImportData(getMClass(),fileItemList,path+"upload",includeMap,except);
				
				//唯一性校验
				Map ims = (Map)dataMap.get("Room");
				List roomName = null,roomCode = null,projectL = null,buildL = null;
				
				// Picks out the four columns used for the uniqueness check; any column absent from
				// the sheet leaves its list null.
				for(Iterator iter = ims.entrySet().iterator();iter.hasNext();){
					Map.Entry entry = (Map.Entry) iter.next();
					String key = ((String)entry.getKey());
					if(key.equals("name")){
						roomName = (ArrayList)(entry.getValue());
					}else if(key.equals("code")){
						roomCode = (ArrayList)(entry.getValue());
					}else if(key.equals("project")){
						projectL = (ArrayList)(entry.getValue());
					}else if(key.equals("building")){
						buildL = (ArrayList)(entry.getValue());
					}
				}
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp1 = new ServiceParam(roomName,List.class);
				spList.add(sp1);
				ServiceParam sp2 = new ServiceParam(roomCode,List.class);
				spList.add(sp2);
				ServiceParam sp3 = new ServiceParam(projectL,List.class);
				spList.add(sp3);
				ServiceParam sp4 = new ServiceParam(buildL,List.class);
				spList.add(sp4);
				// The four lists are passed in the order name, code, project, building, and the
				// service receives them by position.
				InvokeCtrlService("filterLeadRoom", spList);
				
				
				//执行导入
				List paramList = new ArrayList();
				ServiceParam mClassParam = new ServiceParam();
				mClassParam.setParam(getMClass());
				mClassParam.setParamType(MClass.class);
				paramList.add(mClassParam);
				ServiceParam mapParam = new ServiceParam();
				mapParam.setParam(dataMap);
				mapParam.setParamType(Map.class);
				paramList.add(mapParam);
				// Runs the real import with the class metadata and the parsed data; only the first
				// returned message, if any, goes to the log.
				List question = (List)this.getServiceInvoker().servcieInvoker(getMActivity().getCode(),"importData",paramList);
				if(question != null && question.size() > 0){
					sb.append((String)question.get(0));
				}
				// Reloads the query list so the page shows the imported rows.
				getBfpActivityContext().put("queryList",this.getQueryMain().getQueryDataList(false, true));
			}else{
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog",sb == null ? "" :  sb.toString());
	
	
	}
	
	
	
}
