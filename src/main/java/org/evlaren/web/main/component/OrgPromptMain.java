/*
 * Serves an organization picker dialog: from request parameters it loads staff, login users,
 * departments, positions, companies or a mix of these, and returns them as a zTree JSON tree, as
 * paged jqGrid rows, or as lists kept for the page. Working data is cached in the activity context
 * under keys that end with the component parameter (DataList_, AllOrgUnits_, InitialData_), beside
 * shared initialData/initialDataCustom maps and an orgPromptPage paging object. initial() resets
 * these per dialog, and later tree, grid and search requests reuse them. Queries are HQL strings
 * grown step by step: optional custom from/where fragments, then company scoping in addCompany,
 * then run through the controller service findByHQL/findByHQLPage. constructValueObject turns the
 * raw Object[] rows into value objects by column position.
 */
package org.evlaren.web.main.component;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.IJqGridMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.JqGridUtils;
import org.evlaren.web.utils.Page;

public class OrgPromptMain extends BfpMain implements IJqGridMain {
	/**
	 * Selection kind as a string code; read directly by leafs, parseZTreeNodes, parseZTreeNode and
	 * parseStaffNodes, so callers set it (initial, getZTreeNodes) before those run.
	 */
	private String type = "1";
	/**
	 * When true, each staff tree node's name gets its position appended in brackets (see
	 * parseStaffNodes); it is false only when the depType parameter is exactly "false".
	 */
	private boolean depType = true;
	public boolean isDepType() {
		return depType;
	}

	public void setDepType(boolean depType) {
		this.depType = depType;
	}
	/**
	 * 0:职员（staff）
	 * 1:部门
	 * 2:职位
	 * 3:单位
	 * 4:单位和部门
	 * 5:登录用户
	 * @return
	 */
	public String getType() {
		return type;
	}


	public void setType(String type) {
		this.type = type;
	}
	/**
	 * In advanced mode the non-advanced custom from/where fragments are skipped in getDataList,
	 * initialData() loads no default list and keeps earlier entries, and getZTreeNodes remaps the
	 * tree type.
	 */
	private boolean advanced = false;

	public boolean isAdvanced() {
		return advanced;
	}

	public void setAdvanced(boolean advanced) {
		this.advanced = advanced;
	}

