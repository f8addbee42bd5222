/*
 * Drives a per-user page for choosing which displayed activities appear in two ordered lists.
 * settal loads the user's saved MiddleVO records and all displayed activities, then uses eachm to
 * sort the saved ones into two selected lists and spreads the rest over two available lists. mysub
 * removes all of the user's saved records, saves new ones built from the two posted
 * comma-separated oid strings, and reloads through querySel. Every service call goes through
 * InvokeCtrlService with a service name and a list of ServiceParam values, and getExecActionResult
 * maps each action code to the view that follows.
 */
package org.evlaren.officesystem.home.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.home.vo.MiddleVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralHdMain;

public class MiddleMain extends GeneralHdMain implements IMiddleMain {

	public String getDetailProperty() {
		return "middleLine";
	}

	/**
	 * Opening the page only loads every MiddleVO record into init data as bftv; the per-user split
	 * is done in settal.
	 */
	public void initial() throws BfpException {
		querySel();
	}

	// Moves the user's saved activities out of the available list into the two selected lists
	public List eachm(List<MActivity> mle, List<MiddleVO> bftv)
			throws BfpException {
		// nodes3 collects records that have a horizontal position (orderX > 0), and nodes4
		// collects records with only a vertical one (orderY > 0 and orderX == 0); a record with
		// both at zero is still taken out of mle but goes into neither list.
		List nodes3 = new ArrayList();
		List nodes4 = new ArrayList();
		for (MiddleVO mid : bftv) {
			for (int i = 0; i < mle.size(); i++) {
				MActivity mtv = mle.get(i);
				// Records are matched to activities by oid, and each matched activity is removed
				// from mle, the list handed back to settal as the activities still on offer.
				if (mtv.getOid().equals(mid.getMactivityId().getOid())) {
					if (mid.getOrderX() > 0) {
						nodes3.add(new Node(mtv.getOid(), mtv.getName()));
					} else if (mid.getOrderY() > 0 && mid.getOrderX() == 0) {
						nodes4.add(new Node(mtv.getOid(), mtv.getName()));
					}
					mle.remove(mle.get(i));

				}
			}
		}

		this.addInitData("selectedElement1", nodes3);
		this.addInitData("selectedElement", nodes4);
		return mle;

	}

	/**
	 * The user's oid is passed as the single String parameter to queryMid, and both that result
	 * and the full activity list go through eachm before the remainder is split.
	 */
	public void settal() throws BfpException {
		this.setUiEvent(true);
		List<MiddleVO> bftv = new ArrayList<MiddleVO>();
		List<MActivity> mt = new ArrayList<MActivity>();
		List nodes = new ArrayList();
		List nodes2 = new ArrayList();
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam pl = new ServiceParam();
		pl.setParam(this.getUser().getOid());
		pl.setParamType(String.class);
		paramList.add(pl);
		bftv = (List<MiddleVO>) this.InvokeCtrlService("queryMid", paramList);
		mt = (List<MActivity>) this.InvokeCtrlService("queryOperations", null);
		mt = eachm(mt, bftv);
		// The remaining activities alternate by index: even positions go to nodes
		// (rightnativeElement) and odd ones to nodes2 (leftnativeElement), so with five left,
		// indices 0, 2 and 4 go right and 1 and 3 go left.
		for (int j = 0; j < mt.size(); j++) {
			// This MiddleVO only carries the activity and user needed to build the node; nothing
			// here saves it.
			MiddleVO mvo = (MiddleVO) this.createNewValueObject();
			mvo.setMactivityId(mt.get(j));
			mvo.setUsers(this.getUser());
			if (j % 2 == 0) {
				nodes.add(new Node(mvo.getMactivityId().getOid(), mvo
						.getMactivityId().getName()));
			} else {
				nodes2.add(new Node(mvo.getMactivityId().getOid(), mvo
						.getMactivityId().getName()));
			}
			// The same two lists are written into the session on every pass, so after the loop the
			// session holds them in full; when no activity remains, these attributes are not set
			// at all.
			this.getRequest().getSession().setAttribute("nodes", nodes);
			this.getRequest().getSession().setAttribute("nodes2", nodes2);
		}

		this.addInitData("rightnativeElement", nodes);
		this.addInitData("leftnativeElement", nodes2);
	}

