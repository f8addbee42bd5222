/*
 * Validates bailout contract value objects against their class metadata, and builds paged reports
 * of contracts and of their drawdowns, principal repayments and interest payments. checkProperty
 * looks up the metadata class by the VO's class code and sets two properties' nullity from the
 * interest rate type. It then runs each property through length, required, nested-detail and
 * constraint checks, collecting the errors and throwing them as one. The report methods share one
 * pattern: contractConditions and dateConditions append HQL clauses and push matching parameters
 * onto one values list in the same order. The page query then runs with an offset derived from
 * currentPage, and page reuses the same where clause as a count query. contractEarlyWarning walks
 * the planned drawdown dates of status 3 contracts through dayWanting.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.evlaren.bailoutmanage.constant.InterestRateTypeCon;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutContractVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.PlanRepaymentVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.PlanToParagraphVO;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.domain.MClassDomain;

public class BailoutContractDomain extends
        VoucherWithAttachmentDomain implements IBailoutContractDomain {
	/**
	 * Used only for the info-level timing line written after a check that finds no errors.
	 */
	private Logger logger = Logger.getLogger(BfpDomain.class);

	/**
	 * Checks field lengths, required fields, nested details and constraint expressions from the
	 * class metadata, and gathers every failure to throw them together at the end.
	 */
	@SuppressWarnings("unchecked")
	public void checkProperty(IBfpValueObject vo) throws BfpException {
		// Start of the timed span; nothing is logged when the check throws or the class has no
		// properties.
		long startTime = System.currentTimeMillis();

		if (vo == null) {
			throw new IllegalArgumentException(
					"the value objcet must not be null!");
		}
		// Holds a BfpException from every failing property, including nested detail failures, so
		// one call reports them all; unexpected read failures bypass it and abort at once.
		ArrayList exceptions = new ArrayList();
		String mClassCode = vo.getMClassCode();
		// Each flag becomes the property's nullity, where true lets the field stay empty and false
		// makes it required. A fixed rate type therefore requires borrowInterest, a floating type
		// requires floatScale, and any other type leaves both optional.
		boolean borrowInterest =true;
		boolean floatScale=true;
		// Fixed rate (1) makes "borrowInterest" optional; floating rate (2) makes "floatScale"
		// optional.
		Short interestRateType=0;//利率类型
		// Other VOs, such as the nested details checked recursively, keep both flags true.
		if (vo instanceof BailoutContractVO) {
			try {
				// If the property cannot be read, the value stays 0 and neither field becomes
				// optional; a null property value also leaves both fields required.
				interestRateType = (Short) PropertyUtils.getProperty(vo, "interestRateType");
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			} catch (NoSuchMethodException e1) {
				e1.printStackTrace();
			}
			// The Short is unboxed and compared as a primitive, so the check does not depend on
			// Short instance identity.
			if(interestRateType != null && interestRateType.shortValue() ==InterestRateTypeCon.fixed){
				borrowInterest = false;
			}else if(interestRateType != null && interestRateType.shortValue()==InterestRateTypeCon.floating){
				floatScale = false;
			}
		}
		
		
		// The metadata domain is fetched from the bean factory on every call, including each
		// recursive detail check.
		MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
				._singleton().getBean("mClassDomain");
		
		// An unknown class code ends the check with an IllegalArgumentException before any
		// property is read.
		MClass mClass = (MClass) (Object) mClassDomain.findAllByCode(
				getLoginNo(), mClassCode);
		if (mClass == null) {
			throw new IllegalArgumentException(
					"the value objcet's mClassCode must not be null!");
		}
		
		List mPropertyList = mClass.getMPropertyList();
		// With no properties nothing is checked, and both the final throw and the timing log are
		// skipped.
		if(mPropertyList!=null&& !mPropertyList.isEmpty()){
			for (Iterator it = mPropertyList.iterator(); it.hasNext();) {
				MProperty mProperty = (MProperty) it.next();
				
				// The metadata codes are matched exactly, so the nullity override applies only to
				// properties named borrowInterest and floatScale.
				if(mProperty.getCode().equals("borrowInterest")){
					// This changes the metadata object returned by the lookup, so the flag applies
					// from here on.
					mProperty.setNullity(borrowInterest);
				}else if(mProperty.getCode().equals("floatScale")){						
						mProperty.setNullity(floatScale);
				}				
				
				
				if (mProperty.getMDataType() != null) {  //验证长度
					// Types 2 and 6 are checked by string length, e.g. a value of 12 characters
					// against a length of 10 is rejected.
					if (mProperty.getMDataType().getMPrimitiveTypeCon() == 2
							|| mProperty.getMDataType().getMPrimitiveTypeCon() == 6) {
						// Any failure reading the value aborts the whole check with a BfpException
						// naming the field, and the errors collected so far are lost.
						try {
							Object o = PropertyUtils.getProperty(vo,
									mProperty.getCode());
							if (o != null) {						
								// The length is taken from toString(), e.g. a 12-character value
								// against a design length of 10 fails with both numbers in the
								// message.
								if (o.toString().length() > mProperty
										.getLength()) {
									StringBuffer errInfo = new StringBuffer();
									errInfo.append("字段【").append(
											mProperty.getName())
											.append("】的设计长度应为").append(
													mProperty.getLength())
											.append("，录入长度为").append(
													o.toString().length()).append(
													",请重新录入！");
									exceptions
											.add(getBfpException(
													"B-SYS-#BFP#-000099",
													new String[]{errInfo
															.toString()}));
									// Once the length fails, the required and constraint checks
									// for this field are skipped.
									continue;
								}

							}

						} catch (Exception e) {
							throw new BfpException("【"+mProperty.getName()+"】  保存时出现未知异常！");
						}
					} else if (mProperty.getMDataType()
							.getMPrimitiveTypeCon() == 7) {//验证精度
						try {
							// 上限为 10 的（总长度减小数位）次方
							Object o = PropertyUtils.getProperty(vo,
									mProperty.getCode());
							if (o != null) {
								BigDecimal tmp = BigDecimal.TEN;
								// The limit is 10^(length - scale), e.g. length 12 and scale 2
								// gives 10^10.
								tmp = tmp
										.pow(mProperty.getLength()
												- mProperty.getScale());
								if (o instanceof BigDecimal) {
									// 如果是大数，
									if (tmp.compareTo((BigDecimal) o) < 0) {
										// 数据精度超长
										StringBuffer errInfo = new StringBuffer();
										errInfo.append("字段【").append(
												mProperty.getName()).append(
												"】的设计位数应为").append(
												mProperty.getLength()
														- mProperty.getScale())
												.append("，录入精度超长！");
										errInfo.length();

									}
								}
							}

						} catch (Exception e) {
						
							if (e instanceof BfpException) {
								throw (BfpException) e;									
							}
							throw new BfpException("【"+mProperty.getName()+"】  保存时出现未知异常！");
						}
					}
				}
				// When the class generates voucher IDs, an empty voucherID does not count as
				// missing.
				boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
				try {
					 
					// Derived and nullable properties skip the required check and go straight on
					// to the relation and constraint checks.
					if (!mProperty.isDerived()) {
						if (!mProperty.isNullity()) {
							
							Object propertyValue = PropertyUtils.getProperty(vo,
									mProperty.getCode());
							
							// Both null and the empty string count as missing, but a string of
							// spaces does not.
							if (propertyValue == null
									|| propertyValue.equals("")) {
								if (!(mProperty.getCode().equals(
										"voucherID") && autoCrtVoucherId)) {
									// The attachment lookup has its own try, so a VO without
									// attachmentProperty or attachments still gets the
									// required-field error from the catch instead of aborting.
									try {
										String attachmentProperty = (String) PropertyUtils
												.getProperty(vo,
														"attachmentProperty");
										// An empty attachment field is also allowed when
										// attachments are present.
										if (!(attachmentProperty != null
												&& mProperty.getCode().equals(
														attachmentProperty) && PropertyUtils
												.getProperty(vo, "attachments") != null)) {											
											// Code 000010 receives a single
											// "ClassName:PropertyName" label.
											exceptions
													.add(
															getBfpException(
																	"B-SYS-#BFP#-000010",
																	new String[]{mClass.getName()
																			+ ":"
																			+ mProperty
																					.getName()}));
										}
									} catch (Exception e) {										
										exceptions
												.add(
														getBfpException(
																"B-SYS-#BFP#-000010",
																new String[]{mClass.getName()
																		+ ":"
																		+ mProperty
																				.getName()}));
									}
								}
								// 值为空时不再做后续校验
								continue;
							}
						}
					}
				} catch (Exception e) {
					// A read failure here aborts the whole check and discards the errors collected
					// so far.
					throw new BfpException("Could not find Property "
							+ mProperty.getCode());
				}
				MRelation mRelation = mProperty.getMRelation();
				
				// Relation kind 2 is read as a collection of detail VOs, and each one is checked
				// by a recursive call. The first failing detail ends the walk over the rest, and
				// its combined exception is collected. Any other exception, such as an unknown
				// detail class code, aborts the check. The property's own constraint is never
				// evaluated.
				if (mRelation != null
						&& mRelation.getMAssociationKindCon() == 2) {
					try {
						Collection detailList = (Collection) PropertyUtils
								.getProperty(vo, mProperty.getCode());
						if (detailList != null) {
							for (Iterator it1 = detailList.iterator(); it1
									.hasNext();) {
								IBfpValueObject detailObject = (IBfpValueObject) it1
										.next();
								checkProperty(detailObject);
							}
						}
					} catch (Exception e) {
						if (e instanceof BfpException) {
							exceptions.add((BfpException) e);
						} else {
							throw new BfpException("Could not find Property "
									+ mProperty.getCode());
						}

					}
					continue;
				}
				// Properties without a constraint expression are finished at this point.
				String constraint = mProperty.getConstraint();
				if (constraint == null || constraint.length() == 0) {
					continue;
				}
				// The expression is evaluated with the whole VO as its context.
				ExpressionDomain eLEngine = getExpressionDomain();
				Object o = eLEngine.getValue(constraint, vo);
				
				if (o instanceof Boolean) {
					if (!(Boolean) o) {
						// A property-specific exception oid, when one is configured, replaces the
						// generic code 000006 and receives only the property name.
						if (mProperty.getBfpException() != null
								&& mProperty.getBfpException().getOid() != null) {
							exceptions.add(getBfpException(mProperty
									.getBfpException().getOid(), new String[]{mProperty
									.getName()}));
						} else {
							exceptions.add(getBfpException(
									"B-SYS-#BFP#-000006", new String[]{mClass.getName(),
									mProperty.getName(), constraint}));
						}
					}
				} else {
					// A constraint that does not evaluate to a Boolean is reported as its own
					// error.
					exceptions.add(getBfpException("B-SYS-#BFP#-000007",
							new String[]{mClass.getName(), mProperty.getName(), constraint}));
				}
			}
			
			// All collected errors are thrown together as one exception; the timing log is written
			// only when there are none.
			if (exceptions.size() != 0) {
				throw getBfpException(exceptions);
			}
			
			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info(new StringBuilder("Param(BfpValueObject=").append(
						vo.toString()).append(") started at ").append(startTime)
						.append(" ended at ").append(endTime).append(
								" total process ").append(endTime - startTime)
						.append("ms.").toString());
			}
			
		}	
		
	}
	

  
    /**
     * 合同预警：
     * 查询出所有生效状态的合同，遍历其到账计划，计算计划日期距今的天数
     * @throws BfpException
     */
    @Override
    public void contractEarlyWarning() throws BfpException{
    	//先查询出所有的生效的合同
    	List<BailoutContractVO> list=findAll("BailoutContract", (short) 3);
    	// Days are counted from the current time, so the result is whole days truncated toward
    	// zero.
    	long today =System.currentTimeMillis();
    	// Each status 3 contract is read with its planToParagraph and planRepayment lines.
    	for (BailoutContractVO bailoutContractVO : list) {
    		//到账计划
    		List<PlanToParagraphVO> planToList=(List<PlanToParagraphVO>) bailoutContractVO.getLine("planToParagraph");
    		//还款计划
    		List<PlanRepaymentVO> planReList=(List<PlanRepaymentVO>) bailoutContractVO.getLine("planRepayment");
    		if(planToList !=null&&!planToList.isEmpty()){
    			//当前的总未到数据
    			BigDecimal planToAmont=BigDecimal.ZERO;
    			for (PlanToParagraphVO planToParagrapVO : planToList) {
    				//到账计划时间
    				java.sql.Date planToDate=planToParagrapVO.getPlanToDate();
    				// Plans without a date are skipped.
    				if(planToDate !=null ){
    					long planToLong=planToDate.getTime();
    					dayWanting(today,planToLong);
    					
    				}
				}
    			
    		}
    		if(planReList !=null&& !planReList.isEmpty()){
    			for (PlanRepaymentVO vo : planReList) {
				}
    			
    		}
    		
		}
    	
    }
    
    /**
     * @param today 当前时间（毫秒）
     * @param planToLong 计划时间（毫秒）
     * @return 相差的天数
     */
    private long dayWanting(long today,long planToLong){
    	// Truncating division: 1.9 days ahead gives 1, 1.9 days overdue gives -1.
    	long day=planToLong-today;
    	// 24 × 60 × 60 × 1000 = 86,400,000 fits in an int, so the product does not overflow before
    	// it is widened to long.
    	long nd=1*24*60*60*1000;//每天的毫秒
    	// For example, a plan 36 hours ahead gives 129,600,000 / 86,400,000 = 1.
    	long robe=day/nd;
    	return robe;
    	
    }

	


	/**
	 * The financing contracts' report (A_BailoutContractReportMain): the valid contracts of a party
	 * unit, one contract, signed within signDate_GT..signDate_LT, a page of them; each with what has
	 * been drawn (valid drawdowns, to rate of the credit amount), repaid (valid principal
	 * repayments, back rate of the amount drawn) and paid in interest, rates in percent. Answers
	 * totalNumber and rows.
	 */
	public Map findBailoutInfoPage(String partyUnits, String contract, String signDateGT, String signDateLT, int pageSize,
			int currentPage) throws BfpException {
		// The base clause limits rows to status 3; each filter is appended with " and ", so this
		// clause must come first.
		StringBuilder where = new StringBuilder(" where c.status = 3");
		List<Object> values = new ArrayList<Object>();
		// Each filter appends its clause and its parameter together, so the positional ? marks and
		// the values list stay aligned whatever filters are given.
		contractConditions(where, values, "c", partyUnits, contract);
		dateConditions(where, values, "c.signDate", signDateGT, signDateLT);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// A currentPage below 1 is treated as 1, e.g. pageSize 20 and currentPage 3 give offset
		// 40. Ordering by voucherID after signDate keeps pages stable when signDates are equal.
		for (Object o : getBfpDao().findByHQLPage("from BailoutContractVO c" + where + " order by c.signDate, c.voucherID",
				values.toArray(), (Math.max(currentPage, 1) - 1) * pageSize, pageSize)) {
			BailoutContractVO c = (BailoutContractVO) o;
			// contractRow supplies the first four columns; the puts below follow them in insertion
			// order.
			Map<String, Object> row = contractRow(c);
			row.put("oid", c.getOid());
			// Referenced entities are reported by name, and a missing reference gives null rather
			// than an exception.
			row.put("bailoutType", c.getBailoutType() == null ? null : c.getBailoutType().getName());
			row.put("creditTimeLimit", c.getCreditTimeLimit());
			row.put("creditTimeLimitEnd", c.getCreditTimeLimitEnd());
			row.put("lending", c.getLending() == null ? null : c.getLending().getName());
			row.put("borrowInterest", c.getBorrowInterest());
			row.put("interestRateType", c.getInterestRateType());
			row.put("serviceFeeDescription", c.getServiceFeeDescription());
			row.put("project", c.getProject() == null ? null : c.getProject().getName());
			row.put("securityUnit", c.getSecurityUnit() == null ? null : c.getSecurityUnit().getName());
			row.put("bankInformation", c.getBankInformation() == null ? null : c.getBankInformation().getName());
			row.put("mortgagedAssets", c.getMortgagedAssets());
			// Three aggregate queries run for each contract on the page, each restricted to status
			// 3 movements.
			BigDecimal to = sum("select sum(t.amount) from BailoutToParagraphVO t where t.status = 3 and t.bailoutContract.oid = ?", c);
			BigDecimal back = sum("select sum(b.amount) from BailoutBackCapitalVO b where b.status = 3 and b.bailoutContract.oid = ?", c);
			row.put("toAmount", to);
			// For example, 250,000 drawn against a credit amount of 1,000,000 gives 25.00.
			row.put("toRate", percent(to, c.getCreditAmount()));
			row.put("backAmount", back);
			// The repayment rate is measured against the amount drawn, not the credit, and is zero
			// when nothing has been drawn.
			row.put("backRate", percent(back, to));
			row.put("payAmount", sum("select sum(p.payAmount) from BailoutPayInterestVO p where p.status = 3 and p.bailoutContract.oid = ?", c));
			rows.add(row);
		}
		// The count reuses the same where clause and values, so totalNumber covers every matching
		// contract, not just this page.
		return page(rows, "select count(c.oid) from BailoutContractVO c" + where, values);
	}

	/** The drawdowns' report (A_BailoutToReportMain): valid drawdowns dated within date_GT..date_LT. */
	public Map findBailoutToPage(String partyUnits, String contract, String dateGT, String dateLT, int pageSize, int currentPage)
			throws BfpException {
		return movements("BailoutToParagraphVO", "date", "amount", partyUnits, contract, dateGT, dateLT, pageSize, currentPage);
	}

	/** The principal repayments' report (A_BailoutBackReportMain): valid repayments by back date. */
	public Map findBailoutBackPage(String partyUnits, String contract, String dateGT, String dateLT, int pageSize, int currentPage)
			throws BfpException {
		return movements("BailoutBackCapitalVO", "backDate", "amount", partyUnits, contract, dateGT, dateLT, pageSize, currentPage);
	}

	/** The interest payments' report (A_BailoutPayReportMain): valid payments by pay date. */
	public Map findBailoutPayPage(String partyUnits, String contract, String dateGT, String dateLT, int pageSize, int currentPage)
			throws BfpException {
		return movements("BailoutPayInterestVO", "payDate", "payAmount", partyUnits, contract, dateGT, dateLT, pageSize, currentPage);
	}

	/**
	 * A page of the valid movements of one kind (drawdowns, repayments, interest payments) of the
	 * chosen contracts: the movement (oid, date, amount, bank, remark) with its contract (contractOid,
	 * partyUnits, name, signDate, creditAmount).
	 */
	private Map movements(String entity, String dateProperty, String amountProperty, String partyUnits, String contract,
			String dateGT, String dateLT, int pageSize, int currentPage) throws BfpException {
		StringBuilder where = new StringBuilder(" where m.status = 3");
		List<Object> values = new ArrayList<Object>();
		// The contract filters reach the contract through the movement's bailoutContract path
		// instead of the c alias.
		contractConditions(where, values, "m.bailoutContract", partyUnits, contract);
		dateConditions(where, values, "m." + dateProperty, dateGT, dateLT);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// The entity and property names are concatenated into the HQL, and they come only from the
		// three report methods.
		for (Object o : getBfpDao().findByHQLPage("from " + entity + " m" + where + " order by m." + dateProperty + ", m.voucherID",
				values.toArray(), (Math.max(currentPage, 1) - 1) * pageSize, pageSize)) {
			try {
				// The three movement entities are read by reflection, and any failure, such as a
				// missing getter, is wrapped in a BfpException.
				BailoutContractVO c = (BailoutContractVO) PropertyUtils.getProperty(o, "bailoutContract");
				Map<String, Object> row = contractRow(c);
				row.put("oid", PropertyUtils.getProperty(o, "oid"));
				row.put("contractOid", c.getOid());
				row.put("date", PropertyUtils.getProperty(o, dateProperty));
				row.put("amount", PropertyUtils.getProperty(o, amountProperty));
				Object bank = PropertyUtils.getProperty(o, "bank");
				// A movement without a bank gives a null bank name.
				row.put("bank", bank == null ? null : PropertyUtils.getProperty(bank, "name"));
				row.put("remark", PropertyUtils.getProperty(o, "remark"));
				rows.add(row);
			} catch (Exception e) {
				throw new BfpException(e);
			}
		}
		return page(rows, "select count(m.oid) from " + entity + " m" + where, values);
	}

	/**
	 * The LinkedHashMap keeps report columns in insertion order; a contract without party units
	 * gives a null name.
	 */
	private static Map<String, Object> contractRow(BailoutContractVO c) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("partyUnits", c.getPartyUnits() == null ? null : c.getPartyUnits().getName());
		row.put("name", c.getName());
		row.put("signDate", c.getSignDate());
		row.put("creditAmount", c.getCreditAmount());
		return row;
	}

	/**
	 * Blank filters add nothing. The path is "c" for the contract query and "m.bailoutContract"
	 * for the movement queries.
	 */
	private static void contractConditions(StringBuilder where, List<Object> values, String path, String partyUnits, String contract) {
		if (!StringUtils.isEmpty(partyUnits)) {
			where.append(" and ").append(path).append(".partyUnits.oid = ?");
			values.add(partyUnits);
		}
		if (!StringUtils.isEmpty(contract)) {
			where.append(" and ").append(path).append(".oid = ?");
			values.add(contract);
		}
	}

	/**
	 * Both bounds are inclusive and optional. Leading and trailing spaces are trimmed, and only
	 * the text before the first remaining space is parsed. Date.valueOf throws
	 * IllegalArgumentException unless that text is in yyyy-mm-dd form.
	 */
	private static void dateConditions(StringBuilder where, List<Object> values, String path, String from, String to) {
		if (!StringUtils.isEmpty(from)) {
			where.append(" and ").append(path).append(" >= ?");
			values.add(Date.valueOf(from.trim().split(" ")[0]));
		}
		if (!StringUtils.isEmpty(to)) {
			where.append(" and ").append(path).append(" <= ?");
			values.add(Date.valueOf(to.trim().split(" ")[0]));
		}
	}

	/**
	 * A sum over no matching rows comes back as null or as an empty list and is reported as zero;
	 * otherwise the amount is cast to BigDecimal.
	 */
	private BigDecimal sum(String hql, BailoutContractVO c) throws BfpException {
		List rs = getBfpDao().findByHQL(hql, new Object[] { c.getOid() });
		return rs == null || rs.isEmpty() || rs.get(0) == null ? BigDecimal.ZERO : (BigDecimal) rs.get(0);
	}

	/**
	 * A null or zero whole gives zero instead of dividing. Otherwise the result is rounded half up
	 * to two decimals, e.g. part 1 and whole 3 give 33.33.
	 */
	private static BigDecimal percent(BigDecimal part, BigDecimal whole) {
		return whole == null || whole.signum() == 0 ? BigDecimal.ZERO : part.multiply(new BigDecimal(100)).divide(whole, 2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * totalNumber is the first value of the count query narrowed to int, and rows is the page
	 * already built.
	 */
	private Map page(List<Map<String, Object>> rows, String countHql, List<Object> values) throws BfpException {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("totalNumber", ((Number) getBfpDao().findByHQL(countHql, values.toArray()).get(0)).intValue());
		result.put("rows", rows);
		return result;
	}
}
