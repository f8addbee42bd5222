package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.domain.ReceivableMoneyDomain;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.constructionreport.navigation.domain.RelatedProcessDomain;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Domain service for rent signing contracts: voucher cancellation, receivable money
 * creation, unwrite validation, closing, and several lookup and reverse-voucher helpers.
 */
public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain{
	/**
	 * 作废合同：关联的应收金额、应收分摊及来店来电记录一并作废，再执行父类的作废处理。
	  */
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO)
			throws BfpException {
		/**
		 * 查看是否关联的应收金额
		 * 		若有，则应收金额的状态改为7
		 */
		String hql = " from ReceivableMoneyVO where entityoid=?";
		List<ReceivableMoneyVO> list = getBfpDao().findByHQL(hql, new Object[]{voucherVO.getOid()});
		if(list != null){
			for(ReceivableMoneyVO rece : list){
				rece.setStatus((short)7);
				rece.setOprStatus((short)2);
				getBfpDao().update(rece);
			}
		}
		// The apportionment and come-go updates find their rows through
		// TRECEIVABLEMONEY.entityoid, so they match the same receivables updated above.
		String sql = "update TRECEIVABLEMONEYAPPORTION set fstatus=7 where FRECEIVABLEMONEY in (select foid from TRECEIVABLEMONEY where entityoid=?)";
		getBfpDao().executeBySQL(sql, new Object[]{voucherVO.getOid()});
		//来源于应收金额的来店来电记录需一并作废
		sql = "update TSERVICECOMEGOBOOK set fstatus=7 where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid=?)";
		getBfpDao().executeBySQL(sql, new Object[]{voucherVO.getOid()});
		// This is set before super.cancel so the flag is already on the voucher during the
		// parent's processing.
		voucherVO.setAddInfo("isCancel","true");
		/**
		 * 调用父类的作废处理
		 */
		voucherVO = super.cancel(voucherVO);
		
		return voucherVO;
	}
	public void createReceIvableMoney(RentSignningVO vo,ReceivableMoneyVO rec){
		
		try {
			ReceivableMoneyVO recVO = (ReceivableMoneyVO) rec.clone();
			recVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			recVO.setOprStatus((short)1);
			recVO.setStatus((short)3);
			recVO.setBeginDate(vo.getAvailableDate());
			recVO.setEndDate(vo.getInavailableDate());
			recVO.setDealDate(new Date(System.currentTimeMillis()));
			recVO.setEntityMetaValue("RentSignningVO");
			recVO.setEntityOId(vo.getOid());
			recVO.setSrcVoucherOid(rec.getOid());
			if (vo.getBusinessDept() != null) {
				recVO.setBusiDept(vo.getBusinessDept());
			} else if (vo.getSaleMan() != null) {
				recVO.setBusiDept(vo.getSaleMan().getDepartment());
			}
			
			String hql = "from ServiceComeGoBookVO vo where vo.mclassNameOid=?" ;
			List<ServiceComeGoBookVO> books = getBfpDao().findByHQL(hql, new Object[]{rec.getOid()});
			if(books != null){
				// Only the first book found for the source receivable is used.
				ServiceComeGoBookVO book = books.get(0);
				// The new receivable reverses the amount already paid: a payment of 500 gives a
				// receiving money of -500.
				if(book.getHavePayment() != null && book.getHavePayment().compareTo(BigDecimal.ZERO) != 0){
					recVO.setRecivingMoney(book.getHavePayment().negate());
				}else{
					if(rec.getBill() != null && rec.getBill().getHavePayment().compareTo(BigDecimal.ZERO) != 0){
						recVO.setRecivingMoney(rec.getBill().getHavePayment().negate());
					}else{
						// If neither the come-go book nor the bill has a nonzero payment, nothing
						// is inserted and no come-go record or apportionment is created for this
						// receivable.
						return;
					}
				}
			}
			
			recVO.setGestor(getUser().getStaff());
			recVO.setHandler(getUser().getStaff().getName());
			
			 // 单据日期
			recVO.setVoucherDate(new Date(System.currentTimeMillis()));
			recVO.setOprStatus((short)1);
			recVO.setMClass(this.getMClass("ReceivableMoney"));
			recVO.setAuto(true);
			recVO.setCreator(this.getUser());
			recVO.setSrcMActivityOid("751305311404021801");
			recVO.setReceivableSource((short)4);
			// 仅有一条房产明细时，应收金额关联该房产
			if(vo.getLine("houseDetail") != null && !vo.getLine("houseDetail").isEmpty()){
				Iterator<HouseDetailVO> it1 = vo.getLine("houseDetail").iterator();
				// The house is linked only when there is exactly one house line, so the loop runs
				// once. With several lines, the house ID stays as cloned from rec. With no lines,
				// it is cleared.
				if(vo.getLine("houseDetail").size() == 1){
					while(it1.hasNext()){
						HouseDetailVO houseLine = it1.next();
							recVO.setHouseID(houseLine.getHouseID());
					}
				}
			}else{
				recVO.setHouseID(null);
			}
			recVO.setContract(vo);
			
			// These run before the insert so that every value the insert reads from recVO is
			// already set.
			this.checkProperty(recVO);
			this.checkClass(recVO);
			this.setSystemProperty(recVO);
			this.setVoucherProperty(recVO);
			this.setHdProperty(recVO);
			// 执行插入
			String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,frecivingMoney" +
					", fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY) " +
					"values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
			// The status is bound as the literal 3, not from recVO, and fbill is bound as null and
			// filled in below. The creator, company, gestor, project, customer, fee standard and
			// business department are dereferenced here and must not be null, because a
			// NullPointerException is not caught by this method.
			getBfpDao().executeBySQL(
			       sqlinsert,
			       new Object[] { recVO.getHandler(), recVO.getVoucherDate(), recVO.getVoucherID(), recVO.getRemark(), recVO.getSrcMActivityOid(), recVO.getSrcMClassOid(), recVO.getSrcVoucherID(), recVO.getSrcVoucherOid(), recVO.getVocherSource(), recVO.getCreateTime(), recVO.getLastUpdTime(), recVO.getCreator().getOid(), 3, recVO.getCompany().getOid(), recVO.getGestor().getOid(),
				recVO.getProject().getOid(), recVO.getType(), recVO.getReceivingDate(), recVO.getCustomer().getOid(), recVO.getFeeStandard().getOid(), recVO.getUnitPrice(), recVO.getNum(), recVO.getRecivingMoney(),
				recVO.getBeginDate(), recVO.getEndDate(), recVO.getDealDate(), recVO.getBusiDept().getOid(), recVO.getRecMoneyRemark(), recVO.getEntityMetaValue(), recVO.getEntityOId(), null, recVO.isAuto() ? 1 : 0, recVO.getReduceMoney(), recVO.getOid(),recVO.getHouseID() == null ? null : recVO.getHouseID().getOid(),
				recVO.getReceivableSource(),recVO.getCalcReduceMoney()});
			
			// The come-go record is created only after the receivable row exists. Its first entry
			// becomes the bill, which is written back because the row was inserted with fbill
			// null.
			List<ServiceComeGoBookVO> list = ( (ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).insertComeGoAfterValidate(recVO);
			if(list != null && list.size() > 0){
				ServiceComeGoBookVO bill = list.get(0);
				if(bill != null){
					String sql1 = "update TRECEIVABLEMONEY set fbill=? where foid=?";
					getBfpDao().executeBySQL(sql1, new Object[]{bill.getOid(),recVO.getOid()});
					recVO.setBill(bill);
				}
			}
			
			//分摊逻辑
			ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) getDomain(new ReceivableMoneyVO().getMClassCode());
			// Apportionment runs after the bill is attached, so both calls see recVO with its bill
			// set.
			receivableMoneyDomain.apportionReceivableMoney(recVO);
			receivableMoneyDomain.apportionReducedMoney(recVO);
			
		} catch (BfpException e) {
			e.printStackTrace();
		} catch	(CloneNotSupportedException e) {
			e.printStackTrace();
		}		
	}
	
	
	/**
	 * 如果租赁合同反审核,需要判断该合同下的房产是否在其他合同下,如果为否,则其相应的房产状态改为待租 
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		
		
		ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain) getDomain("serviceComeGoBook");
		// 反审核时，移除来店来电记录中该合同关联的记录
		serviceComeGoBookDomain.comeGoRemoveByVoucher(valueObject);
		
		RentSignningVO vo = (RentSignningVO) valueObject;
		//查找其房产明细行
		Collection collection = vo.getLine("houseDetail");
		if (collection != null && !collection.isEmpty()) {
			Iterator<HouseDetailVO> it = collection.iterator();
			while (it.hasNext()) {
				HouseDetailVO hLine = it.next();
				// Every house line must have a house ID; a null one throws here.
				String roomOid = hLine.getHouseID().getOid();
				//查询该房产是否已关联其他生效合同
				String sql = new StringBuilder()
				.append("select count(rs.foid) from tRentSignning rs inner join tHouseDetail hd on rs.foid=hd.fparent  where hd.fhouseID='")
				.append(sqlLiteral(hLine.getHouseID().getOid())).append("'")
				.append(" and rs.fstatus=3 and rs.finavailableDate>'")
				.append(sqlLiteral(vo.getAvailableDate())).append("'")
				.append(" and rs.foid!='")
				.append(sqlLiteral(vo.getOid())+"'")
				.toString();
				int n = 0;
				List list = getBfpDao().findBySQL(sql);
				if(list != null && !list.isEmpty()){
					List list1 = (List)list.get(0);
					if(list1 != null && !list1.isEmpty()){
						// The count is read through Number so that any numeric type the driver
						// returns is accepted.
						n = ((Number)list1.get(0)).intValue();
						// The room's rent status is changed only when no such contract exists.
						if(n == 0){
							getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"rentStatus"}, new Object[]{(short)2}, roomOid);
						}
					}
				}
			}
			
		}
		
		
		/**
		 * 反审核预约租赁合同时，需要处理是否该预约下的所有合同都已生效
		 */
		if(vo.getBookingVoucher() != null){
			// This query is not restricted to the booking voucher. Only when no other contract in
			// status 2 or 3 starts later is the booking reset to status 3 with its close date and
			// reason cleared.
			String sql = "select foid from trentsignning where favailableDate>'" + sqlLiteral(vo.getAvailableDate()) + "' and foid<>'" + sqlLiteral(vo.getOid())+ "' and fstatus in(2,3)";
			List lists = getBfpDao().findBySQL(sql);
			if(CollectionUtils.isEmpty(lists)){
				getBfpDao().updatePropertiesByPrimaryKey("BookingVoucherVO", new String[]{"status","closeDate","closeReason"}, new Object[]{(short)3, null, null}, vo.getBookingVoucher().getOid());
			}
		}
		
		if(vo.getSrcVoucherOid() != null){
			//变更单据
			String hql = " from RentSignningVO vo where vo.oid=?";
			List lst = getBfpDao().findByHQL(hql, new Object[]{vo.getSrcVoucherOid()});
			if(lst != null && !lst.isEmpty()){
				// For a change voucher, the source contract goes to status 7. Only its receivable,
				// apportionment and come-go rows that are in status 7 are returned to 3.
				RentSignningVO oldVO = (RentSignningVO)lst.get(0);
				oldVO.setStatus((short)7);
				getBfpDao().update(oldVO);
				
				//将旧关联单据及费用单据取消作废
				String sql = "update TRECEIVABLEMONEY set fstatus=3 where entityoid=? and fstatus=7";
				getBfpDao().executeBySQL(sql, new Object[]{oldVO.getOid()});
				sql = "update TRECEIVABLEMONEYAPPORTION set fstatus=3 where fstatus=7 and FRECEIVABLEMONEY in (select foid from TRECEIVABLEMONEY where entityoid=?)";
				getBfpDao().executeBySQL(sql, new Object[]{oldVO.getOid()});
				sql = "update TSERVICECOMEGOBOOK set fstatus=3 where fstatus=7 and fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid=?)";
				getBfpDao().executeBySQL(sql, new Object[]{oldVO.getOid()});
			}
		}
		//如果是签订合同由机会带入并新建，则需要做消息流转
		if(vo.getSaleOpporunity() != null){
			SaleOpporunityDomain domain = (SaleOpporunityDomain) getDomain("SaleOpporunity");
			domain.updateOpporunityRentPhaseCon(vo.getSaleOpporunity().getOid(), vo, false);
			
			
		}
		
		// The parent processing runs after all the local updates above.
		super.unWriteValidate(vo);
		
		((RIMCustomerDomain)getDomain("rimCustomer")).handleRentSignningChange(((RentSignningVO)valueObject), false);
		
	}
	
	/**
	 * 根据配置项判断，如果要求必须退租了才能签约的情况下，判断房产是否已经完成了退租，
	 * 
	 * @param rentSignning 要签约的租赁合同
	 * @throws BfpException 
	 */
	private void checkHouseDetail(RentSignningVO rentSignning) throws BfpException {
		//取配置表中的状态
		String hql = "from RentPropertyConfigVO where company.oid=? and project.oid=? order by lastUpdTime desc";
		// The most recently updated config for this company and project decides the check. If
		// there is no config, nothing is checked.
		List list = getBfpDao().findByHQL(
				hql,
				new Object[] { rentSignning.getCompany().getOid(),
						rentSignning.getProject().getOid() });
		if (list != null && !list.isEmpty()) {
			RentPropertyConfigVO rentprovo = (RentPropertyConfigVO) list.get(0);
			//启用房产退租检查
			if (rentprovo.isEnableCheckOut()) {
				Collection collection = rentSignning.getLine("houseDetail");
				if (collection != null && !collection.isEmpty()) {
					Iterator it= collection.iterator();
					HouseDetailVO hLine;
					while (it.hasNext()) {
						hLine = (HouseDetailVO) it.next();
						//房产租赁状态为3时，视为尚未办理退租
						if(hLine.getHouseID() != null && hLine.getHouseID().getRentStatus() == 3 ){
							throw new BfpException("该合同尚有房产" + hLine.getHouseID().getName() + "未办理退租,请先办理退租业务!");
						}
					}
				}
			}
		}
	}
	public RentSignningVO findRentContractByCusAndHouse(String cusOid, String houseOid)throws SysException {
		String hql = " from RentSignningVO rs left join rs.houseDetail line  where rs.partB.oid=? and line.houseID.oid=? and rs.status=3 order by rs.lastUpdTime desc";
		List list = getBfpDao().findByHQL(hql, new Object[]{cusOid,houseOid});
		if(list != null && list.size() >0){
			return (RentSignningVO) list.get(0);
		}
		return null;
	}

	public int findRentAdvancedNum(CompanyVO company, ProjectVO project)
			throws BfpException {
		// Only config rows in status 3 are read, and the newest one wins. If there is no row, the
		// result is 0.
		String sql = new StringBuilder().append("select fdefaultLeaseTime from tRentPropertyConfig where fcompanyOid='")
			.append(sqlLiteral(company.getOid())).append("'")
			.append(" and fproject='")
			.append(sqlLiteral(project.getOid())).append("'")
			.append(" and fstatus=3 order by flastUpdTime desc")
			.toString();
		List list = getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()){
			List list1 = (List)list.get(0);
			if(list1 != null && !list1.isEmpty()){
				return ((Integer)list1.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}
	public int setlectMaxVersoinByOrgData(String orgData) throws BfpException {
		String sql = new StringBuilder().append("select max(fversion) from trentsignning where foriginalData='")
		.append(sqlLiteral(orgData)).append("'")
		.toString();
		// If no row is returned, the result is 0.
		List list = getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()){
			List list1 = (List)list.get(0);
			if(list1 != null && !list1.isEmpty()){
				return ((Integer)list1.get(0)).intValue();
			}
			return 0;
		}
		return 0;
	}
	/**
	 * 设置逆向单据的单据号和单据日期。
	 * <ul>
	 * <li>业务状态为新建且已提交时，重新生成单据号。
	 * <li>业务状态为修改、已提交且单据号为空时，生成单据号。
	 * <li>单据日期为空时，设置为当前系统时间。
	 * </ul>
	 * 
	 * @param voucherVO
	 *            源单。
	 * @throws IllegalArgumentException
	 *             参数 <code>voucherVO</code> 为 <code>null</code> 。
	 */
	public void setReverseVoucherProperty(IVoucherVO voucherVO)
			throws BfpException {
		if (voucherVO == null) {
			throw new IllegalArgumentException(
							"the voucher value objcet must not be null!");
		}

		// Any operation status other than 1 or 2 leaves the voucher ID and date unchanged.
		switch (voucherVO.getOprStatus()) {
		case 1:
			if (voucherVO.getSubmitStauts() != 0) {
				voucherVO.setVoucherID(genVoucherID(voucherVO));
			}
			if (voucherVO.getVoucherDate() == null) {
				voucherVO.setVoucherDate(new Date(System.currentTimeMillis()));
			}
			break;
		case 2:
			if ((voucherVO.getSubmitStauts() != 0)
					&& (voucherVO.getVoucherID() == null)) {
				voucherVO.setVoucherID(genVoucherID(voucherVO));
			}
			if (voucherVO.getVoucherDate() == null) {
				voucherVO.setVoucherDate(new Date(System.currentTimeMillis()));
			}
			break;
		default:
			break;
		}
	}
	@Override
	public IVoucherVO close(IVoucherVO voucherVO) throws BfpException{
		if(voucherVO != null){
			RentSignningVO rentSignning = (RentSignningVO)voucherVO;
			/**
			 *	检查是否启用退租依赖，如启用，则判断
			 */
			this.checkHouseDetail(rentSignning);
			
			// 锁定对应时间段内的来店来电登记记录
			( (ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).locking(rentSignning);
			//添加关闭人及关闭日期
			rentSignning.setClosePerson(getUser().getStaff());
			rentSignning.setCloseDate(new Date(System.currentTimeMillis()));
			//关闭续租合同同时，要关闭其之前续租的合同
			if(rentSignning.isRelet()){
				RentSignningVO previousContract = rentSignning.getBeforeContractID();
				if(previousContract != null && previousContract.getStatus() == 3){
					// This recursion walks back along the relet chain and closes each predecessor
					// still in status 3, stopping at the first one that is not. Each predecessor
					// gets the same checks, locking and parent close.
					this.close(previousContract);
				}
				
			}
			
			((RelatedProcessDomain)getDomain("RelatedProcess")).updateRPStatusAfterClose((IRelatedProcessVO)voucherVO);
		}
		// The parent close is called even when voucherVO is null.
		return super.close(voucherVO);
	}

	/**
	 * Doubling each single quote lets the value sit inside a quoted SQL literal, so a'b becomes
	 * a''b. A null value becomes the four-character text null through String.valueOf.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
