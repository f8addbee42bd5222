/*
 * Serves class metadata and saves value objects as rows of the table named T plus their class
 * code. findBusinessMClass and findAllByCode read classes through the inherited domain methods.
 * findAllByCode narrows the audit result choices to those configured for the current workflow
 * activity. save runs one transaction on the login's connection: it turns the record and, through
 * saveLine, each nested detail record into create, update or delete SQL, logs every statement into
 * TMSQLHISTORY and commits. It then refreshes the PreReadingManager cache, drops deleted detail
 * items from the in-memory lists and appends the statements to a per-user SQL file.
 */
package org.evlaren.metadata.domain;

import com.fennorex.ris.util.HDateTime;
import com.opensymphony.util.BeanUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BMCUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataORMapping;
import org.evlaren.metadata.domain.core.MetadataDomain;
import org.evlaren.system.user.vo.UserVO;

public class MClassDomain extends MetadataDomain {
	/**
	 * Keeps only the classes of category 1 from what findAll returns and sorts them by name with
	 * String.compareTo, so the order is case-sensitive with upper case before lower; an empty
	 * list, not null, comes back when nothing matches.
	 */
	public List findBusinessMClass(String logInNo) throws BfpException{
		MValueObject[] mValueObjects = findAll(logInNo);
		List retList = new ArrayList();
		if(mValueObjects != null && mValueObjects.length > 0){
			for (int i = 0; i < mValueObjects.length; i++) {
				MClass mClass = (MClass)mValueObjects[i];
		        // 1 = business class category
		        if(mClass.getClassCatCon() == 1){
		        	retList.add(mClass);
		        }
			}
		}
		
		if (retList != null && retList.size() > 0)
			Collections.sort(retList, new Comparator() {
				@Override
				public int compare(Object arg0, Object arg1) {
					MClass o1 = (MClass) arg0;
					MClass o2 = (MClass) arg1;
					return o1.getName().compareTo(o2.getName());
				}
			});
		return retList;
	}
	
	@Override
	public MValueObject findAllByCode(String logInNo, String code) throws BfpException {
		MClass mValueObject = null;
		mValueObject = (MClass)super.findAllByCode(logInNo, code);
		
		MActivity mActivity = ServiceContext._singleton().getActivity(logInNo);
		if (mActivity != null && mValueObject != null && mActivity instanceof MAuditActivity && mValueObject.getCode().equals("WfAudit")){
			try {
				Connection cn = ServiceContext._singleton().getConnection(logInNo);
				// The query gathers the decision types of each processor attached to the current
				// activity's oid.
				String sql = "select fdecisiontype from twfprocessordecision where fproccessoroid in (select foid from twfprocessor where factivity = ?)";
				PreparedStatement st = cn.prepareStatement(sql);
				ArrayList decisiontypes = new ArrayList();
				try {
					st.setString(1, mActivity.getOid());
					ResultSet rs = st.executeQuery();

					while (rs.next()) {
						decisiontypes.add(new Short(rs.getShort("fdecisiontype")));
					}
					rs.close();
				} finally {
					st.close();
				}
				
				MProperty property = MetadataUtils.getProperty(mValueObject, "result");
				List l = property.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
				ArrayList temp = new ArrayList();
				// The literals are filtered against the decision types into temp, and the class
				// returned offers only those.
				for (int i = 0; i < l.size(); i++){
					MEnumerationLiteral mEnumerationLiteral = (MEnumerationLiteral)l.get(i);
					// A literal is kept when its id equals any loaded decision type; e.g. types
					// {1, 3} against literals with ids 1, 2, 3 keep literals 1 and 3, and a type
					// listed twice still keeps its literal only once.
					boolean b = false;
					for (int j = 0; j < decisiontypes.size(); j++){
						short s = (Short)decisiontypes.get(j);
						if (s == mEnumerationLiteral.getId()){
							b = true;
							break;
						}
					}
					if (b)
						temp.add(mEnumerationLiteral);
				}
				// The class found is the cached one that every login shares: the literals left go
				// on copies of the class, its result property, data type and enumeration type.
				MEnumerationType type = (MEnumerationType) property.getMDataType().getMEnumerationType().clone();
				type.setMEnumerationLiteralList(temp);
				MDataType dataType = (MDataType) property.getMDataType().clone();
				dataType.setMEnumerationType(type);
				MProperty result = (MProperty) property.clone();
				result.setMDataType(dataType);
				List properties = new ArrayList(mValueObject.getMPropertyList());
				// The copied property replaces the original at the same index in a new list, so
				// the cached class's own property list is not modified.
				properties.set(properties.indexOf(property), result);
				MClass filtered = (MClass) mValueObject.clone();
				filtered.setMPropertyList(properties);
				return filtered;
			} catch (SQLException e) {
				// On a SQLException the stack trace is printed and the method goes on to return
				// the unfiltered class.
				e.printStackTrace();
			} catch (CloneNotSupportedException e) {
				throw new BfpException(e);
			}
		}
	
		return mValueObject;
		
	}
	
