/*
 * Backs the project start-up registration voucher, whose detail lines each point at one building.
 * Buildings picked in a prompt become new detail lines. The prompt's where clause is narrowed to
 * the voucher's project and excludes buildings already on the voucher. The detail table gets four
 * extra read-only columns, and the list grid gains a column after the register date showing each
 * voucher's building names, read per row with a SQL Server query.
 */
package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.salemangement.resourcemanage.vo.StartUpRegisterLineVO;
import org.evlaren.salemangement.resourcemanage.vo.StartUpRegisterVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**  
 * @Title: StartUpRegisterMain.java
 * @Description: 项目开工登记
 */
public class StartUpRegisterMain extends PHdVoucherMain implements IStartUpRegisterMain{

	public String getDetailProperty() {
		return "startUpRegisterLine";
	}
	
	public String getEditDetailProperty() {
		return "startUpRegisterLine";
	}
	
	/**
	 * Defaults the handler and department from the logged-in staff member, and both the voucher
	 * date and the register date to today.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		StartUpRegisterVO vo = (StartUpRegisterVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setDepartment(getUser().getStaff().getDepartment());
		vo.setRegisterDate(new Date(System.currentTimeMillis()));//默认当前时间
	
		return vo;
	}
	/**
	 * Runs after the superclass has built the rows and adds addInfo.build to each row. The inner
	 * select joins building names with leading commas and stuff drops the first one, so buildings
	 * A and B give A,B. A null result becomes 0, and a voucher without lines returns no row and
	 * gets no key.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
		if(jsonArray == null || jsonArray.isEmpty()){
			return jsonObject;
		}
		for(int i = 0;i < jsonArray.size() ;i++){
			JSONObject obj = (JSONObject)jsonArray.get(i);
			String oid = (String)obj.get("oid");
			String sql = " select buildName=(stuff((select ','+build.fName from TStartUpRegisterLine nline left join TBUILDING build  on nline.fbuilding=build.fOid where nline.fparent='"+oid+"' for xml path('')),1,1,'')) "
					+" from TStartUpRegisterLine line  where line.fparent='"+oid+"'";
			List list = findBySQLMap(sql);
			if(list != null && !list.isEmpty()){
				Map map = (Map) list.get(0);
				Object priceType = map.get("buildName") == null ? "0" : map.get("buildName") ;
				obj.accumulate("addInfo.build",priceType);
			}
		}
		return jsonObject;
	}
	/**
	 * Inserts the building column directly after registerDate. If no title has that name,
	 * indexOf(null) yields -1, which becomes 0, so the column goes first.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List list = super.getTableTitle(queryScheme);
		TableTitle tt = null;
		TableTitle voucherDateTitle = null;
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			tt = (TableTitle) iterator.next();
			if("registerDate".equals(tt.getName())){
				voucherDateTitle = tt;
				break;
			}
		}
		int index = list.indexOf(voucherDateTitle);
		index++;
		tt = new TableTitle();
		tt.setDisplay("楼座");
		tt.setName("addInfo.build");
		tt.setAlign("left");
		tt.setWidth(200);
		list.add(index++,tt);
		return list;
	}
	/**
	 * Only the startUpRegisterLine table is extended. The four columns are appended unless a
	 * buildCode item is already present, so repeated calls, including the one from
	 * showInformation, add no duplicates.
	 */
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		if(tableItem == null){
			return tableItem;
		}
		if(!"startUpRegisterLine".equals(property)){
			return tableItem;
		}
		List<MSubPropertyItem> itemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
		boolean flag = true;
		for (int i = 0; i < itemList.size(); i++) {
			MSubPropertyItem listItem = itemList.get(i);
			if("buildCode".equals(listItem.getName())){
				flag = false;
			}
		}
		if(!flag){
			return tableItem;
		}
		String json = "{name:'buildCode',label:'楼座编码',width:80,tableSeqNo:5,readOnly:true,mUIComponentTypeCon:7,"
				+ "mproperty:{oid:'楼座编码',code:'buildCode', mdataType:{mprimitiveTypeCon:2}}}";
		MSubPropertyItem item = Jacksons.toObj(json, MSubPropertyItem.class);
		itemList.add(item);
		json = "{name:'propertyType',label:'业态',width:80,tableSeqNo:30,readOnly:true,mUIComponentTypeCon:7,"
			+ "mproperty:{oid:'业态',code:'propertyType', mdataType:{mprimitiveTypeCon:2}}}";
		item = Jacksons.toObj(json, MSubPropertyItem.class);
		itemList.add(item);
		json = "{name:'buildArea',label:'建筑面积',width:80,tableSeqNo:40,readOnly:true,mUIComponentTypeCon:7,"
			+ "mproperty:{oid:'建筑面积',code:'buildArea', mdataType:{mprimitiveTypeCon:7}}}";
		item = Jacksons.toObj(json, MSubPropertyItem.class);
		itemList.add(item);
		json = "{name:'roomNum',label:'房屋套数',width:80,tableSeqNo:50,readOnly:true,mUIComponentTypeCon:7,"
			+ "mproperty:{oid:'房屋套数',code:'roomNum', mdataType:{mprimitiveTypeCon:1}}}";
		item = Jacksons.toObj(json, MSubPropertyItem.class);
		itemList.add(item);
		return tableItem;
	}
	public void showInformation() throws BfpException {
		// Called first so the extra line columns are in the table item before the superclass shows
		// the voucher.
		getTableMUIItem("startUpRegisterLine");
		super.showInformation();
	}
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component =  getParameter("component");
		StartUpRegisterVO vo = (StartUpRegisterVO)getValueObject();
		Collection<StartUpRegisterLineVO> coll = vo.getStartUpRegisterLine();
		String oids = "";
		// Collects the building oids of lines whose oprStatus is not 3. For example, buildings A
		// and B give A,B once the trailing comma is cut, and that becomes a not-in clause.
		if(coll != null  && !coll.isEmpty() ){
			for(StartUpRegisterLineVO line : coll){
				if(line.getOprStatus() != 3 && line.getBuilding() != null){
					oids += line.getBuilding().getOid() + ",";	
				}
			}
			
			if(!StringUtils.isEmpty(oids)){
				oids = oids.substring(0, oids.length() - 1);
				oids = " and BuildingVO.oid not in " + StringUtils.commaStrToSqlInValue(oids);
			}
			
		}
		// Only the building prompt is narrowed, and only when a project is chosen; the filter
		// keeps buildings of that project that are not yet on the voucher.
		if(component != null && component.equals("building")){
			if(vo.getProject() != null){
				String fWhere  = " and BuildingVO.project.oid='"+vo.getProject().getOid()+"'" + oids;
				getBfpActivityContext().put("promptParamCustomWhere", fWhere);
			}
		}
		super.setQeruySchemeParam();
	}
	/**
	 * 根据选择的楼栋生成开工登记明细行
	 */
	public void setValueByRegistLineLine() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		StartUpRegisterVO vo = (StartUpRegisterVO) this.getValueObject();
		// data holds building oids separated by commas; one trailing comma is dropped before they
		// feed the in clause.
		String datas = this.getParameter("data");
		if(!StringUtils.isEmpty(datas)){
			if(datas.endsWith(",")){
				datas = datas.substring(0, datas.length()-1);	
			}
			List<BuildingVO> lst = new ArrayList<BuildingVO>();
			String hql = "from BuildingVO where oid in "+StringUtils.commaStrToSqlInValue(datas);
			List<BuildingVO> list = findByHQL(hql);
			if(list != null && !list.isEmpty()){
				// A LinkedHashSet keeps the lines in the order the query returned the buildings,
				// and each new line gets its own oid and oprStatus 1.
				Set set = new LinkedHashSet();
				for(BuildingVO build : list ){
					StartUpRegisterLineVO line = (StartUpRegisterLineVO)createNewDetailValueObject(this.getMClass(new StartUpRegisterLineVO().getMClassCode()));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					line.setOprStatus((short) 1);
					line.setBuilding(build);
					set.add(line);
				}
				// A null or empty line set is replaced; otherwise the new lines are appended to
				// the existing ones.
				if(vo.getStartUpRegisterLine() == null || vo.getStartUpRegisterLine().isEmpty()){
					vo.setStartUpRegisterLine(set);
				}else{
					vo.getStartUpRegisterLine().addAll(set);
				}
			}
			// Renumbers from 1 across all lines, skipping those with oprStatus 3, so after two
			// buildings are appended to three kept lines the indexes run 1 to 5.
			Collection<StartUpRegisterLineVO> coll = vo.getStartUpRegisterLine();
			int i = 1;
			for(StartUpRegisterLineVO line : coll){
				if(line.getOprStatus() != 3){
					line.setIndex(i++);
				}	
			}
			
		}	
		// returnValue is set to true whether or not any building was found.
		this.addInitData("returnValue",  "true");
	}
	
	
}
