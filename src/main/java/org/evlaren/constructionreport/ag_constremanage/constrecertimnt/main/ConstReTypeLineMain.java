/*
 * Maintains a construction report type and its attachments. It loads the type by the oid request
 * value, builds the column titles and attachment list for an attachment table, and streams one
 * attachment file to the client. Both the listing and the download read the attachments of the
 * type referenced by the current certificate value object, so that object must be loaded first.
 * getAttachmentList runs through execAction, and its page is chosen in getExecActionResult.
 */
package org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.constructionreport.dg_constremanage.vo.ConstReCertificateVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 功能说明：建设报建类别文档维护
 */
public class ConstReTypeLineMain extends VoucherWithAttachmentMain implements IConstReTypeLineMain{

	/**
	 * 主表实体详情所在的一主多从明细所映射的属性名（复杂指：多对多、多级父子关系、多级引用）
	 */
	public String getDetailProperty() {
		return "constReTypeLine";
	}
	/**
	 * Queries the type by the oid parameter and returns the first match; when none is found, the
	 * inherited lookup is used instead.
	 */
	protected IBfpValueObject getCurrentValueObject() throws BfpException{
		String oid=getParameter("oid");
		String hql="FROM ConstReTypeVO where foid = ?";
		List paramlist=new ArrayList();
			ServiceParam p = new ServiceParam();
			p.setParam(hql);
			p.setParamType(String.class);
			paramlist.add(p);

			p = new ServiceParam();
			p.setParam(new Object[]{oid});
			p.setParamType(Object[].class);
			paramlist.add(p);

			List list=(List) InvokeCtrlService("guidequeryHQL", paramlist);
			if (list.size()>0)
				return (IBfpValueObject) list.get(0);
			return super.getCurrentValueObject();
	}
	/**
	 * getAttachmentList is handled here instead of by the superclass; every other action is passed
	 * on.
	 */
	public void execAction(MAction action) throws BfpException{
		if("getAttachmentList".equals(action.getCode())){
			getAttachmentList();
		}else{
			super.execAction(action);
		}
	}
	
	public String getExecActionResult(MAction action){
		if("getAttachmentList".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Registers four column titles and a copy of the type's attachments: a hidden oid column, file
	 * name at width 265, size at 120 and type at 70. A null attachment collection becomes an empty
	 * list.
	 */
	private void getAttachmentList()
	{
		ConstReCertificateVO hdvo=(ConstReCertificateVO)getValueObject();
		ArrayList atitleList=new ArrayList();
        TableTitle tt=new TableTitle();
        tt.setDisplay("hidden");
        tt.setName("oid");
        tt.setPropertyPth("oid");
        tt.setAlign("center");
        atitleList.add(tt);
        
        tt=new TableTitle();
        tt.setPropertyPth("fileName");
        tt.setDisplay("文件名字");
        tt.setWidth(265);
        tt.setName("fileName");
        atitleList.add(tt);
        
        tt=new TableTitle();
        tt.setName("fileSize");
        tt.setPropertyPth("fileSize");
        tt.setWidth(120);
        tt.setDisplay("文件大小");
        atitleList.add(tt);
        
        tt=new TableTitle();
        tt.setDisplay("文件类型");
        tt.setWidth(70);
        tt.setName("fileExt");
        tt.setPropertyPth("fileExt");
        atitleList.add(tt);
        
        this.addInitData("attachmentsListTitle", atitleList);
        
        Collection lines=(hdvo.getConstretype().getAttachments()==null)
        				? new ArrayList():hdvo.getConstretype().getAttachments();
        this.addInitData("attachments", new ArrayList(lines));
	}

	/**
	 * Finds the attachment whose oid equals the oid parameter among the type's attachments and
	 * copies its stored file into the response. When the parameter is missing or nothing matches,
	 * nothing is written.
	 */
	public void download() throws BfpException{
		try{
			//获取请求参数
			String oid = this.getParameter("oid");
			//找到实体VO
			if(oid != null){
				ConstReCertificateVO cvo = (ConstReCertificateVO)this.getValueObject();
				HdBasicDataVO dataWithAttachmentVO = cvo.getConstretype();
				Collection attachments = dataWithAttachmentVO.getAttachments();
				if(attachments != null){
					for(Iterator it = attachments.iterator(); it.hasNext();){
						AttachmentVO attachmentVO = (AttachmentVO)it.next();
						if(attachmentVO.getOid().equals(oid)){
							//如果匹配，就把附件内容输出到响应
							final HttpServletResponse response = getResponse();
							// The file name's GBK bytes are carried as ISO-8859-1 characters, so
							// each byte passes through the header unchanged.
							response.setHeader("Content-Disposition", "attachment; filename=" + new String( attachmentVO.getFileName().getBytes("GBK"), "ISO-8859-1" ));
							String srcFile = attachmentVO.getRealName();
							ByteBuffer buf = ByteBuffer.allocate(1024); 
							RandomAccessFile raf = new RandomAccessFile(srcFile, "r");
							try{
								FileChannel fc = raf.getChannel();
								// Reads the file in 1024-byte chunks. flip limits the write to the
								// bytes just read, and clear readies the buffer for the next read.
								// The finally block closes the file even if a write fails.
								while(fc.read(buf) != -1){
									buf.flip();
									if(buf.hasArray()){
										response.getOutputStream().write(buf.array(), 0, buf.limit());
									}
									buf.clear();
								}
							}finally{
								raf.close();
							}
							return;
						}
					}
				}
			}
		}catch(Exception ex){
			// Any failure, including a missing file, is rethrown as BfpException with the original
			// exception as its cause.
			throw new BfpException(ex.getMessage(), ex);
		}
	}
}