	/**
	 * Reads the class straight through the DAO on the login's connection, so the WfAudit narrowing
	 * of findAllByCode does not apply; calls on the same domain instance run one at a time.
	 */
	public synchronized MValueObject findMClassAllByCode(String logInNo, String code) throws BfpException {
		try {
			return getDao(logInNo).findAllByCode(getConnection(logInNo), code);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BfpException(e);
		}
	}
	
	public IBfpValueObject save(MValueObject mValueObject,String logInNo) throws BfpException {
		MetadataORMapping matadataORMapping = MetadataORMapping._singleton();
		List sqlList = new ArrayList();
		MClass mClass = mValueObject.getMClass();
		//保存子表数据
		Map lines = null;
		// For each detail property registered for the class, a non-empty collection is set aside
		// in lines and the property is cleared on the record, so the record's own row is mapped
		// and saved while those properties are null; a null or empty collection is cleared and
		// never put back.
		if(null!=BMCUtils.getDetailPropertyCodes(mClass.getCode())
				&&!BMCUtils.getDetailPropertyCodes(mClass.getCode()).isEmpty()){
			lines = new HashMap(); //用来保存子表信息
			Set detailKeySet = BMCUtils.getDetailPropertyCodes(mClass.getCode()).keySet();
			Iterator iter = detailKeySet.iterator();
			while(iter!=null&&iter.hasNext()){
				String key = (String)iter.next();
				String detailProperty = (String)BMCUtils.getDetailPropertyCodes(mClass.getCode()).get(key);
				Collection detailList = (Collection) BeanUtils.getValue(mValueObject, detailProperty);
				if(null!=detailList&&!detailList.isEmpty()){
					lines.put(detailProperty, detailList);
				}
				BeanUtils.setValue(mValueObject, detailProperty, null);
			}
		}
		
		Connection connection = getConnection(logInNo);
		try {
			// Auto-commit is turned off so the record, its detail rows and the TMSQLHISTORY
			// entries commit or roll back together; any exception in the try rolls back and
			// restores auto-commit.
			connection.setAutoCommit(false);
			// Status 1 creates, 2 updates and 3 deletes; any other value adds no SQL and changes
			// no row for this record.
			if (mValueObject.getOprStatus() == 1) {
				// An oid that is null or not exactly 18 characters long is replaced by a generated
				// one before the insert SQL is built; a 17-character oid, for example, gets a new
				// id.
				if (mValueObject.getOid() == null
						|| mValueObject.getOid().length() != 18) {
					mValueObject
							.setOid(ObjectIdGenerator.generateId(getConnection(logInNo)));
				}
				// Column names are read for table T plus the class code, e.g. class code Order
				// gives table TOrder, and passed to the create mapping with the record.
				List<String> columns = getDao(logInNo).getColumns("T" + mValueObject.getMClassCode(), connection);
				sqlList.add(matadataORMapping.mappingForCreate("T" + mValueObject.getMClassCode(), columns, mValueObject));
				super.save(logInNo,mValueObject);
			} else if (mValueObject.getOprStatus() == 2) {
				List<String> columns = getDao(logInNo).getColumns("T" + mValueObject.getMClassCode(), connection);
				sqlList.add(matadataORMapping.mappingForUpdate("T" + mValueObject.getMClassCode(), columns, mValueObject));
				super.update(logInNo,mValueObject);
			} else if (mValueObject.getOprStatus() == 3) {
				sqlList.add(matadataORMapping.mappingForDelete("T" + mValueObject.getMClassCode(), mValueObject));
				super.remove(logInNo,mValueObject);
			}
			
			//子表数据生成sql
			if(null!=lines&&lines.size()>0){
				Iterator it = lines.keySet().iterator();
				while(it.hasNext()){
					String detailProperty =  (String)it.next();
					String detailMClassCode = BMCUtils.getDetailMClassCode(mClass.getCode(),detailProperty);
					Collection detailList = (Collection)lines.get(detailProperty);

					saveLine(detailMClassCode,detailList,logInNo,sqlList);
					BeanUtils.setValue(mValueObject, detailProperty, detailList);
				}
			}
		
			//记录生成的sql
			if (sqlList != null) {
				for (int i = 0; i < sqlList.size(); i++) {
					saveSqlScript(logInNo,connection, (String) sqlList.get(i));					
				}
			}
			connection.commit();
			connection.setAutoCommit(true);
			UserVO user = ServiceContext._singleton().getUser(logInNo);
			// The cache entry refreshed depends on the user's locale: locale 2 uses the table name
			// with _EN appended, e.g. TOrder_EN, while any other locale or a missing user uses the
			// plain table name.
			if(user!=null&&user.getLocale() == 2){
				PreReadingManager._singleton().save(
						"T" + mValueObject.getMClassCode()+"_EN",false,null);
			}else{
				PreReadingManager._singleton().save(
						"T" + mValueObject.getMClassCode(),false,null);
			}
			
			
			//移除子表数据
			removeLine(mValueObject);
			// The SQL file is written only after the commit, so a failure here surfaces as a
			// BfpException while the database changes are already committed.
			if (sqlList != null) {
				for (int i = 0; i < sqlList.size(); i++) {		
					saveSqlFile(logInNo,connection, (String) sqlList.get(i));
				}
			}
			return mValueObject;
		} catch (Exception e) {
			try {				
				connection.rollback();
				connection.setAutoCommit(true);
			} catch (SQLException e1) {
				throw new BfpException(e1.getMessage(),e1);
			}
			// The message is kept and the original exception is chained as the cause.
			throw new BfpException(e.getMessage(),e);
		}
	}

