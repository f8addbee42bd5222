/*
 * Web handler for general activity vouchers that limits lists and prompts to the activity types
 * set up for the menu node the user came from. execAction stores the request's nodeCode in the
 * activity context. The filter methods map that code through the "menu_activityType" system
 * parameter to a root type and expand it to its subtree. getAuthorizeFindWhere joins that filter
 * to the inherited authorization filter, and setQeruySchemeParam applies the same codes to lookup
 * prompts.
 */
package org.evlaren.officesystem.generalactivitymanager.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.generalactivitymanager.vo.GeneralActivityTemplateVO;
import org.evlaren.officesystem.generalactivitymanager.vo.GeneralActivityVO;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class GeneralActivityMain extends OAVoucherMain implements IGeneralActivityMain {

	public String getDetailProperty() {
		return "generalActivityLine";
	}

	public GeneralActivityMain() {
	}
	/**
	 * changeTemplate reports "mntInput", so the page stays on the input form after a template is
	 * applied.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeTemplate"))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}
	public void execAction(MAction action) throws BfpException {
		// A non-empty nodeCode replaces the stored one, and an absent one keeps the earlier value.
		// It is stored before super.execAction so the dispatched action's filters can read it.
		String nodeCode = getParameter("nodeCode");
		if(!StringUtils.isEmpty(nodeCode)) {
			this.getBfpActivityContext().put("nodeCode", nodeCode);
		}
		
		addInitData("nodeCode", getBfpActivityContext().get("nodeCode"));
		super.execAction(action);
	}
	/**
	 * Rebuilds the edit page data, then copies the chosen template's content and type onto the
	 * voucher. With no template chosen, the voucher is left as it is.
	 */
	public void changeTemplate() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		GeneralActivityVO ga = ((GeneralActivityVO) getValueObject());
		GeneralActivityTemplateVO gat = ga.getGeneralActivityTemplate();
		if (gat!=null){
			ga.setContent(gat.getTemplate());
			ga.setGeneralActivityType(gat.getGeneralActivityType());
			this.getBfpActivityContext().put("oprValueObject", ga);
		}
			
		initialData();
		setContinueSave();
	}
	
	/**
	 * Returns null for the "GeneralActivity" node, meaning no limit, and " and 1<>1 " when the
	 * class code, node code or configured types are missing. Otherwise it returns an in-list of
	 * the node's type codes.
	 */
	protected String getActivityFindWhere() throws BfpException {
		String mClassCode = this.getVoucherMClassCode();
		String nodeCode = (String)getBfpActivityContext().get("nodeCode");
		// 点击创建办公活动创建就不需要拼凑查询条件
		if("GeneralActivity".equals(nodeCode)) {
			return null;
		}
		if(StringUtils.isEmpty(mClassCode) || StringUtils.isEmpty(nodeCode)) {
			return " and 1<>1 ";//查询不出记录
		}else{
        		// 从参数中配置获取菜单对应的办公活动类型的编码，格式为 菜单编码|类型编码,...
				String s = SystemParametersUtil.getInstance().getValue("system","menu_activityType");
				String activityType = "";
				if(!StringUtils.isEmpty(s)) {
					String[] m_a = s.split(",");
					for(int i=0;i<m_a.length;i++) {
						String[] menu_activityType = m_a[i].split("\\|");
						// Entries without "|" or for other nodes are skipped, and the break keeps
						// only the first match.
						if(menu_activityType!=null && menu_activityType.length>1 && nodeCode.equals(menu_activityType[0])) {
							List codes = this.findSubActivityTypeCodeByCode(menu_activityType[1]);
		        			for(int j=0;j<codes.size();j++) {
		        				activityType = new StringBuilder(activityType).append("'").append(codes.get(j)).append("',").toString();
		    			    }
		        			
		        			if(!StringUtils.isEmpty(activityType)) {
		        				activityType = activityType.substring(0, activityType.length()-1);
		        			}
						    break;
						}
					}
				}
				if(StringUtils.isEmpty(activityType)) {
					return " and 1<>1 ";//查询不出记录
				}
		    	
			    StringBuffer sWhere = new StringBuffer();
			    sWhere.append(new StringBuilder(" and GeneralActivityVO.generalActivityType.code in (").append(activityType).append(") ").toString());
			    
				return sWhere.toString();
		}
	}
	
	/**
	 * 方法功能：查找当前节点ActivityType的编码集合
	 * @param code
	 * @return List<code>
	 * @throws BfpException
	 */
	public List findSubActivityTypeCodeByCode(String code) throws BfpException {
		// Calls the controller service named like GeneralActivityTypeDomain's method, passing the
		// code as one String parameter.
		List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(code);
        param.setParamType(String.class);
        paramList.add(param);
		return (List) InvokeCtrlService("findSubActivityTypeCodeByCode", paramList);
	}

	/**
	 * Appends the node filter to the authorization filter; if either is null, the other is
	 * returned alone.
	 */
	protected String getAuthorizeFindWhere() throws BfpException {
		String s1 = super.getAuthorizeFindWhere();
		String s2 = this.getActivityFindWhere();

		if(s1==null) {
			return s2;
		}else if (s2==null){
			return s1;
		}else if(s1 != null && s2 != null) {
			return new StringBuilder(s1).append(s2).toString();
		}else {
			return null;
		}
	}
	
	
	/**
	 * Sets promptParamCustomWhere according to the component being prompted. Other components get
	 * the inherited behaviour, and returnValue "true" is added unless an exception is thrown.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);

		String component = this.getParameter("component");
		String handlerComponentCode = this.getHandlerPropertyCode();
		String deptComponentCode = this.getDeptPropertyCode();
		// The handler prompt shows only the user's own staff record; a user without one gets a
		// BfpException.
		if (component != null && handlerComponentCode != null && component.equals(handlerComponentCode)) {
			if (this.getUser().getStaff() == null)
				throw new BfpException("当前用户不在员工列表中！");
			else
				this.getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.oid = '" + this.getUser().getStaff().getOid() + "'");
		}else if (component != null && deptComponentCode != null && component.equals(deptComponentCode)){
			if (this.getUser().getStaff() == null)
				throw new BfpException("当前用户不在员工列表中！");
			else {
				DepartmentVO dept = this.getUser().getStaff().getDepartment();
				String customWhere = "";
				if(dept!=null) {
					// Authorized department oids are quoted and joined, so d1 and d2 give " and
					// DepartmentVO.oid in ('d1','d2')". No department or no result gives " and
					// 1<>1 ".
					List depts = this.findAuthorizeDeptByStruId(dept.getStruId());
					for(Object obj:depts) {
						customWhere = new StringBuilder(customWhere).append("'").append(((DepartmentVO)obj).getOid()).append("',").toString();
					}
				}
				if(customWhere.lastIndexOf(",")>0) {
					customWhere = " and DepartmentVO.oid in (" + customWhere.substring(0, customWhere.lastIndexOf(",")) + ")";
				}else {
					customWhere = " and 1<>1 ";
				}
				
				this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
			}
		}else if(component!=null && component.equals("generalActivityType")) {
			String codes = getGeneralActivityTypeCodes();
			// A null result, which only the "GeneralActivity" node produces, leaves
			// promptParamCustomWhere untouched.
			if (codes != null) {
				if(" and 1<>1 ".equals(codes)) {
					this.getBfpActivityContext().put("promptParamCustomWhere", " and 1<>1 ");
				}else {
					this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and GeneralActivityTypeVO.code in (").append(codes).append(") ").toString());
				}
			}
		}else if(component!=null && component.equals("generalActivityTemplate")) {
			String codes = getGeneralActivityTypeCodes();
			if (codes != null) {
				if(" and 1<>1 ".equals(codes)) {
					this.getBfpActivityContext().put("promptParamCustomWhere", " and 1<>1 ");
				}else {
					this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and GeneralActivityTemplateVO.generalActivityType.code in (").append(codes).append(") ").toString());
				}
			}
		}else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	
	/**
	 * Uses the same lookup as getActivityFindWhere but returns the bare quoted code list. It
	 * returns null for "GeneralActivity", and the sentinel " and 1<>1 " when nothing is found,
	 * which callers must check before building an in-list.
	 */
	public String getGeneralActivityTypeCodes() throws BfpException {
		String nodeCode = (String)getBfpActivityContext().get("nodeCode");
		// 点击创建办公活动创建就不需要拼凑查询条件
		if("GeneralActivity".equals(nodeCode)) {
			return null;
		}
		String activityTypeCodes = "";
		if(!StringUtils.isEmpty(nodeCode)) {
			String s = SystemParametersUtil.getInstance().getValue("system","menu_activityType");
			if(!StringUtils.isEmpty(s)) {
				String[] m_a = s.split(",");
				for(int i=0;i<m_a.length;i++) {
					String[] menu_activityType = m_a[i].split("\\|");
					if(menu_activityType!=null && menu_activityType.length>1 && nodeCode.equals(menu_activityType[0])) {
						List codes = this.findSubActivityTypeCodeByCode(menu_activityType[1]);
	        			for(int j=0;j<codes.size();j++) {
	        				activityTypeCodes = new StringBuilder(activityTypeCodes).append("'").append(codes.get(j)).append("',").toString();
	    			    }
	        			
	        			if(!StringUtils.isEmpty(activityTypeCodes)) {
	        				activityTypeCodes = activityTypeCodes.substring(0, activityTypeCodes.length()-1);
	        			}
	        			break;
					}
				}
			}
		}
		if(StringUtils.isEmpty(activityTypeCodes)) {
			return " and 1<>1 ";//查询不出记录
		}
		return activityTypeCodes;
	}
	
	/**
	 * Clears the query scheme's customWhere, then queries again and publishes the result as
	 * valueObjectList.
	 */
	public void fresh() throws BfpException {
		super.fresh();
		MQueryScheme queryScheme = this.getMActivity().getMQueryScheme();
		queryScheme.setValue("customWhere", "");
		addInitData("valueObjectList", find(queryScheme));
	}
     
    protected String getHandlerPropertyCode() throws BfpException {
        return "applyMan";
    }

    protected String getVoucherMClassCode() throws BfpException {
        return getMClass().getCode();
    }

    protected boolean isUseAuthorize() throws BfpException {
        return true;
    }
}
