/*
 * Runs a voucher that changes a sale opportunity's level. Level category 2 is kept out of reach:
 * execAction refuses status and activity changes when the new level has that category, and
 * onExecute leaves it out of the new-level dropdown. The opportunity type splits the data. The
 * dropdown, the list query and the opportunity prompt each filter by type, based on the voucher's
 * opportunity or on which of two node codes is active. create can prefill the voucher from a
 * saleOpporunityOid parameter. The grid masks the customer's link phone when the user lacks the
 * viewPhone authority.
 */
package org.evlaren.crm.customer.main;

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

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityAdjustLevelVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

public class SaleOpporunityAdjustLevelMain extends PHdVoucherMain implements ISaleOpporunityAdjustLevelMain {
	
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		
		// Both check actions are refused when the new level's category is 2; the message says that
		// signing a sales order makes the level change automatically to a closed-deal customer, so
		// it cannot be edited.
		if ("checkStatusModified".equals(action.getCode()) || "checkActivityModified".equals(action.getCode())) {
			SaleOpporunityAdjustLevelVO vo = (SaleOpporunityAdjustLevelVO) getCurrentValueObject();
			if (vo != null && vo.getNewLevel() != null && vo.getNewLevel().getCustomerLevelCategory() == 2) {
				throw new BfpException("签订销售单后，客户等级自动变更为成交客户，不可修改！");
			}
		}
		
		super.execAction(action);
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {

		super.onExecute(action);
		
		// Runs only when the parent put an oprValueObject into the init data; the viewPhone
		// authority is also sent to the page.
		if(hasInitData("oprValueObject")){
			addInitData("viewPhone", getActionAuthority("viewPhone", "SaleOpporunity"));
			SaleOpporunityAdjustLevelVO vo = (SaleOpporunityAdjustLevelVO) this.getValueObject();
			String com1="";
			// The voucher's company is used when present, and otherwise the main's current
			// company.
			if (vo != null && vo.getCompany() != null) {
				com1 = vo.getCompany().getOid();
			} else {
				com1 = this.getCompany().getOid();
			}

			if (vo.getOprStatus() != 0) {
				// The model's existing list is cleared and refilled in place, instead of being
				// replaced, so the bound dropdown sees the new items.
				List newLevel = (List) this.findValue("model.newLevel");
				newLevel.clear();
				List resultList = new ArrayList<Node>();
				// Selects levels with fstatus 3 that belong to this company or to
				// '_DefaultCompanyOId', excluding category 2.
				String sql = "select fOid oid,fName name from TOPPORUNITYLEVEL where fstatus=3 "
						+ "  and fCompanyOid in('" + com1 + "','_DefaultCompanyOId') "
						+ " and FCUSTOMERLEVELCATEGORY <> " + 2;
				
				// Type-2 levels are excluded by default, and only type-2 levels are kept when the
				// opportunity has type 2 or this node code is active.
				String where = " and fopporunityType !=2 ";
				if((vo.getSaleOpporunity() != null && vo.getSaleOpporunity().getOpporunityType() == 2) || this.getNodeCode().equals("751307251522245707$SaleOpporunityAdjustLevel")){
					where = " and fopporunityType=2 ";
				}
				List result = findBySQLMap(sql+where);

				if (result != null && result.size() > 0) {
					for (int i = 0; i < result.size(); i++) {
						Map item = (Map) result.get(i);
						// Each row becomes a Node whose key is the level oid and whose value is
						// the level name.
						Node node = new Node();
						node.setKey((String) item.get("oid"));
						node.setValue((String) item.get("name"));
						resultList.add(node);
					}
				}
				newLevel.addAll(resultList);
			}
		}
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}
	
