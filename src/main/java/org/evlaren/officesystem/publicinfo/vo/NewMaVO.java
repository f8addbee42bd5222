/*
 * Holds the header of a news-style record: scalar details such as title, content, keyword, release
 * range, status, click count, images and the publish, stick and withdraw times and people, each
 * kept in a private field behind a plain getter and setter. Child collections are not fields here;
 * they pass straight through to the inherited line storage, each under its own literal key.
 * Nothing here validates values, relates one field to another or requires calls in any order, so a
 * value read back is exactly the last one set, or the field initializer if none was set.
 */
package org.evlaren.officesystem.publicinfo.vo;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Main header record. Child rows (newMaLine, newAttachment, newComments, newViewStaff, comments)
 * are held through the inherited getLine/setLine under fixed string keys.
 */
public class NewMaVO extends VoucherWithAttachmentVO  {

	/**
	 * Each string constant equals the bean property name of an accessor in this class, so
	 * name-based lookups can use the constant instead of a literal.
	 */
	public static final String CODE = "code";
	private String code;
	
	public static final String NAME = "name";
	private String name;
	
	public static final String REMARK = "remark";
    private String remark;
    
    public static final String NEWTYPE = "newType";
    /**
     * Holds the NewTypeVO reference as passed; the getter returns that same object, so changes
     * made through it show here.
     */
    private NewTypeVO newType;
    
    public static final String NEWTITLE = "newTitle";
	private String newTitle;
	
    public static final String RELEASE = "release";
	
	public static final String TOTOP = "toTop";
	/**
	 * Stored as a short starting at 0, unlike the boolean toTop in AnnouncementVO. It is not
	 * derived from the stick times.
	 */
	private short toTop = 0;
	/**
	 * The getRELEASE method returns the RELEASE constant, not this field's value; read this field
	 * through getRelease.
	 */
	private String release;
	
	public static final String LNAME = "lname";
	/**
	 * Holds a StaffVO object rather than a text value, so getLname returns a staff record.
	 */
	private StaffVO lname;
	
	
	public static final String COMMENTOBJECT = "commentObject";
	private String commentObject;
	
	public static final String PUBLISHCONTENT = "publishContent";
	private String publishContent;
	
	
	public static final String KEYWORD = "keyword";
	private String keyword;
	
	
	public static final String RELEASERANGE = "releaseRange";
	private String releaseRange;
	
	public static final String NEWSTATUS = "newStatus";
	/**
	 * Starts at 1 until the caller sets a status.
	 */
	private short newStatus = 1;
	
	public static final String CLICKS = "clicks";
	/**
	 * A plain int counter beginning at 0. Nothing here increments it or guards it against
	 * overflow.
	 */
	private int clicks = 0;
	
	public static final String PORTALPICSRC = "portalPicSrc";
	private String portalPicSrc;
	
	
	public static final String PUBLISHED = "published";
	private Timestamp published;
	
	/**
	 * Its value "comments" matches the literal key that getComments and setComments pass to the
	 * line storage, not the unused Comments field below.
	 */
	public static final String COMMENTS = "comments";
	/**
	 * This field is never read or written by the accessors below. They go through the line
	 * collections instead.
	 */
	private Collection Comments;
	   
	/**
	 * The byte arrays are stored and returned as given, with no copy made here.
	 */
	private  byte[] portalNewPic;
	
	public static final String EDITDATE = "editDate";
	/**
	 * Unlike the Timestamp fields, java.sql.Date carries only a calendar date with no time of day.
	 */
	private java.sql.Date editDate; 
	public static final String NEWPHOTO = "newPhoto";
	private byte[] newPhoto;

	public static final String PHOTONEW = "photoNew";
	/**
	 * Kept apart from newPhoto: storing a photo leaves this flag unchanged, and setting the flag
	 * stores no photo.
	 */
	private boolean photoNew; 
	public static final String NEWTEMPLATE = "newTemplate";
	private DocumentTemplateVO newTemplate;

	public static final String WITHDRAWTIME = "withdrawTime";
	
	private Timestamp withdrawTime;
	
	
	/**
	 * The value is "stickperson" with a lowercase p, matching the property name that
	 * getStickperson implies; a camel-case key would not match it.
	 */
	public static final String STICKPERSON = "stickperson";
	private StaffVO stickperson;

	public static final String WITHDRAWPERSON = "withdrawPerson";
	private StaffVO withdrawPerson;
	
	public static final String STICKTIME = "stickTime";
	private Timestamp stickTime;
	
	
    public static final String STICKENDTIME = "stickEndTime";
    private Timestamp stickEndTime;
	

    public static final String ISSUE = "issue";
    
    
 	/**
 	 * Plain stored flag. Unlike AnnouncementVO.isIssue, it is not derived from any timestamps.
 	 */
 	private boolean issue;
 	
	
	/**
	 * Sets nothing itself, so a new object starts with toTop 0, newStatus 1, clicks 0, issue and
	 * photoNew false, and every reference field null.
	 */
	public NewMaVO(){
    }
	
	public NewTypeVO getNewType() {
		return newType;
	}
	public void setNewType(NewTypeVO newType) {
		this.newType = newType;
	}
	

	public short getToTop() {
		return toTop;
	}

	
	public void setToTop(short toTop) {
		this.toTop = toTop;
	}

	/**
	 * Reads the "newMaLine" key; setNewMaLine writes the same literal, so renaming one without the
	 * other splits the collection into two keys.
	 */
	public Collection getNewMaLine(){
	return super.getLine("newMaLine");
	}
	
    public void setNewMaLine(Collection newMaLine) {
	   setLine("newMaLine", newMaLine);
	}
    
