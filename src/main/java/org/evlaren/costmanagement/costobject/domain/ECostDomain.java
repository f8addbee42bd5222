/*
 * Manages project engineering-cost records, which are basic data that can also be cancelled as
 * vouchers. save runs a duplicate code/name check, the metadata-driven property check, the status
 * check and the system-field setters. It then inserts, updates or deletes according to oprStatus,
 * validates outside a workflow activity and calls afterSave. checkProperty walks the metadata
 * properties of the object's class, checks each detail object of a kind-2 relation on its own, and
 * evaluates any constraint expressions. All of its errors go into one thrown exception. The
 * remaining methods look up data by project, load a single entity by class name in a separate
 * Hibernate session, and build HQL from and where fragments.
 */
package org.evlaren.costmanagement.costobject.domain;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionDomain;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.metadata.domain.MClassDomain;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * <p>title:工程费用值对象领域类</p>
 * <p>description:工程费用值对象领域类</p>.
 */

@SuppressWarnings("all")
public class ECostDomain extends HdBasicDataDomain implements IECostDomain{

	/** A_ECost is a voucher screen: VoucherMain cancels and reopens it in the voucher's form. */
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// The cast to IBasicDataVO selects the basic-data overload, and its result is cast back to
		// IVoucherVO. The object must therefore implement both interfaces.
		return (IVoucherVO) cancel((IBasicDataVO) voucherVO);
	}

	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		return (IVoucherVO) unCancel((IBasicDataVO) voucherVO);
	}
	
	
    /**
	 * 通过项目Id查找工程费用
	 */
	@Override
	public Collection findByProjectId(String mClassVO, String projectOid)
	throws BfpException {
		// A single equality filter on project.oid, so every record of the given class for that
		// project is returned.
		return  this.getBfpDao().findByProperties(mClassVO, new String[]{"project.oid"}, new Object[]{projectOid}, null, null,null);
	}
	
	
	    @Override
	    public void checkProperty(IBfpValueObject valueObject) throws BfpException {

        // Fails fast on a null object with an IllegalArgumentException rather than a BfpException.
        if (valueObject == null)
            throw new IllegalArgumentException("the value objcet must not be null!");

        ArrayList exceptions = new ArrayList();

        String mClassCode = valueObject.getMClassCode();
        MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
        // Property rules come from the class metadata found by the object's mClassCode. A class
        // with no properties passes at once.
        MClass mClass = (MClass)(Object)mClassDomain.findAllByCode(this.getLoginNo(),mClassCode);
        if (mClass == null) {
            throw new IllegalArgumentException("the value objcet's mClassCode must not be null!");
        }

        List mPropertyList = mClass.getMPropertyList();
        if (mPropertyList == null || mPropertyList.isEmpty())
            return;
        Iterator it = mPropertyList.iterator();
        while (it.hasNext()) {
            MProperty mProperty = (MProperty) it.next();
            boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
            String propertyCode =mProperty.getCode();
            // The metadata code "eCostLine" is rewritten to "ecostLine" on the shared MProperty
            // itself, so both PropertyUtils reads below use the bean name "ecostLine".
            if(propertyCode.equals("eCostLine")){
            	propertyCode ="ecostLine";
            	mProperty.setCode(propertyCode);
            }
            try {
                // A non-derived, non-nullable property that reads as null adds error 000010 and
                // skips the remaining checks for that property. The one exception is voucherID on
                // a class with automatic voucher IDs.
                if (!mProperty.isDerived() && !mProperty.isNullity() &&
                    (PropertyUtils.getProperty(valueObject, propertyCode) == null)) {
                    //如果实体类是autoGenerateVId的,那么voucherID属性可以为null,系统会为其产生正确的值
                    if (mProperty.getCode().equals("voucherID") && autoCrtVoucherId) {
                        continue;
                    }
					exceptions.add(getBfpException("B-SYS-#BFP#-000010",
							new String[] { mClass.getName() + ":"+ mProperty.getName() }));
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A property the bean cannot read stops the whole check at once instead of being
                // collected.
                throw new BfpException("Could not find Property " + mProperty.getCode());
            }
            
            MRelation mRelation = mProperty.getMRelation();
            // For a relation of association kind 2, each object in the detail collection is
            // checked recursively. A BfpException from a detail is collected, and any other
            // failure is rethrown. The loop then moves on, so these properties never reach the
            // constraint expression.
            if(mRelation != null && (mRelation == null || mRelation.getMAssociationKindCon() == 2)){
                if (mRelation != null &&
                    (mRelation.getMAssociationKindCon() == 2)) {
                    try {
                        Collection detailList = (Collection) PropertyUtils.getProperty(
                            valueObject, mProperty.getCode());
                        if (detailList != null) {
                            for (Iterator it1 = detailList.iterator(); it1.hasNext(); ) {
                                IBfpValueObject detailObject = (IBfpValueObject) it1.next();
                                this.checkProperty(detailObject);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (e instanceof BfpException) {
                            exceptions.add( ( (BfpException) e));
                            continue;
                        } else {
                            throw new BfpException("Could not find Property " +
                                                  mProperty.getCode());
                        }
                    }
                }
                continue;
            }
            
            //二次开发校验规则   
            String constraint = mProperty.getConstraint();
            if (constraint == null || constraint.length() == 0) {
                continue;
            }

            ExpressionDomain eLEngine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
	    
            eLEngine.setLoginNo(this.getLoginNo());
            // The constraint is evaluated against the whole object. False adds the property's own
            // configured exception if it has an oid, or else 000006. A non-Boolean result adds
            // 000007.
            Object o = eLEngine.getValue(constraint, valueObject);
            if (o instanceof Boolean) {
                if (!( (Boolean) o).booleanValue()) {
                    if (mProperty.getBfpException() != null &&
                        mProperty.getBfpException().getOid() != null) {
                        exceptions.add(getBfpException(mProperty.getBfpException().getOid(),
                                new String[] {mProperty.getName()}));
                    } else {
                        exceptions.add(getBfpException("B-SYS-#BFP#-000006",
                                new String[] {mClass.getName(), mProperty.getName(), constraint}));
                    }
                }
            } else {
                exceptions.add(getBfpException("B-SYS-#BFP#-000007",
                        new String[] {mClass.getName(), mProperty.getName(), constraint}));
            }

        }
        // Errors from every property, and from nested details, are thrown together as one
        // exception.
        if (exceptions.size() != 0)
            throw getBfpException(exceptions);
    }
	
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {

        IHdBasicDataVO hdBasicDataVO = (IHdBasicDataVO) valueObject;
        // Checks run before any field is set. A failure in the duplicate, property or status check
        // leaves the object untouched.
        this.checkProsByCodeAndName(valueObject);
        this.checkProperty(hdBasicDataVO);
        this.checkStatus(valueObject);
        this.setSystemProperty(hdBasicDataVO);
        this.setBasicDataProperty(hdBasicDataVO);
        this.setHdProperty(hdBasicDataVO);

        beforeSave(valueObject);

        // Status 1 inserts the header and its lines, status 2 updates the header and saves its
        // lines, status 3 deletes, and any other value writes nothing.
        switch (valueObject.getOprStatus()) {
            case 1:
                this.getBfpDao().insert(valueObject);
                this.insertLine(hdBasicDataVO);
                break;
            case 2:
                this.getBfpDao().update(valueObject);
                this.saveLine(hdBasicDataVO);
                break;
            case 3:
                this.getBfpDao().delete(valueObject);
                break;
            default:
                break;
        }

        // Validation is skipped while a workflow activity is in process.
        if (!this.getActivity().isInProcess()) {
            this.validate( (IBasicDataVO) valueObject);
        }

        afterSave(valueObject);

        // The object returned has its oprStatus cleared by clearOprStatus.
        return this.clearOprStatus(hdBasicDataVO);
    }

    private void checkProsByCodeAndName(IBfpValueObject valueObject)
    throws BfpException {
    	/**
    	 * 校验同一项目下不能有编码或名称相同的工程费用
    	 */
    	short status = valueObject.getOprStatus();
    	String code =  escapeSqlLiteral((String)BfpBeanUtils.getValueByProperty(valueObject, "code"));
    	String name =  escapeSqlLiteral((String)BfpBeanUtils.getValueByProperty(valueObject, "name"));
    	String projectoid =  (String)BfpBeanUtils.getValueByProperty(valueObject, "project.oid");
    	
    	StringBuffer buffer = new StringBuffer();
    	
    	// The union returns two count rows, code matches first and name matches second, within the
    	// same project. An update (status 2) excludes the record's own oid. Any other status
    	// builds no query and returns below.
    	if(status == 1){
    		buffer.append("select count(*) "+" from TECOST where fcode='")
    		.append(code).append("' and fproject='").append(projectoid)
    		.append("'")
    		.append(" union all ")
    		.append("select count(*) "+" from TECOST where fname='")
    		.append(name).append("' and fproject='").append(projectoid).append("'");
    		
    	}else if(status == 2){
    		buffer.append("select count(*) "+" from TECOST where fcode='")
    		.append(code).append("' and fproject='")
    		.append(projectoid).append("'")
    		.append(" and foid<>'").append(valueObject.getOid()).append("'")
    		.append(" union all ")
    		.append("select count(*) "+" from TECOST where fname='")
    		.append(name).append("' and fproject='")
    		.append(projectoid).append("'").append(" and foid<>'")
    		.append(valueObject.getOid()).append("'");
    		
    	}
    	if (buffer.length() == 0) {
    		return;
    	}
    	List list = this.getBfpDao().findBySQL(buffer.toString());
    	// The rows are read by position: row 0 is the code count and row 1 is the name count.
    	ArrayList objectlist1 = (ArrayList)list.get(0);
    	ArrayList objectlist2 = (ArrayList)list.get(1);
    	Integer  count1 = ((Number)objectlist1.get(0)).intValue();
    	Integer  count2 = ((Number)objectlist2.get(0)).intValue();
    	boolean isError = false;
    	ArrayList exceptions = new ArrayList();
    	BfpExceptionDomain bfpExceptiondomain =  (BfpExceptionDomain)BeanFactoryUtil._singleton().getBean("bfpExceptionDomain");
    	  
    	// A count of 1 for the code and 0 for the name raises only 000014. Counts of 1 and 1 raise
    	// 000014 and 000015 together.
    	if(count1.intValue()>0){
    		isError =true;
    		exceptions.add(this.getBfpException("B-SYS-#BFP#-000014"));
    	}
    	if(count2.intValue()>0){
    		isError = true;
    		exceptions.add(this.getBfpException("B-SYS-#BFP#-000015"));
    	}
		if(isError){
			throw getBfpException(
					exceptions);
		}
    }

    // 转义单引号，使值能安全地放入SQL字符串常量中
    private static String escapeSqlLiteral(String value) {
    	// Each single quote is doubled, so O'Brien becomes O''Brien. Null passes through
    	// unchanged.
    	return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Never returns null or an empty collection. A project without CostSubjectPVO records raises a
	 * BfpException instead.
	 */
	@Override
	public Collection findSubjectPByProjectOid(String projectOid)
			throws BfpException {
		Collection costSubjectPList = null;
		StringBuilder hql = new StringBuilder();
		hql.append("from CostSubjectPVO costSub where 1=1 and costSub.project.oid=?");
		Object[] objs = { projectOid};
		costSubjectPList = getBfpDao().findByHQL(hql.toString(), objs);
		if (costSubjectPList != null&&costSubjectPList.size()!=0) {
			return costSubjectPList;
		} else {
			throw new BfpException("该项目下不存在成本科目，请先建立成本科目。");
		}
	}
	
	public IBfpValueObject findDataByID(String mclasscode,String oid) throws BfpException
	{
		
		
		// The class code is spliced into the HQL text, so it must consist only of Java identifier
		// characters and dots. For example, "CostSubjectPVO" passes and "a b" fails.
		if (!isEntityName(mclasscode)) {
			throw new BfpException("Invalid class code " + mclasscode);
		}
		final String h ="from "+mclasscode+" "+mclasscode+" where oid=:oid";
		// Each call builds a new SessionFactory from the default Hibernate configuration and
		// closes it in the outer finally, after the inner finally has closed the session.
		final Configuration configuration = new Configuration().configure();
		final SessionFactory sessionFactory = configuration.buildSessionFactory();
		final ArrayList result = new ArrayList();
		try {
		final Session session = sessionFactory.openSession();
		try {
	    
		final Query queryObject = session.createQuery(h);
		queryObject.setParameter("oid", oid);

		Iterator iterator = queryObject.iterate();

		while (iterator != null && iterator.hasNext()) {
			final Object obj = iterator.next();
			// Each result is initialized before the session closes, so its fields can still be
			// read afterwards.
			Hibernate.initialize(obj);
			result.add(obj);
		}
		} finally {
			session.close();
		}
		} finally {
			sessionFactory.close();
		}

		// Returns the first match, or null when no row has that oid.
		if (result == null || result.size() == 0) {
			return null;
		} else {
			return (IBfpValueObject)result.get(0);
		}
		   
	}
	private static boolean isEntityName(String name) {
		// Null or empty names are rejected. Any character that is neither a Java identifier part
		// nor a dot makes the name invalid.
		if (name == null || name.length() == 0) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isJavaIdentifierPart(c) && c != '.') {
				return false;
			}
		}
		return true;
	}

	 protected String parseFromCause(String mClassCode,String alias){
	    	// With code "ECostVO" and alias "e" this yields " from ECostVO e".
	    	String from = new StringBuilder(" from ").append(mClassCode)
			.append(" ").append(alias).toString();
			return from;
	    }
	
	 /**
	  * Code "vo", properties {"code", "name"} and no operator types give " where vo.code = ?  and
	  * vo.name = ? ". A property without a matching operator type uses "=". A null class code
	  * leaves the properties unqualified.
	  */
	 protected String parseWhereCause(String mClassCode,String[] propertyCodes,short[] mOperatorTypes){
	    	if (mClassCode != null)
				mClassCode += ".";
		else mClassCode = "";
		String where = " where ";
		// With no property codes the result is an empty string, not a bare " where ".
		if (propertyCodes == null || propertyCodes.length == 0) {
			return "";
		}
		for (int i = 0; i <= propertyCodes.length - 1; i++) {
			where += mClassCode + propertyCodes[i];
			if(mOperatorTypes != null&&mOperatorTypes.length > i){
				where += " " + MOperatorTypeCon.getSymbol(mOperatorTypes[i]) + " ? ";
			}	else {
				where += " = ? ";
			}
			
			if (i != propertyCodes.length - 1) {
				where += " and ";
			}
		}
		return where;

	 }
    
}