	/**
	 * Handles one detail record as save handles the header, but inside the caller's transaction:
	 * it appends its SQL to sqlList, neither commits nor logs, and recurses into its own detail
	 * lists; nested detail codes are looked up under mClassCode, while the table name comes from
	 * the record's own class code.
	 */
	public IBfpValueObject saveLine(String mClassCode,MValueObject mValueObject,String logInNo,List sqlList) throws BfpException, SQLException {
		MetadataORMapping matadataORMapping = MetadataORMapping._singleton();

		MClass mClass = new MClass();
		mClass.setCode(mClassCode);
		
		//保存子表数据
		Map lines = null;
		if(null!=BMCUtils.getDetailPropertyCodes(mClass.getCode())
				&&!BMCUtils.getDetailPropertyCodes(mClass.getCode()).isEmpty()){
			lines = new HashMap(); //用来保存子表信息
			Set detailKeySet = BMCUtils.getDetailPropertyCodes(mClass.getCode()).keySet();
			Iterator iter = detailKeySet.iterator();
			while(iter!=null&&iter.hasNext()){
				String key = (String)iter.next();
				String detailProperty = (String)BMCUtils.getDetailPropertyCodes(mClass.getCode()).get(key);
				Collection detailList = (Collection)BeanUtils.getValue(mValueObject, detailProperty);
				if(null!=detailList&&!detailList.isEmpty()){
					lines.put(detailProperty, detailList);
				}
				BeanUtils.setValue(mValueObject, detailProperty, null);
			}
		}
		if (mValueObject.getOprStatus() == 1) {
			if (mValueObject.getOid() == null
					|| mValueObject.getOid().length() != 18) {
				mValueObject
						.setOid(ObjectIdGenerator.generateId(getConnection(logInNo)));
			}
			List<String> columns = getDao(logInNo).getColumns("T" + mValueObject.getMClassCode(), getConnection(logInNo));
			sqlList.add(matadataORMapping.mappingForCreate("T" + mValueObject.getMClassCode(), columns, mValueObject));
			super.save(logInNo,mValueObject);
		} else if (mValueObject.getOprStatus() == 2) {
			List<String> columns = getDao(logInNo).getColumns("T" + mValueObject.getMClassCode(), getConnection(logInNo));
			sqlList.add(matadataORMapping.mappingForUpdate("T" + mValueObject.getMClassCode(), columns, mValueObject));
			super.update(logInNo,mValueObject);
		} else if (mValueObject.getOprStatus() == 3) {
			sqlList.add(matadataORMapping.mappingForDelete("T" + mValueObject.getMClassCode(), mValueObject));
			super.remove(logInNo,mValueObject);
		}
		
		//子表数据生成sql
		if(null!=lines&&lines.size()>0){
			Iterator it = lines.keySet().iterator();
			while(it.hasNext()){
				String detailProperty =  (String)it.next();
				String detailMClassCode = BMCUtils.getDetailMClassCode(mClass.getCode(),detailProperty);
				Collection detailList = (Collection)lines.get(detailProperty);

				saveLine(detailMClassCode,detailList,logInNo,sqlList);
				BeanUtils.setValue(mValueObject, detailProperty, detailList);
			}
		}
		
		
		return mValueObject;
	}
	
