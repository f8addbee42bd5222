package org.evlaren.workflow.engine;

import com.fennorex.ris.util.HParameter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.user.domain.IUserDomain;
import org.evlaren.workflow.core.WfCopyTo;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * Domain service that resolves workflow participators for a process node. It reads the node's
 * copy-to or participator settings, evaluates each setting's expressions, macro or business
 * service, and turns the results into participator lists.
 */
public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {

	/**
	 * 获取流程抄送参与者
	 * @param valueObject 流程业务对象
	 * @param wfProcessor 流程节点
	 * @return 参与者列表
	 * @throws BfpException
	 */
	private List getCopyToParticipators(IBfpValueObject valueObject, WfProcessor wfProcessor)
			throws BfpException {
		List partSet=new ArrayList();
		Set wfParticipators = wfProcessor.getWfCopyTo();
		if (wfParticipators != null) {
			//加入上下文对象
			ServiceContext.local("wf_mactivity",wfProcessor.getActivity());
			ServiceContext.local("wf_vo",valueObject);

			Iterator it = wfParticipators.iterator();
			while (it.hasNext()) {
				WfCopyTo task = (WfCopyTo) it.next();
				// For type 3, only the first comma-separated expression is evaluated; any later
				// ones are ignored.
				if (task.getType() == 3) {
					Object value = null;
					if (task.getExpression() != null) {
						String expressions[] = task.getExpression().split(",");
						//只取第一个表达式的值
						if (expressions.length > 0) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[0], valueObject);
						}
					}
					//如果有条件，判断是否符合条件若符合条件则加入到参与者列表
					if (!StringUtils.isEmpty(task.getExpression()) && (value == null || (!(value instanceof Boolean)) || ((value instanceof Boolean) && ((Boolean) value).booleanValue() == false))) {
						continue;
					}
					partSet.addAll(constructParticipators(task.getUser(), null, valueObject, wfProcessor));
				} else if (task.getType() == 2) {
					Object value = null;
					if (task.getExpression() != null) {
						String expressions[] = task.getExpression().split(",");
						//只取第一个表达式的值
						if (expressions.length > 0) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[0], valueObject);
						}
					}
					//如果有条件，判断是否符合条件若符合条件则加入到参与者列表
					if (!StringUtils.isEmpty(task.getExpression()) && (value == null || (!(value instanceof Boolean)) || ((value instanceof Boolean) && ((Boolean) value).booleanValue() == false))) {
						continue;
					}
					partSet.addAll(constructParticipators(task.getRole(), null, valueObject, wfProcessor));
				} else if (task.getType() == 1) {
					MSysMacroDomain mSysMarcoDomain = (MSysMacroDomain) BeanFactoryUtil._singleton().getBean(
							"mSysMacroDomain");
					// The macro is reloaded by oid to reach its business service code. In this
					// copy-to path the service is invoked with no parameters, unlike the mail
					// path, which passes login number, activity and value object.
					MSysMacro mSysMacro = (MSysMacro) mSysMarcoDomain.findAllByPrimaryKey(getLoginNo(),
							task.getMacro().getOid());
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean(
							"serviceDispatcher");
					Collection macroPart = (Collection) serviceDispatcher.serviceInvoker(this.getLoginNo(),
							mSysMacro.getMBusinessService().getCode(), null);
					partSet.addAll(constructParticipators(macroPart, null, valueObject,wfProcessor));// 解析宏结果中的所有参与者
				} else if (task.getType() == 4) {
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean(
							"serviceDispatcher");
					// Each comma-separated expression becomes one service parameter, in order, and
					// its parameter type is the runtime class of its value. For example, "a,b"
					// gives two parameters, typed by the values of a and b.
					ArrayList arServiceParam = new ArrayList();
					Object value = null;
					if (task.getExpression() != null) {
						ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
						"expressionDomain");
						eLEngine.setLoginNo(getLoginNo());
						String expressions[] = task.getExpression().split(",");
						for (int i = 0; i < expressions.length; i++) {
							String className = StringUtils.fetchString(expressions[i],"new \\w+","","\\(","\\)");
							// Expressions containing "Macro" are evaluated without the business
							// object. Text matched as a "new Xxx(...)" constructor is evaluated
							// through OGNL instead of the expression engine. Everything else is
							// evaluated against the business object.
							if (expressions[i].indexOf("Macro") != -1) {
								value = eLEngine.getValue(expressions[i]);
							}
							else if (className != null) {
								try {
									value = Ognl.getValue(className, null);
								} catch (OgnlException ex) {
									throw new BfpException(ex.getMessage(), ex);
								}
							} else {
								value = eLEngine.getValue(expressions[i], valueObject);
							}
							//按道理来说，表达式不应该得不到值
							if (value == null) {
								throw new BfpException("流程抄送参与者服务参数(" + expressions[i] + ")结果不能为空！请联系管理员");
							}
							ServiceParam serviceParam = new ServiceParam();
							serviceParam.setParamType(value.getClass());
							serviceParam.setParam(value);
							arServiceParam.add(serviceParam);
						}
					} else {
						// With no expression, the service receives the default signature (login
						// number, activity, business object), in that order.
						ServiceParam serviceParam = new ServiceParam();
						serviceParam.setParamType(String.class);
						serviceParam.setParam(getLoginNo());
						ServiceParam serviceParam1 = new ServiceParam();
						serviceParam1.setParamType(MActivity.class);
						serviceParam1.setParam(wfProcessor.getActivity());

						ServiceParam serviceParam2 = new ServiceParam();
						serviceParam2.setParamType(IBfpValueObject.class);
						serviceParam2.setParam(valueObject);
						arServiceParam.add(serviceParam);
						arServiceParam.add(serviceParam1);
						arServiceParam.add(serviceParam2);
					}
					Object result = serviceDispatcher.serviceInvoker(this.getLoginNo(), task
							.getBusinessService().getCode(), arServiceParam);
					partSet.addAll(constructParticipators(result, null, valueObject,wfProcessor));//解析服务结果中的所有参与者，参数取流程valueObject
				} else if (task.getType() == 6) {
					Object value = null;
					if (task.getExpression() != null) {
						String expressions[] = task.getExpression().split(",");
						//只取第一个表达式的值
						if (expressions.length > 0) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[0], valueObject);
						}
					}

					// Type 6 takes its org unit(s) from the first expression only. A collection
					// result queries users once per element. Elements that are not OrgUnitVO, and
					// any non-collection result that is not an OrgUnitVO (including null), pass a
					// null org to the position lookup.
					if (value instanceof Collection) {
						Collection vals=(Collection)value;
						Iterator iteItems = vals.iterator();
						while (iteItems.hasNext()) {
							Object uObj=iteItems.next();
							OrgUnitVO org=null;
							if (uObj instanceof OrgUnitVO) {
								org = (OrgUnitVO) uObj;
							} 
							IUserDomain bfpUserDomain = (IUserDomain) this.getDomain("User");
							Collection users = bfpUserDomain.findUserByPositionAndOrgUnit(task.getPosition(),org);
							//将用户转换为参与者
							partSet.addAll(constructParticipators(users, null, valueObject,wfProcessor));

						}
					}
					else {
						OrgUnitVO org=null;
						if (value instanceof OrgUnitVO) {
							org = (OrgUnitVO) value;
						} 
						IUserDomain bfpUserDomain = (IUserDomain) this.getDomain("User");
						Collection users = bfpUserDomain.findUserByPositionAndOrgUnit(task.getPosition(),org);
						//将用户转换为参与者
						partSet.addAll(constructParticipators(users, null, valueObject,wfProcessor));
					}
				} else if (task.getType() == 5) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
							"expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					// The whole expression string is evaluated as-is, without splitting on commas,
					// and every participator found in its result is added.
					Object value = eLEngine.getValue(task.getExpression(), valueObject);
					//解析表达式结果中的所有参与者
					partSet.addAll(constructParticipators(value, null, valueObject, wfProcessor));
				} else if (task.getType() == 7) {
					boolean isPass=true;
					//获取条件为真时的企业职位
					if (StringUtils.isNotEmpty(task.getExpression())) {
						String expressions[] = task.getExpression().split(",");
						List rValues=new ArrayList();
						Object value = null;
						for (int i = 0; i < expressions.length; i++) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[i], valueObject);
							rValues.add(value);
						}
						// Every expression is evaluated, and BooleanUtils.and combines the
						// results. The firm position is added only if that combination passes. An
						// empty expression always passes.
						isPass=BooleanUtils.and(rValues.toArray());
					}
					
					if(isPass){
						partSet.addAll(constructParticipators(task.getFirmPosition(), null, valueObject, wfProcessor));
					}
					
				}
			}
		}
		// Filtering is applied once, to the combined list from all settings, rather than per
		// setting.
		participatorsFilter(partSet);
		return partSet;
	}	
	
	/**
	 * 获取流程邮件参与者
	 * @param bizMail 流程业务邮件
	 * @param valueObject 流程业务对象
	 * @param wfProcessor 流程节点
	 * @return 参与者列表
	 * @throws BfpException
	 */
	private List getMailParticipators(WfBizMailVO bizMail, IBfpValueObject valueObject, WfProcessor wfProcessor)
			throws BfpException {
		
		List partSet=new ArrayList();     //参与者集合
		Set wfParticipators = wfProcessor.getWfParticipator(); //流程节点的参与者设定
		if (wfParticipators != null) {   //有参与者设定时才解析
			//加入上下文对象
			ServiceContext.local("wf_mactivity",wfProcessor.getActivity());
			ServiceContext.local("wf_vo",valueObject);

			Iterator it = wfParticipators.iterator();         //遍历流程参与者
			while (it.hasNext()) {
				WfParticipator task = (WfParticipator) it.next();  //取得参与者
				// Unlike the copy-to user and role branches, every comma-separated condition here
				// is evaluated and combined with BooleanUtils.and, not just the first one.
				if (task.getType() == 3) {  //签收成员是用户
					boolean isPass=true;
					//所有条件为真时才加入
					if (StringUtils.isNotEmpty(task.getExpression())) {
						String expressions[] = task.getExpression().split(",");
						List rValues=new ArrayList();
						Object value = null;
						for (int i = 0; i < expressions.length; i++) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[i], valueObject);
							rValues.add(value);
						}
						isPass=BooleanUtils.and(rValues.toArray());
					}
					if(isPass){
						// 解析用户 
						partSet.addAll(constructParticipators(task.getUser(), bizMail, valueObject, wfProcessor));					
					}
				}   else if (task.getType() == 2) {
					boolean isPass=true;
					//所有条件为真时才加入
					if (StringUtils.isNotEmpty(task.getExpression())) {
						String expressions[] = task.getExpression().split(",");
						List rValues=new ArrayList();
						Object value = null;
						for (int i = 0; i < expressions.length; i++) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[i], valueObject);
							rValues.add(value);
						}
						isPass=BooleanUtils.and(rValues.toArray());
					}
					if(isPass){
						//解析角色
						partSet.addAll(constructParticipators(task.getRole(), bizMail, valueObject, wfProcessor));					
					}

				} else if (task.getType() == 1) {
					MSysMacroDomain mSysMarcoDomain = (MSysMacroDomain) BeanFactoryUtil._singleton().getBean(
							"mSysMacroDomain");
					MSysMacro mSysMacro = (MSysMacro) mSysMarcoDomain.findAllByPrimaryKey(getLoginNo(),
							task.getMacro().getOid());
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean(
							"serviceDispatcher");
					// Here the macro service always receives the three default parameters (login
					// number, activity, business object), in that order.
					ServiceParam serviceParam = new ServiceParam();
					serviceParam.setParamType(String.class);
					serviceParam.setParam(getLoginNo());
					ServiceParam ServiceParam1 = new ServiceParam();
					ServiceParam1.setParamType(MActivity.class);
					ServiceParam1.setParam(wfProcessor.getActivity());

					ServiceParam ServiceParam2 = new ServiceParam();
					ServiceParam2.setParamType(IBfpValueObject.class);
					ServiceParam2.setParam(valueObject);
					ArrayList list = new ArrayList();
					list.add(serviceParam);
					list.add(ServiceParam1);
					list.add(ServiceParam2);
					Collection macroPart = (Collection) serviceDispatcher.serviceInvoker(this.getLoginNo(),
							mSysMacro.getMBusinessService().getCode(), list);
					partSet.addAll(constructParticipators(macroPart, bizMail, valueObject, wfProcessor));// 解析宏结果中的所有参与者

				} else if (task.getType() == 4) {
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean(
							"serviceDispatcher");
					ArrayList arServiceParam = new ArrayList();
					Object value = null;
					if (task.getExpression() != null) {
						ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
						"expressionDomain");
						eLEngine.setLoginNo(getLoginNo());
						String expressions[] = task.getExpression().split(",");
						for (int i = 0; i < expressions.length; i++) {
							String className = StringUtils.fetchString(expressions[i],"new \\w+","","\\(","\\)");
							if (expressions[i].indexOf("Macro") != -1) {
								value = eLEngine.getValue(expressions[i]);
							}
							else if (className != null) {
								try {
									value = Ognl.getValue(className, null);
								} catch (OgnlException ex) {
									throw new BfpException(ex.getMessage(), ex);
								}
							} else {
								value = eLEngine.getValue(expressions[i],valueObject);
							}
							//按道理来说，表达式不应该得不到值
							if (value == null&&!task.getBusinessService().getCode().startsWith("auto")) {  //自动任务不要考虑此问题
								throw new BfpException("流程参与者服务参数(" + expressions[i] + ")结果不能为空！请联系管理员");
							}
							ServiceParam serviceParam = new ServiceParam();
							serviceParam.setParamType(value==null?Object.class:value.getClass());
							serviceParam.setParam(value);
							arServiceParam.add(serviceParam);
						}
						
					} else {
						ServiceParam serviceParam = new ServiceParam();
						serviceParam.setParamType(String.class);
						serviceParam.setParam(getLoginNo());
						ServiceParam ServiceParam1 = new ServiceParam();
						ServiceParam1.setParamType(MActivity.class);
						ServiceParam1.setParam(wfProcessor.getActivity());

						ServiceParam ServiceParam2 = new ServiceParam();
						ServiceParam2.setParamType(IBfpValueObject.class);
						ServiceParam2.setParam(valueObject);
						arServiceParam.add(serviceParam);
						arServiceParam.add(ServiceParam1);
						arServiceParam.add(ServiceParam2);
					}
					Object result = serviceDispatcher.serviceInvoker(this.getLoginNo(), task
							.getBusinessService().getCode(), arServiceParam);
					partSet.addAll(constructParticipators(result, bizMail, valueObject, wfProcessor));//解析服务结果中的所有参与者，参数取流程valueObject
					
				} else if (task.getType() == 6) {
					Object value = null;
					if (task.getExpression() != null) {
						String expressions[] = task.getExpression().split(",");
						//只取第一个表达式的值
						if (expressions.length > 0) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[0], valueObject);
						}
					}
					
					if (value instanceof Collection) {
						Collection vals=(Collection)value;
						Iterator iteItems = vals.iterator();
						while (iteItems.hasNext()) {
							Object uObj=iteItems.next();
							OrgUnitVO org=null;
							if (uObj instanceof OrgUnitVO) {
								org = (OrgUnitVO) uObj;
							} 
							IUserDomain bfpUserDomain = (IUserDomain) this.getDomain("User");
							Collection users = bfpUserDomain.findUserByPositionAndOrgUnit(task.getPosition(),org);
							//将用户转换为参与者
							partSet.addAll(constructParticipators(users, bizMail, valueObject,wfProcessor));

						}
					}
					else {
						OrgUnitVO org=null;
						if (value instanceof OrgUnitVO) {
							org = (OrgUnitVO) value;
						} 
						IUserDomain bfpUserDomain = (IUserDomain) this.getDomain("User");
						Collection users = bfpUserDomain.findUserByPositionAndOrgUnit(task.getPosition(),org);
						//将用户转换为参与者
						partSet.addAll(constructParticipators(users, bizMail, valueObject,wfProcessor));
					}
				} else if (task.getType() == 5) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
							"expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					Object value = eLEngine.getValue(task.getExpression(), valueObject);
					//解析表达式结果中的所有参与者
					partSet.addAll(constructParticipators(value, bizMail, valueObject, wfProcessor));
				} else if (task.getType() == 7) {
					boolean isPass=true;
					//获取条件为真时的企业职位
					if (StringUtils.isNotEmpty(task.getExpression())) {
						String expressions[] = task.getExpression().split(",");
						List rValues=new ArrayList();
						Object value = null;
						for (int i = 0; i < expressions.length; i++) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[i], valueObject);
							rValues.add(value);
						}
						isPass=BooleanUtils.and(rValues.toArray());
					}
					
					if(isPass){
						partSet.addAll(constructParticipators(task.getFirmPosition(), bizMail, valueObject, wfProcessor));
					}
				}
			}
		}
		// The list is made unique on the "wfMailParticipator" key before mail is sent, so a person
		// reached through several settings is kept once.
		CollectionUtils.unique(partSet,"wfMailParticipator");
		
		//发送邮件
		if(HParameter.isUseEMailForWorkflow()){
			// Mail goes only to the participators resolved above. Those added afterwards by
			// addWorkAuthorize are not included in this send.
			sendWorkflowEmail(bizMail,partSet);
		}
		//此处判断是否有授权信息
		List allPartSet=addWorkAuthorize(bizMail,valueObject,partSet);
		
		return allPartSet;
	}

}
