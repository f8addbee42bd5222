/*
 * Backs the project value registration voucher. New vouchers get a default handler, date,
 * department and version V1.0. Their detail lines are seeded with one line per project format from
 * the project's sale parameter settings, both on create and when the project changes. Copying
 * produces a voucher whose version is raised by one and gives fresh ids to the header and every
 * line. List views sum each voucher's line areas and target price with a per-voucher SQL query,
 * through both the query main and the jqGrid data path, and expose them as addInfo values shown by
 * three extra table columns.
 */
package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.resourcemanage.vo.ProjectValueRegistLineVO;
import org.evlaren.salemangement.resourcemanage.vo.ProjectValueRegistVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**  
 * @Title: ProjectValueRegistMain.java
 * @Description: 项目价值登记
 */
public class ProjectValueRegistMain extends PHdVoucherMain implements IProjectValueRegistMain{

	/**
	 * Both this and getEditDetailProperty name the same collection, so viewing and editing work on
	 * one detail table.
	 */
	public String getDetailProperty() {
		return "projectValueRegistLine";
	}
	
	public String getEditDetailProperty() {
		return "projectValueRegistLine";
	}
	
	/**
	 * Defaults the handler and department from the logged-in staff member and the handler date to
	 * today; V1.0 is the starting point that copy() raises.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectValueRegistVO vo = (ProjectValueRegistVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setGestorDate(new Date(System.currentTimeMillis()));
		vo.setGestorDept(getUser().getStaff().getDepartment());
		vo.setVersionNum("V1.0");
		
		return vo;
	}
	
	public void create() throws BfpException {
		// Lines are added after super.create has set up the value object; a null line collection
		// is first replaced by an empty HashSet so the loop can add to it.
		super.create();
		ProjectValueRegistVO vo = (ProjectValueRegistVO)this.getValueObject();
		Collection projectValueRegistLine = vo.getProjectValueRegistLine();
		if(projectValueRegistLine == null){
			projectValueRegistLine = new HashSet();
			vo.setProjectValueRegistLine(projectValueRegistLine);
		}
		if(vo.getProject() != null){
			// A company must be set whenever a project is set, since its oid keys the parameter
			// lookup.
			ProjectSaleParameterVO parameterSetting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
			Collection proFormats = parameterSetting.getProjectFormats();
			if(proFormats != null){
				Iterator iter = proFormats.iterator();
				while(iter.hasNext()){
					PropertyTypeVO proType = (PropertyTypeVO)iter.next();
					ProjectValueRegistLineVO lineVO = (ProjectValueRegistLineVO)createNewDetailValueObject();
					// Each index is the line count before the add plus one, so three formats on an
					// empty set get indexes 1, 2 and 3; the index carries the order because a
					// HashSet keeps none.
					lineVO.setIndex(projectValueRegistLine.size()+1);
					lineVO.setProType(proType);
					projectValueRegistLine.add(lineVO);
				}	
			}
		}
	}
	/**
	 * Same seeding as create, but an existing line set is cleared first, so after a project switch
	 * only the new project's formats remain and any values entered on old lines are dropped.
	 */
	public void changeProject() throws BfpException {
		super.changeProject();
		ProjectValueRegistVO vo = (ProjectValueRegistVO)this.getValueObject();
		Collection projectValueRegistLine = vo.getProjectValueRegistLine();
		if(projectValueRegistLine == null){
			projectValueRegistLine = new HashSet();
			vo.setProjectValueRegistLine(projectValueRegistLine);
		}else{
			projectValueRegistLine.clear();
		}
		if(vo.getProject() != null){
			ProjectSaleParameterVO parameterSetting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
			Collection proFormats = parameterSetting.getProjectFormats();
			if(proFormats != null){
				Iterator iter = proFormats.iterator();
				while(iter.hasNext()){
					PropertyTypeVO proType = (PropertyTypeVO)iter.next();
					ProjectValueRegistLineVO lineVO = (ProjectValueRegistLineVO)createNewDetailValueObject();
					lineVO.setIndex(projectValueRegistLine.size()+1);
					lineVO.setProType(proType);
					projectValueRegistLine.add(lineVO);
				}	
			}
		}
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Gives the showInformation action its own result name; every other code uses the
		// superclass result.
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Routes the modify and showInformation codes to the methods of those names; every other
		// action code goes to the superclass.
		if(action.getCode().equals("modify"))
    	{
        	modify();
    	}
		else if(action.getCode().equals("showInformation")){
			showInformation();
		} else{
			super.execAction(action);
		}
	}
	