	/**
	 * Handles every item first, so deleted ones still get their delete SQL, and only then removes
	 * status-3 items from the collection through its iterator, which therefore has to support
	 * removal.
	 */
	private void saveLine(String detailMClassCode,Collection detailList,String logInNo,List sqlList) throws BfpException, SQLException {
		if(null!=detailList&&detailList.size()>0){
			Iterator it = detailList.iterator();
			while(it.hasNext()){
				MValueObject detailValueObject = (MValueObject)it.next();
				saveLine(detailMClassCode, detailValueObject, logInNo,sqlList);
			}
			
			it = detailList.iterator();
			while(it.hasNext()){
				MValueObject detailValueObject = (MValueObject)it.next();
				switch (detailValueObject.getOprStatus()){
					case 3:{
						it.remove();
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Recurses depth-first: each detail's own lists are cleaned before the detail itself is
	 * removed when its status is 3, and each record's own class code is used to find its detail
	 * properties.
	 */
	private void removeLine(MValueObject mValueObject){
		if(null!=BMCUtils.getDetailPropertyCodes(mValueObject.getMClassCode())
				&&!BMCUtils.getDetailPropertyCodes(mValueObject.getMClassCode()).isEmpty()){
			Set detailKeySet = BMCUtils.getDetailPropertyCodes(mValueObject.getMClassCode()).keySet();
			Iterator iter = detailKeySet.iterator();
			while(iter!=null&&iter.hasNext()){
				String key = (String)iter.next();
				String detailProperty = (String)BMCUtils.getDetailPropertyCodes(mValueObject.getMClassCode()).get(key);
				Collection detailList = (Collection)BeanUtils.getValue(mValueObject, detailProperty);
				if(detailList!=null&&!detailList.isEmpty()){
					Iterator it = detailList.iterator();
					while(it.hasNext()){
						MValueObject detail = (MValueObject)it.next();
						removeLine(detail);
						if(detail.getOprStatus() == 3 ){
							it.remove();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Inserts one history row holding a new oid, the SQL text, the current time, the fixed tag
	 * BMC, a null column and the client IP from the service context; a login with no user aborts
	 * with a BfpException before any insert.
	 */
	private void saveSqlScript(String logInNo,Connection connection, String sql) throws BfpException {
		PreparedStatement pst = null;
		try {
			UserVO user = ServiceContext._singleton().getUser(logInNo);
			if (user == null) {
					throw new BfpException("当前登录用户为空！");
			}
			String oid = ObjectIdGenerator.generateId(connection);
			String remoteAddr = ServiceContext._singleton().getFromIP(logInNo);
			Timestamp tt = new Timestamp(System.currentTimeMillis());
			String s = "insert TMSQLHISTORY values(?,?,?,'BMC',null,?)";
			pst = connection.prepareStatement(s);
			pst.setString(1, oid);
			pst.setString(2, sql);
			pst.setTimestamp(3, tt);
			pst.setString(4, remoteAddr);
			pst.execute();
		}catch(Exception e){
			throw new BfpException(e.getMessage(),e);
		}finally{
			try {
				if(pst!=null){
					pst.close();
				}
			}catch(SQLException e){
				throw new BfpException(e.getMessage(),e);
			}
		}
	}
	/**
	 * Appends the statement, preceded by a --yyyy/MM/dd HH:mm:ss comment line and followed by a
	 * semicolon, to a file under hostRealPath; hostRealPath is joined without a separator, so it
	 * has to end with one.
	 */
	private void saveSqlFile(String logInNo,Connection connection,String sql) throws BfpException{
		try {
			UserVO user = ServiceContext._singleton().getUser(logInNo);
			if (user == null) {
					throw new BfpException("当前登录用户为空！");
			}
			String hostRealPath = ServiceContext._singleton().getHostRealPath();
			String dbUrl = connection.getMetaData().getURL();
			dbUrl = dbUrl.substring(dbUrl.indexOf("//")+2).replace(":",",").replace("/","_");
			// The path runs SqlHistory, database product name, that folder, user code, BMC.SQL, so
			// each user on each database gets a separate file.
			String path = hostRealPath + "SqlHistory"
					+ File.separator
					+ connection.getMetaData().getDatabaseProductName()
					+ File.separator
					+ dbUrl
					+ File.separator
					+ user.getCode()
					+ File.separator
					+ "BMC.SQL";
			Timestamp tt = new Timestamp(System.currentTimeMillis());
			FileUtils.append(new File(path),HDateTime.parseDateToString(tt,"--yyyy/MM/dd HH:mm:ss \r\n")+sql+";\r\n");
		}catch(Exception e){
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	
	/**
	 * Looks up the bean named mEnumerationTypeDomain and returns what its inherited findAllByCode
	 * gives for the code, cast to MEnumerationType.
	 */
	public MEnumerationType findMenumByCode(String logInNo,String code)throws BfpException{
		MEnumerationTypeDomain mEnumerationTypeDomain = (MEnumerationTypeDomain)BeanFactoryUtil._singleton().getBean("mEnumerationTypeDomain");
		return (MEnumerationType)mEnumerationTypeDomain.findAllByCode(logInNo, code);
	}
}
