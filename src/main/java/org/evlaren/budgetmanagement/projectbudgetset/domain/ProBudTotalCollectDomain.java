/*
 * Manages project total budget collection vouchers and keeps the same project's total budget
 * setting vouchers in step with the collection's outcome. The two callbacks and save load the
 * project's setting vouchers with status 2 through getProjectBudgetTotalSetByProject. They then
 * branch on whether the projectBudTotalSet activity runs in a workflow. If it does, they act
 * through the wfBizMail domain at the proBudgetWaitCollection step; if not, a pass validates the
 * settings directly. validate triggers the pass callback when this voucher's own activity is
 * outside a workflow, and removal is guarded by status.
 */
package org.evlaren.budgetmanagement.projectbudgetset.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudTotalCollectVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * 《项目总预算汇总》
 */
public class ProBudTotalCollectDomain extends PHdVoucherDomain implements
		IProBudTotalCollectDomain {
	/**
	 * Logs under HdVoucherDomain's category rather than this class's, so validate's timing lines
	 * appear with that logger name.
	 */
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	/**
	 * 回调审批通过：在流程中则回调对应的项目总预算设置，否则直接生效
	 */
	public void callBackProCollectPass(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Needs a ProBudTotalCollectVO, and any other value object fails this cast with
		// ClassCastException. validate passes its voucher straight in, so the same requirement
		// applies there.
		ProBudTotalCollectVO collectVo = (ProBudTotalCollectVO) bfpValueObject;
		ProjectVO project = (ProjectVO)collectVo.getProject();		
		
		// Only setting vouchers of the same project with status 2 are affected, and when there are
		// none the method does nothing.
		List<ProjectBudTotalSetVO> budVoList = getProjectBudgetTotalSetByProject(project);

		if (budVoList != null && budVoList.size() > 0) {
			// The check is on the setting vouchers' activity, not on this collection's. Inside a
			// workflow, each setting gets a cross-business callback with result code 1 and the
			// pass message.
			if (isInProcess("projectBudTotalSet")) { // 审批工作流中
				for (ProjectBudTotalSetVO budVo : budVoList) {
					IWfBizDomain mailDomain = (IWfBizDomain) getDomain("wfBizMail");
					mailDomain.callBackAcrossBusiness(budVo.getOid(),
							"proBudgetWaitCollection",
							(short) 1, "项目总预算汇总审批通过");
				}
			} else {
				// Outside a workflow, each setting has its validate flag set and is then validated
				// directly. The bean is cast to the concrete ProjectBudTotalSetDomain class, not
				// to an interface.
				for (ProjectBudTotalSetVO budVo : budVoList) {
					budVo.setVaLidate(true);
					ProjectBudTotalSetDomain proDomain = (ProjectBudTotalSetDomain)getDomain("projectBudTotalSet");
					proDomain.validate(budVo);
				}
			}
		}
	}

	/**
	 * 回调审批未通过，流程中则将对应的项目总预算设置自动打回
	 */
	public void callBackProCollectFail(IBfpValueObject bfpValueObject)
			throws BfpException {
		ProBudTotalCollectVO collectVo = (ProBudTotalCollectVO) bfpValueObject;
		ProjectVO project = (ProjectVO)collectVo.getProject();
		List<ProjectBudTotalSetVO> budVoList = getProjectBudgetTotalSetByProject(project);
		if (budVoList != null && budVoList.size() > 0) {
			// Only the workflow case acts: each setting gets result code 2 with the send-back
			// message. Outside a workflow, a failed collection leaves the settings untouched.
			if (isInProcess("projectBudTotalSet")) { // 流程流转
				for (ProjectBudTotalSetVO budVo : budVoList) {
					IWfBizDomain mailDomain = (IWfBizDomain) getDomain("wfBizMail");
					mailDomain.callBackAcrossBusiness(budVo.getOid(),
							"proBudgetWaitCollection",
							(short) 2,
							"项目总预算汇总审批不通过，系统自动打回");
				}
			}
		}
	}

	public List<ProjectBudTotalSetVO> getProjectBudgetTotalSetByProject(ProjectVO project) throws BfpException{
		String hql =" from ProjectBudTotalSetVO ProjectBudTotalSetVO where " +
				"ProjectBudTotalSetVO.project=? and ProjectBudTotalSetVO.status = ? ";
		// The project binds the first placeholder and the short status 2 binds the second. The
		// DAO's list is returned as is, so callers test for null and empty.
		List<ProjectBudTotalSetVO> proBudSets =  getBfpDao().findByHQL(hql,
				new Object[]{project, (short) 2});
		return proBudSets;
	}
	
	
	/**
	 * 保存之前判断 项目相同的项目总预算设置是否审批通过
	 * 1.项目总预算设置提交，项目总预算汇总未提交，可以保存
	 * 2.项目总预算设置提交，项目总预算汇总提交，不可以保存
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ProBudTotalCollectVO collectVo = (ProBudTotalCollectVO) valueObject;
		ProjectVO project = (ProjectVO)collectVo.getProject();			
		List<ProjectBudTotalSetVO> budVoList = getProjectBudgetTotalSetByProject(project);
		
		if (budVoList != null && budVoList.size() > 0) {
			// The guard applies only when status-2 settings exist and their activity runs in a
			// workflow. Otherwise save goes straight to the base save.
			if (isInProcess("projectBudTotalSet")) { // 审批工作流中
				for (ProjectBudTotalSetVO budVo : budVoList) {
					MActivityDomain activitydomain = (MActivityDomain) BeanFactoryUtil
					._singleton().getBean("mActivityDomain");
					MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(),"proBudgetWaitCollection");
					// A fresh MActivity carrying only the oid, name and code of the looked-up
					// activity is the key for the mail search.
					MActivity activity = new MActivity();
					activity.setOid(mactivity.getOid());
					activity.setName(mactivity.getName());
					activity.setCode(mactivity.getCode());
					
					IWfBizDomain mailDomain = (IWfBizDomain) getDomain("wfBizMail");
					Object mail = mailDomain.findWfBizMailBySrcOIDAndActivity(budVo.getOid(), activity);
					// If any single setting lacks a workflow mail at the wait step, error
					// B-BUD-#BUD#-000006 is thrown and super.save is never reached.
					if(mail == null){
						throw BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000006");
					}
				}					
			}
		}
		return super.save(valueObject);
	}
	
	/**
	 * .查找指定的项目总预算设置的收支汇总
	 * @param vo
	 * @return	以"^"分隔：本版总预算收入^本版总预算支出^本版总预算盈利
	 * @throws SysException	
	 */
	public String findProjectTotalBudInOutSumResult(ProBudTotalCollectVO vo)
			throws SysException {
		
		DecimalFormat df = new DecimalFormat("###,##0.00");
		String result = "";
		// Sums the amounts of this project's leaf-account year lines, one row per fund flow. Flow
		// 1 becomes cashInput, 2 becomes cashOutput, 3 becomes unFundInput and any other value
		// becomes unFundOutput. isNull turns a missing sum into 0.
		String hql = new StringBuilder(
			"select isNull(sum(line.amount),0), case when line.acctOid.accountClassify.fundFlow=1 then 'cashInput' ")
			.append("  when line.acctOid.accountClassify.fundFlow=2 then 'cashOutput'  ")
			.append(" when line.acctOid.accountClassify.fundFlow=3 then 'unFundInput' else 'unFundOutput' end from ProjectBudTotalYearLineVO line ")
			.append(" where line.acctOid.leaf=1 ")
			.append(" and line.parent.project.oid= ?")
			.append(" group by line.acctOid.accountClassify.fundFlow")
			.toString();
		List<Object[]> list = getBfpDao().findByHQL(hql, new Object[]{vo.getProject().getOid()});
		if (list != null && list.size() > 0) {
			BigDecimal incomeSum = BigDecimal.ZERO; // 收入总额(现金收入+非现金收入)
			BigDecimal expendSum = BigDecimal.ZERO; // 支出总额(现金支出+非现金支出)
			BigDecimal profit = BigDecimal.ZERO; // 盈利(收入-支出)
			for (Object[] ret : list) {
				// Each label matches exactly one of the two tests, so every row adds to either
				// income or expense, never to both.
				if ("cashInput".equals(ret[1])||"unFundInput".equals(ret[1])) {
					incomeSum = incomeSum.add(new BigDecimal(ret[0].toString()));
				}if("cashOutput".equals(ret[1])||"unFundOutput".equals(ret[1])){
					expendSum = expendSum.add(new BigDecimal(ret[0].toString()));
				}
			}
			profit = incomeSum.subtract(expendSum);
			// Example: the rows (1000, cashInput), (200, unFundInput) and (450.5, cashOutput) give
			// "1,200.00^450.50^749.50". A loss prints with a leading minus sign.
			result = new StringBuilder(df.format(incomeSum)).append("^")
					  .append(df.format(expendSum)).append("^")
					  .append(df.format(profit)).toString();
		}
		// With no rows the result is the empty string, not zeros joined by "^".
		return result;
	}
	
	/**
	 * 预算设置数/10000
	 */
	private BigDecimal dealBudData(Object data){
		// Null or the empty string yields zero. Any other value must parse as a decimal, or the
		// BigDecimal constructor throws NumberFormatException. Example: 123456 divided by 10000 is
		// 12.3456, which rounds half up to 12.3.
		if(data != null && !"".equals(data)){
			BigDecimal dealData = new BigDecimal(data.toString());
			dealData = dealData.divide(new BigDecimal(10000),1,BigDecimal.ROUND_HALF_UP);  // 预算设置数/10000
			return dealData;
		}
		return BigDecimal.ZERO;
	}
	
	
	private boolean isInProcess(String code) throws BfpException {
		MActivityDomain mActivityDomain = (MActivityDomain) BeanFactoryUtil
				._singleton().getBean("mActivityDomain");
		// Looks up the activity by code for the current login and returns its in-process flag.
		MActivity mactivity = (MActivity) mActivityDomain.findAllByCode(
				getLoginNo(), code);
		return mactivity.isInProcess();
	}

	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");
		}
		// The base status check runs before anything changes.
		checkStatus(voucherVO);
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the basicData value objcet must not be null!");
		}
		// Outside a workflow, validation itself counts as approval, so the settings are updated
		// before this voucher's own status changes.
		if (!getActivity().isInProcess()) {
			callBackProCollectPass(voucherVO);// 不在流程中，直接按审批通过回调
		}
		// Any status other than 1 becomes 3, both in storage and on the object, so the returned
		// voucher matches what was stored. Status 1 is left as it is.
		if (voucherVO.getStatus() != 1) {
			updateStatus(voucherVO, (short) 3);
			voucherVO.setStatus((short) 3);
		}
		
		// Timing is logged only when info is enabled, so the message string is built only in that
		// case.
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(VoucherVO=")
					.append(voucherVO.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
		return voucherVO;
	}
	
	/**
	 * 判断该项目是否已有状态为2或3的项目总预算汇总单
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	public boolean checkProBudTotalIsRep(IBfpValueObject bfpValueObject) throws BfpException{
		  ProBudTotalCollectVO setVO = (ProBudTotalCollectVO)bfpValueObject;
		  IProjectVO projectVO = setVO.getProject();
		  // Returns true when the project already has any collection voucher with status 2 or 3.
		  // Without a project it returns false and runs no query.
		  if(projectVO!=null){
			  String hql = "from ProBudTotalCollectVO where project=? and status in(2,3)";
			  List list = this.getBfpDao().findByHQL(hql, new Object[]{projectVO});
			  if(list!=null && list.size()>0){
				  return true;
			  }
		  }
		    return false;
	}
	
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		// As the messages state, status 3 (effective) and status 7 (voided) block deletion. Every
		// other status goes through the base pre-removal steps.
		if(valueObject.getStatus()==3){
			throw new BfpException("已生效单据不允许删除！");
		}else if(valueObject.getStatus()==7){
			throw new BfpException("已作废单据不允许删除！");
		}else{
			super.beforeRemove(valueObject);
		}
	}
}
