/*
 * Records one reply posted on a sale opportunity trace: the SaleOpporunityTraceVO it answers, two
 * staff references, a time, the text, voice and image payloads, and a thumbs-up flag. It extends
 * GeneralBasicDataVO; every public constant spells the name of the field after it. The accessors
 * only store and return values, with no checks or defaults beyond those of Java itself.
 */
package org.evlaren.crm.customer.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleOpporunityTraceReplyVO extends GeneralBasicDataVO {

	public final static String OPPORUNITYTRACE = "opporunityTrace";
	private SaleOpporunityTraceVO opporunityTrace;
	public SaleOpporunityTraceVO getOpporunityTrace() {
		return opporunityTrace;
	}
	public void setOpporunityTrace(SaleOpporunityTraceVO opporunityTrace) {
		this.opporunityTrace = opporunityTrace;
	}
	
	public final static String REPLYPEOPLE = "replyPeople";
	/**
	 * replyPeople and replyTo are distinct StaffVO references; because both have the same type,
	 * passing a value to the wrong setter still compiles.
	 */
	private StaffVO replyPeople;
	public StaffVO getReplyPeople() {
		return replyPeople;
	}
	public void setReplyPeople(StaffVO replyPeople) {
		this.replyPeople = replyPeople;
	}
	
	public final static String REPLYTO = "replyTo";
	private StaffVO replyTo;
	public StaffVO getReplyTo() {
		return replyTo;
	}
	public void setReplyTo(StaffVO replyTo) {
		this.replyTo = replyTo;
	}
	
	public final static String REPLYTIME = "replyTime";
	private Timestamp replyTime;
	
	public Timestamp getReplyTime() {
		return replyTime;
	}
	public void setReplyTime(Timestamp replyTime) {
		this.replyTime = replyTime;
	}

	public final static String REPLYCONTENT = "replyContent";
	private String replyContent;
	
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public final static String VOICE = "voice";
	private String voice;

	public String getVoice() {
		return voice;
	}
	public void setVoice(String voice) {
		this.voice = voice;
	}

	public final static String IMAGE = "image";
	private String image;
	
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}


	public final static String VOICETIME = "voiceTime";
	/**
	 * Kept as a String rather than a number, so no unit or range is enforced here.
	 */
	private String voiceTime;

	public String getVoiceTime() {
		return voiceTime;
	}
	public void setVoiceTime(String voiceTime) {
		this.voiceTime = voiceTime;
	}
	
	public final static String ISTHUMBSUP = "isThumbsUp";
	/**
	 * Primitive boolean, so it reads false until set and can never be null; under JavaBeans naming
	 * the accessor isIsThumbsUp exposes the property isThumbsUp, which is the value of ISTHUMBSUP.
	 */
	private boolean isThumbsUp;
	public boolean isIsThumbsUp() {
		return isThumbsUp;
	}
	public void setIsThumbsUp(boolean isThumbsUp) {
		this.isThumbsUp = isThumbsUp;
	}

}
