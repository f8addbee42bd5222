/*
 * Validates, posts and reverses rent-contract stop vouchers, and keeps the contract's receivables,
 * ledger rows and rooms in line with each voucher. beforeSave runs a chain of blocking checks
 * against other vouchers and the deposit collected. It then tags every line by comparing it with
 * its stored receivable and appends lines for receivables the voucher does not list. writeValidate
 * acts on those tags: it inserts, rewrites or voids receivables, inserts a deposit-refund
 * receivable, frees rooms, closes the contract and records its un-rent date, while unWriteValidate
 * and cancel undo parts of that. closeContractByBackDate is a batch path that closes contracts
 * whose stop date has arrived, and escapeLiteral doubles single quotes in every value spliced into
 * SQL or HQL text.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.domain.RentPropertyConfigDomain;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.domain.ReceivableMoneyDomain;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Each overridden hook does its own work and then delegates to the base voucher domain;
 * writeValidate, unWriteValidate and cancel also notify the rimCustomer domain after the base
 * call.
 */
public class RentSignningStorpDomain extends PHdVoucherDomain implements IRentSignningStorpDomain {

	/**
	 * The checks run in a fixed order and the first one that fails throws BfpException, so no
	 * later check and no line tagging happens. Tagging changes the voucher's line objects in
	 * place, so the base hook called at the end sees the tagged and appended lines.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		RentSignningStorpVO vo = (RentSignningStorpVO) voucherVO;
		// A null voucher skips every check and goes straight to the base hook.
		if (vo != null) {
			// 检查该合同是否已有提交中或已确认的终止单
			String sql = "select foid from TRentSignningStorp where fstatus in(2,3) \tand fcompanyOid = '" + (vo.getCompany() == null ? "" : escapeLiteral(vo.getCompany().getOid())) + "' "
				+ " and fproject = '" + (vo.getProject() == null ? "" : escapeLiteral(vo.getProject().getOid())) + "' "
				+ " and fsignning = '" + (vo.getSignning() == null ? "" : escapeLiteral(vo.getSignning().getOid())) + "' ";

			// Excluding the voucher's own oid lets a stored stop be saved again without matching
			// itself; a new voucher with no oid is compared with all stops of the contract.
			if (vo.getOid() != null && !"".equals(vo.getOid())) {
				sql += " and foid<>'" + escapeLiteral(vo.getOid()) + "' ";
			}

			List list = getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
				throw new BfpException("此合同已经终止不能再次终止，请核实！");
			}

			// A contract row whose fsrcVoucherOid points at this contract and whose status is 2
			// counts as a revision in progress, and its existence blocks the save.
			sql = "select foid from TRentSignning where fsrcVoucherOid='" + (vo.getSignning() == null ? "" : escapeLiteral(vo.getSignning().getOid())) + "' and fstatus=2" ;
			list = getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
				throw new BfpException("当前合同正在修订中，请核实！");
			}
			
			// Counts reduce-application lines with a nonzero reduced amount in applications of
			// status 2 whose ledger row belongs to a receivable of this contract.
			sql = "select count(*) from TREDUCEAPPLYLINE line,TREDUCEAPPLY app,TSERVICECOMEGOBOOK book,TRECEIVABLEMONEY rec  "
					+ "where line.fbill=book.foid and line.fparent=app.foid and rec.fbill=book.foid and rec.entityoid='" + (vo.getSignning() == null ? "" : escapeLiteral(vo.getSignning().getOid())) + "' "
					+ " and isnull(line.freducedMoney,0)<>0 and app.fstatus =2";
			List rs = this.getBfpDao().findBySQL(sql);
			// count stays 0 when the query returns no row; the first column is read as Number, so
			// any numeric type the driver returns works.
			int count = 0;
			if (rs != null && rs.size() > 0) {
				List tempList1 = (List) rs.get(0);
				if (tempList1 != null && !tempList1.isEmpty()) {
					count = ((Number) tempList1.get(0)).intValue();
				}
			}
			if (count > 0) {
				throw new BfpException("该合同存在提交中的费用减免申请，不允许保存,请核实");
			}

			// Sums the amount already paid on status-3 ledger rows tied to this contract's
			// receivables, limited to the money property and expense type codes that
			// setReceIvableMoneyDateByRentMoney also uses when it picks the deposit fee standard.
			sql = "select SUM(FhavePayment) from TSERVICECOMEGOBOOK where "
				+ "fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid='" + escapeLiteral(vo.getSignning().getOid()) + "')"
				+ " and fstatus=3 and FmoneyName=(select FOID from TMONEYNAME where finExpenseProperty=" 
				+ 82 + ") and fInExpenseTyep= " + 2;

			list = this.getBfpDao().findBySQL(sql);
			// A SUM over no rows yields null, which is read as zero.
			BigDecimal yzMoney = BigDecimal.ZERO;
			if (list != null) {
				List lis = (List) list.get(0);
				if (lis != null) {
					yzMoney = (BigDecimal) (lis.get(0) == null ? BigDecimal.ZERO : lis.get(0));
				}
			}

			// compareTo ignores scale, so 5000.00 equals 5000. Example: receipts of 3000 and 2000
			// sum to 5000, and any refund amount other than 5000 is rejected. A null refund amount
			// skips the check.
			if (vo.getQualRentMoney() != null && yzMoney.compareTo(vo.getQualRentMoney()) != 0) {
				throw new BfpException("退保证金金额不等于保证金金额已收金额合计，请核实！");
			}

			// Any line of a status-2 finance collection whose ledger row belongs to a receivable
			// of this contract blocks the save.
			sql = "select line.foid from TFinanceCollectMakeLine line left join TFinanceCollectMake make on line.fparent=make.foid"
					+ " where make.fstatus=2  and line.fBookOid in (select fbill from TRECEIVABLEMONEY where entityoid='" + escapeLiteral(vo.getSignning().getOid()) 
					+ "' and fbill is not null)";

			list = getBfpDao().findBySQL(sql, true);
			if (list != null && !list.isEmpty()) {
				throw new BfpException("当前终止单存在提交中的财务收款单，请核实！");
			}

			// receOid collects the escaped oid of every line linked to a receivable, including
			// lines already tagged as deleted, each followed by a comma. The supplement step below
			// excludes these oids.
			Collection coll = vo.getRentSignningStorpLine();
			String receOid = "";
			if (coll != null && !coll.isEmpty()) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Iterator it = coll.iterator();
				while (it.hasNext()) {
					RentSignningStorpLineVO sLine = (RentSignningStorpLineVO) it.next();
					// For lines with money property 20 that are not tagged as deleted, the end
					// date may equal the stop's rent date but may not pass it. The check only runs
					// when both the pay date and the voucher date are set.
					if (sLine.getShouldPayDate() != null && vo.getVoucherDate() != null) {
						if (sLine.getMoneyName().getInExpenseProperty() == 20 && !"删除".equals(sLine.getOperationStatus())
								&& sLine.getEndDate().getTime() > vo.getRentDate().getTime()) {
							throw new BfpException("应收明细[序号:" + sLine.getIndex() + "]已超出合同终止日期，请核实！");
						}
					}
					if (sLine.getReceivableMoneyOid() != null) {
						// CONVERT style 23 renders dates as yyyy-MM-dd, the same pattern as the
						// SimpleDateFormat above, so stored and edited dates can be compared as
						// strings.
						sql = "select ffeeStandard feeStandard,CONVERT(varchar(100),fReceivingDate,23) ReceivingDate,fRecivingMoney RecivingMoney, " + "fReduceMoney  ReduceMoney, "
								+ "CONVERT(varchar(100),fBeginDate,23) BeginDate," + "CONVERT(varchar(100),fEndDate,23) EndDate  from tReceivableMoney where foid ='"
								+ escapeLiteral(sLine.getReceivableMoneyOid().getOid()) + "'";
						receOid += escapeLiteral(sLine.getReceivableMoneyOid().getOid()) + ",";
						list = getBfpDao().findBySQL(sql, true);
						// Lines already tagged as deleted keep that tag and are not compared.
						if (!"删除".equals(sLine.getOperationStatus())) {
							if (list != null && !list.isEmpty()) {
								// flag turns true when any one of six fields differs from the
								// stored receivable: fee standard (only checked when the line has
								// one), receiving date, receiving money, reduced money, begin date
								// or end date. Money uses compareTo, so 100.0 against 100.00 is
								// not a change, and a null stored amount counts as zero.
								boolean flag = false;
								for (int i = 0; i < list.size(); i++) {
									Map map = (Map) list.get(i);
									String feeStandard = (String) (map.get("feeStandard") == null ? "" : map.get("feeStandard"));
									if (sLine.getFeeStandard() != null) {
										if (!feeStandard.equals(sLine.getFeeStandard().getOid())) {
											flag = true;
										}
									}
									String ReceivingDate = (String) (map.get("ReceivingDate") == null ? "" : map.get("ReceivingDate"));
									if (!ReceivingDate.equals(format.format(sLine.getShouldPayDate()))) {
										flag = true;
									}
									BigDecimal RecivingMoney = (BigDecimal) (map.get("RecivingMoney") == null ? BigDecimal.ZERO : map.get("RecivingMoney"));
									if (RecivingMoney.compareTo(sLine.getShouldPayment()) != 0) {
										flag = true;
									}
									BigDecimal ReduceMoney = (BigDecimal) (map.get("ReduceMoney") == null ? BigDecimal.ZERO : map.get("ReduceMoney"));
									if (ReduceMoney.compareTo(sLine.getReducedMoney()) != 0) {
										flag = true;
									}
									String BeginDate = (String) (map.get("BeginDate") == null ? "" : map.get("BeginDate"));
									if (!BeginDate.equals(format.format(sLine.getBeginDate()))) {
										flag = true;
									}
									String EndDate = (String) (map.get("EndDate") == null ? "" : map.get("EndDate"));
									if (!EndDate.equals(format.format(sLine.getEndDate()))) {
										flag = true;
									}
									// 已删除的明细标记为删除，否则按是否有改动标记
									if (sLine.getOprStatus() == 3) {
										BigDecimal shouldPayment = sLine.getShouldPayment();
										sLine.setOperationStatus("删除");
										sLine.setOprStatus((short) 2);
									} else {
										// A linked line with no differences is tagged as default,
										// one with any difference as modified, and writeValidate
										// rewrites only the modified ones.
										if (flag) {
											sLine.setOperationStatus("修改");
										} else {
											sLine.setOperationStatus("默认");
										}
									}
									// Resetting flag makes each returned row judged on its own; if
									// several rows came back, the last one decides the tag.
									flag = false;
								}
							}
						}
					}
				}
				if (!"".equals(receOid) && vo.getOprStatus() == 1) {
					// 合同下未列入明细的有效应收补充为删除明细
					receOid = receOid.substring(0, receOid.length() - 1);
					receOid = StringUtils.commaStrToSqlInValue(receOid);
					// Picks the contract's status-3 receivables that no line references. When no
					// line references any receivable, receOid stays empty and this step does not
					// run at all.
					String hql = "from ReceivableMoneyVO rmv where rmv.status=3 and rmv.entityMetaValue='RentSignningVO' and rmv.entityOId='" + escapeLiteral(vo.getSignning().getOid()) + "' and rmv.oid not in  " + receOid;
					List<ReceivableMoneyVO> lis = (List<ReceivableMoneyVO>) getBfpDao().findByHQL(hql);
					List<RentSignningStorpLineVO> lines = new ArrayList<RentSignningStorpLineVO>();
					if (lis != null && !lis.isEmpty()) {
						for (ReceivableMoneyVO rmv : lis) {
							// Each generated line gets a fresh oid, the deleted tag and oprStatus
							// 1, and copies its amounts, dates and fee data from the receivable.
							// writeValidate later voids the receivable behind it.
							RentSignningStorpLineVO line = new RentSignningStorpLineVO();
							line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							line.setOperationStatus("删除");
							line.setOprStatus((short) 1);
							line.setBeginDate(rmv.getBeginDate());
							line.setEndDate(rmv.getEndDate());
							line.setShouldPayDate(rmv.getReceivingDate());
							line.setReducedMoney(rmv.getReduceMoney());
							// A null reduction counts as zero. Example: receiving 1200 with 200
							// reduced gives an unpaid amount of 1000.
							BigDecimal unpay;
							if (rmv.getReduceMoney() != null) {
								unpay = rmv.getRecivingMoney().subtract(rmv.getReduceMoney());
							} else {
								unpay = rmv.getRecivingMoney().subtract(BigDecimal.ZERO);
							}
							line.setUnPay(unpay);
							// The paid amount comes from the first ledger row whose oid equals the
							// receivable's bill.
							hql = "from ServiceComeGoBookVO vo where vo.oid='" + escapeLiteral(rmv.getBill().getOid()) + "'";
							List<ServiceComeGoBookVO> books = getBfpDao().findByHQL(hql);
							if (books != null) {
								ServiceComeGoBookVO book = books.get(0);
								line.setHavePay(book.getHavePayment());
							}
							line.setFeeStandard(rmv.getFeeStandard());
							line.setShouldPayment(rmv.getRecivingMoney());
							line.setRemark(rmv.getRecMoneyRemark());
							line.setMoneyName(rmv.getFeeName());
							line.setReceivableMoneyOid(rmv);
							line.setNum(rmv.getNum());
							line.setUnitPrice(rmv.getUnitPrice());
							line.setReceivableSource(rmv.getReceivableSource());
							line.setShouldDate(rmv.getReceivingDate().toString());
							// 按应收来源设置来源描述
							if (rmv.getReceivableSource() == 1) {
								line.setSoure("合同录入");
							} else if (rmv.getReceivableSource() == 2) {
								line.setSoure("标准生成");
							} else if (rmv.getReceivableSource() == 4) {
								line.setSoure("续租冲抵");
							} else if (rmv.getReceivableSource() == 5) {
								line.setSoure("合同终止生成");
							}
							lines.add(line);
						}
						// The generated lines are added to the voucher's existing line collection,
						// or become the collection when there is none.
						if (vo.getRentSignningStorpLine() != null) {
							vo.getRentSignningStorpLine().addAll(new HashSet(lines));
						} else {
							vo.setRentSignningStorpLine(new HashSet(lines));
						}
					}
				}
			}
		}
		// Runs on every path, including a null voucher.
		super.beforeSave(vo);
	}

	/**
	 * String form of the finder method's name.
	 */
	public final static String FINDRENTSIGNNINGSTORPBYSIGNNINGOID = "findRentSignningStorpBySignningOid";

