package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SaleTransDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.crm.sale.vo.TransactionPropertyOwnerLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.SaleOperationStatusCon;
import org.evlaren.web.taglib.data.TableTitle;

public class SaleTransactionMain extends PHdVoucherMain implements
		ISaleTransactionMain {

	public void recoverOwnerLine() {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> coll = vo
				.getTransactionPropertyOwnerLine();
		if (coll == null || coll.isEmpty()) {
			return;
		}
		TransactionPropertyOwnerLineVO curVO = null;
		for (TransactionPropertyOwnerLineVO line : coll) {
			if (oid != null && oid.equals(line.getOid())) {
				curVO = line;
				break;
			}
		}
		curVO.setOperationStatus((short) 2);
		curVO.setNewRate(curVO.getRate());
		// 平均
		Collection propertyOwners = vo.getTransactionPropertyOwnerLine();
		if (propertyOwners != null) {
			BigDecimal avg = BigDecimal.ONE;
			BigDecimal total = new BigDecimal("100");
			int poCount = 0, poCount2 = 0;
			for (Iterator it = propertyOwners.iterator(); it.hasNext();) {
				TransactionPropertyOwnerLineVO l = (TransactionPropertyOwnerLineVO) it
						.next();
				if ((l.getOprStatus() == 1 || l
						.getOprStatus() == 2)
						&& l.getOperationStatus() != 3) {
					++poCount;
				}
			}
			BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
			if (poCountB.compareTo(BigDecimal.ZERO) != 0)
				avg = total.divide(poCountB, 0, 5);
			for (Iterator it = propertyOwners.iterator(); it.hasNext();) {
				TransactionPropertyOwnerLineVO l = (TransactionPropertyOwnerLineVO) it
						.next();
				if ((l.getOprStatus() == 1 || l
						.getOprStatus() == 2)
						&& l.getOperationStatus() != 3) {
					if (poCount == ++poCount2) {
						l.setNewRate(total);
						break;
					}
					l.setNewRate(avg);
					total = total.subtract(avg);
				}
			}
		}
		this.enrollOprDetailValueObject(curVO);
		this.addInitData("oprDetailValueObject", curVO);
		this.addInitData("returnValue", true);
	}

	public void findPropertyOwnerLine() {
		this.setUiEvent(true);
		String data = "false";
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> ownerLines = vo
				.getTransactionPropertyOwnerLine();
		if (ownerLines == null || ownerLines.isEmpty()) {
			this.addInitData("returnValue", data);
			return;
		}
		List list = new ArrayList<Map>();
		List<TransactionPropertyOwnerLineVO> datas = new ArrayList<TransactionPropertyOwnerLineVO>(
				ownerLines);
		CollectionUtils.sort(datas, "index");
		for (TransactionPropertyOwnerLineVO l : datas) {
			if (l.getOprStatus() == 3) {
				continue;
			}
			Map map = new HashMap();
			map.put("index", l.getIndex());
			map.put("oprStatus", l.getOprStatus());
			map.put("operationStatus", l.getOperationStatus());
			map.put("operationStatusString", SaleOperationStatusCon.getName(l
					.getOperationStatus()));
			map.put("oid", l.getOid());
			map.put("name", l.getName());
			map.put("rate", l.getRate() == null ? "" : l.getRate());
			map.put("newName", l.getNewName());
			map.put("newRate", l.getNewRate());
			map.put("sex", l.getSex());
			map.put("customerType", l.getCustomerType());
			map.put("mobile", l.getMobile() == null ? "" : l.getMobile());
			map.put("linkTel", l.getLinkTel() == null ? "" : l.getLinkTel());
			map.put("certificateType",
					l.getCertificateType() == null ? "" : l
							.getCertificateType().getName());
			map.put("certificateID", l.getCertificateID() == null ? "" : l
					.getCertificateID());
			map.put("artificialPerson",
					l.getArtificialPerson() == null ? "" : l
							.getArtificialPerson());
			map.put("bankAccount",
					l.getBankAccount() == null ? "" : l.getBankAccount());

			map.put("license", l.getLicense() == null ? "" : l.getLicense());
			map.put("taxAddressTel",
					l.getTaxAddressTel() == null ? "" : l.getTaxAddressTel());
			map.put("certificateAddress",
					l.getCertificateAddress() == null ? "" : l
							.getCertificateAddress());
			map.put("address", l.getAddress() == null ? "" : l.getAddress());
			list.add(map);
		}
		if (!list.isEmpty()) {
			data = Jacksons.toJson(list);
		}
		this.addInitData("returnValue", data);
		return;
	}

	/**
	 * 得到表格的标题对象
	 * 
	 * @return List
	 */
	public List getOwnerLineTitle() {
		List titleList = new ArrayList<TableTitle>();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("名称");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("customerType");
		tt.setDisplay("类型");
		tt.setWidth(50);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("certificateType");
		tt.setDisplay("证件类型");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("certificate");
		tt.setDisplay("证件号码");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("mobile");
		tt.setDisplay("手机");
		tt.setWidth(90);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("linkTel");
		tt.setDisplay("备用电话");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("license");
		tt.setDisplay("社会信用编码");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("artificialPerson");
		tt.setDisplay("法人");
		tt.setWidth(80);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 折扣选择的表格标题
	 * 
	 * @return List
	 */
	private List getSelectDiscountLineTitle() {
		List titleList = new ArrayList<TableTitle>();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("折扣名称");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("discountMethod");
		tt.setDisplay("折扣类型");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("calculFormulaName");
		tt.setDisplay("计算公式");
		tt.setWidth(235);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("calculFormula");
		tt.setDisplay("计算公式");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("beginDate");
		tt.setDisplay("生效日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("endDate");
		tt.setDisplay("失效日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("折扣说明");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 
	 * 查询客户的联系人，排除已作为产权人的联系人
	 * 
	 * @return List
	 * @throws BfpException
	 */
	public List getOwnerLineList() throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		String contactLineOidCond = "";
		Collection<TransactionPropertyOwnerLineVO> ownerLines = vo
				.getTransactionPropertyOwnerLine();
		if (ownerLines != null && !ownerLines.isEmpty()) {
			for (TransactionPropertyOwnerLineVO ownerLine : ownerLines) {
				if (StringUtils.isNotEmpty(ownerLine.getCustomerContactOid())
						&& ownerLine.getOperationStatus() != 3) {
					contactLineOidCond += ownerLine.getCustomerContactOid()
							+ ",";
				}
			}
			if (StringUtils.isNotEmpty(contactLineOidCond)) {
				contactLineOidCond = contactLineOidCond.substring(0,
						contactLineOidCond.length() - 1);
				contactLineOidCond = " and line.foid not in "
						+ StringUtils.commaStrToSqlInValue(contactLineOidCond);
			}
		}
		SubscribeVVO subscribeVO = this.getSubscribeVO(vo);
		if (subscribeVO == null || subscribeVO.getSaleOpporunity() == null
				|| subscribeVO.getSaleOpporunity().getCustomer() == null) {
			return null;
		}
		String sql = "select line.foid oid, line.FNAME name,case line.fcustomerType when 1  then '个人' else '企业' end  customerType ,cerType.fName certificateType,"
				+ " line.fcertificate certificate, line.fmobile mobile,"
				+ "line.flinkTel linkTel,line.flicense license,line.fartificialPerson artificialPerson "
				+ " from tcustomerContactLine line"
				+ " left join tcertificateType cerType"
				+ " on line.fcertificateType=cerType.fOid"
				+ " where fParent='"
				+ subscribeVO.getSaleOpporunity().getCustomer().getOid()
				+ "' "
				+ contactLineOidCond;
		List list = this.findBySQLMap(sql);
		return list;
	}

	/**
	 * 变更付款方式
	 * 
	 * @return void
	 */
	public void changeNewPaymentMode() throws BfpException {
		this.setUiEvent(true);
		String paymentOid = this.getParameter("paymentOid");
		PaymentModeVO pm = (PaymentModeVO) this.findByPrimaryKey(
				"PaymentModeVO", paymentOid);
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		vo.setNewPaymentMode(pm);
		this.addInitData("returnValue", true);
	}

	/**
	 * 折扣选择
	 * 
	 * @return List
	 */
	private List getSelectDiscountLineList() {
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		SimpleDateFormat formart = new SimpleDateFormat(
				"yyyy-MM-dd");
		Date date = new Date(System.currentTimeMillis());
		String s = formart.format(date);
		String where = " and dis.fstatus=3 and fdiscountType in(1,2) and '"
				+ s
				+ "'>=dis.fbeginDate and "
				+ "('"
				+ s
				+ "'<=dis.fendDate  or dis.fendDate is null) ";
		if (vo.getProject() != null)
			where += " and dis.fproject='" + vo.getProject().getOid() + "'";
		String select = " select dis.fdiscountType discountType,dis.fconditionFormula conditionFormula,dis.foid oid, "
				+ "dis.fdiscountName name , dis.fcalculFormula_name calculFormulaName,dis.fcalculFormula calculFormula, "
				+ "dis.fbeginDate beginDate ,dis.fendDate endDate,dis.fremark remark, case "
				+ "dis.fdiscountMethod when 1 then '总价优惠' when 2 then '单价优惠' when 3 then '打折'"
				+ "when 4 then '减点'when 5 then '自定义折扣' end discountMethod";
		String sql = select + " from TDISCOUNTMANAGER dis where  "
				+ " (fdiscountParameter=1 or (fdiscountParameter=4 and fconditionFormula is not null)) "
				+ where;
		if (vo.getRoom() != null && vo.getRoom().getBuilding() != null) {
			String where1 = where
					+ " and 0 <> (select count(build.fBuildingOid) from  "
					+ "TDiscountManagerBuildingRel build "
					+ " where build.fDiscountManagerOid=dis.foid and build.fBuildingOid='"
					+ vo.getRoom().getBuilding().getOid() + "') ";
			sql = sql + " union all " + select
					+ " from TDISCOUNTMANAGER dis  where  fdiscountParameter=2 "
					+ where1;
		}
		if (vo.getRoom() != null) {
			String where2 = where
					+ " and 0 <> (select count(build.fRoomOid) from  "
					+ "TDiscountManagerRoomRel build "
					+ " where build.fDiscountManagerOid=dis.foid and build.fRoomOid='"
					+ vo.getRoom().getOid() + "') ";
			sql = sql + " union all " + select
					+ " from TDISCOUNTMANAGER dis  where fdiscountParameter=3 "
					+ where2;
		}
		Collection<SaleTransDiscountLineVO> transactionDiscounts = vo
				.getSaleTransDiscountLine();
		if (transactionDiscounts != null && !transactionDiscounts.isEmpty()) {
			String oids = "";
			for (SaleTransDiscountLineVO line : transactionDiscounts) {
				if (line.getOprStatus() == 3
						|| line.getDiscountName() == null
						|| line.getOperationStatus() == 3) {
					continue;
				}
				oids += line.getDiscountName().getOid() + ",";
			}
			if (StringUtils.isNotEmpty(oids)) {
				oids = oids.substring(0, oids.length() - 1);
				sql = "select * from ("
						+ sql
						+ ") dd where dd.oid not in "
						+ StringUtils.commaStrToSqlInValue(oids);
			}
		}
		try {
			List list = this.findBySQLMap(sql);
			ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil
					._singleton().getBean("expressionDomain");
			engine.setLoginNo(this.getLoginNo());
			SubscribeVVO sub = vo.getSubscribeV();
			if (sub != null) {
				sub = (SubscribeVVO) sub.clone();
			}
			if (sub != null && vo.getNewPaymentMode() != null
					&& !vo.getNewPaymentMode().getOid()
							.equals(sub.getPaymentMode().getOid())) {
				sub.setPaymentMode(vo.getNewPaymentMode());
			}

			for (Iterator it = list.iterator(); it.hasNext();) {
				Map item = (Map) it.next();
				System.out.println(item.get("name"));
				String calculFormula = (String) item.get("calculFormula");
				if ("0".equals(calculFormula)) {
					continue;
				}
				String discountType = item.get("discountType") + "";
				if ("2".equals(discountType)) {
					continue;
				}
				String conditionFormula = (String) item.get("conditionFormula");
				if (!StringUtils.isEmpty(conditionFormula)) {
					calculFormula = conditionFormula + "?(" + calculFormula
							+ "):0";
				}
				Number o = null;
				try {
					Map param = CollectionUtils.map()
							.put("roomVO", vo.getRoom())
							.put("subscribeVVO", sub)
							.put("customerVO",
									vo.getSaleOpporunity() == null ? null : vo
											.getSaleOpporunity().getCustomer())
							.put("saleOpporunityVO", vo.getSaleOpporunity())
							.get();
					o = (Number) engine.calExpression(calculFormula, param);
				} catch (Exception e) {
					o = null;
				}
				if (o == null || o.doubleValue() == 0) {
					it.remove();
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 
	 * 移除附属房屋
	 * 
	 * @return void
	 */
	public void removeAttachingRoom() {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<TransactionAttachingRoomVO> coll = vo
				.getTransactionAttachingRoom();
		if (coll != null && !coll.isEmpty()) {
			TransactionAttachingRoomVO attachingRoom = null;
			for (TransactionAttachingRoomVO line : coll) {
				if (oid != null && oid.equals(line.getOid())) {
					attachingRoom = line;
					break;
				}
			}
			if (attachingRoom.getOperationStatus() == 1) {
				attachingRoom.setOprStatus((short) 3);
				this.addInitData("returnValue", "true");
			} else if (attachingRoom.getOperationStatus() == 2) {
				attachingRoom.setOperationStatus((short) 3);
				this.addInitData("returnValue", "false");
			}
		}
	}

	/**
	 * 
	 * 恢复附属房屋
	 * 
	 * @return void
	 */
	public void recoverAttachingRoom() {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String result = "";
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<TransactionAttachingRoomVO> coll = vo
				.getTransactionAttachingRoom();
		if (coll != null && !coll.isEmpty()) {
			TransactionAttachingRoomVO recoverLine = null;
			for (TransactionAttachingRoomVO line : coll) {
				if (oid != null && oid.equals(line.getOid())) {
					recoverLine = line;
					break;
				}
			}
			RoomVO recoverRoomVO = recoverLine.getRoom();
			for (TransactionAttachingRoomVO line : coll) {
				if (line.getOid().equals(recoverLine.getOid())) {
					continue;
				}
				RoomVO roomVO = line.getRoom();
				if (roomVO.getOid().equals(recoverRoomVO.getOid())) {
					result = "已经存在房屋: " + recoverRoomVO.getName()
							+ "的附属销售，不能恢复，请核实！";
					break;
				}
			}
			if (StringUtils.isEmpty(result)) {
				recoverLine.setOperationStatus((short) 2);
			}
		}
		this.addInitData("returnValue", result);
	}

}
