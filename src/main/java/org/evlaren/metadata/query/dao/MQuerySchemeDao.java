/*
 * Turns rows of TMQUERYSCHEME into MQueryScheme objects and fills in their linked metadata.
 * constructMValueObject builds a shallow scheme from one row. Its class, business service and
 * showing-subclass references are placeholders that carry only an oid. combineOtherValueObject
 * then loads those references in full and fetches the condition, result and order-by lists keyed
 * by the scheme oid. It also puts the class's reload-flagged properties into those lists, matched
 * by property code. getSchemeListByMClassByCode calls combineOtherValueObject on every scheme it
 * builds; findByMActivity goes through a relation table and findAllByPrimaryKey for each scheme.
 */
package org.evlaren.metadata.query.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MBusinessServiceDao;
import org.evlaren.metadata.dao.MClassDao;
import org.evlaren.metadata.dao.MPropertyDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;

/**
 * 描述:查询方案的dao
 */

public class MQuerySchemeDao extends MetadataDao {

	/**
	 * Table that the inherited MetadataDao queries read from.
	 */
	@Override
	protected String getTableName() {
		return "TMQUERYSCHEME";
	}
	
	@Override
	protected String getHeaderFiledName() {
		return null;
	}

	
	/**
	 * Returns an empty string whether or not isWhere is set, so no extra condition text is added
	 * to inherited find queries.
	 */
	@Override
	protected String getFindCondition(boolean isWhere){
		return "";
	}

	/**
	 * Reads the current row only and never moves the cursor. Reference fields get objects holding
	 * just an oid, which combineOtherValueObject later swaps for loaded objects.
	 */
	@Override
	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MQueryScheme mQueryScheme = new MQueryScheme();
		mQueryScheme.setOid(rs.getString("FOid"));
		mQueryScheme.setCode(rs.getString("FCode"));
		mQueryScheme.setName(rs.getString("FName"));
		// Only when a user is set and its locale is 2 does a non-null, non-empty FEnglishName
		// replace FName; a null or empty English name keeps FName.
		if(this.getUser() !=null && this.getUser().getLocale()==2){
			String englishName =rs.getString("FEnglishName");
			if(englishName!=null && englishName.length() !=0){
				mQueryScheme.setName(englishName);
			}
		}
		mQueryScheme.setRemark(rs.getString("FRemark"));
		// FDefault and FAutoShow are stored as numbers: 0 means false and any other value means
		// true. JDBC getShort returns 0 for SQL NULL, so NULL also reads as false.
		mQueryScheme.setDefaultScheme((rs.getShort("FDefault")==0?false:true));
		mQueryScheme.setLastUpdTime(rs.getTimestamp("FLastUpdTime"));
		mQueryScheme.setUseType(rs.getShort("FUseType"));
		mQueryScheme.setAutoShow(rs.getShort("FAutoShow")==0 ? false: true);
		
