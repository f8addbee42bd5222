/*
 * Persists contract plans and keeps a per-project plan ledger of ContractPlanBookVO rows in step
 * with each plan's targets. save assigns the version number and rejects duplicate names before the
 * base voucher save. writeValidate turns each target into a ledger record according to its
 * executeStatus, through _generateContractPlanBook and saveContractPlanBook. unWriteValidate
 * deletes ledger rows this plan created and replays the previous version through
 * writeValidateLastVer. Targets and ledger rows point at each other through planBookRel, firstPlan
 * and lastPlan; the other methods read projections into detached value objects, rebuild targets
 * from the ledger, sum planned amounts per subject or import spreadsheet rows.
 */
package org.evlaren.costmanagement.contractplan.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanAdjustVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookPayPlanLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanVO;
import org.evlaren.costmanagement.contractplan.vo.ITargetVO;
import org.evlaren.costmanagement.contractplan.vo.TargetPayPlanLineVO;
import org.evlaren.costmanagement.contractplan.vo.TargetProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.TargetResolveVO;
import org.evlaren.costmanagement.contractplan.vo.TargetVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * 原合约规划
 * @table TCONTRACTPLAN
 */

public class ContractPlanDomain extends PHdVoucherDomain implements
		IContractPlanDomain {
	/**
	 * Each of these constants holds the exact name of a public method in this class
	 * (findSubjectCostRecordsByProject, findNewContractPlanByProject, constTargetsFromBook,
	 * findContractPlanByOid, findTargetsByoid, findTargetResolvesByOid,
	 * findTargetPayPlanLinesByOid), so a constant must be changed together with the method it
	 * names.
	 */
	public static final String FINDSUBJECTCOSTRECORDSBYPROJECT = "findSubjectCostRecordsByProject";// 根据项目找分摊分析得出的目标来源
	public static final String FINDNEWCONTRACTPLANBYPROJECT = "findNewContractPlanByProject";// 根据项目找最新的合约规划
	public static final String CONSTTARGETSFROMBOOK = "constTargetsFromBook";// 根据目标规划台账表构造合约规划明细

	public static final String FINDCONTRACTPLANBYOID = "findContractPlanByOid";//根据oid重新获取合约规划
	public static final String FINDTARGETSBYOID = "findTargetsByoid";
	public static final String FINDTARGETRESOLVESBYOID = "findTargetResolvesByOid";
	public static final String FINDTARGETPAYPLANLINESBYOID = "findTargetPayPlanLinesByOid";

	/**
	 * Doubles every single quote so the value can sit between quotes in a hand-built SQL literal,
	 * for example a'b becomes a''b. A null value stays null, and StringBuilder.append then writes
	 * the four letters null into the statement.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Turns a comma-separated list into a quoted SQL IN list. Each item is trimmed, one pair of
	 * surrounding quotes is stripped, and the item is escaped and quoted again, so " 'a', b'c"
	 * becomes 'a','b''c'. An empty string yields the single item '' and a null argument fails in
	 * split.
	 */
	private static String sqlTextList(String values) {
		StringBuilder sb = new StringBuilder();
		String[] items = values.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(sqlText(item)).append("'");
		}
		return sb.toString();
	}

	/**
	 * Returns null for any project; nothing is looked up here, so callers that need the newest
	 * plan use findNewContractPlanByProject.
	 */
	@Override
	public ContractPlanVO findContractPlanByProject(String project)
			throws BfpException {
		return null;
	}
	
	/**
	 * Has an empty body: calling it reads and changes nothing.
	 */
	@Override
	public void findContractPlanByParam()
			throws BfpException {
		
	}

	/**
	 * Runs the checks below in order and only then hands the plan to the base save. A plan without
	 * a project fails with a NullPointerException at the first query, because the project oid is
	 * read before any check.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ContractPlanVO contractPlan = (ContractPlanVO) valueObject;
		
		// Reads the version numbers of the project's other plans in status 2 or 3, highest first,
		// and sets this plan's version to the highest plus 10, or to 10 when none exist. Example:
		// other versions 20 and 10 give 30. Plans in status 1 are not counted, so two drafts of
		// one project can both get the same number.
		List<List<Integer>> rs1 = (List<List<Integer>>) getBfpDao().findBySQL(
				new StringBuilder("SELECT FVERSIONNUMBER FROM dbo.TCONTRACTPLAN WHERE fStatus IN (2,3) AND fOid<>'")
				.append(sqlText(contractPlan.getOid())).append("' AND fProject='").append(sqlText(contractPlan.getProject().getOid()))
				.append("' ORDER BY FVERSIONNUMBER DESC").toString());
		if (rs1 != null && !rs1.isEmpty()) {
			contractPlan.setVersionNumber(rs1.get(0).get(0)+10);
		} else {
			contractPlan.setVersionNumber(10);
		}
		// The voucher ID is derived from the version number just set, so this call must stay after
		// the numbering step.
		contractPlan.setVoucherID(contractPlan.getVersionNumerStr());
		CostMeasureGatherVO costMeasure = contractPlan.getCostMeasure();
		if (costMeasure != null) {
			String str = new StringBuilder(
					"SELECT COUNT(fOid) FROM dbo.TCONTRACTPLAN WHERE FCOSTMEASURE = '")
					.append(sqlText(costMeasure.getOid()))
					.append("' AND fStatus IN ('1','2','3') AND fOid <> '")
					.append(sqlText(valueObject.getOid())).append("'")
					.toString();
			List<List<Integer>> rs2 = (List<List<Integer>>) getBfpDao().findBySQL(str);
			if (rs2 != null && !rs2.isEmpty()) {
			}
		}
		
		// Counts other plans of the same project in status 1, 2 or 3 with the same name, and
		// throws when there is one. The name is escaped inline in the same way as sqlText. The
		// plan's own oid is excluded, so saving an unchanged plan again passes.
		List<List<Integer>> re3 = (List<List<Integer>>) getBfpDao()
		.findBySQL(
				new StringBuilder(
						"SELECT COUNT(fOid) FROM dbo.TCONTRACTPLAN WHERE FNAME = '")
						.append(contractPlan.getName() == null ? null : contractPlan.getName().replace("'", "''"))
						.append("' AND FPROJECT = '")
						.append(sqlText(contractPlan.getProject().getOid()))
						.append(			"' AND fStatus IN ('1','2','3')  AND fOid <> '")
						.append(sqlText(valueObject.getOid())).append("'")
						.toString());
		
		if (re3 != null && !re3.isEmpty()) {
			if (re3.get(0).get(0) > 0) {
				throw new BfpException("同一项目下版本名称不能重复，请核实！");
			}
		}
		
		// Refuses the save while any contract plan adjustment of the project is in status 2. This
		// query does not exclude any record, so one such adjustment blocks every plan of that
		// project.
		List<List<Integer>> re4 = (List<List<Integer>>) getBfpDao()
				.findBySQL(
						new StringBuilder(
								"SELECT COUNT(fOid) FROM dbo.TCONTRACTPLANADJUST WHERE FPROJECT = '")
								.append(sqlText(contractPlan.getProject().getOid()))
								.append("' AND fStatus IN ('2') ").toString());
		
		if (re4 != null && !re4.isEmpty()) {
			if (re4.get(0).get(0) > 0) {
				throw new BfpException("该项目有上一版本合约规划调整单正在审核中，请核实！");
			}
		}
		
		List<TargetResolveVO> targetResolves = new ArrayList<TargetResolveVO>();
		Collection<TargetVO> targets = contractPlan.getTarget();
		// Every target is given this plan as parent before the cascading save, so the base save
		// sees the owning plan on each target. The loop also prints the oid and oprStatus of each
		// target, each of its resolve lines and their product share lines to standard output.
		for (TargetVO target : targets) {
			target.setParent(contractPlan);
			System.out.println(new StringBuilder("TargetVO parent:")
			.append(target.getParent().getOid())
			.append(" oid:").append(target.getOid())
			.append(" oprStatus:").append(target.getOprStatus()).toString());

			Collection<TargetResolveVO> targetResolves1 = target.getTargetResolve();
			
			if(targetResolves1 != null && !targetResolves1.isEmpty()) {
				for(TargetResolveVO targetResolve : targetResolves1) {
					System.out.println(new StringBuilder("TargetResolveVO parent:")
					.append(targetResolve.getParent().getOid())
					.append(" oid:").append(targetResolve.getOid())
					.append("oprStatus:").append(targetResolve.getOprStatus()).toString());
					if(targetResolve.getTargetProductShareLine() != null) {
						Collection<TargetProductShareLineVO> products = targetResolve.getTargetProductShareLine();
						for (TargetProductShareLineVO l : products) {
							System.out.println(new StringBuilder(
									"TargetProductShareLineVO parent:")
									.append(l.getParent().getOid())
									.append(" oid:").append(l.getOid())
									.append("oprStatus:")
									.append(l.getOprStatus()).toString());
						}
					} 
				}
			}
		}
		
		
		// Persistence itself, including the target collections, is left to the base voucher save.
		return super.save(contractPlan);
	}

	/**
	 * Returns the third column of the first row of getMaxContractPlanInfo, i.e. the highest
	 * version number among the project's plans and adjustments in status 1 to 3. It returns 0 when
	 * the project has none.
	 */
	public int getMaxContractPlanVersionNum(String project) throws BfpException {
		List<List<Object>> rs = getMaxContractPlanInfo(project);
		if (rs != null && !rs.isEmpty()) {
			return (Integer) rs.get(0).get(2);
		}
		return 0;
	}
	
	/**
	 * The UNION tags each row with 'contractPlan' or 'contractPlanAdjust' and orders all rows by
	 * version, highest first. Each row is [class tag, oid, version]; getLastVersionContractPlan
	 * relies on this column order and on the descending sort.
	 */
	public List<List<Object>> getMaxContractPlanInfo(String project) throws BfpException {
		String sql = new StringBuilder(
				"SELECT rs.mclassCode,rs.oid,rs.versionNum from (SELECT 'contractPlan' AS mclassCode,fOid AS oid,FVERSIONNUMBER AS versionNum from dbo.TCONTRACTPLAN WHERE FPROJECT = '")
				.append(sqlText(project))
				.append("' AND (fStatus = 1 or fStatus = 2 or fStatus = 3) UNION  ")
				.append("SELECT 'contractPlanAdjust' AS mclassCode,fOid AS oid,FVERSIONNUMBER AS versionNum from dbo.TCONTRACTPLANADJUST WHERE FPROJECT = '")
				.append(sqlText(project))
				.append("' AND (fStatus = 1 or fStatus = 2 or fStatus = 3)) AS rs ORDER BY rs.versionNum DESC")
				.toString();
		return (List<List<Object>>) getBfpDao().findBySQL(sql);
	}

	/**
	 * Walks the rows from the highest version down and loads the first record whose oid is not
	 * curOid, as a plan or an adjustment according to its tag. Example: rows X(30), Y
	 * adjustment(20), Z(10) with curOid X load Y as ContractPlanAdjustVO. It returns null when no
	 * other record exists, and curOid must not be null because equals is called on it.
	 */
	public IHdVO getLastVersionContractPlan(String curOid,String project)
	throws BfpException {
		IHdVO bfpValueObject = null;
		List<List<Object>> rs = getMaxContractPlanInfo(project);
		if (rs != null && !rs.isEmpty()) {
			for (int i = 0; i < rs.size(); i++) {
				if (!curOid.equals(rs.get(i).get(1))) {
					if("contractPlan".equals(rs.get(i).get(0))) {
						bfpValueObject = (ContractPlanVO) getBfpDao()
						.findByPrimaryKey("ContractPlanVO", (String)rs.get(i).get(1));
						return bfpValueObject;
					}else if("contractPlanAdjust".equals(rs.get(i).get(0))) {
						bfpValueObject = (ContractPlanAdjustVO) getBfpDao()
						.findByPrimaryKey("ContractPlanAdjustVO", (String)rs.get(i).get(1));
						return bfpValueObject;
					}
						
				}
			}
		}
		return bfpValueObject;
	}

	/**
	 * Builds one TargetResolveVO per cost record of the project, with the subject, unit, cost,
	 * quantity and apportion type taken from the joined rows. ISNULL turns missing cost and
	 * quantity into 0 in the query itself. The returned list is empty, never null, when the
	 * project has no records.
	 */
	public List findSubjectCostRecordsByProject(String project)
			throws BfpException {
		String sql = new StringBuilder(
				"SELECT record.FPROJECT,subject.fOid AS subjectOid,subject.fleaf AS leaf,subject.fstruId AS subjectStruId,subject.FACCTCODE AS subjectCode,subject.FACCTNAME AS subjectName,unit.fOid AS unitCode,unit.fName AS unitName,ISNULL(record.FFINALCOST,0) AS targetCost,ISNULL(record.FINALCOSTSUM,0) AS recordCount,subject.FAPPORTIONTYPE AS apportiontype FROM dbo.TCOSTRECORDS record LEFT JOIN dbo.TPROJECTACCOUNTLINE subject ON record.FSUBJECT = subject.fOid LEFT JOIN dbo.TMEASUREUNIT unit ON record.FINALCOSTUNIT = unit.fOid WHERE record.FPROJECT = '")
				.append(sqlText(project)).append("'")
				.toString();
		List<List<Object>> rs = (List<List<Object>>) getBfpDao().findBySQL(sql);
		List<TargetResolveVO> targetResolves =  new ArrayList<TargetResolveVO>();
		if(rs != null && rs.size() > 0) {
			for(int i = 0; i < rs.size(); i++) {
				if(rs.get(i) != null) {
					TargetResolveVO targetResolve = new TargetResolveVO();
					
					ProjectAccountLineVO subject = new ProjectAccountLineVO();
					if(rs.get(i).get(1) != null) 
						subject.setOid((String)rs.get(i).get(1));
					// the leaf flag is a bit column, read as a Boolean
					if(rs.get(i).get(2) != null) 
						subject.setLeaf(Boolean.TRUE.equals(rs.get(i).get(2)) || Integer.valueOf(1).equals(rs.get(i).get(2)));
					// The display name is built as code:name; when the code column is null,
					// String.valueOf writes the text null before the colon.
					if(rs.get(i).get(3) != null) 
						subject.setStruId((String)rs.get(i).get(3));
					if(rs.get(i).get(4) != null)
						subject.setCode((String)rs.get(i).get(4));
					if(rs.get(i).get(5) != null) 
						subject.setName(new StringBuilder(String.valueOf((String)rs.get(i).get(4))).append(":").append((String)rs.get(i).get(5)).toString());
					targetResolve.setProjectAccount(subject);
					
					// A unit object is attached only when the unit oid is present; otherwise the
					// resolve keeps no unit at all.
					if(rs.get(i).get(6) != null) {
						
						MeasureUnitVO unit = new MeasureUnitVO();
						if(rs.get(i).get(6) != null) 
							unit.setOid((String)rs.get(i).get(6));
						if(rs.get(i).get(7) != null) 
							unit.setName( (String)rs.get(i).get(7));
						targetResolve.setUnit(unit);
					}
					
					if(rs.get(i).get(8) != null)
						targetResolve.setTargetCost((BigDecimal)rs.get(i).get(8));
					if(rs.get(i).get(9) != null)
						targetResolve.setCount((BigDecimal)rs.get(i).get(9));
					
					// The unit price is cost divided by quantity, kept to 8 decimals with half-up
					// rounding, for example 1000 / 3 = 333.33333333. With a zero or missing
					// quantity no price is set, which avoids an ArithmeticException.
					if(targetResolve.getCount() != null && targetResolve.getCount().compareTo(BigDecimal.ZERO)!=0)
					targetResolve.setPrice(targetResolve.getTargetCost()
							.divide(targetResolve.getCount(),8,BigDecimal.ROUND_HALF_UP));
					// The apportion type column is read through its text form, so any numeric
					// column type parses into a Short.
					if(rs.get(i).get(10) != null)
						targetResolve.setApportionType(Short.valueOf(rs.get(i).get(10).toString()));
					targetResolves.add(targetResolve);
				}
			}
			return targetResolves;
		}
		
		return targetResolves;
	}

	/**
	 * Reads the product-level cost records of one project and subject, limited to the given
	 * products and to leaf products only. If any of the three arguments is null or empty, no query
	 * runs and an empty list comes back. productOids may list oids with or without quotes, since
	 * sqlTextList normalizes them.
	 */
	public List<TargetProductShareLineVO> findProductCostRecordsByProject(
			String project, String subject, String productOids)
			throws BfpException {
		String sql = "";
		List<TargetProductShareLineVO> productShareLineVOs = new ArrayList<TargetProductShareLineVO>();
		
		if(productOids != null && !productOids.equals("") && project != null && !project.equals("") && subject != null && !subject.equals("")) {
			sql = new StringBuilder("SELECT record.FPROJECT,product.foid as productOid,product.FLEAF as leaf, product.FSTRUID as productStruid,product.FCODE productCode,product.FNAME as productName,ISNULL(record.FFINALCOST,0) AS targetCost,ISNULL(record.FINALCOSTSUM,0) AS recordCount FROM dbo.TPRODUCTRECORDS record LEFT JOIN dbo.TProductStructLine product ON record.FPRODUCT = product.fOid where record.FPROJECT='")
					.append(sqlText(project)).append("' and record.FSUBJECT='").append(sqlText(subject)).append("' and record.FPRODUCT in (")
					.append(sqlTextList(productOids)).append(") and product.FLEAF=1").toString();
			List<List<Object>> rs = (List<List<Object>>) getBfpDao().findBySQL(sql);
			
			if(rs != null && rs.size() > 0) {
				for(int i = 0; i < rs.size(); i++) {
					TargetProductShareLineVO productShareLineVO = new TargetProductShareLineVO();
					ProductStructLineVO product = new ProductStructLineVO();
					product.setOid((String)rs.get(i).get(1));
					if(rs.get(i).get(2) != null)
						product.setLeaf((Integer)rs.get(i).get(2)==1);
					product.setStruId((String)rs.get(i).get(3));
					product.setCode((String)rs.get(i).get(4));
					product.setName((String)rs.get(i).get(5));

					productShareLineVO.setProduct(product);
					if(rs.get(i).get(6) != null)
						productShareLineVO.setAmount((BigDecimal)rs.get(i).get(6));
					if(rs.get(i).get(7) != null)
						productShareLineVO.setCount((BigDecimal)rs.get(i).get(7));
					// Price is amount divided by quantity at 8 decimals, half-up, for example 90 /
					// 4 = 22.5; it is left unset when the quantity is zero or missing.
					if(productShareLineVO.getCount() != null && productShareLineVO.getCount().compareTo(BigDecimal.ZERO)!=0)
						productShareLineVO.setPrice(productShareLineVO.getAmount()
								.divide(productShareLineVO.getCount(),8,BigDecimal.ROUND_HALF_UP));
					productShareLineVOs.add(productShareLineVO);
				}
				return productShareLineVOs;
			}
		}
		
		return productShareLineVOs;
	}

	/**
	 * Sums the planned amounts of all ledger subject lines of the project, grouped by project
	 * account. The map goes from account oid to sum, for example lines of 100 and 250 on one
	 * account give 350. The method returns null, not an empty map, when the project has no ledger
	 * lines.
	 */
	public Map getPlanAmountFromBookBySubjectAndProject(String projectOid)
			throws BfpException {
		String sql = new StringBuilder(
				"SELECT line.FPROJECTACCOUNT AS subject,ISNULL(SUM(line.FPLANAMOUNT), 0) AS planAmount FROM dbo.TCONTRACTPLANBOOKSUBJECTLINE line LEFT JOIN dbo.TCONTRACTPLANBOOK parent ON parent.fOid = line.fParent WHERE parent.FPROJECT = '")
				.append(sqlText(projectOid)).append("'")
				.append("GROUP BY line.FPROJECTACCOUNT")
				.toString();

		List<List<Object>> rs = (List<List<Object>>) getBfpDao().findBySQL(sql);
		if (rs != null && !rs.isEmpty()) {
			Map map = new HashMap();
			for (List<Object> l : rs) {
				map.put(l.get(0), l.get(1));
				
			}
			return map;
		}

		return null;
	}
	
	/**
	 * Looks for a contract that references the given ledger record and returns its oid, voucher id
	 * and title joined by commas, such as c1,V01,Supply. Only the first row is reported, and null
	 * means that no contract uses the record.
	 */
	public String checkContractPlanIsRelated(String bookOid)
			throws BfpException {
		
		List<List<String>> rs = (List<List<String>>) getBfpDao()
				.findBySQL(
						new StringBuilder("SELECT fOid,fVoucherId,FTITLE FROM dbo.TCONTRACT WHERE FCONTRACTPLAN = '")
                        .append(sqlText(bookOid)).append("'")
                        .toString());
		
		if(rs != null && !rs.isEmpty()) {
			return new StringBuilder(String.valueOf(rs.get(0).get(0))).append(",").append(rs.get(0).get(1)).append(",").append(rs.get(0).get(2)).toString();
		}
		
		return null;
	}
	
	/**
	 * Asks for a single row, the newest cost measure gather of the project in status 3 by voucher
	 * date, and returns null when there is none.
	 */
	public CostMeasureGatherVO findCostMeasureGatherByProject(String project) throws BfpException {
		List<CostMeasureGatherVO> rs = (List<CostMeasureGatherVO>)getBfpDao().findByHQLPage("from CostMeasureGatherVO where project.oid=? and status=3 order by voucherDate desc ", new Object[] {project}, 0, 1);
		if(rs != null && !rs.isEmpty() && rs.size() >0)
			return rs.get(0);
		return null;
	}
	
	/**
	 * With type 1 this returns the fully loaded highest-version plan of the project in status 3.
	 * Any other type returns a lightweight plan holding only the oid and the project, for the
	 * highest version in status 1, 2 or 3. The project is loaded with only oid, code and name,
	 * through getValueObjectByKey.
	 */
	public ContractPlanVO findNewContractPlanByProject(String project,int type) throws BfpException {
		if(type == 1){
			List<ContractPlanVO> rs = (List<ContractPlanVO>)getBfpDao().findByHQLPage("from ContractPlanVO where project.oid=? and status=3 order by versionNumber desc", new Object[] {project}, 0, 1);
			if(rs != null && !rs.isEmpty())
				return rs.get(0);
			return null;
		}else{
			ContractPlanVO contractPlanvo = null;
			String hql = new StringBuilder(
					" select ContractPlanVO.oid,ContractPlanVO.project.oid from ContractPlanVO ContractPlanVO where ContractPlanVO.project.oid = ?")
					.append(" and ( ")
					.append(" ContractPlanVO.status=")
					.append(1)
					.append(" or ContractPlanVO.status=")
					.append(2)
					.append(" or ContractPlanVO.status=")
					.append(3)
					.append(")")
					.append(" order by ContractPlanVO.versionNumber desc")
					.toString();
			List result = this.getBfpDao().findByHQL(hql, new Object[] {project});
			if(result != null && result.size() > 0){
				contractPlanvo = new ContractPlanVO();
				Object[] obj = (Object[])result.get(0);
				contractPlanvo.setOid(obj[0] ==  null?"":(String)obj[0]);
				contractPlanvo.setProject(obj[1] ==  null?null:(ProjectVO)this.getValueObjectByKey("ProjectVO", obj[1].toString()));
			}
			return contractPlanvo;
		}
		
		
	}
	/**
	 * 根据目标规划台账表构造合约规划明细
	 */
	public Collection constTargetsFromBook(ProjectVO project) throws BfpException {
		// The HashSet starts empty and is returned as is when the project has no ledger records.
		Set<TargetVO> targets = new HashSet<TargetVO>();
		
		List<ContractPlanBookVO> books = (List<ContractPlanBookVO>) getBfpDao()
				.findByHQL(
						"from ContractPlanBookVO where project.oid = ?",
						new Object[] { project.getOid() });
		if (books != null && !books.isEmpty()) {
			// One row per contract whose plan reference is a ledger record of this project:
			// contract oid, ledger oid, original effective amount, and the alteration amount from
			// the view, or 0 when the view has no row.
			List<List<Object>> contractAmountInfos =  (List<List<Object>>) getBfpDao().findBySQL(new StringBuilder("SELECT c.fOid,c.FCONTRACTPLAN,c.FORIGINALEFFECTIVEAMOUNT, ISNULL(v.alterationAmount, 0) FROM dbo.TCONTRACT c LEFT JOIN dbo.View_ContractAlterationInfo v ON v.contractId=c.fOid WHERE FCONTRACTPLAN IN (SELECT fOid FROM dbo.TCONTRACTPLANBOOK WHERE FPROJECT = '")
					.append(sqlText(project.getOid()))
					.append("')").toString());
			// Each ledger record becomes a new target with a fresh oid and oprStatus 1, so the
			// base save inserts it. planBookRel keeps the ledger oid, which is how writeValidate
			// later finds the record again.
			for (ContractPlanBookVO book : books) {
				TargetVO target = new TargetVO();
				target.setOid(ObjectIdGenerator.generateId(getConnection()));
				target.setMClass(getMClass("target"));
				target.setStruId(book.getStruId());
				target.setLeaf(book.isLeaf());
				target.setCode(book.getCode());
				target.setName(book.getName());
				target.setOldAmount(book.getAmount());
				target.setAmount(book.getAmount());
				target.setContractAlterationAmount(BigDecimal.ZERO);
				// The contract amounts are set again for each contract row that names this ledger
				// record, so when several contracts match, the values of the last row stay; they
				// are not added up.
				if(contractAmountInfos != null) {
					for(List<Object> contractAmountInfo : contractAmountInfos) {
						if(contractAmountInfo.get(1).equals(book.getOid())) {
							target.setContractAmount((BigDecimal)contractAmountInfo.get(2)); 
							target.setAlterationAmount((BigDecimal)contractAmountInfo.get(3));
							target.setContractAlterationAmount(target.getContractAmount().add(target.getAlterationAmount()));
						}
					}
				}
				// Plan balance is the ledger amount minus contract plus alteration amount.
				// Example: amount 500 with contract 300 and alteration 50 gives 350, so the
				// balance is 150; with no contract the balance equals the amount. The ledger
				// amount must not be null, or subtract fails.
				target.setPlanBalance(book.getAmount().subtract(target.getContractAlterationAmount()));
				target.setPurchaseWay(book.getPurchaseWay());
				target.setPurchaseDept(book.getPurchaseDept());
				target.setRemark(book.getRemark());
				target.setOprStatus((short) 1);
				target.setPlanBookRel(book.getOid());

				// Each ledger subject line is copied into a new resolve line under this target,
				// with a fresh oid and oprStatus 1. Its product share lines are copied one level
				// further down, so the new target mirrors the three-level ledger tree.
				Set<TargetResolveVO> targetResolves = new HashSet<TargetResolveVO>();
				Collection<ContractPlanBookSubjectLineVO> bookSubjectLines = book
						.getContractPlanBookSubjectLine();
				if (bookSubjectLines != null && !bookSubjectLines.isEmpty()) {
					for (ContractPlanBookSubjectLineVO bookSubjectLine : bookSubjectLines) {
						TargetResolveVO targetResolve = new TargetResolveVO();
						targetResolve.setOid(ObjectIdGenerator
								.generateId(getConnection()));
						targetResolve.setCompantAccount(bookSubjectLine
								.getCompanyAccount());
						targetResolve.setProjectAccount(bookSubjectLine
								.getProjectAccount());
						targetResolve.setPlanAmount(bookSubjectLine
								.getPlanAmount());
						targetResolve.setUnit(bookSubjectLine.getUnit());
						targetResolve.setPrice(bookSubjectLine.getPrice());
						targetResolve.setCount(bookSubjectLine.getCount());
						targetResolve.setTargetCost(bookSubjectLine
								.getTargetCost());
						targetResolve.setStayPlan(bookSubjectLine.getStayPlan());
						targetResolve.setApportionType(bookSubjectLine.getApportionType());
						targetResolve.setOprStatus((short) 1);
						targetResolve.setParent(target);

						Set<TargetProductShareLineVO> targetProductShares = new HashSet<TargetProductShareLineVO>();

						Collection<ContractPlanBookProductShareLineVO> bookProductShareLines = bookSubjectLine
								.getContractPlanBookProductShareLine();
						if (bookProductShareLines != null
								&& !bookProductShareLines.isEmpty()) {
							for (ContractPlanBookProductShareLineVO bookProductShareLine : bookProductShareLines) {
								TargetProductShareLineVO targetProductShare = new TargetProductShareLineVO();
								targetProductShare.setOid(ObjectIdGenerator
										.generateId(getConnection()));
								targetProductShare
										.setOprStatus((short) 1);
								targetProductShare.setParent(targetResolve);
								targetProductShare.setProduct(bookProductShareLine.getProduct());
								targetProductShare.setCount(bookProductShareLine.getCount());
								targetProductShare.setPrice(bookProductShareLine.getPrice());
								targetProductShare.setAmount(bookProductShareLine.getAmount());

								targetProductShares.add(targetProductShare);
							}
						}
						targetResolve.setTargetProductShareLine(targetProductShares);
						targetResolves.add(targetResolve);
					}
				}
				target.setTargetResolve(targetResolves);

				// Pay plan lines are copied in the same way, each with a new oid, oprStatus 1 and
				// this target as parent.
				Set<TargetPayPlanLineVO> targetPayPlans = new HashSet<TargetPayPlanLineVO>();

				Collection<ContractPlanBookPayPlanLineVO> bookPayPlanLines = book
						.getContractPlanBookPayPlanLine();
				if (bookPayPlanLines != null && !bookPayPlanLines.isEmpty()) {
					for (ContractPlanBookPayPlanLineVO bookPayPlanLine : bookPayPlanLines) {
						TargetPayPlanLineVO targetPayPlan = new TargetPayPlanLineVO();
						targetPayPlan.setOid(ObjectIdGenerator
								.generateId(getConnection()));
						targetPayPlan.setPlanDate(bookPayPlanLine.getPlanDate());
						targetPayPlan.setMoneyName(bookPayPlanLine
								.getMoneyName());
						targetPayPlan.setPlanScale(bookPayPlanLine
								.getPlanScale());
						targetPayPlan.setPlanAmount(bookPayPlanLine
								.getPlanAmount());
						targetPayPlan.setRemark(bookPayPlanLine.getRemark());
						targetPayPlan.setOprStatus((short) 1);
						targetPayPlan.setParent(target);
						targetPayPlans.add(targetPayPlan);
					}
				}
				target.setTargetPayPlanLine(targetPayPlans);

				targets.add(target);
			}
		} else {
			return targets;
		}

		return targets;

	}
	
	/**
	 * Returns null for a null or empty oid. Otherwise it builds detached ledger records from a
	 * column projection, with "" for missing text, ZERO for missing amounts and -1 for a missing
	 * purchase way. The purchasing department is loaded by key, and the line collections are not
	 * filled.
	 */
	public List<ContractPlanBookVO> findContractPlanBookVOsByProject(String project_oid)
			throws BfpException {
		if(project_oid == null || "".equals(project_oid) || project_oid.isEmpty()){
			return null;
		}
		List<ContractPlanBookVO> list = new ArrayList<ContractPlanBookVO>();
		String hql = new StringBuilder(
				"select ContractPlanBookVO.oid ,ContractPlanBookVO.struId,ContractPlanBookVO.leaf,ContractPlanBookVO.code,ContractPlanBookVO.name,ContractPlanBookVO.amount,ContractPlanBookVO.contractAmount,ContractPlanBookVO.alterationAmount,ContractPlanBookVO.contractAlterationAmount,ContractPlanBookVO.planBalance,ContractPlanBookVO.oldAmount,ContractPlanBookVO.purchaseWay,ContractPlanBookVO.purchaseDept.oid,ContractPlanBookVO.remark from ContractPlanBookVO ContractPlanBookVO where ContractPlanBookVO.project.oid = ? ")
				 .toString();
		List result = this.getBfpDao().findByHQL(hql, new Object[] {project_oid});
		if(result != null && result.size() > 0){
			for(Object o : result){
				Object[] obj = (Object[]) o;
				ContractPlanBookVO book = new ContractPlanBookVO();
				book.setOid(obj[0] == null?"":obj[0].toString());
				book.setStruId(obj[1] == null?"":obj[1].toString());
				book.setLeaf(obj[2] == null? false :(Boolean)obj[2]);
				book.setCode(obj[3] == null?"":obj[3].toString());
				book.setName(obj[4] == null?"":obj[4].toString());
				book.setAmount(obj[5] == null? BigDecimal.ZERO : (BigDecimal)obj[5]);
				book.setContractAmount(obj[6] == null? BigDecimal.ZERO : (BigDecimal)obj[6]);
				book.setAlterationAmount(obj[7] == null? BigDecimal.ZERO : (BigDecimal)obj[7]);
				book.setContractAlterationAmount(obj[8] == null? BigDecimal.ZERO : (BigDecimal)obj[8]);
				book.setPlanBalance(obj[9] == null? BigDecimal.ZERO : (BigDecimal)obj[9]);
				book.setOldAmount(obj[10] == null? BigDecimal.ZERO : (BigDecimal)obj[10]);
				book.setPurchaseWay(obj[11] == null? Short.valueOf("-1") : (Short)obj[11]);
				book.setPurchaseDept(obj[12] == null? null :(DepartmentVO) getBfpDao().findByPrimaryKey("DepartmentVO",obj[12].toString()));
				book.setRemark(obj[13] == null?"":obj[13].toString());
				list.add(book);
			}
			return list;
		}
		return list;
	}
	
	/**
	 * Returns null for a null or empty parent oid, else one detached subject line per row. The
	 * company and project accounts carry only oid, code and name, while the unit is loaded in
	 * full. Missing amounts become ZERO and a missing apportion type becomes -1.
	 */
	public List<ContractPlanBookSubjectLineVO> findContractPlanBookSubjectLineVOsByParent(String oid)
			throws BfpException {
		if(oid == null || "".equals(oid) || oid.isEmpty()){
			return null;
		}
		List<ContractPlanBookSubjectLineVO> list = new ArrayList<ContractPlanBookSubjectLineVO>();
		String hql = new StringBuilder(
				"select ContractPlanBookSubjectLineVO.oid ,ContractPlanBookSubjectLineVO.companyAccount.oid,ContractPlanBookSubjectLineVO.projectAccount.oid,ContractPlanBookSubjectLineVO.planAmount,ContractPlanBookSubjectLineVO.unit,ContractPlanBookSubjectLineVO.price,ContractPlanBookSubjectLineVO.count,ContractPlanBookSubjectLineVO.targetCost,ContractPlanBookSubjectLineVO.stayPlan,ContractPlanBookSubjectLineVO.apportionType from ContractPlanBookSubjectLineVO ContractPlanBookSubjectLineVO where ContractPlanBookSubjectLineVO.parent.oid = ?")
				 .toString();
		List result = this.getBfpDao().findByHQL(hql, new Object[] {oid});
		if(result != null && result.size() > 0){
			for(Object o : result){
				Object[] obj = (Object[]) o;
				ContractPlanBookSubjectLineVO book_subjectline = new ContractPlanBookSubjectLineVO();
				book_subjectline.setOid(obj[0] == null?"":obj[0].toString());
				book_subjectline.setCompanyAccount(obj[1] == null? null: (CmpAndProAccountLineVO)this.getValueObjectByKey("CmpAndProAccountLineVO", obj[1].toString()));
				book_subjectline.setProjectAccount(obj[2] == null? null:(ProjectAccountLineVO)this.getValueObjectByKey("ProjectAccountLineVO", obj[2].toString()));
				book_subjectline.setPlanAmount(obj[3] == null? BigDecimal.ZERO : (BigDecimal)obj[3]);
				book_subjectline.setUnit(obj[4] == null? null : (MeasureUnitVO)getBfpDao().findByPrimaryKey("MeasureUnitVO",obj[4].toString()));
				book_subjectline.setPrice(obj[5] == null? BigDecimal.ZERO : (BigDecimal)obj[5]);
				book_subjectline.setCount(obj[6] == null? BigDecimal.ZERO : (BigDecimal)obj[6]);
				book_subjectline.setTargetCost(obj[7] == null? BigDecimal.ZERO : (BigDecimal)obj[7]);
				book_subjectline.setStayPlan(obj[8] == null? BigDecimal.ZERO : (BigDecimal)obj[8]);
				book_subjectline.setApportionType(obj[9] == null? Short.valueOf("-1") : (Short)obj[9]);
				list.add(book_subjectline);
			}
			return list;
		}
		return list;
	}
	
	/**
	 * Returns null for a null or empty parent oid, else detached product share lines with the
	 * product loaded by key and ZERO for missing quantity, price or amount.
	 */
	public List<ContractPlanBookProductShareLineVO> findContractPlanBookProductShareLineVOsByParent(String oid)
			throws SysException {
		if(oid == null || "".equals(oid) || oid.isEmpty()){
			return null;
		}
		List<ContractPlanBookProductShareLineVO> list = new ArrayList<ContractPlanBookProductShareLineVO>();
		String hql = new StringBuilder(
				"select ContractPlanBookProductShareLineVO.oid ,ContractPlanBookProductShareLineVO.product.oid,ContractPlanBookProductShareLineVO.count,ContractPlanBookProductShareLineVO.price,ContractPlanBookProductShareLineVO.amount from ContractPlanBookProductShareLineVO ContractPlanBookProductShareLineVO where ContractPlanBookProductShareLineVO.parent.oid = ?")
				 .toString();
		List result = this.getBfpDao().findByHQL(hql, new Object[] {oid});
		if(result != null && result.size() > 0){
			for(Object o : result){
				Object[] obj = (Object[]) o;
				ContractPlanBookProductShareLineVO book_productshareline = new ContractPlanBookProductShareLineVO();
				book_productshareline.setOid(obj[0] == null?"":obj[0].toString());
				book_productshareline.setProduct(obj[1] == null? null: (ProductStructLineVO)getBfpDao().findByPrimaryKey("ProductStructLineVO", obj[1].toString()));
				book_productshareline.setCount(obj[2] == null? BigDecimal.ZERO : (BigDecimal) obj[2]);
				book_productshareline.setPrice(obj[3] == null? BigDecimal.ZERO : (BigDecimal) obj[3]);
				book_productshareline.setAmount(obj[4] == null? BigDecimal.ZERO : (BigDecimal) obj[4]);
				list.add(book_productshareline);
			}
			return list;
		}
		return list;
	}
	
	/**
	 * Returns null for a null or empty parent oid, else detached pay plan lines. The money name is
	 * loaded by key, missing scale or amount become ZERO, and a missing remark becomes "".
	 */
	public List<ContractPlanBookPayPlanLineVO> findContractPlanBookPayPlanLineVOsByParent(String oid)
			throws SysException {
		if(oid == null || "".equals(oid) || oid.isEmpty()){
			return null;
		}
		List<ContractPlanBookPayPlanLineVO> list = new ArrayList<ContractPlanBookPayPlanLineVO>();
		String hql = new StringBuilder(
				"select ContractPlanBookPayPlanLineVO.oid ,ContractPlanBookPayPlanLineVO.planDate,ContractPlanBookPayPlanLineVO.moneyName,ContractPlanBookPayPlanLineVO.planScale,ContractPlanBookPayPlanLineVO.planAmount,ContractPlanBookPayPlanLineVO.remark from ContractPlanBookPayPlanLineVO ContractPlanBookPayPlanLineVO where ContractPlanBookPayPlanLineVO.parent.oid = ?")
				 .toString();
		List result = this.getBfpDao().findByHQL(hql, new Object[] {oid});
		if(result != null && result.size() > 0){
			for(Object o : result){
				Object[] obj = (Object[]) o;
				ContractPlanBookPayPlanLineVO book_payplanline = new ContractPlanBookPayPlanLineVO();
				book_payplanline.setOid(obj[0] == null?"":obj[0].toString());
				book_payplanline.setPlanDate(obj[1] == null? null :(Date)obj[1]);
				book_payplanline.setMoneyName(obj[2] == null? null :(MoneyNameVO)getBfpDao().findByPrimaryKey("MoneyNameVO", obj[2].toString()));
				book_payplanline.setPlanScale(obj[3] == null? BigDecimal.ZERO : (BigDecimal) obj[3]);
				book_payplanline.setPlanAmount(obj[4] == null? BigDecimal.ZERO : (BigDecimal) obj[4]);
				book_payplanline.setRemark(obj[5] == null?"":obj[5].toString());
				list.add(book_payplanline);
			}
			return list;
		}
		return list;
	}

	
	/**
	 * Builds the ledger record for one target: it loads the record named by planBookRel, or starts
	 * a new one, and overwrites it with the target's values. The target must have a parent plan
	 * with a project and a non-null amount. The record is saved by the caller, not here.
	 */
	private ContractPlanBookVO _generateContractPlanBook(TargetVO target)
			throws BfpException {
		ContractPlanBookVO _book = null;
		if (target.getPlanBookRel() != null
				&& !"".equals(target.getPlanBookRel())) {
			_book = (ContractPlanBookVO) getBfpDao().findByPrimaryKey(
					"ContractPlanBookVO", target.getPlanBookRel());
		}

		if (_book == null)
			_book = new ContractPlanBookVO();
		_book.setCompany(target.getCompany());
		_book.setProject((ProjectVO) target.getParent().getProject());
		_book.setStruId(target.getStruId());
		_book.setCode(target.getCode());
		_book.setName(target.getName());
		_book.setOldAmount(target.getOldAmount());
		_book.setAmount(target.getAmount());
		_book.setContractAmount(target.getContractAmount());
		_book.setAlterationAmount(target.getAlterationAmount());
		_book.setContractAlterationAmount(target.getContractAlterationAmount());
		// The balance is target amount minus contract plus alteration amount, with a missing
		// alteration total read as zero. Example: amount 800 and no contract yet give a balance of
		// 800.
		_book
				.setPlanBalance(target.getAmount()
						.subtract(
								target.getContractAlterationAmount() == null ? BigDecimal.ZERO
										: target.getContractAlterationAmount()));
		_book.setParentNode(target.getParentNode() == null ? "" : target
				.getParentNode().getName());
		_book.setLeaf(target.isLeaf());
		_book.setPurchaseWay(target.getPurchaseWay());
		_book.setPurchaseDept(target.getPurchaseDept());
		_book.setRemark(target.getRemark());

		// firstPlan points at the target only when the target is new (executeStatus 1). lastPlan
		// below is set to the current target on every call, so the record tracks both the target
		// that created it and the latest one.
		if (target.getExecuteStatus() == 1) {
			_book.setFirstPlan(target.getOid());
		}
		_book.setHandler(getUser().getName());
		_book.setLastPlan(target.getOid());
		_book.setOprStatus((short) 1);
		_book.setStatus((short) 3);
		_book.setSrcMClassOid("A21212250943605002");
		_book.setSrcVoucherOid(target.getOid());
		MClass clazz = getMClass("ContractPlan");
		_book.setMClass(clazz);
		// setSystemProperty and setVoucherProperty run before the link step below, because a
		// target without planBookRel takes its link from the oid the record holds after these
		// calls.
		setSystemProperty(_book);
		setVoucherProperty(_book);
		// This links the two records in both directions. A target without a link adopts the
		// record's oid, and the record is then forced to the target's link, so an existing record
		// keeps its own oid.
		if (target.getPlanBookRel() == null
				|| "".equals(target.getPlanBookRel()))
			target.setPlanBookRel(_book.getOid());
		if (target.getPlanBookRel() != null)
			_book.setOid(target.getPlanBookRel());
		// The child lines are regenerated from the target after the oid is settled, because each
		// new line takes this record as its parent.
		_book.setContractPlanBookSubjectLine(_generateContractPlanBookSubjectLine(target, _book));
		_book.setContractPlanBookPayPlanLine(_generateContractPlanBookPayPlanLine(target, _book));
		return _book;
	}

	/**
	 * For a new target (executeStatus 1) the record's existing subject lines are deleted through
	 * the DAO first. For other statuses writeValidate removes them with SQL instead. The method
	 * then builds fresh lines from the target's resolves and returns null when the target has
	 * none.
	 */
	private Collection _generateContractPlanBookSubjectLine(TargetVO target,
			ContractPlanBookVO _book) throws BfpException {
		if (_book == null || target == null
				|| target.getExecuteStatus() != 1) {
			;
		} else {
			Collection<ContractPlanBookSubjectLineVO> collection = _book
					.getContractPlanBookSubjectLine();
			if (!(collection == null || collection.isEmpty() || collection
					.size() <= 0)) {
				if (!(collection == null || collection.isEmpty() || collection
						.size() <= 0)) {
					Iterator iterator = collection.iterator();
					while (iterator.hasNext()) {
						ContractPlanBookSubjectLineVO oldLine = (ContractPlanBookSubjectLineVO) iterator
								.next();
						if (oldLine != null)
							getBfpDao().delete(oldLine);
					}
				}
			}
		}
		Set<ContractPlanBookSubjectLineVO> subjectLines = new HashSet<ContractPlanBookSubjectLineVO>();
		Collection<TargetResolveVO> targetResolves = target
				.getTargetResolve();
		if ((targetResolves == null) || (target == null)
				|| targetResolves.isEmpty())
			return null;
		// Every resolve becomes one subject line with a new oid and oprStatus 1, and its product
		// shares are built right away with the new line as parent.
		for (TargetResolveVO targetResolveVO : targetResolves) {
			ContractPlanBookSubjectLineVO bookSubjectLine = new ContractPlanBookSubjectLineVO();
			bookSubjectLine
					.setCompanyAccount(targetResolveVO.getCompantAccount());
			bookSubjectLine
					.setProjectAccount(targetResolveVO.getProjectAccount());
			bookSubjectLine.setPlanAmount(targetResolveVO.getPlanAmount());
			bookSubjectLine.setPrice(targetResolveVO.getPrice());
			bookSubjectLine.setCount(targetResolveVO.getCount());
			bookSubjectLine.setUnit(targetResolveVO.getUnit());
			bookSubjectLine.setTargetCost(targetResolveVO.getTargetCost());
			bookSubjectLine.setStayPlan(targetResolveVO.getStayPlan());
			bookSubjectLine.setApportionType(targetResolveVO.getApportionType());
			bookSubjectLine.setOprStatus((short) 1);
			bookSubjectLine.setOid(ObjectIdGenerator
					.generateId(getConnection()));
			bookSubjectLine.setParent(_book);
			bookSubjectLine
					.setContractPlanBookProductShareLine(_generateContractPlanBookProductShareLine(
							targetResolveVO, bookSubjectLine));
			subjectLines.add(bookSubjectLine);
		}
		return subjectLines;
	}

	/**
	 * Copies each product share line of a resolve, including its area, into a new ledger product
	 * line with a fresh oid under the given subject line. It returns null when the resolve has
	 * none.
	 */
	private Collection _generateContractPlanBookProductShareLine(
			TargetResolveVO targetResolveVO,
			ContractPlanBookSubjectLineVO _bookSubjectLine)
			throws BfpException {
		Set<ContractPlanBookProductShareLineVO> bookProductShareLines = new HashSet<ContractPlanBookProductShareLineVO>();
		Collection<TargetProductShareLineVO> targetResolves = targetResolveVO
				.getTargetProductShareLine();
		if ((targetResolves == null) || (targetResolves.isEmpty()))
			return null;
		for (TargetProductShareLineVO targetProductShareLineVO : targetResolves) {
			ContractPlanBookProductShareLineVO bookProductShareLine = new ContractPlanBookProductShareLineVO();
			bookProductShareLine.setOprStatus((short) 1);
			bookProductShareLine.setOid(ObjectIdGenerator
					.generateId(getConnection()));
			bookProductShareLine.setParent(_bookSubjectLine);
			bookProductShareLine.setArea(targetProductShareLineVO.getArea());
			bookProductShareLine.setProduct(targetProductShareLineVO
					.getProduct());
			bookProductShareLine.setCount(targetProductShareLineVO.getCount());
			bookProductShareLine.setPrice(targetProductShareLineVO.getPrice());
			bookProductShareLine
					.setAmount(targetProductShareLineVO.getAmount());
			bookProductShareLines.add(bookProductShareLine);
		}
		return bookProductShareLines;
	}

	/**
	 * Existing pay plan lines of the record are deleted whatever the target's status, then new
	 * ones are built from the target's pay plan lines. It returns null when the target has none.
	 */
	private Collection _generateContractPlanBookPayPlanLine(TargetVO target,
			ContractPlanBookVO _book) throws BfpException {
		
		if (_book != null) {
			Collection<ContractPlanBookPayPlanLineVO> coll = _book.getContractPlanBookPayPlanLine();
			if (coll != null && coll.size() > 0) {
				for (ContractPlanBookPayPlanLineVO contractPlanBookPayPlanLineVO : coll) {
					if (contractPlanBookPayPlanLineVO != null) {
						getBfpDao().delete(
								contractPlanBookPayPlanLineVO);
					}
				}
			}
		}
		Set<ContractPlanBookPayPlanLineVO> bookPayPlanLines = new HashSet<ContractPlanBookPayPlanLineVO>();
		Collection<TargetPayPlanLineVO> targetPayPlanLines = target
		.getTargetPayPlanLine();
		if ((targetPayPlanLines == null) || (targetPayPlanLines.isEmpty()))
			return null;
		for (TargetPayPlanLineVO targetPayPlanLineVO : targetPayPlanLines) {
			ContractPlanBookPayPlanLineVO bookPayPlanLine = new ContractPlanBookPayPlanLineVO();
			bookPayPlanLine.setOprStatus((short) 1);
			bookPayPlanLine
					.setOid(ObjectIdGenerator.generateId(getConnection()));
			bookPayPlanLine.setPlanDate(targetPayPlanLineVO.getPlanDate());
			bookPayPlanLine.setMoneyName(targetPayPlanLineVO.getMoneyName());
			bookPayPlanLine.setPlanScale(targetPayPlanLineVO.getPlanScale());
			bookPayPlanLine.setPlanAmount(targetPayPlanLineVO.getPlanAmount());
			bookPayPlanLine.setRemark(targetPayPlanLineVO.getRemark());
			bookPayPlanLine.setParent(_book);
			bookPayPlanLines.add(bookPayPlanLine);
		}
		return bookPayPlanLines;
	}

	/**
	 * Saves a ledger record through the voucher path: submit status 1, property and class checks,
	 * system, voucher and header properties, beforeSave, then a write chosen by oprStatus, and
	 * afterSave. oprStatus 1 inserts, 2 updates, 3 deletes. Any other value writes nothing, but
	 * afterSave still runs. A null argument raises IllegalArgumentException.
	 */
	public IBfpValueObject saveContractPlanBook(IBfpValueObject valueObject)
			throws BfpException {
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		hdVoucherVO.setSubmitStauts((short) 1);
		this.checkProperty(hdVoucherVO);
		this.checkClass(hdVoucherVO);
		this.setSystemProperty(hdVoucherVO);
		this.setVoucherProperty(hdVoucherVO);
		this.setHdProperty(hdVoucherVO);
		super.beforeSave((IVoucherVO) hdVoucherVO);
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			this.saveLine(hdVoucherVO);
			break;
		case 2:
			// The relation step runs only for an update of a record with a source voucher, and
			// only does more when dealQuantity leaves relationVOs in the record's added info. The
			// source and target metadata classes are resolved first, because the workflow relation
			// is looked up between them.
			if((hdVoucherVO).getSrcVoucherOid()!=null){
				RelationDomain relationDomain =this.getRelationDomain();
				hdVoucherVO = (IHdVoucherVO)relationDomain.dealQuantity(hdVoucherVO);
				if(hdVoucherVO.getAddInfo("relationVOs")!=null){
					MClassDomain mClassDomain=(MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
					MClass  srcMClass =( MClass)mClassDomain.findAllByPrimaryKey(
							this.getLoginNo(), hdVoucherVO.getSrcMClassOid());
					MClass  destMClass=( MClass)mClassDomain.findAllByCode(this.getLoginNo(), hdVoucherVO.getMClassCode());
					WfVoucherRelation wfVoucherRelation =((IWfProcessDomain)this.getDomain("wfProcess")).getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(), this.getActivity());
					String srcOids=hdVoucherVO.getSrcVoucherOid();
			        // srcVoucherOid may hold several oids separated by commas; each one is loaded
			        // through the domain of the relation's source class.
			        String[] s =StringUtils.split(srcOids,",");
			        ArrayList srcDataVOs=new ArrayList();
			        for(int i=0;i<s.length;i++){
			        	IBfpValueObject srcData=this.getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(wfVoucherRelation.getSrcClass().getCode()+"VO",s[i] );
			        	srcData.setMClass(srcMClass);
			            srcDataVOs.add(srcData);
			        }
			        ArrayList destDataVOs=new ArrayList();
			        destDataVOs.add(hdVoucherVO);
			        // The order matters. Quantities are checked against the sources, the old
			        // relations of this record are removed, the new relationVOs are inserted, and
			        // only then are the quantities closed. Removing the old rows first means that
			        // each save leaves one set of relations for the record.
			        relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
			        relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),wfVoucherRelation.getTargetClass().getCode(),hdVoucherVO.getOid());   
			        Collection relationVOs=(Collection)hdVoucherVO.getAddInfo().get("relationVOs");
			        if(relationVOs!=null&&relationVOs.size()!=0){
			        	Iterator it1=relationVOs.iterator();
			            while(it1.hasNext()){
			                RelationVO relationVO=(RelationVO)it1.next();
			                relationDomain.insert(relationVO);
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
			break;
		}
		super.afterSave(hdVoucherVO);
		return clearOprStatus(hdVoucherVO);
	}

	/**
	 * Before the base submit, each target that is linked to a ledger record copies its
	 * executeStatus onto that record. Targets without a link are skipped.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		ContractPlanVO contractPlan = (ContractPlanVO) valueObject;
		Collection<TargetVO> targets = contractPlan.getTarget();
		if (!(targets == null || targets.isEmpty() || targets.size() <= 0)) {
			for (TargetVO target : targets) {
				if ((target.getPlanBookRel() != null) && 
						(!(target.getPlanBookRel().isEmpty())) ) {
					getBfpDao().updatePropertiesByPrimaryKey(
							"ContractPlanBookVO", new String[] { "executeStatus" },
							new Object[] { target.getExecuteStatus() }, target
									.getPlanBookRel());
				}
			}
		}
		super.writeSubmit(valueObject);
	}
	
	/**
	 * Undoes writeSubmit: the executeStatus of every linked ledger record is reset to 0 before the
	 * base unsubmit.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		ContractPlanVO contractPlan = (ContractPlanVO) valueObject;
		Collection<TargetVO> targets = contractPlan.getTarget();
		if (targets != null&& !targets.isEmpty()) {
			for (TargetVO target : targets) {
				if ((target.getPlanBookRel() != null) && 
						(!(target.getPlanBookRel().isEmpty())) ) {
					getBfpDao().updatePropertiesByPrimaryKey(
								"ContractPlanBookVO", new String[] { "executeStatus" },
								new Object[] { (short)0 }, target.getPlanBookRel());
				}
			}
		}
		super.unWriteSubmit(valueObject);
	}

	/**
	 * On approval each target is mirrored into the ledger according to its executeStatus. 1
	 * creates or updates a record, 2 rewrites an existing record, and 3 deletes it. Targets with
	 * any other status leave the ledger untouched, and the base writeValidate runs last.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ContractPlanVO contractPlan =  (ContractPlanVO)valueObject;
		Collection<TargetVO> targets = contractPlan.getTarget();
		if(targets != null&& !targets.isEmpty()) {
			for(TargetVO target: targets) {
				if(target.getExecuteStatus() == 1) {
					
					//新的规划 若对应关系为空生成台账，否则合并更新台账
					if(target.getPlanBookRel() == null || target.getPlanBookRel().isEmpty()) {
						// A new target without a link gets a new record. In the first version
						// (number 10) the old amount is set to the current amount, so the record
						// starts with the two equal. Later versions keep the old amount the target
						// already carries.
						ContractPlanBookVO book=_generateContractPlanBook(target);
						
						if (contractPlan.getVersionNumber() == 10) {
							book.setOldAmount(target.getAmount());
						} else {
							book.setOldAmount(target.getOldAmount());
						}
						
						saveContractPlanBook(book);
							
					} else {
						// A new target that already has a link keeps pointing at the first target
						// ever tied to that record. The query orders by version, lowest first, so
						// TOP 1 picks the target from the earliest plan.
						ContractPlanBookVO book=_generateContractPlanBook(target);					
						
						List<List<Object>> rs = (List<List<Object>>)getBfpDao().findBySQL(
								new StringBuilder("SELECT TOP 1 p.FVERSIONNUMBER,TTARGET.fOid,TTARGET.FPLANBOOKREL FROM dbo.TTARGET LEFT OUTER JOIN dbo.TCONTRACTPLAN p ON p.fOid = TTARGET.fParent WHERE TTARGET.FPLANBOOKREL='")
								.append(sqlText(target.getPlanBookRel())).append("'")
								.append(" ORDER BY p.FVERSIONNUMBER").toString());
						if(rs != null&&!rs.isEmpty()) {
							book.setFirstPlan((String)rs.get(0).get(1));
						}
						saveContractPlanBook(book);
					}

				}else if (target.getExecuteStatus() == 2) {
					
					if(target.getPlanBookRel() != null 
							&& !target.getPlanBookRel().isEmpty()) {
						ContractPlanBookVO book=_generateContractPlanBook(target);
						// For a changed target the existing record's firstPlan is read back, since
						// _generateContractPlanBook only sets it for new targets.
						List<List<String>> rs = (List<List<String>>)getBfpDao().findBySQL(
								new StringBuilder("SELECT TOP 1 FFIRSTPLAN FROM dbo.TCONTRACTPLANBOOK WHERE fOid = '")
								.append(sqlText(book.getOid()))
								.append("'")
								.toString());
						
						// When the record exists, its child rows are deleted with SQL before it is
						// saved as an update (oprStatus 2). Product share lines go first because
						// they are found through the subject lines' parent. If the record is
						// missing, it is saved with oprStatus 1 and so inserted.
						if(rs != null&&!rs.isEmpty()) {
							book.setFirstPlan(rs.get(0).get(0));
							//删除关联子类
							getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKPRODUCTSHARELINE WHERE fParent IN (SELECT fOid from TCONTRACTPLANBOOKSUBJECTLINE WHERE fParent = ?)", new Object[] {target.getPlanBookRel()});
							getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKSUBJECTLINE WHERE fParent = ?", new Object[] {target.getPlanBookRel()});
							getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKPAYPLANLINE WHERE fParent = ?", new Object[] {target.getPlanBookRel()});
							book.setOprStatus((short) 2);
							saveContractPlanBook(book);
						} else {
							saveContractPlanBook(book);
						}
					}
				}else if (target.getExecuteStatus() == 3){
					// A deleted target removes its ledger record, loaded back as the original
					// persisted object, through the DAO rather than through saveContractPlanBook.
					if(target.getPlanBookRel() != null && (!target.getPlanBookRel().isEmpty())) {
						ContractPlanBookVO book=_generateContractPlanBook(target);
						book.setOprStatus((short) 3);
						getBfpDao().delete(getBfpDao().findOriginalValueObject(book));
					}					
				}
				
			}
		}
		super.writeValidate(valueObject);
	}
	
	/**
	 * Replays a previous plan version into the ledger after a later version is withdrawn. It
	 * follows writeValidate, but reads the status that unWriteValidate placed in each target's
	 * added info under executeStatus. Targets without that entry, or with status 0, are left
	 * alone. The base writeValidate then runs on this earlier plan.
	 */
	public void writeValidateLastVer(IBfpValueObject valueObject) throws BfpException {
		ContractPlanVO contractPlan =  (ContractPlanVO)valueObject;
		Collection<TargetVO> targets = contractPlan.getTarget();
		if(targets != null&& !targets.isEmpty()) {
			for(TargetVO target: targets) {
				if(target.getAddInfo() != null) {
					if(target.getAddInfo().get("executeStatus") != null) {
						// The added info value is cast to Short, so unWriteValidate must store
						// Short values, as it does with Short.valueOf.
						if((Short)target.getAddInfo().get("executeStatus") == 1) {
							
							//新的规划 若对应关系为空生成台账，否则合并更新台账
							if(target.getPlanBookRel() != null && !target.getPlanBookRel().isEmpty()) {
								ContractPlanBookVO book=_generateContractPlanBook(target);
								
								List<List<Object>> rs = (List<List<Object>>)getBfpDao().findBySQL(
										new StringBuilder("SELECT TOP 1 p.FVERSIONNUMBER,TTARGET.fOid,TTARGET.FPLANBOOKREL FROM dbo.TTARGET LEFT OUTER JOIN dbo.TCONTRACTPLAN p ON p.fOid = TTARGET.fParent WHERE TTARGET.FPLANBOOKREL='")
										.append(sqlText(target.getPlanBookRel())).append("'")
										.append(" ORDER BY p.FVERSIONNUMBER").toString());
								if(rs != null&&!rs.isEmpty()) {
									book.setFirstPlan((String)rs.get(0).get(1));
								}
								saveContractPlanBook(book);
									
							} else {
								ContractPlanBookVO book=_generateContractPlanBook(target);					
								saveContractPlanBook(book);
							}

						}else if ((Short)target.getAddInfo().get("executeStatus") == 2) {
							
							if(target.getPlanBookRel() != null 
									&& !target.getPlanBookRel().isEmpty()) {
								ContractPlanBookVO book=_generateContractPlanBook(target);
								List<List<String>> rs = (List<List<String>>)getBfpDao().findBySQL(
										new StringBuilder("select ffirstPlan from TContractPlanBook where foid = '")
										.append(sqlText(book.getOid()))
										.append("'")
										.toString());
								
								// Same rewrite as in writeValidate, but here a missing record is
								// also saved with oprStatus 2, so the save path is an update in
								// both cases.
								if(rs != null&&!rs.isEmpty()) {
									book.setFirstPlan(rs.get(0).get(0));
									//删除关联子类
									getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKPRODUCTSHARELINE WHERE fParent IN (SELECT fOid from TCONTRACTPLANBOOKSUBJECTLINE WHERE fParent = ?)", new Object[] {target.getPlanBookRel()});
									getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKSUBJECTLINE WHERE fParent = ?", new Object[] {target.getPlanBookRel()});
									getBfpDao().executeBySQL("DELETE FROM TCONTRACTPLANBOOKPAYPLANLINE WHERE fParent = ?", new Object[] {target.getPlanBookRel()});
									book.setOprStatus((short) 2);
									saveContractPlanBook(book);
								} else {
									book.setOprStatus((short) 2);
									saveContractPlanBook(book);
								}
							}
						}else if ((Short)target.getAddInfo().get("executeStatus")== 3){
							// A target marked 3 is removed through saveContractPlanBook with
							// oprStatus 3, so the delete goes through beforeSave and afterSave,
							// unlike in writeValidate.
							if(target.getPlanBookRel() != null && (!target.getPlanBookRel().isEmpty())) {
								ContractPlanBookVO book=_generateContractPlanBook(target);
								book.setOprStatus((short) 3);
								saveContractPlanBook(book);
							}					
						}
					}
				}
			}
		}
		super.writeValidate(valueObject);
	}
	

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		ContractPlanVO contractPlan = (ContractPlanVO) valueObject;
		// Withdrawing approval runs in two steps: remove the records this plan created, then
		// restore the previous version's ledger state. The base unWriteValidate runs last.
		Collection<TargetVO> targets = contractPlan.getTarget();
		
		//新发的合约规划若关联台账则删除
		List<List<String>> rs = (List<List<String>>) getBfpDao()
				.findBySQL(
						new StringBuilder("SELECT fOid FROM dbo.TTARGET WHERE fParent = '")
						.append(sqlText(contractPlan.getOid()))
						.append("' AND FEXECUTESTATUS = 1 ")
						.toString());
		// For each target of this plan stored with executeStatus 1, the first ledger record whose
		// firstPlan is that target is deleted. Only one record per target is removed.
		if(rs != null && !rs.isEmpty()) {
			for (List<String> r : rs) {
				List<ContractPlanBookVO> books = (List<ContractPlanBookVO>) getBfpDao()
				.findByHQL(
						"from ContractPlanBookVO where firstPlan = ?",
						new Object[] { r.get(0) });
				if(books != null && !books.isEmpty()) {
					ContractPlanBookVO book = books.get(0);
					getBfpDao().delete(book);
				}
			}
			
		}
		// The previous version may be a plan or an adjustment, so its targets are read from the
		// target or the targetAdjust line accordingly.
		IHdVO before_plan = getLastVersionContractPlan(valueObject.getOid(),contractPlan.getProject().getOid());
		
		if(before_plan != null) {
			Collection<ITargetVO> before_targets = null;
			if(before_plan instanceof ContractPlanVO) {
				before_targets = before_plan.getLine("target");
			} else if (before_plan instanceof ContractPlanAdjustVO) {
				before_targets = before_plan.getLine("targetAdjust");
			}
			
			if((before_targets != null && !before_targets.isEmpty())) {
				for(ITargetVO before_target: before_targets) {
					if(targets != null && !targets.isEmpty()) {
						for (TargetVO cur_target : targets) {
							short curExStatus = cur_target.getExecuteStatus();
							String planBookRel = cur_target.getPlanBookRel();
							// When the plan is marked as an update, status and link are read from
							// the stored target row, not from the in-memory one, since the
							// in-memory values may already hold unsaved edits.
							if(contractPlan.getOprStatus() == 2) {
								List<List<Object>> rs1 =  (List<List<Object>>)getBfpDao().findBySQL(
										new StringBuilder("SELECT FEXECUTESTATUS,FPLANBOOKREL FROM dbo.TTARGET WHERE fOid = '")
										.append(sqlText(cur_target.getOid())).append("'")
										.toString());
								if(rs1 != null && !rs1.isEmpty()) {
									curExStatus = Short.valueOf(rs1.get(0).get(0).toString());
									planBookRel = (String)rs1.get(0).get(1);
								}
							}
							// The previous target sharing the same ledger link gets the status to
							// replay. A current 3 (deleted) replays as 1, so the record is
							// recreated, 2 replays as 2, and both 0 and -1 replay as 0, i.e. no
							// change. Example: a current target with status 3 on record B makes
							// the previous target on B rebuild record B.
							if (planBookRel != null) {
								if(curExStatus == 3
									&& planBookRel.equals(before_target.getPlanBookRel())) {
									//执行状态更新回调
									before_target.getAddInfo().put("executeStatus", Short.valueOf("1"));
								}else if(curExStatus == 2
									&& planBookRel.equals(before_target.getPlanBookRel())) {
									//执行状态更新回调
									before_target.getAddInfo().put("executeStatus", Short.valueOf("2"));
								} else if(curExStatus == 0
									&& planBookRel.equals(before_target.getPlanBookRel())) {
									//执行状态更新回调
									before_target.getAddInfo().put("executeStatus", Short.valueOf("0"));
								} else if(curExStatus == -1
									&& planBookRel.equals(before_target.getPlanBookRel())) {
									//执行状态更新回调
									before_target.getAddInfo().put("executeStatus", Short.valueOf("0"));
								}
							}
							
						}
					}
					// 删除
					if(before_target.getExecuteStatus() == 3) {
						//执行状态更新回调	
						before_target.getAddInfo().put("executeStatus", Short.valueOf("0"));
					}
				}
			}
			
			
			// The replay goes to the domain that owns the previous version, this one for a plan
			// and the ContractPlanAdjust domain for an adjustment.
			if(before_plan instanceof ContractPlanVO) {
				this.writeValidateLastVer(before_plan);
			}else if(before_plan instanceof ContractPlanAdjustVO) {
				ContractPlanAdjustDomain domain = (ContractPlanAdjustDomain) (this).getDomain("ContractPlanAdjust");
				domain.writeValidateLastVer(before_plan);
			}
		}
		
		
		super.unWriteValidate(valueObject);
	}
	
	/**
	 * Appends one target per row of datas, each keyed by column name. Reflection failures are
	 * printed and thrown as BfpException. Empty datas throws IllegalArgumentException,
	 * and a null plan or line class returns null.
	 */
	@Override
	public ContractPlanVO importContractPlanFromExcel(
			IBfpValueObject valueObject,MClass lineClass, List datas) throws BfpException {
		if(datas!=null&&datas.size()>0){
			ContractPlanVO cpvo = (ContractPlanVO)valueObject;
			if(valueObject!=null&&lineClass!=null){
				//预先取部门表
				if(datas != null && datas.size() > 0) 
				{
					// All departments are read once before the loop and matched by name in memory,
					// so the number of queries does not grow with the number of rows.
					List departList = getBfpDao().findByProperties("DepartmentVO", new String[]{}, new Object[]{}, null, null, null);
					try {
						for (int i = 0; i < datas.size(); i++) {
							Map map = (Map)datas.get(i);
							//根据mclassVO 反射出具体的实例
							Class mClassVO = Class.forName(lineClass.getPackageName()+".vo."+lineClass.getCode()+"VO");
							TargetVO lineVO = (TargetVO) mClassVO.newInstance();
							//1.得到excel数据，并做检查
							String code=(String)map.get("code")==null?"":(String)map.get("code");
							String name=(String)map.get("name")==null?"":(String)map.get("name");
							
							short pWay=-1;
							DepartmentVO depart=null;
							String leaf=(String)map.get("leaf")==null?"":(String)map.get("leaf");
							String purchaseWay=(String)map.get("purchaseWay")==null?"":(String)map.get("purchaseWay");
							String purchaseDept=(String)map.get("purchaseDept")==null?"":(String)map.get("purchaseDept");
							String struid=(String)map.get("struid")==null?"":(String)map.get("struid");
							//枚举的特殊处理
							pWay=this.getEnum(purchaseWay, "purchaseWay", lineClass);
							//取部门，并判断存在与否
							depart=this.getDepartmentbyName(departList,purchaseDept);
							//导入数据为是否，无代表否
							boolean leafNode=leaf.equals("是");
							String id=String.valueOf(System.currentTimeMillis());
							//2.以上都通过后赋值到分录数据里
							//OID为时间戳去掉前6位＋循环的次数
							lineVO.setOid(String.valueOf(String.valueOf(System.currentTimeMillis()).substring(6,id.length()))+i);
							lineVO.setCode(code);
							lineVO.setName(name);
							lineVO.setLeaf(leafNode);
							lineVO.setStruId(struid);
							lineVO.setPurchaseWay(pWay);
							lineVO.setPurchaseDept(depart);
							//导入时赋默认值
							lineVO.setCompany(getCompany());
							lineVO.setMClass(lineClass);
							lineVO.setOprStatus((short) 1);
							lineVO.setExecuteStatus((short) 1);
							
							lineVO.setParent(cpvo);
							cpvo.addLine("target", lineVO);
						}
						return cpvo;
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
						throw new BfpException(e.toString());
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						throw new BfpException(e.toString());
					} catch (InstantiationException e) {
						e.printStackTrace();
						throw new BfpException(e.toString());
					}catch (BfpException e) {
						e.printStackTrace();
						throw e;
					} 
				}
				return cpvo;
			}
			return null;
		}
		throw new IllegalArgumentException("the parameter valueObjectList is null!");
	}
	
	/**
	 * 按名称从部门列表中取部门
	 * @param departName
	 * @return DepartmentVO
	 */
	private DepartmentVO getDepartmentbyName(List departList,String departName){
		// Returns the first department whose name matches exactly, or null when the list is empty
		// or no name matches. Every department in the list needs a name, since getName is
		// dereferenced.
		DepartmentVO depart =null;
		if(departList != null && departList.size() > 0) 
		{
			DepartmentVO deVO = null;
			for (Iterator iterator = departList.iterator(); iterator.hasNext();) {
				Object obj = iterator.next();
				deVO = (DepartmentVO)obj;
				if(deVO.getName().equals(departName)){
					depart = deVO;
					break;
				}
			}
		}
		return depart;
	}
	
	/**
	 * 得到枚举所对应的id
	 */
	private short getEnum(String val,String property,MClass mclass){
		// Finds the property whose code matches, then the literal of its enumeration whose name
		// equals val, and returns that literal's id as a short. The search stops at the first
		// matching property. It returns -1 when there is no match or the class lists no
		// properties.
		short enumVal=-1;
		List mpropertyList=mclass.getMPropertyList();
		if(mpropertyList!=null&&mpropertyList.size()>0){
			for(int i=0;i<mpropertyList.size();i++){
				MProperty mProperty=(MProperty)mpropertyList.get(i);
				if(mProperty.getCode().equals(property)){
					List enumList=mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
					for(Iterator iter1 = enumList.iterator(); iter1.hasNext();){
						MEnumerationLiteral literal = (MEnumerationLiteral) iter1.next();
						if(literal.getName().equals(val)){
							enumVal=new Short(literal.getId());
							break;
						}
					}
					break;
				}
			}
		}
		return enumVal;
	}
	
	/**
	 * For each detail row with a subject, fills targetCost from the project's cost record and
	 * totalPlaned from the plan amounts of the in-memory plan. stayPlan is their difference.
	 * Example: cost 1000 and planned 600 give 400. When bach equals bath, stayPlan is set to 0
	 * instead. Rows whose subject has no cost record keep their values.
	 */
	public void getTargetResolveVODate(List<TargetResolveVO> detailTableData,String bach,ProjectVO project,ContractPlanVO contractPlan) throws BfpException{
		for (TargetResolveVO targetResolve : detailTableData) {
			if(targetResolve.getProjectAccount() != null) {
				TargetResolveVO _targetResolve = findSubjectCostRecordByProjectAndSubject(project.getOid(),targetResolve.getProjectAccount().getOid());
				if(_targetResolve != null) {
					Map<String,BigDecimal> map = getPlanAmountFromBySubjectAndProject(targetResolve.getProjectAccount().getOid(),contractPlan);
					targetResolve.setTargetCost(_targetResolve.getTargetCost() == null?BigDecimal.ZERO:_targetResolve.getTargetCost());
					targetResolve.setTotalPlaned(map.get(targetResolve.getProjectAccount().getOid())==null?BigDecimal.ZERO:map.get(targetResolve.getProjectAccount().getOid()));
					targetResolve.setStayPlan(targetResolve.getTargetCost().subtract(map.get(targetResolve.getProjectAccount().getOid())==null?BigDecimal.ZERO:map.get(targetResolve.getProjectAccount().getOid())));
					if(bach != null && bach.equals("bath")) {
						targetResolve.setStayPlan(new BigDecimal(0));
					}
				}
			}
		}
	}
	
	
	/**
	 * Queries all cost records of the project and scans them for the subject, so each call costs
	 * one full query; getTargetResolveVODate makes one call per detail row.
	 */
	private TargetResolveVO findSubjectCostRecordByProjectAndSubject(String project,String subject) throws BfpException {
		List<TargetResolveVO> _targetResolves = findSubjectCostRecordsByProject(project);
		if(_targetResolves != null && !_targetResolves.isEmpty()) {
			for(TargetResolveVO _targetResolve: _targetResolves) {
				if(_targetResolve.getProjectAccount() != null 
						&& _targetResolve.getProjectAccount().getOid() != null
						&& _targetResolve.getProjectAccount().getOid().equals(subject)) {
					return _targetResolve;
				}
			}

		}
		return null;
	}

	/**
	 * Sums planAmount per project account oid over all resolve lines of the plan's targets,
	 * skipping lines marked for deletion (oprStatus 3). Example: lines of 100 and 250 on account S
	 * give S -> 350. The map comes only from the in-memory plan and is empty when the plan is null
	 * or has no targets.
	 */
	private Map getPlanAmountFromBySubjectAndProject(String projectOid,ContractPlanVO contractPlan) throws BfpException {
		Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        if(contractPlan!=null){
        	Collection<TargetVO> targetC = contractPlan.getTarget();
        	if(targetC!=null&&!targetC.isEmpty()){
        		for(TargetVO target:targetC){
        			Collection<TargetResolveVO> targetResolveC = target.getTargetResolve();
        			if(targetResolveC!=null&&!targetResolveC.isEmpty()){
        				for(TargetResolveVO targetResolve:targetResolveC){
        					if(targetResolve.getOprStatus()!= 3
        							&&targetResolve.getProjectAccount()!=null){
        						
        						String subjectOid = targetResolve.getProjectAccount().getOid();
        						BigDecimal _amoune = map.get(subjectOid)==null?BigDecimal.ZERO:map.get(subjectOid);
        						if(_amoune!=null){
        							map.put(subjectOid, _amoune.add(targetResolve.getPlanAmount()));
        						}else{
        							map.put(subjectOid, targetResolve.getPlanAmount());
        						}
        					}
        				}
        			}
        			
        		}
        		

        		return map;
        	}
        	
        }
        return map;
	}
	
	/**
	 * Returns null for a null or empty oid. Otherwise it returns a new plan filled from a column
	 * projection, or an empty plan object, not null, when no row matches. The cost measure carries
	 * only oid, voucherID and versionNo, and the project only oid, code and name.
	 */
	public ContractPlanVO findContractPlanByOid(String oid) throws BfpException {
		if(oid == null || "".equals(oid) || oid.isEmpty()){
			return null;
		}
		ContractPlanVO contractPlanvo = new ContractPlanVO();
		String hql = new StringBuilder(
				"select ContractPlanVO.oid,ContractPlanVO.company.oid,ContractPlanVO.project.oid,ContractPlanVO.voucherID,ContractPlanVO.name,ContractPlanVO.costMeasure.oid,ContractPlanVO.targetCost,ContractPlanVO.amount,ContractPlanVO.preparer.oid,ContractPlanVO.department.oid,ContractPlanVO.voucherDate,ContractPlanVO.gestor.oid,ContractPlanVO.handlDate,ContractPlanVO.versionNumber from ContractPlanVO ContractPlanVO where ContractPlanVO.oid = ? ")
				 .toString();
		List result = this.getBfpDao().findByHQL(hql, new Object[] {oid});
		if(result != null && result.size() > 0){
			for(Object o : result){
				Object[] obj = (Object[]) o;
				contractPlanvo.setOid(obj[0] == null?"":(String)obj[0]);
				contractPlanvo.setCompany(obj[1] == null? null :(CompanyVO) this.getBfpDao().findByPrimaryKey("CompanyVO",obj[1].toString()));
				contractPlanvo.setProject(obj[2] == null? null : (ProjectVO)this.getValueObjectByKey("ProjectVO", obj[2].toString()));
				contractPlanvo.setVoucherID(obj[3] == null? "":(String)obj[3]);
				contractPlanvo.setName(obj[4] == null? "":(String)obj[4]);
				contractPlanvo.setCostMeasure(obj[5] == null? null :((CostMeasureGatherVO)(this.getBfpDao().findPropertiesByPrimaryKey("CostMeasureGatherVO", new String[]{"oid","voucherID","versionNo"}, obj[5].toString(), true)).get(0)));
				contractPlanvo.setTargetCost(obj[6] == null? BigDecimal.ZERO : (BigDecimal)obj[6]);
				contractPlanvo.setAmount(obj[7] == null? BigDecimal.ZERO : (BigDecimal)obj[7]);
				contractPlanvo.setPreparer(obj[8] == null? null :(StaffVO)this.getBfpDao().findByPrimaryKey("StaffVO", obj[8].toString()));
				contractPlanvo.setDepartment(obj[9] == null?null:(DepartmentVO)this.getBfpDao().findByPrimaryKey("DepartmentVO", obj[9].toString()));
				contractPlanvo.setVoucherDate(obj[10] == null? null : (Date) obj[10]);
				contractPlanvo.setGestor(obj[11] == null?null:(StaffVO) this.getBfpDao().findByPrimaryKey("StaffVO",obj[11].toString()));
				contractPlanvo.setHandlDate(obj[12] == null?null:(Date) obj[12]);
				contractPlanvo.setVersionNumber(obj[13]  == null?0:Integer.valueOf(obj[13].toString()));
			}
			return contractPlanvo;
		}
		return contractPlanvo;
	}
	
	 /**
	  * Parses the text with a new SimpleDateFormat built from the given pattern. On a
	  * ParseException the stack trace is printed and null is returned.
	  */
	 public static java.util.Date StringToDate(String dateStr,String formatStr){   
        DateFormat sdf = new SimpleDateFormat(formatStr);   
        java.util.Date date = null;   
        try {   
            date = sdf.parse(dateStr);   
        } catch (ParseException e) {   
            e.printStackTrace();   
        }   
        return date;   
    } 
	 
	/**
	 * With type 1 the oid is a parent plan and all its targets are returned; with any other type
	 * the oid is a single target. Targets are built from a projection with defaults for missing
	 * columns: "", false, ZERO, -1. Their line collections stay unset.
	 */
	public List<TargetVO> findTargetsByoid(String oid,int type)
			throws SysException {
		if(oid == null || "".equals(oid) || oid.isEmpty()){
			return null;
		}
		List<TargetVO> list = new ArrayList<TargetVO>();
		String hql = "select TargetVO.oid ,TargetVO.struId," +
				"TargetVO.leaf,TargetVO.executeStatus,TargetVO.code," +
				"TargetVO.name,TargetVO.oldAmount,TargetVO.amount,TargetVO.contractAmount," +
				"TargetVO.alterationAmount,TargetVO.contractAlterationAmount," +
				"TargetVO.planBalance,TargetVO.purchaseDept.oid,TargetVO.remark," +
				"TargetVO.purchaseWay from TargetVO TargetVO ";
		if(type == 1){
			hql += " where TargetVO.parent.oid = ? ";
		}else {
			hql += " where TargetVO.oid = ? ";
		}
		List result = this.getBfpDao().findByHQL(hql, new Object[] {oid});
		if(result != null && result.size() > 0){
			for(Object o : result){
				Object[] obj = (Object[]) o;
				TargetVO targetvo = new TargetVO();
				targetvo.setOid(obj[0] ==  null?"":(String)obj[0]);
				targetvo.setStruId(obj[1] ==  null?"":(String)obj[1]);
				targetvo.setLeaf(obj[2] ==  null?false:(Boolean)obj[2]);
				targetvo.setExecuteStatus(obj[3] ==  null?Short.valueOf("-1"):(Short)obj[3]);
				targetvo.setCode(obj[4] ==  null?"":(String)obj[4]);
				targetvo.setName(obj[5] ==  null?"":(String)obj[5]);
				targetvo.setOldAmount(obj[6] == null? BigDecimal.ZERO : (BigDecimal)obj[6]);
				targetvo.setAmount(obj[7] == null? BigDecimal.ZERO : (BigDecimal)obj[7]);
				targetvo.setContractAmount(obj[8] == null? BigDecimal.ZERO : (BigDecimal)obj[8]);
				targetvo.setAlterationAmount(obj[9] == null? BigDecimal.ZERO : (BigDecimal)obj[9]);
				targetvo.setContractAlterationAmount(obj[10] == null? BigDecimal.ZERO : (BigDecimal)obj[10]);
				targetvo.setPlanBalance(obj[11] == null? BigDecimal.ZERO : (BigDecimal)obj[11]);
				targetvo.setPurchaseDept(obj[12] ==  null?null:(DepartmentVO) this.getBfpDao().findByPrimaryKey("DepartmentVO", obj[12].toString()));
				targetvo.setRemark(obj[13] ==  null?"":(String)obj[13]);
				targetvo.setPurchaseWay(obj[14] == null? Short.valueOf("-1") :(Short)obj[14]);
				list.add(targetvo);
			}
			return list;
		}
		
		return list;
	}
	
	/**
	 * Only type 1 queries the resolves under the given target; any other type returns an empty
	 * list. Each resolve's parent is a stub TargetVO that carries only the given oid.
	 */
	public List<TargetResolveVO> findTargetResolvesByOid(String oid,int type)
			throws BfpException {
		if(oid == null || "".equals(oid) || oid.isEmpty()){
			return null;
		}
		List<TargetResolveVO> list = new ArrayList<TargetResolveVO>();
		if(type == 1){
			String hql = new StringBuilder(
					"select TargetResolveVO.oid,TargetResolveVO.compantAccount.oid,TargetResolveVO.projectAccount.oid,TargetResolveVO.price,TargetResolveVO.count,TargetResolveVO.targetCost,TargetResolveVO.stayPlan,TargetResolveVO.remark,TargetResolveVO.unShareProduct,TargetResolveVO.planAmount,TargetResolveVO.totalPlaned from TargetResolveVO TargetResolveVO where TargetResolveVO.parent.oid = ? ")
					 .toString();
			List result = this.getBfpDao().findByHQL(hql, new Object[] {oid});
			if(result != null && result.size() > 0){
				for(Object o : result){
					TargetResolveVO tvo = new TargetResolveVO();
					Object[] obj = (Object[]) o;
					tvo.setOid(obj[0] ==  null?"":(String)obj[0]);
					tvo.setCompantAccount(obj[1] ==  null?null:(CmpAndProAccountLineVO)this.getValueObjectByKey("CmpAndProAccountLineVO", obj[1].toString()));
					tvo.setProjectAccount(obj[2] ==  null?null:(ProjectAccountLineVO)this.getValueObjectByKey("ProjectAccountLineVO", obj[2].toString()));
					tvo.setPrice(obj[3] == null? BigDecimal.ZERO : (BigDecimal)obj[3]);
					tvo.setCount(obj[4] == null? BigDecimal.ZERO : (BigDecimal)obj[4]);
					tvo.setTargetCost(obj[5] == null? BigDecimal.ZERO : (BigDecimal)obj[5]);
					tvo.setStayPlan(obj[6] == null? BigDecimal.ZERO : (BigDecimal)obj[6]);
					tvo.setRemark(obj[7] == null? "" : obj[7].toString());
					tvo.setUnShareProduct(obj[8] == null? BigDecimal.ZERO : (BigDecimal)obj[8]);
					tvo.setPlanAmount(obj[9] == null? BigDecimal.ZERO : (BigDecimal)obj[9]);
					tvo.setTotalPlaned(obj[10] == null? BigDecimal.ZERO : (BigDecimal)obj[10]);
					TargetVO targetVO = new TargetVO();
					targetVO.setOid(oid);
					tvo.setParent(targetVO);
					list.add(tvo);
				}
				return list;
			}
		}
		
		return list;
	}
	
	
	
	/**
	 * Loads just oid, code and name of the record with that key, enough for display and
	 * references, and returns null when none exists.
	 */
	public IBfpValueObject getValueObjectByKey(String mclassCode,String oid) throws BfpException{
		List list = this.getBfpDao().findPropertiesByPrimaryKey(mclassCode, new String[]{"oid","code","name"}, oid, true);
		if(list != null && !list.isEmpty()){
			return (IBfpValueObject) list.get(0);
		}
		return null;
	}
	
	/**
	 * Only type 1 queries the pay plan lines under the given target; other types return an empty
	 * list. The lines are returned without a parent.
	 */
	public List<TargetPayPlanLineVO> findTargetPayPlanLinesByOid(String oid,int type)
			throws SysException {
		if(oid == null || "".equals(oid) || oid.isEmpty()){
			return null;
		}
		List<TargetPayPlanLineVO> list = new ArrayList<TargetPayPlanLineVO>();
		if(type == 1){
			String hql = new StringBuilder(
					"select TargetPayPlanLineVO.oid,TargetPayPlanLineVO.planDate,TargetPayPlanLineVO.moneyName.oid,TargetPayPlanLineVO.planScale,TargetPayPlanLineVO.planAmount,TargetPayPlanLineVO.remark from TargetPayPlanLineVO TargetPayPlanLineVO where TargetPayPlanLineVO.parent.oid = ? ")
					 .toString();
			List result = this.getBfpDao().findByHQL(hql, new Object[] {oid});
			if(result != null && result.size() > 0){
				for(Object o : result){
					TargetPayPlanLineVO payplanline = new TargetPayPlanLineVO();
					Object[] obj = (Object[]) o;
					payplanline.setOid(obj[0] ==  null?"":(String)obj[0]);
					payplanline.setPlanDate(obj[1] ==  null?null:(Date)obj[1]);
					payplanline.setMoneyName(obj[2] == null? null :(MoneyNameVO)this.getBfpDao().findByPrimaryKey("MoneyNameVO", obj[2].toString()));
					payplanline.setPlanScale(obj[3] == null? BigDecimal.ZERO : (BigDecimal)obj[3]);
					payplanline.setPlanAmount(obj[4] == null? BigDecimal.ZERO : (BigDecimal)obj[4]);
					payplanline.setRemark(obj[5]==null?"":obj[5].toString());
					list.add(payplanline);
				}
				return list;
			}
		}
		return list;
	}
	
	/**
	 * Same per-account sum as getPlanAmountFromBySubjectAndProject, but it loads targets and
	 * resolves from the database when the plan's collections are null. The sum then rests on the
	 * stored resolves, whose oprStatus is whatever the new value object holds by default.
	 */
	public Map getPlanAmountFromBookByProject(String projectOid,ContractPlanVO contractPlan) throws BfpException {

        Collection<TargetVO> targetC = contractPlan.getTarget();
        if(targetC==null)
        	targetC=this.findTargetsByoid(contractPlan.getOid(), 1);
        Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        if(targetC!=null&&!targetC.isEmpty()){
    		for(TargetVO target:targetC){
    			Collection<TargetResolveVO> targetResolveC = target.getTargetResolve();
    			if(targetResolveC==null){
    				List<ServiceParam> splist = new ArrayList<ServiceParam>();
    				splist.add(new ServiceParam(target.getOid(),String.class));
    				splist.add(new ServiceParam(Integer.valueOf(1),int.class));
    				targetResolveC = this.findTargetResolvesByOid(target.getOid(), 1);
    			}
    			if(targetResolveC!=null&&!targetResolveC.isEmpty()){
    				for(TargetResolveVO targetResolve:targetResolveC){
    					if(targetResolve.getOprStatus()!= 3
    							&&targetResolve.getProjectAccount()!=null){
    						
    						String subjectOid = targetResolve.getProjectAccount().getOid();
    						BigDecimal _amoune = map.get(subjectOid)==null?BigDecimal.ZERO:map.get(subjectOid);
    						if(_amoune!=null){
    							map.put(subjectOid, _amoune.add(targetResolve.getPlanAmount()));
    						}else{
    							map.put(subjectOid, targetResolve.getPlanAmount());
    						}
    					}
    				}
    			}
    			
    		}
    		

    		return map;
    	}

		return map;
	}
	
	public Collection<TargetProductShareLineVO> findTargetProductVOByParent(TargetResolveVO targetResolve) throws BfpException {
		Collection<TargetProductShareLineVO> collection = new HashSet<TargetProductShareLineVO>();
		// Reads the product share lines of a resolve by raw SQL. Numbers are rebuilt from their
		// text form, so any numeric column type becomes a BigDecimal, and each product is a stub
		// carrying only its oid. Each line gets the given resolve as parent, and an empty set
		// comes back when there are none.
		String sql = new StringBuilder("select vo.foid,vo.FPRICE,vo.FCOUNT,vo.FAMOUNT,vo.FPRODUCT from TTargetProductShareLine vo where vo.fparent='").append(sqlText(targetResolve.getOid())).append("'").toString();
		List list = getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			for (Iterator iterator = list.iterator(); iterator
					.hasNext();) {
				TargetProductShareLineVO lineVO = new TargetProductShareLineVO();
				List li = (List) iterator.next();
				if(li!=null&&li.size()>0){
					lineVO.setOid(li.get(0)==null?null:li.get(0).toString());
					lineVO.setPrice(li.get(1)==null?null:(new BigDecimal(li.get(1).toString())));
					lineVO.setCount(li.get(2)==null?null:(new BigDecimal(li.get(2).toString())));
					lineVO.setAmount(li.get(3)==null?null:(new BigDecimal(li.get(3).toString())));
					lineVO.setParent(targetResolve);
					ProductStructLineVO productStructLineVO = new ProductStructLineVO();
					productStructLineVO.setOid(li.get(4)==null?null:li.get(4).toString());
					lineVO.setProduct(productStructLineVO);
					collection.add(lineVO);
				}
			}
			return collection;
		}
		return collection;
		
	}
	
}
