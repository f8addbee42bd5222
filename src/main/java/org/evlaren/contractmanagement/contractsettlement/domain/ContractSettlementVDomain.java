/*
 * Handles contract settlement vouchers: lookups of a contract's settlements, progress settlements
 * and supplier material checks, import-time validation, and the submit and validate life cycle.
 * Saving goes through save, which resolves department and staff names for transferred data, and
 * then beforeSave(IVoucherVO), which runs importDataCheck for such data and blocks duplicate
 * settlements and unfinished contract alterations. On submit, an adjustment can produce a linked
 * contract alteration whose srcVoucherOid holds the settlement oid; unWriteSubmit removes it, and
 * writeValidate activates it, stamps settlement dates and rewrites payment-item estimates, which
 * unWriteValidate clears again. Several queries build SQL text from contract oids and read rows by
 * column position, so each SELECT column order must match the index reads after it.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.constant.ContractSettlementTypeCon;
import org.evlaren.contractmanagement.contractalteration.domain.ContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.domain.IContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVPaymentLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.domain.ContractDomain;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVProductAssignVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.help.CostHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.domain.SubjectHdVoucherDomain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 合同结算单业务处理
 */
public class ContractSettlementVDomain extends PVoucherWithAttachmentDomain implements IContractSettlementVDomain
{
	/** 合同下属已执行进度结算表任务 */
	public static final String FINDALLSCHSETTLES = "findAllContractScheSettles";

	/** 合同查询已执行的合同结算书 */
	public static final String GETSETTLEMENTBYCONTRACT = "getSettlementByContract";
	
	/** 合同下属材料验收信息任务 */
	public static final String GETSUPPLYBYCONTRACT = "getSupplyByContract";

	/** 根据合同oid查询合同结算单 */
	public static final String FINDBYCONTRACT = "findByContract";
	
	/** 根据合同oid查询合同结算时的有效合同变更总额 */
	public static final String GETSUMALETERTIONMONEYATSETTLE = "getSumAletertionMoneyAtSettle";
	
	/**
	 * Returns the contract's progress settlements with status 3 through the query scheme
	 * ContractProgressSettlementQuery; the extra condition is appended to the scheme's own where
	 * clause, so it begins with " and ". The result is cast unchecked, so the scheme must return
	 * ContractProgressSettlementVO rows.
	 */
	public List<ContractProgressSettlementVO> findAllContractScheSettles(ContractVO contract) throws BfpException {
		String customWhere = new StringBuilder(" and ContractProgressSettlementVO.contract.oid='").append(contract.getOid()).append("' and ContractProgressSettlementVO.status=3").toString();
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		return (List<ContractProgressSettlementVO>)mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractProgressSettlementQuery","D91402280936616501", customWhere);
	}

	public ContractSettlementVVO getSettlementByContract(ContractVO contract) throws BfpException {
		if (contract == null) {
			return null;
		}
		
		ContractSettlementVVO settlement = null;
		// Column order fixes the indexes read below: 0 oid, 1 voucher id, 2 date, 3 money, 4
		// status, 5 settlement man, 6 remark. Ordering by fstatus descending puts a status 3 row
		// ahead of a status 2 row, and only that first row becomes the result.
		String sql = new StringBuilder("SELECT fOid,fVoucherId,fVoucherDate,FSETTLEMENTMONEY,fstatus,fsettlementman,fsetlementRemark")
						.append(" FROM dbo.TCONTRACTSETTLEMENTV ")
						.append(" WHERE FCONTRACT = '").append(contract.getOid()).append("' ")
						.append(" and FSTATUS in (2,3) ")
						.append("	and fcontractSettlementType in(2,3) ")
						.append(" order by fstatus desc")
						.toString();
		List<List<Object>> list = (List<List<Object>>) getBfpDao().findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			List columns = (List) list.get(0);
			// Null columns fall back to empty text, zero money, status 0 or a null reference.
			settlement = new ContractSettlementVVO();
			settlement.setOid(columns.get(0) == null ? "" : columns.get(0).toString());
			settlement.setVoucherID(columns.get(1) == null ? "" : columns.get(1).toString());
			// The date column arrives as a Timestamp and is wrapped as a java.sql.Date with the
			// same millisecond value.
			settlement.setVoucherDate(columns.get(2) == null ? null : new Date(((Timestamp) columns.get(2)).getTime()));
			settlement.setSettlementMoney(columns.get(3) == null ? BigDecimal.ZERO : new BigDecimal(columns.get(3).toString()));
			settlement.setStatus(columns.get(4) == null ? (short) 0 : Short.valueOf(columns.get(4).toString()).shortValue());
			// The settlement man comes from getValueObjectByKey, so only its oid, code and name
			// are filled.
			settlement.setSettlementman(columns.get(5) == null ? null : (StaffVO) getValueObjectByKey("StaffVO", columns.get(5).toString()));
			settlement.setSetlementRemark(columns.get(6) == null ? "" : columns.get(6).toString());
		}

