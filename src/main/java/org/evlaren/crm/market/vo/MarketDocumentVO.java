package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PGeneralDataWithAttachmentVO;
import java.util.Collection;

/**
 * 市场部文件表
 *
 * A market department document of a project; its files are the MarketDocumentFilesLineVO lines.
 */
public class MarketDocumentVO extends PGeneralDataWithAttachmentVO {

	/**
	 * 市场部文件表—表体
	 */
	public Collection getMarketDocumentFilesLine() {
		return super.getLine("marketDocumentFilesLine");
	}

	public void setMarketDocumentFilesLine(Collection marketDocumentFilesLine) {
		setLine("marketDocumentFilesLine", marketDocumentFilesLine);
	}

	/**
	 * The line collection that holds the attached files; must stay equal to the key used by
	 * getMarketDocumentFilesLine and setMarketDocumentFilesLine.
	 */
	public String getAttachmentProperty() {
		return "marketDocumentFilesLine";
	}

}
