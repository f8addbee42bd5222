/*
 * Maintains a per-company tree of cash flow items in TCashflowItems, where each fstruid level adds
 * four characters, so a parent's code is its child's code minus the last four. beforeSave
 * validates inflow sources and sibling names first, then applies the parent leaf flag and sibling
 * code updates carried in the record's addInfo, and only then runs the inherited save. remove
 * marks the parent as a leaf once no sibling is left. findNodeType builds the level and prefix
 * queries; performStruidByListData rewrites codes in bulk and then recomputes leaf flags.
 */
package org.evlaren.financemanagement.basedata.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.basedata.vo.CashflowItemsVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

public class CashflowItemsDomain extends GeneralBasicDataDomain  implements ICashflowItemsDomain{

	/**
	 * The three constants spell the names of the public methods budgetItemsExecuteBySQL,
	 * findCashflowNodeType and performStruidByListData.
	 */
	public static final String BUDGETITEMSEXECUTEBYSQL = "budgetItemsExecuteBySQL";
	/**
	 * 得到同类名称节点的信息，但是可以指定哪个节点肯定是不会出现的。查询的是同一层级中的TID等，若要查询 下一层级的，需制定一个参数
	 */
	public static final String FINDCASHFLOWNODETYPE="findCashflowNodeType";
	public static final String PERFORMSTRUIDBYLISTDATA="performStruidByListData";

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		String sql = "";
		CashflowItemsVO vo = (CashflowItemsVO) valueObject;
		List ls;
		// Only type 1 items are checked: each linked inflow source may belong to no other leaf
		// item of the same company, and the first clash throws with that source's name.
		if (vo.getType()==1) {
			Collection c =vo.getInSource();
			if (c != null && !c.isEmpty()) {
				Iterator it=c.iterator();
				while(it.hasNext()){
					MoneyNameVO o=(MoneyNameVO)it.next();
					String oid=o.getOid();
					sql="select c.fname ,m.fname as moneyName from TCASHFLOWITEMSINTSOURCEREL rel,TCashflowItems c ,tmoneyname m "
						+" where rel.fcashflowitemsoid=c.foid and m.foid=rel.FMONEYNAMEOID and c.fleaf=1 "
						+" and rel.FMONEYNAMEOID='"+sqlText(oid)+"' and c.foid<>'"+sqlText(vo.getOid())+"' and c.fcompanyoid='"+sqlText(vo.getCompany().getOid())+"'";
					
					ls=getBfpDao().findBySQL(sql);
					if (ls != null && ls.size() > 0) //已经存在相同的数据
						throw new BfpException("流入来源:["+o.getName()+"]与其他现金流科目的流入来源重复，请核实！");
				}
				
			}
		}

		// 判断同级节点是否有重复
		List sameNames = findNodeType(vo.getOid(), vo.getStruid(),4,vo.getCompany().getOid());
		if (sameNames != null && !sameNames.isEmpty() && sameNames.size() > 0) {
			List list=new ArrayList<String>();
			list.add(vo.getName());
			for (Object row : sameNames) {
				if (row instanceof List && !((List) row).isEmpty() && list.get(0) != null
						&& list.get(0).equals(((List) row).get(0))) {
					throw new BfpException("同级名称不能重复,请核实!");
				}
			}
		}

		/*
		 * 下面是生成STRUID下级编码以及上级编码更新
		 */

		// 更新其父节点是否是叶节节,如果父不是叶子节点
		if (vo.getAddInfo().get("parentUpdate") != null) {
			sql = "update TCashflowItems set fleaf=0 where fstruid='"
					+ sqlText(vo.getAddInfo().get("parentStruid")) + "' and fcompanyoid='"
					+ sqlText(vo.getCompany().getOid()) + "'";
			getBfpDao().executeBySQL(sql, null);
		}

