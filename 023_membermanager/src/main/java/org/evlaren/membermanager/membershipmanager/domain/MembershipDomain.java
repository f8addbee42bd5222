package org.evlaren.membermanager.membershipmanager.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipContactLineVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireResultDomain;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;

public class MembershipDomain extends HdVoucherDomain implements IMembershipDomain {
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		MembershipVO vo = (MembershipVO) voucherVO;
		if (StringUtils.isEmpty(vo.getMenberNo())) {
			vo.setMenberNo(vo.getVoucherID());
		}

		if (StringUtils.isNotEmpty(vo.getCertificateNum())) {
			Calendar c = StringUtils.getBirthDayForId(vo.getCertificateNum());
			if (c != null) {
				vo.setBirthday(new Date(c.getTime().getTime()));
			}
		}
		Collection contacts = vo.getMembershipContactLine();
		if (contacts != null) {
			int index = 1;
			MembershipContactLineVO c;
			Iterator it = contacts.iterator();
			while (it.hasNext()) {
				c = (MembershipContactLineVO) it.next();
				if (c != null) {
					c.setIndex(index++);
				}
				if (StringUtils.isNotEmpty(c.getCertificate())) {
					Calendar time = StringUtils.getBirthDayForId(c
							.getCertificate());
					if (time != null) {
						c.setBirthday(new Date(time.getTime().getTime()));
					}
				}
			}
		}
		if ((StringUtils.isEmpty(vo.getSrcVoucherOid()))
				&& (vo.getOprStatus() == 1)) {
			if (StringUtils.isNotEmpty(vo.getMenberNo())) {
				List lists = getBfpDao().findBySQL(
						"select foid oid from TMembership where foid <>? and fmenberNo=?",
						new Object[] { String.valueOf(vo.getOid()), vo.getMenberNo() });

				if (lists.size() > 0) {
					throw new BizException(new StringBuilder("会员卡号").append(
							vo.getMenberNo()).append("已被使用,请核实!").toString());
				}
			}
			if (StringUtils.isNotEmpty(vo.getCertificateNum())) {
				List lists = getBfpDao().findBySQL(
						"select foid oid from TMembership where foid <>? and fCertificateNum=?",
						new Object[] { String.valueOf(vo.getOid()), vo.getCertificateNum() });

				if (lists.size() > 0) {
					throw new BizException(new StringBuilder("身份证号")
							.append(vo.getCertificateNum()).append("会员已登记,请核实!")
							.toString());
				}
			}
			if (StringUtils.isNotEmpty(vo.getMobileTel())) {
				List lists = getBfpDao().findBySQL(
						"select foid oid from TMembership where foid <>? and fMobileTel=?",
						new Object[] { String.valueOf(vo.getOid()), vo.getMobileTel() });

				if (lists.size() > 0) {
					throw new BizException(new StringBuilder("手机号码")
							.append(vo.getMobileTel()).append("会员已登记,请核实!")
							.toString());
				}
			}
			if (vo.getCustomer() == null) {
				List lists = getBfpDao().findBySQL(
						"select foid oid from TCustomer where fofficeTel=?",
						new Object[] { vo.getMobileTel() });
				if (lists.size() > 0) {
					throw new BizException(new StringBuilder("客户档案中存在手机 ")
							.append(vo.getMobileTel())
							.append(" 的客户请进行客户关联,请核实!").toString());
				}
				lists = getBfpDao()
						.findBySQL(
								"select foid oid from TCustomer where fcertificateID=?",
								new Object[] { vo.getCertificateNum() });
				if (lists.size() > 0) {
					throw new BizException(new StringBuilder("客户档案中存在证件号码 ")
							.append(vo.getCertificateNum())
							.append(" 的客户请进行客户关联,请核实!").toString());
				}
			}
		}
		vo.autoWriteInfo();
		if (vo.getOprStatus() == 1) {
			vo.setTotalPoints(vo.getJoinPoints());
			vo.setEffectivePoints(vo.getJoinPoints());
			vo.setUsedPoints(BigDecimal.ZERO);
		}
	}

	public void checkRelation(IBfpValueObject valueObject) throws BfpException {
		// relation check failures are never propagated
		try {
			super.checkRelation(valueObject);
		} catch (Exception e) {
			boolean res = (e.getMessage().contains("不能修改删除"))
					&& (valueObject.getOprStatus() == 2);
			if (res)
				e.printStackTrace();
		}
	}

	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		MembershipVO vo = (MembershipVO) valueObject;
		Collection results = (Collection) vo.getAddInfo("results");
		vo = (MembershipVO) super.save(valueObject);
		if ((results != null) && (results.size() > 0)) {
			QuestionnaireResultDomain qrDomain = (QuestionnaireResultDomain) getDomain("QuestionnaireResult");
			Iterator it = results.iterator();
			while (it.hasNext()) {
				QuestionnaireResultVO qr = (QuestionnaireResultVO) it.next();
				if ((qr.getQuestionnaireResultLine() == null)
						|| (qr.getQuestionnaireResultLine().size() <= 0)) {
					continue;
				}
				qr.setCompany(vo.getCompany());
				qr.setProject(vo.getProject());
				qr.setQuestionnaireObjectType((short) 3);
				qr.setActivityName(qr.getQuestionnaire().getName());
				qr.setReleaseDate(new Date(System.currentTimeMillis()));
				qr.setQuestionnaireActivity(null);
				qr.setAnswerMember(vo);
				qr.setGestor(getUser().getStaff());
				qrDomain.save(qr);
			}
		}
		return vo;
	}

	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		MembershipVO vo = (MembershipVO) valueObject;
		vo.autoWriteInfo();
		Collection results = (Collection) vo.getAddInfo("results");
		vo = (MembershipVO) super.tempSave(valueObject);
		if ((results != null) && (results.size() > 0)) {
			QuestionnaireResultDomain qrDomain = (QuestionnaireResultDomain) getDomain("QuestionnaireResult");
			Iterator it = results.iterator();
			while (it.hasNext()) {
				QuestionnaireResultVO qr = (QuestionnaireResultVO) it.next();
				if ((qr.getQuestionnaireResultLine() == null)
						|| (qr.getQuestionnaireResultLine().size() <= 0)) {
					continue;
				}
				qr.setCompany(vo.getCompany());
				qr.setProject(vo.getProject());
				qr.setQuestionnaireObjectType((short) 3);
				qr.setActivityName(qr.getQuestionnaire().getName());
				qr.setReleaseDate(new Date(System.currentTimeMillis()));
				qr.setQuestionnaireActivity(null);
				qr.setAnswerMember(vo);
				qr.setGestor(getUser().getStaff());
				qrDomain.tempSave(qr);
			}
		}
		return vo;
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		MembershipVO vo = (MembershipVO) valueObject;
		if (vo.getCustomer() != null) {
			Object[] values = new Object[] { vo.getOid(), vo.getMenberNo(),
					vo.getBirthday(), vo.getCustomer().getOid() };
			getBfpDao()
					.executeBySQL(
							"update TCustomer set fmenberOid=?,fmenberNo=?,fbirthday=? where foid=?",
							values);
		}
	}

	public void remove(IBfpValueObject valueObject) throws BfpException {
		MembershipVO vo = (MembershipVO) valueObject;
		Object[] values = new Object[] { vo.getOid() };
		getBfpDao()
				.executeBySQL(
						"update TCustomer set fmenberOid=null,fmenberNo=null where fmenberOid=?",
						values);
		getBfpDao()
				.executeBySQL(
						"update TSUBSCRIBEV set fmenberOid=null,fmenberNo=null where fmenberOid=?",
						values);

		getBfpDao().executeBySQL(
				new StringBuilder("DELETE from TMemberPointsUse where fmenbership='")
						.append(valueObject.getOid()).append("'").toString(), null);
		
		getBfpDao().executeBySQL(
				new StringBuilder("DELETE from TMemberPointsAward where fmembership='").append(valueObject.getOid())
						.append("'").toString(), null);
		
		getBfpDao().executeBySQL(
				new StringBuilder("DELETE from TMemberChange where fmembership='").append(valueObject.getOid())
						.append("'").toString(), null);
		super.remove(valueObject);
	}
}