	/**
	 * The posted values are comma-separated activity oids: fld_str holds the list ordered by
	 * orderX and fld_str2 the list ordered by orderY.
	 */
	public void mysub() throws BfpException {
		String str = this.getParameter("fld_str").toString();
		String str2 = this.getParameter("fld_str2").toString();

		// 删除全部重新加
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam pl = new ServiceParam();
		pl.setParam(this.getUser().getOid());
		pl.setParamType(String.class);
		paramList.add(pl);
		List<MiddleVO> bftv = (List<MiddleVO>) this.InvokeCtrlService(
				"queryMid", paramList);
		// Each existing record is removed with its own remove call, passed as an IBfpValueObject
		// parameter; when the user has no records, the code goes straight to saving.
		if (bftv.size() != 0) {
			for (MiddleVO middleVO : bftv) {
				List slist = new ArrayList();
				ServiceParam sp = null;
				sp = new ServiceParam();
				sp.setParam(middleVO);
				sp.setParamType(IBfpValueObject.class);
				slist.add(sp);
				this.InvokeCtrlService("remove", slist);
			}
		}
		// The save happens after the removals, and querySel then refreshes bftv so the mntInput
		// view shows the new state.
		saveByStr(str, str2);
		querySel();

	}

	public void querySel() throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam p1 = new ServiceParam();
		// findAll is given the MiddleVO class code, read from a fresh instance, to select which
		// kind of record to fetch.
		p1.setParam(new MiddleVO().getMClassValueObjectCode());
		p1.setParamType(String.class);
		paramList.add(p1);

		List<MiddleVO> bftv = (List<MiddleVO>) this.InvokeCtrlService(
				"findAll", paramList);
		this.addInitData("bftv", bftv);
	}

	/**
	 * Loads one MActivity by primary key; the service takes the class code first and the oid
	 * second, so p2 is added before p1.
	 */
	public Object queryIds(Object obj, String oid) throws BfpException {

		List plist1 = new ArrayList();
		List bft = new ArrayList();
		ServiceParam p1 = new ServiceParam();
		p1.setParam(oid);
		p1.setParamType(String.class);
		ServiceParam p2 = new ServiceParam();
		p2.setParam(new MActivity().getMClassValueObjectCode());
		p2.setParamType(String.class);
		plist1.add(p2);
		plist1.add(p1);
		bft = null;
		MActivity mtt = (MActivity) this.InvokeCtrlService("findByPrimaryKey",
				plist1);
		return mtt;

	}

	public void saveByStr(String str, String str2) throws BfpException {

		List mlist = new ArrayList();
		// A null, empty or literal "undefined" string adds nothing; otherwise positions count from
		// 1, so "a,b" gives a orderX 1 and b orderX 2.
		if (str != null && !str.equals("undefined") && !str.equals("")) {
			String[] rs = str.split(",");
			for (int i = 0; i < rs.length; i++) {
				MActivity mt = (MActivity) queryIds(MActivity.class, rs[i]);
				MiddleVO mvo = (MiddleVO) this.createNewValueObject();
				mvo.setMactivityId(mt);
				mvo.setName(mt.getName());
				mvo.setOrderX(i + 1);
				mvo.setDisplay(true);
				mvo.setUsers(this.getUser());
				mlist.add(mvo);
			}
		}

		// The second string fills orderY in the same way and leaves orderX unset, which is how
		// eachm later puts these records into the vertical list.
		if (str2 != null && !str2.equals("undefined") && !str2.equals("")) {
			String[] rs2 = str2.split(",");
			if (rs2.length > 0) {
				for (int i = 0; i < rs2.length; i++) {
					MActivity mt = (MActivity) queryIds(MActivity.class, rs2[i]);
					MiddleVO mvo = (MiddleVO) this.createNewValueObject();
					mvo.setMactivityId(mt);
					mvo.setName(mt.getName());
					mvo.setDisplay(true);
					mvo.setOrderY(i + 1);
					mvo.setUsers(this.getUser());
					mlist.add(mvo);
				}
			}
		}

		// All new records are passed to save as one List parameter in a single call.
		List sl1 = new ArrayList();
		ServiceParam s1 = new ServiceParam();
		s1.setParam(mlist);
		s1.setParamType(List.class);
		sl1.add(s1);
		this.InvokeCtrlService("save", sl1);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// initial and mysub both lead to mntInput and settal leads to set; any other action code
		// falls back to the base class.
		if (action.getCode().equals("initial")) {
			return "mntInput";
		} else if (action.getCode().equals("settal")) {
			return "set";
		} else if (action.getCode().equals("mysub")) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
}
