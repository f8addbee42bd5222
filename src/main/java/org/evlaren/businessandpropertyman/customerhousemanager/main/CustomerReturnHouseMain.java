/*
 * Drives the edit screen of a customer check-out voucher: it maps actions to views, limits lookup
 * prompts, fills the voucher's settlement lines from finance ledger bills, and checks those lines
 * before saving. Lines are built in one place, createLineByFinanceBill, from bills found through a
 * contract (type 2), through received receivable records (type 1), or through ledger oids picked
 * on the page. Handlers that change the voucher enrol it and publish it as "oprValueObject" init
 * data, so the page and later calls see the same object. Handlers that rebuild the voucher start
 * from createNewValueObject, which stamps the staff, today's date and, when the system parameter
 * is set, a type and project list taken from the menu node.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerReturnHouseLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerReturnHouseVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;

public class CustomerReturnHouseMain extends PVoucherWithAttachmentMain implements
		ICustomerReturnHouseMain
{
	/**
	 * The two detail collection codes are returned as one comma-separated string.
	 */
	public String getEditDetailProperty()
	{
		return "returnHAttachLine,customerReturnHouseLine";
	}

	public String getExecActionResult(MAction action)
	{
		String execActionResult = "";
		// Create and company or project switches reopen the input view as a fresh form, while type
		// changes, modify and the two content fillers reopen it flagged as a modification; any
		// other code falls through to the superclass.
		if (action.getCode().equals("create") || action.getCode().equals("changeCompany")
				|| action.getCode().equals("changeProject"))
		{
			execActionResult = "mntInput";
			addInitData("initialWeb", "true");
		}
		else if (action.getCode().equals("changeType") || action.getCode().equals("modify")
				|| action.getCode().equals("setContentByCusLiving")
				|| action.getCode().equals("setContentByRoom"))
		{
			execActionResult = "mntInput";
			addInitData("modify", "true");
		}
		else if (action.getCode().equals("showInformation"))
		{
			execActionResult = "showInformation";
			addInitData("editTableActions", null);
		}
		else execActionResult = super.getExecActionResult(action);
		return execActionResult;
	}

	/**
	 * Runs before a lookup prompt opens, with the "component" request parameter naming the prompt.
	 * For type 2, the check-in voucher prompt needs check-out and check-in both enabled in the
	 * company and project's rent-property setting, while the room prompt needs check-in disabled,
	 * so only one of the two can open. Each prompt that passes gets the project and company as
	 * "promptParam", and the first two also get an extra where fragment.
	 */
	public void setQeruySchemeParam() throws BfpException
	{
		setUiEvent(true);
		CustomerReturnHouseVO vo = (CustomerReturnHouseVO) getValueObject();
		String component = getParameter("component");
		if ( (vo.getType() == 2) && (component != null) && component.equals("customerLiving"))
		{
			// Project and company are checked before getOid is called on them.
			if (vo.getProject() == null) { throw new BizException("请选择项目!"); }
			if (vo.getCompany() == null) { throw new BizException("请选择公司!"); }
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			// The setting service takes the company oid first and the project oid second.
			ServiceParam sp = new ServiceParam(vo.getCompany().getOid(), String.class);
			spList.add(sp);
			sp = new ServiceParam(vo.getProject().getOid(), String.class);
			spList.add(sp);
			List<RentPropertyConfigVO> list = (List<RentPropertyConfigVO>) InvokeCtrlService(
					"findRPSettingByCompanyAndProject", spList);
			// Here a missing setting is treated like check-out being disabled; the room branch
			// below instead skips all filters when no setting is found.
			if ( (list == null) || list.isEmpty()) { throw new BizException(vo.getProject()
					+"未开启客户退房功能,不能办理退房!"); }
			// Only the first setting is used when several match.
			RentPropertyConfigVO rentprovo = list.get(0);
			if ( !rentprovo.isEnableCheckOut()) //未开启退房
			{
				//提出警告

				throw new BizException(vo.getProject()+"未开启客户退房功能,不能办理退房!");
			}
			// Check-out is already known to be enabled here, so this test fails only when check-in
			// is disabled.
			if (rentprovo.isEnableCheckOut() && !rentprovo.isEnableCheckIn()) //提出警告

			{ throw new BizException(vo.getProject()+"未开启客户入住功能,请通过房屋办理退房!"); }
			Map params = new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			getBfpActivityContext().put("promptParam", params);
			// 设置where参数
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder()
					.append(" and CustomerLivingVO.livingType=").append(vo.getType()).toString());
		}
		if ( (vo.getType() == 2) && (component != null) && component.equals("room"))
		{
			if (vo.getProject() == null) { throw new BizException("请选择项目!"); }
			if (vo.getCompany() == null) { throw new BizException("请选择公司!"); }
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo.getCompany().getOid(), String.class);
			spList.add(sp);
			sp = new ServiceParam(vo.getProject().getOid(), String.class);
			spList.add(sp);
			List<RentPropertyConfigVO> list = (List<RentPropertyConfigVO>) InvokeCtrlService(
					"findRPSettingByCompanyAndProject", spList);
			if ( (list != null) && !list.isEmpty())
			{
				RentPropertyConfigVO rentprovo = list.get(0);
				if ( !rentprovo.isEnableCheckOut()) //未开启退房
				{
					//提出警告
					throw new BizException(vo.getProject()+"未开启客户退房功能,不能办理退房!");
				}
				if (rentprovo.isEnableCheckIn() && rentprovo.isEnableCheckOut()) //提出警告

				{ throw new BizException(vo.getProject()+"已经启用客户入住功能,请通过入住单办理退房!"); }
				Map params = new HashMap();
				params.put("project", vo.getProject());
				params.put("company", vo.getCompany());
				getBfpActivityContext().put("promptParam", params);
				// 设置where参数
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								" and RoomVO.status=3 and "+" RoomVO.whetherRent=1 and (RoomVO.rentStatus=3 or RoomVO.rentStatus=5) ");
			}
		}
		// This prompt runs for any type; it narrows bills to the chosen check-in voucher's
		// customer and room, so that voucher must be chosen first.
		if ( (component != null) && component.equals("financeBill"))
		{
			if (vo.getProject() == null) { throw new BizException("请选择项目!"); }
			if (vo.getCompany() == null) { throw new BizException("请选择公司!"); }
			if (vo.getCustomerLiving() == null)
			{
				// Unlike the project and company checks, this failure still sets returnValue
				// before throwing.
				addInitData("returnValue", "true");
				throw new BizException("请先选择客户入住单!!");
			}
			Map params = new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			params.put("customer", vo.getCustomerLiving().getCustomer());
			params.put("room", vo.getCustomerLiving().getHousingID());
			getBfpActivityContext().put("promptParam", params);
		}
		addInitData("returnValue", "true");
	}

	public void create() throws BfpException
	{
		super.create();
		// After the superclass builds the blank voucher, the project is preselected from the first
		// combobox entry.
		setProjectByComboxList((CustomerReturnHouseVO) getValueObject());
	}
	/**
	 * Matches the key of the first "model.project" combobox node against the oids of the ProjectVO
	 * list stored under the "project" property in initialData. Nothing changes when the combobox
	 * is empty, its first key is blank, or no project matches; only the first "project" entry is
	 * searched. On a match the voucher is enrolled and published.
	 */
	private void setProjectByComboxList(CustomerReturnHouseVO returnHouse)
	{
		List comboboxList = (List) this.findValue("model.project");
		if (comboboxList != null && comboboxList.size() > 0)
		{
			String firstPOid = ((Node) comboboxList.get(0)).getKey();
			if (firstPOid == null || firstPOid.trim().equals("")) return;
			Map initialData = (Map) getBfpActivityContext().get("initialData");
			Iterator i = initialData.entrySet().iterator();
			while (i.hasNext())
			{
				Map.Entry e = (Map.Entry) i.next();
				if ( ((MProperty) e.getKey()).getCode().equals("project"))
				{
					// A null value ends this loop at once and the method returns.
					for (int j = 0; e.getValue() != null && j < ((List) e.getValue()).size(); j++)
					{
						ProjectVO project = (ProjectVO) ((List) e.getValue()).get(j);
						if (project != null && project.getOid().equals(firstPOid))
						{
							returnHouse.setProject(project);
							enrollOprValueObject(returnHouse);
							this.addInitData("oprValueObject", returnHouse);
							return;
						}
					}
					return;
				}
			}
		}
	}

	/**
	 * Replaces the voucher with a new one that keeps only the submitted project, and clears lines,
	 * attachments and their table data so rows from the old project do not carry over.
	 */
	public void changeProject() throws BfpException
	{
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if (project != null)
		{
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		CustomerReturnHouseVO vo = (CustomerReturnHouseVO) bfpObject;
		vo.setLine("customerReturnHouseLine", null);
		vo.setLine("attachments", null);
		this.addInitData("tableData_customerReturnHouseLine", null);
		this.addInitData("tableData_attachments", null);
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
	}

	/**
	 * Keeps project, type and oprStatus from the submitted voucher and drops everything else, then
	 * rebuilds the edit UI and edit table. The type is set after createNewValueObject, so the
	 * chosen type wins over the one the system parameter would give.
	 */
	public void changeType() throws BfpException
	{
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		Short type = (Short) BfpBeanUtils.getValueByProperty(getValueObject(), "type");
		short oprStatus = getValueObject().getOprStatus();

		IBfpValueObject bfpObject = this.createNewValueObject();
		if (project != null)
		{
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		if (type != null)
		{
			BfpBeanUtils.setValue(bfpObject, "type", type,
					new Class[] { short.class });
		}
		// The fresh object's oprStatus is replaced by the submitted one.
		BfpBeanUtils.setValue(bfpObject, "oprStatus", oprStatus, new Class[] { short.class });
		CustomerReturnHouseVO vo = (CustomerReturnHouseVO) bfpObject;
		vo.setLine("customerReturnHouseLine", null);
		vo.setLine("attachments", null);
		this.addInitData("tableData_customerReturnHouseLine", null);
		this.addInitData("tableData_attachments", null);
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);

		initCusReturnUI();
		super.initEditTable();
	}

	/**
	 * Loads the current edit UI metadata with its action list, constants, the property map for
	 * "oprValueObject", initial data and the continue-save setting.
	 */
	private void initCusReturnUI() throws BfpException
	{

		MUI mui = this.getCurrentEditMUI(getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();
		this.setContinueSave();
	}

	/**
	 * Rebuilds the voucher from the chosen check-in voucher: header fields are copied, room and
	 * contract come from the check-in voucher, and every settlement line is generated again, so
	 * lines entered earlier are discarded.
	 */
	public void setContentByCusLiving() throws BfpException
	{
		initCusReturnUI();

		CustomerReturnHouseVO vo = (CustomerReturnHouseVO) getValueObject();
		CustomerLivingVO customerLiving = vo.getCustomerLiving();
		CustomerReturnHouseVO bfpObject = (CustomerReturnHouseVO) this.createNewValueObject();
		bfpObject.setCompany(vo.getCompany());
		bfpObject.setProject(vo.getProject());
		bfpObject.setType(vo.getType());
		bfpObject.setOprStatus(vo.getOprStatus());
		bfpObject.setStatus(vo.getStatus());
		bfpObject.setCustomerLiving(customerLiving);
		if (customerLiving != null)
		{
			bfpObject.setRoom(customerLiving.getHousingID());
			
			bfpObject.setRentSignning((RentSignningVO) customerLiving.getContract());
		}
		// The submitted oid is kept only when it is exactly 18 characters long; otherwise the new
		// object's oid stays.
		if ( !StringUtils.isEmpty(vo.getOid()) && vo.getOid().length() == 18)
		{
			bfpObject.setOid(vo.getOid());
		}
		if (customerLiving != null)
		{
			List<ServiceComeGoBookVO> list = null;
			// Type 2 takes bills of the check-in voucher's contract, type 1 takes bills of
			// received receivable records, and any other type gets no lines.
			if (vo.getType() == 2)
			{
				list = new ArrayList<ServiceComeGoBookVO>();
				// The contract is cast to RentSignningVO, so another contract class would throw
				// ClassCastException.
				RentSignningVO contract = (RentSignningVO) customerLiving.getContract();
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(contract, RentSignningVO.class);
				spList.add(sp);
				sp = new ServiceParam(bfpObject, CustomerReturnHouseVO.class);
				spList.add(sp);
				sp = new ServiceParam(list, List.class);
				spList.add(sp);
				// The service is handed an empty list and its returned list replaces the local one
				// before the loop.
				list = (List<ServiceComeGoBookVO>) InvokeCtrlService("findBillByRentSignningVO",
						spList);
				for (ServiceComeGoBookVO bill : list)
				{
					CustomerReturnHouseLineVO line = createLineByFinanceBill(bill);
					bfpObject.addLine("customerReturnHouseLine", line);
				}
			}
			else if (vo.getType() == 1)
			{
				List<ReceivableMoneyVO> recList = findByProperties("ReceivableMoneyVO",
						new String[] { "company", "project", "houseID", "customer", "status" },
						new Object[] { vo.getCompany(), vo.getProject(),
								customerLiving.getHousingID(), customerLiving.getCustomer(),
								(short) 3// 只查找已收的记录
			});
				// Receivable records without a bill are skipped.
				if (recList != null && !recList.isEmpty())
				{
					for (ReceivableMoneyVO rec : recList)
					{
						if (rec.getBill() != null)
						{
							CustomerReturnHouseLineVO line = createLineByFinanceBill(rec.getBill());
							bfpObject.addLine("customerReturnHouseLine", line);
						}
					}
				}
			}
		}
		this.enrollOprValueObject(bfpObject);
		this.addInitData("oprValueObject", bfpObject);
		super.initEditTable();
	}

	

	/**
	 * Returns the first ServiceComeGoBookVO whose mclassLineOid equals the argument, or null when
	 * none is found.
	 */
	private ServiceComeGoBookVO findBillByMClassLine(String string) throws BfpException
	{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("ServiceComeGoBookVO", String.class);
		spList.add(sp);
		sp = new ServiceParam(new String[] { "mclassLineOid" }, String[].class);
		spList.add(sp);
		sp = new ServiceParam(new Object[] { string }, Object[].class);
		spList.add(sp);
		List list = (List) InvokeCtrlService("findByProperties", spList);
		if (list != null && !list.isEmpty())
		{ return (ServiceComeGoBookVO) list.get(0); }
		return null;
	}

	/**
	 * Builds one settlement line from a ledger bill, with a new oid from the generator on the
	 * service connection. Unreceived money is should-pay minus have-paid with nulls as zero: 1000
	 * due and 400 paid gives 600, while nothing due and 250 paid gives -250.
	 */
	private CustomerReturnHouseLineVO createLineByFinanceBill(ServiceComeGoBookVO billVO)throws BfpException
	{
		CustomerReturnHouseLineVO line = (CustomerReturnHouseLineVO) createNewDetailValueObject(getDetailMClass("customerReturnHouseLine"));
		line.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));
		line.setReceivableDate(billVO.getShouldPayMentDate());
		line.setReceivableMoney(billVO.getShouldPayMent());
		line.setReceivedMoney(billVO.getHavePayment());
		// 仅收支属性为60或82的款项默认全额退还
		if (billVO.getMoneyName().getInExpenseProperty() == 60
				|| billVO.getMoneyName().getInExpenseProperty() == 82)
		{
			// With in-expense property 60 or 82 the whole received amount is proposed as the
			// refund; every other fee starts at zero.
			line.setReturnMoney(billVO.getHavePayment());
		}
		else
		{
			line.setReturnMoney(BigDecimal.ZERO);
		}
		line.setFeeName(billVO.getMoneyName());
		line.setFinanceBill(billVO);
		// 带出未收金额
		BigDecimal shoudPay = BigDecimal.ZERO;
		if (billVO.getShouldPayMent() != null)
		{
			shoudPay = billVO.getShouldPayMent();
		}
		BigDecimal havePay = BigDecimal.ZERO;
		if (billVO.getHavePayment() != null)
		{
			havePay = billVO.getHavePayment();
		}
		line.setUnreceivingMoney(shoudPay.subtract(havePay));
		line.setFinanceBill(billVO);
		return line;
	}
	/**
	 * Property codes and values are matched by position, so both arrays must be the same length
	 * and order.
	 */
	private List findByProperties(String mClassCode, String[] wherePropertyCodes, Object[] whereValues)throws BfpException
	{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(wherePropertyCodes, String[].class);
		spList.add(sp);
		sp = new ServiceParam(whereValues, Object[].class);
		spList.add(sp);
		return (List) InvokeCtrlService("findByProperties", spList);
	}
	/**
	 * Loads one object by metadata class code and primary key through the controller.
	 */
	private IBfpValueObject findObjectByOid(String mClassCode,String oid)throws BfpException
	{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", spList);
	}
	/**
	 *返回房屋到财务往来账 导入台账
	 * @throws BfpException 
	 * 
	 */
	public void returnHouseImport() throws BfpException
	{
		this.setUiEvent(true);
		parseModeal();
		String selOids = getParameter("selOids");
		
		CustomerReturnHouseVO vo = ((CustomerReturnHouseVO) getValueObject());
		// selOids holds comma-separated ledger oids. An oid is kept in oids2 only when no line
		// with an oprStatus other than 3 already points at a bill with that oid; skipped slots
		// stay null. For example "a,b" with an existing line for b gives {a, null}, so only a is
		// imported.
		if ( (selOids != null) && !"".equals(selOids))
		{
			String[] oids = selOids.split(",");
			String[] oids2 = new String[oids.length];
			Collection collection = vo.getLine("customerReturnHouseLine");
			for (int i = 0; i < oids.length; i++)
			{
				if ( (collection == null) || collection.isEmpty())
				{
					oids2[i] = oids[i];
				}
				else
				{
					// n counts lines passed before a match, so reaching collection.size() means no
					// line matched.
					int n = 0;
					for (Iterator it = collection.iterator(); it.hasNext();)
					{
						CustomerReturnHouseLineVO line = (CustomerReturnHouseLineVO) it.next();
						if ( (line.getOprStatus() != 3)
								&& (line.getFinanceBill() != null)
								&& (line.getFinanceBill().getOid().equals(oids[i]) )) //已经存在
						{
							break;
						}
						n++;

					}
					if (n == collection.size())
					{
						oids2[i] = oids[i];
					}
				}
			}

			// Each kept oid is loaded and its new line is appended after the existing ones.
			for (int i = 0; i < oids2.length; i++)
			{
				if ( !StringUtils.isEmpty(oids2[i]))
				{ // 表示可以导入
					ServiceComeGoBookVO billVO = (ServiceComeGoBookVO) findObjectByOid("ServiceComeGoBookVO", oids2[i]);
					CustomerReturnHouseLineVO line = createLineByFinanceBill(billVO);
					vo.addLine("customerReturnHouseLine", line);
				}
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
	{
		// A failed check throws, so the superclass save never runs.
		checkBeforeSave((CustomerReturnHouseVO)bfpValueObject);
		return super.save(bfpValueObject);
	}
	
	/**
	 * Validates the voucher read through parseModeal and getValueObject, not the argument. A line
	 * with oprStatus 3 that has a bill is rejected with a message forbidding removal of existing
	 * ledger records. Other lines may carry a nonzero refund or a nonzero collection but not both,
	 * and lines with neither are not checked.
	 */
	private void checkBeforeSave(CustomerReturnHouseVO vo) throws BfpException
	{
		parseModeal();
		vo = (CustomerReturnHouseVO)getValueObject();
		
		Collection collection = vo.getLine("customerReturnHouseLine");
		if ( (collection != null) && !collection.isEmpty())
		{
			for (Iterator it = collection.iterator(); it.hasNext();)
			{
				CustomerReturnHouseLineVO line = (CustomerReturnHouseLineVO) it.next();
				if ( (line.getOprStatus() == 3)
						&& (line.getFinanceBill() != null)) //已经存在
				{ throw new BizException("清算款项中不可以删除已经存在的财务往来台账记录!"); }
				// 判断录入值的正确性
				if (line.getOprStatus() != 3)
				{
					if ( (line.getReturnMoney() != null && line.getReturnMoney().compareTo(BigDecimal.ZERO) != 0)
							|| (line.getGetMoney() != null && line.getGetMoney().compareTo(
									BigDecimal.ZERO) != 0))
					{
						if (line.getReturnMoney() != null && line.getReturnMoney().compareTo(BigDecimal.ZERO) != 0
								&& line.getGetMoney() != null && line.getGetMoney().compareTo(BigDecimal.ZERO) != 0) { throw new BizException(
								"结算退款和结算收款最多能填其中一项!"); }
						// With 500 received, a refund of 300 passes, 600 fails the absolute-value
						// check and -100 fails the sign check.
						BigDecimal returnMoney = line.getReturnMoney();
						BigDecimal getMoney = line.getGetMoney();
						BigDecimal receivedMoney = line.getReceivedMoney();
						BigDecimal receivableMoney = line.getReceivableMoney();
						if (returnMoney != null && returnMoney.compareTo(BigDecimal.ZERO) != 0)
						{
							// The product is negative only when the refund and the received amount
							// have opposite signs.
							if (returnMoney.multiply(receivedMoney).compareTo(BigDecimal.ZERO) < 0) { throw new BizException(
									"结算退款金额*已收金额应>=0!"); }
							if (returnMoney.abs().compareTo(receivedMoney.abs()) > 0) { throw new BizException(
									"结算退款金额绝对值应<=已收金额绝对值!"); }
						}
						else
						{
							// This branch runs only when the collection is the nonzero amount, and
							// it must have the same sign as the receivable amount.
							if (getMoney.multiply(receivableMoney).compareTo(BigDecimal.ZERO) < 0) { throw new BizException(
									"结算收款金额*应收金额应>=0!"); }
						}
					}
				}
			}
		}
		// The voucher is republished only when every line passed.
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Every voucher built here gets the current user's staff as handler, today's date as deal
		// date, and the type and project list from the system parameter.
		CustomerReturnHouseVO vo=(CustomerReturnHouseVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setDealDate(new Date( System.currentTimeMillis() ));	//设置处理时间为当前日期
		setProjectAndTypeBySysParameter(vo);
		return vo;
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		// For "initial", a non-empty nodeCode request parameter is stored in the activity context
		// for later calls such as setProjectAndTypeBySysParameter; without it the earlier stored
		// value stays and is published again.
		if("initial".equals(action.getCode())){
			String nodeCode = getParameter("nodeCode");
			if(!StringUtils.isEmpty(nodeCode)){
				getBfpActivityContext().put("nodeCode", nodeCode);
			}
			addInitData("nodeCode",getBfpActivityContext().get("nodeCode"));
		}
		super.execAction(action);
	}
	
	/**
	 * Reads "propertyRentSetting" as comma-separated "menu|type" pairs, finds the pair whose menu
	 * equals the node code's part after its first "$", and sets the voucher type from it. The
	 * project combobox is then cleared and refilled from the initial-data project list: type 1
	 * keeps tenement projects, type 2 tenantry projects, and with no match it stays empty. For
	 * example node "x$b" with "a|1,b|2" gives menu b and type 2.
	 */
	protected void setProjectAndTypeBySysParameter(CustomerReturnHouseVO vo){
		String sysParameter = SystemParametersUtil.getInstance().getValue( "propertyRentSetting" );
		if (!StringUtils.isEmpty(sysParameter))
		{
			String menuName = (String)getBfpActivityContext().get("nodeCode");
			
			if (menuName != null && menuName.indexOf("$")>-1){
				menuName = menuName.substring(menuName.indexOf("$")+1);
			}
			// An empty parameter or empty menu name leaves the voucher and combobox unchanged.
			if (StringUtils.isEmpty(menuName)){
				return;
			}
			short type=0;
			String[] params1 = sysParameter.split(",");
			if (params1 != null)
			{
				Map map = new HashMap();
				for (int i = 0; i < params1.length; i++)
				{
					if ( !StringUtils.isEmpty(params1[i]))
					{
						String[] params2 = params1[i].split("\\|");
						// Pairs without exactly two parts are ignored, and a non-numeric type
						// makes new Short throw NumberFormatException; a repeated menu keeps the
						// last pair's type.
						if (params2 != null && params2.length==2){
							map.put(params2[0], new Short(params2[1]));
						}
					}
				}
				if (map.size() > 0)
				{
					Set keySet = map.keySet();
					for (Iterator iterator = keySet.iterator(); iterator.hasNext();)
					{
						String key = (String) iterator.next();
						
						if (key.equals(menuName))
						{
							vo.setType((Short)map.get(key));
							type=(Short)map.get(key);
							break;
						}
					}
				}
				// The combobox is cleared even when no menu matched.
				List comboboxList = (List)this.findValue("model.project");
				comboboxList.clear();
				Map initialData = (Map)getBfpActivityContext().get("initialData");
				if (initialData != null)
				{
					Iterator it = initialData.entrySet().iterator();
					while (it.hasNext())
					{
						Map.Entry entry = (Map.Entry)it.next();
						if (entry.getKey() instanceof MProperty
								&& ((MProperty)entry.getKey()).getCode().equals("project"))
						{
							List<ProjectVO> pList = (List<ProjectVO>)entry.getValue();
							for (int i = 0; i < pList.size(); i++)
							{
								ProjectVO p = pList.get(i);
								if (type==1)
								{	
									if (p.isTenement())
									{
										comboboxList.add(new Node(p.getOid(), p.getName()));
									}
								}
								else if (type == 2)
								{
									if (p.isTenantry())
									{
										comboboxList.add(new Node(p.getOid(), p.getName()));
									}
								}
							}
							break;
						}
					}
				}
				// Flags to the page that the system parameter is in effect.
				addInitData("systemSetting", "true");
			}	
		}
	}

	 public void modify() throws BfpException
	{
		// Modify only sets the systemSetting flag; type and project list are not recomputed here.
		super.modify();
		String sysParameter = SystemParametersUtil.getInstance().getValue( "propertyRentSetting" );
		 if (!StringUtils.isEmpty(sysParameter)){
			addInitData("systemSetting", "true");
		}	 
	 }
	 
	 /**
	  * Like setContentByCusLiving, but it starts from a room. For type 2, the contract is found
	  * through the room's house detail, and lines come only when that contract's status is 3. The
	  * contract is written back to the submitted voucher as well. Type 1 has no contract: its lines
	  * are the room's received records of the chosen check-in voucher's customer.
	  */
	 public void setContentByRoom() throws BfpException
		{
			initCusReturnUI();

			CustomerReturnHouseVO vo = (CustomerReturnHouseVO) getValueObject();
			RoomVO room = vo.getRoom();
			CustomerReturnHouseVO bfpObject = (CustomerReturnHouseVO) this.createNewValueObject();
			bfpObject.setCompany(vo.getCompany());
			bfpObject.setProject(vo.getProject());
			bfpObject.setType(vo.getType());
			bfpObject.setOprStatus(vo.getOprStatus());
			bfpObject.setStatus(vo.getStatus());
			bfpObject.setRoom(vo.getRoom());
			// The submitted contract is copied first, so it stays unless a status-3 contract is
			// found for a type 2 room.
			bfpObject.setRentSignning(vo.getRentSignning());
			if ( !StringUtils.isEmpty(vo.getOid()) && vo.getOid().length() == 18)
			{
				bfpObject.setOid(vo.getOid());
			}
			RentSignningVO contract = null;
			HouseDetailVO detail = null;
			if (room != null)
			{
				List<ServiceComeGoBookVO> list = null;
				if (vo.getType() == 2)
				{
					list = new ArrayList<ServiceComeGoBookVO>();
					List<ServiceParam> spList1 = new ArrayList<ServiceParam>();
					ServiceParam sp1 = new ServiceParam(bfpObject, CustomerReturnHouseVO.class);
					spList1.add(sp1);
					// The service gets the new voucher with its room set, and only the first
					// returned house detail is used.
					List<HouseDetailVO> list1 = (List<HouseDetailVO>) InvokeCtrlService("findRentSignningByRoom", spList1);
					if (list1 != null && !list1.isEmpty())
					{
						detail = list1.get(0);
						contract = detail.getParent();
						if (contract.getStatus() == 3)
						{
							bfpObject.setRentSignning(contract);
							vo.setRentSignning(contract);
							List<ServiceParam> spList = new ArrayList<ServiceParam>();
							ServiceParam sp = new ServiceParam(contract, RentSignningVO.class);
							spList.add(sp);
							sp = new ServiceParam(bfpObject, CustomerReturnHouseVO.class);
							spList.add(sp);
							sp = new ServiceParam(list, List.class);
							spList.add(sp);
							list = (List<ServiceComeGoBookVO>) InvokeCtrlService("findBillByRentSignningVO",
									spList);
							for (ServiceComeGoBookVO bill : list)
							{
								CustomerReturnHouseLineVO line = createLineByFinanceBill(bill);
								bfpObject.addLine("customerReturnHouseLine", line);
							}
						}
					}
				}
				else if (vo.getType() == 1 && vo.getCustomerLiving() != null)
				{
					// The house is the room chosen here, while the customer comes from the chosen
					// check-in voucher; without that voucher, type 1 gets no lines.
					List<ReceivableMoneyVO> recList = findByProperties("ReceivableMoneyVO",
							new String[] { "company", "project", "houseID", "customer", "status" },
							new Object[] { vo.getCompany(), vo.getProject(),
									room, vo.getCustomerLiving().getCustomer(),
									(short) 3// 只查找已收的记录
				});
					if (recList != null && !recList.isEmpty())
					{
						for (ReceivableMoneyVO rec : recList)
						{
							if (rec.getBill() != null)
							{
								CustomerReturnHouseLineVO line = createLineByFinanceBill(rec.getBill());
								bfpObject.addLine("customerReturnHouseLine", line);
							}
						}
					}
				}
			}
			this.enrollOprValueObject(bfpObject);
			this.addInitData("oprValueObject", bfpObject);
			super.initEditTable();
		}
}
