/*
 * Backs the area-compensation voucher screen. It picks an area adjustment type and an approved
 * adjustment voucher, finds the compensation scheme for that project and type, and turns each
 * uncompensated adjusted room into compensation lines priced before and after the area change.
 * Lines come from the room's own subscription and from subscriptions that list the room as
 * attached. The voucher oid travels in the value object's add-info under "adjustOid", set by
 * create or changeAreaAdjustType and read by saveAreaCompensationLineLine, which only fills an
 * empty line set. Grid rows built from the lines are cached in the activity context, where
 * printing and detail actions read them back.
 */
package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.AdjustTypeVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AdjustRoomAreaVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.CalculateMethodCon;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerVO;
import org.evlaren.salemangement.resourcemanage.domain.AreaCompensationDomain;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationLineVO;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationSchemeVO;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 面积补差单作业实现类
 */
public class AreaCompensationMain extends PHdVoucherMain implements
    IAreaCompensationMain {

	/**
	 * 获得单据明细属性;
	 * 
	 * @return 明细属性名
	 */
	public String getDetailProperty() {
		// The view and edit detail properties both name the same line collection, so reading and
		// editing lines address one set.
		return "areaCompensationLine";
	}
	
	public String getEditDetailProperty() {
		return "areaCompensationLine";
	}

	public void execAction(MAction action) throws BfpException {
		// For line view and edit, three context values are republished before the base action
		// runs. enableSidPrice is written by getAreacompLineTitles, and priceTypes and
		// handleMethod by generateAreacompLineJson. The detail page therefore sees whatever the
		// last grid build stored, and null before any grid has been built.
		if ("viewDetail".equals(action.getCode()) || "modifyDetail".equals(action.getCode())) {
			addInitData("enableSidPrice", getBfpActivityContext().get("enableSidPrice"));
			addInitData("priceTypes", getBfpActivityContext().get("priceTypes"));
			addInitData("handleMethod", getBfpActivityContext().get("handleMethod"));
		}
		super.execAction(action);
	}

	/**
	 * Maps action codes to the page each returns to. Detail edit and detail view get their own
	 * pages, while the company, project and adjust-type change actions and create all return to
	 * the main input page. Any other code falls through to the base mapping.
	 */
	public String getExecActionResult(MAction action) {
		if ("modifyDetail".equals(action.getCode())) {
			return "mntDetailInput";
		}
		else if ("viewDetail".equals(action.getCode())) {
			return "mntDetailShowInformation";
		}
		else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		else if (action.getCode().equals("changeAreaAdjustType")) {
			return "mntInput";
		}
		else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		else if (action.getCode().equals("changeCompany")) {
			return "mntInput";
		}
		else if (action.getCode().equals("changeProject")) {
			return "mntInput";
		}
		else if("create".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Shows the voucher through the base class, then adds the display name of its scheme's
	 * calculation method under "handleMethod". With no scheme the key is left as the base set it.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		AreaCompensationVO vo = (AreaCompensationVO)this.getValueObject();
		AreaCompensationSchemeVO scheme = vo.getAreaCompensationScheme();
		if(scheme!=null){
			addInitData("handleMethod", CalculateMethodCon.getName(scheme.getCalculateMethod()));
		}
	}
	
	/**
	 * Drops the cached line grid titles and data so they rebuild for the new company. It then
	 * reruns the adjust-type selection, which refreshes the type list, picks a voucher and scheme,
	 * and regenerates the lines.
	 */
	public void changeCompany() throws BfpException {
		getBfpActivityContext().put("areacompLineTitles", null);
		getBfpActivityContext().put("areacompLineDatas", null);
		super.changeCompany();
		changeAreaAdjustType();
	}
	
	public void changeProject() throws BfpException {
		// Clears the cached line grid keys before the base project change runs, so the grid cannot
		// show rows from the previous project.
		getBfpActivityContext().put("areaCompensationLineTitles", null);
		getBfpActivityContext().put("areaCompensationLineDatas", null);
		super.changeProject();
		// When the system parameter initAreaCompensation is "1", the lines are only emptied and
		// nothing is regenerated. Any other value, or none, reruns changeAreaAdjustType, which
		// reloads the types, voucher, scheme and lines for the new project.
		String initAreaCompensation= SystemParametersUtil.getInstance().getValue("initAreaCompensation");
		if (StringUtils.isNotEmpty(initAreaCompensation) && initAreaCompensation.equals("1")){
			AreaCompensationVO vo = (AreaCompensationVO) this.getValueObject();
			if(vo != null) {
				if (vo.getAreaCompensationLine() == null){
					// A missing collection is replaced by an empty set so the clear() below, and
					// any later line generation, have a collection to work on.
					vo.setAreaCompensationLine(new HashSet());
				}
				vo.getAreaCompensationLine().clear();
			}
		}else{
			changeAreaAdjustType();
		}
	}
	
	/**
	 * Publishes the same calculation-method name as showInformation, done only after the base
	 * modify has loaded the voucher.
	 */
	public void modify() throws BfpException {
		super.modify();
		AreaCompensationVO vo = (AreaCompensationVO)this.getValueObject();
		AreaCompensationSchemeVO scheme = vo.getAreaCompensationScheme();
		if(scheme!=null){
			addInitData("handleMethod", CalculateMethodCon.getName(scheme.getCalculateMethod()));
		}
	}

	/**
	 * 获得明细对象的MClass
	 * 
	 * @return MClass 明细对象
	 */
	public MClass getDetailMClass() {
		// Resolves the metadata class of a detail collection. With a dotted "property" parameter,
		// each segment is matched against the current class's properties. A match whose relation
		// has association kind 2 moves the walk into the related class, so "a.b" ends at the class
		// behind b. Without the parameter, the first composite property with a kind 2 relation is
		// used. The result is null when nothing matches.
		MClass mClass = null;
		List list = (getMClass() == null) ? null : getMClass()
				.getMPropertyList();
		String property = getParameter("property");
		// The grid names the line collection "areacompLine" while the metadata property is
		// "areaCompensationLine", so the alias is rewritten before the lookup.
		if("areacompLine".equals(property)){
			property = "areaCompensationLine";
		}
		if (!StringUtils.isEmpty(property)) {
			String[] propertys = StringUtils.split(property, ".");
			for (int i = 0; i < propertys.length; i++) {
				for (int j = 0; list != null && j < list.size(); j++) {
					if (((MProperty) list.get(j)).getCode().equals(propertys[i])) {
						MRelation relation = ((MProperty) list.get(j))
								.getMRelation();
						if (relation != null
								&& relation.getMAssociationKindCon() == 2) {
							mClass = relation.getMClass();
							// A related class with no property list has only been loaded in
							// outline. The full definition is fetched through the
							// "getClassAllByCode" service, passing the login number and the class
							// code. It is stored back on the relation so later lookups skip the
							// service call.
							if (mClass.getMPropertyList() == null) {
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam();
								param.setParam(this.getLoginNo());
								param.setParamType(String.class);
								paramList.add(param);
								param = new ServiceParam();
								param.setParam(mClass.getCode());
								param.setParamType(String.class);
								paramList.add(param);
								// In this path branch a failed fetch is ignored and the outline
								// class is kept. Its null property list then ends the walk through
								// the list guard in the inner loop.
								try {
									mClass = (MClass) getServiceInvoker()
											.servcieInvoker(null,
													"getClassAllByCode",
													paramList);
									relation.setMClass(mClass);
								} catch (BfpException e) {
								}
							}
							// The walk continues from the related class's properties. The break
							// leaves the inner loop, so the next path segment is matched against
							// the new list rather than the old one.
							list = mClass.getMPropertyList();
							break;
						}
					}
				}
			}

		} else {
			// Without a path, only composite properties are considered. The break stops at the
			// first one with a kind 2 relation, even if the class behind it could not be fully
			// loaded.
			for (int i = 0; list != null && i < list.size(); i++) {
				if (list.get(i) != null
						&& ((MProperty) list.get(i)).isComposite()) {
					MRelation relation = ((MProperty) list.get(i))
							.getMRelation();
					if (relation != null
							&& relation.getMAssociationKindCon() == 2) {
						mClass = relation.getMClass();
						if (mClass.getMPropertyList() == null) {
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(this.getLoginNo());
							param.setParamType(String.class);
							paramList.add(param);
							param = new ServiceParam();
							param.setParam(mClass.getCode());
							param.setParamType(String.class);
							paramList.add(param);
							try {
								mClass = (MClass) getServiceInvoker()
										.servcieInvoker(null,
												"getClassAllByCode", paramList);
								relation.setMClass(mClass);
							} catch (BfpException e) {
								// Unlike the path branch, a failed fetch here is printed before
								// the outline class is returned.
								e.printStackTrace();
							}
						}
						break;
					}
				}
			}
		}
		return mClass;
	}
	
	public String getCurrentProperty() {
		// Returns the last segment of the dotted property parameter, after the alias rewrite. For
		// example "x.areacompLine" yields "areaCompensationLine". A null split result yields null.
		String[] propertys = StringUtils.split(getParameter("property"), ".");
		String property = (propertys==null)?null:propertys[propertys.length - 1];
		if ("areacompLine".equals(property)) {
			return "areaCompensationLine";
		} else {
			return property;
		}
	}

	public void modifyDetail() throws BfpException {
		super.modifyDetail();
	}
    
    protected List getCurrentMActionList(MUI mui, String property) {
        return super.getCurrentMActionList(mui, property);
    }
    
    /**
     * New vouchers are dated today and assigned to the logged-in user's staff record and that
     * staff member's department. A user with no staff record gets null for both fields.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
    	AreaCompensationVO vo = (AreaCompensationVO) super.createNewValueObject();
    	vo.setVoucherDate(new Date(System.currentTimeMillis()));
        vo.setGestor(this.getUser().getStaff());
        vo.setDepartment(this.getUser().getStaff() != null ? this.getUser()
                .getStaff().getDepartment() : null);
        return vo;
    }

	/**
	 * Gives the base voucher logic two one-element key arrays: the "areaAdjustType" field name and
	 * the class code of AdjustTypeVO.
	 */
	protected List getProjectInitDataKey(){
		List result = new ArrayList();
		result.add(new String[]{"areaAdjustType"});
		result.add(new String[]{new AdjustTypeVO().getMClassValueObjectCode()});
		return result;
	}
	
	public void create() throws BfpException{
		super.create();
		
		// Preloading runs only when the initAreaCompensation parameter is not "1". With "1", the
		// voucher keeps exactly what the base create set up.
		String initAreaCompensation = SystemParametersUtil.getInstance().getValue("initAreaCompensation");
		if (StringUtils.isNotEmpty(initAreaCompensation) && initAreaCompensation.equals("1")){
			
		}else{
			AreaCompensationVO vo = (AreaCompensationVO) this.getValueObject();
			String adjustOid = this.getParameter("adjustOid");
			// Without an adjustOid request parameter, a default is chosen. It takes the first
			// entry of the adjust-type list built by initProjectData, then the first adjustment
			// voucher of that type that still has a line whose compensation status is not '已补差'.
			if(StringUtils.isEmpty(adjustOid)){
				List areaAdjustTypeList = (List) findValue("model.areaAdjustType");
				if(areaAdjustTypeList != null && areaAdjustTypeList.size()>0){
					Node node = (Node)areaAdjustTypeList.get(0);
					String adjustTypeOid = node.getKey();
					//获取默认的面积调整单，要求至少有一行尚未补差
					String sql = new StringBuilder().append("select vo.foid as oid from TAdjustRoomArea vo where vo.fAdjustType = '")
									.append(adjustTypeOid).append("' ")
									.append("and (select count(foid) from TAdjustRoomAreaLine where fparent=vo.foid and fAreaCompensationStatus <> '已补差')>0")
								    .toString();
					List list = this.findBySQLMap(sql);
					if(list != null && list.size()>0){
						Map map = (Map)list.get(0);
						adjustOid = map.get("oid") != null ? map.get("oid").toString() : "";
					}
				}
			}
			// When no adjustment voucher is loaded, the type, project, company and scheme are left
			// as the base set them, but line generation below still runs.
			AdjustRoomAreaVO adjustRoomVO = (AdjustRoomAreaVO)this.findByPrimaryKey("AdjustRoomAreaVO", adjustOid);
			if(adjustRoomVO != null){
				vo.setAreaAdjustType(adjustRoomVO.getAdjustType());
				vo.setProject(adjustRoomVO.getProject());
				// The oid is kept in add-info because saveAreaCompensationLineLine reads it to
				// decide which adjustment voucher's lines to compensate.
				vo.setAddInfo("adjustOid", adjustOid);
				
				// The scheme is matched on both project and adjust type. When several match the
				// first returned is used, and when none match the scheme stays as the base left
				// it.
				List schemeList = this.findByHQL(" from AreaCompensationSchemeVO where project.oid='"+adjustRoomVO.getProject().getOid()+"' " +
						"and areaAdjustType.oid='"+adjustRoomVO.getAdjustType().getOid()+"'");
				if(schemeList.size()>0){
					AreaCompensationSchemeVO scheme = (AreaCompensationSchemeVO) schemeList.get(0);
					vo.setAreaCompensationScheme(scheme);
					addInitData("handleMethod", CalculateMethodCon.getName(scheme
							.getCalculateMethod()));
				}
				
				vo.setCompany(adjustRoomVO.getCompany());
				vo.setProject(adjustRoomVO.getProject());
				
				// Company and project come from the adjustment voucher. The project dropdown is
				// cut down to that one project, and both fields are flagged through
				// enrollComponentStatus, so the form stays tied to the chosen voucher.
				setCompany(vo.getCompany());
				enrollCompany(vo.getCompany());
				List projects = (List)this.findValue("model.project");
				projects.clear();
				if(vo.getProject() != null){
					projects.add(new Node(adjustRoomVO.getProject().getOid(), adjustRoomVO.getProject().toString()));
				}
				this.enrollComponentStatus("model.oprValueObject.company", true, true);
				this.enrollComponentStatus("model.oprValueObject.project", true, true);
			}
			
			// Lines are generated before the value object is republished, so the edit UI built
			// below starts with the computed lines.
			saveAreaCompensationLineLine();
			
			this.addInitData("oprValueObject", vo);
			this.enrollOprValueObject(vo);
			
			initEditUI();
		}
	}

	/**
	 * @see com.fennorex.ris.core.main.PHdVoucherMain#initProjectData()
	 */
	@SuppressWarnings("unchecked")
	protected void initProjectData() throws BfpException {
		// Rebuilds the "areaAdjustType" dropdown from adjust types of the voucher's company and
		// project that have status 3. A missing voucher, company or project is put into the query
		// as the text "null".
		super.initProjectData();

		AreaCompensationVO vo = (AreaCompensationVO) this.getValueObject();
		
		String companyOid = vo != null ? 
						   (vo.getCompany() != null ? vo.getCompany().getOid() : "null")
						   : "null";
		String projectOid = vo != null ? 
							(vo.getProject() != null ? vo.getProject().getOid() : "null")
							: "null";
		String sql = new StringBuilder().append("select vo.foid as oid,vo.fName as name from TAdjustType vo where vo.fCompanyOid = '")
										.append(companyOid).append("' and vo.fProject = '").append(projectOid).append("' and vo.fStatus = 3")
										.toString();
		List list = this.findBySQLMap(sql);
		List areaAdjustTypeList = (List) findValue("model.areaAdjustType");
		if (areaAdjustTypeList == null) {
			areaAdjustTypeList = new ArrayList();
		}
		areaAdjustTypeList.clear();
		if(list != null && !list.isEmpty()){
			// The current type's own project is read so that a type left over from another project
			// can be detected in the loop below.
			String typeOid = vo != null && vo.getAreaAdjustType() != null ? vo.getAreaAdjustType().getOid() : null;
			String tempProjectOid = null;
			if(vo!= null && vo.getAreaAdjustType() != null){
				String sqltemp = new StringBuilder().append("select vo.fproject as oid,vo.fName as name from TAdjustType vo where vo.foid = '").append(typeOid).append("' ").toString();
				List listtemp = this.findBySQLMap(sqltemp);
				if(listtemp != null && listtemp.size()>0){
					Map maptemp= (Map)listtemp.get(0);
					tempProjectOid = (String)maptemp.get("oid");
				}
				
			}
			boolean boolChangePro = false ;
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map map = (Map) it.next();
				Node node = new Node();
				node.setKey(map.get("oid") != null ? map.get("oid").toString() : "");
				node.setValue(map.get("name") != null ? map.get("name").toString() : "");
				areaAdjustTypeList.add(node);
				//未选调整类型或调整类型不属于当前项目时，取第一个调整类型
				if(typeOid != null && (tempProjectOid == null || tempProjectOid.equals(projectOid) || boolChangePro)){
					continue;
				}
				typeOid = node.getKey();
				boolChangePro = true;
			}
			// The chosen type is reloaded as a full object. When the query returns no types, this
			// step is skipped and the voucher keeps its old type.
			AdjustTypeVO adjustTypeVO = (AdjustTypeVO) this.findByPrimaryKey("AdjustTypeVO", typeOid);
			vo.setAreaAdjustType(adjustTypeVO);
		}
		
		addInitData("areaAdjustType", areaAdjustTypeList);	
	}

	/**
	 * Opens one line for display. The current line goes under "oprDetailValueObject", and the edit
	 * UI of the AreaCompensationLine class provides the layout. The action list is set to null so
	 * no actions are offered, and constants and the property map are bound to the same key.
	 */
	public void viewDetail() throws BfpException{
		AreaCompensationLineVO detailValueObject = (AreaCompensationLineVO) this.getCurrentDetailValueObject();
        this.addInitData("oprDetailValueObject", detailValueObject);
        MUI mui = this.getCurrentEditMUI(this.getMClass("AreaCompensationLine"));        
        addInitData("actionList", null);
        addInitData("ui", mui);
        this.setConstantData(this.getMClass("AreaCompensationLine"));
        this.setPropertyMap(this.getMClass("AreaCompensationLine"), "oprDetailValueObject");           
	}
	
	/**
	 * @see com.fennorex.ris.core.main.PHdVoucherMain#getJqGridModel(JSONObject)
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request parameter unless the grid params carry a non-empty
		// one, in which case the params' value wins.
		String property = this.getParameter("property")==null?"":this.getParameter("property");
		property = (StringUtils.isEmpty(params.optString("property")))?property:params.getString("property");
		if("areacompLine".equals(property)){
			// Column titles for the line grid are built once and cached under the caller's
			// titleKey. Later calls reuse them until something puts null under that key.
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
	        if (titles == null) {
	            titles = getAreacompLineTitles();
	        }
	        getBfpActivityContext().put(params.getString("titleKey"), titles);
		}
		return super.getJqGridModel(params);
	}

	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		// Grid params are read from the activity context under "jqgridParams_" followed by the
		// property, so their pageKey, pageSize and dataKey drive the steps below.
		JSONObject params = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if("areacompLine".equals(property)){
			try{
				Page page = (Page)getBfpActivityContext().get(params.getString("pageKey"));
		        // A paging object is created once per pageKey, with the requested page size when
		        // one is given, and reused on every later request.
		        if (page == null) {
		            page = new Page();
		            if (params.get("pageSize") != null)
		                page.setPageSize(params.getInt("pageSize"));
		            getBfpActivityContext().put(params.getString("pageKey"), page);
		        }
		        
		        //获取当前页码
		        String currentPage = this.getParameter("currentPage");
		        // A missing page number defaults to page 1 before it is parsed into the paging
		        // object.
		        currentPage = StringUtils.isEmpty(currentPage)?"1":currentPage;
		        page.setCurrentPage(Integer.valueOf(currentPage));
		        page.autoCalculate();
				// Rows are rebuilt from the voucher's lines on every request, so changed lines
				// show up without clearing any cache. The result also replaces the cached data
				// under dataKey.
				List dataList = initAreacompLineData();
				getBfpActivityContext().put(params.getString("dataKey"), dataList);
				
				JSONObject tb = getJqGridJsonData(params, dataList, page);
				HttpServletResponse rep = this.getResponse();
				// The JSON is written straight to the response in GBK. Replacing "<\/" with "</"
				// undoes the escaped slash in the serialized text, so HTML inside cells arrives as
				// written.
				rep.setContentType("text/json;charset=gbk");
		        rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			super.getJqGridData();
		}
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException{
		String property = this.getParameter("property");
		if(StringUtils.isEmpty(property)){
			JSONObject data = super.getJqGridJsonData(params, dataList, page);
			return data;
		}
		return super.getJqGridJsonData(params, dataList, page);
	}
	
	/**
	 * 根据面积调整单生成补差单明细
	 */
	public void saveAreaCompensationLineLine() throws BfpException {
		System.currentTimeMillis();
		
		// Generates lines only when the voucher has none. It reads the adjustment voucher under
		// add-info "adjustOid"; each line of it that is not yet compensated, belongs to an
		// approved voucher of the current type and has a room yields one line for the room's
		// subscription plus one per subscription listing the room as attached. Callers wanting
		// fresh lines must clear the collection first, as changeAreaAdjustType does.
		AreaCompensationVO vo = (AreaCompensationVO) this.getValueObject();
		// The domain bean from the bean factory provides the relative calculation (method 1) and
		// the formula evaluation (method 4) used below.
		AreaCompensationDomain areaCompDomain = (AreaCompensationDomain)BeanFactoryUtil._singleton().getBean("areaCompensationDomain");
		Collection<AreaCompensationLineVO> lineVOs = vo.getAreaCompensationLine();
		// A non-empty collection skips everything, including the rounding pass, so existing lines
		// are never recomputed by this method.
		if (lineVOs == null || lineVOs.size() <= 0){
			lineVOs = new LinkedHashSet<AreaCompensationLineVO>();
			//报价是否需要录入小数点
			boolean enableRecordPrice = false;
			if(vo!= null && vo.getProject() != null){
				ProjectSaleParameterVO projectParam = SaleManagementUtils.getProjectSaleParameter(this, vo.getProject() != null ? vo.getProject().getOid() : "");
				if(projectParam != null){
					enableRecordPrice = projectParam.isEnableRecordPrice();
				}
			}
			
			//获取公司数据精度参数
			ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
			// Unit-price precision comes from the company's sale parameters and stays fixed.
			// Amount precision and rounding type are later replaced by the scheme's own settings.
			int amountPrecis = dataAccuracyCon.getValueByKey(setting.getAmountPrecision());
			int unitPrecis = dataAccuracyCon.getValueByKey(setting.getUnitPricePrecision());
			//获取默认公司的数据精度参数
			ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			short amountroundingType = ps.getAmountroundingType();
			
			AreaCompensationSchemeVO schemeVO = vo.getAreaCompensationScheme(); 
			// Without a scheme no lines are produced, and the voucher ends up with an empty set.
			if(schemeVO != null){
				String adjustOid = (String)vo.getAddInfo("adjustOid");
				String adjustTypeOid = vo.getAreaAdjustType()!= null ? vo.getAreaAdjustType().getOid(): "null";
				// Only lines of an approved (status 3) adjustment voucher of the chosen type are
				// used, and only those whose compensation status is other than '已补差'. The
				// adjustOid restricts them to the one voucher picked earlier.
				String sql = new StringBuilder().append("select line.fOid as lineOid from TAdjustRoomAreaLine line left join TAdjustRoomArea vo on vo.fOid = line.fParent where vo.fStatus = 3 and line.fAreaCompensationStatus <> '已补差' and vo.fAdjustType = '")
										        .append(adjustTypeOid).append("' and vo.foid='").append(adjustOid).append("'").toString();
				List adjustLineList = this.findBySQLMap(sql);
				if(adjustLineList != null && !adjustLineList.isEmpty()){
					for(int i = 0; i < adjustLineList.size(); i++){
						Map map = (Map)adjustLineList.get(i);
						String lineOid = map.get("lineOid") != null ? map.get("lineOid").toString() : "";
						if(StringUtils.isNotEmpty(lineOid)){
							List lists = this.findByHQL("select AdjustRoomAreaLineVO.room from AdjustRoomAreaLineVO AdjustRoomAreaLineVO where AdjustRoomAreaLineVO.oid='"+lineOid+"'");
							if(lists == null || lists.size() <=0){
								continue;
							}
							//调整单关联的房屋
							RoomVO roomVO = (RoomVO)lists.get(0);
							if(roomVO != null){
								// Selects the room's subscriptions with status 3 and voucher type
								// 2 or 3 that have no status-2 sale transaction of type 1, 2 or 3.
								// Only the first row is used, so each room gets at most one main
								// line.
								String subSql = new StringBuilder().append("select s.foid oid from TSUBSCRIBEV s where froom='").append(roomVO.getOid()).append("' and fstatus=3 ")
												.append("and fSaleVoucherType in (").append(3).append(",").append(2).append(") ")
												.append("and (select count(foid) from TSaleTransaction where fsaleVoucherOid=s.foid and fstatus=2 ")
												.append("and ftransactionType in(")
												.append(1).append(",").append(2).append(",").append(3).append("))<=0").toString();
								if(schemeVO.getHandleMethod() == 2){
									subSql = new StringBuilder().append("select s.foid oid from TSUBSCRIBEV s where froom='").append(roomVO.getOid()).append("' and fstatus=3 ")
									.append("and fSaleVoucherType in (").append(3).append(",").append(2).append(") ")
									.append("and (select count(foid) from TSaleTransaction where fsaleVoucherOid=s.foid and fstatus=2 ")
									.append("and ftransactionType in(")
									.append(1).append(",").append(2).append(",").append(3).append("))<=0").toString();
								}
								
								List subList = this.findBySQLMap(subSql);
								if(subList != null && subList.size()>0){
									//产生补差行
									AreaCompensationLineVO areaLineVO = new AreaCompensationLineVO();
									Map subMap = (Map)subList.get(0);
									String subOid = subMap.get("oid") != null ? subMap.get("oid").toString() : "";
									if(StringUtils.isNotEmpty(subOid)){
										
										// The subscription is reloaded in full, and a line is
										// built only when it has both a room and a sale
										// opportunity.
										SubscribeVVO subVO = (SubscribeVVO)findByPrimaryKey(new SubscribeVVO().getMClassValueObjectCode(), subOid);
										if(subVO != null){
											RoomVO subRoomVO = subVO.getRoom();
											SaleOpporunityVO saleOppVO = subVO.getSaleOpporunity();
											if(subRoomVO != null && saleOppVO != null){
												areaLineVO.setParent(vo);
												// Each line gets a fresh oid from the logged-in
												// user's connection, operation status 1 and the
												// current time. Its index is the adjustment line's
												// position, so numbering skips positions where a
												// room yields no line.
												areaLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
												areaLineVO.setIndex(i + 1);
												areaLineVO.setOprStatus((short)1);
												areaLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
												areaLineVO.setAreaAdjustLineOid(lineOid);
												areaLineVO.setSaleVoucher(subVO);
												areaLineVO.setSaleOpporunity(saleOppVO);
												areaLineVO.setRoom(subRoomVO);
												// A room price type of -1 falls back to 1. Fields
												// with "2" in the name hold values after the area
												// change. The others copy the subscription as
												// signed, with null amounts turned into zero.
												areaLineVO.setPriceType(subRoomVO.getPriceType() != -1 ? subRoomVO.getPriceType() : (short)1);
												areaLineVO.setAttach(false);
												areaLineVO.setAreaDiffAmount(subVO.getAreaDiffAmount());
												areaLineVO.setRoomAmount(subVO.getQuotedAmount()!=null?subVO.getQuotedAmount():BigDecimal.ZERO);
												areaLineVO.setBuildPrice(subVO.getBuildPrice()!=null?subVO.getBuildPrice():BigDecimal.ZERO);
												areaLineVO.setInnerPrice(subVO.getInnerPrice()!=null?subVO.getInnerPrice():BigDecimal.ZERO);
												areaLineVO.setContractRoomAmount(subVO.getSaleRoomAmount()!=null?subVO.getSaleRoomAmount():BigDecimal.ZERO);
												areaLineVO.setContractBuildPrice(subVO.getSaleBuildPrice()!=null?subVO.getSaleBuildPrice():BigDecimal.ZERO);
												areaLineVO.setContractInnerPrice(subVO.getSaleInnerPrice()!=null?subVO.getSaleInnerPrice():BigDecimal.ZERO);
												areaLineVO.setSideAmount(subVO.getSideAgreementAmount()!=null?subVO.getSideAgreementAmount():BigDecimal.ZERO);
												areaLineVO.setSideBuildPrice(subVO.getSideAgreementBuildPrice()!=null?subVO.getSideAgreementBuildPrice():BigDecimal.ZERO);
												areaLineVO.setSideInnerPrice(subVO.getSideAgreementInnerPrice()!=null?subVO.getSideAgreementInnerPrice():BigDecimal.ZERO);
												areaLineVO.setDiscountRate(subVO.getDiscount()!=null?subVO.getDiscount():BigDecimal.ZERO);
												areaLineVO.setDiscountAmount(subVO.getDiscountAmount()!=null?subVO.getDiscountAmount():BigDecimal.ZERO);
												areaLineVO.setContractBuildArea(subVO.getBuildArea()!=null?subVO.getBuildArea():BigDecimal.ZERO);
												areaLineVO.setContractInnerArea(subVO.getInnerArea()!=null?subVO.getInnerArea():BigDecimal.ZERO);
												areaLineVO.setBuildAreaDiff(subVO.getBuildAreaDiff()!=null?subVO.getBuildAreaDiff():BigDecimal.ZERO);
												areaLineVO.setInnerAreaDiff(subVO.getInnerAreaDiff()!=null?subVO.getInnerAreaDiff():BigDecimal.ZERO);
												areaLineVO.setContractBuildArea2(subRoomVO.getBuildArea()!=null?subRoomVO.getBuildArea():BigDecimal.ZERO);
												areaLineVO.setContractInnerArea2(subRoomVO.getInnerArea()!=null?subRoomVO.getInnerArea():BigDecimal.ZERO);
												// This time's area differences are the new room area
												// minus the contract area. For example, a contract
												// build area of 100 and a room area of 101.5 give
												// 1.5.
												areaLineVO.setThisBuildAreaDiff(areaLineVO.getContractBuildArea2().subtract(areaLineVO.getContractBuildArea()));
												areaLineVO.setThisInnerAreaDiff(areaLineVO.getContractInnerArea2().subtract(areaLineVO.getContractInnerArea()));
												// The quoted figures after the change follow the
												// room's pricing basis. Type 1 keeps the build-area
												// unit price and scales it by the new build area,
												// type 2 does the same with inner area, and type 3
												// keeps the total and derives both unit prices.
												// Example for type 1: 10000 × 101.5 = 1015000, and
												// with an inner area of 80 the inner price is
												// 12687.5.
												if(subRoomVO.getPriceType() == 1){
													areaLineVO.setBuildPrice2(subVO.getBuildPrice()!=null?subVO.getBuildPrice():BigDecimal.ZERO);
													BigDecimal roomAmount2 = NumberUtils.mul(new BigDecimal[]{areaLineVO.getBuildPrice2(), areaLineVO.getContractBuildArea2()});
													areaLineVO.setRoomAmount2(roomAmount2);
													BigDecimal innerPrice2 = NumberUtils.div(areaLineVO.getRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
													areaLineVO.setInnerPrice2(innerPrice2);
												}else if(subRoomVO.getPriceType() == 2){
													areaLineVO.setInnerPrice2(subVO.getInnerPrice()!=null?subVO.getInnerPrice():BigDecimal.ZERO);
													BigDecimal roomAmount2 = NumberUtils.mul(new BigDecimal[]{areaLineVO.getInnerPrice2(), areaLineVO.getContractInnerArea2()});
													areaLineVO.setRoomAmount2(roomAmount2);
													BigDecimal buildPrice2 = NumberUtils.div(areaLineVO.getRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
													areaLineVO.setBuildPrice2(buildPrice2);
												}else if(subRoomVO.getPriceType() == 3){
													areaLineVO.setRoomAmount2(subVO.getQuotedAmount()!=null?subVO.getQuotedAmount():BigDecimal.ZERO);
													BigDecimal innerPrice2 = NumberUtils.div(areaLineVO.getRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
													areaLineVO.setInnerPrice2(innerPrice2);
													BigDecimal buildPrice2 = NumberUtils.div(areaLineVO.getRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
													areaLineVO.setBuildPrice2(buildPrice2);
												}
												
												// The scheme's calculation method decides the
												// contract-side figures. Method 1 takes recomputed
												// subscription values from the domain. Method 2
												// keeps the contract amount, so both differences are
												// zero. Method 3 keeps the signed unit price and
												// scales it by the new area. Method 4 runs the
												// scheme's formulas for the differences and adds
												// them to the signed amounts.
												if(schemeVO != null){
													if(schemeVO.getCalculateMethod() == 1){//相对补差
														//获取相对补差数据
														subVO = areaCompDomain.calcDiscountRelativeValue(subVO, roomVO);
														// subVO now holds the object returned by the
														// domain's relative calculation, so the "2" fields
														// below take its recomputed amounts.
														areaLineVO.setRoomAmount2(subVO.getQuotedAmount()!=null?subVO.getQuotedAmount():BigDecimal.ZERO);
														areaLineVO.setBuildPrice2(subVO.getBuildPrice()!=null?subVO.getBuildPrice():BigDecimal.ZERO);
														areaLineVO.setInnerPrice2(subVO.getInnerPrice()!=null?subVO.getInnerPrice():BigDecimal.ZERO);
														areaLineVO.setContractRoomAmount2(subVO.getSaleRoomAmount()!=null?subVO.getSaleRoomAmount():BigDecimal.ZERO);
														areaLineVO.setContractBuildPrice2(subVO.getSaleBuildPrice()!=null?subVO.getSaleBuildPrice():BigDecimal.ZERO);
														areaLineVO.setContractInnerPrice2(subVO.getSaleInnerPrice()!=null?subVO.getSaleInnerPrice():BigDecimal.ZERO);
														areaLineVO.setSideAmount2(subVO.getSideAgreementAmount()!=null?subVO.getSideAgreementAmount():BigDecimal.ZERO);
														areaLineVO.setSideBuildPrice2(subVO.getSideAgreementBuildPrice()!=null?subVO.getSideAgreementBuildPrice():BigDecimal.ZERO);
														areaLineVO.setSideInnerPrice2(subVO.getSideAgreementInnerPrice()!=null?subVO.getSideAgreementInnerPrice():BigDecimal.ZERO);
														areaLineVO.setDiscountRate2(subVO.getDiscount()!=null?subVO.getDiscount():BigDecimal.ZERO);
														areaLineVO.setDiscountAmount2(subVO.getDiscountAmount()!=null?subVO.getDiscountAmount():BigDecimal.ZERO);
														
														//预估补差款=约定金额- 合同约定金额
														BigDecimal roomDiffAmount= NumberUtils.sub(areaLineVO.getContractRoomAmount2(),new BigDecimal[]{areaLineVO.getContractRoomAmount()});
														areaLineVO.setEstRoomDiffAmount(roomDiffAmount);
														//首次的实际补差款与预估补差款相同
														areaLineVO.setActRoomDiffAmount(roomDiffAmount);
														BigDecimal sideDiffAmount= NumberUtils.sub(areaLineVO.getSideAmount2(),new BigDecimal[]{areaLineVO.getSideAmount()});
														areaLineVO.setEstSideDiffAmount(sideDiffAmount);
														//首次的实际补差款与预估补差款相同
														areaLineVO.setActSideDiffAmount(sideDiffAmount);
														
													}else if(schemeVO.getCalculateMethod() == 2){
														
														//约定金额取合同金额
														areaLineVO.setContractRoomAmount2(subVO.getContractAmount()!=null?subVO.getContractAmount():BigDecimal.ZERO);
														
														//产生的单价= 约定金额/预估约定面积
														BigDecimal contractBuildPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
														// Unit prices are the kept contract amount divided
														// by the new areas, passing scale 2. For example,
														// 900000 over a new build area of 120 gives 7500.
														areaLineVO.setContractBuildPrice2(contractBuildPrice2);
														BigDecimal contractInnerPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
														areaLineVO.setContractInnerPrice2(contractInnerPrice2);
														
														areaLineVO.setSideAmount2(subVO.getSideAgreementAmount()!=null?subVO.getSideAgreementAmount():BigDecimal.ZERO);
														//产生的单价= 约定金额/预估约定面积
														BigDecimal sideBuildPrice2 = NumberUtils.div(areaLineVO.getSideAmount2(),areaLineVO.getContractBuildArea2(),2);
														areaLineVO.setSideBuildPrice2(sideBuildPrice2);
														BigDecimal sideInnerPrice2 = NumberUtils.div(areaLineVO.getSideAmount2(),areaLineVO.getContractInnerArea2(),2);
														areaLineVO.setSideInnerPrice2(sideInnerPrice2);
														
														//预估补差款=0
														areaLineVO.setEstRoomDiffAmount(BigDecimal.ZERO);
														//首次的实际补差款与预估补差款相同
														areaLineVO.setActRoomDiffAmount(BigDecimal.ZERO);
														
														areaLineVO.setEstSideDiffAmount(BigDecimal.ZERO);
														//首次的实际补差款与预估补差款相同
														areaLineVO.setActSideDiffAmount(BigDecimal.ZERO);
													}else if(schemeVO.getCalculateMethod() == 3){
														// With inner-area pricing (type 2), the signed inner
														// unit price is kept and multiplied by the new inner
														// area; other types do the same with build area.
														// Example: 9000 × 101.5 = 913500. The other unit
														// price is that amount over the other new area, at
														// scale 2, rounded half up.
														if(areaLineVO.getPriceType() == 2){
															areaLineVO.setContractInnerPrice2(subVO.getSaleInnerPrice());
															BigDecimal contractRoomAmount=NumberUtils.mul(new BigDecimal[]{areaLineVO.getContractInnerPrice(), areaLineVO.getContractInnerArea2()});
															areaLineVO.setContractRoomAmount2(contractRoomAmount);
															areaLineVO.setContractBuildPrice2(contractRoomAmount.divide(areaLineVO.getContractBuildArea2(),2,BigDecimal.ROUND_HALF_UP));
															
															areaLineVO.setSideInnerPrice2(subVO.getSideAgreementInnerPrice());
															BigDecimal sideAmount=NumberUtils.mul(new BigDecimal[]{areaLineVO.getSideInnerPrice2(),areaLineVO.getContractInnerArea2()});
															areaLineVO.setSideAmount2(sideAmount);
															areaLineVO.setSideBuildPrice2(sideAmount.divide(areaLineVO.getContractBuildArea2(),2,BigDecimal.ROUND_HALF_UP));
														}else{
															areaLineVO.setContractBuildPrice2(subVO.getSaleBuildPrice());
															BigDecimal contractRoomAmount=NumberUtils.mul(new BigDecimal[]{areaLineVO.getContractBuildPrice(), areaLineVO.getContractBuildArea2()});
															areaLineVO.setContractRoomAmount2(contractRoomAmount);
															areaLineVO.setContractInnerPrice2(contractRoomAmount.divide(areaLineVO.getContractInnerArea2(),2,BigDecimal.ROUND_HALF_UP));
														
															areaLineVO.setSideBuildPrice2(subVO.getSideAgreementBuildPrice());
															BigDecimal sideAmount=NumberUtils.mul(new BigDecimal[]{areaLineVO.getSideBuildPrice2(),areaLineVO.getContractBuildArea2()});
															areaLineVO.setSideAmount2(sideAmount);
															areaLineVO.setSideInnerPrice2(sideAmount.divide(areaLineVO.getContractInnerArea2(),2,BigDecimal.ROUND_HALF_UP));
														}
														//预估补差款=约定金额- 合同约定金额
														BigDecimal roomDiffAmount= NumberUtils.sub(areaLineVO.getContractRoomAmount2(),new BigDecimal[]{areaLineVO.getContractRoomAmount()});
														areaLineVO.setEstRoomDiffAmount(roomDiffAmount);
														//首次的实际补差款与预估补差款相同
														areaLineVO.setActRoomDiffAmount(roomDiffAmount);
														
														BigDecimal sideDiffAmount= NumberUtils.sub(areaLineVO.getSideAmount2(),new BigDecimal[]{areaLineVO.getSideAmount()});
														areaLineVO.setEstSideDiffAmount(sideDiffAmount);
														//首次的实际补差款与预估补差款相同
														areaLineVO.setActSideDiffAmount(sideDiffAmount);
													}else if(schemeVO.getCalculateMethod() == 4){//公式
														//调用公式计算器进行补差款计算
														BigDecimal roomDiffAmount = areaCompDomain.calcAreaSchemeValue(schemeVO.getCalFormula(), areaLineVO);
														areaLineVO.setEstRoomDiffAmount(roomDiffAmount);
														//首次的实际补差款与预估补差款相同
														areaLineVO.setActRoomDiffAmount(roomDiffAmount);
														
														BigDecimal sideDiffAmount = areaCompDomain.calcAreaSchemeValue(schemeVO.getSideCalFormula(), areaLineVO);
														areaLineVO.setEstSideDiffAmount(sideDiffAmount);
														//首次的实际补差款与预估补差款相同
														areaLineVO.setActSideDiffAmount(sideDiffAmount);
														
														BigDecimal contractRoomAmount2 = NumberUtils.add(new BigDecimal[]{subVO.getSaleRoomAmount(),areaLineVO.getActRoomDiffAmount()});
														areaLineVO.setContractRoomAmount2(contractRoomAmount2);
														
														BigDecimal sideAmount2 = NumberUtils.add(new BigDecimal[]{subVO.getSideAgreementAmount(),areaLineVO.getActSideDiffAmount()});
														areaLineVO.setSideAmount2(sideAmount2);
														
														BigDecimal contractBuildPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
														areaLineVO.setContractBuildPrice2(contractBuildPrice2);
														BigDecimal contractInnerPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
														areaLineVO.setContractInnerPrice2(contractInnerPrice2);
														
														BigDecimal sideBuildPrice2 = NumberUtils.div(areaLineVO.getSideAmount2(),areaLineVO.getContractBuildArea2(),2);
														areaLineVO.setSideBuildPrice2(sideBuildPrice2);
														BigDecimal sideInnerPrice2 = NumberUtils.div(areaLineVO.getSideAmount2(),areaLineVO.getContractInnerArea2(),2);
														areaLineVO.setSideInnerPrice2(sideInnerPrice2);
														
														// The discount after the change is the new quoted
														// amount minus the new contract and side amounts.
														// The rate is that paid share × 100 over the quoted
														// amount. For example, 1015000 quoted against 913500
														// paid gives 101500 and 90.
														BigDecimal discountAmount = NumberUtils.sub(areaLineVO.getRoomAmount2(), new BigDecimal[]{NumberUtils.add(new BigDecimal[]{areaLineVO.getContractRoomAmount2(),areaLineVO.getSideAmount2()})});
														areaLineVO.setDiscountAmount2(discountAmount);
														BigDecimal discountRate =NumberUtils.div(NumberUtils.add(new BigDecimal[]{areaLineVO.getContractRoomAmount2(),areaLineVO.getSideAmount2()}).multiply(new BigDecimal(100)), areaLineVO.getRoomAmount2(), 2);
														areaLineVO.setDiscountRate2(discountRate);
													}
												}
												// Compensated amounts are read from subVO, which
												// under method 1 is the object the domain returned.
												areaLineVO.setAreaDiffAmount(subVO.getAreaDiffAmount());
												areaLineVO.setSideAgreementAreaDiffAmount(subVO.getSideAgreementAreaDiffAmount());
												lineVOs.add(areaLineVO);
											}
										}
									}
								}
								
								//选择调整单单据行对应房屋的单据，获取其附属房屋
								String subAttachSql = new StringBuilder().append("select al.foid oid from TSUBSCRIBEATTACHINGROOM al left join TSUBSCRIBEV s on s.foid=al.fparent where al.froom='")
												.append(roomVO.getOid()).append("' and s.fstatus=3 ")
												.append("and s.fSaleVoucherType in (").append(3).append(",").append(2).append(") ")
												.append("and (select count(foid) from TSaleTransaction where fsaleVoucherOid=s.foid and fstatus=2 ")
												.append("and ftransactionType in(").append(1).append(",").append(2).append(",").append(3).append("))<=0").toString();
								if(schemeVO.getHandleMethod() == 2){
									subAttachSql = new StringBuilder().append("select al.foid oid from TSUBSCRIBEATTACHINGROOM al left join TSUBSCRIBEV s on s.foid=al.fparent where al.froom='")
									.append(roomVO.getOid()).append("' and s.fstatus=3 ")
									.append("and s.fSaleVoucherType in(").append(3).append(",").append(2).append(") ")
									.append("and (select count(foid) from TSaleTransaction where fsaleVoucherOid=s.foid and fstatus=2 ")
									.append("and ftransactionType in(").append(1).append(",").append(2).append(",").append(3).append("))<=0").toString();
								}
								
								// Attached rooms: every attachment row for this room, on a
								// subscription meeting the same status, type and transaction
								// rules, gives its own line. One adjusted room can therefore yield
								// several attached lines.
								List subAttachList = this.findBySQLMap(subAttachSql);
								if(subAttachList != null && subAttachList.size()>0){
									for (int t = 0; t < subAttachList.size(); t++) {
										//产生补差行
										AreaCompensationLineVO areaLineVO = new AreaCompensationLineVO();
										Map attachMap = (Map)subAttachList.get(t);
										String attachOid = attachMap.get("oid") != null ? attachMap.get("oid").toString() : "";
										if(StringUtils.isNotEmpty(attachOid)){
											
											// The attachment row is reloaded. Its parent
											// subscription supplies the voucher and sale
											// opportunity, and the line is marked as attached.
											SubscribeAttachingRoomVO attachVO = (SubscribeAttachingRoomVO)findByPrimaryKey("SubscribeAttachingRoomVO", attachOid);
											if(attachVO != null){
												
												SubscribeVVO subVO = attachVO.getParent();
												RoomVO attachRoomVO = attachVO.getRoom();
												SaleOpporunityVO saleOppVO = attachVO.getParent().getSaleOpporunity();
												if(subVO != null && attachRoomVO != null && saleOppVO != null){
													areaLineVO.setParent(vo);
													areaLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
													// Attached lines are numbered by their position
													// among the attachment rows, so their index can
													// repeat main-line numbers.
													areaLineVO.setIndex(t + 1);
													areaLineVO.setOprStatus((short)1);
													areaLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
													areaLineVO.setAreaAdjustLineOid(lineOid);
													areaLineVO.setRoom(attachRoomVO);
													areaLineVO.setSaleVoucher(subVO);
													areaLineVO.setSaleOpporunity(saleOppVO);
													areaLineVO.setRoom(attachRoomVO);
													areaLineVO.setPriceType(attachRoomVO.getPriceType());
													areaLineVO.setAttach(true);
													areaLineVO.setAreaDiffAmount(attachVO.getAreaDiffAmount());
													// Attached values come from the attachment row. Side
													// amounts, side prices and side compensated amounts
													// are zero, and null fields are copied as they are
													// rather than turned into zero.
													areaLineVO.setRoomAmount(attachVO.getStandardTotal());
													areaLineVO.setBuildPrice(attachVO.getBuildingUnitPrice());
													areaLineVO.setInnerPrice(attachVO.getInnerUnitPrice());
													areaLineVO.setContractRoomAmount(attachVO.getSubscribeMoney());
													areaLineVO.setContractBuildPrice(attachVO.getSaleBuildPrice());
													areaLineVO.setContractInnerPrice(attachVO.getSaleInnerPrice());
													areaLineVO.setSideAmount(BigDecimal.ZERO);
													areaLineVO.setSideBuildPrice(BigDecimal.ZERO);
													areaLineVO.setSideInnerPrice(BigDecimal.ZERO);
													areaLineVO.setDiscountRate(attachVO.getDiscount());
													areaLineVO.setDiscountAmount(attachVO.getDiscountAmount());
													areaLineVO.setContractBuildArea(attachVO.getBuildingArea());
													areaLineVO.setContractInnerArea(attachVO.getInnerArea());
													areaLineVO.setContractBuildArea2(attachRoomVO.getBuildArea());
													areaLineVO.setBuildAreaDiff(attachVO.getBuildAreaDiff());
													areaLineVO.setInnerAreaDiff(attachVO.getInnerAreaDiff());
													areaLineVO.setSideAgreementAreaDiffAmount(BigDecimal.ZERO);
													areaLineVO.setContractInnerArea2(attachRoomVO.getInnerArea());
													// Uses the same pricing-basis rules as main rooms,
													// reading the attachment row's unit prices and
													// standard total. A price type other than 1, 2 or 3
													// leaves the "2" quoted prices unset.
													if(attachRoomVO.getPriceType() == 1){//按面积
														areaLineVO.setBuildPrice2(attachVO.getBuildingUnitPrice());
														BigDecimal roomAmount2 = NumberUtils.mul(new BigDecimal[]{areaLineVO.getBuildPrice2(), areaLineVO.getContractBuildArea2()});
														areaLineVO.setRoomAmount2(roomAmount2);
														BigDecimal innerPrice2 = NumberUtils.div(areaLineVO.getRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
														areaLineVO.setInnerPrice2(innerPrice2);
													}else if(attachRoomVO.getPriceType() == 2){//按套内
														areaLineVO.setInnerPrice2(attachVO.getInnerUnitPrice());
														BigDecimal roomAmount2 = NumberUtils.mul(new BigDecimal[]{areaLineVO.getInnerPrice2(), areaLineVO.getContractInnerArea2()});
														areaLineVO.setRoomAmount2(roomAmount2);
														BigDecimal buildPrice2 = NumberUtils.div(areaLineVO.getRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
														areaLineVO.setBuildPrice2(buildPrice2);
													}else if(attachRoomVO.getPriceType() == 3){//按总价
														areaLineVO.setRoomAmount2(attachVO.getStandardTotal());
														BigDecimal innerPrice2 = NumberUtils.div(areaLineVO.getRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
														areaLineVO.setInnerPrice2(innerPrice2);
														BigDecimal buildPrice2 = NumberUtils.div(areaLineVO.getRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
														areaLineVO.setBuildPrice2(buildPrice2);
													}
													if(schemeVO != null){
														if(schemeVO.getCalculateMethod() == 1){//相对补差
															areaLineVO.setDiscountRate2(attachVO.getDiscount());
															//约定金额=调整后的金额*原折扣率/100
															BigDecimal contractRoomAmount2 = NumberUtils.mul(new BigDecimal[]{areaLineVO.getRoomAmount2(), areaLineVO.getDiscountRate()}).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
															areaLineVO.setContractRoomAmount2(contractRoomAmount2);
															
															BigDecimal discountAmount2 = NumberUtils.sub(areaLineVO.getRoomAmount2(), new BigDecimal[]{areaLineVO.getContractRoomAmount2()});
															areaLineVO.setDiscountAmount2(discountAmount2);
															
															areaLineVO.setSideAmount2(BigDecimal.ZERO);
															areaLineVO.setSideBuildPrice(BigDecimal.ZERO);
															areaLineVO.setSideInnerPrice(BigDecimal.ZERO);
															areaLineVO.setSideAgreementAreaDiffAmount(BigDecimal.ZERO);
															
															BigDecimal contractBuildPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
															areaLineVO.setContractBuildPrice2(contractBuildPrice2);
															BigDecimal contractInnerPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
															areaLineVO.setContractInnerPrice2(contractInnerPrice2);
															
															//预估补差额=约定金额-合同约定金额
															BigDecimal roomDiffAmount = NumberUtils.sub(areaLineVO.getContractRoomAmount2(), new BigDecimal[]{attachVO.getSubscribeMoney()});
															areaLineVO.setEstRoomDiffAmount(roomDiffAmount);
															areaLineVO.setActRoomDiffAmount(roomDiffAmount);
															//预估补差额=0
															areaLineVO.setEstSideDiffAmount(BigDecimal.ZERO);
															areaLineVO.setActSideDiffAmount(BigDecimal.ZERO);
														}else if(schemeVO.getCalculateMethod() == 2){
															//约定金额取认购金额
															areaLineVO.setContractRoomAmount2(attachVO.getSubscribeMoney());
															// The new contract amount is the subscription money
															// unchanged, so both differences are zero and only
															// the unit prices and discount move with the area.
															BigDecimal contractBuildPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
															areaLineVO.setContractBuildPrice2(contractBuildPrice2);
															BigDecimal contractInnerPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
															areaLineVO.setContractInnerPrice2(contractInnerPrice2);
															areaLineVO.setSideAmount2(BigDecimal.ZERO);
															areaLineVO.setSideBuildPrice2(BigDecimal.ZERO);
															areaLineVO.setSideInnerPrice2(BigDecimal.ZERO);
															
															BigDecimal discountAmount = NumberUtils.sub(areaLineVO.getRoomAmount2(), new BigDecimal[]{NumberUtils.add(new BigDecimal[]{areaLineVO.getContractRoomAmount2(),areaLineVO.getSideAmount2()})});
															areaLineVO.setDiscountAmount2(discountAmount);
															BigDecimal discountRate = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{NumberUtils.add(new BigDecimal[]{areaLineVO.getContractRoomAmount2(),areaLineVO.getSideAmount2()}), new BigDecimal(100)}), areaLineVO.getRoomAmount2(), 2);
															areaLineVO.setDiscountRate2(discountRate);
															
															//预估补差款=0
															areaLineVO.setEstRoomDiffAmount(BigDecimal.ZERO);
															//首次的实际补差款与预估补差款相同
															areaLineVO.setActRoomDiffAmount(BigDecimal.ZERO);
															areaLineVO.setEstSideDiffAmount(BigDecimal.ZERO);
															areaLineVO.setActSideDiffAmount(BigDecimal.ZERO);
														}else if(schemeVO.getCalculateMethod() == 3){
															if(areaLineVO.getPriceType() == 2){
																areaLineVO.setContractInnerPrice2(attachVO.getSaleInnerPrice());
																BigDecimal contractRoomAmount2 = NumberUtils.mul(new BigDecimal[]{areaLineVO.getContractInnerPrice2(), areaLineVO.getContractInnerArea2()});
																areaLineVO.setContractRoomAmount2(contractRoomAmount2);
																areaLineVO.setContractBuildPrice2(NumberUtils.div(contractRoomAmount2, areaLineVO.getContractBuildArea2(), 2));
															}else{
																areaLineVO.setContractBuildPrice2(attachVO.getSaleBuildPrice());
																BigDecimal contractRoomAmount2 = NumberUtils.mul(new BigDecimal[]{areaLineVO.getContractBuildPrice2(), areaLineVO.getContractBuildArea2()});
																areaLineVO.setContractRoomAmount2(contractRoomAmount2);
																areaLineVO.setContractInnerPrice2(NumberUtils.div(contractRoomAmount2, areaLineVO.getContractInnerArea2(), 2));
															}
															areaLineVO.setSideAmount2(BigDecimal.ZERO);
															BigDecimal discountAmount2 = NumberUtils.sub(areaLineVO.getRoomAmount2(), new BigDecimal[]{areaLineVO.getContractRoomAmount2().add(areaLineVO.getSideAmount2())});
															areaLineVO.setDiscountAmount2(discountAmount2);
															
															// A zero discount amount gives a rate of 100;
															// otherwise the rate is the discount × 100 over the
															// new quoted amount. The rounding pass below
															// recomputes both discount fields for every line.
															if(discountAmount2.compareTo(BigDecimal.ZERO) == 0){
																areaLineVO.setDiscountRate2(new BigDecimal(100));
															}else{
																BigDecimal discountRate2 = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{discountAmount2, new BigDecimal(100)}), areaLineVO.getRoomAmount2(), 2);
																areaLineVO.setDiscountRate2(discountRate2);
															}
															
															//预估补差款=约定金额-合同约定金额
															BigDecimal roomDiffAmount = NumberUtils.sub(areaLineVO.getContractRoomAmount2(),new BigDecimal[]{areaLineVO.getContractRoomAmount()});
															areaLineVO.setEstRoomDiffAmount(roomDiffAmount);
															//首次的实际补差款与预估补差款相同
															areaLineVO.setActRoomDiffAmount(roomDiffAmount);
															
															areaLineVO.setEstSideDiffAmount(BigDecimal.ZERO);
															areaLineVO.setActSideDiffAmount(BigDecimal.ZERO);
														}else if(vo.getAreaCompensationScheme().getCalculateMethod() == 4){//公式
															//调用公式计算器进行补差款计算
															BigDecimal roomDiffAmount = areaCompDomain.calcAreaSchemeValue(schemeVO.getCalFormula(), areaLineVO);
															areaLineVO.setEstRoomDiffAmount(roomDiffAmount);
															//首次的实际补差款与预估补差款相同
															areaLineVO.setActRoomDiffAmount(roomDiffAmount);
															
															areaLineVO.setEstSideDiffAmount(BigDecimal.ZERO);
															areaLineVO.setActSideDiffAmount(BigDecimal.ZERO);
															
															BigDecimal contractRoomAmount2 = NumberUtils.add(new BigDecimal[]{attachVO.getSubscribeMoney(),areaLineVO.getEstRoomDiffAmount()});
															areaLineVO.setContractRoomAmount2(contractRoomAmount2);
															
															BigDecimal contractBuildPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractBuildArea2(),2);
															areaLineVO.setContractBuildPrice2(contractBuildPrice2);
															BigDecimal contractInnerPrice2 = NumberUtils.div(areaLineVO.getContractRoomAmount2(),areaLineVO.getContractInnerArea2(),2);
															areaLineVO.setContractInnerPrice2(contractInnerPrice2);
															BigDecimal sideBuildPrice2 = NumberUtils.div(areaLineVO.getSideAmount2(),areaLineVO.getContractBuildArea2(),2);
															areaLineVO.setSideBuildPrice2(sideBuildPrice2);
															BigDecimal sideInnerPrice2 = NumberUtils.div(areaLineVO.getSideAmount2(),areaLineVO.getContractInnerArea2(),2);
															areaLineVO.setSideInnerPrice2(sideInnerPrice2);
															BigDecimal discountAmount = NumberUtils.sub(areaLineVO.getRoomAmount2(), new BigDecimal[]{NumberUtils.add(new BigDecimal[]{areaLineVO.getContractRoomAmount2(),areaLineVO.getSideAmount2()})});
															areaLineVO.setDiscountAmount2(discountAmount);
															BigDecimal discountRate = NumberUtils.div(NumberUtils.add(new BigDecimal[]{areaLineVO.getContractRoomAmount2(),areaLineVO.getSideAmount2()}).multiply(new BigDecimal(100)), areaLineVO.getRoomAmount2(), 2);
															areaLineVO.setDiscountRate2(discountRate);
														}
													}
													lineVOs.add(areaLineVO);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			
			//按补差方案的精度和取整方式处理金额
			if(schemeVO != null){
				// The scheme's rounding type and amount precision now apply. Type 2 rounds down,
				// type 3 rounds away from zero, and any other value rounds half up. For example,
				// if the precision resolves to 2, 1234.565 becomes 1234.56, 1234.57 and 1234.57
				// respectively.
				amountroundingType = schemeVO.getAmountroundingType();
				amountPrecis = dataAccuracyCon.getValueByKey(schemeVO.getAmountPrecision());
				for (Iterator it = lineVOs.iterator(); it.hasNext();) {
					AreaCompensationLineVO line = (AreaCompensationLineVO) it.next();
					if(amountroundingType == 2){
						// Contract unit prices use the company's unit-price precision, while the
						// contract amount below uses the scheme's amount precision.
						line.setContractBuildPrice2(line.getContractBuildPrice2().setScale(unitPrecis, BigDecimal.ROUND_DOWN));
						line.setContractInnerPrice2(line.getContractInnerPrice2().setScale(unitPrecis, BigDecimal.ROUND_DOWN));
					}else if(amountroundingType == 3){
						line.setContractBuildPrice2(line.getContractBuildPrice2().setScale(unitPrecis, BigDecimal.ROUND_UP));
						line.setContractInnerPrice2(line.getContractInnerPrice2().setScale(unitPrecis, BigDecimal.ROUND_UP));
					}else{
						line.setContractBuildPrice2(line.getContractBuildPrice2().setScale(unitPrecis, BigDecimal.ROUND_HALF_UP));
						line.setContractInnerPrice2(line.getContractInnerPrice2().setScale(unitPrecis, BigDecimal.ROUND_HALF_UP));
					}
					
					if(amountroundingType == 2){
						line.setContractRoomAmount2(line.getContractRoomAmount2().setScale(amountPrecis, BigDecimal.ROUND_DOWN));
					}else if(amountroundingType == 3){
						line.setContractRoomAmount2(line.getContractRoomAmount2().setScale(amountPrecis, BigDecimal.ROUND_UP));
					}else{
						line.setContractRoomAmount2(line.getContractRoomAmount2().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
					}
					// The discount amount and rate are recomputed from the rounded amounts,
					// replacing the values each calculation method set.
					BigDecimal discountAmount = NumberUtils.sub(line.getRoomAmount2(), new BigDecimal[]{NumberUtils.add(new BigDecimal[]{line.getContractRoomAmount2(),line.getSideAmount2()})});
					line.setDiscountAmount2(discountAmount);
					BigDecimal discountRate = NumberUtils.div(NumberUtils.add(new BigDecimal[]{line.getContractRoomAmount2(),line.getSideAmount2()}).multiply(new BigDecimal(100)), line.getRoomAmount2(), 2);
					line.setDiscountRate2(discountRate);
					
					// Missing differences count as zero. Actual differences follow the scheme's
					// rounding, while estimated ones are always rounded half up to 2 places, so
					// the two can differ after rounding.
					BigDecimal actRoomDiffAmount = line.getActRoomDiffAmount() != null ? line.getActRoomDiffAmount() : BigDecimal.ZERO; 
					BigDecimal estRoomDiffAmount = line.getEstRoomDiffAmount() != null ? line.getEstRoomDiffAmount() : BigDecimal.ZERO; 
					BigDecimal actSideDiffAmount = line.getActSideDiffAmount() != null ? line.getActSideDiffAmount() : BigDecimal.ZERO; 
					BigDecimal estSideDiffAmount = line.getEstSideDiffAmount() != null ? line.getEstSideDiffAmount() : BigDecimal.ZERO; 
					if(amountroundingType == 2){
						actRoomDiffAmount = actRoomDiffAmount.setScale(amountPrecis, BigDecimal.ROUND_DOWN);
						actSideDiffAmount = actSideDiffAmount.setScale(amountPrecis, BigDecimal.ROUND_DOWN);
					}else if(amountroundingType == 3){
						actRoomDiffAmount = actRoomDiffAmount.setScale(amountPrecis, BigDecimal.ROUND_UP);
						actSideDiffAmount = actSideDiffAmount.setScale(amountPrecis, BigDecimal.ROUND_UP);
					}else{
						actRoomDiffAmount = actRoomDiffAmount.setScale(amountPrecis, BigDecimal.ROUND_HALF_UP);
						actSideDiffAmount = actSideDiffAmount.setScale(amountPrecis, BigDecimal.ROUND_HALF_UP);
					}
					line.setActRoomDiffAmount(actRoomDiffAmount);
					line.setEstRoomDiffAmount(estRoomDiffAmount.setScale(2,BigDecimal.ROUND_HALF_UP));
					line.setActSideDiffAmount(actSideDiffAmount);
					line.setEstSideDiffAmount(estSideDiffAmount.setScale(2,BigDecimal.ROUND_HALF_UP));	
				}
			} 
			// The new set replaces the voucher's lines, and the grid and print rows are rebuilt
			// from it right away.
			vo.setAreaCompensationLine(lineVOs);
			initAreacompLineData();
		}
	}
	
	/**
	 * Builds one grid row map. The row stays empty unless the adjustment voucher number can be
	 * found through the line's adjustment line oid and the line has a subscription, a sale
	 * opportunity and a parent scheme.
	 */
	public Map generateAreacompLineJson(AreaCompensationLineVO line) throws BfpException {
		ProjectSaleParameterVO parameterVO = null;
		boolean enableSidPrice = false;
		// The project's sale parameters decide whether side-agreement cells are filled. A lookup
		// failure is only printed, which leaves those cells out.
		if(line.getParent().getProject() != null){
			try {
				parameterVO = SaleManagementUtils.getProjectSaleParameter(this, line.getParent().getProject().getOid());
				if(parameterVO != null){
					enableSidPrice = parameterVO.isEnableSidePrice();
					this.getBfpActivityContext().put("enableSidePrice", parameterVO.isEnableSidePrice());
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
		}
		Map jsonObject = new HashMap();
		if (line != null) {
			
			String sql = new StringBuilder().append("select vo.fVoucherId as voucherId from tadjustroomarea vo left join tadjustroomarealine line on vo.foid = line.fparent where line.fOid = '")
							.append(line.getAreaAdjustLineOid()).append("'").toString();
			
			List list = findBySQLMap(sql);
			if(list != null && list.size()>0){
				Map map = (Map)list.get(0);
				String voucherId = map.get("voucherId") != null ? map.get("voucherId").toString() : "";
				if(StringUtils.isNotEmpty(voucherId)){
					SubscribeVVO subVO= line.getSaleVoucher();
					RoomVO roomVO = line.getRoom();
					SaleOpporunityVO saleOppVO = line.getSaleOpporunity();
					AreaCompensationSchemeVO schemeVO = line.getParent().getAreaCompensationScheme();
					if(subVO != null && saleOppVO != null && schemeVO != null){
						jsonObject.put("oid", line.getOid());
				        // The column keyed areaAdjustLineOid carries the adjustment voucher
				        // number, not the line oid.
				        jsonObject.put("areaAdjustLineOid", voucherId);
				        jsonObject.put("saleVoucher", subVO.getVoucherID());
				        jsonObject.put("saleVoucherTypeName", subVO.getSaleVoucherTypeName());
				        jsonObject.put("contractOid", subVO.getOid());
				        jsonObject.put("room", roomVO.getCode());
				        jsonObject.put("saleOpporunityDesc", subVO.getSaleOpporunityDesc());
				        // Price type -1 is shown as type 1, the same fallback used when main lines
				        // are generated.
				        jsonObject.put("priceType", priceTypeCon.getNameByKey(line.getPriceType() != -1 ? line.getPriceType() : (short)1));
				        // Price type and method name are written to the context for each row, so
				        // after a grid build they hold the last row's values for execAction.
				        this.getBfpActivityContext().put("priceTypes", line.getPriceType());
				        jsonObject.put("attach", line.isAttach() ? "是": "否");
				        this.getBfpActivityContext().put("handleMethod", CalculateMethodCon.getName(schemeVO.getCalculateMethod()));
	
				        // Handle method 1 shows single before-values plus the area and amounts
				        // already compensated. Other methods show "before<br>after" pairs. With
				        // inner-area pricing (type 2), inner prices and areas fill the build-named
				        // columns.
				        if(schemeVO.getHandleMethod() == 1){
				        	if(line.getPriceType() == 2){
				        		jsonObject.put("buildPrice", NumberUtils.round(line.getInnerPrice() != null ? line.getInnerPrice() : BigDecimal.ZERO, 2));
				 		        jsonObject.put("contractBuildPrice", NumberUtils.round(line.getContractInnerPrice() != null ? line.getContractInnerPrice() : BigDecimal.ZERO, 2));
				 		        if(enableSidPrice){
				 		        	jsonObject.put("sideBuildPrice", NumberUtils.round(line.getSideInnerPrice() != null ? line.getSideInnerPrice() : BigDecimal.ZERO, 2));
				 		        }
				 		        // Even in the single-value layout, the sales area cell shows the
				 		        // before and after areas joined by <br>.
				 		        jsonObject.put("contractBuildArea",NumberUtils.round(line.getContractInnerArea() != null ? line.getContractInnerArea() : BigDecimal.ZERO, 2) + "<br>"
				 		        		+ NumberUtils.round(line.getContractInnerArea2() != null ? line.getContractInnerArea2() : BigDecimal.ZERO, 2));
				 		        // The area difference rate is (new − old) × 100 over the old area.
				 		        // For example, 100 to 101.5 gives 1.50.
				 		        BigDecimal areaDiffRate = NumberUtils.div(line.getContractInnerArea2().subtract(line.getContractInnerArea()).multiply(new BigDecimal(100)), line.getContractInnerArea(), 2);
				 		        jsonObject.put("areaDiffRate", areaDiffRate);
				 		        jsonObject.put("buildAreaDiff", NumberUtils.round(line.getInnerAreaDiff() != null ? line.getInnerAreaDiff() : BigDecimal.ZERO, 2));
				        	}else{
				        		jsonObject.put("buildPrice", NumberUtils.round(line.getBuildPrice() != null ? line.getBuildPrice() : BigDecimal.ZERO, 2));
				 		        jsonObject.put("contractBuildPrice", NumberUtils.round(line.getContractBuildPrice() != null ? line.getContractBuildPrice() : BigDecimal.ZERO, 2));
				 		        if(enableSidPrice){
				 		        	jsonObject.put("sideBuildPrice", NumberUtils.round(line.getSideBuildPrice() != null ? line.getSideBuildPrice() : BigDecimal.ZERO, 2));
				 		        }
				 		        jsonObject.put("contractBuildArea",NumberUtils.round(line.getContractBuildArea() != null ? line.getContractBuildArea() : BigDecimal.ZERO, 2) + "<br>"
				 		        		+ NumberUtils.round(line.getContractBuildArea2() != null ? line.getContractBuildArea2() : BigDecimal.ZERO, 2));
				 		        BigDecimal areaDiffRate = NumberUtils.div(line.getContractBuildArea2().subtract(line.getContractBuildArea()).multiply(new BigDecimal(100)), line.getContractBuildArea(), 2);
				 		        jsonObject.put("areaDiffRate", areaDiffRate + "%");
				 		        jsonObject.put("buildAreaDiff", NumberUtils.round(line.getBuildAreaDiff() != null ? line.getBuildAreaDiff() : BigDecimal.ZERO, 2));
				        	}
				 		    
				 	        // Amounts in this layout are the signed values only, each rounded to 2
				 	        // places through NumberUtils.round.
				 	        jsonObject.put("roomAmount", NumberUtils.round(line.getRoomAmount() != null ? line.getRoomAmount() : BigDecimal.ZERO, 2));
				 	        jsonObject.put("contractRoomAmount", NumberUtils.round(line.getContractRoomAmount() != null ? line.getContractRoomAmount() : BigDecimal.ZERO, 2));
				 	       if(enableSidPrice){
				 	    	  jsonObject.put("sideAmount", NumberUtils.round(line.getSideAmount() != null ? line.getSideAmount() : BigDecimal.ZERO, 2)); 
				 	       }
				 	      
				 	        jsonObject.put("areaDiffAmount", NumberUtils.round(line.getAreaDiffAmount() != null ? line.getAreaDiffAmount() : BigDecimal.ZERO, 2));
				 	        jsonObject.put("sideAgreementAreaDiffAmount", NumberUtils.round(line.getSideAgreementAreaDiffAmount() != null ? line.getSideAgreementAreaDiffAmount() : BigDecimal.ZERO, 2));
				        }else{
				        	if(line.getPriceType() == 2){
				        		jsonObject.put("buildPrice", NumberUtils.round(line.getInnerPrice() != null ? line.getInnerPrice() : BigDecimal.ZERO, 2) + "<br>"
					        			+ NumberUtils.round(line.getInnerPrice2() != null ? line.getInnerPrice2() : BigDecimal.ZERO, 2));
					 		        jsonObject.put("contractBuildPrice", NumberUtils.round(line.getContractInnerPrice() != null ? line.getContractInnerPrice() : BigDecimal.ZERO, 2) + "<br>"
					 		        		+ NumberUtils.round(line.getContractInnerPrice2() != null ? line.getContractInnerPrice2() : BigDecimal.ZERO, 2));
					 		        if(enableSidPrice){
					 		        	jsonObject.put("sideBuildPrice", NumberUtils.round(line.getSideInnerPrice() != null ? line.getSideInnerPrice() : BigDecimal.ZERO, 2) + "<br>"
					 		        			+ NumberUtils.round(line.getSideInnerPrice2() != null ? line.getSideInnerPrice2() : BigDecimal.ZERO, 2));
					 		        }
					 		        jsonObject.put("contractBuildArea",NumberUtils.round(line.getContractInnerArea() != null ? line.getContractInnerArea() : BigDecimal.ZERO, 2) + "<br>"
					 		        		+ NumberUtils.round(line.getContractInnerArea2() != null ? line.getContractInnerArea2() : BigDecimal.ZERO, 2));
					 		        BigDecimal areaDiffRate = NumberUtils.div(line.getContractInnerArea2().subtract(line.getContractInnerArea()).multiply(new BigDecimal(100)), line.getContractInnerArea(), 2);
					 		        jsonObject.put("areaDiffRate", areaDiffRate);
				        	}else{
				        		jsonObject.put("buildPrice", NumberUtils.round(line.getBuildPrice() != null ? line.getBuildPrice() : BigDecimal.ZERO, 2) + "<br>"
					        			+ NumberUtils.round(line.getBuildPrice2() != null ? line.getBuildPrice2() : BigDecimal.ZERO, 2));
					 		     jsonObject.put("contractBuildPrice", NumberUtils.round(line.getContractBuildPrice() != null ? line.getContractBuildPrice() : BigDecimal.ZERO, 2) + "<br>"
					 		        		+ NumberUtils.round(line.getContractBuildPrice2() != null ? line.getContractBuildPrice2() : BigDecimal.ZERO, 2));
					 		     if(enableSidPrice){
							 		 jsonObject.put("sideBuildPrice", NumberUtils.round(line.getSideBuildPrice() != null ? line.getSideBuildPrice() : BigDecimal.ZERO, 2) + "<br>"
							 		 		+ NumberUtils.round(line.getSideBuildPrice2() != null ? line.getSideBuildPrice2() : BigDecimal.ZERO, 2));
							 		}
					 		     jsonObject.put("contractBuildArea",NumberUtils.round(line.getContractBuildArea() != null ? line.getContractBuildArea() : BigDecimal.ZERO, 2) + "<br>"
					 		        		+ NumberUtils.round(line.getContractBuildArea2() != null ? line.getContractBuildArea2() : BigDecimal.ZERO, 2));
					 		        BigDecimal areaDiffRate = NumberUtils.div(line.getContractBuildArea2().subtract(line.getContractBuildArea()).multiply(new BigDecimal(100)), line.getContractBuildArea(), 2);
					 		     jsonObject.put("areaDiffRate", areaDiffRate);
				        	}
				        	jsonObject.put("roomAmount", NumberUtils.round(line.getRoomAmount() != null ? line.getRoomAmount() : BigDecimal.ZERO, 2) + "<br>"
				 		        		+ NumberUtils.round(line.getRoomAmount2() != null ? line.getRoomAmount2() : BigDecimal.ZERO, 2));
				 		    jsonObject.put("contractRoomAmount", NumberUtils.round(line.getContractRoomAmount() != null ? line.getContractRoomAmount() : BigDecimal.ZERO, 2) + "<br>"
				 		        		+ NumberUtils.round(line.getContractRoomAmount2() != null ? line.getContractRoomAmount2() : BigDecimal.ZERO, 2));
				 		   if(enableSidPrice){
						 		jsonObject.put("sideAmount", NumberUtils.round(line.getSideAmount() != null ? line.getSideAmount() : BigDecimal.ZERO, 2) + "<br>"
						 		        	+ NumberUtils.round(line.getSideAmount2() != null ? line.getSideAmount2() : BigDecimal.ZERO, 2));
						 		}
				 	        
				 	        jsonObject.put("discountRate", NumberUtils.round(line.getDiscountRate() != null ? line.getDiscountRate() : BigDecimal.ZERO, 2) + "<br>"
				 		        		+ NumberUtils.round(line.getDiscountRate2() != null ? line.getDiscountRate2() : BigDecimal.ZERO, 2));
				 	        jsonObject.put("discountAmount", NumberUtils.round(line.getDiscountAmount() != null ? line.getDiscountAmount() : BigDecimal.ZERO, 2) + "<br>"
					        		+ NumberUtils.round(line.getDiscountAmount2() != null ? line.getDiscountAmount2() : BigDecimal.ZERO, 2));
				        }
				        jsonObject.put("buildArea1", line.getContractBuildArea());
				        jsonObject.put("buildArea2", line.getContractBuildArea2());
				        jsonObject.put("innerArea1", line.getContractInnerArea());
				        jsonObject.put("innerArea2", line.getContractInnerArea2());
				        // Room differences are shown unrounded as "estimated<br>actual", and are
				        // also sent as separate raw values.
				        BigDecimal estRoomDiffAmount = line.getEstRoomDiffAmount();
				        BigDecimal actRoomDiffAmount = line.getActRoomDiffAmount();
				        jsonObject.put("roomDiffAmount", estRoomDiffAmount + "<br>" + actRoomDiffAmount);
				        jsonObject.put("estRoomDiffAmount", estRoomDiffAmount);
				        jsonObject.put("actRoomDiffAmount", actRoomDiffAmount);
				        
				        if(enableSidPrice){
				        	jsonObject.put("sideDiffAmount", NumberUtils.round(line.getEstSideDiffAmount() != null ? line.getEstSideDiffAmount() : BigDecimal.ZERO, 2) + "<br>" 
				        			+ NumberUtils.round(line.getActSideDiffAmount() != null ? line.getActSideDiffAmount() : BigDecimal.ZERO, 2));
				        }
					}
				}	
			}
		}
		return jsonObject;
	}

	/**
     * 初始补差单明细行数据
     * @return List
     * @throws BfpException
     */
	private List<Map> initAreacompLineData() throws BfpException {
		// Falls back to the current value object when none is being edited. Returns null when
		// there is no voucher or no line.
		AreaCompensationVO vo = (AreaCompensationVO) this.getValueObject();
		if (vo == null) {
			vo = (AreaCompensationVO) this.getCurrentValueObject();
		}
		if (vo == null)
			return null;
		Collection<AreaCompensationLineVO> lines = vo.getAreaCompensationLine();
		if (lines == null || lines.isEmpty())
			return null;

		List<AreaCompensationLineVO> lists = new ArrayList<AreaCompensationLineVO>(lines);
		// Rows follow a copy of the lines sorted on the room's building code, unit, layer and
		// level, leaving the voucher's own collection unsorted.
		RoomVO.sort(lists, 18, "room.building.code, room.unitNo, room.layerNo, room.levelNo");
		List<Map> araeComps = new ArrayList<Map>();
		for (AreaCompensationLineVO line : lists) {
			// Lines with operation status 3 are left out of both the grid rows and the print rows.
			if (line.getOprStatus() == 3)
				continue;
			araeComps.add(generateAreacompLineJson(line));
		}
		// The rows are cached under "AreacompLineRows" for getReportData, so printing reflects the
		// last grid build.
		getBfpActivityContext().put("AreacompLineRows", araeComps); //记录原始行数据，供打印定制使用
        return araeComps;
	}

    /**
     * Builds the line grid columns from parallel arrays of codes, headers, widths and alignments,
     * all read by the same index. Width 0 hides a column, which applies to oid and contractOid.
     */
    public List getAreacompLineTitles() throws BfpException {
    	AreaCompensationVO vo = (AreaCompensationVO) this.getValueObject();
        String[] codes = new String[] { "oid", "contractOid", "areaAdjustLineOid",
        												"saleVoucher", "saleVoucherTypeName", "room",
                                                        "saleOpporunityDesc", "priceType", "attach","buildPrice", "roomAmount",
                                                        "contractBuildPrice", "contractRoomAmount", "sideBuildPrice", "sideAmount",
                                                        "discountRate", "discountAmount", "contractBuildArea", "areaDiffRate",
                                                        "roomDiffAmount", "sideDiffAmount"};
        String[] names = new String[] { "oid","contractOid","面积调整单号","合同","状态",
        								"房屋","客户","计价方式","附属","报价单价<br>(前/后)","报价总价<br>(前/后)",
                                        "房屋单价<br>(前/后)", "房屋总价<br>(前/后)", "补充协议单价<br>(前/后)", "补充协议总价<br>(前/后)", "折扣%<br>(前/后)", 
                                        "折扣金额<br>(前/后)", "销售面积<br>(前/后)", "面积差异率%", "房屋补差款<br>(预估/实际)", "补充协议补差款<br>(预估/实际)"};
        int[] widths = new int[] { 0, 0, 100, 150, 80, 80, 80, 100, 40, 80, 80, 90, 90, 90, 90,
                                   90, 90, 90, 90, 90, 90, 90, 90 , 90};//不需要显示oid
        String[] align = new String[] { "left","left","left","left","left","left","left","left","left","right","right","right",
        								"right","right","right","right","right","right","right","right","right","right","right"};
        
    	//获取项目数据参数
		ProjectSaleParameterVO parameterVO = null;
		boolean enableSidPrice = false;
		// Whether side agreements are used is published under "enableSidPrice" for execAction.
		// Without a project or parameters it stays false and the key is not set.
		if(vo.getProject() != null){
			parameterVO = SaleManagementUtils.getProjectSaleParameter(this, vo.getProject().getOid());
			if(parameterVO != null){
				enableSidPrice = parameterVO.isEnableSidePrice();
				this.getBfpActivityContext().put("enableSidPrice", enableSidPrice);
			}
		}
		// Handle method 1 uses a layout with single before-value columns plus compensated area and
		// amounts in place of the discount columns.
		if(vo != null && vo.getAreaCompensationScheme() != null && vo.getAreaCompensationScheme().getHandleMethod() == 1){
			codes = new String[] { "oid", "contractOid", "areaAdjustLineOid",
											"saleVoucher", "saleVoucherTypeName", "room", "saleOpporunityDesc", "priceType", "attach", "buildPrice", "roomAmount",
											"contractBuildPrice", "contractRoomAmount", "sideBuildPrice", "sideAmount", "contractBuildArea", "areaDiffRate",
											"buildAreaDiff", "areaDiffAmount", "sideAgreementAreaDiffAmount", "roomDiffAmount", "sideDiffAmount"};
            names = new String[] { "oid","contractOid","面积调整单号","合同","状态",
											"房屋","客户","计价方式","附属","报价单价", "报价总价", "房屋单价","房屋总价", "补充协议单价", "补充协议总价", "销售面积<br>(前/后)", "面积差异率%",
											"已补差面积","房屋<br>已补差金额","补充协议<br>已补差金额", "房屋补差款<br>(预估/实际)", "补充协议补差款<br>(预估/实际)"};
            widths = new int[] { 0, 0, 100, 150, 80, 80, 80, 100, 40,80, 80, 90, 90, 90, 90,
										90, 90, 90, 90,90, 90, 90 , 90, 90, 90};//不需要显示oid
            align = new String[] { "left","left","left","left","left","left","left","left","left","right","right","right",
											"right","right","right","right","right","right","right","right","right","right","right","right"};

		}
		List titleList = new ArrayList();
        for (int i = 0; i < codes.length; i++) {
        	// When side prices are off, the three side-agreement columns are skipped. The arrays
        	// stay aligned because the index still advances past them.
        	if((!enableSidPrice) && (codes[i].equals("sideBuildPrice") || codes[i].equals("sideAmount") || codes[i].equals("sideDiffAmount"))){
        		continue;
        	}
            TableTitle tt = new TableTitle();
            tt.setName(codes[i]);
            tt.setDisplay(names[i]);
            tt.setHidden(widths[i] <= 0);
            tt.setWidth(widths[i]);
            tt.setAlign(align[i]);
            titleList.add(tt);
        }
        return titleList;
    }
    
    //检查补差明细在此补差后是否有新的补差记录，若有则不允许修改或删除
    public void checkAreaCompLine() throws BfpException {
    	// Blocks edit or delete when any line's subscription and room appear in a compensation
    	// line created on a later day than this voucher. Dates are compared as yyyy-MM-dd text, so
    	// a line created later on the same day is not counted. When nothing conflicts,
    	// "returnValue" is set to an empty string.
    	setUiEvent(true);
    	String errMsg ="";
    	AreaCompensationVO vo = (AreaCompensationVO)this.getValueObject();
    	if(vo != null && vo.getAreaCompensationLine() != null && vo.getAreaCompensationLine().size() > 0){
    		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
    		String createTime = date.format(vo.getCreateTime());
    		Collection lineList = vo.getAreaCompensationLine();
    		if (lineList != null) {
				for (Iterator it = lineList.iterator(); it.hasNext();) {
					AreaCompensationLineVO lineVO = (AreaCompensationLineVO) it.next();
					if (lineVO != null) {
						String subOid = (lineVO.getSaleVoucher() != null ?lineVO.getSaleVoucher().getOid() : "null");
						String roomOid = (lineVO.getRoom() != null ?lineVO.getRoom().getOid() : "null");
						
						// The other line's creation time is converted in SQL to yyyy-mm-dd text,
						// the same layout as createTime, so text order matches date order.
						String sql = new StringBuilder().append("select count(line.foid) as cnt from TAreaCompensationLine line right join Tareacompensation vo on line.fParent = vo.foid where line.fsalevoucher = '")
										.append(subOid).append("' ")
										.append("and line.froom = '").append(roomOid).append("' ")
										.append("and CONVERT(varchar(100),line.fCreateTime, 23) > '").append(createTime).append("'").toString();
						List list = this.findBySQLMap(sql);
						int cnt = 0;
						if(list != null && list.size() >0){				  
							Map map = (Map)list.get(0);
							cnt = Integer.parseInt(map.get("cnt").toString());
							if(cnt > 0){
								// The first conflicting line throws with the contract number and
								// room name, and later lines are not checked.
								throw new BfpException(lineVO.getSaleVoucher().getVoucherID() +"合同"+ lineVO.getRoom().getName()+ "房屋在此面积补差记录后有新的面积补差记录，不允许修改或删除，请核实!");
							}
						}
					}
				}
    		} 
    	}
    	this.addInitData("returnValue",errMsg);
    }
    
	public void changeAreaAdjustType() throws BfpException {
		// Rebuilds everything for a new adjust type. It clears the cached grid keys, refreshes the
		// edit UI and type list, and chooses the first adjustment voucher of the type with a line
		// marked '未补差'. It then looks up the scheme and regenerates the lines.
		setUiEvent(true);
		this.getBfpActivityContext().put("areacompLineTitles", null);
		this.getBfpActivityContext().put("areacompLineDatas", null);
		AreaCompensationVO vo = (AreaCompensationVO) this.getValueObject();
		
		this.initEditUI();
		
		// initProjectData may replace the voucher's type when it does not belong to the project,
		// so the type is read only after it runs.
		this.initProjectData();
		if (vo != null) {
			String areaAdjustTypeId = (vo.getAreaAdjustType()!=null)?vo.getAreaAdjustType().getOid():"";
			if (StringUtils.isNotEmpty(areaAdjustTypeId)) {
				AdjustTypeVO adjustTypeVO= (AdjustTypeVO)this.findByPrimaryKey("AdjustTypeVO", areaAdjustTypeId);
				vo.setAreaAdjustType(adjustTypeVO);
				
				//获取默认的面积调整单，要求至少有一行未补差
				String sql = new StringBuilder().append("select vo.foid as oid from TAdjustRoomArea vo where vo.fAdjustType = '")
										.append(areaAdjustTypeId).append("' ")
										.append("and (select count(foid) from TAdjustRoomAreaLine where fparent=vo.foid and FAREACOMPENSATIONSTATUS='未补差')>0")
									    .toString();
				// Unlike create, which accepts any status other than '已补差', this query needs a
				// line whose status is exactly '未补差'.
				List list = this.findBySQLMap(sql);
				if(list != null && list.size()>0){
					Map map = (Map)list.get(0);
					String adjustOid = map.get("oid") != null ? map.get("oid").toString() : "";
					if(StringUtils.isNotEmpty(adjustOid)){
						AdjustRoomAreaVO adjustRoomVO = (AdjustRoomAreaVO) this.findByPrimaryKey("AdjustRoomAreaVO", adjustOid);
						// The oid is stored in add-info even when the adjustment voucher itself
						// cannot be loaded.
						vo.setAddInfo("adjustOid", adjustOid);
						if(adjustRoomVO != null){
							vo.setAreaAdjustType(adjustRoomVO.getAdjustType());
							List schemeList = this.findByHQL(" from AreaCompensationSchemeVO where project.oid='"+adjustRoomVO.getProject().getOid()+"' " +
									"and areaAdjustType.oid='"+adjustRoomVO.getAdjustType().getOid()+"'");
							if(schemeList.size()>0){
								AreaCompensationSchemeVO scheme = (AreaCompensationSchemeVO) schemeList.get(0);
								vo.setAreaCompensationScheme(scheme);
								addInitData("handleMethod", CalculateMethodCon.getName(scheme
										.getCalculateMethod()));
							}else{
								// With no matching scheme, or no voucher with open lines, the
								// scheme and method name are cleared, so line generation produces
								// no lines.
								vo.setAreaCompensationScheme(null);
								addInitData("handleMethod","");
							}
						}
					}
				}else{
					vo.setAreaCompensationScheme(null);
					addInitData("handleMethod","");
				}
				
			}
		}
		
		// Clearing first is required because saveAreaCompensationLineLine does nothing while any
		// lines exist.
		if (vo.getAreaCompensationLine() == null){
			vo.setAreaCompensationLine(new HashSet());
		}
		vo.getAreaCompensationLine().clear();
		saveAreaCompensationLineLine();
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
    
    /**
     * With exportReport "true", it fills the AreaCompensationLineTemplate.xlsx template under
     * transferFiles with the cached rows; otherwise the base print runs. When output is "false",
     * the client receives "true" or "false" as text and errors are only printed. Otherwise a
     * failure is rethrown.
     */
    public void printModel() throws BfpException {
		String exportReport = getParameter("exportReport");
		boolean output = !"false".equals(getParameter("output")); //由此判断是否输出到客户端

		if (!"true".equals(exportReport)) {
			super.printModel();
		}else{
			String rs = "false";
			try {
				String printType = getParameter("printType");
				RoomPriceManagerVO cpmvo = new RoomPriceManagerVO();
				AttachmentVO atta = new AttachmentVO();
				// The template's path under the host's real path is attached to a new
				// RoomPriceManagerVO, which is handed to PrtModelUtils together with the report
				// data.
				atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/" + "AreaCompensationLineTemplate" + ".xlsx");
				cpmvo.addLine("attachments", atta);
				this.addInitData("prtfilename", "AreaCompensationLineTemplate");
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(), printType, output);
				rs = "true";
				this.addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				if (output) {
					throw BfpException.get(e);
				}
			}
			if (!output) {
				try {
					// In no-output mode the result flag is written as GBK text, and any write
					// error is only printed.
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
    
	/**
	 * Wraps the rows cached by initAreacompLineData as the "AreaCompensationLine" data set. It is
	 * null until a grid build has run.
	 */
	protected Object getReportData() throws BfpException {
		Map data = new HashMap();
		List rows = (List)getBfpActivityContext().get("AreacompLineRows"); 
		data.put("AreaCompensationLine", rows);	//转化成数据集
		return data;
	}
}
