/*
 * Holds one accounting-subject setting row that belongs to a FinanceInterfaceSettingVO. The row
 * carries a subject code and name, the business object it maps to, a place in a tree (a parent id
 * and a leaf flag) and a set of auxiliary accounting rows. getAuxName turns that set into one
 * display string. getBillType is not read from its field; it is worked out from businessOid and
 * businessObject each time it is called.
 */
package org.evlaren.salemangement.financeinterface.vo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class AccountantSubjectSettingVO extends HdBasicDataDetailVO {
	private FinanceInterfaceSettingVO parent;
	
	public static final String SUBJECTNAME="subjectName";
	private String subjectName;//会计科目名称
	private String fullName;
	
	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public static final String CODE="code";
	private String code;//会计科目编码

	public static final String BUSINESSOID="businessOid";
	private String businessOid;//业务对象id

	public String getBusinessOid() {
		return businessOid;
	}

	public void setBusinessOid(String businessOid) {
		this.businessOid = businessOid;
	}

	public static final String BUSINESSNAME="businessName";
	private String businessName;//业务对象名称

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public static final String BUSINESSOBJECT="businessObject";
	private short businessObject;//业务对象

	public short getBusinessObject() {
		return businessObject;
	}

	public void setBusinessObject(short businessObject) {
		this.businessObject = businessObject;
	}
	
	public FinanceInterfaceSettingVO getParent() {
		return parent;
	}
	
	public void setParent(FinanceInterfaceSettingVO parent) {
		this.parent = parent;
	}

	/**
	 * 辅助核算名称从行（便于页面显示），跳过已删除的行
	 */
	public String getAuxName() {
		// Starts empty, so a null set or a set with no matching rows returns "" and never null.
		String name="";
		Set set=this.getAuxiliaryLine();
		if (set!=null) {
			// The set is copied into a list so that it can be sorted by oid, which makes the names
			// come out in a fixed order.
			List list=new ArrayList(set);
			CollectionUtils.sort(list, "oid");
			Iterator it=list.iterator();
			while (it.hasNext()) {
				// Each element is cast without a check, so anything in the set that is not an
				// AuxiliaryAccountingSettingVO throws ClassCastException.
				AuxiliaryAccountingSettingVO aux=(AuxiliaryAccountingSettingVO)it.next();
				// Only rows whose oprStatus is not 3 add their name, each followed by a comma.
				if (aux.getOprStatus()!=3) {
					name=name+aux.getName()+",";
				}
			}
			// Removes the last comma: the names A and B build "A,B," and become "A,B".
			if(!StringUtils.isEmpty(name)){
				name=name.substring(0, name.length()-1);
			}
			return name;
		}else{
			return name;
		}
	}
	
	public static final String AUXILIARYLINE="auxiliaryLine";
	/**
	 * Raw set that getAuxName reads, and it expects every element to be an
	 * AuxiliaryAccountingSettingVO.
	 */
	private Set auxiliaryLine;

	public Set getAuxiliaryLine() {
		return auxiliaryLine;
	}

	public void setAuxiliaryLine(Set auxiliaryLine) {
		this.auxiliaryLine = auxiliaryLine;
	}
	
	public static final String STRUID="struId";
	private String struId;//父id
	public String getStruId() {
		// Returns "" in place of null, so callers can compare or join the value without a null
		// check.
		return struId==null?"":struId;
	}

	public void setStruId(String struId) {
		this.struId = struId;
	}
	
	public static final String LEAF="leaf";//叶子节点
	/**
	 * New rows count as leaves until setLeaf(false) is called.
	 */
	private boolean leaf=true;
	
	public boolean isLeaf() {
		return leaf;
	}
 
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	private short billType;
	public short getBillType() {
		// businessOid is read as a bill type only when businessObject is 2: an oid of "7" gives 7,
		// and any other case gives 0. An oid that is not a number throws NumberFormatException
		// from Short.parseShort.
		if(!StringUtils.isEmpty(this.getBusinessOid()) && this.getBusinessObject()==2){
			return Short.parseShort(this.getBusinessOid());
		}
		return 0;
	}

	public void setBillType(short billType) {
		this.billType = billType;
	}

	
	
}
