/*
 * Row of a ConstReTypeVO that adds a urlAddress string to the attachment data inherited from
 * AttachmentVO, and keeps a back-reference to its parent type.
 */
package org.evlaren.constructionreport.dg_constremanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ConstReTypeLineVO extends AttachmentVO {
	/**链接地址.*/
    public static final String URLADDRESS = "urlAddress";
    private String urlAddress;
    
	public String getUrlAddress () {
        return this.urlAddress;
    }

    public void setUrlAddress (String urlAddress){
            this.urlAddress = urlAddress;
    }
	
	private ConstReTypeVO parent;
	public ConstReTypeVO getParent()
	{
		return this.parent;
	}
	public void setParent(ConstReTypeVO parent){
		this.parent=parent;
	}
}
