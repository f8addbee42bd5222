package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.domain.ReceivableMoneyDomain;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.PropertyFeeLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;

public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {

	public static final String caculateReceiveMoney = "caculateReceiveMoney";

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal, for example a'b
	 * becomes a''b. A null value becomes the text null.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Builds receivables for each fee line of the contract, one per pay cycle. Without tempSave
	 * they are written to the database. With tempSave they are collected in csVO's addInfo under
	 * receiveMoneyLine. csVO must be non-null and is returned on every path.
	 */
	public CustomerLivingVO caculateReceiveMoney(RentSignningVO vo, boolean isoverride,boolean isAuto,boolean tempSave,CustomerLivingVO csVO) throws BfpException {
		//存在提交中的费用减免申请时不允许计算应收
		String sqlT="select count(*) from TREDUCEAPPLYLINE line,TREDUCEAPPLY app,TSERVICECOMEGOBOOK book,TRECEIVABLEMONEY rec  where line.fbill=book.foid and line.fparent=app.foid and rec.fbill=book.foid and rec.entityoid='"+sqlLiteral(vo.getOid())+"' "+
			" and isnull(line.freducedMoney,0)<>0 and app.fstatus =2  ";
		// The count comes from the first column of the first row and stays 0 when no row comes
		// back.
		int count=0;
		List rs = getBfpDao().findBySQL(sqlT);
		if (rs != null && rs.size() > 0) {
			List tempList1 = (List) rs.get(0);
			if (tempList1 != null && !tempList1.isEmpty()) {
				count = ((Number) tempList1.get(0)).intValue();
			}
		}
		if(count>0){
			throw new BfpException("该合同存在提交中的费用减免申请，不允许计算应收,请核实");
		}
		RentPropertyConfigVO config = RentPropertyConfigUtil.getInstance().getRentPropertyConfig(
					vo.getCompany(), vo.getProject());
		// Manual runs always proceed. Automatic runs proceed only when a project config exists and
		// marks a lease contract.
		if( (config!=null&&config.getIsLeaseContract()&&isAuto)||!isAuto){
		if (CollectionUtils.isNotEmpty(csVO.getPropertyFeeLine())) {
			//如果是临时保存，删掉以前的代收明细
			if(tempSave){
				Collection c=new HashSet();
				if(csVO.getAddInfo().get("receiveMoneyLine")!=null){
					c=(Collection) csVO.getAddInfo().get("receiveMoneyLine");
					if(c!=null && !c.isEmpty()){
						for (Iterator it = c.iterator(); it.hasNext();) {
							ReceivableMoneyVO rec=(ReceivableMoneyVO) it.next();
							if(rec.getReceivableSource()==7){
								//删除之前的代收
								it.remove();
							}
						}
					}
				}
			}
			for(Iterator<PropertyFeeLineVO> it=csVO.getPropertyFeeLine().iterator();it.hasNext();) {
				PropertyFeeLineVO hLine = it.next();
				//没有结束日期的费用线不生成应收
				if(hLine.getEndDate()==null){
					continue;
				}
				// A negative rounding precision is treated as 0 decimals.
				int degree = hLine.getFeeStandard().getTotalPriceDegree();
				if (degree < 0) {
					degree = 0;
				}
				//如果有已经收款的应收，则不再计算该费用线的应收
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String beginDate = sdf.format(hLine.getChargingDate());
				Date DateBeginDate=hLine.getChargingDate();
				String endDate = sdf.format(hLine.getEndDate()==null?vo.getInavailableDate():hLine.getEndDate());
				Date DateEndDate=hLine.getEndDate()==null?vo.getInavailableDate():hLine.getEndDate();
				//有有效开始结束时间应收收支抵消表中的收款金额》0
				String sql2="SELECT wl.FhavePayment from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.foid " +
						" where ys.entityMetaValue='RentSignningVO' and ys.entityOId='"+sqlLiteral(vo.getOid())+"'" +
						" and ys.ffeeStandard='"+sqlLiteral(hLine.getFeeStandard().getOid())+"'" +
						" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and  fendDate<='"+endDate+"'))" +
						" and wl.FhavePayment>0";
				List list2 = getBfpDao().findBySQL(sql2);
				//已经收款的应收不再重算
				boolean hasCharge=false;
				// Any matching receivable with a payment above zero skips the whole fee line, even
				// when isoverride is set.
				if (list2 != null && !list2.isEmpty()) {
					hasCharge=true;
					continue;
				}
				//查询应收是否存在 
				String sql3="SELECT wl.FhavePayment from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId='"+sqlLiteral(vo.getOid())+"'" +
						" and ys.ffeeStandard='"+sqlLiteral(hLine.getFeeStandard().getOid())+"'" +
						" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and  fendDate<='"+endDate+"'))";
				List list3 = getBfpDao().findBySQL(sql3);
				boolean hasReceivemony=false;
				if (list3 != null && !list3.isEmpty()) {
					hasReceivemony=true;
					//不覆盖时跳过已有应收
					if(!isoverride)
						continue;
				}
				//先删除应收分摊的数据
				if(!tempSave){
				String sqldelFT = "delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY in ( SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?" +
						" and ys.ffeeStandard=?" +
						" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and fendDate<='"+endDate+"'))) ";
				getBfpDao().executeBySQL(sqldelFT, new Object[] { vo.getOid(), hLine.getFeeStandard().getOid() });
				String sqldel = "delete from TRECEIVABLEMONEY where foid in ( SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?" +
						" and ys.ffeeStandard=?" +
						" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and fendDate<='"+endDate+"')))" +
						" and FRECEIVABLESOURCE in(2,7)";
				getBfpDao().executeBySQL(sqldel, new Object[] { vo.getOid(), hLine.getFeeStandard().getOid() });
				}else{
					//临时保存时只把已有应收标记为待删除
						String sqldel = "update TRECEIVABLEMONEY set fremark='待删除' where foid in ( SELECT ys.foid from TRECEIVABLEMONEY ys  LEFT JOIN TSERVICECOMEGOBOOK wl on wl.fmclassNameOid=ys.fbill where ys.entityMetaValue='RentSignningVO' and ys.entityOId=?" +
								" and ys.ffeeStandard=?" +
								" and ((fbeginDate>='"+beginDate+"' and  fbeginDate<='"+endDate+"' )  or (fendDate>='"+beginDate+"' and fendDate<='"+endDate+"')))" +
								" and FRECEIVABLESOURCE in(2,7)";
						getBfpDao().executeBySQL(sqldel, new Object[] { vo.getOid(), hLine.getFeeStandard().getOid() });
				}

				Date fStartDate = hLine.getChargingDate();
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(hLine.getChargingDate());
				// fRecendDate is the day before the charging date, so a line charging from the 1st
				// gives the last day of the previous month.
				calendar.add(Calendar.DAY_OF_YEAR, -1);
				String fRecendDate = sdf.format(calendar.getTime());
				//将代理收款费用线排除
				if(hLine.isProxy())
					continue;
				//每个费用周期生成一条应收
				while (fStartDate.compareTo(DateEndDate) < 0) {
					// Pay cycle 11 yields a single receivable over the whole line, priced at the
					// unit price, and then leaves the loop.
					if (hLine.getPayCycle() == 11) {// 一次性
						beginDate=endDate;
						fStartDate =DateEndDate;
						ReceivableMoneyVO recVO=new ReceivableMoneyVO();
						recVO.setBeginDate(hLine.getChargingDate());
						recVO.setEndDate(hLine.getEndDate());
						// 初始化应收中的部分属性
						initNewVO2(recVO, vo, hLine);
						recVO.setRecivingMoney(hLine.getUnitPrice());
						recVO.setRecivingMoney(NumberUtils.round(recVO.getRecivingMoney(),degree));

						Date recDate = getRecDate2(hLine,hLine.getChargingDate(),DateEndDate);
						recVO.setReceivingDate(recDate);
						// 如果有减免线则生成减免金额
						BigDecimal reduceMoney=BigDecimal.ZERO;
						short reducedMode = hLine.getReducedMode();//减免方式 金额/面积		
						int reducedNum = hLine.getReducedNum();//减免数量
						short reduceUnit = hLine.getReduceUnit();//计价类型
						// Mode 1 reduces the full amount. Otherwise, with a positive count and
						// unit 3, the count itself is used as the reduced money.
						if (reducedMode == 1) {// 金额
							reduceMoney = recVO.getRecivingMoney();								
						}else if(reducedMode != 1 && reducedNum > 0 && reduceUnit == 3){
							reduceMoney = new BigDecimal(reducedNum);
						}
						recVO.setCalcReduceMoney(reduceMoney);
						recVO.setReduceMoney(reduceMoney);
						// 对VO进行校验
						checkProperty(recVO);
						checkClass(recVO);
						// 设置审计属性
						setSystemProperty(recVO);
						setVoucherProperty(recVO);
						setHdProperty(recVO);
						if(!tempSave){
						String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,"
								+ "frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY,ffeeStandLineOid) values"
								+ " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)";
							//对应收对象保存执行sql

							getBfpDao().executeBySQL(sqlinsert, new Object[] { recVO.getHandler(), vo.getVoucherDate(),
									recVO.getVoucherID(), recVO.getRemark(), recVO.getSrcMActivityOid(),
									recVO.getSrcMClassOid(), recVO.getSrcVoucherID(), recVO.getSrcVoucherOid(),
									recVO.getVocherSource(), recVO.getCreateTime(), recVO.getLastUpdTime(),
									recVO.getCreator().getOid(), 3, recVO.getCompany().getOid(),
									recVO.getGestor().getOid(), recVO.getProject().getOid(), recVO.getType(), recVO.getReceivingDate(),
									recVO.getCustomer().getOid(), recVO.getFeeStandard().getOid(), recVO.getUnitPrice(), recVO.getNum(),
									recVO.getRecivingMoney(), recVO.getBeginDate(), recVO.getEndDate(), recVO.getDealDate(), recVO.getBusiDept().getOid(),
									recVO.getRecMoneyRemark(), recVO.getEntityMetaValue(), recVO.getEntityOId(),null,recVO.isAuto()?1:0, recVO.getReduceMoney(), recVO.getOid(),
									recVO.getHouseID()==null?null:recVO.getHouseID().getOid(),recVO.getReceivableSource(),recVO.getCalcReduceMoney(),recVO.getFeeStandLineOid()
									});
								ReceivableMoneyDomain receivableMoneyDomain = ((ReceivableMoneyDomain) getDomain(new ReceivableMoneyVO().getMClassCode()));
								receivableMoneyDomain.apportionReceivableMoney(recVO);// 根据应收归集生成归集明细
								receivableMoneyDomain.apportionReducedMoney(recVO);
						}else{
							Collection c=new HashSet();
							if(csVO.getAddInfo().get("receiveMoneyLine")!=null){
								c=(Collection) csVO.getAddInfo().get("receiveMoneyLine");
							}
							c.add(recVO);
							csVO.getAddInfo().put("receiveMoneyLine", c);
						}
						break;
					}else{
						beginDate=fRecendDate;
						// 取得一个费用周期之后的日期
						Date fEndDate = getEndDate2(hLine,fStartDate);
						// compareTo > -1 means on or after, so the last period never runs past the
						// line's end date.
						if (fEndDate.compareTo(hLine.getEndDate())>-1) {// 真实结束日期
							fEndDate = hLine.getEndDate();
						}
						Date recDate = getRecDate2(hLine,fStartDate,fEndDate);
						ReceivableMoneyVO newVO = new ReceivableMoneyVO();
						newVO.setBeginDate(fStartDate);
						newVO.setEndDate(fEndDate);
						newVO.setReceivingDate(recDate);
						// 初始化应收中的部分属性
						initNewVO2(newVO, vo, hLine);
						if(hLine.isReferStandard()){
							setRecMoney2(hLine, newVO,config,fStartDate,fEndDate);
						}else{
							setRecMoney2(hLine, newVO,config,fStartDate,fEndDate);
						}
						// The amount is rounded to the fee standard's number of decimals.
						newVO.setRecivingMoney(NumberUtils.round(newVO.getRecivingMoney(),degree));
						// 对VO进行校验
						checkProperty(newVO);
						checkClass(newVO);
						// 设置审计属性
						setSystemProperty(newVO);
						setVoucherProperty(newVO);
						setHdProperty(newVO);
					if(!tempSave){
							String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,"
									+ "frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY,ffeeStandLineOid) values"
									+ " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)";
								//对应收对象保存执行sql

								getBfpDao().executeBySQL(sqlinsert, new Object[] { newVO.getHandler(), vo.getVoucherDate(),
										newVO.getVoucherID(), newVO.getRemark(), newVO.getSrcMActivityOid(),
										newVO.getSrcMClassOid(), newVO.getSrcVoucherID(), newVO.getSrcVoucherOid(),
										newVO.getVocherSource(), newVO.getCreateTime(), newVO.getLastUpdTime(),
										newVO.getCreator().getOid(), 3, newVO.getCompany().getOid(),
										newVO.getGestor().getOid(), newVO.getProject().getOid(), newVO.getType(), newVO.getReceivingDate(),
										newVO.getCustomer().getOid(), newVO.getFeeStandard().getOid(), newVO.getUnitPrice(), newVO.getNum(),
										newVO.getRecivingMoney(), newVO.getBeginDate(), newVO.getEndDate(), newVO.getDealDate(), newVO.getBusiDept().getOid(),
										newVO.getRecMoneyRemark(), newVO.getEntityMetaValue(), newVO.getEntityOId(),null,newVO.isAuto()?1:0, newVO.getReduceMoney(), newVO.getOid(),
										newVO.getHouseID()==null?null:newVO.getHouseID().getOid(),newVO.getReceivableSource(),newVO.getCalcReduceMoney(),newVO.getFeeStandLineOid()
										});
								// The insert passes null for fbill. The first bill returned by the
								// come-go book is linked afterwards, and only if one was created.
								String sql1="";
								//生成收支抵消表
								ServiceComeGoBookDomain scDomain=(ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook");
								List<ServiceComeGoBookVO> list=scDomain.insertComeGoAfterValidate(newVO);
								if(list!=null&&list.size()>0){
									ServiceComeGoBookVO bill=list.get(0);
									if(bill!=null){
										sql1="update TRECEIVABLEMONEY set fbill=? where foid=?";
										getBfpDao().executeBySQL(sql1, new Object[]{bill.getOid(),newVO.getOid()});
										newVO.setBill(bill);
									}
								}
								//生成正负应收归集对象
								ReceivableMoneyDomain receivableMoneyDomain = ((ReceivableMoneyDomain) getDomain(new ReceivableMoneyVO().getMClassCode()));
								receivableMoneyDomain.apportionReceivableMoney(newVO);// 根据应收归集生成归集明细
								receivableMoneyDomain.apportionReducedMoney(newVO);
									}else{
									//不保存到数据库中
										newVO.setStatus((short) 1);
										Collection c=new HashSet();
										if(csVO.getAddInfo().get("receiveMoneyLine")!=null){
											c=(Collection) csVO.getAddInfo().get("receiveMoneyLine");
										}
										c.add(newVO);
										csVO.getAddInfo().put("receiveMoneyLine", c);
									}
					// The next period starts the day after fEndDate, so a period ending on the
					// 31st is followed by one starting on the 1st. Once fEndDate is clamped to the
					// line end, the next start passes DateEndDate and the loop stops.
					Calendar calendar2 = Calendar.getInstance();
					calendar2.setTime(fEndDate);
					calendar2.add(Calendar.DAY_OF_YEAR, 1);
					fStartDate = new Date(calendar2.getTimeInMillis());
					}
				}
			}
			return csVO;
		}
		}
		return csVO;
	}
}
