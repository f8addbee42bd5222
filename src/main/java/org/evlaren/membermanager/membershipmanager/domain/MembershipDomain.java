/*
 * Keeps membership vouchers consistent and builds the member reports. beforeSave fills derived
 * fields (card number, birthdays, contact line numbering). For new entries it refuses duplicate
 * card, ID and mobile numbers and unlinked customer matches, then seeds the points. save and
 * tempSave also store questionnaire results attached under the add-info key "results".
 * writeValidate copies member data onto the linked customer. remove detaches customers and
 * subscriptions and deletes points and change rows first. The three report methods share
 * findMembers for the HQL member query, value for OGNL property reads, and rate for percentages.
 */
package org.evlaren.membermanager.membershipmanager.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.NumberUtils;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.membermanager.constant.MemberStatusCon;
import org.evlaren.membermanager.membershipmanager.vo.MembershipContactLineVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireResultDomain;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;

public class MembershipDomain extends HdVoucherDomain implements IMembershipDomain {
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		MembershipVO vo = (MembershipVO) voucherVO;
		// The voucher ID becomes the card number before the duplicate checks run, so a defaulted
		// number is checked too.
		if (StringUtils.isEmpty(vo.getMenberNo())) {
			vo.setMenberNo(vo.getVoucherID());
		}

