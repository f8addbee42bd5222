package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.util.HDateTime;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;

public class RentSignningMain extends PVoucherWithAttachmentMain implements IRentSignningMain {

	/**
	 * 获取变更记录列表的表头
	 */
	public List getAlterationTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("变更编号");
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
	
	protected ProjectSaleParameterVO getGroupSaleParameter()
			throws BfpException {
		ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) getBfpActivityContext()
				.get("groupSaleParameter");
		if (parameter == null) {
			parameter = (ProjectSaleParameterVO) InvokeCtrlService(
					"findSaleParameter", null);
			getBfpActivityContext().put("groupSaleParameter", parameter);
		}
		return parameter;
	}
	
	protected void setCustomerParam() throws BfpException {
		ProjectSaleParameterVO parameter = getGroupSaleParameter();
		if (parameter != null && !parameter.isCustomerGroupShare()) {
			CompanyVO company = getValueObject().getCompany();
			if (company == null)
				company = getCompany();
			Map params = new HashMap();
			params.put("company", company);
			getBfpActivityContext().put("promptParam", params);
	
			Map readonly = new HashMap();
			readonly.put("company", true);
			getBfpActivityContext().put("viewSchemeStatus", readonly);
		}
	}
	
	@Override
	public void removeDetail() throws BfpException {
		super.removeDetail();
	}

	public void rentSignLineinvalid() {
		return;
	}
	
	@Override
	public void createDetail() throws BfpException {
		super.createDetail();
	}

	/**
	 * 获取mcticlist的的应收金额
	 */
	protected List getreceivableMoneyList(RentSignningVO vo) throws BfpException {
		StringBuilder sql = new StringBuilder(
				"  select '1'  status, rec.foid oid,case rec.FRECEIVABLESOURCE when 1 then '合同录入' WHEN 2 THEN '标准生成' WHEN 3 then '应收登记' WHEN 4 then '续租冲抵' WHEN 5 then '合同终止生成' WHEN 6 then '入住录入' WHEN 7 then '入住生成生成' else '' end source, "
				+ "convert(varchar(10),rec.fbeginDate,120) beginDate,convert(varchar(10),rec.fendDate,120) endDate,"
				+ "convert(varchar(10),rec.freceivingDate,120) shouldPayDate, "
				+ "rec.funitPrice as funitPrice,rec.fnum as fnum,rec.ffeeStandLineOid as feeStandLineOid,rec.frecivingMoney as shouldPayment,rec.fReduceMoney as reducedMoney,"
				+ "serviceBook.fhavePayment as havePay, (rec.frecivingMoney-isnull(rec.fReduceMoney,0)-isnull(serviceBook.fhavePayment,0)) unPay,st.fName as feeStandard,FRecMoneyRemark remark,"
				+ "money.FNAME as money,money.finExpenseProperty inexP "
				+ "from TRECEIVABLEMONEY rec left join TFEESTANDARDDEFINE st on rec.ffeeStandard = st.fOid "
				+ "left join TMoneyName money on money.foid = st.ffeeName  "
				+ "left join TServiceComeGoBook serviceBook on rec.fbill = serviceBook.foid  "
				+ "where rec.entityOId= ").append(
				StringUtils.fillSingleQuote(vo.getOid())).append(" and isnull(rec.fremark,'')<>'待删除'");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		List rs = dao.findBySQLPage(sql.toString(), "source,shouldPayDate",
				Integer.MAX_VALUE, 1);

		// 合并附加信息中的应收金额明细
		Collection c = new HashSet();
		if (vo.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			if (c != null && c.size() > 0) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) it.next();
					LinkedHashMap<String, Object> temp = new LinkedHashMap<String, Object>();
					temp.put("status", "0");
					temp.put("oid", recVO.getOid());
					if (recVO.getReceivableSource() == 1) {
						temp.put("source", "合同录入");
					} else if (recVO.getReceivableSource() == 2) {
						temp.put("source", "标准生成");
					} else if (recVO.getReceivableSource() == 4) {
						temp.put("source", "续租冲抵");
					} else if (recVO.getReceivableSource() == 5) {
						temp.put("source", "合同终止生成");
					} else if (recVO.getReceivableSource() == 6) {
						temp.put("source", "入住录入");
					} else if (recVO.getReceivableSource() == 7) {
						temp.put("source", "入住生成");
					}

					temp.put("beginDate",
							recVO.getBeginDate() == null ? "" : recVO
									.getBeginDate().toString());
					temp.put("endDate",
							recVO.getEndDate() == null ? "" : recVO.getEndDate()
									.toString());
					temp.put("shouldPayDate", recVO.getReceivingDate()
							.toString());
					temp.put("funitPrice", recVO.getUnitPrice());
					temp.put("fnum", recVO.getNum());
					temp.put("feeStandLineOid", recVO.getFeeStandLineOid());
					temp.put("reducedMoney", recVO.getReduceMoney().setScale(2,
							BigDecimal.ROUND_HALF_UP));
					BigDecimal unpay = recVO.getRecivingMoney().subtract(
							recVO.getCalcReduceMoney() != null ? recVO
									.getCalcReduceMoney() : BigDecimal.ZERO);

					temp.put("unPay", unpay.setScale(2,
							BigDecimal.ROUND_HALF_UP));
					temp.put("feeStandard", recVO.getFeeStandard().getName());
					temp.put("shouldPayment", recVO.getRecivingMoney().setScale(
							2, BigDecimal.ROUND_HALF_UP));
					temp.put("remark", recVO.getRecMoneyRemark());
					temp.put("money", recVO.getFeeStandard().getFeeName()
							.getName());
					temp.put("inexP", recVO.getFeeStandard().getFeeName()
							.getInExpenseProperty());
					rs.add(temp);
				}
			}

		}

		List copyList = (List) getBfpActivityContext().get("copyList");
		sortReceiveMoneyList(rs, "source,shouldPayDate", false);
		if (copyList != null && copyList.size() > 0) {
			rs.addAll(copyList);
		}
		vo.setAddInfo("receiveMoneyLineMap", rs);
		return rs;
	}

	protected List getSignLogList(RentSignningVO vo) throws BfpException {
		String roomOids = "";
		if (vo.getLine("houseDetail") != null
				&& !vo.getLine("houseDetail").isEmpty()) {
			Iterator<HouseDetailVO> it = vo.getLine("houseDetail").iterator();
			while (it.hasNext()) {
				HouseDetailVO hLine = it.next();
				if (StringUtils.isEmpty(roomOids)) {
					roomOids = new StringBuilder("'").append(
							hLine.getHouseID().getOid()).append("'")
							.toString();
				} else {
					roomOids = new StringBuilder(roomOids)
							.append(",'")
							.append(hLine.getHouseID().getOid())
							.append("'")
							.toString();
				}
			}
			roomOids = new StringBuilder("(").append(roomOids).append(")")
					.toString();
			String sql = new StringBuilder("SELECT r.fname roomName,ht.foid oid")
					.append(",case ht.fStatus when 3 then '有效'  when 7 then '作废' when 8 then '关闭' when 2 then '提交' end as status,")
					.append("ht.fvoucherid voucherID,CONVERT(varchar(10) , ht.favailableDate , 120) beginDate ")
					.append(",CONVERT(varchar(10),ht.finavailableDate,120) endDate ")
					.append(", kh.fname partB,ht.fhandler gestor,ht.FVOUCHERDATE voucherDate,fcurrentRentArea rentedArea,ht.funrentdate unRentDate, ")
					.append("contractMoney=(select isnull(sum(FShouldPayment) ,0) from TSERVICECOMEGOBOOK wl ,TRECEIVABLEMONEY ys,tmoneyName mon  where wl.fmclassoid='ReceivableMoney' and wl.fmoneyName=mon.foid and mon.finExpenseProperty=20 and wl.fmclassnameoid=ys.foid and ys.entityoid=ht.foid ), ")
					.append("unRentMan=(SELECT top 1 tname from  TSYSCORESTAFF s where s.toid=ht.fclosePerson) ")
					.append("from THOUSEDETAIL mx,TRENTSIGNNING ht,troom r,TCUSTOMER kh ")
					.append("where mx.fParent=ht.foid and ht.fStatus in(2,3,8) and r.foid=mx.fhouseID and kh.foid=ht.fpartB and mx.fhouseID in ")
					.append(roomOids).toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean(
					"bfpDao");
			List rs = dao.findBySQLPage(sql.toString(), "beginDate desc",
					Integer.MAX_VALUE, 1);
			return rs;
		} else {
			return null;
		}
	}

	public List getreceivableMoneyTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("source");
		tt.setDisplay("来源");
		tt.setWidth(70);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("feeStandard");
		tt.setDisplay("收费标准");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("money");
		tt.setDisplay("款项名称");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("shouldPayDate");
		tt.setDisplay("应收日期");
		tt.setAlign("center");
		tt.setWidth(85);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("shouldPayment");
		tt.setDisplay("应收金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("reducedMoney");
		tt.setDisplay("减免金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("havePay");
		tt.setDisplay("已收金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("unPay");
		tt.setDisplay("未收金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("beginDate");
		tt.setDisplay("计费开始日期");
		tt.setAlign("center");
		tt.setWidth(85);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("endDate");
		tt.setDisplay("计费结束日期");
		tt.setAlign("center");
		tt.setWidth(85);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setAlign("center");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("inexP");
		tt.setDisplay("收支性质");
		tt.setWidth(0);
		titleList.add(tt);

		return titleList;
	}

	@Override
	public MAction getAction() {
		return super.getAction();
	}

	public void saveReceiveMoney() throws BfpException {
		setUiEvent(true);
		parseModeal();
		RentSignningVO vo = (RentSignningVO) getValueObject();

		String oid = getParameter("oid");
		String feeStardOid = getParameter("feeStardOid");
		String receivingDate = getParameter("receivingDate");
		String unitPrice = getParameter("unitPrice");
		String num = getParameter("num");
		String recivingMoney = getParameter("recivingMoney");
		String beginDate = getParameter("beginDate");
		String endDate = getParameter("endDate");
		String remark = getParameter("remark");
		String calcReduceMoney = getParameter("calcReduceMoney");
		if(calcReduceMoney.equals("") || calcReduceMoney.equals("NaN")){
			calcReduceMoney = "0.0";
		}
		
		
		Date dateReceving = null;
		try {
			dateReceving = HDateTime.parseDate(receivingDate, "yyyy-MM-dd");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date dateBegin = null;
		try {
			dateBegin = HDateTime.parseDate(beginDate, "yyyy-MM-dd");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date dateEnd = null;
		try {
			dateEnd = HDateTime.parseDate(endDate, "yyyy-MM-dd");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		FeeStandardDefineVO feeStand = (FeeStandardDefineVO) findByPrimaryKey(
				"FeeStandardDefineVO", feeStardOid);

		if (oid.isEmpty()) {
			// 新增一条
			ReceivableMoneyVO recVO = (ReceivableMoneyVO) createNewValueObject("receivableMoney");
			recVO.setFeeStandard(feeStand);
			recVO.setReceivingDate(dateReceving);
			recVO.setBeginDate(dateBegin);
			recVO.setEndDate(dateEnd);
			recVO.setRecMoneyRemark(remark);
			recVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			recVO.setCompany(vo.getCompany());
			recVO.setProject(vo.getProject());
			recVO.setStatus((short) 1);
			recVO.setAuto(false);
			recVO.setUnitPrice(new BigDecimal(unitPrice));
			recVO.setNum(new BigDecimal(num));
			recVO.setEntityOId(vo.getOid());
			recVO.setEntityMetaValue("RentSignningVO");
			recVO.setCustomer(vo.getPartB());
			recVO.setType((short) 2);
			recVO.setReceivableSource((short) 1);
			recVO.setVoucherDate(vo.getVoucherDate());
			recVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
			recVO.setCreator(getUser());

			Calendar cal = Calendar.getInstance();
			recVO.setReceiveYear(cal.get(Calendar.YEAR));
			recVO.setReceiveMonth(cal.get(Calendar.MONTH) + 1);
			recVO.setRecivingMoney(new BigDecimal(recivingMoney));
			recVO.setUnreceivedMoney(new BigDecimal(recivingMoney));
			recVO.setSrcMActivityOid("751305311404021801");
			recVO.setGestor(getUser().getStaff());
			Date currentDate = new Date(System.currentTimeMillis());
			recVO.setVoucherDate(currentDate);
			recVO.setDealDate(currentDate);
			recVO.setBusiDept(getUser().getStaff().getDepartment());
			recVO.setCalcReduceMoney(new BigDecimal(calcReduceMoney));
			recVO.setVoucherID(genVoucherIDByRece(recVO));

			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			}
			c.add(recVO);
			vo.getAddInfo().put("receiveMoneyLine", c);

		} else {
			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
				List list = new ArrayList();
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO item = (ReceivableMoneyVO) it.next();
					if (oid.equals(item.getOid())) {
						list.add(item);
					}
				}
				if(list==null || list.isEmpty()){
					//list为空什么都不做
				}else{
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) list.get(0);
					recVO.setFeeStandard(feeStand);
					recVO.setReceivingDate(dateReceving);
					recVO.setBeginDate(dateBegin);
					recVO.setEndDate(dateEnd);
					recVO.setRecMoneyRemark(remark);
					recVO.setUnitPrice(new BigDecimal(unitPrice));
					recVO.setNum(new BigDecimal(num));
					recVO.setCustomer(vo.getPartB());
					recVO.setType((short) 2);
					recVO.setVoucherDate(vo.getVoucherDate());

					Calendar cal = Calendar.getInstance();
					recVO.setReceiveYear(cal.get(Calendar.YEAR));
					recVO.setReceiveMonth(cal.get(Calendar.MONTH) + 1);
					recVO.setRecivingMoney(new BigDecimal(recivingMoney));
					recVO.setUnreceivedMoney(new BigDecimal(recivingMoney));
					recVO.setSrcMActivityOid("751305311404021801");
					recVO.setGestor(getUser().getStaff());
					recVO.setBusiDept(getUser().getStaff().getDepartment());
					recVO.setCalcReduceMoney(new BigDecimal(calcReduceMoney));
					Date currentDate = new Date(System.currentTimeMillis());
					recVO.setVoucherDate(currentDate);
					recVO.setVoucherID(genVoucherIDByRece(recVO));
					recVO.setDealDate(currentDate);
					
				}

			}
		}
		addInitData("returnValue", "true");

	}
	
	public String genVoucherIDByRece(ReceivableMoneyVO recVO) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(recVO);
		param.setParamType(ReceivableMoneyVO.class);
		paramList.add(param);
		return (String) InvokeCtrlService(
				"saveVoucherIdByRece", paramList);
	}
}
