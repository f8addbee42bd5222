package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 文档级别业务类
 */
public class DocumentGradeMain extends GeneralBasicDataMain implements
		IDocumentGradeMain {
}
