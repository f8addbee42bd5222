/*
 * Serves the board posting pages. Before each action it marks whether the current user has a staff
 * record as canEdit, and it maps save and remove to their own result names. New postings are
 * stamped with the user's staff as gestor and with the topic named by the "topic" request
 * parameter. getBbsPostings answers with a paged JSON list: it runs a count query first and
 * fetches a page only when that count is positive. It then reduces each posting's attachments to
 * md5/name maps kept in addInfo before writing rows, total, currentPage and totalPage to the
 * response.
 */
package org.evlaren.officesystem.exchange.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.exchange.vo.BbsPostingVO;
import org.evlaren.officesystem.exchange.vo.BbsTopicVO;
import org.evlaren.web.template.main.GeneralHdMain;
import org.evlaren.web.utils.Page;

public class BbsPostingMain extends GeneralHdMain implements IBbsPostingMain {
	@Override
	public void execAction(MAction action) throws BfpException {
		// canEdit is true only when the logged-in user has a staff record, and it is added before
		// super.execAction so it is present whatever the action.
		this.addInitData("canEdit", this.getUser().getStaff()!=null);
		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		if ("save".equals(action.getCode())){
			return "saveSuccess";
		}else if ("remove".equals(action.getCode())){
			return "eventResult";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		setUiEvent(true);
		super.remove(valueObjects);
		// returnValue is added only after super.remove returns; if remove throws BfpException it
		// is never set.
		this.addInitData("returnValue", true);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BbsPostingVO vo = (BbsPostingVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		// Only the oid is set on the topic object; no other topic fields are loaded here.
		String topicoid = getParameter("topic");
		BbsTopicVO topic = new BbsTopicVO();
		topic.setOid(topicoid);
		vo.setTopic(topic);
		return vo;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getBbsPostings() throws BfpException{
		String topic = this.getParameter("topic");
		String search = this
				.getParameter("search");
		// An empty pageSize gives 20 and an empty currentPage gives 1; a non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		int pageSize = (StringUtils.isEmpty(this.getParameter("pageSize")) ? 20
				: Integer.valueOf(this.getParameter("pageSize")));
		int p = (StringUtils.isEmpty(this.getParameter("currentPage")) ? 1
				: Integer.valueOf(this.getParameter("currentPage")));
		Page page = new Page();
		page.setCurrentPage(p);
		page.setPageSize(pageSize);
		page.autoCalculate();

		String select = "select vo from BbsPostingVO vo";
		String selectcount = "select count(vo.oid) from BbsPostingVO vo";
		// "1=1" lets each optional filter be appended as " and ..." without tracking whether it is
		// the first condition.
		String where = " where 1=1";
		List params = new ArrayList();
		if (!StringUtils.isEmpty(topic)) {
			where += " and vo.topic.oid=?";
			// params must follow the order of the ? markers, so the topic value always comes
			// before the search value.
			params.add(topic);
		}
		if (!StringUtils.isEmpty(search)) {
			where += " and (vo.gestor.name like ?) ";
			// The search text is wrapped for a substring match, e.g. "li" becomes "%li%".
			params.add("%" + search + "%");
		}
		
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		// The count query and the page query share the same where clause and params, so the total
		// matches the rows that can be paged.
		paramList.add(new ServiceParam(selectcount + where, String.class));
		paramList.add(new ServiceParam(params.toArray(), Object[].class));
		List rs = (List) this.InvokeCtrlService("findByHQL", paramList);
		int count = 0;
		if (rs != null && rs.size() > 0) {
			count = ((Number) rs.get(0)).intValue();
		}
		List datas = null;
		// When the count is 0, datas stays null and the JSON rows entry is null.
		if (count > 0) {
			paramList.clear();
			paramList.add(new ServiceParam(select + where, String.class));
			paramList.add(new ServiceParam(params.toArray(), Object[].class));
			paramList.add(new ServiceParam(page.getStartindex(), int.class));
			paramList.add(new ServiceParam(page.getPageSize(), int.class));
			datas = (List) this.InvokeCtrlService("findByHQLPage", paramList);
			
			if (datas != null) {
				Iterator it = datas.iterator();
				while (it.hasNext()) {
					BbsPostingVO vo = (BbsPostingVO) it.next();
					List attachs = new ArrayList();
					if (vo.getAttachments() != null) {
						Iterator it1 = vo.getAttachments().iterator();
						while (it1.hasNext()) {
							AttachmentVO atta = (AttachmentVO) it1
									.next();
							// Attachments with an empty md5 are left out of the list.
							if (!StringUtils.isEmpty(atta.getMd5())) {
								Map m = new HashMap();
								m.put("md5", atta.getMd5());
								m.put("name", atta.getFileName());
								attachs.add(m);
							}
						}
					}
					vo.setAddInfo("attachments", attachs);
					// The attachment collection is cleared after copying, so the JSON carries only
					// the md5/name pairs.
					vo.setAttachments(null);
				}
			}
		}
		// Page is recalculated here because its first calculation ran before the total was known.
		page.setTotalNumber(count);
		page.autoCalculate();
		Map m = new HashMap();
		m.put("rows", datas);
		m.put("total", page.getTotalNumber());
		m.put("currentPage", page.getCurrentPage());
		m.put("totalPage", page.getTotalPage());
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter()
					.print(Jacksons.instance().obj2Json(m));
		} catch (IOException e) {
			// An IOException is printed and swallowed, and the method returns normally.
			e.printStackTrace();
		}
	}
}
