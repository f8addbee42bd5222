/*
 * Saves and maintains budget items in table tBudgetItems, where fstruid encodes tree position four
 * characters per level, so a parent code is the child code minus its last four characters.
 * beforeSave rejects negative rates and a name repeated among siblings, then applies the struid
 * and leaf updates passed in the item's extra info before the superclass save step. findNodeType
 * builds the sibling, child and descendant queries from struid length and prefix, limited to
 * fstatus=3. writeValidate and performByListData update rows by the foid it returns.
 */
package org.evlaren.calculationmanagement.calculationdata.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <b>功能:</b>预算科目DOMAIN<br>
 */

public class BudgetItemsDomain extends GeneralBasicDataDomain implements IBudgetItemsDomain{
	public static final String BUDGETITEMSEXECUTEBYSQL = "budgetItemsExecuteBySQL";
	public static final String FINDNODETYPE = "findNodeType";
	public static final String PERFORMBYLISTDATA = "performByListData";
		
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {		
		String sql = "";
		BudgetItemsVO vo = (BudgetItemsVO)valueObject;
		
		if(vo.getWarningRate()<0){
			throw new BfpException("警告比例小于0,请核实!");
		}
		if(vo.getBanRate()<0){
			throw new BfpException("禁止比例小于0,请核实!");
		}
		
		// Sibling rows come back as lists holding fname, so the name is wrapped in a one-element
		// list and matched by List equality.
		List sameNames = findNodeType(vo.getOid(),vo.getStruid(),4);
		if(sameNames!=null&& !sameNames.isEmpty()){
			if(sameNames.size()>0){
				List list = new ArrayList();
				list.add(vo.getName());
				if(sameNames.contains(list)){
					throw new BfpException("同级名称不能重复,请核实!");
				}
			}
		}
		
		//添加的数据
		if(vo.getAddInfo().get("parentUpdate")!=null){			
			 sql = "update tBudgetItems set fleaf=0 where fstruid='" +
		  				escapeSql(vo.getAddInfo().get("parentStruid")) + "'";
			 getBfpDao().executeBySQL(sql,null);			
		}
		
		//修改的数据
		if(vo.getAddInfo().get("updateDatas")!=null){			
			
			// Each entry is a pair list [foid, new fstruid], applied row by row before the save.
			List lists = (List)vo.getAddInfo("updateDatas");
			
			for(int i=0;i<lists.size();i++){
				
				List list = (List)lists.get(i);
				
				 sql = " update TBudgetItems set fstruid='"+escapeSql(list.get(1))+"' where foid='"+escapeSql(list.get(0))+"' ";
				 
				 getBfpDao().executeBySQL(sql,null);
			}
		}
		
		
		
		
		// Runs last, so the tree updates above are already executed when the superclass save logic
		// proceeds.
		super.beforeSave(vo);	
	}
	
	
	/**
	 * 保存修改的科目
	 * @param sql: sql 
	 * @throws BfpException
	 */
	public void budgetItemsExecuteBySQL(String sql)  throws BfpException{
		// Executes the given SQL text unchanged with no parameters.
		getBfpDao().executeBySQL(sql, null);
		
	};

	
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {	
		
		return super.save(valueObject);
	}
	
	
	/**
	 * 查找科目
	 * @param oid
	 * @param checkStruid
	 * @param findType
	 * @return 查询结果
	 */
	
	public  List findNodeType(String oid,String checkStruid,int findType) throws BfpException{	
		
		String sql = "";
		String parentStruid = "";
		
		// For "00010002" the parent prefix is "0001"; a top-level four-character code leaves it
		// empty, so the like pattern '%' matches every row of that length.
		if(checkStruid.length()!=4){ 			
			parentStruid =checkStruid.substring(0,checkStruid.length()-4);
		}
		
		switch (findType) {
		
			case 1 : //按Struid查找同级科目
				
				sql = "select foid,fstruid from tBudgetItems where  ";
				// Siblings share the code's length and the parent prefix, e.g. for "00010002",
				// length 8 rows starting with "0001".
				sql += " LEN(FSTRUID)="+checkStruid.length()+" and ";
				sql += "FSTRUID like '" + escapeSql(parentStruid) + "%' ";
				sql += " and fstatus=3 order by fstruid asc ";
				
			break;
			
			case 2 : //按Struid查找,下一级所有子级(leaf)							
				sql = "select foid,fstruid from tBudgetItems where  ";
				// Direct children are exactly four characters longer, e.g. for "0001", length 8
				// rows starting with "0001".
				sql += " LEN(FSTRUID)="+(checkStruid.length()+4)+" and ";
				sql += "FSTRUID like '" + escapeSql(checkStruid) + "%' ";
				sql += "and fstatus=3 order by fstruid asc ";
				
			break;
			
			case 3 : //按Struid查找所有下级						
				   sql = "select foid,fstruid from tBudgetItems where  ";
				   // All descendants are any longer code with this prefix.
				   sql += "LEN(FSTRUID)>"+checkStruid.length()+" ";
				   sql += " and  ";
				   sql += " FSTRUID like '" + escapeSql(checkStruid) + "%' ";
				   sql += " and  fstatus=3  order by fstruid asc ";
				   
			break;
			case 4 : //只按条件查找 同级科目
				
				sql = "select fname from tBudgetItems where  ";
				sql += " LEN(FSTRUID)="+checkStruid.length()+" and ";
				sql += "FSTRUID like '" + escapeSql(parentStruid) + "%' ";
				// Returns only names and excludes the item itself by foid, so renaming an item to
				// its own name is allowed.
				sql += "and foid!='"+escapeSql(oid)+"' and fstatus=3 order by fstruid asc ";
				
			break;
		} 
	
		List list = getBfpDao().findBySQL(sql);
		return list;
	}
	
	

	public void writeValidate(IBfpValueObject valueObject)  throws BfpException {
		BudgetItemsVO vo = (BudgetItemsVO)valueObject;		
		String sql = "";
		// Only a top-level item copies its balancePayments value onto every active descendant,
		// using foid from each row.
		if(vo.getStruid().length()==4){//只写第一级
			short balance = vo.getBalancePayments();
			List list = findNodeType(vo.getOid(),vo.getStruid(), 3);			
			if(list!=null && list.size()>0){
				for(int i=0;i<list.size();i++){
					List li = (List)list.get(i);
					if(li!=null && li.size()!=0){
						sql = " update TBudgetItems set fbalancePayments='"+balance+"' where foid='"+li.get(0)+"' ";					 
						 getBfpDao().executeBySQL(sql,null);
					}
				}
			}
		}
		
		super.writeValidate(vo);		
	}
	
	/**
	 * Each non-empty row is a [foid, new fstruid] pair, and null or empty rows are skipped.
	 */
	public void performByListData(List list) throws SysException {
		
		String sql = "";
		if(list!=null && list.size()>0){
			for(int i=0;i<list.size();i++){
				List li = (List)list.get(i);
				if(li!=null && li.size()!=0){
					sql = " update TBudgetItems set fstruid='"+escapeSql(li.get(1))+"' where foid='"+escapeSql(li.get(0))+"' ";
					 getBfpDao().executeBySQL(sql,null);
				}
			}
		}
	}

	private static String escapeSql(Object value) {
		// Doubles single quotes for use inside a quoted literal, e.g. O'Neil becomes O''Neil; a
		// null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}

	
}
