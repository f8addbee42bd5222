/*
 * Guards and applies the approval voucher for a project's contract plan books through the save,
 * remove, write and unwrite hooks. beforeSave refuses the save when the project is missing, when
 * another approval for it is in approval, when a linked book is unfinished or fails its cost
 * amount check, when a newer approval exists, or when a cost measure is in status 2. writeValidate
 * stamps each linked book with this approval and the project's cost measure gather, repoints
 * subject-line references for adjust type 2, and recomputes subject-line balances. unWriteValidate
 * reverses the stamping and the repointing. Each hook does its own work before calling the parent,
 * and all SQL is built as literals through escapeLiteral.
 */
package org.evlaren.costmanagement.contractplan.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanApprovalLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanApprovalVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 
 * description: 合约计划申批单
 */
public class ContractPlanApprovalDomain extends PHdVoucherDomain implements IContractPlanApprovalDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// Looked up once, before any line is checked; it is only used by the cost amount check in
		// step 1.2.
		ContractPlanBookDomain contractPlanBookDomain = (ContractPlanBookDomain) this.getDomain("ContractPlanBook");
		ContractPlanApprovalVO contractPlanApprovalVO = (ContractPlanApprovalVO) voucherVO;
		ProjectVO project = (ProjectVO) contractPlanApprovalVO.getProject();
		
		// 0 头校验
		{
			// Every later query embeds the project's oid and every error message its name, so a
			// null project has to stop the save here.
			if(project == null){
				throw new BfpException("项目不能为空，请核实！");
			}
	
			// 0.1 校验项目下是否有审批中的合约规划审批单
			String sql = new StringBuilder("select foid oid from tContractPlanApproval where fproject=\'")
				.append(escapeLiteral(project.getOid()))
				.append("\' and fstatus=2 and foid<>\'")
				.append(escapeLiteral(contractPlanApprovalVO.getOid()))
				.append("\'").toString();
			// The query excludes this voucher's own oid, so saving the same voucher again does not
			// collide with itself; any other approval of the project with status 2, which the
			// comment above treats as in approval, blocks the save.
			List list = this.getBfpDao().findBySQLMap(sql, null);
			if(list != null && !list.isEmpty()){
				throw new BfpException(project.getName()+"的合约规划正在审批中，不可以重复发起审批，请核实！");
			}
		}
		
		// 1 校验分录关联的合约规划
		{
			Collection<ContractPlanApprovalLineVO> contractPlanApprovalLineColl = contractPlanApprovalVO.getContractPlanApprovalLine();
			if(contractPlanApprovalLineColl != null){
				for (ContractPlanApprovalLineVO contractPlanApprovalLineVO : contractPlanApprovalLineColl){
					// writeValidate and unWriteValidate skip the same lines, so all three hooks
					// act on one set of entries.
					if(contractPlanApprovalLineVO.getOprStatus() != 3){ // 跳过操作状态为3的分录
						ContractPlanBookVO contractPlanBookVO = contractPlanApprovalLineVO.getContractPlanbook();
						// 1.1 合约规划未编制完成则不可提交
						if(contractPlanBookVO.getStatus() != 3 && contractPlanBookVO.getApprovOid() == null){ // 状态不为3 且未关联申批单
							throw new BfpException(project.getName()+"的合约规划尚未编制完成，不可以提交申批，请核实！");
						}
						// 1.2 校验科目分录金额
						Collection<ContractPlanBookSubjectLineVO> contractPlanBookSubjectLine = contractPlanBookVO.getContractPlanBookSubjectLine();
						if(contractPlanBookSubjectLine != null && !contractPlanBookSubjectLine.isEmpty()){
							for (ContractPlanBookSubjectLineVO contractPlanBookSubjectLineVO : contractPlanBookSubjectLine) {
								// The first non-empty message stops the whole save, so later
								// subject lines and books are not checked.
								String msg = contractPlanBookDomain.checkCostAmount(contractPlanBookSubjectLineVO, contractPlanBookVO,false);
								if(StringUtils.isNotEmpty(msg)){
									throw new BfpException(msg);						
								}
							} 
							
						}
					}
				}
			}
		}
		
		// 2 当前申批单创建时间之后不存在 已审批、或审核中的合约申批单
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		{
			// Creation time is formatted to whole seconds and compared with >=, so another
			// approval created in the same second counts as newer. Rows in status 2 or 3 for the
			// same project, other than this voucher, block the save.
			String sql = "select foid oid from tContractPlanApproval where fstatus in (2,3) and fcreateTime>=\'"+sim.format(contractPlanApprovalVO.getCreateTime())+"\' and " +
					" fproject=\'"+escapeLiteral(project.getOid())+"\' and foid<>\'"+escapeLiteral(contractPlanApprovalVO.getOid())+"\'";
			List list = this.getBfpDao().findBySQLMap(sql, null);
			if(list != null && !list.isEmpty()){
				throw new BfpException(project.getName()+"存在更新版本的合约规划审批单，请核实！");
			}
		}
		
		// 3 若项目下目标成本处于提交状态则不可保存
		{
			// Reads the project again through the VO rather than the local variable; it is the
			// same object checked for null above.
			String sql =" select fStatus from tCostMeasure where FPROJECT=\'"+escapeLiteral(contractPlanApprovalVO.getProject().getOid())+"\' and fstatus=2 ";
			List list = this.getBfpDao().findBySQLMap(sql, null);
			if(list != null && !list.isEmpty()){
				throw new BfpException(project.getName()+"存在提交状态的目标成本，请核实！");
			}
		}
		// Runs only when every check above has passed; any thrown exception leaves the parent save
		// unrun.
		super.beforeSave(voucherVO);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		
		// A null value object, or one without a project, skips the check and goes straight to the
		// parent removal.
		ContractPlanApprovalVO contractPlanApprovalVO = (ContractPlanApprovalVO) valueObject;
		
		// 不存在 已审批、或审核中的合约申批单
		if(contractPlanApprovalVO != null && contractPlanApprovalVO.getProject()!= null){
			ProjectVO project = (ProjectVO) contractPlanApprovalVO.getProject();
			SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Same newer-version query as step 2 of beforeSave. Editing one without the other
			// would let save and remove apply different rules.
			String sql = "select foid oid from tContractPlanApproval where fstatus in (2,3) and fcreateTime>=\'"+sim.format(contractPlanApprovalVO.getCreateTime())+"\' and " +
					" fproject=\'"+escapeLiteral(contractPlanApprovalVO.getProject().getOid())+"\' and foid<>\'"+escapeLiteral(contractPlanApprovalVO.getOid())+"\'";
			List list = this.getBfpDao().findBySQLMap(sql, null);
			if(list != null && !list.isEmpty()){
				throw new BfpException(project.getName()+"存在更新版本的合约规划审批单，请核实！");
			}
		}
		super.remove(valueObject);
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		
		ContractPlanApprovalVO contractPlanApprovalVO = (ContractPlanApprovalVO) valueObject;
		ContractPlanDomain contractPlanDomain = (ContractPlanDomain) this.getDomain("ContractPlan");
		
		// Fetched once before the loop, so every book stamped below receives the same gather
		// object.
		CostMeasureGatherVO costMeasureGatherVO = contractPlanDomain.findCostMeasureGatherByProject(contractPlanApprovalVO.getProject().getOid());
		
		Collection<ContractPlanApprovalLineVO> contractPlanApprovalLineColl = contractPlanApprovalVO.getContractPlanApprovalLine();
		if(contractPlanApprovalLineColl != null){
			for (ContractPlanApprovalLineVO contractPlanApprovalLineVO : contractPlanApprovalLineColl) {
				if(contractPlanApprovalLineVO.getOprStatus() != 3){ // 跳过操作状态为3的分录
					ContractPlanBookVO contractPlanBookVO = contractPlanApprovalLineVO.getContractPlanbook();
					// Only books with an empty approvOid are stamped. A book already bound keeps
					// its existing approval oid and cost measure.
					if(StringUtils.isEmpty(contractPlanBookVO.getApprovOid())){ // 更新合约规划申批单标记
						this.getBfpDao().updatePropertiesByPrimaryKey(new ContractPlanBookVO().getMClassValueObjectCode(), new String[]{"approvOid","costMeasure"}, 
								new Object[]{contractPlanApprovalVO.getOid(),costMeasureGatherVO}, contractPlanBookVO.getOid());
					}
					// For adjust type 2, rows in six subject-line tables that point at the book's
					// source voucher oid are switched to the book's own oid. unWriteValidate swaps
					// the two oids back.
					if(contractPlanBookVO.getAdjustType() == 2){ // 最后一次申批单"类型"为 项目立项 合约规划标记
						// 更新合约规划"单据标记"
						String planOid = escapeLiteral(contractPlanBookVO.getOid());
						String srcOid = escapeLiteral(contractPlanBookVO.getSrcVoucherOid());
						StringBuilder sql = new StringBuilder();
						// 合同价格变更明细(单据为：项目立项“合约规划”)
						sql.append(" update TSUBJECTLINE")
						.append(" set FcontractPLanoid=\'")
						.append(planOid)
						.append("\' where FcontractPLanoid=\'")
						.append(srcOid)
						.append("\';");
						
						// 合约变更明细表(单据为：项目立项“合约规划”)
						sql.append(" update TCONTRACTALTERATIONVSUBJECTLINE")
						.append(" set FcontractPLanoid=\'")
						.append(planOid)
						.append("\' where FcontractPLanoid=\'")
						.append(srcOid)
						.append("\';");
						
						// 合同结算明细(单据为：项目立项“合约规划”)
						sql.append(" update TCONTRACTSETTLEMENTVSUBJECTLINE")
						.append(" set FcontractPLanoid=\'")
						.append(planOid)
						.append("\' where FcontractPLanoid=\'")
						.append(srcOid)
						.append("\'");

						// 合约付款计划(单据为：项目立项“合约规划”)
						sql.append(" update tcontractPaymentPlanVSubjectLine")
						.append(" set FcontractPLanoid=\'")
						.append(planOid)
						.append("\' where FcontractPLanoid=\'")
						.append(srcOid)
						.append("\'");
						
						// 合约变更结算清理(单据为：项目立项“合约规划”)
						sql.append(" update TCONTRACTASETTLEMENTSUBJECTLINE")
						.append(" set FcontractPLanoid=\'")
						.append(planOid)
						.append("\' where FcontractPLanoid=\'")
						.append(srcOid)
						.append("\'");
						
						// 合约变更费用分摊清理分录(单据为：项目立项“合约规划”)
						sql.append(" update TContractChargeSubjectLine")
						.append(" set FcontractPLanoid=\'")
						.append(planOid)
						.append("\' where FcontractPLanoid=\'")
						.append(srcOid)
						.append("\'");
						
						// All six update statements are concatenated and sent in a single
						// executeBySQL call.
						this.getBfpDao().executeBySQL(sql.toString(), null);
					}
				}
			}
			
			// 余额处理方式为0或2：差额计入FsubAmount/FsubNoAmount，结余清零
			String sql="UPDATE TCONTRACTPLANBOOKSUBJECTLINE  set FsubAmount=v.planamount-v.contractamount,"+
					" FsubNoAmount=(v.planamount-v.contractamount)*100/(100+v.sumRate),"+
					" fsavingsTax=0,fsavingsNoTax=0  from TCONTRACTPLANBOOKSUBJECTLINE mx "+
					" INNER JOIN V_ContractPlanSujectInfo v on mx.foid=v.oid where"+
					" mx.FbalanceHandleMode in(0,2) ";
			// For balance handling modes 0 and 2, the gap planamount minus contractamount goes to
			// FsubAmount, and FsubNoAmount is gap*100/(100+sumRate), with savings set to 0. E.g.
			// plan 1100, contract 1000, rate 10 gives 100 and 100*100/110 ≈ 90.91.
			this.getBfpDao().executeBySQL(sql, null);
			// 余额处理方式为1：差额计入结余，FsubAmount/FsubNoAmount清零
			 sql="UPDATE TCONTRACTPLANBOOKSUBJECTLINE  set fsavingsTax=v.planamount-v.contractamount,"+
						" fsavingsNoTax=(v.planamount-v.contractamount)*100/(100+v.sumRate), FsubAmount=0.00,"+
						"FsubNoAmount=0.00  from TCONTRACTPLANBOOKSUBJECTLINE mx "+
						" INNER JOIN V_ContractPlanSujectInfo v on mx.foid=v.oid where"+
						" mx.FbalanceHandleMode =1";
			// Mode 1 mirrors the update above: the same gap and its tax-free share go to
			// fsavingsTax and fsavingsNoTax, and the sub amounts are zeroed. Both updates sit
			// inside the null check on the line collection, so they do not run when it is null.
			this.getBfpDao().executeBySQL(sql, null);
		}
		// The parent write runs only after the stamping, repointing and balance updates.
		super.writeValidate(valueObject);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		
		ContractPlanApprovalVO contractPlanApprovalVO = (ContractPlanApprovalVO) valueObject;
		Collection<ContractPlanApprovalLineVO> contractPlanApprovalLineColl = contractPlanApprovalVO.getContractPlanApprovalLine();
		if(contractPlanApprovalLineColl != null){
			for (ContractPlanApprovalLineVO contractPlanApprovalLineVO : contractPlanApprovalLineColl) {
				if(contractPlanApprovalLineVO.getOprStatus() != 3){ // 跳过操作状态为3的分录
					// Every non-skipped book has approvOid cleared, whether or not this approval
					// set it. The cost measure written by writeValidate is left unchanged.
					ContractPlanBookVO contractPlanBookVO = contractPlanApprovalLineVO.getContractPlanbook();
					// 合约规划申批单标记清空
					this.getBfpDao().updatePropertiesByPrimaryKey(new ContractPlanBookVO().getMClassValueObjectCode(), new String[]{"approvOid"}, 
							new Object[1], contractPlanBookVO.getOid());
					// This undoes the adjust type 2 repointing from writeValidate: rows now
					// holding the book's oid go back to the source voucher oid.
					if(contractPlanBookVO.getAdjustType() == 2){ // 最后一次申批单"类型"为 项目立项 合约规划标记
						/* 恢复合约规划“单据标记” */
						String planOid = escapeLiteral(contractPlanBookVO.getOid());
						String srcOid = escapeLiteral(contractPlanBookVO.getSrcVoucherOid());
						StringBuilder sql = new StringBuilder();
						// 合同价格变更明细(单据为：项目立项“合约规划”)
						sql.append(" update TSUBJECTLINE")
						.append(" set FcontractPLanoid=\'")
						.append(srcOid)
						.append("\' where FcontractPLanoid=\'")
						.append(planOid)
						.append("\';");
						
						// 合约变更明细表(单据为：项目立项“合约规划”)
						sql.append(" update TCONTRACTALTERATIONVSUBJECTLINE")
						.append(" set FcontractPLanoid=\'")
						.append(srcOid)
						.append("\' where FcontractPLanoid=\'")
						.append(planOid)
						.append("\';");
						
						// 合同结算明细(单据为：项目立项“合约规划”)
						sql.append(" update TCONTRACTSETTLEMENTVSUBJECTLINE")
						.append(" set FcontractPLanoid=\'")
						.append(srcOid)
						.append("\' where FcontractPLanoid=\'")
						.append(planOid)
						.append("\'");

						// 合约付款计划(单据为：项目立项“合约规划”)
						sql.append(" update tcontractPaymentPlanVSubjectLine")
						.append(" set FcontractPLanoid=\'")
						.append(srcOid)
						.append("\' where FcontractPLanoid=\'")
						.append(planOid)
						.append("\'");
						
						// 合约变更结算清理(单据为：项目立项“合约规划”)
						sql.append(" update TCONTRACTASETTLEMENTSUBJECTLINE")
						.append(" set FcontractPLanoid=\'")
						.append(srcOid)
						.append("\' where FcontractPLanoid=\'")
						.append(planOid)
						.append("\'");
						
						// 合约变更费用分摊清理分录(单据为：项目立项“合约规划”)
						sql.append(" update TContractChargeSubjectLine")
						.append(" set FcontractPLanoid=\'")
						.append(srcOid)
						.append("\' where FcontractPLanoid=\'")
						.append(planOid)
						.append("\'");
						// The six statements go out together in one call, as in writeValidate.
						this.getBfpDao().executeBySQL(sql.toString(), null);
					}
				}
			}
		}
		// The parent unwrite runs after the flags and references have been restored.
		super.unWriteValidate(valueObject);
	}

	/**
	 * 将值转换为 SQL 字符串字面量内容（单引号成对转义）
	 */
	private static String escapeLiteral(Object value) {
		// Doubling each single quote keeps the value inside the quoted literal, e.g. a'b becomes
		// a''b. A null value becomes the text "null" through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}
}
