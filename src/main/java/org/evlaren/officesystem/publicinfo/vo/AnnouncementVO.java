/*
 * Announcement header record holding the notice text, type, template and publishing metadata. It
 * reaches its child rows through string-keyed lines inherited from OAVoucherVO. Attachments,
 * lines, release ranges and view records are each read and written with getLine/setLine under a
 * fixed key, so a getter and its setter must use the same spelling. The public string constants
 * repeat each field's name for code that refers to properties by name. Two flags, issue and toTop,
 * are recomputed from stored timestamps and the current clock on every read, so a value set
 * directly lasts only until the next call to its getter.
 */
package org.evlaren.officesystem.publicinfo.vo;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.officesystem.utils.OAVoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AnnouncementVO extends OAVoucherVO implements IHdBasicDataVO {
	public static final String NOTICETYPE = "noticeType";
	private NoticeTypeVO noticeType;
	
	public static final String NOTICETITLE = "noticeTitle";
	private String noticeTitle;
	
	
	
	public static final String NOTICECONTENT = "noticeContent";
	private String noticeContent;
	

	
	
	public static final String NOTICESTATUS = "noticeStatus";
	/**
	 * Starts at -1 rather than 0 and keeps that value until setNoticeStatus assigns another.
	 */
	private short noticeStatus = -1;
	
	public static final String PUBLISHED = "published";
	/**
	 * Because java.sql.Date is imported, the plain Date type used for endTopDate and ldate is this
	 * same java.sql.Date, unlike the Timestamp fields further down.
	 */
	private java.sql.Date published;
	
	
	public static final String ENDTOPDATE = "endTopDate";
	private Date endTopDate;
	
	

	public static final String TOP = "top";
	/**
	 * Plain stored flag. isToTop reads neither this field nor endTopDate, so the two pinning
	 * markers are kept separately.
	 */
	private boolean top;
	
	
	
	public static final String TEXTMESSAGE = "textMessage";
	private boolean textMessage;
	
	
	
	
	
	public static final String RELEASE = "release";
	private String release;
	
	
	public static final String TEXTRANGE = "textRange";
	private String textRange;
	
    
	
	public static final String RELEASERANGE = "releaseRange";
	private String releaseRange;
	
	
	public static final String KEYWORD = "keyword";
	private String keyword;
	
	
	public static final String THEMEWORD = "themeWord";
	private String themeWord;
	

	public static final String DISPATCHFONTSIZE = "dispatchFontSize";
	private String dispatchFontSize;
	
	
	public static final String OPENISSUE = "openIssue";
	private boolean openIssue;
	
	
	
	public static final String NOTICETEMPLATE = "noticeTemplate";
	private DocumentTemplateVO noticeTemplate;
	
	
	
	
	
	public static final String RELERANGES = "releRanges";
	/**
	 * Typed staff set stored in its own field. It is separate from the collection that
	 * getReleRange/setReleRange keep under the inherited "releRange" line key.
	 */
	private Set<StaffVO> releRanges;
	
 
	public static final String ISSUEPERSON = "issuePerson";
	private StaffVO issuePerson;
	
	
	/**
	 * A non-null value here is the first condition isIssue checks.
	 */
	public static final String ISSUEDATE = "issueDate";
	private Timestamp issueDate;
	
	
	public static final String ENDPERSON = "endPerson";
	private StaffVO endPerson;
	
	
	/**
	 * Upper bound for isIssue. Null means no end; otherwise the notice counts as issued up to and
	 * including this instant.
	 */
	public static final String ENDTIME = "endTime";
	private Timestamp endTime;
	
	
	
	public static final String STICKPERSON = "stickperson";
	private StaffVO stickperson;
	
	
	/**
	 * A non-null value here is the first condition isToTop checks, with stickEndTime as the
	 * matching upper bound.
	 */
	public static final String STICKTIME = "stickTime";
	private Timestamp stickTime;
	
	
    public static final String STICKENDTIME = "stickEndTime";
    private Timestamp stickEndTime;
	

    public static final String ISSUE = "issue";
    
    
 	/**
 	 * Holds the last result of isIssue. setIssue can change it, but the next isIssue call
 	 * overwrites it.
 	 */
 	private boolean issue;
 	
 	
    public static final String TOTOP = "toTop";
    
    /**
     * Holds the last result of isToTop and is overwritten on each call to it, the same way as
     * issue.
     */
    private boolean toTop;
    
    public static final String LDATE = "ldate";
    private java.sql.Date ldate; 

    public AnnouncementVO(){
    }
    
	
	/**
	 * Explicitly null until setLname is called. Unlike most fields, it has no name constant.
	 */
	private String lname = null;
	
	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}
	
	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getReleaseRange() {
		return releaseRange;
	}

	public void setReleaseRange(String releaseRange) {
		this.releaseRange = releaseRange;
	}

	/**
	 * Reads the child rows stored under the "announcementLine" key of the inherited line storage.
	 * The key must match the one in setAnnouncementLine.
	 */
	public Collection getAnnouncementLine(){
		return super.getLine("announcementLine");
	}
	
	public void setAnnouncementLine(Collection announcementLine) {
		setLine("announcementLine", announcementLine);
	}
	public NoticeTypeVO getNoticeType() {
		return noticeType;
	}
	public void setNoticeType(NoticeTypeVO noticeType) {
		this.noticeType = noticeType;
	}
	
	
	public String getNoticeTitle() {
		return noticeTitle;
	}

	public void setNoticeTitle(String noticeTitle) {
		this.noticeTitle = noticeTitle;
	}

	public String getNoticeContent() {
		return noticeContent;
	}

	public short getNoticeStatus() {
		return noticeStatus;
	}
	public void setNoticeStatus(short noticeStatus) {
		this.noticeStatus = noticeStatus;
	}
	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}
	public Date getPublished() {
		return published;
	}
	public void setPublished(Date published) {
		this.published = published;
	}
	public boolean isTextMessage() {
		return textMessage;
	}
	public void setTextMessage(boolean textMessage) {
		this.textMessage = textMessage;
	}
	public String getTextRange() {
		return textRange;
	}
	public void setTextRange(String textRange) {
		this.textRange = textRange;
	}
	/**
	 * Uses the line key "releRange", not the releRanges field, so callers pick one of the two
	 * storages and must read from the same one.
	 */
	public Collection getReleRange() {
		return super.getLine("releRange");
	}
	public void setReleRange(Collection releRange) {
		setLine("releRange", releRange);
	}
   
	
	/**
	 * Attachments live under the "announcementAttach" line key, which is also the value
	 * getAttachmentProperty returns.
	 */
	public Collection getAnnouncementAttach() {
		return super.getLine("announcementAttach");
	}

	
	
	public void setAnnouncementAttach(Collection announcementAttach) {
		setLine("announcementAttach", announcementAttach);
	}
	
	/**
	 * Overrides the parent method that names the attachment property. It must stay equal to the
	 * key used by getAnnouncementAttach and setAnnouncementAttach, or the two will address
	 * different collections.
	 */
	@Override
	public String getAttachmentProperty() {
		return "announcementAttach";
	}
	
	public Date getEndTopDate() {
		return endTopDate;
	}

	

	public void setEndTopDate(Date endTopDate) {
		this.endTopDate = endTopDate;
	}
	
	public boolean isTop() {
		return top;
	}

	public void setTop(boolean top) {
		this.top = top;
	}
	
	public String getThemeWord() {
		return themeWord;
	}
	public void setThemeWord(String themeWord) {
		this.themeWord = themeWord;
	}
	public String getDispatchFontSize() {
		return dispatchFontSize;
	}
	
	
	public void setDispatchFontSize(String dispatchFontSize) {
		this.dispatchFontSize = dispatchFontSize;
	}
	public boolean isOpenIssue() {
		return openIssue;
	}
	
	
	public void setOpenIssue(boolean openIssue) {
		this.openIssue = openIssue;
	}
	
	
	public DocumentTemplateVO getNoticeTemplate() {
		return noticeTemplate;
	}
	
	
	
	public void setNoticeTemplate(DocumentTemplateVO noticeTemplate) {
		this.noticeTemplate = noticeTemplate;
	}
	
	

	public StaffVO getIssuePerson() {
		return issuePerson;
	}
	
	
	
	public void setIssuePerson(StaffVO issuePerson) {
		this.issuePerson = issuePerson;
	}
	
	

	public Timestamp getIssueDate() {
		return issueDate;
	}
	
	
	
	public void setIssueDate(Timestamp issueDate) {
		this.issueDate = issueDate;
	}
	
	

	public StaffVO getEndPerson() {
		return endPerson;
	}
	
	
	
	public void setEndPerson(StaffVO endPerson) {
		this.endPerson = endPerson;
	}
	

	public Timestamp getEndTime() {
		return endTime;
	}
	
	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public StaffVO getStickperson() {
		return stickperson;
	}

	public void setStickperson(StaffVO stickperson) {
		this.stickperson = stickperson;
	}

	
	public Timestamp getStickTime() {
		return stickTime;
	}

	public void setStickTime(Timestamp stickTime) {
		this.stickTime = stickTime;
	}

	public Timestamp getStickEndTime() {
		return stickEndTime;
	}

	public void setStickEndTime(Timestamp stickEndTime) {
		this.stickEndTime = stickEndTime;
	}
	/**
	 * Recomputes the flag from the clock on each call. It is true only when issueDate is set and
	 * endTime is null or not before now, and it stores the result through setIssue. Example: with
	 * issueDate set and endTime one hour ahead, the result is true. The same record read two hours
	 * later gives false. With issueDate null, the result is false whatever endTime is.
	 */
	public boolean isIssue() {
		
		
		// Current time as a Timestamp, so compareTo can run against the stored end time.
		Timestamp time = new Timestamp((new java.util.Date()).getTime());
		// The >= 0 test keeps an end time exactly equal to now on the issued side.
		if(getIssueDate()!=null
				&&(getEndTime()==null
				||getEndTime().compareTo(time)>=0)){
			setIssue(true);
		}else{
			setIssue(false);
		}
		return issue;
	}

	public void setIssue(boolean issue) {
		this.issue = issue;
	}

	/**
	 * Same rule as isIssue, applied to stickTime and stickEndTime. Example: with stickTime set and
	 * stickEndTime null, it is pinned indefinitely. Once stickEndTime has passed, the result is
	 * false and the toTop field is reset to false.
	 */
	public boolean isToTop() {
		
		
		Timestamp time = new Timestamp((new java.util.Date()).getTime());
		if(getStickTime()!=null
				&&(getStickEndTime()==null
				||getStickEndTime().compareTo(time)>=0)){
			setToTop(true);
		}else{
			setToTop(false);
		}
		
		
		return toTop;
	}

	public void setToTop(boolean toTop) {
		this.toTop = toTop;
	}

	public Date getLdate() {
		return ldate;
	}
	
	public void setLdate(Date ldate) {
		this.ldate = ldate;
	}

	public Set<StaffVO> getReleRanges() {
		return releRanges;
	}

	public void setReleRanges(Set<StaffVO> releRanges) {
		this.releRanges = releRanges;
	}

	
	
	/**
	 * View records are kept under the "announcementView" line key, which must match the one in
	 * setAnnouncementView.
	 */
	public Collection getAnnouncementView() {
		return super.getLine("announcementView");
	}

	
	
	public void setAnnouncementView(Collection announcementView) {
		setLine("announcementView", announcementView);
	}
	
	
	
}
