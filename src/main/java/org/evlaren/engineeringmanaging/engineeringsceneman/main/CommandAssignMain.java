/*
 * Drives a command-assignment voucher screen: it maps actions to result views, resets query
 * schemes on entry, sorts listed vouchers, fills in new vouchers and answers page events that fill
 * or check related fields. The event methods call setUiEvent(true), read the current value object
 * and report back through "returnValue" init data. showInformation leaves a "detailView" flag in
 * the activity context, and the next initialDetail reads and clears it to pick a read-only view.
 * For "initial", execAction resets the query scheme before the inherited handling.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.basedata.vo.CommandTypeVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.CommandAssignVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;

public class CommandAssignMain extends PVoucherWithAttachmentMain implements ICommandAssignMain {


	/**
	 * Names the property that holds the voucher's detail lines.
	 */
	public String getDetailProperty() {
		return "commandAssignLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("costConfirm")) {
			return "costConfirm";
		}
		if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}
		// Builds the view name in parts: the attachments property in detail view gives
		// "mntDetailInitialattachmentsView", and edit-table actions are blanked for the read-only
		// view.
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(getCurrentProperty()))
				result += "attachments";
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result += "View";
				addInitData("editTableActions", null);

			}
			// Clearing the flag means only the first initialDetail after showInformation opens
			// read-only.
			getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		// The query scheme is reset before the inherited action handling runs.
		if ("initial".equals(action.getCode())) {
			alterMQueryScheme();
		}
		super.execAction(action);
	}

	@SuppressWarnings("rawtypes")
	public void getTypeByCommandType() throws BizException {
		setUiEvent(true);
		CommandAssignVO commandAssign = (CommandAssignVO) getValueObject();
		// Throws when no command type is chosen; otherwise sends the type number to the page.
		if (commandAssign.getCommandType() == null)
			throw new BizException("请选择指令类别");
		addInitData("returnValue", commandAssign.getCommandType().getType());
	}

	@SuppressWarnings("rawtypes")
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the contract prompt, the voucher's project becomes a prompt parameter; with no
		// project, "returnValue" is still set to "true" before the error is thrown.
		if (component != null && component.equals("compactID")) {
			Map params;
			if (((PVoucherWithAttachmentVO) getValueObject()).getProject() == null) {
				addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			}
			params = new HashMap();
			params.put("project", ((PVoucherWithAttachmentVO) getValueObject()).getProject());
			getBfpActivityContext().put("promptParam", params);
		} else if (component != null && component.equals("alteration")) {
			CommandAssignVO commandAssign = (CommandAssignVO) getValueObject();
			if (commandAssign.getCommandType() == null)
				throw new BizException("请选择指令类别");
			Map params;
			if (((PVoucherWithAttachmentVO) getValueObject()).getProject() == null) {
				addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			}

			params = new HashMap();
			params.put("project", ((PVoucherWithAttachmentVO) getValueObject()).getProject());
			getBfpActivityContext().put("promptParam", params);
			// Maps command type to the alteration reason used as a filter: type 2 gives 1, type 3
			// gives 2, and any other type gives 0.
			int  alterationReason=0;
			if(commandAssign.getCommandType().getType()==2)
				alterationReason=1;
			else if(commandAssign.getCommandType().getType()==3)
				alterationReason=2;
			// The reason number becomes an extra where condition on ContractAlterationVVO for the
			// alteration prompt.
			getBfpActivityContext().put("promptParamCustomWhere", " and ContractAlterationVVO.alterationReason="+alterationReason+" ");
		} else {
			super.setQeruySchemeParam();
		}
		// Reached only when no error was thrown above.
		addInitData("returnValue", "true");
	}

	@SuppressWarnings("rawtypes")
	private void alterMQueryScheme() throws BfpException {
		// 每次进入界面都要初始化查询方案状态
		MQueryScheme qScheme = getMActivity().getMQueryScheme();
		List list = getQueryMain().getQuerySchemeList();
		// A scheme already on the activity is kept; otherwise the first listed scheme is made
		// current and stored on the activity.
		if (qScheme != null)
			getQueryMain().setCurrentScheme(qScheme);
		else {
			getQueryMain().setCurrentScheme((MQueryScheme) list.get(0));
			getMActivity().setMQueryScheme((MQueryScheme) list.get(0));
		}
		qScheme = getMActivity().getMQueryScheme();
		// Sets findObjectAllInfo on the activity's scheme and on every listed scheme.
		if (list != null && list.size() > 0) {
			qScheme.setAddInfo("findObjectAllInfo", true);
			for (Object o : list) {
				MQueryScheme q = (MQueryScheme) o;
				q.setAddInfo("findObjectAllInfo", true);
			}
			return;
		}
	}

	@SuppressWarnings("rawtypes")
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List list = super.getTableTitle(queryScheme);
		TableTitle tt = new TableTitle();
		tt.setName("alteration");
		tt.setDisplay("变更单号");
		tt.setWidth(80);
		// Inserts the alteration-number column at index 5, so it becomes the sixth column; the
		// inherited list needs at least five entries.
		list.add(5, tt);
		return list;
	}

	@SuppressWarnings("unchecked")
	public void initial() throws BfpException {
		super.initial();
		List<CommandAssignVO> list = (List<CommandAssignVO>) getBfpActivityContext().get("queryList");
		if (list != null && !list.isEmpty()) {

			// Sorts the query results in place by company code, then hands the same list to the
			// page and back to the context.
			Collections.sort(list, new Comparator<CommandAssignVO>() {
				public int compare(CommandAssignVO o1, CommandAssignVO o2) {
					int companyCode = o1.getCompany().getCode().compareTo(o2.getCompany().getCode());
					return companyCode;

				}
			});

		}
		addInitData("valueObjectList", list);
		getBfpActivityContext().put("queryList", list);
	}

	@SuppressWarnings("unchecked")
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CommandAssignVO commandAssign = (CommandAssignVO) super.createNewValueObject();
		// A new voucher starts with the current user's staff as handler and, when set, that
		// staff's department.
		StaffVO staff = getUser().getStaff();
		commandAssign.setGestor(staff);
		if (staff.getDepartment() != null)
			commandAssign.setHandlerDepartment(staff.getDepartment());
		// The first option in the command-type combobox is matched by oid against the command
		// types listed in "initialData" under the commandType property. Only the first such entry
		// is searched, and with no match the type stays unset.
		List<Node> comboboxList = (List<Node>) findValue("model.commandType");
		if (comboboxList != null && !comboboxList.isEmpty()) {
			String firstOid = comboboxList.get(0).getKey();
			// 初始化指令类别属性值
			Map initialData = (Map) getBfpActivityContext().get("initialData");
			if (initialData != null) {
				// 匹配指令类别属性值列表中的属性
				for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					if (entry.getKey() instanceof MProperty
							&& ((MProperty) entry.getKey()).getCode().equals("commandType")) {
						List<CommandTypeVO> list = (List<CommandTypeVO>) entry.getValue();
						for (Iterator iterator = list.iterator(); iterator.hasNext();) {
							CommandTypeVO commandType = (CommandTypeVO) iterator.next();
							if (commandType.getOid().equals(firstOid)) {
								commandAssign.setCommandType(commandType);
								break;
							}
						}
						break;
					}
				}
			}
		}
		addInitData("oprValueObject", commandAssign);
		enrollOprValueObject(commandAssign);
		return commandAssign;
	}

	/**
	 * Takes the contract from the chosen alteration and the construction company from the
	 * contract's part B. When there is a contract, it returns "title,voucherID,oid,partB name" to
	 * the page.
	 */
	public void getContractByResVoucher() {
		setUiEvent(true);
		CommandAssignVO commandAssign = (CommandAssignVO) getValueObject();
		ContractAlterationVVO alteration = commandAssign.getAlteration();
		StringBuffer sb = new StringBuffer("");
		ContractVO contract = null;

		// With no alteration selected the contract is cleared; the contract and construction company
		// both follow from the alteration.
		if (alteration != null)
			contract = alteration.getContract();
		commandAssign.setCompactID(contract);
		if (contract != null)
			commandAssign.setConstructCompany(contract.getPartB().getName());
		// The voucher is registered even when the contract was cleared, so the page reflects the
		// emptied fields.
		enrollOprValueObject(commandAssign);
		if (contract != null) {
			sb.append(contract.getTitle() + "," + contract.getVoucherID() + "," + contract.getOid() + "," + contract.getPartB().getName());
			addInitData("returnValue", sb.toString());
		}

	}

	/**
	 * Returns the selected contract's part B name; when no contract is set, no value is returned.
	 */
	public void getPartBByContract() {
		setUiEvent(true);
		CommandAssignVO commandAssign = (CommandAssignVO) getValueObject();
		ContractVO contract = commandAssign.getCompactID();
		if (contract != null) {
			addInitData("returnValue", contract.getPartB().getName());
		}

	}

	/**
	 * Replaces the voucher with a fresh one that keeps only the chosen project, so every other
	 * field goes back to the new-voucher defaults.
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		// 创建新的VO以做界面元素状态控制
		IBfpValueObject bfpObject = createNewValueObject();
		// 设置项目属性
		if (project != null)
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });

		// 将VO注册到上下文中
		addInitData("oprValueObject", bfpObject);
		// 将VO注册到界面控制上下文中
		enrollOprValueObject(bfpObject);
	}

}
