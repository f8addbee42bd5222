/*
 * Web-side controller for meeting summaries, whose detail lines live in the "meetingSummaryLine"
 * property. The changeMeeingName action is handled here instead of by the parent, copying times,
 * charger, participants and content from the selected meeting plan into the summary, then
 * answering with the "mntInput" result so the input view is shown again. The voucher date is
 * displayed as yyyy-MM-dd; all other display keys, actions and saves go to the OA voucher main.
 */
package org.evlaren.officesystem.meetingmanagement.main;

import com.fennorex.ris.util.HDateTime;

import java.sql.Timestamp;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.meetingmanagement.vo.MeetingPlanVO;
import org.evlaren.officesystem.meetingmanagement.vo.MeetingSummaryVO;
import org.evlaren.officesystem.utils.OAVoucherMain;

public class MeetingSummaryMain extends OAVoucherMain implements
		IMeetingSummaryMain {

	public String getDetailProperty() {
		return "meetingSummaryLine";
	}

	/* 动作 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("changeMeeingName".equals(action.getCode())) {
			changeMeeingName();
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getDisplayString(String key) throws BfpException {// 日期转换
		MeetingSummaryVO msvo = (MeetingSummaryVO) getValueObject();
		// A missing voucher date displays as null rather than an empty string.
		if (key.equals("voucherDate")) {
			return msvo.getVoucherDate() == null ? null : HDateTime.format(msvo
					.getVoucherDate(), "yyyy-MM-dd");
		} else {
			return super.getDisplayString(key);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("changeMeeingName".equals(action.getCode())) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	private void changeMeeingName() throws BfpException {
		// The edit UI, its action list and the property map are registered first, so the page can
		// be rebuilt even when no meeting plan is chosen.
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");

		MeetingSummaryVO msv = (MeetingSummaryVO) getValueObject();
		MeetingPlanVO mpv = msv.getMeetingName();
		// Without a selected meeting plan the summary is left unchanged and nothing else is set.
		if (mpv != null) {
			Timestamp starttime = mpv.getStartTime();
			Timestamp endtime = mpv.getEndTime();
			// Timestamp text is cut at its last colon, dropping seconds and fractions:
			// "hh:mm:ss.f" becomes "hh:mm".
			msv.setStarttime(starttime == null ? null : starttime.toString().substring(0,
					starttime.toString().lastIndexOf(":")));
			msv.setEndtime(endtime == null ? null : endtime.toString().substring(0,
					endtime.toString().lastIndexOf(":")));
			msv.setCharger(mpv.getCharger());
			msv.setParticipant(mpv.getParticipant());
			msv.setSummary(mpv.getContent());

			// The filled summary replaces "oprValueObject", and setContinueSave allows saving to
			// go on after the refresh.
			addInitData("oprValueObject", msv);
			initialData();
			setContinueSave();
		}
	}

	@Override
	protected String getHandlerPropertyCode() throws BfpException {
		// Summaries name no handler property, unlike meeting plans, which use applyMan.
		return null;
	}

	@Override
	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}

	@Override
	protected String getVoucherMClassCode() throws BfpException {
		return getMClass().getCode();
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {

		MeetingSummaryVO msvo = (MeetingSummaryVO) bfpValueObject;

		return super.save(msvo);
	}
}
