/*
 * Holds the data of a command-assignment voucher on top of the attachment-capable voucher base:
 * its date and type, the linked contract, the construction team, the handling department and date,
 * the content, and a linked contract alteration. Every field except alteration has a public
 * constant holding its property name. Detail rows are not kept in a field; they are read from the
 * base class's named line store under the key commandAssignLine. The construction-team getter
 * falls back to the contract's party B name when no team was set.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.engineeringmanaging.basedata.vo.CommandTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class CommandAssignVO extends PVoucherWithAttachmentVO {

	//下达时间
	public final static String COMMANDDATE = "commandDate";

	private Date commandDate;

	//下达类型
	public final static String COMMANDTYPE = "commandType";
	private CommandTypeVO commandType;

	//合同
	public final static String COMPACTID = "compactID";
	private ContractVO compactID;

	//施工队
	public final static String CONSTRUCTCOMPANY = "constructCompany";

	private String constructCompany;

	//处理部门
	public final static String HANDLERDEPARTMENT = "handlerDepartment";

	private DepartmentVO handlerDepartment;

	//处理时间
	public final static String HANDLERDATE = "handlerDate";

	private Date handlerDate;

	//下达内容
	public final static String COMMANDCONTENT = "commandContent";

	private String commandContent;

	/**
	 * Unlike the other fields, this one has no property-name constant.
	 */
	private ContractAlterationVVO alteration;

	public CommandAssignVO() {
		super();

	}

	/**
	 * Returns whatever the base class holds under "commandAssignLine", typed as a raw Collection.
	 */
	public Collection getCommandAssignLine(){
		return super.getLine("commandAssignLine");
	}

	public Date getCommandDate(){
		return commandDate;
	}
	public void setCommandDate(Date d){
		this.commandDate=d;
	}

	public CommandTypeVO getCommandType(){
		return commandType;
	}
	public void setCommandType(CommandTypeVO o){
		this.commandType=o;
	}

	public ContractVO getCompactID(){
		return compactID;
	}
	public void setCompactID(ContractVO ct){
		this.compactID=ct;
	}

	//未单独设置施工队时取合同乙方名称
	public String getConstructCompany(){
		// The fallback happens only when constructCompany is null, so an explicitly set empty
		// string is returned unchanged. It also needs both the contract and its party B to be
		// non-null, otherwise null is returned. The fallback name is never stored, so replacing
		// the contract changes what this returns.
		if(constructCompany==null && compactID!=null && compactID.getPartB()!=null)
			return compactID.getPartB().getName();
		return constructCompany;
	}
	public void setConstructCompany(String s){
		this.constructCompany=s;
	}

	public DepartmentVO getHandlerDepartment(){
		return handlerDepartment;
	}
	public void setHandlerDepartment(DepartmentVO hd){
		this.handlerDepartment=hd;
	}

	public Date getHandlerDate(){
		return handlerDate;
	}
	public void setHandlerDate(Date d){
		this.handlerDate=d;
	}

	public String getCommandContent(){
		return commandContent;
	}
	public void setCommandContent(String n){
		this.commandContent=n;
	}

	public ContractAlterationVVO getAlteration() {
		return alteration;
	}

	public void setAlteration(ContractAlterationVVO alteration) {
		this.alteration = alteration;
	}

}