	/**
	 * The query main is created on first use and cached for later calls.
	 */
	BfpQueryMain bqm=null;
	@Override
	public IBfpQueryMain getQueryMain(){
		if(bqm == null){
			bqm = new BfpQueryMain(){
				
				@Override
				public List getQueryDataList(boolean isFromPage, boolean isPagination)
						throws BfpException {
					// Chooses the type filter by node code and writes it into the scheme; for any
					// other node code it writes an empty string, which replaces the earlier value.
					MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					String customWhere ="";
					if(getNodeCode().equals("751307251522241888$SaleOpporunityAdjustLevel")){
						customWhere = "  and SaleOpporunityAdjustLevelVO.saleOpporunity.opporunityType=1 ";
					}else if(getNodeCode().equals("751307251522245707$SaleOpporunityAdjustLevel")){
						customWhere = " and SaleOpporunityAdjustLevelVO.saleOpporunity.opporunityType=2 ";
					}
					queryScheme.setValue("customWhere", customWhere);
					return getQueryDataList(mQueryData);
				}
				
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					MQueryScheme ms = null;
					//收集查询条件值
			        Set qdps = mQueryData.getMQueryDataParams();
			        Map maps = new HashMap();
			        Iterator it = qdps.iterator();
			        while(it.hasNext()){
			        	MQueryDataParam m = (MQueryDataParam)it.next();
			        	maps.put(m.getMQueryCondition().getOid(), m.getValue());
			        }
			        
			        Set mdp = null;
					// Works on a clone of the scheme and a copy of the params set, then installs
					// both on mQueryData before the parent runs the query.
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						ms = (MQueryScheme)m.clone();
						mdp = new HashSet();
						mdp.addAll(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					
					// A "customWhere" value in the activity context overrides the scheme's value,
					// and the result is also saved as "customWhere_page".
					if(this.getBfpActivityContext().get("customWhere") != null){
						customWhere = (String)this.getBfpActivityContext().get("customWhere");
					}
					
					this.getBfpActivityContext().put("customWhere_page",customWhere);
					ms.setValue("customWhere", customWhere);
					
					String property = getParameter("property");
					if(this.getBfpActivityContext().get("jqGridInitial_"+property) == null){
						ms.setValue("customWhere", this.getBfpActivityContext().get("customWhere_page"));
					}
					
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
				
			};
		}
		return bqm;
	}
	
	@Override
	public void changeProject() throws BfpException {
		// Only the project carries over into the new voucher; it is set as IProjectVO, then
		// registered and the edit UI is rebuilt.
		ProjectVO project=(ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		SaleOpporunityAdjustLevelVO vo = (SaleOpporunityAdjustLevelVO)createNewValueObject();
		if(project != null){
			BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	public void changeSaleOpporunity() {
		this.setUiEvent(true);
		SaleOpporunityAdjustLevelVO saleVO = (SaleOpporunityAdjustLevelVO)this.getValueObject();
		// Returns "officeTel,levelOid,levelName", or "officeTel," when the opportunity has no
		// level. The old level is copied even when it is null, and nothing is returned if the
		// opportunity or customer is missing.
		if(saleVO.getSaleOpporunity() != null && saleVO.getSaleOpporunity().getCustomer() != null){
			StringBuffer sb = new StringBuffer("");
			CustomerVO customer = saleVO.getSaleOpporunity().getCustomer();
			sb.append(customer.getOfficeTel());
			sb.append(",");
			SaleOpporunityVO SaleOpporunity = saleVO.getSaleOpporunity();
			if(SaleOpporunity.getOpporunityLevel() != null){
				sb.append(SaleOpporunity.getOpporunityLevel().getOid());
				sb.append(",");
				sb.append(SaleOpporunity.getOpporunityLevel().getName());
			}
			saleVO.setOldLevel(SaleOpporunity.getOpporunityLevel());
			this.enrollOprValueObject(saleVO);
			this.addInitData("returnValue", sb.toString());
		}
	}

	public void changeNewLevel() {
		this.setUiEvent(true);
		SaleOpporunityAdjustLevelVO vo = (SaleOpporunityAdjustLevelVO)this.getValueObject();
		OpporunityLevelVO newLevelVO = vo.getNewLevel();
		if (newLevelVO != null) {
			// Returns "true" only for category 1, and "false" for any other category or when no
			// level is chosen.
			this.addInitData("returnValue", String.valueOf(newLevelVO.getCustomerLevelCategory() == 1));
		} else {
			this.addInitData("returnValue", "false");
		}
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
		
		SaleOpporunityAdjustLevelVO vo = (SaleOpporunityAdjustLevelVO) this.getValueObject();
		vo.setAdjustDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setAdjustPeople(this.getUser().getStaff());
		
		String saleOpporunityOid = this.getParameter("saleOpporunityOid");
		// With an opportunity oid, the company, project and old level come from that opportunity.
		// The main switches to that company, the project dropdown is reduced to that one project,
		// and the company, project and customer-name components go through enrollComponentStatus.
		if (!StringUtils.isEmpty(saleOpporunityOid)) {
			SaleOpporunityVO saleOpporunity = (SaleOpporunityVO) findByPrimaryKey("SaleOpporunityVO", saleOpporunityOid);
			vo.setSaleOpporunity(saleOpporunity);
			vo.setCompany(saleOpporunity.getCompany());
			vo.setProject(saleOpporunity.getProject());
			vo.setOldLevel(saleOpporunity.getOpporunityLevel());
			this.setCompany(vo.getCompany());
			this.enrollCompany(vo.getCompany());
			
			List projects = (List) this.findValue("model.project");
			projects.clear();
			if (vo.getProject() != null) {
				projects.add(new Node(saleOpporunity.getProject().getOid(), saleOpporunity.getProject().toString()));
			}
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name", true, true);
		}
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		// The adjuster and gestor default to the current staff and the date to today, so vouchers
		// from changeProject get them too.
		SaleOpporunityAdjustLevelVO vo=(SaleOpporunityAdjustLevelVO)super.createNewValueObject();
		vo.setAdjustPeople(this.getUser().getStaff());
		vo.setGestor(this.getUser().getStaff());
		vo.setAdjustDate(new java.sql.Date(System.currentTimeMillis()));
		return vo;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The parent runs first; the extra restrictions apply only to the "saleOpporunity" prompt.
		super.setQeruySchemeParam();
		String component=getParameter("component");
		if ("saleOpporunity".equals(component)) {
			
			//增加商机的项目限制
			ProjectVO project=(ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
			// With a project chosen, the prompt opens preset to the current company and the
			// project, and both fields are marked readonly.
			if(project != null){
				Map params = new HashMap<String, Object>();
				params.put("company", this.getCompany());
				params.put("project", project);
				this.getBfpActivityContext().put("promptParam",params);

				Map readonly = new HashMap<String, Object>();
				readonly.put("company", "readonly");
				readonly.put("project", "readonly");
				this.getBfpActivityContext().put("viewSchemeStatus", readonly);
			}
			
			String where="";
			// With a project, opportunities in that project or with no project qualify; without
			// one, only opportunities with no project qualify. The oid is quoted through
			// fillSingleQuote, and the node code may append a type filter.
			if(project != null){
				//项目=当前选择的项目，或者项目为空值
				where=" and ((SaleOpporunityVO.project.oid="+StringUtils.fillSingleQuote(project.getOid())+")"
					+" or (SaleOpporunityVO.project is null))";
			}else{
				where=" and SaleOpporunityVO.project.oid is null";
			}
			if(this.getNodeCode().equals("751307251522241888$SaleOpporunityAdjustLevel")){
				where = where + "  and SaleOpporunityVO.opporunityType=1 ";
			}else if(this.getNodeCode().equals("751307251522245707$SaleOpporunityAdjustLevel")){
				where = where + " and SaleOpporunityVO.opporunityType=2 ";
			}
			

			if(!StringUtils.isEmpty(where)){
				this.getBfpActivityContext().put("promptParamCustomWhere",where);
			}
		
		}
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException{
		// Without viewPhone, every row's "saleOpporunity.customer.linkTel" is removed and added
		// back as a masked value; every branch returns the same object the parent built.
		boolean viewPhone = getActionAuthority("viewPhone", "SaleOpporunity");
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		if(!viewPhone){
			JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
			if(jsonArray!=null&&!jsonArray.isEmpty()){
				for(int i=0;i<jsonArray.size();i++){
					JSONObject obj = (JSONObject) jsonArray.get(i);
					obj.remove("saleOpporunity.customer.linkTel");
					obj.accumulate("saleOpporunity.customer.linkTel", "**********");
				}
				return jsonObject;
			}else{
				return jsonObject;
			}
		}else{
			return jsonObject;
		}
		
	}
}
