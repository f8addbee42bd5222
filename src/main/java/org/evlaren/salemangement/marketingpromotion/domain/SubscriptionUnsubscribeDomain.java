/*
 * Handles the voucher that cancels a room booking (the subscription). Before saving, beforeSave
 * checks five things: the booking is in status 3, the refund does not exceed the paid amount, no
 * other active cancellation exists, no lease is signed, and the refund fits within money received
 * minus money transferred out. On verify, writeValidate posts come-go account entries for the
 * refund and for any unpaid balance, then updates the room, the booking, the sales opportunity and
 * the customer handling. unWriteValidate undoes those updates. insertComeGoAfterValidate maps a
 * voucher's properties onto a ServiceComeGoBookVO through a property map and OGNL, then inserts or
 * updates one TSERVICECOMEGOBOOK row.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.NoSuchPropertyException;
import ognl.Ognl;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffBorrowVO;
import org.evlaren.financemanagement.utils.FinanceUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.salemangement.marketingpromotion.vo.SubscriptionUnsubscribeVO;

/**
 * 客户退订后业务逻辑处理类
 */
public class SubscriptionUnsubscribeDomain extends PHdVoucherDomain implements ISubscriptionUnsubscribeDomain{
	/**
	 * 保存前校验
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// Only a booking whose status is exactly 3 can be cancelled; any other status rejects the
		// save before any query runs.
		SubscriptionUnsubscribeVO vo = (SubscriptionUnsubscribeVO)voucherVO;
		//判断是否为有效的预租单
		if(vo.getSubscription().getStatus()!=3){
			throw new BfpException("该预租单非有效状态,不可以退订,请核实!");
		}
		// Both amounts pass through NumberUtils.getBD before comparing, and equality is allowed:
		// with 5000 paid, a refund of 5000 passes and 5001 fails.
		if(NumberUtils.getBD(vo.getCountermandAmount()).compareTo(NumberUtils.getBD(vo.getPaidAmount()))>0){
			throw new BfpException("退订金额不能大于已交金额,请核实!");
		}
		// Looks for another cancellation voucher on the same booking in status 2 or 3;
		// escapeSqlLiteral doubles any single quote in the oid so it stays inside the literal.
		String sql = new StringBuilder("select fsubscription from TSUBSCRIPTIONUNSUBSCRIBE "+
		" where  fsubscription='").append(escapeSqlLiteral(vo.getSubscription().getOid())).append("'"+
		"  and fStatus in(2,3)").toString();
		// When an already saved voucher is saved again, its own row is excluded so it does not
		// count as a duplicate of itself; a null or empty oid adds no exclusion.
		if(vo.getOid()!=null&&!"".equals(vo.getOid())){
			sql+=new StringBuilder(" and foid<>'").append(escapeSqlLiteral(vo.getOid())).append("' ").toString();
		}
		
		List list1 = getBfpDao().findBySQL(sql);
		if(list1!=null&&!list1.isEmpty()){
			throw new BfpException(new StringBuilder("该房屋").append(vo.getRoom().getName()).append("已经退订，,请核实!").toString());
		}
		//判断是否租赁合同，如果已经签约不可以退订
		String sql2=new StringBuilder("select foid from TSUBSCRIBEV where froom='")
		.append(escapeSqlLiteral(vo.getSubscription().getRoom().getOid())).append("' and fsaleOpporunity='").
		append(escapeSqlLiteral(vo.getSubscription().getSaleOpporunity().getOid())).append("'  and fStatus in(2,3) ").toString();
		// A row in TSUBSCRIBEV for the same room and sale opportunity in status 2 or 3 counts as a
		// signed lease, which blocks the cancellation.
		List list2 = getBfpDao().findBySQL(sql2);
		if(list2!=null&&!list2.isEmpty()){
			throw new BfpException(new StringBuilder("该房屋").append(vo.getRoom().getName()).
					append("客户").append(vo.getSaleOpporunity().getCustomer().getName()).append("已经签约,不可以退订,请核实!").toString());
		}
		// The refund cap is money received on the booking minus money transferred out and minus
		// refunds on other active cancellations. For example, 10000 received, 3000 transferred and
		// 2000 refunded earlier gives a cap of 5000, so a refund of 5001 is rejected.
		if(vo.getSubscription()!=null){
			//退款金额不能大于转款金额
			 sql = " select isnull(sum(trans.fnowMoney),0) nowMoney from TTransferMoneyLine trans "+
			" left join TFinanceCollectMakeLine line on trans.fparent=line.foid "+
			" left join tFinanceCollectMake coll on coll.foid=line.fparent where coll.fstatus in (2,3) "+
			" and trans.faccOid='"+escapeSqlLiteral(vo.getSubscription().getOid())+"'";
			 // isnull turns an empty sum into 0, and a missing map value also falls back to "0",
			 // so nowMoney is never null here.
			 List list = getBfpDao().findBySQLMap(sql, null);
			 if(list!=null&&!list.isEmpty()){
				 Map map = (Map)list.get(0);
				 if(map!=null){
					BigDecimal nowMoney = new BigDecimal(map.get("nowMoney")==null?"0":map.get("nowMoney").toString());
					 // Adds the refunds of the booking's other cancellation vouchers in status 2
					 // or 3; this voucher's own oid is excluded so an edit does not count its old
					 // amount twice.
					 sql="select isnull(sum(fcountermandAmount),0) beMoney from tSubscriptionUnsubscribe "+
					" where fsubscription ='"+escapeSqlLiteral(vo.getSubscription().getOid())+"' and fstatus in (2,3) and foid<>'"+escapeSqlLiteral(vo.getOid())+"'";
					List beforMoney = getBfpDao().findBySQLMap(sql, null);
					if(beforMoney!=null&&!beforMoney.isEmpty()){
						Map bMoney = (Map)beforMoney.get(0);
						if(bMoney!=null){
							nowMoney = nowMoney.add(new BigDecimal(bMoney.get("beMoney")==null?"0":bMoney.get("beMoney").toString()));
						}
					}
					// Only entries with a positive should-payment are summed, so negative refund
					// entries already posted for the booking do not lower the received total.
					sql = "select isnull(sum(fhavepayment),0) haveMoney from tservicecomegobook where fmclassnameoid='"+escapeSqlLiteral(vo.getSubscription().getOid())+"'"+
					" and fshouldpayment>0";
					List nList = getBfpDao().findBySQLMap(sql, null);
					if(nList!=null&&!nList.isEmpty()){
						Map nMap = (Map)nList.get(0);
						if(nMap!=null){
							BigDecimal haveMoney = new BigDecimal(nMap.get("haveMoney")==null?"0":nMap.get("haveMoney").toString());
							// The comparison is strict, so a refund exactly equal to the cap is
							// accepted.
							if(NumberUtils.getBD(vo.getCountermandAmount()).compareTo(haveMoney.subtract(nowMoney))>0){
								throw new BfpException("退款金额大于转款金额,请核实!");
							}
						}
					}
					
				 }
			 }
			
		}
		// The base-class save checks run only after every cancellation-specific check has passed.
		super.beforeSave(vo);
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject)throws BfpException {
		SubscriptionUnsubscribeVO vo = (SubscriptionUnsubscribeVO)valueObject;
		
		//业务来往账处理
		try {
			// The clone becomes the second come-go entry, which reverses the unpaid fee. It gets a
			// freshly generated oid so its row does not share the voucher's own oid.
			SubscriptionUnsubscribeVO nwevo = (SubscriptionUnsubscribeVO)vo.clone();
			String getOid=ObjectIdGenerator.generateId(this.getConnection());
			nwevo.setOid(getOid);
			// Fetches the come-go entries recorded for the booking under the mclass code
			// A_BookingVoucher; each entry in the loop can trigger the postings below.
			List<ServiceComeGoBookVO> list = ((ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook"))
			.findComeGoBookByMclass("A_BookingVoucher", vo.getSubscription().getOid());
			if(list!=null&&!list.isEmpty()){
				for(ServiceComeGoBookVO bill:list){
					if(bill!=null){
						ServiceComeGoBookDomain serviceComeGoBookDomain= (ServiceComeGoBookDomain)this.getDomain("serviceComeGoBook");
						// Resolves the activity whose code is SubscriptionUnsubscribe and sets it
						// as the source activity on both the voucher and the clone before they are
						// posted, so the new entries carry that activity.
						String sql0="select foid from TMactivity where fcode='SubscriptionUnsubscribe'";
						List datas = this.getBfpDao().findBySQL(sql0);
						if(datas!=null&&!datas.isEmpty()){
							List li=(List)datas.get(0);
							String srcMActivityOid=(String)li.get(0);
							vo.setSrcMActivityOid(srcMActivityOid);
							nwevo.setSrcMActivityOid(srcMActivityOid);
						}
						// A positive refund is posted with its sign flipped: a refund of 2000
						// becomes a should-payment of -2000. The remark gets a refund note
						// appended, or set if it was null.
						if(NumberUtils.getBD(vo.getCountermandAmount()).compareTo(BigDecimal.ZERO)==1){// 如果退订金额大于0
							
							vo.setShouldPayMent(vo.getCountermandAmount().negate());// 设应交退订金额为负的退订金额
							vo.setRemark(vo.getRemark() != null ? vo.getRemark() + "退订退款!" : "退订退款!");
							serviceComeGoBookDomain.insertComeGoAfterValidate(vo);
						}
						// The outstanding part of the booking entry is should-payment minus
						// have-payment. With 5000 due and 3000 paid, the clone is posted as -2000
						// with the credit-note flag. When nothing is outstanding, no reversal is
						// posted.
						if(bill.getShouldPayMent().subtract(bill.getHavePayment()).compareTo(BigDecimal.ZERO)!=0){
							nwevo.setShouldPayMent(bill.getShouldPayMent().subtract(bill.getHavePayment()).negate());
							nwevo.setCreditNote(true);
							nwevo.setRemark("红冲未缴排号费!,"+vo.getOid());
							serviceComeGoBookDomain.insertComeGoAfterValidate(nwevo);
						}
					}
				}
			}
		} catch (CloneNotSupportedException e) {
			// A clone failure is only printed, so the ledger postings are skipped while the room,
			// booking and opportunity updates below still run.
			e.printStackTrace();
		}
		//修改房屋租赁状态
		this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO",new String[]{"rentStatus"},new Object[]{(short)2},vo.getRoom().getOid());
		//修改预租单状态为已退订
		this.getBfpDao().updatePropertiesByPrimaryKey(
				"BookingVoucherVO",
				new String[]{"status","bookingStatus","countermandAmount","closeDate","closeReason"},
				new Object[]{(short)8,(short)7,
							vo.getCountermandAmount(),
							new Date(System.currentTimeMillis()),"退订"},
				vo.getSubscription().getOid());
		//更新客户的退订阶段
		if(vo.getSubscription().getSaleOpporunity()!=null){
			// Runs only when the booking has a sale opportunity; the false flag is the counterpart
			// of the true passed in unWriteValidate.
			SaleOpporunityDomain domain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
			domain.updateOpporunityRentPhaseCon(vo.getSubscription().getSaleOpporunity().getOid(), vo, false);
		}
		// The base-class verify runs after the room, booking and opportunity updates, and the
		// customer-opportunity handling follows it.
		super.writeValidate(vo);
		//处理业务机会
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		rimCustomerDomain.handleBookingVoucherStopChange(vo, false);
	}
	/**
	 * 反核实的时候业务处理
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)throws BfpException {
		SubscriptionUnsubscribeVO vo = (SubscriptionUnsubscribeVO)valueObject;
		//处理业务来往账
		ServiceComeGoBookDomain serviceComeGoBookDomain= (ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook");
		// Delegates removal of the come-go entries posted for this voucher before the booking and
		// room fields are restored.
		serviceComeGoBookDomain.comeGoRemoveByVoucher(vo);
		// Rent status goes to 6 here, whereas verify set it to 2.
		this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO",new String[]{"rentStatus"},new Object[]{(short)6},vo.getRoom().getOid());
		// Restores the booking to status 3 and booking status 2, resets the refund to zero and
		// clears the close date and reason, reversing the values written on verify.
		this.getBfpDao().updatePropertiesByPrimaryKey(
				"BookingVoucherVO",
				new String[]{"status","bookingStatus","countermandAmount","closeDate","closeReason"},
				new Object[]{(short)3,(short)2,
							new BigDecimal(0),
							null,null},
				vo.getSubscription().getOid());
		//更新客户的租赁阶段
		if(vo.getSaleOpporunity()!=null){
			// Unlike verify, the opportunity comes from the voucher itself rather than from its
			// booking, and the true flag is passed.
			SaleOpporunityDomain domain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
			domain.updateOpporunityRentPhaseCon(vo.getSaleOpporunity().getOid(), vo, true);
		}
		super.unWriteValidate(vo);
		//处理业务机会
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)this.getDomain("rimCustomer");
		rimCustomerDomain.handleBookingVoucherStopChange(vo, false);
	}
	/**
	 * Returns the first come-go entry recorded for the booking under A_BookingVoucher, or null
	 * when there is none; the query sets no order, so with several matches the choice is not
	 * fixed.
	 */
	public ServiceComeGoBookVO findBookingVoucherInfo(BookingVoucherVO vo)throws BfpException{
		String hql="from ServiceComeGoBookVO book where book.mclassOid=? and book.mclassNameOid=?";
		List<ServiceComeGoBookVO> list = this.getBfpDao().findByHQL(hql, new Object[]{"A_BookingVoucher",vo.getOid()});
		if(CollectionUtils.isNotEmpty(list)){
			return list.get(0);
		}
		return null;
	}