		return settlement;
	}

	/**
	 * 根据合同查询供应商材料验收信息
	 * @see org.evlaren.contractmanagement.contractsettlement.domain.IContractSettlementVDomain#getSupplyByContract(org.evlaren.contractmanagement.contractregister.vo.ContractVO)
	 * @param contract
	 * @return List
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public List getSupplyByContract(ContractVO contract) throws BfpException {
		// A null contract yields null, while a contract with no matching rows yields an empty
		// list.
		if (contract == null) {
			return null;
		}
		
		// 根据合同查询供应商合同
		String sql = new StringBuilder("SELECT  ")
						.append(" m.fVoucherId voucherId,")		//验收单号
						.append(" d.fsupplyVoucherID supplyVoucherID,")		//供应商合同编号
						.append(" d.FSUPPLYNAME supplyName,")		//供应商名称
						.append(" p.FSHORTENED constructionName,")		//乙方名称
						.append(" d.fVoucherId supplyId,")		//供应商合同
						.append(" d.funContract unContract,")		//非料合同类型
						.append(" d.fcontract contract,")		//合同类型
						.append(" tp.FSHORTENED construction,")		//甲方名称
						.append(" d.fRemark remake,")		//备注
						.append(" SUM(isnull(mline.fcheckNumber,0) * isnull(dline.fbillPrice,0)) as checkPrice ,")
						.append(" m.fOid checkId,")
						.append(" d.fOid orderOid")
						.append(" from TSupplyMaterialsCheckLine mline")
						.append(" LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid")
						.append(" LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid ")
						.append(" LEFT JOIN TProviderDirectory p ON p.foid=d.fconstructionName")
						.append(" LEFT JOIN TProviderDirectory tp ON tp.foid= d.fcontractPartA")
						.append(" LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply ")
						.append(" WHERE mline.fcheckNumber<>0 AND m.fStatus=3 ")
						.append(" and d.fsupplyContract= '").append(contract.getOid()).append("'")
						.append(" GROUP BY d.fsupplyVoucherID,d.FSUPPLYNAME,m.fVoucherId,")
						.append("p.FSHORTENED,d.fVoucherId,d.fcontract,d.funContract,tp.FSHORTENED,d.fRemark,m.fOid,d.fOid")
						.toString();

		// Each row follows the SELECT order above; checkPrice sums check number times deposit bill
		// price over check lines, nulls counted as 0, grouped per check voucher and deposit bill.
		List<List<Map<String,Object>>> list = getBfpDao().findBySQL(sql);
		List supplyList = new ArrayList();
		if(list != null && !list.isEmpty()){
			for(List l:list){
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("voucherId", l.get(0));//验收单号
				map.put("supplyVoucherID", l.get(1));//供应商合同编号
				map.put("supplyName", l.get(2));//供应商名称
				map.put("constructionName", l.get(3));//乙方名称
				map.put("supplyId", l.get(4));//供应商合同
				// voucherType gets the first label only when column 6 (d.fcontract) is the integer
				// 1, and the second label otherwise, including when it is null.
				map.put("voucherType", l.get(6) != null && ((Integer)l.get(6)).intValue() == 1? "材料合同":"无材料合同");//合同类型
				map.put("construction", l.get(7));//甲方名称
				map.put("remake", l.get(8));//备注
				// price holds the summed checkPrice; for example lines of 10 × 3.5 and 4 × 2 give
				// 43.
				map.put("price", l.get(9));
				map.put("checkOid", l.get(10));
				map.put("orderOid", l.get(11));
				supplyList.add(map);
			}
			return supplyList;
		}
		return supplyList;
	}
	
	/**
	 * Type 0 selects status 2 or 3 with settlement types 1 or 3; any other value selects only
	 * status 3 with types 1, 2 or 3, so type 5 behaves like type 1.
	 */
	public List getSettlementByContract(ContractVO contract,int type) throws BfpException{
		if (contract == null) {
			return null;
		}
		List list = new ArrayList();
		String typesql = "";
		if(type == 0){
			typesql +=new StringBuilder().append(" and FSTATUS in (2,3) ")
						.append(" and fcontractSettlementType in(1,3) ").toString();
		}else{
			typesql +=new StringBuilder().append(" and FSTATUS = 3 ")
						.append(" and fcontractSettlementType in(1,2,3) ").toString();
		}
		// Uses the same first seven columns as the single-row lookup, plus settlement type at
		// index 7 and party-A supply amount at index 8.
		String sql = new StringBuilder("SELECT fOid,fVoucherId,fVoucherDate,FSETTLEMENTMONEY,fstatus,fsettlementman,fsetlementRemark,fcontractSettlementType,fPartASupplyAmount")
						.append(" FROM dbo.TCONTRACTSETTLEMENTV ")
						.append(" WHERE FCONTRACT = '").append(contract.getOid()).append("' ")
						.append(typesql)
						.append(" order by fstatus desc")
						.toString();
		List<List<Object>> l = (List<List<Object>>) getBfpDao().findBySQL(sql);
		if (l != null && !l.isEmpty()) {
			for(List columns:l){
				ContractSettlementVVO settlement = new ContractSettlementVVO();
				settlement.setOid(columns.get(0) == null ? "" : columns.get(0).toString());
				settlement.setVoucherID(columns.get(1) == null ? "" : columns.get(1).toString());
				settlement.setVoucherDate(columns.get(2) == null ? null : new Date(((Timestamp) columns.get(2)).getTime()));
				settlement.setSettlementMoney(columns.get(3) == null ? BigDecimal.ZERO : new BigDecimal(columns.get(3).toString()));
				settlement.setStatus(columns.get(4) == null ? (short) 0 : Short.valueOf(columns.get(4).toString()).shortValue());
				// statusName and settlementTypeName are display names kept in addInfo and derived
				// from the numeric fields, so they must stay below the setters they read.
				settlement.setAddInfo("statusName", StatusCon.getName(settlement.getStatus()));
				settlement.setSettlementman(columns.get(5) == null ? null : (StaffVO) getValueObjectByKey("StaffVO", columns.get(5).toString()));
				settlement.setSetlementRemark(columns.get(6) == null ? "" : columns.get(6).toString());
				// A null settlement type becomes -1 rather than 0.
				settlement.setContractSettlementType(columns.get(7)==null?-1:Short.valueOf(columns.get(7).toString()));
				settlement.setAddInfo("settlementTypeName", ContractSettlementTypeCon.getName(settlement.getContractSettlementType()));
				settlement.setPartASupplyAmount(columns.get(8)==null?BigDecimal.ZERO:new BigDecimal(columns.get(8).toString()));
				list.add(settlement);
			}
			return list;
		}
		return list;
	}
	
	
	
	/**
	 * Loads only oid, code and name of the object with the given MClass code and oid, and returns
	 * the first match or null when nothing is found.
	 */
	public IBfpValueObject getValueObjectByKey(String mclassCode, String oid) throws BfpException {
		List list = getBfpDao().findPropertiesByPrimaryKey(mclassCode, new String[] { "oid", "code", "name" }, oid, true);
		if (list != null && !list.isEmpty()) {
			return (IBfpValueObject) list.get(0);
		}
		return null;
	}

	public List findByContract(ContractVO contractVO) throws BfpException {
		// Returns only status 3 settlements of the contract, sorted by voucherDate with sort flag
		// 1.
		return getBfpDao().findByProperties(new ContractSettlementVVO().getMClassValueObjectCode(), new String[] { "contract", "status" }, new Object[] { contractVO, new Short((short) 3) }, null, new String[] { "voucherDate" }, new short[] { 1 });
	}

	/**
	 * Default count for a product and specification: the quantity accepted on project-department
	 * check orders, or the contract product-line total when no check orders exist, minus what
	 * progress settlements already hold, never below zero. A settlement without a contract gives
	 * zero.
	 */
	public BigDecimal getSettlementProductDefaultCount(ContractSettlementVVO settlement, String productOid, String specification) throws BfpException {
		if (settlement.getContract() == null) {
			return BigDecimal.ZERO;
		}

		// Product and specification are quoted once and reused in all three queries.
		String productLiteral = quoteLiteral(productOid);
		String specificationLiteral = quoteLiteral(specification);

		// 优先查询项目部验收工单
		String sql = new StringBuilder("select SUM(detail.fcheckAmount) FROM dbo.tStuffDeviceCheckDetail as detail ").append(" LEFT JOIN tstuffdevicecheck parent ON detail.fParent = parent.fOid ").append(" WHERE detail.fsupplyName = '").append(productLiteral).append("' ").append(" AND detail.fstandard = '").append(specificationLiteral).append("' ").append(" AND parent.fcompactID = '").append(settlement.getContract().getOid()).append("'").toString();
		List<List<BigDecimal>> rs = getBfpDao().findBySQL(sql);
		BigDecimal amount = new BigDecimal(0);
		// SUM gives a null value when no rows match, which is how "no check orders" is told apart
		// from a total of zero; check rows summing to 0 keep 0 and skip the fallback.
		if (rs.get(0).get(0) != null) {
			amount = rs.get(0).get(0);
		} else {
			// 如果没生成项目部验收工单，则查询合同中的总量
			sql = new StringBuilder("SELECT SUM(FCOUNT) FROM dbo.TCONTRACTPRODUCTLINE WHERE FPRODUCT = '").append(productLiteral).append("' ").append(" AND FSPECIFICATION = '").append(specificationLiteral).append("' ").append(" AND fParent = '").append(settlement.getContract().getOid()).append("'").toString();
			rs = getBfpDao().findBySQL(sql);
			if (rs.get(0).get(0) != null) {
				amount = rs.get(0).get(0);
			}
		}

		// 减去合同进度结算中的量
		List<List<BigDecimal>> rs2 = getBfpDao().findBySQL(new StringBuilder("SELECT SUM(detail.FCOUNT) FROM dbo.TCONTRACTPROGRESSSETTLEPRODUCTLINE detail ").append(" LEFT JOIN dbo.TCONTRACTPROGRESSSETTLEMENT parent ON detail.fParent = parent.fOid ").append(" WHERE detail.FPRODUCT = '").append(productLiteral).append("' ").append(" AND detail.FSPECIFICATION = '").append(specificationLiteral).append("' ").append(" AND parent.FCONTRACT = '").append(settlement.getContract().getOid()).append("'").toString());
		// Example: accepted 120 and progress-settled 80 give 40; progress-settled 150 gives 0;
		// with no progress rows the 120 is returned unchanged.
		if (rs2.get(0).get(0) != null) {
			BigDecimal settlementAmount = rs2.get(0).get(0);
			if (amount.compareTo(settlementAmount) > 0) {
				return amount.subtract(settlementAmount);
			}
			return BigDecimal.ZERO;
		}

		return amount;
	}

	/**
	 * Doubles each single quote, so a'b becomes a''b and stays inside its quoted SQL literal; null
	 * passes through as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Adds nothing here; the settlement checks are in the IVoucherVO overload below.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ContractSettlementVVO vo = (ContractSettlementVVO) valueObject;
		// Copies voucherID into addInfo under voucherId; importDataCheck reads that key back into
		// voucherID when it is not empty.
		vo.setAddInfo("voucherId", vo.getVoucherID());
		// 数据迁移业务校验
		if("true".equals(vo.getAddInfo("_fromDataTransfer") + ""))
		{
			// Runs only for data flagged _fromDataTransfer, compared as text so a Boolean true or
			// the string "true" both match. Names from userData entries are turned into
			// references, and coms lists the structure ids from the company's struId that bound
			// the department and staff searches.
			String coms =  StringUtils.stridsByPar(vo.getCompany().getStruId(),true);
			//部门不存在
			String departName =(String)vo.getAddInfo("userData.settlementDepartment");
			if(!StringUtils.isEmpty(departName))
			{
				// The department must be unique by name among those companies: more than one hit
				// means a group and a subsidiary share the name, none means it is absent, and both
				// stop the save.
				String hql ="from DepartmentVO vo where vo.name=? and vo.company.struId in "+
				StringUtils.commaStrToSqlInValue(coms);
				List<DepartmentVO> us = getBfpDao().findByHQL(hql, new Object[] { departName });
				if(!CollectionUtils.isEmpty(us)&&us.size() > 1)
				{
					//集团和子公司存在相同名称的部门
					throw new BfpException("集团和子公司存在相同名称的部门("+departName+")，请核实！");
				}
				if(CollectionUtils.isEmpty(us))
				{
					//该公司下不存在
					throw new BfpException(vo.getCompany().getName() +"公司下不存在部门"+departName);
				}
				vo.setSettlementDepartment(us.get(0));
			}
			//结算人
			String gestor =(String)vo.getAddInfo("userData.settlementman");
			if(!StringUtils.isEmpty(gestor))
			{
				// Staff are searched in the voucher's company plus the _DefaultCompanyOId company,
				// and the first name match is taken; name uniqueness is checked further down
				// against TSysCoreStaff.
				String hql = "from StaffVO vo where vo.company.oid in ('"+vo.getCompany().getOid()+"','_DefaultCompanyOId') and vo.name=?";
				List<StaffVO> us = getBfpDao().findByHQL(hql, new Object[] { gestor });
				if(CollectionUtils.isEmpty(us))
				{
					throw new BfpException(vo.getCompany().getName() +"公司下不存在结算人"+gestor);
				}
				vo.setSettlementman(us.get(0));
			}
			// Also runs when the settlement man was set directly rather than resolved from a name.
			if(vo.getSettlementman()!=null)
			{
				String sql ="from UserVO vo where vo.staff.oid='"+vo.getSettlementman().getOid()+"'";
				List<UserVO> us = getBfpDao().findByHQL(sql);
				if(!CollectionUtils.isEmpty(us))
				{
					// The creator becomes the first user bound to the settlement man's staff
					// record; the gestor falls back to the settlement man only when it is empty.
					vo.setCreator(us.get(0));
				}
				if (vo.getGestor() == null) {
					vo.setGestor(vo.getSettlementman());
				}
				sql="select tname name from TSysCoreStaff vo left join TORGUNIT org on  vo.Tcompanyoid=org.FOID where vo.tname=? and org.FSTRUID in "+
					StringUtils.commaStrToSqlInValue(coms);
				// A second staff row with the same name in the structure companies aborts the
				// save, so imported people stay unambiguous.
				List list = getBfpDao().findBySQLMap(sql, new Object[]{vo.getSettlementman().getName()});
				if(!CollectionUtils.isEmpty(list)&&list.size() > 1)
				{
					throw new BfpException("集团和子公司存在相同的责任人("+vo.getSettlementman().getName()+")，请核实！");
				}
			}
		}
		// The parent save then runs with the resolved references in place.
		return super.save(vo);
	}
	
	
	/**
	 * 导入数据校验
	 * @param vo
	 * @throws BfpException
	 */
	private void importDataCheck(ContractSettlementVVO vo) throws BfpException
	{
		// When the enditIncomeTax setting for this company and project is on, every subject line
		// must carry a tax rate.
		boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		String voucherid =(String)vo.getAddInfo("voucherId");
		if(!StringUtils.isEmpty(voucherid))
		{
			vo.setVoucherID(voucherid);
		}
		// input and noInput total the lines' tax and net amounts; inputSettle and noInputSettle
		// start from the contract's IncomeTaxRateMoney and NoIncomeTaxRateMoney and add
		// alterations and this settlement.
		BigDecimal input =BigDecimal.ZERO;
		BigDecimal noInput = BigDecimal.ZERO;
		BigDecimal inputSettle =vo.getContract().getIncomeTaxRateMoney();
		BigDecimal noInputSettle = vo.getContract().getNoIncomeTaxRateMoney();
		BigDecimal sum =BigDecimal.ZERO;
		ContractDomain domain = (ContractDomain)getDomain("Contract");
		// Each alteration row gives its amount at index 1, summed into sum, and two tax figures at
		// indexes 2 and 3.
		List<List<Object>> list = domain.getContractAlterationInfoList(vo.getContract());
		if (list != null && !list.isEmpty()) {
			for (List<Object> o : list) {
				sum = sum.add((BigDecimal)o.get(1)==null?BigDecimal.ZERO:(BigDecimal)o.get(1));
				inputSettle = NumberUtils.add(inputSettle,(BigDecimal)o.get(2));
				noInputSettle = NumberUtils.add(noInputSettle,(BigDecimal)o.get(3));
			}
		}
		// Adjustment = settlement money − alteration total − original effective amount. Example:
		// 1,200 − 150 − 1,000 = 50; a negative result means the settlement is below the altered
		// contract value.
		BigDecimal settlementadjustMoney = vo.getSettlementMoney().subtract(sum).subtract(vo.getContract().getOriginalEffectiveAmount());
		vo.setSettlementadjustMoney(settlementadjustMoney);
		BigDecimal shareAmount =BigDecimal.ZERO;
		if(vo.getContractSettlementVSubjectLine()!=null)
		{
			for(Iterator it = vo.getContractSettlementVSubjectLine().iterator();it.hasNext();)
			{
				ContractSettlementVSubjectLineVO line =(ContractSettlementVSubjectLineVO)it.next ();
				// A tax name given in the import but not resolved to a tax object means the rate
				// does not exist in the system.
				if(StringUtils.isNotEmpty((String)line.getAddInfo("relation_taxs"))&&line.getTaxs()==null)
				{
					throw new BfpException("系统不存在此税率【"+line.getAddInfo("relation_taxs") + "】,请核实！");
				}
				
				// A line with a cost project is matched to a project subject, otherwise to a
				// company subject, in both cases by code and name within status 3 account sets.
				String projectOid = line.getCostproject()==null?"":line.getCostproject().getOid();
				String subjectCode =(String)(line.getAddInfo("userData.subjectCode")==null?"":line.getAddInfo("userData.subjectCode"));
				String subjectName =(String)(line.getAddInfo("userData.subjectName")==null?"":line.getAddInfo("userData.subjectName"));
				
				// Tax and net amount, each rounded to two places, must add up to the line amount;
				// compareTo ignores scale, so 13.004 + 100 becomes 113.00 and equals an amount of
				// 113.
				if(NumberUtils.add(NumberUtils.round(line.getInputTax(),2),NumberUtils.round(line.getNoTaxAmount(),2)).compareTo(line.getAmount())!=0)
				{
					throw new BfpException("科目行归集金额("+line.getAmount()+")不等于不含税金额+进项税额("+line.getNoTaxAmount()+"+"+line.getInputTax()+"),请核实！");
				}
				input = input.add(line.getInputTax()==null?BigDecimal.ZERO:line.getInputTax());
				noInput = noInput.add(line.getNoTaxAmount()==null?BigDecimal.ZERO:line.getNoTaxAmount());
				// shareAmount sums the line money for the final check against the adjustment.
				shareAmount = NumberUtils.add(shareAmount,line.getMoney());
				if(line.getTaxs()!=null)
				{
					// The line's income rate is copied from its resolved tax.
					line.setIncomeRates(line.getTaxs().getIncomeRates());
				}
				if(!StringUtils.isEmpty(projectOid))
				{
					String hql ="select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid=? and line.name=? and line.code=? and vo.status=3";
					List<ProjectAccountLineVO> lines =getBfpDao().findByHQL(hql, new Object[] { projectOid, subjectName, subjectCode });
					if(CollectionUtils.isEmpty(lines))
					{
						throw new BfpException(line.getCostproject().getName()+"下不存在项目科目("+subjectCode+":"+subjectName+"),请核实！");
					}
					ProjectAccountLineVO projectAccount =lines.get(0);
					line.setProjectSubject(projectAccount);
				}
				else
				{
					String hql ="select line from CmpAndProAccountLineVO line left join line.parent vo where vo.company.oid=? and line.name=? and line.code=? and vo.status=3";
					List<CmpAndProAccountLineVO> lines =getBfpDao().findByHQL(hql, new Object[] { vo.getCompany().getOid(), subjectName, subjectCode });
					if(CollectionUtils.isEmpty(lines))
					{
						throw new BfpException(vo.getCompany().getName()+"下不存在公司科目("+subjectCode+":"+subjectName+"),请核实！");
					}
					CmpAndProAccountLineVO setCompanySubject =lines.get(0);
					line.setCompanySubject(setCompanySubject);
				}
				if(enditIncomeTax&&line.getTaxs()==null)
				{
					throw new BfpException("进项税率不可为空,请核实！");
				}
			}
			// Voucher totals are replaced only when a subject-line collection exists; an empty
			// collection sets them to zero.
			vo.setInputTax(input);
			vo.setNoTaxAmount(noInput);
		}
		
		// Settlement tax totals end as contract figures plus alterations plus this settlement's
		// lines.
		inputSettle =inputSettle.add(input);
		noInputSettle = noInputSettle.add(noInput);
		vo.setSettlementInputTax(inputSettle);
		vo.setSettlementNoTaxAmount(noInputSettle);
		
		// Example: adjustment 50 with line money 30 and 20 passes; 30 and 10 fail with both totals
		// in the message.
		if(shareAmount.compareTo(settlementadjustMoney)!=0)
		{
			throw new BfpException("成本归集金额之和("+shareAmount.toString()+")不等于结算调整金额("+settlementadjustMoney.toString()+")),请核实！");
		}
		
		
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// Checks for every save of a settlement; transferred data first gets importDataCheck, so
		// derived amounts and subjects exist before the checks below.
		ContractSettlementVVO vo = (ContractSettlementVVO) voucherVO;
		// 数据迁移业务校验
		if("true".equals(vo.getAddInfo("_fromDataTransfer") + ""))
		{
			this.importDataCheck(vo);
		}
		// Settlement man and settlement department are required for every settlement.
		if (vo.getSettlementman() == null) {
			throw new BfpException("结算人不允许为空，请核实！");
		}
		if (vo.getSettlementDepartment() == null) {
			throw new BfpException("结算部门不允许为空，请核实！");
		}
		// 同一合同不能存在多张提交或有效状态的结算单（结算类型2、3）
		if (vo != null && !vo.getAddInfo().containsKey("costAccount") && vo.getContractSettlementType() != 1)
		{
			
			// Duplicate and alteration checks are skipped for type 1 settlements and when addInfo
			// carries costAccount. The base query covers the contract's type 2 and 3 settlements
			// and, for an existing voucher, excludes its own oid so resaving it does not clash
			// with itself.
			String sql = new StringBuilder(" select foid,fstatus from tContractSettlementV where fcontract = '").append(vo.getContract().getOid()).append("' ").append(" and fcontractSettlementType in(").append(2).append(",").append(3).append(") ").toString();
			if (StringUtils.isNotEmpty(vo.getOid())) {
				sql += " and foid <>'" + vo.getOid() + "' ";
			}
			// Submitted (status 2) and effective (status 3) duplicates are queried separately to
			// give distinct messages.
			List list = getBfpDao().findBySQL(sql + " and fstatus =" + 2 + " ");
			if (list != null && !list.isEmpty()) {
				throw new BfpException("存在提交状态的合同结算单,不能提交，请核实！");
			}
			
			list = getBfpDao().findBySQL(sql + " and fstatus =" + 3 + " ");
			if (list != null && !list.isEmpty()) {
				throw new BfpException("存在有效状态的合同结算单,不能提交，请核实！");
			}
			
			// 如果存在已提交但未生效的合同变更单，则不能提交确认
			String voOid = vo.getOid();
			// Submitted alterations of the contract block the save, except those whose
			// srcVoucherOid is this settlement's oid; isnull lets alterations without a source
			// compare as empty text.
			String sqlP = "select foid from TCONTRACTALTERATIONV where fstatus=2 and fcontract='" + vo.getContract().getOid() + "'";
			
			if (!StringUtils.isEmpty(voOid))
				sqlP += " and isnull(fsrcvoucheroid,'') != '" + voOid + "' ";
			
			List listsqlAlteration = getBfpDao().findBySQL(sqlP);
			if (listsqlAlteration != null && !listsqlAlteration.isEmpty())
				throw new BfpException("保存失败，存在尚未生效的合同变更单,请核实!");
			
			// 该合同存在待确认的合同变更单时也不能提交确认
			sqlP = "select * from TCONTRACTALTERATIONV where fstatus<>7 and fsettlementDate is null and fneedSettlement=1 and fcontract='" + vo.getContract().getOid() + "' and isnull(fsrcvoucheroid,'')<>'" + voOid + "'";
			// Also blocked: alterations not in status 7, with no settlement date and
			// needSettlement equal to 1, again ignoring this settlement's own alteration.
			List listP = getBfpDao().findBySQL(sqlP);
			if (listP != null && listP.size() > 0)
				throw new BfpException("存在尚未进行确认的合同变更单,请核实!");
			
			// Cost checks are then delegated to the subjectHdVoucher domain.
			SubjectHdVoucherDomain domain = (SubjectHdVoucherDomain)getDomain("subjectHdVoucher");
			domain.checkCost(vo);
		}
		// The parent checks run last, after every settlement check has passed.
		super.beforeSave(voucherVO);
	}

	/**
	 * Builds an unsaved contract alteration from the settlement: the adjustment is both alteration
	 * and original amount, tax, people, dates and margin data are copied, and srcVoucherOid and
	 * srcVoucherID link it back. That link is how unWriteSubmit, writeValidate and
	 * getSumAletertionMoneyAtSettle find it later.
	 */
	private ContractAlterationVVO _generateContractAlteration(ContractSettlementVVO _voucherVO) throws BfpException {
		ContractAlterationVVO _vo = new ContractAlterationVVO();
		_vo.setAlterstion(_voucherVO.getSettlementadjustMoney());
		_vo.setOriginalAmount(_voucherVO.getSettlementadjustMoney());
		_vo.setInputTax(_voucherVO.getInputTax());
		_vo.setNoTaxAmount(_voucherVO.getNoTaxAmount());
		// Name is contract title, voucher date and a fixed suffix joined by underscores; without a
		// contract it stays null.
		_vo.setAlterationName(_voucherVO.getContract() == null ? null : _voucherVO.getContract().getTitle() + "_" + _voucherVO.getVoucherDate() + "_合同结算调整");
		_vo.setSettlementDate(_voucherVO.getVoucherDate());
		// Report and reexamine remarks are joined by a newline, null remarks taken as empty text.
		_vo.setReasons((_voucherVO.getReportRemark() == null ? "" : _voucherVO.getReportRemark()) + "\n" + (_voucherVO.getReexamineRemark() == null ? "" : _voucherVO.getReexamineRemark()));
		_vo.setAlterationEffect((short) 2);
		_vo.setPresenter(_voucherVO.getSettlementman() == null ? null : _voucherVO.getSettlementman().getName());
		_vo.setVoucherDate(_voucherVO.getVoucherDate());
		_vo.setHandler(_voucherVO.getHandler());
		_vo.setApplyMan(_voucherVO.getSettlementman());
		_vo.setApplyDate(_voucherVO.getVoucherDate());
		_vo.setCompany(_voucherVO.getCompany());
		_vo.setProject(_voucherVO.getProject());
		_vo.setContract(_voucherVO.getContract());
		
		// 根据结算类型确定合同变更类型
		if (_voucherVO.getContractSettlementType() != 1) {
			// Settlement type 2 maps to alteration reason 5 and any other non-1 type to 4; the
			// first status 3 alteration type with that reason, by createTime with sort flag 1, is
			// used. No match, or a type 1 settlement, leaves the type empty.
			short alterationReason = _voucherVO.getContractSettlementType() == 2 ? (short) 5 : (short) 4;

			List list = getBfpDao().findByProperties(new AlterationTypeVO().getMClassValueObjectCode(), new String[] { "alterationReason", "status" }, new Object[] { alterationReason, new Short((short) 3) }, null, new String[] { "createTime" }, new short[] { 1 });
			if (list != null && !list.isEmpty()) {
				AlterationTypeVO AlterationType = (AlterationTypeVO) list.get(0);
				_vo.setType(AlterationType);
			}
		}
		_vo.setDutyDepartment(_voucherVO.getSettlementDepartment());
		_vo.setGestor(_voucherVO.getGestor());
		_vo.setHandlingDate(_voucherVO.getHandlDate());
		_vo.setGuaranteeDate(_voucherVO.getEnsureDate());
		_vo.setMarginRatio(_voucherVO.getMarginRatio());
		_vo.setMarginMoney(_voucherVO.getMarginMoney());
		_vo.setDuty("合同结算");

		_vo.setAlterationProperty((short) 2);
		_vo.setOprStatus((short) 1);
		// The alteration starts in status 2 with oprStatus 1; writeValidate later raises it to
		// status 3.
		_vo.setStatus((short) 2);
		_vo.setSrcMClassOid("640804062334680103");
		_vo.setSrcVoucherOid(_voucherVO.getOid());
		_vo.setSrcVoucherID(_voucherVO.getVoucherID());

		// MClass and the system and voucher properties are set before lines are attached.
		MClass clazz = getMClass("ContractAlterationV");
		_vo.setMClass(clazz);
		setSystemProperty(_vo);
		setVoucherProperty(_vo);
		// Subject lines come from the settlement; payment lines are copied only when a contract is
		// present.
		_vo.setContractAlterationVSubjectLine(_generateContractAlterationSubjectLine(_voucherVO, _vo));
		if (_voucherVO.getContract() != null) {
			_generateContractAlterationPaymentLine(_voucherVO.getContract(), _vo);
		}
		return _vo;
	}

	/**
	 * Turns each settlement subject line except those with oprStatus 3 into a new alteration
	 * subject line owned by _vo. Returns null when the settlement has no lines, and an empty set
	 * when every line is skipped.
	 */
	private Collection _generateContractAlterationSubjectLine(ContractSettlementVVO voucherVO, ContractAlterationVVO _vo) {
		Set<ContractAlterationVSubjectLineVO> subjectLines = new HashSet<ContractAlterationVSubjectLineVO>();
		Collection<ContractSettlementVSubjectLineVO> settlementSubjectLines = voucherVO.getContractSettlementVSubjectLine();
		if (settlementSubjectLines != null && !settlementSubjectLines.isEmpty()) {
			for (ContractSettlementVSubjectLineVO settlementSubject : settlementSubjectLines) {
				if (settlementSubject.getOprStatus() == 3) {
					continue;
				}
				ContractAlterationVSubjectLineVO alterationSubject = new ContractAlterationVSubjectLineVO();
				alterationSubject.setReferOid(settlementSubject.getReferOid());
				alterationSubject.setYear(settlementSubject.getYear());
				alterationSubject.setMonth(settlementSubject.getMonth());
				alterationSubject.setCompanySubject(settlementSubject.getCompanySubject());
				alterationSubject.setProjectSubject(settlementSubject.getProjectSubject());
				alterationSubject.setCostproject(settlementSubject.getCostproject());
				alterationSubject.setSubjectName(settlementSubject.getSubjectName());
				alterationSubject.setSumAlterationAmount(settlementSubject.getSumAlterationAmount());
				alterationSubject.setAlterationAmount(settlementSubject.getAlterationAmount());
				alterationSubject.setEffectSignAmount(settlementSubject.getEffectSignAmount());

				alterationSubject.setContractPLanoid(settlementSubject.getContractPLanoid());
				alterationSubject.setMeasureUnit(settlementSubject.getMeasureUnit());

				alterationSubject.setUnit(settlementSubject.getUnit());
				// The settlement line's number becomes the alteration line's sum.
				alterationSubject.setSum(settlementSubject.getNumber());
				alterationSubject.setMoney(settlementSubject.getMoney());
				alterationSubject.setUnAssianMoney(settlementSubject.getUnAssianMoney());

				alterationSubject.setAssignType(settlementSubject.getAssignType());
				alterationSubject.setRemark(settlementSubject.getRemark());
				
				alterationSubject.setTaxs(settlementSubject.getTaxs());
				alterationSubject.setIncomeRates(settlementSubject.getIncomeRates());
				alterationSubject.setInputTax(settlementSubject.getInputTax());
				alterationSubject.setNoTaxAmount(settlementSubject.getNoTaxAmount());
				// oprStatus 1 marks each copy as a new line of the new alteration.
				alterationSubject.setOprStatus((short) 1);
				alterationSubject.setParent(_vo);
				// Product assignments are attached before the line joins the set.
				_generateContractAlterationProductAssignLine(settlementSubject, alterationSubject);
				subjectLines.add(alterationSubject);
			}
			return subjectLines;
		}
		return null;
	}

	/**
	 * Copies a subject line's product assignments into the alteration line, taking the unit and
	 * sum differences as quantities so the alteration carries only the settlement adjustment; with
	 * no assignments nothing is added.
	 */
	private void _generateContractAlterationProductAssignLine(ContractSettlementVSubjectLineVO settlementSubject, ContractAlterationVSubjectLineVO alterationSubject) {
		Collection<ContractSettlementVProductAssignVO> settleProductAssigns = settlementSubject.getLine("contractSettlementVProductAssign");
		if (settleProductAssigns != null && !settleProductAssigns.isEmpty()) {
			for (ContractSettlementVProductAssignVO settleProductAssign : settleProductAssigns) {
				ContractAlterationVProductAssignVO alterationProductAssign = new ContractAlterationVProductAssignVO();
				alterationProductAssign.setProduct(settleProductAssign.getProduct());
				// 结算调整量
				alterationProductAssign.setUnit(settleProductAssign.getUnitDifference());
				alterationProductAssign.setSum(settleProductAssign.getSumDifference());
				// 结算调整金额
				alterationProductAssign.setMoney(settleProductAssign.getMoney());
				alterationProductAssign.setRemark(settleProductAssign.getRemark());
				alterationProductAssign.setOprStatus((short) 1);
				alterationProductAssign.setParent(alterationSubject);
				alterationProductAssign.setInputTax(settleProductAssign.getInputTax());
				alterationProductAssign.setNoTaxAmount(settleProductAssign.getNoTaxAmount());
				// The child list key is the same one the settlement line uses.
				alterationSubject.addLine("contractSettlementVProductAssign", alterationProductAssign);
			}
		} else {
			return;
		}
	}

	/**
	 * Copies the payment lines of the contract's current alteration onto the new one; with no
	 * current alteration or no payment lines nothing is added.
	 */
	private void _generateContractAlterationPaymentLine(ContractVO contract, ContractAlterationVVO _vo) throws SysException, BfpException {
		ContractAlterationVDomain domain = (ContractAlterationVDomain) getDomain("ContractAlterationV");
		ContractAlterationVVO currentAlteration = domain.findCurrentRecordByContract(contract);
		if (currentAlteration != null) {
			Collection<ContractAlterationVPaymentLineVO> collection = currentAlteration.getLine("contractAlterationVPaymentLine");
			if (collection != null && !collection.isEmpty()) {
				for (ContractAlterationVPaymentLineVO currentPayLine : collection) {
					try {
						ContractAlterationVPaymentLineVO newPayLine = (ContractAlterationVPaymentLineVO) currentPayLine.clone();
						// Clearing the oid and setting oprStatus 1 makes each clone a new row
						// under _vo instead of the old one.
						newPayLine.setOid(null);
						newPayLine.setOprStatus((short) 1);
						newPayLine.setParent(_vo);
						_vo.addLine("contractAlterationVPaymentLine", newPayLine);
					} catch (CloneNotSupportedException e) {
						// A line whose clone fails is printed and skipped; the rest are still
						// copied.
						e.printStackTrace();
					}
				}
			} else {
				return;
			}
		}
	}

	/**
	 * The alteration domain is found by the MClass code of an empty ContractAlterationVVO.
	 */
	private IContractAlterationVDomain getContractAlterationVDomain() throws BfpException {
		return (IContractAlterationVDomain) getDomain(new ContractAlterationVVO().getMClassCode());
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		ContractSettlementVVO settlementVVO = (ContractSettlementVVO) valueObject;
		if (settlementVVO != null) {
			ContractVO contract = settlementVVO.getContract();
			if (contract != null) {
				// On submit, the contract's unContPlanAmount is first reset to zero.
				getBfpDao().updatePropertiesByPrimaryKey(new ContractVO().getMClassValueObjectCode(), new String[] { "unContPlanAmount" }, new Object[] { new BigDecimal(0) }, settlementVVO.getContract().getOid());
			}
			// Types other than 1 create an alteration for any nonzero adjustment, type 1 only for
			// a positive one. Example: type 1 with −50 gets none, type 2 with −50 gets one.
			if (settlementVVO.getContractSettlementType() != 1 && settlementVVO.getSettlementadjustMoney() != null && settlementVVO.getSettlementadjustMoney().compareTo(BigDecimal.ZERO) != 0) {
				ContractAlterationVVO _alterationVVO = _generateContractAlteration(settlementVVO);
				// The alteration is stored through directSave of the alteration domain.
				_alterationVVO = (ContractAlterationVVO) getContractAlterationVDomain().directSave(_alterationVVO);
			}
			if (settlementVVO.getContractSettlementType() == 1 && settlementVVO.getSettlementadjustMoney() != null && settlementVVO.getSettlementadjustMoney().compareTo(BigDecimal.ZERO) > 0) {
				ContractAlterationVVO _alterationVVO = _generateContractAlteration(settlementVVO);
				_alterationVVO = (ContractAlterationVVO) getContractAlterationVDomain().directSave(_alterationVVO);
			}
		}
		// The parent submit runs after the alteration exists, and the contract plan book is
		// written last from the settlement as an IAssignObject.
		super.writeSubmit(valueObject);
		new CostHelper(getBfpDao()).writeContractPlanBook((IAssignObject) valueObject);
	}

	// 撤销提交时删除合同结算调整单
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		// Reverses writeSubmit: the first alteration whose srcVoucherOid is this settlement's oid
		// is removed, then the parent unsubmit runs and the plan-book entries are undone.
		ContractSettlementVVO settlementVVO = (ContractSettlementVVO) valueObject;
		if (settlementVVO != null) {
			// 删除合同结算调整单
			String hql = " from ContractAlterationVVO src where src.srcVoucherOid='" + settlementVVO.getOid() + "'";
			List<ContractAlterationVVO> alterations = (List<ContractAlterationVVO>) getBfpDao().findByHQL(hql);
			if (alterations != null && !alterations.isEmpty()) {
				getContractAlterationVDomain().remove(alterations.get(0));
			}
		}
		super.unWriteSubmit(valueObject);
		new CostHelper(getBfpDao()).unWriteContractPlanBook((IAssignObject) valueObject);
		
	}

	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException {
		// Here the plan book is written before the parent saveInMatter, the reverse of the order
		// in writeSubmit.
		new CostHelper(getBfpDao()).writeContractPlanBook((IAssignObject) valueObject);
		return super.saveInMatter(valueObject);
	}

	/**
	 * 判断能不能生效 生效时将合同变更单状态改为已生效。
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// A missing validTime is stamped with the current time.
		ContractSettlementVVO settlementVVO = (ContractSettlementVVO) valueObject;
		if (settlementVVO.getValidTime() == null) {
			settlementVVO.setValidTime(new Timestamp(System.currentTimeMillis()));
		}

		// 判断与结算单相关联的合同是否有效
		String sql2 = new StringBuilder("select fStatus status").append(" from TCONTRACT ").append(" where foid = '").append(settlementVVO.getContract().getOid()).append("'").toString();
		// The linked contract must have status 3; if its row is not found, the check is passed
		// over.
		List list = getBfpDao().findBySQLMap(sql2, null);
		if (list != null && !list.isEmpty()) {
			Integer status = (Integer) ((Map) list.get(0)).get("status");
			if (status.intValue() != 3)
				throw new BfpException("该单据对应的合同不为有效状态，请核实！");
		}
		// Everything below applies only to settlement types other than 1.
		if (settlementVVO != null && settlementVVO.getContractSettlementType() != 1) {
			// The settlement's margin money, margin ratio and ensure date overwrite the
			// contract's.
			getBfpDao().updatePropertiesByPrimaryKey(new ContractVO().getMClassValueObjectCode(), new String[] { "marginMoney", "marginRatio", "ensureDate" }, new Object[] { settlementVVO.getMarginMoney(), settlementVVO.getMarginRatio(), settlementVVO.getEnsureDate() }, settlementVVO.getContract().getOid());
			if (settlementVVO.isConfirmSettlement() || settlementVVO.getSettlementadjustMoney() != null && settlementVVO.getSettlementadjustMoney().compareTo(BigDecimal.ZERO) != 0) {
				// When confirming, or with a nonzero adjustment, every alteration linked by
				// srcVoucherOid is set to status 3 in one update.
				getBfpDao().updatePropertiesByProperties("ContractAlterationVVO", new String[] { "status" }, new String[] { "srcVoucherOid" }, new Object[] { (short) 3 }, new Object[] { valueObject.getOid() }, new short[] { 1 });
			}
			// The first linked alteration is then validated through its own domain, with
			// fromSettlement set and its settlement date taken from the voucher date.
			List<ContractAlterationVVO> alterations = getBfpDao().findByProperty("ContractAlterationVVO", "srcVoucherOid", settlementVVO.getOid());
			if (alterations != null && !alterations.isEmpty()) {
				ContractAlterationVVO alter = alterations.get(0);
				alter.setStatus((short) 3);
				alter.setSrcVoucherOid(valueObject.getOid());
				alter.setSettlementDate(settlementVVO.getVoucherDate());  //更新结算日期
				alter.setAddInfo("fromSettlement", true);
				getContractAlterationVDomain().writeValidate(alter);
			}
			// Every alteration of the contract gets the voucher date as settlement date;
			// unWriteValidate sets it back to null.
			String sql = "update TCONTRACTALTERATIONV set fsettlementDate=? where fcontract=?";
			getBfpDao().executeBySQL(sql, new Object[]{settlementVVO.getVoucherDate(), settlementVVO.getContract().getOid()});

			/* 结算生效后回写支付明细的预计支付金额 */
			ContractVO contract = settlementVVO.getContract();
			if (contract != null) {
				Collection<ContractPaymentItemsVO> cloo = contract.getContractPaymentItems();
				// Pass one: items whose money name has expense property 84 take the settlement's
				// margin money and ratio, nulls as zero, and all items' estimates are summed,
				// using the new margin money for those items.
				BigDecimal originalPaytAmtTotal = BigDecimal.ZERO;
				BigDecimal settlementAmout = BigDecimal.ZERO;
				if (cloo != null && cloo.size() > 0) {
					for (ContractPaymentItemsVO itemsVO : cloo) {
						if (itemsVO != null) {
							// 款项性质为84的支付明细按结算单的质保金金额和比例回写
							BigDecimal originalPaymentAmount = itemsVO.getEstimatePaymentAmount() == null ? BigDecimal.ZERO : itemsVO.getEstimatePaymentAmount();
							if (itemsVO.getMoneyName() != null && itemsVO.getMoneyName().getInExpenseProperty() == 84) {
								BigDecimal marginMoney = settlementVVO.getMarginMoney() == null ? BigDecimal.ZERO : settlementVVO.getMarginMoney();
								BigDecimal marginRatio = settlementVVO.getMarginRatio() == null ? BigDecimal.ZERO : settlementVVO.getMarginRatio();
								originalPaymentAmount = marginMoney;
								String sqlO = "update TContractPaymentItems set festimatePaymentAmount=?,fpaymentRate=? where foid=?";
								getBfpDao().executeBySQL(sqlO, new Object[] { marginMoney, marginRatio, itemsVO.getOid() });
							}
							originalPaytAmtTotal = originalPaytAmtTotal.add(originalPaymentAmount);
						}
					}

					// Pass two: items with computation basis 3 and count type 3 get
					// settlementMoney × paymentRate / 100 minus that sum. Example: 1,000,000 at 97
					// gives 970,000, and estimates summing to 900,000 leave 70,000. Dividing by
					// 100 always terminates, so no rounding mode is needed.
					for (ContractPaymentItemsVO itemsVO : cloo) {
						if (itemsVO != null && itemsVO.getComputationBasis() == 3 && itemsVO.getCountType() == 3) {
							BigDecimal settlementMoney = settlementVVO.getSettlementMoney() == null ? BigDecimal.ZERO : settlementVVO.getSettlementMoney();
							BigDecimal paymentRate = itemsVO.getPaymentRate() == null ? BigDecimal.ZERO : itemsVO.getPaymentRate();
							settlementAmout = (settlementMoney.multiply(paymentRate)).divide(new BigDecimal(100));
							BigDecimal originalPay = settlementAmout.subtract(originalPaytAmtTotal) == null ? BigDecimal.ZERO : settlementAmout.subtract(originalPaytAmtTotal);
							String sqlO = "update TContractPaymentItems set festimatePaymentAmount=? where foid=?";
							getBfpDao().executeBySQL(sqlO, new Object[] { originalPay, itemsVO.getOid() });

						}
					}
				}
			}
		}
		// The parent validation runs after all write-backs.
		super.writeValidate(valueObject);
	}

	// 合同结算单撤销生效
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// The settlement is reloaded through findOriginalValueObject, and that object, not the
		// argument, drives the undo steps.
		ContractSettlementVVO settlementVVO = (ContractSettlementVVO) getBfpDao().findOriginalValueObject(valueObject);
		if (settlementVVO != null && settlementVVO.getContractSettlementType() != 1) {
			// For non-type-1 settlements, settlement dates on all of the contract's alterations
			// are cleared.
			String sql = "update TCONTRACTALTERATIONV set fsettlementDate=? where fcontract=?";
			getBfpDao().executeBySQL(sql, new Object[] { null, settlementVVO.getContract().getOid() });

			/* 撤销生效时清空支付明细的预计支付金额 */
			ContractVO contract = settlementVVO.getContract();
			if (contract != null) {
				Collection<ContractPaymentItemsVO> cloo = contract.getContractPaymentItems();
				BigDecimal originalPaytAmtTotal = BigDecimal.ZERO;
				BigDecimal settlementAmout = BigDecimal.ZERO;
				if (cloo != null && cloo.size() > 0) {
					for (ContractPaymentItemsVO itemsVO : cloo) {
						if (itemsVO != null) {
							BigDecimal originalPaymentAmount = itemsVO.getOriginalPaymentAmount() == null ? BigDecimal.ZERO : itemsVO.getOriginalPaymentAmount();
							// Items with expense property 84 get estimate and rate set to 0, and
							// basis-3, count-3 items get estimate 0; earlier values are not
							// restored.
							if (itemsVO.getMoneyName() != null && itemsVO.getMoneyName().getInExpenseProperty() == 84) {
								String sqlO = "update TContractPaymentItems set festimatePaymentAmount=?,fpaymentRate=? where foid=?";
								getBfpDao().executeBySQL(sqlO, new Object[] { 0.0, 0.0, itemsVO.getOid() });
							}
						}
					}

					for (ContractPaymentItemsVO itemsVO : cloo) {
						if (itemsVO != null && itemsVO.getComputationBasis() == 3 && itemsVO.getCountType() == 3) {
							String sqlO = "update TContractPaymentItems set festimatePaymentAmount=? where foid=?";
							getBfpDao().executeBySQL(sqlO, new Object[] { 0.0, itemsVO.getOid() });
						}
					}
				}
			}
			// With unit-price cost enabled and a zero adjustment, estimate alteration lines under
			// the contract that point at this settlement are deleted.
			boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(settlementVVO.getCompany(), (ProjectVO) settlementVVO.getProject());
			BigDecimal settlementadjustMoney = NumberUtils.getBD(settlementVVO.getSettlementadjustMoney());
			// 结算调整金额为0且开启了单价成本，则删除估算书分录明细的结算
			if (enableSubject && settlementadjustMoney.compareTo(BigDecimal.ZERO) == 0 && settlementVVO.getContractSettlementType() != 1) {
				sql = new StringBuilder("delete from tEstimateAlterLine where fparent='").append(settlementVVO.getContract().getOid()).append("' and fSrcVoucherLineOid='").append(settlementVVO.getOid()).append("'").toString();
				getBfpDao().executeBySQL(sql, null);
			}
		}
		// The parent undo runs with the argument, after the reloaded settlement's write-backs are
		// reversed.
		super.unWriteValidate(valueObject);
	}

	/**
	 * 获取合同结算时的有效合同变更金额总和
	 */
	public BigDecimal getSumAletertionMoneyAtSettle(ContractVO contract, String oid) throws SysException {
		// Totals originalAmount of the contract's alterations in status 2 or 3. When oid is given,
		// alterations from that settlement are excluded; the is-null clause keeps alterations
		// without a source, which a plain inequality would drop.
		BigDecimal total = BigDecimal.ZERO;
		String hql = "select sum(originalAmount) from ContractAlterationVVO where contract=? and (status=2 or status=3)";
		Object[] params = new Object[] { contract };
		if (!StringUtils.isEmpty(oid)) {
			hql += " and (srcVoucherOid!=? or srcVoucherOid is null)";
			params = new Object[] { contract, oid };
		}
		List list = getBfpDao().findByHQL(hql, params);
		if (list != null && !list.isEmpty()) {
			// With no matching alterations the sum is null, reported as zero.
			total = (BigDecimal) list.get(0) == null ? BigDecimal.ZERO : (BigDecimal) list.get(0);
		}
		return total;
	}
	
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// Cancelling and uncancelling add no settlement steps here; alterations and payment-item
		// estimates are left as they are.
		return super.cancel(voucherVO);
	}

	@Override
	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		return super.unCancel(voucherVO);
	}
	
}
