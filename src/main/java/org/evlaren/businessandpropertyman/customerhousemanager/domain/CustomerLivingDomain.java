/*
 * Handles customer move-in vouchers against a room and a rental contract, keeping room status,
 * contract fee standard lines, receivables and the sales opportunity in step with the voucher.
 * Living type 1 (property-ownership style) touches only the room's propertyStatus. Any other type
 * changes rentStatus, and type 2 also syncs fee lines and receivables. Before saving, the voucher
 * is checked for a contract type and a room, a blocking submitted fee-reduction application and,
 * when the company and project turn price checking on, rent prices, quantities and amounts against
 * the latest discount or graded price. Save and temp save then insert receivables passed in
 * add-info and delete receivables marked for deletion. Save, remove and cancel each end by
 * notifying the "rimCustomer" domain.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.PropertyFeeLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.businessandpropertyman.rentmanager.domain.RentSignningDomain;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentMoneyDiscountAppVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <p>
 * 客户入住domain
 * </p>
 * 
 */
public class CustomerLivingDomain extends PVoucherWithAttachmentDomain implements
		ICustomerLivingDomain {
	/**
	 * 单据生效后业务逻辑处理
	 * 
	 * @throws BfpException
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The cast requires a CustomerLivingVO; any other value object fails here before any room
		// or fee update runs.
		CustomerLivingVO vo = (CustomerLivingVO) valueObject;
		// 1.单据生效后处理房间信息
		if (vo.getLivingType() == 1) {// 入住类型是产权式
			// Type 1 marks the room's propertyStatus 2. Every other type marks rentStatus 5 (moved
			// in). unWriteValidate restores 1 and 3 respectively, so these codes must be changed
			// in pairs.
			getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] {
					"propertyStatus" }, new Object[] { (short) 2 }, vo.getHousingID().getOid());
		} else {
			getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] {"rentStatus" },
					new Object[] { (short) 5 }, vo.getHousingID().getOid());// 更新房间状态为已入住
		}
		// 2.单据生效后处理物业收费标准
		if ((vo.getLivingType() == 2) && vo.getPropertyFeeLine() != null
				&& !vo.getPropertyFeeLine().isEmpty()) {
			// Fee lines are synced only for living type 2 with a non-empty fee line collection.
			// Receivables and the sales opportunity are also handled only inside this branch.
			Iterator<PropertyFeeLineVO> it = vo.getPropertyFeeLine().iterator();
			while (it.hasNext()) {
				PropertyFeeLineVO line = it.next();
				String srcVoucherLineOid = line.getSrcVoucherLineOid();
				// A line with a source voucher line oid already mirrors a contract fee standard
				// row. Only charging date, end date and remark are copied onto that row, by
				// primary key.
				if (StringUtils.isNotEmpty(srcVoucherLineOid)) {// 存在，说明物业收费标准存在于合同中
					getBfpDao().updatePropertiesByPrimaryKey(
							"FeeStandLineVO",
							new String[] { "chargingDate", "endDate",
									"remark" },
							new Object[] { line.getChargingDate(),
									line.getEndDate(), line.getRemark() },
							srcVoucherLineOid);
				} else {// 不存在
					// Any FeeStandLine row holding this fee line's oid is removed first. The
					// insert below reuses line.getOid() as the new row's primary key, so a
					// leftover row would collide.
					String sql = "delete from TFEESTANDLINE where foid=?";
					getBfpDao().executeBySQL(sql, new Object[] { line.getOid() });

					// A bare RentSignningVO with only the entity oid set is enough to act as the
					// parent reference of the inserted row; no contract is loaded.
					RentSignningVO rsVO = new RentSignningVO();
					rsVO.setOid(vo.getEntityOId());

					FeeStandLineVO newLine = setfeeStandLineAtLiving(rsVO,
							line, vo);
					// The inserted row's srcVoucherLineOid equals the fee line oid, which is how
					// unWriteValidate later finds and detaches it.
					getBfpDao().insert(newLine);
				}
			}
			// 3.单据生效后处理应收明细
			RentSignningVO rent = (RentSignningVO) vo.getContract();
				
			// Receivables of source 6 or 7 tied to the contract are re-validated through
			// ReceivableMoneyDomain, each with the contract's party B set as customer.
			// unWriteValidate maps these sources back to 1 and 2.
			String hql = " from ReceivableMoneyVO rec where rec.entityOId=? and rec.receivableSource in (6,7)";
			List list = getBfpDao().findByHQL(hql, new Object[] { rent.getOid() });
			if (list != null && !list.isEmpty()) {
				// The receivable domain is looked up once by the ReceivableMoneyVO class code and
				// reused for every row.
				ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this
						.getDomain(new ReceivableMoneyVO().getMClassCode());
				for (int i = 0; i < list.size(); i++) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) list.get(i);
					recVO.setCustomer(rent.getPartB());
					receivableMoneyDomain.writeValidate(recVO);
				}
			}
			// 处理客户机会阶段
			if(rent.getSaleOpporunity() != null) {
				// The true flag tells the opportunity domain that move-in took effect;
				// unWriteValidate passes false for the same opportunity.
				SaleOpporunityDomain domain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
				domain.updateOpporunityRentPhaseCon(rent.getSaleOpporunity().getOid(),vo,true);
			}
		}

		// The parent's validation runs only after all room, fee and receivable updates succeed; an
		// exception above skips it.
		super.writeValidate(valueObject);
	}

	/**
	 * 单据失效后业务逻辑处理
	 * 
	 * @throws BfpException
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Runs when the voucher stops being effective and reverses what writeValidate set, chosen
		// by the same living type split.
		CustomerLivingVO vo = (CustomerLivingVO) valueObject;
		// 1.单据失效后处理房间信息
		RentSignningVO rent = (RentSignningVO) vo.getContract();
		// Any type other than 1 returns the room to rentStatus 3 (awaiting move-in), the inverse
		// of the 5 set on validation.
		if (vo.getLivingType() != 1) {
			getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] {"rentStatus" },
					new Object[] { (short) 3 }, vo.getHousingID().getOid());// 更新房态为待入住
			//2增加对物业租赁的处理
			//物业租赁：对租赁房型的收费标准、物业收费标准失效(失效即被整单删除)——更新收费标准行的单据来源为空；
			Iterator<PropertyFeeLineVO> it = vo.getPropertyFeeLine().iterator();
			while (it.hasNext()) {
				PropertyFeeLineVO line = it.next();
				// The fee line's own oid is matched because rows inserted during validation carry
				// it as srcVoucherLineOid; blanking that column detaches them from this voucher.
				String srcVoucherLineOid = line.getOid();
				//物业租赁
				if (vo.getOprStatus() == 3) {//单据失效
					String sql = new StringBuilder("update TFEESTANDLINE set fsrcVoucherLineOid=''")
					.append(" where fsrcVoucherLineOid=?").toString();
					getBfpDao().executeBySQL(sql, new Object[] { srcVoucherLineOid });
				}
			}
			// Receivable sources are restored under the same oprStatus 3 condition: 6 becomes 1, 7
			// becomes 2, any other value is kept.
			if (vo.getOprStatus() == 3) {
				// 物业合同
				// 1.单据失效还原应收明细来源
				String hql = " from ReceivableMoneyVO rec where rec.entityOId=? and rec.receivableSource in (6,7)";
				List list = getBfpDao().findByHQL(hql, new Object[] { rent.getOid() });
				if (list != null && !list.isEmpty()) {
					ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this
							.getDomain(new ReceivableMoneyVO().getMClassCode());
					for (int i = 0; i < list.size(); i++) {
						ReceivableMoneyVO recVO = (ReceivableMoneyVO) list
								.get(i);
						short receivableSource = recVO.getReceivableSource();
						if (receivableSource == 6) {
							recVO.setReceivableSource((short) 1);
						} else if (receivableSource == 7) {
							recVO.setReceivableSource((short) 2);
						}
						// Every matched row is written back, including rows whose source was left
						// unchanged.
						getBfpDao().update(recVO);
					}
				}
			}

			//处理客户机会阶段
			if(rent.getSaleOpporunity() != null) {
				// false reverses the opportunity phase change made with true in writeValidate.
				SaleOpporunityDomain domain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
				domain.updateOpporunityRentPhaseCon(rent.getSaleOpporunity().getOid(),vo,false);
			}
		} else {// 产权式失效
			// A type 1 voucher only returns the room's propertyStatus to 1; no fee lines,
			// receivables or opportunity are touched.
			getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "propertyStatus" },
					new Object[] { (short) 1 }, vo.getHousingID().getOid());

		}

		// The parent invalidation runs last, after the room and receivable rollback.
		super.unWriteValidate(valueObject);
	}

	/**
	 * 设置收费标准行
	 * 
	 * @param rsVO
	 * @param line
	 * @param vo
	 * @throws BfpException
	 */
	private FeeStandLineVO setfeeStandLineAtLiving(RentSignningVO rsVO,
			PropertyFeeLineVO line, CustomerLivingVO vo) throws BfpException {
		// Builds a contract fee standard row from a move-in fee line, copying pricing, cycle,
		// reduction and date fields. The row's oid and its srcVoucherLineOid both equal the fee
		// line's oid.
		FeeStandLineVO feeStandLine = new FeeStandLineVO();
		feeStandLine.setOid(line.getOid());
		// New rows start with oprStatus 1; company, creator and create time come from the move-in
		// voucher, not the fee line.
		feeStandLine.setOprStatus((short) 1);
		feeStandLine.setCompany(vo.getCompany());
		feeStandLine.setCreateTime(vo.getCreateTime());
		feeStandLine.setCreator(vo.getCreator());
		feeStandLine.setFeeStandardd(line.getFeeStandard());
		feeStandLine.setReferStandard(line.isReferStandard());
		feeStandLine.setProxy(line.isProxy());
		feeStandLine.setUnitPrice(line.getUnitPrice());
		feeStandLine.setMeasurement(line.getMeasurement());
		feeStandLine.setUnitTime(line.getUnitTime());
		feeStandLine.setNumber(line.getNumber());
		feeStandLine.setPayCycle(line.getPayCycle());
		feeStandLine.setTotalMoney(line.getTotalMoney());
		feeStandLine.setCycleType(line.getCycleType());
		feeStandLine.setChargingDate(line.getChargingDate());
		feeStandLine.setFeeStandardModel(line.getFeeStandardModel());
		feeStandLine.setFeeStandardUnit(line.getFeeStandardUnit());
		feeStandLine.setFeeStandardNum(line.getFeeStandardNum());
		// String.valueOf turns a null remark into the text "null" before the suffix is added;
		// remark "A" becomes "A 【入住生成】".
		feeStandLine.setRemark(new StringBuilder(String.valueOf(line.getRemark()))
				.append(" 【入住生成】").toString());
		feeStandLine.setFeeName(line.getFeeName());
		feeStandLine.setEndDate(line.getEndDate());
		feeStandLine.setSrcVoucherLineOid(line.getOid());
		// The parent is the stub contract built by the caller, so only its oid matters for the
		// stored link.
		feeStandLine.setParent(rsVO);
		feeStandLine.setReducedMode(line.getReducedMode());
		feeStandLine.setReducedNum(line.getReducedNum());
		feeStandLine.setReduceUnit(line.getReduceUnit());
		return feeStandLine;
	}

	/**
	 * 更新房间的已入住面积
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	private void updateRoomRentedArea(CustomerLivingVO vo) throws BfpException {
		// 此房间在该物业合同中的签约面积
		BigDecimal curRentArea = getCurRentAreaByContract(vo.getContract().getOid(), vo
				.getHousingID().getOid());
		// Adds this room's signed area in the contract to the room's stored rented area, with a
		// missing stored area counted as zero. For example, 30 stored plus 12.5 signed writes
		// 42.5.
		BigDecimal rentedArea = vo.getHousingID().getRentedArea();
		if (rentedArea == null)
			rentedArea = BigDecimal.ZERO;

		rentedArea = rentedArea.add(curRentArea);
		getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "rentedArea" },
				new Object[] { rentedArea }, vo.getHousingID().getOid());
	}

	/**
	 * 获取对应合同中房间的签约面积
	 */
	private BigDecimal getCurRentAreaByContract(String contractOid, String houseOid)
			throws BfpException {
		// The contract and room oids are placed in quoted SQL literals, escaped by sqlLiteral, to
		// read the room's current rent area from the contract's house detail.
		String sql = new StringBuilder(
				"select hd.fcurrentRentArea from tHouseDetail hd ,tRentSignning rs where hd.fparent=rs.foid and rs.foid='")
				.append(sqlLiteral(contractOid)).append("'").append(
						" and hd.fhouseID='").append(sqlLiteral(houseOid)).append("'").toString();
		List list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			// findBySQL yields a list of rows, each a List of column values, so the first column
			// of the first row is the area.
			list = (List) list.get(0);
			if (list != null && !list.isEmpty()) {
				return (BigDecimal) list.get(0);
			}
		}

		// null is returned when the room has no house detail line in that contract.
		return null;
	}

	/**
	 * Doubles single quotes so a value cannot close the surrounding literal; "a'b" becomes "a''b",
	 * and null stays null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 查询重复房屋入住单据
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public int findByRoomAndContract(CustomerLivingVO vo) throws BfpException {
		// Counts other move-in vouchers (foid differs) with status 2 or 3 for the same room and
		// customer. Type 2 additionally requires the same rental contract. Any match throws
		// BizException; otherwise 0 is returned.
		String sql = null;
		if (vo.getLivingType() == 2) {
			sql = new StringBuilder(
					"select count(foid) from tCustomerLiving where fhousingID='")
					.append(sqlLiteral(vo.getHousingID().getOid())).append("'").append(
							" and fcustomer='").append(
							sqlLiteral(vo.getCustomer().getOid())).append("'").append(
							" and entityMetaValue='RentSignningVO'").append(
							" and entityOId='").append(
							sqlLiteral(vo.getContract().getOid())).append("'").append(
							" and (fstatus=3 or fstatus=2)").append(
							" and foid!='").append(sqlLiteral(vo.getOid())).append("'")
					.toString();
		} else if (vo.getLivingType() == 1) {
			sql = new StringBuilder(
					"select count(foid) from tCustomerLiving where fhousingID='")
					.append(sqlLiteral(vo.getHousingID().getOid())).append("'").append(
							" and fcustomer='").append(
							sqlLiteral(vo.getCustomer().getOid())).append("'").append(
							" and (fstatus=3 or fstatus=2)").append(
							" and foid!='").append(sqlLiteral(vo.getOid())).append("'")
					.toString();
		}
		List list = getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				List list1 = (List) list.get(i);
				if (list1 != null && !list1.isEmpty()) {
					// Reading the count through Number accepts whatever numeric type the driver
					// returns for count().
					int n = ((Number) list1.get(0)).intValue();
					if (n > 0)
						throw new BizException("该房屋客户已经入住,请核实!");
				}
			}
			// Both paths return 0; a duplicate is reported only by the exception.
			return 0;
		}
		return 0;
	}

	/**
	 * The parent temp save runs first. Then receivables passed in add-info under
	 * "receiveMoneyLine" are inserted, bound to the contract and a fixed source activity oid.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		super.tempSave(valueObject);
		//处理完成 暂存入住应收明细表
		CustomerLivingVO vo = (CustomerLivingVO)valueObject;
		RentSignningVO rent = (RentSignningVO)vo.getContract();
		// An empty set is the default, so no receivables are inserted when the add-info entry is
		// missing or empty.
		Collection c = new HashSet();
		//保存物业合同的应收
		if(valueObject.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) valueObject.getAddInfo().get("receiveMoneyLine");
			if (c != null && c.size() > 0) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) it.next();
					recVO.setContract(rent);
					// The same activity oid literal is written in save, so the two must be kept
					// identical.
					recVO.setSrcMActivityOid("751305311404021801");
					this.getBfpDao().insert(recVO);
				}
			}
		}
		
		//删除标记为待删除的物业合同应收明细及其往来账
       if(rent != null ) {
    	   // Source 7 receivables of this contract whose remark equals the marker text are deleted
    	   // together with their bills.
    	   String recHQL = new StringBuilder(" from ReceivableMoneyVO vo  where vo.entityOId=?")
				.append(" and vo.receivableSource=").append("7")
				.append(" and vo.remark='待删除'").toString();
    	   List listRec = getBfpDao().findByHQL(recHQL, new Object[] { rent.getOid() });
    	   if (listRec != null && listRec.size() > 0) {
				for (int i = 0; i < listRec.size(); i++) {
					ReceivableMoneyVO line = (ReceivableMoneyVO) listRec.get(i);
					// Apportion rows of the bill are deleted before the bill, then the bill link
					// is cleared so the receivable no longer references the removed bill when it
					// is deleted.
					ServiceComeGoBookVO book = line.getBill();
					if (book != null) {
						String delFT = "delete from ReceivableMoneyApportionVO ft where ft.book.oid=?";
						getBfpDao().executeByHQL(delFT, new Object[] { book.getOid() });
						getBfpDao().delete(book);
					}
					line.setBill(null);
				}

			}
    	   // The whole matched list is deleted in one call after the bills are handled.
    	   getBfpDao().delete(listRec);
		}
    	return valueObject;
	}
	/**
	 * Delegates unchanged; the move-in checks live in the IVoucherVO overload below.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		
		// A null voucher skips every check and goes straight to the parent beforeSave.
		CustomerLivingVO vo = (CustomerLivingVO) voucherVO;
		if (vo != null) {
			RentSignningVO signning = (RentSignningVO)vo.getContract();
			// The contract must have a contract type, because the price checks below read it; a
			// missing room is also rejected here.
			if(signning.getContractType() == null)
				throw new BfpException("合同类型未选择，请核实!");
			if(vo.getHousingID() == null)
				throw new BfpException("房屋未选择，请核实!");
			// The number of house detail lines decides whether quantity mismatches are reported;
			// they are reported only when the contract covers exactly one room.
			int roomCount = signning.getHouseDetail().size();
//			校验开关为开，校验价格
			boolean MONEYPRICECHECK = (Boolean) RentPropertyConfigUtil.getInstance()
					.getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.MONEYPRICECHECK, vo.getCompany(), vo.getProject());
			if(MONEYPRICECHECK) {
				//当前业务的租赁合同类型
				short RentContractType = signning.getContractType().getType();
				// 获取最新房间价格计算房间单价 
				Map map_unitPriceOrNum = new HashMap();//存放每笔收费标准的最新价格和数量
				// Fee lines are keyed by their contract fee line oid (the source oid if set, else
				// their own oid), the same key receivable rows carry as feeStandLineOid.
				Map map_FeeStandLine = new HashMap();//存放每笔收费标准
				
//				物业收费标准
				if (CollectionUtils.isNotEmpty(vo.getPropertyFeeLine())) {
					Collection coll = vo.getPropertyFeeLine();
					StringBuffer errStr = new StringBuffer();
					StringBuffer numerrStr = new StringBuffer();
					Iterator<PropertyFeeLineVO> it = coll.iterator();
					while(it.hasNext()) {
						PropertyFeeLineVO line = it.next();
						// Null lines, lines with oprStatus 3 and lines without a fee standard are
						// skipped and never reach either map.
						if(line != null && line.getOprStatus() != 3 && line.getFeeStandard() != null) {
							String fFeeStandLineOid = StringUtils.isEmpty(line.getSrcVoucherLineOid())?line.getOid():line.getSrcVoucherLineOid();
							map_FeeStandLine.put(fFeeStandLineOid, line);
							MoneyNameVO moneyName = line.getFeeStandard().getFeeName();
							short InRentExpenseProperty = moneyName.getInExpenseProperty();
//							校验开关为开且费用性质为租金，校验价格
							boolean rentMoneyNameValue = (Boolean) RentPropertyConfigUtil.getInstance()
									.getRentMoneyNameValue(InRentExpenseProperty, RentContractType, vo.getCompany(), vo.getProject());
							if(rentMoneyNameValue) {
								BigDecimal unitPrice = line.getUnitPrice()==null?BigDecimal.ZERO:line.getUnitPrice();//住客租金--原始单价(月)		
								// 获取最新租金标准价计算房间单价 
								BigDecimal money_unitPrice = BigDecimal.ZERO;//住客租金--状态为已生效的最新价格（月）
								BigDecimal money_number = BigDecimal.ZERO;//收费标准--数量
								//租赁优惠申请
								RentMoneyDiscountAppVO RentMoneyDiscountApp = line.getRentMoneyDiscountApp();
								// A discount application supplies price and quantity unless a
								// newer graded price line exists. For example, if the discount is
								// applied on the 1st and the graded price voucher is dated the
								// 10th, the graded price wins.
								if(RentMoneyDiscountApp != null) {
									money_unitPrice = getMoney_unitPrice(RentMoneyDiscountApp,null,1);//优惠单价
									money_number = getMoney_unitPrice(RentMoneyDiscountApp,null,2);//数量
									Date lastUpdtime = RentMoneyDiscountApp.getApplyDate();
									// 获取住客租金费用性质最新价格
									MoenyPriceLineVO MoenyPriceLine = this.getMoneyMnt_Money(vo,moneyName,1);
									if(MoenyPriceLine != null && MoenyPriceLine.getLastUpdTime() != null && lastUpdtime != null && lastUpdtime.getTime()<MoenyPriceLine.getLastUpdTime().getTime()) {
										money_unitPrice = getMoney_unitPrice(null,MoenyPriceLine,1);//优惠单价
										money_number = getMoney_unitPrice(null,MoenyPriceLine,2);//数量
									}
									// The reference price and quantity are stored for this fee
									// line so the receivable check below can reuse them.
									map_unitPriceOrNum.put(fFeeStandLineOid, new BigDecimal[]{money_unitPrice,money_number});
//									校验 单价小于状态为已生效的最新优惠申请优惠价格，则不允许保存
									if(unitPrice.compareTo(money_unitPrice)<0) {
										errStr.append("【").append(line.getFeeStandard().getName()).append("】,");
									}
									BigDecimal number = line.getNumber();
									// In the discount branch a quantity mismatch is not reported.
									if(number.compareTo(money_number) != 0) {
//										如果配置了多房源明细的，无法校验，不提示
									}
									
								}else {
									// 获取住客租金费用性质最新价格
									MoenyPriceLineVO MoenyPriceLine = this.getMoneyMnt_Money(vo,moneyName,1);
									// Without a discount and without a graded price line, nothing
									// is stored for this fee line, so its receivable rows are not
									// checked either.
									if(MoenyPriceLine != null) {
										money_unitPrice = getMoney_unitPrice(null,MoenyPriceLine,1);//定级管理
										money_number = getMoney_unitPrice(null,MoenyPriceLine,2);//数量
										map_unitPriceOrNum.put(fFeeStandLineOid, new BigDecimal[]{money_unitPrice,money_number});
//										校验 单价小于状态为已生效的最新定级管理价格，则不允许保存
										if(unitPrice.compareTo(money_unitPrice)<0) {
											errStr.append("【").append(line.getFeeStandard().getName()).append("】,");
										}
										//校验：住客租金数量与定级管理数量不相等，提示“收费标准明细（XXX）的数量必须符合定价或优惠单价要求，请核实！";
										BigDecimal number = line.getNumber();
										if(number.compareTo(money_number) != 0) {
//											如果配置了多房源明细的，无法校验，不提示
											if(roomCount==1) {
												numerrStr.append("【").append(line.getFeeStandard().getName()).append("】,");
											}
										}
									}
								}
							}
						}
					}
					// The map is put into add-info even when empty, so later steps can read the
					// reference prices.
					vo.setAddInfo("map_unitPriceOrNum", map_unitPriceOrNum);
					if (errStr != null && StringUtils.isNotEmpty(errStr.toString())) {
						// substring drops the trailing comma. Price errors lead, and quantity
						// errors are appended after a "</br>" separator in the same exception.
						String err ="启用房屋价格管理时，收费标准明细"+errStr.substring(0,errStr.length()-1)+"的收费单价必须符合定价或优惠单价要求，请核实！";
						if(numerrStr != null && StringUtils.isNotEmpty(numerrStr.toString())) {
							err = err + "</br>"+ "启用房屋价格管理时，收费标准明细"+numerrStr.substring(0,numerrStr.length()-1)+"的数量必须符合定价或优惠单价要求，请核实！";
						}
						throw new BfpException(err);
					}else if(numerrStr != null && StringUtils.isNotEmpty(numerrStr.toString())) {
						// Reached only when quantity errors exist without price errors.
						throw new BfpException("启用房屋价格管理时，收费标准明细"+numerrStr.substring(0,numerrStr.length()-1)+"的数量必须符合定价或优惠单价要求，请核实！");
					}
				}
//				应收明细
				if(vo.getAddInfo().get("receiveMoneyLineMap") != null) {
					// Receivable rows arrive in add-info as string-keyed maps. beginDate, endDate,
					// feeStandLineOid and feeStandard must be present, because toString is called
					// on each.
					RentPropertyConfigVO config = RentPropertyConfigUtil.getInstance().getRentPropertyConfig(
							vo.getCompany(), vo.getProject());//系统配置
					List c = (List) vo.getAddInfo().get("receiveMoneyLineMap");
					StringBuffer errStr = new StringBuffer();
					StringBuffer numerrStr = new StringBuffer();
					StringBuffer moneyerrStr = new StringBuffer();
					Iterator it = c.iterator();
					while(it.hasNext()) {
						 LinkedHashMap<String, Object> temp = (LinkedHashMap<String, Object>) it.next();
						 if(temp != null && !temp.isEmpty()) {
						 	String beginDate = temp.get("beginDate").toString();
							String endDate = temp.get("endDate").toString();
							String feeStandLineOid = temp.get("feeStandLineOid").toString();
							String feeStandard = temp.get("feeStandard").toString();
							
							// A missing "inexP" entry is treated as expense property 0 before the
							// rent lookup.
							short InRentExpenseProperty = temp.get("inexP")==null?0:Short.valueOf(temp.get("inexP").toString().trim());
//							校验开关为开且费用性质为租金，校验价格
							boolean rentMoneyNameValue = (Boolean) RentPropertyConfigUtil.getInstance()
									.getRentMoneyNameValue(InRentExpenseProperty, RentContractType, vo.getCompany(), vo.getProject());
							if(rentMoneyNameValue) {
								BigDecimal unitPrice = temp.get("funitPrice")==null?BigDecimal.ZERO:new BigDecimal(temp.get("funitPrice").toString());//住客租金--原始单价(月)	
								BigDecimal money_unitPrice = BigDecimal.ZERO;
								BigDecimal money_number = BigDecimal.ZERO;
								// Only rows whose fee line got a reference price in the fee-line
								// pass are checked; the others pass unchecked.
								if(map_unitPriceOrNum != null && !map_unitPriceOrNum.isEmpty() && map_unitPriceOrNum.get(feeStandLineOid)!=null ) {
									BigDecimal[] obj = (BigDecimal[])map_unitPriceOrNum.get(feeStandLineOid);
									money_unitPrice = obj[0];
									money_number = obj[1];
									if(unitPrice.compareTo(money_unitPrice)<0) {
										errStr.append("【").append(feeStandard).append("/").append(beginDate).append("】,");
									}
									// A missing quantity counts as zero, so it is reported against
									// any non-zero reference quantity on single-room contracts.
									BigDecimal number = temp.get("fnum")==null?BigDecimal.ZERO:new BigDecimal(temp.get("fnum").toString());//应收数量
									if(number.compareTo(money_number)!= 0) {
//										如果配置了多房源明细的，无法校验，不提示
										if(roomCount == 1) numerrStr.append("【").append(feeStandard).append("/").append(beginDate).append("】,");
									}
									
									// A missing receivable amount counts as zero before it is
									// compared with the recalculated amount.
									BigDecimal rmoney = temp.get("shouldPayment")==null?BigDecimal.ZERO:new BigDecimal(temp.get("shouldPayment").toString());//应收金额
//									计算应收金额
									ReceivableMoneyVO newVO = null;
									try {
										 newVO = new ReceivableMoneyVO();
										 // Dates are parsed as year-month-day text. A parse
										 // failure only prints the stack trace and leaves dates
										 // unset, which skips the recalculation below.
										 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
										 Date bdate = new Date(sdf.parse(beginDate).getTime());
										 newVO.setBeginDate(bdate);
										 Date edate = new Date(sdf.parse(endDate).getTime());
										 newVO.setEndDate(edate);//结束日期
									} catch (ParseException e) {
										e.printStackTrace();
									}
									
									PropertyFeeLineVO pLine = (PropertyFeeLineVO) map_FeeStandLine.get(feeStandLineOid);
									//临时应收对象
									PropertyFeeLineVO tempLine = null;
									try {
										// The fee line is cloned so setting the reference price
										// does not change the voucher's own fee line.
										tempLine = (PropertyFeeLineVO)pLine.clone();
									} catch (CloneNotSupportedException e) {
										e.printStackTrace();
									}
									if(newVO!=null && pLine!= null && newVO.getBeginDate()!=null && newVO.getEndDate()!=null) {
										// setRecMoney2 receives the clone with the reference
										// price, the new receivable, the configuration and the
										// period; the comparison below then reads newVO's
										// receiving money.
										tempLine.setUnitPrice(money_unitPrice);//单价
										//方法合并，校验时用优惠单价测算；
										this.getRentSignningDomain().setRecMoney2(tempLine,newVO, config, newVO.getBeginDate(),newVO.getEndDate());
									}
									// A receivable amount below the amount recalculated at the
									// reference price is reported as an amount error.
									if(newVO!=null && rmoney.compareTo(newVO.getRecivingMoney()) < 0) {
										moneyerrStr.append("【").append(feeStandard).append("/").append(beginDate).append("】,");//应收金额错误
									}
								}
							}
						 }
					}
					// 校验应收明细不符合要求，不允许保存
					if (errStr != null && StringUtils.isNotEmpty(errStr.toString())) {
						// Up to three error kinds are joined in one message, in the order price,
						// quantity, amount, separated by "</br>".
						String err ="启用房屋价格管理时，应收明细("+errStr.substring(0, errStr.length()-1)+")的单价必须符合定价或优惠单价要求，请核实！";
						if(numerrStr != null && StringUtils.isNotEmpty(numerrStr.toString())) {
							err = err + "</br>"+"应收明细("+numerrStr.substring(0, numerrStr.length()-1)+")的数量必须符合定价或优惠单价要求，请核实！";
						}
						if(moneyerrStr != null && StringUtils.isNotEmpty(moneyerrStr.toString())) {
							err = err + "</br>"+"应收明细("+moneyerrStr.substring(0, moneyerrStr.length()-1)+")的应收金额必须符合定价或优惠单价要求，请核实！";
						}
						throw new BfpException(err);
					} else if(numerrStr != null && StringUtils.isNotEmpty(numerrStr.toString())) {
						// Without price errors, quantity errors lead and amount errors follow.
						String err ="启用房屋价格管理时，应收明细("+numerrStr.substring(0, numerrStr.length()-1)+")的数量必须符合定价或优惠单价要求，请核实！";
						if(moneyerrStr != null && StringUtils.isNotEmpty(moneyerrStr.toString())) {
							err = err + "</br>"+"应收明细("+moneyerrStr.substring(0, moneyerrStr.length()-1)+")的应收金额必须符合定价或优惠单价要求，请核实！";
						}
						throw new BfpException(err);
					} else if(moneyerrStr != null && StringUtils.isNotEmpty(moneyerrStr.toString())) {
						// Only amount errors remain in this branch.
						throw new BfpException("启用房屋价格管理时，应收明细("+moneyerrStr.substring(0, moneyerrStr.length()-1)+")的应收金额必须符合定价或优惠单价要求，请核实！");
					}
				}
			}
				
				
				
				
//				校验提交中的费用减免申请
				String sql = new StringBuilder(
					"select count(*) from TREDUCEAPPLYLINE line,TREDUCEAPPLY app,TSERVICECOMEGOBOOK book,TRECEIVABLEMONEY rec  where line.fbill=book.foid and line.fparent=app.foid and rec.fbill=book.foid and rec.entityoid='").append(
					sqlLiteral(signning.getOid())).append("' ").append(
					" and isnull(line.freducedMoney,0)<>0 and app.fstatus =2").toString();
				// This runs whether or not price checking is on. It counts reduction lines with a
				// non-zero reduced amount, where isnull treats a missing amount as zero, in
				// applications of status 2 on bills linked to this contract's receivables.
				List rs = getBfpDao().findBySQL(sql);
				int count = 0;
				if (rs != null && rs.size() > 0) {
					List tempList1 = (List) rs.get(0);
					if (tempList1 != null && !tempList1.isEmpty()) {
						count=((Number) tempList1.get(0)).intValue();
					}
				}
				// Any such line blocks the move-in until the fee-reduction application is no
				// longer submitted.
				if (count > 0) {
					throw new BfpException("该合同存在提交中的费用减免申请，不允许入住,请核实");
				}
			}
		// The parent beforeSave runs only after every check passes, so any failure above stops the
		// save.
		super.beforeSave(voucherVO);
	}
	
	/**
	 * The rental contract domain is looked up by the RentSignningVO class code on each call.
	 */
	private RentSignningDomain getRentSignningDomain() throws BfpException {
		return (RentSignningDomain) this.getDomain(new RentSignningVO().getMClassCode());
	}
	/**
	 * 获取收费标准最新价格
	 * @param RentMoneyDiscountApp
	 * @param MoenyPriceLine
	 * @param type
	 * @return
	 * @throws BfpException 
	 */
	public BigDecimal getMoney_unitPrice(RentMoneyDiscountAppVO RentMoneyDiscountApp,MoenyPriceLineVO MoenyPriceLine,int type) throws BfpException {
		// A discount application takes precedence when both sources are given. type 1 reads price,
		// 2 quantity and 3 total. Any other type, or two null sources, yields zero, but a getter
		// returning null yields null.
		BigDecimal money = BigDecimal.ZERO;
		if(RentMoneyDiscountApp != null) {
			if(type==1) {//优惠单价
				money = RentMoneyDiscountApp.getDiscountPrice();
			}else if(type==2) {//数量
				money = RentMoneyDiscountApp.getRentmeasure();
			}else if(type==3) {//总金额
				money = RentMoneyDiscountApp.getDiscountTotalMoney();
			}
			
		}else if(MoenyPriceLine!= null){
			if(type==1) {//定级管理单价
				money = MoenyPriceLine.getUnitPrice();
			}else if(type==2) {//数量
				money = MoenyPriceLine.getRentmeasure();//数量 计租面积
			}else if(type==3) {//总金额
				money = MoenyPriceLine.getTotalMoney();
			}
		}
		
		return money;
	}
	/**
	 * 获取定级管理最新价格
	 * @param vo
	 * @param moneyName
	 * @param type
	 * @return
	 * @throws BfpException 
	 */
	public MoenyPriceLineVO getMoneyMnt_Money(CustomerLivingVO vo,MoneyNameVO moneyName,int type) throws BfpException {
		// Finds the newest effective graded price line (parent status 3) for the voucher's
		// company, project and room, and for the fee name and its expense property. The line's
		// voucher date must not be after the contract sign date.
		MoenyPriceLineVO MoenyPriceLine = null;
		// A missing company, project or room is bound as an empty string parameter instead of
		// null.
		String comoid = vo.getCompany()==null?"":vo.getCompany().getOid();
		String poid = vo.getProject()==null ? "":vo.getProject().getOid();
		String roomoid = vo.getHousingID()==null?"":vo.getHousingID().getOid();
		// The expense property and sign date are concatenated into the query text. The not-exists
		// clause drops lines that have a later effective voucher for the same room, regardless of
		// fee name.
		String hql ="select MoenyPriceLineVO.oid,MoenyPriceLineVO.unitPrice,MoenyPriceLineVO.rentmeasure,MoenyPriceLineVO.totalMoney,MoenyPriceLineVO.parent.voucherDate "+
					" from MoenyPriceLineVO MoenyPriceLineVO "+
					" where MoenyPriceLineVO.parent.status =3 and MoenyPriceLineVO.parent.company.oid =? "+
					" and MoenyPriceLineVO.parent.project.oid =? and MoenyPriceLineVO.room.oid = ? "+
					" and MoenyPriceLineVO.moneyName.oid =?"+
					" and MoenyPriceLineVO.moneyName.inExpenseProperty =" + moneyName.getInExpenseProperty() +" "+
					" and MoenyPriceLineVO.parent.voucherDate <= '" + (vo.getContract()==null?"":((RentSignningVO) vo.getContract()).getSignDate()+"' "+
					" and not exists (select line2.oid from MoenyPriceLineVO line2 where line2.room.oid=MoenyPriceLineVO.room.oid and line2.parent.status=3 and line2.parent.voucherDate >MoenyPriceLineVO.parent.voucherDate  )"+
					" order by MoenyPriceLineVO.parent.voucherDate desc ");
		List list = this.getBfpDao().findByHQL(hql, new Object[] { comoid, poid, roomoid, moneyName.getOid() });
		
		// Only the first row of the date-descending result is used; with no rows the method
		// returns null.
		if(CollectionUtils.isNotEmpty(list)) {
			Object[] obj = (Object[]) list.get(0);
			MoenyPriceLine = new MoenyPriceLineVO();//定级管理行
			MoenyPriceLine.setOid(obj[0]==null?"":(obj[0].toString()));
			// Numeric columns pass through their string form into BigDecimal, and null columns
			// become zero.
			MoenyPriceLine.setUnitPrice(obj[1]==null?BigDecimal.ZERO:new BigDecimal(obj[1]+""));
			MoenyPriceLine.setRentmeasure(obj[2]==null?BigDecimal.ZERO:new BigDecimal(obj[2]+""));
			MoenyPriceLine.setTotalMoney(obj[3]==null?BigDecimal.ZERO:new BigDecimal(obj[3]+""));
			Date voucherDate = obj[4]==null?null:(Date)obj[4];
			// The voucher date becomes lastUpdTime, which beforeSave compares with the discount
			// application date.
			MoenyPriceLine.setLastUpdTime(new Timestamp((voucherDate).getTime()));
		}
		
		return MoenyPriceLine;
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// The parent save runs first. Then, for type 2 vouchers with a room, the contract and
		// customer are replaced by the newest effective contract (status 3) in the same company
		// and project whose house details include the room.
		super.save(valueObject);
		
		//处理完成 暂存入住应收明细表
		CustomerLivingVO vo = (CustomerLivingVO)valueObject;
		RentSignningVO rent = (RentSignningVO)vo.getContract();
		//查询物业合同
		if(vo.getHousingID() != null && vo.getLivingType() == 2) {
			String hql = "select vo from RentSignningVO vo left join vo.houseDetail line where vo.company=? and vo.project=? "
					+ "and line.houseID=? and vo.status=? order by vo.voucherDate desc ";
			List list = this.getBfpDao().findByHQL(hql, new Object[]{vo.getCompany(),(ProjectVO) vo.getProject(),vo.getHousingID(),Short.valueOf((short) 3)});
			if(list != null && !list.isEmpty()) {
				rent = (RentSignningVO)list.get(0);
				vo.setCustomer(rent.getPartB());
				vo.setContract(rent);
			}
		}
		
		// Receivables from add-info are inserted as in tempSave, but each also gets the contract's
		// party B as customer.
		Collection c = new HashSet();
		//保存物业合同的应收
		if(valueObject.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) valueObject.getAddInfo().get("receiveMoneyLine");
			if (c != null && c.size() > 0) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) it.next();
					recVO.setContract(rent);
					// This fixed activity oid must match the one written in tempSave.
					recVO.setSrcMActivityOid("751305311404021801");
					recVO.setCustomer(rent.getPartB());//赋值客户
					this.getBfpDao().insert(recVO);
				}
			}
		}
		//删除标记为待删除的物业合同应收明细及其往来账
    	String recHQL = new StringBuilder(" from ReceivableMoneyVO vo where vo.entityOId=?")
				.append(" and vo.receivableSource=").append("7")
				.append("  and vo.remark='待删除'").toString();
    	// Same deletion of marked source 7 receivables and their bills as in tempSave, here run
    	// without checking the contract for null.
    	List listRec = getBfpDao().findByHQL(recHQL, new Object[] { rent.getOid() });
    	if (listRec != null && listRec.size() > 0) {
			for (int i = 0; i < listRec.size(); i++) {
				ReceivableMoneyVO line = (ReceivableMoneyVO) listRec.get(i);
				ServiceComeGoBookVO book = line.getBill();
				if (book != null) {
					String delFT = "delete from ReceivableMoneyApportionVO ft where ft.book.oid=?";
					getBfpDao().executeByHQL(delFT, new Object[] { book.getOid() });
					getBfpDao().delete(book);
				}
				line.setBill(null);
			}

		}
    	getBfpDao().delete(listRec);
    	
		/**
		 * 保存待执行单据
		 */
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
		// The customer domain is told about the change, with a flag saying whether the voucher's
		// status is 3.
		rimCustomerDomain.handleCustomerLivingChange(vo, vo.getStatus() == 3);
		
		return valueObject;
	}
	
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The parent removal happens before the customer domain is notified with the removed
		// voucher's status.
		super.remove(valueObject);
		
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
		rimCustomerDomain.handleCustomerLivingChange((CustomerLivingVO)valueObject, valueObject.getStatus() == 3);
	}
	
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// The notification uses the voucher returned by the parent cancel, so it sees the status
		// after cancelling.
		voucherVO = super.cancel(voucherVO);
		
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
		rimCustomerDomain.handleCustomerLivingChange((CustomerLivingVO)voucherVO, voucherVO.getStatus() == 3);
		
		return voucherVO;
	}
}
