/*
 * Runs the detail activity for a contract alteration voucher. execAction adds extra init data for
 * showInformation and then hands control to the base activity. viewDetail and viewPrint both take
 * the voucher from the session, reload the whole voucher by primary key when it is not marked
 * allInfo, register it as the operated object and add the UI metadata. getExecActionResult picks
 * the result name for these actions.
 */
package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * A_ContractAlterationDetailMain 活动
 *  
 */
public class A_ContractAlterationDetailMain extends ContractBaseMain implements
		IA_ContractAlterationDetailMain{
	/**
	 * The detail and edit-detail properties list the same two child collections, so view and edit
	 * show the same sub-tables.
	 */
	@Override
	public String getDetailProperty(){//编辑与查看详细操作时用于子表呈现的所有附表集合
		return "contractAlterationFiles,contractAlterationVSubjectLine";
	}
	
	@Override
	public String getEditDetailProperty(){//编辑与查看详细操作时用于子表呈现的某特定附表集合
		return "contractAlterationFiles,contractAlterationVSubjectLine";
	}
	
	/**
	 * For showInformation it prepares the edit table, adds the contract's total original amount
	 * and the fromAudit request parameter, and then always calls the base execAction.
	 */
	@Override
	public void execAction(MAction action)throws BfpException{
		String code = action.getCode();
		if (code.equals("showInformation")) {
			// 初始化活动上下文
			this.initEditTable();
			// Assumes the current value object is a ContractAlterationVVO; any other type fails
			// the cast.
			ContractAlterationVVO vo = (ContractAlterationVVO)this.getCurrentValueObject();
			this.addInitData("totalOriginalAmount", this.getTotalOriginalAmount(vo.getContract()));//合同总金额
			this.addInitData("fromAudit", this.getParameter("fromAudit"));
		}
		super.execAction(action);
	}

	private void viewDetail() throws BfpException {
		MUI mui = getCurrentEditMUI(this.getMClass());		
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
	
		this.addInitData("ui", mui);
	
		//将该类的所有参考字典（包括名称与原值）组装系统默认的context
		this.setConstantData(this.getMClass());
		
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		
		this.initialData();
		// The session key detailData is checked first, and ContractAlterationVVO is the fallback;
		// if both are missing, nothing more is prepared.
		ContractAlterationVVO vo = (ContractAlterationVVO)this.getSession().get("detailData");
		if(vo == null)
			vo = (ContractAlterationVVO)this.getSession().get("ContractAlterationVVO");
		if (vo == null) {
			return;
		}else if(vo.getAddInfo() == null || vo.getAddInfo().get("allInfo") == null){
			// 按主键重新加载完整数据
			List paramList = new ParamList();

			ServiceParam param1 = new ServiceParam();
			param1.setParam(new ContractAlterationVVO().getMClassValueObjectCode());
			param1.setParamType(String.class);

			paramList.add(param1);

			ServiceParam param2 = new ServiceParam();
			param2.setParam((vo).getOid());
			param2.setParamType(String.class);
				
			paramList.add(param2);

			// The voucher is reloaded through findByPrimaryKey with the value object class code
			// and the oid, in that order.
			vo = (ContractAlterationVVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
			// Marking allInfo lets later views of the same object skip the reload.
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
		}		
		
		vo.setOprStatus((short) 0);
		this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		
		// mailLoaded is true only when the unread mail was not cached yet and is fetched now. The
		// role-name loop below depends on it, so a cached object does not get user names added
		// twice.
		boolean mailLoaded = vo.getCurUnReadMail() == null;
		if(mailLoaded){
			//直接查出没有阅读的邮件列表
			String oid = vo.getOid();
			List unReadMailList = this.getCurrentValueObjectUnBizMail(oid);
			vo.setCurUnReadMail(unReadMailList);
		     
		}
		List unReadMailList = vo.getCurUnReadMail();
		for(int i = 0;mailLoaded && unReadMailList!=null && i<unReadMailList.size();i++){
			WfBizMailVO mail = (WfBizMailVO)unReadMailList.get(i);
			Collection set = mail.getMailParticipators();
			if(set != null){
				for(Iterator it = set.iterator();it.hasNext();){
					WfMailParticipatorVO p = (WfMailParticipatorVO)it.next();
					// For type 1 participants, the role's user names are added to the role name.
					// For example, a role R with users A and B becomes "R(A,B)".
					if(p.getType() == 1){//参与者为角色时附上该角色的用户名
						RoleVO role = (RoleVO)p.getWfMailParticipator();
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(role.getOid());
						param.setParamType(String.class);
						paramList.add(param);
						List list = (List)this.InvokeCtrlService("findUserByRoleOid", paramList);
						String s = "";
						for(int j =0;list != null && j<list.size(); j++){
							String name = (String)BfpBeanUtils.getValueByProperty(list.get(j), "name");
							if(name != null)
								s+= name + ",";
						}
						if(s.length() > 0){
							// Removes the trailing comma that the loop adds after the last name.
							s=s.substring(0, (s.length() -1));
							role.setName(role.getName() +"(" + s +")");
						}					
					}				
				}
			}
		
		}				
	}
	
	/**
	 * showInformation maps to mntInput and viewPrint to viewPrint; all other actions use the base
	 * class mapping.
	 */
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("showInformation")){
			return "mntInput";
		}else if(action.getCode().equals("viewPrint")){
			return "viewPrint";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	public void viewPrint() throws BfpException {
		this.initial();
		CompanyVO curcomp = this.getCompany();
		MUI mui = getCurrentEditMUI(this.getMClass());		
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));	
		this.addInitData("ui", mui);
		//将该类的所有参考字典（包括名称与原值）组装系统默认的context
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		// The instanceof check sends a detailData entry of another type on to the
		// ContractAlterationVVO session key instead of failing the cast.
		Object obj = this.getSession().get("detailData");
		ContractAlterationVVO vo = null;
		if (obj instanceof ContractAlterationVVO) {
			vo = (ContractAlterationVVO) obj;
		}
		if(vo == null)
			vo = (ContractAlterationVVO)this.getSession().get("ContractAlterationVVO");
		if (vo == null) {
			return;
		}else if(vo.getAddInfo() == null || vo.getAddInfo().get("allInfo") == null){
			// 按主键重新加载完整数据
			List paramList = new ParamList();

			ServiceParam param = new ServiceParam();
			param.setParam(new ContractAlterationVVO().getMClassValueObjectCode());
			param.setParamType(String.class);

			paramList.add(param);

			param = new ServiceParam();
			param.setParam((vo).getOid());
			param.setParamType(String.class);
				
			paramList.add(param);

			vo = (ContractAlterationVVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
		}		
		
		vo.setOprStatus((short) 0);
		this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		List<String> titleStr = new ArrayList<String>();	
		titleStr.add("变更信息");
		titleStr.add("审批信息");
		// The activity company is set to the voucher's company while the tab titles are stored,
		// and then set back to the company saved at the start.
		this.setCompany(vo.getCompany());
		// 设置上下文信息
		this.getBfpActivityContext().put("tagTitles", titleStr);	
		this.setCompany(curcomp);
	}
}
