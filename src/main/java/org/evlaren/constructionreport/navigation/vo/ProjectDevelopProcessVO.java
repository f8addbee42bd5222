package org.evlaren.constructionreport.navigation.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.groupmanagement.groupdata.vo.DevelopTaskTypeVO;
import org.evlaren.metadata.core.MActivity;

public class ProjectDevelopProcessVO extends VoucherWithAttachmentVO {

	/**
	 * @uml.property  name="project"
	 */
	public static final String PROJECT = "project";

	/**
	 * @uml.property  name="project"
	 * @uml.associationEnd  multiplicity="(1 1)"
	 */
	private IProjectVO project;

	/** 
	 * @return  the project
	 * @uml.property  name="project"
	 */
	public IProjectVO getProject() {
		return this.project;
	}

	/** 
	 * @param project  the project to set
	 * @uml.property  name="project"
	 */
	public void setProject(IProjectVO project) {
		this.project = project;
	}

	/**
	 * @return  the projectDevelopProcessLine
	 * @uml.property  name="projectDevelopProcessLine"
	 */
	public Collection getProjectDevelopProcessLine() {
		return super.getLine("projectDevelopProcessLine");
	}

	/** 
	 * @param projectDevelopProcessLine  the projectDevelopProcessLine to set
	 * @uml.property  name="projectDevelopProcessLine"
	 */
	public void setProjectDevelopProcessLine(
			Collection projectDevelopProcessLine) {
		super.setLine("projectDevelopProcessLine", projectDevelopProcessLine);
	}
	
    /**
	 * @return  the preposeWorkLine
	 * @uml.property  name="preposeWorkLine"
	 */
    public Collection getPreposeWorkLine() {
		return super.getLine("preposeWorkLine");
	}

	/** 
	 * @param preposeWorkLine  the preposeWorkLine to set
	 * @uml.property  name="preposeWorkLine"
	 */
	public void setPreposeWorkLine(Collection preposeWorkLine) {
		super.setLine("preposeWorkLine", preposeWorkLine);
	}

	/**
	 * @uml.property  name="developProcess"
	 */
	public static final String DEVELOPPROCESS = "developProcess";

	/**
	 * @uml.property  name="developProcess"
	 */
	private boolean developProcess;

	/** 
	 * @return  the developProcess
	 * @uml.property  name="developProcess"
	 */
	public boolean isDevelopProcess() {
		return this.developProcess;
	}

	/** 
	 * @param developProcess  the developProcess to set
	 * @uml.property  name="developProcess"
	 */
	public void setDevelopProcess(boolean developProcess) {
		this.developProcess = developProcess;
	}

	/**
	 * @uml.property  name="bosinessActivity"
	 * @uml.associationEnd  
	 */
	public static final String BOSINESSACTIVITY = "bosinessActivity";

	/**
	 * @uml.property  name="bosinessActivity"
	 * @uml.associationEnd  multiplicity="(1 1)"
	 */
	private MActivity bosinessActivity;

	/** 
	 * @return  the bosinessActivity
	 * @uml.property  name="bosinessActivity"
	 */
	public MActivity getBosinessActivity() {
		return this.bosinessActivity;
	}

	/** 
	 * @param bosinessActivity  the bosinessActivity to set
	 * @uml.property  name="bosinessActivity"
	 */
	public void setBosinessActivity(
			MActivity bosinessActivity) {
		this.bosinessActivity = bosinessActivity;
	}

	/**
	 * @uml.property  name="taskType"
	 * @uml.associationEnd  
	 */
	public static final String TASKTYPE = "taskType";

	/**
	 * @uml.property  name="taskType"
	 * @uml.associationEnd  multiplicity="(1 1)"
	 */
	private DevelopTaskTypeVO taskType;

	/** 
	 * @return  the taskType
	 * @uml.property  name="taskType"
	 */
	public DevelopTaskTypeVO getTaskType() {
		return this.taskType;
	}

	/** 
	 * @param taskType  the taskType to set
	 * @uml.property  name="taskType"
	 */
	public void setTaskType(DevelopTaskTypeVO taskType) {
		this.taskType = taskType;
	}

	/**
	 * @uml.property  name="describe"
	 */
	public static final String DESCRIBE = "describe";

	/**
	 * @uml.property  name="describe"
	 */
	private String describe;

	/** 
	 * @return  the describe
	 * @uml.property  name="describe"
	 */
	public String getDescribe() {
		return this.describe;
	}

	/** 
	 * @param describe  the describe to set
	 * @uml.property  name="describe"
	 */
	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/**
	 * @uml.property  name="workGuide"
	 */
	public static final String WORKGUIDE = "workGuide";

