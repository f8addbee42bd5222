/*
 * Checks cost-payment vouchers against loan records and metadata. On write, each settlement line
 * linked to a borrower record sets that record's loan balance and status, and unwrite puts the
 * balance back. Both paths run the parent check first and save the touched records in one DAO
 * update. checkProperty gathers length, required-value and constraint errors for each metadata
 * property, recurses into detail collections and throws the errors together at the end.
 */
package org.evlaren.officesystem.financialservices.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.officesystem.financialservices.vo.CostPayVO;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;
import org.evlaren.officesystem.financialservices.vo.VerificLoanLineVO;

public class CostPayDomain extends HdVoucherDomain implements ICostPayDomain {

	/**
	 * Runs the parent write checks first, so their failure leaves borrower records untouched;
	 * lines without a borrower record, or a null or empty line collection, change nothing.
	 */
	@Override
	public void writeValidate(IBfpValueObject iBfpValueObject)
			throws BfpException {
		super.writeValidate(iBfpValueObject);
		
		CostPayVO cpvo = (CostPayVO)iBfpValueObject;
		if(null != cpvo){
			// The settlement rows are read from the voucher line named "verificLoanLine".
			Collection VerificLoanLines = cpvo.getLine("verificLoanLine");
			if(null != VerificLoanLines && !VerificLoanLines.isEmpty()){
				BigDecimal Verific = null;
				List<SingleBorrowerVO> listSb = new ArrayList<SingleBorrowerVO>();
				SingleBorrowerVO sbvo = null;
				for(Iterator iterator = VerificLoanLines.iterator();iterator.hasNext();){
					VerificLoanLineVO vfllvo = (VerificLoanLineVO)iterator.next();
					sbvo = vfllvo.getSingle();
					if(null != sbvo){
						// A null verificBalance gives a null loan balance; otherwise verificAmount
						// must be non-null, since add is called with it. A balance of 200 and an
						// amount of -50 give 150.
						Verific = vfllvo.getVerificBalance() == null ? null : vfllvo.getVerificBalance().add(vfllvo.getVerificAmount());
						sbvo.setLoanBalance(Verific);
						// Status 5 is set only when the balance exists and the sum equals zero by
						// compareTo, so 0.00 counts. A null balance or a non-zero sum such as 150
						// gives 4.
						if(vfllvo.getVerificBalance() != null && BigDecimal.ZERO.compareTo(Verific) == 0 ){
							sbvo.setBorrowerStatus((short) 5);
						}else{
							sbvo.setBorrowerStatus((short) 4);
						}
						sbvo.setOprStatus((short) 2);
						listSb.add(sbvo);
					}
				}
				if(!listSb.isEmpty()){
					getBfpDao().update(listSb);
				}
			}
		}
	}

	/**
	 * After the base undo checks, gives the loan behind each settlement line back the balance it had
	 * before the write-off and the paid status 3.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject iBfpValueObject)
			throws BfpException {
		super.unWriteValidate(iBfpValueObject);
		CostPayVO cpvo = (CostPayVO)iBfpValueObject;
		if(null != cpvo){
			Collection VerificLoanLines = cpvo.getLine("verificLoanLine");
			if(null != VerificLoanLines && !VerificLoanLines.isEmpty()){
				BigDecimal Verific = null;
				List<SingleBorrowerVO> listSb = new ArrayList<SingleBorrowerVO>();
				SingleBorrowerVO sbvo = null;
				for(Iterator iterator = VerificLoanLines.iterator();iterator.hasNext();){
					VerificLoanLineVO vfllvo = (VerificLoanLineVO)iterator.next();
					sbvo = vfllvo.getSingle();
					if(null != sbvo){
						// Reusing verificBalance as it stands reverses the sum made on write: with
						// balance 200 and amount -50, write stored 150 and this stores 200 again,
						// provided the line holds the same values.
						Verific = vfllvo.getVerificBalance();
						sbvo.setLoanBalance(Verific);
						sbvo.setBorrowerStatus((short) 3);
						sbvo.setOprStatus((short) 2);
						listSb.add(sbvo);
					}
				}
				if(!listSb.isEmpty()){
					getBfpDao().update(listSb);
				}
			}
		}
	}

	/**
	 * Errors go into a list and are thrown as one exception after the loop. Lookup or reflection
	 * failures throw a BfpException at once, dropping what was gathered.
	 */
	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if(valueObject == null){
			throw new IllegalArgumentException("the value objcet must not be null!");
		}