	/**
	 * 将传入后台的单据回写到来往账关联单据中
	 *@param voucherVO
	 *            IVoucherVO 传入后台的单据
	 *@return List<ServiceComeGoBookVO> 得到的新增来往帐
	 *@throws BfpException
	 */
	public List<ServiceComeGoBookVO> insertComeGoAfterValidate(
			IVoucherVO voucherVO) throws BfpException {
		// The voucher must also implement IHdVO, or this cast throws.
		IHdVO hdvo = (IHdVO) voucherVO;
		String mClassCode = voucherVO.getMClassCode();
		// The line collection name is built from the mclass code with its first letter lower-cased
		// plus "Line", so "SubscriptionUnsubscribe" gives "subscriptionUnsubscribeLine".
		Collection lines = hdvo.getLine(new StringBuilder(mClassCode.substring(
				0, 1).toLowerCase()).append(mClassCode.substring(1)).append(
				"Line").toString());
		if ((lines == null || lines.isEmpty())
				&& voucherVO instanceof ContractPaymentPlanVVO) { // 合同支付计划单据特殊处理
			lines = ((ContractPaymentPlanVVO) voucherVO)
					.getContractPaymentPlanVSubjectLine();
		}
		// 单据来往帐关联属性{key:单据中的字段属性,value:对应来往账中的字段属性}
		Map comeGoPropertyMap = null;
		// For FinancePayMakeVO, the property map is chosen by whether its mclass is null; every
		// other type uses the map keyed by its simple class name.
		if (hdvo instanceof FinancePayMakeVO) { // FinancePayMakeVO的mclass字段可能为null，单独处理
			Object mClass = hdvo.getMClass();
			if (mClass == null) {
				comeGoPropertyMap = FinanceUtils
						.getComeGoPropertyWithmClassCodeisNull(((Object) hdvo)
								.getClass().getSimpleName());
			} else {
				comeGoPropertyMap = FinanceUtils
						.getComeGoProperty(((Object) hdvo).getClass()
								.getSimpleName());
			}
		} else {
			comeGoPropertyMap = FinanceUtils.getComeGoProperty(((Object) hdvo)
					.getClass().getSimpleName());
		}
		// Keys are voucher property paths and values are come-go field names; an empty map returns
		// null without writing any row.
		Set keys = comeGoPropertyMap.keySet();
		if (keys == null || keys.isEmpty()) {
			return null;
		}
		List<ServiceComeGoBookVO> list = new ArrayList<ServiceComeGoBookVO>();
		ServiceComeGoBookVO serviceComeGoBookVO = new ServiceComeGoBookVO();
		boolean isExist = false;
		boolean isAuto = false;
		// 判断此收款单是否由转款生成
		if (voucherVO instanceof ReceivableMoneyVO) {
			ReceivableMoneyVO moneyVo = (ReceivableMoneyVO) voucherVO;
			isAuto = moneyVo.isAuto();
		}
		if (!isAuto) {
			String oid = hdvo.getOid();
			String hql = "from ServiceComeGoBookVO book where book.mclassOid=? and book.mclassNameOid=?";
			// An existing entry for the same mclass code and voucher oid is reused: the first
			// match is updated instead of adding a second row.
			Collection col = this.getBfpDao().findByHQL(hql, new Object[] { mClassCode, oid });
			if (col != null && !col.isEmpty()) {
				isExist = true;
				for (Iterator it = col.iterator(); it.hasNext();) {
					serviceComeGoBookVO = (ServiceComeGoBookVO) it.next();
					break;
				}
				serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
			} else { // 处理来往账还未生成的情况(新增)
				// A new entry gets a generated oid, defaults copied from the voucher, status 3,
				// the activity code as mclassOid, and the current user as creator.
				serviceComeGoBookVO
						.setOid(ObjectIdGenerator.generateId(getConnection()));
				serviceComeGoBookVO = FinanceUtils.setDefaultValue(voucherVO,
						serviceComeGoBookVO);
				serviceComeGoBookVO.setStatus((short) 3);
				setMclassOidValue(voucherVO, serviceComeGoBookVO);
				serviceComeGoBookVO.setCreator(this.getUser());
				serviceComeGoBookVO.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
			}
		} else {
			// Same setup as a new entry, but status 3 is set before the defaults are copied.
			serviceComeGoBookVO
					.setOid(ObjectIdGenerator.generateId(getConnection()));
			serviceComeGoBookVO.setStatus((short) 3);
			serviceComeGoBookVO = FinanceUtils.setDefaultValue(voucherVO,
					serviceComeGoBookVO);
			setMclassOidValue(voucherVO, serviceComeGoBookVO);
			serviceComeGoBookVO.setCreator(this.getUser());
			serviceComeGoBookVO.setCreateTime(new Timestamp(System
					.currentTimeMillis()));
			serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
					.currentTimeMillis()));
		}

		boolean isExistGetterMethod = false;
		// 如果为金额类型的，则设置默认的初始值为0
		for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
			String key = (String) itMap.next();
			// The flag is reset for every key so one key's success does not carry over to the
			// next.
			isExistGetterMethod = false;
			try {
				String keyValue = comeGoPropertyMap.get(key).toString();
				Object value = null;
				try {
					// OGNL reads the property from the voucher; NoSuchPropertyException leaves the
					// flag false, so that key is skipped entirely.
					value = Ognl.getValue(key, hdvo);
					isExistGetterMethod = true;
				} catch (NoSuchPropertyException e) {
					// 单据上没有该属性时跳过
				}
				if (isExistGetterMethod) {
					if (value == null) {
						// A null value is replaced by zero when the target is a BigDecimal field
						// declared directly on ServiceComeGoBookVO. For example, a null amount
						// mapped to havePayment is written as 0 instead of null. getDeclaredFields
						// does not see inherited fields.
						Field[] fields = ServiceComeGoBookVO.class
								.getDeclaredFields();
						for (int i = 0; i < fields.length; i++) {
							Field field = fields[i];
							if (field.getType().getSimpleName().indexOf(
									"BigDecimal") != -1) {
								String fieldName = field.getName();
								if (fieldName.equals(keyValue.toString())) {
									value = new BigDecimal(0);
									break;
								}
							}
						}
						// 记录主题科目关联主题类型
					} else if (key.equals("subjectOid")) {
						// A non-null subjectOid also records ProjectAccountLineVO as the subject's
						// entity type.
						serviceComeGoBookVO
								.setSubjectEntityMetaValue("ProjectAccountLineVO");
					}
					// BeanUtils converts the value to the target field's type as it sets it.
					BeanUtils.setProperty(serviceComeGoBookVO, keyValue, value);
				}
			} catch (Exception e) {
				// Any mapping failure is rethrown as a BfpException without a message; the cause
				// is only printed.
				e.printStackTrace();
				throw new BfpException();
			}
		}
		// 员工借款单特殊处理
		if (voucherVO instanceof StaffBorrowVO) {
			StaffBorrowVO borrowVo = (StaffBorrowVO) voucherVO;
			// For a staff loan, the department comes from the borrower and overrides any mapped
			// value.
			serviceComeGoBookVO.setMoneyDepartment(borrowVo.getBorrower()
					.getDepartment());
		}
		// 合同支付计划单据特殊处理,设置应付为支付计划原币金额
		if (voucherVO instanceof ContractPaymentPlanVVO) {
			ContractPaymentPlanVVO planVVO = (ContractPaymentPlanVVO) voucherVO;
			// For a payment plan, the plan's original-currency amount overrides the mapped
			// should-payment.
			serviceComeGoBookVO.setShouldPayMent(planVVO.getPaymentPlanOAmount());
		}
		// The entry's fields are copied into locals in the order of the SQL placeholders below;
		// adding a column means keeping both lists aligned.
		Timestamp nowTime = new Timestamp(System.currentTimeMillis());
		String cmpOid = serviceComeGoBookVO.getCompany() == null ? null
				: serviceComeGoBookVO.getCompany().getOid();
		short currentAccountType = serviceComeGoBookVO.getCurrentAccountType();
		String moneyNameOid = serviceComeGoBookVO.getMoneyName() == null ? null
				: serviceComeGoBookVO.getMoneyName().getOid();
		short inExpenseType = serviceComeGoBookVO.getInExpenseTyep();
		String deptOid = serviceComeGoBookVO.getMoneyDepartment() == null ? null
				: serviceComeGoBookVO.getMoneyDepartment().getOid();
		BigDecimal shouldPayMent = serviceComeGoBookVO.getShouldPayMent();
		BigDecimal havePayment = serviceComeGoBookVO.getHavePayment();
		Date shouldPayMentDate = serviceComeGoBookVO.getShouldPayMentDate();
		String mclassOid = serviceComeGoBookVO.getMclassOid();
		String mclassNameOid = serviceComeGoBookVO.getMclassNameOid();
		String mclassLineOid = serviceComeGoBookVO.getMclassLineOid();
		short financeHandle = serviceComeGoBookVO.getFinanceHandle();
		// Boolean flags are stored as 1 or 0 in integer columns, as is unbudget below.
		int financeLocking = serviceComeGoBookVO.isFinanceLocking() ? 1 : 0;
		String proOid = serviceComeGoBookVO.getProject() == null ? null
				: serviceComeGoBookVO.getProject().getOid();
		String entityMetaValue = serviceComeGoBookVO.getEntityMetaValue();
		String entityOId = serviceComeGoBookVO.getCurrentAccount().getOid();
		String remark = serviceComeGoBookVO.getRemark();
		short inExpenseProperty = serviceComeGoBookVO.getInExpenseProperty();
		// 记录主题科目关联主题类型
		String subjectValue = serviceComeGoBookVO.getSubjectEntityMetaValue();
		// 记录主题科目oid
		String subjectOid = serviceComeGoBookVO.getSubjectEntityOId();
		// 租赁来往账的roomoid
		String roomOid = serviceComeGoBookVO.getRoom() == null ? null
				: serviceComeGoBookVO.getRoom().getOid();
		// 如果非预算是1，否则是0
		int unbudget = serviceComeGoBookVO.isUnbudget() ? 1 : 0;
		// 记录结算方式oid
		String balanceModeOid = serviceComeGoBookVO.getBalanceMode() == null ? null
				: serviceComeGoBookVO.getBalanceMode().getOid();
		String bankAccountOid = serviceComeGoBookVO.getBankAccount() == null ? null
				: serviceComeGoBookVO.getBankAccount().getOid();
		Date actualDate = serviceComeGoBookVO.getActualDate();
		String bookOid = serviceComeGoBookVO.getOid();
		// A new entry is inserted with 30 columns and 30 parameters. Status is the literal 3, and
		// the creator is the voucher's creator, not the current user set earlier.
		if (!isExist) { // 插入一条新来往账
			String sql = "insert into TSERVICECOMEGOBOOK (fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid,fcurrentAccountType,fmoneyName,finExpenseTyep,fmoneyDepartment,fshouldPayMent,fhavePayment,fshouldPayMentDate,fmclassOid,fmclassNameOid,fmclassLineOid,ffinanceHandle,ffinanceLocking,fproject,entityMetaValue,entityOId,fremark,finExpenseProperty,subjectEntityMetaValue,subjectEntityOId,fRoom,funbudget,fbalanceMode,fbankAccount,factualDate,fOid) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			String creatorId = voucherVO.getCreator().getOid();
			Object[] param = { nowTime, nowTime, creatorId, 3,
					cmpOid, currentAccountType, moneyNameOid, inExpenseType,
					deptOid, shouldPayMent, havePayment, shouldPayMentDate,
					mclassOid, mclassNameOid, mclassLineOid, financeHandle,
					financeLocking, proOid, entityMetaValue, entityOId, remark,
					inExpenseProperty, subjectValue, subjectOid, roomOid,
					unbudget, balanceModeOid, bankAccountOid, actualDate,
					bookOid };
			this.getBfpDao().executeBySQL(sql, param);
		} else { // 更新已经存在的来往账
			// The update leaves creator and create time untouched, refreshes every other mapped
			// column and forces status back to 3.
			String sql = "update TSERVICECOMEGOBOOK set fLastUpdTime=?,fCompanyOid=?,fcurrentAccountType=?,fmoneyName=?,finExpenseTyep=?,fmoneyDepartment=?,fshouldPayMent=?,fhavePayment=?,fshouldPayMentDate=?,fmclassOid=?,fmclassNameOid=?,fmclassLineOid=?,ffinanceHandle=?,ffinanceLocking=?,fproject=?,entityMetaValue=?,entityOId=?,fremark=?,finExpenseProperty=?,subjectEntityMetaValue=?,subjectEntityOId=?,fRoom=?,funbudget=?,fbalanceMode=?,fbankAccount=?,factualDate=?,fStatus=? where foid=?";
			Object[] param = { nowTime, cmpOid, currentAccountType, moneyNameOid,
					inExpenseType, deptOid, shouldPayMent, havePayment,
					shouldPayMentDate, mclassOid, mclassNameOid, mclassLineOid,
					financeHandle, financeLocking, proOid, entityMetaValue,
					entityOId, remark, inExpenseProperty, subjectValue,
					subjectOid, roomOid, unbudget, balanceModeOid,
					bankAccountOid, actualDate, 3, bookOid };
			this.getBfpDao().executeBySQL(sql, param);
		}
		// The in-memory status is set to 3 to match the stored row; the returned list always holds
		// this single entry.
		serviceComeGoBookVO.setStatus((short) 3);
		list.add(serviceComeGoBookVO);
		return list;
	}
	/**
	 * 设置来往账表mclassOid的值
	 * @param voucherVO
	 * @param serviceComeGoBookVO
	 * @throws BfpException 
	 */
	private void setMclassOidValue(IVoucherVO voucherVO,ServiceComeGoBookVO serviceComeGoBookVO) throws BfpException{
		 // The activity code is looked up from the voucher's source activity oid. When no row
		 // matches, mclassOid is set to the initial value of activityCode.
		 String srcMActivityOid = voucherVO.getSrcMActivityOid();// 获得源活动oid
		 List list = this.getBfpDao().findBySQL(new StringBuilder("select fcode from TMactivity where foid='").append(escapeSqlLiteral(srcMActivityOid)).append("'").toString());
		 String activityCode="";
		 if(list!=null&&!list.isEmpty()){
			 List li=(List)list.get(0);
			 activityCode=(String)li.get(0);
		 }
		 serviceComeGoBookVO.setMclassOid(activityCode);
	}

	/**
	 * Doubles every single quote so the value stays inside a quoted SQL literal; null is returned
	 * unchanged.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
