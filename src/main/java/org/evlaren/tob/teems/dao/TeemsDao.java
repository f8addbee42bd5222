package org.evlaren.tob.teems.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;

/**
 * Runs raw SQL on the connection of the current session.
 */
public class TeemsDao extends BfpDao {

	@Override
	public List findBySQL(String sql) throws SysException {
		List ret=new ArrayList();
		if(sql==null)
			return ret;
		// Leading spaces are stripped so that substring(6) skips exactly the six letters of
		// "select".
		while(sql.startsWith(" ")){
			sql=sql.substring(1);
		}
		
		// column names are taken from the text between "select" and "from"
		String property=sql.substring(0,sql.indexOf("from")).substring(6);
		String[] props=property.split(",");
		PreparedStatement ptmt=null;
		ResultSet rs=null;
		try{
			Connection con=this.getSession().connection();
			ptmt=con.prepareStatement(sql);
			rs=ptmt.executeQuery();
			while(rs.next()){
				Object[] obj=new Object[props.length];
				for(int i=0;i<obj.length;i++){
					// Each trimmed name is used as a result column label, so aliases or
					// expressions in the select list must read back under that same text.
					obj[i]=rs.getObject(props[i].trim());
				} 
				ret.add(obj);
			}
		}catch(SQLException ex){
			// Query errors are passed to the caller as a SysException.
			throw new SysException(ex.getMessage());
		}finally{
			try {
				if(rs!=null)
					rs.close();
				if(ptmt!=null)
					ptmt.close();
			} catch (SQLException e) { 
				// Failures while closing also reach the caller.
				throw new SysException(e.getMessage()); 
			}
		}
		return ret;
	}
	
	
	public void executeUpdate(String sql) throws BfpException{		
		// A null statement does nothing.
		if(sql==null)
			return;
		PreparedStatement ptmt=null;
		try{
			Connection con=this.getSession().connection();
			ptmt=con.prepareStatement(sql);
			ptmt.executeUpdate(); 
		}catch(SQLException ex){
			// Update errors are passed to the caller as a BfpException.
			throw new BfpException(ex);
		}finally{
			try { 
				if(ptmt!=null)
					ptmt.close();
			} catch (SQLException e) { 
				throw new BfpException(e); 
			}
		}		
	}
}
