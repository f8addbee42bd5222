/*
 * Maintains the receivable and payable plan records (ServiceComeGoBookVO rows in
 * TSERVICECOMEGOBOOK) that business vouchers produce, and answers summary and detail queries over
 * them. The insert methods read a voucher and its line collection and copy values through a map
 * from source paths to book properties. They then insert or update one book per voucher or one per
 * line, matched on class or activity code, voucher oid and line oid. Void, un-void, remove,
 * unvalidate and close paths change status or delete those rows; removal and voiding of staff
 * applications first refuse when finance payment lines (and, for removal, collection lines)
 * already reference them. Report methods splice request filters into SQL tokens, keep the raw
 * filters in the HTTP session and turn result rows into books carrying totals.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.NoSuchPropertyException;
import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.dynamicscost.domain.IBOOKVO;
import org.evlaren.crm.customer.vo.BackNumberVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffBorrowVO;
import org.evlaren.financemanagement.utils.FinanceUtils;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Extends GeneralVoucherDomain. It overrides unValidate and close so they also remove books, and
 * getConnection so connections are bound to the login number. Every read and write goes through
 * the DAO from getBfpDao.
 */
public class ServiceComeGoBookDomain extends GeneralVoucherDomain implements
		IServiceComeGoBookDomain {

	/**
	 * Finds the books of one voucher, filtered on havePayment compared with zero. A class code
	 * ending in VO loses that suffix, and four contract or booking names then gain an A_ prefix.
	 * For example ContractChargeVO becomes ContractCharge and then A_ContractCharge, while
	 * StaffApplyVO just becomes StaffApply. isEquale is spliced in as the comparison operator, so
	 * "=" gives havePayment=0 (books with nothing paid), which is how comeGoRemoveByVoucher uses
	 * it.
	 */
	private List<ServiceComeGoBookVO> findHavePaymentByOid(String mclassoid,
			String oid, String isEquale) throws BfpException {
		if (mclassoid.endsWith("VO")) {
			mclassoid = mclassoid.substring(0, mclassoid.length() - 2);
			if ("ContractPaymentPlanV".equals(mclassoid)) {
				mclassoid = "A_ContractPaymentPlan";
			} else if ("ContractCharge".equals(mclassoid)) {
				mclassoid = "A_ContractCharge";
			} else if ("ContractChargeReturn".equals(mclassoid)) {
				mclassoid = "A_ContractChargeReturn";
			} else if ("BookingVoucher".equals(mclassoid)) {
				mclassoid = "A_BookingVoucher";
			}
		}
		// The operator is concatenated straight into the HQL, so callers may pass only a
		// comparison operator string.
		String hql = new StringBuilder(
				"from ServiceComeGoBookVO book where book.mclassOid=? and book.mclassNameOid=? and book.havePayment").append(
				isEquale).append("0").toString();
		List<ServiceComeGoBookVO> list = getBfpDao().findByHQL(hql,
				new Object[] { mclassoid, oid });
		return list;
	}

	/**
	 * Voids (flag true, status 7) or restores (flag false, status 3) every book whose
	 * mclassNameOid is the voucher oid, using plain SQL. For the two staff application codes the
	 * update is also limited to books whose class is one of those two codes. The first SQL built
	 * here lists payment lines, with a parent of status 2 or 3, that point at those books; it runs
	 * only when a staff application is being voided.
	 */
	public void cancelBookByVoucherOid(IBfpValueObject valueObject,
			boolean flag) throws BfpException {
		String mClassCode = valueObject.getMClassCode();
		String oid = valueObject.getOid();
		String sql = new StringBuilder("select line.foid from tfinancepaymakeline  line left join ")
				.append("tfinancepaymake make on line.fParent=make.fOid  where make.fStatus in (2,3) and ")
				.append("line.fBookOid in (  select foid from tservicecomegobook where fmclassOid in ")
				.append("('StaffApplyNoContract','StaffApply') and fmclassNameOid='").append(oid)
				.append("')").toString();
		if (flag) {// 作废业务单据
			if ("StaffApplyNoContract".equals(mClassCode)
					|| "StaffApply".equals(mClassCode)) {
				// 存在有效或提交状态的财务付款单时不允许作废
				List list = getBfpDao().findBySQLMap(sql, null);
				if (CollectionUtils.isNotEmpty(list)) {
					throw new BfpException("存在有效或提交状态的财务付款单，不允许作废！");
				}
				sql = new StringBuilder(
						" update tservicecomegobook set FSTATUS=7 where ")
						.append(
								"fmclassOid in ('StaffApplyNoContract','StaffApply') and fmclassNameOid='")
						.append(oid).append("' ").toString();
			} else {
				sql = new StringBuilder(
						" update tservicecomegobook set FSTATUS=7 where ")
						.append(" fmclassNameOid='").append(oid)
						.append("' ").toString();
			}
		} else {// 反作废
			if ("StaffApplyNoContract".equals(mClassCode)
					|| "StaffApply".equals(mClassCode)) {
				sql = new StringBuilder(
						" update tservicecomegobook set FSTATUS=3 where ")
						.append(
								"fmclassOid in ('StaffApplyNoContract','StaffApply') and fmclassNameOid='")
						.append(oid).append("' ").toString();
			} else {
				sql = new StringBuilder(
						" update tservicecomegobook set FSTATUS=3 where ")
						.append(" fmclassNameOid='").append(oid)
						.append("' ").toString();
			}
		}
		// Runs whichever update the branches chose; by this point sql has been reassigned on every
		// path, so the pre-check query is not what runs here.
		getBfpDao().executeBySQL(sql, null);
	}

	/**
	 * Deletes the unpaid books of a voucher, but only after isHavePayment confirms that no payment
	 * or collection line references any of its books; otherwise it throws and deletes nothing.
	 * Both checks use the voucher's value-object code as the class code. A StaffApplyVO instead
	 * uses the code of its source activity row, looked up in TMACTIVITY.
	 */
	public void comeGoRemoveByVoucher(IBfpValueObject valueObject)
			throws BfpException {
		String mClassOid = valueObject.getMClassValueObjectCode();
		String oid = valueObject.getOid();
		if ("StaffApply".equals(valueObject.getMClassCode())) {
			StaffApplyVO staffApply = (StaffApplyVO) valueObject;
			String sql = new StringBuilder("SELECT fcode code from TMACTIVITY where foid='")
					.append(staffApply.getSrcMActivityOid()).append("'").toString();
			// findBySQL with true yields rows as maps keyed by column alias, hence the alias code
			// and the Map cast; when no activity row matches, the value-object code is kept.
			List list = getBfpDao().findBySQL(sql, true);
			if (list != null && !list.isEmpty()) {
				Map m = (Map) list.get(0);
				mClassOid = (String) m.get("code");
			}
		}
		if (isHavePayment(mClassOid, oid)) {
			throw new BfpException("该单据已经支付，不能作废、修改或删除！");
		}
		// Only books with havePayment equal to zero are loaded, and each one is deleted through
		// the DAO separately.
		List<ServiceComeGoBookVO> list = findHavePaymentByOid(mClassOid,
				oid, "=");
		if (list != null && !list.isEmpty()) {
			for (ServiceComeGoBookVO serviceComeGoBookVO : list) {
				getBfpDao().delete(serviceComeGoBookVO);
			}
		}
	}

	/**
	 * Plain lookup of all books for a class code and voucher oid; no A_ name mapping is applied,
	 * so the caller must pass the class code as stored.
	 */
	public List<ServiceComeGoBookVO> findComeGoBookByMclass(String mclassOid,
			String oid) throws BfpException {
		String hql = "from ServiceComeGoBookVO book where book.mclassOid=? and book.mclassNameOid=?";

		List<ServiceComeGoBookVO> list = getBfpDao()
				.findByHQL(hql, new Object[] { mclassOid, oid });

		return list;
	}

	/**
	 * Same lookup narrowed to one voucher line by its line oid.
	 */
	public List<ServiceComeGoBookVO> findComeGoBookByMclassLine(
			String mclassOid, String oid, String lineOid) throws BfpException {
		String hql = "from ServiceComeGoBookVO book where book.mclassOid=? and book.mclassNameOid=? and book.mclassLineOid=?";

		List<ServiceComeGoBookVO> list = getBfpDao().findByHQL(hql,
				new Object[] { mclassOid, oid, lineOid });

		return list;
	}

	/**
	 * Creates or refreshes the books for a validated voucher and returns them, or returns null
	 * when the configured property map is empty. A voucher without lines yields one header book
	 * written by raw SQL; a voucher with lines yields one book per line written through the DAO.
	 * Values come from the map FinanceUtils returns, whose keys are OGNL paths on the voucher or
	 * line and whose values are ServiceComeGoBookVO property names.
	 */
	public List<ServiceComeGoBookVO> insertComeGoAfterValidate(
			IVoucherVO voucherVO) throws BfpException {
		IHdVO hdvo = (IHdVO) voucherVO;
		String mClassCode = voucherVO.getMClassCode();
		// The line collection name is the class code with its first letter lower-cased plus Line;
		// for example StaffBorrow reads staffBorrowLine. An empty class code would make substring
		// throw.
		Collection lines = hdvo.getLine(new StringBuilder(String.valueOf(mClassCode.substring(0, 1)
				.toLowerCase())).append(mClassCode.substring(1)).append("Line")
				.toString());
		// Payment plan vouchers keep their lines under a subject-line collection, which is used
		// only when the named collection is empty.
		if ((lines == null || lines.isEmpty())
				&& voucherVO instanceof ContractPaymentPlanVVO) {// 付款申请类的单据
			lines = ((ContractPaymentPlanVVO) voucherVO)
					.getContractPaymentPlanVSubjectLine();
		}
		Map comeGoPropertyMap = null;
		// A FinancePayMakeVO without an mClass takes its mapping from a separate FinanceUtils
		// lookup; every other case, including a FinancePayMakeVO with an mClass, uses the mapping
		// keyed by the voucher's simple class name.
		if (hdvo instanceof FinancePayMakeVO) {
			Object mClass= hdvo.getMClass();
			if (mClass==null) {
				comeGoPropertyMap = FinanceUtils
				.getComeGoPropertyWithmClassCodeisNull(hdvo.getClass()
						.getSimpleName());
			}else {
				comeGoPropertyMap = FinanceUtils
				.getComeGoProperty(hdvo.getClass().getSimpleName());
			}
		} else {
			comeGoPropertyMap = FinanceUtils.getComeGoProperty(hdvo.getClass()
					.getSimpleName());
		}
		// Only a collection voucher supplies this date; later it backfills shouldPayMentDate on
		// new collection books, and it stays null for other vouchers.
		Date financePayMakeDate = null;
		if (hdvo instanceof FinanceCollectMakeVO) {
			financePayMakeDate = ((FinanceCollectMakeVO) hdvo).getVoucherDate();
		}
		// An empty mapping makes the method return null rather than an empty list, so callers must
		// handle null.
		Set keys = comeGoPropertyMap.keySet();
		if (keys == null || keys.isEmpty()) {
			return null;
		}

		List<ServiceComeGoBookVO> list = new ArrayList<ServiceComeGoBookVO>();
		if (lines == null || lines.isEmpty()) {
			ServiceComeGoBookVO serviceComeGoBookVO = new ServiceComeGoBookVO();
			boolean isExist = false;
			boolean isAuto = false;
			if (voucherVO instanceof ReceivableMoneyVO) {
				ReceivableMoneyVO vo = (ReceivableMoneyVO) voucherVO;
			}

			// Header books are matched by the voucher's class code and oid. A match reuses the
			// first row found and only refreshes its update time. A miss builds a new book with a
			// generated oid, FinanceUtils defaults, status 3, the activity code as mclassOid and
			// the current user as creator.
			if (!isAuto) {
				String oid = hdvo.getOid();
				String hql = new StringBuilder(
						"from ServiceComeGoBookVO book where book.mclassOid='")
						.append(mClassCode).append("' and book.mclassNameOid='")
						.append(oid).append("'").toString();
				Collection col = getBfpDao().findByHQL(hql, new Object[0]);
				if (col == null || col.isEmpty()) {
					serviceComeGoBookVO.setOid(ObjectIdGenerator
							.generateId(getConnection()));
					serviceComeGoBookVO = FinanceUtils.setDefaultValue(
							voucherVO, serviceComeGoBookVO);
					serviceComeGoBookVO.setStatus((short) 3);
					setMclassOidValue(voucherVO, serviceComeGoBookVO);
					serviceComeGoBookVO.setCreator(this.getUser());
					serviceComeGoBookVO.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));

				} else {
					isExist = true;
					for (Iterator it = col.iterator(); it.hasNext();) {
						serviceComeGoBookVO = (ServiceComeGoBookVO) it.next();
						break;
					}
					serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
				}
			} else {
				serviceComeGoBookVO.setOid(ObjectIdGenerator
						.generateId(getConnection()));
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
			// Copies each mapped header property. A key whose path does not exist on the voucher
			// (NoSuchPropertyException) is skipped and leaves the book's value as it was. A null
			// value becomes BigDecimal.ZERO when the target property is a BigDecimal field
			// declared on ServiceComeGoBookVO, so amounts are not written as null; other nulls are
			// set as null. Any other exception is printed and rethrown as a BfpException without a
			// message.
			boolean isExistGetterMethod = false;
			for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
				String key = (String) itMap.next();
				isExistGetterMethod = false;
				try {
					String keyValue = comeGoPropertyMap.get(key).toString();
					Object value = null;
					try {
						value = Ognl.getValue(key, hdvo);
						isExistGetterMethod = true;
					} catch (NoSuchPropertyException e) {
						// ignore
					}
					if (isExistGetterMethod) {
						if (value == null) {
							Field[] fields = ServiceComeGoBookVO.class
									.getDeclaredFields();
							for (int i = 0; i < fields.length; i++) {
								// 如果属性为BigDecimal类型，并且值为null就赋值为0
								Field field = fields[i];
								if (field.getType().getSimpleName().indexOf(
										"BigDecimal") != -1) {
									String fieldName = field.getName();
									if (fieldName.equals(keyValue.toString())) {
										value = BigDecimal.ZERO;
										break;
									}

								}
							}
						}else if (key.equals("subjectOid")) {
							serviceComeGoBookVO
									.setSubjectEntityMetaValue("ProjectAccountLineVO");
						}
						BeanUtils.setProperty(serviceComeGoBookVO, keyValue,
								value);
					}
				} catch (Exception e) {
					e.printStackTrace();
					throw new BfpException();
				}

			}
			// A borrowing voucher takes its department from the borrower, overriding any mapped
			// value; the borrower must be non-null.
			if (voucherVO instanceof StaffBorrowVO) {
				StaffBorrowVO borrowVo = (StaffBorrowVO) voucherVO;
				serviceComeGoBookVO.setMoneyDepartment(borrowVo.getBorrower()
						.getDepartment());// 部门
			}
			// Payment plan vouchers take the payable amount from the plan amount, overriding the
			// mapping.
			if (voucherVO instanceof ContractPaymentPlanVVO) {
				ContractPaymentPlanVVO planVVO = (ContractPaymentPlanVVO) voucherVO;
				serviceComeGoBookVO.setShouldPayMent(planVVO
						.getPaymentPlanOAmount());// 应付金额
			}
			// For sale-side vouchers, the first ProjectSaleParameterVO row decides locking. When
			// refund approval is enabled and shouldPayMent is negative, the book is financially
			// locked. For example, shouldPayMent -500 compares as -1 against zero and locks the
			// book; 0 or a positive amount leaves locking as mapped.
			if (voucherVO instanceof BackNumberVO || voucherVO instanceof SubscribeVVO 
					||voucherVO instanceof SaleContractVO) {
				String hql1 = " from ProjectSaleParameterVO ";
				ProjectSaleParameterVO salePara = null;
				List list1 = getBfpDao().findByHQL(hql1, null);
				if (list1 != null && list1.size() > 0){
					salePara = (ProjectSaleParameterVO) list1.get(0);
				}	
				if(salePara != null && serviceComeGoBookVO.getShouldPayMent() != null &&
						salePara.isEnableRefundApproval() && 
						serviceComeGoBookVO.getShouldPayMent().compareTo(BigDecimal.ZERO) == -1){
					serviceComeGoBookVO.setFinanceLocking(true);//单据锁定
				}
			}
			// Flattens the book into column values: references become their oids or null, and
			// financeLocking and unbudget become 1 or 0. currentAccount is read without a null
			// check, so the mapping or defaults must have set it.
			Timestamp nowTime = new Timestamp(System.currentTimeMillis());
			String cmpOid = serviceComeGoBookVO.getCompany() == null ? null
					: serviceComeGoBookVO.getCompany().getOid();
			short currentAccountType = serviceComeGoBookVO
					.getCurrentAccountType();
			String moneyNameOid = serviceComeGoBookVO.getMoneyName() == null ? null
					: serviceComeGoBookVO.getMoneyName().getOid();
			short inExpenseType = serviceComeGoBookVO.getInExpenseTyep();
			String deptOid = serviceComeGoBookVO.getMoneyDepartment() == null ? null
					: serviceComeGoBookVO.getMoneyDepartment().getOid();
			BigDecimal shouldPayMent = serviceComeGoBookVO.getShouldPayMent();
			BigDecimal havePayment = serviceComeGoBookVO.getHavePayment();
			java.util.Date shouldPayMentDate = serviceComeGoBookVO
					.getShouldPayMentDate();
			String mclassOid = serviceComeGoBookVO.getMclassOid();
			String mclassNameOid = serviceComeGoBookVO.getMclassNameOid();
			String mclassLineOid = serviceComeGoBookVO.getMclassLineOid();
			short financeHandle = serviceComeGoBookVO.getFinanceHandle();
			int financeLocking = serviceComeGoBookVO.isFinanceLocking() ? 1 : 0;
			String proOid = serviceComeGoBookVO.getProject() == null ? null
					: serviceComeGoBookVO.getProject().getOid();
			String entityMetaValue = serviceComeGoBookVO.getEntityMetaValue();
			String entityOId = serviceComeGoBookVO.getCurrentAccount().getOid();
			String remark = serviceComeGoBookVO.getRemark();
			short inExpenseProperty = serviceComeGoBookVO.getInExpenseProperty();
			String subjectValue = serviceComeGoBookVO.getSubjectEntityMetaValue();
			String subjectOid = serviceComeGoBookVO.getSubjectEntityOId();
			String roomOid = serviceComeGoBookVO.getRoom() == null ? null
					: serviceComeGoBookVO.getRoom().getOid();
			int unbudget = serviceComeGoBookVO.isUnbudget() ? 1 : 0;
			String balanceModeOid = serviceComeGoBookVO.getBalanceMode() == null ? null
					: serviceComeGoBookVO.getBalanceMode().getOid();
			String bankAccountOid = serviceComeGoBookVO.getBankAccount() == null ? null
					: serviceComeGoBookVO.getBankAccount().getOid();
			java.util.Date actualDate = serviceComeGoBookVO
					.getActualDate();
			boolean creditNote = serviceComeGoBookVO
			.isCreditNote();
			String bookOid = serviceComeGoBookVO.getOid();
			// For a new book with creditNote set, the remark must hold at least two
			// comma-separated parts: the first stays as the remark and the second replaces
			// mclassNameOid. For example, remark "refund,abc" stores remark refund with
			// mclassNameOid abc. A null remark, or one with no comma, makes this throw.
			if (!isExist) {
				if (creditNote) {
					String[] date = remark.split(",");
					remark = date[0];
					mclassNameOid = date[1];
				}
				// Column order here and the order of param below must match one for one; there are
				// 31 columns and 31 placeholders, ending with fOid. Status is written as 3, and
				// the creator is the voucher's creator rather than the current user.
				String sql = "insert into TSERVICECOMEGOBOOK "
						+ "(fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid,"
						+ "fcurrentAccountType,fmoneyName,finExpenseTyep,fmoneyDepartment,"
						+ "fshouldPayMent,fhavePayment,fshouldPayMentDate,fmclassOid,"
						+ "fmclassNameOid,fmclassLineOid,ffinanceHandle,ffinanceLocking,"
						+ "fproject,entityMetaValue,entityOId,fremark,finExpenseProperty,"
						+ "subjectEntityMetaValue,subjectEntityOId,fRoom,funbudget,"
						+ "fbalanceMode,fbankAccount,factualDate,fcreditNote,fOid) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
						+ "?, ?, ?, ?, "
						+ "?, ?, ?, ?, ?, ?,"
						+ "?, ?, ?, ?, ?,"
						+ "?, ?, ?,?, ?, ?)";
				String creatorId = voucherVO.getCreator().getOid();
				Object[] param = new Object[] { nowTime, nowTime, creatorId,
						3, cmpOid, currentAccountType, moneyNameOid,
						inExpenseType, deptOid, shouldPayMent, havePayment,
						shouldPayMentDate, mclassOid, mclassNameOid,
						mclassLineOid, financeHandle, financeLocking, proOid,
						entityMetaValue, entityOId, remark,
						inExpenseProperty, subjectValue,
						subjectOid, roomOid, unbudget, balanceModeOid, bankAccountOid,
						actualDate, creditNote,bookOid };
				getBfpDao().executeBySQL(sql, param);
			} else if (creditNote) {// 如果已经存在财务计划，再次审核确认生成冲抵预收款
				String bookOid2 = ObjectIdGenerator.generateId(getConnection());
				String sql = "insert into TSERVICECOMEGOBOOK "
					+ "(fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid,"
					+ "fcurrentAccountType,fmoneyName,finExpenseTyep,fmoneyDepartment,"
					+ "fshouldPayMent,fhavePayment,fshouldPayMentDate,fmclassOid,"
					+ "fmclassNameOid,fmclassLineOid,ffinanceHandle,ffinanceLocking,"
					+ "fproject,entityMetaValue,entityOId,fremark,finExpenseProperty,"
					+ "subjectEntityMetaValue,subjectEntityOId,fRoom,funbudget,"
					+ "fbalanceMode,fbankAccount,factualDate,fcreditNote,fOid) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
					+ "?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?,"
					+ "?, ?, ?, ?, ?,"
					+ "?, ?, ?,?, ?, ?)";
				String creatorId = voucherVO.getCreator().getOid();
				Object[] param = new Object[] { nowTime, nowTime, creatorId,
					3, cmpOid, currentAccountType, moneyNameOid,
					inExpenseType, deptOid, shouldPayMent, havePayment,
					shouldPayMentDate, mclassOid, mclassNameOid,
					mclassLineOid, financeHandle, financeLocking, proOid,
					entityMetaValue, entityOId, remark,
					inExpenseProperty, subjectValue,
					subjectOid, roomOid, unbudget, balanceModeOid, bankAccountOid,
					actualDate, creditNote,bookOid2 };
				getBfpDao().executeBySQL(sql, param);
			} else {
				// Otherwise the matched row is rewritten by foid, including fStatus reset to 3, so
				// a book voided to status 7 returns to status 3. Creation time and creator are not
				// touched.
				String sql = "update TSERVICECOMEGOBOOK set "
						+ "fLastUpdTime=?,fCompanyOid=?,"
						+ "fcurrentAccountType=?,fmoneyName=?,finExpenseTyep=?,"
						+ "fmoneyDepartment=?,fshouldPayMent=?,fhavePayment=?,"
						+ "fshouldPayMentDate=?,fmclassOid=?,fmclassNameOid=?,"
						+ "fmclassLineOid=?,ffinanceHandle=?,ffinanceLocking=?,"
						+ "fproject=?,entityMetaValue=?,entityOId=?,fremark=?,"
						+ "finExpenseProperty=?,subjectEntityMetaValue=?,"
						+ "subjectEntityOId=?,fRoom=?,funbudget=?,"
						+ "fbalanceMode=?,fbankAccount=?,factualDate=?,fStatus=? ,fcreditNote=? where foid=?";
				Object[] param = new Object[] { nowTime, cmpOid,
						currentAccountType, moneyNameOid, inExpenseType,
						deptOid, shouldPayMent, havePayment, shouldPayMentDate,
						mclassOid, mclassNameOid, mclassLineOid,
						financeHandle, financeLocking, proOid, entityMetaValue,
						entityOId, remark, inExpenseProperty,
						subjectValue, subjectOid,
						roomOid, unbudget, balanceModeOid, bankAccountOid,
						actualDate, 3, creditNote,bookOid };
				getBfpDao().executeBySQL(sql, param);
			}
			// The returned object is marked status 3 to match what was written. In the credit-note
			// case it is still the existing book, not the extra row.
			serviceComeGoBookVO.setStatus((short) 3);
			list.add(serviceComeGoBookVO);

		} else {
			// Line path: one book per line, each matched by source activity code, voucher oid and
			// line oid.
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				Object line = it.next();
				// A collection line whose bookOid is already set is skipped and adds nothing to
				// the returned list. After an insert below, the new book oid is written onto the
				// line, so the same line is skipped if seen again. toString is called on the
				// value, so bookOid must not come back null.
				if(line instanceof FinanceCollectMakeLineVO){
					String bookId=BfpBeanUtils.getValueByProperty(line, "bookOid").toString();
					if(!StringUtils.isEmpty(bookId)){
						continue;
					}
				}
				// Lines implementing IBOOKVO that have no subject oid get one from the project
				// subject, or failing that from the company subject, together with the matching
				// meta value. The company meta value is padded with trailing spaces;
				// findShowDataList trims before comparing, so it still resolves there.
				if (line instanceof IBOOKVO) {
					IBOOKVO l=(IBOOKVO)line;
					if (l.getSubjectEntityOId()==null) {
						if (l.getProjectSubject()!=null) {
							l.setSubjectEntityOId(l.getProjectSubject().getOid());
							l.setSubjectEntityMetaValue("ProjectAccountLineVO");
						}else if (l.getCompanySubject()!=null) {
							l.setSubjectEntityOId(l.getCompanySubject().getOid());
							l.setSubjectEntityMetaValue("CmpAndProAccountLineVO                                                                              ");
						}
					}
				}
				ServiceComeGoBookVO serviceComeGoBookVO = new ServiceComeGoBookVO();
				// The line oid must be non-null because toString is called on it. A blank oid
				// leaves the line filter off, so the query then matches any book of the voucher.
				String lineOid = BfpBeanUtils
						.getValueByProperty(line, "oid").toString();
				boolean isExist = false;
				String oid = hdvo.getOid();// 单据的id
				// Unlike the header path, matching uses the activity code from
				// getActivityCodeWithVoucher rather than the voucher class code.
				String hql = new StringBuilder(
						"from ServiceComeGoBookVO book where book.mclassOid='")
						.append(getActivityCodeWithVoucher(voucherVO)).append("' and book.mclassNameOid='")
						.append(oid).append("'").toString();
				if (lineOid != null && !lineOid.trim().equals("")) {
					hql += new StringBuilder(" and book.mclassLineOid='")
							.append(lineOid).append("'").toString();
				}
				Collection col = getBfpDao().findByHQL(hql, new Object[0]);
				// A miss creates a new book with oid, defaults, activity code, creator and times,
				// but no status yet; status 3 is assigned just before the insert.
				if (col == null || col.isEmpty()) {
					serviceComeGoBookVO.setOid(ObjectIdGenerator
							.generateId(getConnection()));
					serviceComeGoBookVO = FinanceUtils.setDefaultValue(
							voucherVO, serviceComeGoBookVO);
					setMclassOidValue(voucherVO, serviceComeGoBookVO);
					serviceComeGoBookVO.setCreator(this.getUser());
					serviceComeGoBookVO.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
				} else {
					isExist = true;
					for (Iterator it1 = col.iterator(); it1.hasNext();) {
						serviceComeGoBookVO = (ServiceComeGoBookVO) it1.next();
						break;
					}
					serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
				}

				// Resolves each key against the line first and falls back to the voucher header
				// when the line lacks the property. The company key is always read from the
				// header, since lines carry no company. Keys containing unbudget follow the same
				// line-then-header order as the general case. OgnlExceptions other than a missing
				// property abort with a BfpException that carries the cause.
				for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
					String key = (String) itMap.next();
					Object value = null;
					String getterMethod = "";
					boolean isExistGetterMethod = false;// 判断是否存在get方法

					if (key.indexOf("unbudget") != -1) {// 是否预算内经费
						try {
							value = Ognl.getValue(key, line);
							isExistGetterMethod = true;
						} catch (NoSuchPropertyException e) {
							// ignore
						} catch (OgnlException e) {
							throw new BfpException(e);
						}
						if (!isExistGetterMethod) {
							try {
								value = Ognl.getValue(key, hdvo);
								isExistGetterMethod = true;
							} catch (NoSuchPropertyException e) {
								// ignore
							} catch (OgnlException e) {
								throw new BfpException(e);
							}
						}
					} else if (key.equals("company")) {// 单据行没有公司，从主表中取
						value = BfpBeanUtils.getValueByProperty(hdvo, key);
					} else {
						try {
							value = Ognl.getValue(key, line);
							isExistGetterMethod = true;
						} catch (NoSuchPropertyException e) {
							// ignore
						} catch (OgnlException e) {
							throw new BfpException(e);
						}
						if (!isExistGetterMethod) {
							try {
								value = Ognl.getValue(key, hdvo);
								isExistGetterMethod = true;
							} catch (NoSuchPropertyException e) {
								// ignore
							} catch (OgnlException e) {
								throw new BfpException(e);
							}
						}
					}
					// Here the BigDecimal field is matched against the source key rather than the
					// mapped target name, so a null becomes zero only when the two names coincide.
					if (value == null) {// 值为空
						Field[] fields = ServiceComeGoBookVO.class
								.getDeclaredFields();
						for (int i = 0; i < fields.length; i++) {
							// 如果属性为BigDecimal类型，并且值为null就赋值为0
							Field field = fields[i];
							if (field.getType().getSimpleName().indexOf(
									"BigDecimal") != -1) {
								String fieldName = field.getName();
								if (fieldName.equals(key.toString())) {
									value = BigDecimal.ZERO;
								}

							}
						}
					}
					// A value that is still null leaves the target property untouched, so an
					// existing book keeps its stored value. getDeclaredField throws when the
					// mapped name is not a field declared on ServiceComeGoBookVO, and that
					// surfaces as a BfpException.
					try {
						if (value == null) {// 无get方法,否则按null处理
							String fieldStr = comeGoPropertyMap.get(key)
									.toString();
							Field field = serviceComeGoBookVO.getClass()
									.getDeclaredField(fieldStr);
							if (field.getType() == Date.class) {

							} else if (field.getType() == java.util.Date.class) {

							}
							continue;
						}
						BeanUtils.setProperty(serviceComeGoBookVO,
								comeGoPropertyMap.get(key).toString(), value);
						// A mapped subjectOid tags the subject as a project account line, set
						// after the value is copied.
						if(key.equals("subjectOid")){
							serviceComeGoBookVO.setSubjectEntityMetaValue("ProjectAccountLineVO");
						}
					} catch (Exception e) {
						throw new BfpException();
					}
				}
				// The line oid is written after all mapped values, so no mapping can override it.
				serviceComeGoBookVO.setMclassLineOid(BfpBeanUtils
						.getValueByProperty(line, "oid").toString());
				if (!isExist) {
					serviceComeGoBookVO.setStatus((short) 3);
					if (voucherVO instanceof BackNumberVO || voucherVO instanceof SubscribeVVO 
							||voucherVO instanceof SaleContractVO) {
						String hql1 = " from ProjectSaleParameterVO ";
						ProjectSaleParameterVO salePara = null;
						List list1 = getBfpDao().findByHQL(hql1, null);
						if (list1 != null && list1.size() > 0){
							salePara = (ProjectSaleParameterVO) list1.get(0);
						}	
						if(salePara != null && serviceComeGoBookVO.getShouldPayMent() != null &&
								salePara.isEnableRefundApproval() && 
								serviceComeGoBookVO.getShouldPayMent().compareTo(BigDecimal.ZERO) == -1){
							serviceComeGoBookVO.setFinanceLocking(true);//单据锁定
						}
					}
					// A new collection book with no payable amount but a non-zero paid amount is
					// backfilled as fully settled. For havePayment 200 and shouldPayMent 0,
					// shouldPayMent becomes 200, unPayAmount becomes 0 and the due date becomes
					// the collection voucher's date.
					if ("FinanceCollectMake".equals(serviceComeGoBookVO.getMclassOid()) && 
							(serviceComeGoBookVO.getShouldPayMent()==null||serviceComeGoBookVO.getShouldPayMent().compareTo(BigDecimal.ZERO)==0)
							&&serviceComeGoBookVO.getHavePayment()!=null&&serviceComeGoBookVO.getHavePayment().compareTo(BigDecimal.ZERO)!=0) {//收款单回写收款计划
							serviceComeGoBookVO.setShouldPayMent(serviceComeGoBookVO.getHavePayment());
							serviceComeGoBookVO.setUnPayAmount(BigDecimal.ZERO);
							serviceComeGoBookVO.setShouldPayMentDate(financePayMakeDate);//应收时间同步与收款时间
					}
					getBfpDao().insert(serviceComeGoBookVO);
					// The new book oid is written to the line's bookOid; lines without that
					// property raise an OgnlException, which is ignored.
					try{
						Ognl.setValue("bookOid", line, serviceComeGoBookVO
								.getOid());
					} catch (OgnlException e) {
					}
				} else {
					// Existing books re-run the sale locking rule, which can lock but never
					// unlock, and are then updated through the DAO.
					if (voucherVO instanceof BackNumberVO || voucherVO instanceof SubscribeVVO 
							||voucherVO instanceof SaleContractVO) {
						String hql1 = " from ProjectSaleParameterVO ";
						ProjectSaleParameterVO salePara = null;
						List list1 = getBfpDao().findByHQL(hql1, null);
						if (list1 != null && list1.size() > 0){
							salePara = (ProjectSaleParameterVO) list1.get(0);
						}	
						if(salePara != null && serviceComeGoBookVO.getShouldPayMent() != null &&
								salePara.isEnableRefundApproval() && 
								serviceComeGoBookVO.getShouldPayMent().compareTo(BigDecimal.ZERO) == -1){
							serviceComeGoBookVO.setFinanceLocking(true);//单据锁定
						}
					}
					getBfpDao().update(serviceComeGoBookVO);
				}
				list.add(serviceComeGoBookVO);

			}

		}
		return list;
	}

	/**
	 * Payment variant of the single-voucher insert. When num and enableSubject are both false, the
	 * voucher is booked as one header book even if it has lines; otherwise each line gets its own
	 * book. Compared with insertComeGoAfterValidate it has no collection-line skipping, no IBOOKVO
	 * subject filling, no sale-voucher locking, no collection backfill and no bookOid write-back.
	 * It also returns null for an empty mapping.
	 */
	public List<ServiceComeGoBookVO> insertComeGoAfterValidatePayMent(
			IVoucherVO voucherVO, boolean num, boolean enableSubject)
			throws BfpException {
		IHdVO hdvo = (IHdVO) voucherVO;
		String mClassCode = voucherVO.getMClassCode();
		Collection lines = hdvo.getLine(new StringBuilder(String.valueOf(mClassCode.substring(0, 1)
				.toLowerCase())).append(mClassCode.substring(1)).append("Line")
				.toString());
		if ((lines == null || lines.isEmpty())
				&& voucherVO instanceof ContractPaymentPlanVVO) {// 付款申请类的单据
			lines = ((ContractPaymentPlanVVO) voucherVO)
					.getContractPaymentPlanVSubjectLine();
		}
		Map comeGoPropertyMap = null;
		if (hdvo instanceof FinancePayMakeVO) {
			Object mClass= hdvo.getMClass();
			if (mClass==null) {
				comeGoPropertyMap = FinanceUtils
				.getComeGoPropertyWithmClassCodeisNull(hdvo.getClass()
						.getSimpleName());
			}else {
				comeGoPropertyMap = FinanceUtils
				.getComeGoProperty(hdvo.getClass().getSimpleName());
			}
		} else {
			comeGoPropertyMap = FinanceUtils.getComeGoProperty(hdvo.getClass()
					.getSimpleName());
		}
		Set keys = comeGoPropertyMap.keySet();
		if (keys == null || keys.isEmpty()) {
			return null;
		}

		List<ServiceComeGoBookVO> list = new ArrayList<ServiceComeGoBookVO>();
		// Header-level booking applies whenever lines are missing or both flags are false; for
		// example num=false and enableSubject=false with three lines still produce a single book.
		if (lines == null || lines.isEmpty()
				|| (num == false && enableSubject == false)) {
			ServiceComeGoBookVO serviceComeGoBookVO = new ServiceComeGoBookVO();
			boolean isExist = false;
			boolean isAuto = false;
			if (voucherVO instanceof ReceivableMoneyVO) {
				ReceivableMoneyVO vo = (ReceivableMoneyVO) voucherVO;
			}

			if (!isAuto) {
				String oid = hdvo.getOid();
				String hql = new StringBuilder(
						"from ServiceComeGoBookVO book where book.mclassOid='")
						.append(mClassCode).append("' and book.mclassNameOid='")
						.append(oid).append("'").toString();
				Collection col = getBfpDao().findByHQL(hql, new Object[0]);
				if (col == null || col.isEmpty()) {
					serviceComeGoBookVO.setOid(ObjectIdGenerator
							.generateId(getConnection()));
					serviceComeGoBookVO = FinanceUtils.setDefaultValue(
							voucherVO, serviceComeGoBookVO);
					serviceComeGoBookVO.setStatus((short) 3);
					setMclassOidValue(voucherVO, serviceComeGoBookVO);
					serviceComeGoBookVO.setCreator(this.getUser());
					serviceComeGoBookVO.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));

				} else {
					isExist = true;
					for (Iterator it = col.iterator(); it.hasNext();) {
						serviceComeGoBookVO = (ServiceComeGoBookVO) it.next();
						break;
					}
					serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
				}
			} else {
				serviceComeGoBookVO.setOid(ObjectIdGenerator
						.generateId(getConnection()));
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
			for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
				String key = (String) itMap.next();
				isExistGetterMethod = false;
				try {
					String keyValue = comeGoPropertyMap.get(key).toString();
					Object value = null;
					try {
						value = Ognl.getValue(key, hdvo);
						isExistGetterMethod = true;
					} catch (NoSuchPropertyException e) {
						// ignore
					}
					if (isExistGetterMethod) {
						if (value == null) {
							Field[] fields = ServiceComeGoBookVO.class
									.getDeclaredFields();
							for (int i = 0; i < fields.length; i++) {
								// 如果属性为BigDecimal类型，并且值为null就赋值为0
								Field field = fields[i];
								if (field.getType().getSimpleName().indexOf(
										"BigDecimal") != -1) {
									String fieldName = field.getName();
									if (fieldName.equals(keyValue.toString())) {
										value = BigDecimal.ZERO;
										break;
									}

								}
							}
						}else if (key.equals("subjectOid")) {
							serviceComeGoBookVO
									.setSubjectEntityMetaValue("ProjectAccountLineVO");
						}
						BeanUtils.setProperty(serviceComeGoBookVO, keyValue,
								value);
					}
				} catch (Exception e) {
					e.printStackTrace();
					throw new BfpException();
				}

			}
			if (voucherVO instanceof StaffBorrowVO) {
				StaffBorrowVO borrowVo = (StaffBorrowVO) voucherVO;
				serviceComeGoBookVO.setMoneyDepartment(borrowVo.getBorrower()
						.getDepartment());// 部门
			}
			if (voucherVO instanceof ContractPaymentPlanVVO) {
				ContractPaymentPlanVVO planVVO = (ContractPaymentPlanVVO) voucherVO;
				serviceComeGoBookVO.setShouldPayMent(planVVO
						.getPaymentPlanOAmount());// 应付金额
			}
			// Same column flattening and SQL as the other header path; the insert column list and
			// the param array must stay aligned, 31 entries each.
			Timestamp nowTime = new Timestamp(System.currentTimeMillis());
			String cmpOid = serviceComeGoBookVO.getCompany() == null ? null
					: serviceComeGoBookVO.getCompany().getOid();
			short currentAccountType = serviceComeGoBookVO
					.getCurrentAccountType();
			String moneyNameOid = serviceComeGoBookVO.getMoneyName() == null ? null
					: serviceComeGoBookVO.getMoneyName().getOid();
			short inExpenseType = serviceComeGoBookVO.getInExpenseTyep();
			String deptOid = serviceComeGoBookVO.getMoneyDepartment() == null ? null
					: serviceComeGoBookVO.getMoneyDepartment().getOid();
			BigDecimal shouldPayMent = serviceComeGoBookVO.getShouldPayMent();
			BigDecimal havePayment = serviceComeGoBookVO.getHavePayment();
			java.util.Date shouldPayMentDate = serviceComeGoBookVO
					.getShouldPayMentDate();
			String mclassOid = serviceComeGoBookVO.getMclassOid();
			String mclassNameOid = serviceComeGoBookVO.getMclassNameOid();
			String mclassLineOid = serviceComeGoBookVO.getMclassLineOid();
			short financeHandle = serviceComeGoBookVO.getFinanceHandle();
			int financeLocking = serviceComeGoBookVO.isFinanceLocking() ? 1 : 0;
			String proOid = serviceComeGoBookVO.getProject() == null ? null
					: serviceComeGoBookVO.getProject().getOid();
			String entityMetaValue = serviceComeGoBookVO.getEntityMetaValue();
			String entityOId = serviceComeGoBookVO.getCurrentAccount().getOid();
			String remark = serviceComeGoBookVO.getRemark();
			short inExpenseProperty = serviceComeGoBookVO.getInExpenseProperty();
			String subjectValue = serviceComeGoBookVO.getSubjectEntityMetaValue();
			String subjectOid = serviceComeGoBookVO.getSubjectEntityOId();
			String roomOid = serviceComeGoBookVO.getRoom() == null ? null
					: serviceComeGoBookVO.getRoom().getOid();
			int unbudget = serviceComeGoBookVO.isUnbudget() ? 1 : 0;
			String balanceModeOid = serviceComeGoBookVO.getBalanceMode() == null ? null
					: serviceComeGoBookVO.getBalanceMode().getOid();
			String bankAccountOid = serviceComeGoBookVO.getBankAccount() == null ? null
					: serviceComeGoBookVO.getBankAccount().getOid();
			java.util.Date actualDate = serviceComeGoBookVO
					.getActualDate();
			boolean creditNote = serviceComeGoBookVO
			.isCreditNote();
			String bookOid = serviceComeGoBookVO.getOid();
			// New credit-note books again split the remark, taking the first two comma-separated
			// parts, so the remark needs at least one comma.
			if (!isExist) {
				if (creditNote) {
					String[] date = remark.split(",");
					remark = date[0];
					mclassNameOid = date[1];
				}
				String sql = "insert into TSERVICECOMEGOBOOK "
						+ "(fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid,"
						+ "fcurrentAccountType,fmoneyName,finExpenseTyep,fmoneyDepartment,"
						+ "fshouldPayMent,fhavePayment,fshouldPayMentDate,fmclassOid,"
						+ "fmclassNameOid,fmclassLineOid,ffinanceHandle,ffinanceLocking,"
						+ "fproject,entityMetaValue,entityOId,fremark,finExpenseProperty,"
						+ "subjectEntityMetaValue,subjectEntityOId,fRoom,funbudget,"
						+ "fbalanceMode,fbankAccount,factualDate,fcreditNote,fOid) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
						+ "?, ?, ?, ?, "
						+ "?, ?, ?, ?, ?, ?,"
						+ "?, ?, ?, ?, ?,"
						+ "?, ?, ?,?, ?, ?)";
				String creatorId = voucherVO.getCreator().getOid();
				Object[] param = new Object[] { nowTime, nowTime, creatorId,
						3, cmpOid, currentAccountType, moneyNameOid,
						inExpenseType, deptOid, shouldPayMent, havePayment,
						shouldPayMentDate, mclassOid, mclassNameOid,
						mclassLineOid, financeHandle, financeLocking, proOid,
						entityMetaValue, entityOId, remark,
						inExpenseProperty, subjectValue,
						subjectOid, roomOid, unbudget, balanceModeOid, bankAccountOid,
						actualDate, creditNote,bookOid };
				getBfpDao().executeBySQL(sql, param);
			} else if (creditNote) {// 如果已经存在财务计划，再次审核确认生成冲抵预收款
				String bookOid2 = ObjectIdGenerator.generateId(getConnection());
				String sql = "insert into TSERVICECOMEGOBOOK "
					+ "(fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid,"
					+ "fcurrentAccountType,fmoneyName,finExpenseTyep,fmoneyDepartment,"
					+ "fshouldPayMent,fhavePayment,fshouldPayMentDate,fmclassOid,"
					+ "fmclassNameOid,fmclassLineOid,ffinanceHandle,ffinanceLocking,"
					+ "fproject,entityMetaValue,entityOId,fremark,finExpenseProperty,"
					+ "subjectEntityMetaValue,subjectEntityOId,fRoom,funbudget,"
					+ "fbalanceMode,fbankAccount,factualDate,fcreditNote,fOid) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
					+ "?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?,"
					+ "?, ?, ?, ?, ?,"
					+ "?, ?, ?,?, ?, ?)";
				String creatorId = voucherVO.getCreator().getOid();
				Object[] param = new Object[] { nowTime, nowTime, creatorId,
					3, cmpOid, currentAccountType, moneyNameOid,
					inExpenseType, deptOid, shouldPayMent, havePayment,
					shouldPayMentDate, mclassOid, mclassNameOid,
					mclassLineOid, financeHandle, financeLocking, proOid,
					entityMetaValue, entityOId, remark,
					inExpenseProperty, subjectValue,
					subjectOid, roomOid, unbudget, balanceModeOid, bankAccountOid,
					actualDate, creditNote,bookOid2 };
				getBfpDao().executeBySQL(sql, param);
			} else {
				String sql = "update TSERVICECOMEGOBOOK set "
						+ "fLastUpdTime=?,fCompanyOid=?,"
						+ "fcurrentAccountType=?,fmoneyName=?,finExpenseTyep=?,"
						+ "fmoneyDepartment=?,fshouldPayMent=?,fhavePayment=?,"
						+ "fshouldPayMentDate=?,fmclassOid=?,fmclassNameOid=?,"
						+ "fmclassLineOid=?,ffinanceHandle=?,ffinanceLocking=?,"
						+ "fproject=?,entityMetaValue=?,entityOId=?,fremark=?,"
						+ "finExpenseProperty=?,subjectEntityMetaValue=?,"
						+ "subjectEntityOId=?,fRoom=?,funbudget=?,"
						+ "fbalanceMode=?,fbankAccount=?,factualDate=?,fStatus=? ,fcreditNote=? where foid=?";
				Object[] param = new Object[] { nowTime, cmpOid,
						currentAccountType, moneyNameOid, inExpenseType,
						deptOid, shouldPayMent, havePayment, shouldPayMentDate,
						mclassOid, mclassNameOid, mclassLineOid,
						financeHandle, financeLocking, proOid, entityMetaValue,
						entityOId, remark, inExpenseProperty,
						subjectValue, subjectOid,
						roomOid, unbudget, balanceModeOid, bankAccountOid,
						actualDate, 3, creditNote,bookOid };
				getBfpDao().executeBySQL(sql, param);
			}
			serviceComeGoBookVO.setStatus((short) 3);
			list.add(serviceComeGoBookVO);

		} else {
			// Per-line booking as in insertComeGoAfterValidate, with no skip check, so every line
			// produces or refreshes a book.
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ServiceComeGoBookVO serviceComeGoBookVO = new ServiceComeGoBookVO();
				Object line = it.next();
				String lineOid = BfpBeanUtils
						.getValueByProperty(line, "oid").toString();
				boolean isExist = false;
				String oid = hdvo.getOid();// 单据的id
				String hql = new StringBuilder(
						"from ServiceComeGoBookVO book where book.mclassOid='")
						.append(getActivityCodeWithVoucher(voucherVO)).append("' and book.mclassNameOid='")
						.append(oid).append("'").toString();
				if (lineOid != null && !lineOid.trim().equals("")) {
					hql += new StringBuilder(" and book.mclassLineOid='")
							.append(lineOid).append("'").toString();
				}
				Collection col = getBfpDao().findByHQL(hql, new Object[0]);
				if (col == null || col.isEmpty()) {
					serviceComeGoBookVO.setOid(ObjectIdGenerator
							.generateId(getConnection()));
					serviceComeGoBookVO = FinanceUtils.setDefaultValue(
							voucherVO, serviceComeGoBookVO);
					setMclassOidValue(voucherVO, serviceComeGoBookVO);
					serviceComeGoBookVO.setCreator(this.getUser());
					serviceComeGoBookVO.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
				} else {
					isExist = true;
					for (Iterator it1 = col.iterator(); it1.hasNext();) {
						serviceComeGoBookVO = (ServiceComeGoBookVO) it1.next();
						break;
					}
					serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
				}

				for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
					String key = (String) itMap.next();
					Object value = null;
					String getterMethod = "";
					boolean isExistGetterMethod = false;// 判断是否存在get方法

					if (key.indexOf("unbudget") != -1) {// 是否预算内经费
						try {
							value = Ognl.getValue(key, line);
							isExistGetterMethod = true;
						} catch (NoSuchPropertyException e) {
							// ignore
						} catch (OgnlException e) {
							throw new BfpException(e);
						}
						if (!isExistGetterMethod) {
							try {
								value = Ognl.getValue(key, hdvo);
								isExistGetterMethod = true;
							} catch (NoSuchPropertyException e) {
								// ignore
							} catch (OgnlException e) {
								throw new BfpException(e);
							}
						}
					} else if (key.equals("company")) {// 单据行没有公司，从主表中取
						value = BfpBeanUtils.getValueByProperty(hdvo, key);
					} else {
						try {
							value = Ognl.getValue(key, line);
							isExistGetterMethod = true;
						} catch (NoSuchPropertyException e) {
							// ignore
						} catch (OgnlException e) {
							throw new BfpException(e);
						}
						if (!isExistGetterMethod) {
							try {
								value = Ognl.getValue(key, hdvo);
								isExistGetterMethod = true;
							} catch (NoSuchPropertyException e) {
								// ignore
							} catch (OgnlException e) {
								throw new BfpException(e);
							}
						}
					}
					if (value == null) {// 值为空
						Field[] fields = ServiceComeGoBookVO.class
								.getDeclaredFields();
						for (int i = 0; i < fields.length; i++) {
							// 如果属性为BigDecimal类型，并且值为null就赋值为0
							Field field = fields[i];
							if (field.getType().getSimpleName().indexOf(
									"BigDecimal") != -1) {
								String fieldName = field.getName();
								if (fieldName.equals(key.toString())) {
									value = BigDecimal.ZERO;
								}

							}
						}
					}
					try {
						if (value == null) {// 无get方法,否则按null处理
							String fieldStr = comeGoPropertyMap.get(key)
									.toString();
							Field field = serviceComeGoBookVO.getClass()
									.getDeclaredField(fieldStr);
							if (field.getType() == Date.class) {

							} else if (field.getType() == java.util.Date.class) {

							}
							continue;
						}
						BeanUtils.setProperty(serviceComeGoBookVO,
								comeGoPropertyMap.get(key).toString(), value);
						if(key.equals("subjectOid")){
							serviceComeGoBookVO.setSubjectEntityMetaValue("ProjectAccountLineVO");
						}
					} catch (Exception e) {
						throw new BfpException();
					}
				}
				// The line oid overrides any mapped value. New books get status 3; existing ones
				// are updated with their stored status kept.
				serviceComeGoBookVO.setMclassLineOid(BfpBeanUtils
						.getValueByProperty(line, "oid").toString());
				if (!isExist) {
					serviceComeGoBookVO.setStatus((short) 3);
					getBfpDao().insert(serviceComeGoBookVO);
				} else {
					getBfpDao().update(serviceComeGoBookVO);
				}
				list.add(serviceComeGoBookVO);

			}

		}

		return list;
	}

	/**
	 * Sets mclassOid to the code of the voucher's source activity from TMactivity, or to an empty
	 * string when no row matches. findBySQL here yields rows as lists, so the code is column 0 of
	 * row 0.
	 */
	private void setMclassOidValue(IVoucherVO voucherVO,
			ServiceComeGoBookVO serviceComeGoBookVO) throws BfpException {
		String srcMActivityOid = voucherVO.getSrcMActivityOid();
		List list = getBfpDao().findBySQL(
				new StringBuilder(
						"select fcode from TMactivity where foid='").append(
						srcMActivityOid).append("'").toString());
		String activityCode = "";
		if (list != null && !list.isEmpty()) {
			List li = (List) list.get(0);
			activityCode = (String) li.get(0);
		}
		serviceComeGoBookVO.setMclassOid(activityCode);
	}

	/**
	 * Same lookup as setMclassOidValue, but returns the code. The line paths use it to find
	 * existing books, so it must agree with the mclassOid stored on insert.
	 */
	private String getActivityCodeWithVoucher(IVoucherVO voucherVO)
			throws BfpException {
		String srcMActivityOid = voucherVO.getSrcMActivityOid();
		List list = getBfpDao().findBySQL(
				new StringBuilder(
						"select fcode from TMactivity where foid='").append(
						srcMActivityOid).append("'").toString());
		String activityCode = "";
		if (list != null && !list.isEmpty()) {
			List li = (List) list.get(0);
			activityCode = (String) li.get(0);
		}
		return activityCode;
	}

	/**
	 * Variant that takes the property map from the caller and returns an empty list when that map
	 * is empty. It matches existing books by the voucher class code (and, per line, the line oid),
	 * sets no creator or timestamps, and writes both header and line books through the DAO.
	 */
	public List insertComeGoAfterValidate(IVoucherVO voucherVO,
			Map comeGoPropertyMap) throws BfpException {
		List<ServiceComeGoBookVO> list = new ArrayList<ServiceComeGoBookVO>();
		IHdVO hdvo = (IHdVO) voucherVO;
		String mClassCode = voucherVO.getMClassCode();
		Collection lines = hdvo.getLine(new StringBuilder(String.valueOf(mClassCode.substring(0, 1)
				.toLowerCase())).append(mClassCode.substring(1)).append("Line")
				.toString());
		Set keys = comeGoPropertyMap.keySet();
		if (keys == null || keys.isEmpty()) {
			return list;
		}

		if (lines == null || lines.isEmpty()) {
			ServiceComeGoBookVO serviceComeGoBookVO = new ServiceComeGoBookVO();
			boolean isExist = false;
			String oid = hdvo.getOid();
			String hql = new StringBuilder(
					"from ServiceComeGoBookVO book where book.mclassOid='")
					.append(mClassCode).append("' and book.mclassNameOid='")
					.append(oid).append("'").toString();
			Collection col = getBfpDao().findByHQL(hql, new Object[0]);
			if (col == null || col.isEmpty()) {
				serviceComeGoBookVO.setOid(ObjectIdGenerator
						.generateId(getConnection()));
				serviceComeGoBookVO = FinanceUtils.setDefaultValue(voucherVO,
						serviceComeGoBookVO);
				serviceComeGoBookVO.setStatus((short) 3);
				setMclassOidValue(voucherVO, serviceComeGoBookVO);
			} else {
				isExist = true;
				for (Iterator it = col.iterator(); it.hasNext();) {
					serviceComeGoBookVO = (ServiceComeGoBookVO) it.next();
					break;
				}
			}
			// Header values are read with BfpBeanUtils. A null becomes zero when the mapped target
			// is a BigDecimal field, and any exception becomes a BfpException without a message.
			for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
				String key = (String) itMap.next();
				try {
					String keyValue = comeGoPropertyMap.get(key).toString();
					Object value = BfpBeanUtils.getValueByProperty(hdvo, key);
					if (value == null) {
						Field[] fields = ServiceComeGoBookVO.class
								.getDeclaredFields();
						for (int i = 0; i < fields.length; i++) {
							// 如果属性为BigDecimal类型，并且值为null就赋值为0
							Field field = fields[i];
							if (field.getType().getSimpleName().indexOf(
									"BigDecimal") != -1) {
								String fieldName = field.getName();
								if (fieldName.equals(keyValue.toString())) {
									value = BigDecimal.ZERO;
									break;
								}

							}
						}
					}
					BeanUtils.setProperty(serviceComeGoBookVO, keyValue, value);
				} catch (Exception e) {
					throw new BfpException();
				}
			}
			// New books are inserted with status 3; existing ones are updated through the DAO with
			// their status kept.
			if (!isExist) {
				serviceComeGoBookVO.setStatus((short) 3);
				getBfpDao().insert(serviceComeGoBookVO);
			} else {
				getBfpDao().update(serviceComeGoBookVO);
			}
			list.add(serviceComeGoBookVO);
			return list;
		} else {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ServiceComeGoBookVO serviceComeGoBookVO = new ServiceComeGoBookVO();
				Object line = it.next();
				boolean isExist = false;
				String oid = hdvo.getOid();// 单据的id
				// The line oid is appended as returned, with no blank check, so each line matches
				// only a book stored with exactly that text as its line oid.
				String hql = new StringBuilder(
						"from ServiceComeGoBookVO book where book.mclassOid='")
						.append(mClassCode).append("' and book.mclassNameOid='")
						.append(oid).append("' and book.mclassLineOid='")
						.append(BfpBeanUtils.getValueByProperty(line, "oid"))
						.append("'").toString();
				Collection col = getBfpDao().findByHQL(hql, new Object[0]);
				if (col == null || col.isEmpty()) {
					serviceComeGoBookVO.setOid(ObjectIdGenerator
							.generateId(getConnection()));
					serviceComeGoBookVO = FinanceUtils.setDefaultValue(
							voucherVO, serviceComeGoBookVO);
					serviceComeGoBookVO.setStatus((short) 3);
					setMclassOidValue(voucherVO, serviceComeGoBookVO);
				} else {
					isExist = true;
					for (Iterator it1 = col.iterator(); it1.hasNext();) {
						serviceComeGoBookVO = (ServiceComeGoBookVO) it1.next();
						break;
					}
				}

				// Same line-then-header OGNL lookup as the other line paths, but company and
				// unbudget keys get no special handling.
				for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
					String key = (String) itMap.next();
					Object value = null;
					boolean isExistGetterMethod = false;// 判断是否存在get方法
					try {
						value = Ognl.getValue(key, line);
						isExistGetterMethod = true;
					} catch (NoSuchPropertyException e) {
						// ignore
					} catch (OgnlException e) {
						throw new BfpException(e);
					}
					if (!isExistGetterMethod) {
						try {
							value = Ognl.getValue(key, hdvo);
							isExistGetterMethod = true;
						} catch (NoSuchPropertyException e) {
							// ignore
						} catch (OgnlException e) {
							throw new BfpException(e);
						}
					}
					if (value == null) {
						Field[] fields = ServiceComeGoBookVO.class
								.getDeclaredFields();
						for (int i = 0; i < fields.length; i++) {
							// 如果属性为BigDecimal类型，并且值为null就赋值为0
							Field field = fields[i];
							if (field.getType().getSimpleName().indexOf(
									"BigDecimal") != -1) {
								String fieldName = field.getName();
								if (fieldName.equals(key.toString())) {
									value = BigDecimal.ZERO;
								}

							}
						}
					}
					try {
						if (value == null) {// 无get方法,否则按null处理
							String fieldStr = comeGoPropertyMap.get(key)
									.toString();
							Field field = serviceComeGoBookVO.getClass()
									.getDeclaredField(fieldStr);
							if (field.getType() == Date.class) {

							} else if (field.getType() == java.util.Date.class) {

							}
							continue;
						}
						BeanUtils.setProperty(serviceComeGoBookVO,
								comeGoPropertyMap.get(key).toString(), value);
					} catch (Exception e) {
						throw new BfpException();
					}
				}
				serviceComeGoBookVO.setMclassLineOid(BfpBeanUtils
						.getValueByProperty(line, "oid").toString());
				if (!isExist) {
					serviceComeGoBookVO.setStatus((short) 3);
					getBfpDao().insert(serviceComeGoBookVO);
				} else {
					getBfpDao().update(serviceComeGoBookVO);
				}
				list.add(serviceComeGoBookVO);

			}

		}

		return list;
	}

	/**
	 * Runs the parent unvalidation first and deletes the voucher's books only after it succeeds,
	 * so a failing unvalidation leaves the books in place.
	 */
	@Override
	public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
		voucherVO = super.unValidate(voucherVO);
		deleteComeGoBook(voucherVO);
		return voucherVO;
	}

	/**
	 * Deletes every book whose class is the voucher's source activity code and whose name oid is
	 * the voucher oid, and reports whether any existed. With no source activity, or none found,
	 * the class code used is empty. The top 1 probe uses SQL Server syntax, and the delete reuses
	 * the same from clause to form delete from TServiceComeGoBook where ...
	 */
	public boolean deleteComeGoBook(IVoucherVO voucherVO) throws BfpException {
		String srcMActivityOid = voucherVO.getSrcMActivityOid();
		String activityCode = "";
		if (srcMActivityOid != null) {
			List list = getBfpDao().findBySQL(
					new StringBuilder(
							"select fcode from TMactivity where foid='")
							.append(srcMActivityOid).append("'").toString());
			if (list != null && !list.isEmpty()) {
				List li = (List) list.get(0);
				activityCode = (String) li.get(0);
			}
		}
		String from = "from TServiceComeGoBook where fmclassOid=? and fmclassNameOid=?";
		List rs = getBfpDao().findBySQL(
				new StringBuilder("select top 1 fOid ").append(from).toString(),
				new Object[] { activityCode, voucherVO.getOid() });
		if (rs != null && !rs.isEmpty()) {
			getBfpDao().executeBySQL(
					new StringBuilder("delete ").append(from).toString(),
					new Object[] { activityCode, voucherVO.getOid() });
			return true;
		}
		return false;
	}

	/**
	 * Delegates to deleteComeGoBook and returns its result.
	 */
	public boolean deleteTempData(IVoucherVO voucherVO) throws BfpException {
		return deleteComeGoBook(voucherVO);
	}

	/**
	 * Returns true when any finance payment or collection line points at a book of this class code
	 * and voucher oid. The class code is normalised as in findHavePaymentByOid. For the
	 * payment-plan and staff-borrowing classes, payment lines whose payment voucher has status 7
	 * (voided) are ignored. Other classes count all payment lines, and collection lines are
	 * counted whatever their status.
	 */
	public boolean isHavePayment(String mClassOid, String oid)
			throws BfpException {
		// 在收付款计划单中查找是否有单据行已经存在于付款单中，若存在则不允许修改或作废
		String paySql = "select fbookoid from tfinancepaymakeline";
		if (mClassOid.endsWith("VO")) {
			mClassOid = mClassOid.substring(0, mClassOid.length() - 2);
			if ("ContractPaymentPlanV".equals(mClassOid)) {
				mClassOid = "A_ContractPaymentPlan";
			} else if ("ContractCharge".equals(mClassOid)) {
				mClassOid = "A_ContractCharge";
			} else if ("ContractChargeReturn".equals(mClassOid)) {
				mClassOid = "A_ContractChargeReturn";
			} else if ("BookingVoucher".equals(mClassOid)) {
				mClassOid = "A_BookingVoucher";
			}
		}
		if ("A_ContractPaymentPlan".equals(mClassOid)
				|| "StaffBorrow".equals(mClassOid)) {// 过滤已经作废的付款单
			paySql = " select fbookoid from tfinancepaymakeline payLine " +
					" " +
					" left join TFinancePayMake parent on parent.fOid = payLine.fParent " +
					" " +
					" where parent.fStatus <> 7";
		}
		// union all keeps duplicates, which does not matter because only emptiness is tested. The
		// where clause on book columns drops lines with no matching book, so the left join acts as
		// an inner join.
		String sql = new StringBuilder("select fbookoid from (").append(paySql).
				append(" union all select fbookoid from tfinancecollectmakeline) line").
				append(" left join tservicecomegobook book on line.fbookoid=book.foid ")
				.append(" where book.fmclassOid='").append(mClassOid).append(
						"' and book.fmclassNameOid='").append(oid).append("' ")
				.toString();
		List obj = getBfpDao().findBySQL(sql);
		if (obj != null && !obj.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Books are deleted before the parent close runs, the reverse of the order unValidate uses.
	 */
	@Override
	public IVoucherVO close(IVoucherVO voucherVO) throws BfpException {
		deleteComeGoBook(voucherVO);
		return super.close(voucherVO);
	}

	public void locking(IVoucherVO voucherVO) throws BfpException {
		lockingOperation(voucherVO, true);
	}

	public void unLocking(IVoucherVO voucherVO) throws BfpException {
		lockingOperation(voucherVO, false);
	}

	/**
	 * Sets financeLocking on every book matched by the voucher's class code and oid and updates
	 * each one. A null voucher, or no matching books, does nothing. Matching uses getMClassCode,
	 * not the source activity code that the insert paths store.
	 */
	private void lockingOperation(IVoucherVO voucherVO, boolean flag)
			throws BfpException {
		if (voucherVO == null) {
			return;
		}
		// 需锁定或解锁的单据与收付款计划单绑定的ID
		String oid = voucherVO.getOid();
		// 需锁定或解锁的单据的类型编码
		String code = voucherVO.getMClassCode();
		String hql = "from ServiceComeGoBookVO book where book.mclassOid=? and book.mclassNameOid=?";
		Collection books = getBfpDao().findByHQL(hql,
				new Object[] { code, oid });
		if (books != null && !books.isEmpty()) {
			Iterator it = books.iterator();
			while (it.hasNext()) {
				ServiceComeGoBookVO book = (ServiceComeGoBookVO) it.next();
				book.setFinanceLocking(flag);
				getBfpDao().update(book);
			}
		}
	}

	/**
	 * Sums havePayment over all books whose name oid is the voucher oid, across every class and
	 * line. A null voucher, no rows or a null sum give zero; for example, books paid 100 and 50
	 * return 150.
	 */
	public BigDecimal findHavePaymentWithoutDetail(IVoucherVO voucherVO)
			throws BfpException {
		// 一开始初始化该单据的已付款金额是0
		BigDecimal havePayment = BigDecimal.ZERO;
		if (voucherVO == null) {
			return havePayment;
		}
		// 单据的ID
		String oid = voucherVO.getOid();
		String sql = new StringBuilder("SELECT SUM(FhavePayment) FROM dbo.TSERVICECOMEGOBOOK WHERE fmclassNameOid = '")
				.append(oid).append("'").toString();
		List<List<BigDecimal>> books = getBfpDao().findBySQL(sql);
		if (books != null && !books.isEmpty()) {
			havePayment = books.get(0).get(0) == null ? BigDecimal.ZERO : books
					.get(0).get(0);
		}

		return havePayment;
	}

	/**
	 * Updates the given properties on the first book found for a class code, source oid and
	 * optional line oid; any further matches are left alone. Only ContractCharge is mapped to
	 * A_ContractCharge here. properties and values go to updatePropertiesByPrimaryKey as parallel
	 * arrays, so they must match in length and order.
	 */
	public void updateProperties(String mclassOid, String srcOid,
			String lineOid, String[] properties, Object[] values)
			throws BfpException {
		if ("ContractCharge".equals(mclassOid)) {
			mclassOid = "A_ContractCharge";
		}
		String hql = "from ServiceComeGoBookVO book where book.mclassOid=? and book.mclassNameOid=? ";
		Collection cols = new ArrayList();
		if (lineOid == null || "".equals(lineOid)) {
			cols = getBfpDao().findByHQL(hql,
					new Object[] { mclassOid, srcOid });
		} else {
			hql += " and book.mclassLineOid=?";
			cols = getBfpDao().findByHQL(hql,
					new Object[] { mclassOid, srcOid, lineOid });
		}
		if (cols != null && !cols.isEmpty()) {
			// 只更新第一条记录
			for (Iterator it = cols.iterator(); it.hasNext();) {
				ServiceComeGoBookVO book = (ServiceComeGoBookVO) it.next();
				getBfpDao().updatePropertiesByPrimaryKey(
						new ServiceComeGoBookVO().getMClassValueObjectCode(),
						properties, values, book.getOid());
				break;
			}

		}
	}

	/**
	 * Builds the summary SQL from the query scheme and action, runs it, and converts each row into
	 * a book carrying totals per company and counterparty.
	 */
	public List findDataList(MQueryScheme queryScheme, String actionCode)
			throws BfpException {

		String sql = getQuerySql(queryScheme, actionCode);
		List list = getBfpDao().findBySQL(sql);
		list = dealResultSet(list);
		return list;
	}

	/**
	 * Builds a three-part summary query over non-voided books: the set of company and counterparty
	 * pairs, left-joined with payment sums (type -2) and collection sums (type 2) for the same
	 * pair. Each #name token appears once in each of the three subqueries and is replaced by a
	 * condition or by 1=1; replaceAll substitutes all three at once.
	 */
	@SuppressWarnings("unchecked")
	private String getQuerySql(MQueryScheme queryScheme, String actionCode)
			throws BfpException {
		StringBuilder sb = new StringBuilder("select distinct  ");
		// Outer totals use isNull, so a pair with no payment books, or no collection books,
		// reports 0 for that side.
		sb.append("e.entityMetaValue,e.entityOid,isNull(pay.shouldPaySum,0) shouldPaySum,"
						+ "isNull(pay.havePaySum,0) havePaySum,"
						+ "isNull(make.shouldMakeSum,0) shouldMakeSum,"
						+ "isNull(make.haveMakeSum,0) haveMakeSum, " + "e.fcompanyOid ");

		// e supplies the distinct company and counterparty pairs after filtering; pay and make
		// join back on all three key columns.
		sb.append("from (select book.fcompanyOid,book.entityMetaValue,book.entityOid from TServiceComeGoBook book "
						+ "where #companyCondition and #projectCondition and #idCondition " +
								"and #moneyDepartmentCond and #currentAccountTypeCond and #inExpenseTyepCond and "
						+ "#currentOidCon and #moneyNameCon and #shouldPayMentDate1Con and #shouldPayMentDate2Con and #inExpensePropertyCon ");
		sb.append(" and book.fstatus<>7 ");// 作废状态不显示
		sb.append("group by book.fcompanyOid,book.entityMetaValue,book.entityOid) e "
				);

		// 付款
		sb.append("left join (select fcompanyOid,entityMetaValue,entityOid, "
						+ "sum(isNull(fshouldPayMent,0)) as shouldPaySum,sum(isNull(fhavePayMent,0)) as havePaySum "
						+ "from TServiceComeGoBook where finExpenseTyep = -2 and fstatus<>7 " +
								" /*付款*/ and "
						+ "#companyCondition and #projectCondition and #idCondition " +
								"and #moneyDepartmentCond and #currentAccountTypeCond and #inExpenseTyepCond and "
						+ "#currentOidCon and #moneyNameCon and #shouldPayMentDate1Con and #shouldPayMentDate2Con and #inExpensePropertyCon "
						+ "group by fcompanyOid,entityMetaValue,entityOid) pay "
						+ "on e.entityMetaValue=pay.entityMetaValue and e.entityOid=pay.entityOid and e.fcompanyOid=pay.fcompanyOid "
						+
						// 收款
						"left join (select fcompanyOid,entityMetaValue,entityOid, "
						+ "sum(isNull(fshouldPayMent,0)) as shouldMakeSum,sum(isNull(fhavePayMent,0)) as haveMakeSum "
						+ "from TServiceComeGoBook where finExpenseTyep = 2 and fstatus<>7  /*收款*/ and "
						+ "#companyCondition and #projectCondition and #idCondition " +
								"and #moneyDepartmentCond and #currentAccountTypeCond and #inExpenseTyepCond and "
						+ "#currentOidCon and #moneyNameCon and #shouldPayMentDate1Con and #shouldPayMentDate2Con and #inExpensePropertyCon "
						+ "group by fcompanyOid,entityMetaValue,entityOid) make "
						+ "on e.entityMetaValue=make.entityMetaValue and e.entityOid=make.entityOid and e.fcompanyOid=make.fcompanyOid ");
		String sql = sb.toString();
		// For queryData and commonQuery, each condition's request value replaces its token, and
		// the raw values are saved in the session under params. A token is replaced only when its
		// condition appears in the list; the two date tokens are defaulted at the end. So a scheme
		// must cover every other token.
		if (actionCode.equals("queryData")
				|| actionCode.equals("commonQuery")) {
			List conditionList = queryScheme.getMQueryConditionList();
			if (conditionList != null && !conditionList.isEmpty()) {
				Map params = new HashMap();
				// Earlier params are cleared from the session before this request's values are
				// collected; they are stored again after the loop.
				Object obj = ServletActionContext.getRequest().getSession()
						.getAttribute("params");
				if (obj != null) {
					ServletActionContext.getRequest().getSession()
							.setAttribute("params", null);
				}
				String currentType = "";
				for (int i = 0; i < conditionList.size(); i++) {
					MQueryCondition condition = (MQueryCondition) conditionList
							.get(i);
					Object oper = com.opensymphony.util.BeanUtils.getValue(condition,
							"mOperatorTypeCon");
					String propertyPath = condition.getPropertyPath();
					// The request parameter name is the property path followed by the condition
					// oid twice, each trimmed; for example, path company with oid k1 reads
					// parameter companyk1k1.
					String value = ServletActionContext.getRequest()
							.getParameter(
									new StringBuilder(String.valueOf(condition
											.getPropertyPath()))
											.append(condition.getOid().trim())
											.append(condition.getOid().trim()).toString());
					// 转义单引号，防止拼接到查询语句中的参数破坏语句
					if (value != null) {
						// For example, O'Brien becomes O''Brien, which keeps the value inside the
						// SQL string literal.
						value = value.replace("'", "''");
					}
					// For company and project, an empty value or -1 means no filter; room,
					// department and money name treat only an empty value as no filter.
					if (propertyPath.equals("company")) {
						if (value == null || "".equals(value.trim())) {// 如果委托单位为空，则不应考虑添加到查询条件sql中,对于其它条件也同理
							sql = sql.replaceAll("#companyCondition", "1=1");
						} else if (value.equals("-1")) {
							sql = sql.replaceAll("#companyCondition", "1=1");
						} else {
							sql = sql.replaceAll("#companyCondition",
									new StringBuilder("fCompanyOid='").append(value).append(
											"' ").toString());
						}
					}else if (propertyPath.equals("project")) {
						if (value == null || "".equals(value.trim())||"-1".equals(value.trim())) {
							sql = sql.replaceAll("#projectCondition", "1=1");
						} else {
							sql = sql
									.replaceAll("#projectCondition", new StringBuilder(
											"fproject='").append(value).append("' ").toString());
						}
					} else if (propertyPath.equals("room")) {
						if (value == null||"".equals(value.trim())) {
							sql = sql.replaceAll("#idCondition", "1=1");
						}else {
							sql = sql
									.replaceAll("#idCondition", new StringBuilder("froom ='")
											.append(value).append("' ").toString());
						}
					}  else if (propertyPath.equals("moneyDepartment")) {
						if (value == null || "".equals(value.trim())) {
							sql = sql.replaceAll("#moneyDepartmentCond",
									"1=1");
						} else {
							sql = sql
									.replaceAll("#moneyDepartmentCond", new StringBuilder(
											"fMoneyDepartment='").append(value).append("' ").toString());
						}
					} else if (propertyPath.equals("currentAccountType")) {
						if (value == null||"".equals(value.trim())) {
							sql = sql.replaceAll("#currentAccountTypeCond",
									"1=1");
						} else if (Integer.parseInt(value) == -1) {
							sql = sql.replaceAll("#currentAccountTypeCond",
									"1=1");
						} else {
							sql = sql.replaceAll("#currentAccountTypeCond",
									new StringBuilder("fcurrentAccountType=").append(Integer.parseInt(value)).toString());
						}
						// The chosen account type is remembered for the counterparty-name
						// condition, so that condition narrows by type only when the type
						// condition comes earlier in the list; otherwise all four counterparty
						// tables are searched. A non-numeric type value throws
						// NumberFormatException.
						currentType = value;
					} else if (propertyPath.equals("currentAccount.name")) {
						if (value == null||"".equals(value.trim())) {// 如果往来单位为空，则不应考虑添加到查询条件sql中
							sql = sql.replaceAll("#currentOidCon", "1=1");
						} else {
							// Type -1 selects the all-types union in getQueryArray. An empty match
							// list () is replaced with ('') so the IN clause stays syntactically
							// valid.
							int type=-1;
							if (currentType != null && !currentType.trim().equals("")) {
								 type = Integer.parseInt(currentType);
							} 
							String arrys = getQueryArray(type, value);
							if (arrys.equals("()")) {
								arrys = "('')";
							}
							sql = sql.replaceAll("#currentOidCon",
									new StringBuilder("entityOid in ").append(arrys).toString());
						}
					} else if (propertyPath.equals("inExpenseTyep")) {// 收付类型
						// Only -2 (payment) and 2 (collection) filter on type; null, -1 and any
						// other number leave it open. An empty string reaches parseInt and throws.
						if (value == null) {
							sql = sql.replaceAll("#inExpenseTyepCond",
									"1=1");
						} else if (value.equals("-1")) {
							sql = sql.replaceAll("#inExpenseTyepCond",
									"1=1");
						} else if (Integer.parseInt(value) == -2
								|| Integer.parseInt(value) == 2) {
							sql = sql
									.replaceAll("#inExpenseTyepCond", new StringBuilder(
											"finExpenseTyep=").append(Integer.parseInt(value)).toString());
						} else {// 不是应收应付
							sql = sql.replaceAll("#inExpenseTyepCond",
									"1=1");
						}
					} else if (propertyPath.equals("moneyName.inExpenseProperty")) {
						// An empty value or -1 means every income and expense property; any other
						// value must parse as an integer.
						if (value == null || "".equals(value.trim())) {
							sql = sql.replaceAll("#inExpensePropertyCon",
									"1=1");
						} else {
							if (!value.equals("-1")) {
								sql = sql
										.replaceAll("#inExpensePropertyCon", new StringBuilder(
												"finExpenseProperty=").append(Integer.parseInt(value.trim())).append("  ").toString());
							}else {
								sql = sql
								.replaceAll("#inExpensePropertyCon","1=1");
							}
						}
					} else if (propertyPath.equals("moneyName")) {
						if (value == null || "".equals(value.trim())) {
							sql = sql.replaceAll("#moneyNameCon", "1=1");
						} else {
							sql = sql
									.replaceAll("#moneyNameCon", new StringBuilder("fMoneyName='").append(value).append(
											"' ").toString());
						}
					} else if (propertyPath.equals("shouldPayMentDate")
							&& oper != null) {
						// Date bounds apply only when the condition has an operator: 5 sets the
						// lower bound and 3 the upper bound. Other operators leave both tokens for
						// the final defaulting.
						short operator = (Short) oper;
						if (operator == 5) {// 大于或等于
							if (value == null || "".equals(value.trim())) {
								sql = sql.replaceAll("#shouldPayMentDate1Con",
										"1=1");
							} else {
								sql = sql
										.replaceAll("#shouldPayMentDate1Con", new StringBuilder(
												"fshouldPayMentDate>='").append(value).append("' ").toString());
							}
						} else if (operator == 3) {// 小于或等于
							if (value == null || "".equals(value.trim())) {
								sql = sql.replaceAll("#shouldPayMentDate2Con",
										"1=1");
							} else {
								sql = sql
										.replaceAll("#shouldPayMentDate2Con", new StringBuilder(
												"fshouldPayMentDate<='").append(value).append("' ").toString());
							}
						}

					}
					// Values stored in params use an empty string for missing input. Date bounds
					// are stored under shouldPayMentDate1 and shouldPayMentDate2, the keys
					// getDetailQuerySql reads, and conditions without an operator are not stored.
					if (value == null)
						value = "";
					if (oper != null) {
						if (propertyPath.equals("shouldPayMentDate")) {
							short operator = (Short) oper;
							if (operator == 5) {// 大于或等于
								params.put("shouldPayMentDate1", value);
							} else if (operator == 3) {// 小于或等于
								params.put("shouldPayMentDate2", value);
							}
						} else {
							params.put(propertyPath, value);
						}

					}

				}
				ServletActionContext.getRequest().getSession().setAttribute(
						"params", params);
			}
		} else {
			// Any other action shows every pair for the current user's company, with all other
			// filters open.
			sql = sql.replaceAll("#companyCondition",
					new StringBuilder("fCompanyOid='").append(getCompany().getOid()).append("'").toString());
			sql = sql.replaceAll("#projectCondition", "1=1");
			sql = sql.replaceAll("#idCondition", "1=1");
			sql = sql.replaceAll("#moneyDepartmentCond", "1=1");
			sql = sql.replaceAll("#currentAccountTypeCond", "1=1");
			sql = sql.replaceAll("#currentAccountCond", "1=1");
			sql = sql.replaceAll("#inExpenseTyepCond", "1=1");
			sql = sql.replaceAll("#moneyNameCon", "1=1");
			sql = sql.replaceAll("#shouldPayMentDate1Con", "1=1");
			sql = sql.replaceAll("#shouldPayMentDate2Con", "1=1");
			sql = sql.replaceAll("#inExpensePropertyCon", "1=1");
			sql = sql.replaceAll("#currentOidCon", "1=1");
		}
		// Date tokens still present after either branch default to 1=1.
		sql = sql.replaceAll("#shouldPayMentDate1Con", "1=1");
		sql = sql.replaceAll("#shouldPayMentDate2Con", "1=1");
		return sql;
	}

	/**
	 * Turns a counterparty name fragment into an SQL IN list of matching oids. Types 1 to 4 search
	 * customers, providers, staff and org units with ftype=1; any other type unions all four. Rows
	 * become quoted oids joined by commas: oids a and b give ('a','b'), and no rows give ().
	 */
	private String getQueryArray(int type, String value) throws BfpException {
		String sql = "";
		if (type == 1) {
			sql = new StringBuilder("select foid from TCustomer where fname like '%")
					.append(value).append("%'").toString();
		} else if (type == 2) {
			sql = new StringBuilder(
					"select foid from TProviderDirectory where fname like '%")
					.append(value).append("%'").toString();
		} else if (type == 3) {
			sql = new StringBuilder(
					"select toid from TSYSCORESTAFF where tname like '%")
					.append(value).append("%'").toString();
		} else if (type == 4) {
			sql = new StringBuilder("select foid from TOrgUnit where fname like '%")
					.append(value).append("%' and ftype=1").toString();
		} else {//全部类型
			sql = new StringBuilder("select foid from TCustomer where fname like '%")
			.append(value).append("%'")
			.append(" union select foid from TProviderDirectory where fname like '%")
			.append(value).append("%'")
			.append(" union select toid from TSYSCORESTAFF where tname like '%")
			.append(value).append("%'")
			.append(" union select foid from TOrgUnit where fname like '%")
			.append(value).append("%' and ftype=1").toString();
		}
		List datas = getBfpDao().findBySQL(sql);
		StringBuffer returnValue = new StringBuffer("");
		returnValue.append("(");
		if (datas != null && !datas.isEmpty()) {
			for (int i = 0; i < datas.size(); i++) {
				List obj = (List) datas.get(i);
				returnValue.append(new StringBuilder("'").append((String) obj.get(0)).append("',").toString());
			}
			String str = returnValue.toString();
			if (str.endsWith(",")) {
				str = str.substring(0, str.length() - 1);
				returnValue = new StringBuffer(str);
			}
		}
		returnValue.append(")");
		return returnValue.toString();
	}

	/**
	 * Converts summary rows into display books. Columns are: 0 entity meta value, 1 entity oid, 2
	 * should-pay sum, 3 have-pay sum, 4 should-collect sum, 5 have-collect sum, 6 company oid.
	 * Rows with no meta value or no oid are dropped.
	 */
	@SuppressWarnings("unchecked")
	private List dealResultSet(List list) throws BfpException {
		List<ServiceComeGoBookVO> datas = new ArrayList<ServiceComeGoBookVO>();
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				ServiceComeGoBookVO book = new ServiceComeGoBookVO();
				List li = (List) list.get(i);
				String entityMetaValue = (String) li.get(0);
				book.setEntityMetaValue(entityMetaValue);
				String entityOid = (String) li.get(1);
				if (entityMetaValue == null || entityOid == null) {
					continue;
				}
				String name = "";
				String sql = "";
				// The meta value chooses the table for the counterparty name and sets the account
				// type: staff 3, company 4, customer 1, provider 2. Any other value is named 其它
				// with type 5.
				if ("StaffVO".equals(entityMetaValue)) {
					sql = new StringBuilder("select tname from tsyscorestaff where toid = '")
							.append(entityOid).append("'").toString();
					book.setCurrentAccountType((short)3);
				} else if ("CompanyVO".equals(entityMetaValue)) {
					sql = new StringBuilder("select fname from torgunit where foid = '")
							.append(entityOid).append("'").toString();
					book.setCurrentAccountType((short)4);
				} else if ("CustomerVO".equals(entityMetaValue)) {
					sql = new StringBuilder("select fname from tcustomer where foid = '")
							.append(entityOid).append("'").toString();
					book.setCurrentAccountType((short)1);
				} else if ("ProviderDirectoryVO".equals(entityMetaValue)) {
					sql = new StringBuilder("select fname from tProviderDirectory where foid = '")
							.append(entityOid).append("'").toString();
					book.setCurrentAccountType((short)2);
				} else {
					name = "其它";
					book.setCurrentAccountType((short)5);
				}
				if (sql != null && !"".equals(sql)) {
					List accountList = getBfpDao().findBySQL(sql);
					if (accountList != null && accountList.size() > 0) {
						List reList = (List) accountList.get(0);
						name = (String) reList.get(0);
					}
				}
				book.setEntityOId(entityOid);
				// entityMetaValue is overwritten with the resolved name for display; the original
				// kind survives only as currentAccountType.
				book.setEntityMetaValue(name);
				// Each row gets a freshly generated oid, which needs a database connection per
				// row.
				book.setOid(ObjectIdGenerator.generateId(getConnection()));
				book.setShouldMakeSum((BigDecimal) li.get(4));
				book.setHaveMakeSum((BigDecimal) li.get(5));
				// The SQL wraps every sum in isNull, so these subtractions never see null. For
				// should-collect 1000 and collected 400, unMake is 600; for should-pay 300 and
				// paid 100, unPay is 200; the balance is 600 minus 200, which is 400.
				book.setUnMakeAmount(book.getShouldMakeSum().subtract(
						book.getHaveMakeSum()));
				book.setShouldPaySum((BigDecimal) li.get(2));
				book.setHavePaySum((BigDecimal) li.get(3));
				book.setUnPayAmount(book.getShouldPaySum().subtract(
						book.getHavePaySum()));
				book
						.setCompany((CompanyVO) getBfpDao().findByPrimaryKey(
								new CompanyVO().getMClassValueObjectCode(),
								(String) li.get(6)));
				book.setBalance(book.getUnMakeAmount().subtract(
						book.getUnPayAmount()));
				book.setAddInfo("allInfo", true);
				datas.add(book);

			}
			return datas;
		}
		return datas;
	}

	/**
	 * Connections come from ServiceContext for the current login number; a null or empty login
	 * number raises IllegalArgumentException rather than BfpException.
	 */
	@Override
	protected Connection getConnection() throws BfpException {
		if (getLoginNo() == null || getLoginNo().length() == 0) {
			throw new IllegalArgumentException(
					"the login number must not be null!");
		}
		return ServiceContext._singleton().getConnection(getLoginNo());
	}

	/**
	 * Loads the detail books for one company and counterparty, drops voided ones (status 7), and
	 * fills display fields. These are a payment or collection label, the subject account name, and
	 * havePayment re-read from the table with null as zero. Each book costs up to two extra
	 * queries.
	 */
	@SuppressWarnings("unchecked")
	public List findShowDataList(Map conditions, ServiceComeGoBookVO book)
			throws BfpException {
		String hql = getDetailQuerySql(conditions, book);
		List<ServiceComeGoBookVO> list = getBfpDao().findByHQL(hql, null);
		List newList = new ArrayList();
		if (list != null && !list.isEmpty()) {
			for (ServiceComeGoBookVO vo : list) {
				if (vo.getStatus() == 7) {
					continue;
				}
				// 收付类型
				if (vo.getMoneyName() != null) {
					short inExpense = vo.getMoneyName().getInExpenseType();
					// FundDispatch books are labelled as payments whatever their money name type;
					// type 2 gives a collection label, and any other type leaves the label unset.
					if (inExpense == -2 || "FundDispatch".equals(vo.getMclassOid())) {
						vo.setInExpenseTypeName("付款");
					} else if (inExpense == 2) {
						vo.setInExpenseTypeName("收款");
					}
				}
				// 科目名称
				String subjectEntityMetaValue = vo
						.getSubjectEntityMetaValue();
				if (subjectEntityMetaValue != null
						&& !subjectEntityMetaValue.trim().equals("")) {
					String subjectOid = vo.getSubjectEntityOId();
					String sql = "";
					// Meta values are trimmed before comparison, so the padded company-subject
					// value written by the line path still matches CmpAndProAccountLineVO.
					if (subjectEntityMetaValue.trim().equals(
							"CmpAndProAccountLineVO")) {
						sql = new StringBuilder("select FACCTNAME from TCMPANDPROACCOUNTLINE where foid= '")
								.append(subjectOid).append("'").toString();
					} else if (subjectEntityMetaValue.trim().equals(
							"ProjectAccountLineVO")) {
						sql = new StringBuilder("select FACCTNAME from TPROJECTACCOUNTLINE where foid= '")
								.append(subjectOid).append("'").toString();
					}
					List subjectList = getBfpDao().findBySQL(sql);
					if (subjectList != null && subjectList.size() > 0) {
						List reList = (List) subjectList.get(0);
						vo.setSubjectName((String) reList.get(0));
					} else {
						vo.setSubjectName(null);
					}
				}
				// 已付金额
				String sql = new StringBuilder("select isnull(fhavepayment,0) from TSERVICECOMEGOBOOK" +
						" where foid= '").append(vo.getOid()).append("'").toString();
				List lst = getBfpDao().findBySQL(sql);
				if (lst != null && !lst.isEmpty()) {
					BigDecimal havepay = (BigDecimal) (((List) lst.get(0))
							.get(0));
					vo.setHavePayment(havepay);
				}
				newList.add(vo);
			}
			return newList;
		} else {
			return newList;
		}
	}

	/**
	 * Builds the detail HQL for the counterparty and company of the selected summary book; both
	 * must be set on it. Condition keys match those getQuerySql stores in the session, including
	 * shouldPayMentDate1 and shouldPayMentDate2 for the date bounds. Empty values and -1 skip a
	 * filter. inExpenseTyep must be non-null because it is trimmed without a check. Results are
	 * ordered by project, then due date.
	 */
	private String getDetailQuerySql(Map conditions, ServiceComeGoBookVO book)
			throws BfpException {
		String entityOid = book.getEntityOId();
		String companyOid = book.getCompany().getOid();

		StringBuffer hql = new StringBuffer(
				"from ServiceComeGoBookVO book where ");
		hql.append(" book.entityOId='").append(entityOid).append("'");
		hql.append(" and book.company.oid='").append(companyOid).append("'");
		if (conditions != null && !conditions.isEmpty()) {
			Set keySet = conditions.keySet();
			Iterator it = keySet.iterator();
			while (it.hasNext()) {
				String propertyPath = (String) it.next();
				String value = (String) conditions.get(propertyPath);
				if (propertyPath.equals("project")) {
					if (value != null
							&& !value.trim().equals("")&&!"-1".equals(value.trim())) {
						hql.append(" and book.project.oid='").append(value)
								.append("'");
					}
				}  else if (propertyPath.equals("room")) {
					if (value != null
							&& !value.trim().equals("")) {
						hql.append(" and book.room.oid='").append(value)
								.append("'");
					}
				} else if (propertyPath.equals("moneyDepartment")) {
					if (value != null
							&& !value.trim().equals("")) {
						hql.append(" and book.moneyDepartment.oid='").append(
								value).append("'");
					}
				} else if (propertyPath.equals("currentAccountType")) {
					if (value != null
							&& !value.trim().equals("")
							&& Integer.parseInt(value.toString()) != -1) {
						hql.append(" and book.currentAccountType=").append(
								value);
					}
				} else if (propertyPath.equals("inExpenseTyep")) {
					if (!value.trim().equals("")
							&& Integer.parseInt(value.toString()) != -1) {
						hql.append(" and book.inExpenseTyep=").append(value);
					}
				} else if (propertyPath.equals("moneyName")) {
					if (value != null
							&& !value.trim().equals("")) {
						hql.append(" and book.moneyName.oid='").append(value)
								.append("'");
					}
				} else if (propertyPath.equals("moneyName.inExpenseProperty")) {
					if (value != null
							&& !value.trim().equals("")
							&& Integer.parseInt(value) != -1) {
						hql.append(" and book.moneyName.inExpenseProperty=")
								.append(value);
					}
				} else if (propertyPath.equals("shouldPayMentDate1")) {
					if (value != null
							&& !value.trim().equals("")) {
						hql.append(" and book.shouldPayMentDate>='").append(
								value).append("'");
					}
				} else if (propertyPath.equals("shouldPayMentDate2")) {
					if (value != null
							&& !value.trim().equals("")) {
						hql.append(" and book.shouldPayMentDate<='").append(value).append("'");
					}
				}
			}
		}
		// 排序
		hql.append(" order by book.project,book.shouldPayMentDate");

		return hql.toString();
	}

	/**
	 * Lists the settlements recorded against one book. The book's inExpenseTyep chooses the
	 * source: 2 reads collection lines, any other value reads payment lines, in both cases only
	 * where the parent voucher has status 2 or 3. A missing book gives an empty list.
	 */
	public List findHaveDetailList(String bookoid) throws BfpException {
		List detailTableData = new ArrayList();
		String bookSql=new StringBuilder("select finExpenseTyep from tServiceComeGoBook where foid='")
				.append(bookoid).append("'").toString();
		List bookList =getBfpDao().findBySQL(bookSql);
		if (bookList!=null && bookList.size()>0) {
			List list = (List)bookList.get(0);
			Integer inExpenseType = (Integer)list.get(0);
			String sql = "";
			if (inExpenseType.intValue()==2) {
				sql = "select vo.fvoucherDate,line.FnowPayment,vo.fbalanceMode,vo.fbankAccount,vo.fcurrentAccountName,vo.fgestor ";
				sql += "from TFinanceCollectMake vo right JOIN TFinanceCollectMakeLine line ON vo.foid = line.fParent ";
				sql += "WHERE line.fBookOid = '"+bookoid+"' AND vo.fStatus in(2,3)";
			}else {
				sql = "select vo.fvoucherDate,line.FnowPayment,vo.fbalanceMode,vo.fbankAccount,vo.fcurrentAccountName,vo.fgestor ";
				sql += "from TFinancePayMake vo right JOIN TFinancePayMakeLine line ON vo.foid = line.fParent ";
				sql += "WHERE line.fBookOid = '"+bookoid+"' AND vo.fStatus in(2,3)";
			}
			
			List detail = getBfpDao().findBySQL(sql);
			if (detail != null && !detail.isEmpty()) {
				for (int i=0;i<detail.size();i++) {
					List li = (List) detail.get(i);
					// FinancePayMakeVO serves only as a carrier here. sumAmount holds the line's
					// paid amount, entityOId the balance mode name, entityMetaValue the bank
					// account number and voucherID the handler's staff name. The voucher date must
					// be non-null because getTime is called on it.
					FinancePayMakeVO b = new FinancePayMakeVO();
					Timestamp date =(Timestamp) li.get(0);
					b.setVoucherDate(new Date(date.getTime()));
					b.setSumAmount((BigDecimal)li.get(1));
					String mode = (String)li.get(2);
					if (mode!=null&&!mode.trim().equals("")) {
						String modeSql = new StringBuilder("select fname from tBalanceMode where foid='")
								.append(mode).append("'").toString();
						List modeList = getBfpDao().findBySQL(modeSql);
						if (modeList!=null && modeList.size()>0) {
							b.setEntityOId((String)(((List)modeList.get(0)).get(0)));
						}
					}else {
						b.setEntityOId(null);
					}
					String bankAccountOid = (String)li.get(3);
					if (bankAccountOid!=null&&!bankAccountOid.trim().equals("")) {
						String bankSql = new StringBuilder("select fAccount from tBankAccount where foid='")
								.append(bankAccountOid).append("'").toString();
						List bankList = getBfpDao().findBySQL(bankSql);
						if (bankList!=null && bankList.size()>0) {
							b.setEntityMetaValue((String)((List)bankList.get(0)).get(0));
						}
					}
					b.setCurrentAccountName((String)li.get(4));
					String gestorOid = (String)li.get(5);
					if (gestorOid!=null && !gestorOid.trim().equals("")) {
						String gestorSql=new StringBuilder("select tname from tsyscorestaff where toid='")
								.append(gestorOid).append("'").toString();
						List gestorList = getBfpDao().findBySQL(gestorSql);
						if (gestorList!=null&&gestorList.size()>0) {
							b.setVoucherID((String)((List)gestorList.get(0)).get(0));
						}
					}else {
						b.setVoucherID("");
					}
					detailTableData.add(b);
				}
				
				return detailTableData;

			}
		}
		return detailTableData;
	}

	/**
	 * Returns raw rows for one book, used to weigh a source voucher srcOid against other
	 * settlements. The columns are class, name oid, finance handle, should pay, have paid,
	 * locking, money department, net settled amount, actualHavePayment and line oid.
	 */
	@SuppressWarnings("unchecked")
	public List findServiceComeGoBookByOid(String bookOid,String srcOid)
			throws BfpException {
		//审批与未审批的都要考虑，只不过审批了的已付款金额要加上当前单据已支付的，未审批了的已付款金额才是真正的已付款金额
		String sql=new StringBuilder("select book.fmclassOid,book.fmclassNameOid,book.fFinanceHandle," +
				"book.fshouldPayment,book.fhavePayment,book.ffinanceLocking,book.fmoneydepartment,isnull(tmp.fnowpayment,0) fnowpayment "+
				",(select isnull(sum(mx.FnowPayment),0) from TFinanceCollectMakeLine mx, TFinanceCollectMake sk "+
				" where mx.fparent=sk.foid and mx.fbookoid=book.foid and sk.fStatus in(2,3) and sk.foid<>'"
				).append(srcOid).append(
				"') as actualHavePayment,book.fmclassLineOid ")
				.append(" from tservicecomegobook book left join ")
				.append(" (select sum(fnowpayment) fnowpayment,fbookoid from ")
				.append("(select line.fbookoid,case when parent.fstatus=2 then line.fnowpayment else -line.fnowpayment end fnowpayment ")
				.append(" from tfinancepaymakeline line left join tfinancepaymake parent on line.fparent=parent.foid ")
				.append(" where (parent.fstatus=2 and parent.foid<>'").append(srcOid)
				.append("') or (parent.fstatus=3 and parent.foid='").append(srcOid).append("') ")
				.append(" union all ")
				.append(" select line.fbookoid,case when parent.fstatus=2 then line.fnowpayment else -line.fnowpayment end fnowpayment ")
				.append(" from tfinancecollectmakeline line left join tfinancecollectmake parent on line.fparent=parent.foid ")
				.append(" where (parent.fstatus=2 and parent.foid<>'").append(srcOid)
				.append("') or (parent.fstatus=3 and parent.foid='").append(srcOid).append("') ")
				.append(" )finance group by fbookoid)tmp ")
				.append(" on tmp.fbookoid=book.foid")
				.append(" where book.foid='").append(bookOid).append("'")
				.toString();
		// fnowpayment adds lines of other vouchers in status 2 and subtracts lines of srcOid
		// itself when it is in status 3, across both payments and collections. For example, 100
		// paid elsewhere and 30 on srcOid in status 3 give 70. actualHavePayment sums collection
		// lines of status 2 or 3 vouchers other than srcOid; a book with no such lines gets 0 for
		// both.
		List list=getBfpDao().findBySQL(sql);
		return list;
	}

}
