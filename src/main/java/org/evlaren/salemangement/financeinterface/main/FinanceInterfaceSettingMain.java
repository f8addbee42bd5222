/*
 * Backs the page that maintains finance-interface settings (账套) for a company. The header value
 * object holds subject rows, auxiliary accounting settings with their own detail lines, and
 * certificate rules. The HdBasicDataMain base calls the framework hooks here: actions, init data,
 * detail create/modify/remove/save, jqGrid building and Excel import/export. These hooks read
 * request values through getParameter, the header through getValueObject and the row being edited
 * from the activity context key oprDetailValueObject. Subject rows form a tree encoded in struId,
 * four characters per level, so insertion, removal, parent lookup and numbering all work on string
 * prefixes of that code. Dialog and AJAX handlers set setUiEvent and pass their answer back
 * through addInitData, mostly under returnValue.
 */
package org.evlaren.salemangement.financeinterface.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.salemangement.constant.financeinterface.BusinessObjectCon;
import org.evlaren.salemangement.constant.financeinterface.HsBusinessObjectCon;
import org.evlaren.salemangement.financeinterface.vo.AccountantSubjectSettingVO;
import org.evlaren.salemangement.financeinterface.vo.AuxiliaryAccountingLineVO;
import org.evlaren.salemangement.financeinterface.vo.AuxiliaryAccountingSettingVO;
import org.evlaren.salemangement.financeinterface.vo.FinanceInterfaceSettingVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * 账套Model
 */
public class FinanceInterfaceSettingMain extends HdBasicDataMain implements IFinanceInterfaceSettingMain {

	/**
	 * Names the child collections loaded with the header; the dotted path
	 * auxiliaryAccountingSetting.auxiliaryAccountingLine also pulls each auxiliary setting's own
	 * detail lines.
	 */
	public String getDetailProperty() {
		return "accountantSubjectSetting,auxiliaryAccountingSetting,auxiliaryAccountingSetting.auxiliaryAccountingLine,certificateRulesSetting";
	}

	/**
	 * Edit mode loads exactly the same child collections as view mode.
	 */
	public String getEditDetailProperty() {
		return getDetailProperty();
	}

