/*
 * Holds a work item reported through business reporting: subject, importance flag, workflow type
 * codes, content, the template it came from, a linked development process and a node code.
 * Participators are kept in the inherited line storage under wfCustomParticipator. The handling
 * matches WorkItemTemplateVO: addLine refuses repeats for that key, and the _name and _oid getters
 * join participator properties into comma-separated strings.
 */
package org.evlaren.officesystem.businesssyn.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;
import com.fennorex.ris.util.BfpBeanUtils;

import org.evlaren.common.util.StringUtils;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.core.vo.IDetailValueObject;

/**
 * 业务上报/工作项
 *
 */
public class WorkItemVO extends PHDVoucherVO implements IRelatedProcessVO {
	/** 主题 */
	public static final String SUBJECT = "subject";
	private String subject;
	
	/** 是否重要事件 */
	public static final String IMPORTANT = "important";
	/**
	 * -1 is the unset default, as for customWorkFlowType, while wfType starts at 2, so a new item
	 * already carries that code.
	 */
	private short important = -1;
	
	/** 
	 * 参与者
	 */
	public static final String WFCUSTOMPARTICIPATOR = "wfCustomParticipator";
	
	/** 流程类型 */
	public static final String WFTYPE = "wfType";
	private short wfType = 2;
	
	/** 工作项内容 */
	public static final String CONTENT = "content";
	private String content;
	
	/** 模版 */
	public static final String TEMPLATE = "template";
	/**
	 * Plain reference, and nothing in this class copies content or participators from the
	 * template.
	 */
	private WorkItemTemplateVO template;
	/** 自定义流程 */
	public static final String CUSTOMWORKFLOWTYPE = "customWorkFlowType";
	private short customWorkFlowType = -1;
	/** 项目开发流程 */
	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;
	
	private String nodeCode;
	
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public short getImportant() {
		return important;
	}

	public void setImportant(short important) {
		this.important = important;
	}
	
    /**
     * 表体-明细--指派流程参与者
     */
    public java.util.Collection getWfCustomParticipator(){
        // Must use the same key as setWfCustomParticipator and addLine, since all three address
        // the same inherited line entry.
        return super.getLine("wfCustomParticipator");
    }

    /**
     * 表体-明细-指派流程参与者
     */
    public void setWfCustomParticipator(java.util.Collection wfCustomParticipator){
       this.setLine( "wfCustomParticipator",wfCustomParticipator);
    }

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public WorkItemTemplateVO getTemplate() {
		return template;
	}

	public void setTemplate(WorkItemTemplateVO template) {
		this.template = template;
	}

	public short getCustomWorkFlowType() {
		return customWorkFlowType;
	}

	public void setCustomWorkFlowType(short customWorkFlowType) {
		this.customWorkFlowType = customWorkFlowType;
	}

	public short getWfType() {
		return wfType;
	}

	public void setWfType(short wfType) {
		this.wfType = wfType;
	}
	
	/**
	 * 重载，参与者明细中没有这个对象时才添加
	 * 
	 * @param detailValueObject 明细值对象
	 */
    @Override
    public void addLine(String propertyName, IDetailValueObject detailValueObject) {
		if("wfCustomParticipator".equals(propertyName)){
			// Only a missing collection is replaced with a TreeSet. That set's natural ordering
			// requires Comparable entries and decides contains by compareTo. A collection set
			// earlier keeps its own type and rules.
			if(this.getLine(propertyName)==null)
				this.setLine(propertyName, new java.util.TreeSet<IDetailValueObject>());
			java.util.Collection line = this.getLine(propertyName);
			line=line==null?new java.util.TreeSet<IDetailValueObject>():line;
			if(!line.contains(detailValueObject)){
				line.add(detailValueObject);
			}
			// Writes the collection back under the key, so the fallback set from the null check
			// above is stored too.
			this.getLines().put(propertyName, line);
		}else{
			super.addLine(propertyName, detailValueObject);
		}
	}
    
    //任务指派人
    public String getWfCustomParticipator_name(){
    	String name = "";
    	if(this.getWfCustomParticipator()!=null){
    		java.util.Iterator its = this.getWfCustomParticipator().iterator();
    		Object vo = null;
    		while(its!=null && its.hasNext()){
    			vo = its.next();
    			// Reads the nested property wfMailParticipator.name of each entry, and a null name
    			// appends the text null. Example: names A and B give "A,B,", and the cut below
    			// strips the trailing comma to "A,B".
    			name = name + (String)BfpBeanUtils.getValueByProperty(vo, "wfMailParticipator.name")+",";
    		}
    	}
    	if(!StringUtils.isEmpty(name))
    		name = name.substring(0, name.lastIndexOf(","));
    	return name;
    }
    public String getWfCustomParticipator_oid(){
    	String oid = "";
    	if(this.getWfCustomParticipator()!=null){
    		java.util.Iterator its = this.getWfCustomParticipator().iterator();
    		Object vo = null;
    		while(its!=null && its.hasNext()){
    			vo = its.next();
    			// Same join as the name getter but on each entry's oid, so for an unchanged
    			// collection both strings list entries in the same iteration order.
    			oid = oid + (String)BfpBeanUtils.getValueByProperty(vo, "oid")+",";
    		}
    	}
    	if(!StringUtils.isEmpty(oid))
    		oid = oid.substring(0, oid.lastIndexOf(","));
    	return oid;
    }

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public String getNodeCode() {
		return nodeCode;
	}
	
	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}

	


}