	/**
	 * @uml.property  name="workGuide"
	 */
	private String workGuide;

	/** 
	 * @return  the workGuide
	 * @uml.property  name="workGuide"
	 */
	public String getWorkGuide() {
		return this.workGuide;
	}

	/** 
	 * @param workGuide  the workGuide to set
	 * @uml.property  name="workGuide"
	 */
	public void setWorkGuide(String workGuide) {
		this.workGuide = workGuide;
	}

	/**
	 * @uml.property  name="workGuideAttachment"
	 */
	public static final String WORKGUIDEFILE = "workGuideAttachment";

	/**
	 * @uml.property  name="workGuideAttachment"
	 */
	private byte[] workGuideAttachment;

	/** 
	 * @return  the workGuideAttachment
	 * @uml.property  name="workGuideAttachment"
	 */
	public byte[] getWorkGuideAttachment() {
		return this.workGuideAttachment;
	}

	/** 
	 * @param workGuideAttachment  the workGuideAttachment to set
	 * @uml.property  name="workGuideAttachment"
	 */
	public void setWorkGuideAttachment(byte[] workGuideAttachment) {
		this.workGuideAttachment = workGuideAttachment;
	}

	/**
	 * @uml.property  name="start"
	 */
	public static final String START = "start";

	/**
	 * @uml.property  name="start"
	 */
	private boolean start;

	/** 
	 * @return  the start
	 * @uml.property  name="start"
	 */
	public boolean isStart() {
		return this.start;
	}

	/** 
	 * @param start  the start to set
	 * @uml.property  name="start"
	 */
	public void setStart(boolean start) {
		this.start = start;
	}

	/**
	 * @uml.property  name="struId"
	 */
	public static final String STRUID = "struId";

	/**
	 * @uml.property  name="struId"
	 */
	private String struId = null;

	/** 
	 * @return  the struId
	 * @uml.property  name="struId"
	 */
	public String getStruId() {
		return this.struId;
	}

	/** 
	 * @param struId  the struId to set
	 * @uml.property  name="struId"
	 */
	public void setStruId(String struId) {
		this.struId = struId;
	}

	/**
	 * @uml.property  name="leaf"
	 */
	public static final String LEAF = "leaf";

	/**
	 * @uml.property  name="leaf"
	 */
	private boolean leaf;

	/** 
	 * @return  the leaf
	 * @uml.property  name="leaf"
	 */
	public boolean isLeaf() {
		return this.leaf;
	}

	/** 
	 * @param leaf  the leaf to set
	 * @uml.property  name="leaf"
	 */
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	/**
	 * @uml.property  name="code"
	 */
	public static final String CODE = "code";

	/**
	 * @uml.property  name="code"
	 */
	private String code;

	/** 
	 * @return  the code
	 * @uml.property  name="code"
	 */
	public String getCode() {
		return this.code;
	}

	/** 
	 * @param code  the code to set
	 * @uml.property  name="code"
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @uml.property  name="name"
	 */
	public static final String NAME = "name";

	/**
	 * @uml.property  name="name"
	 */
	private String name;

	/** 
	 * @return  the name
	 * @uml.property  name="name"
	 */
	public String getName() {
		return this.name;
	}

	/** 
	 * @param name  the name to set
	 * @uml.property  name="name"
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @uml.property  name="parentNode"
	 * @uml.associationEnd  
	 */
	public static final String PARENTNODE = "parentNode";

	/**
	 * @uml.property  name="parentNode"
	 * @uml.associationEnd  
	 */
	private ProjectDevelopProcessVO parentNode;

	/** 
	 * @return  the parentNode
	 * @uml.property  name="parentNode"
	 */
	public ProjectDevelopProcessVO getParentNode() {
		return this.parentNode;
	}

	/** 
	 * @param parentNode  the parentNode to set
	 * @uml.property  name="parentNode"
	 */
	public void setParentNode(
			ProjectDevelopProcessVO parentNode) {
		this.parentNode = parentNode;
	}

	/**
	 * @uml.property  name="repeat"
	 */
	public static final String REPEAT = "repeat";

	/**
	 * @uml.property  name="repeat"
	 */
	private boolean repeat;

	/** 
	 * @return  the repeat
	 * @uml.property  name="repeat"
	 */
	public boolean isRepeat() {
		return this.repeat;
	}

	/** 
	 * @param repeat  the repeat to set
	 * @uml.property  name="repeat"
	 */
	public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}

	public String getAttachmentProperty() {
		return "projectDevelopProcessLine";
	}
}
