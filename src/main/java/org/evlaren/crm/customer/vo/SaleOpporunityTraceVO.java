/*
 * Models one follow-up (trace) on a sale opportunity: when and by whom it happened, what was said,
 * attached images and voice, location, the rooms seen and the follow type, plus the next trace it
 * schedules. It links back to its SaleOpporunityVO and to a SaleOpporunityTracePlanVO, and also
 * carries nextTraceContent and nextTraceDate under the same names that plan uses; nothing here
 * copies values between the two. Most state lives in plain fields, but the stay-see lines live in
 * the line storage inherited from HdBasicDataVO.
 */
package org.evlaren.crm.customer.vo;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleOpporunityTraceVO extends HdBasicDataVO {
	
	/**
	 * Reads the line collection the superclass keeps under the key staySeeLine; this key must stay
	 * identical to the one in setStaySeeLine, or the two methods would address different lines.
	 */
	public  Collection getStaySeeLine(){
		return super.getLine("staySeeLine");		
	}
	/**
	 * setLine is the inherited method, as this class does not override it, so it writes to the
	 * same storage that getLine reads above; the Collection is raw, so element types are not
	 * checked at compile time.
	 */
	public  void setStaySeeLine(Collection newStaySeeLine){
		setLine("staySeeLine",newStaySeeLine);		
	}

	public final static String SALEOPPORUNITY="saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}
	
	public final static String TRACEPLAN = "tracePlan";
	private SaleOpporunityTracePlanVO tracePlan;
	
	
	public SaleOpporunityTracePlanVO getTracePlan() {
		return tracePlan;
	}
	public void setTracePlan(SaleOpporunityTracePlanVO tracePlan) {
		this.tracePlan = tracePlan;
	}

	public final static String TRACEDATE="traceDate";
	/**
	 * Timestamp keeps both date and time of the trace, whereas nextTraceDate below is a
	 * java.sql.Date holding only a day.
	 */
	private Timestamp traceDate;
	public Timestamp getTraceDate() {
		return traceDate;
	}
	public void setTraceDate(Timestamp traceDate) {
		this.traceDate = traceDate;
	}

	public final static String TRACECONTENT="traceContent";
	private String traceContent;
	public String getTraceContent() {
		return traceContent;
	}
	public void setTraceContent(String traceContent) {
		this.traceContent = traceContent;
	}

	public final static String TRACEPEOPLE="tracePeople";
	private StaffVO tracePeople;
	public StaffVO getTracePeople() {
		return tracePeople;
	}
	public void setTracePeople(StaffVO tracePeople) {
		this.tracePeople = tracePeople;
	}

	public final static String IMAGES="images";
	/**
	 * A single String, not a list; any separation of several images is not done in this class.
	 */
	private String images;
	public String getImages() {
		return images;
	}
	public void setImages(String images) {
		this.images = images;
	}

	public final static String VOICE="voice";
	private String voice;
	public String getVoice() {
		return voice;
	}
	public void setVoice(String voice) {
		this.voice = voice;
	}
	
	public final static String VOICETIME="voiceTime";
	private String voiceTime;
	public String getVoiceTime() {
		return voiceTime;
	}
	public void setVoiceTime(String voiceTime) {
		this.voiceTime = voiceTime;
	}
	
	public final static String LOCATION="location";
	private String location;
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	
	public final static String NEXTTRACECONTENT="nextTraceContent";
	private String nextTraceContent;
	public String getNextTraceContent() {
		return nextTraceContent;
	}
	public void setNextTraceContent(String nextTraceContent) {
		this.nextTraceContent = nextTraceContent;
	}
	
	public final static String NEXTTRACEDATE="nextTraceDate";
	private Date nextTraceDate;
	public Date getNextTraceDate() {
		return nextTraceDate;
	}
	public void setNextTraceDate(Date nextTraceDate) {
		this.nextTraceDate = nextTraceDate;
	}
	public final static String ISNORMALTRACE = "isNormalTrace";
	/**
	 * Primitive boolean, false until set; isIsNormalTrace yields the JavaBeans property
	 * isNormalTrace, the value of ISNORMALTRACE.
	 */
	private boolean isNormalTrace;
	public boolean isIsNormalTrace() {
		return isNormalTrace;
	}
	public void setIsNormalTrace(boolean isNormalTrace) {
		this.isNormalTrace = isNormalTrace;
	}
	public final static String SEEROOMS = "seeRooms";
	private Set<RoomVO> seeRooms;

	/**
	 * Returns the stored Set itself, so changes a caller makes to it alter this object's rooms.
	 */
	public Set<RoomVO> getSeeRooms() {
		return seeRooms;
	}
	public void setSeeRooms(Set<RoomVO> seeRooms) {
		this.seeRooms = seeRooms;
	}

	
	public final static String TRACETYPENEW = "traceTypeNew";
	/**
	 * Same FollowTypeVO type as obtainType in SaleOpporunityVO.
	 */
	private FollowTypeVO traceTypeNew;
	
	public FollowTypeVO getTraceTypeNew() {
		return traceTypeNew;
	}
	public void setTraceTypeNew(FollowTypeVO traceTypeNew) {
		this.traceTypeNew = traceTypeNew;
	}
	
	
}
