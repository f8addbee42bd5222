/*
 * Backs the design-change voucher page on top of an attachment voucher base, and reports most
 * outcomes to the page through addInitData under "returnValue". On save and temporary save it
 * stamps a numeric audit status that depends on the current workflow activity code.
 * checkVOAuditStatus later reads that status to decide whether every selected voucher may take the
 * current activity's action. Per company and project design parameter settings, fetched through a
 * control service, gate the design check and cost check steps and decide which of their buttons
 * are shown. Other entry points guard attachment deletion by creator and set the contract prompt's
 * query parameters.
 */
package org.evlaren.designmanager.designchanging.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designbasedata.vo.DesignParameterSetVO;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class SuperDesignChage extends PVoucherWithAttachmentMain{
	/**
	 * Checks each comma-separated oid in "attOids" and returns at the first attachment not created
	 * by the current user, which leaves "false,<fileName>" as returnValue. If every oid passes, no
	 * returnValue is added. With no "attOids" parameter nothing is checked.
	 */
	public void canDeleteAttach() throws BfpException {
		setUiEvent(true);
		parseModeal();
		String attOids = getParameter("attOids");
		if (attOids != null) {
			String[] oids = attOids.split(",");
			for (int i = 0; i < oids.length; i++) {
			//查询出变更对象的附件不能删除
				DesignChangeVO vo = (DesignChangeVO) getValueObject();
			Collection collection = vo.getLine("attachments");
			if (collection != null&&!collection.isEmpty()) {
				Iterator<AttachmentVO> it = collection.iterator();
					int n = 0;
					while (it.hasNext()) {
					AttachmentVO  attVO = it.next();
					n++;
					if (attVO.getOid().equals(oids[i])) {
							if (!isAttachmentCreator(attVO
									.getCreator().getOid(), attVO.getFileName())) {
								return;
							}
					}
				}
					// 遍历完本地附件后，再按附件标识查询创建人
					if (n == collection.size()) {
						List list = findAttachmentByOid(oids[i]);
						if (list != null && !list.isEmpty()) {
							// The service result is read by position: index 1 is the file name and
							// index 2 is the creator oid.
							String creator = (String) list.get(2);
							if (!isAttachmentCreator(creator, (String) list
									.get(1))) {
								return;
							}
						}
					}
			}else{
				List list = findAttachmentByOid(oids[i]);
				if (list != null && !list.isEmpty()) {
					Object object = list.get(2);
					String creator = (String) object;
					if (!isAttachmentCreator(creator, (String) list.get(1))) {
							return;
						}
				}
			}
			}
		}
	}
	/**
	 * Sends the oid as the single String argument of the "findAttachmentByOid" control service and
	 * returns its raw list, which callers read by index.
	 */
	private List findAttachmentByOid(String oid) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (List) InvokeCtrlService("findAttachmentByOid", spList);
	}


	/**
	 * 判断是否为附件的创建人，不是则返回附件文件名称
	 */
	private boolean isAttachmentCreator(String creatorOid, String fileName) {
		boolean res = true;
		// A null creator counts as a pass. For example, a creator "u2" seen by user "u1" sets
		// returnValue to "false,plan.pdf" and returns false.
		if (creatorOid != null && !creatorOid.equals(getUser().getOid())) {
			StringBuilder returnResult = new StringBuilder("false,");
			returnResult.append(fileName);
			addInitData("returnValue", returnResult.toString());
			res = false;
		}
		return res;
	}
	public void initial() throws BfpException {
		//关闭默认的类权限控制
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		super.initial();
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		DesignChangeVO vo = (DesignChangeVO) bfpValueObject;
		MActivity activity = getMActivity();
		// Activity codes map to statuses 1 to 5 in workflow order: DesignChange, DesignConfirm,
		// DesignCostConfirm, DesignCostCheck, DesignCheck. Any other code, or no activity, keeps
		// the existing status. tempSave uses the same mapping, so both must change together.
		if (activity != null) {
			if (activity.getCode().equals("DesignChange")) {
				vo.setDesignAuitStatus((short)1);//未审核
			}else if(activity.getCode().equals("DesignConfirm")){
				vo.setDesignAuitStatus((short)2);
			}else if(activity.getCode().equals("DesignCostConfirm")){
				vo.setDesignAuitStatus((short)3);
			}else if(activity.getCode().equals("DesignCostCheck")){
				vo.setDesignAuitStatus((short)4);
			}else if(activity.getCode().equals("DesignCheck")){
				vo.setDesignAuitStatus((short)5);
			}
		}
		return super.save(bfpValueObject);
	}
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		DesignChangeVO vo = (DesignChangeVO) bfpValueObject;
		MActivity activity = getMActivity();
		if (activity != null) {
			if (activity.getCode().equals("DesignChange")) {
				vo.setDesignAuitStatus((short)1);//未审核
			}else if(activity.getCode().equals("DesignConfirm")){
				vo.setDesignAuitStatus((short)2);
			}else if(activity.getCode().equals("DesignCostConfirm")){
				vo.setDesignAuitStatus((short)3);
			}else if(activity.getCode().equals("DesignCostCheck")){
				vo.setDesignAuitStatus((short)4);
			}else if(activity.getCode().equals("DesignCheck")){
				vo.setDesignAuitStatus((short)5);
			}
		}
		return super.tempSave(bfpValueObject);
	}
	/**
	 * 按公司和项目查询设计参数设置
	 * **/
	protected DesignParameterSetVO findDesignSetByCompanyAndProject(
			CompanyVO company, ProjectVO project) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(company.getOid(), String.class);
		spList.add(sp);
		sp = new ServiceParam(project.getOid(), String.class);
		spList.add(sp);
		List<DesignParameterSetVO> list = (List<DesignParameterSetVO>) InvokeCtrlService(
				"findDesignSetByCompanyAndProject", spList);
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}
	/**
	 * 判断panel的审核状态：如果为某一动作前状态不包括该动作的，如果为动作后状态包括动作的
	 * @throws BfpException 
	 */
	public void checkVOAuditStatus() throws BfpException {
		setUiEvent(true);
		List<DesignChangeVO> list = getCurrentValueObjects();
		if (list != null && !list.isEmpty()) {
			int n = 0;
			MActivity activity = getMActivity();
			for (DesignChangeVO vo : list) {
				// A voucher at status 1 is counted here; the later checks test other codes, so it
				// is not counted twice.
				if (activity != null&& activity.getCode().equals("DesignChange")) {
					if (vo.getDesignAuitStatus() == 1) {//未审核
						n++;
					} else {
						break;
					}
				}
				if (activity != null
						&& activity.getCode().equals("DesignConfirm")) {
					if (vo.getStatus() == 1) {//待送审
						break;
					}
					if ((vo.getDesignAuitStatus() == 1 || vo
							.getDesignAuitStatus() == 2)) {//未审核，变更已确认
						// When the activity runs inside a process, the voucher must also be
						// sitting at that activity in the workflow; otherwise the status match
						// alone is enough.
						if (activity.isInProcess()) {
							if (isCurActivity(vo, activity)) {
								n++;
								continue;
							}
						} else {
							n++;
							continue;
						}
					}
					break;
				}
				if (activity != null
						&& activity.getCode().equals("DesignCostConfirm")) {
					if (vo.getDesignAuitStatus() == 2
							|| vo.getDesignAuitStatus() == 3) {//变更已确认,变更已审核
						if (activity.isInProcess()) {
							if (isCurActivity(vo, activity)) {
								n++;
								continue;
							}
						} else {
							n++;
							continue;
						}
					}
					break;
				}
				if (activity != null
						&& activity.getCode().equals("DesignCostCheck")) {
					if (vo.getDesignAuitStatus() == 3
							|| vo.getDesignAuitStatus() == 4) {//变更已审核,设计变更已确认
						// 成本岗审核按钮是否显示
						DesignParameterSetVO dpsvo = findDesignSetByCompanyAndProject(
								vo.getCompany(), (ProjectVO) vo.getProject());
						if (dpsvo != null && dpsvo.isDesignCostCheck()) {
							if (activity.isInProcess()) {
								if (isCurActivity(vo, activity)) {
									n++;
									continue;
								}
							} else {
								n++;
								continue;
							}
						}
					}
					break;
				}
				if (activity != null
						&& activity.getCode().equals("DesignCheck")) {
					// 设计岗审核按钮是否显示
					DesignParameterSetVO dpsvo = findDesignSetByCompanyAndProject(
							vo.getCompany(), (ProjectVO) vo.getProject());
					if (dpsvo != null && dpsvo.isDesignCheck()) {
						// Status 4 qualifies only when cost check is enabled. Status 3 qualifies
						// when cost check is disabled, because that step is skipped. Status 5
						// always qualifies.
						if (vo.getDesignAuitStatus() == 4
								&& dpsvo.isDesignCostCheck()) {
							if (activity.isInProcess()) {
								if (isCurActivity(vo, activity)) {
									n++;
									continue;
								}
							} else {
								n++;
								continue;
							}
						}
						if (vo.getDesignAuitStatus() == 3
								&& !dpsvo.isDesignCostCheck()) {
							if (activity.isInProcess()) {
								if (isCurActivity(vo, activity)) {
									n++;
									continue;
								}
							} else {
								n++;
								continue;
							}
						}
						if (vo.getDesignAuitStatus() == 5) {
							if (activity.isInProcess()) {
								if (isCurActivity(vo, activity)) {
									n++;
									continue;
								}
							} else {
								n++;
								continue;
							}
						}
					}
					// A DesignCheck voucher that fails is not counted but does not stop the loop,
					// so the result is still withheld because n ends below the list size.
					continue;
				}
			}
			if (n == list.size()) {
				addInitData("returnValue", "true");
			}
			return;
		}
	}

	/**
	 * 判断当前单据是否在活动状态
	 * @param srcObj
	 * @param activity 当前活动
	 * @throws BfpException 
	 */
	private boolean isCurActivity(IBfpValueObject srcObj,MActivity activity) throws BfpException {
		// Asks the "isCurrentActivityInWorkFlow" service with the voucher oid and the activity
		// oid, then unboxes its Boolean reply.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(srcObj.getOid(), String.class);
		spList.add(sp);
		sp = new ServiceParam(activity.getOid(), String.class);
		spList.add(sp);
		return(Boolean) InvokeCtrlService("isCurrentActivityInWorkFlow", spList);
	}

	public void showInformation() throws BfpException {
		super.showInformation();
		//控制设计岗审核、成本岗审核按钮是否显示
				DesignChangeVO vo = (DesignChangeVO) getValueObject();
				// The flags are added only when a setting exists and disables its step; with no
				// setting both buttons keep their default display.
				DesignParameterSetVO designSet = findDesignSetByCompanyAndProject(
						vo.getCompany(), (ProjectVO) vo.getProject());
				if(designSet!=null&&!designSet.isDesignCheck()){
					addInitData("isDesignCheck", false);
				}
				if(designSet!=null&&!designSet.isDesignCostCheck()){
					addInitData("isDesignCostCheck", false);
				}			
	}
	
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		DesignChangeVO vo = (DesignChangeVO) getValueObject();
		String component = getParameter("component");
		
		// The contract prompt needs both project and company, and a missing one aborts with a
		// BizException before returnValue is set. Every other component falls back to the base
		// query parameters.
		if(component != null && component.equals("contractID")) {
			//合同选择框控制
			if(vo.getProject() == null)
				throw new BizException("请选择项目!");
			if(vo.getCompany() == null)
				throw new BizException("请选择公司!");
			Map params = new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			getBfpActivityContext().put("promptParam", params);
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");

	}
	
	public String getExecActionResult(MAction action) {
		// The showInformation action gets a result string of the same name instead of the base
		// result.
		if(action.getCode().equals("showInformation")) {
			return "showInformation";
		}else
			return super.getExecActionResult(action);
	}
}