	/**
	 * Maps action codes to result names. createDetail and modifyDetail on the
	 * auxiliaryAccountingSetting property get their own input page with the detail-line grid, and
	 * any other property gets mntDetailInput. Before routing, the projectScope choices are loaded
	 * whenever the header has a company, so every result page can use them. Codes not listed fall
	 * through to the base class.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
		if (vo != null){
			if (vo.getCompany()!= null){
				// A failed project query is only printed, leaving projectScope unset instead of
				// failing the action.
				try {
					// 项目范围：当前公司及默认公司下的项目
					List lists = findBySQLMap("select foid oid,fname name from TPROJECT where fstatus=3 " +
							"and fcompanyOid in ('_DefaultCompanyOId','"+vo.getCompany().getOid()+"')");
					// Each SQL row is a map with oid and name keys, turned into a Node key/value
					// pair for the projectScope combobox.
					List projects = new ArrayList();
					for (Iterator it = lists.iterator(); it.hasNext();) {
						Map item = (Map)it.next();
						Node n = new Node(item.get("oid").toString(),item.get("name").toString());
						projects.add(n);
					}
					addInitData("projectScope", projects);
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}
		if ("createDetail".equals(action.getCode()) || "modifyDetail".equals(action.getCode())){
			// The property parameter may be absent; comparing from the literal side keeps that
			// case on mntDetailInput.
			if ("auxiliaryAccountingSetting".equals(getParameter("property"))) {
				return "mntDetailInitialauxiliaryAccountingLine";
			}
			return "mntDetailInput";
		}else if (action.getCode().equals("copyToCompany")){
			return "copyToCompany";
		}else if (action.getCode().equals("viewDetail")){
			return "viewDetail";
		}else if (action.getCode().equals("selectAuxtLine")){
			return "selectAuxtLine";
		}else if (action.getCode().equals("selectAddLine")){
			return "selectAddLine";
		}else if (action.getCode().equals("showInformation")){
			return "showInformation";
		}else if (action.getCode().equals("abstractLineInfo")){
			return "abstractLineInfo";
		}else if (action.getCode().equals("selectGroupAccount")){
			return "selectGroupAccount";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 摘要模板-摘要类型
	 * @throws BfpException
	 */
	public void abstractLineInfo() throws BfpException{
		// Loads the AbstractType enumeration as combobox nodes for the summary type; when the
		// service returns null, abstractType is not set at all rather than set to an empty list.
		this.setUiEvent(true);
		Map map = findEnumByCode("AbstractType");
		List comboboxList = new ArrayList();
		if (map != null) {//摘要类型
			for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
				Object key = iterator.next();
				Object value = map.get(key);
				Node node = new Node(key.toString(),value.toString());
				comboboxList.add(node);
			}
			addInitData("abstractType",comboboxList);
		}
	}

	/**
	 * fresh rebuilds the edit screen by hand. It takes the current edit UI's action list, appends
	 * a create action with permission forced on, pushes ui, constants and the property map,
	 * registers the header and calls initialData. selectAuxtLine and selectAddLine do nothing here
	 * because their rows are produced by getJqGridModel and getJqGridData. selectGroupAccount only
	 * prepares the filter for the group-account picker, and every other code goes to the base
	 * class.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("fresh")){
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			List actionList = this.getCurrentMActionList(mui, null);
			MActivityAction activityAction = new MActivityAction();
			MAction mAction = new MAction();
			mAction.setCode("create");
			mAction.setName("新建");
			activityAction.setMAction(mAction);
			activityAction.setPermission(true);
			// The list from getCurrentMActionList is changed in place, so the appended create
			// entry is part of what is sent as actionList.
			actionList.add(activityAction);
			this.addInitData("actionList", actionList);
			this.addInitData("ui", mui);
			this.setConstantData(getMClass());
			this.setPropertyMap(getMClass(), "oprValueObject");
			this.enrollOprValueObject(getValueObject());
			this.addInitData("oprValueObject", this.getValueObject());
			this.initialData();
		}else if(action.getCode().equals("selectAuxtLine") || action.getCode().equals("selectAddLine")){
		}else if(action.getCode().equals("selectGroupAccount")){
			// The picker filter travels as URL parameters in the form described below; with these
			// values param becomes &condition=accountClassify.proAccount&val=true&oper=1.
			String param = "";
			// 查询条件格式：&condition=属性&val=属性值&oper=操作符
			String condtion ="&condition=accountClassify.proAccount";
			String val = "&val=true" ;
			String oper = "&oper=1" ;
			param=condtion+val+oper;
			this.addInitData("param", param);
			this.addInitData("property", getParameter("property"));
			// Without a model company the companyOid key is simply absent from the init data.
			if(this.getCompany() !=null){
				this.addInitData("companyOid", this.getCompany().getOid());
			}
		}else{
			super.execAction(action);
		}
	}

	/**
	 * Takes the grid property from the request parameter, and a non-empty property inside the JSON
	 * params overrides it. For the two selection dialogs it builds the column titles and stores
	 * them in the activity context under the key named by params.titleKey before the base class
	 * builds the model. json-lib's getString throws when titleKey is missing.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		String property = (getParameter("property")==null)?"":getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		if("selectAuxtLine".equals(property) || "selectAddLine".equals(property)){
			List titles = getAuxLineTitle(property);
			this.getBfpActivityContext().put(params.getString("titleKey"), titles);
		}
		return super.getJqGridModel(params);
	}

	/**
	 * Places the dialog rows in the activity context before the base class builds grid data for
	 * the same property: auxiliary settings under plansList, combined pairs under plansAddList.
	 */
	@Override
	public Map getJqGridData(String property) throws BfpException{
		if("selectAuxtLine".equals(property)){
			Collection dataList = getAuxLineList(property,null);
			this.getBfpActivityContext().put("plansList", dataList);
		}else if("selectAddLine".equals(property)){
			Collection dataList = getAuxLineList(property, null);
			this.getBfpActivityContext().put("plansAddList", dataList);
		}
		return super.getJqGridData(property);
	}

	/**
	 * Builds the dialog rows as maps. selectAuxtLine lists the header's auxiliary settings not
	 * marked deleted, with name and business-object label. selectAddLine builds a cross product
	 * chosen by the businessType parameter and joins the two oids and the two names with '-'. Null
	 * is returned when the header has no auxiliary settings for selectAuxtLine, when businessType
	 * matches none of the handled codes, or for any other property.
	 */
	private Collection getAuxLineList(String property,Object object) throws BfpException{
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
		List list = new ArrayList();
		if("selectAuxtLine".equals(property)){
			if (vo !=null && vo.getAuxiliaryAccountingSetting() !=null && !CollectionUtils.isEmpty(vo.getAuxiliaryAccountingSetting())) {
				Collection<AuxiliaryAccountingSettingVO> coll = vo.getAuxiliaryAccountingSetting();
				if (coll !=null){
					for (AuxiliaryAccountingSettingVO line: coll){
						// removeDetail and clearAllDetailebyProperty mark saved rows with
						// oprStatus 3 instead of dropping them, so those rows are skipped here.
						if (line.getOprStatus() != 3){
							Map map = new LinkedHashMap();
							map.put("oid",line.getOid());
							map.put("name",line.getName());
							map.put("busObject", HsBusinessObjectCon.getName(line.getHsBusinessObject()));
							list.add(map);
						}
					}
					return list;
				}
			}
		}else if ("selectAddLine".equals(property)){
			// businessType must be numeric text; Short.parseShort throws NumberFormatException
			// when it is missing or not a number.
			String hs = getParameter("businessType");
			String sql = "";
			// Types 5 and 16 pair every leaf property type of the header's company or the default
			// company with every billType entry. With 2 property types and 3 bill types the list
			// has 6 rows, each oid of the form propertyOid-billKey.
			if (5 == Short.parseShort(hs) || 16 == Short.parseShort(hs)){
				// 费用性质
				sql = "select proType.fOid oid,proType.fName name from tPropertyType proType where  fStatus=3 and fleaf=1 and fcompanyOid in ('"+vo.getCompany().getOid()+"','_DefaultCompanyOId')";
				List propertys = this.findBySQLMap(sql);
				// 票据类型
				Map billMap = findEnumByCode("billType");
				if (!CollectionUtils.isEmpty(propertys)){
					for (int i = 0; i<propertys.size(); i++){
						Map proMap = (Map) propertys.get(i);
						String oid = (String) proMap.get("oid");
						String name = (String) proMap.get("name");
						Object key;
						Object value;
						for (Iterator it = billMap.keySet().iterator();it.hasNext();){
							key = it.next();
							value = billMap.get(key);
							Map newMap = new LinkedHashMap();
							newMap.put("oid", oid+"-"+key);
							newMap.put("name", name+"-"+value);
							list.add(newMap);
						}
					}
					return list;
				}
				// No property types gives an empty list, not null.
				return list;
			}else if (6 == Short.parseShort(hs) || 17 == Short.parseShort(hs)){
				// 费用性质
				sql = "select proType.fOid oid,proType.fName name from tPropertyType proType where  fStatus=3 and fleaf=1 and fcompanyOid in ('"+vo.getCompany().getOid()+"','_DefaultCompanyOId')";
				// Types 6 and 17 pair each property type with each money name of the same
				// companies; a null money-name result leaves the list empty even when property
				// types exist.
				List propertys = this.findBySQLMap(sql);
				// 款项性质
				sql = "select proType.fOid oid,proType.fName name from TMONEYNAME proType where  fStatus=3   and fcompanyOid in ('"+vo.getCompany().getOid()+"','_DefaultCompanyOId')";
				List moneyNames = this.findBySQLMap(sql);
				if (!CollectionUtils.isEmpty(propertys)){
					for (int i = 0; i<propertys.size(); i++){
						Map proMap = (Map) propertys.get(i);
						String oid = (String) proMap.get("oid");
						String name = (String) proMap.get("name");
						if (moneyNames != null){
							for (Iterator it = moneyNames.iterator();it.hasNext();){
								Map map = (Map) it.next();
								String oidn = (String) map.get("oid");
								String namen = (String) map.get("name");
								Map newMap = new LinkedHashMap();
								newMap.put("oid", oid+"-"+oidn);
								newMap.put("name", name+"-"+namen);
								list.add(newMap);
							}
						}

					}
					return list;
				}
				return list;
			}else if (13 == Short.parseShort(hs) || 18 == Short.parseShort(hs)){
				// 费用性质
				sql = "select proType.fOid oid,proType.fName name from tPropertyType proType where  fStatus=3 and fleaf=1 and fcompanyOid in ('"+vo.getCompany().getOid()+"','_DefaultCompanyOId')";
				// Types 13 and 18 pair buildings with property types, building first: oid
				// buildingOid-propertyOid, name 'project building-property'. Buildings come only
				// from the header's company, without the default company.
				List propertys = this.findBySQLMap(sql);
				// 楼栋
				sql = "select proType.fOid oid,(p.fname+' '+proType.fName) name from TBuilding proType left join Tproject p on p.foid=proType.fproject where  proType.fStatus=3 and proType.fcompanyOid in ('"+vo.getCompany().getOid()+"')";
				List moneyNames = this.findBySQLMap(sql);
				if (!CollectionUtils.isEmpty(propertys)){
					for (int i = 0; i<propertys.size(); i++){
						Map proMap = (Map) propertys.get(i);
						String oid = (String) proMap.get("oid");
						String name = (String) proMap.get("name");
						if (moneyNames != null){
							for (Iterator it = moneyNames.iterator();it.hasNext();){
								Map map = (Map) it.next();
								String oidn = (String) map.get("oid");
								String namen = (String) map.get("name");
								Map newMap = new LinkedHashMap();
								newMap.put("oid", oidn+"-"+oid);
								newMap.put("name", namen+"-"+name);
								list.add(newMap);
							}
						}

					}
					return list;
				}
				return list;
			}else if (8 == Short.parseShort(hs)){
				// 项目
				sql = "select proType.fOid oid,proType.FSIMPLENAME name from tproject proType where  fStatus=3  and fcompanyOid in ('"+vo.getCompany().getOid()+"','_DefaultCompanyOId')";
				// Type 8 pairs each project of the header's company or the default company, shown
				// by its short name, with each billType entry.
				List propertys = this.findBySQLMap(sql);
				// 票据类型
				Map billMap = findEnumByCode("billType");
				if (!CollectionUtils.isEmpty(propertys)){
					for (int i = 0; i<propertys.size(); i++){
						Map proMap = (Map) propertys.get(i);
						String oid = (String) proMap.get("oid");
						String name = (String) proMap.get("name");
						Object key;
						Object value;
						for (Iterator it = billMap.keySet().iterator();it.hasNext();){
							key = it.next();
							value = billMap.get(key);
							Map newMap = new LinkedHashMap();
							newMap.put("oid", oid+"-"+key);
							newMap.put("name", name+"-"+value);
							list.add(newMap);
						}
					}
					return list;
				}
				return list;
			}

		}
		return null;
	}

	/**
	 * 核算-对话框中获得标题
	 * @param property
	 * @return
	 */
	private List getAuxLineTitle(String property){
		// The first column is always the hidden primary_oid. selectAuxtLine adds a name column 120
		// wide and a business-object column 235 wide, selectAddLine adds one name column 400 wide,
		// and any other property gets only the hidden column.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		if ("selectAuxtLine".equals(property)){
			tt = new TableTitle();
			tt.setName("name");
			tt.setDisplay("核算名称");
			tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("busObject");
			tt.setDisplay("业务对象");
			tt.setWidth(235);
			titleList.add(tt);
		}else if ("selectAddLine".equals(property)){
			tt = new TableTitle();
			tt.setName("name");
			tt.setDisplay("名称");
			tt.setWidth(400);
			titleList.add(tt);
		}
		return titleList;
	}
	/**
	 * 核算-对话框确认后的事件
	 */
	public void onAuxSelect(){
		// Applies the auxiliary-setting dialog to the subject row being edited. An oid parameter
		// of 'false' clears the row's auxiliary settings. Any other non-empty value adds each live
		// auxiliary setting whose oid occurs in it and that the row does not already have. An
		// empty value changes nothing, and returnValue always carries the row's getAuxName text
		// afterwards.
		this.setUiEvent(true);
		String oids = getParameter("oid");
		AccountantSubjectSettingVO planLine = (AccountantSubjectSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
		if ("false".equals(oids)){
			planLine.setAuxiliaryLine(null);
		}else if (!StringUtils.isEmpty(oids)){
			FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
			if (vo !=null && vo.getAuxiliaryAccountingSetting() !=null && !CollectionUtils.isEmpty(vo.getAuxiliaryAccountingSetting())) {
				//原有的oid
				Collection<AuxiliaryAccountingSettingVO> colls = planLine.getAuxiliaryLine();
				// Existing oids are joined as 'a,b,' and then tested with indexOf on the raw
				// strings, just like the selected oids.
				String oldOid="";
				if (colls != null){
					for (AuxiliaryAccountingSettingVO line: colls){
						oldOid += line.getOid()+",";
					}
				}
				Collection<AuxiliaryAccountingSettingVO> coll = vo.getAuxiliaryAccountingSetting();
				if (coll !=null){
					// LinkedHashSet keeps the settings in header order and drops duplicates before
					// they are appended.
					Set set = new LinkedHashSet();
					for (AuxiliaryAccountingSettingVO line: coll){
						//未删除、页面已选中且原来没有的核算才添加
						if (line.getOprStatus() != 3){
							if (oids.indexOf(line.getOid())!=-1 && oldOid.indexOf(line.getOid())==-1){
								set.add(line);
							}
						}
					}
					if (planLine !=null){
						if (planLine.getAuxiliaryLine() !=null){
							// Appending keeps the settings chosen earlier; only a row with no
							// collection gets the new set itself.
							planLine.getAuxiliaryLine().addAll(set);
						}else{
							planLine.setAuxiliaryLine(set);
						}
					}
				}
			}
		}
		addInitData("returnValue", planLine.getAuxName());
	}
	// 核算-确认删除行时判断本行的oid是否在科目的核算中用到了;用到则返回false
	public void checkRemoveLine(){
		// Tells the page whether an auxiliary setting may be removed. returnValue is false as soon
		// as any subject row not marked deleted references that oid. It is true otherwise,
		// including when oid is empty or the header has no subject rows.
		this.setUiEvent(true);
		String oid = getParameter("oid");
		if (!StringUtils.isEmpty(oid)){
			FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
			Collection<AccountantSubjectSettingVO> coll = vo.getAccountantSubjectSetting();
			if (coll !=null){
				for (AccountantSubjectSettingVO planLine : coll){
					if (planLine.getOprStatus() != 3){
						Collection<AuxiliaryAccountingSettingVO> colls = planLine.getAuxiliaryLine();
						if (colls != null){
							for (AuxiliaryAccountingSettingVO line: colls){
								if (oid.equals(line.getOid())){
									addInitData("returnValue", false);
									return;
								}
							}
						}
					}

				}
			}
		}
		addInitData("returnValue", true); //全部检查完仍没有返回false，则返回true
	}

	/**
	 * Looks up the company from the companyOid parameter, doubling single quotes for the HQL
	 * literal. It applies the company to the header, the model and the enrolled company before the
	 * base class runs. An empty parameter or an unknown oid goes straight to the base class.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyOid = getParameter("companyOid");
		if (StringUtils.isEmpty(companyOid)) {
		} else {
			String hql = " from CompanyVO where oid='" + companyOid.replace("'", "''") + "'";
			List list = findByHQL(hql);
			if(!CollectionUtils.isEmpty(list)){
				CompanyVO com = (CompanyVO)list.get(0);
				if(getValueObject() != null){
					this.getValueObject().setCompany(com);
				}
				this.setCompany(com);
				this.enrollCompany(com);
			}

		}
		super.changeCompany();
	}


	/**
	 * The initial action builds the same edit screen as fresh in execAction, but without the extra
	 * create action and without registering the header.
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		if (action.getCode().equals("initial")){
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			List actionList = this.getCurrentMActionList(mui, null);
			this.addInitData("actionList", actionList);
			this.addInitData("ui", mui);
			this.setConstantData(getMClass());
			this.setPropertyMap(getMClass(), "oprValueObject");
			this.initialData();
		}else{
			super.initData(action);
		}
	}

	/**
	 * After the base class creates the header, sets status 3, interfaceMode, posFeeProcessingMode
	 * and contractScope 1, and a new top-level struId from genStruID(). It then loads the partA
	 * and projectScope choices for the header's company. The header must already have a company,
	 * otherwise getCompany().getOid() throws.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
		vo.setStatus((short)3);
		vo.setInterfaceMode((short)1);
		vo.setPosFeeProcessingMode((short)1);
		vo.setContractScope((short)1);
		vo.setStruId(genStruID());

		// 合作方列表
		List lists = findBySQLMap("select foid oid,fname name from TPROJECTPARTNER where fstatus=3 " +
				"and fcompanyOid in ('_DefaultCompanyOId','"+vo.getCompany().getOid()+"')");
		List partAs = new ArrayList();
		for (Iterator it = lists.iterator(); it.hasNext();) {
			Map item = (Map)it.next();
			Node n = new Node(item.get("oid").toString(),item.get("name").toString());
			partAs.add(n);
		}
		addInitData("partA", partAs);
		// 项目范围：当前公司及默认公司下的项目
		lists = findBySQLMap("select foid oid,fname name from TPROJECT where fstatus=3 " +
				"and fcompanyOid in ('_DefaultCompanyOId','"+vo.getCompany().getOid()+"')");
		// Same query and node shape as in getExecActionResult: projects of the default company and
		// of the header's company.
		List projects = new ArrayList();
		for (Iterator it = lists.iterator(); it.hasNext();) {
			Map item = (Map)it.next();
			Node n = new Node(item.get("oid").toString(),item.get("name").toString());
			projects.add(n);
		}
		addInitData("projectScope", projects);
	}

	/**
	 * Copies a setting into another company. After super.copy() the value object gets the
	 * toCompany company, status 3, a new top-level struId, '_copy' appended to its name, a fresh
	 * oid and the current time. It is saved once as prepared, then saved again with oprStatus 2.
	 * Finally saveCredentiRuleSettingVOInfo receives the source oid and the saved copy.
	 */
	@Override
	public void copy() throws BfpException {
		super.copy();
		// 复制到子公司时,需要把凭证规则信息也复制到新账套
		String srcOid = getParameter("oid");
		String toCompany = getParameter("toCompany");
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO)this.getValueObject();
		CompanyVO company = (CompanyVO)findByPrimaryKey("CompanyVO",toCompany);
		vo.setCompany(company);
		vo.setStatus((short)3);
		vo.setStruId(genStruID());
		String name = vo.getName();
		vo.setName(name+"_copy");
		// The oid is generated explicitly from ObjectIdGenerator on the current login's
		// connection.
		vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		// Each save returns the stored object, which replaces vo so the next step works on the
		// service's result.
		vo = (FinanceInterfaceSettingVO)this.InvokeCtrlService("save", paramList);
		vo.setOprStatus((short)2);
		paramList = new ArrayList();
		param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		vo = (FinanceInterfaceSettingVO)this.InvokeCtrlService("save", paramList);

		// 保存凭证规则
		paramList = new ArrayList();
		paramList.add(new ServiceParam(srcOid,String.class));
		paramList.add(new ServiceParam(vo,FinanceInterfaceSettingVO.class));
		this.InvokeCtrlService("saveCredentiRuleSettingVOInfo", paramList);

	}
	/**
	 * Fills companyList with the TORGUNIT rows whose FTYPE is 1, as key/value nodes for choosing
	 * the target company.
	 */
	public void copyToCompany() throws BfpException{
		List lists = findBySQLMap("select foid oid, fname name from TORGUNIT where FTYPE=1");
		List companys = new ArrayList();
		if (lists != null){
			for (Iterator it = lists.iterator();it.hasNext();){
				Map item = (Map) it.next();
				Node node = new Node();
				node.setKey(item.get("oid").toString());
				node.setValue(item.get("name").toString());
				companys.add(node);
			}
		}
		this.addInitData("companyList", companys);
	}

	/**
	 * Runs after the base execution, so the menu oid is set on the header the page receives;
	 * nothing happens without oprValueObject init data, a header or a menu oid.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (this.hasInitData("oprValueObject") && this.getValueObject()!=null && !StringUtils.isEmpty(getMenuOid())){
			FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
			// 数据权限 菜单ID 注入
			vo.setMenuOid(getMenuOid());
		}
	}
	/**
	 * 创建一个新的空值对象,并按参数companyOid设置公司.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A companyOid that matches no company leaves the company the base class put on the new
		// object unchanged.
		this.setUiEvent(true);
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO)super.createNewValueObject();
		String companyOid = getParameter("companyOid");
		if (!StringUtils.isEmpty(companyOid)){
			// Single quotes are doubled so the oid stays a single HQL string literal.
			String hql = " from CompanyVO where oid='" + companyOid.replace("'", "''") + "'";
			List list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)){
				CompanyVO com = (CompanyVO) list.get(0);
				vo.setCompany(com);
				this.setCompany(com);
				this.enrollCompany(com);
			}
		}
		return vo;
	}

	/**
	 * jqGrid转成Json格式 特殊处理
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page,String property, MActivity mActivity) throws BfpException {
		// Subject rows are prepared before the base JSON conversion: sorted by struId, numbered,
		// given a businessInfo label and, when missing, a full name. Auxiliary settings are
		// converted first, and then each row's operat cell is rebuilt as edit, import-details and
		// delete links that carry the row oid.
		if ("accountantSubjectSetting".equals(property) && !CollectionUtils.isEmpty(dataList)){
			//科目
			List<AccountantSubjectSettingVO> list = new ArrayList<AccountantSubjectSettingVO>(dataList);
			CollectionUtils.sort(list, "struId", false);
			// index is a display number in struId order, reassigned from 1 on every grid load.
			int index=1;
			for (AccountantSubjectSettingVO line : list){
				line.setIndex(index++);
				// Leaf rows with business object 2 and a business oid show the BillTypeCon name of
				// that oid parsed as a short. Other leaves show their stored business name, or the
				// business-object label when it is empty. Non-leaf rows always show the label.
				if (line.isLeaf()){
					if (line.getBusinessObject()==2 && !StringUtils.isEmpty(line.getBusinessOid())){
						line.setAddInfo("businessInfo", BillTypeCon.getName(Short.parseShort(line.getBusinessOid())));
					}else{
						line.setAddInfo("businessInfo", StringUtils.isEmpty(line.getBusinessName())?BusinessObjectCon.getName(line.getBusinessObject()):line.getBusinessName());
					}
				}else{
					line.setAddInfo("businessInfo", BusinessObjectCon.getName(line.getBusinessObject()));
				}

				if (StringUtils.isEmpty(line.getFullName())){
					// The parent is the non-leaf row whose struId equals this one minus its last
					// four characters. Example: parent code 1122 with full name 1122\Receivables
					// and child code 112201 named ClientA give 1122\Receivables\ClientA, and
					// replaceFirst turns the leading 1122 into 112201. replaceFirst treats the
					// parent code as a regular expression.
					AccountantSubjectSettingVO parent = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(dataList, "'"+line.getStruId().substring(0,line.getStruId().length()-4)+"'.equals(struId)&&leaf==0");
					if (parent!=null){
						String name = parent.getFullName()+"\\"+line.getSubjectName();
						line.setFullName(name.replaceFirst(parent.getCode(), line.getCode()));
					}else{
						line.setFullName(line.getCode()+"\\"+line.getSubjectName());
					}
				}
			}
			dataList = list;
		}else if ("auxiliaryAccountingSetting".equals(property)){ //辅助核算 设置操作列
			// For auxiliary settings the base JSON is built first so its operat column can be
			// replaced; an empty rows array is returned unchanged.
			JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page, property, mActivity);
			JSONArray jsonArray= (JSONArray) jsonObject.get("rows");
			if (jsonArray == null || jsonArray.isEmpty()) return jsonObject;
			for (int i=0;i< jsonArray.size();i++){
				JSONObject obj = (JSONObject) jsonArray.get(i);
				obj.remove("operat");
				if ("auxiliaryAccountingSetting".equals(property)){
					obj.accumulate("operat",
							"<span style='margin-left:25px;'>"
							+ "<a href='#' onclick='auxiliaryAccountingSetting_modify(\""+obj.get("oid")+"\");'style='text-decoration:underline;color:#34A6F8'>编辑</a>"
							+ "</span>"
							+ "<span style='margin-left:20%;'>"
							+ "<a href='#' onclick='intoAuxiliaryLine(\""+obj.get("oid")+"\");'style='text-decoration:underline;color:#34A6F8'>导入明细</a>"
							+ "</span>"
							+ "<span style='margin-left:20%;'>"
							+ "<a href='#' onclick='auxiliaryAccountingSetting_remove(\""+obj.get("oid")+"\");'style='text-decoration:underline;color:#34A6F8'>删除</a>"
							+ "</span>"

							);
				}
			}
			return jsonObject;
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	/**
	 * 表格-设置列
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// Adjusts grid columns per detail property on a clone of the base table item, where width
		// 0 hides a column. Subject rows hide struId and businessObject and gain a businessInfo
		// column filled by getJqGridJsonData. Auxiliary settings gain the operat column. Auxiliary
		// detail lines show only the column for their setting's business object. If cloning fails,
		// the exception is printed and the unmodified base item is returned.
		MUIItem tableItem = super.getTableMUIItem(property);
		if ("accountantSubjectSetting".equals(property)){//科目
			try {
				tableItem = (MUIItem) tableItem.clone();
				List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
				for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
					if (item != null) {
						String valueName = item.getMProperty().getCode();
						if ("struId".equals(valueName)) {
							item.setWidth(0);
						}
						if ("businessObject".equals(valueName)) { //业务对象
							item.setWidth(0);
						}
						if ("code".equals(valueName)) {
							item.setWidth(150);
						}
						if ("name".equals(valueName)) {
							item.setWidth(150);
						}
						if ("auxiliaryLine".equals(valueName)) {
							item.setWidth(200);
						}
					}
				}
				// The extra column is parsed from a JSON literal. Its propertyPath
				// addInfo.businessInfo reads the label set in getJqGridJsonData, and tableSeqNo 45
				// is its sequence number.
				MSubPropertyItem beforeTaxkCode2 = Jacksons
				.toObj(
						"{propertyPath:'addInfo.businessInfo',"
						+ "name:'businessInfo',"
						+ "label:'业务对象',"
						+ "width:500,"
						+ "tableSeqNo:"+45+","
						+ "mproperty:{"
						+ "code:'businessInfo'}}",
						MSubPropertyItem.class);

				subPropertyItemList.add(beforeTaxkCode2);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}else if ("auxiliaryAccountingSetting".equals(property)){ //核算
			try {
				tableItem = (MUIItem) tableItem.clone();
				List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
				for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
					if (item != null) {
						String valueName = item.getMProperty().getCode();

						if ("auxiliaryLine".equals(valueName)) {
							item.setWidth(280);
						}
						if ("hsBusinessObject".equals(valueName)) {
							item.setWidth(200);
						}
						if ("name".equals(valueName)) {
							item.setWidth(280);
						}
					}
				}
				MSubPropertyItem beforeTaxkCode2 = Jacksons
				.toObj(
						"{propertyPath:'operat',"
						+ "name:'operat',"
						+ "label:'操作',"
						+ "width:260,"
						+ "tableSeqNo:"+50+","
						+ "mproperty:{"
						+ "code:'operat'}}",
						MSubPropertyItem.class);

				subPropertyItemList.add(beforeTaxkCode2);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}else if ("auxiliaryAccountingSetting.auxiliaryAccountingLine".equals(property)){ //导入明细行 列设置
			// otOid names the auxiliary setting whose lines are shown; without it the base item is
			// returned unchanged.
			String otOid = getParameter("otOid");
			if (!StringUtils.isEmpty(otOid)){
				// hsb stays -1 when no setting matches otOid, and then every business-object
				// column below stays hidden.
				short hsb = -1;
				FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
				if (vo !=null && vo.getAuxiliaryAccountingSetting() !=null && !CollectionUtils.isEmpty(vo.getAuxiliaryAccountingSetting())) {
					Collection<AuxiliaryAccountingSettingVO> coll = vo.getAuxiliaryAccountingSetting();
					// Backslashes and single quotes are escaped so otOid stays a single quoted
					// literal in the expression given to fetchFirst.
					AuxiliaryAccountingSettingVO line = (AuxiliaryAccountingSettingVO) CollectionUtils.fetchFirst(coll, "'"+otOid.replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
					if (line!=null){
						hsb = line.getHsBusinessObject();
					}
				}
				try {
					tableItem = (MUIItem) tableItem.clone();
					List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
					for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
						MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
						if (item != null) {
							String valueName = item.getMProperty().getCode();
							// 宽度设成0时不显示，再按核算类别显示对应的列
							if ("project".equals(valueName) || "room".equals(valueName) || "building".equals(valueName) ||
									"bank".equals(valueName) || "moneyName".equals(valueName) ||
									"subjectName".equals(valueName) || "companySubject".equals(valueName) || "projectSubject".equals(valueName)
									|| "providerA".equals(valueName) || "taxs".equals(valueName) || "department".equals(valueName)
									|| "staff".equals(valueName)) {
								// All type-specific columns are hidden first, and at most one is
								// widened again below; types with no branch, such as 6, show none
								// of them.
								item.setWidth(0);
							}
							// Each code reopens one column at width 300; codes 7, 9 and 8 reopen
							// subjectName, providerA and taxs, and companySubject and
							// projectSubject are never reopened here.
							if (hsb==1 && "project".equals(valueName)) {//1：项目
								item.setWidth(300);
							}else if (hsb==2 && "building".equals(valueName)) {//2：楼栋
								item.setWidth(300);
							}else if (hsb==3 && "room".equals(valueName)) {//3：楼号
								item.setWidth(300);
							}else if (hsb==4 && "bank".equals(valueName)) {//4：开户银行
								item.setWidth(300);
							}else if (hsb==5 && "moneyName".equals(valueName)) {//5：款项性质
								item.setWidth(300);
							}else if (hsb==11 && "department".equals(valueName)) {//11：部门
								item.setWidth(300);	
							} else if (hsb==12 && "staff".equals(valueName)) {//12：员工
								item.setWidth(300);	
							}else if (hsb==7 && "subjectName".equals(valueName)) {
								item.setWidth(300);
							}else if (hsb==9 && "providerA".equals(valueName)) {
								item.setWidth(300);
							}else if (hsb==8 && "taxs".equals(valueName)) {
								item.setWidth(300);
							}
						}
					}
					// lineInfo is added as a read-only column with width 0, so it is present but
					// hidden.
					MSubPropertyItem beforeTaxkCode2 = Jacksons
					.toObj(
							"{propertyPath:'lineInfo',"
							+ "name:'lineInfo',"
							+ "readOnly:true,"
							+ "label:'信息',"
							+ "width:0,"
							+ "tableSeqNo:"+50+","
							+ "mproperty:{"
							+ "code:'lineInfo'}}",
							MSubPropertyItem.class);
					subPropertyItemList.add(beforeTaxkCode2);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
		return tableItem;
	}
	/**
	 * 取出已导入核算明细中对应业务对象的oid,以逗号分隔
	 * @param line
	 * @param type
	 * @return
	 * @throws BfpException
	 */
	public String  filterLineByOid(AuxiliaryAccountingSettingVO line,short type)throws BfpException{
		// Collects the oid that each live detail line references for the setting's business
		// object, each followed by a comma. For example, two projects p1 and p2 give 'p1,p2,'. A
		// line missing its reference adds an empty entry (','), and types without a branch here
		// add nothing. The type argument does not affect the result.
		String sb = "";//元素后加逗号
		if (line.getAuxiliaryAccountingLine() !=null){
			Collection<AuxiliaryAccountingLineVO> coll = line.getAuxiliaryAccountingLine();
			for (AuxiliaryAccountingLineVO dline : coll) {
				if (dline.getOprStatus() != 3){
					if(line.getHsBusinessObject()== 1 ){ //项目
						String oid = dline.getProject() == null?"":dline.getProject().getOid();
						sb += oid+",";
					}else if (line.getHsBusinessObject()== 4 ){//开户银行
						String oid= dline.getBank() ==null?"":dline.getBank().getOid();
						sb += oid+",";
					}else if (line.getHsBusinessObject()== 5 ){ //款项性质
						String oid= dline.getMoneyName()==null?"":dline.getMoneyName().getOid();
						sb += oid+",";
					}else if (line.getHsBusinessObject()== 2 ){//楼栋
						String oid= dline.getBuilding() ==null?"":dline.getBuilding().getOid();
						sb += oid+",";
					}else if (line.getHsBusinessObject()== 3 ){//楼号
						String oid= dline.getRoom() ==null?"":dline.getRoom().getOid();
						sb += oid+",";
					}else if (line.getHsBusinessObject()== 11){//部门
						String oid= dline.getDepartment() ==null?"":dline.getDepartment().getOid();
						sb += oid+",";
					}else if (line.getHsBusinessObject()== 12){//员工
						String oid= dline.getStaff() ==null?"":dline.getStaff().getOid();
						sb += oid+",";
					}
				}

			}
			return sb;
		}
		return sb;
	}
	/**
	 * [按类别导入明细]
	 * @throws BfpException
	 */
	public void intoAuxiliaryAccountingLineByType() throws BfpException{
		// Copies the project and building request values into the row's addInfo, where
		// intoAuxiliaryAccountingLine reads them for building and room imports, then reports true.
		this.setUiEvent(true);
		String project =getParameter("project");
		String building =getParameter("building");
		AuxiliaryAccountingSettingVO line = (AuxiliaryAccountingSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
		line.setAddInfo("project", project);
		line.setAddInfo("building", building);
		intoAuxiliaryAccountingLine(line);
		addInitData("returnValue", true);
	}

	/**
	 * [把导入的核算明细放入表体中]
	 * @param line
	 * @throws BfpException
	 */
	public void intoAuxiliaryAccountingLine(AuxiliaryAccountingSettingVO line) throws BfpException{
		// Creates one new detail line (oprStatus 1, parent set, numbered from 1) for every record
		// of the setting's business object not already on the setting, then appends them. Projects
		// come from the header's company, limited to projectScope when set. Buildings need the
		// project addInfo and rooms the building addInfo, otherwise the method returns with no
		// change. Banks, money names and departments include the default company, staff only the
		// header's company. Type 6 gets one blank line when the setting has none.
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
		String hql = "";
		Set set = new LinkedHashSet();
		String oids = filterLineByOid(line,Short.parseShort("0"));
		// The comma list from filterLineByOid becomes a 'not in' clause; an empty list drops the
		// clause, so every record qualifies.
		oids = StringUtils.isEmpty(oids) ? "":" and vo.oid not in "+StringUtils.commaStrToSqlInValue(oids);
		// Numbering covers only the lines created by this call; existing lines keep their own
		// index.
		int index=1;
		if (line.getHsBusinessObject() == 1 ){//项目
			// projectScope oids are joined with commas and then requoted to 'a','b' for the IN
			// clause.
			hql = "from ProjectVO vo where vo.status=3 and vo.company.oid=" +
					"'"+vo.getCompany().getOid()+"'"+oids+(vo.getProjectScope() == null || vo.getProjectScope().isEmpty() ?"":
						" and vo.oid in ('"+CollectionUtils.toString(vo.getProjectScope(), "oid").replaceAll(",", "','")+"')");
			List<ProjectVO> list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)){
				for (int i=0;i<list.size() ;i++){
					// Each line is created through createNewDetailValueObject with the metadata
					// class of AuxiliaryAccountingLineVO, not with a bare constructor.
					AuxiliaryAccountingLineVO dLine = (AuxiliaryAccountingLineVO) createNewDetailValueObject(this.getMClass(new AuxiliaryAccountingLineVO().getMClassCode()));
					dLine.setProject(list.get(i));
					dLine.setOprStatus((short)1);
					dLine.setParent(line);
					dLine.setIndex(index++);
					set.add(dLine);
				}
			}
		}else if (line.getHsBusinessObject() == 2 ){ //楼栋
			// The project addInfo may hold several comma-separated oids, which
			// commaStrToSqlInValue turns into an IN list.
			String project = (String) line.getAddInfo("project") ;
			if(StringUtils.isEmpty(project)){
				return;
			}
			String projectCon = StringUtils.isEmpty(project)? "": " and vo.project.oid in  "+StringUtils.commaStrToSqlInValue(project);
			hql = "from BuildingVO vo where vo.status=3 "+projectCon+oids ;
			List<BuildingVO> list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)){
				for (int i=0;i<list.size() ;i++){
					AuxiliaryAccountingLineVO dLine = (AuxiliaryAccountingLineVO) createNewDetailValueObject(this.getMClass(new AuxiliaryAccountingLineVO().getMClassCode()));
					dLine.setBuilding(list.get(i));
					dLine.setOprStatus((short)1);
					dLine.setParent(line);
					dLine.setIndex(index++);
					set.add(dLine);
				}
			}
		}else if (line.getHsBusinessObject() == 3 ){ //楼号
			String building = (String) line.getAddInfo("building") ;
			if(StringUtils.isEmpty(building)){
				return;
			}
			String buildingCon = StringUtils.isEmpty(building)? "": " and vo.building.oid in  "+StringUtils.commaStrToSqlInValue(building);
			hql = "from RoomVO vo where vo.status=3 "+buildingCon+oids ;
			List<RoomVO> list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)){
				for (int i=0;i<list.size() ;i++){
					AuxiliaryAccountingLineVO dLine = (AuxiliaryAccountingLineVO) createNewDetailValueObject(this.getMClass(new AuxiliaryAccountingLineVO().getMClassCode()));
					dLine.setRoom(list.get(i));
					dLine.setOprStatus((short)1);
					dLine.setIndex(index++);
					dLine.setParent(line);
					set.add(dLine);
				}
			}
		}else if (line.getHsBusinessObject() == 4 ){//开户银行
			// Bank accounts qualify through their parent account, whose status and company are
			// checked; the exclusion clause applies to the account oid itself.
			hql =  "select vo from BankAccountVO vo left join vo.parent par  where par.status=3 and par.company.oid in ('" +
					vo.getCompany().getOid()+"','_DefaultCompanyOId') "+oids;
			List<BankAccountVO> list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)){
				for (int i=0;i<list.size() ;i++){
					AuxiliaryAccountingLineVO dLine = (AuxiliaryAccountingLineVO) createNewDetailValueObject(this.getMClass(new AuxiliaryAccountingLineVO().getMClassCode()));
					dLine.setBank(list.get(i));
					dLine.setOprStatus((short)1);
					dLine.setIndex(index++);
					dLine.setParent(line);
					set.add(dLine);
				}
			}
		}else if (line.getHsBusinessObject() == 5 ){//款项性质
			hql =  "from MoneyNameVO vo   where vo.status=3 and vo.company.oid in ('" +
					vo.getCompany().getOid()+"','_DefaultCompanyOId') "+oids;
			List<MoneyNameVO> list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)){
				for (int i=0;i<list.size() ;i++){
					AuxiliaryAccountingLineVO dLine = (AuxiliaryAccountingLineVO) createNewDetailValueObject(this.getMClass(new AuxiliaryAccountingLineVO().getMClassCode()));
					dLine.setMoneyName(list.get(i));
					dLine.setOprStatus((short)1);
					dLine.setIndex(index++);
					dLine.setParent(line);
					set.add(dLine);
				}
			}
		}else if (line.getHsBusinessObject() == 11 ){//部门
			hql =  "from DepartmentVO vo where vo.status=3 and vo.company.oid in ('" +
					vo.getCompany().getOid()+"','_DefaultCompanyOId') "+oids;
			List<DepartmentVO> list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)){
				for (int i=0;i<list.size() ;i++){
					AuxiliaryAccountingLineVO dLine = (AuxiliaryAccountingLineVO) createNewDetailValueObject(this.getMClass(new AuxiliaryAccountingLineVO().getMClassCode()));
					dLine.setDepartment(list.get(i));
					dLine.setOprStatus((short)1);
					dLine.setIndex(index++);
					dLine.setParent(line);
					set.add(dLine);
				}
			}
		} else if (line.getHsBusinessObject() == 12 ){//员工
			hql =  "from StaffVO vo where vo.status=3 and vo.company.oid in ('" +
					vo.getCompany().getOid()+"') "+oids;
			List<StaffVO> list = this.findByHQL(hql);
			if (!CollectionUtils.isEmpty(list)){
				for (int i=0;i<list.size() ;i++){
					AuxiliaryAccountingLineVO dLine = (AuxiliaryAccountingLineVO) createNewDetailValueObject(this.getMClass(new AuxiliaryAccountingLineVO().getMClassCode()));
					dLine.setStaff(list.get(i));
					dLine.setOprStatus((short)1);
					dLine.setIndex(index++);
					dLine.setParent(line);
					set.add(dLine);
				}
			}
		}else if (line.getHsBusinessObject() == 6 ){//没有明细时添加一条空明细
			// Type 6 has no source records, so one empty line is added only when the setting has
			// no lines at all; repeated calls do not add more blanks.
			if (line.getAuxiliaryAccountingLine() == null || line.getAuxiliaryAccountingLine().size() < 1) {
				AuxiliaryAccountingLineVO  dLine = (AuxiliaryAccountingLineVO) this.createNewDetailValueObject(this.getMClass(new AuxiliaryAccountingLineVO().getMClassCode()));
				dLine.setOprStatus((short)1);
				dLine.setParent(line);
				dLine.setIndex(index++);
				set.add(dLine);
			}
		}
		// New lines are appended to an existing collection; otherwise the new set becomes the
		// collection.
		if (line.getAuxiliaryAccountingLine() !=null){
			line.getAuxiliaryAccountingLine().addAll(set);
		}else{
			line.setAuxiliaryAccountingLine(set);
		}
	}

	/**
	 * Adds menuOid for data permissions, then narrows option lists by the header's menu oid. For
	 * auxiliary settings it passes projectScope on as project and removes keys from the
	 * hsBusinessObject list. For subject rows it filters the businessObject list and supplies the
	 * billType combobox. removeAll edits the lists returned by findValue in place.
	 */
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		if (!StringUtils.isEmpty(getMenuOid())){ // 数据权限
			addInitData("menuOid", getMenuOid());
		}
		if ("auxiliaryAccountingSetting".equals(getParameter("property"))){
			FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
			String menuOid = vo.getMenuOid();
			addInitData("project", findValue("projectScope"));
			// 按菜单过滤核算类别
			List list = (List) findValue("hsBusinessObject");
			// Under this menu hsBusinessObject loses building (2) and room (3); under the two
			// menus below it loses 7, 8 and 9.
			if ("012007281754295602".equals(menuOid)){
				if (!CollectionUtils.isEmpty(list)){
					List nList = new ArrayList();
					for (int i = 0; i < list.size(); i++){
						Node node = (Node) list.get(i);
						if ("2".equals(node.getKey()) || "3".equals(node.getKey())){
							nList.add(node);
						}
					}
					list.removeAll(nList);
				}
			}else if ("682005281913351701".equals(menuOid)){
				if (!CollectionUtils.isEmpty(list)){
					List nList = new ArrayList();
					for (int i = 0; i < list.size(); i++){
						Node node = (Node) list.get(i);
						if ("7".equals(node.getKey()) || "8".equals(node.getKey()) || "9".equals(node.getKey())){
							nList.add(node);
						}
					}
					list.removeAll(nList);
				}
			}else if ("002308011126839004".equals(menuOid)){
				if (!CollectionUtils.isEmpty(list)){
					List nList = new ArrayList();
					for (int i = 0; i < list.size(); i++){
						Node node = (Node) list.get(i);
						if ("7".equals(node.getKey()) || "8".equals(node.getKey()) || "9".equals(node.getKey())){
							nList.add(node);
						}
					}
					list.removeAll(nList);
				}
			}
		}else if ("accountantSubjectSetting".equals(getParameter("property"))){
			FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
			String menuOid = vo == null ? "" : vo.getMenuOid();
			// 按菜单过滤业务对象
			List list = (List) findValue("businessObject");
			if ("012007281754295602".equals(menuOid)){
				if (!CollectionUtils.isEmpty(list)){
					List nList = new ArrayList();
					for (int i = 0; i < list.size(); i++){
						Node node = (Node) list.get(i);
						// By operator precedence this reads (key is not 7, 3, 9, 11 or 12) or (key
						// is 14 to 19), so only keys 7, 3, 9, 11 and 12 remain.
						if (!"7".equals(node.getKey()) && !"3".equals(node.getKey()) && !"9".equals(node.getKey())
								&& !"11".equals(node.getKey()) && !"12".equals(node.getKey())
								|| "14".equals(node.getKey()) || "15".equals(node.getKey())
								|| "16".equals(node.getKey()) || "17".equals(node.getKey())
								|| "18".equals(node.getKey()) || "19".equals(node.getKey())){
							nList.add(node);
						}
					}
					list.removeAll(nList);
				}
			}else if ("682005281913351701".equals(menuOid)){
				if (!CollectionUtils.isEmpty(list)){
					List nList = new ArrayList();
					for (int i = 0; i < list.size(); i++){
						Node node = (Node) list.get(i);
						// This menu loses keys 11, 12 and 14 to 19 from businessObject.
						if ("11".equals(node.getKey()) || "12".equals(node.getKey()) || "14".equals(node.getKey())
								|| "15".equals(node.getKey()) || "16".equals(node.getKey())
								|| "17".equals(node.getKey()) || "18".equals(node.getKey())
								|| "19".equals(node.getKey())){
							nList.add(node);
						}
					}
					list.removeAll(nList);
				}
			}else if ("002308011126839004".equals(menuOid)){
				if (!CollectionUtils.isEmpty(list)){
					List nList = new ArrayList();
					for (int i = 0; i < list.size(); i++){
						Node node = (Node) list.get(i);
						// This menu keeps only keys 14 to 19.
						if (!"14".equals(node.getKey()) && !"15".equals(node.getKey()) && !"16".equals(node.getKey())
								&& !"17".equals(node.getKey()) && !"18".equals(node.getKey()) && !"19".equals(node.getKey())){
							nList.add(node);
						}
					}
					list.removeAll(nList);
				}
			}
			// 票据类型
			Map map = findEnumByCode("billType");
			// The bill-type options are built only for the subject grid, where business object 2
			// refers to a bill type.
			List comboboxList = new ArrayList();
			if (map != null){
				for (Iterator it = map.keySet().iterator(); it.hasNext();){
					Object key = it.next();
					Object value = map.get(key);
					Node node = new Node(key.toString(),value.toString());
					comboboxList.add(node);
				}
				addInitData("billType", comboboxList);
			}
		}
	}

	/**
	 * 按项目取楼栋,返回"oid@名称^"格式的串
	 * @throws BfpException
	 */
	public void changeLineProject() throws BfpException{
		// Returns the buildings of one project as 'oid@name^' entries, for example
		// b1@TowerA^b2@TowerB^ with a trailing caret. An empty oid gives an empty buffer, and the
		// StringBuffer itself is passed to addInitData.
		this.setUiEvent(true);
		String oid = getParameter("oid");
		StringBuffer buffer = new StringBuffer();
		if (!StringUtils.isEmpty(oid)){
			String hql = "from BuildingVO vo where vo.status=3 and  vo.project.oid  = '"+oid.replace("'", "''")+"'";
			List list = this.findByHQL(hql);
			if (list != null){
				for (Iterator iterator = list.iterator(); iterator.hasNext();){
					BuildingVO lineVo = (BuildingVO) iterator.next();
					String oidAndName = lineVo.getOid()+"@"+lineVo.getName();
					buffer.append(oidAndName).append("^");
				}
			}
		}
		addInitData("returnValue", buffer);
	}

	/**
	 * Gets an enumeration as a key-to-label map from the findEnumByCode control service, passing
	 * the code with declared type String.
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map map = (Map) this.InvokeCtrlService("findEnumByCode", paramList);
		return map;
	}

	/**
	 * After the base class creates the new row, gives a subject row a struId and wires it into the
	 * tree, and tags an auxiliary setting with the header name as ztId. A subject row can go
	 * before the row given by struid, after it, or be appended. An appended row becomes a child of
	 * the row oid when newInsertLine is true and continueSave is absent, and a new top-level row
	 * otherwise.
	 */
	@Override
	public void createDetail() throws BfpException {
		super.createDetail();
		String oid = "";
		String beforeInsertLine = getParameter("beforeInsertLine");
		String afterInsertLine = getParameter("afterInsertLine");
		String newInsertLine = getParameter("newInsertLine");
		if (newInsertLine != null && !"".equals(newInsertLine) && "true".equals(newInsertLine)){
			oid = getParameter("oid");
		}
		String continueSave = getParameter("continueSave");
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
		if (getParameter("property").equals("accountantSubjectSetting")){
			Collection<AccountantSubjectSettingVO> lines = vo.getAccountantSubjectSetting();
			// Works on a copy sorted by struId, so a row's descendants follow it directly, which
			// the prefix rewriting below depends on.
			List detailDataList = new ArrayList(lines == null ? new ArrayList() : lines);
			sortTreeDatas(detailDataList);
			AccountantSubjectSettingVO planLine = (AccountantSubjectSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
			AccountantSubjectSettingVO template = null;
			if (continueSave == null && oid != null && !"".equals(oid)){
				template = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(lines,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			}
			// New rows start as leaves; parentStruid later marks their parent as non-leaf.
			planLine.setLeaf(true);
			if (beforeInsertLine != null && !"".equals(beforeInsertLine) && "true".equals(beforeInsertLine)){
				// 在指定行之前插入：同一父级下同级且不小于该行的结构码后移一位
				oid = getParameter("oid");
				String struid = getParameter("struid");
				String parentStruid = "";
				String newStrId = "";
				for (int i = 0; i < detailDataList.size(); i++){
					AccountantSubjectSettingVO line = (AccountantSubjectSettingVO) detailDataList.get(i);
					// Siblings of the target whose last segment is equal or higher are shifted
					// with updateStruIdValue. parentStruid keeps the old code of the last shifted
					// sibling, so its descendants, which come right after it in sorted order, get
					// the new prefix. The new row then takes the freed code struid.
					String C_endStruid = struid.substring(struid.length()-4, struid.length());
					String N_endStruid = line.getStruId().substring(line.getStruId().length()-4, line.getStruId().length());
					if (struid.length() == line.getStruId().length() && line.getStruId().startsWith(struid.substring(0, struid.length()-4))
							&& N_endStruid.compareTo(C_endStruid) >= 0){
						parentStruid = line.getStruId();
						newStrId = StringUtils.updateStruIdValue(line.getStruId(), 1);
						line.setStruId(newStrId);
					}else if (parentStruid != null && !"".equals(parentStruid)
							&& line.getStruId().length() > parentStruid.length()
							&& parentStruid.equals(line.getStruId().substring(0, struid.length()))){
						String ends = line.getStruId().substring(parentStruid.length(), line.getStruId().length());
						String newLineStruid = newStrId+ends;
						line.setStruId(newLineStruid);
					}
				}
				planLine.setStruId(struid);
			}else if (afterInsertLine != null && !"".equals(afterInsertLine) && "true".equals(afterInsertLine)){
				// 在指定行之后插入：同一父级下同级且大于该行的结构码后移一位
				oid = getParameter("oid");
				String struid = getParameter("struid");
				String parentStruid = "";
				String newStrId = "";
				for (int i = 0; i < detailDataList.size(); i++){
					AccountantSubjectSettingVO line = (AccountantSubjectSettingVO) detailDataList.get(i);
					// Same as the before-insert loop, but compareTo >= 1 means strictly greater,
					// so the target keeps its code and the new row takes updateStruIdValue(struid,
					// 1).
					String C_endStruid = struid.substring(struid.length()-4, struid.length());
					String N_endStruid = line.getStruId().substring(line.getStruId().length()-4, line.getStruId().length());
					if (struid.length() == line.getStruId().length() && line.getStruId().startsWith(struid.substring(0, struid.length()-4))
							&& N_endStruid.compareTo(C_endStruid) >= 1){
						parentStruid = line.getStruId();
						newStrId = StringUtils.updateStruIdValue(line.getStruId(), 1);
						line.setStruId(newStrId);
					}else if (parentStruid != null && !"".equals(parentStruid)
							&& line.getStruId().length() > parentStruid.length()
							&& parentStruid.equals(line.getStruId().substring(0, struid.length()))){
						String ends = line.getStruId().substring(parentStruid.length(), line.getStruId().length());
						String newLineStruid = newStrId+ends;
						line.setStruId(newLineStruid);
					}
				}
				if (struid.length() != 4){
					String parentStruidw = struid.substring(0, struid.length()-4);
					AccountantSubjectSettingVO vo1 = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(lines, "'"+parentStruidw.replace("\\", "\\\\").replace("'", "\\'")+"'.equals(struid)");
				}
				planLine.setStruId(StringUtils.updateStruIdValue(struid, 1));
			}else{
				// Appended rows: with a template the code is the next child code under it and
				// isFeed marks the row; without one it is the next top-level code.
				String strId = genStruID(template);
				planLine.setStruId(strId);
				if (template != null){
					planLine.setAddInfo("isFeed", true);
				}
			}
			// autoParent copies the parent's business object and auxiliary settings; parentStruid
			// then marks the parent as non-leaf and modified.
			autoParent(planLine, lines);
			parentStruid(planLine.getStruId());
		}else if (getParameter("property").equals("auxiliaryAccountingSetting")){
			AuxiliaryAccountingSettingVO planLine = (AuxiliaryAccountingSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
			planLine.setAddInfo("ztId", vo.getName());
		}
	}

	/**
	 * Reapplies autoParent to an edited subject row. For an auxiliary setting it records the
	 * parent header's name as ztId. When otOid is present it also sets ztLine and imports any
	 * missing detail lines for the setting's business object.
	 */
	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		if ("accountantSubjectSetting".equals(getParameter("property"))){
			AccountantSubjectSettingVO planLine = (AccountantSubjectSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
			FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
			Collection<AccountantSubjectSettingVO> lines = vo.getAccountantSubjectSetting();
			autoParent(planLine, lines);
		}else if ("auxiliaryAccountingSetting".equals(getParameter("property"))){
			AuxiliaryAccountingSettingVO planLine = (AuxiliaryAccountingSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
			planLine.setAddInfo("ztId", planLine.getParent().getName());
			planLine.setAddInfo("ztLine", false);
			if (!StringUtils.isEmpty(getParameter("otOid"))){
				planLine.setAddInfo("ztLine", true);
				intoAuxiliaryAccountingLine(planLine);
			}
		}
	}

	/**
	 * Before the base class removes a subject row, handles its descendants: rows added in this
	 * session (oprStatus 1) leave the collection and saved ones are marked deleted (3). If the
	 * parent then has exactly one live child, it becomes a leaf. That child is the row being
	 * removed, which super.removeDetail has not yet handled.
	 */
	@Override
	public void removeDetail() throws BfpException {
		if ("accountantSubjectSetting".equals(getParameter("property"))){
			AccountantSubjectSettingVO ptlv = (AccountantSubjectSettingVO) getCurrentDetailValueObject();
			FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
			Collection<AccountantSubjectSettingVO> coll = vo.getAccountantSubjectSetting();
			String struid = ptlv.getStruId();
			if (coll != null){
				// 下级行：新增的直接移除，其余标记为删除
				List list = new ArrayList();
				for (AccountantSubjectSettingVO line : coll){
					// Descendants are matched by prefix: removing 1001 matches 10011001 and
					// 100110011001 but not 1002.
					if (line.getStruId().length() > struid.length()
							&& line.getStruId().substring(0, struid.length()).equals(struid) && line.getOprStatus() != 3){
						if (line.getOprStatus() != 1){
							line.setOprStatus((short)3);
							continue;
						}
						list.add(line);
					}
				}
				coll.removeAll(list);
			}
			if (ptlv.getStruId().length() > 4){
				// 删除父级下唯一的子级后，父级变为末级
				String parentStruid = ptlv.getStruId().substring(0, ptlv.getStruId().length()-4);
				List parents = findLineNextLayer(coll, parentStruid);
				if (parents != null && parents.size() == 1){
					Object object = CollectionUtils.fetchFirst(coll, "'"+parentStruid+"'.equals(struId)");
					if (object != null){
						AccountantSubjectSettingVO line = (AccountantSubjectSettingVO) object;
						line.setLeaf(true);
					}
				}
			}
		}
		super.removeDetail();
	}

	/**
	 * Returns the direct children of struid: rows not marked deleted, exactly four characters
	 * longer, starting with it. A null or empty collection gives an empty list.
	 */
	protected List findLineNextLayer(Collection projectPlanLine, String struid){
		List list = new ArrayList();
		if (projectPlanLine != null && !projectPlanLine.isEmpty()){
			Iterator<AccountantSubjectSettingVO> it = projectPlanLine.iterator();
			while (it.hasNext()){
				AccountantSubjectSettingVO projectPlan = it.next();
				if (projectPlan.getStruId().length()-4 == struid.length()
						&& projectPlan.getStruId().substring(0, struid.length()).equals(struid)
						&& projectPlan.getOprStatus() != 3){
					list.add(projectPlan);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * Returns every live descendant of struid at any depth, using the same prefix test without the
	 * length limit.
	 */
	protected List findLineNextAllLayer(Collection projectPlanLine, String struid){
		List list = new ArrayList();
		if (projectPlanLine != null){
			Iterator<AccountantSubjectSettingVO> it = projectPlanLine.iterator();
			while (it.hasNext()){
				AccountantSubjectSettingVO projectPlan = it.next();
				if (projectPlan.getStruId().length() > struid.length()
						&& projectPlan.getStruId().substring(0, struid.length()).equals(struid)
						&& projectPlan.getOprStatus() != 3){
					list.add(projectPlan);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 科目级-按父级自动带出业务对象和核算
	 * @param planLine
	 * @param lines
	 */
	public void autoParent(AccountantSubjectSettingVO planLine, Collection lines){
		// Resets the isParent and autoAuxLine flags, then finds the parent row by struId minus its
		// last four characters. A parent whose business object is above 0 passes it to the row and
		// sets isParent. A parent with auxiliary settings gives a row that has none a copy of them
		// in a new HashSet and sets autoAuxLine.
		planLine.setAddInfo("isParent", false);
		planLine.setAddInfo("autoAuxLine", false);
		if (!CollectionUtils.isEmpty(lines)){
			AccountantSubjectSettingVO cLine = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(lines, "'"+planLine.getStruId().substring(0, planLine.getStruId().length()-4).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(struId)");
			if (cLine != null && cLine.getBusinessObject() > 0){
				planLine.setAddInfo("isParent", true);
				planLine.setBusinessObject(cLine.getBusinessObject());
			}
			if (cLine != null && !CollectionUtils.isEmpty(cLine.getAuxiliaryLine())
					&& (planLine.getAuxiliaryLine() == null || planLine.getAuxiliaryLine().isEmpty())){
				planLine.setAddInfo("autoAuxLine", true);
				planLine.setAuxiliaryLine(new HashSet(cLine.getAuxiliaryLine()));
			}
		}
	}

	/**
	 * Sorts in place by struId right-padded with spaces to 100 characters. A space sorts below
	 * digits and letters, so 1001 comes before its children 10011001 and 10011002, and the tree
	 * ends up in depth-first order. A null list is returned as is.
	 */
	protected List sortTreeDatas(List treeDatas){
		if (treeDatas == null){
			return treeDatas;
		}
		Collections.sort(treeDatas, new Comparator(){
			@Override
			public int compare(Object o1, Object o2){
				AccountantSubjectSettingVO book1 = (AccountantSubjectSettingVO) o1;
				AccountantSubjectSettingVO book2 = (AccountantSubjectSettingVO) o2;
				String struid1 = String.format("%-100s", book1.getStruId());
				String struid2 = String.format("%-100s", book2.getStruId());
				return struid1.compareTo(struid2);
			}
		});
		return treeDatas;
	}

	/**
	 * 生成科目结构码：有模板行时生成其下级，否则生成一级
	 */
	private String genStruID(AccountantSubjectSettingVO projectPlanVO) throws BfpException{
		// With a template row, takes the highest code among its direct children; deleted rows are
		// included because oprStatus is not checked. Without a template, takes the highest
		// four-character code in the header. The last four characters are read as base 36,
		// increased by one and appended to the template code. Example: children 10011001 and
		// 10011002 under 1001 give 1002 → 46658 + 1 → 1003, so the result is 10011003. With no
		// existing child the result is the template code plus 1001.
		String currentStruID = "";
		AccountantSubjectSettingVO o = null;
		if (projectPlanVO != null){
			currentStruID = projectPlanVO.getStruId();
			FinanceInterfaceSettingVO plan = projectPlanVO.getParent();
			Collection projectPlanLine = plan.getAccountantSubjectSetting();
			Iterator it = projectPlanLine.iterator();
			AccountantSubjectSettingVO temp = null;
			int i = 0;
			while (it.hasNext()){
				AccountantSubjectSettingVO template = (AccountantSubjectSettingVO) it.next();
				if (template.getStruId().length()-4 == projectPlanVO.getStruId().length()
						&& template.getStruId().substring(0, projectPlanVO.getStruId().length()).equals(projectPlanVO.getStruId())){
					if (temp == null){
						temp = template;
					}else if (temp.getStruId().compareTo(template.getStruId()) < 0){
						temp = template;
					}
					i++;
				}
			}
			o = temp;
		}else{
			FinanceInterfaceSettingVO plan = (FinanceInterfaceSettingVO) getValueObject();
			Collection projectPlanLine = plan.getAccountantSubjectSetting();
			AccountantSubjectSettingVO temp = null;
			if (projectPlanLine != null){
				Iterator it = projectPlanLine.iterator();
				while (it.hasNext()){
					AccountantSubjectSettingVO template = (AccountantSubjectSettingVO) it.next();
					if (template.getStruId().length() == 4){
						if (temp == null){
							temp = template;
							continue;
						}
						if (temp.getStruId().compareTo(template.getStruId()) < 0){
							temp = template;
						}
					}
				}
			}
			o = temp;
		}
		if (o == null){
			currentStruID = currentStruID+"1001";
		}else{
			String last4 = "";
			if (o.getStruId().length() > 4){
				last4 = o.getStruId().substring(o.getStruId().length()-4, o.getStruId().length());
			}else{
				last4 = o.getStruId();
			}
			int i = Integer.parseInt(last4, 36)+1;
			currentStruID = currentStruID+Integer.toString(i, 36);
			// Zero padding is applied only when the whole code is shorter than four characters,
			// which only a top-level code can be. Integer.toString uses lowercase letters, so the
			// value after 1009 is 100a.
			if (currentStruID.length() == 1){
				currentStruID = "000"+currentStruID;
			}else if (currentStruID.length() == 2){
				currentStruID = "00"+currentStruID;
			}else if (currentStruID.length() == 3){
				currentStruID = "0"+currentStruID;
			}
		}
		return currentStruID;
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		// Validates before the base save. Subject rows need a code and a subject name, and a row
		// whose parent code exists in the header needs a business object; auxiliary settings need
		// a name. The subject's full name is rebuilt from its non-leaf parent as in
		// getJqGridJsonData before the messages are checked, so it is updated even when the save
		// is rejected with one combined BfpException.
		if (detailValueObject instanceof AccountantSubjectSettingVO){
			AccountantSubjectSettingVO template = (AccountantSubjectSettingVO) detailValueObject;
			StringBuilder sb = new StringBuilder();
			if (StringUtils.isEmpty(template.getCode())){
				sb.append("科目编码不能为空，");
			}
			if (StringUtils.isEmpty(template.getSubjectName())){
				sb.append("科目名称不能为空，");
			}
			FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
			if (!CollectionUtils.isEmpty(vo.getAccountantSubjectSetting())){
				AccountantSubjectSettingVO cLine = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(vo.getAccountantSubjectSetting(),
						"'"+template.getStruId().substring(0, template.getStruId().length()-4)+"'.equals(struId)");
				if (cLine != null && template.getBusinessObject() == 0){
					sb.append("子级节点业务对象不能为空，");
				}
			}
			AccountantSubjectSettingVO parent = (AccountantSubjectSettingVO) CollectionUtils.fetchFirst(vo.getAccountantSubjectSetting(),
					"'"+template.getStruId().substring(0, template.getStruId().length()-4)+"'.equals(struId)&&leaf==0");
			if (parent != null){
				String name = parent.getFullName()+"\\"+template.getSubjectName();
				template.setFullName(name.replaceFirst(parent.getCode(), template.getCode()));
			}else{
				template.setFullName(template.getCode()+"\\"+template.getSubjectName());
			}
			if (!StringUtils.isEmpty(sb.toString())){
				throw new BfpException(sb.toString()+"请核实！");
			}
		}else if (detailValueObject instanceof AuxiliaryAccountingSettingVO){
			AuxiliaryAccountingSettingVO template = (AuxiliaryAccountingSettingVO) detailValueObject;
			if (StringUtils.isEmpty(template.getName())){
				throw new BfpException("辅助核算名称不能为空，请核实！");
			}
		}
		super.saveDetail(detailValueObject);
	}

	/**
	 * 把新结构码的上级置为非末级
	 */
	private void parentStruid(String struid){
		// Finds the row exactly one level above struid and marks it non-leaf. Unless that row is
		// deleted (3) or new (1), it is also marked modified (2). The search stops at the first
		// match.
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
		Collection planTemplateLine = vo.getAccountantSubjectSetting();
		if (planTemplateLine != null && !planTemplateLine.isEmpty()){
			for (Iterator it = planTemplateLine.iterator(); it.hasNext();){
				AccountantSubjectSettingVO template = (AccountantSubjectSettingVO) it.next();
				if (template.getStruId().length()+4 == struid.length()
						&& struid.substring(0, template.getStruId().length()).equals(template.getStruId())){
					template.setLeaf(false);
					if (template.getOprStatus() != 3 && template.getOprStatus() != 1){
						template.setOprStatus((short)2);
					}
					return;
				}
			}
		}
	}

	/**
	 * Stores the menu oid in the header's addInfo after the base modify; onExecute sets the
	 * menuOid property instead.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
		vo.setAddInfo("menuOid", getMenuOid());
	}

	/**
	 * 生成账套结构码
	 */
	private String genStruID() throws BfpException{
		// Next top-level setting code across the whole TFINANCEINTERFACESETTING table, not per
		// company. It takes the highest four-character fstruid in descending string order, reads
		// it in base 36 and adds one, so 100z becomes 1010. An empty table starts at 1001.
		String maxStruid = "";
		String sql = "select top 1 fstruid struid from TFINANCEINTERFACESETTING where  LEN(FSTRUID) = 4  order by fstruid desc ";
		List result = findBySQLMap(sql);
		if (result != null && !result.isEmpty()){
			maxStruid = (String) ((Map) result.get(0)).get("struid");
		}
		if (StringUtils.isEmpty(maxStruid)){
			maxStruid = "1001";
		}else{
			String last4 = maxStruid;
			int i = Integer.parseInt(last4, 36)+1;
			maxStruid = Integer.toString(i, 36);
			if (maxStruid.length() == 1){
				maxStruid = "000"+maxStruid;
			}else if (maxStruid.length() == 2){
				maxStruid = "00"+maxStruid;
			}else if (maxStruid.length() == 3){
				maxStruid = "0"+maxStruid;
			}
		}
		return maxStruid;
	}

	public void changeFinanceSoftwareVersion(){
		// Sends softwareType and transmissionMode as a JSON object for the selected finance
		// software version, or an empty string when none is selected.
		this.setUiEvent(true);
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) getValueObject();
		if (vo.getFinanceSoftwareVersion() == null){
			addInitData("returnValue", "");
			return;
		}
		Map result = CollectionUtils.map().put("softwareType", vo.getFinanceSoftwareVersion().getSoftwareType())
				.put("transmissionMode", vo.getTransmissionMode()).get();
		addInitData("returnValue", Jacksons.toJson(result));
	}

	public void getZTreeNodes() throws BfpException{
		// Writes the tree directly to the response as JSON text with GBK charset instead of using
		// a result page; a write failure is only printed.
		JSONArray nodes = getZTreeNodes(getParameter("textName"));
		try {
			setAjaxEvent(true);
			if (nodes != null){
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a one-level zTree: a root node whose pId is itself, followed by the settings of the
	 * header's company. The model's company is used when there is no header or the header has no
	 * company.
	 */
	public JSONArray getZTreeNodes(String textName) throws BfpException{
		JSONArray nodes = new JSONArray();
		String companys = getValueObject() == null ? getCompany().getOid()
				: getValueObject().getCompany() == null ? getCompany().getOid() : getValueObject().getCompany().getOid();
		JSONObject node = new JSONObject();
		node.put("id", "root");
		node.put("oid", "root");
		node.put("name", "账套名称");
		node.put("isParent", true);
		node.put("open", true);
		node.put("pId", "root");
		nodes.add(node);
		List list = getZTreeChildren(companys, "root");
		nodes.addAll(list);
		return nodes;
	}

	/**
	 * Lists settings of the company with fStatus 3, ordered by struId. A setting qualifies if it
	 * links to at least one project the current user code passes dbo.checkProjectAuthorize for, or
	 * if it links to no project at all. Each becomes a leaf node under parentID with data true.
	 */
	private List getZTreeChildren(String companyOid, String parentID) throws BfpException{
		JSONArray list = new JSONArray();
		String sql = "select fOid oid,fName name from TFINANCEINTERFACESETTING where fCompanyOid = '"+companyOid+"' and fStatus = 3 ";
		// 有项目权限或未关联项目的账套
		sql = sql+" and (foid in (select fSETTINGOID from TFINANCEINTERFACESETTINGPROJECTREL where 1=dbo.checkProjectAuthorize('"
				+getUser().getCode()+"',fprojectOid)) "
				+"or ((select count(fprojectOid) from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID=TFINANCEINTERFACESETTING.foid)=0) )";
		List result = findBySQLMap(sql+" order by FSTRUID");
		if (result != null && !result.isEmpty()){
			for (int i = 0; i < result.size(); i++){
				Map item = (Map) result.get(i);
				JSONObject node1 = new JSONObject();
				node1.put("id", item.get("oid"));
				node1.put("oid", item.get("oid"));
				node1.put("name", item.get("name"));
				node1.put("isParent", false);
				node1.put("pId", parentID);
				node1.put("data", true);
				list.add(node1);
			}
			return list;
		}
		return list;
	}

	/**
	 * For the auxiliary detail grid, lists the Excel columns to include based on the setting's
	 * business object. Rooms (3), for example, use project, building, room, code and name, and
	 * unhandled types use only code and name. The array is keyed by AuxiliaryAccountingLine, and
	 * other properties return null.
	 */
	public Map<String, String[]> getExcelIncludeMap(){
		if ("auxiliaryAccountingSetting.auxiliaryAccountingLine".equals(getParameter("property"))){
			AuxiliaryAccountingSettingVO line = (AuxiliaryAccountingSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
			line.getHsBusinessObject();
			String code = "";
			if (line.getHsBusinessObject() == 1){
				code = "project,code,name";
			}else if (line.getHsBusinessObject() == 4){
				code = "bank,code,name";
			}else if (line.getHsBusinessObject() == 5){
				code = "moneyName,code,name";
			}else if (line.getHsBusinessObject() == 2){
				code = "project,building,code,name";
			}else if (line.getHsBusinessObject() == 3){
				code = "project,building,room,code,name";
			}else if (line.getHsBusinessObject() == 7){
				code = "companySubject,project,projectSubject,code,name";
			}else if (line.getHsBusinessObject() == 8){
				code = "taxs,code,name";
			}else if (line.getHsBusinessObject() == 9){
				code = "providerA,code,name";
			}else if (line.getHsBusinessObject() == 11){
				code = "department,code,name";
			}else if (line.getHsBusinessObject() == 12){
				code = "staff,code,name";
			}else{
				code = "code,name";
			}
			String[] except = code.split(",");
			Map map = new HashMap();
			map.put("AuxiliaryAccountingLine", except);
			return map;
		}
		return null;
	}

	/**
	 * Only when the export list is empty, and only for auxiliary detail lines of types 7, 9 and 8,
	 * fills it with source records whose SQL aliases match the columns from getExcelIncludeMap.
	 * Type 7 takes the company's subject lines when no project parameter is given and the
	 * project's account lines otherwise.
	 */
	public void exportDataToExcelAll(List exportData) throws BfpException{
		if (CollectionUtils.isEmpty(exportData)){
			List data = new ArrayList();
			String project = getParameter("project");
			if ("auxiliaryAccountingSetting.auxiliaryAccountingLine".equals(getParameter("property"))){
				AuxiliaryAccountingSettingVO line = (AuxiliaryAccountingSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
				if (line.getHsBusinessObject() == 7){
					if (StringUtils.isEmpty(project)){
						String sql = "select  FACCTNAME companySubject, FACCTNAME name ,FACCTCODE code from tCmpAndProAccountLine  where fCompanyOid='"
								+getCompany().getOid()+"' order by FSTRUID ";
						data = findBySQLMap(sql);
					}else{
						String sql = "select  line.FACCTNAME projectSubject, line.FACCTNAME name ,line.FACCTCODE code,pro.fName project from tProjectAccountLine line left join tproject pro on pro.fOid=line.FPROJECT where fproject='"
								+project.replace("'", "''")+"' order by FSTRUID ";
						data = findBySQLMap(sql);
					}
				}else if (line.getHsBusinessObject() == 9){
					String sql = "select fname providerA,fcode code,fname name from TProviderDirectory where fcompanyOid='"
							+getCompany().getOid()+"'";
					data = findBySQLMap(sql);
				}else if (line.getHsBusinessObject() == 8){
					String sql = "select fname taxs,fcode code,fname name from ttaxs where fcompanyOid='"
							+getCompany().getOid()+"'";
					data = findBySQLMap(sql);
				}
			}
			if (!CollectionUtils.isEmpty(data)){
				exportData.addAll(data);
			}
		}
	}

	@Override
	public void importDataFromExcelHD(){
		// Importing auxiliary detail lines replaces the setting's lines. Existing lines are
		// cleared first, the base import adds the file rows, and then references read by name are
		// resolved against the database. Types 7, 2, 3 and 11 look up project subject, building,
		// room and department. A row with no match gets null for that reference; a failed query is
		// printed and leaves the row as imported.
		if ("auxiliaryAccountingSetting.auxiliaryAccountingLine".equals(getParameter("property"))){
			AuxiliaryAccountingSettingVO line = (AuxiliaryAccountingSettingVO) this.getBfpActivityContext().get("oprDetailValueObject");
			if (line != null){
				clearAllDetailebyProperty(line, "auxiliaryAccountingLine");
			}
			super.importDataFromExcelHD();
			Collection<AuxiliaryAccountingLineVO> coll = line.getAuxiliaryAccountingLine();
			if (line.getHsBusinessObject() == 7){
				// 按项目和科目名称匹配项目科目
				if (!CollectionUtils.isEmpty(coll)){
					for (AuxiliaryAccountingLineVO aline : coll){
						if (aline.getOprStatus() != 3 && aline.getProjectSubject() != null && aline.getProject() != null){
							// Matches by the row's project oid and subject name, and the first hit
							// wins when several match.
							String hql = "select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid='"
									+escapeQuotes(aline.getProject().getOid())+"' and line.name='"
									+escapeQuotes(aline.getProjectSubject().getName())+"'  and vo.status=3 ";
							try {
								List<ProjectAccountLineVO> lines = findByHQL(hql);
								if (!CollectionUtils.isEmpty(lines)){
									ProjectAccountLineVO value = lines.get(0);
									aline.setProjectSubject(value);
									continue;
								}
								aline.setProjectSubject(null);
							} catch (BfpException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}else if (line.getHsBusinessObject() == 2){
				// 按项目和楼栋名称匹配楼栋
				if (!CollectionUtils.isEmpty(coll)){
					for (AuxiliaryAccountingLineVO aline : coll){
						if (aline.getOprStatus() != 3 && aline.getBuilding() != null && aline.getProject() != null){
							String hql = "select line from BuildingVO line left join line.project  pro  where pro.oid='"
									+escapeQuotes(aline.getProject().getOid())+"' and line.name='"
									+escapeQuotes(aline.getBuilding().getName())+"'  and line.status=3 ";
							try {
								List<BuildingVO> lines = findByHQL(hql);
								if (!CollectionUtils.isEmpty(lines)){
									BuildingVO value = lines.get(0);
									aline.setBuilding(value);
									continue;
								}
								aline.setBuilding(null);
							} catch (BfpException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}else if (line.getHsBusinessObject() == 3){
				// 按项目、楼栋和房间名称匹配房间
				if (!CollectionUtils.isEmpty(coll)){
					for (AuxiliaryAccountingLineVO aline : coll){
						if (aline.getOprStatus() != 3 && aline.getRoom() != null && aline.getProject() != null
								&& aline.getBuilding() != null){
							String hql = "select line from RoomVO line left join line.project  pro left join  line.building build  where pro.oid='"
									+escapeQuotes(aline.getProject().getOid())+"' and build.name='"
									+escapeQuotes(aline.getBuilding().getName())+"' and line.name='"
									+escapeQuotes(aline.getRoom().getName())+"' and line.status=3 ";
							try {
								List<RoomVO> lines = findByHQL(hql);
								if (!CollectionUtils.isEmpty(lines)){
									RoomVO value = lines.get(0);
									aline.setRoom(value);
									continue;
								}
								aline.setRoom(null);
							} catch (BfpException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}else if (line.getHsBusinessObject() == 11){
				// 按部门名称匹配当前公司的部门
				if (!CollectionUtils.isEmpty(coll)){
					for (AuxiliaryAccountingLineVO aline : coll){
						if (aline.getOprStatus() != 3 && aline.getDepartment() != null){
							String hql = " from DepartmentVO DepartmentVO where DepartmentVO.status=3 and DepartmentVO.company.oid='"
									+getCompany().getOid()+"' and DepartmentVO.name='"
									+escapeQuotes(aline.getDepartment().getName())+"' ";
							try {
								List<DepartmentVO> lines = findByHQL(hql);
								if (!CollectionUtils.isEmpty(lines)){
									DepartmentVO value = lines.get(0);
									aline.setDepartment(value);
									continue;
								}
								aline.setDepartment(null);
							} catch (BfpException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}else{
			super.importDataFromExcelHD();
		}
	}

	@Override
	public void importDataFromExcel(){
		// Sends row-grid and HD imports to their own handlers, and those early returns skip the
		// subject processing below. With a property it imports detail rows itself through the
		// importDetailData service and merges them into the parent by unique key; without one the
		// base import runs. Afterwards every subject row of the header is checked again and its
		// imported businessName and auxiliaryLine cells are resolved, with problems added to
		// errLog.
		if ("row".equals(getParameter("grid"))){
			importDataFromExcelHDGridRows();
			return;
		}
		String HDType = getParameter("HDType");
		if ("true".equals(HDType)){
			importDataFromExcelHD();
			return;
		}
		if (!StringUtils.isEmpty(getParameter("property"))){
			String property = getParameter("property");
			MClass detailMClass = getDetailMClass(property);
			if (detailMClass == null){
				return;
			}
			// uniqueKey entries look like Class.path, split at the last dot:
			// AccountantSubjectSetting.code maps AccountantSubjectSetting to code. Entries without
			// a dot are ignored, and alertType is stored under _alertType_ only when uniqueKey is
			// given.
			Map uniqueKeys = new HashMap();
			if (!StringUtils.isEmpty(getParameter("uniqueKey"))){
				String[] keys = getParameter("uniqueKey").split(",");
				for (int i = 0; i < keys.length; i++){
					if (keys[i].contains(".")){
						int pos = keys[i].lastIndexOf(".");
						String k = keys[i].substring(0, pos);
						String v = keys[i].substring(pos+1);
						uniqueKeys.put(k, v);
					}
				}
				uniqueKeys.put("_alertType_", getParameter("alertType"));
			}
			StringBuffer sb = new StringBuffer();
			try {
				List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
				if (fileItemList != null && fileItemList.size() > 0){
					String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
					// The temporary path is built under the web root from the activity code and
					// the user code.
					String tmp = "tmpmodel\\transfer\\"+getMActivity().getCode()+"\\"+getUser().getCode();
					Map ExceptMap = getExcelExceptMap();
					// getExcelExceptMap is looked up by the header's class code, not by the detail
					// class code.
					String[] except = ExceptMap == null ? null : (String[]) ExceptMap.get(getMClass().getCode());
					Map includeMap = getExcelIncludeMap();
					Map dataMap = null;
					if ("true".equals(getParameter("grid"))){
						dataMap = getGridData(detailMClass, fileItemList);
					}else{
						dataMap = TransferDataUtils._singleton().getImportData(detailMClass, fileItemList, path+tmp, includeMap, except);
					}
					String importDataFileRealName = (String) this.getBfpActivityContext().get("importDataFileRealName");
					dataMap.put("importDataFile", fileItemList);
					dataMap.put("importDataFileRealName", importDataFileRealName);
					handleGetImportDataMap(dataMap);
					IHdVO hdvo = getParentValueObject(property);
					dataMap.put("parent", hdvo);
					dataMap.put("uniqueKeys", uniqueKeys);
					List paramList = new ArrayList();
					ServiceParam mClassParam = new ServiceParam();
					mClassParam.setParam(detailMClass);
					mClassParam.setParamType(MClass.class);
					paramList.add(mClassParam);
					ServiceParam mapParam = new ServiceParam();
					mapParam.setParam(dataMap);
					mapParam.setParamType(Map.class);
					paramList.add(mapParam);
					List question = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importDetailData", paramList);
					if (question != null && question.size() > 0){
						// 第一个元素为提示信息，其余为导入的明细
						sb.append(question.get(0));
						// The last segment of the property path names the collection on the
						// parent, so auxiliaryAccountingSetting.auxiliaryAccountingLine adds to
						// auxiliaryAccountingLine.
						String[] propertys = StringUtils.split(property, ".");
						String uniqueKey = getParameter("uniqueKey");
						// A class-specific path from uniqueKeys takes the place of the raw
						// uniqueKey parameter.
						if (uniqueKeys.get(detailMClass.getCode()) != null){
							uniqueKey = (String) uniqueKeys.get(detailMClass.getCode());
						}
						for (int i = 1; i < question.size(); i++){
							IDetailValueObject detail = (IDetailValueObject) question.get(i);
							Ognl.setValue("parent", detail, hdvo);
							// 唯一键相同的已有明细被替换
							if (!StringUtils.isEmpty(uniqueKey)){
								Collection c = hdvo.getLine(propertys[propertys.length-1]);
								if (c != null){
									Object unique = Ognl.getValue(uniqueKey, detail);
									for (Iterator<IDetailValueObject> it = c.iterator(); it.hasNext();){
										IDetailValueObject line = it.next();
										Object unique1 = Ognl.getValue(uniqueKey, line);
										// On a match the new detail takes the existing oid and
										// becomes modified (2) unless the existing row was new
										// (1). The old row is removed before the new one is added.
										if (unique != null && unique1 != null && unique.equals(unique1)){
											detail.setOid(line.getOid());
											if (line.getOprStatus() != 1){
												detail.setOprStatus((short)2);
											}
											it.remove();
											break;
										}
									}
								}
							}
							hdvo.addLine(propertys[propertys.length-1], detail);
						}
					}
				} else {
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure ends the detail import with the exception message in errLog instead
				// of propagating.
				sb.append(e.getMessage());
			}
			this.addInitData("errLog", sb == null ? "" : sb.toString());
		}else{
			super.importDataFromExcel();
		}
		FinanceInterfaceSettingVO vo = (FinanceInterfaceSettingVO) this.getValueObject();
		Collection<AccountantSubjectSettingVO> lines = vo.getAccountantSubjectSetting();
		// Reads back the errLog set above so the subject checks can append to it; messages are
		// separated by '*'.
		String errorLog = (String) this.findValue("model.errLog");
		String errLog = "";
		String condProject="";//项目过滤
		// condProject limits building lookups to the header's project scope through mx.fproject;
		// the project lookup below rewrites it to mx.foid.
		if (vo.getProjectScope() != null && !vo.getProjectScope().isEmpty()){
			condProject = " and mx.fproject in ('" + CollectionUtils.toString(vo.getProjectScope(), "oid").replaceAll(",", "','")+ "')";
		}
		try {
			if (lines != null && lines.size() > 0){
				List<AccountantSubjectSettingVO> lineList = new ArrayList<AccountantSubjectSettingVO>(lines);
				// Rows are numbered 1, 2, … in struId order, replacing any index from the import.
				CollectionUtils.sort(lineList, "struId");
				int index =1;
				for (Iterator iter = lineList.iterator(); iter.hasNext();) {
					AccountantSubjectSettingVO lineVO = (AccountantSubjectSettingVO) iter.next();
					// _importRowData holds the raw cells of the imported row; businessName and
					// auxiliaryLine are the names to resolve.
					Map _importRowData = ( Map ) lineVO.getAddInfo( "_importRowData" );
	                String businessName = null;
	                String auxiliaryLine = null;
	                if( _importRowData != null ){
	                	businessName  = ( String ) _importRowData.get( "businessName" );
	                	auxiliaryLine  = ( String ) _importRowData.get( "auxiliaryLine" );
	                }
					lineVO.setIndex(index);
					if (StringUtils.isEmpty(lineVO.getCode())){
						errLog += "科目编码不能为空,请核实!*";
					}
					if (StringUtils.isEmpty(lineVO.getSubjectName())){
						errLog += "科目名称不能为空,请核实!*";
					}
					if (StringUtils.isEmpty(lineVO.getStruId())){
						errLog += "科目"+lineVO.getSubjectName()+"结构码不能为空,请核实!*";
					}
					// Only leaf rows get auxiliary settings: the comma list of names is matched
					// against settings saved under this header's oid and replaces any earlier
					// selection. A miss leaves the row with none and logs an error.
					if (lineVO.isLeaf() && StringUtils.isNotEmpty(auxiliaryLine)){
						lineVO.setAuxiliaryLine(null);
						String hql = " from AuxiliaryAccountingSettingVO  where name in "+StringUtils.commaStrToSqlInValue(auxiliaryLine)+" and parent='"+vo.getOid()+"' ";
						List ls = this.findByHQL(hql);
						if (!CollectionUtils.isEmpty(ls)){
							Set c = new HashSet();
							for (Iterator iterator = ls.iterator(); iterator.hasNext();) {
								c.add(iterator.next());
							}
							lineVO.setAuxiliaryLine(c);
						}else{
							errLog += "科目"+lineVO.getSubjectName()+"：不存在此辅助核算["+auxiliaryLine+"],请核实!*";
						}
					}
					// Bill type, bank account and project take the first match of a single name.
					// Building, money name, group cost subject, property type and tax keep every
					// match of a comma list, joined by CollectionUtils.toString into businessOid
					// and businessName.
					if ( lineVO.getBusinessObject() == 2){//票据类型
						if (lineVO.isLeaf() && StringUtils.isNotEmpty(businessName)){
							String sql = "select fid oid,fname name from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='890807031418902602'  and fname ='"+escapeQuotes(businessName)+"'";
							List ls = this.findBySQLMap(sql);
							if (CollectionUtils.isEmpty(ls)){
								errLog += "科目"+lineVO.getSubjectName()+"：不存在此票据类型["+businessName+"],请核实!*";
							}else{
								Map item = (Map)ls.get(0);
								// The enumeration id comes back as an Integer and is stored as its
								// decimal text.
								int id = (Integer) item.get("oid");
								String name = (String) item.get("name");
								lineVO.setBusinessOid(id+"");
								lineVO.setBusinessName(name);
							}
						}
					}
					else if ( lineVO.getBusinessObject() == 1){//楼栋
						String sql = "select mx.foid oid,mx.fname name "
							+ " from tbuilding mx "
							+ " where mx.fname in "+StringUtils.commaStrToSqlInValue(businessName)
							+ condProject
							+ " order by mx.fcode ";
						List ls = this.findBySQLMap(sql);
						if (CollectionUtils.isEmpty(ls)){
							errLog += "科目"+lineVO.getSubjectName()+"：不存在此楼栋["+businessName+"],请核实!*";
						}else{
							String oid = CollectionUtils.toString(ls,"oid");
							String name = CollectionUtils.toString(ls, "name");
							lineVO.setBusinessOid(oid);
							lineVO.setBusinessName(name);
						}
					}
					else if ( lineVO.getBusinessObject() == 11){//集团成本科目
						if (lineVO.isLeaf() && StringUtils.isNotEmpty(businessName)){
							String sql = "select mx.foid oid, mx.facctCode+ mx.facctname acctName, mx.facctCode acctCode  from TGroupAccountline mx,TGroupAccount km  where mx.fparent=km.foid and km.fstatus=3 and km.fnewver=1 and mx.fleaf=1  and mx.facctcode in "
									+StringUtils.commaStrToSqlInValue(businessName)+" order by  mx.fstruid ";
							List ls = this.findBySQLMap(sql);
							if (CollectionUtils.isEmpty(ls)){
								errLog += "科目"+lineVO.getSubjectName()+"：不存在此集团成本科目["+businessName+"]或非末级科目,请核实!*";
							}else{
								String oid = CollectionUtils.toString(ls, "oid");
								String acctName = CollectionUtils.toString(ls, "acctName");
								lineVO.setBusinessOid(oid);
								lineVO.setBusinessName(acctName);
							}
						}
					}
					else if ( lineVO.getBusinessObject() == 9){//银行账号
						if (lineVO.isLeaf() && StringUtils.isNotEmpty(businessName)){
							String sql = "select foid oid,faccount account,fbankName bankName from tbankaccount where faccount='"+escapeQuotes(businessName)+"'";
							List ls = this.findBySQLMap(sql);
							if (CollectionUtils.isEmpty(ls)){
								errLog += "科目"+lineVO.getSubjectName()+"：不存在此银行账号["+businessName+"],请核实!*";
							}else{
								Map item = (Map)ls.get(0);
								String oid = (String) item.get("oid");
								String account = (String) item.get("account");
								String bankName = (String) item.get("bankName");
								lineVO.setBusinessOid(oid);
								// Bank account rows are shown as bankName:account.
								lineVO.setBusinessName(bankName+":"+account);
							}
						}
					}
					else if ( lineVO.getBusinessObject() == 3){//款项名称
						String sql = "select mx.foid oid,mx.fname name  from tmoneyName mx  where mx.fstatus=3 and mx.fname in "
								+StringUtils.commaStrToSqlInValue(businessName)+" "+" order by  mx.fcode ";
						List ls = this.findBySQLMap(sql);
						if (CollectionUtils.isEmpty(ls)){
							errLog += "科目"+lineVO.getSubjectName()+"：不存在此款项名称["+businessName+"],请核实!*";
						}else{
							String oid = CollectionUtils.toString(ls, "oid");
							String name = CollectionUtils.toString(ls, "name");
							lineVO.setBusinessOid(oid);
							lineVO.setBusinessName(name);
						}
					}
					else if ( lineVO.getBusinessObject() == 7){//项目
						if (lineVO.isLeaf() && StringUtils.isNotEmpty(businessName)){
							String sql = "select mx.foid oid,mx.fname name from tproject mx where mx.fname='"+escapeQuotes(businessName)+"' "+condProject.replace("mx.fproject", "mx.foid");
							List ls = this.findBySQLMap(sql);
							if (CollectionUtils.isEmpty(ls)){
								errLog += "科目"+lineVO.getSubjectName()+"：不存在此项目名称["+businessName+"],请核实!*";
							}else{
								Map item = (Map)ls.get(0);
								String oid = (String) item.get("oid");
								String name = (String) item.get("name");
								lineVO.setBusinessOid(oid);
								lineVO.setBusinessName(name);
							}
						}
					}
					else if ( lineVO.getBusinessObject() == 4){//业态
						String sql = "select mx.foid oid,mx.fname name  from tpropertyType mx  where mx.fstatus=3 and mx.fname in "
								+StringUtils.commaStrToSqlInValue(businessName)+" "+" order by mx.fcode ";
						List ls = this.findBySQLMap(sql);
						if (CollectionUtils.isEmpty(ls)){
							errLog += "科目"+lineVO.getSubjectName()+"：不存在此业态["+businessName+"],请核实!*";
						}else{
							String oid = CollectionUtils.toString(ls, "oid");
							String name = CollectionUtils.toString(ls, "name");
							lineVO.setBusinessOid(oid);
							lineVO.setBusinessName(name);
						}
					}
					else if ( lineVO.getBusinessObject() == 12){//税种
						String sql = "select mx.foid oid,mx.fname name  from ttaxs mx  where mx.fstatus=3 and mx.fname in "
								+StringUtils.commaStrToSqlInValue(businessName)+" "+" order by mx.fcode ";
						List ls = this.findBySQLMap(sql);
						if (CollectionUtils.isEmpty(ls)){
							errLog += "科目"+lineVO.getSubjectName()+"：不存在此税种["+businessName+"],请核实!*";
						}else{
							String oid = CollectionUtils.toString(ls, "oid");
							String name = CollectionUtils.toString(ls, "name");
							lineVO.setBusinessOid(oid);
							lineVO.setBusinessName(name);
						}
					}
					else if ( lineVO.getBusinessObject() == 10){
						lineVO.setBusinessOid(businessName);
						lineVO.setBusinessName(businessName);
					}
					// Non-leaf rows never keep a business reference or auxiliary settings,
					// whatever was resolved above.
					if (!lineVO.isLeaf()){
						lineVO.setBusinessOid(null);
						lineVO.setBusinessName(null);
						lineVO.setAuxiliaryLine(null);
					}
					index++;
				}
			}
			// The problem list is added to the import summary only when a check failed; an
			// exception adds what was collected so far plus its message.
			if(!StringUtils.isEmpty(errLog)){
				errorLog += "但存在以下问题:*"+errLog;
			}
		} catch (Exception e) {
			e.printStackTrace();
			errorLog += "但存在以下问题:*"+errLog+e.getMessage()+"*";
		}
		this.addInitData("errLog", errorLog);
	}

	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		super.handleGetImportDataMap(dataMap);
	}

	/**
	 * Doubles single quotes for SQL and HQL string literals, so O'Neil becomes O''Neil; null stays
	 * null.
	 */
	private static String escapeQuotes(String value){
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		// Only the subject grid import uses the fixed template file name; other grids get the base
		// template.
		if ("true".equals(getParameter("grid")) && "accountantSubjectSetting".equals(getParameter("property"))){
			addInitData("exportFilePath", "会计科目导入模板.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}

	/**
	 * 清空明细：未保存的直接移除，已有的标记为删除
	 */
	public void clearAllDetailebyProperty(AuxiliaryAccountingSettingVO vo, String property){
		// Rows added in this session (oprStatus 1) are collected and removed after the loop rather
		// than during the for-each; all other rows are marked deleted (3) and stay in the
		// collection.
		Collection<IDetailValueObject> coll = vo.getLine(property);
		if (coll != null && !coll.isEmpty()){
			List list = new ArrayList();
			for (IDetailValueObject line : coll){
				if (line.getOprStatus() == 1){
					list.add(line);
					continue;
				}
				line.setOprStatus((short)3);
			}
			coll.removeAll(list);
		}
	}
}
