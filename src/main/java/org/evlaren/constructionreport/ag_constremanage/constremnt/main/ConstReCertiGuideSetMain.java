/*
 * Backs a project's guide map: it loads a guide and its project's elements for display, streams
 * the stored guide image, answers a click on a hot area with a certificate summary, and saves or
 * removes guides. Every query goes through InvokeCtrlService with a two-entry parameter list: the
 * query text, then an Object[] of bind values. Callers set guideid before guideset or loadimg run.
 * hotareainfojson reads the "certi" entry that inithotareainfo puts in the model, so execAction
 * has to run before getExecActionResult for the hotareainfo action.
 */
package org.evlaren.constructionreport.ag_constremanage.constremnt.main;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.evlaren.constructionreport.dg_constremanage.vo.ConstReCertificateVO;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideElementVO;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.template.main.GeneralDataMain;

public class ConstReCertiGuideSetMain extends
		GeneralDataMain implements IConstReCertiGuideSetMain {
	
	/**
	 * Elements of the loaded guide's project, filled by guideset.
	 */
	private List elelist;
	/**
	 * Oid of the guide to load, read by guideset and by the loadimg action.
	 */
	private String guideid; 
	private ConstReGuideVO constReGuideVO;

	/**
	 * Loads the guide, then its project's elements; list.get(0) throws when no guide matches,
	 * whereas loadimg simply returns on an empty result.
	 */
	@Override
	public void guideset() throws BfpException {
		String hql = "FROM ConstReGuideVO t where t.oid = ?";
		List paramlist = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam(hql);
		p.setParamType(String.class);
		paramlist.add(p);
			ServiceParam p2 = new ServiceParam();
			p2.setParam(new Object[]{guideid});
		 p2.setParamType(Object[].class);
		paramlist.add(p2);
		List list = (List) this.InvokeCtrlService("guidequeryHQL", paramlist);
		this.constReGuideVO = (ConstReGuideVO) list.get(0);
		// reuse the same parameter list with the element query
		p.setParam("FROM ConstReGuideElementVO t where t.project.oid = ?");
		// p and p2 are still in paramlist, so changing them rewrites the second query in place;
		// the project oid comes from the guide just loaded.
		p2.setParam(new Object[]{this.constReGuideVO.getProject().getOid()});
		this.elelist = (List) this.InvokeCtrlService("guidequeryHQL", paramlist);
	}

	/**
	 * loadimg and hotareainfo return "none" because they write the response body themselves rather
	 * than rendering a view.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("guideset".equals(action.getCode()))
			return "guidemap";
		if("loadimg".equals(action.getCode()))
		{
			return "none";
		}
		if("hotareainfo".equals(action.getCode()))
		{
			try {
				this.getResponse().setContentType("text/html;charset=gb2312");
				PrintWriter wr = this.getResponse().getWriter();
				wr.write(hotareainfojson());
				wr.flush();
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return "none";
		}
		return super.getExecActionResult(action);
	}

	
	/**
	 * Builds a JavaScript object literal with single-quoted values from the model's "certi" entry;
	 * without that entry it returns an object with an empty oid and a message.
	 */
	private String hotareainfojson() {
		StringBuilder sb =new StringBuilder();
		Map model = (Map) getModel();
		ConstReCertificateVO vo = (ConstReCertificateVO) model.get("certi");
		if(vo == null)
			return "{oid:'',msg:'该报批类型没有报批报建填报。'}";
		Map<Short,String> status = new HashMap<Short, String>();
		status.put(new Short((short)1), "未办理");
		status.put(new Short((short)2), "办理中");
		status.put(new Short((short)3), "已完成");
		sb.append("{").append("oid:'"+esc(vo.getOid())+"'");
		sb.append(",certiname:'"+esc(vo.getCertiName())+"'");
		// Status codes 1, 2 and 3 map to labels, e.g. processStatus 2 gives the second label; any
		// other code finds no entry and the text "null" is emitted.
		sb.append(",processstatusinfo:'"+status.get(Short.valueOf(vo.getProcessStatus()))+"'");
		sb.append(",processstatus:'"+vo.getProcessStatus()+"'");
		sb.append(",constretype:'"+esc(vo.getConstretype().getName())+"'");
		sb.append(",certificateid:'"+esc(vo.getCertificateID())+"'");
		sb.append(",project:'"+esc(((ProjectVO)vo.getProject()).getName())+"'");
		sb.append(",authordepartment:'"+esc(vo.getAuthorDepartment())+"'");
		sb.append(",certificateDepartment:'"+esc(vo.getCertificateDepartment())+"'}");
		System.out.println(sb.toString());
		return sb.toString();
	}

	private static String esc(Object v) {
		String s = String.valueOf(v);
		StringBuilder r = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == 0x2028 || c == 0x2029)
				r.append(String.format("\\u%04x", (int) c));
			else
				r.append(c);
		}
		return r.toString();
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if("loadimg".equals(action.getCode()))
		{
			String hql = "from ConstReGuideVO t where t.oid = ?";
			List paramlist = new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam(hql);
			p.setParamType(String.class);
			paramlist.add(p);
				p = new ServiceParam();
				p.setParam(new Object[]{guideid});
			 p.setParamType(Object[].class);
			paramlist.add(p);
			List list = (List) this.InvokeCtrlService("guidequeryHQL", paramlist);
			// With no matching guide nothing is written to the response.
			if(list.size()==0)
				return;
			this.constReGuideVO = (ConstReGuideVO) list.get(0);
			byte[] data = this.constReGuideVO.getGuideimg();
			try {
				OutputStream os = this.getResponse().getOutputStream();
				for(byte b : data)
					os.write(b);
				os.flush();
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return ;
		}
		if("save".equals(action.getCode()))
		{
			ConstReGuideVO vo = (ConstReGuideVO) this.getValueObject();
			//处理图片的问题
				File[] tmpfile = (File[]) this
						.getParameterValue("model.oprValueObject.guideimg");
				File imgfile = tmpfile[0];
				byte[] buf = null;
				try (FileInputStream fi = new FileInputStream(imgfile)) {
					// The buffer is sized from available(); if opening or reading fails, buf stays
					// null and the save falls through to the superclass below.
					buf = new byte[fi.available()];
					fi.read(buf, 0, fi.available());
				
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				vo.setGuideimg(buf);
				// Without a project or image data, the uniqueness and image checks are skipped and
				// the superclass handles the save.
				if(vo.getProject()==null||vo.getGuideimg()==null)
				{
					super.execAction(action);
					return;
				}
				// Only new guides (null oid) are checked, so a project may hold one guide while
				// edits to an existing guide still pass.
				if(vo.getOid()==null&&(
						this.checkProjectidB4Save(vo.getProject().getOid())
						))
				{
					Exception e = new Exception("该项目已经有了导航图，不能再新建。");
					this.addInitData("exception", e);
					this.addActionError("请更新已有的导航图。");
					return;
				}
				ByteArrayInputStream bs=new ByteArrayInputStream(vo.getGuideimg());
				Image img = null;
				try {
					// ImageIO.read returns null when no installed reader recognises the bytes,
					// which the next check turns into an error.
					img = ImageIO.read(bs);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(img == null)
				{
					this.addActionError("上传的文件不是可识别的图片。");
					return;
				}
				// The pixel size is stored with the record so the page can lay out hot areas
				// without decoding the image.
				vo.setImgwidth(img.getWidth(null));
				vo.setImgheight(img.getHeight(null));
			super.execAction(action);
		}
		else if("hotareainfo".equals(action.getCode()))
		{
			inithotareainfo();
		}
		else if("remove".equals(action.getCode()))
		{
			ConstReGuideVO vo =(ConstReGuideVO) this.getCurrentValueObject();
			// The project oid is read before the superclass removes the guide, then used to delete
			// that project's element rows with plain SQL.
			String poid = vo.getProject().getOid();
			super.execAction(action);
			List paramlist = new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam("delete from TCONSTREGUIDEELEMENT where fproject = ?");
			p.setParamType(String.class);
			paramlist.add(p);
				p = new ServiceParam();
				p.setParam(new Object[]{poid});
			p.setParamType(Object[].class);
			paramlist.add(p);
			this.InvokeCtrlService("guideexecutebysql", paramlist);
		}
		else 
			super.execAction(action);
	}

	
	/**
	 * Returns true when at least one guide already exists for the project.
	 */
	private boolean checkProjectidB4Save(String pid) throws BfpException {
		List paramlist = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam("select count(*) FROM ConstReGuideVO t where t.project.oid = ?");
		p.setParamType(String.class);
		paramlist.add(p);
		p = new ServiceParam();
		p.setParam(new Object[]{pid});
		p.setParamType(Object[].class);
		paramlist.add(p);
		List list = (List) this.InvokeCtrlService("guidequeryHQL", paramlist);
		int count = ((Number)list.get(0)).intValue();
		if(count>0)
			return true;
		else
			return false;
	}

	/**
	 * Takes the first value of the "guideeleid" request array, loads that element, then puts the
	 * first certificate matching its type and project into the model as "certi".
	 */
	private void inithotareainfo() throws BfpException {
		Map model = (Map) this.getModel();
		String Elementid = ((String[])model.get("guideeleid"))[0];
		List paramlist = new ArrayList();
		ServiceParam p = new ServiceParam();
		p.setParam("FROM ConstReGuideElementVO t where t.oid = ?");
		p.setParamType(String.class);
		paramlist.add(p);
			ServiceParam p2 = new ServiceParam();
			p2.setParam(new Object[]{Elementid});
		 p2.setParamType(Object[].class);
		paramlist.add(p2);
		List list = (List) this.InvokeCtrlService("guidequeryHQL", paramlist);
		if(list.size()>0)
		{
			ConstReGuideElementVO evo = (ConstReGuideElementVO) list.get(0);
			// The ids are concatenated into the query text, so the bind-value entry is set to null
			// for this second query.
			p.setParam("FROM ConstReCertificateVO t where t.constretype ='"+evo.getConstReType().getOid()+"' and t.project = '"+evo.getProject().getOid()+"'");
			p2.setParam(null);
			List volist = (List) this.InvokeCtrlService("guidequeryHQL", paramlist);
			if(volist.size()>0)
			{
				model.put("certi", volist.get(0));
			}
		}

	}
	
	public String getGuideid() {
		return guideid;
	}

	public void setGuideid(String guideid) {
		this.guideid = guideid;
	}

	public ConstReGuideVO getConstReGuideVO() {
		return constReGuideVO;
	}

	public void setConstReGuideVO(ConstReGuideVO constReGuideVO) {
		this.constReGuideVO = constReGuideVO;
	}

	public List getElelist() {
		return elelist;
	}

	public void setElelist(List elelist) {
		this.elelist = elelist;
	}

	/**
	 * Defaults to true; nothing in this class changes it except the setter.
	 */
	private boolean editable = true;
	
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

}
