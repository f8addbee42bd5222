/*
 * Implements the domain rules for a material transfer voucher on top of the voucher base class.
 * Before saving, each live line is checked against the purchase application, its acceptance
 * voucher and its deposit bill, partly through SQL queries. On approval, writeValidate groups
 * lines by acceptance voucher and, for each one, builds or reloads a deposit bill and, when
 * CheckSupplyUnsubscribeCreate allows, an unsubscribe voucher. Detail lines are filled first
 * because they set the totalAmount that the subject and assign builders split. Rejection sets the
 * bills found by the same source-voucher keys to status 7. setSupplyTransferAllocateLineInfo fills
 * the transfer's lines from approved acceptance lines and copies subject lines from one deposit
 * bill, and quote and toInList build the literals the queries embed.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.supplymanagement.vo.OutSupplyTransferAssignLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.OutSupplyTransferSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillAssignLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyTransferAllocateAssignLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyTransferAllocateLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyTransferAllocateSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyTransferAllocateVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeAssignLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
 * 材料调拨单
 *
 */
public class SupplyTransferAllocateDomain extends PHdVoucherDomain implements ISupplyTransferAllocateDomain {
	
	/**
	 * String constant equal to the name of the setSupplyTransferAllocateLineInfo method below.
	 */
	public static final String SETSUPPLYTRANSFERALLOCATELINEINFO = "setSupplyTransferAllocateLineInfo";

	/**
	 * 保存与修改保存前方法
	 * 主要是对明细表的操作做一些校验
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO)	throws BfpException { 
		// Validation runs only when the voucher has transfer lines; a voucher with none goes
		// straight to the base beforeSave at the end.
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) voucherVO;
		if(vo != null && CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateLine())){
			Map map = new HashMap();
			Collection supplyappids = new HashSet();
			// A purchase application with at least one line is required whenever lines exist,
			// because each line's material is checked against it.
			if(vo.getSupplyVoucherID() == null || !CollectionUtils.isNotEmpty(vo.getSupplyVoucherID().getSupplyApplicationLine())){
				throw new BfpException("材料采购申请不能为空，请核实！");
			}else{
				// Keys the application lines by code.oid, so the membership test below is a lookup
				// of the line's material oid among the application's materials.
				map = CollectionUtils.CollectionToMap(vo.getSupplyVoucherID().getSupplyApplicationLine(), "code.oid");
			}
			SupplyTransferAllocateLineVO line;
			Collection coll = vo.getSupplyTransferAllocateLine();
			Iterator it = coll.iterator();
			while(it.hasNext()){
				line = (SupplyTransferAllocateLineVO)it.next();
				// Null lines and lines whose oprStatus is 3 are skipped entirely, so none of the
				// checks below apply to them.
				if(line == null || line.getOprStatus() == 3){
					continue;
				}
				// A line with no material bypasses the membership test but still goes through the
				// quantity and amount checks.
				if(line.getSupply() != null){
					if(map.get(line.getSupply().getOid()) == null){
						throw new BfpException("明细行【"+line.getName()+"】的材料不属于本次采购申请范围，请核实！");
					}
				}
				
				// A null transfer quantity is treated as zero and so fails this check; quantities
				// must be strictly positive, while the amount below may be zero.
				BigDecimal transferSum = line.getTransferSum() == null ? BigDecimal.ZERO : line.getTransferSum();
				if(transferSum.compareTo(BigDecimal.ZERO) <= 0){
					throw new BfpException("明细行材料名【"+line.getName()+"】的调拨数量必须大于0，请核实！");
				}
				BigDecimal transferAmount = line.getTransferAmount() == null ? BigDecimal.ZERO : line.getTransferAmount();
				if(transferAmount.compareTo(BigDecimal.ZERO) < 0){
					throw new BfpException("明细行材料名【"+line.getName()+"】的调拨金额不能小于0，请核实！");
				}
				// A null accepted quantity becomes zero, so any positive transfer quantity then
				// fails. For example, transferSum 5 against changeSum 4 is rejected, while 4
				// against 4 passes.
				BigDecimal changeSum = line.getChangeSum() == null ? BigDecimal.ZERO : line.getChangeSum();
				if(transferSum.compareTo(changeSum) > 0){
					throw new BfpException("明细行材料名【"+line.getName()+"】的调拨数量不能大于验收数量，请核实！");
				}
				// The queries inside run only when the line points at an acceptance voucher.
				if(line.getSupplyCheck() != null){
					String checkoid = line.getSupplyCheck() == null ? "" : line.getSupplyCheck().getOid();
					// Lists the distinct oddNumber values among the lines of this acceptance
					// voucher, counted only when the voucher's status is 3. More than one row
					// means the voucher spans several orders and the line is refused. A voucher in
					// any other status returns no rows and passes.
					String sql=new StringBuilder(" select l.foddNumber ")
									.append(" from TSupplyMaterialsCheckLine l left join tSupplyMaterialsCheck p on p.fOid = l.fparent")
									.append("	where 1=1 and p.fstatus =3 and p.foid =").append(quote(checkoid)).append(" ")
									.append(" group by l.foddNumber ")
									.toString();
					
					List list = getBfpDao().findBySQL(sql);
					if(CollectionUtils.isNotEmpty(list) && list.size() > 1){
						throw new BfpException("明细行材料名【"+line.getName()+"】的验收单存在多个不同订单，无法同时进行调拨，请核实！");
					}
					
					// Looks for a transfer in status 2 whose lines use the same acceptance
					// voucher; any hit blocks saving.
					sql = new StringBuilder("select s.foid from tSupplyTransferAllocate s left join tSupplyTransferAllocateLine l on s.foid = l.fparent ")
								.append(" where s.fstatus = 2 and l.fsupplyCheck = ").append(quote(checkoid)).append(" ").toString();
					// The current voucher is excluded once it has an oid, so re-saving a voucher
					// in status 2 does not match its own lines; a new voucher has no oid to
					// exclude.
					if(StringUtils.isNotEmpty(vo.getOid())){
						sql = new StringBuilder(sql).append(" and s.foid <>").append(quote(vo.getOid())).append(" ").toString();
					}
					list = getBfpDao().findBySQL(sql);
					if(CollectionUtils.isNotEmpty(list)){
						throw new BfpException("明细行材料名【"+line.getName()+"】的验收单存在审批中的调拨单，请核实！");
					}
				}
				if(line.getDepositBillVoucherID() != null){
					String billoid = line.getDepositBillVoucherID() == null ? "" : line.getDepositBillVoucherID().getOid();// 供货订单
					// Totals transferSum over transfers in status 2 or 3 that draw on the same
					// deposit bill, excluding this voucher when it has an oid. ISNULL makes the
					// total 0 when no rows match.
					String sql=new StringBuilder("select ISNULL(sum(l.ftransferSum),0) num")
									.append(" from tSupplyTransferAllocate s left join tSupplyTransferAllocateLine l on s.foid = l.fparent ")
									.append(" where 1=1 and s.fstatus in(2 ,3) ")
									.append(" and l.fDepositBillVoucherID = ").append(quote(billoid)).append(" ").toString();
					if(StringUtils.isNotEmpty(vo.getOid())){
						sql = new StringBuilder(sql).append(" and s.foid <>").append(quote(vo.getOid())).append(" ").toString();
					}
					List list = getBfpDao().findBySQLMap(sql, null);
					if(CollectionUtils.isNotEmpty(list)){
						Map m = (Map) list.get(0);
						BigDecimal sum = (BigDecimal)m.get("num");
						// Both quantities are non-null here, since a null transferSum fails the
						// positive check and a null changeSum fails the comparison above. Example:
						// 6 already transferred plus 3 on this line against an accepted 8 gives 9
						// > 8 and is rejected, while plus 2 would pass.
						if((sum.add(line.getTransferSum())).compareTo(line.getChangeSum()) > 0){
							throw new BfpException("明细行材料名【"+line.getName()+"】累计调拨数量已超出验收数量，请核实！");
						}
					}
				}
			}
			
		}
		// The base checks run only after every line has passed.
		super.beforeSave(voucherVO);
	}
	/**
	 * 保存方法
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) valueObject;
		return super.save(valueObject);
	}
	/**
	 * 提交前校验
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		
	}
	/**
	 * 撤回提交前校验
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}
	
	/**
	 * 审批单据前验证
	 * 1、调入信息是否有空值
	 * 2、按明细行关联的验收单生成供货订单及退订单
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) valueObject;
		if(vo != null ){
			// Approval needs the receiving company, project and purchase application, because the
			// generated deposit bill and unsubscribe voucher are filled from them.
			if(vo.getEnterCompany() == null || vo.getProject() == null || vo.getSupplyVoucherID() == null){
				throw new BfpException("调入信息:调入公司，调入项目，调入采购单号不能为空，请核实！");
			}
			if(vo != null && CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateLine())){
				// Keying the lines by supplyCheck.oid leaves one line per acceptance voucher, so
				// the loop below builds one deposit bill and at most one unsubscribe voucher for
				// each distinct acceptance voucher.
				Map map = CollectionUtils.CollectionToMap(vo.getSupplyTransferAllocateLine(), "supplyCheck.oid");
				if(map != null && !map.isEmpty()){
					// checkSize, the count of distinct acceptance vouchers, decides how subject
					// and assign amounts are filled. With 1 they are copied from the transfer;
					// with more they are split evenly.
					int checkSize = map.values().size();
					Iterator it = map.values().iterator();
					while(it.hasNext()){
						SupplyTransferAllocateLineVO line = (SupplyTransferAllocateLineVO)it.next();
						String checkOid = line.getSupplyCheck().getOid();
						// The acceptance voucher is reloaded by primary key; if it is not found,
						// nothing is generated for it.
						SupplyMaterialsCheckVO supplyCheck = (SupplyMaterialsCheckVO)getBfpDao().findByPrimaryKey(new SupplyMaterialsCheckVO().getMClassValueObjectCode(), checkOid);
						if(supplyCheck != null){
							//创建供货订单
							SupplyDepositBillVO supplyd = CreateSupplyDepositBill(vo, supplyCheck);
							if(supplyd != null){
								// The detail lines must be built first:
								// setSupplyDepositBillLineInfo sets the bill's totalAmount, which
								// the subject line builder divides when checkSize is above 1.
								supplyd.setSupplyDepositBillLine(setSupplyDepositBillLineInfo(vo,supplyd,checkOid));//帮定供货订单明细行
								supplyd.setSupplyDepositBillSubjectLine(setSupplyDepositBillSubjectLineInfo(vo,supplyd,checkSize));//帮定科目行和对方分配行
								// The bill is stored with tempSave and then passed through the
								// deposit bill domain's validate, in that order.
								getSupplyDepositBillDomain().tempSave(supplyd);
								getSupplyDepositBillDomain().validate(supplyd);
							}
							//创建退订单
							if(CheckSupplyUnsubscribeCreate(vo)){
								SupplyUnsubscribeVO supplyUn = CreateSupplyUnsubscribe(vo, supplyCheck);
								if(supplyUn != null){
									supplyUn.setSupplyUnsubscribeLine(setSupplyUnsubscribeLineInfo(vo,supplyUn,checkOid));//帮定退订单明细
									supplyUn.setSupplyUnsubscribeSubjectLine(setSupplyUnsubscribeSubjectLineInfo(vo,supplyUn,checkSize));
									getSupplyUnsubscribeDomain().tempSave(supplyUn);
									getSupplyUnsubscribeDomain().validate(supplyUn);
								}
							}
						}
					}
				}
			}
		}
		// The base approval step runs only after the bills for every acceptance voucher have been
		// generated.
		super.writeValidate(valueObject);
	}
	/**
	 * 驳回单据前验证
	 * 将本调拨单生成的供货订单、退订单状态置为7
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) valueObject;
		if(vo != null ){
			// The bills are matched by fSrcVoucherOid and by the check in fSrcVoucherID, so each
			// pass sets the deposit bill and the unsubscribe of that check to status 7.
			if(vo.getEnterCompany() != null && vo.getProject() != null && vo.getSupplyVoucherID() != null
					&& vo != null && CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateLine())){
				Map map = CollectionUtils.CollectionToMap(vo.getSupplyTransferAllocateLine(), "supplyCheck.oid");
				if(map != null && !map.isEmpty()){
					int checkSize = map.values().size();
					Iterator it = map.values().iterator();
					while(it.hasNext()){
						SupplyTransferAllocateLineVO line = (SupplyTransferAllocateLineVO)it.next();
						String checkOid = line.getSupplyCheck().getOid();
						SupplyMaterialsCheckVO supplyCheck = (SupplyMaterialsCheckVO)getBfpDao().findByPrimaryKey(new SupplyMaterialsCheckVO().getMClassValueObjectCode(), checkOid);
						if(supplyCheck != null){
							//供货订单
							String sql=new StringBuilder(" select tsdb.foid from TSupplyDepositBill tsdb where tsdb.fSrcVoucherOid = ")
									.append(quote(vo.getOid())).append(" and tsdb.fSrcVoucherID=").append(quote(checkOid)).append("  ").toString(); 
							List list = getBfpDao().findBySQL(sql);
							if(CollectionUtils.isNotEmpty(list)){
								// Only the first matching row is used, and its first column is
								// taken as the bill oid.
								String soid = list.get(0) == null ? "" : ((List)list.get(0)).get(0).toString();
								// The status is written straight to the stored record by primary
								// key, without loading or re-validating the bill.
								getBfpDao().updatePropertiesByPrimaryKey(new SupplyDepositBillVO().getMClassValueObjectCode(), 
										new String[]{"status"}, new Object[]{(short)7}, soid);
							}
							//退订单
							sql=new StringBuilder(" select tsdb.foid from TSupplyUnsubscribe tsdb where tsdb.fSrcVoucherOid = ")
									.append(quote(vo.getOid())).append(" and tsdb.fSrcVoucherID=").append(quote(checkOid)).append(" ").toString(); 
							list = getBfpDao().findBySQL(sql);
							if(CollectionUtils.isNotEmpty(list)){
								String soid = list.get(0) == null ? "" : ((List)list.get(0)).get(0).toString();
								getBfpDao().updatePropertiesByPrimaryKey(new SupplyUnsubscribeVO().getMClassValueObjectCode(), 
										new String[]{"status"}, new Object[]{(short)7}, soid);
							}
						}
					}
				}
			}
		}
		super.unWriteValidate(valueObject);
	}
	
	/**
	 * 获取SupplyDepositBillDomain 对象
	 * @throws BfpException
	 */
	private SupplyDepositBillDomain getSupplyDepositBillDomain() throws BfpException{
		// Looks up the domain registered for the deposit bill metadata class, using a new VO only
		// to read the class code.
		return (SupplyDepositBillDomain)getDomain(new SupplyDepositBillVO().getMClassCode());
	}
	/**
	 * 获取SupplyUnsubscribeDomain 对象
	 * @throws BfpException
	 */
	private SupplyUnsubscribeDomain getSupplyUnsubscribeDomain() throws BfpException{
		// Same lookup as above, for the unsubscribe voucher metadata class.
		return (SupplyUnsubscribeDomain)getDomain(new SupplyUnsubscribeVO().getMClassCode());
	}

