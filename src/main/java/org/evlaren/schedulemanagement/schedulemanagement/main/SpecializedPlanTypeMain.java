/*
 * Manages plan types as basic data on top of the generic basic-data controller. When an operation
 * object is being initialised, it loads the literals of the planTypeNew enumeration as key/value
 * nodes for the page. Grid output replaces each row's comma-separated planTypeNew codes with their
 * display names.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.schedulemanagement.constant.PlanTypeNewCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * 工程类型 接口实现
 */
public class SpecializedPlanTypeMain extends GeneralBasicDataMain implements
		ISpecializedPlanTypeMain {

	/** 执行动作 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		// The module list is only built when the parent execution has put an operation value
		// object into the init data.
		if(this.hasInitData("oprValueObject")){
			List moduleList = setUpModuleList();
			this.addInitData("moduleList", moduleList);			
		}
	}
	
	
	private List setUpModuleList()throws BfpException{
		List paramList = new ArrayList();
		List resultList = new ArrayList();
		// Rows come back as lists in the order FID, FCODE, FNAME.
		String sql = "select FID,FCODE,FNAME  from tmenumerationliteral where FMENUMERATIONTYPE  in (select FOID from tmenumerationtype where FCODE  = 'planTypeNew')";
		paramList = new ArrayList();		
		paramList.add(new ServiceParam(sql, String.class));
		List remarkList = (List) InvokeCtrlService("findBySql",paramList);
		if(remarkList!=null && remarkList.size()>0){
			Iterator its = remarkList.iterator();
			while(its.hasNext()){
				// The variable is reused for the current row; iteration is unaffected because the
				// iterator was taken beforehand.
				remarkList = (List) its.next();
				Node node = new Node();
				// FID arrives as a Double and becomes the node key as an integer string, while
				// FNAME becomes the display value.
				node.setKey(String.valueOf(((Double)remarkList.get(0)).intValue()));
				node.setValue((String)remarkList.get(2));
				resultList.add(node);
			}	
			return resultList;
		}
		
		return resultList;
	}
	
	/**
	 * 数据保存
	 * 
	 * @param bfpValueObject
	 *            将被保存的实体对象(VO)
	 * @return 返回： 实体对象(VO)
	 * @throws BfpException
	 *             保存实体对象(VO)到数据库时发生的异常
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The cast requires a plan type object; saving itself is done by the parent.
		SpecializedPlanTypeVO specializedPlanType = (SpecializedPlanTypeVO)bfpValueObject;
		return super.save(bfpValueObject);
	}	
	
	/**
	 * 对jqgrid数据输出格式的处理方法,若客户需要对jqgrid的格式进行特殊的控制或修改,重载此方法
	 * @param params
	 * @param dataList
	 * @param page
	 * @return JSONObject
	 * @throws BfpException
	 */
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,Page page) throws BfpException{
		JSONObject jsb = super.getJqGridJsonData(params, dataList, page);
		List rows = jsb.getJSONArray("rows");
		for(int i = 0 ; i < rows.size() ; i ++){
			Map row = (Map) rows.get(i);
			// A missing value is written as an empty string so the grid cell is blank.
			if(row.get("planTypeNew")!=null){
				String moduleConString = (String) row.get("planTypeNew");
				if(moduleConString !=null && !StringUtils.isEmpty(moduleConString)){
					String nameString = "";
					// Each piece must parse as a short; for example, "1,3" becomes the two names
					// joined as "name1,name3".
					String[] types = moduleConString.split(",");
					for(int cc = 0;cc<types.length;cc++){
						if(types[cc]!=null && !StringUtils.isEmpty(types[cc])){
							String typeName = PlanTypeNewCon.getName(Short.valueOf(types[cc]));
							nameString += typeName+",";
						}
					}
					// The trailing comma added after the last name is removed.
					row.put("planTypeNew", nameString.substring(0, nameString.length()-1));
				}
			}else{
				row.put("planTypeNew", "");
			}
		}
		
		return jsb;
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}
}
