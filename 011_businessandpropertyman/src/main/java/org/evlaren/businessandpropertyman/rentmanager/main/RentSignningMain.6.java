package org.evlaren.businessandpropertyman.rentmanager.main;

import bsh.EvalError;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;

public class RentSignningMain extends PVoucherWithAttachmentMain implements
		IRentSignningMain {

	public void setFeeStandLineBySelectModel() throws BfpException {
		Collection collection;
		Collection collection2;
		Collection collection3;
		this.setUiEvent(true);
		this.parseModeal();
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
		// The signing date must be chosen before a model can be applied.
		if (vo != null && vo.getSignDate() == null) {
			throw new BfpException("请先选择签约日期！");
		}
		if (vo.getUseModel() != null) {
			// The model is reloaded by oid so that its model lines and their fee standards are
			// fully populated before they are copied.
			vo.setUseModel((FeeStandardModelVO) this.getValueObjectByOid(
					"FeeStandardModelVO", vo.getUseModel().getOid()));
			FeeStandardDefineVO standVO;
			FeeStandLineVO line;
			collection = vo.getUseModel().getFeeStandardModelLine();
			if (collection != null && !collection.isEmpty()) {
				Iterator<FeeStandardModelLineVO> it = collection.iterator();
				while (it.hasNext()) {
					FeeStandardModelLineVO fsmLineVO = it.next();
					standVO = fsmLineVO.getFeeStandard();
					// 房产明细中已有该收费标准时不再生成收费标准行
					boolean isExit = false;
					collection2 = vo.getLine("rentSignningLine");
					if (collection2 != null && !collection.isEmpty()) {
						Iterator<RentSignningLineVO> it2 = collection2
								.iterator();
						while (it2.hasNext()) {
							RentSignningLineVO rsLine = it2.next();
							if (rsLine.getOprStatus() != 3
									&& rsLine.getFeeStandard() != null
									&& rsLine.getFeeStandard().getOid()
											.equals(standVO.getOid())) {
								isExit = true;
								break;
							}
						}
					}
					// Fee standards already present on a room detail line get no fee standard line
					// at all. This includes not refreshing an existing one.
					if (isExit)
						continue;
					line = null;
					collection3 = vo.getLine("feeStandLine");
					if (collection3 != null && !collection3.isEmpty()) {
						Iterator<FeeStandLineVO> it3 = collection3.iterator();
						while (it3.hasNext()) {
							FeeStandLineVO rsLine = it3.next();
							if (rsLine.getOprStatus() != 3
									&& rsLine.getFeeStandardd() != null
									&& rsLine.getFeeStandardd().getOid()
											.equals(standVO.getOid())) {
								line = rsLine;
								break;
							}
						}
					}
					// An existing line for the same fee standard is reused and refreshed, so
					// picking the model again updates lines instead of duplicating them. A new
					// line gets a generated oid and is attached to the voucher before its fields
					// are filled.
					if (line == null) {
						line = (FeeStandLineVO) this
								.createDetailObjectByProperty("feeStandLine");
						line.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton()
										.getConnection(this.getLoginNo())));
						line.setParent(vo);
						vo.addLine("feeStandLine", line);
					}
					line.setFeeStandardd(standVO);
					line.setUnitPrice(standVO.getUnitPrice());
					line.setMeasurement(standVO.getMeasurement());
					line.setUnitTime(standVO.getUnitTime());
					line.setPayCycle(standVO.getDefaultPayCycle());
					line.setCycleType(standVO.getCycleType());
					line.setFeeStandardModel(standVO.getPayDateStandard());
					line.setFeeStandardNum(standVO.getPayDateNum());
					line.setFeeStandardUnit(standVO.getPayDateUnit());
					// Quantity, charging date and end date come from the contract rather than the
					// fee standard. Signing or area changes made after this call are not reflected
					// until the model is applied again.
					line.setNumber(vo.getSumRentArea());
					line.setChargingDate(vo.getAvailableDate());
					line.setEndDate(vo.getInavailableDate());
					line.setIndex(fsmLineVO.getIndex());
					line.setRemark(standVO.getFeeReramk());
					// The total is computed last because calcTotalMoney reads the price, quantity
					// and period fields set above.
					line.setTotalMoney(this.calcTotalMoney(line));
				}
			}
		}
		// The modified voucher is registered and sent back to the page together with returnValue
		// true.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
	}

	private IBfpValueObject getValueObjectByOid(String mClassCode, String oid)
			throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		// The service takes the class code first and then the oid, both as strings.
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey",
				spList);
	}

	private IDetailValueObject createDetailObjectByProperty(String propertyCode)
			throws BfpException {
		MClass detailMClass = this.getDetailMClass(propertyCode);
		return this.createNewDetailValueObject(detailMClass);
	}

	private List findSalesByStaff(StaffVO staff) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("SaleGroupMemberLineVO",
				String.class);
		spList.add(sp);
		// Property names and values are parallel arrays. Here staff is matched against
		// projectStaff.
		sp = new ServiceParam(new String[] { "projectStaff" }, String[].class);
		spList.add(sp);
		sp = new ServiceParam(new Object[] { staff }, Object[].class);
		spList.add(sp);
		return (List) this.InvokeCtrlService("findByProperties", spList);
	}

	private int setlectMaxVersoinByOrgData(String orgData) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(orgData, String.class);
		spList.add(sp);
		return (Integer) this.InvokeCtrlService("setlectMaxVersoinByOrgData",
				spList);
	}

	public void checkNewVersion() throws BfpException {
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getCurrentValueObject();
		if (vo != null) {
			// Contracts with status 7 or 8 are rejected. Without a current voucher, no returnValue
			// is set.
			if (vo.getStatus() == 7 || vo.getStatus() == 8) {
				throw new BizException("该合同不是有效合同,请核实!");
			}
			this.addInitData("returnValue", "true");
		}
	}

	private void setFeeLine(RentSignningVO vo) throws BfpException {
		Collection collection = vo.getLine("rentSignningLine");
		if (collection != null && !collection.isEmpty()) {
			Iterator<RentSignningLineVO> it = collection.iterator();
			while (it.hasNext()) {
				RentSignningLineVO line = it.next();
				// Deleted lines and lines without an oid are skipped. An unsaved line has no
				// stored receipts to look up.
				if (line.getOprStatus() == 3
						|| (line.getOid() == null || StringUtils.isEmpty(line
								.getOid())))
					continue;
				line.setReceivedMoney(this.findReceivedMByLine(line.getOid()));
			}
		}
	}

	private BigDecimal findReceivedMByLine(String lineOid) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(lineOid, String.class);
		spList.add(sp);
		return (BigDecimal) this.InvokeCtrlService("findReceivedMByLine",
				spList);
	}

	public void getDataByPartA() {
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
		if (vo.getPartA() != null) {
			ProjectPartnerVO pVO = vo.getPartA();
			// Returns "contract,mobile" with missing values as empty text, so both missing gives
			// ",". Without party A, nothing is returned.
			String contract = pVO.getContract() == null ? "" : pVO.getContract();
			String mobile = pVO.getMobile() == null ? "" : pVO.getMobile();
			addInitData("returnValue", contract + "," + mobile);
		}
	}

	public void canRemove() throws BfpException {
		this.setUiEvent(true);
		List<RentSignningVO> voList = this.getCurrentValueObjects();
		if (voList != null) {
			Iterator iterator = voList.iterator();
			while (iterator.hasNext()) {
				RentSignningVO vo = (RentSignningVO) iterator.next();
				// Only vouchers with status 1 or 2 may be removed. One voucher in any other status
				// rejects the whole selection. A null selection is allowed.
				if (vo.getStatus() == 1 || vo.getStatus() == 2) continue;
				throw new BizException("只能删除暂存的,提交且未开始审批的单据!");
			}
			this.addInitData("returnValue", "true");
		} else {
			this.addInitData("returnValue", "true");
		}
	}

	private DepartmentVO getFirmPosition(String firmPositionOid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
		paramList.add(param);
		param = new ServiceParam(firmPositionOid, String.class);
		paramList.add(param);
		FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService(
				"findByPrimaryKey", paramList);
		if (firmPositionVO != null) {
			// Climbs past nested firm positions to the first ancestor that is not a
			// FirmPositionVO. The counter caps the climb at 50 steps, so a cyclic parent chain
			// cannot loop forever.
			int i = 50;
			OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
			while (org instanceof FirmPositionVO && i > 0) {
				org = ((FirmPositionVO) org).getSuperOrgUnit();
				i--;
			}
			// A null ancestor casts to null. The caller then gets null, the same as when the
			// position is not found.
			return (DepartmentVO) org;
		}
		return null;
	}

	public String findChildRoomsByProject(CompanyVO company, ProjectVO project)
			throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(company, CompanyVO.class);
		spList.add(sp);
		sp = new ServiceParam(project, ProjectVO.class);
		spList.add(sp);
		return (String) this.InvokeCtrlService("findChildRoomsByProject",
				spList);
	}

	/**
	 * Project and company must both be chosen. They are passed on through the activity context as
	 * promptParam to restrict later lookups.
	 */
	private void setDefalutCondition(RentSignningVO vo) throws BizException {
		if (vo.getProject() == null)
			throw new BizException("请选择项目!");
		if (vo.getCompany() == null)
			throw new BizException("请选择公司!");
		Map params = new HashMap();
		params.put("project", vo.getProject());
		params.put("company", vo.getCompany());
		this.getBfpActivityContext().put("promptParam", params);
	}

	@SuppressWarnings("unchecked")
	private void setProjectCombox() {
		// The project combo is rebuilt from scratch with tenantry projects only. Only the first
		// initial-data entry whose property code is project is used.
		List comboboxList = (List) this.findValue("model.project");
		comboboxList.clear();
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		if (initialData != null) {
			Iterator it = initialData.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				if ((entry.getKey() instanceof MProperty)
						&& ((MProperty) entry.getKey()).getCode()
								.equals("project")) {
					List<ProjectVO> pList = (List<ProjectVO>) entry.getValue();
					if (pList != null && !pList.isEmpty()) {
						for (int i = 0; i < pList.size(); i++) {
							ProjectVO p = pList.get(i);
							if (p.isTenantry()) {
								comboboxList
										.add(new Node(p.getOid(), p.getName()));
							}
						}
					}
					break;
				}
			}
		}
	}

	public void sumBail() throws BfpException {
		setUiEvent(true);
		parseModeal();
		RentSignningVO vo = (RentSignningVO) getValueObject();
		BigDecimal sumBail = BigDecimal.ZERO;
		BigDecimal contractMoney = BigDecimal.ZERO ;
		Collection<RentSignningLineVO> rentLine = vo.getRentSignningLine();
		int id = 1 ;
		if (rentLine != null) {
			for (RentSignningLineVO sinLineVO : rentLine) {
				if (sinLineVO.getFeeStandard() != null && sinLineVO.getOprStatus()!=3) {
					// Lines marked with oprStatus 3, and lines without a fee standard, are left
					// out of both totals.
					if (sinLineVO.getFeeStandard().getFeeName().getInExpenseProperty() == 82) {
						sumBail = sumBail.add(sinLineVO.getMoney());
					}
					if(sinLineVO.getFeeStandard().getFeeName().getInExpenseProperty() == 20){
						// id starts at 1, so only lines with index 1 or lower are considered. The
						// lowest such index wins, and on a tie the later line wins. For lines with
						// index 2 then 1 then 0, the money comes from the index-0 line and the
						// index-2 line is ignored.
						if(sinLineVO.getIndex() <= id){
							id = sinLineVO.getIndex() ;
							contractMoney = sinLineVO.getMoney() ;
						}
					}
				}
			}
		}
		// The client receives both values in one string joined by '^', for example "1500^3000".
		// Either part is 0 when no line matched.
		addInitData("returnValue", sumBail + "^" + contractMoney);
	}
	
	public void sumContractMoney() throws BfpException {
		setUiEvent(true);
		parseModeal();
		RentSignningVO vo = (RentSignningVO) getValueObject();
		BigDecimal contractMoney = BigDecimal.ZERO ;
		Collection<FeeStandLineVO> rentLine = vo.getFeeStandLine();
		if (rentLine != null) {
			for (FeeStandLineVO sinLineVO : rentLine) {
				if (sinLineVO.getFeeStandardd() != null && sinLineVO.getOprStatus()!=3 && 
						sinLineVO.getFeeStandardd().getFeeName().getInExpenseProperty() == 20) {
							// This is not a sum. The last matching fee standard line overwrites
							// the earlier ones, and the result stays ZERO when none match.
							contractMoney = sinLineVO.getTotalMoney() ;
					}
				}
			}
		addInitData("returnValue", contractMoney);
	}
	
	/**
	 * 获取子表名称
	 */
	
	public String getSubTitleName(RentSignningVO contract) throws BfpException {
		// Tab titles are a comma-separated list in display order.
		StringBuilder titles = new StringBuilder() ;
		titles.append("房产明细");
		titles.append(",收费标准");
		titles.append(",应收明细");
		// If building the extra tab titles fails with EvalError, it is only printed. The change
		// and renewal tabs are then simply absent from the list.
		try{
		    titles.append(constructMultiTabTitle(contract));
		} catch (EvalError e) {
			e.printStackTrace();
		}
		// The sign log tab and its data are added only on the showInformation operation. The
		// attachment tab always stays last, so the title order must match the order in which the
		// page renders its sub-tables.
		String operation = getParameter("operation");
		if("showInformation".equals(operation)){
			titles.append(",签约记录");
			addInitData("signLog",true);
			List signLogs = getSignLogList(contract);
			getBfpActivityContext().put("signLogList",signLogs);
			getBfpActivityContext().put("signLogTitle",getSignLogTitle());
		}
		titles.append(",附件") ;
		return titles.toString();
	}
	
	/**
	 * 判断是否显示变更记录、续租记录标签
	 */
	public String constructMultiTabTitle(RentSignningVO contract) throws BfpException, EvalError{
		// Each tab title is added, together with its list and column titles in the activity
		// context, only when the matching list is non-empty. The result is either empty or starts
		// with a comma, so it can be appended directly after other titles.
		StringBuilder titles = new StringBuilder() ;
		List alterations = this.getAlterationList(contract);
		List relets = this.getReletList(contract);
		if(relets!= null && !relets.isEmpty()){
			titles.append(",变更记录");
			addInitData("relet",true);
			getBfpActivityContext().put("reletList",relets);
			getBfpActivityContext().put("reletTitle",getReletTitle());
		}	
		if(alterations != null && !alterations.isEmpty()){
			titles.append(",续租记录");
			addInitData("alterations",true);
			getBfpActivityContext().put("alterationsList",alterations);
			getBfpActivityContext().put("alterationsTitle",getAlterationTitle());
		}
		return titles.toString() ;
	}

	protected List<RentSignningVO> getAlterationList(RentSignningVO contract) throws BfpException {
		// A null contract yields null without calling the service. Callers treat null and an empty
		// list alike.
		if (contract == null) {
			return null;
		}
		return (List) InvokeCtrlService("findRentSignReverse", new Object[] { contract },
				new Class[] { RentSignningVO.class });
	}

	protected List<RentSignReverseWHVO> getReletList(RentSignningVO contract) throws BfpException {
		if (contract == null) {
			return null;
		}
		return (List) InvokeCtrlService("findRentSignRelet", new Object[] { contract },
				new Class[] { RentSignningVO.class });
	}

	/**
	 * params and paramTypes are parallel arrays. Each value is paired with the type at the same
	 * position, so paramTypes needs at least as many entries as params.
	 */
	public Object InvokeCtrlService(String serviceCode, Object[] params, Class[] paramTypes) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = null;
		for (int i = 0; i < params.length; i++) {
			param = new ServiceParam();
			param.setParam(params[i]);
			param.setParamType(paramTypes[i]);
			paramList.add(param);
		}
		return InvokeCtrlService(serviceCode, paramList);
	}
	
	/**
	 * 获取变更记录列表的标题
	 */
	public List getReletTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("合同编号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("partA");
		tt.setDisplay("出租方(甲方)");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("partB");
		tt.setDisplay("承租方(乙方)");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractMoney");
		tt.setDisplay("合同金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("saleMan");
		tt.setDisplay("业务员");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("saleGroup");
		tt.setDisplay("业务组");
		tt.setWidth(200);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 获取签约记录列表的标题
	 */
	public List getSignLogTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("合同状态");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("合同编号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("roomName");
		tt.setDisplay("房号");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("partB");
		tt.setDisplay("乙方单位");
		tt.setWidth(180);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("beginDate");
		tt.setDisplay("起租日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("endDate");
		tt.setDisplay("结束日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractMoney");
		tt.setDisplay("合同租金");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("rentedArea");
		tt.setDisplay("租赁面积");
		tt.setWidth(80);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("经办日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("unRentDate");
		tt.setDisplay("退租日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("unRentMan");
		tt.setDisplay("退租人");
		tt.setWidth(80);
		titleList.add(tt);
		return titleList;
	}
}