	/**
	 * 复制，版本号加一
	 */
	public void copy() throws BfpException {
		super.copy();
		ProjectValueRegistVO copyPlan = (ProjectValueRegistVO)this.getValueObject();
		
		// The version is read as one leading character followed by a number: V1.0 becomes 1.0,
		// then 2.0, formatted with one decimal as V2.0, and V1.5 becomes V2.5. A null version or a
		// non-numeric tail makes this throw before the version or oid is changed.
		String oldVersionNum = copyPlan.getVersionNum();
		
		String sonString = oldVersionNum.substring(1,oldVersionNum.length());
		Double d = Double.parseDouble(sonString);
		d += 1;
		
		DecimalFormat df = new DecimalFormat("0.0");
		String format = df.format(d);
		String version = "V"+format;
		
		copyPlan.setVersionNum(version);
		
	
		copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));//生成新的oid
		// The copy is registered under oprValueObject both as init data and through
		// enrollOprValueObject, and its handler is then reset to the current user.
		addInitData("oprValueObject",copyPlan);
		
		enrollOprValueObject(copyPlan);
		copyPlan.setGestor(getUser().getStaff());
		enrollComponentStatus("model.oprValueObject.company",true, true);//通知前台刷新公司reference的内容
		Collection<ProjectValueRegistLineVO> coll = copyPlan.getProjectValueRegistLine();
		// A copy without lines is finished here.
		if(coll == null || coll.isEmpty()){
			return ;
		}
		// Each line gets a new oid, oprStatus 1 (the value setValueByRegistLineLine gives freshly
		// built lines) and the copy as parent, so no line keeps the source voucher's identity.
		for(ProjectValueRegistLineVO line : coll){
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line.setOprStatus((short) 1);
			line.setParent(copyPlan);
		}
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		// The cast only narrows the type; an object of another class fails here with
		// ClassCastException before anything is saved.
		ProjectValueRegistVO vo = (ProjectValueRegistVO)bfpValueObject;
		return super.save(vo);
	}
	
	/**
	 * Inserts the three summed columns at positions 3, 4 and 5, so the inherited list must already
	 * hold at least three titles or add throws IndexOutOfBoundsException. Their names match the
	 * addInfo keys filled by the query main and getJqGridJsonData.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tt = super.getTableTitle(queryScheme);
		TableTitle tableTitle = new TableTitle();
		tableTitle.setDisplay("未开工面积㎡");
		tableTitle.setName("addInfo.notArea");
		tableTitle.setFormat("###,###.00");
		tableTitle.setWidth(120);
		tt.add(3,tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setDisplay("已开工面积㎡");
		tableTitle.setName("addInfo.okArea");
		tableTitle.setFormat("###,###.00");
		tableTitle.setWidth(120);
		tt.add(4,tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setDisplay("目标销售总价");
		tableTitle.setName("addInfo.totalPrice");
		tableTitle.setFormat("###,###.00");
		tableTitle.setWidth(120);
		tt.add(5,tableTitle);
		return tt;
	};
	/**
	 * Created on the first getQueryMain call and reused afterwards.
	 */
	BfpQueryMain queryMain = null;
	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			queryMain = new BfpQueryMain() {
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					// Works on a clone of the scheme and a copy of the parameter set, then puts
					// both back on mQueryData before the inherited query runs.
					MQueryScheme queryScheme = null;
					Set queryList = mQueryData.getMQueryDataParams();
					Map mapGroup = new HashMap();
					for (Iterator iterator = queryList.iterator(); iterator.hasNext();) {
						MQueryDataParam queryParam = (MQueryDataParam) iterator.next();
						mapGroup.put(queryParam.getMQueryCondition().getOid(), queryParam.getValue());
					}
					Set queryData = null;
					try {
						MQueryScheme oldScheme = mQueryData.getMQueryScheme();
						queryScheme = (MQueryScheme)oldScheme.clone();
						queryData = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
					Iterator iterator = null;
					if(queryScheme != null){
						iterator = queryScheme.getMQueryConditionList() == null ? null : queryScheme.getMQueryConditionList().iterator();
					}
					
					String customWhere = "";
					// A missing customWhere is normalised to an empty string and stored in the
					// activity context as customWhere_page.
					customWhere = queryScheme.getValue("customWhere") == null ? "" : (String)queryScheme.getValue("customWhere") ;
					
					getBfpActivityContext().put("customWhere_page", customWhere);
					queryScheme.setValue("customWhere", customWhere);
					
					String property = getParameter("property");
					// When no jqGridInitial_ marker exists for the requested property, the where
					// clause is set again from the stored page value.
					if(getBfpActivityContext().get("jqGridInitial_"+property) == null){
						queryScheme.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					mQueryData.setMQueryScheme(queryScheme);
					mQueryData.setMQueryDataParams(queryData);
					List list = super.getQueryDataList(mQueryData);
					if(list == null || list.isEmpty()){
						return list;
					}
					// Each returned voucher's lines are read with SQL and their three columns
					// summed. A null column counts as 0, so lines with notArea 100 and null give
					// 100. A voucher with no lines gets zeros.
					for(int i = 0; i < list.size(); i++){
						BigDecimal notArea = BigDecimal.ZERO;
						BigDecimal okArea = BigDecimal.ZERO;
						BigDecimal totalPrice = BigDecimal.ZERO;
						ProjectValueRegistVO vo = (ProjectValueRegistVO)list.get(i);
						if(vo != null){
							String sql = "select vo.fNotArea as notArea,vo.fOkArea as okArea,vo.fTotalPrice as totalPrice from TProjectValueRegistLine vo where vo.fParent = '"+vo.getOid()+"'";
							List mapList = findBySQLMap(sql);
							for (Iterator iterator2 = mapList.iterator(); iterator2
									.hasNext();) {
								Map map = (Map) iterator2.next();
								if(map != null){
									String vonotArea = map.get("notArea") == null ? "0" : map.get("notArea").toString() ;
									BigDecimal vonotarea = new BigDecimal(vonotArea);
									
									String vookArea = map.get("okArea") == null ? "0" : map.get("okArea").toString() ;
									BigDecimal vookarea = new BigDecimal(vookArea);
									
									String vototalPrice = map.get("totalPrice") == null ? "0" : map.get("totalPrice").toString() ;
									BigDecimal vototalprice = new BigDecimal(vototalPrice);
									
									notArea = notArea.add(vonotarea);
									okArea = okArea.add(vookarea);
									totalPrice = totalPrice.add(vototalprice);
								}
							}
						}
						vo.setAddInfo("notArea", notArea);
						vo.setAddInfo("okArea", okArea);
						vo.setAddInfo("totalPrice", totalPrice);
					}
					return list;
				}

			};
		}
		return queryMain;
	}
	/**
	 * Fills the same three addInfo sums as the query main for every voucher in the page before the
	 * superclass builds the JSON, so the grid columns have values whichever path loaded the data.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		if(dataList != null && dataList.size() >0){
			for (Object obj : dataList) {
				ProjectValueRegistVO vo = (ProjectValueRegistVO)obj;
				
				BigDecimal notArea = BigDecimal.ZERO;
				BigDecimal okArea = BigDecimal.ZERO;
				BigDecimal totalPrice = BigDecimal.ZERO;
				if(vo != null){
					String sql = "select vo.fNotArea as notArea,vo.fOkArea as okArea,vo.fTotalPrice as totalPrice from TProjectValueRegistLine vo where vo.fParent = '"+vo.getOid()+"'";
					List mapList = findBySQLMap(sql);
					for (Iterator iterator2 = mapList.iterator(); iterator2
							.hasNext();) {
						Map map = (Map) iterator2.next();
						if(map != null){
							String vonotArea = map.get("notArea") == null ? "0" : map.get("notArea").toString() ;
							BigDecimal vonotarea = new BigDecimal(vonotArea);
							
							String vookArea = map.get("okArea") == null ? "0" : map.get("okArea").toString() ;
							BigDecimal vookarea = new BigDecimal(vookArea);
							
							String vototalPrice = map.get("totalPrice") == null ? "0" : map.get("totalPrice").toString() ;
							BigDecimal vototalprice = new BigDecimal(vototalPrice);
							
							notArea = notArea.add(vonotarea);
							okArea = okArea.add(vookarea);
							totalPrice = totalPrice.add(vototalprice);
						}
					}
				}
				vo.setAddInfo("notArea", notArea);
				vo.setAddInfo("okArea", okArea);
				vo.setAddInfo("totalPrice", totalPrice);
				
			}
		}
        return super.getJqGridJsonData(params, dataList, page);
    }
	
	
}