	public OrgPromptMain() {
		super();
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Sets the "main" init value for every action, then maps action codes to result names. For
	 * initial with advanced=true, transmit is checked before plusSign, so
	 * transmit=true&plusSign=true gives mainInitialTransmit. Unknown codes fall through to the
	 * superclass.
	 */
	public String getExecActionResult(MAction action) {
		addInitData("main","OrgPrompt");
		if ("initial".equals(action.getCode())) {
			if (!StringUtils.isEmpty(getParameter("advanced")) && "true".equals(getParameter("advanced"))){
				if (!StringUtils.isEmpty(getParameter("transmit")) && "true".equals(getParameter("transmit")))
				{
					return "mainInitialTransmit";
				}
				else if (!StringUtils.isEmpty(getParameter("plusSign")) && "true".equals(getParameter("plusSign")))
				{
					return "mainInitialPlusSign";
				}
				return "mainInitialAdvanced";
			}else {
				return "mainInitial";
			}
		} else if ("initTree".equals(action.getCode())) {
			return "none";
		} else if ("select".equals(action.getCode())) {
			return "mainSuccess";
		}else if ("searchData".equals(action.getCode())){
			return "searchData";
		} else {
			return super.getExecActionResult(action);
		}

	}

	/**
	 * 初始化data数据
	 */
	public void initial() throws BfpException {
		// Copies the dialog's request parameters into init data for the page. A missing value
		// becomes "" and a missing type becomes "1".
		addInitData("cur_mail_oid",getParameter("oid"));
		String value = getParameter("value");
		String type = getParameter("type");
		value=(value==null?"":value);
		type=(type==null?"1":type);//0：职员；1：部门；2：职位；3：单位；4：单位和部门；5：登录用户
		String propertyOid=getParameter("propertyOid");
		addInitData("initialValue", value);
		addInitData("type", type);
		addInitData("multiSelect",getParameter("multiSelect"));//  true多选
		addInitData("hasCompany", getParameter("hasCompany"));//  true可以选择当前单位的组织机构
		addInitData("hasSubCompany", getParameter("hasSubCompany"));//  true可以选择当前单位的下级单位的组织机构
		addInitData("wholeUnit", getParameter("wholeUnit"));// true 从整个单位选择
		addInitData("relative", getParameter("relative"));// 相对路径 Company  Department master
		addInitData("setParam", getParameter("setParam"));// 是否需要使用自定义条件
		addInitData("component",getParameter("component"));
		addInitData("hasQuitStaff",getParameter("hasQuitStaff"));
		addInitData("project", getParameter("project"));
		addInitData("saleStaff", getParameter("saleStaff"));
		addInitData("onlyLeafDept", getParameter("onlyLeafDept"));
		addInitData("advanced",getParameter("advanced"));
		addInitData("propertyPath",getParameter("propertyPath"));
		addInitData("partTimePosition",getParameter("partTimePosition"));
		String isCasCade = getParameter("isCasCade");
		// Stores Boolean true when isCasCade is empty, otherwise the raw string, so the page sees
		// mixed value types.
		addInitData("isCasCade",StringUtils.isEmpty(isCasCade)?true:isCasCade);
		addInitData("asynchronous","true".equals(getParameter("asynchronous")));
		// Same pattern: Boolean true when depType is absent, else the parameter string; the field
		// below uses a stricter rule.
		addInitData("depType",getParameter("depType")!=null?getParameter("depType"):true);
		addInitData("uiType",getParameter("uiType"));
		addInitData("defaultValue",getParameter("defaultValue"));
		if(!StringUtils.isEmpty(propertyOid)){
			addInitData("propertyOid", getParameter("propertyOid"));
			addInitData("relationPropertyCode",getParameter("relationPropertyCode"));
			addInitData("multiplicityType",getParameter("multiplicityType"));
		}
		// Fields are set after the init data so that later calls in this request (initialData,
		// tree building) see the current type and mode.
		this.setDepType(!"false".equals(getParameter("depType")));
		this.setType(type);
		this.setAdvanced("true".equals(getParameter("advanced")));
		// The list is emptied in place rather than removed, because the same list object may be
		// the value held in the initialData and initialDataCustom maps.
		List initialData = (List)getBfpActivityContext().get("InitialData_"+getParameter("component"));
		if(initialData!=null){
			initialData.clear();
		}
	}
	/**
	 * 构造initialData数据
	 * @throws BfpException
	 */
	public void initialData() throws BfpException {
		// Resolves the target property, attaches this component's InitialData_ list to it in both
		// the initialDataCustom and initialData maps, and, outside advanced mode, refills that
		// list with every item of the current type. When no property oid can be found, nothing
		// happens.
		String propertyOid = getParameter("propertyOid");
		Map initialData = (Map)getBfpActivityContext().get("initialData");
		if(StringUtils.isEmpty(propertyOid) && !StringUtils.isEmpty(getParameter("propertyPath")))
		{
			// Without a propertyOid, the property is found by matching propertyPath against the
			// codes of getMClass()'s properties; the first match wins, and a null MClass skips the
			// loop.
			for (int i = 0; getMClass()!=null && i < getMClass().getMPropertyList().size(); i++) {
				MProperty p = getMClass().getMPropertyList().get(i);
				if(getParameter("propertyPath").equals(p.getCode()))
				{
					propertyOid = p.getOid();
					break;
				}
			}
		}
		if(!StringUtils.isEmpty(propertyOid)){
			MProperty property = null;
			List paramList = new ArrayList();
			paramList.add(new ServiceParam("MProperty",String.class));
			paramList.add(new ServiceParam(propertyOid,String.class));
			// The property comes from the controller service lookup, and a clone of it is what
			// goes into the maps as a key; if cloning throws, the stack trace is printed and the
			// loaded object is used.
			property = (MProperty)InvokeCtrlService("findAllByPrimaryKey",paramList);
			try {
				property = (MProperty)property.clone();
			} catch (CloneNotSupportedException e1) {
				e1.printStackTrace();
			}
			// In advanced mode an existing list is kept, so results of successive searchData calls
			// accumulate; otherwise it is cleared and refilled below.
			List initialDataList = (List)getBfpActivityContext().get("InitialData_"+getParameter("component"));
			if(initialDataList == null)
				{initialDataList = new ArrayList();}
			else if(!isAdvanced()){
				initialDataList.clear();
			}
			// Keys may be MProperty objects, so an entry is found by comparing oids rather than by
			// map lookup; a matching entry gets this list as its value, otherwise a new entry is
			// added.
			Map initialDataCustom = (Map)getBfpActivityContext().get("initialDataCustom");
			if(initialDataCustom!=null){
				boolean flag = false;//标识是否已经找到对应的property对象
				for(Iterator i = initialDataCustom.entrySet().iterator();i.hasNext();){
					Map.Entry e = (Map.Entry)i.next();
					if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
						e.setValue(initialDataList);
						flag = true;
						break;
					}
				}
				if(!flag){
					initialDataCustom.put(property,initialDataList);
				}
			}else {
				initialDataCustom = new HashMap();
				initialDataCustom.put(property,initialDataList);
				getBfpActivityContext().put("initialDataCustom",initialDataCustom);
			}

			List list  = null;
			// Picks the default items by type: 0 and 5 load all staff or users, 1 departments, 2
			// positions, 3 companies, 4 companies plus departments, and any other code every org
			// unit from findAllOrgUnit.
			if(!isAdvanced()){
				if("0".equals(getType())||"5".equals(getType())){
					list = getStaffByDepartment(null);//加载全部人员
				}else if("1".equals(getType())){
					List l =  findAllOrgUnit();
					list = new ArrayList();
					for (Object obj:l) {
						if(obj instanceof DepartmentVO)
							list.add(obj);
					}
				}else if("2".equals(getType())){
					List l = findAllOrgUnit();
					list = new ArrayList();
					for (Object obj:l) {
						if(obj instanceof FirmPositionVO)
							list.add(obj);
					}
				}else if("3".equals(getType())){
					List l = findAllOrgUnit();
					list = new ArrayList();
					for (Object obj:l) {
						if(obj instanceof CompanyVO)
							list.add(obj);
					}
				}else if("4".equals(getType())){
					List l = findAllOrgUnit();
					list = new ArrayList();
					for (Object obj:l) {
						if(obj instanceof CompanyVO || obj instanceof DepartmentVO)
							list.add(obj);
					}
				}else {
					List l = findAllOrgUnit();
					list = new ArrayList();
					list.addAll(l);
				}
			}
			if(list != null){
				initialDataList.addAll(list);
			}
			// The same oid-matched registration as above, done on the initialData map that
			// addCompany later reads for its "company" entry.
			if(initialData!=null){
				boolean flag = false;//标识是否已经找到对应的property对象
				for(Iterator i = initialData.entrySet().iterator();i.hasNext();){
					Map.Entry e = (Map.Entry)i.next();
					if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
						e.setValue(initialDataList);
						flag = true;
						break;
					}
				}
				if(!flag){
					initialData.put(property,initialDataList);
				}
			}else {
				initialData = new HashMap();
				initialData.put(property,initialDataList);
				getBfpActivityContext().put("initialData",initialData);
			}
			// Stored back under the component key so initial(), searchData and getZTreeNodes find
			// the same list object.
			getBfpActivityContext().put("InitialData_"+getParameter("component"),initialDataList);
		}
	}

	/**
	 * 统计该struId包含直属下级的个数，可以包含部门，岗位
	 * @param treevo
	 * @param nodes
	 * @return
	 */
	private int  leafs(ISimpleTreeVO treevo,List nodes){
		// Counts direct children of treevo in nodes: a child's struId is the parent's plus four
		// characters. For parent "00010002", "000100020005" counts but "0001000200050001" does
		// not. A node flagged leaf returns 0 without scanning.
		if(treevo.isLeaf())
			{return 0;}
		int total = 0;
		ISimpleTreeVO stv;
		for(int i =0;i<nodes.size();i++){
			stv = (ISimpleTreeVO)nodes.get(i);
			// Positions are skipped when type is found inside "01345" by substring test, and for
			// type 3 only companies are counted.
			if("01345".contains(type))
				if(stv instanceof FirmPositionVO)
					continue;
			if("3".equals(type))
				if(!(stv instanceof CompanyVO))
					continue;
			if(treevo.getStruId().length()==stv.getStruId().length()-4 && treevo.getStruId().equals(stv.getStruId().substring(0,treevo.getStruId().length())))
				total++;
		}
		return total;
	}

	/**
	 * Node kind codes written into the tree JSON: 0 company, 1 department, -1 anything else,
	 * including positions and plain org units.
	 */
	private int nodeType(ISimpleTreeVO treevo){
		if(treevo instanceof CompanyVO)return 0;
		if(treevo instanceof DepartmentVO)return 1;
		return -1;
	}

	/**
	 * 作用范围取决于company hasCompany hasSubCompany是否组件中有值，存在session中
	 * @return
	 * @throws BfpException
	 */
	private List getDataList() throws BfpException{
		// Returns the cached data list of this component or, on a miss, queries it by type and
		// caches it. For staff and user types the result is the main-position rows followed by one
		// extra row per part-time record, so a staff member with two part-time posts appears three
		// times.
		List list = (List)getBfpActivityContext().get("DataList_"+getParameter("component"));
		if(list == null){// session中没有时从数据库查询
			if("0".equals(getType())||"5".equals(getType())){
				boolean hasQuitStaff = (getParameter("hasQuitStaff")!=null && "true".equals(getParameter("hasQuitStaff")))?true:false;
				// Column order must match the index layout in constructValueObject: 0-2 staff, 3-6
				// company, 7-10 department, 11-14 position, and for users 15-17 the user.
				String hql = "0".equals(getType())?"select StaffVO.oid,StaffVO.code,StaffVO.name,StaffVO.company.oid,StaffVO.company.code,StaffVO.company.name,StaffVO.company.struId,StaffVO_d.oid,StaffVO_d.code,StaffVO_d.name," +
						"StaffVO_d.struId,StaffVO_p.oid,StaffVO_p.code,StaffVO_p.name,StaffVO_p.struId " +
						"from StaffVO StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ":
						"select StaffVO.oid,StaffVO.code,StaffVO.name,StaffVO.company.oid,StaffVO.company.code,StaffVO.company.name,StaffVO.company.struId,StaffVO_d.oid,StaffVO_d.code,StaffVO_d.name," +
								"StaffVO_d.struId,StaffVO_p.oid,StaffVO_p.code,StaffVO_p.name,StaffVO_p.struId,UserVO.oid,UserVO.code,UserVO.name " +
								"from UserVO UserVO left outer join UserVO.staff StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ";
				// The quit=1 condition is added unless hasQuitStaff is exactly "true".
				String quitStaffWhere = "";
				if (!hasQuitStaff)
				{
					quitStaffWhere = " and StaffVO.quit=1 ";
				}

				if (!isAdvanced()){
					// The custom from fragment is appended before " where " is added, so it must
					// be a from-clause piece such as an extra join or entity.
					hql = addPromptParamCustomFrom(hql);
				}
				hql=hql+" where StaffVO.status=3 "+quitStaffWhere+"and (StaffVO_p is null or StaffVO_p.status <> 7)";
				boolean saleStaff = (getParameter("saleStaff")!=null && "true".equals(getParameter("saleStaff")))?true:false;
				if (saleStaff)
				{
					String project = getParameter("project");
					// With saleStaff=true only staff found in SaleGroupMemberLineVO remain; a
					// given project is matched with single quotes doubled, or lines with no
					// project are also accepted.
					hql+=" and StaffVO.oid in (select projectStaff.oid  from SaleGroupMemberLineVO "+
							(StringUtils.isEmpty(project)?"":" where parent.project.oid='"+project.replace("'", "''")+"' or parent.project is null")+") ";
				}
				if (!isAdvanced()){
					hql = addPromptParamCustomWhere(hql);
				}
				// Company scope comes after the where clause, so addCompany finds " where " and
				// joins its condition with " and ".
				hql = addCompany("StaffVO", hql);//增加组织结构

				// For login users, when the licKey system parameter equals this fixed literal,
				// users with admin flag 1 are excluded from both queries.
				if ("5".equals(getType()) && "hwt@hd:ad".equals(SystemParametersUtil.getInstance().getValue("licKey")))// “登录用户”界面去除管理用户
				{
					hql += " and UserVO.admin<>1 ";
				}
				// Code 0 builds StaffVO objects and 5 builds UserVO objects from the rows.
				list = constructValueObject(findByHQL(hql,null),"0".equals(type)?0:5);
				// Second query: the same columns plus part-time record and part-time position
				// (indices 15-19, users at 20-22), with PartTimeInformationVO as a cross-joined
				// entity.
				hql = "0".equals(getType())?"select StaffVO.oid,StaffVO.code,StaffVO.name,StaffVO.company.oid,StaffVO.company.code,StaffVO.company.name,StaffVO.company.struId,StaffVO_d.oid,StaffVO_d.code,StaffVO_d.name," +
						"StaffVO_d.struId,StaffVO_p.oid,StaffVO_p.code,StaffVO_p.name,StaffVO_p.struId,parttime.oid,parttime.partTimePosition.oid,parttime.partTimePosition.code,parttime.partTimePosition.name,parttime.partTimePosition.struId " +
						"from StaffVO StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ,PartTimeInformationVO parttime ":
						"select StaffVO.oid,StaffVO.code,StaffVO.name,StaffVO.company.oid,StaffVO.company.code,StaffVO.company.name,StaffVO.company.struId,StaffVO_d.oid,StaffVO_d.code,StaffVO_d.name," +
								"StaffVO_d.struId,StaffVO_p.oid,StaffVO_p.code,StaffVO_p.name,StaffVO_p.struId,parttime.oid,parttime.partTimePosition.oid,parttime.partTimePosition.code," +
								"parttime.partTimePosition.name,parttime.partTimePosition.struId,UserVO.oid,UserVO.code,UserVO.name " +
								"from UserVO UserVO left outer join UserVO.staff StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ,PartTimeInformationVO parttime ";
				// Select and from references to the staff's own company, department and position
				// are parked as _Temp_ placeholders so the renaming below only touches conditions
				// added afterwards.
				hql = hql.replaceAll("StaffVO.company","_Temp_Company");
				hql = hql.replaceAll("StaffVO.department", "_Temp_Department");
				hql = hql.replaceAll("StaffVO.firmPosition", "_Temp_FirmPosition");
				quitStaffWhere = "";
				if (!hasQuitStaff)
				{
					quitStaffWhere = " and StaffVO.quit=1 ";
				}

				if (!isAdvanced()){
					hql = addPromptParamCustomFrom(hql);
				}
				// The comma-listed parttime entity is tied to its staff by this condition, giving
				// one row per part-time record.
				hql=hql+" where StaffVO.status=3 and StaffVO.oid=parttime.parent.oid "+quitStaffWhere;
				if (!isAdvanced()){
					hql = addPromptParamCustomWhere(hql);
				}
				hql = addCompany("StaffVO", hql);//增加组织机构
				if ("5".equals(getType()) && "hwt@hd:ad".equals(SystemParametersUtil.getInstance().getValue("licKey")))// “登录用户”界面去除管理用户
				{
					hql += " and UserVO.admin<>1 ";
				}
				// Scope conditions are redirected to the part-time company, department and
				// position, then the placeholders are restored; for example addCompany's
				// "StaffVO.company.struId like '0001%'" becomes "parttime.partTimeCompany.struId
				// like '0001%'". replaceAll treats the first argument as a regex, where '.'
				// matches any character.
				hql = hql.replaceAll("StaffVO.company","parttime.partTimeCompany");
				hql = hql.replaceAll("StaffVO.department","parttime.partTimeDepartment");
				hql = hql.replaceAll("StaffVO.firmPosition","parttime.partTimePosition");
				hql = hql.replaceAll("_Temp_Company","StaffVO.company");
				hql = hql.replaceAll("_Temp_Department","StaffVO.department");
				hql = hql.replaceAll("_Temp_FirmPosition","StaffVO.firmPosition");
				// Codes -1 (staff) and -2 (user) attach one PartTimeInformationVO built from the
				// extra columns.
				List list1 = constructValueObject(findByHQL(hql,null),"0".equals(type)?-1:-2);
				if(list1!=null){
					if(list == null){
						list = list1;
					}else {
						list.addAll(list1);
					}
				}
				// On this path the result is non-null, even when both queries return nothing.
				list = list ==null?new ArrayList():list;
			}else {
				String hql = "";
				Object[] o = null;
				// Org-unit types choose the queried class and a type condition: 1 departments, 2
				// positions, 3 companies, 4 every org unit except type 3, other codes all org
				// units.
				String mClassCode = "DepartmentVO";
				String orgtype = mClassCode+".type=2";
				if("1".equals(getType())){
					mClassCode = "DepartmentVO";
					orgtype = mClassCode+".type=2";
				}else if("2".equals(getType())){
					mClassCode = "FirmPositionVO";
					orgtype = mClassCode+".type=3";
				}else if("3".equals(getType())){
					mClassCode = "CompanyVO";
					orgtype = mClassCode+".type=1";
				}else if("4".equals(getType())){
					mClassCode = "OrgUnitVO";
					orgtype = mClassCode+".type<>3";
				}else {
					mClassCode = "OrgUnitVO";
					orgtype = "1=1";
				}
				// Six columns in the order constructValueObject code 1 reads: oid, code, name,
				// struId, leaf, type.
				hql = "select "+mClassCode+".oid,"+mClassCode+".code,"+mClassCode+".name,"+
				mClassCode+".struId,"+mClassCode+".leaf,"+mClassCode+".type" +" from "+mClassCode+" "+mClassCode+" ";
				if(!isAdvanced()){
					hql  = addPromptParamCustomFrom(hql);
				}
				hql += " where " + orgtype + " " +
				"and "+mClassCode+".status != 7";
				if(!isAdvanced()){
					hql = addPromptParamCustomWhere(hql);
				}
				hql = addCompany(mClassCode, hql);//增加组织机构
				hql = hql + " order by "+mClassCode+".struId ";
				list = constructValueObject(findByHQL(hql,o),1);
				list = list ==null?new ArrayList():list;
			}
			// Caches the list for later calls; the custom where fragment is then removed from the
			// context, so later queries built in this activity no longer include it unless it is
			// put back.
			if(list!=null){
				getBfpActivityContext().put("DataList_"+getParameter("component"),list);
			}
			getBfpActivityContext().remove("promptParamCustomWhere");
		}
		return list;
	}

	/**
	 * 加载当前单位下所有组织机构放在session中,hql条件使用的是struId左匹配
	 * @return
	 * @throws BfpException
	 */
	private List findAllOrgUnit() throws BfpException{
		// Loads and caches every org unit in scope, ordered so that higher type codes come first
		// and struId order holds within each type. An empty cached list counts as a miss and is
		// queried again.
		List orgUnitList = (List)getBfpActivityContext().get("AllOrgUnits_"+getParameter("component"));
		if(orgUnitList == null || orgUnitList.size()==0){
			String hql = " select OrgUnitVO.oid,OrgUnitVO.code,OrgUnitVO.name,OrgUnitVO.struId,OrgUnitVO.leaf,OrgUnitVO.type from OrgUnitVO OrgUnitVO ";
			// Uses the org-specific custom fragments (orgPromptParamCustomFrom/Where), not the
			// ones used for staff and grid queries.
			hql = addOrgPromptParamCustomFrom(hql);
			hql += " where 1=1 ";
			hql = addOrgPromptParamCustomWhere(hql);
			// hasCompany is on unless the parameter is "false"; hasSubCompany is on only when it
			// is "true".
			boolean hasCompany = "false".equals(getParameter("hasCompany"))?false:true;//作用范围是否有当前选择的单位
			boolean hasSubCompany = "true".equals(getParameter("hasSubCompany"))?true:false;//作用范围是否有当前选择的单位的下级
			Object[] o = null;
			if (hasCompany || hasSubCompany)
			{
				String struId = getCompany().getStruId();
				// Inside a sub-company the current company's subtree and each of its ancestors are
				// matched. For struId "000100020003" this gives "struId Like '000100020003%' or
				// struId = '0001' or struId = '00010002' or struId = '000100020003'".
				if (!"".equals(struId) && !"0001".equals(struId)){
					hql += " and (OrgUnitVO.struId Like ? or ";//查找单位内部
					StringBuffer struIdCollection = new StringBuffer("");
					for (int i =4;i<=struId.length();i+=4) {
						struIdCollection.append(" OrgUnitVO.struId = ");
						struIdCollection.append("'");
						struIdCollection.append(struId.substring(0, i));
						struIdCollection.append("'");
						struIdCollection.append(" or ");
					}
					// Cuts the last three characters of the trailing " or ", leaving one space
					// before the closing parenthesis.
					hql += struIdCollection.substring(0, struIdCollection.length()-3);
					hql += ") ";
					o = new Object[]{struId+"%"};
				}else{
					// For the top company "0001" (or an empty struId) the prefix match alone
					// already covers the whole tree.
					hql += " and OrgUnitVO.struId Like ? ";//含下级单位所有的结构
					o = new Object[]{struId+"%"};
				}
			}
			hql += " and OrgUnitVO.status <> 7 ";
			hql = hql + " order by OrgUnitVO.struId ";
			orgUnitList = constructValueObject(findByHQL(hql,o),1);//加载该单位下  块单位所有的组织机构
			// Unless wholeUnit is set to something other than "false", only units that contain
			// items of the current data list, or are ancestors of such units, are kept.
			boolean wholeUnit = (StringUtils.isEmpty(getParameter("wholeUnit"))||"false".equals(getParameter("wholeUnit")))?false:true;
			if(!wholeUnit)
				orgUnitList = orgUnitFilter(orgUnitList,getDataList());
			// Only non-empty results are cached, so an empty scope is queried again on the next
			// call.
			if(orgUnitList != null && orgUnitList.size()>0){
				getBfpActivityContext().put("AllOrgUnits_"+getParameter("component"),orgUnitList);
			}
			// The first sort orders by struId; the second sort by type descending is stable
			// (Collections.sort), so struId order survives inside each type group.
			Collections.sort(orgUnitList,new Comparator(){
				public int compare(Object o1, Object o2) {
					OrgUnitVO v1 = (OrgUnitVO)o1;
					OrgUnitVO v2 = (OrgUnitVO)o2;
					return v1.getStruId().compareTo(v2.getStruId());
				}

			});
			Collections.sort(orgUnitList,new Comparator(){
				public int compare(Object o1, Object o2) {
					OrgUnitVO v1 = (OrgUnitVO)o1;
					OrgUnitVO v2 = (OrgUnitVO)o2;
					return v2.getType() - v1.getType();
				}
			});
		}
		return orgUnitList;
	}
	/**
	 * 只取存在职员的maserter集合
	 * @param orgUnitList
	 * @param dataList
	 * @return
	 */
	private List orgUnitFilter(List orgUnitList,List dataList){
		// Keeps each org unit that is an ancestor of, or the same as, an org unit linked to a data
		// item; for a linked department "000100020003" it keeps "0001", "00010002" and
		// "000100020003" when present. The result comes out of a HashSet, so its order is not
		// defined; findAllOrgUnit sorts it afterwards. Empty or null input gives an empty list.
		Set orgs = new HashSet();
		List rs = new ArrayList();
		if(orgUnitList!=null && orgUnitList.size()>0 && dataList!=null && dataList.size()>0)
		{
			Set org1s = new HashSet();
			// Linked units: for staff, each part-time position (unless partTimePosition is
			// "false") plus the department, or the company when there is no department; users use
			// their staff; other items are taken as org units themselves.
			for (int i = 0; i < dataList.size(); i++) {
				if(dataList.get(i) instanceof StaffVO){
					StaffVO staff = (StaffVO)dataList.get(i);
					boolean partTimePosition = !"false".equals(getParameter("partTimePosition"));//是否检索兼职
					if(partTimePosition){
						Collection c = staff.getPartTimeInformation();
						if(c!=null && c.size()>0){
							for(Iterator it = c.iterator();it.hasNext();){
								PartTimeInformationVO pi = (PartTimeInformationVO)it.next();
								org1s.add(pi.getPartTimePosition());
							}
						}
					}
					org1s.add(staff.getDepartment() == null?staff.getCompany():staff.getDepartment());
				}else if(dataList.get(i) instanceof UserVO){
					StaffVO staff = ((UserVO)dataList.get(i)).getStaff();
					if(staff !=null){
						boolean partTimePosition = !"false".equals(getParameter("partTimePosition"));//是否检索兼职
						if(partTimePosition){
							Collection c = staff.getPartTimeInformation();
							if(c!=null && c.size()>0){
								for(Iterator it = c.iterator();it.hasNext();){
									PartTimeInformationVO pi = (PartTimeInformationVO)it.next();
									org1s.add(pi.getPartTimePosition());
								}
							}
						}
						org1s.add(staff.getDepartment() == null?staff.getCompany():staff.getDepartment());
					}
				}else
				{
					org1s.add(dataList.get(i));
				}
			}

			// The prefix test uses the org unit's struId as the prefix, so a unit matches when it
			// sits above or at a linked unit.
			for (int j = 0; j < orgUnitList.size(); j++) {
				OrgUnitVO org2 = (OrgUnitVO)orgUnitList.get(j);
				for(Iterator it = org1s.iterator();it.hasNext();){
					OrgUnitVO org1 = (OrgUnitVO)it.next();
					if(org1.getStruId().startsWith(org2.getStruId()))
					{
						orgs.add(org2);
					}
				}
			}
		}
		rs.addAll(orgs);
		return rs;
	}
	/**
	 *初始化StaffList table列表数据 从session中取DataList_component,如果不存在 则去数据据库查询
	 *如果ppv=null,则返回全部人员
	 * @return
	 * @throws BfpException
	 */
	private List getStaffByDepartment(OrgUnitVO ppv) throws BfpException{
		// Returns the data list items that belong directly under ppv, or all items when ppv is
		// null. A staff member with no part-time records matches a department by equal department
		// struId, or a company by equal company struId when the staff member has no department.
		List staffList =  (List)getBfpActivityContext().get("DataList_"+getParameter("component"));
		if(staffList == null || staffList.size()==0){
			staffList = getDataList();
		}
		List rs = new ArrayList();
		if(staffList!=null && staffList.size()>0)
		{
			String search_name = getParameter("search_name");
			addInitData("search_name",search_name);
			// search_name is also echoed into init data and, when set, keeps only staff whose name
			// contains it.
			if(ppv!=null)
			{
				boolean partTimePosition = !"false".equals(getParameter("partTimePosition"));//是否检索兼职
				StaffVO staff = null;
				Collection parts = null;
				for (Iterator ite=staffList.iterator();ite.hasNext();) {
					Object obj = ite.next();
					staff = obj instanceof StaffVO?(StaffVO)obj:((UserVO)obj).getStaff();
					if(staff==null)continue;
					parts = staff.getPartTimeInformation();
					// The direct match applies only when the staff member has no part-time
					// records; those with records are placed by their part-time positions instead.
					if((ppv instanceof DepartmentVO && staff.getDepartment()!=null && staff.getDepartment().getStruId()!=null&&staff.getDepartment().getStruId().equals(ppv.getStruId()) || ppv instanceof CompanyVO && staff.getDepartment()==null && staff.getCompany().getStruId().equals(ppv.getStruId())) && (parts==null||parts.size()==0))//职员的部门匹配
					{
						if((!StringUtils.isEmpty(search_name)) && (!staff.getName().contains(search_name)))continue;
						rs.add(obj);
					}
					else if(partTimePosition && parts!=null && parts.size()>0){//兼职表的部门匹配
						// A part-time position counts when it is a direct child of ppv: for ppv
						// "00010002", "000100020007" matches, "0001000200070001" does not. The
						// first match adds the item once.
						for (Iterator i = parts.iterator();i.hasNext();) {
							FirmPositionVO p = ((PartTimeInformationVO)i.next()).getPartTimePosition();
							if(p.getStruId().startsWith(ppv.getStruId()) && p.getStruId().length()==ppv.getStruId().length()+4)
							{
								if((!StringUtils.isEmpty(search_name)) && (!staff.getName().contains(search_name)))continue;
								rs.add(obj);
								break;
							}
						}
					}
				}
			}else rs.addAll(staffList);
		}
		return rs;
	}

	/**
	 * 点击完成按钮后的操作
	 * @throws BfpException
	 */
	public void select() throws BfpException{
		// Finishing a selection clears the custom query fragments, when setParam is "true", so the
		// next dialog starts without them.
		setUiEvent(true);
		clearParamCustom();
		addInitData("returnValue",true);
	}

	/**
	 * Wraps the HQL and its positional values as typed ServiceParams for the controller service;
	 * values may be null when the query has no '?' placeholders.
	 */
	public List findByHQL(String hql,Object[] values) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(values);
		param.setParamType(Object[].class);
		paramList.add(param);

		return (List)this.InvokeCtrlService("findByHQL",paramList);
	}

	/**
	 * Same as findByHQL with a row offset and row count, passed boxed but typed as int for the
	 * service signature.
	 */
	public List findByHQLPage(String hql,Object[] values,int from,int count) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(hql,String.class);
		paramList.add(param);

		param = new ServiceParam(values,Object[].class);
		paramList.add(param);

		param = new ServiceParam(new Integer(from),int.class);
		paramList.add(param);

		param = new ServiceParam(new Integer(count),int.class);
		paramList.add(param);

		return (List)this.InvokeCtrlService("findByHQLPage",paramList);
	}

	/**
	 * True only for a department with at least one matching staff item; companies and other nodes
	 * give false.
	 */
	public boolean hasStaff(ISimpleTreeVO treevo) throws BfpException{
		if(treevo instanceof DepartmentVO){
			List rs = getStaffByDepartment((DepartmentVO)treevo);
			if(rs==null||rs.size()==0)return false;
		}else return false;
		return true;
	}

	/**
	 * Linear scan of the data list by oid equality; a data list is loaded if none is cached.
	 */
	public boolean isData(IBfpValueObject obj) throws BfpException{
		List dataList = getDataList();
		for(int i =0;dataList!=null && i<dataList.size();i++){
			if(((IBfpValueObject)dataList.get(i)).getOid().equals(obj.getOid()))
				return true;
		}
		return false;
	}

	/**
	 * 对list中的映射对象封装成valueObject对象存储到list中
	 * type:
	 * 0:普通职员（staff表）
	 * 1:组织机构表（OrgUnit）
	 * 5:用户(user表)
	 * @param l
	 * @param type
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List constructValueObject(List l,int type) throws BfpException{
		// Returns null for null or empty input, so callers check for null. Array rows follow the
		// layout chosen by type: 0 staff, -1 staff plus part-time (15-19), 5 user at 15-17, -2
		// part-time at 15-19 and user at 20-22, 1 org unit. Non-array rows, such as whole
		// entities, are copied as they are.
		if(l==null || l.size()==0)return null;
		List list = new ArrayList();

		Object o;
		Object obj ;
		for(int i=0 ; i<l.size() ; i++){
			o = l.get(i);
			if(o instanceof Object[]){
				Object[] rs = (Object[])o;
				// Company, department and position objects are built only when their oid column is
				// non-null, since the outer joins may return nulls.
				if(type == 0 || type == -1)
				{
					StaffVO staff = new StaffVO();
					staff.setOid((String)(rs[0]));
					staff.setCode((String)(rs[1]));
					staff.setName((String)(rs[2]));
					if(rs[3]!=null){
						CompanyVO c = new CompanyVO();
						c.setOid((String)(rs[3]));
						c.setCode((String)(rs[4]));
						c.setName((String)(rs[5]));
						c.setStruId((String)(rs[6]));
						staff.setCompany(c);
					}
					if(rs[7]!=null){
						DepartmentVO d = new DepartmentVO();
						d.setOid((String)(rs[7]));
						d.setCode((String)(rs[8]));
						d.setName((String)(rs[9]));
						d.setStruId((String)(rs[10]));
						staff.setDepartment(d);
					}
					if(rs[11]!=null){
						FirmPositionVO p = new FirmPositionVO();
						p.setOid((String)(rs[11]));
						p.setCode((String)(rs[12]));
						p.setName((String)(rs[13]));
						p.setStruId((String)(rs[14]));
						staff.setFirmPosition(p);
					}
					// Each part-time row yields a staff copy holding exactly one part-time record.
					if(type == -1)
					{
						Collection c = new ArrayList();
						PartTimeInformationVO pti = new PartTimeInformationVO();
						pti.setOid((String)(rs[15]));
						pti.setParent(staff);
						FirmPositionVO p = new FirmPositionVO();
						p.setOid((String)(rs[16]));
						p.setCode((String)(rs[17]));
						p.setName((String)(rs[18]));
						p.setStruId((String)(rs[19]));
						pti.setPartTimePosition(p);
						c.add(pti);
						staff.setPartTimeInformation(c);
					}
					list.add(staff);
				}else if(type == 5 || type == -2)
				{
					// User oid, code and name sit after the staff columns, at 15-17 without
					// part-time columns and at 20-22 with them.
					UserVO user = new UserVO();
					if(type == 5)
					{
						user.setOid((String)(rs[15]));
						user.setCode((String)(rs[16]));
						user.setName((String)(rs[17]));
					}else {
						user.setOid((String)(rs[20]));
						user.setCode((String)(rs[21]));
						user.setName((String)(rs[22]));
					}
					// A user with no linked staff keeps a null staff.
					if(rs[0] !=null)
					{
						StaffVO staff = new StaffVO();
						staff.setOid((String)(rs[0]));
						staff.setCode((String)(rs[1]));
						staff.setName((String)(rs[2]));
						user.setStaff(staff);
						if(rs[3]!=null){
							CompanyVO c = new CompanyVO();
							c.setOid((String)(rs[3]));
							c.setCode((String)(rs[4]));
							c.setName((String)(rs[5]));
							c.setStruId((String)(rs[6]));
							staff.setCompany(c);
						}
						if(rs[7]!=null){
							DepartmentVO d = new DepartmentVO();
							d.setOid((String)(rs[7]));
							d.setCode((String)(rs[8]));
							d.setName((String)(rs[9]));
							d.setStruId((String)(rs[10]));
							staff.setDepartment(d);
						}
						if(rs[11]!=null){
							FirmPositionVO p = new FirmPositionVO();
							p.setOid((String)(rs[11]));
							p.setCode((String)(rs[12]));
							p.setName((String)(rs[13]));
							p.setStruId((String)(rs[14]));
							staff.setFirmPosition(p);
						}
						if(type == -2)
						{
							Collection c = new ArrayList();
							PartTimeInformationVO pti = new PartTimeInformationVO();
							pti.setOid((String)(rs[15]));
							pti.setParent(staff);
							FirmPositionVO p = new FirmPositionVO();
							p.setOid((String)(rs[16]));
							p.setCode((String)(rs[17]));
							p.setName((String)(rs[18]));
							p.setStruId((String)(rs[19]));
							pti.setPartTimePosition(p);
							c.add(pti);
							staff.setPartTimeInformation(c);
						}
					}
					list.add(user);
				}else if(type==1){
					OrgUnitVO obj1=null;
					// Column 5 picks the subclass: 1 CompanyVO, 2 DepartmentVO, 3 FirmPositionVO,
					// anything else a plain OrgUnitVO.
					if(((Short)rs[5])==1)
						obj = new CompanyVO();
					else if(((Short)rs[5])==2)
						obj = new DepartmentVO();
					else if (((Short)rs[5])==3)
						obj = new FirmPositionVO();
					else obj = new OrgUnitVO();;
					((OrgUnitVO)obj).setOid((String)(rs[0]));
					((OrgUnitVO)obj).setCode((String)(rs[1]));
					((OrgUnitVO)obj).setName((String)(rs[2]));
					((OrgUnitVO)obj).setStruId((String)(rs[3]));
					((OrgUnitVO)obj).setLeaf((Boolean)(rs[4]));
					((OrgUnitVO)obj).setType((Short)(rs[5]));
					list.add(obj);
				}
			}else {
				list.add(o);
			}
		}
		return list;
	}

    /**
     * Loads class metadata with all members by code for the logged-in user, calling the service
     * invoker directly rather than InvokeCtrlService.
     */
    public MClass getMClass(String mclassCode) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(getLoginNo());
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(mclassCode);
        param.setParamType(String.class);
        paramList.add(param);
        MClass mcalss = (MClass)this.getServiceInvoker().servcieInvoker(null,
                "getClassAllByCode", paramList);
        return mcalss;
    }

    /**
     * Each of these four helpers appends its context fragment unchanged, and only when setParam is
     * "true" and the fragment is non-empty; the fragments are placed in the context outside these
     * methods.
     */
    public String addPromptParamCustomFrom(String hql) {
		String promptParamCustomFrom = (String)getBfpActivityContext().get("promptParamCustomFrom");
		if("true".equals(getParameter("setParam")) && !StringUtils.isEmpty(promptParamCustomFrom)){
			hql+=promptParamCustomFrom;
		}
		return hql;
	}
	public String addPromptParamCustomWhere(String hql) {
		String promptParamCustomWhere = (String)getBfpActivityContext().get("promptParamCustomWhere");
		if("true".equals(getParameter("setParam")) && !StringUtils.isEmpty(promptParamCustomWhere)){
			hql+=promptParamCustomWhere;
		}
		return hql;
	}
	public String addOrgPromptParamCustomFrom(String hql) {
		String orgPromptParamCustomFrom = (String)getBfpActivityContext().get("orgPromptParamCustomFrom");
		if("true".equals(getParameter("setParam")) && !StringUtils.isEmpty(orgPromptParamCustomFrom)){
			hql+=orgPromptParamCustomFrom;
		}
		return hql;
	}
	public String addOrgPromptParamCustomWhere(String hql) {
		String orgPromptParamCustomWhere = (String)getBfpActivityContext().get("orgPromptParamCustomWhere");
		if("true".equals(getParameter("setParam")) && !StringUtils.isEmpty(orgPromptParamCustomWhere)){
			hql+=orgPromptParamCustomWhere;
		}
		return hql;
	}
	/**
	 * Removes all four fragments only when setParam is "true"; otherwise they stay for later
	 * requests.
	 */
	public void clearParamCustom(){
			if("true".equals(getParameter("setParam"))){
				getBfpActivityContext().remove("promptParamCustomFrom");
				getBfpActivityContext().remove("promptParamCustomWhere");
				getBfpActivityContext().remove("orgPromptParamCustomFrom");
				getBfpActivityContext().remove("orgPromptParamCustomWhere");
			}
	}

    /**
     * 在hql中追加单位范围条件,单位取initialData中的company或当前用户可授权的单位
     * @param mClassCode hql中对象的别名
     */
    public String addCompany(String mClassCode,String hql) throws BfpException
    {
        // Appends a company-scope condition for the alias mClassCode. If the initialData map has
        // an entry whose key, or key property code, is "company", the scope is the current
        // company's struId alone. Otherwise it is the struIds of every authorizable company.
        boolean hasCompany = "false".equals(getParameter("hasCompany"))?false:true;
		boolean hasSubCompany = "true".equals(getParameter("hasSubCompany"))?true:false;
		Map initialData = (Map)getBfpActivityContext().get("initialData");
		List companys = null;
		if(initialData!=null){
			String key;
			for(Iterator i =initialData.entrySet().iterator();i.hasNext();){
				Map.Entry e = (Map.Entry)i.next();
				key = e.getKey() instanceof String?(String)e.getKey():((MProperty)e.getKey()).getCode();
				if("company".equals(key)){
					companys = (List)e.getValue();
					break;
				}
			}
		}
        // A non-null alias qualifies the paths ("StaffVO.company.struId"); a null alias uses bare
        // paths and lets type decide whether struId itself is also matched.
        if (mClassCode != null)
        {
            mClassCode = mClassCode + ".";
            if (hasCompany || hasSubCompany)
            {
                String companySQL = "";
                //获取当前单位struId放在arCompany中
                ArrayList arCompany = new ArrayList();
                if (companys == null)
                {
                    companys = getAuthorizableCompany();
                    for (int i = 0; companys != null && i < companys.size(); ++i)
                    {
                        arCompany.add(((CompanyVO) companys.get(i)).getStruId());
                    }
                } else
                {
                    arCompany.add(getCompany().getStruId());
                }
				try {
                    // For a class alias ending in "VO", a global-pull class adds "0001" to the
                    // scope unless the user's company oid is "_DefaultCompanyOId". Any failure
                    // here is rethrown as a SysException.
                    if(mClassCode.endsWith("VO.")){
                        String temp1 = mClassCode.substring(0 , mClassCode.length() - 3);
                        MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
                        MClass mClass = (MClass)mClassDomain.findAllByCode(getLoginNo(), temp1);
                        if(mClass != null && mClass.isGlobalPull() && !"_DefaultCompanyOId".equals(getUser().getCompany().getOid())){
                            arCompany.add("0001");
                        }
                    }
				} catch (Exception e) {
					throw new SysException(e.getMessage());
				}
                //判断当前单位含下级struId集合
                if (hasSubCompany)
                {
                    // Reduces the struIds to prefixes that are not nested: a repeat or a
                    // descendant of a kept entry is skipped, and kept entries under a new one are
                    // removed. ["00010002","000100020003","0003"] becomes {"00010002","0003"}.
                    Set set = new LinkedHashSet();
                    if (!arCompany.isEmpty())
                    {
                        CollectionUtils.contains(set, "");
                        for (int i = 0; i < arCompany.size(); ++i)
                        {
                            String s = (String) arCompany.get(i);
                            boolean has = false;

                            for (Iterator it = set.iterator(); it.hasNext();)
                            {
                                String struId = (String) it.next();
                                if (struId.equals(s))
                                {
                                    has = true;
                                    break;
                                } else if (struId.startsWith(s))
                                {
                                    it.remove();
                                    continue;
                                } else if (s.startsWith(struId))
                                {
                                    has = true;
                                    break;
                                }
                            }
                            if (!has)
                            {
                                set.add(arCompany.get(i));
                            }
                        }
                    }
                    // One prefix clause per kept struId, joined with " or ". Company, department
                    // and position aliases match their own struId too; StaffVO and OrgUnitVO match
                    // only company.struId.
                    companySQL = companySQL + "(";
                    int i = 0;
                    for (Iterator it = set.iterator(); it.hasNext();)
                    {
                        if (i > 0)
                        {
                            companySQL = companySQL + " or ";
                        }
                        String struId = (String) it.next();
                        if ("CompanyVO.".equals(mClassCode) || "DepartmentVO.".equals(mClassCode) || "FirmPositionVO.".equals(mClassCode))
                        {
                            companySQL = companySQL + mClassCode + "company.struId like '" + struId + "%'" + " or " + mClassCode + "struId like '" + struId + "%'";
                        }
                        else
                        {
                            companySQL = companySQL + mClassCode + "company.struId like '" + struId + "%'";
                        }

                        ++i;
                    }
                    companySQL = companySQL + ")";
                }
                else
                {
                    // Without sub-companies an exact in-list is used; ["0001","00010002"] with
                    // StaffVO gives "(StaffVO.company.struId in ('0001','00010002'))". An empty
                    // scope becomes in ('').
                    String temp = new String();
                    if (!arCompany.isEmpty())
                    {
                        for (int i = 0; i < arCompany.size(); i++)
                        {
                            temp = temp + "'" + arCompany.get(i) + "',";
                        }
                    }
                    else
                    {
                        temp = "'',";
                    }
                    companySQL = companySQL + "(";
                    companySQL = companySQL + mClassCode + "company.struId in (" + temp.substring(0, temp.length() - 1) + ")";
                    if ("CompanyVO.".equals(mClassCode) || "DepartmentVO.".equals(mClassCode) || "FirmPositionVO.".equals(mClassCode))
                    {
                        companySQL = companySQL + " or " + mClassCode + "struId in (" + temp.substring(0, temp.length() - 1) + ")";
                    }
                    companySQL = companySQL + ")";
                }
                // The " where " search is a plain text test, so the condition goes with " and "
                // when the query already has a where clause.
                if (hql.indexOf(" where ") != -1)
                {
                    hql = hql + " and " + companySQL;
                }
                else
                {
                    hql = hql + " where " + companySQL;
                }
            }
        } else
        {
            if (hasCompany || hasSubCompany)
            {
                String companySQL = "";
                ArrayList arCompany = new ArrayList();
                if (companys == null)
                {
                    companys = getAuthorizableCompany();
                    for (int i = 0; companys != null && i < companys.size(); ++i)
                    {
                        arCompany.add(((CompanyVO) companys.get(i)).getStruId());
                    }
                } else
                {
                    arCompany.add(getCompany().getStruId());
                }
                if (hasSubCompany)
                {
                    Set set = new LinkedHashSet();
                    if (!arCompany.isEmpty())
                    {
                        CollectionUtils.contains(set, "");
                        for (int i = 0; i < arCompany.size(); ++i)
                        {
                            String s = (String) arCompany.get(i);
                            boolean has = false;

                            for (Iterator it = set.iterator(); it.hasNext();)
                            {
                                String struId = (String) it.next();
                                if (struId.equals(s))
                                {
                                    has = true;
                                    break;
                                } else if (struId.startsWith(s))
                                {
                                    it.remove();
                                    continue;
                                } else if (s.startsWith(struId))
                                {
                                    has = true;
                                    break;
                                }
                            }
                            if (!has)
                            {
                                set.add(arCompany.get(i));
                            }
                        }
                    }


                    companySQL = companySQL + "(";
                    int i = 0;
                    for (Iterator it = set.iterator(); it.hasNext();)
                    {
                        if (i > 0)
                        {
                            companySQL = companySQL + " or ";
                        }
                        String struId = (String) it.next();
                        // With a null alias, types 0, 1, 2 and 5 also match struId; other types
                        // match only company.struId.
                        if ("0".equals(getType()) || "1".equals(getType())
                                || "2".equals(getType()) || "5".equals(getType()))
                        {
                            companySQL = companySQL + mClassCode + "company.struId like '" + struId + "%'" + " or " + mClassCode + "struId like '" + struId + "%'";
                        }
                        else
                        {
                            companySQL = companySQL + mClassCode + "company.struId like '" + struId + "%'";
                        }
                        ++i;
                    }
                    companySQL = companySQL + ")";
                }
                else
                {
                    String temp = new String();
                    if (!arCompany.isEmpty())
                    {
                        for (int i = 0; i < arCompany.size(); i++)
                        {
                            temp = temp + "'" + (String) arCompany.get(i) + "',";
                        }
                    }
                    else
                    {
                        temp = "'',";
                    }
                    if ("0".equals(getType()) || "1".equals(getType()) || "2".equals(getType()) || "5".equals(getType()))
                    {
                        companySQL = companySQL + "(company.struId in (" + temp.substring(0, temp.length() - 1) + ") or struId in (" + temp.substring(0, temp.length() - 1) + "))";
                    }
                    else
                    {
                        companySQL = companySQL + "(company.struId in (" + temp.substring(0, temp.length() - 1) + "))";
                    }
                }

                if (hql.indexOf(" where ") != -1)
                {
                    hql = hql + " and " + companySQL;
                }
                else
                {
                    hql = hql + " where " + companySQL;
                }
            }

        }
        return hql;
    }

    /**
     * Companies the current user may act for, from the controller service; addCompany reads each
     * item as a CompanyVO.
     */
    public List getAuthorizableCompany()throws BfpException{
		return (List)InvokeCtrlService("getAuthorizableCompany",null);
	}
	/**
	 * 分页查询struId下一层的组织机构或人员
	 * @param struId
	 * @param relative
	 * @param type
	 * @param initOids 已加引号、逗号分隔的oid,为空时不过滤
	 * @return
	 */
	protected List findNextLayer(String struId ,String relative,String type,String initOids) throws BfpException
	{
		// Returns one page of items under struId (staff/users whose relative org unit struId
		// matches, or org units by struId prefix), counting totals into the shared orgPromptPage.
		// The initOids list narrows the query and loads every match on one page.
		if (struId == null)
		{
			throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
		}
		// The literal "none" means no node is chosen and yields null; searchData then adds nothing
		// from this call.
		if ("none".equals(struId))
		{
			return null;
		}
		String search_name = getParameter("search_name");
		addInitData("search_name",search_name);
		// search_name is echoed raw into init data, then single quotes are doubled before it is
		// put into LIKE text.
		search_name = search_name == null ? null : search_name.replace("'", "''");
		String hql = "";
		String hqlCount = "";
		String hqljz = "";
		String hqljz1 = "";
		List list = null;
		Object[] o = null;
		// Staff and user types build four queries: page rows, row count, part-time page rows and
		// part-time count.
		if("0".equals(type) || "5".equals(type)){
			// relative is inserted into the HQL as the property path "StaffVO.<relative>.struId",
			// so only dotted Java identifiers are accepted.
			if (!isPropertyPath(relative))
			{
				throw new IllegalArgumentException("the relative property path is not valid!");
			}
			boolean hasQuitStaff = (getParameter("hasQuitStaff")!=null && "true".equals(getParameter("hasQuitStaff")))?true:false;
			hql = "0".equals(type)?"select StaffVO.oid,StaffVO.code,StaffVO.name,StaffVO.company.oid,StaffVO.company.code,StaffVO.company.name,StaffVO.company.struId,StaffVO_d.oid,StaffVO_d.code,StaffVO_d.name," +
					"StaffVO_d.struId,StaffVO_p.oid,StaffVO_p.code,StaffVO_p.name,StaffVO_p.struId " +
					"from StaffVO StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ":
					"select StaffVO.oid,StaffVO.code,StaffVO.name,StaffVO.company.oid,StaffVO.company.code,StaffVO.company.name,StaffVO.company.struId,StaffVO_d.oid,StaffVO_d.code,StaffVO_d.name," +
							"StaffVO_d.struId,StaffVO_p.oid,StaffVO_p.code,StaffVO_p.name,StaffVO_p.struId,UserVO.oid,UserVO.code,UserVO.name " +
							"from UserVO UserVO left outer join UserVO.staff StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ";
			hqlCount  = "0".equals(type)?"select count(StaffVO.oid) from StaffVO StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ":
				"select count(UserVO.oid) from UserVO UserVO left outer join UserVO.staff StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ";
			hqljz = "0".equals(type)?"select StaffVO.oid,StaffVO.code,StaffVO.name,StaffVO.company.oid,StaffVO.company.code,StaffVO.company.name,StaffVO.company.struId,StaffVO_d.oid,StaffVO_d.code,StaffVO_d.name," +
			"StaffVO_d.struId,StaffVO_p.oid,StaffVO_p.code,StaffVO_p.name,StaffVO_p.struId,parttime.oid,parttime.partTimePosition.oid,parttime.partTimePosition.code,parttime.partTimePosition.name,parttime.partTimePosition.struId " +
			"from StaffVO StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ,PartTimeInformationVO parttime ":
			"select StaffVO.oid,StaffVO.code,StaffVO.name,StaffVO.company.oid,StaffVO.company.code,StaffVO.company.name,StaffVO.company.struId,StaffVO_d.oid,StaffVO_d.code,StaffVO_d.name," +
					"StaffVO_d.struId,StaffVO_p.oid,StaffVO_p.code,StaffVO_p.name,StaffVO_p.struId,parttime.oid,parttime.partTimePosition.oid,parttime.partTimePosition.code," +
					"parttime.partTimePosition.name,parttime.partTimePosition.struId,UserVO.oid,UserVO.code,UserVO.name " +
					"from UserVO UserVO left outer join UserVO.staff StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ,PartTimeInformationVO parttime ";
			hqljz1 = "0".equals(type)?"select count(StaffVO.oid) from StaffVO StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ,PartTimeInformationVO parttime ":
				"select count(UserVO.oid) from UserVO UserVO left outer join UserVO.staff StaffVO left outer join StaffVO.department StaffVO_d left outer join StaffVO.firmPosition StaffVO_p ,PartTimeInformationVO parttime ";
			// The same placeholder scheme as getDataList; here, since no company scope is added to
			// the part-time queries, the renaming redirects the relative condition and custom
			// where to the part-time record. With relative "department" that gives
			// parttime.partTimeDepartment.struId.
			hqljz = hqljz.replaceAll("StaffVO.company","_Temp_Company");
			hqljz = hqljz.replaceAll("StaffVO.department", "_Temp_Department");
			hqljz = hqljz.replaceAll("StaffVO.firmPosition", "_Temp_FirmPosition");
			hqljz1 = hqljz1.replaceAll("StaffVO.company","_Temp_Company");
			hqljz1 = hqljz1.replaceAll("StaffVO.department", "_Temp_Department");
			hqljz1 = hqljz1.replaceAll("StaffVO.firmPosition", "_Temp_FirmPosition");

			String quitStaffWhere = "";
			if (!hasQuitStaff)
			{
				quitStaffWhere = " and StaffVO.quit=1 ";
			}

			hql = addPromptParamCustomFrom(hql);
			// The single '?' is bound to struId, as a prefix pattern for most relatives or as an
			// exact value for "company".
			hql += " where StaffVO.status=3 and StaffVO."+relative+".struId like ? "+quitStaffWhere;
			hql = addPromptParamCustomWhere(hql);
			hql = addCompany("StaffVO", hql);//增加组织结构

			String searchKey = "0".equals(type)?"StaffVO":"UserVO";
			hql = hql + (StringUtils.isEmpty(search_name)?"":" and "+searchKey+".name like '%"+search_name+"%' ");
			hql = hql + (StringUtils.isEmpty(initOids)?"":" and "+searchKey+".oid in ("+initOids+")");
			hql += " and (StaffVO_p is null or StaffVO_p.status <> 7)";

			hqlCount = addPromptParamCustomFrom(hqlCount);
			hqlCount += " where StaffVO.status=3 and StaffVO."+relative+".struId like ? "+quitStaffWhere;
			hqlCount = addPromptParamCustomWhere(hqlCount);
			hqlCount = addCompany("StaffVO", hqlCount);//增加组织结构
			if ("5".equals(getType()) && "hwt@hd:ad".equals(SystemParametersUtil.getInstance().getValue("licKey")))// “登录用户”界面去除管理用户
			{
				hql += " and UserVO.admin<>1 ";
				hqlCount += " and UserVO.admin<>1 ";
			}
			hqlCount = hqlCount + (StringUtils.isEmpty(search_name)?"":" and "+searchKey+".name like '%"+search_name+"%' ");
			hqlCount = hqlCount + (StringUtils.isEmpty(initOids)?"":" and "+searchKey+".oid in ("+initOids+")");
			hqlCount += " and (StaffVO_p is null or StaffVO_p.status <> 7)";

			hqljz=addPromptParamCustomFrom(hqljz);
			hqljz = hqljz + " where StaffVO.status=3 and StaffVO.oid=parttime.parent.oid and StaffVO."+relative+".struId like ? "+quitStaffWhere;
			hqljz = addPromptParamCustomWhere(hqljz);
			hqljz = hqljz + (StringUtils.isEmpty(search_name)?"":" and "+searchKey+".name like '%"+search_name+"%' ");
			hqljz = hqljz + (StringUtils.isEmpty(initOids)?"":" and "+searchKey+".oid in ("+initOids+")");
			// Part-time rows whose position name contains this literal marker text are left out of
			// both part-time queries.
			hqljz += " and parttime.partTimePosition.name not like '%作废%'";

			hqljz1=addPromptParamCustomFrom(hqljz1);
			hqljz1 = hqljz1 + " where StaffVO.status=3 and StaffVO.oid=parttime.parent.oid and StaffVO."+relative+".struId like ? "+quitStaffWhere;
			hqljz1 = addPromptParamCustomWhere(hqljz1);
			hqljz1 = hqljz1 + (StringUtils.isEmpty(search_name)?"":" and "+searchKey+".name like '%"+search_name+"%' ");
			hqljz1 = hqljz1 + (StringUtils.isEmpty(initOids)?"":" and "+searchKey+".oid in ("+initOids+")");
			hqljz1 += " and parttime.partTimePosition.name not like '%作废%'";

			hqljz = hqljz.replaceAll("StaffVO.company","parttime.partTimeCompany");
			hqljz = hqljz.replaceAll("StaffVO.department","parttime.partTimeDepartment");
			hqljz = hqljz.replaceAll("StaffVO.firmPosition","parttime.partTimePosition");
			hqljz = hqljz.replaceAll("_Temp_Company","StaffVO.company");
			hqljz = hqljz.replaceAll("_Temp_Department","StaffVO.department");
			hqljz = hqljz.replaceAll("_Temp_FirmPosition","StaffVO.firmPosition");

			hqljz1 = hqljz1.replaceAll("StaffVO.company","parttime.partTimeCompany");
			hqljz1 = hqljz1.replaceAll("StaffVO.department","parttime.partTimeDepartment");
			hqljz1 = hqljz1.replaceAll("StaffVO.firmPosition","parttime.partTimePosition");
			hqljz1 = hqljz1.replaceAll("_Temp_Company","StaffVO.company");
			hqljz1 = hqljz1.replaceAll("_Temp_Department","StaffVO.department");
			hqljz1 = hqljz1.replaceAll("_Temp_FirmPosition","StaffVO.firmPosition");

			// Only the "company" relative compares without a trailing wildcard, so only staff of
			// that exact company are found.
			if(!"company".equals(relative))
			{
				struId = struId + "%";
			}
			o = new Object[]{struId};
			// Count queries return a single number in the first row, read through Number.
			List rs1 = findByHQL(hqlCount, o);

			// Part-time rows are counted and loaded unless partTimePosition is "false".
			boolean partTimePosition = !"false".equals(getParameter("partTimePosition"));//是否检索兼职
			List rs2 = null;
			if(partTimePosition){
				rs2 = findByHQL(hqljz1, o);
			}

			int totalNumber = 0;
			int num1 = 0,num2 = 0;
			if(rs1!=null){
				num1 = ((Number)rs1.get(0)).intValue();
			}
			if(rs2!=null){
				num2 = ((Number)rs2.get(0)).intValue();
			}
			// Paging treats main rows as indices 0..num1-1 and part-time rows as num1..total-1.
			totalNumber = num1+num2;
			int currentPage = 0;
			if(!StringUtils.isEmpty(getParameter("currentPage"))){
				currentPage = Integer.parseInt(getParameter("currentPage"));
			}
			// The page object is shared in the context, so currentPage and totals from this call
			// are what getPage() and the grid later see.
			Page page = (Page)getBfpActivityContext().get("orgPromptPage");
			if(page == null){
				page = new Page();
				getBfpActivityContext().put("orgPromptPage",page);
			}
			page.setCurrentPage(currentPage);
			page.setTotalNumber(totalNumber);
			page.autoCalculate();
			int from = page.getStartindex();
			int count = page.getPageSize();
			// With initOids all matches are fetched; for num1=3 the third branch below loads the 3
			// main rows and part-time rows from 0 with count Integer.MAX_VALUE-3, which does not
			// overflow since from is 0.
			if(!StringUtils.isEmpty(initOids))
			{
				from = 0;
				count = Integer.MAX_VALUE;
			}
			// Example with num1=25 and page size 20: start 0 stays in main rows; start 20 takes
			// main rows 20-24 and part-time rows 0-14; start 40 takes part-time rows from 15.
			if(from + count <= num1){
				list = constructValueObject(findByHQLPage(hql,o,from,count), "0".equals(type)?0:5);
			}else if(from>=num1){
				List l = null;
				if(partTimePosition){
					l = constructValueObject(findByHQLPage(hqljz,o,from-num1,count), "0".equals(type)?-1:-2);
				}
				list = new ArrayList();
				if(l!=null){
					list.addAll(l);
				}
			}else
			{
				List l1 = constructValueObject(findByHQLPage(hql,o,from,num1-from), "0".equals(type)?0:5);
				List l2 = null;
				if(partTimePosition){
					l2 = constructValueObject(findByHQLPage(hqljz,o,0,count-(num1-from)), "0".equals(type)?-1:-2);
				}
				list = new ArrayList();
				if(l1!=null){
					list.addAll(l1);
				}
				if(l2!=null){
					list.addAll(l2);
				}
			}
		}else {
			// The same type-to-class mapping as getDataList, but here the query selects whole
			// entities, so the rows are returned without constructValueObject.
			String mClassCode = "DepartmentVO";
			String orgtype = mClassCode+".type=2";
			if("1".equals(type)){
				mClassCode = "DepartmentVO";
				orgtype = mClassCode+".type=2";
			}else if("2".equals(type)){
				mClassCode = "FirmPositionVO";
				orgtype = mClassCode+".type=3";
			}else if("3".equals(type)){
				mClassCode = "CompanyVO";
				orgtype = mClassCode+".type=1";
			}else if("4".equals(type)){
				mClassCode = "OrgUnitVO";
				orgtype = mClassCode+".type<>3";
			}else {
				mClassCode = "OrgUnitVO";
				orgtype = "1=1";
			}
			hql = "select "+mClassCode +" from "+mClassCode+" "+mClassCode+" ";
			hql = addPromptParamCustomFrom(hql);
			hql = hql + " where "+orgtype+" and "+mClassCode+".struId like ? ";
			hqlCount = "select count("+mClassCode+".oid) from "+mClassCode+" "+mClassCode+" ";
			hqlCount = addPromptParamCustomFrom(hqlCount);
			hqlCount = hqlCount+" where "+orgtype+" and "+mClassCode+".struId like ? ";
			// For the "company" relative, struId must also equal the unit's company struId, with
			// quotes doubled in the literal.
			if("company".equals(relative)){
				hql = hql+ " and " +mClassCode+".company.struId='"+struId.replace("'", "''")+"'";
				hqlCount = hqlCount+ " and " +mClassCode+".company.struId='"+struId.replace("'", "''")+"'";
			}
			// Org-unit queries always match struId as a prefix, which includes the node itself.
			struId = struId + "%";
			hql = addPromptParamCustomWhere(hql);
			hql = addCompany(mClassCode, hql);//增加组织结构
			if("1".equals(type) && "DepartmentVO".equals(mClassCode))
			{
				String b = "false";
				if(getParameter("onlyLeafDept")!=null)
					b =getParameter("onlyLeafDept");
				// With onlyLeafDept=true, departments that have any descendant department are
				// excluded by oid; this native SQL query runs on the TORGUNIT table through
				// findBySQL.
				if ("true".equals(b))
				{
					// 排除有下级部门的部门,只保留末级部门
					String sql = "SELECT foid from TORGUNIT org where ftype=2  and 0<(SELECT count(*) from TORGUNIT t where t.ftype=2  " +
					"and LEFT(t.FSTRUID,DATALENGTH(org.FSTRUID))=org.FSTRUID   and DATALENGTH(t.FSTRUID)>DATALENGTH(org.FSTRUID))";
					// Each result row is read as a list whose first value is the oid; the oids are
					// joined by commas and converted with commaStrToSqlInValue into an in-list.
					List listDept = findBySQL(sql);
					if(CollectionUtils.isNotEmpty(listDept)){
						String detptoids = "";
						for(int i=0;i<listDept.size();i++){
							List l = (List)listDept.get(i);
							String toid = (String)l.get(0);
							if(StringUtils.isEmpty(detptoids))
								detptoids = toid;
							else
								detptoids +=  "," + toid;
						}
						detptoids = StringUtils.commaStrToSqlInValue(detptoids);
						hql += " and DepartmentVO.oid not in " + detptoids;
					}
				}
			}
			hql = hql+ (StringUtils.isEmpty(search_name)?"":" and "+mClassCode+".name like '%"+search_name+"%' ");
			hql = hql+ (StringUtils.isEmpty(initOids)?"":" and "+mClassCode+".oid in ("+initOids+")");
			hql = hql + " and "+mClassCode+".status != 7 ";
			hql = hql + " order by "+mClassCode+".struId ";
			hqlCount = addPromptParamCustomWhere(hqlCount);
			hqlCount = addCompany(mClassCode, hqlCount);//增加组织结构
			hqlCount = hqlCount+ (StringUtils.isEmpty(search_name)?"":" and "+mClassCode+".name like '%"+search_name+"%' ");
			hqlCount = hqlCount+ (StringUtils.isEmpty(initOids)?"":" and "+mClassCode+".oid in ("+initOids+")");
			// The count query gets scope, search and initOids conditions but not the
			// leaf-department or status filters added to the row query.
			o = new Object[]{struId};
			List rs1 = findByHQL(hqlCount, o);
			int totalNumber = 0;
			if(rs1!=null){
				totalNumber = ((Number)rs1.get(0)).intValue();
			}
			int currentPage = 0;
			if(!StringUtils.isEmpty(getParameter("currentPage"))){
				currentPage = Integer.parseInt(getParameter("currentPage"));
			}
			Page page = (Page)getBfpActivityContext().get("orgPromptPage");
			if(page == null){
				page = new Page();
				getBfpActivityContext().put("orgPromptPage",page);
			}
			page.setCurrentPage(currentPage);
			page.setTotalNumber(totalNumber);
			page.autoCalculate();
			int from = page.getStartindex();
			int count = page.getPageSize();
			if(!StringUtils.isEmpty(initOids))
			{
				from = 0;
				count = Integer.MAX_VALUE;
			}
			list = findByHQLPage(hql,o,from,count);
		}
		return list;
	}

	/**
	 * Accepts dot-separated Java identifiers, for example "department" or "department.company"; an
	 * empty segment ("department." kept by the -1 split limit), a leading digit or a space returns
	 * false.
	 */
	private static boolean isPropertyPath(String path)
	{
		if (StringUtils.isEmpty(path))
		{
			return false;
		}
		String[] names = path.split("\\.", -1);
		for (int n = 0; n < names.length; n++)
		{
			String name = names[n];
			if (name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0)))
			{
				return false;
			}
			for (int i = 1; i < name.length(); i++)
			{
				if (!Character.isJavaIdentifierPart(name.charAt(i)))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The paging state last written by findNextLayer, or null if no search has run in this
	 * activity.
	 */
	public Page getPage(){
		return (Page)getBfpActivityContext().get("orgPromptPage");
	}
	public List searchData() throws BfpException{
		// Runs a grid search in advanced mode. Rows for the initOids, if any, come first, then the
		// current page; duplicates are removed, the result is added to the component's
		// InitialData_ list, and each staff/user with part-time records is shown once as its first
		// part-time position.
		String struId = getParameter("struId");
		String relative = getParameter("relative");
		String type = getParameter("type");
		this.setAdvanced(true);
		List rs = new ArrayList();
		String initOids = getParameter("initOids");
		// "a,b" becomes "'a','b'" after quotes are doubled, ready for an oid in-list.
		if(!StringUtils.isEmpty(initOids))
		{
			String oids = "'"+initOids.replace("'", "''")+"'";
			oids = oids.replaceAll(",", "','");
			List l = findNextLayer(struId, relative, type,oids);
			if(l!=null){
				rs.addAll(l);
				addInitData("initOids",initOids);
			}
		}
		List l = findNextLayer(struId, relative, type,null);
		if(l!=null){
			rs.addAll(l);
		}
		CollectionUtils.unique(rs);
		List initialData = (List)getBfpActivityContext().get("InitialData_"+getParameter("component"));
		if(initialData == null){
			initialData = new ArrayList();
			getBfpActivityContext().put("InitialData_"+getParameter("component"),initialData);
		}
		if(rs !=null){
			initialData.addAll(rs);
			CollectionUtils.unique(initialData);
		}
		// Runs while advanced is true, so the list just extended is registered with the property
		// instead of being cleared.
		initialData();
		if(rs!=null && rs.size()>0){
			// Replacement happens after InitialData_ was filled, so the initial data keeps the
			// original objects while rs gets clones whose position is the first part-time one, its
			// name marked with "(兼职)".
			if("0".equals(type)){
				StaffVO temp = null;
				int index = -1;
				for (int i = 0; i < rs.size(); i++) {
					temp = null;
					index = -1;
					StaffVO staff = (StaffVO)rs.get(i);
					Collection c = staff.getPartTimeInformation();
					if(c!=null && c.size()>0){
						for(Iterator it = c.iterator();it.hasNext();){
							PartTimeInformationVO pti = (PartTimeInformationVO)it.next();
							try {
								temp = (StaffVO)staff.clone();
								FirmPositionVO f = pti.getPartTimePosition();
								f.setName(f.getName()+"(兼职)");
								temp.setFirmPosition(f);
								index = i;
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
							break;
						}
					}
					if(temp!=null)
					{
						rs.set(index, temp);
					}
				}
			}else if("5".equals(type))
			{
				UserVO temp = null;
				int index = -1;
				for (int i = 0; i < rs.size(); i++) {
					temp = null;
					index = -1;
					UserVO user = (UserVO)rs.get(i);
					StaffVO staff = user.getStaff();
					if(staff!=null){
						Collection c = staff.getPartTimeInformation();
						if(c!=null && c.size()>0){
							for(Iterator it = c.iterator();it.hasNext();){
								PartTimeInformationVO pti = (PartTimeInformationVO)it.next();
								try {
									temp = (UserVO)user.clone();
									StaffVO tmpStaff = (StaffVO)staff.clone();
									FirmPositionVO f = pti.getPartTimePosition();
									f.setName(f.getName()+"(兼职)");
									tmpStaff.setFirmPosition(f);
									temp.setStaff(tmpStaff);
									index = i;
								} catch (CloneNotSupportedException e) {
									e.printStackTrace();
								}
								break;
							}
						}
						if(temp!=null)
						{
							rs.set(index, temp);
						}
					}
				}
			}
		}
		// Titles and rows are stored both as init data and in the context under fixed keys.
		List titles = getTableTitle(type);
		addInitData("orgPromptTableTitle", titles);
		getBfpActivityContext().put("orgPromptTableTitle",titles);
		addInitData("orgPromptValueObjectList",rs);
		getBfpActivityContext().put("orgPromptValueObjectList",rs);
		return rs;
	}
	/**
	 * 初始化表格标题
	 * @param type
	 * @return
	 */
	public List getTableTitle(String type){
		// Every layout starts with hidden oid and code columns and ends with a hidden activity
		// column; type 0 adds name and position, type 5 adds name, code (via expression) and the
		// staff's position, and other types add a wider name column.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);
		if("0".equals(type)){
			tt = new TableTitle();
			tt.setName("name");
			tt.setDisplay("名称");
			tt.setMProperty(null);
			tt.setWidth(100);
			titleList.add(tt);

			tt = new TableTitle();
			tt.setName("firmPosition");
			tt.setDisplay("职位");
			tt.setMProperty(null);
			tt.setWidth(150);
			titleList.add(tt);

			tt = new TableTitle();
			tt.setName("firmPosition.oid");
			tt.setDisplay("hidden");
			tt.setMProperty(null);
			tt.setWidth(80);
			titleList.add(tt);
		}else if("5".equals(type)){
			tt = new TableTitle();
			tt.setName("name");
			tt.setDisplay("名称");
			tt.setMProperty(null);
			tt.setWidth(100);
			titleList.add(tt);

			tt = new TableTitle();
			tt.setName("code1");
			tt.setExpression("code");
			tt.setDisplay("编码");
			tt.setMProperty(null);
			tt.setWidth(100);
			titleList.add(tt);

			tt = new TableTitle();
			tt.setName("staff.firmPosition");
			tt.setDisplay("职位");
			tt.setMProperty(null);
			tt.setWidth(150);
			titleList.add(tt);

			tt = new TableTitle();
			tt.setName("staff.firmPosition.oid");
			tt.setDisplay("hidden");
			tt.setMProperty(null);
			tt.setWidth(80);
			titleList.add(tt);
		}else {
			tt = new TableTitle();
			tt.setName("name");
			tt.setDisplay("名称");
			tt.setMProperty(null);
			tt.setWidth(250);
			titleList.add(tt);
		}

		tt = new TableTitle();
		tt.setName("activity");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);
		return titleList;
	}

	// ------------------------------------------------------------- JQGrid begin
	private JqGridUtils jqGridUtils=null;
	/**
	 * Created lazily on first use from JqGridUtils.getInstance(this).
	 */
	protected JqGridUtils getJqGridUtils() {
		if(jqGridUtils==null)
		{
			setJqGridUtils(JqGridUtils.getInstance(this));
		}
		return jqGridUtils;
	}

	protected void setJqGridUtils(JqGridUtils jqGridUtils) {
		this.jqGridUtils = jqGridUtils;
	}
	/**
	 * Parses the tagParams JSON, builds the grid model and writes it to the response as GBK JSON;
	 * without tagParams nothing is written and null is returned.
	 */
	public JSONObject getJqGridModel() throws BfpException {
		String params = this.getParameter("tagParams");
		if(!StringUtils.isEmpty(params)){
			JSONObject json = JSONObject.fromObject(params);
			JSONObject p = this.getJqGridModel(json);
			try {
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(p.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return p;
		}
		return null;
	}
	/**
	 * Prepares grid parameters for one property: finds or creates the page under pageKey, sets
	 * rowNum, adds column definitions, and stores the parameters as jqgridParams_<property> for
	 * getJqGridData.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		boolean tree = false;
		boolean multiselect = false;
		String property = getParameter("property")==null?"":getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.optString("property");
		Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
		if(page == null){
			page = new Page();
			this.getBfpActivityContext().put(params.getString("pageKey"),page);
		}
		// A new positive page size resizes the page; otherwise jqGridInitial_<property> is set so
		// the next data request skips one search.
		if(params.get("pageSize") != null && params.getInt("pageSize")>0 && params.getInt("pageSize")!= page.getPageSize()){
			page.setPageSize(params.getInt("pageSize"));
			page.autoCalculate();
	    }else {
	    	getBfpActivityContext().put("jqGridInitial_"+property,true);
	    }
		// Without a pager, rowNum -1 asks the grid to show all rows.
		if(StringUtils.isEmpty((String)params.get("pager"))){
			params.put("rowNum", -1);
		}else {
			params.put("rowNum", page.getPageSize());
		}
		// Titles come from the context under titleKey when given, otherwise from getTableTitle for
		// the type parameter.
		List titles = params.get("titleKey")==null? getTableTitle(getParameter("type")):(List)this.getBfpActivityContext().get(params.getString("titleKey"));
		this.getJqGridNormalModel(titles,params);
		getBfpActivityContext().put("jqgridParams_"+property,params);
		return params;
	}

	protected Map getJqGridNormalModel(List tableTitles,JSONObject params) throws BfpException{
		return getJqGridUtils().getJqGridNormalModel(tableTitles,params);
	}

	/**
	 * Needs getJqGridModel to have stored the parameters first. The jqGridInitial flag is consumed
	 * on the first call so that call skips searchData; later calls run a fresh search.
	 */
	public void getJqGridData() throws BfpException{
		try {
		String property  = this.getParameter("property");
		JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		if(getBfpActivityContext().get("jqGridInitial_"+property) !=null){
			getBfpActivityContext().remove("jqGridInitial_"+property);
		}else
		searchData();
		Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
		if(page == null){
			page = new Page();
			this.getBfpActivityContext().put(params.getString("pageKey"),page);
		}
		// Rows are read from the context under the configured dataKey.
		Collection dataList = (List)this.getBfpActivityContext().get(params.getString("dataKey"));
		JSONObject tb = getJqGridJsonData(params,dataList,page);
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			// The JSON library escapes "</" as "<\/"; this turns it back before writing.
			rep.getWriter().println(tb.toString().replaceAll("<\\\\/","</"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException{
		return getJqGridUtils().getJqGridData(params,dataList,null,getTableTitle(getParameter("type")),page);
	}
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page,IJqGridTreeModel treeModel) throws BfpException{
		return getJqGridUtils().getJqGridData(params,dataList,null,getTableTitle(getParameter("type")),page,treeModel);
	}
	public void jqGridOper()throws BfpException{
	}

	/**
	 * Builds the zTree nodes for the requested struId. In advanced mode types 0, 2 and 5 show the
	 * department tree (type 1) and type 1 shows companies only (type 3); other types stay as they
	 * are.
	 */
	public JSONArray getZTreeNodes(String textName) throws BfpException
	{
		if(!StringUtils.isEmpty(getParameter("type"))){
			this.setType(getParameter("type"));
		}
		this.setAdvanced("true".equals(getParameter("advanced")));
		if(this.isAdvanced())
		{
			if(!this.getType().equals("0")&&!this.getType().equals("2")&&!this.getType().equals("5"))
			{
				if(this.getType().equals("1"))
				{
					this.setType("3");//类型1改为只显示单位树
				}
			}
			else
			{
				this.setType("1");//类型0、2、5改为显示部门树
			}
		}
		// With no initial data for the component, the cached data and org lists are dropped and
		// initialData() rebuilds, so the lists below match the current type.
		Collection c = (Collection)getBfpActivityContext().get("InitialData_"+getParameter("component"));
		if(c==null || c.size()==0){
			getBfpActivityContext().remove("DataList_"+getParameter("component"));
			getBfpActivityContext().remove("AllOrgUnits_"+getParameter("component"));
			initialData();
			UserVO currentUser = this.getUser();
			CompanyVO currentCompany = this.getCompany();
			currentCompany.setMClass(currentUser.getMClass());
		}
		List orglist = findAllOrgUnit();
		if(orglist!=null && orglist.size()>0){
			// Companies whose outcomp flag differs from the current company's are removed from the
			// list.
			for(Iterator it = orglist.iterator();it.hasNext();){
				BfpValueObject valueObject = (BfpValueObject)it.next();
				if(valueObject instanceof CompanyVO)
				{
					if(this.getCompany().isOutcomp()!=((CompanyVO)valueObject).isOutcomp())
						it.remove();
				}
			}
		}
		String struId = getParameter("struId");
		String initOids = getParameter("initOids");
		Set oids = null;
		// Preselected oids go into a mutable set; node builders remove each oid once it has
		// checked a node.
		if(!StringUtils.isEmpty(initOids))
			oids = new HashSet(Arrays.asList(StringUtils.split(initOids, ",")));
		return parseZTreeNodes(orglist,struId,oids,textName);
	}

	/**
	 * Ajax entry point; writes the node array as GBK JSON and writes nothing if it is null.
	 */
	public void getZTreeNodes() throws BfpException
	{
		JSONArray nodes = getZTreeNodes(getParameter("textName"));
		try {
			this.setAjaxEvent(true);
			if(nodes!=null){
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 先加载组织机构节点,再加载人员节点。
	 * asynchronous为true时,struId为空则加载首级节点,否则加载struId的直属下级;为false时加载全部节点
	 * @param orglist
	 * @param struId : 根据此Id树
	 * @param textName 用户自定义了某个属性在树上显示 可以是连接属性
	 * @return
	 */
	public JSONArray parseZTreeNodes(List orglist,String struId,Set oids,String textName) throws BfpException{
		// Picks the nodes to emit: with asynchronous=true and no struId only the root "0001", with
		// a struId its direct children, otherwise every node. Positions are filtered as in leafs.
		boolean asynchronous = "true".equals(getParameter("asynchronous"));
		List sublist = new ArrayList();
		ISimpleTreeVO current = null;
		for(int i=0;orglist!=null && i<orglist.size();i++){
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)orglist.get(i);
			if("01345".contains(type))
				if(simpleTreeVO instanceof FirmPositionVO)
					continue;
			if("3".equals(type))
				if(!(simpleTreeVO instanceof CompanyVO))
					continue;
			if(!StringUtils.isEmpty(struId) && simpleTreeVO.getStruId().equals(struId)){//取到当前节点
				current = simpleTreeVO;
			}
			if(asynchronous && StringUtils.isEmpty(struId)){//首级节点只有一个
				if("0001".equals(simpleTreeVO.getStruId()))
					sublist.add(simpleTreeVO);
			}else if(asynchronous && !StringUtils.isEmpty(struId)){//非首级节点下级有多个
				if(simpleTreeVO.getStruId().startsWith(struId) && simpleTreeVO.getStruId().length()==struId.length()+4)
					sublist.add(simpleTreeVO);
			}else sublist.add(simpleTreeVO);//非异步加载 得到所有初始化的所有节点
		}
		JSONArray treeNodes = new JSONArray();
		if(sublist!=null)
		{
			for (int i = 0; i < sublist.size(); i++) {
				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)sublist.get(i);
				JSONObject node = parseZTreeNode(simpleTreeVO,orglist,textName,oids);
				// Without asynchronous loading each node's staff nodes are emitted before the node
				// itself, and parent nodes are opened.
				if(!asynchronous){
					if(node.getBoolean("isParent"))
						node.put("open", true);
					treeNodes.addAll(parseStaffNodes(simpleTreeVO,textName,oids));//增加人员
				}
				treeNodes.add(node);
			}
		}
		// For an async expansion, staff under the current node are added; while preselected oids
		// remain, each child is expanded recursively so checked descendants are sent with it.
		if(current!=null && asynchronous){
			JSONArray nodes;
			JSONObject temp,node;
			treeNodes.addAll(parseStaffNodes(current,textName,oids));//增加人员
			if(oids!=null && oids.size()>0){
				for(int i = 0;sublist!=null && i<sublist.size();i++){
					ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)sublist.get(i);
					nodes = parseZTreeNodes(orglist,simpleTreeVO.getStruId(),oids,textName);
					if(nodes.size()>0){
						node = null;
						for(Iterator it = treeNodes.iterator();it.hasNext();){
							temp = (JSONObject)it.next();
							if(simpleTreeVO.getStruId().equals(temp.getString("struId")))
							{
								node = temp;
								break;
							}
						}
						if(node!=null){
							// A child is opened and checked when any returned descendant is
							// checked, and half-checked when checked and unchecked descendants are
							// mixed.
							boolean cheched = false;
							boolean nochecked = false;
							for(Iterator it = nodes.iterator();it.hasNext();){
								JSONObject subnode = (JSONObject)it.next();
								if(subnode.get("checked")!=null && subnode.getBoolean("checked"))
								{
									cheched = true;
								}else
								{
									nochecked = true;
								}
							}
							node.put("open", cheched);//此处勾选其父节点也自动展开
							node.put("checked", cheched);
							node.put("halfCheck", cheched && nochecked);
						}
					}
					treeNodes.addAll(nodes);
					// Stops as soon as every preselected oid has been placed on a node.
					if(oids.size()==0)
						return treeNodes;
				}
			}
		}
		return treeNodes;
	}


	/**
	 * Builds one tree node from an org unit: ids from struId, a display name, parent and
	 * selectable flags, an icon, and checked state for preselected oids.
	 */
	public JSONObject parseZTreeNode(ISimpleTreeVO treevo,List orglist,String textName,Set oids) throws BfpException{
		int leaf = leafs(treevo,orglist);
		int tree_Type = nodeType(treevo);
		JSONObject node = new JSONObject();
		String id= "";
		String oid = "";
		id = treevo.getStruId();
		oid = treevo.getOid();
		// The parent id drops the last four characters: "00010002" gives "0001", and a
		// four-character root gets "".
		String pId = (id.length()>4?id.substring(0, id.length()-4):"");
		String name = id;
		try {
			// textName must be a dotted identifier path, else "name" is used; it is evaluated with
			// OGNL on the node, and when evaluation fails the name stays the struId.
			textName = StringUtils.isEmpty(textName) || !textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")?"name":textName;
			name = (String)Ognl.getValue(textName, treevo);
		} catch (OgnlException e) {
		}
		node.put("id",id);
		node.put("pId",pId);
		node.put("name",name);
		node.put("oid",oid);
		node.put("struId",id);
		// isParent comes from the direct child count; below, staff and user types also mark
		// companies and departments that have staff under them.
		node.put("isParent",leaf>0);
		if(treevo instanceof IBasicDataVO)
			node.put("code", ((IBasicDataVO)treevo).getCode());
		node.put("type", tree_Type);
		//单位(0)、部门(1)、职位(-1)
		if(tree_Type==1)
			node.put("iconSkin", "icon-dep");
		else if(tree_Type==-1)
			node.put("iconSkin", "icon-firmPosition");
		else if(tree_Type==0)
			node.put("iconSkin", "icon-com");
		// Selectable only when the node kind matches the type: 1 departments, 2 positions, 3
		// companies, 4 both companies and departments. For types 0 and 5 no org node is
		// selectable, and a type not found in "012345" makes every node selectable.
		node.put("data", ("1".equals(type) && tree_Type==1) || ("2".equals(type) && tree_Type==-1)|| ("3".equals(type) && tree_Type==0)||
				("4".equals(type) && (tree_Type==0||tree_Type==1))||(!"012345".contains(type)));//当前节点类型与选择的类型一致时可选
		// A matching oid checks this node and is removed from the set, so later nodes are not
		// checked for the same oid.
		if(oids != null && oids.size()>0)
		{
			int count =0;
			for(Iterator it = oids.iterator();it.hasNext();){
				if(it.next().equals(treevo.getOid()))
				{
					node.put("checked", true);
					it.remove();
					break;
				}
			}

		}
		if(("0".equals(getType()) || "5".equals(getType())) && (tree_Type==1 || tree_Type ==0)){//部门或者单位
			List staffs = getStaffByDepartment((OrgUnitVO)treevo);
			if(staffs!=null && staffs.size()>0)
				node.put("isParent", true);
		}
		return node;
	}

	/**
	 * 查找部门下所有人员
	 * @param treevo
	 * @param textName
	 * @param oids
	 * @return
	 * @throws BfpException
	 */
	public JSONArray parseStaffNodes(ISimpleTreeVO treevo,String textName,Set oids) throws BfpException{
		// Builds leaf nodes for the staff or users directly under a company or department; other
		// types or node kinds give an empty array.
		JSONArray treeNodes = new JSONArray();
		if(!"0".equals(type) && !"5".equals(type))return treeNodes;
		int tree_Type = nodeType(treevo);
		if(tree_Type==1 || tree_Type == 0){
			List staffs = getStaffByDepartment((OrgUnitVO)treevo);
			if(staffs!=null && staffs.size()!=0){
				for (int n = 0; n < staffs.size(); n++) {
					IBasicDataVO auth = (IBasicDataVO)staffs.get(n);
					JSONObject staffnode = new JSONObject();
					// Synthetic ids pad the index to four characters after the parent struId: n=7
					// gives "xxx7", 42 gives "xx42", 123 gives "x123", 1234 gives "1234".
					String staffStruId = treevo.getStruId();
					if(n<10){
						staffStruId += "xxx"+n;
					}else if(n<100)
						staffStruId += "xx"+n;
					else if(n<1000)
						staffStruId += "x"+n;
					else staffStruId += n;
					String staffname = auth.getName();
					try {
						// The same identifier-path check and OGNL naming as for org nodes, with
						// the staff or user name kept when evaluation fails.
						textName = StringUtils.isEmpty(textName) || !textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")?"name":textName;
						staffname = (String)Ognl.getValue(textName, auth);
					} catch (OgnlException e) {
					}
					staffnode.put("id", staffStruId);
					staffnode.put("pId", treevo.getStruId());
					staffnode.put("name", staffname);
					staffnode.put("oid", auth.getOid());
					staffnode.put("struId", staffStruId);
					staffnode.put("isParent", false);
					if(oids != null && oids.size()>0)
					{
						int count =0;
						for(Iterator it = oids.iterator();it.hasNext();){
							if(it.next().equals(auth.getOid()))
							{
								staffnode.put("checked", true);
								it.remove();
								break;
							}
						}
					}
					// The main position is shown unless a part-time position is a direct child of
					// this node; then that position is shown with the "(兼职)" suffix.
					StaffVO staff = (auth instanceof StaffVO) ? (StaffVO) auth : ((UserVO) auth).getStaff();
					String firmposition = (staff!=null && staff.getFirmPosition()!=null)?staff.getFirmPosition().getName():"";
					String firmpositonOid = (staff!=null && staff.getFirmPosition()!=null)?staff.getFirmPosition().getOid():"";
					if(staff!=null && staff.getPartTimeInformation()!=null && staff.getPartTimeInformation().size()>0){
						Collection parts = staff.getPartTimeInformation();
						if(parts!=null && parts.size()>0){
							for (Iterator i = parts.iterator();i.hasNext();) {
								FirmPositionVO p = ((PartTimeInformationVO)i.next()).getPartTimePosition();
								if(p.getStruId().startsWith(treevo.getStruId()) && p.getStruId().length()==treevo.getStruId().length()+4)
								{
									firmposition = p.getName()+"(兼职)";
									firmpositonOid = p.getOid();
									break;
								}
							}
						}
					}
					// With depType on and a position known, the name becomes "name[position]".
					if(!StringUtils.isEmpty(firmposition) && isDepType())
						staffnode.put("name", staffname+"["+firmposition+"]");
					staffnode.put("code", auth.getCode());
					staffnode.put("iconSkin", "icon-per");
					staffnode.put("data", true);
					// order combines the parent struId and the staff code; type is the string
					// "-1", unlike the numeric type on org nodes.
					staffnode.put("order", treevo.getStruId()+"_"+auth.getCode());
					staffnode.put("firmPosition", firmpositonOid);
					staffnode.put("firmPositionName", firmposition);
					staffnode.put("click", false);
					staffnode.put("type", "-1");
					treeNodes.add(staffnode);
				}
			}
		}
		return treeNodes;
	}
}
