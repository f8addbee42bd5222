package org.evlaren.workflow.engine;

import com.fennorex.ris.util.HParameter;
import com.fennorex.sms.vo.SmsSendQueueVO;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.BooleanUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.metadata.domain.MSysMacroDomain;
import org.evlaren.system.organization.domain.IStaffDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.domain.IUserDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {
	private List getMailParticipators(WfBizMailVO bizMail,IBfpValueObject bfpValueObject, WfProcessor node, WfParticipator participator) throws BfpException {
		List partSet = new ArrayList();
		ServiceContext.local("wf_mactivity",node.getActivity());
		ServiceContext.local("wf_vo",bfpValueObject);
		if (participator.getType() == 3) {
			// 计算条件表达式
			boolean b = true;
			if (StringUtils.isNotEmpty(participator.getExpression())) {
				List rs = new ArrayList();
				String[] ss = participator.getExpression()
						.split(",");
				for (int i = 0; i < ss.length; i++) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
							._singleton().getBean("expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					Object o = eLEngine.getValue(ss[i], bfpValueObject);
					rs.add(o);
				}
				b = BooleanUtils.and(rs.toArray());
			}
			if (b) {
				// 设置参与者
				partSet.addAll(constructParticipators(participator.getUser(),
						bizMail, bfpValueObject,node));
			}
		} else if (participator.getType() == 2) {
			boolean b = true;
			if (StringUtils.isNotEmpty(participator.getExpression())) {
				String[] ss = participator.getExpression()
						.split(",");
				List rs = new ArrayList();
				for (int i = 0; i < ss.length; i++) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
							._singleton().getBean("expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					Object o = eLEngine.getValue(ss[i], bfpValueObject);
					rs.add(o);
				}
				b = BooleanUtils.and(rs);
			}
			if (b) {
				partSet.addAll(constructParticipators(participator.getRole(),
						bizMail, bfpValueObject,node));
			}
		} else if (participator.getType() == 1) {
			// 计算宏
			MSysMacroDomain mSysMarcoDomain = (MSysMacroDomain) BeanFactoryUtil
					._singleton().getBean("mSysMacroDomain");
			MSysMacro mSysMacro = (MSysMacro) mSysMarcoDomain
					.findAllByPrimaryKey(this.getLoginNo(), participator
							.getMacro().getOid());
			ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil
			._singleton().getBean("serviceDispatcher");
			ServiceParam serviceParam0 = new ServiceParam();
			serviceParam0.setParamType(String.class);
			serviceParam0.setParam(this.getLoginNo());
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParamType(MActivity.class);
			serviceParam1.setParam(node.getActivity());
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParamType(IBfpValueObject.class);
			serviceParam2.setParam(bfpValueObject);
			ArrayList arServiceParam = new ArrayList();
			arServiceParam.add(serviceParam0);
			arServiceParam.add(serviceParam1);
			arServiceParam.add(serviceParam2);
			Collection objects = (Collection)serviceDispatcher.serviceInvoker(this.getLoginNo(),mSysMacro.getMBusinessService().getCode(),arServiceParam);
			// 设置参与者
			partSet.addAll(constructParticipators(objects, bizMail, bfpValueObject,node));
		}else if (participator.getType() == 4) {
			// 计算业务调用
			ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil
			._singleton().getBean("serviceDispatcher");
			
			ArrayList arServiceParam = new ArrayList();
			Object o = null;
			if(participator.getExpression()!=null){
				ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
				._singleton().getBean("expressionDomain");
				eLEngine.setLoginNo(this.getLoginNo());
				String[] ss = participator.getExpression().split(",");
				for(int i=0;i<ss.length;i++){
					String s = StringUtils.fetchString(ss[i],"new \\w+","","\\(","\\)");
					if(ss[i].indexOf("Macro")!=-1){
						 o = eLEngine.getValue(ss[i]);						
					}
					else if(s!=null){
						try {
							o = Ognl.getValue(s, null);
						} catch (OgnlException e) {
							throw new BfpException(e.getMessage(),e);
						}
					}
					else{
						o = eLEngine.getValue(ss[i],bfpValueObject);
					}
					if(o==null){
						throw new BfpException("流程参与者服务参数("+ss[i]+")结果不能为空！请联系管理员");
					}
					ServiceParam serviceParam = new ServiceParam();
					serviceParam.setParamType(o.getClass());
					serviceParam.setParam(o);
					arServiceParam.add(serviceParam);
				}
			}else{
				ServiceParam serviceParam0 = new ServiceParam();
				serviceParam0.setParamType(String.class);
				serviceParam0.setParam(this.getLoginNo());
				ServiceParam serviceParam1 = new ServiceParam();
				serviceParam1.setParamType(MActivity.class);
				serviceParam1.setParam(node.getActivity());
				ServiceParam serviceParam2 = new ServiceParam();
				serviceParam2.setParamType(IBfpValueObject.class);
				serviceParam2.setParam(bfpValueObject);
				
				arServiceParam.add(serviceParam0);
				arServiceParam.add(serviceParam1);
				arServiceParam.add(serviceParam2);
			}
			Object rs = serviceDispatcher.serviceInvoker(this.getLoginNo(),participator.getBusinessService().getCode(),arServiceParam);
			partSet.addAll(constructParticipators(rs, bizMail, bfpValueObject,node));
		}else if(participator.getType() == 6){
			Object o = null;
			if(participator.getExpression()!=null){
				String[] ss = participator.getExpression().split(",");
				// 计算位置范围
				int i = 0;
				if(i<ss.length){
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
							._singleton().getBean("expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					o = eLEngine.getValue(ss[i], bfpValueObject);
				}
				
			}
			if(o instanceof Collection){
				Collection c = (Collection)o;
				Iterator it1 = c.iterator();
				while(it1.hasNext()){
					Object oo = it1.next();
					OrgUnitVO org1 = null;
					if(oo instanceof OrgUnitVO){
						org1 = (OrgUnitVO)oo;
					}
					IUserDomain userDomain = (IUserDomain) getDomain("User");
					Collection users = userDomain.findUserByPositionAndOrgUnit(participator.getPosition(), org1);
					partSet.addAll(constructParticipators(users,bizMail, bfpValueObject,node));
				}
			}else{
				OrgUnitVO org1 = null;
				if(o instanceof OrgUnitVO){
					org1 = (OrgUnitVO)o;
				}
				IUserDomain userDomain = (IUserDomain) getDomain("User");
				Collection users = userDomain.findUserByPositionAndOrgUnit(participator.getPosition(), org1);
				partSet.addAll(constructParticipators(users,bizMail, bfpValueObject,node));
			}
		}else if(participator.getType() == 5){
			// 表达式
			ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
			._singleton().getBean("expressionDomain");
			eLEngine.setLoginNo(this.getLoginNo());
			Object o = eLEngine.getValue(participator.getExpression(), bfpValueObject);
			partSet.addAll(constructParticipators(o, bizMail, bfpValueObject, node));

		}else if(participator.getType()==7){
			boolean b = true;
			if (StringUtils.isNotEmpty(participator.getExpression())) {
				String[] ss = participator.getExpression()
						.split(",");
				List rs = new ArrayList();
				for (int i = 0; i < ss.length; i++) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
							._singleton().getBean("expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					Object o = eLEngine.getValue(ss[i], bfpValueObject);
					rs.add(o);
				}
				b = BooleanUtils.and(rs.toArray());
			}
			if (b) {
				partSet
						.addAll(constructParticipators(
								participator.getFirmPosition(), bizMail,
								bfpValueObject, node));
			}
		}
		CollectionUtils.unique(partSet,"wfMailParticipator");
		return partSet;
	}
	private List getMailParticipators(WfBizMailVO bizMail,IBfpValueObject bfpValueObject) throws BfpException {
		List partSet = new ArrayList();
		String participator=null;
		
		if(bfpValueObject.getAddInfo()!=null && bfpValueObject.getAddInfo("participator")!=null){
			participator = (String)bfpValueObject.getAddInfo("participator");
		}
		if(participator!=null){
			String sp = participator.indexOf("|")>0?"\\|":"\\^";
			String[] ss = participator.split(sp);
			String type = "0";
			if(ss.length>1){
				type = ss[0];
				participator = ss[1];
			}else{
				participator = ss[0];
			}
			String[] oids = StringUtils.split(participator,",");
			List users = new ArrayList();
			if("3".equals(type)){
				for(int i=0;oids!=null && i<oids.length;i++){
					IBfpValueObject vo = findByPrimaryKey(new UserVO().getMClassValueObjectCode(),oids[i]);
					if(vo!=null){
						users.add(vo);
					}
				}
				for(int i=0;users!=null && i<users.size();i++){
					WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
					participatorVO.setCompany(getUser().getCompany());
					participatorVO.setOprStatus((short) 1);
					participatorVO.setParent(bizMail);
					participatorVO.setType((short) 2);
					participatorVO.setWfMailParticipator(users.get(i));
					participatorVO.setStatus((short) 1);
					participatorVO.setId(i+1);
					partSet.add(participatorVO);
				}
			}else if("4".equals(type)){
				if(((WfProcessor)bizMail.getDestNode()).isMntPrevJoin()){
					Collection partis = ((WfProcessor)bizMail.getDestNode()).getWfParticipator();
					if(partis!=null && !partis.isEmpty()){
						Iterator it = partis.iterator();
						while(it.hasNext()){
							WfParticipator p = (WfParticipator)it.next();
							for(int i=0;oids!=null && i<oids.length;i++){
								if(oids[i].equals(p.getOid())){
									List l = getMailParticipators(bizMail, bfpValueObject, (WfProcessor)bizMail.getDestNode(), p);
									partSet.addAll(l);
									break;
								}
							}
						}
					}
				}else if(bizMail.getSrcNode()!=null && bizMail.getSrcNode() instanceof WfProcessor){
					Collection partis = ((WfProcessor)bizMail.getSrcNode()).getWfNextParticipator();
					if(partis!=null && !partis.isEmpty()){
						Iterator it = partis.iterator();
						while(it.hasNext()){
							WfParticipator p = (WfParticipator)it.next();
							for(int i=0;oids!=null && i<oids.length;i++){
								if(oids[i].equals(p.getOid())){
									List l = getMailParticipators(bizMail, bfpValueObject, (WfProcessor)bizMail.getDestNode(), p);
									partSet.addAll(l);
									break;
								}
							}
						}
					}
				}
			}else{
				IUserDomain userDomain = (IUserDomain) getDomain("User");
				for(int i=0;oids!=null && i<oids.length;i++){
					Collection vos = userDomain.findUserByStaff(oids[i]);
					if(vos!=null){
						Iterator it = vos.iterator();
						while(it.hasNext()){
							UserVO u = (UserVO)it.next();
							u.setAddInfo("partParentOid",oids[i]);
							users.add(u);
						}
					}
				}			
				for(int i=0;users!=null && i<users.size();i++){
					WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
					participatorVO.setCompany(getUser().getCompany());
					participatorVO.setOprStatus((short) 1);
					participatorVO.setParent(bizMail);
					participatorVO.setType((short) 2);
					participatorVO.setWfMailParticipator(users.get(i));
					participatorVO.setStatus((short) 1);
					participatorVO.setId(i+1);
					partSet.add(participatorVO);
				}
			}
		}
		if(HParameter.isUseEMailForWorkflow())
			sendWorkflowEmail(bizMail, partSet); //工作流使用邮件通知
		List allPartSet = addWorkAuthorize(bizMail, bfpValueObject, partSet);
		return allPartSet;
	}
	private List getMailParticipators(WfBizMailVO bizMail,IBfpValueObject valueObject,MActivity mActivity) throws BfpException {
		CompanyVO companyVO=valueObject.getCompany();
		List sendMsgList=new ArrayList();//短信发送列;
		WfProcessor wfProcessor = (WfProcessor)bizMail.getDestNode();
		if(wfProcessor.getOrgUnit()!=null){
			if(wfProcessor.getOrgUnit().getType()==1)
				companyVO =(CompanyVO)wfProcessor.getOrgUnit();
			else if(wfProcessor.getOrgUnit().getType()==2)
				companyVO = wfProcessor.getOrgUnit().getCompany();
		}
		//为短信做好时间
		Calendar c=Calendar.getInstance();
		c.setTime(new java.util.Date(System.currentTimeMillis()));
		c.set(Calendar.MILLISECOND,0);
		Timestamp stamp=new Timestamp(c.getTimeInMillis());
		
		IPermissionDomain permissionDomain = (IPermissionDomain)this.getDomain("permission");
		//获得对该行为有权限的角色
		Collection roleList = permissionDomain.getRoles(mActivity,companyVO);
		List partSet = new ArrayList();
		if (roleList != null && !roleList.isEmpty()) {
			Iterator it = roleList.iterator();
			while(it.hasNext()){ //对每种角色进行检查
				RoleVO roleVO = (RoleVO) it.next();
				//检查角色是否有对 数据的权限
				if(permissionDomain.isHasAuthority(roleVO, valueObject, valueObject.getCompany())){
					if(wfProcessor.getOrgUnit()!=null && wfProcessor.getOrgUnit().getType()!=1){
						//以目的节点的部门为基础，查找在该部门中有该权限的员工
					    DepartmentVO department =(DepartmentVO)(Object)wfProcessor.getOrgUnit();
					    IStaffDomain staffDomain = (IStaffDomain) this.getDomain("staff");
					    
					    Collection staffs = staffDomain.findByDepartment(department,(short) 2);//找出当前部门下的员工
					    String  staffOids = null;
						Iterator it1 = staffs.iterator();
						while(it1.hasNext()){
							StaffVO staffVO = (StaffVO) it1.next();
							staffOids =(staffOids==null?"":staffOids) +staffVO.getOid();
						}
						if(staffOids!=null){
							IUserDomain userDomain = (IUserDomain) this.getDomain("user");
							//找出能当前员工关联的所有用户
							Collection users = userDomain.findUserByStaff(staffOids);
							if(users==null || users.size()==0){
								continue;
							}
							Iterator it2 = users.iterator();
							//对该员工对应的用户进行检查
							while(it2.hasNext()){
								UserVO user = (UserVO) it2.next();
								//获得该用户的所有角色
								Collection roles=permissionDomain.getRoles(user);
								if(roles==null||roles.size()==0)
									continue;
								Iterator it3=roles.iterator();
								//检查该对应用户对该该行为是否有权限
								boolean b=false;
								while(it3.hasNext()){
									RoleVO temp=(RoleVO)it3.next();
									if(temp.getOid().equals(roleVO.getOid())){
										b=true;
										break;
									}
								}
								if(b){//意味是本部门中有权限的用户，
									WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
									participatorVO.setCompany(getUser().getCompany());
									participatorVO.setOprStatus((short) 1);
									participatorVO.setParent(bizMail);
									participatorVO.setType((short) 1);
									participatorVO.setWfMailParticipator(user);
									participatorVO.setStatus((short) 1);
									partSet.add(participatorVO);
									//添加手机信息列表;
									if(user!=null){
									    StaffVO staff=user.getStaff();
									    if(staff!=null
									    		&&staff.getCellphone()!=null
									    		&&!"".equals(staff.getCellphone().trim())
									    		&&staff.isMsgable()){
									    	SmsSendQueueVO svo=new SmsSendQueueVO();
									    	svo.setOprStatus((short) 1);
									    	this.setSystemProperty(svo);
									    	svo.setSendTime(stamp);
									    	svo.setPhoneno(staff.getCellphone());
									    	svo.setMsg(mActivity.getName()+"/"+bizMail.getSubject());
									    	sendMsgList.add(svo);
									    }
								    }
								}
							}
						}
					}else{//意味着没有有部门信息
						WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
						participatorVO.setCompany(getUser().getCompany());
						participatorVO.setOprStatus((short) 1);
						participatorVO.setParent(bizMail);
						participatorVO.setType((short) 1);
						participatorVO.setWfMailParticipator(roleVO);
						participatorVO.setStatus((short) 1);
						partSet.add(participatorVO);
					}
				}
			}
		}
		CollectionUtils.unique(partSet,"wfMailParticipator");//去重复
		if(HParameter.isUseEMailForWorkflow())
			sendWorkflowEmail(bizMail, partSet); //工作流使用邮件通知
		List allPartSet = addWorkAuthorize(bizMail, valueObject, partSet); //添加流程授权
		return allPartSet;
	}
}
