/*
 * Saves group account vouchers, requiring before save that at least one line is kept, then
 * recomputing leaf flags of the voucher's lines in TGROUPACCOUNTLINE from fstruId codes. On
 * posting, each line's budget item is copied onto company and project line rows whose fshareTypeID
 * holds the line's oid. saveOldVersion copies a voucher and its details as new rows with new keys.
 */
package org.evlaren.groupmanagement.subject.domain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountVO;

public class GroupAccountDomain extends HdVoucherDomain implements
		IGroupAccountDomain {

	/**
	 * Reports no related records for any value object.
	 */
	public boolean isRelated(IBfpValueObject arg0) throws BfpException {
		return false;
	}

	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		GroupAccountVO vo=(GroupAccountVO)valueObject;
		String srcBill=(String)vo.getAddInfo("mactivity");
		// The check is skipped only when mactivity equals StandGroupAccount; a missing value still
		// runs it.
		if (StringUtils.isEmpty(srcBill)||!"StandGroupAccount".equals(srcBill)) {
            boolean flag=true;
            Collection<GroupAccountLineVO> coll=vo.getGroupAccountLine();
            // flag stays true, and the save fails, when lines are null, empty or all at oprStatus
            // 3; e.g. two lines at 3 throw, one at 1 passes.
            if(CollectionUtils.isNotEmpty(coll)){
            	for(GroupAccountLineVO line:coll){
            		if(line.getOprStatus()!=3){
            			flag=false;
            			break;
            		}
            	}
            }
            if(flag)
            	throw new BfpException("科目明细行不能为空,请核实！");
          }
		// The parent's checks run only after the line check passes.
		super.beforeSave(vo);
	}
	/**
	 * 得到最新版本
	 */
	public IBfpValueObject getGroupAccountLatestVer(String oid)
			throws BfpException {
		// oid selects the company; the newest newVer row by versionNum is returned, or null.
		List list =getBfpDao().findByHQL("from GroupAccountVO gavo where gavo.newVer=? and gavo.company.oid=? order by gavo.versionNum desc",new Object[]{true,oid});
		if(list!=null &&list.size()>0){
			return (IBfpValueObject)list.get(0);
		}
		return null;
	}

    
	/**
	 * 以新单号和新主键插入科目及其全部明细行
	 */
	public IBfpValueObject saveOldVersion(HdVoucherVO valueObject) throws BfpException {
		// A new voucher ID and oid make the insert add a separate header row rather than overwrite
		// the existing one.
		valueObject.setVoucherID(this.genVoucherID(valueObject));
        valueObject.setOid(ObjectIdGenerator.generateId(this.getConnection()));
        this.getBfpDao().insert(valueObject);
        
        //得到明细信息
        if (valueObject.getAllDetail() == null || valueObject.getAllDetail().isEmpty())
            return valueObject; 
        Set detailKeySet = valueObject.getAllDetail().keySet();
        Iterator iter = detailKeySet.iterator();
        while (iter != null && iter.hasNext())
        {
            String key = (String)iter.next();
            this.saveLine((Collection)(valueObject.getAllDetail().get(key)));
        }
        return valueObject;
	}
	
	private void saveLine(Collection detailList) throws BfpException{
		if(detailList==null || detailList.size()<=0) return ;
		Iterator it = detailList.iterator();
        while(it!=null && it.hasNext()){
        	IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
        	// Each detail gets a new oid before insert; the next call passes the single detail to
        	// another saveLine overload.
        	detailValueObject.setOid(ObjectIdGenerator.generateId(this.getConnection()));
        	getBfpDao().insert(detailValueObject);
        	this.saveLine(detailValueObject);
        }
	}
	/**
	 * 查询所有公司编码
	 */
	public List findGroupAccountByGroup() throws BfpException {
		// Returns distinct company oids from raw SQL, not mapped value objects.
		List list = getBfpDao().findBySQL("select distinct fCompanyOid from TGROUPACCOUNT");
		return list;
	}
	/**
	 * 保存时处理是否末级科目
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		IBfpValueObject vo= super.save(valueObject);
		GroupAccountVO groupAcct=(GroupAccountVO)vo;
         // A line is set to leaf when no line of this account has fstruId equal to its own plus
         // four characters, e.g. 0002 with no 0002xxxx child.
         String sql ="update tp set tp.fleaf=1 from TGROUPACCOUNTLINE tp join TGROUPACCOUNT tpa on tpa.foid=tp.fparent "
			 +"where tp.fleaf=0 and (select count(*) from TGROUPACCOUNTLINE t join TGROUPACCOUNT tat on tat.foid=t.fparent "
			 +"where  t.fstruId like tp.fstruId+'____'"
			 +" and tat.foid=?)=0 and tpa.foid=?";
    	getBfpDao().executeBySQL(sql, new Object[]{groupAcct.getOid(),groupAcct.getOid()});
    	
    	// Second pass clears fleaf on lines that do have such a child; both passes reuse the saved
    	// oid for the subquery and the outer filter.
    	sql ="update tp set tp.fleaf=0 from TGROUPACCOUNTLINE tp join TGROUPACCOUNT tpa on tpa.foid=tp.fparent "
			 +"where tp.fleaf=1 and (select count(*) from TGROUPACCOUNTLINE t join TGROUPACCOUNT tat on tat.foid=t.fparent "
			 +"where  t.fstruId like tp.fstruId+'____'"
			 +" and tat.foid=?)>0 and tpa.foid=?";
    	getBfpDao().executeBySQL(sql, new Object[]{groupAcct.getOid(),groupAcct.getOid()});
		return vo;
	}
	
	/**
	 * 记账时将集团科目行的预算项目同步到引用它的公司科目行和项目科目行
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		GroupAccountVO groupAcct=(GroupAccountVO)valueObject;
		Collection coll = groupAcct.getGroupAccountLine();
		if(coll!=null){
			Iterator it = coll.iterator();
			while(it!=null && it.hasNext()){
				GroupAccountLineVO line = (GroupAccountLineVO)it.next();
				String budgetCon = "";
				String sql ="";
				Object[] params;
				// Params match the placeholders: two when a budget item is set, only the line oid
				// when clearing it to null.
				if(line.getBudgetItems()!=null) {
					budgetCon = " set fbudgetItems=? ";
					params = new Object[]{line.getBudgetItems().getOid(), line.getOid()};
				} else {
					budgetCon = " set fbudgetItems = null ";
					params = new Object[]{line.getOid()};
				}
				// Only rows with fisGroupAcct 1 whose fshareTypeID equals this line's oid are
				// updated.
				sql = new StringBuilder("update tCmpAndProAccountLine ").append(budgetCon).append(" where fshareTypeID=? and fisGroupAcct = 1 ").toString();
				getBfpDao().executeBySQL(sql, params);
				
				sql = new StringBuilder("update tProjectAccountLine ").append(budgetCon).append(" where fshareTypeID=? and fisGroupAcct = 1 ").toString();
				getBfpDao().executeBySQL(sql, params);
			}
		}
		// Parent posting runs after the budget items are synced.
		super.writeValidate(valueObject);
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Only delegates; no company or project line rows are changed here.
		super.unWriteValidate(valueObject);
	}
}