	/**
	 * Acts only when the linked contract has status 3. For each line linked to a receivable and
	 * marked with oprStatus 3, it sets status 7 on the receivable, on its apportion rows and on
	 * the ledger rows keyed by that receivable's oid. These updates use bound parameters and do
	 * not change the receivable's source or remark.
	 */
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		RentSignningStorpVO vo = (RentSignningStorpVO) valueObject;
		if (vo.getSignning() != null) {
			if (vo.getSignning().getStatus() == 3) {
				Collection coll = vo.getRentSignningStorpLine();
				if (coll != null && !coll.isEmpty()) {
					RentSignningVO sign = vo.getSignning();
					Iterator it = coll.iterator();
					while (it.hasNext()) {
						RentSignningStorpLineVO sLine = (RentSignningStorpLineVO) it.next();
						if (sLine.getReceivableMoneyOid() != null) {
							if (sLine.getOprStatus() == 3) {
								String sql = "update TRECEIVABLEMONEY set fstatus=7 where foid=?";
								getBfpDao().executeBySQL(sql, new Object[] { sLine.getReceivableMoneyOid().getOid() });
								sql = "update TRECEIVABLEMONEYAPPORTION set fstatus=7 where FRECEIVABLEMONEY=?";
								getBfpDao().executeBySQL(sql, new Object[] { sLine.getReceivableMoneyOid().getOid() });
								sql = "update TSERVICECOMEGOBOOK set fstatus=7 where fmclassNameOid =?";
								getBfpDao().executeBySQL(sql, new Object[] { sLine.getReceivableMoneyOid().getOid() });
							}
						}
					}
				}
			}
		}
		super.writeSubmit(valueObject);
	}

	/**
	 * Only delegates to the base class.
	 */
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * 终止单审核通过：处理房源状态、终止明细对应的应收及来账记录，并按终止日期关闭合同
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Everything inside the room block runs only when the voucher has room info and the
		// checkout setting is false. Without room info enableCheckOut stays false, so the later
		// checkout-close branch cannot fire. The contract's un-rent date is written on every path
		// before the base hook runs, and the rimCustomer domain is notified last with true.
		RentSignningStorpVO vo = (RentSignningStorpVO) valueObject;
		boolean enableCheckOut = false;
		if (vo.getRoomInfo() != null) {
			// The setting arrives as an Object and is unboxed through a Boolean cast, looked up by
			// the voucher's company and project.
			enableCheckOut = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.enableCheckOut,vo.getCompany(), vo.getProject());
			if (!enableCheckOut) {
				// 修改房源状态
				RentSignningVO sign = vo.getSignning();
				List<RoomVO> list = new ArrayList<RoomVO>(vo.getRoomInfo());
				RoomVO room = null;
				for (Iterator<RoomVO> iter = list.iterator(); iter.hasNext();) {
					room = iter.next();
					// Stop type 3 leaves every room untouched; the deposit receivable for that
					// type gets source 4 instead of 5.
					if (vo.getStopType() != 3) {
						// 该房间已有其他有效的后续合同时不修改房源状态
						String sql = "select s.foid from trentsignning s,thousedetail m,troom r " + " where s.foid=m.fparent and r.foid=m.fhouseID and m.fhouseID=?"
								+ " and s.fStatus=3 and s.favailableDate> ?  " + " and s.foid <> ?";
						// Looks for another confirmed contract on the same room that starts after
						// this contract's available date; a match keeps the room as it is,
						// otherwise rentStatus becomes 2.
						List lstR = getBfpDao().findBySQL(sql, new Object[] { room.getOid(), sign.getAvailableDate(), sign.getOid() });
						if (lstR != null && lstR.size() > 0) {
							continue;
						}
						getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "rentStatus" }, new Object[] { (short) 2 }, room.getOid());
					}
				}
				// Lines with oprStatus 3 are skipped. The rest branch on the tag set by
				// beforeSave: new unlinked lines get a receivable inserted, modified lines rewrite
				// theirs, and void or deleted lines void theirs.
				Collection coll = vo.getRentSignningStorpLine();
				if (coll != null && !coll.isEmpty()) {
					Iterator it = coll.iterator();
					while (it.hasNext()) {
						RentSignningStorpLineVO sLine = (RentSignningStorpLineVO) it.next();
						if (sLine.getOprStatus() != 3) {
							if (sLine.getReceivableMoneyOid() == null && "新增".equals(sLine.getOperationStatus())) {
								setReceIvableMoneyDate(vo, sign, sLine);
							} else if ("修改".equals(sLine.getOperationStatus())) {
								// The row is rewritten with source 5 and a fixed remark, and the
								// same values are mirrored onto the loaded receivable so the
								// apportion calls below use the new figures. The remark is set
								// twice and ends as the fixed text, matching what the SQL stored.
								String sql = "update TRECEIVABLEMONEY set  freceivableSource=?,fnum=?,funitPrice=?,fBeginDate=?,fEndDate=?,fReceivingDate=?,fReduceMoney=?,fFeeStandard=?,fRecivingMoney=?,fRecMoneyRemark=? where foid=?";
								getBfpDao().executeBySQL(sql, new Object[] { (short) 5, sLine.getNum(), sLine.getUnitPrice(), sLine.getBeginDate(), sLine.getEndDate(),
										sLine.getShouldPayDate(), sLine.getReducedMoney(), sLine.getFeeStandard().getOid(), sLine.getShouldPayment(), "(合同终止修改生成)",
										sLine.getReceivableMoneyOid().getOid() });
								ReceivableMoneyVO recVO = sLine.getReceivableMoneyOid();
								recVO.setFeeStandard(sLine.getFeeStandard());
								recVO.setBeginDate(sLine.getBeginDate());
								recVO.setEndDate(sLine.getEndDate());
								recVO.setReceivingDate(sLine.getShouldPayDate());
								recVO.setReduceMoney(sLine.getReducedMoney());
								recVO.setFeeStandard(sLine.getFeeStandard());
								recVO.setRecMoneyRemark(sLine.getRemark());
								recVO.setUnitPrice(sLine.getUnitPrice());
								recVO.setRecivingMoney(sLine.getShouldPayment());
								recVO.setReceivableSource((short) 5);
								recVO.setNum(sLine.getNum());
								recVO.setRecMoneyRemark("(合同终止修改生成)");
								if (recVO != null) {
									// Apportions receiving money, reduced money and
									// reduce-application money again from the updated receivable.
									ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this.getDomain(new ReceivableMoneyVO().getMClassCode());
									receivableMoneyDomain.apportionReceivableMoney(recVO);
									receivableMoneyDomain.apportionReducedMoney(recVO);
									receivableMoneyDomain.apportionReduceApplyMoney(recVO);
								}
								// 同步来账记录
								sql = "update TSERVICECOMEGOBOOK set  fmoneyName=?,finExpenseTyep=?,fshouldPayMentDate=?,fshouldPayMent=?,fremark=?  where fmclassNameOid =?";
								// The ledger's expected amount is the should-pay minus the
								// reduction, with a null reduction as zero. Example: 1500 with 300
								// reduced writes 1200. The expense type comes from the fee
								// standard's fee name.
								BigDecimal shouldAmount = sLine.getShouldPayment().subtract(sLine.getReducedMoney() == null ? BigDecimal.ZERO : sLine.getReducedMoney());
								getBfpDao().executeBySQL(
										sql,
										new Object[] { sLine.getMoneyName().getOid(), sLine.getFeeStandard().getFeeName().getInExpenseType(), sLine.getShouldPayDate(), shouldAmount,
												sLine.getRemark(), sLine.getReceivableMoneyOid().getOid() });
							} else if ("作废".equals(sLine.getOperationStatus()) || "删除".equals(sLine.getOperationStatus())) {
								// 作废
								ReceivableMoneyVO rm = sLine.getReceivableMoneyOid();
								// isnull lets a null remark become just the appended text. The
								// receivable, its apportion rows and its ledger rows all move to
								// status 7; lines generated as deleted by beforeSave take this
								// branch too.
								String sql = "update TRECEIVABLEMONEY set fstatus=7,freceivableSource='5',frecMoneyRemark=isnull(frecMoneyRemark,'')+'(合同终止作废应收明细)' where foid=?";
								getBfpDao().executeBySQL(sql, new Object[] { rm.getOid() });
								sql = "update TRECEIVABLEMONEYAPPORTION set fstatus=7 where FRECEIVABLEMONEY=?";
								getBfpDao().executeBySQL(sql, new Object[] { rm.getOid() });
								sql = "update TSERVICECOMEGOBOOK set fstatus=7 where fmclassNameOid =?";
								getBfpDao().executeBySQL(sql, new Object[] { rm.getOid() });
							}
						}
					}
				}
				// 按保证金生成应收明细
				if (vo.getQualRentMoney() != null && vo.getQualRentMoney().compareTo(BigDecimal.ZERO) != 0) {
					// Any nonzero refund amount, positive or negative, produces a deposit
					// receivable.
					setReceIvableMoneyDateByRentMoney(vo, vo.getSignning());
				}
			}
		}
		if (vo.getSignning() != null) {
			// This close path fires only when room info exists and the checkout setting is true.
			if (vo.getSignning().getStatus() == 3 && enableCheckOut) {
				IRentSignningDomain domain = (IRentSignningDomain) this.getDomain(new RentSignningVO().getMClassCode());
				domain.close(vo.getSignning());
			}
		}
		// 终止日期已到时关闭合同
		Date currentDate = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Compares epoch milliseconds, so a rent date at or before the current moment closes the
		// contract here. A later rent date is left for closeContractByBackDate.
		if (vo.getRentDate() != null && vo.getSignning().getStatus() == 3) {
			if (vo.getRentDate().getTime() <= currentDate.getTime()) {
				IRentSignningDomain domain = (IRentSignningDomain) this.getDomain(new RentSignningVO().getMClassCode());
				domain.close(vo.getSignning());
			}

		}
		// The un-rent date is set on the in-memory contract and on its row by primary key, even
		// when the rent date is null.
		RentSignningVO rent = vo.getSignning();
		rent.setUnRentDate(vo.getRentDate());
		this.getBfpDao().updatePropertiesByPrimaryKey("RentSignningVO", new String[] { "unRentDate" }, new Object[] { vo.getRentDate() }, rent.getOid());
		super.writeValidate(vo);

		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleRentSignningStopChange((RentSignningStorpVO) valueObject, true);
	}

	/**
	 * Builds and inserts a receivable that refunds the deposit. The amount is the negated refund,
	 * so a refund of 5000 becomes a receivable of -5000. Its begin and end dates span the
	 * contract's availability, with the receiving date at the contract end. It then creates the
	 * ledger row, links it back and apportions.
	 */
	private void setReceIvableMoneyDateByRentMoney(RentSignningStorpVO vo, RentSignningVO sign) throws BfpException {
		if (sign == null) {
			return;
		}
		// The contract is reloaded by oid and the first result replaces the passed object, so the
		// contract's stored fields are used.
		String hql = " from RentSignningVO vo where vo.oid='" + escapeLiteral(sign.getOid()) + "'";
		List<RentSignningVO> rents = (List<RentSignningVO>) this.getBfpDao().findByHQL(hql);
		if (rents != null) {
			sign = rents.get(0);
		}
		ReceivableMoneyVO recVO = new ReceivableMoneyVO();
		// Takes the first active fee standard of the project whose fee name carries the same
		// property and type codes as the deposit sum in beforeSave.
		hql = "from FeeStandardDefineVO vo where vo.project.oid='" + escapeLiteral(vo.getProject().getOid()) + "' and vo.status=3 " + "and vo.feeName  " + "in (select mnv.oid from MoneyNameVO  mnv" + " where mnv.inExpenseProperty="
				+ 82 + " and mnv.inExpenseType=" + 2 + " and mnv.status=3)";
		List<FeeStandardDefineVO> fsd = (List<FeeStandardDefineVO>) this.getBfpDao().findByHQL(hql);
		// Starts as an empty fee standard and is replaced only when the query returns a list.
		FeeStandardDefineVO fsdd = new FeeStandardDefineVO();
		if (fsd != null) {
			fsdd = fsd.get(0);
		}

		recVO.setBeginDate(sign.getAvailableDate());
		recVO.setEndDate(sign.getInavailableDate());
		recVO.setReceivingDate(sign.getInavailableDate());
		recVO.setReduceMoney(BigDecimal.ZERO);
		recVO.setFeeStandard(fsdd);
		if (vo.getQualRentMoney() != null) {
			recVO.setRecivingMoney(vo.getQualRentMoney().negate());
		}
		recVO.setRecMoneyRemark("根据保证金合同终止自动生成");
		recVO.setEntityMetaValue("RentSignningVO");
		recVO.setEntityOId(vo.getSignning().getOid());
		recVO.setCompany(vo.getCompany());
		recVO.setProject(vo.getProject());
		recVO.setType((short) 2);
		recVO.setCustomer(sign.getPartB());
		recVO.setUnitPrice(fsdd.getUnitPrice());
		recVO.setDealDate(new Date(System.currentTimeMillis()));
		if (sign.getBusinessDept() != null) {
			recVO.setBusiDept(sign.getBusinessDept());
		} else {
			if (sign.getSaleMan() != null)
				recVO.setBusiDept(sign.getSaleMan().getDepartment());
		}

		recVO.setGestor(this.getUser().getStaff());
		recVO.setHandler(this.getUser().getStaff().getName());
		recVO.setVoucherDate(new Date(System.currentTimeMillis()));
		recVO.setOprStatus((short) 1);
		recVO.setMClass(this.getMClass("ReceivableMoney"));
		recVO.setAuto(true);
		recVO.setCreator(this.getUser());
		recVO.setSrcMActivityOid("751305311404021801");
		// Stop type 3 is recorded as a renewal offset (source 4), every other type as a
		// contract-stop receivable (source 5).
		if (vo.getStopType() == 3) {
			recVO.setReceivableSource((short) 4);// 续租冲抵
		} else {
			recVO.setReceivableSource((short) 5);// 合同终止
		}

		// A house is set only when the contract has exactly one house detail line; several lines
		// leave it unset, and no lines set it to null.
		if (sign.getLine("houseDetail") != null && !sign.getLine("houseDetail").isEmpty()) {
			Iterator<HouseDetailVO> it1 = sign.getLine("houseDetail").iterator();
			if (sign.getLine("houseDetail").size() == 1) {
				while (it1.hasNext()) {
					HouseDetailVO houseLine = it1.next();
					recVO.setHouseID(houseLine.getHouseID());
				}
			}
		} else {
			recVO.setHouseID(null);
		}
		recVO.setContract(sign);
		// The insert below reads oid, voucher id, creator and timestamps from recVO, so these base
		// helpers must run before the parameter array is built.
		this.checkProperty(recVO);
		this.checkClass(recVO);
		this.setSystemProperty(recVO);
		this.setVoucherProperty(recVO);
		this.setHdProperty(recVO);
		String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,"
				+ "frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY) values "
				+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
		IBfpDao bfpDao = this.getBfpDao();
		// The 37 slots match the 37 columns in order. Slot 30 (fbill) stays null until the ledger
		// row exists, and slot 12 inserts the row with status 3.
		Object[] os = new Object[37];
		os[0] = recVO.getHandler();
		// The voucher date comes from the stop voucher, not from recVO.
		os[1] = vo.getVoucherDate();
		os[2] = recVO.getVoucherID();
		os[3] = recVO.getRemark();
		os[4] = recVO.getSrcMActivityOid();
		os[5] = recVO.getSrcMClassOid();
		os[6] = recVO.getSrcVoucherID();
		os[7] = recVO.getSrcVoucherOid();
		os[8] = recVO.getVocherSource();
		os[9] = recVO.getCreateTime();
		os[10] = recVO.getLastUpdTime();
		os[11] = recVO.getCreator().getOid();
		os[12] = 3;
		os[13] = recVO.getCompany().getOid();
		os[14] = recVO.getGestor().getOid();
		os[15] = recVO.getProject().getOid();
		os[16] = recVO.getType();
		os[17] = recVO.getReceivingDate();
		os[18] = recVO.getCustomer().getOid();
		os[19] = recVO.getFeeStandard().getOid();
		os[20] = recVO.getUnitPrice();
		os[21] = recVO.getNum();
		os[22] = recVO.getRecivingMoney();
		os[23] = recVO.getBeginDate();
		os[24] = recVO.getEndDate();
		os[25] = recVO.getDealDate();
		os[26] = recVO.getBusiDept().getOid();
		os[27] = recVO.getRecMoneyRemark();
		os[28] = recVO.getEntityMetaValue();
		os[29] = recVO.getEntityOId();
		os[31] = recVO.isAuto() ? 1 : 0;
		os[32] = recVO.getReduceMoney();
		os[33] = recVO.getOid();
		os[34] = recVO.getHouseID() == null ? null : recVO.getHouseID().getOid();
		os[35] = recVO.getReceivableSource();// 2为标准生成，1为合同录入
		os[36] = recVO.getCalcReduceMoney();
		bfpDao.executeBySQL(sqlinsert, os);
		// The first ledger row returned becomes the receivable's bill, both on its row and in
		// memory, before apportioning.
		ServiceComeGoBookDomain domain = (ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook");
		List<ServiceComeGoBookVO> list = domain.insertComeGoAfterValidate(recVO);
		if (list != null && list.size() > 0) {
			ServiceComeGoBookVO bill = list.get(0);
			if (bill != null) {
				String sql = "update TRECEIVABLEMONEY set fbill=? where foid=?";
				this.getBfpDao().executeBySQL(sql, new Object[] { bill.getOid(), recVO.getOid() });
				recVO.setBill(bill);
			}
		}
		ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this.getDomain(new ReceivableMoneyVO().getMClassCode());
		receivableMoneyDomain.apportionReceivableMoney(recVO);
		receivableMoneyDomain.apportionReducedMoney(recVO);
	}

	/**
	 * Applies to a temporary save the same conversion beforeSave does for linked lines: oprStatus
	 * 3 becomes 2 with the deleted tag. Unlinked lines marked 3 are left as they are.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		RentSignningStorpVO vo = (RentSignningStorpVO) valueObject;
		Collection<RentSignningStorpLineVO> coll = vo.getRentSignningStorpLine();
		if (coll != null) {
			for (RentSignningStorpLineVO line : coll) {
				if (line.getOprStatus() == 3 && line.getReceivableMoneyOid() != null) {
					line.setOprStatus((short) 2);
					line.setOperationStatus("删除");
				}
			}
		}
		return super.tempSave(vo);
	}

	@SuppressWarnings({ "unchecked" })
	private void setReceIvableMoneyDate(RentSignningStorpVO vo, RentSignningVO sign, RentSignningStorpLineVO sLine) throws BfpException, SysException {
		ReceivableMoneyVO recVO = new ReceivableMoneyVO();
		recVO.setBeginDate(sLine.getBeginDate());
		recVO.setEndDate(sLine.getEndDate());
		recVO.setReceivingDate(sLine.getShouldPayDate());
		recVO.setReduceMoney(sLine.getReducedMoney());
		recVO.setFeeStandard(sLine.getFeeStandard());
		recVO.setNum(sLine.getNum());
		recVO.setUnitPrice(sLine.getUnitPrice());
		recVO.setCalcReduceMoney(sLine.getReducedMoney());
		recVO.setRecivingMoney(sLine.getShouldPayment());
		recVO.setRecMoneyRemark(sLine.getRemark() + "(合同终止新增应收明细生成)");
		recVO.setEntityMetaValue("RentSignningVO");
		recVO.setEntityOId(vo.getSignning().getOid());
		recVO.setCompany(vo.getCompany());
		recVO.setProject(vo.getProject());
		recVO.setType((short) 2);
		recVO.setCustomer(sign.getPartB());
		recVO.setDealDate(new Date(System.currentTimeMillis()));
		if (sign.getBusinessDept() != null) {
			recVO.setBusiDept(sign.getBusinessDept());
		} else {
			if (sign.getSaleMan() != null)
				recVO.setBusiDept(sign.getSaleMan().getDepartment());
		}
		recVO.setGestor(this.getUser().getStaff());
		recVO.setReceivableSource(sLine.getReceivableSource());
		recVO.setHandler(this.getUser().getStaff().getName());
		recVO.setVoucherDate(new Date(System.currentTimeMillis()));
		recVO.setOprStatus((short) 1);
		recVO.setMClass(this.getMClass("ReceivableMoney"));
		recVO.setAuto(true);
		recVO.setCreator(this.getUser());
		recVO.setSrcMActivityOid("751305311404021801");
		recVO.setReceivableSource((short) 5);
		if (sign.getLine("houseDetail") != null && !sign.getLine("houseDetail").isEmpty()) {
			Iterator<HouseDetailVO> it1 = sign.getLine("houseDetail").iterator();
			if (sign.getLine("houseDetail").size() == 1) {
				while (it1.hasNext()) {
					HouseDetailVO houseLine = it1.next();
					recVO.setHouseID(houseLine.getHouseID());
				}
			}
		} else {
			recVO.setHouseID(null);
		}
		recVO.setContract(sign);
		this.checkProperty(recVO);
		this.checkClass(recVO);
		this.setSystemProperty(recVO);
		this.setVoucherProperty(recVO);
		this.setHdProperty(recVO);
		String sqlinsert = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fcustomer, ffeeStandard, funitPrice, fnum,"
				+ "frecivingMoney, fbeginDate,fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid,Fhouseid,FreceivableSource,FCALCREDUCEMONEY) values "
				+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)";
		IBfpDao bfpDao = this.getBfpDao();
		Object[] os = new Object[37];
		os[0] = recVO.getHandler();
		os[1] = vo.getVoucherDate();
		os[2] = recVO.getVoucherID();
		os[3] = recVO.getRemark();
		os[4] = recVO.getSrcMActivityOid();
		os[5] = recVO.getSrcMClassOid();
		os[6] = recVO.getSrcVoucherID();
		os[7] = recVO.getSrcVoucherOid();
		os[8] = recVO.getVocherSource();
		os[9] = recVO.getCreateTime();
		os[10] = recVO.getLastUpdTime();
		os[11] = recVO.getCreator().getOid();
		os[12] = 3;
		os[13] = recVO.getCompany().getOid();
		os[14] = recVO.getGestor().getOid();
		os[15] = recVO.getProject().getOid();
		os[16] = recVO.getType();
		os[17] = recVO.getReceivingDate();
		os[18] = recVO.getCustomer().getOid();
		os[19] = recVO.getFeeStandard().getOid();
		os[20] = recVO.getUnitPrice();
		os[21] = recVO.getNum();
		os[22] = recVO.getRecivingMoney();
		os[23] = recVO.getBeginDate();
		os[24] = recVO.getEndDate();
		os[25] = recVO.getDealDate();
		os[26] = recVO.getBusiDept().getOid();
		os[27] = recVO.getRecMoneyRemark();
		os[28] = recVO.getEntityMetaValue();
		os[29] = recVO.getEntityOId();
		os[31] = recVO.isAuto() ? 1 : 0;
		os[32] = recVO.getReduceMoney();
		os[33] = recVO.getOid();
		os[34] = recVO.getHouseID() == null ? null : recVO.getHouseID().getOid();
		os[35] = recVO.getReceivableSource();// 2为标准生成，1为合同录入
		os[36] = recVO.getCalcReduceMoney();
		bfpDao.executeBySQL(sqlinsert, os);
		ServiceComeGoBookDomain domain = (ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook");
		List<ServiceComeGoBookVO> list = domain.insertComeGoAfterValidate(recVO);
		if (list != null && list.size() > 0) {
			ServiceComeGoBookVO bill = list.get(0);
			if (bill != null) {
				String sql = "update TRECEIVABLEMONEY set fbill=? where foid=?";
				this.getBfpDao().executeBySQL(sql, new Object[] { bill.getOid(), recVO.getOid() });
				recVO.setBill(bill);
				// With a nonzero reduction, the ledger row's expected amount is reset to receiving
				// minus reduction. Example: 1000 with 100 reduced gives 900.
				if (BigDecimal.ZERO.compareTo(recVO.getReduceMoney()) != 0) {
					BigDecimal amount = recVO.getRecivingMoney().subtract(recVO.getReduceMoney());
					bill.setShouldPayMent(amount);
					this.getBfpDao().update(bill);
				}
			}
		}
		ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this.getDomain(new ReceivableMoneyVO().getMClassCode());
		receivableMoneyDomain.apportionReceivableMoney(recVO);
		receivableMoneyDomain.apportionReducedMoney(recVO);
		// The line is linked to the new receivable. Lines with oprStatus 1 are not written here;
		// any other oprStatus has the link saved through the DAO.
		sLine.setReceivableMoneyOid(recVO);
		if (sLine.getOprStatus() != 1) {
			this.getBfpDao().update(sLine);
		}
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Sets the contract back to status 3 and clears its un-rent date in memory and on its row.
		// When the checkout setting is off, every room in the voucher is set back to rentStatus 3.
		// The base hook runs next, then the rimCustomer domain is notified with false.
		RentSignningStorpVO vo = (RentSignningStorpVO) valueObject;
		if (vo.getSignning() != null) {
			this.getBfpDao().updatePropertiesByPrimaryKey("RentSignningVO", new String[] { "status" }, new Object[] { (short) 3 }, vo.getSignning().getOid());
		}
		if (vo.getRoomInfo() != null) {
			RentPropertyConfigDomain rentPropertyConfigDomain = (RentPropertyConfigDomain) getDomain(new RentPropertyConfigVO().getMClassCode());
			String companyOid = vo.getCompany().getOid();
			String projectOid = vo.getProject().getOid();

			boolean flag = false;
			// The setting is read from the first config row for the company and project; with no
			// row, flag stays false and the rooms are reset.
			List listconfig = rentPropertyConfigDomain.findRPSettingByCompanyAndProject(companyOid, projectOid);
			if (listconfig != null && !listconfig.isEmpty()) {
				RentPropertyConfigVO config = (RentPropertyConfigVO) listconfig.get(0);
				if (config != null) {
					flag = config.isEnableCheckOut();
				}
			}
			// 未启用一键退租时恢复房源的出租状态
			if (!flag) {
				List<RoomVO> list = new ArrayList<RoomVO>(vo.getRoomInfo());
				RoomVO room = null;
				for (Iterator<RoomVO> iter = list.iterator(); iter.hasNext();) {
					room = iter.next();
					this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "rentStatus" }, new Object[] { (short) 3 }, room.getOid());
				}
			}
		}
		// 清空合同的终止日期
		RentSignningVO rent = vo.getSignning();
		rent.setUnRentDate(null);
		this.getBfpDao().updatePropertiesByPrimaryKey("RentSignningVO", new String[] { "unRentDate" }, new Object[] { null }, rent.getOid());
		super.unWriteValidate(valueObject);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleRentSignningStopChange((RentSignningStorpVO) valueObject, false);
	}

	/**
	 * 根据合同查找
	 * @param signningOid 合同ID
	 * @param type 3查已确认的终止单，否则查已作废的
	 * @return 退租单VO
	 */
	public RentSignningStorpVO findRentSignningStorpBySignningOid(String signningOid,int type) throws BfpException {
		// When several stops match, the first row the DAO returns is used; no match returns null.
		RentSignningStorpVO vo = null;
		String hql = " from RentSignningStorpVO RentSignningStorpVO where RentSignningStorpVO.signning.oid ='" + escapeLiteral(signningOid) + "'";
		if(type ==3){
			hql += " and RentSignningStorpVO.status = 3";
		}else{
			hql += " and RentSignningStorpVO.status = 7";
		}
		List<RentSignningStorpVO> list = (List<RentSignningStorpVO>) this.getBfpDao().findByHQL(hql);
		if (list != null && !list.isEmpty()) {
			vo = list.get(0);
		}
		return vo;
	}

	@SuppressWarnings({ "unchecked", "unused" })
	public Map initialData(List argumentList) throws BfpException {
		long st = System.currentTimeMillis();
		Map map = new HashMap();
		for (int i = 0; argumentList != null && i < argumentList.size(); i++) {
			List argument = (List) argumentList.get(i);
			MProperty property = (MProperty) argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
			if (!map.containsKey(property)) {
				if (property.getCode().equals("company")) {
					Collection c = this.getAuthorizableCompany();
					if (c != null) {
						ArrayList ar = new ArrayList();
						if (c.contains(this.getCompany())) {
							ar.add(this.getCompany());
						}
						Iterator it = c.iterator();
						while (it.hasNext()) {
							CompanyVO companyVO = (CompanyVO) it.next();
							if (!companyVO.equals(this.getCompany())) {
								ar.add(companyVO);
							}
						}
						map.put(property, ar);
					}
				} else if (queryScheme != null) {
					MQueryData queryData = new MQueryData();
					Set set = new HashSet();
					List conditonList = queryScheme.getMQueryConditionList();
					for (int j = 0; conditonList != null && j < conditonList.size(); j++) {
						MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
						// Conditions with an empty expression are skipped, and so are conditions
						// with processComponent 2 that are marked hasNotBlank.
						if (mQueryCondition.getExpression() == null || "".equals(mQueryCondition.getExpression())) {
							continue;
						}
						if (mQueryCondition.getProcessComponent() == 2) {
							if (mQueryCondition.isHasNotBlank()) {
								continue;
							}
						}
						MQueryDataParam mQueryDataParam = new MQueryDataParam();
						mQueryDataParam.setMQueryCondition(mQueryCondition);
						mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
						mQueryDataParam.setValue(mQueryCondition.getExpression());
						set.add(mQueryDataParam);
					}
					queryData.setMQueryScheme(queryScheme);
					queryData.setMQueryDataParams(set);
					// Project lists are always limited to tenantry projects. When the company's
					// cross-project parameter is positive and the staff has authorized project
					// oids, those oids are OR-ed in ahead of that limit.
					if (property.getCode().equals("project")) {
						String customWhere = "";
						int accrossProject = SaleManagementUtils.findProjectSaleParameter(this.getUser().getCompany().getOid());
						if (accrossProject > 0) {
							String oids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
							if (!StringUtils.isEmpty(oids)) {
								customWhere = "  or ProjectVO.oid in " + oids;
							}
						}
						queryScheme.setValue("customWhere", customWhere + " and (ProjectVO.tenantry=1)");
					}
					QueryDomain bfpDomain = (QueryDomain) BeanFactoryUtil._singleton().getBean("queryDomain");
					bfpDomain.initial(this.getLoginNo());
					List queryList = bfpDomain.findByCond(queryData);
					if (queryList != null && !queryList.isEmpty()) {
						// The last element of a non-empty result is removed before the list is
						// stored.
						queryList.remove(queryList.size() - 1);
					}
					map.put(property, queryList);
				}
			}
		}
		return map;
	}

	/**
	 * Closes contracts for confirmed stops whose rent date equals today. It also closes confirmed
	 * stops with an earlier rent date whose contract still has status 3. Only projects whose
	 * checkout setting is off are handled. The try wraps the whole loop, so one BfpException is
	 * printed and ends processing of all remaining rows.
	 */
	public void closeContractByBackDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String endDate = sdf.format(c.getTime());
		String sql = "";
		System.out.println("执行时间---dev测试==" + endDate);

		//表示退租日期等于系统的时候关闭合同
		sql = "  select rent.foid oid,rent.fcompanyOid companyOid,rent.fproject project, rent.fsignning signOid from tRentSignningStorp rent where rent.fstatus=3 and rent.frentDate='" + endDate + "'";
		//表示退租日期小于系统的时候关闭合同
		sql = sql + " union all select rent.foid oid,rent.fcompanyOid companyOid,rent.fproject project,rent.fsignning signOid from tRentSignningStorp rent " + " where rent.fsignning in (" + " select fOid from TRENTSIGNNING where fStatus=3 )" + "  and rent.fstatus=3" + "  and rent.frentDate<'" + endDate + "'";
		try {
			List list = this.getBfpDao().findBySQL(sql, true);
			String oid = "";
			String companyOid = "";
			String project = "";
			String signOid = "";
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					oid = (String) map.get("oid");
					companyOid = (String) map.get("companyOid");
					project = (String) map.get("project");
					signOid = (String) map.get("signOid");
					// 只处理未启用一键退租的项目
					RentPropertyConfigVO rentPro = findHrSystemSetting(companyOid, project);
					if (rentPro != null) {
						boolean enableCheckOut = rentPro.isEnableCheckOut();
						if (!enableCheckOut) {
							//表示去取这个合同终止对象
							String hql = " from RentSignningStorpVO vo where vo.oid='" + escapeLiteral(oid) + "'";
							List<RentSignningStorpVO> rents = (List<RentSignningStorpVO>) this.getBfpDao().findByHQL(hql);
							if (rents != null) {
								RentSignningStorpVO vo = rents.get(0);

								// 关闭合同
								IRentSignningDomain domain = (IRentSignningDomain) this.getDomain(new RentSignningVO().getMClassCode());
								domain.close(vo.getSignning());

								List<RoomVO> lists = new ArrayList<RoomVO>(vo.getRoomInfo());
								if (lists != null && !lists.isEmpty()) {
									for (RoomVO room : lists) {
										// 房间存在后续生效的合同且房源状态为3时跳过
										String sql2 = "select s.foid from trentsignning s,thousedetail m,troom r " + " where s.foid=m.fparent and r.foid=m.fhouseID and m.fhouseID=?"
												+ " and s.favailableDate> ? and r.frentStatus=3 ";

										// A room is skipped when it has a contract starting after
										// this contract's available date and its own rentStatus is
										// 3; otherwise its rentStatus becomes 2.
										List lstR = getBfpDao().findBySQL(sql2, new Object[] { room.getOid(), vo.getSignning().getAvailableDate() });
										if (lstR != null && lstR.size() > 0) {
											continue;
										}
										// 修改房源状态
										this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "rentStatus" }, new Object[] { (short) 2 }, room.getOid());
									}
								}
							}
						}
					}
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}

	}

	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		RentSignningStorpVO vo = (RentSignningStorpVO) voucherVO;
		// If the linked contract has status 8, it is set back to status 3 before the base cancel.
		// The rimCustomer domain is then told whether the returned voucher has status 3.
		if (vo.getSignning() != null) {
			String sql = "select sto.foid from TRentSignningStorp sto left join  tRentSignning rent  on sto.fsignning=rent.foid  where sto.foid='" + escapeLiteral(vo.getOid()) + "'" + "  and rent.fstatus=8 ";
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				sql = "update tRentSignning set fstatus=3 where foid =?";
				this.getBfpDao().executeBySQL(sql, new Object[] { vo.getSignning().getOid() });
			}
		}
		voucherVO = super.cancel(voucherVO);
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleRentSignningStopChange((RentSignningStorpVO) voucherVO, voucherVO.getStatus() == 3);
		return voucherVO;
	}

	public RentPropertyConfigVO findHrSystemSetting(String companyOid, String projectOid) throws BfpException {
		// The company filter applies only when a company oid is given. A missing project oid
		// matches only configs with no project. With no match, a new empty config is returned
		// instead of null.
		String hql = "from RentPropertyConfigVO where 1=1 ";
		if (!StringUtils.isEmpty(companyOid)) {
			hql = hql + " and company.oid='" + escapeLiteral(companyOid) + "'";
		}
		if (!StringUtils.isEmpty(projectOid)) {
			hql = hql + " and project.oid='" + escapeLiteral(projectOid) + "'";
		} else {
			hql = hql + " and project.oid is null";
		}
		List<RentPropertyConfigVO> sales = (List<RentPropertyConfigVO>) this.getBfpDao().findByHQL(hql);
		if (sales != null && !sales.isEmpty()) {
			return sales.get(0);
		} else {
			return new RentPropertyConfigVO();
		}
	}

	/**
	 * 将终止单置为作废状态并保存
	 * @param vo 终止单
	 * @throws BfpException
	 */
	public void cancelRentSignnningStop(RentSignningStorpVO vo) throws BfpException {
		vo.setStatus((short) 7);
		this.getBfpDao().update(vo);
	}

	private static String escapeLiteral(String value) {
		// Doubles each single quote, so a'b becomes a''b inside a quoted literal. String.valueOf
		// turns a null value into the text null.
		return String.valueOf(value).replace("'", "''");
	}
}
