/*
 * Validates, saves and writes back contract alteration vouchers. save() runs import checks, the
 * cost check and the property setters, then beforeSave and writeBeforeSave; it inserts, updates or
 * deletes by oprStatus, records workflow relations for updates that carry a source voucher, then
 * runs validate and afterSave. For imports, beforeSave goes through importDataCheck, which
 * resolves subjects and tax lines, calls checkSubjectRepeat and may build a settlement voucher in
 * saveAlterSettle. writeSubmit and writeValidate push plan-book amounts, margin money, payment
 * terms and estimate history onto the contract, and the unWrite hooks undo part of that. The
 * remaining methods are raw SQL or HQL aggregates over alterations, contracts and their subject
 * and product lines.
 */
package org.evlaren.contractmanagement.contractalteration.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVPaymentLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.domain.ContractPaymentPlanVDomain;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.domain.ContractDomain;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.domain.ContractAlterationSettlementDomain;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalAccountsVVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.help.CostHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.domain.PSubjectVoucherWithAttachmentDomain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * Most methods here override hooks of PSubjectVoucherWithAttachmentDomain, so the order in which
 * the superclass calls them decides when each check and write-back runs.
 */
public class ContractAlterationVDomain extends PSubjectVoucherWithAttachmentDomain
		implements IContractAlterationVDomain {

	/**
	 * The value equals the name of the method findAllAlterationList below.
	 */
	public static final String FINDALLALTERATIONLIST = "findAllAlterationList";

	/**
	 * The value equals the name of the method findAlterationByOid below.
	 */
	public static final String FINDALTERATIONBYOID = "findAlterationByOid";

	/**
	 * 提交或有效状态的合同变更金额合计
	 */
	public static final String GETSUMALETERTIONMONEYBYCONTRCTANDOID = "getSumAletertionMoneyByContractAndOid";

	/**
	 * 已经提交的合同变更金额合计
	 */
	public static final String GETSUBMITSUMALETERTIONBYCONTRACTOID = "getSubmitSumAletertionByContractOid";

	/**
	 * save() calls this hook after the property setters, but directSuperSave calls
	 * super.beforeSave directly and so skips every check here. The inherited checks run only once
	 * all the checks below have passed.
	 */
	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		ContractAlterationVVO vo = (ContractAlterationVVO) valueObject;
		// A department is required on every path, before any import handling or costAccount skip.
		if (vo.getDutyDepartment() == null) {
			throw new BfpException("申请部门不能为空!");
		}
		// 数据导入判断条件
		if ("true".equals(vo.getAddInfo("_fromDataTransfer") + "")) {
			// The add-info value is joined with an empty string, so a missing key reads as the
			// text "null" and does not match. Both a Boolean true and the string "true" enter the
			// import checks.
			importDataCheck(vo);
		}
		// When the costAccount add-info key is present, all the checks below are skipped.
		// Alterations whose alterationProperty is 2 also skip them.
		if (vo != null && !valueObject.getAddInfo().containsKey("costAccount")) {

			/* 变更性质为2时不做以下检验 */
			if (vo.getAlterationProperty() != 2) {
				/*
				 * 存在提交或者有效状态的合同结算单时不能提交
				 */
				String sql = " select foid,fstatus from tContractSettlementV where fcontract = '"
						+ vo.getContract().getOid() + "' "
						+ " and fcontractSettlementType in (2,3) "
						+ " and fstatus  in (3,2) ";

				// Looks for settlements of the same contract with settlement type 2 or 3 in status
				// 2 or 3. The comment above calls these submitted or valid. Any such row blocks
				// the save.
				List list = getBfpDao().findBySQL(sql);
				if (list != null && !list.isEmpty()) {
					throw new BfpException("存在提交或者有效状态的合同结算单,不能提交，请核实！");
				}

				/* 判断同一本合同的变更名称不能重复 */
				if (StringUtils.isNotEmpty(vo.getAlterationName())) {
					// The name is bound as a parameter and compared only against submitted or
					// valid alterations (status 2 or 3) of the same contract.
					sql = " select foid from TCONTRACTALTERATIONV where fstatus in (2,3)  and falterationName =? "
							+ " and fcontract = '" + vo.getContract().getOid() + "' ";

					// When the voucher already has an oid, its own row is excluded, so saving
					// again with an unchanged name does not collide with itself.
					if (StringUtils.isNotEmpty(vo.getOid())) {
						sql += " and foid !='" + vo.getOid() + "' ";
					}
					list = getBfpDao().findBySQL(sql, new Object[] { vo.getAlterationName() });
					if (list != null && !list.isEmpty()) {
						throw new BfpException("同一本合同的变更名称不能重复，请核实！");
					}

				}

				/* 付款条款检查 */
				checkContractPaymentControl((ContractAlterationVVO) valueObject);
				// 有合同规划时不可增加科目
				checkHavePlanMoneyNoModifySubject(valueObject);
			}
		}

		super.beforeSave(valueObject);
	}

	/**
	 * save() calls this first, before any property setter runs. The name check applies to every
	 * save, and the lookups below run only for data imports. It turns the imported text names of
	 * department, applicant and handler into value objects.
	 */
	private void importDataCheck1(IHdVoucherVO hdVoucherVO) throws BfpException {
		ContractAlterationVVO vo = (ContractAlterationVVO) hdVoucherVO;

		if (StringUtils.isEmpty(vo.getAlterationName())) {
			throw new BfpException("变更名称不能为空！");
		}

		/*
		 * 以下检查只有在数据导入时才执行
		 */
		if ("true".equals(hdVoucherVO.getAddInfo("_fromDataTransfer") + "")) {

			// Builds the comma list of struIds from the company's struId. The department lookup
			// and the handler-name uniqueness check both use it as an SQL IN list.
			String coms = StringUtils.stridsByPar(vo.getCompany().getStruId(), true);

			/* 申请部门 */
			String departName = (String) vo.getAddInfo("userData.dutyDepartment");
			// An imported department name must match exactly one department under those struIds.
			// More than one match reports a group/subsidiary name clash, and no match reports that
			// the department is missing.
			if (!StringUtils.isEmpty(departName)) {
				String hql = "from DepartmentVO vo where vo.name=? and vo.company.struId in "
						+ StringUtils.commaStrToSqlInValue(coms);
				List<DepartmentVO> us = this.getBfpDao().findByHQL(hql, new Object[] { departName });
				if (!CollectionUtils.isEmpty(us) && us.size() > 1) {
					throw new BfpException("集团和子公司存在相同名称的部门(" + departName + ")，请核实！");
				}
				if (CollectionUtils.isEmpty(us)) {
					throw new BfpException(vo.getCompany().getName() + "公司下不存在部门" + departName);
				}
				vo.setDutyDepartment(us.get(0));
			}

			/* 申请人 */
			String gestor = (String) vo.getAddInfo("userData.applyMan");
			// The applicant is matched by name within the voucher's company or the
			// '_DefaultCompanyOId' company. The first match is taken, with no uniqueness check.
			if (!StringUtils.isEmpty(gestor)) {
				String hql = "from StaffVO vo where vo.company.oid in ('" + vo.getCompany().getOid()
						+ "','_DefaultCompanyOId') and vo.name=?";
				List<StaffVO> us = this.getBfpDao().findByHQL(hql, new Object[] { gestor });
				if (CollectionUtils.isEmpty(us)) {
					throw new BfpException(vo.getCompany().getName() + "公司下不存在经办人" + gestor);
				}
				vo.setApplyMan(us.get(0));
			}

			// The creator becomes the first user linked to the applicant's staff record. The
			// handler (gestor) defaults to the applicant when it is not set.
			if (vo.getApplyMan() != null) {
				String sql = "from UserVO vo where vo.staff.oid='" + vo.getApplyMan().getOid() + "'";
				List<UserVO> us = this.getBfpDao().findByHQL(sql);
				if (!CollectionUtils.isEmpty(us)) {
					hdVoucherVO.setCreator(us.get(0));
				}
				if (vo.getGestor() == null) {
					vo.setGestor(vo.getApplyMan());
				}
				// Counts staff with the handler's name under the struId list. More than one row
				// means the name is ambiguous across group and subsidiaries. This check is skipped
				// when no applicant is set.
				sql = "select tname name from TSysCoreStaff vo left join TORGUNIT org on "
						+ " vo.Tcompanyoid=org.FOID where vo.tname=? "
						+ "and org.FSTRUID in " + StringUtils.commaStrToSqlInValue(coms);
				List list = getBfpDao().findBySQLMap(sql, new Object[] { vo.getGestor().getName() });
				if (!CollectionUtils.isEmpty(list) && list.size() > 1) {
					throw new BfpException(
							"集团和子公司存在相同的责任人(" + vo.getGestor().getName() + ")，请核实！");
				}
			}

		}
	}

	/**
	 * beforeSave calls this for data imports. Its order is: type check, voucher ID restore, amount
	 * defaults, per-line plan, tax and subject resolution, the repeat and total check, and finally
	 * the optional settlement.
	 */
	private void importDataCheck(ContractAlterationVVO vo) throws BfpException {

		// When this setting is on for the company and project, every imported subject line must
		// carry a tax rate. The loop checks this after resolving the line's subject.
		boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(),
						vo.getProject());

		// 变更类型 relation_type
		if (StringUtils.isNotEmpty((String) vo.getAddInfo("relation_type")) && vo.getType() == null) {
			// relation_type holds the imported type text. When that text is present but no type
			// object was resolved, the type does not exist.
			throw new BfpException("系统不存在此变更类型【" + vo.getAddInfo("relation_type") + "】,请核实！");
		}

		// save() stores the incoming voucher ID under voucherId before the property setters run.
		// Writing it back here keeps the imported number.
		String voucherid = (String) vo.getAddInfo("voucherId");
		if (!StringUtils.isEmpty(voucherid)) {
			vo.setVoucherID(voucherid);
		}

		/*
		 * 变更金额为0时取naturalAmount
		 */
		if (NumberUtils.getBD(vo.getAlterstion()).compareTo(BigDecimal.ZERO) == 0) {
			// These defaults run in order, so originalAmount takes the already defaulted
			// alteration amount. For example, alterstion 0, naturalAmount 500 and originalAmount 0
			// end with both set to 500.
			vo.setAlterstion(vo.getNaturalAmount());
		}

		if (NumberUtils.getBD(vo.getOriginalAmount()).compareTo(BigDecimal.ZERO) == 0) {
			vo.setOriginalAmount(vo.getAlterstion());
		}

		/*
		 * 导入数据,公司科目与行归集金额
		 */
		if (vo.getContractAlterationVSubjectLine() != null) {

			// These are running totals of input tax and untaxed amount over the lines. They
			// overwrite the header values after the loop.
			BigDecimal input = BigDecimal.ZERO;
			BigDecimal noInput = BigDecimal.ZERO;

			for (ContractAlterationVSubjectLineVO line : (Collection<ContractAlterationVSubjectLineVO>) vo.getContractAlterationVSubjectLine()) {
				// 税率
				if (StringUtils.isNotEmpty((String) line.getAddInfo("relation_taxs")) && line.getTaxs() == null) {
					throw new BfpException("系统不存在此税率【" + line.getAddInfo("relation_taxs") + "】,请核实！");
				}

				// A line with a cost project is resolved against project subjects. A line without
				// one is resolved against the company's subjects.
				String projectOid = (line.getCostproject() == null ? "" : line.getCostproject().getOid());
				String subjectCode = (line.getAddInfo("userData.subjectCode") == null ? ""
						: (String) line.getAddInfo("userData.subjectCode"));
				String subjectName = (line.getAddInfo("userData.subjectName") == null ? ""
						: (String) line.getAddInfo("userData.subjectName"));
				String contractPLanoid = line.getContractPLanoid();

				/* 合约规划 */
				if (StringUtils.isNotEmpty(contractPLanoid)) {

					// The imported plan value is a plan-book code. It is resolved to the oid of
					// the version-1 book in status 2 or 3 for the line's project, and the line
					// then stores that oid instead of the code.
					String sql = "select book.foid oid from TCONTRACTPLANBOOK book where book.fcode=?"
							+ " and book.fversion=1 and book.fstatus in (2,3) and book.fproject=?";
					List list = getBfpDao().findBySQLMap(sql, new Object[] { contractPLanoid, projectOid });
					// The double negative means the error is raised when the query returns no
					// rows.
					if (!CollectionUtils.isNotEmpty(list)) {
						throw new BfpException("系统不存在此合约规划【" + contractPLanoid + "】,请核实！");
					}
					Map map = (Map) list.get(0);
					contractPLanoid = (String) map.get("oid");
					line.setContractPLanoid(contractPLanoid);
				}

				// Each line must satisfy round(inputTax,2) + round(noTaxAmount,2) = money.
				// compareTo ignores scale, so noTax 94.34 plus tax 5.66 passes against a money of
				// either 100 or 100.00.
				if (NumberUtils.add(new BigDecimal[] { NumberUtils.round(line.getInputTax(), 2),
						NumberUtils.round(line.getNoTaxAmount(), 2) }).compareTo(line.getMoney()) != 0) {
					throw new BfpException("科目行归集金额(" + line.getMoney() + ")不等于不含税金额+进项税额("
							+ line.getNoTaxAmount() + "+" + line.getInputTax() + "),请核实！");
				}

				// Null tax or untaxed amounts count as zero in the header totals.
				input = input.add((line.getInputTax() == null ? BigDecimal.ZERO : line.getInputTax()));
				noInput = noInput.add((line.getNoTaxAmount() == null ? BigDecimal.ZERO : line.getNoTaxAmount()));
				// The line's income rate is taken from its tax record so the two stay consistent.
				if (line.getTaxs() != null) {
					line.setIncomeRates(line.getTaxs().getIncomeRates());
				}

				/* 判断项目科目和公司科目 */
				if (!StringUtils.isEmpty(projectOid)) {

					// The project subject must match both name and code in a status-3 account of
					// the line's cost project, and it must be a leaf. The first match is used.
					String hql = "select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid='"
							+ projectOid + "' and line.name=? and line.code=? and vo.status=3";
					List<ProjectAccountLineVO> lines = this.getBfpDao().findByHQL(hql,
							new Object[] { subjectName, subjectCode });
					if (CollectionUtils.isEmpty(lines)) {
						throw new BfpException(
								line.getCostproject().getName() + "下不存在项目科目(" + subjectCode + ":" + subjectName + "),请核实！");
					}
					ProjectAccountLineVO projectAccount = lines.get(0);
					if (!projectAccount.isLeaf()) {
						throw new BfpException(
								"项目科目(" + subjectCode + ":" + subjectName + ")为非子级科目不允许导入,请核实！");
					}
					line.setProjectSubject(projectAccount);

				} else {

					// The same name-and-code lookup runs against the company's status-3 account,
					// again requiring a leaf.
					String hql = "select line from CmpAndProAccountLineVO line left join line.parent vo where vo.company.oid='"
							+ vo.getCompany().getOid() + "' and line.name=? and line.code=? and vo.status=3";
					List<CmpAndProAccountLineVO> lines = this.getBfpDao().findByHQL(hql,
							new Object[] { subjectName, subjectCode });
					if (CollectionUtils.isEmpty(lines)) {
						throw new BfpException(
								vo.getCompany().getName() + "下不存在公司科目(" + subjectCode + ":" + subjectName + "),请核实！");
					}
					CmpAndProAccountLineVO setCompanySubject = lines.get(0);
					if (!setCompanySubject.isLeaf()) {
						throw new BfpException(
								"公司科目(" + subjectCode + ":" + subjectName + ")为非子级科目不允许导入,请核实！");
					}
					line.setCompanySubject(setCompanySubject);
				}

				/* 启用进项税时税率必填 */
				if (enditIncomeTax && line.getTaxs() == null) {
					throw new BfpException("进项税率不可为空,请核实！");
				}

			}

			// The header tax and untaxed totals are replaced with the line sums.
			vo.setInputTax(input);
			vo.setNoTaxAmount(noInput);

			// Rejects duplicate subject lines and a mismatch between the alteration amount and the
			// line total.
			this.checkSubjectRepeat(vo);
		}

		/* 生成结算单 */
		if (vo.isNeedSettlement()) {
			// For imports the settlement is saved here, inside beforeSave, before the alteration
			// row itself is inserted or updated.
			saveAlterSettle(vo);
		}

	}

	/**
	 * 生成结算单
	 * 
	 * @param cavo
	 * @throws BfpException
	 */
	public void saveAlterSettle(ContractAlterationVVO cavo) throws BfpException {

		// improtDataInfo holds caret-separated parts: the settlement amount, a yyyy-MM-dd
		// settlement date and the settlement staff name. Nothing is created when the field is
		// empty.
		String improtDataInfo = cavo.getImprotDataInfo();
		if (!StringUtils.isEmpty(improtDataInfo)) {

			// split takes a regex, so the caret is escaped. Missing trailing parts become empty
			// strings, so only the amount part is required.
			String[] info = improtDataInfo.split("\\^");

			Object obj1 = info[0];
			Object obj2 = info.length > 1 ? info[1] : "";
			Object obj3 = info.length > 2 ? info[2] : "";

			// The first part must parse as a decimal. Otherwise new BigDecimal throws
			// NumberFormatException before any record is built.
			BigDecimal amount = obj1 == null ? BigDecimal.ZERO : new BigDecimal(obj1.toString());

			String alterDate = (String) (obj2 == null ? "" : obj2);

			SimpleDateFormat formart = new SimpleDateFormat("yyyy-MM-dd");
			Date date = null;

			// An empty date leaves the settlement date null. A date that does not parse raises a
			// BfpException quoting the text.
			if (!StringUtils.isEmpty(alterDate)) {
				try {
					java.util.Date date1 = formart.parse(alterDate);
					date = new Date(date1.getTime());
				} catch (ParseException e) {
					throw new BfpException("结算日期格式不正确【" + alterDate + "】,请核实！");
				}
			}
			// Staff are matched by name with no company filter, and the first match wins. With no
			// match, both handler and settlement man stay null.
			String hql = " from StaffVO where name=?";
			List<StaffVO> lines = this.getBfpDao().findByHQL(hql, new Object[] { obj3 });
			StaffVO staff = null;
			if (!CollectionUtils.isEmpty(lines)) {
				staff = lines.get(0);
			}

			// The settlement copies header and margin fields from the alteration. The old
			// guarantee date, margin ratio and margin money come from the contract as it stands.
			ContractAlterationSettlementVO vo = new ContractAlterationSettlementVO();

			vo.setContractAlteration(cavo);
			vo.setCompany(cavo.getCompany());
			vo.setHandler(staff == null ? null : staff.getName());
			vo.setVoucherDate(cavo.getVoucherDate());
			vo.setProject(cavo.getProject());
			// 变更的结算金额
			vo.setSettlementAmount((amount));
			vo.setSettlementDate(date);

			vo.setSettlementMan(staff);
			vo.setGuaranteeDate(cavo.getGuaranteeDate());
			vo.setMarginRatio(cavo.getMarginRatio());
			vo.setMarginMoney(cavo.getMarginMoney());
			// oprStatus 1 marks the settlement and its lines as new records for the settlement
			// domain's save.
			vo.setOprStatus((short) 1);
			vo.setContract(cavo.getContract());
			vo.setOldGuaranteeDate(cavo.getContract().getEnsureDate());
			vo.setOldMarginRatio(cavo.getContract().getMarginRatio());
			vo.setOldMarginMoney(cavo.getContract().getMarginMoney());

			vo.setInputTax(cavo.getInputTax());
			vo.setNoTaxAmount(cavo.getNoTaxAmount());
			if (cavo != null) {
				// 带出的属性值
				vo.setNaturalAmount(cavo.getNaturalAmount());
				vo.setPresenter(cavo.getPresenter());
				vo.setType(cavo.getType());
				vo.setAlterationName(cavo.getAlterationName());
				vo.setAlterationAmount(cavo.getAlterstion() == null ? BigDecimal.ZERO : cavo.getAlterstion());
				vo.setSupplier(cavo.getImplementPartB());

				BigDecimal contractAmount = cavo.getContract().getOriginalEffectiveAmount() == null ? BigDecimal.ZERO
						: cavo.getContract().getOriginalEffectiveAmount();
				vo.setContractAmount(contractAmount);
				Collection<ContractAlterationVSubjectLineVO> coll = cavo.getContractAlterationVSubjectLine();
				// The settlement amount is spread over the lines in proportion to line money
				// divided by the alteration amount. The last line takes the remainder, so the
				// parts add up exactly. For example, 100 over three equal lines gives 33.33, 33.33
				// and 100 - 66.66 = 33.34.
				if (coll != null && !coll.isEmpty()) {
					Set set = new LinkedHashSet();
					int index = 1;
					BigDecimal sum = BigDecimal.ZERO;
					BigDecimal totol = cavo.getAlterstion();
					for (ContractAlterationVSubjectLineVO line : coll) {
						ContractAlterationSettlementSubjectLineVO subjectLine = new ContractAlterationSettlementSubjectLineVO();
						subjectLine.setCompanySubject(line.getCompanySubject());
						subjectLine.setOprStatus((short) 1);
						subjectLine.setProjectSubject(line.getProjectSubject());
						subjectLine.setCostproject(line.getCostproject());

						// 行号
						subjectLine.setIndex(line.getIndex());
						// 计量单位
						subjectLine.setMeasureUnit(line.getMeasureUnit());
						// 工程量
						subjectLine.setSum((line.getSum() == null ? BigDecimal.ZERO : line.getSum()));
						// 导入类型
						subjectLine.setAssignType(line.getAssignType());
						BigDecimal lineMoney = null;
						BigDecimal rate = NumberUtils.div(line.getMoney(), totol);
						// index starts at 1 and is compared with the collection size, so only the
						// last iterated line takes the remainder.
						if (index == coll.size()) {
							// 最后一行取差额，避免分摊尾差
							lineMoney = amount.subtract(sum);
							subjectLine.setMoney(lineMoney);
						} else {
							lineMoney = amount.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
							subjectLine.setMoney(lineMoney);
							sum = sum.add(lineMoney);
						}
						index++;
						// Tax fields are copied only when the source line has a tax. The untaxed
						// amount and input tax are the alteration line's values and are not
						// rescaled to the settlement share.
						if (line.getTaxs() != null) {
							TaxsVO taxs = line.getTaxs();
							subjectLine.setTaxs(taxs);
							subjectLine.setIncomeRates(taxs.getIncomeRates());
							subjectLine.setNoTaxAmount(line.getNoTaxAmount());
							subjectLine.setInputTax(line.getInputTax());
						}
						// The unit price is money divided by quantity, rounded half-up to 2
						// places. A missing quantity was set to zero above, so such lines get no
						// unit price.
						if (subjectLine.getMoney() != null && subjectLine.getSum() != null
								&& subjectLine.getSum().compareTo(BigDecimal.ZERO) != 0) {
							subjectLine.setUnit(subjectLine.getMoney().divide(subjectLine.getSum(),
									2, BigDecimal.ROUND_HALF_UP));
						}
						subjectLine.setUnAssianMoney(BigDecimal.ZERO);
						subjectLine.setRemark(line.getRemark());
						// Each settlement line gets a generated oid before it is added to the
						// ordered set.
						subjectLine.setOid(ObjectIdGenerator.generateId(getConnection()));
						set.add(subjectLine);
					}
					vo.setContractAlterationSettlementLine(set);
				}
			}

			// The settlement domain is looked up by its code, and its save persists the header
			// together with the line set attached above.
			ContractAlterationSettlementDomain domain = (ContractAlterationSettlementDomain) getDomain(
					"ContractAlterationSettlement");

			domain.save(vo);
		}

	}

	/**
	 * 检查付款条款：扣预付的款项不能重复；删除的款项已被引用时不允许删除。
	 * 
	 * @param v
	 * @throws BfpException
	 */
	protected void checkContractPaymentControl(ContractAlterationVVO v) throws BfpException {
		// Lines not marked for deletion (oprStatus other than 3) are counted for the
		// advance-deduction flag, and a second flagged line throws at once. Lines marked for
		// deletion are checked for references instead: a ContractPaymentItemsVO carrying only the
		// line's oid is passed to isRelated.
		boolean hasItems = false;
		int buckleInAdvance = 0;// 款项扣预付 只能 0或1。
		if (v.getContractAlterationVPaymentLine() != null) {
			for (Iterator iter = v.getContractAlterationVPaymentLine().iterator(); iter.hasNext();) {
				ContractAlterationVPaymentLineVO pi = (ContractAlterationVPaymentLineVO) iter.next();
				if (pi.getOprStatus() != 3) {
					hasItems = true;
					if (pi.isBuckleInAdvance()) {
						buckleInAdvance++;
					}
					if (buckleInAdvance > 1) {
						throw new BfpException("不能重复扣预付！");
					}
					// Kept lines skip the reference check, which applies only to deleted lines.
					continue;
				}
				ContractPaymentItemsVO pitem = new ContractPaymentItemsVO();
				pitem.setOid(pi.getOid());
				if (isRelated(pitem)) {
					throwRelatedException(pitem,
							"付款条款行：" + (pi.getIndex() == 0 ? "" : pi.getIndex()) + " 已被引用，不能删除！", null);
				}
			}
		}
	}

	/**
	 * 存在合同规划校验
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	protected void checkContractPlanAmount(IBfpValueObject valueObject) throws BfpException {
		// 若没有合约规划则不处理
		// 剩余规划额=规划总金额-累计变更金额-合同签约金额（原币有效金额）-未编制合同金额【未编制合同的金额】

		BigDecimal surplus = getPlanSurplus(valueObject);

		// getPlanSurplus returns zero when there is no plan, so this check passes in that case.
		if (surplus.floatValue() < 0) {
			throw new BfpException("变更后 合同签约+复核金额不能大于规划金额，请核实!");
		}

	}

	/**
	 * 获取合同剩余规划额
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	protected BigDecimal getPlanSurplus(IBfpValueObject valueObject) throws BfpException {
		// The surplus is the plan amount minus the other alterations' total, this alteration's
		// amount, the contract's effective amount and its unplanned amount. For example, 1000 -
		// 200 - 100 - 600 - 50 = 50. Raising this alteration to 200 gives -50, and
		// checkContractPlanAmount rejects it.
		ContractAlterationVVO vo = (ContractAlterationVVO) valueObject;

		// 剩余规划额=规划总金额-累计变更金额-合同签约金额（原币有效金额）-未编制合同金额【未编制合同的金额】
		if (vo.getContract() == null || vo.getContract().getContractPlan() == null) {
			return BigDecimal.ZERO;
		}

		// 规划金额
		BigDecimal amount = vo.getContract().getContractPlan().getAmount();
		amount = amount == null ? BigDecimal.ZERO : amount;

		// 累计变更金额
		BigDecimal alterAmount = getSumAletertionMoneyByContractAndOid(vo.getContract(), vo.getOid());
		alterAmount = alterAmount == null ? BigDecimal.ZERO : alterAmount;

		// 本次变更金额
		BigDecimal currAmount = vo.getAlterstion();
		currAmount = currAmount == null ? BigDecimal.ZERO : currAmount;

		// 合同签约金额
		BigDecimal contractAmount = vo.getContract().getOriginalEffectiveAmount();
		contractAmount = contractAmount == null ? BigDecimal.ZERO : contractAmount;

		// 未编制合同金额
		BigDecimal unPlanAmount = vo.getUnContPlanAmount();
		unPlanAmount = unPlanAmount == null ? BigDecimal.ZERO : unPlanAmount;

		BigDecimal surplus = amount.subtract(alterAmount).subtract(currAmount).subtract(contractAmount)
				.subtract(unPlanAmount);
		return surplus;
	}

	/**
	 * 校验有合同规划时，增加科目的检测
	 * 
	 * @throws BfpException
	 */
	protected void checkHavePlanMoneyNoModifySubject(IBfpValueObject valueObject) throws BfpException {
		// Runs only when the alteration has a plan and the company/project setting forbids new
		// subjects under a plan. Every project subject on the assign lines must also appear among
		// the plan book's subject lines.
		ContractAlterationVVO vo = (ContractAlterationVVO) valueObject;
		if (vo.getContractPlan() == null) {
			return;
		}
		boolean b = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), (ProjectVO) vo.getProject())
				.isHavePlanMoneyNoModifySubject();

		if (b) {

			List list1 = new ArrayList();

			if (vo.getContractPlan().getContractPlanBookSubjectLine() != null) {
				for (Iterator it = vo.getContractPlan().getContractPlanBookSubjectLine().iterator(); it.hasNext();) {

					ContractPlanBookSubjectLineVO line = (ContractPlanBookSubjectLineVO) it.next();

					// A missing account is stored as an empty string. A null subject on an assign
					// line therefore passes only if some plan line also lacks an account.
					list1.add((line.getProjectAccount() == null ? "" : line.getProjectAccount().getOid()));

				}
			}

			List list2 = new ArrayList();

			if (vo.getAssignSubjectLines() != null) {
				for (Iterator it = vo.getAssignSubjectLines().iterator(); it.hasNext();) {

					IAssignSubject line = (IAssignSubject) it.next();

					list2.add((line.getProjectSubject() == null ? "" : line.getProjectSubject().getOid()));

				}
			}

			// containsAll ignores duplicates and order. An empty assign list passes.
			boolean contain = list1.containsAll(list2);

			if (!contain) {
				throw new BfpException("有合约规划时不可增加科目！");
			}

		}

	}

	/**
	 * 变更合同款项是否有被引用，判断依据是看它是否被【合同付款计划】或者【合同进度结算】引用
	 * 
	 * @param paymentItems
	 * @return
	 * @throws BfpException
	 */
	public Boolean checkPaymentItem(ContractPaymentItemsVO paymentItems) throws BfpException {

		// Both queries run in every case. The result is true when the item's oid appears on any
		// payment plan (FCONTRACTPAYMENTITEM) or on any progress settlement (FPAYMONEYLINE).
		Boolean flag = false;
		String sql = "select t.foid from " + "TCONTRACTPAYMENTPLANV".toUpperCase()
				+ " t where t.FCONTRACTPAYMENTITEM=" + "'" + paymentItems.getOid() + "'";

		List list = getBfpDao().findBySQL(sql);

		sql = "select t.foid from " + "TCONTRACTPROGRESSSETTLEMENT".toUpperCase()
				+ " t where t.FPAYMONEYLINE=" + "'" + paymentItems.getOid() + "'";

		List li = getBfpDao().findBySQL(sql);

		if (list != null && list.size() > 0)
			flag = true;

		if (li != null && li.size() > 0)
			flag = true;

		return flag;
	}

	@Override
	public List findByContract(ContractVO contractVO) throws BfpException {
		// Returns status-3 alterations of the contract through the ContractAlterationGeneralQuery
		// scheme and the fixed scheme id, for the current login. The contract filter is appended
		// as extra where text.
		String customWhere = " and ContractAlterationVVO.contract.oid='" + contractVO.getOid()
				+ "' and ContractAlterationVVO.status = 3";

		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton()
				.getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractAlterationGeneralQuery",
				"891311081828685901", customWhere);
	}

	public ContractAlterationVVO findCurrentRecordByContract(ContractVO contract) throws SysException {
		// The most recently updated status-3 alteration wins. The method returns null when the
		// contract has none.
		String hql = "from ContractAlterationVVO vo where vo.contract=? and vo.status=3 order by vo.lastUpdTime desc";
		List list = this.getBfpDao().findByHQL(hql, new Object[] { contract });

		if (list != null && !list.isEmpty()) {
			return (ContractAlterationVVO) list.get(0);
		}

		return null;
	}

	public List<ContractAlterationVVO> findAllAlterationList(ContractVO contract) throws BfpException {

		// Same query scheme as findByContract, but it includes status 2 as well as status 3.
		String customWhere = " and ContractAlterationVVO.contract.oid='" + contract.getOid()
				+ "' and ContractAlterationVVO.status in (2,3)";

		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton()
				.getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ContractAlterationGeneralQuery",
				"891311081828685901", customWhere);
	}

	@Override
	public void deleteContractAlterVByFinalAccounts(ContractFinalAccountsVVO finalAccountsVO) throws BfpException {
		if (finalAccountsVO == null)
			return;
		// Deletes every alteration row whose source class oid and source voucher oid point at the
		// given final-accounts voucher.
		getBfpDao().deleteByProperties(new ContractAlterationVVO().getMClassValueObjectCode(),
				new String[] { "srcMClassOid", "srcVoucherOid" },
				new Object[] { finalAccountsVO.getMClass().getOid(), finalAccountsVO.getOid() }, null);
	}

	@Override
	public ContractAlterationVVO generateContractAlterVByFinalAccounts(ContractFinalAccountsVVO finalAccountsVO)
			throws BfpException {
		// Any alterations generated earlier for this final-accounts voucher are deleted first. A
		// new one is built only when the adjusted original amount is non-null and non-zero, so a
		// zero adjustment only removes the old ones.
		if (finalAccountsVO == null)
			return null;

		/* 先删除已生成的变更单，再生成对应的变更单 */
		this.deleteContractAlterVByFinalAccounts(finalAccountsVO);
		if (finalAccountsVO != null && finalAccountsVO.getContract() != null && finalAccountsVO.getAdjustOAmount() != null
				&& finalAccountsVO.getAdjustOAmount().compareTo(new BigDecimal(0)) != 0) {

			ContractAlterationVVO vo = new ContractAlterationVVO();

			// The voucher number is the current time in milliseconds, written as text.
			vo.setVoucherID(String.valueOf((new Date(System.currentTimeMillis())).getTime())); // 以当前时间作为单据编号
			vo.setCompany(finalAccountsVO.getCompany());
			vo.setContract(finalAccountsVO.getContract());
			vo.setHandler(this.getUser().getName());// 经办人
			vo.setNaturalAmount(finalAccountsVO.getAdjustNAmount());
			vo.setOprStatus((short) 1);
			vo.setOriginalAmount(finalAccountsVO.getAdjustOAmount());
			vo.setProject(finalAccountsVO.getProject());
			vo.setReasons("决算调整");
			vo.setRemark("决算调整，自动生成。");
			vo.setSrcVoucherID(finalAccountsVO.getVoucherID()); // 最终决算单 编号
			vo.setSrcVoucherOid(finalAccountsVO.getOid()); // 最终决算单
			vo.setSrcMClassOid(finalAccountsVO.getMClass().getOid()); // 最终决算单
			vo.setStatus((short) 3); // 有效状态
			vo.setTitle("决算调整");
			vo.setVoucherDate(new Date(System.currentTimeMillis()));

			vo = (ContractAlterationVVO) constructValueObject(vo);
			setSystemProperty(vo); // 设置系统属性
			vo = (ContractAlterationVVO) save(vo);
			// After save, status 3 is written straight to the row and set again on the returned
			// object, so both end up valid.
			getBfpDao().updatePropertiesByPrimaryKey(new ContractAlterationVVO().getMClassValueObjectCode(),
					new String[] { "status" }, new Object[] { new Short((short) 3) },
					vo.getOid());
			vo.setStatus((short) 3);
			return vo;
		}
		return null;

	}

	@Override
	public Map getCurMonthAlterationInfo(ProjectVO projectVO) throws BfpException {
		// Counts valid alterations of the project whose voucher date falls in the current month.
		// The range runs from day 1 of this month, with hour and minute zeroed, up to but not
		// including the same point in the next month.
		Calendar c = Calendar.getInstance();

		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0);
		// 月份初的时间

		Date beginDate = new Date(c.getTimeInMillis());
		c.add(c.MONTH, 1);
		// 下个月份初的时间
		Date endDate = new Date(c.getTimeInMillis());
		List result = getAlterationInfo(projectVO, beginDate, endDate, (short) 3);
		if (result == null)
			return null;
		// The aggregate query returns one row of count and sum. The sum is null when no rows
		// match, so it is replaced with zero.
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;
		Map hs = new HashMap();
		hs.put("CURMONTHALTERATIONINFO_NEWQTY", qty);
		hs.put("CURMONTHALTERATIONINFO_TOTALAMOUNT", amt);
		return hs;
	}

	@Override
	public Map getCurProjectAlterationInfo(ProjectVO projectVO) throws BfpException {
		// Passing no dates counts every valid alteration of the project.
		List result = getAlterationInfo(projectVO, null, null, (short) 3);
		if (result == null)
			return null;
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;
		Map hs = new HashMap();
		hs.put("CURPROJECTALTERATIONINFO_NEWQTY", qty);
		hs.put("CURPROJECTALTERATIONINFO_TOTALAMOUNT", amt);
		return hs;
	}

	@Override
	public Map getCurYearAlterationInfo(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();

		c.set(Calendar.DAY_OF_MONTH, 1);
		// Month 0 is January, so the range covers the current calendar year.
		c.set(c.get(Calendar.YEAR), 0, 1, 0, 0);
		// 年初的时间

		Date beginDate = new Date(c.getTimeInMillis());
		c.add(c.YEAR, 1);
		// 下个年份初的时间
		Date endDate = new Date(c.getTimeInMillis());
		List result = getAlterationInfo(projectVO, beginDate, endDate, (short) 3);
		if (result == null)
			return null;
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;
		Map hs = new HashMap();
		hs.put("CURYEARALTERATIONINFO_NEWQTY", qty);
		hs.put("CURYEARALTERATIONINFO_TOTALAMOUNT", amt);
		return hs;
	}

	/**
	 * Counts matching alterations and sums their naturalAmount for one project and status. The
	 * half-open date filter is added only when both dates are given.
	 */
	public List getAlterationInfo(ProjectVO projectVO, Date beginDate, Date endDate, short status)
			throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append(
				"select count(vo.oid),sum(vo.naturalAmount) from ContractAlterationVVO vo where vo.project=? and vo.status=?");
		List values = new ArrayList();
		values.add(projectVO);
		values.add(new Short(status));
		if (beginDate != null && endDate != null) {
			hql.append(" and vo.voucherDate>=? and vo.voucherDate<?");
			values.add(beginDate);
			values.add(endDate);
		}
		return getBfpDao().findByHQL(hql.toString(), values.toArray());
	}

	public void updateAlter(IBfpValueObject valueObject) throws BfpException {

		// A plain DAO update with none of the save hooks, checks or line handling.
		this.getBfpDao().update(valueObject);

	}

	@Override
	public IBfpValueObject directSave(IBfpValueObject valueObject) throws BfpException {

		// Sets fromSettlement so that writeValidate later records only the settlement estimate
		// history and skips the margin and payment-term write-back.
		ContractAlterationVVO alterationVO = (ContractAlterationVVO) valueObject;
		alterationVO.setAddInfo("fromSettlement", true);

		if (alterationVO.getProject() != null) {
			IShareObject shareObject = (IShareObject) valueObject;
			// Locked budget results are written for this voucher and for its related object, with
			// true and false as the last argument respectively, before the row is saved.
			if (shareObject.isLock() && lockEnable(shareObject)) { // 锁定预算结果
				this.writeAmount(shareObject, (short) 1, true);
				if (shareObject != null && shareObject.getRelative() != null) {

					writeAmount(shareObject.getRelative(), (short) 1, false);
				}
			}
		}

		// The object passed in is returned, not the result of directSuperSave.
		this.directSuperSave(valueObject);

		return alterationVO;
	}

	/**
	 * Follows the save() pipeline but calls super.beforeSave and super.afterSave. It skips this
	 * class's checks, importDataCheck1, checkCost, writeBeforeSave and validate.
	 */
	public IBfpValueObject directSuperSave(IBfpValueObject valueObject) throws BfpException {

		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		hdVoucherVO.setSubmitStauts((short) 1);

		checkClass(hdVoucherVO);

		checkStatus(valueObject);
		setSystemProperty(hdVoucherVO);
		setVoucherProperty(hdVoucherVO);
		setHdProperty(hdVoucherVO);

		super.beforeSave(hdVoucherVO);

		// oprStatus 1 inserts, 2 updates and 3 deletes. For inserts and updates the subject lines
		// are saved right after the header.
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			this.saveLine(hdVoucherVO);
			break;
		case 2:
			// Relation handling runs only for updates of vouchers created from a source voucher,
			// and only when dealQuantity leaves relationVOs in the add-info.
			if (hdVoucherVO.getSrcVoucherOid() != null) {
				RelationDomain relationDomain = this.getRelationDomain();
				// 通过流程关系处理数量, 生成源单据与当前单据的关联信息 RelationVO
				hdVoucherVO = (IHdVoucherVO) relationDomain.dealQuantity(hdVoucherVO);
				// 非单笔回写
				if (hdVoucherVO.getAddInfo("relationVOs") != null) {
					MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
					// 源单据类定义
					MClass srcMClass = (MClass) (Object) mClassDomain.findAllByPrimaryKey(getLoginNo(),
							hdVoucherVO.getSrcMClassOid());
					// 目标单据类定义
					MClass destMClass = (MClass) (Object) mClassDomain.findAllByCode(getLoginNo(),
							hdVoucherVO.getMClassCode());
					// 流程关系定义 wkRelation
					WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain) this.getDomain("wfProcess"))
							.getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(), getActivity());
					// 生命周期管理（判断数量）
					String srcOids = hdVoucherVO.getSrcVoucherOid();
					// srcVoucherOid may hold several comma-separated oids. Each one is loaded
					// through the domain of the relation's source class.
					String[] s = StringUtils.split(srcOids, ",");
					ArrayList srcDataVOs = new ArrayList();
					for (int i = 0; i < s.length; i++) {
						// 判断是否管控数量时的srcDataVO应该是目标单据的源数据，即上一张单据。
						IBfpValueObject srcData = this.getDomain((wfVoucherRelation.getSrcClass().getCode()))
								.findByPrimaryKey(wfVoucherRelation.getSrcClass().getCode() + "VO", s[i]);
						srcData.setMClass(srcMClass); // 流程方案与VO类属性不一致时，需要设定类
						srcDataVOs.add(srcData);
					}
					ArrayList destDataVOs = new ArrayList();
					// 将当前单据 作为 目标数据
					destDataVOs.add(hdVoucherVO);
					// Quantities are judged first. The old relations of this target are then
					// removed, the new ones inserted, and the quantities closed, in that order.
					relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);

					// 非单笔回写,先删除之前回写
					relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),
							wfVoucherRelation.getTargetClass().getCode(), hdVoucherVO.getOid());
					// 更新数量，生成 源单据Id、目标单据Id
					Collection relationVOs = (Collection) hdVoucherVO.getAddInfo().get("relationVOs");
					if (relationVOs != null && relationVOs.size() != 0) {
						for (Iterator it = relationVOs.iterator(); it.hasNext();) {
							RelationVO relationVO = (RelationVO) it.next();
							relationDomain.insert(relationVO); // 保存 源单据OId、目标单据OId
						}
					}
					relationDomain.closeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);

				}
			}
			getBfpDao().update(valueObject);
			this.saveLine(hdVoucherVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			// 不理睬关联关系的处理

			break;
		default:
			break;
		}
		super.afterSave(hdVoucherVO);

		return clearOprStatus(hdVoucherVO);
	}


	/**
	 * 变更的提交回写（更新合同未编制规划金额，成本预警，回写合约规划）
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {

		// The contract's unplanned amount is written before the inherited submit write-back runs.
		ContractAlterationVVO vo = (ContractAlterationVVO) valueObject;

		if (vo.getContract() != null) {
			this.getBfpDao().updatePropertiesByPrimaryKey(
					new ContractVO().getMClassValueObjectCode(), new String[] {
							"unContPlanAmount"}, new Object[] {
							vo.getUnContPlanAmount()}, vo.getContract()
							.getOid());
		}
		super.writeSubmit(valueObject);
		
		// A cost warning is sent only when unit-price cost is enabled and warning staff are
		// configured for the company and project.
		boolean enableSubject = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(vo.getCompany(),
						(ProjectVO) vo.getProject());
		Collection costWarnStaff = CostSettingsUtil.getInstance()
				.getCostWarnStaff(vo.getCompany(), (ProjectVO) vo.getProject());

		if (enableSubject && costWarnStaff != null
				&& !costWarnStaff.isEmpty()) { // 成本预警
			ContractDomain domain = (ContractDomain) getDomain(
					new ContractVO().getMClassCode());
			domain.costOutWarnMessage(vo, costWarnStaff);

		}
		// 合约规划
		new CostHelper(getBfpDao()).writeContractPlanBook((IAssignObject) valueObject);
		
	}
	
	/**
	 * 变更的反提交（撤销合约规划回写）
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {

		// unWriteSubmit reverses only the plan-book write-back. The contract's unplanned amount
		// written at submit stays as it is.
		super.unWriteSubmit(valueObject);
		// 合约规划
		new CostHelper(getBfpDao()).unWriteContractPlanBook((IAssignObject) valueObject);

	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {

		ContractAlterationVVO alterationVVO = (ContractAlterationVVO) valueObject;
		Map map = valueObject.getAddInfo();
		
		
		if (map.get("fromContractASettlement") != null) { // 进度结算变更
			boolean b = (Boolean) map.get("fromContractASettlement");
		}

		// A missing valid time is set to the current moment.
		if (alterationVVO.getValidTime() == null) {
			alterationVVO.setValidTime(new Timestamp(System.currentTimeMillis()));
		}

		// 回写合同
		if (alterationVVO.getContract() != null) {
			// The contract must be in status 3 (valid). If its row is not found, the status check
			// is skipped.
			String sql2 = "select fStatus status from TCONTRACT where foid = '"
					+ alterationVVO.getContract().getOid() + "'";
			List list = this.getBfpDao().findBySQLMap(sql2, null);
			if (list != null && !list.isEmpty()) {
				Integer status = (Integer) ((Map) list.get(0)).get("status");
				// 合同须为有效状态
				if (status.intValue() != 3) {
					throw new BfpException("该单据对应的合同不为有效状态，请核实！");
				}
			}

			// 结算新增的变更只保存估算变更历史
			if (alterationVVO.getAddInfo("fromSettlement") != null
					&& (Boolean) alterationVVO.getAddInfo("fromSettlement")) {

				// Alterations created by settlement only record estimate history under the
				// settlement label and the source voucher oid.
				ContractDomain domain = (ContractDomain) getDomain(new ContractVO().getMClassCode());
				domain.saveEstimateAlterHistory(alterationVVO.getContract(), "合同结算", alterationVVO.getSrcVoucherOid(),
						null);
			} else {

				// 其他变更的累计金额
				BigDecimal am = getSumAletertionMoneyByContractAndOid(alterationVVO.getContract(),
						alterationVVO.getOid());

				// 合同签约金额
				BigDecimal cm = alterationVVO.getContract().getOriginalEffectiveAmount() == null ? BigDecimal.ZERO
						: alterationVVO.getContract().getOriginalEffectiveAmount();

				cm = (cm == null ? BigDecimal.ZERO : cm);

				// 保证金比例
				BigDecimal marginRatio = alterationVVO.getMarginRatio() == null ? BigDecimal.ZERO
						: alterationVVO.getMarginRatio();

				// 本次变更金额
				BigDecimal om = alterationVVO.getOriginalAmount() == null ? BigDecimal.ZERO
						: alterationVVO.getOriginalAmount();
				/**
				 * 保证金金额 = (合同签约金额+其他变更累计金额+本次变更金额) *比例/100
				 */
				BigDecimal mm = (cm.add(am).add(om)).multiply(marginRatio).divide(new BigDecimal(100));
				alterationVVO.setMarginMoney(mm);
				// The margin money, margin ratio and guarantee date are written straight onto the
				// contract row.
				this.getBfpDao().updatePropertiesByPrimaryKey(new ContractVO().getMClassValueObjectCode(),
						new String[] { "marginMoney", "marginRatio", "ensureDate" },
						new Object[] { mm, marginRatio, alterationVVO.getGuaranteeDate() },
						alterationVVO.getContract().getOid());

				boolean costAccount = false;
				if (alterationVVO.getAddInfo("costAccount") != null) {
					costAccount = (Boolean) alterationVVO.getAddInfo("costAccount");

				}
				// The contract is reloaded in full unless it is already marked allInfo, or when
				// costAccount is true. The mark lets later write-backs skip the reload.
				if (alterationVVO.getContract().getAddInfo("allInfo") == null || costAccount) {
					ContractVO contract = (ContractVO) this.findByPrimaryKey("ContractVO",
							alterationVVO.getContract().getOid());
					contract.setAddInfo("allInfo", true);
					alterationVVO.setContract(contract);
				}

				// 付款条款【只取合同的】
				String hql = " from ContractPaymentItemsVO where parent.oid='" + alterationVVO.getContract().getOid()
						+ "'";
				// The contract's payment terms are read fresh from the database, not taken from
				// the contract object.
				List lictCP = this.getBfpDao().findByHQL(hql);
				Collection contractPaymentItems = new ArrayList(lictCP);

				// 合同的子单据 付款条款
				if (contractPaymentItems == null) {
					contractPaymentItems = new LinkedHashSet();
					alterationVVO.getContract().setContractPaymentItems(contractPaymentItems);
				}
				Collection alterPaymentItems = alterationVVO.getContractAlterationVPaymentLine();
				// 此次变更的付款条款的来源款项ID
				Set oids = new HashSet();
				if (alterPaymentItems != null) {
					// Each alteration payment line is matched to a contract term through
					// srcVoucherLineOid. A matched term is deleted or overwritten. An unmatched
					// line becomes a new term, and the line is given the new term's oid.
					for (Iterator it = alterPaymentItems.iterator(); it.hasNext();) {
						ContractAlterationVPaymentLineVO aitem = (ContractAlterationVPaymentLineVO) it.next();
						ContractPaymentItemsVO citem = null;
						if (aitem.getSrcVoucherLineOid() != null) {
							for (Iterator it2 = contractPaymentItems.iterator(); it2.hasNext();) {
								ContractPaymentItemsVO item = (ContractPaymentItemsVO) it2.next();
								if (item.getOid().equals(aitem.getSrcVoucherLineOid())) {
									citem = item;
									break;
								}
							}
						}

						if (citem != null) { // 找到被修改的数据
							if (aitem.getOprStatus() == 3) { // 删除的
								citem.setOprStatus((short) 3);
							} else {
								citem.setOprStatus((short) 2);
								citem.setMoneyName(aitem.getMoneyName());
								citem.setCountType(aitem.getCountType());
								citem.setPaymentRate(aitem.getPaymentRatio());
								citem.setOriginalPaymentAmount(aitem.getPaymentAmount());
								citem.setPaymentPeriod(aitem.getPaymentPeriod());
								citem.setPaymentDate(aitem.getPlanDate());
								citem.setRemark(aitem.getRemark());
								citem.setComputationBasis(aitem.getComputationBasis());
								citem.setEstimatePaymentAmount(aitem.getEstimatePaymentAmount());
								citem.setBuckleInAdvance(aitem.isBuckleInAdvance());
								citem.setIndex(aitem.getIndex());
							}
						} else { // 新增的
							citem = new ContractPaymentItemsVO();
							citem.setOprStatus((short) 1);
							String id = ObjectIdGenerator.generateId(getConnection());
							citem.setOid(id);
							citem.setMoneyName(aitem.getMoneyName());
							citem.setCountType(aitem.getCountType());
							citem.setPaymentRate(aitem.getPaymentRatio());
							citem.setOriginalPaymentAmount(aitem.getPaymentAmount());
							citem.setPaymentPeriod(aitem.getPaymentPeriod());
							citem.setPaymentDate(aitem.getPlanDate());
							citem.setRemark(aitem.getRemark());
							citem.setComputationBasis(aitem.getComputationBasis());
							citem.setEstimatePaymentAmount(aitem.getEstimatePaymentAmount());
							citem.setBuckleInAdvance(aitem.isBuckleInAdvance());
							citem.setIndex(aitem.getIndex());
							citem.setCompany(alterationVVO.getCompany());
							citem.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
							citem.setParent(alterationVVO.getContract());
							contractPaymentItems.add(citem);
							// 记录新增的付款条款ID
							aitem.setSrcVoucherLineOid(id);
						}
						oids.add(aitem.getSrcVoucherLineOid());
					}
				}

				// Contract terms whose oid is not in oids are marked deleted. The DAO then applies
				// insert, update or delete by oprStatus, and a deleted term that isRelated reports
				// as referenced stays in place. For example, terms A and B with lines [from A,
				// new] update A, insert one term and delete B.
				if (contractPaymentItems != null) {
					for (Iterator it = contractPaymentItems.iterator(); it.hasNext();) {
						ContractPaymentItemsVO item = (ContractPaymentItemsVO) it.next();
						if (!oids.contains(item.getOid())) { // 在合同的付款条款里，但本次变更中未找到
							item.setOprStatus((short) 3); // 删除
						}
						if (item.getOprStatus() == 1) { // 增加
							getBfpDao().insert(item);
						} else if (item.getOprStatus() == 2) { // 修改
							getBfpDao().update(item);
						} else if (item.getOprStatus() == 3) { // 删除
							if (!isRelated(item)) {
								getBfpDao().delete(item);
							}
						}
					}
				}

				ContractDomain domain = (ContractDomain) getDomain(new ContractVO().getMClassCode());
				// The estimate history for an ordinary alteration is recorded under the alteration
				// label and this alteration's oid.
				domain.saveEstimateAlterHistory(alterationVVO.getContract(), "合同变更", alterationVVO.getOid(), null);

			}
		}

		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {

		ContractAlterationVVO alterationVVO = (ContractAlterationVVO) valueObject;

		Map map = valueObject.getAddInfo();

		// The estimate history is saved again only when unit-price cost is enabled, passing the
		// alteration oid as both source and the last argument.
		boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(
				alterationVVO.getCompany(), (ProjectVO) alterationVVO.getProject());

		if (enableSubject) {
			ContractDomain domain = (ContractDomain) getDomain(new ContractVO().getMClassCode());
			domain.saveEstimateAlterHistory(alterationVVO.getContract(), "合同变更", alterationVVO.getOid(),
					alterationVVO.getOid());
		}

		super.unWriteValidate(alterationVVO);
	}

	public ContractAlterationVVO findAlterationByOid(String oid) throws SysException {
		List<ContractAlterationVVO> list = new ArrayList<ContractAlterationVVO>();

		// A null or empty oid returns null without a query.
		if (oid != null && !"".equals(oid) && !oid.isEmpty()) {
			// Only four columns are selected. The result is a new value object holding oid, name,
			// settlement date and original amount, with null text as "" and a null amount as zero.
			String hql = "select ContractAlterationVVO.oid,ContractAlterationVVO.alterationName,ContractAlterationVVO.settlementDate,ContractAlterationVVO.originalAmount"
					+ " from ContractAlterationVVO ContractAlterationVVO" + " where ContractAlterationVVO.oid = ? ";

			List result = this.getBfpDao().findByHQL(hql, new Object[] { oid });
			if (result != null && result.size() > 0) {
				for (Iterator it = result.iterator(); it.hasNext();) {
					ContractAlterationVVO vo = new ContractAlterationVVO();
					Object[] obj = (Object[]) it.next();
					vo.setOid(obj[0] == null ? "" : (String) obj[0]);
					vo.setAlterationName(obj[1] == null ? "" : (String) obj[1]);
					vo.setSettlementDate(obj[2] == null ? null : (Date) obj[2]);
					vo.setOriginalAmount(obj[3] == null ? BigDecimal.ZERO : (BigDecimal) obj[3]);

					list.add(vo);
				}
			}
		}

		return (list == null || list.isEmpty()) ? null : list.get(0);
	}

	/**
	 * Sums originalAmount of submitted or valid alterations of the contract. When oid is given,
	 * that alteration is left out. The DAO returns rows as lists, so the sum is the first column
	 * of the first row. A null contract or an empty sum gives zero.
	 */
	public BigDecimal getSumAletertionMoneyByContractAndOid(ContractVO contract, String oid) throws BfpException {
		BigDecimal total = BigDecimal.ZERO;
		if (contract != null) {
			String hql = "select sum(foriginalAmount) from TCONTRACTALTERATIONV where fcontract=? and (fstatus=2 or fstatus=3)";
			Object[] params = new Object[] { contract.getOid() };
			if (!StringUtils.isEmpty(oid)) {
				hql += " and foid!=?";
				params = new Object[] { contract.getOid(), oid };
			}
			List list = this.getBfpDao().findBySQL(hql, params);
			if (list != null && !list.isEmpty()) {
				List ls = (List) list.get(0);
				if (ls != null && !ls.isEmpty()) {
					total = (BigDecimal) ls.get(0) == null ? BigDecimal.ZERO : (BigDecimal) ls.get(0);
				}

			}
		}
		return total;
	}

	public BigDecimal getSubmitSumAletertionByContractOid(ContractVO contract, String oid)
			throws BfpException {
		BigDecimal total = BigDecimal.ZERO;
		if (contract != null) {
			// Same as the method above, but only status 2 (submitted) is counted.
			String hql = "select sum(foriginalAmount) from TCONTRACTALTERATIONV where fcontract=? and fstatus=2 ";
			Object[] params = new Object[] { contract.getOid() };
			if (!StringUtils.isEmpty(oid)) {
				hql += " and foid!=?";
				params = new Object[] { contract.getOid(), oid };
			}
			List list = this.getBfpDao().findBySQL(hql, params);
			if (list != null && !list.isEmpty()) {
				List ls = (List) list.get(0);
				if (ls != null && !ls.isEmpty()) {
					total = (BigDecimal) ls.get(0) == null ? BigDecimal.ZERO : (BigDecimal) ls.get(0);
				}

			}
		}
		return total;
	}

	/**
	 * save() uses this logger only for the timing message at info level.
	 */
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		// 保存原单据编号，数据导入检查时还原
		hdVoucherVO.setAddInfo("voucherId", hdVoucherVO.getVoucherID());

		// 数据导入检查
		importDataCheck1(hdVoucherVO);

		hdVoucherVO.setSubmitStauts((short) 1);
		// The status is captured before the setters and checks run, so writeBeforeSave sees the
		// status as it came in.
		short oldStatus = valueObject.getStatus();
		// 金额安全性控制（比较各项费用）
		checkCost((IShareObject) valueObject);

		checkClass(hdVoucherVO);

		checkStatus(valueObject);
		setSystemProperty(hdVoucherVO);
		setVoucherProperty(hdVoucherVO);
		setHdProperty(hdVoucherVO);

		// This class's beforeSave runs here. For imports it may already have saved a settlement
		// voucher before the alteration row below exists.
		beforeSave(hdVoucherVO);

		writeBeforeSave(valueObject, oldStatus);

		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			this.saveLine(hdVoucherVO);
			break;
		case 2:
			if (hdVoucherVO.getSrcVoucherOid() != null) {
				RelationDomain relationDomain = this.getRelationDomain();
				// 通过流程关系处理数量, 生成源单据与当前单据的关联信息 RelationVO
				hdVoucherVO = (IHdVoucherVO) relationDomain.dealQuantity(hdVoucherVO);
				// 非单笔回写
				if (hdVoucherVO.getAddInfo("relationVOs") != null) {
					MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
					// 源单据类定义
					MClass srcMClass = (MClass) (Object) mClassDomain.findAllByPrimaryKey(getLoginNo(),
							hdVoucherVO.getSrcMClassOid());
					// 目标单据类定义
					MClass destMClass = (MClass) (Object) mClassDomain.findAllByCode(getLoginNo(),
							hdVoucherVO.getMClassCode());
					// 流程关系定义 wkRelation
					WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain) this.getDomain("wfProcess"))
							.getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(), getActivity());
					// 生命周期管理（判断数量）
					String srcOids = hdVoucherVO.getSrcVoucherOid();
					String[] s = StringUtils.split(srcOids, ",");
					ArrayList srcDataVOs = new ArrayList();
					for (int i = 0; i < s.length; i++) {
						// 判断是否管控数量时的srcDataVO应该是目标单据的源数据，即上一张单据。
						IBfpValueObject srcData = this.getDomain((wfVoucherRelation.getSrcClass().getCode()))
								.findByPrimaryKey(wfVoucherRelation.getSrcClass().getCode() + "VO", s[i]);
						srcData.setMClass(srcMClass); // 流程方案与VO类属性不一致时，需要设定类
						srcDataVOs.add(srcData);
					}
					ArrayList destDataVOs = new ArrayList();
					// 将当前单据 作为 目标数据
					destDataVOs.add(hdVoucherVO);
					relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);

					// 非单笔回写,先删除之前回写
					relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),
							wfVoucherRelation.getTargetClass().getCode(), hdVoucherVO.getOid());
					// 更新数量，生成 源单据Id、目标单据Id
					Collection relationVOs = (Collection) hdVoucherVO.getAddInfo().get("relationVOs");
					if (relationVOs != null && relationVOs.size() != 0) {
						for (Iterator it = relationVOs.iterator(); it.hasNext();) {
							RelationVO relationVO = (RelationVO) it.next();
							relationDomain.insert(relationVO); // 保存 源单据OId、目标单据OId

						}
					}
					relationDomain.closeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);

				}
			}
			getBfpDao().update(valueObject);
			this.saveLine(hdVoucherVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			// 不理睬关联关系的处理

			break;
		default:
			break;
		}
		// Validation is skipped while a workflow process is running and for deletes.
		if (!getActivity().isInProcess() && valueObject.getOprStatus() != 3) {
			validate(hdVoucherVO);
		}
		afterSave(hdVoucherVO);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(" + "BfpValueObject=" + valueObject.toString() + ") started at " + startTime
					+ " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}

		return clearOprStatus(hdVoucherVO);
	}

	/**
	 * 来自合同变更结算时跳过关联校验
	 */
	@Override
	public void checkRelation(IBfpValueObject valueObject) throws BfpException {

		HashMap map = new HashMap();
		map = valueObject.getAddInfo();
		
		// Alterations flagged fromContractASettlement with true skip the inherited relation check.
		// Any other value, or no flag, runs it.
		if (map.get("fromContractASettlement") != null ) {
			boolean b = (Boolean) map.get("fromContractASettlement");
			if (b)
				return;
		}
		
		super.checkRelation(valueObject);
	}

	/**
	 * The body does not call super, so the inherited removal hook does nothing for this voucher.
	 */
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		// 删除前不做检查
	}

	/**
	 * The value equals the name of the method calcContractAndAlterationContractPlanAssignRate
	 * below.
	 */
	public static String CALCCONTRACTANDALTERATIONCONTRACTPLANASSIGNRATE ="calcContractAndAlterationContractPlanAssignRate";
	
	/**
	 * 按科目汇总合同及其他有效变更在该合约规划下的金额
	 * @throws BfpException 
	 */
	public List calcContractAndAlterationContractPlanAssignRate(ContractVO cont,ContractAlterationVVO alterVO) throws BfpException{ 
		// The alteration must have a contract plan. The query returns rows of project subject and
		// total: the valid contract's subject amounts under that plan plus the subject money of
		// the contract's other valid alterations under the same plan, excluding this alteration.
		String contractplanOid = alterVO.getContractPlan().getOid();
		String sql = "SELECT fprojectsubject,sum(famount) from( "+
				"SELECT km.fprojectsubject,km.famount  from  TSUBJECTLINE km,TCONTRACT ht where km.fparent=ht.foid and km.fparent='"+cont.getOid()+"' and ht.fstatus =3 and ht.fcontractplan='"+contractplanOid+"'";
			sql+=" union all ";
			sql+="SELECT km.fprojectsubject,km.fmoney from  TContractAlterationVSubjectLine km,TContractAlterationV bg"+
					" where km.fparent=bg.foid and bg.fcontract='"+cont.getOid()+"' and bg.fstatus =3 and bg.fcontractplan='"+contractplanOid+"'" +
					" and bg.foid<>'"+alterVO.getOid()+"') v";
			sql+=" GROUP BY v.fprojectsubject"; 
		List list = this.getBfpDao().findBySQL(sql);
		
		return list;
	}
	
 
	/**
	 * The value equals the name of the method getContractPlanProductAssignMoney below.
	 */
	public static String GetContractPlanProductAssignMoney="getContractPlanProductAssignMoney";
	/**
	 * 按产品汇总合同及变更在指定科目下的产品分配金额
	 * @param cont
	 * @return
	 */
	public List getContractPlanProductAssignMoney(ContractVO cont,ContractAlterationVVO alterVO,String contractPlanOid,String subjectOid) throws BfpException{ 
		// The contract's own plan, when set, overrides the plan oid passed in. With no plan, both
		// plan filters are left out.
		String contractplanOid = contractPlanOid;
		if(alterVO.getContract().getContractPlan()!=null){
			contractplanOid = alterVO.getContract().getContractPlan().getOid();
		}
		List params = new ArrayList();
		String sql = "SELECT fproduct,sum(fmoney),structName,fstruid from( "+
					" SELECT cp.fproduct,cp.fmoney ,jg.fname structName ,jg.fstruid from  TSUBJECTLINE km,TCONTRACT ht,TCONTRACTPRODUCTASSIGNLINE cp,TProductStructLine jg where km.fparent=ht.foid and cp.fparent=km.foid and jg.foid=cp.fproduct  and ht.fstatus =3 ";
			if(!StringUtils.isEmpty(contractplanOid)){
				sql+=" and ht.fcontractplan=? ";
				params.add(contractplanOid);
			}
			sql+=" and km.fparent='"+cont.getOid()+"'" +
				" and km.fprojectsubject=?"+
				" union ALL"+
				" SELECT cp.fproduct,cp.fmoney,jg.fname structName ,jg.fstruid  from  TContractAlterationVSubjectLine km,TContractAlterationV bg, TContractAlterationVProductAssign cp,TProductStructLine jg"+
				" where km.fparent=bg.foid and cp.fparent=km.foid  and bg.fstatus =3 and jg.foid=cp.fproduct ";
			// Parameters are added in the same order as the placeholders: optional plan, subject,
			// optional plan, subject.
			params.add(subjectOid);
			if(!StringUtils.isEmpty(contractplanOid)){
				sql+=" and bg.fcontractplan=? ";
				params.add(contractplanOid);
			}
			sql+=" and bg.fcontract='"+cont.getOid()+ "'"+ 
				" and km.fprojectsubject=? and bg.foid<>" +"'"+
				alterVO.getOid()+"'"+ 
				" ) v ";
			params.add(subjectOid);
			// The query returns rows of product, total money, structure name and struId from the
			// valid contract and its other valid alterations, grouped per product and ordered by
			// struId.
			sql+=" GROUP BY v.fproduct ,v.structName,v.fstruid order by v.fstruid";

		List list = this.getBfpDao().findBySQL(sql, params.toArray());
		return list;
	}


	/**
	 * The value equals the name of the method getContractAssignRate below.
	 */
	public static String getContractAssignRate="getContractAssignRate";
	public List getContractAssignRate(ContractVO cont) throws BfpException{ 
		// The query returns rows of subject, amount and unit for the contract's subject lines when
		// the contract is valid. Contracts without a project use the company subject column.
		String sql = " SELECT km.fprojectsubject,km.famount,km.funit from  TSUBJECTLINE km,TCONTRACT ht where km.fparent=ht.foid and km.fparent='"+cont.getOid()+"' and ht.fstatus =3 ";
		// 无项目时取公司科目
		if(cont.getProject()==null){
			sql = " SELECT km.fcompanySubject,km.famount,km.funit from  TSUBJECTLINE km,TCONTRACT ht where km.fparent=ht.foid and km.fparent='"+cont.getOid()+"' and ht.fstatus =3 ";

		}
		List list = this.getBfpDao().findBySQL(sql);
		return list;
	}


	/**
	 * The value equals the name of the method getSubjectHavePlan below.
	 */
	public static String getSubjectHavePlan="getSubjectHavePlan";
	/**该科目在合约规划下已占用的金额（排除自身行）
	 * @throws BfpException 
	 * 
	 */
	public BigDecimal getSubjectHavePlan(String subjectOid,String selfOid,String contractPlanOid) throws BfpException{
		BigDecimal res = BigDecimal.ZERO;
		// Adds the subject's amounts on submitted or valid contracts and alterations under the
		// plan, excluding the line selfOid. isnull turns an empty total into 0.00.
		String sql =" select isnull(sum(v.amount),0.00) from ( SELECT sum(famount) amount from TSUBJECTLINE km ,TCONTRACT ht where km.fparent=ht.foid and km.fprojectsubject=? and ht.fstatus in (2,3) and ht.fcontractPlan=?";
		sql+=" and km.foid<>?";
		sql+=" UNION all ";
		sql+=" SELECT sum(fmoney) from TCONTRACTALTERATIONVSUBJECTLINE km ,TCONTRACTALTERATIONV bg"+
			" where km.fparent=bg.foid and km.fprojectsubject=? and bg.fstatus in (2,3) and bg.fcontractPlan=?";
		sql+=" and km.foid<>?";
		sql+=" ) v";
		// String.valueOf turns a null argument into the text "null", which is then bound as an
		// ordinary value.
		Object[] params = new Object[] { String.valueOf(subjectOid), String.valueOf(contractPlanOid),
				String.valueOf(selfOid), String.valueOf(subjectOid), String.valueOf(contractPlanOid),
				String.valueOf(selfOid) };
		List list = this.getBfpDao().findBySQL(sql, params);
		if(list!=null&&list.size()>0){
			// The result stays zero when the query returns no rows.
			res = (BigDecimal)((List)list.get(0)).get(0);
		}
		return res;
	}
	
	public void setAssiginOldInfo(IBfpValueObject vo) throws BfpException{
		// Copies the current assign money, quantity and unit price into the old fields of every
		// subject line and of its product assign lines, so the values before editing are kept. It
		// does nothing when there are no lines.
		ContractAlterationVVO alteration = (ContractAlterationVVO)vo;
		Collection<ContractAlterationVSubjectLineVO> coll = alteration.getContractAlterationVSubjectLine();
		if(coll==null||coll.isEmpty()){
			return ;
		}
		for(Iterator iterator = coll.iterator();iterator.hasNext();){
			ContractAlterationVSubjectLineVO contractAlterationVSubjectLineVO = (ContractAlterationVSubjectLineVO) iterator.next();
			contractAlterationVSubjectLineVO.setOldMoney(contractAlterationVSubjectLineVO.getAssignMoney());
			contractAlterationVSubjectLineVO.setOldNumber(contractAlterationVSubjectLineVO.getSum());
			contractAlterationVSubjectLineVO.setOldUnitPrice(contractAlterationVSubjectLineVO.getUnitPrice());
			Collection<ContractAlterationVProductAssignVO> assignVOs = contractAlterationVSubjectLineVO.getContractAlterationVProductAssign();
			if(assignVOs==null||assignVOs.size()<=0){
				continue;
			}
			for(ContractAlterationVProductAssignVO assignVO:assignVOs){
				assignVO.setOldAssignMoney(assignVO.getAssignMoney());
				assignVO.setOldNumber(assignVO.getSum());
				assignVO.setOldUnitPrice(assignVO.getUnitPrice());				
			}
		}
	}
	
	/**
	 * 内部保存：校验科目并回写合约规划
	 */
	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
			throws BfpException {	
		ContractAlterationVVO alteration = (ContractAlterationVVO)valueObject;
		// Subjects already used by settlements or payment plans are checked before anything else.
		validationCostaccount(alteration);
		
		boolean enableSubject = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(alteration.getCompany(),
						(ProjectVO) alteration.getProject());
		
		boolean enableSubNot = CostSettingsUtil.getInstance()
				.enableSubjectNot(alteration.getCompany(),
						(ProjectVO) alteration.getProject());
		
		// When unit-price cost and the subject requirement are both on, at least one subject line
		// not marked for deletion is needed. A list where every line has oprStatus 3 counts as
		// empty.
		if(enableSubject&&enableSubNot){
			if(alteration.getSubjectLines()==null||alteration.getSubjectLines().isEmpty()){
				throw new BfpException("科目不能为空,请核实!");
			}else{
				boolean flag = true;
				for(Iterator it = alteration.getSubjectLines().iterator();it.hasNext();){
					ContractAlterationVSubjectLineVO su = (ContractAlterationVSubjectLineVO)it.next();
					if(su.getOprStatus()!=3){
						flag = false;
						break;
					}
				}
				if(flag){
					throw new BfpException("科目不能为空,请核实!");
				}
			}
		}
		 
		// 合约规划
		new CostHelper(getBfpDao())
				.writeContractPlanBook((IAssignObject) valueObject);
		
		
		// The plan book is written above, before the inherited internal save runs.
		return super.saveInMatter(valueObject);
	}
	
	/**
	 * 已被结算单或付款计划引用的科目不允许删除
	 * @param vo
	 * @throws BfpException 
	 */
	public void validationCostaccount(ContractAlterationVVO vo) throws BfpException{
		// Applies only when the saveInMatter add-info is Boolean TRUE. Every project subject on
		// the matching settlements and payment plans must still be among the kept subject lines,
		// otherwise the error names the subject.
		if(Boolean.TRUE.equals(vo.getAddInfo("saveInMatter"))){ //内部保存
			Collection<ContractAlterationVSubjectLineVO> subject =  vo.getContractAlterationVSubjectLine();
			Set contractSubs = new HashSet();
			if(subject!=null){
				List listCon = new ArrayList(subject);
				for(int i = 0;i<listCon.size();i++){
					ContractAlterationVSubjectLineVO planLine = (ContractAlterationVSubjectLineVO)listCon.get(i);
					if(planLine.getOprStatus()!=3&&planLine.getProAccount()!=null){
						contractSubs.add(planLine.getProAccount().getOid());
					}
				}
			}
			// Settlements and payment plans are selected by comparing vo.contract.oid with this
			// alteration's own oid.
			String hql = " from ContractSettlementVVO vo where vo.contract.oid='"+vo.getOid()+"'";
			List<ContractSettlementVVO> list1 = getBfpDao().findByHQL(hql);
			if(list1!=null&&list1.size()>0){
				for(int i = 0;i<list1.size();i++){
					ContractSettlementVVO settlement = list1.get(i);
					Collection<ContractSettlementVSubjectLineVO> colls = settlement.getContractSettlementVSubjectLine();
					if(colls!=null){
						List listSet = new ArrayList(colls);
						for(int j = 0;j<listSet.size();j++){
							ContractSettlementVSubjectLineVO line = (ContractSettlementVSubjectLineVO)listSet.get(j);
							ProjectAccountLineVO pro = line.getProjectSubject();
							if(!contractSubs.contains(pro.getOid())){
								throw new BfpException(pro.getName()+"科目:已经引用，不允许删除！");
							}
						}
					}
				}
			}
			
			String hql1 = " from ContractPaymentPlanVVO vo where vo.contract.oid='"+vo.getOid()+"' ";
			List<ContractPaymentPlanVVO> list2 = getBfpDao().findByHQL(hql1);
			if(list2!=null&&list2.size()>0){
				for(int i = 0;i<list2.size();i++){
					ContractPaymentPlanVVO settlement = list2.get(i);
					Collection<ContractPaymentPlanVSubjectLineVO> colls = settlement.getContractPaymentPlanVSubjectLine();
					if(colls!=null){
						List listSet = new ArrayList(colls);
						for(int j = 0;j<listSet.size();j++){
							ContractPaymentPlanVSubjectLineVO line = (ContractPaymentPlanVSubjectLineVO)listSet.get(j);
							ProjectAccountLineVO pro = line.getProjectSubject();
							if(!contractSubs.contains(pro.getOid())){
								throw new BfpException(pro.getName()+"科目:已经引用，不允许删除！");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The value equals the name of the method directSaveAutoAssignSujectLine below.
	 */
	public static String DIRECTSAVEAUTOASSIGNSUJECTLINE = "directSaveAutoAssignSujectLine"; 
	
	public void directSaveAutoAssignSujectLine(ContractAlterationVVO alterationVO) throws BfpException {
		Collection detailList = alterationVO.getContractAlterationVSubjectLine();
		// Only inserts and deletes are applied to the lines. Lines with oprStatus 2 are left as
		// they are. The plan is then written onto the header row.
		this.saveLine(detailList);
		// 更新变更单合约规划
		this.getBfpDao().updatePropertiesByPrimaryKey(new ContractAlterationVVO().getMClassValueObjectCode(),
				new String[]{"contractPlan"},new Object[]{alterationVO.getContractPlan()},alterationVO.getOid());
		
	}
	
	/**
	 * 检查付款计划
	 * @param fromWhere
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public String findPaymentpalnMet(String fromWhere, BfpValueObject vo)
	throws BfpException {
		String info = "";
		// Delegates the check to the ContractPaymentPlanV domain and returns its message text.
		info = ((ContractPaymentPlanVDomain)this.getDomain("ContractPaymentPlanV")).checkPaymentApplication(fromWhere, vo);
		return info;
	}
	

	 
	/**
	 * Takes a plain line collection, unlike the inherited saveLine that takes the voucher. On
	 * insert the line goes in before its product assigns. On delete the assigns go first, then the
	 * line.
	 */
	private void saveLine(Collection detailList) throws BfpException {

		if (detailList != null && detailList.size() > 0) {

			for (Iterator it = detailList.iterator(); it.hasNext();) {

				ContractAlterationVSubjectLineVO detailValueObject = (ContractAlterationVSubjectLineVO) it.next();
				switch (detailValueObject.getOprStatus()) {
				case 1:
					getBfpDao().insert(detailValueObject);

					Collection pList = detailValueObject.getContractAlterationVProductAssign();
					if (pList != null) {
						for (Iterator itP = pList.iterator(); itP.hasNext();) {
							ContractAlterationVProductAssignVO pLine = (ContractAlterationVProductAssignVO) itP.next();
							getBfpDao().insert(pLine);
						}
					}
					break;
				case 3:
					pList = detailValueObject.getContractAlterationVProductAssign();
					if (pList != null) {
						for (Iterator itP = pList.iterator(); itP.hasNext();) {
							ContractAlterationVProductAssignVO pLine = (ContractAlterationVProductAssignVO) itP.next();
							getBfpDao().delete(pLine);
						}
					}
					getBfpDao().delete(detailValueObject);
					break;
				}
			}

		}
	}
	
	
	 /**
	  * Lines are compared on account, tax, cost project (or company when there is no project) and
	  * plan. A line also matches itself, so a count of 2 or more means a duplicate, and each
	  * account is reported once. All errors, including a total mismatch, are thrown together.
	  */
	 public void checkSubjectRepeat(ContractAlterationVVO vo) throws BfpException{
	 		Collection<ContractAlterationVSubjectLineVO> lines = vo.getContractAlterationVSubjectLine();
	 		if(lines==null||lines.isEmpty()){
	 			return ;
	 		}
	 		
	 		Set<String> repeats = new HashSet<String>();
	 		List<BfpException> exceptions = new ArrayList<BfpException>();
	 		
	 		BigDecimal amount = BigDecimal.ZERO;
	 		
	 		if(vo.getProject()!=null){
	 			for(ContractAlterationVSubjectLineVO line:lines){ 
	 				if(line.getOprStatus()==3){
	 					continue;
	 				}
	 				// For example, lines A(6%), A(6%) and B give A a count of 2, so one error is
	 				// raised for A and none for B.
	 				int i=0;
	 				if(line.getProAccount()!=null){
	 					String taxOid = line.getTaxs()==null?"":line.getTaxs().getOid();
	 					String projecto = line.getCostproject()==null?"":line.getCostproject().getOid();
	 					String contractPLanoid =line.getContractPLanoid()==null?"":line.getContractPLanoid();
	 					String taxsoid = line.getTaxs()==null?"":line.getTaxs().getOid();
	 					for(ContractAlterationVSubjectLineVO line2:lines){
	 						
	 						String taxOid2 = line2.getTaxs()==null?"":line2.getTaxs().getOid();
		 					String projecto2 = line2.getCostproject()==null?"":line2.getCostproject().getOid();
		 					String contractPLanoid2 =line2.getContractPLanoid()==null?"":line2.getContractPLanoid();
		 					String taxsoid2 = line2.getTaxs()==null?"":line2.getTaxs().getOid();
	 						
	 						if(line2!=null&&line2.getOprStatus()!=3&&line2.getProAccount()!=null
	 								&&line2.getProAccount().getOid().equals(line.getProAccount().getOid())
	 								&& taxOid.equals(taxOid2)
	 								&& projecto.equals(projecto2)
	 								&& contractPLanoid.equals(contractPLanoid2)
	 								&& taxsoid.equals(taxsoid2)
	 								){
	 							i = i+1;
	 						}
	 					}
	 					if(i>=2&&!repeats.contains(line.getProAccount().getOid())){
	 						repeats.add(line.getProAccount().getOid());
	 						exceptions.add(new BfpException("科目【"+line.getProAccount().getCode()
	 								+":"+line.getProAccount().getName()+"】重复"));
	 					}
	 						
	 				}
 
	 				// Amounts of lines marked for deletion are skipped. All other lines add to the
	 				// total, including those without an account.
	 				amount = NumberUtils.add(new BigDecimal[]{amount,line.getAmount()});
	 			}
	 		
	 		}else{
	 			for(ContractAlterationVSubjectLineVO subjectLine:lines){
	 				if(subjectLine.getOprStatus()==3){
	 					continue;
	 				}
	 				int i=0;
	 				if(subjectLine.getCmpAccount()!=null){
	 					String taxOid = subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();
	 					String companyo = subjectLine.getCompany()==null?"":subjectLine.getCompany().getOid();
	 					String contractPLanoid =subjectLine.getContractPLanoid()==null?"":subjectLine.getContractPLanoid();
	 					String taxsoid = subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();
	 					for(ContractAlterationVSubjectLineVO subjectLine2:lines){
	 						
	 						String taxOid2 = subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();
		 					String companyo2 = subjectLine2.getCompany()==null?"":subjectLine2.getCompany().getOid();
		 					String contractPLanoid2 =subjectLine2.getContractPLanoid()==null?"":subjectLine2.getContractPLanoid();
		 					String taxsoid2 = subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();
	 						
	 						if(subjectLine2.getOprStatus()!=3&&subjectLine2.getCmpAccount()!=null
	 								&&subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())
	 								&& taxOid.equals(taxOid2)
	 								&& companyo.equals(companyo2)
	 								&& contractPLanoid.equals(contractPLanoid2)
	 								&& taxsoid.equals(taxsoid2)
	 								){
	 							i = i+1;
	 						}
						}
	 					if(i>=2&&!repeats.contains(subjectLine.getCmpAccount().getOid())){
	 						repeats.add(subjectLine.getCmpAccount().getOid());
	 						exceptions.add(new BfpException("科目【"+subjectLine.getCmpAccount().getCode()
	 								+":"+subjectLine.getCmpAccount().getName()+"】重复"));
	 					}
	 				}
	 				
	 				amount =NumberUtils.add(new BigDecimal[]{amount,subjectLine.getAmount()});
	 			}
	 		}
	 		
	 		// compareTo ignores scale, so an alteration amount of 100 matches a line total of
	 		// 100.00.
	 		if(vo.getAlterstion().compareTo(amount)!=0){
	 			exceptions.add(new BfpException("成本归集金额之和不等于复核金额,请核实"));
	 		}
	 		
	 		if(exceptions.size()!=0){
	 			throw getBfpException(exceptions);
	 		}
	 	}
}
