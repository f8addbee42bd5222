/*
 * Describes one hot spot on a guide image: a numeric code, a name, and a rectangle given as x and
 * y position plus width and height in pixels. It can also link to a ProjectDevelopProcessVO and
 * carry a processCode string. A boolean developProcess flag is stored alongside the process
 * object, and nothing here keeps the two in step. The parent field points back to a
 * ConstReGuideVO.
 */
package org.evlaren.constructionreport.dg_constremanage.vo;

import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.core.template.vo.GeneralHdDetailVO;

public class ConstReGuideHotLineVO extends GeneralHdDetailVO {
	/**涉及流程*/
	public static final String PROJECTDEVELOPPROCESS = "projectDevelopProcess";
	private ProjectDevelopProcessVO projectDevelopProcess;
	public static final String PROCESSCODE = "processCode";
	private String processCode;
	/**编号*/
    public static final String HOTCODE = "hotCode";
    /**
     * A plain int that starts at 0, so a new row reports code 0 until setHotCode is called.
     */
    private int hotCode;

    /**热点名称*/
    public static final String HOTNAME = "hotName";
    private String hotName;

    /**区域x轴位置*/
    public static final String COORDXPX = "coordXpx";
    /**
     * All four pixel values are plain ints with no range check. Zero or negative sizes, and
     * positions outside the image, are stored as given.
     */
    private int coordXpx;

    /**区域大小-高*/
    public static final String COORDHPX = "coordHpx";
    private int coordHpx;

    /**区域y轴位置*/
    public static final String COORDYPX = "coordYpx";
    private int coordYpx;

    /**区域大小-宽*/
    public static final String COORDWPX = "coordWpx";
    private int coordWpx;

    /**是否涉及流程*/
    public static final String DEVELOPPROCESS = "developProcess";
    /**
     * Independent of projectDevelopProcess: setting one does not change the other. A row can
     * therefore report true with a null process, or false while a process is set.
     */
    private boolean developProcess;
	
    
	public String getProcessCode() {
		return processCode;
	}

	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}
	
	public ProjectDevelopProcessVO getProjectDevelopProcess() {
		return projectDevelopProcess;
	}

	public void setProjectDevelopProcess(
			ProjectDevelopProcessVO projectDevelopProcess) {
		this.projectDevelopProcess = projectDevelopProcess;
	}

	public int  getHotCode () {
        return this.hotCode;
    }

    public void setHotCode (int  hotCode){
            this.hotCode = hotCode;
    }

    public String getHotName () {
        return this.hotName;
    }

    public void setHotName (String hotName){
            this.hotName = hotName;
    }

    public int  getCoordXpx () {
        return this.coordXpx;
    }

    public void setCoordXpx (int  coordXpx){
            this.coordXpx = coordXpx;
    }

    public int  getCoordHpx () {
        return this.coordHpx;
    }

    public void setCoordHpx (int  coordHpx){
            this.coordHpx = coordHpx;
    }

    public int  getCoordYpx () {
        return this.coordYpx;
    }

    public void setCoordYpx (int  coordYpx){
            this.coordYpx = coordYpx;
    }

    public int  getCoordWpx () {
        return this.coordWpx;
    }

    public void setCoordWpx (int  coordWpx){
            this.coordWpx = coordWpx;
    }
    
    /**
     * Returns the flag stored in the developProcess field by the setter.
     */
    public boolean  isDevelopProcess () {
        return this.developProcess;
    }

    public void setDevelopProcess (boolean  developProcess){
            this.developProcess = developProcess;
    }

    /**
     * Back-reference to the owning guide. It is not set by this class, so callers must set it when
     * they add the row.
     */
    private ConstReGuideVO parent;
	public ConstReGuideVO getParent()
	{
		return this.parent;
	}
	public void setParent(ConstReGuideVO parent){
		this.parent=parent;
	}
}
