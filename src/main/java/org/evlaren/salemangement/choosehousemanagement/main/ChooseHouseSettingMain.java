/*
 * Backs the choose-house setting list and edit screens. New settings start now with a 30-day
 * expiry, and the list grid gets an extra operation column whose link toggles a row between
 * enabled and disabled. validVoucher loads the setting, calls the validVoucher control service and
 * builds a reply message. beforeModify blocks edits and removals of enabled settings, and
 * checkStopSetting warns before disabling a building that already has status-3 choose-house
 * orders.
 */
package org.evlaren.salemangement.choosehousemanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.salemangement.choosehousemanagement.vo.ChooseHouseSettingVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 选房设置主控类
 */
public class ChooseHouseSettingMain extends PGeneralVoucherMain implements IChooseHouseSettingMain{

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ChooseHouseSettingVO host = (ChooseHouseSettingVO) super.createNewValueObject();
		host.setStartDate(new Timestamp(System.currentTimeMillis()));
		// A default of 30 already satisfies the domain's rule that the expiry time must be above
		// 0.
		host.setInvalidTime(30);//选房失效时间默认30天
		return host;
	}
	
	protected List getProjectInitDataKey() {
		// Two one-element arrays are returned: the building property name first, then the building
		// value-object code.
		List keyList = new ArrayList();
		keyList.add(new String[]{"building"});
		keyList.add(new String[]{new BuildingVO().getMClassValueObjectCode()});
		return keyList;
	}
	
	@Override
	protected List getTableTitle(MQueryScheme qs) throws BfpException {
		List<TableTitle> tableTitles = super.getTableTitle(qs);
		
		/**
		 * 设置操作列
		 */
		TableTitle operation = new TableTitle();
		operation.setName("operation");
		operation.setDisplay("操作");
		operation.setWidth(80);
		operation.setDataType((short) 2);
		operation.setAlign("center");
		// The column is appended after the scheme's own titles and is filled per row in
		// getJqGridJsonData.
		tableTitles.add(operation);
		
		return tableTitles;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject param,
			Collection voCollection, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(param, voCollection, page);
		JSONArray array = (JSONArray) jsonObject.get("rows");
		if(array != null && !array.isEmpty()){
			for(int i = 0; i < array.size(); i ++){
				JSONObject object = (JSONObject) array.get(i);
				/**
				 * 设置操作列
				 */
				String flag = (String)object.get("valid");
				if(StringUtils.isNotEmpty(flag)){
					// A valid value of 是 yields a 停用 link passing "true" to the page's
					// validVoucher function; any other non-empty value yields 启用 with "false";
					// rows with an empty valid value get no link.
					String valid = flag.equals("是") ? "停用" : "启用";
					boolean boo = flag.equals("是") ? true : false;
					object.accumulate("operation", "<a href='#' onclick='validVoucher(\""+object.get("oid")+"\",\""+boo+"\");'style='text-decoration:underline;color:#5CA1FF'>" + valid + "</a>");
				}
			}
		}
		return jsonObject;
	}
	
	public void beforeModify() throws BfpException{
		this.setUiEvent(true);
		/**
		 * 操作类型(删除/修改)
		 */
		String actionType = this.getParameter("actionType");
		
		String oid = this.getParameter("oid");
		ChooseHouseSettingVO host = (ChooseHouseSettingVO) this.findByPrimaryKey("ChooseHouseSettingVO", oid);
		// When no record matches the oid, the check falls back to the controller's current value
		// object.
		if(host == null){
			host = (ChooseHouseSettingVO) this.getValueObject();
		}
		/**
		 * 已经启用的不可以删除
		 */
		if(host.isValid()){
			// An actionType of remove names deletion in the message; any other value names
			// modification.
			throw new BfpException(host.getBuilding().getName() + "选房设置已经启用," + " 不可以" + (actionType.equals("remove") ? "删除" : "修改") + "!"); 
		}
		addInitData("returnValue", "true");
	}
	
	@Override
	protected IBfpValueObject getValueObject() {
		ChooseHouseSettingVO host = (ChooseHouseSettingVO) super.getValueObject();
		if(host == null){
			try {
				// getValueObject cannot throw BfpException, so a failure here is rethrown
				// unchecked.
				host = (ChooseHouseSettingVO) this.getCurrentValueObject();
			} catch (BfpException e) {
				throw new RuntimeException(e);
			}
		}
		return host;
	}
	
	public void validVoucher() throws BfpException{
		this.setUiEvent(true);
		/**
		 * 提示信息
		 */
		String info = "";
		String oid = this.getParameter("oid");
		ChooseHouseSettingVO host = (ChooseHouseSettingVO) this.findByPrimaryKey(new ChooseHouseSettingVO().getMClassValueObjectCode(), oid);
		List vo = new ArrayList();
		vo.add(new ServiceParam(host, ChooseHouseSettingVO.class));
		// The toggle runs in the control service before the reply is built, and every reply starts
		// with true.
		this.InvokeCtrlService("validVoucher", vo);
		if(host.isValid()){
			info = "true";
		}else{
			// This query looks for another enabled setting on the same building; a hit turns the
			// reply into a warning, no hit into a success message, each after a ^ separator.
			List lists = this.findBySQL("select foid from TChooseHouseSetting where foid<>'" + host.getOid() + "' and fbuilding='" + host.getBuilding().getOid() + "' and fvalid=1");
			if(lists!=null && lists.size()>0){
				info = "true^" + host.getBuilding().getName() + "已经存在一个启用状态的选房设置，请核实!";
			}else{
				info = "true^" + host.getBuilding().getName() + "启用选房成功!";
			}
		}
		initial();
		addInitData("returnValue", info);
	}
	
	public void checkStopSetting() throws BfpException{
		this.setUiEvent(true);
		/**
		 * 提示信息
		 */
		String info = "";
		String oid = this.getParameter("oid");
		
		ChooseHouseSettingVO host = (ChooseHouseSettingVO) this.findByPrimaryKey(new ChooseHouseSettingVO().getMClassValueObjectCode(), oid);
		if(host != null){
			String buildingOid = host.getBuilding() != null ? host.getBuilding().getOid() : null;
			String buildingName = host.getBuilding() != null ? host.getBuilding().getName() : "";
			
			// Each room of the setting's building is checked one query at a time, stopping at the
			// first room that has a status-3 centralized order.
			String sql = "select vo.foid as roomOid,vo.fName as roomName from TRoom vo where vo.fBuilding = '"+buildingOid+"'";
			List roomList = this.findBySQLMap(sql);
			boolean flag = false;
			if(roomList != null && roomList.size() > 0){
				for (int i = 0; i < roomList.size(); i++) {
					Map map = (Map) roomList.get(i);
					String roomOid = map.get("roomOid") != null ? map.get("roomOid").toString() : "null";
					
					String sql1 = "select vo.foid from TCentralizedChooseHouse vo where vo.fStatus ="+3 +" and vo.fRoom = '"+roomOid+"'";
					List list = this.findBySQL(sql1);
					if(list != null && list.size() > 0){
						flag = true;
						break;
					}
				}
			}
			if(flag){
				info = buildingName +"楼座已经有生效的选房单，是否确定停用？";
			}
			
		}
		// With no such order, or no setting for the oid, returnValue stays an empty string.
		addInitData("returnValue", info);
	}
}
