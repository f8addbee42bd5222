/*
 * Drives the screen for registering a supplier evaluation voucher whose detail lines live under
 * "aptitudEvaluateLine", on top of the header-voucher template. isStart decides from the voucher's
 * status, its oprStatus and the request "type" whether the voucher is in its start phase, and
 * records the answer as "start" init data. onExecute, modify and getTableMUIItem all branch on
 * that answer. The change handlers pass their answers to the page through "returnValue", while
 * getStaffInfo writes an Ajax reply directly.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudEvaluateVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 供应商评估登记
 */
public class AptitudEvaluateStickMain extends HdVoucherMain implements
		IAptitudEvaluateStickMain
{

	/**
	 * 获取明细栏属性名
	 * 
	 */
	public String getDetailProperty()
	{
		// The same "aptitudEvaluateLine" string is matched in getTableMUIItem and used as the
		// prefix in getBfpTableOrgPromptpicker, so these must change together.
		return "aptitudEvaluateLine";
	}

	public String getEditDetailProperty()
	{
		return "aptitudEvaluateLine";
	}

	@Override
	public String getExecActionResult(MAction action)
	{
		return super.getExecActionResult(action);

	}

	@Override
	public void execAction(MAction action) throws BfpException
	{
		super.execAction(action);
	}

	@Override
	public void onExecute(MAction action) throws BfpException
	{
		// The parent runs first. Without "oprValueObject" init data, no subtitle is set and the
		// action list is left untouched.
		super.onExecute(action);

		if (!this.hasInitData("oprValueObject"))
		{
			return;
		}
		// In the start phase the subtitle lists only evaluators; later it adds attachments.
		if (this.isStart())
		{
			addInitData("subTitle", "评估人员");
		}
		else
		{
			addInitData("subTitle", "评估人员,附件");
		}
		// Every activity action whose code is not "save" is removed in place through the iterator,
		// so no ConcurrentModificationException is thrown and the page offers only saving.
		List list = (List) this.findValue("actionList");
		if (list != null)
		{
			Iterator it = list.iterator();
			while (it.hasNext())
			{
				MActivityAction ma = (MActivityAction) it.next();
				if (!"save".equals(ma.getMAction().getCode()))
				{
					it.remove();
				}
			}
		}
	}

	private boolean isStart()
	{
		AptitudEvaluateVO vo = (AptitudEvaluateVO) this.getValueObject();
		// Start phase means status or oprStatus is 1 and the request type is not "complete". For
		// example, status 1 with type "complete" gives false. Each call also rewrites the "start"
		// init data.
		if ((vo.getStatus() == 1 || vo.getOprStatus() == 1)
				&& !"complete".equals(this.getParameter("type")))
		{
			this.addInitData("start", true);
			return true;
		}
		else
		{
			this.addInitData("start", false);
			return false;
		}
	}

	@SuppressWarnings(
	{ "unchecked" })
	protected List getBaseActions(MUI mui, String property)
	{
		// The fixed four base actions are returned only when no MUI is given; any MUI yields null.
		if (mui == null)
		{
			return CollectionUtils.list(new Object[]
			{ "start", "complete", "view", "remove" });
		}
		return null;
	}

	@Override
	public void modify() throws BfpException
	{
		super.modify();
		// The provider name, contract title and evaluation type components are registered before
		// any phase check, so this happens even when the method later throws.
		this.enrollComponentStatus("model.oprValueObject.provider.name", true,
				true);
		this.enrollComponentStatus("model.oprValueObject.contract.title", true,
				true);
		this.enrollComponentStatus("model.oprValueObject.aptitudStickType",
				true, true);
		AptitudEvaluateVO vo = (AptitudEvaluateVO) this.getValueObject();
		// In this branch isStart is false and type is not "complete", so status cannot be 1. A
		// "start" request here therefore always ends in the exception.
		if (!this.isStart())
		{
			if ("start".equals(this.getParameter("type")))
			{
				if (vo.getStatus() != 1)
				{
					throw new BfpException("供应商评估结果已提交或生效，不能修改，请核实！");
				}
			}
			
			// Online evaluations of this voucher still in status 1 or 2 block the operation. Their
			// evaluator names are joined with commas, for example "X,Y", and put in front of the
			// refusal message.
			String hql="select gestor.name from AptitudEvaluateOnlineVO where aptitudEvaluate.oid=? and status in(1,2)";
			List<Object> rs=this.findByHQL(hql, new Object[]{vo.getOid()});
			if(rs!=null&&!rs.isEmpty()){
				String info="";
				for(int i=0;i<rs.size();i++){
					String name=(String)rs.get(i);
					if(StringUtils.isNotEmpty(info)){
						info=info+",";
					}
					info=info+name;
				}
				if(StringUtils.isNotEmpty(info)){
					info=info+" 尚未完成在线评估，不能操作，请核实！";
					throw new BfpException(info);
				}
			}
			
			// The evaluation date is stamped with today only after every check has passed, and
			// only outside the start phase.
			vo.setAptituDate(new java.sql.Date(System.currentTimeMillis()));
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		AptitudEvaluateVO vo = (AptitudEvaluateVO) super
				.createNewValueObject();
		// The new voucher's mapper is the current user's staff record, not a name string.
		vo.setMapper(this.getUser().getStaff());
		return vo;
	}

	/**
	 * 根据oid查找值对象
	 * 
	 * @param mClassCode
	 * @param oid
	 * @throws BfpException
	 */
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException
	{
		// The class code and oid are passed as two String parameters, in that order, to the
		// controller's "findByPrimaryKey" service.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		/** 参数一 **/
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		/** 参数二 **/
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) this.InvokeCtrlService(
				"findByPrimaryKey", paramList);
		return result;
	}

	public void whetherInteriorerformStick()
	{
		// A warning text is returned only for an internal-performance evaluation type with no
		// contract; in every other case no returnValue is added.
		this.setUiEvent(true);
		AptitudEvaluateVO aevo = (AptitudEvaluateVO) this.getValueObject();
		if (aevo != null && aevo.getAptitudStickType() != null
				&& aevo.getAptitudStickType().isInteriorerformStick()
				&& aevo.getContract() == null)
		{
			this
					.addInitData("returnValue",
							"评估类别为内部履约评估 合同必须填写！");
		}
	}

	public void setQeruySchemeParam() throws BfpException
	{
		super.setQeruySchemeParam();
	}

	public void changeProvider()
	{
		this.setUiEvent(true);
		// An empty string is returned when the provider or its supplier level is missing.
		String oldAptitudLevel = "";
		AptitudEvaluateVO aevo = (AptitudEvaluateVO) this.getValueObject();
		if (aevo != null && aevo.getProvider() != null
				&& aevo.getProvider().getSuppliersLevel() != null)
		{
			oldAptitudLevel = aevo.getProvider().getSuppliersLevel().getName();
		}
		this.addInitData("returnValue", oldAptitudLevel);
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException
	{
		return super.getTableTitle(queryScheme);
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException
	{
		MUIItem uiItem = super.getTableMUIItem(property);
		// Only the detail table is reshaped, in one of three modes. The information view is chosen
		// by the showInformation or operation parameter and is checked before isStart. Then comes
		// the start phase, and otherwise the result view. A width of 0 hides a column.
		if ("aptitudEvaluateLine".equals(property))
		{
			MSubClassItem classItem = (MSubClassItem) uiItem;
			Iterator it = classItem.getMSubPropertyItemList().iterator();
			while (it.hasNext())
			{
				MSubPropertyItem item = (MSubPropertyItem) it.next();

				if ("true".equals(this.getParameter("showInformation"))
						|| "showInformation"
								.equals(this.getParameter("operation")))
				{
					if ("template".equals(item.getPropertyPath()))
					{
						item.setWidth(300);
						item.setMUIComponentTypeCon((short) 18);
					}
					else if ("result".equals(item.getPropertyPath()))
					{
						item.setWidth(300);
						item.setMUIComponentTypeCon((short) 18);
						item.setReadOnly(true);
					}
					else if ("score".equals(item.getPropertyPath()))
					{
						item.setWidth(80);
						item.setReadOnly(true);
					}
				}
				else if (this.isStart())
				{
					if ("template".equals(item.getPropertyPath()))
					{
						item.setWidth(300);
						item.setMUIComponentTypeCon((short) 18);
					}
					else if ("result".equals(item.getPropertyPath()))
					{
						item.setWidth(0);
					}
					else if ("score".equals(item.getPropertyPath()))
					{
						item.setWidth(0);
					}
				}
				else
				{
					if ("template".equals(item.getPropertyPath()))
					{
						item.setWidth(0);
					}
					else if ("result".equals(item.getPropertyPath()))
					{
						item.setWidth(300);
						item.setMUIComponentTypeCon((short) 18);
						item.setReadOnly(true);
					}
					else if ("score".equals(item.getPropertyPath()))
					{
						item.setWidth(80);
						item.setReadOnly(true);
					}
				}
			}
			return uiItem;
		}
		return uiItem;
	}

	public Map getBfpTableOrgPromptpicker()
	{
		Map map = new HashMap();
		// These are the staff picker parameters for the staff column of the detail lines.
		String para = "&property=staff&component=staff&type=0&multiSelect=false&hasCompany=false&advanced=true";
		map.put("aptitudEvaluateLine.staff", para);
		return map;
	}

	public void getStaffInfo() throws BfpException
	{
		this.setAjaxEvent(true);

		String oid = this.getParameter("oid");

		// The default reply keeps the shape of two groups of three fields for an empty oid or an
		// unknown staff member.
		String result = ",,|,,";
		if (StringUtils.isNotEmpty(oid))
		{
			List rs = this
					.findByHQL(
							"select company.oid,company.name,department.oid,department.name from StaffVO where oid=?",
							new Object[]{oid});
			if (rs != null && !rs.isEmpty())
			{
				// Only the first row is used. Columns 0 to 3 are company oid, company name,
				// department oid and department name, so the reply is
				// "compName,compName,compOid|deptName,deptName,deptOid".
				Object[] row = (Object[]) rs.get(0);
				result = row[1] + "," + row[1] + "," + row[0] + "|" + row[3]
						+ "," + row[3] + "," + row[2];
			}
		}
		this.write(result);
	}

	public void changeAptitudStickType()
	{
		this.setUiEvent(true);
		AptitudEvaluateVO vo = (AptitudEvaluateVO) this.getValueObject();
		// Returns true only for an internal-performance evaluation type, which the page uses to
		// decide whether a contract is needed.
		if (vo.getAptitudStickType() != null
				&& vo.getAptitudStickType().isInteriorerformStick())
		{
			this.addInitData("returnValue", true);
		}
		else
		{
			this
					.addInitData("returnValue", false);
		}
	}

	public void changeContract()
	{
		this.setUiEvent(true);
		AptitudEvaluateVO vo = (AptitudEvaluateVO) this.getValueObject();
		// Party B of the contract becomes the provider, and the voucher is re-registered as
		// oprValueObject. The reply is "oid,name,code"; without a contract or party B it is ",,",
		// so the page gets three empty fields.
		if (vo.getContract() != null && vo.getContract().getPartB() != null)
		{
			vo.setProvider(vo.getContract().getPartB());
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
			this.addInitData("returnValue", vo.getContract().getPartB()
					.getOid()
					+ ","
					+ vo.getContract().getPartB().getName()
					+ ","
					+ vo.getContract().getPartB().getCode());
		}
		else
		{
			this.addInitData("returnValue", ",,");
		}
	}
}
