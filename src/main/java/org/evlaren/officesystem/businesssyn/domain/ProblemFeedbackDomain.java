/*
 * Domain logic for problem feedback vouchers. beforeSave fills defaults (release date, department,
 * rectification unit and the names of responsible people) and enforces the supplier-evaluation
 * rule. When a task is first marked finished, it recomputes a completion rate shared by all
 * status-3 feedbacks with the same inspection name. writeValidate pushes a message to the users
 * linked to the check, responsible and cc staff. A separate read table records which staff have
 * read a feedback, and three methods query and fill it.
 */
package org.evlaren.officesystem.businesssyn.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackVO;
import org.evlaren.system.organization.vo.StaffVO;

//问题反馈
public class ProblemFeedbackDomain extends PHdVoucherDomain implements IProblemFeedbackDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		
		//首先是执行完父类方法
		super.beforeSave(voucherVO);
		
		ProblemFeedbackVO vo = (ProblemFeedbackVO) voucherVO;
		
		// A missing release date becomes the current time, stored as a Timestamp.
		if (vo.getReleaseDate() == null) {
			java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
		    Timestamp nousedate = new Timestamp(date.getTime());
			vo.setReleaseDate(nousedate);
		}
		// The release person's department is used only when no department was chosen.
		if(vo.getDepartment()==null && vo.getReleasePerson()!=null){
			vo.setDepartment(vo.getReleasePerson().getDepartment());
		}
		
		//计算完成率
		if (vo.getTaskStatus() == 1 && vo.getCompletionDate() == null) {
			// Filling the completion date here means this block runs only the first time
			// taskStatus reaches 1 on a record.
			vo.setCompletionDate(new java.sql.Date(System.currentTimeMillis()));
			
			String oids = "";
			BigDecimal evaluationRate = BigDecimal.ZERO;
			// Finds the other feedbacks with status 3 and the same trimmed inspection name; the
			// current oid is excluded because the current record is counted separately below.
			String hql = new StringBuilder(
					"select ProblemFeedbackVO.oid,ProblemFeedbackVO.taskStatus from ProblemFeedbackVO ProblemFeedbackVO where ProblemFeedbackVO.oid <>'")
					.append(vo.getOid())
					.append("' and ProblemFeedbackVO.status=3 ")
					.append(" and ProblemFeedbackVO.inspectionName=? ")
					.toString();
			List list = this.getBfpDao().findByHQL(hql,
					new Object[] { vo.getInspectionName().trim() });
			if (CollectionUtils.isNotEmpty(list)) {
				// The current record is added to both counts, as one more item and one more
				// finished. Example: 3 others with 1 finished gives finishs 2 and size 4, so 2/4 =
				// 0.5000, times 100 = 50.00.
				int size = list.size() + 1;
				int finishs = 1;
				for (Iterator it = list.iterator(); it.hasNext();) {
					Object[] obj = (Object[]) it.next();
					String vooid = obj[0] == null ? "" : (new StringBuilder())
							.append(obj[0]).toString();
					// A null status becomes -1, so it is never counted as finished.
					short taskStaus = obj[1] == null ? -1 : Short.valueOf(
							(new StringBuilder()).append(obj[1]).toString())
							.shortValue();
					if (taskStaus == 1)
						finishs++;

					oids = (new StringBuilder(String.valueOf(oids)))
							.append(vooid).append(",").toString();
				}

				if (size > 0) {
					evaluationRate = NumberUtils.div(NumberUtils.getBD(finishs),
							NumberUtils.getBD(size), 4);
					evaluationRate = evaluationRate.multiply(BigDecimal
							.valueOf(100L));
					evaluationRate = NumberUtils.round(evaluationRate, 2);

				}
			} else {
				// With no other match, the current finished record is the only one, so the rate is
				// 100.
				evaluationRate = new BigDecimal("100");
			}

			// Writes the rate onto the other matching records by SQL; the current record gets it
			// through the value object, since its oid is not in the list.
			String sql = new StringBuilder(
					" update tProblemFeedback set fevaluationRate=")
					.append(evaluationRate)
					.append(" where foid in ")
					.append(StringUtils.commaStrToSqlInValue(oids)).toString();
			this.getBfpDao().executeBySQL(sql, null);
			vo.setEvaluationRate(evaluationRate);
		}
		// 检查是否是供应商评价;如果是供应商评价,评分值不能为空
		Boolean enbleSupplierEvaluate = (Boolean) ContractSettingsUtil
				.getInstance().getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.ENBLESUPPLIEREVALUATE,
						vo.getCompany(), vo.getProject());
		// When the supplier-evaluation contract setting is on for the feedback's company and
		// project, the save is rejected without a deduction value.
		if (enbleSupplierEvaluate && vo.getBuckleNumeric() == null)
			throw new BfpException("扣分数值不能为空,请核实！");

		if (vo.getConstructionUnit() != null) {
			vo.setRectificationUnit(vo.getConstructionUnit().getName());
		}
		if (vo.getResponsePeople() != null) {
			String responsePeopleStr = "";
			// Joins the responsible people's names with commas; an entry with an empty name is
			// reloaded by oid, and one that cannot be found is skipped.
			for (Iterator it = vo.getResponsePeople().iterator(); it.hasNext();) {
				StaffVO staff = (StaffVO) it.next();
				if (StringUtils.isEmpty(staff.getName())) {
					staff = (StaffVO) this.findByPrimaryKey("StaffVO",
							staff.getOid());
				}
				if (staff != null) {
					responsePeopleStr = (new StringBuilder(
							String.valueOf(responsePeopleStr))).append(
							staff.getName()).append(",").toString();
				}
			}

			if (StringUtils.isNotEmpty(responsePeopleStr)) {
				// Drops the trailing comma.
				responsePeopleStr = responsePeopleStr.substring(0, responsePeopleStr
						.length() - 1);
			}
			vo.setResponsePeopleStr(responsePeopleStr);
			return;
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}

	/**
	 * 推送消息
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);

		ProblemFeedbackVO feedbackVO = (ProblemFeedbackVO) valueObject;

		//整理接收人
		List<StaffVO> staffs = new ArrayList<StaffVO>();

		// Receivers are the check persons, responsible people and cc persons; any of these
		// collections may be null.
		Collection cols = feedbackVO.getCheckPerson();
		if (cols != null)
			staffs.addAll(cols);

		cols = feedbackVO.getResponsePeople();
		if (cols != null)
			staffs.addAll(cols);

		cols = feedbackVO.getCcPerson();
		if (cols != null)
			staffs.addAll(cols);

		StringBuilder sb = new StringBuilder();
		// An oid already present in the built string is skipped, so a person who has several roles
		// is listed once.
		for (StaffVO s : staffs) {
			if (!sb.toString().contains(s.getOid()))
				sb.append(s.getOid()).append(",");
		}
		
		if(sb.length()>0){
			short type = feedbackVO.getRectificationType();
			
			
			// Turns the oid list into a quoted IN list and loads the user accounts of those staff.
			List receivers = this
					.getBfpDao()
					.findByHQL(
							new StringBuilder(" from UserVO where staff.oid in('")
									.append(sb.substring(0, sb.length() - 1)
											.replaceAll(",", "','")).append("')")
									.toString());
			
			PushRange range = PushRange.ProblemFeedback;
			// Rectification type 1 uses the engineering problem-feedback range; any other type
			// uses the general one.
			if(type ==1)
				range = PushRange.EngineeringProblemFeedback;
			
			// The message links back to this feedback through the ProblemFeedback showInformation
			// action and its oid.
			MessageCenter.sendBiz(feedbackVO.getCreator(), receivers,
					feedbackVO.getContentRemark(),
					new StringBuilder("ProblemFeedback,showInformation,").append(feedbackVO.getOid()).toString(),range);
		}
	}

	public boolean checkProblemFeedbackReaded(String problemFeedbackOid,
			String staffOid) throws BfpException {
		// Single quotes are doubled in both values before they go into the SQL text.
		String sql = "select count(*) from tproblemFeedbackReaded where fproblemFeedbackOid='"
				+ problemFeedbackOid.replace("'", "''") + "' and fstaffOid='" + staffOid.replace("'", "''") + "'";

		List rs = this.getBfpDao().findBySQL(sql);

		int count = 0;

		if (rs != null) {
			// The count query yields one row whose first column holds the number.
			count = ((Number) ((List) rs.get(0)).get(0)).intValue();
		}

		if (count > 0) {
			return true;
		} else {
			return false;
		}

	}

	public boolean setProblemFeedbackReaded(String problemFeedbackOid,
			String staffOid) throws BfpException {

		// Inserts a read row only when the pair is not yet recorded, so repeated calls add no
		// duplicates; it returns true either way.
		if (!this.checkProblemFeedbackReaded(problemFeedbackOid, staffOid)) {
			String sql = "insert into tproblemFeedbackReaded(fproblemFeedbackOid,fstaffOid) values(?,?);";
			this.getBfpDao().executeBySQL(sql,
					new Object[] { problemFeedbackOid, staffOid });
		}

		return true;
	}

	public int findProblemFeedbackReadedNumber(String problemFeedbackOid)
			throws BfpException {
		String sql = "select count(*) from tproblemFeedbackReaded where fproblemFeedbackOid='"
				+ problemFeedbackOid.replace("'", "''") + "'";

		List rs = this.getBfpDao().findBySQL(sql);

		int count = 0;

		if (rs != null) {
			count = ((Number) ((List) rs.get(0)).get(0)).intValue();
		}
		return count;
	}

	public void problemFeed(ProblemFeedbackVO object) throws BfpException {
		// Updates the record directly through the DAO rather than through save.
		this.getBfpDao().update(object);
	}
}
