/*
 * Describes a process guide: a code and name, a guide image as bytes with its pixel width and
 * height, and display settings for six named variants. Each of the unDo, doing, finish, ahead,
 * delay and delayUndo variants has a background colour string and an icon held as raw bytes.
 * aheadError and delayError are plain ints stored alongside these settings. Two row collections,
 * role lines and hot lines, are kept by the PGeneralHdVO base class under string keys rather than
 * in fields. The linked ProjectDevelopProcessVO is held directly in a field.
 */
package org.evlaren.constructionreport.dg_constremanage.vo;

import com.fennorex.ris.core.vo.PGeneralHdVO;

import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;

public class ConstReGuideVO extends PGeneralHdVO {
	public static final String PROJECTDEVELOPPROCESS = "projectDevelopProcess";
	private ProjectDevelopProcessVO projectDevelopProcess;
	public static final String UNDOBGCOLOR = "unDoBgColor";
	private String unDoBgColor;
	public static final String DOINGBGCOLOR = "doingBgColor";
	private String doingBgColor;
	public static final String FINISHBGCOLOR = "finishBgColor";
	private String finishBgColor;
	public static final String AHEADBGCOLOR = "aheadBgColor";
	private String aheadBgColor;
	public static final String DELAYBGCOLOR = "delayBgColor";
	private String delayBgColor;
	public static final String UNDOICON = "unDoIcon";
	/**
	 * The icon setters store the caller's array reference, not a copy, so later writes to that
	 * array show up through the matching getter.
	 */
	private byte[] unDoIcon;
	/**
	 * The value is doingicon in lower case, matching the field name, unlike the camel-cased names
	 * of the other icon constants.
	 */
	public static final String DOINGICON = "doingicon";
	private byte[] doingicon;
	public static final String FINISHICON = "finishIcon";
	private byte[] finishIcon;
	public static final String AHEADICON = "aheadIcon";
	private byte[] aheadIcon;
	public static final String DELAYICON = "delayIcon";
	private byte[] delayIcon;
	public static final String DELAYUNDOBGCOLOR = "delayUndoBgColor";
	private String delayUndoBgColor;
	public static final String DELAYUNDOICON = "delayUndoIcon";
	private byte[] delayUndoIcon;
	public static final String AHEADERROR = "aheadError";
	/**
	 * aheadError and delayError start at 0 and are stored without any range check.
	 */
	private int aheadError;
	public static final String DELAYERROR = "delayError";
	private int delayError;
	/**编码*/
    public static final String CODE = "code";
    private String code;

    /**名称*/
    public static final String NAME = "name";
    private String name;
	
    /**流程指引图*/
    public static final String GUIDEIMG = "guideimg";
    /**
     * Image bytes are kept as given; imgwidth and imgheight are separate fields and are never
     * derived from these bytes.
     */
    private byte[] guideimg;

    /**图片宽像素*/
    public static final String IMGWIDTH = "imgwidth";
    /**
     * Because nothing ties this to guideimg, replacing the image without also setting imgwidth and
     * imgheight leaves the old dimensions in place.
     */
    private int imgwidth;

    /**图片高像素*/
    public static final String IMGHEIGHT = "imgheight";
    private int imgheight;

    /**
     * Role lines live in the base class under this string key, and the setter must use the same
     * key. A mismatch would send writes to one collection and reads to another. The raw Collection
     * carries no element type.
     */
    @SuppressWarnings("rawtypes")
	public Collection getConstReGuideRoleLine () {
        return super.getLine( "constReGuideRoleLine");
    }

    @SuppressWarnings("rawtypes")
	public void setConstReGuideRoleLine (Collection constReGuideRoleLine){
            setLine( "constReGuideRoleLine",constReGuideRoleLine);
    }

    /**
     * Uses the same keyed storage as the role lines but under its own key, so hot-spot rows and
     * role rows stay in separate collections.
     */
    @SuppressWarnings("rawtypes")
	public Collection getConstReGuideHotLine () {
        return super.getLine( "constReGuideHotLine");
    }