		// 更新它的兄弟节点的自定义码
		if (vo.getAddInfo().get("updateDatas") != null) {
			// Each entry of updateDatas is a two-element list, oid first and new fstruid second,
			// and each is applied as its own update.
			List lists = (List) vo.getAddInfo("updateDatas");
			for (int i = 0; i < lists.size(); i++) {
				List list = (List) lists.get(i);
				sql = " update TCashflowItems set fstruid='" + sqlText(list.get(1))
						+ "' where foid='" + sqlText(list.get(0)) + "' ";
				getBfpDao().executeBySQL(sql, null);
			}
		}
		super.beforeSave(vo);
	}

	
	/**
	 * Passes the caller's statement to the DAO unchanged.
	 */
	public void budgetItemsExecuteBySQL(String sql) throws BfpException{
		getBfpDao().executeBySQL(sql, null);
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; null comes back
	 * as null.
	 */
	private static String sqlText(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}

	public List findCashflowNodeType(String oid, String checkStruid,
			int findType, String companyOid) throws BfpException {
		// Public entry point that delegates unchanged to findNodeType.
		return findNodeType(oid, checkStruid, findType, companyOid);
	}
	/**
	 * 得到节点信息,使用前确定checkStruid是 否有值，如果有的话，那值前4个是不做判断值的
	 * @param oid 查询类型4时排除的节点oid
	 * @param checkStruid 指定节点的编码
	 * @param findType 查询类型 1：在同层级中，查询指定节点的信息（可以是叶子节点，也可以是非叶子节点）;2 查询指定下级的节点信息（若制定节点是个叶子节点，则无查询结果）;3 查询指定节点的所有级次的节点信息（若指定节点是一个叶子节点,则无查询结果）; 4:查询同级节点是否有存在相同TID和名称的
	 * @param companyOid 公司oid
	 * @return
	 */
	public List findNodeType(String oid, String checkStruid, int findType,
			String companyOid) throws BfpException {
		// Each case filters on fstatus=3 and the company, matches rows by code length and prefix,
		// and sorts by fstruid. With checkStruid 00010002 the parent is 0001. Case 1 finds
		// length-8 codes starting with 0001, meaning the node and its siblings. Case 2 finds
		// length-12 codes under 00010002, case 3 every longer code under it, and case 4 the
		// siblings' names without the given oid.
		String sql = "";
		String parentStruid = "";
		// 计算父节点，当前显示的节点级次是没有就,父级次已经 全部显示出来了，所以父的编码就提前一个编码级次
		// 把编码格式都设为4位，自定义代码为4位数一对齐
		if (checkStruid != null && checkStruid.length() > 4)
			parentStruid = checkStruid.substring(0, checkStruid.length() - 4);
		if (checkStruid == null)
			checkStruid = "";
		switch (findType) {
		case 1: // 查询存在同级次的信息
			sql = "select foid,fstruid from TCashflowItems where   LEN(FSTRUID)="
					+ checkStruid.length()
					+ " and FSTRUID like '"
					+ sqlText(parentStruid)
					+ "%'  and fstatus=3 and fcompanyoid='"
					+ sqlText(companyOid)
					+ "' order by fstruid asc ";
			break;
		case 2: // 指定节点的下一级次的信息
			sql = "select foid,fstruid from TCashflowItems where   LEN(FSTRUID)="
					+ (checkStruid.length() + 4)
					+ " and FSTRUID like '"
					+ sqlText(checkStruid)
					+ "%' and fstatus=3 and fcompanyoid='"
					+ sqlText(companyOid)
					+ "' order by fstruid asc ";
			break;
		case 3: // 指定节点的所有下级次的信息
			sql = "select foid,fstruid from TCashflowItems where  LEN(FSTRUID)>"
				+ checkStruid.length()
				+ "  and   FSTRUID like '"
				+ sqlText(checkStruid)
				+ "%'  and  fstatus=3  and fcompanyoid='"
				+ sqlText(companyOid)
				+ "' order by fstruid asc ";
			break;
		case 4: // 查询存在同级次的信息
			sql = "select fname,fstruid from TCashflowItems where   LEN(FSTRUID)="
					+ checkStruid.length()
					+ " and FSTRUID like '"
					+ sqlText(parentStruid)
					+ "%' and foid!='"+sqlText(oid)+"' and fstatus=3 and fcompanyoid='"
					+ sqlText(companyOid)
					+ "' order by fstruid asc ";
			break;
		default:
			break;
		}
		List list = getBfpDao().findBySQL(sql);
		return list;
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		CashflowItemsVO vo = (CashflowItemsVO) valueObject;
		super.writeValidate(vo);
	}
	
	/**
	 * 现金流预算科目更新码
	 * @param list，更新码的集合
	 * @throws SysException
	 */
	public void performStruidByListData(List list) throws SysException {
		String sql = "";
		// Each entry is an oid and new fstruid pair, and null or empty entries are skipped. When
		// the list itself is null or empty, nothing runs, not even the leaf recompute below.
		if (list != null && list.size() > 0) {
			for (int i=0;i< list.size();i++) {
				List li = (List) list.get(i);
				if (li == null || li.size() == 0)
					continue;
				sql = " update TCashflowItems set fstruid='" + sqlText(li.get(1))
						+ "' where foid='" + sqlText(li.get(0)) + "'";
				getBfpDao().executeBySQL(sql, null);
			}
			
			//没有下级节点的设为叶子节点
			sql="UPDATE TCashflowItems set fleaf=1  FROM TCashflowItems a   where fleaf=0 and 0 = ("
					+ "  SELECT count(*) from TCashflowItems c where c.fCompanyOid=a.fCompanyOid and left(c.fstruid,DATALENGTH(a.fstruid))=a.fstruid and DATALENGTH(c.fstruid)>DATALENGTH(a.fstruid))";
			
			getBfpDao().executeBySQL(sql, null);
		}
	}
	/**
	 * 删除操作，并更新其父节点是否是叶子节点
	 */
	public void remove(IBfpValueObject valueObject) throws BfpException {
		CashflowItemsVO vo = (CashflowItemsVO) valueObject;
		// The row is removed first, and the type 4 query also excludes this oid, so only the
		// remaining siblings are counted.
		super.remove(valueObject);
		// Four-character top-level codes have no parent to update. If no status-3 sibling remains,
		// the parent is marked as a leaf, as when 00010002 was the last child of 0001.
		if (vo.getStruid()!=null&&vo.getStruid().length()>4) {
			List list = findNodeType(vo.getOid(), vo.getStruid(), 4, vo.getCompany().getOid());
			if (list == null || list.isEmpty()) {
				String parentStruid = vo.getStruid().substring(0,vo.getStruid().length()-4);
				//更新它的父节点，是否为叶子节点
				String sql = "update TCashflowItems set fleaf=1 where fstruid='"+sqlText(parentStruid)+"' and fcompanyoid='"+sqlText(vo.getCompany().getOid())+"'";
				getBfpDao().executeBySQL(sql, null);
			}
		}
	}

}
