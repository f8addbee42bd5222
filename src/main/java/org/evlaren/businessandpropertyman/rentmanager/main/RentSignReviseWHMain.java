/*
 * Drives the screen for revising an existing rent contract: it copies a chosen RentSignningVO into
 * a new RentSignReverseWHVO with house, fee and fee-standard detail lines, answers the page's
 * asynchronous field events, and validates and saves the revision. Server work goes through
 * InvokeCtrlService by service name, while prompt filters and cached parameters are passed through
 * the activity context. The contract being revised is read first from a per-login
 * "RentSignReverse" main-context cache and is written back there after a regular save. Event
 * handlers send results to the page under the "returnValue" init key as comma, caret and pipe
 * delimited strings, so the page's parsing depends on the exact field order built here.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IPDataVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseFeeLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseFeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseHouseDetailVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RentSignReviseWHMain extends PVoucherWithAttachmentMain implements IRentSignReviseWHMain
{

	/**
	 * Lists the editable detail properties; create splits this on commas and sends a table title
	 * and table data for each, in this order.
	 */
	public String getEditDetailProperty()
	{
		return "rentSignReverseWHLine,reverseHouseDetail,reverseFeeLine,reverseFeeStandLine";
	}
	@Override
	public String getExecActionResult(MAction action)
	{
		// The "showInformation" action is routed to the "mntInput" result, and every other action
		// uses the inherited mapping.
		if(action.getCode().equals("showInformation"))
		{
			return "mntInput";
		}else 
			return super.getExecActionResult(action);
	}

	/**
	 * Builds the prompt restriction for the lookup field named by the "component" request
	 * parameter; parseModeal runs first so getValueObject reflects the page's current edits. Each
	 * branch stores its filter in the activity context, either as a where fragment under
	 * "promptParamCustomWhere" or as a property map under "promptParam", and any other component
	 * falls back to the inherited behaviour. Every path that does not throw ends by setting
	 * "returnValue" to "true".
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		//设置为异步
		setUiEvent(true);
		parseModeal();
		RentSignReverseWHVO rentSign = (RentSignReverseWHVO)getValueObject();
		String component =getParameter("component");
		if(component!=null&&component.equals("partB"))
		{
			//乙方查询条件
			setCustomerParam();
			// The fragment starts with " or " and adds the customers linked to the contract's
			// project through CustomerProjectLineVO whose status is 3; the project oid passes
			// through escapeSql before it is spliced into the text.
			StringBuilder customerWhere = new StringBuilder("CustomerVO.oid in")
				.append("(select cp.parent.oid from CustomerProjectLineVO cp")
				.append(" where cp.project.oid='")
				.append(StringEscapeUtils.escapeSql(rentSign.getProject().getOid()))
				.append("')");
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" or ")
															.append(customerWhere)
															.append(" and CustomerVO.status=3").toString());
		}else if(component!=null&&component.equals("saleMan"))
		{
			//业务员
			if(rentSign.getCompany()==null)
			{
				throw new BizException("请选择公司!");
			}else if(rentSign.getProject()==null)
			{
				throw new BizException("请选择项目!");
			}
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and StaffVO.oid in(")
					.append("select st.oid from SaleGroupMemberLineVO sg,StaffVO st")
					.append(" where sg.projectStaff.oid=st.oid and sg.parent.project.oid='")
					.append(StringEscapeUtils.escapeSql(rentSign.getProject().getOid()))
					.append("'")
					.append(" and sg.company.oid='")
					.append(StringEscapeUtils.escapeSql(rentSign.getCompany().getOid()))
					.append("')").toString());
		}else if(component!=null&&component.equals("saleGroup"))
		{
			//设置默认条件
			setDefalutCondition(rentSign);
		}else if(component!=null&&component.equals("feeStandard"))
		{
			// Collects the oids of fee standards already chosen on the "feeStandLine" detail,
			// skipping lines with operation status 3 or without a fee standard, so they can be
			// left out of the prompt.
			setDefalutCondition(rentSign);
			//附加费用明细
			String feeStandOid="";
			Collection collection = rentSign.getLine("feeStandLine");
			if(collection!=null&&!collection.isEmpty())
			{
				FeeStandLineVO fsLineVO;
				for(Iterator<FeeStandLineVO> it=collection.iterator();it.hasNext();)
				{
					fsLineVO=it.next();
					if(fsLineVO.getOprStatus()!=3&&fsLineVO.getFeeStandardd()!=null)
					{
						feeStandOid +="'"+StringEscapeUtils.escapeSql(fsLineVO.getFeeStandardd().getOid())+"',";
					}
				}
			}
			// Example: lines with oids a and b give "'a','b',"; the trailing comma is cut and the
			// filter becomes " and FeeStandardDefineVO.oid not in('a','b')". When nothing was
			// collected no filter is stored, so no empty not-in list is produced.
			if(feeStandOid.lastIndexOf(",")>-1)
			{
				feeStandOid = feeStandOid.substring(0,feeStandOid.length()-1);
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and FeeStandardDefineVO.oid not in(").append(feeStandOid).append(")").toString());
			}
		}else if(component!=null&&component.equals("feeStandardd"))
		{
			// Same exclusion as the "feeStandard" branch, but the oids come from the fee standards
			// on the "rentSignningLine" detail.
			setDefalutCondition(rentSign);
			//租赁明细界面
			String feeStandOid="";
			Collection collection = rentSign.getLine("rentSignningLine");
			if(collection!=null&&!collection.isEmpty())
			{
				RentSignningLineVO rsLineVO;
				for(Iterator<RentSignningLineVO> it=collection.iterator();it.hasNext();)
				{
					rsLineVO=it.next();
					if(rsLineVO.getOprStatus()!=3&&rsLineVO.getFeeStandard()!=null)
					{
						feeStandOid +="'"+StringEscapeUtils.escapeSql(rsLineVO.getFeeStandard().getOid())+"',";
					}
				}
			}
			if(feeStandOid.lastIndexOf(",")>-1)
			{
				feeStandOid = feeStandOid.substring(0,feeStandOid.length()-1);
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and FeeStandardDefineVO.oid not in(").append(feeStandOid).append(")").toString());
			}
		}else if(component!=null&&component.equals("partC"))
		{
			// The third-party prompt is limited to the revision's company, passed as a property
			// map rather than a where fragment.
			if(rentSign.getCompany()==null)
			{
				throw new BizException("请选择公司!");
			}
			Map params = new HashMap();
			params.put("company", rentSign.getCompany());
			getBfpActivityContext().put("promptParam", params);
			addInitData("returnValue", "true");
		}else 
			super.setQeruySchemeParam();
		addInitData("returnValue", "true");
	}

	@Override
	public void initData(MAction action) throws BfpException
	{
		// On "create" the contract is loaded before the inherited initialisation so that this
		// main's company is already the contract's company; a missing contractOid parameter stops
		// with a business error.
		if(action.getCode().equals("create"))
		{
			String contractOid=getParameter("contractOid");
			if(StringUtils.isEmpty(contractOid))
			{
				throw new BizException("请选择租赁合同");
			}
			RentSignningVO contract=getRentContract(contractOid);
			setCompany(contract.getCompany());
		}
		super.initData(action);
	}
	@Override
	public void create() throws BfpException
	{	
		// The contract loaded in initData is kept only in a local variable, so create reads
		// contractOid again and reloads the contract.
		String contractOid=getParameter("contractOid");
		if(StringUtils.isEmpty(contractOid))
		{
			throw new BizException("请选择租赁合同");
		}
		RentSignningVO contract=getRentContract(contractOid);
		// The inherited create builds the empty revision object, which is then filled from the
		// contract: header fields first, then the house, fee and fee-standard lines.
		super.create();
		RentSignReverseWHVO vo = (RentSignReverseWHVO)getValueObject();
		setReviseObjByContract(vo,contract);
		setHouseDetail(vo,contract);
		setFeeLine(vo,contract);
		setFeeStandLine(vo,contract);
		// When house lines exist, the "setHouseDetailArea" service recalculates their areas and
		// its returned object replaces vo, so every later step works on the server's copy.
		if(vo.getLine("reverseHouseDetail")!=null&&!vo.getLine("reverseHouseDetail").isEmpty())
		{
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo,RentSignReverseWHVO.class);
			spList.add(sp);
			vo=(RentSignReverseWHVO)InvokeCtrlService("setHouseDetailArea", spList);
		}
		// The term between the effective and expiry dates is sent as separate year, month and day
		// values; getNeturalAge shows how they are counted.
		if(vo.getAvailableDate()!=null&&vo.getInavailableDate()!=null)
		{
			Calendar calendarValid = Calendar.getInstance();//生效日期
			calendarValid.setTime(vo.getAvailableDate());
			Calendar calendarUnValid = Calendar.getInstance();//失效日期
			calendarUnValid.setTime(vo.getInavailableDate());
			int[] arr = getNeturalAge(calendarValid,calendarUnValid);
			addInitData("rentYear", arr[0]);
			addInitData("rentMonth", arr[1]);
			addInitData("rentDay", arr[2]);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		// Each property from getEditDetailProperty yields init keys "tableTitle_" and "tableData_"
		// plus the property name, after which the edit-table actions are set.
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		
		if(properties!=null)
		{
			for(int i=0;i<properties.length;i++){
				addInitData("tableTitle_"+properties[i], getTableTitleXML(properties[i]));
				addInitData("tableData_"+properties[i], getTableDataXML(getValueObject(), properties[i]));
			}
			
			setBFPEditTableActions();
		}
	}
	/**
	 * Looks up the contract in the per-login main context, whose key is the login number followed
	 * by "RentSignReverse" (login 42 gives "42RentSignReverse"), reading the "queryList" entry by
	 * oid. When that context is absent or holds no such entry, the contract is loaded by primary
	 * key through the server.
	 */
	private RentSignningVO getRentContract(String oid) throws BfpException
	{
		RentSignningVO contract=null;
		if(getBfpMainContext().getContext(new StringBuilder(String.valueOf(this.getLoginNo())).append("RentSignReverse").toString())!=null)
		{
			contract=(RentSignningVO)getBfpMainContext().getContext(new StringBuilder(String.valueOf(this.getLoginNo())).append("RentSignReverse").toString()).get("queryList", oid);
		}
		if(contract==null)
		{
			contract=(RentSignningVO)findObjectByOid("RentSignningVO",oid);
		}
		return contract;
	}
	/**
	 * Calls the generic "findByPrimaryKey" service with the class code and the oid, both passed as
	 * String parameters in that order.
	 */
	private IBfpValueObject findObjectByOid(String mClassCode,String oid) throws BfpException{
		IBfpValueObject valueObject=null;
		List<ServiceParam> paramList= new ArrayList<ServiceParam>();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(mClassCode);
		param1.setParamType(String.class);
		paramList.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(oid);
		param2.setParamType(String.class);
		paramList.add(param2);
		valueObject=(IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
		return valueObject;
	}
	/**
	 * Copies the header fields one by one from the contract and links the revision back to it
	 * through rentContract, which saveRevise later uses to reload the contract. Fields not listed
	 * here keep the values the inherited create gave them.
	 */
	private void setReviseObjByContract(RentSignReverseWHVO vo,RentSignningVO contract)
	{		
		vo.setCompany(contract.getCompany());
		vo.setProject(contract.getProject());
		vo.setSignDate(contract.getSignDate());
		vo.setContractType(contract.getContractType());
		vo.setPartA(contract.getPartA());
		vo.setPartAName(contract.getPartAName());
		vo.setPartATel(contract.getPartATel());
		vo.setPartB(contract.getPartB());
		vo.setPartBName(contract.getPartBName());
		vo.setPartBTel(contract.getPartBTel());
		vo.setPartBAdd(contract.getPartBAdd());
		vo.setPartBZipCode(contract.getPartBZipCode());
		vo.setMajorLinkman(contract.getMajorLinkman());
		vo.setMajorConnect(contract.getMajorConnect());
		vo.setPartC(contract.getPartC());
		vo.setPartCName(contract.getPartCName());
		vo.setPartCTel(contract.getPartCTel());
		vo.setAvailableDate(contract.getAvailableDate());
		vo.setInavailableDate(contract.getInavailableDate());
		vo.setPayHouseDate(contract.getPayHouseDate());
		vo.setRentDeadline(contract.getRentDeadline());
		vo.setContractMoney(contract.getContractMoney());
		vo.setBeforeContractID(contract.getBeforeContractID());
		vo.setSaleGroup(contract.getSaleGroup());
		vo.setSaleMan(contract.getSaleMan());
		vo.setDealDate(contract.getDealDate());
		vo.setRentSignRemark(contract.getRentSignRemark());
		vo.setClosePerson(contract.getClosePerson());
		vo.setCloseDate(contract.getCloseDate());
		vo.setRelet(contract.isRelet());
		vo.setBusinessDept(contract.getBusinessDept());
		vo.setUseModel(contract.getUseModel());
		vo.setCountFeeDate(contract.getCountFeeDate());
		vo.setDevelopProcess(contract.getDevelopProcess());
		vo.setGestor(contract.getGestor());
		vo.setRentContract(contract);
	}
	/**
	 * Makes one reverseHouseDetail line per house line of the contract, built from the detail
	 * class metadata; beforeOid keeps the source line's oid so each revision line can be traced to
	 * it. Nothing is added when the contract has no house lines.
	 */
	private void setHouseDetail(RentSignReverseWHVO vo,RentSignningVO contract) throws BfpException
	{
		Collection collection=contract.getLine("houseDetail");
		if(collection!=null&&!collection.isEmpty())
		{
			HouseDetailVO hLine;
			ReverseHouseDetailVO line;
			for(Iterator<HouseDetailVO> it=collection.iterator();it.hasNext();)
			{
				hLine=it.next();
				line=(ReverseHouseDetailVO)createDetailObjectByProperty("reverseHouseDetail");
				line.setHouseID(hLine.getHouseID());
				line.setRentMoney(hLine.getRentMoney());
				line.setCurrentRentArea(hLine.getCurrentRentArea());
				line.setBuildingArea(hLine.getBuildingArea());
				line.setBuilding(hLine.getBuilding());
				line.setInnerArea(hLine.getInnerArea());
				line.setRentedArea(hLine.getRentedArea());
				line.setRentArea(hLine.getRentArea());
				line.setRentingArea(hLine.getRentingArea());
				line.setBeforeOid(hLine.getOid());
				line.setParent(vo);
				vo.addLine("reverseHouseDetail",line);
			}
		}
	}
	/**
	 * Each rent line of the contract becomes a reverseFeeLine; the received amount is not copied
	 * but asked from the server for each source line through findReceivedMByLine.
	 */
	private void setFeeLine(RentSignReverseWHVO vo,RentSignningVO contract) throws BfpException
	{
		Collection collection=contract.getLine("rentSignningLine");
		if(collection!=null&&!collection.isEmpty())
		{
			RentSignningLineVO fLine;
			ReverseFeeLineVO line;
			for(Iterator<RentSignningLineVO> it=collection.iterator();it.hasNext();)
			{
				fLine=it.next();
				line=(ReverseFeeLineVO)createDetailObjectByProperty("reverseFeeLine");
				line.setFeeStandard(fLine.getFeeStandard());
				line.setRecieveDate(fLine.getRecieveDate());
				line.setBeginDate(fLine.getBeginDate());
				line.setMoney(fLine.getMoney());
				line.setReceivedMoney(findReceivedMByLine(fLine.getOid()));
				line.setEndDate(fLine.getEndDate());
				line.setRemark(fLine.getRemark());
				line.setBeforeOid(fLine.getOid());
				line.setParent(vo);
				vo.addLine("reverseFeeLine",line);
			}
		}
	}
	/**
	 * Copies the contract's fee-standard lines field by field; unlike the house and fee copies,
	 * these lines get no beforeOid.
	 */
	private void setFeeStandLine(RentSignReverseWHVO vo,RentSignningVO contract) throws BfpException
	{
		Collection collection=contract.getLine("feeStandLine");
		if(collection!=null&&!collection.isEmpty())
		{
			FeeStandLineVO sLine;
			ReverseFeeStandLineVO line;
			for(Iterator<FeeStandLineVO> it=collection.iterator();it.hasNext();)
			{
				sLine=it.next();
				line=(ReverseFeeStandLineVO)createDetailObjectByProperty("reverseFeeStandLine");
				line.setFeeStandardd(sLine.getFeeStandardd());
				line.setReferStandard(sLine.isReferStandard());
				line.setProxy(sLine.isProxy());
				line.setUnitPrice(sLine.getUnitPrice());
				line.setMeasurement(sLine.getMeasurement());
				line.setUnitTime(sLine.getUnitTime());
				line.setNumber(sLine.getNumber());
				line.setPayCycle(sLine.getPayCycle());
				line.setTotalMoney(sLine.getTotalMoney());
				line.setCycleType(sLine.getCycleType());
				line.setChargingDate(sLine.getChargingDate());
				line.setFeeStandardModel(sLine.getFeeStandardModel());
				line.setFeeStandardUnit(sLine.getFeeStandardUnit());
				line.setFeeStandardNum(sLine.getFeeStandardNum());
				line.setRemark(sLine.getRemark());
				line.setParent(vo);
				vo.addLine("reverseFeeStandLine",line);
			}
		}
	}
	/**
	 * Resolves the detail MClass for a property code and builds a new empty detail object from it;
	 * callers cast the result to the line type they expect.
	 */
	private IDetailValueObject createDetailObjectByProperty(String propertyCode) throws BfpException
	{
		MClass detailMClass = getDetailMClass(propertyCode);
		return createNewDetailValueObject(detailMClass);
	}
	/**
	 * Asks the "findReceivedMByLine" service for the amount already received against a contract
	 * line; null and any zero value, such as 0.00, come back as BigDecimal.ZERO.
	 */
	private BigDecimal findReceivedMByLine(String lineOid) throws BfpException
	{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(lineOid,String.class);
		spList.add(sp);
		BigDecimal receivedMoney=(BigDecimal)InvokeCtrlService("findReceivedMByLine", spList);
		if(receivedMoney==null||receivedMoney.compareTo(BigDecimal.ZERO)==0)
		{
			return BigDecimal.ZERO;
		}else 
			return receivedMoney;
	}
	/**
	 * 获取甲方联系信息[电话和手机],用于系统默认触发
	 */
	public void getDataByPartA()
	{
		//设置为异步
		setUiEvent(true);
		// Nothing is returned when partA is null; otherwise the result is "contract,mobile" with
		// empty text in place of a null value, so a missing mobile leaves the string ending in a
		// comma.
		RentSignReverseWHVO vo = (RentSignReverseWHVO)getValueObject();
		if(vo.getPartA()!=null)
		{
			ProjectPartnerVO pVO =vo.getPartA();
			String contract= pVO.getContract()==null?"":pVO.getContract();
			String mobile=pVO.getMobile()==null?"":pVO.getMobile();
			addInitData("returnValue",new StringBuilder(String.valueOf(contract)).append(",").append(mobile).toString());
		}
	}
	/**
	 * 获取乙方信息，用于人工触发
	 */
	public void getPartBInfor()
	{
		// Returns "contact,officeTel,address"; both commas are always written so the page can
		// split three fields even when all are missing, giving ",,".
		setUiEvent(true);
		RentSignReverseWHVO vo = (RentSignReverseWHVO)getValueObject();
		if(vo.getPartB()!=null)
		{
			StringBuffer sb = new StringBuffer("");
			CustomerVO customer = vo.getPartB();
			if(customer.getContact()!=null)
			{
				sb.append(customer.getContact());
			}
			sb.append(",");
			if(customer.getOfficeTel()!=null)
			{
				sb.append(customer.getOfficeTel());
			}
			sb.append(",");
			if(customer.getAddress()!=null)
			{
				sb.append(customer.getAddress());
			}
			addInitData("returnValue", sb.toString());
		}
	}
	/**
	 * 获取对应的销售团队信息
	 * @throws BfpException
	 */
	public void getSaleGroupInfo()throws BfpException
	{
		setUiEvent(true);
		RentSignReverseWHVO vo = (RentSignReverseWHVO)getValueObject();
		// The project is required because the sale group is matched by project oid.
		if(vo.getProject()==null)
		{
			throw new BizException("项目不可以为空!");
		}
		if(vo.getSaleMan()!=null)
		{	
			// Takes the first sale group, among the salesman's memberships, whose project oid
			// equals the revision's project oid; the result starts as "name,code,oid" of that
			// group, or ",," when none matches.
			List<SaleGroupMemberLineVO> list=findSalesByStaff(vo.getSaleMan());
			SaleGroupVO saleGroup=null;
			String result=null;
			if(list!=null&&!list.isEmpty())
			{
				SaleGroupMemberLineVO sale;
				for(Iterator iterator = list.iterator();iterator.hasNext();)
				{
					sale = (SaleGroupMemberLineVO)iterator.next();
					if(sale.getParent().getProject().getOid().equals(vo.getProject().getOid()))
					{
						saleGroup=sale.getParent();
						break;
					}
				}
			}
			if(saleGroup==null)
			{
				result=",,";
			}else
			{
				result=new StringBuilder(String.valueOf(saleGroup.getName())).append(",").append(saleGroup.getCode()).append(",").append(saleGroup.getOid()).toString();
				
			}
			// The department comes from the firm position sent with the salesman field when that
			// parameter is present, otherwise from the staff record's own department; either way
			// it becomes the revision's business department.
			String firmPostionOid=getParameter("model.oprValueObject.saleMan_firmPosition");
			DepartmentVO depart=null;
			if(!StringUtils.isEmpty(firmPostionOid))
			{
				depart = getFirmPosition(firmPostionOid);
				vo.setBusinessDept(depart);
			}else 
			{
				//暂以员工对象中的部门为准
				depart=vo.getSaleMan().getDepartment();
				vo.setBusinessDept(depart);
			}
			// Adds ",name,oid" of the department or ",," when there is none, so the string always
			// holds five fields; with no group and no department it is ",,,,".
			if(depart!=null)
			{
				result=new StringBuilder(String.valueOf(result)).append(",").append(depart.getName()).append(",").append(depart.getOid()).toString();
				
			}else 
				result=new StringBuilder(String.valueOf(result)).append(",,").toString();
			
			// The changed object is sent back as well because businessDept was set on it.
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
			addInitData("returnValue", result);
		}
	}
	/**
	 * 获取销售相关的销售团队信息
	 * @param staff
	 * @return
	 * @throws BfpException
	 */
	private List findSalesByStaff(StaffVO staff) throws BfpException
	{
		// Calls "findByProperties" with the class code, the property names and their values as
		// three parallel arguments; here it finds every SaleGroupMemberLineVO whose projectStaff
		// is the given staff.
		List<ServiceParam>spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("SaleGroupMemberLineVO",String.class);
		spList.add(sp);
		sp = new ServiceParam(new String[]{"projectStaff"},String[].class);
		spList.add(sp);
		sp = new ServiceParam(new Object[]{staff},Object[].class);
		spList.add(sp);
		return (List)InvokeCtrlService("findByProperties", spList);
	}
	/**
	 * 根据岗位获取所属部门信息
	 * @param firmPositionOid
	 * @return
	 * @throws BfpException
	 */
	private DepartmentVO getFirmPosition(String firmPositionOid) throws BfpException
	{
		// Loads the firm position and climbs superOrgUnit while the unit is still a firm position,
		// for at most 50 steps; it returns the unit reached if that is a DepartmentVO, otherwise
		// null. Example: position under position under department returns the department after one
		// step; a chain of more than 50 positions gives null.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
		paramList.add(param);
		param = new ServiceParam(firmPositionOid,String.class);
		paramList.add(param);
		FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey", paramList);
		if(firmPositionVO!=null)
		{
			OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
			int i = 50;
			while((org instanceof FirmPositionVO)&&i>0)
			{
				org = ((FirmPositionVO)org).getSuperOrgUnit();
				i--;
			}
			if(org!=null&&org instanceof DepartmentVO)
			{
				return (DepartmentVO)org;
			}
		}
		return null;
	}
	/**
	 * 设置合同失效日期后，计算生效日期合同租期
	 * @throws BfpException
	 */
	public void setRentDeadLine() throws BfpException
	{
		// Rejects an effective date after the expiry date and returns the term as
		// "years,months,days". When house lines exist, the areas are recalculated on the server
		// and each line whose operation status is not 3 appends ",oid|rentedArea|rentingArea", for
		// example "1,0,0,h1|80|20". Nothing is returned when either date is missing.
		setUiEvent(true);
		parseModeal();
		RentSignReverseWHVO vo = (RentSignReverseWHVO)getValueObject();
		if(vo.getAvailableDate()!=null&&vo.getInavailableDate()!=null)
		{	
			if(vo.getAvailableDate().compareTo(vo.getInavailableDate())>0)
			{
				throw new BizException("生效日期大于失效日期,请核实!");
			}
			Calendar calendarValid = Calendar.getInstance();//生效日期
			calendarValid.setTime(vo.getAvailableDate());
			Calendar calendarUnValid = Calendar.getInstance();//失效日期
			calendarUnValid.setTime(vo.getInavailableDate());
			int[] arr = getNeturalAge(calendarValid,calendarUnValid);
			String returnValue=new StringBuilder(String.valueOf(arr[0])).append(",").append(arr[1]).append(",").append(arr[2]).toString();
			if(vo.getLine("reverseHouseDetail")!=null&&!vo.getLine("reverseHouseDetail").isEmpty())
			{
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(vo,RentSignReverseWHVO.class);
				spList.add(sp);
				vo=(RentSignReverseWHVO)InvokeCtrlService("setHouseDetailArea", spList);
				if(vo!=null)
				{
					ReverseHouseDetailVO hLine;
					for(Iterator<ReverseHouseDetailVO> it=vo.getLine("reverseHouseDetail").iterator();it.hasNext();)
					{
						hLine=it.next();
						if(hLine.getOprStatus()!=3)
						{
							returnValue= new StringBuilder(String.valueOf(returnValue)).append(",").append(hLine.getOid()).append("|")
										.append(hLine.getRentedArea()).append("|").append(hLine.getRentingArea()).toString();
						}
					}
				}
			}
			addInitData("returnValue", returnValue);
		}
	}
	 /**
	     * 计算起始日期到结束日期之间的年数、月数和天数(两端日期都计入)
	     * @param calendarBirth
	     *			起始日期
	     * @param calendarNow
	     *			结束日期
	     * @return
	     */
	    public int[] getNeturalAge(Calendar calendarBirth, Calendar calendarNow) {
	        // Both end dates are counted. Example 2020-01-15 to 2021-01-14: 15 <= 14+1, so months
	        // = 12 and days = 14-15+1 = 0, giving 1 year 0 months 0 days.
	        int diffYears=0;
	        int diffMonths=0;
	        int diffDays=0;
			int dayOfBirth = calendarBirth.get(Calendar.DAY_OF_MONTH);//生效日期
			int dayOfNow = calendarNow.get(Calendar.DAY_OF_MONTH);//失效日期
			// When the start day exceeds the end day plus one, the day count borrows from the
			// month before the end date.
			if(dayOfBirth<=dayOfNow+1)	
			{
				diffMonths=getMonthsOfRent(calendarBirth,calendarNow);
				diffDays=dayOfNow-dayOfBirth+1;
			}else 
			{
				// This moves the caller's calendarNow back one month; the callers in this class
				// pass calendars made just for the call.
				calendarNow.add(Calendar.MONTH, -1);
				diffMonths=getMonthsOfRent(calendarBirth,calendarNow);
				int maxDayOfLastMonth=calendarNow.getActualMaximum(Calendar.DAY_OF_MONTH);
				// Example 2020-01-20 to 2020-03-10: the end moves to 2020-02-10, months = 1,
				// February 2020 has 29 days, so days = 29-20+10+1 = 20. Example 2020-01-31 to
				// 2020-03-15: 30 >= 29, so the days are just the end day, giving 0 years 1 month
				// 15 days.
				if(dayOfBirth-1>=maxDayOfLastMonth)
				{
					diffDays=dayOfNow;
				}else 
					diffDays=maxDayOfLastMonth-dayOfBirth+dayOfNow+1;
			}
			// Whole months split into years and remaining months, so 14 months become 1 year 2
			// months.
			diffYears=diffMonths/12;
			diffMonths=diffMonths%12;
	        return new int[]{diffYears,diffMonths,diffDays};
	    }
	    private int getMonthsOfRent(Calendar calendarBirth,Calendar calendarNow)
	    {
	    	// Calendar.MONTH is zero-based, but only the difference is used; November 2020 to
	    	// February 2021 gives 12 + 1 - 10 = 3.
	    	return (calendarNow.get(Calendar.YEAR)-calendarBirth.get(Calendar.YEAR))*12+calendarNow.get(Calendar.MONTH)-calendarBirth.get(Calendar.MONTH);
	    }

	/**
	 * 失效日期发生变化时,需要手工触发的方法,用来更新支租时间并且设置面积摘要
	 * @throws BfpException 
	 */
	public void setDataByUnValidDate() throws BfpException
	{
		// Runs when the expiry date changes; company and project are required because the number
		// of advance days is looked up for that company and project.
		setUiEvent(true);
		parseModeal();
		RentSignReverseWHVO vo = (RentSignReverseWHVO)getValueObject();
		if(vo.getInavailableDate()!=null)
		{
			String returnValue=null;
			if(vo.getCompany()==null)
			{
				throw new BizException("请选择公司!");
			}else if(vo.getProject()==null)
			{
				throw new BizException("请选择项目!");
			}
			int  advancedNum= findRentAdvancedNum(vo.getCompany(),(ProjectVO)vo.getProject());//获得合同提前终止提交日期
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(vo.getInavailableDate());
			// The rent deadline is the expiry date minus that many days, so an expiry of
			// 2021-03-31 with 30 days gives 2021-03-01.
			calendar.add(Calendar.DAY_OF_YEAR, -advancedNum);
			vo.setRentDeadline(new Date(calendar.getTimeInMillis()));
			int[] arr=null;
			if(vo.getAvailableDate()!=null)
			{
				if(vo.getAvailableDate().compareTo(vo.getInavailableDate())>0)
				{
					throw new BizException("生效日期大于失效日期,请核实!");
				}
				Calendar calendarValid = Calendar.getInstance();//生效日期
				calendarValid.setTime(vo.getAvailableDate());
				Calendar calendarUnValid = Calendar.getInstance();//失效日期
				calendarUnValid.setTime(vo.getInavailableDate());
				arr = getNeturalAge(calendarValid,calendarUnValid);
			}
			// The result is "deadline^years,months,days" followed by the same
			// ",oid|rentedArea|rentingArea" entries as setRentDeadLine; without an effective date
			// only "deadline^" is sent. The deadline is printed by java.sql.Date.toString in
			// yyyy-mm-dd form.
			if(arr!=null)
			{
				returnValue=vo.getRentDeadline()+"^"+arr[0]+","+arr[1]+","+arr[2];
				if(vo.getLine("reverseHouseDetail")!=null&&!vo.getLine("reverseHouseDetail").isEmpty())
				{
					List<ServiceParam> spList = new ArrayList<ServiceParam>();
					ServiceParam sp = new ServiceParam(vo,RentSignReverseWHVO.class);
					spList.add(sp);
					vo=(RentSignReverseWHVO)InvokeCtrlService("setHouseDetailArea", spList);
					if(vo!=null)
					{
						ReverseHouseDetailVO hLine;
						for(Iterator<ReverseHouseDetailVO> it=vo.getLine("reverseHouseDetail").iterator();it.hasNext();)
						{
							hLine=it.next();
							if(hLine.getOprStatus()!=3)
							{
								returnValue= new StringBuilder(String.valueOf(returnValue)).append(",").append(hLine.getOid()).append("|")
											.append(hLine.getRentedArea()).append("|").append(hLine.getRentingArea()).toString();
							}
						}
					}
				}
			}else 
			{
				returnValue=vo.getRentDeadline()+"^";
			}
			addInitData("returnValue", returnValue);
		}
	}
	/**
	 * Calls "findRentAdvancedNum" with company then project and unboxes the Integer it returns.
	 */
	private int findRentAdvancedNum(CompanyVO company,ProjectVO project) throws BfpException
	{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(company,CompanyVO.class);
		spList.add(sp);
		sp = new ServiceParam(project,ProjectVO.class);
		spList.add(sp);
		return (Integer)InvokeCtrlService("findRentAdvancedNum", spList);
	}
	/**
	 * 添加相对应的校验过程
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
	{
		// The checks run in this order and any of them stops the save with an exception before
		// saveRevise is reached: dates, contract money, fee line amounts, then house areas on the
		// server. The current activity's oid is recorded on the object before the checks.
		parseModeal();
		RentSignReverseWHVO vo =(RentSignReverseWHVO)bfpValueObject;
		vo.setSrcMActivityOid(getMActivity().getOid());
		checkDate(vo);
		checkContractMoney(vo);
		checkChargesDetailMoney(vo);
		checkChargesDetail(vo);
		checkHouseRentArea(vo);
		return saveRevise(vo);
	}
	/**
	 * Requires both dates and at least one house line, and each house line not in operation status
	 * 3 must have a house ID; the server's "checkRentReverseSignningMoney" then does the money
	 * check, and "true" is returned only when it did not throw.
	 */
	public void checkRentSignningMoney() throws BfpException
	{
		//设置为异步
		setUiEvent(true);
		parseModeal();
		RentSignReverseWHVO vo = (RentSignReverseWHVO)getValueObject();
		if(vo.getAvailableDate()==null)
		{
			throw new BizException("请选择合同生效日期!");
		}else if(vo.getInavailableDate()==null)
		{
			throw new BizException("请选择合同失效日期!");
		}else if(vo.getLine("reverseHouseDetail")==null||vo.getLine("reverseHouseDetail").isEmpty())
		{
			throw new BizException("房产明细不可以为空!");
		}else
		{
			ReverseHouseDetailVO hLine;
			for(Iterator<ReverseHouseDetailVO> it=vo.getLine("reverseHouseDetail").iterator();it.hasNext();)
			{
				hLine=it.next();
				if(hLine.getOprStatus()!=3&&hLine.getHouseID()==null)
				{
					throw new BizException("房屋明细房号不可以为空!");
				}
			}
		}
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo,RentSignReverseWHVO.class);
		spList.add(sp);
		vo= (RentSignReverseWHVO)InvokeCtrlService("checkRentReverseSignningMoney", spList);
		addInitData("returnValue", "true");
	}
	/**
	 * Attachments are checked first. With generateFlag=true only the related main is saved and the
	 * given object is returned unchanged; otherwise the action's business service, chosen by its
	 * code, saves it.
	 */
	private IBfpValueObject saveRevise(RentSignReverseWHVO bfpValueObject) throws BfpException
	{
		
		checkAttachment(bfpValueObject);
		String genrateFlag=getParameter("generateFlag");
		if(genrateFlag!=null&&genrateFlag.equals("true"))
		{
			//合法性检查通过
			getRelationMain().save();
			return bfpValueObject;
		}else 
		{
			//excute saving
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bfpValueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			//if workflow instance is initialized,passes to service
			if( getMActivity().isInProcess() )
			{
				bfpValueObject.setAddInfo("isWorkFlow",new Boolean(true));
				String participator = getParameter("participator");
				if(participator!=null&&!participator.trim().equals(""))
				{
					bfpValueObject.setAddInfo("participator", participator);
				}
			}
			//invoke business service
			bfpValueObject.getOprStatus();
			IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService(getAction().getMBusinessService().getCode(), paramList);
			// After saving, the source contract is reloaded and written back into the per-login
			// "queryList" cache, so a later getRentContract sees its current state.
			IBfpValueObject contarct=findObjectByOid("RentSignningVO", bfpValueObject.getRentContract().getOid());
			if(getBfpMainContext().getContext(new StringBuilder(String.valueOf(this.getLoginNo())).append("RentSignReverse").toString())!=null)
			{
				getBfpMainContext().getContext(new StringBuilder(String.valueOf(this.getLoginNo())).append("RentSignReverse").toString()).updateItem("queryList", contarct);
			}
			// The voucher ID is returned only when mail=true and the saved object is an
			// IVoucherVO.
			if( getParameter("mail")!=null&&getParameter("mail").equals("true")&&
					valueObject instanceof IVoucherVO)
			{
				addInitData("returnVoucherID",((IVoucherVO)valueObject).getVoucherID());
			}
			
			// The saved object's company and project are kept in the activity context as
			// lastCompany and lastProject.
			IPDataVO pVO=(IPDataVO) valueObject;
			//activity context add infor
			getBfpActivityContext().put("lastCompany", pVO.getCompany());
			getBfpActivityContext().put("lastProject", pVO.getProject());
			return pVO;
		}		
	}
	/**
	 * 检验主界面及收费明细的日期是否正确
	 * @throws BizException
	 */
	private void checkDate(RentSignReverseWHVO vo) throws BizException
	{
		//主界面日期校验
		if(vo.getAvailableDate()!=null&&vo.getInavailableDate()!=null)
		{
			// Checks run only when both header dates are set. Each fee line with both dates must
			// have begin <= end, begin >= the effective date and end <= the expiry date; equal
			// dates pass because only strict comparisons fail. With effective date 2021-01-01, a
			// line beginning 2020-12-31 is rejected.
			if(vo.getAvailableDate().compareTo(vo.getInavailableDate())>0)
			{
				throw new BizException("合同生效日期大于合同失效日期,请核实!");
			}
			//检验收费明细日期
			Collection collection = vo.getLine("reverseFeeLine");
			ReverseFeeLineVO line;
			if(collection!=null&&!collection.isEmpty())
			{
				for(Iterator<ReverseFeeLineVO> it=collection.iterator();it.hasNext();)
				{
					line=it.next();
					if(line.getBeginDate()!=null&&line.getEndDate()!=null)
					{
						if(line.getBeginDate().compareTo(line.getEndDate())>0)
						{
							throw new BizException("费用明细:计费开始日期大于计费结束日期,请核实!");
						}else if(line.getBeginDate().compareTo(vo.getAvailableDate())<0)
						{
							throw new BizException("费用明细:计费开始日期应大于合同生效日期,请核实!");
						}else if(line.getEndDate().compareTo(vo.getInavailableDate())>0)
						{
							throw new BizException("费用明细:计费结束日期应小于合同失效日期,请核实!");
						}
					}
				}
			}
		}
	}
	/**
	 * The only failure raised here is a null contract money.
	 */
	private void checkContractMoney(RentSignReverseWHVO vo) throws BizException
	{
		if(vo.getContractMoney()==null)
		{
			throw new BizException("合同金额不可以为空,请核实!");
		}else if(vo.getLine("reverseHouseDetail")!=null&&!vo.getLine("reverseHouseDetail").isEmpty())
		{
			ReverseHouseDetailVO houseLine;
			BigDecimal sum= BigDecimal.ZERO;
			for(Iterator<ReverseHouseDetailVO> it=vo.getLine("reverseHouseDetail").iterator();it.hasNext();)
			{
				houseLine=it.next();
				if(houseLine.getOprStatus()!=3&&houseLine.getRentMoney()!=null)
				{
					sum=sum.add(houseLine.getRentMoney());
				}
			}
		}
	}
	/**
	 * As in checkContractMoney, a null contract money is the only failure raised.
	 */
	private void checkChargesDetailMoney(RentSignReverseWHVO vo) throws BizException
	{
		if(vo.getContractMoney()==null)
		{
			throw new BizException("合同金额不可以为空,请核实!");
		}else if(vo.getLine("reverseFeeLine")!=null&&!vo.getLine("reverseFeeLine").isEmpty())
		{
			ReverseFeeLineVO fLine;
			BigDecimal sum= BigDecimal.ZERO;
			FeeStandardDefineVO feeStandar;
			for(Iterator<ReverseFeeLineVO> it=vo.getLine("reverseFeeLine").iterator();it.hasNext();)
			{
				fLine=it.next();
				if(fLine.getOprStatus()!=3)
				{
					feeStandar=fLine.getFeeStandard();
					if(feeStandar!=null&&feeStandar.getFeeName().getInExpenseProperty()==20)
					{
						if(fLine.getMoney()==null)
						{
							sum=sum.add(BigDecimal.ZERO);
						}else
							sum=sum.add(fLine.getMoney());
					}
				}
			}
		}
	}
	/**
	 * Checks each fee line whose operation status is not 3.
	 */
	private void checkChargesDetail(RentSignReverseWHVO vo) throws BizException
	{
		if(vo.getLine("reverseFeeLine")!=null&&!vo.getLine("reverseFeeLine").isEmpty())
		{
			ReverseFeeLineVO fLine;
			BigDecimal receivedMoney;
			for(Iterator<ReverseFeeLineVO> it=vo.getLine("reverseFeeLine").iterator();it.hasNext();)
			{
				fLine=it.next();
				if(fLine.getOprStatus()==3)
				{
					continue;
				}
				// Every fee line that is not deleted must have a non-zero receivable. A null
				// received amount is treated as zero.
				if(fLine.getMoney()==null||fLine.getMoney().compareTo(BigDecimal.ZERO)==0)
				{
					throw new BizException("费用明细中应收金额不可以为空或者0,请核实!");
				}
				receivedMoney=fLine.getReceivedMoney();
				if(receivedMoney==null)
				{
					receivedMoney=BigDecimal.ZERO;
				}
				// Receivable and received must not have opposite signs, and the receivable's
				// magnitude must be at least the received one. Example: 100 with -20 fails the
				// sign test; -50 with -60 passes it but fails because 50 < 60; 100 with 0 passes
				// both.
				if(fLine.getMoney().multiply(receivedMoney).compareTo(BigDecimal.ZERO)<0)
				{
					throw new BizException("应收金额应与已收金额符号一致,请核实!");
				}
				if(fLine.getMoney().abs().compareTo(receivedMoney.abs())<0)
				{
					throw new BizException("应收金额绝对值小于已收金额,请核查!");
				}
			}
		}
	}
	
	/**
	 * House area validation is done by the "checkHouseRentArea" service; a rejection arrives as
	 * the exception it throws, and its return value is not used.
	 */
	private void checkHouseRentArea(RentSignReverseWHVO vo) throws BfpException
	{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo,RentSignReverseWHVO.class);
		spList.add(sp);
		InvokeCtrlService("checkHouseRentArea", spList);
	}
	/**
	 * When the sale parameter says customer groups are not shared, the customer prompt is fixed to
	 * the revision's company, or to this main's company if the revision has none, and the company
	 * field is marked read-only.
	 */
	protected void setCustomerParam()throws BfpException
	{
		ProjectSaleParameterVO parameter = getGroupSaleParameter();
		if(!parameter.isCustomerGroupShare())
		{
			CompanyVO company = getValueObject().getCompany();
			if(company==null)
			{
				company=getCompany();
			}			
			Map params = new HashMap();
			params.put("company", company);
			getBfpActivityContext().put("promptParam", params);
			Map readonly = new HashMap();
			readonly.put("company", true);
			getBfpActivityContext().put("viewSchemeStatus", readonly);
		}
	}
	/**
	 * 根据项目和公司设置默认查询的条件
	 * @param vo
	 * @throws BizException
	 */
	private void setDefalutCondition(RentSignReverseWHVO vo) throws BizException
	{
		//设置默认条件
		if(vo.getProject()==null)
		{
			// Project is checked before company; when both are set they are passed as prompt
			// properties for the lookup.
			throw new BizException("请选择项目!");
		}else if(vo.getCompany()==null)
		{
			throw new BizException("请选择公司!");
		}else
		{
			Map params = new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			getBfpActivityContext().put("promptParam", params);
		}
	}
	/**
	 * Cached in the activity context under "groupSaleParameter", so only the first call in an
	 * activity asks the "findSaleParameter" service, which is called with no parameters.
	 */
	private ProjectSaleParameterVO getGroupSaleParameter()
		throws BfpException
	{
		ProjectSaleParameterVO parameter=(ProjectSaleParameterVO)getBfpActivityContext().get("groupSaleParameter");
		if(parameter==null)
		{
			parameter=(ProjectSaleParameterVO)InvokeCtrlService("findSaleParameter",null);
			getBfpActivityContext().put("groupSaleParameter",parameter);
		}
		return parameter;
	}
}