    @SuppressWarnings("rawtypes")
	public void setConstReGuideHotLine (Collection constReGuideHotLine){
            // Stores under the key that getConstReGuideHotLine reads. Both strings must change
            // together.
            setLine( "constReGuideHotLine",constReGuideHotLine);
    }
    
    public ProjectDevelopProcessVO getProjectDevelopProcess () {
        return this.projectDevelopProcess;
    }

    public void setProjectDevelopProcess (ProjectDevelopProcessVO projectDevelopProcess){
            this.projectDevelopProcess = projectDevelopProcess;
    }

    public String getUnDoBgColor () {
        return this.unDoBgColor;
    }

    public void setUnDoBgColor (String unDoBgColor){
            this.unDoBgColor = unDoBgColor;
    }
    
    public String getDoingBgColor () {
        return this.doingBgColor;
    }

    public void setDoingBgColor (String doingBgColor){
            this.doingBgColor = doingBgColor;
    }
    
    public String getFinishBgColor () {
        return this.finishBgColor;
    }

    public void setFinishBgColor (String finishBgColor){
            this.finishBgColor = finishBgColor;
    }
    
    public String getAheadBgColor () {
        return this.aheadBgColor;
    }

    public void setAheadBgColor (String aheadBgColor){
            this.aheadBgColor = aheadBgColor;
    }
    
    public String getDelayBgColor () {
        return this.delayBgColor;
    }

    public void setDelayBgColor (String delayBgColor){
            this.delayBgColor = delayBgColor;
    }
    
    public byte[] getUnDoIcon () {
        return this.unDoIcon;
    }

    public void setUnDoIcon (byte[] unDoIcon){
            // Keeps the array reference itself; a null argument clears the icon.
            this.unDoIcon = unDoIcon;
    }
    
    public byte[] getDoingicon () {
        return this.doingicon;
    }

    public void setDoingicon (byte[] doingicon){
            this.doingicon = doingicon;
    }
    
    public byte[] getFinishIcon () {
        return this.finishIcon;
    }

    public void setFinishIcon (byte[] finishIcon){
            this.finishIcon = finishIcon;
    }

    
    public byte[] getAheadIcon () {
        return this.aheadIcon;
    }

    public void setAheadIcon (byte[] aheadIcon){
            this.aheadIcon = aheadIcon;
    }
    
    public byte[] getDelayIcon () {
        return this.delayIcon;
    }

    public void setDelayIcon (byte[] delayIcon){
            this.delayIcon = delayIcon;
    }
    
    
    public String getDelayUndoBgColor () {
        return this.delayUndoBgColor;
    }

    public void setDelayUndoBgColor (String delayUndoBgColor){
            this.delayUndoBgColor = delayUndoBgColor;
    }

    
    public byte[] getDelayUndoIcon () {
        return this.delayUndoIcon;
    }

    public void setDelayUndoIcon (byte[] delayUndoIcon){
            this.delayUndoIcon = delayUndoIcon;
    }
    
    public int  getAheadError () {
        return this.aheadError;
    }

    public void setAheadError (int aheadError){
            // Negative values are stored as given.
            this.aheadError = aheadError;
    }

    public int  getDelayError () {
        return this.delayError;
    }

    public void setDelayError (int  delayError){
            this.delayError = delayError;
    }
    
    public String getCode () {
        return this.code;
    }

    public void setCode (String code){
            this.code = code;
    }

    public String getName () {
        return this.name;
    }

    public void setName (String name){
            this.name = name;
    }
    
    public byte[] getGuideimg () {
        return this.guideimg;
    }

    public void setGuideimg (byte[] guideimg){
            // Replaces only the bytes; the stored width and height stay as they were.
            this.guideimg = guideimg;
    }
    
    public int  getImgwidth () {
        return this.imgwidth;
    }

    public void setImgwidth (int  imgwidth){
            this.imgwidth = imgwidth;
    }

    public int  getImgheight () {
        return this.imgheight;
    }

    public void setImgheight (int  imgheight){
            this.imgheight = imgheight;
    }
}
