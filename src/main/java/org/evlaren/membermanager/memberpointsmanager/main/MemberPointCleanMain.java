/*
 * Web controller for point clean vouchers. Most methods pass straight through to HdVoucherMain.
 * getDetailProperty names "memberPointCleanLine" as the voucher's line collection for both display
 * and editing. saveMemberJoins takes a comma-separated list of membership oids, loads those
 * memberships with SQL, and adds one line per membership not already on the voucher. Each line
 * takes a snapshot of that member's total, used and effective points, and the lines are
 * renumbered.
 */
package org.evlaren.membermanager.memberpointsmanager.main;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointCleanLineVO;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointCleanVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class MemberPointCleanMain extends HdVoucherMain implements
		IMemberPointCleanMain {

	public MemberPointCleanMain() {
	}

	/**
	 * Names the voucher property that holds the detail lines; getEditDetailProperty returns the
	 * same name, so the viewed and edited line collections match.
	 */
	public String getDetailProperty() {
		return "memberPointCleanLine";
	}

	public String getEditDetailProperty() {
		return getDetailProperty();
	}

	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public void create() throws BfpException {
		super.create();
	}

	public void modify() throws BfpException {
		super.modify();
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}

	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Adds a clean line for each selected membership that is not yet in the voucher.
	 */
	public void saveMemberJoins() throws BfpException {
		setUiEvent(true);
		parseModeal();
		MemberPointCleanVO vo = (MemberPointCleanVO) getValueObject();

		String oidsString = getParameter("oids");
		// With no oids, the method returns without registering the voucher or setting returnValue.
		if(StringUtils.isEmpty(oidsString)){
			return;
		}
		
		int i=0;
		Collection lines = vo.getMemberPointCleanLine();
		// A missing collection is replaced by a new HashSet attached to the voucher, so the lines
		// added below belong to it.
		if (lines == null) {
			lines = new HashSet();
			vo.setMemberPointCleanLine(lines);
		}
		// Maps each existing line's membership oid to its line so that members already on the
		// voucher are skipped below.
		Map cm = new HashMap();
		int index = 1;
		for (Iterator it = lines.iterator(); it.hasNext();) {
			MemberPointCleanLineVO line = (MemberPointCleanLineVO) it.next();
			cm.put(line.getMembership().getOid(), line);
		}
		// Existing lines are renumbered from 1 in the set's iteration order, and new lines
		// continue the count: two existing lines get 1 and 2, so the first new line gets 3.
		for (Iterator it = lines.iterator(); it.hasNext();) {
			MemberPointCleanLineVO l = (MemberPointCleanLineVO) it.next();
			l.setIndex(index++);
		}
		// The oid list "a,b" becomes in ('a','b'), with any single quote in it doubled first.
		List ms = findBySQLMap(new StringBuilder(
				"select foid oid,fname name,fmenberNo memberNo,fTotalPoints totalPoints,fUsedPoints usedPoints,fEffectivePoints effectivePoints from TMembership where foid in ('")
				.append(oidsString.replace("'", "''").replaceAll(",", "','")).append("')")
				.toString());

		for (Iterator it = ms.iterator(); it.hasNext();) {
			Map item = (Map) it.next();
			MembershipVO member = new MembershipVO();
			member.setOid((String) item.get("oid"));
			member.setName((String) item.get("name"));
			member.setMenberNo((String) item.get("memberNo"));
			member.setTotalPoints((BigDecimal) item.get("totalPoints"));
			member.setUsedPoints((BigDecimal) item.get("usedPoints"));
			member.setEffectivePoints((BigDecimal) item.get("effectivePoints"));

			// Only memberships whose oid has no line yet get one; the points copied here are the
			// values read from TMembership at this moment.
			if (member != null && cm.get(member.getOid()) == null) {
				MemberPointCleanLineVO ql = new MemberPointCleanLineVO();
				ql.setOprStatus((short) 1);
				ql.setMembership(member);
				ql.setMemberNo(member.getMenberNo());
				ql.setTotalPoints(member.getTotalPoints());
				ql.setUsedPoints(member.getUsedPoints());
				ql.setEffectivePoints(member.getEffectivePoints());
				// The line points back to the voucher, and the voucher holds it in the same
				// collection.
				ql.setParent(vo);
				ql.setIndex(index++);
				lines.add(ql);
			}

		}
		// The updated voucher is registered, and returnValue true tells the page that lines were
		// added.
		enrollOprValueObject(vo);
		addInitData("returnValue", true);
		
		
	}

	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
	
		return super.getJqGridJsonData( params, dataList, page,  property,  mActivity);
	}

	protected Map getJqGridEditModel(String property,JSONObject params) throws BfpException {
		
		return super.getJqGridEditModel(property, params);
	}

	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		
		return super.getJqGridModel(params);
	}
}