	/**
	 * 获取SupplyMaterialsCheckDomain 对象
	 * @throws BfpException
	 */
	private SupplyMaterialsCheckDomain getSupplyMaterialsCheckDomain() throws BfpException{
		// Same lookup as above, for the acceptance voucher metadata class.
		return (SupplyMaterialsCheckDomain)getDomain(new SupplyMaterialsCheckVO().getMClassCode());
	}
	/**创建供货订单
	 * 
	 * @param vo 调拨单
	 * @param supplyCheck 验收单
	 * @return 供货订单
	 * @throws BfpException
	 */
	public SupplyDepositBillVO CreateSupplyDepositBill(SupplyTransferAllocateVO vo,SupplyMaterialsCheckVO supplyCheck) throws BfpException{
		SupplyDepositBillVO supplyd = null;
		// Without a transfer oid no bill is made and null is returned, which writeValidate checks
		// before filling lines.
		if(vo != null && StringUtils.isNotEmpty(vo.getOid())){//该调拨单对应的验收单已生成供货订单时沿用原单据，否则新建
			// The lookup pairs the transfer oid with the acceptance voucher oid, the same two
			// values written into srcVoucherOid and srcVoucherID below. A second approval
			// therefore finds and refills the bill made by the first instead of creating another.
			String sql=new StringBuilder(" select tsdb.foid from TSupplyDepositBill tsdb where tsdb.fSrcVoucherOid = ")
				.append(quote(vo.getOid())).append("  ").toString();
			if(supplyCheck != null){
				sql = new StringBuilder(sql).append(" and tsdb.fSrcVoucherID=").append(quote(supplyCheck.getOid())).append(" ").toString();
			}
			List list = getBfpDao().findBySQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				String soid = list.get(0) == null ? "" : ((List)list.get(0)).get(0).toString();
				supplyd = (SupplyDepositBillVO)getBfpDao().findByPrimaryKey(new SupplyDepositBillVO().getMClassValueObjectCode(), soid);
				// A reloaded bill gets oprStatus 2 unless it already has 3; a new bill starts with
				// oprStatus 1 and status 2.
				if(supplyd.getOprStatus() != 3)
					supplyd.setOprStatus((short)2);
			}else{
				supplyd = new SupplyDepositBillVO();
				supplyd.setOprStatus((short)1);
				supplyd.setStatus((short)2);
			}
			// Company and project come from the receiving side of the transfer (enterCompany,
			// project), whereas the unsubscribe voucher uses the transfer's own company and
			// enterProject.
			supplyd.setCompany(vo.getEnterCompany());//将调拨单的调入公司给供货订单的公司
			supplyd.setProject(vo.getProject());
			
			// The purchase application fields are read from supplyVoucherID, which writeValidate
			// has already required to be non-null.
			supplyd.setSupplyVoucherID(vo.getSupplyVoucherID());
			supplyd.setSupplyName(vo.getSupplyVoucherID().getName());
			supplyd.setEmployPosition(vo.getSupplyVoucherID().getPartUsed());
			supplyd.setApplyDepart(vo.getSupplyVoucherID().getApplicationDivision());
			supplyd.setApplyMan(vo.getSupplyVoucherID().getApplicant());
			supplyd.setApplyDate(vo.getSupplyVoucherID().getApplicationDate());
			supplyd.setConstruction(vo.getEnterContract());
			supplyd.setConstructionName(vo.getEnterConstructionName());
			supplyd.setDepositDate(vo.getVoucherDate());
			// These fixed values are written on new and reloaded bills alike, so any change made
			// to them on a reused bill is overwritten at each approval.
			supplyd.setContract(false);
			supplyd.setContractPartA(supplyCheck.getContractPartA());
			supplyd.setUnContract(true);
			supplyd.setSupplyAdjustment(true);
			supplyd.setSupplyBillStatus((short)1);
			// The remark is the voucher date's string form followed by a fixed suffix.
			supplyd.setRemark(vo.getVoucherDate()+"调拨单生成");

			supplyd.setSrcMClassOid("6F2101111119264201");//源对象类型
			supplyd.setSrcVoucherOid(vo.getOid());//源单据
			// srcVoucherID holds the acceptance voucher oid rather than a voucher number; the
			// lookup above and unWriteValidate match on it.
			supplyd.setSrcVoucherID(supplyCheck.getOid());//源单据制单号
			
			MClass clazz = getMClass(new SupplyDepositBillVO().getMClassCode());
			supplyd.setMClass(clazz);
			// The base-class property setters run after the MClass is assigned, on new and
			// reloaded bills alike.
			setSystemProperty(supplyd);
			setVoucherProperty(supplyd);
			// The handler is the gestor's name if a gestor is set, else the current user's staff
			// name, else the empty string.
			String handler = supplyd.getGestor() == null ?(getUser()==null?"":(getUser().getStaff() == null ? "" : getUser().getStaff().getName()))	: supplyd.getGestor().getName();
			supplyd.setHandler(handler); // 制单人
		}
		return supplyd;
	}
	/**帮定供货订单明细行
	 * 
	 * @param vo 调拨单
	 * @param supplyd 供货订单
	 * @param checkoid 验收单oid
	 * @return 供货订单明细行
	 * @throws BfpException
	 */
	public Collection setSupplyDepositBillLineInfo(SupplyTransferAllocateVO vo ,SupplyDepositBillVO supplyd,String checkoid) throws BfpException{
		// A non-empty existing collection is reused as the container, and
		// clearAllDetailebyProperty is applied to the bill's detail property before new lines are
		// added. Every line added below is new and gets a fresh oid.
		Collection<SupplyDepositBillLineVO> coll = supplyd.getSupplyDepositBillLine();
		if(CollectionUtils.isEmpty(coll)){
			coll = new HashSet<SupplyDepositBillLineVO>();
		}
		CollectionUtils.clearAllDetailebyProperty(supplyd,"supplyDepositBillLine");
		if(vo != null && CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateLine())){
			BigDecimal totalAmount = BigDecimal.ZERO;
			int index = 1;
			SupplyTransferAllocateLineVO l ;
			Collection c = vo.getSupplyTransferAllocateLine();
			Iterator it = c.iterator();
			while(it.hasNext()){
				l = (SupplyTransferAllocateLineVO)it.next();
				// Only live lines that belong to the given acceptance voucher are copied, so each
				// generated bill holds just its own voucher's materials.
				if(l == null || l.getOprStatus() == 3 || l.getSupplyCheck() == null || !checkoid.equals(l.getSupplyCheck().getOid())){
					continue;
				}
				SupplyDepositBillLineVO line = new SupplyDepositBillLineVO();
				line.setSupply(l.getSupply());
				line.setSupplyType(l.getSupplyType());
				line.setCode(l.getCode());
				line.setName(l.getName());
				line.setSpecification(l.getSpecification());
				line.setMeasureUnits(l.getMeasureUnits());
				// The transfer quantity fills both sum and billSum, and the transfer's billPrice
				// fills both price fields; acceptance quantity and amount start at zero.
				line.setSum(l.getTransferSum());
				line.setBillSum(l.getTransferSum());
				line.setBillPrice(l.getBillPrice());
				line.setPrice(l.getBillPrice());
				line.setBillAmount(l.getTransferAmount());
				line.setRemark(l.getRemark());
				line.setIndex(index);
				if(line.getOprStatus() != 3){
					line.setOprStatus((short)1);
				}
				line.setParent(supplyd);
				line.setCheckNum(BigDecimal.ZERO);
				line.setCheckAmount(BigDecimal.ZERO);
				// Oids come from the current connection, so each approval run produces new line
				// oids even for a reloaded bill.
				line.setOid(ObjectIdGenerator.generateId(getConnection()));
				coll.add(line);
				// totalAmount sums the line amounts and is later divided among subject lines. A
				// null transfer amount on any line counts as zero.
				totalAmount = totalAmount.add(line.getBillAmount() == null ? BigDecimal.ZERO : line.getBillAmount());
				index ++;
			}
			// Example: matching lines with amounts 100.00 and 50.50 give totalAmount 150.50. If no
			// line matches, the total is zero and no new lines are added.
			supplyd.setTotalAmount(totalAmount);
		}
		return coll;
	}
	/**帮定材料订单科目明细行
	 * 
	 * @param vo 调拨单
	 * @param supplyd 供货订单
	 * @param checkSize 调拨单明细行关联材料验收单的个数（为了把供货订单的. totalAmonut 根据科目行个数进行平均分配）
	 * @return  供货订单科目明细行
	 * @throws BfpException
	 */
	public Collection setSupplyDepositBillSubjectLineInfo(SupplyTransferAllocateVO vo ,SupplyDepositBillVO supplyd,int checkSize) throws BfpException{
		Collection<SupplyDepositBillSubjectLineVO> coll = supplyd.getSupplyDepositBillSubjectLine();
		if(CollectionUtils.isEmpty(coll)){
			coll = new HashSet<SupplyDepositBillSubjectLineVO>();
		}
		CollectionUtils.clearAllDetailebyProperty(supplyd,"supplyDepositBillSubjectLine");
		// The subject lines come from the transfer's own subject lines and are not filtered by
		// acceptance voucher, so each generated bill receives the full set.
		if(vo != null && CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateSubjectLine())){
			SupplyTransferAllocateSubjectLineVO l ;
			Collection c = vo.getSupplyTransferAllocateSubjectLine();
			// csize counts non-null lines whose oprStatus is not 3. It is at least 1 whenever the
			// loop reaches the division, because the line being processed is one of them.
			int csize = 0;
			for(Object o : c){
				if(o != null && ((SupplyTransferAllocateSubjectLineVO)o).getOprStatus() != 3){
					csize ++;
				}
			}
			Iterator it = c.iterator();
			while(it.hasNext()){
				l = (SupplyTransferAllocateSubjectLineVO)it.next();
				if(l == null || l.getOprStatus() == 3 ){
					continue;
				}
				SupplyDepositBillSubjectLineVO line = new SupplyDepositBillSubjectLineVO();
				line.setTaxs(l.getTaxs());
				line.setIncomeRates(l.getIncomeRates());
				//只关联一个验收单时沿用原来的值，否则按科目行个数平均分配总金额
				if(checkSize == 1){
					line.setAssignMoney(l.getAssignMoney());
					line.setAmount(l.getAmount());
					line.setNoTaxAmount(l.getNoTaxAmount());
					line.setInputTax(l.getInputTax());
				}else{
					BigDecimal totalAmount = supplyd.getTotalAmount();
					// Example: totalAmount 150.50 over 3 subject lines gives 50.17 each, so the
					// shares total 150.51; the rounding difference is not corrected back to the
					// total.
					BigDecimal assignMoney = totalAmount.divide(new BigDecimal(csize),2,BigDecimal.ROUND_HALF_UP);
					line.setAssignMoney(assignMoney);
					line.setAmount(assignMoney);
					// When no taxs object is set, the net amount and input tax stay unset in the
					// split case.
					if(line.getTaxs() != null){
						// The net amount removes tax at the rate held by the line's taxs object,
						// not the copied incomeRates field: 50.17 at rate 13 gives 50.17 / 1.13 =
						// 44.40 and input tax 5.77. Dividing a rate by 100 always terminates, so
						// the unscaled divide does not throw.
						BigDecimal _noTaxAmount = line.getAssignMoney().divide((line.getTaxs().getIncomeRates().divide(new BigDecimal("100"))).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
						BigDecimal _inputTax = line.getAssignMoney().subtract(_noTaxAmount);
						line.setNoTaxAmount(_noTaxAmount);
						line.setInputTax(_inputTax);
					}
				}
				
				// The remaining fields are copied unchanged in both cases, including the source
				// index.
				line.setUnAssignMoney(l.getUnAssignMoney());
				line.setCostproject(l.getCostproject());
				line.setProjectSubject(l.getProjectSubject());
				line.setCompanySubject(l.getCompanySubject());
				line.setAssignType(l.getAssignType());
				line.setNumber(l.getNumber());
				line.setUnitPrice(l.getUnitPrice());
				line.setMeasureUnit(l.getMeasureUnit());
				line.setRemark(l.getRemark());
				line.setIndex(l.getIndex());
				line.setOprStatus((short)1);
				line.setParent(supplyd);
				line.setOid(ObjectIdGenerator.generateId(getConnection()));
				// Assign lines are built after this line's assignMoney is set, because the split
				// case divides that value.
				line.setSupplyDepositBillAssignLine(setSupplyDepositBillAssignLineInfo(line,l,checkSize));
				coll.add(line);
			}
		}
		return coll;
	}
	/**帮定供货订单科目对方分配的分行
	 * 
	 * @param subline 供货订单科目明细行
	 * @param line 调拨单科目明细行
	 * @param checkSize 调拨单明细行关联材料验收单的个数
	 * @return  供货订单科目对方分配分行
	 * @throws BfpException
	 */
	public Collection setSupplyDepositBillAssignLineInfo(SupplyDepositBillSubjectLineVO subline,SupplyTransferAllocateSubjectLineVO line,int checkSize) throws BfpException{
		// Unlike the detail and subject builders, this one does not clear the collection first;
		// the subject line passed in has just been created by the caller.
		Collection<SupplyDepositBillAssignLineVO> coll = subline.getSupplyDepositBillAssignLine();
		if(CollectionUtils.isEmpty(coll)){
			coll = new HashSet<SupplyDepositBillAssignLineVO>();
		}
		if(line != null && CollectionUtils.isNotEmpty(line.getSupplyTransferAllocateAssignLine())){
			Collection c = line.getSupplyTransferAllocateAssignLine();
			int csize = 0;
			for(Object o : c){
				if(o != null && ((SupplyTransferAllocateAssignLineVO)o).getOprStatus() != 3){
					csize ++;
				}
			}
			SupplyTransferAllocateAssignLineVO assignline ;
			Iterator it = c.iterator();
			while(it.hasNext()){
				assignline = (SupplyTransferAllocateAssignLineVO)it.next();
				if(assignline == null || assignline.getOprStatus() == 3 ){
					continue;
				}
				SupplyDepositBillAssignLineVO subAssignLine = new SupplyDepositBillAssignLineVO();
				//只关联一个验收单时沿用原值，否则按分配行个数平均分配
				if(checkSize == 1){
					// With one acceptance voucher, money and assignMoney both take the transfer
					// assign line's assignMoney, and the tax figures are copied as they are.
					subAssignLine.setAssignMoney(assignline.getAssignMoney());
					subAssignLine.setMoney(assignline.getAssignMoney());
					subAssignLine.setInputTax(assignline.getInputTax());
					subAssignLine.setNoTaxAmount(assignline.getNoTaxAmount());
				}else{
					BigDecimal totalAmount = subline.getAssignMoney();
					// The subject line's assignMoney is divided evenly by the number of assign
					// lines, not counting deleted ones, rounded to 2 places. For example, 33.33 over
					// 2 gives 16.67 each.
					BigDecimal assignMoney = totalAmount.divide(new BigDecimal(csize),2,BigDecimal.ROUND_HALF_UP);
					subAssignLine.setAssignMoney(assignMoney);
					subAssignLine.setMoney(assignMoney);
					if(subline.getTaxs() != null){
						// The tax split uses the parent subject line's taxs rate: 16.67 at rate 9
						// gives 16.67 / 1.09 = 15.29 and input tax 1.38.
						BigDecimal _noTaxAmount = assignMoney.divide((subline.getTaxs().getIncomeRates().divide(new BigDecimal("100"))).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
						BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
						subAssignLine.setNoTaxAmount(_noTaxAmount);
						subAssignLine.setInputTax(_inputTax);
					}
				}
				
				subAssignLine.setArea(assignline.getArea());
				subAssignLine.setProduct(assignline.getProduct());
				subAssignLine.setNumber(assignline.getNumber());
				subAssignLine.setRemark(assignline.getRemark());
				subAssignLine.setUnitPrice(assignline.getUnitPrice());
				subAssignLine.setParent(subline);
				subAssignLine.setOprStatus((short)1);
				subAssignLine.setOid(ObjectIdGenerator.generateId(getConnection()));
				coll.add(subAssignLine);
			}
		}
		return coll;
	}
	/**验证是否需要生成退订单
	 * 调拨单明细关联的验收单或供货订单已存在审批中或已审批的相关单据时，不生成退订单
	 * @param vo 调拨单
	 * @return 是否生成退订单
	 * @throws BfpException
	 */
	public boolean CheckSupplyUnsubscribeCreate(SupplyTransferAllocateVO vo) throws BfpException{
		// Starts as true and is only ever switched to false. The loops keep running after a hit,
		// so every query is still issued.
		boolean iscreate = true;
		if(vo != null && CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateLine())){
			SupplyTransferAllocateLineVO line;
			// One query per distinct acceptance voucher: any TSupplyCheckLine row whose
			// fsupplyApplication equals the voucher oid and whose parent in TBillVoucherManager
			// has status 2 or 3 prevents creation.
			Map map = CollectionUtils.CollectionToMap(vo.getSupplyTransferAllocateLine(), "supplyCheck.oid");
			if(map != null && !map.isEmpty()){
				Iterator it = map.values().iterator();
				while(it.hasNext()){
					line = (SupplyTransferAllocateLineVO)it.next();
					String sql =new StringBuilder(" select l.fOid from TSupplyCheckLine l")
					.append("  left join TBillVoucherManager p on p.foid = l.fparent")
					.append(" where  1=1 and p.fStatus in (2,3) ") 
					.append("and l.fsupplyApplication =").append(quote(line.getSupplyCheck().getOid())).toString(); 
					List list = getBfpDao().findBySQL(sql);
					if(CollectionUtils.isNotEmpty(list)){
						iscreate = false;
					}
				}
			}
			// The deposit bill layer is consulted only when the first layer found nothing.
			if(iscreate){//执行第二层判断
				// One query per distinct deposit bill: any TsupplyOrder row whose fsupplyOrderID
				// equals the bill oid and whose parent in TCONTRACTPAYMENTPLANV has status 2 or 3
				// prevents creation.
				map = CollectionUtils.CollectionToMap(vo.getSupplyTransferAllocateLine(), "depositBillVoucherID.oid");
				if(map != null && !map.isEmpty()){
					Iterator it = map.values().iterator();
					while(it.hasNext()){
						line = (SupplyTransferAllocateLineVO)it.next();
						String sql =new StringBuilder(" select l.fOid from TsupplyOrder l")
						.append("  left join TCONTRACTPAYMENTPLANV p on p.foid = l.fparent")
						.append(" where  1=1 and p.fStatus in (2,3) ") 
						.append("and l.fsupplyOrderID =").append(quote(line.getDepositBillVoucherID().getOid())).toString(); 
						List list = getBfpDao().findBySQL(sql);
						if(CollectionUtils.isNotEmpty(list)){
							iscreate = false;
						}
					}
					return iscreate;
				}
			}
		}
		
		return iscreate;
	}
	
	/**创建退订单
	 * 
	 * @param vo 调拨单
	 * @param supplyCheck 验收单
	 * @return 退订单
	 * @throws BfpException
	 */
	public SupplyUnsubscribeVO CreateSupplyUnsubscribe(SupplyTransferAllocateVO vo,SupplyMaterialsCheckVO supplyCheck) throws BfpException{
		SupplyUnsubscribeVO supplyd = null;
		// Unlike the deposit bill, the lookup runs even when the transfer has no oid; quote then
		// turns a null oid into the quoted text null.
		if(vo != null){
			// Matches on the same transfer and acceptance voucher pair written to srcVoucherOid
			// and srcVoucherID below, so a repeated approval refills the existing voucher.
			String sql=new StringBuilder(" select tsdb.foid from TSupplyUnsubscribe tsdb where tsdb.fSrcVoucherOid = ")
			.append(quote(vo.getOid())).append(" ").toString();
			if(supplyCheck != null){
				sql = new StringBuilder(sql).append(" and tsdb.fSrcVoucherID=").append(quote(supplyCheck.getOid())).append(" ").toString();
			}
			List list = getBfpDao().findBySQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				String soid = list.get(0) == null ? "" : ((List)list.get(0)).get(0).toString();
				supplyd = (SupplyUnsubscribeVO)getBfpDao().findByPrimaryKey(new SupplyUnsubscribeVO().getMClassValueObjectCode(), soid);
				// A reloaded voucher gets oprStatus 2 unless it already has 3; a new one starts
				// with oprStatus 1 and status 2.
				if(supplyd.getOprStatus() != 3)
					supplyd.setOprStatus((short)2);
			}else{
				supplyd = new SupplyUnsubscribeVO();
				supplyd.setOprStatus((short)1);
				supplyd.setStatus((short)2);
			}
			supplyd.setCompany(vo.getCompany());//退订单的公司取调拨单的公司
			supplyd.setProject(vo.getEnterProject());
			
			//需要找到一个单据(由于一个调拨单和验收单可以生成多个退订单,因此退订单不需要从从表找而是直接找到调拨单的对应的供货订单，所以不需要根据验收单来查找)
			if(CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateLine())){
				// The loop keeps only the last map value, so orderNumber becomes the deposit bill
				// of whichever line the map yields last. With several deposit bills, only one of
				// them is recorded.
				Map m = CollectionUtils.CollectionToMap(vo.getSupplyTransferAllocateLine(), "depositBillVoucherID.oid");
				if(m != null && !m.isEmpty()){
					SupplyTransferAllocateLineVO line = null;
					Iterator it = m.values().iterator();
					while(it.hasNext()){
						line = (SupplyTransferAllocateLineVO)it.next();
					}
					if(line != null){
						SupplyDepositBillVO orderNumber = line.getDepositBillVoucherID();
						supplyd.setOrderNumber(orderNumber);//退订单对应的供货订单
					}
				}
			}
			// The purchase application fields are read from supplyVoucherID, which writeValidate
			// requires to be non-null.
			supplyd.setPurchaseOrderNumber(vo.getSupplyVoucherID());
			supplyd.setPurchaseDemandName(vo.getSupplyVoucherID().getName());
			supplyd.setApplicationSite(vo.getSupplyVoucherID().getPartUsed());
			supplyd.setApplicationDepartment(vo.getSupplyVoucherID().getApplicationDivision());
			supplyd.setApplicant(vo.getSupplyVoucherID().getApplicant());
			supplyd.setApplicationDate(vo.getSupplyVoucherID().getApplicationDate());
			supplyd.setConstructionContract(vo.getEnterContract());
			supplyd.setConstructionName(vo.getEnterConstructionName());
			supplyd.setOrderDate(vo.getVoucherDate());
			// Order and unsubscribe dates both take the transfer's voucher date, and the same
			// date-based text fills both remark and reason.
			supplyd.setUnsubscribeDate(vo.getVoucherDate());
			supplyd.setNoMaterialContract(true);
			// The supplier comes from the acceptance voucher's contractPartA, as it does for the
			// deposit bill.
			supplyd.setMaterialSupplier(supplyCheck.getContractPartA());
			supplyd.setMaterialTransferList(true);
			supplyd.setRemark(vo.getVoucherDate()+"调拨单生成");
			supplyd.setUnsubscribeReasons(vo.getVoucherDate()+"调拨单生成");
			supplyd.setSrcMClassOid("6F2101111119264201");//源对象类型
			supplyd.setSrcVoucherOid(vo.getOid());//源单据
			supplyd.setSrcVoucherID(supplyCheck.getOid());//源单据制单号
			
			MClass clazz = getMClass(new SupplyUnsubscribeVO().getMClassCode());
			supplyd.setMClass(clazz);
			setSystemProperty(supplyd);
			setVoucherProperty(supplyd);
			String handler = supplyd.getGestor() == null ?
					(getUser()==null?"":(getUser().getStaff() == null ? "" : getUser().getStaff().getName()))	: supplyd.getGestor().getName();
			supplyd.setHandler(handler); // 制单人
		}
		return supplyd;
	}
	/**帮定退订单明细行
	 * 
	 * @param vo 调拨单
	 * @param supplyd 退订单
	 * @param checkoid 验收单oid
	 * @return 退订单明细行
	 * @throws BfpException
	 */
	public Collection setSupplyUnsubscribeLineInfo(SupplyTransferAllocateVO vo ,SupplyUnsubscribeVO supplyd,String checkoid) throws BfpException{
		Collection<SupplyUnsubscribeLineVO> coll = supplyd.getSupplyUnsubscribeLine();
		if(CollectionUtils.isEmpty(coll)){
			coll = new HashSet<SupplyUnsubscribeLineVO>();
		}
		CollectionUtils.clearAllDetailebyProperty(supplyd,"supplyUnsubscribeLine");
		if(vo != null && CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateLine())){
			BigDecimal totalAmount = BigDecimal.ZERO;
			int index = 1;
			SupplyTransferAllocateLineVO l ;
			Collection c = vo.getSupplyTransferAllocateLine();
			Iterator it = c.iterator();
			while(it.hasNext()){
				l = (SupplyTransferAllocateLineVO)it.next();
				// Same filter as the deposit bill detail: only live lines of the given acceptance
				// voucher are copied.
				if(l == null || l.getOprStatus() == 3 || l.getSupplyCheck() == null || !checkoid.equals(l.getSupplyCheck().getOid())){
					continue;
				}
				SupplyUnsubscribeLineVO line = new SupplyUnsubscribeLineVO();
				// The material object goes into code, while the material's code string goes into
				// materialCode.
				line.setCode(l.getSupply());
				line.setSupplyType(l.getSupplyType());
				line.setMaterialCode(l.getCode());
				line.setMaterialName(l.getName());
				line.setModel(l.getSpecification());
				line.setUnit(l.getMeasureUnits());
				// The transfer quantity fills both thisUnsubscribeNumber and orderNumber, and
				// billPrice fills both price fields.
				line.setThisUnsubscribeNumber(l.getTransferSum());
				line.setOrderNumber(l.getTransferSum());
				line.setOrderPrice(l.getBillPrice());
				line.setContractPrice(l.getBillPrice());
				line.setOrderMoney(l.getTransferAmount());
				// thisUnsubscribeNumber keeps the transfer quantity, and totalAmount sums the
				// unsubscribe money.
				line.setUnsubscribeMoney(line.getOrderMoney());
				line.setRemarks(l.getRemark());
				line.setIndex(index);
				line.setOprStatus((short)1);
				line.setParent(supplyd);
				line.setOid(ObjectIdGenerator.generateId(getConnection()));
				coll.add(line);
				totalAmount = totalAmount.add(line.getUnsubscribeMoney() == null ? BigDecimal.ZERO : line.getUnsubscribeMoney());
				index ++;
			}
			// The total set here is the value the subject line builder divides when more than one
			// acceptance voucher is involved.
			supplyd.setTotalAmount(totalAmount);
		}
		return coll;
	}
	/**帮定退订单科目明细行
	 * 
	 * @param vo 调拨单
	 * @param supplyd 退订单
	 * @param checkSize 调拨单明细行关联材料验收单的个数（为了把退订单的. totalAmonut 根据科目行个数进行平均分配）
	 * @return  退订单科目明细行
	 * @throws BfpException
	 */
	public Collection setSupplyUnsubscribeSubjectLineInfo(SupplyTransferAllocateVO vo ,SupplyUnsubscribeVO supplyd,int checkSize) throws BfpException{
		Collection<SupplyUnsubscribeSubjectLineVO> coll = supplyd.getSupplyUnsubscribeSubjectLine();
		if(CollectionUtils.isEmpty(coll)){
			coll = new HashSet<SupplyUnsubscribeSubjectLineVO>();
		}
		CollectionUtils.clearAllDetailebyProperty(supplyd,"supplyUnsubscribeSubjectLine");
		// The source is the transfer's out subject lines, not the subject lines used for the
		// deposit bill; setSupplyTransferAllocateLineInfo fills them from a deposit bill's subject
		// lines.
		if(vo != null && CollectionUtils.isNotEmpty(vo.getOutSupplyTransferSubjectLine())){
			OutSupplyTransferSubjectLineVO l ;
			Collection c = vo.getOutSupplyTransferSubjectLine();
			// csize counts non-null out subject lines whose oprStatus is not 3, so it is at least
			// 1 whenever the division below is reached.
			int csize = 0;
			for(Object o : c){
				if(o != null && ((OutSupplyTransferSubjectLineVO)o).getOprStatus() != 3){
					csize ++;
				}
			}
			Iterator it = c.iterator();
			while(it.hasNext()){
				l = (OutSupplyTransferSubjectLineVO)it.next();
				if(l == null || l.getOprStatus() == 3 ){
					continue;
				}
				SupplyUnsubscribeSubjectLineVO line = new SupplyUnsubscribeSubjectLineVO();
				line.setTaxs(l.getTaxs());
				line.setIncomeRates(l.getIncomeRates());
				//只关联一个验收单时沿用原来的值，否则按科目行个数平均分配总金额
				if(checkSize == 1){
					line.setAssignMoney(l.getAssignMoney());
					line.setAmount(l.getAmount());
					line.setNoTaxAmount(l.getNoTaxAmount());
					line.setInputTax(l.getInputTax());
				}else{
					BigDecimal totalAmount = supplyd.getTotalAmount();
					// Example: a total of 100.00 over 3 live out subject lines gives 33.33 each.
					BigDecimal assignMoney = totalAmount.divide(new BigDecimal(csize),2,BigDecimal.ROUND_HALF_UP);
					line.setAssignMoney(assignMoney);
					line.setAmount(assignMoney);
					if(line.getTaxs() != null){
						// Example: 33.33 at rate 6 gives 33.33 / 1.06 = 31.44 and input tax 1.89.
						BigDecimal _noTaxAmount = line.getAssignMoney().divide((line.getTaxs().getIncomeRates().divide(new BigDecimal("100"))).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
						BigDecimal _inputTax = line.getAssignMoney().subtract(_noTaxAmount);
						line.setNoTaxAmount(_noTaxAmount);
						line.setInputTax(_inputTax);
					}
				}
				
				line.setUnAssignMoney(l.getUnAssignMoney());
				line.setCostproject(l.getCostproject());
				line.setProjectSubject(l.getProjectSubject());
				line.setCompanySubject(l.getCompanySubject());
				line.setAssignType(l.getAssignType());
				line.setNumber(l.getNumber());
				line.setUnitPrice(l.getUnitPrice());
				line.setMeasureUnit(l.getMeasureUnit());
				line.setRemark(l.getRemark());
				line.setIndex(l.getIndex());
				line.setOprStatus((short)1);
				line.setParent(supplyd);
				line.setOid(ObjectIdGenerator.generateId(getConnection()));
				// Assign lines are built after this line's assignMoney is set, because the split
				// case divides that value.
				line.setSupplyUnsubscribeAssignLine(setSupplyUnsubscribeAssignLineInfo(line,l,checkSize));
				coll.add(line);
			}
		}
		return coll;
	}
	/**帮定退订单科目对方分配的分行
	 * 
	 * @param subline 退订单科目明细行
	 * @param line 调拨单转出科目明细行
	 * @param checkSize 调拨单明细行关联材料验收单的个数
	 * @return  退订单科目对方分配分行
	 * @throws BfpException
	 */
	public Collection setSupplyUnsubscribeAssignLineInfo(SupplyUnsubscribeSubjectLineVO subline,OutSupplyTransferSubjectLineVO line,int checkSize) throws BfpException{
		// The collection is not cleared first; the subject line passed in has just been created by
		// the caller.
		Collection<SupplyUnsubscribeAssignLineVO> coll = subline.getSupplyUnsubscribeAssignLine();
		if(CollectionUtils.isEmpty(coll)){
			coll = new HashSet<SupplyUnsubscribeAssignLineVO>();
		}
		if(line != null && CollectionUtils.isNotEmpty(line.getOutSupplyTransferAssignLine())){
			Collection c = line.getOutSupplyTransferAssignLine();
			int csize = 0;
			for(Object o : c){
				if(o != null && ((OutSupplyTransferAssignLineVO)o).getOprStatus() != 3){
					csize ++;
				}
			}
			OutSupplyTransferAssignLineVO assignline ;
			Iterator it = c.iterator();
			while(it.hasNext()){
				assignline = (OutSupplyTransferAssignLineVO)it.next();
				if(assignline == null || assignline.getOprStatus() == 3 ){
					continue;
				}
				SupplyUnsubscribeAssignLineVO subAssignLine = new SupplyUnsubscribeAssignLineVO();
				//只关联一个验收单时沿用原值，否则按分配行个数平均分配
				if(checkSize == 1){
					// With one acceptance voucher, the tax figures and assignMoney are copied from
					// the out assign line, and money takes the same assignMoney.
					subAssignLine.setInputTax(assignline.getInputTax());
					subAssignLine.setNoTaxAmount(assignline.getNoTaxAmount());
					
					subAssignLine.setMoney(assignline.getAssignMoney());
					subAssignLine.setAssignMoney(assignline.getAssignMoney());
				}else{
					BigDecimal totalAmount = subline.getAssignMoney();
					// This uses the same even split and 2-place half-up rounding as the
					// deposit-bill assign lines. Deleted lines are not counted in csize.
					BigDecimal assignMoney = totalAmount.divide(new BigDecimal(csize),2,BigDecimal.ROUND_HALF_UP);
					subAssignLine.setAssignMoney(assignMoney);
					subAssignLine.setMoney(assignMoney);
					if(subline.getTaxs() != null){
						// The rate comes from the parent unsubscribe subject line's taxs, in the
						// same way as for the deposit bill assign lines.
						BigDecimal _noTaxAmount = assignMoney.divide((subline.getTaxs().getIncomeRates().divide(new BigDecimal("100"))).add(BigDecimal.ONE),2,BigDecimal.ROUND_HALF_UP);
						BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
						subAssignLine.setNoTaxAmount(_noTaxAmount);
						subAssignLine.setInputTax(_inputTax);
					}
				}
				
				subAssignLine.setArea(assignline.getArea());
				subAssignLine.setProduct(assignline.getProduct());
				subAssignLine.setNumber(assignline.getNumber());
				subAssignLine.setRemark(assignline.getRemark());
				subAssignLine.setUnitPrice(assignline.getUnitPrice());
				subAssignLine.setParent(subline);
				subAssignLine.setOprStatus((short)1);
				subAssignLine.setOid(ObjectIdGenerator.generateId(getConnection()));
				coll.add(subAssignLine);
			}
		}
		return coll;
	}
	
	/**创建采购验收单
	 * 
	 * @param vo 调拨单
	 * @return 验收单
	 * @throws BfpException
	 */
	public SupplyMaterialsCheckVO CreateSupplyMaterialsCheck(SupplyTransferAllocateVO vo) throws BfpException{
		SupplyMaterialsCheckVO supplyd = null;
		if(vo != null){
			// Builds a new acceptance voucher with oprStatus 1 and status 1; no existing voucher
			// is looked up.
			supplyd = new SupplyMaterialsCheckVO();
			
			supplyd.setOddNumber(vo.getSupplyVoucherID());
			supplyd.setDemandName(vo.getSupplyVoucherID().getName());
			supplyd.setConstructionContract(vo.getEnterContract());
			supplyd.setConstructionUnit(vo.getEnterConstructionName());
			supplyd.setMaterialTransferList(true);
			supplyd.setRemark(vo.getVoucherDate()+"调拨单生成");
			supplyd.setOprStatus((short)1);
			supplyd.setStatus((short)1);
			
			
			supplyd.setSrcMClassOid("6F2101111119264201");//源对象类型
			supplyd.setSrcVoucherOid(vo.getOid());//源单据
			// Here srcVoucherID is the transfer's voucherID, whereas the generated deposit bills
			// and unsubscribe vouchers store the acceptance voucher oid there.
			supplyd.setSrcVoucherID(vo.getVoucherID());//源单据制单号
			
			MClass clazz = getMClass(new SupplyMaterialsCheckVO().getMClassCode());
			supplyd.setMClass(clazz);
			setSystemProperty(supplyd);
			setVoucherProperty(supplyd);
			// Detail lines are built last, after the metaclass and base properties are set.
			supplyd.setSupplyMaterialsCheckLine(setSupplyMaterialsCheckLineInfo(vo,supplyd));
		}
		return supplyd;
	}
	/**帮定验收单明细行
	 * 
	 * @param vo 调拨单
	 * @param supplyd 验收单
	 * @return 验收单明细行
	 * @throws BfpException
	 */
	public Collection setSupplyMaterialsCheckLineInfo(SupplyTransferAllocateVO vo ,SupplyMaterialsCheckVO supplyd) throws BfpException{
		Collection coll = supplyd.getSupplyMaterialsCheckLine();
		if(CollectionUtils.isEmpty(coll)){
			coll = new HashSet();
		}
		// Every transfer line is copied, with no skip for null lines or oprStatus 3 and no filter
		// by acceptance voucher, and the collection is not cleared first.
		if(vo != null && CollectionUtils.isNotEmpty(vo.getSupplyTransferAllocateLine())){
			SupplyTransferAllocateLineVO l ;
			Collection c = vo.getSupplyTransferAllocateLine();
			Iterator it = c.iterator();
			while(it.hasNext()){
				l = (SupplyTransferAllocateLineVO)it.next();
				SupplyMaterialsCheckLineVO line = new SupplyMaterialsCheckLineVO();
				line.setSupplyInfo(l.getSupply());
				line.setType(l.getSupplyType());
				line.setCode(l.getCode());
				line.setName(l.getName());
				line.setModel(l.getSpecification());
				line.setUnit(l.getMeasureUnits());
				// The transfer quantity fills both checkNumber and orderNumber, and the index is
				// taken from the transfer line.
				line.setCheckNumber(l.getTransferSum());
				line.setOrderNumber(l.getTransferSum());
				line.setRemark(l.getRemark());
				line.setIndex(l.getIndex());
				line.setOprStatus((short)1);
				line.setParent(supplyd);
				line.setOid(ObjectIdGenerator.generateId(getConnection()));
				coll.add(line);
			}
		}
		return coll;
	}
	
	
	
	
	/**更新调入单明细
	 * 
	 * @param vo 调拨单
	 * @param oids 验收单oid
	 * @return 调拨单
	 * @throws BfpException
	 */
	public SupplyTransferAllocateVO setSupplyTransferAllocateLineInfo(SupplyTransferAllocateVO vo,String oids) throws BfpException{
		//1、找到所有已审批的验收单明细
		SupplyApplicationVO supplyApp = vo.getSupplyVoucherID();
		
		// With empty oids the voucher is returned as it is; the same holds when the query finds no
		// lines.
		if(StringUtils.isNotEmpty(oids)){
			// Selects lines with checkNumber above zero from acceptance vouchers in status 3 among
			// the given oids, limited to materials listed on the transfer's purchase application,
			// in index order.
			String hql=new StringBuilder(" from SupplyMaterialsCheckLineVO lineVO ")
			.append(" where lineVO.checkNumber > 0 and lineVO.parent.status =3 ")
			.append(" and lineVO.parent.oid in (").append(toInList(oids)).append(") and lineVO.supplyInfo.oid in (")
			.append(" select SupplyApplicationLineVO.code.oid from SupplyApplicationLineVO SupplyApplicationLineVO where SupplyApplicationLineVO.parent.oid =")
			.append(quote(supplyApp.getOid())).append(" ").append(")")
			.append(" order by lineVO.index").toString();
			List list = getBfpDao().findByHQL(hql);
			if(CollectionUtils.isNotEmpty(list)){
				Collection coll = vo.getSupplyTransferAllocateLine();
				if(CollectionUtils.isEmpty(coll)){
					coll = new HashSet();
				}
				// Existing transfer lines are cleared only once matching acceptance lines have
				// been found.
				CollectionUtils.clearAllDetailebyProperty(vo,"supplyTransferAllocateLine");
				SupplyMaterialsCheckLineVO supplymc;
				int id = 1;
				// map groups the acceptance lines by material oid; each value is a checkMap
				// holding the fields for one future transfer line.
				Map map = new HashMap();
				Iterator it = list.iterator();
				//1-2、根据材料汇总之后更新明细行（主要是有多个验收单存在同一个材料）
				while(it.hasNext()){
					supplymc = (SupplyMaterialsCheckLineVO)it.next();
					if(supplymc != null){
						Map checkMap = new HashMap();
						String supplyoid = supplymc.getSupplyInfo().getOid();
						// For a material already seen, the earlier checkMap is reused. Every field
						// is overwritten by the later row except billAmount, which accumulates.
						if(map.get(supplyoid) != null){
							checkMap = (Map)map.get(supplyoid);
						}
					    
						checkMap.put("supplyCheck", supplymc.getParent_2());//材料验收单
						SupplyDepositBillVO sd = supplymc.getOddNumber();
						checkMap.put("depositBillVoucherID", sd);//供货订单
						BigDecimal changeSum = supplymc.getCheckNumber() == null ? BigDecimal.ZERO : supplymc.getCheckNumber();
						checkMap.put("changeSum", changeSum);
						checkMap.put("supply", supplymc.getSupplyInfo());
						checkMap.put("supplyType", supplymc.getType());
						
						checkMap.put("code", supplymc.getCode());
						checkMap.put("name", supplymc.getName());
						checkMap.put("specification", supplymc.getModel());
						checkMap.put("measureUnits", supplymc.getUnit());
						// The price is the deposit bill's billPrice for this material, or zero
						// when there is none.
						BigDecimal billPrice = getSupplyDPrice(sd,supplymc.getSupplyInfo());
						checkMap.put("billPrice", billPrice);
						// Example: material X with 10 accepted at price 5 on voucher A and then 4
						// at price 6 on voucher B gives billAmount 50 + 24 = 74, while changeSum,
						// billPrice and supplyCheck end as 4, 6 and B.
						BigDecimal augend = changeSum.multiply(billPrice);
						BigDecimal billAmount = checkMap.get("billAmount") == null ? BigDecimal.ZERO : (BigDecimal)checkMap.get("billAmount");
						billAmount = billAmount.add(augend);
						checkMap.put("billAmount", billAmount);
							
					
						// id grows per acceptance row, so a material's index is that of its last
						// row and indexes can skip: rows for X, X, Y give X index 2 and Y index 3.
						checkMap.put("index", id++);
						map.put(supplyoid, checkMap);
					}
				}
	
				BigDecimal alreadyAmount = BigDecimal.ZERO;
				// Deposit bills are collected by oid, so each one appears only once.
				Map SupplyDepositBills = new HashMap();
				//2、遍历map更新集合
				Iterator it1 = map.values().iterator();
				while(it1.hasNext()){
					Map checkMap = (Map)it1.next();
					if(checkMap != null){
						SupplyTransferAllocateLineVO line =  new SupplyTransferAllocateLineVO();
						line.setSupplyCheck(checkMap.get("supplyCheck") == null ? null : (SupplyMaterialsCheckVO)checkMap.get("supplyCheck"));
						SupplyDepositBillVO SupplyDepositBill = null;
						if(checkMap.get("depositBillVoucherID") != null){
							SupplyDepositBill = (SupplyDepositBillVO)checkMap.get("depositBillVoucherID");
							SupplyDepositBills.put(SupplyDepositBill.getOid(), SupplyDepositBill);
						}
						line.setDepositBillVoucherID(SupplyDepositBill);
						line.setContract(line.getDepositBillVoucherID() == null ? null : line.getDepositBillVoucherID().getSupplyContract());//合同
	
						line.setChangeSum(checkMap.get("changeSum") == null ? null : (BigDecimal)checkMap.get("changeSum"));
						
						line.setSupply(checkMap.get("supply") == null ? null : (SupplyVO)checkMap.get("supply"));
						line.setSupplyType(checkMap.get("supplyType") == null ? null : (SupplyTypeVO)checkMap.get("supplyType"));
						
						line.setCode(checkMap.get("code") == null ? null : (String)checkMap.get("code"));//编号
						line.setName(checkMap.get("name") == null ? null : (String)checkMap.get("name"));
						line.setSpecification(checkMap.get("specification") == null ? null : (String)checkMap.get("specification"));
						line.setMeasureUnits(checkMap.get("measureUnits") == null ? null : (MeasureUnitVO)checkMap.get("measureUnits"));
	
						line.setBillPrice(checkMap.get("billPrice") == null ? null : (BigDecimal)checkMap.get("billPrice"));//价格

						line.setBillAmount(checkMap.get("billAmount") == null ? null : (BigDecimal)checkMap.get("billAmount"));

						// Oids here use the ServiceContext connection for the login number, while
						// the builders for the generated bills use getConnection.
						line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						if(line.getOprStatus() != 3)
							line.setOprStatus((short)1);
						line.setIndex((Integer)checkMap.get("index"));
						line.setParent(vo);
						coll.add(line);
						
					}
				}
				//从供货订单科目行带入科目行（科目行的金额更新在前台进行交予前台去设置）
				vo.setSupplyTransferAllocateLine(coll);
				Collection outsubjects = vo.getOutSupplyTransferSubjectLine();
				if(CollectionUtils.isEmpty(outsubjects)){
					outsubjects = new HashSet();
				}
				// Out subject lines are rebuilt on every call that found acceptance lines; when no
				// deposit bill is referenced, none are added.
				CollectionUtils.clearAllDetailebyProperty(vo,"outSupplyTransferSubjectLine");
				if(SupplyDepositBills != null && !SupplyDepositBills.isEmpty()){
					// Only the first deposit bill among the map's values is used. When lines
					// reference several bills, which one supplies the subject lines depends on the
					// map's iteration order.
					List l = new ArrayList(SupplyDepositBills.values());
					SupplyDepositBillVO SupplyDepositBill = (SupplyDepositBillVO)l.get(0);
					if(SupplyDepositBill != null && SupplyDepositBill.getSupplyDepositBillSubjectLine() != null
							&& !SupplyDepositBill.getSupplyDepositBillSubjectLine().isEmpty()){
						Collection supplySubjects = SupplyDepositBill.getSupplyDepositBillSubjectLine();
						int index = 1;
						
						Iterator it2 = supplySubjects.iterator();
						while(it2.hasNext()){
							SupplyDepositBillSubjectLineVO subline = (SupplyDepositBillSubjectLineVO)it2.next();
							// Classification, subject, quantity, unit price and remark are copied;
							// money fields are left unset here.
							OutSupplyTransferSubjectLineVO outline = new OutSupplyTransferSubjectLineVO();
							outline.setTaxs(subline.getTaxs());
							outline.setIncomeRates(subline.getIncomeRates());
							outline.setCostproject(subline.getCostproject());
							outline.setProjectSubject(subline.getProjectSubject());
							outline.setCompanySubject(subline.getCompanySubject());
							outline.setAssignType(subline.getAssignType());
							outline.setSubjectCode(subline.getSubjectCode());
							outline.setSubjectName(subline.getSubjectName());
	
							outline.setRemark(subline.getRemark());
							outline.setNumber(subline.getNumber());
							outline.setUnitPrice(subline.getUnitPrice());
							outline.setMeasureUnit(subline.getMeasureUnit());
	
							outline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
							outline.setParent(vo);
							if(outline.getOprStatus() != 3)
								outline.setOprStatus((short)1);
							// Indexes restart at 1 and follow the deposit bill's iteration order,
							// not the source lines' own indexes.
							outline.setIndex(index);
							outline.setOutSupplyTransferAssignLine(getOutSupplyTransferAssignLineCollInfo(outline,subline));//帮定对方分配
							index ++;
							outsubjects.add(outline);
						}
					}
				}
				vo.setOutSupplyTransferSubjectLine(outsubjects);
				return vo;
			}
		}
		return vo;
	}
	/**取供货订单中该材料的订单单价
	 * 
	 */
	public BigDecimal getSupplyDPrice(SupplyDepositBillVO sd ,SupplyVO supply) throws BfpException{
		BigDecimal multiplicand = BigDecimal.ZERO;
		// Returns zero when either argument is null, so such materials add nothing to billAmount.
		if(sd != null && supply != null){
			String sdoid = sd.getOid();
			String supplyoid = supply.getOid();
			// Queries the deposit bill lines for this bill and material. Only the first row's
			// billPrice column is read, and a null row or null price yields zero.
			String sql=new StringBuilder(" select SupplyDepositBillLineVO.billPrice ,SupplyDepositBillLineVO.price")
				.append(" from SupplyDepositBillLineVO SupplyDepositBillLineVO where SupplyDepositBillLineVO.parent.oid =")
				.append(quote(sdoid)).append(" ")
				.append(" and SupplyDepositBillLineVO.supply.oid = ")
				.append(quote(supplyoid)).append(" ").toString();
			List list = getBfpDao().findByHQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				multiplicand = list.get(0) == null ? BigDecimal.ZERO : 
								((Object[])list.get(0))[0] == null ? BigDecimal.ZERO : 
									(BigDecimal)((Object[])list.get(0))[0];
			}
		
		}
		return multiplicand;
	}
	
	/** 获取对方分配行
	 * 
	 */
	public Collection getOutSupplyTransferAssignLineCollInfo(OutSupplyTransferSubjectLineVO outline,SupplyDepositBillSubjectLineVO subline) throws BfpException{
		Collection coll = outline.getOutSupplyTransferAssignLine();
		if(CollectionUtils.isEmpty(coll)){
			coll = new HashSet();
		}
		// Each deposit bill assign line becomes one out assign line carrying area, product,
		// number, remark and unit price, with the index restarting at 1 for each subject line;
		// money fields are not copied.
		if(subline != null && subline.getSupplyDepositBillAssignLine() != null && !subline.getSupplyDepositBillAssignLine().isEmpty()){
			SupplyDepositBillAssignLineVO assign;
			OutSupplyTransferAssignLineVO outAssign;
			Collection subassigns = subline.getSupplyDepositBillAssignLine();
			int index = 1;
			Iterator it = subassigns.iterator();
			while(it.hasNext()){
				assign = (SupplyDepositBillAssignLineVO)it.next();
				outAssign = new OutSupplyTransferAssignLineVO();
				outAssign.setArea(assign.getArea());
				outAssign.setProduct(assign.getProduct());
				outAssign.setNumber(assign.getNumber());
				outAssign.setRemark(assign.getRemark());
				outAssign.setUnitPrice(assign.getUnitPrice());

				outAssign.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				outAssign.setParent(outline);
				if(outAssign.getOprStatus() != 3)
					outAssign.setOprStatus((short)1);
				outAssign.setIndex(index);
				index ++;
				coll.add(outAssign);
			}
		}
		return coll;
	}
	
	/** 生成带单引号的字符串常量
	 * 
	 */
	private static String quote(String value) {
		// Wraps the text in single quotes and doubles any quote inside, so ab'c becomes 'ab''c'. A
		// null argument becomes the quoted text null through String.valueOf.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
	
	/** 将逗号分隔的oid串转换为IN条件的字符串常量列表
	 * 
	 */
	private static String toInList(String oids) {
		StringBuilder sb = new StringBuilder();
		// Splits on commas, trims each item and strips one pair of surrounding quotes before
		// quoting it again, so the input a, 'b' yields 'a','b'. An empty item, such as the middle
		// of a,,b, becomes ''.
		for (String item : oids.split(",")) {
			String v = item.trim();
			// The length test keeps a lone quote character from being stripped, and quote then
			// doubles it.
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(quote(v));
		}
		return sb.toString();
	}
}