		// A null or empty foreign key leaves the reference null, and combineOtherValueObject then
		// skips loading it.
		String FMClass = rs.getString("FMClass");
		if(FMClass != null && FMClass.length() > 0){
			MClass mClass = new MClass();
			mClass.setOid(FMClass);
			mQueryScheme.setMClass(mClass);
		}
		String FMBUSINESSSERVICE = rs.getString("FMBUSINESSSERVICE");
		if(FMBUSINESSSERVICE != null && FMBUSINESSSERVICE.length() > 0){
			MBusinessService mBusinessService = new MBusinessService();
			mBusinessService.setOid(FMBUSINESSSERVICE);
			mQueryScheme.setBusinessScheme(mBusinessService);
		}
		//显示子类列
		String FMShowingSubClass = rs.getString("FMShowingSubClass");
		if(FMShowingSubClass != null && FMShowingSubClass.length() > 0){
			MProperty mProperty = new MProperty();
			mProperty.setOid(FMShowingSubClass);
			mQueryScheme.setShowingSubClass(mProperty);
		}
		return mQueryScheme;
	}

	/**
	 * Must run after constructMValueObject on the same scheme, because every lookup here starts
	 * from the placeholder oids and the scheme oid. It uses the same connection and passes this
	 * dao's login number to each helper dao.
	 */
	@Override
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MQueryScheme mQueryScheme = (MQueryScheme)mValueObject;
		//对于分批刷新的字段，这里将以m_class中配置的为准，将其值更新到mQueryConditionList、sortFieldList、fieldList中
		List reloadMProperty = new ArrayList();
  	
		MClassDao mClassDao = new MClassDao();
		mClassDao.setLoginNo(getLoginNo());
		if(mQueryScheme.getMClass()!=null){
			// The placeholder is replaced even if the lookup returns null; a null class yields no
			// reload properties.
			MClass mClass =(MClass) mClassDao.findAllByPrimaryKey(connection, mQueryScheme.getMClass().getOid());
			mQueryScheme.setMClass(mClass);
			
			List mPropertys = mClass != null ? mClass.getMPropertyList() : null;
			if(mPropertys != null){
				for (int i = 0 ; i < mPropertys.size(); i++){
					MProperty mProperty = (MProperty)mPropertys.get(i);
					if(mProperty != null && mProperty.isReload()) {
						reloadMProperty.add(mProperty);
					}
				}
			}
		}
		
		MPropertyDao mPropertyDao = new MPropertyDao();
		mPropertyDao.setLoginNo(getLoginNo());
		if(mQueryScheme.getShowingSubClass() != null){
			mQueryScheme.setShowingSubClass((MProperty)mPropertyDao.findAllByPrimaryKey(connection, 
					mQueryScheme.getShowingSubClass().getOid()));
		}
		
		MBusinessServiceDao mBusinessServiceDao = new MBusinessServiceDao();
		mBusinessServiceDao.setLoginNo(getLoginNo());
		if(mQueryScheme.getBusinessScheme() != null)
			mQueryScheme.setBusinessScheme((MBusinessService) mBusinessServiceDao.
					findAllByPrimaryKey(connection, mQueryScheme.getBusinessScheme().getOid()));

		MQueryConditionDao mQueryConditionDao = new MQueryConditionDao();
		mQueryConditionDao.setLoginNo(getLoginNo());
		// Child rows are keyed by the trimmed scheme oid as their header.
		List mQueryConditions = mQueryConditionDao.findByHeader(connection, mQueryScheme.getOid().trim());
		mQueryScheme.setMQueryConditionList(mQueryConditions);
		//需要刷新的值对象
		for (int i=0;i<reloadMProperty.size();i++)
		{
			// Each reload property is checked against every condition, so the cost is reload count
			// times condition count; with no reload properties the loop does nothing.
			MProperty targetVO = (MProperty)reloadMProperty.get(i);
			//如果查询条件字段timeleft在mclass中的配置是Y，则对应的查询出来的属性值仍然是Y
			if(mQueryConditions != null){
				for (int j=0;j < mQueryConditions.size();j++)
				{
					MQueryCondition mQueryCondition =(MQueryCondition) mQueryConditions.get(j);
					String mPropertyPath = mQueryCondition.getPropertyPath();
					// Only plain paths are matched: a null path, a path with no dot, or a path
					// whose dot is at index 0. For example, path "amount" with property code
					// "AMOUNT" and reload code "amount" gets the class property, while
					// "order.amount" (dot at 5) is left alone.
					if(mPropertyPath == null || mPropertyPath.indexOf(".") <= 0){
						MProperty sourceVO = mQueryCondition.getMProperty();
						//对我们需要刷新的的属性值改成数据库中的
						if (sourceVO != null && targetVO.getCode().equalsIgnoreCase(sourceVO.getCode()))
						{
							mQueryCondition.setMProperty(targetVO);
						}
					}
				}
			}
		}


		//给result加属性
		MQueryResultDao mQueryResultDao = new MQueryResultDao();
		mQueryResultDao.setLoginNo(getLoginNo());
		List mQueryResults = mQueryResultDao.findByHeader(connection, mQueryScheme.getOid().trim());
		mQueryScheme.setMQueryResultList(mQueryResults);
		//需要刷新的值对象		
		for (int i=0;i<reloadMProperty.size();i++)
		{
			// Same replacement as for conditions, applied to the result columns with the same
			// plain-path rule.
			MProperty targetVO = (MProperty)reloadMProperty.get(i);
			//如果查询结果字段timeleft在mclass中的配置是Y，则对应的查询出来的属性值仍然是Y
			if(mQueryResults != null){
				for (int j=0;j < mQueryResults.size();j++)
				{
					MQueryResult mQueryResult = (MQueryResult)mQueryResults.get(j);
					String mPropertyPath = mQueryResult.getPropertyPath();
					if(mPropertyPath == null || mPropertyPath.indexOf(".") <= 0){
						MProperty sourceVO = mQueryResult.getMProperty();
						//对我们需要刷新的的属性值改成数据库中的
						if (sourceVO != null && targetVO.getCode().equalsIgnoreCase(sourceVO.getCode()))
						{
							mQueryResult.setMProperty(targetVO);
						}
					}
				}
			}
		}

		//给orderby加属性
		MQueryOrderByDao mQueryOrderByDao = new MQueryOrderByDao();
		mQueryOrderByDao.setLoginNo(getLoginNo());
		List mQueryOrderBys = mQueryOrderByDao.findByHeader(connection, mQueryScheme.getOid().trim());
		mQueryScheme.setMOrderByList(mQueryOrderBys);
		//需要刷新的值对象	
		for (int i=0;i<reloadMProperty.size();i++)
		{
			MProperty targetVO = (MProperty)reloadMProperty.get(i);
			//如果排序字段timeleft在mclass中的配置是Y，则对应的查询出来的属性值仍然是Y
			if(mQueryOrderBys != null){
				for (int j=0;j < mQueryOrderBys.size();j++)
				{
					MQueryOrderBy mQueryOrderBy =(MQueryOrderBy) mQueryOrderBys.get(j);
					// Order-bys have no path check, so any order-by whose property code matches,
					// ignoring case, is replaced.
					MProperty sourceVO = mQueryOrderBy.getMProperty();
					//对我们需要刷新的的属性值改成数据库中的
					if (sourceVO != null && targetVO.getCode().equalsIgnoreCase(sourceVO.getCode()))
					{
						mQueryOrderBy.setMProperty(targetVO);
					}
				}
			}
		}

	}
	
   /**
    * 根据targetVO中的值替换sourceVO，并保持sourceVO中的oid值不变，返回更新后的sourceVO
    * @param sourceVO
    * @param targetVO
    * @return
    */
   private MProperty replaceValues(MProperty sourceVO,MProperty targetVO){
	  MProperty mProperty = null; 
	  if(sourceVO!=null && targetVO !=null){
		  try {
			  mProperty= (MProperty) sourceVO.clone();
		   } catch (CloneNotSupportedException e) {
			 System.out.println("Could not clone MProperty "+sourceVO.getCode());
		   }
	  
	    if(targetVO.getName() !=null && targetVO.getName().trim().length() >0)
			 mProperty.setName(targetVO.getName().trim());
		if(targetVO.getRemark() != null && targetVO.getRemark().trim().length() >0)
			 mProperty.setRemark(targetVO.getRemark().trim());
		if(targetVO.getFormat()!=null && targetVO.getFormat().trim().length() >0)
			 mProperty.setFormat(targetVO.getFormat().trim());
		if(targetVO.getConstraint()!=null && targetVO.getConstraint().trim().length() >0)
			 mProperty.setConstraint(targetVO.getConstraint().trim());
		mProperty.setNullity(targetVO.isNullity());
		if(targetVO.getBfpException()!=null)
			mProperty.setBfpException(targetVO.getBfpException());
		if(targetVO.getDefaultValue()!=null && targetVO.getDefaultValue().trim().length() >0)
			mProperty.setDefaultValue(targetVO.getDefaultValue().trim());
		mProperty.setReload(targetVO.isReload());
	  }	
	  return mProperty;
   }
   
	/**
	 * Returns null for a null or empty oid; otherwise returns the schemes built from every row
	 * whose FMClass equals the oid. The statement and result set are closed in finally, and an
	 * SQLException is printed and rethrown.
	 */
	public MValueObject[] getSchemeListByMClassOid(Connection connection,
			String mClassOid) throws SQLException{
		
		if(null==mClassOid || mClassOid.length() <=0)
			return null;
		MValueObject[] mValueObjects = null;	
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String sql = "SELECT * FROM TMQUERYSCHEME WHERE FMClass = ?";
			st = connection.prepareStatement(sql);
			st.setString(1, mClassOid);
			rs = st.executeQuery();
			mValueObjects = this.constructMValueObjectArray(connection, rs);
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}finally{
			this.close(st, rs);
		}
		return mValueObjects;
	}

	/**
	 * Finds schemes through a join on the class code, sorted by FDEFAULT descending so rows with a
	 * nonzero default flag come first. Each scheme is then completed with combineOtherValueObject,
	 * which issues further queries on the same connection.
	 */
	public MValueObject[] getSchemeListByMClassByCode(Connection connection,
			String mClassCode) throws SQLException{
		if(null==mClassCode || mClassCode.length() <=0)
			return null;
		
		MValueObject[] mValueObjects = null;	
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String sql = "select a.* from TMQUERYSCHEME a,tmclass b where a.fmclass = b.foid and b.fcode = ? order by a.FDEFAULT desc";
			st = connection.prepareStatement(sql);
			st.setString(1, mClassCode);
			rs = st.executeQuery();
			mValueObjects = this.constructMValueObjectArray(connection, rs);
			
			if (null != mValueObjects && mValueObjects.length > 0)
			{
				for (int i=0;i<mValueObjects.length;i++)
				{
					MValueObject mValueObject = mValueObjects[i];
					this.combineOtherValueObject(connection, mValueObject);
				}
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}finally{
			this.close(st, rs);
		}
		return mValueObjects;
	}

	/**
	 * Never returns null: when the activity has no relation rows the list is empty. Each related
	 * scheme oid is loaded in full through the inherited findAllByPrimaryKey, in the order the
	 * rows are read.
	 */
	public List findByMActivity(Connection connection, String mActivityOid)
			throws SQLException 
	{
		PreparedStatement st = null;
		ResultSet rs = null;
		List list = null;
		try {
			list = new ArrayList();
			String sql = "SELECT * FROM TMQueryActivitySchemeRel WHERE FQueryActivityOid=?";
			st = connection.prepareStatement(sql);
			st.setString(1, mActivityOid);
			
			rs = st.executeQuery();
			while (rs.next())
			{
				String mQuerySchemeOid = rs.getString("FQuerySchemeOid");
				list.add(this.findAllByPrimaryKey(connection, mQuerySchemeOid));
			}
		} catch (SQLException e) {
			throw e;
		}finally{
			this.close(st, rs);
		}
		return list;
	}

}
