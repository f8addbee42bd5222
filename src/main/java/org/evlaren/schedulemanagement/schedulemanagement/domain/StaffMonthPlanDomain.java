/*
 * Validates, prepares and posts staff monthly plan vouchers and their plan lines. checkProperty
 * applies metadata-driven field rules and collects every error before throwing once. beforeSave
 * runs before persisting, in this order: plan uniqueness or revision preconditions, line checks
 * with task numbering, carrying over the previous version's voucher number, and line code
 * assignment. The validate hooks write or reverse plan book data through StaffMonthPlanBookDomain.
 * getGenerateDataList and insertGeneratePlan build candidate and real lines from the previous
 * month's plan book and effective department month plans, with quoteOidList normalising the
 * comma-separated oid lists placed in their IN clauses.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AttentionTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthSummaryVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffMonthPlanDomain extends HdVoucherDomain implements
		IStaffMonthPlanDomain {

	/**
	 * Logs under the BfpDomain category rather than this class, so output appears under that
	 * logger name.
	 */
	private Logger logger = Logger.getLogger(BfpDomain.class);
	/**
	 * Each constant holds the name of a public method of this class; FINGSTAFFMONTHPLANBOOK holds
	 * "findStaffMonthPlanBook".
	 */
	public static final String GETGENERATEDATALIST = "getGenerateDataList";
	public static final String INSERTGENERATEPLAN = "insertGeneratePlan";
	public static final String FINGSTAFFMONTHPLANBOOK = "findStaffMonthPlanBook";

	/**
	 * Checks a voucher or line against the properties of its metadata class. Problems are added to
	 * a list and thrown together as one BfpException after the loop, so all field errors surface
	 * at once. Aggregated line collections are checked recursively.
	 */
	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		long startTime;
		startTime = System.currentTimeMillis();

		if (valueObject == null)
			throw new IllegalArgumentException(
					"the value objcet must not be null!");
		// Accumulates BfpExceptions from every property, and from nested lines; it is only thrown
		// after the whole property list is processed.
		ArrayList exceptions = new ArrayList();
		String mClassCode = valueObject.getMClassCode();
		MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
				._singleton().getBean("mClassDomain");
		MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(),
				mClassCode);
		// The metadata class is resolved from the value object's own class code, so a recursive
		// call on a line uses the line's metadata.
		if (mClass == null)
			throw new IllegalArgumentException(
					"the value objcet's mClassCode must not be null!");

		// 属性约束
		List mPropertyList = mClass.getMPropertyList();
		// With no properties, nothing is validated and no timing line is logged, since both sit
		// inside this block.
		if (mPropertyList != null && !mPropertyList.isEmpty()) {
			Iterator it = mPropertyList.iterator();
			while (it.hasNext()) {
				MProperty mProperty = (MProperty) it.next();
				if (mProperty.getMDataType() != null) {// 校验字符长度是否超长
					// Character property: text longer than the designed length is an error, e.g.
					// length 20 with 25 characters entered reports 20 and 25. The continue then
					// skips the required, relation and constraint checks for this property.
					if (mProperty.getMDataType().getMPrimitiveTypeCon() == 2) {// 判断该字段属性是否为字符型
						try {
							Object o = PropertyUtils.getProperty(valueObject,
									mProperty.getCode());
							if (o != null
									&& o.toString().length() > mProperty
											.getLength()) {
								StringBuffer errInfo = new StringBuffer();
								errInfo.append("字段【")
										.append(mProperty.getName())
										.append("】的设计长度应为")
										.append(mProperty.getLength())
										.append("，录入长度为")
										.append(o.toString().length())
										.append(",请重新录入！");
								exceptions
										.add(getBfpException(
												"B-SYS-#BFP#-000099",
												new String[] { errInfo
														.toString() }));
								continue;
							}
						} catch (Exception e) {
							// Any reflection failure while reading the value is reported as an
							// unknown save error naming the property.
							throw new BfpException("【" + mProperty.getName()
									+ "】" + "  " + "保存时出现未知异常！");
						}
					}// 判断该字段属性是否为字符型结束
					else if (mProperty.getMDataType().getMPrimitiveTypeCon() == 7) {
						try {
							Object o = PropertyUtils.getProperty(valueObject,
									mProperty.getCode());
							if (o != null) {
								BigDecimal tmp = BigDecimal.TEN;
								// Largest allowed integer part is 10^(length - scale): length 10,
								// scale 2 gives 10^8, so 123456789.5 fails while 99999999.99 and
								// exactly 100000000 pass. Only the upper bound is compared, only
								// BigDecimal values are checked, and unlike the text branch there
								// is no continue, so the later checks still run.
								tmp = tmp.pow(mProperty.getLength()
										- mProperty.getScale()); // 单据数值整数位数最大值，例：单据数值长度10，精度2，则为8
								if (o instanceof BigDecimal
										&& (tmp).compareTo((BigDecimal) o) < 0) {
									// 如果精度超长
									StringBuffer errInfo = new StringBuffer();
									errInfo.append("字段【")
											.append(mProperty.getName())
											.append("】的设计位数应为")
											.append(mProperty.getLength()
													- mProperty.getScale())
											.append("，录入精度超长！");
									exceptions
											.add(getBfpException(
													"B-SYS-#BFP#-000099",
													new String[] { errInfo
															.toString() }));
								}
							}
						} catch (Exception e) {
							if (e instanceof BfpException)
								throw (BfpException) e;
							throw new BfpException("【" + mProperty.getName()
									+ "】" + "  " + "保存时出现未知异常！");

						}
					}
				}

				// When the class generates voucher ids itself, an empty voucherID is not treated
				// as missing.
				boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
				try {
					// Required check for stored, non-nullable properties; an empty string counts
					// as missing, the same as null.
					if (!mProperty.isDerived() && !mProperty.isNullity()) {
						Object value = PropertyUtils.getProperty(valueObject,
								mProperty.getCode());
						if (value == null || value.equals("")) {
							if (mProperty.getCode().equals("voucherID") && autoCrtVoucherId) {
								continue;
							}
							try {
								// A required property named by the VO's attachmentProperty is
								// accepted as empty when attachments are present. If reading these
								// properties fails, the same required-field error is added
								// instead.
								String attachmentProperty = (String) PropertyUtils
										.getProperty(valueObject,
												"attachmentProperty");
								if (attachmentProperty != null
										&& mProperty.getCode().equals(
												attachmentProperty)) {
									if (PropertyUtils.getProperty(
											valueObject, "attachments") != null) {
										continue;
									}
								}
								exceptions
										.add(getBfpException(
												"B-SYS-#BFP#-000010",
												new String[] { mClass
														.getName()
														+ ":"
														+ mProperty
																.getName() }));
							} catch (Exception e) {
								exceptions
										.add(getBfpException(
												"B-SYS-#BFP#-000010",
												new String[] { mClass
														.getName()
														+ ":"
														+ mProperty
																.getName() }));
							}
							// After a missing-value error the rest of the checks for this property
							// are skipped, so its constraint is never evaluated on an empty value.
							continue;
						}
					}
				} catch (Exception e) {
					
					// Failure to read the property at all aborts the whole check immediately
					// instead of collecting.
					throw new BfpException("Could not find Property "
							+ mProperty.getCode());

				}

				MRelation mRelation = mProperty.getMRelation();
				// The condition reduces to a relation of association kind 2 (aggregation). Such
				// properties always end with continue, so their expression constraint is skipped;
				// properties with other relation kinds fall through to the constraint check.
				if (mRelation != null
						&& (mRelation == null || mRelation
								.getMAssociationKindCon() == 2)) {
					// aggregation and composition

					// aggregation
					if (mRelation != null
							&& mRelation.getMAssociationKindCon() == 2) {

						try {
							Collection detailList = (Collection) PropertyUtils
									.getProperty(valueObject,
											mProperty.getCode());// 表体

							if (detailList != null) {
								Iterator it1 = detailList.iterator();
								while (it1.hasNext()) {
									// Members must be StaffMonthPlanLineVO. Lines with operation
									// status 3 or execute status 3 are not validated.
									StaffMonthPlanLineVO detailObject = (StaffMonthPlanLineVO) it1
											.next();
									if ((detailObject.getOprStatus() != 3)
											&& (detailObject.getExecuteStatus() != 3)) {
										checkProperty(detailObject);
									}
								}
							}
						} catch (Exception e) {
							if (e instanceof BfpException) {
								// A line's own collected BfpException is added to the parent's
								// list, so parent and line errors are thrown together.
								exceptions.add((BfpException) e);
								continue;
							} else {
								// Non-BfpException failures here, such as a member that is not a
								// plan line, abort with a property-not-found error.
								throw new BfpException("Could not find Property "
												+ mProperty.getCode());
							}
						}

					}
					continue;
				}

				// PROPERTY约束
				String constraint = mProperty.getConstraint();
				// The constraint is an expression evaluated against the value object. A false
				// result uses the property's configured exception when it has an oid, otherwise
				// the generic 000006. A non-Boolean result is reported as 000007.
				if (constraint != null && constraint.length() != 0) {
					ExpressionDomain eLEngine = getExpressionDomain();
					Object o = eLEngine.getValue(constraint, valueObject);
					if (o instanceof Boolean) {
						if (!((Boolean) o).booleanValue()) {
							if (mProperty.getBfpException() != null
									&& mProperty.getBfpException().getOid() != null)
								exceptions.add(getBfpException(mProperty
										.getBfpException().getOid(),
										new String[] { mProperty.getName() }));
							else
								exceptions
										.add(getBfpException(
												"B-SYS-#BFP#-000006",
												new String[] { mClass.getName(),
														mProperty.getName(),
														constraint }));
						}
					} else {
						exceptions.add(getBfpException(
								"B-SYS-#BFP#-000007",
								new String[] { mClass.getName(),
										mProperty.getName(), constraint }));
					}
				}
			}

			if (exceptions.size() != 0) {
				throw getBfpException(exceptions);
			}
			// Timing is logged only when validation passes, since the throw above exits first.
			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info((new StringBuilder()).append("Param(BfpValueObject=").append(valueObject.toString())
						.append(") started at ").append(startTime).append(" ended at ").append(endTime).append(
								" total process ").append(endTime - startTime).append("ms.")
						.toString());
			}
		}
	}

	/**
	 * Steps run in a fixed order: uniqueness or revision preconditions, line validation and task
	 * numbering, voucher number inheritance, then code assignment. super.beforeSave runs last so
	 * the base save sees the renumbered lines.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		StaffMonthPlanVO vo = (StaffMonthPlanVO) voucherVO;
		String oid = vo.getOid();
		String staffOid = vo.getResponsePeople().getOid();
		String staffName = vo.getResponsePeople().getName();
		int planYear = vo.getPlanYear();
		int planMonth = vo.getPlanMonth();
		// An original plan at version 10 may not coexist with another plan in status 2 or 3 for
		// the same staff, year and month. The plan's own oid is excluded when it already exists,
		// so re-saving does not conflict with itself.
		if (vo.getVersionNum() == 10) {
			String sql = "select foid from tStaffMonthPlan where fstatus in(2,3) and fResponsePeople='"
					+ staffOid
					+ "' and fplanYear="
					+ planYear
					+ " and fplanMonth=" + planMonth;

			if (oid != null && !"".equals(oid)) {
				sql += " and foid<>'" + oid + "' ";
			}

			List list = this.getBfpDao().findBySQL(sql);

			if (list != null && list.size() > 0) {
				throw new BfpException("该员工" + staffName + planYear + "年"
						+ planMonth + "月的计划已存在，请核实。");
			}
		}

		// 判断是否是修订计划
		if (vo.getVersionNum() > 10) {
			// A revision (version above 10) is rejected if another unfinished revision or an
			// effective summary exists.
			isRevisePlan(oid, staffOid, planYear, planMonth, staffName);
		}
		// 校验行前一数据的正确性，如管控级别、计划时间
		Collection<StaffMonthPlanLineVO> lines = vo.getStaffMonthPlanLine();
		if (lines != null && lines.size() > 0) {
			// Sums weights of assessed lines that are neither operation-deleted (status 3) nor
			// execute-status 3. With any such line the sum must be exactly 100: 40+30+30 passes,
			// 40+30 fails.
			int weight = 0;
			boolean isAssess = false;
			for (StaffMonthPlanLineVO line : lines) {
				if (line.getOprStatus() != 3) {
					// A control level of -1 is rejected as not entered; getGenerateDataList uses
					// -1 when the source level is null.
					if (line.getControlLevel() == -1) {
						throw new BfpException("第" + line.getIndex()
								+ "行管控级别必须录入");
					}
					// The date order is checked only when both dates are present.
					if (line.getPlanBeginDate() != null
							&& line.getPlanEndDate() != null
							&& line.getPlanEndDate().compareTo(
									line.getPlanBeginDate()) < 0) {
						throw new BfpException("第" + line.getIndex()
								+ "行计划完成日期不能小于计划开始日期");
					}
					if (line.isAssess() && line.getExecuteStatus() != 3) {
						weight += line.getWeight();
						isAssess = true;
					}
				}

				/**
				 * 如果行删除后，对应的月度计划书的某一时间段已经被引用，则不允许删除！
				 */
				short executeStatus = line.getExecuteStatus();
				// For an execute-status 3 line on a version 10 plan, deletion is blocked if the
				// same class code and task number appear in a plan of a later month (same year,
				// later month, or any later year) with status 1, 2 or 3. It is also blocked if the
				// task has feedback for this same year and month while this plan has status 3.
				if (executeStatus == 3 && vo.getVersionNum() == 10) {
					String classCode = line.getClassCode();
					String taskSingleOid = line.getTaskSingleOid();
					String existSql = "select line.foid from tStaffMonthPlanLine line "
							+ " left join tStaffMonthPlan parent on parent.foid=line.fparent "
							+ " where line.fclassCode='"
							+ classCode
							+ "' and line.ftaskSingleOid='"
							+ taskSingleOid
							+ "' and (parent.fplanYear>"
							+ planYear
							+ " or "
							+ "(parent.fplanYear="
							+ planYear
							+ " and parent.fplanMonth>"
							+ planMonth
							+ ")) and  parent.fstatus in(1,2,3) "
							+ " union all "
							+ " select foid from tProjectPlanExecuteFeedBack "
							+ " where fclassCode='"
							+ classCode
							+ "' and ftaskSingleOid = '"
							+ taskSingleOid
							+ "' and fyear="
							+ planYear
							+ " and fmonth="
							+ planMonth
							+ " and ( SELECT fstatus FROM tStaffMonthPlan WHERE foid IN "
							+ "  (SELECT fParent FROM dbo.tStaffMonthPlanLine WHERE ftaskSingleOid = '"
							+ taskSingleOid
							+ "'"
							+ " ) AND foid = '" + vo.getOid() + "' ) = 3";
					List list = getBfpDao().findBySQL(existSql);
					if (list != null && list.size() > 0) {
						throw new BfpException("第" + line.getIndex()
								+ "行计划已被引用，不可删除！");
					}
				}

				// 生成任务单号

				if (line.getOprStatus() != 3
						&& executeStatus == 1
						&& (line.getTaskSingleOid() == null || "".equals(line
								.getTaskSingleOid()))) {

					// Active lines with execute status 1 and no task number get one here. The
					// class code is set with it, since the plan book is later looked up by the
					// pair of class code and task number.
					line.setClassCode("StaffMonthPlanBook");
					line.setTaskSingleOid(ObjectIdGenerator
							.generateId(getConnection()));// 避免任务单据号重复

				}
			}
			// The weight total is only enforced after all lines are seen, and only if at least one
			// assessed line exists.
			if (isAssess) {
				if (weight != 100) {
					throw new BfpException("考核任务权重之和不为100，请进行调整。");
				}
			}
		}

		// 如果为修改计划则需要追溯前一版本的单据编号
		if (vo.getVersionNum() > 10) {
			// A revision keeps the voucher number of the version 10 below it, for the same
			// company, staff, year and month in status 3. Version 30 looks up version 20. With no
			// match, the voucher number is left unchanged; with several, the first row is used.
			String sql = "select fVoucherID from tStaffMonthPlan where fcompanyoid='"
					+ vo.getCompany().getOid()
					+ "' and fresponsePeople='"
					+ vo.getResponsePeople().getOid()
					+ "' and fplanYear="
					+ vo.getPlanYear()
					+ " and fplanMonth="
					+ vo.getPlanMonth()
					+ " and fversionNum=" + (vo.getVersionNum() - 10);
			sql += " and fstatus=3";
			List<List> list = getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
				vo.setVoucherID(list.get(0).get(0).toString());
			}
		}
		if (vo.getStaffMonthPlanLine() != null) {
			Collection<StaffMonthPlanLineVO> col = vo.getStaffMonthPlanLine();
			List<StaffMonthPlanLineVO> list = new ArrayList<StaffMonthPlanLineVO>();
			list.addAll(col);
			// Sorts a copy of the lines by index ascending so codes follow line order; when either
			// element is null the pair compares as equal.
			Collections.sort(list, new Comparator() {
				@Override
				public int compare(Object arg0, Object arg1) {
					StaffMonthPlanLineVO line1 = (StaffMonthPlanLineVO) arg0;
					StaffMonthPlanLineVO line2 = (StaffMonthPlanLineVO) arg1;
					if (line1 != null && line2 != null) {
						int index1 = line1.getIndex();
						int index2 = line2.getIndex();
						return index1 - index2;
					}
					return 0;
				}
			});
			// Active lines get "yg" plus a running number padded to two digits: 1 gives yg01, 9
			// gives yg09, 10 gives yg10, 100 gives yg100. Deleted or execute-status 3 lines keep
			// their old codes and do not use up a number.
			int index = 1;
			for (StaffMonthPlanLineVO line : list) {
				if (line.getExecuteStatus() != 3 && line.getOprStatus() != 3) {
					String code = "yg";
					if (index <= 9) {
						code += "0" + index;
					} else {
						code += index;
					}
					line.setCode(code);
					index++;
				}
			}
			// The lines are stored back as a HashSet, so the sorted order is not kept in the
			// collection; the codes carry the order instead.
			vo.setStaffMonthPlanLine(new HashSet(list));
		}
		super.beforeSave(voucherVO);
	}

	// 提交钩子
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		StaffMonthPlanVO oldVo = (StaffMonthPlanVO) getBfpDao()
				.findOriginalValueObject(valueObject);
		super.unWriteSubmit(valueObject);
	}

	// 生效钩子
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Writes the plan into the plan book (flag true) on validation. The object returned by
		// saveStaffMonthPlanBook replaces valueObject and is what the superclass receives; vo
		// still refers to the incoming plan.
		StaffMonthPlanVO vo = (StaffMonthPlanVO) valueObject;
		StaffMonthPlanBookDomain bookDomain = (StaffMonthPlanBookDomain) getDomain("staffMonthPlanBook");
		valueObject = bookDomain.saveStaffMonthPlanBook(vo, true);

		// For any version other than 10, status 2 summaries are cancelled one by one through the
		// summary domain before the base validation runs. They are chosen from every plan of the
		// same year, month, department and responsible person.
		if (vo.getVersionNum() != 10) {
			String hql = "from StaffMonthSummaryVO StaffMonthSummaryVO where "
					+ "StaffMonthSummaryVO.status = 2  and StaffMonthSummaryVO.staffMonthPlan.oid in ( select StaffMonthPlanVO.oid "
					+ "from StaffMonthPlanVO StaffMonthPlanVO " + "where   "
					+ "StaffMonthPlanVO.planYear = " + vo.getPlanYear() + " "
					+ " and StaffMonthPlanVO.planMonth = " + vo.getPlanMonth()
					+ " " + " and StaffMonthPlanVO.responseDepart.oid = '"
					+ vo.getResponseDepart().getOid() + "' "
					+ " and StaffMonthPlanVO.responsePeople.oid = '"
					+ vo.getResponsePeople().getOid() + "'" + " )";
			List<StaffMonthSummaryVO> summaryvos = this.getBfpDao().findByHQL(
					hql, null);
			if (summaryvos != null && !summaryvos.isEmpty()) {
				StaffMonthSummaryDomain summaryDomain = (StaffMonthSummaryDomain) this
						.getDomain(new StaffMonthSummaryVO().getMClassCode());
				for (StaffMonthSummaryVO summaryvo : summaryvos) {
					if (summaryvo != null) {
						summaryDomain.cancel(summaryvo);
					}
				}
			}
		}
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		// Reverses the plan book using the persisted original from the DAO rather than the
		// incoming object, with flag false, before the base reversal.
		StaffMonthPlanVO oldVo = (StaffMonthPlanVO) getBfpDao()
				.findOriginalValueObject(valueObject);
		StaffMonthPlanBookDomain bookDomain = (StaffMonthPlanBookDomain) getDomain("staffMonthPlanBook");
		bookDomain.saveStaffMonthPlanBook(oldVo, false);
		super.unWriteValidate(valueObject);
	}

	/**
	 * @param vo
	 * @throws BfpException
	 *             描述：当前生效员工月度计划修订判断
	 */
	public void checkReviseStaffPlan(StaffMonthPlanVO vo) throws BfpException {
		// Only a status 3 plan may be revised; any other status is rejected with the not-in-effect
		// message.
		if (vo.getStatus() != 3) {
			throw new BfpException("该计划未生效不可修订，请核实。");
		}
		int planYear = vo.getPlanYear();
		int planMonth = vo.getPlanMonth();
		String staffOid = vo.getResponsePeople().getOid();// 责任人
		String staffName = vo.getResponsePeople().getName();// 责任人
		String oid = vo.getOid();
		isRevisePlan(oid, staffOid, planYear, planMonth, staffName);

	}

	/**
	 * @param oid
	 * @param staffOid
	 * @param planYear
	 * @param planMonth
	 * @param staffName
	 * @throws BfpException
	 *             描述：如果存在未生效的修订计划，则不允许进行修订。
	 */
	private void isRevisePlan(String oid, String staffOid, int planYear,
			int planMonth, String staffName) throws BfpException {
		// First check: another revision (version above 10) in status 1 or 2 for the same staff,
		// year and month blocks revision. The given oid is excluded when it is non-empty, so a
		// revision being saved does not block itself.
		String sql = "select foid from tStaffMonthPlan where fPlanYear="
				+ planYear + " and fplanMonth=" + planMonth
				+ " and fResponsePeople='" + staffOid
				+ "' and fstatus in (1,2) and fversionnum>10";

		if (oid != null && !"".equals(oid)) {
			sql += " and foid<>'" + oid + "' ";
		}
		List list = this.getBfpDao().findBySQL(sql);

		if (list != null && list.size() > 0) {
			throw new BfpException("该员工" + staffName + planYear + "年"
					+ planMonth + "月存在未生效的修订计划，不可修订，请核实。");
		}
		// 如果已存在当月的员工计划月度总结，则不允许修订

		sql = "select summ.foid from tStaffMonthSummary summ "
				+ "left join tStaffMonthPlan plans on summ.fstaffMonthplan=plans.foid  "
				+ "where summ.fstaffMonthPlan='" + oid + "' "
				+ " and summ.fStatus = 3 " + " and plans.fPlanYear=" + planYear
				+ " and plans.fplanMonth=" + planMonth
				+ " and plans.fResponsePeople='" + staffOid + "'";
		list = this.getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			throw new BfpException("该员工" + staffName + planYear + "年"
					+ planMonth + "月存在员工月度总结，不可修订，请核实。");
		}
	}

	/**
	 * @param vo
	 * @throws BfpException
	 *             描述：对当前生效月度计划书进行总结前验证。
	 */
	public void checkSummaryStaffPlan(StaffMonthPlanVO vo) throws BfpException {
		// Summaries are only allowed on status 3 plans. Unlike isRevisePlan, no oid is excluded,
		// and only submitted (status 2) revisions block.
		if (vo.getStatus() != 3) {
			throw new BfpException("该计划未生效不可总结，请核实。");
		}
		int planYear = vo.getPlanYear();
		int planMonth = vo.getPlanMonth();
		String staffOid = vo.getResponsePeople().getOid();
		String staffName = vo.getResponsePeople().getName();
		// 如果存在提交状态的修订计划，则不允许总结
		String sql = "select foid from tStaffMonthPlan where fPlanYear="
				+ planYear + " and fplanMonth=" + planMonth
				+ " and fResponsePeople='" + staffOid
				+ "' and fstatus in (2) and fversionnum>10";
		List list = this.getBfpDao().findBySQL(sql);

		if (list != null && list.size() > 0) {
			throw new BfpException("该员工" + staffName + planYear + "年"
					+ planMonth + "月存在提交状态的修订计划，不可总结，请核实。");
		}
		// 如果已存在当前月份的员工计划月度总结，且不是作废状态，则不允许重复总结。
		if (checkExistSummary(vo.getOid())) {
			throw new BfpException("该员工" + staffName + planYear + "年"
					+ planMonth + "月存在提交或有效的员工月度总结，不可总结，请核实。");
		}
	}

	/**
	 * @param oid
	 * @return
	 * @throws BfpException
	 *             描述：根据月度计划书oid判断是否存在员工月度总结，如果计划书已引用，则返回true，表示存在
	 */
	public boolean checkExistSummary(String oid) throws BfpException {
		// True when any summary of this plan has status 2 or 3; summaries in other statuses do not
		// count as existing.
		boolean isExist = false;
		// 如果已存在当前月份的员工计划月度总结，则不允许重复总结。
		String sql = "select foid from tStaffMonthSummary where fstaffMonthPlan='"
				+ oid + "' and fstatus in (2,3)";
		List list = this.getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			isExist = true;
		}
		return isExist;
	}

	/**
	 * Builds unsaved plan book rows offered as candidates for a staff member's plan for
	 * planYear/planMonth. The first branch takes last month's plan book rows (classType 1); the
	 * second takes lines of effective department month plans for the target month assigned to this
	 * staff (classType 2). In both, task numbers in taskOids are excluded, operation-deleted rows
	 * are dropped, and tasks whose latest status 3 feedback schedule is 100 or more are dropped. A
	 * task with no feedback counts as 0.
	 */
	public List getGenerateDataList(String staffOid, int planYear,
			int planMonth, String taskOids) throws BfpException {
		// 生成行时
		// 如果为1月份的时候，相应的计划年/计划月都应改变
		int lastPlanYear = (planMonth != 1) ? planYear : planYear - 1;
		int lastPlanMonth = (planMonth != 1) ? planMonth - 1 : 12;
		taskOids = quoteOidList(taskOids);
		// Columns read by position below: 0 class code, 1 task number, 2 project, 3 code, 4 and 11
		// control level, 5 name, 6 standard, 7-8 plan dates, 10 source row oid, 12 assess, 13
		// weight, 14 task type, 15 assigned person, 16 attention type, 17 expected end, 19
		// classType. Last month's rows must overlap the target month: with month 3 of Y, a task
		// from Y-1 month 11 to Y month 3 qualifies, one ending Y month 2 does not.
		String sql = "select book.fclassCode,book.ftaskSingleOid,book.fproject,book.fcode,book.fcontrolLevel,book.fname,book.fstandard,"
				+ "book.fplanBeginDate,book.fplanEndDate,'上月' source ,book.foid ,"
				+ "book.fcontrolLevel,book.fassess,book.fweight,book.ftaskType,book.FassignedPerson,book.fattentionType,book.fexpecteEndDate,book.fplanType,"
				+ "1 as classType,1 as index_ from tStaffMonthPlanBook book  "
				+ "left join (select fclassCode,ftaskSingleOid,fschedule from  tProjectPlanExecuteFeedBack where foid in  "
				+ "(select max(back.foid) oid  from tprojectplanexecutefeedback back  inner join tStaffMonthPlanBook book on back.fclassCode=book.fclassCode and back.ftaskSingleOid=book.ftaskSingleOid  "
				+ "where back.fstatus= 3 group by back.ftasksingleoid,back.fclassCode)) back  "
				+ "on back.fclassCode=book.fclassCode and back.ftaskSingleOid=book.ftaskSingleOid   "
				+ "where book.ftaskSingleOid not in("
				+ taskOids
				+ ") "
				+ " and book.foperationStatus <> 3 "
				+ " and book.fresponsePeople='"
				+ staffOid
				+ "' "
				+ " "
				+ " and book.fplanyear="
				+ lastPlanYear
				+ " and book.fplanMonth="
				+ lastPlanMonth
				+ " and isNull(back.fschedule,0)<100 "
				+ " and (year(book.fplanBeginDate)="
				+ planYear
				+ " and month(book.fplanBeginDate)<="
				+ planMonth
				+ " or year(book.fplanBeginDate)<"+ planYear +") "
				+ " and (year(book.fplanEndDate)="
				+ planYear
				+ " and month(book.fplanEndDate)>="
				+ planMonth
				+ " or year(book.fplanEndDate) > "+ planYear +") "
				+ " union all "
				+ " select book.fclassCode,book.ftaskSingleOid,book.fproject,book.fcode,book.fcontrolLevel,book.fname,book.fstandard,"
				+ "book.fplanBeginDate,book.fplanEndDate,case when book.fclassCode like 'ProjectPlan%' then '项目' else '非项目' end source ,book.foid"
				+ ",book.fcontrolLevel,book.fassess,book.fweight,book.ftaskType,book.FassignedPerson,book.fattentionType,book.fexpecteEndDate,book.fplanType,"
				+ "2 as classType,fid as index_"
				+ " from tMonthPlanEditLine book "
				+ " left join TMonthPlanEditLinePeopleRel rel on book.foid=rel.fMonthPlanEditLineOid "
				+ " left join tMonthPlanEdit parent on parent.foid=book.fparent "
				+ " left join  (select fclassCode,ftaskSingleOid,fschedule from  tProjectPlanExecuteFeedBack where foid in "
				+ " (select max(back.foid) oid  from tprojectplanexecutefeedback back "
				+ " inner join tMonthPlanEditLine book on back.fclassCode=book.fclassCode and back.ftaskSingleOid=book.ftaskSingleOid "
				+ " where back.fstatus= 3 group by back.ftasksingleoid,back.fclassCode))back "
				+ " on back.fclassCode=book.fclassCode and back.ftaskSingleOid=book.ftaskSingleOid  "
				+ " where book.ftaskSingleOid not in(" + taskOids + ") "
				+ " and book.fOperationStatus <> 3 "
				+ " and parent.fstatus = 3 " + " and rel.fStaffOid='"
				+ staffOid + "' " + " and parent.fplanyear=" + planYear
				+ " and parent.fplanMonth=" + planMonth
				+ " and isNull(back.fschedule,0)<100 "
				+ " order by classType,index_,book.fcode";

		List dataList = new ArrayList();
		List<List> list = this.getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			int index = 1;
			for (List ret : list) {

				// Duplicate task numbers are dropped, keeping the first. Because rows are ordered
				// by classType, a last-month row wins over a department row for the same task.
				String taskSingleOid = (String) ret.get(1);
				boolean flag = false;
				if (dataList != null && !dataList.isEmpty()) {
					Iterator it = dataList.iterator();
					while (it.hasNext()) {
						StaffMonthPlanBookVO book = (StaffMonthPlanBookVO) it
								.next();
						if (taskSingleOid.equals(book.getTaskSingleOid())) {
							flag = true;
							break;
						}
					}
				}
				if (flag) {
					continue;
				}
				StaffMonthPlanBookVO bookVo = new StaffMonthPlanBookVO();
				// Levels 1, 2 and 3 get their names; any other value maps to the fourth-level
				// name.
				String controlName = ((Integer) ret.get(4)).intValue() == 1 ? "一级"
						: ((Integer) ret.get(4)).intValue() == 2 ? "二级"
								: ((Integer) ret.get(4)).intValue() == 3 ? "三级"
										: "四级";
				ProjectVO project = null;
				if (ret.get(2) != null && !"".equals(ret.get(2))) {
					String proHql = "from ProjectVO where oid=?";
					List<ProjectVO> proList = this.getBfpDao().findByHQL(
							proHql, new Object[] { ret.get(2) });
					if (proList != null && proList.size() > 0) {
						project = proList.get(0);
					}
				}
				bookVo.setClassCode(ret.get(0) == null ? "" : ret.get(0)
						.toString());
				// The candidate's oid is the task number, not the source row's oid, so the row is
				// identified by task.
				bookVo.setOid(taskSingleOid);
				bookVo.setTaskSingleOid(taskSingleOid);
				bookVo.setProject(project);
				bookVo.setCode(ret.get(3) == null ? "" : ret.get(3).toString());
				bookVo.setControlName(controlName);
				bookVo.setName(ret.get(5) == null ? "" : ret.get(5).toString());
				bookVo.setStandard(ret.get(6) == null ? "" : ret.get(6)
						.toString());
				bookVo.setPlanBeginDate(ret.get(7) == null ? null : new Date(
						((Timestamp) ret.get(7)).getTime()));
				bookVo.setPlanEndDate(ret.get(8) == null ? null : new Date(
						((Timestamp) ret.get(8)).getTime()));
				// Control level comes from column 11 and defaults to -1, the value beforeSave
				// rejects as not entered.
				bookVo.setControlLevel(ret.get(11) == null ? -1 : Short
						.parseShort(ret.get(11).toString()));
				// fassess,fweight
				bookVo.setAssess(ret.get(12) == null ? false
						: ((Integer) ret.get(12)).intValue() == 1);
				bookVo.setWeight(ret.get(13) == null ? 0 : ((Integer) ret
						.get(13)).intValue());
				// 每行加入专业任务类型
				SpecializedPlanTypeVO typevo = null;
				// Task type, assigned person and attention type are loaded by primary key only
				// when the column text is non-empty; otherwise they stay null.
				if (ret.get(14) != null) {
					if (ret.get(14).toString() != null
							&& !"".equals(ret.get(14).toString())) {
						typevo = (SpecializedPlanTypeVO) getBfpDao()
								.findByPrimaryKey("SpecializedPlanTypeVO",
										ret.get(14).toString());
					}
				}
				bookVo.setTaskType(typevo);
				// 每行加入责任人
				StaffVO staff = null;
				if (ret.get(15) != null) {
					if (ret.get(15).toString() != null
							&& !"".equals(ret.get(15).toString())) {
						staff = (StaffVO) getBfpDao().findByPrimaryKey(
								"StaffVO", ret.get(15).toString());
					}
				}
				bookVo.setAssignedPerson(staff);
				// 盯办类型
				AttentionTypeVO AttentionType = null;
				if (ret.get(16) != null) {
					if (ret.get(16).toString() != null
							&& !"".equals(ret.get(16).toString())) {
						AttentionType = (AttentionTypeVO) getBfpDao()
								.findByPrimaryKey("AttentionTypeVO",
										ret.get(16).toString());
					}
				}
				bookVo.setAttentionType(AttentionType);

				// 每行加入期望完成日期
				bookVo.setExpecteEndDate(ret.get(17) == null ? null : new Date(
						((Timestamp) ret.get(17)).getTime()));

				// classType decides which check-person relation table is read, keyed by the source
				// row oid in column 10.
				int isStafforMonthp = ret.get(19) == null ? 0
						: (int) Short.parseShort(ret.get(19).toString());
				String sql_staff = "";
				// 上月来的
				if (isStafforMonthp == 1) {
					// 从月度计划书查
					// 针对直接从上月执行计划汇总表中选择任务生成计划行的情况下，如果上月行中存在有“检查人”，则将其带入到本月的行中
					sql_staff = " select tp.fStaffOid from TStaffMonthPlanBookcheckPersonRel tp  where tp.fStaffMonthPlanBookOid = '"
							+ ret.get(10).toString() + "' ";
				} else if (isStafforMonthp == 2) {
					// 从部门月度计划查
					// 针对数据从部门月度计划中带入情况下的检查人
					sql_staff = " select tp.fStaffOid from TMonthPlanEditLineCheckPersonRel tp  where tp.fMonthPlanEditLineOid = '"
							+ ret.get(10).toString() + "' ";
				}
				Set staffset = null;
				// Each relation row becomes a StaffVO loaded by key; a null staff oid adds an
				// empty StaffVO. With no rows, checkPerson stays null rather than an empty set.
				List list_staffoids = getBfpDao().findBySQL(sql_staff);
				if (list_staffoids != null && list_staffoids.size() > 0) {
					staffset = new HashSet();
					for (int i = 0; i < list_staffoids.size(); i++) {
						List data_ = (List) list_staffoids.get(i);
						StaffVO staffv = new StaffVO();
						if (data_.get(0) != null) {
							staffv = (StaffVO) getBfpDao().findByPrimaryKey(
									"StaffVO", data_.get(0).toString());
						}
						staffset.add(staffv);
					}
				}
				bookVo.setCheckPerson(staffset);
				String source="";
				// 重新取来源表示
				if (isStafforMonthp == 2) {
					source = "部门";
					// 工作计划类型
					bookVo.setPlanType((short) 11);
				} else {
					source = "上月";
					// 工作计划类型
					bookVo.setPlanType((short) 3);
				}
				bookVo.setSource(source);
				// Indexes count only kept rows, starting at 1.
				bookVo.setIndex(index);
				index++;
				dataList.add(bookVo);
			}
		}

		return dataList;
	}

	/**
	 * Turns the selected task numbers into new lines on the given voucher, ordered by code, and
	 * returns the same voucher. Rows come from both the plan book and department month plan lines.
	 * Tasks already on the voucher are skipped, and because whetherExist sees lines added earlier
	 * in this loop, a task found in both tables is added once.
	 */
	public StaffMonthPlanVO insertGeneratePlan(StaffMonthPlanVO vo,
			String taskSingleOids) throws BfpException {
		taskSingleOids = quoteOidList(taskSingleOids);
		String sql = "select fclassCode,ftaskSingleOid,fproject,fcode,fcontrolLevel,fname,fstandard,fplanBeginDate,fplanEndDate,fassess,fweight,foid,ftaskType from tStaffMonthPlanBook where ftaskSingleOid in("
				+ taskSingleOids + ") ";
		sql += " union all ";
		sql += " select fclassCode,ftaskSingleOid,fproject,fcode,fcontrolLevel,fname,fstandard,fplanBeginDate,fplanEndDate,fassess,fweight,foid,ftaskType"
				+ " from tMonthPlanEditLine where ftaskSingleOid in("
				+ taskSingleOids + ") ";
		sql += " order by fcode";
		List<List> list = this.getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			int i = 1;
			for (List ret : list) {
				if (!whetherExist(vo.getStaffMonthPlanLine(), ret.get(1)
						.toString())) {
					MClass shareLineMclass = getMClass("staffMonthPlanLine");
					StaffMonthPlanLineVO line = new StaffMonthPlanLineVO();
					ProjectVO project = null;
					if (ret.get(2) != null && !"".equals(ret.get(2))) {
						String proHql = "from ProjectVO where oid=?";
						List<ProjectVO> proList = this.getBfpDao().findByHQL(
								proHql, new Object[] { ret.get(2) });
						if (proList != null && proList.size() > 0) {
							project = proList.get(0);
						}
					}
					line.setMClass(shareLineMclass);
					// New lines start with operation status 1, a freshly generated oid, execute
					// status 0 and the import flag set.
					line.setOprStatus((short) 1);
					line.setOid(ObjectIdGenerator
							.generateId(this.getConnection()));
					line.setClassCode((String) ret.get(0));
					line.setTaskSingleOid((String) ret.get(1));
					line.setProject(project);
					// Unlike getGenerateDataList, the control level is parsed directly with no
					// default for a null column.
					line.setControlLevel(Short.parseShort(ret.get(4).toString()));
					line.setName((String) ret.get(5));
					line.setStandard((String) ret.get(6));
					line.setPlanBeginDate(ret.get(7) == null ? null : new Date(
							((Timestamp) ret.get(7)).getTime()));
					line.setPlanEndDate(ret.get(8) == null ? null : new Date(
							((Timestamp) ret.get(8)).getTime()));
					line.setAssess(ret.get(9) == null ? false
							: ((Integer) ret.get(9)).intValue() == 1);
					line.setWeight(ret.get(10) == null ? 0 : ((Integer) ret
							.get(10)).intValue());
					line.setExecuteStatus((short) 0);
					line.setImportPlan(true);
					// Indexes start at 1 for the added lines regardless of indexes already on the
					// voucher; beforeSave later sorts by index when assigning codes.
					line.setIndex(i);
					// 每行加入专业任务类型
					SpecializedPlanTypeVO typevo = null;
					if (ret.get(12) != null) {
						if (ret.get(12).toString() != null
								&& !"".equals(ret.get(12).toString())) {
							typevo = (SpecializedPlanTypeVO) getBfpDao()
									.findByPrimaryKey(
											"SpecializedPlanTypeVO",
											ret.get(12).toString());
						}
					}
					line.setTaskType(typevo);
					vo.addLine("staffMonthPlanLine", line);
					i++;
				}

			}
		}
		return vo;
	}

	/**
	 * Normalises a comma-separated oid list for an SQL IN clause. Each part is trimmed, one pair
	 * of surrounding quotes is removed, remaining quotes are doubled, and the part is wrapped in
	 * quotes: "a, 'b',c'd" becomes 'a','b','c''d'. An empty string yields '' and null yields null.
	 */
	private static String quoteOidList(String oids) {
		if (oids == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (String part : oids.split(",")) {
			String s = part.trim();
			if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
				s = s.substring(1, s.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(s.replace("'", "''")).append("'");
		}
		return sb.toString();
	}

	/**
	 * True when any line in the collection has an equal task number. Members must be
	 * StaffMonthPlanLineVO, a null or empty collection gives false, and taskSingleOid must be
	 * non-null since equals is called on it.
	 */
	public boolean whetherExist(Collection dataList, String taskSingleOid) {
		boolean flag = false;
		if (dataList != null && !dataList.isEmpty()) {
			Iterator it = dataList.iterator();
			while (it.hasNext()) {
				StaffMonthPlanLineVO line = (StaffMonthPlanLineVO) it.next();
				if (taskSingleOid.equals(line.getTaskSingleOid())) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	// 根据type查找计划书
	public IBfpValueObject findStaffMonthPlanBook(IBfpValueObject vo, int type)
			throws BfpException {
		// Type 1 reads keys from a StaffMonthPlanLineVO and type 2 from a StaffMonthSummaryLineVO;
		// any other type leaves both keys empty. Null is returned unless both task number and
		// class code are non-empty.
		IBfpValueObject book = null;
		String taskSingleOid="";
		String classCode="";
		if(type==1){
			//当月月度计划行
			StaffMonthPlanLineVO line=(StaffMonthPlanLineVO)vo;
			if(line.getClassCode()!=null && !"".equals(line.getClassCode())){
				classCode=line.getClassCode();
			}
			if(line.getTaskSingleOid()!=null && !"".equals(line.getTaskSingleOid()))
			{
				taskSingleOid=line.getTaskSingleOid();
			}
		}
		if(type==2){
			//员工月度总结
			StaffMonthSummaryLineVO line=(StaffMonthSummaryLineVO)vo;
			if(line.getClassCode()!=null && !"".equals(line.getClassCode()))
			{
				classCode=line.getClassCode();
			}
			if(line.getTaskSingleOid()!=null && !"".equals(line.getTaskSingleOid()))
			{
				taskSingleOid=line.getTaskSingleOid();
			}
		}
		if(taskSingleOid==null || "".equals(taskSingleOid) || classCode==null || "".equals(classCode)){
			return book;
		}
		String hql = "from StaffMonthPlanBookVO StaffMonthPlanBookVO where StaffMonthPlanBookVO.taskSingleOid = ? AND StaffMonthPlanBookVO.classCode = ?";
		List<IBfpValueObject> list=this.getBfpDao().findByHQL(hql, new Object[] { taskSingleOid, classCode });
		// With several plan book rows for the same task and class code, the last one in the
		// returned list is used. The query has no ORDER BY, so which row is last depends on the
		// order the query returns.
		if(list!=null && !list.isEmpty()){
			// 取最后一条
			for (IBfpValueObject sbook : list) {
				book = sbook;
			}
			return book;
		}
		return book;
	}
}
