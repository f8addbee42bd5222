/*
 * Runs the market-entry voucher for complete products. Its detail lines
 * ("completeProductMarketLine") hold one line for each leaf property type in the project's
 * sale-parameter format range. create and initCompleteMarketLine fill those lines with the same
 * loop. changeCompany hands over to changeProject, which rebuilds a fresh value object for the
 * current project and refreshes the UI, action list, constant data and property map. The query
 * main limits lists to records that link a complete product, and the grid edit model limits the
 * propertyType dropdown to types named in the project's format range.
 */
package org.evlaren.salemangement.marketmanager.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductMarketLineVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductMarketVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

public class CompleteProductMarketMain extends PHdVoucherMain implements ICompleteProductMarketMain {

	/**
	 * 返回明细子表的属性名称
	 */
	public String getDetailProperty(){
		return "completeProductMarketLine";
	}
	
	/**
	 * 返回明细子表的属性名称
	 */
	@Override
	public String getEditDetailProperty(){
		// Returns the same name as getDetailProperty, so line creation and grid editing work on
		// one collection.
		return "completeProductMarketLine";
	}
	

	/**
	 * Built lazily on the first getQueryMain call and then reused by this controller instance.
	 */
	BfpQueryMain queryMain = null;
	
	@Override
	public IBfpQueryMain getQueryMain() {
		if ( queryMain==null ){
			queryMain = new BfpQueryMain(){
				
				 /**
					* 按照查询条件获取数据
					*/		
					@Override
					public List getQueryDataList(MQueryData mQueryData) throws BfpException{
						MQueryScheme ms = null ;
						//将查询参数放到map里
						Set qdps = mQueryData.getMQueryDataParams();
						Map maps = new HashMap();
						if(qdps!=null){
							for(Iterator it = qdps.iterator();it.hasNext();){
								MQueryDataParam m = (MQueryDataParam)it.next();
								maps.put(m.getMQueryCondition().getOid(),m.getValue());
							}	
						}
						Set mdp = null;
						boolean isFromPage = false;
						
						
						try {
							MQueryScheme m = mQueryData.getMQueryScheme();
							
							// The scheme is cloned, and the clone with the extra condition is what
							// gets set back on mQueryData.
							ms = (MQueryScheme)m.clone();
							
							 mdp = new HashSet(mQueryData.getMQueryDataParams());
							 isFromPage = ms.getValue("isFromPage") ==(Boolean) true;
							
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
						// A missing customWhere counts as empty, so null becomes " and
						// CompleteProductMarketVO.completeProduct is not null ". This keeps out
						// market records that have no linked complete product.
						String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
						customWhere += " and CompleteProductMarketVO.completeProduct is not null ";
						ms.setValue("customWhere", customWhere);
						
						mQueryData.setMQueryScheme(ms);
						
						// The copied parameter set goes back on the query data before the
						// superclass runs the query.
						mQueryData.setMQueryDataParams(mdp);
					
						return super.getQueryDataList(mQueryData);
					}
									
				};
			
		}
		return queryMain;
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		if ( action.getCode().equals("modify")) {
			modify();
		} else if ( action.getCode().equals("showInformation")) {
			showInformation();
		} else {
			super.execAction(action);
		}
	}
 
	public CompleteProductMarketMain(){
    	super();
    }
    
	/**
	 * 新建时根据业态范围生成明细行
	 */
    @Override
    public void create() throws BfpException {
    	// The superclass builds the value object first, and lines are generated only when it
    	// already has a project.
    	super.create();
    	CompleteProductMarketVO vo = (CompleteProductMarketVO) this.getValueObject();
    	if(null != vo.getProject()){
    		// Expects the voucher to have a company whenever it has a project.
    		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
        	Collection formats = ps != null ? ps.getProjectFormats() : null;
        	 
        	Collection lines = vo.getCompleteProductMarketLine();
        	if(lines  == null){
        		lines = new HashSet();
        		vo.setCompleteProductMarketLine(lines);
        	}
        	if(formats != null){
        		int index = 1;
        		for( Iterator it = formats.iterator(); it.hasNext();){
        			PropertyTypeVO p = (PropertyTypeVO)it.next();
        			// Only leaf types get a line, and index counts leaves from 1 in iteration
        			// order. For example, formats [A branch, B leaf, C leaf] give B index 1 and C
        			// index 2.
        			if(p.isLeaf()){
        				CompleteProductMarketLineVO line = (CompleteProductMarketLineVO) createNewDetailValueObject(this.getDetailMClass());
        				line.setPropertyType(p);
        				line.setIndex(index++);
        				lines.add(line);
        			}
        		}
        	}else{
        		// A project with no format range is an error here, whereas initCompleteMarketLine
        		// just leaves the lines empty.
        		throw new BfpException("请在项目参数中设置业态范围,请核实!");
        	}
    	}
    }

    @Override
    public void changeCompany() throws BfpException{
    	// A company change also resets the project-dependent data by running changeProject.
    	super.changeCompany();	
    	changeProject();
    
    }
    
    @Override
    public void changeProject()  throws BfpException{
    
    	// The project is read from the current value object before it is replaced, so the chosen
    	// project carries over to the new one.
    	ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		// createNewValueObject already publishes the new object as oprValueObject; it is published
		// and registered again once the lines are built.
		CompleteProductMarketVO vo = (CompleteProductMarketVO)createNewValueObject();
		if ( project != null ){
			// The setter is resolved with IProjectVO as its parameter type.
			BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
		}
		
		//根据业态范围,算出完善表中所要输入的信息
		this.initCompleteMarketLine(vo);
    	addInitData("oprValueObject",vo);
    	enrollOprValueObject(vo);
		//刷新UI
		MUI mui = this.getCurrentEditMUI(getMClass());
		// The action list and UI are recomputed for the current edit MUI so the page redraws for
		// the new object.
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		
		//刷新常量池
    	this.setConstantData(this.getMClass());
    	
    	// The property map is rebuilt against "oprValueObject", which now holds the rebuilt
    	// object.
    	setPropertyMap(this.getMClass(),"oprValueObject");
    	
    }
    
    
    /**
     * Uses the same line generation as create but never fails on setup: a missing company or
     * project is passed as an empty oid, and a missing format range adds no lines.
     */
    public void initCompleteMarketLine(CompleteProductMarketVO vo) throws BfpException{
    	if(vo!=null){
    	
    		String companyOid = vo.getCompany()!=null?vo.getCompany().getOid():"";
    		String projectOid = vo.getProject()!=null?vo.getProject().getOid():"";
    		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(companyOid, projectOid);
    	
    		Collection formats = ps != null ? ps.getProjectFormats() : null;
    		Collection lines = vo.getCompleteProductMarketLine();
    		if(lines  == null){
    			lines = new HashSet();
    			vo.setCompleteProductMarketLine(lines);
    		}
    		if(formats != null){
    			int index = 1;
    			for( Iterator it = formats.iterator(); it.hasNext();){
    				PropertyTypeVO p = (PropertyTypeVO)it.next();
    				if(p.isLeaf()){
    					CompleteProductMarketLineVO line = (CompleteProductMarketLineVO) createNewDetailValueObject(this.getDetailMClass());
    					line.setPropertyType(p);
    					line.setIndex(index++);
    					lines.add(line);
    				}
    			}
    		}
    	}
    }
    /**
	 * 返回需要根据项目信息级联处理的明细	 
	 */
	@Override
	protected List getProjectInitDataKey(){
		List result = new ArrayList();
		// Each entry is a property-path array, and the second uses CompleteProductVO's class code.
		result.add(new String[]{"completeProduct"});
		result.add(new String[]{(new CompleteProductVO()).getMClassValueObjectCode()});
		return result;
	}
    
	@Override
	protected IBfpValueObject createNewValueObject()throws BfpException {
		CompleteProductMarketVO vo = (CompleteProductMarketVO)super.createNewValueObject();
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setGestor(this.getUser().getStaff());
		vo.setDepartment(getUser().getStaff() != null ? getUser().getStaff().getDepartment() : null);
		// The market date also defaults to today, alongside the voucher date.
		vo.setMarketDate(new Date(System.currentTimeMillis()));
    	enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		return vo;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params)
			throws BfpException {
		CompleteProductMarketVO vo = (CompleteProductMarketVO) getValueObject();
		// The custom edit model applies only to the line grid when a project is set; every other
		// case goes to the superclass.
		if(vo!=null && vo.getProject()!=null&&"completeProductMarketLine".equals(property)){
			String companyOid = vo.getCompany()!=null?vo.getCompany().getOid():"";
			Map map =super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if(jsonArray!=null){
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject = (JSONObject)jsonArray.get(i);
				// 处理动态业态范围
				if ("propertyType".equals(jsonObject.get("name"))) {
					JSONObject _jsonObject = (JSONObject)jsonObject.get("editoptions");
					// The parameter setting is looked up by project alone, with a null company
					// oid.
					ProjectSaleParameterVO projectTemp = SaleManagementUtils.getParameterSetting(null, vo.getProject().getOid());
					if(projectTemp!=null){
						if(projectTemp.getProjectFormats()!=null){
							List projectFormats=new ArrayList(projectTemp.getProjectFormats());
							// Candidates are leaf property types with status 3 that belong to the
							// voucher's company or to the '_DefaultCompanyOId' owner.
							String sql="select vo.foid as oid,vo.fName as name from TPropertyType vo where vo.fstatus = 3 and (vo.fCompanyOid = '"+companyOid+"' or vo.fCompanyOid = '_DefaultCompanyOId') and fleaf=1";
							List list = findBySQLMap(sql);
							if(list!=null&&!list.isEmpty()){
								StringBuffer options=new StringBuffer("");
								for (int j = 0; j < list.size(); j++) {
									Map propertyTypeMap = (Map)list.get(j);	
									String propertyTypeName = propertyTypeMap.get("name")!=null?propertyTypeMap.get("name").toString():"";									
									// 拼出字符串								
									for(int t =0; t < projectFormats.size(); t ++){										
										String projectFormatsName = projectFormats.get(t).toString(); // 业态范围中的值										
										// A type is offered when its name equals the string form
										// of any format entry, so a format listed twice yields a
										// repeated option.
										if(projectFormatsName.equals(propertyTypeName)){											
											// Options are built as "oid:name;" pairs, and the
											// trailing semicolon is removed. Two matches give
											// "o1:Shop;o2:Office".
											options.append(propertyTypeMap.get("oid")).append(":").append(propertyTypeMap.get("name")).append(";");
										}
									}
								}
								// When nothing matches, the editoptions value stays as the
								// superclass produced it.
								if(options.length()>0){
									options=options.deleteCharAt(options.length()-1);
									_jsonObject.put("value", options.toString());
								}
								
							}
							
						}else{
							// A project with no format range gets its dropdown value cleared.
							_jsonObject.put("value", null);
						}
						
					}else{
						_jsonObject.put("value", null);
					}	
				}
				}

			}
			return map;
		}else{
			
			return super.getJqGridEditModel(property, params);
		}

	}

}
