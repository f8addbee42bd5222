/*
 * Maps TMActivityBizCom rows, each pairing an activity with a business component that is itself
 * held as an MActivity, to MActivityBizCom objects for MetadataDao. constructMValueObject makes
 * oid-only stubs for both references. combineOtherValueObject resolves only the business component
 * through MActivityDao. findByTemplate returns every row whose FMActivity matches the given oid,
 * each one combined.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityBizCom;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

/**
 * 业务构件-活动  
 *
 */
public class MActivityBizComDao extends MetadataDao {

	protected String getTableName(){
		return "TMActivityBizCom";
	}
    protected String getHeaderFiledName() {
        return null;
    }
	protected MValueObject constructMValueObject(Connection con, ResultSet rs)
			throws SQLException {
		MActivityBizCom mActivityBizCom=new MActivityBizCom();
		mActivityBizCom.setOid(rs.getString("FOid"));
		String mActivity = rs.getString("FMActivity");
		if(mActivity!=null && mActivity.length()>0){
		   MActivity mmActivity=new MActivity();
		   mmActivity.setOid(mActivity);
		   mActivityBizCom.setMActivity(mmActivity);
		}
        String bizComponent = rs.getString("FBizComponent");
        if(bizComponent!=null && bizComponent.length()>0){
           // The business component is built as an MActivity too, which lets MActivityDao load it
           // later.
           MActivity mmActivity=new MActivity();
           mmActivity.setOid(bizComponent);
           mActivityBizCom.setBizComponent(mmActivity);
        }		
		return mActivityBizCom;
	}
	
    protected void combineOtherValueObject(Connection con, MValueObject mValueObject)
    throws SQLException {
        MActivityBizCom mActivityBizCom = (MActivityBizCom)mValueObject;
		MActivityDao mActivityDao=new MActivityDao();
		mActivityDao.setLoginNo(this.getLoginNo());
		// Only the component is looked up; getMActivity keeps just its oid.
		if(mActivityBizCom.getBizComponent()!=null){
		   MActivity bizCom = (MActivity)mActivityDao.findAllByPrimaryKey(con, mActivityBizCom
		           .getBizComponent().getOid());
		   mActivityBizCom.setBizComponent(bizCom);           
		}        
    }
    
	protected String getFindCondition(boolean isFilterCurrentUser) {
		return "";
	}
	
	
	/**
	 * Rows are built by constructMValueObjectArray and then combined in place, so each entry comes
	 * back with its component resolved; a null array from the builder is returned unchanged.
	 */
	public MValueObject[] findByTemplate(Connection con, String mTemplateOid)  throws SQLException {
		PreparedStatement st = null;
		ResultSet rs = null;
		MValueObject[] mValueObjects = null;
		try {
			// The template oid is compared against FMActivity, the activity side of each pairing.
			String sql = new StringBuilder().append(
					"SELECT * FROM ").append(this.getTableName()).append(" WHERE FMActivity=?").toString();
			st = con.prepareStatement(sql);
			st.setString(1, mTemplateOid);
			rs = st.executeQuery();
			mValueObjects = constructMValueObjectArray(con, rs);
			if (mValueObjects != null) {
				for (int i = 0; i < mValueObjects.length; i++) {
					combineOtherValueObject(con, mValueObjects[i]);
				}
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			close(st, rs);
		}
		return mValueObjects;		
		
	}
}
