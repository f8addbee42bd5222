package org.evlaren.officesystem.knowledgebase.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 文档管理类型main接口
 */
public interface IDocumentTypeMain extends ITreeBasicDataMain{
}
