/*
 * Maintains room records flagged for renting on top of RoomSuperMain, mirroring the property
 * editor with rent in place of property. New records get default statuses, and the project's sale
 * and property flags go into init data. Saving requires a rental project and the rent flag, and
 * copies rent area into property area. Excel import uses a fixed list of Room columns and its own
 * template, then hands the import to the parent.
 */
package org.evlaren.projectmanagement.crm.main;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 类  名  称: RentHouseMain 
 * 类  描  述:租金房屋Main实现类
 **/
public class RentHouseMain  extends RoomSuperMain implements IRentHouseMain{

	public String getDetailProperty() {
		return "roomInstrumentLine";
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoomVO room = (RoomVO)super.createNewValueObject();
		java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
		room.setRoomStatus((short) 1);
		room.setRentStatus((short) 1);	
		// Room, rent and property status all start at 1, and the rent flag is preset so save's
		// check passes.
		room.setPropertyStatus((short) 1);
		room.setWhetherRent(true);
		if(room.getProject()!=null){
			ProjectVO project = (ProjectVO)room.getProject();
			addInitData("whetherSale", project.isMarketing());
			addInitData("whetherProperty", project.isTenement());
		}
		return room;
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		RoomVO vo = (RoomVO)bfpValueObject;
		if(vo.getProject()!=null){
			ProjectVO project = (ProjectVO)vo.getProject();
			// Checks apply only when a project is set; a project that is not a rental one is
			// rejected with its name in the message.
			if(!project.isTenantry()){
				throw new BizException(project.getName()+"项目不是租赁项目，请核实！");
			}
			if(!vo.isWhetherRent()){
				throw new BizException("租赁房屋数据添加时，租赁必须勾选，请核实！");
			}
		}
		// Property area is always overwritten with rent area, the reverse of the property editor.
		vo.setPropertyArea(vo.getRentArea());//设置面积
		return super.save(bfpValueObject);
	}
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("modify")){
			RoomVO vo = (RoomVO)getValueObject();
			// A rent status of 3 clears editTableActions, so the detail table is read-only in the
			// modify view.
			if(vo.getRentStatus()==3){
				addInitData("editTableActions", null);//禁用明细表操作
			}
			return ("mntInput");
		}
		return super.getExecActionResult(action);
	}
	
	//返回默认映射关系
			@Override
			public Map<String,String[]> getExcelIncludeMap(){
				// Columns read from the sheet for Room; rentArea is included and propertyArea is
				// not, since save derives property area.
				String[] include = {
						"company"
						,"project"
						,"building"
						,"propertyType"
						,"unitNo"
						,"unitCode"
						,"layerNo"
						,"layerCode"
						,"levelNo"
						,"code"
						,"buildArea"
						,"innerArea"
						,"areaStatus"
						,"rentArea"
						,"roomModel"
						,"orientation"
						,"sight"
						,"fitmentStandard"
						,"roomStatus"
						};
				// Keyed by Room, the same key the import data uses for room columns.
				Map map = new HashMap<String,String[]>();
				map.put("Room", include);
				return map;
			}
			@Override
			public void exportTemplateFile() throws BfpException {
				String grid =  getParameter("grid");
				// Only a grid request of exactly "true" gets the rental template; any other value,
				// or none, uses the parent's export.
				if("true".equals(grid)){
					addInitData("exportFilePath","RentRoomImportTemplate.xlsx");
				}else{
					super.exportTemplateFile();
				}
			}
			@Override
			public void importDataFromExcel() {
				// Defers entirely to RoomSuperMain's import, not the property editor's version
				// with its uniqueness filter.
				super.importDataFromExcel();
			}
}