		List exceptions = new ArrayList();

		String mClassCode = valueObject.getMClassCode();
		MClassDomain mClassDomain=(MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
		MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(), mClassCode);

		if(mClass == null){
			throw new IllegalArgumentException("the value objcet's mClassCode must not be null!");
		}

		List mPropertyList = mClass.getMPropertyList();
		if(mPropertyList == null || mPropertyList.isEmpty()){
			return;
		}
		
		Object p = null;
		Object a = null;
		Object c = null;
		
		p = valueObject.getAddInfo("project");
		a = valueObject.getAddInfo("apply");
		c = valueObject.getAddInfo("claims");
		
		// A missing flag counts as true and becomes the property's nullity, where true lets the
		// value stay null. Only an explicit false makes project, apply or claims required. These
		// flags are set on the looked-up MProperty before the nullity check reads them.
		boolean isProject = p == null ? true : ((Boolean) p).booleanValue();
		boolean isApply = a == null ? true : ((Boolean) a).booleanValue();
		boolean isClaims = c == null ? true : ((Boolean) c).booleanValue();

		for (Iterator it = mPropertyList.iterator(); it.hasNext() ; ) {
			MProperty mProperty = (MProperty) it.next();

			if(mProperty.getCode().equals("project")){
				mProperty.setNullity(isProject);
			}
			
			if(mProperty.getCode().equals("apply")){
				mProperty.setNullity(isApply);
			}
			
			if(mProperty.getCode().equals("claims")){
				mProperty.setNullity(isClaims);
			}

			// Type codes 2 and 6 get a length check and 7 a size check; a length error skips this
			// property's remaining checks.
			if (mProperty.getMDataType() != null) {
				// 记录长度校验。
				if (mProperty.getMDataType()
						.getMPrimitiveTypeCon() == 2
						|| mProperty.getMDataType().getMPrimitiveTypeCon() == 6) {
					//字符串格式检查
					try {
						// 分别检测某给出的值和长度是否超出长度定义？
						Object o = PropertyUtils.getProperty(valueObject, mProperty
								.getCode());
						// Length is measured on toString. A designed length of 10 and a
						// 12-character value record error 000099 with both numbers.
						if (o != null && o.toString().length() > mProperty.getLength()) {
							StringBuffer errInfo = new StringBuffer();
							errInfo.append("字段【").append(mProperty.getName())
									.append("】的设计长度应为").append(mProperty.getLength())
									.append("，录入长度为").append(o.toString().length())
									.append(",请重新录入！");
							exceptions.add(getBfpException("B-SYS-#BFP#-000099",
									new String[] { errInfo.toString() }));
							continue;
						}
					} catch (Exception e) {
						throw new BfpException("【" + mProperty.getName()
								+ "】  保存时出现未知异常！");
					}
				} else if(mProperty.getMDataType().getMPrimitiveTypeCon() == 7){
					// number fromat check
					try {
						Object o = PropertyUtils.getProperty(valueObject,
								mProperty.getCode());
						if (o != null) {
							BigDecimal tmp = BigDecimal.TEN;
							// The limit is ten to the power of length minus scale, so length 10
							// and scale 2 give 10^8. A scale above the length makes pow throw
							// ArithmeticException, which the catch turns into a BfpException.
							tmp = tmp.pow(mProperty.getLength()-mProperty.getScale());
							if (o instanceof BigDecimal
									&& tmp.compareTo((BigDecimal) o) < 0) {
								StringBuffer errInfo = new StringBuffer();
								errInfo.append("字段【").append(mProperty.getName())
										.append("】的设计位数应为")
										.append(mProperty.getLength() - mProperty.getScale())
										.append("，录入精度超长！");
							}
						}
					} catch (Exception e) {
						if(e instanceof BfpException){
							throw (BfpException) e;
						}
						throw new BfpException("【" + mProperty.getName()
								+ "】  保存时出现未知异常！");
					}
				}
			}
			//nullity check
			boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
			try {
				// Derived properties, nullable properties and properties holding a value pass. A
				// null required value records error 000010 and ends this property's checks.
				if(!mProperty.isDerived()
						&& !mProperty.isNullity()
						&& PropertyUtils.getProperty(valueObject, mProperty.getCode())
						== null){
					//针对在配置文件中将voucherId设置为非空并且其AutoGenerateVId也为TRUE的情况进行pass。
					if(mProperty.getCode().equals("voucherID") && autoCrtVoucherId){
						continue;
					}
					//附件属性已有附件时跳过
					try {
						// When this is the object's attachment property and attachments is not
						// null, the empty value passes. If either lookup throws, the same 000010
						// error is still recorded.
						String attachmentProperty =(String) PropertyUtils.getProperty(valueObject, "attachmentProperty");
						if(attachmentProperty!=null &&
								mProperty.getCode().equals(attachmentProperty)
								&& PropertyUtils.getProperty(valueObject,"attachments") != null){
							continue;
						}
						exceptions.add(getBfpException("B-SYS-#BFP#-000010",new String[] {
								mClass.getName()+":"+mProperty.getName()
						}));
					} catch (Exception e) {
						exceptions.add(getBfpException("B-SYS-#BFP#-000010",new String[] {
								mClass.getName()+":"+mProperty.getName()
						}));
					}
					continue;
				}
			} catch (Exception e) {
				throw new BfpException("Could not find Property " + mProperty.getCode());
			}
			//relation 
			MRelation mRelation = mProperty.getMRelation();
			// For association kind 2, each detail object in the collection is checked by a
			// recursive call, which uses that detail's own metadata class and addInfo flags.
			if(mRelation != null && mRelation.getMAssociationKindCon() == 2){

				try {
					Collection detailList = (Collection) PropertyUtils.getProperty(valueObject, mProperty.getCode());
					if(detailList != null){
						for (Iterator it1 = detailList.iterator(); it1.hasNext();) {
							IBfpValueObject detailObject = (IBfpValueObject) it1.next();
							checkProperty(detailObject);
						}
					}
				} catch (Exception e) {
					// A BfpException from a detail is recorded and stops the loop, so later
					// details in that collection go unchecked. Other exceptions, such as a failed
					// cast, end the whole check.
					if(e instanceof BfpException){
						exceptions.add((BfpException)e);
					}else{
						throw new BfpException("Could not find Property " + mProperty.getCode());
					}
				}						
				continue;
			}

			//constraint check
			String constraint = mProperty.getConstraint();
			if (constraint == null || constraint.length() == 0) {
				continue;
			}
			ExpressionDomain eLEngine = getExpressionDomain();
			// A false result records the property's configured exception if it has an oid, else
			// 000006 with class, property and expression. A non-Boolean result, null included,
			// records 000007.
			Object o = eLEngine.getValue(constraint, valueObject);
			if(o instanceof Boolean){
				if(!((Boolean)o).booleanValue()){
					if(mProperty.getBfpException() != null && mProperty.getBfpException().getOid() != null){
						exceptions.add(getBfpException(mProperty.getBfpException().getOid(), new String[]{mProperty.getName()}));
					}else{
						exceptions.add(getBfpException("B-SYS-#BFP#-000006", new String[] {
								mClass.getName(),
								mProperty.getName(), constraint }));
					}
				}
			}else{
				exceptions.add(getBfpException("B-SYS-#BFP#-000007", new String[] {
						mClass.getName(),
						mProperty.getName(), constraint }));
			}
		}
		if(exceptions.size()!=0){
			throw getBfpException(exceptions);
		}
		if (Logger.getLogger(BfpDomain.class).isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			Logger.getLogger(BfpDomain.class).info(
					"Param(BfpValueObject=" + valueObject.toString()
							+ ") started at " + startTime + " ended at "
							+ endTime + " total process "
							+ (endTime - startTime) + "ms.");
		}



	}
}