  	/**
  	 * Uses the literal "comments" rather than the COMMENTS constant, so the two must stay equal.
  	 */
  	public Collection getComments() {
  		return super.getLine("comments");
  	}

  	
  	
  	public void setComments(Collection comments) {
  		setLine("comments", comments);
  	}
  	
	
	public String getNewTitle() {
		return newTitle;
	}
	
	
	public void setNewTitle(String newTitle) {
		this.newTitle = newTitle;
	}
	
	
	
	
	
	public String getPublishContent() {
		return publishContent;
	}
	
	
	
	public void setPublishContent(String publishContent) {
		this.publishContent = publishContent;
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

		public short getNewStatus() {
			return newStatus;
		}
		
	    
	    public void setNewStatus(short newStatus) {
			this.newStatus = newStatus;
		}
	    
	    
	    public int getClicks() {
			return clicks;
		}
		
	    
	    public void setClicks(int clicks) {
			this.clicks = clicks;
		}
		
		public Timestamp getPublished() {
			return published;
		}
	    
	    
	    public void setPublished(Timestamp published) {
			this.published = published;
		}
		
    
    /**
     * The key is the singular "newAttachment" even though the setter's parameter is plural; both
     * methods must use the same string.
     */
    public Collection getNewAttachment() {
		return super.getLine("newAttachment");
	}

	
	
	public void setNewAttachment(Collection newAttachments) {
		setLine("newAttachment", newAttachments);
	}
    
    
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Overrides the inherited getRemark and returns only the value stored by setRemark here.
	 */
	@Override
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Always returns null, and the matching setter discards its argument.
	 */
	public String getPullCompanyStruId() {
		return null;
	}
    public void setPullCompanyStruId(String pullCompanyStruId) {
	}
    
    public String getPortalPicSrc() {
		return portalPicSrc;
	}
    
    public void setPortalPicSrc(String portalPicSrc) {
		this.portalPicSrc = portalPicSrc;
	}
    
    public  byte[] getPortalNewPic() {
  		return portalNewPic;
  	}

    public void setPortalNewPic(byte[] portalNewPic) {
  		this.portalNewPic = portalNewPic;
  	}

	
	public java.sql.Date getEditDate() {
		return editDate;
	}
	
	
	
	public void setEditDate(java.sql.Date editDate) {
		this.editDate = editDate;
	}
	
	
	/**
	 * Returns the stored array itself, so a caller changing its bytes changes this object's photo
	 * too.
	 */
	public byte[] getNewPhoto() {
		return newPhoto;
	}
	
	
	
	public void setNewPhoto(byte[] newPhoto) {
		this.newPhoto = newPhoto;
	}
	


	/**
	 * Reads the photoNew flag, whose default is false.
	 */
	public boolean isPhotoNew() {
		return photoNew;
	}

	public void setPhotoNew(boolean photoNew) {
		this.photoNew = photoNew;
	}

	public DocumentTemplateVO getNewTemplate() {
			return newTemplate;
		}
		
		
		
	public void setNewTemplate(DocumentTemplateVO newTemplate) {
			this.newTemplate = newTemplate;
		}
	
	public Timestamp getWithdrawTime() {
		return withdrawTime;
	}

	public void setWithdrawTime(Timestamp withdrawTime) {
		this.withdrawTime = withdrawTime;
	}
	
	public StaffVO getStickperson() {
		return stickperson;
	}

	public void setStickperson(StaffVO stickperson) {
		this.stickperson = stickperson;
	}

	public StaffVO getWithdrawPerson() {
		return withdrawPerson;
	}

	public void setWithdrawPerson(StaffVO withdrawPerson) {
		this.withdrawPerson = withdrawPerson;
	}
	
	public Timestamp getStickTime() {
		return stickTime;
	}

	public void setStickTime(Timestamp stickTime) {
		this.stickTime = stickTime;
	}

	/**
	 * stickTime and stickEndTime are set independently; nothing here checks that the end follows
	 * the start or updates toTop when either changes.
	 */
	public Timestamp getStickEndTime() {
		return stickEndTime;
	}

	public void setStickEndTime(Timestamp stickEndTime) {
		this.stickEndTime = stickEndTime;
	}
	public boolean isIssue() {
		return issue;
	}

	public void setIssue(boolean issue) {
		this.issue = issue;
	}

	/**
	 * "newComments" is a different key from "comments", so getNewComments and getComments return
	 * two separate collections.
	 */
	public Collection getNewComments() {
		return super.getLine("newComments");
	}
	
	
	
	public void setNewComments(Collection newComments) {
		setLine("newComments", newComments);
	}
	/**
	 * Stored under the "newViewStaff" key in the same line storage as the other child collections.
	 */
	public Collection getNewViewStaff() {
		return super.getLine("newViewStaff");
	}
	
	
	
	public void setNewViewStaff(Collection newViewStaff) {
		setLine("newViewStaff", newViewStaff);
	}
	
	
	public String getCommentObject() {
		return commentObject;
	}
	public void setCommentObject(String commentObject) {
		this.commentObject = commentObject;
	}
	
	public StaffVO getLname() {
		return lname;
	}

	

	public void setLname(StaffVO lname) {
		this.lname = lname;
	}

	/**
	 * Returns the release text; it is unrelated to the published timestamp and the issue flag,
	 * which are each set on their own.
	 */
	public String getRelease() {
		return release;
	}
	
	
	
	public void setRelease(String release) {
		this.release = release;
	}
	
	/**
	 * Static accessor for the RELEASE name constant.
	 */
	public static String getRELEASE() {
		return RELEASE;
	}
	

}