		// A birthday derived from the certificate number replaces any birthday already entered. A
		// null result from getBirthDayForId leaves the field untouched.
		if (StringUtils.isNotEmpty(vo.getCertificateNum())) {
			Calendar c = StringUtils.getBirthDayForId(vo.getCertificateNum());
			if (c != null) {
				vo.setBirthday(new Date(c.getTime().getTime()));
			}
		}
		Collection contacts = vo.getMembershipContactLine();
		if (contacts != null) {
			// Contact lines are numbered from 1 in collection order. Null entries are skipped and
			// take no number, so three lines with a null in the middle get 1 and 2.
			int index = 1;
			MembershipContactLineVO c;
			Iterator it = contacts.iterator();
			while (it.hasNext()) {
				c = (MembershipContactLineVO) it.next();
				if (c != null) {
					c.setIndex(index++);
				}
				if (c != null && StringUtils.isNotEmpty(c.getCertificate())) {
					Calendar time = StringUtils.getBirthDayForId(c
							.getCertificate());
					if (time != null) {
						c.setBirthday(new Date(time.getTime().getTime()));
					}
				}
			}
		}
		// The uniqueness checks run only when oprStatus is 1 and the voucher has no source
		// voucher. Each query leaves out the membership's own oid, so an unchanged value does not
		// clash with itself.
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
			// With no customer linked, a customer whose office phone equals the member's mobile,
			// or whose certificate ID equals the member's, blocks the save until the member is
			// linked to that customer.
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
		// For oprStatus 1 the points start from the join points. For example, join points of 100
		// give total 100, effective 100 and used 0, overwriting whatever the voucher held.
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
			// A stack trace is printed only when the message contains "不能修改删除" and oprStatus is 2.
			// Every other failure is dropped with no output.
			boolean res = (e.getMessage().contains("不能修改删除"))
					&& (valueObject.getOprStatus() == 2);
			if (res)
				e.printStackTrace();
		}
	}

	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		MembershipVO vo = (MembershipVO) valueObject;
		// The results are read before super.save, because vo is then replaced by the object the
		// base save returns, and the results are linked to that returned object.
		Collection results = (Collection) vo.getAddInfo("results");
		vo = (MembershipVO) super.save(valueObject);
		if ((results != null) && (results.size() > 0)) {
			QuestionnaireResultDomain qrDomain = (QuestionnaireResultDomain) getDomain("QuestionnaireResult");
			Iterator it = results.iterator();
			while (it.hasNext()) {
				QuestionnaireResultVO qr = (QuestionnaireResultVO) it.next();
				// A result with no answer lines is skipped and not stored.
				if ((qr.getQuestionnaireResultLine() == null)
						|| (qr.getQuestionnaireResultLine().size() <= 0)) {
					continue;
				}
				qr.setCompany(vo.getCompany());
				qr.setProject(vo.getProject());
				// Each stored result is tied to the saved member as answerer, with object type 3.
				// It takes its company and project from the member, its activity name from the
				// questionnaire, today's date as release date, no activity, and the current user's
				// staff as handler.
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
		// Unlike save, tempSave calls autoWriteInfo itself, because beforeSave, which calls it on
		// the save path, is not invoked here.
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
		// After the base step, the linked customer row receives the member's oid, card number and
		// birthday. With no customer linked, nothing outside the membership changes.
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
		// Customer and subscription rows keep their data and only lose their link to the member.
		// Points use, points award and change rows of the member are deleted outright. All of this
		// runs before super.remove.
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

	/** The member dimensions the reports count and filter by: property, label. */
	private static final String[][] DIMENSIONS = { { "menberLevel", "会员级别" }, { "memberStatus", "会员状态" },
			{ "customerCategory", "客户类型" }, { "housePurpose", "购房目的" }, { "investmentScope", "投资范围" },
			{ "intentionArea", "面积区间" }, { "intentionAmount", "价格区间" }, { "incomeLevel", "收入层次" },
			{ "familyStructure", "家庭结构" }, { "educationLevel", "教育程度" }, { "hobby", "兴趣爱好" } };

	/**
	 * The member statistics (MemberDataReportMain): the company's members who joined in the period
	 * (startDate, endDate), counted by each dimension's values: dimension, dimensionValue, cnt and
	 * count, and rate, the share of the period's members in percent.
	 */
	public List findMemberDataReport(Map<String, String> conds) throws BfpException {
		// The period filters on join date, and findMembers treats both bounds as inclusive.
		List<MembershipVO> members = findMembers(conds, "startDate", "endDate");
		List rows = new ArrayList();
		for (String[] dimension : DIMENSIONS) {
			// A LinkedHashMap keeps dimension values in the order first met among members sorted
			// by card number. Members with no value are counted under "未填写".
			Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
			for (MembershipVO member : members) {
				String value = dimensionValue(member, dimension[0]);
				counts.put(value, counts.containsKey(value) ? counts.get(value) + 1 : 1);
			}
			for (Map.Entry<String, Integer> e : counts.entrySet()) {
				Map row = new LinkedHashMap();
				row.put("dimension", dimension[1]);
				row.put("dimensionValue", e.getKey());
				row.put("cnt", e.getValue());
				row.put("count", e.getValue());
				// Each rate is taken against all members of the period, so one dimension's rates
				// add up to about 100. For example, 3 of 8 members gives 37.50. cnt and count
				// carry the same number.
				row.put("rate", rate(e.getValue(), members.size()));
				rows.add(row);
			}
		}
		return rows;
	}

	/**
	 * The members' exits (MemberExitReportMain): the company's members who left in the period
	 * (startDate, endDate), counted by exit reason: name, count and rate in percent.
	 */
	public List findMemberExitReasonReport(Map<String, String> conds) throws BfpException {
		List<Object> values = new ArrayList<Object>();
		values.add(conds.get("company"));
		// Each date that is given adds one placeholder after the company. Date.valueOf accepts
		// only the yyyy-[m]m-[d]d form and throws IllegalArgumentException on anything else.
		String period = "";
		if (StringUtils.isNotEmpty(conds.get("startDate"))) {
			period += " and m.FEXITDATE >= ?";
			values.add(Date.valueOf(conds.get("startDate")));
		}
		if (StringUtils.isNotEmpty(conds.get("endDate"))) {
			period += " and m.FEXITDATE < ?";
			// The end bound is exclusive of the following day, so exits at any time on the end
			// date itself are counted.
			values.add(new Date(Date.valueOf(conds.get("endDate")).getTime() + 24L * 3600 * 1000));
		}
		// The left join keeps members with no exit reason; they fall into a group whose name is
		// null, which is labelled "未填写" below. Only members with status 3 are counted.
		List<List> counts = getBfpDao().findBySQL("select r.FNAME, count(m.FOID) from TMEMBERSHIP m left join TMEMBEREXITREASON r"
				+ " on r.FOID = m.FEXITREASON where m.FCOMPANYOID = ? and m.FMEMBERSTATUS = 3" + period + " group by r.FNAME order by r.FNAME",
				values.toArray());
		// The total is the sum of the grouped counts, so every rate shares the same base. An empty
		// result gives no rows, and rate would return zero anyway.
		int total = 0;
		for (List c : counts) {
			total += NumberUtils.getInt(c.get(1));
		}
		List rows = new ArrayList();
		for (List c : counts) {
			Map row = new LinkedHashMap();
			row.put("name", c.get(0) == null ? "未填写" : c.get(0));
			row.put("count", NumberUtils.getInt(c.get(1)));
			row.put("rate", rate(NumberUtils.getInt(c.get(1)), total));
			rows.add(row);
		}
		return rows;
	}

	/**
	 * The members' list (MemberReportMain and its birthday list): the company's members by keyword
	 * (name, card number or mobile), projects, level, join dates, birthdays between two days of the
	 * year (startDate, endDate), status, the dimensions, effective points and an empty field
	 * (queryNullType), with their answers to a chosen questionnaire (answer_0.. in question order);
	 * one page (pageSize, page) of rows and the total.
	 */
	public Map findMemberBirthDayReport(Map<String, Object> ps) throws BfpException {
		// Every parameter is turned into its string form, or null, so the filters below can read
		// them all as text.
		Map<String, String> conds = new HashMap<String, String>();
		for (Map.Entry<String, Object> e : ps.entrySet()) {
			conds.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
		}
		List<MembershipVO> members = findMembers(conds, "joinDate_GTE", "joinDate_LTE");
		String keyword = conds.get("keyword");
		// Dropping the first five characters of a yyyy-MM-dd date leaves MM-dd, so birthdays are
		// compared without regard to the year. A value shorter than five characters makes
		// substring throw.
		String from = StringUtils.isEmpty(conds.get("startDate")) ? null : conds.get("startDate").substring(5);
		String to = StringUtils.isEmpty(conds.get("endDate")) ? null : conds.get("endDate").substring(5);
		// queryNullType is an index into this array. A member is kept only when the chosen field
		// is empty; for example, 2 keeps members with no mobile number.
		String[] empty = { "project", "customerCategory", "mobileTel", "certificateNum", "certificateAddr" };
		String nullType = conds.get("queryNullType");
		// Answers come sorted by creation time. When a member answered the same question more than
		// once, the later answer overwrites the earlier one in the row.
		List<? extends Map> answers = StringUtils.isEmpty(conds.get("questionnaire")) ? new ArrayList<Map>() : getBfpDao().findBySQLMap(
				"select r.FANSWERMEMBER member, q.FOID question, coalesce(l.FANSWERTEXT, a.FNAME) answer from TQUESTIONNAIRERESULTLINE l"
						+ " inner join TQUESTIONNAIRERESULT r on r.FOID = l.FPARENT left join TQUESTIONNAIRELINE q on q.FOID = l.FQUESTION"
						+ " left join TQUESTIONNAIREANSWER a on a.FOID = l.FANSWER where r.FQUESTIONNAIRE = ? order by r.FCREATETIME",
				new Object[] { conds.get("questionnaire") });
		// Question order, by FID and leaving out status 7, fixes the column names: the i-th
		// question's answer goes under answer_i.
		List<List> questions = StringUtils.isEmpty(conds.get("questionnaire")) ? new ArrayList<List>() : getBfpDao().findBySQL(
				"select FOID from TQUESTIONNAIRELINE where FPARENT = ? and FSTATUS <> 7 order by FID", new Object[] { conds.get("questionnaire") });
		List rows = new ArrayList();
		for (MembershipVO m : members) {
			String birthday = m.getBirthday() == null ? null : m.getBirthday().toString().substring(5);
			// A member is skipped when any filter fails. The keyword must appear in the name, card
			// number or mobile. When from is after to, the window wraps past year end: from 12-20
			// to 01-10 keeps 12-25 and 01-05 but skips 06-01. Otherwise a birthday before from or
			// after to is skipped. Any birthday bound skips members with no birthday. Effective
			// points are compared as BigDecimal with inclusive bounds.
			if (StringUtils.isNotEmpty(keyword) && !(contains(m.getName(), keyword) || contains(m.getMenberNo(), keyword)
					|| contains(m.getMobileTel(), keyword))
					|| (from != null || to != null) && (birthday == null || (from != null && to != null && from.compareTo(to) > 0
							? birthday.compareTo(from) < 0 && birthday.compareTo(to) > 0
							: from != null && birthday.compareTo(from) < 0 || to != null && birthday.compareTo(to) > 0))
					|| StringUtils.isNotEmpty(conds.get("point_GTE")) && NumberUtils.getBD(m.getEffectivePoints()).compareTo(
							NumberUtils.getBD(conds.get("point_GTE"))) < 0
					|| StringUtils.isNotEmpty(conds.get("point_LTE")) && NumberUtils.getBD(m.getEffectivePoints()).compareTo(
							NumberUtils.getBD(conds.get("point_LTE"))) > 0
					|| StringUtils.isNotEmpty(nullType) && StringUtils.isNotEmpty(value(m, empty[NumberUtils.getInt(nullType)]))) {
				continue;
			}
			Map row = new LinkedHashMap();
			row.put("oid", m.getOid());
			row.put("memberStatus", MemberStatusCon.getName(m.getMemberStatus()));
			row.put("menberNo", m.getMenberNo());
			row.put("name", m.getName());
			row.put("mobile", m.getMobileTel());
			row.put("effectivePoints", m.getEffectivePoints());
			row.put("memberDate", m.getMenberDate());
			row.put("memberLevel", value(m, "menberLevel.name"));
			row.put("birthday", m.getBirthday());
			row.put("certificateNum", m.getCertificateNum());
			row.put("project", value(m, "project.name"));
			for (String[] dimension : DIMENSIONS) {
				// Level and status already have their own columns above, so only the other
				// dimensions are added here, each as the name of what it refers to.
				if (!"menberLevel".equals(dimension[0]) && !"memberStatus".equals(dimension[0])) {
					row.put(dimension[0], value(m, dimension[0] + ".name"));
				}
			}
			row.put("intentionRegion", value(m, "dstrict.name"));
			row.put("remark", m.getRemark());
			for (Map answer : answers) {
				for (int i = 0; i < questions.size(); i++) {
					if (m.getOid().equals(answer.get("member")) && questions.get(i).get(0).equals(answer.get("question"))) {
						row.put("answer_" + i, answer.get("answer"));
					}
				}
			}
			rows.add(row);
		}
		int pageSize = NumberUtils.getInt(conds.get("pageSize"));
		// Pages count from 1, and page 0 or less is treated as page 1. For example, 45 rows with
		// pageSize 20 and page 3 give from0 = min(45, 40) = 40 and an end of min(45, 60) = 45, so
		// 5 rows. The long casts keep the products from overflowing int.
		int from0 = (int) Math.min(rows.size(), (long) Math.max(NumberUtils.getInt(conds.get("page")) - 1, 0) * pageSize);
		Map result = new LinkedHashMap();
		// total counts every filtered row, not just the page. The page is copied into a new list
		// rather than returned as a subList view.
		result.put("total", Integer.valueOf(rows.size()));
		result.put("rows", new ArrayList(rows.subList(from0, (int) Math.min(rows.size(), (long) from0 + pageSize))));
		return result;
	}

	/**
	 * The company's members (cancelled ones aside) who joined between the two dates named by the
	 * keys fromKey and toKey, of the chosen projects, levels, statuses and dimension values
	 * (comma-separated oids).
	 */
	public List<MembershipVO> findMembers(Map<String, String> conds, String fromKey, String toKey) throws BfpException {
		// Status 7 rows are left out. The first parameter is always the company, so a missing
		// company key passes null.
		StringBuilder hql = new StringBuilder("from MembershipVO m where m.company.oid = ? and m.status <> 7");
		List<Object> values = new ArrayList<Object>();
		values.add(conds.get("company"));
		// Both join date bounds are inclusive and match on menberDate. Date.valueOf throws on a
		// value not in yyyy-[m]m-[d]d form.
		if (StringUtils.isNotEmpty(conds.get(fromKey))) {
			hql.append(" and m.menberDate >= ?");
			values.add(Date.valueOf(conds.get(fromKey)));
		}
		if (StringUtils.isNotEmpty(conds.get(toKey))) {
			hql.append(" and m.menberDate <= ?");
			values.add(Date.valueOf(conds.get(toKey)));
		}
		// Each pair maps a condition key to a property path. Only memberLevel differs, reading the
		// menberLevel property.
		String[][] chosen = { { "project", "project" }, { "memberLevel", "menberLevel" }, { "customerCategory", "customerCategory" },
				{ "housePurpose", "housePurpose" }, { "investmentScope", "investmentScope" }, { "intentionArea", "intentionArea" },
				{ "intentionAmount", "intentionAmount" }, { "incomeLevel", "incomeLevel" }, { "familyStructure", "familyStructure" },
				{ "educationLevel", "educationLevel" }, { "hobby", "hobby" } };
		for (String[] c : chosen) {
			if (StringUtils.isNotEmpty(conds.get(c[0]))) {
				hql.append(" and m.").append(c[1]).append(".oid in (");
				for (String oid : conds.get(c[0]).split(",")) {
					// A placeholder that comes right after "(" gets no comma, so "a,b" becomes "in
					// (?, ?)". Each oid is bound as a separate parameter.
					hql.append(hql.charAt(hql.length() - 1) == '(' ? "?" : ", ?");
					values.add(oid);
				}
				hql.append(")");
			}
		}
		if (StringUtils.isNotEmpty(conds.get("memberStatus"))) {
			hql.append(" and m.memberStatus in (");
			for (String status : conds.get("memberStatus").split(",")) {
				hql.append(hql.charAt(hql.length() - 1) == '(' ? "?" : ", ?");
				// Statuses are bound as short values to match the memberStatus property type.
				values.add(NumberUtils.getShort(status));
			}
			hql.append(")");
		}
		hql.append(" order by m.menberNo");
		return getBfpDao().findByHQL(hql.toString(), values.toArray());
	}

	/** A member's value of a dimension (the name of what it refers to); "未填写" when it has none. */
	private String dimensionValue(MembershipVO member, String dimension) {
		// Status is a number turned into a name by MemberStatusCon. Every other dimension reads
		// the name of the object it refers to.
		if ("memberStatus".equals(dimension)) {
			return MemberStatusCon.getName(member.getMemberStatus());
		}
		String value = value(member, dimension + ".name");
		return StringUtils.isEmpty(value) ? "未填写" : value;
	}

	/** The text of a property path of a member, null when a step of it is empty. */
	private static String value(Object member, String path) {
		try {
			// Any OgnlException, including one for a property that does not exist, yields null,
			// just as a null value does.
			Object v = Ognl.getValue(path, member);
			return v == null ? null : v.toString();
		} catch (OgnlException e) {
			return null;
		}
	}

	private static boolean contains(String text, String part) {
		// A null text never matches, so a member with no mobile cannot be found by a mobile
		// keyword.
		return text != null && text.contains(part);
	}

	/** part as a percentage of total, two decimals. */
	public static BigDecimal rate(int part, int total) {
		// The division keeps two decimals, rounding half up: 1 of 3 gives 33.33 and 2 of 3 gives
		// 66.67. A total of zero returns zero instead of dividing by zero.
		return total == 0 ? BigDecimal.ZERO : new BigDecimal(part * 100).divide(new BigDecimal(total), 2, BigDecimal.ROUND_HALF_UP);
	}
}
