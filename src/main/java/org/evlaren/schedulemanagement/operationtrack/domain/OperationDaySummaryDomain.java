/*
 * Domain for daily project operation report summaries. On validation it notifies the voucher's
 * warn people before the parent validation runs. It builds a comma list of their staff ids, finds
 * the users with status 3 linked to those staff, and sends them an inside message. It then passes
 * the same ids and text to the rimWXOpen domain for a WeChat template message. The other overrides
 * delegate unchanged.
 */
package org.evlaren.schedulemanagement.operationtrack.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.webservice.domain.RIMWXOpenDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDaySummaryVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 项目运营日报汇总Domain.
 *
 */
public class OperationDaySummaryDomain extends PHdVoucherDomain implements IOperationDaySummaryDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		return super.tempSave(valueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// 审核时通知提醒人员：站内消息及微信模板消息
		OperationDaySummaryVO vo = (OperationDaySummaryVO) valueObject;
		if(vo != null && vo.getWarnPeople() != null && !vo.getWarnPeople().isEmpty()){
			// Ids are appended with a trailing comma, so two staff give "a,b,", and that string is
			// handed to commaStrToSqlInValue to build the IN clause.
			String staffoids = "";
			Set<StaffVO> staffs =vo.getWarnPeople();
			for (Iterator<StaffVO> it = staffs.iterator();it.hasNext();) {
				StaffVO staff = it.next();
				// Null entries in the set are skipped.
				if(staff != null){
					staffoids += staff.getOid()+",";
				}
			}
			String hql = " from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid in "+StringUtils.commaStrToSqlInValue(staffoids)+" ";
			List list = getBfpDao().findByHQL(hql);
			// This short text is what the WeChat message carries when no user matches; the fuller
			// text with company and project names replaces it only when users are found.
			String content = "运营日报汇总已生成";
			if(CollectionUtils.isNotEmpty(list)){
				// Without a project, the project part is left out and the text names only the
				// company.
				String projectStr = vo.getProject() == null ? "" :"项目("+((ProjectVO)vo.getProject()).getName()+")";
				content = "公司("+vo.getCompany().getName()+")"+projectStr+"运营日报汇总已生成。";
				MessageCenter.sendInstantMessage(vo.getCreator(), list, content, null, PushRange.InsideMessage, (short)2);
			}
			// The WeChat message is sent whatever the user query returned, and it is keyed by
			// staff ids, not users.
			RIMWXOpenDomain rimwxOpenDomain = (RIMWXOpenDomain) getDomain("rimWXOpen");
			Map cond = new HashMap();
			cond.put("type", 1);//类型
			cond.put("staffoids", staffoids);
			cond.put("contentInfo", content);
			rimwxOpenDomain.sendTempMsg(cond);
		}
		// Notifications go out before the parent validation, so an exception thrown while sending
		// prevents the parent validation from running.
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
